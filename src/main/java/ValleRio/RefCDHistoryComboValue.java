/*
 * Maps one row of dbo.REFCDATA_HIST_COMBO_VALUES to a document object. Its four properties live in
 * the aVars array inherited from RefCDHistoryValue, indexed by the REFCDHISCOVA_* constants.
 * Metadata describing the table, key, foreign key and columns is built once into a shared static
 * DOMDObj and reached through GetMD, which also passes it to IOTConnector. SetMainFrm must run
 * before the database, helper and UI accessors return anything useful, since they read the MainFrm
 * and IMDB set there. GetConcreteInstance builds an instance for a history list and a
 * reference-data item, then tries to load the stored row; setValue copies a new value into VALUE.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class RefCDHistoryComboValue extends RefCDHistoryValue {

  /**
   * Application entry point, taken from the first SetMainFrm call and kept after that; while it is
   * null the helper accessors below return null.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database object; SetMainFrm replaces it whenever it is offered one with a larger
   * DBSize.
   */
  private IMDBObj IMDB;
  /**
   * Once set through SetClassName, the class factory creates documents by this name instead of
   * with new; any part before the last dot names a component.
   */
  private static String ClassName = null;

  /**
   * Property indexes are 1-based and match the order used by MD.SetProp in
   * GetDOMD_RefCDHistoryComboValue; MAX_VARS + BASE_VARS sizes aVars.
   */
  public static int REFCDHISCOVA_IDREFCHISCOM = 1;
  public static int REFCDHISCOVA_IDREFCHISLIS = 2;
  public static int REFCDHISCOVA_IDEVAREFCDAT = 3;
  public static int REFCDHISCOVA_VALUE = 4;
  public static int MAX_VARS = 4;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * Metadata shared by all instances, built lazily by the synchronized getter below.
   */
  private static DOMDObj MDORefCDHistoryComboValue;

  /**
   * Each accessor pair reads or writes its slot in aVars through GetPropDirect or
   * ChangePropDirect, using the matching index constant.
   */
  public IDVariant getIDREFCHISCOM() {
    return (GetPropDirect(REFCDHISCOVA_IDREFCHISCOM));
  }

  public void setIDREFCHISCOM(IDVariant NewValue) {
    ChangePropDirect(REFCDHISCOVA_IDREFCHISCOM, NewValue, false);
  }

  public IDVariant getIDREFCHISLIS() {
    return (GetPropDirect(REFCDHISCOVA_IDREFCHISLIS));
  }

  public void setIDREFCHISLIS(IDVariant NewValue) {
    ChangePropDirect(REFCDHISCOVA_IDREFCHISLIS, NewValue, false);
  }

  public IDVariant getIDEVAREFCDAT() {
    return (GetPropDirect(REFCDHISCOVA_IDEVAREFCDAT));
  }

  public void setIDEVAREFCDAT(IDVariant NewValue) {
    ChangePropDirect(REFCDHISCOVA_IDEVAREFCDAT, NewValue, false);
  }

  public IDVariant getVALUE() {
    return (GetPropDirect(REFCDHISCOVA_VALUE));
  }

  public void setVALUE(IDVariant NewValue) {
    ChangePropDirect(REFCDHISCOVA_VALUE, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB) {
    
  }

  public RefCDHistoryComboValue() {
    super();
  }

  /**
   * Only a non-null entry point triggers SetMainFrm, so passing null leaves MainFrm and IMDB null.
   */
  public RefCDHistoryComboValue(MyWebEntryPoint w, IMDBObj imdb) {
    super();
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }

  @Override
  public void SetMainFrm(Object mainfrm, Object imdb) {
    boolean IMDBChanged = false;

    // IMDB counts as changed when a non-null one is given and either none is held yet or the new
    // one has a larger DBSize. For example, with a held size of 3, an offered size of 5 is a
    // change and an offered size of 3 is not.
    IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize())));
    if ((MainFrm == null) || IMDBChanged) {
      // The entry point is kept from the first call; later calls with a larger IMDB only swap the
      // IMDB.
      if (MainFrm == null) {
        MainFrm = (MyWebEntryPoint) mainfrm;
      }
      IMDB = ((IMDBObj) (imdb));

      // Property storage is allocated once, with 4 slots (MAX_VARS + BASE_VARS), and then filled
      // by MyMDOInit.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Passes the frame and IMDB to each collection listed in the metadata; this document's
      // metadata declares none.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class receives the same arguments once this level has been set up.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  @Override
  public Object GetMainFrm() {
    return MainFrm;
  }

  @Override
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) {
      return MainFrm.DocHelper;
    }
    return null;
  }

  @Override
  public Object GetIMDB() {
    return IMDB;
  }

  @Override
  public void RefreshUI() {
    if (MainFrm != null) {
      MainFrm.set_RefreshUI(true);
    }
  }

  @Override
  public java.util.LinkedList GetModifiedList() {
    if (MainFrm != null) {
      return (MainFrm.DOModifiedList);
    }
    return null;
  }

  @Override
  public java.util.HashMap GetSchemaCache() {
    if (MainFrm != null) {
      return (MainFrm.SchemaCache);
    }
    return null;
  }

  @Override
  public IDConnection GetDBObj(boolean Open) {
    // Open selects DBO() over GetDB(). Any exception, including one from a null MainFrm, is
    // ignored and the base class connection is returned instead.
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception _e_) {
    }

    return super.GetDBObj(Open);
  }

  /**
   * Builds the metadata on the first call and caches it in the static field; the method is
   * synchronized, so concurrent first calls build it only once.
   */
  public static synchronized DOMDObj GetDOMD_RefCDHistoryComboValue() {
    DOMDObj MD;

    if (MDORefCDHistoryComboValue != null) {
      return MDORefCDHistoryComboValue;
    }
    MDORefCDHistoryComboValue = new DOMDObj();
    MD = MDORefCDHistoryComboValue;
    MD.ObjTag = "RefCDHistoryComboValue";
    MD.ObjGUID = "FF4D0142-A545-4E06-8782-FD06B2352E90";
    MD.UIName = "Ref CD History Combo Value";
    MD.Services = 0;
    MD.BaseProps = 0;
    MD.BaseOtherProps = 0;
    MD.BaseColls = 0;
    try {
      // Inherits from the RefCDHistoryValue metadata; a failed lookup is ignored and leaves BaseMD
      // as it was.
      MD.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
    } catch (Exception _e_) {
    }

    MD.DBCode = "dbo.REFCDATA_HIST_COMBO_VALUES";
    MD.DBSchema = "QduezeronetDev.";
    MD.SequenceCode = "REFCDATA_HIST_COMBO_VALUES_ID_REFCDATA_HIST_COMBO";
    MD.DBType = 256;

    // Adds two integrity queries: a primary-key existence check, and a foreign-key check against
    // REFCDATA_HIST_LIST. The ~~ tokens carry the property Names defined below.
    MD.AddQuery("3B838B23-CC85-4B4B-8E71-DC8750EF286B", "REFCDATAHISTCOMBOVALUES_PK", "select 1 from dbo.REFCDATA_HIST_COMBO_VALUES where ID_REFCDATA_HIST_COMBO=~~IDREFCDATAHISTCOMBO~~", "~~!IDREFCDATAHISTCOMBO~~=~~IDREFCDATAHISTCOMBO~~", 1);
    MD.AddQuery("B7D6F3A0-435D-45B7-A647-1392554197A2", "REFCDATAHISTCOMBOVALUES_FK_REFCDATA_HIST_COMBO_VALUES_REFCDATA_HIST_LIST", "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~", "REFCDATA HIST LIST\u00a7~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~", 3);


    // Declares four properties, set at indexes 1 to 4 to match the REFCDHISCOVA_* constants.
    MD.SetNumProp(4);
    MD.SetNumOtherProp(0);
    // Prop IDREFCHISCOM
    DOMDProp MDP = new DOMDProp();
    MD.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDREFCHISCOM";
    MDP.Name = "IDREFCDATAHISTCOMBO";
    MDP.UIName = "ID REFCDATA HIST COMBO";
    MDP.GUID = "A6A808C8-B575-4995-A261-B4AFC420E744";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_REFCDATA_HIST_COMBO";
    // Primary key, filled by a counter and not nullable.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP.Counter = true;
    // Prop IDREFCHISLIS
    MDP = new DOMDProp();
    MD.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDREFCHISLIS";
    MDP.Name = "IDREFCDATAHISTLIST";
    MDP.UIName = "ID REFCDATA HIST LIST";
    MDP.GUID = "675B6613-F2DF-4399-841A-42F81519C7F0";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Foreign key to RefCDSnapshot: its REFCDSNAPSHO_IDREFCHISLIS property is linked to this
    // document's property 2.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_REFCDATA_HIST_COMBO_VALUES_REFCDATA_HIST_LIST");
    DOC.SetLinkedProp(0, RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS, REFCDHISCOVA_IDREFCHISLIS);
    MDP.DBCode = "ID_REFCDATA_HIST_LIST";
    MDP.FK = true;
    MDP.Nullable = false;
    // Prop IDEVAREFCDAT
    MDP = new DOMDProp();
    MD.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDEVAREFCDAT";
    MDP.Name = "IDEVAREFCDATA";
    MDP.UIName = "ID EVA REF CDATA";
    MDP.GUID = "789849AD-630B-456F-9595-EEA2DA0D8F79";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_EVA_REF_CDATA";
    MDP.Nullable = false;
    // Prop VALUE
    MDP = new DOMDProp();
    MD.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "VALUE";
    MDP.Name = "VALUE";
    MDP.UIName = "VALUE";
    MDP.GUID = "0590DF5F-EA9D-4818-9413-BE9E44D35F0A";
    MDP.Visible = true;
    MDP.DataType = 9;
    MDP.MaxLength = 1073741823;
    MDP.vScale = 0;
    MDP.DBCode = "VALUE";
    // Declares no child collections, which keeps the SetMainFrm loop empty.
    MD.SetNumColl(0);
    return MDORefCDHistoryComboValue;
  }

  @Override
  public DOMDObj GetMD() {
    // On every call, passes the shared metadata to IOTConnector together with the current frame
    // before returning it.
    DOMDObj md = GetDOMD_RefCDHistoryComboValue();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  @Override
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[" + "RefCDHistoryComboValue" + ".GetMD] "
          + "Exception while computing MetaData: " + e);
      return null;
    }
  }

  @Override
  public IDDocument CreateDocument(String ClassName) {
    try {
      // When MyMDOInit knows no class by that name, the application is asked instead. The new
      // document then receives this instance's frame and IMDB. Any exception is logged, and null
      // is returned.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);

      // if class hasn't been found, try to contact the application
      if( d == null ) {
        if ((MainFrm != null)) {
          d = MainFrm.CreateDocument(ClassName);
        }
      }
      
      // propagate my parameters
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[" + "RefCDHistoryComboValue" + ".CreateDocument] "
          + "Exception while creating document: " + e);
      return null;
    }
  }

  @Override
  public void InitDefaults() {
    super.InitDefaults();
  }

  @Override
  public void Init() throws Exception {
    // Defaults are set before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }

  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Indexes 1 to 4 go to the typed setters; any other index goes to the base class.
    if (Idx == REFCDHISCOVA_IDREFCHISCOM) {
      setIDREFCHISCOM(NewValue);
    } else if (Idx == REFCDHISCOVA_IDREFCHISLIS) {
      setIDREFCHISLIS(NewValue);
    } else if (Idx == REFCDHISCOVA_IDEVAREFCDAT) {
      setIDEVAREFCDAT(NewValue);
    } else if (Idx == REFCDHISCOVA_VALUE) {
      setVALUE(NewValue);
    } else {
      super.SetPropByIndex(Idx, NewValue);
    }
  }

  @Override
  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  @Override
  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

  @Override
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    
  }

  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    // With SqlText left as created, SqlText[0] is null, so the base class builds the statement.
    String[] SqlText = new String[6];
    
    //Set Source according to SqlText
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return ;
    }
    
    // normal compose
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i <= 6 - 1; i++) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
            } else {
              SQL.append(" and ");
            }
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  @Override
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  @Override
  public String GetDBExpr(int PropIdx) {
    // Returns an empty expression for every property index.
    return "";
  }

  public static RefCDHistoryComboValue CreateRefCDHistoryComboValue() {
    return CreateRefCDHistoryComboValue(null, null);
  }

  public static RefCDHistoryComboValue CreateRefCDHistoryComboValue(Object mainfrm, Object imdb) {
    return CreateRefCDHistoryComboValue(mainfrm, imdb, null);
  }

  public static RefCDHistoryComboValue CreateRefCDHistoryComboValue(Object mainfrm, Object imdb, Object mainfrmCF) {
    RefCDHistoryComboValue newobj = null;

    // When ClassName is unset, a plain instance is built. Otherwise the application comes from
    // mainfrm, or from mainfrmCF when mainfrm is null. A bare name is created by the application
    // itself, while "Comp.Name" creates Name in component Comp; if Comp is missing, a message is
    // logged and null is returned. With no entry point at all, the result is null.
    if ((ClassName == null)) {
      newobj = new RefCDHistoryComboValue(((MyWebEntryPoint) (mainfrm)), ((IMDBObj) (imdb)));
    } else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint) (mainfrm)).GetApplication();
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (RefCDHistoryComboValue) (app.CreateDocument(ClassName));
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (RefCDHistoryComboValue) (cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1)));
          } else {
            app.getDTTObj().AddMsg(1, "", 191, "CreateRefCDHistoryComboValue", ("Can't find component " + CompNameSpace + " while handling RefCDHistoryComboValue class factory"));
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    // Changes the Concept on the shared metadata, so the change affects every instance; only that
    // property object is locked.
    DOMDObj MD = GetDOMD_RefCDHistoryComboValue();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  @Override
  public WebForm Show(int OpenAs) {
    IDVariant ClassName;

    DOMDObj MD = GetMD();
    // OnShow may replace the form name taken from the metadata; an empty name means no form is
    // opened and null is returned.
    ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) (GetMainFrm()), (IMDBObj) (GetIMDB()), ClassName.stringValue(), OpenAs, this);
    }
    return null;

  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof RefCDHistoryComboValue;
  }

  public static String GetClassName(boolean FullName) {
    // FullName gives the qualified name. Otherwise, when Glb.ClassWithPackage reports a package,
    // the package prefix and its dot are cut, so "ValleRio.RefCDHistoryComboValue" becomes
    // "RefCDHistoryComboValue".
    return (FullName ? RefCDHistoryComboValue.class.getName() : Glb.ClassWithPackage(RefCDHistoryComboValue.class) ? RefCDHistoryComboValue.class.getName().substring(RefCDHistoryComboValue.class.getPackage().getName().length() + 1) : RefCDHistoryComboValue.class.getName());
  }

  @Override
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }

  @Override
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
  }

  @Override
  public int setValue( IDVariant value ) {
    StringBuffer sql = new StringBuffer(); //DEBUG
    int TransCount = 0;
    int ReturnStatus = 0;

    try {
      TransCount = 0;
        IDVariant v_VALUTOBESTOR = null;
        
// Stores a copy of value into VALUE and returns 0; if an exception occurs, it is reported through
// MainFrm.ErrObj and -1 is returned.
v_VALUTOBESTOR = new IDVariant(value);
setVALUE(new IDVariant(v_VALUTOBESTOR));

return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RefCDHistoryComboValue", "setValue", _e);
    }
    return -1;
  }

  public static RefCDHistoryValue GetConcreteInstance( RefdataInfo rci, IDVariant fkRefCDHystoryList, MyWebEntryPoint MainFrm, IMDBObj IMDB ) {
    StringBuffer sql = new StringBuffer(); //DEBUG
    int TransCount = 0;
    int ReturnStatus = 0;

    try {
      TransCount = 0;
      RefCDHistoryComboValue v_REFCDCV = null;
      
v_REFCDCV = new RefCDHistoryComboValue(MainFrm, IMDB);
// Sets the history list key and rci.getID() before loading, so LoadFromDB can find the matching
// row; if loading throws, Init supplies default values instead.
v_REFCDCV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
v_REFCDCV.setIDEVAREFCDAT(rci.getID());

// load the stored value; fall back to a fresh initialized one if it can't be loaded
try{ v_REFCDCV.LoadFromDB(); } catch (Exception e3) { v_REFCDCV.Init();}


return (RefCDHistoryValue) v_REFCDCV; 
    } catch (Exception _e) {
      // Errors from construction or from Init are reported, and null is returned.
      MainFrm.ErrObj.ProcError("RefCDHistoryComboValue", "GetConcreteInstance", _e);
    }
    return null;
  }

}

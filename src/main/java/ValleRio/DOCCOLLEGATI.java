/*
 * Represents one row of the DOC_COLLEGATI table as a document with two integer key properties
 * (IDDOC, IDDOCUMENTO) and a text NOTE property. Each property is read and written through
 * GetPropDirect/ChangePropDirect using the static index constants. Metadata is built once and
 * shared by every instance. SetMainFrm binds an instance to an entry point and an IMDB and
 * allocates the value storage on the first such call. Helper, modified-list, schema-cache and
 * connection lookups are forwarded to that entry point. Static factories build the class directly,
 * or go through the application once SetClassName has set a class name.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

public class DOCCOLLEGATI extends IDDocument {

  // Properties indexes
  public static int DOCCOLLEGATI_IDDOC = 1;
  /**
   * Property indexes start at 1 and match the slots filled by SetProp in GetDOMD_DOCCOLLEGATI;
   * MAX_VARS equals their count.
   */
  public static int DOCCOLLEGATI_IDDOCUMENTO = 2;
  public static int DOCCOLLEGATI_NOTE = 3;

  // Instance variables
  private MyWebEntryPoint mainfrm_in;
  private IMDBObj imdb_in;
  /**
   * Null means the factory calls the constructor directly; a value set through SetClassName routes
   * creation through the application instead.
   */
  private static String ClassName = null;

  public IDVariant getIDDOC() {
    return GetPropDirect(DOCCOLLEGATI_IDDOC);
  }
  public void setIDDOC(IDVariant NewValue) {
    ChangePropDirect(DOCCOLLEGATI_IDDOC, NewValue, false);
  }
  public IDVariant getIDDOCUMENTO() {
    return GetPropDirect(DOCCOLLEGATI_IDDOCUMENTO);
  }
  public void setIDDOCUMENTO(IDVariant NewValue) {
    ChangePropDirect(DOCCOLLEGATI_IDDOCUMENTO, NewValue, false);
  }
  public IDVariant getNOTE() {
    return GetPropDirect(DOCCOLLEGATI_NOTE);
  }
  public void setNOTE(IDVariant NewValue) {
    ChangePropDirect(DOCCOLLEGATI_NOTE, NewValue, false);
  }
  public static void ImdbInit(IMDBObj IMDB) {
  }
  // Constructors
  public DOCCOLLEGATI() {
    super();
  }
  /**
   * With a null entry point nothing is bound, so aVars stays unallocated until SetMainFrm is
   * called later.
   */
  public DOCCOLLEGATI(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  // Main frame inheriting methods
  @Override
  public void SetMainFrm(Object MainFrm, Object imdb) {
    // Rebinding is needed only when a non-null IMDB arrives and either none is stored or the new
    // one reports a larger DBSize; for example, stored size 5 and new size 8 rebinds, while new
    // size 5 does nothing once a main frame is set.
    boolean IMDBChanged = imdb != null && (imdb_in == null || ((IMDBObj) imdb).DBSize() > imdb_in.DBSize());
    if (mainfrm_in == null || IMDBChanged) {
      // The main frame is taken only once; later calls can replace only the IMDB.
      if (mainfrm_in == null) {
        mainfrm_in = (MyWebEntryPoint) MainFrm;
      }
      imdb_in = (IMDBObj) imdb;
      // Storage is allocated once, sized MAX_VARS + BASE_VARS = 3, and MyMDOInit.Initialize runs
      // only after the array exists.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // Bind collections (if any) to the main frame and the IMDB
      DOMDObj MD = this.GetMD();
      // Collections are rebound on every accepted call; with SetNumColl(0) in the metadata, the
      // loop body does not run.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection C = GetCollByIndex(i);
        C.set_MainFrm(mainfrm_in);
        C.set_imdb(imdb);
      }
      // The superclass receives the arguments as passed, not the stored mainfrm_in.
      super.SetMainFrm(MainFrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return this.mainfrm_in;
  }

  public IDDocHelper GetDocHelper() {
    if (mainfrm_in != null) {
      return mainfrm_in.DocHelper;
    }
    return null;
  }

  public Object GetIMDB() {
    return this.imdb_in;
  }

  public void RefreshUI() {
    if (mainfrm_in != null) {
      mainfrm_in.set_RefreshUI(true);
    }
  }

  public LinkedList GetModifiedList() {
    if (mainfrm_in != null) {
      return mainfrm_in.DOModifiedList;
    }
    return null;
  }

  public HashMap GetSchemaCache() {
    if (mainfrm_in != null) {
      return mainfrm_in.SchemaCache;
    }
    return null;
  }

  @Override
  public IDConnection GetDBObj(boolean Open) {
    IDConnection CX = null;
    try {
      // Open selects DBO() over GetDB(); any exception, including an unbound main frame, falls
      // back to the superclass connection.
      CX = Open ? mainfrm_in.QualibusObject.DBO() : mainfrm_in.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
    return CX;
  }

  // Metadata
  private static DOMDObj MDODOCCOLLEGATI = null;

  /**
   * Synchronized so that concurrent first calls build the cached object once; every instance
   * shares it, so later edits such as SetPropertyConcept affect all of them.
   */
  public static synchronized DOMDObj GetDOMD_DOCCOLLEGATI() {
    if (MDODOCCOLLEGATI != null)
      return MDODOCCOLLEGATI;
    MDODOCCOLLEGATI = new DOMDObj();
    MDODOCCOLLEGATI.ObjTag = "DOCCOLLEGATI";
    MDODOCCOLLEGATI.ObjGUID = "9D14DA9A-3F44-4A69-9696-80E11197A3FD";
    MDODOCCOLLEGATI.UIName = "DOC COLLEGATI";
    MDODOCCOLLEGATI.Services = 0;
    MDODOCCOLLEGATI.BaseProps = 0;
    MDODOCCOLLEGATI.BaseOtherProps = 0;
    MDODOCCOLLEGATI.BaseColls = BASE_COLLS;
    MDODOCCOLLEGATI.DBCode = "DOC_COLLEGATI";
    MDODOCCOLLEGATI.DBSchema = "QduezeronetDev..";
    MDODOCCOLLEGATI.SequenceCode = "DOC_COLLEGATI_$F";
    MDODOCCOLLEGATI.DBType = 256;
    // The key query's placeholders name the two properties flagged PK below.
    MDODOCCOLLEGATI.AddQuery("FAF6B31A-6265-418F-9B2C-FD9600BCC2C5", "DOCCOLLEGATI_PK",
        "select 1 from DOC_COLLEGATI where ID_DOC=~~IDDOC~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~", "~~!IDDOC~~=~~IDDOC~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
    // Property slots are sized from MAX_VARS before SetProp fills indexes 1 to 3.
    MDODOCCOLLEGATI.SetNumProp(MAX_VARS);
    MDODOCCOLLEGATI.SetNumOtherProp(0);
    // Each DOMDProp is registered first and filled afterwards through the same reference.
    DOMDProp MDP = new DOMDProp();
    MDODOCCOLLEGATI.SetProp(DOCCOLLEGATI_IDDOC, MDP);
    MDP.Index = DOCCOLLEGATI_IDDOC;
    MDP.ObjTag = "IDDOC";
    MDP.Name = "IDDOC";
    MDP.UIName = "ID DOC";
    MDP.GUID = "7CBDF4C5-1743-4349-9216-AD3BBA94B8A1";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_DOC";
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDODOCCOLLEGATI.SetProp(DOCCOLLEGATI_IDDOCUMENTO, MDP);
    MDP.Index = DOCCOLLEGATI_IDDOCUMENTO;
    MDP.ObjTag = "IDDOCUMENTO";
    MDP.Name = "IDDOCUMENTO";
    MDP.UIName = "ID DOCUMENTO";
    MDP.GUID = "ED0AFD86-E04E-43C4-BF4A-971FBCC11067";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_DOCUMENTO";
    MDP.PK = true;
    MDP.Nullable = false;
    // NOTE is not part of the key, and its Nullable flag is left at the DOMDProp default.
    MDP = new DOMDProp();
    MDODOCCOLLEGATI.SetProp(DOCCOLLEGATI_NOTE, MDP);
    MDP.Index = DOCCOLLEGATI_NOTE;
    MDP.ObjTag = "NOTE";
    MDP.Name = "NOTE";
    MDP.UIName = "NOTE";
    MDP.GUID = "272C70C0-F2AE-40F4-BC8B-A54DD855D91C";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.vScale = 0;
    MDP.DBCode = "NOTE";
    MDODOCCOLLEGATI.SetNumColl(0);
    return MDODOCCOLLEGATI;
  }

  public DOMDObj GetMD() {
    DOMDObj D = DOCCOLLEGATI.GetDOMD_DOCCOLLEGATI();
    // Each call runs IOTConnector.InitMetadata on the shared metadata with this instance's main
    // frame, which may be null.
    IOTConnector.InitMetadata(this.GetMainFrm(), D);
    return D;
  }

  public DOMDObj GetMD(String ClassName) {
    try {
      // Any exception is printed to stderr, and null is returned instead of metadata.
      DOMDObj D = MyMDOInit.GetMetaData(ClassName);
      return D;
    } catch (Exception e) {
      System.err.println("[DOCCOLLEGATI.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName) {
    IDDocument Doc = null;
    try {
      // Falls back to the main frame when MyMDOInit returns null; if both give null, the
      // SetMainFrm call throws, and the catch below returns null.
      Doc = MyMDOInit.CreateDocument(ClassName);
      if (Doc == null && mainfrm_in != null) {
        Doc = mainfrm_in.CreateDocument(ClassName);
      }
      // The new document is bound to the same main frame and IMDB as this one.
      Doc.SetMainFrm(mainfrm_in, this.imdb_in);
    } catch (Exception e) {
      System.err.println("[DOCCOLLEGATI.CreateDocument] Exception while creating document: " + e);
      return null;
    }
    return Doc;
  }

  @Override
  public void InitDefaults() {
    super.InitDefaults();
  }

  @Override
  public void Init() throws Exception {
    // Initialization of defaults
    InitDefaults();
    // Defaults must be set before MDOInit.Init runs.
    MDOInit.Init(this);
  }

  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // An index outside 1 to 3 is passed on to the superclass.
    if (Idx == DOCCOLLEGATI_IDDOC) {
      setIDDOC(NewValue);
    } else if (Idx == DOCCOLLEGATI_IDDOCUMENTO) {
      setIDDOCUMENTO(NewValue);
    } else if (Idx == DOCCOLLEGATI_NOTE) {
      setNOTE(NewValue);
    } else
      super.SetPropByIndex(Idx, NewValue);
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

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }

  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    } else {
      // Construct the query
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);
          if (i == 2) {
            // Chiedo al documento restrizioni di sicurezza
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
  }

  public void InternalValidate(int Reason, IDVariant bError) {
    // Validation for any Reason is passed to MDOInit, which reports through bError.
    MDOInit.InternalValidate(this, Reason, bError);
  }

  /**
   * Returns an empty expression for every property index.
   */
  public String GetDBExpr(int PropIdx) {
    return "";
  }

  // Utility
  public static DOCCOLLEGATI CreateDOCCOLLEGATI() {
    return CreateDOCCOLLEGATI(null, null);
  }

  public static DOCCOLLEGATI CreateDOCCOLLEGATI(Object mainfrm, Object imdb) {
    return CreateDOCCOLLEGATI(mainfrm, imdb, null);
  }

  /**
   * mainfrmCF replaces a null mainfrm only when ClassName is set; if both are null, the result is
   * null. A dotted name is split at its last dot, so "A.B.X" asks component "A.B" for document
   * "X". An unknown component adds a message with the class name and returns null.
   */
  public static DOCCOLLEGATI CreateDOCCOLLEGATI(Object mainfrm, Object imdb, Object mainfrmCF) {
    DOCCOLLEGATI newobj = null;
    if (ClassName == null) {
      newobj = new DOCCOLLEGATI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    } else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (DOCCOLLEGATI) app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint Cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (Cmp != null) {
            newobj = (DOCCOLLEGATI) Cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          } else {
            app.getDTTObj().AddMsg(1, "", 191, "CreateDOCCOLLEGATI", "Can't find component " + CompNameSpace + " while handling DOCCOLLEGATI class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized so that the static field is written under the class lock.
   */
  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_DOCCOLLEGATI();
    // The concept is written on the shared metadata, locking only that property's definition.
    final DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may replace the metadata form name; an empty result opens no form and returns null.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = this.GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // Chiedo al documento
    this.OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
    } else {
      return (WebForm) null;
    }
  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof DOCCOLLEGATI;
  }

  public static String GetClassName(boolean FullName) {
    // FullName true gives "ValleRio.DOCCOLLEGATI"; false with Glb.ClassWithPackage true strips the
    // package and the dot, giving "DOCCOLLEGATI".
    return FullName ? DOCCOLLEGATI.class.getName() : (Glb.ClassWithPackage(DOCCOLLEGATI.class) ? DOCCOLLEGATI.class.getName().substring(DOCCOLLEGATI.class.getPackage().getName().length() + 1)
        : DOCCOLLEGATI.class.getName());
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // The query result is forwarded to the helper only when one is set, with this document as its
    // source.
    if (mainfrm_in.DocHelper != null) {
      mainfrm_in.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    // The helper, when present, may fill PropertyDefinition for the named property.
    if (mainfrm_in.DocHelper != null) {
      mainfrm_in.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
  }
}

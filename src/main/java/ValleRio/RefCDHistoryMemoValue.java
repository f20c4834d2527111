/*
 * Defines a database-backed document for one memo value in a reference-data history list, with
 * four properties: its own counter key, the owning history list key, a reference-data id and a
 * large text value. A lazily built, shared metadata object describes the table, key and
 * foreign-key checks and each property. Instances get the application entry point and in-memory
 * database through SetMainFrm, and that link supplies the doc helper, modified list, schema cache
 * and connection. A static factory can hand creation to another class named through SetClassName.
 * GetConcreteInstance tries to load a matching row and initializes a fresh document when loading
 * fails.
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

public class RefCDHistoryMemoValue extends RefCDHistoryValue {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

    /**
     * Optional replacement class name read by the factory; while null the factory builds this
     * class directly.
     */
    private static String ClassName = null;

  /**
   * Property indexes are 1-based and must match the positions passed to SetProp in the metadata
   * builder and the cases in SetPropByIndex.
   */
  public static int REFCDHISMEVA_IDREFCHISMEM =1;;
  public static int REFCDHISMEVA_IDREFCHISLIS =2;;
  public static int REFCDHISMEVA_IDEVAREFCDAT =3;;
  public static int REFCDHISMEVA_VALUE =4;;


	/**
	 * Each accessor reads or writes the property slot selected by its index constant through the
	 * inherited direct-access methods.
	 */
	public IDVariant getIDREFCHISMEM() { return GetPropDirect(REFCDHISMEVA_IDREFCHISMEM); }
    public void setIDREFCHISMEM(IDVariant NewValue) { ChangePropDirect(REFCDHISMEVA_IDREFCHISMEM, NewValue, false); }
	public IDVariant getIDREFCHISLIS() { return GetPropDirect(REFCDHISMEVA_IDREFCHISLIS); }
    public void setIDREFCHISLIS(IDVariant NewValue) { ChangePropDirect(REFCDHISMEVA_IDREFCHISLIS, NewValue, false); }
	public IDVariant getIDEVAREFCDAT() { return GetPropDirect(REFCDHISMEVA_IDEVAREFCDAT); }
    public void setIDEVAREFCDAT(IDVariant NewValue) { ChangePropDirect(REFCDHISMEVA_IDEVAREFCDAT, NewValue, false); }
	public IDVariant getVALUE() { return GetPropDirect(REFCDHISMEVA_VALUE); }
    public void setVALUE(IDVariant NewValue) { ChangePropDirect(REFCDHISMEVA_VALUE, NewValue, false); }


  /**
   * Size of the property array allocated on first SetMainFrm; it equals the four declared
   * properties and is used with BASE_VARS.
   */
  public static int MAX_VARS = 4;
  public static int BASE_VARS = 0;



  public static int BASE_COLLS = 0;

  public static void ImdbInit(IMDBObj IMDB) {
  }


  public RefCDHistoryMemoValue(){
   super();
  }
  public RefCDHistoryMemoValue(MyWebEntryPoint w, IMDBObj imdb) {
    super();

    //duplicate the MainFrm reference in the doc object
    if(w != null) SetMainFrm(w, imdb);
  }


  // Redefined for the specialized EntryPoint (MyWebEntryPoint) and IMDBObj
  public
  void SetMainFrm( Object mainfrm,  Object imdb){
    boolean IMDBChanged;

    // Rebinding happens only for a non-null imdb that is either the first one or larger than the
    // current one; for example, a current DBSize of 5 and a new DBSize of 5 change nothing, while
    // a new size of 8 replaces IMDB.
    IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if((MainFrm == null) || IMDBChanged) {
      // The entry point is kept from the first call; later calls can replace only the in-memory
      // database.
      if(MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The property array and the class-specific initialization run only once, so repeated
      // SetMainFrm calls do not reset property values.
      if(aVars == null) {
        // First time initialization
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      //set the MainFrm property for all the sub collections
      DOMDObj MD = GetMD();
      // Collections are indexed from 1 to GetNumColl, and each one receives the same entry point
      // and database as this document.
      for(int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection C = GetCollByIndex(i);
        C.set_MainFrm(MainFrm);
        C.set_imdb(imdb);
      }

      // The superclass is updated last, after this class's own fields and collections are set.
      super.SetMainFrm(mainfrm, imdb);

    }
  }

  public Object GetMainFrm(){
    return MainFrm;
  }

  /**
   * This accessor and the next ones return null until an entry point has been set.
   */
  public IDDocHelper GetDocHelper()  {
    if(MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if(MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if(MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  public HashMap GetSchemaCache() {
    if(MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  // Uses the application's database connection, falling back to the base implementation on error
  public IDConnection GetDBObj(boolean Open) {
    try {
      // Open selects DBO() and otherwise GetDB(). Any exception, including one raised because
      // MainFrm is still null, falls through to the superclass connection.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    }
    catch(Exception e) {
      return super.GetDBObj(Open);
    }
  }


  private static DOMDObj MDORefCDHistoryMemoValue;

  /**
   * Builds the metadata once and caches it in a static field, so every instance and every call
   * shares one object; the synchronized modifier keeps two threads from building it at the same
   * time.
   */
  public static synchronized DOMDObj GetDOMD_RefCDHistoryMemoValue() {
    if(MDORefCDHistoryMemoValue != null)
      return MDORefCDHistoryMemoValue;

    MDORefCDHistoryMemoValue = new DOMDObj();


    MDORefCDHistoryMemoValue.ObjTag = "RefCDHistoryMemoValue";
    MDORefCDHistoryMemoValue.ObjGUID = "9C4B2036-AE39-4861-83B3-66972E8AC077";
    MDORefCDHistoryMemoValue.UIName = "Ref CD History Memo Value";
    MDORefCDHistoryMemoValue.Services = 0;


    MDORefCDHistoryMemoValue.BaseProps = 0;

    MDORefCDHistoryMemoValue.BaseOtherProps = 0;
    MDORefCDHistoryMemoValue.BaseColls = 0;

    // Base metadata of the superclass
    try {
      // A failure to find the superclass metadata is swallowed and leaves BaseMD unset rather than
      // aborting the build.
      MDORefCDHistoryMemoValue.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
    }
    catch(Exception MdErr) {
    }
    MDORefCDHistoryMemoValue.DBCode = "dbo" + "." + "REFCDATA_HIST_MEMO_VALUES";
    MDORefCDHistoryMemoValue.DBSchema = "QduezeronetDev" + ".";
    MDORefCDHistoryMemoValue.SequenceCode = "REFCDATA_HIST_MEMO_VALUES_ID_REFCDATA_HIST_MEMO";
    MDORefCDHistoryMemoValue.DBType = 256;

    // Both queries select 1 to test whether a row exists, one by the primary key and one by the
    // referenced history list; the ~~NAME~~ markers name properties whose values fill in the text.
    MDORefCDHistoryMemoValue.AddQuery("00087886-5162-4992-A008-FC1069A62D0F", "REFCDATAHISTMEMOVALUES_PK", "select 1 from dbo.REFCDATA_HIST_MEMO_VALUES where ID_REFCDATA_HIST_MEMO=~~IDREFCDATAHISTMEMO~~", "~~!IDREFCDATAHISTMEMO~~=~~IDREFCDATAHISTMEMO~~", 1);
    MDORefCDHistoryMemoValue.AddQuery("3903F847-F096-404A-B38F-519F87A81DE7", "REFCDATAHISTMEMOVALUES_FK_REFCDATA_HIST_MEMO_VALUES_REFCDATA_HIST_LIST", "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~", "REFCDATA HIST LIST\u00a7~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~", 3);

    DOMDProp MDP;

    // The property count must be set before SetProp fills positions 1 to 4.
    MDORefCDHistoryMemoValue.SetNumProp(4);

    MDORefCDHistoryMemoValue.SetNumOtherProp(0);

    MDP = new DOMDProp();
    MDORefCDHistoryMemoValue.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDREFCHISMEM";
    MDP.Name = "IDREFCDATAHISTMEMO";
    MDP.UIName = "ID REFCDATA HIST MEMO";
    MDP.GUID = "8FBA78B1-E146-4C5F-AA84-11F925EB47C7";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_REFCDATA_HIST_MEMO";

    // The key is a non-nullable counter, so its value comes from the database sequence named above
    // rather than from the caller.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP.Counter = true;

    MDP = new DOMDProp();
    MDORefCDHistoryMemoValue.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDREFCHISLIS";
    MDP.Name = "IDREFCDATAHISTLIST";
    MDP.UIName = "ID REFCDATA HIST LIST";
    MDP.GUID = "F70E4546-EA04-4A0D-913D-BBFFE366ECE7";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Links this property to the RefCDSnapshot document, mapping the snapshot's list id property
    // onto this document's list id property for the foreign key.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot", 1);

    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_REFCDATA_HIST_MEMO_VALUES_REFCDATA_HIST_LIST");
    DOC.SetLinkedProp(0, RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS, REFCDHISMEVA_IDREFCHISLIS);
    MDP.DBCode = "ID_REFCDATA_HIST_LIST";
    MDP.FK = true;
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDORefCDHistoryMemoValue.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDEVAREFCDAT";
    MDP.Name = "IDEVAREFCDATA";
    MDP.UIName = "ID EVA REF CDATA";
    MDP.GUID = "B519E5EF-20D8-4664-AD26-A7E6A91E6FBF";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_EVA_REF_CDATA";
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDORefCDHistoryMemoValue.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "VALUE";
    MDP.Name = "VALUE";
    MDP.UIName = "VALUE";
    MDP.GUID = "413BD9E4-9EAE-41CA-8380-6406DAFC0036";
    MDP.Visible = true;
    MDP.DataType = 9;
    MDP.MaxLength = 1073741823;
    MDP.vScale = 0;
    MDP.DBCode = "VALUE";

    MDORefCDHistoryMemoValue.SetNumColl(0);

    return MDORefCDHistoryMemoValue;
  }

  public DOMDObj GetMD() {
    DOMDObj MD = GetDOMD_RefCDHistoryMemoValue();

    // The shared metadata is passed to the connector together with the current entry point on
    // every call.
    IOTConnector.InitMetadata(GetMainFrm(), MD);
    return MD;
  }

  public DOMDObj GetMD(String ClassName) {

    try {
      // Errors are written to standard error and reported to the caller as a null result.
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e) {
      System.err.println("[RefCDHistoryMemoValue.GetMD] Exception while computing MetaData: "
        +e);
    }
    return null;
  }

  public IDDocument CreateDocument(String ClassName) {


    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // When the class-level factory returns nothing, the entry point's own factory is tried, but
      // only when one is set.
      if(d == null) { // Fall back to the entry point's factory
        if(MainFrm != null) d = MainFrm.CreateDocument(ClassName);
      }

      // The new document inherits this document's entry point and database.
      d.SetMainFrm(MainFrm,  IMDB);

      return d;
    }
    catch(Exception e) {
      System.err.println("[RefCDHistoryMemoValue.CreateDocument] Exception while creating document: "
        +e);
    }
    return null;
  }

  public void InitDefaults() {
    super.InitDefaults();
  }


  public void Init() throws Exception {
    // Defaults are applied before the general initialization runs.
    InitDefaults();

    MDOInit.Init(this);
  }


  public void SetPropByIndex(int Idx, IDVariant NewValue) {


    // Known indexes go to their typed setters; any other index goes to the superclass.
    if(Idx ==  REFCDHISMEVA_IDREFCHISMEM )
      setIDREFCHISMEM(NewValue);
    else
    if(Idx ==  REFCDHISMEVA_IDREFCHISLIS )
      setIDREFCHISLIS(NewValue);
    else
    if(Idx ==  REFCDHISMEVA_IDEVAREFCDAT )
      setIDEVAREFCDAT(NewValue);
    else
    if(Idx ==  REFCDHISMEVA_VALUE )
       setVALUE(NewValue);
    else
       super.SetPropByIndex(Idx, NewValue);
  }


  public Object GetOtherPropByIndex(int Idx){
       return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
      super.SetOtherPropByIndex(Idx, NewValue);
  }



  public IDCollection GetCollByIndex(int Idx){

      return super.GetCollByIndex(Idx);
  }




  public void GetMasterQuery(String[] SqlText,  IDVariant MasterTableAlias,
                             LinkedList ColAssignment) {
  }

  public void GetValueSource(IDVariant SQLStmt,  LinkedList ColAssignment, IDCollection Coll,
                             IDDocument DummyDoc) {
    String[] SqlText = new String[6];

    if(SqlText[0] == null) {
      // No subquery defined: use the base implementation
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();

    for(int i = 0; i < 6; i++) {
      if(SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if(i == 2) { // WHERE condition
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
                              new IDVariant(2L), AddWC);
          if(AddWC.stringValue().length() > 0) {
            if(SqlText[i].length() == 0)
              SQL.append(" where ");
            else
              SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }

    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason,  IDVariant bError) {

    // Validation is delegated to the shared initializer together with the Reason code and the
    // error flag variant.
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {

    return "";
  }

  /**
   *
   * @return RefCDHistoryMemoValue
   */
  public static RefCDHistoryMemoValue CreateRefCDHistoryMemoValue() {
    return CreateRefCDHistoryMemoValue(null,  null);
  }

  /**
   *
   * @param mainfrm Object
   * @param imdb Object
   * @return RefCDHistoryMemoValue
   */
  public static RefCDHistoryMemoValue CreateRefCDHistoryMemoValue(Object mainfrm,  Object imdb) {
    return CreateRefCDHistoryMemoValue(mainfrm,  imdb, null);
  }



  public static RefCDHistoryMemoValue CreateRefCDHistoryMemoValue(Object mainfrm,  Object imdb, Object mainfrmCF) {
    RefCDHistoryMemoValue newobj = null;


    // Without a replacement name the entry point and database are cast and used directly, so they
    // must be of those types or null.
    if(ClassName == null) {
      newobj = new RefCDHistoryMemoValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      // The third argument is used only when mainfrm is null; if both are null, no object is
      // created and null is returned.
      if(mainfrm == null)  mainfrm =  mainfrmCF; // set from outside

      if(mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // An unqualified name is created by the application; for "a.b.Cls" the text before the
        // last dot, "a.b", locates the component and "Cls" is created there.
        if (ClassName.lastIndexOf('.') == -1) { // It's unqualified: create it directly
          newobj = (RefCDHistoryMemoValue)app.CreateDocument(ClassName);
        }
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null)
            newobj = (RefCDHistoryMemoValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else { // Unable to find requested Component
            // A missing component is recorded in the application's message object and the factory
            // returns null.
            app.getDTTObj().AddMsg(1,"",191, "CreateRefCDHistoryMemoValue", "Can't find component " + CompNameSpace + " while handling RefCDHistoryMemoValue class factory");
            app.getDTTObj().AddParameter("", "","ClassName" ,ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn) {
    // ClassName is a Static Member
    ClassName = cn;
  }

  /**
   * Changes the shared static metadata, so the new concept applies to every instance; the lock is
   * taken on that one property definition.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
    DOMDObj MD = GetDOMD_RefCDHistoryMemoValue();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }

  }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName  = new IDVariant(MD.FormName);
    // OnShow receives the form name from the metadata and may replace it; an empty result opens no
    // form and returns null.
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(),
                                 ClassName.stringValue(), OpenAs, this);
    }
    else
      return null;
  }



  public static boolean IsMyInstance(Object obj) {
    return obj instanceof RefCDHistoryMemoValue;
  }

  public static String GetClassName(boolean FullName) {
      // With FullName false and a packaged class, the package prefix and its dot are cut off:
      // "ValleRio.RefCDHistoryMemoValue" loses its first 9 characters and becomes
      // "RefCDHistoryMemoValue".
      return FullName ? RefCDHistoryMemoValue.class.getName() :
        Glb.ClassWithPackage(RefCDHistoryMemoValue.class) ? RefCDHistoryMemoValue.class.getName().substring(RefCDHistoryMemoValue.class.getPackage().getName().length() + 1) :
                       RefCDHistoryMemoValue.class.getName();
  }


  public void AfterSQLQuery(IDVariant SQLQuery,  IDVariant Type,
                            IDCachedRowSet RecordSet,  IDVariant Error) {

    super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }

  // This method can be redefined to supply dynamic property definitions
  public
  void OnGetNamedPropertyDefinition(IDVariant PropertyName,  DOMDProp PropertyDefinition) {
      super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
  }


  /**
   * setValue
   *
   * @param value IDVariant
   */
  public int setValue(IDVariant value) {
    StringBuffer msg = new StringBuffer();
    int iDBErr = 0;
    int iErr = 0;
    try {
      iDBErr = 0;
      IDVariant v_VALUTOBESTOR = null;
      v_VALUTOBESTOR = new IDVariant(value);
      // The value is stored as a copy of a copy of the argument, so later changes to the caller's
      // variant are not seen here.
      this.setVALUE(new IDVariant(v_VALUTOBESTOR));

      // Returns 0 on success and -1 after the exception is passed to the entry point's error
      // object.
      return 0; //oK
    } catch(Exception _e) {
      MainFrm.ErrObj.ProcError("RefCDHistoryMemoValue", "setValue",_e);
      return -1;
     }
	}




  /**
   * GetConcreteInstance: if the value exists on db it is loaded, otherwise a new instance is initialized
   * @param rci RefdataInfo
   * @param fkRefCDHystoryList IDVariant
   * @return RefCDHistoryValue
   */
   public static RefCDHistoryValue GetConcreteInstance(RefdataInfo rci,  IDVariant fkRefCDHystoryList,
                                MyWebEntryPoint MainFrm,
                                IMDBObj IMDB){
           StringBuffer msg = new StringBuffer();
           int iDBErr = 0;
           int iErr = 0;
           try {
            iDBErr = 0;
            RefCDHistoryMemoValue v_REFCDMV = null;
            // The list id and the reference-data id are set before the load is tried, so both stay
            // set whether the row is loaded or a new document is initialized.
            v_REFCDMV = new RefCDHistoryMemoValue(MainFrm, IMDB);

            v_REFCDMV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
            v_REFCDMV.setIDEVAREFCDAT(rci.getID());
            try {
                 //if exists on db loads a copy of
                v_REFCDMV.LoadFromDB();

            } catch (Exception e) {
              //creates a new one
              v_REFCDMV.Init();

            }
              return v_REFCDMV;
            }catch (Exception _e) {
              // Failures outside the load attempt, including a failure in Init, are reported to
              // the error object, and null is returned.
              MainFrm.ErrObj.ProcError("RefCDHistoryMemoValue", "GetConcreteInstance",_e);
              return null;
            }
    }

}

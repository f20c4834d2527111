/*
 * Represents one row of the PER_DOCUMENTI table as a framework document with four indexed
 * properties, read and written through GetPropDirect and ChangePropDirect. Its metadata
 * (properties, key and foreign-key flags, linked documents and existence queries) is built once
 * into a static object and shared by every instance. An instance must be bound through SetMainFrm,
 * which allocates the property variants and supplies the entry point used for helpers, the
 * modified list, the schema cache and the database connection. The static CreatePERDOCUMENTI
 * factory either constructs this class directly or, once SetClassName is set, delegates creation
 * to the application or to a named component.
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

public class PERDOCUMENTI extends IDDocument {

    /**
     * Bound by the first SetMainFrm call with a non-null frame and then kept; while it is null,
     * the helper, modified-list and schema-cache getters return null.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced whenever SetMainFrm receives a non-null object whose DBSize is larger than the one
     * held.
     */
    private IMDBObj IMDB;
    /**
     * Read by the factory: while null the factory builds this class directly; otherwise the name
     * is resolved through the application, and a dotted name selects a component by its prefix.
     */
    private static String ClassName = null;
    
    // constants for properties indexes
    public static  int PERDOCUMENTI_IDDIPENDENTE = 1;
     /**
      * Indexes are 1-based and must match the SetProp positions in the metadata and the branches
      * of SetPropByIndex.
      */
     public static  int PERDOCUMENTI_IDDOCUMENTO = 2;
     public static  int PERDOCUMENTI_NOTE = 3;
     public static  int PERDOCUMENTI_IDREVISIONE = 4;
     
    // maximum number of variants in aVars
    public static int MAX_VARS = 4;
    /**
     * aVars is sized MAX_VARS + BASE_VARS, which is 4 slots, one per property.
     */
    public static int BASE_VARS = 0;
    
    /**
     * The metadata declares no collections.
     */
    public static int BASE_COLLS = 0;
    
//Accessor Methods
// Property IDDIPENDENTE
 public IDVariant getIDDIPENDENTE(){  
    return GetPropDirect(PERDOCUMENTI_IDDIPENDENTE); 
  }
 public void setIDDIPENDENTE(IDVariant NewValue) {
    ChangePropDirect(PERDOCUMENTI_IDDIPENDENTE, NewValue, false);
  }

// Property IDDOCUMENTO
 public IDVariant getIDDOCUMENTO(){  
    return GetPropDirect(PERDOCUMENTI_IDDOCUMENTO); 
  }
 public void setIDDOCUMENTO(IDVariant NewValue) {
    ChangePropDirect(PERDOCUMENTI_IDDOCUMENTO, NewValue, false);
  }

// Property NOTE
 public IDVariant getNOTE(){  
    return GetPropDirect(PERDOCUMENTI_NOTE); 
  }
 public void setNOTE(IDVariant NewValue) {
    ChangePropDirect(PERDOCUMENTI_NOTE, NewValue, false);
  }

// Property IDREVISIONE
 public IDVariant getIDREVISIONE(){  
    return GetPropDirect(PERDOCUMENTI_IDREVISIONE); 
  }
 public void setIDREVISIONE(IDVariant NewValue) {
    ChangePropDirect(PERDOCUMENTI_IDREVISIONE, NewValue, false);
  }




  /**
   * Empty because there is nothing to register in the in-memory database.
   */
  public static void ImdbInit(IMDBObj IMDB) {
  }

  public  PERDOCUMENTI() {
    super();
  }

  /**
   * With a null frame nothing is allocated, so SetMainFrm must run before any property is read.
   */
  public  PERDOCUMENTI(MyWebEntryPoint w, IMDBObj imdb) {
    super();
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Example: if the held IMDB reports DBSize 10, a new one of 12 triggers a rebind, while one of
    // 8 or a null one does not.
    boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

    if (MainFrm == null || IMDBChanged) {
      // The frame from the first binding is never replaced; later calls only refresh IMDB and the
      // collections.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // All variants needed as properties and other properties
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // Set collections CLs
      DOMDObj MD = GetMD();
      // Collections are 1-based; each one receives the same frame and IMDB as this document.
      for (int i=1;i<=MD.GetNumColl();i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // Called after the local fields are set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  
  public Object GetMainFrm() { return MainFrm; }
  
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) return MainFrm.DocHelper;
    return null;
  }
  
  public Object GetIMDB() { return IMDB; }
  
  public void RefreshUI() {
    if (MainFrm != null) MainFrm.set_RefreshUI(true);
  }
  
  public LinkedList GetModifiedList() {
    if (MainFrm != null) return MainFrm.DOModifiedList;
    return null;
  }
  
  public HashMap GetSchemaCache() {
    if (MainFrm != null) return MainFrm.SchemaCache;
    return null;
  }
  
  public IDConnection GetDBObj(boolean Open) {
    try {
      // Open selects DBO() and otherwise GetDB(); any exception, including an unbound MainFrm,
      // falls through to the base implementation.
      return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
    }
    catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }
  

  /**
   * Filled on the first call to GetDOMD_PERDOCUMENTI and shared by all instances and threads.
   */
  static private DOMDObj MDOPERDOCUMENTI = null;   // Class MetaData as static object
  
  /**
   * Synchronized so that only one thread builds the metadata; every later call returns the same
   * object.
   */
  static synchronized public DOMDObj GetDOMD_PERDOCUMENTI() {
    if (MDOPERDOCUMENTI != null) return MDOPERDOCUMENTI;

    MDOPERDOCUMENTI = new DOMDObj();
    {
      DOMDObj MD = MDOPERDOCUMENTI;
      MD.ObjTag = "PERDOCUMENTI";
      MD.ObjGUID = "B18BF43D-A36C-44CE-AA59-8766B121D21E";
      MD.UIName = "PER DOCUMENTI";
      MD.Services = 0; // Object Services mask
      MD.BaseProps = 0;
      MD.BaseOtherProps = 0;
      MD.BaseColls = 0;  // Number of base collections
      MD.DBCode = "PER_DOCUMENTI";
      MD.DBSchema = "QduezeronetDev..";
      MD.SequenceCode = "PER_DOCUMENTI_$F";
      MD.DBType = 256;
        // Each query selects 1 to test whether a row exists; the first checks the composite key
        // and takes 1 as its last argument, and the three foreign-key checks on parent tables take
        // 3.
        MD.AddQuery("51897D7F-BB0D-4B4D-8500-B5673314303B", "PERDOCUMENTI_PK", "select 1 from PER_DOCUMENTI where ID_DIPENDENTE=~~IDDIPENDENTE~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~", "~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
        MD.AddQuery("F06B4899-9DFF-480D-AE42-20053C947039", "PERDOCUMENTI_FK_PER_DOCUMENTI_ID_DIPENDENTE", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Employee§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 3);
        MD.AddQuery("7BE36B91-913F-49CF-8C44-06C005336222", "PERDOCUMENTI_FK_PER_DOCUMENTI_ID_DOCUMENTO", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento§~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
        MD.AddQuery("69FC9618-DE0D-4E74-9C84-0DD015113328", "PERDOCUMENTI_FK_PER_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);
      // Four properties and no other properties, matching the index constants.
      MD.SetNumProp(4);
      MD.SetNumOtherProp(0);
      DOMDProp MDP;

      MDP = new DOMDProp(); // Property
      MD.SetProp(1,MDP);
      MDP.Index = 1;
      MDP.ObjTag = "IDDIPENDENTE";
      MDP.Name ="IDDIPENDENTE";
      MDP.UIName ="ID DIPENDENTE";
      MDP.GUID = "AE3DDE83-E5FE-4F8A-8D11-071610D34390";
      MDP.Visible = true;
      MDP.DataType = 1; //VariantType_Number
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      {
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Personale", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PER_DOCUMENTI_ID_DIPENDENTE");
        // Position 0 of the link pairs Personale's IDDIPENDENTE property with this document's
        // IDDIPENDENTE.
        DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, PERDOCUMENTI_IDDIPENDENTE);
      }
      MDP.DBCode ="ID_DIPENDENTE";
      // Standard flags
      MDP.PK = true;
      MDP.FK = true;
      MDP.Nullable = false;

      MDP = new DOMDProp(); // Property
      MD.SetProp(2,MDP);
      MDP.Index = 2;
      MDP.ObjTag = "IDDOCUMENTO";
      MDP.Name ="IDDOCUMENTO";
      MDP.UIName ="ID DOCUMENTO";
      MDP.GUID = "2975E331-153A-4349-8BD6-F25C113B54E7";
      MDP.Visible = true;
      MDP.DataType = 1; //VariantType_Number
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      {
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("DocDocumento", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PER_DOCUMENTI_ID_DOCUMENTO");
        DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, PERDOCUMENTI_IDDOCUMENTO);
      }
      MDP.DBCode ="ID_DOCUMENTO";
      // Standard flags
      MDP.PK = true;
      MDP.FK = true;
      MDP.Nullable = false;

      MDP = new DOMDProp(); // Property
      MD.SetProp(3,MDP);
      MDP.Index = 3;
      MDP.ObjTag = "NOTE";
      MDP.Name ="NOTE";
      MDP.UIName ="NOTE";
      MDP.GUID = "8EEF6A8C-F1D8-4404-9113-E208A2139F17";
      MDP.Visible = true;
      MDP.DataType = 5; //VariantType_String
      MDP.MaxLength = 255;
      MDP.vScale = 0;
      MDP.DBCode ="NOTE";

      MDP = new DOMDProp(); // Property
      MD.SetProp(4,MDP);
      MDP.Index = 4;
      MDP.ObjTag = "IDREVISIONE";
      MDP.Name ="IDREVISIONE";
      MDP.UIName ="ID REVISIONE";
      MDP.GUID = "CA460F24-9D90-4372-BF2A-6F3BD11839A8";
      MDP.Visible = true;
      MDP.DataType = 1; //VariantType_Number
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      {
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("DocRevisione", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PER_DOCUMENTI_DOC_REVISIONI");
        DOC.SetLinkedProp(0, DocRevisione.DOCREVISIONE_IDREVISIONE, PERDOCUMENTI_IDREVISIONE);
      }
      MDP.DBCode ="ID_REVISIONE";
      // Standard flags
      MDP.FK = true;

      MD.SetNumColl(0);
    }
    return MDOPERDOCUMENTI;
  }
  
  public DOMDObj GetMD() {
    // InitMetadata is called on every GetMD with the current frame, on the shared metadata object.
    DOMDObj md =  GetDOMD_PERDOCUMENTI(); // MetaData object
    {
      // Call inizialization to expand metadata 
      IOTConnector.InitMetadata(GetMainFrm(), md);
    }
    return md;
  }
  
  public DOMDObj GetMD(String ClassName) {
    DOMDObj MD;
    try {
      // On failure the exception is printed to stderr and null is returned.
      MD = MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e) {
      System.err.println("[PERDOCUMENTI.GetMD] Exception while computing MetaData: "+e);
      MD = null;
    }
    return MD;
  }
  
  public IDDocument CreateDocument(String ClassName) {
    IDDocument d;
  
    try {
      d = MyMDOInit.CreateDocument(ClassName);
      // The frame is asked only when MyMDOInit returns null; if both return null, the SetMainFrm
      // call throws, which is caught and yields null.
      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
    }
    catch (Exception e) {
      System.err.println("[PERDOCUMENTI.CreateDocument] Exception while creating document: "+e);
      d = null;
    }
    return d;
  }
  

  public void InitDefaults() {
    super.InitDefaults();
  }

  public void Init() throws Exception {
    // Defaults are applied before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }
  
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Known indexes go to their setters; any other index is passed to the base class.
    if (Idx == PERDOCUMENTI_IDDIPENDENTE) {
      setIDDIPENDENTE(NewValue);
      return;
    }
    else 
    if (Idx == PERDOCUMENTI_IDDOCUMENTO) {
      setIDDOCUMENTO(NewValue);
      return;
    }
    else 
    if (Idx == PERDOCUMENTI_NOTE) {
      setNOTE(NewValue);
      return;
    }
    else 
    if (Idx == PERDOCUMENTI_IDREVISIONE) {
      setIDREVISIONE(NewValue);
      return;
    }
    else super.SetPropByIndex(Idx, NewValue);
  }
  
   public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }
   
  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }
  
  
 public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }
    
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    // SqlText is freshly allocated here, so its first entry is null and the base default source,
    // the table with the document's name, is used.
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); // de default source is the table with the same name than document
    }
    else {
      StringBuffer SQL = new StringBuffer();
      // Generate the SQL needed to run the query.
      // Concatenate all SQL statement (except empty ones)
      for (int i=0;i<SqlText.length;i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);
          if (i == 2) { // Where: intercept on line
            // Add conditions for RLS
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText[i].length() == 0) SQL.append(" where ");
              else SQL.append(" and ");
              SQL.append(AddWC);
            }
          }
        }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));
    }
  }
  
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  
  public String GetDBExpr(int PropIdx) {
    // No property has a computed database expression, so every index gets an empty string.
    return "";
  }  

  public static PERDOCUMENTI CreatePERDOCUMENTI() { return CreatePERDOCUMENTI(null, null);}
  
  public static PERDOCUMENTI CreatePERDOCUMENTI(Object mainfrm, Object imdb) {
    return CreatePERDOCUMENTI(mainfrm, imdb, null);
  }
  
  public static PERDOCUMENTI CreatePERDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF) {
    // Stays null, and is returned as null, when a class name is set but no frame is available or
    // the component cannot be found.
    PERDOCUMENTI newobj = null;
    if (ClassName == null) {
      newobj = new PERDOCUMENTI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    }
    else {
      // mainfrmCF is used only when no frame is given.
      if (mainfrm == null) mainfrm = mainfrmCF; 
      if (mainfrm != null) {
        String CompNameSpace;
        WebEntryPoint cmp;
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application; "a.b.Doc" asks component "a.b" for
        // document "Doc".
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (PERDOCUMENTI)app.CreateDocument(ClassName);
        }
        else {
          CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) newobj = (PERDOCUMENTI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else {
            // A missing component is reported through the application's message object, with the
            // class name added as a parameter.
            app.getDTTObj().AddMsg(1, "", 191, "CreatePERDOCUMENTI",
              "Can't find component "+CompNameSpace+" while handling "+"PERDOCUMENTI"+" class factory"
            );
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  /**
   * Synchronized, and it affects every later factory call in the process.
   */
  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }
  
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    // Writes to the shared static metadata, so the concept applies to all instances; the lock is
    // taken on the property definition itself.
    DOMDObj MD = PERDOCUMENTI.GetDOMD_PERDOCUMENTI();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may replace the form name; an empty result means no form is opened and null is
    // returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else return null;
  }

  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof PERDOCUMENTI);
  }
  
  public static String GetClassName(boolean FullName) {
    // With FullName false and Glb.ClassWithPackage returning true, the package prefix is stripped,
    // e.g. "ValleRio.PERDOCUMENTI" becomes "PERDOCUMENTI"; otherwise the qualified name is
    // returned.
    return FullName ? PERDOCUMENTI.class.getName() : Glb.ClassWithPackage(PERDOCUMENTI.class) ? PERDOCUMENTI.class.getName().substring(PERDOCUMENTI.class.getPackage().getName().length()+1) : PERDOCUMENTI.class.getName();
  }


  // Support for OOTB events validation and tracing
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // Forwarded only when the frame has a DocHelper.
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery((IDDocument)this, SQLQuery, Type, RecordSet, Error);
  }

  // Support for OOTB events validation and tracing
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    // Forwarded only when the frame has a DocHelper, passing this document as the source.
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition((IDDocument)this, PropertyName, PropertyDefinition);
  }

}

/*
 * Defines the document type that the module classes (Articolo, Evento, Progetto and others built
 * in createProperlyTypedObject) extend: it registers metadata for four transient child collections
 * plus a spreadsheet property and a modified flag, and binds them to the web entry point and
 * in-memory database through SetMainFrm. Custom data flows from getAvailableCDSections into
 * DatoPersonalizzato entries via loadDatiPers; setDatoPersonalizzato raises CDATAISMODIF, which
 * AfterSave consumes to write a CdataSnapshot when history is enabled for the module. References,
 * module documents and the spreadsheet are loaded on demand by their own loaders, then saved in
 * AfterSave or deleted in BeforeSave. The static retrieve builds the concrete subclass for a
 * kordApp and main ID and loads it in one of three modes. Most methods report exceptions through
 * MainFrm.ErrObj.ProcError and return -1, false or null, while the two save hooks rethrow them.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

public class MainModule extends QualibusDocument implements IMainModule {

  /**
   * Entry point kept from the first SetMainFrm call that wires this document; later calls never
   * replace it, and most methods below dereference it without a null check.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database handle, replaced by SetMainFrm whenever a non-null handle with a larger
   * DBSize arrives.
   */
  private IMDBObj IMDB;
  /**
   * Class-factory override read by CreateMainModule; null means construct MainModule directly,
   * otherwise the name is resolved through the application or one of its components.
   */
  private static String ClassName = null;

  /**
   * Collection ordinals; GetCollByIndex adds BASE_COLLS to each, so CDATASNAPSHO answers index 2
   * and MODULEDOCUME index 5, the same values as the MDC.Index fields set in GetDOMD_MainModule.
   */
  public static int MAINMODULE_CDATASNAPSHO = 1;
  public static int MAINMODULE_DATOPERSONAL = 2;
  public static int MAINMODULE_RIFERIMENTI = 3;
  public static int MAINMODULE_MODULEDOCUME = 4;

  /**
   * Their sum sizes aVars in SetMainFrm; with both at 0 the array is empty but non-null, which is
   * enough to stop the initializer from running twice.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 1;

  /**
   * Modified flag for custom data: setDatoPersonalizzato stores -1 when a value really changes and
   * AfterSave resets it to 0 once it has written a snapshot.
   */
  private IDVariant CDATAISMODIF = new IDVariant(0, 1);
  public IDCollection CDATASNAPSHO = new IDCollection();
  public IDCollection DATOPERSONAL = new IDCollection();
  public IDCollection RIFERIMENTI = new IDCollection();
  public IDCollection MODULEDOCUME = new IDCollection();
  /**
   * Stays null until updateDocSpreadsheetFromFile or loadDocSpreadsheet assigns it; AfterSave
   * checks for null before saving it.
   */
  public DocSpreadsheet DOCSPREADSHE = null;

  public MainModule() {

  }

  /**
   * A null entry point leaves the document unwired (no aVars, no collection binding), so it must
   * be passed to SetMainFrm before use.
   */
  public MainModule(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null) SetMainFrm(w, imdb);
  }

  /**
   * Binds this document and every child collection to an entry point and in-memory database; it
   * runs only on the first call or when a larger database arrives.
   */
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // A new handle counts as a change only when it is non-null and either no handle is held yet or
    // it reports a larger DBSize; for example current size 10 and new size 12 rebinds, while an
    // equal size leaves everything as it is.
    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if ((MainFrm == null)  || IMDBChanged) {
    	// Only the first non-null frame is kept; a later call that enters because of a larger IMDB
    	// keeps the original frame.
    	if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
    	IMDB = (IMDBObj) imdb;

    	// aVars doubles as a once-only guard so MyMDOInit.Initialize never re-runs when a bigger
    	// IMDB triggers rebinding.
    	if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      // Every collection slot the metadata reports gets the same frame and database so children
      // created later resolve services through them.
      DOMDObj MD = GetMD();
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // The base class is updated last, after this class's fields and collections already point at
      // the new frame and database.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  @Override
  public Object GetMainFrm() {
    return MainFrm;
  }

  /**
   * Each of these accessors returns null while no entry point is set, so callers on an unwired
   * document get null rather than an exception.
   */
  @Override
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    return null;
  }

  @Override
  public Object GetIMDB() {
    return IMDB;
  }


  @Override
  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  @Override
  public LinkedList GetModifiedList() {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    return null;
  }

  @Override
  public HashMap GetSchemaCache() {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    return null;
  }

  @Override
  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  /**
   * Lazily built, process-wide metadata shared by all instances; GetDOMD_MainModule is
   * synchronized so only one thread builds it.
   */
  private static DOMDObj MDOMainModule;

  /**
   * Builds the metadata once: six other-properties (slots 1 to 6 carrying Index 2 to 7, the same
   * numbers GetOtherPropByIndex switches on) and four collections (slots 1 to 4 carrying Index 2
   * to 5, the numbers GetCollByIndex returns).
   */
  public static synchronized DOMDObj GetDOMD_MainModule() {
    if (MDOMainModule != null) return MDOMainModule;

    MDOMainModule = new DOMDObj(); 
    MDOMainModule.ObjTag = "MainModule";
    MDOMainModule.ObjGUID = "3D32CE1B-9702-4651-96F4-6A8DF18BE9CE";
    MDOMainModule.UIName = "Main Module";
    MDOMainModule.Services = 0;
    MDOMainModule.BaseProps = 0;
    MDOMainModule.BaseOtherProps = 1; 
    MDOMainModule.BaseColls = 1; 
    // A failure to fetch the QualibusDocument base metadata is swallowed, leaving BaseMD unset
    // rather than aborting construction.
    try {
    	MDOMainModule.BaseMD = MyMDOInit.GetMetaData("QualibusDocument");
    } catch (Exception e) {}
    // No ordinary properties are declared at this level; all state lives in other-properties and
    // collections.
    MDOMainModule.SetNumProp(0);
    MDOMainModule.SetNumOtherProp(6); 

    //PROPERTIES
    DOMDProp MDP;  
    // CDATAISMODIF is marked Private and, unlike the collection entries, is not Transient.
    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(1, MDP);
    MDP.Index = 2;  
    MDP.ObjTag = "CDATAISMODIF";  
    MDP.Name = "CdataIsModified";  
    MDP.UIName = "Cdata Is Modified";  
    MDP.GUID = "376CBE4C-D73E-4989-8B52-B3379E4CA336";  
    MDP.DataType = 11;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0; 
    MDP.Private = true;
    
    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(2, MDP);
    MDP.Index = 3;  
    MDP.ObjTag = "CDATASNAPSHO";
    MDP.Name = "CdataSnapshot";  
    MDP.UIName = "Cdata Snapshot";  
    MDP.GUID = "92B9DCD9-2E90-44C3-82D0-C9183355FCAF";  
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0;  
    
    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(3, MDP);
    MDP.Index = 4;  
    MDP.ObjTag = "DATOPERSONAL";
    MDP.Name = "DatoPersonalizzato";  
    MDP.UIName = "Dato Personalizzato";  
    MDP.GUID = "06C011DA-9ACC-4737-9A94-63F10B68CF10";  
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0;  
    
    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(4, MDP);
    MDP.Index = 5;  
    MDP.ObjTag = "RIFERIMENTI";
    MDP.Name = "Riferimenti";  
    MDP.UIName = "Riferimenti";  
    MDP.GUID = "058841CD-3907-4A7E-9230-1B784D03004D";  
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0;  

    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(5, MDP);
    MDP.Index = 6;  
    MDP.ObjTag = "MODULEDOCUME";
    MDP.Name = "ModuleDocuments";  
    MDP.UIName = "Module Documents";  
    // The description records that this collection starts empty and is filled only by
    // loadDocumentiComunicazioni.
    MDP.Description = "transient collection that must be loaded at runtime with loadDocumentiComunicazioni";
    MDP.GUID = "9AE048AB-AB42-4DFD-80D3-E5C9C0BDEA75";  
    MDP.Transient = true;
    MDP.Visible = true;
    MDP.DataType = 13;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0;  

    // DocSpreadsheet is the only entry here that is Visible without Transient being set.
    MDP = new DOMDProp(); 
    MDOMainModule.SetOtherProp(6, MDP);
    MDP.Index = 7;  
    MDP.ObjTag = "DOCSPREADSHE";
    MDP.Name = "DocSpreadsheet";  
    MDP.UIName = "Doc Spreadsheet";  
    MDP.GUID = "FBCB7C4F-D942-4DAA-B448-5ED6966655B7";  
    MDP.Visible = true;
    MDP.DataType = 13;  
    MDP.MaxLength = 9;  
    MDP.vScale = 0;  

    //COLLECTIONS
    DOMDColl MDC;
    // The four collections below are all marked Transient; their contents come from the loader
    // methods further down.
    MDOMainModule.SetNumColl(4); 

    MDC = new DOMDColl(); 
    MDOMainModule.SetColl(1, MDC);
    MDC.Index = 2;  
    MDC.Name = "CdataSnapshot";  
    MDC.ChildrenName = "CdataSnapshot";  
    MDC.Transient = true;
    MDC.Visible = true;

    MDC = new DOMDColl(); 
    MDOMainModule.SetColl(2, MDC);
    MDC.Index = 3;  
    MDC.Name = "DatoPersonalizzato";  
    MDC.ChildrenName = "DatoPersonalizzato";  
    MDC.Transient = true;
    MDC.Visible = true;
    
    MDC = new DOMDColl(); 
    MDOMainModule.SetColl(3, MDC);
    MDC.Index = 4;  
    MDC.Name = "Riferimenti";  
    MDC.ChildrenName = "Riferimento";  
    MDC.Transient = true;
    MDC.Visible = true;

    MDC = new DOMDColl(); 
    MDOMainModule.SetColl(4, MDC);
    MDC.Index = 5;  
    MDC.Name = "ModuleDocuments";  
    MDC.ChildrenName = "ModuleDocument";  
    MDC.Transient = true;
    MDC.Visible = true;
    
    return MDOMainModule;
  }

  /**
   * Returns the shared metadata after IOTConnector.InitMetadata has been applied with the current
   * frame, which happens again on every call.
   */
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_MainModule();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Returns null and prints to standard error when the named class has no metadata, instead of
   * throwing.
   */
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[MainModule.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * Tries the generated initializer first and falls back to the entry point's factory; the result
   * is wired to this document's frame and database.
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
      // If both factories return null this line throws, which the catch turns into a stderr
      // message and a null return.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[MainModule.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults() {
    super.InitDefaults();
  }

  /**
   * Defaults are applied before MDOInit.Init so initialization sees a fully defaulted document.
   */
  public void Init() throws Exception {
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * Maps metadata Index values 2 to 7 to the fields; any other index, including 0 and 1, goes to
   * the base class.
   */
  public Object GetOtherPropByIndex(int Idx) {
    switch (Idx) {
      case 2 : 
        return CDATAISMODIF;
      case 3 : 
        return CDATASNAPSHO;
      case 4 : 
        return DATOPERSONAL;
      case 5 : 
        return RIFERIMENTI;
      case 6 : 
        return MODULEDOCUME;
      case 7: 
    	  return DOCSPREADSHE;
      default : 
        return super.GetOtherPropByIndex(Idx);
    }
  }

  /**
   * Stores the value under the matching Index and then always forwards it to the base class too,
   * so both levels see every assignment.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {
      case 2 :
        // The flag is copied into a new IDVariant, while collections and the spreadsheet are kept
        // by reference, so later changes to a passed collection show up here.
        CDATAISMODIF = new IDVariant((IDVariant) NewValue);
        break;
      case 3 :
        CDATASNAPSHO = (IDCollection) NewValue;
        break;
      case 4 :
        DATOPERSONAL = (IDCollection) NewValue;
        break;
      case 5 :
        RIFERIMENTI = (IDCollection) NewValue;
        break;
      case 6 :
        MODULEDOCUME = (IDCollection) NewValue;
        break;
      case 7 :
        DOCSPREADSHE = (DocSpreadsheet) NewValue;
        break;
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  /**
   * Index 2 to 5 resolve to this class's collections; anything else, including the base collection
   * at index 1, is asked of the superclass.
   */
  public IDCollection GetCollByIndex(int Idx) {
    if (Idx == BASE_COLLS + MAINMODULE_CDATASNAPSHO) return CDATASNAPSHO;
    if (Idx == BASE_COLLS + MAINMODULE_DATOPERSONAL) return DATOPERSONAL;
    if (Idx == BASE_COLLS + MAINMODULE_RIFERIMENTI) return RIFERIMENTI;
    if (Idx == BASE_COLLS + MAINMODULE_MODULEDOCUME) return MODULEDOCUME;

    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }

  //In some cases you need to override GetValueSource to build your query
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, 
                             IDCollection Coll, 
                             IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++)
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant((long) 2), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) SQL.append(" where ");
            else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  /**
   * Validation rules are delegated entirely to MDOInit for the given reason code.
   */
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    return super.GetDBExpr(PropIdx);
  }

  public static MainModule CreateMainModule() {
    return CreateMainModule(null, null);
  }

  public static MainModule CreateMainModule(Object mainfrm, Object imdb) {
    return CreateMainModule(mainfrm, imdb, null);
  }

  /**
   * Creates a MainModule or, when SetClassName was used, the registered replacement class; returns
   * null when no frame is available to resolve that name.
   */
  public static MainModule CreateMainModule(Object mainfrm, Object imdb, Object mainfrmCF) {
    MainModule newobj = null;
    // With no override the constructor is used directly, so a null frame yields an unwired
    // document.
    if (ClassName == null) newobj = new MainModule((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    else {
      // The class-factory frame is used only when the primary frame is null.
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself; for example "Comp.MyModule"
        // instead splits into namespace "Comp" and class "MyModule".
        if (ClassName.lastIndexOf('.') == -1) newobj = (MainModule) app.CreateDocument(ClassName);
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) newobj = (MainModule) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else { 
            // A missing component is reported through the application's DTT object with the class
            // name attached, and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateMainModule", "Can't find component " + CompNameSpace + " while handling MainModule class factory");  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized so the factory override is published to other threads that call CreateMainModule.
   */
  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * Updates the concept of a property in the shared metadata, locking on that property so
   * concurrent writers don't interleave.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    final DOMDObj MD = GetDOMD_MainModule();
    DOMDProp MPR;
    MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {MPR.Concept = Concept.stringValue(); }
  }

  /**
   * Opens the form named in the metadata; OnShow may rewrite the name, and an empty result means
   * no form is opened and null is returned.
   */
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    return null;
  }

  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof MainModule);
  }

  /**
   * With FullName true this returns "ValleRio.MainModule"; otherwise the package prefix and its
   * dot are cut, giving "MainModule".
   */
  public static String GetClassName(boolean FullName) {
    if (FullName) return MainModule.class.getName();
    // strip the package prefix only when the class actually lives in a package
    if (Glb.ClassWithPackage(MainModule.class))
      return MainModule.class.getName().substring(MainModule.class.getPackage().getName().length() + 1);
    return MainModule.class.getName();
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, 
                            IDCachedRowSet RecordSet,
                            IDVariant Error) {
    super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
  }


/**
 * Fills DATOPERSONAL with one DatoPersonalizzato per field of every available custom-data section;
 * it returns 0 at once when the collection already has entries, so repeated calls never duplicate
 * them.
 */
public int loadDatiPers(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP2:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      // Count greater than 0 means a previous load or manual additions exist; the method then
      // leaves the collection untouched.
      if (new IDVariant(DATOPERSONAL.Count()).compareTo(new IDVariant(0L), true)>0)
      {
        ReturnStatus=0;
        break LOOP2;
      }
      IDCollection v_AVAILACDSECT158 = null;
      // When getAvailableCDSections has failed and returned null, the loop below throws, and the
      // method reports it and returns -1.
      v_AVAILACDSECT158=getAvailableCDSections();
      for (ListIterator L4=v_AVAILACDSECT158.GetLoopCollection().listIterator();L4.hasNext();)
      {
        CdataSection C4_AVAILACDSECT157 = (CdataSection)L4.next();
        for (ListIterator L5=C4_AVAILACDSECT157.CDATFIELINFO.GetLoopCollection().listIterator();L5.hasNext();)
        {
          CdataFieldInfo C5_CDATFIELINFO = (CdataFieldInfo)L5.next();
          DatoPersonalizzato v_DP = null;
          // Each entry is created from the field definition and this module's main ID, so its
          // identity follows getMainID.
          v_DP=DatoPersonalizzato.create(C5_CDATFIELINFO,this.getMainID(),MainFrm,IMDB);
          // SetOriginal runs right after Add so the fresh entry starts in its original state; only
          // a later setValue then shows up as Updated in setDatoPersonalizzato.
          DATOPERSONAL.Add(v_DP); v_DP.SetOriginal();
        }
      }
      ReturnStatus=0;
      break LOOP2;
     }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","loadDatiPers",_e);
      ReturnStatus=-1;
      break LOOP2;
    }
  }
}
return ReturnStatus;
}


/**
 * Sets the custom value whose field ID matches inDataFieldInfo and raises CDATAISMODIF if that
 * changed the entry; with no match nothing happens and 0 is still returned.
 */
public int setDatoPersonalizzato(IDVariant inputValue, CdataFieldInfo inDataFieldInfo){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      DatoPersonalizzato v_FOUNDATOPERS = null;
      for (ListIterator L2=DATOPERSONAL.GetLoopCollection().listIterator();L2.hasNext();)
      {
        DatoPersonalizzato C2_DATOPERSONAL = (DatoPersonalizzato)L2.next();
        // A linear search that stops at the first entry with the same field ID.
        if (C2_DATOPERSONAL.CDATFIELINFO.getIDCDATAFLD().equals(inDataFieldInfo.getIDCDATAFLD(), true))
        {
          v_FOUNDATOPERS=C2_DATOPERSONAL;
          break;
        }
      }
      IDVariant v_VALUTOBEINSE = null;
      // The input is copied so later changes to the caller's variant do not reach the stored
      // value.
      v_VALUTOBEINSE=new IDVariant(inputValue);
      if (v_FOUNDATOPERS!=null)
      {
        v_FOUNDATOPERS.setValue(v_VALUTOBEINSE);
        // Only an actual change raises the flag; setting an identical value leaves CDATAISMODIF as
        // it was, so AfterSave takes no snapshot for it.
        if (v_FOUNDATOPERS.Updated())
        {
          this.CDATAISMODIF=new IDVariant(-1L);
        }
      }
      ReturnStatus=0;
      break LOOP1;
     }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","setDatoPersonalizzato",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Returns the value of the entry whose field ID matches, an empty typed variant when no entry
 * matches, and a plain empty variant when an exception occurs.
 */
public IDVariant getDatoPersonalizzato(CdataFieldInfo cDataFieldInfo){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      DatoPersonalizzato v_FOUNDATOPERS = null;
      for (ListIterator L2=this.DATOPERSONAL.GetLoopCollection().listIterator();L2.hasNext();)
      {
        DatoPersonalizzato C2_DATOPERSONAL = (DatoPersonalizzato)L2.next();
        if (C2_DATOPERSONAL.CDATFIELINFO.getIDCDATAFLD().equals(cDataFieldInfo.getIDCDATAFLD(), true))
        {
          v_FOUNDATOPERS=C2_DATOPERSONAL;
          break;
        }
      }
      IDVariant v_RETURNVALUE = new IDVariant(0, 5);
      if (v_FOUNDATOPERS!=null)
      {
        v_RETURNVALUE=v_FOUNDATOPERS.getValue();
      }
      return v_RETURNVALUE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","getDatoPersonalizzato",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return new IDVariant();
}


/**
 * Loads the active custom-data sections for this module's kordApp and type ID, then the field info
 * of each section; returns null on any failure.
 */
public IDCollection getAvailableCDSections(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_IDTIPOANAGRA = null;
      // Type ID and kordApp come from overridable getters, so the sections chosen depend on the
      // concrete subclass.
      v_IDTIPOANAGRA=this.getTypeID();
      IDVariant v_KORDAPP = null;
      v_KORDAPP=this.getKordApp();
      IDCollection v_AVAICDSERESU187 = null;
      v_AVAICDSERESU187=new IDCollection();
      IDCollection v_AVAICDSNOEVE = new IDCollection();
      IDCollection v_AVACDSCASEVE = new IDCollection();
      // kordApp 14 (labelled "Eventi" in the message tables below) adds a join on
      // EVA_TEMPL_CDATA_SECTIONS and a subquery that keeps only sections the event's template
      // marks VISIBLE = 'Y'.
      if (v_KORDAPP.equals(new IDVariant(14L), true))
      {
        //case of evento
        v_AVACDSCASEVE.Clear(); v_AVACDSCASEVE.ClearSort();

        SQL = new StringBuffer();
        SQL.append("select distinct ");
        SQL.append("  A.ID_CDATA_SEC as IDCDATASEC, ");
        SQL.append("  A.CDATA_SECTION_NAME as NAME, ");
        SQL.append("  A.CDATA_SECTION_DESCRIPTION as DESCRIPTION, ");
        SQL.append("  A.SEQUENZA as SEQUENCE, ");
        SQL.append("  A.ATTIVO as ACTIVE, ");
        SQL.append("  A.KORD_APP as KORDAPP, ");
        SQL.append("  A.IS_COMMON as ISCOMMON, ");
        SQL.append("  A.ID_TEMPLATE as DEPREIDTEMPL, ");
        SQL.append("  A.TEMPLATE as DEPRECTEMPLA, ");
        SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as DEPIDPARTERE, ");
        SQL.append("  A.HIDDEN as HIDDEN ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS A, ");
        SQL.append("  CDATA_MODULE_TYPE B, ");
        SQL.append("  EVA_TEMPL_CDATA_SECTIONS C ");
        SQL.append("where A.ID_CDATA_SEC = B.ID_CDATA_SEC ");
        SQL.append("and   A.ID_CDATA_SEC = C.ID_CDATA_SEC ");
        SQL.append("and   (A.ATTIVO = 'Y') ");
        // Parameters are inserted into the SQL text through IDL.CSql with the database object, not
        // bound as statement parameters.
        SQL.append("and   (A.KORD_APP = " + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + ") ");
        // A section qualifies if it is common, or if it is not common and is linked to this
        // module's type ID; distinct removes the repeats produced by the join.
        SQL.append("and   ((A.IS_COMMON = 'Y') OR ((B.ID_TIPO = " + IDL.CSql(v_IDTIPOANAGRA, 1, MainFrm.QualibusObject.DBO()) + ") AND (A.IS_COMMON = 'N'))) ");
        // The subquery is keyed on the main ID of this module, which for kordApp 14 is the event
        // whose template is consulted.
        SQL.append("and   ((A.KORD_APP = 14 AND " + IDL.CSql(getMainID(), 1, MainFrm.QualibusObject.DBO()) + " IN ");
        SQL.append("( ");
        SQL.append("select top 1 ");
        SQL.append("  D.ID_EVENTO ");
        SQL.append("from ");
        SQL.append("  EVA_TESTATA_EVENTO D, ");
        SQL.append("  EVA_TEMPL_CDATA_SECTIONS E ");
        SQL.append("where (D.ID_TEMPLATE_EVENTO = E.ID_TEMPLATE_EVENTO) ");
        SQL.append("and   (E.VISIBLE = 'Y') ");
        SQL.append("and   (D.ID_EVENTO = " + IDL.CSql(getMainID(), 1, MainFrm.QualibusObject.DBO()) + ") ");
        SQL.append("and   (E.ID_CDATA_SEC = A.ID_CDATA_SEC) ");
        SQL.append("))) ");
        SQL.append("order by ");
        SQL.append("  A.SEQUENZA, ");
        SQL.append("  A.CDATA_SECTION_DESCRIPTION ");

        // The cursor is advanced once when the result is not empty, before LoadCollectionRS reads
        // from it; the same pattern is used by every OpenRS call in this class.
        IDCachedRowSet _rs=MainFrm.QualibusObject.DBO().OpenRS(SQL); if(_rs.EOF()==false) _rs.MoveNext();
        CdataSection _doc = new CdataSection(MainFrm,IMDB);
        _doc.LoadCollectionRS(v_AVACDSCASEVE,_rs,0);
        v_AVAICDSERESU187=v_AVACDSCASEVE;
      }
      else
      {

         v_AVAICDSNOEVE.Clear(); v_AVAICDSNOEVE.ClearSort();

        // Without the event case only active sections of the module matching the common/type rule
        // are taken, ordered by sequence and then description as in the event query.
        SQL = new StringBuffer();
        SQL.append("select distinct ");
        SQL.append("  A.ID_CDATA_SEC as IDCDATASEC, ");
        SQL.append("  A.CDATA_SECTION_NAME as NAME, ");
        SQL.append("  A.CDATA_SECTION_DESCRIPTION as DESCRIPTION, ");
        SQL.append("  A.SEQUENZA as SEQUENCE, ");
        SQL.append("  A.ATTIVO as ACTIVE, ");
        SQL.append("  A.KORD_APP as KORDAPP, ");
        SQL.append("  A.IS_COMMON as ISCOMMON, ");
        SQL.append("  A.ID_TEMPLATE as DEPREIDTEMPL, ");
        SQL.append("  A.TEMPLATE as DEPRECTEMPLA, ");
        SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as DEPIDPARTERE, ");
        SQL.append("  A.HIDDEN as HIDDEN ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS A, ");
        SQL.append("  CDATA_MODULE_TYPE B ");
        SQL.append("where A.ID_CDATA_SEC = B.ID_CDATA_SEC ");
        SQL.append("and   (A.ATTIVO = 'Y') ");
        SQL.append("and   (A.KORD_APP = " + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + ") ");
        SQL.append("and   ((A.IS_COMMON = 'Y') OR ((B.ID_TIPO = " + IDL.CSql(v_IDTIPOANAGRA, 1, MainFrm.QualibusObject.DBO()) + ") AND (A.IS_COMMON = 'N'))) ");
        SQL.append("order by ");
        SQL.append("  A.SEQUENZA, ");
        SQL.append("  A.CDATA_SECTION_DESCRIPTION ");

        IDCachedRowSet _rs=MainFrm.QualibusObject.DBO().OpenRS(SQL); if(_rs.EOF()==false) _rs.MoveNext();
        CdataSection _doc = new CdataSection(MainFrm,IMDB);
        _doc.LoadCollectionRS(v_AVAICDSNOEVE,_rs,0);
        v_AVAICDSERESU187=v_AVAICDSNOEVE;
      }
      // Every section then fills its own CDATFIELINFO collection, so callers such as loadDatiPers
      // can iterate fields without further queries.
      for (ListIterator L4=v_AVAICDSERESU187.GetLoopCollection().listIterator();L4.hasNext();)
      {
        CdataSection C4_AVAICDSERESU186 = (CdataSection)L4.next();
        C4_AVAICDSERESU186.LoadCollectionDirect(C4_AVAICDSERESU186.CDATFIELINFO);
      }
      return v_AVAICDSERESU187;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","getAvailableCDSections",_e);
      return null;
    }
  }
}
}


/**
 * Builds an unsaved, not yet collected CdataSnapshot stamped with this module's main ID, kordApp,
 * the current time and, when someone is logged in, that user's ID.
 */
public CdataSnapshot createSnapshot(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      CdataSnapshot v_CDATASNAP = null;
      v_CDATASNAP=new CdataSnapshot(MainFrm,this.IMDB);
      v_CDATASNAP.Init();
      IDVariant v_THISKORDAPP = null;
      v_THISKORDAPP=this.getKordApp();
      v_CDATASNAP.setIDMODULRECID(this.getMainID());
      v_CDATASNAP.setTIMESTAMP(IDL.Now());
      v_CDATASNAP.setKORDAPP(new IDVariant(v_THISKORDAPP));
      // Without a logged user the snapshot is returned with no user ID set.
      if (MainFrm.MainFrm.LOGGEDUSER!=null)
      {
        v_CDATASNAP.setIDUTENTE(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
      }
      return v_CDATASNAP;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","createSnapshot",_e);
      return null;
    }
  }
}
}


/**
 * Reads the CDATA_HIST option for this module's kordApp; it returns true only when the value
 * equals "Y", and false when no row exists or the query fails.
 */
public boolean isCustomDataHistoryEnabled(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_CURREKORDAPP = null;
      v_CURREKORDAPP=this.getKordApp();
      IDVariant v_VCDAHISREVOP = new IDVariant(0, 5);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.CDATA_HIST as CDAHISREVOPT ");
      SQL.append("from ");
      SQL.append("  CDATA_REVISIONI_OPTIONS A ");
      SQL.append("where (A.KORD_APP = " + IDL.CSql(v_CURREKORDAPP, 1, MainFrm.QualibusObject.DBO()) + ") ");
      // Only the first row is read; more rows for the same kordApp are ignored.
      IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL); if(QV.EOF()==false) QV.MoveNext();
      if (QV.EOF()==false)
      {
        v_VCDAHISREVOP=QV.Get("CDAHISREVOPT", 5);
      }
      // The row set is closed before the comparison so it is released on the success path.
      QV.Close();
      IDVariant v_CDATAENABLED = null;
      v_CDATAENABLED=new IDVariant(v_VCDAHISREVOP);
      return v_CDATAENABLED.equals(new IDVariant("Y"), true);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","isCustomDataHistoryEnabled",_e);
      return false;
    }
  }
}
}


/**
 * Works like getDatoPersonalizzato, but returns the matching entry's description instead of its
 * value.
 */
public IDVariant getDatoPersonalizzatoDescription(CdataFieldInfo cDataFieldInfo){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      DatoPersonalizzato v_FOUNDATOPERS = null;
      for (ListIterator L2=this.DATOPERSONAL.GetLoopCollection().listIterator();L2.hasNext();)
      {
        DatoPersonalizzato C2_DATOPERSONAL = (DatoPersonalizzato)L2.next();
        if (C2_DATOPERSONAL.CDATFIELINFO.getIDCDATAFLD().equals(cDataFieldInfo.getIDCDATAFLD(), true))
        {
          v_FOUNDATOPERS=C2_DATOPERSONAL;
          break;
        }
      }
      IDVariant v_RETURNVALUE = new IDVariant(0, 5);
      if (v_FOUNDATOPERS!=null)
      {
        v_RETURNVALUE=v_FOUNDATOPERS.getDescription();
      }
      return v_RETURNVALUE;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","getDatoPersonalizzatoDescription",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return new IDVariant();
}


/**
 * Replaces RIFERIMENTI with the references stored for this main ID whose type belongs to this
 * module's kordApp; returns 0 on success, -1 after reporting a failure.
 */
public int loadRiferimenti(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_MAINID = null;
      v_MAINID=this.getMainID();
      IDVariant v_ISMODELLO = null;
      // A ModelloEvento instance loads model references ("Y") and is always looked up under
      // kordApp 14, whatever its own getKordApp returns.
      v_ISMODELLO=(ModelloEvento.IsMyInstance(this))?(new IDVariant("Y")):(new IDVariant("N"));
      IDVariant v_KORDAPP = null;
      v_KORDAPP=this.getKordApp();
      if (v_ISMODELLO.equals(new IDVariant("Y"), true))
      {
        v_KORDAPP=new IDVariant(14L);
      }
      IDCollection v_COLL = null;
      v_COLL=new IDCollection();
      v_COLL.Clear();v_COLL.ClearSort();
      Riferimento _doc = new Riferimento(MainFrm,IMDB);
      // The filter keeps references whose type has MODULE_KORD_ID equal to the kordApp, whose
      // IS_MODELLO flag matches and whose ID_EVENTO is the main ID.
      String _sql="(ID_EVA_REFERENCE_TYPES IN    (   select     A.ID_EVA_REFERENCE_TYPES   from     EVA_REFERENCE_TYPES A   where (A.MODULE_KORD_ID = " + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + ")   )) and (IS_MODELLO = " + IDL.CSql(v_ISMODELLO, 0, MainFrm.QualibusObject.DBO()) + ") and (ID_EVENTO = " + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + ")";
      _doc.LoadCollectionBE(v_COLL,false,0,_sql);
      // The field gets a fresh collection, so references added in memory beforehand are dropped.
      RIFERIMENTI=v_COLL;
      ReturnStatus=0;
      break LOOP;
     }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","loadRiferimenti",_e);
      ReturnStatus=-1;
      break LOOP;
    }
  }
}
return ReturnStatus;
}


/**
 * Filters the references already in memory by type ID; it never reloads, so an unloaded
 * RIFERIMENTI gives an empty result.
 */
public IDCollection GetRiferimenti(ReferenceType referenceType){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDCollection v_RIFERISELECT = null;
      v_RIFERISELECT=new IDCollection();
      IDVariant v_REFTYID = null;
      v_REFTYID=referenceType.getIDTIPORIFERI();
      // MoveFirst resets the collection's cursor before the scan.
      RIFERIMENTI.MoveFirst();
      for (ListIterator L2=RIFERIMENTI.GetLoopCollection().listIterator();L2.hasNext();)
      {
        Riferimento C2_RIFERIMENTI = (Riferimento)L2.next();
        if (C2_RIFERIMENTI.getIDTIPORIFERI().equals(v_REFTYID, true))
        {
          v_RIFERISELECT.Add(C2_RIFERIMENTI, null, true, false);
        }
      }
      return v_RIFERISELECT;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","GetRiferimenti",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return null;
}


/**
 * Appends a new reference from this module to Destination; it is only added in memory here, not
 * saved.
 */
public int AddRiferimento(MainModule Destination,ReferenceType refType){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      Riferimento R = null;
      R=Riferimento.CreateRiferimentoDEPRECATED(this,Destination,refType,MainFrm,IMDB);
      RIFERIMENTI.Add(R);
      ReturnStatus=0;
      break LOOP1;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","AddRiferimento",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Same lookup as isCustomDataHistoryEnabled but on REFCDATA_HIST, the option that governs
 * reference snapshots in AfterSave.
 */
public boolean isReferenceCustomDataHistoryEnabled(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_CURREKORDAPP = null;
      v_CURREKORDAPP=this.getKordApp();
      IDVariant v_VREFHISREVOP = new IDVariant(0, 5);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.REFCDATA_HIST as REFHISCDREOP ");
      SQL.append("from ");
      SQL.append("  CDATA_REVISIONI_OPTIONS A ");
      SQL.append("where (A.KORD_APP = " + IDL.CSql(v_CURREKORDAPP, 1, MainFrm.QualibusObject.DBO()) + ") ");
      IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL); if(QV.EOF()==false) QV.MoveNext();
      if (QV.EOF()==false)
      {
        v_VREFHISREVOP=QV.Get("REFHISCDREOP", 5);
      }
      QV.Close();
      IDVariant v_REFCDATAENAB = null;
      v_REFCDATAENAB=new IDVariant(v_VREFHISREVOP);
      return v_REFCDATAENAB.equals(new IDVariant("Y"), true);
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","isReferenceCustomDataHistoryEnabled",_e);
      return false;
    }
  }
}
}


public boolean DocumentLinkAlreadyExists(DocDocumento document){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      return new IDVariant(-1L).booleanValue();
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","DocumentLinkAlreadyExists",_e);
      return false;
    }
  }
}
}


public int AddDocCollegati(DocDocumento Document,IDVariant IdRevision){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
TransCount=0;
return ReturnStatus;
}


/**
 * Calls AddDocCollegati only when DocumentLinkAlreadyExists reports false; returns 0 unless one of
 * the two calls throws.
 */
public int LinkDocument(DocDocumento document,IDVariant idRevision){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      if (!this.DocumentLinkAlreadyExists(document))
      {
        this.AddDocCollegati(document,idRevision);
      }
      ReturnStatus=0;
      break LOOP;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","LinkDocument",_e);
      ReturnStatus=-1;
      break LOOP;
    }
  }
}
return ReturnStatus;
}


/**
 * Creates a ModuleDocument from a file for this module's main ID and kordApp and appends it to
 * MODULEDOCUME without saving it.
 */
public int addDocComunicazioniFromFile(IDVariant filePath,IDVariant description,Utente creatorUser,IDVariant IDDocComGroup){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      ModuleDocument v_MD = null;
      v_MD=ModuleDocument.create(filePath,this.getMainID(),this.getKordApp(),description,creatorUser,IDDocComGroup,MainFrm,IMDB);
      MODULEDOCUME.Add(v_MD);
      ReturnStatus=0;
      break LOOP1;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","addDocComunicazioniFromFile",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Reloads MODULEDOCUME from the database, clearing it first so repeated calls never duplicate
 * entries.
 */
public int loadDocumentiComunicazioni(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      this.MODULEDOCUME.Clear();
      IDVariant v_KORDAPP = null;
      v_KORDAPP=this.getKordApp();
      IDVariant v_MAINID = null;
      v_MAINID=this.getMainID();
      IDCollection v_KORDAPPSPECI = null;
      v_KORDAPPSPECI=new IDCollection();
      v_KORDAPPSPECI.Clear();v_KORDAPPSPECI.ClearSort();
      ModuleDocument _doc = new ModuleDocument(MainFrm,IMDB);
      // kordApp selects which key column must equal the main ID; for example kordApp 38 with main
      // ID 120 leaves only "(38 = 38) AND 120 = ID_PROGETTO" true, while a kordApp outside the
      // nine listed values matches nothing and yields an empty collection.
      String _sql="(((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 14) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_EVENTO)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 38) AND " + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_PROGETTO) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 4) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_ARTICOLO)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 5) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_CONTO)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 7) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_DIPENDENTE)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 22) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_CESPITE)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 46) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_CITTADINI)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 23) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_TESTATA_OP)) OR ((" + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + " = 6) AND (" + IDL.CSql(v_MAINID, 1, MainFrm.QualibusObject.DBO()) + " = ID_FUNZIONE)))";
      _doc.LoadCollectionBE(v_KORDAPPSPECI,false,0,_sql);
      // Loaded rows are copied into the existing collection object, so references to MODULEDOCUME
      // held elsewhere see the new contents.
      this.MODULEDOCUME.AddAll(v_KORDAPPSPECI, new IDVariant(0L).booleanValue());
      ReturnStatus=0;
      break LOOP1;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","loadDocumentiComunicazioni",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Returns the distinct source modules of the references that point to this main ID with the given
 * reference type; returns null on failure.
 */
public IDCollection GetCollegamenti(ReferenceType refTypeFilter){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_CURRENTID = null;
      v_CURRENTID=this.getMainID();
      IDCollection v_COLLRIFERIME = null;
      v_COLLRIFERIME=new IDCollection();
      IDCollection v_COLLSOURCES166 = null;
      v_COLLSOURCES166=new IDCollection();
      IDVariant v_IDREFTYPEFIL = null;
      v_IDREFTYPEFIL=refTypeFilter.getIDTIPORIFERI();
      v_COLLRIFERIME.Clear();v_COLLRIFERIME.ClearSort();
      Riferimento _doc = new Riferimento(MainFrm,IMDB);
      // ID_FOR_ALL is matched against this module's main ID, so the query finds references whose
      // other end is this module.
      String _sql="(ID_FOR_ALL = " + IDL.CSql(v_CURRENTID, 1, MainFrm.QualibusObject.DBO()) + ") and (ID_EVA_REFERENCE_TYPES = " + IDL.CSql(v_IDREFTYPEFIL, 1, MainFrm.QualibusObject.DBO()) + ")";
      _doc.LoadCollectionBE(v_COLLRIFERIME,false,0,_sql);
      for (ListIterator L2=v_COLLRIFERIME.GetLoopCollection().listIterator();L2.hasNext();)
      {
        Riferimento C2_COLLRIFERIME = (Riferimento)L2.next();
        MainModule v_MM = null;
        v_MM=new MainModule(MainFrm,IMDB);
        // getSource may return null, and such references are skipped below.
        v_MM=C2_COLLRIFERIME.getSource();
        if (v_MM!=null)
        {
          IDVariant v_CHECKDISTINC = null;
          // Starts as -1 (unique) and drops to 0 when an already-collected source has the same
          // main ID and kordApp; for example two references from event 7 produce one entry.
          v_CHECKDISTINC=new IDVariant(-1L);
          for (ListIterator L4=v_COLLSOURCES166.GetLoopCollection().listIterator();L4.hasNext();)
          {
            MainModule C4_COLLSOURCES165 = (MainModule)L4.next();
            if (C4_COLLSOURCES165.getMainID().equals(v_MM.getMainID(), true) && C4_COLLSOURCES165.getKordApp().equals(v_MM.getKordApp(), true))
            {
              v_CHECKDISTINC=new IDVariant(0L);
            }
          }
          if (v_CHECKDISTINC.booleanValue())
          {
            v_COLLSOURCES166.Add(v_MM);
          }
        }
      }
      return v_COLLSOURCES166;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","GetCollegamenti",_e);
      return null;
    }
  }
}
}


/**
 * Attaches an .xlsx file as this module's spreadsheet, reusing the stored record or starting a new
 * one; saving happens later in AfterSave.
 */
public int updateDocSpreadsheetFromFile(IDVariant fullPath,Utente manipulatedBy){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_FILEEXTENSIO = null;
      v_FILEEXTENSIO=SH.rightUpToDelimiter(fullPath,new IDVariant("."),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
      // Any other extension posts a message and returns 0, not -1, so callers must check the
      // message list to detect the rejection.
      if (v_FILEEXTENSIO.compareTo(new IDVariant("xlsx"), true) != 0)
      {
        this.MainFrm.DTTObj.Add(new IDVariant("only xlsx is supported!").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
        ReturnStatus=0;
        break LOOP1;
      }
      DocSpreadsheet v_DS = null;
      v_DS=new DocSpreadsheet(MainFrm,IMDB);
      v_DS.setIDITEM(this.getMainID());
      v_DS.setKORDAPP(this.getKordApp());
      // A failing LoadFromDB is taken as "no record yet", and a new record is initialized with
      // today's date and manipulatedBy as creator.
      try
      {
        v_DS.LoadFromDB();
      }
      catch (Exception e5)
      {
        // not loadable from the DB: start a new spreadsheet record
        v_DS.Init();
        v_DS.setDATACREAZION(IDL.Today());
        v_DS.setIDUTENTCREAT(manipulatedBy.getIDUTENTE());
      }
        // The last-modified user is set on both the loaded and the new record; a null
        // manipulatedBy throws here and the method returns -1.
        v_DS.setIDUTENULTMOD(manipulatedBy.getIDUTENTE());
        this.DOCSPREADSHE=v_DS;
        DocFile v_DF = null;
        // The file becomes a new DocFile and the spreadsheet keeps both the object and its ID.
        v_DF=DocFile.createFromFile(fullPath,MainFrm,IMDB);
        this.DOCSPREADSHE.DOCFILE=v_DF;
        this.DOCSPREADSHE.setIDDOCFILE(v_DF.getIDDOCFILE());
      ReturnStatus=0;
      break LOOP1;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","updateDocSpreadsheetFromFile",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Loads the spreadsheet stored for this main ID and kordApp into DOCSPREADSHE; when that fails it
 * posts a message and sets the field to null, yet still returns 0.
 */
public int loadDocSpreadsheet(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      DocSpreadsheet v_DS = null;
      v_DS=new DocSpreadsheet(MainFrm,IMDB);
      v_DS.setKORDAPP(this.getKordApp());
      v_DS.setIDITEM(this.getMainID());
      try
      {
        v_DS.LoadFromDB();
      }
      catch (Exception e3)
      {
        // The kordApp is turned into a readable module name by a chain of comparisons, for example
        // 38 gives "Progetti"; values not in the chain give an empty name.
        this.MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Impossible to load DocSpreadsheet for MainId |1 and KordApp |2, either there is no DocSpreadsheet in the DB or more DocSpreadsheet are defined for these MainID and KordApp"),v_DS.getIDITEM(),
          (v_DS.getKORDAPP().equals(new IDVariant(5L)))?(new IDVariant("ClientiFornitori")):
          (v_DS.getKORDAPP().equals(new IDVariant(7L)))?(new IDVariant("Personale")):
          (v_DS.getKORDAPP().equals(new IDVariant(10L)))?(new IDVariant("Messaggi")):
          (v_DS.getKORDAPP().equals(new IDVariant(9L)))?(new IDVariant("Rubrica")):
          (v_DS.getKORDAPP().equals(new IDVariant(12L)))?(new IDVariant("Documenti")):
          (v_DS.getKORDAPP().equals(new IDVariant(13L)))?(new IDVariant("Tabelle Documenti")):
          (v_DS.getKORDAPP().equals(new IDVariant(14L)))?(new IDVariant("Eventi")):
          (v_DS.getKORDAPP().equals(new IDVariant(15L)))?(new IDVariant("Modelli Eventi")):
          (v_DS.getKORDAPP().equals(new IDVariant(16L)))?(new IDVariant("Tabelle Eventi")):
          (v_DS.getKORDAPP().equals(new IDVariant(22L)))?(new IDVariant("Altre Anagrafiche")):
          (v_DS.getKORDAPP().equals(new IDVariant(23L)))?(new IDVariant("Interventi")):
          (v_DS.getKORDAPP().equals(new IDVariant(66L)))?(new IDVariant("Tabelle Altre Anagrafiche")):
          (v_DS.getKORDAPP().equals(new IDVariant(28L)))?(new IDVariant("Checklist")):
          (v_DS.getKORDAPP().equals(new IDVariant(38L)))?(new IDVariant("Progetti")):
          (v_DS.getKORDAPP().equals(new IDVariant(39L)))?(new IDVariant("Tabelle Progetti")):
          (v_DS.getKORDAPP().equals(new IDVariant(46L)))?(new IDVariant("Privati")):
          (v_DS.getKORDAPP().equals(new IDVariant(62L)))?(new IDVariant("Tabelle Personale")):
          (v_DS.getKORDAPP().equals(new IDVariant(63L)))?(new IDVariant("Tabelle ClientiFornitori")):
          (v_DS.getKORDAPP().equals(new IDVariant(6L)))?(new IDVariant("Funzioni")):
          (v_DS.getKORDAPP().equals(new IDVariant(64L)))?(new IDVariant("Tabelle Funzioni")):
          (v_DS.getKORDAPP().equals(new IDVariant(4L)))?(new IDVariant("Articoli")):
          (v_DS.getKORDAPP().equals(new IDVariant(65L)))?(new IDVariant("Tabelle Articoli")):
          (v_DS.getKORDAPP().equals(new IDVariant(67L)))?(new IDVariant("Tabelle Privati")):
          (v_DS.getKORDAPP().equals(new IDVariant(68L)))?(new IDVariant("Link")):
          (v_DS.getKORDAPP().equals(new IDVariant(69L)))?(new IDVariant("Cruscotti")):
          (v_DS.getKORDAPP().equals(new IDVariant(1L)))?(new IDVariant("Applications Manager")):
          (v_DS.getKORDAPP().equals(new IDVariant(3L)))?(new IDVariant("Tabelle Generali")):
          (v_DS.getKORDAPP().equals(new IDVariant(43L)))?(new IDVariant("Calendar")):
          (v_DS.getKORDAPP().equals(new IDVariant(8L)))?(new IDVariant("Organigrammi")):
          (v_DS.getKORDAPP().equals(new IDVariant(0L)))?(new IDVariant("Nuova Costante")):
          (v_DS.getKORDAPP().equals(new IDVariant(40L)))?(new IDVariant("Registrazione Progetti")):
          (new IDVariant())).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
        // Clearing the local here means DOCSPREADSHE is set to null below rather than keeping the
        // half-loaded object.
        v_DS=null;
      }
    this.DOCSPREADSHE=v_DS;
    ReturnStatus=0;
    break LOOP1;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","loadDocSpreadsheet",_e);
      ReturnStatus=-1;
      break LOOP1;
    }
  }
}
return ReturnStatus;
}


/**
 * Loads this document to the given depth and marks it with the "quickLoad" tag; on failure it
 * posts a message, clears the document and returns false.
 */
public boolean quickLoad(IDVariant numberOfLevels){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      // The tag is set before loading and is not removed if loading fails, so quickLoadRequested
      // reports true in both cases.
      this.SetTag(new IDVariant("quickLoad"),new IDVariant(-1L));
      IDVariant v_SUCCESLOADED = null;
      v_SUCCESLOADED=new IDVariant(0L);
      try
      {
        // The success flag moves to -1 only after LoadFromDB returns, so any exception leaves it
        // at 0.
        LoadFromDB(numberOfLevels.intValue());
        v_SUCCESLOADED=new IDVariant(-1L);
      }
      catch (Exception e3)
      {
        IDVariant v_MAINID = null;
        v_MAINID=this.getMainID();
        IDVariant v_KORDAPP = null;
        v_KORDAPP=this.getKordApp();
        IDVariant v_ERRORMESSAGE = null;
        v_ERRORMESSAGE=IDL.FormatMessage(new IDVariant("Error while loading from db |1 with Id |2"),
          (v_KORDAPP.equals(new IDVariant(5L)))?(new IDVariant("ClientiFornitori")):
          (v_KORDAPP.equals(new IDVariant(7L)))?(new IDVariant("Personale")):
          (v_KORDAPP.equals(new IDVariant(10L)))?(new IDVariant("Messaggi")):
          (v_KORDAPP.equals(new IDVariant(9L)))?(new IDVariant("Rubrica")):
          (v_KORDAPP.equals(new IDVariant(12L)))?(new IDVariant("Documenti")):
          (v_KORDAPP.equals(new IDVariant(13L)))?(new IDVariant("Tabelle Documenti")):
          (v_KORDAPP.equals(new IDVariant(14L)))?(new IDVariant("Eventi")):
          (v_KORDAPP.equals(new IDVariant(15L)))?(new IDVariant("Modelli Eventi")):
          (v_KORDAPP.equals(new IDVariant(16L)))?(new IDVariant("Tabelle Eventi")):
          (v_KORDAPP.equals(new IDVariant(22L)))?(new IDVariant("Altre Anagrafiche")):
          (v_KORDAPP.equals(new IDVariant(23L)))?(new IDVariant("Interventi")):
          (v_KORDAPP.equals(new IDVariant(66L)))?(new IDVariant("Tabelle Altre Anagrafiche")):
          (v_KORDAPP.equals(new IDVariant(28L)))?(new IDVariant("Checklist")):
          (v_KORDAPP.equals(new IDVariant(38L)))?(new IDVariant("Progetti")):
          (v_KORDAPP.equals(new IDVariant(39L)))?(new IDVariant("Tabelle Progetti")):
          (v_KORDAPP.equals(new IDVariant(46L)))?(new IDVariant("Privati")):
          (v_KORDAPP.equals(new IDVariant(62L)))?(new IDVariant("Tabelle Personale")):
          (v_KORDAPP.equals(new IDVariant(63L)))?(new IDVariant("Tabelle ClientiFornitori")):
          (v_KORDAPP.equals(new IDVariant(6L)))?(new IDVariant("Funzioni")):
          (v_KORDAPP.equals(new IDVariant(64L)))?(new IDVariant("Tabelle Funzioni")):
          (v_KORDAPP.equals(new IDVariant(4L)))?(new IDVariant("Articoli")):
          (v_KORDAPP.equals(new IDVariant(65L)))?(new IDVariant("Tabelle Articoli")):
          (v_KORDAPP.equals(new IDVariant(67L)))?(new IDVariant("Tabelle Privati")):
          (v_KORDAPP.equals(new IDVariant(68L)))?(new IDVariant("Link")):
          (v_KORDAPP.equals(new IDVariant(69L)))?(new IDVariant("Cruscotti")):
          (v_KORDAPP.equals(new IDVariant(1L)))?(new IDVariant("Applications Manager")):
          (v_KORDAPP.equals(new IDVariant(3L)))?(new IDVariant("Tabelle Generali")):
          (v_KORDAPP.equals(new IDVariant(43L)))?(new IDVariant("Calendar")):
          (v_KORDAPP.equals(new IDVariant(8L)))?(new IDVariant("Organigrammi")):
          (v_KORDAPP.equals(new IDVariant(0L)))?(new IDVariant("Nuova Costante")):
          (v_KORDAPP.equals(new IDVariant(40L)))?(new IDVariant("Registrazione Progetti")):
          (new IDVariant()),v_MAINID);
        MainFrm.DTTObj.Add(v_ERRORMESSAGE.stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
        // The partly loaded state is discarded so the caller never works with incomplete data.
        this.Clear();
        v_SUCCESLOADED=new IDVariant(0L);
      }
      return v_SUCCESLOADED.booleanValue();
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","quickLoad",_e);
      return false;
    }
  }
}
}


/**
 * True only while the "quickLoad" tag equals -1, as quickLoad sets it.
 */
public boolean quickLoadRequested(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_ISQUICLOAREQ = null;
      v_ISQUICLOAREQ=new IDVariant(this.GetTag(new IDVariant("quickLoad")).equals(new IDVariant(-1L), true));
      return v_ISQUICLOAREQ.booleanValue();
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","quickLoadRequested",_e);
      return false;
    }
  }
}
}


/**
 * Builds a JSON object from the metadata properties, one key per property with the value converted
 * to a string; returns an empty variant on failure.
 */
public IDVariant toJson(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_MMTOJSON = new IDVariant(0, 5);
      IDMap v_JSONSTRUCTUR = null;
      v_JSONSTRUCTUR=new IDMap();
      DOMDObj v_IDDS = null;
      v_IDDS=this.GetMD();
      // The bound is inclusive and starts at 0, so with GetNumProp 3 the indices 0, 1, 2 and 3 are
      // visited, and slots without a property are skipped; the metadata built in
      // GetDOMD_MainModule declares none, so only index 0 is visited.
      for (IDVariant I=new IDVariant(0, 1);I.compareTo(new IDVariant(v_IDDS.GetNumProp()), true)<=0;I=IDL.Add(I,new IDVariant(1L)))
      {
        DOMDProp v_IDPD = null;
        v_IDPD=v_IDDS.GetProp(I.intValue());
        if (v_IDPD!=null)
        {
          IDVariant v_PROPERTYNAME = null;
          // Keys come from the UI name lowercased with spaces replaced, for example "Data
          // Creazione" becomes "data_creazione".
          v_PROPERTYNAME=IDL.Lower(new IDVariant(v_IDPD.UIName));
          v_PROPERTYNAME=IDL.Replace(v_PROPERTYNAME,new IDVariant(" "),new IDVariant("_"));
          IDVariant v_VALUE = null;
          v_VALUE=IDL.ToString(this.GetPropByIndex(I.intValue()));
          v_JSONSTRUCTUR.set_Value(v_PROPERTYNAME,v_VALUE);
        }
      }
      v_MMTOJSON=new IDVariant(IDL.JSON_Stringify(v_JSONSTRUCTUR));
      return v_MMTOJSON;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","toJson",_e);
      return new IDVariant();
    }
  }
}
}


/**
 * Returns the subclass that matches kordApp, with its key field set to a copy of mainId but not
 * loaded; for unhandled values it posts a message and returns null.
 */
private static MainModule createProperlyTypedObject(IDVariant kordApp,IDVariant mainId,MyWebEntryPoint MainFrm,IMDBObj IMDB){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      MainModule v_RETRMAINMODU = null;
      // Handled kordApp values are 4, 5, 6, 7, 12, 14, 22, 23, 38 and 46; each key setter gets its
      // own copy of mainId.
      switch (kordApp.intValue())
      {
        case 4:
        {
          Articolo A=null; A=new Articolo(MainFrm, IMDB); A.setIDARTICOLO(new IDVariant(mainId));
          v_RETRMAINMODU=A;
          break;
        }
        case 5:
        {
          Clifor C = null;
          C=new Clifor(MainFrm, IMDB); C.setIDCONTO(new IDVariant(mainId));
          v_RETRMAINMODU=C;
          break;
        }
        case 6:
        {
          Funzione F = null;
          F=new Funzione(MainFrm, IMDB); F.setIDFUNZIONE(new IDVariant(mainId));
          v_RETRMAINMODU=F;
          break;
        }
        case 7:
        {
          Personale P = null;
          P=new Personale(MainFrm, IMDB); P.setIDDIPENDENTE(new IDVariant(mainId));
          v_RETRMAINMODU=P;
          break;
        }
        case 12:
        {
          DocDocumento v_DD = null;
          v_DD=new DocDocumento(MainFrm, IMDB); v_DD.setIDDOCUMENTO(new IDVariant(mainId));
          v_RETRMAINMODU=v_DD;
          break;
        }
        case 14:
        {
          Evento E = null;
          E=new Evento(MainFrm, IMDB); E.setIDEVENTO(new IDVariant(mainId));
          v_RETRMAINMODU=E;
          break;
        }
        case 22:
        {
          AltreAnagrafiche v_AA = null;
          v_AA=new AltreAnagrafiche(MainFrm, IMDB); v_AA.setID(new IDVariant(mainId));
          v_RETRMAINMODU=v_AA;
          break;
        }
        case 23:
        {
          Intervento I=null; I=new Intervento(MainFrm, IMDB); I.setIDTESTATAOP(new IDVariant(mainId));
          v_RETRMAINMODU=I;
          break;
        }
        case 38:
        {
          Progetto P = null;
          P=new Progetto(MainFrm, IMDB); P.setIDPROGETTO(new IDVariant(mainId));
          v_RETRMAINMODU=P;
          break;
        }
        case 46:
        {
          Privati P = null;
          P=new Privati(MainFrm, IMDB); P.setIDCITTADINI(new IDVariant(mainId));
          v_RETRMAINMODU=P;
          break;
        }
        // The readable name in the message comes from the same kordApp chain used in the load
        // error messages.
        default:
          MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Not handled for kordapp |1"),
            (kordApp.equals(new IDVariant(5L)))?(new IDVariant("ClientiFornitori")):
            (kordApp.equals(new IDVariant(7L)))?(new IDVariant("Personale")):
            (kordApp.equals(new IDVariant(10L)))?(new IDVariant("Messaggi")):
            (kordApp.equals(new IDVariant(9L)))?(new IDVariant("Rubrica")):
            (kordApp.equals(new IDVariant(12L)))?(new IDVariant("Documenti")):
            (kordApp.equals(new IDVariant(13L)))?(new IDVariant("Tabelle Documenti")):
            (kordApp.equals(new IDVariant(14L)))?(new IDVariant("Eventi")):
            (kordApp.equals(new IDVariant(15L)))?(new IDVariant("Modelli Eventi")):
            (kordApp.equals(new IDVariant(16L)))?(new IDVariant("Tabelle Eventi")):
            (kordApp.equals(new IDVariant(22L)))?(new IDVariant("Altre Anagrafiche")):
            (kordApp.equals(new IDVariant(23L)))?(new IDVariant("Interventi")):
            (kordApp.equals(new IDVariant(66L)))?(new IDVariant("Tabelle Altre Anagrafiche")):
            (kordApp.equals(new IDVariant(28L)))?(new IDVariant("Checklist")):
            (kordApp.equals(new IDVariant(38L)))?(new IDVariant("Progetti")):
            (kordApp.equals(new IDVariant(39L)))?(new IDVariant("Tabelle Progetti")):
            (kordApp.equals(new IDVariant(46L)))?(new IDVariant("Privati")):
            (kordApp.equals(new IDVariant(62L)))?(new IDVariant("Tabelle Personale")):
            (kordApp.equals(new IDVariant(63L)))?(new IDVariant("Tabelle ClientiFornitori")):
            (kordApp.equals(new IDVariant(6L)))?(new IDVariant("Funzioni")):
            (kordApp.equals(new IDVariant(64L)))?(new IDVariant("Tabelle Funzioni")):
            (kordApp.equals(new IDVariant(4L)))?(new IDVariant("Articoli")):
            (kordApp.equals(new IDVariant(65L)))?(new IDVariant("Tabelle Articoli")):
            (kordApp.equals(new IDVariant(67L)))?(new IDVariant("Tabelle Privati")):
            (kordApp.equals(new IDVariant(68L)))?(new IDVariant("Link")):
            (kordApp.equals(new IDVariant(69L)))?(new IDVariant("Cruscotti")):
            (kordApp.equals(new IDVariant(1L)))?(new IDVariant("Applications Manager")):
            (kordApp.equals(new IDVariant(3L)))?(new IDVariant("Tabelle Generali")):
            (kordApp.equals(new IDVariant(43L)))?(new IDVariant("Calendar")):
            (kordApp.equals(new IDVariant(8L)))?(new IDVariant("Organigrammi")):
            (kordApp.equals(new IDVariant(0L)))?(new IDVariant("Nuova Costante")):
            (kordApp.equals(new IDVariant(40L)))?(new IDVariant("Registrazione Progetti")):
            (new IDVariant())).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
          break;
      }
      return v_RETRMAINMODU;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","createProperlyTypedObject",_e);
      return null;
    }
  }
}
}


/**
 * Loads this document according to loadingMode: "quickLoad" goes to quickLoad with depth 0,
 * "normalZeroLevels" loads zero levels, and any other value, including empty, loads 999 levels.
 */
private boolean handleGetFromDB(IDVariant loadingMode){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      IDVariant v_SUCCESRETRIE = new IDVariant(0, 1);
      if (loadingMode.equals(new IDVariant("quickLoad"), true))
      {
        v_SUCCESRETRIE=new IDVariant(this.quickLoad(new IDVariant(0L)));
      }
      else
      {
        try
        {
          IDVariant v_NUMBEOFLEVEL = null;
          // 999 serves as the depth for a full load of all child levels.
          v_NUMBEOFLEVEL=(loadingMode.equals(new IDVariant("normalZeroLevels"), true))?(new IDVariant(0L)):(new IDVariant((long)999));
          this.LoadFromDB(v_NUMBEOFLEVEL.intValue());
          v_SUCCESRETRIE=new IDVariant(-1L);
        }
        catch (Exception e5)
        {
          // Failures are posted as a message with the module name and main ID, and false is
          // returned instead of throwing.
          this.MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("handleGetFromDB: cannot load |1 of MainId |2"),
            (this.getKordApp().equals(new IDVariant(5L)))?(new IDVariant("ClientiFornitori")):
            (this.getKordApp().equals(new IDVariant(7L)))?(new IDVariant("Personale")):
            (this.getKordApp().equals(new IDVariant(10L)))?(new IDVariant("Messaggi")):
            (this.getKordApp().equals(new IDVariant(9L)))?(new IDVariant("Rubrica")):
            (this.getKordApp().equals(new IDVariant(12L)))?(new IDVariant("Documenti")):
            (this.getKordApp().equals(new IDVariant(13L)))?(new IDVariant("Tabelle Documenti")):
            (this.getKordApp().equals(new IDVariant(14L)))?(new IDVariant("Eventi")):
            (this.getKordApp().equals(new IDVariant(15L)))?(new IDVariant("Modelli Eventi")):
            (this.getKordApp().equals(new IDVariant(16L)))?(new IDVariant("Tabelle Eventi")):
            (this.getKordApp().equals(new IDVariant(22L)))?(new IDVariant("Altre Anagrafiche")):
            (this.getKordApp().equals(new IDVariant(23L)))?(new IDVariant("Interventi")):
            (this.getKordApp().equals(new IDVariant(66L)))?(new IDVariant("Tabelle Altre Anagrafiche")):
            (this.getKordApp().equals(new IDVariant(28L)))?(new IDVariant("Checklist")):
            (this.getKordApp().equals(new IDVariant(38L)))?(new IDVariant("Progetti")):
            (this.getKordApp().equals(new IDVariant(39L)))?(new IDVariant("Tabelle Progetti")):
            (this.getKordApp().equals(new IDVariant(46L)))?(new IDVariant("Privati")):
            (this.getKordApp().equals(new IDVariant(62L)))?(new IDVariant("Tabelle Personale")):
            (this.getKordApp().equals(new IDVariant(63L)))?(new IDVariant("Tabelle ClientiFornitori")):
            (this.getKordApp().equals(new IDVariant(6L)))?(new IDVariant("Funzioni")):
            (this.getKordApp().equals(new IDVariant(64L)))?(new IDVariant("Tabelle Funzioni")):
            (this.getKordApp().equals(new IDVariant(4L)))?(new IDVariant("Articoli")):
            (this.getKordApp().equals(new IDVariant(65L)))?(new IDVariant("Tabelle Articoli")):
            (this.getKordApp().equals(new IDVariant(67L)))?(new IDVariant("Tabelle Privati")):
            (this.getKordApp().equals(new IDVariant(68L)))?(new IDVariant("Link")):
            (this.getKordApp().equals(new IDVariant(69L)))?(new IDVariant("Cruscotti")):
            (this.getKordApp().equals(new IDVariant(1L)))?(new IDVariant("Applications Manager")):
            (this.getKordApp().equals(new IDVariant(3L)))?(new IDVariant("Tabelle Generali")):
            (this.getKordApp().equals(new IDVariant(43L)))?(new IDVariant("Calendar")):
            (this.getKordApp().equals(new IDVariant(8L)))?(new IDVariant("Organigrammi")):
            (this.getKordApp().equals(new IDVariant(0L)))?(new IDVariant("Nuova Costante")):
            (this.getKordApp().equals(new IDVariant(40L)))?(new IDVariant("Registrazione Progetti")):
            (new IDVariant()),this.getMainID()).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
        }
      }
      return v_SUCCESRETRIE.booleanValue();
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","handleGetFromDB",_e);
      return false;
    }
  }
}
}


/**
 * Creates the typed module for kordApp and mainId and loads it; for example kordApp 38, main ID
 * 120 and mode "quickLoad" yield a Progetto with IDPROGETTO 120 loaded through quickLoad, or null
 * if loading fails.
 */
public static MainModule retrieve(IDVariant kordApp,IDVariant mainId,IDVariant loadingMode,MyWebEntryPoint MainFrm,IMDBObj IMDB){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
int _goto=0;
LOOP1:while(true)
{
  switch (_goto)
  {
    case 0:
     try
     {
      TransCount=0;
      MainModule v_MM = null;
      v_MM=createProperlyTypedObject(kordApp,mainId,MainFrm,IMDB);
      IDVariant v_SUCCESS = null;
      // For an unhandled kordApp v_MM is null, so this call throws; the catch reports it and null
      // is returned.
      v_SUCCESS=new IDVariant(v_MM.handleGetFromDB(loadingMode));
      if (!v_SUCCESS.booleanValue())
      {
        v_MM=null;
      }
      return v_MM;
    }
    catch (Exception _e)
    {
      MainFrm.ErrObj.ProcError("MainModule","retrieve",_e);
      return null;
    }
  }
}
}


/**
 * Returns a new empty IDVariant in this class; every loader above reads the ID through
 * this.getMainID(), so a subclass that overrides it decides which rows they match.
 */
public IDVariant getMainID(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
TransCount=0;
return new IDVariant();
}


public IDVariant getKordApp(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
TransCount=0;
return new IDVariant();
}


public IDVariant getTypeID(){
StringBuffer SQL = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
TransCount=0;
return new IDVariant();
}


    /**
     * Runs after the document is saved: writes custom-data snapshots when the flag and history
     * option allow, refreshes reference snapshots, and saves a changed spreadsheet.
     */
    public void AfterSave(IDVariant Cancel){
    	StringBuffer SQL = new StringBuffer();
      int TransCount=0;
      int ReturnStatus=0;
      // Unlike the other methods, failures here are rethrown as RuntimeException with an
      // "AfterSave - " prefix, so they stop the save flow instead of returning a status.
      try {
      TransCount=0;
      IDVariant v_ISCDHISENABL = null;
      v_ISCDHISENABL=new IDVariant(this.isCustomDataHistoryEnabled());
      // Both conditions are needed: changed custom data and the CDATA_HIST option for this
      // kordApp.
      if (this.CDATAISMODIF.booleanValue() && v_ISCDHISENABL.booleanValue())
      {
        // The flag is cleared before the snapshot work, so a failure further down does not leave
        // it set for the next save.
        this.CDATAISMODIF=new IDVariant(0L);
        CdataSnapshot v_SNAPSHOTDATO = null;
        v_SNAPSHOTDATO=this.createSnapshot();
        for (ListIterator L3=this.DATOPERSONAL.GetLoopCollection().listIterator();L3.hasNext();)
        {
          DatoPersonalizzato C3_DATOPERSONAL = (DatoPersonalizzato)L3.next();
          IDVariant v_VALUE = null;
          v_VALUE=C3_DATOPERSONAL.getValue();
          // Null values count as empty, and only non-empty values are passed to the snapshot.
          if (IDL.NullValue(v_VALUE,new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
          {
            v_SNAPSHOTDATO.SetValue(C3_DATOPERSONAL);
            this.CDATASNAPSHO.Add(v_SNAPSHOTDATO);
          }
        }
        // The snapshot collection is saved here, after the document itself has been saved.
        CDATASNAPSHO.SaveToDB(new IDVariant(1L).intValue());
      }
      IDVariant v_ISREFECDHENA = null;
      v_ISREFECDHENA=new IDVariant(this.isReferenceCustomDataHistoryEnabled());
      // Reference snapshots follow the separate REFCDATA_HIST option and are computed by each
      // reference.
      if (v_ISREFECDHENA.booleanValue())
      {
        for (ListIterator L6=this.RIFERIMENTI.GetLoopCollection().listIterator();L6.hasNext();)
        {
          Riferimento C6_RIFERIMENTI = (Riferimento)L6.next();
          C6_RIFERIMENTI.computeReferenceCDSnapshots();
        }
      }
      
      // The spreadsheet is saved only when one is attached and reports changes.
      if (this.DOCSPREADSHE!=null && this.DOCSPREADSHE.Updated()) this.DOCSPREADSHE.SaveToDB();
      
      } catch (Exception _e) { throw new RuntimeException("AfterSave - " + _e.getMessage(), _e); }
    }

    /**
     * When a deletion is being saved and Phase is 0, it deletes the module's references, custom
     * data and module documents first, loading each collection if it is still empty.
     */
    public void BeforeSave(IDVariant Skip,IDVariant Cancel,IDVariant Phase){
      StringBuffer SQL = new StringBuffer();
      int TransCount=0;
      int ReturnStatus=0;
      try {
      TransCount=0;
      if (this.Deleted() && Phase.equals(new IDVariant(0L), true))
      {
        // Each collection is loaded only when empty, so children already in memory are deleted as
        // they stand without a reload.
        if (new IDVariant(this.RIFERIMENTI.Count()).equals(new IDVariant(0L), true))
        this.loadRiferimenti();
        for (ListIterator L4=this.RIFERIMENTI.GetLoopCollection().listIterator();L4.hasNext();)
        {
          Riferimento C4_RIFERIMENTI = (Riferimento)L4.next();
          // Each child is marked deleted and saved at once, rather than waiting for the parent's
          // save.
          C4_RIFERIMENTI.set_Deleted(new IDVariant(-1L).booleanValue());
          C4_RIFERIMENTI.SaveToDB();
        }
        if (new IDVariant(this.DATOPERSONAL.Count()).equals(new IDVariant(0L), true))
        this.loadDatiPers();
        for (ListIterator L6=this.DATOPERSONAL.GetLoopCollection().listIterator();L6.hasNext();)
        {
          DatoPersonalizzato C6_DATOPERSONAL = (DatoPersonalizzato)L6.next();
          C6_DATOPERSONAL.set_Deleted(new IDVariant(-1L).booleanValue());
          C6_DATOPERSONAL.SaveToDB();
        }
        if (new IDVariant(this.MODULEDOCUME.Count()).equals(new IDVariant(0L), true))
        this.loadDocumentiComunicazioni();
        for (ListIterator L7=this.MODULEDOCUME.GetLoopCollection().listIterator();L7.hasNext();)
        {
          ModuleDocument C7_MODULEDOCUME = (ModuleDocument)L7.next();
          C7_MODULEDOCUME.set_Deleted(new IDVariant(-1L).booleanValue());
          C7_MODULEDOCUME.SaveToDB();
        }
      }
      
      } catch (Exception _e) { throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e); }
    }


    public IDVariant getDescription(){
      StringBuffer SQL = new StringBuffer();
      int TransCount=0;
      int ReturnStatus=0;
      TransCount=0;
    return new IDVariant();
    }
  
  }

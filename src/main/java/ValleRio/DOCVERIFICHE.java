/*
 * Describes one verification record as a framework document with six indexed properties: a
 * verification id, a revision id, a verifying user id, a verification date, notes and an
 * expected-verifier id. The property indices are shared by the typed accessors, the SetPropByIndex
 * dispatch and the lazily built static metadata, which also maps each property to a column of
 * DOC_VERIFICHE and declares its key checks. An instance has to be bound to a main frame and
 * database object through SetMainFrm before it can create related documents, reach the database or
 * forward events. A static factory can redirect construction to a configured subclass.
 * CreateVerificaFromModello builds a new record from a model record.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class DOCVERIFICHE extends IDDocument {

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static String ClassName=null;

    
  /**
   * Property indices are 1-based and must match the Index and SetProp slot given to each property
   * in GetDOMD_DOCVERIFICHE. MAX_VARS plus BASE_VARS sets the size of the value array, so adding a
   * property means raising MAX_VARS.
   */
  public static int DOCVERIFICHE_IDVERIFICA=1;
  public static int DOCVERIFICHE_IDREVISIONE=2;
  public static int DOCVERIFICHE_IDUTENTVERIF=3;
  public static int DOCVERIFICHE_DATAVERIFICA=4;
  public static int DOCVERIFICHE_NOTE=5;
  public static int DOCVERIFICHE_IDEXPECVERIF=6;
  public static int MAX_VARS=6;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;

  /**
   * Metadata is built once and shared by every instance, because the field is static.
   */
  private static DOMDObj MDODOCVERIFICHE = null;




    /**
     * Each getter and setter pair reads or writes the value slot at its index constant. The false
     * flag passed to ChangePropDirect is the same for all six setters.
     */
    public IDVariant getIDVERIFICA() { return GetPropDirect(DOCVERIFICHE_IDVERIFICA); }
    public void setIDVERIFICA(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_IDVERIFICA, NewValue, false); }

    public IDVariant getIDREVISIONE() { return GetPropDirect(DOCVERIFICHE_IDREVISIONE); }
    public void setIDREVISIONE(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_IDREVISIONE, NewValue, false); }

    public IDVariant getIDUTENTVERIF() { return GetPropDirect(DOCVERIFICHE_IDUTENTVERIF); }
    public void setIDUTENTVERIF(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_IDUTENTVERIF, NewValue, false); }

    public IDVariant getDATAVERIFICA() { return GetPropDirect(DOCVERIFICHE_DATAVERIFICA); }
    public void setDATAVERIFICA(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_DATAVERIFICA, NewValue, false); }

    public IDVariant getNOTE() { return GetPropDirect(DOCVERIFICHE_NOTE); }
    public void setNOTE(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_NOTE, NewValue, false); }

    public IDVariant getIDEXPECVERIF() { return GetPropDirect(DOCVERIFICHE_IDEXPECVERIF); }
    public void setIDEXPECVERIF(IDVariant NewValue) { ChangePropDirect(DOCVERIFICHE_IDEXPECVERIF, NewValue, false); }



  public static void ImdbInit(IMDBObj IMDB)
  {
  }




  public DOCVERIFICHE() {
  }

  /**
   * A null frame leaves the document unbound, so SetMainFrm must be called before any use that
   * needs the frame.
   */
  public DOCVERIFICHE(MyWebEntryPoint w, IMDBObj imdb) {
    if (w!=null)  SetMainFrm(w, imdb);
  }


public void SetMainFrm(Object mainfrm, Object imdb)
{

  // Comparo i SetMainFrm da passare al genitore solo se cambia l'imdb
  // in quanto le collection sono sicuramente a runtime quando l'documento
  // viene caricato dinamicamente
  boolean IMDBChanged = (imdb!=null) && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());
  if (MainFrm==null||IMDBChanged)
  {
   // The main frame is kept from the first call and is never replaced later, even when the imdb
   // changes.
   if (MainFrm==null)  MainFrm= (MyWebEntryPoint)mainfrm;
   IMDB=(IMDBObj) imdb;

   // The value array and the initial values are created only once, so a later rebind keeps the
   // property values already set.
   if (aVars==null)
    {
      aVars = new IDVariant[MAX_VARS+BASE_VARS];
      MyMDOInit.Initialize(this);
    }
    
    
   DOMDObj MD = GetMD();
   // Collections are numbered from 1. Each one gets the same frame and imdb, so that child
   // documents use the same context as the parent.
   for (int i=1; i<=MD.GetNumColl(); i++) {
     IDCollection c = GetCollByIndex(i);
     c.set_MainFrm(MainFrm);
     c.set_imdb(imdb);
   }
   super.SetMainFrm(mainfrm,imdb);
  }
}

  //Procedure to return the Mainfrm
  public Object GetMainFrm()
  {
    return MainFrm;
  }

  //Procedure to return the IDDocHelper
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm!=null)
    {
      return MainFrm.DocHelper;
    }
      return null;
  }

  //Procedure to return the IMDB
  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm!=null) MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if (MainFrm!=null) return MainFrm.DOModifiedList;
    else return null;
  }

  public HashMap GetSchemaCache() {
    if (MainFrm!=null) return MainFrm.SchemaCache;
    else return null;
  }

  /**
   * Open selects the frame's DBO() connection, otherwise GetDB(). Any exception, including one
   * caused by an unbound frame, falls back to the superclass connection.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }

  }


/***********************************************
 * MetaData Section
 * ********************************************/
  public synchronized static DOMDObj GetDOMD_DOCVERIFICHE()
  {
     // Callers share a single metadata object. Being synchronized, concurrent first calls cannot
     // build two copies.
     if (MDODOCVERIFICHE!=null) return MDODOCVERIFICHE;

    MDODOCVERIFICHE =  new DOMDObj();
    MDODOCVERIFICHE.ObjTag = "DOCVERIFICHE";
    MDODOCVERIFICHE.ObjGUID = "773CE55F-F546-46C3-8CBE-2DEF6F461E58";
    MDODOCVERIFICHE.UIName = "DOC VERIFICHE";
    MDODOCVERIFICHE.Services = 0;

    MDODOCVERIFICHE.BaseProps = 0;
    MDODOCVERIFICHE.BaseOtherProps = 0;
    MDODOCVERIFICHE.BaseColls = 0;
    MDODOCVERIFICHE.DBCode = "DOC_VERIFICHE";
    MDODOCVERIFICHE.DBSchema = "QduezeronetDev..";
    MDODOCVERIFICHE.SequenceCode = "DOC_VERIFICHE_$F";
    MDODOCVERIFICHE.DBType = 256;
    // Query placeholders in the form ~~NAME~~ refer to properties. The primary-key check tests
    // whether a row with this ID_VERIFICA exists. The two foreign-key checks test the referenced
    // revision and user rows.
    MDODOCVERIFICHE.AddQuery("9531864D-91CB-4445-9E06-9AD9D0D15F23", "DOCVERIFICHE_PK", "select 1 from DOC_VERIFICHE where ID_VERIFICA=~~IDVERIFICA~~", "~~!IDVERIFICA~~=~~IDVERIFICA~~", 1);
    MDODOCVERIFICHE.AddQuery("2C5C3F77-BD8E-4C7A-9561-95D3C6431F50", "DOCVERIFICHE_FK_DOC_VERIFICHE01", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);
    // This placeholder spells the property's Name, IDUTENTEVERIFICATORE, rather than its ObjTag,
    // IDUTENTVERIF, so renaming property 3 affects this text.
    MDODOCVERIFICHE.AddQuery("C7316B1E-5058-4AE6-8845-4AA044291B7C", "DOCVERIFICHE_FK_DOC_VERIFICHE02", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEVERIFICATORE~~", "Utente§~~!IDUTENTEVERIFICATORE~~=~~IDUTENTEVERIFICATORE~~", 3);

    // This count has to equal the number of SetProp calls below, which is six.
    MDODOCVERIFICHE.SetNumProp(6);
    MDODOCVERIFICHE.SetNumOtherProp(0);

     DOMDProp MDP=null;
     DOMDLinkedDoc DOC=null;

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(1,MDP);
     MDP.Index = 1;
     MDP.ObjTag = "IDVERIFICA";
     MDP.Name = "IDVERIFICA";
     MDP.UIName = "ID VERIFICA";
     MDP.GUID = "41B521E9-3433-449A-9350-61DDDF7FB48E";
     MDP.Visible = true;
     MDP.DataType = 1;
     MDP.MaxLength = 10;
     MDP.vScale = 0;
     MDP.DBCode = "ID_VERIFICA";
     MDP.PK = true;
     MDP.Nullable = false;

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(2,MDP);
     MDP.Index = 2;
     MDP.ObjTag = "IDREVISIONE";
     MDP.Name = "IDREVISIONE";
     MDP.UIName = "ID REVISIONE";
     MDP.GUID = "71F2C3C1-9612-49BD-99B1-C4E3FF6F0E9B";
     MDP.Visible = true;
     MDP.DataType = 1;
     MDP.MaxLength = 10;
     MDP.vScale = 0;
     // The link pairs the revision document's key index with this document's IDREVISIONE index, so
     // the revision can be looked up from this record.
     DOC= new DOMDLinkedDoc("DocRevisione",1);
     MDP.LinkedDoc = DOC;
     DOC.SetName("FK_DOC_VERIFICHE01");
     DOC.SetLinkedProp(0,DocRevisione.DOCREVISIONE_IDREVISIONE,DOCVERIFICHE_IDREVISIONE);
     MDP.DBCode = "ID_REVISIONE";
     MDP.FK = true;
     MDP.Nullable = false;

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(3,MDP);
     MDP.Index = 3;
     MDP.ObjTag = "IDUTENTVERIF";
     MDP.Name = "IDUTENTEVERIFICATORE";
     MDP.UIName = "ID UTENTE VERIFICATORE";
     MDP.GUID = "598C7720-0C01-467B-AAF5-133361A10B88";
     MDP.Visible = true;
     MDP.DataType = 1;
     MDP.MaxLength = 10;
     MDP.vScale = 0;
     DOC= new DOMDLinkedDoc("Utente",1);
     MDP.LinkedDoc = DOC;
     DOC.SetName("FK_DOC_VERIFICHE02");
     DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,DOCVERIFICHE_IDUTENTVERIF);
     // The column name ID_VERIFICATORE differs from both the tag and the name of this property.
     MDP.DBCode = "ID_VERIFICATORE";
     MDP.FK = true;
     MDP.Nullable = false;

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(4,MDP);
     MDP.Index = 4;
     MDP.ObjTag = "DATAVERIFICA";
     MDP.Name = "DATAVERIFICA";
     MDP.UIName = "DATA VERIFICA";
     MDP.GUID = "CB653562-2565-42C9-8E47-490708DA2EE4";
     MDP.Visible = true;
     MDP.DataType = 8;
     MDP.MaxLength = 14;
     MDP.vScale = 0;
     MDP.DBCode = "DATA_VERIFICA";
     // Properties 1 to 4 are explicitly non-nullable. NOTE and IDEXPECVERIF leave Nullable at its
     // default.
     MDP.Nullable = false;

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(5,MDP);
     MDP.Index = 5;
     MDP.ObjTag = "NOTE";
     MDP.Name = "NOTE";
     MDP.UIName = "NOTE";
     MDP.GUID = "C5A51069-C6E6-4E7D-99E4-1C76506092AD";
     MDP.Visible = true;
     MDP.DataType = 5;
     MDP.MaxLength = 1000;
     MDP.vScale = 0;
     MDP.DBCode = "NOTE";

     MDP = new DOMDProp();
     MDODOCVERIFICHE.SetProp(6,MDP);
     MDP.Index = 6;
     MDP.ObjTag = "IDEXPECVERIF";
     MDP.Name = "IDEXPECTEDVERIFIER";
     MDP.UIName = "ID EXPECTED VERIFIER";
     MDP.GUID = "D5CF2FF7-49B9-4B2E-9B75-A719379D2663";
     MDP.Visible = true;
     MDP.DataType = 1;
     MDP.MaxLength = 10;
     MDP.vScale = 0;
     MDP.DBCode = "ID_EXPECTED_VERIFIER";

    MDODOCVERIFICHE.SetNumColl(0);

    return MDODOCVERIFICHE;

  }


  public DOMDObj GetMD() {
    DOMDObj md= GetDOMD_DOCVERIFICHE();
    // The shared static metadata is passed to IOTConnector with this instance's frame every time
    // it is requested.
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e)
    {
      System.err.println("[DOCVERIFICHE.GetMD] Exception while computing MetaData: "+e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName) {
    try {
      // The local initializer is tried first and the frame's factory second. If both yield null,
      // or any step throws, the error is written to stderr and null is returned.
      IDDocument d= MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[DOCVERIFICHE.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }


  public void InitDefaults() {
     super.InitDefaults();
  }


  public void Init() throws Exception {
    InitDefaults();
    MDOInit.Init(this);
  }


  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Indices 1 to 6 go to the typed setters. Any other index is passed to the superclass.
    if (Idx==DOCVERIFICHE_IDVERIFICA) setIDVERIFICA(NewValue);
    else if (Idx==DOCVERIFICHE_IDREVISIONE) setIDREVISIONE(NewValue);
    else if (Idx==DOCVERIFICHE_IDUTENTVERIF) setIDUTENTVERIF(NewValue);
    else if (Idx==DOCVERIFICHE_DATAVERIFICA) setDATAVERIFICA(NewValue);
    else if (Idx==DOCVERIFICHE_NOTE) setNOTE(NewValue);
    else if (Idx==DOCVERIFICHE_IDEXPECVERIF) setIDEXPECVERIF(NewValue);
    else super.SetPropByIndex(Idx,NewValue);
  }

 public Object GetOtherPropByIndex(int Idx) {
   return super.GetOtherPropByIndex(Idx);
  }



  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx,NewValue);
  }



  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

  
  
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
   
  }


  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    // A newly allocated array holds only nulls, so the test below succeeds and the superclass
    // builds the statement.
    String[] SqlText = new String[6];

    if (SqlText[0]==null)
    {    
     super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
     return;
    }

    StringBuffer SQL= new StringBuffer();
    for (int i=0; i<6; i++) {
      if (SqlText[i]!=null) {
        SQL.append(SqlText[i]);
        // After the third fragment, OnSQLQuery is given the text so far and may return an extra
        // condition. That condition is joined with " where " if the fragment was empty, otherwise
        // with " and ".
        if (i==2) {
          IDVariant AddWC=new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
          if (AddWC.stringValue().length()>0) {
            if (SqlText[i].length()==0) SQL.append(" where ");
            else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));

  }


  public void InternalValidate(int Reason, IDVariant bError)
  {
     MDOInit.InternalValidate(this,Reason,bError);
  }


  public String GetDBExpr(int PropIdx)
  {
    return "";
  }




  public static DOCVERIFICHE CreateDOCVERIFICHE()
  {
    return CreateDOCVERIFICHE(null,null);
  }


  public static DOCVERIFICHE CreateDOCVERIFICHE(Object mainfrm,Object imdb)
  {
    return CreateDOCVERIFICHE(mainfrm,imdb,null);
  }

  /**
   * With no ClassName configured, a plain DOCVERIFICHE is constructed. Otherwise creation goes
   * through the application so that a subclass can be used. When both frames are null, null is
   * returned.
   */
  public static DOCVERIFICHE CreateDOCVERIFICHE(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    DOCVERIFICHE newobj=null;

    if (ClassName==null)  newobj = new DOCVERIFICHE((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    else
    {
      if (mainfrm==null) mainfrm=mainfrmCF;

      if (mainfrm!=null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself. "pkg.comp.X" is split into
        // the component namespace "pkg.comp" and the class "X".
        if (ClassName.lastIndexOf('.')==-1)
        {
          newobj = (DOCVERIFICHE) app.CreateDocument(ClassName);
        }
        else
        {
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
          {
            newobj = (DOCVERIFICHE) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else
          {
            // A missing component is recorded in the application's debug log and newobj stays
            // null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateDOCVERIFICHE", "Can't find component " + CompNameSpace + " while handling DOCVERIFICHE class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Setting a class name redirects every later call of the factory, in all threads, because the
   * field is static.
   */
  public synchronized static void SetClassName(String cn)
  {
   ClassName=cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
   DOMDObj MD = DOCVERIFICHE.GetDOMD_DOCVERIFICHE();
   DOMDProp MPR= MD.GetProp(PropIdx.intValue());
   // The lock is on the shared property metadata, since every instance reads the same DOMDProp
   // object.
   synchronized (MPR)
   {
    MPR.Concept = Concept.stringValue();
   }
  }









  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    // OnShow receives the form name from the metadata and may change it. An empty name after the
    // hook means no form is opened and null is returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0)
    {
    return WebForm.NewInstance(
                                    (WebEntryPoint)GetMainFrm(),
                                    (IMDBObj) GetIMDB(),
                                    ClassName.stringValue(),
                                    OpenAs,
                                    this );
    }
    else return null;
  }




  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof DOCVERIFICHE);
  }

  public static String GetClassName(boolean FullName)
  {
    // With FullName this gives "ValleRio.DOCVERIFICHE". Otherwise, when Glb.ClassWithPackage
    // reports true, the package prefix and its dot are cut off, leaving "DOCVERIFICHE".
    return (FullName) ? DOCVERIFICHE.class.getName() : Glb.ClassWithPackage(DOCVERIFICHE.class)? DOCVERIFICHE.class.getName().substring(DOCVERIFICHE.class.getPackage().getName().length()+1) : DOCVERIFICHE.class.getName();
  }


/* --- CUSTOM CODE -- */

 public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
    {
     // Events are forwarded only when the frame has a doc helper. The frame itself is dereferenced
     // here without a check, so the document must be bound.
     if ((MainFrm.DocHelper)!=null)
     {
      MainFrm.DocHelper.AfterSQLQuery(this,  SQLQuery,  Type,  RecordSet, Error);
     }
    }

public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
       {
        // The property definition is passed on to the helper, which can change it. Without a
        // helper the definition is left as it is.
        if (MainFrm.DocHelper!=null)
        {
         MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
        }
       }	

public DOCVERIFICHE CreateVerificaFromModello(IDVariant IdUtente,IDVariant IdRevision,DOCVERIFICHE ModelloVerifica)
{
  StringBuffer sql = new StringBuffer();
  int TransCount = 0;
  int ReturnStatus=0;

  try
  { 
    TransCount=0;
   
   
    DOCVERIFICHE v_DOCVER=null;
    //Creo un nuovo DOCVERIFICHE
    v_DOCVER = new DOCVERIFICHE(MainFrm,IMDB);
    v_DOCVER.Init();
    //Dovrebbe essere trigge che lo fa nel db
    v_DOCVER.setIDVERIFICA(Sequence.GetNextSequence(new IDVariant("DOCN_ID_VERIFICA"),MainFrm,IMDB));
    v_DOCVER.setIDREVISIONE(new IDVariant(IdRevision));
    v_DOCVER.setIDUTENTVERIF(new IDVariant(IdUtente));    
    // The verification date is the current time, while notes and the expected verifier are taken
    // from the model record.
    v_DOCVER.setDATAVERIFICA(IDL.Now());
    //Copio il contenuto del MODELLO
    v_DOCVER.setNOTE(ModelloVerifica.getNOTE());
    v_DOCVER.setIDEXPECVERIF(new IDVariant(ModelloVerifica.getIDEXPECVERIF()));
    
    
    
  //Mi ritorno l'oggetto verifiche creato solo se va tutto a buon fine
  return v_DOCVER;
    
  }
  catch (Exception ex) 
  {
   // Any failure, including one from the sequence or from Init, is reported through the frame's
   // error object, and the caller receives null instead of a partly built record.
   MainFrm.ErrObj.ProcError("DOCVERIFICHE","CreateVerificaFromModello", ex);     
   return null;
  }    
} 
    
    
    
            
}

/*
 * Models one recipient of a message as a document with eight indexed properties, mapped onto the
 * MSG_DESTINATARI table through metadata built once and shared by all instances. Getters and
 * setters read and write property slots by index, and SetPropByIndex routes generic writes to the
 * same setters. SetMainFrm binds an instance to a web entry point and in-memory database; the
 * frame-dependent helpers return null or fall back to the base class until that binding exists.
 * The static factories either construct directly or delegate to a registered class name. create()
 * builds a bound, initialised recipient carrying a message id and a user id.
 */
package ValleRio;

import com.progamma.IDVariant;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

/**
 * Destinatario di un messaggio
 */
public class MSGDESTINATARI extends IDDocument
{

  /**
   * Set only when no frame is held yet, so the first frame passed to SetMainFrm stays for the life
   * of the instance.
   */
  private MyWebEntryPoint  MainFrm = null;
  /**
   * Replaced whenever SetMainFrm sees a larger in-memory database than the one held, or when
   * binding for the first time.
   */
  private com.progamma.IMDBObj  IMDB   = null;
  /**
   * Name registered through SetClassName; while null, CreateMSGDESTINATARI constructs this class
   * directly instead of asking the application or a component.
   */
  private static String ClassName = null;
   
  // Definizione variabili oggetto
  // Numero variabili
  public static int MSGDESTINATA_IDMESSAGGIO = 1;
  public static int MSGDESTINATA_IDUTENTE = 2;
  public static int MSGDESTINATA_ELIMINATO = 3;
  public static int MSGDESTINATA_NOTIFICATO = 4;
  public static int MSGDESTINATA_LETTO = 5;
  public static int MSGDESTINATA_APERTO = 6;
  public static int MSGDESTINATA_SENDINGTIME = 7;
  public static int MSGDESTINATA_EMAILSTATUS = 8;

  /**
   * With BASE_VARS at 0, the value array allocated in SetMainFrm gets MAX_VARS + BASE_VARS = 8
   * slots, one per property constant.
   */
  public static int MAX_VARS = 8;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  
  // metodi per accesso a variabili
  public com.progamma.IDVariant getIDMESSAGGIO() {return GetPropDirect( MSGDESTINATA_IDMESSAGGIO );} 
  /**
   * Each setter passes the same index its getter reads to ChangePropDirect, with false as the
   * third argument in every setter.
   */
  public void setIDMESSAGGIO(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_IDMESSAGGIO, NewValue, false); }
  public com.progamma.IDVariant getIDUTENTE() {return GetPropDirect( MSGDESTINATA_IDUTENTE );} 
  public void setIDUTENTE(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_IDUTENTE, NewValue, false); }
  public com.progamma.IDVariant getELIMINATO() {return GetPropDirect( MSGDESTINATA_ELIMINATO );} 
  public void setELIMINATO(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_ELIMINATO, NewValue, false); }
  public com.progamma.IDVariant getNOTIFICATO() {return GetPropDirect( MSGDESTINATA_NOTIFICATO );} 
  public void setNOTIFICATO(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_NOTIFICATO, NewValue, false); }
  public com.progamma.IDVariant getLETTO() {return GetPropDirect( MSGDESTINATA_LETTO );} 
  public void setLETTO(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_LETTO, NewValue, false); }
  public com.progamma.IDVariant getAPERTO() {return GetPropDirect( MSGDESTINATA_APERTO );} 
  public void setAPERTO(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_APERTO, NewValue, false); }
  public com.progamma.IDVariant getSENDINGTIME() {return GetPropDirect( MSGDESTINATA_SENDINGTIME );} 
  public void setSENDINGTIME(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_SENDINGTIME, NewValue, false); } 
  public com.progamma.IDVariant getEMAILSTATUS() {return GetPropDirect( MSGDESTINATA_EMAILSTATUS );} 
  public void setEMAILSTATUS(com.progamma.IDVariant NewValue){ChangePropDirect(MSGDESTINATA_EMAILSTATUS, NewValue, false); }
  
  // metodi initialize da IMDB
  public static void ImdbInit(com.progamma.IMDBObj theIMDB)
  {
  }
  
  
  // costruttore
  public MSGDESTINATARI()
  {
  }
  
  // costruttore
  public MSGDESTINATARI(MyWebEntryPoint w, com.progamma.IMDBObj imdb)
  {
    // A null frame skips binding and leaves the document unbound, which is the path the
    // no-argument CreateMSGDESTINATARI takes while no class name is registered.
    if (w != null)
	 SetMainFrm(w,imdb);
  }

  /**
   * Rebinds only when no frame is held yet or the new database is larger, so repeated calls with
   * the same objects do no work after the first.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged=false;

    if (imdb != null)
    {
      // Example: a held database of size 10 and a new one of size 12 sets the flag, while size 10
      // or less keeps the current binding; a null database never sets it.
      if (IMDB == null)
        IMDBChanged = true;
      else
        IMDBChanged = ((com.progamma.IMDBObj)imdb).DBSize() > IMDB.DBSize();
    }

    if  (MainFrm == null || IMDBChanged)
    {
      // The frame is assigned only the first time, but IMDB is overwritten on every rebind,
      // including with null when the frame is bound first with no database.
      if (MainFrm == null) 
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (com.progamma.IMDBObj)imdb;

      // Initialize data structures
      if (aVars == null)
      {
        // The value array and the state set up by MyMDOInit.Initialize are created only once, on
        // the first binding, so later rebinds keep the property values.
        aVars = new com.progamma.IDVariant[ MAX_VARS + BASE_VARS ];
          // Initialize state array
        MyMDOInit.Initialize(this);
      }
      // Each collection declared in the metadata receives the same frame and database as the
      // document, so its members are bound the same way.
      DOMDObj MD = this.GetMD();
      for (int i=1; i<=MD.GetNumColl(); i++)
      { 
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }          
      
      // The base class sees the binding only after the local fields and collections are set.
      super.SetMainFrm(mainfrm, imdb);
    } 
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  
  /**
   * Returns the frame's own list object, so all documents bound to one frame share it; null while
   * unbound.
   */
  public java.util.LinkedList GetModifiedList()
  {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  public java.util.HashMap GetSchemaCache()
  {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  public com.progamma.IDConnection GetDBObj(boolean Open)
  {
    try
    {
      // Any exception here, including the one thrown when no frame is bound, falls back to the
      // base class connection for the same Open flag.
      return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    }
    catch (Exception ex)
    {
      return super.GetDBObj(Open);
    }
  }

  /**
   * Single metadata instance shared by every MSGDESTINATARI; changes made to it, such as
   * SetPropertyConcept, affect all instances.
   */
  private static DOMDObj MDOMSGDESTINATARI = null;
  /**
   * Synchronized so that concurrent first callers cannot build the metadata twice; later calls
   * return the cached object unchanged.
   */
  public synchronized static DOMDObj GetDOMD_MSGDESTINATARI()
  {
   
    if (MDOMSGDESTINATARI != null)
    { // Ente già attivo
      return MDOMSGDESTINATARI;
    }
    else
    {
      MDOMSGDESTINATARI = new DOMDObj();
      MDOMSGDESTINATARI.ObjTag = "MSGDESTINATARI";
      MDOMSGDESTINATARI.ObjGUID = "A84A089A-CC67-4811-B9F7-7F2302A632D8";
      MDOMSGDESTINATARI.UIName = "MSG DESTINATARI";
      MDOMSGDESTINATARI.Services = 0;
      MDOMSGDESTINATARI.BaseProps = 0;
      MDOMSGDESTINATARI.BaseOtherProps = 0;
      MDOMSGDESTINATARI.BaseColls = 0;      
      
      MDOMSGDESTINATARI.DBCode = "MSG_DESTINATARI";
      MDOMSGDESTINATARI.DBSchema = "QduezeronetDev..";
      MDOMSGDESTINATARI.SequenceCode = "MSG_DESTINATARI_$F";
      MDOMSGDESTINATARI.DBType = 256;
      // The key-check query matches on both ID_MESSAGGIO and ID_UTENTE, consistent with both
      // properties being flagged PK below; the ~~IDMESSAGGIO~~ and ~~IDUTENTE~~ markers match the
      // property tags defined here.
      MDOMSGDESTINATARI.AddQuery( "0BE1E283-42AF-4C26-8D66-2E0E99663A63" , "MSGDESTINATARI_PK" , "select 1 from MSG_DESTINATARI where ID_MESSAGGIO=~~IDMESSAGGIO~~ and ID_UTENTE=~~IDUTENTE~~" , "~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~, ~~!IDUTENTE~~=~~IDUTENTE~~" , 1 );
      // The two foreign-key checks look up the user in NGT_UTENTI and the message in MSG_MESSAGGI,
      // each keyed by one of the two properties.
      MDOMSGDESTINATARI.AddQuery( "D3144AFA-62A3-4D63-BC78-3F90AFD92C0D" , "MSGDESTINATARI_FK_MSG_DESTINATARI01" , "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~" , "Utente\u00a7~~!IDUTENTE~~=~~IDUTENTE~~" , 3 );
      MDOMSGDESTINATARI.AddQuery( "3CD2DCC5-2EEE-4226-8555-3C0346FCD712" , "MSGDESTINATARI_FK_MSG_DESTINATARI02" , "select 1 from MSG_MESSAGGI where ID_MESSAGGIO=~~IDMESSAGGIO~~" , "MSG MESSAGGI\u00a7~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~" , 3 );
      
      // The property count must match MAX_VARS and the SetProp calls below, which fill slots 1 to
      // 8 in the same order as the index constants.
      MDOMSGDESTINATARI.SetNumProp( 8 );         
      MDOMSGDESTINATARI.SetNumOtherProp( 0 );         
      DOMDProp MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 1, MDP );
      MDP.Index = 1;
      MDP.ObjTag = "IDMESSAGGIO";
      MDP.Name = "IDMESSAGGIO";
      MDP.UIName = "ID MESSAGGIO";
      MDP.GUID   =  "81330EEC-CBC5-4E5A-B08F-3BC8F9986224";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      DOMDLinkedDoc DOC = new DOMDLinkedDoc( "Messaggio" , 1 );
      MDP.LinkedDoc = DOC;
      DOC.SetName( "FK_MSG_DESTINATARI02" );
      // Links this document's IDMESSAGGIO slot to the MESSAGGIO_IDMESSAGGIO slot of the Messaggio
      // document under the constraint name also used by the second foreign-key query.
      DOC.SetLinkedProp( 0 , Messaggio.MESSAGGIO_IDMESSAGGIO , MSGDESTINATA_IDMESSAGGIO  );
          
      MDP.DBCode = "ID_MESSAGGIO";
      // Flagged as both key and foreign key, so a recipient row is identified by the message and
      // user pair.
      MDP.PK = true;
      MDP.FK = true;
      MDP.Nullable = false;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 2, MDP );
      MDP.Index = 2;
      MDP.ObjTag = "IDUTENTE";
      MDP.Name = "IDUTENTE";
      MDP.UIName = "Id Utente";
      MDP.GUID   =  "7284F025-D81E-44FA-94EC-8CEC21356615";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      DOC = new DOMDLinkedDoc( "Utente" , 1 );
      MDP.LinkedDoc = DOC;
      DOC.SetName( "FK_MSG_DESTINATARI01" );
      DOC.SetLinkedProp( 0 , Utente.UTENTE_IDUTENTE , MSGDESTINATA_IDUTENTE  );
          
      MDP.DBCode = "ID_UTENTE";
      MDP.PK = true;
      MDP.FK = true;
      MDP.Nullable = false;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 3, MDP );
      MDP.Index = 3;
      MDP.ObjTag = "ELIMINATO";
      MDP.Name = "ELIMINATO";
      MDP.UIName = "ELIMINATO";
      MDP.GUID   =  "B45F5B9E-46E6-4E34-9F55-D7CA727EB9F2";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "ELIMINATO";
      MDP.Nullable = false;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 4, MDP );
      MDP.Index = 4;
      MDP.ObjTag = "NOTIFICATO";
      MDP.Name = "NOTIFICATO";
      MDP.UIName = "NOTIFICATO";
      MDP.GUID   =  "5D4B4094-EA7A-46A8-93D7-3941467B8513";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "NOTIFICATO";
      MDP.Nullable = false;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 5, MDP );
      MDP.Index = 5;
      MDP.ObjTag = "LETTO";
      MDP.Name = "LETTO";
      MDP.UIName = "LETTO";
      MDP.GUID   =  "93DB8DD7-6F8C-4A6E-BE60-39BA676BFF4F";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "LETTO";
      MDP.Nullable = false;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 6, MDP );
      MDP.Index = 6;
      MDP.ObjTag = "APERTO";
      MDP.Name = "APERTO";
      MDP.UIName = "APERTO";
      MDP.GUID   =  "0867EA05-E80D-4B13-B87D-11D8C8ACC094";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "APERTO";
      MDP.Nullable = false;
      // APERTO and EMAILSTATUS are the properties flagged as having a default, matching the values
      // InitDefaults assigns.
      MDP.HasDefault = true;
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 7, MDP );
      MDP.Index = 7;
      MDP.ObjTag = "SENDINGTIME";
      MDP.Name = "SENDINGTIME";
      MDP.UIName = "SENDING TIME";
      MDP.GUID   =  "FCCC3AE8-3645-41B0-88CA-202EFB8BDCC9";
      MDP.Visible = true;
      MDP.DataType = 8;
      MDP.MaxLength = 14;
      MDP.vScale = 0;
      // Unlike the other properties, Nullable is not assigned for SENDINGTIME.
      MDP.DBCode = "SENDING_TIME";
     
      MDP = new DOMDProp();
      MDOMSGDESTINATARI.SetProp( 8, MDP );
      MDP.Index = 8;
      MDP.ObjTag = "EMAILSTATUS";
      MDP.Name = "EMAILSTATUS";
      MDP.UIName = "EMAIL STATUS";
      MDP.GUID   =  "142E712C-573D-476E-8565-209996C0036E";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "EMAIL_STATUS";
      MDP.Nullable = false;
      MDP.HasDefault = true;
     
          
      MDOMSGDESTINATARI.SetNumColl( 0 );
      
           
      
      return MDOMSGDESTINATARI;
    
    }
   
  }
  
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_MSGDESTINATARI();
    // Each call re-runs IOTConnector.InitMetadata on the shared metadata with this instance's
    // frame before returning it.
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
  }
  
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      // Looks up another class's metadata by name; any failure is printed to standard error and
      // yields null.
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception ex)
    {
      System.err.println("[MSGDESTINATARI.GetMD] Exception while computing MetaData: "+ex);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // The application frame is consulted only when MyMDOInit has no class for the name; if
      // neither yields a document, the resulting exception on the next line is caught, logged and
      // null is returned.
      if (d == null && MainFrm != null)
        d = MainFrm.CreateDocument(ClassName);
      // The new document is bound to the same frame and database as this one.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception ex)
    {
      System.err.println("[MSGDESTINATARI.CreateDocument] Exception while creating document: "+ex);
      return null;
    }
  }

  // inizializzazione colonne tabella
  public void InitDefaults()
  {
    
    // The defaults are set before the base class runs its own InitDefaults; EMAILSTATUS starts at
    // 0 and APERTO at "N".
    setAPERTO( new com.progamma.IDVariant( "N" ));
    setEMAILSTATUS( new com.progamma.IDVariant( java.lang.Long.parseLong("0") ));
    super.InitDefaults();
  }

  // inizializzazione a default e validazione
  public void Init() throws Exception
  {
    // Defaults are applied first so that MDOInit.Init works on a document that already holds them.
    InitDefaults();
    com.progamma.doc.MDOInit.Init( this);
  }

  // assegnazione proprietà per indice
  public void SetPropByIndex( int Idx , com.progamma.IDVariant NewValue )
  {
    // Each known index is routed through its typed setter so writes by index and by name go the
    // same way; any other index is passed to the base class.
    if( Idx == MSGDESTINATA_IDMESSAGGIO ){
    	setIDMESSAGGIO( NewValue);
    }else if( Idx == MSGDESTINATA_IDUTENTE ){
    	setIDUTENTE( NewValue);
    }else if( Idx == MSGDESTINATA_ELIMINATO ){
    	setELIMINATO( NewValue);
    }else if( Idx == MSGDESTINATA_NOTIFICATO ){
    	setNOTIFICATO( NewValue);
    }else if( Idx == MSGDESTINATA_LETTO ){
    	setLETTO( NewValue);
    }else if( Idx == MSGDESTINATA_APERTO ){
    	setAPERTO( NewValue);
    }else if( Idx == MSGDESTINATA_SENDINGTIME ){
    	setSENDINGTIME(NewValue);
    }else if( Idx == MSGDESTINATA_EMAILSTATUS ){
    	setEMAILSTATUS( NewValue);
    }else
      super.SetPropByIndex(Idx, NewValue);
  }

  
  // Other properties
  public Object GetOtherPropByIndex( int Idx )
  {
    
    return super.GetOtherPropByIndex(Idx);
  }
  
  public void SetOtherPropByIndex( int Idx , Object NewValue )
  {
    
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  
  public IDCollection GetCollByIndex(int Idx)
  {    
    return super.GetCollByIndex(Idx);
  }

    
  public void GetMasterQuery(String SqlText[], com.progamma.IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
  {
    
  }

  // query sql
  public void GetValueSource(com.progamma.IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String SqlText[] = new String[6];
    
    // When the first SQL fragment is null, the base class supplies the statement and the rest of
    // the method is skipped.
    if (SqlText[0]== null)
    {
      super.GetValueSource(SQLStmt, ColAssignment,Coll,DummyDoc);
      return;
    }
 
    StringBuffer SQL = new StringBuffer();
    for (int i=0; i<6; i++)
    {
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        if (i == 2)
        { // append the Where Condition contined in Properties
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0)
          {
            if (SqlText[i].length() == 0)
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

  public void InternalValidate(int Reason, IDVariant bError)
  {
    // Validation for every reason code is handed entirely to MDOInit.
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public  String  GetDBExpr(int PropIdx)
  {
    // Every property index yields an empty expression.
    return "";
  }
 
  
  
  // Static methods
  public static MSGDESTINATARI CreateMSGDESTINATARI()
  {
    return CreateMSGDESTINATARI(null, null);
  }

  public static MSGDESTINATARI CreateMSGDESTINATARI(Object mainfrm, Object imdb)
  {
    return CreateMSGDESTINATARI(mainfrm, imdb, null);
  }

  public static MSGDESTINATARI CreateMSGDESTINATARI(Object mainfrm, Object imdb, Object mainfrmCF)
  {
   
    MSGDESTINATARI newobj = null;
    // Without a registered class name the instance is built directly, and binding happens only if
    // a frame is passed.
    if (ClassName == null)
      newobj = new MSGDESTINATARI((MyWebEntryPoint)mainfrm, (com.progamma.IMDBObj)imdb);
    else
    { // Use the nameclass defined for this class factory
      // The class-factory frame is used only when no main frame was supplied; with both null the
      // method returns null.
      if (mainfrm == null)
      {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication(); // Let all components able to be created!!
        // A name with no dot is created by the application itself, for example "MyDest".
        if (ClassName.lastIndexOf('.') == -1)
        { // no component -> use application
          newobj = (MSGDESTINATARI)app.CreateDocument(ClassName);
        }
        else
        {
          // For a dotted name the part before the last dot is the component namespace:
          // "Comp.MyDest" gives namespace "Comp" and class "MyDest".
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (MSGDESTINATARI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else
          {
            // When the component is missing, the problem and the class name are recorded in the
            // application's trace object and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateMSGDESTINATARI", "Can't find component " + CompNameSpace + " while handling MSGDESTINATARI class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
    
  }

  // metodo static x riferimento a inizializzatore della classe MSGDESTINATARI
  public synchronized static void SetClassName(String cn)
  {
    // Synchronized like GetDOMD_MSGDESTINATARI; the name applies to every later factory call in
    // the process.
    ClassName = cn;
  }
  // Fine metodi e definizioni specifici dell'oggetto  




  public static void SetPropertyConcept(com.progamma.IDVariant PropIdx, com.progamma.IDVariant Concept)
  {
    DOMDObj MD = MSGDESTINATARI.GetDOMD_MSGDESTINATARI();
    com.progamma.doc.DOMDProp MPR=MD.GetProp(PropIdx.intValue());
    // Locks the shared property definition while its Concept is replaced, since the metadata
    // object is shared by every instance.
    synchronized (MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs)
  {  
    DOMDObj MD = this.GetMD();
    com.progamma.IDVariant ClassName = new com.progamma.IDVariant(MD.FormName);
    // OnShow may change the form name taken from the metadata before it is used.
    OnShow(ClassName);
    // An empty form name opens nothing and returns null; otherwise the form is created on this
    // document's frame and database.
    if (ClassName.stringValue().length() > 0)
      return com.progamma.is.WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),(com.progamma.IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;  
  }

  /**
   * Verifica se l&#146;oggetto passato come parametro &egrave; istanza di questa classe.
   * 
   * @param obj Oggetto da verificare.
   * @return true, se &egrave; una istanza di questo tipo.
   */  
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof MSGDESTINATARI;
  }
 
  /**
   * Restituisce il nome della classe corrente.
   * @param FullName true per il nome completo di package
   * @return il nome della classe
   */
  public static String GetClassName(boolean FullName)
  {
    // Example: the full name is "ValleRio.MSGDESTINATARI"; when the package is stripped,
    // "ValleRio".length() + 1 = 9 characters are removed, leaving "MSGDESTINATARI".
    if(FullName)
      return MSGDESTINATARI.class.getName();
    else if (com.progamma.is.Glb.ClassWithPackage(MSGDESTINATARI.class))
      return MSGDESTINATARI.class.getName().substring(MSGDESTINATARI.class.getPackage().getName().length() + 1);
    else
      return MSGDESTINATARI.class.getName();
  }


  public void AfterSQLQuery(com.progamma.IDVariant SQLQuery, com.progamma.IDVariant Type, com.progamma.IDCachedRowSet RecordSet, com.progamma.IDVariant Error)
  { 
    // notify if Interface Doc Helper has been provided
    if (MainFrm.DocHelper != null)
    { 
      // Query results are forwarded to the frame's doc helper only when one is set.
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error); 
    }
  }

  /**
   * Allows changing a property definition by name.
   * 
   * @param  PropertyName property name (example: IDGESTIONE or Gestioni.IDGESTIONE)
   * @param PropertyDefinition DOMDProp object containing the definition of a property as defined in a qmt file.
   */
  public void OnGetNamedPropertyDefinition(com.progamma.IDVariant PropertyName, DOMDProp PropertyDefinition)
  { 
    // notify if Interface Doc Helper has been provided
    if (MainFrm.DocHelper != null)
    {
      // Lets the frame's doc helper adjust the named property definition in place before the
      // caller uses it.
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition); 
    }
  }
  
  public void OnInit()
  {
    StringBuffer AddMsg = new StringBuffer();
    int TransCount = 0;

    int ReturnStatus = 0;
    try
    {

      TransCount=0;

      // A new recipient starts with the four status flags at "N", the sending time at the current
      // moment and the email status at 0.
      setELIMINATO(new com.progamma.IDVariant("N"));
      setNOTIFICATO(new com.progamma.IDVariant("N"));
      setLETTO(new com.progamma.IDVariant("N"));
      setAPERTO(new com.progamma.IDVariant("N"));
      setSENDINGTIME(com.progamma.IDL.Now());
      setEMAILSTATUS(new com.progamma.IDVariant(java.lang.Long.parseLong("0")));
    }
    catch (Exception _err)
    { 
      // Errors are reported through the frame's error object rather than rethrown, so OnInit
      // always returns normally to its caller.
      MainFrm.ErrObj.ProcError("MSGDESTINATARI","OnInit",_err);
      
    }
  }
  
  // Crea un nuovo destinatario del messaggio
  public static MSGDESTINATARI create(Messaggio messaggio, Utente recipient,MyWebEntryPoint  MainFrm, com.progamma.IMDBObj  IMDB) {

	    StringBuffer AddMsg = new StringBuffer();
	    int TransCount = 0;
	    int ReturnStatus = 0;

	    try {
	      TransCount = 0;
	      MSGDESTINATARI v_MSGDESTINATA = null;

	      // Constructing with the frame binds the new document at once, so Init below runs with
	      // metadata and the value array in place.
	      v_MSGDESTINATA = new MSGDESTINATARI(MainFrm, IMDB);

	      // Init applies the defaults and then the shared initialisation before the key fields are
	      // filled in.
	      v_MSGDESTINATA.Init();

	      //Popola l'oggetto MSGDESTINATARI con l'identificativo del messaggio e dell'utente destinatario
	      v_MSGDESTINATA.setIDMESSAGGIO(messaggio.getIDMESSAGGIO());
	      // Only the two key properties are copied from the message and the user; the remaining
	      // fields keep the values set by Init.
	      v_MSGDESTINATA.setIDUTENTE(recipient.getIDUTENTE());
	      return v_MSGDESTINATA;
	    }
	    catch (Exception _err)
	    {
	      // On any failure the error is reported through the given frame and null is returned
	      // instead of a partly built recipient.
	      MainFrm.ErrObj.ProcError("MSGDESTINATARI", "create", _err);
	        return null;
		    }
	 }
  
}

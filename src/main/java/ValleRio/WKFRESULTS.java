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

/**
 *
 * <p>Description: This class abstracts the business data for document WKF RESULTS.</p>
 */


public class WKFRESULTS extends IDDocument { // Classe business per il documento WKF RESULTS
  private MyWebEntryPoint  MainFrm; // Oggetto WebEntryPoint di gestione per questo documento
  private IMDBObj IMDB; // Gestore meta dati

  private static String ClassName=null; // Nome della classe per il documento WKF RESULTS. Usato per la factory di WKFRESULTS
  public static int WKFRESULTS_IDRESULT=1; // Property index per la property IDRESULT
  public static int WKFRESULTS_RESULTDESCRI=2; // Property index per la property RESULTDESCRIPTION
  public static int WKFRESULTS_IDSTEP=3; // Property index per la property IDSTEP
  public static int WKFRESULTS_IDTEMPLEVENT=4; // Property index per la property IDTEMPLATEEVENTO

  public static int MAX_VARS=4; // Numero di proprieta' per il documento WKF RESULTS
  public static int BASE_VARS=0; // Numero di proprieta' di base per il documento WKF RESULTS
  public static int BASE_COLLS=0; // Number of base collections for the doc WKF RESULTS

  private static DOMDObj MDOWKFRESULTS = null; // Meta dati per WKF RESULTS

  ////////////////////////////////////////////////////////////////////////////////////
  // Metodi di accesso sulle proprieta'
  ////////////////////////////////////////////////////////////////////////////////////
  public IDVariant getIDRESULT() { // Metodo di get property per la proprieta':IDRESULT Tipo='LONG' SubType='NONE'
    return GetPropDirect(WKFRESULTS_IDRESULT );
  }
  public void setIDRESULT(IDVariant NewValue) { // Metodo di set property per la proprieta':IDRESULT Tipo='LONG' SubType='NONE'
    ChangePropDirect(WKFRESULTS_IDRESULT, NewValue, false);
  }
  public IDVariant getRESULTDESCRI() { // Metodo di get property per la proprieta':RESULTDESCRIPTION Tipo='STRINGCS' SubType='NONE'
    return GetPropDirect(WKFRESULTS_RESULTDESCRI );
  }
  public void setRESULTDESCRI(IDVariant NewValue) { // Metodo di set property per la proprieta':RESULTDESCRIPTION Tipo='STRINGCS' SubType='NONE'
    ChangePropDirect(WKFRESULTS_RESULTDESCRI, NewValue, false);
  }
  public IDVariant getIDSTEP() { // Metodo di get property per la proprieta':IDSTEP Tipo='LONG' SubType='NONE'
    return GetPropDirect(WKFRESULTS_IDSTEP );
  }
  public void setIDSTEP(IDVariant NewValue) { // Metodo di set property per la proprieta':IDSTEP Tipo='LONG' SubType='NONE'
    ChangePropDirect(WKFRESULTS_IDSTEP, NewValue, false);
  }
  public IDVariant getIDTEMPLEVENT() { // Metodo di get property per la proprieta':IDTEMPLATEEVENTO Tipo='LONG' SubType='IMPLICITLINK'
    return GetPropDirect(WKFRESULTS_IDTEMPLEVENT );
  }
  public void setIDTEMPLEVENT(IDVariant NewValue) { // Metodo di set property per la proprieta':IDTEMPLATEEVENTO Tipo='LONG' SubType='IMPLICITLINK'
    ChangePropDirect(WKFRESULTS_IDTEMPLEVENT, NewValue, false);
  }
  ///////////////////////////////////////////////

  public static void ImdbInit(IMDBObj IMDB){ // Metodo da usare per inizializzare imdb con meta dati statici per il documento WKF RESULTS
  }


  public WKFRESULTS(){
  }

  public WKFRESULTS(MyWebEntryPoint w, IMDBObj imdb){
    // With a null entry point nothing is allocated, and SetMainFrm must run before any property is
    // read or written.
    if (w!=null)
      SetMainFrm(w, imdb);
  }


  public void SetMainFrm(Object mainfrm, Object imdb){ // Metodo da usare per definire l'oggetto WebEntryPoint da usare per gestire questo documento
    // Work is redone only when no entry point is set yet, or when the new metadata store is larger
    // (by DBSize) than the current one. A null imdb never counts as a change, and a store of equal
    // or smaller size is ignored.
    boolean IMDBChanged= (imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if ((MainFrm==null) || IMDBChanged){
      // The entry point from the first call is kept, so later calls can only swap the metadata
      // store.
      if (MainFrm==null)
        MainFrm= (MyWebEntryPoint)mainfrm;
      IMDB= (IMDBObj)imdb;
      // Property storage is allocated once, with MAX_VARS + BASE_VARS = 4 + 0 = 4 slots. Defaults
      // are initialised only on that first allocation.
      if (aVars==null){
        aVars= new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      // Faccio SetMainFrm su tutti le collections
      DOMDObj MD= GetMD();
      for (int i=1; i<=MD.GetNumColl(); i++){
        IDCollection c= GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }


      // Collections get the entry point before the base class is told, so anything the base does
      // already finds them wired.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm(){
    return MainFrm;
  }

  public IDDocHelper GetDocHelper(){
    if (MainFrm!=null) return MainFrm.DocHelper;else return null;
  }

  public Object GetIMDB(){
    return IMDB;
  }

  public void RefreshUI(){
    if (MainFrm!=null) MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList(){
    if (MainFrm!=null) return MainFrm.DOModifiedList;
    return null;
  }

  public HashMap GetSchemaCache(){
    if (MainFrm!=null) return MainFrm.SchemaCache;
    return null;
  }

  public IDConnection GetDBObj(boolean Open){
    try{
      // Any failure, including an entry point that was never set, falls back to the base
      // connection.
      return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
    }
    catch(Exception e){
      return super.GetDBObj(Open);
    }
  }


  /**
   * Metadata is built once and shared by every instance. The whole method is synchronized, so a
   * second caller waits instead of seeing a half-filled object.
   */
  public synchronized static DOMDObj GetDOMD_WKFRESULTS(){
    if (MDOWKFRESULTS!=null) return MDOWKFRESULTS;
    MDOWKFRESULTS= new DOMDObj();
    MDOWKFRESULTS.ObjTag= "WKFRESULTS";
    MDOWKFRESULTS.ObjGUID= "C3A7625A-BAC5-401C-9CA3-B1BE47E0E66A";
    MDOWKFRESULTS.UIName = "WKF RESULTS";
    MDOWKFRESULTS.Services= 0;
    MDOWKFRESULTS.BaseProps= 0;
    MDOWKFRESULTS.BaseOtherProps= 0;
    MDOWKFRESULTS.BaseColls= 0;

    MDOWKFRESULTS.DBCode= "WKF_RESULTS";
    MDOWKFRESULTS.DBSchema= "QduezeronetDev..";
    MDOWKFRESULTS.SequenceCode= "WKF_RESULTS_$F";
    MDOWKFRESULTS.DBType= 256;

    // INIZIO AGGIUNTA QUERY
    MDOWKFRESULTS.AddQuery("51B25AEF-E5CD-4B8C-A359-483F7426032B", "WKFRESULTS_PK", "select 1 from WKF_RESULTS where ID_RESULT=~~IDRESULT~~", "~~!IDRESULT~~=~~IDRESULT~~", 1);
    // Placeholders use the property Name, so this key is written ~~IDTEMPLATEEVENTO~~ even though
    // its ObjTag is IDTEMPLEVENT.
    MDOWKFRESULTS.AddQuery("67CD205A-A0BD-43A9-9947-76D270591CC0", "WKFRESULTS_FK_WKF_RESULTS_EVA_TEMPL_TESTATA", "select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Modello Evento\u00a7~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 3);
    MDOWKFRESULTS.AddQuery("897E225C-62B0-4299-9A7A-0D5CC493D9DD", "CDATAWKFRESULT_FK_CDATA_WKF_RESULT_WKF_RESULTS", "select 1 from CDATA_WKF_RESULT where ID_RESULT=~~IDRESULT~~", "CDATA WKF RESULT\u00a7~~!IDRESULT~~=~~IDRESULT~~", 4);
    MDOWKFRESULTS.AddQuery("464E7A69-0C46-4191-AFF6-084008C051EC", "Disposizioni_FK_EVA_ATTIVITA_WKF_RESULTS", "select 1 from EVA_ATTIVITA where ID_RESULT=~~IDRESULT~~", "Disposizione\u00a7~~!IDRESULT~~=~~IDRESULT~~", 4);
    // FINE AGGIUNTA QUERY

    MDOWKFRESULTS.SetNumProp(4);
    MDOWKFRESULTS.SetNumOtherProp(0);
    DOMDProp MDP;

    MDP= new DOMDProp();
    MDOWKFRESULTS.SetProp(1, MDP);
    MDP.Index= 1;
    MDP.ObjTag= "IDRESULT";
    MDP.Name = "IDRESULT";
    MDP.UIName = "ID RESULT";
    MDP.GUID= "CB924DE7-7147-48C6-89E8-F2B7516E27F7";
    MDP.Visible= true;
    MDP.DataType= 1;//LONG
    MDP.MaxLength= 10;
    MDP.vScale= 0;

    MDP.DBCode= "ID_RESULT";
    // Primary key. IDSTEP and IDTEMPLATEEVENTO are also non-nullable, while RESULTDESCRIPTION
    // keeps the default Nullable value.
    MDP.PK= true;
    MDP.Nullable= false;

    MDP= new DOMDProp();
    MDOWKFRESULTS.SetProp(2, MDP);
    MDP.Index= 2;
    MDP.ObjTag= "RESULTDESCRI";
    MDP.Name = "RESULTDESCRIPTION";
    MDP.UIName = "RESULT DESCRIPTION";
    MDP.GUID= "F10A295F-C6C1-473A-8F61-7BEF6A95158C";
    MDP.Visible= true;
    MDP.DataType= 5;//STRINGCS
    MDP.MaxLength= 200;
    MDP.vScale= 0;

    MDP.DBCode= "RESULT_DESCRIPTION";

    MDP= new DOMDProp();
    MDOWKFRESULTS.SetProp(3, MDP);
    MDP.Index= 3;
    MDP.ObjTag= "IDSTEP";
    MDP.Name = "IDSTEP";
    MDP.UIName = "ID STEP";
    MDP.GUID= "5EAFBBF4-E0D2-4586-AC19-B79AAE3420CB";
    MDP.Visible= true;
    MDP.DataType= 1;//LONG
    MDP.MaxLength= 10;
    MDP.vScale= 0;

    MDP.DBCode= "ID_STEP";
    MDP.Nullable= false;

    MDP= new DOMDProp();
    MDOWKFRESULTS.SetProp(4, MDP);
    MDP.Index= 4;
    MDP.ObjTag= "IDTEMPLEVENT";
    MDP.Name = "IDTEMPLATEEVENTO";
    MDP.UIName = "ID TEMPLATE EVENTO";
    MDP.GUID= "5B523A45-8F52-4A4A-BC5F-D52A151EA451";
    MDP.Visible= true;
    MDP.DataType= 1;//LONG
    MDP.MaxLength= 10;
    MDP.vScale= 0;
    DOMDLinkedDoc DOC= new DOMDLinkedDoc("ModelloEvento", 1);
    MDP.LinkedDoc= DOC;
    DOC.SetName("FK_WKF_RESULTS_EVA_TEMPL_TESTATA");
    // Pairs ModelloEvento's IDTEMPLEVENT with this document's IDTEMPLEVENT. It must agree with the
    // foreign-key query above, so change both together.
    DOC.SetLinkedProp(0, ModelloEvento.MODELLEVENTO_IDTEMPLEVENT, WKFRESULTS_IDTEMPLEVENT);
    MDP.DBCode= "ID_TEMPLATE_EVENTO";
    MDP.FK= true;
    MDP.Nullable= false;
    // FINE PROPERTIES

    // INIZIO COLLECTION
    MDOWKFRESULTS.SetNumColl(0);
    return MDOWKFRESULTS;
    // FINE COLLECTION   
  }


  public DOMDObj GetMD(){ // Metodo per ricavare i meta dati riferiti a questo documento
    DOMDObj md= GetDOMD_WKFRESULTS();
    // The shared metadata goes through the connector on every call, not only when it is first
    // built.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(java.lang.String ClassName){ // Metodo per calcolare i meta dati per un documento, dato il nome della classe corrispondente al documento. Attenzione: l'oggetto ritornato non viene inizializzato.
    try{
      // On any failure the error is printed to stderr and null is returned, so callers must check
      // the result.
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e){
      System.err.println("[WKFRESULTS.GetMD] Exception while computing MetaData: "+e);
      return null;
    }
  }


  public IDDocument CreateDocument(java.lang.String ClassName){ // Crea una nuova istanza di un qualunque documento. Attenzione, il documento non viene inizializzato
    try{
      IDDocument d= MyMDOInit.CreateDocument(ClassName);
      // If neither factory knows the class, d stays null and the next line throws. The catch turns
      // that into a logged null result.
      if ((d==null) && (MainFrm!=null)) d= MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);

      return d;
    }
    catch(Exception e){
      System.err.println("[WKFRESULTS.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }

  public void InitDefaults(){
    super.InitDefaults();
  }

  public void Init() throws Exception{
    // Defaults are applied first, so the framework init runs on a document that already holds
    // them.
    InitDefaults();
    MDOInit.Init(this); // Richiama l'init automatico di framework
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue){ // Metodo per impostare il valore per una property, dato il suo indice 
    if (Idx==WKFRESULTS_IDRESULT)
      setIDRESULT(NewValue);
    else
    if (Idx==WKFRESULTS_RESULTDESCRI)
      setRESULTDESCRI(NewValue);
    else
    if (Idx==WKFRESULTS_IDSTEP)
      setIDSTEP(NewValue);
    else
    if (Idx==WKFRESULTS_IDTEMPLEVENT)
      setIDTEMPLEVENT(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }


  public Object GetOtherPropByIndex(int Idx){ // Metodo per ottenere il valore di un'altra proprieta', dato il suo indice 
    return super.GetOtherPropByIndex(Idx);
  }
    
  public void SetOtherPropByIndex(int Idx, Object NewValue){ // Metodo per impostare il valore di un altra proprieta', dato il suo indice 
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx){ // Metodo per accedere ad una collection, dall'indice. Attenzione! Se la collection non fosse stata letta, non verrebbe fatto niente 
    IDCollection Coll= super.GetCollByIndex(Idx);

    return Coll;
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc){ // Metodo per il recupero delle istruzioni sql per leggere le collection 
    String[] SqlText=new String[6];
    // Parametri:
    // SqlText[0] - Select
    // SqlText[1] - From
    // SqlText[2] - Where
    // SqlText[3] - Group
    // SqlText[4] - Union
    // SqlText[5] - Order

    if (SqlText[0]==null){
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL=new StringBuffer();
    for (int i=0; i<6; i++){
      if (SqlText[i]!=null){
        SQL.append(SqlText[i]);
        if (i==2){ // Questo serve per i filtri di sicurezza
          IDVariant AddWC=new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);  // Permette di cambiare il codice SQL che verra' eseguito
          if (AddWC.stringValue().length()>0){
            if (SqlText[i].length()==0)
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

  public void InternalValidate(int Reason, IDVariant bError){ // Metodo per forzare la validazione di una property, prima di qualunque intervento sulla base dati 
    MDOInit.InternalValidate(this, Reason, bError);
  }


  /**
   * No property takes its value from a database expression; every index yields an empty string.
   */
  public String GetDBExpr(int PropIdx){ // Metodo per ottenere l'espressione che fornisce il valore per una property
  switch(PropIdx){
    default:
      return "";
    }
  }

  public static WKFRESULTS CreateWKFRESULTS(){ // Metodo per creare un istanza di documento WKF RESULTS. Attenzione! tale oggetto non e' inizializzato
    return CreateWKFRESULTS(null, null);
  }

  public static WKFRESULTS CreateWKFRESULTS(Object mainfrm, Object imdb){ // Metodo per creare un istanza di documento WKF RESULTS. Attenzione! tale oggetto non e' inizializzato
    return CreateWKFRESULTS(mainfrm, imdb, null);
  }

  public static WKFRESULTS CreateWKFRESULTS(Object mainfrm, Object imdb, Object mainfrmCF){ // Metodo per creare un istanza di documento WKF RESULTS. Attenzione! tale oggetto non e' inizializzato
    WKFRESULTS newobj = null;
    // With no class name registered, the document is built directly; otherwise the framework
    // factory decides the concrete type.
    if (ClassName==null)
      newobj= new WKFRESULTS((MyWebEntryPoint) mainfrm, (IMDBObj)imdb); // Metodo normale
    else{ // Qui utilizzo la factory di framework per creare il documento
      // mainfrmCF is consulted only when mainfrm is null. With neither of them, the result is
      // null.
      if (mainfrm==null)
        mainfrm= mainfrmCF;
      if (mainfrm!=null){
        IWebEntryPoint app= ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.')==-1) // Caso in cui non abbiamo il namespace
          newobj= (WKFRESULTS)app.CreateDocument(ClassName);
        else{
          // Splits at the last dot, so "a.b.Doc" gives component "a.b" and document "Doc".
          String CompNameSpace= ClassName.substring(0, ClassName.lastIndexOf('.')); // Ottengo il nome del componente
          WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
            newobj= (WKFRESULTS)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else{
            // A missing component is logged, and null is returned to the caller.
            app.getDTTObj().AddMsg(1,"",  191, "CreateWKFRESULTS", "Can't find component "+CompNameSpace+" while handling WKFRESULTS class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }


  /**
   * Changes the creation path for every later CreateWKFRESULTS call in the process, not just for
   * one document.
   */
  public synchronized static void SetClassName(String cn){ // Il nome della classe da associare al documento WKF RESULTS. Da usare con cautela!
    ClassName= cn;
  }


  /**
   * The concept is written into the shared metadata, so all instances see it. PropIdx runs from 1
   * to 4.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){ // Chiamata che permette di associare 'In Memory' un concetto alla property di un documento
    DOMDObj MD= GetDOMD_WKFRESULTS();
    DOMDProp MPR= MD.GetProp(PropIdx.intValue());
    synchronized(MPR){
      MPR.Concept= Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs){
    DOMDObj MD= GetMD();
    // OnShow may replace the form name. If the name ends up empty, no form is opened and null is
    // returned.
    IDVariant ClassName= new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;
  }


  public static boolean IsMyInstance(Object obj){
    return (obj instanceof WKFRESULTS);
  }

  public static String GetClassName(boolean FullName){
    // The short form drops the package and its dot: "ValleRio.WKFRESULTS" loses 8 + 1 characters,
    // leaving "WKFRESULTS".
    return (FullName) ? WKFRESULTS.class.getName() : (Glb.ClassWithPackage(WKFRESULTS.class) ?  WKFRESULTS.class.getName().substring(WKFRESULTS.class.getPackage().getName().length()+1) : WKFRESULTS.class.getName());
  }


  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){
    // Requires an entry point. Called before SetMainFrm, this throws NullPointerException.
    if (MainFrm.DocHelper!=null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){ // Metodo richiamato quando viene chiesta la definizione di una property, dato il suo nome
    // Same precondition as AfterSQLQuery: MainFrm must already be set.
    if (MainFrm.DocHelper!=null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

}

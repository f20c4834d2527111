/*
 * Represents one row of the NGT_UTENTI table as a framework document. It holds twenty indexed
 * properties in the inherited aVars slots, one extra Privilegio object, and a shared metadata
 * description, built once, that maps properties to columns and lists the queries that check keys
 * and references. An instance is usable only after SetMainFrm attaches the web entry point and the
 * in-memory database, which also creates the Privilegio; loadPrivilege then fills it so the
 * can/has checks give real answers. Beyond plain data access, the class gathers the user's
 * calendar items from several document types and from plugins, and renders them as iCalendar text.
 * It also offers a lookup of users not yet attached to a memo, and changes the database login
 * password after validating the input against the complexity parameters.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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
import java.util.ListIterator;

/**
 * Subclasses can stand in for this class: once SetClassName has named one, CreateUtente builds it
 * through the application factory and casts the result back to Utente.
 */
public class Utente extends IDDocument {
   
   /**
    * Set once, by the first SetMainFrm call that runs its body. GetCalendar, the lookup hook, the
    * privilege checks and the password methods dereference it without a null check, so they need
    * an attached frame.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * SetMainFrm replaces this whenever a larger in-memory database, measured by DBSize, is
    * offered. It is passed on to the Privilegio and to every document created through
    * CreateDocument.
    */
   private IMDBObj IMDB;
         
   /**
    * Name of a replacement class for CreateUtente; null means plain Utente instances. It is
    * static, so one value applies to every caller in the process, and it is written only through
    * SetClassName.
    */
   private static String ClassName = null;
   /**
    * Property indexes. Each must equal the index given to the matching DOMDProp in GetDOMD_Utente
    * and to the branch in SetPropByIndex, because both the accessors and the framework address
    * properties by this number alone.
    */
   public static int UTENTE_IDUTENTE = 1;
   public static int UTENTE_USERNAME = 2;
   public static int UTENTE_DESCRUTENTE = 3;
   public static int UTENTE_TIPOUTENTE = 4;
   public static int UTENTE_DESIGNREPORT = 5;
   public static int UTENTE_IDREPARTO = 6;
   public static int UTENTE_ATTIVO = 7;
   public static int UTENTE_SHAREDABSOLU = 8;
   public static int UTENTE_PROFID = 9;
   public static int UTENTE_CANLOGIN = 10;
   public static int UTENTE_ISPROFADMIN = 11;
   public static int UTENTE_EMAILNOTIFIC = 12;
   public static int UTENTE_TEMPLATES = 13;
   public static int UTENTE_CANLOGINTAGA = 14;
   public static int UTENTE_LIGHTLOGIN = 15;
   public static int UTENTE_FORCCHANPASS = 16;
   public static int UTENTE_PASSCHANDATE = 17;
   public static int UTENTE_PASSWORD = 18;
   public static int UTENTE_NEWPASSWORD = 19;
   public static int UTENTE_CONFINEWPASS = 20;
   /**
    * Together with BASE_VARS this sizes the aVars array allocated in SetMainFrm: 20 + 0 gives 20
    * slots, one per numbered property. The metadata's SetNumProp(20) must report the same count.
    */
   public static int MAX_VARS = 20;
   /**
    * Both are 0, matching BaseProps and BaseColls in the metadata; only BASE_VARS enters the aVars
    * size.
    */
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;

   /**
    * Every getter and setter pair below reads or writes the slot named by its UTENTE_ constant,
    * and every setter passes false as the third argument of ChangePropDirect.
    */
   public IDVariant getIDUTENTE(){
      return GetPropDirect(UTENTE_IDUTENTE);
   }

   public void setIDUTENTE(IDVariant NewValue){
      ChangePropDirect(UTENTE_IDUTENTE, NewValue, false);
   }

   public IDVariant getUSERNAME(){
      return GetPropDirect(UTENTE_USERNAME);
   }

   public void setUSERNAME(IDVariant NewValue){
      ChangePropDirect(UTENTE_USERNAME, NewValue, false);
   }

   public IDVariant getDESCRUTENTE(){
      return GetPropDirect(UTENTE_DESCRUTENTE);
   }

   public void setDESCRUTENTE(IDVariant NewValue){
      ChangePropDirect(UTENTE_DESCRUTENTE, NewValue, false);
   }

   public IDVariant getTIPOUTENTE(){
      return GetPropDirect(UTENTE_TIPOUTENTE);
   }

   public void setTIPOUTENTE(IDVariant NewValue){
      ChangePropDirect(UTENTE_TIPOUTENTE, NewValue, false);
   }

   public IDVariant getDESIGNREPORT(){
      return GetPropDirect(UTENTE_DESIGNREPORT);
   }

   public void setDESIGNREPORT(IDVariant NewValue){
      ChangePropDirect(UTENTE_DESIGNREPORT, NewValue, false);
   }

   public IDVariant getIDREPARTO(){
      return GetPropDirect(UTENTE_IDREPARTO);
   }

   public void setIDREPARTO(IDVariant NewValue){
      ChangePropDirect(UTENTE_IDREPARTO, NewValue, false);
   }

   public IDVariant getATTIVO(){
      return GetPropDirect(UTENTE_ATTIVO);
   }

   public void setATTIVO(IDVariant NewValue){
      ChangePropDirect(UTENTE_ATTIVO, NewValue, false);
   }

   public IDVariant getSHAREDABSOLU(){
      return GetPropDirect(UTENTE_SHAREDABSOLU);
   }

   public void setSHAREDABSOLU(IDVariant NewValue){
      ChangePropDirect(UTENTE_SHAREDABSOLU, NewValue, false);
   }

   public IDVariant getPROFID(){
      return GetPropDirect(UTENTE_PROFID);
   }

   public void setPROFID(IDVariant NewValue){
      ChangePropDirect(UTENTE_PROFID, NewValue, false);
   }

   public IDVariant getCANLOGIN(){
      return GetPropDirect(UTENTE_CANLOGIN);
   }

   public void setCANLOGIN(IDVariant NewValue){
      ChangePropDirect(UTENTE_CANLOGIN, NewValue, false);
   }

   public IDVariant getISPROFADMIN(){
      return GetPropDirect(UTENTE_ISPROFADMIN);
   }

   public void setISPROFADMIN(IDVariant NewValue){
      ChangePropDirect(UTENTE_ISPROFADMIN, NewValue, false);
   }

   public IDVariant getEMAILNOTIFIC(){
      return GetPropDirect(UTENTE_EMAILNOTIFIC);
   }

   public void setEMAILNOTIFIC(IDVariant NewValue){
      ChangePropDirect(UTENTE_EMAILNOTIFIC, NewValue, false);
   }

   public IDVariant getTEMPLATES(){
      return GetPropDirect(UTENTE_TEMPLATES);
   }

   public void setTEMPLATES(IDVariant NewValue){
      ChangePropDirect(UTENTE_TEMPLATES, NewValue, false);
   }

   public IDVariant getCANLOGINTAGA(){
      return GetPropDirect(UTENTE_CANLOGINTAGA);
   }

   public void setCANLOGINTAGA(IDVariant NewValue){
      ChangePropDirect(UTENTE_CANLOGINTAGA, NewValue, false);
   }

   public IDVariant getLIGHTLOGIN(){
      return GetPropDirect(UTENTE_LIGHTLOGIN);
   }

   public void setLIGHTLOGIN(IDVariant NewValue){
      ChangePropDirect(UTENTE_LIGHTLOGIN, NewValue, false);
   }

   public IDVariant getFORCCHANPASS(){
      return GetPropDirect(UTENTE_FORCCHANPASS);
   }

   public void setFORCCHANPASS(IDVariant NewValue){
      ChangePropDirect(UTENTE_FORCCHANPASS, NewValue, false);
   }

   public IDVariant getPASSCHANDATE(){
      return GetPropDirect(UTENTE_PASSCHANDATE);
   }

   public void setPASSCHANDATE(IDVariant NewValue){
      ChangePropDirect(UTENTE_PASSCHANDATE, NewValue, false);
   }

   public IDVariant getPASSWORD(){
      return GetPropDirect(UTENTE_PASSWORD);
   }

   public void setPASSWORD(IDVariant NewValue){
      ChangePropDirect(UTENTE_PASSWORD, NewValue, false);
   }

   public IDVariant getNEWPASSWORD(){
      return GetPropDirect(UTENTE_NEWPASSWORD);
   }

   public void setNEWPASSWORD(IDVariant NewValue){
      ChangePropDirect(UTENTE_NEWPASSWORD, NewValue, false);
   }

   public IDVariant getCONFINEWPASS(){
      return GetPropDirect(UTENTE_CONFINEWPASS);
   }

   public void setCONFINEWPASS(IDVariant NewValue){
      ChangePropDirect(UTENTE_CONFINEWPASS, NewValue, false);
   }

   public static void ImdbInit(IMDBObj IMDB){
   }

   /**
    * Null until SetMainFrm runs. It is exposed to the framework as other-property 1, and the
    * can/has methods and loadPrivilege read it directly.
    */
   public Privilegio PRIVILEGE = null;

   /**
    * Leaves MainFrm, IMDB and PRIVILEGE unset; such an instance supports only plain property
    * access until SetMainFrm is called.
    */
   public Utente(){
   }

   /**
    * With a null entry point nothing is attached and the result matches the no-argument
    * constructor; CreateUtente without arguments relies on this path.
    */
   public Utente(MyWebEntryPoint w, IMDBObj imdb){
         if (w != null)
            SetMainFrm(w, imdb);
   }

   /**
    * Runs its body on the first attachment, or when a larger in-memory database arrives. Example:
    * a first call with a database of size 10 sets MainFrm and IMDB, and a second call with size 10
    * does nothing. A later call with size 12 swaps IMDB, keeps the original MainFrm and builds a
    * new PRIVILEGE, so privileges loaded earlier are dropped and loadPrivilege must run again.
    */
   public void SetMainFrm(Object mainfrm, Object imdb) {
      // A null imdb never counts as a change. When no IMDB is stored, any non-null one counts;
      // otherwise only a strictly larger DBSize does.
      boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
      if (MainFrm == null || IMDBChanged) {
         // MainFrm is fixed by the first call; later calls only refresh the database side and the
         // objects built from it.
         if (MainFrm == null)
            MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         // Property storage and per-class initialization happen once per instance, guarded by
         // aVars still being null, so values already set survive a later database swap.
         if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
         }
         // PRIVILEGE must exist before super.SetMainFrm runs and before loadPrivilege or any
         // can/has check reads it.
         PRIVILEGE = new Privilegio(MainFrm, IMDB);
         DOMDObj MD = GetMD();
         // The metadata declares zero collections, so with the current definition this loop visits
         // nothing. It keeps any collection added later wired to the same frame and database.
         for (int i = 1; i <= MD.GetNumColl(); i++) {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }
         PRIVILEGE.SetMainFrm(MainFrm, IMDB);
         // The base class is informed last, once the local fields and the privilege object already
         // point at the new frame and database.
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   public Object GetMainFrm() {   
      return MainFrm;
   }

   /**
    * Returns null when no frame is attached. AfterSQLQuery and OnGetNamedPropertyDefinition do not
    * use this method; they read MainFrm.DocHelper directly.
    */
   public IDDocHelper GetDocHelper(){
      if (MainFrm != null)
         return MainFrm.DocHelper;
      return null;
   }

   public Object GetIMDB() {
      return IMDB;
   }

   /**
    * Only flags the frame for a UI refresh; with no frame attached the call does nothing.
    */
   public void RefreshUI() {
      if (MainFrm != null)      
         MainFrm.set_RefreshUI(true);
   }
   
   /**
    * The modified-document list here and the schema cache below belong to the entry point, so
    * every document attached to the same frame sees the same objects. Both return null when
    * detached.
    */
   public LinkedList GetModifiedList() {
      if (MainFrm != null)
         return MainFrm.DOModifiedList;      
      return null;
   }

   public HashMap GetSchemaCache(){
      if (MainFrm != null)
         return MainFrm.SchemaCache;
      return null;
   }

   //Data la connessione seza transazione.
   public IDConnection GetDBObj(boolean Open) {
      // With Open set, DBO() of the frame's main database object is used, otherwise GetDB(). Any
      // exception, including one caused by a missing MainFrm, falls back to the base
      // implementation instead of propagating.
      try {     
         return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB(); 
      }
      catch (Exception e) {
         return super.GetDBObj(Open);
      }
   }

   //Restituisce l'oggetto che rappresenta i metadati della classe.  
   private static DOMDObj MDOUtente;
   /**
    * Builds the class metadata on the first call and caches it in the static MDOUtente; later
    * calls return that same object. All instances therefore share one description, which is why
    * SetPropertyConcept locks a property before changing it. The method is synchronized, so
    * concurrent first calls cannot build two copies.
    */
   public synchronized static DOMDObj GetDOMD_Utente(){
      if (MDOUtente != null)
         return MDOUtente;

      //Definizioni della classe
      MDOUtente = new DOMDObj();
      // Class-level settings. FormName is the form that Show opens unless OnShow replaces it, and
      // DBCode names the table that the key and uniqueness queries below also read.
      MDOUtente.ObjTag = "Utente"; 
      MDOUtente.ObjGUID = "265278EB-0CAF-406B-AA8B-F8286943F485"; 
      MDOUtente.UIName = "Utente"; 
      MDOUtente.Services = 0; 
      MDOUtente.BaseProps = 0; 
      MDOUtente.BaseOtherProps = 0; 
      MDOUtente.BaseColls = 0; 
      MDOUtente.FormName = "ChangePasswordForm"; 
      MDOUtente.DBCode = "NGT_UTENTI"; 
      MDOUtente.DBSchema = "QduezeronetDev.."; 
      MDOUtente.SequenceCode = "NGT_UTENTI_$F"; 
      MDOUtente.DBType = 256; 
      //Query
      MDOUtente.AddQuery("A11F85BA-038D-4F08-8E19-4775D0E1D7D5", "Utenti_PK", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~", "~~!IDUTENTE~~=~~IDUTENTE~~", 1);
      // The last argument groups the queries: 1 is used only for the primary-key existence check
      // on ID_UTENTE just before this line, and 2 only here. This query looks for another row with
      // the same COD_UTENTE but a different ID_UTENTE, so a user saved with its own unchanged name
      // does not collide with itself. Placeholders use the property Name, such as Username, rather
      // than the ObjTag USERNAME.
      MDOUtente.AddQuery("3F8156D0-4DD4-44E5-ABFD-7AF096731FAC", "Utenti_UIDXNGTUTENTI01", "select 1 from NGT_UTENTI where COD_UTENTE=~~Username~~ and not (ID_UTENTE=~~IDUTENTE~~)", "~~!Username~~=~~Username~~", 2);
      // Group 3 appears only here: the department referenced by IDREPARTO must exist in
      // NGT_REPARTI, matching the FK flag set on that property further down.
      MDOUtente.AddQuery("61F915D9-9B6B-4D6C-B8C8-C16BF4D9D6ED", "Utenti_FK_NGT_UTENTI01", "select 1 from NGT_REPARTI where ID_REPARTO=~~IDREPARTO~~", "NGT REPARTI§~~!IDREPARTO~~=~~IDREPARTO~~", 3);
      // Every group 4 query from here on looks for rows in another table whose column holds this
      // user's ID_UTENTE. Some tables appear several times because they reference the user through
      // different columns, such as ID_UTENTE_INS and ID_UTENTE_ULT_MOD. A new referencing table
      // needs one more line of the same shape.
      MDOUtente.AddQuery("0149D1E5-143C-4811-AD7D-9E60AD72188F", "CDATAHISTLIST_FK_CDATA_HIST_LIST_NGT_UTENTI", "select 1 from CDATA_HIST_LIST where ID_UTENTE=~~IDUTENTE~~", "CD Hist List§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("38A02759-F0FD-4FC3-82CE-B1FDF3BF0A83", "CDATASECTIONSPERMESSI_FK_CDATA_SECTIONS_PERMESSI02", "select 1 from CDATA_SECTIONS_PERMESSI where ID_UTENTE=~~IDUTENTE~~", "CDATA SECTIONS PERMESSI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("AC109907-4A10-4DD3-8547-712A64787AE0", "AltreAnagrafiche_FK_CES_ANAGRAFICA_ID_REFERENTE", "select 1 from CES_ANAGRAFICA where ID_REFERENTE=~~IDUTENTE~~", "Cespite§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("EAE8D983-1770-45C9-AAF5-2F6623923A94", "CESPERMESSI_FK_CES_PERMESSI02", "select 1 from CES_PERMESSI where ID_UTENTE=~~IDUTENTE~~", "CES PERMESSI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("3AAF0679-3ECA-4F5B-8E22-919EF4265602", "CRUPERMESSI_FK_CRU_PERMESSI_02", "select 1 from CRU_PERMESSI where ID_UTENTE=~~IDUTENTE~~", "CRU PERMESSI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("3A237F89-07CD-421A-9841-C9A43AD259DA", "DISOPTIONS_FK_DIS_OPTIONS01", "select 1 from DIS_OPTIONS where ID_UTENTE=~~IDUTENTE~~", "DIS OPTIONS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("5E20B41B-5AC9-43D5-A0FA-B160381156D0", "Promemoria_FK_DIS_PROMEMORIA06", "select 1 from DIS_PROMEMORIA where ID_UTENTE_INS=~~IDUTENTE~~", "Promemoria§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("FF81F34C-5703-4D31-85BE-C61FA101C33D", "Promemoria_FK_DIS_PROMEMORIA07", "select 1 from DIS_PROMEMORIA where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Promemoria§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("3D79A751-5574-4DD2-8CF1-188F440A3669", "Promemoria_FK_DIS_PROMEMORIA08", "select 1 from DIS_PROMEMORIA where ID_UTENTE_CHIUSURA=~~IDUTENTE~~", "Promemoria§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("35C0A703-7A1C-4C95-8417-56E782B5B0F9", "ModuleDocuments_FK_DOC_ALTRI_FILE05", "select 1 from DOC_ALTRI_FILE where ID_CREATORE=~~IDUTENTE~~", "Module Document§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("A3A9E216-617C-4BA1-85B3-4079EBD618DD", "ModuleDocuments_FK_DOC_ALTRI_FILE06", "select 1 from DOC_ALTRI_FILE where ID_UTENTE_ESTR=~~IDUTENTE~~", "Module Document§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("AA83DAE7-4138-41FC-9DD1-1817978E3FF7", "ModuleDocuments_FK_DOC_ALTRI_FILE07", "select 1 from DOC_ALTRI_FILE where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Module Document§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("3E37B7D8-909A-4151-A0B6-C77E89AE5DE4", "DOCDISTRIBUZIONE_FK_DOC_DISTRIBUZIONE01", "select 1 from DOC_DISTRIBUZIONE where ID_DISTRIBUTORE=~~IDUTENTE~~", "DOC DISTRIBUZIONE§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D52CB15F-F4C2-4C02-8F24-848A07B34FBC", "DocDocumenti_FK_DOC_DOCUMENTI03", "select 1 from DOC_DOCUMENTI where ID_UTENTE_INS=~~IDUTENTE~~", "Doc Documento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("58A193CF-7917-46EA-A7E6-62F4A99EE3A2", "DocDocumenti_FK_DOC_DOCUMENTI04", "select 1 from DOC_DOCUMENTI where ID_UTENTE_OBS=~~IDUTENTE~~", "Doc Documento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("BA743381-1BBF-4514-A3E6-988288E3DA7E", "DOCEXTERNAL_FK_DOC_EXTERNAL_NGT_UTENTI", "select 1 from DOC_EXTERNAL where ID_CREATORE=~~IDUTENTE~~", "DOC EXTERNAL§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("82748520-0470-413D-9E21-DD67D8624D15", "DOCEXTERNAL_FK_DOC_EXTERNAL_NGT_UTENTI1", "select 1 from DOC_EXTERNAL where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "DOC EXTERNAL§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D393659B-42A3-4D9E-A22E-B7AF066E5F83", "DOCPERMESSI_FK_DOC_PERMESSI02", "select 1 from DOC_PERMESSI where ID_UTENTE=~~IDUTENTE~~", "DOC PERMESSI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("4A28EE71-C128-4942-A83E-74D7A439875E", "DOCREVISIONI_FK_DOC_REVISIONI03", "select 1 from DOC_REVISIONI where ID_REDATTORE=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("423A0029-142D-4026-BDB3-3BD97BBEE0C8", "DOCREVISIONI_FK_DOC_REVISIONI04", "select 1 from DOC_REVISIONI where ID_VERIFICATORE=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("A130C5DA-698E-4229-AA46-78BF361C16F8", "DOCREVISIONI_FK_DOC_REVISIONI05", "select 1 from DOC_REVISIONI where ID_APPROVATORE=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("C91AD078-8DB2-41B6-A165-F1F37E19055E", "DOCREVISIONI_FK_DOC_REVISIONI06", "select 1 from DOC_REVISIONI where ID_UTENTE_ESTR=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("878FD5F3-B2E9-4521-8114-C323598C808F", "DOCREVISIONI_FK_DOC_REVISIONI07", "select 1 from DOC_REVISIONI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("93855220-BFC2-4A3F-935F-5E36FBA00719", "DOCREVISIONI_FK_DOC_REVISIONI08", "select 1 from DOC_REVISIONI where ID_UTENTE_FILE_ALT=~~IDUTENTE~~", "DOC REVISIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("6689FF72-DE3C-4B4E-BA28-FF5DD20C6032", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_NGT_UTENTI", "select 1 from DOC_SPREADSHEETS where ID_CREATORE=~~IDUTENTE~~", "DOC SPREADSHEETS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("E1E83EDE-99E2-4EB5-9263-20C7960493AD", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_NGT_UTENTI1", "select 1 from DOC_SPREADSHEETS where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "DOC SPREADSHEETS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("C7316B1E-5058-4AE6-8845-4AA044291B7C", "DOCVERIFICHE_FK_DOC_VERIFICHE02", "select 1 from DOC_VERIFICHE where ID_VERIFICATORE=~~IDUTENTE~~", "DOC VERIFICHE§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("43368D15-7B13-438E-8231-80C41C39EDBB", "Disposizioni_FK_EVA_ATT_UT_INS", "select 1 from EVA_ATTIVITA where ID_UTENTE_INS=~~IDUTENTE~~", "Disposizione§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("287564B2-3B2E-4175-BEEE-462FCE58EF75", "Disposizioni_FK_EVA_ATT_UT_MOD", "select 1 from EVA_ATTIVITA where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Disposizione§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D9DBE8F8-B514-401E-ABFD-CA56B6DBCB97", "Disposizioni_FK_EVA_ATTIVITA05", "select 1 from EVA_ATTIVITA where ID_RESP_EVENTO=~~IDUTENTE~~", "Disposizione§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("ACDE9EAB-4F11-4CB1-8380-D220D38BC666", "Disposizioni_FK_EVA_ATTIVITA06", "select 1 from EVA_ATTIVITA where ID_UTENTE_CHIUSURA=~~IDUTENTE~~", "Disposizione§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("BC8037C5-44AF-48B6-B383-4657E4FF7A23", "EventiCosti_FK_EVA_COSTI_NGT_UTENTI_INS", "select 1 from EVA_COSTI where ID_UTENTE_INS=~~IDUTENTE~~", "Eventi Costo§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("23EFCA69-11F8-459D-9EA0-5A468733DDD2", "EventiCosti_FK_EVA_COSTI_NGT_UTENTI_ULT_MOD", "select 1 from EVA_COSTI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Eventi Costo§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("89118460-A5D3-4A83-84D9-78B6F9111CD1", "EVARIGHEEVENTO_FK_EVA_RIGHE_EVENTO_ID_UTENTE_INS", "select 1 from EVA_RIGHE_EVENTO where ID_UTENTE_INS=~~IDUTENTE~~", "EVA RIGHE EVENTO§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("BCEB0C1C-3D1D-4763-B759-6CFCF2071205", "EVARIGHEEVENTO_FK_EVA_RIGHE_EVENTO_ID_UTENTE_ULT_MOD", "select 1 from EVA_RIGHE_EVENTO where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "EVA RIGHE EVENTO§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("5121FB6C-B9A3-4474-A622-B937AF78C258", "EVARUOLIAMBITO_FK_EVA_RUOLI_AMBITO_NGT_UTENTI", "select 1 from EVA_RUOLI_AMBITO where ID_UTENTE=~~IDUTENTE~~", "EVA RUOLI AMBITO§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("23C62063-B4FD-49E4-BC5E-FDB8A2B1BE78", "EVARUOLIEVENTO_FK_EVA_RUOLI_EVENTO01", "select 1 from EVA_RUOLI_EVENTO where ID_UTENTE=~~IDUTENTE~~", "EVA RUOLI EVENTO§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("07AA7FA1-D636-4155-9F35-7FC4A7A66CAA", "Eventi_FK_EVA_TESTATA_EVENTO04", "select 1 from EVA_TESTATA_EVENTO where ID_UTENTE_INS=~~IDUTENTE~~", "Evento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("CCE96FAA-D22A-42A7-A648-433AFC89980E", "Eventi_FK_EVA_TESTATA_EVENTO05", "select 1 from EVA_TESTATA_EVENTO where ID_UTENTE_RESP=~~IDUTENTE~~", "Evento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("87E9EE2A-8AAC-41D5-99E9-E4C14C9AB50F", "Eventi_FK_EVA_TESTATA_EVENTO06", "select 1 from EVA_TESTATA_EVENTO where ID_UTENTE_CHIUS=~~IDUTENTE~~", "Evento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("10962554-0CF0-4705-BCD5-3E7B875B6B66", "EVATIPOLOGIEEVENTO_FK_EVA_TIPOLOGIE_EVENTO03", "select 1 from EVA_TIPOLOGIE_EVENTO where ID_RESPONSABILE=~~IDUTENTE~~", "EVA TIPOLOGIE EVENTO§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("DE68DE88-AB07-4203-AFFB-B99A16B2B724", "GCFTIPIRUOLI_FK_GCF_RUOLI_NGT_UTENTI", "select 1 from GCF_TIPI_RUOLI where ID_UTENTE=~~IDUTENTE~~", "GCF TIPI RUOLI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("C19F1728-794C-4C94-9738-49E948D4D5B9", "MANCOSTI_FK_MAN_COSTI_NGT_UTENTI_INS", "select 1 from MAN_COSTI where ID_UTENTE_INS=~~IDUTENTE~~", "MAN COSTI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D33D5497-D8AB-45B7-9D05-FA20F4EF9AA2", "MANCOSTI_FK_MAN_COSTI_NGT_UTENTI_ULT_MOD", "select 1 from MAN_COSTI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "MAN COSTI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("5B93F6E3-A98B-4B6C-A76E-CD87FD0141B0", "ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_INS", "select 1 from MAN_PRG_OPERAZIONI where ID_UTENTE_INS=~~IDUTENTE~~", "Programmaintervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("83062B6A-DA50-45AF-A5E9-7462F33A02ED", "ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_ULT_MOD", "select 1 from MAN_PRG_OPERAZIONI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Programmaintervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("B85F6E3B-AE03-4A6D-A59E-6B3F79531393", "ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI03", "select 1 from MAN_PRG_OPERAZIONI where ID_RESPONSABILE=~~IDUTENTE~~", "Programmaintervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("AE7369B8-59E2-4189-991A-21B3D31BDF5C", "Interventi_FK_MAN_TESTATA_OPERAZIONI_ID_UT_RESP", "select 1 from MAN_TESTATA_OPERAZIONI where ID_UTENTE_RESPONSABILE=~~IDUTENTE~~", "Intervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("9FA95968-66C5-4A5F-85A9-81D7B3C9392E", "Interventi_FK_MAN_TESTATA_OPERAZIONI08", "select 1 from MAN_TESTATA_OPERAZIONI where ID_UTENTE_CHIUSURA=~~IDUTENTE~~", "Intervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("B59CE9EB-72E9-40CE-8CBE-0DE51E87E7CD", "Interventi_FK_NG_UTENTI_UTENTE_INS", "select 1 from MAN_TESTATA_OPERAZIONI where ID_UTENTE_INS=~~IDUTENTE~~", "Intervento§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("ABED5F41-A4CA-4B38-A1A2-4A687116FF9F", "MANUMREGISTRAZIONI_FK_MAN_UM_REGISTRAZIONI_NGT_UTENTI_ID_UTENTE_INS", "select 1 from MAN_UM_REGISTRAZIONI where ID_UTENTE_INS=~~IDUTENTE~~", "MAN UM REGISTRAZIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("E8EB7E8C-F410-4FD7-9AB9-7B8BF401887A", "MANUMREGISTRAZIONI_FK_MAN_UM_REGISTRAZIONI_NGT_UTENTI_ID_UTENTE_ULT_MOD", "select 1 from MAN_UM_REGISTRAZIONI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "MAN UM REGISTRAZIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("B3C07A50-BA62-4487-999A-CF136794E57B", "RisorseMemo_FK_MEMO_RESPONSIBLE_NGT_UTENTI", "select 1 from MEM_RESOURCES where ID_UTENTE=~~IDUTENTE~~", "Risorsa Memo§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D3144AFA-62A3-4D63-BC78-3F90AFD92C0D", "MSGDESTINATARI_FK_MSG_DESTINATARI01", "select 1 from MSG_DESTINATARI where ID_UTENTE=~~IDUTENTE~~", "MSG DESTINATARI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("925384F4-9A93-4CDA-80C5-51D378969D67", "MSGDISCNOTIFICATION_FKMSGDISCNOTIFICATIONNGTUTENTI1", "select 1 from MSG_DISC_NOTIFICATION where ID_UTENTE=~~IDUTENTE~~", "MSG DISC NOTIFICATION§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("F523BCFF-4F26-49EC-8C68-51A8E4A988E9", "MSGDISCUSSION_FK_MSG_DISCUSSION_NGT_UTENTI", "select 1 from MSG_DISCUSSION where ID_UTENTE=~~IDUTENTE~~", "MSG DISCUSSION§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("6356210C-141B-4C35-A618-2A4779014185", "MSGMESSAGGI_FK_MSG_MESSAGGI01", "select 1 from MSG_MESSAGGI where ID_UTENTE=~~IDUTENTE~~", "MSG MESSAGGI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("3CD5052C-F2DA-4BE8-AD10-D7DC51EC05EC", "MSGPOLLDATA_FK_MSG_POLL_DATA_NGT_UTENTI", "select 1 from MSG_POLL_DATA where ID_UTENTE=~~IDUTENTE~~", "MSG POLL DATA§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("FD4BE173-C6CC-4F6A-8861-20225B61F014", "NGTFAVOURITEFILTER_FK_NGT_FAVOURITE_FILTER_NGT_UTENTI", "select 1 from NGT_FAVOURITE_FILTER where ID_UTENTE=~~IDUTENTE~~", "NGT FAVOURITE FILTER§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("ACD5174F-0789-4152-98C6-8A1694D3D425", "NGTFILTER_FK_NGT_FILTER_NGT_UTENTI", "select 1 from NGT_FILTER where ID_UTENTE=~~IDUTENTE~~", "NGT FILTER§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("785A1E8B-8693-49B1-9231-29AB40AAB817", "NGTGRIDSETTING_FK_NGT_GRIDSETTING_NGT_UTENTI", "select 1 from NGT_GRIDSETTING where ID_UTENTE=~~IDUTENTE~~", "NGT GRIDSETTING§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("A1E5BCF8-EE29-44EC-920E-6CAF084BDF8C", "NGTLINKS_FK_NGT_LINKS_NGT_UTENTI", "select 1 from NGT_LINKS where ID_UTENTE=~~IDUTENTE~~", "NGT LINKS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("95EDB5A9-F3E2-4DD4-A280-4E56F2E1BBAF", "NGTLOCKS_FK_NGT_LOCKS_NGT_UTENTI", "select 1 from dbo.NGT_LOCKS where ID_UTENTE=~~IDUTENTE~~", "NGT LOCKS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("DA65AD53-6B1E-40CE-9F3A-30318819D453", "NGTTOKENS_FK_NGT_TOKENS_NGT_UTENTI", "select 1 from NGT_TOKENS where ID_UTENTE=~~IDUTENTE~~", "NGT TOKENS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("F6DB59A0-A8A1-47E7-8430-8AD2AEC98ECB", "NGTUSERSMTP_FK_NGT_USER_SMTP_NGT_UTENTI", "select 1 from NGT_USER_SMTP where ID_UTENTE=~~IDUTENTE~~", "NGT USER SMTP§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("FD53E7E5-49C5-4952-B8FB-AE7CCC89F25A", "NTFMSGFAILURES_FK_NTF_MSG_FAILURES_NGT_UTENTI", "select 1 from NTF_MSG_FAILURES where ID_DEST_UTENTE=~~IDUTENTE~~", "NTF MSG FAILURES§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("C36333F5-8C57-48C6-A28A-6E1E40F43A8B", "Personale_FK_PER_ANAGRAFICA03", "select 1 from PER_ANAGRAFICA where ID_UTENTE=~~IDUTENTE~~", "Employee§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("A853759F-89F4-43A1-997A-88235D1D6285", "PERTIPIRUOLI_FK_PER_RUOLI_NGT_UTENTI", "select 1 from PER_TIPI_RUOLI where ID_UTENTE=~~IDUTENTE~~", "PER TIPI RUOLI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("E150F422-179D-4124-8131-588F8B47B004", "Attività_FK_PRG_ATT_UT_MOD", "select 1 from PRG_ATTIVITA where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "Attività§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("410E9221-0A4D-4B1E-8C03-49FB1B44BBFE", "Attività_FK_PRG_ATTIVITA05", "select 1 from PRG_ATTIVITA where ID_UTENTE_INS=~~IDUTENTE~~", "Attività§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("64BEC3AC-67D3-4A03-AA1B-2D0A3C8B7C8F", "PRGCOSTI_FK_PRG_COST_UT_MOD", "select 1 from PRG_COSTI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "PRG COSTI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("7D23C757-728B-4C90-B71B-B330774A313B", "PRGCOSTI_FK_PRG_COSTI05", "select 1 from PRG_COSTI where ID_UTENTE_INS=~~IDUTENTE~~", "PRG COSTI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("78F1ABFC-857E-4257-A344-AA0A533F8017", "Progetti_FK_PRG_PROGETTI03", "select 1 from PRG_PROGETTI where ID_RESPONSABILE=~~IDUTENTE~~", "Progetto§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("ED082F15-5B8B-4821-8941-0D13EFDE4A7C", "PRGRICAVI_FK_PRG_RIC_UT_MOD", "select 1 from PRG_RICAVI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "PRG RICAVI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("BF96A50F-4220-4D4E-ACBA-F92A05A7B6EB", "PRGRICAVI_FK_PRG_RICAVI05", "select 1 from PRG_RICAVI where ID_UTENTE_INS=~~IDUTENTE~~", "PRG RICAVI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("7ECA4788-0340-4394-B48F-6F0B7A75471B", "PROSHAREDEXTERNAL_FK__PROF_SHARED_EXTERNAL_NGT_UTENTI", "select 1 from PRO_SHARED_EXTERNAL where ID_UTENTE=~~IDUTENTE~~", "PRO SHARED EXTERNAL§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("E70A268F-1B19-4893-98C8-44E74AD96CC0", "QRYFILTRI_FK_QRY_FILTRI_02", "select 1 from QRY_FILTRI where ID_UTENTE=~~IDUTENTE~~", "QRY FILTRI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D4F18C0E-32A5-4FA9-B7E5-761C519BB757", "QRYPERMESSI_FK_QRY_PERMESSI_02", "select 1 from QRY_PERMESSI where ID_UTENTE=~~IDUTENTE~~", "QRY PERMESSI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("9E49EF4D-2B39-44D4-A162-41CC51C349DD", "SSIINDICATORI_FK_SSI_INDICATORI02", "select 1 from SSI_INDICATORI where ID_RESP_RILIEVO=~~IDUTENTE~~", "SSI INDICATORI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("2302F0CD-E5A2-425D-B705-749CAF44BFD9", "SSIREGISTRAZIONI_FK_SSI_REGISTRAZIONI02", "select 1 from SSI_REGISTRAZIONI where ID_UTENTE_INS=~~IDUTENTE~~", "SSI REGISTRAZIONI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("495788DD-2BBE-47E5-8BFA-990EE78091E9", "SSITRAGUARDI_FK_SSI_TRAGUARDI03", "select 1 from SSI_TRAGUARDI where ID_VALUTATORE=~~IDUTENTE~~", "SSI TRAGUARDI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("564C1DBC-8DC1-4B6C-8E3B-F0F172022A0E", "SSITRAGUARDI_ID_UTENTE_INS_NGT_UTENTI", "select 1 from SSI_TRAGUARDI where ID_UTENTE_INS=~~IDUTENTE~~", "SSI TRAGUARDI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("E479C2B7-3338-426C-87A0-F66CD69EBA2B", "SSITRAGUARDI_ID_UTENTE_ULT_MOD_NGT_UTENTI", "select 1 from SSI_TRAGUARDI where ID_UTENTE_ULT_MOD=~~IDUTENTE~~", "SSI TRAGUARDI§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("140CF10A-437B-4FFB-98F1-146DA5C79E75", "TABPARAMETRI1_FK_TAB_PARAMETRI_ID_UTENTE_BACHECA", "select 1 from TAB_PARAMETRI_1 where ID_UTENTE_BACHECA=~~IDUTENTE~~", "TAB PARAMETRI 1§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("5D7CC756-AE0E-4D3B-AF29-9C5B2AFD0DAA", "VFOTESTATAVAL_FK_VFO_TESTATA_VAL04", "select 1 from VFO_TESTATA_VAL where ID_UTENTE_INS=~~IDUTENTE~~", "VFO TESTATA VAL§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("248310F4-BC66-46B8-B2FA-062B3840A0D6", "VFOTESTATAVAL_FK_VFO_TESTATA_VAL05", "select 1 from VFO_TESTATA_VAL where ID_UTENTE_CHIUSURA=~~IDUTENTE~~", "VFO TESTATA VAL§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("DB2FD639-326E-4EDA-BF7C-44ED14D5D9EF", "VFOTIPOLOGIE_FK_VFO_TIPOLOGIE02", "select 1 from VFO_TIPOLOGIE where ID_RESPONSABILE=~~IDUTENTE~~", "VFO TIPOLOGIE§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("706A17A0-A5B6-484E-AFA2-7A8EEB4061B8", "SW9DATALOG_FK_SW9_DATA_LOG_NGT_UTENTI", "select 1 from dbo.SW9_DATA_LOG where ID_UTENTE=~~IDUTENTE~~", "SW9 DATA LOG§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("2E593626-0618-4262-9523-28080527CE09", "CRURECIPIENTS_FK_CRU_RECIPIENTS_NGT_QAPPS_COMMANDS", "select 1 from dbo.CRU_RECIPIENTS where ID_USER_TO_SHOW_DATA=~~IDUTENTE~~", "CRU RECIPIENTS§~~!IDUTENTE~~=~~IDUTENTE~~", 4);
      MDOUtente.AddQuery("D3C0E3FC-BCFE-43F6-A209-C9AC862688AF", "REFCDATAHISTLIST_FK_REFCDATA_HIST_LIST_NGT_UTENTI", "select 1 from dbo.REFCDATA_HIST_LIST where ID_UTENTE=~~IDUTENTE~~", "REFCDATA HIST LIST§~~!IDUTENTE~~=~~IDUTENTE~~", 4);

      // These counts must match the registrations below: twenty numbered properties, 1 to 20, and
      // one other property, PRIVILEGE.
      MDOUtente.SetNumProp(20);
      MDOUtente.SetNumOtherProp(1);
      DOMDProp MDP;
      //IDUTENTE
      MDP = new DOMDProp();
      // Each block creates a DOMDProp, registers it under its index and then fills it; the order
      // is harmless because the registered object is the one being filled. Index must repeat the
      // slot number and the matching UTENTE_ constant. IDUTENTE is the only property flagged PK.
      MDOUtente.SetProp(1, MDP);
      MDP.Index = 1; 
      MDP.ObjTag = "IDUTENTE"; 
      MDP.Name = "IDUTENTE"; 
      MDP.UIName = "Id Utente"; 
      MDP.GUID = "108A6F9A-27B0-40F4-9B7B-70278CA5FAD5"; 
      MDP.Visible = true; 
      MDP.DataType = 1; 
      MDP.MaxLength = 10; 
      MDP.vScale = 0; 
      MDP.DBCode = "ID_UTENTE"; 
      MDP.PK = true; 
      MDP.Nullable = false; 

      //Username
      MDP = new DOMDProp();
      // Username is the only property with DescribeRow. Its column COD_UTENTE is the one searched
      // by the uniqueness query and by the lookup in OnGetLKE.
      MDOUtente.SetProp(2, MDP);
      MDP.Index = 2; 
      MDP.ObjTag = "USERNAME"; 
      MDP.Name = "Username"; 
      MDP.UIName = "Username"; 
      MDP.GUID = "D126FD6A-1F87-4CFB-832A-0E60EB310015"; 
      MDP.Visible = true; 
      MDP.DataType = 5; 
      MDP.MaxLength = 60; 
      MDP.vScale = 0; 
      MDP.DBCode = "COD_UTENTE"; 
      MDP.Nullable = false; 
      MDP.DescribeRow = true; 

      //DESCRUTENTE
      MDP = new DOMDProp();
      MDOUtente.SetProp(3, MDP);
      MDP.Index = 3; 
      MDP.ObjTag = "DESCRUTENTE"; 
      MDP.Name = "DESCRUTENTE"; 
      MDP.UIName = "Descrizione"; 
      MDP.GUID = "EC7A80F3-4745-48C5-AEA0-EAD76D60F998"; 
      MDP.Visible = true; 
      MDP.DataType = 5; 
      MDP.MaxLength = 80; 
      MDP.vScale = 0; 
      MDP.DBCode = "DESCR_UTENTE"; 
      MDP.Nullable = false; 

      //TIPOUTENTE
      MDP = new DOMDProp();
      MDOUtente.SetProp(4, MDP);
      MDP.Index = 4; 
      MDP.ObjTag = "TIPOUTENTE"; 
      MDP.Name = "TIPOUTENTE"; 
      MDP.UIName = "TIPO UTENTE"; 
      MDP.GUID = "4F69FE05-9E7A-4242-BC95-DB313D21EC31"; 
      MDP.Visible = true; 
      // The domain string alternates quoted texts and codes: Normal user with 0, Super user with
      // 1, Administrator with 2.
      MDP.Domain = "\"Normal user\",\"0\",\"Super user\",\"1\",\"Administrator\",\"2\""; 
      MDP.DataType = 1; 
      MDP.MaxLength = 10; 
      MDP.vScale = 0; 
      MDP.DBCode = "TIPO_UTENTE"; 
      MDP.Nullable = false; 

      //DESIGNREPORT
      MDP = new DOMDProp();
      MDOUtente.SetProp(5, MDP);
      MDP.Index = 5; 
      MDP.ObjTag = "DESIGNREPORT"; 
      MDP.Name = "DESIGNREPORT"; 
      MDP.UIName = "DESIGN REPORT"; 
      MDP.GUID = "DADD9C83-7F37-4849-8D4E-71D9ACF09BAC"; 
      MDP.Visible = true; 
      // Yes/No domains pair Yes with Y and No with N. DESIGNREPORT, SHAREDABSOLU, ISPROFADMIN,
      // EMAILNOTIFIC and FORCCHANPASS leave Nullable unset; the other flags set it to false.
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "DESIGN_REPORT"; 

      //IDREPARTO
      MDP = new DOMDProp();
      MDOUtente.SetProp(6, MDP);
      MDP.Index = 6; 
      MDP.ObjTag = "IDREPARTO"; 
      MDP.Name = "IDREPARTO"; 
      MDP.UIName = "ID REPARTO"; 
      MDP.GUID = "8C82CF66-F20A-469B-9187-5852AC5F8D3C"; 
      MDP.Visible = true; 
      MDP.DataType = 1; 
      MDP.MaxLength = 10; 
      MDP.vScale = 0; 
      MDP.DBCode = "ID_REPARTO"; 
      // The FK flag matches the group 3 check against NGT_REPARTI declared in the query list.
      MDP.FK = true; 
      MDP.Nullable = false; 

      //ATTIVO
      MDP = new DOMDProp();
      MDOUtente.SetProp(7, MDP);
      MDP.Index = 7; 
      MDP.ObjTag = "ATTIVO"; 
      MDP.Name = "ATTIVO"; 
      MDP.UIName = "ATTIVO"; 
      MDP.GUID = "707CE2A6-9024-478F-9B5C-BBCBFAB40237"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "ATTIVO"; 
      MDP.Nullable = false; 
      // Every property flagged HasDefault gets its starting value in InitDefaults: ATTIVO and the
      // nine flagged after it. Keep the flags and that method in step.
      MDP.HasDefault = true; 

      //SHAREDABSOLU
      MDP = new DOMDProp();
      MDOUtente.SetProp(8, MDP);
      MDP.Index = 8; 
      MDP.ObjTag = "SHAREDABSOLU"; 
      // Name and ObjTag differ here, SHAREDABSOLUTE against SHAREDABSOLU. ObjTag follows the Java
      // accessor names, while Name is the longer form.
      MDP.Name = "SHAREDABSOLUTE"; 
      MDP.UIName = "SHARED ABSOLUTE"; 
      MDP.GUID = "01B961A3-4A67-4561-83EB-B8D362BEDDCD"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "SHARED_ABSOLUTE"; 

      //PROFID
      MDP = new DOMDProp();
      MDOUtente.SetProp(9, MDP);
      MDP.Index = 9; 
      MDP.ObjTag = "PROFID"; 
      MDP.Name = "PROFID"; 
      MDP.UIName = "PROF ID"; 
      MDP.GUID = "F16BC2FC-AB64-4AB0-8231-2FA1AAEBC5D9"; 
      MDP.Visible = true; 
      MDP.DataType = 1; 
      MDP.MaxLength = 10; 
      MDP.vScale = 0; 
      MDP.DBCode = "PROF_ID"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //CANLOGIN
      MDP = new DOMDProp();
      MDOUtente.SetProp(10, MDP);
      MDP.Index = 10; 
      MDP.ObjTag = "CANLOGIN"; 
      MDP.Name = "CANLOGIN"; 
      MDP.UIName = "CAN LOGIN"; 
      MDP.GUID = "52FA247D-6F57-48E8-8927-94B787E2AF65"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 5; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "CAN_LOGIN"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //ISPROFADMIN
      MDP = new DOMDProp();
      MDOUtente.SetProp(11, MDP);
      MDP.Index = 11; 
      MDP.ObjTag = "ISPROFADMIN"; 
      MDP.Name = "ISPROFADMIN"; 
      MDP.UIName = "IS PROF ADMIN"; 
      MDP.GUID = "D7B2966F-61D7-4D2B-A1EC-8CB394CECE68"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "IS_PROF_ADMIN"; 
      MDP.HasDefault = true; 

      //EMAILNOTIFIC
      MDP = new DOMDProp();
      MDOUtente.SetProp(12, MDP);
      MDP.Index = 12; 
      MDP.ObjTag = "EMAILNOTIFIC"; 
      // As with SHAREDABSOLU, the shorter ObjTag EMAILNOTIFIC matches the accessors and the
      // UTENTE_ constant, while Name and DBCode use the full word.
      MDP.Name = "EMAILNOTIFICATIONS"; 
      MDP.UIName = "EMAIL NOTIFICATIONS"; 
      MDP.GUID = "0D485159-AD56-4666-BAF5-BC07C2093438"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "EMAIL_NOTIFICATIONS"; 
      MDP.HasDefault = true; 

      //TEMPLATES
      MDP = new DOMDProp();
      MDOUtente.SetProp(13, MDP);
      MDP.Index = 13; 
      MDP.ObjTag = "TEMPLATES"; 
      MDP.Name = "TEMPLATES"; 
      MDP.UIName = "TEMPLATES"; 
      MDP.GUID = "6AC6EF32-49D7-49E8-B185-8EE885FE9C4C"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "TEMPLATES"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //CANLOGINTAGA
      MDP = new DOMDProp();
      MDOUtente.SetProp(14, MDP);
      MDP.Index = 14; 
      MDP.ObjTag = "CANLOGINTAGA"; 
      MDP.Name = "CANLOGINTAGAPP"; 
      MDP.UIName = "CAN LOGIN TAGAPP"; 
      MDP.GUID = "81612224-4C32-470B-96F3-963F650F9669"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "CAN_LOGIN_TAGAPP"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //LIGHTLOGIN
      MDP = new DOMDProp();
      MDOUtente.SetProp(15, MDP);
      MDP.Index = 15; 
      MDP.ObjTag = "LIGHTLOGIN"; 
      MDP.Name = "LIGHTLOGIN"; 
      MDP.UIName = "LIGHT LOGIN"; 
      MDP.GUID = "60C53801-AEE0-400C-8819-18390C04B3C6"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "LIGHT_LOGIN"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //FORCCHANPASS
      MDP = new DOMDProp();
      MDOUtente.SetProp(16, MDP);
      MDP.Index = 16; 
      MDP.ObjTag = "FORCCHANPASS"; 
      // FORCCHANPASS starts at Y through InitDefaults, and SetNewPasswordInDatabase sets it to N
      // after a successful change.
      MDP.Name = "FORCECHANGEPASSWORD"; 
      MDP.UIName = "FORCE CHANGE PASSWORD"; 
      MDP.GUID = "E8F21194-671E-4D10-A392-62901354BDF1"; 
      MDP.Visible = true; 
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 
      MDP.DataType = 12; 
      MDP.MaxLength = 1; 
      MDP.vScale = 0; 
      MDP.DBCode = "FORCE_CHANGE_PASSWORD"; 
      MDP.HasDefault = true; 

      //PASSCHANDATE
      MDP = new DOMDProp();
      MDOUtente.SetProp(17, MDP);
      MDP.Index = 17; 
      MDP.ObjTag = "PASSCHANDATE"; 
      MDP.Name = "PASSWORDCHANGEDATETIME"; 
      MDP.UIName = "PASSWORD CHANGE DATETIME"; 
      MDP.GUID = "0DD55955-6784-418C-AF48-32C82B601312"; 
      MDP.Visible = true; 
      MDP.DataType = 8; 
      MDP.MaxLength = 14; 
      MDP.vScale = 0; 
      MDP.DBCode = "PASSWORD_CHANGE_DATETIME"; 
      MDP.Nullable = false; 
      MDP.HasDefault = true; 

      //PRIVILEGE
      MDP = new DOMDProp();
      // PRIVILEGE is registered with SetOtherProp under its own index 1, separate from the
      // numbered properties. It is reached through GetOtherPropByIndex and SetOtherPropByIndex
      // rather than through aVars.
      MDOUtente.SetOtherProp(1, MDP);
      MDP.Index = 1;
      MDP.ObjTag = "PRIVILEGE"; 
      MDP.Name = "Privilege"; 
      MDP.UIName = "Privilege"; 
      MDP.GUID = "EAA60976-DEB0-44BD-BCF9-BF6E04344856"; 
      MDP.DataType = 13; 
      MDP.MaxLength = 10;
      MDP.vScale = 0;

      //PASSWORD
      MDP = new DOMDProp();
      // PASSWORD, NEWPASSWORD and CONFINEWPASS set no DBCode, Visible or Nullable, unlike the
      // properties above. They carry the values that isPasswordCorrect and
      // SetNewPasswordInDatabase read.
      MDOUtente.SetProp(18, MDP);
      MDP.Index = 18; 
      MDP.ObjTag = "PASSWORD"; 
      MDP.Name = "Password"; 
      MDP.UIName = "password attuale"; 
      MDP.GUID = "26EB44AB-C9F7-4CDF-9C93-CC1D310773FA"; 
      MDP.DataType = 5; 
      MDP.MaxLength = 50;
      MDP.vScale = 0;

      //NEWPASSWORD
      MDP = new DOMDProp();
      MDOUtente.SetProp(19, MDP);
      MDP.Index = 19; 
      MDP.ObjTag = "NEWPASSWORD"; 
      MDP.Name = "NewPassword"; 
      MDP.UIName = "Nuova password"; 
      MDP.GUID = "CD41664A-3A13-48DB-9475-F2B0CC21BC69"; 
      MDP.DataType = 5; 
      MDP.MaxLength = 50;
      MDP.vScale = 0;

      //CONFINEWPASS
      MDP = new DOMDProp();
      MDOUtente.SetProp(20, MDP);
      MDP.Index = 20; 
      MDP.ObjTag = "CONFINEWPASS"; 
      MDP.Name = "ConfirmNewPassword"; 
      MDP.UIName = "Conferma nuova password"; 
      MDP.GUID = "DC9F28C7-5A77-4DE4-88AD-FB75DB58BDA0"; 
      MDP.DataType = 5; 
      MDP.MaxLength = 50;
      MDP.vScale = 0;


      //Numero delle collections.
      MDOUtente.SetNumColl(0);

      // Reached only on the first call; every later call returns the cached object at the top.
      return MDOUtente;
   }

   /**
    * On every call the shared metadata goes through IOTConnector.InitMetadata with the current
    * frame before it is returned. Show and SetMainFrm use this overload.
    */
   public DOMDObj GetMD(){      
      DOMDObj md = GetDOMD_Utente();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }
   
   /**
    * Looks up metadata for another class by name through MyMDOInit. A failure is printed to
    * standard error and yields null, so callers must check the result.
    */
   public DOMDObj GetMD(String ClassName){      
      try {
         return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e){
         System.err.println("[Utente.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   /**
    * Tries MyMDOInit first and falls back to the frame's factory; the new document is attached to
    * this user's frame and database. If neither source yields a document, the SetMainFrm call
    * fails, the exception is printed and null is returned.
    */
   public IDDocument CreateDocument(String ClassName){      
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null && MainFrm != null)
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);   
         return d;
      }
      catch (Exception e){
         System.err.println("[Utente.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }

   /**
    * Sets exactly the properties flagged HasDefault in the metadata, then lets the base class
    * apply its own defaults. PASSCHANDATE starts from a fixed timestamp parsed from text, and
    * SetNewPasswordInDatabase replaces it with the current time after a change.
    */
   public void InitDefaults() {
      setATTIVO(new IDVariant("Y"));
      setPROFID(new IDVariant(0L));
      setCANLOGIN(new IDVariant("N"));
      setISPROFADMIN(new IDVariant("N"));
      setEMAILNOTIFIC(new IDVariant("N"));
      setTEMPLATES(new IDVariant("Y"));
      setCANLOGINTAGA(new IDVariant("N"));
      setLIGHTLOGIN(new IDVariant("N"));
      setFORCCHANPASS(new IDVariant("Y"));
      setPASSCHANDATE(new IDVariant("1999/12/31 02:00:00", 3));

      super.InitDefaults();      
   }

   /**
    * Defaults are written first and MDOInit.Init runs after them, so any value it assigns
    * overwrites the defaults.
    */
   public void Init() throws Exception {
      InitDefaults();
      MDOInit.Init(this);
   }

   /**
    * Dispatches an index to its typed setter. An index outside 1 to 20 goes to the base class
    * unchanged.
    */
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
      //Scrive il valore della proprietà indicata dall'indice.
      if (Idx == UTENTE_IDUTENTE)
         setIDUTENTE(NewValue);
      else if (Idx == UTENTE_USERNAME)
         setUSERNAME(NewValue);
      else if (Idx == UTENTE_DESCRUTENTE)
         setDESCRUTENTE(NewValue);
      else if (Idx == UTENTE_TIPOUTENTE)
         setTIPOUTENTE(NewValue);
      else if (Idx == UTENTE_DESIGNREPORT)
         setDESIGNREPORT(NewValue);
      else if (Idx == UTENTE_IDREPARTO)
         setIDREPARTO(NewValue);
      else if (Idx == UTENTE_ATTIVO)
         setATTIVO(NewValue);
      else if (Idx == UTENTE_SHAREDABSOLU)
         setSHAREDABSOLU(NewValue);
      else if (Idx == UTENTE_PROFID)
         setPROFID(NewValue);
      else if (Idx == UTENTE_CANLOGIN)
         setCANLOGIN(NewValue);
      else if (Idx == UTENTE_ISPROFADMIN)
         setISPROFADMIN(NewValue);
      else if (Idx == UTENTE_EMAILNOTIFIC)
         setEMAILNOTIFIC(NewValue);
      else if (Idx == UTENTE_TEMPLATES)
         setTEMPLATES(NewValue);
      else if (Idx == UTENTE_CANLOGINTAGA)
         setCANLOGINTAGA(NewValue);
      else if (Idx == UTENTE_LIGHTLOGIN)
         setLIGHTLOGIN(NewValue);
      else if (Idx == UTENTE_FORCCHANPASS)
         setFORCCHANPASS(NewValue);
      else if (Idx == UTENTE_PASSCHANDATE)
         setPASSCHANDATE(NewValue);
      else if (Idx == UTENTE_PASSWORD)
         setPASSWORD(NewValue);
      else if (Idx == UTENTE_NEWPASSWORD)
         setNEWPASSWORD(NewValue);
      else if (Idx == UTENTE_CONFINEWPASS)
         setCONFINEWPASS(NewValue);
      else  
         super.SetPropByIndex(Idx, NewValue);
   }

   //Legge i valori della proprietà in qualunque caso.
   public Object GetOtherPropByIndex(int Idx) {
      // Only index 1 exists here and returns PRIVILEGE; any other index is answered by the base
      // class.
      switch (Idx) {
         case 1: return PRIVILEGE;
         default: return super.GetOtherPropByIndex(Idx);
      }
   }

   /**
    * Index 1 casts the value to Privilegio, so a value of another type throws ClassCastException.
    * The value is then passed to the base class for every index, including 1.
    */
   public void SetOtherPropByIndex(int Idx, Object NewValue) {
      switch (Idx) {
         case 1: PRIVILEGE = (Privilegio)NewValue; break;
      }
      super.SetOtherPropByIndex(Idx, NewValue);
   }

   public IDCollection GetCollByIndex(int Idx) {
      return super.GetCollByIndex(Idx);
   }

   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
   }

   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      String[] SqlText = new String[6];
      if (SqlText[0] == null) {
         super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
         return;
      }
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++) {
         if (SqlText[i] != null) {
            SQL.append(SqlText[i]);
            if (i == 2) {
               IDVariant AddWC = new IDVariant(); 
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
               if (AddWC.stringValue().length() > 0) {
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

   /**
    * Validation is handed to MDOInit along with the reason code and the error flag it may set.
    */
   public void InternalValidate(int Reason, IDVariant bError) {
      MDOInit.InternalValidate(this, Reason, bError);
   }

   //Ritorna l'espressione database di una proprietà.
   public String GetDBExpr(int PropIdx) {
      return "";
   }

   //Crea un nuovo oggetto, tenendo conto della classe impostata con SetClassName.
   public static Utente CreateUtente() {
      // Both shorter overloads pass nulls. Without a configured class name they therefore build an
      // instance with no frame attached, and with one they return null, because no frame is
      // available.
      return CreateUtente(null, null);
   }

   public static Utente CreateUtente(Object mainfrm, Object imdb) {
      return CreateUtente(mainfrm, imdb, null);
   }

   /**
    * With no class name, builds a plain Utente. Otherwise a frame is required, taken from mainfrm
    * or else mainfrmCF, and the application creates the document. A name without a dot is resolved
    * by the application itself; a dotted name such as Comp.Special is split at its last dot into
    * the component namespace Comp and the class Special. An unknown component is reported to the
    * DTT object with the class name and, like a missing frame, gives null.
    */
   public static Utente CreateUtente(Object mainfrm, Object imdb, Object mainfrmCF) {
      Utente newobj = null; 
      if (ClassName == null)
         newobj  = new Utente((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      else {
         if (mainfrm == null)
            mainfrm = mainfrmCF;
         if (mainfrm != null) {
            IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
            if (ClassName.lastIndexOf('.') == -1)
               newobj = (Utente)app.CreateDocument(ClassName);
            else {
               String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null)
                  newobj = (Utente)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
               else {
                  app.getDTTObj().AddMsg(1, "", 191, "CreateUtente", "Can't find component " + CompNameSpace + " while handling Utente class factory");
                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);                  
               }
            }
         }  
      }
      return newobj;
   }

   /**
    * The name is static, so it applies to every later CreateUtente call made anywhere in the
    * process.
    */
   public synchronized static void SetClassName(String cn) {
      ClassName = cn;
   }

   /**
    * Changes the shared metadata, so every Utente sees the new concept, and the lock on the
    * property object keeps concurrent writers from interleaving. PropIdx is a UTENTE_ constant
    * wrapped in a variant.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
      //Setta il concetto logico della proprietà
      DOMDObj MD = GetDOMD_Utente();   
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      
      synchronized(MPR) {
         MPR.Concept = Concept.stringValue();
      }
   }

   /**
    * The form name comes from the metadata's FormName and is handed to OnShow in a variant, which
    * may replace it. An empty name opens nothing and returns null; otherwise the form receives
    * this document along with the frame, the database and OpenAs.
    */
   public WebForm Show(int OpenAs) {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName); //Si da' la possibilita' di cambiare il form da aprire
      if (ClassName.stringValue().length() > 0) 
         return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      else
         return null;
   }

   /**
    * Also true for subclasses, which matters when CreateUtente builds a configured replacement
    * class.
    */
   public static boolean IsMyInstance(Object obj){
      return obj instanceof Utente;
   }

   /**
    * Without FullName, the package prefix is stripped when Glb.ClassWithPackage reports one. The
    * package name ValleRio has 8 characters, so substring(9) turns ValleRio.Utente into Utente.
    */
   public static String GetClassName(boolean FullName) {
      return FullName ? Utente.class.getName() : (Glb.ClassWithPackage(Utente.class) ? Utente.class.getName().substring(Utente.class.getPackage().getName().length() + 1) : Utente.class.getName());
   }

   /**
    * Both framework hooks forward to the frame's DocHelper when one is present. MainFrm itself is
    * dereferenced without a check, so they need an attached frame.
    */
   public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
      if (MainFrm.DocHelper != null)
         MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
   }

   public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
      if (MainFrm.DocHelper != null)
         MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
   }

   /**
    * Collects the user's items in the date range into one new collection, in a fixed order: Memo,
    * Disposizione, Attivita, Intervento, Programmaintervento, Promemoria, then the items from each
    * plugin. Each built-in source is a static finder that takes this user, the range, the frame
    * and the database. Any exception is reported through ErrObj and yields null rather than a
    * partial collection.
    */
   public IDCollection GetCalendar(IDVariant startDate, IDVariant endDate){
   
      StringBuffer SQL = new StringBuffer();
                               
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          IDCollection v_RES = null;
          v_RES = new IDCollection();
          IDCollection v_MEMOS = null;
          // Each source collection is copied item by item into v_RES; the source collections
          // themselves are not returned.
          v_MEMOS = Memo.GetUserMemo(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L2 = v_MEMOS.GetLoopCollection().listIterator();
          //Loop over Memo
          while (L2.hasNext()) {
              Memo C2_MEMOS = (Memo)L2.next();
              //add to res
              v_RES.Add(C2_MEMOS,null,true,false);
          }//end loop
          IDCollection v_DISPOSIZIONI = null;
          // The remaining finders share the same signature, but their names differ in
          // capitalization and one contains an accented letter, so they must be called exactly as
          // written.
          v_DISPOSIZIONI = Disposizione.getUserDisposizioni(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L3 = v_DISPOSIZIONI.GetLoopCollection().listIterator();
          //Loop over Disposizioni
          while (L3.hasNext()) {
              Disposizione C3_DISPOSIZIONI = (Disposizione)L3.next();
              //add to res
              v_RES.Add(C3_DISPOSIZIONI,null,true,false);
          }//end loop
          IDCollection v_ATTIVITA = null;
          v_ATTIVITA = Attivita.getUserAttività(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L4 = v_ATTIVITA.GetLoopCollection().listIterator();
          //Loop over Attivita
          while (L4.hasNext()) {
              Attivita C4_ATTIVITA = (Attivita)L4.next();
              //add to res
              v_RES.Add(C4_ATTIVITA,null,true,false);
          }//end loop
          IDCollection v_INTERVENTI = null;
          v_INTERVENTI = Intervento.getUserInterventi(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L5 = v_INTERVENTI.GetLoopCollection().listIterator();
          //Loop over Interventi
          while (L5.hasNext()) {
              Intervento C5_INTERVENTI = (Intervento)L5.next();
              //add to res
              v_RES.Add(C5_INTERVENTI,null,true,false);
          }//end loop
          IDCollection v_PROGRAMMI = null;
          v_PROGRAMMI = Programmaintervento.getUserProgrammaIntervento(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L6 = v_PROGRAMMI.GetLoopCollection().listIterator();
          //Loop over Programmi
          while (L6.hasNext()) {
              Programmaintervento C6_PROGRAMMI = (Programmaintervento)L6.next();
              //add to res
              v_RES.Add(C6_PROGRAMMI,null,true,false);
          }//end loop
          IDCollection v_PROMEMORIA = null;
          v_PROMEMORIA = Promemoria.GetUserPromemoria(this,startDate,endDate,MainFrm,IMDB);
          ListIterator L7 = v_PROMEMORIA.GetLoopCollection().listIterator();
          //Loop over Promemoria
          while (L7.hasNext()) {
              Promemoria C7_PROMEMORIA = (Promemoria)L7.next();
              //add to res
              v_RES.Add(C7_PROMEMORIA,null,true,false);
          }//end loop
          IDArray v_PLUGINS = null;
          // Plugin names come from the frame's plugin interface. The parameter array built next is
          // the same for every plugin: this user as an object, then the start and end date as
          // values.
          v_PLUGINS = MainFrm.PLUGININTERF.GetPluginsNames();
          //Se sono presenti dei plugin li richiamiamo
          IDArray v_CALENDPARAME = null;
          v_CALENDPARAME = new IDArray();
          v_CALENDPARAME.add_Object(this);
          v_CALENDPARAME.add_Value(startDate);
          v_CALENDPARAME.add_Value(endDate);
          //Loop over Plugins
          for (IDVariant P = new IDVariant(0,1); P.compareTo(new IDVariant(v_PLUGINS.Size()),true) < 0; P = IDL.Add(P, new IDVariant(1L))) {
              PluginInterface v_PLUGININTERF = null;
              // P is compared against the number of plugin names and advanced by 1 through
              // IDL.Add, and each name picks its own plugin interface.
              v_PLUGININTERF = MainFrm.PLUGININTERF.GetPluginInterface(v_PLUGINS.get_Value(P));
              
              //!!!Se per caso il plugin non fosse registrato e aperto l'oggetto sarebbe null!!!
              if(v_PLUGININTERF!=null) {
              IDArray v_RESULT = null;
              // Each plugin receives the command getCalendar with the shared parameters and its
              // own name. Its answer is read as an array whose first element is a collection of
              // documents.
              v_RESULT = v_PLUGININTERF.SendCommand(new IDVariant("getCalendar"), MainFrm.MainFrm.PLUGININTERF, v_CALENDPARAME, v_PLUGINS.get_Value(P));
                  
                  if(v_RESULT != null) {
                      // A null or empty answer is ignored. Otherwise only element 0 is read and
                      // cast to IDCollection, so any other type there throws and the whole call
                      // returns null.
                      if(new IDVariant(v_RESULT.Size()).compareTo(new IDVariant(0L), true)>0) {
                                      
                          IDCollection v_PLGCOLL = null;
                          v_PLGCOLL = (IDCollection)v_RESULT.get_Object(new IDVariant(0L));
                           //Loop over itemscollection from the plugins
                          ListIterator L11 = v_PLGCOLL.GetLoopCollection().listIterator();
                          while (L11.hasNext()) {
                              IDDocument C11_PLGCOLL = (IDDocument)L11.next();
              
                              //add to res
                              v_RES.Add(C11_PLGCOLL,null,true,false);
          
                          }//end loop
                      } //end if 
                  }       
              } //end if 
          } // end for loop

          // Marks the assembled collection as loaded before it is handed back.
          v_RES.set_Loaded(new IDVariant(-1L).booleanValue());
          return v_RES;
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "GetCalendar", _e);
          return null;
      }
   
   
   } 

   /**
    * Lookup hook that acts only when the caller is a RisorsaMemo inside a Memo. It offers the
    * users whose COD_UTENTE contains the text in this document's USERNAME and who are not yet
    * among the memo's resources. Whenever a parent memo exists, Skip is set, and Cancel is set as
    * well when Level is above 0. Errors are reported through ErrObj.
    */
   public void OnGetLKE(IDCachedRowSet RecordSet, IDVariant Level, IDVariant NullValue, IDVariant Skip, IDVariant Cancel, IDDocument CallerDocument){
   
      StringBuffer SQL = new StringBuffer();
                               
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          if(!RisorsaMemo.IsMyInstance(CallerDocument)) {
              return;
          }//end if 
          Memo M = null;
          // The caller's parent is cast to Memo, so a parent of another type throws and is
          // reported by the catch below.
          M = (Memo)CallerDocument.Parent();
          if(M!=null) {
              Skip.set(new IDVariant(-1L));
              if(Level.compareTo(new IDVariant(0L), true)>0) {
                  Cancel.set(new IDVariant(-1L));
              }
              IDVariant v_IDUTENPRESEN = new IDVariant(0,5);
              // The parent memo is loaded from the database before its RISORSEMEMO collection is
              // walked to build the exclusion list.
              M.LoadFromDB(new IDVariant(1L).intValue());
              ListIterator L5 = M.RISORSEMEMO.GetLoopCollection().listIterator();
              //Loop over RISORSEMEMO
              while (L5.hasNext()) {
                  RisorsaMemo C5_RISORSEMEMO = (RisorsaMemo)L5.next();
              
                  // Each resource appends ;id;, so for users 3 and 7 the text becomes ;3;;7;, with
                  // every ID enclosed by semicolons on both sides.
                  v_IDUTENPRESEN = IDL.Add(IDL.Add(IDL.Add(v_IDUTENPRESEN, new IDVariant(";")), IDL.ToString(C5_RISORSEMEMO.getIDUTENTE())), new IDVariant(";"));
          
              }//end loop
              IDCachedRowSet v_RS = new IDCachedRowSet();
              SQL = new StringBuffer();
              SQL.append("select ");
              SQL.append("  A.ID_UTENTE as IDUTENTE, ");
              SQL.append("  A.COD_UTENTE as USERNAME ");
              SQL.append("from ");
              SQL.append("  NGT_UTENTI A ");
              // CHARINDEX searches that text for each candidate's ;id;. With ;3;;7;, ID 3 is
              // excluded, while 13 and 37 are not, since ;13; and ;37; do not occur. Both values
              // pass through IDL.CSql with the database object before being inlined.
              SQL.append("where (CHARINDEX(';' + CONVERT (varchar(8000), A.ID_UTENTE) + ';', "+IDL.CSql(v_IDUTENPRESEN, 0, MainFrm.QualibusObject.DBO())+") = 0) ");
              // The search text is wrapped in % wildcards, so typing min matches admin as well as
              // minutes.
              SQL.append("and   (A.COD_UTENTE LIKE '%' + "+IDL.CSql(getUSERNAME(), 0, MainFrm.QualibusObject.DBO())+" + '%') ");
              v_RS = MainFrm.QualibusObject.DBO().OpenRS(SQL);
              
              // The cursor is advanced once, as with the other queries in this class, before the
              // rows are copied into the framework's record set. NullValue becomes true when the
              // copy holds no rows.
              if (!v_RS.EOF())                 
                  v_RS.MoveNext();
              RecordSet.CopyFrom(v_RS);
              NullValue.set(new IDVariant(new IDVariant(RecordSet.RecordCount()).equals(new IDVariant(0L), true)));
          }//end if 
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "OnGetSmartLookup", _e);
      }
   
   
   } 

   /**
    * Builds the text of an iCalendar file for one user: a header that names the calendar after the
    * username and defines the Europe/Rome time zone, one VEVENT per item from GetCalendar, and the
    * closing line. On any failure, including a null result from GetCalendar, the error is reported
    * through the MainFrm passed in and an empty variant is returned.
    */
   public static IDVariant generateIcsContent(IDVariant startDate, IDVariant endDate, Utente utente , MyWebEntryPoint MainFrm, IMDBObj IMDB){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          //Creo header del file
          IDVariant v_USER = null;
          v_USER = utente.getUSERNAME();
          IDVariant v_HEADER = null;
          // The VTIMEZONE block defines standard time from the last Sunday of October at +0100 and
          // daylight time from the last Sunday of March at +0200, so the event times below,
          // written with TZID=Europe/Rome, are read as local times in that zone.
          v_HEADER = IDL.Add(IDL.Add(new IDVariant("BEGIN:VCALENDAR\nVERSION:2.0\nPRODID:-//Sample Vendor/Qualibus\nX-WR-CALNAME:"), v_USER), new IDVariant("\nX-PUBLISHED-TTL:PT1M\nREFRESH-INTERVAL;VALUE=DURATION:P1M\nCALSCALE:GREGORIAN\nBEGIN:VTIMEZONE\nTZID:Europe/Rome\nBEGIN:STANDARD\nDTSTART:16011005T030000\nRRULE:FREQ=YEARLY;BYDAY=-1SU;BYMONTH=10\nTZOFFSETFROM:+0200\nTZOFFSETTO:+0100\nEND:STANDARD\nBEGIN:DAYLIGHT\nDTSTART:16010305T020000\nRRULE:FREQ=YEARLY;BYDAY=-1SU;BYMONTH=3\nTZOFFSETFROM:+0100\nTZOFFSETTO:+0200\nEND:DAYLIGHT\nEND:VTIMEZONE\n"));
          //Creo footer del file
          IDVariant v_FOOTER = null;
          v_FOOTER = new IDVariant("END:VCALENDAR\n");
          IDCollection v_RES = null;
          v_RES = utente.GetCalendar(startDate,endDate);
          //creazione eventi calendario
          IDVariant v_EVENTICALEND = new IDVariant(0,5);
          ListIterator L2 = v_RES.GetLoopCollection().listIterator();
          //Loop over RES
          while (L2.hasNext()) {
              IDDocument C2_RES = (IDDocument)L2.next();
          
              IDVariant v_DTSTAMP = null;
              // DTSTAMP is the current moment, formatted with the mask assembled from yyyymmdd, T,
              // hhnnss and Z. It is computed anew for each item.
              v_DTSTAMP = IDL.ToString(IDL.Now());
              v_DTSTAMP = IDL.Format(v_DTSTAMP, IDL.Add(IDL.Add(IDL.Add(new IDVariant("yyyymmdd"), new IDVariant("T")), new IDVariant("hhnnss")), new IDVariant("Z")), MainFrm);
              IDVariant v_UID = null;
              // The UID comes from the document's DNA, with each double quote turned into _ and
              // each comma into @; a value like "x",1 becomes _x_@1.
              v_UID = C2_RES.GetDNA();
              v_UID = IDL.Replace(v_UID, new IDVariant("\""), new IDVariant("_"));
              v_UID = IDL.Replace(v_UID, new IDVariant(","), new IDVariant("@"));
              //Calcolo la data di inizio
              IDVariant v_STRSTARTDATE = null;
              // Every calendar document, plugin items included, must answer the named properties
              // STARTDATE, STARTTIME, DURATION and DESCRIPTION. Date and time are formatted
              // separately and joined with T.
              v_STRSTARTDATE = IDL.ToString(C2_RES.GetNamedPropertyValue(new IDVariant("STARTDATE").stringValue()));
              v_STRSTARTDATE = IDL.Format(v_STRSTARTDATE, new IDVariant("yyyymmdd"), MainFrm);
              IDVariant v_STRSTARTTIME = null;
              v_STRSTARTTIME = IDL.ToString(C2_RES.GetNamedPropertyValue(new IDVariant("STARTTIME").stringValue()));
              v_STRSTARTTIME = IDL.Format(v_STRSTARTTIME, new IDVariant("hhnnss"), MainFrm);
              IDVariant v_DTSTART = null;
              v_DTSTART = IDL.Add(IDL.Add(v_STRSTARTDATE, new IDVariant("T")), v_STRSTARTTIME);
              IDVariant v_STRENDDATE = null;
              // The end reuses the start date unchanged; only the time moves.
              v_STRENDDATE = new IDVariant(v_STRSTARTDATE);
              //Calcolo la data di fine
              IDVariant v_ENDTIME = null;
              // The end time adds DURATION minutes (interval n) to STARTTIME: a start of 09:30
              // with DURATION 90 gives 11:00, written as 110000.
              v_ENDTIME = IDL.DateAdd(new IDVariant("n"), C2_RES.GetNamedPropertyValue(new IDVariant("DURATION").stringValue()), C2_RES.GetNamedPropertyValue(new IDVariant("STARTTIME").stringValue()));
              IDVariant v_STRENDTIME = null;
              v_STRENDTIME = IDL.ToString(v_ENDTIME);
              v_STRENDTIME = IDL.Format(v_STRENDTIME, new IDVariant("hhnnss"), MainFrm);
              IDVariant v_DTEND = null;
              v_DTEND = IDL.Add(IDL.Add(v_STRENDDATE, new IDVariant("T")), v_STRENDTIME);
              IDVariant v_SUMMARY = null;
              v_SUMMARY = C2_RES.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue());
              IDVariant v_EVENTO = new IDVariant(0,5);
              // Each event carries DTSTAMP, UID, DTSTART and DTEND in the Europe/Rome zone, with
              // SUMMARY taken from DESCRIPTION as it is.
              v_EVENTO = IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(IDL.Add(new IDVariant("BEGIN:VEVENT\nDTSTAMP:"), v_DTSTAMP), new IDVariant("\nUID:")), v_UID), new IDVariant("\nDTSTART;TZID=Europe/Rome:")), v_DTSTART), new IDVariant("\nDTEND;TZID=Europe/Rome:")), v_DTEND), new IDVariant("\nSUMMARY:")), v_SUMMARY), new IDVariant("\nEND:VEVENT\n"));
              v_EVENTICALEND = IDL.Add(v_EVENTICALEND, v_EVENTO);
          }//end loop
          //Composizione file
          IDVariant v_CALENDCOMPLE = null;
          // The header comes first, then all events in GetCalendar order, then the footer.
          v_CALENDCOMPLE = IDL.Add(IDL.Add(v_HEADER, v_EVENTICALEND), v_FOOTER);
          return v_CALENDCOMPLE;
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "generateIcsContent", _e);
          return new IDVariant();
      }
   
   
   } 

   /**
    * Creates a user attached to the given frame, sets its ID and tries to load it. A failed load
    * is ignored, so the caller may get an object that carries only the requested ID. Null comes
    * back only if building the object itself fails.
    */
   public static Utente GetUtente(IDVariant IdUtente, MyWebEntryPoint MainFrm, IMDBObj IMDB){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          Utente v_UTENTE = null;
          v_UTENTE = new Utente(MainFrm, IMDB);
          v_UTENTE.setIDUTENTE(new IDVariant(IdUtente));
          try {
              v_UTENTE.LoadFromDB();
          } catch (Exception _ee) {
          }
          return v_UTENTE;
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "GetUtente", _e);
          return null;
      }
   
   
   } 

   /**
    * Points PRIVILEGE at this user and at the application ID from findQAppID, then loads it. An
    * application ID of 0 logs a message and skips the load. A failed load is logged, but 0 is
    * still returned. Only an exception outside the inner load, such as a null PRIVILEGE before
    * SetMainFrm, gives -1.
    */
   public int loadPrivilege(IDVariant qAppNotInserted){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          PRIVILEGE.setIDUTENTE(new IDVariant(getIDUTENTE()));
          IDVariant v_IDAPP = null;
          v_IDAPP = MainFrm.findQAppID();
          PRIVILEGE.setIDAPPLICAZIO(new IDVariant(v_IDAPP));
          // qAppNotInserted is an output parameter: true exactly when the application ID equals 0,
          // false otherwise.
          qAppNotInserted.set(new IDVariant(v_IDAPP.equals(new IDVariant(0L), true)));
          if(qAppNotInserted.booleanValue()) {
              MainFrm.DTTObj.Add(new IDVariant("not loading privilege since QApp not yet inserted").stringValue(), new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
              return 0;
          
          } else {
              try {
                  // A failure here only logs cannot load privilege; the fields of PRIVILEGE keep
                  // whatever they held before.
                  PRIVILEGE.LoadFromDB(new IDVariant(0L).intValue());
              } catch (Exception _e5) {
                  MainFrm.DTTObj.Add(new IDVariant("cannot load privilege").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
              } //end try/catch block
          }//end if 
          return 0;
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "loadPrivilege", _e);
          return -1;
      }
   
   
   } 

   /**
    * True only when the loaded privilege's PRIVEXECUTE equals Y. Any exception, such as a null
    * PRIVILEGE, is reported and read as false. The checks below follow the same pattern, each on
    * its own field, and give meaningful answers only after loadPrivilege.
    */
   public boolean canExecute(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVEXECUTE().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "canExecute", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule as canExecute, applied to PRIVINSERT.
    */
   public boolean canInsert(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVINSERT().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "canInsert", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule, applied to PRIVPERS1; the capitalized HasPers variants below work the same way on
    * fields 3 to 5.
    */
   public boolean hasPers1(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVPERS1().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "hasPers1", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule, applied to PRIVPERS2.
    */
   public boolean hasPers2(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVPERS2().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "hasPers2", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule, applied to PRIVPERS3.
    */
   public boolean HasPers3(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVPERS3().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "HasPers3", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule, applied to PRIVPERS4.
    */
   public boolean HasPers4(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVPERS4().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "HasPers4", _e);
          return false;
      }
   
   
   } 

   /**
    * Same rule, applied to PRIVPERS5.
    */
   public boolean HasPers5(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          return PRIVILEGE.getPRIVPERS5().equals(new IDVariant("Y"), true);
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "HasPers5", _e);
          return false;
      }
   
   
   } 

   /**
    * Delegates to Personale with this user, the frame and the database; when the lookup throws,
    * the error is reported and null is returned.
    */
   public Personale getLinkedPersonale(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          Personale P = null;
          P = Personale.getPersonaleLinkedToUtente(this,MainFrm,IMDB);
          return P;
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "getLinkedPersonale", _e);
          return null;
      }
   
   
   } 

   /**
    * Checks USERNAME and PASSWORD by pointing the separate login-check connection object at these
    * credentials and running a count on SW9_DB through it. The result starts true and becomes
    * false only if that query throws.
    */
   public boolean isPasswordCorrect(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          if(IDL.Length(getPASSWORD()).equals(new IDVariant(0L), true)) {
              MainFrm.DTTObj.Add(new IDVariant("Impossible to check an empty password, set it before calling isPasswordCorrect").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
          }//end if 
          // The connection string is copied from the main database object, so only the user and
          // password differ from the application's normal connection.
          MainFrm.ChecklogindbObject.set_DefaultConnStr(new IDVariant(MainFrm.QualibusObject.DefaultConnStr()).stringValue());
          MainFrm.ChecklogindbObject.set_DefaultUserId(new IDVariant(getUSERNAME()).stringValue());
          MainFrm.ChecklogindbObject.set_DefaultPassword(new IDVariant(getPASSWORD()).stringValue());
          IDVariant v_VALIDPASSWOR = null;
          v_VALIDPASSWOR = new IDVariant(-1L);
          try {
              IDVariant v_VCOUNT = null;
              v_VCOUNT = new IDVariant(0,1);
              SQL = new StringBuffer();
              SQL.append("select ");
              SQL.append("  COUNT(*) as COUNT1 ");
              SQL.append("from ");
              SQL.append("  SW9_DB A ");
              IDCachedRowSet QV = MainFrm.ChecklogindbObject.DBO().OpenRS(SQL);
              if (!QV.EOF())
                 QV.MoveNext();
              if (!QV.EOF()) {
                  v_VCOUNT = QV.Get("COUNT1", 1);
              } 
              QV.Close();
          } catch (Exception _e4) {
              // Any failure of the query, not only a rejected login, is read as a wrong password.
              v_VALIDPASSWOR = new IDVariant(0L);
          } //end try/catch block
          return v_VALIDPASSWOR.booleanValue();
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "isPasswordCorrect", _e);
          return false;
      }
   
   
   } 

   /**
    * Changes the database login password of USERNAME from PASSWORD to NEWPASSWORD. The steps run
    * in order: the current password must be present, the new password and its confirmation must
    * match, the complexity rules must hold, and then sp_password runs. Only after it succeeds are
    * FORCCHANPASS and PASSCHANDATE updated and the record saved. The first two failures are logged
    * to DTTObj; only a complexity failure fills errorMessage.
    */
   public boolean SetNewPasswordInDatabase(IDVariant errorMessage){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          //Password attuale può essere vuota?
          if(IDL.Length(getPASSWORD()).equals(new IDVariant(0L), true)) {
              MainFrm.DTTObj.Add(new IDVariant("Current Password not specified").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
              return (new IDVariant(0L)).booleanValue();
          
          }//end if 
          
          //La nuova password e la conferma coincidono?
          if(getNEWPASSWORD().compareTo(getCONFINEWPASS(), true)!=0) {
              MainFrm.DTTObj.Add(new IDVariant("New Password and Confirm New Password do not match").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
              return (new IDVariant(0L)).booleanValue();
          
          }//end if 
          IDVariant v_NEWPASISCOEN = null;
          v_NEWPASISCOEN = new IDVariant(newPasswordSatisfiesComplexiyCriteria());
          
          //La nuova password soddisfa i criteri di complessità?
          if(!v_NEWPASISCOEN.booleanValue()) {
              errorMessage.set(new IDVariant("La nuova password non soddisfa i criteri di complessità"));
              return (new IDVariant(0L)).booleanValue();
          
          }//end if 
          IDVariant v_SUCCESS = null;
          v_SUCCESS = new IDVariant(-1L);
          IDVariant v_CHANPASSSCRI = null;
          //I valori sono racchiusi tra parentesi quadre: ']' va raddoppiato
          v_CHANPASSSCRI = IDL.FormatMessage(new IDVariant("EXEC sp_password [|1], [|2], [|3]"), IDL.Replace(getPASSWORD(), new IDVariant("]"), new IDVariant("]]")), IDL.Replace(getNEWPASSWORD(), new IDVariant("]"), new IDVariant("]]")), IDL.Replace(getUSERNAME(), new IDVariant("]"), new IDVariant("]]")));
          try {
              //stiamo parlando di sp_password
              MainFrm.QualibusObject.DBO().Execute(v_CHANPASSSCRI.stringValue());
          } catch (Exception _e9) {
              // A failed statement clears v_SUCCESS. Throughout these methods, -1 stands for true
              // and 0 for false.
              v_SUCCESS = new IDVariant(0L);
          } //end try/catch block
          //Aggiorna il qualibus se e' andato tutto a buon fine
          if(v_SUCCESS.booleanValue()) {
              // Runs only after the database accepted the change. SaveToDB sits inside the outer
              // try, so a save failure is reported and returns false, even though the login
              // password has already changed.
              setFORCCHANPASS(new IDVariant("N"));
              setPASSCHANDATE(IDL.Now());
              SaveToDB();
          
          }//end if 
          return v_SUCCESS.booleanValue();
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "SetNewPasswordInDatabase", _e);
          return false;
      }
   
   
   } 

   /**
    * Reads LUN_PWD_OBBL and LUN_PWD from TAB_PARAMETRI_1. When the first is Y, NEWPASSWORD needs a
    * digit, a lowercase letter, an uppercase letter and at least LUN_PWD characters: with a
    * minimum of 8, Abc12345 passes, while abc12345 fails for lack of an uppercase letter. Any
    * other flag value accepts every password. Errors are reported and count as failure.
    */
   private boolean newPasswordSatisfiesComplexiyCriteria(){
   
      StringBuffer SQL = new StringBuffer();
                  
      int TransCount = 0;
      int ReturnStatus = 0;
      try {
          TransCount = 0;
          IDVariant v_PASSISCOMENO = null;
          v_PASSISCOMENO = new IDVariant(0,1);
          IDVariant v_APPLYPASSWOR = null;
          v_APPLYPASSWOR = new IDVariant(0,5);
          IDVariant v_MINIMUMPASSW = null;
          v_MINIMUMPASSW = new IDVariant(0,1);
          SQL = new StringBuffer();
          SQL.append("select ");
          SQL.append("  A.LUN_PWD_OBBL as LUNPWOBTAPA1, ");
          SQL.append("  A.LUN_PWD as LUNPWDTABPA1 ");
          SQL.append("from ");
          SQL.append("  TAB_PARAMETRI_1 A ");
          IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
          if (!QV.EOF())
             QV.MoveNext();
          if (!QV.EOF()) {
              // Only the row reached after one MoveNext is read; with no rows, both values keep
              // their initial values.
              v_APPLYPASSWOR = QV.Get("LUNPWOBTAPA1", 5);
              v_MINIMUMPASSW = QV.Get("LUNPWDTABPA1", 1);
          } 
          QV.Close();
          if(v_APPLYPASSWOR.equals(new IDVariant("Y"), true)) {
              IDVariant v_ONEDIGIT = null;
              // Each pattern is wrapped in .* on both sides, so it holds when a character of that
              // class appears anywhere in the password. Matching goes through SH.RegExMatches with
              // the toolbox object's own frame and database.
              v_ONEDIGIT = new IDVariant(SH.RegExMatches(getNEWPASSWORD(), new IDVariant("(.*\\d.*)"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
              IDVariant v_ONELOWECASE = null;
              v_ONELOWECASE = new IDVariant(SH.RegExMatches(getNEWPASSWORD(), new IDVariant("(.*[a-z].*)"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
              IDVariant v_ONEUPPERCASE = null;
              v_ONEUPPERCASE = new IDVariant(SH.RegExMatches(getNEWPASSWORD(), new IDVariant("(.*[A-Z].*)"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
              IDVariant v_LENGTHISOK = null;
              // Length is compared against the configured minimum, and a password exactly as long
              // as the minimum is enough.
              v_LENGTHISOK = new IDVariant(IDL.Length(getNEWPASSWORD()).compareTo(v_MINIMUMPASSW, true) >= 0);
              //La nuova password ha minuscolo + maiuscolo + numero e lunghezza minima?
              if(v_ONEDIGIT.booleanValue() && v_ONELOWECASE.booleanValue() && v_ONEUPPERCASE.booleanValue() && v_LENGTHISOK.booleanValue()) {
                  v_PASSISCOMENO = new IDVariant(-1L);
              
              } else {
                  v_PASSISCOMENO = new IDVariant(0L);
              }//end if 
              
              //Se non si applica il criterio di complessità van bene le password vuote
          } else {
              v_PASSISCOMENO = new IDVariant(-1L);
          }//end if 
          return v_PASSISCOMENO.booleanValue();
      }
      catch (Exception _e) {
          MainFrm.ErrObj.ProcError("Utente", "newPasswordSatisfiesComplexiyCriteria", _e);
          return false;
      }
   
   
   } 

}//End Utente

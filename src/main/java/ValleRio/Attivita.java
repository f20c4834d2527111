/*
 * Maps one row of the PRG_ATTIVITA table to a document object with eighteen indexed properties,
 * and supplies the metadata, SQL text and lifecycle hooks the document framework calls on it. A
 * lazily built static DOMDObj describes every property: its column, its foreign-key links and its
 * check queries. All instances share that one object. Property indices in the ATTIVITA_ constants,
 * the metadata SetProp calls, SetPropByIndex, GetDBExpr and the ColAssignment list of
 * GetMasterQuery must stay aligned. An instance must be bound to an entry point and an in-memory
 * database through SetMainFrm before it can reach the database, the helpers or the error object.
 * OnInit gives new rows an id and starting values, BeforeSave stamps the last modifier,
 * OnGetNamedPropertyValue derives time, status, description, colour and icon values, and the
 * static getUserAttività loads one user's rows for a date range.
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

/**
 * Document class for one activity row. It keeps its entry point and in-memory database in instance
 * fields, and its metadata in a static field shared by all instances.
 */
public class Attivita extends IDDocument {

   /**
    * Entry point that gives access to the database connection, the doc helper, the error object,
    * the logged user and the modified list. Most methods below dereference it, so SetMainFrm must
    * set it first.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database object, passed along to collections, created documents and Tools helpers.
    * SetMainFrm replaces it only with a non-null object of larger DBSize.
    */
   private IMDBObj IMDB;

   
   /**
    * Factory class name read by CreateAttività. While it is null, instances come from the
    * constructor. Once SetClassName sets it, the application or the component named before the
    * last dot creates them.
    */
   private static String ClassName=null;
   
   //auto-index properties
   public static int ATTIVITA_IDATTIVITA=1;
   /**
    * Indices run from 1 to 18. They must equal the slot numbers passed to SetProp and
    * DOMDProp.Index in GetDOMD_Attività.
    */
   public static int ATTIVITA_IDPROGETTO=2;
   public static int ATTIVITA_IDTIPOATTIVI=3;
   public static int ATTIVITA_DESCRATTIVIT=4;
   public static int ATTIVITA_DATAATTIVITA=5;
   public static int ATTIVITA_ORE=6;
   public static int ATTIVITA_COSTOORARIO=7;
   public static int ATTIVITA_IDDIPENDENTE=8;
   public static int ATTIVITA_IDFASE=9;
   public static int ATTIVITA_IDUTENTEINS=10;
   public static int ATTIVITA_ORAINIZIO=11;
   public static int ATTIVITA_ORAFINE=12;
   public static int ATTIVITA_DATAINS=13;
   public static int ATTIVITA_IDUTENULTMOD=14;
   public static int ATTIVITA_DATAULTIMMOD=15;
   public static int ATTIVITA_EXTCODE=16;
   public static int ATTIVITA_PROGRAMMATA=17;
   public static int ATTIVITA_BLOCCOORE=18;
   /**
    * Number of property slots. SetMainFrm sizes aVars as MAX_VARS+BASE_VARS, which is 18 here, so
    * a new property needs a new constant, a higher MAX_VARS and a matching SetNumProp count.
    */
   public static int MAX_VARS=18;     
   public static int BASE_VARS=0;

   //auto-index collections
   public static int BASE_COLLS=0; 
       
   /**
    * Each getter reads the value slot at its property's index. Each setter writes through
    * ChangePropDirect with the same false flag.
    */
   public IDVariant getIDATTIVITA() { return GetPropDirect(ATTIVITA_IDATTIVITA); }
   public void setIDATTIVITA(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDATTIVITA, NewValue, false); }
   
   public IDVariant getIDPROGETTO() { return GetPropDirect(ATTIVITA_IDPROGETTO); }
   public void setIDPROGETTO(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDPROGETTO, NewValue,false); }
   
   public IDVariant getIDTIPOATTIVI() { return GetPropDirect(ATTIVITA_IDTIPOATTIVI); }
   public void setIDTIPOATTIVI(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDTIPOATTIVI, NewValue,false); }
   
   public IDVariant getDESCRATTIVIT() { return GetPropDirect(ATTIVITA_DESCRATTIVIT); }
   public void setDESCRATTIVIT(IDVariant NewValue) { ChangePropDirect(ATTIVITA_DESCRATTIVIT, NewValue,false);   }
   
   public IDVariant getDATAATTIVITA() { return GetPropDirect(ATTIVITA_DATAATTIVITA); }
   public void setDATAATTIVITA(IDVariant NewValue) { ChangePropDirect(ATTIVITA_DATAATTIVITA, NewValue,false);   }
   
   public IDVariant getORE() { return GetPropDirect(ATTIVITA_ORE); }
   public void setORE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_ORE, NewValue,false);   }
   
   public IDVariant getCOSTOORARIO() { return GetPropDirect(ATTIVITA_COSTOORARIO); }
   public void setCOSTOORARIO(IDVariant NewValue) { ChangePropDirect(ATTIVITA_COSTOORARIO, NewValue,false);   }
   
   public IDVariant getIDDIPENDENTE() { return GetPropDirect(ATTIVITA_IDDIPENDENTE); }
   public void setIDDIPENDENTE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDDIPENDENTE, NewValue,false);   }
   
   public IDVariant getIDFASE() { return GetPropDirect(ATTIVITA_IDFASE); }
   public void setIDFASE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDFASE, NewValue,false);   }
   
   public IDVariant getIDUTENTEINS() { return GetPropDirect(ATTIVITA_IDUTENTEINS); }
   public void setIDUTENTEINS(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDUTENTEINS, NewValue,false);   }
   
   public IDVariant getORAINIZIO() { return GetPropDirect(ATTIVITA_ORAINIZIO); }
   public void setORAINIZIO(IDVariant NewValue) { ChangePropDirect(ATTIVITA_ORAINIZIO, NewValue,false);   }
   
   public IDVariant getORAFINE() { return GetPropDirect(ATTIVITA_ORAFINE); }
   public void setORAFINE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_ORAFINE, NewValue,false);   }
   
   public IDVariant getDATAINS() { return GetPropDirect(ATTIVITA_DATAINS); }
   public void setDATAINS(IDVariant NewValue) { ChangePropDirect(ATTIVITA_DATAINS, NewValue,false);   }
   
   public IDVariant getIDUTENULTMOD() { return GetPropDirect(ATTIVITA_IDUTENULTMOD); }
   public void setIDUTENULTMOD(IDVariant NewValue) { ChangePropDirect(ATTIVITA_IDUTENULTMOD, NewValue,false);   }
   
   public IDVariant getDATAULTIMMOD() { return GetPropDirect(ATTIVITA_DATAULTIMMOD); }
   public void setDATAULTIMMOD(IDVariant NewValue) { ChangePropDirect(ATTIVITA_DATAULTIMMOD, NewValue,false);   }
   
   public IDVariant getEXTCODE() { return GetPropDirect(ATTIVITA_EXTCODE); }
   public void setEXTCODE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_EXTCODE, NewValue,false);   }
   
   public IDVariant getPROGRAMMATA() { return GetPropDirect(ATTIVITA_PROGRAMMATA); }
   public void setPROGRAMMATA(IDVariant NewValue) { ChangePropDirect(ATTIVITA_PROGRAMMATA, NewValue,false);   }
   
   public IDVariant getBLOCCOORE() { return GetPropDirect(ATTIVITA_BLOCCOORE); }
   public void setBLOCCOORE(IDVariant NewValue) { ChangePropDirect(ATTIVITA_BLOCCOORE, NewValue,false);   }
   

   /**
    * Empty, so the class registers nothing with the in-memory database at start-up.
    */
   public static void ImdbInit(IMDBObj IMDB) { 
   }
  
   /**
    * Builds an unbound document, which cannot reach the database or helpers until SetMainFrm is
    * called.
    */
   public Attivita() { super(); }
   
   /**
    * Binds at once when an entry point is given. A null entry point leaves the document unbound,
    * as the no-argument constructor does.
    */
   public Attivita(MyWebEntryPoint w, IMDBObj imdb) {
      if (w != null) SetMainFrm(w, imdb);
   } 
   
   /**
    * Binds the document to an entry point and a database. Example: a first call with frame F and
    * database D1 stores both and allocates the value slots. A later call with a D2 of larger
    * DBSize keeps F but swaps in D2. After binding, a null, smaller or equal-sized database does
    * nothing, not even the super call.
    */
   public void SetMainFrm(Object mainfrm, Object imdb) { 
      //executed only if MainFrm IS NULL
      //or if imdb is not null and larger than the current one
      boolean IMDBChanged = (imdb!=null && (this.IMDB==null || ((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
      if (this.MainFrm==null || IMDBChanged) {
         // The entry point is set once, and later calls never replace it.
         if (this.MainFrm==null) this.MainFrm = (MyWebEntryPoint)mainfrm;
         this.IMDB = (IMDBObj)imdb;
         // MyMDOInit allocates and initialises the value slots only on the first binding, so
         // stored values survive a later database swap.
         if (aVars == null) {
            aVars = new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
         }
         
         DOMDObj MD = GetMD();
         // Pushes the same entry point and database to each child collection. The metadata
         // declares zero collections, so the loop body does not run for this class.
         for (int i=1; i<=MD.GetNumColl(); i++) {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(this.MainFrm);
            c.set_imdb(imdb);
         }
         
         // The base class is told last, after the fields and collections are already updated.
         super.SetMainFrm(mainfrm, imdb); 
      }
   } 
   
   
   //Return reference to MainFrm
   public Object GetMainFrm() {
      // Returned as Object, so callers cast it back, as Show does.
      return MainFrm; 
   }
   
   //return reference to DocHelper instance in MainFrm
   public IDDocHelper GetDocHelper() { 
      // The helper, the modified list and the schema cache live on the entry point, so these
      // getters return null while the document is unbound.
      if (MainFrm != null)
         return MainFrm.DocHelper;
      return null;
   }
   
   public Object GetIMDB() { 
      return IMDB; 
   }
   
   /**
    * Only raises the entry point's refresh flag, and does nothing while the document is unbound.
    */
   public void RefreshUI() { 
      if (MainFrm != null)
         MainFrm.set_RefreshUI(true);
   }        
   
   public LinkedList GetModifiedList() {
      if (MainFrm != null)
        return MainFrm.DOModifiedList;        
      return null;
   }   
   
   public HashMap GetSchemaCache() {
      if (MainFrm != null)
        return MainFrm.SchemaCache;
      return null;
   }     
   
   /**
    * Open chooses between DBO() and GetDB(). Any exception falls back to the base implementation,
    * including the one thrown when MainFrm is null.
    */
   public IDConnection GetDBObj(boolean Open) {
      try {
         return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
      } catch (Exception e) {
         return super.GetDBObj(Open);
      }
   }   
   
   ///////////////////////////////////////////////////////////////////////
   //  Name        - Attività
   //  LinkBase    - PRG_ATTIVITA
   ///////////////////////////////////////////////////////////////////////
   private static DOMDObj MDOAttività;

   /**
    * Builds the metadata once and caches it in a static field. The method is synchronized, so
    * concurrent first calls build a single object. Every instance shares that object, so a change
    * such as SetPropertyConcept affects all of them.
    */
   public static synchronized DOMDObj GetDOMD_Attività(){
      if (MDOAttività != null)
         return MDOAttività;
      MDOAttività = new DOMDObj();
      MDOAttività.ObjTag = "Attività";
      MDOAttività.ObjGUID = "D540BA9E-50B0-467D-B421-7E2F9BB2B51A";
      MDOAttività.UIName = "Attività";
      MDOAttività.Services = 0;
      MDOAttività.BaseProps = 0;
      MDOAttività.BaseOtherProps = 0;
      MDOAttività.BaseColls = 0;
      // Table name for this document; the check queries and the SELECT texts below name the same
      // table directly.
      MDOAttività.DBCode = "PRG_ATTIVITA";
      MDOAttività.DBSchema = "QduezeronetDev..";
      MDOAttività.SequenceCode = "PRG_ATTIVITA_$F";
      MDOAttività.DBType = 256;
      // Check queries: the first tests the primary key, and the others test that each foreign key
      // exists in its parent table. Values are referenced between ~~ markers by the property's
      // Name, not its ObjTag (e.g. ~~IDTIPOATTIVITA~~, ~~IDUTENTEULTMOD~~). Renaming a Name
      // therefore needs edits here too.
      MDOAttività.AddQuery( "1AF0CF1D-EC91-43F8-A189-5BD4F5B85DB0", "Attività_PK", "select 1 from PRG_ATTIVITA where ID_ATTIVITA=~~IDATTIVITA~~", "~~!IDATTIVITA~~=~~IDATTIVITA~~", 1 );
      MDOAttività.AddQuery( "E150F422-179D-4124-8131-588F8B47B004", "Attività_FK_PRG_ATT_UT_MOD", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEULTMOD~~", "Utente§~~!IDUTENTEULTMOD~~=~~IDUTENTEULTMOD~~", 3 );
      MDOAttività.AddQuery( "DC0D6333-007F-4B22-A4E5-B9C052C12F26", "Attività_FK_PRG_ATTIVITA01", "select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~", "Progetto§~~!IDPROGETTO~~=~~IDPROGETTO~~", 3 );
      MDOAttività.AddQuery( "199B3A42-0087-4564-84C3-FA2544942F60", "Attività_FK_PRG_ATTIVITA02", "select 1 from PRG_TIPI_ATTIVITA where ID_TIPO_ATTIVITA=~~IDTIPOATTIVITA~~", "PRG TIPI ATTIVITA§~~!IDTIPOATTIVITA~~=~~IDTIPOATTIVITA~~", 3 );
      MDOAttività.AddQuery( "E21E03C8-0D8F-480B-BE1F-90A6199A2D0E", "Attività_FK_PRG_ATTIVITA03", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Employee§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 3 );
      MDOAttività.AddQuery( "DAD4DE77-E855-4955-B29B-6010BFE0B697", "Attività_FK_PRG_ATTIVITA04", "select 1 from PRG_FASI where ID_FASE=~~IDFASE~~", "PRG FASI§~~!IDFASE~~=~~IDFASE~~", 3 );
      MDOAttività.AddQuery( "410E9221-0A4D-4B1E-8C03-49FB1B44BBFE", "Attività_FK_PRG_ATTIVITA05", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~", "Utente§~~!IDUTENTEINS~~=~~IDUTENTEINS~~", 3 );
      DOMDProp MDP; 
      DOMDLinkedDoc DOC;
      // Declares 18 properties and no other properties. Each block below fills the slot given to
      // SetProp, and its Index repeats that slot number and the matching ATTIVITA_ constant.
      MDOAttività.SetNumProp(18);
      MDOAttività.SetNumOtherProp(0);
      {
        // Primary key, the only property with PK set. It maps to ID_ATTIVITA, and OnInit gives it
        // its value from a sequence.
        MDP = new DOMDProp();
        MDOAttività.SetProp( 1, MDP );
        MDP.Index = 1;
        MDP.ObjTag = "IDATTIVITA";
        MDP.Name = "IDATTIVITA";
        MDP.UIName = "ID ATTIVITA";
        MDP.GUID = "DC3C6196-539E-4ABB-99A8-E2503B032F0D";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_ATTIVITA";
        MDP.PK = true;
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 2, MDP );
        MDP.Index = 2;
        MDP.ObjTag = "IDPROGETTO";
        MDP.Name = "IDPROGETTO";
        MDP.UIName = "ID PROGETTO";
        MDP.GUID = "B2506F50-0EA0-4478-9AE2-4A5F67857390";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Link to the Progetto document. Slot 0 pairs Progetto's id property with this document's
        // IDPROGETTO, and the link name matches the FK query registered above.
        DOC = new DOMDLinkedDoc( "Progetto", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_PRG_ATTIVITA01" );
        DOC.SetLinkedProp(0, Progetto.PROGETTO_IDPROGETTO, ATTIVITA_IDPROGETTO );
        MDP.DBCode = "ID_PROGETTO";
        MDP.FK = true;
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 3, MDP );
        MDP.Index = 3;
        // ObjTag (IDTIPOATTIVI) and Name (IDTIPOATTIVITA) differ here. The constants and accessors
        // use the ObjTag form, while the check query uses the Name.
        MDP.ObjTag = "IDTIPOATTIVI";
        MDP.Name = "IDTIPOATTIVITA";
        MDP.UIName = "ID TIPO ATTIVITA";
        MDP.GUID = "0B31DD06-76EC-43A9-B93F-FC608F424BE4";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TIPO_ATTIVITA";
        MDP.FK = true;
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 4, MDP );
        MDP.Index = 4;
        MDP.ObjTag = "DESCRATTIVIT";
        MDP.Name = "DESCRATTIVITA";
        MDP.UIName = "DESCR ATTIVITA";
        MDP.GUID = "1A088C9B-EAF8-4385-B38A-D777123D7D0C";
        MDP.Visible = true;
        // Has the largest MaxLength of all the properties; OnInit fills it with a single dash.
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_ATTIVITA";
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 5, MDP );
        MDP.Index = 5;
        MDP.ObjTag = "DATAATTIVITA";
        MDP.Name = "DATAATTIVITA";
        MDP.UIName = "DATA ATTIVITA";
        MDP.GUID = "6922B05A-C19A-4179-908C-23C293085E07";
        MDP.Visible = true;
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "DATA_ATTIVITA";
        MDP.Nullable = false;
      }
      {
        // ORE and COSTOORARIO share DataType 3, with scales 2 and 4. OnInit starts them at 1 and
        // 0.
        MDP = new DOMDProp();
        MDOAttività.SetProp( 6, MDP );
        MDP.Index = 6;
        MDP.ObjTag = "ORE";
        MDP.Name = "ORE";
        MDP.UIName = "ORE";
        MDP.GUID = "5F249BE0-F6F6-4E52-93FE-A7C723BA84B7";
        MDP.Visible = true;
        MDP.DataType = 3;
        MDP.MaxLength = 5;
        MDP.vScale = 2;
        MDP.DBCode = "ORE";
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 7, MDP );
        MDP.Index = 7;
        MDP.ObjTag = "COSTOORARIO";
        MDP.Name = "COSTOORARIO";
        MDP.UIName = "COSTO ORARIO";
        MDP.GUID = "A16C966A-8EF9-4ED2-837A-D2F76E5DA761";
        MDP.Visible = true;
        MDP.DataType = 3;
        MDP.MaxLength = 19;
        MDP.vScale = 4;
        MDP.DBCode = "COSTO_ORARIO";
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 8, MDP );
        MDP.Index = 8;
        MDP.ObjTag = "IDDIPENDENTE";
        MDP.Name = "IDDIPENDENTE";
        MDP.UIName = "ID DIPENDENTE";
        MDP.GUID = "612ACD83-15EA-4543-83D6-2460ADC26433";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Link to Personale; getUserAttività joins PER_ANAGRAFICA on this same ID_DIPENDENTE
        // column.
        DOC = new DOMDLinkedDoc( "Personale", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_PRG_ATTIVITA03" );
        DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, ATTIVITA_IDDIPENDENTE );
        MDP.DBCode = "ID_DIPENDENTE";
        MDP.FK = true;
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 9, MDP );
        MDP.Index = 9;
        MDP.ObjTag = "IDFASE";
        MDP.Name = "IDFASE";
        MDP.UIName = "ID FASE";
        MDP.GUID = "36123369-6EDA-4320-B5DD-E52B7231D9DF";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Linked like properties 2, 8 and 10, but unlike them it does not set Nullable to false.
        DOC = new DOMDLinkedDoc( "PRGFASI", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_PRG_ATTIVITA04" );
        DOC.SetLinkedProp(0, PRGFASI.PRGFASI_IDFASE, ATTIVITA_IDFASE );
        MDP.DBCode = "ID_FASE";
        MDP.FK = true;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 10, MDP );
        MDP.Index = 10;
        MDP.ObjTag = "IDUTENTEINS";
        MDP.Name = "IDUTENTEINS";
        MDP.UIName = "Id Utente INS";
        MDP.GUID = "18914676-E493-4A73-B07B-528C028FEF4A";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Inserting user, linked to Utente. OnInit fills it from the logged user.
        DOC = new DOMDLinkedDoc( "Utente", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_PRG_ATTIVITA05" );
        DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, ATTIVITA_IDUTENTEINS );
        MDP.DBCode = "ID_UTENTE_INS";
        MDP.FK = true;
        MDP.Nullable = false;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 11, MDP );
        // ORAINIZIO and ORAFINE hold a time as a number. OnGetNamedPropertyValue turns the
        // fractional part of ORAINIZIO, or the difference of the two, into minutes.
        MDP.Index = 11;
        MDP.ObjTag = "ORAINIZIO";
        MDP.Name = "ORAINIZIO";
        MDP.UIName = "ORA INIZIO";
        MDP.GUID = "BF6904C6-29D5-4968-AD2E-9E44973D173A";
        MDP.Visible = true;
        MDP.DataType = 2;
        MDP.MaxLength = 15;
        MDP.vScale = 0;
        MDP.DBCode = "ORA_INIZIO";
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 12, MDP );
        MDP.Index = 12;
        MDP.ObjTag = "ORAFINE";
        MDP.Name = "ORAFINE";
        MDP.UIName = "ORA FINE";
        MDP.GUID = "E6C9D4FD-FBC4-4828-9DAB-37A6B07902A3";
        MDP.Visible = true;
        MDP.DataType = 2;
        MDP.MaxLength = 15;
        MDP.vScale = 0;
        MDP.DBCode = "ORA_FINE";
      }
      {
        // Insert timestamp, set by OnInit with IDL.Now().
        MDP = new DOMDProp();
        MDOAttività.SetProp( 13, MDP );
        MDP.Index = 13;
        MDP.ObjTag = "DATAINS";
        MDP.Name = "DATAINS";
        MDP.UIName = "DATA INS";
        MDP.GUID = "F88E4E5C-D164-431F-8B60-C5B0B2858970";
        MDP.Visible = true;
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "DATA_INS";
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 14, MDP );
        MDP.Index = 14;
        MDP.ObjTag = "IDUTENULTMOD";
        MDP.Name = "IDUTENTEULTMOD";
        MDP.UIName = "Id Utente ULT MOD";
        MDP.GUID = "656194B2-72F8-4EA2-8F7C-972C72DE438A";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Second link to Utente, this one for the last modifying user, which BeforeSave stamps.
        DOC = new DOMDLinkedDoc( "Utente", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_PRG_ATT_UT_MOD" );
        DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, ATTIVITA_IDUTENULTMOD );
        MDP.DBCode = "ID_UTENTE_ULT_MOD";
        MDP.FK = true;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 15, MDP );
        MDP.Index = 15;
        MDP.ObjTag = "DATAULTIMMOD";
        MDP.Name = "DATAULTIMAMOD";
        MDP.UIName = "DATA ULTIMA MOD";
        MDP.GUID = "8CFD2107-44ED-4EB5-A31C-E42939913512";
        MDP.Visible = true;
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "DATA_ULTIMA_MOD";
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 16, MDP );
        MDP.Index = 16;
        MDP.ObjTag = "EXTCODE";
        MDP.Name = "EXTCODE";
        MDP.UIName = "EXT CODE";
        MDP.GUID = "98A9D810-348D-478B-BD71-D29568D98B24";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "EXT_CODE";
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 17, MDP );
        MDP.Index = 17;
        MDP.ObjTag = "PROGRAMMATA";
        MDP.Name = "PROGRAMMATA";
        MDP.UIName = "PROGRAMMATA";
        MDP.GUID = "B4EA116A-B3A1-418B-80D5-95397EA9FAFD";
        MDP.Visible = true;
        // Domain pairs Yes with Y and No with N, and MaxLength 1 fits the single letters.
        // HasDefault goes with InitDefaults, which sets N.
        MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "PROGRAMMATA";
        MDP.Nullable = false;
        MDP.HasDefault = true;
      }
      {
        MDP = new DOMDProp();
        MDOAttività.SetProp( 18, MDP );
        MDP.Index = 18;
        MDP.ObjTag = "BLOCCOORE";
        MDP.Name = "BLOCCOORE";
        MDP.UIName = "BLOCCO ORE";
        MDP.GUID = "370C9CF4-AD8C-44A8-AE7A-8D2EADCD2359";
        MDP.Visible = true;
        // Same domain and default as PROGRAMMATA, but OnInit overrides the value with Y.
        MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "BLOCCO_ORE";
        MDP.Nullable = false;
        MDP.HasDefault = true;
      }
      // No child collections, so the collection loop in SetMainFrm finds nothing to update.
      MDOAttività.SetNumColl(0);
      return MDOAttività;
   }
   //End GetDOMD_Attività() method
   ///////////////////////////////////////////////////////////////////////

   public DOMDObj GetMD() {
              // Every call hands the cached metadata again to IOTConnector.InitMetadata, together
              // with the current entry point.
              DOMDObj md = GetDOMD_Attività();
              IOTConnector.InitMetadata(GetMainFrm(), md);
              return md;
   } 
   /**
    * Resolves metadata for another class by name. A failure is printed to standard error and gives
    * null.
    */
   public DOMDObj GetMD(String ClassName) { 
      try {
         return MyMDOInit.GetMetaData(ClassName);
      } catch(Exception e) {
         System.err.println("[Attività.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   /**
    * Asks MyMDOInit first and the entry point second, then binds the new document to this one's
    * entry point and database. An exception is printed and null is returned.
    */
   public IDDocument CreateDocument(String ClassName) {
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if(d==null && MainFrm!=null)  
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB); 
         return d;
       } catch(Exception e) {
         System.err.println("[Attività.CreateDocument] Exception while creating document: " + e);
       }
          return null;
   }
 
   /**
    * Sets the Y/N flag defaults before the base defaults run.
    */
   public void InitDefaults() { 
     setPROGRAMMATA(new IDVariant("N")); 
     setBLOCCOORE(new IDVariant("N"));
   super.InitDefaults(); }
    
   /**
    * Defaults are applied before MDOInit.Init, so that initialisation already sees them.
    */
   public void Init()throws Exception {
      InitDefaults();
      MDOInit.Init(this);
   }
   
   
   /**
    * Dispatches a numeric index to its setter. Any index outside 1 to 18, such as 0 or 19, goes to
    * the base class.
    */
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
      if (Idx==ATTIVITA_IDATTIVITA) setIDATTIVITA(NewValue);
      else if  (Idx==ATTIVITA_IDPROGETTO) setIDPROGETTO(NewValue);
      else if  (Idx==ATTIVITA_IDTIPOATTIVI) setIDTIPOATTIVI(NewValue);
      else if  (Idx==ATTIVITA_DESCRATTIVIT) setDESCRATTIVIT(NewValue);
      else if  (Idx==ATTIVITA_DATAATTIVITA) setDATAATTIVITA(NewValue);
      else if  (Idx==ATTIVITA_ORE) setORE(NewValue);
      else if  (Idx==ATTIVITA_COSTOORARIO) setCOSTOORARIO(NewValue);
      else if  (Idx==ATTIVITA_IDDIPENDENTE) setIDDIPENDENTE(NewValue);
      else if  (Idx==ATTIVITA_IDFASE) setIDFASE(NewValue);
      else if  (Idx==ATTIVITA_IDUTENTEINS) setIDUTENTEINS(NewValue);
      else if  (Idx==ATTIVITA_ORAINIZIO) setORAINIZIO(NewValue);
      else if  (Idx==ATTIVITA_ORAFINE) setORAFINE(NewValue);
      else if  (Idx==ATTIVITA_DATAINS) setDATAINS(NewValue);
      else if  (Idx==ATTIVITA_IDUTENULTMOD) setIDUTENULTMOD(NewValue);
      else if  (Idx==ATTIVITA_DATAULTIMMOD) setDATAULTIMMOD(NewValue);
      else if  (Idx==ATTIVITA_EXTCODE) setEXTCODE(NewValue);
      else if  (Idx==ATTIVITA_PROGRAMMATA) setPROGRAMMATA(NewValue);
      else if  (Idx==ATTIVITA_BLOCCOORE) setBLOCCOORE(NewValue);
   else super.SetPropByIndex(Idx,NewValue);
   
   }
   
   /**
    * There are no other properties (SetNumOtherProp(0)) and no collections, so these methods only
    * delegate.
    */
   public Object GetOtherPropByIndex(int Idx) {
     return super.GetOtherPropByIndex(Idx);
   }
   
   public void SetOtherPropByIndex(int Idx, Object NewValue) {
     super.SetOtherPropByIndex(Idx,NewValue);
   }
   
   public IDCollection GetCollByIndex(int Idx) {
      return super.GetCollByIndex(Idx);
   }   
   
   //Query for master table in IOT
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
     // Fills the six-part array clause by clause: 0 select list, 1 from, 2 where, 3 group by, 4
     // having, 5 order by; the last four stay empty here. ColAssignment gets each selected
     // column's property index in select order, so a column added to the select list needs an
     // entry at the same position below.
     StringBuffer SQL = new StringBuffer();
     SQL.append("select ");
     SQL.append("  A.ID_ATTIVITA as IDATTIATTREC, ");
     SQL.append("  A.ID_PROGETTO as IDPROGATTREC, ");
     SQL.append("  A.ID_TIPO_ATTIVITA as IDTIPATTATRE, ");
     SQL.append("  A.DESCR_ATTIVITA as DESATTATTREC, ");
     SQL.append("  A.DATA_ATTIVITA as DATATTATTREC, ");
     SQL.append("  A.ORE as OREATTIVRECO, ");
     SQL.append("  A.COSTO_ORARIO as COSORAATTREC, ");
     SQL.append("  A.ID_DIPENDENTE as IDDIPEATTREC, ");
     SQL.append("  A.ID_FASE as IDFASEATTREC, ");
     SQL.append("  A.ID_UTENTE_INS as IDUTEINSATRE, ");
     SQL.append("  A.ORA_INIZIO as ORAINIATTREC, ");
     SQL.append("  A.ORA_FINE as ORAFINATTREC, ");
     SQL.append("  A.DATA_INS as DATINSATTREC, ");
     SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTULMOATRE, ");
     SQL.append("  A.DATA_ULTIMA_MOD as DATULTMOATRE, ");
     SQL.append("  A.EXT_CODE as EXTCODATTREC, ");
     SQL.append("  A.PROGRAMMATA as PROGATTIRECO, ");
     SQL.append("  A.BLOCCO_ORE as BLOOREATTREC ");
     SqlText[0]=SQL.toString();
     SQL = new StringBuffer();
      
    SQL.append("from ");
    SQL.append("  PRG_ATTIVITA A ");
    SqlText[1]=SQL.toString();
    SQL = new StringBuffer();
    // WHERE
    SqlText[2]=SQL.toString();
    SQL = new StringBuffer();
    // GROUP BY
    SqlText[3]=SQL.toString();
    SQL = new StringBuffer();
    // HAVING
    SqlText[4]=SQL.toString();
    SQL = new StringBuffer();
    // ORDER BY
    SqlText[5]=SQL.toString();
    // Alias A is the same prefix GetDBExpr puts on each column.
    MasterTableAlias.set(new IDVariant("A"));
    ColAssignment.add(new Integer(ATTIVITA_IDATTIVITA)); 					ColAssignment.add(new Integer(ATTIVITA_IDPROGETTO)); 					ColAssignment.add(new Integer(ATTIVITA_IDTIPOATTIVI)); 					ColAssignment.add(new Integer(ATTIVITA_DESCRATTIVIT)); 					ColAssignment.add(new Integer(ATTIVITA_DATAATTIVITA)); 					ColAssignment.add(new Integer(ATTIVITA_ORE)); 					ColAssignment.add(new Integer(ATTIVITA_COSTOORARIO)); 					ColAssignment.add(new Integer(ATTIVITA_IDDIPENDENTE)); 					ColAssignment.add(new Integer(ATTIVITA_IDFASE)); 					ColAssignment.add(new Integer(ATTIVITA_IDUTENTEINS)); 					ColAssignment.add(new Integer(ATTIVITA_ORAINIZIO)); 					ColAssignment.add(new Integer(ATTIVITA_ORAFINE)); 					ColAssignment.add(new Integer(ATTIVITA_DATAINS)); 					ColAssignment.add(new Integer(ATTIVITA_IDUTENULTMOD)); 					ColAssignment.add(new Integer(ATTIVITA_DATAULTIMMOD)); 					ColAssignment.add(new Integer(ATTIVITA_EXTCODE)); 					ColAssignment.add(new Integer(ATTIVITA_PROGRAMMATA)); 					ColAssignment.add(new Integer(ATTIVITA_BLOCCOORE)); 					
   }   
   
   //documentation on superclass
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
     String[] SqlText = new String[6];
     if (SqlText[0] == null) {
        super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        return;
     }
     StringBuffer SQL = new StringBuffer();	
     //static code composition of query
     for (int i=0; i<6; i++) {
       if (SqlText[i]!=null) {
         SQL.append(SqlText[i]);
         // Only after the where part is appended does the reference document get to add a
         // condition through OnSQLQuery. A non-empty AddWC is joined with where when that part was
         // empty, e.g. X=1 gives " where X=1", or with and otherwise.
         if (i==2) {
            IDVariant AddWC = new IDVariant();
            //Call OnSQLQuery on reference document object
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if (AddWC.stringValue().length()>0) {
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
   
   /**
    * Validation is delegated entirely to MDOInit, which receives the reason and the error flag.
    */
   public void InternalValidate(int Reason, IDVariant bError) {
     MDOInit.InternalValidate(this, Reason, bError);
   }   
   
   public String GetDBExpr(int PropIdx) {
      // Returns the column qualified with alias A for a property index; any unknown index gives an
      // empty string.
      if  (PropIdx==ATTIVITA_IDATTIVITA) return "A.ID_ATTIVITA";
      else if  (PropIdx==ATTIVITA_IDPROGETTO) return "A.ID_PROGETTO";
      else if  (PropIdx==ATTIVITA_IDTIPOATTIVI) return "A.ID_TIPO_ATTIVITA";
      else if  (PropIdx==ATTIVITA_DESCRATTIVIT) return "A.DESCR_ATTIVITA";
      else if  (PropIdx==ATTIVITA_DATAATTIVITA) return "A.DATA_ATTIVITA";
      else if  (PropIdx==ATTIVITA_ORE) return "A.ORE";
      else if  (PropIdx==ATTIVITA_COSTOORARIO) return "A.COSTO_ORARIO";
      else if  (PropIdx==ATTIVITA_IDDIPENDENTE) return "A.ID_DIPENDENTE";
      else if  (PropIdx==ATTIVITA_IDFASE) return "A.ID_FASE";
      else if  (PropIdx==ATTIVITA_IDUTENTEINS) return "A.ID_UTENTE_INS";
      else if  (PropIdx==ATTIVITA_ORAINIZIO) return "A.ORA_INIZIO";
      else if  (PropIdx==ATTIVITA_ORAFINE) return "A.ORA_FINE";
      else if  (PropIdx==ATTIVITA_DATAINS) return "A.DATA_INS";
      else if  (PropIdx==ATTIVITA_IDUTENULTMOD) return "A.ID_UTENTE_ULT_MOD";
      else if  (PropIdx==ATTIVITA_DATAULTIMMOD) return "A.DATA_ULTIMA_MOD";
      else if  (PropIdx==ATTIVITA_EXTCODE) return "A.EXT_CODE";
      else if  (PropIdx==ATTIVITA_PROGRAMMATA) return "A.PROGRAMMATA";
      else if  (PropIdx==ATTIVITA_BLOCCOORE) return "A.BLOCCO_ORE";
      return "";
   }   
    
   /**
    * Both shorter overloads pass nulls down to the three-argument factory.
    */
   public static Attivita CreateAttività() {
      return CreateAttività(null, null);   
   }
   
   public static Attivita CreateAttività(Object mainfrm, Object imdb) {
      return CreateAttività(mainfrm, imdb, null);
   }
   
   /*
    *  When a class name is set, the instance is created through the
    *  application's (or component's) CreateDocument; otherwise by constructor.
    */
   public static Attivita CreateAttività (Object mainfrm, Object imdb, Object mainfrmCF) {
        // Examples: with ClassName null, the constructor is called. With Pkg.Doc, namespace Pkg is
        // looked up and that component creates Doc. With Doc alone, the application creates it.
        // With a class name set, null is returned when mainfrm and mainfrmCF are both null or the
        // component is missing; the missing-component case also logs a message with the class
        // name.
        Attivita newobj=null;
        if (ClassName == null)
                newobj = new Attivita((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else {
                // mainfrmCF is used only as a fallback entry point, and only when a class name is
                // set.
                if (mainfrm==null) mainfrm = mainfrmCF;
                
                if(mainfrm != null ) {
                   // Get Document Application and Create Document...
                   
                   IWebEntryPoint app  = ((IWebEntryPoint)mainfrm).GetApplication();
                       
                       // The cast to Attivita means the configured class must be this class or a
                       // subclass of it.
                       if (ClassName.lastIndexOf('.') == -1)
                           newobj = (Attivita)app.CreateDocument(ClassName);
                       else {
                          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                          if (cmp!=null) 
                             newobj = (Attivita)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                          else {
                               app.getDTTObj().AddMsg(1, "", 191, "CreateAttività", "Can't find component " + CompNameSpace + " while handling Attività class factory");
                               app.getDTTObj().AddParameter("", "", "ClassName",ClassName);
                          }
                   }
          }      
        }
          return newobj;
   }
   
   /**
    * Synchronized setter for the static factory name; it affects every later CreateAttività call.
    */
   public static synchronized void SetClassName(String cn) { ClassName = cn; }
   
   /**
    * Writes the concept string into the shared metadata, so it applies to all instances. PropIdx
    * is expected to be an ATTIVITA_ index.
    */
   public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept) { 
      DOMDObj MD = GetDOMD_Attività();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized(MPR) {
        MPR.Concept = Concept.stringValue();
      }
   }
      
   /**
    * OnShow is called with the metadata form name before the empty check, so a handler that sets
    * it decides which form opens. An empty name means no form opens and the method returns null.
    */
   public WebForm Show(int OpenAs) {
         DOMDObj MD = GetMD();
         IDVariant ClassName = new IDVariant(MD.FormName);
         OnShow(ClassName);
         if (ClassName.stringValue().length()>0) {
           return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), 
                                     ClassName.stringValue(), OpenAs, this);
         }
         return null; 
   }

   /**
    * Also true for subclasses, because instanceof is used.
    */
   public static boolean IsMyInstance (Object obj) {
      if( obj instanceof Attivita) return true;
      return false;
   }
   
   /**
    * Returns the full class name, or the name without package
    * when the class is registered with a package.
    */
   public static String GetClassName (boolean FullName) {
      // Example: the full name is ValleRio.Attivita. The short name is Attivita when
      // Glb.ClassWithPackage reports the class as packaged; it is found by cutting the package
      // name and its dot.
      if(FullName) return Attivita.class.getName();
      else return (Glb.ClassWithPackage(Attivita.class))
             	? Attivita.class.getName().substring(Attivita.class.getPackage().getName().length() + 1)
      	   : Attivita.class.getName();
   }
   
   /**
    * Both hooks forward to the entry point's doc helper when there is one. They read MainFrm
    * directly, so they expect a bound document.
    */
   public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
      if (MainFrm.DocHelper != null) {
          MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
      }
   }
   public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
      if (MainFrm.DocHelper != null) {
          MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
      }
   }
                

//
//getUserAttivita: function retrieving user "attivita" for given period
//

   public static IDCollection getUserAttività(Utente Utente1, IDVariant StartDate, IDVariant EndDate, MyWebEntryPoint MainFrm, IMDBObj IMDB)   {

    // Returns every activity of the given user's employee rows dated from StartDate to EndDate
    // inclusive. After an error it reports to the entry point's error object and returns null.
    StringBuffer SQL = new StringBuffer();
    int TransCount=0;
    int ReturnStatus = 0;
    try {
    TransCount=0;

    // The result collection starts new and is cleared of rows and sort before loading.
    IDCollection v_USERATTIVITA =  new IDCollection();
    v_USERATTIVITA.Clear();
    v_USERATTIVITA.ClearSort();


      SQL = new StringBuffer();
      SQL.append("select ");
      // Each column is aliased to the matching property ObjTag, e.g. ID_TIPO_ATTIVITA as
      // IDTIPOATTIVI.
      SQL.append("  A.ID_ATTIVITA as IDATTIVITA, ");

      SQL.append("  A.ID_PROGETTO as IDPROGETTO, ");

      SQL.append("  A.ID_TIPO_ATTIVITA as IDTIPOATTIVI, ");

      SQL.append("  A.DESCR_ATTIVITA as DESCRATTIVIT, ");

      SQL.append("  A.DATA_ATTIVITA as DATAATTIVITA, ");

      SQL.append("  A.ORE as ORE, ");

      SQL.append("  A.COSTO_ORARIO as COSTOORARIO, ");

      SQL.append("  A.ID_DIPENDENTE as IDDIPENDENTE, ");

      SQL.append("  A.ID_FASE as IDFASE, ");

      SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ");

      SQL.append("  A.ORA_INIZIO as ORAINIZIO, ");

      SQL.append("  A.ORA_FINE as ORAFINE, ");

      SQL.append("  A.DATA_INS as DATAINS, ");

      SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTENULTMOD, ");

      SQL.append("  A.DATA_ULTIMA_MOD as DATAULTIMMOD, ");

      SQL.append("  A.EXT_CODE as EXTCODE, ");

      SQL.append("  A.PROGRAMMATA as PROGRAMMATA, ");

      SQL.append("  A.BLOCCO_ORE as BLOCCOORE ");

      SQL.append("from ");
      SQL.append("  PRG_ATTIVITA A, ");

      SQL.append("  PER_ANAGRAFICA B ");


                 // Joins each activity to its employee row on ID_DIPENDENTE, then filters on that
                 // row's ID_UTENTE. A user linked to several employee rows therefore gets the
                 // activities of all of them.
                 SQL.append("where B.ID_DIPENDENTE = A.ID_DIPENDENTE ");
                                               
     SQL.append("and   (B.ID_UTENTE = " + IDL.CSql(Utente1.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) +") ");
                                                         
     // Both bounds are inclusive, and IDL.CSql formats each value for the connection.
     SQL.append("and   (A.DATA_ATTIVITA >= " + IDL.CSql(StartDate, 3, MainFrm.QualibusObject.DBO()) + " AND A.DATA_ATTIVITA <= " + IDL.CSql(EndDate, 3, MainFrm.QualibusObject.DBO()) +") ");
                                     
     com.progamma.IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
     if (!_rs.EOF()) 
          _rs.MoveNext();    

         // A bound, throwaway document drives LoadCollectionRS, which fills the collection from
         // the open row set.
         Attivita _doc = new Attivita(MainFrm, IMDB);
         _doc.LoadCollectionRS(v_USERATTIVITA, _rs, 0);
 
   
    return v_USERATTIVITA;
  }
  catch  ( Exception _e)
  {
      // Errors go to ErrObj with the class and method names, and the caller gets null rather than
      // an empty collection.
      MainFrm.ErrObj.ProcError("Attività","getUserAttività",	_e);
      return null;
  }
  
}





//
// AttivitaConverter: read Attivita document and compute needed information for event display in Scheduler
//

public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)   {
    // Computes derived named values on request. Each name is tested in its own if, so an unknown
    // name leaves PropertyValue unchanged. Any exception is reported through ErrObj, and
    // PropertyValue keeps whatever it held before.
    StringBuffer SQL = new StringBuffer();
    int TransCount=0;
    int ReturnStatus = 0;
    try {
    TransCount=0;

      if (PropertyName.equals(new IDVariant("STARTDATE"), true))
      {
         // Keeps only the date part of DATAATTIVITA.
         PropertyValue.set(IDL.GetDate(getDATAATTIVITA()));
       }
 		
 		  if (PropertyName.equals(new IDVariant("STARTTIME"), true))
 		  {
         IDVariant v_MINUTESFROMM = new IDVariant(0, 1);
         // Takes the fractional part of ORAINIZIO (e.g. 0.375 minus Int 0 is 0.375) and converts
         // it to minutes with Tools.FloatTimeToMinutes. IDL.ToTime then builds a time from 0,
         // those minutes and 0.
         v_MINUTESFROMM = Tools.FloatTimeToMinutes(IDL.Sub(getORAINIZIO(), IDL.Int(getORAINIZIO())), MainFrm, IMDB);
         PropertyValue.set(IDL.ToTime(new IDVariant(0L), v_MINUTESFROMM, new IDVariant(0L)));
 		 }
 		
 		  if (PropertyName.equals(new IDVariant("STATUS"), true))
 		  {
 		    // Y in PROGRAMMATA gives status O, and any other value, including N, gives C.
 		    if (getPROGRAMMATA().equals(new IDVariant("Y"), true))
 		    {
 		       PropertyValue.set(new IDVariant("O"));
 		    }
 		    else
 		    {
 		       PropertyValue.set(new IDVariant("C"));
 		    }
 		 }
 		
 		  if (PropertyName.equals(new IDVariant("DURATION"), true))
 		  {
 		    // Duration is ORAFINE minus ORAINIZIO, converted to minutes. With the OnInit values,
 		    // 0.45833 - 0.375 = 0.08333 is converted.
 		    PropertyValue.set(Tools.FloatTimeToMinutes(IDL.Sub(getORAFINE(), getORAINIZIO()), MainFrm, IMDB));
 		 }
 		
      if (PropertyName.equals(new IDVariant("DESCRIPTION"), true))
      {
        // Joins the project code and the activity type description with " - ", then joins the
        // activity's own description with another " - ", through two Tools.Concatenate calls. Each
        // lookup reads only its first row, so a variable keeps its initial value when no row is
        // found.
        IDVariant v_ATTIVIDESCRI = new IDVariant(0, 5);
        IDVariant v_PROGETTOCODE = new IDVariant(0, 5);
        IDVariant v_TIPOATTIVITA = new IDVariant(0, 5);

        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.COD_PROGETTO as CODPROGETTO ");

        SQL.append("from ");
        SQL.append("  PRG_PROGETTI A ");


                   SQL.append("where (A.ID_PROGETTO = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) +") ");
                  
        com.progamma.IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) 
            QV.MoveNext();           
        if (!QV.EOF())
        {
             v_PROGETTOCODE = QV.Get("CODPROGETTO", 5);
        }
        
        // Each row set is closed after its lookup, so the next query can reuse the variable.
        QV.Close();

        SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.DESCR_TIPO_ATTIVITA as DETIATPRTIAT ");
        SQL.append("from ");
        SQL.append("  PRG_TIPI_ATTIVITA A ");


                   SQL.append("where (A.ID_TIPO_ATTIVITA = " + IDL.CSql(getIDTIPOATTIVI(), 1, MainFrm.QualibusObject.DBO()) +") ");
                  
        QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
        if (!QV.EOF()) 
            QV.MoveNext();           
        if (!QV.EOF())
        {
              v_TIPOATTIVITA = QV.Get("DETIATPRTIAT", 5);
        }
        
        QV.Close();

        v_ATTIVIDESCRI = Tools.Concatenate(v_PROGETTOCODE, v_TIPOATTIVITA, new IDVariant(" - "), MainFrm, IMDB);
        v_ATTIVIDESCRI = Tools.Concatenate(v_ATTIVIDESCRI,getDESCRATTIVIT(), new IDVariant(" - "), MainFrm, IMDB);

         PropertyValue.set(new IDVariant(v_ATTIVIDESCRI));
      }
      
      if (PropertyName.equals(new IDVariant("COLOR"), true))
      {
         // Reads COLORE_PROGETTI from the first row of DIS_PARAMETRI with no where clause, so
         // every activity gets the same value, converted by Tools.DxcolorToInde.
         IDVariant v_VPROGETTICOL = new IDVariant(0, 1);

         SQL = new StringBuffer();
         SQL.append("select ");
         SQL.append("  A.COLORE_PROGETTI as COLPRODISPAR ");

         SQL.append("from ");
         SQL.append("  DIS_PARAMETRI A ");


         com.progamma.IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
         if (!QV.EOF()) 
             QV.MoveNext();           
         if (!QV.EOF())
         {
              v_VPROGETTICOL = QV.Get("COLPRODISPAR", 1);
         }
         
         QV.Close();
       
        PropertyValue.set(Tools.DxcolorToInde(v_VPROGETTICOL, MainFrm, IMDB));
      }
      
      if (PropertyName.equals(new IDVariant("ICON"), true))
      {
         // Asks for the STATUS named value and maps C to 250 and O to 200; any other status leaves
         // PropertyValue unchanged.
         if (GetNamedPropertyValue(new IDVariant("STATUS").stringValue()).equals(new IDVariant("C"), true)) PropertyValue.set(new IDVariant(250L));
         else if (GetNamedPropertyValue(new IDVariant("STATUS").stringValue()).equals(new IDVariant("O"), true)) PropertyValue.set(new IDVariant(200L));
         
      }
       
  }
  catch  ( Exception _e)
  {
      MainFrm.ErrObj.ProcError("Attività","OnGetNamedPropertyValue",	_e);
  }
  
}




//
// AttivitaInit: initializza neo documento Attivita con dati standard quali db sequence, 
//                     data e ora inserimento
//


public void OnInit()     {
    // Fills a new activity with an id from the sequence, a dash as description, today's date, the
    // inserting user and time, and the flags N and Y. A failure, such as a missing logged user, is
    // reported through ErrObj, and the fields after it stay unset.
    StringBuffer SQL = new StringBuffer();
    int TransCount=0;
    int ReturnStatus = 0;
    try {
    TransCount=0;

    // The primary key is taken from the PRGN_ID_ATTIVITA sequence here, before any save.
    setIDATTIVITA((Sequence.GetNextSequence(new IDVariant("PRGN_ID_ATTIVITA"), MainFrm, IMDB)));
    setDESCRATTIVIT(new IDVariant("-"));
    setDATAATTIVITA(IDL.Today());
    setORE(new IDVariant(1., 4));
    setCOSTOORARIO(new IDVariant(0., 4));
    // The inserting user is read through MainFrm.MainFrm.LOGGEDUSER, which needs a bound document
    // with a logged user.
    setIDUTENTEINS(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());    
    // Start and end use the numeric time form that STARTTIME and DURATION convert to minutes.
    setORAINIZIO(new IDVariant(0.375));
    setORAFINE(new IDVariant(0.45833));
    setDATAINS(IDL.Now());    
    setPROGRAMMATA(new IDVariant("N"));    
    // BLOCCOORE starts as Y here, while InitDefaults sets it to N.
    setBLOCCOORE(new IDVariant("Y"));
    
    
 }
  catch  ( Exception _e)
  {
      MainFrm.ErrObj.ProcError("Attività","OnInit",	_e);
  }
}



//
// BeforeSave Method, valorizza utente e data ultima modifica 
//

public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase){   


           // Stamps the last modifying user and the current time only when Phase is 0. Other
           // phases pass through untouched, and this method never sets Skip or Cancel.
           StringBuffer SQL = new StringBuffer();
           int TransCount=0;
           int ReturnStatus = 0;
           try {
           TransCount=0;
           
        if (Phase.equals(new IDVariant(0L), true))
        {
           setIDUTENULTMOD(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
           setDATAULTIMMOD(IDL.Now());           
        }
        return;
      }catch (Exception _e) {
        // Unlike the other handlers, this one rethrows a failure as a RuntimeException with a
        // BeforeSave prefix, so the error reaches the caller instead of being only reported.
        throw new RuntimeException("BeforeSave - " + _e.getMessage(),_e);
  }
    
      }
}

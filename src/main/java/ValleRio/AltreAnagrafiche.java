/*
 * Defines a persisted record document mapped to the CES_ANAGRAFICA table, with 40 scalar columns
 * exposed as IDVariant getters and setters and twelve child collections. A lazily built DOMDObj is
 * shared by all instances and describes every column, linked document, constraint query and
 * collection. The framework reaches members by index through SetPropByIndex, GetOtherPropByIndex
 * and GetCollByIndex, and those indices must agree with that metadata. SetMainFrm has to run
 * before any database work, because the query builder and the duplication helpers read MainFrm and
 * IMDB directly. GetValueSource assembles the SQL that loads the reference and custom-data
 * collections. Duplicate copies a record together with its roles, references, custom values,
 * intervention programs and notification recipients.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Extends MainModule and keeps its own frame and in-memory database references next to the base
 * class. The dispatch methods depend on three index ranges: columns 1 to 40, other properties 8 to
 * 19 and collections 6 to 17.
 */
public class AltreAnagrafiche extends MainModule implements IMainModule {

    /**
     * Frame that owns the data objects, the error handler and the document helper. Only the first
     * SetMainFrm call that finds it null assigns it, and nothing replaces it afterwards. The query
     * and duplication code reads it without null checks.
     */
    private MyWebEntryPoint MainFrm=null;
    /**
     * In-memory database handle. SetMainFrm replaces it whenever it receives one with a larger
     * DBSize than the current one, and every child document this class creates gets it.
     */
    private IMDBObj IMDB=null;
    /**
     * Optional factory override read by CreateAltreAnagrafiche. While it is null the factory
     * builds this exact class; otherwise it resolves the named class through the application or
     * through a component.
     */
    private static java.lang.String ClassName=null;

//************ Column Section
   public static int ALTREANAGRAF_ID=1;
   /**
    * Column indices run from 1 to 39 here, and INSERTEDBYUS follows at 40. Each value is both the
    * slot the getters and setters pass to GetPropDirect and ChangePropDirect and the index given
    * to SetProp in the metadata. Renumbering one side without the other breaks the mapping.
    */
   public static int ALTREANAGRAF_CODE=2;
   public static int ALTREANAGRAF_DESCRIPTION=3;
   public static int ALTREANAGRAF_IMMATERIALE=4;
   public static int ALTREANAGRAF_DATAACQUISTO=5;
   public static int ALTREANAGRAF_DATAENTRFUNZ=6;
   public static int ALTREANAGRAF_DATADISMISSI=7;
   public static int ALTREANAGRAF_BENEUSATO=8;
   public static int ALTREANAGRAF_IDUBICAZIONE=9;
   public static int ALTREANAGRAF_NROIDENTIFIC=10;
   public static int ALTREANAGRAF_MARCA=11;
   public static int ALTREANAGRAF_MODELLO=12;
   public static int ALTREANAGRAF_MARCATURACE=13;
   public static int ALTREANAGRAF_ANNOCOSTRUZI=14;
   public static int ALTREANAGRAF_MATRICCOSTRU=15;
   public static int ALTREANAGRAF_COSTRUTTORE=16;
   public static int ALTREANAGRAF_IDCONTOFORNI=17;
   public static int ALTREANAGRAF_NOTE=18;
   public static int ALTREANAGRAF_IDPADRE=19;
   public static int ALTREANAGRAF_IDTIPOCESPIT=20;
   public static int ALTREANAGRAF_IDSTATOCESPI=21;
   public static int ALTREANAGRAF_IDCONTOPROPR=22;
   public static int ALTREANAGRAF_IDRESPONSABI=23;
   public static int ALTREANAGRAF_DATASCADGARA=24;
   public static int ALTREANAGRAF_CAMPOMISURA=25;
   public static int ALTREANAGRAF_CRITERIACC=26;
   public static int ALTREANAGRAF_RISOLUZIONE=27;
   public static int ALTREANAGRAF_IDUSOSTRUMEN=28;
   public static int ALTREANAGRAF_IDUTENTREFER=29;
   public static int ALTREANAGRAF_FOTO=30;
   public static int ALTREANAGRAF_PROFID=31;
   public static int ALTREANAGRAF_IDTEMPLATE=32;
   public static int ALTREANAGRAF_TEMPLATE=33;
   public static int ALTREANAGRAF_IDPARETEMREM=34;
   public static int ALTREANAGRAF_IDPARENTEMPL=35;
   public static int ALTREANAGRAF_ISLOCKED=36;
   public static int ALTREANAGRAF_TAGAPPSYNC=37;
   public static int ALTREANAGRAF_TAGAPPDOCSYN=38;
   public static int ALTREANAGRAF_NOTETXT=39;
   /**
    * These constants number the other properties, the collection-valued entries, from 1 to 12 for
    * SetOtherProp. They form a sequence separate from the column indices even though the values
    * overlap. The dispatch methods do not use them; they compare against the metadata Index values
    * 8 to 19 given to the same entries.
    */
   public static int ALTREANAGRAF_RIFERIMENTI1=1;
   public static int ALTREANAGRAF_PROGRAINTERV=2;
   public static int ALTREANAGRAF_CESPERMESSI1=3;
   /**
    * INSERTEDBYUS continues the column sequence at 40, which is the last slot counted by
    * SetNumProp(40) and by MAX_VARS.
    */
   public static int ALTREANAGRAF_INSERTEDBYUS=40;
   public static int ALTREANAGRAF_CESDOCUMENT1=4;
   public static int ALTREANAGRAF_CDATBOOLVALU=5;
   public static int ALTREANAGRAF_CDATMODUVALU=6;
   public static int ALTREANAGRAF_CDATTEXTVALU=7;
   public static int ALTREANAGRAF_CDATMEMOVALU=8;
   public static int ALTREANAGRAF_CDATDATEVALU=9;
   public static int ALTREANAGRAF_CDATINTEVALU=10;
   public static int ALTREANAGRAF_CDATFLOAVALU=11;
   public static int ALTREANAGRAF_CDATCOMBVALU=12;

   /**
    * Size of the aVars property array that the first SetMainFrm allocates. MAX_VARS+BASE_VARS
    * gives 40 slots, one per column index.
    */
   public static int MAX_VARS=40;
   public static int BASE_VARS=0;

//************ Collection Section
   public static int BASE_COLLS=5;
   /**
    * BASE_COLLS = 5 is the offset that GetCollByIndex adds, so the twelve collections below answer
    * indices 6 through 17, matching the Index of each DOMDColl. Each field starts as an empty
    * collection, and SetMainFrm wires it to the frame.
    */
   public IDCollection RIFERIMENTI1=new IDCollection();
   public IDCollection PROGRAINTERV=new IDCollection();
   public IDCollection CESPERMESSI1=new IDCollection();
   public IDCollection CESDOCUMENT1=new IDCollection();
   public IDCollection CDATBOOLVALU=new IDCollection();
   public IDCollection CDATMODUVALU=new IDCollection();
   public IDCollection CDATTEXTVALU=new IDCollection();
   public IDCollection CDATMEMOVALU=new IDCollection();
   public IDCollection CDATDATEVALU=new IDCollection();
   public IDCollection CDATINTEVALU=new IDCollection();
   public IDCollection CDATFLOAVALU=new IDCollection();
   public IDCollection CDATCOMBVALU=new IDCollection();

//************ Property Section
     public IDVariant getID() {return GetPropDirect(ALTREANAGRAF_ID);}
         /**
          * Every setter stores through ChangePropDirect with the same false flag, and every getter
          * reads its index through GetPropDirect. None of these accessors holds any per-column
          * logic of its own.
          */
         public void setID(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_ID, NewValue, false);}
     public IDVariant getCODE() {return GetPropDirect(ALTREANAGRAF_CODE);}
         public void setCODE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_CODE, NewValue, false);}
     public IDVariant getDESCRIPTION() {return GetPropDirect(ALTREANAGRAF_DESCRIPTION);}
         public void setDESCRIPTION(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_DESCRIPTION, NewValue, false);}
     public IDVariant getIMMATERIALE() {return GetPropDirect(ALTREANAGRAF_IMMATERIALE);}
         public void setIMMATERIALE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IMMATERIALE, NewValue, false);}
     public IDVariant getDATAACQUISTO() {return GetPropDirect(ALTREANAGRAF_DATAACQUISTO);}
         public void setDATAACQUISTO(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_DATAACQUISTO, NewValue, false);}
     public IDVariant getDATAENTRFUNZ() {return GetPropDirect(ALTREANAGRAF_DATAENTRFUNZ);}
         public void setDATAENTRFUNZ(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_DATAENTRFUNZ, NewValue, false);}
     public IDVariant getDATADISMISSI() {return GetPropDirect(ALTREANAGRAF_DATADISMISSI);}
         public void setDATADISMISSI(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_DATADISMISSI, NewValue, false);}
     public IDVariant getBENEUSATO() {return GetPropDirect(ALTREANAGRAF_BENEUSATO);}
         public void setBENEUSATO(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_BENEUSATO, NewValue, false);}
     public IDVariant getIDUBICAZIONE() {return GetPropDirect(ALTREANAGRAF_IDUBICAZIONE);}
         public void setIDUBICAZIONE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDUBICAZIONE, NewValue, false);}
     public IDVariant getNROIDENTIFIC() {return GetPropDirect(ALTREANAGRAF_NROIDENTIFIC);}
         public void setNROIDENTIFIC(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_NROIDENTIFIC, NewValue, false);}
     public IDVariant getMARCA() {return GetPropDirect(ALTREANAGRAF_MARCA);}
         public void setMARCA(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_MARCA, NewValue, false);}
     public IDVariant getMODELLO() {return GetPropDirect(ALTREANAGRAF_MODELLO);}
         public void setMODELLO(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_MODELLO, NewValue, false);}
     public IDVariant getMARCATURACE() {return GetPropDirect(ALTREANAGRAF_MARCATURACE);}
         public void setMARCATURACE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_MARCATURACE, NewValue, false);}
     public IDVariant getANNOCOSTRUZI() {return GetPropDirect(ALTREANAGRAF_ANNOCOSTRUZI);}
         public void setANNOCOSTRUZI(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_ANNOCOSTRUZI, NewValue, false);}
     public IDVariant getMATRICCOSTRU() {return GetPropDirect(ALTREANAGRAF_MATRICCOSTRU);}
         public void setMATRICCOSTRU(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_MATRICCOSTRU, NewValue, false);}
     public IDVariant getCOSTRUTTORE() {return GetPropDirect(ALTREANAGRAF_COSTRUTTORE);}
         public void setCOSTRUTTORE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_COSTRUTTORE, NewValue, false);}
     public IDVariant getIDCONTOFORNI() {return GetPropDirect(ALTREANAGRAF_IDCONTOFORNI);}
         public void setIDCONTOFORNI(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDCONTOFORNI, NewValue, false);}
     public IDVariant getNOTE() {return GetPropDirect(ALTREANAGRAF_NOTE);}
         public void setNOTE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_NOTE, NewValue, false);}
     public IDVariant getIDPADRE() {return GetPropDirect(ALTREANAGRAF_IDPADRE);}
         public void setIDPADRE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDPADRE, NewValue, false);}
     public IDVariant getIDTIPOCESPIT() {return GetPropDirect(ALTREANAGRAF_IDTIPOCESPIT);}
         public void setIDTIPOCESPIT(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDTIPOCESPIT, NewValue, false);}
     public IDVariant getIDSTATOCESPI() {return GetPropDirect(ALTREANAGRAF_IDSTATOCESPI);}
         public void setIDSTATOCESPI(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDSTATOCESPI, NewValue, false);}
     public IDVariant getIDCONTOPROPR() {return GetPropDirect(ALTREANAGRAF_IDCONTOPROPR);}
         public void setIDCONTOPROPR(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDCONTOPROPR, NewValue, false);}
     public IDVariant getIDRESPONSABI() {return GetPropDirect(ALTREANAGRAF_IDRESPONSABI);}
         public void setIDRESPONSABI(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDRESPONSABI, NewValue, false);}
     public IDVariant getDATASCADGARA() {return GetPropDirect(ALTREANAGRAF_DATASCADGARA);}
         public void setDATASCADGARA(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_DATASCADGARA, NewValue, false);}
     public IDVariant getCAMPOMISURA() {return GetPropDirect(ALTREANAGRAF_CAMPOMISURA);}
         public void setCAMPOMISURA(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_CAMPOMISURA, NewValue, false);}
     public IDVariant getCRITERIACC() {return GetPropDirect(ALTREANAGRAF_CRITERIACC);}
         public void setCRITERIACC(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_CRITERIACC, NewValue, false);}
     public IDVariant getRISOLUZIONE() {return GetPropDirect(ALTREANAGRAF_RISOLUZIONE);}
         public void setRISOLUZIONE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_RISOLUZIONE, NewValue, false);}
     public IDVariant getIDUSOSTRUMEN() {return GetPropDirect(ALTREANAGRAF_IDUSOSTRUMEN);}
         public void setIDUSOSTRUMEN(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDUSOSTRUMEN, NewValue, false);}
     public IDVariant getIDUTENTREFER() {return GetPropDirect(ALTREANAGRAF_IDUTENTREFER);}
         public void setIDUTENTREFER(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDUTENTREFER, NewValue, false);}
     public IDVariant getFOTO() {return GetPropDirect(ALTREANAGRAF_FOTO);}
         public void setFOTO(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_FOTO, NewValue, false);}
     public IDVariant getPROFID() {return GetPropDirect(ALTREANAGRAF_PROFID);}
         public void setPROFID(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_PROFID, NewValue, false);}
     public IDVariant getIDTEMPLATE() {return GetPropDirect(ALTREANAGRAF_IDTEMPLATE);}
         public void setIDTEMPLATE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDTEMPLATE, NewValue, false);}
     public IDVariant getTEMPLATE() {return GetPropDirect(ALTREANAGRAF_TEMPLATE);}
         public void setTEMPLATE(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_TEMPLATE, NewValue, false);}
     public IDVariant getIDPARETEMREM() {return GetPropDirect(ALTREANAGRAF_IDPARETEMREM);}
         public void setIDPARETEMREM(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDPARETEMREM, NewValue, false);}
     public IDVariant getIDPARENTEMPL() {return GetPropDirect(ALTREANAGRAF_IDPARENTEMPL);}
         public void setIDPARENTEMPL(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_IDPARENTEMPL, NewValue, false);}
     public IDVariant getISLOCKED() {return GetPropDirect(ALTREANAGRAF_ISLOCKED);}
         public void setISLOCKED(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_ISLOCKED, NewValue, false);}
     public IDVariant getTAGAPPSYNC() {return GetPropDirect(ALTREANAGRAF_TAGAPPSYNC);}
         public void setTAGAPPSYNC(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_TAGAPPSYNC, NewValue, false);}
     public IDVariant getTAGAPPDOCSYN() {return GetPropDirect(ALTREANAGRAF_TAGAPPDOCSYN);}
         public void setTAGAPPDOCSYN(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_TAGAPPDOCSYN, NewValue, false);}
     public IDVariant getNOTETXT() {return GetPropDirect(ALTREANAGRAF_NOTETXT);}
         public void setNOTETXT(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_NOTETXT, NewValue, false);}
     public IDVariant getINSERTEDBYUS() {return GetPropDirect(ALTREANAGRAF_INSERTEDBYUS);}
         public void setINSERTEDBYUS(IDVariant NewValue) {ChangePropDirect(ALTREANAGRAF_INSERTEDBYUS, NewValue, false);}


//************ ImdbInit Method
     public static void ImdbInit(IMDBObj IMDB) {
     } //...End Imdb

//********** Constructors section
     public AltreAnagrafiche() {
         // Leaves the document detached. SetMainFrm must be called before anything that reads
         // MainFrm, such as GetValueSource, the duplication helpers or OnInit.
         super();
     }


     /**
      * Attaches the frame and database at once only when a frame is supplied. With a null frame
      * the object is in the same state as one built by the no-argument constructor.
      */
     public AltreAnagrafiche(MyWebEntryPoint frm, IMDBObj imdb) {
         super();
         if (frm!=null)
             SetMainFrm(frm, imdb);
     }

//********** SetMainFrm method
     public void SetMainFrm(Object mainfrm, Object imdb) {
         // The database counts as changed when a non-null one arrives and either none is stored
         // yet or the new one reports a larger DBSize. For example, against a stored size of 10 a
         // new size of 12 is a change and a new size of 8 is ignored.
         boolean IMDBChanged=imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());

         // Work happens only on the first attachment or on a database change. A repeated call with
         // a database no larger than the current one returns without touching anything.
         if (MainFrm==null || IMDBChanged) {
             // The frame is adopted only once, so a later call that passes a different frame still
             // keeps the original.
             if (MainFrm==null)
                 MainFrm=(MyWebEntryPoint)mainfrm;
             IMDB=(IMDBObj)imdb;

             // The property array and the metadata initialisation run once per instance. Because
             // the step is guarded on aVars, a later database swap does not wipe values already
             // stored.
             if (aVars==null) {
                 aVars=new IDVariant[MAX_VARS+BASE_VARS];
                 // compute and store the metadata reference
                 MyMDOInit.Initialize(this);
             }


//****** SetMainFrm propagation to collections:  all collections
             DOMDObj MD=GetMD();
             // Walks indices 1 to the metadata collection count and resolves each one through
             // GetCollByIndex. That method returns the local collections for indices above
             // BASE_COLLS and hands lower indices to the base class, so each resolved collection
             // gets this document's frame and database.
             for (int i=1;i<=MD.GetNumColl();i++) {
                 IDCollection c=GetCollByIndex(i);
                 c.set_MainFrm(MainFrm);
                 c.set_imdb(imdb);
             }

             // Runs last, so the base class sees the frame and database already set on this object
             // and on its collections.
             super.SetMainFrm(mainfrm, imdb);
         }
     }

//********** GetMainFrm method
     public Object GetMainFrm() {
         return MainFrm;
     }

//********** GetDocHelper method
     public IDDocHelper GetDocHelper() {
         // GetDocHelper, GetModifiedList and GetSchemaCache all return null until a frame is
         // attached. Callers working with a detached document must handle a null result.
         if (MainFrm!=null)
            return MainFrm.DocHelper;
         return null;
     }

//********** GetIMDB method
     public Object GetIMDB() {
         return IMDB;
     }

//********** RefreshUI method
     public void RefreshUI() {
         // Only raises the frame's refresh flag; nothing is redrawn here. On a detached document
         // the call does nothing.
         if (MainFrm!=null)
            MainFrm.set_RefreshUI(true);
     }

//********** GetModifiedList method
     public LinkedList GetModifiedList() {
         if (MainFrm!=null)
            return MainFrm.DOModifiedList;
         return null;
     }

//********** GetSchemaCache method
     public java.util.HashMap GetSchemaCache() {
         if (MainFrm!=null)
            return MainFrm.SchemaCache;
         return null;
     }

//********** GetDBObj method, to get the IDConnection object (SQL)
     public com.progamma.IDConnection GetDBObj(boolean Open) {
    // With Open true the frame's data object supplies DBO(); with false it supplies GetDB(). Any
    // exception, including the one raised while MainFrm is still null, is dropped, and the base
    // class connection is returned instead.
    try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
          } catch (Exception e) { }
        return super.GetDBObj(Open);
     }

//********** GetPropMetaData static generator method, to attach to the metadata generation of the class
//******** for the object
     private static DOMDObj MDOAltreAnagrafiche;
     /**
      * Builds the metadata once and caches it in a static field shared by every instance. The
      * method is synchronized, so two threads making the first call cannot build two copies.
      */
     public synchronized static DOMDObj GetDOMD_AltreAnagrafiche() {
         DOMDProp MDP;DOMDColl MDC;DOMDLinkedDoc DOC;
		 // After the first build, every call returns the same cached object. Changes made through
		 // SetPropertyConcept therefore reach all instances.
		 if (MDOAltreAnagrafiche!=null)	return MDOAltreAnagrafiche;


         MDOAltreAnagrafiche=new DOMDObj();

         MDOAltreAnagrafiche.ObjTag="AltreAnagrafiche";
         MDOAltreAnagrafiche.ObjGUID="B7020FB4-A960-4D68-9C76-2D398289E6AB";
         MDOAltreAnagrafiche.UIName="Altre Anagrafiche";
         MDOAltreAnagrafiche.Services=0x00000000;
         MDOAltreAnagrafiche.BaseProps=0x00000000;
         MDOAltreAnagrafiche.BaseOtherProps=0x00000007;
         MDOAltreAnagrafiche.BaseColls=BASE_COLLS;
	 try {
             // Links the base MainModule metadata. If that lookup throws, the exception is
             // discarded, BaseMD stays unset and the rest of the metadata is still built.
             MDOAltreAnagrafiche.BaseMD=MyMDOInit.GetMetaData("MainModule");
         }
         catch (Exception e) {

         }

         // DBCode and SequenceCode tie the document to its table and key sequence. The constraint
         // queries that follow use ~~Name~~ placeholders that match the property Name values;
         // ~~IDCONTOFORNITORE~~, for example, matches the Name of the IDCONTOFORNI column. A
         // renamed Name would no longer match its placeholder.
         MDOAltreAnagrafiche.DBCode="CES_ANAGRAFICA";
         MDOAltreAnagrafiche.DBSchema="QduezeronetDev..";
         MDOAltreAnagrafiche.SequenceCode="CES_ANAGRAFICA_$F";
         MDOAltreAnagrafiche.DBType=256;

         // add constraint PK
         MDOAltreAnagrafiche.AddQuery("3F8E7CFA-E04B-4521-AF62-00A6AC7CEFA5", "AltreAnagrafiche_PK", "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~", "~~!ID~~=~~ID~~", 1);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("AC109907-4A10-4DD3-8547-712A64787AE0", "AltreAnagrafiche_FK_CES_ANAGRAFICA_ID_REFERENTE", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEREFERENTE~~", "Utente§~~!IDUTENTEREFERENTE~~=~~IDUTENTEREFERENTE~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("83FF3BC0-BD25-42B6-B65B-0D3A8B1C3D66", "AltreAnagrafiche_FK_CES_ANAGRAFICA_PROF_ID", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("6DDAF295-EED0-44C6-B522-E5D8C6DA30C8", "AltreAnagrafiche_FK_CES_ANAGRAFICA01", "select 1 from CES_TAB_USO_STRUMENTI where ID_USO_STRUMENTO=~~IDUSOSTRUMENTO~~", "CES TAB USO STRUMENTI§~~!IDUSOSTRUMENTO~~=~~IDUSOSTRUMENTO~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("32BBAE36-C80E-4326-9108-5185D1DF13CA", "AltreAnagrafiche_FK_CES_ANAGRAFICA02", "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~IDPADRE~~", "Cespite§~~!IDPADRE~~=~~IDPADRE~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("27EA6E33-9770-4C26-A5AE-090FEC8B91D7", "AltreAnagrafiche_FK_CES_ANAGRAFICA03", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOFORNITORE~~", "GCF ANAGRAFICA§~~!IDCONTOFORNITORE~~=~~IDCONTOFORNITORE~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("D6F2432C-F425-4386-9438-8D2B6D69CBAE", "AltreAnagrafiche_FK_CES_ANAGRAFICA04", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOPROPRIETA~~", "GCF ANAGRAFICA§~~!IDCONTOPROPRIETA~~=~~IDCONTOPROPRIETA~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("F6A87345-9CF6-4B13-A7BB-48C37AF871D8", "AltreAnagrafiche_FK_CES_ANAGRAFICA05", "select 1 from CES_TAB_STATI where ID_STATO_CESPITE=~~IDSTATOCESPITE~~", "CES TAB STATI§~~!IDSTATOCESPITE~~=~~IDSTATOCESPITE~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("3203735B-A82E-46A3-B34E-8BEC7DBE1D41", "AltreAnagrafiche_FK_CES_ANAGRAFICA06", "select 1 from CES_TAB_UBICAZIONI where ID_UBICAZIONE=~~IDUBICAZIONE~~", "CES TAB UBICAZIONI§~~!IDUBICAZIONE~~=~~IDUBICAZIONE~~", 3);
         // add constraint FK
         MDOAltreAnagrafiche.AddQuery("2D683F60-99A6-4B51-954A-3AAE864DCC55", "AltreAnagrafiche_FK_CES_ANAGRAFICA07", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDRESPONSABILE~~", "Employee§~~!IDRESPONSABILE~~=~~IDRESPONSABILE~~", 3);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("32BBAE36-C80E-4326-9108-5185D1DF13CA", "AltreAnagrafiche_FK_CES_ANAGRAFICA02", "select 1 from CES_ANAGRAFICA where ID_CESPITE_PADRE=~~ID~~", "Cespite§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("3BA827A4-C5EE-4F3D-B1AE-F1AE81E0B7B4", "CESARTICOLI_FK_CES_ARTICOLI01", "select 1 from CES_ARTICOLI where ID_CESPITE=~~ID~~", "CES ARTICOLI§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("FFE10A2D-0609-485B-B9E0-AF20563503BB", "CESDOCUMENTI_FK_CES_DOCUMENTI01", "select 1 from CES_DOCUMENTI where ID_CESPITE=~~ID~~", "CES DOCUMENTI§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("3231A0D0-B4D5-4A5E-A775-12CADC4BDE54", "CESPERMESSI_FK_CES_PERMESSI01", "select 1 from CES_PERMESSI where ID_CESPITE=~~ID~~", "CES PERMESSI§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("40FB2807-28B7-4075-98D0-01AE5B03C76F", "CESUTILIZZATORI_FK_CES_UTILIZZATORI01", "select 1 from CES_UTILIZZATORI where ID_CESPITE=~~ID~~", "CES UTILIZZATORI§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("6FC63EF9-4380-404C-B9D1-FBF914028D48", "ModuleDocuments_FK_CES_ANAGRAFICA_ID_CESPITE", "select 1 from DOC_ALTRI_FILE where ID_CESPITE=~~ID~~", "Module Document§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("B757623E-7520-49D8-AFFE-42A8C0664022", "EventoDomande_FK_EVA_DOMANDE_EVENTO_CES_ANAGRAFICA", "select 1 from EVA_DOMANDE_EVENTO where ID_CESPITE=~~ID~~", "Evento Domando§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("9A518AF2-E15D-4344-8880-9EC0C4EE0221", "ModelloEventoDomande_FK_EVA_TEMPL_DOMANDE_EVENTO_CES_ANAGRAFICA", "select 1 from EVA_TEMPL_DOMANDE_EVENTO where ID_CESPITE=~~ID~~", "Modello Evento Domando§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("2C97DD8B-62BD-4FF0-A3D8-C45470DF3FA6", "Eventi_FK_EVA_TESTATA_EVENTO11", "select 1 from EVA_TESTATA_EVENTO where ID_CESPITE=~~ID~~", "Evento§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("BCF54338-A0DD-4487-ABA1-4D65BF15718F", "MANPRGMATERIALICHKLIST_FK_MAN_PRG_MATERIALI_CHKLIST_CES_ANAGRAFICA", "select 1 from MAN_PRG_MATERIALI_CHKLIST where ID_CESPITE=~~ID~~", "MAN PRG MATERIALI CHKLIST§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("9DCE458C-17B6-4F34-A5A9-E95660C951DC", "ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI01", "select 1 from MAN_PRG_OPERAZIONI where ID_CESPITE=~~ID~~", "Programmaintervento§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("777096DB-D5B3-4613-AFA0-214EB7BBCFBB", "Interventi_FK_MAN_TESTATA_OPERAZIONI01", "select 1 from MAN_TESTATA_OPERAZIONI where ID_CESPITE=~~ID~~", "Intervento§~~!ID~~=~~ID~~", 4);
         // add constraint FKC
         MDOAltreAnagrafiche.AddQuery("719A3F12-19E3-4FD5-96C8-ED6F31CD0DEE", "MANUMREGISTRAZIONI_FK_MAN_UM_REGISTRAZIONI_CES_ANAGRAFICA_ID_CESPITE", "select 1 from MAN_UM_REGISTRAZIONI where ID_CESPITE=~~ID~~", "MAN UM REGISTRAZIONI§~~!ID~~=~~ID~~", 4);

         // The count of 40 matches the highest column index, so every SetProp call below has a
         // slot. The AddQuery list above registers one PK check, nine FK checks against referenced
         // tables and thirteen FKC checks against tables whose rows point back at this record's
         // ID. The parent link appears in both groups with the same GUID and name, tested in
         // opposite directions.
         MDOAltreAnagrafiche.SetNumProp(40);
         // Twelve other properties are registered with SetOtherProp below, one for each
         // collection.
         MDOAltreAnagrafiche.SetNumOtherProp(12);

//*****	Column ID
         MDP=new DOMDProp();
         // Each column block creates a DOMDProp, registers it under its column constant and sets
         // the same constant as its Index, so metadata lookups and GetPropDirect agree on the
         // slot.
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_ID,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_ID;
         MDP.ObjTag="ID";
         MDP.Name="ID";
         MDP.UIName="ID";
         MDP.GUID="EC27D69B-5BE8-46E5-8F90-91531E519A60";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         // DBCode holds the physical column name, ID_CESPITE, which the PK query above tests. It
         // differs from the ObjTag and Name, which are both ID.
         MDP.DBCode="ID_CESPITE";
       // Marked as primary key and not nullable. OnInit and Duplicate both take its value from the
       // CESN_ID_CESPITE sequence.
       MDP.PK=true;
       MDP.Nullable=false;

//*****	Column CODE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_CODE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_CODE;
         MDP.ObjTag="CODE";
         MDP.Name="Code";
         MDP.UIName="Code";
         MDP.GUID="C1900940-0E34-403A-BAE9-F02038400693";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=50;
       MDP.vScale=0;
         MDP.DBCode="COD_CESPITE";
       // CODE is the only column flagged DescribeRow. getDescription also builds its text from
       // CODE followed by DESCRIPTION.
       MDP.DescribeRow=true;

//*****	Column DESCRIPTION
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_DESCRIPTION,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_DESCRIPTION;
         MDP.ObjTag="DESCRIPTION";
         MDP.Name="Description";
         MDP.UIName="Description";
         MDP.GUID="2EB105BD-1E9F-4E8B-961C-9C87DADF9702";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=250;
       MDP.vScale=0;
         MDP.DBCode="DESCR_CESPITE";
       MDP.Nullable=false;

//*****	Column IMMATERIALE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IMMATERIALE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IMMATERIALE;
         MDP.ObjTag="IMMATERIALE";
         MDP.Name="IMMATERIALE";
         MDP.UIName="IMMATERIALE";
         MDP.GUID="77E913FF-835F-4792-83BA-6B9724664603";
       MDP.Visible=true;
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="IMMATERIALE";
       MDP.Nullable=false;

//*****	Column DATAACQUISTO
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_DATAACQUISTO,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_DATAACQUISTO;
         MDP.ObjTag="DATAACQUISTO";
         MDP.Name="DATAACQUISTO";
         MDP.UIName="DATA ACQUISTO";
         MDP.GUID="4AC32528-12BD-4933-907E-FBE09083E49B";
       MDP.Visible=true;
         MDP.DataType=6;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="DATA_ACQUISTO";

//*****	Column DATAENTRFUNZ
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_DATAENTRFUNZ,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_DATAENTRFUNZ;
         MDP.ObjTag="DATAENTRFUNZ";
         MDP.Name="DATAENTRATAFUNZIONE";
         MDP.UIName="DATA ENTRATA FUNZIONE";
         MDP.GUID="D6AB2E6F-9CB6-4CC0-AA8F-B64B48FD3AF8";
       MDP.Visible=true;
         MDP.DataType=6;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="DATA_ENTRATA_FUNZIONE";

//*****	Column DATADISMISSI
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_DATADISMISSI,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_DATADISMISSI;
         MDP.ObjTag="DATADISMISSI";
         MDP.Name="DATADISMISSIONE";
         MDP.UIName="DATA DISMISSIONE";
         MDP.GUID="37C758D3-0DA7-4D5E-921F-33C7E22166E8";
       MDP.Visible=true;
         MDP.DataType=8;
         MDP.MaxLength=14;
       MDP.vScale=0;
         MDP.DBCode="DATA_DISMISSIONE";

//*****	Column BENEUSATO
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_BENEUSATO,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_BENEUSATO;
         MDP.ObjTag="BENEUSATO";
         MDP.Name="BENEUSATO";
         MDP.UIName="BENE USATO";
         MDP.GUID="96A57ACA-D9DA-4902-AC5A-A30D142E065B";
       MDP.Visible=true;
         // Domain strings alternate label and stored value, here Yes with Y and No with N.
         // MaxLength 1 fits the stored single letter, and OnInit sets N.
         MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="BENE_USATO";
       MDP.Nullable=false;

//*****	Column IDUBICAZIONE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDUBICAZIONE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDUBICAZIONE;
         MDP.ObjTag="IDUBICAZIONE";
         MDP.Name="IDUBICAZIONE";
         MDP.UIName="ID UBICAZIONE";
         MDP.GUID="4FDF3258-A6DF-4931-9E6E-68940B6950A0";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  // Links the column to the Ubicazioni document under the name
                  // FK_CES_ANAGRAFICA06, the same name as the matching FK query registered above.
                  DOC=new DOMDLinkedDoc("Ubicazioni", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA06");
             // Pairs Ubicazioni's UBICAZIONI_IDUBICAZIONE with this column's index. The other
             // linked columns below follow the same pattern with their own target key.
             DOC.SetLinkedProp(0, Ubicazioni.UBICAZIONI_IDUBICAZIONE, AltreAnagrafiche.ALTREANAGRAF_IDUBICAZIONE);
         MDP.DBCode="ID_UBICAZIONE";
       MDP.FK=true;

//*****	Column NROIDENTIFIC
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_NROIDENTIFIC,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_NROIDENTIFIC;
         MDP.ObjTag="NROIDENTIFIC";
         MDP.Name="NROIDENTIFICAZIONE";
         MDP.UIName="NRO IDENTIFICAZIONE";
         MDP.GUID="AA5D650D-B0C2-49E4-A54C-E12F8C8AB386";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=50;
       MDP.vScale=0;
         MDP.DBCode="NRO_IDENTIFICAZIONE";

//*****	Column MARCA
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_MARCA,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_MARCA;
         MDP.ObjTag="MARCA";
         MDP.Name="MARCA";
         MDP.UIName="MARCA";
         MDP.GUID="1D6CE4E8-1637-4C6D-A2FD-956CBE0C1467";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=50;
       MDP.vScale=0;
         MDP.DBCode="MARCA";

//*****	Column MODELLO
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_MODELLO,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_MODELLO;
         MDP.ObjTag="MODELLO";
         MDP.Name="MODELLO";
         MDP.UIName="MODELLO";
         MDP.GUID="3D88C848-00E3-43A9-BB90-265531CC0276";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=50;
       MDP.vScale=0;
         MDP.DBCode="MODELLO";

//*****	Column MARCATURACE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_MARCATURACE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_MARCATURACE;
         MDP.ObjTag="MARCATURACE";
         MDP.Name="MARCATURACE";
         MDP.UIName="MARCATURA CE";
         MDP.GUID="8DE08FD9-27D2-4E43-8D86-DA9B8E484089";
       MDP.Visible=true;
         MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="MARCATURA_CE";

//*****	Column ANNOCOSTRUZI
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_ANNOCOSTRUZI,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_ANNOCOSTRUZI;
         MDP.ObjTag="ANNOCOSTRUZI";
         MDP.Name="ANNOCOSTRUZIONE";
         MDP.UIName="ANNO COSTRUZIONE";
         MDP.GUID="45B238F3-6E4E-43F9-9BA9-88E229141172";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ANNO_COSTRUZIONE";

//*****	Column MATRICCOSTRU
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_MATRICCOSTRU,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_MATRICCOSTRU;
         MDP.ObjTag="MATRICCOSTRU";
         MDP.Name="MATRICOLACOSTRUTTORE";
         MDP.UIName="MATRICOLA COSTRUTTORE";
         MDP.GUID="49D8163A-AB59-41A4-ABFD-F076C65C7B95";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=50;
       MDP.vScale=0;
         MDP.DBCode="MATRICOLA_COSTRUTTORE";

//*****	Column COSTRUTTORE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_COSTRUTTORE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_COSTRUTTORE;
         MDP.ObjTag="COSTRUTTORE";
         MDP.Name="COSTRUTTORE";
         MDP.UIName="COSTRUTTORE";
         MDP.GUID="E6960F34-C889-412B-8ADF-970025D51C0C";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=80;
       MDP.vScale=0;
         MDP.DBCode="COSTRUTTORE";

//*****	Column IDCONTOFORNI
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDCONTOFORNI,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDCONTOFORNI;
         MDP.ObjTag="IDCONTOFORNI";
         MDP.Name="IDCONTOFORNITORE";
         MDP.UIName="ID CONTO FORNITORE";
         MDP.GUID="030EC92E-45B3-448C-8A9A-CAF15120E43A";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("Clifor", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA03");
             DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, AltreAnagrafiche.ALTREANAGRAF_IDCONTOFORNI);
         MDP.DBCode="ID_CONTO_FORNITORE";
       MDP.FK=true;

//*****	Column NOTE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_NOTE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_NOTE;
         MDP.ObjTag="NOTE";
         MDP.Name="NOTE";
         MDP.UIName="NOTE";
         MDP.GUID="E41F4BA0-2826-4A59-8E20-1DE58D3E091F";
       MDP.Visible=true;
         MDP.DataType=9;
         MDP.MaxLength=1073741823;
       MDP.vScale=0;
         MDP.DBCode="NOTE";

//*****	Column IDPADRE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDPADRE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDPADRE;
         MDP.ObjTag="IDPADRE";
         MDP.Name="IDPADRE";
         MDP.UIName="ID PADRE";
         MDP.GUID="E3777D24-C1E5-483A-8AC1-FB30DAC1E03E";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  // IDPADRE links back to AltreAnagrafiche itself and pairs the class's own ID
                  // with this column. Its DBCode, ID_CESPITE_PADRE, is the column that both the FK
                  // and the FKC parent queries test.
                  DOC=new DOMDLinkedDoc("AltreAnagrafiche", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA02");
             DOC.SetLinkedProp(0, AltreAnagrafiche.ALTREANAGRAF_ID, AltreAnagrafiche.ALTREANAGRAF_IDPADRE);
         MDP.DBCode="ID_CESPITE_PADRE";
       MDP.FK=true;

//*****	Column IDTIPOCESPIT
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDTIPOCESPIT,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDTIPOCESPIT;
         MDP.ObjTag="IDTIPOCESPIT";
         MDP.Name="IDTIPOCESPITE";
         MDP.UIName="ID TIPO CESPITE";
         MDP.GUID="5D9A76F0-30CC-4C98-B0F8-6B9963045BF3";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ID_TIPO_CESPITE";
       MDP.Nullable=false;
       // HasDefault is set on exactly the five columns that InitDefaults fills: IDTIPOCESPIT,
       // IDSTATOCESPI, ISLOCKED, TAGAPPSYNC and TAGAPPDOCSYN.
       MDP.HasDefault=true;

//*****	Column IDSTATOCESPI
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDSTATOCESPI,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDSTATOCESPI;
         MDP.ObjTag="IDSTATOCESPI";
         MDP.Name="IDSTATOCESPITE";
         MDP.UIName="ID STATO CESPITE";
         MDP.GUID="14F65D66-AD0E-48CD-A6A5-E1C79A9D67A3";
       MDP.Visible=true;
         // The domain pairs labels with codes 1, 2, 3 and 9. computeStandardImportMetadata passes
         // the same mapping through IDMap for the stato import column.
         MDP.Domain="\"Attivo - In Servizio\",\"1\",\"In manutenzione\",\"2\",\"In prova\",\"3\",\"Dismesso\",\"9\"";
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ID_STATO_CESPITE";
       MDP.FK=true;
       MDP.Nullable=false;
       MDP.HasDefault=true;

//*****	Column IDCONTOPROPR
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDCONTOPROPR,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDCONTOPROPR;
         MDP.ObjTag="IDCONTOPROPR";
         MDP.Name="IDCONTOPROPRIETA";
         MDP.UIName="ID CONTO PROPRIETA";
         MDP.GUID="6DDADA79-D83B-4B19-84EA-4D9683FEC976";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("Clifor", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA04");
             DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, AltreAnagrafiche.ALTREANAGRAF_IDCONTOPROPR);
         MDP.DBCode="ID_CONTO_PROPRIETA";
       MDP.FK=true;

//*****	Column IDRESPONSABI
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDRESPONSABI,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDRESPONSABI;
         MDP.ObjTag="IDRESPONSABI";
         MDP.Name="IDRESPONSABILE";
         MDP.UIName="ID RESPONSABILE";
         MDP.GUID="1C94BE84-08DE-4AF8-B175-6CB516573677";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("Personale", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA07");
             DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, AltreAnagrafiche.ALTREANAGRAF_IDRESPONSABI);
         MDP.DBCode="ID_RESPONSABILE";
       MDP.FK=true;

//*****	Column DATASCADGARA
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_DATASCADGARA,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_DATASCADGARA;
         MDP.ObjTag="DATASCADGARA";
         MDP.Name="DATASCADGARANZIA";
         MDP.UIName="DATA SCAD GARANZIA";
         MDP.GUID="5B170795-4B1A-4935-9440-F6F1FE9AC71A";
       MDP.Visible=true;
         MDP.DataType=8;
         MDP.MaxLength=14;
       MDP.vScale=0;
         MDP.DBCode="DATA_SCAD_GARANZIA";

//*****	Column CAMPOMISURA
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_CAMPOMISURA,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_CAMPOMISURA;
         MDP.ObjTag="CAMPOMISURA";
         MDP.Name="CAMPOMISURA";
         MDP.UIName="CAMPO MISURA";
         MDP.GUID="FB4D8F68-BED4-4067-A56A-3D550BFEDE60";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=80;
       MDP.vScale=0;
         MDP.DBCode="CAMPO_MISURA";

//*****	Column CRITERIACC
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_CRITERIACC,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_CRITERIACC;
         MDP.ObjTag="CRITERIACC";
         MDP.Name="CRITERIACC";
         MDP.UIName="CRITERI ACC";
         MDP.GUID="455882C6-E899-4889-B1FB-F77A9F4861B2";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=80;
       MDP.vScale=0;
         MDP.DBCode="CRITERI_ACC";

//*****	Column RISOLUZIONE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_RISOLUZIONE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_RISOLUZIONE;
         MDP.ObjTag="RISOLUZIONE";
         MDP.Name="RISOLUZIONE";
         MDP.UIName="RISOLUZIONE";
         MDP.GUID="5F293C53-2DE9-48DA-8A51-83D69BA2BDA3";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=80;
       MDP.vScale=0;
         MDP.DBCode="RISOLUZIONE";

//*****	Column IDUSOSTRUMEN
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDUSOSTRUMEN,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDUSOSTRUMEN;
         MDP.ObjTag="IDUSOSTRUMEN";
         MDP.Name="IDUSOSTRUMENTO";
         MDP.UIName="ID USO STRUMENTO";
         MDP.GUID="1533C280-4A74-4966-8896-9C7E2C9F4608";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("UsoStrumento", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA01");
             DOC.SetLinkedProp(0, UsoStrumento.USOSTRUMENTO_IDUSOSTRUMEN, AltreAnagrafiche.ALTREANAGRAF_IDUSOSTRUMEN);
         MDP.DBCode="ID_USO_STRUMENTO";
       MDP.FK=true;

//*****	Column IDUTENTREFER
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDUTENTREFER,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDUTENTREFER;
         MDP.ObjTag="IDUTENTREFER";
         MDP.Name="IDUTENTEREFERENTE";
         MDP.UIName="ID UTENTE REFERENTE";
         MDP.GUID="CC2DDCF6-6340-4774-999B-7B5C09A4E820";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("Utente", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA_ID_REFERENTE");
             DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, AltreAnagrafiche.ALTREANAGRAF_IDUTENTREFER);
         MDP.DBCode="ID_REFERENTE";
       MDP.FK=true;

//*****	Column FOTO
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_FOTO,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_FOTO;
         MDP.ObjTag="FOTO";
         MDP.Name="FOTO";
         MDP.UIName="FOTO";
         MDP.GUID="9FB1B855-33D5-4B48-9B2A-214DB6D71585";
       MDP.Visible=true;
         MDP.DataType=10;
         MDP.MaxLength=9999;
       MDP.vScale=0;
         MDP.DBCode="FOTO";

//*****	Column PROFID
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_PROFID,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_PROFID;
         MDP.ObjTag="PROFID";
         MDP.Name="PROFID";
         MDP.UIName="PROF ID";
         MDP.GUID="96F8F818-DE55-46AD-86DF-E710E9B50C78";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
                  DOC=new DOMDLinkedDoc("ProfCustomers", 1);
                  MDP.LinkedDoc=DOC;
                  DOC.SetName("FK_CES_ANAGRAFICA_PROF_ID");
             DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, AltreAnagrafiche.ALTREANAGRAF_PROFID);
         MDP.DBCode="PROF_ID";
       MDP.FK=true;
       // PROFID is a foreign key and not nullable. OnInit sets it to 0, so a new record never
       // leaves it empty.
       MDP.Nullable=false;

//*****	Column IDTEMPLATE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDTEMPLATE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDTEMPLATE;
         MDP.ObjTag="IDTEMPLATE";
         MDP.Name="IDTEMPLATE";
         MDP.UIName="ID TEMPLATE";
         MDP.GUID="64BE5EB3-EBC3-4F34-A59E-D91164155D99";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ID_TEMPLATE";

//*****	Column TEMPLATE
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_TEMPLATE,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_TEMPLATE;
         MDP.ObjTag="TEMPLATE";
         MDP.Name="TEMPLATE";
         MDP.UIName="TEMPLATE";
         MDP.GUID="F79D0322-2AA5-4E89-8C2E-7A29095087F2";
       MDP.Visible=true;
         MDP.DataType=5;
         MDP.MaxLength=25;
       MDP.vScale=0;
         MDP.DBCode="TEMPLATE";

//*****	Column IDPARETEMREM
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDPARETEMREM,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDPARETEMREM;
         MDP.ObjTag="IDPARETEMREM";
         MDP.Name="IDPARENTTEMPLATEREMOTE";
         MDP.UIName="ID PARENT TEMPLATE REMOTE";
         MDP.GUID="300CFF41-BEA8-4894-9FAB-785D6258AE77";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ID_PARENT_TEMPLATE_REMOTE";

//*****	Column IDPARENTEMPL
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_IDPARENTEMPL,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_IDPARENTEMPL;
         MDP.ObjTag="IDPARENTEMPL";
         MDP.Name="IDPARENTTEMPLATE";
         MDP.UIName="ID PARENT TEMPLATE";
         MDP.GUID="9D789815-B415-4148-8A77-275D306D9C6D";
       MDP.Visible=true;
         MDP.DataType=1;
         MDP.MaxLength=10;
       MDP.vScale=0;
         MDP.DBCode="ID_PARENT_TEMPLATE";

//*****	Column ISLOCKED
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_ISLOCKED,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_ISLOCKED;
         MDP.ObjTag="ISLOCKED";
         MDP.Name="ISLOCKED";
         MDP.UIName="ISLOCKED";
         MDP.GUID="F09FF7E5-481E-422C-BCED-EFDB9C0D98F2";
       MDP.Visible=true;
         MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="ISLOCKED";
       MDP.HasDefault=true;

//*****	Column TAGAPPSYNC
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_TAGAPPSYNC,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_TAGAPPSYNC;
         MDP.ObjTag="TAGAPPSYNC";
         MDP.Name="TAGAPPSYNC";
         MDP.UIName="TAGAPPSYNC";
         MDP.GUID="7052086A-28F1-4944-B7B8-BFE4C3DD5B86";
       MDP.Visible=true;
         // Both sync flags carry the FLAGYNDEFANO concept. SetPropertyConcept can replace this
         // value at runtime for all instances at once.
         MDP.Concept="FLAGYNDEFANO";
         MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="TAGAPPSYNC";
       MDP.Nullable=false;
       MDP.HasDefault=true;

//*****	Column TAGAPPDOCSYN
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_TAGAPPDOCSYN,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_TAGAPPDOCSYN;
         MDP.ObjTag="TAGAPPDOCSYN";
         MDP.Name="TAGAPPDOCSYNC";
         MDP.UIName="TAGAPPDOCSYNC";
         MDP.GUID="8CDFB431-4FF8-4878-848D-23B9CEC3F2CF";
       MDP.Visible=true;
         MDP.Concept="FLAGYNDEFANO";
         MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
         MDP.DataType=12;
         MDP.MaxLength=1;
       MDP.vScale=0;
         MDP.DBCode="TAGAPPDOCSYNC";
       MDP.Nullable=false;
       MDP.HasDefault=true;

//*****	Column NOTETXT
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_NOTETXT,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_NOTETXT;
         MDP.ObjTag="NOTETXT";
         MDP.Name="NOTETXT";
         MDP.UIName="NOTE TXT";
         MDP.GUID="88EDFF44-C6B2-401A-A6E5-9333FBF894C2";
       MDP.Visible=true;
         MDP.DataType=9;
         MDP.MaxLength=1073741823;
       MDP.vScale=0;
         MDP.DBCode="NOTE_TXT";

//*****	Other 1
         MDP=new DOMDProp();
         // Other properties are registered under 1 to 12 but get Index 8 to 19, and
         // GetOtherPropByIndex and SetOtherPropByIndex compare against those Index values. For
         // Riferimenti the registration slot is 1 and the Index is 8.
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_RIFERIMENTI1,MDP);
         MDP.Index=8;
         MDP.ObjTag="RIFERIMENTI1";
         MDP.Name="Riferimenti";
         MDP.UIName="Riferimenti";
         MDP.GUID="24F42BB1-D82F-4AE2-B377-3F10C21093B2";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 2
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_PROGRAINTERV,MDP);
         MDP.Index=9;
         MDP.ObjTag="PROGRAINTERV";
         MDP.Name="ProgrammiIntervento";
         MDP.UIName="Programmi Intervento";
         MDP.GUID="2541353D-DC83-4606-9C05-8D1E815A6310";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 3
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CESPERMESSI1,MDP);
         MDP.Index=10;
         MDP.ObjTag="CESPERMESSI1";
         MDP.Name="CESPERMESSI";
         MDP.UIName="CES PERMESSI";
         MDP.GUID="E27C83E4-BE7C-4AF2-8D40-D098D4020E3F";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Column INSERTEDBYUS
         MDP=new DOMDProp();
         // INSERTEDBYUS is column 40 even though its block sits among the other properties, and it
         // is the only column whose Visible flag is not set. Duplicate fills it with the
         // duplicating user, and the program copies read it back.
         MDOAltreAnagrafiche.SetProp(AltreAnagrafiche.ALTREANAGRAF_INSERTEDBYUS,MDP);
         MDP.Index=AltreAnagrafiche.ALTREANAGRAF_INSERTEDBYUS;
         MDP.ObjTag="INSERTEDBYUS";
         MDP.Name="Insertedbyuserid";
         MDP.UIName="Insertedbyuserid";
         MDP.GUID="1EB7DCB6-BB64-482D-8A67-8D9FE0EB865C";
         MDP.DataType=1;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 4
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CESDOCUMENT1,MDP);
         MDP.Index=11;
         MDP.ObjTag="CESDOCUMENT1";
         MDP.Name="CESDOCUMENTI";
         MDP.UIName="CES DOCUMENTI";
         MDP.GUID="DFA53381-0516-49C8-B944-D27DBCD512F4";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 5
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATBOOLVALU,MDP);
         MDP.Index=12;
         MDP.ObjTag="CDATBOOLVALU";
         MDP.Name="CDATABOOLEANVALUES";
         MDP.UIName="CDATA BOOLEAN VALUES";
         MDP.GUID="45935214-CB75-4BED-9CF0-01145BAB2FA8";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 6
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATMODUVALU,MDP);
         MDP.Index=13;
         MDP.ObjTag="CDATMODUVALU";
         MDP.Name="CDATAMODULEVALUES";
         MDP.UIName="CDATA MODULE VALUES";
         MDP.GUID="8CF6081D-6552-4CAE-A0B7-08C245EE3D2D";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 7
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATTEXTVALU,MDP);
         MDP.Index=14;
         MDP.ObjTag="CDATTEXTVALU";
         MDP.Name="CDATATEXTVALUES";
         MDP.UIName="CDATA TEXT VALUES";
         MDP.GUID="6147875F-DFB9-451E-88C3-89F974A5A6F3";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 8
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATMEMOVALU,MDP);
         MDP.Index=15;
         MDP.ObjTag="CDATMEMOVALU";
         MDP.Name="CDATAMEMOVALUES";
         MDP.UIName="CDATA MEMO VALUES";
         MDP.GUID="3A03D915-B630-4905-ACA5-4007FFEDA7F8";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 9
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATDATEVALU,MDP);
         MDP.Index=16;
         MDP.ObjTag="CDATDATEVALU";
         MDP.Name="CDATADATEVALUES";
         MDP.UIName="CDATA DATE VALUES";
         MDP.GUID="89DC6F1E-C8AF-4441-AC8D-6A1C4E3BEC98";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 10
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATINTEVALU,MDP);
         MDP.Index=17;
         MDP.ObjTag="CDATINTEVALU";
         MDP.Name="CDATAINTEGERVALUES";
         MDP.UIName="CDATA INTEGER VALUES";
         MDP.GUID="21A7282B-6D6E-4FFA-930C-67890A09855C";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 11
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATFLOAVALU,MDP);
         MDP.Index=18;
         MDP.ObjTag="CDATFLOAVALU";
         MDP.Name="CDATAFLOATVALUES";
         MDP.UIName="CDATA FLOAT VALUES";
         MDP.GUID="1A6FABA6-D066-4411-BE6A-5793FB14070F";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

//*****	Other 12
         MDP=new DOMDProp();
         MDOAltreAnagrafiche.SetOtherProp(AltreAnagrafiche.ALTREANAGRAF_CDATCOMBVALU,MDP);
         MDP.Index=19;
         MDP.ObjTag="CDATCOMBVALU";
         MDP.Name="CDATACOMBOVALUES";
         MDP.UIName="CDATA COMBO VALUES";
         MDP.GUID="E6ECE16E-1415-4870-83BB-F7368419DB6F";
       MDP.Visible=true;
         MDP.DataType=13;
         MDP.MaxLength=9;
       MDP.vScale=0;

  // Twelve collections follow. Each DOMDColl slot 1 to 12 gets Index slot+5, so slot 1 has Index
  // 6, which GetCollByIndex maps to RIFERIMENTI1 as 1+BASE_COLLS.
  MDOAltreAnagrafiche.SetNumColl(12);

//**** Collections
     MDC=new DOMDColl();
    // The slot passed to SetColl is the position GetNumColl counts up to in SetMainFrm; the Index
    // set just after is the number GetCollByIndex compares against.
    MDOAltreAnagrafiche.SetColl(1, MDC);
      MDC.Index=6;
      MDC.Name="Riferimenti";
      MDC.ChildrenName="Riferimento";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(2, MDC);
      MDC.Index=7;
      MDC.Name="ProgrammiIntervento";
      MDC.ChildrenName="Programmaintervento";
        MDC.Visible=true;
        // Programs, roles and documents list ID in both PKColl and FKColl. These three are also
        // the collections that GetValueSource leaves to the base class.
        MDC.PKColl.add("ID");
        MDC.FKColl.add("ID");
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(3, MDC);
      MDC.Index=8;
      MDC.Name="CESPERMESSI";
      MDC.ChildrenName="CESPERMESSI";
        MDC.Visible=true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("ID");
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(4, MDC);
      MDC.Index=9;
      MDC.Name="CESDOCUMENTI";
      MDC.ChildrenName="CESDOCUMENTI";
        MDC.Visible=true;
        MDC.PKColl.add("ID");
        MDC.FKColl.add("ID");
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(5, MDC);
      MDC.Index=10;
      MDC.Name="CDATABOOLEANVALUES";
      MDC.ChildrenName="CDBooleanValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(6, MDC);
      MDC.Index=11;
      MDC.Name="CDATAMODULEVALUES";
      MDC.ChildrenName="CDModuleValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(7, MDC);
      MDC.Index=12;
      MDC.Name="CDATATEXTVALUES";
      MDC.ChildrenName="CDTextValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(8, MDC);
      MDC.Index=13;
      MDC.Name="CDATAMEMOVALUES";
      MDC.ChildrenName="CDMemoValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(9, MDC);
      MDC.Index=14;
      MDC.Name="CDATADATEVALUES";
      MDC.ChildrenName="CDDateValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(10, MDC);
      MDC.Index=15;
      MDC.Name="CDATAINTEGERVALUES";
      MDC.ChildrenName="CDIntegerValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(11, MDC);
      MDC.Index=16;
      MDC.Name="CDATAFLOATVALUES";
      MDC.ChildrenName="CDFloatValue";
        MDC.Visible=true;
     MDC=new DOMDColl();
    MDOAltreAnagrafiche.SetColl(12, MDC);
      MDC.Index=17;
      MDC.Name="CDATACOMBOVALUES";
      MDC.ChildrenName="CDComboValue";
        MDC.Visible=true;

    // The returned object is the shared cache, so any change a caller makes to it is visible to
    // every later call.
    return MDOAltreAnagrafiche;
     }

//********** GetMD method, to get the metadata of the class
     public DOMDObj GetMD() {
         // Every call runs IOTConnector.InitMetadata against the current frame on the shared
         // metadata before returning it.
         DOMDObj md = GetDOMD_AltreAnagrafiche();
         IOTConnector.InitMetadata(GetMainFrm(), md);
         return md;
     } //...End MD

//********** GetMD method, to get the metadata of the class
     public DOMDObj GetMD(String className) {
         // Looks up the metadata of another class by name. Any failure is printed to standard
         // error and turned into a null result.
         try {
             return MyMDOInit.GetMetaData(className);
         }
         catch (Exception ex) {
             System.err.println("[AltreAnagrafiche.GetMD] Exception while computing MetaData: "+ex);
             return null;
         }
     } //...End MD

//********** CreateDocument method, to create a IDDocument subclass given its class name
     public IDDocument CreateDocument(String className) {
         // Tries the local metadata registry first. It falls back to the frame's factory only when
         // the registry returns null and a frame is attached.
         try {
             IDDocument d = MyMDOInit.CreateDocument(className);
             if (d==null) {
                 if (MainFrm!=null)
                     d = MainFrm.CreateDocument(className);
             }
             // Attaches the new document to this document's frame and database. If no factory
             // produced a document, this call throws, and the catch below prints the error and
             // returns null.
             d.SetMainFrm(MainFrm, IMDB);
             return d;
         }
         catch (Exception ex) {
             System.err.println("[AltreAnagrafiche.CreateDocument] Exception while creating document: "+ex);
             return null;
         }
     }

//****** Initializzazione Defaults
     //...Init
     // Defaults
     public void InitDefaults() {
// Sets the five HasDefault columns before the base class applies its own defaults. Both numeric
// defaults are 1, and the three flags start as N.
this.setIDTIPOCESPIT(new IDVariant(1L));
this.setIDSTATOCESPI(new IDVariant(1L));
this.setISLOCKED(new IDVariant("N"));
this.setTAGAPPSYNC(new IDVariant("N"));
this.setTAGAPPDOCSYN(new IDVariant("N"));
       // The base defaults run after the local ones, so any value the base class sets for the same
       // slot would take effect.
       super.InitDefaults();
     }
//****** Initializzazione Oggetto
     public void Init() throws Exception {
        // Defaults are applied before MDOInit.Init, so the metadata-driven initialisation works on
        // a document that already holds them.
        InitDefaults();
        // Metadata Init
        MDOInit.Init(this);
     }

//****** SetPropByIndex method, to set a property given his column index
     public void SetPropByIndex(int Idx, IDVariant NewValue) {
                  // Dispatches column indices 1 to 40 to the matching setter and sends any other
                  // index to the base class. The branches follow the column constants, so a new
                  // column needs a branch here as well as a metadata block.
                  if (Idx==1) {setID(NewValue);}
         else            if (Idx==2) {setCODE(NewValue);}
         else            if (Idx==3) {setDESCRIPTION(NewValue);}
         else            if (Idx==4) {setIMMATERIALE(NewValue);}
         else            if (Idx==5) {setDATAACQUISTO(NewValue);}
         else            if (Idx==6) {setDATAENTRFUNZ(NewValue);}
         else            if (Idx==7) {setDATADISMISSI(NewValue);}
         else            if (Idx==8) {setBENEUSATO(NewValue);}
         else            if (Idx==9) {setIDUBICAZIONE(NewValue);}
         else            if (Idx==10) {setNROIDENTIFIC(NewValue);}
         else            if (Idx==11) {setMARCA(NewValue);}
         else            if (Idx==12) {setMODELLO(NewValue);}
         else            if (Idx==13) {setMARCATURACE(NewValue);}
         else            if (Idx==14) {setANNOCOSTRUZI(NewValue);}
         else            if (Idx==15) {setMATRICCOSTRU(NewValue);}
         else            if (Idx==16) {setCOSTRUTTORE(NewValue);}
         else            if (Idx==17) {setIDCONTOFORNI(NewValue);}
         else            if (Idx==18) {setNOTE(NewValue);}
         else            if (Idx==19) {setIDPADRE(NewValue);}
         else            if (Idx==20) {setIDTIPOCESPIT(NewValue);}
         else            if (Idx==21) {setIDSTATOCESPI(NewValue);}
         else            if (Idx==22) {setIDCONTOPROPR(NewValue);}
         else            if (Idx==23) {setIDRESPONSABI(NewValue);}
         else            if (Idx==24) {setDATASCADGARA(NewValue);}
         else            if (Idx==25) {setCAMPOMISURA(NewValue);}
         else            if (Idx==26) {setCRITERIACC(NewValue);}
         else            if (Idx==27) {setRISOLUZIONE(NewValue);}
         else            if (Idx==28) {setIDUSOSTRUMEN(NewValue);}
         else            if (Idx==29) {setIDUTENTREFER(NewValue);}
         else            if (Idx==30) {setFOTO(NewValue);}
         else            if (Idx==31) {setPROFID(NewValue);}
         else            if (Idx==32) {setIDTEMPLATE(NewValue);}
         else            if (Idx==33) {setTEMPLATE(NewValue);}
         else            if (Idx==34) {setIDPARETEMREM(NewValue);}
         else            if (Idx==35) {setIDPARENTEMPL(NewValue);}
         else            if (Idx==36) {setISLOCKED(NewValue);}
         else            if (Idx==37) {setTAGAPPSYNC(NewValue);}
         else            if (Idx==38) {setTAGAPPDOCSYN(NewValue);}
         else            if (Idx==39) {setNOTETXT(NewValue);}
         else            if (Idx==40) {setINSERTEDBYUS(NewValue);}
         else
            super.SetPropByIndex(Idx,NewValue);
                  }

//********** GetOtherPropByIndex method, to get a "other" given its index
     public Object GetOtherPropByIndex(int Idx) {
                  // Matches the metadata Index values 8 to 19, not the constants 1 to 12. For
                  // example, 8 returns RIFERIMENTI1 and 19 returns CDATCOMBVALU; any other index
                  // is delegated to the base class.
                  if (Idx==8) {return RIFERIMENTI1;}
         else            if (Idx==9) {return PROGRAINTERV;}
         else            if (Idx==10) {return CESPERMESSI1;}
         else            if (Idx==11) {return CESDOCUMENT1;}
         else            if (Idx==12) {return CDATBOOLVALU;}
         else            if (Idx==13) {return CDATMODUVALU;}
         else            if (Idx==14) {return CDATTEXTVALU;}
         else            if (Idx==15) {return CDATMEMOVALU;}
         else            if (Idx==16) {return CDATDATEVALU;}
         else            if (Idx==17) {return CDATINTEVALU;}
         else            if (Idx==18) {return CDATFLOAVALU;}
         else            if (Idx==19) {return CDATCOMBVALU;}
         else
            return super.GetOtherPropByIndex(Idx);
     }

//********** SetOtherPropByIndex method, to set a "other" given its index
     public void SetOtherPropByIndex(int Idx, Object NewValue) {
                  // Assigns the collection for Index 8 to 19 with an unchecked cast, so a NewValue
                  // that is not an IDCollection throws ClassCastException.
                  if (Idx==8) {RIFERIMENTI1=(IDCollection)NewValue;}
         else            if (Idx==9) {PROGRAINTERV=(IDCollection)NewValue;}
         else            if (Idx==10) {CESPERMESSI1=(IDCollection)NewValue;}
         else            if (Idx==11) {CESDOCUMENT1=(IDCollection)NewValue;}
         else            if (Idx==12) {CDATBOOLVALU=(IDCollection)NewValue;}
         else            if (Idx==13) {CDATMODUVALU=(IDCollection)NewValue;}
         else            if (Idx==14) {CDATTEXTVALU=(IDCollection)NewValue;}
         else            if (Idx==15) {CDATMEMOVALU=(IDCollection)NewValue;}
         else            if (Idx==16) {CDATDATEVALU=(IDCollection)NewValue;}
         else            if (Idx==17) {CDATINTEVALU=(IDCollection)NewValue;}
         else            if (Idx==18) {CDATFLOAVALU=(IDCollection)NewValue;}
         else            if (Idx==19) {CDATCOMBVALU=(IDCollection)NewValue;}
     // Runs for every index, including the ones just assigned locally, so the base class sees each
     // assignment as well.
     super.SetOtherPropByIndex(Idx,NewValue);
     }

//********** GetCollByIndex method, to get a collection given its index
     public IDCollection GetCollByIndex(int Idx) {
                  // Adds BASE_COLLS to the 1-based collection position: 1+5 = 6 returns
                  // RIFERIMENTI1 and 12+5 = 17 returns CDATCOMBVALU. Indices up to 5 and above 17
                  // fall through to the base class.
                  if (Idx==1+BASE_COLLS) {return RIFERIMENTI1;}
         else            if (Idx==2+BASE_COLLS) {return PROGRAINTERV;}
         else            if (Idx==3+BASE_COLLS) {return CESPERMESSI1;}
         else            if (Idx==4+BASE_COLLS) {return CESDOCUMENT1;}
         else            if (Idx==5+BASE_COLLS) {return CDATBOOLVALU;}
         else            if (Idx==6+BASE_COLLS) {return CDATMODUVALU;}
         else            if (Idx==7+BASE_COLLS) {return CDATTEXTVALU;}
         else            if (Idx==8+BASE_COLLS) {return CDATMEMOVALU;}
         else            if (Idx==9+BASE_COLLS) {return CDATDATEVALU;}
         else            if (Idx==10+BASE_COLLS) {return CDATINTEVALU;}
         else            if (Idx==11+BASE_COLLS) {return CDATFLOAVALU;}
         else            if (Idx==12+BASE_COLLS) {return CDATCOMBVALU;}
         else
            return super.GetCollByIndex(Idx);
     }

//********** Virtual Methods section
     public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
    // this method should be implemented in the top level class
}

     /**
      * Builds the load query for the collection passed in and writes it into SQLStmt.
      * ColAssignment receives the child column index for each selected field, in select order.
      * Only RIFERIMENTI1 and the eight custom-data collections are handled here; the others go to
      * the base class.
      */
     public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
    // Holds six query parts. Each handled branch fills part 0 with the select, part 1 with the
    // from clause and part 2 with the where clause, and leaves parts 3 to 5 as empty strings. If
    // part 0 is still null after the branches, no branch matched.
    String[] SqlText=new String[6];


    //****** Coll 1

   if (Coll==RIFERIMENTI1) {
  // Loads the references of this record whose type belongs to module 22, the same value getKordApp
  // returns.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
  SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
  SQL.append("  A.ID_EVENTO as IDSOURCRIFER, ");
  SQL.append("  A.ID_FOR_ALL as IDDESTIRIFER, ");
  SQL.append("  A.ID_CONTATTO as IDCONTARIFER, ");
  SQL.append("  A.IS_MODELLO as ISMODELRIFER ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  EVA_REFERENCES A, ");
     SQL.append("  EVA_REFERENCE_TYPES B ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     // Joins each reference to its type so the module filter on B can apply. References whose type
     // row is missing are excluded.
     SQL.append("where B.ID_EVA_REFERENCE_TYPES = A.ID_EVA_REFERENCE_TYPES ");
  SQL.append("and   (B.MODULE_KORD_ID = 22) ");
     // CSql formats the current ID as a literal for the open connection. This needs MainFrm and
     // its data object, so the method cannot run on a detached document.
     SQL.append("and   (A.ID_EVENTO = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");

  SqlText[2]=SQL.toString();

     // Parts 3 to 5 stay empty but non-null, so the assembly loop appends them as empty text.
     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        // These indices must stay in the same order as the select list: the first selected column
        // feeds RIFERIMENTO_IDRIFERIMENT, the second RIFERIMENTO_IDTIPORIFERI, and so on.
        // ID_EVENTO, the owner column, lands in RIFERIMENTO_IDSOURCE.
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDRIFERIMENT));
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDTIPORIFERI));
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDSOURCE));
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDDESTINATIO));
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDCONTATTO));
        ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_ISMODELLO));
    }

    //****** Coll 5

   if (Coll==CDATBOOLVALU) {
  // Boolean custom values: rows that are not models, belong to this record and whose field sits in
  // an active section for app 22. The other seven custom-data branches below repeat this shape
  // against their own table.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  // The aliases only label the columns; the mapping to child properties comes from ColAssignment
  // order, not from the alias text.
  SQL.append("  A.ID_CDATA_BOOLEAN as IDCDBOCDBOVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDBOVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDBV, ");
  SQL.append("  A.VALUE as VALUCDBOOVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDBOOVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_BOOLEAN_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     // ISMODELLO = 'N' excludes model rows. DuplicateCustomDataFromSource writes N on every copied
     // value, so copies appear in this query.
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        // The subquery keeps only fields of active sections that are either common or tied to the
        // current IDTIPOCESPIT. Changing the type therefore changes which values load.
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        // For example, with IDTIPOCESPIT 3 a field in a non-common section loads only if that
        // section has a module type row whose ID_TIPO is 3. A field in a common section needs some
        // module type row for the join, but its ID_TIPO does not matter.
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        // Five indices, one for each selected column in order: value key, field, record id, value
        // and model flag.
        ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATABOOLE));
        ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_VALUE));
        ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_ISMODELLO));
    }

    //****** Coll 6

   if (Coll==CDATMODUVALU) {
  // Module values use the same owner, model and field filter as the boolean branch, against
  // CDATA_MODULE_VALUES and the CDModuleValue indices.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_MODULE as IDCDMOCDMOVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMOVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
  SQL.append("  A.VALUE as VALUCDMODVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDMODVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_MODULE_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAMODUL));
        ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_VALUE));
        ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_ISMODELLO));
    }

    //****** Coll 7

   if (Coll==CDATTEXTVALU) {
  // Text values use the same filter, against CDATA_TEXT_VALUES and the CDTextValue indices.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_TEXT as IDCDTECDTEVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDTEVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDTV, ");
  SQL.append("  A.VALUE as VALUCDTEXVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDTEXVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_TEXT_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATATEXT));
        ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_VALUE));
        ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_ISMODELLO));
    }

    //****** Coll 8

   if (Coll==CDATMEMOVALU) {
  // Memo values use the same filter, against CDATA_MEMO_VALUES. Its record id alias repeats the
  // one in the module branch, which is harmless because each branch builds a separate query.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_MEMO as IDCDMECDMEVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMEVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
  SQL.append("  A.VALUE as VALUCDMEMVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDMEMVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_MEMO_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAMEMO));
        ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_VALUE));
        ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_ISMODELLO));
    }

    //****** Coll 9

   if (Coll==CDATDATEVALU) {
  // Date values use the same filter, against CDATA_DATE_VALUES and the CDDateValue indices.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_DATE as IDCDDACDDAVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDDAVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDDV, ");
  SQL.append("  A.VALUE as VALUCDDATVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDDATVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_DATE_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATADATE));
        ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_VALUE));
        ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_ISMODELLO));
    }

    //****** Coll 10

   if (Coll==CDATINTEVALU) {
  // Integer values use the same filter, against CDATA_INTEGER_VALUES and the CDIntegerValue
  // indices.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_INTEGER as IDCDINCDINVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDINVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDIV, ");
  SQL.append("  A.VALUE as VALUCDINTVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDINTVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_INTEGER_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAINTEG));
        ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_VALUE));
        ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_ISMODELLO));
    }

    //****** Coll 11

   if (Coll==CDATFLOAVALU) {
  // Float values use the same filter, against CDATA_FLOAT_VALUES. The key alias ends in V1 because
  // the field alias already takes the VA ending.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_FLOAT as IDCDFLCDFLV1, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDFLVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDFV, ");
  SQL.append("  A.VALUE as VALUCDFLOVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDFLOVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_FLOAT_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLOAT));
        ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_VALUE));
        ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_ISMODELLO));
    }

    //****** Coll 12

   if (Coll==CDATCOMBVALU) {
  // Combo values use the same filter, against CDATA_COMBO_VALUES and the CDComboValue indices.
  StringBuffer SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append("  A.ID_CDATA_COMBO as IDCDCOCDCOVA, ");
  SQL.append("  A.ID_CDATA_FLD as IDCDFLCDCOVA, ");
  SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDCV, ");
  SQL.append("  A.VALUE as VALUCDCOMVAL, ");
  SQL.append("  A.ISMODELLO as ISMOCDCOMVAL ");

  SqlText[0]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("from ");
     SQL.append("  CDATA_COMBO_VALUES A ");

  SqlText[1]=SQL.toString();

     SQL=new StringBuffer();
     SQL.append("where (A.ISMODELLO = 'N') ");
     SQL.append("and   (A.ID_MODULE_REC_ID = "+com.progamma.IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
        SQL.append("and   (A.ID_CDATA_FLD IN ");
        SQL.append("( ");
        SQL.append("select ");
        SQL.append("  C.ID_CDATA_FLD ");
        SQL.append("from ");
        SQL.append("  CDATA_SECTIONS B, ");
        SQL.append("  CDATA_FIELDS C, ");
        SQL.append("  CDATA_MODULE_TYPE D ");
        SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
        SQL.append("and   (B.KORD_APP = 22) ");
        SQL.append("and   (B.ATTIVO = 'Y') ");
        SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = "+com.progamma.IDL.CSql(getIDTIPOCESPIT(),1,MainFrm.QualibusObject.DBO())+ "))) ");
        SQL.append(")) ");

  SqlText[2]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[3]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[4]=SQL.toString();

     SQL=new StringBuffer();

  SqlText[5]=SQL.toString();


        ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATACOMBO));
        ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATAFLD));
        ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDMODULRECID));
        ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_VALUE));
        ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_ISMODELLO));
    }

      // No query built for this collection: let the base class handle it
      if (SqlText[0]==null) {
         // Collections this method does not build, namely programs, roles and documents, are
         // loaded with the base class query, and ColAssignment is left for the base class to fill.
         super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
         return;
      }
      StringBuffer SQL=new StringBuffer();
      // Concatenates the six parts in order and skips any that are null.
      for (int i=0;i<6;i++)
         if (SqlText[i]!=null) {
            SQL.append(SqlText[i]);
            if (i==2) { // after the where part, let the document add its own condition
               IDVariant AddWC=new IDVariant();
               // OnSQLQuery receives the text built so far together with the type value 2, and may
               // return extra conditions in AddWC.
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
               // With no extra condition, nothing is appended. Otherwise the joiner depends on
               // part 2: a filled where clause gets " and ", an empty one gets " where ". Every
               // branch handled here fills part 2, so they always get " and ".
               if (AddWC.stringValue().length()>0) {
                  if (SqlText[i].length()==0)
                     SQL.append(" where ");
                  else
                     SQL.append(" and ");
                  SQL.append(AddWC);
               }
            }
         }
      // Returns the result through SQLStmt rather than as a return value, overwriting whatever it
      // held.
      SQLStmt.set(new IDVariant(SQL.toString()));
   }

//********** Internal Validate
     public void InternalValidate(int Reason, IDVariant bError) {
         // Validation is entirely metadata-driven; this class adds no checks of its own.
         MDOInit.InternalValidate(this,Reason,bError);
     }

//********** GetDBExpr method, to get a DB expression valid for a given column
     public String GetDBExpr(int PropIdx) {
         // To be implemented by extended class
			return "";
     }

//********** CreateAltreAnagrafiche static method, to create AltreAnagrafiche or derived classes
     public static AltreAnagrafiche CreateAltreAnagrafiche() { return CreateAltreAnagrafiche(null, null); }
     /**
      * The one- and two-argument forms pass null for every argument they lack. With no frame at
      * all, the named-class path therefore returns null.
      */
     public static AltreAnagrafiche CreateAltreAnagrafiche(Object mainfrm, Object imdb) {
         return CreateAltreAnagrafiche(mainfrm, imdb, null);
     }
     public static AltreAnagrafiche CreateAltreAnagrafiche(Object mainfrm, Object imdb, Object fallbackFrm) {
         AltreAnagrafiche newobj=null;

         // Without an override, the concrete class is built directly and attached only if a frame
         // was given.
         if (ClassName==null)
             newobj=new AltreAnagrafiche((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
         else {
             // An explicit frame takes precedence over the fallback. If both are null, the result
             // is null.
             if (mainfrm==null)
                mainfrm=fallbackFrm;
             if (mainfrm!=null) {
                 IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
                 // A name without a dot is created by the application itself.
                 if (ClassName.lastIndexOf('.')==-1)
                     newobj=(AltreAnagrafiche)app.CreateDocument(ClassName);
                 else {
                     // Splits at the last dot: "a.b.Doc" gives the component namespace "a.b" and
                     // the class "Doc".
                     String CompNameSpace=ClassName.substring(0, ClassName.lastIndexOf('.'));
                     WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
                     if (cmp!=null)
                         newobj=(AltreAnagrafiche)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                     else {
                         // When the component cannot be found, a message and the class name
                         // parameter are logged and null is returned, so callers must check for
                         // null.
                         app.getDTTObj().AddMsg(1, "", 191, "CreateAltreAnagrafiche", "Can't find component "+CompNameSpace+" while handling AltreAnagrafiche class factory");
                         app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                     }
                 }
             }
         }

         return newobj;
     }

//********** SetClassName static method, to set the ClassName used by CreateAltreAnagrafiche
     public synchronized static void SetClassName(java.lang.String cn) {
         // Affects every later factory call in the process, since ClassName is static.
         ClassName=cn;
     }

//********** SetPropertyConcept static method, to set properties concepts
     public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
         // PropIdx is a column index such as ALTREANAGRAF_CODE. The change is made on the shared
         // metadata, so it applies to every instance and to every later GetDOMD call.
         DOMDObj MD=GetDOMD_AltreAnagrafiche();
         DOMDProp MPR=MD.GetProp(PropIdx.intValue());
         // Locks on the property object itself, so concept changes to different columns do not
         // block each other.
         synchronized (MPR) {
             MPR.Concept=Concept.stringValue();
         }
     }

//********** Show method
     public WebForm Show(int OpenAs) {
                // Takes the form name from the metadata and lets OnShow replace it. An empty name
                // means no form is opened and null is returned.
                DOMDObj MD=GetMD();
         IDVariant formName=new IDVariant(MD.FormName);
         OnShow(formName);
         if (formName.stringValue().length()>0)
             return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), formName.stringValue(), OpenAs, this);
         else
             return null;
     }

     //********** IsMyInstance method
     public static boolean IsMyInstance(Object obj) {
         // instanceof also accepts subclasses, including those produced through SetClassName.
         return obj instanceof AltreAnagrafiche;
     }

     //********** GetClassName method
     public static String GetClassName(boolean FullName) {
         // With FullName true the result is "ValleRio.AltreAnagrafiche". With false, the package
         // prefix is stripped to give "AltreAnagrafiche" when Glb.ClassWithPackage reports a
         // package; otherwise the full name is kept.
         return FullName ? AltreAnagrafiche.class.getName() : (Glb.ClassWithPackage(AltreAnagrafiche.class) ? AltreAnagrafiche.class.getName().substring(AltreAnagrafiche.class.getPackage().getName().length()+1) : AltreAnagrafiche.class.getName());
     }

     //********** AfterSQLQuery method
     public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
         super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
     }

     //********** OnGetNamedPropertyDefinition method
     public void OnGetNamedPropertyDefinition(IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition){
         super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
     }
/**
 * Loads the CdataFieldInfo row for the given field id and returns its TYPE. If loading or reading
 * fails, the inner catch keeps the initial value created at the start. The outer catch reports any
 * other error through ErrObj and returns an empty IDVariant.
 */
private IDVariant GetCustomDataType(IDVariant IDCDFld)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
IDVariant cdType=new IDVariant(0, 1);
CdataFieldInfo cfi;

cfi = new CdataFieldInfo (MainFrm, IMDB);
// Wraps the argument in a new IDVariant, so later changes to the caller's object do not reach the
// lookup.
cfi.setIDCDATAFLD(new IDVariant(IDCDFld));
try {
cfi.LoadFromDB(new IDVariant(0L).intValue());
cdType=cfi.getTYPE();

} catch (Exception ex) {}

return(cdType);
         }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","GetCustomDataType",ex);
        }
 return(new IDVariant());
   }

//******** AnyCustomDataModified
public boolean AnyCustomDataModified()
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
IDVariant anyModified=new IDVariant(0, 1);
                // True when any of the eight custom-data collections has pending changes;
                // references, programs, roles and documents are not considered. Java's || stops at
                // the first modified collection.
                anyModified=new IDVariant(CDATBOOLVALU.IsModified()||
  CDATMODUVALU.IsModified()||
CDATTEXTVALU.IsModified()||
CDATMEMOVALU.IsModified()||
CDATDATEVALU.IsModified()||
CDATINTEVALU.IsModified()||
CDATFLOAVALU.IsModified()||
CDATCOMBVALU.IsModified());

return(anyModified.booleanValue());
         }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","AnyCustomDataModified",ex);
        }
 return(false);
   }
     //******** Duplicate
public AltreAnagrafiche Duplicate(IDVariant DuplicatedByUserId)
        {
       StringBuffer SQL=new StringBuffer();
       int transCount=0;
       int returnStatus=0;
       try {
               transCount=0;
       AltreAnagrafiche copy=null;

       // A new instance is built and initialised here, then replaced by the result of the base
       // Duplicate(0) on this document, and that result becomes the returned copy.
       copy = new AltreAnagrafiche(MainFrm, IMDB);
       copy.Init();
       copy= (AltreAnagrafiche) this.Duplicate(new IDVariant(0L).intValue());
       // The copy gets a fresh key from CESN_ID_CESPITE, the same sequence OnInit uses. The key
       // must be set before DuplicateCespite, because every child copy takes its owner ID from
       // copy.getID().
       copy.setID(Sequence.GetNextSequence(new IDVariant("CESN_ID_CESPITE"), MainFrm, IMDB));
       // Only the description is trimmed, on both sides. CODE "PMP-01" becomes "PMP-01 - copy",
       // and DESCRIPTION "  Pump " becomes "Pump - copy".
       copy.setCODE(com.progamma.IDL.Add(this.getCODE(), new IDVariant(" - copy")));
       copy.setDESCRIPTION(com.progamma.IDL.Add( com.progamma.IDL.Trim(this.getDESCRIPTION(),true ,true), new IDVariant(" - copy")));
       // Set before the children are copied, because DuplicateProgrammiIntervento reads
       // INSERTEDBYUS for each program's insert and last-change user.
       copy.setINSERTEDBYUS(new IDVariant(DuplicatedByUserId));


       // Children are read from this source document and added to the copy's own collections.
       copy.DuplicateCespite(this);
       return copy;
       }
               catch (Exception ex) {
                   this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","Duplicate",ex);
               }
        // Any exception is reported through ErrObj and null is returned, so callers must check the
        // result.
        return((AltreAnagrafiche)null);
        }

/**
 * Copies every value of the eight custom-data collections from SourceInfr into this document's
 * matching collections. Each copy is a new, initialised child holding the source field id and
 * value, this document's ID as record id and the model flag N. Returns 0, or -1 after logging when
 * any step throws; values already added stay in place.
 */
private int DuplicateCustomDataFromSource(AltreAnagrafiche SourceInfr)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
//CDATBOOL
CDBooleanValue sourceBool=null;
CDBooleanValue newBool=null;
// Iterates the source collection's loop list. An empty source adds nothing.
ListIterator boolIt=SourceInfr.CDATBOOLVALU.GetLoopCollection().listIterator();
while (boolIt.hasNext())  {
sourceBool=(CDBooleanValue)boolIt.next();
newBool=null;
newBool = new CDBooleanValue(MainFrm, IMDB);
newBool.Init();
newBool.setIDCDATAFLD((sourceBool.getIDCDATAFLD()));
// The record id comes from this document, so its ID must already be set; Duplicate sets it before
// calling DuplicateCespite.
newBool.setIDMODULRECID(new IDVariant(this.getID()));
// N keeps the copy visible to the custom-data queries in GetValueSource, which exclude model rows.
newBool.setISMODELLO(new IDVariant("N"));

newBool.setVALUE((sourceBool.getVALUE()));
this.CDATBOOLVALU.Add(newBool);
}
//CDATCOMBVALUES
CDComboValue sourceCombo=null;
CDComboValue newCombo=null;
ListIterator comboIt=SourceInfr.CDATCOMBVALU.GetLoopCollection().listIterator();
while (comboIt.hasNext())  {
sourceCombo=(CDComboValue)comboIt.next();
newCombo=null;
newCombo = new CDComboValue(MainFrm, IMDB);
newCombo.Init();
newCombo.setIDCDATAFLD((sourceCombo.getIDCDATAFLD()));
newCombo.setIDMODULRECID(new IDVariant(this.getID()));

newCombo.setVALUE((sourceCombo.getVALUE()));
newCombo.setISMODELLO(new IDVariant("N"));
this.CDATCOMBVALU.Add(newCombo);
}
//CDATMEMOVALU
CDMemoValue sourceMemo=null;
CDMemoValue newMemo=null;
ListIterator memoIt=SourceInfr.CDATMEMOVALU.GetLoopCollection().listIterator();
while (memoIt.hasNext()) {
sourceMemo=(CDMemoValue)memoIt.next();
newMemo=null;
newMemo =new CDMemoValue(MainFrm, IMDB);
newMemo.Init();
newMemo.setIDCDATAFLD((sourceMemo.getIDCDATAFLD()));
newMemo.setIDMODULRECID(new IDVariant(this.getID()));

newMemo.setVALUE((sourceMemo.getVALUE()));
newMemo.setISMODELLO(new IDVariant("N"));
this.CDATMEMOVALU.Add(newMemo);
}
//CDATATEXTVALUES
CDTextValue sourceText=null;
CDTextValue newText=null;
ListIterator textIt=SourceInfr.CDATTEXTVALU.GetLoopCollection().listIterator();
while (textIt.hasNext())  {
sourceText=(CDTextValue)textIt.next();
newText=null;
newText =new  CDTextValue(MainFrm, IMDB);

newText.Init();

newText.setIDCDATAFLD((sourceText.getIDCDATAFLD()));
newText.setIDMODULRECID(new IDVariant(this.getID()));

newText.setVALUE((sourceText.getVALUE()));
newText.setISMODELLO(new IDVariant("N"));
this.CDATTEXTVALU.Add(newText);
}
//CDATAFLOAVALUES
CDFloatValue sourceFloat=null;
CDFloatValue newFloat=null;
ListIterator floatIt=SourceInfr.CDATFLOAVALU.GetLoopCollection().listIterator();
while (floatIt.hasNext()){
sourceFloat=(CDFloatValue)floatIt.next();
newFloat=null;
newFloat= new CDFloatValue(MainFrm, IMDB);
newFloat.Init();
newFloat.setIDCDATAFLD((sourceFloat.getIDCDATAFLD()));
newFloat.setIDMODULRECID(new IDVariant(this.getID()));

newFloat.setVALUE((sourceFloat.getVALUE()));
newFloat.setISMODELLO(new IDVariant("N"));
this.CDATFLOAVALU.Add(newFloat);
}
//CDATADATEVALUES
CDDateValue sourceDate=null;
CDDateValue newDate=null;
ListIterator dateIt=SourceInfr.CDATDATEVALU.GetLoopCollection().listIterator();
while (dateIt.hasNext())  {
sourceDate=(CDDateValue)dateIt.next();
newDate=null;
newDate = new CDDateValue(MainFrm, IMDB);
newDate.Init();
newDate.setIDCDATAFLD((sourceDate.getIDCDATAFLD()));
newDate.setIDMODULRECID(new IDVariant(this.getID()));

newDate.setVALUE((sourceDate.getVALUE()));
newDate.setISMODELLO(new IDVariant("N"));
this.CDATDATEVALU.Add(newDate);
}
//CDATAMODULEVALUES
CDModuleValue sourceModule=null;
CDModuleValue newModule=null;
ListIterator moduleIt=SourceInfr.CDATMODUVALU.GetLoopCollection().listIterator();
while (moduleIt.hasNext()) {
sourceModule=(CDModuleValue)moduleIt.next();
newModule=null;

newModule = new CDModuleValue(MainFrm, IMDB);
newModule.Init();
newModule.setIDCDATAFLD((sourceModule.getIDCDATAFLD()));
newModule.setIDMODULRECID(new IDVariant(this.getID()));

newModule.setVALUE((sourceModule.getVALUE()));
newModule.setISMODELLO(new IDVariant("N"));
this.CDATMODUVALU.Add(newModule);
}
//CDATAINTEGERVALUES
CDIntegerValue sourceInteger=null;
CDIntegerValue newInteger=null;
ListIterator integerIt=SourceInfr.CDATINTEVALU.GetLoopCollection().listIterator();
while (integerIt.hasNext()) {
sourceInteger=(CDIntegerValue)integerIt.next();
newInteger=null;
newInteger = new CDIntegerValue(MainFrm, IMDB);
newInteger.Init();
newInteger.setIDCDATAFLD((sourceInteger.getIDCDATAFLD()));
newInteger.setIDMODULRECID(new IDVariant(this.getID()));

newInteger.setVALUE((sourceInteger.getVALUE()));
newInteger.setISMODELLO(new IDVariant("N"));
this.CDATINTEVALU.Add(newInteger);
}

return 0;
     }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateCustomDataFromSource",ex);
        }
 return(-1);
   }

/**
 * Copies each intervention program of SourceInfr. The base Duplicate(0) makes the copy, which then
 * gets a new MANN_ID_PRG_OPERAZ key, this document's ID as owner, and insert and last-change
 * stamps from INSERTEDBYUS and the current time. Its notification recipients are then copied.
 * Returns 0, or -1 after logging a failure.
 */
public int DuplicateProgrammiIntervento(AltreAnagrafiche SourceInfr)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
ListIterator iter=SourceInfr.PROGRAINTERV.GetLoopCollection().listIterator();
while (iter.hasNext()) {
Programmaintervento sourceProgram=(Programmaintervento)iter.next();
Programmaintervento pgi=null;
pgi = new Programmaintervento(MainFrm, IMDB);
pgi.Init();
// The instance created and initialised just above is replaced by the duplicate of the source
// program.
pgi=(Programmaintervento ) sourceProgram.Duplicate(new IDVariant(0L).intValue());
// The new program key must be assigned before DuplicateMailsenderNTF, because each copied
// recipient stores it as DETAILID.
pgi.setIDPROGOPERAZ(Sequence.GetNextSequence(new IDVariant("MANN_ID_PRG_OPERAZ"), MainFrm, IMDB));
pgi.setID(new IDVariant(this.getID()));

// Both the insert user and the last-change user come from this document's INSERTEDBYUS, which
// Duplicate sets before copying.
pgi.setIDUTENTEINS(new IDVariant(this.getINSERTEDBYUS()));
pgi.setDATAINS(com.progamma.IDL.Now());
pgi.setIDUTENULTMOD(new IDVariant(this.getINSERTEDBYUS()));
pgi.setDATAULTIMMOD(com.progamma.IDL.Now());
// Recipients are read from the source program and attached to the copy, not to the source.
this.DuplicateMailsenderNTF(pgi, sourceProgram);
this.PROGRAINTERV.Add(pgi);
} return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateProgrammiIntervento",ex);
        }
 return(-1);
   }

/**
 * Copies the role rows of SourceInfr and re-points each copy's ID to this document. Returns 0, or
 * -1 after logging a failure.
 */
public int DuplicateRoles(AltreAnagrafiche SourceInfr)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
ListIterator iter=SourceInfr.CESPERMESSI1.GetLoopCollection().listIterator();
CESPERMESSI sourceRole=null;
CESPERMESSI role=null;
while (iter.hasNext()) {
        sourceRole=(CESPERMESSI)iter.next();
        role=null;
        // Unlike the other helpers, this one takes the copy from Duplicate(0) first and runs Init
        // on it afterwards.
        role=(CESPERMESSI)sourceRole.Duplicate(new IDVariant(0L).intValue());
        role.Init();
        // The owner ID is overwritten after Init, so this document's ID is the value that remains.
        role.setID(new IDVariant(this.getID()));
        this.CESPERMESSI1.Add(role);
}
return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateRoles",ex);
        }
 return(-1);
   }

/**
 * Builds a fresh reference for each source reference. It gets a new EVAN_ID_EVA_REFERENCES key,
 * the source's type and destination, this document's ID as source and the model flag N.
 */
public int DuplicateReferences(AltreAnagrafiche SourceInfr)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
ListIterator iter=SourceInfr.RIFERIMENTI1.GetLoopCollection().listIterator();
Riferimento sourceRef=null;
Riferimento ref=null;
while (iter.hasNext()) {

sourceRef=(Riferimento)iter.next();
ref=null;
ref = new Riferimento(MainFrm, IMDB);
ref.Init();
// Each reference takes its own sequence value, so N source references consume N keys.
ref.setIDRIFERIMENT(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVA_REFERENCES"), MainFrm, IMDB));

ref.setIDTIPORIFERI((sourceRef.getIDTIPORIFERI()));
// IDSOURCE is filled from ID_EVENTO in the select of GetValueSource, the column that query filters
// on, so the copied references load with this document.
ref.setIDSOURCE(new IDVariant(this.getID()));
ref.setIDDESTINATIO((sourceRef.getIDDESTINATIO()));
ref.setISMODELLO(new IDVariant("N"));
this.RIFERIMENTI1.Add(ref);
}
      return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateReferences",ex);
        }
 return(-1);
   }

/**
 * Runs the four copy steps in order: roles, references, custom data, programs. Each step logs its
 * own failure and returns -1, and those values are not examined here. The method returns 0 unless
 * an exception reaches its own catch.
 */
public int DuplicateCespite(AltreAnagrafiche SourceInfr)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
            // Each step reads from SourceInfr and writes into this document, which must already
            // carry its new ID.
            this.DuplicateRoles(SourceInfr);
            this.DuplicateReferences(SourceInfr);
            this.DuplicateCustomDataFromSource(SourceInfr);
            this.DuplicateProgrammiIntervento(SourceInfr);
       return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateCespite",ex);
        }
 return(-1);
   }
//******** DuplicateMailsenderNTF
private int DuplicateMailsenderNTF(Programmaintervento programma, Programmaintervento ModelloProgramma)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
Ntfrecipient ntf =null;
ntf = null;
// Walks the recipients of the model program and adds a new recipient built from each one to the
// target program.
ListIterator iter=ModelloProgramma.NTFRECIPIENT.GetLoopCollection().listIterator();
while (iter.hasNext())  {
Ntfrecipient recipient=(Ntfrecipient)iter.next();
// The target program passed in already holds its new ID and IDPROGOPERAZ, which CreateNTFRecipient
// copies.
ntf=this.CreateNTFRecipient(programma, recipient);
programma.NTFRECIPIENT.Add(ntf);
}
return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DuplicateMailsenderNTF",ex);
        }
 return(-1);
   }

/**
 * Builds a new recipient for the copied program with a fresh NTFN_ID_RECIPIENT key and app code
 * 22. Type, value, email, notes, workflow and function flag are copied from the model recipient,
 * and then the status rows are created.
 */
private Ntfrecipient CreateNTFRecipient(Programmaintervento programma, Ntfrecipient ModelloNTFRecpient)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
         transCount=0;
Ntfrecipient ntf =null;
ntf = new Ntfrecipient(MainFrm, IMDB);
ntf.Init();
ntf.setIDRECIPIENT(Sequence.GetNextSequence(new IDVariant("NTFN_ID_RECIPIENT"), MainFrm, IMDB));
ntf.setKORDAPP(new IDVariant(22L));
// MAINID takes the program's ID, which DuplicateProgrammiIntervento has already set to the copied
// record's ID. DETAILID takes the program's new IDPROGOPERAZ.
ntf.setMAINID(programma.getID());
ntf.setDETAILID(programma.getIDPROGOPERAZ());
ntf.setRECIPIENTYPE((ModelloNTFRecpient.getRECIPIENTYPE()));
ntf.setRECPIENVALUE((ModelloNTFRecpient.getRECPIENVALUE()));

ntf.setEMAIL((ModelloNTFRecpient.getEMAIL()));
ntf.setNOTES((ModelloNTFRecpient.getNOTES()));
ntf.setWORKFLOW((ModelloNTFRecpient.getWORKFLOW()));
ntf.setISFUNCTION((ModelloNTFRecpient.getISFUNCTION()));
// Status rows need the recipient key, so they are created only after IDRECIPIENT is set above.
CreateNTFStatus(programma, ntf);
return ntf;

         }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","CreateNTFRecipient",ex);
        }
 return((Ntfrecipient)null);
   }

/**
 * Adds one status for each notification flag set to Y on the program, with codes P, E, C, D and R
 * for the five flags in order. For example, a program with only NOTIFYINADVA and NOTIFYONCLOS set
 * to Y gets two statuses, P and C.
 */
private int CreateNTFStatus(Programmaintervento Programma, Ntfrecipient NTFRecipient)
   {
  StringBuffer SQL=new StringBuffer();
  int transCount=0;
  int returnStatus=0;
  try {
        transCount=0;
Ntfstatus ntfStatus=null;
ntfStatus = null;
// The flags are independent checks, not an else chain, so several can hold at once and each adds
// its own row.
if (Programma.getNOTIFYINADVA().equals(new IDVariant("Y"), true)) {
    ntfStatus=this.CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(), new IDVariant("P"));
    NTFRecipient.NTFSTATUS.Add(ntfStatus);
    }
if (Programma.getNOTIFYONEXEC().equals(new IDVariant("Y"), true)) {
    ntfStatus=this.CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(), new IDVariant("E"));
    NTFRecipient.NTFSTATUS.Add(ntfStatus);
    }
if (Programma.getNOTIFYONCLOS().equals(new IDVariant("Y"), true)) {
    ntfStatus=this.CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(), new IDVariant("C"));
    NTFRecipient.NTFSTATUS.Add(ntfStatus);
    }
if (Programma.getNOTIFYDELAYS().equals(new IDVariant("Y"), true)) {
    ntfStatus=this.CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(), new IDVariant("D"));
    NTFRecipient.NTFSTATUS.Add(ntfStatus);
    }
if (Programma.getNOTIDELACONT().equals(new IDVariant("Y"), true))  {
    ntfStatus=this.CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(), new IDVariant("R"));
    NTFRecipient.NTFSTATUS.Add(ntfStatus);
}
return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","CreateNTFStatus",ex);
        }
 return(-1);
   }

    /**
     * Creates one status for the given recipient and notification type, with STATUS 4. Both inputs
     * are wrapped in new IDVariant objects before they are stored.
     */
    private Ntfstatus CreateSingleNTFStatus(IDVariant IdRecipient, IDVariant NotifcationType) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            Ntfstatus status = null;
                status = new Ntfstatus(MainFrm, IMDB);
                status.Init();
                status.setIDRECIPIENT(new IDVariant(IdRecipient));
                status.setNOTIFICATYPE(new IDVariant(NotifcationType));
                status.setSTATUS(new IDVariant(4L));
                return status;
        } catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "CreateSingleNTFStatus", ex);
        }
        return (Ntfstatus)null;
    }

    /**
     * Adds a document link for this record holding the owner ID, the document's IDDOCUMENTO and a
     * revision only when IdRevision is not 0. For example, IdRevision 0 leaves the revision empty
     * and IdRevision 3 stores 3. Returns 0, or -1 after logging.
     */
    public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            CESDOCUMENTI cd=null;
            cd=new CESDOCUMENTI(MainFrm, IMDB);
            cd.Init();
            cd.setID(new IDVariant(this.getID()));
            cd.setIDDOCUMENTO(Document.getIDDOCUMENTO());
            // Cleared first, so the link holds an empty revision unless a non-zero one is
            // supplied.
            cd.setIDREVISIONE(new IDVariant());
           if( IdRevision.compareTo(new IDVariant(0L), true)!=0)
               cd.setIDREVISIONE(new IDVariant(IdRevision));
           // The link is added without a duplicate check; DocumentLinkAlreadyExists performs that
           // check separately.
           this.CESDOCUMENT1.Add(cd);
           return 0;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","AddDocCollegati",ex);
        }
        return -1;
    }

    /**
     * Reports whether any link in the documents collection already carries the given document's
     * IDDOCUMENTO. Returns false after logging if anything fails.
     */
    public boolean DocumentLinkAlreadyExists(DocDocumento document) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            IDVariant exists=new IDVariant(0, 1);
            // Loads CESDOCUMENT1 directly with mode 0 before scanning, so the check runs against
            // the collection as loaded at this point.
            this.LoadCollectionDirect(CESDOCUMENT1, new IDVariant(0L).intValue());
            ListIterator iter = CESDOCUMENT1.GetLoopCollection().listIterator();
            while (iter.hasNext()) {
                CESDOCUMENTI existing = (CESDOCUMENTI)iter.next();
                // Stops at the first match, after setting the flag to -1; the flag's boolean value
                // is what gets returned.
                if (existing.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true)) {
                    exists=new IDVariant(-1L);
                    break;
                }
            }
            return exists.booleanValue();
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche","DocumentLinkAlreadyExists",ex);
        }
        return false;
    }

    /**
     * Prepares a new record: takes a new key from CESN_ID_CESPITE, sets the flags to N, the state
     * to 1 and PROFID to 0. Besides the columns InitDefaults covers, it fills IMMATERIALE,
     * BENEUSATO and MARCATURACE, which are not nullable or carry a Yes/No domain, and PROFID,
     * which is not nullable.
     */
    public void OnInit() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            // Reads MainFrm and IMDB, so the document must be attached before this runs; otherwise
            // the error goes to the catch below.
            this.setID(Sequence.GetNextSequence(new IDVariant("CESN_ID_CESPITE"), MainFrm, IMDB));
            this.setIMMATERIALE(new IDVariant("N"));
            this.setBENEUSATO(new IDVariant("N"));
            this.setMARCATURACE(new IDVariant("N"));
            this.setIDSTATOCESPI(new IDVariant(1L));
            this.setPROFID(new IDVariant(0L));
            this.setISLOCKED(new IDVariant("N"));
            this.setTAGAPPSYNC(new IDVariant("N"));
            this.setTAGAPPDOCSYN(new IDVariant("N"));
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "OnInit", ex);
        }
    }

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            IDVariant quickLoad = null;
            quickLoad = new IDVariant(super.quickLoadRequested());
            if (!quickLoad.booleanValue()) {
                return;
            }
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "AfterLoad", ex);
        }
    }

    /**
     * getMainID, getTypeID, getKordApp and getDescription expose this record's key, its type
     * IDTIPOCESPIT, the fixed app code 22 and a display text. On failure each logs through ErrObj
     * and returns an empty IDVariant.
     */
    public IDVariant getMainID() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            return this.getID();
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "getMainID", ex);
        }
        return new IDVariant();
    }

    public IDVariant getTypeID() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            return this.getIDTIPOCESPIT();
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "getTypeID", ex);
        }
        return new IDVariant();
    }

    /**
     * 22 is the same code used by the reference and custom-data queries, by the notification
     * recipients and by getFromDB. Changing it here alone would leave those uses out of step.
     */
    public IDVariant getKordApp() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            return new IDVariant(22L);
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "getKordApp", ex);
        }
        return new IDVariant();
    }

    public IDVariant getDescription() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            IDVariant description = null;
            // Joins CODE and DESCRIPTION through SH.Concat with a single space as separator. It
            // passes the toolbox object's own frame and database rather than this document's.
            description = SH.Concat(this.getCODE(), this.getDESCRIPTION(), new IDVariant(" "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            return description;
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "getDescription", ex);
        }
        return new IDVariant();
    }

    /**
     * Registers the import column names this record accepts, each mapped to a column index. The
     * fifth argument names the linked document class for lookup columns such as ubicazione,
     * fornitore or padre, and is empty for plain values. Returns 0, or -1 after logging the first
     * failure.
     */
    public int computeStandardImportMetadata() {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            // codice and descrizione, like padre, tipo and stato, pass -1 as the third argument;
            // every other column passes 0.
            super.addImportMetadato(new IDVariant("codice"), new IDVariant(ALTREANAGRAF_CODE), new IDVariant(-1L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("descrizione"), new IDVariant(ALTREANAGRAF_DESCRIPTION), new IDVariant(-1L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("data_acquisto"), new IDVariant(ALTREANAGRAF_DATAACQUISTO), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("data_entrata_funzione"), new IDVariant(ALTREANAGRAF_DATAENTRFUNZ), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("data_dismissione"), new IDVariant(ALTREANAGRAF_DATADISMISSI), new IDVariant(0L), null, new IDVariant(""), null);
            // GetClassName(false) gives the short class name of the linked document, without its
            // package.
            super.addImportMetadato(new IDVariant("ubicazione"), new IDVariant(ALTREANAGRAF_IDUBICAZIONE), new IDVariant(0L), null, new IDVariant(Ubicazioni.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("identificativo"), new IDVariant(ALTREANAGRAF_NROIDENTIFIC), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("marca"), new IDVariant(ALTREANAGRAF_MARCA), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("modello"), new IDVariant(ALTREANAGRAF_MODELLO), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("anno_costruzione"), new IDVariant(ALTREANAGRAF_ANNOCOSTRUZI), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("matricola"), new IDVariant(ALTREANAGRAF_MATRICCOSTRU), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("costruttore"), new IDVariant(ALTREANAGRAF_COSTRUTTORE), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("fornitore"), new IDVariant(ALTREANAGRAF_IDCONTOFORNI), new IDVariant(0L), null, new IDVariant(Clifor.GetClassName(new IDVariant(0L).booleanValue())), null);
            // The "note" import column writes NOTETXT, not the NOTE column.
            super.addImportMetadato(new IDVariant("note"), new IDVariant(ALTREANAGRAF_NOTETXT), new IDVariant(0L), null, new IDVariant(""), null);
            // padre refers to this same class, matching the self-link of IDPADRE in the metadata.
            super.addImportMetadato(new IDVariant("padre"), new IDVariant(ALTREANAGRAF_IDPADRE), new IDVariant(-1L), null, new IDVariant(AltreAnagrafiche.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("tipo"), new IDVariant(ALTREANAGRAF_IDTIPOCESPIT), new IDVariant(-1L), null, new IDVariant(TipoCespite.GetClassName(new IDVariant(0L).booleanValue())), null);
            // stato gets no class name. It gets an IDMap from the codes 1, 2, 3 and 9 to the same
            // labels as the IDSTATOCESPI domain.
            super.addImportMetadato(new IDVariant("stato"), new IDVariant(ALTREANAGRAF_IDSTATOCESPI), new IDVariant(-1L), null, new IDVariant(), IDMap.FromEnum(new IDVariant[] { new IDVariant(1L), new IDVariant(2L), new IDVariant(3L), new IDVariant(9L) }, new IDVariant[] { new IDVariant("Attivo - In Servizio"), new IDVariant("In manutenzione"), new IDVariant("In prova"), new IDVariant("Dismesso") }));
            super.addImportMetadato(new IDVariant("proprietario"), new IDVariant(ALTREANAGRAF_IDCONTOPROPR), new IDVariant(0L), null, new IDVariant(Clifor.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("responsabile"), new IDVariant(ALTREANAGRAF_IDRESPONSABI), new IDVariant(0L), null, new IDVariant(Personale.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("data_scadenza_garanzia"), new IDVariant(ALTREANAGRAF_DATASCADGARA), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("campo_misura"), new IDVariant(ALTREANAGRAF_CAMPOMISURA), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("criteri_accettabilita"), new IDVariant(ALTREANAGRAF_CRITERIACC), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("risoluzione"), new IDVariant(ALTREANAGRAF_RISOLUZIONE), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("referente"), new IDVariant(ALTREANAGRAF_IDUTENTREFER), new IDVariant(0L), null, new IDVariant(Utente.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("tipo_utilizzo"), new IDVariant(ALTREANAGRAF_IDUSOSTRUMEN), new IDVariant(0L), null, new IDVariant(UsoStrumento.GetClassName(new IDVariant(0L).booleanValue())), null);
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "computeStandardImportMetadata", ex);
            return -1;
        }
        return 0;
    }

    /**
     * Only a type id greater than 0 triggers any work. With 0 or a negative value nothing happens
     * and 0 is still returned.
     */
    public int computeCdataImportMetadata(IDVariant typeID) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            if (typeID.compareTo(new IDVariant(0L), true) > 0) {
                // Stored before the base call. GetValueSource selects custom fields through
                // getIDTIPOCESPIT, so the stored type decides which custom fields it loads.
                this.setIDTIPOCESPIT(new IDVariant(typeID));
                super.computeCdataImportMetadata(typeID);
            }
        }
        catch (Exception ex) {
            this.MainFrm.ErrObj.ProcError("AltreAnagrafiche", "computeCdataImportMetadata", ex);
            return -1;
        }
        return 0;
    }

    /**
     * Loads a record through MainModule.retrieve with app code 22 and the given load mode. Any
     * error, including a result of another class that fails the cast, is logged and null is
     * returned.
     */
    public static AltreAnagrafiche getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer();
        int transCount = 0;
        int returnStatus = 0;
        try {
            transCount = 0;
            AltreAnagrafiche aa = null;
            aa = (AltreAnagrafiche)MainModule.retrieve(new IDVariant(22L), mainId, loadingMode, MainFrm, IMDB);
            return aa;
        }
        catch (Exception ex) {
            MainFrm.ErrObj.ProcError("AltreAnagrafiche", "getFromDB", ex);
            return null;
        }
    }

}

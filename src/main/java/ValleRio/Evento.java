/*
 * Models one event record of table EVA_TESTATA_EVENTO as a MainModule document. Property values
 * are read and written by index through GetPropDirect and ChangePropDirect. A single static
 * DOMDObj, built on first use, describes those indexes, the lookup and child-row check queries,
 * the nested objects and the four child collections. SetMainFrm must run before the methods that
 * reach the database, the debug log or the error reporter, because they all go through MainFrm.
 * Loading fills the child collections in AfterLoad; saving goes through BeforeSave (state, number,
 * deletion of child rows) and AfterSave (prepared messages on insert, counter rollback on delete).
 * CreateEvento(EventoCreationInput) builds a new event from a ModelloEvento template: it loads the
 * template, fills the header, copies references, dispositions, costs, document links, custom data
 * and the spreadsheet, and prepares the notification messages that AfterSave later writes.
 */
package ValleRio;

import NESToolbox.DevTools;
import NESToolbox.Misc;
import NESToolbox.SH;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public class Evento extends MainModule implements IMainModule {


    /**
     * Every getter in this block returns the property slot selected by its EVENTO_* index through
     * GetPropDirect, and every setter writes that slot through ChangePropDirect with false as
     * third argument; the index constants further down must therefore keep the same numbers as the
     * SetProp positions used in GetDOMD_Evento, or getters and metadata would describe different
     * slots.
     */
    public IDVariant getIDEVENTO() {
        return GetPropDirect(EVENTO_IDEVENTO);
    }

    public void setIDEVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDEVENTO, NewValue, false);
    }

    /**
     * NROEVENTO is assigned by computeNROEvento when an inserted event is saved, compared with the
     * counter by ensureCounterIsUpdated after a delete, and printed by PopulateMsgSubject and
     * getDescription.
     */
    public IDVariant getNROEVENTO() {
        return GetPropDirect(EVENTO_NROEVENTO);
    }

    public void setNROEVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_NROEVENTO, NewValue, false);
    }

    /**
     * IDCLASSE selects the ClasseEvento used by getClasseEvento, getTypeID and the message
     * recipients query; computeCdataImportMetadata can overwrite it with a positive type id.
     */
    public IDVariant getIDCLASSE() {
        return GetPropDirect(EVENTO_IDCLASSE);
    }

    public void setIDCLASSE(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDCLASSE, NewValue, false);
    }

    public IDVariant getIDAMBITO() {
        return GetPropDirect(EVENTO_IDAMBITO);
    }

    public void setIDAMBITO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDAMBITO, NewValue, false);
    }

    public IDVariant getIDTIPOLOGIA() {
        return GetPropDirect(EVENTO_IDTIPOLOGIA);
    }

    public void setIDTIPOLOGIA(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDTIPOLOGIA, NewValue, false);
    }

    /**
     * IDSTATOEVENT holds the state codes listed in its metadata Domain: 1, 2, 3, 8 and 9; isClosed
     * tests for 9, close sets 9, computeStato chooses among 1, 3 and 8, and new events start at 1.
     */
    public IDVariant getIDSTATOEVENT() {
        return GetPropDirect(EVENTO_IDSTATOEVENT);
    }

    public void setIDSTATOEVENT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDSTATOEVENT, NewValue, false);
    }

    public IDVariant getIDDIPAVVIO() {
        return GetPropDirect(EVENTO_IDDIPAVVIO);
    }

    public void setIDDIPAVVIO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDDIPAVVIO, NewValue, false);
    }

    public IDVariant getIDUTENTEINS() {
        return GetPropDirect(EVENTO_IDUTENTEINS);
    }

    public void setIDUTENTEINS(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDUTENTEINS, NewValue, false);
    }

    /**
     * IDUTENTERESP is the responsible user; when the template marks the responsible as a function,
     * InitializeDefaultValuesforNewEvento first stores the function id here and then replaces it
     * with a user id found by query.
     */
    public IDVariant getIDUTENTERESP() {
        return GetPropDirect(EVENTO_IDUTENTERESP);
    }

    public void setIDUTENTERESP(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDUTENTERESP, NewValue, false);
    }

    public IDVariant getIDUTENTCHIUS() {
        return GetPropDirect(EVENTO_IDUTENTCHIUS);
    }

    public void setIDUTENTCHIUS(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDUTENTCHIUS, NewValue, false);
    }

    /**
     * DATACHIUSURA and IDUTENTCHIUS are written together by close; no other method in this class
     * sets them.
     */
    public IDVariant getDATACHIUSURA() {
        return GetPropDirect(EVENTO_DATACHIUSURA);
    }

    public void setDATACHIUSURA(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DATACHIUSURA, NewValue, false);
    }

    /**
     * DATAEVENTO is set to today at creation; its year is part of the counter key in
     * computeNROEvento, getContatore and ensureCounterIsUpdated, and it is the base of the planned
     * dates of the dispositions created from the template.
     */
    public IDVariant getDATAEVENTO() {
        return GetPropDirect(EVENTO_DATAEVENTO);
    }

    public void setDATAEVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DATAEVENTO, NewValue, false);
    }

    public IDVariant getDESCREVENTO() {
        return GetPropDirect(EVENTO_DESCREVENTO);
    }

    public void setDESCREVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCREVENTO, NewValue, false);
    }

    public IDVariant getCOSTOFISSO() {
        return GetPropDirect(EVENTO_COSTOFISSO);
    }

    public void setCOSTOFISSO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_COSTOFISSO, NewValue, false);
    }

    public IDVariant getCOSTOTOTALE() {
        return GetPropDirect(EVENTO_COSTOTOTALE);
    }

    public void setCOSTOTOTALE(IDVariant NewValue) {
        ChangePropDirect(EVENTO_COSTOTOTALE, NewValue, false);
    }

    /**
     * IDTEMPLEVENT names the template; creation copies it from MODELLEVENTO, and
     * findRiferimentiPersonaleFromModelloEvento and getAvailableCDSections read it again to reach
     * the template's data.
     */
    public IDVariant getIDTEMPLEVENT() {
        return GetPropDirect(EVENTO_IDTEMPLEVENT);
    }

    public void setIDTEMPLEVENT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDTEMPLEVENT, NewValue, false);
    }

    public IDVariant getIDGRAVITA() {
        return GetPropDirect(EVENTO_IDGRAVITA);
    }

    public void setIDGRAVITA(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDGRAVITA, NewValue, false);
    }

    public IDVariant getDATACREAZION() {
        return GetPropDirect(EVENTO_DATACREAZION);
    }

    public void setDATACREAZION(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DATACREAZION, NewValue, false);
    }

    public IDVariant getPROFID() {
        return GetPropDirect(EVENTO_PROFID);
    }

    public void setPROFID(IDVariant NewValue) {
        ChangePropDirect(EVENTO_PROFID, NewValue, false);
    }

    public IDVariant getDESCRTITOLO() {
        return GetPropDirect(EVENTO_DESCRTITOLO);
    }

    public void setDESCRTITOLO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRTITOLO, NewValue, false);
    }

    public IDVariant getINSTRUCTIONS() {
        return GetPropDirect(EVENTO_INSTRUCTIONS);
    }

    public void setINSTRUCTIONS(IDVariant NewValue) {
        ChangePropDirect(EVENTO_INSTRUCTIONS, NewValue, false);
    }

    public IDVariant getPREVIONCALEN() {
        return GetPropDirect(EVENTO_PREVIONCALEN);
    }

    public void setPREVIONCALEN(IDVariant NewValue) {
        ChangePropDirect(EVENTO_PREVIONCALEN, NewValue, false);
    }

    /**
     * WORKFLOWTYPE chooses the creation path and the disposition lookups: only the value "C" is
     * treated as a workflow event, while "N", "L" and any other value follow the non-workflow
     * branches.
     */
    public IDVariant getWORKFLOWTYPE() {
        return GetPropDirect(EVENTO_WORKFLOWTYPE);
    }

    public void setWORKFLOWTYPE(IDVariant NewValue) {
        ChangePropDirect(EVENTO_WORKFLOWTYPE, NewValue, false);
    }

    public IDVariant getDEPRECRIFERI() {
        return GetPropDirect(EVENTO_DEPRECRIFERI);
    }

    public void setDEPRECRIFERI(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRECRIFERI, NewValue, false);
    }

    public IDVariant getDEPRIDCONCL1() {
        return GetPropDirect(EVENTO_DEPRIDCONCL1);
    }

    public void setDEPRIDCONCL1(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRIDCONCL1, NewValue, false);
    }

    public IDVariant getDEPRIDCONFO1() {
        return GetPropDirect(EVENTO_DEPRIDCONFO1);
    }

    public void setDEPRIDCONFO1(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRIDCONFO1, NewValue, false);
    }

    public IDVariant getDEPRECATEDID() {
        return GetPropDirect(EVENTO_DEPRECATEDID);
    }

    public void setDEPRECATEDID(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRECATEDID, NewValue, false);
    }

    public IDVariant getDEPREIDDIPEN() {
        return GetPropDirect(EVENTO_DEPREIDDIPEN);
    }

    public void setDEPREIDDIPEN(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREIDDIPEN, NewValue, false);
    }

    public IDVariant getDEPREIDARTIC() {
        return GetPropDirect(EVENTO_DEPREIDARTIC);
    }

    public void setDEPREIDARTIC(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREIDARTIC, NewValue, false);
    }

    public IDVariant getDEPREQTAARTI() {
        return GetPropDirect(EVENTO_DEPREQTAARTI);
    }

    public void setDEPREQTAARTI(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREQTAARTI, NewValue, false);
    }

    public IDVariant getDEPREIDPROGE() {
        return GetPropDirect(EVENTO_DEPREIDPROGE);
    }

    public void setDEPREIDPROGE(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREIDPROGE, NewValue, false);
    }

    public IDVariant getDEPREIDCITTA() {
        return GetPropDirect(EVENTO_DEPREIDCITTA);
    }

    public void setDEPREIDCITTA(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREIDCITTA, NewValue, false);
    }

    public IDVariant getDEPRECALOTTO() {
        return GetPropDirect(EVENTO_DEPRECALOTTO);
    }

    public void setDEPRECALOTTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRECALOTTO, NewValue, false);
    }

    public IDVariant getDEPREIDFUNZI() {
        return GetPropDirect(EVENTO_DEPREIDFUNZI);
    }

    public void setDEPREIDFUNZI(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPREIDFUNZI, NewValue, false);
    }

    public IDVariant getDEPRIDCONCLI() {
        return GetPropDirect(EVENTO_DEPRIDCONCLI);
    }

    public void setDEPRIDCONCLI(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRIDCONCLI, NewValue, false);
    }

    public IDVariant getDEPRIDCONFOR() {
        return GetPropDirect(EVENTO_DEPRIDCONFOR);
    }

    public void setDEPRIDCONFOR(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRIDCONFOR, NewValue, false);
    }

    public IDVariant getDEPRCROSCOMP() {
        return GetPropDirect(EVENTO_DEPRCROSCOMP);
    }

    public void setDEPRCROSCOMP(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DEPRCROSCOMP, NewValue, false);
    }

    /**
     * DESCREVENTXT is filled at creation from getDescrizioneTXT and is the text printed on the
     * "Descrizione" line of message bodies and registered under the "descrizione" import key.
     */
    public IDVariant getDESCREVENTXT() {
        return GetPropDirect(EVENTO_DESCREVENTXT);
    }

    public void setDESCREVENTXT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCREVENTXT, NewValue, false);
    }

    /**
     * DESCRIZIOTXT has no DBCode in the metadata; getDescrizioneTXT fills it on demand from
     * DESCREVENTO, and OnChangingProperty copies an edited value back into DESCREVENTO.
     */
    public IDVariant getDESCRIZIOTXT() {
        return GetPropDirect(EVENTO_DESCRIZIOTXT);
    }

    public void setDESCRIZIOTXT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRIZIOTXT, NewValue, false);
    }

    /**
     * DESCRCLASSE, UTENDESCRESP, DESCRAMBITO and DESCRTIPOLOG (indexes 40 to 43) have no DBCode
     * either; InitializeDefaultValuesforNewEvento copies them from the looked-up class, user,
     * ambito and tipologia so that the message subject and body can print them without further
     * queries.
     */
    public IDVariant getDESCRCLASSE() {
        return GetPropDirect(EVENTO_DESCRCLASSE);
    }

    public void setDESCRCLASSE(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRCLASSE, NewValue, false);
    }

    public IDVariant getUTENDESCRESP() {
        return GetPropDirect(EVENTO_UTENDESCRESP);
    }

    public void setUTENDESCRESP(IDVariant NewValue) {
        ChangePropDirect(EVENTO_UTENDESCRESP, NewValue, false);
    }

    public IDVariant getDESCRAMBITO() {
        return GetPropDirect(EVENTO_DESCRAMBITO);
    }

    public void setDESCRAMBITO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRAMBITO, NewValue, false);
    }

    public IDVariant getDESCRTIPOLOG() {
        return GetPropDirect(EVENTO_DESCRTIPOLOG);
    }

    public void setDESCRTIPOLOG(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRTIPOLOG, NewValue, false);
    }

		/**
		 * Property indexes 1 to 39 follow the order in which GetDOMD_Evento registers properties
		 * and are the values tested in SetPropByIndex; renumbering one place without the others
		 * would make getters, setters and metadata point at different slots.
		 */
		public static int EVENTO_IDEVENTO=1;
		public static int EVENTO_NROEVENTO=2;
		public static int EVENTO_IDCLASSE=3;
		public static int EVENTO_IDAMBITO=4;
		public static int EVENTO_IDTIPOLOGIA=5;
		public static int EVENTO_IDSTATOEVENT=6;
		public static int EVENTO_IDDIPAVVIO=7;
		public static int EVENTO_IDUTENTEINS=8;
		public static int EVENTO_IDUTENTERESP=9;
		public static int EVENTO_IDUTENTCHIUS=10;
		public static int EVENTO_DATACHIUSURA=11;
		public static int EVENTO_DATAEVENTO=12;
		public static int EVENTO_DESCREVENTO=13;
		public static int EVENTO_COSTOFISSO=14;
		public static int EVENTO_COSTOTOTALE=15;
		public static int EVENTO_IDTEMPLEVENT=16;
		public static int EVENTO_IDGRAVITA=17;
		public static int EVENTO_DATACREAZION=18;
		public static int EVENTO_PROFID=19;
		public static int EVENTO_DESCRTITOLO=20;
		public static int EVENTO_INSTRUCTIONS=21;
		public static int EVENTO_PREVIONCALEN=22;
		public static int EVENTO_WORKFLOWTYPE=23;
		public static int EVENTO_DEPRECRIFERI=24;
		public static int EVENTO_DEPRIDCONCL1=25;
		public static int EVENTO_DEPRIDCONFO1=26;
		public static int EVENTO_DEPRECATEDID=27;
		public static int EVENTO_DEPREIDDIPEN=28;
		public static int EVENTO_DEPREIDARTIC=29;
		public static int EVENTO_DEPREQTAARTI=30;
		public static int EVENTO_DEPREIDPROGE=31;
		public static int EVENTO_DEPREIDCITTA=32;
		public static int EVENTO_DEPRECALOTTO=33;
		public static int EVENTO_DEPREIDFUNZI=34;
		public static int EVENTO_DEPRIDCONCLI=35;
		public static int EVENTO_DEPRIDCONFOR=36;
		public static int EVENTO_DEPRCROSCOMP=37;
		public static int EVENTO_DESCREVENTXT=38;
		public static int EVENTO_DESCRIZIOTXT=39;
		/**
		 * These four restart at 1 because they number collections, not properties: each value
		 * equals the position given to SetColl for EventiCosti, Disposizioni, Promemoria and
		 * EventiDocCollegati.
		 */
		public static int EVENTO_EVENTICOSTI=1;
		public static int EVENTO_DISPOSIZIONI=2;
		public static int EVENTO_PROMEMORIA=3;
		public static int EVENTO_EVENTDOCCOLL=4;

        /**
         * Indexes 40 to 43 come after the 39 database-backed properties; MAX_VARS below is 43, so
         * the variant table has one slot for each of them.
         */
        public static int EVENTO_DESCRCLASSE=40;
        public static int EVENTO_UTENDESCRESP=41;
        public static int EVENTO_DESCRAMBITO=42;
        public static int EVENTO_DESCRTIPOLOG=43;

        /**
         * The body is empty, so nothing is registered with the IMDB for this class.
         */
        public static void ImdbInit(IMDBObj IMDB) {
        }
        
        //Costruttore
        public Evento() {
        }

        /**
         * The variant table is allocated with MAX_VARS + BASE_VARS = 43 entries. BASE_COLLS = 5
         * shifts the collection indexes: GetCollByIndex answers 6 to 9 (1 + 5 up to 4 + 5) and
         * hands any other index to MainModule, matching the MDC.Index values 6 to 9 in the
         * metadata.
         */
        public static int MAX_VARS = 43;
        public static int BASE_VARS = 0;
        public static int BASE_COLLS = 5;

        //--Collections----------------------------
        public IDCollection EVENTICOSTI = new IDCollection();
        public IDCollection DISPOSIZIONI = new IDCollection();
        /**
         * CUSTOMDATA is not returned by GetCollByIndex; it is reachable only as other property
         * index 10, and its metadata marks it Transient.
         */
        public IDCollection CUSTOMDATA = new IDCollection();
        public IDCollection PROMEMORIA = new IDCollection();
        public IDCollection EVENTDOCCOLL = new IDCollection();

        /**
         * Set by the first SetMainFrm call and never replaced afterwards; database access, debug
         * messages and error reporting in the methods below go through it, so an Evento built with
         * a null entry point must receive SetMainFrm before use.
         */
        private MyWebEntryPoint MainFrm;

        private IMDBObj IMDB;
        /**
         * Class-factory name shared by all instances; while it is null CreateEvento(Object,
         * Object, Object) uses the constructor, otherwise it asks the application or a component
         * to create the named document.
         */
        private static String ClassName = null;

//--Macro oggetti innestati-------------------------------------
        public EventoCreationInput EVENCREAINPU = null;
        /**
         * MESSAGRESPON and MESSAGGICC stay null until CreateMessageForResponsible and
         * CreateMessageForCC fill them; AfterSave saves whichever of them is non-null after an
         * insert.
         */
        public ModelloEvento MODELLEVENTO = null;
        public Messaggio MESSAGRESPON = null;
        public Messaggio MESSAGGICC = null;
        /**
         * Cache for getClasseEvento; it is filled once from IDCLASSE and not reloaded, so it keeps
         * the class found at the first call even if IDCLASSE changes later.
         */
        private ClasseEvento CLASSEEVENTO = null;

        /**
         * With a null entry point the object is left unwired, and SetMainFrm has to be called
         * before any method that needs MainFrm or IMDB.
         */
        public Evento(MyWebEntryPoint w,IMDBObj imdb) {
            if (w!=null) {
                SetMainFrm(w,imdb);
            }
        }

        @Override
        public void SetMainFrm(Object MFrm,Object imdb) {

            // True only for a non-null imdb that is either the first one or reports a larger
            // DBSize than the stored one; for example a stored size of 10 and a new size of 12
            // give true, while a new size of 8 gives false and the old IMDB is kept.
            boolean IMDBChanged = ( imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));

            // The wiring block runs on the first call or when a larger IMDB arrives; MainFrm
            // itself is taken from the first call only.
            if (MainFrm==null || IMDBChanged) {
                if (MainFrm==null) {
                    MainFrm = (MyWebEntryPoint)MFrm;
                }

                IMDB = (IMDBObj)imdb;

                // The variant table and its initialisation by MyMDOInit happen only once, so a
                // repeated wiring pass keeps the property values already set.
                if (aVars==null) {
                    //Tabella variabili, 0-based
                    aVars = new IDVariant[MAX_VARS+BASE_VARS];
                    MyMDOInit.Initialize(this);
                }

                //Create embedded oggetti
                EVENCREAINPU = new EventoCreationInput(MainFrm,IMDB);
                MODELLEVENTO = new ModelloEvento(MainFrm,IMDB);
                DOMDObj MD = GetMD();
                IDCollection c;
                // Each index from 1 to the metadata collection count is resolved through
                // GetCollByIndex, which maps 6 to 9 to this class's collections and hands every
                // other index to MainModule; the collection found receives the same frame and
                // IMDB.
                for (int i=1; i<=MD.GetNumColl(); i++) {
                    c = GetCollByIndex(i);
                    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);
                }
                EVENCREAINPU.SetMainFrm(MainFrm,IMDB);
                MODELLEVENTO.SetMainFrm(MainFrm,IMDB);

                // MainModule is wired last, with the original arguments rather than the cast
                // fields.
                super.SetMainFrm(MFrm,imdb);
            }

        }

        @Override
        public Object GetMainFrm() {
            return MainFrm;
        }

        @Override
        public com.progamma.doc.IDDocHelper GetDocHelper() {
            if (MainFrm!=null) return MainFrm.DocHelper;
            return null;
        }

        @Override
        public Object GetIMDB() {
            return IMDB;
        }

        @Override
        public void RefreshUI() {
            if (MainFrm!=null) MainFrm.set_RefreshUI(true);
        }

        @Override
        public LinkedList GetModifiedList() {
            if (MainFrm!=null) return MainFrm.DOModifiedList;
            else return null;
        }

        @Override
        public HashMap GetSchemaCache() {
            if (MainFrm!=null) return MainFrm.SchemaCache;
            else return null;
        }

        /**
         * Open chooses between DBO() and GetDB() of the Qualibus object; any exception on the way,
         * including one from a null MainFrm, falls back to MainModule's connection.
         */
        @Override
        public IDConnection GetDBObj(boolean Open) {
            try {
                return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
            } catch(Exception e) {
                return super.GetDBObj(Open);
            }
        }

        /**
         * Metadata shared by every Evento; GetDOMD_Evento builds it on first use and
         * SetPropertyConcept changes it in place.
         */
        private static DOMDObj MDOEvento;


// This file holds one section of the Evento class. It declares the field index
// constants and builds the cached metadata object that describes the event's
// queries, properties, other properties and collections.


    public static synchronized DOMDObj GetDOMD_Evento()
    {
        // The method is synchronized, so only one thread builds the object; every later call, from
        // any instance, returns the same DOMDObj.
        if ( MDOEvento != null )
            return MDOEvento;

        MDOEvento = new DOMDObj();
        MDOEvento.ObjTag = "Evento";
        MDOEvento.ObjGUID = "1CE2D225-A20A-4F17-819B-F332F0B70D0F";
        MDOEvento.UIName = "Evento";
        MDOEvento.Services = 0;
        MDOEvento.BaseProps = 0;
        // BaseOtherProps = 7 and BaseColls = 5 are the offsets of this class's own entries: the
        // other-property Index values below start at 8 (7 + 1) and run to 17, and the collection
        // Index values start at 6 (5 + 1) and run to 9.
        MDOEvento.BaseOtherProps = 7;
        MDOEvento.BaseColls = 5;
        // A failure to load the MainModule metadata is swallowed and leaves BaseMD unset.
        try {MDOEvento.BaseMD = MyMDOInit.GetMetaData( "MainModule" );} catch (Exception e) {}
        MDOEvento.DBCode = "EVA_TESTATA_EVENTO";
        MDOEvento.DBSchema = "QduezeronetDev..";
        MDOEvento.SequenceCode = "EVA_TESTATA_EVENTO_$F";
        MDOEvento.DBType = 256;

        // Each query checks for a row with "select 1" and one ~~NAME~~ placeholder; the
        // placeholders use the property Name, not the ObjTag, so IDUTENTCHIUS appears as
        // ~~IDUTENTECHIUS~~. The primary-key query is added with last argument 1, queries on
        // tables this event points to with 3, and queries on tables whose ID_EVENTO points back
        // here with 4.
        MDOEvento.AddQuery( "57F0515D-FCF7-47B2-80B9-FA8377877563", "Eventi_PK", "select 1 from EVA_TESTATA_EVENTO where ID_EVENTO=~~IDEVENTO~~", "~~!IDEVENTO~~=~~IDEVENTO~~", 1 );
        MDOEvento.AddQuery( "C71BF7F3-83CA-42BE-9638-4ABEC816B679", "Eventi_CIT_ANAGRAFICA_ID_CITTADINI", "select 1 from CIT_ANAGRAFICA where ID_CITTADINI=~~DEPRECATEDIDCITTADINI~~", "CIT ANAGRAFICA§~~!DEPRECATEDIDCITTADINI~~=~~DEPRECATEDIDCITTADINI~~", 3 );
        MDOEvento.AddQuery( "43A67C8E-1268-4C99-9F4E-637EFF83D6BA", "Eventi_FK_EVA_TESTATA_EVENTO_ID_FUNZIONE", "select 1 from MSQ_FUNZIONI where ID_FUNZIONE=~~DEPRECATEDIDFUNZIONE~~", "Funzione§~~!DEPRECATEDIDFUNZIONE~~=~~DEPRECATEDIDFUNZIONE~~", 3 );
        MDOEvento.AddQuery( "CAE435B5-BFE5-43DE-AFDE-E0AE02792661", "Eventi_FK_EVA_TESTATA_EVENTO_PROF_ID", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~", 3 );
        MDOEvento.AddQuery( "7B997D0F-4026-4F99-AFBE-A1FC17B77D95", "Eventi_FK_EVA_TESTATA_EVENTO01", "select 1 from EVA_CLASSI_EVENTO where ID_CLASSE=~~IDCLASSE~~", "Evaclassievento§~~!IDCLASSE~~=~~IDCLASSE~~", 3 );
        MDOEvento.AddQuery( "65469BE3-B8C2-4EE8-9DC7-1A853D7E1F0E", "Eventi_FK_EVA_TESTATA_EVENTO02", "select 1 from EVA_AMBITI_EVENTO where ID_AMBITO=~~IDAMBITO~~", "EVA AMBITI EVENTO§~~!IDAMBITO~~=~~IDAMBITO~~", 3 );
        MDOEvento.AddQuery( "8B29F9BB-395B-4DE7-A8EC-A0B7BA7BBAF8", "Eventi_FK_EVA_TESTATA_EVENTO03", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPAVVIO~~", "Employee§~~!IDDIPAVVIO~~=~~IDDIPAVVIO~~", 3 );
        MDOEvento.AddQuery( "07AA7FA1-D636-4155-9F35-7FC4A7A66CAA", "Eventi_FK_EVA_TESTATA_EVENTO04", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~", "Utente§~~!IDUTENTEINS~~=~~IDUTENTEINS~~", 3 );
        MDOEvento.AddQuery( "CCE96FAA-D22A-42A7-A648-433AFC89980E", "Eventi_FK_EVA_TESTATA_EVENTO05", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTERESP~~", "Utente§~~!IDUTENTERESP~~=~~IDUTENTERESP~~", 3 );
        MDOEvento.AddQuery( "87E9EE2A-8AAC-41D5-99E9-E4C14C9AB50F", "Eventi_FK_EVA_TESTATA_EVENTO06", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTECHIUS~~", "Utente§~~!IDUTENTECHIUS~~=~~IDUTENTECHIUS~~", 3 );
        MDOEvento.AddQuery( "579D73BA-DB44-412E-91DC-038E95611555", "Eventi_FK_EVA_TESTATA_EVENTO07", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~DEPRECATEDIDCONTOCLIENTE~~", "GCF ANAGRAFICA§~~!DEPRECATEDIDCONTOCLIENTE~~=~~DEPRECATEDIDCONTOCLIENTE~~", 3 );
        MDOEvento.AddQuery( "DC01C4EA-1B2F-4940-8897-07BBB74DD2B1", "Eventi_FK_EVA_TESTATA_EVENTO08", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~DEPRECATEDIDCONTOFORNITORE~~", "GCF ANAGRAFICA§~~!DEPRECATEDIDCONTOFORNITORE~~=~~DEPRECATEDIDCONTOFORNITORE~~", 3 );
        MDOEvento.AddQuery( "F938400A-3B49-4E1D-94BA-8797CEE03B0E", "Eventi_FK_EVA_TESTATA_EVENTO09", "select 1 from EVA_STATI_EVENTO where ID_STATO_EVENTO=~~IDSTATOEVENTO~~", "EVA STATI EVENTO§~~!IDSTATOEVENTO~~=~~IDSTATOEVENTO~~", 3 );
        MDOEvento.AddQuery( "AD68B90A-2AB2-48AF-8CD7-B90AFB111483", "Eventi_FK_EVA_TESTATA_EVENTO10", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~DEPRECATEDIDDIPENDENTE~~", "Employee§~~!DEPRECATEDIDDIPENDENTE~~=~~DEPRECATEDIDDIPENDENTE~~", 3 );
        MDOEvento.AddQuery( "2C97DD8B-62BD-4FF0-A3D8-C45470DF3FA6", "Eventi_FK_EVA_TESTATA_EVENTO11", "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~DEPRECATEDID~~", "Cespite§~~!DEPRECATEDID~~=~~DEPRECATEDID~~", 3 );
        MDOEvento.AddQuery( "EEAFA2B8-A7E2-4255-B2D1-AC1EF1D84308", "Eventi_FK_EVA_TESTATA_EVENTO12", "select 1 from EVA_TIPOLOGIE_EVENTO where ID_TIPOLOGIA=~~IDTIPOLOGIA~~", "EVA TIPOLOGIE EVENTO§~~!IDTIPOLOGIA~~=~~IDTIPOLOGIA~~", 3 );
        MDOEvento.AddQuery( "A4030CF0-5335-4F82-95CA-0B0C3084945E", "Eventi_FK_EVA_TESTATA_EVENTO13", "select 1 from PRG_PROGETTI where ID_PROGETTO=~~DEPRECATEDIDPROGETTO~~", "Progetto§~~!DEPRECATEDIDPROGETTO~~=~~DEPRECATEDIDPROGETTO~~", 3 );
        MDOEvento.AddQuery( "4B928153-8C25-411D-A439-F94DB144D60D", "Eventi_FK_EVA_TESTATA_EVENTO14", "select 1 from ART_ANAGRAFICA where ID_ARTICOLO=~~DEPRECATEDIDARTICOLO~~", "ART ANAGRAFICA§~~!DEPRECATEDIDARTICOLO~~=~~DEPRECATEDIDARTICOLO~~", 3 );
        MDOEvento.AddQuery( "AFBC8355-941B-4808-A34B-568A068BCB8A", "Eventi_FK_EVA_TESTATA_EVENTO15", "select 1 from EVA_GRAVITA_EVENTO where ID_GRAVITA=~~IDGRAVITA~~", "EVA GRAVITA EVENTO§~~!IDGRAVITA~~=~~IDGRAVITA~~", 3 );
        MDOEvento.AddQuery( "B263B6C2-C649-4406-8AB8-022F9E2EA1BC", "Eventi_FK_EVA_TESTATA_EVENTO17", "select 1 from GCF_CONTATTI where ID_CONTATTO=~~DEPRECATEDIDCONTATTOCLIENTE~~", "GCF CONTATTI§~~!DEPRECATEDIDCONTATTOCLIENTE~~=~~DEPRECATEDIDCONTATTOCLIENTE~~", 3 );
        MDOEvento.AddQuery( "7B14E1F6-3D8D-4F6C-B0C0-6F5AF24EC946", "Eventi_FK_EVA_TESTATA_EVENTO18", "select 1 from GCF_CONTATTI where ID_CONTATTO=~~DEPRECATEDIDCONTATTOFORNITORE~~", "GCF CONTATTI§~~!DEPRECATEDIDCONTATTOFORNITORE~~=~~DEPRECATEDIDCONTATTOFORNITORE~~", 3 );
        MDOEvento.AddQuery( "184A3606-9FD1-4013-91CD-DAB29D0ADE59", "Eventi_FK_ID_TEMPLATE_EVENTO", "select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Modello Evento§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 3 );
        // From here on the queries look at tables that reference this event through ID_EVENTO,
        // such as EVA_ATTIVITA, EVA_COSTI, EVA_DOCUMENTI, WKF_FLOW and WKF_STEPS.
        MDOEvento.AddQuery( "0215208B-7DA1-4D6D-9FF6-B73C83DA1036", "ModuleDocuments_FK_DOC_ALTRI_FILE02", "select 1 from DOC_ALTRI_FILE where ID_EVENTO=~~IDEVENTO~~", "Module Document§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "C333DDD5-40E8-47BA-A35E-25D22C9289A8", "Disposizioni_FK_EVA_ATTIVITA03", "select 1 from EVA_ATTIVITA where ID_EVENTO=~~IDEVENTO~~", "Disposizione§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "73EE4C3A-16E3-470E-9E5A-8E3F9301319B", "EventiCosti_FK_EVA_COSTI02", "select 1 from EVA_COSTI where ID_EVENTO=~~IDEVENTO~~", "Eventi Costo§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "A64A2C5E-E00C-4475-9EA0-22AC7E9D615E", "EventiDocCollegati_FK_EVA_DOCUMENTI_ID_EVENTO", "select 1 from EVA_DOCUMENTI where ID_EVENTO=~~IDEVENTO~~", "Eventi Doc Collegato§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "BFDF4DBA-1F91-4C6B-988B-71C9CABCE667", "EventoDomande_FK_EVA_DOMANDE_EVENTO01", "select 1 from EVA_DOMANDE_EVENTO where ID_EVENTO=~~IDEVENTO~~", "Evento Domando§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "F9ABE8DC-F971-42C4-927B-7F6E35F094DE", "EVARIGHEEVENTO_FK_EVA_RIGHE_EVENTO02", "select 1 from EVA_RIGHE_EVENTO where ID_EVENTO=~~IDEVENTO~~", "EVA RIGHE EVENTO§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "74657A39-A1DB-469C-86AB-9382B445C3B6", "WKFFLOW_FK_WKF_FLOW_EVA_TESTATA_EVENTO", "select 1 from WKF_FLOW where ID_EVENTO=~~IDEVENTO~~", "WKF FLOW§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        MDOEvento.AddQuery( "A76D9D9E-04EA-4DF8-9ABC-2EEBFDFDC594", "WKFSTEPS_FK_WKF_STEPS_EVA_TESTATA_EVENTO", "select 1 from WKF_STEPS where ID_EVENTO=~~IDEVENTO~~", "WKF STEPS§~~!IDEVENTO~~=~~IDEVENTO~~", 4 );
        // The counts set here bound the positions used below: every SetProp uses a position from 1
        // to 43 and every SetOtherProp one from 1 to 10, even though properties 40 to 43 and other
        // property 10 are registered after the other properties.
        MDOEvento.SetNumProp( 43 );
        MDOEvento.SetNumOtherProp( 10 );
 DOMDProp MDP;
        MDP = new DOMDProp();
        // Each block creates a DOMDProp, registers it at its position and then fills it; Index
        // repeats the position and equals the EVENTO_* constant of the same name.
        MDOEvento.SetProp( 1, MDP );
        MDP.Index           = 1;
        MDP.ObjTag          = "IDEVENTO";
        MDP.Name            = "IDEVENTO";
        MDP.UIName          = "ID";
        MDP.GUID            = "5F899055-5BB8-4F66-A4A8-CB7C3B94D8CE";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        MDP.DBCode          = "ID_EVENTO";
        // The primary key is not nullable; new events get it from sequence EVAN_ID_EVENTO in
        // InitializeDefaultValuesforNewEvento.
        MDP.PK              = true;
        MDP.Nullable        = false;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 2, MDP );
        MDP.Index           = 2;
        MDP.ObjTag          = "NROEVENTO";
        MDP.Name            = "NROEVENTO";
        MDP.UIName          = "Rif.";
        MDP.GUID            = "ECE64880-0462-4F5C-A74A-FD87AA235D22";
        MDP.Visible         = true;
        MDP.DataType        = 5;
        MDP.MaxLength       = 20;
        MDP.vScale          = 0;
        MDP.DBCode          = "NRO_EVENTO";
        // Among the properties, DescribeRow is set on NROEVENTO only.
        MDP.DescribeRow     = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 3, MDP );
        MDP.Index           = 3;
        MDP.ObjTag          = "IDCLASSE";
        MDP.Name            = "IDCLASSE";
        MDP.UIName          = "ID CLASSE";
        MDP.GUID            = "B167B3BA-E80F-480E-A82B-9C253F2069C8";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        // DOC is reused for each foreign key that follows; here the linked ClasseEvento's IDCLASSE
        // is paired with this event's IDCLASSE, and the name FK_EVA_TESTATA_EVENTO01 matches the
        // check query Eventi_FK_EVA_TESTATA_EVENTO01 added above.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc( "ClasseEvento", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO01" );
        DOC.SetLinkedProp( 0, ClasseEvento.CLASSEEVENTO_IDCLASSE, EVENTO_IDCLASSE );
        MDP.DBCode          = "ID_CLASSE";
        MDP.FK              = true;
        MDP.Nullable        = false;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 4, MDP );
        MDP.Index           = 4;
        MDP.ObjTag          = "IDAMBITO";
        MDP.Name            = "IDAMBITO";
        MDP.UIName          = "ID AMBITO";
        MDP.GUID            = "392BE3E2-2CE3-4F9A-BE30-8618B03DEEB1";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "AmbitoEvento", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO02" );
        DOC.SetLinkedProp( 0, AmbitoEvento.AMBITOEVENTO_IDAMBITO, EVENTO_IDAMBITO );
        MDP.DBCode          = "ID_AMBITO";
        MDP.FK              = true;
        MDP.Nullable        = false;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 5, MDP );
        MDP.Index           = 5;
        MDP.ObjTag          = "IDTIPOLOGIA";
        MDP.Name            = "IDTIPOLOGIA";
        MDP.UIName          = "ID TIPOLOGIA";
        MDP.GUID            = "B4E4DEB0-36F9-4334-A63D-269FA34E7549";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "TipologiaEvento", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO12" );
        DOC.SetLinkedProp( 0, TipologiaEvento.TIPOLOEVENTO_IDTIPOLOGIA, EVENTO_IDTIPOLOGIA );
        MDP.DBCode          = "ID_TIPOLOGIA";
        MDP.FK              = true;
        MDP.Nullable        = false;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 6, MDP );
        MDP.Index           = 6;
        MDP.ObjTag          = "IDSTATOEVENT";
        // ObjTag and Name differ here (IDSTATOEVENT and IDSTATOEVENTO); getters and setters use
        // the index, while the check queries use the Name.
        MDP.Name            = "IDSTATOEVENTO";
        MDP.UIName          = "ID STATO EVENTO";
        MDP.GUID            = "CE1127AE-DCCA-47FF-8344-E8F1FF2F1E97";
        MDP.Visible         = true;
        // The Domain lists label and value pairs: Immesso 1, In analisi 2, In attuazione 3,
        // Attuato 8, Chiuso 9. computeStandardImportMetadata repeats the same pairs, so both lists
        // have to change together.
        MDP.Domain          = "\"Immesso\",\"1\",\"In analisi\",\"2\",\"In attuazione\",\"3\",\"Attuato\",\"8\",\"Chiuso\",\"9\"";
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        MDP.DBCode          = "ID_STATO_EVENTO";
        MDP.FK              = true;
        MDP.Nullable        = false;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 7, MDP );
        MDP.Index           = 7;
        MDP.ObjTag          = "IDDIPAVVIO";
        MDP.Name            = "IDDIPAVVIO";
        MDP.UIName          = "ID DIP AVVIO";
        MDP.GUID            = "861C3106-5357-45F1-8F5A-61CC9D667747";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        // IDDIPAVVIO links to Personale by employee id; at creation it ends up as the employee of
        // the inserting user.
        DOC = new DOMDLinkedDoc( "Personale", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO03" );
        DOC.SetLinkedProp( 0, Personale.PERSONALE_IDDIPENDENTE, EVENTO_IDDIPAVVIO );
        MDP.DBCode          = "ID_DIP_AVVIO";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 8, MDP );
        MDP.Index           = 8;
        MDP.ObjTag          = "IDUTENTEINS";
        MDP.Name            = "IDUTENTEINS";
        MDP.UIName          = "Id Utente INS";
        MDP.GUID            = "CD1E4CBF-B00A-4A57-ADA4-941DC291B613";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Utente", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO04" );
        DOC.SetLinkedProp( 0, Utente.UTENTE_IDUTENTE, EVENTO_IDUTENTEINS );
        MDP.DBCode          = "ID_UTENTE_INS";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 9, MDP );
        MDP.Index           = 9;
        MDP.ObjTag          = "IDUTENTERESP";
        MDP.Name            = "IDUTENTERESP";
        MDP.UIName          = "Id Utente RESP";
        MDP.GUID            = "3EC66BC3-B5B0-4BF4-A6BC-530D861B5A04";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        // The three user fields all link to Utente.UTENTE_IDUTENTE, each under its own foreign-key
        // name (04, 05 and 06).
        DOC = new DOMDLinkedDoc( "Utente", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO05" );
        DOC.SetLinkedProp( 0, Utente.UTENTE_IDUTENTE, EVENTO_IDUTENTERESP );
        MDP.DBCode          = "ID_UTENTE_RESP";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 10, MDP );
        MDP.Index           = 10;
        MDP.ObjTag          = "IDUTENTCHIUS";
        MDP.Name            = "IDUTENTECHIUS";
        MDP.UIName          = "Id Utente CHIUS";
        MDP.GUID            = "0F49131C-66DC-402A-B195-D99CCA9E540E";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Utente", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO06" );
        DOC.SetLinkedProp( 0, Utente.UTENTE_IDUTENTE, EVENTO_IDUTENTCHIUS );
        MDP.DBCode          = "ID_UTENTE_CHIUS";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 11, MDP );
        MDP.Index           = 11;
        MDP.ObjTag          = "DATACHIUSURA";
        MDP.Name            = "DATACHIUSURA";
        MDP.UIName          = "DATA CHIUSURA";
        MDP.GUID            = "A47D968E-BE85-48B9-87EE-274A20F8A8D3";
        MDP.Visible         = true;
        MDP.DataType        = 8;
        MDP.MaxLength       = 14;
        MDP.vScale          = 0;
        MDP.DBCode          = "DATA_CHIUSURA";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 12, MDP );
        MDP.Index           = 12;
        MDP.ObjTag          = "DATAEVENTO";
        MDP.Name            = "DATAEVENTO";
        MDP.UIName          = "DATA EVENTO";
        MDP.GUID            = "6936332B-9741-4BFF-A067-C1536AA1AAF0";
        MDP.Visible         = true;
        MDP.DataType        = 6;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        MDP.DBCode          = "DATA_EVENTO";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 13, MDP );
        MDP.Index           = 13;
        MDP.ObjTag          = "DESCREVENTO";
        MDP.Name            = "DESCREVENTO";
        MDP.UIName          = "Descrizione";
        MDP.GUID            = "0D7F1B47-4410-41B0-BB3A-5BFD0036DC09";
        MDP.Visible         = true;
        MDP.DataType        = 9;
        MDP.MaxLength       = 1073741823;
        MDP.vScale          = 0;
        MDP.DBCode          = "DESCR_EVENTO";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 14, MDP );
        MDP.Index           = 14;
        MDP.ObjTag          = "COSTOFISSO";
        MDP.Name            = "COSTOFISSO";
        MDP.UIName          = "COSTO FISSO";
        MDP.GUID            = "636ADAAC-5725-4829-B73B-14A3CA36B3AD";
        MDP.Visible         = true;
        MDP.DataType        = 3;
        MDP.MaxLength       = 19;
        // COSTOFISSO and COSTOTOTALE are not nullable and marked HasDefault; InitDefaults sets
        // both to 0, and creation then copies COSTOFISSO from the template.
        MDP.vScale          = 4;
        MDP.DBCode          = "COSTO_FISSO";
        MDP.Nullable        = false;
        MDP.HasDefault      = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 15, MDP );
        MDP.Index           = 15;
        MDP.ObjTag          = "COSTOTOTALE";
        MDP.Name            = "COSTOTOTALE";
        MDP.UIName          = "COSTO TOTALE";
        MDP.GUID            = "59367529-4062-4988-AF1F-D83017B43ED5";
        MDP.Visible         = true;
        MDP.DataType        = 3;
        MDP.MaxLength       = 19;
        MDP.vScale          = 4;
        MDP.DBCode          = "COSTO_TOTALE";
        MDP.Nullable        = false;
        MDP.HasDefault      = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 16, MDP );
        MDP.Index           = 16;
        MDP.ObjTag          = "IDTEMPLEVENT";
        MDP.Name            = "IDTEMPLATEEVENTO";
        MDP.UIName          = "ID TEMPLATE EVENTO";
        MDP.GUID            = "09815A99-99E6-496A-8B44-31695848459D";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "ModelloEvento", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_ID_TEMPLATE_EVENTO" );
        DOC.SetLinkedProp( 0, ModelloEvento.MODELLEVENTO_IDTEMPLEVENT, EVENTO_IDTEMPLEVENT );
        MDP.DBCode          = "ID_TEMPLATE_EVENTO";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 17, MDP );
        MDP.Index           = 17;
        MDP.ObjTag          = "IDGRAVITA";
        MDP.Name            = "IDGRAVITA";
        MDP.UIName          = "ID GRAVITA";
        MDP.GUID            = "D8D4E1DC-362A-4EB2-939B-CF5157C770FD";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        // IDGRAVITA is a foreign key without a linked document; close copies it from the closing
        // WKFFLOW.
        MDP.DBCode          = "ID_GRAVITA";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 18, MDP );
        MDP.Index           = 18;
        MDP.ObjTag          = "DATACREAZION";
        MDP.Name            = "DATACREAZIONE";
        MDP.UIName          = "DATA CREAZIONE";
        MDP.GUID            = "30B405F8-2B23-4760-880F-27C08C4DA9F8";
        MDP.Visible         = true;
        MDP.DataType        = 8;
        MDP.MaxLength       = 14;
        MDP.vScale          = 0;
        MDP.DBCode          = "DATA_CREAZIONE";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 19, MDP );
        MDP.Index           = 19;
        MDP.ObjTag          = "PROFID";
        MDP.Name            = "PROFID";
        MDP.UIName          = "PROF ID";
        MDP.GUID            = "46BF222D-4266-49BD-94E0-02BD1C006612";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "ProfCustomers", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO_PROF_ID" );
        DOC.SetLinkedProp( 0, ProfCustomers.PROFCUSTOMER_PROFID, EVENTO_PROFID );
        MDP.DBCode          = "PROF_ID";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 20, MDP );
        MDP.Index           = 20;
        MDP.ObjTag          = "DESCRTITOLO";
        MDP.Name            = "DESCRTITOLO";
        MDP.UIName          = "Titolo";
        MDP.GUID            = "F54ACDE5-2F4C-4DBC-BB61-A24EA15F55CE";
        MDP.Visible         = true;
        MDP.DataType        = 5;
        MDP.MaxLength       = 512;
        MDP.vScale          = 0;
        MDP.DBCode          = "DESCR_TITOLO";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 21, MDP );
        MDP.Index           = 21;
        MDP.ObjTag          = "INSTRUCTIONS";
        MDP.Name            = "INSTRUCTIONS";
        MDP.UIName          = "INSTRUCTIONS";
        MDP.GUID            = "97B5BAC8-61C5-4217-83F6-9BD89D14F524";
        MDP.Visible         = true;
        MDP.DataType        = 9;
        MDP.MaxLength       = 1073741823;
        MDP.vScale          = 0;
        MDP.DBCode          = "INSTRUCTIONS";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 22, MDP );
        MDP.Index           = 22;
        MDP.ObjTag          = "PREVIONCALEN";
        MDP.Name            = "PREVIEWONCALENDAR";
        MDP.UIName          = "PREVIEW ON CALENDAR";
        MDP.GUID            = "825296F7-0C5A-425C-AE70-A2F5A8191FB6";
        MDP.Visible         = true;
        // PREVIONCALEN defaults to "N" in InitDefaults; creation sets "Y" when any template
        // reference has PREVIONCALEN "Y".
        MDP.DataType        = 12;
        MDP.MaxLength       = 1;
        MDP.vScale          = 0;
        MDP.DBCode          = "PREVIEW_ON_CALENDAR";
        MDP.HasDefault      = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 23, MDP );
        MDP.Index           = 23;
        MDP.ObjTag          = "WORKFLOWTYPE";
        MDP.Name            = "WORKFLOWTYPE";
        MDP.UIName          = "WORKFLOW TYPE";
        MDP.GUID            = "E02FB820-4616-44C9-9F8E-A0839B82BAD2";
        MDP.Visible         = true;
        // WORKFLOWTYPE domain: Normale "N", Lineare "L", Workflow "C"; the methods of this class
        // only ever test for "C".
        MDP.Domain          = "\"Normale\",\"N\",\"Lineare\",\"L\",\"Workflow\",\"C\"";
        MDP.DataType        = 12;
        MDP.MaxLength       = 1;
        MDP.vScale          = 0;
        MDP.DBCode          = "WORKFLOW_TYPE";
        MDP.HasDefault      = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 24, MDP );
        MDP.Index           = 24;
        MDP.ObjTag          = "DEPRECRIFERI";
        MDP.Name            = "DEPRECATEDRIFERIMENTI";
        MDP.UIName          = "DEPRECATED RIFERIMENTI";
        // Properties 24 to 37 all carry Description "DEPRECATED" but still map to database columns
        // and still have their own check queries above.
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "69158F93-9CCA-4B77-A695-8D266693B92C";
        MDP.Visible         = true;
        MDP.DataType        = 5;
        MDP.MaxLength       = 255;
        MDP.vScale          = 0;
        MDP.DBCode          = "RIFERIMENTI";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 25, MDP );
        MDP.Index           = 25;
        MDP.ObjTag          = "DEPRIDCONCL1";
        MDP.Name            = "DEPRECATEDIDCONTOCLIENTE";
        MDP.UIName          = "DEPRECATED ID CONTO CLIENTE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "BC69F384-C2E1-4242-883C-F9D17BC51D8B";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Clifor", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO07" );
        DOC.SetLinkedProp( 0, Clifor.CLIFOR_IDCONTO, EVENTO_DEPRIDCONCL1 );
        MDP.DBCode          = "ID_CONTO_CLIENTE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 26, MDP );
        MDP.Index           = 26;
        MDP.ObjTag          = "DEPRIDCONFO1";
        MDP.Name            = "DEPRECATEDIDCONTOFORNITORE";
        MDP.UIName          = "DEPRECATED ID CONTO FORNITORE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "31A5196F-FABB-4AB9-8A2E-7BD2D869D424";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Clifor", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO08" );
        DOC.SetLinkedProp( 0, Clifor.CLIFOR_IDCONTO, EVENTO_DEPRIDCONFO1 );
        MDP.DBCode          = "ID_CONTO_FORNITORE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 27, MDP );
        MDP.Index           = 27;
        MDP.ObjTag          = "DEPRECATEDID";
        MDP.Name            = "DEPRECATEDID";
        MDP.UIName          = "DEPRECATED ID";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "94DF2EEF-DC6B-4B6A-8084-ECFF6C2A34CC";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "AltreAnagrafiche", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO11" );
        DOC.SetLinkedProp( 0, AltreAnagrafiche.ALTREANAGRAF_ID, EVENTO_DEPRECATEDID );
        MDP.DBCode          = "ID_CESPITE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 28, MDP );
        MDP.Index           = 28;
        MDP.ObjTag          = "DEPREIDDIPEN";
        MDP.Name            = "DEPRECATEDIDDIPENDENTE";
        MDP.UIName          = "DEPRECATED ID DIPENDENTE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "5206AA76-1511-4C31-8E86-62BCD733A85A";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Personale", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO10" );
        DOC.SetLinkedProp( 0, Personale.PERSONALE_IDDIPENDENTE, EVENTO_DEPREIDDIPEN );
        MDP.DBCode          = "ID_DIPENDENTE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 29, MDP );
        MDP.Index           = 29;
        MDP.ObjTag          = "DEPREIDARTIC";
        MDP.Name            = "DEPRECATEDIDARTICOLO";
        MDP.UIName          = "DEPRECATED ID ARTICOLO";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "7BB9ADAE-4064-46E0-A547-CFAE2E9C7ADE";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Articolo", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO14" );
        DOC.SetLinkedProp( 0, Articolo.ARTICOLO_IDARTICOLO, EVENTO_DEPREIDARTIC );
        MDP.DBCode          = "ID_ARTICOLO";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 30, MDP );
        MDP.Index           = 30;
        MDP.ObjTag          = "DEPREQTAARTI";
        MDP.Name            = "DEPRECATEDQTAARTICOLO";
        MDP.UIName          = "DEPRECATED QTA ARTICOLO";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "65287AD9-60BA-41F1-A0BC-697849AA61B7";
        MDP.Visible         = true;
        MDP.DataType        = 3;
        MDP.MaxLength       = 19;
        MDP.vScale          = 4;
        MDP.DBCode          = "QTA_ARTICOLO";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 31, MDP );
        MDP.Index           = 31;
        MDP.ObjTag          = "DEPREIDPROGE";
        MDP.Name            = "DEPRECATEDIDPROGETTO";
        MDP.UIName          = "DEPRECATED ID PROGETTO";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "99B37591-9E54-47B3-956B-641320082AF8";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Progetto", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO13" );
        DOC.SetLinkedProp( 0, Progetto.PROGETTO_IDPROGETTO, EVENTO_DEPREIDPROGE );
        MDP.DBCode          = "ID_PROGETTO";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 32, MDP );
        MDP.Index           = 32;
        MDP.ObjTag          = "DEPREIDCITTA";
        MDP.Name            = "DEPRECATEDIDCITTADINI";
        MDP.UIName          = "DEPRECATED ID CITTADINI";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "71F452C1-E136-4D97-9648-14CCE1C49D8B";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Privati", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "CIT_ANAGRAFICA_ID_CITTADINI" );
        DOC.SetLinkedProp( 0, Privati.PRIVATI_IDCITTADINI, EVENTO_DEPREIDCITTA );
        MDP.DBCode          = "ID_CITTADINI";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 33, MDP );
        MDP.Index           = 33;
        MDP.ObjTag          = "DEPRECALOTTO";
        MDP.Name            = "DEPRECATEDLOTTO";
        MDP.UIName          = "DEPRECATED LOTTO";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "795FCC2A-E339-4AB5-B3AD-FF93BAF754EC";
        MDP.Visible         = true;
        MDP.DataType        = 5;
        MDP.MaxLength       = 50;
        MDP.vScale          = 0;
        MDP.DBCode          = "LOTTO";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 34, MDP );
        MDP.Index           = 34;
        MDP.ObjTag          = "DEPREIDFUNZI";
        MDP.Name            = "DEPRECATEDIDFUNZIONE";
        MDP.UIName          = "DEPRECATED ID FUNZIONE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "CC779FA1-A218-4640-9314-E89760A0F1A9";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Funzione", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO_ID_FUNZIONE" );
        DOC.SetLinkedProp( 0, Funzione.FUNZIONE_IDFUNZIONE, EVENTO_DEPREIDFUNZI );
        MDP.DBCode          = "ID_FUNZIONE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 35, MDP );
        MDP.Index           = 35;
        MDP.ObjTag          = "DEPRIDCONCLI";
        MDP.Name            = "DEPRECATEDIDCONTATTOCLIENTE";
        MDP.UIName          = "DEPRECATED ID CONTATTO CLIENTE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "D80A2642-96D6-42E0-82D6-2C1BD5D63BBE";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Contatto", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO17" );
        DOC.SetLinkedProp( 0, Contatto.CONTATTO_IDCONTATTO, EVENTO_DEPRIDCONCLI );
        MDP.DBCode          = "ID_CONTATTO_CLIENTE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 36, MDP );
        MDP.Index           = 36;
        MDP.ObjTag          = "DEPRIDCONFOR";
        MDP.Name            = "DEPRECATEDIDCONTATTOFORNITORE";
        MDP.UIName          = "DEPRECATED ID CONTATTO FORNITORE";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "5244C941-51E9-4269-B18C-B573F3E5645D";
        MDP.Visible         = true;
        MDP.DataType        = 1;
        MDP.MaxLength       = 10;
        MDP.vScale          = 0;
        DOC = new DOMDLinkedDoc( "Contatto", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_EVA_TESTATA_EVENTO18" );
        DOC.SetLinkedProp( 0, Contatto.CONTATTO_IDCONTATTO, EVENTO_DEPRIDCONFOR );
        MDP.DBCode          = "ID_CONTATTO_FORNITORE";
        MDP.FK              = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 37, MDP );
        MDP.Index           = 37;
        MDP.ObjTag          = "DEPRCROSCOMP";
        MDP.Name            = "DEPRECATEDCROSSCOMPANY";
        MDP.UIName          = "DEPRECATED CROSS COMPANY";
        MDP.Description     = "DEPRECATED";
        MDP.GUID            = "005B3E9C-00B1-4864-B996-0E4A26C5DAEC";
        MDP.Visible         = true;
        MDP.DataType        = 12;
        MDP.MaxLength       = 1;
        MDP.vScale          = 0;
        MDP.DBCode          = "CROSS_COMPANY";
        MDP.HasDefault      = true;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 38, MDP );
        MDP.Index           = 38;
        MDP.ObjTag          = "DESCREVENTXT";
        MDP.Name            = "DESCREVENTOTXT";
        MDP.UIName          = "DESCR EVENTO TXT";
        MDP.GUID            = "1E9ABEBB-8C71-4A06-B859-9DB874247047";
        MDP.Visible         = true;
        MDP.DataType        = 9;
        MDP.MaxLength       = 1073741823;
        MDP.vScale          = 0;
        MDP.DBCode          = "DESCR_EVENTO_TXT";
        MDP = new DOMDProp();
        MDOEvento.SetProp( 39, MDP );
        MDP.Index           = 39;
        MDP.ObjTag          = "DESCRIZIOTXT";
        // DESCRIZIOTXT is registered without a DBCode; its Description states the plain-text role
        // that getDescrizioneTXT fills.
        MDP.Name            = "DescrizioneTXT";
        MDP.UIName          = "Descrizione TXT";
        MDP.Description     = "Contains Plain text description to be shown instead of RTF one";
        MDP.GUID            = "22820DF5-06B4-4F34-B92D-9D0DF69DCBDC";
        MDP.Visible         = true;
        MDP.DataType        = 5;
        MDP.MaxLength       = 5000;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        // Other properties get Index 8 to 17, the values handled by GetOtherPropByIndex and
        // SetOtherPropByIndex.
        MDOEvento.SetOtherProp( 1, MDP );
        MDP.Index           = 8;
        MDP.ObjTag          = "EVENTICOSTI";
        MDP.Name            = "EventiCosti";
        MDP.UIName          = "Eventi Costi";
        MDP.GUID            = "304EF30F-50FA-42CF-B5A5-31822075D184";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 2, MDP );
        MDP.Index           = 9;
        MDP.ObjTag          = "DISPOSIZIONI";
        MDP.Name            = "Disposizioni";
        MDP.UIName          = "Disposizioni";
        MDP.GUID            = "46B42315-1086-46C3-8C3E-20D1E10D633B";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 3, MDP );
        MDP.Index           = 10;
        MDP.ObjTag          = "CUSTOMDATA";
        MDP.Name            = "CustomData";
        MDP.UIName          = "Custom Data";
        MDP.GUID            = "0D0E2B37-684B-41B1-BB98-6E42214CED9D";
        // CUSTOMDATA is the only other property marked Transient.
        MDP.Transient       = true;
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 4, MDP );
        MDP.Index           = 11;
        MDP.ObjTag          = "PROMEMORIA";
        MDP.Name            = "Promemoria";
        MDP.UIName          = "Promemoria";
        MDP.GUID            = "7D3517EA-1B1C-481C-944E-68AEE671642F";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 5, MDP );
        MDP.Index           = 12;
        MDP.ObjTag          = "EVENTDOCCOLL";
        MDP.Name            = "EventiDocCollegati";
        MDP.UIName          = "Eventi Doc Collegati";
        MDP.GUID            = "AABA4279-D341-47A5-9D30-6163A5623080";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 6, MDP );
        MDP.Index           = 13;
        MDP.ObjTag          = "EVENCREAINPU";
        MDP.Name            = "EventoCreationInput";
        MDP.UIName          = "Evento Creation Input";
        MDP.GUID            = "5953FFD7-A1E5-4D9E-9157-8FE301061ACA";
        MDP.Visible         = true;
        // EVENCREAINPU and MODELLEVENTO are the two entries grouped as "Input Parameters".
        MDP.Group           = "Input Parameters";
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 7, MDP );
        MDP.Index           = 14;
        MDP.ObjTag          = "MODELLEVENTO";
        MDP.Name            = "ModelloEvento";
        MDP.UIName          = "Modello Evento";
        MDP.GUID            = "D9E44885-04F1-40B9-8056-51B636FAFD9B";
        MDP.Visible         = true;
        MDP.Group           = "Input Parameters";
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 8, MDP );
        MDP.Index           = 15;
        MDP.ObjTag          = "MESSAGRESPON";
        MDP.Name            = "MessaggiResponsible";
        MDP.UIName          = "Messaggi Responsible";
        MDP.GUID            = "66D869AE-3215-4D19-A621-259F1FD217BD";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 9, MDP );
        MDP.Index           = 16;
        MDP.ObjTag          = "MESSAGGICC";
        MDP.Name            = "MessaggiCC";
        MDP.UIName          = "Messaggi CC";
        MDP.GUID            = "47F1F0EA-A76B-4A3B-BF5E-E79C5C67C316";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        // Properties 40 to 43 have no DBCode, like 39, and no Visible flag, unlike 1 to 39.
        MDOEvento.SetProp( 40, MDP );
        MDP.Index           = 40;
        MDP.ObjTag          = "DESCRCLASSE";
        MDP.Name            = "DESCRCLASSE";
        MDP.UIName          = "Class Description";
        MDP.GUID            = "735B1961-E7AC-43D2-9102-5AA08EA3F1E0";
        MDP.DataType        = 5;
        MDP.MaxLength       = 50;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 41, MDP );
        MDP.Index           = 41;
        MDP.ObjTag          = "UTENDESCRESP";
        MDP.Name            = "UTENTEDESCRRESP";
        MDP.UIName          = "Resp User Description";
        MDP.GUID            = "A982CD1D-A61D-4800-BA39-C60ED4E83729";
        MDP.DataType        = 5;
        MDP.MaxLength       = 80;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 42, MDP );
        MDP.Index           = 42;
        MDP.ObjTag          = "DESCRAMBITO";
        MDP.Name            = "DESCRAMBITO";
        MDP.UIName          = "Ambito Description";
        MDP.GUID            = "3356B548-B78E-4758-AD0A-8CCFBC5B1658";
        MDP.DataType        = 5;
        MDP.MaxLength       = 50;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetProp( 43, MDP );
        MDP.Index           = 43;
        MDP.ObjTag          = "DESCRTIPOLOG";
        MDP.Name            = "DESCRTIPOLOGIA";
        MDP.UIName          = "Tipologia Description";
        MDP.GUID            = "164EDC86-B5D0-4119-B7FD-07650E4E3EB8";
        MDP.DataType        = 5;
        MDP.MaxLength       = 50;
        MDP.vScale          = 0;
        MDP = new DOMDProp();
        MDOEvento.SetOtherProp( 10, MDP );
        MDP.Index           = 17;
        MDP.ObjTag          = "CLASSEEVENTO";
        MDP.Name            = "ClasseEvento";
        MDP.UIName          = "Classe Evento";
        // Other property 10 is marked Private; getClasseEvento fills the field behind it.
        MDP.Description     = "not \"new' computed in getClasseEvento and used to store the retreieved value so it is computed only once";
        MDP.GUID            = "4AB8E820-591F-4402-B145-6A85C09A46AB";
        MDP.Visible         = true;
        MDP.DataType        = 13;
        MDP.MaxLength       = 9;
        MDP.vScale          = 0;
        MDP.Private         = true;
        // Four collections at MDC.Index 6 to 9, the same numbers GetCollByIndex answers;
        // CUSTOMDATA is not among them.
        MDOEvento.SetNumColl( 4 );
 DOMDColl MDC;
        MDC = new DOMDColl();
        MDOEvento.SetColl( 1, MDC );
        MDC.Index           = 6;
        MDC.Name            = "EventiCosti";
        MDC.ChildrenName    = "EventiCosto";
        MDC.Visible         = true;
        // EventiCosti, Disposizioni and EventiDocCollegati bind their children to the event
        // through IDEVENTO; Promemoria has no key columns, and its rows come from the custom query
        // in GetValueSource.
        MDC.PKColl.add("IDEVENTO");
        MDC.FKColl.add("IDEVENTO");
        MDC = new DOMDColl();
        MDOEvento.SetColl( 2, MDC );
        MDC.Index           = 7;
        MDC.Name            = "Disposizioni";
        MDC.ChildrenName    = "Disposizione";
        MDC.Visible         = true;
        MDC.PKColl.add("IDEVENTO");
        MDC.FKColl.add("IDEVENTO");
        MDC = new DOMDColl();
        MDOEvento.SetColl( 3, MDC );
        MDC.Index           = 8;
        MDC.Name            = "Promemoria";
        MDC.ChildrenName    = "Promemoria";
        MDC.Visible         = true;
        MDC = new DOMDColl();
        MDOEvento.SetColl( 4, MDC );
        MDC.Index           = 9;
        MDC.Name            = "EventiDocCollegati";
        MDC.ChildrenName    = "EventiDocCollegato";
        MDC.Visible         = true;
        MDC.PKColl.add("IDEVENTO");
        MDC.FKColl.add("IDEVENTO");

        return MDOEvento;
    }



  
  /**
   * Returns the shared metadata after IOTConnector.InitMetadata has been applied for the current
   * frame; that call runs on every GetMD.
   */
  public DOMDObj GetMD()
  {
    DOMDObj m;
    m = GetDOMD_Evento(); 
    IOTConnector.InitMetadata(GetMainFrm(), m);
    return m;
  } 

  /**
   * Looks up the metadata of another class by name; on failure it writes to standard error and
   * returns null.
   */
  public DOMDObj GetMD(String ClassName)
  {
    DOMDObj m;
    try 
    {
      m = MyMDOInit.GetMetaData(ClassName);  
    }
    catch (Exception e) 
    { 
      System.err.println("[Evento.GetMD] Exception while computing MetaData: "+e);
      m = null;
    }
    return m;
  } 
  
  
  /**
   * Tries MyMDOInit first and the frame's factory second, then wires the result to this object's
   * frame and IMDB; when neither can create the class, the call on null throws, the catch logs it
   * and null is returned.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument dummy;
    try 
    {
      dummy = MyMDOInit.CreateDocument(ClassName);
     
      if (dummy== null && MainFrm != null)
        dummy = MainFrm.CreateDocument(ClassName);
      
      dummy.SetMainFrm(MainFrm, IMDB);
    }
    catch (Exception e) 
    { 
      System.err.println("[Evento.CreateDocument] Exception while creating document: "+e);
      dummy = null;
    }
    return dummy;
  }
  
  
  
  
  
  /**
   * Sets the five properties marked HasDefault in the metadata before MainModule applies its own
   * defaults.
   */
  public void InitDefaults()
  {
    setCOSTOFISSO(new IDVariant(0L));
    setCOSTOTOTALE(new IDVariant(0L));
    setPREVIONCALEN(new IDVariant("N"));
    setWORKFLOWTYPE(new IDVariant("N"));
    setDEPRCROSCOMP(new IDVariant("N"));
    super.InitDefaults();
  }
  
  /**
   * Defaults come first, so MDOInit.Init finds them already in place.
   */
  public void Init() throws Exception 
  { 
    InitDefaults(); 
    MDOInit.Init(this); 
  }
  
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Tests Idx against each index constant in turn from 1 to 43 and calls the matching setter;
    // for example Idx 22 reaches setPREVIONCALEN. Any other index is passed to MainModule.
    if (Idx == EVENTO_IDEVENTO)
      setIDEVENTO(NewValue);
    else
      if (Idx == EVENTO_NROEVENTO)
        setNROEVENTO(NewValue);
      else
        if (Idx == EVENTO_IDCLASSE)
          setIDCLASSE(NewValue);
        else
          if (Idx == EVENTO_IDAMBITO)
            setIDAMBITO(NewValue);
          else
            if (Idx == EVENTO_IDTIPOLOGIA)
              setIDTIPOLOGIA(NewValue);
            else
              if (Idx == EVENTO_IDSTATOEVENT)
                setIDSTATOEVENT(NewValue);
              else
                if (Idx == EVENTO_IDDIPAVVIO)
                  setIDDIPAVVIO(NewValue);
                else
                  if (Idx == EVENTO_IDUTENTEINS)
                    setIDUTENTEINS(NewValue);
                  else
                    if (Idx == EVENTO_IDUTENTERESP)
                      setIDUTENTERESP(NewValue);
                    else
                      if (Idx == EVENTO_IDUTENTCHIUS)
                        setIDUTENTCHIUS(NewValue);
                      else
                        if (Idx == EVENTO_DATACHIUSURA)
                          setDATACHIUSURA(NewValue);
                        else
                          if (Idx == EVENTO_DATAEVENTO)
                            setDATAEVENTO(NewValue);
                          else
                            if (Idx == EVENTO_DESCREVENTO)
                              setDESCREVENTO(NewValue);
                            else
                              if (Idx == EVENTO_COSTOFISSO)
                                setCOSTOFISSO(NewValue);
                              else
                                if (Idx == EVENTO_COSTOTOTALE)
                                  setCOSTOTOTALE(NewValue);
                                else
                                  if (Idx == EVENTO_IDTEMPLEVENT)
                                    setIDTEMPLEVENT(NewValue);
                                  else
                                    if (Idx == EVENTO_IDGRAVITA)
                                      setIDGRAVITA(NewValue);
                                    else
                                      if (Idx == EVENTO_DATACREAZION)
                                        setDATACREAZION(NewValue);
                                      else
                                        if (Idx == EVENTO_PROFID)
                                          setPROFID(NewValue);
                                        else
                                          if (Idx == EVENTO_DESCRTITOLO)
                                            setDESCRTITOLO(NewValue);
                                          else
                                            if (Idx == EVENTO_INSTRUCTIONS)
                                              setINSTRUCTIONS(NewValue);
                                            else
                                              if (Idx == EVENTO_PREVIONCALEN)
                                                setPREVIONCALEN(NewValue);
                                              else
                                                if (Idx == EVENTO_WORKFLOWTYPE)
                                                  setWORKFLOWTYPE(NewValue);
                                                else
                                                  if (Idx == EVENTO_DEPRECRIFERI)
                                                    setDEPRECRIFERI(NewValue);
                                                  else
                                                    if (Idx == EVENTO_DEPRIDCONCL1)
                                                      setDEPRIDCONCL1(NewValue);
                                                    else
                                                      if (Idx == EVENTO_DEPRIDCONFO1)
                                                        setDEPRIDCONFO1(NewValue);
                                                      else
                                                        if (Idx == EVENTO_DEPRECATEDID)
                                                          setDEPRECATEDID(NewValue);
                                                        else
                                                          if (Idx == EVENTO_DEPREIDDIPEN)
                                                            setDEPREIDDIPEN(NewValue);
                                                          else
                                                            if (Idx == EVENTO_DEPREIDARTIC)
                                                              setDEPREIDARTIC(NewValue);
                                                            else
                                                              if (Idx == EVENTO_DEPREQTAARTI)
                                                                setDEPREQTAARTI(NewValue);
                                                              else
                                                                if (Idx == EVENTO_DEPREIDPROGE)
                                                                  setDEPREIDPROGE(NewValue);
                                                                else
                                                                  if (Idx == EVENTO_DEPREIDCITTA)
                                                                    setDEPREIDCITTA(NewValue);
                                                                  else
                                                                    if (Idx == EVENTO_DEPRECALOTTO)
                                                                      setDEPRECALOTTO(NewValue);
                                                                    else
                                                                      if (Idx == EVENTO_DEPREIDFUNZI)
                                                                        setDEPREIDFUNZI(NewValue);
                                                                      else
                                                                        if (Idx == EVENTO_DEPRIDCONCLI)
                                                                          setDEPRIDCONCLI(NewValue);
                                                                        else
                                                                          if (Idx == EVENTO_DEPRIDCONFOR)
                                                                            setDEPRIDCONFOR(NewValue);
                                                                          else
                                                                            if (Idx == EVENTO_DEPRCROSCOMP)
                                                                              setDEPRCROSCOMP(NewValue);
                                                                            else
                                                                              if (Idx == EVENTO_DESCREVENTXT)
                                                                                setDESCREVENTXT(NewValue);
                                                                              else
                                                                                if (Idx == EVENTO_DESCRIZIOTXT)
                                                                                  setDESCRIZIOTXT(NewValue);
                                                                                else
                                                                                  if (Idx == EVENTO_DESCRCLASSE)
                                                                                    setDESCRCLASSE(NewValue);
                                                                                  else
                                                                                    if (Idx == EVENTO_UTENDESCRESP)
                                                                                      setUTENDESCRESP(NewValue);
                                                                                    else
                                                                                      if (Idx == EVENTO_DESCRAMBITO)
                                                                                        setDESCRAMBITO(NewValue);
                                                                                      else
                                                                                        if (Idx == EVENTO_DESCRTIPOLOG)
                                                                                          setDESCRTIPOLOG(NewValue);
                                                                                        else
                                                                                          super.SetPropByIndex(Idx, NewValue);
  }
  
     				/**
     				 * Indexes 8 to 17 follow the other-property Index values in the metadata; 17
     				 * returns the CLASSEEVENTO cache, which is null until getClasseEvento has run.
     				 */
     				public Object GetOtherPropByIndex(int Idx)
			{
				switch (Idx)
				{
									case 8: return EVENTICOSTI;
										case 9: return DISPOSIZIONI;
										case 10: return CUSTOMDATA;
										case 11: return PROMEMORIA;
										case 12: return EVENTDOCCOLL;
										case 13: return EVENCREAINPU;
										case 14: return MODELLEVENTO;
										case 15: return MESSAGRESPON;
										case 16: return MESSAGGICC;
										case 17: return CLASSEEVENTO;
										default:
						return super.GetOtherPropByIndex(Idx);
				}
			}
    								public void SetOtherPropByIndex(int Idx, Object NewValue)
			{
				// Each case casts NewValue to the field's type, so a value of another type throws
				// ClassCastException.
				switch (Idx)
				{
									case 8: EVENTICOSTI = (IDCollection)NewValue;
					break;
										case 9: DISPOSIZIONI = (IDCollection)NewValue;
					break;
										case 10: CUSTOMDATA = (IDCollection)NewValue;
					break;
										case 11: PROMEMORIA = (IDCollection)NewValue;
					break;
										case 12: EVENTDOCCOLL = (IDCollection)NewValue;
					break;
										case 13: EVENCREAINPU = (EventoCreationInput)NewValue;
					break;
										case 14: MODELLEVENTO = (ModelloEvento)NewValue;
					break;
										case 15: MESSAGRESPON = (Messaggio)NewValue;
					break;
										case 16: MESSAGGICC = (Messaggio)NewValue;
					break;
										case 17: CLASSEEVENTO = (ClasseEvento)NewValue;
					break;
										default:
				break;
				}
				// MainModule is called for every index, including the ten handled above.
				super.SetOtherPropByIndex(Idx, NewValue);
			}
    

	public IDCollection GetCollByIndex(int Idx)
	{
	 		// This class's collections 1 to 4 sit at 6 to 9 (position plus BASE_COLLS = 5);
	 		// CUSTOMDATA has no index here.
	 		if ( Idx == (1+BASE_COLLS) ) return EVENTICOSTI;
		else if ( Idx == (2+BASE_COLLS) ) return DISPOSIZIONI;
		else if ( Idx == (3+BASE_COLLS) ) return PROMEMORIA;
		else if ( Idx == (4+BASE_COLLS) ) return EVENTDOCCOLL;
		else return super.GetCollByIndex(Idx);
	}

	/**
	 * No master query is supplied; the body is empty.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	
	/**
	 * Builds the load query only for PROMEMORIA; for any other collection SqlText[0] stays null
	 * and MainModule supplies the query.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		// Six query parts: select list, from, where, and three further parts that stay empty for
		// this collection.
		String[] SqlText = new String[6];

		int i;
		
		if ( Coll == PROMEMORIA )
		{
			StringBuffer SQL = new StringBuffer();
			SQL.append ("select " );
			SQL.append ("  A.ID_PROMEMORIA as IDPROMEMORIA, " );
			SQL.append ("  A.OLD_ID as OLDIDPROMEMO, " );
			SQL.append ("  A.KORD_APP as KORDAPPPROME, " );
			SQL.append ("  A.ID_TIPO_PROMEMORIA as IDTIPOPROMEM, " );
			SQL.append ("  A.ID_STATO_PROMEMORIA as IDSTATOPROME, " );
			SQL.append ("  A.PROMEMORIA_GRUPPO as PROMEMGRUPPO, " );
			SQL.append ("  A.ID_ITEM as IDITEMPROMEM, " );
			SQL.append ("  A.RISERVATO as RISERVPROMEM, " );
			SQL.append ("  A.ID_UTENTE_INS as IDUTENINSPRO, " );
			SQL.append ("  A.DATA_INS as DATAINSPROME, " );
			SQL.append ("  A.ID_UTENTE_ULT_MOD as IDUTEULTMOPR, " );
			SQL.append ("  A.DATA_ULTIMA_MOD as DATULTMODPRO, " );
			SQL.append ("  A.ASF_PR_ID_INTERF as ASFPRIDINTPR, " );
			SQL.append ("  A.ASF_PR_ID_FASE as ASFPRIDFASPR, " );
			SQL.append ("  A.ASF_CF_ID_CONTATTO as ASFCFIDCONPR, " );
			SQL.append ("  A.ASF_PV_ID_AMBITO as ASFPVIDAMBPR, " );
			SQL.append ("  A.ASF_PV_ID_ARTICOLO as ASFPVIDARTPR, " );
			SQL.append ("  A.ASF_PV_LUOGO_EVENTO as ASFPVLUOEVPR, " );
			SQL.append ("  A.ASF_PV_DESCR_RISULTATO as ASFPVDESRIPR, " );
			SQL.append ("  A.DESCR_PROMEMORIA as DESCRPROMEMO, " );
			SQL.append ("  A.DATA_INIZIO_PROMEMORIA as DATAINIZPROM, " );
			SQL.append ("  A.ORARIO_INIZIO as ORARINIZPROM, " );
			SQL.append ("  A.DATA_FINE_PROMEMORIA as DATAFINEPROM, " );
			SQL.append ("  A.ORARIO_FINE as ORARFINEPROM, " );
			SQL.append ("  A.ID_ESECUTORE as IDESECUPROME, " );
			SQL.append ("  A.ID_UTENTE_CHIUSURA as IDUTENCHIPRO, " );
			SQL.append ("  A.DATA_CHIUSURA as DATACHIUPROM, " );
			SQL.append ("  A.NOTE_CHIUSURA as NOTECHIUPROM, " );
			SQL.append ("  A.ESITO as ESITOPROMEMO, " );
			SQL.append ("  A.EVENTTYPE_DISP as EVENDISPPROM, " );
			SQL.append ("  A.OPTIONS_DISP as OPTIDISPPROM, " );
			SQL.append ("  A.LABEL_COLOR as LABECOLOPROM, " );
			SQL.append ("  A.STATE as STATEPROMEMO, " );
			SQL.append ("  A.RESOURCE_ID as RESOUIDPROME, " );
			SQL.append ("  A.ACTUAL_FINISH as ACTUFINIPROM, " );
			SQL.append ("  A.ACTUAL_START as ACTUSTARPROM, " );
			SQL.append ("  A.LOCATION as LOCATIPROMEM, " );
			SQL.append ("  A.MESSAGE as MESSAGPROMEM, " );
			SQL.append ("  A.PARENT_ID as PARENIDPROME, " );
			SQL.append ("  A.RECCURENCE_INDEX as RECCINDEPROM, " );
			SQL.append ("  A.RECCURENCE_INFO as RECCINFOPROM, " );
			SQL.append ("  A.REMINDER_DATE as REMIDATEPROM, " );
			SQL.append ("  A.REMINDER_MINS_BEFORE_START as REMMINBESTPR, " );
			SQL.append ("  A.PROF_ID as PROFIDPROMEM " );
			SqlText[0] = SQL.toString();
			
			SQL = new StringBuffer();
			SQL.append ("from ");
			SQL.append ("  DIS_PROMEMORIA A ");
			SqlText[1] = SQL.toString();
			
			SQL = new StringBuffer();
			// Reminders belong to the event through ID_ITEM, which holds IDEVENTO, plus KORD_APP
			// 14, the same application code returned by getKordApp and written into notification
			// recipients and message links.
			SQL.append ("where (A.ID_ITEM = "+IDL.CSql(getIDEVENTO(), 1, MainFrm.QualibusObject.DBO())+") ");
			SQL.append ("and   (A.KORD_APP = 14) ");
			SqlText[2] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();


			// One entry per selected column, in select order: 44 columns and 44 property indexes,
			// so the n-th column loads the n-th Promemoria property; adding a column means adding
			// its index at the same position.
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDPROMEMORIA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_OLDID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_KORDAPP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDTIPOPROMEM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDSTATOPROME) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PROMEMGRUPPO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDITEM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RISERVATO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENTEINS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAINS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENULTMOD) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAULTIMMOD) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPRIDINTER) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPRIDFASE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFCFIDCONTA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVIDAMBIT) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVIDARTIC) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVLUOGEVE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVDESCRIS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DESCRIPTION) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAINIZPROM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ORARIOINIZIO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAFINEPROM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ORARIOFINE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDESECUTORE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENTCHIUS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATACHIUSURA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_NOTECHIUSURA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ESITO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_EVENTTYPDISP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_OPTIONSDISP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_LABELCOLOR) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_STATE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RESOURCEID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ACTUALFINISH) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ACTUALSTART) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_LOCATION) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_MESSAGE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PARENTID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RECCUREINDEX) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RECCURENINFO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_REMINDERDATE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_REMMINBEFSTA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PROFID) );

		}

		
		// SqlText[0] is null exactly when Coll is not PROMEMORIA.
		if ( SqlText[0] == null )
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else
		{
			StringBuffer SQL = new StringBuffer();

			// Parts are joined in order; after the where part the document can supply an extra
			// condition through OnSQLQuery with type 2. The where part is not empty here, so a
			// returned condition such as A.STATE = 1 is appended after " and ".
			for (i = 0; i < 6; i++)
			{
				if ( SqlText[i] != null )
				{
					SQL.append(SqlText[i]);
					// after the where part, the document may add its own conditions
					if ( i == 2 )
					{
						IDVariant AddWC = new IDVariant();

						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if(AddWC.stringValue().length() > 0)
						{
							if ( SqlText[i].length() == 0 )
								SQL.append(" where ");
							else
								SQL.append(" and ");	            		
							SQL.append(AddWC);
						}
					}
				}
			}        
			// The finished statement is handed back through SQLStmt.
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}

 

	/**
	 * Validation is delegated entirely to MDOInit.
	 */
	public void InternalValidate(int Reason,IDVariant bError){
	    MDOInit.InternalValidate(this, Reason, bError);
	}
	/**
	 * No property has a database expression here; an empty string is returned for every index.
	 */
	public String GetDBExpr(int PropIdx){
		return "";
	}  

	//creo il nuovo oggetto gestendo prima l'eventuale class factory e poi creando l'istanza
	public static Evento CreateEvento(){
		// Shortcut with no frame, no IMDB and no fallback frame.
		return CreateEvento(null, null);
	}
	
	public static Evento CreateEvento(Object mainfrm, Object imdb){
		return CreateEvento(mainfrm, imdb, null);
	}
	
	/**
	 * Without a registered class name a plain Evento is built. Otherwise mainfrmCF stands in for a
	 * null mainfrm; a name without a dot is created by the application, and a dotted name is split
	 * at the last dot, so "Comp.MyEvento" asks component "Comp" for document "MyEvento". A missing
	 * component adds a debug message and leaves null; null is also returned when both frames are
	 * null.
	 */
	public static Evento CreateEvento(Object mainfrm, Object imdb, Object mainfrmCF){
		Evento newobj=null;
		if(ClassName==null){
			newobj=new Evento((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	   }else{
			//if MainFrm passed is null then use MainFormCF
			if(mainfrm==null){
				mainfrm = mainfrmCF;
			}
			
		  	if(mainfrm!=null){
		  		IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
			 		if(ClassName.lastIndexOf('.')==-1){
		  			newobj=(Evento)app.CreateDocument(ClassName);
			 		}else{
	  				String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.')); 
			 			WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
			 			if(cmp!=null){
			 				newobj=(Evento)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
			 			}else{
			 				app.getDTTObj().AddMsg(1,"",191,"CreateEvento","Can't find component "+CompNameSpace+" while handling Evento class factory");
							app.getDTTObj().AddParameter("","","ClassName",ClassName);
			 			}
			 		}
			  	}
		 }
	   return newobj;
	}
	
	/**
	 * Synchronized writer of the shared factory name that CreateEvento reads.
	 */
	public static synchronized void SetClassName(String cn){
		ClassName=cn;
	}
	
	/**
	 * Changes the Concept of one property in the shared metadata, so every Evento sees it; the
	 * lock is taken on that DOMDProp.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
	    DOMDObj MD=GetDOMD_Evento();
	    DOMDProp MPR=MD.GetProp(PropIdx.intValue());
	    synchronized(MPR){
	        MPR.Concept=Concept.stringValue();    
	    }
	}
	
	

/**
 * The form name comes from the metadata and OnShow may change it; an empty name means no form and
 * null is returned.
 */
public WebForm Show(int OpenAs) {
		DOMDObj MD=this.GetMD();
		IDVariant ClassName=new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length()>0){
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}else{
			return null;
		}
	}
	
	public static boolean IsMyInstance(Object obj){
			return obj instanceof Evento;
	}
	
	/**
	 * With FullName true the package-qualified name is returned. Otherwise, when
	 * Glb.ClassWithPackage reports a package, the package name and its dot are cut off: "ValleRio"
	 * has 8 characters, so substring(9) of "ValleRio.Evento" gives "Evento".
	 */
	public static  String GetClassName( boolean FullName ) {	        
		String cn=Evento.class.getName();
		if(FullName){
			 return cn;
		}else if(Glb.ClassWithPackage(Evento.class)){
			cn=cn.substring(Evento.class.getPackage().getName().length()+1);
		}
		return cn;
	}
	
/**
 * Both overrides only pass the call on to MainModule.
 */
public void  AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error){
	super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
}
	
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
	super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
}

/**
 * Returns DESCRIZIOTXT when it already holds text; otherwise asks the database to run sf_Rtf2Text
 * on DESCREVENTO, stores the single result in DESCRIZIOTXT and returns it. Errors are reported and
 * give an empty IDVariant.
 */
public IDVariant getDescrizioneTXT(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		//se presente, allora uso il campo nativo
		if(this.getDESCRIZIOTXT().compareTo(new IDVariant(""),true)!=0){
			return this.getDESCRIZIOTXT();
		}
		
		
		IDVariant v_DESCRIZIONET=new IDVariant(0,5); 
		SQL=new StringBuffer();

		SQL.append("select ");
		SQL.append("  dbo.sf_Rtf2Text("+IDL.CSql(this.getDESCREVENTO(),0,this.MainFrm.QualibusObject.DBO())+") as QUSFRT2TEDEE ");

		// The query has no from clause and yields one value, read with the pattern used
		// throughout: a first MoveNext steps onto the row, and if the rowset is still at EOF the
		// variable keeps its initial empty value.
		IDCachedRowSet QV=this.MainFrm.QualibusObject.DBO().OpenRS(SQL);
		
		if(!QV.EOF()){
			QV.MoveNext();
		}
		if(!QV.EOF()){
			v_DESCRIZIONET=QV.Get("QUSFRT2TEDEE",5); 
		}
		QV.Close();
		
		// The original value is set before the current one, so both end up equal, which is the
		// case OnChangingProperty ignores; clearing Updated afterwards keeps the computed text
		// from marking the event as modified.
		this.SetPropOrigValue(new IDVariant(Evento.EVENTO_DESCRIZIOTXT).intValue(),v_DESCRIZIONET);
		this.setDESCRIZIOTXT(new IDVariant(v_DESCRIZIONET));
		this.set_Updated(new IDVariant((long)0).booleanValue());
		
		return this.getDESCRIZIOTXT();
   }catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getDescrizioneTXT",_e);
  	 return new IDVariant();
   }

}

/**
 * Adds a link row for Document to EVENTDOCCOLL without saving it. IDREVISIONE stays null unless
 * IdRevision is non-zero: 0 gives null, 3 gives 3. Returns 0, or -1 after reporting an error.
 */
public int AddDocCollegati(DocDocumento Document,IDVariant IdRevision){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		EventiDocCollegato v_EDC=null;

		v_EDC=new EventiDocCollegato(this.MainFrm,this.IMDB);
		v_EDC.Init();
		v_EDC.setIDEVENTO(new IDVariant(this.getIDEVENTO()));
		v_EDC.setIDDOCUMENTO(Document.getIDDOCUMENTO());
		v_EDC.setIDREVISIONE(new IDVariant());
		if(IdRevision.compareTo(new IDVariant((long)0),true)!=0){
			v_EDC.setIDREVISIONE(new IDVariant(IdRevision));
		}
		this.EVENTDOCCOLL.Add(v_EDC);
		return 0;
	}catch(Exception _e){
		this.MainFrm.ErrObj.ProcError("Evento","AddDocCollegati",_e);
		return -1;
	}
	
}

/**
 * Loads EVENTDOCCOLL and returns true at the first row whose IDDOCUMENTO equals the document's; an
 * empty collection gives false. IDVariant -1 is the true value in this code and 0 the false one.
 */
public boolean DocumentLinkAlreadyExists(DocDocumento document){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_SAMDOCLIALEX=new IDVariant(0,1); 
		this.LoadCollectionDirect(this.EVENTDOCCOLL, new IDVariant((long)0).intValue());
		ListIterator L2=this.EVENTDOCCOLL.GetLoopCollection().listIterator();
		while(L2.hasNext()){ 
			EventiDocCollegato C2_EVENTDOCCOLL=(EventiDocCollegato)L2.next();
			if(C2_EVENTDOCCOLL.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(),true)){
				v_SAMDOCLIALEX=new IDVariant((long)-1);
				break; 
			}
		}
		return v_SAMDOCLIALEX.booleanValue();

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","DocumentLinkAlreadyExists",_e);
  	 return false;
	}

}

/**
 * Only workflow events (type "C") have a current step. For other types the first branch always
 * throws, since IDVariant(-1) is true, and the outer catch reports the message and returns null. A
 * closed event also gives null. Otherwise the first disposition without an effective date supplies
 * IDSTEP and the step is loaded from the database; no such disposition, or a failed load, gives
 * null.
 */
public WKFSTEPS getCurrentWorkwflowStep(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.getWORKFLOWTYPE().compareTo(new IDVariant("C"),true)!=0){
			if(new IDVariant((long)-1).booleanValue()){
				throw new Exception(new IDVariant((long)0).stringValue()+" - "+new IDVariant("You cannot get the Step on a non Workflow evento").toString().toString());
			}else{
				return null;
			}
		}else{
			// workflow current step
			if(this.isClosed()){
				return null;
			}
		}

		Disposizione v_NONCLOSEDISP=null; 
		v_NONCLOSEDISP=this.getNonClosedWorkflowDisposizione();

		WKFSTEPS v_WS=null;
		
		v_WS=new WKFSTEPS(this.MainFrm,this.IMDB);
		
		if(v_NONCLOSEDISP!=null){
			IDVariant v_IDSTEP=null;
			v_IDSTEP=v_NONCLOSEDISP.getIDSTEP();
			// The open disposition's IDSTEP is the key that selects which WKFSTEPS row LoadFromDB
			// reads.
			v_WS.setIDSTEP(new IDVariant(v_IDSTEP));
			try{
				v_WS.LoadFromDB();
			}catch(Exception e){
				v_WS=null;
			}
		}else{
			v_WS=null;
		}
		return v_WS;

	}catch(Exception _e){
		this.MainFrm.ErrObj.ProcError("Evento","getCurrentWorkwflowStep",_e);
		return null;
	}
}

/**
 * Closed means IDSTATOEVENT equals 9, the "Chiuso" value of the state domain.
 */
public boolean isClosed(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		boolean isClosed=this.getIDSTATOEVENT().equals(new IDVariant((long)9),true);
		return isClosed;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","isClosed",_e);
  	 return false;
   }
}

/**
 * Only sets fields: closing user, today's date, the gravity of closureFlow and state 9; nothing is
 * saved here. A null argument throws inside, is reported, and -1 is returned.
 */
public int close(Utente utenteChiusura, WKFFLOW closureFlow){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		this.setIDUTENTCHIUS(utenteChiusura.getIDUTENTE());
		IDVariant v_TODAWITNOTIM=null;
		v_TODAWITNOTIM=IDL.Today();
		this.setDATACHIUSURA(new IDVariant(v_TODAWITNOTIM));
		this.setIDGRAVITA(closureFlow.getIDGRAVITA());
		this.setIDSTATOEVENT(new IDVariant((long)9));
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","close",_e);
  	 return -1;
	}
	
}

public Disposizione getNextDisposizione(){
/// vedo quali sono le disposizioni dell'evento, 
/// - se evento con workflow cerco la prima disposizione di workflow non chiusa (senza data effettiva) 
///	- se evento senza workflow cerco la prima disposizione senza esito
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		
		Disposizione v_NEXTDISPOSIZ=null; 
		
		// DISPOSIZIONI is loaded on first use only.
		if (!this.DISPOSIZIONI.Loaded()){
			this.LoadCollectionDirect(this.DISPOSIZIONI);
		}
		
		if(!this.getWORKFLOWTYPE().equals(new IDVariant("C"),true)){
			
			// The sort stays enabled afterwards, so later loops over DISPOSIZIONI see NRORIGA
			// order. For rows 10 (ESITO set), 20 (ESITO equal to an empty IDVariant) and 30, the
			// loop returns row 20; when every row has an ESITO the result is null.
			this.DISPOSIZIONI.SortBy(new IDVariant(Disposizione.DISPOSIZIONE_NRORIGA).intValue());
			this.DISPOSIZIONI.EnableSort();
			
			ListIterator L5=this.DISPOSIZIONI.GetLoopCollection().listIterator();
			while(L5.hasNext()){ 
				Disposizione C5_DISPOSIZIONI=(Disposizione)L5.next();
				
				if(C5_DISPOSIZIONI.getESITO().equals(new IDVariant(),true)){
					v_NEXTDISPOSIZ=C5_DISPOSIZIONI;
					break; 
				}
			}
		}else{
			v_NEXTDISPOSIZ=this.getNonClosedWorkflowDisposizione();
		}
		
		
		return v_NEXTDISPOSIZ; 

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getNextDisposizione",_e);
  	 return null;
	}
}

/**
 * Picks a color from the class or the ambito: OPZIONCOLORE "C" takes the ClasseEvento color, "A"
 * the linked AmbitoEvento color, and any other value keeps the initial value. When returnDxColor
 * is false the color goes through Misc.dxColorToInde; errors, such as a missing linked class, give
 * an empty IDVariant.
 */
public IDVariant getDxColor(IDVariant returnDxColor){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_COMPUTECOLOR=new IDVariant(0,1); 
		ClasseEvento v_CE=null; 
		v_CE=(ClasseEvento)this.GetLinkedDocument(new IDVariant((long)0).booleanValue(),new IDVariant(ClasseEvento.GetClassName(new IDVariant((long)0).booleanValue())).stringValue());

		
		// switch(1) with only a default case runs once and gives the block a break target.
		switch(1){
		default:
			if(v_CE.getOPZIONCOLORE().equals(new IDVariant("C"))){
				v_COMPUTECOLOR=v_CE.getCOLORE();
			}else if(v_CE.getOPZIONCOLORE().equals(new IDVariant("A"))){
				AmbitoEvento v_AE=null; 
				v_AE=(AmbitoEvento)this.GetLinkedDocument(new IDVariant((long)0).booleanValue(),new IDVariant(AmbitoEvento.GetClassName(new IDVariant((long)0).booleanValue())).stringValue());
				v_COMPUTECOLOR=v_AE.getCOLORE();
			}

			if(!returnDxColor.booleanValue()){
				// The conversion receives the NESToolbox object's frame and IMDB, not this
				// event's.
				v_COMPUTECOLOR=Misc.dxColorToInde(v_COMPUTECOLOR,this.MainFrm.NESToolboxObject.MainFrm,this.MainFrm.NESToolboxObject.IMDB);
			}
			break;
		}
		return v_COMPUTECOLOR; 

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getDxColor",_e);
  	 return new IDVariant();
	}
}

/**
 * The counter is identified by the cached class, IDAMBITO, IDTIPOLOGIA and the year of DATAEVENTO,
 * the same key that CreateNRO receives in computeNROEvento.
 */
public ContatoreEvento getContatore(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		ContatoreEvento v_CONFORCUREVE=null; 

		v_CONFORCUREVE=ContatoreEvento.retrieve(v_CE, this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR,this.MainFrm,this.IMDB);
		
		return v_CONFORCUREVE;
   }catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getContatore",_e);
  	 return null;
	}
}

/**
 * The class is read from the database on the first call only, and later calls return the same
 * object. When LoadFromDB fails the error is reported and null returned, but the object assigned
 * just before stays in the cache.
 */
public ClasseEvento getClasseEvento(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.CLASSEEVENTO==null){
			// solo al primo giro
			this.CLASSEEVENTO=new ClasseEvento(this.MainFrm,this.IMDB);
			this.CLASSEEVENTO.setIDCLASSE(new IDVariant(this.getIDCLASSE()));
			this.CLASSEEVENTO.LoadFromDB(new IDVariant((long)0).intValue());
		}
		
		return this.CLASSEEVENTO;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getClasseEvento",_e);
  	 return null;
	}
}
	
/**
 * Registers four import keys, each pointing at a property index: "titolo" to DESCRTITOLO, "data"
 * to DATAEVENTO, "stato" to IDSTATOEVENT with a value-to-label map, and "descrizione" to
 * DESCREVENTXT.
 */
public int computeStandardImportMetadata(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		super.addImportMetadato(new IDVariant("titolo"),new IDVariant((Evento.EVENTO_DESCRTITOLO)),new IDVariant((long)-1),null,new IDVariant(""),null);
		super.addImportMetadato(new IDVariant("data"),new IDVariant(Evento.EVENTO_DATAEVENTO),new IDVariant((long)-1),null,new IDVariant(""),null);
		// The map pairs 1, 2, 3, 8 and 9 with the same labels as the IDSTATOEVENT Domain.
		super.addImportMetadato(new IDVariant("stato"),new IDVariant(Evento.EVENTO_IDSTATOEVENT),new IDVariant((long)-1),null,new IDVariant(),
		IDMap.FromEnum( 
	                         new IDVariant[] {new IDVariant((long)1),new IDVariant((long)2),new IDVariant((long)3),new IDVariant((long)8),new IDVariant((long)9) }
	                        ,new IDVariant[] {new IDVariant("Immesso")  ,new IDVariant("In analisi"),new IDVariant("In attuazione"),new IDVariant("Attuato"),new IDVariant("Chiuso") }
                          ));
		super.addImportMetadato(new IDVariant("descrizione"),new IDVariant(Evento.EVENTO_DESCREVENTXT),new IDVariant((long)-1),null,new IDVariant(""),null);
		
		return 0;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeStandardImportMetadata",_e);
  	 return -1;
	}
}

/**
 * Only a positive typeID has an effect: it becomes IDCLASSE and MainModule computes the
 * custom-data metadata for it; 0 or a negative value changes nothing and still returns 0.
 */
public int computeCdataImportMetadata(IDVariant typeID){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		
		if(typeID.compareTo(new IDVariant((long)0),true)>0){
			this.setIDCLASSE(new IDVariant(typeID));
			super.computeCdataImportMetadata(typeID);
		}
		
		return 0;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeCdataImportMetadata",_e);
  	 return -1;
	}
}

/**
 * Loads the field info for IDCDFld and returns its TYPE; a failed load is swallowed and the
 * initial value of v_CDTYPE is returned.
 */
private IDVariant GetCustomDataType(IDVariant IDCDFld){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_CDTYPE=new IDVariant(0,1); 
		CdataFieldInfo v_CFI=null; 
		
		v_CFI=new CdataFieldInfo(this.MainFrm,this.IMDB);
		v_CFI.setIDCDATAFLD(new IDVariant(IDCDFld));
		try{
			v_CFI.LoadFromDB(new IDVariant((long)0).intValue());
			v_CDTYPE=v_CFI.getTYPE();
		}catch(Exception e){
			;
		}
		return v_CDTYPE;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","GetCustomDataType",_e);
  	 return new IDVariant();
	}
	
}

/**
 * Workflow events only: for other types a debug message is added and null returned. Scans
 * DISPOSIZIONI in its current order, loading it first if needed, and returns the first disposition
 * whose DATAEFFETTIV is null; unlike getNextDisposizione it does not sort.
 */
private Disposizione getNonClosedWorkflowDisposizione(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.getWORKFLOWTYPE().compareTo(new IDVariant("C"),true)!=0){
			this.MainFrm.DTTObj.Add(new IDVariant("this method is meant for a Workflow Evento").stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)1).intValue());
			return null;
		}
		
		if(! this.DISPOSIZIONI.Loaded()){
			this.LoadCollectionDirect(this.DISPOSIZIONI);
		}
		
		Disposizione v_NONCLOSEDISP=null; 
		
		ListIterator L5=this.DISPOSIZIONI.GetLoopCollection().listIterator();
		while(L5.hasNext()){ 
			Disposizione C5_DISPOSIZIONI=(Disposizione)L5.next();
			if(IDL.IsNull(C5_DISPOSIZIONI.getDATAEFFETTIV())){
				v_NONCLOSEDISP=C5_DISPOSIZIONI;
				break; 
			}
		}
		return v_NONCLOSEDISP;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getNonClosedWorkflowDisposizione",_e);
  	 return null;
	}

}

/**
 * Asks the class for a new number in "updateCounter" mode, keyed by ambito, tipologia and the year
 * of DATAEVENTO, and stores it in NROEVENTO; BeforeSave calls it in phase 1 for inserted events.
 */
private int computeNROEvento(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		// Because the year is part of the key, events dated in different years draw their numbers
		// from different counters.
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		
		this.setNROEVENTO(v_CE.CreateNRO(new IDVariant("updateCounter"),this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR));
		
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeNROEvento",_e);
  	 return -1;
	}	
}


/**
 * A closed event keeps its state. Otherwise: no dispositions gives 1, at least one open
 * disposition gives 3, all closed gives 8; three dispositions with one still open give 3. It uses
 * whatever DISPOSIZIONI holds at that moment and does not load it.
 */
private int computeStato(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.isClosed()){
			return 0;
		}

		IDVariant v_NODISPOSIZIO=null; 
		v_NODISPOSIZIO=new IDVariant(new IDVariant(this.DISPOSIZIONI.Count()).equals(new IDVariant((long)0),true));
		
		IDVariant v_ATLEONDINOCL=new IDVariant(0,1); 
		ListIterator L4=this.DISPOSIZIONI.GetLoopCollection().listIterator();
		while(L4.hasNext()){ 
			Disposizione C4_DISPOSIZIONI=(Disposizione)L4.next();
			
			// The loop stops at the first disposition whose own isClosed is false.
			if(!C4_DISPOSIZIONI.isClosed()){
				v_ATLEONDINOCL=new IDVariant((long)-1);
				break;
			}
		}

		
		if(v_NODISPOSIZIO.booleanValue()){
			this.setIDSTATOEVENT(new IDVariant((long)1));
		}else if(v_ATLEONDINOCL.booleanValue()){
			this.setIDSTATOEVENT(new IDVariant((long)3));
		}else {
			this.setIDSTATOEVENT(new IDVariant((long)8));
		}
		   
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeStato",_e);
  	 return -1;
	}	
}

/**
 * Called by AfterSave after a delete. It asks the class, in "computeOnly" mode, for the number it
 * would produce for this key; when that equals this event's NROEVENTO, the counter is decreased
 * and saved at once.
 */
private int ensureCounterIsUpdated(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		//se il numero calcolato dal contatore e' uguale a quello dell'evento, decremento il contatore
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		
		IDVariant v_THEORNROEVEN=null; 
		v_THEORNROEVEN=v_CE.CreateNRO(new IDVariant("computeOnly"),this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR);
		
		if(v_THEORNROEVEN.equals(this.getNROEVENTO(),true)){
			this.MainFrm.DTTObj.Add(new IDVariant("the counter is now decreased since we are deleting the last generated evento").stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)3).intValue());

			ContatoreEvento v_EC=null; 
			v_EC=this.getContatore();
			
			v_EC.decrease();
			v_EC.SaveToDB();
		}
		
   		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","ensureCounterIsUpdated",_e);
  	 return -1;
	}
    
}
	


    //PRIVATE REFERENCES

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            // A quick load, as reported by MainModule, skips the collections entirely. Otherwise
            // each of the four collections is loaded if not loaded yet; DISPOSIZIONI goes through
            // the overload with an extra 0 argument.
            IDVariant quickLoad = null;
            quickLoad = new IDVariant(super.quickLoadRequested());

            if (quickLoad.booleanValue())
                return;

            if (!(DISPOSIZIONI.Loaded()))
            {
                this.LoadCollectionDirect(DISPOSIZIONI, new IDVariant(0L).intValue());
            }


            if (!(EVENTICOSTI.Loaded()))
            {
                this.LoadCollectionDirect(EVENTICOSTI);
            }


            if (!(PROMEMORIA.Loaded()))
            {
                this.LoadCollectionDirect(PROMEMORIA);
            }


            if (!(EVENTDOCCOLL.Loaded()))
            {
                this.LoadCollectionDirect(EVENTDOCCOLL);
            }
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "AfterLoad", e);
        }
    }

    /**
     * Only DESCRIZIOTXT (index 39) is watched, and DESCREVENTO is overwritten only when the
     * current text differs from the original: loaded "abc" and now "xyz" copies "xyz", equal
     * values leave DESCREVENTO untouched. Cancel is never set.
     */
    public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) {
        // keeps DESCREVENTO in line with a changed DESCRIZIOTXT
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            if (PropertyIndex.equals(new IDVariant(EVENTO_DESCRIZIOTXT), true))
            {
                if (GetPropOrigValue(new IDVariant(EVENTO_DESCRIZIOTXT).intValue()).compareTo(getDESCRIZIOTXT(), true) != 0)
                {
                    setDESCREVENTO(new IDVariant(getDESCRIZIOTXT()));
                }
            }
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "OnChangingProperty", e);
        }
    }

    /**
     * MainModule runs first. After an insert the messages prepared during creation are saved;
     * after a delete the counter is rolled back when this event held its last number. Any
     * exception is rethrown as a RuntimeException prefixed "AfterSave - ", so the caller of the
     * save sees it.
     */
    @Override
    public void AfterSave(
            IDVariant Cancel
    ) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

            TransCount = 0;

            super.AfterSave(Cancel);



            // Inserted is tested before Deleted, so at most one of the two branches runs.
            if (Inserted())
            {
                if (MESSAGRESPON != null)
                {
                    MESSAGRESPON.SaveToDB();
                }


                if (MESSAGGICC != null)
                {
                    MESSAGGICC.SaveToDB();
                }
            }
            else if (Deleted()) {
                this.ensureCounterIsUpdated();
            }

        } catch (final Exception e) {
            throw new RuntimeException("AfterSave - " + e.getMessage(), e);
        }
    }

    /**
     * MainModule runs first, then by Phase: 0 recomputes the state, 1 assigns NROEVENTO to a new
     * event, and 3 on a delete marks each disposition, reminder and document link as deleted and
     * saves it. Exceptions are rethrown as RuntimeException prefixed "BeforeSave - ".
     */
    @Override
    public void BeforeSave(
            IDVariant Skip,
            IDVariant Cancel,
            IDVariant Phase
    ) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            super.BeforeSave(Skip, Cancel, Phase);

            if (Phase.equals(new IDVariant(0L), true))
            {
                computeStato();
            }


            if (Phase.equals(new IDVariant(1L), true) && Inserted()
            )
            {
                computeNROEvento();
            }


            // on delete, also delete the related disposizioni, promemoria and linked documents
            if (Deleted() && Phase.equals(new IDVariant(3L), true))
            {
                // Only rows already in the collections are deleted; AfterLoad fills them unless a
                // quick load was requested.
                ListIterator disposizioneIterator = DISPOSIZIONI.GetLoopCollection().listIterator();
                while (disposizioneIterator.hasNext()) {
                    Disposizione disposizione = (Disposizione) disposizioneIterator.next();

                    disposizione.set_Deleted(new IDVariant(-1L).booleanValue());

                    disposizione.SaveToDB();

                }


                ListIterator promemoriaIterator = PROMEMORIA.GetLoopCollection().listIterator();
                while (promemoriaIterator.hasNext()) {
                    Promemoria promemoria = (Promemoria) promemoriaIterator.next();

                    promemoria.set_Deleted(new IDVariant(-1L).booleanValue());

                    promemoria.SaveToDB();

                }


                ListIterator eventDocIterator = EVENTDOCCOLL.GetLoopCollection().listIterator();
                while (eventDocIterator.hasNext()) {
                    EventiDocCollegato eventDoc = (EventiDocCollegato) eventDocIterator.next();

                    eventDoc.set_Deleted(new IDVariant(-1L).booleanValue());

                    eventDoc.SaveToDB();

                }
            }
        } catch (final Exception e) {
            throw new RuntimeException("BeforeSave - " + e.getMessage(), e);
        }
    }

    /**
     * Runs the creation steps in a fixed order and stops with -1 at the first that returns
     * non-zero. The template must be loaded before the defaults read it, the defaults set IDEVENTO
     * before child rows copy it, and messages come last because their text uses the fields set
     * before. A null ECI does nothing and returns 0.
     */
    public int CreateEvento(EventoCreationInput ECI) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if (ECI != null) {
                // The input is kept in EVENCREAINPU, where the later steps read the user, the
                // employee and the default executor; a SetMainFrm pass that reruns its wiring
                // replaces it.
                EVENCREAINPU = ECI;

                if (this.setModelloEvento() != 0) {
                    return -1;
                }

                if (InitializeDefaultValuesforNewEvento() != 0) {
                    return -1;
                }

                if (CreateEventoDataFromModello() != 0) {
                    return -1;
                }

                if (this.CreateMessages() != 0) {
                    return -1;
                }
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateEvento", e);
            return -1;
        }
    }

    /**
     * Builds a reference from this event to IdDestination, with a new id from
     * EVAN_ID_EVA_REFERENCES and ISMODELLO "N"; it is returned without being added to RIFERIMENTI
     * or saved.
     */
    public Riferimento CreateReference(IDVariant IdRefType, IDVariant IdDestination) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            Riferimento reference = null;

            reference = new Riferimento(MainFrm, IMDB);

            reference.Init();

            reference.setIDRIFERIMENT(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVA_REFERENCES"), MainFrm, IMDB));

            reference.setIDTIPORIFERI(new IDVariant(IdRefType));

            reference.setIDSOURCE(new IDVariant(getIDEVENTO()));

            reference.setIDDESTINATIO(new IDVariant(IdDestination));

            reference.setISMODELLO(new IDVariant("N"));

            return reference;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateReference", e);
            return null;
        }
    }

    private int InitializeDefaultValuesforNewEvento() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            // Fills the header from the template and the input; a lookup below that returns null
            // makes the following call throw, and the whole method then returns -1 with the header
            // only partly filled.
            setIDEVENTO(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVENTO"), MainFrm, IMDB));

            setIDTEMPLEVENT(MODELLEVENTO.getIDTEMPLEVENT());

            setIDCLASSE(MODELLEVENTO.getIDCLASSE());


            // The note goes through DevTools.ToBeReviewed; the checks that follow keep IDTIPOLOGIA
            // and IDAMBITO already set by the caller and take the template's values only when they
            // are null.
            DevTools.ToBeReviewed(new IDVariant("temporary workaround to allow to pass IDTIPOLOGIA and IDAMBITO when creating the object before" + " calling createEvento, to be removed when the whole evento creation will be done in a better way"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);


            if (IDL.IsNull(getIDTIPOLOGIA()))
            {
                setIDTIPOLOGIA(MODELLEVENTO.getIDTIPOLOGIA());
            }


            if (IDL.IsNull(getIDAMBITO()))
            {
                setIDAMBITO(MODELLEVENTO.getIDAMBITO());
            }


            ClasseEvento classe = null;

            classe = ClasseEvento.GetClasse(getIDCLASSE(), MainFrm, IMDB);

            setDESCRCLASSE(classe.getDESCRCLASSE());

            AmbitoEvento ambito = null;

            ambito = AmbitoEvento.GetAmbito(getIDAMBITO(), MainFrm, IMDB);

            setDESCRAMBITO(ambito.getDESCRAMBITO());

            TipologiaEvento tipologia = null;

            tipologia = TipologiaEvento.GetTipologia(getIDTIPOLOGIA(), MainFrm, IMDB);

            setDESCRTIPOLOG(tipologia.getDESCRTIPOLOG());

            // A template responsible that is null or 0 is replaced by the creating user.
            if (IDL.IsNull(MODELLEVENTO.getIDUTENTERESP())
                    || MODELLEVENTO.getIDUTENTERESP().equals(new IDVariant(0L), true)
            )
            {
                setIDUTENTERESP(EVENCREAINPU.getIDUSER());
            }
            else {
                setIDUTENTERESP(MODELLEVENTO.getIDUTENTERESP());
            }


            if (MODELLEVENTO.getISFUNCTION().equals(new IDVariant("Y"), true))
            {

                // the responsible is a function: take the highest user id among its employees
                IDVariant utenteId = new IDVariant(0, 1);

                // getIDUTENTERESP() still holds the template's responsible here and is used as
                // ID_FUNZIONE; for a function whose employees map to users 12 and 30 the query
                // gives 30. If the rowset has no row, utenteId keeps its initial value.
                SQL = new StringBuffer();

                SQL.append("select ");
                SQL.append("  MAX(C.ID_UTENTE) as MAXIDUTENEMP ");
                SQL.append("from ");
                SQL.append("  MSQ_FUNZIONI A, ");
                SQL.append("  MSQ_PERS_FUNZIONI B, ");
                SQL.append("  PER_ANAGRAFICA C ");
                SQL.append("where A.ID_FUNZIONE = B.ID_FUNZIONE ");
                SQL.append("and   C.ID_DIPENDENTE = B.ID_DIPENDENTE ");
                SQL.append("and   (A.ID_FUNZIONE = " + IDL.CSql(getIDUTENTERESP(), 1, MainFrm.QualibusObject.DBO()) + ") ");

                IDCachedRowSet rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);


                if (!(rs.EOF()))
                {
                    rs.MoveNext();
                }


                if (!(rs.EOF()))
                {
                    utenteId = rs.Get("MAXIDUTENEMP", 1);
                }


                rs.Close();

                setIDUTENTERESP(new IDVariant(utenteId));
            }


            Utente utenteResp = null;

            utenteResp = Utente.GetUtente(getIDUTENTERESP(), MainFrm, IMDB);

            setUTENDESCRESP(utenteResp.getDESCRUTENTE());

            // IDDIPAVVIO is set from the input here and replaced further down by the employee of
            // the inserting user.
            setIDDIPAVVIO(EVENCREAINPU.getIDEMPLOYEE());

            setDESCREVENTO(MODELLEVENTO.getDESCREVENTO());

            // Needs the DESCREVENTO copied just above: getDescrizioneTXT converts it when
            // DESCRIZIOTXT is empty and also stores the result in DESCRIZIOTXT.
            setDESCREVENTXT(getDescrizioneTXT());

            setDESCRTITOLO(MODELLEVENTO.getDESCRTITOLO());

            setCOSTOFISSO(MODELLEVENTO.getCOSTOFISSO());

            setINSTRUCTIONS(MODELLEVENTO.getINSTRUCTIONS());

            setWORKFLOWTYPE(MODELLEVENTO.getWORKFLOWTYPE());

            setDATAEVENTO(IDL.Today());

            setIDUTENTEINS(EVENCREAINPU.getIDUSER());

            Personale personale = null;

            // Personale.GetPersonale is given the user id IDUTENTEINS, and the employee it returns
            // supplies IDDIPAVVIO.
            personale = Personale.GetPersonale(getIDUTENTEINS(), MainFrm, IMDB);

            IDVariant idDipendente = null;

            idDipendente = personale.getIDDIPENDENTE();

            setIDDIPAVVIO(new IDVariant(idDipendente));

            setDATACREAZION(IDL.Now());

            setPROFID(new IDVariant(0L));

            // Any template reference with PREVIONCALEN "Y" makes the event's flag "Y".
            if (UpdateOnPreviewSelected())
            {
                setPREVIONCALEN(new IDVariant("Y"));
            }
            else {
                setPREVIONCALEN(new IDVariant("N"));
            }


            // New events start in state 1; BeforeSave phase 0 recomputes it from the dispositions.
            setIDSTATOEVENT(new IDVariant(1L));


            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "InitializeDefaultValuesforNewEvento", e);
            return -1;
        }
    }

    /**
     * Copies the template's content into the new event. The helpers' results are not examined, so
     * a helper that fails only reports its error and the remaining ones still run.
     */
    private int CreateEventoDataFromModello() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            CreateRiferimentiFromModello();

            // A workflow event gets a single disposition for its start step; any other type gets
            // one disposition per template row.
            if (getWORKFLOWTYPE().equals(new IDVariant("C"), true))
            {
                CreateWKFDisposizione();
            }
            else {
                CreateDisposizioni();
            }


            //disposizioni have been created, so the flag to tell if they are loaded can be forced
            this.DISPOSIZIONI.set_Loaded(new IDVariant(-1L).booleanValue());


            CreateCosts();

            LinkDocument();

            CreateCustomData();

            this.createDocSperadsheetFromModello();

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateEventoDataFromModello", e);
            return -1;
        }
    }

    /**
     * For each template reference with a destination, creates a reference from this event to the
     * same destination and type, copies its non-empty custom values onto it and adds it to
     * RIFERIMENTI. The template references are loaded first when that collection is empty.
     */
    private int CreateRiferimentiFromModello() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if (MODELLEVENTO != null)
            {
                if (new IDVariant(MODELLEVENTO.RIFERIMENTI.Count()).equals(new IDVariant(0L), true))
                {
                    MODELLEVENTO.loadRiferimenti();
                }


                if (new IDVariant(MODELLEVENTO.RIFERIMENTI.Count()).compareTo(new IDVariant(0L), true) != 0)
                {
                    IDCollection modelloRiferimenti = null;

                    modelloRiferimenti = MODELLEVENTO.RIFERIMENTI;

                    ListIterator riferimentoIterator = modelloRiferimenti.GetLoopCollection().listIterator();
                    while (riferimentoIterator.hasNext()) {
                        Riferimento riferimento = (Riferimento) riferimentoIterator.next();

                        MainModule destination = null;

                        destination = riferimento.GetDestination();

                        // References whose destination cannot be found are skipped.
                        if (destination == null)
                        {
                            continue;
                        }


                        ReferenceType refType = null;

                        refType = riferimento.getReferenceType();

                        Riferimento newRiferimento = null;

                        newRiferimento = new Riferimento(MainFrm, IMDB);

                        newRiferimento = Riferimento.CreateRiferimentoDEPRECATED(this, destination, refType, MainFrm, IMDB);

                        //'in this way it guarantees that the custom data have been loaded

                        riferimento.loadRDatiPersonalizzati();

                        newRiferimento.loadRDatiPersonalizzati();

                        if (new IDVariant(riferimento.RDATIPERSONA.Count()).compareTo(new IDVariant(0L), true) != 0)
                        {
                            ListIterator rdatoIterator = riferimento.RDATIPERSONA.GetLoopCollection().listIterator();
                            while (rdatoIterator.hasNext()) {
                                RdatoPersonalizzato rdato = (RdatoPersonalizzato) rdatoIterator.next();

                                IDVariant value = null;

                                value = rdato.getValue();

                                // NullValue turns null into "", so null and empty values are both
                                // skipped.
                                if (IDL.NullValue(value, new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
                                {
                                    RefdataInfo refdataInfo = null;

                                    refdataInfo = rdato.REFDATAINFO;

                                    newRiferimento.setRDatoPersonalizzato(refdataInfo, value);
                                }
                            }
                        }


                        if (newRiferimento != null)
                        {
                            RIFERIMENTI.Add(newRiferimento);
                        }
                    }
                }
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateRiferimentiFromModello", e);
            return -1;
        }
    }

    /**
     * One Disposizione per template row, in the template's order, each added to DISPOSIZIONI
     * unsaved.
     */
    private int CreateDisposizioni() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            ListIterator modelloIterator = MODELLEVENTO.MODEEVENDISP.GetLoopCollection().listIterator();
            while (modelloIterator.hasNext()) {
                ModelloEventoDisposizione modelloDisposizione = (ModelloEventoDisposizione) modelloIterator.next();

                Disposizione disp = null;

                disp = new Disposizione(MainFrm, IMDB);

                disp = CreateDisposizioneFromModello(modelloDisposizione);

                DISPOSIZIONI.Add(disp);

            }

            return 0;
        }

        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateDisposizioni", e);

            return -1;
        }
    }

    private Disposizione CreateDisposizioneFromModello(ModelloEventoDisposizione ModelloDisposizione) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        Disposizione disp = null;
        try
        {
            TransCount = 0;
            // Builds a disposition from one template row: new id from EVAN_ID_ATTIVITA, the event
            // id, the template's type, row number and text, and DATAEVENTO as planned date.
            disp = new Disposizione(MainFrm, IMDB);
            disp.Init();
            disp.setIDATTIVITA(Sequence.GetNextSequence(new IDVariant("EVAN_ID_ATTIVITA"), MainFrm, IMDB));
            disp.setIDEVENTO(new IDVariant(getIDEVENTO()));
            disp.setIDTIPOATTIVI(ModelloDisposizione.getIDTIPOATTIVI());
            disp.setNRORIGA(ModelloDisposizione.getNRORIGA());
            disp.setDESCRATTIVIT(ModelloDisposizione.getDESCRATTIVIT());
            disp.setDATAPREVISTA(new IDVariant(getDATAEVENTO()));

            // A template responsible that is null or 0 is replaced by the input's default
            // executor, flagged as not a function; otherwise both the responsible and its function
            // flag come from the template.
            if (IDL.IsNull(ModelloDisposizione.getIDRESPATTIVI())
                    || ModelloDisposizione.getIDRESPATTIVI().equals(new IDVariant(0L), true)
            )
            {
                disp.setIDRESPATTIVI(EVENCREAINPU.getDEFIDEXEOFDI());

                disp.setISFUNCTION(new IDVariant("N"));
            }
            else
            {
                disp.setIDRESPATTIVI(ModelloDisposizione.getIDRESPATTIVI());
                disp.setISFUNCTION(ModelloDisposizione.getISFUNCTION());
            }

            disp.setORARIODA(new IDVariant(0, 2));
            disp.setORARIOA(new IDVariant(0, 2));
            disp.setIDUTENTEINS(EVENCREAINPU.getIDUSER());
            disp.setDATAINS(IDL.Now());
            disp.setIDUTENULTMOD(EVENCREAINPU.getIDUSER());
            disp.setDATAULTIMMOD(IDL.Now());
            disp.setORAPREVISTA(ModelloDisposizione.getORARIOPREVIS());
            disp.setORARIOFINE(ModelloDisposizione.getORARIOFINE());
            // ORE is the difference between end and start time multiplied by 24: a difference of
            // 0.125 gives 3.
            disp.setORE(new IDVariant(IDL.Mul(IDL.Sub(ModelloDisposizione.getORARIOFINE(), ModelloDisposizione.getORARIOPREVIS()), new IDVariant(24L)), 4));

            disp.setNOTIFICA(ModelloDisposizione.getNOTIFICA());

            disp.setNOTIFYRESPON(ModelloDisposizione.getNOTIFYRESPON());
            disp.setNOTIFYEXECUT(ModelloDisposizione.getNOTIFYEXECUT());
            disp.setNOTIFYOTHERS(ModelloDisposizione.getNOTIFYOTHERS());
            disp.setNOTIFYINADVA(ModelloDisposizione.getNOTIFYINADVA());
            disp.setNOTIADVADAYS(ModelloDisposizione.getNOTIADVADAYS());
            disp.setNOTIFYONEXEC(ModelloDisposizione.getNOTIFYONEXEC());
            disp.setNOTIFYONCLOS(ModelloDisposizione.getNOTIFYONCLOS());
            disp.setNOTIFYDELAYS(ModelloDisposizione.getNOTIFYDELAYS());
            disp.setNOTIDELADAYS(ModelloDisposizione.getNOTIDELADAYS());
            disp.setDELAYDAYS(ModelloDisposizione.getDELAYDAYS());
            disp.setNOTIFINSUSER(ModelloDisposizione.getNOTIFINSUSER());
            disp.setNOTIDELACONT(ModelloDisposizione.getNOTIDELACONT());
            disp.setNOTDELCONDAY(ModelloDisposizione.getNOTDELCONDAY());
            disp.setNOTIFPERREFE(ModelloDisposizione.getNOTIFPERREFE());

            CreateChecklistFromModello(disp, ModelloDisposizione);

            // STATOCKL is "A" when at least one checklist row was created and "N" otherwise, so
            // the checklist must be built first.
            if (new IDVariant(disp.EVENTODOMAND.Count()).compareTo(new IDVariant(0L), true) > 0)
            {
                disp.setSTATOCKL(new IDVariant("A"));
            }
            else {
                disp.setSTATOCKL(new IDVariant("N"));
            }


            // create the NTF records from the model
            CreateNTFFromModelloDisposizioni(disp, ModelloDisposizione);

            return disp;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateDisposizioneFromModello", e);
            return null;
        }
    }

    /**
     * Class Variabiles
     */
    

private int CreateChecklistFromModello(Disposizione Disp, ModelloEventoDisposizione ModelloDisposizioni) {
    StringBuffer v_LOGSTRING = new StringBuffer();
    int TransCount =0;
    int ReturnStatus=0;

    try {
        TransCount=0;
        // Copies each template checklist row into a new EventoChecklistRow with an id from
        // EVAN_ID_DOMANDA_EVENTO, tied to the disposition and the event; rows are added to
        // Disp.EVENTODOMAND unsaved.
        ModelloEventoChecklistRow v_MECR=null;
        EventoChecklistRow v_ED=null;
        ListIterator v_Iter=ModelloDisposizioni.MODEEVENDOMA.GetLoopCollection().listIterator();
        while (v_Iter.hasNext()) {
            v_MECR=(ModelloEventoChecklistRow) v_Iter.next();
            v_ED=new EventoChecklistRow(MainFrm, IMDB);
            v_ED.Init();
            v_ED.setIDDOMANDA(Sequence.GetNextSequence(new IDVariant("EVAN_ID_DOMANDA_EVENTO"),MainFrm,IMDB));
            v_ED.setIDATTIVITA(Disp.getIDATTIVITA());
            v_ED.setNRORIGA(v_MECR.getNRORIGA());
            v_ED.setRIFERIMENTI(v_MECR.getRIFERIMENTI());
            v_ED.setDESCRDOMANDA(v_MECR.getDESCRDOMANDA());
            v_ED.setNOTE(v_MECR.getNOTE());
            v_ED.setIDEVENTO(new IDVariant(getIDEVENTO()));
            v_ED.setMANDATORY(v_MECR.getMANDATORY());
            Disp.EVENTODOMAND.Add(v_ED);
        }

return 0;
    }
    catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Evento", "CreateChecklistFromModello",_e);
        return -1;
    }
}

/**
 * Builds the recipients of one disposition: copies of the template's recipients first, then, per
 * flag, the responsible ("R"), the inserting user ("I"), the executor ("E") and each Personale
 * reference of the template ("F"). With two template recipients and NOTIFYRESPON and NOTIFYEXECUT
 * set to "Y", the disposition gets four.
 */
private int CreateNTFFromModelloDisposizioni(Disposizione Disp, ModelloEventoDisposizione ModelloDisposizoini) {
		
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;

            Ntfrecipient v_NTFRECIPIENT=null;
            Ntfrecipient v_NTF=null;
            //array ntf recipient
			ListIterator v_Iter=ModelloDisposizoini.NTFRECIPIENT.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
                v_NTFRECIPIENT=(Ntfrecipient) v_Iter.next();
					v_NTF = CreateSingleNTFfromModelloNTF(Disp, v_NTFRECIPIENT);
                    Disp.NTFRECIPIENT.Add(v_NTF);
			}

			if(Disp.getNOTIFYRESPON().equals(new IDVariant("Y"),true)){
				Personale v_P = null;
				// The responsible and the inserting user are turned into employee ids through
				// Personale.GetPersonale and are flagged "N" as function; the executor keeps the
				// disposition's own function flag.
				v_P= Personale.GetPersonale(getIDUTENTERESP(), MainFrm, IMDB);
				v_NTF=CreateSingleNTF(Disp,new IDVariant("R"), v_P.getIDDIPENDENTE(),new IDVariant("N"));
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			
			if(Disp.getNOTIFINSUSER().equals(new IDVariant("Y"),true)){

				Personale v_P = null;
				v_P= Personale.GetPersonale(getIDUTENTEINS(),MainFrm, IMDB);
				v_NTF=CreateSingleNTF(Disp,new IDVariant("I"), v_P.getIDDIPENDENTE(),new IDVariant("N"));
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			
			if(Disp.getNOTIFYEXECUT().equals(new IDVariant("Y"),true)){
				v_NTF=CreateSingleNTF(Disp,new IDVariant("E"), Disp.getIDRESPATTIVI(),Disp.getISFUNCTION());
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			


			if(Disp.getNOTIFPERREFE().equals(new IDVariant("Y"),true)){
				IDCollection v_COLLRIFPERSO = null;
				v_COLLRIFPERSO= new IDCollection();
				// The new IDCollection is replaced at once by the references found in the
				// template.
				v_COLLRIFPERSO=findRiferimentiPersonaleFromModelloEvento();
				Riferimento v_RIF = null;
                
				Personale v_PERS = null;
				IDVariant v_IDPERSONARIF = null;
				v_Iter=v_COLLRIFPERSO.GetLoopCollection().listIterator();
				while (v_Iter.hasNext()) {
					v_RIF=(Riferimento) v_Iter.next();
					// Each destination is cast to Personale; the list only holds references whose
					// type is among those loaded by findRiferimentiPersonaleFromModelloEvento.
					v_PERS= (Personale) v_RIF.GetDestination();
					v_IDPERSONARIF=v_PERS.getIDDIPENDENTE();
					v_NTF=CreateSingleNTF(Disp,new IDVariant("F"),v_IDPERSONARIF, new IDVariant("N"));
                    Disp.NTFRECIPIENT.Add(v_NTF);
				}
				
			}

			

			return 0;

        }
        
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFFromModelloDisposizioni", _e);
            return -1;
        }
    }

    /**
     * Copies one template recipient for this disposition: new id from NTFN_ID_RECIPIENT, KORDAPP
     * 14, MAINID the event and DETAILID the disposition, with type, value, email, notes, workflow
     * and function flags from the template; its status rows are added before it is returned.
     */
    private Ntfrecipient CreateSingleNTFfromModelloNTF(Disposizione Disp, Ntfrecipient ModelloNTFRecpient){

            
        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            Ntfrecipient v_NTF = null;
            v_NTF = new Ntfrecipient(MainFrm, IMDB);
            v_NTF.Init();
            v_NTF.setIDRECIPIENT(Sequence.GetNextSequence(new IDVariant("NTFN_ID_RECIPIENT"),MainFrm, IMDB ));
            v_NTF.setKORDAPP(new IDVariant(14L));

            v_NTF.setMAINID(new IDVariant(getIDEVENTO()));
            v_NTF.setDETAILID(Disp.getIDATTIVITA());
            v_NTF.setRECIPIENTYPE(ModelloNTFRecpient.getRECIPIENTYPE());
            v_NTF.setRECPIENVALUE(ModelloNTFRecpient.getRECPIENVALUE());
            v_NTF.setEMAIL(ModelloNTFRecpient.getEMAIL());
            v_NTF.setNOTES(ModelloNTFRecpient.getNOTES());
            v_NTF.setWORKFLOW(ModelloNTFRecpient.getWORKFLOW());
            v_NTF.setISFUNCTION(ModelloNTFRecpient.getISFUNCTION());
            CreateNTFStatus(Disp,v_NTF);
            return v_NTF;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTFfromModelloNTF", _e);
            return null;
        }
    }

    /**
     * Builds a recipient from explicit values: RecpValue is stored as text, WORKFLOW is "Y" for a
     * workflow event and "N" otherwise, and no email or notes are set.
     */
    private Ntfrecipient CreateSingleNTF(Disposizione Disp,IDVariant RecpType,IDVariant RecpValue,IDVariant IsFunction){
		
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            Ntfrecipient v_NTFRECIPIENT = null;
            v_NTFRECIPIENT= new Ntfrecipient(MainFrm, IMDB);
            v_NTFRECIPIENT.Init();
            v_NTFRECIPIENT.setIDRECIPIENT(Sequence.GetNextSequence(new IDVariant("NTFN_ID_RECIPIENT"),MainFrm, IMDB ));
            v_NTFRECIPIENT.setKORDAPP(new IDVariant(14L));
            v_NTFRECIPIENT.setMAINID(new IDVariant(getIDEVENTO()));
            v_NTFRECIPIENT.setDETAILID(Disp.getIDATTIVITA());
            v_NTFRECIPIENT.setRECIPIENTYPE(new IDVariant(RecpType));
            v_NTFRECIPIENT.setRECPIENVALUE(IDL.ToString(RecpValue));
			v_NTFRECIPIENT.setWORKFLOW(getWORKFLOWTYPE().equals(new IDVariant("C"),true) ? 
									   new IDVariant("Y") : new IDVariant("N"));
			v_NTFRECIPIENT.setISFUNCTION(new IDVariant(IsFunction));
			CreateNTFStatus(Disp,v_NTFRECIPIENT);
			return v_NTFRECIPIENT;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTF", _e);
            return null;
        }
    }

    /**
     * Adds one status row per notification flag set to "Y" on the disposition: in advance "P", on
     * execution "E", on close "C", delays "D", delay to contacts "R". A disposition with
     * in-advance and on-close set gives rows "P" and "C".
     */
    private int CreateNTFStatus(Disposizione disposizione, Ntfrecipient NTFRecipient){
        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			Ntfstatus v_NTFSTATUS = null;
			v_NTFSTATUS = null;
			if(disposizione.getNOTIFYINADVA().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("P"));
                NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}
			if(disposizione.getNOTIFYONEXEC().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("E"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}

			if(disposizione.getNOTIFYONCLOS().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("C"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}

			if(disposizione.getNOTIFYDELAYS().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("D"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
            }
            
            if (disposizione.getNOTIDELACONT().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("R"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}
            return 0;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFStatus", _e);
            return -1;
        }
    }

    /**
     * Every status row starts with STATUS 4 and the recipient's id; the caller adds it and nothing
     * is saved here.
     */
    private Ntfstatus CreateSingleNTFStatus(IDVariant IdRecipient, IDVariant NotifcationType){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			Ntfstatus N = null;
			N = new Ntfstatus(MainFrm, IMDB);
            N.Init();
            N.setIDRECIPIENT(new IDVariant(IdRecipient));
            N.setNOTIFICATYPE(new IDVariant(NotifcationType));
            N.setSTATUS(new IDVariant(4L));
			return N;
			
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTFStatus", _e);
            return null;
        }
    }


	/**
	 * Copies each template cost row (type, hours, price, notes) into EVENTICOSTI for this event,
	 * with the creating user and the current time as insert and last-change data.
	 */
	private int CreateCosts(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			EventiCosto v_EC = null;
			EventiCosto v_MODELCOST = null;
			ListIterator v_Iter=MODELLEVENTO.EVENTICOSTI.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				v_MODELCOST=(EventiCosto) v_Iter.next();
				v_EC = new EventiCosto(MainFrm, IMDB);
                v_EC.Init();
                v_EC.setIDEVENTO(new IDVariant(getIDEVENTO()));
                v_EC.setIDTIPOCOSTO(v_MODELCOST.getIDTIPOCOSTO());
                v_EC.setORE(v_MODELCOST.getORE());
                v_EC.setPREZZO(v_MODELCOST.getPREZZO());
                v_EC.setNOTE(v_MODELCOST.getNOTE());
                v_EC.setIDUTENTEINS(EVENCREAINPU.getIDUSER());
                v_EC.setIDUTENULTMOD(EVENCREAINPU.getIDUSER());
				v_EC.setDATAINS(IDL.Now());
                v_EC.setDATAULTIMMOD(IDL.Now());
                EVENTICOSTI.Add(v_EC);			
			}
			return 0;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateCosts", _e);
            return -1;
        }
	}

	/**
	 * Links each document of the template to this event; no revision is set, unlike
	 * AddDocCollegati.
	 */
	private int LinkDocument(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            EventiDocCollegato v_EDC = null;//recuperare il modelloevendocument collegato
            ModelloEventoDocumentoCollegato MDD = null;
			ListIterator v_Iter=MODELLEVENTO.MODEVEDOCCOL.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				MDD=(ModelloEventoDocumentoCollegato ) v_Iter.next();
                v_EDC = new EventiDocCollegato(MainFrm, IMDB);
                v_EDC.Init();
                v_EDC.setIDEVENTO(new IDVariant(getIDEVENTO()));
                v_EDC.setIDDOCUMENTO(MDD.getIDDOCUMENTO());
                EVENTDOCCOLL.Add(v_EDC);

			}
			return 0;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "LinkDocument", _e);
            return -1;
        }
	}

	/**
	 * Both custom-data sets are loaded first, then each template value that is neither null nor
	 * empty is written through setDatoPersonalizzato together with its field info.
	 */
	private int CreateCustomData(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            //Carica dati personalizzati modello evento
			if(MODELLEVENTO!=null){
				MODELLEVENTO.loadDatiPers();
				loadDatiPers();


				if(new IDVariant(MODELLEVENTO.DATOPERSONAL.Count()).compareTo(new IDVariant(0L),true)!=0 ){
					DatoPersonalizzato v_DATOPERS = null;
					CdataFieldInfo v_CFI=null;
					IDVariant v_VALUE=null;
					IDCollection v_DATPERMODEVE5 = null;
					v_DATPERMODEVE5=MODELLEVENTO.DATOPERSONAL;
					ListIterator v_Iter=v_DATPERMODEVE5.GetLoopCollection().listIterator();
					while (v_Iter.hasNext()) {
						v_DATOPERS=(DatoPersonalizzato) v_Iter.next();
						v_VALUE=v_DATOPERS.getValue();
						if(IDL.NullValue(v_VALUE,new IDVariant("")).compareTo(new IDVariant(""),true)!=0){
							v_CFI=v_DATOPERS.CDATFIELINFO;
							setDatoPersonalizzato(v_VALUE,v_CFI);
						}
					}
				}


			}
			return 0;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateCustomData", _e);
            return -1;
        }
	}

	/**
	 * Loads the template named by the input, with all its collections, into a fresh ModelloEvento.
	 * A failure becomes an Exception whose message reads "0 - Unable to load modello evento"
	 * followed by the id, which is reported, and -1 is returned; MODELLEVENTO is replaced only
	 * after a successful load.
	 */
	private int setModelloEvento(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			ModelloEvento v_ME =null;
			v_ME =  new ModelloEvento(MainFrm, IMDB);

            v_ME.setIDTEMPLEVENT(EVENCREAINPU.getIDMODELEVENT());
			
			try{

				v_ME.LoadFromDB(0);
				v_ME.loadAllCollections();
			}catch(Exception e3){
				throw new Exception(new IDVariant(0L).stringValue()+ " - "+
				IDL.FormatMessage(new IDVariant("Unable to load modello evento |1"), EVENCREAINPU.getIDMODELEVENT()));
			}
			
			MODELLEVENTO=v_ME;
			return 0;
        }
        catch (Exception _e) {
            
            MainFrm.ErrObj.ProcError("Evento", "setModelloEvento",_e);
            return -1;
        }
    }

    /**
     * True as soon as one template reference has PREVIONCALEN "Y"; an empty list gives false.
     * MODELLEVENTO must already be loaded.
     */
    public boolean UpdateOnPreviewSelected() {

        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			ModelloEventoRiferimento MODEVERIFERIM = null;
			IDVariant v_RESULT= new IDVariant(0, 1);

			ListIterator v_Iter=MODELLEVENTO.MODEEVENRIFE.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				MODEVERIFERIM=(ModelloEventoRiferimento) v_Iter.next();
				if(MODEVERIFERIM.getPREVIONCALEN().equals(new IDVariant("Y"),true)){
					v_RESULT=new IDVariant(-1L);
						break;
				}
            }
            return v_RESULT.booleanValue();
        }
        
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "UpdateOnPreviewSelected", _e);
            return false;
        }
    }



/**
 * Takes the first template flow with ISSTART "Y", finds the step whose IDSTEP equals that flow's
 * IDNEXTSTEP and adds one disposition for it. Without a start flow, or without a matching step, no
 * disposition is created and 0 is still returned.
 */
private int CreateWKFDisposizione(){
    StringBuffer v_LOGSTRING = new StringBuffer();
    int TransCount =0;
    int ReturnStatus=0;
    try {
        TransCount=0;
        //MODELLODISPOSIZIONI DI PARTENZA
        WKFFLOW v_WKD = null;
        WKFSTEPS v_WKSTEP = null;
        ListIterator v_Iter=MODELLEVENTO.WKFFLOW1.GetLoopCollection().listIterator();
        while (v_Iter.hasNext()) {
            v_WKD=(WKFFLOW) v_Iter.next();
            // Flows are visited in collection order, so when several are marked as start the
            // earliest one decides.
            if(v_WKD.getISSTART().equals(new IDVariant("Y"), true)){
                // only the first starting flow is used
                ListIterator v_Iter2=MODELLEVENTO.WKFSTEPS1.GetLoopCollection().listIterator();
                while (v_Iter2.hasNext()) {
                    v_WKSTEP=(WKFSTEPS) v_Iter2.next();
                    if(v_WKSTEP.getIDSTEP().equals(v_WKD.getIDNEXTSTEP(), true)){
                        Disposizione v_DISP = null;
                        v_DISP = new Disposizione(MainFrm, IMDB);
                        v_DISP = CreateWKFDisposizioneFromStep(v_WKSTEP, v_WKD);
                        DISPOSIZIONI.Add(v_DISP);
                        break;
                    }
                }
                break;
            }            
        }
        return 0;
    }
    catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Evento", "CreateWKFDisposizione",_e);
        return -1;
    }
}




/**
 *
 * Representa un evento
 *
 */
    
    
    /**
     * 
     * oggetto contentente input inseriti dall'utente nella creazione dell'evento 
     */
    
    /**
     * il modello dell'evento
     */
    
   /**
    * il messaggio inviato al responsabile
    */
   
   /**
    * il messaggio inviato alle persone in cc
    */
    
     //public methods
    //------------------------------------------------------------------------//
    
   /**
    *
    * restitiusce la disposizione preconfigurata nel passo passato nel flow passato
    *
    * @param ModelloStep il passo nel workflow
    * @param Flow il flusso di Worflow di cui fa parte il passo
    * @return la Disposizione precompilata
    */
   public Disposizione CreateWKFDisposizioneFromStep(WKFSTEPS ModelloStep,WKFFLOW Flow)
        {
           
        // Builds an unsaved disposition for a workflow step: row number 1, the step's text and id,
        // and a planned date DELAYDAYS days after DATAEVENTO, so a delay of 2 on an event dated
        // the 10th gives the 12th.
        StringBuffer SQL = new StringBuffer();;
        
        //local variables
        //------------------------------------------//
        int TransCount =0;
        int ReturnStatus =0;

        try
          {
           TransCount=0;
            
            //build the disposizione
            Disposizione v_DISP = null;
            v_DISP = new Disposizione( MainFrm ,  IMDB );
            v_DISP.Init();

            //set values
            //-------------------------------//
            v_DISP.setIDATTIVITA(Sequence.GetNextSequence( new IDVariant("EVAN_ID_ATTIVITA"), MainFrm,  IMDB )    );
            v_DISP.setIDEVENTO(new IDVariant( this.getIDEVENTO() ));
            v_DISP.setIDTIPOATTIVI(ModelloStep.getIDTIPOATTIVI());
            v_DISP.setNRORIGA(new IDVariant(1L));
            v_DISP.setDESCRATTIVIT( ModelloStep.getSTEPDESCRIPT()   );
            v_DISP.setIDSTEP(ModelloStep.getIDSTEP());
            v_DISP.setDATAPREVISTA(IDL.DateAdd(new IDVariant("d"),Flow.getDELAYDAYS(),this.getDATAEVENTO())            );
            
            //determine responsible
            //--------------------------------//

            if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("M"))  )
               {
               // Executor type "M" takes the step's own employee, or the input's default executor
               // when the step has none.
               if(IDL.IsNull(ModelloStep.getIDDIPENDENTE()))
                    v_DISP.setIDRESPATTIVI(this.EVENCREAINPU.getDEFIDEXEOFDI());
                else
                    v_DISP.setIDRESPATTIVI(ModelloStep.getIDDIPENDENTE());
               }
              else 
                 if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("I"))  )
                   {
                    // Executor type "I" takes the employee given in the creation input.
                    v_DISP.setIDRESPATTIVI(this.EVENCREAINPU.getIDEMPLOYEE()); 
                   }
                   else
                     if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("R"))  )
                      {
                       //determine the employee of the initiator
                       //=======================================
                       IDVariant v_IDDIPLINTORE = new IDVariant(0,1);
                       //-------------------------------------//
                        SQL= new StringBuffer();
                        SQL.append( "select ");
                        SQL.append( "  A.ID_DIPENDENTE as IDDIPENEMPLO ");
                        SQL.append( "from ");
                        SQL.append( "  PER_ANAGRAFICA A ");
                        SQL.append( "where (A.ID_UTENTE = "+ IDL.CSql( this.getIDUTENTERESP(),1, MainFrm.QualibusObject.DBO())+") ");                   
                        IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                        if( ! QV.EOF())
                         QV.MoveNext();
                        if(! QV.EOF())
                         {
                          v_IDDIPLINTORE = QV.Get( "IDDIPENEMPLO" ,1);  
                         }
                        QV.Close();
                        
                      v_DISP.setIDRESPATTIVI( new IDVariant(v_IDDIPLINTORE));
                       //========================================
                      }
             
            //=========================================
                    
            v_DISP.setISFUNCTION(ModelloStep.getISFUNCTION());
            v_DISP.setORARIODA(new IDVariant(0,2));
            v_DISP.setORARIOA(new IDVariant( 0,2 ));
            v_DISP.setIDUTENTEINS( this.EVENCREAINPU.getIDUSER()  );
            v_DISP.setDATAINS(IDL.Now());
            v_DISP.setIDUTENULTMOD( this.EVENCREAINPU.getIDUSER()  );
            v_DISP.setDATAULTIMMOD(IDL.Now());
            v_DISP.setORAPREVISTA( ModelloStep.getORARIOINIZIO()   );
            v_DISP.setORARIOFINE(ModelloStep.getORARIOFINE()   );
            // Hours are computed as in CreateDisposizioneFromModello, from ORARIOFINE minus
            // ORARIOINIZIO times 24.
            v_DISP.setORE(new IDVariant(  IDL.Mul(IDL.Sub(ModelloStep.getORARIOFINE(), ModelloStep.getORARIOINIZIO()),  new IDVariant(24L) ) ,4)  );
            v_DISP.setNOTIFICA(ModelloStep.getNOTIFICA());
            v_DISP.setNOTIFYRESPON(ModelloStep.getNOTIFYRESPON());
            v_DISP.setNOTIFYEXECUT(ModelloStep.getNOTIFYEXECUT());
            v_DISP.setNOTIFYOTHERS(ModelloStep.getNOTIFYOTHERS());
            v_DISP.setNOTIFINSUSER(ModelloStep.getNOTIFINSUSER());
            v_DISP.setNOTIFPERREFE(ModelloStep.getNOTIFPERREFE());
            v_DISP.setNOTIFYONEXEC(ModelloStep.getNOTIFYONEXEC());
            v_DISP.setNOTIFYONCLOS(ModelloStep.getNOTIFYONCLOS());
            v_DISP.setNOTIFYINADVA(ModelloStep.getNOTIFYINADVA());
            v_DISP.setNOTIADVADAYS(ModelloStep.getNOTIADVADAYS());
            v_DISP.setNOTIFYDELAYS(ModelloStep.getNOTIFYDELAYS());
            v_DISP.setNOTIDELADAYS(ModelloStep.getNOTIDELADAYS());
            v_DISP.setNOTIDELACONT(ModelloStep.getNOTIDELACONT());
            v_DISP.setNOTDELCONDAY(ModelloStep.getNOTDELCONDAY());

            //checklist
            //------------------------------//
            CreateChecklistFromModelloStep(v_DISP,ModelloStep);

            //set checklist status
            //-------------------------//
            if(new IDVariant( v_DISP.EVENTODOMAND.Count())  .compareTo( new IDVariant(0L),true)>0)
                v_DISP.setSTATOCKL(new IDVariant("A"));
            else
                v_DISP.setSTATOCKL(new IDVariant("N"));

            //record nft
            //--------------------------//
            CreateNTFfromModelloStep( v_DISP,ModelloStep);
            
           //==========================================
           return v_DISP;
          } catch (Exception ex)
              {
                MainFrm.ErrObj.ProcError("Evento","CreateWKFDisposizioneFromStep",ex);
                return null;
                
              }
        }

    // ---------------------------------------------------------------------------------------------------------------------- //
    private int CreateChecklistFromModelloStep(Disposizione Disp,WKFSTEPS  ModelloStep)
     {
       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // Copies each checklist row of the step into Disp.EVENTODOMAND, with ids from
        // EVAN_ID_DOMANDA_EVENTO, as CreateChecklistFromModello does for template rows.
        int TransCount =0;
        int ReturnStatus =0;

        try
          {
          TransCount = 0;
          //create checkilists record
          //-------------------------------//
           ListIterator L2= ModelloStep.STEPDOMANDE.GetLoopCollection().listIterator();
           while(L2.hasNext())
             { 
              ModelloEventoChecklistRow  C2_STEPDOMANDE =(ModelloEventoChecklistRow) L2.next();

              //create dispochecklist row
              //===================================//
              EventoChecklistRow v_ED = null;
              v_ED = new EventoChecklistRow( MainFrm ,  IMDB );
              v_ED.Init();
              v_ED.setIDDOMANDA(Sequence.GetNextSequence( new IDVariant("EVAN_ID_DOMANDA_EVENTO"),MainFrm,IMDB));
              v_ED.setIDEVENTO(new IDVariant( this.getIDEVENTO() ));
              v_ED.setIDATTIVITA(Disp.getIDATTIVITA());
              v_ED.setNRORIGA(C2_STEPDOMANDE.getNRORIGA());
              v_ED.setRIFERIMENTI(C2_STEPDOMANDE.getRIFERIMENTI());
              v_ED.setDESCRDOMANDA(C2_STEPDOMANDE.getDESCRDOMANDA());
              v_ED.setNOTE(C2_STEPDOMANDE.getNOTE());
              v_ED.setMANDATORY(C2_STEPDOMANDE.getMANDATORY());

              //add to collection
              //------------------------//
              Disp.EVENTODOMAND.Add(v_ED);
              
             }
              //================================
              return 0;
          } catch (Exception ex)
              {
                MainFrm.ErrObj.ProcError("Evento", "CreateChecklistFromModelloStep", ex);
                return -1;
              }
     }

    //----------------------------------------------------------------------//
      private int CreateNTFfromModelloStep(Disposizione Disp,WKFSTEPS  ModelloStep)
     {
         //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // Builds the same recipients as CreateNTFFromModelloDisposizioni, copies of the step's
        // recipients plus "R", "I" and "E" per flag, but without the "F" recipients taken from
        // Personale references.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;

            //instantiate variables
            //--------------------------------//
            Ntfrecipient v_NTF = null;
            v_NTF = null;

            //copy the notification recipients of the step model
            //--------------------------------------//
            ListIterator L2 = ModelloStep.NTFRECIPIENT.GetLoopCollection().listIterator();
            while (L2.hasNext()) {
                Ntfrecipient C2_NTFRECIPIENT = (Ntfrecipient) L2.next();
                v_NTF = CreateSingleNTFfromModelloNTF(Disp, C2_NTFRECIPIENT);
                Disp.NTFRECIPIENT.Add(v_NTF);
            }
                   
            
            //create records for nft: invii alladattivita
            //--------------------------------------------//
            if(Disp.getNOTIFYRESPON().equals( new IDVariant("Y") ,true))
             {
              Personale P= null;
              P = Personale.GetPersonale(getIDUTENTERESP(),  MainFrm  ,  IMDB );
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "R"   ) , P .getIDDIPENDENTE() , new IDVariant(  "N" ));
              Disp.NTFRECIPIENT.Add(v_NTF);
             }
             if(Disp.getNOTIFINSUSER().equals( new IDVariant("Y") ,true))
             {
              Personale P= null;
              P = Personale.GetPersonale(getIDUTENTEINS(),  MainFrm  ,  IMDB );
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "I"   ) , P .getIDDIPENDENTE() , new IDVariant(  "N" ));
              Disp.NTFRECIPIENT.Add(v_NTF);
             }
             if(Disp.getNOTIFYEXECUT().equals( new IDVariant("Y") ,true))
             {
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "E"   ) , Disp.getIDRESPATTIVI() , Disp.getISFUNCTION());
              Disp.NTFRECIPIENT.Add(v_NTF);
             }

            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFfromModelloStep", ex);
            return -1;
        }
     }

    //----------------------------------------------------------------------//

    private IDCollection findRiferimentiPersonaleFromModelloEvento()
      {
       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // Returns the template references whose reference type is among the active types with
        // KORD_APP 7. The template is reloaded from IDTEMPLEVENT here rather than taken from
        // MODELLEVENTO; if that load fails a debug message is added and the search runs on the
        // unloaded object.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            //load modello evento
            //-----------------------//
            ModelloEvento v_ME = null;
            v_ME = new ModelloEvento(  MainFrm ,IMDB);
            v_ME.setIDTEMPLEVENT(new IDVariant( this.getIDTEMPLEVENT() ));      
            
            //load model of the event
           try
               {
                v_ME.LoadFromDB();
               } catch (Exception e3)
                 {
                              MainFrm.DTTObj.Add( new IDVariant ("Cannot load Modello evento for the current evento").stringValue(),  new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
        }
            
          //load the 'personale' type of ref
          //----------------------------------------//
          IDCollection v_COLRIFPERMOD= null;
            v_COLRIFPERMOD = new IDCollection();
          //--------------------------------------------------- -
            IDCollection v_COLLRIFPERSO1 = new IDCollection();
            v_COLLRIFPERSO1.Clear();
            v_COLLRIFPERSO1.ClearSort();
            ReferenceType refTypeDoc = new ReferenceType(MainFrm,  IMDB);
            
            // Only active types of application 7 are loaded into the list used for matching.
            String whereSql = "(ATTIVO = 'Y') and (KORD_APP = 7)" ;
            refTypeDoc.LoadCollectionBE(v_COLLRIFPERSO1, false, 0,whereSql);
            
          //find the 'personale' ref in the model 
          //--------------------------------------------------- -
          if(new IDVariant( v_ME.RIFERIMENTI.Count())  .equals( new IDVariant(0L),true))
              v_ME.loadRiferimenti();
          // For each reference every loaded type is compared, and the reference is added once for
          // each type whose id matches.
          ListIterator L5 = v_ME.RIFERIMENTI.GetLoopCollection().listIterator();
          while (L5.hasNext())
             {
                 Riferimento C5_RIFERIMENTI= (Riferimento) L5.next();
                    IDVariant v_IDRETYPCURRI = null;
                 v_IDRETYPCURRI = C5_RIFERIMENTI.getIDTIPORIFERI();

                 ListIterator L6= v_COLLRIFPERSO1.GetLoopCollection().listIterator();
                 while (L6.hasNext()) {
                     ReferenceType C6_COLLRIFPERSO = (ReferenceType) L6.next();
                    IDVariant v_IDCURREFTYPE = null;
                    v_IDCURREFTYPE = C6_COLLRIFPERSO.getIDTIPORIFERI();
                    //we found it
                    if( v_IDRETYPCURRI.equals(v_IDCURREFTYPE,true))
                      {
                       v_COLRIFPERMOD.Add(C5_RIFERIMENTI);
                      }
                 }
             }
         return v_COLRIFPERMOD; 
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "findRiferimentiPersonaleFromModelloEvento", ex);
            return null;
        }
      }
    //------------------------------------------------------------------------// 
    private int createDocSperadsheetFromModello()
      {
                  //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // Loads the creating user, then the template's spreadsheet; when there is one, its file is
        // downloaded as "modelloSpreadsheet" with extension xlsx and MainModule updates this
        // event's spreadsheet from it on behalf of that user.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //get the user who is running the process
            //-------------------------------------------//
            Utente U = null;
            U = new Utente(  MainFrm ,IMDB);
            U.setIDUTENTE(this.EVENCREAINPU.getIDUSER());
            U.LoadFromDB();
            
            //load the physical xlsx fiel
            //--------------------------------------------//
            this.MODELLEVENTO.loadDocSpreadsheet();
            
            //load the spreadsheet
            //------------------------------//
            DocSpreadsheet v_DS = null;
            v_DS = this.MODELLEVENTO.DOCSPREADSHE;
            if( v_DS != null)
                {
                 DocFile v_DF = null;
                 v_DF = v_DS.DOCFILE;
                 
                 //download in the template spreadsheet
                 //----------------------------------------------//
                    IDVariant v_DOWNLOAERROR = new IDVariant(0,1);
                 IDVariant v_XSLXFILE = null;
                 v_XSLXFILE = v_DF.GetPathOfDownloadableDOCFILE(new IDVariant("xlsx"),
                         new IDVariant("modelloSpreadsheet"), v_DOWNLOAERROR);
                 
                 //update the spreadsheet from the downloaded file
                 //----------------------------------------------//
                  super.updateDocSpreadsheetFromFile(v_XSLXFILE,  U); 
                }
            
            
            
            
            
            
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "createDocSperadsheetFromModello", ex);
            return -1;
        }
     }
    
    //-----------------------------------------------------------------------//
    private int CreateMessages()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // Prepares both messages; their results are not checked, and the messages reach the
        // database only through AfterSave after an insert.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the message for the responsible
            //---------------------------------------//
            CreateMessageForResponsible();
            
            //create the message for CC list
            //---------------------------------------//
            CreateMessageForCC();
            
                               
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessages", ex);
            return -1;
        }
     }
    
    /**
     * The tipologia's MESSAGGIO flag decides whether the responsible gets a message: only "Y"
     * creates one. Otherwise MESSAGRESPON stays null and AfterSave saves nothing for it.
     */
    private int CreateMessageForResponsible()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
           
           IDVariant v_VMESSAGGIO = new IDVariant(0,5);
          SQL= new StringBuffer();
            SQL.append( "select " );
            SQL.append( "  A.MESSAGGIO as MESEVATIPEVE ");
            SQL.append( "from " );
            SQL.append( "  EVA_TIPOLOGIE_EVENTO A " );
            SQL.append( "where (A.ID_TIPOLOGIA = " + IDL.CSql(this.getIDTIPOLOGIA(),1,MainFrm.QualibusObject.DBO() )+") ");
            
           IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL );
           
           if(!QV.EOF())  QV.MoveNext();
           if(!QV.EOF())   v_VMESSAGGIO = QV.Get("MESEVATIPEVE",5);
           QV.Close();
            
            if(v_VMESSAGGIO.equals( new IDVariant("Y"),true))
              {  
                    //createthe message
                    //------------------//
                    MESSAGRESPON = new Messaggio(  MainFrm ,IMDB);
                    MESSAGRESPON.Init();
                    
                    //subject
                    //-----------------------//
                    this.MESSAGRESPON.setOGGETTO( this.PopulateMsgSubject(new IDVariant("Responsible") ));
                    
                    //body
                    //-----------------------//
                    this.MESSAGRESPON.setTESTO( this.PopulateMsgBody());

                    //map data
                    //--------------------//
                    this.MESSAGRESPON.setIDUTENTE(this.EVENCREAINPU.getIDUSER());

                    //add the recipient
                    //-------------------------//
                    this.AddMsgDestinationforResponsible(this.MESSAGRESPON.getIDMESSAGGIO());

                   //add the link
                   //-------------------------//
                   //we should do it using the 'addmessageLink' of messaggio
                   DevTools.RefactoringOpportunity(new IDVariant("we should use messaggio.addLink instead of using MSGLINK class  directly") , MainFrm.NESToolboxObject.MainFrm,  MainFrm.NESToolboxObject.IMDB );
                   MSGLINK v_MSGLINK = null;
                   // The link ties the message to this event through KORDAPP 14 and the event id.
                   v_MSGLINK = this.CreateMessageLink(this.MESSAGRESPON.getIDMESSAGGIO());
                   MESSAGRESPON.MSGLINK1.Add(v_MSGLINK);
               }
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageForResponsible", ex);
            return -1;
        }
     }
    //----------------------------------------------------------------------//
    private int CreateMessageForCC()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // The CC message is created for every new event, whether or not any recipient is found,
        // and also gets DATAMESSAGGI set to now.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            //createthe message
            //------------------//
            this.MESSAGGICC = new Messaggio(  MainFrm ,IMDB);
            this.MESSAGGICC.Init();
            
            //subject
            //-----------------------//
            this.MESSAGGICC.setOGGETTO( this.PopulateMsgSubject(new IDVariant("CC") ));

            //body
            //-----------------------//
            this.MESSAGGICC.setTESTO( this.PopulateMsgBody());

            //map data
            //--------------------//
            this.MESSAGGICC.setIDUTENTE(this.EVENCREAINPU.getIDUSER());
            this.MESSAGGICC.setDATAMESSAGGI(IDL.Now());
            
            //add the recipient
            //-------------------------//
            this.AddMsgDestinationForCCRecipients(this.MESSAGGICC.getIDMESSAGGIO());
           
           //add the link
           //-------------------------//
           //we should do it using the 'addmessageLink' of messaggio
           DevTools.RefactoringOpportunity( new IDVariant(  "we should use messaggio.addLink instead of using MSGLINK class  directly")   , MainFrm.NESToolboxObject.MainFrm,  MainFrm.NESToolboxObject.IMDB );
           MSGLINK v_MSGLINK = null;
           v_MSGLINK = this.CreateMessageLink(this.MESSAGGICC.getIDMESSAGGIO());
           this.MESSAGGICC.MSGLINK1.Add(v_MSGLINK);
         
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageForCC", ex);
            return -1;
        }
     }
    
    //----------------------------------------------------------------------//
    private int AddMsgDestinationForCCRecipients(IDVariant IdMsg)
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            
                                 
                  // Recipients are the active users who hold a message-enabled event role for this
                  // class and an ambito role for this ambito, where class and ambito are paired in
                  // EVA_AMBITO_CLASSI.
                  SQL= new StringBuffer();
                    SQL.append( "select ");
                    SQL.append( "  A.ID_UTENTE as MSGIDUTENTE ");
                    SQL.append( "from ");
                    SQL.append( "  NGT_UTENTI A, ");
                    SQL.append( "  EVA_RUOLI_EVENTO B, ");
                    SQL.append( "  EVA_RUOLI_AMBITO C, ");
                    SQL.append( "  EVA_AMBITO_CLASSI D ");
                    SQL.append( "where (A.ID_UTENTE = B.ID_UTENTE) ");
                    SQL.append( "and   (A.ID_UTENTE = C.ID_UTENTE) ");
                    //responsabile escluso perchè già destinatario diretto
                    //per cui se fosse in questa lista riceverebbe 2 volte
                    //auesto messaggio
                    SQL.append( "and   (A.ID_UTENTE <> " + IDL.CSql(this.getIDUTENTERESP(),1, MainFrm.QualibusObject.DBO())+") ");                    
                    SQL.append( "and   (B.ID_CLASSE = D.ID_CLASSE) ");
                    SQL.append( "and   (C.ID_AMBITO = D.ID_AMBITO) ");
                    SQL.append( "and   (A.ATTIVO = 'Y') ");
                    SQL.append( "and   (B.MESSAGGIO = 'Y') ");
                    SQL.append( "and   (B.ID_CLASSE = "  + IDL.CSql(this.getIDCLASSE(),1, MainFrm.QualibusObject.DBO())  +") ");
                    SQL.append( "and   (C.ID_AMBITO = "  + IDL.CSql(this.getIDAMBITO(),1, MainFrm.QualibusObject.DBO())  +") ");
                    IDCachedRowSet C2 = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                    // Each row becomes one MSGDESTINATARI on MESSAGGICC; the MoveNext at the end
                    // of the loop advances to the next user until EOF.
                    if(! C2.EOF())
                      C2.MoveNext();
                    while(! C2.EOF())
                      {
                         //create the recipient
                         //---------------------------//
                        MSGDESTINATARI v_MSGDESTINATA = null;
                        v_MSGDESTINATA = new MSGDESTINATARI(  MainFrm ,IMDB);
                        v_MSGDESTINATA.Init();
                        
                        //map data
                        //---------------------------//
                        v_MSGDESTINATA.setIDMESSAGGIO(new IDVariant(IdMsg));
                        v_MSGDESTINATA.setIDUTENTE(new IDVariant(C2.Get("MSGIDUTENTE")));

                        //add it top collection
                        //---------------------------//
                        this.MESSAGGICC.MSGDESTINATA.Add(v_MSGDESTINATA);
                        C2.MoveNext();
                      }
                    C2.Close();
                      
                
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "AddMsgDestinationForCCRecipients", ex);
            return -1;
        }
     }
    
    //----------------------------------------------------------------------//
    private MSGLINK CreateMessageLink(IDVariant IdMSg)
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // The link row points from message IdMSg to this event: KORDAPP 14 and IDITEM the event
        // id.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the link
            //-------------------//
            MSGLINK v_MSGLINK = null;
            v_MSGLINK = new MSGLINK(  MainFrm ,IMDB);
            v_MSGLINK.Init();
            
            //set data
            //-----------------//
            v_MSGLINK.setIDMESSAGIO( new IDVariant(IdMSg));
            v_MSGLINK.setKORDAPP(new IDVariant( 14L) );
            v_MSGLINK.setIDITEM(new IDVariant( this.getIDEVENTO()));
            
            return v_MSGLINK;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageLink", ex);
            return null;
        }
     }
    
    //-----------------------------------------------------------------------//
    private int AddMsgDestinationforResponsible(IDVariant IdMsg)
     {       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        // The single recipient is the event responsible; it is added to MESSAGRESPON, which must
        // already exist.
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the recipient
            //---------------------------//
           MSGDESTINATARI v_MSGDESTINATA = null;
           v_MSGDESTINATA = new MSGDESTINATARI(  MainFrm ,IMDB);
           v_MSGDESTINATA.Init();
            
           //map data
           //-------------//
           v_MSGDESTINATA.setIDMESSAGGIO(new IDVariant(IdMsg));
           v_MSGDESTINATA.setIDUTENTE(new IDVariant(this.getIDUTENTERESP()));
           
           //add
           //-------------//
           this.MESSAGRESPON.MSGDESTINATA.Add(v_MSGDESTINATA);
           
          
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "AddMsgDestinationforResponsible", ex);
            return -1;
        }
     }
    


        /**
         * Groups reference descriptions by type after sorting RIFERIMENTI by IDTIPORIFERI: the
         * first reference and each change of type start "REF_NAME: DESCRIPTION", on a new line
         * after the first, and a reference of the same type adds ", DESCRIPTION". Types 1, 1, 2
         * with names A, A, B and descriptions x, y, z give "A: x, y", newline, "B: z", then
         * "Riferimenti: " and a newline are put in front; with no references the empty text is
         * returned without that header.
         */
        private IDVariant GetReferenceText() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_REFTEXT = new IDVariant(0, 5);
                IDVariant v_CRLF = null;
                v_CRLF = new IDVariant("\n");
                Riferimento v_REFOBJ = null;
                v_REFOBJ = new Riferimento(MainFrm, IMDB);
                IDVariant v_INDEIDTIPREF = null;
                v_INDEIDTIPREF = new IDVariant(Riferimento.RIFERIMENTO_IDTIPORIFERI);
                RIFERIMENTI.SortBy(v_INDEIDTIPREF.intValue());
                RIFERIMENTI.EnableSort();
                // Raggruppa le descrizioni per tipo di riferimento
                IDVariant v_OLDIDREFTYPE = new IDVariant(0, 1);
                ListIterator iter = RIFERIMENTI.GetLoopCollection().listIterator();
                while (iter.hasNext()) {
                    Riferimento riferimento = (Riferimento) iter.next();
                    if (v_REFTEXT.equals(new IDVariant(""), true)) {
                        v_REFTEXT = IDL.Add(IDL.Add(riferimento.GetNamedPropertyValue(new IDVariant("REF_NAME").stringValue()), new IDVariant(": ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    else if (v_OLDIDREFTYPE.compareTo(riferimento.getIDTIPORIFERI(), true) != 0) {
                        v_REFTEXT = IDL.Add(IDL.Add(IDL.Add(IDL.Add(v_REFTEXT, v_CRLF), riferimento.GetNamedPropertyValue(new IDVariant("REF_NAME").stringValue())), new IDVariant(": ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    else {
                        v_REFTEXT = IDL.Add(IDL.Add(v_REFTEXT, new IDVariant(", ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    v_OLDIDREFTYPE = riferimento.getIDTIPORIFERI();
                }
                // The sort is cleared again so that other loops over RIFERIMENTI see their
                // original order.
                RIFERIMENTI.ClearSort();

                if (!(new IDVariant(super.RIFERIMENTI.Count()).compareTo(new IDVariant(0L), true) > 0)) {
                    return v_REFTEXT;
                }
                v_REFTEXT = IDL.Add(IDL.Add(new IDVariant("Riferimenti: "), v_CRLF), v_REFTEXT);
                return v_REFTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "GetReferenceText", ex);
                return new IDVariant();
            }
        }

        /**
         * The body is a line-by-line summary built from fields filled during creation, with the
         * text from GetReferenceText appended last.
         */
        private IDVariant PopulateMsgBody() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_BODYTEXT = new IDVariant(0, 5);
                IDVariant v_CRLF = null;
                v_CRLF = new IDVariant("\n");

                // FormatMessage replaces |1, |2 and |3 with the following arguments in order; here
                // |1 is today's date and |2 a newline.
                v_BODYTEXT = IDL.FormatMessage(new IDVariant("Il |1 è stato inserito il seguente evento:|2"), IDL.Today(), v_CRLF);
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Eventi |1 del |2 |3"), getIDEVENTO(), getDATAEVENTO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Rif.: |1 |2"), getNROEVENTO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Titolo: |1 |2"), getDESCRTITOLO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Responsabile: |1 |2"), getUTENDESCRESP(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Classe/Ambito: |1/|2|3"), getDESCRCLASSE(), getDESCRAMBITO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Tipologia: |1|2"), getDESCRTIPOLOG(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Descrizione: |1|2"), getDESCREVENTXT(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, GetReferenceText());
                return v_BODYTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "PopulateMsgBody", ex);
                return new IDVariant();
            }
        }

        /**
         * The subject starts from DESCRCLASSE and becomes "DESCRCLASSE - NROEVENTO" when a number
         * is present: class "Audit", number "15" and type "CC" give "Notifica inserimento evento
         * (Audit - 15): per conoscenza". During CreateEvento NROEVENTO is still empty unless the
         * caller set it, because computeNROEvento runs later in BeforeSave.
         */
        private IDVariant PopulateMsgSubject(IDVariant QBMsgType) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                // QBMsgType:
                // 'CC'           --> inserimento, per conoscenza
                // 'Responsible'  --> inserimento, al responsabile gestione
                // 'Deletion'     --> eliminazione

                IDVariant v_SUBJECTTEXT = null;
                v_SUBJECTTEXT = new IDVariant(getDESCRCLASSE());
                if (!IDL.IsNull(getNROEVENTO()) && getNROEVENTO().compareTo(new IDVariant(""), true) != 0) {
                    v_SUBJECTTEXT = IDL.Add(IDL.Add(getDESCRCLASSE(), new IDVariant(" - ")), getNROEVENTO());
                }

                IDVariant v_MSG = new IDVariant(0, 5);
                // A type other than "CC", "Deletion" and "Responsible" leaves the template as the
                // initial empty value of v_MSG.
                if (QBMsgType.equals(new IDVariant("CC"), true)) {
                    v_MSG = new IDVariant("Notifica inserimento evento (|1): per conoscenza");
                }
                else
                    if (QBMsgType.equals(new IDVariant("Deletion"), true)) {
                    v_MSG = new IDVariant("Notifica eliminazione evento (|1)");
                }
                else
                    if (QBMsgType.equals(new IDVariant("Responsible"), true)) {
                    v_MSG = new IDVariant("Notifica inserimento evento (|1): Responsabile gestione");
                }
                v_SUBJECTTEXT = IDL.FormatMessage(v_MSG, v_SUBJECTTEXT);
                return v_SUBJECTTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "PopulateMsgSubject", ex);
                return new IDVariant();
            }
        }

        /**
         * getMainID, getTypeID and getKordApp identify the event to MainModule: its id, its class,
         * and the application code 14 also used for reminders, notifications and message links.
         */
        @Override
        public IDVariant getMainID() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return getIDEVENTO();
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getMainID", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getTypeID() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return getIDCLASSE();
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getTypeID", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getKordApp() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return new IDVariant(14L);
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getKordApp", ex);
                return new IDVariant();
            }
        }

        /**
         * Passes NROEVENTO, DESCRTITOLO and a single space to SH.Concat and returns its result.
         */
        @Override
        public IDVariant getDescription() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;

                IDVariant v_DESCRIPTION = null;
                v_DESCRIPTION = SH.Concat(getNROEVENTO(), getDESCRTITOLO(), new IDVariant(" "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                return v_DESCRIPTION;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getDescription", ex);
                return new IDVariant();
            }
        }

        /**
         * Lists the custom-data sections available to this event: active sections of application
         * 14 that are either common or bound to this class as non-common, and that the event's
         * template lists as visible, ordered by sequence and then description; each section's
         * field info is loaded before returning.
         */
        @Override
        public IDCollection getAvailableCDSections() {
            StringBuffer SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_IDTIPOANAGRA = null;
                v_IDTIPOANAGRA = getTypeID();
                IDVariant v_KORDAPP = null;
                v_KORDAPP = getKordApp();
                MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("ID TIPO ANAGRAFICA: |1"), v_IDTIPOANAGRA).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
                IDCollection v_AVAICDSERESU1 = null;
                v_AVAICDSERESU1 = new IDCollection();
                IDCollection v_AVACDSCASEVE = new IDCollection();
                v_AVACDSCASEVE.Clear();
                v_AVACDSCASEVE.ClearSort();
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
                SQL.append("and   (A.ID_CDATA_SEC IN ");
                SQL.append("( ");
                // The subquery selects A.ID_CDATA_SEC from matching template rows, so it only
                // tests that a visible template entry exists for the section being filtered.
                SQL.append("select top 1 ");
                SQL.append("  A.ID_CDATA_SEC ");
                SQL.append("from ");
                SQL.append("  EVA_TEMPL_CDATA_SECTIONS C ");
                SQL.append("where (" + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + " = C.ID_TEMPLATE_EVENTO) ");
                SQL.append("and   (C.VISIBLE = 'Y') ");
                SQL.append("and   (A.ID_CDATA_SEC = C.ID_CDATA_SEC) ");
                SQL.append(")) ");
                SQL.append("order by ");
                SQL.append("  A.SEQUENZA, ");
                SQL.append("  A.CDATA_SECTION_DESCRIPTION ");
                IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                if (!_rs.EOF()) _rs.MoveNext();
                CdataSection _doc = new CdataSection(MainFrm, IMDB);
                // The rowset is moved onto its first row before LoadCollectionRS reads it.
                _doc.LoadCollectionRS(v_AVACDSCASEVE, _rs, 0);
                v_AVAICDSERESU1 = v_AVACDSCASEVE;
                // Carica le informazioni sui campi di ogni sezione
                ListIterator iter = v_AVAICDSERESU1.GetLoopCollection().listIterator();
                while (iter.hasNext()) {
                    CdataSection cdataSection = (CdataSection) iter.next();
                    cdataSection.LoadCollectionDirect(cdataSection.CDATFIELINFO);
                }

                return v_AVAICDSERESU1;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getAvailableCDSections", ex);
                return null;
            }
        }

        /**
         * Loads an event through MainModule.retrieve with application code 14 and casts the result
         * to Evento; errors are reported and give null.
         */
        public static Evento getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                Evento E = null;
                E = (Evento) MainModule.retrieve(new IDVariant(14L),mainId,loadingMode,MainFrm,IMDB);
                return E;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getFromDB", ex);
                return null;
            }
        }
}

package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;

import java.util.HashMap;
import java.util.LinkedList;

public class Evento extends MainModule implements IMainModule {

    public IDVariant getIDEVENTO() {
        return GetPropDirect(EVENTO_IDEVENTO);
    }

    public void setIDEVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_IDEVENTO, NewValue, false);
    }

    public IDVariant getNROEVENTO() {
        return GetPropDirect(EVENTO_NROEVENTO);
    }

    public void setNROEVENTO(IDVariant NewValue) {
        ChangePropDirect(EVENTO_NROEVENTO, NewValue, false);
    }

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

    public IDVariant getDATACHIUSURA() {
        return GetPropDirect(EVENTO_DATACHIUSURA);
    }

    public void setDATACHIUSURA(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DATACHIUSURA, NewValue, false);
    }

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

    public IDVariant getDESCREVENTXT() {
        return GetPropDirect(EVENTO_DESCREVENTXT);
    }

    public void setDESCREVENTXT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCREVENTXT, NewValue, false);
    }

    public IDVariant getDESCRIZIOTXT() {
        return GetPropDirect(EVENTO_DESCRIZIOTXT);
    }

    public void setDESCRIZIOTXT(IDVariant NewValue) {
        ChangePropDirect(EVENTO_DESCRIZIOTXT, NewValue, false);
    }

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
		public static int EVENTO_EVENTICOSTI=1;
		public static int EVENTO_DISPOSIZIONI=2;
		public static int EVENTO_PROMEMORIA=3;
		public static int EVENTO_EVENTDOCCOLL=4;

        public static int EVENTO_DESCRCLASSE=40;
        public static int EVENTO_UTENDESCRESP=41;
        public static int EVENTO_DESCRAMBITO=42;
        public static int EVENTO_DESCRTIPOLOG=43;

        public static void ImdbInit(IMDBObj IMDB) {
        }
        
        //Costruttore
        public Evento() {
        }

        public static int MAX_VARS = 43;
        public static int BASE_VARS = 0;
        public static int BASE_COLLS = 5;

        //--Collections----------------------------
        public IDCollection EVENTICOSTI = new IDCollection();
        public IDCollection DISPOSIZIONI = new IDCollection();
        public IDCollection CUSTOMDATA = new IDCollection();
        public IDCollection PROMEMORIA = new IDCollection();
        public IDCollection EVENTDOCCOLL = new IDCollection();

        private MyWebEntryPoint MainFrm;

        private IMDBObj IMDB;
        private static String ClassName = null;

//--Macro oggetti innestati-------------------------------------
        public EventoCreationInput EVENCREAINPU = null;
        public ModelloEvento MODELLEVENTO = null;
        public Messaggio MESSAGRESPON = null;
        public Messaggio MESSAGGICC = null;
        private ClasseEvento CLASSEEVENTO = null;

        public Evento(MyWebEntryPoint w,IMDBObj imdb) {
            if (w!=null) {
                SetMainFrm(w,imdb);
            }
        }

        @Override
        public void SetMainFrm(Object MFrm,Object imdb) {

            boolean IMDBChanged = ( imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));

            if (MainFrm==null || IMDBChanged) {
                if (MainFrm==null) {
                    MainFrm = (MyWebEntryPoint)MFrm;
                }

                IMDB = (IMDBObj)imdb;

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
                for (int i=1; i<=MD.GetNumColl(); i++) {
                    c = GetCollByIndex(i);
                    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);
                }
                EVENCREAINPU.SetMainFrm(MainFrm,IMDB);
                MODELLEVENTO.SetMainFrm(MainFrm,IMDB);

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

        @Override
        public IDConnection GetDBObj(boolean Open) {
            try {
                return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
            } catch(Exception e) {
                return super.GetDBObj(Open);
            }
        }

        private static DOMDObj MDOEvento;

}

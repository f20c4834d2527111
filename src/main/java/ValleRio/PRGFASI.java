/*
 * Maps one PRG_FASI row. Twenty properties cover the project, phase type, sequence, Gantt and
 * suspension flags, manager, progress, hours, costs, revenue, code, level and parent phase, plus
 * one in-memory id. Two child collections, PRGINTERFASI and PRGRIESAMI1, are paired on IDFASE.
 * GetDOMD_PRGFASI builds the metadata once: key, parent and child queries, and links to Progetto,
 * PRGTIPIFASE and Personale. GetMD passes that object through IOTConnector on every call.
 * SetMainFrm binds the frame and database and hands them to both collections, and the index-based
 * accessors tie property, other-property and collection indexes to the fields.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.HashMap;
import java.util.LinkedList;

// Project phase over PRG_FASI: child "PRGFASI" of Progetto, with its phase interfaces (PRG_INTERF_FASI)
// and review questions (PRG_RIESAMI). MODELLIDFASE is in memory only: the ID_FASE of the template phase it was copied from.
public class PRGFASI extends IDDocument {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    public static int PRGFASI_IDFASE = 1;
    public static int PRGFASI_IDPROGETTO = 2;
    public static int PRGFASI_IDTIPOFASE = 3;
    public static int PRGFASI_SEQUENZA = 4;
    public static int PRGFASI_VISUALIGANTT = 5;
    public static int PRGFASI_SOSPESA = 6;
    public static int PRGFASI_RIESAME = 7;
    public static int PRGFASI_IDRESPONSABI = 8;
    public static int PRGFASI_PERCAVANZAME = 9;
    public static int PRGFASI_DESCRFASE = 10;
    public static int PRGFASI_ORELAVORPREV = 11;
    public static int PRGFASI_COSTOORARIO = 12;
    public static int PRGFASI_ALTRICOSTI = 13;
    public static int PRGFASI_CODFASE = 14;
    public static int PRGFASI_LIVELLO = 15;
    public static int PRGFASI_NOTIFICA = 16;
    public static int PRGFASI_AVANZAMANUAL = 17;
    public static int PRGFASI_RICAVIPREVIS = 18;
    public static int PRGFASI_IDFASEPADRE = 19;
    public static int PRGFASI_MODELLIDFASE = 20;
    /**
     * These values are collection indexes for GetCollByIndex; the same two collections use
     * other-property indexes 21 and 22.
     */
    public static int PRGFASI_PRGINTERFASI = 1;
    public static int PRGFASI_PRGRIESAMI1 = 2;
    /**
     * BASE_VARS and BASE_COLLS are 0, so property indexes run 1 to 20 and collection indexes 1 to
     * 2 without any offset.
     */
    public static int MAX_VARS = 20, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOPRGFASI;

    /**
     * Both start empty and can be replaced through SetOtherPropByIndex; GetCollByIndex and
     * GetOtherPropByIndex always return the instances currently in these fields.
     */
    public IDCollection PRGINTERFASI = new IDCollection();
    public IDCollection PRGRIESAMI1 = new IDCollection();

    public IDVariant getIDFASE() { return GetPropDirect(PRGFASI_IDFASE); }
    public void setIDFASE(IDVariant NewValue) { ChangePropDirect(PRGFASI_IDFASE, NewValue, false); }
    public IDVariant getIDPROGETTO() { return GetPropDirect(PRGFASI_IDPROGETTO); }
    public void setIDPROGETTO(IDVariant NewValue) { ChangePropDirect(PRGFASI_IDPROGETTO, NewValue, false); }
    public IDVariant getIDTIPOFASE() { return GetPropDirect(PRGFASI_IDTIPOFASE); }
    public void setIDTIPOFASE(IDVariant NewValue) { ChangePropDirect(PRGFASI_IDTIPOFASE, NewValue, false); }
    public IDVariant getSEQUENZA() { return GetPropDirect(PRGFASI_SEQUENZA); }
    public void setSEQUENZA(IDVariant NewValue) { ChangePropDirect(PRGFASI_SEQUENZA, NewValue, false); }
    public IDVariant getVISUALIGANTT() { return GetPropDirect(PRGFASI_VISUALIGANTT); }
    public void setVISUALIGANTT(IDVariant NewValue) { ChangePropDirect(PRGFASI_VISUALIGANTT, NewValue, false); }
    public void setSOSPESA(IDVariant NewValue) { ChangePropDirect(PRGFASI_SOSPESA, NewValue, false); }
    public IDVariant getRIESAME() { return GetPropDirect(PRGFASI_RIESAME); }
    public void setRIESAME(IDVariant NewValue) { ChangePropDirect(PRGFASI_RIESAME, NewValue, false); }
    public IDVariant getIDRESPONSABI() { return GetPropDirect(PRGFASI_IDRESPONSABI); }
    public void setIDRESPONSABI(IDVariant NewValue) { ChangePropDirect(PRGFASI_IDRESPONSABI, NewValue, false); }
    public void setPERCAVANZAME(IDVariant NewValue) { ChangePropDirect(PRGFASI_PERCAVANZAME, NewValue, false); }
    public IDVariant getDESCRFASE() { return GetPropDirect(PRGFASI_DESCRFASE); }
    public void setDESCRFASE(IDVariant NewValue) { ChangePropDirect(PRGFASI_DESCRFASE, NewValue, false); }
    public IDVariant getORELAVORPREV() { return GetPropDirect(PRGFASI_ORELAVORPREV); }
    public void setORELAVORPREV(IDVariant NewValue) { ChangePropDirect(PRGFASI_ORELAVORPREV, NewValue, false); }
    public IDVariant getCOSTOORARIO() { return GetPropDirect(PRGFASI_COSTOORARIO); }
    public void setCOSTOORARIO(IDVariant NewValue) { ChangePropDirect(PRGFASI_COSTOORARIO, NewValue, false); }
    public IDVariant getALTRICOSTI() { return GetPropDirect(PRGFASI_ALTRICOSTI); }
    public void setALTRICOSTI(IDVariant NewValue) { ChangePropDirect(PRGFASI_ALTRICOSTI, NewValue, false); }
    public IDVariant getCODFASE() { return GetPropDirect(PRGFASI_CODFASE); }
    public void setCODFASE(IDVariant NewValue) { ChangePropDirect(PRGFASI_CODFASE, NewValue, false); }
    public IDVariant getLIVELLO() { return GetPropDirect(PRGFASI_LIVELLO); }
    public void setLIVELLO(IDVariant NewValue) { ChangePropDirect(PRGFASI_LIVELLO, NewValue, false); }
    public IDVariant getNOTIFICA() { return GetPropDirect(PRGFASI_NOTIFICA); }
    public void setNOTIFICA(IDVariant NewValue) { ChangePropDirect(PRGFASI_NOTIFICA, NewValue, false); }
    public IDVariant getAVANZAMANUAL() { return GetPropDirect(PRGFASI_AVANZAMANUAL); }
    public void setAVANZAMANUAL(IDVariant NewValue) { ChangePropDirect(PRGFASI_AVANZAMANUAL, NewValue, false); }
    public IDVariant getRICAVIPREVIS() { return GetPropDirect(PRGFASI_RICAVIPREVIS); }
    public void setRICAVIPREVIS(IDVariant NewValue) { ChangePropDirect(PRGFASI_RICAVIPREVIS, NewValue, false); }
    public IDVariant getIDFASEPADRE() { return GetPropDirect(PRGFASI_IDFASEPADRE); }
    public void setIDFASEPADRE(IDVariant NewValue) { ChangePropDirect(PRGFASI_IDFASEPADRE, NewValue, false); }
    public IDVariant getMODELLIDFASE() { return GetPropDirect(PRGFASI_MODELLIDFASE); }
    public void setMODELLIDFASE(IDVariant NewValue) { ChangePropDirect(PRGFASI_MODELLIDFASE, NewValue, false); }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public PRGFASI() {
    }

    public PRGFASI(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Rebinds only when no frame is set yet or the new in-memory database has a larger DBSize;
        // for example, 5 replacing 3 rebinds, while an equal size or a null imdb does not once
        // MainFrm is set.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            // The first frame is kept for the document's life, and later rebinds replace only
            // IMDB.
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            if (aVars == null) {
                // Twenty slots are allocated once, and MyMDOInit.Initialize runs only on that
                // first allocation.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // GetCollByIndex returns PRGINTERFASI for 1 and PRGRIESAMI1 for 2, so both are bound
            // to the owner's frame and database before the superclass call.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() { return MainFrm; }
    public Object GetIMDB() { return IMDB; }
    public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
    public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
    public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
    public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // Open picks DBO() over GetDB(). Any exception, an unbound MainFrm included, falls
            // back to the superclass connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_PRGFASI() {
        // The metadata is built once under the class lock and cached, so every instance shares the
        // same object and the queries and links added below.
        if (MDOPRGFASI != null) return MDOPRGFASI;
        DOMDProp MDP;
        DOMDLinkedDoc DOC;
        DOMDColl MDC;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "PRGFASI";
        MD.ObjGUID = "2570A55B-0EB6-4541-9563-D4E7EC43BABF";
        MD.UIName = "PRG FASI";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        MD.DBCode = "PRG_FASI";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "PRG_FASI_$F";
        MD.DBType = 256;
        // Each query pairs a "select 1" lookup, with ~~name~~ placeholders, and a caption and
        // placeholder text. The first checks this phase's own key in PRG_FASI. The next three look
        // up the referenced phase type, project and employee. The last two look for PRG_ATTIVITA
        // and DIS_PROMEMORIA rows that hold this ID_FASE. The final argument is 1, 3 or 4 for
        // these three groups.
        MD.AddQuery("58E2888D-2178-443A-B3BF-DD1E89720CFD", "PRGFASI_PK", "select 1 from PRG_FASI where ID_FASE=~~IDFASE~~", "~~!IDFASE~~=~~IDFASE~~", 1);
        MD.AddQuery("465689B5-53D9-4AAF-88E5-B492A6030E6C", "PRGFASI_FK_PRG_FASI02", "select 1 from PRG_TIPI_FASE where ID_TIPO_FASE=~~IDTIPOFASE~~", "PRG TIPI FASE\u00a7~~!IDTIPOFASE~~=~~IDTIPOFASE~~", 3);
        MD.AddQuery("EAB15350-2848-4EA6-A011-DBB5373D4D08", "PRGFASI_FK_PRG_FASI03", "select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~", "Progetto\u00a7~~!IDPROGETTO~~=~~IDPROGETTO~~", 3);
        MD.AddQuery("3D90309C-7FA0-4410-9A9E-07A013B12E3B", "PRGFASI_FK_PRG_FASI04", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDRESPONSABILE~~", "Employee\u00a7~~!IDRESPONSABILE~~=~~IDRESPONSABILE~~", 3);
        MD.AddQuery("DAD4DE77-E855-4955-B29B-6010BFE0B697", "Attività_FK_PRG_ATTIVITA04", "select 1 from PRG_ATTIVITA where ID_FASE=~~IDFASE~~", "Attività\u00a7~~!IDFASE~~=~~IDFASE~~", 4);
        MD.AddQuery("72D0FB33-685E-497F-9F1E-C031DC075482", "Promemoria_FK_DIS_PROMEMORIA03", "select 1 from DIS_PROMEMORIA where ASF_PR_ID_FASE=~~IDFASE~~", "Promemoria\u00a7~~!IDFASE~~=~~IDFASE~~", 4);
        // Sizes the tables before SetProp and SetOtherProp fill slots 1 to 20 and 1 to 2.
        MD.SetNumProp(20);
        MD.SetNumOtherProp(2);
        // Property 1 is the ID_FASE key and is not nullable; every property line sets index, short
        // ObjTag, Name, UIName, DataType, MaxLength and column in the same pattern.
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDFASE"; MDP.Name = "IDFASE"; MDP.UIName = "ID FASE";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_FASE"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "IDPROGETTO"; MDP.Name = "IDPROGETTO"; MDP.UIName = "ID PROGETTO";
        // IDPROGETTO is a required foreign key. Its linked document maps Progetto's IDPROGETTO in
        // slot 0 onto this property under the name FK_PRG_FASI03, which also appears in the name
        // of the PRG_PROGETTI check query.
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_PROGETTO"; MDP.FK = true; MDP.Nullable = false;
        DOC = new DOMDLinkedDoc("Progetto", 1); MDP.LinkedDoc = DOC; DOC.SetName("FK_PRG_FASI03");
        DOC.SetLinkedProp(0, Progetto.PROGETTO_IDPROGETTO, PRGFASI_IDPROGETTO);
        MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3; MDP.ObjTag = "IDTIPOFASE"; MDP.Name = "IDTIPOFASE"; MDP.UIName = "ID TIPO FASE";
        // IDTIPOFASE links to PRGTIPIFASE through FK_PRG_FASI02; unlike IDPROGETTO, it leaves
        // Nullable unset.
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_FASE"; MDP.FK = true;
        DOC = new DOMDLinkedDoc("PRGTIPIFASE", 1); MDP.LinkedDoc = DOC; DOC.SetName("FK_PRG_FASI02");
        DOC.SetLinkedProp(0, PRGTIPIFASE.PRGTIPIFASE_IDTIPOFASE, PRGFASI_IDTIPOFASE);
        MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4; MDP.ObjTag = "SEQUENZA"; MDP.Name = "SEQUENZA"; MDP.UIName = "SEQUENZA";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "SEQUENZA";
        MDP = new DOMDProp(); MD.SetProp(5, MDP); MDP.Index = 5; MDP.ObjTag = "VISUALIGANTT"; MDP.Name = "VISUALIZZAGANTT"; MDP.UIName = "VISUALIZZA GANTT";
        MDP.Visible = true; MDP.DataType = 12; MDP.MaxLength = 1; MDP.DBCode = "VISUALIZZA_GANTT";
        MDP = new DOMDProp(); MD.SetProp(6, MDP); MDP.Index = 6; MDP.ObjTag = "SOSPESA"; MDP.Name = "SOSPESA"; MDP.UIName = "SOSPESA";
        MDP.Visible = true; MDP.DataType = 12; MDP.MaxLength = 1; MDP.DBCode = "SOSPESA";
        MDP = new DOMDProp(); MD.SetProp(7, MDP); MDP.Index = 7; MDP.ObjTag = "RIESAME"; MDP.Name = "RIESAME"; MDP.UIName = "RIESAME";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 1; MDP.DBCode = "RIESAME";
        MDP = new DOMDProp(); MD.SetProp(8, MDP); MDP.Index = 8; MDP.ObjTag = "IDRESPONSABI"; MDP.Name = "IDRESPONSABILE"; MDP.UIName = "ID RESPONSABILE";
        // IDRESPONSABI links to Personale's IDDIPENDENTE through FK_PRG_FASI04, the same name used
        // by the PER_ANAGRAFICA check query.
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_RESPONSABILE"; MDP.FK = true;
        DOC = new DOMDLinkedDoc("Personale", 1); MDP.LinkedDoc = DOC; DOC.SetName("FK_PRG_FASI04");
        DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, PRGFASI_IDRESPONSABI);
        MDP = new DOMDProp(); MD.SetProp(9, MDP); MDP.Index = 9; MDP.ObjTag = "PERCAVANZAME"; MDP.Name = "PERCAVANZAMENTO"; MDP.UIName = "PERC AVANZAMENTO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "PERC_AVANZAMENTO";
        MDP = new DOMDProp(); MD.SetProp(10, MDP); MDP.Index = 10; MDP.ObjTag = "DESCRFASE"; MDP.Name = "DESCRFASE"; MDP.UIName = "DESCR FASE";
        // DESCRFASE is required and is the only property flagged DescribeRow.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 255; MDP.DBCode = "DESCR_FASE"; MDP.Nullable = false; MDP.DescribeRow = true;
        MDP = new DOMDProp(); MD.SetProp(11, MDP); MDP.Index = 11; MDP.ObjTag = "ORELAVORPREV"; MDP.Name = "ORELAVOROPREVISTE"; MDP.UIName = "ORE LAVORO PREVISTE";
        // The DataType 3 properties carry a vScale: 2 for ORELAVORPREV with MaxLength 8, and 4 for
        // COSTOORARIO, ALTRICOSTI and RICAVIPREVIS with MaxLength 19.
        MDP.Visible = true; MDP.DataType = 3; MDP.MaxLength = 8; MDP.vScale = 2; MDP.DBCode = "ORE_LAVORO_PREVISTE";
        MDP = new DOMDProp(); MD.SetProp(12, MDP); MDP.Index = 12; MDP.ObjTag = "COSTOORARIO"; MDP.Name = "COSTOORARIO"; MDP.UIName = "COSTO ORARIO";
        MDP.Visible = true; MDP.DataType = 3; MDP.MaxLength = 19; MDP.vScale = 4; MDP.DBCode = "COSTO_ORARIO";
        MDP = new DOMDProp(); MD.SetProp(13, MDP); MDP.Index = 13; MDP.ObjTag = "ALTRICOSTI"; MDP.Name = "ALTRICOSTI"; MDP.UIName = "ALTRI COSTI";
        MDP.Visible = true; MDP.DataType = 3; MDP.MaxLength = 19; MDP.vScale = 4; MDP.DBCode = "ALTRI_COSTI";
        MDP = new DOMDProp(); MD.SetProp(14, MDP); MDP.Index = 14; MDP.ObjTag = "CODFASE"; MDP.Name = "CODFASE"; MDP.UIName = "COD FASE";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 20; MDP.DBCode = "COD_FASE";
        MDP = new DOMDProp(); MD.SetProp(15, MDP); MDP.Index = 15; MDP.ObjTag = "LIVELLO"; MDP.Name = "LIVELLO"; MDP.UIName = "LIVELLO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "LIVELLO";
        MDP = new DOMDProp(); MD.SetProp(16, MDP); MDP.Index = 16; MDP.ObjTag = "NOTIFICA"; MDP.Name = "NOTIFICA"; MDP.UIName = "NOTIFICA";
        MDP.Visible = true; MDP.DataType = 12; MDP.MaxLength = 1; MDP.DBCode = "NOTIFICA";
        MDP = new DOMDProp(); MD.SetProp(17, MDP); MDP.Index = 17; MDP.ObjTag = "AVANZAMANUAL"; MDP.Name = "AVANZAMENTOMANUALE"; MDP.UIName = "AVANZAMENTO MANUALE";
        MDP.Visible = true; MDP.DataType = 12; MDP.MaxLength = 1; MDP.DBCode = "AVANZAMENTO_MANUALE";
        MDP = new DOMDProp(); MD.SetProp(18, MDP); MDP.Index = 18; MDP.ObjTag = "RICAVIPREVIS"; MDP.Name = "RICAVIPREVISTI"; MDP.UIName = "RICAVI PREVISTI";
        MDP.Visible = true; MDP.DataType = 3; MDP.MaxLength = 19; MDP.vScale = 4; MDP.DBCode = "RICAVI_PREVISTI";
        MDP = new DOMDProp(); MD.SetProp(19, MDP); MDP.Index = 19; MDP.ObjTag = "IDFASEPADRE"; MDP.Name = "IDFASEPADRE"; MDP.UIName = "ID FASE PADRE";
        // IDFASEPADRE has a column but no FK flag or linked document, so no parent check applies
        // to it.
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_FASE_PADRE";
        MDP = new DOMDProp(); MD.SetProp(20, MDP); MDP.Index = 20; MDP.ObjTag = "MODELLIDFASE"; MDP.Name = "ModelloIDFASE"; MDP.UIName = "Modello ID FASE";
        // MODELLIDFASE sets neither Visible nor DBCode, so no column backs it and it lives only in
        // memory; its MaxLength is 9, where the other ids use 10.
        MDP.Description = "it keeps ID FASE of Modello, it will be utilised to set ID FASE PADRE"; MDP.DataType = 1; MDP.MaxLength = 9;
        // The other properties take Index 21 and 22, after the 20 properties. GetOtherPropByIndex
        // and SetOtherPropByIndex test those same numbers, so they must change together.
        MDP = new DOMDProp(); MD.SetOtherProp(1, MDP); MDP.Index = 21; MDP.ObjTag = "PRGINTERFASI"; MDP.Name = "PRGINTERFFASI"; MDP.UIName = "PRG INTERF FASI";
        MDP.Visible = true; MDP.DataType = 13; MDP.MaxLength = 9;
        MDP = new DOMDProp(); MD.SetOtherProp(2, MDP); MDP.Index = 22; MDP.ObjTag = "PRGRIESAMI1"; MDP.Name = "PRGRIESAMI"; MDP.UIName = "PRG RIESAMI";
        MDP.Visible = true; MDP.DataType = 13; MDP.MaxLength = 9;
        MD.SetNumColl(2);
        // Collection 1 is PRGINTERFFASI and collection 2 is PRGRIESAMI, each with IDFASE as both
        // parent key and child key. This order must match GetCollByIndex and the two PRGFASI_
        // collection constants.
        MDC = new DOMDColl(); MD.SetColl(1, MDC); MDC.Index = 1; MDC.Name = "PRGINTERFFASI"; MDC.ChildrenName = "PRGINTERFFASI"; MDC.Visible = true;
        MDC.PKColl.add("IDFASE"); MDC.FKColl.add("IDFASE");
        MDC = new DOMDColl(); MD.SetColl(2, MDC); MDC.Index = 2; MDC.Name = "PRGRIESAMI"; MDC.ChildrenName = "PRGRIESAMI"; MDC.Visible = true;
        MDC.PKColl.add("IDFASE"); MDC.FKColl.add("IDFASE");
        MDOPRGFASI = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_PRGFASI();
        // InitMetadata runs on the shared object at every call, with this document's frame.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Metadata for another class comes from MyMDOInit; a failure is printed to standard
            // error and yields null.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[PRGFASI.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // MyMDOInit is tried first, then the frame. If both give null, the call on d throws,
            // is caught and null is returned; otherwise the document shares this one's frame and
            // database.
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[PRGFASI.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Every index from 1 to 20, MODELLIDFASE included, is stored through ChangePropDirect;
        // zero, negative and larger indexes go to the superclass.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        // 21 and 22 are the Index values given to the other-property metadata, not the
        // PRGFASI_PRGINTERFASI and PRGFASI_PRGRIESAMI1 constants, which are 1 and 2.
        if (Idx == 21) return PRGINTERFASI;
        if (Idx == 22) return PRGRIESAMI1;
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        // The two tests are independent, and the superclass receives the value whatever the index
        // is.
        if (Idx == 21) PRGINTERFASI = (IDCollection) NewValue;
        if (Idx == 22) PRGRIESAMI1 = (IDCollection) NewValue;
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
        // With BASE_COLLS at 0, index 1 returns PRGINTERFASI and index 2 returns PRGRIESAMI1;
        // other indexes go to the superclass.
        if (Idx == PRGFASI_PRGINTERFASI + BASE_COLLS) return PRGINTERFASI;
        if (Idx == PRGFASI_PRGRIESAMI1 + BASE_COLLS) return PRGRIESAMI1;
        return super.GetCollByIndex(Idx);
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        // Validation for this document is left entirely to MDOInit.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Reads MainFrm.DocHelper directly, so a frame must already be bound; the helper receives
        // this document as the source.
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        // Reads MainFrm.DocHelper directly, so a frame must already be bound; the helper may fill
        // the given PropertyDefinition for the named property.
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
}

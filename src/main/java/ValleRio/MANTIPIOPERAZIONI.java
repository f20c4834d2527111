/*
 * Describes the maintenance operation type table to the framework as a document of five properties
 * whose metadata builds on the ModuleType metadata. SetMainFrm binds the entry point and allocates
 * storage. GetMD hands out a static metadata object, built once and initialised on each call. The
 * queries registered in that metadata let the framework check the key, the two tables a type
 * refers to, and the two tables that refer back to a type by ID_TIPO_OPERAZIONE.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

// Maintenance operation type over MAN_TIPI_OPERAZIONI (MAN_TESTATA_OPERAZIONI and MAN_PRG_OPERAZIONI point to it by ID_TIPO_OPERAZIONE).
// A ModuleType: Programmaintervento names it as the lookup class of its import column "tipo" (description <-> id through ModuleType).
public class MANTIPIOPERAZIONI extends ModuleType {
    private MyWebEntryPoint MainFrm;
    public static int MANTIPIOPERA_IDTIPOOPERAZ = 1;
    public static int MANTIPIOPERA_DESCTIPOOPER = 2;
    public static int MANTIPIOPERA_NOTIFISCADEN = 3;
    public static int MANTIPIOPERA_IDDOCUSPREAD = 4;
    public static int MANTIPIOPERA_IDEVAREFETYP = 5;
    /**
     * Storage holds MAX_VARS + BASE_VARS = 5 values, indexed 1 to 5 as the constants above.
     */
    public static int MAX_VARS = 5, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOMANTIPIOPERAZIONI;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public MANTIPIOPERAZIONI() {
    }

    public MANTIPIOPERAZIONI(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // No in-memory database is kept here. MainFrm is assigned only on the first call, storage
        // is allocated only if missing, and every call is forwarded to ModuleType.
        if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
        if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
        }
        super.SetMainFrm(mainfrm, imdb);
    }

    public Object GetMainFrm() { return MainFrm; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // If MainFrm is null or the connection call throws, the base class supplies the
            // connection instead.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_MANTIPIOPERAZIONI() {
        // The static field is assigned only after every property is set, so the early return never
        // hands out a half-built object.
        if (MDOMANTIPIOPERAZIONI != null) return MDOMANTIPIOPERAZIONI;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "MANTIPIOPERAZIONI";
        MD.ObjGUID = "547F42EC-F182-44B3-BA75-AB45BB96CF19";
        MD.UIName = "MAN TIPI OPERAZIONI";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        // Takes the ModuleType metadata as the base. If loading it throws, the exception is
        // dropped and BaseMD is not assigned.
        try { MD.BaseMD = MyMDOInit.GetMetaData("ModuleType"); } catch (Exception e) {}
        MD.DBCode = "MAN_TIPI_OPERAZIONI";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "MAN_TIPI_OPERAZIONI_$F";
        MD.DBType = 256;
        // The ~~NAME~~ placeholders use the property Name (IDTIPOOPERAZIONE), not the shorter
        // ObjTag (IDTIPOOPERAZ). Renaming a property Name therefore means editing these query
        // strings too.
        MD.AddQuery("21197963-175D-40C4-849D-3B3730719312", "MANTIPIOPERAZIONI_PK", "select 1 from MAN_TIPI_OPERAZIONI where ID_TIPO_OPERAZIONE=~~IDTIPOOPERAZIONE~~", "~~!IDTIPOOPERAZIONE~~=~~IDTIPOOPERAZIONE~~", 1);
        // This query and the next check that the referenced row exists in DOC_DOCUMENTI and
        // EVA_REFERENCE_TYPES. Their message text begins with the related object's name, followed
        // by the section sign.
        MD.AddQuery("7E4E162A-4BDA-42E4-AFA7-7038D7FD14C2", "MANTIPIOPERAZIONI_FK_MAN_TIPI_OPERAZIONI_DOC_DOCUMENTI", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTOSPREADSHEET~~", "Documento\u00a7~~!IDDOCUMENTOSPREADSHEET~~=~~IDDOCUMENTOSPREADSHEET~~", 3);
        MD.AddQuery("65236F7D-9315-4F33-A5BA-E48109ECF331", "MANTIPIOPERAZIONI_FK_MAN_TIPI_OPERAZIONI_EVA_REFERENCE_TYPES", "select 1 from EVA_REFERENCE_TYPES where ID_EVA_REFERENCE_TYPES=~~IDEVAREFERENCETYPES~~", "Reference Type\u00a7~~!IDEVAREFERENCETYPES~~=~~IDEVAREFERENCETYPES~~", 3);
        // This query and the next look for rows in MAN_TESTATA_OPERAZIONI and MAN_PRG_OPERAZIONI
        // that still point to this type.
        MD.AddQuery("DEF2DFC9-7467-448E-ADCA-321D1A50AFE3", "Interventi_FK_MAN_TESTATA_OPERAZIONI02", "select 1 from MAN_TESTATA_OPERAZIONI where ID_TIPO_OPERAZIONE=~~IDTIPOOPERAZIONE~~", "Intervento\u00a7~~!IDTIPOOPERAZIONE~~=~~IDTIPOOPERAZIONE~~", 4);
        MD.AddQuery("00DECEB4-7820-4B21-AAE1-CA4A307CC883", "ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI02", "select 1 from MAN_PRG_OPERAZIONI where ID_TIPO_OPERAZIONE=~~IDTIPOOPERAZIONE~~", "Programmaintervento\u00a7~~!IDTIPOOPERAZIONE~~=~~IDTIPOOPERAZIONE~~", 4);
        MD.SetNumProp(5);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPOOPERAZ"; MDP.Name = "IDTIPOOPERAZIONE"; MDP.UIName = "ID TIPO OPERAZIONE";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_OPERAZIONE"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCTIPOOPER"; MDP.Name = "DESCRTIPOOPERAZIONE"; MDP.UIName = "DESCR TIPO OPERAZIONE";
        // Among the five properties, only the description sets DescribeRow.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_TIPO_OPERAZIONE"; MDP.Nullable = false; MDP.DescribeRow = true;
        MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3; MDP.ObjTag = "NOTIFISCADEN"; MDP.Name = "NOTIFICASCADENZA"; MDP.UIName = "NOTIFICA SCADENZA";
        MDP.Visible = true; MDP.DataType = 12; MDP.MaxLength = 1; MDP.DBCode = "NOTIFICA_SCADENZA";
        MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4; MDP.ObjTag = "IDDOCUSPREAD"; MDP.Name = "IDDOCUMENTOSPREADSHEET"; MDP.UIName = "ID DOCUMENTO SPREADSHEET";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_DOCUMENTO_SPREADSHEET"; MDP.FK = true;
        MDP = new DOMDProp(); MD.SetProp(5, MDP); MDP.Index = 5; MDP.ObjTag = "IDEVAREFETYP"; MDP.Name = "IDEVAREFERENCETYPES"; MDP.UIName = "ID EVA REFERENCE TYPES";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_EVA_REFERENCE_TYPES"; MDP.FK = true;
        MD.SetNumColl(0);
        MDOMANTIPIOPERAZIONI = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_MANTIPIOPERAZIONI();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Any index from 1 to 5 is written straight into storage, for example 3 sets
        // NOTIFICASCADENZA; indexes such as 0 or 6 go to ModuleType.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public static String GetClassName(boolean FullName) {
        // With FullName the result is "ValleRio.MANTIPIOPERAZIONI". Otherwise, when
        // Glb.ClassWithPackage is true, the package length 8 plus 1 for the dot gives
        // substring(9), that is "MANTIPIOPERAZIONI"; when it is false, the full name is returned.
        return FullName ? MANTIPIOPERAZIONI.class.getName() : Glb.ClassWithPackage(MANTIPIOPERAZIONI.class) ? MANTIPIOPERAZIONI.class.getName().substring(MANTIPIOPERAZIONI.class.getPackage().getName().length() + 1) : MANTIPIOPERAZIONI.class.getName();
    }
}

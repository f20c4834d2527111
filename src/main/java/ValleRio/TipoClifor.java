/*
 * Describes GCF_TIPI_CONTO to the document framework as two properties, the key ID_TIPI_CLIFOR and
 * the description DESCR_TIPI_CLIFOR. GetDOMD_TipoClifor builds this metadata once, and every
 * instance shares it. SetMainFrm stores the entry point and allocates the value slots before
 * ModuleType finishes the binding; the two-argument constructor calls it when given an entry
 * point. GetDBObj and GetMD read the stored entry point afterwards.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

// Customer/supplier type over GCF_TIPI_CONTO (GCF_ANAGRAFICA.ID_TIPO_CONTO points to it). A ModuleType: Clifor names it
// as the lookup class of its import column "tipo" (description <-> id through ModuleType).
public class TipoClifor extends ModuleType {
    /**
     * Once non-null, this stays as it is; later SetMainFrm calls don't replace it.
     */
    private MyWebEntryPoint MainFrm;
    public static int TIPOCLIFOR_IDTIPICLIFOR = 1;
    public static int TIPOCLIFOR_DESCRTIPICLI = 2;
    /**
     * Two value slots (MAX_VARS + BASE_VARS); SetPropByIndex handles indexes 1..MAX_VARS itself.
     */
    public static int MAX_VARS = 2, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOTipoClifor;

    // the id of the type, the value of the ID_TIPO_CONTO of a Clifor of this type
    public IDVariant getIDTIPOCONTO() { return GetPropDirect(TIPOCLIFOR_IDTIPICLIFOR); }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public TipoClifor() {
    }

    public TipoClifor(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
        // Allocated only once, so a repeated SetMainFrm call keeps the values already held instead
        // of dropping them with a new array.
        if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
        }
        super.SetMainFrm(mainfrm, imdb);
    }

    public Object GetMainFrm() { return MainFrm; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // Open picks DBO() or GetDB(); any exception falls back to ModuleType's connection,
            // including a NullPointerException before MainFrm is set.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_TipoClifor() {
        // Built on the first call and cached; synchronized so concurrent first calls share one
        // build.
        if (MDOTipoClifor != null) return MDOTipoClifor;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "TipoClifor";
        MD.ObjGUID = "B404DBB0-71ED-46F2-BBC9-F5A83E606DD2";
        MD.UIName = "Tipo Clifor";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        // If ModuleType's metadata can't be found, the failure is ignored and BaseMD stays as
        // created.
        try { MD.BaseMD = MyMDOInit.GetMetaData("ModuleType"); } catch (Exception e) {}
        MD.DBCode = "GCF_TIPI_CONTO";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "GCF_TIPI_CONTO_$F";
        MD.DBType = 256;
        // ~~IDTIPICLIFOR~~ matches property 1's Name. The second query finds GCF_ANAGRAFICA rows
        // whose ID_TIPO_CONTO holds this id.
        MD.AddQuery("C4A4CE97-0199-42BA-80A4-BDA0EABC099C", "GCFTIPICONTO_PK", "select 1 from GCF_TIPI_CONTO where ID_TIPI_CLIFOR=~~IDTIPICLIFOR~~", "~~!IDTIPICLIFOR~~=~~IDTIPICLIFOR~~", 1);
        MD.AddQuery("C4720A84-2426-4FE2-9130-D6BCECB44B16", "ClientiFornitori_FK_GCF_ANAGRAFICA_ID_TIPO_CONTO", "select 1 from GCF_ANAGRAFICA where ID_TIPO_CONTO=~~IDTIPICLIFOR~~", "Clifor\u00a7~~!IDTIPICLIFOR~~=~~IDTIPICLIFOR~~", 4);
        MD.SetNumProp(2);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPICLIFOR"; MDP.Name = "IDTIPICLIFOR"; MDP.UIName = "ID TIPI CLIFOR";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPI_CLIFOR"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCRTIPICLI"; MDP.Name = "DESCRTIPICLIFOR"; MDP.UIName = "DESCR TIPI CLIFOR";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_TIPI_CLIFOR"; MDP.Nullable = false; MDP.DescribeRow = true;
        MD.SetNumColl(0);
        MDOTipoClifor = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TipoClifor();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Idx 1 or 2 is written by ChangePropDirect; any other index, say 3, goes to ModuleType.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public static String GetClassName(boolean FullName) {
        // For the short form, "ValleRio" has 8 characters, so substring(9) of
        // "ValleRio.TipoClifor" gives "TipoClifor". With FullName true, or when
        // Glb.ClassWithPackage is false, the full name is returned.
        return FullName ? TipoClifor.class.getName() : Glb.ClassWithPackage(TipoClifor.class) ? TipoClifor.class.getName().substring(TipoClifor.class.getPackage().getName().length() + 1) : TipoClifor.class.getName();
    }
}

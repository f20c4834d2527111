/*
 * Gives the framework a description of PER_TIPI_ANAGR that is built once and shared. It has two
 * properties: the key ID_TIPO_ANAGR and the description DESCR_TIPO_ANAGR. SetMainFrm keeps the
 * first entry point, allocates the two value slots once and then hands over to ModuleType; the
 * two-argument constructor calls it for a non-null entry point. Database connections and metadata
 * initialisation use that stored entry point.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

// Employee type over PER_TIPI_ANAGR (PER_ANAGRAFICA.ID_TIPO_ANAGR points to it). A ModuleType: Personale names it
// as the lookup class of its import column "tipologia" (description <-> id through ModuleType).
public class TipoPersonale extends ModuleType {
    /**
     * Once non-null, never replaced by a later SetMainFrm call.
     */
    private MyWebEntryPoint MainFrm;
    public static int TIPOPERSONAL_IDTIPOANAGR = 1;
    public static int TIPOPERSONAL_DESCTIPOANAG = 2;
    /**
     * Sizes the value array to 2 and bounds the indexes SetPropByIndex writes itself.
     */
    public static int MAX_VARS = 2, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOTipoPersonale;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public TipoPersonale() {
    }

    public TipoPersonale(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
        // A second SetMainFrm call skips allocation, so values set earlier survive.
        if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
        }
        super.SetMainFrm(mainfrm, imdb);
    }

    public Object GetMainFrm() { return MainFrm; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // DBO() when Open is true, GetDB() otherwise. On any exception, such as no entry point
            // yet, ModuleType supplies the connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_TipoPersonale() {
        // Later calls return the cached object, so every instance sees the same descriptor.
        if (MDOTipoPersonale != null) return MDOTipoPersonale;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "TipoPersonale";
        MD.ObjGUID = "3E8C569F-7B07-4FDB-BB33-1B69183AB283";
        MD.UIName = "Tipo Personale";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        // Base metadata comes from ModuleType; if that lookup throws, BaseMD stays as created.
        try { MD.BaseMD = MyMDOInit.GetMetaData("ModuleType"); } catch (Exception e) {}
        MD.DBCode = "PER_TIPI_ANAGR";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "PER_TIPI_ANAGR_$F";
        MD.DBType = 256;
        MD.AddQuery("CFAE358A-1856-4EAC-A641-23C03F747A44", "PERTIPIANAGR_PK", "select 1 from PER_TIPI_ANAGR where ID_TIPO_ANAGR=~~IDTIPOANAGR~~", "~~!IDTIPOANAGR~~=~~IDTIPOANAGR~~", 1);
        // Finds PER_ANAGRAFICA rows whose ID_TIPO_ANAGR equals this type's id.
        MD.AddQuery("D3E449BC-56B2-41D8-B1A2-FFE046A72C8D", "Personale_FK_PER_ANAGRAFICA02", "select 1 from PER_ANAGRAFICA where ID_TIPO_ANAGR=~~IDTIPOANAGR~~", "Personale\u00a7~~!IDTIPOANAGR~~=~~IDTIPOANAGR~~", 4);
        MD.SetNumProp(2);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPOANAGR"; MDP.Name = "IDTIPOANAGR"; MDP.UIName = "ID TIPO ANAGR";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_ANAGR"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCTIPOANAG"; MDP.Name = "DESCRTIPOANAGR"; MDP.UIName = "DESCR TIPO ANAGR";
        // The description is the DescribeRow property; both properties are non-nullable.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_TIPO_ANAGR"; MDP.Nullable = false; MDP.DescribeRow = true;
        MD.SetNumColl(0);
        MDOTipoPersonale = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TipoPersonale();
        // InitMetadata runs on every call, with this instance's entry point, on the shared
        // descriptor.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public static String GetClassName(boolean FullName) {
        // With FullName false and ClassWithPackage true, "ValleRio." (9 characters) is cut from
        // "ValleRio.TipoPersonale", giving "TipoPersonale".
        return FullName ? TipoPersonale.class.getName() : Glb.ClassWithPackage(TipoPersonale.class) ? TipoPersonale.class.getName().substring(TipoPersonale.class.getPackage().getName().length() + 1) : TipoPersonale.class.getName();
    }
}

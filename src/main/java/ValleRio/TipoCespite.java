/*
 * Maps a CES_TIPI_CESPITE row, with an ID, a description and a function ID, as a subclass of
 * ModuleType. The metadata is built once, cached statically and linked to the ModuleType metadata
 * as its base. It registers three checks: the table's own key, the IDFUNZIONE link to
 * MSQ_FUNZIONI, and CES_ANAGRAFICA rows that point at this type. The class keeps only its main
 * frame, leaving the imdb to ModuleType through super.SetMainFrm.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

// Asset type over CES_TIPI_CESPITE (CES_ANAGRAFICA.ID_TIPO_CESPITE points to it). A ModuleType: AltreAnagrafiche
// names it as the lookup class of its import column "tipo" (description <-> id through ModuleType).
public class TipoCespite extends ModuleType {
    /**
     * Only the main frame is kept here; the imdb is passed on to ModuleType.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Property slots 1 to 3 match the metadata slots; MAX_VARS + BASE_VARS sizes aVars at 3.
     */
    public static int TIPOCESPITE_IDTIPOCESPIT = 1;
    public static int TIPOCESPITE_DESCTIPOCESP = 2;
    public static int TIPOCESPITE_IDFUNZIONE = 3;
    public static int MAX_VARS = 3, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOTipoCespite;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public TipoCespite() {
    }

    public TipoCespite(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    /**
     * Unlike the other documents, this always calls super.SetMainFrm, with no DBSize comparison.
     * MainFrm keeps its first value, and aVars is allocated only once.
     */
    public void SetMainFrm(Object mainfrm, Object imdb) {
        if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
        if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
        }
        super.SetMainFrm(mainfrm, imdb);
    }

    public Object GetMainFrm() { return MainFrm; }

    /**
     * Any exception, including a null MainFrm, falls back to the base connection.
     */
    public IDConnection GetDBObj(boolean Open) {
        try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_TipoCespite() {
        if (MDOTipoCespite != null) return MDOTipoCespite;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "TipoCespite";
        MD.ObjGUID = "74238214-4F4B-4C25-A31F-06FBCF92E772";
        MD.UIName = "Tipo Cespite";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        // If the ModuleType metadata cannot be obtained, the exception is ignored and BaseMD stays
        // unset.
        try { MD.BaseMD = MyMDOInit.GetMetaData("ModuleType"); } catch (Exception e) {}
        MD.DBCode = "CES_TIPI_CESPITE";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "CES_TIPI_CESPITE_$F";
        MD.DBType = 256;
        // Each check is a select 1 query plus a message template that uses the same property
        // placeholders; the first checks this table's key.
        MD.AddQuery("8B94232A-BAEF-4C75-97A1-7FCE5601FEE0", "CESTIPICESPITE_PK", "select 1 from CES_TIPI_CESPITE where ID_TIPO_CESPITE=~~IDTIPOCESPITE~~", "~~!IDTIPOCESPITE~~=~~IDTIPOCESPITE~~", 1);
        MD.AddQuery("80313098-9781-457B-BC6C-AF031C5EE425", "CESTIPICESPITE_FK_CES_TIPI_CESPITE_MSQ_FUNZIONI", "select 1 from MSQ_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~", "Funzione\u00a7~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 3);
        MD.AddQuery("96BDF80C-6D19-463F-B756-6685704A75AA", "AltreAnagrafiche_FK_CES_ANAGRAFICA_ID_TIPO_CESPITE", "select 1 from CES_ANAGRAFICA where ID_TIPO_CESPITE=~~IDTIPOCESPITE~~", "Cespite\u00a7~~!IDTIPOCESPITE~~=~~IDTIPOCESPITE~~", 4);
        MD.SetNumProp(3);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPOCESPIT"; MDP.Name = "IDTIPOCESPITE"; MDP.UIName = "ID TIPO CESPITE";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_CESPITE"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCTIPOCESP"; MDP.Name = "DESCRTIPOCESPITE"; MDP.UIName = "DESCR TIPO CESPITE";
        // The description is marked DescribeRow, the property flagged to describe a row.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_TIPO_CESPITE"; MDP.Nullable = false; MDP.DescribeRow = true;
        MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3; MDP.ObjTag = "IDFUNZIONE"; MDP.Name = "IDFUNZIONE"; MDP.UIName = "ID FUNZIONE";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_FUNZIONE"; MDP.FK = true;
        MD.SetNumColl(0);
        MDOTipoCespite = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TipoCespite();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Any index from 1 to 3 is written directly into its slot; for example, 2 sets DESCTIPOCESP,
     * while 4 goes to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    /**
     * FullName true gives the package-qualified name. When FullName is false and ClassWithPackage
     * is true, the package name plus its dot is cut off, leaving the simple class name; otherwise
     * the full name is returned.
     */
    public static String GetClassName(boolean FullName) {
        return FullName ? TipoCespite.class.getName() : Glb.ClassWithPackage(TipoCespite.class) ? TipoCespite.class.getName().substring(TipoCespite.class.getPackage().getName().length() + 1) : TipoCespite.class.getName();
    }
}

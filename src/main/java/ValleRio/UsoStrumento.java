/*
 * Builds, once, the shared metadata of CES_TAB_USO_STRUMENTI: the key ID_USO_STRUMENTO and the
 * description DESCR_USO_STRUMENTO. It registers a lookup by key and a lookup of CES_ANAGRAFICA
 * rows that use the key. An instance is bound by SetMainFrm, which the two-argument constructor
 * calls for a non-null entry point. From then on, connections and metadata initialisation go
 * through that entry point, and writes to indexes 1 and 2 are handled here rather than by
 * ModuleType.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

// Instrument use over CES_TAB_USO_STRUMENTI (CES_ANAGRAFICA.ID_USO_STRUMENTO points to it). A ModuleType: AltreAnagrafiche
// names it as the lookup class of its import column "tipo_utilizzo" (description <-> id through ModuleType).
public class UsoStrumento extends ModuleType {
    /**
     * Once non-null, kept across later SetMainFrm calls.
     */
    private MyWebEntryPoint MainFrm;
    public static int USOSTRUMENTO_IDUSOSTRUMEN = 1;
    public static int USOSTRUMENTO_DESCUSOSTRUM = 2;
    /**
     * 2 + 0 slots, one per property of the descriptor.
     */
    public static int MAX_VARS = 2, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOUsoStrumento;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public UsoStrumento() {
    }

    public UsoStrumento(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
        // Allocation and MyMDOInit.Initialize happen only while aVars is null, that is on the
        // first call.
        if (aVars == null) {
            aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
        }
        super.SetMainFrm(mainfrm, imdb);
    }

    public Object GetMainFrm() { return MainFrm; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // Any failure here, including a null MainFrm, yields ModuleType's connection instead.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_UsoStrumento() {
        // Returns the cached descriptor after the first, synchronized build.
        if (MDOUsoStrumento != null) return MDOUsoStrumento;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "UsoStrumento";
        MD.ObjGUID = "AE8DA9A2-BD29-447B-877D-92EB43A2EC1E";
        MD.UIName = "Uso Strumento";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        // Any exception from the ModuleType lookup is swallowed.
        try { MD.BaseMD = MyMDOInit.GetMetaData("ModuleType"); } catch (Exception e) {}
        MD.DBCode = "CES_TAB_USO_STRUMENTI";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "CES_TAB_USO_STRUMENTI_$F";
        MD.DBType = 256;
        // The placeholders carry property 1's Name IDUSOSTRUMENTO, which differs from its ObjTag
        // IDUSOSTRUMEN.
        MD.AddQuery("2DBCACA3-F502-4748-9DF5-D0921A512581", "CESTABUSOSTRUMENTI_PK", "select 1 from CES_TAB_USO_STRUMENTI where ID_USO_STRUMENTO=~~IDUSOSTRUMENTO~~", "~~!IDUSOSTRUMENTO~~=~~IDUSOSTRUMENTO~~", 1);
        MD.AddQuery("6DDAF295-EED0-44C6-B522-E5D8C6DA30C8", "AltreAnagrafiche_FK_CES_ANAGRAFICA01", "select 1 from CES_ANAGRAFICA where ID_USO_STRUMENTO=~~IDUSOSTRUMENTO~~", "Cespite\u00a7~~!IDUSOSTRUMENTO~~=~~IDUSOSTRUMENTO~~", 4);
        MD.SetNumProp(2);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDUSOSTRUMEN"; MDP.Name = "IDUSOSTRUMENTO"; MDP.UIName = "ID USO STRUMENTO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_USO_STRUMENTO"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCUSOSTRUM"; MDP.Name = "DESCRUSOSTRUMENTO"; MDP.UIName = "DESCR USO STRUMENTO";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_USO_STRUMENTO"; MDP.Nullable = false; MDP.DescribeRow = true;
        MD.SetNumColl(0);
        MDOUsoStrumento = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        // The descriptor is the shared one; InitMetadata is applied on each call with this
        // instance's entry point.
        DOMDObj md = GetDOMD_UsoStrumento();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // For example, Idx 2 writes the description via ChangePropDirect, while Idx 3 is passed to
        // ModuleType.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public static String GetClassName(boolean FullName) {
        // The short form strips the package and its dot when ClassWithPackage is true:
        // substring(9) of "ValleRio.UsoStrumento" is "UsoStrumento".
        return FullName ? UsoStrumento.class.getName() : Glb.ClassWithPackage(UsoStrumento.class) ? UsoStrumento.class.getName().substring(UsoStrumento.class.getPackage().getName().length() + 1) : UsoStrumento.class.getName();
    }
}

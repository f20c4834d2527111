/*
 * Describes one address row of GCF_ANAGRAFICA_INDIRIZZI as a document with eight properties: a
 * key, the owning account, an address type and five text fields. Metadata is built once and
 * cached. It registers three checking queries: the primary key, the address type in
 * GCF_TIPI_INDIRIZZO and the account in GCF_ANAGRAFICA. SetMainFrm binds frame and IMDB, and Init
 * applies defaults, then library initialisation. Validation, SQL and property-definition callbacks
 * pass to MDOInit or the frame's DocHelper, and connections come from the bound frame with the
 * inherited connection as fallback.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.HashMap;
import java.util.LinkedList;

// Address of a customer/supplier over GCF_ANAGRAFICA_INDIRIZZI: the rows of the Clifor collection "IndirizziCliFor" (by ID_CONTO).
public class IndirizzoClifor extends IDDocument {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Indexes 1 to 8 match MD.SetProp in GetDOMD_IndirizzoClifor and the range SetPropByIndex
     * writes directly.
     */
    public static int INDIRIZZOCLI_IDINDIRIZZO = 1;
    public static int INDIRIZZOCLI_IDCONTO = 2;
    public static int INDIRIZZOCLI_IDTIPOINDIRI = 3;
    public static int INDIRIZZOCLI_INDIRIZZO = 4;
    public static int INDIRIZZOCLI_CAP = 5;
    public static int INDIRIZZOCLI_COMUNE = 6;
    public static int INDIRIZZOCLI_CODPROVINCIA = 7;
    public static int INDIRIZZOCLI_CODSTATO = 8;
    public static int MAX_VARS = 8, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOIndirizzoClifor;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public IndirizzoClifor() {
    }

    public IndirizzoClifor(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // A bound document rebinds only to a non-null IMDB whose DBSize exceeds the current one.
        // For example, sizes 3 then 5 rebind; 5 then 5 do not.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The value array, sized MAX_VARS + BASE_VARS = 8, is created and initialised on the
            // first binding only.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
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
            // Open picks DBO() instead of GetDB(). If either throws, or MainFrm is unset, the
            // inherited GetDBObj supplies the connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    /**
     * Synchronized and cached: the first call builds the metadata, and every later call from any
     * instance gets that same object back.
     */
    public static synchronized DOMDObj GetDOMD_IndirizzoClifor() {
        if (MDOIndirizzoClifor != null) return MDOIndirizzoClifor;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "IndirizzoClifor";
        MD.ObjGUID = "DE4ED815-A710-4A7C-80C7-C70AB8168AE8";
        MD.UIName = "Indirizzo Clifor";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        MD.DBCode = "GCF_ANAGRAFICA_INDIRIZZI";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "GCF_ANAGRAFICA_INDIRIZZI_$F";
        MD.DBType = 256;
        // The PK query selects by ID_INDIRIZZO through the IDINDIRIZZO marker. The two foreign-key
        // queries select the referenced type and account rows.
        MD.AddQuery("F3488550-A8AB-47DA-BB50-86C6B477F4AE", "IndirizziCliFor_PK", "select 1 from GCF_ANAGRAFICA_INDIRIZZI where ID_INDIRIZZO=~~IDINDIRIZZO~~", "~~!IDINDIRIZZO~~=~~IDINDIRIZZO~~", 1);
        MD.AddQuery("3732C2DC-9CB4-424A-B622-3048EAA8F86D", "IndirizziCliFor_FK_GCF_ANAGRAFICA_INDIRIZZI01", "select 1 from GCF_TIPI_INDIRIZZO where ID_TIPO_INDIRIZZO=~~IDTIPOINDIRIZZO~~", "Tipo Indirizzo\u00a7~~!IDTIPOINDIRIZZO~~=~~IDTIPOINDIRIZZO~~", 3);
        MD.AddQuery("6EAD19D6-899B-4D4A-8D8C-3A59F64A3DDC", "IndirizziCliFor_FK_GCF_ANAGRAFICA_INDIRIZZI02", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~", "Clifor\u00a7~~!IDCONTO~~=~~IDCONTO~~", 3);
        MD.SetNumProp(8);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDINDIRIZZO"; MDP.Name = "IDINDIRIZZO"; MDP.UIName = "ID INDIRIZZO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_INDIRIZZO"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "IDCONTO"; MDP.Name = "IDCONTO"; MDP.UIName = "ID CONTO";
        // IDCONTO is marked both foreign key and non-nullable, while IDTIPOINDIRIZZO below is a
        // foreign key without the Nullable flag.
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_CONTO"; MDP.FK = true; MDP.Nullable = false;
        // ObjTag and Name differ here: IDTIPOINDIRI versus IDTIPOINDIRIZZO. The type query above
        // uses the Name form in its markers.
        MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3; MDP.ObjTag = "IDTIPOINDIRI"; MDP.Name = "IDTIPOINDIRIZZO"; MDP.UIName = "ID TIPO INDIRIZZO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_INDIRIZZO"; MDP.FK = true;
        MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4; MDP.ObjTag = "INDIRIZZO"; MDP.Name = "INDIRIZZO"; MDP.UIName = "INDIRIZZO";
        // INDIRIZZO is the only property here marked DescribeRow.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 50; MDP.DBCode = "INDIRIZZO"; MDP.DescribeRow = true;
        MDP = new DOMDProp(); MD.SetProp(5, MDP); MDP.Index = 5; MDP.ObjTag = "CAP"; MDP.Name = "CAP"; MDP.UIName = "CAP";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 8; MDP.DBCode = "CAP";
        MDP = new DOMDProp(); MD.SetProp(6, MDP); MDP.Index = 6; MDP.ObjTag = "COMUNE"; MDP.Name = "COMUNE"; MDP.UIName = "COMUNE";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 40; MDP.DBCode = "COMUNE";
        MDP = new DOMDProp(); MD.SetProp(7, MDP); MDP.Index = 7; MDP.ObjTag = "CODPROVINCIA"; MDP.Name = "CODPROVINCIA"; MDP.UIName = "COD PROVINCIA";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 2; MDP.DBCode = "COD_PROVINCIA";
        MDP = new DOMDProp(); MD.SetProp(8, MDP); MDP.Index = 8; MDP.ObjTag = "CODSTATO"; MDP.Name = "CODSTATO"; MDP.UIName = "COD STATO";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 3; MDP.DBCode = "COD_STATO";
        MD.SetNumColl(0);
        MDOIndirizzoClifor = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_IndirizzoClifor();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[IndirizzoClifor.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // MyMDOInit is tried first and the frame second. When both yield nothing, the call on
            // d throws; the exception is caught, logged to stderr and turned into null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[IndirizzoClifor.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void Init() throws Exception {
        InitDefaults();
        // Defaults are set before MDOInit.Init runs, so the library initialisation sees them.
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Indexes 1 to 8 are written directly; for example, 5 sets CAP. Index 0, or 9 and higher,
        // go to the inherited setter.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        // Validation is handed to MDOInit with the same Reason and bError.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Both callbacks reach the frame's DocHelper only when it is set.
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
}

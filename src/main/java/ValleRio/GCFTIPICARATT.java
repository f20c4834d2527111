/*
 * Describes a characteristic-type row of table GCF_TIPI_CARATT as a document with three
 * properties: an integer key and two fields of length 50. Its metadata is built once and cached.
 * It also registers a primary-key query and a query on GCF_CARATTERIZZAZIONI by the same key, the
 * table whose rows point to this one. SetMainFrm binds frame and IMDB, and Init applies defaults,
 * then library initialisation. Validation and SQL callbacks are delegated to MDOInit and the
 * frame's DocHelper.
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

// Type of customer/supplier characteristic over GCF_TIPI_CARATT (GCF_CARATTERIZZAZIONI.ID_TIPO_CARATT points to it).
public class GCFTIPICARATT extends IDDocument {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Indexes 1 to 3 match MD.SetProp in GetDOMD_GCFTIPICARATT and the range checked in
     * SetPropByIndex.
     */
    public static int GCFTIPICARAT_IDTIPOCARATT = 1;
    public static int GCFTIPICARAT_DESCRCARATT = 2;
    public static int GCFTIPICARAT_GRUPPO = 3;
    public static int MAX_VARS = 3, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOGCFTIPICARATT;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public GCFTIPICARATT() {
    }

    public GCFTIPICARATT(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Rebinds on the first call, or when a non-null IMDB is larger by DBSize than the current
        // one. A smaller, equal or null IMDB leaves the binding as it is.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // Allocated once, so a later rebind keeps the stored values.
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
            // Open chooses DBO() over GetDB(). On any exception, an unset MainFrm included, the
            // inherited connection is used instead.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    /**
     * Synchronized so that concurrent first calls build the metadata only once; the cached object
     * is then shared by every instance.
     */
    public static synchronized DOMDObj GetDOMD_GCFTIPICARATT() {
        if (MDOGCFTIPICARATT != null) return MDOGCFTIPICARATT;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "GCFTIPICARATT";
        MD.ObjGUID = "101E2E3E-2C2E-4AD6-9DD7-824C90A30FF7";
        MD.UIName = "GCF TIPI CARATT";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        MD.DBCode = "GCF_TIPI_CARATT";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "GCF_TIPI_CARATT_$F";
        MD.DBType = 256;
        // Both queries refer to the key through the ~~IDTIPOCARATT~~ marker, the tag of property
        // 1. The second selects rows of GCF_CARATTERIZZAZIONI whose ID_TIPO_CARATT holds this key.
        MD.AddQuery("548134F2-C7D8-4849-B79E-D433772E490D", "GCFTIPICARATT_PK", "select 1 from GCF_TIPI_CARATT where ID_TIPO_CARATT=~~IDTIPOCARATT~~", "~~!IDTIPOCARATT~~=~~IDTIPOCARATT~~", 1);
        MD.AddQuery("3969938A-5D3D-4529-8C65-8991AE516639", "GCFCARATTERIZZAZIONI_FK_GCF_CARATTERIZZAZIONI01", "select 1 from GCF_CARATTERIZZAZIONI where ID_TIPO_CARATT=~~IDTIPOCARATT~~", "GCF CARATTERIZZAZIONI\u00a7~~!IDTIPOCARATT~~=~~IDTIPOCARATT~~", 4);
        MD.SetNumProp(3);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPOCARATT"; MDP.Name = "IDTIPOCARATT"; MDP.UIName = "ID TIPO CARATT";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_CARATT"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCRCARATT"; MDP.Name = "DESCRCARATT"; MDP.UIName = "DESCR CARATT";
        // DESCRCARATT is non-nullable and marked DescribeRow; GRUPPO below sets neither flag.
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 50; MDP.DBCode = "DESCR_CARATT"; MDP.Nullable = false; MDP.DescribeRow = true;
        MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3; MDP.ObjTag = "GRUPPO"; MDP.Name = "GRUPPO"; MDP.UIName = "GRUPPO";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 50; MDP.DBCode = "GRUPPO";
        MD.SetNumColl(0);
        MDOGCFTIPICARATT = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_GCFTIPICARATT();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[GCFTIPICARATT.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // Tries MyMDOInit, then the frame, and binds a found document to this frame and IMDB.
            // A failed lookup or any other exception is logged to stderr and yields null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[GCFTIPICARATT.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Indexes 1 to 3 write directly through ChangePropDirect; 0 or 4, for example, go to the
        // inherited setter.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        // Validation is delegated to MDOInit with the same Reason and bError.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Forwarded to the DocHelper only when the frame has one.
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
}

/*
 * Describes the address-type table GCF_TIPI_INDIRIZZO as a plain IDDocument with two properties,
 * the key ID_TIPO_INDIRIZZO and the description DESCR_TIPO_INDIRIZZO, in metadata built once and
 * shared. Each instance keeps the entry point and the in-memory database object it was bound to,
 * and SetMainFrm replaces the latter only with a larger one. Connection, helper, modified-list and
 * schema-cache requests go through the stored entry point. Documents it creates are bound to the
 * same pair, and validation and initialisation are handed to MDOInit.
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

// Address type (GCF_ANAGRAFICA_INDIRIZZI.ID_TIPO_INDIRIZZO points to it). No file names its table: GCF_TIPI_INDIRIZZO, after its GCF_ siblings.
public class TipoIndirizzo extends IDDocument {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    public static int TIPOINDIRIZZ_IDTIPOINDIRI = 1;
    public static int TIPOINDIRIZZ_DESCTIPOINDI = 2;
    public static int MAX_VARS = 2, BASE_VARS = 0, BASE_COLLS = 0;
    private static DOMDObj MDOTipoIndirizzo;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public TipoIndirizzo() {
    }

    public TipoIndirizzo(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // A new imdb counts only if none is stored yet or its DBSize is larger. With 10 stored, 12
        // replaces it and 8 is ignored; a null imdb never does.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        // Once an entry point is stored and the imdb is unchanged, the call does nothing, not even
        // the superclass binding.
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // Slots are allocated and initialised only on the first pass.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() { return MainFrm; }
    public Object GetIMDB() { return IMDB; }
    /**
     * These four return null, or do nothing, until an entry point is stored.
     */
    public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
    public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
    public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
    public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

    public IDConnection GetDBObj(boolean Open) {
        try {
            // Any exception, including a missing entry point, falls back to IDDocument's
            // connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

    public static synchronized DOMDObj GetDOMD_TipoIndirizzo() {
        // Lazily built and cached; synchronized so only one thread builds it.
        if (MDOTipoIndirizzo != null) return MDOTipoIndirizzo;
        DOMDProp MDP;
        DOMDObj MD = new DOMDObj();
        MD.ObjTag = "TipoIndirizzo";
        MD.ObjGUID = "2C4D474E-C902-4C1C-BADB-09DDF0A33DCE";
        MD.UIName = "Tipo Indirizzo";
        MD.Services = 0; MD.BaseProps = 0; MD.BaseOtherProps = 0; MD.BaseColls = 0;
        MD.DBCode = "GCF_TIPI_INDIRIZZO";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "GCF_TIPI_INDIRIZZO_$F";
        MD.DBType = 256;
        // The placeholders use property 1's Name IDTIPOINDIRIZZO, not its ObjTag. The second query
        // finds GCF_ANAGRAFICA_INDIRIZZI rows that use this type's id.
        MD.AddQuery("00DF30D9-D769-42A2-B5C4-781837A4DF43", "TipoIndirizzo_PK", "select 1 from GCF_TIPI_INDIRIZZO where ID_TIPO_INDIRIZZO=~~IDTIPOINDIRIZZO~~", "~~!IDTIPOINDIRIZZO~~=~~IDTIPOINDIRIZZO~~", 1);
        MD.AddQuery("3732C2DC-9CB4-424A-B622-3048EAA8F86D", "IndirizziCliFor_FK_GCF_ANAGRAFICA_INDIRIZZI01", "select 1 from GCF_ANAGRAFICA_INDIRIZZI where ID_TIPO_INDIRIZZO=~~IDTIPOINDIRIZZO~~", "Indirizzo Clifor\u00a7~~!IDTIPOINDIRIZZO~~=~~IDTIPOINDIRIZZO~~", 4);
        MD.SetNumProp(2);
        MD.SetNumOtherProp(0);
        MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "IDTIPOINDIRI"; MDP.Name = "IDTIPOINDIRIZZO"; MDP.UIName = "ID TIPO INDIRIZZO";
        MDP.Visible = true; MDP.DataType = 1; MDP.MaxLength = 10; MDP.DBCode = "ID_TIPO_INDIRIZZO"; MDP.PK = true; MDP.Nullable = false;
        MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "DESCTIPOINDI"; MDP.Name = "DESCRTIPOINDIRIZZO"; MDP.UIName = "DESCR TIPO INDIRIZZO";
        MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 80; MDP.DBCode = "DESCR_TIPO_INDIRIZZO"; MDP.Nullable = false; MDP.DescribeRow = true;
        MD.SetNumColl(0);
        MDOTipoIndirizzo = MD;
        return MD;
    }

    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_TipoIndirizzo();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // When the lookup throws, a message goes to standard error and the result is null.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[TipoIndirizzo.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // MyMDOInit is tried first and the entry point second; the result is bound to this
            // document's entry point and imdb.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[TipoIndirizzo.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void Init() throws Exception {
        // Defaults are set before MDOInit.Init runs on this document.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Idx 1 or 2 goes straight to ChangePropDirect; other indexes, such as 0, go to
        // IDDocument.
        if (Idx >= 1 && Idx <= MAX_VARS) ChangePropDirect(Idx, NewValue, false);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Forwarded to the entry point's DocHelper when one exists; otherwise ignored.
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
}

/*
 * Holds one row of the PRG_RIESAMI table as a document with eight indexed property slots, read and
 * written through typed accessors or by index. A shared metadata object, built once, describes
 * each column, the primary key, and the foreign-key checks against PRG_PROGETTI, PRG_FASI and
 * PRG_TIPI_ESITO. Binding via SetMainFrm supplies the main frame and in-memory database, and from
 * them the connection, helper, modified list and schema cache. SetMainFrm must run before the
 * methods that dereference MainFrm. The static class factory can substitute another registered
 * document class for this one.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class PRGRIESAMI extends IDDocument {

    /**
     * Main frame, set once by the first SetMainFrm call with a frame and never replaced
     * afterwards; most service lookups below go through it and return null or fall back while it
     * is unset.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database handle; unlike MainFrm, it is replaced whenever SetMainFrm receives a
     * larger one.
     */
    private IMDBObj IMDB;
    /**
     * Name of a replacement class for the factory; null means CreatePRGRIESAMI builds this class
     * directly.
     */
    private static String ClassName=null;
    //Property index constants
    public static int PRGRIESAMI_IDRIGARIESAM = 1, PRGRIESAMI_IDPROGETTO = 2, PRGRIESAMI_IDFASE = 3, PRGRIESAMI_NRORIGA = 4, PRGRIESAMI_RIFERIMENTI = 5, PRGRIESAMI_DESCRDOMANDA = 6, PRGRIESAMI_IDTIPOESITO = 7, PRGRIESAMI_NOTE = 8;
    /**
     * Eight property slots match the eight index constants above; BASE_VARS and BASE_COLLS add no
     * inherited slots or collections to the slot array size.
     */
    static public int MAX_VARS=8, BASE_VARS=0, BASE_COLLS=0; 
    /**
     * Each accessor reads or writes one property slot by its index constant, so the constant
     * values must match the SetProp positions in GetDOMD_PRGRIESAMI.
     */
    public IDVariant getIDRIGARIESAM() {
        return(GetPropDirect(PRGRIESAMI_IDRIGARIESAM));
    }
    public void setIDRIGARIESAM(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_IDRIGARIESAM, NewValue, false);
    }
    public IDVariant getIDPROGETTO() {
        return(GetPropDirect(PRGRIESAMI_IDPROGETTO));
    }
    public void setIDPROGETTO(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_IDPROGETTO, NewValue, false);
    }
    public IDVariant getIDFASE() {
        return(GetPropDirect(PRGRIESAMI_IDFASE));
    }
    public void setIDFASE(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_IDFASE, NewValue, false);
    }
    public IDVariant getNRORIGA() {
        return(GetPropDirect(PRGRIESAMI_NRORIGA));
    }
    public void setNRORIGA(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_NRORIGA, NewValue, false);
    }
    public IDVariant getRIFERIMENTI() {
        return(GetPropDirect(PRGRIESAMI_RIFERIMENTI));
    }
    public void setRIFERIMENTI(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_RIFERIMENTI, NewValue, false);
    }
    public IDVariant getDESCRDOMANDA() {
        return(GetPropDirect(PRGRIESAMI_DESCRDOMANDA));
    }
    public void setDESCRDOMANDA(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_DESCRDOMANDA, NewValue, false);
    }
    public IDVariant getIDTIPOESITO() {
        return(GetPropDirect(PRGRIESAMI_IDTIPOESITO));
    }
    public void setIDTIPOESITO(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_IDTIPOESITO, NewValue, false);
    }
    public IDVariant getNOTE() {
        return(GetPropDirect(PRGRIESAMI_NOTE));
    }
    public void setNOTE(IDVariant NewValue) {
        ChangePropDirect(PRGRIESAMI_NOTE, NewValue, false);
    }
    
    /**
     * Intentionally empty: this document registers nothing in the in-memory database.
     */
    public static void ImdbInit(IMDBObj IMDB) {
    }

    /**
     * Leaves the document unbound; SetMainFrm must be called before slots, metadata-driven
     * collections or the connection are used.
     */
    public PRGRIESAMI() {
    }

    /**
     * Binding is skipped when w is null, so a document made from null arguments stays unbound, as
     * the plain constructor does.
     */
    public PRGRIESAMI(MyWebEntryPoint w, IMDBObj i) {
        if (w != null) SetMainFrm(w, i);
    }

    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Rebinding happens only for a non-null database that is either the first one or larger;
        // for example, a current DBSize of 3 and a new one of 5 rebinds, while an equal size of 5
        // does not.
        boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        if ((MainFrm == null) || IMDBChanged) {
            // Later calls keep the first frame even though the database handle is replaced.
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // Slots are allocated and initialized once, so repeated rebinding keeps the current
            // property values.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            int i;
            // Collections are numbered from 1; as built in GetDOMD_PRGRIESAMI the count is 0, so
            // this loop body does not run for that metadata.
            for (i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound last, after the slots and collections are ready.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return (MainFrm);
    }

    /**
     * Returns null while unbound, so callers must check before using the helper.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        }
        return null;
    }

    public Object GetIMDB() {
        return (IMDB);
    }

    public void RefreshUI() {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    /**
     * Yields the frame's list of modified documents, or null when no frame is bound.
     */
    public LinkedList GetModifiedList() {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        } else {
            return null;
        }
    }

    /**
     * Yields the frame's shared schema cache, or null when no frame is bound.
     */
    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }

    @Override
    public IDConnection GetDBObj(boolean Open) {
        // Any exception here, including a null frame or connection owner, falls back to the base
        // class connection.
        try {
            // Open true asks for the opened connection through DBO; false takes GetDB.
            return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return (super.GetDBObj(Open));
        }
    }
    //Meta Data definition
    static private DOMDObj MDOPRGRIESAMI;

    /**
     * Builds the metadata lazily on first call and caches it in a static field, so every instance
     * shares one object; synchronization keeps concurrent first calls from building it twice.
     */
    synchronized static public DOMDObj GetDOMD_PRGRIESAMI() {
        if (MDOPRGRIESAMI != null) return MDOPRGRIESAMI;
        DOMDProp MDP;
        DOMDLinkedDoc DOC;
        MDOPRGRIESAMI = new DOMDObj();
        MDOPRGRIESAMI.ObjTag = "PRGRIESAMI";
        MDOPRGRIESAMI.ObjGUID = "DADB56EB-9DE9-46A2-91AE-5319C55B3A76";
        MDOPRGRIESAMI.UIName = "PRG RIESAMI";
        MDOPRGRIESAMI.Services = 0;
        MDOPRGRIESAMI.BaseProps = 0;
        MDOPRGRIESAMI.BaseOtherProps = 0;
        MDOPRGRIESAMI.BaseColls = 0;
        MDOPRGRIESAMI.DBCode = "PRG_RIESAMI";
        MDOPRGRIESAMI.DBSchema = "QduezeronetDev..";
        MDOPRGRIESAMI.SequenceCode = "PRG_RIESAMI_$F";
        MDOPRGRIESAMI.DBType = 256;
        // Primary-key query; ~~NAME~~ tokens are placeholders for property values, and the three
        // following queries check that the referenced project, phase and outcome-type rows exist.
        MDOPRGRIESAMI.AddQuery("7FE99691-399C-473B-97CA-6802541562CD", "PRGRIESAMI_PK", "select 1 from PRG_RIESAMI where ID_RIGA_RIESAME=~~IDRIGARIESAME~~", "~~!IDRIGARIESAME~~=~~IDRIGARIESAME~~", 1);
        MDOPRGRIESAMI.AddQuery("11FE7AF2-ACB8-4E08-BC48-3D96AD1438AF", "PRGRIESAMI_FK_PRG_RIESAMI01", "select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~", "Progetto\u00a7~~!IDPROGETTO~~=~~IDPROGETTO~~", 3);
        MDOPRGRIESAMI.AddQuery("2E3ECD2E-7F36-4208-ABDB-729101BC3619", "PRGRIESAMI_FK_PRG_RIESAMI02", "select 1 from PRG_FASI where ID_FASE=~~IDFASE~~", "PRG FASI\u00a7~~!IDFASE~~=~~IDFASE~~", 3);
        MDOPRGRIESAMI.AddQuery("7E247DC2-59B6-42F1-A39C-6E34193B0CB1", "PRGRIESAMI_FK_PRG_RIESAMI03", "select 1 from PRG_TIPI_ESITO where ID_TIPO_ESITO=~~IDTIPOESITO~~", "PRG TIPI ESITO\u00a7~~!IDTIPOESITO~~=~~IDTIPOESITO~~", 3);
        // Eight property definitions follow, one per index constant, each given its slot number,
        // tags, database column and length.
        MDOPRGRIESAMI.SetNumProp(8);
        MDOPRGRIESAMI.SetNumOtherProp(0);
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDRIGARIESAM";
        MDP.Name = "IDRIGARIESAME";
        MDP.UIName = "ID RIGA RIESAME";
        MDP.GUID = "15C3718E-57EE-4AA2-A398-ABCEA5920556";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_RIGA_RIESAME";
        // Only this property is the primary key, and it may not be null.
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDPROGETTO";
        MDP.Name = "IDPROGETTO";
        MDP.UIName = "ID PROGETTO";
        MDP.GUID = "F28D4005-99A1-491C-A8A6-1A32C76DF90D";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Links this field to the Progetto document; SetLinkedProp pairs the project's key index
        // with this document's IDPROGETTO index at link position 0.
        DOC = new DOMDLinkedDoc("Progetto", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PRG_RIESAMI01");
        DOC.SetLinkedProp(0, Progetto.PROGETTO_IDPROGETTO, PRGRIESAMI_IDPROGETTO);
        MDP.DBCode = "ID_PROGETTO";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDFASE";
        MDP.Name = "IDFASE";
        MDP.UIName = "ID FASE";
        MDP.GUID = "A8565B0C-6680-45FC-9FA5-2A3D6AB710D4";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Same linking as above, pairing PRGFASI's IDFASE key with this document's IDFASE.
        DOC = new DOMDLinkedDoc("PRGFASI", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PRG_RIESAMI02");
        DOC.SetLinkedProp(0, PRGFASI.PRGFASI_IDFASE, PRGRIESAMI_IDFASE);
        MDP.DBCode = "ID_FASE";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "NRORIGA";
        MDP.Name = "NRORIGA";
        MDP.UIName = "NRO RIGA";
        MDP.GUID = "C4E55AF8-73E1-477B-A6C1-FC9E15AF8A2F";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "NRO_RIGA";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "RIFERIMENTI";
        MDP.Name = "RIFERIMENTI";
        MDP.UIName = "RIFERIMENTI";
        MDP.GUID = "9713CDDD-0CDF-4153-9005-D826ACE717FA";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "RIFERIMENTI";
        // Properties 5, 7 and 8 do not set Nullable, so they keep the DOMDProp default.
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "DESCRDOMANDA";
        MDP.Name = "DESCRDOMANDA";
        MDP.UIName = "DESCR DOMANDA";
        MDP.GUID = "E4729B62-40B1-4011-9B9B-E2717E120143";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_DOMANDA";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "IDTIPOESITO";
        MDP.Name = "IDTIPOESITO";
        MDP.UIName = "ID TIPO ESITO";
        MDP.GUID = "F80E9E42-EED7-4BCE-827A-F2DB3980AE70";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TIPO_ESITO";
        MDP.FK = true;
        MDP = new DOMDProp();
        MDOPRGRIESAMI.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "NOTE";
        MDP.Name = "NOTE";
        MDP.UIName = "NOTE";
        MDP.GUID = "0E8B7DE4-D340-4A2F-A14E-18052A670B8B";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 3000;
        MDP.vScale = 0;
        MDP.DBCode = "NOTE";
        // No child collections are declared, which matches BASE_COLLS being 0.
        MDOPRGRIESAMI.SetNumColl(0);
        return (MDOPRGRIESAMI);
    }

    /**
     * Returns the shared cached metadata after passing it, together with the current main frame,
     * to IOTConnector.InitMetadata on every call.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_PRGRIESAMI();
        
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up metadata for another class by name; failures are logged to standard error and yield
     * null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return (MyMDOInit.GetMetaData(ClassName));
        } catch (Exception e) {
            System.err.println("[PRGRIESAMI.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // The metadata initializer is tried first and the frame second; if neither yields a
            // document, the SetMainFrm call throws, and the catch below logs and returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
            // The new document is bound to this document's frame and database.
            d.SetMainFrm(MainFrm, IMDB);
            return (d);
        } catch (Exception e) {
            System.err.println("[PRGRIESAMI.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Dispatches by index to the typed setter, so Idx 6 reaches setDESCRDOMANDA; indexes
        // outside 1 to 8 go to the base class.
        if (Idx == PRGRIESAMI_IDRIGARIESAM) {
            setIDRIGARIESAM(NewValue);
        } else if (Idx == PRGRIESAMI_IDPROGETTO) {
            setIDPROGETTO(NewValue);
        } else if (Idx == PRGRIESAMI_IDFASE) {
            setIDFASE(NewValue);
        } else if (Idx == PRGRIESAMI_NRORIGA) {
            setNRORIGA(NewValue);
        } else if (Idx == PRGRIESAMI_RIFERIMENTI) {
            setRIFERIMENTI(NewValue);
        } else if (Idx == PRGRIESAMI_DESCRDOMANDA) {
            setDESCRDOMANDA(NewValue);
        } else if (Idx == PRGRIESAMI_IDTIPOESITO) {
            setIDTIPOESITO(NewValue);
        } else if (Idx == PRGRIESAMI_NOTE) {
            setNOTE(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return (super.GetOtherPropByIndex(Idx));
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return (super.GetCollByIndex(Idx));
    }

    public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        int i;
        // The six segments are appended in order; after segment 2, an extra condition from
        // OnSQLQuery is joined with where if that segment is empty, or with and otherwise.
        String SqlText[] = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    // Type 2 tells OnSQLQuery which stage of the query is being built, and AddWC
                    // receives any condition it wants added.
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if (SqlText[i].length() == 0) {
                            SQL.append(" where ");
                        } else {
                            SQL.append(" and ");
                        }
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * Every property index, including unknown ones, yields an empty expression.
     */
    public String GetDBExpr(int PropIdx) {
        switch (PropIdx) {
            default:
                return "";
        }
    }

    public static PRGRIESAMI CreatePRGRIESAMI() {
        return (CreatePRGRIESAMI(null, null));
    }

    /**
     * Passes a null fallback frame, so the class factory only uses mainfrm here.
     */
    public static PRGRIESAMI CreatePRGRIESAMI(Object mainfrm, Object imdb) {
        return (CreatePRGRIESAMI(mainfrm, imdb, null));
    }

    public static PRGRIESAMI CreatePRGRIESAMI(Object mainfrm, Object imdb, Object mainfrmCF) {
        PRGRIESAMI newobj = null;
        // With no class name set, a PRGRIESAMI is built directly; both arguments must be of the
        // cast types or null.
        if (ClassName == null) {
            newobj = new PRGRIESAMI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            // The fallback frame is used only when mainfrm is null; if both are null, no object is
            // made and null is returned.
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself; a dotted name such as
                // Comp.Doc is split at the last dot into component namespace Comp and document
                // Doc.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (PRGRIESAMI) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        // The created document must be a PRGRIESAMI or subclass, or this cast
                        // throws.
                        newobj = (PRGRIESAMI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // A missing component is reported through the application's message
                        // object, and the method returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreatePRGRIESAMI", "Can't find component " + CompNameSpace + " while handling PRGRIESAMI class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    //Class Factory
    synchronized public static void SetClassName(String cn) {
        // Affects every later CreatePRGRIESAMI call across all instances, since the field is
        // static.
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        // Changes the shared metadata, so the concept applies to every instance; locking the
        // single property definition serializes writers of that property.
        DOMDObj MD = GetDOMD_PRGRIESAMI();
        // PropIdx is expected to be one of the index constants 1 to 8.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        // OnShow may replace the form name; an empty name after it means no form opens and null is
        // returned.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        } else {
            return (null);
        }
    }

    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof PRGRIESAMI);
    }

    public static String GetClassName(boolean FullName) {
        // With FullName true this returns ValleRio.PRGRIESAMI; with false and Glb.ClassWithPackage
        // true, the package prefix plus its dot is cut, leaving PRGRIESAMI.
        return ((FullName) ? PRGRIESAMI.class.getName() : (Glb.ClassWithPackage(PRGRIESAMI.class) ? PRGRIESAMI.class.getName().substring(PRGRIESAMI.class.getPackage().getName().length() + 1) : PRGRIESAMI.class.getName()));
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // MainFrm must already be bound; the query result is passed on to the helper only when one
        // exists.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
        }
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        // Same precondition as AfterSQLQuery: MainFrm must be set, and a missing helper means the
        // definition is left unchanged.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
        }
    }
}

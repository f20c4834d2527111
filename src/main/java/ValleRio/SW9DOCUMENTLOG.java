/*
 * Represents one row of the SW9_DOCUMENT_LOG table as a framework document whose ten values sit in
 * an indexed variant array and are reached through typed getters and setters. A metadata object is
 * built lazily and shared by all instances; it maps each property index to its column, type,
 * length and nullability, and instance code reads it through GetMD. Before use, an instance must
 * be bound to its web entry point and in-memory database through SetMainFrm, which the
 * two-argument constructor does when given a non-null entry point, and then initialised with Init.
 * The static create method chains these steps, fills the row from the logged user, the application
 * and the in-memory user parameters, and returns it without saving it.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

public class SW9DOCUMENTLOG extends IDDocument {

    /**
     * Entry point bound by SetMainFrm. GetDocHelper, GetModifiedList, GetSchemaCache and RefreshUI
     * return null or do nothing while it is null, but AfterSQLQuery, OnGetNamedPropertyDefinition
     * and create dereference it directly, so they need a bound instance.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database passed to SetMainFrm. Once it is set, it is replaced only by one whose
     * DBSize is larger.
     */
    private IMDBObj IMDB;
    /**
     * Optional replacement class name set through SetClassName. While it is null, the static
     * factory constructs this class directly; otherwise it asks the application or a component to
     * create a document of that name.
     */
    private static String ClassName = null;

//Property's Index

    public static int SW9DOCUMELOG_IDDOCLOG = 1;
    /**
     * Each index matches the Index given to the same property in GetDOMD_SW9DOCUMENTLOG and the
     * branch taken in SetPropByIndex, so renumbering one means renumbering all three.
     */
    public static int SW9DOCUMELOG_IDFILE = 2;
    public static int SW9DOCUMELOG_IDUTENTE = 3;
    public static int SW9DOCUMELOG_IDORIGINE = 4;
    public static int SW9DOCUMELOG_PGMNAME = 5;
    public static int SW9DOCUMELOG_WINUSER = 6;
    public static int SW9DOCUMELOG_DBUSER = 7;
    public static int SW9DOCUMELOG_COMPUTERNAME = 8;
    public static int SW9DOCUMELOG_ACCESSDATE = 9;
    public static int SW9DOCUMELOG_ACCESSOP = 10;
    /**
     * MAX_VARS plus BASE_VARS sizes the value array allocated in SetMainFrm, giving ten slots
     * here. Adding a property means raising this together with SetNumProp in the metadata builder.
     */
    public static int MAX_VARS = 10; //Number of 'own' properties
    public static int BASE_VARS = 0; // Number of properties inherited by base classes
    public static int BASE_COLLS = 0; //Number of collections inherited by base classes

    //--- ## Property Access 
    //--- ## Own properties:

    /**
     * *
     * Property 'IDDOCLOG' <br> Defines the 'IDDOCLOG' Property widget with
     * basic functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type:
     * Number - Length: 10 <li>Not Nullable <li> Visible in Grid/DataView
     * <li>Primary Key</ul>
     */
    public IDVariant getIDDOCLOG() {
        return GetPropDirect(SW9DOCUMELOG_IDDOCLOG);
    }

    public void setIDDOCLOG(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_IDDOCLOG, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'IDFILE' <br> Defines the 'IDFILE' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Number -
     * Length: 10 <li>Not Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getIDFILE() {
        return GetPropDirect(SW9DOCUMELOG_IDFILE);
    }

    public void setIDFILE(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_IDFILE, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'IDUTENTE' <br> Defines the 'IDUTENTE' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Number -
     * Length: 10 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getIDUTENTE() {
        return GetPropDirect(SW9DOCUMELOG_IDUTENTE);
    }

    public void setIDUTENTE(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_IDUTENTE, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'IDORIGINE' <br> Defines the 'IDORIGINE' Property widget with
     * basic functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type:
     * Number - Length: 10 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getIDORIGINE() {
        return GetPropDirect(SW9DOCUMELOG_IDORIGINE);
    }

    public void setIDORIGINE(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_IDORIGINE, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'PGMNAME' <br> Defines the 'PGMNAME' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Char -
     * Length: 50 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getPGMNAME() {
        return GetPropDirect(SW9DOCUMELOG_PGMNAME);
    }

    public void setPGMNAME(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_PGMNAME, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'WINUSER' <br> Defines the 'WINUSER' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Char -
     * Length: 50 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getWINUSER() {
        return GetPropDirect(SW9DOCUMELOG_WINUSER);
    }

    public void setWINUSER(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_WINUSER, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'DBUSER' <br> Defines the 'DBUSER' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Char -
     * Length: 50 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getDBUSER() {
        return GetPropDirect(SW9DOCUMELOG_DBUSER);
    }

    public void setDBUSER(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_DBUSER, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'COMPUTERNAME' <br> Defines the 'COMPUTERNAME' Property widget
     * with basic functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type:
     * Char - Length: 50 <li>Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getCOMPUTERNAME() {
        return GetPropDirect(SW9DOCUMELOG_COMPUTERNAME);
    }

    public void setCOMPUTERNAME(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_COMPUTERNAME, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'ACCESSDATE' <br> Defines the 'ACCESSDATE' Property widget with
     * basic functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type:
     * Datetime - Length: 14 <li>Not Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getACCESSDATE() {
        return GetPropDirect(SW9DOCUMELOG_ACCESSDATE);
    }

    public void setACCESSDATE(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_ACCESSDATE, NewValue, false);
    }

    //--- ## Property Access 
    /**
     * *
     * Property 'ACCESSOP' <br> Defines the 'ACCESSOP' Property widget with basic
     * functionalities: <ul><li>ObjSchema 'SW9_DOCUMENT_LOG' <li>Type: Char -
     * Length: 20 <li>Not Nullable <li> Visible in Grid/DataView</ul>
     */
    public IDVariant getACCESSOP() {
        return GetPropDirect(SW9DOCUMELOG_ACCESSOP);
    }

    public void setACCESSOP(IDVariant NewValue) {
        ChangePropDirect(SW9DOCUMELOG_ACCESSOP, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    //--- Class Constructor's Methods

    public SW9DOCUMENTLOG() {
        // Does not call SetMainFrm, so binding the entry point and running MyMDOInit.Initialize
        // are left to the caller.
        super();
    }

    public SW9DOCUMENTLOG(MyWebEntryPoint w, IMDBObj imdb) {
        super();
        // A null entry point skips binding entirely, even when imdb is given, so such an object
        // stays unbound until SetMainFrm is called again.
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    //--- IDDocument Overloaded Methods

    @Override
    @SuppressWarnings("unchecked")
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // True only for a non-null imdb that is either the first one or larger than the current
        // one. For example, with a stored DBSize of 3, a new database of size 5 gives true and one
        // of size 3 gives false.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        // Work runs on the first binding or when the database has grown. Otherwise the call
        // returns without reaching super.SetMainFrm.
        if (MainFrm == null || IMDBChanged) {
            // Only the first entry point is kept. Later calls with a different one still replace
            // IMDB but leave MainFrm unchanged.
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint) mainfrm;
            }
            IMDB = (IMDBObj) imdb;
            // Allocation and MyMDOInit.Initialize run once per instance, guarded by the array
            // being null, so a later rebinding keeps the values already held.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Pushes the binding into each collection, counting from 1. The metadata built in this
            // class sets zero collections.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base call comes last, after the local fields and any collections already carry
            // the new binding.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        } else {
            return null;
        }
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    @SuppressWarnings("unchecked")
    public LinkedList GetModifiedList() {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }

    @Override
    public IDConnection GetDBObj(boolean Open) {
        try {
            // Open chooses DBO() over GetDB(). Any exception, including the one raised when
            // MainFrm is null, falls back to the base class connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

//Class Metadata Attributes
    private static DOMDObj MDOSW9DOCUMENTLOG;

    /**
     * Builds the metadata on the first call and returns the same object afterwards. The
     * synchronized modifier stops two first callers from building it twice. Because every instance
     * shares the result, a change to it, such as one made by SetPropertyConcept, is seen
     * everywhere.
     */
    public static synchronized DOMDObj GetDOMD_SW9DOCUMENTLOG() {
        if (MDOSW9DOCUMENTLOG != null) {
            return MDOSW9DOCUMENTLOG;
        }
        MDOSW9DOCUMENTLOG = new DOMDObj();
        MDOSW9DOCUMENTLOG.ObjTag = "SW9DOCUMENTLOG";
        MDOSW9DOCUMENTLOG.ObjGUID = "311091D7-84C9-4F54-A0ED-5A1DB6CAE925";
        MDOSW9DOCUMENTLOG.UIName = ("SW9 DOCUMENT LOG");
        MDOSW9DOCUMENTLOG.Services = 0;
        MDOSW9DOCUMENTLOG.BaseProps = 0;
        MDOSW9DOCUMENTLOG.BaseOtherProps = 0;
        MDOSW9DOCUMENTLOG.BaseColls = 0;
        MDOSW9DOCUMENTLOG.DBCode = "SW9_DOCUMENT_LOG";
        MDOSW9DOCUMENTLOG.DBSchema = "QduezeronetDev..";
        MDOSW9DOCUMENTLOG.SequenceCode = "SW9_DOCUMENT_LOG_ID_DOC_LOG";
        MDOSW9DOCUMENTLOG.DBType = 0x100;
        // Registers the primary-key lookup query, a select on ID_DOC_LOG driven by the IDDOCLOG
        // property.
        MDOSW9DOCUMENTLOG.AddQuery("20BC0869-3152-4A5F-959E-DB7375CCE60B", "SW9DOCUMENTLOG_PK", "select 1 from SW9_DOCUMENT_LOG where ID_DOC_LOG=~~IDDOCLOG~~", "~~!IDDOCLOG~~=~~IDDOCLOG~~", 1);
        // Must equal the ten SetProp calls below and MAX_VARS.
        MDOSW9DOCUMENTLOG.SetNumProp(10);
        MDOSW9DOCUMENTLOG.SetNumOtherProp(0);
        // Property Definition 
        DOMDProp MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDDOCLOG";
        MDP.Name = "IDDOCLOG";
        MDP.UIName = "ID DOC LOG";
        MDP.GUID = "E157048A-420E-44BC-9EFC-751A1AA32D41";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_DOC_LOG";
        // IDDOCLOG is the only property flagged as PK and Counter. The other properties here that
        // set Nullable to false are IDFILE, ACCESSDATE and ACCESSOP.
        MDP.PK = true;
        MDP.Nullable = false;
        MDP.Counter = true;
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDFILE";
        MDP.Name = "IDFILE";
        MDP.UIName = "ID FILE";
        MDP.GUID = "20FE34A7-9296-4F16-856D-5066F0986843";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_FILE";
        MDP.Nullable = false;
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDUTENTE";
        MDP.Name = "IDUTENTE";
        MDP.UIName = "ID UTENTE";
        MDP.GUID = "7F7CDD13-7719-41F2-8AE4-ECB9F4EB0F36";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_UTENTE";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "IDORIGINE";
        MDP.Name = "IDORIGINE";
        MDP.UIName = "ID ORIGINE";
        MDP.GUID = "F6F312FB-DFB9-4AA4-9ED8-94B344ECCD1E";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_ORIGINE";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "PGMNAME";
        MDP.Name = "PGMNAME";
        MDP.UIName = "PGM NAME";
        MDP.GUID = "5EAA0C3D-7763-44FB-A0CB-CB35D71AE081";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "PGM_NAME";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "WINUSER";
        MDP.Name = "WINUSER";
        MDP.UIName = "WIN USER";
        MDP.GUID = "D6C7F0FE-39E8-494D-A6CB-829A32BB9696";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "WIN_USER";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "DBUSER";
        MDP.Name = "DBUSER";
        MDP.UIName = "DB USER";
        MDP.GUID = "93F56DF6-326D-4394-BD41-2DCE3B1EC642";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "DB_USER";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "COMPUTERNAME";
        MDP.Name = "COMPUTERNAME";
        MDP.UIName = "COMPUTER NAME";
        MDP.GUID = "4E393011-9819-465F-878B-F4D500C59C0A";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "COMPUTER_NAME";
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(9, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "ACCESSDATE";
        MDP.Name = "ACCESSDATE";
        MDP.UIName = "ACCESS DATE";
        MDP.GUID = "00C16D31-1CEA-484F-88F3-19FDDA9DC19C";
        MDP.Visible = true;
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "ACCESS_DATE";
        MDP.Nullable = false;
        // Property Definition 
        MDP = new DOMDProp();
        MDOSW9DOCUMENTLOG.SetProp(10, MDP);
        MDP.Index = 10;
        MDP.ObjTag = "ACCESSOP";
        MDP.Name = "ACCESSOP";
        MDP.UIName = "ACCESS OP";
        MDP.GUID = "DB0B2DC2-104D-4835-B4DF-70F20179642E";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 20;
        MDP.vScale = 0;
        MDP.DBCode = "ACCESS_OP";
        MDP.Nullable = false;
        // No collections are declared, so GetCollByIndex is never asked for one by the loop in
        // SetMainFrm.
        MDOSW9DOCUMENTLOG.SetNumColl(0);
        return MDOSW9DOCUMENTLOG;
    }

    public DOMDObj GetMD() {
        // Every call runs IOTConnector.InitMetadata on the shared object with this instance's
        // entry point, which is null on an unbound instance.
        DOMDObj md = GetDOMD_SW9DOCUMENTLOG();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Looks up metadata by class name through MyMDOInit. A failure prints to standard
            // error and returns null instead of propagating.
            DOMDObj md = MyMDOInit.GetMetaData(ClassName);
            return md;
        } catch (Exception e) {
            System.err.println("[SW9DOCUMENTLOG.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // MyMDOInit is tried first and the entry point second. The document found is bound to
            // this one's entry point and database. If neither source yields one, the resulting
            // exception is caught, logged and turned into null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[SW9DOCUMENTLOG.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception {
        // create calls Init right after construction, before any property is assigned, so defaults
        // never overwrite the values it sets.
        InitDefaults();
        MDOInit.Init(this);
    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        // Indices 1 to 10 go to the typed setters; for example, Idx 9 calls setACCESSDATE. Any
        // other index, such as 0 or 11, goes to the base class.
        if (Idx == SW9DOCUMELOG_IDDOCLOG) {
            setIDDOCLOG(NewValue);
        } else if (Idx == SW9DOCUMELOG_IDFILE) {
            setIDFILE(NewValue);
        } else if (Idx == SW9DOCUMELOG_IDUTENTE) {
            setIDUTENTE(NewValue);
        } else if (Idx == SW9DOCUMELOG_IDORIGINE) {
            setIDORIGINE(NewValue);
        } else if (Idx == SW9DOCUMELOG_PGMNAME) {
            setPGMNAME(NewValue);
        } else if (Idx == SW9DOCUMELOG_WINUSER) {
            setWINUSER(NewValue);
        } else if (Idx == SW9DOCUMELOG_DBUSER) {
            setDBUSER(NewValue);
        } else if (Idx == SW9DOCUMELOG_COMPUTERNAME) {
            setCOMPUTERNAME(NewValue);
        } else if (Idx == SW9DOCUMELOG_ACCESSDATE) {
            setACCESSDATE(NewValue);
        } else if (Idx == SW9DOCUMELOG_ACCESSOP) {
            setACCESSOP(NewValue);
        } else {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            //No master query defined:
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if ((SqlText[i].length() == 0)) {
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

    public String GetDBExpr(int PropIdx) {
        return "";
    }

    public static SW9DOCUMENTLOG CreateSW9DOCUMENTLOG() {
        // Passes no entry point or database. With ClassName null this yields an unbound instance;
        // with ClassName set it yields null, since no entry point is available to create the
        // document.
        return SW9DOCUMENTLOG.CreateSW9DOCUMENTLOG(null, null);
    }

    public static SW9DOCUMENTLOG CreateSW9DOCUMENTLOG(Object mainfrm, Object imdb) {
        return SW9DOCUMENTLOG.CreateSW9DOCUMENTLOG(mainfrm, imdb, null);
    }

    public static SW9DOCUMENTLOG CreateSW9DOCUMENTLOG(Object mainfrm, Object imdb, Object mainfrmCF) {
        SW9DOCUMENTLOG newobj = null;
        // Without a replacement name the class is built directly. Otherwise creation goes through
        // the application so that a subclass registered under that name is returned.
        if (ClassName == null) {
            newobj = new SW9DOCUMENTLOG((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            // mainfrmCF is used only when no entry point was passed; if both are null, the method
            // returns null.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself. For "Comp.Doc", the
                // namespace "Comp" selects a component, which then creates "Doc".
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (SW9DOCUMENTLOG) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (SW9DOCUMENTLOG) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // When the component is missing, a message and the class name are recorded
                        // on the application's debug object, and newobj stays null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateSW9DOCUMENTLOG", new StringBuilder().append("Can't find component ").append(CompNameSpace).append(" while handling SW9DOCUMENTLOG class factory").toString());
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = SW9DOCUMENTLOG.GetDOMD_SW9DOCUMENTLOG();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // Locks the property object because the metadata is shared across instances and threads.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        // The form name from metadata is wrapped in a mutable variant so OnShow can replace it. An
        // empty result opens no form and returns null.
        IDVariant myClassName = new IDVariant(MD.FormName);
        OnShow(myClassName);
        if (myClassName.stringValue().length() > 0) {
            return WebForm.NewInstance(((WebEntryPoint) GetMainFrm()), ((IMDBObj) GetIMDB()), myClassName.stringValue(), OpenAs, this);
        } else {
            return null;
        }
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof SW9DOCUMENTLOG;
    }

    public static String GetClassName(boolean FullName) {
        // With FullName false and Glb.ClassWithPackage true, the package name "ValleRio" (8
        // characters) plus its dot is cut off by substring(9), leaving "SW9DOCUMENTLOG". Otherwise
        // the qualified name is returned.
        return FullName ? SW9DOCUMENTLOG.class.getName() : (Glb.ClassWithPackage(SW9DOCUMENTLOG.class)) ? SW9DOCUMENTLOG.class.getName().substring(SW9DOCUMENTLOG.class.getPackage().getName().length() + 1) : SW9DOCUMENTLOG.class.getName();
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Needs a bound MainFrm. When no DocHelper is set, the call does nothing.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
        }
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
        }
    }

    /**
     * Builds a new log row for the file idFile, bound to MainFrm and IMDB. Any exception during
     * setup is reported through MainFrm.ErrObj and the method returns null.
     */
    public static SW9DOCUMENTLOG create(IDVariant idFile, MyWebEntryPoint MainFrm, IMDBObj IMDB) {

        SW9DOCUMENTLOG v_SW9DOCUMENTL;
        int ReturnStatus;
        StringBuffer SqlStmt = new StringBuffer();
        int TransCount = 0;
        ReturnStatus = 0;
        try {
            TransCount = 0;

            v_SW9DOCUMENTL = null;

            v_SW9DOCUMENTL = new SW9DOCUMENTLOG(MainFrm, IMDB);
            // Init runs before the setters so that initialisation does not overwrite the values
            // assigned next.
            v_SW9DOCUMENTL.Init();

            v_SW9DOCUMENTL.setIDFILE(new IDVariant(idFile));
            // The user id and user name come from LOGGEDUSER on the entry point's MainFrm, and the
            // program name comes from its QAPPWEB.
            v_SW9DOCUMENTL.setIDUTENTE(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
            v_SW9DOCUMENTL.setIDORIGINE(new IDVariant(0l));
            v_SW9DOCUMENTL.setPGMNAME(MainFrm.MainFrm.QAPPWEB.getNAME());
            // WINUSER and COMPUTERNAME are read from row 0 of the user-parameter table in the
            // in-memory database.
            v_SW9DOCUMENTL.setWINUSER(IMDB.Value(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_WINUSEPARAME, 0));
            v_SW9DOCUMENTL.setDBUSER(MainFrm.MainFrm.LOGGEDUSER.getUSERNAME());
            v_SW9DOCUMENTL.setCOMPUTERNAME(IMDB.Value(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_COMPUTPARAME, 0));
            // IDDOCLOG is not assigned here; the metadata marks it as a counter with a sequence
            // code.
            v_SW9DOCUMENTL.setACCESSDATE(IDL.Now());
            v_SW9DOCUMENTL.setACCESSOP(new IDVariant("-1"));

            // The row is returned without being written, so persisting it is left to the caller.
            return v_SW9DOCUMENTL;
        } catch (Exception _e) {

            MainFrm.ErrObj.ProcError("SW9DOCUMENTLOG", "create", _e);
        }
        return null;

    }

}

/*
 * Represents one row of table DOC_PERMESSI, identified by a user id and a folder id plus eight
 * one-character columns, as a framework document whose values sit in the inherited aVars store.
 * Column metadata is built once into a static DOMDObj that every instance shares, and each GetMD
 * call runs IOTConnector.InitMetadata on that shared object for the caller's main frame. An
 * instance becomes usable once SetMainFrm binds it to a MyWebEntryPoint and an IMDBObj, which also
 * allocates the value store and runs MyMDOInit. The CreatePermesso factories either call the
 * constructor directly or, once SetClassName is set, ask the application or one of its components
 * to build the document by name.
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

public class Permesso extends IDDocument
{
    /**
     * Main frame this document is bound to; once set, SetMainFrm never replaces it, and the helper
     * shortcuts below return null while it is unset.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Database object shared with the collections; SetMainFrm swaps it only for one whose DBSize
     * is larger.
     */
    private IMDBObj IMDB;
    /**
     * Class name used by the CreatePermesso factory; while null the factory builds a plain
     * Permesso, otherwise it delegates creation by name.
     */
    static private String ClassName = null;

    // store indices
    static public int PERMESSO_IDUTENTE = 1;
    /**
     * Store indices start at 1 and must match the index given to each DOMDProp in GetDOMD_Permesso
     * and the branches of SetPropByIndex.
     */
    static public int PERMESSO_IDCARTELLA = 2;
    static public int PERMESSO_L = 3;
    static public int PERMESSO_R = 4;
    static public int PERMESSO_V = 5;
    static public int PERMESSO_A = 6;
    static public int PERMESSO_D = 7;
    static public int PERMESSO_M = 8;
    static public int PERMESSO_REV = 9;
    static public int PERMESSO_INS = 10;


    /**
     * Size of the value store allocated in SetMainFrm, together with BASE_VARS.
     */
    static public int MAX_VARS = 10;
    static public int BASE_VARS = 0;

    static public int BASE_COLLS = 0;

    public IDVariant getIDUTENTE()
    {
        return GetPropDirect(PERMESSO_IDUTENTE);
    }

    public void setIDUTENTE(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_IDUTENTE, NewValue, false);
    }

   public IDVariant getIDCARTELLA()
    {
        return GetPropDirect(PERMESSO_IDCARTELLA);
    }

    public void setIDCARTELLA(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_IDCARTELLA, NewValue, false);
    }

   public IDVariant getL()
    {
        return GetPropDirect(PERMESSO_L);
    }

    public void setL(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_L, NewValue, false);
    }

    public IDVariant getR()
    {
        return GetPropDirect(PERMESSO_R);
    }

    public void setR(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_R, NewValue, false);
    }

    public IDVariant getV()
    {
        return GetPropDirect(PERMESSO_V);
    }

    public void setV(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_V, NewValue, false);
    }

    public IDVariant getA()
    {
        return GetPropDirect(PERMESSO_A);
    }

    public void setA(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_A, NewValue, false);
    }

     public IDVariant getD()
    {
        return GetPropDirect(PERMESSO_D);
    }

    public void setD(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_D, NewValue, false);
    }

    public IDVariant getM()
    {
        return GetPropDirect(PERMESSO_M);
    }

    public void setM(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_M, NewValue, false);
    }

    public IDVariant getREV()
    {
        return GetPropDirect(PERMESSO_REV);
    }

    public void setREV(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_REV, NewValue, false);
    }

    public IDVariant getINS()
    {
        return GetPropDirect(PERMESSO_INS);
    }

    public void setINS(IDVariant NewValue)
    {
        ChangePropDirect(PERMESSO_INS, NewValue, false);
    }

    static public void ImdbInit(IMDBObj IMDB)
    {
    }

    /**     <b>Permesso</b> constructor.
         */
    public Permesso()
    {

    }

    /**     <b>Permesso</b> constructor.
         */
    public Permesso(MyWebEntryPoint w, IMDBObj imdb)
    {
        // With a null main frame nothing is wired and aVars stays unallocated, so SetMainFrm must
        // be called before the property accessors are used.
        if (w != null)
        {
            SetMainFrm(w, imdb);
        }
    }

/**
 *  An already assigned MainFrm is preserved; the IMDB is replaced when a larger one is passed.
 */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // The database object counts as changed when a non-null one is passed and either none is
        // held yet or the new one is larger: holding size 5 and receiving size 8 gives true,
        // receiving size 3 gives false.
        boolean IMDBChanged = ((imdb != null)&& ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize())));
        // On a later call with the main frame already set and no larger database object, the whole
        // body is skipped, so collections keep their current bindings.
        if ((MainFrm == null) || IMDBChanged)
        {
            // Only the first non-null main frame is kept; later calls may update IMDB but never
            // switch the frame.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;

            // The value store is allocated and MyMDOInit.Initialize run only once per instance, so
            // repeated calls keep the values already set.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are numbered from 1 to GetNumColl; the metadata here sets zero
            // collections, so this loop runs only if that count changes.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class receives the raw arguments after the local fields and collections are
            // bound.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
        // Returns null until a main frame is bound.
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }

    // shortcuts to the main frame functions
    public void RefreshUI()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
        // Returns the main frame's list of modified documents, or null when no frame is bound.
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache()
    {
        // Returns the main frame's schema cache, or null when no frame is bound.
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // With Open true the connection comes from DBO(), otherwise from GetDB(); if the main
            // frame is null or either call throws, the base class supplies the connection instead.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }

// returns the DOMD that describes this doc obj

    static private DOMDObj MDOPermesso;

    /**
     * Builds the metadata on first call and caches it in a static field; the method is
     * synchronized so concurrent first calls cannot each build their own copy or see a half-filled
     * one through this method.
     */
    static synchronized public DOMDObj GetDOMD_Permesso()
    {
        DOMDObj MD;
        if (MDOPermesso != null)
        {
            return MDOPermesso;
        }

        MDOPermesso = new DOMDObj();
        MD = MDOPermesso;

        MD.ObjTag = "Permesso";
        MD.ObjGUID = "C112F161-792F-45B3-9F5D-313486BB876F";

        MD.UIName = "Permesso";
        MD.Services = 0;


        MD.BaseProps = 0;
        MD.BaseOtherProps = 0;
        MD.BaseColls = 0;

        // The document maps to table DOC_PERMESSI; the queries below refer to the two key
        // properties through ~~-delimited markers.
        MD.DBCode = "DOC_PERMESSI";
        MD.DBSchema = "QduezeronetDev..";

        MD.SequenceCode = "DOC_PERMESSI_$F";
        MD.DBType = 256;
        // Query named for the primary key: checks for an existing row with the same user and
        // folder pair.
        MD.AddQuery("533AF7A8-438B-4E4D-8F8A-FD4C4A48401B", "DOCPERMESSI_PK", "select 1 from DOC_PERMESSI where ID_UTENTE=~~IDUTENTE~~ and ID_CARTELLA=~~IDCARTELLA~~", "~~!IDUTENTE~~=~~IDUTENTE~~, ~~!IDCARTELLA~~=~~IDCARTELLA~~", 1);
         // Query named for the foreign key to DOC_CARTELLE, checking that the folder id exists
         // there.
         MD.AddQuery("FBCD0FFC-DE55-4178-860D-9274FF787578","DOCPERMESSI_FK_DOC_PERMESSI01","select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLA~~","DOC CARTELLE§~~!IDCARTELLA~~=~~IDCARTELLA~~",3);
// Query named for the foreign key to NGT_UTENTI, checking that the user id exists there.
MD.AddQuery("D393659B-42A3-4D9E-A22E-B7AF066E5F83","DOCPERMESSI_FK_DOC_PERMESSI02","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~","Utente§~~!IDUTENTE~~=~~IDUTENTE~~",3);

        // Ten properties are declared, matching MAX_VARS and the ten store indices above.
        MD.SetNumProp(10);
        MD.SetNumOtherProp(0);

        DOMDProp MDP = new DOMDProp();
        MD.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDUTENTE";
        MDP.Name = "IDUTENTE";
        MDP.UIName = "Id Utente";
        MDP.GUID = "5AC60B78-46A2-4F3F-AB50-0CB75A78A4B2";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Links this property to the Utente document, pairing Utente's UTENTE_IDUTENTE with this
        // document's IDUTENTE.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Utente", 1);
        MDP.LinkedDoc=DOC;
        DOC.SetName("FK_DOC_PERMESSI02");
        DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PERMESSO_IDUTENTE);

        MDP.DBCode = "ID_UTENTE";
        // IDUTENTE and IDCARTELLA together form the key: both are marked primary and foreign key
        // and neither may be null.
        MDP.PK = true;
        MDP.FK = true;
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MD.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDCARTELLA";
        MDP.Name = "IDCARTELLA";
        MDP.UIName = "ID CARTELLA";
        MDP.GUID = "B6A5DFA6-D8F1-4441-9887-5ABF63BDFF29";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Links IDCARTELLA to the CARTELLA document through that document's CARTELLA_IDCARTELLA
        // property.
        DOC = new DOMDLinkedDoc("CARTELLA", 1);
        MDP.LinkedDoc=DOC;
        DOC.SetName("FK_DOC_PERMESSI01");
        DOC.SetLinkedProp(0, CARTELLA.CARTELLA_IDCARTELLA, PERMESSO_IDCARTELLA);
       MDP.DBCode = "ID_CARTELLA";
        MDP.PK = true;
        MDP.FK = true;
        MDP.Nullable = false;


        MDP = new DOMDProp();
        MD.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "L";
        MDP.Name = "L";
        MDP.UIName = "L";
        MDP.GUID = "55034EE5-4809-4DB7-90D1-CE168E581894";
        MDP.Visible = true;
        // The eight flag properties L through INS share this shape: a maximum length of 1 and no
        // scale.
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "L";

        MDP = new DOMDProp();
        MD.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "R";
        MDP.Name = "R";
        MDP.UIName = "R";
        MDP.GUID = "9D1009BF-07C0-4C0D-9B58-9C20FFD52105";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "R";

        MDP = new DOMDProp();
        MD.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "V";
        MDP.Name = "V";
        MDP.UIName = "V";
        MDP.GUID = "29D85057-C052-4ECC-A425-7A4680D1FE75";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "V";

        MDP = new DOMDProp();
        MD.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "A";
        MDP.Name = "A";
        MDP.UIName = "A";
        MDP.GUID = "B614F424-DFF1-4A88-A3AA-2B40FDC2FA84";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "A";

        MDP = new DOMDProp();
        MD.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "D";
        MDP.Name = "D";
        MDP.UIName = "D";
        MDP.GUID = "9FF1FF56-F43D-4336-B45B-8BD5B146DDE9";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "D";

        MDP = new DOMDProp();
        MD.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "M";
        MDP.Name = "M";
        MDP.UIName = "M";
        MDP.GUID = "CC09124B-C761-4D06-86CB-B0184B6F9A14";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "M";

        MDP = new DOMDProp();
        MD.SetProp(9, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "REV";
        MDP.Name = "REV";
        MDP.UIName = "REV";
        MDP.GUID = "EE1FF51A-9B45-4BE6-9FEB-4B3504DC5473";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "REV";
        // HasDefault is set only on REV and INS, the two properties that InitDefaults fills.
        MDP.HasDefault = true;

        MDP = new DOMDProp();
        MD.SetProp(10, MDP);
        MDP.Index = 10;
        MDP.ObjTag = "INS";
        MDP.Name = "INS";
        MDP.UIName = "INS";
        MDP.GUID = "39A5D07B-2563-4AD0-BC7F-4335BFB3B5DC";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;

        MDP.DBCode = "INS";
        MDP.HasDefault = true;

        MD.SetNumColl(0);

        return MD;

    }

    public DOMDObj GetMD()
    {
            // Every instance shares the same cached metadata object; InitMetadata is applied to it
            // with this instance's main frame on each call.
            DOMDObj md = GetDOMD_Permesso();
            IOTConnector.InitMetadata(this.GetMainFrm(), md);
            return md;
    }

    /**     <b>GetMD</b> returns the metadata for the given class name, or null if it cannot be computed.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            // Any exception from MyMDOInit is printed to standard error and turned into a null
            // result.
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[Permesso.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // The main frame is asked only when MyMDOInit returns null and a frame is bound.
            if ((d == null) && (MainFrm != null))
                d = MainFrm.CreateDocument(ClassName);
            // The new document is bound to the same main frame and database object as this one.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            // Any exception during creation or binding is printed to standard error and the method
            // returns null.
            System.err.println("[Permesso.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
    {
            // REV and INS start as "N" before the base class applies its own defaults.
            setREV(new IDVariant("N"));
setINS(new IDVariant("N"));
        super.InitDefaults();
    }

    /**     <b>Init</b> sets default values and runs the library initialization.
    */
    public void Init() throws Exception
    {
        // Defaults are set before MDOInit.Init runs, so that initialization sees them.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
            // Indices 1 to 10 go to the matching setter; any other index is handled by the base
            // class.
            if (Idx == PERMESSO_IDUTENTE) { setIDUTENTE(NewValue); }
else if (Idx == PERMESSO_IDCARTELLA) { setIDCARTELLA(NewValue); }
else if (Idx == PERMESSO_L) { setL(NewValue); }
else if (Idx == PERMESSO_R) { setR(NewValue); }
else if (Idx == PERMESSO_V) { setV(NewValue); }
else if (Idx == PERMESSO_A) { setA(NewValue); }
else if (Idx == PERMESSO_D) { setD(NewValue); }
else if (Idx == PERMESSO_M) { setM(NewValue); }
else if (Idx == PERMESSO_REV) { setREV(NewValue); }
else if (Idx == PERMESSO_INS) { setINS(NewValue); }
        else
            super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {

    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];

        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return ;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2) // 2 = where clause
                {
                    // let the document add its own where conditions
                    IDVariant AddWC = new IDVariant();
                     DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        if (SqlText[i].length() == 0)
                            SQL.append(" where ");
                        else
                            SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        // Validation for every reason code is delegated to MDOInit with this document.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
       return "";
    }

    public static Permesso CreatePermesso()
    {
        // Creates a Permesso with no main frame or database object; under the default null
        // ClassName it is left unbound.
        return CreatePermesso(null, null);
    }

    public static Permesso CreatePermesso(Object mainfrm, Object imdb)
    {
        return CreatePermesso(mainfrm, imdb, null);
    }

    public static Permesso CreatePermesso(Object mainfrm, Object imdb,Object mainfrmCF)
    {
        Permesso newobj = null;

        // With no class name registered, the constructor is used and mainfrmCF is ignored.
        if (ClassName == null)
        {
            newobj = new Permesso((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        }
        else
        {
            // mainfrmCF is used only when mainfrm is null; if both are null, nothing is created
            // and null is returned.
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name with no dot is created by the application itself; for a name such as
                // "Comp.MyPerm" the part before the last dot, "Comp", selects the component and
                // "MyPerm" is the document it creates.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (Permesso) app.CreateDocument(ClassName);
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (Permesso) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // When the component cannot be found, a message and the class name are
                        // recorded with the application's DTT object and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreatePermesso", "Can't find component " + CompNameSpace + " while handling Permesso class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }

            }
        }

        return newobj;
    }

    synchronized static public void SetClassName(String cn)
    {
        // Synchronized so that concurrent calls to this setter do not overlap; a non-null value
        // makes every later CreatePermesso call build documents by that name.
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDProp MPR;
        // The property is looked up in the shared static metadata, so the new concept applies to
        // every Permesso instance.
        DOMDObj MD = GetDOMD_Permesso();
        MPR = MD.GetProp(PropIdx.intValue());
        // Locks the single property definition while its Concept string is replaced.
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**     <b>Show</b> displays in the appropriate form passing a reference to self for further refresh.
     */
    public WebForm Show(int OpenAs)
    {
        // The form name comes from the metadata, and OnShow may change it before use.
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        // An empty form name after OnShow means no form is opened and null is returned; otherwise
        // the form is created with this document for later refresh.
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof Permesso;
    }

    public static String GetClassName(boolean FullName)
    {
        // With FullName true the result is "ValleRio.Permesso"; with false and
        // Glb.ClassWithPackage true the package prefix and its dot are cut, giving "Permesso";
        // otherwise the full name is returned.
        return FullName ? Permesso.class.getName() : (Glb.ClassWithPackage(Permesso.class) ? Permesso.class.getName().substring(Permesso.class.getPackage().getName().length() + 1) : Permesso.class.getName());
    }

    public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error)
    {
        // The post-query hook is forwarded to the main frame's DocHelper only when one is set.
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    /**
        Forwards the request for a named property definition to the document helper.
    */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }

}

/*
 * Defines a document class for rows of the ART_FAMIGLIE table, with four properties (an id, a
 * description, a sequence and an active flag) held in a slot array addressed by the ARTFAMIGLIE_*
 * index constants. GetDOMD_ARTFAMIGLIE builds the table, column, key and query metadata once, and
 * every instance shares it through GetMD. SetMainFrm must run before the document is used: it
 * allocates the slots, runs the initializer and binds the entry point and in-memory database into
 * each collection and the base class. Instances come from CreateARTFAMIGLIE. It constructs
 * directly, or, after SetClassName, delegates creation to a named class in the application or a
 * component.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

public class ARTFAMIGLIE extends ModuleType {
    /**
     * Owning entry point; it is set only by the first binding, and later SetMainFrm calls can
     * replace only IMDB.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * When non-null, CreateARTFAMIGLIE creates this named class instead of constructing directly;
     * it is shared by all callers and written only by SetClassName.
     */
    private static String ClassName = null;

    /**
     * These 1-based indexes must match the positions given to SetProp in GetDOMD_ARTFAMIGLIE and
     * the branches of SetPropByIndex.
     */
    public static int ARTFAMIGLIE_IDFAMIGLIE = 1;
    public static int ARTFAMIGLIE_DESCRIZIONE = 2;
    public static int ARTFAMIGLIE_SEQUENZA = 3;
    public static int ARTFAMIGLIE_ATTIVO = 4;
  /**
   * MAX_VARS + BASE_VARS sizes aVars in SetMainFrm; the BASE values are zero, matching BaseProps
   * and BaseColls in the metadata.
   */
  public static int MAX_VARS = 4;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Metadata cache, filled on the first call to GetDOMD_ARTFAMIGLIE and shared by every
     * instance.
     */
    private static DOMDObj MDOARTFAMIGLIE;
    /**
     * Typed accessors over the slot array; SetPropByIndex routes index-based writes through these
     * setters.
     */
    public IDVariant getIDFAMIGLIE() {
        return GetPropDirect(ARTFAMIGLIE_IDFAMIGLIE);
    }
    public void setIDFAMIGLIE(IDVariant NewValue) {
        ChangePropDirect(ARTFAMIGLIE_IDFAMIGLIE, NewValue, false);
    }

    public IDVariant getDESCRIZIONE() {
        return GetPropDirect(ARTFAMIGLIE_DESCRIZIONE);
    }
    public void setDESCRIZIONE(IDVariant NewValue) {
        ChangePropDirect(ARTFAMIGLIE_DESCRIZIONE, NewValue, false);
    }

    public IDVariant getSEQUENZA() {
        return GetPropDirect(ARTFAMIGLIE_SEQUENZA);
    }
    public void setSEQUENZA(IDVariant NewValue) {
        ChangePropDirect(ARTFAMIGLIE_SEQUENZA, NewValue, false);
    }

    public IDVariant getATTIVO() {
        return GetPropDirect(ARTFAMIGLIE_ATTIVO);
    }
    public void setATTIVO(IDVariant NewValue) {
        ChangePropDirect(ARTFAMIGLIE_ATTIVO, NewValue, false);
    }


    public static void ImdbInit(IMDBObj IMDB) {
    }


    /**
     * Leaves MainFrm, IMDB and aVars unset until SetMainFrm is called.
     */
    public ARTFAMIGLIE() {
    }

    /**
     * With a null entry point the document stays unbound, exactly as with the no-arg constructor.
     */
    public ARTFAMIGLIE(MyWebEntryPoint mainFrm, IMDBObj imdb) {
        if (mainFrm != null)
            SetMainFrm(mainFrm, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Rebinds only for a larger database: if the current IMDB has DBSize 3, an imdb of size 5
        // gives true, while size 3 or less gives false, so once MainFrm is set the call does
        // nothing.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged) {

            // The first entry point is kept; a later rebind swaps only the database.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;

            IMDB = (IMDBObj)imdb;

            // Slots are allocated and the initializer runs only once, so a rebind keeps existing
            // property values.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            // GetMD also pushes the now-set MainFrm into the shared metadata. Each collection, by
            // 1-based index, is then pointed at the same frame and database.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound last, after the slots exist.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    /**
     * These accessors expose state held by the owning entry point and return null while the
     * document is unbound.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
    }

    /**
     * Open true returns the opened connection from DBO, false the one from GetDB. If MainFrm is
     * null or either call throws, the base class supplies the connection.
     */
    public IDConnection GetDBObj(boolean Open) {
        try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }




  /**
   * The synchronized null check builds the metadata once and hands every later caller the same
   * object, so changes such as SetPropertyConcept reach all instances.
   */
  public static synchronized DOMDObj GetDOMD_ARTFAMIGLIE() {
        if (MDOARTFAMIGLIE != null)
            return MDOARTFAMIGLIE;

        MDOARTFAMIGLIE = new DOMDObj();
        MDOARTFAMIGLIE.ObjTag = "ARTFAMIGLIE";
        MDOARTFAMIGLIE.ObjGUID = "11231EDF-578F-4915-8331-6A47D1A1A9E3";
        MDOARTFAMIGLIE.UIName = "Famiglie Articoli";

        MDOARTFAMIGLIE.Services = 0;
        MDOARTFAMIGLIE.BaseProps = 0;
        MDOARTFAMIGLIE.BaseOtherProps = 0;
        MDOARTFAMIGLIE.BaseColls = 0;
        // A failed base lookup is ignored, which leaves BaseMD unset.
        try {
            MDOARTFAMIGLIE.BaseMD = MyMDOInit.GetMetaData("ModuleType");
        } catch (Exception e) {
        }
        MDOARTFAMIGLIE.DBCode = "ART_FAMIGLIE";
        MDOARTFAMIGLIE.DBSchema = "QduezeronetDev..";
        MDOARTFAMIGLIE.SequenceCode = "ART_FAMIGLIE_$F";
        MDOARTFAMIGLIE.DBType = 256;

        // The ~~IDFAMIGLIE~~ markers stand for the current id. The first query checks that the
        // primary key exists; the second checks for ART_ANAGRAFICA rows that reference this id
        // through ID_FAMIGLIE.
        MDOARTFAMIGLIE.AddQuery("A11A820B-66FD-4A1C-AB50-89542FB8760A", "ARTFAMIGLIE_PK", "select 1 from ART_FAMIGLIE where ID_FAMIGLIE=~~IDFAMIGLIE~~", "~~!IDFAMIGLIE~~=~~IDFAMIGLIE~~", 1);
        MDOARTFAMIGLIE.AddQuery("4D75DC7C-476B-4879-8B16-D7FC60049DFC", "Articoli_FK_ART_ANAGRAFICA_ID_FAMIGLIE", "select 1 from ART_ANAGRAFICA where ID_FAMIGLIE=~~IDFAMIGLIE~~", "ART ANAGRAFICA§~~!IDFAMIGLIE~~=~~IDFAMIGLIE~~", 4);


        // The count must equal MAX_VARS and the four SetProp calls below.
        MDOARTFAMIGLIE.SetNumProp(4);
        MDOARTFAMIGLIE.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();

        MDOARTFAMIGLIE.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDFAMIGLIE";
        MDP.Name = "IDFAMIGLIE";
        MDP.UIName = "ID FAMIGLIE";
        MDP.GUID = "BBFC58E5-FEEE-49DC-BC02-68F42542EFBD";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_FAMIGLIE";
        // IDFAMIGLIE is the only primary-key column, which the PK query above relies on.
        MDP.PK = true;
        MDP.Nullable = false;



        MDP = new DOMDProp();

        MDOARTFAMIGLIE.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "DESCRIZIONE";
        MDP.Name = "DESCRIZIONE";
        MDP.UIName = "DESCRIZIONE";
        MDP.GUID = "12891878-5314-46C0-B205-EE93BD26B372";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 200;
        MDP.vScale = 0;
        MDP.DBCode = "DESCRIZIONE";
        MDP.Nullable = false;
        MDP.DescribeRow = true;



        MDP = new DOMDProp();

        MDOARTFAMIGLIE.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "SEQUENZA";
        MDP.Name = "SEQUENZA";
        MDP.UIName = "SEQUENZA";
        MDP.GUID = "10507E95-5444-44FD-8B6A-3900A5FA235A";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "SEQUENZA";
        MDP.Nullable = false;
        // HasDefault on SEQUENZA and ATTIVO matches the values that InitDefaults writes (1 and
        // "Y").
        MDP.HasDefault = true;



        MDP = new DOMDProp();

        MDOARTFAMIGLIE.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "ATTIVO";
        MDP.Name = "ATTIVO";
        MDP.UIName = "ATTIVO";
        MDP.GUID = "5376549B-7055-49F3-A1A7-8F1D3AA99BC9";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "ATTIVO";
        MDP.Nullable = false;
        MDP.HasDefault = true;



        MDOARTFAMIGLIE.SetNumColl(0);
        return MDOARTFAMIGLIE;
    }

    /**
     * Every call reruns IOTConnector.InitMetadata on the shared metadata with the current entry
     * point.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_ARTFAMIGLIE();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up another class's metadata by name; on failure it logs to stderr and returns null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[ARTFAMIGLIE.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries the class initializer first and the entry point second, then binds the new document to
     * this one's frame and database. Any exception is logged, and null is returned.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[ARTFAMIGLIE.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    /**
     * This class's defaults are written before the base class's InitDefaults runs.
     */
    public void InitDefaults() {
        setSEQUENZA(new IDVariant(1L));
        setATTIVO(new IDVariant ("Y"));
        super.InitDefaults();
    }

    /**
     * Defaults come first, so MDOInit.Init sees SEQUENZA = 1 and ATTIVO = "Y".
     */
    public void Init() throws Exception{
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Dispatches on the index: Idx 3 calls setSEQUENZA, and any index outside 1..4, such as 5,
     * goes to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == ARTFAMIGLIE_IDFAMIGLIE) setIDFAMIGLIE(NewValue);
        else if (Idx == ARTFAMIGLIE_DESCRIZIONE) setDESCRIZIONE(NewValue);
        else if (Idx == ARTFAMIGLIE_SEQUENZA) setSEQUENZA(NewValue);
        else if (Idx == ARTFAMIGLIE_ATTIVO) setATTIVO(NewValue);
        else super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i=0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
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

    /**
     * Validation is done entirely by MDOInit, which receives the reason code and the bError
     * out-parameter.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx) {
        String s="";
        
        return s;
    }

    /**
     * With null frame and database and no ClassName, the result is an unbound document.
     */
    public static ARTFAMIGLIE CreateARTFAMIGLIE() {
        return CreateARTFAMIGLIE(null, null);
    }

   public static ARTFAMIGLIE CreateARTFAMIGLIE(Object mainfrm, Object imdb) {
       return CreateARTFAMIGLIE(mainfrm, imdb, null);
   }

   public static ARTFAMIGLIE CreateARTFAMIGLIE(Object mainfrm, Object imdb, Object mainfrmCF) {
        ARTFAMIGLIE newobj = null;
        // Without a registered class name, the document is constructed here and bound if a frame
        // was given.
        if (ClassName == null) {
            newobj = new ARTFAMIGLIE((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        }
        else {
            // mainfrmCF is used only when mainfrm is null; if both are null, the result stays
            // null.
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A dotted name such as "Pkg.Doc" is split at the last dot into component "Pkg"
                // and document "Doc", while a name without a dot is created by the application
                // itself. The created object must be an ARTFAMIGLIE or subclass, or the cast
                // throws.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (ARTFAMIGLIE)app.CreateDocument(ClassName);
                }
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (ARTFAMIGLIE)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else {
                        // If the component is missing, the error and the class name are recorded
                        // in the application's message object, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateARTFAMIGLIE", "Can't find component " + CompNameSpace + " while handling ARTFAMIGLIE class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized so the name is written under the class lock; it affects every later factory
     * call.
     */
    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }

    /**
     * Edits the shared metadata for the 1-based property index, which all instances see; locking
     * on the property serializes concurrent writes to it.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_ARTFAMIGLIE();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow receives the metadata form name and may change it; if the name ends up empty, no form
     * is opened and null is returned.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }

    static public boolean IsMyInstance(Object obj) {
        return obj instanceof ARTFAMIGLIE;
    }
    /**
     * FullName true gives "ValleRio.ARTFAMIGLIE". Otherwise, when Glb.ClassWithPackage is true,
     * the package prefix and dot are cut to give "ARTFAMIGLIE"; if it is false, the full name is
     * returned.
     */
    static public String GetClassName(boolean FullName) {
        return FullName ? ARTFAMIGLIE.class.getName() : Glb.ClassWithPackage(ARTFAMIGLIE.class) ? ARTFAMIGLIE.class.getName().substring(ARTFAMIGLIE.class.getPackage().getName().length() + 1) : ARTFAMIGLIE.class.getName();
    }

    /**
     * Passes the query result straight to the base class.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {

        super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
    }
}

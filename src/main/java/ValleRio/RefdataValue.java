/*
 * Defines a document type for a single reference-data value on top of the framework's IDDocument,
 * plus static factories that build an instance or pick a concrete subclass from a refdata data
 * type. An instance is bound to an application frame and an in-memory database object through
 * SetMainFrm, which the constructor calls when given a frame; until then, the frame-dependent
 * accessors return null. Its metadata is one lazily built DOMDObj shared by every instance,
 * created with zero properties and collections, so most overrides defer to the base class.
 * getInstance reads the data type and hands construction to the matching subclass's
 * GetConcreteInstance.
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

public class RefdataValue extends IDDocument {
    /**
     * Application frame. It is assigned only once, by the first SetMainFrm call that runs, and
     * later calls never replace it.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;


    /**
     * Optional class-factory name read by CreateRefdataValue; null means instances are built with
     * this class's own constructor.
     */
    private static String ClassName = null;
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    /**
     * Cached metadata shared by all instances, created on first use by GetDOMD_RefdataValue.
     */
    private static DOMDObj MDORefdataValue;

    public static void ImdbInit(IMDBObj IMDB) {

    }



    public RefdataValue() {}

    /**
     * Binds to the frame only when one is given, so a null frame leaves the instance unbound, as
     * the no-argument constructor does.
     */
    public RefdataValue(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }


    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {

        // A new database object is adopted only if none is held yet or its DBSize is larger than
        // the current one. For example, a current size of 3 and a new size of 5 counts as changed,
        // while a new size of 2 does not.
        boolean IMDBChanged = imdb != null && ((this.IMDB == null || ((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
        if (this.MainFrm == null || IMDBChanged) {
            if (this.MainFrm == null) {
                this.MainFrm = (MyWebEntryPoint)mainfrm;
            }
            this.IMDB = (IMDBObj)imdb;
            // The variable array and MyMDOInit initialization run only on the first binding; with
            // MAX_VARS and BASE_VARS both 0, the array has length 0.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];


                MyMDOInit.Initialize(this);




            }

            DOMDObj MD = GetMD();
            // Collections are indexed from 1 to GetNumColl inclusive; each gets the same frame and
            // database object before the base class is told.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(this.MainFrm);
                c.set_imdb(imdb);
            }

            super.SetMainFrm(mainfrm, imdb);
        }

    }

    public Object GetMainFrm() {

        return MainFrm;

    }

    public IDDocHelper GetDocHelper() {

        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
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
        else
            return null;

    }

    public HashMap GetSchemaCache() {

        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;

    }



    @Override
    public IDConnection GetDBObj(boolean Open) {


        return super.GetDBObj(Open);

    }


    /**
     * Synchronized so concurrent first calls build the metadata only once; later calls return the
     * cached object unchanged.
     */
    public static synchronized DOMDObj GetDOMD_RefdataValue() {
        if (MDORefdataValue != null)
            return MDORefdataValue;

        MDORefdataValue = new DOMDObj();
        MDORefdataValue.ObjTag = "RefdataValue";
        MDORefdataValue.ObjGUID = "DFEC1972-59CC-44E5-B23B-F749D433D18C";
        MDORefdataValue.UIName = "Refdata Value";

        MDORefdataValue.Services = 0;



        MDORefdataValue.BaseProps = 0;
        MDORefdataValue.BaseOtherProps = 0;
        MDORefdataValue.BaseColls = 0;

        MDORefdataValue.SetNumProp(0);
        MDORefdataValue.SetNumOtherProp(0);
        MDORefdataValue.SetNumColl(0);

        return MDORefdataValue;
    }


    /**
     * Every call runs IOTConnector.InitMetadata on the shared metadata object before returning it.
     */
    public DOMDObj GetMD() {
        DOMDObj MD = GetDOMD_RefdataValue();

        IOTConnector.InitMetadata(GetMainFrm(), MD);



        return MD;
    }


    public DOMDObj GetMD(String MDClassName) {
        try {
            // Any exception from the lookup is printed to standard error and turned into a null
            // result.
            return MyMDOInit.GetMetaData(MDClassName);
        } catch (Exception e) {
            System.err
                    .println("[RefdataValue.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }


    public IDDocument CreateDocument(String ClassName) {


        try {
            // The local initializer is tried first and the frame is the fallback. If neither
            // yields a document, calling SetMainFrm on null throws, and the catch below returns
            // null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);

            if ((d == null) && (MainFrm != null)) {


                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;

        } catch (Exception e) {
            System.err
                    .println("[RefdataValue.CreateDocument] Exception while creating document: "
                            + e);
            return null;
        }


    }


    @Override
    public void InitDefaults() {


        super.InitDefaults();

    }


    @Override
    public void Init() throws Exception {


        // Defaults are set before MDOInit.Init runs, so initialization starts from default values.
        InitDefaults();
        MDOInit.Init(this);


    }


    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {

        super.SetPropByIndex(Idx, NewValue);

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



    public void GetMasterQuery(String[] SqlText,
            IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }



    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
            IDCollection Coll, IDDocument DummyDoc) {



        // The fragment array is created empty here, so its first slot is null and the base class
        // builds the statement.
        String[] SqlText = new String[6];

        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();

        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
                            new IDVariant(2L), AddWC);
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
     * Returns an empty string for every property index.
     */
    public String GetDBExpr(int PropIdx) {


        return "";

    }



    public static RefdataValue CreateRefdataValue() {
        return CreateRefdataValue(null, null);
    }

    public static RefdataValue CreateRefdataValue(Object mainfrm,
            Object imdb) {
        return CreateRefdataValue(mainfrm, imdb, null);
    }

    /**
     * With a class name set, the frame falls back to mainfrmCF. If both are null, no document is
     * built and null is returned.
     */
    public static RefdataValue CreateRefdataValue(Object mainfrm,
            Object imdb, Object mainfrmCF) {
        RefdataValue newobj = null;
        if (ClassName == null) {
            newobj = new RefdataValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        } else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;

            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application itself.
                if (ClassName.lastIndexOf('.') == -1) {


                    newobj = (RefdataValue)app.CreateDocument(ClassName);
                } else {


                    // The part before the last dot names a component and the rest names the class.
                    // For example, "Comp.Value" looks up component "Comp" and asks it for "Value".
                    String CompNameSpace = ClassName.substring(0, ClassName
                            .lastIndexOf('.'));
                    WebEntryPoint cmp = app
                            .GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (RefdataValue)cmp
                                .CreateDocument(ClassName.substring(ClassName
                                        .lastIndexOf('.') + 1));
                    } else {
                        // When the component is missing, an error message and the offending class
                        // name are added to the application's message object and null is returned.
                        app
                                .getDTTObj()
                                .AddMsg(
                                        1,
                                        "",
                                        191,
                                        "CreateRefdataValue",
                                        "Can't find component " + CompNameSpace
                                                + " while handling RefdataValue class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName",
                                ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized so the factory name changes under the class lock; it affects every later
     * CreateRefdataValue call.
     */
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }


    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_RefdataValue();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The property metadata is shared by all instances, so the update locks on that object.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }




    public WebForm Show(int OpenAs) {


        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);


        // OnShow may replace the form name held in ClassName; an empty name means no form is
        // opened and null is returned.
        OnShow(ClassName);




        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
                    (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }


    public static boolean IsMyInstance(Object obj) {
        return obj instanceof RefdataValue;
    }


    /**
     * The short form drops the package and its dot. For example, "ValleRio.RefdataValue" minus the
     * 8-character package name plus 1 gives "RefdataValue". Otherwise the full name is returned
     * unchanged.
     */
    public static String GetClassName(boolean fullyQualified) {
        return fullyQualified ? RefdataValue.class.getName()
                : Glb.ClassWithPackage(RefdataValue.class) ? RefdataValue.class
                        .getName().substring(
                                RefdataValue.class.getPackage().getName()
                                        .length() + 1)
                        : RefdataValue.class.getName();
    }


    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
            IDCachedRowSet RecordSet, IDVariant Error) {
        // MainFrm is dereferenced directly here, so this requires a bound frame; only the helper
        // itself may be absent.
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet,
                    Error);
    }


    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
            DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName,
                    PropertyDefinition);
    }



    /**
     * Builds the value object for one refdata definition, passing the identifiers, frame and
     * database object unchanged to the chosen class's factory.
     */
    public static RefdataValue getInstance(IDVariant mainID,
            RefdataInfo rdi, IDVariant idDestination, 
            MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer _ISOD_TRAN = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            RefdataValue v_RDV = null;
            v_RDV = null;
            // Pick the concrete value class from the refdata data type
            switch (rdi.getDATATYPE().intValue()) {
            case 1:


                v_RDV = RefdataIntegerValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 2:


                v_RDV = RefdataFloatValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 3:


                v_RDV = RefdataBooleanValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 4:


                v_RDV = RefdataComboValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 5:


                v_RDV = RefdataTextValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 6:


                v_RDV = RefdataMemoValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 7:


                v_RDV = RefdataDateValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            case 16:


                // Data type 16 is handled by the same float class as type 2.
                v_RDV = RefdataFloatValue.GetConcreteInstance(mainID, rdi,
                        idDestination, MainFrm, IMDB);
                break;
            default:


                // Unknown data types get a plain instance of this class, bound to the given frame.
                v_RDV = new RefdataValue(MainFrm, IMDB);
                break;

            }
            return v_RDV;
        } catch (Exception _e) {

            // Failures are reported through the frame's error object and yield null, so callers
            // must handle a null result.
            MainFrm.ErrObj.ProcError("RefdataValue", "getInstance", _e);
            return null;
        }
    }


    public IDVariant getValue() {



        StringBuffer _ISOD_TRAN = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            IDVariant v_VALUPROPINDE = null;
            // The property named VALUE is looked up by name at each call instead of by a fixed
            // index.
            v_VALUPROPINDE = new IDVariant(GetPropertyIndex(new IDVariant(
                    "VALUE").stringValue(),
                    new IDVariant(-1L).booleanValue()));

            IDVariant v_VALUE = null;
            // The property value is converted to its string form, so callers always receive text
            // whatever the stored type.
            v_VALUE = IDL.ToString(GetPropByIndex(v_VALUPROPINDE.intValue()));
            return v_VALUE;
        } catch (Exception _e) {

            MainFrm.ErrObj.ProcError("RefdataValue", "getValue", _e);
            // On failure an empty IDVariant is returned instead of null.
            return new IDVariant();
        }
    }



    /**
     * In this class the method reads neither argument and returns 0.
     */
    public int setValue(IDVariant value, IDVariant idDestination) {
        StringBuffer _ISOD_TRAN = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        TransCount = 0;



        return 0;
    }


    /**
     * Returns null in this class; getInstance calls the subclasses' own static methods of the same
     * name directly.
     */
    public static RefdataValue GetConcreteInstance(IDVariant mainID,
            RefdataInfo rDataInfo, IDVariant idDestination,
            MyWebEntryPoint MainFrm, IMDBObj IMDB) {



        StringBuffer _ISOD_TRAN = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        TransCount = 0;



        return null;
    }




}

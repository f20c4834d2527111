/*
 * Defines a database-backed document for one row of REFDATA_COMBO_VALUES, with five indexed
 * properties read and written through the inherited property store. A static, lazily built
 * metadata object describes the table, its columns, a primary-key check and a foreign-key check
 * against EVA_REFERENCE_CDATA, and every instance shares it. SetMainFrm must run before the
 * document is used, because it allocates the property array and binds the main frame and IMDB that
 * the connection, cache and UI helpers read. GetConcreteInstance loads a row keyed by reference
 * and data-info ids or falls back to defaults, and setValue then stores a value and destination on
 * it.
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

public class RefdataComboValue extends RefdataValue
{
    /**
     * Main frame bound by the first SetMainFrm call that gets one; later calls do not replace it,
     * and the helper getters return null while it is unset.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * When non-null, the class factory builds this named class through the application instead of
     * calling the constructor directly; a dotted name selects a component by namespace.
     */
    private static String ClassName = null;
    /**
     * 1-based property indexes; each matches the index given to the same column in the metadata
     * and the branches of SetPropByIndex.
     */
    public static int REFDCOMBVALU_ID = 1;
    public static int REFDCOMBVALU_IDDATOPRIFER = 2;
    public static int REFDCOMBVALU_IDDESTINATIO = 3;
    public static int REFDCOMBVALU_VALUE = 4;
    public static int REFDCOMBVALU_IDRIFERIMENT = 5;

    /**
     * Size of the property array allocated in SetMainFrm: MAX_VARS + BASE_VARS = 5 slots.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    /**
     * Shared metadata, built once by GetDOMD_RefdataComboValue and reused by every instance.
     */
    private static DOMDObj MDORefdataComboValue;

    public IDVariant getID()
    {
        return GetPropDirect(REFDCOMBVALU_ID);
    }

    public void setID(IDVariant NewValue)
    {
        ChangePropDirect(REFDCOMBVALU_ID, NewValue, false);
    }

    public IDVariant getIDDATOPRIFER()
    {
        return GetPropDirect(REFDCOMBVALU_IDDATOPRIFER);
    }

    public void setIDDATOPRIFER(IDVariant NewValue)
    {
        ChangePropDirect(REFDCOMBVALU_IDDATOPRIFER, NewValue, false);
    }

    public IDVariant getIDDESTINATIO()
    {
        return GetPropDirect(REFDCOMBVALU_IDDESTINATIO);
    }

    public void setIDDESTINATIO(IDVariant NewValue)
    {
        ChangePropDirect(REFDCOMBVALU_IDDESTINATIO, NewValue, false);
    }

    public IDVariant getVALUE()
    {
        return GetPropDirect(REFDCOMBVALU_VALUE);
    }

    public void setVALUE(IDVariant NewValue)
    {
        ChangePropDirect(REFDCOMBVALU_VALUE, NewValue, false);
    }

    public IDVariant getIDRIFERIMENT()
    {
        return GetPropDirect(REFDCOMBVALU_IDRIFERIMENT);
    }

    public void setIDRIFERIMENT(IDVariant NewValue)
    {
        ChangePropDirect(REFDCOMBVALU_IDRIFERIMENT, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    public RefdataComboValue()
    {
    }

    /**
     * A null main frame leaves the document unbound, with no property array, until SetMainFrm is
     * called later.
     */
    public RefdataComboValue(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm (w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        boolean IMDBChanged = false;

        // The IMDB counts as changed when none is stored yet or the new one reports a larger
        // DBSize; for example, stored size 3 and new size 5 rebinds, while new size 2 is ignored
        // once a main frame is set.
        if (imdb != null)
            IMDBChanged = (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB =(IMDBObj)imdb;
            // The property array and initial values are created only on the first binding, so
            // rebinding to a larger IMDB keeps the current property values.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize (this);
            }
            DOMDObj MD = GetMD();

            // Imposta il frm ed il IMDB di tutte le collection
            for (int i = 1; i <= MD.GetNumColl(); i += 1)
            {
                // Collection indexes are 1-based, so each collection receives the same main frame
                // and IMDB as the document.
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm (MainFrm);
                c.set_imdb (imdb);
            }

            // The base class is bound only inside this guarded block, so a call that changes
            // nothing also skips the parent.
            super.SetMainFrm (mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }


    public void RefreshUI()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    // Ritorna la connection al DB: se Open==true una connection aperta,
    // altrimenti quella restituita da GetDB()
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // If MainFrm is null or either call throws, the catch falls back to the base class
            // connection.
            return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
        }
        catch (Exception e)
        {
            return super.GetDBObj (Open);
        }
    }

    /**
     * Builds the metadata once under the class lock; later callers get the same object, so changes
     * made to it (see SetPropertyConcept) affect all instances.
     */
    public synchronized static DOMDObj GetDOMD_RefdataComboValue()
    {
        if (MDORefdataComboValue != null)
            return MDORefdataComboValue;

        MDORefdataComboValue = new DOMDObj();
        MDORefdataComboValue.ObjTag = "RefdataComboValue";
        MDORefdataComboValue.ObjGUID = "5DE93022-1C92-4A68-890D-5B6E34846400";
        MDORefdataComboValue.UIName = "Refdata Combo Value";
        MDORefdataComboValue.Services = 0;
        MDORefdataComboValue.BaseProps = 0;
        MDORefdataComboValue.BaseOtherProps = 0;
        MDORefdataComboValue.BaseColls = 0;
        try
        {
            // A failed lookup of the parent metadata is swallowed and leaves BaseMD unset.
            MDORefdataComboValue.BaseMD = MyMDOInit.GetMetaData("RefdataValue");
        }
        catch (Exception tmp_e)
        {
        }
        MDORefdataComboValue.DBCode = "REFDATA_COMBO_VALUES";
        MDORefdataComboValue.DBSchema = "QduezeronetDev..";
        MDORefdataComboValue.SequenceCode = "REFDATA_COMBO_VALUES_ID_REFDATA_COMBO";
        MDORefdataComboValue.DBType = 256;
        // Each check query carries ~~Name~~ tokens that name properties of this document; the
        // first tests ID_REFDATA_COMBO for uniqueness and the second tests that the referenced
        // EVA_REFERENCE_CDATA row exists.
        MDORefdataComboValue.AddQuery("6D675145-0EFA-403C-ACD1-421CAA0AABD4", "ValoriDatipersRiferimentiCOMBO_PK", "select 1 from REFDATA_COMBO_VALUES where ID_REFDATA_COMBO=~~ID~~", "~~!ID~~=~~ID~~", 1);
        MDORefdataComboValue.AddQuery("AFB3DF02-3881-4ACF-B9DE-00ADAA05D117", "ValoriDatipersRiferimentiCOMBO_FK_REFDATA_COMBO_VALUES_ID_EVA_REF_CDATA", "select 1 from EVA_REFERENCE_CDATA where ID_EVA_REF_CDATA=~~IDDatopersRiferimento~~", "EVA REFERENCE CDATA\u00a7~~!IDDatopersRiferimento~~=~~IDDatopersRiferimento~~", 3);
        MDORefdataComboValue.SetNumProp(5);
        MDORefdataComboValue.SetNumOtherProp(0);

        DOMDProp MDP;
        MDP = new DOMDProp();
        MDORefdataComboValue.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.GUID = "EE76483A-5E63-43CB-BA25-AF0D96EF3AB1";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_REFDATA_COMBO";
        MDP.PK = true;
        MDP.Nullable = false;
        // ID is the primary key and is flagged as a counter, with SequenceCode above naming its
        // sequence.
        MDP.Counter = true;

        MDP = new DOMDProp();
        MDORefdataComboValue.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDDATOPRIFER";
        MDP.Name = "IDDatopersRiferimento";
        MDP.UIName = "ID Datopers Riferimento";
        MDP.GUID = "B4657FB7-CCE2-407B-8C21-4AB4A59B7997";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOMDLinkedDoc DOC;
        // Links IDDATOPRIFER to a RefdataInfo document, pairing RefdataInfo's ID property with
        // this document's IDDATOPRIFER.
        DOC = new DOMDLinkedDoc("RefdataInfo", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_REFDATA_COMBO_VALUES_ID_EVA_REF_CDATA");
        DOC.SetLinkedProp(0, RefdataInfo.REFDATAINFO_ID, REFDCOMBVALU_IDDATOPRIFER);
        MDP.DBCode = "ID_EVA_REF_CDATA";
        MDP.FK = true;
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDORefdataComboValue.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDDESTINATIO";
        MDP.Name = "IDDestination";
        MDP.UIName = "ID Destination";
        MDP.GUID = "08570265-C068-490F-ADBA-F4B209EA53A5";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_MODULE_REC_ID";
        MDP.Nullable = false;

        MDP = new DOMDProp();
        MDORefdataComboValue.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "VALUE";
        MDP.Name = "VALUE";
        MDP.UIName = "VALUE";
        MDP.GUID = "20EBD595-EE67-42BA-B3DA-79ED0E7914DB";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "VALUE";

        MDP = new DOMDProp();
        MDORefdataComboValue.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "IDRIFERIMENT";
        MDP.Name = "IDRiferimento";
        MDP.UIName = "ID Riferimento";
        MDP.GUID = "669027A6-9DDE-4B2F-BAC4-0C1C05245525";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_EVA_REFERENCES";
        MDP.Nullable = false;
        // No collections are declared, so GetCollByIndex is left to the base class.
        MDORefdataComboValue.SetNumColl(0);

        return MDORefdataComboValue;
    }

    public DOMDObj GetMD()
    {
        // Every call passes the shared metadata to IOTConnector.InitMetadata with the current main
        // frame before returning it.
        DOMDObj md = GetDOMD_RefdataComboValue();
        IOTConnector.InitMetadata (GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            // Looks up metadata for any class name through MyMDOInit; a failure is printed to
            // standard error and null is returned.
            return MyMDOInit.GetMetaData (ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[RefdataComboValue.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            // Tries the generated factory first and falls back to the main frame; the new document
            // is bound to this document's main frame and IMDB, and any exception is logged with
            // null returned.
            IDDocument d = MyMDOInit.CreateDocument (ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument (ClassName);
            d.SetMainFrm (MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println("[RefdataComboValue.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }

    public void Init() throws Exception
    {
        // Defaults are set before MDOInit.Init runs on this document.
        InitDefaults();
        MDOInit.Init (this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Indexes 1 to 5 go to the typed setters; any other index is passed to RefdataValue.
        if (Idx == REFDCOMBVALU_ID)
            setID(NewValue);
        else if (Idx == REFDCOMBVALU_IDDATOPRIFER)
            setIDDATOPRIFER(NewValue);
        else if (Idx == REFDCOMBVALU_IDDESTINATIO)
            setIDDESTINATIO(NewValue);
        else if (Idx == REFDCOMBVALU_VALUE)
            setVALUE(NewValue);
        else if (Idx == REFDCOMBVALU_IDRIFERIMENT)
            setIDRIFERIMENT(NewValue);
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
        String[] SqlText = new String[0x06];

        if (SqlText[0] == null)
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        else
        {
            StringBuffer SQL = new StringBuffer ();

            for (int i = 0; i < 6; i += 1)
                if (SqlText[i] != null)
                {
                    SQL.append(SqlText[i]);
                    if (i == 2)
                    {
                        // Chiedi al documento master se vuole aggiungere condizioni alla WhereClause
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant (SQL.toString()), new IDVariant (2L), AddWC);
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
            SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        // Returns an empty expression for every property index.
        return "";
    }

    //Factory Instance
    public static RefdataComboValue CreateRefdataComboValue()
    {
        return CreateRefdataComboValue(null, null);
    }

    public static RefdataComboValue CreateRefdataComboValue(Object mainfrm , Object imdb)
    {
        return CreateRefdataComboValue(mainfrm, imdb, null);
    }

    public static RefdataComboValue CreateRefdataComboValue(Object mainfrm , Object imdb, Object mainfrmCF)
    {
        RefdataComboValue newobj = null;

        // Without a configured class name the document is constructed directly; mainfrmCF is used
        // only when a class name is set and mainfrm is null.
        if (ClassName == null)
            newobj = new RefdataComboValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else
        {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // An undotted name is created by the application itself; for "Comp.MyCombo" the
                // namespace is "Comp" and the component creates "MyCombo".
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (RefdataComboValue)app.CreateDocument(ClassName);
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (RefdataComboValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // A missing component is reported through the application's message object
                        // and the factory returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateRefdataComboValue", "Can't find component " + CompNameSpace + " while handling RefdataComboValue class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Synchronized on the class, so the factory sees one consistent name; it applies to every
     * later factory call.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        // The property metadata is shared across instances, so the write is guarded by locking on
        // that property object.
        DOMDObj MD = GetDOMD_RefdataComboValue();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public com.progamma.is.WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow can change the form name taken from metadata; an empty name means no form is
        // opened and null is returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof RefdataComboValue;
    }

    public static String GetClassName(boolean FullName)
    {
        // With FullName false and Glb.ClassWithPackage true, "ValleRio.RefdataComboValue" is cut
        // after the package length plus one (8 + 1 = 9), giving "RefdataComboValue".
        return FullName ? RefdataComboValue.class.getName() : Glb.ClassWithPackage(RefdataComboValue.class) ? RefdataComboValue.class.getName().substring(RefdataComboValue.class.getPackage().getName().length() + 1) : RefdataComboValue.class.getName();
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
    {
        super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
    }

    //methods section
    public static RefdataValue GetConcreteInstance(IDVariant mainID, RefdataInfo rDataInfo,  IDVariant idDestination, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        StringBuffer v_query = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            RefdataComboValue v_RCV = null;
            // The document is bound to the caller's main frame and IMDB, then its two lookup
            // fields are set from the caller's arguments before the load.
            v_RCV = new RefdataComboValue(MainFrm, IMDB);

            v_RCV.setIDRIFERIMENT(new IDVariant(mainID));
            v_RCV.setIDDATOPRIFER(rDataInfo.getID());

            try
            {
                // If LoadFromDB throws, the document is initialized with defaults and given the
                // destination id, so the caller gets a usable unsaved document.
                v_RCV.LoadFromDB();
            }
            catch (Exception e3)
            {
                // If the record can't be loaded, start from the defaults
                v_RCV.Init();
                v_RCV.setIDDESTINATIO (new IDVariant(idDestination));
            }
            return v_RCV;
        }
        catch(Exception _e)
        {
            // Errors from construction or Init are reported through the main frame's error object,
            // and null is returned.
            MainFrm.ErrObj.ProcError("RefdataComboValue","GetConcreteInstance",_e);
            return null;
        }
    }

    /**
     * Stores the value and destination on this document without saving; returns 0 on success, or
     * -1 after reporting the exception through the main frame's error object.
     */
    public int setValue (IDVariant value, IDVariant idDestination)
    {
        StringBuffer v_query = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;

            IDVariant v_INPUTVALUE = null;

            v_INPUTVALUE = new IDVariant (value);

            this.setVALUE(new IDVariant (v_INPUTVALUE));
            this.setIDDESTINATIO(new IDVariant (idDestination));

            return 0;
        }
        catch(Exception _e)
        {
            MainFrm.ErrObj.ProcError("RefdataComboValue","setValue",_e);
            return -1;
        }
    }

}

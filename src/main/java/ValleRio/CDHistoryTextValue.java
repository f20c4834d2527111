/*
 * Defines a persisted document for one text value in a history record. It subclasses
 * CDHistoryValue and has five indexed properties: its own key, a history-list key, a field key,
 * the text data and a question key, each mapped to a column of CDATA_HIST_TEXT_VALUES. The column,
 * foreign-key and check-query metadata is built once into a shared static object and handed to the
 * framework through GetMD. SetMainFrm must bind an instance to an entry point and an in-memory
 * database before collection wiring, database access or form display, since those paths read
 * MainFrm. getConcreteInstance fetches or creates the row for one field and history entry, and
 * setValue stores text into it.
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

public class CDHistoryTextValue extends CDHistoryValue
{
    /**
     * Set on the first SetMainFrm call made while it is unset, and never replaced by later calls.
     * Most helper getters return null while it is unset.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    private static String ClassName = null;
    /**
     * Property indexes start at 1 and match the indexes registered in GetDOMD_CDHistoryTextValue.
     * SetPropByIndex dispatches on the same values.
     */
    public static int CDHISTTEXVAL_IDCDAHISTEVA = 1;
    public static int CDHISTTEXVAL_IDCDATHISLIS = 2;
    public static int CDHISTTEXVAL_IDCDATAFLD = 3;
    public static int CDHISTTEXVAL_DATA = 4;
    public static int CDHISTTEXVAL_IDDOMANDE = 5;
    /**
     * Added to BASE_VARS, this sizes the aVars slot array allocated in SetMainFrm: 5 + 0 = 5
     * slots.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
    /**
     * Shared by every instance. It is created on the first GetDOMD_CDHistoryTextValue call and
     * returned unchanged afterwards.
     */
    private static DOMDObj MDOCDHistoryTextValue;

    // Property Getters and Setters
    public IDVariant getIDCDAHISTEVA()
    {
        // Reads the slot directly by its index constant. Every accessor below follows the same
        // pattern with its own constant.
        return(GetPropDirect(CDHISTTEXVAL_IDCDAHISTEVA));
    }
    public void setIDCDAHISTEVA(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTTEXVAL_IDCDAHISTEVA, NewValue, false); ;
    }
    public IDVariant getIDCDATHISLIS()
    {
        return(GetPropDirect(CDHISTTEXVAL_IDCDATHISLIS));
    }
    public void setIDCDATHISLIS(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTTEXVAL_IDCDATHISLIS, NewValue, false); ;
    }
    public IDVariant getIDCDATAFLD()
    {
        return(GetPropDirect(CDHISTTEXVAL_IDCDATAFLD));
    }
    public void setIDCDATAFLD(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTTEXVAL_IDCDATAFLD, NewValue, false); ;
    }
    public IDVariant getDATA()
    {
        return(GetPropDirect(CDHISTTEXVAL_DATA));
    }
    public void setDATA(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTTEXVAL_DATA, NewValue, false); ;
    }
    public IDVariant getIDDOMANDE()
    {
        return(GetPropDirect(CDHISTTEXVAL_IDDOMANDE));
    }
    public void setIDDOMANDE(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTTEXVAL_IDDOMANDE, NewValue, false); ;
    }



    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    // Construction
    public CDHistoryTextValue()
    {
    }

    /**
     * A null entry point leaves the object unbound, so aVars stays unallocated until SetMainFrm is
     * called later.
     */
    public CDHistoryTextValue(MyWebEntryPoint w, IMDBObj imdb)
    {
        if(w != null)
        {
            SetMainFrm(w, imdb);
        }
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // Rebinds when a database object is given and either none is held yet or the new one
        // reports a larger DBSize. For example, a held size of 10 and a new size of 12 rebinds,
        // while a new size of 8 is ignored once MainFrm is set.
        boolean IMDBChanged=(imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged)
        {
            // The entry point from the first binding is kept, so a rebind only swaps the database
            // object.
            if (MainFrm == null)
            {
                MainFrm = (MyWebEntryPoint)mainfrm;
            }
            IMDB = (IMDBObj)imdb;
            // Slots and initial values are created only once, so a later rebind keeps the current
            // property values.
            if (aVars==null)
            {
                aVars=new IDVariant[MAX_VARS + BASE_VARS]; ;
                MyMDOInit.Initialize(this);
            }
            IDCollection c;
            DOMDObj MD=GetMD();
            // Collections are numbered from 1. Each one receives the same entry point and
            // database, so nested documents share this binding.
            for(int i=1; i<=MD.GetNumColl(); i++)
            {
                c=GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound last, after this level has its slots and collections set.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
        {
            return MainFrm.DocHelper;
        }
        return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }
    public void RefreshUI()
    {
        if (MainFrm != null)
        {
            MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
        {
            return MainFrm.DOModifiedList;
        }
        return null;
    }

    public HashMap GetSchemaCache()
    { 
        if (MainFrm != null)
        {
            return MainFrm.SchemaCache;
        }
        return null;
    }

    /**
     * Open true asks the entry point's QualibusObject for DBO(), and false asks for GetDB(). Any
     * exception, including the one raised when MainFrm is null, falls back to the base class
     * connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
	   try
        {
	         return(Open? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }

    /**
     * Synchronized so that concurrent first callers build the shared metadata only once. Every
     * later call returns the same object.
     */
    public static synchronized DOMDObj GetDOMD_CDHistoryTextValue()
    {
        DOMDLinkedDoc DOC;
        DOMDProp MDP;
        if (MDOCDHistoryTextValue != null)
        {
            return MDOCDHistoryTextValue;
        }
        MDOCDHistoryTextValue = new DOMDObj();
        MDOCDHistoryTextValue.ObjTag = "CDHistoryTextValue";
        MDOCDHistoryTextValue.ObjGUID = "B033599E-E722-4B23-9782-89683A8C372E";
        MDOCDHistoryTextValue.UIName = "CD History Text Value";
        MDOCDHistoryTextValue.Services = 0;
        MDOCDHistoryTextValue.BaseProps = BASE_VARS;
        MDOCDHistoryTextValue.BaseOtherProps = 0;
        MDOCDHistoryTextValue.BaseColls = BASE_COLLS;
        // The base type's metadata is optional here: if it cannot be fetched, the exception is
        // swallowed and BaseMD stays unset.
        try{MDOCDHistoryTextValue.BaseMD = MyMDOInit.GetMetaData("CDHistoryValue");}catch(Exception e){;}
        MDOCDHistoryTextValue.DBCode = "CDATA_HIST_TEXT_VALUES";
        MDOCDHistoryTextValue.DBSchema = "QduezeronetDev..";
        MDOCDHistoryTextValue.SequenceCode = "CDATA_HIST_TEXT_VALUES_ID_CDATA_HIST_TEXT_VALUES";
        MDOCDHistoryTextValue.DBType = 256;
        // Each query is registered with an identifier, a name, a check statement whose ~~ markers
        // carry the property Names set below, a condition text and a kind number. The first checks
        // the primary key; the other two check that the referenced field row and history-list row
        // exist.
        MDOCDHistoryTextValue.AddQuery("0AB58149-66DF-4167-8C6F-4CB53469486C", "CDATAHISTTEXTVALUES_PK", "select 1 from CDATA_HIST_TEXT_VALUES where ID_CDATA_HIST_TEXT_VALUES=~~IDCDATAHISTTEXTVALUES~~", "~~!IDCDATAHISTTEXTVALUES~~=~~IDCDATAHISTTEXTVALUES~~", 1);
        MDOCDHistoryTextValue.AddQuery("9B4EEBB7-BA9E-4151-B270-52C0E22BD022", "CDATAHISTTEXTVALUES_FK_CDATA_HIST_TEXT_VALUES_ID_CDATA_FLD", "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);
        MDOCDHistoryTextValue.AddQuery("F14A9FE7-810C-4A98-9F8D-11B150E40971", "CDATAHISTTEXTVALUES_FK_CDATA_HIST_TEXT_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist List\u00a7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~", 3);
        // Five property slots are declared. Each block below creates a DOMDProp, registers it
        // under its index constant and then fills it, so the object is already registered when its
        // fields are set.
        MDOCDHistoryTextValue.SetNumProp(MAX_VARS);
        MDOCDHistoryTextValue.SetNumOtherProp(0);
        MDP = new DOMDProp();
        MDOCDHistoryTextValue.SetProp(CDHISTTEXVAL_IDCDAHISTEVA, MDP);
        MDP.Index = CDHISTTEXVAL_IDCDAHISTEVA;
        MDP.ObjTag = "IDCDAHISTEVA";
        MDP.Name = "IDCDATAHISTTEXTVALUES";
        MDP.UIName = "ID CDATA HIST TEXT VALUES";
        MDP.GUID = "C2EBEB91-B0A8-47C3-B672-AB1D2A81ED6F";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_CDATA_HIST_TEXT_VALUES";
        MDP.PK = true;
        MDP.Nullable = false;
        // The key column is flagged as primary key, non-nullable and counter. SequenceCode above
        // names the sequence tied to it.
        MDP.Counter = true;
        MDP = new DOMDProp();
        MDOCDHistoryTextValue.SetProp(CDHISTTEXVAL_IDCDATHISLIS, MDP);
        MDP.Index = CDHISTTEXVAL_IDCDATHISLIS;
        MDP.ObjTag = "IDCDATHISLIS";
        MDP.Name = "IDCDATAHISTLIST";
        MDP.UIName = "ID CDATA HIST LIST";
        MDP.GUID = "E3A00710-BA37-4E39-A77C-81F77532674F";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // The history-list key is linked to CdataSnapshot, pairing that document's
        // CDATASNAPSHO_IDCDATHISLIS with this property under the foreign-key name.
        DOC = new DOMDLinkedDoc("CdataSnapshot", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_CDATA_HIST_TEXT_VALUES_ID_CDATA_HIST_LIST");
        DOC.SetLinkedProp(0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS, CDHISTTEXVAL_IDCDATHISLIS);
        MDP.DBCode = "ID_CDATA_HIST_LIST";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOCDHistoryTextValue.SetProp(CDHISTTEXVAL_IDCDATAFLD, MDP);
        MDP.Index = CDHISTTEXVAL_IDCDATAFLD;
        MDP.ObjTag = "IDCDATAFLD";
        MDP.Name = "IDCDATAFLD";
        MDP.UIName = "ID CDATA FLD";
        MDP.GUID = "ECEF1283-0CA1-4457-851A-1EF572D41E33";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // The field key follows the same link pattern, paired with CdataFieldInfo's
        // CDATFIELINFO_IDCDATAFLD.
        DOC = new DOMDLinkedDoc("CdataFieldInfo", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_CDATA_HIST_TEXT_VALUES_ID_CDATA_FLD");
        DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDHISTTEXVAL_IDCDATAFLD);
        MDP.DBCode = "ID_CDATA_FLD";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOCDHistoryTextValue.SetProp(CDHISTTEXVAL_DATA, MDP);
        MDP.Index = CDHISTTEXVAL_DATA;
        MDP.ObjTag = "DATA";
        MDP.Name = "DATA";
        MDP.UIName = "DATA";
        MDP.GUID = "F52B6293-CD52-451C-9E30-679533D259BC";
        MDP.Visible = true;
        // The text column uses a different data type code from the numeric keys and carries no PK,
        // FK or nullability flags.
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "DATA";
        // The question key has no linked document and no FK flag, only its column name.
        MDP = new DOMDProp();
        MDOCDHistoryTextValue.SetProp(CDHISTTEXVAL_IDDOMANDE, MDP);
        MDP.Index = CDHISTTEXVAL_IDDOMANDE;
        MDP.ObjTag = "IDDOMANDE";
        MDP.Name = "IDDOMANDE";
        MDP.UIName = "ID DOMANDE";
        MDP.GUID = "C624AAC9-FC09-423E-9231-5D24FF3D1768";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_DOMANDE";
        // No collections are declared beyond the base count.
        MDOCDHistoryTextValue.SetNumColl(BASE_COLLS + 0);
        return MDOCDHistoryTextValue;
    }

    /**
     * Returns the shared metadata after IOTConnector.InitMetadata has seen it together with the
     * current entry point, which is null while the object is unbound.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md=GetDOMD_CDHistoryTextValue();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return(md);
    }

    public DOMDObj GetMD(String ClassName)
    {
        try{
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)
        {
            System.err.println("[CDHistoryTextValue.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
    }

    /**
     * Looks the class up through MyMDOInit first and falls back to the entry point. The new
     * document is given this object's binding. If neither source yields a document, the call on
     * null throws, and the catch prints the message and returns null.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try{
            IDDocument d=MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm!=null)
                d=MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch(Exception e)
        {
            System.err.println("[CDHistoryTextValue.CreateDocument] Exception while creating document: "+e);
            return null;
        }
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init, so the framework initialisation sees them.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Unknown indexes, including any below 1, are passed to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        if (Idx == CDHISTTEXVAL_IDCDAHISTEVA)
        {
            setIDCDAHISTEVA(NewValue);
        }
        else if (Idx == CDHISTTEXVAL_IDCDATHISLIS)
        {
            setIDCDATHISLIS(NewValue);
        }
        else if (Idx == CDHISTTEXVAL_IDCDATAFLD)
        {
            setIDCDATAFLD(NewValue);
        }
        else if (Idx == CDHISTTEXVAL_DATA)
        {
            setDATA(NewValue);
        }
        else if (Idx == CDHISTTEXVAL_IDDOMANDE)
        {
            setIDDOMANDE(NewValue);
        }
        else
        {
            super.SetPropByIndex(Idx, NewValue);
        }
    }
    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        IDCollection c;
        c=super.GetCollByIndex(Idx);

        return c;
    }

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		;
	}

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
		String[] SqlText=new String[6];

		// The statement pieces start out empty, so the first slot is null here and the base class
		// builds the value source.
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
        StringBuffer SQL=new StringBuffer();

		for(int i=0;i<6;i++)
			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);
				if (i==2) {
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length()>0) {
						if (SqlText[i].length()==0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}

        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    /**
     * Validation is delegated to MDOInit with the caller's reason code, and errors are reported
     * back through bError.
     */
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * An empty string is returned for every property index.
     */
    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    public static CDHistoryTextValue CreateCDHistoryTextValue()
    {
        return CreateCDHistoryTextValue(null, null);
    }

    public static CDHistoryTextValue CreateCDHistoryTextValue(Object mainfrm, Object imdb)
    {
        return CreateCDHistoryTextValue(mainfrm, imdb, null);
    }

    /**
     * With no class name registered, a plain instance is built and bound. Otherwise the registered
     * name is created through the application of mainfrm, or of mainfrmCF when mainfrm is null. If
     * both are null, the result is null.
     */
    public static CDHistoryTextValue CreateCDHistoryTextValue(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        CDHistoryTextValue newobj = null;
        if (ClassName == null)
        {
            newobj = new CDHistoryTextValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        }
        else
        {
            if (mainfrm == null)
            {
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null)
            {

                IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();

                // A name with a dot is split at its last dot: "Comp.Sub.Doc" looks up component
                // "Comp.Sub" and creates "Doc" in it. A missing component is logged on the
                // application's DTT object with the class name, and null is returned.
                if (ClassName.lastIndexOf('.') == -1)
                {
                    // The registered class must be this type or a subclass, or the cast throws
                    // ClassCastException.
                    newobj = (CDHistoryTextValue)app.CreateDocument(ClassName);
                }
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                        newobj = (CDHistoryTextValue)cmp.CreateDocument(ClassName.substring( ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        app.getDTTObj().AddMsg(1, "", 191,"CreateCDHistoryTextValue", "Can't find component "+CompNameSpace+" while handling CDHistoryTextValue class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    /**
     * Registering a name reroutes every later factory call, and null restores direct construction.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }
/**
 * Writes the concept into the shared metadata, so every instance sees the change. Locking the
 * single property object serialises concurrent writers of that property.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = CDHistoryTextValue.GetDOMD_CDHistoryTextValue();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }
    /**
     * The form name comes from the metadata, and OnShow may replace it. An empty name opens no
     * form and returns null.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);

        // Allow user defined class names for the object form.
        OnShow(ClassName);

        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        else
        {
            return null;
        }
    }

    public static boolean IsMyInstance(Object obj)
    {
        return(obj instanceof CDHistoryTextValue);
    }

    /**
     * FullName true gives the package-qualified name. Otherwise, when Glb.ClassWithPackage reports
     * true, the package prefix and its dot are cut: "ValleRio.CDHistoryTextValue" drops 8 + 1
     * characters to leave "CDHistoryTextValue". When it reports false, the full name is returned
     * as well.
     */
    public static String GetClassName(boolean FullName)
    {
         return(FullName? CDHistoryTextValue.class.getName() : Glb.ClassWithPackage(CDHistoryTextValue.class)? CDHistoryTextValue.class.getName().substring(CDHistoryTextValue.class.getPackage().getName().length()+1) : CDHistoryTextValue.class.getName());
    }

 	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

 	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);

	}
    /**
     * Builds an instance bound to the given frame, sets its field key from cfi and its
     * history-list key from fkHist, then tries LoadFromDB. If loading throws, the same object is
     * initialised with Init instead, so callers get either the stored row or a freshly initialised
     * one. A failure outside the load is reported through MainFrm.ErrObj and yields null.
     */
    public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi, IDVariant fkHist, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    	StringBuffer dbfn = new StringBuffer();

    	int TransCount = 0, ReturnStatus = 0;
    	try {
    		TransCount = 0;
    		CDHistoryTextValue v_CDHIV = null;

    		v_CDHIV = new CDHistoryTextValue(MainFrm, IMDB);
    		v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
    		v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
    		try {
    			v_CDHIV.LoadFromDB();
    		} 
    		catch (Exception e3) {
    			v_CDHIV.Init();
    		}
    		return v_CDHIV;
    	} catch (Exception _e) {
    		MainFrm.ErrObj.ProcError("CDHistoryTextValue", "getConcreteInstance",_e);
    		return null;
    	}
    }

    /**
     * Stores the value as DATA and returns 0. If that throws, the error is reported through
     * MainFrm.ErrObj and -1 is returned. Nothing is written to the database here.
     */
    public int setValue(IDVariant value) {
    	StringBuffer dbfn = new StringBuffer();

    	int TransCount = 0, ReturnStatus = 0;
    	try {
    		TransCount = 0;
    		this.setDATA(new IDVariant(value));
    		return 0;
    	} catch (Exception _e) {
    		MainFrm.ErrObj.ProcError("CDHistoryTextValue", "setValue",_e);
    		return -1;
    	}
    }

}

/*
 * Maps one row of the CDATA_HIST_COMBO_VALUES table onto a document with five indexed properties,
 * held in the base class's aVars slots. Metadata describing the columns, keys, lookup queries and
 * linked documents is built once and cached, and GetMD hands it out. An instance must be bound
 * through SetMainFrm, directly or via the two-argument constructor, before its properties or
 * collections are used, because that call allocates the property storage. getConcreteInstance
 * loads the row for a field and history list, or initialises defaults when loading fails, and
 * setValue writes a value into DATA.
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

public class CDHistoryComboValue extends CDHistoryValue
{
	/**
	 * Bound by SetMainFrm on its first call only; later calls keep the first window even when the
	 * database handle is replaced.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Class name override read by the factory methods; while it is null they call the constructor
	 * directly.
	 */
	private static String ClassName = null;

 // Property Enumeration

	public static int CDHISTCOMVAL_IDCDAHISCOVA = 1;
	/**
	 * These indexes match the SetProp positions in the metadata and the MAX_VARS storage slots, so
	 * they must stay in step with both.
	 */
	public static int CDHISTCOMVAL_IDCDATHISLIS = 2;
	public static int CDHISTCOMVAL_IDCDATAFLD = 3;
	public static int CDHISTCOMVAL_DATA = 4;
	public static int CDHISTCOMVAL_IDDOMANDE = 5;

 // Init Values

	public static int MAX_VARS = 5 ;
	/**
	 * SetMainFrm sizes the property storage as MAX_VARS + BASE_VARS, which is 5 slots here.
	 */
	public static int BASE_VARS = 0 ;
	public static int BASE_COLLS = 0 ;


	// Property Functions

	public IDVariant getIDCDAHISCOVA()
	{
		return GetPropDirect(CDHISTCOMVAL_IDCDAHISCOVA);
	}

	public void setIDCDAHISCOVA(IDVariant NewValue)
	{
		ChangePropDirect(CDHISTCOMVAL_IDCDAHISCOVA, NewValue,false);
	}


	public IDVariant getIDCDATHISLIS()
	{
		return GetPropDirect(CDHISTCOMVAL_IDCDATHISLIS);
	}

	public void setIDCDATHISLIS(IDVariant NewValue)
	{
		ChangePropDirect(CDHISTCOMVAL_IDCDATHISLIS, NewValue,false);
	}


	public IDVariant getIDCDATAFLD()
	{
		return GetPropDirect(CDHISTCOMVAL_IDCDATAFLD);
	}

	public void setIDCDATAFLD(IDVariant NewValue)
	{
		ChangePropDirect(CDHISTCOMVAL_IDCDATAFLD, NewValue,false);
	}


	public IDVariant getDATA()
	{
		return GetPropDirect(CDHISTCOMVAL_DATA);
	}

	public void setDATA(IDVariant NewValue)
	{
		ChangePropDirect(CDHISTCOMVAL_DATA, NewValue,false);
	}


	public IDVariant getIDDOMANDE()
	{
		return GetPropDirect(CDHISTCOMVAL_IDDOMANDE);
	}

	public void setIDDOMANDE(IDVariant NewValue)
	{
		ChangePropDirect(CDHISTCOMVAL_IDDOMANDE, NewValue,false);
	}


 // IMDB Init


  public static void ImdbInit(IMDBObj IMDB)
	{
	}


  /**
   * Leaves the object unbound: aVars stays unallocated until SetMainFrm runs.
   */
  public CDHistoryComboValue()
  {
  }

	public CDHistoryComboValue(@SuppressWarnings("unused") MyWebEntryPoint w, @SuppressWarnings("unused") IMDBObj imdb)
	{
		// A null window skips binding entirely, even if a database handle is passed.
		if (w != null)
		  SetMainFrm(w, imdb);
	}

	public void SetMainFrm (Object mainfrm, Object imdb)
	{
		// A new handle counts as a change only if it is non-null and either none is stored yet or
		// it reports a larger DBSize. For example, a stored size of 10 is replaced by a handle of
		// size 12, but not by one of size 8.
		boolean IMDBChanged = (imdb != null && (this.IMDB == null || ((IMDBObj) imdb).DBSize() > this.IMDB.DBSize()));
		 // We must check for IMDB changes along with MainWindow changes anyway
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			this.IMDB = (IMDBObj) imdb;
			// Storage is allocated and initialised once, so rebinding to a new database keeps the
			// current property values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			// The metadata built below declares zero collections, so with it this loop pushes the
			// window and database into no collections.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
		  // The base class is rebound only when this class itself rebinds.
		  super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm ()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper ()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB ()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 * These accessors, like GetDocHelper and RefreshUI, fall back to null or do nothing while no
	 * main window is bound.
	 */
	@SuppressWarnings("rawtypes")
	public LinkedList GetModifiedList ()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	@SuppressWarnings("rawtypes")
	public HashMap GetSchemaCache ()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open)
	{
		// A missing MainFrm raises an exception here as well, which also leads to the base
		// connection.
		try
		{
			// Falls back to the base connection if MainFrm can't provide one
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch (Exception e) { return super.GetDBObj(Open); }
	}
    private static DOMDObj MDOCDHistoryComboValue;

	/**
	 * Synchronized so concurrent first callers build the shared object only once; every later call
	 * returns the same instance.
	 */
	public static synchronized DOMDObj GetDOMD_CDHistoryComboValue()
	{ 
		if (MDOCDHistoryComboValue != null)
			return MDOCDHistoryComboValue;
			
		MDOCDHistoryComboValue = new DOMDObj();
		MDOCDHistoryComboValue.ObjTag = "CDHistoryComboValue";
		MDOCDHistoryComboValue.ObjGUID = "9845DDC7-1908-4FEC-8CF3-0D7903E5DA36";
		MDOCDHistoryComboValue.UIName = "CD History Combo Value";
		MDOCDHistoryComboValue.Services = 0;
		MDOCDHistoryComboValue.BaseProps = 0;
		MDOCDHistoryComboValue.BaseOtherProps = 0;
		MDOCDHistoryComboValue.BaseColls = 0;
    // If the base class's metadata cannot be found, the error is swallowed and BaseMD stays unset.
    try {MDOCDHistoryComboValue.BaseMD = MyMDOInit.GetMetaData("CDHistoryValue");
		} 
		catch (Exception e) { }
		MDOCDHistoryComboValue.DBCode = "CDATA_HIST_COMBO_VALUES";
		MDOCDHistoryComboValue.DBSchema = "QduezeronetDev..";
	  MDOCDHistoryComboValue.SequenceCode = "CDATA_HIST_COMBO_VALUES_ID_CDATA_HIST_COMBO_VALUES";
		MDOCDHistoryComboValue.DBType = 256;
		// The ~~…~~ placeholders use the property Name values set below (IDCDATAHISTCOMBOVALUES,
		// IDCDATAFLD, IDCDATAHISTLIST), not the ObjTag values.
		MDOCDHistoryComboValue.AddQuery( "CA1D29DA-E90A-48DF-B545-6418A9729155",  "CDATAHISTCOMBOVALUES_PK",  "select 1 from CDATA_HIST_COMBO_VALUES where ID_CDATA_HIST_COMBO_VALUES=~~IDCDATAHISTCOMBOVALUES~~",  "~~!IDCDATAHISTCOMBOVALUES~~=~~IDCDATAHISTCOMBOVALUES~~",  1 );
		MDOCDHistoryComboValue.AddQuery( "2132D1F6-5F7C-48A2-8D59-BD73434F8F43",  "CDATAHISTCOMBOVALUES_FK_CDATA_HIST_COMBO_VALUES_ID_CDATA_FLD",  "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~",  "Cdata Field Info\u00A7~~!IDCDATAFLD~~=~~IDCDATAFLD~~",  3 );
		MDOCDHistoryComboValue.AddQuery( "4D029D6F-0C38-465B-9987-5E9FD7182AE8",  "CDATAHISTCOMBOVALUES_FK_CDATA_HIST_COMBO_VALUES_ID_CDATA_HIST_LIST",  "select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~",  "CD Hist List\u00A7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",  3 );
		MDOCDHistoryComboValue.SetNumProp( 5 );
		MDOCDHistoryComboValue.SetNumOtherProp( 0);
		// One DOMDProp variable is reused: each new object is registered with SetProp before its
		// fields are filled in.
		DOMDProp MDP = new DOMDProp();
    MDOCDHistoryComboValue.SetProp( 1, MDP );
		MDP.Index = 1;
		MDP.ObjTag = "IDCDAHISCOVA";
		MDP.Name = "IDCDATAHISTCOMBOVALUES";
		MDP.UIName = "ID CDATA HIST COMBO VALUES";
		MDP.GUID = "3A0D03CB-74F5-46BE-9E1B-0231CCF38333";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0x00;
		MDP.DBCode = "ID_CDATA_HIST_COMBO_VALUES";
		MDP.PK = true;
		MDP.Nullable = false;
		// Flagged as the non-nullable primary key and as a counter.
		MDP.Counter = true;
		MDP = new DOMDProp();
    MDOCDHistoryComboValue.SetProp( 2, MDP );
		MDP.Index = 2;
		MDP.ObjTag = "IDCDATHISLIS";
		MDP.Name = "IDCDATAHISTLIST";
		MDP.UIName = "ID CDATA HIST LIST";
		MDP.GUID = "E705923A-FD04-4C71-81AD-7580D88CDBEB";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0x00;
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataSnapshot", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_HIST_COMBO_VALUES_ID_CDATA_HIST_LIST");
    // Maps CdataSnapshot's list-id property onto local property 2, which ties this row to a
    // snapshot.
    DOC.SetLinkedProp(0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS, CDHISTCOMVAL_IDCDATHISLIS);
		MDP.DBCode = "ID_CDATA_HIST_LIST";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
    MDOCDHistoryComboValue.SetProp( 3, MDP );
		MDP.Index = 3;
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";
		MDP.UIName = "ID CDATA FLD";
		MDP.GUID = "EF938E71-34F5-4249-BA45-E8C026F82E7E";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0x00;
		DOC = new DOMDLinkedDoc("CdataFieldInfo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_HIST_COMBO_VALUES_ID_CDATA_FLD");
		// Ties property 3 to the field-id property of CdataFieldInfo.
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDHISTCOMVAL_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
    MDOCDHistoryComboValue.SetProp( 4, MDP );
		MDP.Index = 4;
		MDP.ObjTag = "DATA";
		MDP.Name = "DATA";
		MDP.UIName = "DATA";
		MDP.GUID = "B5032C76-FE2B-4265-B173-371D3F5CFB98";
		MDP.Visible = true;
		MDP.DataType = 9;
		// The maximum length is 0x3FFFFFFF, which is 1073741823. Nullable is never set for this
		// column.
		MDP.MaxLength = 0x3FFFFFFF;
		MDP.vScale = 0x00;
		MDP.DBCode = "DATA";
		MDP = new DOMDProp();
    MDOCDHistoryComboValue.SetProp( 5, MDP );
		MDP.Index = 5;
		// Unlike properties 2 and 3, this column has no linked document and no foreign-key flag.
		MDP.ObjTag = "IDDOMANDE";
		MDP.Name = "IDDOMANDE";
		MDP.UIName = "ID DOMANDE";
		MDP.GUID = "CFE14A1A-EDE4-4672-824B-0131B47E1D98";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0x00;
		MDP.DBCode = "ID_DOMANDE";
		MDOCDHistoryComboValue.SetNumColl( 0 );
		return MDOCDHistoryComboValue;
	}

	public DOMDObj GetMD ()
	{
    // Every call runs IOTConnector.InitMetadata again on the shared cached object, passing this
    // instance's window.
    DOMDObj md = GetDOMD_CDHistoryComboValue();
    IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD (@SuppressWarnings("unused") String ClassName)
	{
		try
		{
			// Returns null after printing to standard error if the lookup throws.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[CDHistoryComboValue.GetMD] Exception while computing MetaData: "+ e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // If neither the local factory nor the window yields a document, the SetMainFrm call
            // throws and the catch returns null.
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
		}
		catch (Exception e)
		{
			System.err.println("[CDHistoryComboValue.CreateDocument] Exception while creating document: "+ e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		InitDefaults ();
		MDOInit.Init(this);
	}

	public void SetPropByIndex ( int Idx, IDVariant NewValue)
	{
		// Indexes 1 to 5 go to the typed setters. Each setter calls ChangePropDirect with false,
		// and any other index is passed to the base class.
		if (Idx == CDHISTCOMVAL_IDCDAHISCOVA) // IDCDATAHISTCOMBOVALUES
			setIDCDAHISCOVA(NewValue); // IDCDATAHISTCOMBOVALUES
		else if (Idx == CDHISTCOMVAL_IDCDATHISLIS) // IDCDATAHISTLIST
			setIDCDATHISLIS(NewValue); // IDCDATAHISTLIST
		else if (Idx == CDHISTCOMVAL_IDCDATAFLD) // IDCDATAFLD
			setIDCDATAFLD(NewValue); // IDCDATAFLD
		else if (Idx == CDHISTCOMVAL_DATA) // DATA
			setDATA(NewValue); // DATA
		else if (Idx == CDHISTCOMVAL_IDDOMANDE) // IDDOMANDE
			setIDDOMANDE(NewValue); // IDDOMANDE
		else
			super.SetPropByIndex (Idx, NewValue);
	}

	public Object GetOtherPropByIndex (int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex (int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex (int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(@SuppressWarnings("unused") String[] SqlText, @SuppressWarnings("unused") IDVariant MasterTableAlias, @SuppressWarnings({"unused", "rawtypes"}) LinkedList ColAssignment)
	{
		return;
	}

	public void GetValueSource(IDVariant SQLStmt, @SuppressWarnings("rawtypes") LinkedList ColAssignment, @SuppressWarnings("unused") IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
		{
			// A freshly created array holds only nulls, so the query is built by the base class.
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2) // WHERE
				{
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
	  MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(@SuppressWarnings("unused") int PropIdx)
	{
		// Returns an empty string for every property index.
		return "";
	}

 // Class Creation Routines

	public static CDHistoryComboValue CreateCDHistoryComboValue ()
	{
		return CreateCDHistoryComboValue (null, null);
	}

	public static CDHistoryComboValue CreateCDHistoryComboValue (Object mainfrm, Object imdb)
	{
		return CreateCDHistoryComboValue (mainfrm, imdb, null);
	}

	public static CDHistoryComboValue CreateCDHistoryComboValue (Object mainfrm, Object imdb, Object mainfrmCF)
	{
		CDHistoryComboValue newobj = null;

		// Without an override, the typed window and database are cast and passed straight to the
		// constructor.
		if (ClassName == null)
			newobj = new CDHistoryComboValue((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			// mainfrmCF is used only when mainfrm is null. If both are null, the factory returns
			// null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// For example, "Comp.Sub.Doc" gives the namespace "Comp.Sub" and the document name
				// "Doc", while an undotted name is created by the application itself. The cast
				// fails if the created document is not this class or a subclass.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (CDHistoryComboValue) app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (CDHistoryComboValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// An unknown component is reported through the application's message
						// object, together with the class name, and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCDHistoryComboValue", "Can't find component " + CompNameSpace + " while handling CDHistoryComboValue class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName (String cn)
	{
		ClassName = cn;
	}

	/**
	 * Changes the shared metadata, so every instance sees the new Concept. Only the single
	 * property object is locked.
	 */
	public static void SetPropertyConcept (IDVariant PropIdx , IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_CDHistoryComboValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name. An empty result opens no form and returns null.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof CDHistoryComboValue);
	}

	public static String GetClassName(boolean FullName)
	{
		// With FullName true the result is "ValleRio.CDHistoryComboValue". With false, and
		// Glb.ClassWithPackage true, the package and its dot are stripped to give
		// "CDHistoryComboValue".
		return (FullName ? CDHistoryComboValue.class.getName() : Glb.ClassWithPackage(CDHistoryComboValue.class) ? CDHistoryComboValue.class.getName().substring(CDHistoryComboValue.class.getPackage().getName().length() + 1) : CDHistoryComboValue.class.getName());
	}

// Event Functions declaration : AfterSQLQuery

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

// Event Functions declaration : OnGetNamedPropertyDefinition
	public void OnGetNamedPropertyDefinition (IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi, IDVariant fkHist, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
    	StringBuffer FunctionName = new StringBuffer();
    	int TransCount = 0;
    	int ReturnStatus = 0;
    	
    	try {
    		TransCount=0;
    		CDHistoryComboValue v_CDHIV = null;
    		// Created already bound, so the property setters have storage to write into.
    		v_CDHIV = new CDHistoryComboValue(MainFrm, IMDB);
    		v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
    		// The history key is wrapped in a new IDVariant rather than stored as the caller's
    		// object.
    		v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
    		
                try
    			{
    				// Loading needs the two keys set just above. Any load failure falls back to
    				// Init, which applies defaults through InitDefaults and MDOInit.
    				v_CDHIV.LoadFromDB();
    			}
    			catch (Exception e3)
    			{
    				v_CDHIV.Init();
    			}

    		return v_CDHIV;
    	} 
    	 catch (Exception _e) {
    	
    	// Other failures are reported through the main window's error object, and the caller
    	// receives null.
    	MainFrm.ErrObj.ProcError("CDHistoryComboValue", "getConcreteInstance", _e);
    	
    	return null;
       }
	}
	
	public int setValue(IDVariant value)
	{
    	StringBuffer FunctionName = new StringBuffer();
    	int TransCount = 0;
    	int ReturnStatus = 0;
    	
    	try {
    		TransCount=0;
    		// The value is wrapped in a new IDVariant before being stored in DATA.
    		this.setDATA(new IDVariant(value));
    		
    		// Returns 0 on success and -1 after reporting the exception through the window's error
    		// object.
    		return 0;
    	} 
    	 catch (Exception _e) {
    	
    	MainFrm.ErrObj.ProcError("CDHistoryComboValue", "setValue", _e);
    	
    	return -1;
       }
	}

}

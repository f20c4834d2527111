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

/**
 * Java class definition file 
 * Document title: CDTextValue
 */

public class CDTextValue extends CDValue
{ 
	// pointer to mainframe
	private MyWebEntryPoint MainFrm = null;

	// pointer to IMDB
	private IMDBObj IMDB = null;

	// user-defined class name used by the class factory
	private static String ClassName = null;

	// Property indexes
	public static int CDTEXTVALUE_IDCDATATEXT = 1;  // pos. 1
	public static int CDTEXTVALUE_IDCDATAFLD = 2;  // pos. 2: foreign key from CdataFieldInfo
	public static int CDTEXTVALUE_IDMODULRECID = 3;  // pos. 3
	public static int CDTEXTVALUE_VALUE = 4;  // pos. 4
	public static int CDTEXTVALUE_ISMODELLO = 5;  // pos. 5
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	// Link to MetaData definition
	private static DOMDObj MDOCDTextValue = null;

	// Property related methods

	// Property 1 (pos.1) 'IDCDATATEXT' get/set
	public IDVariant getIDCDATATEXT() { return GetPropDirect(CDTEXTVALUE_IDCDATATEXT); }
	public void setIDCDATATEXT(IDVariant NewValue) { ChangePropDirect(CDTEXTVALUE_IDCDATATEXT, NewValue, false); }

	// Property 2 (pos.2) 'IDCDATAFLD' get/set
	public IDVariant getIDCDATAFLD() { return GetPropDirect(CDTEXTVALUE_IDCDATAFLD); }
	public void setIDCDATAFLD(IDVariant NewValue) { ChangePropDirect(CDTEXTVALUE_IDCDATAFLD, NewValue, false); }

	// Property 3 (pos.3) 'IDMODULRECID' get/set
	public IDVariant getIDMODULRECID() { return GetPropDirect(CDTEXTVALUE_IDMODULRECID); }
	public void setIDMODULRECID(IDVariant NewValue) { ChangePropDirect(CDTEXTVALUE_IDMODULRECID, NewValue, false); }

	// Property 4 (pos.4) 'VALUE' get/set
	public IDVariant getVALUE() { return GetPropDirect(CDTEXTVALUE_VALUE); }
	public void setVALUE(IDVariant NewValue) { ChangePropDirect(CDTEXTVALUE_VALUE, NewValue, false); }

	// Property 5 (pos.5) 'ISMODELLO' get/set
	public IDVariant getISMODELLO() { return GetPropDirect(CDTEXTVALUE_ISMODELLO); }
	public void setISMODELLO(IDVariant NewValue) { ChangePropDirect(CDTEXTVALUE_ISMODELLO, NewValue, false); }

	// header for method 'ImdbInit': this class has no static data to initialize
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	// constructors
	public CDTextValue() 
	{
		super();
	}

	public CDTextValue(MyWebEntryPoint mainFrm, IMDBObj imdb)
	{
		super();
		if (mainFrm != null)
		{
			SetMainFrm(mainFrm, imdb);
		}
	}

	// header for method 'SetMainFrm': sets the pointer to the framework
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// A new database replaces the current one only when it reports a larger DBSize, so passing
		// the same or a smaller one leaves IMDB unchanged.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		
		// Runs again when the database is replaced, even if the frame is already set, so the
		// collections receive the new database.
		if ((MainFrm == null) || IMDBChanged)
		{
			// initialize pointer to mainframe
			if (MainFrm == null)
			{
				// The frame is set only once; later calls never replace it with a different one.
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			
			// initialize the property array
			if (aVars == null)
			{
				// Allocated only once, with MAX_VARS + BASE_VARS = 5 + 0 slots; the property
				// constants (1 to 5) index into this array.
				aVars = new IDVariant[MAX_VARS + BASE_VARS]; // size of this class plus size of parent class
				MyMDOInit.Initialize(this);
			}
			
			// proliferate to collections
			DOMDObj MD = GetMD();
			IDCollection c;
			// Collection indexes start at 1; with SetNumColl(0) in the metadata this loop does not
			// run.
			for (int i=1; i<=MD.GetNumColl(); i++)
			{
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			// call parent SetMainFrm
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	// header for method 'GetMainFrm': returns the pointer to the frame
	@Override
	public Object GetMainFrm()
	{
		return MainFrm;
	}

	// DOC method to get the associated document helper
	@ Override
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
		{
			return (IDDocHelper)MainFrm.DocHelper;
		}
		return null;
	}

	// DOC method to get the associated in-memory database
	@ Override
	public Object GetIMDB()
	{
		return IMDB;
	}

	// DOC method to refresh UI
	@ Override
	public void RefreshUI()
	{
		if (MainFrm != null)
		{
			MainFrm.set_RefreshUI(true);
		}
	}

	// DOC method to get the modified list
	@ Override
	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
		{
			return MainFrm.DOModifiedList;
		}
		return null;
	}

	// DOC method to get the schema cache
	@ Override
	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
		{
			return MainFrm.SchemaCache;
		}
		return null;
	}

	// DOC method to get a database object
	@ Override
	public IDConnection GetDBObj(boolean Open)
	{
		IDConnection DBO;
		try
		{
			// With Open true the connection comes from DBO(), otherwise from GetDB(); any
			// exception, including a null frame, falls back to the parent's connection.
			DBO = (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
			return DBO;
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	// header for method 'GetDOMD_CDTextValue' returns a reference to the static metadata DOMDObj instance
	public synchronized static DOMDObj GetDOMD_CDTextValue()
	{
		// The metadata is built once and then shared by every instance; the synchronized static
		// method keeps two threads from building it twice.
		if (MDOCDTextValue != null)
		{
			return MDOCDTextValue;
		}
		MDOCDTextValue = new DOMDObj();
		
		// basic intrinsic class manager characteristics
		MDOCDTextValue.ObjTag = "CDTextValue";
		MDOCDTextValue.ObjGUID = "E77C60E6-9063-4BBE-AFF6-A1D4DD5883E7";
		MDOCDTextValue.UIName = "CD Text Value";
		MDOCDTextValue.Services = 0;
		MDOCDTextValue.BaseProps = 0;
		MDOCDTextValue.BaseOtherProps = 0;
		MDOCDTextValue.BaseColls = 0;
		
		// inheritance
		try
		{
			// If the parent metadata cannot be found the exception is ignored and BaseMD stays
			// unset.
			MDOCDTextValue.BaseMD = MyMDOInit.GetMetaData("CDValue");
		}
		catch (Exception e)
		{
		}
		
		// database characteristics
		MDOCDTextValue.DBCode = "CDATA_TEXT_VALUES";
		MDOCDTextValue.DBSchema = "QduezeronetDev..";
		MDOCDTextValue.SequenceCode = "CDATA_TEXT_VALUES_ID_CDATA_TEXT";
		MDOCDTextValue.DBType = 256;
		MDOCDTextValue.AddQuery("8E8F2D30-D52C-4A05-AA01-B19B7A154128", "CDATATEXTVALUES_PK", "select 1 from CDATA_TEXT_VALUES where ID_CDATA_TEXT=~~IDCDATATEXT~~", "~~!IDCDATATEXT~~=~~IDCDATATEXT~~", 1);
		MDOCDTextValue.AddQuery("31DFFD8C-7AE6-4106-BCEB-870AC018868E", "CDATATEXTVALUES_FK_CDATA_TEXT_VALUES_ID_CDATA_FLD", "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);
		
		// properties definitions
		DOMDProp MDP;
		
		// number of properties
		MDOCDTextValue.SetNumProp(5);
		MDOCDTextValue.SetNumOtherProp(0);
		
		// property 1 definition: IDCDATATEXT
		MDP = new DOMDProp();
		// Each SetProp index must match both MDP.Index and the CDTEXTVALUE_* constant of the same
		// name, or SetPropByIndex and the accessors address the wrong slot.
		MDOCDTextValue.SetProp(1, MDP);
		MDP.Index = 1; 
		MDP.ObjTag = "IDCDATATEXT";
		MDP.Name = "IDCDATATEXT";
		MDP.UIName = "ID CDATA TEXT";
		MDP.GUID = "2E846E3B-5945-4067-A56E-108C69FF50D8";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_CDATA_TEXT";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;
		
		// property 2 definition: IDCDATAFLD
		MDP = new DOMDProp();
		MDOCDTextValue.SetProp(2, MDP);
		MDP.Index = 2; 
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";
		MDP.UIName = "ID CDATA FLD";
		MDP.GUID = "9E9403F7-C5D1-4A06-B8A2-4A20D30D5D32";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		
		// linked document for property 2
		// attached to class: CdataFieldInfo
		DOMDLinkedDoc DOC;
		DOC = new DOMDLinkedDoc("CdataFieldInfo", 1); // 1 property
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_TEXT_VALUES_ID_CDATA_FLD");
		// Links IDCDATAFLD in CdataFieldInfo to IDCDATAFLD here; the "1 property" count above must
		// match the number of SetLinkedProp calls, indexed from 0.
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDTextValue.CDTEXTVALUE_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD";
		MDP.FK = true;
		MDP.Nullable = false;
		
		// property 3 definition: IDMODULRECID
		MDP = new DOMDProp();
		MDOCDTextValue.SetProp(3, MDP);
		MDP.Index = 3; 
		MDP.ObjTag = "IDMODULRECID";
		MDP.Name = "IDMODULERECID";
		MDP.UIName = "ID MODULE REC ID";
		MDP.GUID = "5C6F9DD2-3068-4F48-974A-1C84769911F9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_MODULE_REC_ID";
		MDP.Nullable = false;
		
		// property 4 definition: VALUE
		MDP = new DOMDProp();
		MDOCDTextValue.SetProp(4, MDP);
		MDP.Index = 4; 
		MDP.ObjTag = "VALUE";
		MDP.Name = "VALUE";
		MDP.UIName = "VALUE";
		MDP.GUID = "6196B3EF-921C-4AC1-8831-3E812AE3C89E";
		MDP.Visible = true;
		MDP.DataType = 9;
		// 1073741823 is 2^30 - 1.
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "VALUE";
		
		// property 5 definition: ISMODELLO
		MDP = new DOMDProp();
		MDOCDTextValue.SetProp(5, MDP);
		MDP.Index = 5; 
		MDP.ObjTag = "ISMODELLO";
		MDP.Name = "ISMODELLO";
		MDP.UIName = "ISMODELLO";
		MDP.GUID = "E598240D-7E4D-4BD9-A93A-8AEEA32AB8EC";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ISMODELLO";
		MDP.Nullable = false;
		// The default value itself is set in InitDefaults and OnInit, as "N".
		MDP.HasDefault = true;
		// saving number of collections
		MDOCDTextValue.SetNumColl(0);
		
		return MDOCDTextValue;
	}

	// DOC method to get metadata object
	@Override
	public DOMDObj GetMD()
	{
		DOMDObj md;
		md = CDTextValue.GetDOMD_CDTextValue();
		// Runs on every call, using this instance's frame, so the shared metadata is initialized
		// for whichever frame asks for it.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	// DOC method to get metadata object on the fly
	@Override
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Returns null after logging when the metadata lookup throws.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			System.err.println("[CDTextValue.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	// DOC method to create a document object
	@Override
	public IDDocument CreateDocument(String ClassName)
	{
		IDDocument d;
		try
		{
			// The local factory is tried first; the frame's factory is used only when the local
			// one returns null and a frame exists.
			d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null))
			{
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm((Object)MainFrm, IMDB);
			return d;
			
		}
		catch (Exception e)
		{
			System.err.println("[CDTextValue.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	// header for init defaults routine: initializes properties with defaults
	@Override
	public void InitDefaults()
	{
		// initialize property 5: "ISMODELLO" with the default value
		setISMODELLO(new IDVariant("N"));
		
		// call init defaults from parent class
		super.InitDefaults();
	}

	// header for method 'Init': This routine initializes defaults and verifies the document ownership
	@Override
	public void Init() throws Exception // header for 'Init'
	{
		// A) OBJECT INITIALIZATIONS
		// 1) property defaults
		InitDefaults();
		
		// B) DOCUMENT INIT
		//1) first part of document init based on document typology
		MDOInit.Init(this);
	}

	// header for method 'SetPropByIndex': set the value of a property accessed through its index
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// The indexes tested here are the CDTEXTVALUE_* constants; any other index goes to the
		// parent class.
		if (Idx == CDTEXTVALUE_IDCDATATEXT)				// pos. 1
		{
			setIDCDATATEXT(NewValue);
		}
		else if (Idx == CDTEXTVALUE_IDCDATAFLD)				// FK from CDATA_FIELDS at pos. 2
		{
			setIDCDATAFLD(NewValue);
		}
		else if (Idx == CDTEXTVALUE_IDMODULRECID)				// pos. 3
		{
			setIDMODULRECID(NewValue);
		}
		else if (Idx == CDTEXTVALUE_VALUE)				// pos. 4
		{
			setVALUE(NewValue);
		}
		else if (Idx == CDTEXTVALUE_ISMODELLO)				// pos. 5
		{
			setISMODELLO(NewValue);
		}
		else
		{
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	// header for method 'GetOtherPropByIndex': get the value of an 'Other prop' accessed through its index
	@Override
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	// header for method 'SetOtherPropByIndex': set the value of an 'Other prop' accessed through its index
	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	// header for method 'GetCollByIndex': get Collection accessed through its index
	@Override
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	// header for returning master query parts to eliminate doubles from superclasses
	// SqlText is an array of 6 strings, each one corresponding to a part of the query:
	// 0 - fields name
	// 1 - from
	// 2 - where
	// 3 - group by
	// 4 - order by
	// 5 - post area
	@Override
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) 
	{
	}

	// header for method 'GetValueSource': Complete method to obtain access to a document using standard functionalities. Complete implementation with field list, source, masterquery and detailquery
	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		StringBuffer SQL;
		IDVariant AddWC;
		
		// Checks if this document implements its own specific query composition routines
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		// SqlText is an array of 6 strings, each one corresponding to a part of the query:
		// 0 - fields name
		// 1 - from
		// 2 - where
		// 3 - group by
		// 4 - order by
		// 5 - post area
		
		SQL = new StringBuffer();
		for (int i=0; i<6; i++)
		{
			if (SqlText[i] == null)
			{
				continue;
			}
			SQL.append(SqlText[i]);
			
			// document's members may have added their own where conditions
			if (i == 2) 
			{
				AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant((long)2), AddWC);
				if (AddWC.stringValue().length() > 0)
				{
					if (SqlText[i].length() == 0)
					{
						SQL.append(" where ");
					}
					else
					{
						SQL.append(" and ");
					}
					SQL.append(AddWC);
					
				}
			}
		}
		
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	// header for method 'InternalValidate': General routine to validate data at property/collection/document level.
	@Override
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	//DB expression methods
	@Override
	public String GetDBExpr(int PropIdx)
	{
		// no property has a specific database expression
		return "";
	}

	// factory method
	public static CDTextValue CreateCDTextValue() 
	{
		// With no frame and no database the constructor skips SetMainFrm, so the property array is
		// not allocated yet.
		return CDTextValue.CreateCDTextValue(null, null);
	}

	public static CDTextValue CreateCDTextValue(Object mainfrm, Object imdb)
	{
		return CreateCDTextValue(mainfrm, imdb, null);
	}

	public static CDTextValue CreateCDTextValue(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		CDTextValue newobj = null;
		IWebEntryPoint app;
		WebEntryPoint cmp;
		String CompNameSpace;
		
		// Without a user-defined class name the object is built directly; with one, a frame is
		// required and the result is null when none is given.
		if (ClassName == null)
		{
			newobj = new CDTextValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			if (mainfrm == null)
			{
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null)
			{
				// the class of the object is replaced in order to use user-defined class
				app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name such as "a.b.CDTextValueX" is split at the last dot into component
				// namespace "a.b" and class "CDTextValueX"; a name without a dot is created by the
				// application itself.
				if (ClassName.lastIndexOf('.') == -1)
				{
					newobj = (CDTextValue)app.CreateDocument(ClassName);
				}
				else
				{
					// get the component from namespace
					CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
					{
						newobj = (CDTextValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else
					{
						// When the component is missing, a message is added and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCDTextValue", "Can't find component " + CompNameSpace + " while handling CDTextValue class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	// set the name of the user-defined ClassName
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	// sets the concept of a property in the static metadata
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = CDTextValue.GetDOMD_CDTextValue();
		int Idx = PropIdx.intValue();
		DOMDProp MPR = MD.GetProp(Idx);
		// Locks on the single property definition, since the metadata object is shared by all
		// instances.
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	// GUI methods
	@Override
	public WebForm Show(int OpenAs)
	{
		IDVariant ClassName;
		
		DOMDObj MD = GetMD();
		ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else
		{
			return null;
		}
	}

	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof CDTextValue);
	}

	public static String GetClassName(boolean FullName)
	{
		// With ClassWithPackage true the package prefix and its dot are removed, so
		// "ValleRio.CDTextValue" becomes "CDTextValue".
		return (FullName ? CDTextValue.class.getName() : (Glb.ClassWithPackage(CDTextValue.class) ? CDTextValue.class.getName().substring(CDTextValue.class.getPackage().getName().length()+1) : CDTextValue.class.getName()));
	}

	@ Override
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	@ Override
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	public void OnInit()
	{	
		StringBuffer SQL = new StringBuffer("");
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try
		{
			// Same "N" as InitDefaults; errors are passed to the frame's error handler.
			this.setISMODELLO(new IDVariant("N"));
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("CDTextValue", "OnInit", e);
		}
	}

	public static CDValue GetConcreteInstance(IDVariant mainID, CdataFieldInfo cDataFieldInfo, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer("");
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try
		{
			
			CDTextValue cdtv = null;
			cdtv = new CDTextValue(MainFrm, IMDB);
			// BEWARE !!! the following two lines are executed before the call to Init, so 
			// the values are available to all routines called from Init()
			cdtv.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
			cdtv.setIDMODULRECID(new IDVariant(mainID));
			try
			{
				// Any exception from LoadFromDB is handled by running Init instead, which keeps
				// the field id and module id set above.
				cdtv.LoadFromDB();
			}
			catch(Exception e)
			{
				cdtv.Init();
			}
			return cdtv;
			
		}
		catch (Exception e)
		{
			// Errors from construction or Init are reported through the frame, and the method
			// returns null.
			MainFrm.ErrObj.ProcError("CDTextValue", "GetConcreteInstance", e);
		}
		
		return null;
		
	}

	@Override
	public int setValue(IDVariant inputToBeSet)
	{
		StringBuffer SQL = new StringBuffer("");
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try
		{
			
			// Returns 0 when the value is stored and -1 after an error has been reported.
			this.setVALUE(new IDVariant(inputToBeSet));
			return 0;
			
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("CDTextValue", "setValue", e);
		}
		
		
		return -1;
		
	}
}

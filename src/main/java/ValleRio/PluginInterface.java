/*
 * Acts as a document node in a plugin tree: the root scans the plugins folder, loads each matching
 * library as a PluginInterface, registers it in PLUGININTERF by package name and links it back
 * through FATHERINTERF. Commands enter through SendCommand, which runs HandleCommand locally and,
 * unless cancelled or addressed to this node alone, relays them through BroadcastCommand to every
 * registered plugin and to the father. SetMainFrm must bind a main frame and IMDB before the
 * loading and command methods run, because they dereference MainFrm for file access and error
 * reporting. Static metadata is built once and shared by all instances.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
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

public class PluginInterface extends IDDocument {

	/**
	 * Bound by the first SetMainFrm call with a frame and kept afterwards, even when a later call
	 * supplies a different frame.
	 */
	private MyWebEntryPoint			MainFrm;
	private IMDBObj					IMDB;
	/**
	 * Set through SetClassName; when non-null, CreatePluginInterface builds instances through the
	 * application's class factory instead of the plain constructor.
	 */
	private static String			ClassName	= null;
	/**
	 * The sum of MAX_VARS and BASE_VARS sizes the aVars array allocated in SetMainFrm.
	 */
	public static int				MAX_VARS	= 0;
	public static int				BASE_VARS	= 0;
	public static int				BASE_COLLS	= 0;

	public static void ImdbInit(IMDBObj IMDB) {

	}

	// ---------------------
	// properties
	// ---------------------

	/**
	 +Name: FATHERINTERF
	 Plugin Interface object of the core component, assigned only for plugins
	*/
	public PluginInterface			FATHERINTERF	= null;

	/**
	 +Name: PLUGININTERF
	 Map of all loaded plugin interfaces, keyed by plugin name
	*/
	private IDMap	PLUGININTERF	= new IDMap();

	// ---------------------
	// Methods
	// ---------------------

	public PluginInterface() {
	}

	/**
	 +ClassInit
	 +Param: w: window
	 +Param: imdb: imdb
	*/
	public PluginInterface(MyWebEntryPoint w, IMDBObj imdb) {
		// With a null window the object stays unbound until SetMainFrm is called explicitly.
		if (w != null)
			SetMainFrm(w, imdb);
	}

	// ---------------------
	// Properties methods
	// ---------------------

	/**
	 +PropertyMeth
	 +Param: o: window
	 +Param: IMDB: imdb
	*/
	@Override
	public void SetMainFrm(Object o, Object IMDB) {
		// A rebind is needed when a non-null IMDB arrives and none is held yet or the new one
		// reports a larger DBSize; a smaller or equal one is ignored.
		boolean IMDBChanged = (IMDB != null && (this.IMDB == null || ((IMDBObj) IMDB).DBSize() > this.IMDB.DBSize()));

		if ((this.MainFrm == null) || IMDBChanged) {
			// Only the first frame is stored; later calls with IMDBChanged update the IMDB but
			// keep the original frame.
			if (this.MainFrm == null)
				this.MainFrm = (MyWebEntryPoint)o;
			this.IMDB = (IMDBObj)IMDB;
			// Variable storage and MyMDOInit initialisation happen only once, on the first
			// binding.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			// Collection indexes are 1-based, so the loop runs from 1 to GetNumColl inclusive,
			// handing each collection the same frame and IMDB.
			for ( int i = 1; i <= MD.GetNumColl(); ++i) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(IMDB);
			}
			// The base class is updated only inside this branch, so it receives the values only
			// when a rebind actually happened.
			super.SetMainFrm(o, IMDB);
		}
	}

	/**
	 +PropertyMeth
	*/
	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 +PropertyMeth
	*/
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	/**
	 +PropertyMeth
	*/
	public Object GetIMDB() {
		return IMDB;
	}

	/**
	 +PropertyMeth
	*/
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 +PropertyMeth
	*/
	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	/**
	 +PropertyMeth
	*/
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	/**
	 +PropertyMeth
	 +Param: Open.
	*/
	@Override
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	/**
	 * Synchronized lazy construction: the first caller builds the metadata and every later call
	 * returns the same cached object, so changes made to it are shared by all instances.
	 */
	public static synchronized DOMDObj GetDOMD_PluginInterface() {
		if (MDOPluginInterface != null)
			return MDOPluginInterface;
		MDOPluginInterface = new DOMDObj();
		MDOPluginInterface.ObjTag = "PluginInterface";
		MDOPluginInterface.ObjGUID = "DA26D71C-5700-4900-905F-2746106F3351";
		MDOPluginInterface.UIName = "Plugin Interface";
		MDOPluginInterface.Services = 0;
		MDOPluginInterface.BaseProps = 0;
		MDOPluginInterface.BaseOtherProps = 0;
		MDOPluginInterface.BaseColls = 0;
		MDOPluginInterface.SetNumProp(0);

		MDOPluginInterface.SetNumOtherProp(2);
		DOMDProp MDP;
		MDP = new DOMDProp();
		// Other property slots are BaseOtherProps plus 1 and plus 2; with BaseOtherProps at 0
		// these are indexes 1 and 2, the same numbers GetOtherPropByIndex and SetOtherPropByIndex
		// switch on.
		MDOPluginInterface.SetOtherProp(MDOPluginInterface.BaseOtherProps + 1, MDP);
		MDP.Index = MDOPluginInterface.BaseOtherProps + 1;
		MDP.ObjTag = "FATHERINTERF";
		MDP.Name = "FatherInterface";
		MDP.UIName = "Father Interface";
		MDP.Description = "Plugin Interface Object of the core component, assigned only for plugins";
		MDP.GUID = "49CF00F7-F76B-4F89-BC2E-0CC92201A746";
		MDP.DataType = 13;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOPluginInterface.SetOtherProp(MDOPluginInterface.BaseOtherProps + 2, MDP);
		MDP.Index = MDOPluginInterface.BaseOtherProps + 2;
		MDP.ObjTag = "PLUGININTERF";
		MDP.Name = "PluginInterfaces";
		MDP.UIName = "Plugin Interfaces";
		MDP.Description = "Map of all loaded Plugin Interfaces used only in Qualibus";
		MDP.GUID = "5936C063-6806-4CC8-B13F-50E829E69EDE";
		MDP.DataType = 13;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Nullable = false;
		MDP.Private = true;

		MDOPluginInterface.SetNumColl(0);
		return MDOPluginInterface;
	}

	private static DOMDObj			MDOPluginInterface;

	/**
	 +PropertyMeth
	*/
	public DOMDObj GetMD() {
		// The shared metadata is passed to IOTConnector.InitMetadata with the current frame on
		// each call.
		DOMDObj md = GetDOMD_PluginInterface();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/** 
	 +Comment a expression used to get the metadata
	 +Param:ClassName: the class name to be used to compute metadata
	 +Return:Object: the metadata object
	*/
	public DOMDObj GetMD(String ClassName) {
		// Any failure in the lookup is printed to standard error and turned into a null result.
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[PluginInterface.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 +Comment Creates a document through MyMDOInit, falling back to the main frame
	 when MyMDOInit can't create it
	 +Param:ClassName: the class name of the class to be created
	 +Return:IDDocument: the new document
	*/
	public IDDocument CreateDocument(String ClassName) {
		try {
			// If neither MyMDOInit nor the frame produces a document, calling SetMainFrm on the
			// null reference throws, and the catch below returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document is bound to this node's frame and IMDB.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[PluginInterface.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 +BaseMeth
	*/
	@Override
	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 +BaseMeth
	 +Throw Exception
	*/
	@Override
	public void Init() throws Exception {
		InitDefaults();
		// Defaults are applied before MDOInit.Init runs.
		MDOInit.Init(this);
	}

	/**
	 +BaseMeth
	 +Param: Idx.
	 +Param: NewValue.
	*/
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 +BaseMeth
	 +Param: Idx.
	*/
	@Override
	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx)
		{
		case 1:
			return FATHERINTERF;

		case 2:
			return PLUGININTERF;
		}
		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 +BaseMeth
	 +Param: Idx.
	 +Param: NewValue.
	*/
	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch (Idx)
		{
		case 1:
			// The casts throw ClassCastException for a value of the wrong type, and that exception
			// escapes this method uncaught.
			FATHERINTERF = (PluginInterface)NewValue;
			break;
		case 2:
			PLUGININTERF = (IDMap)NewValue;
			break;
		}
		// The base class is also told about every index, including 1 and 2 after the local fields
		// are set.
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 +BaseMeth
	 +Param: Idx.
	*/
	@Override
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	// ---------------------
	// Events
	// ---------------------

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	/** 
	 +BaseMeth
	*/
	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		// The statement is assembled from six segments in order; only after segment 2 may the
		// document append its own filter.
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					// let the document add its own where clause after the where part
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length() > 0) {
					// An empty segment 2 means no where clause exists yet, so the extra condition
					// opens with where; otherwise it is joined with and.
					if(SqlText[i].length() == 0)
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
	 +Param: Reason.
	 +Param: bError.
	*/
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}


	/**
	 +BaseMeth
	*/
	public String GetDBExpr(int PropIdx) {
		String s = "";
		return s;
	}


	// ---------------------
	// Recall Methods
	// ---------------------

	public static PluginInterface CreatePluginInterface() {
		return CreatePluginInterface(null, null);
	}

	public static PluginInterface CreatePluginInterface(Object mainfrm, Object imdb) {
		return CreatePluginInterface(mainfrm, imdb, null);
	}

	/**
	 * Returns null when a class name is set but no frame is available, or when the namespace
	 * component cannot be found.
	 */
	public static PluginInterface CreatePluginInterface(Object mainfrm, Object imdb, Object mainfrmCF) {
		PluginInterface newobj = null;
		if (ClassName == null) {
			newobj = new PluginInterface((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} 
		else {
			// The class-factory frame is used only when no main frame was given.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// a class name with a namespace is created by the component owning that namespace
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (PluginInterface) app.CreateDocument(ClassName);
				else {
					// For a class name "A.B.Doc" the namespace "A.B" selects the component and
					// "Doc" is created inside it.
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (PluginInterface) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// A missing component is logged with the class name as a parameter, and
						// null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreatePluginInterface", "Can't find component " + CompNameSpace + " while handling PluginInterface class factory"); 
						app.getDTTObj().AddParameter( "", "", "ClassName", ClassName);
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
		DOMDObj MD = GetDOMD_PluginInterface();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locking the property metadata matters because that object is shared by all instances
		// through the static cache.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 +Param: OpenAs.
	*/
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		
		OnShow(ClassName);
		// OnShow may change the form name; an empty name after it means no form is opened and null
		// is returned.
		if (ClassName.stringValue().length() > 0) 
		return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
		return null;
		
		}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof PluginInterface;
	}

	public static String GetClassName(boolean FullName) {
		// With FullName true the result is "ValleRio.PluginInterface"; otherwise the package
		// prefix and its dot are cut when Glb.ClassWithPackage reports a package, giving
		// "PluginInterface".
		return (FullName) ?
		PluginInterface.class.getName()
		: ((Glb.ClassWithPackage(PluginInterface.class)) ? PluginInterface.class.getName().substring(PluginInterface.class.getPackage().getName().length() + 1) : PluginInterface.class.getName());
	}

	/*
	+comment		called after executing a query with the provided parameters in SQLQuery
	+param:SQLQuery	the sql statement being executed
	+param:Type		the query type
	+param:RecordSet the result set of the query
	+param:Error	the error of the query
	*/
	public void AfterSQLQuery (IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// MainFrm must already be bound, since it is dereferenced before the helper check.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}


	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	//*****
	//Code
	//****

	public int InitializeAllPlugins() {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDVariant 				v_PLUGINEXTENS = new IDVariant((".dll"));
		v_PLUGINEXTENS = new IDVariant((".jar"));
		IDVariant				v_FOUNDFILE;
		// every plugin file whose name starts with QPL in the plugins folder
		for (v_FOUNDFILE = MainFrm.VBFile.Dir(GetPluginPath(new IDVariant("QPL*"), MainFrm, IMDB)); v_FOUNDFILE.compareTo(new IDVariant(""), true) != 0; v_FOUNDFILE = MainFrm.VBFile.Dir()) {
			// The extension is removed from each match, so "QPLFoo.jar" is handed on as "QPLFoo",
			// the name used as both the registry key and the library file name.
			InitializePlugin(IDL.Replace(v_FOUNDFILE, v_PLUGINEXTENS, new IDVariant("")));
		}
		return 0;
		}
	catch (Exception _e) {
		// Any failure is reported through the frame's error object and -1 is returned; earlier
		// plugins stay loaded.
		MainFrm.ErrObj.ProcError("PluginInterface", "InitializeAllPlugins", _e);
		return -1;
		}
	}

	private int BroadcastCommand(IDVariant message, PluginInterface caller, IDArray parameters, IDVariant targetPlugin) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDArray					v_PLUGINNAMES;
		// Only plugins already registered by LoadPlugin are reached.
		v_PLUGINNAMES = GetPluginsNames();
		for (IDVariant P = new IDVariant(0, 1); P.compareTo(new IDVariant(v_PLUGINNAMES.Size()), true) < 0; P = IDL.Add(P, new IDVariant(1L))) {
			PluginInterface 		v_PLUGININTERF;
			v_PLUGININTERF = (PluginInterface) PLUGININTERF.get_Object(v_PLUGINNAMES.get_Value(P));
			// Plugins receive this node as caller, so a plugin that relays a command again skips
			// this node in its own loop.
			if (v_PLUGININTERF != caller) {
				v_PLUGININTERF.SendCommand(message, this, parameters, targetPlugin);
			}
		}
		// The father receives the original caller instead, so it does not send the command back to
		// the node that relayed it.
		if (FATHERINTERF != null && FATHERINTERF != caller) {
			FATHERINTERF.SendCommand(message, caller, parameters, targetPlugin);
		}
		return 0;
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "BroadcastCommand", _e);
		return -1;
		}
	}
	
	private static IDVariant GetPluginPath(IDVariant FileName, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDVariant 				v_PLUGINEXTENS = new IDVariant((".dll"));
		v_PLUGINEXTENS = new IDVariant((".jar"));
		
		IDVariant				v_PLUGINPATH= new IDVariant();
		
		// For FileName "QPL*" the |1 placeholder is filled to give RealPath followed by
		// \Plugins\QPL*.jar.
		v_PLUGINPATH = IDL.Add(new IDVariant(MainFrm.RealPath), (IDL.FormatMessage( IDL.Add( new IDVariant("\\Plugins\\|1"), v_PLUGINEXTENS), FileName)));
		return v_PLUGINPATH;	
		}
	
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "GetPluginPath", _e);
		return new IDVariant();
		}
	}

private int InitializePlugin(IDVariant PluginName) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		PluginInterface 			v_PLUIGIINTERF;	
		
		// A name already in the registry is not loaded again, so repeated InitializeAllPlugins
		// calls leave existing plugins as they are.
		v_PLUIGIINTERF = (PluginInterface) PLUGININTERF.get_Object(PluginName);
		
		if(v_PLUIGIINTERF == null) {
		v_PLUIGIINTERF = LoadPlugin(PluginName);
		}
		return 0;
		
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "InitializePlugin", _e);
		return -1;
		}
	}

	private PluginInterface LoadPlugin(IDVariant PluginName) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		PluginInterface 			v_PLUGININTERF;	
		v_PLUGININTERF = null;
		IDVariant				v_PLUGINPATH= new IDVariant();
		v_PLUGINPATH = GetPluginPath(PluginName, MainFrm, IMDB);
		// A missing file yields null without an error report.
		if (VBFiles.FileExists(v_PLUGINPATH)) {
		v_PLUGININTERF = (PluginInterface)MainFrm.CreateObjFromLibrary(v_PLUGINPATH.stringValue(), new IDVariant("PluginInterface").stringValue());
		if(v_PLUGININTERF != null) {
		
			// The father link is set before the INIT command, so the plugin can relay commands
			// back to this node while handling it.
			v_PLUGININTERF.FATHERINTERF = this;
			IDVariant 	v_PLUGINNENAME= new IDVariant();
			
			// the plugin's package name must match the plugin's file name
			v_PLUGINNENAME = new  IDVariant((v_PLUGININTERF.getClass().getPackage().getName()));
	
			// The plugin is registered under its package name, which must match the file name; on
			// a mismatch the exception is reported and null returned, so the plugin is never
			// registered.
			if (v_PLUGINNENAME.compareTo(PluginName, true) != 0) {throw new Exception(new IDVariant(0L).stringValue()+ " - "+new IDVariant("FileName and PluginName mismatch") ); };
			
			PLUGININTERF.set_Object(v_PLUGINNENAME, v_PLUGININTERF);
			// INIT targets the plugin's own name, which equals its package name here, so
			// CommandMustBeForwarded returns false there and INIT is not broadcast further.
			v_PLUGININTERF.SendCommand(new IDVariant("INIT"), this, null, PluginName);
			
			}
		}
		return v_PLUGININTERF;
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "LoadPlugin", _e);
		return null;
		}
	}


	// forwards unless the command is addressed to this plugin only
	private boolean CommandMustBeForwarded(IDVariant TargetPlugin) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDVariant v_RESULT = new IDVariant(0, 1);
			// Forwarding is required for the "*" target or for any name other than this class's
			// package name; only a command addressed to this package is kept local.
			if ( TargetPlugin.equals(new IDVariant("*"), true) || ( TargetPlugin.compareTo(new IDVariant(this.getClass().getPackage().getName() ) , true ) != 0))  {
				v_RESULT = new IDVariant((-1L));
			}
		return v_RESULT.booleanValue();	
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "CommandMustBeForwarded", _e);
		return false;
		}
	}
	
	
	public PluginInterface GetPluginInterface(IDVariant PluginName) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		PluginInterface 			v_PLUIGIINTERF;	
		v_PLUIGIINTERF = null;
		v_PLUIGIINTERF = (PluginInterface)PLUGININTERF.get_Object(PluginName);
		
		// A missing plugin is reported through the error object and the method returns null, so
		// callers must still check the result.
		if (v_PLUIGIINTERF == null) throw new Exception(new IDVariant(0L).stringValue()+ " - "+IDL.FormatMessage(new IDVariant("GetPluginInterface: Required Plugin '|1' not found. Likely missing a InitializeAllPlugins()") ,PluginName) );
		return v_PLUIGIINTERF;
		}
	
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "GetPluginInterface", _e);
		return null;
		}
	}
	
	public IDArray  GetPluginsNames () {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDArray		v_IDA =new IDArray();
		
		// The registry keys are the package names stored by LoadPlugin.
		v_IDA = PLUGININTERF.GetKeys();

		return		v_IDA;
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "GetPluginsNames", _e);
		return null;
		}
	}
		
	public IDArray SendCommand(IDVariant message, PluginInterface caller, IDArray parameters, IDVariant targetPlugin) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	try {
		IDArray 				v_RESULT = null;
		
		IDVariant v_CANCEL = new  IDVariant(0, 1);
		
		// HandleCommand may set the cancel flag to stop the relay; its return value is this node's
		// result, and results from other nodes are not collected.
		v_RESULT = HandleCommand(message, v_CANCEL, parameters, targetPlugin);
		
		if ( 
		(v_CANCEL.booleanValue()) == false   &&   CommandMustBeForwarded(targetPlugin)) {BroadcastCommand(message, caller, parameters, targetPlugin);}
	
		return v_RESULT;
		
		}
	catch (Exception _e) {
		MainFrm.ErrObj.ProcError("PluginInterface", "SendCommand", _e);
		return null;
		}
	}
	
	public IDArray HandleCommand(IDVariant message,IDVariant cancel,IDArray parameters,IDVariant targetPlugin) {
	StringBuffer __logMsg = new StringBuffer();
	int TransCount = 0; int ReturnStatus = 0;
	TransCount = 0;
	// Returns null in this class, which SendCommand passes back unchanged; the cancel flag is left
	// untouched, so forwarding is not stopped.
	return null;
	}

}

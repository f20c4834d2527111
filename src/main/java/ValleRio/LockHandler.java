package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class LockHandler extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Together with BASE_VARS this gives the length of aVars, fixed when a document is first
	 * bound.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Creates a document without MainFrm and IMDBObj.
	 */
	public LockHandler() {
		super();

	} // LockHandler()

	/**
	 * Creates a document and, if a MainFrm is passed, binds it to MainFrm and IMDBObj.
	 *
	 * @param w MainFrm object
	 * @param imdb IMDBObj object
	 */
	public LockHandler(MyWebEntryPoint w, IMDBObj imdb) {
		super();

		// With a null MainFrm the document stays unbound until SetMainFrm is called.
		if (w != null)
		    SetMainFrm(w, imdb);
	} // LockHandler()

	/**
	 * Sets the MainFrm object for the document. The MainFrm is only set the first
	 * time; the IMDBObj is replaced when a larger one is passed. The collections
	 * are bound to the same MainFrm and IMDBObj.
	 *
	 * @param mainfrm MainFrm object
	 * @param imdb IMDBObj object
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
        // The IMDBObj counts as changed only when a non-null one is passed and none is held yet or
        // the new one reports a larger DBSize. A null or smaller IMDBObj never replaces the
        // current one.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize())));

		if ((MainFrm == null) ||
		    IMDBChanged) {
			// MainFrm is bound once; later calls with a larger IMDBObj keep the first MainFrm and
			// swap only the IMDBObj.
			if (MainFrm == null) // First time init
			    MainFrm = (MyWebEntryPoint) mainfrm;

			IMDB = (IMDBObj) imdb;

			// The variable array and MyMDOInit.Initialize run once per document, on the first
			// binding, and are not repeated when the IMDBObj grows.
			if (aVars == null) {
				// Sized from the static counts as they are at this moment, so they must be set
				// before the first binding to take effect.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			} // if (aVars == null)

			DOMDObj MD = GetMD();
			// Collections are indexed from 1 up to GetNumColl inclusive. Each must point at the
			// same MainFrm and IMDBObj as the document.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);

				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The superclass is bound last, after the collections already point at the new MainFrm
			// and IMDBObj.
			super.SetMainFrm(mainfrm, imdb);
		} // if (MainFrm == null)
	} // SetMainFrm()

	/**
	 * Returns the MainFrm object for the document.
	 *
	 * @return MainFrm object
	 */
	public Object GetMainFrm() {
		return MainFrm;
	} // GetMainFrm()

	/**
	 * Get the DocHelper object for this document.
	 *
	 * @return The document helper (null if no MainFrm is set)
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
		    return MainFrm.DocHelper;
		else
		    return null;
	}

	/**
	 * Returns the IMDBObj for the document.
	 *
	 * @return IMDBObj object
	 */
	public Object GetIMDB() {
		return IMDB;
	} // GetIMDB()

	/**
	 * Signals MainFrm that the UI needs to be refreshed.
	 */
	public void RefreshUI() {
		if (MainFrm != null)
		    MainFrm.set_RefreshUI(true);
	} // RefreshUI()

    /**
     * Returns the modified records list for the document.
     *
     * @return modified records list object
     */
    public LinkedList GetModifiedList() {
		if (MainFrm != null)
		    return MainFrm.DOModifiedList;
		else
			return null;
	} // GetModifiedList()

	/**
	 * Returns the schema cache for the document.
	 *
	 * @return A schema cache
	 */
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	/**
	 * Static initialization hook for the IMDBObj; does nothing here.
	 *
	 * @param IMDB IMDBObj object
	 */
	public static void ImdbInit(IMDBObj IMDB) {
	} // ImdbInit()

	/**
	 * Returns the database connection of the document.
	 *
	 * @param Open Whether the connection must be opened
	 * @return IDConnection The database connection
	 */
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	} // GetDBObj()

	private static DOMDObj MDOLockHandler = null;

	/**
	 * Returns a reference to the DOMDObj object that contains metadata information
	 * for the LockHandler document object type.
	 *
	 * @return DOMDObj The metadata object for LockHandler
	 */
	public synchronized static DOMDObj GetDOMD_LockHandler() {
		// Metadata is built once and shared by every LockHandler; the method is synchronized so
		// concurrent callers cannot build two copies.
		if (MDOLockHandler != null) {
		    return MDOLockHandler;
		}

		MDOLockHandler = new DOMDObj();
		MDOLockHandler.ObjTag = "LockHandler";
		MDOLockHandler.ObjGUID = "DE39A294-7108-411A-891A-2B77545FBB16";
		MDOLockHandler.UIName = "Lock Handler";
		MDOLockHandler.Services = 0;
		MDOLockHandler.BaseProps = 0;
		MDOLockHandler.BaseOtherProps = 0;
		MDOLockHandler.BaseColls = 0;
		MDOLockHandler.SetNumProp(0);
		MDOLockHandler.SetNumOtherProp(0);
		MDOLockHandler.SetNumColl(0);

		return MDOLockHandler;
	} // GetDOMD_LockHandler()

	/**
	 * Returns a reference to the DOMDObj object that contains metadata information
	 * for this document object type.
	 *
	 * @return DOMDObj A reference to the metadata object
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_LockHandler();
		// InitMetadata runs on every call, on the shared metadata object.
		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	} // GetMD()

	/**
	 * Returns a reference to the DOMDObj object that contains metadata information
	 * for the passed document object type.
	 *
	 * @return DOMDObj A reference to the metadata object
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			// Errors are printed and reported to the caller as a null result.
			System.err.println("[LockHandler.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	} // GetMD()

	/**
	 * Create a new instance of the passed class name. If it is not known here,
	 * creation is delegated to MainFrm.
	 *
	 * @return IDDocument the new document (null on error)
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);

			// Classes unknown here are delegated to MainFrm. If neither creates one, the call
			// below throws on null and the catch returns null.
			if ((d == null) &&
		   	    (MainFrm != null)) {
				d = MainFrm.CreateDocument(ClassName);
			}

			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[LockHandler.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	} // CreateDocument()

	/**
	 * InitDefaults : used to initialize default property values.
	 */
	public void InitDefaults() {
		super.InitDefaults();
	} // InitDefaults()

	/**
	 * Init : initializes the default values and then the document object.
	 */
	public void Init() throws Exception {
		// Defaults are set before MDOInit.Init so the init step sees them.
		InitDefaults();
		MDOInit.Init(this);
	} // Init()

	/**
	 * Sets a property by index.
	 *
	 * @param Idx Property index
	 * @param NewValue New value to be set
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	} // SetPropByIndex()

	/**
	 * Returns an other property by index.
	 *
	 * @param Idx Property index
	 * @return Property value returned
	 */
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	} // GetOtherPropByIndex()

	/**
	 * Sets an other property by index.
	 *
	 * @param Idx Property index
	 * @param NewValue New value to be set
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	} // SetOtherPropByIndex()

	/**
	 * Returns a collection by index.
	 *
	 * @param Idx Collection index
	 * @return The collection
	 */
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	} // GetCollByIndex()

	/**
	 * Can be overridden to supply the parts of the master query. Does nothing here.
	 *
	 * @param SqlText An array of strings to set to the client side query
	 * @param MasterTableAlias Alias to use for the master table.
	 * @param ColAssignment Collection of mapped prop+source table column
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		return;
	} // GetMasterQuery()

	/**
	 * Builds the value source query. If the first query part is null the
	 * superclass's implementation is used; otherwise the parts are joined and
	 * the where clause is extended with the filters from OnSQLQuery.
	 *
	 * @param SQLStmt IDVariant in which we place the SQL statement
	 * @param ColAssignment Collection of mapped prop+source table column
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
         					   IDCollection Coll, IDDocument DummyDoc) {
	    String[] SqlText = new String[6];

	    if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) { // concatenate the where clause with filters
					IDVariant AddWC = new IDVariant();

					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0) {
							SQL.append(" where ");
                        }
						else {
							SQL.append(" and ");
                        }
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	} // GetValueSource()

	/**
	 * Validates the document.
	 *
	 * @param Reason Reason for validation
	 * @param bError Return parameter set when validation fails
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	} // InternalValidate()

	/**
	 * Returns the database expression of a property; always empty here.
	 *
	 * @param PropIdx Index of the property whose native expression must be retrieved.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	} // GetDBExpr()

	// Name of the derived class to create, null to create LockHandler itself
	private static String ClassName = null;

	/**
	 * Creates a LockHandler, or an object of the class set by SetClassName,
	 * without MainFrm and IMDBObj.
	 *
	 * @return An object of type or derived from this class
	 */
	public static LockHandler CreateLockHandler() {
		return CreateLockHandler(null, null);
	} // CreateLockHandler()

	/**
	 * Creates a LockHandler, or an object of the class set by SetClassName.
	 *
	 * @param mainfrm MainFrm object
	 * @param imdb IMDBObj object
	 * @return An object of type or derived from this class
	 */
	public static LockHandler CreateLockHandler(Object mainfrm, Object imdb) {
		return CreateLockHandler(mainfrm, imdb, null);
	} // CreateLockHandler()

	/**
	 * Creates a LockHandler, or an object of the class set by SetClassName.
	 * If mainfrm is null, mainfrmCF is used instead.
	 */
	public static LockHandler CreateLockHandler(Object mainfrm, Object imdb, Object mainfrmCF) {
		LockHandler newobj = null;

		if (ClassName == null) {
		    // With no derived class set, the object is built directly, and mainfrm must be a
		    // MyWebEntryPoint or the cast throws.
		    newobj = new LockHandler((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		}
		else {
		    // A derived class can only be created through an application, so with neither MainFrm
		    // given the result is null.
		    if (mainfrm == null) // Fall back to the class factory's MainFrm
		        mainfrm = mainfrmCF;
		        
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

				// With no dot the name is created by the application. Otherwise the text before
				// the last dot is the component name space and the rest the class, for example
				// "a.b.Lock" gives component "a.b" and class "Lock".
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (LockHandler) app.CreateDocument(ClassName);
				} else { // The class lives in a component: extract the component name space from the class name
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

					if (cmp != null) {
					    newobj = (LockHandler) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else {
						// When the component is missing, the message is queued and null is
						// returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateLockHandler", "Can't find component " + CompNameSpace +
											  		" while handling LockHandler class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	} // CreateLockHandler()

	/**
	 * This method set the derived class name to be used. This must
	 * be either empty (if no such derived class exists) or the full
	 * class name, including any package name prefixed.
	 *
	 * @param cn Class name to set
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	} // SetClassName()

	/**
	 * Sets the concept for a property.
	 *
	 * @param PropIdx Index of the property to set
	 * @param Concept Concept value
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_LockHandler();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());

		// The property metadata is shared by all documents, so the write is guarded by locking
		// that object.
		synchronized(MPR) {
		    MPR.Concept = Concept.stringValue();
		}
	} // SetPropertyConcept()

	/**
	 * Show the WebForm that represents the UI for this element.
	 *
	 * @return The form, or null if no form name is set
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// This local shadows the static ClassName and holds the form name.
		IDVariant ClassName = new IDVariant(MD.FormName);
		// The form name can be cleared or overridden in OnShow.
		OnShow(ClassName);

		// An empty form name, including one cleared by OnShow, means no form is opened.
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else {
			return null;
		}
	} // Show()

	/**
	 * Return true if the passed object is a LockHandler, otherwise returns false.
	 *
	 * @param obj The object to check
	 */
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof LockHandler;
	} // IsMyInstance()

	/**
	 * Return the class name for the document.
	 *
	 * @param FullName TRUE we'll return the full class name with package name included.
	 *                      FALSE only the class name.
	 */
	public static String GetClassName(boolean FullName) {
		// Without a full name the package prefix and its dot are cut off, for example
		// "ValleRio.LockHandler" minus 8 + 1 characters gives "LockHandler".
		return FullName ? LockHandler.class.getName() :
			   Glb.ClassWithPackage(LockHandler.class) ? LockHandler.class.getName().substring(LockHandler.class.getPackage().getName().length() + 1) :
			   LockHandler.class.getName();
	} // GetClassName()

	/**
	 * Passes the result of a query to the document helper, if one is set.
	 *
	 * @param SQLQuery    Database SQL query applying to the result set returned.
	 * @param Type        Type of query
	 * @param RecordSet   Data set
	 * @param Error       Error or warning that occurred
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Needs MainFrm to be set, since it is dereferenced directly.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
		}
	} // AfterSQLQuery()

	/**
	 * Lets the document helper, if one is set, complete the definition of a
	 * named property.
	 *
	 * @param PropertyName  Name of the named property
	 * @param PropertyDefinition  Current definition of the property
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		// Needs MainFrm to be set, since it is dereferenced directly.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		}
	}

	// Creates the ".lock" and/or ".noupdates" marker files in the lock folder
	public static  int lockApplication(IDVariant login, IDVariant updates, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{

		IDVariant v_FOLDER = null;
		IDVariant I = null;
		StringBuffer ErrDescr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;


		  try  {
		    TransCount = 0;
		    v_FOLDER = getLockFolder( MainFrm,  IMDB);
		    // One file number serves both marker files. Only their existence matters, since
		    // nothing is written.
		    I = MainFrm.VBFile.FreeFile();
		    if (login.booleanValue() == true) {
		      MainFrm.VBFile.OpenForOutput(IDL.Add(v_FOLDER,new IDVariant(".lock")),  I,  false);
		      // When both markers are requested, the ".lock" file is closed first so the same
		      // number can open ".noupdates".
		      if (updates.booleanValue() == true) {
		        MainFrm.VBFile.Close( I);
		      }
		    }
		    if (updates.booleanValue() == true) {
		      MainFrm.VBFile.OpenForOutput(IDL.Add(v_FOLDER,new IDVariant(".noupdates")),  I,  false);
		    }
		    // Closes whichever marker was opened last.
		    MainFrm.VBFile.Close( I);

		  } catch (Exception _e) {
				     // Returns 0 on success and -1 once the error has been passed to ErrObj.
				     MainFrm.ErrObj.ProcError("LockHandler", "lockApplication", _e);
				     return -1;
		  }
			  return 0;
		}

	// Deletes the ".lock" and/or ".noupdates" marker files from the lock folder
	public static  int unlockApplication(IDVariant login, IDVariant updates, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{

		IDVariant v_FOLDER = null;
		StringBuffer ErrDescr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;


		  try  {
		    TransCount = 0;
		    v_FOLDER = getLockFolder( MainFrm,  IMDB);
		    // Each flag removes only its own marker, so the lock and the update block can be
		    // lifted separately.
		    if (login.booleanValue() == true) {
		      VBFiles.Kill(IDL.Add(v_FOLDER,new IDVariant(".lock")));
		    }
		    if (updates.booleanValue() == true) {
		      VBFiles.Kill(IDL.Add(v_FOLDER,new IDVariant(".noupdates")));
		    }

		  } catch (Exception _e) {
				     // Returns 0 on success and -1 once the error has been passed to ErrObj.
				     MainFrm.ErrObj.ProcError("LockHandler", "unlockApplication", _e);
				     return -1;
		  }
			  return 0;
		}

	// True if the ".lock" marker file exists
	public static  boolean isLocked(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{

		IDVariant v_FOLDER = null;
		IDVariant v_ISLOCKED = null;
		StringBuffer ErrDescr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;


		  try  {
		    TransCount = 0;
		    v_FOLDER = getLockFolder( MainFrm,  IMDB);
		    v_ISLOCKED = new IDVariant(VBFiles.FileExists(IDL.Add(v_FOLDER,new IDVariant(".lock"))));
		    return (v_ISLOCKED.booleanValue());

		  } catch (Exception _e) {
				     // An error is reported and treated as not locked.
				     MainFrm.ErrObj.ProcError("LockHandler", "isLocked", _e);
				     return false;
		  }
		}

	// The lock folder is the application's WEB-INF folder
	public static  IDVariant getLockFolder(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{

		IDVariant v_FOLDER = null;
		StringBuffer ErrDescr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;


		  try  {
		    TransCount = 0;
		    v_FOLDER = new IDVariant( MainFrm.RealPath);
		    // Marker paths become RealPath + "/WEB-INF/" + ".lock" or ".noupdates".
		    v_FOLDER = IDL.Add(v_FOLDER,new IDVariant("/WEB-INF/"));

		    return v_FOLDER;

		  } catch (Exception _e) {
				     MainFrm.ErrObj.ProcError("LockHandler", "getLockFolder", _e);
		             return new IDVariant();
		  }
		}

	// True unless the ".noupdates" marker file exists
	public static  boolean updatesEnabled(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{

		IDVariant v_FOLDER = null;
		IDVariant v_NOUPDATES = null;
		StringBuffer ErrDescr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;


		  try  {
		    TransCount = 0;
		    v_FOLDER = getLockFolder( MainFrm,  IMDB);
		    v_NOUPDATES = new IDVariant(VBFiles.FileExists(IDL.Add(v_FOLDER,new IDVariant(".noupdates"))));
		    return (!(v_NOUPDATES.booleanValue()));

		  } catch (Exception _e) {
				     // An error is reported and treated as updates disabled, the opposite default
				     // to isLocked.
				     MainFrm.ErrObj.ProcError("LockHandler", "updatesEnabled", _e);
				     return false;
		  }
		}

}

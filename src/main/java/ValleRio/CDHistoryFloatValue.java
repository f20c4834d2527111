/*
 * Maps one row of the CDATA_HIST_FLOAT_VALUES table to a document with five properties: its own
 * counter key, links to a history list and a field, a scaled decimal DATA value and ID_DOMANDE.
 * SetMainFrm has to run first, because it binds the entry point and in-memory database and
 * allocates the property array. Every later accessor, factory and database call depends on that
 * binding. Metadata is built once by a synchronized static method and shared by all instances.
 * getConcreteInstance creates an instance for a given field and history list, then either loads
 * the stored row or initializes defaults.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class CDHistoryFloatValue extends CDHistoryValue {

	/**
	 * Entry point this document is bound to; it stays null until SetMainFrm receives a non-null
	 * one, and the accessors below return null in that state.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Name of an optional replacement class for the factory; while it is null,
	 * CreateCDHistoryFloatValue constructs this class directly.
	 */
	private static String ClassName = null;

	// Property indexes (automatically generated)
	public static int CDHISTFLOVAL_IDCDAHISFLVA = 1;
	public static int CDHISTFLOVAL_IDCDATHISLIS = 2;
	public static int CDHISTFLOVAL_IDCDATAFLD = 3;
	public static int CDHISTFLOVAL_DATA = 4;
	public static int CDHISTFLOVAL_IDDOMANDE = 5;
	/**
	 * Together with BASE_VARS (0) this sizes aVars at 5 slots, one per property index declared
	 * above.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	// MetaData Object
	private static DOMDObj MDOCDHistoryFloatValue;

	// Property Accessor
	// ---------------
	public IDVariant getIDCDAHISFLVA() {
		return GetPropDirect(CDHISTFLOVAL_IDCDAHISFLVA);
	}

	public void setIDCDAHISFLVA(IDVariant NewValue) {
		ChangePropDirect(CDHISTFLOVAL_IDCDAHISFLVA, NewValue, false);
	}

	public IDVariant getIDCDATHISLIS() {
		return GetPropDirect(CDHISTFLOVAL_IDCDATHISLIS);
	}

	public void setIDCDATHISLIS(IDVariant NewValue) {
		ChangePropDirect(CDHISTFLOVAL_IDCDATHISLIS, NewValue, false);
	}

	public IDVariant getIDCDATAFLD() {
		return GetPropDirect(CDHISTFLOVAL_IDCDATAFLD);
	}

	public void setIDCDATAFLD(IDVariant NewValue) {
		ChangePropDirect(CDHISTFLOVAL_IDCDATAFLD, NewValue, false);
	}

	public IDVariant getDATA() {
		return GetPropDirect(CDHISTFLOVAL_DATA);
	}

	public void setDATA(IDVariant NewValue) {
		ChangePropDirect(CDHISTFLOVAL_DATA, NewValue, false);
	}

	public IDVariant getIDDOMANDE() {
		return GetPropDirect(CDHISTFLOVAL_IDDOMANDE);
	}

	public void setIDDOMANDE(IDVariant NewValue) {
		ChangePropDirect(CDHISTFLOVAL_IDDOMANDE, NewValue, false);
	}

	// Imdb Initializer
	// --------------
	public static void ImdbInit(IMDBObj IMDB) {
	}

	// Object Constructors
	// -------------------
	public CDHistoryFloatValue() {
	}

	public CDHistoryFloatValue(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		// A null entry point leaves the object unbound, so aVars is not allocated until a later
		// SetMainFrm call.
		if (w != null)
			SetMainFrm(w, imdb);
	}

	// Initialization
	// --------------
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// True only when a non-null database is supplied and either none is stored yet or the new
		// one is larger. For example, a stored DBSize of 3 is replaced by one of 5 but kept when
		// offered one of 2.
		boolean IMDBChanged = imdb != null
				&& (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The entry point is captured only on the first binding; later calls can replace IMDB
			// but keep the original MainFrm.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// initialize variant arrays
			if (aVars == null) {
				// Allocated and initialized only once, so rebinding to a larger database does not
				// reset property values already set.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// Intialize properties
				MyMDOInit.Initialize(this);
			}

			// initialize Sub-Collections
			DOMDObj MD = GetMD();
			// Passes the same entry point and database to each sub-collection so children share
			// this document's context; the count comes from the metadata.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is bound after this class's own fields and collections are ready.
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
		return null;
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open selects DBO() over GetDB(). Any exception, including one from a null MainFrm,
			// falls back to the base class connection.
			return (Open ? (MainFrm.QualibusObject.DBO()) : (MainFrm.QualibusObject
					.GetDB()));
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}

	}

	// Description : Returns the metadata of the Concreate Class
	// ----------------------------------------------------------
	public static synchronized DOMDObj GetDOMD_CDHistoryFloatValue() {
		// Built lazily on the first call and cached; synchronization keeps concurrent first calls
		// from building two copies, and every instance shares the result.
		if (MDOCDHistoryFloatValue != null)
			return MDOCDHistoryFloatValue;
		MDOCDHistoryFloatValue = new DOMDObj();

		// Object level metadata
		// ---------------------
		// <Meta>
		MDOCDHistoryFloatValue.ObjTag = "CDHistoryFloatValue";
		MDOCDHistoryFloatValue.ObjGUID = "4CB1B73E-FD4D-4DE4-94C3-3DE58014A9DA";
		MDOCDHistoryFloatValue.UIName = "CD History Float Value";
		MDOCDHistoryFloatValue.Services = 0;
		MDOCDHistoryFloatValue.BaseProps = 0;
		MDOCDHistoryFloatValue.BaseOtherProps = 0;
		MDOCDHistoryFloatValue.BaseColls = 0;
		// A failure to resolve the base class metadata is swallowed, leaving BaseMD unset rather
		// than aborting metadata construction.
		try {
			MDOCDHistoryFloatValue.BaseMD = MyMDOInit
					.GetMetaData("CDHistoryValue");
		} catch (Exception e) {
		}

		// Database Related Metadata
		// -------------------------
		MDOCDHistoryFloatValue.DBCode = "CDATA_HIST_FLOAT_VALUES";
		MDOCDHistoryFloatValue.DBSchema = "QduezeronetDev..";
		MDOCDHistoryFloatValue.SequenceCode = "CDATA_HIST_FLOAT_VALUES_ID_CDATA_HIST_FLOAT_VALUES";
		MDOCDHistoryFloatValue.DBType = 256;
		// Registers the primary-key uniqueness query and, below, the two foreign-key existence
		// queries; ~~NAME~~ placeholders refer to the properties by their Name.
		MDOCDHistoryFloatValue.AddQuery("3FD4200B-9433-4D9E-A192-11D2D231BC06",
				"CDATAHISTFLOATVALUES_PK",
				"select 1 from CDATA_HIST_FLOAT_VALUES where ID_CDATA_HIST_FLOAT_VALUES=~~IDCDATAHISTFLOATVALUES~~",
				"~~!IDCDATAHISTFLOATVALUES~~=~~IDCDATAHISTFLOATVALUES~~", 1);
		MDOCDHistoryFloatValue
				.AddQuery(
						"A3B565B2-4DED-47E7-8F67-6C540E2DBFFB",
						"CDATAHISTFLOATVALUES_FK_CDATA_HIST_FLOAT_VALUES_ID_CDATA_FLD",
						"select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~",
						"Cdata Field Info§~~!IDCDATAFLD~~=~~IDCDATAFLD~~",
						3);
		MDOCDHistoryFloatValue
				.AddQuery(
						"3B4DAB8A-122C-4F2E-9616-D0173622CD64",
						"CDATAHISTFLOATVALUES_FK_CDATA_HIST_FLOAT_VALUES_ID_CDATA_HIST_LIST",
						"select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~",
						"CD Hist List§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",
						3);

		// Property Container
		// ------------------
		MDOCDHistoryFloatValue.SetNumProp(5);
		MDOCDHistoryFloatValue.SetNumOtherProp(0);

		// Property Metadata
		// -----------------
		DOMDProp MDP;

		// <PROP IDCDAHISFLVA>
		MDP = new DOMDProp();
		MDOCDHistoryFloatValue.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDCDAHISFLVA";
		MDP.Name = "IDCDATAHISTFLOATVALUES";
		MDP.UIName = "ID CDATA HIST FLOAT VALUES";
		MDP.GUID = "8F5BD058-210D-4B22-A3E2-D0A931B5DA85";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_CDATA_HIST_FLOAT_VALUES";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;

		// <PROP IDCDATHISLIS>
		MDP = new DOMDProp();
		MDOCDHistoryFloatValue.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDCDATHISLIS";
		MDP.Name = "IDCDATAHISTLIST";
		MDP.UIName = "ID CDATA HIST LIST";
		MDP.GUID = "95E05283-D7CF-463E-BF55-7C5584E7A340";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		// <PROP LINKEDDOC>
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataSnapshot", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_HIST_FLOAT_VALUES_ID_CDATA_HIST_LIST");
		// Pairs CdataSnapshot's list key with this document's index 2, the link behind the
		// FK_..._ID_CDATA_HIST_LIST constraint.
		DOC.SetLinkedProp(0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS,
				CDHISTFLOVAL_IDCDATHISLIS);
		MDP.DBCode = "ID_CDATA_HIST_LIST";
		// <PROP FK>
		MDP.FK = true;
		MDP.Nullable = false;

		// <PROP IDCDATAFLD>
		MDP = new DOMDProp();
		MDOCDHistoryFloatValue.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";
		MDP.UIName = "ID CDATA FLD";
		MDP.GUID = "7A31C2CC-BB27-40EC-BFD8-5AEA647EAE37";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		// <PROP LINKEDDOC>
		DOC = new DOMDLinkedDoc("CdataFieldInfo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_HIST_FLOAT_VALUES_ID_CDATA_FLD");
		// Pairs CdataFieldInfo's field key with this document's index 3 for the field foreign key.
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD,
				CDHISTFLOVAL_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD";
		// <PROP FK>
		MDP.FK = true;
		MDP.Nullable = false;

		// <PROP DATA>
		MDP = new DOMDProp();
		MDOCDHistoryFloatValue.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "DATA";
		MDP.Name = "DATA";
		MDP.UIName = "DATA";
		MDP.GUID = "B96439DC-6C5B-4CE1-8C7D-F26FAE9E8437";
		MDP.Visible = true;
		// The only non-integer property; 19 digits with a scale of 4, unlike the integer key
		// columns of length 10.
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "DATA";

		// <PROP IDDOMANDE>
		MDP = new DOMDProp();
		MDOCDHistoryFloatValue.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDDOMANDE";
		MDP.Name = "IDDOMANDE";
		MDP.UIName = "ID DOMANDE";
		MDP.GUID = "3E9A1644-06C1-4F6B-8199-AEA611A88E53";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_DOMANDE";

		// </PROP>

		// Collection Container
		// --------------------
		MDOCDHistoryFloatValue.SetNumColl(0);

		// </META>

		return MDOCDHistoryFloatValue;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_CDHistoryFloatValue();
		// Runs on every call with the current entry point, which is still null before SetMainFrm.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	// Metadata accessor
	// -----------------
	public DOMDObj GetMD(String ClassName) {
		try {
			// Failures are logged to standard error and turned into a null result instead of being
			// thrown.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err
					.println("[CDHistoryFloatValue.GetMD] Exception while computing MetaData: "
							+ e);
			return null;
		}
	}

	// Document factory
	// ----------------
	public IDDocument CreateDocument(String ClassName) {
		try {
			// The local factory is tried first and the entry point's factory second; the result is
			// bound to this document's entry point and database.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err
					.println("[CDHistoryFloatValue.CreateDocument] Exception while creating document: "
							+ e);
			return null;
		}
	}

	// Set properties default values
	// -------------------------------------
	public void InitDefaults() {
		/* <DEFAULTS> */
		super.InitDefaults();
		/* </DEFAULTS> */
	}

	// Initialization
	// --------------
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init so initialization starts from the inherited
		// default values.
		InitDefaults();

		MDOInit.Init(this);
	}

	// Property Accessors by Index
	// ---------------------------
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// An if-chain is used because the index constants are non-final statics and cannot be
		// switch labels; unknown indexes go to the base class.
		if (Idx == CDHISTFLOVAL_IDCDAHISFLVA) {
			setIDCDAHISFLVA(NewValue);
		} else if (Idx == CDHISTFLOVAL_IDCDATHISLIS) {
			setIDCDATHISLIS(NewValue);
		} else if (Idx == CDHISTFLOVAL_IDCDATAFLD) {
			setIDCDATAFLD(NewValue);
		} else if (Idx == CDHISTFLOVAL_DATA) {
			setDATA(NewValue);
		} else if (Idx == CDHISTFLOVAL_IDDOMANDE) {
			setIDDOMANDE(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	// Other properties Accessors by Index
	// -----------------------------------
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);

	}

	// Sub-Collections Accessors
	// -------------------------
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	// Sub Query description
	// --------------------
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			LinkedList ColAssignment) {
	}

	// SQL query
	// ---------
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
				if (i == 2) // Query on where clause
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L), AddWC);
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

	// Validation Services
	// -------------------
	public void InternalValidate(int Reason, IDVariant bError) {
		// Validation rules are driven by the metadata through MDOInit rather than coded here.
		MDOInit.InternalValidate(this, Reason, bError);
	}

	// DB Calculated Property Support
	// ------------------------------
	public String GetDBExpr(int PropIdx) {
		/* <DBEXPR> */
		return "";
		/* </DBEXPR> */
	}

	// Class Factory
	// -------------
	public static CDHistoryFloatValue CreateCDHistoryFloatValue() {
		// Both shorter overloads forward to the three-argument factory with nulls for the missing
		// context.
		return CreateCDHistoryFloatValue(null, null);
	}

	public static CDHistoryFloatValue CreateCDHistoryFloatValue(Object mainfrm,
			Object imdb) {
		return CreateCDHistoryFloatValue(mainfrm, imdb, null);
	}

	public static CDHistoryFloatValue CreateCDHistoryFloatValue(Object mainfrm,
			Object imdb, Object mainfrmCF) {
		CDHistoryFloatValue newobj = null;

		// With no override class set, the object is built and bound directly to the given context.
		if (ClassName == null) {
			newobj = new CDHistoryFloatValue((MyWebEntryPoint) mainfrm,
					(IMDBObj) imdb);
		} else {
			// mainfrmCF is used only when mainfrm is null; if both are null, nothing is created
			// and null is returned.
			if (mainfrm == null)
				mainfrm = mainfrmCF;

			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm)
						.GetApplication();
				// A name without a dot is created by the application itself; for "Comp.Doc",
				// component "Comp" is looked up and asked for "Doc".
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (CDHistoryFloatValue) app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName
							.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (CDHistoryFloatValue) cmp
								.CreateDocument(ClassName.substring(ClassName
										.lastIndexOf('.') + 1));
					} else {
						// A missing component is reported through the application's message object
						// together with the class name, and the method returns null.
						app
								.getDTTObj()
								.AddMsg(
										1,
										"",
										191,
										"CreateCDHistoryFloatValue",
										"Can't find component " + CompNameSpace
												+ " while handling "
												+ "CDHistoryFloatValue"
												+ " class factory");
						app.getDTTObj().AddParameter("", "", "ClassName",
								ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Changes the class used by every later factory call in the process.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	// -----------------
	// Property Concept
	// -----------------
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		// Writes into the shared cached metadata, so the concept is visible to every instance; the
		// lock is taken on the single property object being changed.
		DOMDObj MD = GetDOMD_CDHistoryFloatValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	// ShowDialog
	// -----------------------------------
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
					(IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	// IsMyInstance
	// -----------------------------------
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof CDHistoryFloatValue;
	}

	// GetClassName
	// -----------------------------------
	public static String GetClassName(boolean FullName) {
		// For a packaged class the short name strips the package and its dot, turning
		// "ValleRio.CDHistoryFloatValue" into "CDHistoryFloatValue".
		if (FullName)
			return CDHistoryFloatValue.class.getName();
		else if (Glb.ClassWithPackage(CDHistoryFloatValue.class))
			return CDHistoryFloatValue.class.getName().substring(
					CDHistoryFloatValue.class.getPackage().getName().length() + 1);
		else
			return CDHistoryFloatValue.class.getName();
	}

	/* <EVENTS> */

	@Override
	public void AfterSQLQuery(
			IDVariant SQLQuery, 
			IDVariant Type, 
			IDCachedRowSet RecordSet, 
			IDVariant Error) {
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	@Override
	public void OnGetNamedPropertyDefinition(
			IDVariant PropertyName, 
			DOMDProp PropertyDefinition) {
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	/* </EVENTS> */

	/* <METHODS> */
	/**
	 * Met à jour la valeur flottante (DATA) de l'historique
	 *
	 * @param value la valeur à convertir en flottant
	 * @return 0 pour succès, -1 sinon
	 */
	public  int	setValue(IDVariant value)

	{

	  StringBuffer 	sql	        = new StringBuffer();
	  int    		TransCount  = 0;
	  int		   	ReturnStatus= 0;

	  try { 

	TransCount++;
	
		// The input is converted with IDL.ToFloat and stored in DATA with a second argument of 4.
		setDATA(new IDVariant(IDL.ToFloat(value),4));
	
		
	  return 0;
}
catch (Exception _e)
{
	  // Conversion or storage errors are reported through the entry point's error object, and the
	  // method returns -1 instead of throwing.
	  MainFrm.ErrObj.ProcError("CDHistoryFloatValue","setValue",_e);
	
	return -1;
}
	}
	
	public static CDHistoryValue  getConcreteInstance(	CdataFieldInfo					cfi,
																				IDVariant 		 					fkHist ,
																			   MyWebEntryPoint  					MainFrm,
																				IMDBObj										IMDB)

	{

	  StringBuffer 	sql	        = new StringBuffer();
	  int    		TransCount  = 0;
	  int		   	ReturnStatus= 0;

	  try { 

	TransCount++;
	CDHistoryFloatValue	v_CDHIV	= null;

//	SET PARAMETERS
	
//	OBJET CDHISTORYFLOATVALUE 
//	==========================


				v_CDHIV	= new CDHistoryFloatValue (MainFrm,IMDB);
				// Both foreign keys are set before LoadFromDB, so the load is attempted on an
				// object carrying the field and history-list links.
				v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
				v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));

			// Charge l'historique existant, sinon initialise un nouvel objet
			try {

				// If loading throws, the object is initialized through Init instead, so the caller
				// still receives a usable instance.
				v_CDHIV.LoadFromDB();

			} catch (Exception e3) {
					
			v_CDHIV.Init();

			}
		
	  // Returned as the CDHistoryValue base type, so callers can treat every value kind the same
	  // way.
	  return v_CDHIV;
    }
    catch (Exception _e)
		{
			  // Any other failure, such as constructing or initializing the object, is reported
			  // through the entry point's error object, and null is returned.
			  MainFrm.ErrObj.ProcError("CDHistoryFloatValue","getConcreteInstance",_e);
			
			return null;
		}
    }
	
	

}

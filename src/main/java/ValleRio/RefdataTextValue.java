/*
 * Defines a data object for one text value stored in the REFDATA_TEXT_VALUES table, with five
 * indexed properties read and written through the base class's GetPropDirect/ChangePropDirect. Its
 * table, key, foreign-key link and property layout are built once into a shared metadata object by
 * GetDOMD_RefdataTextValue, and GetMD returns that cached object. SetMainFrm must bind a main
 * frame and in-memory database before the instance can reach the database, document helper or UI,
 * because those accessors read from the bound frame. Instances come from the
 * CreateRefdataTextValue class factory or from GetConcreteInstance, which tries to load an
 * existing row by its two reference keys and otherwise initializes a new one.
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

public class RefdataTextValue extends RefdataValue 
{
	/**
	 * Set only once, on the first SetMainFrm call that has no frame yet; later calls never replace
	 * it.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives an in-memory database larger than the current one, or
	 * when none is held yet.
	 */
	private IMDBObj IMDB;

	/**
	 * When null the factory constructs this class directly; otherwise it names the document the
	 * application must create instead.
	 */
	private static String ClassName = null;

	// Property Indexes
	public static int REFDTEXTVALU_ID = 1;
	public static int REFDTEXTVALU_IDDATOPRIFER = 2;
	public static int REFDTEXTVALU_IDDESTINATIO = 3;
	public static int REFDTEXTVALU_VALUE = 4;
	public static int REFDTEXTVALU_IDRIFERIMENT = 5;
	/**
	 * Together with BASE_VARS this sizes the property array allocated in SetMainFrm: 5 + 0 gives
	 * five slots.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Lazily built shared metadata, filled by GetDOMD_RefdataTextValue and reused by every
	 * instance.
	 */
	private static DOMDObj MDORefdataTextValue = null;

	public IDVariant getID() {
		return GetPropDirect(REFDTEXTVALU_ID);
	}

	public void setID(IDVariant NewValue) {
		ChangePropDirect(REFDTEXTVALU_ID, NewValue, false);
	}

	public IDVariant getIDDATOPRIFER() {
		return GetPropDirect(REFDTEXTVALU_IDDATOPRIFER);
	}

	public void setIDDATOPRIFER(IDVariant NewValue) {
		ChangePropDirect(REFDTEXTVALU_IDDATOPRIFER, NewValue, false);
	}

	public IDVariant getIDDESTINATIO() {
		return GetPropDirect(REFDTEXTVALU_IDDESTINATIO);
	}

	public void setIDDESTINATIO(IDVariant NewValue) {
		ChangePropDirect(REFDTEXTVALU_IDDESTINATIO, NewValue, false);
	}

	public IDVariant getVALUE() {
		return GetPropDirect(REFDTEXTVALU_VALUE);
	}

	public void setVALUE(IDVariant NewValue) {
		ChangePropDirect(REFDTEXTVALU_VALUE, NewValue, false);
	}

	public IDVariant getIDRIFERIMENT() {
		return GetPropDirect(REFDTEXTVALU_IDRIFERIMENT);
	}

	public void setIDRIFERIMENT(IDVariant NewValue) {
		ChangePropDirect(REFDTEXTVALU_IDRIFERIMENT, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}
	public RefdataTextValue() {
		super();
	}

	public RefdataTextValue(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// The rebinding rule compares database sizes: with a current DBSize of 3, an argument of
		// size 5 triggers rebinding, while size 2 or a null argument does not.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged)
		{
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The property array is created and initialized only on the first binding, so values
			// set before a later rebinding are kept.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// Initialize the property values through MyMDOInit
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, so the loop runs up to and including GetNumColl.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is updated only when this method actually rebinds, so both stay on
			// the same frame and database.
			super.SetMainFrm(mainfrm, imdb);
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
		{
			MainFrm.set_RefreshUI(true);
		}
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null )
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

	
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// When MainFrm is null or the frame's database access throws, the catch hands the
			// request to the base implementation.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Synchronized so concurrent first callers cannot build two metadata objects; after the first
	 * call the cached instance is returned unchanged.
	 */
	public static synchronized DOMDObj GetDOMD_RefdataTextValue()
	{
		if (MDORefdataTextValue != null)
		{
			return MDORefdataTextValue;
		}
		
		MDORefdataTextValue = new DOMDObj();
		MDORefdataTextValue.ObjTag = "RefdataTextValue";
		MDORefdataTextValue.ObjGUID = "357EC8E5-94BE-4D15-B916-3D418DB2D893";
		MDORefdataTextValue.UIName = "Refdata Text Value";
		MDORefdataTextValue.Services = 0;
		MDORefdataTextValue.BaseProps = 0;
		MDORefdataTextValue.BaseOtherProps = 0;
		MDORefdataTextValue.BaseColls = 0;
		// A failed lookup of the base metadata is swallowed, leaving BaseMD unset while the rest
		// of the metadata is still built.
		try { 
			MDORefdataTextValue.BaseMD = MyMDOInit.GetMetaData("RefdataValue"); 
		} 
		catch (Exception e) 
		{ 
		}
		MDORefdataTextValue.DBCode = "REFDATA_TEXT_VALUES";
		MDORefdataTextValue.DBSchema = "QduezeronetDev..";
		MDORefdataTextValue.SequenceCode = "REFDATA_TEXT_VALUES_ID_REFDATA_TEXT";
		MDORefdataTextValue.DBType = 256;
		// Each query template embeds property names between "~~" markers; the first checks the
		// primary key, the second the foreign key to EVA_REFERENCE_CDATA.
		MDORefdataTextValue.AddQuery("FBDB5004-E7BD-48B5-BE66-47520F23E356", 
									"ValoriDatipersRiferimentiTEXT_PK", 
									"select 1 from REFDATA_TEXT_VALUES where ID_REFDATA_TEXT=~~ID~~", 
									"~~!ID~~=~~ID~~", 
									1);
		MDORefdataTextValue.AddQuery("066B6AC5-42D9-478D-B62E-59C04DB13B73", 
									"ValoriDatipersRiferimentiTEXT_FK_REFDATA_TEXT_VALUES_ID_EVA_REF_CDATA", 
									"select 1 from EVA_REFERENCE_CDATA where ID_EVA_REF_CDATA=~~IDDatopersRiferimento~~", 
									"EVA REFERENCE CDATA\u00a7~~!IDDatopersRiferimento~~=~~IDDatopersRiferimento~~", 
									3);
		// The property count is declared before SetProp fills slots 1 to 5, which match the
		// REFDTEXTVALU_ index constants.
		MDORefdataTextValue.SetNumProp(5);
		MDORefdataTextValue.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();
		
		// Each new DOMDProp is registered before its fields are filled; this works because the
		// metadata holds the same object that is then modified.
		MDORefdataTextValue.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.GUID = "B23712C0-5967-4572-9D1A-49880D15A636";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_REFDATA_TEXT";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;
		MDP = new DOMDProp();
		
		MDORefdataTextValue.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDDATOPRIFER";
		MDP.Name = "IDDatopersRiferimento";
		MDP.UIName = "ID Datopers Riferimento";
		MDP.GUID = "BA96EB1E-92FE-4A96-A48C-BC9B2ECE9CEA";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		// Links this property to a RefdataInfo document, pairing RefdataInfo's ID property with
		// this object's IDDATOPRIFER.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefdataInfo", 1);
		MDP.LinkedDoc = DOC;		
		DOC.SetName("FK_REFDATA_TEXT_VALUES_ID_EVA_REF_CDATA");
		DOC.SetLinkedProp(0, RefdataInfo.REFDATAINFO_ID, REFDTEXTVALU_IDDATOPRIFER);
		MDP.DBCode = "ID_EVA_REF_CDATA";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		
		MDORefdataTextValue.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDDESTINATIO";
		MDP.Name = "IDDestination";
		MDP.UIName = "ID Destination";
		MDP.GUID = "44289044-1515-4969-B411-7D8D07A5B4B5";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_MODULE_REC_ID";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		
		MDORefdataTextValue.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "VALUE";
		MDP.Name = "VALUE";
		MDP.UIName = "VALUE";
		MDP.GUID = "68862705-7DDE-436F-A138-A71019D907CE";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "VALUE";

		MDP = new DOMDProp();
		
		MDORefdataTextValue.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDRIFERIMENT";
		MDP.Name = "IDRiferimento";
		MDP.UIName = "ID Riferimento";
		MDP.GUID = "D40C429A-1E7B-4C0C-AA49-56257402AB32";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_EVA_REFERENCES";
		MDP.Nullable = false;

		MDORefdataTextValue.SetNumColl(0);
		
		return MDORefdataTextValue;
	}


	
	/**
	 * Metadata is re-initialized against the current main frame on every call, but the returned
	 * object is always the shared cached one.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_RefdataTextValue();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[RefdataTextValue.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// Try MyMDOInit first, then the main frame
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// If neither MyMDOInit nor the main frame produces a document, this call throws, and
			// the catch logs the error and returns null.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[RefdataTextValue.CreateDocument] Exception while creating document: " + e); 
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs, so MDOInit works on a defaulted object.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Dispatches by the REFDTEXTVALU_ index constants; any other index goes to the base class
	 * unchanged.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == REFDTEXTVALU_ID)
			setID(NewValue);
		else if (Idx == REFDTEXTVALU_IDDATOPRIFER)
			setIDDATOPRIFER(NewValue);
		else if (Idx == REFDTEXTVALU_IDDESTINATIO)
			setIDDESTINATIO(NewValue);
		else if (Idx == REFDTEXTVALU_VALUE)
			setVALUE(NewValue);
		else if (Idx == REFDTEXTVALU_IDRIFERIMENT)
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
	

	// Builds the value source query; falls back to the base implementation when there is no master query
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// Call Into Collection To check Add Where Clause
		StringBuffer SQL = new StringBuffer();
		IDVariant AddWC;
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{
					// Add custom where clause for collection filtering
					AddWC = new IDVariant();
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

	// DB Implementation
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static RefdataTextValue CreateRefdataTextValue()
	{
		return CreateRefdataTextValue(null, null);
	}

	public static RefdataTextValue CreateRefdataTextValue(Object mainfrm, Object imdb)
	{
		return CreateRefdataTextValue(mainfrm, imdb, null);
	}

	/**
	 * With a dotted ClassName such as "Comp.Sub.MyDoc", the component "Comp.Sub" is looked up and
	 * asked for "MyDoc"; an undotted name goes straight to the application.
	 */
	public static RefdataTextValue CreateRefdataTextValue(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		RefdataTextValue newobj = null;
		if (ClassName == null)
			newobj = new RefdataTextValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// The secondary frame argument is used only when the primary is null; if both are null
			// the method returns null.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (RefdataTextValue)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (RefdataTextValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// A missing component is reported through the application's message
						// object, and null is returned to the caller.
						app.getDTTObj().AddMsg(1, "", 191, "CreateRefdataTextValue", 
								"Can't find component " + CompNameSpace + " while handling RefdataTextValue class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn) { ClassName = cn; }

	/**
	 * Changes the shared metadata, so the new concept applies to every instance, existing and
	 * future; locking the property object keeps concurrent writes to it apart.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_RefdataTextValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		// Compute Form Name
		DOMDObj MD = GetMD();
		// The form name from metadata is wrapped in a variant so OnShow can change it; an empty
		// result means no form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(),
									OpenAs, this);
		else
			return null;
	}

	   /*
		   *  Check if the Object Passed in is a instance of this class.
		   */
	
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof RefdataTextValue;
	}
	/**
	* Return the classname corresponding to this class
	*
	* @param FullName FullName - true to GetClassName fully qualified with package name. Otherwise the name without the package will be returned
	* @return a string representing the name of this Java class
	*/
	public static String GetClassName(boolean FullName)
	{
		// For a packaged class with FullName false, the package prefix and its dot are removed:
		// "ValleRio." is 9 characters, leaving "RefdataTextValue".
		return FullName ? RefdataTextValue.class.getName() : (Glb.ClassWithPackage(RefdataTextValue.class) ?  RefdataTextValue.class.getName().substring(RefdataTextValue.class.getPackage().getName().length() + 1) : RefdataTextValue.class.getName());
	}
	
	
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	// Events Propagation:begin
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}
	// Events Propagation:end

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	// Events Propagation:begin
	{
		super.OnGetNamedPropertyDefinition(PropertyName,
				PropertyDefinition);
	}
	// Events Propagation:end

		public static RefdataValue GetConcreteInstance(IDVariant mainID, RefdataInfo rDataInfo, IDVariant idDestination, MyWebEntryPoint MainFrm, IMDBObj IMDB) 
	{
	// Loads the text value for the given reference and data info from the DB;
	// if it can't be loaded, a new initialized instance for the destination is returned.

		StringBuffer OldMsg = new StringBuffer();
		int TransCount = 0; int ReturnStatus = 0;
		RefdataTextValue v_RMV = null;
		try
		{
		    TransCount = 0;

		    // Both reference keys are set before loading, so LoadFromDB can locate the row by
		    // them.
		    v_RMV = new RefdataTextValue(MainFrm, IMDB);
		    v_RMV.setIDRIFERIMENT(new IDVariant(mainID));
		    v_RMV.setIDDATOPRIFER(rDataInfo.getID());
		    try
		    {
		      v_RMV.LoadFromDB();
		    }
		    catch (Exception e3) 
		    {
		      // Any failure to load, including a missing row, falls back to a freshly initialized
		      // instance carrying the requested destination.
		      v_RMV.Init();
		      v_RMV.setIDDESTINATIO(new IDVariant(idDestination));
		    }
		    return v_RMV;
		  }
		catch (Exception _e)
		{
		// Errors outside the load step are reported through the frame's error object, and null is
		// returned instead of an instance.
		MainFrm.ErrObj.ProcError("RefdataTextValue", "GetConcreteInstance", _e);
		return null;
		}
	}
	
	public int setValue(IDVariant value, IDVariant idDestination) 
	{
	// Sets the text value and the destination id; returns 0 on success, -1 on error
		StringBuffer OldMsg = new StringBuffer();
		int TransCount = 0; int ReturnStatus = 0;
		IDVariant v_INPUTVALUE = null;

		try
		{
			TransCount = 0;

			// The inputs are wrapped in new variants before being stored, so the object keeps its
			// own variant instances rather than the caller's.
			v_INPUTVALUE = new IDVariant(value); 
			setVALUE(new IDVariant(v_INPUTVALUE));
			setIDDESTINATIO(new IDVariant(idDestination));
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("RefdataTextValue", "setValue", _e);
			return -1;
		}
	}
	

}

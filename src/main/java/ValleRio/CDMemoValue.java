/*
 * Maps one row of the CDATA_MEMO_VALUES table onto a document with five indexed properties: the
 * memo id, the linked field id, the module record id, the memo text and a model flag. Table, key,
 * link and property metadata is built once into a static object shared by every instance, and the
 * getters and setters reach values by the 1-based index constants. An instance must be bound
 * through SetMainFrm before it can use the entry point's helpers, connection or collections.
 * GetConcreteInstance loads the value for a field and module record, or initializes a new one when
 * loading throws. CreateCDMemoValue either constructs directly or, once SetClassName is set, asks
 * the application or a component to create the document.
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

public class CDMemoValue extends CDValue {


	/**
	 * Entry point set on the first SetMainFrm call and kept afterwards; it supplies the doc
	 * helper, modified list, schema cache, DB connection and error object.
	 */
	private MyWebEntryPoint MainFrm; 
	/**
	 * In-memory DB; SetMainFrm replaces it whenever a larger one is passed.
	 */
	private IMDBObj IMDB;





	/**
	 * When non-null, CreateCDMemoValue builds instances through the application's document factory
	 * instead of the constructor.
	 */
	private static String		ClassName = null;

	/**
	 * Property indexes start at 1 and match the SetProp indexes in the metadata; MAX_VARS plus
	 * BASE_VARS sizes the value array.
	 */
	public static int CDMEMOVALUE_IDCDATAMEMO = 1;
	public static int CDMEMOVALUE_IDCDATAFLD = 2;
	public static int CDMEMOVALUE_IDMODULRECID = 3;
	public static int CDMEMOVALUE_VALUE = 4;
	public static int CDMEMOVALUE_ISMODELLO = 5;
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Filled on the first GetDOMD_CDMemoValue call and shared by all instances.
	 */
	private static DOMDObj MDOCDMemoValue;

	public IDVariant getIDCDATAMEMO() {
		return(GetPropDirect(CDMEMOVALUE_IDCDATAMEMO));
	}
	public void setIDCDATAMEMO(IDVariant NewValue) {
		ChangePropDirect(CDMEMOVALUE_IDCDATAMEMO, NewValue, false);
	}
	public IDVariant getIDCDATAFLD() {
		return(GetPropDirect(CDMEMOVALUE_IDCDATAFLD));
	}
	public void setIDCDATAFLD(IDVariant NewValue) {
		ChangePropDirect(CDMEMOVALUE_IDCDATAFLD, NewValue, false);
	}
	public IDVariant getIDMODULRECID() {
		return(GetPropDirect(CDMEMOVALUE_IDMODULRECID));
	}
	public void setIDMODULRECID(IDVariant NewValue) {
		ChangePropDirect(CDMEMOVALUE_IDMODULRECID, NewValue, false);
	}
	public IDVariant getVALUE() {
		return(GetPropDirect(CDMEMOVALUE_VALUE));
	}
	public void setVALUE(IDVariant NewValue) {
		ChangePropDirect(CDMEMOVALUE_VALUE, NewValue, false);
	}
	public IDVariant getISMODELLO() {
		return(GetPropDirect(CDMEMOVALUE_ISMODELLO));
	}
	public void setISMODELLO(IDVariant NewValue) {
		ChangePropDirect(CDMEMOVALUE_ISMODELLO, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {


	}

	public CDMemoValue() {
	}

	/**
	 * With a null entry point nothing is bound, so the value array stays unallocated until
	 * SetMainFrm is called.
	 */
	public CDMemoValue(MyWebEntryPoint w, IMDBObj imdb) {

		if ( w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {

		// Example: current IMDB null and a non-null one passed gives true; current size 10 and new
		// size 12 gives true; equal sizes give false, so the rebind below is skipped.
		boolean IMDBChanged = (imdb != null) && ((IMDB==null) || ((com.progamma.IMDBObj)imdb).DBSize()>IMDB.DBSize());


		if(MainFrm == null || IMDBChanged)
		{
			// Only the first entry point is kept; later calls can change just the DB.
			if (MainFrm == null) MainFrm =(MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;


			// The value array is allocated once and then filled by MyMDOInit.Initialize.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			int i;
			// Each collection declared in the metadata receives the same entry point and DB as
			// this document.
			for(i=1; i<=MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				  
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		if(MainFrm != null) return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI()
	{
		if(MainFrm != null) MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if(MainFrm != null) return MainFrm.DOModifiedList;
		else return null;
	}

	public HashMap GetSchemaCache() {
		if(MainFrm != null) return MainFrm.SchemaCache;
		else return null;
	}

	/**
	 * Open true asks for DBO() and false for GetDB(); if MainFrm is null or either call throws,
	 * the exception is dropped and the parent's lookup is used.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		} catch (Exception e) { }
		return super.GetDBObj(Open); //late binding
	}

	/**
	 * Synchronized so that concurrent first calls build the metadata only once; later calls return
	 * the cached object.
	 */
	public static synchronized DOMDObj GetDOMD_CDMemoValue() {

		if(MDOCDMemoValue != null) return MDOCDMemoValue;

		MDOCDMemoValue = new DOMDObj();

		DOMDProp MDP;

		MDOCDMemoValue.ObjTag = "CDMemoValue";
		MDOCDMemoValue.ObjGUID = "72D1D7DC-D8C5-40EF-847E-44699E378BCB";
		MDOCDMemoValue.UIName = "CD Memo Value";
		MDOCDMemoValue.Services = 0;
		MDOCDMemoValue.BaseProps = 0;
		MDOCDMemoValue.BaseOtherProps = 0;
		MDOCDMemoValue.BaseColls = 0;
		// If the parent metadata cannot be found, the exception is ignored and BaseMD stays unset.
		try { MDOCDMemoValue.BaseMD = MyMDOInit.GetMetaData("CDValue"); }
		catch (Exception _e) { }
		MDOCDMemoValue.DBCode = "CDATA_MEMO_VALUES";
		MDOCDMemoValue.DBSchema = "QduezeronetDev..";
		MDOCDMemoValue.SequenceCode = "CDATA_MEMO_VALUES_ID_CDATA_MEMO";
		MDOCDMemoValue.DBType = 256;

		// Registers a primary-key query and a foreign-key query whose ~~...~~ tokens name
		// properties of this document.
		MDOCDMemoValue.AddQuery("293D9421-4AFF-4B67-8A1A-60234AA815E2", "CDATAMEMOVALUES_PK", 
			"select 1 from CDATA_MEMO_VALUES where ID_CDATA_MEMO=~~IDCDATAMEMO~~", 
			"~~!IDCDATAMEMO~~=~~IDCDATAMEMO~~", 1);

		MDOCDMemoValue.AddQuery("E7677B4F-B401-429C-BF70-813A22933EF0", "CDATAMEMOVALUES_FK_CDATA_MEMO_VALUES_ID_CDATA_FLD", 
			"select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", 
			"Cdata Field Info§~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);

		// Five properties are declared, matching the index constants 1 to 5.
		MDOCDMemoValue.SetNumProp(5);
		MDOCDMemoValue.SetNumOtherProp(0);
		MDP = new DOMDProp();
		MDOCDMemoValue.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDCDATAMEMO";
		MDP.Name = "IDCDATAMEMO";
		MDP.UIName = "ID CDATA MEMO";
		MDP.GUID = "ADE54854-12CD-4AF1-B313-CEE74D8FBC71";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_CDATA_MEMO";
		// The memo id is the primary key and a counter, tied to the sequence named in SequenceCode
		// above.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;
		MDP = new DOMDProp();
		MDOCDMemoValue.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";
		MDP.UIName = "ID CDATA FLD";
		MDP.GUID = "0304DF2F-9D85-4D4A-9954-298FEC8D3A3D";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links the field id to the IDCDATAFLD property of CdataFieldInfo.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataFieldInfo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_MEMO_VALUES_ID_CDATA_FLD");
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDMemoValue.CDMEMOVALUE_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOCDMemoValue.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDMODULRECID";
		// Name is spelled IDMODULERECID while ObjTag and the constant use IDMODULRECID, so lookups
		// by name need this spelling.
		MDP.Name = "IDMODULERECID";
		MDP.UIName = "ID MODULE REC ID";
		MDP.GUID = "77D0504A-9E54-41A8-AA2B-FE6C253B7D5F";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_MODULE_REC_ID";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOCDMemoValue.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "VALUE";
		MDP.Name = "VALUE";
		MDP.UIName = "VALUE";
		MDP.GUID = "36607CF5-E081-4D53-8B18-04958E44B24D";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "VALUE";
		MDP = new DOMDProp();
		MDOCDMemoValue.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "ISMODELLO";
		MDP.Name = "ISMODELLO";
		MDP.UIName = "ISMODELLO";
		MDP.GUID = "8B27A006-7B39-4F78-9079-49168CA24655";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ISMODELLO";
		MDP.Nullable = false;
		// The default is applied in InitDefaults and OnInit as "N".
		MDP.HasDefault = true;

		MDOCDMemoValue.SetNumColl(0);

		return MDOCDMemoValue;
	}

	// Get METADATA for the object
	public DOMDObj GetMD() {
		// Every call reapplies InitMetadata with the current entry point to the shared metadata.
		DOMDObj md = GetDOMD_CDMemoValue();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[CDMemoValue.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// Falls back to the entry point's factory when MyMDOInit returns null; any exception
			// is logged and null is returned.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[CDMemoValue.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * The model flag is set before the parent applies its defaults.
	 */
	public void InitDefaults() {
		setISMODELLO(new IDVariant("N"));
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs on this document.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes outside 1 to 5 are handed to the parent class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx==CDMEMOVALUE_IDCDATAMEMO) setIDCDATAMEMO(NewValue);
		else if (Idx==CDMEMOVALUE_IDCDATAFLD) setIDCDATAFLD(NewValue);
		else if (Idx==CDMEMOVALUE_IDMODULRECID) setIDMODULRECID(NewValue);
		else if (Idx==CDMEMOVALUE_VALUE) setVALUE(NewValue);
		else if (Idx==CDMEMOVALUE_ISMODELLO) setISMODELLO(NewValue);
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

	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment)
	{


	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {

		String SqlText[] = new String[] {null, null, null, null, null, null} ;

		if(SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();
		int i;
		for(i=0; i<6; i++)
		{
			if(SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// After the third segment, OnSQLQuery with type 2 may return an extra condition,
				// joined with " where " when that segment is empty and " and " otherwise.
				if(i==2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length()>0)
					{
						if(SqlText[i].length()==0) SQL.append(" where ");
						else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}


	/**
	 * Validation for the given Reason is delegated to MDOInit, which reports failure through
	 * bError.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {

		MDOInit.InternalValidate(this, Reason, bError);
	}


	public String GetDBExpr(int PropIdx) {

		return "";
	}


	public static CDMemoValue CreateCDMemoValue() {
		return CreateCDMemoValue(null, null);
	}

	public static CDMemoValue CreateCDMemoValue(Object mainfrm, Object imdb) {

		return CreateCDMemoValue(mainfrm, imdb, null);
	}

	/**
	 * Example: ClassName "Comp.MyMemo" creates "MyMemo" through component "Comp"; "MyMemo" without
	 * a dot is created by the application; with both frames null the result is null.
	 */
	public static CDMemoValue CreateCDMemoValue(Object mainfrm, Object imdb, Object mainfrmCF ) {

		CDMemoValue newobj = null;
		if (ClassName == null) {
			newobj = new CDMemoValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {

			// mainfrmCF is used only when mainfrm is null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = (( IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (CDMemoValue) app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					// An unknown component namespace is logged through the application's DTT
					// object and leaves the result null.
					if (cmp != null) {
						newobj = (CDMemoValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else { app.getDTTObj().AddMsg(1, "", 191, "CreateCDMemoValue", "Can't find component " + CompNameSpace + " while handling CDMemoValue class factory");app.getDTTObj().AddParameter("", "", "ClassName", ClassName); }
				}
			}
		}

		return newobj;
	}

	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Changes the Concept of the shared metadata property, so every instance sees it; the lock is
	 * on that property object.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_CDMemoValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may change the form name; an empty name means no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof CDMemoValue;
	}

	/**
	 * Example: true gives "ValleRio.CDMemoValue"; false gives "CDMemoValue" when
	 * Glb.ClassWithPackage is true for the class.
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? CDMemoValue.class.getName() : Glb.ClassWithPackage(CDMemoValue.class) ? CDMemoValue.class.getName().substring(CDMemoValue.class.getPackage().getName().length() + 1) : CDMemoValue.class.getName();
	}

	//.............................................................................................................
	// METHOD "AfterSQLQuery" [DATABASE QUERY]
	//.............................................................................................................
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error); // PARENT CLASS
	}

	//.............................................................................................................
	// METHOD "OnGetNamedPropertyDefinition" [MDO]
	//.............................................................................................................
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition); // PARENT CLASS
	}


/**
 * Sets the model flag to "N"; any exception is reported through the entry point's error object.
 */
public void OnInit() {

		StringBuffer $_SEG = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

 try {

		TransCount = 0;




	// CDMemoValue.ISMODELLO = "N"
		setISMODELLO(new IDVariant("N"));

 } catch (Exception _e) {MainFrm.ErrObj.ProcError("CDMemoValue", "OnInit", _e);}
}




// Method:GetConcreteInstance
// Get an object of the class CDMemoValue.
// Parameters: mainID (the module record id), cDataFieldInfo (the cdata field)


public static CDValue GetConcreteInstance(	IDVariant mainID, CdataFieldInfo cDataFieldInfo,
		MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer $_SEG = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;
		
	try {

		TransCount = 0;


	CDMemoValue v_CDMV = null;

	// CREATE _CDMV AS CDMemoValue(MainFrm, IMDB)
	v_CDMV = new CDMemoValue(MainFrm, IMDB);

	// Check  if exist a CDMemoValue for the cdata field
	try {	

	// Field id and module record id are set before LoadFromDB, which loads the matching record.
	v_CDMV.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
	v_CDMV.setIDMODULRECID(new IDVariant(mainID));
	v_CDMV.LoadFromDB();
	}
	catch(Exception e3)
	{
		// No CDMemoValue could be loaded: initialize a new one
		v_CDMV.Init();
	}
	
	return v_CDMV;
 } catch (Exception _e) {MainFrm.ErrObj.ProcError("CDMemoValue", "GetConcreteInstance", _e);}
	// Reached only when the outer block throws, for example when Init fails, after the error is
	// reported.
	return(null);
}


	/**
	 * @param inputToBeSet 
	 * @return
	 * @brief Set current VALUE for the object
	 */
	public int setValue(IDVariant inputToBeSet) {

		StringBuffer $_SEG = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

 try {

		TransCount = 0;


	// CDMemoValue.VALUE = inputToBeSet
	setVALUE(new IDVariant(inputToBeSet));
	// Returns 0 on success and -1 after an error has been reported.
	return(0);
 } catch (Exception _e) {MainFrm.ErrObj.ProcError("CDMemoValue", "setValue", _e);}
	return(-1);
}

}

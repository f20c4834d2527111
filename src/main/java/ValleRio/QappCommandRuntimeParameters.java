/*
 * Defines a data object that carries a main ID, a sub ID, a date-time value and an array of extra
 * IDs, and that can be written to and rebuilt from a serialized string. Property metadata is built
 * once into a static object that every instance shares, and the getters, setters and index-based
 * accessors all address values by the same indexes. An instance only becomes usable after
 * SetMainFrm links it to an application frame and database object, which allocates storage and
 * runs initialization. Factory methods either construct directly or, after SetClassName, ask the
 * application or a named component to create the document.
 */
package ValleRio;

import NESToolbox.DevTools;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

//RegisterClass QappCommandRuntimeParameters
@SuppressWarnings("serial")
public class QappCommandRuntimeParameters extends IDDocument {
	// class variables and ENUM declaration
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null; // class name used by the class factory
	/**
	 * Property indexes match the positions passed to SetProp in
	 * GetDOMD_QappCommandRuntimeParameters, so SetPropByIndex and the metadata stay aligned only
	 * while these agree.
	 */
	public static int QAPCOMRUNPAR_MAINID = 1;
	public static int QAPCOMRUNPAR_SUBID = 2;
	public static int QAPCOMRUNPAR_DATETIMEINFO = 3;
	/**
	 * Sizes the value array allocated in SetMainFrm; with BASE_VARS at 0 it holds exactly the
	 * three properties.
	 */
	public static int MAX_VARS = 3 ;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Held outside the indexed property storage and exposed as other-property 1, so it is reached
	 * through GetOtherPropByIndex rather than GetPropDirect.
	 */
	public IDArray MULTIIDS = new IDArray();
	/**
	 * Built lazily and shared by all instances; SetPropertyConcept changes it for every instance
	 * at once.
	 */
	private static DOMDObj MDOQappCommandRuntimeParameters;
	// Property setters and getters
	public IDVariant getMAINID(){
		return GetPropDirect(QAPCOMRUNPAR_MAINID);
	}
	public void setMAINID(IDVariant NewValue){
		ChangePropDirect(QAPCOMRUNPAR_MAINID, NewValue,false);
	}
	public IDVariant getSUBID(){
		return GetPropDirect(QAPCOMRUNPAR_SUBID);
	}
	public void setSUBID(IDVariant NewValue){
		ChangePropDirect(QAPCOMRUNPAR_SUBID, NewValue,false);
	}
	public IDVariant getDATETIMEINFO(){
		return GetPropDirect(QAPCOMRUNPAR_DATETIMEINFO);
	}
	public void setDATETIMEINFO(IDVariant NewValue){
		ChangePropDirect(QAPCOMRUNPAR_DATETIMEINFO, NewValue,false);
	}
	public QappCommandRuntimeParameters(){
	}
	/**
	 * With a null frame nothing is set up and the value array stays unallocated until SetMainFrm
	 * is called.
	 */
	public QappCommandRuntimeParameters(MyWebEntryPoint w, IMDBObj imdb){
		if (w != null) {
			SetMainFrm(w,imdb);
		}
	}
	public static void ImdbInit(IMDBObj IMDB){
	}
	/** called when the form variable becomes set for the first time */
	public void SetMainFrm(Object mainfrm, Object imdb){
		// The database object counts as changed only when a non-null one arrives and either none
		// is held yet or it is larger; for example, a held size of 10 against a new size of 12
		// gives true, while 8 gives false.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		// When a frame is already held and the database object is not larger, the call does
		// nothing at all.
		if (MainFrm == null || IMDBChanged) {
			// The first frame is kept for good; later calls can only replace the database object.
			if ( MainFrm == null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			this.IMDB = (IMDBObj)imdb;
			// Allocation and MyMDOInit.Initialize happen once per instance, so later calls do not
			// reset stored values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS]; 
				// Only perform initialization on the first call
				// with a valid MainFrm
				MyMDOInit.Initialize(this);
	    }
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, and each one receives the same frame and database
			// object as the document.
			for(int i=1;i<=MD.GetNumColl();i++){
			  IDCollection c = GetCollByIndex(i);
			  c.set_MainFrm(MainFrm);
			  c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm,imdb);
	}
	}
	public Object GetMainFrm(){
		return MainFrm;
	}
	/**
	 * GetDocHelper, GetModifiedList and GetSchemaCache all return null until a frame is set.
	 */
	public IDDocHelper GetDocHelper(){
		if (MainFrm != null) {
			return MainFrm.DocHelper;
		}
		return null;
	}
	public Object GetIMDB(){
		return IMDB;
	}
	public void RefreshUI(){
	if (MainFrm != null) {
		MainFrm.set_RefreshUI(true);
	}
	}
	public LinkedList GetModifiedList(){
		if (MainFrm != null) {
			return MainFrm.DOModifiedList;
		}
		return null;
	}
	public HashMap GetSchemaCache(){
		if (MainFrm != null) {
			return MainFrm.SchemaCache;
		}
		return null;
	}	
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}
	/**
	 * Synchronized so that concurrent first calls build one shared metadata object; three ordinary
	 * properties and one other property are registered here.
	 */
	public synchronized static DOMDObj GetDOMD_QappCommandRuntimeParameters(){
		if (MDOQappCommandRuntimeParameters == null) {
			MDOQappCommandRuntimeParameters = new DOMDObj();
			MDOQappCommandRuntimeParameters.ObjTag = "QappCommandRuntimeParameters";
			MDOQappCommandRuntimeParameters.ObjGUID = "928510D1-1DE2-4F5A-907D-2250C9108FDC";
			MDOQappCommandRuntimeParameters.UIName = "Qapp Command Runtime Parameters";
			MDOQappCommandRuntimeParameters.Services = 0;
			MDOQappCommandRuntimeParameters.BaseProps = 0;
			MDOQappCommandRuntimeParameters.BaseOtherProps = 0;
			MDOQappCommandRuntimeParameters.BaseColls = 0;
			MDOQappCommandRuntimeParameters.SetNumProp(3);
			MDOQappCommandRuntimeParameters.SetNumOtherProp(1);
			DOMDProp MDP = new DOMDProp();
			MDOQappCommandRuntimeParameters.SetProp(1, MDP);
			MDP.Index = 1;
			MDP.ObjTag = "MAINID";
			MDP.Name = "Mainid"; 
			MDP.UIName = "Mainid";
			MDP.GUID = "F6D7E8F6-0A41-4632-83B4-6A7B835BE526";
			MDP.DataType = 5;
			MDP.MaxLength = 1000;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDOQappCommandRuntimeParameters.SetOtherProp(1, MDP);
			MDP.Index = 1;
			MDP.ObjTag = "MULTIIDS";
			MDP.Name = "Multiids"; 
			MDP.UIName = "Multiids";
			MDP.GUID = "7E6BEEA0-DEFC-4D88-A9F3-D9600CA2C901";
			MDP.DataType = 13;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDOQappCommandRuntimeParameters.SetProp(2, MDP);
			MDP.Index = 2;
			MDP.ObjTag = "SUBID";
			MDP.Name = "Subid"; 
			MDP.UIName = "Subid";
			MDP.GUID = "1365DCFA-5984-4B56-9542-C1E8664AFEE8";
			MDP.DataType = 5;
			MDP.MaxLength = 1000;
			MDP.vScale = 0;
			MDP = new DOMDProp();
			MDOQappCommandRuntimeParameters.SetProp(3, MDP);
			MDP.Index = 3;
			MDP.ObjTag = "DATETIMEINFO";
			MDP.Name = "Datetimeinfo"; 
			MDP.UIName = "Datetimeinfo";
			MDP.GUID = "4FA1A368-06BD-4BFC-BCC8-710660B94506";
			MDP.DataType = 8;
			MDP.MaxLength = 1000;
			MDP.vScale = 0;
	MDOQappCommandRuntimeParameters.SetNumColl(0);
		}
		return MDOQappCommandRuntimeParameters;
	}
	public DOMDObj GetMD(){
	// Each call passes the shared metadata to the connector again before returning it.
	DOMDObj md = GetDOMD_QappCommandRuntimeParameters();
	// let the connector complete the metadata
	 com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	public DOMDObj GetMD(String ClassName){
		try {
			// Any exception is printed to standard error and null is returned instead.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e){
			System.err.println("[QappCommandRuntimeParameters.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	public IDDocument CreateDocument(String ClassName){
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
		// The frame's factory is consulted only when the local initializer yields nothing and a
		// frame exists.
		if (d == null && MainFrm != null){
				d = MainFrm.CreateDocument(ClassName);
			}
			// The new document is linked to this document's frame and database object before it is
			// returned; on any exception the message goes to standard error and null is returned.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e){
			System.err.println("[QappCommandRuntimeParameters.CreateDocument] Exception while creating document: " + e);
		return null;
		}
	}
	public void InitDefaults(){
		super.InitDefaults();
	}
	public void Init() throws Exception{
	// Defaults are applied before MDOInit.Init so that initialization runs on top of them.
	InitDefaults();
	MDOInit.Init(this);
	}
	// member functions
	public void SetPropByIndex(int Idx, IDVariant NewValue){
		// Indexes 1 to 3 go through the typed setters, and any other index is left to the base
		// class.
		if (Idx == QAPCOMRUNPAR_MAINID) {
			setMAINID(NewValue);
		} else if (Idx == QAPCOMRUNPAR_SUBID) {
			setSUBID(NewValue);
		} else if (Idx == QAPCOMRUNPAR_DATETIMEINFO) {
 			setDATETIMEINFO(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}
	public Object GetOtherPropByIndex(int Idx){
		switch(Idx){
		case 1:
			return MULTIIDS;
		default:
			return super.GetOtherPropByIndex(Idx);
		}
	}
	public void SetOtherPropByIndex(int Idx, Object NewValue){
		switch(Idx){
		case 1:
			// A value that is not an IDArray makes this cast throw a ClassCastException.
			MULTIIDS = (IDArray)NewValue;
			break;
		default:
			// Do nothing
		}
		// The base class is notified for every index, including index 1.
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	public IDCollection GetCollByIndex(int Idx){
		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
	}	
	public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc){
		// The new array holds only nulls, so the check below passes the call to the base class and
		// returns.
		String SqlText[] = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		long WCFlag = 2;
		// Parts are joined in order, and after part 2 the document's OnSQLQuery hook may supply an
		// extra condition that is appended to it.
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(WCFlag), AddWC);
					if (AddWC.stringValue().length() > 0) {
						// if the where clause is empty then create a where clause, or else create an 'AND'
						if (SqlText[i].length() == 0 ) {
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
	public void InternalValidate( int Reason, IDVariant bError){
		MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx){
		return "";
	}
	public static QappCommandRuntimeParameters CreateQappCommandRuntimeParameters(){
		return CreateQappCommandRuntimeParameters(null, null);
	}
	public static QappCommandRuntimeParameters CreateQappCommandRuntimeParameters(Object mainfrm, Object imdb){
		return CreateQappCommandRuntimeParameters(mainfrm, imdb, null);
	}
	public static QappCommandRuntimeParameters CreateQappCommandRuntimeParameters(Object mainfrm, Object imdb, Object mainfrmCF){
		QappCommandRuntimeParameters newobj = null;
		// With no class name registered the object is constructed directly, and no application
		// lookup happens.
		if (ClassName == null){
			newobj = new QappCommandRuntimeParameters((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			// The fallback frame is used only when no frame was passed; if both are null the
			// result is null.
			if (mainfrm == null){
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null){
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// For a name with dots such as "A.B.Doc", the component namespace is "A.B" and
				// "Doc" is the class asked of that component.
				if (ClassName.lastIndexOf('.') == -1){
					newobj = (QappCommandRuntimeParameters)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = QappCommandRuntimeParameters.ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null){
						newobj = (QappCommandRuntimeParameters)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						// When the component is missing, the message and class name are recorded
						// and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateQappCommandRuntimeParameters", "Can't find component " + CompNameSpace + " while handling QappCommandRuntimeParameters class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
			return newobj;
	}
	public static synchronized void SetClassName(String cn){
		ClassName = cn;
	}
	public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept){
		DOMDObj MD = GetDOMD_QappCommandRuntimeParameters();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locks the single shared property entry, and the new concept is then seen by every
		// instance.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}
	public WebForm Show(int OpenAs){
		DOMDObj MD = GetMD();
		// The form name comes from metadata, and OnShow may change it; an empty result means no
		// form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		return null;
	}
	public static boolean IsMyInstance(Object obj){
		return obj instanceof QappCommandRuntimeParameters;
	}
	public static String GetClassName(boolean FullName){
		// Here the full name is "ValleRio.QappCommandRuntimeParameters"; the short form removes
		// "ValleRio." when Glb.ClassWithPackage returns true.
		return FullName ? QappCommandRuntimeParameters.class.getName():
			(Glb.ClassWithPackage(QappCommandRuntimeParameters.class) ? 
			QappCommandRuntimeParameters.class.getName().substring(QappCommandRuntimeParameters.class.getPackage().getName().length() + 1):
                QappCommandRuntimeParameters.class.getName());
	}
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){
		// The event is forwarded only when the frame has a document helper.
		if (MainFrm.DocHelper != null){
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
		}
	}
	/**
	 * returns the definition of a named property
	 * @param PropertyName - the name of the property
	 * @param PropertyDefinition - a mandatory parameter, accepts the definition of the named property
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
		{
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		}
	}
	
	public static QappCommandRuntimeParameters create(IDVariant mainId, IDVariant subId, IDVariant dateTimeInfo, IDArray multiIDs, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		StringBuffer Err = new StringBuffer();
		int TransCount = 0; int ReturnStatus = 0;
		try { 
		TransCount = 0;
		QappCommandRuntimeParameters v_QCRP = null;
		// Built with the frame so that storage exists before the setters are called.
		v_QCRP = new QappCommandRuntimeParameters(MainFrm, IMDB);
		v_QCRP.setMAINID(new IDVariant(mainId));
		v_QCRP.setSUBID(new IDVariant(subId));
		v_QCRP.setDATETIMEINFO(new IDVariant(dateTimeInfo));
		// Assigned directly, so the object shares the caller's array rather than holding a copy of
		// it.
		v_QCRP.MULTIIDS = multiIDs;
		return v_QCRP;
		}
		catch (Exception _e)  {
			// Errors are reported through the frame's error object, and null is returned.
			MainFrm.ErrObj.ProcError("QappCommandRuntimeParameters", "create",_e);
		return null;
		}
	}
	
	public IDVariant ToJson(){
		StringBuffer Err = new StringBuffer();
		int TransCount = 0; int ReturnStatus = 0;
		try { 
		TransCount = 0;
		// XXX TODO Improve, so that the MULTIIDS are saved/loaded 
DevTools.ToBeReviewed(new IDVariant("saveToXML does not save the multiids array, if we want to save it it should be likely saved to a comma separated string and handled in to json and from json"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
		IDVariant v_OBJECTASJSON = null;
		// The serialized text is produced by SaveToXML; on any exception the error is reported and
		// an empty IDVariant is returned.
		v_OBJECTASJSON = new IDVariant(SaveToXML(new IDVariant(0L).booleanValue(), new IDVariant("").stringValue(), new IDVariant(99L).intValue(), new IDVariant(1L).intValue(), new IDVariant(-1L).booleanValue()));
		return v_OBJECTASJSON;
		}
		catch (Exception _e)  {
			MainFrm.ErrObj.ProcError("QappCommandRuntimeParameters", "ToJson",_e);
		return new IDVariant();
		}
	}

	public static QappCommandRuntimeParameters createFromJson(IDVariant serializedObject, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		StringBuffer Err = new StringBuffer();
		int TransCount = 0; int ReturnStatus = 0;
		try { 
		TransCount = 0;
		QappCommandRuntimeParameters v_QCRP = null;
		// Building with the frame first allocates storage, which LoadFromXML then fills from the
		// string.
		v_QCRP = new QappCommandRuntimeParameters(MainFrm, IMDB);
		v_QCRP.LoadFromXML(serializedObject.stringValue(), new IDVariant(0L).booleanValue(), new IDVariant(1L).intValue(), new IDVariant(-1L).booleanValue());
		return v_QCRP;
		}
		catch (Exception _e)  {
			// A load failure is reported through the frame's error object, and null is returned
			// instead of a partly filled object.
			MainFrm.ErrObj.ProcError("QappCommandRuntimeParameters", "createFromJson",_e);
		return null;
		}
	}

}

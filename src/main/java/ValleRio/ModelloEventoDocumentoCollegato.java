/*
 * Represents one row of the EVA_TEMPL_DOCUMENTI table as a document that links an event template
 * (IDTEMPLEVENT) to a document (IDDOCUMENTO), with notes, its own counter key and a remote parent
 * key. The five values are read and written by index through GetPropDirect and ChangePropDirect.
 * The MODEVEDOCCOL_ constants tie together the getters, the setters, SetPropByIndex and the
 * metadata. The metadata is built once into a static DOMDObj that every instance shares. The
 * helper accessors read through MainFrm, so they return null until SetMainFrm has stored one.
 * Instances come from the static factory, which calls the constructor unless SetClassName
 * registered a class name, in which case the application or a component creates the document.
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

public class ModelloEventoDocumentoCollegato
		extends IDDocument {
	/**
	 * Owning entry point. SetMainFrm stores it only the first time it runs, and every helper
	 * accessor below reads through it.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database handle; SetMainFrm replaces it whenever it receives one with a larger
	 * DBSize.
	 */
	private IMDBObj IMDB;

	// Class name used by the class factory (null means this class)
	private static String ClassName = null;

	// Property index/column definitions
	public static int MODEVEDOCCOL_IDTEMPLEVENT = 1;
	public static int MODEVEDOCCOL_IDDOCUMENTO = 2;
	public static int MODEVEDOCCOL_NOTE = 3;
	public static int MODEVEDOCCOL_IDEVATEMPDOC = 4;
	public static int MODEVEDOCCOL_IDPARETEMREM = 5;

	/**
	 * SetMainFrm sizes aVars as MAX_VARS + BASE_VARS, 5 + 0 = 5 slots, one for each property
	 * constant above.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	
	
	/**
	 * Reads the value for index 1 straight from the document storage; each getter below does the
	 * same for its own constant.
	 */
	public IDVariant getIDTEMPLEVENT(){
		return GetPropDirect(MODEVEDOCCOL_IDTEMPLEVENT);
	}
	
	/**
	 * Every setter passes false as the third argument of ChangePropDirect, and SetPropByIndex
	 * sends indices 1 to 5 through these setters.
	 */
	public void setIDTEMPLEVENT(IDVariant NewValue){
		 ChangePropDirect(MODEVEDOCCOL_IDTEMPLEVENT, NewValue, false);
	}
	
	public IDVariant getIDDOCUMENTO(){
		return GetPropDirect(MODEVEDOCCOL_IDDOCUMENTO);
	}
	
	public void setIDDOCUMENTO(IDVariant NewValue){
		 ChangePropDirect(MODEVEDOCCOL_IDDOCUMENTO,  NewValue, false);
	}
	
	public IDVariant getNOTE(){
		return GetPropDirect(MODEVEDOCCOL_NOTE);
	}
	
	public void setNOTE(IDVariant NewValue){
		 ChangePropDirect(MODEVEDOCCOL_NOTE,  NewValue, false);
	}
	
	public IDVariant getIDEVATEMPDOC(){
		return GetPropDirect(MODEVEDOCCOL_IDEVATEMPDOC);
	}
	
	public void setIDEVATEMPDOC(IDVariant NewValue){
		 ChangePropDirect(MODEVEDOCCOL_IDEVATEMPDOC,  NewValue, false);
	}
	
	public IDVariant getIDPARETEMREM(){
		return GetPropDirect(MODEVEDOCCOL_IDPARETEMREM);
	}
	
	public void setIDPARETEMREM(IDVariant NewValue){
		 ChangePropDirect(MODEVEDOCCOL_IDPARETEMREM,  NewValue, false);
	}
	
	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves MainFrm, IMDB and aVars unset until SetMainFrm runs.
	 */
	public ModelloEventoDocumentoCollegato() {
	}

	/**
	 * With a null entry point the object stays uninitialized, just as with the no-argument
	 * constructor, and the imdb argument is ignored.
	 */
	public ModelloEventoDocumentoCollegato(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}
	
	/**
	 * The body runs only on the first call or when the IMDB grows. For example, with IMDB at
	 * DBSize 10, a new imdb of size 12 re-runs it and replaces IMDB, while size 10 or 8 does
	 * nothing. Once MainFrm is set it is never replaced, even if a different mainfrm is passed.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Re-initialize also when a larger IMDB is supplied
		boolean IMDBChanged = (imdb != null)
				&& (
						(IMDB == null)
						|| (((IMDBObj) imdb).DBSize() > IMDB.DBSize())
				);
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// aVars is allocated once, and MyMDOInit.Initialize runs only on that first
			// allocation. A re-run for a larger IMDB therefore keeps the current property values.
			if (aVars == null){
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// Propagate the main form and IMDB to the collections
			DOMDObj MD = GetMD();
			int i = 0;
			// The metadata sets SetNumColl(0), so for this class this loop runs no iterations.
			for (i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class receives the raw arguments only after the local fields and the
			// collections have been set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	public Object GetMainFrm() {
		return MainFrm;
	}
	
	/**
	 * Like the accessors that follow, returns null until SetMainFrm has stored a main form.
	 */
	public IDDocHelper GetDocHelper(){
		if (MainFrm != null) return MainFrm.DocHelper;
		else return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI(){
		if (MainFrm != null) MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList(){
		if (MainFrm != null) return MainFrm.DOModifiedList;
		else return null;
	}

	public HashMap GetSchemaCache(){
		if (MainFrm != null) return MainFrm.SchemaCache;
		else return null;
	}

	/**
	 * Open selects DBO() over GetDB(). Any exception, including the NullPointerException from an
	 * unset MainFrm, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open){
		try{			
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e){
			return super.GetDBObj(Open);
		}
	}

	/*
	 * THE META DATA for this class
	 */

	private static DOMDObj MDOModelloEventoDocumentoCollegato;
	
	/**
	 * Builds the metadata lazily, once. It is synchronized so that concurrent first calls cannot
	 * build two copies, and later calls return the cached object.
	 */
	public static synchronized DOMDObj GetDOMD_ModelloEventoDocumentoCollegato(){
		if (MDOModelloEventoDocumentoCollegato != null)
			return MDOModelloEventoDocumentoCollegato;

		MDOModelloEventoDocumentoCollegato = new DOMDObj();
		MDOModelloEventoDocumentoCollegato.ObjTag = "ModelloEventoDocumentoCollegato";
		MDOModelloEventoDocumentoCollegato.ObjGUID = "4F3742ED-A43A-4F16-9667-4AB331392EDD";
		MDOModelloEventoDocumentoCollegato.UIName = "Modello Evento Documento Collegato";
		MDOModelloEventoDocumentoCollegato.Services = 0;
		MDOModelloEventoDocumentoCollegato.BaseProps = 0;
		MDOModelloEventoDocumentoCollegato.BaseOtherProps = 0;
		MDOModelloEventoDocumentoCollegato.BaseColls = 0;

		// -- definizione dei metadati di database
		MDOModelloEventoDocumentoCollegato.DBCode = "EVA_TEMPL_DOCUMENTI";
		MDOModelloEventoDocumentoCollegato.DBSchema = "QduezeronetDev..";
		MDOModelloEventoDocumentoCollegato.SequenceCode = "EVA_TEMPL_DOCUMENTI_ID_EVA_TEMPL_DOCUMENTI";
		MDOModelloEventoDocumentoCollegato.DBType = 256;
		
		// The three queries check the primary key and each foreign key. Their ~~NAME~~
		// placeholders use the property Name values set below, e.g. ~~IDDOCUMENTO~~ for property
		// 2.
		MDOModelloEventoDocumentoCollegato.AddQuery("A616A211-2166-466C-8E3D-DF724AEB1A82","ModelloEventoDocumentoCollegati_PK","select 1 from EVA_TEMPL_DOCUMENTI where ID_EVA_TEMPL_DOCUMENTI=~~IDEVATEMPLDOCUMENTI~~","~~!IDEVATEMPLDOCUMENTI~~=~~IDEVATEMPLDOCUMENTI~~", 1);
		MDOModelloEventoDocumentoCollegato.AddQuery("9C38B6D3-3598-49D6-9E64-4146E4CF6617","ModelloEventoDocumentoCollegati_FK_EVA_TEMPL_DOCUMENTI_ID_DOCUMENTO","select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~","Doc Documento\u00a7~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
		MDOModelloEventoDocumentoCollegato.AddQuery("48F21CB0-0212-4D3E-B60C-EEC37FA80D0B","ModelloEventoDocumentoCollegati_FK_EVA_TEMPL_DOCUMENTI_ID_TEMPLATE_EVENTO","select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~","Modello Evento\u00a7~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 3);

		// -- definizione delle Prop di questo oggetto
		MDOModelloEventoDocumentoCollegato.SetNumProp(5);
		MDOModelloEventoDocumentoCollegato.SetNumOtherProp(0);

		// -- Metadati per la proprietà #1: Id Model Event
		
		DOMDProp MDP;
		MDP = new DOMDProp();
		// The SetProp slot and MDP.Index must equal this property's MODEVEDOCCOL_ constant, here
		// 1, or the getters would read a different definition.
		MDOModelloEventoDocumentoCollegato.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTEMPLEVENT";
		MDP.Name = "IDTEMPLATEEVENTO";
		MDP.UIName = "ID TEMPLATE EVENTO";
		MDP.GUID = "54ADF942-4BBA-402F-A706-9E97BAAB7F86";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		
		// Links this property to a ModelloEvento document: that document's
		// MODELLEVENTO_IDTEMPLEVENT maps onto our index 1, under the same name as the foreign key
		// query above.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("ModelloEvento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TEMPL_DOCUMENTI_ID_TEMPLATE_EVENTO");
		DOC.SetLinkedProp(0, ModelloEvento.MODELLEVENTO_IDTEMPLEVENT, MODEVEDOCCOL_IDTEMPLEVENT);
		MDP.DBCode = "ID_TEMPLATE_EVENTO";
		MDP.FK = true;
		MDP.Nullable = false;
		
		
		// -- Metadati per la proprietà #2: Document id
		
		MDP = new DOMDProp();
		MDOModelloEventoDocumentoCollegato.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDDOCUMENTO";
		MDP.Name = "IDDOCUMENTO";
		MDP.UIName = "ID DOCUMENTO";
		MDP.GUID = "2D8B7AD2-B766-4EA3-B36D-36403657918A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		
		// Same pattern for property 2: DocDocumento's DOCDOCUMENTO_IDDOCUMENTO maps onto our index
		// 2.
		DOC = new DOMDLinkedDoc("DocDocumento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TEMPL_DOCUMENTI_ID_DOCUMENTO");
		DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, MODEVEDOCCOL_IDDOCUMENTO);
		MDP.DBCode = "ID_DOCUMENTO";
		MDP.FK = true;
		MDP.Nullable = false;
		
		// -- Metadati per la proprietà #3: Notes
		
		MDP = new DOMDProp();
		// NOTE is the only property here without a LinkedDoc, FK, PK or Nullable setting; it
		// differs from the others by DataType 5 and a length of 255.
		MDOModelloEventoDocumentoCollegato.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "6AC5AB3D-7E44-4A61-8D7E-9C6A66889EB0";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		
		MDP.DBCode = "NOTE";
		
				
		// -- Metadati per la proprietà #4: PK
		
		MDP = new DOMDProp();
		MDOModelloEventoDocumentoCollegato.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDEVATEMPDOC";
		MDP.Name = "IDEVATEMPLDOCUMENTI";
		MDP.UIName = "ID EVA TEMPL DOCUMENTI";
		MDP.GUID = "236BB809-3823-4F08-820F-69C9911BD755";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// -- dati per il database
		
		MDP.DBCode = "ID_EVA_TEMPL_DOCUMENTI";
		// PK and Counter are set only on this property, which is the key the first query checks.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;
		
		// End of Metadati per la prop. #PK
		
		// -- Metadati per la proprietà #5: Parent PK Remote
		
		MDP = new DOMDProp();
		// Property 5 sets no PK, FK, Nullable or LinkedDoc flags, so it is a plain column.
		MDOModelloEventoDocumentoCollegato.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDPARETEMREM";
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "97903E8A-1037-4FFA-A629-B95DBA2EAAEE";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// -- dati per il database
		
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
		
		// -- Info delle collections
		MDOModelloEventoDocumentoCollegato.SetNumColl(0);

		
		// The collection count returned here is what SetMainFrm's propagation loop reads through
		// GetMD.
		return MDOModelloEventoDocumentoCollegato;
	}
	
	/**
	 * Returns the shared static metadata after applying IOTConnector.InitMetadata with the current
	 * main form on every call.
	 */
	public DOMDObj GetMD(){
		DOMDObj md = GetDOMD_ModelloEventoDocumentoCollegato();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	/**
	 * Resolves another class's metadata by name. Any exception is printed to stderr and becomes a
	 * null result.
	 */
	public DOMDObj GetMD(String ClassName){
		DOMDObj MDO;
		try {
			MDO = MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[ModelloEventoDocumentoCollegato.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
		return MDO;
	}
	/**
	 * Tries MyMDOInit first and then the main form, and gives the new document this object's
	 * MainFrm and IMDB. Any exception is printed and returns null.
	 */
	public IDDocument CreateDocument(String ClassName){
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null){
				if (MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e){
			System.err.println("[ModelloEventoDocumentoCollegato.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}
	
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	/**
	 * Applies defaults before MDOInit.Init, so the init step starts from default values.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}


	/**
	 * Indices 1 to 5 go through the typed setters; any other index, e.g. 6, falls through to the
	 * base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == MODEVEDOCCOL_IDTEMPLEVENT)
			setIDTEMPLEVENT(NewValue); 
		else if (Idx == MODEVEDOCCOL_IDDOCUMENTO)
			setIDDOCUMENTO(NewValue); 
		else if (Idx == MODEVEDOCCOL_NOTE)
			setNOTE(NewValue); 
		else if (Idx == MODEVEDOCCOL_IDEVATEMPDOC)
			setIDEVATEMPDOC(NewValue); 
		else if (Idx == MODEVEDOCCOL_IDPARETEMREM)
			setIDPARETEMREM(NewValue); 
		else
			super.SetPropByIndex(Idx, NewValue);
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

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll,	IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		// User defined master query
		StringBuffer SQL = new StringBuffer();
		int i = 0;
		for (i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					// Collection where condition
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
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
	
	/**
	 * Hands validation entirely to MDOInit with the same Reason and error flag.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static ModelloEventoDocumentoCollegato CreateModelloEventoDocumentoCollegato() {
		return CreateModelloEventoDocumentoCollegato(null,null);
	}
	public static ModelloEventoDocumentoCollegato CreateModelloEventoDocumentoCollegato(Object mainfrm, Object imdb) {
		return CreateModelloEventoDocumentoCollegato(mainfrm,imdb,null);
	}
	/**
	 * With no class name registered, this calls the constructor. Otherwise mainfrmCF replaces a
	 * null mainfrm. A name without a dot, such as "X", is created by the application. A name like
	 * "a.b.X" is split at the last dot into namespace "a.b" and document "X" for that component.
	 * If no component matches, a message is logged and null is returned. Null is also returned
	 * when both main forms are null.
	 */
	public static ModelloEventoDocumentoCollegato CreateModelloEventoDocumentoCollegato(Object mainfrm, Object imdb, Object mainfrmCF) {
		ModelloEventoDocumentoCollegato newobj = null;
		if (ClassName == null){
			newobj = new ModelloEventoDocumentoCollegato((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1){
					// The ClassName is a Document directly registered on the Application
					newobj = (ModelloEventoDocumentoCollegato)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) newobj = (ModelloEventoDocumentoCollegato)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateModelloEventoDocumentoCollegato", "Can't find component "+CompNameSpace+" while handling ModelloEventoDocumentoCollegato class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	/**
	 * Synchronized write of the static name that the factory reads; it affects every later
	 * creation.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Sets Concept on the shared metadata, so the change applies to all instances. Locking on the
	 * property object serializes concurrent writers of that property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
		DOMDObj MD = GetDOMD_ModelloEventoDocumentoCollegato();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR){
			MPR.Concept = Concept.stringValue();
		}
	}
	
	/**
	 * OnShow may change the form name held in ClassName. An empty name after that opens no form
	 * and returns null.
	 */
	public WebForm Show(int OpenAs){
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else return null;
	}
	
	public static boolean IsMyInstance(Object obj){
		return (obj instanceof ModelloEventoDocumentoCollegato);
	}
	/**
	 * With FullName false, and when Glb.ClassWithPackage reports true, strips the package and its
	 * dot: ValleRio.ModelloEventoDocumentoCollegato becomes ModelloEventoDocumentoCollegato.
	 */
	public static String GetClassName(boolean FullName){
		return FullName ? ModelloEventoDocumentoCollegato.class.getName()
						: Glb.ClassWithPackage(ModelloEventoDocumentoCollegato.class) ? 
								ModelloEventoDocumentoCollegato.class.getName().substring(ModelloEventoDocumentoCollegato.class.getPackage().getName().length()+1) : 
								ModelloEventoDocumentoCollegato.class.getName();
	}
	
	/**
	 * Forwards to the main form's DocHelper when one is set; otherwise the call does nothing.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	/**
	 * Same forwarding as AfterSQLQuery, so a DocHelper can adjust a named property's definition.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
	
}

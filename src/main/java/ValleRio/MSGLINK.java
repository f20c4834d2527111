/*
 * Builds a document object bound to the MSG_LINK table with four numbered properties, one of them
 * a foreign key to a message, all described by one shared metadata object built lazily on first
 * use. Constructing it with an entry point calls SetMainFrm, which allocates property storage,
 * runs the initializer and hands the frame and in-memory database to any collections. Property
 * reads and writes go through index constants to GetPropDirect and ChangePropDirect. The static
 * create builds, initializes and fills a link from a Messaggio and a MainModule, while
 * CreateMSGLINK can instead build a subclass named through SetClassName.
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

public class MSGLINK extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * While null, the CreateMSGLINK factories construct a plain MSGLINK; once set through
	 * SetClassName they ask the application or a component to create that class instead.
	 */
	private static String ClassName = null;

	/**
	 * Indices start at 1 and match the slots passed to SetProp in the metadata, which is sized by
	 * SetNumProp(4).
	 */
	public static int MSGLINK_IDLINK = 0x1;
	public static int MSGLINK_IDMESSAGIO = 0x2;
	public static int MSGLINK_KORDAPP = 0x3;
	public static int MSGLINK_IDITEM = 0x4;

	/**
	 * MAX_VARS + BASE_VARS gives the length of aVars, here 4 + 0 = 4 slots.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;

	public static int BASE_COLLS = 0;

	public MSGLINK() {
	}

	public MSGLINK(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens only for a non-null imdb when none is stored or the new one reports a
		// larger DBSize, e.g. stored size 10 and new 12 rebinds, new 8 is ignored.
		boolean IMDBChanged = (imdb != null &&
			(IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

		if (MainFrm == null || IMDBChanged) {
			// The frame is kept from the first bind; later rebinds only swap IMDB.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// Storage is allocated and the initializer run only once, so rebinding to a larger
			// IMDB keeps existing property values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];

				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collection indexes run from 1 to GetNumColl; the metadata built below declares zero
			// collections.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is told last, after collections already point at the same frame and
			// database.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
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

	/**
	 * Open chooses DBO() over GetDB(); any exception, including a missing frame, falls back to the
	 * base implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return (Open ?
				MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch(Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Shared by every instance; the synchronized getter builds it once and returns the cached
	 * object afterwards.
	 */
	private static DOMDObj MDOMSGLINK = null;

	public static synchronized DOMDObj GetDOMD_MSGLINK() {
		if (MDOMSGLINK != null)
			return MDOMSGLINK;

		MDOMSGLINK = new DOMDObj();
		MDOMSGLINK.ObjTag = "MSGLINK";
		MDOMSGLINK.ObjGUID = "B0EE747A-0E03-4EB1-98B4-8E0A6A1E6C84";
		MDOMSGLINK.UIName = "MSG LINK";
		MDOMSGLINK.Services = 0x0;
		MDOMSGLINK.BaseProps = 0;
		MDOMSGLINK.BaseOtherProps = 0;
		MDOMSGLINK.BaseColls = 0;
		MDOMSGLINK.DBCode = "MSG_LINK";
		MDOMSGLINK.DBSchema = "QduezeronetDev..";
		MDOMSGLINK.SequenceCode = "MSG_LINK_$F";
		MDOMSGLINK.DBType = 0x100;

		// Each query is an existence probe (select 1) whose ~~NAME~~ placeholders are filled from
		// properties: the first looks up this link's own key, the second the referenced
		// MSG_MESSAGGI row.
		MDOMSGLINK.AddQuery("A452CFD4-C097-4410-9B42-F2644FBF4E91",
			"MSGLINK_PK", "select 1 from MSG_LINK where ID_LINK=~~IDLINK~~",
			"~~!IDLINK~~=~~IDLINK~~", 1);
		MDOMSGLINK.AddQuery("1D7F2225-A1AD-46EA-A642-778C39531666",
			"MSGLINK_FK_MSG_LINK_MSG_MESSAGGI",
			"select 1 from MSG_MESSAGGI where ID_MESSAGGIO=~~IDMESSAGIO~~",
			"MSG MESSAGGI" + ((char) 0xa7) +
			"~~!IDMESSAGIO~~=~~IDMESSAGIO~~", 3);

		MDOMSGLINK.SetNumProp(4);
		MDOMSGLINK.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();
		MDOMSGLINK.SetProp(MSGLINK_IDLINK, MDP);
		MDP.Index = MSGLINK_IDLINK;
		MDP.ObjTag = "IDLINK";
		MDP.Name = "IDLINK";
		MDP.UIName = "ID LINK";
		MDP.GUID = "C55AEDE9-19E4-450F-8B53-446F19760E46";
		MDP.Visible = true;
		MDP.DataType = 0x1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_LINK";
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOMSGLINK.SetProp(MSGLINK_IDMESSAGIO, MDP);
		MDP.Index = MSGLINK_IDMESSAGIO;
		MDP.ObjTag = "IDMESSAGIO";
		MDP.Name = "IDMESSAGIO";
		MDP.UIName = "ID MESSAGIO";
		MDP.GUID = "88A5036B-3A8C-4FD0-A4BF-F19E0632370A";
		MDP.Visible = true;
		MDP.DataType = 0x1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		// Links slot 0 of the Messaggio relation, pairing Messaggio's IDMESSAGGIO with this
		// document's IDMESSAGIO.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Messaggio", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_MSG_LINK_MSG_MESSAGGI");
		DOC.SetLinkedProp(0, Messaggio.MESSAGGIO_IDMESSAGGIO,
			MSGLINK_IDMESSAGIO);
		MDP.DBCode = "ID_MESSAGIO";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOMSGLINK.SetProp(MSGLINK_KORDAPP, MDP);
		MDP.Index = MSGLINK_KORDAPP;
		MDP.ObjTag = "KORDAPP";
		MDP.Name = "KORDAPP";
		MDP.UIName = "KORD APP";
		MDP.GUID = "FBF32795-2770-4D18-BD3B-B44FDF2D74E3";
		MDP.Visible = true;
		MDP.DataType = 0x1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "KORD_APP";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOMSGLINK.SetProp(MSGLINK_IDITEM, MDP);
		MDP.Index = MSGLINK_IDITEM;
		MDP.ObjTag = "IDITEM";
		MDP.Name = "IDITEM";
		MDP.UIName = "ID ITEM";
		MDP.GUID = "84BC02CB-7232-4C90-95F6-8F34B4D9BD44";
		MDP.Visible = true;
		MDP.DataType = 0x1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_ITEM";
		MDP.Nullable = false;

		MDOMSGLINK.SetNumColl(0);

		return MDOMSGLINK;
	}

	/**
	 * Every call passes the shared metadata through IOTConnector.InitMetadata with the current
	 * frame before returning it.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_MSGLINK();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Any exception from the initializer is printed to stderr and turned into a null result.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e) {
			System.err.println(
				"[MSGLINK.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * The initializer is tried first and the frame second; whatever is created is bound to this
	 * document's frame and IMDB, and failures are logged and yield null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			/* if d is null, try to call MainFrm.CreateDocument */
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch(Exception e) {
			System.err.println(
				"[MSGLINK.CreateDocument] Exception while creating document: "
				+ e);
			return null;
		}
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception {
		InitDefaults();

		MDOInit.Init(this);
	}

	/**
	 * Known indices go to the typed setters; any other index is passed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == MSGLINK_IDLINK)
			setIDLINK(NewValue);
		else if (Idx == MSGLINK_IDMESSAGIO)
			setIDMESSAGIO(NewValue);
		else if (Idx == MSGLINK_KORDAPP)
			setKORDAPP(NewValue);
		else if (Idx == MSGLINK_IDITEM)
			setIDITEM(NewValue);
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


	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}


	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++)
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				// After the third SQL segment is appended, OnSQLQuery may return an extra
				// condition, joined with " where " when that segment is empty and " and "
				// otherwise.
				if (i == 2) {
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
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static MSGLINK CreateMSGLINK() {
		return CreateMSGLINK(null, null);
	}

	public static MSGLINK CreateMSGLINK(Object mainfrm, Object imdb) {
		return CreateMSGLINK(mainfrm, imdb, null);
	}

	/**
	 * Resolution order: the class name, then mainfrm, then mainfrmCF as the frame to create
	 * through.
	 */
	public static MSGLINK CreateMSGLINK(Object mainfrm, Object imdb,
		Object mainfrmCF) {
		MSGLINK newobj = null;

		// Without a registered class name the frame and database are cast and used to build a
		// plain MSGLINK.
		if (ClassName == null) {
			newobj = new MSGLINK((MyWebEntryPoint)mainfrm,
				(IMDBObj)imdb);
			return newobj;
		}

		if (mainfrm == null)
			mainfrm = mainfrmCF;
		if (mainfrm != null) {
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

			// A name with no dot is created by the application; "Comp.MyLink" splits at the last
			// dot into namespace "Comp" and class "MyLink" for that component.
			if (ClassName.lastIndexOf('.') == -1)
				newobj = (MSGLINK)app.CreateDocument(ClassName);
			else {
				String CompNameSpace = ClassName.substring(0,
					ClassName.lastIndexOf('.'));
				WebEntryPoint cmp =
					app.GetCompFromNameSpace(CompNameSpace);
				if (cmp != null) {
					newobj = (MSGLINK)cmp.CreateDocument(
						ClassName.substring(ClassName.lastIndexOf('.') + 1));
				}
				else {
					// When the component is missing, the failure and the class name go to the
					// application's message object and null is returned.
					app.getDTTObj().AddMsg(1, "", 0xBF, "CreateMSGLINK",
						"Can't find component " + CompNameSpace +
						" while handling MSGLINK class factory");
					app.getDTTObj().AddParameter("", "", "ClassName",
						ClassName);
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * The metadata is shared by every instance, so the property is locked while its Concept is
	 * written.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_MSGLINK();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name; an empty name opens no form and returns null.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
				(IMDBObj)GetIMDB(),
				ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof MSGLINK);
	}

	/**
	 * With FullName false and a package present, the package name plus its dot is cut off, so
	 * "ValleRio.MSGLINK" becomes "MSGLINK".
	 */
	public static String GetClassName(boolean FullName) {
		if (FullName)
			return MSGLINK.class.getName();
		if (Glb.ClassWithPackage(MSGLINK.class))
			return MSGLINK.class.getName().substring(MSGLINK.class.getPackage().getName().length() + 1);
		return MSGLINK.class.getName();
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	/**
	 * Each getter and setter pair reads or writes the property slot named by its index constant.
	 */
	public IDVariant getIDLINK() {
		return GetPropDirect(MSGLINK_IDLINK);
	}

	public void setIDLINK(IDVariant NewValue) {
		ChangePropDirect(MSGLINK_IDLINK, NewValue, false);
	}

	public IDVariant getIDMESSAGIO() {
		return GetPropDirect(MSGLINK_IDMESSAGIO);
	}

	public void setIDMESSAGIO(IDVariant NewValue) {
		ChangePropDirect(MSGLINK_IDMESSAGIO, NewValue, false);
	}

	public IDVariant getKORDAPP() {
		return GetPropDirect(MSGLINK_KORDAPP);
	}

	public void setKORDAPP(IDVariant NewValue) {
		ChangePropDirect(MSGLINK_KORDAPP, NewValue, false);
	}

	public IDVariant getIDITEM() {
		return GetPropDirect(MSGLINK_IDITEM);
	}

	public void setIDITEM(IDVariant NewValue) {
		ChangePropDirect(MSGLINK_IDITEM, NewValue, false);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * Gives a new link its IDLINK from the MSGN_ID_MSG_LINK sequence; any exception is reported
	 * through the frame's error object.
	 */
	public void OnInit() {

		StringBuffer errstr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {

			TransCount = 0;

			this.setIDLINK(ValleRio.Sequence.GetNextSequence(new IDVariant("MSGN_ID_MSG_LINK"), MainFrm, IMDB));
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("MSGLINK", "OnInit", _e);
		}
	}

	/**
	 * Sets the message id, KORDAPP and IDITEM from the arguments but leaves IDLINK untouched; on
	 * any exception the error is reported and null returned.
	 */
	public static MSGLINK create(ValleRio.Messaggio messaggio, ValleRio.MainModule mainModuleLink, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer errstr = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {

			TransCount = 0;

			MSGLINK v_MSGLINK = null;

			v_MSGLINK = new ValleRio.MSGLINK(MainFrm, IMDB);
			// Init must run before the setters so defaults do not overwrite the values assigned
			// next.
			v_MSGLINK.Init();

			v_MSGLINK.setIDMESSAGIO(messaggio.getIDMESSAGGIO());
			v_MSGLINK.setKORDAPP(mainModuleLink.getKordApp());
			v_MSGLINK.setIDITEM(mainModuleLink.getMainID());

			return v_MSGLINK;

		}

		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("MSGLINK", "create", _e);
			return null;

		}

	}

}

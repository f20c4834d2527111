/*
 * Holds a row of WKF_STEPS with 24 properties and two child collections, NTFRECIPIENT and
 * STEPDOMANDE, described by metadata built once and shared. SetMainFrm binds the entry point and
 * in-memory database to the document and to both collections. After the first call it does so
 * again only when a larger imdb arrives. NTFRECIPIENT rows come from a query that
 * Ntfrecipient.GetValueSource builds from the template and step ids, while STEPDOMANDE rows link
 * by IDSTEP through the collection's key lists. AfterLoad then loads whichever of the two is not
 * loaded yet.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

import java.util.HashMap;
import java.util.LinkedList;

// Workflow step of an event template (or event): WKF_STEPS
public class WKFSTEPS extends IDDocument {
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced in SetMainFrm only by a non-null imdb with a larger DBSize.
	 */
	private IMDBObj IMDB;

	/**
	 * Property indexes 1 to 24, in the order GetDOMD_WKFSTEPS declares them.
	 */
	public static int WKFSTEPS_IDSTEP = 1;
	public static int WKFSTEPS_IDTEMPLEVENT = 2;
	public static int WKFSTEPS_IDEVENTO = 3;
	public static int WKFSTEPS_STEPDESCRIPT = 4;
	public static int WKFSTEPS_IDTIPOATTIVI = 5;
	public static int WKFSTEPS_EXECUTORTYPE = 6;
	public static int WKFSTEPS_IDDIPENDENTE = 7;
	public static int WKFSTEPS_ISFUNCTION = 8;
	public static int WKFSTEPS_ORARIOINIZIO = 9;
	public static int WKFSTEPS_ORARIOFINE = 10;
	public static int WKFSTEPS_NOTIFICA = 11;
	public static int WKFSTEPS_NOTIFYRESPON = 12;
	public static int WKFSTEPS_NOTIFYOTHERS = 13;
	public static int WKFSTEPS_NOTIFYEXECUT = 14;
	public static int WKFSTEPS_NOTIFINSUSER = 15;
	public static int WKFSTEPS_NOTIFPERREFE = 16;
	public static int WKFSTEPS_NOTIFYINADVA = 17;
	public static int WKFSTEPS_NOTIADVADAYS = 18;
	public static int WKFSTEPS_NOTIFYONEXEC = 19;
	public static int WKFSTEPS_NOTIFYONCLOS = 20;
	public static int WKFSTEPS_NOTIFYDELAYS = 21;
	public static int WKFSTEPS_NOTIDELADAYS = 22;
	public static int WKFSTEPS_NOTIDELACONT = 23;
	public static int WKFSTEPS_NOTDELCONDAY = 24;
	/**
	 * Indexes of the two other properties, counted apart from the property indexes: 1 and 2 here
	 * are not IDSTEP and IDTEMPLEVENT.
	 */
	public static int WKFSTEPS_NTFRECIPIENT = 1;
	public static int WKFSTEPS_STEPDOMANDE = 2;

	/**
	 * Equals the property count, so it sizes both the value array and SetNumProp.
	 */
	public static int MAX_VARS = 24;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Created with the document; SetOtherPropByIndex can replace either one.
	 */
	public IDCollection NTFRECIPIENT = new IDCollection();
	public IDCollection STEPDOMANDE = new IDCollection();

	/**
	 * Getters read value slots by index; IDSTEP is the only property with a typed setter.
	 */
	public IDVariant getIDSTEP() { return GetPropDirect(WKFSTEPS_IDSTEP); }
	public void setIDSTEP(IDVariant NewValue) { ChangePropDirect(WKFSTEPS_IDSTEP, NewValue, false); }
	public IDVariant getIDTEMPLEVENT() { return GetPropDirect(WKFSTEPS_IDTEMPLEVENT); }
	public IDVariant getSTEPDESCRIPT() { return GetPropDirect(WKFSTEPS_STEPDESCRIPT); }
	public IDVariant getIDTIPOATTIVI() { return GetPropDirect(WKFSTEPS_IDTIPOATTIVI); }
	public IDVariant getEXECUTORTYPE() { return GetPropDirect(WKFSTEPS_EXECUTORTYPE); }
	public IDVariant getIDDIPENDENTE() { return GetPropDirect(WKFSTEPS_IDDIPENDENTE); }
	public IDVariant getISFUNCTION() { return GetPropDirect(WKFSTEPS_ISFUNCTION); }
	public IDVariant getORARIOINIZIO() { return GetPropDirect(WKFSTEPS_ORARIOINIZIO); }
	public IDVariant getORARIOFINE() { return GetPropDirect(WKFSTEPS_ORARIOFINE); }
	public IDVariant getNOTIFICA() { return GetPropDirect(WKFSTEPS_NOTIFICA); }
	public IDVariant getNOTIFYRESPON() { return GetPropDirect(WKFSTEPS_NOTIFYRESPON); }
	public IDVariant getNOTIFYOTHERS() { return GetPropDirect(WKFSTEPS_NOTIFYOTHERS); }
	public IDVariant getNOTIFYEXECUT() { return GetPropDirect(WKFSTEPS_NOTIFYEXECUT); }
	public IDVariant getNOTIFINSUSER() { return GetPropDirect(WKFSTEPS_NOTIFINSUSER); }
	public IDVariant getNOTIFPERREFE() { return GetPropDirect(WKFSTEPS_NOTIFPERREFE); }
	public IDVariant getNOTIFYINADVA() { return GetPropDirect(WKFSTEPS_NOTIFYINADVA); }
	public IDVariant getNOTIADVADAYS() { return GetPropDirect(WKFSTEPS_NOTIADVADAYS); }
	public IDVariant getNOTIFYONEXEC() { return GetPropDirect(WKFSTEPS_NOTIFYONEXEC); }
	public IDVariant getNOTIFYONCLOS() { return GetPropDirect(WKFSTEPS_NOTIFYONCLOS); }
	public IDVariant getNOTIFYDELAYS() { return GetPropDirect(WKFSTEPS_NOTIFYDELAYS); }
	public IDVariant getNOTIDELADAYS() { return GetPropDirect(WKFSTEPS_NOTIDELADAYS); }
	public IDVariant getNOTIDELACONT() { return GetPropDirect(WKFSTEPS_NOTIDELACONT); }
	public IDVariant getNOTDELCONDAY() { return GetPropDirect(WKFSTEPS_NOTDELCONDAY); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public WKFSTEPS() {
	}

	public WKFSTEPS(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Same rule as for the stored imdb: either none is stored yet or the new DBSize is larger.
		// With 10 stored, 12 offered rebinds and 8 does not.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// MainFrm is set before GetMD below, so GetMD passes the stored entry point to
			// InitMetadata.
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// GetNumColl is 2, so both collections, reached through GetCollByIndex, receive the
			// entry point and imdb. A collection added to the metadata also needs a GetCollByIndex
			// case, or this loop gets whatever the superclass returns for that index.
			DOMDObj MD = GetMD();
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() { return MainFrm; }
	public Object GetIMDB() { return IMDB; }
	public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
	public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
	public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
	public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Fills the fields shared by every property here, using one tag for ObjTag, Name and UIName.
	 * It returns the descriptor so the caller can add PK, FK or DescribeRow.
	 */
	private static DOMDProp P(DOMDObj MD, int Idx, String Tag, int Type, int Len, String DB) {
		DOMDProp MDP = new DOMDProp();
		MD.SetProp(Idx, MDP);
		MDP.Index = Idx;
		MDP.ObjTag = MDP.Name = MDP.UIName = Tag;
		MDP.Visible = true;
		MDP.DataType = Type;
		MDP.MaxLength = Len;
		MDP.DBCode = DB;
		return MDP;
	}

	private static DOMDObj MDOWKFSTEPS = null;

	public static synchronized DOMDObj GetDOMD_WKFSTEPS() {
		// Built on the first call and cached; synchronized so concurrent first calls don't each
		// build one.
		if (MDOWKFSTEPS != null) return MDOWKFSTEPS;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "WKFSTEPS";
		MD.DBCode = "WKF_STEPS";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "WKF_STEPS_$F";
		MD.DBType = 256;
		// 24 properties plus 2 other properties that expose the collections.
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(2);
		DOMDProp MDP;
		// IDSTEP is the non-nullable primary key; IDTEMPLEVENT, IDEVENTO, IDTIPOATTIVI and
		// IDDIPENDENTE are flagged FK.
		MDP = P(MD, 1, "IDSTEP", 1, 10, "ID_STEP");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "IDTEMPLEVENT", 1, 10, "ID_TEMPLATE_EVENTO").FK = true;
		P(MD, 3, "IDEVENTO", 1, 10, "ID_EVENTO").FK = true;
		// STEPDESCRIPT is the only DescribeRow property.
		P(MD, 4, "STEPDESCRIPT", 5, 255, "STEP_DESCRIPTION").DescribeRow = true;
		P(MD, 5, "IDTIPOATTIVI", 1, 10, "ID_TIPO_ATTIVITA").FK = true;
		P(MD, 6, "EXECUTORTYPE", 12, 1, "EXECUTOR_TYPE");
		P(MD, 7, "IDDIPENDENTE", 1, 10, "ID_DIPENDENTE").FK = true;
		P(MD, 8, "ISFUNCTION", 12, 1, "IS_FUNCTION");
		P(MD, 9, "ORARIOINIZIO", 2, 15, "ORARIO_INIZIO");
		P(MD, 10, "ORARIOFINE", 2, 15, "ORARIO_FINE");
		P(MD, 11, "NOTIFICA", 12, 1, "NOTIFICA");
		P(MD, 12, "NOTIFYRESPON", 12, 1, "NOTIFY_RESPONSIBLE");
		P(MD, 13, "NOTIFYOTHERS", 12, 1, "NOTIFY_OTHERS");
		P(MD, 14, "NOTIFYEXECUT", 12, 1, "NOTIFY_EXECUTOR");
		P(MD, 15, "NOTIFINSUSER", 12, 1, "NOTIFY_INS_USER");
		P(MD, 16, "NOTIFPERREFE", 12, 1, "NOTIFY_PERS_REFERENCES");
		P(MD, 17, "NOTIFYINADVA", 12, 1, "NOTIFY_INADVANCE");
		P(MD, 18, "NOTIADVADAYS", 1, 10, "NOTIFY_ADVANCE_DAYS");
		P(MD, 19, "NOTIFYONEXEC", 12, 1, "NOTIFY_ONEXECUTION");
		P(MD, 20, "NOTIFYONCLOS", 12, 1, "NOTIFY_ONCLOSE");
		P(MD, 21, "NOTIFYDELAYS", 12, 1, "NOTIFY_DELAYS");
		P(MD, 22, "NOTIDELADAYS", 1, 10, "NOTIFY_DELAYS_DAYS");
		P(MD, 23, "NOTIDELACONT", 12, 1, "NOTIFY_DELAYS_CONTINUE");
		P(MD, 24, "NOTDELCONDAY", 1, 10, "NOTIFY_DELAYS_CONTINUE_DAYS");
		DOMDColl MDC;
		// Other properties 1 and 2 carry the indexes that GetOtherPropByIndex checks, and their
		// Names match the collection Names below.
		MDP = new DOMDProp();
		MD.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "NTFRECIPIENT";
		MDP.Name = "NTFRECIPIENTS";
		MDP.DataType = 13;
		MDP = new DOMDProp();
		MD.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "STEPDOMANDE";
		MDP.Name = "StepDomande";
		MDP.DataType = 13;
		MD.SetNumColl(2);
		// Collection 1 declares no key lists; its query is built in the GetValueSource override.
		MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "NTFRECIPIENTS";
		MDC.ChildrenName = "Ntfrecipient";
		MDC.Visible = true;
		MDC = new DOMDColl();
		MD.SetColl(2, MDC);
		MDC.Index = 2;
		MDC.Name = "StepDomande";
		MDC.ChildrenName = "ModelloEventoChecklistRow";
		MDC.Visible = true;
		// Both key lists hold IDSTEP, so StepDomande rows match this step by IDSTEP.
		MDC.PKColl.add("IDSTEP");
		MDC.FKColl.add("IDSTEP");
		MDOWKFSTEPS = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		// Shared descriptor; InitMetadata runs on each call with this document's entry point.
		DOMDObj md = GetDOMD_WKFSTEPS();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// On exception, prints to standard error and returns null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[WKFSTEPS.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// MyMDOInit is tried first, then the entry point; the new document shares this one's
			// entry point and imdb.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[WKFSTEPS.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		// Returns the collection fields themselves; other indexes go to IDDocument.
		if (Idx == WKFSTEPS_NTFRECIPIENT) return NTFRECIPIENT;
		if (Idx == WKFSTEPS_STEPDOMANDE) return STEPDOMANDE;
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// The matching field is replaced and the value is still passed on to IDDocument.
		if (Idx == WKFSTEPS_NTFRECIPIENT) NTFRECIPIENT = (IDCollection) NewValue;
		if (Idx == WKFSTEPS_STEPDOMANDE) STEPDOMANDE = (IDCollection) NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		// BASE_COLLS is 0, so collection 1 is NTFRECIPIENT and 2 is STEPDOMANDE, matching the
		// metadata order.
		if (Idx == 1 + BASE_COLLS) return NTFRECIPIENT;
		if (Idx == 2 + BASE_COLLS) return STEPDOMANDE;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Only NTFRECIPIENT gets its query from Ntfrecipient.GetValueSource, with the template id, the
	 * step id and the connection DBO() returns. Every other collection uses IDDocument's default.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// recipients of a template step: KORD_APP 15 (Modelli Eventi), MAIN_ID = template, DETAIL_ID = step
		if (Coll == NTFRECIPIENT) Ntfrecipient.GetValueSource(SQLStmt, ColAssignment, 15, getIDTEMPLEVENT(), getIDSTEP(), MainFrm.QualibusObject.DBO());
		else super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Both hooks forward to the entry point's DocHelper when one exists.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	// the template loads one level (ModelloEvento.loadAllCollections); the event creation reads these two lists too
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
		// Each collection is loaded only if not yet loaded, so collections already filled are left
		// as they are. Any failure is reported through ErrObj.ProcError rather than thrown.
		try {
			if (!NTFRECIPIENT.Loaded()) LoadCollectionDirect(NTFRECIPIENT);
			if (!STEPDOMANDE.Loaded()) LoadCollectionDirect(STEPDOMANDE);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("WKFSTEPS", "AfterLoad", _e);
		}
	}
}

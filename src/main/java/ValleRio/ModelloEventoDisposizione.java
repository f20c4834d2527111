/*
 * Defines a template activity as a document of 24 scalar properties and two child collections. One
 * collection holds the checklist questions, which are ModelloEventoChecklistRow rows sharing
 * IDTEMPLATTIV; the other holds the notification recipients, which are Ntfrecipient rows.
 * SetMainFrm binds the entry point, the in-memory database and both collections. The framework
 * reaches the collections through GetCollByIndex and the other-property accessors, at the
 * positions set in the metadata. Recipients carry no PK/FK lists and instead get their SQL from
 * GetValueSource, while AfterLoad makes sure both collections are filled.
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

// Activity of an event template: EVA_TEMPL_ATTIVITA
public class ModelloEventoDisposizione extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int MODEVENDISPO_IDTEMPLATTIV = 1;
	public static int MODEVENDISPO_IDTEMPLEVENT = 2;
	public static int MODEVENDISPO_IDTIPOATTIVI = 3;
	public static int MODEVENDISPO_NRORIGA = 4;
	public static int MODEVENDISPO_DESCRATTIVIT = 5;
	public static int MODEVENDISPO_IDRESPATTIVI = 6;
	public static int MODEVENDISPO_ISFUNCTION = 7;
	public static int MODEVENDISPO_ORARIOPREVIS = 8;
	public static int MODEVENDISPO_ORARIOFINE = 9;
	public static int MODEVENDISPO_NOTIFICA = 10;
	public static int MODEVENDISPO_NOTIFYRESPON = 11;
	public static int MODEVENDISPO_NOTIFYOTHERS = 12;
	public static int MODEVENDISPO_NOTIFYEXECUT = 13;
	public static int MODEVENDISPO_NOTIFINSUSER = 14;
	public static int MODEVENDISPO_NOTIFPERREFE = 15;
	public static int MODEVENDISPO_NOTIFYINADVA = 16;
	public static int MODEVENDISPO_NOTIADVADAYS = 17;
	public static int MODEVENDISPO_NOTIFYONEXEC = 18;
	public static int MODEVENDISPO_NOTIFYONCLOS = 19;
	public static int MODEVENDISPO_NOTIFYDELAYS = 20;
	public static int MODEVENDISPO_NOTIDELADAYS = 21;
	public static int MODEVENDISPO_NOTIDELACONT = 22;
	public static int MODEVENDISPO_NOTDELCONDAY = 23;
	public static int MODEVENDISPO_DELAYDAYS = 24;
	/**
	 * Other-property indexes use their own numbering, separate from the scalar ones, so these
	 * values 1 and 2 do not clash with IDTEMPLATTIV and IDTEMPLEVENT.
	 */
	public static int MODEVENDISPO_MODEEVENDOMA = 1;
	public static int MODEVENDISPO_NTFRECIPIENT = 2;

	/**
	 * Sizes aVars to 24 scalar slots; the two collections live in the fields below, not in aVars.
	 */
	public static int MAX_VARS = 24;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Both collections exist from construction, and SetMainFrm later attaches them to the entry
	 * point and the in-memory database.
	 */
	public IDCollection MODEEVENDOMA = new IDCollection();
	public IDCollection NTFRECIPIENT = new IDCollection();

	public IDVariant getIDTEMPLATTIV() { return GetPropDirect(MODEVENDISPO_IDTEMPLATTIV); }
	public IDVariant getIDTEMPLEVENT() { return GetPropDirect(MODEVENDISPO_IDTEMPLEVENT); }
	public IDVariant getIDTIPOATTIVI() { return GetPropDirect(MODEVENDISPO_IDTIPOATTIVI); }
	public IDVariant getNRORIGA() { return GetPropDirect(MODEVENDISPO_NRORIGA); }
	public IDVariant getDESCRATTIVIT() { return GetPropDirect(MODEVENDISPO_DESCRATTIVIT); }
	public IDVariant getIDRESPATTIVI() { return GetPropDirect(MODEVENDISPO_IDRESPATTIVI); }
	public IDVariant getISFUNCTION() { return GetPropDirect(MODEVENDISPO_ISFUNCTION); }
	public IDVariant getORARIOPREVIS() { return GetPropDirect(MODEVENDISPO_ORARIOPREVIS); }
	public IDVariant getORARIOFINE() { return GetPropDirect(MODEVENDISPO_ORARIOFINE); }
	public IDVariant getNOTIFICA() { return GetPropDirect(MODEVENDISPO_NOTIFICA); }
	public IDVariant getNOTIFYRESPON() { return GetPropDirect(MODEVENDISPO_NOTIFYRESPON); }
	public IDVariant getNOTIFYOTHERS() { return GetPropDirect(MODEVENDISPO_NOTIFYOTHERS); }
	public IDVariant getNOTIFYEXECUT() { return GetPropDirect(MODEVENDISPO_NOTIFYEXECUT); }
	public IDVariant getNOTIFINSUSER() { return GetPropDirect(MODEVENDISPO_NOTIFINSUSER); }
	public IDVariant getNOTIFPERREFE() { return GetPropDirect(MODEVENDISPO_NOTIFPERREFE); }
	public IDVariant getNOTIFYINADVA() { return GetPropDirect(MODEVENDISPO_NOTIFYINADVA); }
	public IDVariant getNOTIADVADAYS() { return GetPropDirect(MODEVENDISPO_NOTIADVADAYS); }
	public IDVariant getNOTIFYONEXEC() { return GetPropDirect(MODEVENDISPO_NOTIFYONEXEC); }
	public IDVariant getNOTIFYONCLOS() { return GetPropDirect(MODEVENDISPO_NOTIFYONCLOS); }
	public IDVariant getNOTIFYDELAYS() { return GetPropDirect(MODEVENDISPO_NOTIFYDELAYS); }
	public IDVariant getNOTIDELADAYS() { return GetPropDirect(MODEVENDISPO_NOTIDELADAYS); }
	public IDVariant getNOTIDELACONT() { return GetPropDirect(MODEVENDISPO_NOTIDELACONT); }
	public IDVariant getNOTDELCONDAY() { return GetPropDirect(MODEVENDISPO_NOTDELCONDAY); }
	public IDVariant getDELAYDAYS() { return GetPropDirect(MODEVENDISPO_DELAYDAYS); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public ModelloEventoDisposizione() {
	}

	public ModelloEventoDisposizione(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinds only for a non-null database that is either the first one or reports a larger
		// DBSize; MainFrm is kept from the first call.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// Storage is allocated once, and a later rebind keeps the values already held.
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// GetNumColl is 2, so on every bind both collections, reached through GetCollByIndex,
			// receive this document's MainFrm and the new imdb.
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
			// If MainFrm is null or the call throws, the base class connection is returned.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Builds property Idx with ObjTag, Name and UIName all equal to Tag and Visible on, and
	 * returns it so callers can add PK, FK or Nullable.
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

	private static DOMDObj MDOModelloEventoDisposizione = null;

	public static synchronized DOMDObj GetDOMD_ModelloEventoDisposizione() {
		if (MDOModelloEventoDisposizione != null) return MDOModelloEventoDisposizione;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "ModelloEventoDisposizione";
		MD.DBCode = "EVA_TEMPL_ATTIVITA";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_TEMPL_ATTIVITA_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		// The two other properties are the collection entries, and their indexes equal
		// MODEVENDISPO_MODEEVENDOMA and MODEVENDISPO_NTFRECIPIENT.
		MD.SetNumOtherProp(2);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDTEMPLATTIV", 1, 10, "ID_TEMPL_ATTIVITA");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "IDTEMPLEVENT", 1, 10, "ID_TEMPLATE_EVENTO").FK = true;
		P(MD, 3, "IDTIPOATTIVI", 1, 10, "ID_TIPO_ATTIVITA").FK = true;
		P(MD, 4, "NRORIGA", 1, 10, "NRO_RIGA");
		P(MD, 5, "DESCRATTIVIT", 9, 1073741823, "DESCR_ATTIVITA");
		P(MD, 6, "IDRESPATTIVI", 1, 10, "ID_RESP_ATTIVITA");
		P(MD, 7, "ISFUNCTION", 12, 1, "IS_FUNCTION");
		P(MD, 8, "ORARIOPREVIS", 2, 15, "ORARIO_PREVISTO");
		P(MD, 9, "ORARIOFINE", 2, 15, "ORARIO_FINE");
		P(MD, 10, "NOTIFICA", 12, 1, "NOTIFICA");
		P(MD, 11, "NOTIFYRESPON", 12, 1, "NOTIFY_RESPONSIBLE");
		P(MD, 12, "NOTIFYOTHERS", 12, 1, "NOTIFY_OTHERS");
		P(MD, 13, "NOTIFYEXECUT", 12, 1, "NOTIFY_EXECUTOR");
		P(MD, 14, "NOTIFINSUSER", 12, 1, "NOTIFY_INS_USER");
		P(MD, 15, "NOTIFPERREFE", 12, 1, "NOTIFY_PERS_REFERENCES");
		P(MD, 16, "NOTIFYINADVA", 12, 1, "NOTIFY_INADVANCE");
		P(MD, 17, "NOTIADVADAYS", 1, 10, "NOTIFY_ADVANCE_DAYS");
		P(MD, 18, "NOTIFYONEXEC", 12, 1, "NOTIFY_ONEXECUTION");
		P(MD, 19, "NOTIFYONCLOS", 12, 1, "NOTIFY_ONCLOSE");
		P(MD, 20, "NOTIFYDELAYS", 12, 1, "NOTIFY_DELAYS");
		P(MD, 21, "NOTIDELADAYS", 1, 10, "NOTIFY_DELAYS_DAYS");
		P(MD, 22, "NOTIDELACONT", 12, 1, "NOTIFY_DELAYS_CONTINUE");
		P(MD, 23, "NOTDELCONDAY", 1, 10, "NOTIFY_DELAYS_CONTINUE_DAYS");
		P(MD, 24, "DELAYDAYS", 1, 10, "DELAY_DAYS");
		DOMDColl MDC;
		MDP = new DOMDProp();
		MD.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "MODEEVENDOMA";
		MDP.Name = "ModelloEventoDomande";
		MDP.DataType = 13;
		MDP = new DOMDProp();
		MD.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "NTFRECIPIENT";
		MDP.Name = "NTFRECIPIENTS";
		MDP.DataType = 13;
		// These collection positions are the ones GetCollByIndex answers for: 1 for questions and
		// 2 for recipients.
		MD.SetNumColl(2);
		MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "ModelloEventoDomande";
		MDC.ChildrenName = "ModelloEventoChecklistRow";
		MDC.Visible = true;
		// Questions are linked by IDTEMPLATTIV on both sides, so a child row belongs to this
		// activity when its IDTEMPLATTIV equals this activity's IDTEMPLATTIV.
		MDC.PKColl.add("IDTEMPLATTIV");
		MDC.FKColl.add("IDTEMPLATTIV");
		MDC = new DOMDColl();
		MD.SetColl(2, MDC);
		MDC.Index = 2;
		// No PK or FK columns are listed for the recipients; their query is supplied by
		// GetValueSource instead.
		MDC.Name = "NTFRECIPIENTS";
		MDC.ChildrenName = "Ntfrecipient";
		MDC.Visible = true;
		// The metadata is assigned to the static field only once fully built, so the cached early
		// return never sees a partial object.
		MDOModelloEventoDisposizione = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_ModelloEventoDisposizione();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Any failure is printed to stderr and the method returns null instead of throwing.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[ModelloEventoDisposizione.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// MyMDOInit is tried first, and the entry point only when that returns null. The
			// result is then bound to this activity's MainFrm and IMDB, and any exception ends in
			// a stderr message and null.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[ModelloEventoDisposizione.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		// Returns the collection objects themselves for indexes 1 and 2; any other index goes to
		// the base class.
		if (Idx == MODEVENDISPO_MODEEVENDOMA) return MODEEVENDOMA;
		if (Idx == MODEVENDISPO_NTFRECIPIENT) return NTFRECIPIENT;
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// The matching field is replaced first, and the value is then passed to the base class for
		// every index as well.
		if (Idx == MODEVENDISPO_MODEEVENDOMA) MODEEVENDOMA = (IDCollection) NewValue;
		if (Idx == MODEVENDISPO_NTFRECIPIENT) NTFRECIPIENT = (IDCollection) NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		// BASE_COLLS is 0, so index 1 gives MODEEVENDOMA and 2 gives NTFRECIPIENT. For example, i
		// = 2 in SetMainFrm's loop binds the recipients.
		if (Idx == 1 + BASE_COLLS) return MODEEVENDOMA;
		if (Idx == 2 + BASE_COLLS) return NTFRECIPIENT;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * The recipients collection is recognised by reference equality with the current NTFRECIPIENT
	 * field, so a collection set through SetOtherPropByIndex is matched too. Any other collection
	 * uses the base class query.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// recipients of a template activity: KORD_APP 15 (Modelli Eventi), MAIN_ID = template, DETAIL_ID = template activity
		if (Coll == NTFRECIPIENT) Ntfrecipient.GetValueSource(SQLStmt, ColAssignment, 15, getIDTEMPLEVENT(), getIDTEMPLATTIV(), MainFrm.QualibusObject.DBO());
		else super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Forwards to the entry point's DocHelper when one is set; otherwise the notification is
		// dropped.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	// the template loads one level (ModelloEvento.loadAllCollections); the event creation reads these two lists too
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
		try {
			// Recipients load before questions. Each load is skipped when Loaded() already reports
			// true, so a repeated AfterLoad does not reload either collection.
			if (!NTFRECIPIENT.Loaded()) LoadCollectionDirect(NTFRECIPIENT);
			if (!MODEEVENDOMA.Loaded()) LoadCollectionDirect(MODEEVENDOMA);
		} catch (Exception _e) {
			// A failure is reported through ErrObj and not rethrown. If the recipients fail, the
			// questions are not loaded in this call.
			MainFrm.ErrObj.ProcError("ModelloEventoDisposizione", "AfterLoad", _e);
		}
	}
}

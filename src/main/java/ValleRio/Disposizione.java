/*
 * Represents one activity row of an event, with 39 database-mapped properties and two child
 * collections: notification recipients and checklist rows. Property metadata is built once in a
 * synchronized static method and cached. SetMainFrm allocates the property array, wires MainFrm
 * and IMDB into both collections, and can run again when a larger IMDB arrives. Recipients load
 * through GetValueSource from a query built by Ntfrecipient, while checklist rows follow the
 * IDATTIVITA key. Named properties feed a calendar view, getUserDisposizioni finds a user's open
 * activities in a date range, and BeforeSave marks the children deleted when the activity is
 * deleted.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

// Activity (disposizione) of an event: EVA_ATTIVITA, child collection "Disposizioni" of Evento
public class Disposizione extends IDDocument {
	/**
	 * Set by SetMainFrm. Several instance methods use MainFrm directly, so the document must be
	 * built with a main form, or be given one, before use.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Property indices are one-based and follow the same order as the P calls in
	 * GetDOMD_Disposizione; changing one means changing both.
	 */
	public static int DISPOSIZIONE_IDATTIVITA = 1;
	public static int DISPOSIZIONE_IDEVENTO = 2;
	public static int DISPOSIZIONE_IDTIPOATTIVI = 3;
	public static int DISPOSIZIONE_NRORIGA = 4;
	public static int DISPOSIZIONE_DESCRATTIVIT = 5;
	public static int DISPOSIZIONE_IDSTEP = 6;
	public static int DISPOSIZIONE_DATAPREVISTA = 7;
	public static int DISPOSIZIONE_ORAPREVISTA = 8;
	public static int DISPOSIZIONE_ORARIODA = 9;
	public static int DISPOSIZIONE_ORARIOA = 10;
	public static int DISPOSIZIONE_ORARIOFINE = 11;
	public static int DISPOSIZIONE_ORE = 12;
	public static int DISPOSIZIONE_IDRESPATTIVI = 13;
	public static int DISPOSIZIONE_ISFUNCTION = 14;
	public static int DISPOSIZIONE_DATAEFFETTIV = 15;
	public static int DISPOSIZIONE_ESITO = 16;
	public static int DISPOSIZIONE_IDRESULT = 17;
	public static int DISPOSIZIONE_IDRESPEVENTO = 18;
	public static int DISPOSIZIONE_IDUTENTEINS = 19;
	public static int DISPOSIZIONE_DATAINS = 20;
	public static int DISPOSIZIONE_IDUTENULTMOD = 21;
	public static int DISPOSIZIONE_DATAULTIMMOD = 22;
	public static int DISPOSIZIONE_IDUTENTCHIUS = 23;
	public static int DISPOSIZIONE_NOTIFICA = 24;
	public static int DISPOSIZIONE_NOTIFYRESPON = 25;
	public static int DISPOSIZIONE_NOTIFYOTHERS = 26;
	public static int DISPOSIZIONE_NOTIFYEXECUT = 27;
	public static int DISPOSIZIONE_NOTIFINSUSER = 28;
	public static int DISPOSIZIONE_NOTIFPERREFE = 29;
	public static int DISPOSIZIONE_NOTIFYINADVA = 30;
	public static int DISPOSIZIONE_NOTIADVADAYS = 31;
	public static int DISPOSIZIONE_NOTIFYONEXEC = 32;
	public static int DISPOSIZIONE_NOTIFYONCLOS = 33;
	public static int DISPOSIZIONE_NOTIFYDELAYS = 34;
	public static int DISPOSIZIONE_NOTIDELADAYS = 35;
	public static int DISPOSIZIONE_NOTIDELACONT = 36;
	public static int DISPOSIZIONE_NOTDELCONDAY = 37;
	public static int DISPOSIZIONE_DELAYDAYS = 38;
	public static int DISPOSIZIONE_STATOCKL = 39;
	/**
	 * Indices for GetOtherPropByIndex and GetCollByIndex, numbered separately from the properties
	 * above.
	 */
	public static int DISPOSIZIONE_NTFRECIPIENT = 1;
	public static int DISPOSIZIONE_EVENTODOMAND = 2;

	/**
	 * Sizes aVars and the metadata property count, so it must equal the highest property index.
	 */
	public static int MAX_VARS = 39;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Created with the document; SetMainFrm later gives each collection the main form and IMDB.
	 */
	public IDCollection NTFRECIPIENT = new IDCollection();
	public IDCollection EVENTODOMAND = new IDCollection();

	public IDVariant getIDATTIVITA() { return GetPropDirect(DISPOSIZIONE_IDATTIVITA); }
	public void setIDATTIVITA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDATTIVITA, NewValue, false); }
	public IDVariant getIDEVENTO() { return GetPropDirect(DISPOSIZIONE_IDEVENTO); }
	public void setIDEVENTO(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDEVENTO, NewValue, false); }
	/**
	 * Several properties have only a setter or only a getter; GetPropDirect and ChangePropDirect
	 * read and write the value by its index.
	 */
	public void setIDTIPOATTIVI(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDTIPOATTIVI, NewValue, false); }
	public void setNRORIGA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NRORIGA, NewValue, false); }
	public IDVariant getDESCRATTIVIT() { return GetPropDirect(DISPOSIZIONE_DESCRATTIVIT); }
	public void setDESCRATTIVIT(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_DESCRATTIVIT, NewValue, false); }
	public IDVariant getIDSTEP() { return GetPropDirect(DISPOSIZIONE_IDSTEP); }
	public void setIDSTEP(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDSTEP, NewValue, false); }
	public IDVariant getDATAPREVISTA() { return GetPropDirect(DISPOSIZIONE_DATAPREVISTA); }
	public void setDATAPREVISTA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_DATAPREVISTA, NewValue, false); }
	public IDVariant getORAPREVISTA() { return GetPropDirect(DISPOSIZIONE_ORAPREVISTA); }
	public void setORAPREVISTA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ORAPREVISTA, NewValue, false); }
	public void setORARIODA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ORARIODA, NewValue, false); }
	public void setORARIOA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ORARIOA, NewValue, false); }
	public IDVariant getORARIOFINE() { return GetPropDirect(DISPOSIZIONE_ORARIOFINE); }
	public void setORARIOFINE(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ORARIOFINE, NewValue, false); }
	public void setORE(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ORE, NewValue, false); }
	public IDVariant getIDRESPATTIVI() { return GetPropDirect(DISPOSIZIONE_IDRESPATTIVI); }
	public void setIDRESPATTIVI(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDRESPATTIVI, NewValue, false); }
	public IDVariant getISFUNCTION() { return GetPropDirect(DISPOSIZIONE_ISFUNCTION); }
	public void setISFUNCTION(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_ISFUNCTION, NewValue, false); }
	public IDVariant getDATAEFFETTIV() { return GetPropDirect(DISPOSIZIONE_DATAEFFETTIV); }
	public IDVariant getESITO() { return GetPropDirect(DISPOSIZIONE_ESITO); }
	public void setIDUTENTEINS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDUTENTEINS, NewValue, false); }
	public void setDATAINS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_DATAINS, NewValue, false); }
	public void setIDUTENULTMOD(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_IDUTENULTMOD, NewValue, false); }
	public void setDATAULTIMMOD(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_DATAULTIMMOD, NewValue, false); }
	public void setNOTIFICA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFICA, NewValue, false); }
	public IDVariant getNOTIFYRESPON() { return GetPropDirect(DISPOSIZIONE_NOTIFYRESPON); }
	public void setNOTIFYRESPON(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYRESPON, NewValue, false); }
	public void setNOTIFYOTHERS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYOTHERS, NewValue, false); }
	public IDVariant getNOTIFYEXECUT() { return GetPropDirect(DISPOSIZIONE_NOTIFYEXECUT); }
	public void setNOTIFYEXECUT(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYEXECUT, NewValue, false); }
	public IDVariant getNOTIFINSUSER() { return GetPropDirect(DISPOSIZIONE_NOTIFINSUSER); }
	public void setNOTIFINSUSER(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFINSUSER, NewValue, false); }
	public IDVariant getNOTIFPERREFE() { return GetPropDirect(DISPOSIZIONE_NOTIFPERREFE); }
	public void setNOTIFPERREFE(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFPERREFE, NewValue, false); }
	public IDVariant getNOTIFYINADVA() { return GetPropDirect(DISPOSIZIONE_NOTIFYINADVA); }
	public void setNOTIFYINADVA(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYINADVA, NewValue, false); }
	public void setNOTIADVADAYS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIADVADAYS, NewValue, false); }
	public IDVariant getNOTIFYONEXEC() { return GetPropDirect(DISPOSIZIONE_NOTIFYONEXEC); }
	public void setNOTIFYONEXEC(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYONEXEC, NewValue, false); }
	public IDVariant getNOTIFYONCLOS() { return GetPropDirect(DISPOSIZIONE_NOTIFYONCLOS); }
	public void setNOTIFYONCLOS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYONCLOS, NewValue, false); }
	public IDVariant getNOTIFYDELAYS() { return GetPropDirect(DISPOSIZIONE_NOTIFYDELAYS); }
	public void setNOTIFYDELAYS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIFYDELAYS, NewValue, false); }
	public void setNOTIDELADAYS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIDELADAYS, NewValue, false); }
	public IDVariant getNOTIDELACONT() { return GetPropDirect(DISPOSIZIONE_NOTIDELACONT); }
	public void setNOTIDELACONT(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTIDELACONT, NewValue, false); }
	public void setNOTDELCONDAY(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_NOTDELCONDAY, NewValue, false); }
	public void setDELAYDAYS(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_DELAYDAYS, NewValue, false); }
	public void setSTATOCKL(IDVariant NewValue) { ChangePropDirect(DISPOSIZIONE_STATOCKL, NewValue, false); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Disposizione() {
	}

	public Disposizione(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Runs fully on the first call, or again only when a non-null imdb reports a larger
		// DBSize; MainFrm keeps its first value while IMDB is replaced.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// GetMD declares two collections, so GetCollByIndex must return a non-null collection
			// for indices 1 and 2, or set_MainFrm fails.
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
	/**
	 * These helpers return null, or do nothing, when no main form is set.
	 */
	public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
	public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
	public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
	public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open true gives DBO() and false gives GetDB(); any exception falls back to the base
			// connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Builds property Idx with the same text as ObjTag, Name and UIName and marks it visible. It
	 * returns the property so the caller can add PK, FK or scale.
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

	private static DOMDObj MDODisposizione = null;

	/**
	 * Synchronized and cached: the first caller builds the metadata and every later call returns
	 * the same object, so it must not be changed per document.
	 */
	public static synchronized DOMDObj GetDOMD_Disposizione() {
		if (MDODisposizione != null) return MDODisposizione;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "Disposizione";
		MD.DBCode = "EVA_ATTIVITA";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_ATTIVITA_$F";
		MD.DBType = 256;
		// 39 properties, plus 2 other properties: the two collections exposed by
		// GetOtherPropByIndex.
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(2);
		DOMDProp MDP;
		// IDATTIVITA is the key and cannot be null; the EventoDomande collection links on it.
		MDP = P(MD, 1, "IDATTIVITA", 1, 10, "ID_ATTIVITA");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "IDEVENTO", 1, 10, "ID_EVENTO").FK = true;
		P(MD, 3, "IDTIPOATTIVI", 1, 10, "ID_TIPO_ATTIVITA").FK = true;
		P(MD, 4, "NRORIGA", 1, 10, "NRO_RIGA");
		P(MD, 5, "DESCRATTIVIT", 9, 1073741823, "DESCR_ATTIVITA");
		P(MD, 6, "IDSTEP", 1, 10, "ID_STEP").FK = true;
		P(MD, 7, "DATAPREVISTA", 8, 14, "DATA_PREVISTA");
		P(MD, 8, "ORAPREVISTA", 2, 15, "ORA_PREVISTA");
		P(MD, 9, "ORARIODA", 2, 15, "ORARIO_DA");
		P(MD, 10, "ORARIOA", 2, 15, "ORARIO_A");
		P(MD, 11, "ORARIOFINE", 2, 15, "ORARIO_FINE");
		// ORE is the only property given a scale, 2.
		P(MD, 12, "ORE", 3, 5, "ORE").vScale = 2;
		P(MD, 13, "IDRESPATTIVI", 1, 10, "ID_RESP_ATTIVITA");
		P(MD, 14, "ISFUNCTION", 12, 1, "IS_FUNCTION");
		P(MD, 15, "DATAEFFETTIV", 8, 14, "DATA_EFFETTIVA");
		P(MD, 16, "ESITO", 9, 1073741823, "ESITO");
		P(MD, 17, "IDRESULT", 1, 10, "ID_RESULT").FK = true;
		P(MD, 18, "IDRESPEVENTO", 1, 10, "ID_RESP_EVENTO").FK = true;
		P(MD, 19, "IDUTENTEINS", 1, 10, "ID_UTENTE_INS").FK = true;
		P(MD, 20, "DATAINS", 8, 14, "DATA_INS");
		P(MD, 21, "IDUTENULTMOD", 1, 10, "ID_UTENTE_ULT_MOD").FK = true;
		P(MD, 22, "DATAULTIMMOD", 8, 14, "DATA_ULTIMA_MOD");
		P(MD, 23, "IDUTENTCHIUS", 1, 10, "ID_UTENTE_CHIUSURA").FK = true;
		P(MD, 24, "NOTIFICA", 12, 1, "NOTIFICA");
		P(MD, 25, "NOTIFYRESPON", 12, 1, "NOTIFY_RESPONSIBLE");
		P(MD, 26, "NOTIFYOTHERS", 12, 1, "NOTIFY_OTHERS");
		P(MD, 27, "NOTIFYEXECUT", 12, 1, "NOTIFY_EXECUTOR");
		P(MD, 28, "NOTIFINSUSER", 12, 1, "NOTIFY_INS_USER");
		P(MD, 29, "NOTIFPERREFE", 12, 1, "NOTIFY_PERS_REFERENCES");
		P(MD, 30, "NOTIFYINADVA", 12, 1, "NOTIFY_INADVANCE");
		P(MD, 31, "NOTIADVADAYS", 1, 10, "NOTIFY_ADVANCE_DAYS");
		P(MD, 32, "NOTIFYONEXEC", 12, 1, "NOTIFY_ONEXECUTION");
		P(MD, 33, "NOTIFYONCLOS", 12, 1, "NOTIFY_ONCLOSE");
		P(MD, 34, "NOTIFYDELAYS", 12, 1, "NOTIFY_DELAYS");
		P(MD, 35, "NOTIDELADAYS", 1, 10, "NOTIFY_DELAYS_DAYS");
		P(MD, 36, "NOTIDELACONT", 12, 1, "NOTIFY_DELAYS_CONTINUE");
		P(MD, 37, "NOTDELCONDAY", 1, 10, "NOTIFY_DELAYS_CONTINUE_DAYS");
		P(MD, 38, "DELAYDAYS", 1, 10, "DELAY_DAYS");
		P(MD, 39, "STATOCKL", 12, 1, "STATO_CKL");
		DOMDColl MDC;
		// Other property 1 carries the recipients and other property 2 the checklist rows,
		// matching DISPOSIZIONE_NTFRECIPIENT and DISPOSIZIONE_EVENTODOMAND.
		MDP = new DOMDProp();
		MD.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "NTFRECIPIENT";
		MDP.Name = "NTFRECIPIENTS";
		MDP.DataType = 13;
		MDP = new DOMDProp();
		MD.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "EVENTODOMAND";
		MDP.Name = "EventoDomande";
		MDP.DataType = 13;
		MD.SetNumColl(2);
		// The recipients collection gets no key link; its query comes from GetValueSource instead.
		MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "NTFRECIPIENTS";
		MDC.ChildrenName = "Ntfrecipient";
		MDC.Visible = true;
		// Checklist rows are tied to the activity by IDATTIVITA on both sides of the key.
		MDC = new DOMDColl();
		MD.SetColl(2, MDC);
		MDC.Index = 2;
		MDC.Name = "EventoDomande";
		MDC.ChildrenName = "EventoChecklistRow";
		MDC.Visible = true;
		MDC.PKColl.add("IDATTIVITA");
		MDC.FKColl.add("IDATTIVITA");
		MDODisposizione = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Disposizione();
		// The cached metadata is passed to IOTConnector.InitMetadata, with the main form, on each
		// call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Looks up the metadata of another class by name. On any exception the message goes to
			// standard error and null is returned.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Disposizione.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// MyMDOInit is tried first and the main form second, and the new document shares this
			// one's MainFrm and IMDB. If neither source yields a document, the failing call is
			// caught and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[Disposizione.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		// A new activity defaults to IS_FUNCTION 'N'. In getUserDisposizioni this means
		// ID_RESP_ATTIVITA holds an employee id rather than a function id.
		setISFUNCTION(new IDVariant("N"));
		super.InitDefaults();
	}

	public Object GetOtherPropByIndex(int Idx) {
		if (Idx == DISPOSIZIONE_NTFRECIPIENT) return NTFRECIPIENT;
		if (Idx == DISPOSIZIONE_EVENTODOMAND) return EVENTODOMAND;
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// The two checks are independent, and the value is always passed on to the base class as
		// well.
		if (Idx == DISPOSIZIONE_NTFRECIPIENT) NTFRECIPIENT = (IDCollection) NewValue;
		if (Idx == DISPOSIZIONE_EVENTODOMAND) EVENTODOMAND = (IDCollection) NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		// With BASE_COLLS at 0, index 1 is the recipients and index 2 the checklist rows, as in
		// the metadata.
		if (Idx == 1 + BASE_COLLS) return NTFRECIPIENT;
		if (Idx == 2 + BASE_COLLS) return EVENTODOMAND;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Only the recipients collection gets a custom query, built from this document's current event
	 * id and activity id.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// recipients of an event activity: KORD_APP 14 (Eventi), MAIN_ID = event, DETAIL_ID = activity (see Evento.CreateSingleNTF)
		if (Coll == NTFRECIPIENT) Ntfrecipient.GetValueSource(SQLStmt, ColAssignment, 14, getIDEVENTO(), getIDATTIVITA(), MainFrm.QualibusObject.DBO());
		else super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Query results and errors go to the shared DocHelper when there is one; it traces queries
		// that failed.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		// Forwards to DocHelper, which copies the definition of a document property with the same
		// name onto the named property.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	// an activity is closed once it has been carried out (DATA_EFFETTIVA set)
	public boolean isClosed() {
		try {
			// Errors are reported through ErrObj, and the activity is then treated as open.
			return !IDL.IsNull(getDATAEFFETTIV());
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Disposizione", "isClosed", _e);
			return false;
		}
	}

	// the open activities planned in the period whose executor is the user's employee, or a function the employee belongs to
	public static IDCollection getUserDisposizioni(Utente utente, IDVariant StartDate, IDVariant EndDate, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try {
			// The filter is a WHERE condition without the keyword. It is passed to
			// LoadCollectionBE on a Disposizione built only to run it, whose metadata names the
			// table.
			IDCollection v_USERDISP = new IDCollection();
			v_USERDISP.Clear();
			v_USERDISP.ClearSort();
			IDConnection DB = MainFrm.QualibusObject.DBO();
			// The user id is quoted by CSql with type 1 and reused in both subqueries.
			String v_USER = "" + IDL.CSql(utente.getIDUTENTE(), 1, DB);
			// Both date bounds are inclusive. Take a user whose employee is 40 and who belongs to
			// function 5: an open activity in range matches with IS_FUNCTION 'N' and
			// ID_RESP_ATTIVITA 40, or with 'Y' and 5, but not with 'N' and 5.
			String _sql = "(DATA_PREVISTA >= " + IDL.CSql(StartDate, 3, DB) + " AND DATA_PREVISTA <= " + IDL.CSql(EndDate, 3, DB) + ")"
					+ " and (DATA_EFFETTIVA is null)"
					+ " and (((IS_FUNCTION = 'N') and ID_RESP_ATTIVITA IN (select B.ID_DIPENDENTE from PER_ANAGRAFICA B where B.ID_UTENTE = " + v_USER + "))"
					+ " or ((IS_FUNCTION = 'Y') and ID_RESP_ATTIVITA IN (select C.ID_FUNZIONE from MSQ_PERS_FUNZIONI C, PER_ANAGRAFICA B where C.ID_DIPENDENTE = B.ID_DIPENDENTE and B.ID_UTENTE = " + v_USER + ")))";
			Disposizione _doc = new Disposizione(MainFrm, IMDB);
			_doc.LoadCollectionBE(v_USERDISP, false, 0, _sql);
			return v_USERDISP;
		} catch (Exception _e) {
			// On failure the error is reported and null is returned, not an empty collection.
			MainFrm.ErrObj.ProcError("Disposizione", "getUserDisposizioni", _e);
			return null;
		}
	}

	// calendar view of the activity (Utente.generateIcsContent)
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		try {
			// Each name is tested in turn, and an unknown name leaves PropertyValue untouched.
			if (PropertyName.equals(new IDVariant("STARTDATE"), true)) {
				PropertyValue.set(IDL.GetDate(getDATAPREVISTA()));
			}
			if (PropertyName.equals(new IDVariant("STARTTIME"), true)) {
				// ORAPREVISTA is turned into a minute count, then into a time built from zero,
				// that count and zero.
				IDVariant v_MINUTES = Tools.FloatTimeToMinutes(getORAPREVISTA(), MainFrm, IMDB);
				PropertyValue.set(IDL.ToTime(new IDVariant(0L), v_MINUTES, new IDVariant(0L)));
			}
			if (PropertyName.equals(new IDVariant("DURATION"), true)) {
				// Without a start or end time, the duration falls back to 30; otherwise it is end
				// minus start, converted to minutes.
				if (IDL.IsNull(getORAPREVISTA()) || IDL.IsNull(getORARIOFINE())) PropertyValue.set(new IDVariant(30L));
				else PropertyValue.set(Tools.FloatTimeToMinutes(IDL.Sub(getORARIOFINE(), getORAPREVISTA()), MainFrm, IMDB));
			}
			if (PropertyName.equals(new IDVariant("DESCRIPTION"), true)) {
				IDVariant v_NROEVENTO = new IDVariant(0, 5);
				IDVariant v_TITOLO = new IDVariant(0, 5);
				StringBuffer SQL = new StringBuffer();
				SQL.append("select ");
				SQL.append("  A.NRO_EVENTO as NROEVENTO, ");
				SQL.append("  A.DESCR_TITOLO as DESCRTITOLO ");
				SQL.append("from ");
				SQL.append("  EVA_TESTATA_EVENTO A ");
				SQL.append("where (A.ID_EVENTO = " + IDL.CSql(getIDEVENTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
				// The row is read only if the rowset is not at EOF after one MoveNext; otherwise
				// number and title keep their initial values.
				IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
				if (!QV.EOF()) QV.MoveNext();
				if (!QV.EOF()) {
					v_NROEVENTO = QV.Get("NROEVENTO", 5);
					v_TITOLO = QV.Get("DESCRTITOLO", 5);
				}
				QV.Close();
				// Event number and title are joined with a space, and the result is joined to the
				// activity text with " - ". For example, number 12, title Audit and text Check
				// give 12 Audit - Check.
				IDVariant v_DESCR = Tools.Concatenate(v_NROEVENTO, v_TITOLO, new IDVariant(" "), MainFrm, IMDB);
				PropertyValue.set(Tools.Concatenate(v_DESCR, getDESCRATTIVIT(), new IDVariant(" - "), MainFrm, IMDB));
			}
		} catch (Exception _e) {
			// Any failure is reported through ErrObj and leaves PropertyValue as it was at that
			// point.
			MainFrm.ErrObj.ProcError("Disposizione", "OnGetNamedPropertyValue", _e);
		}
	}

	// on delete, also delete the checklist rows and the notification recipients of the activity
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		try {
			// Work happens only for a deleted activity, in phase 0. Collections not yet loaded are
			// loaded first, so children never read are marked too.
			if (Deleted() && Phase.equals(new IDVariant(0L), true)) {
				if (!EVENTODOMAND.Loaded()) LoadCollectionDirect(EVENTODOMAND);
				if (!NTFRECIPIENT.Loaded()) LoadCollectionDirect(NTFRECIPIENT);
				// Children are only marked here; this method writes nothing itself.
				for (Object d : EVENTODOMAND.GetLoopCollection()) ((IDDocument) d).set_Deleted(true);
				for (Object d : NTFRECIPIENT.GetLoopCollection()) ((IDDocument) d).set_Deleted(true);
			}
		} catch (Exception _e) {
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}
}

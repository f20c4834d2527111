/*
 * Maps one NTF_RECIPIENTS row. Ten properties, keyed by ID_RECIPIENT, place a recipient under a
 * KORD_APP, a MAIN_ID record and a DETAIL_ID row, and hold its type, value, email, notes and
 * flags. One child collection, NTFSTATUS, is paired on IDRECIPIENT. GetValueSource writes the
 * SELECT that loads the recipients of one module, record and detail row. When a recipient is
 * deleted, BeforeSave loads its status children and marks each one deleted. SetMainFrm binds the
 * frame and database and passes them on to the collection.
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

// Notification recipient: NTF_RECIPIENTS, addressed by KORD_APP (module), MAIN_ID (record) and DETAIL_ID (detail row)
public class Ntfrecipient extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int NTFRECIPIENT_IDRECIPIENT = 1;
	public static int NTFRECIPIENT_KORDAPP = 2;
	public static int NTFRECIPIENT_MAINID = 3;
	public static int NTFRECIPIENT_DETAILID = 4;
	public static int NTFRECIPIENT_RECIPIENTYPE = 5;
	public static int NTFRECIPIENT_RECPIENVALUE = 6;
	public static int NTFRECIPIENT_EMAIL = 7;
	public static int NTFRECIPIENT_NOTES = 8;
	public static int NTFRECIPIENT_WORKFLOW = 9;
	public static int NTFRECIPIENT_ISFUNCTION = 10;
	/**
	 * This 1 indexes the other-property and collection spaces, not the property space, so it does
	 * not clash with IDRECIPIENT = 1.
	 */
	public static int NTFRECIPIENT_NTFSTATUS = 1;

	public static int MAX_VARS = 10;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Starts empty. SetOtherPropByIndex can replace it, and GetCollByIndex and GetOtherPropByIndex
	 * return whichever instance is current.
	 */
	public IDCollection NTFSTATUS = new IDCollection();

	public IDVariant getIDRECIPIENT() { return GetPropDirect(NTFRECIPIENT_IDRECIPIENT); }
	public void setIDRECIPIENT(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_IDRECIPIENT, NewValue, false); }
	public void setKORDAPP(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_KORDAPP, NewValue, false); }
	public void setMAINID(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_MAINID, NewValue, false); }
	public void setDETAILID(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_DETAILID, NewValue, false); }
	public IDVariant getRECIPIENTYPE() { return GetPropDirect(NTFRECIPIENT_RECIPIENTYPE); }
	public void setRECIPIENTYPE(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_RECIPIENTYPE, NewValue, false); }
	public IDVariant getRECPIENVALUE() { return GetPropDirect(NTFRECIPIENT_RECPIENVALUE); }
	public void setRECPIENVALUE(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_RECPIENVALUE, NewValue, false); }
	public IDVariant getEMAIL() { return GetPropDirect(NTFRECIPIENT_EMAIL); }
	public void setEMAIL(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_EMAIL, NewValue, false); }
	public IDVariant getNOTES() { return GetPropDirect(NTFRECIPIENT_NOTES); }
	public void setNOTES(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_NOTES, NewValue, false); }
	public IDVariant getWORKFLOW() { return GetPropDirect(NTFRECIPIENT_WORKFLOW); }
	public void setWORKFLOW(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_WORKFLOW, NewValue, false); }
	public IDVariant getISFUNCTION() { return GetPropDirect(NTFRECIPIENT_ISFUNCTION); }
	public void setISFUNCTION(IDVariant NewValue) { ChangePropDirect(NTFRECIPIENT_ISFUNCTION, NewValue, false); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Ntfrecipient() {
	}

	public Ntfrecipient(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinds only when no frame is set yet or the new in-memory database has a larger DBSize,
		// for example 5 replacing 3.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// With one collection declared, NTFSTATUS receives the same frame and database as its
			// owner before the superclass binding.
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
			// Open picks DBO() over GetDB(). Any exception, an unbound MainFrm included, falls
			// back to the superclass connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers property Idx with Tag as ObjTag, Name and UIName, always Visible; callers add PK
	 * or Nullable on the returned object.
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

	private static DOMDObj MDONtfrecipient = null;

	public static synchronized DOMDObj GetDOMD_Ntfrecipient() {
		// Built once under the class lock and cached; GetValueSource reads the same object.
		if (MDONtfrecipient != null) return MDONtfrecipient;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "Ntfrecipient";
		MD.DBCode = "NTF_RECIPIENTS";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "NTF_RECIPIENTS_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		// The property count comes from MAX_VARS, so it stays in step with the ten constants; the
		// one other property is the collection declared below.
		MD.SetNumOtherProp(1);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDRECIPIENT", 1, 10, "ID_RECIPIENT");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "KORDAPP", 1, 10, "KORD_APP");
		P(MD, 3, "MAINID", 1, 10, "MAIN_ID");
		P(MD, 4, "DETAILID", 1, 10, "DETAIL_ID");
		P(MD, 5, "RECIPIENTYPE", 12, 1, "RECIPIENT_TYPE");
		P(MD, 6, "RECPIENVALUE", 5, 255, "RECPIENT_VALUE");
		P(MD, 7, "EMAIL", 5, 255, "EMAIL");
		P(MD, 8, "NOTES", 9, 1073741823, "NOTES");
		P(MD, 9, "WORKFLOW", 12, 1, "WORKFLOW");
		P(MD, 10, "ISFUNCTION", 12, 1, "IS_FUNCTION");
		DOMDColl MDC;
		MDP = new DOMDProp();
		// The collection is also registered as other property 1 with DataType 13, which
		// GetOtherPropByIndex answers with NTFSTATUS.
		MD.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "NTFSTATUS";
		MDP.Name = "NTFSTATUS";
		MDP.DataType = 13;
		MD.SetNumColl(1);
		MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "NTFSTATUS";
		MDC.ChildrenName = "Ntfstatus";
		MDC.Visible = true;
		// The parent key IDRECIPIENT is paired with the children's IDRECIPIENT.
		MDC.PKColl.add("IDRECIPIENT");
		MDC.FKColl.add("IDRECIPIENT");
		MDONtfrecipient = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Ntfrecipient();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Ntfrecipient.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[Ntfrecipient.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		// Other property 1 is the NTFSTATUS collection; every other index goes to the superclass.
		if (Idx == NTFRECIPIENT_NTFSTATUS) return NTFSTATUS;
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// Index 1 replaces the field, and the value is still passed to the superclass for every
		// index.
		if (Idx == NTFRECIPIENT_NTFSTATUS) NTFSTATUS = (IDCollection) NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		// BASE_COLLS is 0, so collection index 1 is NTFSTATUS, matching SetColl(1) in the
		// metadata.
		if (Idx == 1 + BASE_COLLS) return NTFSTATUS;
		return super.GetCollByIndex(Idx);
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	// Value source of the NTFRECIPIENT collections of Disposizione, ModelloEventoDisposizione and WKFSTEPS:
	// the recipients of one module (KordApp), record (MainID) and detail row (DetailID)
	static void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, long KordApp, IDVariant MainID, IDVariant DetailID, IDConnection DB) {
		// Uses the shared metadata so the select list follows the same columns and tags as the
		// document.
		DOMDObj MD = GetDOMD_Ntfrecipient();
		StringBuffer SQL = new StringBuffer("select ");
		// Each property, in index order, becomes "A.<column> as <ObjTag>", and its index is
		// appended to ColAssignment, so result column n fills property n. The list is appended to
		// and never cleared here.
		for (int i = 1; i <= MAX_VARS; i++) {
			SQL.append(i > 1 ? ", " : "").append("A.").append(MD.GetProp(i).DBCode).append(" as ").append(MD.GetProp(i).ObjTag);
			ColAssignment.add(Integer.valueOf(i));
		}
		// KordApp is a long written straight into the text; MainID and DetailID go through
		// IDL.CSql with type 1 for the given connection. For example, KordApp 14 produces "...
		// where (A.KORD_APP = 14) and (A.MAIN_ID = ...) and (A.DETAIL_ID = ...)".
		SQL.append(" from NTF_RECIPIENTS A where (A.KORD_APP = " + KordApp + ")");
		SQL.append(" and (A.MAIN_ID = " + IDL.CSql(MainID, 1, DB) + ") and (A.DETAIL_ID = " + IDL.CSql(DetailID, 1, DB) + ")");
		// The finished statement is handed back through SQLStmt; the method returns nothing.
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	// on delete, also delete the notification statuses of the recipient
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		try {
			// Only a deleted recipient in phase 0 reaches the children; other phases and saves of
			// live rows do nothing here.
			if (Deleted() && Phase.equals(new IDVariant(0L), true)) {
				// The collection is loaded first if needed, so every stored status row is in
				// memory before it is marked.
				if (!NTFSTATUS.Loaded()) LoadCollectionDirect(NTFSTATUS);
				for (Object d : NTFSTATUS.GetLoopCollection()) ((IDDocument) d).set_Deleted(true);
			}
		} catch (Exception _e) {
			// Failures are rethrown unchecked with the original exception as cause and its message
			// after "BeforeSave - ".
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}
}

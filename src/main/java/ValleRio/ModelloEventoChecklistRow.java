/*
 * Defines one checklist question row as a document of ten properties with no child collections.
 * SetMainFrm binds the entry point and the in-memory database and allocates storage.
 * GetDOMD_ModelloEventoChecklistRow builds the static metadata once through the P helper. The
 * remaining methods hand framework requests on to the entry point, its DocHelper or MyMDOInit.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

import java.util.HashMap;
import java.util.LinkedList;

// Checklist question of an event template activity or workflow step: EVA_TEMPL_DOMANDE_EVENTO
public class ModelloEventoChecklistRow extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int MODEVECHEROW_IDTEMPLDOMAN = 1;
	public static int MODEVECHEROW_IDTEMPLEVENT = 2;
	public static int MODEVECHEROW_IDTEMPLATTIV = 3;
	public static int MODEVECHEROW_IDSTEP = 4;
	public static int MODEVECHEROW_NRORIGA = 5;
	public static int MODEVECHEROW_RIFERIMENTI = 6;
	public static int MODEVECHEROW_DESCRDOMANDA = 7;
	public static int MODEVECHEROW_NOTE = 8;
	public static int MODEVECHEROW_MANDATORY = 9;
	/**
	 * Index 10 is named ID, but the metadata maps it to the ID_CESPITE column.
	 */
	public static int MODEVECHEROW_ID = 10;

	/**
	 * This value also feeds SetNumProp in the metadata, so adding a property means raising it and
	 * adding the matching P call.
	 */
	public static int MAX_VARS = 10;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDVariant getNRORIGA() { return GetPropDirect(MODEVECHEROW_NRORIGA); }
	public IDVariant getRIFERIMENTI() { return GetPropDirect(MODEVECHEROW_RIFERIMENTI); }
	public IDVariant getDESCRDOMANDA() { return GetPropDirect(MODEVECHEROW_DESCRDOMANDA); }
	public IDVariant getNOTE() { return GetPropDirect(MODEVECHEROW_NOTE); }
	public IDVariant getMANDATORY() { return GetPropDirect(MODEVECHEROW_MANDATORY); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public ModelloEventoChecklistRow() {
	}

	public ModelloEventoChecklistRow(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinds only for a non-null database that is either the first one or reports a larger
		// DBSize than the one held; MainFrm itself is kept from the first call.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// No collections are declared, so this loop body never runs for this class.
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
	 * Creates property Idx with ObjTag, Name and UIName all set to Tag and with Visible on.
	 * Callers then set PK, FK or Nullable on the returned object as needed.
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

	private static DOMDObj MDOModelloEventoChecklistRow = null;

	public static synchronized DOMDObj GetDOMD_ModelloEventoChecklistRow() {
		if (MDOModelloEventoChecklistRow != null) return MDOModelloEventoChecklistRow;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "ModelloEventoChecklistRow";
		MD.DBCode = "EVA_TEMPL_DOMANDE_EVENTO";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_TEMPL_DOMANDE_EVENTO_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDTEMPLDOMAN", 1, 10, "ID_TEMPL_DOMANDA");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "IDTEMPLEVENT", 1, 10, "ID_TEMPLATE_EVENTO").FK = true;
		P(MD, 3, "IDTEMPLATTIV", 1, 10, "ID_TEMPL_ATTIVITA").FK = true;
		P(MD, 4, "IDSTEP", 1, 10, "ID_STEP").FK = true;
		P(MD, 5, "NRORIGA", 1, 10, "NRO_RIGA");
		P(MD, 6, "RIFERIMENTI", 5, 256, "RIFERIMENTI");
		P(MD, 7, "DESCRDOMANDA", 9, 1073741823, "DESCR_DOMANDA");
		P(MD, 8, "NOTE", 9, 1073741823, "NOTE");
		P(MD, 9, "MANDATORY", 12, 1, "MANDATORY");
		P(MD, 10, "ID", 1, 10, "ID_CESPITE").FK = true;
		MD.SetNumColl(0);
		// The metadata is published only once it is complete, so the cached early return never
		// yields a partial object.
		MDOModelloEventoChecklistRow = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_ModelloEventoChecklistRow();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Any failure is printed to stderr and the method returns null, so callers get null
			// metadata rather than an exception.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[ModelloEventoChecklistRow.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// MyMDOInit is tried first, and the entry point only when that returns null. The new
			// document is then bound to this row's MainFrm and IMDB.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			// Any exception raised while creating or binding the document ends in a stderr message
			// and a null result.
			System.err.println("[ModelloEventoChecklistRow.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Forwards to the entry point's DocHelper when one is set; otherwise the notification is
		// dropped.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
}

/*
 * Describes one cost row of table EVA_COSTI as a document. Static metadata, built once, maps
 * twelve numbered properties to columns, and typed accessors read and write them by those numbers.
 * SetMainFrm binds the document to the main frame and the in-memory database, allocating the value
 * array and running MyMDOInit.Initialize on the first binding. GetMD hands the cached metadata to
 * IOTConnector on every call. Helper, modified-list, schema-cache and connection lookups all go
 * through the bound MainFrm and give null, or fall back to the inherited behaviour, when it is
 * unset.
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

// Cost line of an event or event template: EVA_COSTI
public class EventiCosto extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Property indexes start at 1 and match the Idx passed to P in GetDOMD_EventiCosto. MAX_VARS
	 * equals the highest index because the value array is sized from it.
	 */
	public static int EVENTICOSTO_IDCOSTO = 1;
	public static int EVENTICOSTO_IDEVENTO = 2;
	public static int EVENTICOSTO_IDTEMPLEVENT = 3;
	public static int EVENTICOSTO_IDTIPOCOSTO = 4;
	public static int EVENTICOSTO_IDDIPENDENTE = 5;
	public static int EVENTICOSTO_ORE = 6;
	public static int EVENTICOSTO_PREZZO = 7;
	public static int EVENTICOSTO_NOTE = 8;
	public static int EVENTICOSTO_IDUTENTEINS = 9;
	public static int EVENTICOSTO_DATAINS = 10;
	public static int EVENTICOSTO_IDUTENULTMOD = 11;
	public static int EVENTICOSTO_DATAULTIMMOD = 12;

	public static int MAX_VARS = 12;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public void setIDEVENTO(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_IDEVENTO, NewValue, false); }
	public IDVariant getIDTIPOCOSTO() { return GetPropDirect(EVENTICOSTO_IDTIPOCOSTO); }
	public void setIDTIPOCOSTO(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_IDTIPOCOSTO, NewValue, false); }
	public IDVariant getORE() { return GetPropDirect(EVENTICOSTO_ORE); }
	public void setORE(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_ORE, NewValue, false); }
	public IDVariant getPREZZO() { return GetPropDirect(EVENTICOSTO_PREZZO); }
	public void setPREZZO(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_PREZZO, NewValue, false); }
	public IDVariant getNOTE() { return GetPropDirect(EVENTICOSTO_NOTE); }
	public void setNOTE(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_NOTE, NewValue, false); }
	public void setIDUTENTEINS(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_IDUTENTEINS, NewValue, false); }
	public void setDATAINS(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_DATAINS, NewValue, false); }
	public void setIDUTENULTMOD(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_IDUTENULTMOD, NewValue, false); }
	public void setDATAULTIMMOD(IDVariant NewValue) { ChangePropDirect(EVENTICOSTO_DATAULTIMMOD, NewValue, false); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public EventiCosto() {
	}

	public EventiCosto(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens on the first call, or when a non-null IMDB reports a larger DBSize
		// than the current one. With a current size of 4, a new IMDB of size 6 rebinds; one of
		// size 4, or a null one, is ignored.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// MainFrm is kept from the first binding; later rebinds replace only IMDB.
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// The value array is allocated and initialised only once, so a rebind keeps the
			// property values already held.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Passes the frame and IMDB on to each child collection. The metadata built here
			// declares zero collections, so with it the loop runs no iterations.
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
			// Open selects DBO() over GetDB(). Any exception, including one from an unset MainFrm,
			// falls back to the inherited connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers property Idx on MD with tag, name and UI name all set to Tag. It returns the
	 * property so callers can set key, scale or foreign-key flags in one expression.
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

	private static DOMDObj MDOEventiCosto = null;

	/**
	 * Built once under the class lock and cached in MDOEventiCosto; every later call and every
	 * instance shares that same object.
	 */
	public static synchronized DOMDObj GetDOMD_EventiCosto() {
		if (MDOEventiCosto != null) return MDOEventiCosto;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "EventiCosto";
		MD.DBCode = "EVA_COSTI";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_COSTI_ID_COSTO";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		// IDCOSTO is the primary key, non-nullable and marked as counter.
		MDP = P(MD, 1, "IDCOSTO", 1, 10, "ID_COSTO");
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;
		P(MD, 2, "IDEVENTO", 1, 10, "ID_EVENTO").FK = true;
		P(MD, 3, "IDTEMPLEVENT", 1, 10, "ID_TEMPLATE_EVENTO").FK = true;
		P(MD, 4, "IDTIPOCOSTO", 1, 10, "ID_TIPO_COSTO").FK = true;
		P(MD, 5, "IDDIPENDENTE", 1, 10, "ID_DIPENDENTE").FK = true;
		// vScale keeps two decimals for ORE and four for PREZZO.
		P(MD, 6, "ORE", 3, 5, "ORE").vScale = 2;
		P(MD, 7, "PREZZO", 3, 19, "PREZZO").vScale = 4;
		P(MD, 8, "NOTE", 9, 1073741823, "NOTE");
		P(MD, 9, "IDUTENTEINS", 1, 10, "ID_UTENTE_INS").FK = true;
		P(MD, 10, "DATAINS", 8, 14, "DATA_INS");
		P(MD, 11, "IDUTENULTMOD", 1, 10, "ID_UTENTE_ULT_MOD").FK = true;
		P(MD, 12, "DATAULTIMMOD", 8, 14, "DATA_ULTIMA_MOD");
		MD.SetNumColl(0);
		MDOEventiCosto = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		// InitMetadata runs on each call against the shared cached object.
		DOMDObj md = GetDOMD_EventiCosto();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[EventiCosto.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Looks up ClassName in MyMDOInit first and in MainFrm second, then binds the result to this
	 * document's frame and IMDB. Any exception, including one raised when neither lookup found a
	 * document, is logged to stderr and gives null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[EventiCosto.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Forwards to the frame's DocHelper only when one is set.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
}

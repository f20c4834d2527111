/*
 * Wraps one custom-data value of a reference in a document that has no properties of its own,
 * linking a field definition (RefdataInfo) to its value row (RefdataValue). create fills both
 * links, getValue and setValue read and write through the value row, and saveValue and deleteValue
 * store or remove that row. The CHANGED flag connects the two halves: setValue raises it, and
 * saveValue stores the row only while it is up and then clears it.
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

// One custom-data value of a reference (Riferimento.RDATIPERSONA), held in memory: the field (RefdataInfo) and its value row
public class RdatoPersonalizzato extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Zero properties, so SetMainFrm allocates an empty aVars and the metadata declares no props.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public RefdataInfo REFDATAINFO = null;
	private RefdataValue REFDATAVALUE = null;	// REFDATA_<type>_VALUES row of the reference for this field
	/**
	 * Set only by setValue and cleared by saveValue. It marks a value changed since the last save.
	 */
	private boolean CHANGED = false;

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public RdatoPersonalizzato() {
	}

	public RdatoPersonalizzato(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The in-memory database is replaced only when none is held or the new one has a larger
		// DBSize.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// The metadata declares no collections, so this loop does not run for this class.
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
			// Open chooses DBO() over GetDB(). Any exception falls back to the superclass
			// connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	private static DOMDObj MDORdatoPersonalizzato = null;

	public static synchronized DOMDObj GetDOMD_RdatoPersonalizzato() {
		// The static field is assigned only after the metadata is fully built, and the class lock
		// serializes first calls.
		if (MDORdatoPersonalizzato != null) return MDORdatoPersonalizzato;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "RdatoPersonalizzato";
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		MD.SetNumColl(0);
		MDORdatoPersonalizzato = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_RdatoPersonalizzato();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Resolves metadata of another class by name through MyMDOInit. A failure is printed
			// to standard error and yields null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[RdatoPersonalizzato.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// MyMDOInit is tried first and the entry point's factory second. If neither knows the
			// class, d stays null, the call below throws, and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			// A created document always shares this one's entry point and in-memory database.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[RdatoPersonalizzato.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	public static RdatoPersonalizzato create(RefdataInfo rdi, IDVariant idRiferimento, IDVariant idDestination, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		RdatoPersonalizzato v_RDP = new RdatoPersonalizzato(MainFrm, IMDB);
		v_RDP.REFDATAINFO = rdi;
		// The value row comes from RefdataValue.getInstance for this reference, field and
		// destination record.
		v_RDP.REFDATAVALUE = RefdataValue.getInstance(idRiferimento, rdi, idDestination, MainFrm, IMDB);
		return v_RDP;
	}

	public IDVariant getValue() {
		// With no value row, an empty IDVariant is returned instead of null.
		return REFDATAVALUE != null ? REFDATAVALUE.getValue() : new IDVariant();
	}

	void setValue(IDVariant value, IDVariant idDestination) {
		// Without a value row the call does nothing, and CHANGED stays as it was.
		if (REFDATAVALUE == null) return;
		REFDATAVALUE.setValue(value, idDestination);
		CHANGED = true;
		set_Updated(true);	// so the reference and its module are saved (and snapshot) with it
	}

	// stores a value set since the last save (Riferimento.AfterSave)
	void saveValue() throws Exception {
		// The row is saved only when a value was set and the row is new or modified. CHANGED is
		// cleared in every case, so a second call stores nothing.
		if (CHANGED && (REFDATAVALUE.Inserted() || REFDATAVALUE.Updated())) REFDATAVALUE.SaveToDB();
		CHANGED = false;
	}

	// removes the stored value (Riferimento.BeforeSave of a deleted reference)
	void deleteValue() throws Exception {
		// Only a row that was loaded from the database is deleted; a row never stored is left
		// alone.
		if (REFDATAVALUE != null && REFDATAVALUE.Loaded()) {
			REFDATAVALUE.set_Deleted(true);
			REFDATAVALUE.SaveToDB();
		}
	}
}

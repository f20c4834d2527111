/*
 * Wraps one EVA_TEMPL_REFERENCE row. GetDOMD_ModelloEventoRiferimento builds metadata for four
 * properties once and shares it: the ID_TEMPL_REFERENCE key, two foreign ids and the
 * PREVIEW_ON_CALENDAR flag. GetMD passes that shared object through IOTConnector on every call.
 * SetMainFrm binds the document to the web entry point and the in-memory database, and allocates
 * the property array the first time it binds. The bound frame then supplies the connection,
 * DocHelper, modified list and schema cache that the framework asks for.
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

// Reference type of an event template: EVA_TEMPL_REFERENCE
public class ModelloEventoRiferimento extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int MODEVENRIFER_IDTEMPLREFER = 1;
	public static int MODEVENRIFER_IDTEMPLEVENT = 2;
	public static int MODEVENRIFER_IDTIPORIFERI = 3;
	public static int MODEVENRIFER_PREVIONCALEN = 4;

	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDVariant getPREVIONCALEN() { return GetPropDirect(MODEVENRIFER_PREVIONCALEN); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public ModelloEventoRiferimento() {
	}

	public ModelloEventoRiferimento(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens only when no frame is set yet or the new in-memory database is larger.
		// With a current DBSize of 3, an imdb of size 5 rebinds; once MainFrm is set, an imdb of
		// size 3 or a null imdb changes nothing.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The first frame is kept for the document's life, and later rebinds replace only
			// IMDB.
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// aVars is allocated once, with MAX_VARS + BASE_VARS = 4 slots, and
			// MyMDOInit.Initialize runs only on that first allocation.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// SetNumColl(0) means this loop does nothing here.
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
			// Open picks DBO() over GetDB(). Any exception, including the NullPointerException of
			// an unbound MainFrm, falls back to the superclass connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers property Idx in MD with Tag as its ObjTag, Name and UIName, always Visible.
	 * Callers set PK, FK or Nullable on the returned object.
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

	private static DOMDObj MDOModelloEventoRiferimento = null;

	public static synchronized DOMDObj GetDOMD_ModelloEventoRiferimento() {
		// The metadata is built once under the class lock and cached, so every instance shares
		// this object and any change to it reaches all documents.
		if (MDOModelloEventoRiferimento != null) return MDOModelloEventoRiferimento;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "ModelloEventoRiferimento";
		MD.DBCode = "EVA_TEMPL_REFERENCE";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_TEMPL_REFERENCE_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDTEMPLREFER", 1, 10, "ID_TEMPL_REFERENCE");
		MDP.PK = true;
		MDP.Nullable = false;
		// Both ids are flagged FK but have no LinkedDoc attached.
		P(MD, 2, "IDTEMPLEVENT", 1, 10, "ID_TEMPLATE_EVENTO").FK = true;
		P(MD, 3, "IDTIPORIFERI", 1, 10, "ID_EVA_REFERENCE_TYPES").FK = true;
		P(MD, 4, "PREVIONCALEN", 12, 1, "PREVIEW_ON_CALENDAR");
		MD.SetNumColl(0);
		MDOModelloEventoRiferimento = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_ModelloEventoRiferimento();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Metadata for another class comes from MyMDOInit; a failure is printed to standard
			// error and yields null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[ModelloEventoRiferimento.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// MyMDOInit is tried first, then the frame. If both give null, the call on d throws,
			// is caught and null is returned; otherwise the new document shares this one's frame
			// and database.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[ModelloEventoRiferimento.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Reads MainFrm.DocHelper directly, so the document must already be bound to a frame.
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
}

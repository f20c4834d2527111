/*
 * Maps rows of EVA_AMBITI_EVENTO onto documents with a key, a description flagged DescribeRow and
 * a colour value. The property layout is built once into static metadata, and every instance reads
 * it through GetMD. SetMainFrm binds the main frame and the in-memory database and allocates the
 * value array. GetAmbito builds a bound instance, sets the key and loads the row, and all database
 * and helper calls then go through the bound frame.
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
import com.progamma.is.Glb;

import java.util.HashMap;
import java.util.LinkedList;

// Event scope (ambito): EVA_AMBITI_EVENTO
public class AmbitoEvento extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int AMBITOEVENTO_IDAMBITO = 1;
	public static int AMBITOEVENTO_DESCRAMBITO = 2;
	public static int AMBITOEVENTO_COLORE = 3;

	public static int MAX_VARS = 3;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public void setIDAMBITO(IDVariant NewValue) { ChangePropDirect(AMBITOEVENTO_IDAMBITO, NewValue, false); }
	public IDVariant getDESCRAMBITO() { return GetPropDirect(AMBITOEVENTO_DESCRAMBITO); }
	public IDVariant getCOLORE() { return GetPropDirect(AMBITOEVENTO_COLORE); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public AmbitoEvento() {
	}

	public AmbitoEvento(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The in-memory database is replaced only by a non-null, larger one: with a stored DBSize
		// of 10, a new one of 12 rebinds and one of 8 does not. The frame itself is taken on the
		// first call and kept afterwards.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// The array is allocated only while it is null, so a rebind keeps values already set.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Passes the binding on to each child collection; the metadata declares none, so the
			// body does not run for this document.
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
			// Open picks DBO() over GetDB(); any exception, including one from a missing main
			// frame, falls back to the base class connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers one property at Idx with the same tag as ObjTag, Name and UIName, and returns it
	 * so the caller can add flags such as PK or DescribeRow.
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

	private static DOMDObj MDOAmbitoEvento = null;

	/**
	 * Builds the metadata on the first call and caches it; the lock stops concurrent first callers
	 * from building two copies, and the field is assigned only after every property is set.
	 */
	public static synchronized DOMDObj GetDOMD_AmbitoEvento() {
		if (MDOAmbitoEvento != null) return MDOAmbitoEvento;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "AmbitoEvento";
		MD.DBCode = "EVA_AMBITI_EVENTO";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_AMBITI_EVENTO_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDAMBITO", 1, 10, "ID_AMBITO");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "DESCRAMBITO", 5, 50, "DESCR_AMBITO").DescribeRow = true;
		P(MD, 3, "COLORE", 1, 10, "COLORE");
		MD.SetNumColl(0);
		MDOAmbitoEvento = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_AmbitoEvento();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[AmbitoEvento.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries the generated factory first and the main frame second, then binds the result to this
	 * document's frame and database; when neither yields a document, the exception from that call
	 * is logged and null returned.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[AmbitoEvento.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public static String GetClassName(boolean FullName) {
		// Without FullName the package and its dot are cut off when Glb.ClassWithPackage is true:
		// "ValleRio.AmbitoEvento" loses 8 letters plus one and becomes "AmbitoEvento".
		return FullName ? AmbitoEvento.class.getName() : (Glb.ClassWithPackage(AmbitoEvento.class) ? AmbitoEvento.class.getName().substring(AmbitoEvento.class.getPackage().getName().length() + 1) : AmbitoEvento.class.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * A failed load only adds a message and still returns the document holding just the key; null
	 * comes back only when construction or setting the key fails.
	 */
	public static AmbitoEvento GetAmbito(IDVariant IdAmbito, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try {
			AmbitoEvento v_DOC = new AmbitoEvento(MainFrm, IMDB);
			v_DOC.setIDAMBITO(new IDVariant(IdAmbito));
			try {
				v_DOC.LoadFromDB();
			} catch (Exception ex) {
				MainFrm.DTTObj.Add("Unable to load AmbitoEvento " + IdAmbito.stringValue(), 999, 2);
			}
			return v_DOC;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("AmbitoEvento", "GetAmbito", _e);
			return null;
		}
	}
}

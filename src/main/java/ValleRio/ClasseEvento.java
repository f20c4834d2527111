/*
 * Represents an event class from EVA_CLASSI_EVENTO and produces event numbers for it. Besides a
 * key, a description and a colour, it holds two one-character options. OPZIONCODICE chooses
 * whether the counter is kept per ambito ("A"), per tipologia ("T") or neither. GetClasse loads a
 * class by key. CreateNRO then drives ContatoreEvento, which holds the stored counter, and
 * TipologiaEvento, which supplies the optional code prefix. Binding, metadata caching and database
 * access follow the same scheme as AmbitoEvento.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

// Event class: EVA_CLASSI_EVENTO; it numbers the events of the class (EVA_COUNTERS, see ContatoreEvento)
public class ClasseEvento extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int CLASSEEVENTO_IDCLASSE = 1;
	public static int CLASSEEVENTO_DESCRCLASSE = 2;
	public static int CLASSEEVENTO_COLORE = 3;
	public static int CLASSEEVENTO_OPZIONCOLORE = 4;
	public static int CLASSEEVENTO_OPZIONCODICE = 5;

	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDVariant getIDCLASSE() { return GetPropDirect(CLASSEEVENTO_IDCLASSE); }
	public void setIDCLASSE(IDVariant NewValue) { ChangePropDirect(CLASSEEVENTO_IDCLASSE, NewValue, false); }
	public IDVariant getDESCRCLASSE() { return GetPropDirect(CLASSEEVENTO_DESCRCLASSE); }
	public IDVariant getCOLORE() { return GetPropDirect(CLASSEEVENTO_COLORE); }
	public IDVariant getOPZIONCOLORE() { return GetPropDirect(CLASSEEVENTO_OPZIONCOLORE); }
	public IDVariant getOPZIONCODICE() { return GetPropDirect(CLASSEEVENTO_OPZIONCODICE); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public ClasseEvento() {
	}

	public ClasseEvento(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The in-memory database is replaced only by a larger non-null one: a stored DBSize of 10
		// gives way to 12 but not to 8. The frame is kept from the first call.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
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

	/**
	 * Open picks DBO() over GetDB(); any exception falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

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

	private static DOMDObj MDOClasseEvento = null;

	/**
	 * Built on the first call and cached; the field is set only once every property is in place.
	 */
	public static synchronized DOMDObj GetDOMD_ClasseEvento() {
		if (MDOClasseEvento != null) return MDOClasseEvento;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "ClasseEvento";
		MD.DBCode = "EVA_CLASSI_EVENTO";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_CLASSI_EVENTO_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDCLASSE", 1, 10, "ID_CLASSE");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "DESCRCLASSE", 5, 50, "DESCR_CLASSE").DescribeRow = true;
		P(MD, 3, "COLORE", 1, 10, "COLORE");
		// Both options have length 1; CreateNRO compares OPZIONCODICE with "A" and "T".
		P(MD, 4, "OPZIONCOLORE", 12, 1, "OPZIONE_COLORE");
		P(MD, 5, "OPZIONCODICE", 12, 1, "OPZIONE_CODICE");
		MD.SetNumColl(0);
		MDOClasseEvento = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_ClasseEvento();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[ClasseEvento.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Factory first, main frame second; if neither yields a document, the failing call is logged
	 * and null returned.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[ClasseEvento.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * Without FullName and with Glb.ClassWithPackage true, "ValleRio.ClasseEvento" drops its
	 * package and dot, giving "ClasseEvento".
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? ClasseEvento.class.getName() : (Glb.ClassWithPackage(ClasseEvento.class) ? ClasseEvento.class.getName().substring(ClasseEvento.class.getPackage().getName().length() + 1) : ClasseEvento.class.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * A failed load only adds a message and returns the document holding just the key; null comes
	 * back only if construction fails.
	 */
	public static ClasseEvento GetClasse(IDVariant IdClasse, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try {
			ClasseEvento v_DOC = new ClasseEvento(MainFrm, IMDB);
			v_DOC.setIDCLASSE(new IDVariant(IdClasse));
			try {
				v_DOC.LoadFromDB();
			} catch (Exception ex) {
				MainFrm.DTTObj.Add("Unable to load ClasseEvento " + IdClasse.stringValue(), 999, 2);
			}
			return v_DOC;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("ClasseEvento", "GetClasse", _e);
			return null;
		}
	}

	// The event number: "<counter>/<year>", prefixed by "<COD_TIPOLOGIA>-" when the class counts per tipologia
	// and the tipologia has a code. The counter (EVA_COUNTERS) is kept per class, year and, following OPZIONE_CODICE,
	// per ambito ("A") or tipologia ("T"). Mode "updateCounter" takes the next number and saves the counter;
	// "computeOnly" gives the last number taken, leaving the counter as it is.
	public IDVariant CreateNRO(IDVariant mode, IDVariant idAmbito, IDVariant idTipologia, IDVariant year) {
		try {
			// The counter is looked up from this class together with ambito, tipologia and year.
			ContatoreEvento v_CE = ContatoreEvento.retrieve(this, idAmbito, idTipologia, year, MainFrm, IMDB);
			if (!v_CE.Loaded()) {
				// first number of the year: the new counter row gets its keys
				v_CE.setIDCLASSE(getIDCLASSE());
				// Only the key chosen by OPZIONCODICE is stored; with any other option, neither
				// ambito nor tipologia is set here.
				if (getOPZIONCODICE().equals(new IDVariant("A"), true)) v_CE.setIDAMBITO(new IDVariant(idAmbito));
				if (getOPZIONCODICE().equals(new IDVariant("T"), true)) v_CE.setIDTIPOLOGIA(new IDVariant(idTipologia));
			}
			// Any mode other than "updateCounter" only reads the counter. The save follows the
			// increase directly, so the number that gets formatted is the one stored.
			if (mode.equals(new IDVariant("updateCounter"), true)) {
				v_CE.increase();
				v_CE.SaveToDB();
			}
			IDVariant v_PREFIX = new IDVariant("");
			if (getOPZIONCODICE().equals(new IDVariant("T"), true)) {
				TipologiaEvento v_TE = TipologiaEvento.GetTipologia(idTipologia, MainFrm, IMDB);
				// The prefix is added only when the tipologia loads and its code is non-empty;
				// NullValue turns a null code into "", so null and empty are both skipped.
				if (v_TE != null && IDL.NullValue(v_TE.getCODTIPOLOGIA(), new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
					v_PREFIX = IDL.Add(v_TE.getCODTIPOLOGIA(), new IDVariant("-"));
			}
			// |1, |2 and |3 take the prefix, the counter and the year: prefix "AB-", counter 7 and
			// year 5 give "AB-7/5", and without a prefix the result is "7/5".
			return IDL.FormatMessage(new IDVariant("|1|2/|3"), v_PREFIX, v_CE.getCOUNTER(), year);
		} catch (Exception _e) {
			// On any failure the error is reported and an empty variant is returned instead of a
			// number.
			MainFrm.ErrObj.ProcError("ClasseEvento", "CreateNRO", _e);
			return new IDVariant();
		}
	}
}

/*
 * Maps a contact person row of GCF_CONTATTI onto a document with a key, the account it belongs to,
 * first name, surname and e-mail address. Metadata is built once into a static cache. SetMainFrm
 * binds the frame and the in-memory database, and data access and helper events go through that
 * frame. The class offers a key setter and getters for name, surname and e-mail, but no loader
 * method of its own.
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

// Contact person of a customer/supplier: GCF_CONTATTI
public class Contatto extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	public static int CONTATTO_IDCONTATTO = 1;
	public static int CONTATTO_IDCONTO = 2;
	public static int CONTATTO_NOME = 3;
	public static int CONTATTO_COGNOME = 4;
	public static int CONTATTO_EMAIL = 5;

	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public void setIDCONTATTO(IDVariant NewValue) { ChangePropDirect(CONTATTO_IDCONTATTO, NewValue, false); }
	public IDVariant getNOME() { return GetPropDirect(CONTATTO_NOME); }
	public IDVariant getCOGNOME() { return GetPropDirect(CONTATTO_COGNOME); }
	public IDVariant getEMAIL() { return GetPropDirect(CONTATTO_EMAIL); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Contatto() {
	}

	public Contatto(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A larger non-null in-memory database rebinds, and the frame from the first call is kept.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// The metadata declares no collections, so this loop body does not run.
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
			// Open picks DBO() over GetDB(); any exception falls back to the base class
			// connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers one property with a shared tag for ObjTag, Name and UIName, and returns it so the
	 * caller can chain a flag.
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

	private static DOMDObj MDOContatto = null;

	/**
	 * Built on the first call and cached under the class lock.
	 */
	public static synchronized DOMDObj GetDOMD_Contatto() {
		if (MDOContatto != null) return MDOContatto;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "Contatto";
		MD.DBCode = "GCF_CONTATTI";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "GCF_CONTATTI_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = P(MD, 1, "IDCONTATTO", 1, 10, "ID_CONTATTO");
		MDP.PK = true;
		MDP.Nullable = false;
		// Flagged as a foreign key, but no linked document is attached here.
		P(MD, 2, "IDCONTO", 1, 10, "ID_CONTO").FK = true;
		P(MD, 3, "NOME", 5, 50, "NOME");
		// The surname, not the first name, is the property flagged DescribeRow.
		P(MD, 4, "COGNOME", 5, 50, "COGNOME").DescribeRow = true;
		P(MD, 5, "EMAIL", 5, 255, "E_MAIL");
		MD.SetNumColl(0);
		MDOContatto = MD;
		return MD;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Contatto();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Contatto.GetMD] Exception while computing MetaData: " + e);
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
			System.err.println("[Contatto.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * Both events are forwarded to the frame's DocHelper when one is set, with this document as
	 * the first argument.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
}

/*
 * Holds one MAN_DOCUMENTI row as a document object with four variant properties: document id,
 * operation header id, note and revision id. Its column, key and foreign-key description is built
 * once in a shared static metadata object and read back through GetMD. An instance gets its main
 * frame and in-memory database through SetMainFrm, which also allocates the property slots.
 * Database access, the document helper and the modified-object list are all reached through that
 * main frame. The static factory builds a plain instance unless SetClassName has redirected
 * creation to another class name.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

/**
 * Each getter and setter reads or writes one slot by its index constant, so the constants must
 * match the property indexes set in the metadata (1 to 4).
 */
public class MANDOCUMENTI extends com.progamma.doc.IDDocument 
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	public static int MANDOCUMENTI_IDDOCUMENTO = 1;
	public static int MANDOCUMENTI_IDTESTATAOP = 2;
	public static int MANDOCUMENTI_NOTE = 3;
	public static int MANDOCUMENTI_IDREVISIONE = 4;
	/**
	 * Property slot count; SetMainFrm sizes the slot array as MAX_VARS + BASE_VARS, which is 4
	 * here.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDVariant getIDDOCUMENTO()
	{
		return GetPropDirect(MANDOCUMENTI_IDDOCUMENTO);
	}
	public void setIDDOCUMENTO(IDVariant NewValue)
	{
		ChangePropDirect(MANDOCUMENTI_IDDOCUMENTO, NewValue, false);
	}
	public IDVariant getIDTESTATAOP()
	{
		return GetPropDirect(MANDOCUMENTI_IDTESTATAOP);
	}
	public void setIDTESTATAOP(IDVariant NewValue)
	{
		ChangePropDirect(MANDOCUMENTI_IDTESTATAOP, NewValue, false);
	}
	public IDVariant getNOTE()
	{
		return GetPropDirect(MANDOCUMENTI_NOTE);
	}
	public void setNOTE(IDVariant NewValue)
	{
		ChangePropDirect(MANDOCUMENTI_NOTE, NewValue, false);
	}
	public IDVariant getIDREVISIONE()
	{
		return GetPropDirect(MANDOCUMENTI_IDREVISIONE);
	}
	public void setIDREVISIONE(IDVariant NewValue)
	{
		ChangePropDirect(MANDOCUMENTI_IDREVISIONE, NewValue, false);
	}
	public static void ImdbInit(IMDBObj IMDB)
	{
	}
	public MANDOCUMENTI()
	{
	}
	/**
	 * A null main frame leaves the object unbound until SetMainFrm is called later.
	 */
	public MANDOCUMENTI(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// The database is replaced only when the new one is non-null and either none is held yet
		// or the new one reports a larger DBSize; a smaller or null database is ignored.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The main frame is taken only on the first binding; later calls can swap the database
			// but never the frame.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// Slots are allocated and initialized once, so a rebinding keeps the current property
			// values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Passes the frame and database down to every collection the metadata lists; this
			// metadata declares zero collections, so the loop does nothing here.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				com.progamma.doc.IDCollection c = GetCollByIndex(i); 
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}
	public com.progamma.doc.IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}
	public Object GetIMDB()
	{
		return IMDB;
	}
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	public java.util.LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	public java.util.HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	/**
	 * Open selects DBO() over GetDB() on the frame's object; any exception, including one from a
	 * null frame, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try {
			return Open? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}
	private static com.progamma.doc.DOMDObj MDOMANDOCUMENTI;
	/**
	 * Built lazily on first call and then shared by every instance; synchronized so concurrent
	 * first calls build it only once.
	 */
	public static synchronized com.progamma.doc.DOMDObj GetDOMD_MANDOCUMENTI()
	{
		if (MDOMANDOCUMENTI != null)
			return MDOMANDOCUMENTI;
		else {
		MDOMANDOCUMENTI = new com.progamma.doc.DOMDObj();
		MDOMANDOCUMENTI.ObjTag = "MANDOCUMENTI";
		MDOMANDOCUMENTI.ObjGUID = "34E2360B-1CCF-4BA6-9604-47DA8F5B0EEA";
		MDOMANDOCUMENTI.UIName = "MAN DOCUMENTI";
		MDOMANDOCUMENTI.Services = 0;
		MDOMANDOCUMENTI.BaseProps = 0;
		MDOMANDOCUMENTI.BaseOtherProps = 0;
		MDOMANDOCUMENTI.BaseColls = 0;
		MDOMANDOCUMENTI.DBCode = "MAN_DOCUMENTI";
		MDOMANDOCUMENTI.DBSchema = "QduezeronetDev..";
		MDOMANDOCUMENTI.SequenceCode = "MAN_DOCUMENTI_$F";
		MDOMANDOCUMENTI.DBType = 256;
		// Primary-key check query that matches on both ID_DOCUMENTO and ID_TESTATA_OP, so the key
		// is the pair of ids.
		MDOMANDOCUMENTI.AddQuery("93CE7D90-A23F-4249-9DFF-78C56CFD341C", "MANDOCUMENTI_PK", "select 1 from MAN_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~ and ID_TESTATA_OP=~~IDTESTATAOP~~", "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~, ~~!IDTESTATAOP~~=~~IDTESTATAOP~~", 1);
		// This and the next two queries check that each referenced row exists in its parent table,
		// one per foreign key.
		MDOMANDOCUMENTI.AddQuery("959E488B-649A-4D37-9F5D-DAA3731A7489", "MANDOCUMENTI_FK_MAN_DOCUMENTI01", "select 1 from MAN_TESTATA_OPERAZIONI where ID_TESTATA_OP=~~IDTESTATAOP~~", "Intervento§~~!IDTESTATAOP~~=~~IDTESTATAOP~~", 3);
		MDOMANDOCUMENTI.AddQuery("7571CC2E-7884-4BAC-924C-635FFC443FCF", "MANDOCUMENTI_FK_MAN_DOCUMENTI02", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento§~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
		MDOMANDOCUMENTI.AddQuery("73E1A2BC-4DDF-4711-A183-EE94E6B0119C", "MANDOCUMENTI_FK_MAN_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);
		MDOMANDOCUMENTI.SetNumProp(4);
		MDOMANDOCUMENTI.SetNumOtherProp(0);
		com.progamma.doc.DOMDProp MDP = new com.progamma.doc.DOMDProp();
		MDOMANDOCUMENTI.SetProp(1, MDP);
		MDP.Index = 1; MDP.ObjTag = "IDDOCUMENTO"; MDP.Name = "IDDOCUMENTO"; MDP.UIName = "ID DOCUMENTO";
		MDP.GUID = "CB69FC2E-0EF9-49FF-B3A7-32CEFD06E907";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		com.progamma.doc.DOMDLinkedDoc DOC = new com.progamma.doc.DOMDLinkedDoc("DocDocumento", 1);
		MDP.LinkedDoc = DOC; DOC.SetName("FK_MAN_DOCUMENTI02");
		DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, MANDOCUMENTI_IDDOCUMENTO);
		MDP.DBCode = "ID_DOCUMENTO";
		// The first two properties are each part of the key, a foreign key and not nullable.
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new com.progamma.doc.DOMDProp();
		MDOMANDOCUMENTI.SetProp(2, MDP);
		MDP.Index = 2; MDP.ObjTag = "IDTESTATAOP"; MDP.Name = "IDTESTATAOP"; MDP.UIName = "ID TESTATA OP";
		MDP.GUID = "311E236A-32AB-4C00-A793-67552C756827";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new com.progamma.doc.DOMDLinkedDoc("Intervento", 1);
		MDP.LinkedDoc = DOC; DOC.SetName("FK_MAN_DOCUMENTI01");
		DOC.SetLinkedProp(0, Intervento.INTERVENTO_IDTESTATAOP, MANDOCUMENTI_IDTESTATAOP);
		MDP.DBCode = "ID_TESTATA_OP";
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new com.progamma.doc.DOMDProp();
		MDOMANDOCUMENTI.SetProp(3, MDP);
		MDP.Index = 3; MDP.ObjTag = "NOTE"; MDP.Name = "NOTE"; MDP.UIName = "NOTE";
		MDP.GUID = "6FF3E2C6-F7A8-4799-954E-CCAF706AED4A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		// NOTE has no linked document and no key flags, and holds up to 255 characters.
		MDP.DBCode = "NOTE";
		MDP = new com.progamma.doc.DOMDProp();
		MDOMANDOCUMENTI.SetProp(4, MDP);
		MDP.Index = 4; MDP.ObjTag = "IDREVISIONE"; MDP.Name = "IDREVISIONE"; MDP.UIName = "ID REVISIONE";
		MDP.GUID = "CC8AC3BA-CDD9-42E2-A774-33B93A4073CF";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new com.progamma.doc.DOMDLinkedDoc("DocRevisione", 1);
		MDP.LinkedDoc = DOC; DOC.SetName("FK_MAN_DOCUMENTI_DOC_REVISIONI");
		DOC.SetLinkedProp(0, DocRevisione.DOCREVISIONE_IDREVISIONE, MANDOCUMENTI_IDREVISIONE);
		MDP.DBCode = "ID_REVISIONE";
		// The revision id is a foreign key but not part of the key, and unlike the key columns it
		// is not marked non-nullable.
		MDP.FK = true;
		MDOMANDOCUMENTI.SetNumColl(0);
		return MDOMANDOCUMENTI;
		}
	}
	/**
	 * Returns the shared metadata after letting the connector initialize it for this instance's
	 * main frame.
	 */
	public com.progamma.doc.DOMDObj GetMD()
	{
		com.progamma.doc.DOMDObj md = GetDOMD_MANDOCUMENTI();
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	public com.progamma.doc.DOMDObj GetMD(String ClassName)
	{
		try {
		return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[MANDOCUMENTI.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	/**
	 * Tries the local initializer first and then the main frame; if neither yields a document, the
	 * SetMainFrm call fails and the catch returns null after logging.
	 */
	public com.progamma.doc.IDDocument CreateDocument(String ClassName)
	{
		try {
			com.progamma.doc.IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document is bound to this object's frame and database.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[MANDOCUMENTI.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	public void InitDefaults()
	{
		super.InitDefaults();
	}
	/**
	 * Defaults are applied before the metadata-driven initialization.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		com.progamma.doc.MDOInit.Init(this);
	}
	/**
	 * Indexes 1 to 4 go to the typed setters; any other index is passed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == MANDOCUMENTI_IDDOCUMENTO)
			setIDDOCUMENTO(NewValue);
		else if (Idx == MANDOCUMENTI_IDTESTATAOP)
			setIDTESTATAOP(NewValue);
		else if (Idx == MANDOCUMENTI_NOTE)
			setNOTE(NewValue);
		else if (Idx == MANDOCUMENTI_IDREVISIONE)
			setIDREVISIONE(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
	{
	}
	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		// Joins every non-null SQL piece in order; after the piece at index 2 it asks the dummy
		// document for an extra condition, opening it with " where " if that piece is empty and "
		// and " otherwise.
		for (int i = 0; i < SqlText.length; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					// ask the document for an additional where clause and append it
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	public void InternalValidate(int Reason, IDVariant bError)
	{
		com.progamma.doc.MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}
	public static MANDOCUMENTI CreateMANDOCUMENTI() { return CreateMANDOCUMENTI(null, null); }
	public static MANDOCUMENTI CreateMANDOCUMENTI(Object mainfrm, Object imdb) { return CreateMANDOCUMENTI(mainfrm, imdb, null); }
	public static MANDOCUMENTI CreateMANDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		MANDOCUMENTI newobj = null;
		// With no redirect class name set, the constructor is used directly with the given frame
		// and database.
		if (ClassName == null)
			newobj = new MANDOCUMENTI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			// mainfrmCF is used only when mainfrm is null; if both are null, no object is created
			// and null is returned.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name with a dot is split at its last dot: "Comp.Doc" looks up component "Comp"
				// and asks it to create "Doc".
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (MANDOCUMENTI)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (MANDOCUMENTI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// A missing component is recorded as a message with the class name
						// attached, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateMANDOCUMENTI", "Can't find component " + CompNameSpace + " while handling MANDOCUMENTI class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}
	/**
	 * Changes the concept on the shared metadata property, so every instance sees it; PropIdx must
	 * be a valid property index from 1 to 4.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		com.progamma.doc.DOMDObj MD = GetDOMD_MANDOCUMENTI();
		com.progamma.doc.DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}
	/**
	 * OnShow may replace the form name taken from the metadata; an empty name means no form is
	 * opened and null is returned.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant	ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof MANDOCUMENTI;
	}
	public static String GetClassName(boolean FullName)
	{
		// With FullName false and Glb.ClassWithPackage true, the package and its dot are cut off,
		// giving "MANDOCUMENTI" from "ValleRio.MANDOCUMENTI"; otherwise the full name is returned.
		return FullName? MANDOCUMENTI.class.getName() : (Glb.ClassWithPackage(MANDOCUMENTI.class) ? MANDOCUMENTI.class.getName().substring(MANDOCUMENTI.class.getPackage().getName().length() + 1) : MANDOCUMENTI.class.getName());
	}
	/**
	 * The main frame must already be set, since it is dereferenced before its helper is checked;
	 * without a helper the call does nothing.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	/**
	 * Forwards the named-property lookup to the frame's helper when there is one; like
	 * AfterSQLQuery, it needs the main frame to be set.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
} //MANDOCUMENTI

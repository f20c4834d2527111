/*
 * Maps one row of the DOC_SPREADSHEETS table to a document with eight indexed column properties,
 * plus a DocFile child document for the linked file row. Static metadata, built once, describes
 * the columns, keys and foreign-key checks that the base class uses to load, save and validate.
 * SetMainFrm wires the web entry point and in-memory database into this document, its collections
 * and the DocFile child. DOCFILE stays null until SetMainFrm runs, so loading and saving rely on
 * that call coming first. After a load, AfterLoad fills DocFile from IDDOCFILE; in save phase 0,
 * BeforeSave stamps the last-modified date and saves DocFile.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

@SuppressWarnings("serial")
public class DocSpreadsheet extends IDDocument {

	/**
	 * Assigned only while still null, so once wired a later SetMainFrm never swaps the frame.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a database that reports a larger DBSize than the one
	 * held.
	 */
	private IMDBObj IMDB;

	/**
	 * While null, the factory builds this class directly; SetClassName can point it at another
	 * class name.
	 */
	private static String ClassName = null;

	/**
	 * Property indices are 1-based and equal the indices passed to SetProp in the metadata, so
	 * each getter, setter and SetPropByIndex branch must use the same constant.
	 */
	public static int DOCSPREADSHE_IDSPREADSHEE = 1;
	public static int DOCSPREADSHE_IDUTENTCREAT = 2;
	public static int DOCSPREADSHE_DATACREAZION = 3;
	public static int DOCSPREADSHE_IDITEM = 4;
	public static int DOCSPREADSHE_KORDAPP = 5;
	public static int DOCSPREADSHE_IDUTENULTMOD = 6;
	public static int DOCSPREADSHE_DATAULTIMMOD = 7;
	public static int DOCSPREADSHE_IDDOCFILE = 8;
	/**
	 * Together with BASE_VARS, sizes the aVars value array allocated in SetMainFrm.
	 */
	public static int MAX_VARS = 8;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Exposed to the framework as other property 1; SetMainFrm builds a fresh instance each time
	 * its wiring branch runs.
	 */
	public DocFile DOCFILE = null;
	/**
	 * Shared by every instance and built lazily by GetDOMD_DocSpreadsheet, so changes to it affect
	 * all documents of this type.
	 */
	private static com.progamma.doc.DOMDObj MDODocSpreadsheet = null;

	/**
	 * Each getter/setter pair reads or writes the slot picked by its index constant, through the
	 * base class's direct property access.
	 */
	public IDVariant getIDSPREADSHEE() {
		return GetPropDirect(DOCSPREADSHE_IDSPREADSHEE);
	}

	public void setIDSPREADSHEE(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_IDSPREADSHEE, NewValue, false);
	}

	public IDVariant getIDUTENTCREAT() {
		return GetPropDirect(DOCSPREADSHE_IDUTENTCREAT);
	}

	public void setIDUTENTCREAT(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_IDUTENTCREAT, NewValue, false);
	}

	public IDVariant getDATACREAZION() {
		return GetPropDirect(DOCSPREADSHE_DATACREAZION);
	}

	public void setDATACREAZION(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_DATACREAZION, NewValue, false);
	}

	public IDVariant getIDITEM() {
		return GetPropDirect(DOCSPREADSHE_IDITEM);
	}

	public void setIDITEM(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_IDITEM, NewValue, false);
	}

	public IDVariant getKORDAPP() {
		return GetPropDirect(DOCSPREADSHE_KORDAPP);
	}

	public void setKORDAPP(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_KORDAPP, NewValue, false);
	}

	public IDVariant getIDUTENULTMOD() {
		return GetPropDirect(DOCSPREADSHE_IDUTENULTMOD);
	}

	public void setIDUTENULTMOD(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_IDUTENULTMOD, NewValue, false);
	}

	public IDVariant getDATAULTIMMOD() {
		return GetPropDirect(DOCSPREADSHE_DATAULTIMMOD);
	}

	public void setDATAULTIMMOD(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_DATAULTIMMOD, NewValue, false);
	}

	public IDVariant getIDDOCFILE() {
		return GetPropDirect(DOCSPREADSHE_IDDOCFILE);
	}

	public void setIDDOCFILE(IDVariant NewValue) {
		this.ChangePropDirect(DOCSPREADSHE_IDDOCFILE, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public DocSpreadsheet() {
		super();
	}

	/**
	 * With a null frame the document stays unwired, and DOCFILE stays null until SetMainFrm is
	 * called.
	 */
	public DocSpreadsheet(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// True only for a non-null database when none is held or the new one is larger; e.g. held
		// size 3 and new size 5 gives true, while new size 3 gives false, so the call does nothing
		// once a frame is set.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged) {
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// Values are allocated and initialized only on first wiring, so property values
			// survive later re-wiring.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// A new DocFile replaces the old one, so any file data already loaded into DOCFILE is
			// dropped.
			DOCFILE = new DocFile(MainFrm, IMDB);
			DOMDObj MD = GetMD();
			// Collections are numbered from 1. The metadata built here declares zero collections,
			// so this loop only runs if GetMD reports some.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			DOCFILE.SetMainFrm(MainFrm, IMDB);
			// The base class is wired last, after this document's own fields and children.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * This method and the ones up to GetSchemaCache return null while no frame is set.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}

	/**
	 * Open picks DBO() over GetDB(). Any exception, including the NullPointerException raised when
	 * no frame is set, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Synchronized, so threads racing on first use build the shared metadata only once.
	 */
	public synchronized static DOMDObj GetDOMD_DocSpreadsheet() {
		if (MDODocSpreadsheet != null)
			return MDODocSpreadsheet;
		MDODocSpreadsheet = new DOMDObj();

		{
			DOMDProp MDP;
			DOMDLinkedDoc DOC;

			//General document informations
			MDODocSpreadsheet.ObjTag = "DocSpreadsheet";
			MDODocSpreadsheet.ObjGUID = "6EE27053-259A-4B14-876A-ADCDEC403556";
			MDODocSpreadsheet.UIName = "Doc Spreadsheet";
			MDODocSpreadsheet.Services = 0;
			MDODocSpreadsheet.BaseProps = 0;
			MDODocSpreadsheet.BaseOtherProps = 0;
			MDODocSpreadsheet.BaseColls = 0;

			//DB informations
			MDODocSpreadsheet.DBCode = "DOC_SPREADSHEETS";
			MDODocSpreadsheet.DBSchema = "QduezeronetDev..";
			MDODocSpreadsheet.SequenceCode = "DOC_SPREADSHEETS_ID_SPREADSHEET";
			MDODocSpreadsheet.DBType = 256;
			//Primary key and foreign key check queries
			MDODocSpreadsheet.AddQuery("907E25B3-0364-44B9-ADE3-68C18AC8B5EE", "DOCSPREADSHEETS_PK", "select 1 from DOC_SPREADSHEETS where ID_SPREADSHEET=~~IDSPREADSHEET~~", "~~!IDSPREADSHEET~~=~~IDSPREADSHEET~~", 1);
			// For foreign-key checks the fourth argument starts with the linked document's UI name
			// and a § separator.
			MDODocSpreadsheet.AddQuery("74B5D12A-555D-4D00-B8AA-E0A4103EB29F", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_DOC_FILES", "select 1 from DOC_FILES where ID_DOC_FILE=~~IDDOCFILE~~", "Doc File§~~!IDDOCFILE~~=~~IDDOCFILE~~", 3);
			MDODocSpreadsheet.AddQuery("6689FF72-DE3C-4B4E-BA28-FF5DD20C6032", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_NGT_UTENTI", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTECREATORE~~", "Utente§~~!IDUTENTECREATORE~~=~~IDUTENTECREATORE~~", 3);
			MDODocSpreadsheet.AddQuery("E1E83EDE-99E2-4EB5-9263-20C7960493AD", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_NGT_UTENTI1", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEULTMOD~~", "Utente§~~!IDUTENTEULTMOD~~=~~IDUTENTEULTMOD~~", 3);

			//Properties
			MDODocSpreadsheet.SetNumProp(8);

			//OtherProperties
			MDODocSpreadsheet.SetNumOtherProp(1);

			//Property 1
			MDP = new DOMDProp();
			// The slot passed to SetProp and MDP.Index both equal the matching DOCSPREADSHE_
			// constant.
			MDODocSpreadsheet.SetProp(1, MDP);
			MDP.Index = 1;
			MDP.ObjTag = "IDSPREADSHEE";
			MDP.Name = "IDSPREADSHEET";
			MDP.UIName = "ID SPREADSHEET";
			MDP.GUID = "F1DFBB07-9D23-4FE1-8215-5D1F67AD380D";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;

			MDP.DBCode = "ID_SPREADSHEET";
			MDP.PK = true;
			MDP.Nullable = false;
			// The key is a counter; SequenceCode above names the sequence that goes with it.
			MDP.Counter = true;
			//Property 2
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(2, MDP);
			MDP.Index = 2;
			MDP.ObjTag = "IDUTENTCREAT";
			MDP.Name = "IDUTENTECREATORE";
			MDP.UIName = "ID UTENTE CREATORE";
			MDP.GUID = "3B7E0DFA-8CCE-4BF5-9601-BB1E3E935EF3";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;

			//LinkedDocument
			DOC = new DOMDLinkedDoc("Utente", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_DOC_SPREADSHEETS_NGT_UTENTI");
			// Links Utente's IDUTENTE to this document's creator property; property 6 repeats the
			// pattern for the last-modifying user.
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, DOCSPREADSHE_IDUTENTCREAT);
			MDP.DBCode = "ID_CREATORE";
			MDP.FK = true;
			MDP.Nullable = false;
			//Property 3
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(3, MDP);
			MDP.Index = 3;
			MDP.ObjTag = "DATACREAZION";
			MDP.Name = "DATACREAZIONE";
			MDP.UIName = "DATA CREAZIONE";
			MDP.GUID = "F5428724-19E3-4247-A0CD-17083FD6DA58";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_CREAZIONE";
			//Property 4
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(4, MDP);
			MDP.Index = 4;
			MDP.ObjTag = "IDITEM";
			MDP.Name = "IDITEM";
			MDP.UIName = "ID ITEM";
			MDP.GUID = "17F91861-EF47-457D-83E6-8DFAD5FA0F8C";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "ID_ITEM";
			MDP.Nullable = false;
			//Property 5
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(5, MDP);
			MDP.Index = 5;
			MDP.ObjTag = "KORDAPP";
			MDP.Name = "KORDAPP";
			MDP.UIName = "KORD APP";
			MDP.GUID = "055CE72F-80FE-4DEE-9660-0F473B6B48CD";
			MDP.Visible = true;
			// The domain lists quoted pairs, each a label followed by its numeric code.
			MDP.Domain = "\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Nuova Costante\",\"0\",\"Registrazione Progetti\",\"40\"";

			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "KORD_APP";
			MDP.Nullable = false;
			//Property 6
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(6, MDP);
			MDP.Index = 6;
			MDP.ObjTag = "IDUTENULTMOD";
			MDP.Name = "IDUTENTEULTMOD";
			MDP.UIName = "Id Utente ULT MOD";
			MDP.GUID = "EBF6FC5B-6C05-4B44-9593-0565954A9445";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;

			//LinkedDocument
			DOC = new DOMDLinkedDoc("Utente", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_DOC_SPREADSHEETS_NGT_UTENTI1");
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, DOCSPREADSHE_IDUTENULTMOD);
			MDP.DBCode = "ID_UTENTE_ULT_MOD";
			MDP.FK = true;
			MDP.Nullable = false;
			//Property 7
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(7, MDP);
			MDP.Index = 7;
			MDP.ObjTag = "DATAULTIMMOD";
			MDP.Name = "DATAULTIMAMOD";
			MDP.UIName = "DATA ULTIMA MOD";
			MDP.GUID = "753C525B-ACE8-45FC-8E9F-DE3127754329";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_ULTIMA_MOD";
			//Property 8
			MDP = new DOMDProp();
			MDODocSpreadsheet.SetProp(8, MDP);
			MDP.Index = 8;
			MDP.ObjTag = "IDDOCFILE";
			MDP.Name = "IDDOCFILE";
			MDP.UIName = "ID DOC FILE";
			MDP.GUID = "0686E511-35E1-4E19-BD93-54F2A8B27D4E";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;

			//LinkedDocument
			DOC = new DOMDLinkedDoc("DocFile", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_DOC_SPREADSHEETS_DOC_FILES");
			// Links DocFile's key to IDDOCFILE, the same value loadDocFile copies into the child
			// before loading it.
			DOC.SetLinkedProp(0, DocFile.DOCFILE_IDDOCFILE, DOCSPREADSHE_IDDOCFILE);
			MDP.DBCode = "ID_DOC_FILE";
			MDP.FK = true;
			MDP.Nullable = false;

			//Other Prop 1
			MDP = new DOMDProp();
			// Other property 1 is the DocFile child, read and written by GetOtherPropByIndex and
			// SetOtherPropByIndex.
			MDODocSpreadsheet.SetOtherProp(1, MDP);
			MDP.Index = 1;
			MDP.ObjTag = "DOCFILE";
			MDP.Name = "DocFile";
			MDP.UIName = "Doc File";
			MDP.GUID = "8591D699-54E7-4034-9B5E-CB2B1F94B2B4";
			MDP.Visible = true;
			MDP.DataType = 13;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			//Collections
			MDODocSpreadsheet.SetNumColl(0);
		}
		return MDODocSpreadsheet;
	}

	/**
	 * Every call passes the shared metadata to IOTConnector.InitMetadata together with the current
	 * frame, which may be null.
	 */
	public com.progamma.doc.DOMDObj GetMD() {
		DOMDObj md = GetDOMD_DocSpreadsheet();
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public com.progamma.doc.DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[DocSpreadsheet.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * It tries the metadata initializer first, then the frame. If neither yields a document, the
	 * SetMainFrm call throws, and the catch logs the error and returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[DocSpreadsheet.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before the framework's Init runs on this document.
	 */
	public void Init() throws Exception {
		InitDefaults();
		com.progamma.doc.MDOInit.Init(this);
	}

	/**
	 * Known indices go to the typed setters; any other index goes to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == DOCSPREADSHE_IDSPREADSHEE) {
			setIDSPREADSHEE(NewValue);
		} else if (Idx == DOCSPREADSHE_IDUTENTCREAT) {
			setIDUTENTCREAT(NewValue);
		} else if (Idx == DOCSPREADSHE_DATACREAZION) {
			setDATACREAZION(NewValue);
		} else if (Idx == DOCSPREADSHE_IDITEM) {
			setIDITEM(NewValue);
		} else if (Idx == DOCSPREADSHE_KORDAPP) {
			setKORDAPP(NewValue);
		} else if (Idx == DOCSPREADSHE_IDUTENULTMOD) {
			setIDUTENULTMOD(NewValue);
		} else if (Idx == DOCSPREADSHE_DATAULTIMMOD) {
			setDATAULTIMMOD(NewValue);
		} else if (Idx == DOCSPREADSHE_IDDOCFILE) {
			setIDDOCFILE(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx) {
		case 1:
			return DOCFILE;
		default:
			return super.GetOtherPropByIndex(Idx);
		}
	}

	/**
	 * Index 1 is cast to DocFile, so another type throws ClassCastException. Every index, 1
	 * included, is then passed on to the base class.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch (Idx) {
		case 1:
			DOCFILE = (DocFile) NewValue;
			break;
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);

				//Add own where clause in case of merged document
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0) {
							SQL.append(" where ");
						} else {
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		if (PropIdx == 0) {
			return "";
		} else {
			return "";
		}
	}

	public static DocSpreadsheet CreateDocSpreadsheet() {
		return CreateDocSpreadsheet(null, null);
	}

	public static DocSpreadsheet CreateDocSpreadsheet(Object mainfrm, Object imdb) {
		return CreateDocSpreadsheet(mainfrm, imdb, null);
	}

	/**
	 * Without a ClassName the document is built directly. Otherwise a frame is required, from
	 * mainfrm or else mainfrmCF, and with neither the result is null.
	 */
	public static DocSpreadsheet CreateDocSpreadsheet(Object mainfrm, Object imdb, Object mainfrmCF) {
		DocSpreadsheet newobj = null;
		if (ClassName == null) {
			newobj = new DocSpreadsheet((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm == null) {
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name with no dot is resolved by the application itself.
				if (ClassName.lastIndexOf('.') == -1) {
					//No namespace: let the application create the document
					newobj = (DocSpreadsheet) app.CreateDocument(ClassName);
				} else {
					// The name is split at its last dot, e.g. "Comp.Sub.MyDoc" gives namespace
					// "Comp.Sub" and class "MyDoc".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (DocSpreadsheet) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						// If the component is missing, a message is logged and newobj stays null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDocSpreadsheet", "Can't find component " + CompNameSpace + " while handling DocSpreadsheet class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * This edits the shared metadata, so the concept changes for every instance; the lock is held
	 * only on that one property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_DocSpreadsheet();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may change the form name taken from the metadata; an empty name means no form is
	 * opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof DocSpreadsheet;
	}

	public static String GetClassName(boolean FullName) {
		// With FullName false and Glb.ClassWithPackage true, the package prefix and its dot are
		// removed, so "ValleRio.DocSpreadsheet" becomes "DocSpreadsheet".
		return FullName ? DocSpreadsheet.class.getName() : Glb.ClassWithPackage(DocSpreadsheet.class) ? DocSpreadsheet.class.getName().substring(DocSpreadsheet.class.getPackage().getName().length() + 1) : DocSpreadsheet.class.getName();
	}

	/* Gestioni */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Reads MainFrm without a null check, so this hook and the next need a wired document.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * Only phase 0 does any work; other phases return unchanged. Any failure is rethrown
	 * unchecked, with "BeforeSave - " in front of the original message.
	 */
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer QRY = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (Phase.equals(new IDVariant(0L), true)) {
				setDATAULTIMMOD(IDL.Now());
				// The DocFile row is saved before this row is written, in the same pre-save phase.
				DOCFILE.SaveToDB();
			}

			return;
		} catch (Exception ex) {
			throw new RuntimeException("BeforeSave - " + ex.getMessage(), ex);
		}

	}

	/**
	 * Failures are reported through the frame's error object and are not thrown, so the load
	 * itself still completes.
	 */
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
		StringBuffer QRY = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			loadDocFile();
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocSpreadsheet", "AfterLoad", ex);
		}
	}

	/**
	 * Returns 0 on success, or -1 after reporting an error.
	 */
	private int loadDocFile() {
		StringBuffer QRY = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// The child's key is copied from this row's IDDOCFILE so that LoadFromDB reads the
			// matching file row.
			DOCFILE.setIDDOCFILE(new IDVariant(this.getIDDOCFILE()));
			DOCFILE.LoadFromDB(new IDVariant(0L).intValue());
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocSpreadsheet", "loadDocFile", ex);
			return -1;
		}
		return 0;
	}

	/* fine Gestioni */
}

/*
 * Maps one row of the DOC_FILES table to a document object with eight indexed properties, and
 * moves file content between disk and its DOCUMENT BLOB. The getters and setters read and write
 * slots of the inherited aVars array through the DOCFILE_* indices, which match the metadata built
 * once and cached by GetDOMD_DocFile. SetMainFrm must run before the web entry point, IMDB or
 * database helpers are usable; the two-argument constructor calls it when given a frame. The file
 * helpers form a pipeline: ExtractFileFromBLOB writes the BLOB into the temp folder, UnZipTheFile
 * expands it, RenameFile gives it an id-based name, ZipTheFile compresses it, and the zip is
 * loaded back into DOCUMENT, with the files produced registered through AddTempFile.
 */
package ValleRio;

import NESToolbox.DevTools;
import NESToolbox.FH;
import NESToolbox.SH;

import com.progamma.GUID;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IDZip;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Business methods report failures through MainFrm.ErrObj.ProcError and return null, -1 or an
 * empty IDVariant instead of throwing, so callers must check the return value.
 */
public class DocFile extends IDDocument {

	/**
	 * Assigned only the first time SetMainFrm sees it null; later calls never replace it.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced by SetMainFrm whenever a non-null IMDB with a larger DBSize is passed.
	 */
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateDocFile builds instances through the named class instead of calling
	 * this constructor; set through SetClassName.
	 */
	private static String ClassName = null;

	/**
	 * Property indices are 1-based and equal the Index of the matching DOMDProp and the branches
	 * of SetPropByIndex; MAX_VARS plus BASE_VARS sizes aVars in SetMainFrm.
	 */
	public static int DOCFILE_IDDOCFILE = 1;
	public static int DOCFILE_DOCUMENT = 2;
	public static int DOCFILE_GUID = 3;
	public static int DOCFILE_FILESIZE = 4;
	public static int DOCFILE_ISCOMPRESSED = 5;
	public static int DOCFILE_IDTEMPLATE = 6;
	public static int DOCFILE_TEMPLATE = 7;
	public static int DOCFILE_IDPARETEMREM = 8;
	public static int MAX_VARS = 8;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Each getter and setter below reads or writes one property slot by its DOCFILE_* index
	 * through the inherited direct accessors, passing false to ChangePropDirect for every
	 * property.
	 */
	public IDVariant getIDDOCFILE() {
		return GetPropDirect(DocFile.DOCFILE_IDDOCFILE);
	}

	public void setIDDOCFILE(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_IDDOCFILE, NewValue, false);
	}

	public IDVariant getDOCUMENT() {
		return GetPropDirect(DocFile.DOCFILE_DOCUMENT);
	}

	public void setDOCUMENT(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_DOCUMENT, NewValue, false);
	}

	public IDVariant getGUID() {
		return GetPropDirect(DocFile.DOCFILE_GUID);
	}

	public void setGUID(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_GUID, NewValue, false);
	}

	public IDVariant getFILESIZE() {
		return GetPropDirect(DocFile.DOCFILE_FILESIZE);
	}

	public void setFILESIZE(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_FILESIZE, NewValue, false);
	}

	public IDVariant getISCOMPRESSED() {
		return GetPropDirect(DocFile.DOCFILE_ISCOMPRESSED);
	}

	public void setISCOMPRESSED(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_ISCOMPRESSED, NewValue, false);
	}

	public IDVariant getIDTEMPLATE() {
		return GetPropDirect(DocFile.DOCFILE_IDTEMPLATE);
	}

	public void setIDTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_IDTEMPLATE, NewValue, false);
	}

	public IDVariant getTEMPLATE() {
		return GetPropDirect(DocFile.DOCFILE_TEMPLATE);
	}

	public void setTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_TEMPLATE, NewValue, false);
	}

	public IDVariant getIDPARETEMREM() {
		return GetPropDirect(DocFile.DOCFILE_IDPARETEMREM);
	}

	public void setIDPARETEMREM(IDVariant NewValue) {
		ChangePropDirect(DocFile.DOCFILE_IDPARETEMREM, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves MainFrm, IMDB and aVars unset, so SetMainFrm must be called before the document is
	 * used.
	 */
	public DocFile() {
	}

	/**
	 * With a null frame no setup happens and aVars stays null until a later SetMainFrm call.
	 */
	public DocFile(MyWebEntryPoint mainfrm, IMDBObj imdb) {
		if (mainfrm != null)
			SetMainFrm(mainfrm, imdb);
	}

	/**
	 * Setup runs only when no frame is stored yet or when the new IMDB is larger, so repeated
	 * calls with the same context do nothing.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		DOMDObj MD;

		// Example: stored IMDB with DBSize 3 and a new one with DBSize 5 gives true; a new one
		// with DBSize 3 or less, or a null one, gives false.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// The property array is allocated and MyMDOInit.Initialize runs only once, on the
			// first setup, so existing property values survive later context changes.
			if (aVars == null) {
				aVars = new IDVariant[DocFile.MAX_VARS + DocFile.BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			MD = GetMD();

			// Collections are indexed from 1; each receives this document's frame and the raw imdb
			// argument, so child documents share the same context.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The superclass is told about the context only after the local fields, array and
			// collections are set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * This getter and the others down to GetSchemaCache return null while no frame is set, so
	 * callers must handle null.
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
	 * Any exception while reaching the frame's database object, including a null MainFrm or
	 * QualibusObject, falls back to the superclass connection.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Shared by every instance; built lazily by GetDOMD_DocFile.
	 */
	private static DOMDObj MDODocFile = null;

	/**
	 * Synchronized so the shared metadata is built by one thread only; the first call fills it and
	 * every later call returns the same object, so changes made through SetPropertyConcept or
	 * InitMetadata are seen by all instances.
	 */
	public static synchronized DOMDObj GetDOMD_DocFile() {
		if (MDODocFile != null)
			return MDODocFile;

		MDODocFile = new DOMDObj();
		MDODocFile.ObjTag = "DocFile";
		MDODocFile.ObjGUID = "12FBA3AD-BE4E-428A-9C22-0A69BA1FE01A";
		MDODocFile.UIName = "Doc File";
		MDODocFile.Services = 0;
		MDODocFile.BaseProps = 0;
		MDODocFile.BaseOtherProps = 0;
		MDODocFile.BaseColls = 0;
		MDODocFile.DBCode = "DOC_FILES";
		MDODocFile.DBSchema = "QduezeronetDev..";
		MDODocFile.SequenceCode = "DOC_FILES_$F";
		MDODocFile.DBType = 256;

		// The first query checks the primary key, the second checks that GUID is unique among rows
		// other than the current one, and the remaining ones look for rows in other tables that
		// reference this document; ~~NAME~~ tokens are named after this document's properties.
		MDODocFile.AddQuery("0B06F627-0A5F-4622-A318-07C4DDBBE52A", "DocFiles_PK",
				"select 1 from DOC_FILES where ID_DOC_FILE=~~IDDOCFILE~~", "~~!IDDOCFILE~~=~~IDDOCFILE~~",
				1);

		MDODocFile.AddQuery("22969762-D20A-4BA3-AD00-235019610E59", "DocFiles_UQDOCFILE15B69B8F14E6E57B",
				"select 1 from DOC_FILES where GUID=~~GUID~~ and not (ID_DOC_FILE=~~IDDOCFILE~~)", "~~!GUID~~=~~GUID~~",
				2);

		MDODocFile.AddQuery("4D0CB6E9-DA14-4AD9-8E03-B2B624E36E79", "DOCREVISIONI_FK_DOC_REVISIONI_DOC_FILES",
				"select 1 from DOC_REVISIONI where ID_DOC_TAGS=~~IDDOCFILE~~",
				"DOC REVISIONI\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~", 4);

		MDODocFile.AddQuery("74B5D12A-555D-4D00-B8AA-E0A4103EB29F", "DOCSPREADSHEETS_FK_DOC_SPREADSHEETS_DOC_FILES",
				"select 1 from DOC_SPREADSHEETS where ID_DOC_FILE=~~IDDOCFILE~~",
				"DOC SPREADSHEETS\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~", 4);

		MDODocFile.AddQuery("880980D7-0579-449A-9328-3AFDFAA1F8B2", "NTFEMAILFAILURES_FK_NTF_EMAIL_FAILURES_DOC_FILES",
				"select 1 from NTF_EMAIL_FAILURES where ID_DOC_FILE=~~IDDOCFILE~~",
				"NTF EMAIL FAILURES\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~", 4);

		MDODocFile.AddQuery("BEC84339-211D-4B0D-AA88-A0DA531860D0",
				"NTFEXTRAEMAILATTACHMENTS_FK_NTF_EXTRA_EMAIL_ATTACHMENTS_DOC_FILES",
				"select 1 from NTF_EXTRA_EMAIL_ATTACHMENTS where ID_DOC_FILE=~~IDDOCFILE~~",
				"NTF EXTRA EMAIL ATTACHMENTS\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~",
				4);

		MDODocFile.AddQuery("8F416D33-FAF4-4521-B1E9-E40EFDD29392",
				"CRUHISTORYATTACHMENTS_FK_CRU_HISTORY_ATTACHMENTS_DOC_FILES",
				"select 1 from dbo.CRU_HISTORY_ATTACHMENTS where ID_DOC_FILE=~~IDDOCFILE~~",
				"CRU HISTORY ATTACHMENTS\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~", 4);

		// The count must match the eight SetProp calls below and MAX_VARS.
		MDODocFile.SetNumProp(8);
		MDODocFile.SetNumOtherProp(0);

		// Each DOMDProp is registered first and filled afterwards through the same reference; its
		// Index repeats the DOCFILE_* constant used as key.
		DOMDProp MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_IDDOCFILE, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDDOCFILE";
		MDP.Name = "IDDOCFILE";
		MDP.UIName = "ID DOC FILE";
		MDP.GUID = "824BAEB5-4568-40E0-8F34-E1539C294731";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_DOC_FILE";
		// IDDOCFILE is the only primary-key and the only non-nullable property declared here.
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_DOCUMENT, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DOCUMENT";
		MDP.Name = "DOCUMENT";
		MDP.UIName = "DOCUMENT";
		MDP.GUID = "45870B35-DC1B-4E45-947A-9389370CA949";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "DOCUMENT";

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_GUID, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "GUID";
		MDP.Name = "GUID";
		MDP.UIName = "GUID";
		MDP.GUID = "63A095D5-61A1-44E7-BF7D-5B28EE56C266";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 36;
		MDP.vScale = 0;
		MDP.DBCode = "GUID";
		// The default value for GUID comes from InitDefaults.
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_FILESIZE, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "FILESIZE";
		MDP.Name = "FILESIZE";
		MDP.UIName = "FILE SIZE";
		MDP.GUID = "0F1B0406-D08F-475F-ABD9-49C6E7BD530B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "FILE_SIZE";

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_ISCOMPRESSED, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "ISCOMPRESSED";
		MDP.Name = "ISCOMPRESSED";
		MDP.UIName = "IS COMPRESSED";
		MDP.GUID = "EC40A2A6-C8F9-4A9C-9F5E-6A11E9FD4EB7";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_COMPRESSED";

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_IDTEMPLATE, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "IDTEMPLATE";
		MDP.Name = "IDTEMPLATE";
		MDP.UIName = "ID TEMPLATE";
		MDP.GUID = "51EA9323-0AEE-49CC-B20C-45C97B28DABC";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE";

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_TEMPLATE, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "TEMPLATE";
		MDP.UIName = "TEMPLATE";
		MDP.GUID = "F2612922-FA19-4BE1-81F8-A4EF8AE8BA39";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 25;
		MDP.vScale = 0;
		MDP.DBCode = "TEMPLATE";

		MDP = new DOMDProp();
		MDODocFile.SetProp(DocFile.DOCFILE_IDPARETEMREM, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "IDPARETEMREM";
		// Name is the long form while ObjTag keeps the short tag used by the constants and
		// accessors.
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "A1994A53-561C-40E5-85BD-8FA0A1816BF6";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";

		// No child collections are declared for this document.
		MDODocFile.SetNumColl(0);

		return MDODocFile;
	}

	/**
	 * Re-applies IOTConnector.InitMetadata to the shared cached metadata on every call, using the
	 * current frame.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = DocFile.GetDOMD_DocFile();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Metadata for another class by name; failures are printed to standard error and give null.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[DocFile.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and then the frame's factory; the new document receives this
	 * document's frame and IMDB, and any exception is printed and turned into null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[DocFile.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * GUID is set to the literal text "newid()" before the superclass applies its own defaults.
	 */
	public void InitDefaults() {
		this.setGUID(new IDVariant("newid()"));
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indices 1 to 8 go to the typed setters; any other index is handed to the superclass.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == DocFile.DOCFILE_IDDOCFILE)
			setIDDOCFILE(NewValue);
		else if (Idx == DocFile.DOCFILE_DOCUMENT)
			setDOCUMENT(NewValue);
		else if (Idx == DocFile.DOCFILE_GUID)
			setGUID(NewValue);
		else if (Idx == DocFile.DOCFILE_FILESIZE)
			setFILESIZE(NewValue);
		else if (Idx == DocFile.DOCFILE_ISCOMPRESSED)
			setISCOMPRESSED(NewValue);
		else if (Idx == DocFile.DOCFILE_IDTEMPLATE)
			setIDTEMPLATE(NewValue);
		else if (Idx == DocFile.DOCFILE_TEMPLATE)
			setTEMPLATE(NewValue);
		else if (Idx == DocFile.DOCFILE_IDPARETEMREM)
			setIDPARETEMREM(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null)
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else {
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; i++) {
				if (SqlText[i] != null) {
					SQL.append(SqlText[i]);
					if (i == 2) {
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
	}

	/**
	 * Validation is delegated entirely to MDOInit with the same reason and error flag.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static DocFile CreateDocFile() {
		return CreateDocFile(null, null);
	}

	public static DocFile CreateDocFile(Object mainfrm, Object imdb) {
		return CreateDocFile(mainfrm, imdb, null);
	};

	/**
	 * Example: with ClassName "Comp.Docs.MyFile" the namespace is "Comp.Docs" and the class
	 * created is "MyFile"; with "MyFile" the application creates it directly. When ClassName is
	 * set but both frame arguments are null, or the component is missing, the result is null; a
	 * missing component also logs a message with the class name.
	 */
	public static DocFile CreateDocFile(Object mainfrm, Object imdb, Object mainfrmCF) {
		DocFile newobj = null;
		if (DocFile.ClassName == null) {
			newobj = new DocFile((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (DocFile.ClassName.lastIndexOf('.') == -1) {
					newobj = (DocFile) app.CreateDocument(DocFile.ClassName);
				} else {
					String CompNameSpace = DocFile.ClassName.substring(0, DocFile.ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (DocFile) cmp
								.CreateDocument(DocFile.ClassName.substring(DocFile.ClassName.lastIndexOf('.') + 1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateDocFile",
								"Can't find component " + CompNameSpace + " while handling DocFile class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", DocFile.ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Affects every later CreateDocFile call in the process.
	 */
	public static synchronized void SetClassName(String cn) {
		DocFile.ClassName = cn;
	}

	/**
	 * Changes the shared metadata, so the concept applies to every DocFile; locking on the
	 * property object serializes concurrent writes to it.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = DocFile.GetDOMD_DocFile();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may change the form name; an empty name means no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),
					OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof DocFile;
	}

	/**
	 * Example: with FullName false and a packaged class the result is "DocFile"; otherwise it is
	 * "ValleRio.DocFile".
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? DocFile.class.getName()
				: Glb.ClassWithPackage(DocFile.class)
						? DocFile.class.getName().substring(DocFile.class.getPackage().getName().length() + 1)
						: DocFile.class.getName();
	}

	/**
	 * Forwards to the frame's helper when one exists; requires MainFrm to be set.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * Builds a new document carrying the model's size, template fields and a recompressed copy of
	 * its content renamed to the new document's id.
	 */
	public DocFile CreateDocFileFromModello(DocFile ModelloDocFile, IDVariant FileExtension) {
		// Name=CreateDocFileFromModello

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			DocFile v_DF = null; // DocFile
			// The new document shares this document's frame and IMDB and gets its own id and GUID
			// from initialization.
			v_DF = new DocFile(MainFrm, IMDB);
			v_DF.Init();

			v_DF.setFILESIZE(ModelloDocFile.getFILESIZE());
			// ISCOMPRESSED must be copied before SetDocumentField, because that method checks this
			// new document's flag to decide whether the model's extracted file needs unzipping.
			v_DF.setISCOMPRESSED(ModelloDocFile.getISCOMPRESSED());
			v_DF.setIDTEMPLATE(ModelloDocFile.getIDTEMPLATE());
			v_DF.setTEMPLATE(ModelloDocFile.getTEMPLATE());
			v_DF.setIDPARETEMREM(ModelloDocFile.getIDPARETEMREM());
			v_DF.SetDocumentField(ModelloDocFile, FileExtension);
			// Set to "Y" afterwards because SetDocumentField always stores a zip.
			v_DF.setISCOMPRESSED(new IDVariant("Y"));

			return v_DF;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "CreateDocFileFromModello", ex);
			return null;
		}
	}

	/**
	 * Writes DOCUMENT into the temp folder and returns the saved path, or an empty IDVariant on
	 * error. Example: id 42 compressed gives "42.zip"; not compressed with extension ".pdf" gives
	 * "42.pdf", since the extension is appended as given.
	 */
	private IDVariant ExtractFileFromBLOB(IDVariant FileExtension) {
		// Name=ExtractFileFromBLOB

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			// leggo il file tramite Glb.SaveBlob
			IDVariant v_BLOBFILE = new IDVariant(0, 5);
			IDVariant v_FILENAME = new IDVariant(0, 5);
			if (this.getISCOMPRESSED().equals(new IDVariant("Y"), true))
				v_FILENAME = IDL.Add(IDL.ToString(this.getIDDOCFILE()), new IDVariant(".zip"));
			else
				v_FILENAME = IDL.Add(IDL.ToString(this.getIDDOCFILE()), FileExtension);
			try {
				v_BLOBFILE = Glb.SaveBlob(MainFrm, getDOCUMENT(), new IDVariant(MainFrm.TempPath()), v_FILENAME);
				// Only a non-empty result is registered as a temp file.
				if (v_BLOBFILE.compareTo(new IDVariant(""), true) != 0) {
					MainFrm.AddTempFile(IDL
							.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), v_FILENAME)
							.stringValue());
				}
				return v_BLOBFILE;
			} catch (Exception e) {
				// The inner failure is rethrown with a fixed message so the outer handler reports
				// it and returns an empty value.
				throw new Exception(new IDVariant(0L).stringValue() + " - "
						+ new IDVariant("Unable to extract file from BLOB"));
			}
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "ExtractFileFromBLOB", ex);
			return new IDVariant();
		}
	}

	/**
	 * Expands the zip into the temp folder and returns the path IDZip.Unzip gives, registering it
	 * as a temp file; an empty IDVariant on error.
	 */
	private IDVariant UnZipTheFile(IDVariant ZippedFile) {
		// Name=UnZipTheFile

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			IDVariant v_UNZIFILEPATH = new IDVariant(0, 5); // unzipped
															// filename
			try {
				v_UNZIFILEPATH = new IDVariant(
						IDZip.Unzip(ZippedFile.stringValue(), new IDVariant(MainFrm.TempPath()).stringValue()));
				MainFrm.AddTempFile(v_UNZIFILEPATH.stringValue());
				return v_UNZIFILEPATH;
			} catch (Exception e) {
				throw new Exception(new IDVariant(0L).stringValue() + " - "
						+ IDL.Add(new IDVariant("Unable to unzip the file "), ZippedFile));
			}
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "UnZipTheFile", ex);
			return new IDVariant();
		}
	}

	/**
	 * Returns 0 on success and -1 after reporting an error; the new name is registered as a temp
	 * file.
	 */
	private int RenameFile(IDVariant OldFileName, IDVariant NewFileName) {
		// Name=RenameFile

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			DevTools.ToBeReviewed(
					new IDVariant("this sounds like a static method " + "and in fact i use it in createFromFile "
							+ "as static"),
					MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

			VBFiles.Rename(OldFileName, NewFileName);
			MainFrm.AddTempFile(NewFileName.stringValue());

			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "RenameFile", ex);
			return -1;
		}
	}

	/**
	 * Returns the path IDZip.Zip gives and registers it as a temp file; an empty IDVariant on
	 * error.
	 */
	private IDVariant ZipTheFile(IDVariant Source, IDVariant Destination) {
		// Name=ZipTheFile

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			DevTools.ToBeReviewed(
					new IDVariant("this sounds like a static method " + "and in fact i use it in createFromFile "
							+ "as static"),
					MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

			IDVariant v_ZIPPEDFILE = new IDVariant(0, 5);
			v_ZIPPEDFILE = new IDVariant(IDZip.Zip(MainFrm, Source.stringValue(), Destination.stringValue()));
			MainFrm.AddTempFile(v_ZIPPEDFILE.stringValue());

			return v_ZIPPEDFILE;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "ZipTheFile", ex);
			return new IDVariant();
		}
	}

	/**
	 * Example: model id 7, this id 9, extension ".docx" and compressed: 7.zip is extracted and
	 * unzipped, 7.docx inside the unzip path is renamed to temp/9.docx, zipped to temp/9.zip and
	 * loaded into DOCUMENT. Returns 0, or -1 after an error is reported.
	 */
	public int SetDocumentField(DocFile ModellodocFile, IDVariant FileExtension) {
		// Name=SetDocumentField

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			// Dichiaro le variabili che servono a questo metodo
			IDVariant v_UNZIFILEPATH = new IDVariant(0, 5);
			IDVariant v_UNZFILWITPAT = new IDVariant(0, 5);
			IDVariant v_RENAUNZIFILE = new IDVariant(0, 5);
			IDVariant v_ZIPPEDFILE = new IDVariant(0, 5);
			IDVariant v_EXTRACTEFILE = null;
			// Called on the model, so the model's BLOB and id are used to name the extracted file.
			v_EXTRACTEFILE = ModellodocFile.ExtractFileFromBLOB(FileExtension);

			// The flag read here is this document's own, which the caller copies from the model
			// beforehand.
			if (this.getISCOMPRESSED().equals(new IDVariant("Y"), true)) {
				v_UNZIFILEPATH = UnZipTheFile(v_EXTRACTEFILE);
				v_UNZFILWITPAT = IDL.Add(
						IDL.Add(IDL.Add(v_UNZIFILEPATH, new IDVariant("/")),
								IDL.ToString(ModellodocFile.getIDDOCFILE())),
						FileExtension);
			} else
				v_UNZFILWITPAT = new IDVariant(v_EXTRACTEFILE);

			// FileExtension is appended as given, so it must carry its own dot for the names to
			// have one.
			v_RENAUNZIFILE = IDL.Add(
					IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")),
							IDL.ToString(this.getIDDOCFILE())),
					FileExtension);
			this.RenameFile(v_UNZFILWITPAT, v_RENAUNZIFILE);

			v_ZIPPEDFILE = IDL.Add(
					IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")),
							IDL.ToString(this.getIDDOCFILE())),
					new IDVariant(".zip"));
			v_ZIPPEDFILE = this.ZipTheFile(v_RENAUNZIFILE, v_ZIPPEDFILE);

			// The zipped file becomes the new DOCUMENT content.
			this.setDOCUMENT(Glb.LoadBlob(MainFrm, v_ZIPPEDFILE));
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "SetDocumentField", ex);
			return -1;
		}
	}

	/**
	 * Builds a new document from a file on disk: records its size, moves it to "<id>.<ext>" in the
	 * temp folder, zips it to "<id>.zip" and loads that zip as DOCUMENT. Returns null after
	 * reporting an error.
	 */
	public static DocFile createFromFile(IDVariant filePath, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		// Name=createFromFile

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			IDVariant v_RENAUNZIFILE = new IDVariant(0, 5);
			IDVariant v_ZIPPEDFILE = new IDVariant(0, 5);

			DocFile v_DF = null; // DocFile
			v_DF = new DocFile(MainFrm, IMDB);
			v_DF.Init();

			IDVariant v_FILESIZE = new IDVariant(0, 1);
			// A length that cannot be read is recorded as 0 rather than aborting.
			try {
				v_FILESIZE = VBFiles.FileLen(filePath);
			} catch (Exception e) {
				v_FILESIZE = new IDVariant(0L);
			}
			v_DF.setFILESIZE(new IDVariant(v_FILESIZE));
			v_DF.setISCOMPRESSED(new IDVariant("Y"));

			IDVariant v_FILEEXTENSIO = null;
			v_FILEEXTENSIO = SH.rightUpToDelimiter(filePath, new IDVariant("."), new IDVariant(1L),
					MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

			IDVariant v_SEPARATOR = null;
			// These paths use the separator from FH, while the other methods here join with "/".
			v_SEPARATOR = FH.getSeparator(MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);

			// filename is idDocfile.FileExtension
			v_RENAUNZIFILE = IDL
					.Add(IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), v_SEPARATOR),
									IDL.ToString(v_DF.getIDDOCFILE())), new IDVariant(".")),
							v_FILEEXTENSIO);
			// The caller's file is moved rather than copied, and its new name is registered as a
			// temp file.
			v_DF.RenameFile(filePath, v_RENAUNZIFILE);

			v_ZIPPEDFILE = IDL
					.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), v_SEPARATOR),
									IDL.ToString(v_DF.getIDDOCFILE())), new IDVariant(".zip"));
			v_ZIPPEDFILE = v_DF.ZipTheFile(v_RENAUNZIFILE, v_ZIPPEDFILE);

			v_DF.setDOCUMENT(Glb.LoadBlob(MainFrm, v_ZIPPEDFILE));

			return v_DF;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "createFromFile", ex);
			return null;
		}
	}

	/**
	 * Unpacks DOCUMENT to "<FileBaseName>.<ext>" in the temp folder and returns that path.
	 * DownloadError is 0 on success and 2 when unzipping or renaming fails, in which case "" is
	 * returned; an earlier failure returns an empty IDVariant after reporting.
	 */
	public IDVariant GetPathOfDownloadableDOCFILE(IDVariant FileExtension, IDVariant FileBaseName,
			IDVariant DownloadError) {
		// Name=GetPathOfDownloadableDOCFILE

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			// If passato con l'estensione con il punto, lo ricalcolo senza
			cleanFileExtension(FileExtension);

			IDVariant v_FILETEMP = null; // string
			// A fresh GUID names the temporary zip, so separate calls do not write the same file.
			v_FILETEMP = IDL.Add(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())), new IDVariant(".zip"));
			IDVariant v_ZIPPEDBLOB = null; // string
			v_ZIPPEDBLOB = Glb.SaveBlob(MainFrm, getDOCUMENT(), new IDVariant(MainFrm.TempPath()), v_FILETEMP);

			IDVariant v_UNZIFILENAME = new IDVariant(0, 5);
			IDVariant v_RENAFILENAME = new IDVariant(0, 5);

			DownloadError.set(new IDVariant(0L));

			// Garbage collection
			MainFrm.AddTempFile(
					IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), v_FILETEMP).stringValue());

			try {
				IDVariant v_UNZIFILEPATH = new IDVariant(0, 5);
				v_UNZIFILEPATH = new IDVariant(
						IDZip.Unzip(v_ZIPPEDBLOB.stringValue(), new IDVariant(MainFrm.TempPath()).stringValue()));

				v_UNZIFILENAME = IDL.Add(
						IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")),
								IDL.ToString(this.getIDDOCFILE())), new IDVariant(".")),
						FileExtension);
				// Example: id 42 with extension "pdf" tries 42.pdf first and then 42.PDF.
				if (!VBFiles.FileExists(v_UNZIFILENAME))
					v_UNZIFILENAME = IDL.Add(
							IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")),
									IDL.ToString(this.getIDDOCFILE())), new IDVariant(".")),
							IDL.Upper(FileExtension));
				v_RENAFILENAME = IDL.Add(
						IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant("/")), FileBaseName),
								new IDVariant(".")),
						FileExtension);
				VBFiles.Rename(v_UNZIFILENAME, v_RENAFILENAME);
				// Garbage collection
				MainFrm.AddTempFile(v_RENAFILENAME.stringValue());

				return v_RENAFILENAME;
			} catch (Exception e) {
				DownloadError.set(new IDVariant(2L));
				return new IDVariant("");
			}
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "GetPathOfDownloadableDOCFILE", ex);
			return new IDVariant();
		}
	}

	/**
	 * Example: ".pdf" has length 4 and starts with a dot, so the rightmost 3 characters "pdf" are
	 * kept; "pdf" or an empty string stays unchanged. Returns 0, or -1 after reporting.
	 */
	private int cleanFileExtension(IDVariant fileExtension) {
		// Name=cleanFileExtension

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			IDVariant v_FILEEXTELENG = null; // integer
			v_FILEEXTELENG = IDL.Length(fileExtension);
			IDVariant v_STARTSWITDOT = null;
			v_STARTSWITDOT = new IDVariant(
					IDL.Left(fileExtension, new IDVariant(1L)).equals(new IDVariant("."), true));
			if (v_STARTSWITDOT.booleanValue())
				// in caso elimino il punto
				fileExtension.set(IDL.Right(fileExtension, IDL.Sub(v_FILEEXTELENG, new IDVariant(1L))));
			return 0;
		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "cleanFileExtension", ex);
			return -1;
		}
	}

	/**
	 * Gives a new document its id from the DOCN_ID_FILE sequence, a fresh GUID, and empty template
	 * fields; on error it reports and leaves whatever was already set.
	 */
	public void OnInit() {
		// Name=OnInit

		StringBuffer v_SQLDocument = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		ReturnStatus = 0;
		try {
			TransCount = 0;

			setIDDOCFILE(Sequence.GetNextSequence(new IDVariant("DOCN_ID_FILE"), MainFrm, IMDB));

			setGUID(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));

			setIDTEMPLATE(new IDVariant());

			setTEMPLATE(new IDVariant());

			setIDPARETEMREM(new IDVariant());

		} catch (Exception ex) {
			MainFrm.ErrObj.ProcError("DocFile", "OnInit", ex);
		}
	}

}

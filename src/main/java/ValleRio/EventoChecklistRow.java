/*
 * Defines a document for one row of an event checklist, mapped to the EVA_DOMANDE_EVENTO table
 * through fourteen indexed properties. Static metadata, built once by GetDOMD_EventoChecklistRow,
 * records each property's column, key flags and links to other documents, and instances reach it
 * through GetMD. Instances are built directly or, once SetClassName has been called, through the
 * application's document factory. They get their main frame and in-memory database through
 * SetMainFrm, which also allocates the property storage. Database access, UI refresh, the modified
 * list, the schema cache and the helper hooks are then borrowed from that main frame.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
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

public class EventoChecklistRow extends IDDocument {
	/**
	 * Main frame, set once by SetMainFrm and kept after that; the accessors below return null or
	 * do nothing while it is unset.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database; SetMainFrm swaps it for one with a larger DBSize.
	 */
	private IMDBObj IMDB;

	/**
	 * Shared by every caller of CreateEventoChecklistRow; while it is null, the factory calls the
	 * constructor directly.
	 */
	private static String ClassName = null;

	/**
	 * Property indexes start at 1 and must match the slots passed to MD.SetProp in
	 * GetDOMD_EventoChecklistRow.
	 */
	public static int EVENTCHECROW_IDDOMANDA = 1;
	public static int EVENTCHECROW_IDEVENTO = 2;
	public static int EVENTCHECROW_IDATTIVITA = 3;
	public static int EVENTCHECROW_NRORIGA = 4;
	public static int EVENTCHECROW_RIFERIMENTI = 5;
	public static int EVENTCHECROW_DESCRDOMANDA = 6;
	public static int EVENTCHECROW_IDEVARESUTYP = 7;
	public static int EVENTCHECROW_NOTE = 8;
	public static int EVENTCHECROW_IDEVENTCHILD = 9;
	public static int EVENTCHECROW_ID = 10;
	public static int EVENTCHECROW_IDTESTATAOP = 11;
	public static int EVENTCHECROW_IDMANRESUTYP = 12;
	public static int EVENTCHECROW_MANDATORY = 13;
	public static int EVENTCHECROW_IDCDATAFLD = 14;

	/**
	 * MAX_VARS plus BASE_VARS sizes aVars, so a 14th property needs MAX_VARS of at least 14; both
	 * offsets are zero because the class has no base properties or collections.
	 */
	public static int MAX_VARS = 14;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;


	// Property accessors
	public IDVariant getIDDOMANDA() {
		// Each getter and setter maps one index constant onto GetPropDirect or ChangePropDirect.
		// SetPropByIndex calls these setters, so logic added to a setter also runs on writes by
		// index.
		return GetPropDirect(EVENTCHECROW_IDDOMANDA);
	}
	public void setIDDOMANDA(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDDOMANDA, NewValue, false);
	}

	public IDVariant getIDEVENTO() {
		return GetPropDirect(EVENTCHECROW_IDEVENTO);
	}
	public void setIDEVENTO(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDEVENTO, NewValue, false);
	}

	public IDVariant getIDATTIVITA() {
		return GetPropDirect(EVENTCHECROW_IDATTIVITA);
	}
	public void setIDATTIVITA(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDATTIVITA, NewValue, false);
	}

	public IDVariant getNRORIGA() {
		return GetPropDirect(EVENTCHECROW_NRORIGA);
	}
	public void setNRORIGA(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_NRORIGA, NewValue, false);
	}

	public IDVariant getRIFERIMENTI() {
		return GetPropDirect(EVENTCHECROW_RIFERIMENTI);
	}
	public void setRIFERIMENTI(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_RIFERIMENTI, NewValue, false);
	}

	public IDVariant getDESCRDOMANDA() {
		return GetPropDirect(EVENTCHECROW_DESCRDOMANDA);
	}
	public void setDESCRDOMANDA(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_DESCRDOMANDA, NewValue, false);
	}

	public IDVariant getIDEVARESUTYP() {
		return GetPropDirect(EVENTCHECROW_IDEVARESUTYP);
	}
	public void setIDEVARESUTYP(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDEVARESUTYP, NewValue, false);
	}

	public IDVariant getNOTE() {
		return GetPropDirect(EVENTCHECROW_NOTE);
	}
	public void setNOTE(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_NOTE, NewValue, false);
	}

	public IDVariant getIDEVENTCHILD() {
		return GetPropDirect(EVENTCHECROW_IDEVENTCHILD);
	}
	public void setIDEVENTCHILD(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDEVENTCHILD, NewValue, false);
	}

	public IDVariant getID() {
		return GetPropDirect(EVENTCHECROW_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_ID, NewValue, false);
	}

	public IDVariant getIDTESTATAOP() {
		return GetPropDirect(EVENTCHECROW_IDTESTATAOP);
	}
	public void setIDTESTATAOP(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDTESTATAOP, NewValue, false);
	}

	public IDVariant getIDMANRESUTYP() {
		return GetPropDirect(EVENTCHECROW_IDMANRESUTYP);
	}
	public void setIDMANRESUTYP(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDMANRESUTYP, NewValue, false);
	}

	public IDVariant getMANDATORY() {
		return GetPropDirect(EVENTCHECROW_MANDATORY);
	}
	public void setMANDATORY(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_MANDATORY, NewValue, false);
	}

	public IDVariant getIDCDATAFLD() {
		return GetPropDirect(EVENTCHECROW_IDCDATAFLD);
	}
	public void setIDCDATAFLD(IDVariant NewValue) {
		ChangePropDirect(EVENTCHECROW_IDCDATAFLD, NewValue, false);
	}



	public static void ImdbInit(IMDBObj IMDB) {
	}


	public EventoChecklistRow() {
		super();
	}

	/**
	 * SetMainFrm runs only for a non-null frame; with a null frame, this constructor does not
	 * allocate aVars.
	 */
	public EventoChecklistRow(MyWebEntryPoint w,IMDBObj imdb) {
		super();
		if (w != null) {
			SetMainFrm(w, imdb);
		}
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Counts as changed when a database is supplied and either none is held or the new one is
		// larger. Example: a held DBSize of 5 and a new DBSize of 8 gives true; 5 against 5 gives
		// false, so a later call with an equal-sized database does nothing once a frame is set.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			// The first main frame is kept; later calls can only replace the database.
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;
			// Property storage and MyMDOInit initialisation happen only once, on the first
			// effective call, so re-binding to a larger database keeps the current values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			/* Ensures that collection that has been created while document constructing have correct MainFrame reference */
			DOMDObj MD = GetMD();
			for( int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is told last, after the fields and collections already hold the new
			// references.
			super.SetMainFrm(mainfrm, imdb);
		}
	}



	public Object GetMainFrm() {
		return MainFrm;	
	}

	public IDDocHelper GetDocHelper() {
		// This accessor and the next three borrow shared state from the main frame and return null
		// when no frame is bound.
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}


	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}


	public LinkedList GetModifiedList() {
		if (MainFrm != null) {
			return MainFrm.DOModifiedList;
		}
		return null;
	}


	// Cache with information about object schemas, kept by the main frame
	public HashMap GetSchemaCache() {
		if (MainFrm != null) {
			return MainFrm.SchemaCache;
		}
		return null;
	}



	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open chooses DBO() over GetDB(); any exception, including one from an unbound main
			// frame, falls back to the base class connection.
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch(Exception e) {
			return super.GetDBObj(Open);
		}
	}



	private static DOMDObj MDOEventoChecklistRow = null;
	/**
	 * Lazily built singleton shared by all instances. The method is synchronized, so concurrent
	 * first callers wait until the metadata is complete.
	 */
	public static synchronized DOMDObj GetDOMD_EventoChecklistRow() {
		if (MDOEventoChecklistRow != null) {
			return MDOEventoChecklistRow;
		}

		MDOEventoChecklistRow = new DOMDObj();

		DOMDObj MD = MDOEventoChecklistRow;
		DOMDProp MDP = null;


		MD.ObjTag = "EventoChecklistRow";
		MD.ObjGUID = "AE009686-46FB-4B2B-BCAA-C821C1202A39";
		MD.UIName = "Evento Checklist Row";

		MD.Services = 0;
		MD.BaseProps = 0;			
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;

		// Table, schema and sequence used for persistence; ObjTag and UIName above identify the
		// document apart from its table.
		MD.DBCode = "EVA_DOMANDE_EVENTO";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_DOMANDE_EVENTO_$F";
		MD.DBType = 256;

		// Each query is a select 1 existence check. The ~~NAME~~ placeholders follow the property
		// Name rather than its ObjTag, which is why the results-type queries use IDEVARESULTSTYPE
		// and IDMANRESULTSTYPE.
		MD.AddQuery("1002464C-4E6D-4EA8-AC32-48F5A293DC3C", "EventoDomande_PK","select 1 from EVA_DOMANDE_EVENTO where ID_DOMANDA=~~IDDOMANDA~~", "~~!IDDOMANDA~~=~~IDDOMANDA~~", 1);
		MD.AddQuery("BFAE9FBB-2940-4041-8E85-3CA71E926EDC", "EventoDomande_FK_EVA_DOMANDE_EVENTO_CDATA_FIELDS","select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info§~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);
		MD.AddQuery("B757623E-7520-49D8-AFFE-42A8C0664022", "EventoDomande_FK_EVA_DOMANDE_EVENTO_CES_ANAGRAFICA","select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~", "Cespite§~~!ID~~=~~ID~~", 3);
		MD.AddQuery("FBFAA0B3-2025-4DC6-902C-383172FF4AA6", "EventoDomande_FK_EVA_DOMANDE_EVENTO_MAN_RESULTS_TYPE","select 1 from MAN_RESULTS_TYPE where ID_MAN_RESULTS_TYPE=~~IDMANRESULTSTYPE~~", "MAN RESULTS TYPE§~~!IDMANRESULTSTYPE~~=~~IDMANRESULTSTYPE~~", 3);
		MD.AddQuery("7834BE45-E2D7-472F-B5B1-542025E3DCFD", "EventoDomande_FK_EVA_DOMANDE_EVENTO_MAN_TESTATA_OPERAZIONI","select 1 from MAN_TESTATA_OPERAZIONI where ID_TESTATA_OP=~~IDTESTATAOP~~", "Intervento§~~!IDTESTATAOP~~=~~IDTESTATAOP~~", 3);
		MD.AddQuery("BFDF4DBA-1F91-4C6B-988B-71C9CABCE667", "EventoDomande_FK_EVA_DOMANDE_EVENTO01","select 1 from EVA_TESTATA_EVENTO where ID_EVENTO=~~IDEVENTO~~", "Evento§~~!IDEVENTO~~=~~IDEVENTO~~", 3);
		MD.AddQuery("CE4C2622-6FA3-49FA-89D5-53FE4257D6DF", "EventoDomande_FK_EVA_DOMANDE_EVENTO02","select 1 from EVA_ATTIVITA where ID_ATTIVITA=~~IDATTIVITA~~", "Disposizione§~~!IDATTIVITA~~=~~IDATTIVITA~~", 3);
		MD.AddQuery("2321C01B-8CB8-436B-BD03-4DE997581B5C", "EventoDomande_FK_EVA_DOMANDE_EVENTO03","select 1 from EVA_RESULTS_TYPE where ID_EVA_RESULTS_TYPE=~~IDEVARESULTSTYPE~~", "EVA RESULTS TYPE§~~!IDEVARESULTSTYPE~~=~~IDEVARESULTSTYPE~~", 3);

		// The count must equal MAX_VARS; the properties below fill slots 1 to 14 in the same order
		// as the index constants.
		MD.SetNumProp(14);
		MD.SetNumOtherProp(0);

		MDP = new DOMDProp();
		MD.SetProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDDOMANDA";
		MDP.Name = "IDDOMANDA";
		MDP.UIName = "ID DOMANDA";
		MDP.GUID = "91073F93-2F23-44AC-B7A4-7A0B2F1C2CF3";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_DOMANDA";
		// The only primary key column; IDDOMANDA, NRORIGA, DESCRDOMANDA and MANDATORY are the
		// properties marked non-nullable.
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDEVENTO";
		MDP.Name = "IDEVENTO";
		MDP.UIName = "ID EVENTO";
		MDP.GUID = "800F329F-918D-4616-8AAA-EB7941918CB2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links this row to an Evento document: slot 0 pairs the Evento key index with this row's
		// IDEVENTO index.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Evento",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_DOMANDE_EVENTO01");
		DOC.SetLinkedProp(0, Evento.EVENTO_IDEVENTO, EVENTCHECROW_IDEVENTO);
		MDP.DBCode = "ID_EVENTO";
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDATTIVITA";
		MDP.Name = "IDATTIVITA";
		MDP.UIName = "ID ATTIVITA";
		MDP.GUID = "33BC4B47-6698-4DF2-A1BA-522A69C230A4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Disposizione",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_DOMANDE_EVENTO02");
		DOC.SetLinkedProp(0, Disposizione.DISPOSIZIONE_IDATTIVITA, EVENTCHECROW_IDATTIVITA);
		MDP.DBCode = "ID_ATTIVITA";
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(4,MDP);
		MDP.Index = 4;
		MDP.ObjTag = "NRORIGA";
		MDP.Name = "NRORIGA";
		MDP.UIName = "NRO RIGA";
		MDP.GUID = "0318CDD1-DE02-4E62-A8C0-E11709B6FE64";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "NRO_RIGA";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(5,MDP);
		MDP.Index = 5;
		MDP.ObjTag = "RIFERIMENTI";
		MDP.Name = "RIFERIMENTI";
		MDP.UIName = "RIFERIMENTI";
		MDP.GUID = "B5506DDC-5656-4D77-B3EE-942D2AC3A76A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 256;
		MDP.vScale = 0;
		MDP.DBCode = "RIFERIMENTI";

		MDP = new DOMDProp();
		MD.SetProp(6,MDP);
		MDP.Index = 6;
		MDP.ObjTag = "DESCRDOMANDA";
		MDP.Name = "DESCRDOMANDA";
		MDP.UIName = "DESCR DOMANDA";
		MDP.GUID = "3F4DDBFC-3EF9-4739-ADE4-DD5013FCD710";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_DOMANDA";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(7,MDP);
		MDP.Index = 7;
		MDP.ObjTag = "IDEVARESUTYP";
		MDP.Name = "IDEVARESULTSTYPE";
		MDP.UIName = "ID EVA RESULTS TYPE";
		MDP.GUID = "755C22F2-84A8-4AE1-AAA6-8CD9313291B6";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_EVA_RESULTS_TYPE";
		// Flagged as a foreign key, but unlike IDEVENTO it gets no linked document; IDMANRESUTYP
		// below is set up the same way.
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(8,MDP);
		MDP.Index = 8;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "28273E10-9985-4A75-878F-3A38A04E4448";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";

		MDP = new DOMDProp();
		MD.SetProp(9,MDP);
		MDP.Index = 9;
		MDP.ObjTag = "IDEVENTCHILD";
		MDP.Name = "IDEVENTOCHILD";
		MDP.UIName = "ID EVENTO CHILD";
		MDP.GUID = "C951915E-43F7-471B-844C-A43B38C2CB84";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_EVENTO_CHILD";

		MDP = new DOMDProp();
		MD.SetProp(10,MDP);
		MDP.Index = 10;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.GUID = "BE698851-B48B-4F8C-83E1-610AC2BCE4FD";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("AltreAnagrafiche",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_DOMANDE_EVENTO_CES_ANAGRAFICA");
		DOC.SetLinkedProp(0, AltreAnagrafiche.ALTREANAGRAF_ID, EVENTCHECROW_ID);
		// The generic ID property is stored in ID_CESPITE and linked to AltreAnagrafiche, so the
		// column name differs from the property name.
		MDP.DBCode = "ID_CESPITE";
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(11,MDP);
		MDP.Index = 11;
		MDP.ObjTag = "IDTESTATAOP";
		MDP.Name = "IDTESTATAOP";
		MDP.UIName = "ID TESTATA OP";
		MDP.GUID = "AE19A56D-0CAB-4CB4-9930-010C37465B28";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Intervento",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_DOMANDE_EVENTO_MAN_TESTATA_OPERAZIONI");
		DOC.SetLinkedProp(0, Intervento.INTERVENTO_IDTESTATAOP, EVENTCHECROW_IDTESTATAOP);
		MDP.DBCode = "ID_TESTATA_OP";
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(12,MDP);
		MDP.Index = 12;
		MDP.ObjTag = "IDMANRESUTYP";
		MDP.Name = "IDMANRESULTSTYPE";
		MDP.UIName = "ID MAN RESULTS TYPE";
		MDP.GUID = "0D7F93BA-4940-476C-A9D7-E06A8DF71B6B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_MAN_RESULTS_TYPE";
		MDP.FK = true;

		MDP = new DOMDProp();
		MD.SetProp(13,MDP);
		MDP.Index = 13;
		MDP.ObjTag = "MANDATORY";
		MDP.Name = "MANDATORY";
		MDP.UIName = "MANDATORY";
		MDP.GUID = "EA0E3545-21BF-45FD-B97A-7BB600D0ECA5";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "MANDATORY";
		MDP.Nullable = false;
		// HasDefault matches InitDefaults, which sets this property to "N".
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MD.SetProp(14,MDP);
		MDP.Index = 14;
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";
		MDP.UIName = "ID CDATA FLD";
		MDP.GUID = "11E465A9-9898-4877-A46D-50D99C8C2D51";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("CdataFieldInfo",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_DOMANDE_EVENTO_CDATA_FIELDS");
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, EVENTCHECROW_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD";
		MDP.FK = true;


		// No collections are declared, so the collection loop in SetMainFrm has nothing to rebind.
		MD.SetNumColl(0);


		return MDOEventoChecklistRow;
	}

	public DOMDObj GetMD() {
		// The metadata object is shared, but InitMetadata runs against the current main frame on
		// every call.
		DOMDObj md = GetDOMD_EventoChecklistRow();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			// Metadata for another class by name; any exception is printed and gives null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch( Exception e ) {
			System.err.println("[EventoChecklistRow.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// Tries MyMDOInit first and then the main frame. If neither yields a document, the
			// SetMainFrm call throws, the catch prints it, and the result is null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		} catch(Exception e) {
			System.err.println("[EventoChecklistRow.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

	public void InitDefaults() {
		// This class's default is set first, then the base defaults run.
		setMANDATORY(new IDVariant("N"));
		super.InitDefaults();
	}


	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Dispatches by index to the typed setter, so index 13 ends in setMANDATORY. Indexes
		// outside 1 to 14 go to the base class.
		if (Idx == EVENTCHECROW_IDDOMANDA) {
			setIDDOMANDA(NewValue);
		} else if (Idx == EVENTCHECROW_IDEVENTO) {
			setIDEVENTO(NewValue);
		} else if (Idx == EVENTCHECROW_IDATTIVITA) {
			setIDATTIVITA(NewValue);
		} else if (Idx == EVENTCHECROW_NRORIGA) {
			setNRORIGA(NewValue);
		} else if (Idx == EVENTCHECROW_RIFERIMENTI) {
			setRIFERIMENTI(NewValue);
		} else if (Idx == EVENTCHECROW_DESCRDOMANDA) {
			setDESCRDOMANDA(NewValue);
		} else if (Idx == EVENTCHECROW_IDEVARESUTYP) {
			setIDEVARESUTYP(NewValue);
		} else if (Idx == EVENTCHECROW_NOTE) {
			setNOTE(NewValue);
		} else if (Idx == EVENTCHECROW_IDEVENTCHILD) {
			setIDEVENTCHILD(NewValue);
		} else if (Idx == EVENTCHECROW_ID) {
			setID(NewValue);
		} else if (Idx == EVENTCHECROW_IDTESTATAOP) {
			setIDTESTATAOP(NewValue);
		} else if (Idx == EVENTCHECROW_IDMANRESUTYP) {
			setIDMANRESUTYP(NewValue);
		} else if (Idx == EVENTCHECROW_MANDATORY) {
			setMANDATORY(NewValue);
		} else if (Idx == EVENTCHECROW_IDCDATAFLD) {
			setIDCDATAFLD(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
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
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll,  DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for( int i = 0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {	// let the document add extra where conditions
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
		// Validation is delegated with the reason code; bError is the output flag the caller
		// reads.
		MDOInit.InternalValidate(this, Reason, bError );
	}


	public String GetDBExpr(int PropIdx) {
		return "";
	}


	public static EventoChecklistRow CreateEventoChecklistRow() {
		return CreateEventoChecklistRow(null, null);
	}

	public static EventoChecklistRow CreateEventoChecklistRow(Object mainfrm, Object imdb) {
		return CreateEventoChecklistRow(mainfrm, imdb, null);
	}

	/**
	 * Without a class name the document is built directly. Otherwise the application factory
	 * builds it: a plain name is created from the main component, while "A.B.Doc" is split into
	 * namespace "A.B" and document "Doc". The result is null if no frame is available or the
	 * component is missing.
	 */
	public static EventoChecklistRow CreateEventoChecklistRow(Object mainfrm, Object imdb, Object mainfrmCF) {
		EventoChecklistRow newobj = null;

		if ( ClassName == null ) {
			newobj = new EventoChecklistRow( (MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			if (mainfrm == null) {
				// without a main frame, fall back to mainfrmCF
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

				if (ClassName.lastIndexOf('.') == -1) {
					// no component path, try to create a document relative to main component
					newobj = (EventoChecklistRow) app.CreateDocument(ClassName);
				} else {
					// split component relative namespace and document name
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						// The cast requires the configured class to be an EventoChecklistRow or a
						// subclass of it.
						newobj = (EventoChecklistRow)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						// A missing component is logged with the class name as a parameter, and
						// newobj stays null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateEventoChecklistRow", "Can't find component "+CompNameSpace+" while handling EventoChecklistRow class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Changes construction for all later factory calls in the process.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_EventoChecklistRow();
		// PropIdx uses the same 1-based indexes as the constants. Because the metadata is static,
		// the new concept applies to every instance.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty result means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	/**
	 * Helper method for casting Object to this document class without having a 
	 * reference of this class into your code.
	 * @return true if obj is an instance of EventoChecklistRow
	 */
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof EventoChecklistRow;
	}

	/** 
	 * Get the class name of this class.
	 * 
	 * @param fullName if false the returned class name doesn't contains the package name else the full class name is returned
	 * @return class name
	 */
	public static String GetClassName(boolean fullName) {
		// With fullName false and Glb.ClassWithPackage true, "ValleRio.EventoChecklistRow" drops
		// the 8-character package plus its dot, so substring(9) gives "EventoChecklistRow".
		return fullName ? EventoChecklistRow.class.getName() : ( Glb.ClassWithPackage(EventoChecklistRow.class) ? EventoChecklistRow.class.getName().substring( EventoChecklistRow.class.getPackage().getName().length() + 1 ) : EventoChecklistRow.class.getName() );
	}

	public void AfterSQLQuery(final IDVariant SQLQuery, final IDVariant Type, final IDCachedRowSet RecordSet, IDVariant Error) { 
		// Both hooks forward to the main frame's document helper only when one is set.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.AfterSQLQuery( this, SQLQuery, Type, RecordSet, Error);
		}
	}

	public void OnGetNamedPropertyDefinition(final IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnGetNamedPropertyDefinition( this, PropertyName, PropertyDefinition);
		}
	}

}

/*
 * Defines a document object for one event template row of EVA_TEMPL_TESTATA. It holds 21 scalar
 * properties in the inherited aVars slots and 18 child collections, all described by one lazily
 * built metadata object shared by every instance. Instances come from the CreateModelloEvento
 * factory or a constructor. SetMainFrm then wires the application frame and in-memory database
 * into the object and its collections; until then, the accessors that read MainFrm return null.
 * Framework code reaches properties and collections by number through SetPropByIndex,
 * GetOtherPropByIndex and GetCollByIndex, and those numbers must agree with the Index values in
 * the metadata. GetValueSource supplies hand-built SQL for the deprecated references and the eight
 * custom-data value collections, while loadAllCollections and the document-link helpers work on
 * collections already attached.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

/**
 * Extends MainModule, so base collections such as RIFERIMENTI, collection numbers up to BASE_COLLS
 * and other-prop numbers up to 7 belong to the superclass. Each index method here hands any number
 * it does not own to super.
 */
public class ModelloEvento extends MainModule implements IMainModule 
{

	/**
	 * Application frame, taken only on the first wiring in SetMainFrm and not replaced by later
	 * calls. It supplies the database connection, error object, doc helper, modified list and
	 * schema cache used by the methods below.
	 */
	private MyWebEntryPoint	MainFrm;
	/**
	 * In-memory database from SetMainFrm. It is replaced whenever a later call brings one with a
	 * larger DBSize, and it is handed on to the collections and to documents made by
	 * CreateDocument and AddDocCollegati.
	 */
	private IMDBObj			IMDB;

	/**
	 * Replacement class name read by the factory; null means CreateModelloEvento builds this class
	 * directly. It is changed only through SetClassName and is shared by the whole process.
	 */
	private static String ClassName = null;

	/**
	 * Numbers of the 21 scalar properties, used as slot keys by GetPropDirect and ChangePropDirect
	 * and as the SetProp keys in the metadata. They are not final, so Java does not treat them as
	 * constants and they cannot be switch labels; that is why SetPropByIndex uses an if-else
	 * chain.
	 */
	public static int MODELLEVENTO_IDTEMPLEVENT = 1;
	public static int MODELLEVENTO_DESCRTEMPLAT = 2;
	public static int MODELLEVENTO_IDCLASSE = 3;
	public static int MODELLEVENTO_IDAMBITO = 4;
	public static int MODELLEVENTO_IDTIPOLOGIA = 5;
	public static int MODELLEVENTO_IDUTENTERESP = 6;
	public static int MODELLEVENTO_DESCREVENTO = 7;
	public static int MODELLEVENTO_COSTOFISSO = 8;
	public static int MODELLEVENTO_ATTIVO = 9;
	public static int MODELLEVENTO_INSTRUCTIONS = 10;
	public static int MODELLEVENTO_DESCRTITOLO = 11;
	public static int MODELLEVENTO_ISFUNCTION = 12;
	public static int MODELLEVENTO_IDTEMPLATE = 13;
	public static int MODELLEVENTO_TEMPLATE = 14;
	public static int MODELLEVENTO_IDPARETEMREM = 15;
	public static int MODELLEVENTO_WORKFLOWTYPE = 16;
	public static int MODELLEVENTO_WKFDIAGRAM = 17;
	public static int MODELLEVENTO_STARFROMQMOB = 18;
	public static int MODELLEVENTO_LINKREVISION = 19;
	/**
	 * Positions 1 to 18 of the child collections, a numbering separate from the property numbers
	 * above, used only with SetOtherProp when building metadata. At run time a collection is
	 * reached as position plus 7 for other properties (8 to 25) and position plus BASE_COLLS for
	 * collections (6 to 23). Example: WKFRESULTS1 is position 18, other-prop index 25, collection
	 * index 23.
	 */
	public static int MODELLEVENTO_EVENTICOSTI = 1;
	public static int MODELLEVENTO_MODEEVENDISP = 2;
	public static int MODELLEVENTO_MODEEVENRIFE = 3;
	public static int MODELLEVENTO_MODEEVENANAL = 4;
	public static int MODELLEVENTO_MODEVEDOCCOL = 5;
	public static int MODELLEVENTO_RIFERIDEPREC = 6;
	public static int MODELLEVENTO_EVENTDOCCOLL = 7;
	public static int MODELLEVENTO_CDATBOOLVALU = 8;
	public static int MODELLEVENTO_CDATCOMBVALU = 9;
	public static int MODELLEVENTO_CDATFLOAVALU = 10;
	public static int MODELLEVENTO_CDATINTEVALU = 11;
	public static int MODELLEVENTO_CDATMEMOVALU = 12;
	public static int MODELLEVENTO_CDATDATEVALU = 13;
	public static int MODELLEVENTO_CDATTEXTVALU = 14;
	public static int MODELLEVENTO_CDATMODUVALU = 15;
	public static int MODELLEVENTO_WKFSTEPS1 = 16;
	public static int MODELLEVENTO_WKFFLOW1 = 17;
	public static int MODELLEVENTO_WKFRESULTS1 = 18;
	/**
	 * IDUSER and IDEMPLOYEE continue the root numbering after LINKREVISION (19), which brings the
	 * count of root properties to 21.
	 */
	public static int MODELLEVENTO_IDUSER = 20;
	public static int MODELLEVENTO_IDEMPLOYEE = 21;

	/**
	 * MAX_VARS + BASE_VARS sizes the aVars array that SetMainFrm allocates: 21 + 0 = 21 slots.
	 * BASE_COLLS is the offset GetCollByIndex adds so that collection numbers 1 to 5 stay with the
	 * superclass. It equals BaseColls (5) in the metadata, and the two must change together for
	 * the index methods to agree.
	 */
	public static int MAX_VARS = 21;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 5;

	/**
	 * Child collections are created empty with each instance. SetMainFrm later gives each one the
	 * frame and database, and the three index methods expose them by number. SetOtherPropByIndex
	 * can swap any of these references, so a reference held elsewhere may no longer be the one in
	 * the field after such a call.
	 */
	public IDCollection EVENTICOSTI = new IDCollection();
	public IDCollection MODEEVENDISP = new IDCollection();
	public IDCollection MODEEVENRIFE = new IDCollection();
	public IDCollection MODEEVENANAL = new IDCollection();

	public IDCollection MODEVEDOCCOL = new IDCollection();
	public IDCollection RIFERIDEPREC = new IDCollection();
	public IDCollection EVENTDOCCOLL = new IDCollection();

	public IDCollection CDATBOOLVALU = new IDCollection();
	public IDCollection CDATCOMBVALU = new IDCollection();
	public IDCollection CDATFLOAVALU = new IDCollection();

	public IDCollection CDATINTEVALU = new IDCollection();
	public IDCollection CDATMEMOVALU = new IDCollection();
	public IDCollection CDATDATEVALU = new IDCollection();
	public IDCollection CDATTEXTVALU = new IDCollection();
	public IDCollection CDATMODUVALU = new IDCollection();
	public IDCollection WKFSTEPS1 = new IDCollection();

	public IDCollection WKFFLOW1 = new IDCollection();
	public IDCollection WKFRESULTS1 = new IDCollection();

	/**
	 * Template primary key from slot 1. GetValueSource puts this value in every hand-built WHERE
	 * clause, AddDocCollegati copies it into new link rows, and getMainID returns it.
	 */
	public IDVariant getIDTEMPLEVENT()
	{
		return GetPropDirect(MODELLEVENTO_IDTEMPLEVENT);
	}

	/**
	 * Every setter passes false as the last argument to ChangePropDirect. SetPropByIndex routes
	 * through these setters, so writes by number behave exactly like writes by name.
	 */
	public void setIDTEMPLEVENT(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDTEMPLEVENT, NewValue, false);
	}

	public IDVariant getDESCRTEMPLAT()
	{
		return GetPropDirect(MODELLEVENTO_DESCRTEMPLAT);
	}

	public void setDESCRTEMPLAT(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_DESCRTEMPLAT, NewValue, false);
	}

	/**
	 * The class id has three uses: the IDCLASSE FK link, the D.ID_TIPO filter on custom-data
	 * sections in GetValueSource, and the value returned by getTypeID.
	 */
	public IDVariant getIDCLASSE()
	{
		return GetPropDirect(MODELLEVENTO_IDCLASSE);
	}

	public void setIDCLASSE(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDCLASSE, NewValue, false);
	}

	public IDVariant getIDAMBITO()
	{
		return GetPropDirect(MODELLEVENTO_IDAMBITO);
	}

	public void setIDAMBITO(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDAMBITO, NewValue, false);
	}

	public IDVariant getIDTIPOLOGIA()
	{
		return GetPropDirect(MODELLEVENTO_IDTIPOLOGIA);
	}

	public void setIDTIPOLOGIA(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDTIPOLOGIA, NewValue, false);
	}

	public IDVariant getIDUTENTERESP()
	{
		return GetPropDirect(MODELLEVENTO_IDUTENTERESP);
	}

	public void setIDUTENTERESP(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDUTENTERESP, NewValue, false);
	}

	public IDVariant getDESCREVENTO()
	{
		return GetPropDirect(MODELLEVENTO_DESCREVENTO);
	}

	public void setDESCREVENTO(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_DESCREVENTO, NewValue, false);
	}

	public IDVariant getCOSTOFISSO()
	{
		return GetPropDirect(MODELLEVENTO_COSTOFISSO);
	}

	public void setCOSTOFISSO(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_COSTOFISSO, NewValue, false);
	}

	public IDVariant getATTIVO()
	{
		return GetPropDirect(MODELLEVENTO_ATTIVO);
	}

	public void setATTIVO(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_ATTIVO, NewValue, false);
	}

	public IDVariant getINSTRUCTIONS()
	{
		return GetPropDirect(MODELLEVENTO_INSTRUCTIONS);
	}

	public void setINSTRUCTIONS(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_INSTRUCTIONS, NewValue, false);
	}

	public IDVariant getDESCRTITOLO()
	{
		return GetPropDirect(MODELLEVENTO_DESCRTITOLO);
	}

	public void setDESCRTITOLO(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_DESCRTITOLO, NewValue, false);
	}

	public IDVariant getISFUNCTION()
	{
		return GetPropDirect(MODELLEVENTO_ISFUNCTION);
	}

	public void setISFUNCTION(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_ISFUNCTION, NewValue, false);
	}

	public IDVariant getIDTEMPLATE()
	{
		return GetPropDirect(MODELLEVENTO_IDTEMPLATE);
	}

	public void setIDTEMPLATE(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDTEMPLATE, NewValue, false);
	}

	public IDVariant getTEMPLATE()
	{
		return GetPropDirect(MODELLEVENTO_TEMPLATE);
	}

	public void setTEMPLATE(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_TEMPLATE, NewValue, false);
	}

	public IDVariant getIDPARETEMREM()
	{
		return GetPropDirect(MODELLEVENTO_IDPARETEMREM);
	}

	public void setIDPARETEMREM(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDPARETEMREM, NewValue, false);
	}

	public IDVariant getWORKFLOWTYPE()
	{
		return GetPropDirect(MODELLEVENTO_WORKFLOWTYPE);
	}

	public void setWORKFLOWTYPE(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_WORKFLOWTYPE, NewValue, false);
	}

	public IDVariant getWKFDIAGRAM()
	{
		return GetPropDirect(MODELLEVENTO_WKFDIAGRAM);
	}

	public void setWKFDIAGRAM(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_WKFDIAGRAM, NewValue, false);
	}

	public IDVariant getSTARFROMQMOB()
	{
		return GetPropDirect(MODELLEVENTO_STARFROMQMOB);
	}

	public void setSTARFROMQMOB(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_STARFROMQMOB, NewValue, false);
	}

	public IDVariant getLINKREVISION()
	{
		return GetPropDirect(MODELLEVENTO_LINKREVISION);
	}

	public void setLINKREVISION(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_LINKREVISION, NewValue, false);
	}

	public IDVariant getIDUSER()
	{
		return GetPropDirect(MODELLEVENTO_IDUSER);
	}

	public void setIDUSER(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDUSER, NewValue, false);
	}

	public IDVariant getIDEMPLOYEE()
	{
		return GetPropDirect(MODELLEVENTO_IDEMPLOYEE);
	}

	public void setIDEMPLOYEE(IDVariant NewValue)
	{
		ChangePropDirect(MODELLEVENTO_IDEMPLOYEE, NewValue, false);
	}

	/**
	 * Static hook with an empty body, so this class registers nothing of its own in the in-memory
	 * database.
	 */
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

// Constructors
	public ModelloEvento()
	{
		// Leaves MainFrm and IMDB unset. SetMainFrm must run before anything that dereferences the
		// frame, such as GetValueSource or loadAllCollections.
		super();
	}

	/**
	 * Wires the object only when a frame is given. With a null w the object is as unwired as with
	 * the no-argument constructor, and this class does not allocate aVars until SetMainFrm runs.
	 */
	public ModelloEvento(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		if (w != null)
		{
			SetMainFrm(w, imdb);
		}
	}

// MainFrm support
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// IMDBChanged becomes false when no imdb is passed, or when one is already held and the
		// new one is not larger by DBSize. Example: held DBSize 10 and new 12 gives true, so the
		// database and collections are updated. New 10 or 8 gives false, and if MainFrm is already
		// set the call returns at once.
		boolean IMDBChanged = true;
		if (imdb == null || IMDB != null && ((IMDBObj) imdb).DBSize() <= IMDB.DBSize()) IMDBChanged = false;
		if (MainFrm != null && IMDBChanged == false) return;

		// Only the first wiring takes the frame; later calls keep the original frame even when
		// they pass a different one.
		if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;

		// Reached on the first wiring or with a larger database, so IMDB follows the largest
		// database seen. On a first wiring with a null imdb it is set to null.
		IMDB = (IMDBObj) imdb;

		// Property storage is allocated and given its initial values only once. A rewiring with a
		// larger database keeps the values already set.
		if (aVars == null)
		{
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(this); // Inizializzo con valori standard
		}

		// Set the collections MainFrm AND IMDB !!!
		DOMDObj MD = GetMD();
		// Visits collection numbers 1 to GetNumColl of the metadata and pushes the current frame
		// and database into each one. GetCollByIndex resolves numbers up to BASE_COLLS in the
		// superclass and higher numbers to the fields of this class.
		for (int i = 1; i <= MD.GetNumColl(); i++)
		{
			IDCollection c = this.GetCollByIndex(i);
			c.set_MainFrm(MainFrm);
			c.set_imdb(imdb);
		}

		// The superclass is wired last, after this class's fields, storage and collections are
		// set.
		super.SetMainFrm(mainfrm, imdb);	
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * Returns the frame's shared helper, or null while the object is unwired. GetModifiedList and
	 * GetSchemaCache below follow the same rule for the frame's modified list and schema cache.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null) return MainFrm.DocHelper;

		return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	/**
	 * Only raises the frame's refresh flag; on an unwired object nothing happens.
	 */
	public void RefreshUI()
	{
		if (MainFrm != null) MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	/**
	 * With Open true it asks the frame's object for DBO(), otherwise for GetDB(); GetValueSource
	 * also calls DBO() for IDL.CSql. Any exception, including the NullPointerException raised when
	 * MainFrm is null, falls back to the superclass connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

// Meta Data definition
	private static DOMDObj MDOModelloEvento;

	/**
	 * Builds the metadata once and caches it in a static field, so every instance and thread
	 * shares one DOMDObj. Being synchronized stops two first callers from both building it. Later
	 * edits, such as those from SetPropertyConcept, apply to all instances.
	 */
	public static synchronized DOMDObj GetDOMD_ModelloEvento()
	{
		if (MDOModelloEvento != null) return MDOModelloEvento;

		MDOModelloEvento = new DOMDObj();

		MDOModelloEvento.ObjTag = "ModelloEvento";
		MDOModelloEvento.ObjGUID = "4B2A70F4-D523-4A06-8E54-F5BAFDF296FA";
		MDOModelloEvento.UIName = "Modello Evento";
		MDOModelloEvento.Services = 0;
		MDOModelloEvento.BaseProps = 0;
		// BaseOtherProps 7 and BaseColls 5 are the offsets behind the index methods. Collection
		// position 1 becomes other-prop index 8 and collection index 6.
		MDOModelloEvento.BaseOtherProps = 7;
		MDOModelloEvento.BaseColls = 5;
		try
		{
			// If the MainModule metadata cannot be loaded, the exception is swallowed and BaseMD
			// is not assigned. The build still completes with this class's own definitions.
			MDOModelloEvento.BaseMD = MyMDOInit.GetMetaData("MainModule");
		} catch (Exception e)
		{
		}
		MDOModelloEvento.DBCode = "EVA_TEMPL_TESTATA";
		MDOModelloEvento.DBSchema = "QduezeronetDev..";
		MDOModelloEvento.SequenceCode = "EVA_TEMPL_TESTATA_$F";
		MDOModelloEvento.DBType = 256;

		// Each query follows one pattern: a GUID, a name, a select 1 probe with placeholders named
		// after properties such as IDTEMPLATEEVENTO, a second text pairing a label before § with
		// the same placeholders, and a code. The code is 1 for the probe on EVA_TEMPL_TESTATA, 3
		// for the probes on EVA_CLASSI_EVENTO, EVA_AMBITI_EVENTO and EVA_TIPOLOGIE_EVENTO, and 4
		// for every table whose rows carry ID_TEMPLATE_EVENTO.
		MDOModelloEvento.AddQuery("5AB3775D-A602-412B-A41E-77ADA2C94F03", "ModelloEventi_PK", "select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 1);
		MDOModelloEvento.AddQuery("86D657C9-10ED-4EFC-894D-35C258867900", "ModelloEventi_FK_EVA_TEMPL_TESTATA01", "select 1 from EVA_CLASSI_EVENTO where ID_CLASSE=~~IDCLASSE~~", "Evaclassievento§~~!IDCLASSE~~=~~IDCLASSE~~", 3);
		MDOModelloEvento.AddQuery("BAAAA7A9-3C5F-423C-8C6D-B660A22EC95D", "ModelloEventi_FK_EVA_TEMPL_TESTATA02", "select 1 from EVA_AMBITI_EVENTO where ID_AMBITO=~~IDAMBITO~~", "EVA AMBITI EVENTO§~~!IDAMBITO~~=~~IDAMBITO~~", 3);
		MDOModelloEvento.AddQuery("D91D9DEF-8293-415A-8AF2-CBC6A46568F6", "ModelloEventi_FK_EVA_TEMPL_TESTATA03", "select 1 from EVA_TIPOLOGIE_EVENTO where ID_TIPOLOGIA=~~IDTIPOLOGIA~~", "EVA TIPOLOGIE EVENTO§~~!IDTIPOLOGIA~~=~~IDTIPOLOGIA~~",
				3);
		MDOModelloEvento.AddQuery("3EF9E128-87B7-44AC-AE3A-FC8E1624C895", "EventiCosti_FK_EVA_COSTI_ID_TEMPLATE_EVENTO", "select 1 from EVA_COSTI where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Eventi Costo§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("FBC7E252-C0C3-4ADA-B650-2AEC7F2E6404", "EVARESULTSTYPE_FK_EVA_RESULTS_TYPE_EVA_TEMPL_TESTATA", "select 1 from EVA_RESULTS_TYPE where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"EVA RESULTS TYPE§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("BBA80181-031A-46EC-9721-E19A41FB02EA", "ModelloEventoDisposizioni_FK_EVA_TEMPL_ATTIVITA01", "select 1 from EVA_TEMPL_ATTIVITA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"Modello Evento Disposizione§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("657183EB-8B17-4C21-B365-220B8FF3BECF", "EVATEMPLCDATASECTIONS_FK_EVA_TEMPL_CDATA_SECTIONS_EVA_TEMPL_TESTATA", "select 1 from EVA_TEMPL_CDATA_SECTIONS where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"EVA TEMPL CDATA SECTIONS§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("48F21CB0-0212-4D3E-B60C-EEC37FA80D0B", "ModelloEventoDocumentoCollegati_FK_EVA_TEMPL_DOCUMENTI_ID_TEMPLATE_EVENTO", "select 1 from EVA_TEMPL_DOCUMENTI where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"Modello Evento Documento Collegato§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("8D5E7084-F323-45BB-B701-FCB030C23DDE", "ModelloEventoDomande_FK_EVA_TEMPL_DOMANDE_EVENTO01", "select 1 from EVA_TEMPL_DOMANDE_EVENTO where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"Modello Evento Domando§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("A4EB9FCA-E537-4A21-B5D3-C639785DAC2E", "ModelloEventoRiferimenti_FK_EVA_TEMPL_REFERENCE_EVA_TEMPL_TESTATA", "select 1 from EVA_TEMPL_REFERENCE where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"Modello Evento Riferimento§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("334B024F-E33D-4E5C-9865-80BED1F82DF8", "ModelloEventoAnalisi_FK_EVA_TEMPL_RIGHE01", "select 1 from EVA_TEMPL_RIGHE where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"Modello Evento Analisi§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("184A3606-9FD1-4013-91CD-DAB29D0ADE59", "Eventi_FK_ID_TEMPLATE_EVENTO", "select 1 from EVA_TESTATA_EVENTO where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Evento§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("C2BAB31A-A971-48D7-8950-CCB102A75EE2", "WKFFLOW_FK_WKF_FLOW_EVA_TEMPL_TESTATA", "select 1 from WKF_FLOW where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"WKF FLOW§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("67CD205A-A0BD-43A9-9947-76D270591CC0", "WKFRESULTS_FK_WKF_RESULTS_EVA_TEMPL_TESTATA", "select 1 from WKF_RESULTS where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"WKF RESULTS§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("ED823877-CAB9-4BF9-BF04-6F393960BEC7", "WKFSTEPS_FK_WKF_STEPS_EVA_TEMPL_TESTATA", "select 1 from WKF_STEPS where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"WKF STEPS§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);
		MDOModelloEvento.AddQuery("B6E20E4A-FED7-4A16-B8E6-DA7B0C368537", "EVATEMPLSTEPATTIVITA_FK_EVA_TEMPL_STEP_ATTIVITA_EVA_TEMPL_TESTATA", "select 1 from dbo.EVA_TEMPL_STEP_ATTIVITA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~",
				"EVA TEMPL STEP ATTIVITA§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 4);

		// These counts match the registrations below: 21 SetProp calls and 18 SetOtherProp calls,
		// one per collection.
		MDOModelloEvento.SetNumProp(21); //root properties
		MDOModelloEvento.SetNumOtherProp(18); //collections

		DOMDProp MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDTEMPLEVENT, MDP);
		// IDTEMPLEVENT is the only property marked PK. It maps to ID_TEMPLATE_EVENTO, the column
		// used by the child queries above and named in the collection keys below.
		MDP.Index = 1;
		MDP.ObjTag = "IDTEMPLEVENT";
		MDP.Name = "IDTEMPLATEEVENTO";
		MDP.UIName = "ID TEMPLATE EVENTO";
		MDP.GUID = "2B970F9B-4729-4E3B-A90B-D4D3F8B56548";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE_EVENTO";
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_DESCRTEMPLAT, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DESCRTEMPLAT";
		MDP.Name = "DESCRTEMPLATE";
		MDP.UIName = "DESCR TEMPLATE";
		MDP.GUID = "ED0065DD-5CD2-4853-8D1A-C74483BEA358";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TEMPLATE";
		MDP.Nullable = false;
		// DESCRTEMPLAT is the only property marked DescribeRow, and getDescription returns this
		// same value.
		MDP.DescribeRow = true;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDCLASSE, MDP);

		MDP.Index = 3;
		MDP.ObjTag = "IDCLASSE";
		MDP.Name = "IDCLASSE";
		MDP.UIName = "ID CLASSE";
		MDP.GUID = "907FA2C8-A363-471D-B896-74D5CBA3276B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_CLASSE";
		MDP.FK = true;
		MDP.Nullable = false;

		// IDCLASSE, IDAMBITO and IDTIPOLOGIA are the FK properties, each linked to a parent
		// document with type 1, marked Many2One. SetLinkedProp pairs the parent's key property
		// with the property here, and each link name matches an FK query registered above. Of the
		// three, only IDCLASSE is non-nullable.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("ClasseEvento", 1); //Many2One
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TEMPL_TESTATA01");
		DOC.SetLinkedProp(0, ClasseEvento.CLASSEEVENTO_IDCLASSE, MODELLEVENTO_IDCLASSE);

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDAMBITO, MDP);

		MDP.Index = 4;
		MDP.ObjTag = "IDAMBITO";
		MDP.Name = "IDAMBITO";
		MDP.UIName = "ID AMBITO";
		MDP.GUID = "72B85369-F663-4BE6-B13C-8C5593CA71D6";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_AMBITO";
		MDP.FK = true;

		DOC = new DOMDLinkedDoc("AmbitoEvento", 1); //Many2One
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TEMPL_TESTATA02");
		DOC.SetLinkedProp(0, AmbitoEvento.AMBITOEVENTO_IDAMBITO, MODELLEVENTO_IDAMBITO);

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDTIPOLOGIA, MDP);

		MDP.Index = 5;
		MDP.ObjTag = "IDTIPOLOGIA";
		MDP.Name = "IDTIPOLOGIA";
		MDP.UIName = "ID TIPOLOGIA";
		MDP.GUID = "3CC3CA72-A75B-4237-B875-CC633DAB3969";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPOLOGIA";
		MDP.FK = true;

		DOC = new DOMDLinkedDoc("TipologiaEvento", 1); //Many2One
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TEMPL_TESTATA03");
		DOC.SetLinkedProp(0, TipologiaEvento.TIPOLOEVENTO_IDTIPOLOGIA, MODELLEVENTO_IDTIPOLOGIA);

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDUTENTERESP, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "IDUTENTERESP";
		MDP.Name = "IDUTENTERESP";
		MDP.UIName = "ID UTENTE RESP";
		MDP.GUID = "414F768F-536D-48BB-BD8C-93F062115C13";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_UTENTE_RESP";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_DESCREVENTO, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "DESCREVENTO";
		MDP.Name = "DESCREVENTO";
		MDP.UIName = "DESCR EVENTO";
		MDP.GUID = "0F4518BE-7AEB-469F-9B84-779F33D45DB0";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_EVENTO";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_COSTOFISSO, MDP);

		MDP.Index = 8;
		MDP.ObjTag = "COSTOFISSO";
		MDP.Name = "COSTOFISSO";
		MDP.UIName = "COSTO FISSO";
		MDP.GUID = "5E4E6F6E-872F-4D25-98A1-BD5461B1F267";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "COSTO_FISSO";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_ATTIVO, MDP);

		MDP.Index = 9;
		MDP.ObjTag = "ATTIVO";
		MDP.Name = "ATTIVO";
		MDP.UIName = "ATTIVO";
		MDP.GUID = "96F59CB5-2C13-4801-ACA7-0AB2A77D6748";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVO";
		MDP.Nullable = false;
		// The five properties with HasDefault are ATTIVO, ISFUNCTION, WORKFLOWTYPE, STARFROMQMOB
		// and LINKREVISION. They are exactly the ones InitDefaults sets, and all five are
		// non-nullable with MaxLength 1.
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_INSTRUCTIONS, MDP);

		MDP.Index = 10;
		MDP.ObjTag = "INSTRUCTIONS";
		MDP.Name = "INSTRUCTIONS";
		MDP.UIName = "INSTRUCTIONS";
		MDP.GUID = "A26B2075-ABC5-4D3C-BA82-D6EEF27C5229";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "INSTRUCTIONS";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_DESCRTITOLO, MDP);

		MDP.Index = 11;
		MDP.ObjTag = "DESCRTITOLO";
		MDP.Name = "DESCRTITOLO";
		MDP.UIName = "DESCR TITOLO";
		MDP.GUID = "6A0F614E-4386-4BA6-A777-713D4EC3F678";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 200;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TITOLO";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_ISFUNCTION, MDP);

		MDP.Index = 12;
		MDP.ObjTag = "ISFUNCTION";
		MDP.Name = "ISFUNCTION";
		MDP.UIName = "IS FUNCTION";
		MDP.GUID = "52472AA3-5FA4-4FEA-81D7-717CA0810D3B";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_FUNCTION";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDTEMPLATE, MDP);

		MDP.Index = 13;
		MDP.ObjTag = "IDTEMPLATE";
		MDP.Name = "IDTEMPLATE";
		MDP.UIName = "ID TEMPLATE";
		MDP.GUID = "D3A9E09B-ACCD-4A52-A6F6-C9B6D3594248";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_TEMPLATE, MDP);

		MDP.Index = 14;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "TEMPLATE";
		MDP.UIName = "TEMPLATE";
		MDP.GUID = "D9954945-7BE0-449B-84EF-B0D99BD05D5E";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 25;
		MDP.vScale = 0;
		MDP.DBCode = "TEMPLATE";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDPARETEMREM, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "IDPARETEMREM";
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "16EB277C-7BDA-4D8D-8EEB-77BA7270853B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_WORKFLOWTYPE, MDP);

		MDP.Index = 16;
		MDP.ObjTag = "WORKFLOWTYPE";
		MDP.Name = "WORKFLOWTYPE";
		MDP.UIName = "WORKFLOW TYPE";
		MDP.GUID = "15EBA38C-3A1E-4E20-8991-79F84FF9C375";
		MDP.Visible = true;
		// The domain lists label and stored-value pairs, so the column holds N, L or C;
		// InitDefaults picks N.
		MDP.Domain = "\"Normale\",\"N\",\"Lineare\",\"L\",\"Workflow\",\"C\"";
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "WORKFLOW_TYPE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_WKFDIAGRAM, MDP);

		MDP.Index = 17;
		MDP.ObjTag = "WKFDIAGRAM";
		MDP.Name = "WKFDIAGRAM";
		MDP.UIName = "WKFDIAGRAM";
		MDP.GUID = "096B34EE-B3E0-4E52-A595-B34B4799F661";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "WKFDIAGRAM";

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_STARFROMQMOB, MDP);

		MDP.Index = 18;
		MDP.ObjTag = "STARFROMQMOB";
		MDP.Name = "STARTFROMQMOBILE";
		MDP.UIName = "START FROM QMOBILE";
		MDP.GUID = "3D027A27-1B8C-4FCC-AA68-47D83254610D";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "START_FROM_QMOBILE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_LINKREVISION, MDP);

		MDP.Index = 19;
		MDP.ObjTag = "LINKREVISION";
		MDP.Name = "LINKREVISION";
		MDP.UIName = "LINK REVISION";
		MDP.GUID = "72B9231C-BA54-4890-B9A9-CE9152A31E23";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "LINK_REVISION";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		// Collections are registered by position 1 to 18 but carry Index 8 to 25, which is
		// BaseOtherProps (7) plus the position. GetOtherPropByIndex and SetOtherPropByIndex switch
		// on these same numbers, so changing one side means changing the other.
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_EVENTICOSTI, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "EVENTICOSTI";
		MDP.Name = "EventiCosti";
		MDP.UIName = "Eventi Costi";
		MDP.GUID = "40C74241-D6CF-4781-BE95-7BE84CBF6AC5";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_MODEEVENDISP, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "MODEEVENDISP";
		MDP.Name = "ModelloEventoDisposizioni";
		MDP.UIName = "Modello Evento Disposizioni";
		MDP.GUID = "B8E5F9AD-4E92-46E6-A17D-49F8C6B9C64B";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_MODEEVENRIFE, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "MODEEVENRIFE";
		MDP.Name = "ModelloEventoRiferimenti";
		MDP.UIName = "Modello Evento Riferimenti";
		MDP.GUID = "3F509FF6-761B-4AF0-BB8C-4A2A0A91B689";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_MODEEVENANAL, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "MODEEVENANAL";
		MDP.Name = "ModelloEventoAnalisi";
		MDP.UIName = "Modello Evento Analisi";
		MDP.GUID = "AC544999-9E09-423B-9F1D-BA2EE7E65D4E";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_MODEVEDOCCOL, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "MODEVEDOCCOL";
		MDP.Name = "ModelloEventoDocumentoCollegati";
		MDP.UIName = "Modello Evento Documento Collegati";
		MDP.GUID = "336D2C5C-CC1B-4260-BB29-347844484E54";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_RIFERIDEPREC, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "RIFERIDEPREC";
		MDP.Name = "RiferimentiDEPRECATED";
		MDP.UIName = "Riferimenti DEPRECATED";
		MDP.GUID = "83423227-B56F-4B08-A7C0-C6C1E1A28704";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_EVENTDOCCOLL, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "EVENTDOCCOLL";
		MDP.Name = "EventiDocCollegati";
		MDP.UIName = "Eventi Doc Collegati";
		MDP.GUID = "D2DBD51F-0DB0-4A4F-B040-882EF2875538";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATBOOLVALU, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "CDATBOOLVALU";
		MDP.Name = "CDATABOOLEANVALUES";
		MDP.UIName = "CDATA BOOLEAN VALUES";
		MDP.GUID = "49D8FA42-4704-446A-A8D2-037A2E0CBD60";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATCOMBVALU, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "CDATCOMBVALU";
		MDP.Name = "CDATACOMBOVALUES";
		MDP.UIName = "CDATA COMBO VALUES";
		MDP.GUID = "95D8924F-E4CA-4D08-A993-0A099B24A57E";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATFLOAVALU, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "CDATFLOAVALU";
		MDP.Name = "CDATAFLOATVALUES";
		MDP.UIName = "CDATA FLOAT VALUES";
		MDP.GUID = "500A67BD-31FA-4A33-8703-026ACACEB7AD";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATINTEVALU, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "CDATINTEVALU";
		MDP.Name = "CDATAINTEGERVALUES";
		MDP.UIName = "CDATA INTEGER VALUES";
		MDP.GUID = "47B290B6-0A0B-40AB-A988-1852B8E31744";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATMEMOVALU, MDP);
		MDP.Index = 19;
		MDP.ObjTag = "CDATMEMOVALU";
		MDP.Name = "CDATAMEMOVALUES";
		MDP.UIName = "CDATA MEMO VALUES";
		MDP.GUID = "9F1762FD-F2FB-4D71-A9F1-C7FA9DDD5B7E";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATDATEVALU, MDP);
		MDP.Index = 20;
		MDP.ObjTag = "CDATDATEVALU";
		MDP.Name = "CDATADATEVALUES";
		MDP.UIName = "CDATA DATE VALUES";
		MDP.GUID = "0740AEC6-3298-402A-84C4-6FDFCF5A83A8";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATTEXTVALU, MDP);
		MDP.Index = 21;
		MDP.ObjTag = "CDATTEXTVALU";
		MDP.Name = "CDATATEXTVALUES";
		MDP.UIName = "CDATA TEXT VALUES";
		MDP.GUID = "BF08E8B3-9735-459C-A1E5-6EDE28317620";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_CDATMODUVALU, MDP);
		MDP.Index = 22;
		MDP.ObjTag = "CDATMODUVALU";
		MDP.Name = "CDATAMODULEVALUES";
		MDP.UIName = "CDATA MODULE VALUES";
		MDP.GUID = "BAB80D5D-FE30-4C28-A8C4-0870586AC063";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_WKFSTEPS1, MDP);
		MDP.Index = 23;
		MDP.ObjTag = "WKFSTEPS1";
		MDP.Name = "WKFSTEPS";
		MDP.UIName = "WKF STEPS";
		MDP.GUID = "C0E9B025-08C3-454B-BD7A-45EF9E711327";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_WKFFLOW1, MDP);
		MDP.Index = 24;
		MDP.ObjTag = "WKFFLOW1";
		MDP.Name = "WKFFLOW";
		MDP.UIName = "WKF FLOW";
		MDP.GUID = "F34CA02D-BCD3-47C1-8768-F1D505FB27FB";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOModelloEvento.SetOtherProp(MODELLEVENTO_WKFRESULTS1, MDP);
		MDP.Index = 25;
		MDP.ObjTag = "WKFRESULTS1";
		MDP.Name = "WKFRESULTS";
		MDP.UIName = "WKF RESULTS";
		MDP.GUID = "9AC97D05-C046-4EAF-9403-64C548D4EA02";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		// Unlike the properties above, IDUSER and IDEMPLOYEE set neither Visible nor DBCode, so no
		// column mapping is given here. Their Index 20 and 21 follow on from LINKREVISION.
		MDOModelloEvento.SetProp(MODELLEVENTO_IDUSER, MDP);
		MDP.Index = 20;
		MDP.ObjTag = "IDUSER";
		MDP.Name = "IDUSER";
		MDP.UIName = "IDUSER";
		MDP.GUID = "EF49B2D5-A8A8-43F9-A03E-83F821A15F36";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
 
		MDP = new DOMDProp();
		MDOModelloEvento.SetProp(MODELLEVENTO_IDEMPLOYEE, MDP);
		MDP.Index = 21;
		MDP.ObjTag = "IDEMPLOYEE";
		MDP.Name = "IDEMPLOYEE";
		MDP.UIName = "IDEMPLOYEE";
		MDP.GUID = "D933452F-30AA-488D-9819-CD604192FC37";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
		// Eighteen collection definitions follow. Positions 1 to 18 get Index 6 to 23, which is
		// BASE_COLLS plus the position, the numbering GetCollByIndex answers to.
		MDOModelloEvento.SetNumColl(18); //children count (not level 2!)

		DOMDColl MDC = new DOMDColl();
		MDOModelloEvento.SetColl(1, MDC);
		MDC.Index = 6;
		MDC.Name = "EventiCosti";
		MDC.ChildrenName = "EventiCosto";
		MDC.Visible = true;
		// PKColl and FKColl both name IDTEMPLEVENT, so child rows are keyed to the template by its
		// primary key. Positions 1 to 5 and 16 to 18 have this pair and positions 6 to 15 have
		// none. Of those ten, all but EventiDocCollegati take their rows from the SQL in
		// GetValueSource.
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(2, MDC);
		MDC.Index = 7;
		MDC.Name = "ModelloEventoDisposizioni";
		MDC.ChildrenName = "ModelloEventoDisposizione";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(3, MDC);
		MDC.Index = 8;
		MDC.Name = "ModelloEventoRiferimenti";
		MDC.ChildrenName = "ModelloEventoRiferimento";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(4, MDC);
		MDC.Index = 9;
		MDC.Name = "ModelloEventoAnalisi";
		MDC.ChildrenName = "ModelloEventoAnalisi";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(5, MDC);
		MDC.Index = 10;
		MDC.Name = "ModelloEventoDocumentoCollegati";
		MDC.ChildrenName = "ModelloEventoDocumentoCollegato";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(6, MDC);
		MDC.Index = 11;
		MDC.Name = "RiferimentiDEPRECATED";
		MDC.ChildrenName = "Riferimento";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(7, MDC);
		MDC.Index = 12;
		MDC.Name = "EventiDocCollegati";
		MDC.ChildrenName = "EventiDocCollegato";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(8, MDC);
		MDC.Index = 13;
		MDC.Name = "CDATABOOLEANVALUES";
		MDC.ChildrenName = "CDBooleanValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(9, MDC);
		MDC.Index = 14;
		MDC.Name = "CDATACOMBOVALUES";
		MDC.ChildrenName = "CDComboValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(10, MDC);
		MDC.Index = 15;
		MDC.Name = "CDATAFLOATVALUES";
		MDC.ChildrenName = "CDFloatValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(11, MDC);
		MDC.Index = 16;
		MDC.Name = "CDATAINTEGERVALUES";
		MDC.ChildrenName = "CDIntegerValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(12, MDC);
		MDC.Index = 17;
		MDC.Name = "CDATAMEMOVALUES";
		MDC.ChildrenName = "CDMemoValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(13, MDC);
		MDC.Index = 18;
		MDC.Name = "CDATADATEVALUES";
		MDC.ChildrenName = "CDDateValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(14, MDC);
		MDC.Index = 19;
		MDC.Name = "CDATATEXTVALUES";
		MDC.ChildrenName = "CDTextValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(15, MDC);
		MDC.Index = 20;
		MDC.Name = "CDATAMODULEVALUES";
		MDC.ChildrenName = "CDModuleValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(16, MDC);
		MDC.Index = 21;
		MDC.Name = "WKFSTEPS";
		MDC.ChildrenName = "WKFSTEPS";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(17, MDC);
		MDC.Index = 22;
		MDC.Name = "WKFFLOW";
		MDC.ChildrenName = "WKFFLOW";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		MDC = new DOMDColl();
		MDOModelloEvento.SetColl(18, MDC);
		MDC.Index = 23;
		MDC.Name = "WKFRESULTS";
		MDC.ChildrenName = "WKFRESULTS";
		MDC.Visible = true;
		MDC.PKColl.add("IDTEMPLEVENT");
		MDC.FKColl.add("IDTEMPLEVENT");

		return MDOModelloEvento;
	}

	public DOMDObj GetMD()
	{
		// Returns the shared static metadata after IOTConnector.InitMetadata has worked on it with
		// the current frame. That call happens on every request, not only the first, and the frame
		// may be null on an unwired object.
		DOMDObj md = GetDOMD_ModelloEvento(); // In this way class entity is loaded during runtime
		
		// Specific metadata handling for this object (QUALIBUS objects)
		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Looks up another class's metadata by name. Failures are printed to standard error
			// and returned as null, so callers must check the result.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e)
		{
			System.err.println("[ModelloEvento.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	@Override
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// Asks the shared initializer first and the frame only if that yields nothing; the new
			// document gets this object's frame and database. If neither source yields a document,
			// calling SetMainFrm on null throws, and the catch prints the error and returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e)
		{
			System.err.println("[ModelloEvento.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	// DEFAULTS
	public void InitDefaults()
	{
		// Sets the five HasDefault properties before the superclass applies its own defaults.
		setATTIVO(new IDVariant("Y"));
		setISFUNCTION(new IDVariant("N"));
		setWORKFLOWTYPE(new IDVariant("N"));
		setSTARFROMQMOB(new IDVariant("N"));
		setLINKREVISION(new IDVariant("N"));

		super.InitDefaults();
	}

	// Inizializzazione caricata dal codice generato
	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init, so that call runs on an object whose defaulted
		// properties already hold their values.
		InitDefaults(); // Valori standard sulle proprietà.

		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Routes each of the 21 property numbers to its named setter. Any other number, including
		// those the superclass owns, goes to super.
		if (Idx == MODELLEVENTO_IDTEMPLEVENT)
			this.setIDTEMPLEVENT(NewValue);
		else if (Idx == MODELLEVENTO_DESCRTEMPLAT)
			this.setDESCRTEMPLAT(NewValue);
		else if (Idx == MODELLEVENTO_IDCLASSE)
			this.setIDCLASSE(NewValue);
		else if (Idx == MODELLEVENTO_IDAMBITO)
			this.setIDAMBITO(NewValue);
		else if (Idx == MODELLEVENTO_IDTIPOLOGIA)
			this.setIDTIPOLOGIA(NewValue);
		else if (Idx == MODELLEVENTO_IDUTENTERESP)
			this.setIDUTENTERESP(NewValue);
		else if (Idx == MODELLEVENTO_DESCREVENTO)
			this.setDESCREVENTO(NewValue);
		else if (Idx == MODELLEVENTO_COSTOFISSO)
			this.setCOSTOFISSO(NewValue);
		else if (Idx == MODELLEVENTO_ATTIVO)
			this.setATTIVO(NewValue);
		else if (Idx == MODELLEVENTO_INSTRUCTIONS)
			this.setINSTRUCTIONS(NewValue);
		else if (Idx == MODELLEVENTO_DESCRTITOLO)
			this.setDESCRTITOLO(NewValue);
		else if (Idx == MODELLEVENTO_ISFUNCTION)
			this.setISFUNCTION(NewValue);
		else if (Idx == MODELLEVENTO_IDTEMPLATE)
			this.setIDTEMPLATE(NewValue);
		else if (Idx == MODELLEVENTO_TEMPLATE)
			this.setTEMPLATE(NewValue);
		else if (Idx == MODELLEVENTO_IDPARETEMREM)
			this.setIDPARETEMREM(NewValue);
		else if (Idx == MODELLEVENTO_WORKFLOWTYPE)
			this.setWORKFLOWTYPE(NewValue);
		else if (Idx == MODELLEVENTO_WKFDIAGRAM)
			this.setWKFDIAGRAM(NewValue);
		else if (Idx == MODELLEVENTO_STARFROMQMOB)
			this.setSTARFROMQMOB(NewValue);
		else if (Idx == MODELLEVENTO_LINKREVISION)
			this.setLINKREVISION(NewValue);
		else if (Idx == MODELLEVENTO_IDUSER) 
			this.setIDUSER(NewValue); 
		else if (Idx == MODELLEVENTO_IDEMPLOYEE)
				this.setIDEMPLOYEE(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		// Maps other-prop indexes 8 to 25 to the collection fields and hands any other number to
		// the superclass. Example: 15 is BaseOtherProps 7 plus position 8, which is CDATBOOLVALU.
		switch (Idx)
		{
			case 8:
				return EVENTICOSTI;

			case 9:
				return MODEEVENDISP;

			case 10:
				return MODEEVENRIFE;

			case 11:
				return MODEEVENANAL;

			case 12:
				return MODEVEDOCCOL;

			case 13:
				return RIFERIDEPREC;

			case 14:
				return EVENTDOCCOLL;

			case 15:
				return CDATBOOLVALU;
			case 16:
				return CDATCOMBVALU;

			case 17:
				return CDATFLOAVALU;

			case 18:
				return CDATINTEVALU;

			case 19:
				return CDATMEMOVALU;

			case 20:
				return CDATDATEVALU;
			case 21:
				return CDATTEXTVALU;

			case 22:
				return CDATMODUVALU;

			case 23:
				return WKFSTEPS1;

			case 24:
				return WKFFLOW1;

			case 25:
				return WKFRESULTS1;

		}

		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		// Replaces the field for indexes 8 to 25. Break only leaves the switch, so the superclass
		// call below runs for every index, whether owned here or not.
		switch (Idx)
		{
			case 8:
				EVENTICOSTI = (IDCollection) NewValue;
				break;

			case 9:
				MODEEVENDISP = (IDCollection) NewValue;
				break;

			case 10:
				MODEEVENRIFE = (IDCollection) NewValue;
				break;

			case 11:
				MODEEVENANAL = (IDCollection) NewValue;
				break;

			case 12:
				MODEVEDOCCOL = (IDCollection) NewValue;
				break;

			case 13:
				RIFERIDEPREC = (IDCollection) NewValue;
				break;

			case 14:
				EVENTDOCCOLL = (IDCollection) NewValue;
				break;

			case 15:
				CDATBOOLVALU = (IDCollection) NewValue;
				break;

			case 16:
				CDATCOMBVALU = (IDCollection) NewValue;
				break;

			case 17:
				CDATFLOAVALU = (IDCollection) NewValue;
				break;

			case 18:
				CDATINTEVALU = (IDCollection) NewValue;
				break;

			case 19:
				CDATMEMOVALU = (IDCollection) NewValue;
				break;

			case 20:
				CDATDATEVALU = (IDCollection) NewValue;
				break;

			case 21:
				CDATTEXTVALU = (IDCollection) NewValue;
				break;

			case 22:
				CDATMODUVALU = (IDCollection) NewValue;
				break;

			case 23:
				WKFSTEPS1 = (IDCollection) NewValue;
				break;

			case 24:
				WKFFLOW1 = (IDCollection) NewValue;
				break;

			case 25:
				WKFRESULTS1 = (IDCollection) NewValue;
				break;

		}

		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		// Collection numbers are BASE_COLLS plus the position: 6 is EVENTICOSTI and 23 is
		// WKFRESULTS1. Any other number, 1 to 5 included, comes from the superclass.
		if (Idx == 1 + BASE_COLLS)
			return EVENTICOSTI;

		if (Idx == 2 + BASE_COLLS)
			return MODEEVENDISP;

		if (Idx == 3 + BASE_COLLS)
			return MODEEVENRIFE;

		if (Idx == 4 + BASE_COLLS)
			return MODEEVENANAL;

		if (Idx == 5 + BASE_COLLS)
			return MODEVEDOCCOL;

		if (Idx == 6 + BASE_COLLS)
			return RIFERIDEPREC;

		if (Idx == 7 + BASE_COLLS)
			return EVENTDOCCOLL;

		if (Idx == 8 + BASE_COLLS)
			return CDATBOOLVALU;

		if (Idx == 9 + BASE_COLLS)
			return CDATCOMBVALU;

		if (Idx == 10 + BASE_COLLS)
			return CDATFLOAVALU;

		if (Idx == 11 + BASE_COLLS)
			return CDATINTEVALU;

		if (Idx == 12 + BASE_COLLS)
			return CDATMEMOVALU;

		if (Idx == 13 + BASE_COLLS)
			return CDATDATEVALU;

		if (Idx == 14 + BASE_COLLS)
			return CDATTEXTVALU;

		if (Idx == 15 + BASE_COLLS)
			return CDATMODUVALU;

		if (Idx == 16 + BASE_COLLS)
			return WKFSTEPS1;

		if (Idx == 17 + BASE_COLLS)
			return WKFFLOW1;

		if (Idx == 18 + BASE_COLLS)
			return WKFRESULTS1;

		return super.GetCollByIndex(Idx);
	}

	/**
	 * Empty body: this class adds no master query text and leaves SqlText and ColAssignment as the
	 * caller passed them.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		StringBuffer SQL;
		// Six slots for SELECT, FROM, WHERE, GROUP BY, HAVING and ORDER BY. Java starts them as
		// null, and slot 0 stays null only when no branch below matches Coll.
		String[] SqlText = new String[6];

		// Each branch compares Coll by reference with a collection field, so a collection object
		// not held in one of these fields falls through to the superclass. This branch reads
		// EVA_REFERENCES rows whose ID_EVENTO is this template's id and whose IS_MODELLO is Y.
		if (Coll == RIFERIDEPREC) // Riferimenti DEPRECATED
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
			SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
			SQL.append("  A.ID_EVENTO as IDSOURCRIFER, ");
			SQL.append("  A.ID_FOR_ALL as IDDESTIRIFER, ");
			SQL.append("  A.ID_CONTATTO as IDCONTARIFER, ");
			SQL.append("  A.IS_MODELLO as ISMODELRIFER ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  EVA_REFERENCES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			// Needs a wired object, because MainFrm supplies the connection passed to IDL.CSql,
			// which turns the template id into SQL text for it.
			SQL.append("where (A.ID_EVENTO = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.IS_MODELLO = 'Y') ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// Riferimento
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDRIFERIMENT));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDTIPORIFERI));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDSOURCE));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDDESTINATIO));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDCONTATTO));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_ISMODELLO));
		}
		// The eight custom-data branches share one shape and differ only in value table, aliases
		// and target document. Each keeps rows flagged ISMODELLO Y whose ID_MODULE_REC_ID is this
		// template's id. The field must also belong to an active CDATA section with KORD_APP 14
		// that is either common or tied to this template's IDCLASSE.
		if (Coll == CDATBOOLVALU) // CDBooleanValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_BOOLEAN as IDCDBOCDBOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDBOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDBV, ");
			SQL.append("  A.VALUE as VALUCDBOOVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDBOOVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_BOOLEAN_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') "); 
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			// The subquery joins sections to their fields and to their module types on
			// ID_CDATA_SEC, which yields the field ids the outer IN clause accepts.
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			// Fields of sections with IS_COMMON Y qualify whatever the class is; the remaining
			// sections need D.ID_TIPO equal to this template's IDCLASSE.
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDBooleanValue, CDBO
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATABOOLE));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_VALUE));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_ISMODELLO));
		}
		if (Coll == CDATCOMBVALU) // CDComboValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_COMBO as IDCDCOCDCOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDCOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDCV, ");
			SQL.append("  A.VALUE as VALUCDCOMVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDCOMVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_COMBO_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDComboValue, CDCO
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATACOMBO));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_VALUE));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_ISMODELLO));
		}
		if (Coll == CDATFLOAVALU) // CDFloatValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_FLOAT as IDCDFLCDFLV1, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDFLVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDFV, ");
			SQL.append("  A.VALUE as VALUCDFLOVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDFLOVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDFloatValue, CDFL
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLOAT));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_VALUE));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_ISMODELLO));
		}
		if (Coll == CDATINTEVALU) // CDIntegerValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_INTEGER as IDCDINCDINVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDINVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDIV, ");
			SQL.append("  A.VALUE as VALUCDINTVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDINTVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDIntegerValue, CDIN
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAINTEG));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_VALUE));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_ISMODELLO));
		}
		if (Coll == CDATMEMOVALU) // CDMemoValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_MEMO as IDCDMECDMEVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMEVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
			SQL.append("  A.VALUE as VALUCDMEMVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDMEMVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_MEMO_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDMemoValue, CDME
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAMEMO));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_VALUE));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_ISMODELLO));
		}
		if (Coll == CDATDATEVALU) // CDDateValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_DATE as IDCDDACDDAVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDDAVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDDV, ");
			SQL.append("  A.VALUE as VALUCDDATVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDDATVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_DATE_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDDateValue, CDDA
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATADATE));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_VALUE));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_ISMODELLO));
		}
		if (Coll == CDATTEXTVALU) // CDTextValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_TEXT as IDCDTECDTEVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDTEVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDTV, ");
			SQL.append("  A.VALUE as VALUCDTEXVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDTEXVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_TEXT_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDTextValue, CDTE
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATATEXT));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_VALUE));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_ISMODELLO));
		}
		if (Coll == CDATMODUVALU) // CDModuleValue
		{
			// 1 - SELECT
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_MODULE as IDCDMOCDMOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
			SQL.append("  A.VALUE as VALUCDMODVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDMODVAL ");
			SqlText[0] = SQL.toString();
			// 2 - FROM
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_MODULE_VALUES A ");
			SqlText[1] = SQL.toString();
			// 3 - WHERE
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'Y') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   (A.ID_CDATA_FLD IN ");
			SQL.append("( ");
			SQL.append("select ");
			SQL.append("  C.ID_CDATA_FLD ");
			SQL.append("from ");
			SQL.append("  CDATA_SECTIONS B, ");
			SQL.append("  CDATA_FIELDS C, ");
			SQL.append("  CDATA_MODULE_TYPE D ");
			SQL.append("where (C.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (D.ID_CDATA_SEC = B.ID_CDATA_SEC) ");
			SQL.append("and   (B.KORD_APP = 14) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDCLASSE(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			// 4 - GROUP BY
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			// 5 - HAVING
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			// 6 - ORDER BY
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			// CDModuleValue, CDMO
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAMODUL));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_VALUE));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_ISMODELLO));
		}

		// No branch matched, so the superclass builds the statement for this collection and the
		// parts assembled here are not used.
		if (SqlText[0] == null)
		// Collection not handled here: pass on to the base object
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// Build the SQL Statement
		SQL = new StringBuffer();
		// Joins the non-null parts in clause order. The empty GROUP BY, HAVING and ORDER BY
		// strings add nothing.
		for (int i = 0; i < 6; i++)
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				// Right after the WHERE part, the document's OnSQLQuery hook gets the statement so
				// far with type 2 and may return an extra condition in AddWC. The condition is
				// joined with " where " if the WHERE part is empty and with " and " otherwise.
				// Every branch above fills WHERE, so " and " is the path taken: a WHERE ending in
				// ")) " plus condition X ends as ")) and X".
				if (i == 2)
				{
					// Initialize the 3rd (WHERE) element
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC); // Call the doc OnQuery event (index:2)
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}

		// The finished text goes back through SQLStmt, which the caller passes in for that
		// purpose.
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

// Validate
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// Validation is delegated entirely to the shared initializer, with this object, the reason
		// code and the error flag passed through unchanged.
		MDOInit.InternalValidate(this, Reason, bError);
	}

// View Definition
	public String GetDBExpr(int PropIdx)
	{
		// Every property index yields an empty string, so no property here is computed from a
		// database expression.
		return "";
	}

// Class Factory
	public static ModelloEvento CreateModelloEvento()
	{
		// With no replacement class this builds an unwired instance. Once SetClassName has set
		// one, passing no frame makes the three-argument factory return null.
		return CreateModelloEvento(null, null);
	}

	public static ModelloEvento CreateModelloEvento(Object mainfrm, Object imdb)
	{
		return CreateModelloEvento(mainfrm, imdb, null);
	}

	public static ModelloEvento CreateModelloEvento(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ModelloEvento newobj = null;

		// Without a replacement class the constructor is called directly, and it wires the object
		// only if mainfrm is non-null.
		if (ClassName == null)
		{
			newobj = new ModelloEvento((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else
		{ // Tailorize or Extend
			// mainfrmCF is a fallback frame used only when mainfrm is null. With neither, no
			// object is made and null is returned.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application itself. A dotted name is
				// split at its last dot into a component namespace and a class name: a.b.C looks
				// up component a.b and creates C there. The cast throws ClassCastException if the
				// created document is not a ModelloEvento.
				if (ClassName.lastIndexOf('.') == -1)
				{ // Same Application Component
					newobj = (ModelloEvento) app.CreateDocument(ClassName);
				} else
				{ // We have to manage namespaces (Tailorization or Extension)
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));

					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) newobj = (ModelloEvento) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// An unknown namespace is logged together with the class name as a
						// parameter, and the factory returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateModelloEvento", "Can't find component " + CompNameSpace + " while handling ModelloEvento class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}

	public static synchronized void SetClassName(String cn)
	{
		// ClassName is static, so this changes what the factory builds for every later call in the
		// process.
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		// Edits the shared static metadata, so the new concept applies to that root property for
		// all instances. The lock covers that property's definition alone.
		DOMDObj MD = GetDOMD_ModelloEvento();

		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

// Show
	public WebForm Show(int OpenAs)
	{
		// The form name comes from the metadata and reaches OnShow in a mutable IDVariant, so an
		// override can change or clear it. An empty name after OnShow means no form is opened and
		// null is returned.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		OnShow(ClassName);	
		if (ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}

		return null;
	}

// Static methods
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof ModelloEvento;
	}

// Static methods
	public static String GetClassName(boolean FullName)
	{
		// FullName gives the qualified name. Otherwise, when Glb.ClassWithPackage reports true,
		// the package prefix and its dot are cut: ValleRio has 8 characters, so substring(9) of
		// ValleRio.ModelloEvento gives ModelloEvento. When it reports false, the qualified name is
		// returned anyway.
		return FullName?ModelloEvento.class.getName():Glb.ClassWithPackage(ModelloEvento.class)?ModelloEvento.class.getName().substring(ModelloEvento.class.getPackage().getName().length()+1):ModelloEvento.class.getName();
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// This method and OnGetNamedPropertyDefinition below only delegate to the superclass,
		// adding no behaviour of their own.
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	//Carico come da mainmodule i riferimenti
	public int loadAllCollections()
	{
		// Loads only collections not yet loaded, so repeated calls fetch just what is missing; the
		// base class's references come first. EVENTICOSTI, MODEEVENANAL, RIFERIDEPREC and
		// EVENTDOCCOLL are not in the list and stay as they are. new IDVariant(0L).intValue() is
		// simply 0 for each load.
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			//Se i riferimenti non sono stati caricati li carico
			if (!super.RIFERIMENTI.Loaded()) super.loadRiferimenti();
	
			//carico tutte le collection
			if (!this.MODEEVENRIFE.Loaded()) LoadCollectionDirect(this.MODEEVENRIFE, new IDVariant(0L).intValue());
			if (!this.MODEEVENDISP.Loaded()) LoadCollectionDirect(this.MODEEVENDISP, new IDVariant(0L).intValue());

			//carico le collezioni secondarie impropriamente chiamate di primo livello nell'albero degli oggetti
			if (!this.WKFSTEPS1.Loaded()) LoadCollectionDirect(this.WKFSTEPS1, new IDVariant(0L).intValue());
			if (!this.WKFFLOW1.Loaded()) LoadCollectionDirect(this.WKFFLOW1, new IDVariant(0L).intValue());
			if (!this.WKFRESULTS1.Loaded()) LoadCollectionDirect(this.WKFRESULTS1, new IDVariant(0L).intValue());
			
			if (!this.MODEVEDOCCOL.Loaded()) LoadCollectionDirect(this.MODEVEDOCCOL, new IDVariant(0L).intValue());

			if (!this.CDATBOOLVALU.Loaded()) LoadCollectionDirect(this.CDATBOOLVALU, new IDVariant(0L).intValue());
			if (!this.CDATCOMBVALU.Loaded()) LoadCollectionDirect(this.CDATCOMBVALU, new IDVariant(0L).intValue());
			if (!this.CDATINTEVALU.Loaded()) LoadCollectionDirect(this.CDATINTEVALU, new IDVariant(0L).intValue());			
			if (!this.CDATDATEVALU.Loaded()) LoadCollectionDirect(this.CDATDATEVALU, new IDVariant(0L).intValue());
			if (!this.CDATFLOAVALU.Loaded()) LoadCollectionDirect(this.CDATFLOAVALU, new IDVariant(0L).intValue());
			if (!this.CDATMEMOVALU.Loaded()) LoadCollectionDirect(this.CDATMEMOVALU, new IDVariant(0L).intValue());
			if (!this.CDATTEXTVALU.Loaded()) LoadCollectionDirect(this.CDATTEXTVALU, new IDVariant(0L).intValue());
			if (!this.CDATMODUVALU.Loaded()) LoadCollectionDirect(this.CDATMODUVALU, new IDVariant(0L).intValue());

			return 0;
		}
		catch (Exception _e)
		{
			// The first failing load ends the method with -1 after reporting to the frame's error
			// object; collections loaded before the failure stay loaded. The report needs MainFrm,
			// so the object must be wired.
			MainFrm.ErrObj.ProcError("ModelloEvento", "loadAllCollections", _e);
			return -1;
		}
	}

	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision)
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			ModelloEventoDocumentoCollegato v_MD = null;

			// The new link row shares this object's frame and database, and Init gives it its
			// defaults before the template and document ids are set. It is added without a
			// duplicate check, which DocumentLinkAlreadyExists provides. The result is 0, or -1
			// after an exception is reported.
			v_MD = new ModelloEventoDocumentoCollegato(MainFrm, IMDB);
			v_MD.Init();
			v_MD.setIDTEMPLEVENT(new IDVariant(this.getIDTEMPLEVENT()));
			v_MD.setIDDOCUMENTO(Document.getIDDOCUMENTO());

			MODEVEDOCCOL.Add(v_MD);
			
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("ModelloEvento", "AddDocCollegati", _e);
			return -1;
		}
	}	

	//Verifica che il collegamento al documento non esista già
	public boolean DocumentLinkAlreadyExists(DocDocumento document)
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			// The flag starts as an IDVariant built from (0, 1) and its booleanValue is the
			// result. It becomes -1 at the first entry from GetLoopCollection whose IDDOCUMENTO
			// equals the given document's, and the loop stops there.
			IDVariant v_SAMDOCLIALEX = new IDVariant(0, 1);

			//cerco il documento nella collezione dei documenti collegati
			for (ListIterator L2 = MODEVEDOCCOL.GetLoopCollection().listIterator(); L2.hasNext();)
			{
				ModelloEventoDocumentoCollegato C2_MODEVEDOCCOL = (ModelloEventoDocumentoCollegato) L2.next();
				if (C2_MODEVEDOCCOL.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true))
				{
					//E' presente
					v_SAMDOCLIALEX = new IDVariant(-1L);
					break;
				}
			}

			return v_SAMDOCLIALEX.booleanValue();
		}
		catch (Exception _e)
		{
			// Any exception is reported to the frame's error object and answered with false, the
			// same answer as for no match.
			MainFrm.ErrObj.ProcError("ModelloEvento", "DocumentLinkAlreadyExists", _e);
			return false;
		}
	}

	public IDVariant getMainID()
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			// getMainID, getTypeID, getKordApp and getDescription expose this template under
			// generic names. They return the template id, the class id, a fixed number and the
			// template description. Each reports any exception and returns an empty IDVariant.
			return this.getIDTEMPLEVENT();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("ModelloEvento", "getMainID", _e);
			return new IDVariant();
		}
	}

	public IDVariant getTypeID()
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			return this.getIDCLASSE();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("ModelloEvento", "getTypeID", _e);
			return new IDVariant();
		}
	}

	public IDVariant getKordApp()
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			// Always 15, a different number from the KORD_APP 14 used to pick sections in the
			// custom-data queries of GetValueSource.
			return new IDVariant(15L);
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("ModelloEvento", "getKordApp", _e);
			return new IDVariant();
		}
	}

	public IDVariant getDescription()
	{
		StringBuffer v_Message = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0; //OK

		try
		{
			TransCount = 0;

			return this.getDESCRTEMPLAT();
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("ModelloEvento", "getDescription", _e);
			return new IDVariant();
		}
	}
}

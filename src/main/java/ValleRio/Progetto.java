/*
 * Binds one PRG_PROGETTI row to a framework document. Nineteen column values sit in indexed slots
 * behind the typed accessors, fifteen child collections hang off public fields, and one static
 * metadata object, built on first use, describes columns, keys, links and integrity queries for
 * all instances. SetMainFrm must run before collections, database access or error reporting are
 * used, because the entry point supplies the connection and the error object. Duplicate copies a
 * template project into this one in a fixed order, drawing new IDs from named sequences and
 * remapping phase, parent and interface references through stored template IDs.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDArray;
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

public class Progetto extends MainModule implements IMainModule
{
	// application-specific pointers
	private MyWebEntryPoint MainFrm = null;
	/**
	 * Database object that arrives with the entry point. SetMainFrm replaces it only when the new
	 * one reports a larger DBSize. It is passed, together with the entry point, to the child
	 * documents and sequence lookups created in this class.
	 */
	private IMDBObj IMDB = null;
	/**
	 * Class-factory override shared by every instance. While it is null, CreateProgetto builds a
	 * plain Progetto. Otherwise CreateProgetto asks the application, or a component when the name
	 * contains a dot, for a document of this name. It is written through SetClassName.
	 */
	private static String ClassName = null;

	// Meta Data

	public static int PROGETTO_IDPROGETTO = 1;
	/**
	 * Together with PROGETTO_IDPROGETTO, the constants up to PROGETTO_NOTETXT number the 19 column
	 * properties. The same numbers index the metadata props built in GetDOMD_Progetto and the
	 * branches of SetPropByIndex, so all three must be renumbered together.
	 */
	public static int PROGETTO_IDPROGEPADRE = 2;
	public static int PROGETTO_IDTIPOPROGET = 3;
	public static int PROGETTO_IDUTENTRESPO = 4;
	public static int PROGETTO_IDCONTO = 5;
	public static int PROGETTO_IDARTICOLO = 6;
	public static int PROGETTO_CODPROGETTO = 7;
	public static int PROGETTO_DESCRPROGETT = 8;
	public static int PROGETTO_DATAINIZIO = 9;
	public static int PROGETTO_DATAFINE = 10;
	public static int PROGETTO_IDCARTELLDOC = 11;
	public static int PROGETTO_NOTE = 12;
	public static int PROGETTO_PROGETTOTIPO = 13;
	public static int PROGETTO_IDTIPOPRIORI = 14;
	public static int PROGETTO_DATAFINEPREV = 15;
	public static int PROGETTO_DATAINIZPREV = 16;
	public static int PROGETTO_CARTELESTERN = 17;
	public static int PROGETTO_PROFID = 18;
	public static int PROGETTO_NOTETXT = 19;
	/**
	 * Collection positions restart at 1. GetCollByIndex uses the position plus BASE_COLLS, and
	 * Get/SetOtherPropByIndex use the position plus 7 (BaseOtherProps in the metadata). For
	 * example, PRGDOCUMENT1 at position 14 is collection 19 and other property 21.
	 */
	public static int PROGETTO_MODULEDOCUM1 = 1;
	public static int PROGETTO_PRGINTERFACC = 2;
	public static int PROGETTO_PRGFASI1 = 3;
	public static int PROGETTO_RIFERIMENTI1 = 4;
	public static int PROGETTO_CDATBOOLVALU = 5;
	public static int PROGETTO_CDATMODUVALU = 6;
	public static int PROGETTO_CDATTEXTVALU = 7;
	public static int PROGETTO_CDATMEMOVALU = 8;
	public static int PROGETTO_CDATDATEVALU = 9;
	public static int PROGETTO_CDATINTEVALU = 10;
	public static int PROGETTO_CDATFLOAVALU = 11;
	public static int PROGETTO_CDATCOMBVALU = 12;
	public static int PROGETTO_PRGREQUISIT1 = 13;
	public static int PROGETTO_PRGDOCUMENT1 = 14;
	public static int PROGETTO_CHILDRPROGET = 15;
	/**
	 * Slot count for column properties: SetMainFrm allocates aVars with MAX_VARS + BASE_VARS = 19
	 * entries, matching the 19 column properties above.
	 */
	public static int MAX_VARS = 19;
	public static int BASE_VARS = 0;
	/**
	 * Number of collections owned by the base class; this class's own collections come after them,
	 * so GetCollByIndex answers 6 to 20 itself and hands lower indexes to super. It holds the same
	 * value as BaseColls in the metadata.
	 */
	public static int BASE_COLLS = 5;

	/**
	 * The collections are created with the object, so SetMainFrm's loop can attach the entry point
	 * and database to them right after construction.
	 */
	public IDCollection MODULEDOCUM1 = new IDCollection();
	public IDCollection PRGINTERFACC = new IDCollection();
	public IDCollection PRGFASI1 = new IDCollection();
	public IDCollection RIFERIMENTI1 = new IDCollection();
	public IDCollection CDATBOOLVALU = new IDCollection();
	public IDCollection CDATMODUVALU = new IDCollection();
	public IDCollection CDATTEXTVALU = new IDCollection();
	public IDCollection CDATMEMOVALU = new IDCollection();
	public IDCollection CDATDATEVALU = new IDCollection();
	public IDCollection CDATINTEVALU = new IDCollection();
	public IDCollection CDATFLOAVALU = new IDCollection();
	public IDCollection CDATCOMBVALU = new IDCollection();
	public IDCollection PRGREQUISIT1 = new IDCollection();
	public IDCollection PRGDOCUMENT1 = new IDCollection();
	/**
	 * Input object for Duplicate. It stays null until a caller sets it, and Duplicate throws
	 * straight into its error handler without it. LinkDocument reads its LINKDOCUREVI flag to
	 * decide whether document revisions are copied.
	 */
	public ProgettoCreationInput PROGCREAINPU = null;
	/**
	 * Child projects whose IDPROGEPADRE equals this IDPROGETTO. The metadata marks this collection
	 * transient and keys it IDPROGETTO to IDPROGEPADRE. populateChildrenProjects and
	 * LoadChildrenProjects fill it.
	 */
	public IDCollection CHILDRPROGET = new IDCollection();
	/**
	 * Template project loaded by Duplicate. Every copy step reads its collections, so it must be
	 * set and loaded before CreateChildCollectionOfProgetto runs.
	 */
	public Progetto MODELLPROGET = null;

	/**
	 * Metadata shared by all instances, built lazily by GetDOMD_Progetto and then kept for the
	 * life of the class.
	 */
	private static DOMDObj MDOProgetto = null;

	// the usual set & get functions

	public IDVariant getIDPROGETTO()
	{
		// Each getter reads the slot named by its constant through GetPropDirect. Each setter
		// writes through ChangePropDirect, always with false as the third argument in this class.
		return GetPropDirect(PROGETTO_IDPROGETTO);
	}

	public void setIDPROGETTO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDPROGETTO, NewValue, false);
	}

	public IDVariant getIDPROGEPADRE()
	{
		return GetPropDirect(PROGETTO_IDPROGEPADRE);
	}

	public void setIDPROGEPADRE(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDPROGEPADRE, NewValue, false);
	}

	public IDVariant getIDTIPOPROGET()
	{
		return GetPropDirect(PROGETTO_IDTIPOPROGET);
	}

	public void setIDTIPOPROGET(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDTIPOPROGET, NewValue, false);
	}

	public IDVariant getIDUTENTRESPO()
	{
		return GetPropDirect(PROGETTO_IDUTENTRESPO);
	}

	public void setIDUTENTRESPO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDUTENTRESPO, NewValue, false);
	}

	public IDVariant getIDCONTO()
	{
		return GetPropDirect(PROGETTO_IDCONTO);
	}

	public void setIDCONTO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDCONTO, NewValue, false);
	}

	public IDVariant getIDARTICOLO()
	{
		return GetPropDirect(PROGETTO_IDARTICOLO);
	}

	public void setIDARTICOLO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDARTICOLO, NewValue, false);
	}

	public IDVariant getCODPROGETTO()
	{
		return GetPropDirect(PROGETTO_CODPROGETTO);
	}

	public void setCODPROGETTO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_CODPROGETTO, NewValue, false);
	}

	public IDVariant getDESCRPROGETT()
	{
		return GetPropDirect(PROGETTO_DESCRPROGETT);
	}

	public void setDESCRPROGETT(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_DESCRPROGETT, NewValue, false);
	}

	public IDVariant getDATAINIZIO()
	{
		return GetPropDirect(PROGETTO_DATAINIZIO);
	}

	public void setDATAINIZIO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_DATAINIZIO, NewValue, false);
	}

	public IDVariant getDATAFINE()
	{
		return GetPropDirect(PROGETTO_DATAFINE);
	}

	public void setDATAFINE(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_DATAFINE, NewValue, false);
	}

	public IDVariant getIDCARTELLDOC()
	{
		return GetPropDirect(PROGETTO_IDCARTELLDOC);
	}

	public void setIDCARTELLDOC(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDCARTELLDOC, NewValue, false);
	}

	public IDVariant getNOTE()
	{
		return GetPropDirect(PROGETTO_NOTE);
	}

	public void setNOTE(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_NOTE, NewValue, false);
	}

	public IDVariant getPROGETTOTIPO()
	{
		return GetPropDirect(PROGETTO_PROGETTOTIPO);
	}

	public void setPROGETTOTIPO(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_PROGETTOTIPO, NewValue, false);
	}

	public IDVariant getIDTIPOPRIORI()
	{
		return GetPropDirect(PROGETTO_IDTIPOPRIORI);
	}

	public void setIDTIPOPRIORI(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_IDTIPOPRIORI, NewValue, false);
	}

	public IDVariant getDATAFINEPREV()
	{
		return GetPropDirect(PROGETTO_DATAFINEPREV);
	}

	public void setDATAFINEPREV(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_DATAFINEPREV, NewValue, false);
	}

	public IDVariant getDATAINIZPREV()
	{
		return GetPropDirect(PROGETTO_DATAINIZPREV);
	}

	public void setDATAINIZPREV(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_DATAINIZPREV, NewValue, false);
	}

	public IDVariant getCARTELESTERN()
	{
		return GetPropDirect(PROGETTO_CARTELESTERN);
	}

	public void setCARTELESTERN(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_CARTELESTERN, NewValue, false);
	}

	public IDVariant getPROFID()
	{
		return GetPropDirect(PROGETTO_PROFID);
	}

	public void setPROFID(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_PROFID, NewValue, false);
	}

	public IDVariant getNOTETXT()
	{
		return GetPropDirect(PROGETTO_NOTETXT);
	}

	public void setNOTETXT(IDVariant NewValue)
	{
		ChangePropDirect(PROGETTO_NOTETXT, NewValue, false);
	}

	// Constructors

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	/**
	 * Leaves MainFrm, IMDB and aVars unset; the property slots are allocated only when SetMainFrm
	 * later binds an entry point.
	 */
	public Progetto()
	{
		super();
	}

	/**
	 * Binds the entry point and database at once when an entry point is given. With a null entry
	 * point the object stays unbound, as with the no-argument constructor, even if imdb is not
	 * null.
	 */
	public Progetto(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		if (w != null)
		{
			SetMainFrm(w, imdb);
		}
	}

	/**
	 * Rebinds only when nothing is bound yet or a larger database arrives. The entry point from
	 * the first call is kept, while the database is replaced. The first binding also allocates the
	 * property slots and runs MyMDOInit.Initialize. After that, the collections are pointed at
	 * this entry point and database, and the base class rebinds itself last.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Example: an object bound to a database whose DBSize is 10 ignores a second database of
		// size 10 but adopts one of size 12; a null imdb never counts as a change.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// Allocation and MyMDOInit.Initialize happen once per object, so a later database
			// change does not reset the property values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			IDCollection c;
			// Collection inizializzate
			DOMDObj MD = GetMD();
			// Each index from 1 to MD.GetNumColl() is resolved through GetCollByIndex, where 6 to
			// 20 name this class's fields and lower indexes go to the base class.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// l'ultimo è la base
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * The DocHelper, the modified list and the schema cache all belong to the entry point, so
	 * these accessors return null until SetMainFrm has bound one.
	 */
	public IDDocHelper GetDocHelper()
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

	/**
	 * Only raises the entry point's refresh flag; nothing is redrawn here, and an unbound document
	 * does nothing.
	 */
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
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
	 * With Open true the entry point's DBO() is used, otherwise GetDB(). Any exception falls back
	 * to the base class lookup, including the NullPointerException raised when no entry point is
	 * bound.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Builds the metadata on the first call and returns the cached object afterwards. The method
	 * is synchronized on the class, so concurrent first callers wait instead of building it twice.
	 */
	public static synchronized DOMDObj GetDOMD_Progetto()
	{
		if (MDOProgetto != null)
			return MDOProgetto;
		DOMDProp MDP;
		DOMDLinkedDoc DOC;
		DOMDColl MDC;
		MDOProgetto = new DOMDObj();

		MDOProgetto.ObjTag = "Progetto";
		MDOProgetto.ObjGUID = "30215EA2-CB9F-423F-9B0F-75D9DD7B885D";
		MDOProgetto.UIName = "Progetto";
		MDOProgetto.Services = 0;
		MDOProgetto.BaseProps = 0;
		// Offsets into the shared index spaces. Other properties of this class start at 8 (7 + 1)
		// and collections at 6 (5 + 1), matching the Index values set below and the switch in
		// GetOtherPropByIndex.
		MDOProgetto.BaseOtherProps = 7;
		MDOProgetto.BaseColls = 5;
		try
		{
			// Links this metadata to the base class metadata; if that lookup throws, the exception
			// is swallowed and BaseMD keeps its previous value.
			MDOProgetto.BaseMD = MyMDOInit.GetMetaData("MainModule");
		} catch (Exception e)
		{
		}

		// Table, schema prefix, sequence code and database type code that the framework uses for
		// this document; the strings are used exactly as written.
		MDOProgetto.DBCode = "PRG_PROGETTI";
		MDOProgetto.DBSchema = "QduezeronetDev..";
		MDOProgetto.SequenceCode = "PRG_PROGETTI_$F";
		MDOProgetto.DBType = 256;

		// Each AddQuery pairs a GUID and a constraint name with a probe query. The ~~NAME~~
		// placeholders use the property Name, for example IDPROGETTOPADRE, rather than its ObjTag,
		// IDPROGEPADRE. This first query checks the project's own primary key.
		MDOProgetto.AddQuery("D0F9D1FB-7E11-49F5-969F-511D4CEA4DE1",

		"Progetti_PK",

		"select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~",

		"~~!IDPROGETTO~~=~~IDPROGETTO~~",

		1

		);

		// The queries passed 3 each probe the row that one foreign key of this project points at.
		// There are seven: PRO_CUSTOMERS, the parent in PRG_PROGETTI, PRG_TIPI_PROGETTO,
		// NGT_UTENTI, GCF_ANAGRAFICA, ART_ANAGRAFICA and DOC_CARTELLE.
		MDOProgetto.AddQuery("250A4602-EF5E-470F-A748-9131168D947E",

		"Progetti_FK_PRG_PROGETTI_PROF_ID",

		"select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~",

		"PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~",

		3

		);

		MDOProgetto.AddQuery("D5796165-9B92-4019-870C-455CD5A0E54C",

		"Progetti_FK_PRG_PROGETTI01",

		"select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTOPADRE~~",

		"Progetto§~~!IDPROGETTOPADRE~~=~~IDPROGETTOPADRE~~",

		3

		);

		MDOProgetto.AddQuery("35D9ADD3-198C-460F-A45E-D539CDD0A959",

		"Progetti_FK_PRG_PROGETTI02",

		"select 1 from PRG_TIPI_PROGETTO where ID_TIPO_PROGETTO=~~IDTIPOPROGETTO~~",

		"PRG TIPI PROGETTO§~~!IDTIPOPROGETTO~~=~~IDTIPOPROGETTO~~",

		3

		);

		MDOProgetto.AddQuery("78F1ABFC-857E-4257-A344-AA0A533F8017",

		"Progetti_FK_PRG_PROGETTI03",

		"select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTERESPONSABILE~~",

		"Utente§~~!IDUTENTERESPONSABILE~~=~~IDUTENTERESPONSABILE~~",

		3

		);

		MDOProgetto.AddQuery("B53B6A11-85B8-4C43-8DE7-16535E3D6331",

		"Progetti_FK_PRG_PROGETTI04",

		"select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~",

		"GCF ANAGRAFICA§~~!IDCONTO~~=~~IDCONTO~~",

		3

		);

		MDOProgetto.AddQuery("EB35F437-FFB6-4368-9E3E-D342DEAE54A6",

		"Progetti_FK_PRG_PROGETTI05",

		"select 1 from ART_ANAGRAFICA where ID_ARTICOLO=~~IDARTICOLO~~",

		"ART ANAGRAFICA§~~!IDARTICOLO~~=~~IDARTICOLO~~",

		3

		);

		MDOProgetto.AddQuery("6A7DAA3E-3200-4087-8AED-CD88C37F6357",

		"Progetti_FK_PRG_PROGETTI06",

		"select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLADOC~~",

		"DOC CARTELLE§~~!IDCARTELLADOC~~=~~IDCARTELLADOC~~",

		3

		);

		// The queries passed 4 probe other tables for rows whose ID_PROGETTO equals this project's
		// ID, that is, rows that depend on this project. For PRG_PROGETTI the column checked is
		// ID_PROGETTO_PADRE.
		MDOProgetto.AddQuery("A4861EEF-4D10-42FD-8C9F-D79C7058BCEF",

		"ModuleDocuments_FK_PRG_PROGETTI_ID_PROGETTO",

		"select 1 from DOC_ALTRI_FILE where ID_PROGETTO=~~IDPROGETTO~~",

		"Module Document§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("A4030CF0-5335-4F82-95CA-0B0C3084945E",

		"Eventi_FK_EVA_TESTATA_EVENTO13",

		"select 1 from EVA_TESTATA_EVENTO where ID_PROGETTO=~~IDPROGETTO~~",

		"Evento§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("DC0D6333-007F-4B22-A4E5-B9C052C12F26",

		"Attivit\u00e0_FK_PRG_ATTIVITA01",

		"select 1 from PRG_ATTIVITA where ID_PROGETTO=~~IDPROGETTO~~",

		"Attivit\u00e0\u00a7~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("AE467B65-7B45-447A-9424-CC8774D50478",

		"PRGCOSTI_FK_PRG_COSTI02",

		"select 1 from PRG_COSTI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG COSTI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("00BA21DD-FB80-4479-ABDB-277B79624084",

		"PRGDOCUMENTI_FK_PRG_DOCUMENTI01",

		"select 1 from PRG_DOCUMENTI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG DOCUMENTI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("EAB15350-2848-4EA6-A011-DBB5373D4D08",

		"PRGFASI_FK_PRG_FASI03",

		"select 1 from PRG_FASI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG FASI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("6358BDDF-FEB9-4A7F-9EA8-E56CB60EBA3D",

		"PRGINTERFFASI_FK_PRG_INTERF_FASI01",

		"select 1 from PRG_INTERF_FASI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG INTERF FASI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("8463D110-7DDE-4BF8-9924-140CAF3F2760",

		"PRGINTERFACCE_FK_PRG_INTERFACCE01",

		"select 1 from PRG_INTERFACCE where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG INTERFACCE§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		// Reuses the GUID and name of the parent-key query but reverses its direction: it looks
		// for child projects of this one instead of this project's parent.
		MDOProgetto.AddQuery("D5796165-9B92-4019-870C-455CD5A0E54C",

		"Progetti_FK_PRG_PROGETTI01",

		"select 1 from PRG_PROGETTI where ID_PROGETTO_PADRE=~~IDPROGETTO~~",

		"Progetto§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("12F2DB7D-D676-4037-BA30-BB77E1E97B68",

		"PRGREQUISITI_FK_PRG_REQUISITI01",

		"select 1 from PRG_REQUISITI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG REQUISITI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("B3AD8A93-67C9-44F1-9F8A-DFDC8C75A774",

		"PRGRICAVI_FK_PRG_RICAVI02",

		"select 1 from PRG_RICAVI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG RICAVI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		MDOProgetto.AddQuery("11FE7AF2-ACB8-4E08-BC48-3D96AD1438AF",

		"PRGRIESAMI_FK_PRG_RIESAMI01",

		"select 1 from PRG_RIESAMI where ID_PROGETTO=~~IDPROGETTO~~",

		"PRG RIESAMI§~~!IDPROGETTO~~=~~IDPROGETTO~~",

		4

		);

		// The metadata has 19 column properties and 17 other properties. The other properties are
		// the 15 collections plus PROGCREAINPU and MODELLPROGET.
		MDOProgetto.SetNumProp(19);
		MDOProgetto.SetNumOtherProp(17);

		// Each column property records its slot Index, tag, name, UI label, data type code, length
		// and DB column. IDPROGETTO is the only property flagged PK, and it is marked
		// non-nullable.
		MDP = new DOMDProp();
		MDOProgetto.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDPROGETTO";
		MDP.Name = "IDPROGETTO";
		MDP.UIName = "ID PROGETTO";
		MDP.GUID = "B8B9FA5E-374C-4786-86DE-10488B714D28";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PROGETTO";
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDPROGEPADRE";
		MDP.Name = "IDPROGETTOPADRE";
		MDP.UIName = "ID PROGETTO PADRE";
		MDP.GUID = "3BA81F5A-0262-4E56-AFEE-B54895E3EAFF";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Self link: slot 1 (IDPROGETTO) of the linked Progetto is matched to this slot 2, so
		// IDPROGEPADRE points at another row of the same table.
		DOC = new DOMDLinkedDoc("Progetto", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI01");
		DOC.SetLinkedProp(0, PROGETTO_IDPROGETTO, PROGETTO_IDPROGEPADRE);

		MDP.DBCode = "ID_PROGETTO_PADRE";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDTIPOPROGET";
		MDP.Name = "IDTIPOPROGETTO";
		MDP.UIName = "ID TIPO PROGETTO";
		MDP.GUID = "0F07CF39-5294-490B-90CE-1E0569C39CD4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Foreign keys follow one pattern: a DOMDLinkedDoc names the target class and the
		// constraint, and SetLinkedProp maps the target's key slot to this slot. IDTIPOPROGET,
		// IDUTENTRESPO and PROFID are also marked non-nullable. IDPROGEPADRE, IDCONTO, IDARTICOLO
		// and IDCARTELLDOC set no Nullable flag.
		DOC = new DOMDLinkedDoc("TipoProgetto", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI02");
		DOC.SetLinkedProp(0, TipoProgetto.TIPOPROGETTO_IDTIPOPROGET, PROGETTO_IDTIPOPROGET);

		MDP.DBCode = "ID_TIPO_PROGETTO";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDUTENTRESPO";
		MDP.Name = "IDUTENTERESPONSABILE";
		MDP.UIName = "ID UTENTE RESPONSABILE";
		MDP.GUID = "E0E22BFA-E458-4876-BA49-E97FABD8C46C";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Utente", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI03");
		DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PROGETTO_IDUTENTRESPO);

		MDP.DBCode = "ID_RESPONSABILE";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDCONTO";
		MDP.Name = "IDCONTO";
		MDP.UIName = "ID CONTO";
		MDP.GUID = "169244EC-2501-4D01-8C38-51B3A7F4FCC5";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Clifor", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI04");
		DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, PROGETTO_IDCONTO);

		MDP.DBCode = "ID_CONTO";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "IDARTICOLO";
		MDP.Name = "IDARTICOLO";
		MDP.UIName = "ID ARTICOLO";
		MDP.GUID = "C0A1B5D9-049F-4176-B082-5FF91EE39E47";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Articolo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI05");
		DOC.SetLinkedProp(0, Articolo.ARTICOLO_IDARTICOLO, PROGETTO_IDARTICOLO);

		MDP.DBCode = "ID_ARTICOLO";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "CODPROGETTO";
		MDP.Name = "CODPROGETTO";
		MDP.UIName = "COD PROGETTO";
		MDP.GUID = "E19847F6-4B9D-47E1-99B6-35DDD1A48F32";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "COD_PROGETTO";
		// CODPROGETTO is the only property here flagged DescribeRow.
		MDP.DescribeRow = true;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "DESCRPROGETT";
		MDP.Name = "DESCRPROGETTO";
		MDP.UIName = "DESCR PROGETTO";
		MDP.GUID = "2B4A7A84-C991-49BA-878F-E66CE644EF20";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 256;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_PROGETTO";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "DATAINIZIO";
		MDP.Name = "DATAINIZIO";
		MDP.UIName = "DATA INIZIO";
		MDP.GUID = "86869B06-3EEA-4573-B21F-44CBD3217B9C";
		MDP.Visible = true;
		MDP.DataType = 6;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_INIZIO";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "DATAFINE";
		MDP.Name = "DATAFINE";
		MDP.UIName = "DATA FINE";
		MDP.GUID = "C0458B8D-DD63-4A0C-A551-35A364A3F5EC";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_FINE";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "IDCARTELLDOC";
		MDP.Name = "IDCARTELLADOC";
		MDP.UIName = "ID CARTELLA DOC";
		MDP.GUID = "6E879DE1-D58D-4606-BF9C-EF04849ADC96";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("CARTELLA", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI06");
		DOC.SetLinkedProp(0, CARTELLA.CARTELLA_IDCARTELLA, PROGETTO_IDCARTELLDOC);

		MDP.DBCode = "ID_CARTELLA_DOC";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "26210EEC-1B2C-4F51-AEB5-9A067088A775";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "PROGETTOTIPO";
		MDP.Name = "PROGETTOTIPO";
		MDP.UIName = "PROGETTO TIPO";
		MDP.GUID = "E994D225-D5F2-4C58-9C4C-5612D1E87B00";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "PROGETTO_TIPO";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(14, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "IDTIPOPRIORI";
		MDP.Name = "IDTIPOPRIORITA";
		MDP.UIName = "ID TIPO PRIORITA";
		MDP.GUID = "DC88FE37-E481-484C-B64C-5BA9B670689C";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPO_PRIORITA";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(15, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "DATAFINEPREV";
		MDP.Name = "DATAFINEPREV";
		MDP.UIName = "DATA FINE PREV";
		MDP.GUID = "9182BD35-D54A-4AE0-8813-B91EFABCB596";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_FINE_PREV";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(16, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "DATAINIZPREV";
		MDP.Name = "DATAINIZIOPREV";
		MDP.UIName = "DATA INIZIO PREV";
		MDP.GUID = "AF355E4E-40AF-4F62-AC69-EB1EEEDAA66A";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_INIZIO_PREV";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(17, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "CARTELESTERN";
		MDP.Name = "CARTELLAESTERNA";
		MDP.UIName = "CARTELLA ESTERNA";
		MDP.GUID = "51222E5C-E490-434A-93F8-8AA5FB9C6F13";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 256;
		MDP.vScale = 0;
		MDP.DBCode = "CARTELLA_ESTERNA";

		MDP = new DOMDProp();
		MDOProgetto.SetProp(18, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "PROFID";
		MDP.Name = "PROFID";
		MDP.UIName = "PROF ID";
		MDP.GUID = "47B0FC3B-4ED9-4DBB-BDBF-A9BABD137CC4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("ProfCustomers", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_PROGETTI_PROF_ID");
		DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, PROGETTO_PROFID);

		MDP.DBCode = "PROF_ID";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOProgetto.SetProp(19, MDP);
		MDP.Index = 19;
		MDP.ObjTag = "NOTETXT";
		MDP.Name = "NOTETXT";
		MDP.UIName = "NOTE TXT";
		MDP.GUID = "35699C2D-E513-41C0-8F92-4AA8EF65D621";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE_TXT";

		// Other properties continue the numbering after the base class: Index is BaseOtherProps
		// (7) plus the position. ModuleDocuments at position 1 therefore gets 8, as in the
		// GetOtherPropByIndex switch.
		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(1, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "MODULEDOCUM1";
		MDP.Name = "ModuleDocuments";
		MDP.UIName = "Module Documents";
		MDP.GUID = "4A9BEE95-F3D2-4F81-BDE5-136B245870DF";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(2, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "PRGINTERFACC";
		MDP.Name = "PRGINTERFACCE";
		MDP.UIName = "PRG INTERFACCE";
		MDP.GUID = "F7FA9C55-48D6-4321-B632-736A9467369B";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(3, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "PRGFASI1";
		MDP.Name = "PRGFASI";
		MDP.UIName = "PRG FASI";
		MDP.GUID = "C16B1292-87DD-454C-92F6-7BFB1AA19631";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(4, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "RIFERIMENTI1";
		MDP.Name = "Riferimenti";
		MDP.UIName = "Riferimenti";
		MDP.GUID = "7839D37B-0D18-47A3-963F-1734E3A56455";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(5, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "CDATBOOLVALU";
		MDP.Name = "CDATABOOLEANVALUES";
		MDP.UIName = "CDATA BOOLEAN VALUES";
		MDP.GUID = "3E933FF0-EFD4-4E2D-94B6-CFF38281B377";
		MDP.Visible = true;
		// The eight custom-data collections, CDATABOOLEANVALUES through CDATACOMBOVALUES, share
		// this Group label.
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(6, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "CDATMODUVALU";
		MDP.Name = "CDATAMODULEVALUES";
		MDP.UIName = "CDATA MODULE VALUES";
		MDP.GUID = "052DFC64-998B-41E7-B761-407162980012";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(7, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "CDATTEXTVALU";
		MDP.Name = "CDATATEXTVALUES";
		MDP.UIName = "CDATA TEXT VALUES";
		MDP.GUID = "25754A8E-59BB-46CA-BA4C-9087AD17AC76";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(8, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "CDATMEMOVALU";
		MDP.Name = "CDATAMEMOVALUES";
		MDP.UIName = "CDATA MEMO VALUES";
		MDP.GUID = "64F151FE-558C-4BF1-9CDD-3C4E7B68953F";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(9, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "CDATDATEVALU";
		MDP.Name = "CDATADATEVALUES";
		MDP.UIName = "CDATA DATE VALUES";
		MDP.GUID = "4398312A-9486-494B-BA68-D85E1A8FB266";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(10, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "CDATINTEVALU";
		MDP.Name = "CDATAINTEGERVALUES";
		MDP.UIName = "CDATA INTEGER VALUES";
		MDP.GUID = "C0132122-3562-43D4-9CAF-50DB30411529";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(11, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "CDATFLOAVALU";
		MDP.Name = "CDATAFLOATVALUES";
		MDP.UIName = "CDATA FLOAT VALUES";
		MDP.GUID = "01227BD7-1C69-4E75-9A13-1B579728B77E";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(12, MDP);
		MDP.Index = 19;
		MDP.ObjTag = "CDATCOMBVALU";
		MDP.Name = "CDATACOMBOVALUES";
		MDP.UIName = "CDATA COMBO VALUES";
		MDP.GUID = "83ABB3CE-1D15-433E-A56B-3A965017B29F";
		MDP.Visible = true;
		MDP.Group = "Custom Data Collection";
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(13, MDP);
		MDP.Index = 20;
		MDP.ObjTag = "PRGREQUISIT1";
		MDP.Name = "PRGREQUISITI";
		MDP.UIName = "PRG REQUISITI";
		MDP.GUID = "A16D4A4D-E237-4F45-90BB-8AEE3FF632AA";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(14, MDP);
		MDP.Index = 21;
		MDP.ObjTag = "PRGDOCUMENT1";
		MDP.Name = "PRGDOCUMENTI";
		MDP.UIName = "PRG DOCUMENTI";
		MDP.GUID = "A7217862-0715-40F1-AD36-AEF4B1CEF618";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		// PROGCREAINPU is not marked Visible and has no collection entry below; it holds
		// Duplicate's input object, not child rows.
		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(15, MDP);
		MDP.Index = 22;
		MDP.ObjTag = "PROGCREAINPU";
		MDP.Name = "ProgettoCreationInput";
		MDP.UIName = "Progetto Creation Input";
		MDP.GUID = "9C0D2913-30A2-44B0-8FEE-AEB327B71910";
		MDP.DataType = 13;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(16, MDP);
		MDP.Index = 23;
		MDP.ObjTag = "CHILDRPROGET";
		MDP.Name = "ChildrenProgetti";
		MDP.UIName = "Children Progetti";
		MDP.GUID = "C3B58D1C-276F-4D92-958D-EC9DCE914D13";
		MDP.Transient = true;
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		MDP = new DOMDProp();
		MDOProgetto.SetOtherProp(17, MDP);
		MDP.Index = 24;
		MDP.ObjTag = "MODELLPROGET";
		MDP.Name = "ModelloProgetto";
		MDP.UIName = "Modello Progetto";
		MDP.GUID = "9B26F38B-327E-4380-B038-6EF979126382";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		// Collection entries follow the order of the fields. Index is BaseColls (5) plus the
		// position, giving 6 to 20 as in GetCollByIndex.
		MDOProgetto.SetNumColl(15);

		MDC = new DOMDColl();
		MDOProgetto.SetColl(1, MDC);
		MDC.Index = 6;
		MDC.Name = "ModuleDocuments";
		MDC.ChildrenName = "ModuleDocument";
		MDC.Visible = true;
		// PKColl names this project's key property and FKColl the child property that stores it;
		// for this collection both are IDPROGETTO.
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGETTO");

		MDC = new DOMDColl();
		MDOProgetto.SetColl(2, MDC);
		MDC.Index = 7;
		MDC.Name = "PRGINTERFACCE";
		MDC.ChildrenName = "PRGINTERFACCE";
		MDC.Visible = true;
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGETTO");

		MDC = new DOMDColl();
		MDOProgetto.SetColl(3, MDC);
		MDC.Index = 8;
		MDC.Name = "PRGFASI";
		MDC.ChildrenName = "PRGFASI";
		MDC.Visible = true;
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGETTO");

		// Riferimenti and the eight CDATA collections list no key properties. GetValueSource
		// builds the loading query for exactly these nine collections.
		MDC = new DOMDColl();
		MDOProgetto.SetColl(4, MDC);
		MDC.Index = 9;
		MDC.Name = "Riferimenti";
		MDC.ChildrenName = "Riferimento";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(5, MDC);
		MDC.Index = 10;
		MDC.Name = "CDATABOOLEANVALUES";
		MDC.ChildrenName = "CDBooleanValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(6, MDC);
		MDC.Index = 11;
		MDC.Name = "CDATAMODULEVALUES";
		MDC.ChildrenName = "CDModuleValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(7, MDC);
		MDC.Index = 12;
		MDC.Name = "CDATATEXTVALUES";
		MDC.ChildrenName = "CDTextValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(8, MDC);
		MDC.Index = 13;
		MDC.Name = "CDATAMEMOVALUES";
		MDC.ChildrenName = "CDMemoValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(9, MDC);
		MDC.Index = 14;
		MDC.Name = "CDATADATEVALUES";
		MDC.ChildrenName = "CDDateValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(10, MDC);
		MDC.Index = 15;
		MDC.Name = "CDATAINTEGERVALUES";
		MDC.ChildrenName = "CDIntegerValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(11, MDC);
		MDC.Index = 16;
		MDC.Name = "CDATAFLOATVALUES";
		MDC.ChildrenName = "CDFloatValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(12, MDC);
		MDC.Index = 17;
		MDC.Name = "CDATACOMBOVALUES";
		MDC.ChildrenName = "CDComboValue";
		MDC.Visible = true;

		MDC = new DOMDColl();
		MDOProgetto.SetColl(13, MDC);
		MDC.Index = 18;
		MDC.Name = "PRGREQUISITI";
		MDC.ChildrenName = "PRGREQUISITI";
		MDC.Visible = true;
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGETTO");

		MDC = new DOMDColl();
		MDOProgetto.SetColl(14, MDC);
		MDC.Index = 19;
		MDC.Name = "PRGDOCUMENTI";
		MDC.ChildrenName = "PRGDOCUMENTI";
		MDC.Visible = true;
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGETTO");

		// Child projects join this project's IDPROGETTO to each child's IDPROGEPADRE. The
		// collection is transient, like its property entry.
		MDC = new DOMDColl();
		MDOProgetto.SetColl(15, MDC);
		MDC.Index = 20;
		MDC.Name = "ChildrenProgetti";
		MDC.ChildrenName = "Progetto";
		MDC.Transient = true;
		MDC.Visible = true;
		MDC.PKColl.add("IDPROGETTO");
		MDC.FKColl.add("IDPROGEPADRE");

		return MDOProgetto;
	}

	/**
	 * Returns the shared metadata after letting IOTConnector adjust it for the current entry
	 * point. This happens on every call, so SetMainFrm and Show repeat that step each time they
	 * call GetMD.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Progetto();

		// let the IOT connector initialise the metadata
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Looks up another class's metadata by name; a failure is printed to standard error and yields
	 * null instead of propagating.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e)
		{
			System.err.println("[Progetto.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries the local factory first and the entry point's factory only when that returns null. The
	 * new document is then bound to this document's entry point and database. Any exception is
	 * printed to standard error and turns into a null result.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null))
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e)
		{
			System.err.println("[Progetto.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	// Initialize the document
	public void InitDefaults()
	{
		// Adds no defaults of its own; the base class supplies them.
		super.InitDefaults();
	}

	/**
	* Initialize the document and its collections and child documents
	*/
	public void Init() throws Exception
	{
		// After Init both the defaults and the metadata-driven setup of collections and child
		// documents are in place. The copy helpers below call Init on each new child before
		// setting its fields, so their copied values override those defaults.
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Slots 1 to 19 reach the matching typed setter, and so the same ChangePropDirect call. Any
	 * other number, including 0 or a negative one, is handed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == PROGETTO_IDPROGETTO)
			setIDPROGETTO(NewValue);
		else
			if (Idx == PROGETTO_IDPROGEPADRE)
				setIDPROGEPADRE(NewValue);
			else
				if (Idx == PROGETTO_IDTIPOPROGET)
					setIDTIPOPROGET(NewValue);
				else
					if (Idx == PROGETTO_IDUTENTRESPO)
						setIDUTENTRESPO(NewValue);
					else
						if (Idx == PROGETTO_IDCONTO)
							setIDCONTO(NewValue);
						else
							if (Idx == PROGETTO_IDARTICOLO)
								setIDARTICOLO(NewValue);
							else
								if (Idx == PROGETTO_CODPROGETTO)
									setCODPROGETTO(NewValue);
								else
									if (Idx == PROGETTO_DESCRPROGETT)
										setDESCRPROGETT(NewValue);
									else
										if (Idx == PROGETTO_DATAINIZIO)
											setDATAINIZIO(NewValue);
										else
											if (Idx == PROGETTO_DATAFINE)
												setDATAFINE(NewValue);
											else
												if (Idx == PROGETTO_IDCARTELLDOC)
													setIDCARTELLDOC(NewValue);
												else
													if (Idx == PROGETTO_NOTE)
														setNOTE(NewValue);
													else
														if (Idx == PROGETTO_PROGETTOTIPO)
															setPROGETTOTIPO(NewValue);
														else
															if (Idx == PROGETTO_IDTIPOPRIORI)
																setIDTIPOPRIORI(NewValue);
															else
																if (Idx == PROGETTO_DATAFINEPREV)
																	setDATAFINEPREV(NewValue);
																else
																	if (Idx == PROGETTO_DATAINIZPREV)
																		setDATAINIZPREV(NewValue);
																	else
																		if (Idx == PROGETTO_CARTELESTERN)
																			setCARTELESTERN(NewValue);
																		else
																			if (Idx == PROGETTO_PROFID)
																				setPROFID(NewValue);
																			else
																				if (Idx == PROGETTO_NOTETXT)
																					setNOTETXT(NewValue);
																				else
																					super.SetPropByIndex(Idx, NewValue);

	}

	/**
	 * Maps other-property indexes 8 to 24 onto the fields. Index 22 returns PROGCREAINPU and 24
	 * returns MODELLPROGET, and either may be null. Other indexes fall through to the base class.
	 */
	public Object GetOtherPropByIndex(int Idx)
	{
		switch (Idx)
		{
			case (8) :
			{
				return MODULEDOCUM1;
			}
			case (9) :
			{
				return PRGINTERFACC;
			}
			case (10) :
			{
				return PRGFASI1;
			}
			case (11) :
			{
				return RIFERIMENTI1;
			}
			case (12) :
			{
				return CDATBOOLVALU;
			}
			case (13) :
			{
				return CDATMODUVALU;
			}
			case (14) :
			{
				return CDATTEXTVALU;
			}
			case (15) :
			{
				return CDATMEMOVALU;
			}
			case (16) :
			{
				return CDATDATEVALU;
			}
			case (17) :
			{
				return CDATINTEVALU;
			}
			case (18) :
			{
				return CDATFLOAVALU;
			}
			case (19) :
			{
				return CDATCOMBVALU;
			}
			case (20) :
			{
				return PRGREQUISIT1;
			}
			case (21) :
			{
				return PRGDOCUMENT1;
			}
			case (22) :
			{
				return PROGCREAINPU;
			}
			case (23) :
			{
				return CHILDRPROGET;
			}
			case (24) :
			{
				return MODELLPROGET;
			}
		}
		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 * Unlike the getter, this method also calls the base setter after the switch, even when the
	 * index was handled here. The casts mean index 22 must receive a ProgettoCreationInput and 24
	 * a Progetto; any other object raises a ClassCastException.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch (Idx)
		{
			case (8) :
			{
				MODULEDOCUM1 = (IDCollection) NewValue;
				break;
			}
			case (9) :
			{
				PRGINTERFACC = (IDCollection) NewValue;
				break;
			}
			case (10) :
			{
				PRGFASI1 = (IDCollection) NewValue;
				break;
			}
			case (11) :
			{
				RIFERIMENTI1 = (IDCollection) NewValue;
				break;
			}
			case (12) :
			{
				CDATBOOLVALU = (IDCollection) NewValue;
				break;
			}
			case (13) :
			{
				CDATMODUVALU = (IDCollection) NewValue;
				break;
			}
			case (14) :
			{
				CDATTEXTVALU = (IDCollection) NewValue;
				break;
			}
			case (15) :
			{
				CDATMEMOVALU = (IDCollection) NewValue;
				break;
			}
			case (16) :
			{
				CDATDATEVALU = (IDCollection) NewValue;
				break;
			}
			case (17) :
			{
				CDATINTEVALU = (IDCollection) NewValue;
				break;
			}
			case (18) :
			{
				CDATFLOAVALU = (IDCollection) NewValue;
				break;
			}
			case (19) :
			{
				CDATCOMBVALU = (IDCollection) NewValue;
				break;
			}
			case (20) :
			{
				PRGREQUISIT1 = (IDCollection) NewValue;
				break;
			}
			case (21) :
			{
				PRGDOCUMENT1 = (IDCollection) NewValue;
				break;
			}
			case (22) :
			{
				PROGCREAINPU = (ProgettoCreationInput) NewValue;
				break;
			}
			case (23) :
			{
				CHILDRPROGET = (IDCollection) NewValue;
				break;
			}
			case (24) :
			{
				MODELLPROGET = (Progetto) NewValue;
				break;
			}
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * Same position-plus-BASE_COLLS rule: 6 is ModuleDocuments and 20 is ChildrenProgetti.
	 * PROGCREAINPU and MODELLPROGET are not collections and have no index here.
	 */
	public IDCollection GetCollByIndex(int Idx)
	{
		if (Idx == 1 + BASE_COLLS)
			return MODULEDOCUM1;
		if (Idx == 2 + BASE_COLLS)
			return PRGINTERFACC;
		if (Idx == 3 + BASE_COLLS)
			return PRGFASI1;
		if (Idx == 4 + BASE_COLLS)
			return RIFERIMENTI1;
		if (Idx == 5 + BASE_COLLS)
			return CDATBOOLVALU;
		if (Idx == 6 + BASE_COLLS)
			return CDATMODUVALU;
		if (Idx == 7 + BASE_COLLS)
			return CDATTEXTVALU;
		if (Idx == 8 + BASE_COLLS)
			return CDATMEMOVALU;
		if (Idx == 9 + BASE_COLLS)
			return CDATDATEVALU;
		if (Idx == 10 + BASE_COLLS)
			return CDATINTEVALU;
		if (Idx == 11 + BASE_COLLS)
			return CDATFLOAVALU;
		if (Idx == 12 + BASE_COLLS)
			return CDATCOMBVALU;
		if (Idx == 13 + BASE_COLLS)
			return PRGREQUISIT1;
		if (Idx == 14 + BASE_COLLS)
			return PRGDOCUMENT1;
		if (Idx == 15 + BASE_COLLS)
			return CHILDRPROGET;

		return super.GetCollByIndex(Idx);
	}

	// GetMasterQuery - hook to modify the master query; nothing to do here
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	// GetValueSource - customises the source of data for a given collection; the SqlText array contains
	//                  the source SQL data; the ColAssignment list receives the assignment of collection
	//                  columns to document properties; DummyDoc is a document of the given class
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		// Six SQL parts: 0 is the select list, 1 the from clause and 2 the where clause, while
		// parts 3 to 5 stay empty strings for the collections handled here. When no collection
		// matches, part 0 stays null, and the request later goes to the base class.
		String[] SqlText = new String[6];
		StringBuffer SQL;
		// Collections are matched by reference, so only this instance's own collection objects
		// select the queries below.
		if (Coll == RIFERIMENTI1)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_EVA_REFERENCES as IDRIFERIMENT, ");
			SQL.append("  A.ID_EVA_REFERENCE_TYPES as IDTIPORIFERI, ");
			SQL.append("  A.ID_EVENTO as IDSOURCRIFER, ");
			SQL.append("  A.ID_FOR_ALL as IDDESTIRIFER, ");
			SQL.append("  A.ID_CONTATTO as IDCONTARIFER, ");
			SQL.append("  A.IS_MODELLO as ISMODELRIFER ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  EVA_REFERENCES A, ");
			SQL.append("  EVA_REFERENCE_TYPES B ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where B.ID_EVA_REFERENCE_TYPES = A.ID_EVA_REFERENCE_TYPES ");
			SQL.append("and   (B.MODULE_KORD_ID = 38) ");
			// References are limited to types whose MODULE_KORD_ID is 38, the number getKordApp
			// returns, and to rows whose ID_EVENTO holds this project's ID. The ID is formatted by
			// IDL.CSql for the entry point's connection.
			SQL.append("and   (A.ID_EVENTO = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			// ColAssignment order must match the select list: the i-th column fills the i-th
			// property index added here. So ID_EVENTO lands in IDSOURCE, ID_FOR_ALL in
			// IDDESTINATIO and ID_CONTATTO in IDCONTATTO.
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDRIFERIMENT));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDTIPORIFERI));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDSOURCE));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDDESTINATIO));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_IDCONTATTO));
			ColAssignment.add(new Integer(Riferimento.RIFERIMENTO_ISMODELLO));
		}
		if (Coll == CDATBOOLVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_BOOLEAN as IDCDBOCDBOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDBOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDBV, ");
			SQL.append("  A.VALUE as VALUCDBOOVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDBOOVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_BOOLEAN_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			// Boolean values are limited to rows with ISMODELLO 'N' that belong to this project.
			// They must also belong to fields of active sections (ATTIVO 'Y') for application 38
			// that are either common or tied to this project's type through CDATA_MODULE_TYPE.
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			// Mapping order: value ID, field ID, owning record ID, value and template flag, the
			// same order as the select list above.
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATABOOLE));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_VALUE));
			ColAssignment.add(new Integer(CDBooleanValue.CDBOOLEVALUE_ISMODELLO));
		}
		// Same filter as for the boolean values; only the table, the column aliases and the target
		// class differ. The text, memo, date, integer, float and combo blocks below have the same
		// shape.
		if (Coll == CDATMODUVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_MODULE as IDCDMOCDMOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
			SQL.append("  A.VALUE as VALUCDMODVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDMODVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_MODULE_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAMODUL));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_VALUE));
			ColAssignment.add(new Integer(CDModuleValue.CDMODULVALUE_ISMODELLO));
		}
		if (Coll == CDATTEXTVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_TEXT as IDCDTECDTEVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDTEVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDTV, ");
			SQL.append("  A.VALUE as VALUCDTEXVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDTEXVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_TEXT_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATATEXT));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_VALUE));
			ColAssignment.add(new Integer(CDTextValue.CDTEXTVALUE_ISMODELLO));
		}
		if (Coll == CDATMEMOVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_MEMO as IDCDMECDMEVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDMEVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDMV, ");
			SQL.append("  A.VALUE as VALUCDMEMVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDMEMVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_MEMO_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAMEMO));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_VALUE));
			ColAssignment.add(new Integer(CDMemoValue.CDMEMOVALUE_ISMODELLO));
		}
		if (Coll == CDATDATEVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_DATE as IDCDDACDDAVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDDAVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDDV, ");
			SQL.append("  A.VALUE as VALUCDDATVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDDATVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_DATE_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATADATE));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_VALUE));
			ColAssignment.add(new Integer(CDDateValue.CDDATEVALUE_ISMODELLO));
		}
		if (Coll == CDATINTEVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_INTEGER as IDCDINCDINVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDINVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDIV, ");
			SQL.append("  A.VALUE as VALUCDINTVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDINTVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_INTEGER_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAINTEG));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_VALUE));
			ColAssignment.add(new Integer(CDIntegerValue.CDINTEGVALUE_ISMODELLO));
		}
		if (Coll == CDATFLOAVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_FLOAT as IDCDFLCDFLV1, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDFLVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDFV, ");
			SQL.append("  A.VALUE as VALUCDFLOVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDFLOVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_FLOAT_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLOAT));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_VALUE));
			ColAssignment.add(new Integer(CDFloatValue.CDFLOATVALUE_ISMODELLO));
		}
		if (Coll == CDATCOMBVALU)
		{
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_CDATA_COMBO as IDCDCOCDCOVA, ");
			SQL.append("  A.ID_CDATA_FLD as IDCDFLCDCOVA, ");
			SQL.append("  A.ID_MODULE_REC_ID as IDMOREIDCDCV, ");
			SQL.append("  A.VALUE as VALUCDCOMVAL, ");
			SQL.append("  A.ISMODELLO as ISMOCDCOMVAL ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  CDATA_COMBO_VALUES A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("where (A.ISMODELLO = 'N') ");
			SQL.append("and   (A.ID_MODULE_REC_ID = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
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
			SQL.append("and   (B.KORD_APP = 38) ");
			SQL.append("and   (B.ATTIVO = 'Y') ");
			SQL.append("and   (((B.IS_COMMON = 'Y') OR (D.ID_TIPO = " + IDL.CSql(getIDTIPOPROGET(), 1, MainFrm.QualibusObject.DBO()) + "))) ");
			SQL.append(")) ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();

			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATACOMBO));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDCDATAFLD));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_IDMODULRECID));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_VALUE));
			ColAssignment.add(new Integer(CDComboValue.CDCOMBOVALUE_ISMODELLO));
		}
		// No block matched this collection, so the base class supplies the source and
		// ColAssignment is left to it.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		} else
			SQL = new StringBuffer();
		// The non-null parts are joined in order. Right after part 2, the dummy document may add
		// its own condition through OnSQLQuery, which receives the SQL assembled so far and type
		// 2.
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{
					// let the document add its own where clause
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						// An empty part 2 means no where clause exists yet, so the extra condition
						// opens one; otherwise it is joined with "and". For every collection
						// handled above, part 2 is non-empty, so " and " is used.
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		// The finished statement is handed back through SQLStmt, and ColAssignment was filled by
		// the matching block.
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	// InternalValidate
	// Check field coherency
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// Field checks come entirely from the metadata through MDOInit; Reason and bError are
		// passed on unchanged.
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * No property maps to a computed database expression; every index gets the empty string.
	 */
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static Progetto CreateProgetto()
	{
		return CreateProgetto(null, null);
	}

	public static Progetto CreateProgetto(Object mainfrm, Object imdb)
	{
		return CreateProgetto(mainfrm, imdb, null);
	}

	/**
	 * Factory that honours ClassName. mainfrmCF is used only when a class name is set and mainfrm
	 * is null; when neither is available the result is null.
	 */
	public static Progetto CreateProgetto(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Progetto newobj = null;
		if (ClassName == null)
			newobj = new Progetto((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application itself. For
				// "Comp.MyProgetto", the part before the last dot, "Comp", selects the component,
				// and "MyProgetto" is created there.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (Progetto) app.CreateDocument(ClassName);
				else
				{
					// if the classname is fully qualified, it is necessary to retrieve component object in order to create the correct instance
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Progetto) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{ // component not found, tell the user
						// When the component cannot be found, the application's message object
						// records it with the class name as a parameter, and null is returned
						// instead of throwing.
						app.getDTTObj().AddMsg(1, "", 191, "CreateProgetto", "Can't find component " + CompNameSpace + " while handling Progetto class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Changes the factory for every later CreateProgetto call in this class loader; passing null
	 * restores direct construction.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Writes into the shared metadata, so the new Concept is seen by all Progetto instances. The
	 * lock is held on the single property object being changed, not on the class.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Progetto();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * The form name comes from the metadata, but OnShow may rewrite it. If the name is empty after
	 * OnShow, no form opens and null is returned.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof Progetto);
	}

	/**
	 * Example: with FullName false and ClassWithPackage true, the package "ValleRio" is 8
	 * characters, so substring(9) of "ValleRio.Progetto" yields "Progetto". In every other case
	 * the full name is returned.
	 */
	public static String GetClassName(boolean FullName)
	{
		return (FullName) ? Progetto.class.getName() : ((Glb.ClassWithPackage(Progetto.class)) ? Progetto.class.getName().substring(Progetto.class.getPackage().getName().length() + 1) : Progetto.class
		.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	/**
	* questo metodo aggiunge in relazione N a N i Documenti (Doc_Doc) al Progetto.
	* In Input riceve il Richiamo al documento (IdDocumento) e la sua revione.
	*/
	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision)
	{
		// Builds the link row in memory: a new PRGDOCUMENTI carrying this project's ID and the
		// document's ID is added to PRGDOCUMENT1, and no database write happens here. Returns 0,
		// or -1 after ProcError logs an exception.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			PRGDOCUMENTI v_PD = null;

			v_PD = new PRGDOCUMENTI(MainFrm, IMDB);
			v_PD.Init();
			v_PD.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
			v_PD.setIDDOCUMENTO(Document.getIDDOCUMENTO());
			// The revision starts empty and is filled only for a non-zero IdRevision, so 0 means a
			// link without a revision.
			v_PD.setIDREVISIONE(new IDVariant());
			if (IdRevision.compareTo(new IDVariant(0L), true) != 0)
				v_PD.setIDREVISIONE(new IDVariant(IdRevision));
			PRGDOCUMENT1.Add(v_PD);

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "AddDocCollegati", _e);
			return -1;
		}

	}

	/**
	* This method verifies if the document to be linked has been already linked
	* in this project (this instance).
	*/
	public boolean DocumentLinkAlreadyExists(DocDocumento document)
	{
		// Loads PRGDOCUMENT1 through LoadCollectionDirect, then scans it for an entry with the
		// same document ID. Revisions are not compared, so any revision of the document counts as
		// already linked. Exceptions are logged and answered with false.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_SAMDOCLIALEX = new IDVariant(0, 1);

			LoadCollectionDirect(PRGDOCUMENT1, new IDVariant(0L).intValue());
			ListIterator L2 = PRGDOCUMENT1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGDOCUMENTI C2_PRGDOCUMENT1 = (PRGDOCUMENTI) L2.next();
				if (C2_PRGDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true))
				{
					// On a match the flag becomes -1, which booleanValue reports as true for the
					// return value.
					v_SAMDOCLIALEX = new IDVariant(-1L);
					break;
				}
			}
			return v_SAMDOCLIALEX.booleanValue();
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "DocumentLinkAlreadyExists", _e);
			return false;
		}

	}

	/**
	* Returns the children Projects of the current one
	* based on the tab Sottoprogetti View settings and on the closedToo parameter (for closed children)
	*/
	public IDCollection getChildrenProjects(IDVariant closedToo, IDVariant onlyWithInterfacce)
	{
		// Reads the direct children of this project from the database into a new collection,
		// leaving CHILDRPROGET untouched. The where clause compares the rendered
		// onlyWithInterfacce with 0 and closedToo with -1. A child passes when its type has
		// VIS_INTERFACCE 'Y' or the first flag is false, and when it has no DATA_FINE or the
		// second flag is true.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDCollection v_CHILDRENPROG = new IDCollection();

			v_CHILDRENPROG.Clear();
			v_CHILDRENPROG.ClearSort();
			// RETURN VALUES QUERY

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ID_PROGETTO as IDPROGETTO, ");
			SQL.append("  A.ID_PROGETTO_PADRE as IDPROGEPADRE, ");
			SQL.append("  A.ID_TIPO_PROGETTO as IDTIPOPROGET, ");
			SQL.append("  A.ID_RESPONSABILE as IDUTENTRESPO, ");
			SQL.append("  A.ID_CONTO as IDCONTO, ");
			SQL.append("  A.ID_ARTICOLO as IDARTICOLO, ");
			SQL.append("  A.COD_PROGETTO as CODPROGETTO, ");
			SQL.append("  A.DESCR_PROGETTO as DESCRPROGETT, ");
			SQL.append("  A.DATA_INIZIO as DATAINIZIO, ");
			SQL.append("  A.DATA_FINE as DATAFINE, ");
			SQL.append("  A.ID_CARTELLA_DOC as IDCARTELLDOC, ");
			SQL.append("  A.NOTE as NOTE, ");
			SQL.append("  A.PROGETTO_TIPO as PROGETTOTIPO, ");
			SQL.append("  A.ID_TIPO_PRIORITA as IDTIPOPRIORI, ");
			SQL.append("  A.DATA_FINE_PREV as DATAFINEPREV, ");
			SQL.append("  A.DATA_INIZIO_PREV as DATAINIZPREV, ");
			SQL.append("  A.CARTELLA_ESTERNA as CARTELESTERN, ");
			SQL.append("  A.PROF_ID as PROFID, ");
			SQL.append("  A.NOTE_TXT as NOTETXT ");
			SQL.append("from ");
			SQL.append("  PRG_PROGETTI A, ");
			SQL.append("  PRG_TIPI_PROGETTO B ");
			SQL.append("where B.ID_TIPO_PROGETTO = A.ID_TIPO_PROGETTO ");
			SQL.append("and   (A.ID_PROGETTO_PADRE = " + IDL.CSql(getIDPROGETTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
			SQL.append("and   ((B.VIS_INTERFACCE = 'Y') OR (" + IDL.CSql(onlyWithInterfacce, 1, MainFrm.QualibusObject.DBO()) + " = 0)) ");
			SQL.append("and   ((A.DATA_FINE IS NULL) OR (" + IDL.CSql(closedToo, 1, MainFrm.QualibusObject.DBO()) + " = -1)) ");
			// The row set is advanced once before use, the same step ResponsibleToBeDuplicated
			// takes before reading its first row. LoadCollectionRS then fills the collection
			// through a throwaway Progetto bound to the same entry point.
			IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			if (!(_rs.EOF()))
				_rs.MoveNext();
			Progetto _doc = new Progetto(MainFrm, IMDB);
			_doc.LoadCollectionRS(v_CHILDRENPROG, _rs, 1 - 1);
			return v_CHILDRENPROG;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getChildrenProjects", _e);
			return null;
		}

	}

	/**
	* If allChildren is true
	* populates this.CHILDRPROGET with the descendents collection
	* (nested collection structure) of this group
	* else
	* Direct Children Progetti Collection is populated.
	*/
	public int populateChildrenProjects(IDVariant allChildren)
	{
		// With allChildren false, only this.CHILDRPROGET is loaded, giving the direct children.
		// With allChildren true, CHILDRPROGET itself is passed as the target, and in the nested
		// calls the children of each child project are appended to that same collection.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			if (allChildren.booleanValue())
				LoadChildrenProjects(this, new IDVariant(0L), CHILDRPROGET, MainFrm, IMDB);
			else
				LoadChildrenProjects(this, new IDVariant(0L), null, MainFrm, IMDB);
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "populateChildrenProjects", _e);
			return -1;
		}

	}

	/**
	 * Loads progetto.CHILDRPROGET by example, using a Progetto whose only filter is IDPROGEPADRE
	 * equal to progetto's ID, unless that collection is already loaded, in which case the existing
	 * rows are reused. A null projColl stops right after loading. Otherwise each child is appended
	 * to projColl, except when projColl is that same collection, and the method recurses into each
	 * child.
	 */
	private static int LoadChildrenProjects(Progetto progetto, IDVariant levels, IDCollection projColl, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			Progetto v_PRJEXAMPLE = null;

			v_PRJEXAMPLE = new Progetto(MainFrm, IMDB);
			// ASSIGN FILTERS

			v_PRJEXAMPLE.setIDPROGEPADRE(progetto.getIDPROGETTO());
			// LOAD EXAMPLE OBJECT

			if (!progetto.CHILDRPROGET.Loaded())
				v_PRJEXAMPLE.LoadCollectionBE(progetto.CHILDRPROGET, new IDVariant(-1L).booleanValue(), new IDVariant(0L).intValue());
			// only the direct children are wanted
			if (projColl == null)
				return 0;
			ListIterator L5 = progetto.CHILDRPROGET.GetLoopCollection().listIterator();
			while (L5.hasNext())
			{
				Progetto C5_CHILDRPROGET = (Progetto) L5.next();
				if (projColl != progetto.CHILDRPROGET) projColl.Add(C5_CHILDRPROGET);
			}
			// Recursion needs a non-empty projColl. At the top level this means the project has at
			// least one child; in nested calls projColl is the top-level collection, whose count
			// is already positive.
			IDVariant v_BERECURSIVE = new IDVariant(0, 1);
			if (projColl != null)
				v_BERECURSIVE = new IDVariant(new IDVariant(projColl.Count()).compareTo(new IDVariant(0L), true) > 0);
			if (new IDVariant(progetto.CHILDRPROGET.Count()).compareTo(new IDVariant(0L), true) > 0 && v_BERECURSIVE.booleanValue())
			{
				ListIterator L8 = progetto.CHILDRPROGET.GetLoopCollection().listIterator();
				while (L8.hasNext())
				{
					Progetto C8_CHILDRPROGET = (Progetto) L8.next();
					LoadChildrenProjects(C8_CHILDRPROGET, levels, projColl, MainFrm, IMDB);
				}
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "LoadChildrenProjects", _e);
			return -1;
		}

	}

	/**
	* This service returns true if, in the list of views which in the Tab View Selection is
	* set to true for the Tipo Progetto linked to the current project,
	* exists also the view linked to the argument passed
	*/
	public boolean hasTab(IDVariant progettiTab)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_RESULT = new IDVariant(0, 1);
			TipoProgetto v_TIPOPROGETTO = null;
			// The project's type document is fetched through the IDTIPOPROGET link by class name.
			// With no type linked, the result keeps its initial value.
			v_TIPOPROGETTO = (TipoProgetto) GetLinkedDocument(new IDVariant(0L).booleanValue(), new IDVariant(TipoProgetto.GetClassName(new IDVariant(0L).booleanValue())).stringValue());
			if (v_TIPOPROGETTO != null)
			{
				// Tab names are compared exactly, and each known name maps to one VIS flag of the
				// type that must equal "Y". "Promemoria" is answered by VISEVENTI and "Attività"
				// by VISATTIVITA; any other name leaves the initial value.
				if (progettiTab.equals(new IDVariant("Interfacce")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISINTERFACC().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Attivit\u00e0")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISATTIVITA().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Costi")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISCOSTI().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Documenti")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISDOCUMENTI().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Promemoria")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISEVENTI().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Fasi")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISFASI().equals(new IDVariant("Y"), true));
				else if (progettiTab.equals(new IDVariant("Requisiti")))
					v_RESULT = new IDVariant(v_TIPOPROGETTO.getVISREQUISITI().equals(new IDVariant("Y"), true));
			}
			return v_RESULT.booleanValue();
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "hasTab", _e);
			return false;
		}

	}

	/**
	 * Registers the import columns accepted for a project. Each entry gives the column name, the
	 * target slot, a -1 or 0 flag, and, for foreign keys, the linked class name (empty for plain
	 * values). The -1 flag goes to tipo, codice, descrizione, responsabile and data_inizio.
	 */
	public int computeStandardImportMetadata()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			super.addImportMetadato(new IDVariant("tipo"), new IDVariant(PROGETTO_IDTIPOPROGET), new IDVariant(-1L), null, new IDVariant(TipoProgetto.GetClassName(new IDVariant(0L).booleanValue())),
			null);

			// The "padre" column links back to this same class, so an imported project can name
			// another project as its parent.
			super.addImportMetadato(new IDVariant("padre"), new IDVariant(PROGETTO_IDPROGEPADRE), new IDVariant(0L), null, new IDVariant(GetClassName(new IDVariant(0L).booleanValue())), null);

			super.addImportMetadato(new IDVariant("codice"), new IDVariant(PROGETTO_CODPROGETTO), new IDVariant(-1L), null, new IDVariant(""),
			null);

			super.addImportMetadato(new IDVariant("descrizione"), new IDVariant(PROGETTO_DESCRPROGETT), new IDVariant(-1L), null, new IDVariant(""),
			null);

			super.addImportMetadato(new IDVariant("conto"), new IDVariant(PROGETTO_IDCONTO), new IDVariant(0L), null, new IDVariant(Clifor.GetClassName(new IDVariant(0L).booleanValue())),
			null);

			super.addImportMetadato(new IDVariant("articolo"), new IDVariant(PROGETTO_IDARTICOLO), new IDVariant(0L), null, new IDVariant(Articolo.GetClassName(new IDVariant(0L).booleanValue())),
			null);

			super.addImportMetadato(new IDVariant("responsabile"), new IDVariant(PROGETTO_IDUTENTRESPO), new IDVariant(-1L), null, new IDVariant(
			Utente.GetClassName(new IDVariant(0L).booleanValue())), null);

			super.addImportMetadato(new IDVariant("data_inizio"), new IDVariant(PROGETTO_DATAINIZIO), new IDVariant(-1L), null, new IDVariant(
			""), null);

			super.addImportMetadato(new IDVariant("data_fine"), new IDVariant(PROGETTO_DATAFINE), new IDVariant(0L), null, new IDVariant(""),
			null);

			super.addImportMetadato(new IDVariant("data_inizio_prevista"), new IDVariant(PROGETTO_DATAINIZPREV), new IDVariant(0L), null,
			new IDVariant(""), null);

			super.addImportMetadato(new IDVariant("data_fine_prevista"), new IDVariant(PROGETTO_DATAFINEPREV), new IDVariant(0L), null,
			new IDVariant(""), null);

			super.addImportMetadato(new IDVariant("note"), new IDVariant(PROGETTO_NOTE), new IDVariant(0L), null, new IDVariant(""), null);

			super.addImportMetadato(new IDVariant("notetxt"), new IDVariant(PROGETTO_NOTETXT), new IDVariant(0L), null, new IDVariant(""),
			null);

			super.addImportMetadato(new IDVariant("priorita"), new IDVariant(PROGETTO_IDTIPOPRIORI), new IDVariant(0L), null, new IDVariant(
			TipoPriorita.GetClassName(new IDVariant(0L).booleanValue())), null);
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "computeStandardImportMetadata", _e);
			return -1;
		}

	}

	public int computeCdataImportMetadata(IDVariant typeID)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			// A positive typeID is stored as this project's type before the base class computes
			// the custom-data columns; 0 or a negative value keeps the current type.
			if (typeID.compareTo(new IDVariant(0L), true) > 0)
			{
				setIDTIPOPROGET(new IDVariant(typeID));
			}

			super.computeCdataImportMetadata(typeID);
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "computeCdataImportMetadata", _e);
			return -1;
		}

	}

	/**
	 * Turns this object into a copy of the project with the given ID. PROGCREAINPU must be set
	 * beforehand. A missing input object or a failed template load is logged through ProcError and
	 * makes the method return -1.
	 */
	public int Duplicate(IDVariant ModelloIdProegtto)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			if (PROGCREAINPU == null)
				throw new Exception(new IDVariant(1L).stringValue() + " - " + new IDVariant("Necessary Input parameters not passed to duplicate progetto."));
			// The template is loaded by ID through LoadFromDB; a load error is rethrown with a
			// fixed message that the outer handler logs.
			MODELLPROGET = new Progetto(MainFrm, IMDB);
			// ASSIGN FILTERS
			MODELLPROGET.setIDPROGETTO(new IDVariant(ModelloIdProegtto));
			// LOAD EXAMPLE OBJECT
			try
			{
				MODELLPROGET.LoadFromDB();
			} catch (Exception e)
			{
				throw new Exception(new IDVariant(1L).stringValue() + " - " + new IDVariant("Unable to load template project."));
			}

			// Order matters: InitializeDefaultvalues gives this project its new ID, and every copy
			// step afterwards stamps its child rows with getIDPROGETTO().
			InitializeDefaultvalues();

			CreateChildCollectionOfProgetto();
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "Duplicate", _e);
			return -1;
		}

	}

	private int InitializeDefaultvalues()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			// Takes the new ID from sequence PRGN_ID_PROGETTO. Parent, type, responsible, account,
			// article, folder, notes, priority, external folder and PROFID are copied from the
			// template. DATAFINE and both forecast dates are not copied.
			setIDPROGETTO(Sequence.GetNextSequence(new IDVariant("PRGN_ID_PROGETTO"), MainFrm, IMDB));
			setIDPROGEPADRE(MODELLPROGET.getIDPROGEPADRE());
			setIDTIPOPROGET(MODELLPROGET.getIDTIPOPROGET());
			setIDUTENTRESPO(MODELLPROGET.getIDUTENTRESPO());
			setIDCONTO(MODELLPROGET.getIDCONTO());
			setIDARTICOLO(MODELLPROGET.getIDARTICOLO());
			// Example: template code P-01 becomes (P-01), and description Alpha becomes (Copia di
			// Alpha). The start date is today, and PROGETTOTIPO is set to "N".
			setCODPROGETTO(IDL.Add(IDL.Add(new IDVariant("("), MODELLPROGET.getCODPROGETTO()), new IDVariant(")")));
			setDESCRPROGETT(IDL.Add(IDL.Add(new IDVariant("(Copia di "), MODELLPROGET.getDESCRPROGETT()), new IDVariant(")")));
			setDATAINIZIO(IDL.Today());
			setIDCARTELLDOC(MODELLPROGET.getIDCARTELLDOC());
			setNOTE(MODELLPROGET.getNOTE());
			setPROGETTOTIPO(new IDVariant("N"));
			setIDTIPOPRIORI(MODELLPROGET.getIDTIPOPRIORI());
			setCARTELESTERN(MODELLPROGET.getCARTELESTERN());
			setPROFID(MODELLPROGET.getPROFID());
			setNOTETXT(MODELLPROGET.getNOTETXT());
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "InitializeDefaultvalues", _e);
			return -1;
		}

	}

	/**
	 * Links the new project to the same documents as the template, copying each document ID and
	 * note. The revision is copied only when the input's LINKDOCUREVI flag is true; otherwise it
	 * keeps whatever Init set.
	 */
	private int LinkDocument()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			// Code to COPY all Document
			ListIterator L2 = MODELLPROGET.PRGDOCUMENT1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGDOCUMENTI C2_PRGDOCUMENT1 = (PRGDOCUMENTI) L2.next();
				PRGDOCUMENTI v_PRGDOC = null;
				v_PRGDOC = new PRGDOCUMENTI(MainFrm, IMDB);
				v_PRGDOC.Init();
				v_PRGDOC.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
				v_PRGDOC.setIDDOCUMENTO(C2_PRGDOCUMENT1.getIDDOCUMENTO());
				if (PROGCREAINPU.getLINKDOCUREVI().booleanValue())
					v_PRGDOC.setIDREVISIONE(C2_PRGDOCUMENT1.getIDREVISIONE());
				v_PRGDOC.setNOTE(C2_PRGDOCUMENT1.getNOTE());
				PRGDOCUMENT1.Add(v_PRGDOC);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "LinkDocument", _e);
			return -1;
		}

	}

	/**
	 * Copies each template reference with a new ID from EVAN_ID_EVA_REFERENCES, keeping its type
	 * and destination. This project becomes the source, and ISMODELLO is set to "N". IDCONTATTO is
	 * not copied.
	 */
	private int CreateRiferimentiFromModello()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = MODELLPROGET.RIFERIMENTI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				Riferimento C2_RIFERIMENTI1 = (Riferimento) L2.next();
				Riferimento v_REF = null;
				v_REF = new Riferimento(MainFrm, IMDB);
				v_REF.Init();
				v_REF.setIDRIFERIMENT(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVA_REFERENCES"), MainFrm, IMDB));
				v_REF.setIDTIPORIFERI(C2_RIFERIMENTI1.getIDTIPORIFERI());
				v_REF.setIDSOURCE(new IDVariant(getIDPROGETTO()));
				v_REF.setIDDESTINATIO(C2_RIFERIMENTI1.getIDDESTINATIO());
				v_REF.setISMODELLO(new IDVariant("N"));
				RIFERIMENTI1.Add(v_REF);
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateRiferimentiFromModello", _e);
			return -1;
		}

	}

	/**
	 * Copies every template custom value of all eight kinds. Field ID and value are kept, the
	 * owning record becomes this project, and ISMODELLO is set to "N". No sequence value is drawn
	 * here, unlike for references, requisites, interfaces and phases.
	 */
	private int CreateCustomData()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = MODELLPROGET.CDATBOOLVALU.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				CDBooleanValue C2_CDATBOOLVALU = (CDBooleanValue) L2.next();
				CDBooleanValue v_CDATABOOLEAN = null;
				v_CDATABOOLEAN = new CDBooleanValue(MainFrm, IMDB);
				v_CDATABOOLEAN.Init();
				v_CDATABOOLEAN.setIDCDATAFLD(C2_CDATBOOLVALU.getIDCDATAFLD());
				v_CDATABOOLEAN.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATABOOLEAN.setISMODELLO(new IDVariant("N"));
				v_CDATABOOLEAN.setVALUE(C2_CDATBOOLVALU.getVALUE());
				CDATBOOLVALU.Add(v_CDATABOOLEAN);
			}
			ListIterator L3 = MODELLPROGET.CDATCOMBVALU.GetLoopCollection().listIterator();
			while (L3.hasNext())
			{
				CDComboValue C3_CDATCOMBVALU = (CDComboValue) L3.next();
				CDComboValue v_CDATACOMBO = null;
				v_CDATACOMBO = new CDComboValue(MainFrm, IMDB);
				v_CDATACOMBO.Init();
				v_CDATACOMBO.setIDCDATAFLD(C3_CDATCOMBVALU.getIDCDATAFLD());
				v_CDATACOMBO.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATACOMBO.setVALUE(C3_CDATCOMBVALU.getVALUE());
				v_CDATACOMBO.setISMODELLO(new IDVariant("N"));
				CDATCOMBVALU.Add(v_CDATACOMBO);
			}
			ListIterator L4 = MODELLPROGET.CDATMEMOVALU.GetLoopCollection().listIterator();
			while (L4.hasNext())
			{
				CDMemoValue C4_CDATMEMOVALU = (CDMemoValue) L4.next();
				CDMemoValue v_CDATAMEMO = null;
				v_CDATAMEMO = new CDMemoValue(MainFrm, IMDB);
				v_CDATAMEMO.Init();
				v_CDATAMEMO.setIDCDATAFLD(C4_CDATMEMOVALU.getIDCDATAFLD());
				v_CDATAMEMO.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATAMEMO.setVALUE(C4_CDATMEMOVALU.getVALUE());
				v_CDATAMEMO.setISMODELLO(new IDVariant("N"));
				CDATMEMOVALU.Add(v_CDATAMEMO);
			}
			ListIterator L5 = MODELLPROGET.CDATTEXTVALU.GetLoopCollection().listIterator();
			while (L5.hasNext())
			{
				CDTextValue C5_CDATTEXTVALU = (CDTextValue) L5.next();
				CDTextValue v_CDATATEXT = null;
				v_CDATATEXT = new CDTextValue(MainFrm, IMDB);
				v_CDATATEXT.Init();
				v_CDATATEXT.setIDCDATAFLD(C5_CDATTEXTVALU.getIDCDATAFLD());
				v_CDATATEXT.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATATEXT.setVALUE(C5_CDATTEXTVALU.getVALUE());
				v_CDATATEXT.setISMODELLO(new IDVariant("N"));
				CDATTEXTVALU.Add(v_CDATATEXT);
			}
			ListIterator L6 = MODELLPROGET.CDATFLOAVALU.GetLoopCollection().listIterator();
			while (L6.hasNext())
			{
				CDFloatValue C6_CDATFLOAVALU = (CDFloatValue) L6.next();
				CDFloatValue v_CDATAFLOAT = null;
				v_CDATAFLOAT = new CDFloatValue(MainFrm, IMDB);
				v_CDATAFLOAT.Init();
				v_CDATAFLOAT.setIDCDATAFLD(C6_CDATFLOAVALU.getIDCDATAFLD());
				v_CDATAFLOAT.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATAFLOAT.setVALUE(C6_CDATFLOAVALU.getVALUE());
				v_CDATAFLOAT.setISMODELLO(new IDVariant("N"));
				CDATFLOAVALU.Add(v_CDATAFLOAT);
			}
			ListIterator L7 = MODELLPROGET.CDATDATEVALU.GetLoopCollection().listIterator();
			while (L7.hasNext())
			{
				CDDateValue C7_CDATDATEVALU = (CDDateValue) L7.next();
				CDDateValue v_CDATADATE = null;
				v_CDATADATE = new CDDateValue(MainFrm, IMDB);
				v_CDATADATE.Init();
				v_CDATADATE.setIDCDATAFLD(C7_CDATDATEVALU.getIDCDATAFLD());
				v_CDATADATE.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATADATE.setVALUE(C7_CDATDATEVALU.getVALUE());
				v_CDATADATE.setISMODELLO(new IDVariant("N"));
				CDATDATEVALU.Add(v_CDATADATE);
			}
			ListIterator L8 = MODELLPROGET.CDATMODUVALU.GetLoopCollection().listIterator();
			while (L8.hasNext())
			{
				CDModuleValue C8_CDATMODUVALU = (CDModuleValue) L8.next();
				CDModuleValue v_CDATAMODULE = null;
				v_CDATAMODULE = new CDModuleValue(MainFrm, IMDB);
				v_CDATAMODULE.Init();
				v_CDATAMODULE.setIDCDATAFLD(C8_CDATMODUVALU.getIDCDATAFLD());
				v_CDATAMODULE.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATAMODULE.setVALUE(C8_CDATMODUVALU.getVALUE());
				v_CDATAMODULE.setISMODELLO(new IDVariant("N"));
				CDATMODUVALU.Add(v_CDATAMODULE);
			}
			ListIterator L9 = MODELLPROGET.CDATINTEVALU.GetLoopCollection().listIterator();
			while (L9.hasNext())
			{
				CDIntegerValue C9_CDATINTEVALU = (CDIntegerValue) L9.next();
				CDIntegerValue v_CDATAINTEGER = null;
				v_CDATAINTEGER = new CDIntegerValue(MainFrm, IMDB);
				v_CDATAINTEGER.Init();
				v_CDATAINTEGER.setIDCDATAFLD(C9_CDATINTEVALU.getIDCDATAFLD());
				v_CDATAINTEGER.setIDMODULRECID(new IDVariant(getIDPROGETTO()));
				v_CDATAINTEGER.setVALUE(C9_CDATINTEVALU.getVALUE());
				v_CDATAINTEGER.setISMODELLO(new IDVariant("N"));
				CDATINTEVALU.Add(v_CDATAINTEGER);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateCustomData", _e);
			return -1;
		}

	}

	// Creates all the child collections of the project from the template project
	private int CreateChildCollectionOfProgetto()
	{
		// Interfaces are created before AssignIdIntefFKInPrgInterfFasi, which looks the new ones
		// up by their stored template ID. All phases exist before AssignPadreToFasi, since a
		// parent phase may come after its child in the template list.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			CreateRequisiti();
			CreateInterfaccie();
			CreateFasi();
			AssignPadreToFasi();
			AssignIdIntefFKInPrgInterfFasi();
			LinkDocument();
			CreateRiferimentiFromModello();
			CreateCustomData();
			return 0;

		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateChildCollectionOfProgetto", _e);
			return -1;
		}

	}

	/**
	 * Builds one requisite with a new ID from PRGN_ID_REQUISITO and this project's ID, copying
	 * type, sequence and description. It returns null after logging if anything throws.
	 */
	private PRGREQUISITI CreateRequisitifromModello(PRGREQUISITI ModelloPrgRequisiti)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			PRGREQUISITI v_PRGREQUISITI = null;

			v_PRGREQUISITI = new PRGREQUISITI(MainFrm, IMDB);
			v_PRGREQUISITI.Init();
			v_PRGREQUISITI.setIDREQUISITO(Sequence.GetNextSequence(new IDVariant("PRGN_ID_REQUISITO"), MainFrm, IMDB));
			v_PRGREQUISITI.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
			v_PRGREQUISITI.setIDTIPOREQUIS(ModelloPrgRequisiti.getIDTIPOREQUIS());
			v_PRGREQUISITI.setSEQUENZA(ModelloPrgRequisiti.getSEQUENZA());
			v_PRGREQUISITI.setDESCRREQUISI(ModelloPrgRequisiti.getDESCRREQUISI());

			return v_PRGREQUISITI;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateRequisitifromModello", _e);
			return null;
		}

	}

	/**
	 * Each template requisite yields one entry in PRGREQUISIT1, and the object added is the one
	 * CreateRequisitifromModello returns.
	 */
	private int CreateRequisiti()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = MODELLPROGET.PRGREQUISIT1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGREQUISITI C2_PRGREQUISIT1 = (PRGREQUISITI) L2.next();
				PRGREQUISITI v_PRGREQ = null;
				v_PRGREQ = new PRGREQUISITI(MainFrm, IMDB);
				v_PRGREQ = CreateRequisitifromModello(C2_PRGREQUISIT1);
				PRGREQUISIT1.Add(v_PRGREQ);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateRequisiti", _e);
			return -1;
		}
	}

	/**
	 * Copies every template interface into PRGINTERFACC. Each copy keeps its template ID in
	 * MODELIDINTER for the remapping step that runs after the phases exist.
	 */
	private int CreateInterfaccie()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			ListIterator L2 = MODELLPROGET.PRGINTERFACC.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGINTERFACCE C2_PRGINTERFACC = (PRGINTERFACCE) L2.next();
				PRGINTERFACCE v_PI = null;
				v_PI = new PRGINTERFACCE(MainFrm, IMDB);
				v_PI = CreateInterfacciaFromModello(C2_PRGINTERFACC);
				PRGINTERFACC.Add(v_PI);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateInterfaccie", _e);
			return -1;
		}

	}

	/**
	 * Takes the new interface ID from PRGN_ID_INTERF and copies type, function, employee, account,
	 * contact, forecast cost, notification flag and description. MODELIDINTER keeps the template
	 * interface ID, which GetIdInterfUsingModelloIDInterf later matches.
	 */
	private PRGINTERFACCE CreateInterfacciaFromModello(PRGINTERFACCE ModelloPrgInterfacce)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			PRGINTERFACCE v_PRGINTERFACC = null;

			v_PRGINTERFACC = new PRGINTERFACCE(MainFrm, IMDB);
			v_PRGINTERFACC.Init();
			v_PRGINTERFACC.setIDINTERF(Sequence.GetNextSequence(new IDVariant("PRGN_ID_INTERF"), MainFrm, IMDB));
			v_PRGINTERFACC.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
			v_PRGINTERFACC.setIDTIPOINTERF(ModelloPrgInterfacce.getIDTIPOINTERF());
			v_PRGINTERFACC.setIDFUNZIONE(ModelloPrgInterfacce.getIDFUNZIONE());
			v_PRGINTERFACC.setIDDIPENDENTE(ModelloPrgInterfacce.getIDDIPENDENTE());
			v_PRGINTERFACC.setIDCONTO(ModelloPrgInterfacce.getIDCONTO());
			v_PRGINTERFACC.setIDCONTATTO(ModelloPrgInterfacce.getIDCONTATTO());
			v_PRGINTERFACC.setCOSTOPREVIST(ModelloPrgInterfacce.getCOSTOPREVIST());
			v_PRGINTERFACC.setRECEIDOCNOTI(ModelloPrgInterfacce.getRECEIDOCNOTI());
			v_PRGINTERFACC.setDESCRINTERF(ModelloPrgInterfacce.getDESCRINTERF());
			v_PRGINTERFACC.setMODELIDINTER(ModelloPrgInterfacce.getIDINTERF());

			return v_PRGINTERFACC;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateInterfacciaFromModello", _e);
			return null;
		}

	}

	/**
	 * Linear search of the new interfaces for the one created from the given template ID. Example:
	 * template interface 3 copied as 201 returns 201. An ID with no copy returns -1, and an
	 * exception returns an empty value.
	 */
	private IDVariant GetIdInterfUsingModelloIDInterf(IDVariant ModelloIDInterf)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_IDINTERF = null;

			v_IDINTERF = new IDVariant(-1L);
			ListIterator L2 = PRGINTERFACC.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGINTERFACCE C2_PRGINTERFACC = (PRGINTERFACCE) L2.next();
				if (C2_PRGINTERFACC.getMODELIDINTER().equals(ModelloIDInterf, true))
				{
					v_IDINTERF = C2_PRGINTERFACC.getIDINTERF();
					break;
				}
			}

			return v_IDINTERF;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "GetIdInterfUsingModelloIDInterf", _e);
			return new IDVariant();
		}

	}

	/**
	 * Phases are copied in template order; parent links and interface IDs are filled in afterwards
	 * by separate passes.
	 */
	private int CreateFasi()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = MODELLPROGET.PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				PRGFASI v_PF = null;
				v_PF = new PRGFASI(MainFrm, IMDB);
				v_PF = CreateFaseFromModello(C2_PRGFASI1);
				PRGFASI1.Add(v_PF);
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateFasi", _e);
			return -1;
		}

	}

	private PRGFASI CreateFaseFromModello(PRGFASI ModelloPrgFase)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			PRGFASI v_PRGFASE = null;

			v_PRGFASE = new PRGFASI(MainFrm, IMDB);
			v_PRGFASE.Init();
			// The new phase ID comes from PRGN_ID_FASE. MODELLIDFASE records the template phase
			// ID, so parent and interface links can be remapped later. IDFASEPADRE is not set
			// here.
			v_PRGFASE.setIDFASE(Sequence.GetNextSequence(new IDVariant("PRGN_ID_FASE"), MainFrm, IMDB));
			v_PRGFASE.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
			v_PRGFASE.setMODELLIDFASE(ModelloPrgFase.getIDFASE());
			v_PRGFASE.setIDTIPOFASE(ModelloPrgFase.getIDTIPOFASE());
			v_PRGFASE.setSEQUENZA(ModelloPrgFase.getSEQUENZA());
			v_PRGFASE.setVISUALIGANTT(ModelloPrgFase.getVISUALIGANTT());
			// SOSPESA starts at "N" for every copy. ResponsibleToBeDuplicated, called below,
			// queries PRG_PARAMETRI once for each phase copied.
			v_PRGFASE.setSOSPESA(new IDVariant("N"));
			// a review marked "C" in the template becomes "A"
			v_PRGFASE.setRIESAME(ModelloPrgFase.getRIESAME().equals(new IDVariant("C"), true) ? new IDVariant("A") : ModelloPrgFase.getRIESAME());
			// the responsible is copied only if the parameters ask for it
			v_PRGFASE.setIDRESPONSABI(ResponsibleToBeDuplicated() ? ModelloPrgFase.getIDRESPONSABI() : new IDVariant());
			// Progress starts at 0 for every copy; hours, costs, code, level, notification, manual
			// progress and forecast revenue are copied as they are.
			v_PRGFASE.setPERCAVANZAME(new IDVariant(0L));
			v_PRGFASE.setDESCRFASE(ModelloPrgFase.getDESCRFASE());
			v_PRGFASE.setORELAVORPREV(ModelloPrgFase.getORELAVORPREV());
			v_PRGFASE.setCOSTOORARIO(ModelloPrgFase.getCOSTOORARIO());
			v_PRGFASE.setALTRICOSTI(ModelloPrgFase.getALTRICOSTI());
			v_PRGFASE.setCODFASE(ModelloPrgFase.getCODFASE());
			v_PRGFASE.setLIVELLO(ModelloPrgFase.getLIVELLO());
			v_PRGFASE.setNOTIFICA(ModelloPrgFase.getNOTIFICA());
			v_PRGFASE.setAVANZAMANUAL(ModelloPrgFase.getAVANZAMANUAL());
			v_PRGFASE.setRICAVIPREVIS(ModelloPrgFase.getRICAVIPREVIS());

			// The RIESAME rows and interface links are created only after the new phase has its ID
			// and project ID, because both helpers take those values from the new phase.
			CreateRiesami(ModelloPrgFase, v_PRGFASE);
			CreateInterfaccieFasi(ModelloPrgFase, v_PRGFASE);
			return v_PRGFASE;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateFaseFromModello", _e);
			return null;
		}

	}

	/**
	* Assign IDFASEPADRE to the each and every Progetto fase from its respective Template Progetto Fasi IDFASEPADRE
	*/
	private int AssignPadreToFasi()
	{
		// Example: template phase 10 has parent 5, and their copies got IDs 102 and 101.
		// GetIdFaseUsingModelloIDFase(5) returns 101, and SetFasePadre(10, 101) sets the parent of
		// the copy whose MODELLIDFASE is 10, phase 102, to 101.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			ListIterator L2 = MODELLPROGET.PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				if (!IDL.IsNull(C2_PRGFASI1.getIDFASEPADRE()))
				{
					IDVariant v_IDFASEPADRE = null;
					// If the parent phase has no copy, the lookup returns -1, and SetFasePadre
					// stores that value.
					v_IDFASEPADRE = GetIdFaseUsingModelloIDFase(C2_PRGFASI1.getIDFASEPADRE());

					SetFasePadre(C2_PRGFASI1.getIDFASE(), v_IDFASEPADRE);
				}
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "AssignPadreToFasi", _e);
			return -1;
		}

	}

	/**
	* Assign InstanceIdFase(Progetto IDFASE) to the respective Progetto fase.
	* 1. INPUT : ModelloIdFase - As Template of Progetto Fasi IDFASE.
	* IdFasePadre - InstanceIdFase
	*/
	private int SetFasePadre(IDVariant ModelloIdFase, IDVariant IdFasePadre)
	{
		// Only the first copy with a matching MODELLIDFASE is updated. With no match nothing
		// changes, and 0 is still returned.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				if (C2_PRGFASI1.getMODELLIDFASE().equals(ModelloIdFase, true))
				{
					C2_PRGFASI1.setIDFASEPADRE(new IDVariant(IdFasePadre));
					break;
				}
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "SetFasePadre", _e);
			return -1;
		}

	}

	/**
	* Returns InstanceIDFASE (IDFASE in Progetto).
	*/
	private IDVariant GetIdFaseUsingModelloIDFase(IDVariant ModelloIDFase)
	{
		// Returns the new phase ID for a template phase ID, -1 when no copy matches, or an empty
		// value on an exception.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_IDFASE = null;

			v_IDFASE = new IDVariant(-1L);
			ListIterator L2 = PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				if (C2_PRGFASI1.getMODELLIDFASE().equals(ModelloIDFase, true))
				{
					v_IDFASE = C2_PRGFASI1.getIDFASE();
					break;
				}
			}
			return v_IDFASE;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "GetIdFaseUsingModelloIDFase", _e);
			return new IDVariant();
		}

	}

	// Reads from PRG_PARAMETRI whether the phase responsible is to be copied
	private boolean ResponsibleToBeDuplicated()
	{
		// Reads DUPLICA_RESPONSABILE_FASE from the first row of PRG_PARAMETRI; only the value "Y"
		// makes the result true. With no row, the initial value is compared instead. Errors are
		// logged and answered with false.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_TOBEDUPLICAT = new IDVariant(0, 1);
			IDVariant v_VDUPLICRESPO = new IDVariant(0, 5);

			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.DUPLICA_RESPONSABILE_FASE as DUPRESFAPRPA ");
			SQL.append("from ");
			SQL.append("  PRG_PARAMETRI A ");
			// The row set is advanced once before the first read, as in getChildrenProjects, and
			// closed after the value is taken.
			IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			if (!(QV.EOF()))
				QV.MoveNext();

			if (!(QV.EOF()))
				v_VDUPLICRESPO = QV.Get("DUPRESFAPRPA", 5);
			QV.Close();
			v_TOBEDUPLICAT = (v_VDUPLICRESPO.equals(new IDVariant("Y"), true)) ? new IDVariant(-1L) : new IDVariant(0L);
			return v_TOBEDUPLICAT.booleanValue();
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "ResponsibleToBeDuplicated", _e);
			return false;
		}
	}

	/**
	 * Copies each interface link of the template phase onto the new phase's PRGINTERFASI. Each
	 * copy holds only the template interface ID in MODELIDINTER until
	 * AssignIdIntefFKInPrgInterfFasi sets IDINTERF.
	 */
	private int CreateInterfaccieFasi(PRGFASI ModelloPrgFasi, PRGFASI PrgFasi)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = ModelloPrgFasi.PRGINTERFASI.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGINTERFFASI C2_PRGINTERFASI = (PRGINTERFFASI) L2.next();
				PRGINTERFFASI v_PRGINTERFASE = null;
				v_PRGINTERFASE = new PRGINTERFFASI(MainFrm, IMDB);
				v_PRGINTERFASE = CreateInterfaccieFaseFromModello(C2_PRGINTERFASI, PrgFasi);
				PrgFasi.PRGINTERFASI.Add(v_PRGINTERFASE);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateInterfaccieFasi", _e);
			return -1;
		}

	}

	private PRGINTERFFASI CreateInterfaccieFaseFromModello(PRGINTERFFASI ModelloPrgInterfFasi, PRGFASI prgFasi)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			PRGINTERFFASI v_PRGINTERFFAS = null;

			v_PRGINTERFFAS = new PRGINTERFFASI(MainFrm, IMDB);
			v_PRGINTERFFAS.Init();
			// Project and phase IDs come from this project and the new phase; sequence, note and
			// planned hours are copied from the template link.
			v_PRGINTERFFAS.setIDPROGETTO(new IDVariant(getIDPROGETTO()));
			v_PRGINTERFFAS.setIDFASE(prgFasi.getIDFASE());
			v_PRGINTERFFAS.setSEQUENZA(ModelloPrgInterfFasi.getSEQUENZA());
			v_PRGINTERFFAS.setNOTE(ModelloPrgInterfFasi.getNOTE());
			v_PRGINTERFFAS.setOREPREVISTE(ModelloPrgInterfFasi.getOREPREVISTE());
			// the real interface id is assigned later by AssignIdIntefFKInPrgInterfFasi
			v_PRGINTERFFAS.setMODELIDINTER(ModelloPrgInterfFasi.getIDINTERF());
			return v_PRGINTERFFAS;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateInterfaccieFaseFromModello", _e);
			return null;
		}

	}

	/**
	 * Walks the template phases and their interface links. For each link it finds the new
	 * interface ID, then passes the template phase ID, the template interface ID and the new ID to
	 * the setter. Example: phase 10 linked to interface 3, copied as phase 102 and interface 201,
	 * ends with the link under 102 getting IDINTERF 201.
	 */
	private int AssignIdIntefFKInPrgInterfFasi()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			ListIterator L2 = MODELLPROGET.PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				ListIterator L3 = C2_PRGFASI1.PRGINTERFASI.GetLoopCollection().listIterator();
				while (L3.hasNext())
				{
					PRGINTERFFASI C3_PRGINTERFASI = (PRGINTERFFASI) L3.next();
					IDVariant v_NEWIDINTERF = null;
					v_NEWIDINTERF = GetIdInterfUsingModelloIDInterf(C3_PRGINTERFASI.getIDINTERF());
					// template IDFASE, template IDINTERF, new IDINTERF
					SetIdInterfinFKPrgInterfFasi(C3_PRGINTERFASI.getIDFASE(), C3_PRGINTERFASI.getIDINTERF(), v_NEWIDINTERF);
				}
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "AssignIdIntefFKInPrgInterfFasi", _e);
			return -1;
		}

	}

	/**
	 * Finds the copy of the template phase by MODELLIDFASE, then the link under it by
	 * MODELIDINTER. Only the first match is updated, and the outer loop stops once v_FOUND is set.
	 * A matching phase without that link lets the search go on with later phases.
	 */
	private int SetIdInterfinFKPrgInterfFasi(IDVariant ModelloIdFase, IDVariant ModelloIdInterf, IDVariant NewIdInterf)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_FOUND = new IDVariant(0, 1);

			ListIterator L2 = PRGFASI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGFASI C2_PRGFASI1 = (PRGFASI) L2.next();
				if (C2_PRGFASI1.getMODELLIDFASE().equals(ModelloIdFase, true))
				{
					ListIterator L4 = C2_PRGFASI1.PRGINTERFASI.GetLoopCollection().listIterator();
					while (L4.hasNext())
					{
						PRGINTERFFASI C4_PRGINTERFASI = (PRGINTERFFASI) L4.next();
						if (C4_PRGINTERFASI.getMODELIDINTER().equals(ModelloIdInterf, true))
						{
							C4_PRGINTERFASI.setIDINTERF(new IDVariant(NewIdInterf));

							v_FOUND = new IDVariant(-1L);
							break;
						}
					}
					if (v_FOUND.booleanValue())
						break;
				}
			}
			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "SetIdInterfinFKPrgInterfFasi", _e);
			return -1;
		}

	}

	/* Create Instance Stub for Riesami */
	public int CreateRiesami(PRGFASI ModelloPrgFasi, PRGFASI PrgFasi)
	{
		// Called from CreateFaseFromModello: each PRGRIESAMI row of the template phase is copied
		// onto the new phase's PRGRIESAMI1.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			ListIterator L2 = ModelloPrgFasi.PRGRIESAMI1.GetLoopCollection().listIterator();
			while (L2.hasNext())
			{
				PRGRIESAMI C2_PRGRIESAMI1 = (PRGRIESAMI) L2.next();
				PRGRIESAMI v_PRGRIESAMI = null;
				v_PRGRIESAMI = new PRGRIESAMI(MainFrm, IMDB);
				v_PRGRIESAMI = CreateRiesamiFromModello(C2_PRGRIESAMI1, PrgFasi);
				PrgFasi.PRGRIESAMI1.Add(v_PRGRIESAMI);
			}

			return 0;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateRiesami", _e);
			return -1;
		}

	}

	// Create Instance Stub for Riesami
	public PRGRIESAMI CreateRiesamiFromModello(PRGRIESAMI ModelloRiesami, PRGFASI PrgFasi)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			PRGRIESAMI v_PRGRIESAMI = null;

			v_PRGRIESAMI = new PRGRIESAMI(MainFrm, IMDB);
			v_PRGRIESAMI.Init();
			// The new row ID comes from PRGN_ID_RIGA_RIESAME. Project and phase IDs are taken from
			// the new phase, so that phase must have both set before this call.
			v_PRGRIESAMI.setIDRIGARIESAM(Sequence.GetNextSequence(new IDVariant("PRGN_ID_RIGA_RIESAME"), MainFrm, IMDB));
			v_PRGRIESAMI.setIDPROGETTO(PrgFasi.getIDPROGETTO());
			v_PRGRIESAMI.setIDFASE(PrgFasi.getIDFASE());
			v_PRGRIESAMI.setNRORIGA(ModelloRiesami.getNRORIGA());
			v_PRGRIESAMI.setRIFERIMENTI(ModelloRiesami.getRIFERIMENTI());
			v_PRGRIESAMI.setDESCRDOMANDA(ModelloRiesami.getDESCRDOMANDA());
			return v_PRGRIESAMI;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "CreateRiesamiFromModello", _e);
			return null;
		}

	}

	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
	{

		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		TransCount = 0;
		// Adds no checks of its own; the Skip, Cancel and Phase handling is left entirely to the
		// base class.
		super.BeforeSave(Skip, Cancel, Phase);
	}

	// Returns the project ID
	public IDVariant getMainID()
	{
		// getMainID, getTypeID, getKordApp and getDescription give this module's identity: the
		// project ID, its type ID, the fixed application code and a readable label.
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			return getIDPROGETTO();
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getMainID", _e);
			return new IDVariant();
		}

	}

	// Returns the project type
	public IDVariant getTypeID()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			return getIDTIPOPROGET();
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getTypeID", _e);
			return new IDVariant();
		}

	}

	// Returns the application code of the projects module
	public IDVariant getKordApp()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;

			// The same 38 filters references and custom-data sections in GetValueSource and is
			// passed to MainModule.retrieve in getFromDB.
			return new IDVariant(38L);
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getKordApp", _e);
			return new IDVariant();
		}

	}

	// Returns code and description of the project
	public IDVariant getDescription()
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_DESCRIPTION = null;

			// Joins code and description with a space separator through SH.Concat, using the
			// NESToolbox object's own entry point and database rather than this document's.
			v_DESCRIPTION = SH.Concat(getCODPROGETTO(), getDESCRPROGETT(), new IDVariant(" "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			return v_DESCRIPTION;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getDescription", _e);
			return new IDVariant();
		}

	}

	public static Progetto getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			Progetto P = null;

			// Delegates to the base class retrieval with application code 38 and the requested
			// loading mode. The result is cast to Progetto, and any exception is logged and yields
			// null.
			P = (Progetto) MainModule.retrieve(new IDVariant(38L), mainId, loadingMode, MainFrm, IMDB);
			return P;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "getFromDB", _e);
			return null;
		}

	}

	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
	{

		StringBuffer SQL = new StringBuffer();
		// DEFINE TRANSACTION COUNT
		int TransCount = 0;
		int ReturnStatus = 0; // STATUS OF LAST PROCEDURE EXECUTION
		try
		{
			TransCount = 0;
			IDVariant v_ISQUICLOAREQ = null;

			v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
			if (!v_ISQUICLOAREQ.booleanValue())
				return;
			return;
		} catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Progetto", "AfterLoad", _e);
			return;
		}

	}
}

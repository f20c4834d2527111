/*
 * Defines a reminder document stored in the DIS_PROMEMORIA table, with 44 indexed properties held
 * in a shared value array and reached through typed getters and setters. A lazily built metadata
 * object, shared by all instances, describes each property's column, type, keys, value domain and
 * linked documents. The base document class combines that metadata with the master query, column
 * expressions and index dispatch defined here. An entry point and an in-memory database must be
 * attached through SetMainFrm before most methods run, since database access, error reporting and
 * helpers all go through them. Named values such as status, duration, prefixed description, color
 * and icon are computed on demand from stored fields and lookups, and static helpers load a user's
 * reminders or build new ones with default times.
 */
package ValleRio;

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
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Document class whose property layout, SQL and metadata all use the same index numbering, 1 to
 * 44, defined by the constants below.
 */
public class Promemoria extends IDDocument{

	/**
	 * Owning entry point, set by the first SetMainFrm call that finds it null and never replaced
	 * afterwards. Several methods dereference it without a check, so they need a document that has
	 * been attached.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database, replaced in SetMainFrm whenever a non-null one with a larger DBSize is
	 * offered. Used here for the module color lookup behind the COLOR named value.
	 */
	private IMDBObj IMDB;
	/**
	 * Factory override read by CreatePromemoria. When null the factory constructs this class
	 * directly; otherwise it resolves the named class through the application or one of its
	 * components.
	 */
	private static String ClassName = null;
  /**
   * Property indexes run from 1 to 44. Each must equal the index given to MD.SetProp for the same
   * property, the value tested in SetPropByIndex and GetDBExpr, and the position in the
   * ColAssignment list built by GetMasterQuery; changing one means changing all four.
   */
  public static int PROMEMORIA_IDPROMEMORIA = 1;
  public static int PROMEMORIA_OLDID = 2;
  public static int PROMEMORIA_KORDAPP = 3;
  public static int PROMEMORIA_IDTIPOPROMEM = 4;
  public static int PROMEMORIA_IDSTATOPROME = 5;
  public static int PROMEMORIA_PROMEMGRUPPO = 6;
  public static int PROMEMORIA_IDITEM = 7;
  public static int PROMEMORIA_RISERVATO = 8;
  public static int PROMEMORIA_IDUTENTEINS = 9;
  public static int PROMEMORIA_DATAINS = 10;
  public static int PROMEMORIA_IDUTENULTMOD = 11;
  public static int PROMEMORIA_DATAULTIMMOD = 12;
  public static int PROMEMORIA_ASFPRIDINTER = 13;
  public static int PROMEMORIA_ASFPRIDFASE = 14;
  public static int PROMEMORIA_ASFCFIDCONTA = 15;
  public static int PROMEMORIA_ASFPVIDAMBIT = 16;
  public static int PROMEMORIA_ASFPVIDARTIC = 17;
  public static int PROMEMORIA_ASFPVLUOGEVE = 18;
  public static int PROMEMORIA_ASFPVDESCRIS = 19;
  public static int PROMEMORIA_DESCRIPTION = 20;
  public static int PROMEMORIA_DATAINIZPROM = 21;
  public static int PROMEMORIA_ORARIOINIZIO = 22;
  public static int PROMEMORIA_DATAFINEPROM = 23;
  public static int PROMEMORIA_ORARIOFINE = 24;
  public static int PROMEMORIA_IDESECUTORE = 25;
  public static int PROMEMORIA_IDUTENTCHIUS = 26;
  public static int PROMEMORIA_DATACHIUSURA = 27;
  public static int PROMEMORIA_NOTECHIUSURA = 28;
  public static int PROMEMORIA_ESITO = 29;
  public static int PROMEMORIA_EVENTTYPDISP = 30;
  public static int PROMEMORIA_OPTIONSDISP = 31;
  public static int PROMEMORIA_LABELCOLOR = 32;
  public static int PROMEMORIA_STATE = 33;
  public static int PROMEMORIA_RESOURCEID = 34;
  public static int PROMEMORIA_ACTUALFINISH = 35;
  public static int PROMEMORIA_ACTUALSTART = 36;
  public static int PROMEMORIA_LOCATION = 37;
  public static int PROMEMORIA_MESSAGE = 38;
  public static int PROMEMORIA_PARENTID = 39;
  public static int PROMEMORIA_RECCUREINDEX = 40;
  public static int PROMEMORIA_RECCURENINFO = 41;
  public static int PROMEMORIA_REMINDERDATE = 42;
  public static int PROMEMORIA_REMMINBEFSTA = 43;
  public static int PROMEMORIA_PROFID = 44;
  /**
   * Equals the highest property index and the count passed to MD.SetNumProp. Together with
   * BASE_VARS it sizes the value array allocated in SetMainFrm.
   */
  public static int MAX_VARS = 44;
  /**
   * Both are zero, so the value array holds only this document's 44 properties and the metadata
   * declares no collections.
   */
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  /**
   * Each getter and setter pair reads or writes the value slot named by its index constant through
   * GetPropDirect and ChangePropDirect. Every setter passes false as the third argument, and none
   * adds checks or conversions of its own.
   */
  public IDVariant getIDPROMEMORIA() { return GetPropDirect(PROMEMORIA_IDPROMEMORIA); }
  public void setIDPROMEMORIA(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDPROMEMORIA, NewValue, false); }
  public IDVariant getOLDID() { return GetPropDirect(PROMEMORIA_OLDID); }
  public void setOLDID(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_OLDID, NewValue, false); }
  public IDVariant getKORDAPP() { return GetPropDirect(PROMEMORIA_KORDAPP); }
  public void setKORDAPP(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_KORDAPP, NewValue, false); }
  public IDVariant getIDTIPOPROMEM() { return GetPropDirect(PROMEMORIA_IDTIPOPROMEM); }
  public void setIDTIPOPROMEM(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDTIPOPROMEM, NewValue, false); }
  public IDVariant getIDSTATOPROME() { return GetPropDirect(PROMEMORIA_IDSTATOPROME); }
  public void setIDSTATOPROME(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDSTATOPROME, NewValue, false); }
  public IDVariant getPROMEMGRUPPO() { return GetPropDirect(PROMEMORIA_PROMEMGRUPPO); }
  public void setPROMEMGRUPPO(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_PROMEMGRUPPO, NewValue, false); }
  public IDVariant getIDITEM() { return GetPropDirect(PROMEMORIA_IDITEM); }
  public void setIDITEM(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDITEM, NewValue, false); }
  public IDVariant getRISERVATO() { return GetPropDirect(PROMEMORIA_RISERVATO); }
  public void setRISERVATO(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_RISERVATO, NewValue, false); }
  public IDVariant getIDUTENTEINS() { return GetPropDirect(PROMEMORIA_IDUTENTEINS); }
  public void setIDUTENTEINS(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDUTENTEINS, NewValue, false); }
  public IDVariant getDATAINS() { return GetPropDirect(PROMEMORIA_DATAINS); }
  public void setDATAINS(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DATAINS, NewValue, false); }
  public IDVariant getIDUTENULTMOD() { return GetPropDirect(PROMEMORIA_IDUTENULTMOD); }
  public void setIDUTENULTMOD(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDUTENULTMOD, NewValue, false); }
  public IDVariant getDATAULTIMMOD() { return GetPropDirect(PROMEMORIA_DATAULTIMMOD); }
  public void setDATAULTIMMOD(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DATAULTIMMOD, NewValue, false); }
  public IDVariant getASFPRIDINTER() { return GetPropDirect(PROMEMORIA_ASFPRIDINTER); }
  public void setASFPRIDINTER(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPRIDINTER, NewValue, false); }
  public IDVariant getASFPRIDFASE() { return GetPropDirect(PROMEMORIA_ASFPRIDFASE); }
  public void setASFPRIDFASE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPRIDFASE, NewValue, false); }
  public IDVariant getASFCFIDCONTA() { return GetPropDirect(PROMEMORIA_ASFCFIDCONTA); }
  public void setASFCFIDCONTA(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFCFIDCONTA, NewValue, false); }
  public IDVariant getASFPVIDAMBIT() { return GetPropDirect(PROMEMORIA_ASFPVIDAMBIT); }
  public void setASFPVIDAMBIT(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPVIDAMBIT, NewValue, false); }
  public IDVariant getASFPVIDARTIC() { return GetPropDirect(PROMEMORIA_ASFPVIDARTIC); }
  public void setASFPVIDARTIC(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPVIDARTIC, NewValue, false); }
  public IDVariant getASFPVLUOGEVE() { return GetPropDirect(PROMEMORIA_ASFPVLUOGEVE); }
  public void setASFPVLUOGEVE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPVLUOGEVE, NewValue, false); }
  public IDVariant getASFPVDESCRIS() { return GetPropDirect(PROMEMORIA_ASFPVDESCRIS); }
  public void setASFPVDESCRIS(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ASFPVDESCRIS, NewValue, false); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(PROMEMORIA_DESCRIPTION); }
  public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DESCRIPTION, NewValue, false); }
  public IDVariant getDATAINIZPROM() { return GetPropDirect(PROMEMORIA_DATAINIZPROM); }
  public void setDATAINIZPROM(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DATAINIZPROM, NewValue, false); }
  public IDVariant getORARIOINIZIO() { return GetPropDirect(PROMEMORIA_ORARIOINIZIO); }
  public void setORARIOINIZIO(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ORARIOINIZIO, NewValue, false); }
  public IDVariant getDATAFINEPROM() { return GetPropDirect(PROMEMORIA_DATAFINEPROM); }
  public void setDATAFINEPROM(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DATAFINEPROM, NewValue, false); }
  public IDVariant getORARIOFINE() { return GetPropDirect(PROMEMORIA_ORARIOFINE); }
  public void setORARIOFINE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ORARIOFINE, NewValue, false); }
  public IDVariant getIDESECUTORE() { return GetPropDirect(PROMEMORIA_IDESECUTORE); }
  public void setIDESECUTORE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDESECUTORE, NewValue, false); }
  public IDVariant getIDUTENTCHIUS() { return GetPropDirect(PROMEMORIA_IDUTENTCHIUS); }
  public void setIDUTENTCHIUS(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_IDUTENTCHIUS, NewValue, false); }
  public IDVariant getDATACHIUSURA() { return GetPropDirect(PROMEMORIA_DATACHIUSURA); }
  public void setDATACHIUSURA(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_DATACHIUSURA, NewValue, false); }
  public IDVariant getNOTECHIUSURA() { return GetPropDirect(PROMEMORIA_NOTECHIUSURA); }
  public void setNOTECHIUSURA(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_NOTECHIUSURA, NewValue, false); }
  public IDVariant getESITO() { return GetPropDirect(PROMEMORIA_ESITO); }
  public void setESITO(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ESITO, NewValue, false); }
  public IDVariant getEVENTTYPDISP() { return GetPropDirect(PROMEMORIA_EVENTTYPDISP); }
  public void setEVENTTYPDISP(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_EVENTTYPDISP, NewValue, false); }
  public IDVariant getOPTIONSDISP() { return GetPropDirect(PROMEMORIA_OPTIONSDISP); }
  public void setOPTIONSDISP(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_OPTIONSDISP, NewValue, false); }
  public IDVariant getLABELCOLOR() { return GetPropDirect(PROMEMORIA_LABELCOLOR); }
  public void setLABELCOLOR(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_LABELCOLOR, NewValue, false); }
  public IDVariant getSTATE() { return GetPropDirect(PROMEMORIA_STATE); }
  public void setSTATE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_STATE, NewValue, false); }
  public IDVariant getRESOURCEID() { return GetPropDirect(PROMEMORIA_RESOURCEID); }
  public void setRESOURCEID(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_RESOURCEID, NewValue, false); }
  public IDVariant getACTUALFINISH() { return GetPropDirect(PROMEMORIA_ACTUALFINISH); }
  public void setACTUALFINISH(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ACTUALFINISH, NewValue, false); }
  public IDVariant getACTUALSTART() { return GetPropDirect(PROMEMORIA_ACTUALSTART); }
  public void setACTUALSTART(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_ACTUALSTART, NewValue, false); }
  public IDVariant getLOCATION() { return GetPropDirect(PROMEMORIA_LOCATION); }
  public void setLOCATION(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_LOCATION, NewValue, false); }
  public IDVariant getMESSAGE() { return GetPropDirect(PROMEMORIA_MESSAGE); }
  public void setMESSAGE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_MESSAGE, NewValue, false); }
  public IDVariant getPARENTID() { return GetPropDirect(PROMEMORIA_PARENTID); }
  public void setPARENTID(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_PARENTID, NewValue, false); }
  public IDVariant getRECCUREINDEX() { return GetPropDirect(PROMEMORIA_RECCUREINDEX); }
  public void setRECCUREINDEX(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_RECCUREINDEX, NewValue, false); }
  public IDVariant getRECCURENINFO() { return GetPropDirect(PROMEMORIA_RECCURENINFO); }
  public void setRECCURENINFO(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_RECCURENINFO, NewValue, false); }
  public IDVariant getREMINDERDATE() { return GetPropDirect(PROMEMORIA_REMINDERDATE); }
  public void setREMINDERDATE(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_REMINDERDATE, NewValue, false); }
  public IDVariant getREMMINBEFSTA() { return GetPropDirect(PROMEMORIA_REMMINBEFSTA); }
  public void setREMMINBEFSTA(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_REMMINBEFSTA, NewValue, false); }
  public IDVariant getPROFID() { return GetPropDirect(PROMEMORIA_PROFID); }
  public void setPROFID(IDVariant NewValue) { ChangePropDirect(PROMEMORIA_PROFID, NewValue, false); }


  /**
   * Registers the layout of the in-memory query that ONGETNAMPRVA_QAPCORSEINVA fills. It must run
   * before the COLOR named value is requested, because that path truncates, fills and reads the
   * table.
   */
  public static void ImdbInit(IMDBObj IMDB)
  {
	  Init_QRY_QAPCORSEINVA(IMDB);
  }

private static void Init_QRY_QAPCORSEINVA(IMDBObj IMDB)
{
	// The query has a single field: the color column that the COLOR branch reads through
	// QSL_QAPCORSEINVA_COLONOMEOGGE.
	IMDB.set_TblNumField(IMDBDef1.QRY_QAPCORSEINVA, 1);
	IMDB.set_TblCode(IMDBDef1.QRY_QAPCORSEINVA, "QRY_QAPCORSEINVA");
	IMDB.set_FldCode(IMDBDef1.QRY_QAPCORSEINVA, IMDBDef1.QSL_QAPCORSEINVA_COLONOMEOGGE, "COLONOMEOGGE");
    IMDB.SetFldParams(IMDBDef1.QRY_QAPCORSEINVA, IMDBDef1.QSL_QAPCORSEINVA_COLONOMEOGGE, 1, 9, 0);
}

	/**
	 * Leaves MainFrm, IMDB and the value array unset. SetMainFrm must be called before any
	 * property is read or written, or the value array does not exist.
	 */
	public Promemoria()
	{
  }

  public Promemoria(MyWebEntryPoint w, IMDBObj imdb)
	{
		// A null entry point skips SetMainFrm entirely, so the document stays detached and its
		// value array is not created; a later SetMainFrm call can still attach it.
		if (w!=null)
			SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Counts as changed only when a non-null database is offered and either none is held yet
		// or the new one reports a larger DBSize. Once MainFrm is set, an equal or smaller
		// database is ignored and the whole body is skipped.
		boolean IMDBChanged = ((imdb !=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
		if ((MainFrm==null) || (IMDBChanged))
		{
			// The entry point is kept from the first call that sets it. Later calls can swap the
			// database but never the entry point.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The value array is created only once, then MyMDOInit.Initialize runs on it. A second
			// attach with a larger database therefore keeps property values already loaded.
			if (aVars == null)
				{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
				}
			// Every collection declared in the metadata receives the same entry point and
			// database. GetMD also applies IOTConnector.InitMetadata with the current entry point
			// before the count is read. BASE_COLLS is zero, so the metadata built in
			// GetDOMD_Promemoria declares no collections.
			DOMDObj MD = GetMD();
			for (int i=1; i<=MD.GetNumColl(); i++)
				{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				}
      // The base class receives the same pair last, after the local fields and collections are
      // updated.
      super.SetMainFrm(mainfrm, imdb);
		}
	}

	/**
	 * Returns the stored entry point as a plain Object; null until SetMainFrm has set it.
	 */
	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * The doc helper lives on the entry point. Callers get null on a detached document and must
	 * handle it.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	/**
	 * Returns the in-memory database as a plain Object, or null when none was attached.
	 */
	public Object GetIMDB()
	{
		return IMDB;
	}

	/**
	 * Only marks the entry point for a UI refresh; it does nothing on a detached document.
	 */
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 * The modified-document list and the schema cache below both belong to the entry point, so
	 * every document attached to it shares them. Both accessors return null when detached.
	 */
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
   * Open selects DBO() instead of GetDB() on the entry point's QualibusObject. Any exception,
   * including the NullPointerException raised when MainFrm is null, falls back to the base class
   * connection.
   */
  public IDConnection GetDBObj(boolean Open)
	{
                try
                {
                    return ((Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
                }
                catch (Exception e)
                {
                    return super.GetDBObj(Open);
                }
	}
  
  /**
   * Metadata shared by every instance, built on the first request and reused for the life of the
   * class.
   */
  private static DOMDObj MDOPromemoria;
  /**
   * Synchronized so that concurrent first calls build the metadata only once; every later call
   * returns the cached object unchanged. Changes made to it elsewhere, as in SetPropertyConcept,
   * are seen by all instances.
   */
  public synchronized static DOMDObj GetDOMD_Promemoria()
	{
    if (MDOPromemoria != null)
      return MDOPromemoria;
    else
            {
            MDOPromemoria = new DOMDObj();
  	    DOMDObj MD = MDOPromemoria;
            // Object-level settings: table DIS_PROMEMORIA in the given schema, a sequence code,
            // and zero base properties, other properties and collections.
            MD.ObjTag = "Promemoria"; 
  	    MD.ObjGUID = "D71C3B0B-9278-482D-85A0-E579EC91E960"; 
            MD.UIName = "Promemoria";
  	    MD.Services = 0;
  	    MD.BaseProps = 0;
  	    MD.BaseOtherProps = 0;
  	    MD.BaseColls = 0;
            MD.DBCode = "DIS_PROMEMORIA";
            MD.DBSchema = "QduezeronetDev..";
            MD.SequenceCode = "DIS_PROMEMORIA_$F"; 
            MD.DBType = 256;
            // Integrity queries. The first selects the table's own row by ID_PROMEMORIA. The
            // entries passed 3 each select from a parent table by one foreign key value. The last
            // entry, passed 4, selects MEM_RESOURCES rows that carry this reminder's id.
            // Placeholders between tildes use the property Name rather than the ObjTag, for
            // example IDTIPOPROMEMORIA for the property tagged IDTIPOPROMEM.
            MD.AddQuery("C58BEC3C-3648-4D90-AD57-55BAA526FB6B", "Promemoria_PK", "select 1 from DIS_PROMEMORIA where ID_PROMEMORIA=~~IDPROMEMORIA~~", "~~!IDPROMEMORIA~~=~~IDPROMEMORIA~~", 1);
            MD.AddQuery("197523B6-6D4F-4CCA-A76F-EA516E5265EF", "Promemoria_FK_DIS_PROMEMORIA01", "select 1 from DIS_TIPI_PROMEMORIA where ID_TIPO_PROMEMORIA=~~IDTIPOPROMEMORIA~~", "DIS TIPI PROMEMORIA\u00a7~~!IDTIPOPROMEMORIA~~=~~IDTIPOPROMEMORIA~~", 3);
            MD.AddQuery("860A5BC5-CECC-4F26-B17D-5B6C0E327FC2", "Promemoria_FK_DIS_PROMEMORIA02", "select 1 from DIS_STATI_PROMEMORIA where ID_STATO_PROMEMORIA=~~IDSTATOPROMEMORIA~~", "DIS STATI PROMEMORIA\u00a7~~!IDSTATOPROMEMORIA~~=~~IDSTATOPROMEMORIA~~", 3);
            MD.AddQuery("72D0FB33-685E-497F-9F1E-C031DC075482", "Promemoria_FK_DIS_PROMEMORIA03", "select 1 from PRG_FASI where ID_FASE=~~ASFPRIDFASE~~", "PRG FASI\u00a7~~!ASFPRIDFASE~~=~~ASFPRIDFASE~~", 3);
            MD.AddQuery("274B6641-9328-4715-B33B-0665D3653F9D", "Promemoria_FK_DIS_PROMEMORIA04", "select 1 from PRG_INTERFACCE where ID_INTERF=~~ASFPRIDINTERF~~", "PRG INTERFACCE\u00a7~~!ASFPRIDINTERF~~=~~ASFPRIDINTERF~~", 3);
            MD.AddQuery("8AB4AC46-23D5-47FE-8E50-C62F46255B63", "Promemoria_FK_DIS_PROMEMORIA05", "select 1 from GCF_CONTATTI where ID_CONTATTO=~~ASFCFIDCONTATTO~~", "GCF CONTATTI\u00a7~~!ASFCFIDCONTATTO~~=~~ASFCFIDCONTATTO~~", 3);
            MD.AddQuery("5E20B41B-5AC9-43D5-A0FA-B160381156D0", "Promemoria_FK_DIS_PROMEMORIA06", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~", "Utente\u00a7~~!IDUTENTEINS~~=~~IDUTENTEINS~~", 3);
            MD.AddQuery("FF81F34C-5703-4D31-85BE-C61FA101C33D", "Promemoria_FK_DIS_PROMEMORIA07", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEULTMOD~~", "Utente\u00a7~~!IDUTENTEULTMOD~~=~~IDUTENTEULTMOD~~", 3);
            MD.AddQuery("3D79A751-5574-4DD2-8CF1-188F440A3669", "Promemoria_FK_DIS_PROMEMORIA08", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTECHIUSURA~~", "Utente\u00a7~~!IDUTENTECHIUSURA~~=~~IDUTENTECHIUSURA~~", 3);
            MD.AddQuery("6ABB945C-541A-4A82-A1DC-1565B1ADC99C", "RisorseMemo_FK_MEMO_RESPONSIBLE_DIS_PROMEMORIA", "select 1 from MEM_RESOURCES where ID_PROMEMORIA=~~IDPROMEMORIA~~", "Risorsa Memo\u00a7~~!IDPROMEMORIA~~=~~IDPROMEMORIA~~", 4);
  	    // Must match MAX_VARS and the 44 SetProp calls that follow. No other properties are
  	    // declared, which is why GetOtherPropByIndex only delegates.
  	    MD.SetNumProp(44);
  	    MD.SetNumOtherProp(0);

       	    // Each block below creates one descriptor, registers it at its index and then fills
       	    // it. The Index field repeats that index, ObjTag matches the getter and constant
       	    // names, and DBCode is the column that GetDBExpr and the select lists use.
       	    DOMDProp MDP;
            MDP = new DOMDProp(); 
            MD.SetProp(1, MDP);
            MDP.Index = 1;
	    MDP.ObjTag = "IDPROMEMORIA"; 
            MDP.Name = "IDPROMEMORIA";
	    MDP.UIName = "ID PROMEMORIA"; 
	    MDP.GUID = "039B179D-4B01-40D0-B702-844B1DB302B0"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ID_PROMEMORIA"; 
	    // The only primary key property, and not nullable. Both creation helpers fill it from the
	    // DIS_ID_PROMEMORIA sequence.
	    MDP.PK = true;
            MDP.Nullable = false;            
            MDP = new DOMDProp(); 
            MD.SetProp(2, MDP);
            MDP.Index = 2;
	    MDP.ObjTag = "OLDID"; 
            MDP.Name = "OLDID";
	    MDP.UIName = "OLD ID"; 
	    MDP.GUID = "5F52F5A1-2102-43B5-9326-FE2F0E9E8C77"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "OLD_ID"; 
            MDP = new DOMDProp(); 
            MD.SetProp(3, MDP);
            MDP.Index = 3;
	    MDP.ObjTag = "KORDAPP"; 
            MDP.Name = "KORDAPP";
	    MDP.UIName = "KORD APP"; 
	    MDP.GUID = "84956650-AD32-4347-9C5F-40663CC52D5B"; 
            MDP.Visible = true;
            // Readable label and value pairs for KORD_APP. These values are the codes that
            // OnGetNamedPropertyValue switches on. For example, 7 is listed as Personale and 43 as
            // Calendar, the code that the master query and GetUserPromemoria exclude.
            MDP.Domain="\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Nuova Costante\",\"0\",\"Registrazione Progetti\",\"40\"";
            
	    MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "KORD_APP"; 
            MDP = new DOMDProp(); 
            MD.SetProp(4, MDP);
            MDP.Index = 4;
	    MDP.ObjTag = "IDTIPOPROMEM"; 
            MDP.Name = "IDTIPOPROMEMORIA";
	    MDP.UIName = "ID TIPO PROMEMORIA"; 
	    MDP.GUID = "B6CD96F6-CBBD-4F0F-8B61-1AC6524F04D2"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ID_TIPO_PROMEMORIA"; 
	    // Flagged as a foreign key. It has the matching integrity query above but, unlike the
	    // user, interface, phase and contact columns, no linked document is attached.
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(5, MDP);
            MDP.Index = 5;
	    MDP.ObjTag = "IDSTATOPROME"; 
            MDP.Name = "IDSTATOPROMEMORIA";
	    MDP.UIName = "ID STATO PROMEMORIA"; 
	    MDP.GUID = "AFFAA933-3B5B-4617-81D0-01CF7C53B155"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ID_STATO_PROMEMORIA"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(6, MDP);
            MDP.Index = 6;
	    MDP.ObjTag = "PROMEMGRUPPO"; 
            MDP.Name = "PROMEMORIAGRUPPO";
	    MDP.UIName = "PROMEMORIA GRUPPO"; 
	    MDP.GUID = "6587440C-A15D-43A0-AAE3-4AC1AE51F2F9"; 
            MDP.Visible = true;
            MDP.DataType = 5;
	    MDP.MaxLength = 50;
	    MDP.vScale = 0;
	    MDP.DBCode = "PROMEMORIA_GRUPPO"; 
	    // The only property here flagged with DescribeRow.
	    MDP.DescribeRow = true;
            MDP = new DOMDProp(); 
            MD.SetProp(7, MDP);
            MDP.Index = 7;
	    MDP.ObjTag = "IDITEM"; 
            MDP.Name = "IDITEM";
	    MDP.UIName = "ID ITEM"; 
	    MDP.GUID = "EC9212DB-D243-4640-8FB9-34A0756E970B"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ID_ITEM"; 
            MDP = new DOMDProp(); 
            MD.SetProp(8, MDP);
            MDP.Index = 8;
	    MDP.ObjTag = "RISERVATO"; 
            MDP.Name = "RISERVATO";
	    MDP.UIName = "RISERVATO"; 
	    MDP.GUID = "DEC79C51-B37C-459F-85FE-3F55172C9FA5"; 
            MDP.Visible = true;
            // Y and N domain for a column that is not nullable and has a default. InitDefaults,
            // CreatePromemoriaForEmployee and Initialize all set it to N.
            MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
            
	    MDP.DataType = 12;
	    MDP.MaxLength = 1;
	    MDP.vScale = 0;
	    MDP.DBCode = "RISERVATO"; 
            MDP.Nullable = false;            
            MDP.HasDefault = true;            
            MDP = new DOMDProp(); 
            MD.SetProp(9, MDP);
            MDP.Index = 9;
	    MDP.ObjTag = "IDUTENTEINS"; 
            MDP.Name = "IDUTENTEINS";
	    MDP.UIName = "Id Utente INS"; 
	    MDP.GUID = "F794CDCC-A3F4-4DCE-BCB5-28826A06C54B"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
            // Link to the Utente document. Slot 0 pairs Utente's id property with this property's
            // index, and the link name matches the integrity query FK_DIS_PROMEMORIA06. DOC is
            // declared once here and reused for every later link.
            DOMDLinkedDoc DOC;
	    DOC = new DOMDLinkedDoc("Utente",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA06");
	    DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PROMEMORIA_IDUTENTEINS);
	    MDP.DBCode = "ID_UTENTE_INS"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(10, MDP);
            MDP.Index = 10;
	    MDP.ObjTag = "DATAINS"; 
            MDP.Name = "DATAINS";
	    MDP.UIName = "DATA INS"; 
	    MDP.GUID = "4C39B1A0-3E46-4680-BC1B-7A5A82360921"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "DATA_INS"; 
            MDP = new DOMDProp(); 
            MD.SetProp(11, MDP);
            MDP.Index = 11;
	    MDP.ObjTag = "IDUTENULTMOD"; 
            MDP.Name = "IDUTENTEULTMOD";
	    MDP.UIName = "Id Utente ULT MOD"; 
	    MDP.GUID = "F4CD60AF-7B40-443B-B858-D670D06E5A35"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    // Same pattern for the last-modifier user, named after FK_DIS_PROMEMORIA07.
	    DOC = new DOMDLinkedDoc("Utente",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA07");
	    DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PROMEMORIA_IDUTENULTMOD);
	    MDP.DBCode = "ID_UTENTE_ULT_MOD"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(12, MDP);
            MDP.Index = 12;
	    MDP.ObjTag = "DATAULTIMMOD"; 
            MDP.Name = "DATAULTIMAMOD";
	    MDP.UIName = "DATA ULTIMA MOD"; 
	    MDP.GUID = "B79690C3-DC9C-4FA7-8E21-C80CEDAB3C00"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "DATA_ULTIMA_MOD"; 
            MDP = new DOMDProp(); 
            MD.SetProp(13, MDP);
            MDP.Index = 13;
	    MDP.ObjTag = "ASFPRIDINTER"; 
            MDP.Name = "ASFPRIDINTERF";
	    MDP.UIName = "ASF PR ID INTERF"; 
	    MDP.GUID = "9905FF98-4E20-4EC8-8F75-9989B7AEAE15"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    // Links the interface column to PRGINTERFACCE through that document's id property, named
	    // after FK_DIS_PROMEMORIA04.
	    DOC = new DOMDLinkedDoc("PRGINTERFACCE",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA04");
	    DOC.SetLinkedProp(0, PRGINTERFACCE.PRGINTERFACC_IDINTERF, PROMEMORIA_ASFPRIDINTER);
	    MDP.DBCode = "ASF_PR_ID_INTERF"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(14, MDP);
            MDP.Index = 14;
	    MDP.ObjTag = "ASFPRIDFASE"; 
            MDP.Name = "ASFPRIDFASE";
	    MDP.UIName = "ASF PR ID FASE"; 
	    MDP.GUID = "5043DF0B-052C-4570-9AE9-E2FEB771E676"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    // Links the phase column to PRGFASI, named after FK_DIS_PROMEMORIA03.
	    DOC = new DOMDLinkedDoc("PRGFASI",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA03");
	    DOC.SetLinkedProp(0, PRGFASI.PRGFASI_IDFASE, PROMEMORIA_ASFPRIDFASE);
	    MDP.DBCode = "ASF_PR_ID_FASE"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(15, MDP);
            MDP.Index = 15;
	    MDP.ObjTag = "ASFCFIDCONTA"; 
            MDP.Name = "ASFCFIDCONTATTO";
	    MDP.UIName = "ASF CF ID CONTATTO"; 
	    MDP.GUID = "DE93338E-AB78-49C5-B1C7-C09940FBB1CA"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    // Links the contact column to Contatto, named after FK_DIS_PROMEMORIA05.
	    DOC = new DOMDLinkedDoc("Contatto",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA05");
	    DOC.SetLinkedProp(0, Contatto.CONTATTO_IDCONTATTO, PROMEMORIA_ASFCFIDCONTA);
	    MDP.DBCode = "ASF_CF_ID_CONTATTO"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(16, MDP);
            MDP.Index = 16;
	    MDP.ObjTag = "ASFPVIDAMBIT"; 
            MDP.Name = "ASFPVIDAMBITO";
	    MDP.UIName = "ASF PV ID AMBITO"; 
	    MDP.GUID = "FD5039A1-A659-4A53-9657-74BBB4F8712A"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ASF_PV_ID_AMBITO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(17, MDP);
            MDP.Index = 17;
	    MDP.ObjTag = "ASFPVIDARTIC"; 
            MDP.Name = "ASFPVIDARTICOLO";
	    MDP.UIName = "ASF PV ID ARTICOLO"; 
	    MDP.GUID = "9002B91A-19EB-4788-9B90-F3EDAD3F650D"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ASF_PV_ID_ARTICOLO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(18, MDP);
            MDP.Index = 18;
	    MDP.ObjTag = "ASFPVLUOGEVE"; 
            MDP.Name = "ASFPVLUOGOEVENTO";
	    MDP.UIName = "ASF PV LUOGO EVENTO"; 
	    MDP.GUID = "8E43EA38-293B-4ED9-90A9-B58D39048046"; 
            MDP.Visible = true;
            MDP.DataType = 5;
	    MDP.MaxLength = 50;
	    MDP.vScale = 0;
	    MDP.DBCode = "ASF_PV_LUOGO_EVENTO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(19, MDP);
            MDP.Index = 19;
	    MDP.ObjTag = "ASFPVDESCRIS"; 
            MDP.Name = "ASFPVDESCRRISULTATO";
	    MDP.UIName = "ASF PV DESCR RISULTATO"; 
	    MDP.GUID = "09D2F4E8-0851-41C3-8B7F-C75B405136F9"; 
            MDP.Visible = true;
            MDP.DataType = 9;
	    MDP.MaxLength = 1073741823;
	    MDP.vScale = 0;
	    MDP.DBCode = "ASF_PV_DESCR_RISULTATO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(20, MDP);
            MDP.Index = 20;
	    // Stored description, column DESCR_PROMEMORIA. Asking for the named value DESCRIPTION
	    // instead returns this text prefixed with a module-specific label.
	    MDP.ObjTag = "DESCRIPTION"; 
            MDP.Name = "Description";
	    MDP.UIName = "Description"; 
	    MDP.GUID = "26F08028-5063-4610-B592-8F85AC756F4C"; 
            MDP.Visible = true;
            MDP.DataType = 9;
	    MDP.MaxLength = 1073741823;
	    MDP.vScale = 0;
	    MDP.DBCode = "DESCR_PROMEMORIA"; 
            MDP = new DOMDProp(); 
            MD.SetProp(21, MDP);
            MDP.Index = 21;
	    MDP.ObjTag = "DATAINIZPROM"; 
            MDP.Name = "DATAINIZIOPROMEMORIA";
	    MDP.UIName = "DATA INIZIO PROMEMORIA"; 
	    MDP.GUID = "4CF7C8E1-C019-459D-A346-056A28D7745A"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "DATA_INIZIO_PROMEMORIA"; 
            MDP = new DOMDProp(); 
            MD.SetProp(22, MDP);
            MDP.Index = 22;
	    MDP.ObjTag = "ORARIOINIZIO"; 
            MDP.Name = "ORARIOINIZIO";
	    MDP.UIName = "ORARIO INIZIO"; 
	    MDP.GUID = "6CD368BC-89E1-41E8-B176-16FA23C086D8"; 
            MDP.Visible = true;
            // Time of day kept apart from DATAINIZPROM. The creation helpers derive it from the
            // start timestamp with Tools.TimeToFloat, so it has to be recomputed whenever the
            // start changes.
            MDP.DataType = 2;
	    MDP.MaxLength = 15;
	    MDP.vScale = 0;
	    MDP.DBCode = "ORARIO_INIZIO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(23, MDP);
            MDP.Index = 23;
	    MDP.ObjTag = "DATAFINEPROM"; 
            MDP.Name = "DATAFINEPROMEMORIA";
	    MDP.UIName = "DATA FINE PROMEMORIA"; 
	    MDP.GUID = "78E380F9-82FE-4F2D-80A2-75118C899093"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "DATA_FINE_PROMEMORIA"; 
            MDP = new DOMDProp(); 
            MD.SetProp(24, MDP);
            MDP.Index = 24;
	    MDP.ObjTag = "ORARIOFINE"; 
            MDP.Name = "ORARIOFINE";
	    MDP.UIName = "ORARIO FINE"; 
	    MDP.GUID = "2EE0291D-8A2A-4979-9939-74960C827D5A"; 
            MDP.Visible = true;
            // End time of day, derived the same way from DATAFINEPROM by every helper in this
            // class that sets the end.
            MDP.DataType = 2;
	    MDP.MaxLength = 15;
	    MDP.vScale = 0;
	    MDP.DBCode = "ORARIO_FINE"; 
            MDP = new DOMDProp(); 
            MD.SetProp(25, MDP);
            MDP.Index = 25;
	    MDP.ObjTag = "IDESECUTORE"; 
            MDP.Name = "IDESECUTORE";
	    MDP.UIName = "ID ESECUTORE"; 
	    MDP.GUID = "A797EBAE-90A0-4FBE-B6D8-A72AEC409995"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ID_ESECUTORE"; 
            MDP = new DOMDProp(); 
            MD.SetProp(26, MDP);
            MDP.Index = 26;
	    MDP.ObjTag = "IDUTENTCHIUS"; 
            MDP.Name = "IDUTENTECHIUSURA";
	    MDP.UIName = "Id Utente CHIUSURA"; 
	    MDP.GUID = "B0209A69-0B65-4298-A10F-2A36FF4DB200"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    // Link for the closing user, named after FK_DIS_PROMEMORIA08. A non-null DATACHIUSURA
	    // together with an executor makes STATUS report C.
	    DOC = new DOMDLinkedDoc("Utente",1);
	    MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_DIS_PROMEMORIA08");
	    DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PROMEMORIA_IDUTENTCHIUS);
	    MDP.DBCode = "ID_UTENTE_CHIUSURA"; 
	    MDP.FK = true;
            MDP = new DOMDProp(); 
            MD.SetProp(27, MDP);
            MDP.Index = 27;
	    MDP.ObjTag = "DATACHIUSURA"; 
            MDP.Name = "DATACHIUSURA";
	    MDP.UIName = "DATA CHIUSURA"; 
	    MDP.GUID = "47FCAE66-9554-42CD-B8CA-02999911DF08"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "DATA_CHIUSURA"; 
            MDP = new DOMDProp(); 
            MD.SetProp(28, MDP);
            MDP.Index = 28;
	    MDP.ObjTag = "NOTECHIUSURA"; 
            MDP.Name = "NOTECHIUSURA";
	    MDP.UIName = "NOTE CHIUSURA"; 
	    MDP.GUID = "0684E620-291A-4D3E-AB61-042D5B437A1F"; 
            MDP.Visible = true;
            MDP.DataType = 5;
	    MDP.MaxLength = 3000;
	    MDP.vScale = 0;
	    MDP.DBCode = "NOTE_CHIUSURA"; 
            MDP = new DOMDProp(); 
            MD.SetProp(29, MDP);
            MDP.Index = 29;
	    MDP.ObjTag = "ESITO"; 
            MDP.Name = "ESITO";
	    MDP.UIName = "ESITO"; 
	    MDP.GUID = "73728C5E-0A79-4428-A4BD-AAA5DCA9D0AE"; 
            MDP.Visible = true;
            MDP.DataType = 12;
	    MDP.MaxLength = 1;
	    MDP.vScale = 0;
	    MDP.DBCode = "ESITO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(30, MDP);
            MDP.Index = 30;
	    MDP.ObjTag = "EVENTTYPDISP"; 
            MDP.Name = "EVENTTYPEDISP";
	    MDP.UIName = "EVENTTYPE DISP"; 
	    MDP.GUID = "071EE12B-28CB-419B-A97C-F405377BACD2"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "EVENTTYPE_DISP"; 
            MDP = new DOMDProp(); 
            MD.SetProp(31, MDP);
            MDP.Index = 31;
	    MDP.ObjTag = "OPTIONSDISP"; 
            MDP.Name = "OPTIONSDISP";
	    MDP.UIName = "OPTIONS DISP"; 
	    MDP.GUID = "320D8234-B2D2-4648-9811-91E665B5F601"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "OPTIONS_DISP"; 
            MDP = new DOMDProp(); 
            MD.SetProp(32, MDP);
            MDP.Index = 32;
	    MDP.ObjTag = "LABELCOLOR"; 
            MDP.Name = "LABELCOLOR";
	    MDP.UIName = "LABEL COLOR"; 
	    MDP.GUID = "FFBC8914-7208-4FD0-9AF9-CDE461EA1B05"; 
            MDP.Visible = true;
            // Label and value pairs offered for the label color. The values are stored exactly as
            // chosen and are not interpreted anywhere in this class.
            MDP.Domain="\"Nessuno\",\"536870912\",\"Importante\",\"8689404\",\"Affari\",\"14982788\",\"Personale\",\"6610596\",\"Ferie\",\"13952740\",\"Deve assistere\",\"7649020\",\"Viaggio richiesto\",\"16051844\",\"Preparazione fabbisogni\",\"8703700\"";
            
	    MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "LABEL_COLOR"; 
            MDP = new DOMDProp(); 
            MD.SetProp(33, MDP);
            MDP.Index = 33;
	    MDP.ObjTag = "STATE"; 
            MDP.Name = "STATE";
	    MDP.UIName = "STATE"; 
	    MDP.GUID = "B26F1312-DD92-4EFF-88D7-C9900B2249F8"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "STATE"; 
            MDP = new DOMDProp(); 
            MD.SetProp(34, MDP);
            MDP.Index = 34;
	    MDP.ObjTag = "RESOURCEID"; 
            MDP.Name = "RESOURCEID";
	    MDP.UIName = "RESOURCE ID"; 
	    MDP.GUID = "8432F2B2-EB19-4266-8083-8FFC2DA9080A"; 
            MDP.Visible = true;
            MDP.DataType = 10;
	    MDP.MaxLength = 9999;
	    MDP.vScale = 0;
	    MDP.DBCode = "RESOURCE_ID"; 
            MDP = new DOMDProp(); 
            MD.SetProp(35, MDP);
            MDP.Index = 35;
	    MDP.ObjTag = "ACTUALFINISH"; 
            MDP.Name = "ACTUALFINISH";
	    MDP.UIName = "ACTUAL FINISH"; 
	    MDP.GUID = "C9FEB733-BAE2-40C7-80E6-5FE58CD09A4A"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ACTUAL_FINISH"; 
            MDP = new DOMDProp(); 
            MD.SetProp(36, MDP);
            MDP.Index = 36;
	    MDP.ObjTag = "ACTUALSTART"; 
            MDP.Name = "ACTUALSTART";
	    MDP.UIName = "ACTUAL START"; 
	    MDP.GUID = "4B16AD8F-BDFF-4741-BA80-A1153C37119E"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "ACTUAL_START"; 
            MDP = new DOMDProp(); 
            MD.SetProp(37, MDP);
            MDP.Index = 37;
	    MDP.ObjTag = "LOCATION"; 
            MDP.Name = "LOCATION";
	    MDP.UIName = "LOCATION"; 
	    MDP.GUID = "F307EAFD-1139-40AD-8087-CD9C92015A71"; 
            MDP.Visible = true;
            MDP.DataType = 5;
	    MDP.MaxLength = 255;
	    MDP.vScale = 0;
	    MDP.DBCode = "LOCATION"; 
            MDP = new DOMDProp(); 
            MD.SetProp(38, MDP);
            MDP.Index = 38;
	    MDP.ObjTag = "MESSAGE"; 
            MDP.Name = "MESSAGE";
	    MDP.UIName = "MESSAGE"; 
	    MDP.GUID = "48B34745-FE1E-4ECB-8020-6D8471716703"; 
            MDP.Visible = true;
            MDP.DataType = 5;
	    MDP.MaxLength = 1000;
	    MDP.vScale = 0;
	    MDP.DBCode = "MESSAGE"; 
            MDP = new DOMDProp(); 
            MD.SetProp(39, MDP);
            MDP.Index = 39;
	    MDP.ObjTag = "PARENTID"; 
            MDP.Name = "PARENTID";
	    MDP.UIName = "PARENT ID"; 
	    MDP.GUID = "5387DE48-0037-41F8-8452-88C6A42E96DE"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "PARENT_ID"; 
            MDP = new DOMDProp(); 
            MD.SetProp(40, MDP);
            MDP.Index = 40;
	    MDP.ObjTag = "RECCUREINDEX"; 
            MDP.Name = "RECCURENCEINDEX";
	    MDP.UIName = "RECCURENCE INDEX"; 
	    MDP.GUID = "8D5EE720-6519-4786-B11E-4B01BB16BAA7"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "RECCURENCE_INDEX"; 
            MDP = new DOMDProp(); 
            MD.SetProp(41, MDP);
            MDP.Index = 41;
	    MDP.ObjTag = "RECCURENINFO"; 
            MDP.Name = "RECCURENCEINFO";
	    MDP.UIName = "RECCURENCE INFO"; 
	    MDP.GUID = "131E49EC-52BB-44C6-8836-D1AABD728102"; 
            MDP.Visible = true;
            MDP.DataType = 10;
	    MDP.MaxLength = 9999;
	    MDP.vScale = 0;
	    MDP.DBCode = "RECCURENCE_INFO"; 
            MDP = new DOMDProp(); 
            MD.SetProp(42, MDP);
            MDP.Index = 42;
	    MDP.ObjTag = "REMINDERDATE"; 
            MDP.Name = "REMINDERDATE";
	    MDP.UIName = "REMINDER DATE"; 
	    MDP.GUID = "14896AA3-325D-4C92-B971-877A80B4D0FB"; 
            MDP.Visible = true;
            MDP.DataType = 8;
	    MDP.MaxLength = 14;
	    MDP.vScale = 0;
	    MDP.DBCode = "REMINDER_DATE"; 
            MDP = new DOMDProp(); 
            MD.SetProp(43, MDP);
            MDP.Index = 43;
	    MDP.ObjTag = "REMMINBEFSTA"; 
            MDP.Name = "REMINDERMINSBEFORESTART";
	    MDP.UIName = "REMINDER MINS BEFORE START"; 
	    MDP.GUID = "7EC475AE-D816-4E15-954F-FAA8C7706E7E"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "REMINDER_MINS_BEFORE_START"; 
            MDP = new DOMDProp(); 
            MD.SetProp(44, MDP);
            MDP.Index = 44;
	    MDP.ObjTag = "PROFID"; 
            MDP.Name = "PROFID";
	    MDP.UIName = "PROF ID"; 
	    MDP.GUID = "1713F30C-1457-44B9-BCAE-0096B6B55B9F"; 
            MDP.Visible = true;
            MDP.DataType = 1;
	    MDP.MaxLength = 10;
	    MDP.vScale = 0;
	    MDP.DBCode = "PROF_ID"; 
  	  // Collection count comes from BASE_COLLS, which is zero. This matches the empty overrides of
  	  // GetCollByIndex below.
  	  MD.SetNumColl(BASE_COLLS);
            }
    return MDOPromemoria;
	}

	/**
	 * Returns the shared metadata after IOTConnector.InitMetadata has run on it with the current
	 * entry point. This happens on every call, not only the first.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Promemoria();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

  /**
   * Looks up another class's metadata by name through MyMDOInit. On any exception it prints to
   * standard error and returns null, so callers must check the result.
   */
  public DOMDObj GetMD(String ClassName)
	{
            try
            {
                return  MyMDOInit.GetMetaData(ClassName);
            }
            catch (Exception e)
            {
                System.err.println("[Promemoria.GetMD] Exception while computing MetaData: " + e);
                return null;
            }
	}

	/**
	 * Asks MyMDOInit first and, when that yields nothing and an entry point exists, asks the entry
	 * point. The new document is attached to this document's entry point and database. Any
	 * exception is printed to standard error and the method returns null.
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
            }
            catch (Exception e)
            {
                System.err.println("[Promemoria.CreateDocument] Exception while creating document: " + e);
                return null;
            }
	}

    /**
     * RISERVATO gets N before the base defaults run, which satisfies its not-null rule for new
     * rows.
     */
    public void InitDefaults()
    {
  	setRISERVATO(new IDVariant("N"));
    	super.InitDefaults();
    }

  	/**
  	 * Defaults come first, then MDOInit.Init. CreatePromemoriaForEmployee calls this right after
  	 * construction and before it fills the id.
  	 */
  	public void Init() throws Exception
    {
    InitDefaults();
    MDOInit.Init(this);
    }

  // Properties access
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
   	// Dispatches by index to the typed setter, so a new property needs a branch here. An index
   	// outside 1 to 44 goes to the base class.
   	if (Idx == PROMEMORIA_IDPROMEMORIA) setIDPROMEMORIA(NewValue);
    else if (Idx == PROMEMORIA_OLDID) setOLDID(NewValue);
    else if (Idx == PROMEMORIA_KORDAPP) setKORDAPP(NewValue);
    else if (Idx == PROMEMORIA_IDTIPOPROMEM) setIDTIPOPROMEM(NewValue);
    else if (Idx == PROMEMORIA_IDSTATOPROME) setIDSTATOPROME(NewValue);
    else if (Idx == PROMEMORIA_PROMEMGRUPPO) setPROMEMGRUPPO(NewValue);
    else if (Idx == PROMEMORIA_IDITEM) setIDITEM(NewValue);
    else if (Idx == PROMEMORIA_RISERVATO) setRISERVATO(NewValue);
    else if (Idx == PROMEMORIA_IDUTENTEINS) setIDUTENTEINS(NewValue);
    else if (Idx == PROMEMORIA_DATAINS) setDATAINS(NewValue);
    else if (Idx == PROMEMORIA_IDUTENULTMOD) setIDUTENULTMOD(NewValue);
    else if (Idx == PROMEMORIA_DATAULTIMMOD) setDATAULTIMMOD(NewValue);
    else if (Idx == PROMEMORIA_ASFPRIDINTER) setASFPRIDINTER(NewValue);
    else if (Idx == PROMEMORIA_ASFPRIDFASE) setASFPRIDFASE(NewValue);
    else if (Idx == PROMEMORIA_ASFCFIDCONTA) setASFCFIDCONTA(NewValue);
    else if (Idx == PROMEMORIA_ASFPVIDAMBIT) setASFPVIDAMBIT(NewValue);
    else if (Idx == PROMEMORIA_ASFPVIDARTIC) setASFPVIDARTIC(NewValue);
    else if (Idx == PROMEMORIA_ASFPVLUOGEVE) setASFPVLUOGEVE(NewValue);
    else if (Idx == PROMEMORIA_ASFPVDESCRIS) setASFPVDESCRIS(NewValue);
    else if (Idx == PROMEMORIA_DESCRIPTION) setDESCRIPTION(NewValue);
    else if (Idx == PROMEMORIA_DATAINIZPROM) setDATAINIZPROM(NewValue);
    else if (Idx == PROMEMORIA_ORARIOINIZIO) setORARIOINIZIO(NewValue);
    else if (Idx == PROMEMORIA_DATAFINEPROM) setDATAFINEPROM(NewValue);
    else if (Idx == PROMEMORIA_ORARIOFINE) setORARIOFINE(NewValue);
    else if (Idx == PROMEMORIA_IDESECUTORE) setIDESECUTORE(NewValue);
    else if (Idx == PROMEMORIA_IDUTENTCHIUS) setIDUTENTCHIUS(NewValue);
    else if (Idx == PROMEMORIA_DATACHIUSURA) setDATACHIUSURA(NewValue);
    else if (Idx == PROMEMORIA_NOTECHIUSURA) setNOTECHIUSURA(NewValue);
    else if (Idx == PROMEMORIA_ESITO) setESITO(NewValue);
    else if (Idx == PROMEMORIA_EVENTTYPDISP) setEVENTTYPDISP(NewValue);
    else if (Idx == PROMEMORIA_OPTIONSDISP) setOPTIONSDISP(NewValue);
    else if (Idx == PROMEMORIA_LABELCOLOR) setLABELCOLOR(NewValue);
    else if (Idx == PROMEMORIA_STATE) setSTATE(NewValue);
    else if (Idx == PROMEMORIA_RESOURCEID) setRESOURCEID(NewValue);
    else if (Idx == PROMEMORIA_ACTUALFINISH) setACTUALFINISH(NewValue);
    else if (Idx == PROMEMORIA_ACTUALSTART) setACTUALSTART(NewValue);
    else if (Idx == PROMEMORIA_LOCATION) setLOCATION(NewValue);
    else if (Idx == PROMEMORIA_MESSAGE) setMESSAGE(NewValue);
    else if (Idx == PROMEMORIA_PARENTID) setPARENTID(NewValue);
    else if (Idx == PROMEMORIA_RECCUREINDEX) setRECCUREINDEX(NewValue);
    else if (Idx == PROMEMORIA_RECCURENINFO) setRECCURENINFO(NewValue);
    else if (Idx == PROMEMORIA_REMINDERDATE) setREMINDERDATE(NewValue);
    else if (Idx == PROMEMORIA_REMMINBEFSTA) setREMMINBEFSTA(NewValue);
    else if (Idx == PROMEMORIA_PROFID) setPROFID(NewValue);
    else super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * No other properties or collections are declared, so these overrides only delegate to the base
   * class.
   */
  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

	/**
	 * Fills six SQL parts: select list, from, where, and three empty strings, so SqlText must have
	 * room for six entries. The where part drops KORD_APP 43, which the KORDAPP domain lists as
	 * Calendar. MasterTableAlias and ColAssignment are filled as output parameters.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		StringBuffer SQL = new StringBuffer();
		SQL.append("select ");
		// Aliases here are short codes, unlike GetUserPromemoria, whose aliases repeat the
		// property ObjTags.
		SQL.append("  A.ID_PROMEMORIA as IDPROMPROREC, ");
		SQL.append("  A.OLD_ID as OLDIDPROMREC, ");
		SQL.append("  A.KORD_APP as KORAPPPROREC, ");
		SQL.append("  A.ID_TIPO_PROMEMORIA as IDTIPPROPRRE, ");
		SQL.append("  A.ID_STATO_PROMEMORIA as IDSTAPROPRRE, ");
		SQL.append("  A.PROMEMORIA_GRUPPO as PROGRUPROREC, ");
		SQL.append("  A.ID_ITEM as IDITEMPROREC, ");
		SQL.append("  A.RISERVATO as RISEPROMRECO, ");
		SQL.append("  A.ID_UTENTE_INS as IDUTEINSPRRE, ");
		SQL.append("  A.DATA_INS as DATINSPROREC, ");
		SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTULMOPRRE, ");
		SQL.append("  A.DATA_ULTIMA_MOD as DATULTMOPRRE, ");
		SQL.append("  A.ASF_PR_ID_INTERF as ASPRIDINPRRE, ");
		SQL.append("  A.ASF_PR_ID_FASE as ASPRIDFAPRRE, ");
		SQL.append("  A.ASF_CF_ID_CONTATTO as ASCFIDCOPRRE, ");
		SQL.append("  A.ASF_PV_ID_AMBITO as ASPVIDAMPRRE, ");
		SQL.append("  A.ASF_PV_ID_ARTICOLO as ASPVIDARPRRE, ");
		SQL.append("  A.ASF_PV_LUOGO_EVENTO as ASPVLUEVPRRE, ");
		SQL.append("  A.ASF_PV_DESCR_RISULTATO as ASPVDERIPRRE, ");
		SQL.append("  A.DESCR_PROMEMORIA as DESPROPROREC, ");
		SQL.append("  A.DATA_INIZIO_PROMEMORIA as DATINIPRPRRE, ");
		SQL.append("  A.ORARIO_INIZIO as ORAINIPROREC, ");
		SQL.append("  A.DATA_FINE_PROMEMORIA as DATFINPRPRRE, ");
		SQL.append("  A.ORARIO_FINE as ORAFINPROREC, ");
		SQL.append("  A.ID_ESECUTORE as IDESECPROREC, ");
		SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTECHIPRRE, ");
		SQL.append("  A.DATA_CHIUSURA as DATCHIPROREC, ");
		SQL.append("  A.NOTE_CHIUSURA as NOTCHIPROREC, ");
		SQL.append("  A.ESITO as ESITPROMRECO, ");
		SQL.append("  A.EVENTTYPE_DISP as EVEDISPROREC, ");
		SQL.append("  A.OPTIONS_DISP as OPTDISPROREC, ");
		SQL.append("  A.LABEL_COLOR as LABCOLPROREC, ");
		SQL.append("  A.STATE as STATPROMRECO, ");
		SQL.append("  A.RESOURCE_ID as RESOIDPROREC, ");
		SQL.append("  A.ACTUAL_FINISH as ACTFINPROREC, ");
		SQL.append("  A.ACTUAL_START as ACTSTAPROREC, ");
		SQL.append("  A.LOCATION as LOCAPROMRECO, ");
		SQL.append("  A.MESSAGE as MESSPROMRECO, ");
		SQL.append("  A.PARENT_ID as PAREIDPROREC, ");
		SQL.append("  A.RECCURENCE_INDEX as RECINDPROREC, ");
		SQL.append("  A.RECCURENCE_INFO as RECINFPROREC, ");
		SQL.append("  A.REMINDER_DATE as REMDATPROREC, ");
		SQL.append("  A.REMINDER_MINS_BEFORE_START as REMIBESTPRRE, ");
		SQL.append("  A.PROF_ID as PROFIDPROREC ");
		SqlText[0] = SQL.toString();
		SQL = new StringBuffer();
		SQL.append("from ");
		SQL.append("  DIS_PROMEMORIA A ");
		SqlText[1] = SQL.toString();
		SQL = new StringBuffer();
		// Same exclusion as GetUserPromemoria applies, so calendar-coded reminders never appear
		// through either query.
		SQL.append("where (A.KORD_APP <> 43) ");
		SqlText[2] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[3] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[4] = SQL.toString();
		SQL = new StringBuffer();
		SqlText[5] = SQL.toString();
		// Alias A is the same prefix that GetDBExpr puts on every column expression.
		MasterTableAlias.set(new IDVariant("A"));
		// One entry per selected column, 44 in all, listed in select-list order. Adding a column
		// means adding it in both places at the same position.
		ColAssignment.add(new Integer(PROMEMORIA_IDPROMEMORIA));
		ColAssignment.add(new Integer(PROMEMORIA_OLDID));
		ColAssignment.add(new Integer(PROMEMORIA_KORDAPP));
		ColAssignment.add(new Integer(PROMEMORIA_IDTIPOPROMEM));
		ColAssignment.add(new Integer(PROMEMORIA_IDSTATOPROME));
		ColAssignment.add(new Integer(PROMEMORIA_PROMEMGRUPPO));
		ColAssignment.add(new Integer(PROMEMORIA_IDITEM));
		ColAssignment.add(new Integer(PROMEMORIA_RISERVATO));
		ColAssignment.add(new Integer(PROMEMORIA_IDUTENTEINS));
		ColAssignment.add(new Integer(PROMEMORIA_DATAINS));
		ColAssignment.add(new Integer(PROMEMORIA_IDUTENULTMOD));
		ColAssignment.add(new Integer(PROMEMORIA_DATAULTIMMOD));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPRIDINTER));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPRIDFASE));
		ColAssignment.add(new Integer(PROMEMORIA_ASFCFIDCONTA));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPVIDAMBIT));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPVIDARTIC));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPVLUOGEVE));
		ColAssignment.add(new Integer(PROMEMORIA_ASFPVDESCRIS));
		ColAssignment.add(new Integer(PROMEMORIA_DESCRIPTION));
		ColAssignment.add(new Integer(PROMEMORIA_DATAINIZPROM));
		ColAssignment.add(new Integer(PROMEMORIA_ORARIOINIZIO));
		ColAssignment.add(new Integer(PROMEMORIA_DATAFINEPROM));
		ColAssignment.add(new Integer(PROMEMORIA_ORARIOFINE));
		ColAssignment.add(new Integer(PROMEMORIA_IDESECUTORE));
		ColAssignment.add(new Integer(PROMEMORIA_IDUTENTCHIUS));
		ColAssignment.add(new Integer(PROMEMORIA_DATACHIUSURA));
		ColAssignment.add(new Integer(PROMEMORIA_NOTECHIUSURA));
		ColAssignment.add(new Integer(PROMEMORIA_ESITO));
		ColAssignment.add(new Integer(PROMEMORIA_EVENTTYPDISP));
		ColAssignment.add(new Integer(PROMEMORIA_OPTIONSDISP));
		ColAssignment.add(new Integer(PROMEMORIA_LABELCOLOR));
		ColAssignment.add(new Integer(PROMEMORIA_STATE));
		ColAssignment.add(new Integer(PROMEMORIA_RESOURCEID));
		ColAssignment.add(new Integer(PROMEMORIA_ACTUALFINISH));
		ColAssignment.add(new Integer(PROMEMORIA_ACTUALSTART));
		ColAssignment.add(new Integer(PROMEMORIA_LOCATION));
		ColAssignment.add(new Integer(PROMEMORIA_MESSAGE));
		ColAssignment.add(new Integer(PROMEMORIA_PARENTID));
		ColAssignment.add(new Integer(PROMEMORIA_RECCUREINDEX));
		ColAssignment.add(new Integer(PROMEMORIA_RECCURENINFO));
		ColAssignment.add(new Integer(PROMEMORIA_REMINDERDATE));
		ColAssignment.add(new Integer(PROMEMORIA_REMMINBEFSTA));
		ColAssignment.add(new Integer(PROMEMORIA_PROFID));
	}

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
   	// Implementation of queries
   	String[] SqlText = new String[6];
  	if (SqlText[0] == null)
   		{
   		super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
   		return;
   		}
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++)
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)// filters
					{
					IDVariant AddWC = new IDVariant();// take possible user-defined ones
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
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
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

	/**
	 * Validation is delegated entirely to MDOInit, with the reason code and the error flag passed
	 * through.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
  		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		// Maps a property index to its column qualified with alias A, matching the select list of
		// GetMasterQuery. An unknown index falls through to the empty string at the end.
		if (PropIdx == PROMEMORIA_IDPROMEMORIA)
			return "A.ID_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_OLDID)
			return "A.OLD_ID";
		else if (PropIdx == PROMEMORIA_KORDAPP)
			return "A.KORD_APP";
		else if (PropIdx == PROMEMORIA_IDTIPOPROMEM)
			return "A.ID_TIPO_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_IDSTATOPROME)
			return "A.ID_STATO_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_PROMEMGRUPPO)
			return "A.PROMEMORIA_GRUPPO";
		else if (PropIdx == PROMEMORIA_IDITEM)
			return "A.ID_ITEM";
		else if (PropIdx == PROMEMORIA_RISERVATO)
			return "A.RISERVATO";
		else if (PropIdx == PROMEMORIA_IDUTENTEINS)
			return "A.ID_UTENTE_INS";
		else if (PropIdx == PROMEMORIA_DATAINS)
			return "A.DATA_INS";
		else if (PropIdx == PROMEMORIA_IDUTENULTMOD)
			return "A.ID_UTENTE_ULT_MOD";
		else if (PropIdx == PROMEMORIA_DATAULTIMMOD)
			return "A.DATA_ULTIMA_MOD";
		else if (PropIdx == PROMEMORIA_ASFPRIDINTER)
			return "A.ASF_PR_ID_INTERF";
		else if (PropIdx == PROMEMORIA_ASFPRIDFASE)
			return "A.ASF_PR_ID_FASE";
		else if (PropIdx == PROMEMORIA_ASFCFIDCONTA)
			return "A.ASF_CF_ID_CONTATTO";
		else if (PropIdx == PROMEMORIA_ASFPVIDAMBIT)
			return "A.ASF_PV_ID_AMBITO";
		else if (PropIdx == PROMEMORIA_ASFPVIDARTIC)
			return "A.ASF_PV_ID_ARTICOLO";
		else if (PropIdx == PROMEMORIA_ASFPVLUOGEVE)
			return "A.ASF_PV_LUOGO_EVENTO";
		else if (PropIdx == PROMEMORIA_ASFPVDESCRIS)
			return "A.ASF_PV_DESCR_RISULTATO";
		else if (PropIdx == PROMEMORIA_DESCRIPTION)
			return "A.DESCR_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_DATAINIZPROM)
			return "A.DATA_INIZIO_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_ORARIOINIZIO)
			return "A.ORARIO_INIZIO";
		else if (PropIdx == PROMEMORIA_DATAFINEPROM)
			return "A.DATA_FINE_PROMEMORIA";
		else if (PropIdx == PROMEMORIA_ORARIOFINE)
			return "A.ORARIO_FINE";
		else if (PropIdx == PROMEMORIA_IDESECUTORE)
			return "A.ID_ESECUTORE";
		else if (PropIdx == PROMEMORIA_IDUTENTCHIUS)
			return "A.ID_UTENTE_CHIUSURA";
		else if (PropIdx == PROMEMORIA_DATACHIUSURA)
			return "A.DATA_CHIUSURA";
		else if (PropIdx == PROMEMORIA_NOTECHIUSURA)
			return "A.NOTE_CHIUSURA";
		else if (PropIdx == PROMEMORIA_ESITO)
			return "A.ESITO";
		else if (PropIdx == PROMEMORIA_EVENTTYPDISP)
			return "A.EVENTTYPE_DISP";
		else if (PropIdx == PROMEMORIA_OPTIONSDISP)
			return "A.OPTIONS_DISP";
		else if (PropIdx == PROMEMORIA_LABELCOLOR)
			return "A.LABEL_COLOR";
		else if (PropIdx == PROMEMORIA_STATE)
			return "A.STATE";
		else if (PropIdx == PROMEMORIA_RESOURCEID)
			return "A.RESOURCE_ID";
		else if (PropIdx == PROMEMORIA_ACTUALFINISH)
			return "A.ACTUAL_FINISH";
		else if (PropIdx == PROMEMORIA_ACTUALSTART)
			return "A.ACTUAL_START";
		else if (PropIdx == PROMEMORIA_LOCATION)
			return "A.LOCATION";
		else if (PropIdx == PROMEMORIA_MESSAGE)
			return "A.MESSAGE";
		else if (PropIdx == PROMEMORIA_PARENTID)
			return "A.PARENT_ID";
		else if (PropIdx == PROMEMORIA_RECCUREINDEX)
			return "A.RECCURENCE_INDEX";
		else if (PropIdx == PROMEMORIA_RECCURENINFO)
			return "A.RECCURENCE_INFO";
		else if (PropIdx == PROMEMORIA_REMINDERDATE)
			return "A.REMINDER_DATE";
		else if (PropIdx == PROMEMORIA_REMMINBEFSTA)
			return "A.REMINDER_MINS_BEFORE_START";
		else if (PropIdx == PROMEMORIA_PROFID)
			return "A.PROF_ID";
		return "";
	}

  /**
   * With no override set, this returns a detached document. With an override set, there is no
   * entry point to resolve it, so the result is null.
   */
  public static Promemoria CreatePromemoria()
	{
   	return CreatePromemoria(null, null);
	}

	public static Promemoria CreatePromemoria(Object mainfrm, Object imdb)
  {
  	return CreatePromemoria(mainfrm, imdb, null);
	}

	public static Promemoria CreatePromemoria(Object mainfrm, Object imdb, Object mainfrmCF )
  {
		Promemoria newobj = null;
		// Without an override the class is built directly, and it is attached only when mainfrm is
		// non-null.
		if (ClassName == null)
			newobj = new Promemoria((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    	else
		{
			// mainfrmCF is used only when mainfrm is null. With both null the override cannot be
			// resolved and null is returned.
			if ( mainfrm == null )
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

				// A name without a dot is created by the application itself. With a dot, the part
				// before the last dot names a component and the rest names the class; for example,
				// A.B.Doc gives component A.B and class Doc. The cast fails if the created
				// document is not a Promemoria.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (Promemoria)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
      					newobj = (Promemoria)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// When the component is not found, the namespace and class name are logged
						// through the application's DTT object and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreatePromemoria", "Can't find component " + CompNameSpace + " while handling Promemoria class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

  /**
   * Synchronized setter for the factory override. Passing null restores direct construction.
   */
  public static synchronized void SetClassName(String cn)
  {
		ClassName = cn;
	}

  /**
   * Changes the Concept of one property in the shared metadata, so every instance sees the new
   * value. The lock is on that property descriptor only. PropIdx must be a valid property index
   * from 1 to 44.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
  	DOMDObj MD = GetDOMD_Promemoria();
  	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
  	synchronized(MPR)
		{
  		MPR.Concept = Concept.stringValue();
  		}
  }

	/**
	 * The form name comes from the metadata and OnShow may replace it. An empty name opens nothing
	 * and returns null; otherwise the form is bound to this document, its entry point and its
	 * database.
	 */
	public WebForm Show(int OpenAs)
	{
  	DOMDObj MD = GetMD();
  	IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
   		return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

  public static boolean IsMyInstance(Object obj)
	{
    // True for this class and any subclass, such as one created through the factory override.
    return (obj instanceof Promemoria);
	}

	public static String GetClassName(boolean FullName)
  {
    // FullName gives the qualified name. Otherwise, when Glb.ClassWithPackage reports true, the
    // package name and its dot are cut; for example, ValleRio.Promemoria becomes Promemoria. In
    // the remaining case the qualified name is returned.
    return (FullName) ? Promemoria.class.getName() : (Glb.ClassWithPackage(Promemoria.class) ? Promemoria.class.getName().substring(Promemoria.class.getPackage().getName().length()+1) : Promemoria.class.getName());
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
  {
      // Forwards to the doc helper when one exists. MainFrm is dereferenced without a check, so
      // the document must be attached first.
      if (MainFrm.DocHelper != null)
          MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName , DOMDProp PropertyDefinition )
  {
      // Same forwarding rule as AfterSQLQuery, with the same need for an attached entry point.
      if (MainFrm.DocHelper != null)
          MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName , IDVariant PropertyValue )
  {
	// Computes named values on demand. Each name is tested in its own if, and a matching branch
	// sets PropertyValue. Any exception is reported through MainFrm.ErrObj, leaving PropertyValue
	// as last set.
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
 	try
	{
		TransCount = 0;
        if (  PropertyName.equals(new IDVariant("STARTDATE"), true) )
        {
            // STARTDATE and STARTTIME are both taken from DATAINIZPROM, not from the separate
            // ORARIOINIZIO column.
            PropertyValue.set(IDL.GetDate(this.getDATAINIZPROM()));
		}
        if (  PropertyName.equals(new IDVariant("STARTTIME"), true) )
        {
			IDVariant T = null;
			T = IDL.GetTime(this.getDATAINIZPROM());
			PropertyValue.set(T);
		}
		// F = no executor assigned, O = open, C = closed
		if (  PropertyName.equals( new IDVariant("STATUS"), true) )
		{
			// A missing executor takes precedence even when a closing date is present. For
			// example, with an executor set and DATACHIUSURA null the result is O, and with both
			// set it is C.
			if (  IDL.IsNull(this.getIDESECUTORE()) )
			{
				PropertyValue.set(new IDVariant("F"));
			}
			else  if (  IDL.IsNull(this.getDATACHIUSURA()) )
			{
				PropertyValue.set(new IDVariant("O"));
			}
			else
			{
				PropertyValue.set(new IDVariant("C"));
			}
		}
		// Duration in minutes between start and end time of day
		if (  PropertyName.equals( new IDVariant("DURATION"), true) )
		{
			IDVariant     v_STARTTIME = null;
            v_STARTTIME = IDL.GetTime(this.getDATAINIZPROM());
			IDVariant     v_ENDTIME = null;
            v_ENDTIME = IDL.GetTime(this.getDATAFINEPROM());
			IDVariant     v_MINFROMISTTI = null;
			// Only clock times are used: the end's minutes since midnight minus the start's. For
			// example, start 09:15 gives 555 and end 10:00 gives 600, so the duration is 45.
			// Seconds are dropped and dates ignored, so a 09:00 start with an 08:00 end on a later
			// day gives -60.
			v_MINFROMISTTI = IDL.Add(IDL.Mul(IDL.Hour(  v_STARTTIME ) , new  IDVariant(60L)) , IDL.Minute(  v_STARTTIME ));
			IDVariant     v_MINFROMIENTI = null;
			v_MINFROMIENTI = IDL.Add(IDL.Mul(IDL.Hour(  v_ENDTIME ) , new  IDVariant(60L)) , IDL.Minute(  v_ENDTIME ));
			PropertyValue.set (IDL.Sub(v_MINFROMIENTI , v_MINFROMISTTI));
		}
		// Description prefixed with a label of the linked item, depending on the module
		if (  PropertyName.equals( new IDVariant("DESCRIPTION"), true ) )
		{
			IDVariant     v_MODULEDESCRI = null;
			v_MODULEDESCRI = new IDVariant("");
			// These codes match the KORDAPP domain labels: 4 Articoli, 5 ClientiFornitori, 6
			// Funzioni, 7 Personale, 22 Altre Anagrafiche, 38 Progetti and 46 Privati. Any other
			// code leaves the prefix empty.
			switch (this.getKORDAPP().intValue())
			{
				case 4:
				{
    				IDVariant     v_VCODARTICOLO = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COD_ARTICOLO as CODARTARTANA ");
					SQL.append("from ");
					SQL.append("  ART_ANAGRAFICA A ");
					// IDITEM is placed into the SQL text through IDL.CSql with the database
					// object. Each branch runs one query on the main connection and reads at most
					// one row.
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_ARTICOLO) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					// The rowset is advanced once before reading and only one row is used. If no
					// row exists, the variable keeps its initial value and the rowset is still
					// closed.
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
						v_VCODARTICOLO = QV.Get("CODARTARTANA", 5);
					QV.Close();
					v_MODULEDESCRI = new IDVariant(v_VCODARTICOLO);
					break;
				}
				case 5:
				{
    				IDVariant     v_VRAGIONESOCI = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.RAGIONE_SOCIALE as RAGSOCGCFANA ");
					SQL.append("from ");
					SQL.append("  GCF_ANAGRAFICA A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_CONTO) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
						v_VRAGIONESOCI = QV.Get("RAGSOCGCFANA", 5);
					QV.Close();
					v_MODULEDESCRI = new IDVariant(v_VRAGIONESOCI);
					break;
				}
				case 6:
				{
    				IDVariant     v_VCODFUNZIONE = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COD_FUNZIONE as CODFUNZIONE ");
					SQL.append("from ");
					SQL.append("  MSQ_FUNZIONI A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_FUNZIONE) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
						v_VCODFUNZIONE = QV.Get("CODFUNZIONE", 5);
					QV.Close();
					v_MODULEDESCRI = new IDVariant(v_VCODFUNZIONE);
					break;
				}
				case 7:
				{
    				IDVariant     v_VCOGNOMEMPLO = new IDVariant(0, 5); 
    				IDVariant     v_VNOMEEMPLOYE = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COGNOME as COGNOMEMPLOY, ");
					SQL.append("  A.NOME as NOMEEMPLOYEE ");
					SQL.append("from ");
					SQL.append("  PER_ANAGRAFICA A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_DIPENDENTE) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
					{
						v_VCOGNOMEMPLO = QV.Get("COGNOMEMPLOY", 5);
						v_VNOMEEMPLOYE = QV.Get("NOMEEMPLOYEE", 5);
					}
					QV.Close();
                    // Surname and first name joined by a single space through Tools.Concatenate.
                    v_MODULEDESCRI = Tools.Concatenate(v_VCOGNOMEMPLO , v_VNOMEEMPLOYE, new IDVariant(" "), MainFrm, IMDB);
					break;
				}
				case 22:
				{
    				IDVariant     v_VCODCESPITE = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COD_CESPITE as CODECESPITE ");
					SQL.append("from ");
					SQL.append("  CES_ANAGRAFICA A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_CESPITE) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
						v_VCODCESPITE = QV.Get("CODECESPITE", 5);
					QV.Close();
					v_MODULEDESCRI = new IDVariant(v_VCODCESPITE);
					break;
				}
				case 38:
				{
    				IDVariant     v_VCODPROGETTO = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COD_PROGETTO as CODPROGETTO ");
					SQL.append("from ");
					SQL.append("  PRG_PROGETTI A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_PROGETTO) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
						v_VCODPROGETTO = QV.Get("CODPROGETTO", 5);
					QV.Close();
					v_MODULEDESCRI = new IDVariant(v_VCODPROGETTO);
					break;
				}
				case 46:
				{
    				IDVariant     v_VCOGNOME = new IDVariant(0, 5); 
    				IDVariant     v_VNOME = new IDVariant(0, 5); 
					SQL = new StringBuffer();
					SQL.append("select ");
					SQL.append("  A.COGNOME as COGNOCITANAG, ");
					SQL.append("  A.NOME as NOMECITANAGR ");
					SQL.append("from ");
					SQL.append("  CIT_ANAGRAFICA A ");
					SQL.append("where (" + IDL.CSql(this.getIDITEM(), 1, MainFrm.QualibusObject.DBO())+" = A.ID_CITTADINI) ");
					IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
					if (!QV.EOF())
						QV.MoveNext();
					if (!QV.EOF())
					{
						v_VCOGNOME = QV.Get("COGNOCITANAG", 5);
						v_VNOME = QV.Get("NOMECITANAGR", 5);
					}
					QV.Close();
                    // Same surname and name joining as the Personale branch, read from
                    // CIT_ANAGRAFICA by ID_CITTADINI.
                    v_MODULEDESCRI = Tools.Concatenate(v_VCOGNOME , v_VNOME, new IDVariant(" "), MainFrm, IMDB);
					break;
				}
				default:
				{
					v_MODULEDESCRI = new IDVariant("");
					break;
				}
			}
            // The module prefix and the stored description are joined by a spaced dash. For
            // example, an article code and the reminder's text become the code, the separator and
            // then the text.
            PropertyValue.set(Tools.Concatenate(v_MODULEDESCRI , getDESCRIPTION(), new IDVariant(" - "), MainFrm, IMDB));
		}
        if (PropertyName.equals(new IDVariant("COLOR"), true))
        {
            IDVariant v_MODULECOLOR = new IDVariant(0, 1);
            // Refills the in-memory query with the colors for this KORDAPP, then reads its first
            // row. With no match, the initial value goes to Tools.DxcolorToInde unchanged.
            ONGETNAMPRVA_QAPCORSEINVA();
            if (!IMDB.Eof(IMDBDef1.QRY_QAPCORSEINVA, 0))
                v_MODULECOLOR = IMDB.Value(IMDBDef1.QRY_QAPCORSEINVA, IMDBDef1.QSL_QAPCORSEINVA_COLONOMEOGGE, 0, 1);
            PropertyValue.set(Tools.DxcolorToInde(v_MODULECOLOR, MainFrm, IMDB));
        }
		if (  PropertyName.equals( new IDVariant("ICON"), true ) )
		{
			// The icon is chosen from the STATUS named value, read back through
			// GetNamedPropertyValue. F gives one code, O another, and anything else a third; the O
			// branch asks for STATUS a second time.
			if (  this.GetNamedPropertyValue(new IDVariant("STATUS").stringValue()).equals( new IDVariant("F") ) )
			{
				PropertyValue.set(new IDVariant(680L));
			}
			else  if (  this.GetNamedPropertyValue(new IDVariant("STATUS").stringValue()).equals( new IDVariant("O") ) )
			{
				PropertyValue.set(new IDVariant(600L));
			}
			else
			{
				PropertyValue.set(new IDVariant(650L));
			}
		}
	}
	catch(Exception ex)
	{
		MainFrm.ErrObj.ProcError("Promemoria", "OnGetNamedPropertyValue", ex);
	}
}

// Fills QRY_QAPCORSEINVA with the module colors matching this reminder's KORDAPP
private void ONGETNAMPRVA_QAPCORSEINVA() throws SQLException
{
    int AggrCount = 0;
    boolean AggrNewGroup = false;

	// Truncated first, so rows from an earlier call, possibly for another KORDAPP, do not remain.
	IMDB.TblTruncate(IMDBDef1.QRY_QAPCORSEINVA);
	IMDB.TblMoveFirst(IMDBDef1.TBL_COLORIMODULI, 0);
	while(!IMDB.Eof(IMDBDef1.TBL_COLORIMODULI, 0))
	{
		// Each color row whose module code equals this KORDAPP is added to the query, linked to
		// its source row and to the source color column.
		if (  IMDB.Value(IMDBDef1.TBL_COLORIMODULI, IMDBDef1.FLD_COLORIMODULI_KORDNOMEOGGE, 0).equals( this.getKORDAPP(), true ) )
		{
			IMDB.TblAddNew(IMDBDef1.QRY_QAPCORSEINVA, 0);
			IMDB.TblLinkRow(IMDBDef1.QRY_QAPCORSEINVA, 0, IMDBDef1.TBL_COLORIMODULI, 0);
			IMDB.TblLinkField(IMDBDef1.QRY_QAPCORSEINVA, 0, 0, IMDBDef1.TBL_COLORIMODULI, IMDBDef1.FLD_COLORIMODULI_COLONOMEOGGE, 0);
		}
		// After each advance, reaching the end rewinds the source table and leaves the loop, so
		// later readers of TBL_COLORIMODULI start from its first row. An empty source table skips
		// the loop and leaves the query empty.
		IMDB.TblMoveNext(IMDBDef1.TBL_COLORIMODULI, 0);
		if (IMDB.Eof(IMDBDef1.TBL_COLORIMODULI, 0))
        {
			IMDB.TblMoveFirst(IMDBDef1.TBL_COLORIMODULI, 0);		
		    break;
		}
	}
	// The query is rewound so the COLOR branch reads its first matching row.
	IMDB.TblMoveFirst(IMDBDef1.QRY_QAPCORSEINVA, 0);
}

	/**
	 * Loads the reminders inserted by the given user whose start and end both lie inside the
	 * range; KORD_APP 43 is excluded, as in the master query. For example, a reminder that starts
	 * inside the range but ends after EndDate is left out. Errors are reported through ErrObj and
	 * the method returns null.
	 */
	public static IDCollection GetUserPromemoria(Utente Utente1 , IDVariant StartDate , IDVariant EndDate , MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// A new collection is filled and returned. Clear and ClearSort leave it empty and
			// unsorted before loading.
			IDCollection v_USERPROMEMOR = new IDCollection();
			v_USERPROMEMOR.Clear();
			v_USERPROMEMOR.ClearSort();
 			SQL = new StringBuffer();
 			SQL.append("select ");
 			// Aliases repeat the property ObjTags, unlike the short aliases used in
 			// GetMasterQuery.
 			SQL.append("  A.ID_PROMEMORIA as IDPROMEMORIA, ");
 			SQL.append("  A.OLD_ID as OLDID, ");
 			SQL.append("  A.KORD_APP as KORDAPP, ");
 			SQL.append("  A.ID_TIPO_PROMEMORIA as IDTIPOPROMEM, ");
 			SQL.append("  A.ID_STATO_PROMEMORIA as IDSTATOPROME, ");
 			SQL.append("  A.PROMEMORIA_GRUPPO as PROMEMGRUPPO, ");
 			SQL.append("  A.ID_ITEM as IDITEM, ");
 			SQL.append("  A.RISERVATO as RISERVATO, ");
 			SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ");
 			SQL.append("  A.DATA_INS as DATAINS, ");
 			SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTENULTMOD, ");
 			SQL.append("  A.DATA_ULTIMA_MOD as DATAULTIMMOD, ");
 			SQL.append("  A.ASF_PR_ID_INTERF as ASFPRIDINTER, ");
 			SQL.append("  A.ASF_PR_ID_FASE as ASFPRIDFASE, ");
 			SQL.append("  A.ASF_CF_ID_CONTATTO as ASFCFIDCONTA, ");
 			SQL.append("  A.ASF_PV_ID_AMBITO as ASFPVIDAMBIT, ");
 			SQL.append("  A.ASF_PV_ID_ARTICOLO as ASFPVIDARTIC, ");
 			SQL.append("  A.ASF_PV_LUOGO_EVENTO as ASFPVLUOGEVE, ");
 			SQL.append("  A.ASF_PV_DESCR_RISULTATO as ASFPVDESCRIS, ");
 			SQL.append("  A.DESCR_PROMEMORIA as DESCRIPTION, ");
 			SQL.append("  A.DATA_INIZIO_PROMEMORIA as DATAINIZPROM, ");
 			SQL.append("  A.ORARIO_INIZIO as ORARIOINIZIO, ");
 			SQL.append("  A.DATA_FINE_PROMEMORIA as DATAFINEPROM, ");
 			SQL.append("  A.ORARIO_FINE as ORARIOFINE, ");
 			SQL.append("  A.ID_ESECUTORE as IDESECUTORE, ");
 			SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTENTCHIUS, ");
 			SQL.append("  A.DATA_CHIUSURA as DATACHIUSURA, ");
 			SQL.append("  A.NOTE_CHIUSURA as NOTECHIUSURA, ");
 			SQL.append("  A.ESITO as ESITO, ");
 			SQL.append("  A.EVENTTYPE_DISP as EVENTTYPDISP, ");
 			SQL.append("  A.OPTIONS_DISP as OPTIONSDISP, ");
 			SQL.append("  A.LABEL_COLOR as LABELCOLOR, ");
 			SQL.append("  A.STATE as STATE, ");
 			SQL.append("  A.RESOURCE_ID as RESOURCEID, ");
 			SQL.append("  A.ACTUAL_FINISH as ACTUALFINISH, ");
 			SQL.append("  A.ACTUAL_START as ACTUALSTART, ");
 			SQL.append("  A.LOCATION as LOCATION, ");
 			SQL.append("  A.MESSAGE as MESSAGE, ");
 			SQL.append("  A.PARENT_ID as PARENTID, ");
 			SQL.append("  A.RECCURENCE_INDEX as RECCUREINDEX, ");
 			SQL.append("  A.RECCURENCE_INFO as RECCURENINFO, ");
 			SQL.append("  A.REMINDER_DATE as REMINDERDATE, ");
 			SQL.append("  A.REMINDER_MINS_BEFORE_START as REMMINBEFSTA, ");
 			SQL.append("  A.PROF_ID as PROFID ");
 			SQL.append("from ");
 			SQL.append("  DIS_PROMEMORIA A ");
 			// Filter values go into the SQL text through IDL.CSql: the user id with 1, and both
 			// range bounds with 3.
 			SQL.append("where (A.ID_UTENTE_INS = "+IDL.CSql(Utente1.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO())+") ");
 			SQL.append("and   (A.DATA_INIZIO_PROMEMORIA >= "+IDL.CSql(StartDate, 3, MainFrm.QualibusObject.DBO())+" AND A.DATA_FINE_PROMEMORIA <= "+IDL.CSql(EndDate, 3, MainFrm.QualibusObject.DBO())+") ");
 			SQL.append("and   (A.KORD_APP <> 43) ");
 			IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			// The rowset is advanced once, as in the lookups of OnGetNamedPropertyValue, before
			// LoadCollectionRS reads it from position 0.
			if (!_rs.EOF())
				_rs.MoveNext();
			// A temporary document attached to the caller's entry point and database loads the
			// rows into the collection. It is not returned.
			Promemoria _doc = new Promemoria(MainFrm, IMDB);
			_doc.LoadCollectionRS(v_USERPROMEMOR, _rs, 0);
			return v_USERPROMEMOR;
		}
		catch(Exception ex)
		{
			MainFrm.ErrObj.ProcError("Promemoria", "GetUserPromemoria", ex);		
			return null;
		}
	}

	/**
	 * Builds a new reminder for an employee in memory only; nothing in this method writes it to
	 * the database. Errors are reported through ErrObj and null is returned.
	 */
	public static Promemoria CreatePromemoriaForEmployee(IDVariant IdEmployee , IDVariant IdType , MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			Promemoria v_PROMEMORIA = null;
			v_PROMEMORIA = new Promemoria(MainFrm, IMDB);
			// Init runs before the id is set, so the defaults and MDOInit.Init see an empty
			// document.
			v_PROMEMORIA.Init();
            // The id comes from the DIS_ID_PROMEMORIA sequence.
            v_PROMEMORIA.setIDPROMEMORIA(Sequence.GetNextSequence(new IDVariant("DIS_ID_PROMEMORIA"), MainFrm, IMDB));
			// KORDAPP 7, listed as Personale in the domain, together with the employee id in
			// IDITEM, is what the DESCRIPTION branch later resolves against PER_ANAGRAFICA.
			v_PROMEMORIA.setKORDAPP( new IDVariant(7L));
			v_PROMEMORIA.setIDTIPOPROMEM( new IDVariant(IdType));
			v_PROMEMORIA.setIDITEM( new IDVariant(IdEmployee));
			// Creator and last modifier are both the logged user of the entry point's own MainFrm,
			// and both timestamps are the current moment.
			v_PROMEMORIA.setIDUTENTEINS( MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			v_PROMEMORIA.setDATAINS( IDL.Now());
			v_PROMEMORIA.setIDUTENULTMOD( MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			v_PROMEMORIA.setDATAULTIMMOD( IDL.Now());
			// Start is now and end is 30 minutes later. The two time-of-day fields are then
			// derived from those timestamps, so they must be set after them.
			v_PROMEMORIA.setDATAINIZPROM( IDL.Now());
			v_PROMEMORIA.setDATAFINEPROM( IDL.DateAdd(new IDVariant("n") , new IDVariant(30L) , v_PROMEMORIA.getDATAINIZPROM()));
            v_PROMEMORIA.setORARIOINIZIO(Tools.TimeToFloat(v_PROMEMORIA.getDATAINIZPROM(), MainFrm, IMDB));
            v_PROMEMORIA.setORARIOFINE(Tools.TimeToFloat(v_PROMEMORIA.getDATAFINEPROM(), MainFrm, IMDB));
			v_PROMEMORIA.setRISERVATO( new IDVariant("N"));
			return v_PROMEMORIA;
		}
		catch(Exception ex)
		{
			MainFrm.ErrObj.ProcError("Promemoria", "CreatePromemoriaForEmployee", ex);		
			return null;
		}
	}

	/**
	 * Combines the year, month and day of Date with the hour, minute and second of Time. The end
	 * is then set DurationInMinutes later; for example, Time 14:30 with 90 gives an end at 16:00.
	 * Returns 0, or -1 after reporting an error.
	 */
	public int SetExecutionDateTime(IDVariant Date , IDVariant Time , IDVariant DurationInMinutes)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			IDVariant v_STARDATETIME = null;
            v_STARDATETIME = IDL.DateTimeEx(IDL.Year(Date), IDL.Month(Date), IDL.Day(Date), IDL.Hour(Time), IDL.Minute(Time), IDL.Second(Time));
			setDATAINIZPROM( new IDVariant(v_STARDATETIME));
			setDATAFINEPROM( IDL.DateAdd(new IDVariant("n") , DurationInMinutes , getDATAINIZPROM()));
            // Time-of-day fields are recomputed from the new timestamps so they stay consistent
            // with them.
            setORARIOINIZIO(Tools.TimeToFloat(getDATAINIZPROM(), MainFrm, IMDB));            
            setORARIOFINE(Tools.TimeToFloat(getDATAFINEPROM(), MainFrm, IMDB));
			return 0;
        }
		catch(Exception ex)
		{
			MainFrm.ErrObj.ProcError("Promemoria", "SetExecutionDateTime", ex);		
			return -1;
		}
	}

	/**
	 * Fills an existing document in place with a sequence id, the type, the logged user, the
	 * current timestamps and a default slot. KORDAPP and IDITEM are left as they were. Returns 0,
	 * or -1 after reporting an error.
	 */
	public int Initialize(IDVariant IdType)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
            // Draws a new sequence value on every call, so calling this twice replaces the id with
            // the next number.
            setIDPROMEMORIA(Sequence.GetNextSequence(new IDVariant("DIS_ID_PROMEMORIA"), MainFrm, IMDB));
			setIDTIPOPROMEM( new IDVariant(IdType));
			setIDUTENTEINS( MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			setDATAINS( IDL.Now());
			setIDUTENULTMOD( MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			setDATAULTIMMOD( IDL.Now());
			IDVariant v_TODAY = null;
            v_TODAY = IDL.Today();
			// Default start is today at 09:00, lasting 30 minutes
			setDATAINIZPROM( IDL.DateTimeEx(IDL.Year(v_TODAY), IDL.Month(v_TODAY), IDL.Day(v_TODAY), new IDVariant(9L), new IDVariant(0L), new IDVariant(0L)));
			setDATAFINEPROM( IDL.DateAdd(new IDVariant("n") , new IDVariant(30L) , getDATAINIZPROM()));
            // Derived from the default timestamps, which gives the time-of-day values for 09:00
            // and 09:30.
            setORARIOINIZIO(Tools.TimeToFloat(getDATAINIZPROM(), MainFrm, IMDB));
            setORARIOFINE(Tools.TimeToFloat(getDATAFINEPROM(), MainFrm, IMDB));
			setRISERVATO( new IDVariant("N"));
			// The group and the result description get empty strings rather than null, together
			// with N for RISERVATO.
			setPROMEMGRUPPO( new IDVariant(""));
			setASFPVDESCRIS( new IDVariant(""));
			return 0;
        }
		catch(Exception ex)
		{
			MainFrm.ErrObj.ProcError("Promemoria", "Initialize", ex);		
			return -1;
		}
	}

}

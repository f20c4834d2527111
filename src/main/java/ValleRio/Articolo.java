/*
 * Represents one article stored in the ART_ANAGRAFICA table as a framework document. It holds 33
 * typed properties, each in a slot addressed by an ordinal constant, plus one child collection of
 * document links. The metadata, built once by GetDOMD_Articolo, maps properties to columns and
 * declares foreign-key links, check and destroy queries and the collection. The framework reads
 * that metadata through GetMD, SetPropByIndex, GetOtherPropByIndex and GetCollByIndex, so their
 * index arithmetic has to agree with it. SetMainFrm has to attach the entry point and in-memory
 * database before OnInit or the helper methods run, because they read MainFrm, including in their
 * error handlers.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

public class Articolo extends MainModule implements IMainModule
{
	/**
	 * Application entry point. Only the first SetMainFrm call that reaches the inner block sets
	 * it, and it is never replaced afterwards, so later calls can only swap IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database given to SetMainFrm. A later non-null imdb replaces it only when it
	 * reports a larger DBSize.
	 */
	private IMDBObj IMDB;
	// basing class name (used to recognize sub-classes)
	private static String ClassName = null;
	// ordinal position of each property
	public static int ARTICOLO_IDARTICOLO = 1;
	/**
	 * Ordinals run from 1 to 33 with no gaps and must equal the BASE_VARS + n slots used in
	 * GetDOMD_Articolo. They are public non-final statics, so reassigning one changes every
	 * comparison in SetPropByIndex at run time.
	 */
	public static int ARTICOLO_CODARTICOLO = 2;
	public static int ARTICOLO_DESCRARTICOL = 3;
	public static int ARTICOLO_STATO = 4;
	public static int ARTICOLO_CODUMGESTION = 5;
	public static int ARTICOLO_CODUMACQUIST = 6;
	public static int ARTICOLO_CODUMVENDITA = 7;
	public static int ARTICOLO_COECONACQGES = 8;
	public static int ARTICOLO_COECONGESVEN = 9;
	public static int ARTICOLO_PESOGESTIONE = 10;
	public static int ARTICOLO_PESOACQUISTO = 11;
	public static int ARTICOLO_PESOVENDITA = 12;
	public static int ARTICOLO_LUNGHEZZGEST = 13;
	public static int ARTICOLO_ALTEZZAGEST = 14;
	public static int ARTICOLO_LARGHEZZGEST = 15;
	public static int ARTICOLO_ARTACQUISTO = 16;
	public static int ARTICOLO_ARTVENDITA = 17;
	public static int ARTICOLO_NOTE = 18;
	public static int ARTICOLO_IDCATEGMERCE = 19;
	public static int ARTICOLO_IDTIPOARTICO = 20;
	public static int ARTICOLO_FOTO = 21;
	public static int ARTICOLO_PZZOACQUISTO = 22;
	public static int ARTICOLO_PZZOVENDITA = 23;
	public static int ARTICOLO_INTERNEXTERN = 24;
	public static int ARTICOLO_IDMARCHE = 25;
	public static int ARTICOLO_IDFAMIGLIE = 26;
	public static int ARTICOLO_IDPRODUTTORE = 27;
	public static int ARTICOLO_DATAINS = 28;
	public static int ARTICOLO_IDCORRISPART = 29;
	public static int ARTICOLO_FOTOSECOND = 30;
	public static int ARTICOLO_PROFID = 31;
	public static int ARTICOLO_EXTCODE = 32;
	public static int ARTICOLO_NOTETXT = 33;
	/**
	 * Numbers this class's own collections, separately from the property ordinals, even though it
	 * shares the value 1 with ARTICOLO_IDARTICOLO.
	 */
	public static int ARTICOLO_ARTDOCUMENT1 = 1;
	/**
	 * Size of the property slot array. SetMainFrm allocates MAX_VARS + BASE_VARS = 33 + 0 = 33
	 * entries, one per ordinal.
	 */
	public static int MAX_VARS = 33;
	/**
	 * Offset added to every property ordinal in the metadata. With 0, property n sits at metadata
	 * slot n, so ARTICOLO_STATO 4 is SetProp(4).
	 */
	public static int BASE_VARS = 0;
	/**
	 * Collections counted before this class's own. The first local collection is therefore
	 * BASE_COLLS + 1 = 6, the value tested in GetCollByIndex and declared as MDC.Index.
	 */
	public static int BASE_COLLS = 5;

	/**
	 * Child rows of type ARTDOCUMENTI, appended by AddDocCollegati or filled by
	 * LoadCollectionDirect. The framework reaches them as other-property 8 and as collection 6.
	 */
	public IDCollection ARTDOCUMENT1 = new IDCollection();
	private static DOMDObj MDOArticolo; // static metadata container (unique for all instances of this class)

	/**
	 * Each getter/setter pair below goes through GetPropDirect and ChangePropDirect with the
	 * property's ordinal, so values live in the inherited slot array and not in fields of this
	 * class.
	 */
	public IDVariant getIDARTICOLO()
	{
  	return GetPropDirect(ARTICOLO_IDARTICOLO);
	}
	public void setIDARTICOLO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDARTICOLO, NewValue, false);
	}

	public IDVariant getCODARTICOLO()
	{
  	return GetPropDirect(ARTICOLO_CODARTICOLO);
	}
	public void setCODARTICOLO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_CODARTICOLO, NewValue, false);
	}

	public IDVariant getDESCRARTICOL()
	{
  	return GetPropDirect(ARTICOLO_DESCRARTICOL);
	}
	public void setDESCRARTICOL(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_DESCRARTICOL, NewValue, false);
	}

	public IDVariant getSTATO()
	{
  	return GetPropDirect(ARTICOLO_STATO);
	}
	public void setSTATO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_STATO, NewValue, false);
	}

	public IDVariant getCODUMGESTION()
	{
  	return GetPropDirect(ARTICOLO_CODUMGESTION);
	}
	public void setCODUMGESTION(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_CODUMGESTION, NewValue, false);
	}

	public IDVariant getCODUMACQUIST()
	{
  	return GetPropDirect(ARTICOLO_CODUMACQUIST);
	}
	public void setCODUMACQUIST(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_CODUMACQUIST, NewValue, false);
	}

	public IDVariant getCODUMVENDITA()
	{
  	return GetPropDirect(ARTICOLO_CODUMVENDITA);
	}
	public void setCODUMVENDITA(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_CODUMVENDITA, NewValue, false);
	}

	public IDVariant getCOECONACQGES()
	{
  	return GetPropDirect(ARTICOLO_COECONACQGES);
	}
	public void setCOECONACQGES(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_COECONACQGES, NewValue, false);
	}

	public IDVariant getCOECONGESVEN()
	{
  	return GetPropDirect(ARTICOLO_COECONGESVEN);
	}
	public void setCOECONGESVEN(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_COECONGESVEN, NewValue, false);
	}

	public IDVariant getPESOGESTIONE()
	{
  	return GetPropDirect(ARTICOLO_PESOGESTIONE);
	}
	public void setPESOGESTIONE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PESOGESTIONE, NewValue, false);
	}

	public IDVariant getPESOACQUISTO()
	{
  	return GetPropDirect(ARTICOLO_PESOACQUISTO);
	}
	public void setPESOACQUISTO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PESOACQUISTO, NewValue, false);
	}

	public IDVariant getPESOVENDITA()
	{
  	return GetPropDirect(ARTICOLO_PESOVENDITA);
	}
	public void setPESOVENDITA(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PESOVENDITA, NewValue, false);
	}

	public IDVariant getLUNGHEZZGEST()
	{
  	return GetPropDirect(ARTICOLO_LUNGHEZZGEST);
	}
	public void setLUNGHEZZGEST(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_LUNGHEZZGEST, NewValue, false);
	}

	public IDVariant getALTEZZAGEST()
	{
  	return GetPropDirect(ARTICOLO_ALTEZZAGEST);
	}
	public void setALTEZZAGEST(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_ALTEZZAGEST, NewValue, false);
	}

	public IDVariant getLARGHEZZGEST()
	{
  	return GetPropDirect(ARTICOLO_LARGHEZZGEST);
	}
	public void setLARGHEZZGEST(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_LARGHEZZGEST, NewValue, false);
	}

	public IDVariant getARTACQUISTO()
	{
  	return GetPropDirect(ARTICOLO_ARTACQUISTO);
	}
	public void setARTACQUISTO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_ARTACQUISTO, NewValue, false);
	}

	public IDVariant getARTVENDITA()
	{
  	return GetPropDirect(ARTICOLO_ARTVENDITA);
	}
	public void setARTVENDITA(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_ARTVENDITA, NewValue, false);
	}

	public IDVariant getNOTE()
	{
  	return GetPropDirect(ARTICOLO_NOTE);
	}
	public void setNOTE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_NOTE, NewValue, false);
	}

	public IDVariant getIDCATEGMERCE()
	{
  	return GetPropDirect(ARTICOLO_IDCATEGMERCE);
	}
	public void setIDCATEGMERCE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDCATEGMERCE, NewValue, false);
	}

	public IDVariant getIDTIPOARTICO()
	{
  	return GetPropDirect(ARTICOLO_IDTIPOARTICO);
	}
	public void setIDTIPOARTICO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDTIPOARTICO, NewValue, false);
	}

	public IDVariant getFOTO()
	{
  	return GetPropDirect(ARTICOLO_FOTO);
	}
	public void setFOTO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_FOTO, NewValue, false);
	}

	public IDVariant getPZZOACQUISTO()
	{
  	return GetPropDirect(ARTICOLO_PZZOACQUISTO);
	}
	public void setPZZOACQUISTO(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PZZOACQUISTO, NewValue, false);
	}

	public IDVariant getPZZOVENDITA()
	{
  	return GetPropDirect(ARTICOLO_PZZOVENDITA);
	}
	public void setPZZOVENDITA(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PZZOVENDITA, NewValue, false);
	}

	public IDVariant getINTERNEXTERN()
	{
  	return GetPropDirect(ARTICOLO_INTERNEXTERN);
	}
	public void setINTERNEXTERN(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_INTERNEXTERN, NewValue, false);
	}

	public IDVariant getIDMARCHE()
	{
  	return GetPropDirect(ARTICOLO_IDMARCHE);
	}
	public void setIDMARCHE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDMARCHE, NewValue, false);
	}

	public IDVariant getIDFAMIGLIE()
	{
  	return GetPropDirect(ARTICOLO_IDFAMIGLIE);
	}
	public void setIDFAMIGLIE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDFAMIGLIE, NewValue, false);
	}

	public IDVariant getIDPRODUTTORE()
	{
  	return GetPropDirect(ARTICOLO_IDPRODUTTORE);
	}
	public void setIDPRODUTTORE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDPRODUTTORE, NewValue, false);
	}

	public IDVariant getDATAINS()
	{
  	return GetPropDirect(ARTICOLO_DATAINS);
	}
	public void setDATAINS(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_DATAINS, NewValue, false);
	}

	public IDVariant getIDCORRISPART()
	{
  	return GetPropDirect(ARTICOLO_IDCORRISPART);
	}
	public void setIDCORRISPART(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_IDCORRISPART, NewValue, false);
	}

	public IDVariant getFOTOSECOND()
	{
  	return GetPropDirect(ARTICOLO_FOTOSECOND);
	}
	public void setFOTOSECOND(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_FOTOSECOND, NewValue, false);
	}

	public IDVariant getPROFID()
	{
  	return GetPropDirect(ARTICOLO_PROFID);
	}
	public void setPROFID(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_PROFID, NewValue, false);
	}

	public IDVariant getEXTCODE()
	{
  	return GetPropDirect(ARTICOLO_EXTCODE);
	}
	public void setEXTCODE(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_EXTCODE, NewValue, false);
	}

	public IDVariant getNOTETXT()
	{
  	return GetPropDirect(ARTICOLO_NOTETXT);
	}
	public void setNOTETXT(IDVariant NewValue)
	{
  	ChangePropDirect(ARTICOLO_NOTETXT, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public Articolo()
	{
	}
	/**
	 * Calls SetMainFrm only when a frame is supplied; with a null frame the object stays detached
	 * until SetMainFrm is called directly.
	 */
	public Articolo(MyWebEntryPoint mainfrm, IMDBObj imdb)
	{
		if (mainfrm != null)
			SetMainFrm(mainfrm, imdb);
	}
	/**
	 * Attaches the frame and database and hands them to every collection. Work happens only when
	 * no frame is held yet, or when a non-null imdb is larger than the stored one. For example,
	 * with IMDB.DBSize() 10, an imdb of size 12 triggers a refresh, while sizes 10 or 8 are
	 * ignored.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The slot array and MyMDOInit defaults are set up once per instance; later refreshes
			// keep the current property values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// Loops over collection indexes 1 to GetNumColl, so every collection shares this
			// document's frame and database.
			DOMDObj MD = GetMD();

			for (int i = 1; i <= MD.GetNumColl(); ++i)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base-class attachment runs after the local fields and collections are set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	/**
	 * The doc helper, modified list and schema cache all live on the frame, so these getters
	 * return null until SetMainFrm has stored one.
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
	 * Does nothing while no frame is attached.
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
	 * Open selects DBO() rather than GetDB() on the frame's main object. Any exception, including
	 * the NullPointerException raised while MainFrm is null, falls back to the base-class
	 * connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return (Open) ? (MainFrm.QualibusObject.DBO()) : (MainFrm.QualibusObject.GetDB());
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Builds the metadata on the first call and caches it in MDOArticolo. The method is
	 * synchronized on the class, so concurrent first callers wait and then receive the same
	 * object. Every instance shares it, so edits such as SetPropertyConcept reach all articles.
	 */
	public synchronized static DOMDObj GetDOMD_Articolo()
	{
		DOMDColl MDC;
		DOMDProp MDP;
		DOMDLinkedDoc DOC;

		if (MDOArticolo != null)
			return MDOArticolo;

		// Create metadata
		MDOArticolo = new DOMDObj();
		MDOArticolo.ObjTag = "Articolo";
		MDOArticolo.ObjGUID = "BAF50905-8532-4C7D-A1A8-B72116B17A0C";
		MDOArticolo.UIName = "Articolo";
		MDOArticolo.Services = 0;
		MDOArticolo.BaseProps = BASE_VARS;
		// Offsets the other-property numbering, so the single ARTDOCUMENT1 entry declared below
		// gets Index 7 + 1 = 8, the case handled by GetOtherPropByIndex and SetOtherPropByIndex.
		MDOArticolo.BaseOtherProps = 7;
		MDOArticolo.BaseColls = BASE_COLLS;
		// superclass metadata
		try {MDOArticolo.BaseMD = MyMDOInit.GetMetaData("MainModule");} catch (Exception e) {};
		MDOArticolo.DBCode = "ART_ANAGRAFICA";
		MDOArticolo.DBSchema = "QduezeronetDev..";
		MDOArticolo.SequenceCode = "ART_ANAGRAFICA_$F";
		// The query texts registered next name properties inside ~~ markers by their Name value
		// (IDCORRISPONDENTEART, IDCATEGORIAMERCE, CODUMGESTIONE), not by ObjTag. Renaming a Name
		// below therefore means editing the matching queries. The last argument separates the key
		// query (1), the foreign-key checks (3) and the destroy checks on dependent tables (4), as
		// the group comments mark.
		MDOArticolo.DBType = 256;
		// New Master Index *************************************************************************************************
		MDOArticolo.AddQuery("5931F9EF-562E-4CCA-843A-2887F02D3703", "Articoli_PK", "select 1 from ART_ANAGRAFICA where ID_ARTICOLO=~~IDARTICOLO~~", "~~!IDARTICOLO~~=~~IDARTICOLO~~", 1);
		// New Check Q_FK_ART_ANAGRAFICA_ID_CORRISPONDENTE_ART
		MDOArticolo.AddQuery("22EFB267-DD4A-4B9B-A4DD-27952301D219", "Articoli_FK_ART_ANAGRAFICA_ID_CORRISPONDENTE_ART", "select 1 from ART_ANAGRAFICA where ID_ARTICOLO=~~IDCORRISPONDENTEART~~", "ART ANAGRAFICA§~~!IDCORRISPONDENTEART~~=~~IDCORRISPONDENTEART~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA_ID_FAMIGLIE
		MDOArticolo.AddQuery("4D75DC7C-476B-4879-8B16-D7FC60049DFC", "Articoli_FK_ART_ANAGRAFICA_ID_FAMIGLIE", "select 1 from ART_FAMIGLIE where ID_FAMIGLIE=~~IDFAMIGLIE~~", "ART FAMIGLIE§~~!IDFAMIGLIE~~=~~IDFAMIGLIE~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA_ID_MARCHE
		MDOArticolo.AddQuery("6E3434E8-3F5F-49A1-8FBA-EA243E0C918F", "Articoli_FK_ART_ANAGRAFICA_ID_MARCHE", "select 1 from ART_MARCHE where ID_MARCHE=~~IDMARCHE~~", "ART MARCHE§~~!IDMARCHE~~=~~IDMARCHE~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA_ID_PRODUTTORE
		MDOArticolo.AddQuery("471F6736-FAF0-4F3F-A738-F4A083DEEF91", "Articoli_FK_ART_ANAGRAFICA_ID_PRODUTTORE", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDPRODUTTORE~~", "GCF ANAGRAFICA§~~!IDPRODUTTORE~~=~~IDPRODUTTORE~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA_PROF_ID
		MDOArticolo.AddQuery("938326F7-A400-431A-A4D1-7F97DE5720D8", "Articoli_FK_ART_ANAGRAFICA_PROF_ID", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA01
		MDOArticolo.AddQuery("FE614118-C11C-4141-BE61-C8162A0024E5", "Articoli_FK_ART_ANAGRAFICA01", "select 1 from ART_TIPI_ARTICOLO where ID_TIPO_ARTICOLO=~~IDTIPOARTICOLO~~", "ART TIPI ARTICOLO§~~!IDTIPOARTICOLO~~=~~IDTIPOARTICOLO~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA02
		MDOArticolo.AddQuery("CA1D7CF1-366A-4947-A4BD-9F8B94B33A90", "Articoli_FK_ART_ANAGRAFICA02", "select 1 from ART_CATEGORIE_MERCE where ID_CATEGORIA_MERCE=~~IDCATEGORIAMERCE~~", "ART CATEGORIE MERCE§~~!IDCATEGORIAMERCE~~=~~IDCATEGORIAMERCE~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA03
		MDOArticolo.AddQuery("11A0DCED-8C87-42B2-91AC-30CB63A25E12", "Articoli_FK_ART_ANAGRAFICA03", "select 1 from ART_UM where COD_UM=~~CODUMGESTIONE~~", "ART UM§~~!CODUMGESTIONE~~=~~CODUMGESTIONE~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA04
		MDOArticolo.AddQuery("FB4A48D5-9752-49CB-B758-76590E9FE928", "Articoli_FK_ART_ANAGRAFICA04", "select 1 from ART_UM where COD_UM=~~CODUMACQUISTO~~", "ART UM§~~!CODUMACQUISTO~~=~~CODUMACQUISTO~~", 3);
		// New Check Q_FK_ART_ANAGRAFICA05
		MDOArticolo.AddQuery("994DBE0A-13D1-4316-8102-5426B811913E", "Articoli_FK_ART_ANAGRAFICA05", "select 1 from ART_UM where COD_UM=~~CODUMVENDITA~~", "ART UM§~~!CODUMVENDITA~~=~~CODUMVENDITA~~", 3);
		// New Destroy Q_FK_ART_ANAGRAFICA_ID_CORRISPONDENTE_ART
		MDOArticolo.AddQuery("22EFB267-DD4A-4B9B-A4DD-27952301D219", "Articoli_FK_ART_ANAGRAFICA_ID_CORRISPONDENTE_ART", "select 1 from ART_ANAGRAFICA where ID_CORRISPONDENTE_ART=~~IDARTICOLO~~", "ART ANAGRAFICA§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_ART_CORRISPONDENZE_ID_ARTICOLO
		MDOArticolo.AddQuery("C2C585F9-D6E0-4DB3-BBE8-372044B0DA8D", "ARTCORRISPONDENZE_FK_ART_CORRISPONDENZE_ID_ARTICOLO", "select 1 from ART_CORRISPONDENZE where ID_ARTICOLO=~~IDARTICOLO~~", "ART CORRISPONDENZE§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_ART_DOCUMENTI01
		MDOArticolo.AddQuery("4CBB1390-8F01-4BB5-A425-688840C587EC", "ARTDOCUMENTI_FK_ART_DOCUMENTI01", "select 1 from ART_DOCUMENTI where ID_ARTICOLO=~~IDARTICOLO~~", "ART DOCUMENTI§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_CES_ARTICOLI02
		MDOArticolo.AddQuery("A30D2865-9414-4F88-AC60-DFDFADAD364A", "CESARTICOLI_FK_CES_ARTICOLI02", "select 1 from CES_ARTICOLI where ID_ARTICOLO=~~IDARTICOLO~~", "CES ARTICOLI§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_ART_ANAGRAFICA_ID_ARTICOLO
		MDOArticolo.AddQuery("5C56DD66-74B6-4139-A8F0-2155F60C87ED", "ModuleDocuments_FK_ART_ANAGRAFICA_ID_ARTICOLO", "select 1 from DOC_ALTRI_FILE where ID_ARTICOLO=~~IDARTICOLO~~", "Module Document§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_EVA_TESTATA_EVENTO14
		MDOArticolo.AddQuery("4B928153-8C25-411D-A439-F94DB144D60D", "Eventi_FK_EVA_TESTATA_EVENTO14", "select 1 from EVA_TESTATA_EVENTO where ID_ARTICOLO=~~IDARTICOLO~~", "Evento§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_MAN_COSTI_ART_ANAGRAFICA
		MDOArticolo.AddQuery("980BE9E5-890B-47E0-A364-62916ED74ED3", "MANCOSTI_FK_MAN_COSTI_ART_ANAGRAFICA", "select 1 from MAN_COSTI where ID_ARTICOLO=~~IDARTICOLO~~", "MAN COSTI§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_PRG_COSTI04
		MDOArticolo.AddQuery("45CD9439-9D38-46CE-A8D0-A1A0539BBD4F", "PRGCOSTI_FK_PRG_COSTI04", "select 1 from PRG_COSTI where ID_ARTICOLO=~~IDARTICOLO~~", "PRG COSTI§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_PRG_PROGETTI05
		MDOArticolo.AddQuery("EB35F437-FFB6-4368-9E3E-D342DEAE54A6", "Progetti_FK_PRG_PROGETTI05", "select 1 from PRG_PROGETTI where ID_ARTICOLO=~~IDARTICOLO~~", "Progetto§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);
		// New Destroy Q_FK_PRG_RICAVI04
		MDOArticolo.AddQuery("537F77BD-04F4-478A-AA2F-17EE895AB4F3", "PRGRICAVI_FK_PRG_RICAVI04", "select 1 from PRG_RICAVI where ID_ARTICOLO=~~IDARTICOLO~~", "PRG RICAVI§~~!IDARTICOLO~~=~~IDARTICOLO~~", 4);

		// Create properties
		MDOArticolo.SetNumProp(BASE_VARS + 33);
		// Exactly one other property exists: the ARTDOCUMENT1 entry declared after the last scalar
		// property.
		MDOArticolo.SetNumOtherProp(1);

		// Property IDARTICOLO
		MDP = new DOMDProp();
		// Each scalar block uses SetProp(BASE_VARS + n) and Index BASE_VARS + n with the same n as
		// the ARTICOLO_* ordinal. IDARTICOLO is the only property flagged PK, matching the
		// Articoli_PK query and the IDARTICOLO key used by the collection.
		MDOArticolo.SetProp(BASE_VARS + 1, MDP);
		MDP.Index = BASE_VARS + 1;
		MDP.ObjTag = "IDARTICOLO";
		MDP.Name = "IDARTICOLO";
		MDP.UIName = "ID ARTICOLO";
		MDP.GUID = "2482A39F-787E-4FAB-A207-5422BF56431B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_ARTICOLO";
		MDP.PK = true;
		MDP.Nullable = false;

		// Property CODARTICOLO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 2, MDP);
		MDP.Index = BASE_VARS + 2;
		MDP.ObjTag = "CODARTICOLO";
		MDP.Name = "CODARTICOLO";
		MDP.UIName = "COD ARTICOLO";
		MDP.GUID = "F7175C55-2E63-4731-A890-9FA840758E2A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "COD_ARTICOLO";
		// CODARTICOLO and DESCRARTICOL are the two properties flagged DescribeRow; getDescription
		// also builds its text from this pair.
		MDP.DescribeRow = true;

		// Property DESCRARTICOL
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 3, MDP);
		MDP.Index = BASE_VARS + 3;
		MDP.ObjTag = "DESCRARTICOL";
		MDP.Name = "DESCRARTICOLO";
		MDP.UIName = "DESCR ARTICOLO";
		MDP.GUID = "78A645C4-C1BF-4C5E-A455-350808EE3624";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 250;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_ARTICOLO";
		MDP.Nullable = false;
		MDP.DescribeRow = true;

		// Property STATO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 4, MDP);
		MDP.Index = BASE_VARS + 4;
		MDP.ObjTag = "STATO";
		MDP.Name = "STATO";
		MDP.UIName = "STATO";
		MDP.GUID = "86C937B6-C3E2-4BD8-A8DC-4D53B35E14C1";
		MDP.Visible = true;
		// Domain alternates label and stored value. The stored values are the single letters that
		// MaxLength 1 allows, OnInit defaults to "A", and computeStandardImportMetadata maps the
		// same four letters to the same labels.
		MDP.Domain = "\"Attivo\",\"A\",\"Potenziale\",\"P\",\"Obsoleto\",\"O\",\"Non Disponibile\",\"N\"";
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "STATO";
		MDP.Nullable = false;

		// Property CODUMGESTION
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 5, MDP);
		MDP.Index = BASE_VARS + 5;
		MDP.ObjTag = "CODUMGESTION";
		MDP.Name = "CODUMGESTIONE";
		MDP.UIName = "COD UM GESTIONE";
		MDP.GUID = "52B506CC-544C-4A59-9561-0363C1BA0B32";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_UM_GESTIONE";
		// The three unit-of-measure codes are flagged FK and checked against ART_UM by the
		// Articoli_FK_ART_ANAGRAFICA03 to 05 queries, but they declare no LinkedDoc. Only the
		// management unit is non-nullable, and OnInit fills all three with "PZ".
		MDP.FK = true;
		MDP.Nullable = false;

		// Property CODUMACQUIST
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 6, MDP);
		MDP.Index = BASE_VARS + 6;
		MDP.ObjTag = "CODUMACQUIST";
		MDP.Name = "CODUMACQUISTO";
		MDP.UIName = "COD UM ACQUISTO";
		MDP.GUID = "3FA81502-7E04-4EC0-948A-87BB4EA9C1CC";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_UM_ACQUISTO";
		MDP.FK = true;

		// Property CODUMVENDITA
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 7, MDP);
		MDP.Index = BASE_VARS + 7;
		MDP.ObjTag = "CODUMVENDITA";
		MDP.Name = "CODUMVENDITA";
		MDP.UIName = "COD UM VENDITA";
		MDP.GUID = "2DFE4A31-EBD1-4D5F-8F4E-C7FDEB3E3826";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_UM_VENDITA";
		MDP.FK = true;

		// Property COECONACQGES
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 8, MDP);
		MDP.Index = BASE_VARS + 8;
		MDP.ObjTag = "COECONACQGES";
		MDP.Name = "COEFFCONVACQGEST";
		MDP.UIName = "COEFF CONV ACQ GEST";
		MDP.GUID = "575C8BFF-580D-436B-86A3-ACE7EF070E06";
		MDP.Visible = true;
		MDP.DataType = 2;
		MDP.MaxLength = 15;
		MDP.vScale = 0;
		MDP.DBCode = "COEFF_CONV_ACQ_GEST";
		// Both conversion coefficients are non-nullable, and OnInit gives each the value 1.0.
		MDP.Nullable = false;

		// Property COECONGESVEN
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 9, MDP);
		MDP.Index = BASE_VARS + 9;
		MDP.ObjTag = "COECONGESVEN";
		MDP.Name = "COEFFCONVGESTVEN";
		MDP.UIName = "COEFF CONV GEST VEN";
		MDP.GUID = "FB4A3136-3535-4172-9E3C-4F634BEDA525";
		MDP.Visible = true;
		MDP.DataType = 2;
		MDP.MaxLength = 15;
		MDP.vScale = 0;
		MDP.DBCode = "COEFF_CONV_GEST_VEN";
		MDP.Nullable = false;

		// Property PESOGESTIONE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 10, MDP);
		MDP.Index = BASE_VARS + 10;
		MDP.ObjTag = "PESOGESTIONE";
		MDP.Name = "PESOGESTIONE";
		MDP.UIName = "PESO GESTIONE";
		MDP.GUID = "1B43D6E2-05C9-4DF3-A61C-DC4D47AF0814";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 16;
		// The weight and price properties declare vScale 4, and OnInit builds their zero defaults
		// as IDVariant(0.0, 4) with the same 4.
		MDP.vScale = 4;
		MDP.DBCode = "PESO_GESTIONE";
		MDP.Nullable = false;

		// Property PESOACQUISTO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 11, MDP);
		MDP.Index = BASE_VARS + 11;
		MDP.ObjTag = "PESOACQUISTO";
		MDP.Name = "PESOACQUISTO";
		MDP.UIName = "PESO ACQUISTO";
		MDP.GUID = "8AD765AA-92D8-4F43-A580-C57F4F8AD054";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 16;
		MDP.vScale = 4;
		MDP.DBCode = "PESO_ACQUISTO";
		MDP.Nullable = false;

		// Property PESOVENDITA
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 12, MDP);
		MDP.Index = BASE_VARS + 12;
		MDP.ObjTag = "PESOVENDITA";
		MDP.Name = "PESOVENDITA";
		MDP.UIName = "PESO VENDITA";
		MDP.GUID = "2EAEBE35-2527-487B-BE8F-B60F48EC20F4";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 16;
		MDP.vScale = 4;
		MDP.DBCode = "PESO_VENDITA";
		MDP.Nullable = false;

		// Property LUNGHEZZGEST
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 13, MDP);
		MDP.Index = BASE_VARS + 13;
		MDP.ObjTag = "LUNGHEZZGEST";
		MDP.Name = "LUNGHEZZAGEST";
		MDP.UIName = "LUNGHEZZA GEST";
		MDP.GUID = "44CFBD4C-E653-4A72-9872-155B87DB695E";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "LUNGHEZZA_GEST";
		MDP.Nullable = false;

		// Property ALTEZZAGEST
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 14, MDP);
		MDP.Index = BASE_VARS + 14;
		MDP.ObjTag = "ALTEZZAGEST";
		MDP.Name = "ALTEZZAGEST";
		MDP.UIName = "ALTEZZA GEST";
		MDP.GUID = "10CA2008-9A5F-4F9B-941E-ED7767826065";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ALTEZZA_GEST";
		MDP.Nullable = false;

		// Property LARGHEZZGEST
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 15, MDP);
		MDP.Index = BASE_VARS + 15;
		MDP.ObjTag = "LARGHEZZGEST";
		MDP.Name = "LARGHEZZAGEST";
		MDP.UIName = "LARGHEZZA GEST";
		MDP.GUID = "99F443AD-4EF2-4E71-9A9E-738E3CCA05C4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "LARGHEZZA_GEST";
		MDP.Nullable = false;

		// Property ARTACQUISTO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 16, MDP);
		MDP.Index = BASE_VARS + 16;
		MDP.ObjTag = "ARTACQUISTO";
		MDP.Name = "ARTACQUISTO";
		MDP.UIName = "ART ACQUISTO";
		MDP.GUID = "93815054-CE04-46A2-BAAC-1B27051FF34C";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ART_ACQUISTO";
		MDP.Nullable = false;

		// Property ARTVENDITA
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 17, MDP);
		MDP.Index = BASE_VARS + 17;
		MDP.ObjTag = "ARTVENDITA";
		MDP.Name = "ARTVENDITA";
		MDP.UIName = "ART VENDITA";
		MDP.GUID = "A9DD7F27-7326-4755-8AB7-3732162790EA";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ART_VENDITA";
		MDP.Nullable = false;

		// Property NOTE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 18, MDP);
		MDP.Index = BASE_VARS + 18;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "1B2412A6-CF59-4A15-BEA5-B3416ACA8911";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";

		// Property IDCATEGMERCE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 19, MDP);
		MDP.Index = BASE_VARS + 19;
		MDP.ObjTag = "IDCATEGMERCE";
		MDP.Name = "IDCATEGORIAMERCE";
		MDP.UIName = "ID CATEGORIA MERCE";
		MDP.GUID = "ADD537C9-C909-4F5A-AB1F-F793B852FF52";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// SetLinkedProp pairs the target document's key ordinal with this class's ordinal, here
		// CategoriaArticolo's IDCATEGMERCE with ARTICOLO_IDCATEGMERCE. The link name equals the
		// check query's name without its Articoli_ prefix.
		DOC = new DOMDLinkedDoc("CategoriaArticolo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA02");
		DOC.SetLinkedProp(0, CategoriaArticolo.CATEGOARTICO_IDCATEGMERCE, ARTICOLO_IDCATEGMERCE);
		MDP.DBCode = "ID_CATEGORIA_MERCE";
		MDP.FK = true;
		MDP.Nullable = false;

		// Property IDTIPOARTICO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 20, MDP);
		MDP.Index = BASE_VARS + 20;
		MDP.ObjTag = "IDTIPOARTICO";
		MDP.Name = "IDTIPOARTICOLO";
		MDP.UIName = "ID TIPO ARTICOLO";
		MDP.GUID = "8FC562BB-1600-405D-B5B3-9CBCFD3F78E8";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("TipoArticolo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA01");
		DOC.SetLinkedProp(0, TipoArticolo.TIPOARTICOLO_IDTIPOARTICO, ARTICOLO_IDTIPOARTICO);
		MDP.DBCode = "ID_TIPO_ARTICOLO";
		MDP.FK = true;
		MDP.Nullable = false;

		// Property FOTO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 21, MDP);
		MDP.Index = BASE_VARS + 21;
		MDP.ObjTag = "FOTO";
		MDP.Name = "FOTO";
		MDP.UIName = "FOTO";
		MDP.GUID = "00BE0D67-06B0-4614-B6FB-4C2A9F7E3681";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "FOTO";

		// Property PZZOACQUISTO
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 22, MDP);
		MDP.Index = BASE_VARS + 22;
		MDP.ObjTag = "PZZOACQUISTO";
		MDP.Name = "PZZOACQUISTO";
		MDP.UIName = "PZZO ACQUISTO";
		MDP.GUID = "4A04B939-0D51-4FA3-B398-A22D919D2007";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "PZZO_ACQUISTO";
		MDP.Nullable = false;

		// Property PZZOVENDITA
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 23, MDP);
		MDP.Index = BASE_VARS + 23;
		MDP.ObjTag = "PZZOVENDITA";
		MDP.Name = "PZZOVENDITA";
		MDP.UIName = "PZZO VENDITA";
		MDP.GUID = "F4AC6C0E-EAE1-463E-A989-41008FBD19A6";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "PZZO_VENDITA";
		MDP.Nullable = false;

		// Property INTERNEXTERN
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 24, MDP);
		MDP.Index = BASE_VARS + 24;
		MDP.ObjTag = "INTERNEXTERN";
		MDP.Name = "INTERNALEXTERNAL";
		MDP.UIName = "INTERNAL EXTERNAL";
		MDP.GUID = "200152E7-46C4-407A-BF99-AD32E478ED83";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "INTERNAL_EXTERNAL";

		// Property IDMARCHE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 25, MDP);
		MDP.Index = BASE_VARS + 25;
		MDP.ObjTag = "IDMARCHE";
		MDP.Name = "IDMARCHE";
		MDP.UIName = "ID MARCHE";
		MDP.GUID = "11275E66-A62E-46DC-BBD8-BC2937740DC4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_MARCHE";
		MDP.FK = true;

		// Property IDFAMIGLIE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 26, MDP);
		MDP.Index = BASE_VARS + 26;
		MDP.ObjTag = "IDFAMIGLIE";
		MDP.Name = "IDFAMIGLIE";
		MDP.UIName = "ID FAMIGLIE";
		MDP.GUID = "D145C203-5464-4025-8383-D60FD886CEA2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// GetFamigliaDescription follows this link to reach the family document and its
		// description.
		DOC = new DOMDLinkedDoc("ARTFAMIGLIE", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA_ID_FAMIGLIE");
		DOC.SetLinkedProp(0, ARTFAMIGLIE.ARTFAMIGLIE_IDFAMIGLIE, ARTICOLO_IDFAMIGLIE);
		MDP.DBCode = "ID_FAMIGLIE";
		MDP.FK = true;

		// Property IDPRODUTTORE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 27, MDP);
		MDP.Index = BASE_VARS + 27;
		MDP.ObjTag = "IDPRODUTTORE";
		MDP.Name = "IDPRODUTTORE";
		MDP.UIName = "ID PRODUTTORE";
		MDP.GUID = "05F9BDE2-7A24-47D6-ADAF-8F14D5DA8F02";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// The producer link targets Clifor on CLIFOR_IDCONTO, while the matching check query reads
		// ID_CONTO from GCF_ANAGRAFICA.
		DOC = new DOMDLinkedDoc("Clifor", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA_ID_PRODUTTORE");
		DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, ARTICOLO_IDPRODUTTORE);
		MDP.DBCode = "ID_PRODUTTORE";
		MDP.FK = true;

		// Property DATAINS
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 28, MDP);
		MDP.Index = BASE_VARS + 28;
		MDP.ObjTag = "DATAINS";
		MDP.Name = "DATAINS";
		MDP.UIName = "DATA INS";
		MDP.GUID = "93C0F76B-C3F2-4EDB-9FEC-1763E0AAB11B";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_INS";

		// Property IDCORRISPART
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 29, MDP);
		MDP.Index = BASE_VARS + 29;
		MDP.ObjTag = "IDCORRISPART";
		MDP.Name = "IDCORRISPONDENTEART";
		MDP.UIName = "ID CORRISPONDENTE ART";
		MDP.GUID = "6C632D79-820E-47F7-AE6B-66D5F07F5942";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Self-reference: the corresponding article is another Articolo, joined on this class's
		// own IDARTICOLO ordinal. The matching destroy query looks for articles whose
		// ID_CORRISPONDENTE_ART points at this one.
		DOC = new DOMDLinkedDoc("Articolo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA_ID_CORRISPONDENTE_ART");
		DOC.SetLinkedProp(0, ARTICOLO_IDARTICOLO, ARTICOLO_IDCORRISPART);
		MDP.DBCode = "ID_CORRISPONDENTE_ART";
		MDP.FK = true;

		// Property FOTOSECOND
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 30, MDP);
		MDP.Index = BASE_VARS + 30;
		MDP.ObjTag = "FOTOSECOND";
		MDP.Name = "FOTOSECOND";
		MDP.UIName = "FOTO SECOND";
		MDP.GUID = "9776EDB6-4598-449B-8E88-7D954108A93F";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "FOTO_SECOND";

		// Property PROFID
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 31, MDP);
		MDP.Index = BASE_VARS + 31;
		MDP.ObjTag = "PROFID";
		MDP.Name = "PROFID";
		MDP.UIName = "PROF ID";
		MDP.GUID = "9D379C5B-8316-4C34-A951-98671AA99FC1";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// PROFID is a non-nullable link, which OnInit sets to 0 for a new article.
		DOC = new DOMDLinkedDoc("ProfCustomers", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_ANAGRAFICA_PROF_ID");
		DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, ARTICOLO_PROFID);
		MDP.DBCode = "PROF_ID";
		MDP.FK = true;
		MDP.Nullable = false;

		// Property EXTCODE
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 32, MDP);
		MDP.Index = BASE_VARS + 32;
		MDP.ObjTag = "EXTCODE";
		MDP.Name = "EXTCODE";
		MDP.UIName = "EXT CODE";
		MDP.GUID = "B1599D33-7940-44F8-ADD8-58EA4DBFC0F0";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "EXT_CODE";

		// Property NOTETXT
		MDP = new DOMDProp();
		MDOArticolo.SetProp(BASE_VARS + 33, MDP);
		MDP.Index = BASE_VARS + 33;
		MDP.ObjTag = "NOTETXT";
		MDP.Name = "NOTETXT";
		MDP.UIName = "NOTE TXT";
		MDP.GUID = "E2DEC9D8-6D93-460C-9D73-04CED3943506";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE_TXT";

		// Collection ARTDOCUMENT1
		MDP = new DOMDProp();
		MDOArticolo.SetOtherProp(1, MDP);
		// 8 = BaseOtherProps 7 + 1, the key GetOtherPropByIndex and SetOtherPropByIndex use for
		// ARTDOCUMENT1.
		MDP.Index = 8;
		MDP.ObjTag = "ARTDOCUMENT1";
		MDP.Name = "ARTDOCUMENTI";
		MDP.UIName = "ART DOCUMENTI";
		MDP.GUID = "7015AAD2-2D6E-4CBC-A771-B8144529357E";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;

		// Create collections
		MDOArticolo.SetNumColl(1);

		// ARTDOCUMENTI
		MDC = new DOMDColl();
		MDOArticolo.SetColl(1, MDC);
		// 6 = BASE_COLLS 5 + 1, the index GetCollByIndex maps to ARTDOCUMENT1.
		MDC.Index = 6;
		MDC.Name = "ARTDOCUMENTI";
		MDC.ChildrenName = "ARTDOCUMENTI";
		MDC.Visible = true;
		// Parent and child join on IDARTICOLO: the key of this article and the foreign key in each
		// ARTDOCUMENTI row, which AddDocCollegati assigns explicitly.
		MDC.PKColl.add("IDARTICOLO");
		MDC.FKColl.add("IDARTICOLO");

		return MDOArticolo;
	}

	/**
	 * Returns the shared metadata after IOTConnector.InitMetadata runs with this instance's frame.
	 * That call repeats on every GetMD, not only when the metadata is first built.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Articolo();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}


	// bridge MDO Init
	public DOMDObj GetMD(String ClassName)
	{
		// Looks up any class's metadata by name through MyMDOInit. Exceptions are printed to
		// standard error and turn into a null result.
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[Articolo.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}


	/**
	 * Creates a document by class name, first through MyMDOInit and, when that gives null and a
	 * frame exists, through the frame. The new document is attached to this article's frame and
	 * database. Any exception prints a message and returns null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);

			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[Articolo.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults()
	{
  	super.InitDefaults();
	}


	/**
	 * Base defaults from InitDefaults come first; MDOInit.Init then applies the metadata-defined
	 * defaults to the collection documents.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
  	// Initializes collection documents to default values defined in MetaData
  	MDOInit.Init(this);
	}


	/**
	 * Routes an ordinal to its setter by comparing it with each ARTICOLO_* constant in turn. Any
	 * index outside 1 to 33 falls through to the base class, so inherited properties stay
	 * reachable by index.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == ARTICOLO_IDARTICOLO)
			setIDARTICOLO(NewValue);
		else if (Idx == ARTICOLO_CODARTICOLO)
			setCODARTICOLO(NewValue);
		else if (Idx == ARTICOLO_DESCRARTICOL)
			setDESCRARTICOL(NewValue);
		else if (Idx == ARTICOLO_STATO)
			setSTATO(NewValue);
		else if (Idx == ARTICOLO_CODUMGESTION)
			setCODUMGESTION(NewValue);
		else if (Idx == ARTICOLO_CODUMACQUIST)
			setCODUMACQUIST(NewValue);
		else if (Idx == ARTICOLO_CODUMVENDITA)
			setCODUMVENDITA(NewValue);
		else if (Idx == ARTICOLO_COECONACQGES)
			setCOECONACQGES(NewValue);
		else if (Idx == ARTICOLO_COECONGESVEN)
			setCOECONGESVEN(NewValue);
		else if (Idx == ARTICOLO_PESOGESTIONE)
			setPESOGESTIONE(NewValue);
		else if (Idx == ARTICOLO_PESOACQUISTO)
			setPESOACQUISTO(NewValue);
		else if (Idx == ARTICOLO_PESOVENDITA)
			setPESOVENDITA(NewValue);
		else if (Idx == ARTICOLO_LUNGHEZZGEST)
			setLUNGHEZZGEST(NewValue);
		else if (Idx == ARTICOLO_ALTEZZAGEST)
			setALTEZZAGEST(NewValue);
		else if (Idx == ARTICOLO_LARGHEZZGEST)
			setLARGHEZZGEST(NewValue);
		else if (Idx == ARTICOLO_ARTACQUISTO)
			setARTACQUISTO(NewValue);
		else if (Idx == ARTICOLO_ARTVENDITA)
			setARTVENDITA(NewValue);
		else if (Idx == ARTICOLO_NOTE)
			setNOTE(NewValue);
		else if (Idx == ARTICOLO_IDCATEGMERCE)
			setIDCATEGMERCE(NewValue);
		else if (Idx == ARTICOLO_IDTIPOARTICO)
			setIDTIPOARTICO(NewValue);
		else if (Idx == ARTICOLO_FOTO)
			setFOTO(NewValue);
		else if (Idx == ARTICOLO_PZZOACQUISTO)
			setPZZOACQUISTO(NewValue);
		else if (Idx == ARTICOLO_PZZOVENDITA)
			setPZZOVENDITA(NewValue);
		else if (Idx == ARTICOLO_INTERNEXTERN)
			setINTERNEXTERN(NewValue);
		else if (Idx == ARTICOLO_IDMARCHE)
			setIDMARCHE(NewValue);
		else if (Idx == ARTICOLO_IDFAMIGLIE)
			setIDFAMIGLIE(NewValue);
		else if (Idx == ARTICOLO_IDPRODUTTORE)
			setIDPRODUTTORE(NewValue);
		else if (Idx == ARTICOLO_DATAINS)
			setDATAINS(NewValue);
		else if (Idx == ARTICOLO_IDCORRISPART)
			setIDCORRISPART(NewValue);
		else if (Idx == ARTICOLO_FOTOSECOND)
			setFOTOSECOND(NewValue);
		else if (Idx == ARTICOLO_PROFID)
			setPROFID(NewValue);
		else if (Idx == ARTICOLO_EXTCODE)
			setEXTCODE(NewValue);
		else if (Idx == ARTICOLO_NOTETXT)
			setNOTETXT(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 * Only index 8, the ARTDOCUMENT1 collection, is answered here; every other index goes to the
	 * base class.
	 */
	public Object GetOtherPropByIndex(int Idx)
	{
  	switch (Idx)
  	{
  		case 8:
  		return ARTDOCUMENT1;
  	}
  	return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
  	switch (Idx)
  	{
  		case 8:
  		ARTDOCUMENT1 = (IDCollection)NewValue;
  		break;
  	}
  	// The base class receives every assignment, including index 8 after the local field has been
  	// replaced.
  	super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * Index 6 (BASE_COLLS + 1) is this class's ARTDOCUMENT1; every other index, including 1 to 5,
	 * is resolved by the base class.
	 */
	public IDCollection GetCollByIndex(int Idx)
	{
  	if (Idx == BASE_COLLS + 1)
  	{
    	return ARTDOCUMENT1;
  	}
  	else
  		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	//====================================================================
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
  	String[] SqlText = new String[6];

  	if (SqlText[0] == null)
  	{
    	super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    	return;
  	}

  	StringBuffer SQL = new StringBuffer();
  	for (int i = 0; i < 6; ++i)
  	{
    	if (SqlText[i] != null)
    	{
      	SQL.append(SqlText[i]);
      	//
      	// Call OnSQLQuery on first where/order by (Mode == 2)
      	//
      	if (i == 2)
      	{
        	IDVariant AddWC = new IDVariant();
        	DummyDoc.OnSQLQuery(
        		new IDVariant(SQL.toString()),
        		new IDVariant(2L),
        		AddWC);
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
  	}
  	SQLStmt.set(new IDVariant(SQL.toString()));
	}
	//====================================================================
	public void InternalValidate(int Reason, IDVariant bError)
	{
  	// Validation is driven by the metadata through MDOInit. Reason is passed through unchanged,
  	// and bError is an out-parameter that MDOInit may set.
  	MDOInit.InternalValidate(this, Reason, bError);
	}
	//====================================================================
	public String GetDBExpr(int PropIdx)
	{
  	return "";
	}

	/**
	 * Both short overloads end in the three-argument factory, with null for each argument they
	 * omit.
	 */
	public static Articolo CreateArticolo()
	{
		return CreateArticolo(null, null);
	}
	public static Articolo CreateArticolo(Object mainfrm, Object imdb)
	{
		return CreateArticolo(mainfrm, imdb, null);
	}
	/**
	 * Without a registered class name, a plain Articolo is built directly. With one, the frame (or
	 * mainfrmCF when the frame is null) locates the application, which creates the document. A
	 * name with no dot is passed whole; "comp.Sub" is split at the last dot into namespace "comp"
	 * and class "Sub", and "a.b.Sub" gives namespace "a.b". The result is cast to Articolo, so the
	 * registered class must extend it.
	 */
	public static Articolo CreateArticolo(Object mainfrm, Object imdb, Object mainfrmCF)
	{
  	Articolo newobj = null;
  	// If ClassName is defined, use it to call the application's CreateDocument
  	if (ClassName == null)
    	newobj = new Articolo((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
  	else
  	{
    	// With both frames null, no document is created and null is returned.
    	if (mainfrm == null)
      	mainfrm = mainfrmCF;
    	if (mainfrm != null)
    	{
      	IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
      	if (ClassName.lastIndexOf('.') == -1) // no component, leave backward compatibility
        	newobj = (Articolo)app.CreateDocument(ClassName);
      	else // component name in format component.className
      	{
        	String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
        	WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
        	if (cmp != null)
          	newobj = (Articolo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
        	else
        	{
             // A missing component is logged through the application's DTT object with the class
             // name as a parameter, and the factory returns null.
             app.getDTTObj().AddMsg(1, "", 191, "CreateArticolo", "Can't find component " + CompNameSpace + " while handling Articolo class factory");
          	app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
        	}
      	}
    	}
  	}
  	return newobj;
	}
	/**
	 * Sets the class that CreateArticolo builds instead of Articolo. The value is static, so it
	 * applies to every later call in the process.
	 */
	public static synchronized void SetClassName(String cn)
	{
  	ClassName = cn;
	}

	/**
	 * Writes Concept on the shared metadata property at slot PropIdx (1 to 33 for this class), so
	 * every Articolo sees the change. Locking the property object serializes concurrent writers of
	 * the same property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
  	DOMDObj MD = GetDOMD_Articolo();
  	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
  	synchronized(MPR)
  	{
    	MPR.Concept = Concept.stringValue();
  	}
	}

  /**
   * The form class starts as the metadata FormName, but OnShow receives it as a mutable IDVariant
   * and may replace it. An empty name after OnShow creates no form and returns null.
   */
  public WebForm Show(int OpenAs)
  {
    WebForm Form;
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    Form = (ClassName.stringValue().length() > 0) ? (WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this)) : null;
    return Form;
  }

	/**
	 * instanceof also accepts subclasses, such as one registered through SetClassName.
	 */
	public static boolean IsMyInstance(Object obj)
	{
  	return obj instanceof Articolo;
	}
	
  /**
   * When FullName is true, or Glb.ClassWithPackage reports false, the result is
   * "ValleRio.Articolo". Otherwise the package and its dot are cut off, leaving "Articolo".
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? Articolo.class.getName() : Glb.ClassWithPackage(Articolo.class) ? Articolo.class.getName().substring(Articolo.class.getPackage().getName().length() + 1) : Articolo.class.getName();
  }

	//====================================================================
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
  	super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}
	//====================================================================
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
  	super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

/**
 * Fills a new article with defaults. IDARTICOLO comes fresh from the ARTN_ID_ARTICOLO sequence,
 * status is "A", all three units are "PZ", and both trade flags are "N". Prices, weights and sizes
 * are zero, the conversion coefficients are 1.0, INTERNEXTERN is 1, PROFID is 0, and the insertion
 * date is the current time. The sequence call and the error handler both use MainFrm, so
 * SetMainFrm must run first.
 */
public void OnInit()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		setIDARTICOLO ( Sequence.GetNextSequence (  new IDVariant("ARTN_ID_ARTICOLO"), MainFrm, IMDB ));
		setSTATO ( new IDVariant("A"));
		setCODUMGESTION ( new IDVariant("PZ"));
		setCODUMACQUIST ( new IDVariant("PZ"));
		setCODUMVENDITA ( new IDVariant("PZ"));
		setARTACQUISTO ( new IDVariant("N"));
		setARTVENDITA ( new IDVariant("N"));
		setPZZOACQUISTO ( new IDVariant(0.0, 4));
		setPZZOVENDITA ( new IDVariant(0.0, 4));
		setCOECONACQGES ( new IDVariant(1.0));
		setCOECONGESVEN ( new IDVariant(1.0));
		setPESOGESTIONE ( new IDVariant(0.0, 4));
		setPESOACQUISTO ( new IDVariant(0.0, 4));
		setPESOVENDITA ( new IDVariant(0.0, 4));
		setLUNGHEZZGEST ( new IDVariant(0L));
		setALTEZZAGEST ( new IDVariant(0L));
		setLARGHEZZGEST ( new IDVariant(0L));
		setINTERNEXTERN ( new IDVariant(1L));
		setDATAINS ( IDL.Now (  ));
		setPROFID(new IDVariant(0L));
		}
	catch ( Exception e )
		{
		// A failure is reported through the frame's error object; setters that already ran keep
		// their values.
		MainFrm.ErrObj.ProcError("Articolo","OnInit",e);
		}
	}

		
		
	/**
	 * Builds an ARTDOCUMENTI row linking this article to Document and appends it to ARTDOCUMENT1
	 * in memory. Returns 0 on success, or -1 after reporting an exception.
	 */
	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision)
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		ARTDOCUMENTI v_AD = null;

		v_AD = new ARTDOCUMENTI(MainFrm ,IMDB);
		// Init runs first, so the key values assigned on the next lines are set after its
		// defaults.
		v_AD.Init (  );
		v_AD.setIDARTICOLO ( new IDVariant(getIDARTICOLO()));
		v_AD.setIDDOCUMENTO ( Document.getIDDOCUMENTO());
		// The revision starts empty and receives a copy of IdRevision only when that value differs
		// from 0. IdRevision 0 leaves the link without a revision, while IdRevision 3 stores 3.
		v_AD.setIDREVISIONE ( new IDVariant());
		if (!(IdRevision.compareTo ( new IDVariant(0L), true) == 0))
		   {
			v_AD.setIDREVISIONE ( new IDVariant(IdRevision));
		      }
		      ARTDOCUMENT1.Add ( v_AD );

		return 0;
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","AddDocCollegati",e);
		return -1;
		}
	}

		
		
	/**
	 * Loads ARTDOCUMENT1 with LoadCollectionDirect, then scans it for a row whose IDDOCUMENTO
	 * equals the given document's. The first match sets the flag to -1 and stops the loop. After a
	 * reported exception the answer is false.
	 */
	public boolean DocumentLinkAlreadyExists(DocDocumento document)
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		IDVariant v_SAMDOCLIALEX = null;
		ARTDOCUMENTI C2_ARTDOCUMENT1 = null;
		ListIterator L2;

		v_SAMDOCLIALEX = new IDVariant(0, 1);
		LoadCollectionDirect ( ARTDOCUMENT1, new IDVariant(0L).intValue());
		L2 = ARTDOCUMENT1.GetLoopCollection().listIterator();
		while (L2.hasNext())
		   {
			C2_ARTDOCUMENT1 = (ARTDOCUMENTI)L2.next();
			if (C2_ARTDOCUMENT1.getIDDOCUMENTO().equals( document.getIDDOCUMENTO() , true ))
			   {
				v_SAMDOCLIALEX = new IDVariant(-1L);
				break;
			      }
			}

		return v_SAMDOCLIALEX.booleanValue();
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","DocumentLinkAlreadyExists",e);
		return false;
		}
      }

		
		
	/**
	 * Follows the ARTFAMIGLIE link declared on IDFAMIGLIE through GetLinkedDocument, passing the
	 * short class name. With no linked family, the variant created beforehand is returned
	 * unchanged; after a reported exception, a new IDVariant is returned.
	 */
	public IDVariant GetFamigliaDescription()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		IDVariant v_FAMIGLIDESCR = null;
		ARTFAMIGLIE v_FAMIGLIA = null;

		v_FAMIGLIA = (ARTFAMIGLIE)GetLinkedDocument ( new IDVariant(0L).booleanValue(), new IDVariant(ARTFAMIGLIE.GetClassName(new IDVariant(0L).booleanValue())).stringValue() );
		v_FAMIGLIDESCR = new IDVariant(0,5);
		if ( ! (v_FAMIGLIA == null)) 
		  v_FAMIGLIDESCR = v_FAMIGLIA.getDESCRIZIONE();

		return v_FAMIGLIDESCR;
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","GetFamigliaDescription",e);
		return new IDVariant();
		}
	}

		
		
	/**
	 * Registers the logical column names used by the import. Each entry pairs a name with a
	 * property ordinal, an order value (-1 for the first eight entries, 0 for the rest), an
	 * optional class name and an optional value map. Returns 0, or -1 after reporting an
	 * exception.
	 */
	public int computeStandardImportMetadata()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		super.addImportMetadato ( new IDVariant("codice"), //logical name
		                          new IDVariant(ARTICOLO_CODARTICOLO), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		// The type and category entries carry the short class names of TipoArticolo and
		// CategoriaArticolo. These are the two registered properties that declare a linked
		// document in the metadata.
		super.addImportMetadato ( new IDVariant("tipo"), //logical name
		                          new IDVariant(ARTICOLO_IDTIPOARTICO), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(TipoArticolo.GetClassName(new IDVariant(0L).booleanValue())),
		                          null );
		super.addImportMetadato ( new IDVariant("categoria"), //logical name
		                          new IDVariant(ARTICOLO_IDCATEGMERCE), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(CategoriaArticolo.GetClassName(new IDVariant(0L).booleanValue())),
		                          null );
		// Maps the letters stored in STATO to the labels of its Domain: A to Attivo, P to
		// Potenziale, O to Obsoleto and N to Non Disponibile.
		super.addImportMetadato ( new IDVariant("stato_anagrafica"), //logical name
		                          new IDVariant(ARTICOLO_STATO), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          IDMap.FromEnum( new IDVariant[] {new IDVariant("A"),
		                                            new IDVariant("P"),
		                                            new IDVariant("O"),
		                                            new IDVariant("N")}, 
		                                       new IDVariant[] {new IDVariant("Attivo"),
		                                            new IDVariant("Potenziale"),
		                                            new IDVariant("Obsoleto"),
		                                            new IDVariant("Non Disponibile")} )
		                  );
		super.addImportMetadato ( new IDVariant("descrizione"), //logical name
		                          new IDVariant(ARTICOLO_DESCRARTICOL), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("um_gestione"), //logical name
		                          new IDVariant(ARTICOLO_CODUMGESTION), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("um_acquisto"), //logical name
		                          new IDVariant(ARTICOLO_CODUMACQUIST), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("um_vendita"), //logical name
		                          new IDVariant(ARTICOLO_CODUMVENDITA), // prop index
		                          new IDVariant(-1L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("peso_gestione"), //logical name
		                          new IDVariant(ARTICOLO_PESOGESTIONE), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("peso_acquisto"), //logical name
		                          new IDVariant(ARTICOLO_PESOACQUISTO), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("peso_vendita"), //logical name
		                          new IDVariant(ARTICOLO_PESOVENDITA), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("altezza"), //logical name
		                          new IDVariant(ARTICOLO_ALTEZZAGEST), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("larghezza"), //logical name
		                          new IDVariant(ARTICOLO_LARGHEZZGEST), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("lunghezza"), //logical name
		                          new IDVariant(ARTICOLO_LUNGHEZZGEST), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("vendita"), //logical name
		                          new IDVariant(ARTICOLO_ARTVENDITA), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("acquisto"), //logical name
		                          new IDVariant(ARTICOLO_ARTACQUISTO), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("note"), //logical name
		                          new IDVariant(ARTICOLO_NOTE), // prop index
		                          new IDVariant(0L), // order
		                          null,
		                          new IDVariant(""),
		                          null );
		super.addImportMetadato ( new IDVariant("notetxt"), //logical name
				                  new IDVariant(ARTICOLO_NOTETXT), // prop index
				                  new IDVariant(0L), // order
				                  null,
				                  new IDVariant(""),
				                  null );

		return 0;
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","computeStandardImportMetadata",e);
		return -1;
		}
	}

		
		
	/**
	 * Only a typeID greater than 0 has any effect: it becomes this article's IDTIPOARTICO before
	 * the base class builds type-specific metadata. A value of 0 or below changes nothing and
	 * still returns 0.
	 */
	public int computeCdataImportMetadata(IDVariant typeID)
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		if (typeID.compareTo( new IDVariant(0L), true) > 0) 
		{
		  setIDTIPOARTICO ( new IDVariant(typeID));
		  super.computeCdataImportMetadata ( typeID );
		}

		return 0;
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","computeCdataImportMetadata",e);
		return -1;
		}
	}

    /**
     * Finds an article whose description or code equals the input once both sides are uppercased
     * and stripped of spaces. For example, "vite m8" becomes "VITEM8" and matches a stored code
     * "VITE M8". Returns the matched ID, the initial variant when nothing matches, or a new
     * IDVariant after a reported exception.
     */
    public IDVariant IDfromDescription(IDVariant description)
    {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try
        {
            TransCount = 0;

    		IDVariant v_CLEANDESCRIP = null;
    		IDVariant v_MATCHINGID = null;
    		IDCachedRowSet QV = null;

    		v_MATCHINGID = new IDVariant( 0, 1);
            v_CLEANDESCRIP = IDL.Replace(IDL.Upper(description), new IDVariant(" "), new IDVariant(""));
            
            // The row limit of 1 is set on the frame's shared DB object before the query is
            // opened.
            MainFrm.QualibusObject.DB.MaxRows = (new IDVariant(1L)).intValue();

            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.ID_ARTICOLO as IDARTIARTANA ");
            SQL.append("from ");
            SQL.append("  ART_ANAGRAFICA A ");
            // The same normalized value goes through IDL.CSql for the open connection and is
            // compared with both the description and the code column.
            SQL.append("where ((UPPER(REPLACE(A.DESCR_ARTICOLO, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ") OR ");
            SQL.append("(UPPER(REPLACE(A.COD_ARTICOLO, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ")) ");
            
            QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
            
            if ( !QV.EOF() ) QV.MoveNext();
        
            if ( !QV.EOF() )
            {
              v_MATCHINGID = QV.Get("IDARTIARTANA", 1);
            }
            // The row set is closed before the result is returned.
            QV.Close();
            return v_MATCHINGID;
        }
        catch (Exception e )
        {
            MainFrm.ErrObj.ProcError("Articolo","IDfromDescription",e);
            return new IDVariant();
        }
    }

    /**
     * Returns IDARTICOLO as this document's main identifier, or a new IDVariant after a reported
     * exception.
     */
    public IDVariant getMainID()
    {
    	try
    	{
    		return this.getIDARTICOLO();
    	}
    	catch ( Exception e )
    	{
    		MainFrm.ErrObj.ProcError("Articolo","getMainID",e);
    		return new IDVariant();
    	}
    }
	
	/**
	 * Returns IDTIPOARTICO, the value computeCdataImportMetadata assigns when given a positive
	 * type.
	 */
	public IDVariant getTypeID()
    {
    	try
    	{
    		return this.getIDTIPOARTICO();
    	}
    	catch ( Exception e )
    	{
    		MainFrm.ErrObj.ProcError("Articolo","getTypeID",e);
    		return new IDVariant();
    	}
    }
    
	/**
	 * Always returns 4, the same value getFromDB passes as the first argument to
	 * MainModule.retrieve.
	 */
	public IDVariant getKordApp()
    {
    	try
    	{
    		return new IDVariant(4L);
    	}
    	catch ( Exception e )
    	{
    		MainFrm.ErrObj.ProcError("Articolo","getKordApp",e);
    		return new IDVariant();
    	}
    }

	/**
	 * Joins code and description through SH.Concat, with a single space as the third argument. It
	 * uses the NESToolbox frame and database rather than this object's.
	 */
	public IDVariant getDescription()
    {
    	try {
    		IDVariant v_DESCRIPTION = null;

    		v_DESCRIPTION = SH.Concat ( getCODARTICOLO(), getDESCRARTICOL(), new IDVariant(" "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB );
    		return v_DESCRIPTION;
    	}
    	catch ( Exception e )
    	{
    		MainFrm.ErrObj.ProcError("Articolo","getDescription",e);
    		return new IDVariant();
    	}
    }

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try
        {
            TransCount = 0;

    		IDVariant v_ISQUICLOAREQ = null;

                v_ISQUICLOAREQ = new IDVariant ( super.quickLoadRequested());
                if (!(v_ISQUICLOAREQ.booleanValue()))
                   return;

            return;
            }
        catch ( Exception e )
            {
            MainFrm.ErrObj.ProcError("Articolo","AfterLoad",e);
            }
    }

    
		/**
		 * Loads an article by key through the generic MainModule.retrieve, passing 4 as getKordApp
		 * does and forwarding loadingMode unchanged. The result is cast to Articolo; a reported
		 * exception yields null.
		 */
		public static Articolo getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;

	try
		{
		TransCount = 0;

		Articolo C = null;

		C = (Articolo)MainModule.retrieve ( new IDVariant(4L),
		                                    mainId,
		                                    loadingMode, MainFrm, IMDB );
		return C;
		}
	catch ( Exception e )
		{
		MainFrm.ErrObj.ProcError("Articolo","getFromDB",e);
		return null;
		}
	}

}

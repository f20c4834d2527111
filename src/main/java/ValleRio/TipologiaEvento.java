/*
 * Maps one row of the EVA_TIPOLOGIE_EVENTO table onto a document with 18 indexed properties, each
 * read and written through a typed getter and setter that forward to the base document's
 * GetPropDirect and ChangePropDirect. A single static metadata object, built lazily by
 * GetDOMD_TipologiaEvento and shared by every instance, describes each column, its key and
 * foreign-key links, and the lookup queries on related tables. An instance gets its property
 * array, database connection, document helper, modified list and schema cache from the main form
 * passed to SetMainFrm, so binding should happen before the document is used. The static
 * CreateTipologiaEvento factory either constructs the class directly or, once SetClassName has
 * registered a name, asks the application or a component to create it. GetTipologia and
 * GetTipologiaDescription load one row by its id and read its description.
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

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Property values live in the inherited aVars array, addressed by the 1-based TIPOLOEVENTO_
 * constants below; the same numbers are used as metadata indexes in GetDOMD_TipologiaEvento and as
 * cases in SetPropByIndex, so all three must change together.
 */
public class TipologiaEvento extends IDDocument
{
	// Document specific vars
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database object; SetMainFrm may replace it after binding, but only with one whose
	 * DBSize is larger.
	 */
	private IMDBObj IMDB;

	// Class name used by the class factory
	private static String ClassName = null;

	// Prop indexes
	public static int TIPOLOEVENTO_IDTIPOLOGIA = 1;
	public static int TIPOLOEVENTO_IDCLASSE = 2;
	public static int TIPOLOEVENTO_DESCRTIPOLOG = 3;
	public static int TIPOLOEVENTO_MESSAGGIO = 4;
	public static int TIPOLOEVENTO_IDGRAVIDEFAU = 5;
	public static int TIPOLOEVENTO_SEQUENZA = 6;
	public static int TIPOLOEVENTO_IDUTENTRESPO = 7;
	public static int TIPOLOEVENTO_ATTIVA = 8;
	public static int TIPOLOEVENTO_COSTOFISSO = 9;
	public static int TIPOLOEVENTO_COSTOOBBLIGA = 10;
	public static int TIPOLOEVENTO_ANALISOBBLIG = 11;
	public static int TIPOLOEVENTO_ATTIVIOBBLIG = 12;
	public static int TIPOLOEVENTO_DESCRPREDEFI = 13;
	public static int TIPOLOEVENTO_SENDMSG = 14;
	public static int TIPOLOEVENTO_IDTEMPLATE = 15;
	public static int TIPOLOEVENTO_TEMPLATE = 16;
	public static int TIPOLOEVENTO_IDPARETEMREM = 17;
	public static int TIPOLOEVENTO_CODTIPOLOGIA = 18;

	// Maximum index used
	public static int MAX_VARS = 18;
	/**
	 * SetMainFrm sizes the property array as MAX_VARS+BASE_VARS, here 18+0 = 18 slots.
	 */
	public static int BASE_VARS = 0;

	// Collection indexes
	public static int BASE_COLLS = 0;

	// Metadata
	private static DOMDObj MDOTipologiaEvento;

	// Properties access

	public IDVariant getIDTIPOLOGIA()
	{
		// Every getter in this block reads its slot through GetPropDirect using the matching index
		// constant.
		return GetPropDirect(TIPOLOEVENTO_IDTIPOLOGIA);
	}

	public void setIDTIPOLOGIA(IDVariant NewValue)
	{
		// Every setter passes false as the third argument of ChangePropDirect; InitDefaults and
		// SetPropByIndex both go through these setters rather than writing slots directly.
		ChangePropDirect(TIPOLOEVENTO_IDTIPOLOGIA, NewValue,false);
	}

	public IDVariant getIDCLASSE()
	{
		return GetPropDirect(TIPOLOEVENTO_IDCLASSE);
	}

	public void setIDCLASSE(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_IDCLASSE, NewValue,false);
	}

	public IDVariant getDESCRTIPOLOG()
	{
		return GetPropDirect(TIPOLOEVENTO_DESCRTIPOLOG);
	}

	public void setDESCRTIPOLOG(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_DESCRTIPOLOG, NewValue,false);
	}

	public IDVariant getMESSAGGIO()
	{
		return GetPropDirect(TIPOLOEVENTO_MESSAGGIO);
	}

	public void setMESSAGGIO(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_MESSAGGIO, NewValue,false);
	}

	public IDVariant getIDGRAVIDEFAU()
	{
		return GetPropDirect(TIPOLOEVENTO_IDGRAVIDEFAU);
	}

	public void setIDGRAVIDEFAU(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_IDGRAVIDEFAU, NewValue,false);
	}

	public IDVariant getSEQUENZA()
	{
		return GetPropDirect(TIPOLOEVENTO_SEQUENZA);
	}

	public void setSEQUENZA(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_SEQUENZA, NewValue,false);
	}

	public IDVariant getIDUTENTRESPO()
	{
		return GetPropDirect(TIPOLOEVENTO_IDUTENTRESPO);
	}

	public void setIDUTENTRESPO(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_IDUTENTRESPO, NewValue,false);
	}

	public IDVariant getATTIVA()
	{
		return GetPropDirect(TIPOLOEVENTO_ATTIVA);
	}

	public void setATTIVA(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_ATTIVA, NewValue,false);
	}

	public IDVariant getCOSTOFISSO()
	{
		return GetPropDirect(TIPOLOEVENTO_COSTOFISSO);
	}

	public void setCOSTOFISSO(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_COSTOFISSO, NewValue,false);
	}

	public IDVariant getCOSTOOBBLIGA()
	{
		return GetPropDirect(TIPOLOEVENTO_COSTOOBBLIGA);
	}

	public void setCOSTOOBBLIGA(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_COSTOOBBLIGA, NewValue,false);
	}

	public IDVariant getANALISOBBLIG()
	{
		return GetPropDirect(TIPOLOEVENTO_ANALISOBBLIG);
	}

	public void setANALISOBBLIG(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_ANALISOBBLIG, NewValue,false);
	}

	public IDVariant getATTIVIOBBLIG()
	{
		return GetPropDirect(TIPOLOEVENTO_ATTIVIOBBLIG);
	}

	public void setATTIVIOBBLIG(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_ATTIVIOBBLIG, NewValue,false);
	}

	public IDVariant getDESCRPREDEFI()
	{
		return GetPropDirect(TIPOLOEVENTO_DESCRPREDEFI);
	}

	public void setDESCRPREDEFI(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_DESCRPREDEFI, NewValue,false);
	}

	public IDVariant getSENDMSG()
	{
		return GetPropDirect(TIPOLOEVENTO_SENDMSG);
	}

	public void setSENDMSG(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_SENDMSG, NewValue,false);
	}

	public IDVariant getIDTEMPLATE()
	{
		return GetPropDirect(TIPOLOEVENTO_IDTEMPLATE);
	}

	public void setIDTEMPLATE(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_IDTEMPLATE, NewValue,false);
	}

	public IDVariant getTEMPLATE()
	{
		return GetPropDirect(TIPOLOEVENTO_TEMPLATE);
	}

	public void setTEMPLATE(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_TEMPLATE, NewValue,false);
	}

	public IDVariant getIDPARETEMREM()
	{
		return GetPropDirect(TIPOLOEVENTO_IDPARETEMREM);
	}

	public void setIDPARETEMREM(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_IDPARETEMREM, NewValue,false);
	}

	public IDVariant getCODTIPOLOGIA()
	{
		return GetPropDirect(TIPOLOEVENTO_CODTIPOLOGIA);
	}

	public void setCODTIPOLOGIA(IDVariant NewValue)
	{
		ChangePropDirect(TIPOLOEVENTO_CODTIPOLOGIA, NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{

	}

	// Constructors/Destructors

	public TipologiaEvento()
	{
	}

	/**
	 * A null form leaves the document unbound: aVars stays unallocated and MainFrm stays null
	 * until SetMainFrm is called.
	 */
	public TipologiaEvento(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w!=null)
			SetMainFrm(w, imdb);
	}

	// Main form interface

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// True only when a non-null IMDB arrives and either none is held or the new one is larger;
		// for example a held DBSize of 3 and a new one of 5 gives true, while a new one of 3 gives
		// false and, once a form is bound, the call does nothing.
		boolean IMDBChanged=(imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
		if (MainFrm==null || IMDBChanged)
		{

			// The form is captured only on the first binding; later calls keep the original form
			// even if a different one is passed, and only refresh IMDB and the collections.
			if (MainFrm==null)
				MainFrm = (MyWebEntryPoint)mainfrm;

			IMDB = (IMDBObj)imdb;

			// The property array is allocated and MyMDOInit.Initialize runs only on the first
			// binding, so values set earlier are not reset when a larger IMDB is rebound.
			if (aVars==null)
			{
				aVars= new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD = GetMD();
            // Pushes the form and IMDB into each collection; the metadata built here declares zero
            // collections.
            for (int i=1; i<=MD.GetNumColl();i++)
            {
                  IDCollection c = GetCollByIndex(i);
                  c.set_MainFrm(MainFrm);
                  c.set_imdb(imdb);
            }

			// The base class is rebound only when this branch runs, keeping it in step with
			// MainFrm and IMDB.
			super.SetMainFrm(mainfrm, imdb);
		}
	}		

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		// GetDocHelper, GetModifiedList and GetSchemaCache all return null on an unbound document
		// instead of throwing.
		if (MainFrm!=null)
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

	public LinkedList GetModifiedList()
	{
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open)
	{
		// With Open true the form's DBO() is used, otherwise GetDB(); any exception, including the
		// NullPointerException raised when MainFrm is null, falls back to the base class
		// connection.
		try
		{
			if (Open)
				return MainFrm.QualibusObject.DBO();
			else
				return MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}


	/**
	 * Synchronized lazy initialisation: the first caller builds the shared metadata and every
	 * later caller, from any instance, gets that same object back.
	 */
	public static synchronized DOMDObj GetDOMD_TipologiaEvento(){
		if (MDOTipologiaEvento != null)
			return MDOTipologiaEvento;
			
		MDOTipologiaEvento = new DOMDObj();
		MDOTipologiaEvento.ObjTag = "TipologiaEvento";
		MDOTipologiaEvento.ObjGUID = "D14736E2-7402-4B40-94B8-51DCF8A6EC19";
		MDOTipologiaEvento.UIName = "Tipologia Evento";
		MDOTipologiaEvento.Services = 0;
		MDOTipologiaEvento.BaseProps = 0;
		MDOTipologiaEvento.BaseOtherProps = 0;
		MDOTipologiaEvento.BaseColls = 0;
		MDOTipologiaEvento.DBCode = "EVA_TIPOLOGIE_EVENTO";
		MDOTipologiaEvento.DBSchema = "QduezeronetDev..";
		MDOTipologiaEvento.SequenceCode = "EVA_TIPOLOGIE_EVENTO_$F";
		MDOTipologiaEvento.DBType = 256;
		// The first query checks the primary key on ID_TIPOLOGIA; the next three look for the
		// referenced rows in the class, gravity and user tables; the last two look for rows in
		// other tables that reference this ID_TIPOLOGIA. Placeholders of the form ~~NAME~~ use the
		// property Name, not its ObjTag.
		MDOTipologiaEvento.AddQuery("4AA471B6-7B4E-4D94-AB21-D20A85968595","EVATIPOLOGIEEVENTO_PK","select 1 from EVA_TIPOLOGIE_EVENTO where ID_TIPOLOGIA=~~IDTIPOLOGIA~~","~~!IDTIPOLOGIA~~=~~IDTIPOLOGIA~~",1);
		MDOTipologiaEvento.AddQuery("F767E578-6320-47AF-AC56-E244F55CB498","EVATIPOLOGIEEVENTO_FK_EVA_TIPOLOGIE_EVENTO01","select 1 from EVA_CLASSI_EVENTO where ID_CLASSE=~~IDCLASSE~~","Evaclassievento\u00A7~~!IDCLASSE~~=~~IDCLASSE~~",3);
		MDOTipologiaEvento.AddQuery("857B1266-007D-4B40-AB89-73D8FB116CB5","EVATIPOLOGIEEVENTO_FK_EVA_TIPOLOGIE_EVENTO02","select 1 from EVA_GRAVITA_EVENTO where ID_GRAVITA=~~IDGRAVITADEFAULT~~","EVA GRAVITA EVENTO\u00A7~~!IDGRAVITADEFAULT~~=~~IDGRAVITADEFAULT~~",3);
		MDOTipologiaEvento.AddQuery("10962554-0CF0-4705-BCD5-3E7B875B6B66","EVATIPOLOGIEEVENTO_FK_EVA_TIPOLOGIE_EVENTO03","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTERESPONSABILE~~","Utente\u00A7~~!IDUTENTERESPONSABILE~~=~~IDUTENTERESPONSABILE~~",3);
		MDOTipologiaEvento.AddQuery("D91D9DEF-8293-415A-8AF2-CBC6A46568F6","ModelloEventi_FK_EVA_TEMPL_TESTATA03","select 1 from EVA_TEMPL_TESTATA where ID_TIPOLOGIA=~~IDTIPOLOGIA~~","Modello Evento\u00A7~~!IDTIPOLOGIA~~=~~IDTIPOLOGIA~~",4);
		MDOTipologiaEvento.AddQuery("EEAFA2B8-A7E2-4255-B2D1-AC1EF1D84308","Eventi_FK_EVA_TESTATA_EVENTO12","select 1 from EVA_TESTATA_EVENTO where ID_TIPOLOGIA=~~IDTIPOLOGIA~~","Evento\u00A7~~!IDTIPOLOGIA~~=~~IDTIPOLOGIA~~",4);
			
		// Must match MAX_VARS and the 18 SetProp calls that follow.
		MDOTipologiaEvento.SetNumProp(18);
		MDOTipologiaEvento.SetNumOtherProp(0);
			
		DOMDProp MDP = null;
		DOMDLinkedDoc DOC = null;

		// Each block creates one property description, registers it at the same index as its
		// TIPOLOEVENTO_ constant, and links the Name to the database column given in DBCode.
		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTIPOLOGIA";
		MDP.Name = "IDTIPOLOGIA";
		MDP.UIName = "ID TIPOLOGIA";
		MDP.GUID = "B8FC5545-45B5-435E-899E-9D4148E89F97";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPOLOGIA";
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDCLASSE";
		MDP.Name = "IDCLASSE";
		MDP.UIName = "ID CLASSE";
		MDP.GUID = "36AF86C6-47B5-4463-9124-F63A274E6239";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links IDCLASSE to the ClasseEvento document, pairing that document's IDCLASSE property
		// with this one in link slot 0.
		DOC = new DOMDLinkedDoc("ClasseEvento",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TIPOLOGIE_EVENTO01");
		DOC.SetLinkedProp(0,ClasseEvento.CLASSEEVENTO_IDCLASSE, TIPOLOEVENTO_IDCLASSE);
		MDP.DBCode = "ID_CLASSE";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "DESCRTIPOLOG";
		MDP.Name = "DESCRTIPOLOGIA";
		MDP.UIName = "DESCR TIPOLOGIA";
		MDP.GUID = "C46E6FD0-B6C4-45EE-81A6-C87FDE9EE9D7";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TIPOLOGIA";
		MDP.Nullable = false;
		MDP.DescribeRow = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "MESSAGGIO";
		MDP.Name = "MESSAGGIO";
		MDP.UIName = "MESSAGGIO";
		MDP.GUID = "83890DEA-0BD9-4BB7-82B4-9FC17F13F30B";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "MESSAGGIO";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDGRAVIDEFAU";
		MDP.Name = "IDGRAVITADEFAULT";
		MDP.UIName = "ID GRAVITA DEFAULT";
		MDP.GUID = "8AAC423A-BB53-4281-924A-662896D2E362";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_GRAVITA_DEFAULT";
		// Flagged as a foreign key but given no LinkedDoc, unlike IDCLASSE and IDUTENTRESPO; the
		// related gravity row appears only in the query registered above.
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "SEQUENZA";
		MDP.Name = "SEQUENZA";
		MDP.UIName = "SEQUENZA";
		MDP.GUID = "E9E54BAA-2C85-48A5-A0EB-A10D3E087D34";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SEQUENZA";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "IDUTENTRESPO";
		MDP.Name = "IDUTENTERESPONSABILE";
		MDP.UIName = "ID UTENTE RESPONSABILE";
		MDP.GUID = "7B191873-E088-4D02-AE1D-14307803BE1A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Utente",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TIPOLOGIE_EVENTO03");
		DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE, TIPOLOEVENTO_IDUTENTRESPO);
		// The column name differs from the property Name IDUTENTERESPONSABILE, which is the name
		// the lookup query's placeholders use.
		MDP.DBCode = "ID_RESPONSABILE";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "ATTIVA";
		MDP.Name = "ATTIVA";
		MDP.UIName = "ATTIVA";
		MDP.GUID = "ED82FED9-AAC7-442E-A12D-AA564FE68ABF";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVA";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "COSTOFISSO";
		MDP.Name = "COSTOFISSO";
		MDP.UIName = "COSTO FISSO";
		MDP.GUID = "34089211-2106-439D-BF5D-D5ECD0C2C08D";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "COSTO_FISSO";
		MDP.Nullable = false;
		// HasDefault is set on exactly the five properties that InitDefaults assigns: COSTOFISSO,
		// COSTOOBBLIGA, ATTIVIOBBLIG, SENDMSG and CODTIPOLOGIA.
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "COSTOOBBLIGA";
		MDP.Name = "COSTOOBBLIGATORIO";
		MDP.UIName = "COSTO OBBLIGATORIO";
		MDP.GUID = "4933B39B-33D8-48AC-AA89-CC0F4D76AAA8";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "COSTO_OBBLIGATORIO";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "ANALISOBBLIG";
		MDP.Name = "ANALISIOBBLIGATORIA";
		MDP.UIName = "ANALISI OBBLIGATORIA";
		MDP.GUID = "BDBA18E8-1D70-4639-A147-4311DC691952";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ANALISI_OBBLIGATORIA";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "ATTIVIOBBLIG";
		MDP.Name = "ATTIVITAOBBLIGATORIE";
		MDP.UIName = "ATTIVITA OBBLIGATORIE";
		MDP.GUID = "A2B407C2-07AA-4B33-A670-13C4D7DD3FA9";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVITA_OBBLIGATORIE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "DESCRPREDEFI";
		MDP.Name = "DESCRPREDEFINTA";
		MDP.UIName = "DESCR PREDEFINTA";
		MDP.GUID = "6405FDC4-6AD0-4528-8DB5-0F511CB3934D";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_PREDEFINTA";

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(14, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "SENDMSG";
		MDP.Name = "SENDMSG";
		MDP.UIName = "SEND MSG";
		MDP.GUID = "72363795-B0CE-46AB-A745-A129EF83E9ED";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "SEND_MSG";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(15, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "IDTEMPLATE";
		MDP.Name = "IDTEMPLATE";
		MDP.UIName = "ID TEMPLATE";
		MDP.GUID = "8D60DC52-8031-4720-8E14-31E76BD5B755";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE";

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(16, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "TEMPLATE";
		MDP.UIName = "TEMPLATE";
		MDP.GUID = "48679102-9C0A-4AE7-B8E7-882F1D9803CA";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 25;
		MDP.vScale = 0;
		MDP.DBCode = "TEMPLATE";

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(17, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "IDPARETEMREM";
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "8FD0279C-95E0-44EB-98E8-05D3CBAA2D4D";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";

		MDP = new DOMDProp();
		MDOTipologiaEvento.SetProp(18, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "CODTIPOLOGIA";
		MDP.Name = "CODTIPOLOGIA";
		MDP.UIName = "COD TIPOLOGIA";
		MDP.GUID = "A668EFB4-8F47-439D-B0CA-EC74F573E75A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "COD_TIPOLOGIA";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		// No child collections, so the collection loop in SetMainFrm and GetCollByIndex have
		// nothing of their own to handle.
		MDOTipologiaEvento.SetNumColl(0);

		return MDOTipologiaEvento;
	}

	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_TipologiaEvento();

		// The shared metadata is passed with the current form to IOTConnector.InitMetadata on
		// every call, so each GetMD call goes through it again.
		IOTConnector.InitMetadata(GetMainFrm(),md);
		
		return md;
	}

	//Get Metadata for another classname
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Returns null and logs to standard error when MyMDOInit cannot supply metadata for
			// the given class name.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[TipologiaEvento.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// The local factory is tried first and the form's factory second; if both give null,
			// the SetMainFrm call throws, the catch logs it and the method returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);

			d.SetMainFrm(MainFrm,IMDB);
			
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[TipologiaEvento.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

 // Initialize\defaults functions
	public void InitDefaults() 
	{
		// Defaults: COSTOFISSO 0, three flags set to "Y", CODTIPOLOGIA an empty string; they are
		// assigned before the base class applies its own defaults.
		setCOSTOFISSO(new IDVariant(0L));
		setCOSTOOBBLIGA(new IDVariant("Y"));
		setATTIVIOBBLIG(new IDVariant("Y"));
		setSENDMSG(new IDVariant("Y"));
		setCODTIPOLOGIA(new IDVariant(""));

		super.InitDefaults();
	}

	public void Init() throws Exception 
	{
		// Defaults are set before MDOInit.Init so that it sees the populated values.
		InitDefaults();
		MDOInit.Init(this);
	}

 // Generic interface

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Linear dispatch from index to setter; any index outside 1 to 18 is handed to the base
		// class.
		if (Idx ==TIPOLOEVENTO_IDTIPOLOGIA)
			setIDTIPOLOGIA(NewValue);
		else if (Idx ==TIPOLOEVENTO_IDCLASSE)
			setIDCLASSE(NewValue);
		else if (Idx ==TIPOLOEVENTO_DESCRTIPOLOG)
			setDESCRTIPOLOG(NewValue);
		else if (Idx ==TIPOLOEVENTO_MESSAGGIO)
			setMESSAGGIO(NewValue);
		else if (Idx ==TIPOLOEVENTO_IDGRAVIDEFAU)
			setIDGRAVIDEFAU(NewValue);
		else if (Idx ==TIPOLOEVENTO_SEQUENZA)
			setSEQUENZA(NewValue);
		else if (Idx ==TIPOLOEVENTO_IDUTENTRESPO)
			setIDUTENTRESPO(NewValue);
		else if (Idx ==TIPOLOEVENTO_ATTIVA)
			setATTIVA(NewValue);
		else if (Idx ==TIPOLOEVENTO_COSTOFISSO)
			setCOSTOFISSO(NewValue);
		else if (Idx ==TIPOLOEVENTO_COSTOOBBLIGA)
			setCOSTOOBBLIGA(NewValue);
		else if (Idx ==TIPOLOEVENTO_ANALISOBBLIG)
			setANALISOBBLIG(NewValue);
		else if (Idx ==TIPOLOEVENTO_ATTIVIOBBLIG)
			setATTIVIOBBLIG(NewValue);
		else if (Idx ==TIPOLOEVENTO_DESCRPREDEFI)
			setDESCRPREDEFI(NewValue);
		else if (Idx ==TIPOLOEVENTO_SENDMSG)
			setSENDMSG(NewValue);
		else if (Idx ==TIPOLOEVENTO_IDTEMPLATE)
			setIDTEMPLATE(NewValue);
		else if (Idx ==TIPOLOEVENTO_TEMPLATE)
			setTEMPLATE(NewValue);
		else if (Idx ==TIPOLOEVENTO_IDPARETEMREM)
			setIDPARETEMREM(NewValue);
		else if (Idx ==TIPOLOEVENTO_CODTIPOLOGIA)
			setCODTIPOLOGIA(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);

	}

	/**
	 * The metadata declares zero other-properties and zero collections, so these accessors just
	 * defer to the base class.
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

	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment)
	{

	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String [] SqlText = new String [5+1];

		if (SqlText[0]==null)
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else
		{
			StringBuffer SQL = new StringBuffer();

			for (int i=0;i<6;i++) // handle max 6 parts
			{
			   if (SqlText[i]!=null)
			   {
					SQL.append(SqlText[i]);
					if (i==2) //For where clause
					{
					  IDVariant AddWC=new IDVariant();
	                  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
			  	      if (AddWC.stringValue().length()>0)
			  	      {
			  	          if(SqlText[i].length()==0)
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

	public void InternalValidate(int Reason, IDVariant bError)
	{
		// A null description skips this check, while a non-null value equal to the empty string
		// sets bError and attaches the constraint text to DESCRTIPOLOG; for example "" fails and
		// "Guasto" passes.
		if (!IDL.IsNull(getDESCRTIPOLOG()))
		{
			if (getDESCRTIPOLOG().compareTo(new IDVariant(""), true)==0)
			{
				bError.set(IDVariant.TRUE);
				SetPropError(TIPOLOEVENTO_DESCRTIPOLOG,"([DESCR_TIPOLOGIA]<>'')");
			}
		}
		

		// The generic validation always runs after the local check and receives the same bError,
		// so an error set above stays set.
		MDOInit.InternalValidate(this,Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		// No property has a database expression; every index yields an empty string.
		return "";
	}

	// Creation
    public static TipologiaEvento CreateTipologiaEvento()
    {
    	return CreateTipologiaEvento(null, null);
    }

    public static TipologiaEvento CreateTipologiaEvento(Object mainfrm, Object imdb)
    {
    	return CreateTipologiaEvento(mainfrm, imdb, null);
    }

    public static TipologiaEvento CreateTipologiaEvento(Object mainfrm, Object imdb, Object mainfrmCF)
    {
    	TipologiaEvento newobj=null;
		// With no registered class name the class is constructed directly. Otherwise mainfrmCF is
		// used only when mainfrm is null, and if both are null the result is null.
		if (ClassName==null)
		{
			newobj = new TipologiaEvento((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			if (mainfrm==null)
				mainfrm = mainfrmCF;
			if (mainfrm!=null)
			{
               IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

               	// A name with no dot is created by the application itself; otherwise the text
               	// before the last dot is the component namespace and the rest is the class, so
               	// "A.B.Tipo" gives namespace "A.B" and class "Tipo". The cast throws
               	// ClassCastException if the created document is not a TipologiaEvento.
               	if (ClassName.lastIndexOf('.')==-1)
				{
					newobj = (TipologiaEvento)app.CreateDocument(ClassName);
				}
				else
				{
					//Componentized
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null)
					{
						newobj = (TipologiaEvento)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else
					{
						// When the component is missing the failure is only recorded on the
						// application's DTT object and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateTipologiaEvento", "Can't find component "+CompNameSpace+" while handling TipologiaEvento class factory");
						app.getDTTObj().AddParameter("", "" , "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
    }

    public static synchronized void SetClassName(String cn)
    {
    	// Affects every later call to CreateTipologiaEvento in the process; passing null restores
    	// direct construction.
    	ClassName = cn;
    }
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		// Changes the shared metadata, so the new concept is seen by every instance; the lock is
		// on the single property description being written.
		DOMDObj MD = GetDOMD_TipologiaEvento();

		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		// Use Metadata to create the form
		DOMDObj MD = this.GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// ClassName is passed as an IDVariant so OnShow can replace the form name; if it leaves it
		// empty, no form is opened and null is returned.
		this.OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof TipologiaEvento);
	}	

	public static String GetClassName(boolean FullName)
	{
		// With FullName true this returns "ValleRio.TipologiaEvento"; otherwise, when
		// Glb.ClassWithPackage is true, the package and its dot are stripped to give
		// "TipologiaEvento", and if it is false the full name is returned.
		return FullName ? TipologiaEvento.class.getName() :
			       (Glb.ClassWithPackage(TipologiaEvento.class) ? TipologiaEvento.class.getName().substring(TipologiaEvento.class.getPackage().getName().length() + 1) : TipologiaEvento.class.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// Reads MainFrm.DocHelper directly, so the document must already be bound; with no helper
		// the event is ignored. OnGetNamedPropertyDefinition below follows the same rule.
		if (MainFrm.DocHelper!=null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper!=null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
	
	public static TipologiaEvento GetTipologia(IDVariant IdTipologia, MyWebEntryPoint MainFrm, IMDBObj IMDB) 
	{
		StringBuffer v_MSG_ERROR= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
		    TransCount=0;
		    TipologiaEvento v_ETE=null;
		    // The new document is bound to the given form so that LoadFromDB can use the form's
		    // connection.
		    v_ETE=new TipologiaEvento(MainFrm,IMDB);
		    v_ETE.setIDTIPOLOGIA(new IDVariant(IdTipologia));
			try
            {
                // Load failures are swallowed, so the caller still gets a document that may hold
                // only the id it asked for; null comes back only when an exception escapes outside
                // this inner try, after it has been reported to ErrObj.
                v_ETE.LoadFromDB();
            }
            catch (Exception ex)
            {
            }
		    return v_ETE;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TipologiaEvento", "GetTipologia", _e);
			return null;
		}
	}

	public static IDVariant GetTipologiaDescription(IDVariant IdTipologia, MyWebEntryPoint MainFrm, IMDBObj IMDB) 
	{
		StringBuffer v_MSG_ERROR= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
		    TransCount=0;
		    TipologiaEvento v_ETE=null;
		    v_ETE=GetTipologia(IdTipologia, MainFrm, IMDB);
		    // Starts from a default value that is returned unchanged when GetTipologia gives null;
		    // on an unexpected exception the outer catch reports it and returns an empty IDVariant
		    // instead.
		    IDVariant v_DESCRIPTION = new IDVariant(0, 5);
			if (v_ETE!=null)
				v_DESCRIPTION = v_ETE.getDESCRTIPOLOG();
		    return v_DESCRIPTION;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("TipologiaEvento", "GetTipologiaDescription", _e);
			return new IDVariant();
		}
	}
}

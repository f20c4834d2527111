/*
 * Represents one row of the MAN_TESTATA_OPERAZIONI table as a framework document. Its 34 column
 * values are stored by index and reached through paired getters and setters. One shared metadata
 * object is built lazily under a lock and describes every column, its foreign-key links and the
 * MANDOCUMENTI child collection joined on IDTESTATAOP. Methods that query the database or report
 * errors go through MainFrm, so SetMainFrm must bind an entry point first, either through the
 * two-argument constructor or the CreateIntervento factories. GetMasterQuery and GetDBExpr give
 * the framework load SQL built on table alias A. OnGetNamedPropertyValue derives display values
 * from the columns plus extra lookups, and the static helpers load filtered lists or single
 * records.
 */
package ValleRio;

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

/**
 * Extends MainModule, whose base properties, other properties and collections come before this
 * class's own; BASE_VARS, BASE_COLLS and the metadata counts BaseOtherProps and BaseColls give the
 * offsets. Most overrides below handle their own indices and hand the rest to super.
 */
public
class    Intervento 
extends   MainModule
implements   IMainModule  
	{
				/**
				 * Entry point stored by the first SetMainFrm call that finds this field null, and
				 * never replaced afterwards. It supplies the connection, the error object, the doc
				 * helper and the caches used below.
				 */
				private 
				MyWebEntryPoint    MainFrm ;            
				/**
				 * In-memory database handed to SetMainFrm. It is replaced only when a larger one
				 * (by DBSize) arrives, and it is passed on to created documents and helper calls.
				 */
				private
				IMDBObj    IMDB ;            
				/**
				 * Replacement class name for the factory. Null makes CreateIntervento build this
				 * class directly; otherwise the application creates the named document, which must
				 * be castable to Intervento. It is set through SetClassName.
				 */
				private static
				String    ClassName  = null ;            


		/**
		 * Property indices 1 to 34, one per column named in the trailing comment. The same numbers
		 * are the SetProp slots in the metadata, the order of ColAssignment in GetMasterQuery and
		 * the keys in SetPropByIndex and GetDBExpr, so a new column must be added in all of these
		 * places.
		 */
		public
		static	int INTERVENTO_IDTESTATAOP =    1   /* ID_TESTATA_OP */;
		public
		static	int INTERVENTO_IDCESPITE =    2   /* ID_CESPITE */;
		public
		static	int INTERVENTO_IDTIPOOPERAZ =    3   /* ID_TIPO_OPERAZIONE */;
		public
		static	int INTERVENTO_IDPROGOPERAZ =    4   /* ID_PROG_OPERAZIONE */;
		public
		static	int INTERVENTO_STATO =    5   /* STATO */;
		public
		static	int INTERVENTO_DATA =    6   /* DATA */;
		public
		static	int INTERVENTO_RICHIEDENTE =    7   /* RICHIEDENTE */;
		public
		static	int INTERVENTO_IDRESPONSABI =    8   /* ID_RESPONSABILE */;
		public
		static	int INTERVENTO_DESCROPERAZI =    9   /* DESCR_OPERAZIONE */;
		public
		static	int INTERVENTO_COSTOFISSO =    10   /* COSTO_FISSO */;
		public
		static	int INTERVENTO_COSTOTOTALE =    11   /* COSTO_TOTALE */;
		public
		static	int INTERVENTO_IDCONTOFORNI =    12   /* ID_CONTO_FORNITORE */;
		public
		static	int INTERVENTO_IDUTENTCHIUS =    13   /* ID_UTENTE_CHIUSURA */;
		public
		static	int INTERVENTO_DATACHIUSURA =    14   /* DATA_CHIUSURA */;
		public
		static	int INTERVENTO_IDTIPOESITO =    15   /* ID_TIPO_ESITO */;
		public
		static	int INTERVENTO_IDTIPOATTUAZ =    16   /* ID_TIPO_ATTUAZIONE */;
		public
		static	int INTERVENTO_IDUTENTRESP1 =    17   /* ID_UTENTE_RESPONSABILE */;
		public
		static	int INTERVENTO_DATAPREVISTA =    18   /* DATA_PREVISTA */;
		public
		static	int INTERVENTO_DATAEXEC =    19   /* DATA_EXEC */;
		public
		static	int INTERVENTO_DATAINIZEFFE =    20   /* DATA_INIZIO_EFFETTIVO */;
		public
		static	int INTERVENTO_DATAFINEPREV =    21   /* DATA_FINE_PREVISTA */;
		public
		static	int INTERVENTO_ORELAVORPREV =    22   /* ORE_LAVORO_PREVISTE */;
		public
		static	int INTERVENTO_DESCTITOOPER =    23   /* DESCR_TITOLO_OPERAZIONE */;
		public
		static	int INTERVENTO_IDUTENTEINS =    24   /* ID_UTENTE_INS */;
		public
		static	int INTERVENTO_IDDIPRICHIED =    25   /* ID_DIP_RICHIEDENTE */;
		public
		static	int INTERVENTO_NOTEDICHIUSU =    26   /* NOTE_DI_CHIUSURA */;
		public
		static	int INTERVENTO_STATOCKL =    27   /* STATO_CKL */;
		public
		static	int INTERVENTO_CLOSEDBYTAG =    28   /* CLOSED_BY_TAG */;
		public
		static	int INTERVENTO_ORELAVOREFFE =    29   /* ORE_LAVORO_EFFETTIVE */;
		public
		static	int INTERVENTO_ORAINIZIO =    30   /* ORA_INIZIO */;
		public
		static	int INTERVENTO_ORAFINE =    31   /* ORA_FINE */;
		public
		static	int INTERVENTO_DESCROPERTXT =    32   /* DESCR_OPERAZIONE_TXT */;
		public
		static	int INTERVENTO_INTERVSTATUS =    33   /* INTERVENTO_STATUS */;
		public
		static	int INTERVENTO_LASTSTARTIME =    34   /* LAST_START_TIME */;
		/**
		 * Position of MANDOCUMENT1 among this class's own collections; GetCollByIndex finds it at
		 * 1 + BASE_COLLS, that is 6.
		 */
		public
		static	int INTERVENTO_MANDOCUMENT1 =    1;

		/**
		 * Number of column properties, matching SetNumProp(34). Together with BASE_VARS it sizes
		 * aVars in SetMainFrm as 34 + 0 = 34 slots.
		 */
		public
		static	int MAX_VARS  = 34 ;             
		/**
		 * Offset added to MAX_VARS when aVars is allocated; zero here.
		 */
		public
		static	int BASE_VARS  = 0 ;             
		/**
		 * Count of collections defined by MainModule, matching BaseColls = 5 in the metadata, so
		 * this class's first collection has index 6.
		 */
		public
		static	int BASE_COLLS  = 5 ;            
		/**
		 * Child rows of MAN_DOCUMENTI linked through IDTESTATAOP. SetOtherPropByIndex(8, ...)
		 * replaces it, AddDocCollegati adds to it and DocumentLinkAlreadyExists scans it.
		 */
		public IDCollection   MANDOCUMENT1 = new IDCollection();           

		/**
		 * Metadata shared by all instances; GetDOMD_Intervento creates it once and returns this
		 * same reference to every caller.
		 */
		private
		static    DOMDObj			MDOIntervento ;           

		
	/**
	 * Every getter in this run returns the value stored under its index constant via
	 * GetPropDirect; the 34 getters differ only in that index.
	 */
	public
	IDVariant
	getIDTESTATAOP( )					
		{
		return ( GetPropDirect(INTERVENTO_IDTESTATAOP)  );
		} //getIDTESTATAOP 


	/**
	 * Every setter in this run writes through ChangePropDirect with its own index and false as the
	 * third argument; SetPropByIndex dispatches to these same setters.
	 */
	public
	void
	setIDTESTATAOP(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDTESTATAOP, NewValue,false );
		} //setIDTESTATAOP 

	
	public
	IDVariant
	getIDCESPITE( )					
		{
		return ( GetPropDirect(INTERVENTO_IDCESPITE)  );
		} //getIDCESPITE 


	public
	void
	setIDCESPITE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDCESPITE, NewValue,false );
		} //setIDCESPITE 

	
	public
	IDVariant
	getIDTIPOOPERAZ( )					
		{
		return ( GetPropDirect(INTERVENTO_IDTIPOOPERAZ)  );
		} //getIDTIPOOPERAZ 


	public
	void
	setIDTIPOOPERAZ(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDTIPOOPERAZ, NewValue,false );
		} //setIDTIPOOPERAZ 

	
	public
	IDVariant
	getIDPROGOPERAZ( )					
		{
		return ( GetPropDirect(INTERVENTO_IDPROGOPERAZ)  );
		} //getIDPROGOPERAZ 


	public
	void
	setIDPROGOPERAZ(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDPROGOPERAZ, NewValue,false );
		} //setIDPROGOPERAZ 

	
	/**
	 * STATO holds one of the single-letter codes listed in its metadata Domain.
	 */
	public
	IDVariant
	getSTATO( )					
		{
		return ( GetPropDirect(INTERVENTO_STATO)  );
		} //getSTATO 


	public
	void
	setSTATO(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_STATO, NewValue,false );
		} //setSTATO 

	
	public
	IDVariant
	getDATA( )					
		{
		return ( GetPropDirect(INTERVENTO_DATA)  );
		} //getDATA 


	public
	void
	setDATA(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATA, NewValue,false );
		} //setDATA 

	
	public
	IDVariant
	getRICHIEDENTE( )					
		{
		return ( GetPropDirect(INTERVENTO_RICHIEDENTE)  );
		} //getRICHIEDENTE 


	public
	void
	setRICHIEDENTE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_RICHIEDENTE, NewValue,false );
		} //setRICHIEDENTE 

	
	public
	IDVariant
	getIDRESPONSABI( )					
		{
		return ( GetPropDirect(INTERVENTO_IDRESPONSABI)  );
		} //getIDRESPONSABI 


	public
	void
	setIDRESPONSABI(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDRESPONSABI, NewValue,false );
		} //setIDRESPONSABI 

	
	public
	IDVariant
	getDESCROPERAZI( )					
		{
		return ( GetPropDirect(INTERVENTO_DESCROPERAZI)  );
		} //getDESCROPERAZI 


	public
	void
	setDESCROPERAZI(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DESCROPERAZI, NewValue,false );
		} //setDESCROPERAZI 

	
	public
	IDVariant
	getCOSTOFISSO( )					
		{
		return ( GetPropDirect(INTERVENTO_COSTOFISSO)  );
		} //getCOSTOFISSO 


	public
	void
	setCOSTOFISSO(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_COSTOFISSO, NewValue,false );
		} //setCOSTOFISSO 

	
	public
	IDVariant
	getCOSTOTOTALE( )					
		{
		return ( GetPropDirect(INTERVENTO_COSTOTOTALE)  );
		} //getCOSTOTOTALE 


	public
	void
	setCOSTOTOTALE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_COSTOTOTALE, NewValue,false );
		} //setCOSTOTOTALE 

	
	public
	IDVariant
	getIDCONTOFORNI( )					
		{
		return ( GetPropDirect(INTERVENTO_IDCONTOFORNI)  );
		} //getIDCONTOFORNI 


	public
	void
	setIDCONTOFORNI(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDCONTOFORNI, NewValue,false );
		} //setIDCONTOFORNI 

	
	public
	IDVariant
	getIDUTENTCHIUS( )					
		{
		return ( GetPropDirect(INTERVENTO_IDUTENTCHIUS)  );
		} //getIDUTENTCHIUS 


	public
	void
	setIDUTENTCHIUS(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDUTENTCHIUS, NewValue,false );
		} //setIDUTENTCHIUS 

	
	/**
	 * A null value here makes the named property STATUS report O, and any value makes it report C.
	 */
	public
	IDVariant
	getDATACHIUSURA( )					
		{
		return ( GetPropDirect(INTERVENTO_DATACHIUSURA)  );
		} //getDATACHIUSURA 


	public
	void
	setDATACHIUSURA(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATACHIUSURA, NewValue,false );
		} //setDATACHIUSURA 

	
	public
	IDVariant
	getIDTIPOESITO( )					
		{
		return ( GetPropDirect(INTERVENTO_IDTIPOESITO)  );
		} //getIDTIPOESITO 


	public
	void
	setIDTIPOESITO(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDTIPOESITO, NewValue,false );
		} //setIDTIPOESITO 

	
	public
	IDVariant
	getIDTIPOATTUAZ( )					
		{
		return ( GetPropDirect(INTERVENTO_IDTIPOATTUAZ)  );
		} //getIDTIPOATTUAZ 


	public
	void
	setIDTIPOATTUAZ(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDTIPOATTUAZ, NewValue,false );
		} //setIDTIPOATTUAZ 

	
	public
	IDVariant
	getIDUTENTRESP1( )					
		{
		return ( GetPropDirect(INTERVENTO_IDUTENTRESP1)  );
		} //getIDUTENTRESP1 


	public
	void
	setIDUTENTRESP1(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDUTENTRESP1, NewValue,false );
		} //setIDUTENTRESP1 

	
	public
	IDVariant
	getDATAPREVISTA( )					
		{
		return ( GetPropDirect(INTERVENTO_DATAPREVISTA)  );
		} //getDATAPREVISTA 


	public
	void
	setDATAPREVISTA(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATAPREVISTA, NewValue,false );
		} //setDATAPREVISTA 

	
	public
	IDVariant
	getDATAEXEC( )					
		{
		return ( GetPropDirect(INTERVENTO_DATAEXEC)  );
		} //getDATAEXEC 


	public
	void
	setDATAEXEC(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATAEXEC, NewValue,false );
		} //setDATAEXEC 

	
	public
	IDVariant
	getDATAINIZEFFE( )					
		{
		return ( GetPropDirect(INTERVENTO_DATAINIZEFFE)  );
		} //getDATAINIZEFFE 


	public
	void
	setDATAINIZEFFE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATAINIZEFFE, NewValue,false );
		} //setDATAINIZEFFE 

	
	public
	IDVariant
	getDATAFINEPREV( )					
		{
		return ( GetPropDirect(INTERVENTO_DATAFINEPREV)  );
		} //getDATAFINEPREV 


	public
	void
	setDATAFINEPREV(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DATAFINEPREV, NewValue,false );
		} //setDATAFINEPREV 

	
	public
	IDVariant
	getORELAVORPREV( )					
		{
		return ( GetPropDirect(INTERVENTO_ORELAVORPREV)  );
		} //getORELAVORPREV 


	public
	void
	setORELAVORPREV(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_ORELAVORPREV, NewValue,false );
		} //setORELAVORPREV 

	
	public
	IDVariant
	getDESCTITOOPER( )					
		{
		return ( GetPropDirect(INTERVENTO_DESCTITOOPER)  );
		} //getDESCTITOOPER 


	public
	void
	setDESCTITOOPER(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DESCTITOOPER, NewValue,false );
		} //setDESCTITOOPER 

	
	public
	IDVariant
	getIDUTENTEINS( )					
		{
		return ( GetPropDirect(INTERVENTO_IDUTENTEINS)  );
		} //getIDUTENTEINS 


	public
	void
	setIDUTENTEINS(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDUTENTEINS, NewValue,false );
		} //setIDUTENTEINS 

	
	public
	IDVariant
	getIDDIPRICHIED( )					
		{
		return ( GetPropDirect(INTERVENTO_IDDIPRICHIED)  );
		} //getIDDIPRICHIED 


	public
	void
	setIDDIPRICHIED(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_IDDIPRICHIED, NewValue,false );
		} //setIDDIPRICHIED 

	
	public
	IDVariant
	getNOTEDICHIUSU( )					
		{
		return ( GetPropDirect(INTERVENTO_NOTEDICHIUSU)  );
		} //getNOTEDICHIUSU 


	public
	void
	setNOTEDICHIUSU(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_NOTEDICHIUSU, NewValue,false );
		} //setNOTEDICHIUSU 

	
	/**
	 * InitDefaults sets this to 1, matching HasDefault in its metadata.
	 */
	public
	IDVariant
	getSTATOCKL( )					
		{
		return ( GetPropDirect(INTERVENTO_STATOCKL)  );
		} //getSTATOCKL 


	public
	void
	setSTATOCKL(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_STATOCKL, NewValue,false );
		} //setSTATOCKL 

	
	public
	IDVariant
	getCLOSEDBYTAG( )					
		{
		return ( GetPropDirect(INTERVENTO_CLOSEDBYTAG)  );
		} //getCLOSEDBYTAG 


	public
	void
	setCLOSEDBYTAG(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_CLOSEDBYTAG, NewValue,false );
		} //setCLOSEDBYTAG 

	
	public
	IDVariant
	getORELAVOREFFE( )					
		{
		return ( GetPropDirect(INTERVENTO_ORELAVOREFFE)  );
		} //getORELAVOREFFE 


	public
	void
	setORELAVOREFFE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_ORELAVOREFFE, NewValue,false );
		} //setORELAVOREFFE 

	
	/**
	 * Tools.FloatTimeToMinutes converts this value to minutes for STARTTIME and, together with
	 * ORAFINE, for DURATION.
	 */
	public
	IDVariant
	getORAINIZIO( )					
		{
		return ( GetPropDirect(INTERVENTO_ORAINIZIO)  );
		} //getORAINIZIO 


	public
	void
	setORAINIZIO(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_ORAINIZIO, NewValue,false );
		} //setORAINIZIO 

	
	public
	IDVariant
	getORAFINE( )					
		{
		return ( GetPropDirect(INTERVENTO_ORAFINE)  );
		} //getORAFINE 


	public
	void
	setORAFINE(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_ORAFINE, NewValue,false );
		} //setORAFINE 

	
	public
	IDVariant
	getDESCROPERTXT( )					
		{
		return ( GetPropDirect(INTERVENTO_DESCROPERTXT)  );
		} //getDESCROPERTXT 


	public
	void
	setDESCROPERTXT(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_DESCROPERTXT, NewValue,false );
		} //setDESCROPERTXT 

	
	public
	IDVariant
	getINTERVSTATUS( )					
		{
		return ( GetPropDirect(INTERVENTO_INTERVSTATUS)  );
		} //getINTERVSTATUS 


	public
	void
	setINTERVSTATUS(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_INTERVSTATUS, NewValue,false );
		} //setINTERVSTATUS 

	
	public
	IDVariant
	getLASTSTARTIME( )					
		{
		return ( GetPropDirect(INTERVENTO_LASTSTARTIME)  );
		} //getLASTSTARTIME 


	public
	void
	setLASTSTARTIME(IDVariant NewValue)
		{
		ChangePropDirect(INTERVENTO_LASTSTARTIME, NewValue,false );
		} //setLASTSTARTIME 


	public
	static	void
	ImdbInit(IMDBObj IMDB)
		{
		} //ImdbInit 



	/**
	 * Builds an unbound document: MainFrm, IMDB and aVars stay unset until SetMainFrm is called.
	 */
	public
	Intervento()
		{
		super();
		
		} //Intervento 

	
	/* Creates the document and, when an entry point is given, binds it to that entry point and database */ 
	public 
	Intervento(MyWebEntryPoint w,IMDBObj imdb)	{
		super();
		// A null entry point skips binding entirely, even when imdb is given, so the document is
		// left as the no-argument constructor leaves it.
		if (w!=null)
			SetMainFrm(w,imdb);
		} //Intervento


    /* Binds a Web entry point and an in-memory database with this document and its collections */
	public
	void
	SetMainFrm(Object mainfrm,Object imdb)
		{
		// True only for a non-null imdb that is the first one or has a larger DBSize than the
		// current one. For example, a bound database of size 10 is replaced by one of size 12 but
		// kept against one of size 8.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		// Work is done only on the first binding or when a larger database arrives. Any other
		// call, including one with a different entry point, leaves the document unchanged and does
		// not reach super.
		if ((MainFrm == null) || IMDBChanged) {
			// The entry point is kept from the first binding, so a later call that only brings a
			// larger database swaps IMDB but not MainFrm.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			// Assigned without a check inside the block, so a first call with a null imdb leaves
			// IMDB null.
			IMDB = (IMDBObj)imdb;
			// Property storage is allocated and initialized once; later bindings keep the values
			// already stored.
			if (aVars==null) {
					aVars = new IDVariant[MAX_VARS + BASE_VARS];
					MyMDOInit.Initialize(this);
			}
			/* notify schema for any collection */ 
			DOMDObj MD = GetMD();
			// Collection indices run from 1 to the count in the metadata and each is resolved
			// through GetCollByIndex, so each collection reached this way gets the document's
			// entry point and database.
			for(int i=1;i<=MD.GetNumColl();++i) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
		// Reached only when something changed, after this class's own fields and collections have
		// been set.
		super.SetMainFrm(mainfrm,imdb);
		}
		}//SetMainFrm 

	
	/* Returns the Web main entry point */
	public
	Object
	GetMainFrm()
		{
		return MainFrm;
		} //GetMainFrm 

	/**
	 * Returns null until an entry point is bound.
	 */
	public
	IDDocHelper
	GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}
	
	
	/* Returns the in-memory database associated with this document */
	public
	Object
	GetIMDB()
		{
		return IMDB;
		} //GetIMDB 


	/**
	 * Sets the entry point's refresh flag; does nothing on an unbound document.
	 */
	public
	void
	RefreshUI()
		{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
		} //RefreshUI 


	/**
	 * Returns the list of modified documents kept by the entry point, or null when the document is
	 * unbound.
	 */
	public 
	LinkedList
	GetModifiedList()
		{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
		} //GetModifiedList 


	/**
	 * Returns the schema cache owned by the entry point, or null when the document is unbound.
	 */
	public
	HashMap
	GetSchemaCache()
		{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
		} //GetSchemaCache 

	
	/* Returns the database object associated with current document:
	DBO() when Open is true, GetDB() otherwise; falls back to the base class on error */
	public
	 IDConnection GetDBObj(boolean Open) { 
		IDConnection res;
		try {
		// With MainFrm still null this line throws, and the catch turns that into the base class
		// result.
		res = Open ? (MainFrm.QualibusObject.DBO()) : MainFrm.QualibusObject.GetDB();
		return res;
		} catch (Exception e) {
			// Any failure of the entry point's connection lookup falls back to MainModule's
			// connection for the same Open flag.
			return super.GetDBObj(Open);
		}
		}//GetDBObj 


	     public
    	static
    	synchronized
		DOMDObj
    	GetDOMD_Intervento()
    		{
    		// Built once per loaded class. Because the method is synchronized, concurrent first
    		// calls cannot create two copies or see a half-filled object.
    		if (MDOIntervento != null) // prevent multiple initialization of static resources
    			return MDOIntervento;
    		DOMDProp			MDP ;
    		DOMDColl			MDC ;
    		DOMDLinkedDoc		DOC;

    		 MDOIntervento = new DOMDObj();
    		 MDOIntervento.ObjTag = "Intervento";
    		 MDOIntervento.ObjGUID = "547A3ED0-2981-43FB-B5CA-545690752D4E";
    		 MDOIntervento.UIName = "Intervento";
    		 MDOIntervento.Services = 0;
    		 MDOIntervento.BaseProps = 0;
    		 // Seven other properties and five collections come from MainModule, so this class
    		 // numbers its own other property 8 and its own collection 6.
    		 MDOIntervento.BaseOtherProps = 7;
    		 MDOIntervento.BaseColls = 5;
			// A failure to load the MainModule metadata is swallowed and leaves BaseMD unset.
			try {
    		 MDOIntervento.BaseMD = MyMDOInit.GetMetaData("MainModule");
			} catch (Exception e) {}

			// Table name matching the FROM clause built in GetMasterQuery and the table named in
			// the primary-key query below.
			MDOIntervento.DBCode = "MAN_TESTATA_OPERAZIONI";
			MDOIntervento.DBSchema = "QduezeronetDev..";

			MDOIntervento.SequenceCode = "MAN_TESTATA_OPERAZIONI_$F";
			MDOIntervento.DBType = 0x100;
    		// Placeholders between ~~ carry property Names rather than ObjTags; for example,
    		// IDUTENTERESPONSABILE1 stands for property 17, whose ObjTag is IDUTENTRESP1. The last
    		// argument is 1 for this primary-key query, 3 for queries on tables this row points
    		// to, and 4 for tables whose rows point to this one.
    		MDOIntervento.AddQuery("FBD6C62B-F607-4C03-AF5A-469D432B6977", "Interventi_PK"
    		,"select 1 from MAN_TESTATA_OPERAZIONI where ID_TESTATA_OP=~~IDTESTATAOP~~"
    		,"~~!IDTESTATAOP~~=~~IDTESTATAOP~~"
    		,1);

    		MDOIntervento.AddQuery("AE7369B8-59E2-4189-991A-21B3D31BDF5C", "Interventi_FK_MAN_TESTATA_OPERAZIONI_ID_UT_RESP"
    		,"select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTERESPONSABILE1~~"
    		,"Utente\u00a7~~!IDUTENTERESPONSABILE1~~=~~IDUTENTERESPONSABILE1~~"
    		,3);

    		MDOIntervento.AddQuery("777096DB-D5B3-4613-AFA0-214EB7BBCFBB", "Interventi_FK_MAN_TESTATA_OPERAZIONI01"
    		,"select 1 from CES_ANAGRAFICA where ID_CESPITE=~~IDCESPITE~~"
    		,"Cespite\u00a7~~!IDCESPITE~~=~~IDCESPITE~~"
    		,3);

    		MDOIntervento.AddQuery("DEF2DFC9-7467-448E-ADCA-321D1A50AFE3", "Interventi_FK_MAN_TESTATA_OPERAZIONI02"
    		,"select 1 from MAN_TIPI_OPERAZIONI where ID_TIPO_OPERAZIONE=~~IDTIPOOPERAZIONE~~"
    		,"MAN TIPI OPERAZIONI\u00a7~~!IDTIPOOPERAZIONE~~=~~IDTIPOOPERAZIONE~~"
    		,3);

    		MDOIntervento.AddQuery("61636D75-8FD4-4D9A-ADA6-55EFA17505F8", "Interventi_FK_MAN_TESTATA_OPERAZIONI03"
    		,"select 1 from MAN_PRG_OPERAZIONI where ID_PROG_OPERAZIONE=~~IDPROGOPERAZIONE~~"
    		,"Programmaintervento\u00a7~~!IDPROGOPERAZIONE~~=~~IDPROGOPERAZIONE~~"
    		,3);

    		MDOIntervento.AddQuery("49FB37F9-D434-41C2-A00F-522769AC29E6", "Interventi_FK_MAN_TESTATA_OPERAZIONI04"
    		,"select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDRESPONSABILE~~"
    		,"Employee\u00a7~~!IDRESPONSABILE~~=~~IDRESPONSABILE~~"
    		,3);

    		MDOIntervento.AddQuery("7FD89FCB-11EC-4F32-BF2F-B21003D37EA8", "Interventi_FK_MAN_TESTATA_OPERAZIONI05"
    		,"select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOFORNITORE~~"
    		,"GCF ANAGRAFICA\u00a7~~!IDCONTOFORNITORE~~=~~IDCONTOFORNITORE~~"
    		,3);

    		MDOIntervento.AddQuery("E8C325E1-0C1A-4748-BB26-4BB1171C24B6", "Interventi_FK_MAN_TESTATA_OPERAZIONI06"
    		,"select 1 from MAN_TIPI_ESITO_OP where ID_TIPO_ESITO=~~IDTIPOESITO~~"
    		,"MAN TIPI ESITO OP\u00a7~~!IDTIPOESITO~~=~~IDTIPOESITO~~"
    		,3);

    		MDOIntervento.AddQuery("AD2FF7BA-824D-40B2-A2A9-9F7A173F0D65", "Interventi_FK_MAN_TESTATA_OPERAZIONI07"
    		,"select 1 from MAN_TIPI_ATTUAZIONE_OP where ID_TIPO_ATTUAZIONE=~~IDTIPOATTUAZIONE~~"
    		,"MAN TIPI ATTUAZIONE OP\u00a7~~!IDTIPOATTUAZIONE~~=~~IDTIPOATTUAZIONE~~"
    		,3);

    		MDOIntervento.AddQuery("9FA95968-66C5-4A5F-85A9-81D7B3C9392E", "Interventi_FK_MAN_TESTATA_OPERAZIONI08"
    		,"select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTECHIUSURA~~"
    		,"Utente\u00a7~~!IDUTENTECHIUSURA~~=~~IDUTENTECHIUSURA~~"
    		,3);

    		MDOIntervento.AddQuery("B59CE9EB-72E9-40CE-8CBE-0DE51E87E7CD", "Interventi_FK_NG_UTENTI_UTENTE_INS"
    		,"select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~"
    		,"Utente\u00a7~~!IDUTENTEINS~~=~~IDUTENTEINS~~"
    		,3);

    		MDOIntervento.AddQuery("538B904E-C36B-477D-B378-809FDED03A51", "Interventi_FK_PER_ANAG_DIP_RICHIEDENTE"
    		,"select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPRICHIEDENTE~~"
    		,"Employee\u00a7~~!IDDIPRICHIEDENTE~~=~~IDDIPRICHIEDENTE~~"
    		,3);

    		// From here on the queries look for child rows holding this row's ID_TESTATA_OP in
    		// DOC_ALTRI_FILE, MAN_COSTI and MAN_DOCUMENTI.
    		MDOIntervento.AddQuery("3D2AA967-27A4-4E3A-AED5-6C32BBB9B60E", "ModuleDocuments_FK_MAN_TESTATA_OPERAZIONI_ID_TESTATA_OP"
    		,"select 1 from DOC_ALTRI_FILE where ID_TESTATA_OP=~~IDTESTATAOP~~"
    		,"Module Document\u00a7~~!IDTESTATAOP~~=~~IDTESTATAOP~~"
    		,4);

    		MDOIntervento.AddQuery("ECD65931-07F0-4A6A-AF04-B576969AE37F", "MANCOSTI_FK_MAN_COSTI_MAN_TESTATA_OPERAZIONI"
    		,"select 1 from MAN_COSTI where ID_TESTATA_OP=~~IDTESTATAOP~~"
    		,"MAN COSTI\u00a7~~!IDTESTATAOP~~=~~IDTESTATAOP~~"
    		,4);

    		MDOIntervento.AddQuery("959E488B-649A-4D37-9F5D-DAA3731A7489", "MANDOCUMENTI_FK_MAN_DOCUMENTI01"
    		,"select 1 from MAN_DOCUMENTI where ID_TESTATA_OP=~~IDTESTATAOP~~"
    		,"MAN DOCUMENTI\u00a7~~!IDTESTATAOP~~=~~IDTESTATAOP~~"
    		,4);


			// 34 column properties, equal to MAX_VARS, and one other property, which is the
			// MANDOCUMENTI collection.
			MDOIntervento.SetNumProp(34);
			MDOIntervento.SetNumOtherProp(1);

			// Each block below fills one DOMDProp whose Index equals both its SetProp slot and its
			// INTERVENTO_ constant. DBCode names the column, and ID_TESTATA_OP is the only
			// property marked PK.
			MDP = new DOMDProp();
			MDOIntervento.SetProp(1,MDP);
			MDP.Index = 1;
			MDP.ObjTag = "IDTESTATAOP";
			MDP.Name = "IDTESTATAOP";
			MDP.UIName = "ID TESTATA OP";
			MDP.GUID = "F177CB88-E6AD-4CB6-92C7-37BA08B8F3F9";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "ID_TESTATA_OP";
			MDP.PK = true;
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(2,MDP);
			MDP.Index = 2;
			MDP.ObjTag = "IDCESPITE";
			MDP.Name = "IDCESPITE";
			MDP.UIName = "ID CESPITE";
			MDP.GUID = "0FFBF3F5-34B7-4FCE-8CF2-78DBCB812163";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			// Foreign-key properties carry a DOMDLinkedDoc that names the target document and the
			// constraint. SetLinkedProp(0, ...) pairs the target's key index with this document's
			// property index.
			DOC = new DOMDLinkedDoc("AltreAnagrafiche", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI01");
			DOC.SetLinkedProp(0, AltreAnagrafiche.ALTREANAGRAF_ID, INTERVENTO_IDCESPITE);
			MDP.DBCode = "ID_CESPITE";
			MDP.FK = true;
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(3,MDP);
			MDP.Index = 3;
			MDP.ObjTag = "IDTIPOOPERAZ";
			MDP.Name = "IDTIPOOPERAZIONE";
			MDP.UIName = "ID TIPO OPERAZIONE";
			MDP.GUID = "29ADEBBD-0C11-4C7F-ABEE-54451E074FA2";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("MANTIPIOPERAZIONI", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI02");
			DOC.SetLinkedProp(0, MANTIPIOPERAZIONI.MANTIPIOPERA_IDTIPOOPERAZ, INTERVENTO_IDTIPOOPERAZ);
			MDP.DBCode = "ID_TIPO_OPERAZIONE";
			MDP.FK = true;
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "IDPROGOPERAZ";
			MDP.Name = "IDPROGOPERAZIONE";
			MDP.UIName = "ID PROG OPERAZIONE";
			MDP.GUID = "CD57CF10-257D-47F4-B057-68A2311B80EC";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			// Unlike the three foreign keys above, this one does not set Nullable to false. The
			// DESCRIPTION and ICON named properties both test IDPROGOPERAZ for null.
			DOC = new DOMDLinkedDoc("Programmaintervento", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI03");
			DOC.SetLinkedProp(0, Programmaintervento.PROGRAMMAINT_IDPROGOPERAZ, INTERVENTO_IDPROGOPERAZ);
			MDP.DBCode = "ID_PROG_OPERAZIONE";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(5,MDP);
			MDP.Index = 5;
			MDP.ObjTag = "STATO";
			MDP.Name = "STATO";
			MDP.UIName = "STATO";
			MDP.GUID = "2733F9AE-43DF-494B-95E9-F0F24F469BE2";
			MDP.Visible = true;
			// Domain lists labels, each followed by the one-letter code it stands for, which fits
			// MaxLength 1.
			MDP.Domain = "\"In attuazione\",\"A\",\"Chiuso\",\"C\",\"Richiesta\",\"R\",\"Tag Application - T\",\"T\",\"Tag Application - F\",\"F\"";
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "STATO";
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(6,MDP);
			MDP.Index = 6;
			MDP.ObjTag = "DATA";
			MDP.Name = "DATA";
			MDP.UIName = "DATA";
			MDP.GUID = "2C87270C-D340-43FA-AD48-82D7B1017AC0";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA";
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(7,MDP);
			MDP.Index = 7;
			MDP.ObjTag = "RICHIEDENTE";
			MDP.Name = "RICHIEDENTE";
			MDP.UIName = "RICHIEDENTE";
			MDP.GUID = "E948F079-AFD4-48D7-86B6-2103081D227A";
			MDP.Visible = true;
			MDP.DataType = 5;
			MDP.MaxLength = 128;
			MDP.vScale = 0;
			MDP.DBCode = "RICHIEDENTE";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(8,MDP);
			MDP.Index = 8;
			MDP.ObjTag = "IDRESPONSABI";
			MDP.Name = "IDRESPONSABILE";
			MDP.UIName = "ID RESPONSABILE";
			MDP.GUID = "C0CFF1FF-C4E7-43D7-9D2E-8BBA38486590";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Personale", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI04");
			DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, INTERVENTO_IDRESPONSABI);
			MDP.DBCode = "ID_RESPONSABILE";
			MDP.FK = true;
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(9,MDP);
			MDP.Index = 9;
			MDP.ObjTag = "DESCROPERAZI";
			MDP.Name = "DESCROPERAZIONE";
			MDP.UIName = "DESCR OPERAZIONE";
			MDP.GUID = "657031AA-794C-4DE1-B7CB-B1BB09E70D75";
			MDP.Visible = true;
			MDP.DataType = 9;
			MDP.MaxLength = 1073741823;
			MDP.vScale = 0;
			MDP.DBCode = "DESCR_OPERAZIONE";
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(10,MDP);
			MDP.Index = 10;
			MDP.ObjTag = "COSTOFISSO";
			MDP.Name = "COSTOFISSO";
			MDP.UIName = "COSTO FISSO";
			MDP.GUID = "3058038B-2525-43FD-BB1A-3A7CE731DFC3";
			MDP.Visible = true;
			// COSTO_FISSO and COSTO_TOTALE use vScale 4 and the two hours fields further down use
			// 2; every other property has scale 0.
			MDP.DataType = 3;
			MDP.MaxLength = 19;
			MDP.vScale = 4;
			MDP.DBCode = "COSTO_FISSO";
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(11,MDP);
			MDP.Index = 11;
			MDP.ObjTag = "COSTOTOTALE";
			MDP.Name = "COSTOTOTALE";
			MDP.UIName = "COSTO TOTALE";
			MDP.GUID = "3FF37743-8746-4586-A3F2-A0EDE7F8474D";
			MDP.Visible = true;
			MDP.DataType = 3;
			MDP.MaxLength = 19;
			MDP.vScale = 4;
			MDP.DBCode = "COSTO_TOTALE";
			MDP.Nullable = false;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(12,MDP);
			MDP.Index = 12;
			MDP.ObjTag = "IDCONTOFORNI";
			MDP.Name = "IDCONTOFORNITORE";
			MDP.UIName = "ID CONTO FORNITORE";
			MDP.GUID = "4F814C45-80F9-4724-89B2-3A629691215A";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Clifor", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI05");
			DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, INTERVENTO_IDCONTOFORNI);
			MDP.DBCode = "ID_CONTO_FORNITORE";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(13,MDP);
			MDP.Index = 13;
			MDP.ObjTag = "IDUTENTCHIUS";
			MDP.Name = "IDUTENTECHIUSURA";
			MDP.UIName = "Id Utente CHIUSURA";
			MDP.GUID = "9F052AD4-45AC-45AF-83D3-2FAC49BF4424";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Utente", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI08");
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, INTERVENTO_IDUTENTCHIUS);
			MDP.DBCode = "ID_UTENTE_CHIUSURA";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(14,MDP);
			MDP.Index = 14;
			MDP.ObjTag = "DATACHIUSURA";
			MDP.Name = "DATACHIUSURA";
			MDP.UIName = "DATA CHIUSURA";
			MDP.GUID = "9789F029-3419-4C92-88FA-D445CA12233F";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_CHIUSURA";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(15,MDP);
			MDP.Index = 15;
			MDP.ObjTag = "IDTIPOESITO";
			MDP.Name = "IDTIPOESITO";
			MDP.UIName = "ID TIPO ESITO";
			MDP.GUID = "56D86AFF-5968-4810-A1D1-DB46C21440E9";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			// IDTIPOESITO and IDTIPOATTUAZ are marked FK but get no LinkedDoc; their references
			// appear only in the queries registered above.
			MDP.DBCode = "ID_TIPO_ESITO";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(16,MDP);
			MDP.Index = 16;
			MDP.ObjTag = "IDTIPOATTUAZ";
			MDP.Name = "IDTIPOATTUAZIONE";
			MDP.UIName = "ID TIPO ATTUAZIONE";
			MDP.GUID = "4D248968-9053-403F-83DA-E47996F74140";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "ID_TIPO_ATTUAZIONE";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(17,MDP);
			MDP.Index = 17;
			MDP.ObjTag = "IDUTENTRESP1";
			MDP.Name = "IDUTENTERESPONSABILE1";
			MDP.UIName = "Id Utente RESPONSABILE";
			MDP.GUID = "625D6324-A57D-42EF-921B-D5320E4551A0";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Utente", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_MAN_TESTATA_OPERAZIONI_ID_UT_RESP");
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, INTERVENTO_IDUTENTRESP1);
			MDP.DBCode = "ID_UTENTE_RESPONSABILE";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(18,MDP);
			MDP.Index = 18;
			MDP.ObjTag = "DATAPREVISTA";
			MDP.Name = "DATAPREVISTA";
			MDP.UIName = "DATA PREVISTA";
			MDP.GUID = "4679DC6F-CFCF-4C58-B122-B0CBD7FC15A9";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_PREVISTA";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(19,MDP);
			MDP.Index = 19;
			MDP.ObjTag = "DATAEXEC";
			MDP.Name = "DATAEXEC";
			MDP.UIName = "DATA EXEC";
			MDP.GUID = "DB45F519-6B6B-44B9-BB71-48C2AB90B4D2";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_EXEC";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(20,MDP);
			MDP.Index = 20;
			MDP.ObjTag = "DATAINIZEFFE";
			MDP.Name = "DATAINIZIOEFFETTIVO";
			MDP.UIName = "DATA INIZIO EFFETTIVO";
			MDP.GUID = "D8434E0D-D2C1-4BBF-8841-A99C7E8D1501";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_INIZIO_EFFETTIVO";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(21,MDP);
			MDP.Index = 21;
			MDP.ObjTag = "DATAFINEPREV";
			MDP.Name = "DATAFINEPREVISTA";
			MDP.UIName = "DATA FINE PREVISTA";
			MDP.GUID = "FF0982F2-161C-4678-8DC3-1BAB519EE02D";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_FINE_PREVISTA";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(22,MDP);
			MDP.Index = 22;
			MDP.ObjTag = "ORELAVORPREV";
			MDP.Name = "ORELAVOROPREVISTE";
			MDP.UIName = "ORE LAVORO PREVISTE";
			MDP.GUID = "52894C27-2F67-4F45-B147-6D04BAB2BAE0";
			MDP.Visible = true;
			MDP.DataType = 3;
			MDP.MaxLength = 8;
			MDP.vScale = 2;
			MDP.DBCode = "ORE_LAVORO_PREVISTE";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(23,MDP);
			MDP.Index = 23;
			MDP.ObjTag = "DESCTITOOPER";
			MDP.Name = "DESCRTITOLOOPERAZIONE";
			MDP.UIName = "DESCR TITOLO OPERAZIONE";
			MDP.GUID = "1FD63212-B509-4E57-BD4F-09B9DAD65734";
			MDP.Visible = true;
			MDP.DataType = 5;
			MDP.MaxLength = 100;
			MDP.vScale = 0;
			MDP.DBCode = "DESCR_TITOLO_OPERAZIONE";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(24,MDP);
			MDP.Index = 24;
			MDP.ObjTag = "IDUTENTEINS";
			MDP.Name = "IDUTENTEINS";
			MDP.UIName = "Id Utente INS";
			MDP.GUID = "28D7CDF7-1771-4814-866C-A4A180AAB2FA";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Utente", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_NG_UTENTI_UTENTE_INS");
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, INTERVENTO_IDUTENTEINS);
			MDP.DBCode = "ID_UTENTE_INS";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(25,MDP);
			MDP.Index = 25;
			MDP.ObjTag = "IDDIPRICHIED";
			MDP.Name = "IDDIPRICHIEDENTE";
			MDP.UIName = "ID DIP RICHIEDENTE";
			MDP.GUID = "6634D538-42CB-4593-921E-0EA328895631";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Personale", 1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_PER_ANAG_DIP_RICHIEDENTE");
			DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, INTERVENTO_IDDIPRICHIED);
			MDP.DBCode = "ID_DIP_RICHIEDENTE";
			MDP.FK = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(26,MDP);
			MDP.Index = 26;
			MDP.ObjTag = "NOTEDICHIUSU";
			MDP.Name = "NOTEDICHIUSURA";
			MDP.UIName = "NOTE DI CHIUSURA";
			MDP.GUID = "86E180DC-D21D-46DE-A311-6B33E8AC25EE";
			MDP.Visible = true;
			MDP.DataType = 5;
			MDP.MaxLength = 3000;
			MDP.vScale = 0;
			MDP.DBCode = "NOTE_DI_CHIUSURA";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(27,MDP);
			MDP.Index = 27;
			MDP.ObjTag = "STATOCKL";
			MDP.Name = "STATOCKL";
			MDP.UIName = "STATO CKL";
			MDP.GUID = "04554D56-55FA-4AB2-AD74-FE0D9FD66CF2";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "STATO_CKL";
			MDP.Nullable = false;
			// STATOCKL, CLOSEDBYTAG and INTERVSTATUS are the three properties with HasDefault;
			// InitDefaults gives them 1, N and N.
			MDP.HasDefault = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(28,MDP);
			MDP.Index = 28;
			MDP.ObjTag = "CLOSEDBYTAG";
			MDP.Name = "CLOSEDBYTAG";
			MDP.UIName = "CLOSED BY TAG";
			MDP.GUID = "0135058A-1BD7-40BC-92E0-15474E6A1BDB";
			MDP.Visible = true;
			// Yes/No pairs in the same label-then-code layout as STATO; the default N set by
			// InitDefaults is one of the codes.
			MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "CLOSED_BY_TAG";
			MDP.Nullable = false;
			MDP.HasDefault = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(29,MDP);
			MDP.Index = 29;
			MDP.ObjTag = "ORELAVOREFFE";
			MDP.Name = "ORELAVOROEFFETTIVE";
			MDP.UIName = "ORE LAVORO EFFETTIVE";
			MDP.GUID = "A6CBBBA9-BFB6-43E8-AD5F-7F5E13F143FB";
			MDP.Visible = true;
			MDP.DataType = 3;
			MDP.MaxLength = 8;
			MDP.vScale = 2;
			MDP.DBCode = "ORE_LAVORO_EFFETTIVE";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(30,MDP);
			MDP.Index = 30;
			MDP.ObjTag = "ORAINIZIO";
			MDP.Name = "ORAINIZIO";
			MDP.UIName = "ORA INIZIO";
			MDP.GUID = "5DE31A66-E54C-42C8-A914-BA50B770DE53";
			MDP.Visible = true;
			// ORAINIZIO, ORAFINE and LASTSTARTIME share DataType 2 and MaxLength 15; the first two
			// feed the STARTTIME and DURATION named values.
			MDP.DataType = 2;
			MDP.MaxLength = 15;
			MDP.vScale = 0;
			MDP.DBCode = "ORA_INIZIO";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(31,MDP);
			MDP.Index = 31;
			MDP.ObjTag = "ORAFINE";
			MDP.Name = "ORAFINE";
			MDP.UIName = "ORA FINE";
			MDP.GUID = "9373B7B4-1632-44BD-862C-4A287207746B";
			MDP.Visible = true;
			MDP.DataType = 2;
			MDP.MaxLength = 15;
			MDP.vScale = 0;
			MDP.DBCode = "ORA_FINE";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(32,MDP);
			MDP.Index = 32;
			MDP.ObjTag = "DESCROPERTXT";
			MDP.Name = "DESCROPERAZIONETXT";
			MDP.UIName = "DESCR OPERAZIONE TXT";
			MDP.GUID = "EE712F9B-4322-4877-8838-A0D8E544A601";
			MDP.Visible = true;
			MDP.DataType = 9;
			MDP.MaxLength = 1073741823;
			MDP.vScale = 0;
			MDP.DBCode = "DESCR_OPERAZIONE_TXT";
			MDP = new DOMDProp();
			MDOIntervento.SetProp(33,MDP);
			MDP.Index = 33;
			MDP.ObjTag = "INTERVSTATUS";
			MDP.Name = "INTERVENTOSTATUS";
			MDP.UIName = "INTERVENTO STATUS";
			MDP.GUID = "295937B6-AA4C-49D6-85AA-3E9CC4C3F383";
			MDP.Visible = true;
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "INTERVENTO_STATUS";
			MDP.Nullable = false;
			MDP.HasDefault = true;
			MDP = new DOMDProp();
			MDOIntervento.SetProp(34,MDP);
			MDP.Index = 34;
			MDP.ObjTag = "LASTSTARTIME";
			MDP.Name = "LASTSTARTTIME";
			MDP.UIName = "LAST START TIME";
			MDP.GUID = "7032C1A8-6B8A-4319-9B84-A970BC1FB735";
			MDP.Visible = true;
			MDP.DataType = 2;
			MDP.MaxLength = 15;
			MDP.vScale = 0;
			MDP.DBCode = "LAST_START_TIME";

			// Other-property slot 1 holds the MANDOCUMENTI collection. Its Index 8 is
			// BaseOtherProps 7 plus 1 and is the case handled by GetOtherPropByIndex and
			// SetOtherPropByIndex.
			MDP = new DOMDProp();
			MDOIntervento.SetOtherProp(1,MDP);
			MDP.Index = 8;
			MDP.ObjTag = "MANDOCUMENT1";
			MDP.Name = "MANDOCUMENTI";
			MDP.UIName = "MAN DOCUMENTI";
			MDP.GUID = "D576DE4F-6753-4E38-A07A-CBE9702AD73B";
			MDP.Visible = true;
			MDP.DataType = 13;
			MDP.MaxLength = 9;
			MDP.vScale = 0;
			MDOIntervento.SetNumColl(1);
			// The collection's metadata Index 6 is BaseColls 5 plus 1, the value GetCollByIndex
			// maps to MANDOCUMENT1. IDTESTATAOP is both the parent key and the child foreign key.
			MDC = new DOMDColl();
			MDOIntervento.SetColl(1, MDC);
			MDC.Index = 6;
			MDC.Name = "MANDOCUMENTI";
			MDC.ChildrenName = "MANDOCUMENTI";
			MDC.Visible = true;
			MDC.PKColl.add("IDTESTATAOP");
			MDC.FKColl.add("IDTESTATAOP");
		return MDOIntervento;
		}
		

	     public
		DOMDObj
		GetMD() {
			DOMDObj md = GetDOMD_Intervento();
			// The shared metadata is bound again to the connector for this document's entry point
			// on every call, including the call made from SetMainFrm.
			IOTConnector.InitMetadata(GetMainFrm(),md);
			return md;
		} //GetMD
	
		/**
		 * Gets the MetaData of the specified class, or null on error
		 */
		public
		DOMDObj
		GetMD(String ClassName) {
		    DOMDObj md;
			try {
				md = MyMDOInit.GetMetaData(ClassName);
			} catch (Exception e) {
				// Errors are printed to standard error and become a null result, which callers
				// must be ready for.
				System.err.println("[Intervento.GetMD] Exception while computing MetaData: "+e);
				md = null;
			}
			return md;
		} //.GetMD
	
	
		/**
		 * Creates a new document of the specified type, bound to
		 * the same entry point and database as this one.
		 * @param ClassName type of IDDocument to create
		 */
		public
		IDDocument
		CreateDocument(String ClassName) {
		    IDDocument d;
			try {
				// The local factory is tried first, then the entry point. When both yield null,
				// calling SetMainFrm on d throws, and the catch logs it and returns null.
				d = MyMDOInit.CreateDocument(ClassName);
				if (d == null && MainFrm != null)
					d = MainFrm.CreateDocument(ClassName);
				// The new document is bound to this document's entry point and database before it
				// is returned.
				d.SetMainFrm(MainFrm,IMDB);
				return d;
			} catch (Exception e) {
				System.err.println("[Intervento.CreateDocument] Exception while creating document: "+e);
				return null;
			}
		}


		public
		void
		InitDefaults()
			{
			// Defaults for the three HasDefault properties are set before the base class defaults
			// run.
			setSTATOCKL( new IDVariant(1L)); 
			setCLOSEDBYTAG( new IDVariant("N")); 
			setINTERVSTATUS( new IDVariant("N")); 
		super.InitDefaults();
		} //InitDefaults 


		public
		void
		Init() throws Exception {
			
		// Defaults are applied first, then MDOInit.Init works on the already-defaulted document.
		InitDefaults();
		MDOInit.Init(this);
		} //Init 


		public
		void
		SetPropByIndex(int Idx,IDVariant NewValue)
			{
			// Index chain for the 34 columns. The trailing else pairs with the innermost if, so
			// any index outside 1..34, such as 35 or a base index, reaches super.SetPropByIndex.
			if (Idx==INTERVENTO_IDTESTATAOP)
				setIDTESTATAOP(NewValue);
			else
				if (Idx==INTERVENTO_IDCESPITE)
					setIDCESPITE(NewValue);
				else
					if (Idx==INTERVENTO_IDTIPOOPERAZ)
						setIDTIPOOPERAZ(NewValue);
					else
						if (Idx==INTERVENTO_IDPROGOPERAZ)
							setIDPROGOPERAZ(NewValue);
						else
							if (Idx==INTERVENTO_STATO)
								setSTATO(NewValue);
							else
								if (Idx==INTERVENTO_DATA)
									setDATA(NewValue);
								else
									if (Idx==INTERVENTO_RICHIEDENTE)
										setRICHIEDENTE(NewValue);
									else
										if (Idx==INTERVENTO_IDRESPONSABI)
											setIDRESPONSABI(NewValue);
										else
											if (Idx==INTERVENTO_DESCROPERAZI)
												setDESCROPERAZI(NewValue);
											else
												if (Idx==INTERVENTO_COSTOFISSO)
													setCOSTOFISSO(NewValue);
												else
													if (Idx==INTERVENTO_COSTOTOTALE)
														setCOSTOTOTALE(NewValue);
													else
														if (Idx==INTERVENTO_IDCONTOFORNI)
															setIDCONTOFORNI(NewValue);
														else
															if (Idx==INTERVENTO_IDUTENTCHIUS)
																setIDUTENTCHIUS(NewValue);
															else
																if (Idx==INTERVENTO_DATACHIUSURA)
																	setDATACHIUSURA(NewValue);
																else
																	if (Idx==INTERVENTO_IDTIPOESITO)
																		setIDTIPOESITO(NewValue);
																	else
																		if (Idx==INTERVENTO_IDTIPOATTUAZ)
																			setIDTIPOATTUAZ(NewValue);
																		else
																			if (Idx==INTERVENTO_IDUTENTRESP1)
																				setIDUTENTRESP1(NewValue);
																			else
																				if (Idx==INTERVENTO_DATAPREVISTA)
																					setDATAPREVISTA(NewValue);
																				else
																					if (Idx==INTERVENTO_DATAEXEC)
																						setDATAEXEC(NewValue);
																					else
																						if (Idx==INTERVENTO_DATAINIZEFFE)
																							setDATAINIZEFFE(NewValue);
																						else
																							if (Idx==INTERVENTO_DATAFINEPREV)
																								setDATAFINEPREV(NewValue);
																							else
																								if (Idx==INTERVENTO_ORELAVORPREV)
																									setORELAVORPREV(NewValue);
																								else
																									if (Idx==INTERVENTO_DESCTITOOPER)
																										setDESCTITOOPER(NewValue);
																									else
																										if (Idx==INTERVENTO_IDUTENTEINS)
																											setIDUTENTEINS(NewValue);
																										else
																											if (Idx==INTERVENTO_IDDIPRICHIED)
																												setIDDIPRICHIED(NewValue);
																											else
																												if (Idx==INTERVENTO_NOTEDICHIUSU)
																													setNOTEDICHIUSU(NewValue);
																												else
																													if (Idx==INTERVENTO_STATOCKL)
																														setSTATOCKL(NewValue);
																													else
																														if (Idx==INTERVENTO_CLOSEDBYTAG)
																															setCLOSEDBYTAG(NewValue);
																														else
																															if (Idx==INTERVENTO_ORELAVOREFFE)
																																setORELAVOREFFE(NewValue);
																															else
																																if (Idx==INTERVENTO_ORAINIZIO)
																																	setORAINIZIO(NewValue);
																																else
																																	if (Idx==INTERVENTO_ORAFINE)
																																		setORAFINE(NewValue);
																																	else
																																		if (Idx==INTERVENTO_DESCROPERTXT)
																																			setDESCROPERTXT(NewValue);
																																		else
																																			if (Idx==INTERVENTO_INTERVSTATUS)
																																				setINTERVSTATUS(NewValue);
																																			else
																																				if (Idx==INTERVENTO_LASTSTARTIME)
																																					setLASTSTARTIME(NewValue);
							else
								super.SetPropByIndex(Idx,NewValue);
			} //SetPropByIndex 


		public
		Object
		GetOtherPropByIndex(int Idx)
			{
			// Index 8 is this class's only other property; any other index is answered by
			// MainModule.
			Object RetVal = null; /* PropIdx is not a column */ 
			switch(Idx) {
			case 8: 
			RetVal = MANDOCUMENT1;
	      	break;      
			default: 
	      	RetVal = super.GetOtherPropByIndex(Idx);
	   	}
			return(RetVal);
			} //GetOtherPropByIndex 


		public
		void
		SetOtherPropByIndex(int Idx,Object NewValue)
			{
			switch(Idx) {
			case 8: 
			// The cast fails for a value that is not an IDCollection. super is still called for
			// every index, 8 included.
			MANDOCUMENT1 = (IDCollection) NewValue;
	      	break;      
			}
			super.SetOtherPropByIndex(Idx, NewValue);
			} //SetOtherPropByIndex 


		public
		IDCollection
		GetCollByIndex(int Idx) {
			IDCollection RetVal = null; 
			// Only 1 + BASE_COLLS = 6 is answered here; lower indices go to the base class.
			if (Idx == 1 + BASE_COLLS) 
				RetVal = MANDOCUMENT1;
			else
				RetVal = super.GetCollByIndex(Idx);
		return RetVal;
		} //GetCollByIndex 
	
		/* Fills the parts of the master query, the master table alias and the
		list of properties assigned to the selected columns */ 
		public
		void
		GetMasterQuery(final String[] SqlText,final IDVariant MasterTableAlias,LinkedList ColAssignment)
			{
			StringBuffer SQL; 
			// Builds the select list in the same order as ColAssignment below, so the n-th column
			// loads into the n-th listed property. Each alias is a distinct short name.
			SQL = new StringBuffer(); SQL.append("select ");
			SQL.append("  A.ID_TESTATA_OP as IDTESOPINTRE, ");
			SQL.append("  A.ID_CESPITE as IDCESPINTREC, ");
			SQL.append("  A.ID_TIPO_OPERAZIONE as IDTIPOPEINRE, ");
			SQL.append("  A.ID_PROG_OPERAZIONE as IDPROOPEINRE, ");
			SQL.append("  A.STATO as STATINTERECO, ");
			SQL.append("  A.DATA as DATAINTERECO, ");
			SQL.append("  A.RICHIEDENTE as RICHINTERECO, ");
			SQL.append("  A.ID_RESPONSABILE as IDRESPINTREC, ");
			SQL.append("  A.DESCR_OPERAZIONE as DESOPEINTREC, ");
			SQL.append("  A.COSTO_FISSO as COSFISINTREC, ");
			SQL.append("  A.COSTO_TOTALE as COSTOTINTREC, ");
			SQL.append("  A.ID_CONTO_FORNITORE as IDCONFORINRE, ");
			SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTECHIINRE, ");
			SQL.append("  A.DATA_CHIUSURA as DATCHIINTREC, ");
			SQL.append("  A.ID_TIPO_ESITO as IDTIPESIINRE, ");
			SQL.append("  A.ID_TIPO_ATTUAZIONE as IDTIPATTINRE, ");
			SQL.append("  A.ID_UTENTE_RESPONSABILE as IDUTERE1INRE, ");
			SQL.append("  A.DATA_PREVISTA as DATPREINTREC, ");
			SQL.append("  A.DATA_EXEC as DATEXEINTREC, ");
			SQL.append("  A.DATA_INIZIO_EFFETTIVO as DATINIEFINRE, ");
			SQL.append("  A.DATA_FINE_PREVISTA as DATFINPRINRE, ");
			SQL.append("  A.ORE_LAVORO_PREVISTE as ORELAVPRINRE, ");
			SQL.append("  A.DESCR_TITOLO_OPERAZIONE as DESTITOPINRE, ");
			SQL.append("  A.ID_UTENTE_INS as IDUTEINSINRE, ");
			SQL.append("  A.ID_DIP_RICHIEDENTE as IDDIPRICINRE, ");
			SQL.append("  A.NOTE_DI_CHIUSURA as NOTDICHIINRE, ");
			SQL.append("  A.STATO_CKL as STACKLINTREC, ");
			SQL.append("  A.CLOSED_BY_TAG as CLOBYTAGINRE, ");
			SQL.append("  A.ORE_LAVORO_EFFETTIVE as ORELAVEFINRE, ");
			SQL.append("  A.ORA_INIZIO as ORAINIINTREC, ");
			SQL.append("  A.ORA_FINE as ORAFININTREC, ");
			SQL.append("  A.DESCR_OPERAZIONE_TXT as DESOPETXINRE, ");
			SQL.append("  A.INTERVENTO_STATUS as INTESTATRECO, ");
			SQL.append("  A.LAST_START_TIME as LASSTATIINRE ");
		// SqlText needs six slots: slot 0 holds the select list, slot 1 the from clause, and slots
		// 2 to 5 are left empty.
		SqlText[0] = SQL.toString(); SQL = new StringBuffer(); SQL.append("from ");
			SQL.append("  MAN_TESTATA_OPERAZIONI A ");
		SqlText[1] = SQL.toString(); SQL = new StringBuffer();
		SqlText[2] = SQL.toString(); SQL = new StringBuffer();
		SqlText[3] = SQL.toString(); SQL = new StringBuffer();
		SqlText[4] = SQL.toString(); SQL = new StringBuffer();
		// Alias A matches the table alias in the FROM clause and the prefix of every GetDBExpr
		// result.
		SqlText[5] = SQL.toString(); MasterTableAlias.set(new IDVariant("A"));
			// Adding or reordering a column needs the same change here and in the select list
			// above.
			ColAssignment.add(new Integer(INTERVENTO_IDTESTATAOP));
			ColAssignment.add(new Integer(INTERVENTO_IDCESPITE));
			ColAssignment.add(new Integer(INTERVENTO_IDTIPOOPERAZ));
			ColAssignment.add(new Integer(INTERVENTO_IDPROGOPERAZ));
			ColAssignment.add(new Integer(INTERVENTO_STATO));
			ColAssignment.add(new Integer(INTERVENTO_DATA));
			ColAssignment.add(new Integer(INTERVENTO_RICHIEDENTE));
			ColAssignment.add(new Integer(INTERVENTO_IDRESPONSABI));
			ColAssignment.add(new Integer(INTERVENTO_DESCROPERAZI));
			ColAssignment.add(new Integer(INTERVENTO_COSTOFISSO));
			ColAssignment.add(new Integer(INTERVENTO_COSTOTOTALE));
			ColAssignment.add(new Integer(INTERVENTO_IDCONTOFORNI));
			ColAssignment.add(new Integer(INTERVENTO_IDUTENTCHIUS));
			ColAssignment.add(new Integer(INTERVENTO_DATACHIUSURA));
			ColAssignment.add(new Integer(INTERVENTO_IDTIPOESITO));
			ColAssignment.add(new Integer(INTERVENTO_IDTIPOATTUAZ));
			ColAssignment.add(new Integer(INTERVENTO_IDUTENTRESP1));
			ColAssignment.add(new Integer(INTERVENTO_DATAPREVISTA));
			ColAssignment.add(new Integer(INTERVENTO_DATAEXEC));
			ColAssignment.add(new Integer(INTERVENTO_DATAINIZEFFE));
			ColAssignment.add(new Integer(INTERVENTO_DATAFINEPREV));
			ColAssignment.add(new Integer(INTERVENTO_ORELAVORPREV));
			ColAssignment.add(new Integer(INTERVENTO_DESCTITOOPER));
			ColAssignment.add(new Integer(INTERVENTO_IDUTENTEINS));
			ColAssignment.add(new Integer(INTERVENTO_IDDIPRICHIED));
			ColAssignment.add(new Integer(INTERVENTO_NOTEDICHIUSU));
			ColAssignment.add(new Integer(INTERVENTO_STATOCKL));
			ColAssignment.add(new Integer(INTERVENTO_CLOSEDBYTAG));
			ColAssignment.add(new Integer(INTERVENTO_ORELAVOREFFE));
			ColAssignment.add(new Integer(INTERVENTO_ORAINIZIO));
			ColAssignment.add(new Integer(INTERVENTO_ORAFINE));
			ColAssignment.add(new Integer(INTERVENTO_DESCROPERTXT));
			ColAssignment.add(new Integer(INTERVENTO_INTERVSTATUS));
			ColAssignment.add(new Integer(INTERVENTO_LASTSTARTIME));
			} //GetMasterQuery 
	
	/* 
	Builds into SQLStmt the SQL used to query this document; the document passed in DummyDoc
	may add a condition on the master table through OnSQLQuery.
	With no value source the base class builds the statement. */ 	
	public
	void
	GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
		{
				String[] SqlText = new String[6];
		    if (SqlText[0] == null) { // no value source
					super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
					return;
				}	
				StringBuffer SQL = new StringBuffer();
				for (int i = 0; i < 6; i++) {
					if (SqlText[i] != null) {
						SQL.append(SqlText[i]);
						if (i == 2) { // master table condition place holder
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
			} //GetValueSource 

		/**
		 * Runs the framework's automatic validation on this document.
		 */		
		public
		void
		InternalValidate(int Reason,IDVariant bError)
		{
			MDOInit.InternalValidate(this, Reason, bError);
		}

		public
		String
		GetDBExpr(int PropIdx)
			{
			// Maps each property index to its column qualified with alias A, so SQL built on the
			// master query can refer to it.
			if (PropIdx == INTERVENTO_IDTESTATAOP)
				return "A.ID_TESTATA_OP";
			if (PropIdx == INTERVENTO_IDCESPITE)
				return "A.ID_CESPITE";
			if (PropIdx == INTERVENTO_IDTIPOOPERAZ)
				return "A.ID_TIPO_OPERAZIONE";
			if (PropIdx == INTERVENTO_IDPROGOPERAZ)
				return "A.ID_PROG_OPERAZIONE";
			if (PropIdx == INTERVENTO_STATO)
				return "A.STATO";
			if (PropIdx == INTERVENTO_DATA)
				return "A.DATA";
			if (PropIdx == INTERVENTO_RICHIEDENTE)
				return "A.RICHIEDENTE";
			if (PropIdx == INTERVENTO_IDRESPONSABI)
				return "A.ID_RESPONSABILE";
			if (PropIdx == INTERVENTO_DESCROPERAZI)
				return "A.DESCR_OPERAZIONE";
			if (PropIdx == INTERVENTO_COSTOFISSO)
				return "A.COSTO_FISSO";
			if (PropIdx == INTERVENTO_COSTOTOTALE)
				return "A.COSTO_TOTALE";
			if (PropIdx == INTERVENTO_IDCONTOFORNI)
				return "A.ID_CONTO_FORNITORE";
			if (PropIdx == INTERVENTO_IDUTENTCHIUS)
				return "A.ID_UTENTE_CHIUSURA";
			if (PropIdx == INTERVENTO_DATACHIUSURA)
				return "A.DATA_CHIUSURA";
			if (PropIdx == INTERVENTO_IDTIPOESITO)
				return "A.ID_TIPO_ESITO";
			if (PropIdx == INTERVENTO_IDTIPOATTUAZ)
				return "A.ID_TIPO_ATTUAZIONE";
			if (PropIdx == INTERVENTO_IDUTENTRESP1)
				return "A.ID_UTENTE_RESPONSABILE";
			if (PropIdx == INTERVENTO_DATAPREVISTA)
				return "A.DATA_PREVISTA";
			if (PropIdx == INTERVENTO_DATAEXEC)
				return "A.DATA_EXEC";
			if (PropIdx == INTERVENTO_DATAINIZEFFE)
				return "A.DATA_INIZIO_EFFETTIVO";
			if (PropIdx == INTERVENTO_DATAFINEPREV)
				return "A.DATA_FINE_PREVISTA";
			if (PropIdx == INTERVENTO_ORELAVORPREV)
				return "A.ORE_LAVORO_PREVISTE";
			if (PropIdx == INTERVENTO_DESCTITOOPER)
				return "A.DESCR_TITOLO_OPERAZIONE";
			if (PropIdx == INTERVENTO_IDUTENTEINS)
				return "A.ID_UTENTE_INS";
			if (PropIdx == INTERVENTO_IDDIPRICHIED)
				return "A.ID_DIP_RICHIEDENTE";
			if (PropIdx == INTERVENTO_NOTEDICHIUSU)
				return "A.NOTE_DI_CHIUSURA";
			if (PropIdx == INTERVENTO_STATOCKL)
				return "A.STATO_CKL";
			if (PropIdx == INTERVENTO_CLOSEDBYTAG)
				return "A.CLOSED_BY_TAG";
			if (PropIdx == INTERVENTO_ORELAVOREFFE)
				return "A.ORE_LAVORO_EFFETTIVE";
			if (PropIdx == INTERVENTO_ORAINIZIO)
				return "A.ORA_INIZIO";
			if (PropIdx == INTERVENTO_ORAFINE)
				return "A.ORA_FINE";
			if (PropIdx == INTERVENTO_DESCROPERTXT)
				return "A.DESCR_OPERAZIONE_TXT";
			if (PropIdx == INTERVENTO_INTERVSTATUS)
				return "A.INTERVENTO_STATUS";
			if (PropIdx == INTERVENTO_LASTSTARTIME)
				return "A.LAST_START_TIME";
			// Any other index, base ones included, yields an empty string rather than a base class
			// expression.
			return "";
			} //GetDBExpr 

	    public
    	static
    	Intervento
    	CreateIntervento() {
    		// With ClassName unset this returns an unbound Intervento; with ClassName set it
    		// returns null, because no entry point is given.
    		return CreateIntervento(null,null);
    	}

	    public 
   	    static
   	    Intervento
   	    CreateIntervento(final Object mainfrm,final Object imdb) {
			// Same as the full factory with no fallback entry point.
			return CreateIntervento(mainfrm, imdb, null);
		} 

    	/**
    	  * Class factory; mainfrmCF is the entry point used to resolve ClassName
    	  * when mainfrm is not given.
    	  */
	      public
   	      static
   	      Intervento
   	      CreateIntervento(Object mainfrm,final Object imdb,final Object mainfrmCF) {
		Intervento newobj = null;
		// With no replacement class the document is built here directly; the constructor skips
		// binding when mainfrm is null.
		if (ClassName == null) {
			newobj = new Intervento((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			// mainfrmCF takes mainfrm's place when no main entry point is given, and the
			// application reached from it then creates the document.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			// With neither entry point available, the result is null.
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A plain name such as Foo is created by the application itself.
				if (ClassName.lastIndexOf('.') == -1) {
					// The cast requires the created document to be an Intervento or a subclass of
					// it.
					newobj = (Intervento) app.CreateDocument(ClassName);
				} else {
					// For a dotted name such as Comp.Foo, the part before the last dot, Comp,
					// selects a component, and Foo is the document created there.
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Intervento) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// A missing component is logged together with the class name, and null is
						// returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateIntervento", "Can't find component "+CompNameSpace+" while handling Intervento class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);

					}
				}
			}
		}
		    
			return newobj;
	    } //CreateIntervento 


		public 
		synchronized
		static
		void
		SetClassName(String cn) {
			// Changes the factory target for all later CreateIntervento calls.
			ClassName = cn;
		} //SetClassName
	
		public
		 static
		void
		SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) {
			// Writes into the shared metadata, so every instance sees the change; the lock is the
			// property object itself.
			DOMDObj MD = GetDOMD_Intervento();
   			// PropIdx is the 1-based slot used by SetProp, which is one of the INTERVENTO_
   			// constants.
   			DOMDProp MPR = MD.GetProp(PropIdx.intValue());
   			synchronized(MPR) {
   				MPR.Concept = Concept.stringValue();
   			}
		} //SetPropertyConcept
		
   		/* Shows an instance of current object passing the specified OpenAs mode;
   		returns the opened form, or null when no form is set */
   		public
   		WebForm
   		Show(int OpenAs) {
   			DOMDObj MD = GetMD();
		   	IDVariant ClassName = new IDVariant(MD.FormName);
		   	// OnShow may replace the form name held in ClassName before it is tested.
		   	OnShow(ClassName);
		   	// An empty form name means no form opens, and null is returned.
		   	if (ClassName.stringValue().length() > 0)
		   		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(), OpenAs,this);
		   	else
   				return null;
   		} //Show 

		public
		static
		boolean
		IsMyInstance(Object obj)
			{
			return (obj instanceof Intervento); 
			} //IsMyInstance 
		
		public
		 static
		String
		GetClassName(boolean FullName) {
   			// FullName gives ValleRio.Intervento. Otherwise, when Glb.ClassWithPackage is true,
   			// the package name plus its dot, 8 + 1 = 9 characters, is cut off to leave Intervento.
   			return (FullName) ?
   					Intervento.class.getName()
   				 :
					(Glb.ClassWithPackage(Intervento.class) 
					? Intervento.class.getName().substring(Intervento.class.getPackage().getName().length() + 1)
					: Intervento.class.getName()
					);
		
		} //GetClassName
	
		/**
		 * Passes every query result unchanged to the base class.
		 */
		public 
		void
		AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error) {
		/* Entered when a sql query is returning 
		back to the framework */
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
		} //AfterSQLQuery 
	
		/**
		 * returns metadata definition about a named property. 
		 */
		public 
		void
		OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition) {
		// No definitions are added here; the base class fills PropertyDefinition.
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
		} //OnGetNamedPropertyDefinition 
	
		/**
		 * returns value of a named property: STARTDATE, STARTTIME, STATUS,
		 * DURATION, DESCRIPTION, COLOR and ICON.
		 */
		
		public
		void
		OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
		TransCount = 0;
		// Each name is checked in its own if, so the matching branch sets PropertyValue; a name
		// that matches none leaves it untouched.
		if (PropertyName.equals(new IDVariant("STARTDATE"), true)) {
			// STARTDATE is the date part of DATAPREVISTA.
			PropertyValue.set(IDL.GetDate(getDATAPREVISTA()));
		} 
		if (PropertyName.equals(new IDVariant("STARTTIME"), true)) {
			IDVariant v_MINUTESFROMM = new IDVariant(0,1);
			// STARTTIME converts ORAINIZIO to minutes and passes that count to IDL.ToTime as the
			// middle argument, with 0 as the first and last.
			v_MINUTESFROMM = Tools.FloatTimeToMinutes(getORAINIZIO(),MainFrm,IMDB);
			PropertyValue.set(IDL.ToTime(new IDVariant(0L),v_MINUTESFROMM,new IDVariant(0L)));
		} 
		if (PropertyName.equals(new IDVariant("STATUS"), true)) {
			// An open intervention is one without DATACHIUSURA.
			if (IDL.IsNull(getDATACHIUSURA())) {
			PropertyValue.set(new IDVariant("O"));
		} 
			else {
			PropertyValue.set(new IDVariant("C"));
		} 
	} 
		if (PropertyName.equals(new IDVariant("DURATION"), true)) {
			// If either time is missing the result is a fixed 30. Otherwise ORAFINE minus
			// ORAINIZIO is converted to minutes.
			if (IDL.IsNull(getORAINIZIO()) || IDL.IsNull(getORAFINE())) {
			PropertyValue.set(new IDVariant(30L));
		} 
			else {
			PropertyValue.set(Tools.FloatTimeToMinutes(IDL.Sub(getORAFINE(),getORAINIZIO()),MainFrm,IMDB));
		} 
	} 
		// DESCRIPTION joins the asset code, the asset description, a title and DESCROPERAZI, with
		// " - " between them, through Tools.Concatenate.
		if (PropertyName.equals(new IDVariant("DESCRIPTION"), true)) {
			IDVariant v_VCODCESPITE = new IDVariant(0,5);
			IDVariant v_VDESCRCESPIT = new IDVariant(0,5);
			IDVariant v_SFULLDESCRIP = new IDVariant(0,5);
			SQL = new StringBuffer(); SQL.append("select ");
			SQL.append("  A.COD_CESPITE as CODECESPITE, ");
			SQL.append("  A.DESCR_CESPITE as DESCRICESPIT ");
			SQL.append("from ");
			SQL.append("  CES_ANAGRAFICA A ");
			// Looks up the asset row for IDCESPITE. IDL.CSql formats the id into the SQL for the
			// connection returned by DBO().
			SQL.append("where (A.ID_CESPITE = "+IDL.CSql(getIDCESPITE(), 1, MainFrm.QualibusObject.DBO())+") "); IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			// The cursor is advanced once, and the row is read only if it is not then at the end.
			// A missing asset leaves both values at their initial empty state.
			if (!QV.EOF()) QV.MoveNext();
			if (!QV.EOF()) {
			v_VCODCESPITE = QV.Get("CODECESPITE", 5);
			v_VDESCRCESPIT = QV.Get("DESCRICESPIT", 5);
		} 
			QV.Close();
			IDVariant v_CALCULTITOLO = new IDVariant(0,5);
			// The title defaults to this row's own DESCTITOOPER.
			v_CALCULTITOLO = new IDVariant(getDESCTITOOPER());
			// When a program is linked, the program's title replaces the row's own. If the lookup
			// finds no row, the title becomes the lookup variable's initial value.
			if (!IDL.IsNull(getIDPROGOPERAZ())) {
			IDVariant v_VDESCRTITOLO = new IDVariant(0,5);
			SQL = new StringBuffer(); SQL.append("select ");
			SQL.append("  A.DESCR_TITOLO_OPERAZIONE as DESTITOPEPRO ");
			SQL.append("from ");
			SQL.append("  MAN_PRG_OPERAZIONI A ");
			SQL.append("where (A.ID_PROG_OPERAZIONE = "+IDL.CSql(getIDPROGOPERAZ(), 1, MainFrm.QualibusObject.DBO())+") "); QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			if (!QV.EOF()) QV.MoveNext();
			if (!QV.EOF()) {
			v_VDESCRTITOLO = QV.Get("DESTITOPEPRO", 5);
		} 
			QV.Close();
			v_CALCULTITOLO = new IDVariant(v_VDESCRTITOLO);
	} 
			// The first call joins code and asset description; the next two append the title and
			// DESCROPERAZI with the same separator.
			v_SFULLDESCRIP = Tools.Concatenate(v_VCODCESPITE,v_VDESCRCESPIT,new IDVariant(" - "),MainFrm,IMDB); 
			v_SFULLDESCRIP = Tools.Concatenate(v_SFULLDESCRIP,v_CALCULTITOLO,new IDVariant(" - "),MainFrm,IMDB); 
			v_SFULLDESCRIP = Tools.Concatenate(v_SFULLDESCRIP,getDESCROPERAZI(),new IDVariant(" - "),MainFrm,IMDB);
			PropertyValue.set(new IDVariant(v_SFULLDESCRIP));
		} 
		if (PropertyName.equals(new IDVariant("COLOR"), true)) {
			// COLOR is a fixed value from Glb.RGB; the IDVariant wrappers only turn the literals
			// into ints.
			PropertyValue.set(new IDVariant(Glb.RGB(new IDVariant(0L).intValue(),new IDVariant(250L).intValue(),new IDVariant(0L).intValue(),new IDVariant(100L).intValue())));
		} 
		if (PropertyName.equals(new IDVariant("ICON"), true)) {
			IDVariant v_STATUS = null;
			// ICON reuses STATUS through GetNamedPropertyValue instead of reading DATACHIUSURA
			// directly.
			v_STATUS = GetNamedPropertyValue(new IDVariant("STATUS").stringValue()); 
			// switch(1) with a lone default only acts as a block.
			switch (1) {
			default:
			// Closed and open items each get one of two icon numbers, chosen by whether
			// IDPROGOPERAZ is null. Any other STATUS value sets nothing.
			if (v_STATUS.equals(new IDVariant("C"))) {
			PropertyValue.set(IDL.IsNull(getIDPROGOPERAZ()) ? new IDVariant(490L) : new IDVariant(480L));
		} 
			else {
			if (v_STATUS.equals(new IDVariant("O"))) {
			PropertyValue.set(IDL.IsNull(getIDPROGOPERAZ()) ? new IDVariant(450L) : new IDVariant(400L));
		} 
	} 
	} 
	} 
	} catch (Exception _e) {
			// Errors are handed to the entry point's error object instead of reaching the caller.
			MainFrm.ErrObj.ProcError("Intervento", "OnGetNamedPropertyValue", _e);
		} 
			} //OnGetNamedPropertyValue 
	
		public
		void
		AfterLoad(IDVariant AlreadyLoaded,IDArray LoadedCollections) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
		TransCount = 0;
		IDVariant v_ISQUICLOAREQ = null;
		// Reads whether a quick load was requested; when it was not, the method returns at once.
		v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
		if (!v_ISQUICLOAREQ.booleanValue()) return;
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "AfterLoad", _e);
		} 
			return;
			} //AfterLoad 
	
		/**
		 * Returns a new collection of interventions whose DATAPREVISTA lies between StartDate and
		 * Enddate inclusive and whose responsible user is Utente1, or null after reporting an
		 * error.
		 */
		public
		static
		IDCollection
		getUserInterventi(Utente Utente1,IDVariant StartDate,IDVariant Enddate,MyWebEntryPoint MainFrm,IMDBObj IMDB) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
		TransCount = 0;
		final IDCollection v_USERINTERVEN = new IDCollection();
		v_USERINTERVEN.Clear();
		v_USERINTERVEN.ClearSort();
		// Unlike GetMasterQuery, the aliases here repeat each property's ObjTag.
		SQL = new StringBuffer(); SQL.append("select ");
			SQL.append("  A.ID_TESTATA_OP as IDTESTATAOP, ");
			SQL.append("  A.ID_CESPITE as IDCESPITE, ");
			SQL.append("  A.ID_TIPO_OPERAZIONE as IDTIPOOPERAZ, ");
			SQL.append("  A.ID_PROG_OPERAZIONE as IDPROGOPERAZ, ");
			SQL.append("  A.STATO as STATO, ");
			SQL.append("  A.DATA as DATA, ");
			SQL.append("  A.RICHIEDENTE as RICHIEDENTE, ");
			SQL.append("  A.ID_RESPONSABILE as IDRESPONSABI, ");
			SQL.append("  A.DESCR_OPERAZIONE as DESCROPERAZI, ");
			SQL.append("  A.COSTO_FISSO as COSTOFISSO, ");
			SQL.append("  A.COSTO_TOTALE as COSTOTOTALE, ");
			SQL.append("  A.ID_CONTO_FORNITORE as IDCONTOFORNI, ");
			SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTENTCHIUS, ");
			SQL.append("  A.DATA_CHIUSURA as DATACHIUSURA, ");
			SQL.append("  A.ID_TIPO_ESITO as IDTIPOESITO, ");
			SQL.append("  A.ID_TIPO_ATTUAZIONE as IDTIPOATTUAZ, ");
			SQL.append("  A.ID_UTENTE_RESPONSABILE as IDUTENTRESP1, ");
			SQL.append("  A.DATA_PREVISTA as DATAPREVISTA, ");
			SQL.append("  A.DATA_EXEC as DATAEXEC, ");
			SQL.append("  A.DATA_INIZIO_EFFETTIVO as DATAINIZEFFE, ");
			SQL.append("  A.DATA_FINE_PREVISTA as DATAFINEPREV, ");
			SQL.append("  A.ORE_LAVORO_PREVISTE as ORELAVORPREV, ");
			SQL.append("  A.DESCR_TITOLO_OPERAZIONE as DESCTITOOPER, ");
			SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ");
			SQL.append("  A.ID_DIP_RICHIEDENTE as IDDIPRICHIED, ");
			SQL.append("  A.NOTE_DI_CHIUSURA as NOTEDICHIUSU, ");
			SQL.append("  A.STATO_CKL as STATOCKL, ");
			SQL.append("  A.CLOSED_BY_TAG as CLOSEDBYTAG, ");
			SQL.append("  A.ORE_LAVORO_EFFETTIVE as ORELAVOREFFE, ");
			SQL.append("  A.ORA_INIZIO as ORAINIZIO, ");
			SQL.append("  A.ORA_FINE as ORAFINE, ");
			SQL.append("  A.DESCR_OPERAZIONE_TXT as DESCROPERTXT, ");
			SQL.append("  A.INTERVENTO_STATUS as INTERVSTATUS, ");
			SQL.append("  A.LAST_START_TIME as LASTSTARTIME ");
			SQL.append("from ");
			SQL.append("  MAN_TESTATA_OPERAZIONI A, ");
			SQL.append("  CES_ANAGRAFICA B, ");
			SQL.append("  MAN_TIPI_OPERAZIONI C ");
			// The joins keep only rows whose asset and operation type exist, whose type has
			// NOTIFICA_SCADENZA = 'Y' and whose asset state is not 9.
			SQL.append("where B.ID_CESPITE = A.ID_CESPITE ");
			SQL.append("and   C.ID_TIPO_OPERAZIONE = A.ID_TIPO_OPERAZIONE ");
			SQL.append("and   (C.NOTIFICA_SCADENZA = 'Y') ");
			SQL.append("and   (B.ID_STATO_CESPITE <> 9) ");
			// Both bounds are inclusive. IDL.CSql formats the dates and the user id with the type
			// codes passed to it.
			SQL.append("and   (A.DATA_PREVISTA >= "+IDL.CSql(StartDate, 3, MainFrm.QualibusObject.DBO())+" AND A.DATA_PREVISTA <= "+IDL.CSql(Enddate, 3, MainFrm.QualibusObject.DBO())+") ");
			SQL.append("and   (A.ID_UTENTE_RESPONSABILE = "+IDL.CSql(Utente1.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO())+") "); final IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
			// The cursor is advanced once before loading, as in the DESCRIPTION lookup.
			if (!_rs.EOF()) _rs.MoveNext();
			// A bound Intervento loads the rows of _rs into the collection.
			final Intervento _doc = new Intervento(MainFrm,IMDB);
			_doc.LoadCollectionRS(v_USERINTERVEN, _rs, 0);
			return v_USERINTERVEN;  
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getUserInterventi", _e);
			return null;
		} 
			} //getUserInterventi 
	
   		/**
   		 * Adds one MANDOCUMENTI child that links Document to this intervention; nothing is saved
   		 * in this method. Returns 0 on success and -1 after reporting an error.
   		 */
   		public
   		int
   		AddDocCollegati(DocDocumento Document,IDVariant IdRevision) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			MANDOCUMENTI v_MD = null;
			v_MD = new MANDOCUMENTI(MainFrm,IMDB);
			// Init applies the child's defaults before its keys are set.
			v_MD.Init();
			v_MD.setIDTESTATAOP(new IDVariant(getIDTESTATAOP()));
			v_MD.setIDDOCUMENTO(Document.getIDDOCUMENTO());
			// IDREVISIONE starts empty and is set only for a nonzero IdRevision: 0 leaves it
			// empty, while 3 stores 3.
			v_MD.setIDREVISIONE(new IDVariant());
			if (IdRevision.compareTo(new IDVariant(0L),true) != 0) v_MD.setIDREVISIONE(new IDVariant(IdRevision));
			// No duplicate check is made here; DocumentLinkAlreadyExists offers one.
			MANDOCUMENT1.Add(v_MD);
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "AddDocCollegati", _e);
			return -1 ;
		} 
			return 0 ;
		} //AddDocCollegati
	
   		public
   		boolean
   		DocumentLinkAlreadyExists(DocDocumento document) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			// The flag starts at zero and becomes -1 at the first child with the same IDDOCUMENTO,
			// which ends the scan. The result is booleanValue of the flag.
			IDVariant v_SAMDOCLIALEX = new IDVariant(0,1);
			// Scans the children currently held in MANDOCUMENT1, not the database.
			ListIterator L2 = MANDOCUMENT1.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				MANDOCUMENTI C2_MANDOCUMENT1 = (MANDOCUMENTI) L2.next();
			if (C2_MANDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(),true)) {
			v_SAMDOCLIALEX = new IDVariant(-1L);
			break;
	} 
	} 
			return v_SAMDOCLIALEX.booleanValue();
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "DocumentLinkAlreadyExists", _e);
			return false;
		} 
			} //DocumentLinkAlreadyExists
	
 		public
 		IDVariant
 		getMainID() {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			// The main id is the primary key IDTESTATAOP.
			return getIDTESTATAOP();
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getMainID", _e);
			return new IDVariant();
		} 
			} //getMainID
	
 		public
 		IDVariant
 		getTypeID() {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			// The type id is the operation type IDTIPOOPERAZ.
			return getIDTIPOOPERAZ();
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getTypeID", _e);
			return new IDVariant();
		} 
			} //getTypeID
	
 		public
 		IDVariant
 		getKordApp() {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			// Fixed code 23, the same value getFromDB passes to MainModule.retrieve.
			return new IDVariant(23L);
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getKordApp", _e);
			return new IDVariant();
		} 
			} //getKordApp
	
 		public
 		IDVariant
 		getDescription() {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			// Returns the short title DESCTITOOPER, not the composed DESCRIPTION named value.
			return getDESCTITOOPER();
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getDescription", _e);
			return new IDVariant();
		} 
			} //getDescription
	
	public	
    static
    Intervento		
	getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
			StringBuffer SQL = new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0 ;
			try {
			TransCount = 0;
			Intervento I = null;
			// Loads by the shared code 23 and mainId; the cast requires retrieve to return an
			// Intervento for that code.
			I = (Intervento)MainModule.retrieve(new IDVariant(23L), mainId, loadingMode, MainFrm, IMDB);
			return I;  
	} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Intervento", "getFromDB", _e);
			return null;
		} 
			} //getFromDB
	}

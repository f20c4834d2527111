/*
 * Represents one row of the PRG_INTERFACCE table as a document object with twelve indexed
 * properties: its key, links to project, interface type, function, employee, account and contact
 * rows, a description, an estimated cost and three more fields. The typed getters and setters and
 * SetPropByIndex all reach the base class's property store through GetPropDirect and
 * ChangePropDirect, keyed by the index constants. Table, column, key and relation metadata is
 * built once into a static DOMDObj that every instance shares, and GetMD hands it out after
 * IOTConnector.InitMetadata. An instance must be bound to a main frame and an in-memory database
 * through SetMainFrm, which also allocates the property array. New rows get defaults from
 * InitDefaults and a key drawn from a sequence in OnInit, while CreatePRGINTERFACCE can build a
 * substitute class registered through SetClassName.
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

public class PRGINTERFACCE extends IDDocument
{
	/**
	 * Main frame this document is bound to; connections, the doc helper, the modified list, the
	 * schema cache and error reporting are all reached through it. It is assigned only once, in
	 * SetMainFrm.
	 */
	private  MyWebEntryPoint MainFrm;
	/**
	 * In-memory database handle; SetMainFrm replaces it when a non-null handle arrives and either
	 * none is held yet or the new one reports a larger DBSize.
	 */
	private IMDBObj IMDB;
	/**
	 * Replacement class name for the factory, shared by all instances; null means
	 * CreatePRGINTERFACCE constructs this class directly.
	 */
	private static  String ClassName=null;
	/**
	 * The index constants run 1 to 12 and must match the SetProp slots and DOMDProp.Index values
	 * in GetDOMD_PRGINTERFACCE, because values are stored and looked up by these numbers.
	 */
	public static int PRGINTERFACC_IDINTERF = 1;
	public static int PRGINTERFACC_IDPROGETTO = 2;
	public static int PRGINTERFACC_IDTIPOINTERF = 3;
	public static int PRGINTERFACC_IDFUNZIONE = 4;
	public static int PRGINTERFACC_IDDIPENDENTE = 5;
	public static int PRGINTERFACC_IDCONTO = 6;
	public static int PRGINTERFACC_IDCONTATTO = 7;
	public static int PRGINTERFACC_DESCRINTERF = 8;
	public static int PRGINTERFACC_COSTOPREVIST = 9;
	public static int PRGINTERFACC_RECEIDOCNOTI = 10;
	public static int PRGINTERFACC_INTERFAADMIN = 11;
	public static int PRGINTERFACC_MODELIDINTER = 12;
	/**
	 * Each getter reads its slot straight from the base class's variant array, so it depends on
	 * SetMainFrm having allocated that array first.
	 */
	public IDVariant getIDINTERF()
	{
		return GetPropDirect(PRGINTERFACC_IDINTERF);
	}
	public void setIDINTERF(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDINTERF,NewValue,false);
	}

	public IDVariant getIDPROGETTO()
	{
		return GetPropDirect(PRGINTERFACC_IDPROGETTO);
	}
	public void setIDPROGETTO(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDPROGETTO,NewValue,false);
	}

	public IDVariant getIDTIPOINTERF()
	{
		return GetPropDirect(PRGINTERFACC_IDTIPOINTERF);
	}
	public void setIDTIPOINTERF(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDTIPOINTERF,NewValue,false);
	}

	public IDVariant getIDFUNZIONE()
	{
		return GetPropDirect(PRGINTERFACC_IDFUNZIONE);
	}
	public void setIDFUNZIONE(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDFUNZIONE,NewValue,false);
	}

	public IDVariant getIDDIPENDENTE()
	{
		return GetPropDirect(PRGINTERFACC_IDDIPENDENTE);
	}
	public void setIDDIPENDENTE(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDDIPENDENTE,NewValue,false);
	}

	public IDVariant getIDCONTO()
	{
		return GetPropDirect(PRGINTERFACC_IDCONTO);
	}
	public void setIDCONTO(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDCONTO,NewValue,false);
	}

	public IDVariant getIDCONTATTO()
	{
		return GetPropDirect(PRGINTERFACC_IDCONTATTO);
	}
	public void setIDCONTATTO(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_IDCONTATTO,NewValue,false);
	}

	public IDVariant getDESCRINTERF()
	{
		return GetPropDirect(PRGINTERFACC_DESCRINTERF);
	}
	public void setDESCRINTERF(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_DESCRINTERF,NewValue,false);
	}

	public IDVariant getCOSTOPREVIST()
	{
		return GetPropDirect(PRGINTERFACC_COSTOPREVIST);
	}
	public void setCOSTOPREVIST(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_COSTOPREVIST,NewValue,false);
	}

	public IDVariant getRECEIDOCNOTI()
	{
		return GetPropDirect(PRGINTERFACC_RECEIDOCNOTI);
	}
	public void setRECEIDOCNOTI(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_RECEIDOCNOTI,NewValue,false);
	}

	public IDVariant getINTERFAADMIN()
	{
		return GetPropDirect(PRGINTERFACC_INTERFAADMIN);
	}
	public void setINTERFAADMIN(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_INTERFAADMIN,NewValue,false);
	}

	public IDVariant getMODELIDINTER()
	{
		return GetPropDirect(PRGINTERFACC_MODELIDINTER);
	}
	public void setMODELIDINTER(IDVariant NewValue)
	{
		ChangePropDirect(PRGINTERFACC_MODELIDINTER,NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	/**
	 * MAX_VARS plus BASE_VARS sets the length of the variant array allocated in SetMainFrm, so it
	 * must track the number of properties declared in the metadata (12).
	 */
	public static int MAX_VARS = 12 ;
	public static int BASE_VARS = 0 ;
	public static int BASE_COLLS = 0 ;

	/**
	 * Lazily built metadata cache shared by every instance; filled by GetDOMD_PRGINTERFACCE and
	 * never rebuilt afterwards.
	 */
	private static DOMDObj MDOPRGINTERFACCE;

	public PRGINTERFACCE()
	{
	}
	
	/**
	 * A null frame leaves the document unbound and without a property array, so SetMainFrm has to
	 * be called before any property is read or written.
	 */
	public PRGINTERFACCE(MyWebEntryPoint w,IMDBObj imdb)
	{
		super();
		if (w != null) SetMainFrm(w,imdb);
	}	

	public void SetMainFrm(Object mainfrm,Object imdb)
	{
		// Example: with a held IMDB of DBSize 3, a new handle of size 5 counts as a change and is
		// taken, while one of size 3 is ignored once a main frame is already set.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()) ;
		
		if (MainFrm == null || IMDBChanged)
		{
			// The first frame wins; later calls only refresh the IMDB, never the frame.
			if (MainFrm == null) MainFrm  = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The property array and MDO initialization happen once per instance, so binding again
			// does not wipe the values already set.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
	
				//Requisiti per MDO_Init
				MyMDOInit.Initialize(this);
			//fine requisiti per MDO_Init	
			}
			// Every collection declared in the metadata is given the same frame and database, so
			// documents loaded through it share this document's context.
			DOMDObj MD = GetMD();
			//propago le variabili MainFrm e imdb alle collection
			for (int i=1;i<=MD.GetNumColl();i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			//Richiamo la set Mainframe dell'oggetto padre
			super.SetMainFrm(mainfrm,imdb);
		}
	}
	
	/**
	 * The accessors below return null while no main frame is bound, instead of failing.
	 */
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	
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
	
	//Returns the current open IDConnection
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// Open selects DBO() over GetDB() on the frame's object; any exception, including the
			// NullPointerException raised when no frame is bound, falls back to the base class's
			// connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch(Exception e) { return super.GetDBObj(Open); }
	}	

	/**
	 * Synchronized so that concurrent first callers build a single shared instance; every later
	 * call returns the cached object, so changes made to it (such as SetPropertyConcept) are seen
	 * by all documents.
	 */
	public static synchronized DOMDObj GetDOMD_PRGINTERFACCE()
	{
		//Evaluate Metadata only once, by need
		if (MDOPRGINTERFACCE != null) 
			return MDOPRGINTERFACCE;
	
		MDOPRGINTERFACCE = new DOMDObj();
		MDOPRGINTERFACCE.ObjTag = "PRGINTERFACCE";
		MDOPRGINTERFACCE.ObjGUID = "809647B0-0A4B-4997-BDDC-04EF4DF61CEE";
		MDOPRGINTERFACCE.UIName = "PRG INTERFACCE";


		MDOPRGINTERFACCE.Services = 0;


		MDOPRGINTERFACCE.BaseProps = 0;
		MDOPRGINTERFACCE.BaseOtherProps = 0;
		MDOPRGINTERFACCE.BaseColls = 0;
		MDOPRGINTERFACCE.DBCode="PRG_INTERFACCE";
		MDOPRGINTERFACCE.DBSchema="QduezeronetDev..";
		MDOPRGINTERFACCE.SequenceCode="PRG_INTERFACCE_$F";
		MDOPRGINTERFACCE.DBType=256;
		// Each query's ~~NAME~~ markers name document properties; the last argument groups the
		// primary key check (1), the checks against parent tables this row points to (3) and the
		// checks on child tables that point back to this row's ID_INTERF (4).
		MDOPRGINTERFACCE.AddQuery("BAF445F8-BBD7-4805-87B1-714749885702","PRGINTERFACCE_PK" ,"select 1 from PRG_INTERFACCE where ID_INTERF=~~IDINTERF~~" ,"~~!IDINTERF~~=~~IDINTERF~~" ,1);
		MDOPRGINTERFACCE.AddQuery("8463D110-7DDE-4BF8-9924-140CAF3F2760","PRGINTERFACCE_FK_PRG_INTERFACCE01" ,"select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~" ,"Progetto§~~!IDPROGETTO~~=~~IDPROGETTO~~" ,3);
		MDOPRGINTERFACCE.AddQuery("2F3035EC-8626-4BEC-9280-13D2D442DBD4","PRGINTERFACCE_FK_PRG_INTERFACCE02" ,"select 1 from PRG_TIPI_INTERF where ID_TIPO_INTERF=~~IDTIPOINTERF~~" ,"PRG TIPI INTERF§~~!IDTIPOINTERF~~=~~IDTIPOINTERF~~" ,3);
		MDOPRGINTERFACCE.AddQuery("D3E1400D-50AA-4472-87DF-31E888057394","PRGINTERFACCE_FK_PRG_INTERFACCE03" ,"select 1 from MSQ_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~" ,"Funzione§~~!IDFUNZIONE~~=~~IDFUNZIONE~~" ,3);
		MDOPRGINTERFACCE.AddQuery("A6B6A87D-6C6F-428E-AACD-5B7FE2DF6A77","PRGINTERFACCE_FK_PRG_INTERFACCE04" ,"select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~" ,"Employee§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~" ,3);
		MDOPRGINTERFACCE.AddQuery("448E5517-DDD3-4CFC-913D-E1D5068B9F9C","PRGINTERFACCE_FK_PRG_INTERFACCE05" ,"select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~" ,"GCF ANAGRAFICA§~~!IDCONTO~~=~~IDCONTO~~" ,3);
		MDOPRGINTERFACCE.AddQuery("6C67AD6F-186A-45FE-92D8-6D5273E9F9FA","PRGINTERFACCE_FK_PRG_INTERFACCE06" ,"select 1 from GCF_CONTATTI where ID_CONTATTO=~~IDCONTATTO~~" ,"GCF CONTATTI§~~!IDCONTATTO~~=~~IDCONTATTO~~" ,3);
		MDOPRGINTERFACCE.AddQuery("274B6641-9328-4715-B33B-0665D3653F9D","Promemoria_FK_DIS_PROMEMORIA04" ,"select 1 from DIS_PROMEMORIA where ASF_PR_ID_INTERF=~~IDINTERF~~" ,"Promemoria§~~!IDINTERF~~=~~IDINTERF~~" ,4);
		MDOPRGINTERFACCE.AddQuery("D76103B0-1B6E-4612-ACF3-C3D3BF3A0838","PRGINTERFFASI_FK_PRG_INTERF_FASI03" ,"select 1 from PRG_INTERF_FASI where ID_INTERF=~~IDINTERF~~" ,"PRG INTERF FASI§~~!IDINTERF~~=~~IDINTERF~~" ,4);
		// Must equal the number of SetProp calls below and the highest index constant, here 12.
		MDOPRGINTERFACCE.SetNumProp(12);
		MDOPRGINTERFACCE.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDINTERF";
		MDP.Name = "IDINTERF";
		MDP.UIName = "ID INTERF";
		MDP.GUID = "F0EF1B36-656C-4D08-92C8-FB644D3B3F17";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_INTERF";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDPROGETTO";
		MDP.Name = "IDPROGETTO";
		MDP.UIName = "ID PROGETTO";
		MDP.GUID = "264AD5C5-660E-493A-A99A-4AECD91EA53D";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Each linked document ties one foreign key property to the key property of the named
		// parent document; SetLinkedProp pairs the parent's index with this document's index.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Progetto",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE01");
		DOC.SetLinkedProp(0,Progetto.PROGETTO_IDPROGETTO,PRGINTERFACC_IDPROGETTO);
		MDP.DBCode = "ID_PROGETTO";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDTIPOINTERF";
		MDP.Name = "IDTIPOINTERF";
		MDP.UIName = "ID TIPO INTERF";
		MDP.GUID = "868F627D-BC6C-4D56-B7D1-2A97BD594ABD";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("PRGTIPIINTERF",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE02");
		DOC.SetLinkedProp(0,PRGTIPIINTERF.PRGTIPIINTER_IDTIPOINTERF,PRGINTERFACC_IDTIPOINTERF);
		MDP.DBCode = "ID_TIPO_INTERF";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(4,MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDFUNZIONE";
		MDP.Name = "IDFUNZIONE";
		MDP.UIName = "ID FUNZIONE";
		MDP.GUID = "4133B60F-2389-4336-98E9-3CEB025C0CAC";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Funzione",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE03");
		DOC.SetLinkedProp(0,Funzione.FUNZIONE_IDFUNZIONE,PRGINTERFACC_IDFUNZIONE);
		MDP.DBCode = "ID_FUNZIONE";
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(5,MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDDIPENDENTE";
		MDP.Name = "IDDIPENDENTE";
		MDP.UIName = "ID DIPENDENTE";
		MDP.GUID = "066E781C-1511-4DB4-8384-EB40A901DAC2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Personale",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE04");
		DOC.SetLinkedProp(0,Personale.PERSONALE_IDDIPENDENTE,PRGINTERFACC_IDDIPENDENTE);
		MDP.DBCode = "ID_DIPENDENTE";
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(6,MDP);
		MDP.Index = 6;
		MDP.ObjTag = "IDCONTO";
		MDP.Name = "IDCONTO";
		MDP.UIName = "ID CONTO";
		MDP.GUID = "06E5260E-14A7-4184-A11F-F15F5A729835";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Clifor",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE05");
		DOC.SetLinkedProp(0,Clifor.CLIFOR_IDCONTO,PRGINTERFACC_IDCONTO);
		MDP.DBCode = "ID_CONTO";
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(7,MDP);
		MDP.Index = 7;
		MDP.ObjTag = "IDCONTATTO";
		MDP.Name = "IDCONTATTO";
		MDP.UIName = "ID CONTATTO";
		MDP.GUID = "3948A740-0BA3-4BEB-B349-C05B68EB0851";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Contatto",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_INTERFACCE06");
		DOC.SetLinkedProp(0,Contatto.CONTATTO_IDCONTATTO,PRGINTERFACC_IDCONTATTO);
		MDP.DBCode = "ID_CONTATTO";
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(8,MDP);
		MDP.Index = 8;
		MDP.ObjTag = "DESCRINTERF";
		MDP.Name = "DESCRINTERF";
		MDP.UIName = "DESCR INTERF";
		MDP.GUID = "E34B2384-197B-4B3D-BD47-889E2943B9F3";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_INTERF";
		// Marks the description as the column used to describe a row.
		MDP.DescribeRow = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(9,MDP);
		MDP.Index = 9;
		MDP.ObjTag = "COSTOPREVIST";
		MDP.Name = "COSTOPREVISTO";
		MDP.UIName = "COSTO PREVISTO";
		MDP.GUID = "A41B743A-0352-41A2-9E24-43AAFED2C244";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "COSTO_PREVISTO";
		MDP.Nullable = false;
		// HasDefault on this and the next two properties matches the values InitDefaults assigns:
		// 0 for the cost and "N" for both flags.
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(10,MDP);
		MDP.Index = 10;
		MDP.ObjTag = "RECEIDOCNOTI";
		MDP.Name = "RECEIVEDOCNOTIFICATION";
		MDP.UIName = "RECEIVE DOC NOTIFICATION";
		MDP.GUID = "293A9C86-960B-4B81-A96D-E36A8634843E";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "RECEIVE_DOC_NOTIFICATION";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(11,MDP);
		MDP.Index = 11;
		MDP.ObjTag = "INTERFAADMIN";
		MDP.Name = "INTERFACEADMIN";
		MDP.UIName = "INTERFACE ADMIN";
		MDP.GUID = "B0D6AF9D-4A69-4257-A216-542E6100F0F7";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "INTERFACE_ADMIN";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOPRGINTERFACCE.SetProp(12,MDP);
		MDP.Index = 12;
		MDP.ObjTag = "MODELIDINTER";
		MDP.Name = "ModelloIDINTERF";
		MDP.UIName = "Modello ID INTERF";
		MDP.Description = "it keeps ID INTERF of Modello, it wll be utilised to update PRG INTERF FASI table";
		MDP.GUID = "F96199E4-F231-443A-8852-46A2CED667F5";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		// No collections are declared, so the loop in SetMainFrm over collections finds none to
		// bind.
		MDOPRGINTERFACCE.SetNumColl(0);
		return MDOPRGINTERFACCE;
	}
	/**
	 * Runs IOTConnector.InitMetadata against the shared metadata with this document's frame on
	 * every call, then returns the cached object.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_PRGINTERFACCE();
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	/**
	 * Looks up another document's metadata by class name through MyMDOInit; any exception is
	 * printed to standard error and turned into a null result.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			//a questo punto se e' presente nella mia collection dei documenti il metdato lo restituisco
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			System.err.println("[PRGINTERFACCE.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and falls back to the main frame's own factory, then binds the new
	 * document to this document's frame and database; exceptions are printed and yield null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch(Exception e)
		{
			System.err.println("[PRGINTERFACCE.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

	/**
	 * Defaults are set before the base class's InitDefaults so that base logic runs after these
	 * values are in place.
	 */
	public void InitDefaults()
	{
//Initialize default values for the document properties
		setCOSTOPREVIST(new IDVariant(0L));
		setRECEIDOCNOTI(new IDVariant("N"));
		setINTERFAADMIN(new IDVariant("N"));
		super.InitDefaults();
	}

	/**
	 * Defaults first, then MDOInit.Init, so initialization code sees the default values already
	 * set.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Dispatches by index to the typed setters; any index outside 1 to 12 is passed to the base
	 * class as an extra property.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{

		if ( Idx == PRGINTERFACC_IDINTERF )
			setIDINTERF( NewValue );
		else if ( Idx == PRGINTERFACC_IDPROGETTO )
			setIDPROGETTO( NewValue );
		else if ( Idx == PRGINTERFACC_IDTIPOINTERF )
			setIDTIPOINTERF( NewValue );
		else if ( Idx == PRGINTERFACC_IDFUNZIONE )
			setIDFUNZIONE( NewValue );
		else if ( Idx == PRGINTERFACC_IDDIPENDENTE )
			setIDDIPENDENTE( NewValue );
		else if ( Idx == PRGINTERFACC_IDCONTO )
			setIDCONTO( NewValue );
		else if ( Idx == PRGINTERFACC_IDCONTATTO )
			setIDCONTATTO( NewValue );
		else if ( Idx == PRGINTERFACC_DESCRINTERF )
			setDESCRINTERF( NewValue );
		else if ( Idx == PRGINTERFACC_COSTOPREVIST )
			setCOSTOPREVIST( NewValue );
		else if ( Idx == PRGINTERFACC_RECEIDOCNOTI )
			setRECEIDOCNOTI( NewValue );
		else if ( Idx == PRGINTERFACC_INTERFAADMIN )
			setINTERFAADMIN( NewValue );
		else if ( Idx == PRGINTERFACC_MODELIDINTER )
			setMODELIDINTER( NewValue );
		else
			super.SetPropByIndex(Idx, NewValue); //Extra properties

	}
	
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue);
	}
	
	//Here we populate the relation properties, when requested
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
	{
	}

	/**
	 * The six slots hold SQL fragments that are concatenated in order; while slot 0 is null the
	 * base class builds the statement instead.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = 
		{ 
	null, null, null, null, null, null};
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();


		// After slot 2 is appended, DummyDoc.OnSQLQuery may return an extra condition, which is
		// joined with " where " if that slot was empty and with " and " otherwise.
		for (int i=0; i<6; i++)
		{
			if (SqlText[i] == null) continue;
			SQL.append(SqlText[i]);
			if (i != 2) continue;
			IDVariant AddWC = new IDVariant();
			DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
			if (AddWC.stringValue().length() > 0)
			{
				if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
				SQL.append(AddWC);
			}
		}

		SQLStmt.set(new IDVariant(SQL.toString()));
	}


	/**
	 * Validation for every reason code is handed to MDOInit with this document.
	 */
	public void InternalValidate(int Reason,IDVariant bError) 
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}


	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static PRGINTERFACCE CreatePRGINTERFACCE()
	{
		return CreatePRGINTERFACCE(null,null);
	}

	public static PRGINTERFACCE CreatePRGINTERFACCE(Object mainfrm, Object imdb)
	{
		return CreatePRGINTERFACCE(mainfrm,imdb,null);
	}
	
	/**
	 * With no ClassName set, a plain instance is built; otherwise the frame (or mainfrmCF when
	 * mainfrm is null) supplies the application used to create the substitute, and with neither
	 * frame the result is null.
	 */
	public static PRGINTERFACCE CreatePRGINTERFACCE(Object mainfrm, Object imdb,Object mainfrmCF)
	{
		PRGINTERFACCE newobj=null;
		//Constructor of Objects, that we can extend by ClassName property
		if (PRGINTERFACCE.ClassName == null)
			newobj = new PRGINTERFACCE((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		else
		{
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				//Normally the Doc manager is the same
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication(); //recuperto il doc manager
				// A name without a dot is created by the application itself; for "Comp.MyDoc" the
				// namespace "Comp" selects a component, which creates "MyDoc".
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (PRGINTERFACCE) app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (PRGINTERFACCE) cmp.CreateDocument( ClassName.substring(ClassName.lastIndexOf('.') + 1) );
					else
					{
						// When the component cannot be found a message and the class name are
						// logged, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreatePRGINTERFACCE", "Can't find component " + CompNameSpace + " while handling PRGINTERFACCE class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}


	/**
	 * Affects all later factory calls in the process, since the field is static.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Changes the shared metadata, so the concept is seen by every instance; PropIdx must be one
	 * of the property indices 1 to 12. The lock on the property object serializes writers of that
	 * property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_PRGINTERFACCE();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
	
	public WebForm Show(int OpenAs)
	{	
		// The form name comes from the metadata and OnShow may change it; an empty name means no
		// form is opened and null is returned.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(),OpenAs,this);
		else
			return null;
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof PRGINTERFACCE);
	}
	
	public static String GetClassName(boolean FullName)
	{
		// Example: FullName true gives "ValleRio.PRGINTERFACCE"; otherwise, when
		// Glb.ClassWithPackage is true, the package and its dot are stripped to give
		// "PRGINTERFACCE", else the full name is kept.
		return FullName ? PRGINTERFACCE.class.getName() : Glb.ClassWithPackage(PRGINTERFACCE.class) ? PRGINTERFACCE.class.getName().substring(PRGINTERFACCE.class.getPackage().getName().length() + 1) : PRGINTERFACCE.class.getName();
	}

	/**
	 * Query results are forwarded to the frame's doc helper when one is set; without a helper
	 * nothing happens.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
	
	/**
	 * Prepares a new row: the key comes from the "PRGN_ID_INTERF" sequence through the frame and
	 * database, and both flags are reset to "N". Any exception is reported through the frame's
	 * error object rather than thrown.
	 */
	public void OnInit()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

try
{	
//Inizializzo variabili utilizzate
TransCount = 0;

    IDVariant v_NEXTID = null;



			//recupero l'ID da sequence
			v_NEXTID = Sequence.GetNextSequence(new IDVariant("PRGN_ID_INTERF"), MainFrm, IMDB);
			// The sequence value is wrapped in a new IDVariant before it is stored as the primary
			// key.
			setIDINTERF(new IDVariant(v_NEXTID)); 
			setINTERFAADMIN(new IDVariant("N"));
			setRECEIDOCNOTI(new IDVariant("N"));
} catch (Exception e) { MainFrm.ErrObj.ProcError("PRGINTERFACCE","OnInit", e); }

	} 
}

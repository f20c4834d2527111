/*
 * Keeps yearly event counters in the EVA_COUNTERS table, one row per event class plus either an
 * ambito id or a tipologia id. It is an IDDocument whose six properties live in aVars slots
 * addressed by the index constants, and it shares one lazily built metadata object with all
 * instances. An instance must be bound to an entry point through SetMainFrm, or through the
 * two-argument constructor, before the counter methods run, because they use MainFrm without
 * checking it. GetCounterForAmbito and GetCounterForTipologia load a row, then either increment
 * and save it or create a new row starting at 1. retrieve loads or initialises a counter for a
 * given year without saving it, and increase and decrease change COUNTER in memory only.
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

public class ContatoreEvento extends IDDocument 
{

	/**
	 * Entry point that supplies DocHelper, the database connection, ErrObj and DTTObj. SetMainFrm
	 * sets it once and never replaces it afterwards.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database handed to child documents and collections. SetMainFrm swaps it for a new
	 * one only when the new one reports a larger DBSize.
	 */
	private IMDBObj IMDB;
	
	/**
	 * When it is set, CreateContatoreEvento asks the application or a component to build the
	 * document instead of calling the constructor directly.
	 */
	private static String ClassName = null; // associa l'oggetto con ua classe derivata
	
	// Other Props = ()

	public static int CONTATEVENTO_IDCOUNTER = 1;
	/**
	 * These indexes 1 to 6 select both the aVars slot used by GetPropDirect/ChangePropDirect and
	 * the metadata property slot. MAX_VARS sizes the aVars array and the metadata property count,
	 * so a new property needs a new index and a larger MAX_VARS.
	 */
	public static int CONTATEVENTO_IDCLASSE = 2;
	public static int CONTATEVENTO_IDAMBITO = 3;
	public static int CONTATEVENTO_IDTIPOLOGIA = 4;
	public static int CONTATEVENTO_COUNTER = 5;
	public static int CONTATEVENTO_ANNO = 6;
	public static int MAX_VARS = 6;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Each getter/setter pair below reads or writes the single slot named by its index constant.
	 * SetPropByIndex dispatches to these setters.
	 */
	public IDVariant getIDCOUNTER ()
	{
		return GetPropDirect (CONTATEVENTO_IDCOUNTER);
	}

	public void setIDCOUNTER (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_IDCOUNTER, NewValue, false);
	}

	public IDVariant getIDCLASSE ()
	{
		return GetPropDirect (CONTATEVENTO_IDCLASSE);
	}

	public void setIDCLASSE (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_IDCLASSE, NewValue, false);
	}

	public IDVariant getIDAMBITO ()
	{
		return GetPropDirect (CONTATEVENTO_IDAMBITO);
	}

	public void setIDAMBITO (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_IDAMBITO, NewValue, false);
	}

	public IDVariant getIDTIPOLOGIA ()
	{
		return GetPropDirect (CONTATEVENTO_IDTIPOLOGIA);
	}

	public void setIDTIPOLOGIA (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_IDTIPOLOGIA, NewValue, false);
	}

	public IDVariant getCOUNTER ()
	{
		return GetPropDirect (CONTATEVENTO_COUNTER);
	}

	public void setCOUNTER (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_COUNTER, NewValue, false);
	}

	public IDVariant getANNO ()
	{
		return GetPropDirect (CONTATEVENTO_ANNO);
	}

	public void setANNO (IDVariant NewValue)
	{
		ChangePropDirect (CONTATEVENTO_ANNO, NewValue, false);
	}

	public static void ImdbInit (IMDBObj IMDB)
	{
	}

	public ContatoreEvento ()
	{
		super ();
	}

	/**
	 * The instance is bound only when w is non-null. The parameterless constructor leaves MainFrm
	 * and IMDB null until SetMainFrm is called.
	 */
	public ContatoreEvento (MyWebEntryPoint w, IMDBObj imdb)
	{
		super ();
		if (w != null) SetMainFrm(w, imdb);
	}

	//	programmer interface sub set - Main 					
	public void SetMainFrm (Object mainfrm, Object imdb)
	{
		boolean IMDBChanged=false;
		// A null imdb never counts as a change. For example, with a current DBSize of 10, a new
		// imdb of size 12 triggers a rebind, while one of size 8 is ignored.
		if (imdb!=null) IMDBChanged = (IMDB==null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		// Rebinding happens on the first call or when the IMDB grew. On a first call with a null
		// imdb, IMDB is set to null.
		if (MainFrm==null || IMDBChanged)
		{
			if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// aVars is allocated only once, with 6 slots, and MyMDOInit.Initialize fills it before
			// any property is read.
			if (aVars==null) 
			{
              aVars = new IDVariant [MAX_VARS+BASE_VARS];
              MyMDOInit.Initialize(this);
			}
            DOMDObj MD = GetMD ();
            // Pushes the same entry point and imdb into every collection the metadata declares, so
            // children share this document's context.
            for (int i=1; i <= MD.GetNumColl(); i++)
            {
        	  IDCollection c = GetCollByIndex(i);
        	  c.set_MainFrm(MainFrm);
        	  c.set_imdb(imdb);
            }	  
			// The base class is notified only after the local fields and collections are bound.
			super.SetMainFrm (mainfrm, imdb);
		}
	}

	public Object GetMainFrm ()
	{
		return (Object)MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm!=null) return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB ()
	{
		return (Object)IMDB;
	}

	public void RefreshUI ()
	{
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}
	public LinkedList GetModifiedList()
	{
		if (MainFrm!=null) return MainFrm.DOModifiedList;
		return null;
	}
	public HashMap GetSchemaCache() 
	{
		if (MainFrm!=null) return MainFrm.SchemaCache;
		return null;
    }
    
	/**
	 * With Open true the connection comes from DBO(), otherwise from GetDB(). Any exception,
	 * including a NullPointerException when MainFrm is null, falls back to the base class
	 * connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try {
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		} catch (Exception e){
			return super.GetDBObj(Open);
		}
	}
//	end interface sub set - Main

	private static DOMDObj MDOContatoreEvento = null;

	/**
	 * Builds the metadata once under the class lock and returns that same object to every later
	 * caller, so changes such as SetPropertyConcept are seen by all instances.
	 */
	public static synchronized DOMDObj GetDOMD_ContatoreEvento ()
	{
		if (MDOContatoreEvento != null)
			return MDOContatoreEvento;
		MDOContatoreEvento = new DOMDObj();
		MDOContatoreEvento.ObjTag = "ContatoreEvento"; 
		MDOContatoreEvento.ObjGUID = "67693804-5034-400A-8346-D947ECDC05A4"; 
		MDOContatoreEvento.UIName = "Contatore Evento"; 
		MDOContatoreEvento.Services = 0; 

		MDOContatoreEvento.BaseProps = 0; 
		MDOContatoreEvento.BaseOtherProps = 0; 
		MDOContatoreEvento.BaseColls = 0; 

		// Table, schema prefix and the sequence tied to the ID_COUNTER column. The two queries
		// added next check primary-key existence and the foreign key to EVA_CLASSI_EVENTO, using
		// ~~NAME~~ markers that name properties.
		MDOContatoreEvento.DBCode = "EVA_COUNTERS"; 
		MDOContatoreEvento.DBSchema = "QduezeronetDev.."; 
		MDOContatoreEvento.SequenceCode = "EVA_COUNTERS_ID_COUNTER"; 
		MDOContatoreEvento.DBType = 256; 

		// inizio query 'Pk'
		MDOContatoreEvento.AddQuery ("0E4C20E3-12C5-4EAC-91F6-0AB7F0F8D78D",
			"EVACOUNTERS_PK",
			"select 1 from "+"EVA_COUNTERS"+" where ID_COUNTER=~~IDCOUNTER~~","~~!IDCOUNTER~~=~~IDCOUNTER~~",
			1); 
		//fine query 'Pk'

		// inizio query 'ClasseEvento'
		MDOContatoreEvento.AddQuery ("098961F5-5E13-4C75-B95F-DA564EA7E246",
			"EVACOUNTERS_FK_EVA_COUNTERS_EVA_CLASSI_EVENTO",
			"select 1 from "+"EVA_CLASSI_EVENTO"+" where ID_CLASSE=~~IDCLASSE~~","Evaclassievento§~~!IDCLASSE~~=~~IDCLASSE~~",
			3); 
		//fine query 'ClasseEvento'

		MDOContatoreEvento.SetNumProp(MAX_VARS);
		// There are no extra properties, which is why the OtherProp accessors simply delegate.
		MDOContatoreEvento.SetNumOtherProp(0);
		DOMDProp MDP;

		// IDCOUNTER is the only property flagged both PK and Counter.
		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_IDCOUNTER, MDP);
		MDP.Index = CONTATEVENTO_IDCOUNTER; 
		MDP.ObjTag = "IDCOUNTER"; 
		MDP.Name = "IDCOUNTER"; 
		MDP.UIName = "ID COUNTER"; 
		MDP.GUID  = "8956E46A-EE58-47BF-985F-39FE5D42B2C2"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 
		MDP.DBCode = "ID_COUNTER"; 
		MDP.PK = true; 
		MDP.Nullable = false; 
		MDP.Counter = true; 

		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_IDCLASSE, MDP);
		MDP.Index = CONTATEVENTO_IDCLASSE; 
		MDP.ObjTag = "IDCLASSE"; 
		MDP.Name = "IDCLASSE"; 
		MDP.UIName = "ID CLASSE"; 
		MDP.GUID  = "940D6400-E00B-4D8B-8491-1E6CCC08F6A7"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 

		// Link slot 0 pairs ClasseEvento's IDCLASSE with this document's IDCLASSE, under the
		// foreign key's name.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("ClasseEvento",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_COUNTERS_EVA_CLASSI_EVENTO");
		DOC.SetLinkedProp (0, ClasseEvento.CLASSEEVENTO_IDCLASSE, CONTATEVENTO_IDCLASSE);

		MDP.DBCode = "ID_CLASSE"; 
		MDP.FK = true; 
		MDP.Nullable = false; 

		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_IDAMBITO, MDP);
		MDP.Index = CONTATEVENTO_IDAMBITO; 
		MDP.ObjTag = "IDAMBITO"; 
		MDP.Name = "IDAMBITO"; 
		MDP.UIName = "ID AMBITO"; 
		MDP.GUID  = "2AB5C53F-F466-4DB5-AC09-DBBED13216A8"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 
		// Unlike IDCLASSE, COUNTER and ANNO, neither IDAMBITO nor IDTIPOLOGIA gets a Nullable
		// flag; each create method below fills only one of them.
		MDP.DBCode = "ID_AMBITO"; 

		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_IDTIPOLOGIA, MDP);
		MDP.Index = CONTATEVENTO_IDTIPOLOGIA; 
		MDP.ObjTag = "IDTIPOLOGIA"; 
		MDP.Name = "IDTIPOLOGIA"; 
		MDP.UIName = "ID TIPOLOGIA"; 
		MDP.GUID  = "9B335B50-EA70-47F1-891B-E598981AB01B"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 
		MDP.DBCode = "ID_TIPOLOGIA"; 

		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_COUNTER, MDP);
		MDP.Index = CONTATEVENTO_COUNTER; 
		MDP.ObjTag = "COUNTER"; 
		MDP.Name = "COUNTER"; 
		MDP.UIName = "COUNTER"; 
		MDP.GUID  = "8B05638D-83DE-478B-B96F-38F6F587A31F"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 
		MDP.DBCode = "COUNTER"; 
		MDP.Nullable = false; 

		MDP = new DOMDProp();
		MDOContatoreEvento.SetProp(CONTATEVENTO_ANNO, MDP);
		MDP.Index = CONTATEVENTO_ANNO; 
		MDP.ObjTag = "ANNO"; 
		MDP.Name = "ANNO"; 
		MDP.UIName = "ANNO"; 
		MDP.GUID  = "A0885317-B724-4EB9-A0B6-DF83D449DBED"; 
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0; 
		MDP.DBCode = "ANNO"; 
		MDP.Nullable = false; 
		// HasDefault matches InitDefaults, which sets ANNO to 1.
		MDP.HasDefault = true; 

 		// With zero collections declared, the collection loop in SetMainFrm has nothing to bind.
 		MDOContatoreEvento.SetNumColl(BASE_COLLS); // inizialization

		return MDOContatoreEvento;

	}

	/**
	 * Returns the shared metadata after letting IOTConnector initialise it against the current
	 * entry point, which is done on every call.
	 */
	public DOMDObj GetMD ()
	{
		DOMDObj md = GetDOMD_ContatoreEvento();
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	/**
	 * Resolves metadata for another class by name. On failure it logs to stderr and returns null.
	 */
	public DOMDObj GetMD (String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[ContatoreEvento.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and falls back to the entry point. If neither produces a document, the
	 * SetMainFrm call throws and the method logs and returns null. A created document is bound to
	 * this document's frame and IMDB.
	 */
	public IDDocument CreateDocument (String ClassName)
	{
   		try {
    	  IDDocument d = MyMDOInit.CreateDocument(ClassName);
    	  if (d==null && MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
    	  d.SetMainFrm (MainFrm, IMDB);
    	  return d;
   		} catch (Exception e) {
    	  System.err.println("[ContatoreEvento.CreateDocument] Exception while creating document: "+e);
    	  return null;
   		}
	}

	public void InitDefaults()
	{
		// ANNO is set before the base defaults run. Callers such as the create methods then
		// overwrite it with the current year.
		setANNO(new IDVariant(1L));
		super.InitDefaults();
	}

	public void Init () throws Exception
	{
		// Defaults must be in place before MDOInit.Init runs.
		InitDefaults ();
		MDOInit.Init(this);
	}

	/**
	 * Indexes outside 1..6 go to the base class unchanged.
	 */
	public void SetPropByIndex (int Idx, IDVariant NewValue)
	{
		if (Idx == CONTATEVENTO_IDCOUNTER)
		{
			setIDCOUNTER (NewValue);
		}
		else if (Idx == CONTATEVENTO_IDCLASSE)
		{
			setIDCLASSE (NewValue);
		}
		else if (Idx == CONTATEVENTO_IDAMBITO)
		{
			setIDAMBITO (NewValue);
		}
		else if (Idx == CONTATEVENTO_IDTIPOLOGIA)
		{
			setIDTIPOLOGIA (NewValue);
		}
		else if (Idx == CONTATEVENTO_COUNTER)
		{
			setCOUNTER (NewValue);
		}
		else if (Idx == CONTATEVENTO_ANNO)
		{
			setANNO (NewValue);
		}
		else
		{
			 super.SetPropByIndex (Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex (int Idx)
	{
		return super.GetOtherPropByIndex (Idx);
	}

	public void SetOtherPropByIndex (int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex (Idx, NewValue);
	}

	public IDCollection GetCollByIndex (int Idx)
	{
		return super.GetCollByIndex (Idx);
	}

	public void GetMasterQuery(String [] SqlText, IDVariant MasterTableAlias,LinkedList ColAssignment){
		
	}
	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc){
		String [] SqlText = new String[MAX_VARS];

		if (SqlText[0] == null) {super.GetValueSource(SQLStmt,ColAssignment, Coll, DummyDoc);return;}

		int i;
		StringBuffer SQL = new StringBuffer();
		IDVariant AddWC;
		for (i=0;i<MAX_VARS;i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{
					AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC);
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

	public void InternalValidate (int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}

	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr (int PropIdx)
	{
		String ret = "";
		return ret;
	}

	public static ContatoreEvento CreateContatoreEvento ()
	{
		return CreateContatoreEvento (null, null);
	}

	public static ContatoreEvento CreateContatoreEvento (Object mainfrm, Object imdb)
	{
		return CreateContatoreEvento (mainfrm, imdb, null);
	}

	/**
	 * With no ClassName the constructor is used directly. Otherwise mainfrmCF stands in for a null
	 * mainfrm, and a dotted name such as "a.b.Doc" is split into namespace "a.b" and document name
	 * "Doc". The result is null when no frame is given or the component is missing; in the
	 * missing-component case a message and the ClassName parameter are added to the DTT object.
	 */
	public static ContatoreEvento CreateContatoreEvento (Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ContatoreEvento newobj = null;
		if (ContatoreEvento.ClassName == null)
		{
			newobj = new ContatoreEvento ((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ContatoreEvento.ClassName.lastIndexOf('.')==-1)
					newobj = (ContatoreEvento)app.CreateDocument (ContatoreEvento.ClassName);
				else
				{
					String CompNameSpace = ContatoreEvento.ClassName.substring(0,ContatoreEvento.ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null)
						newobj = (ContatoreEvento)cmp.CreateDocument(ContatoreEvento.ClassName.substring(ContatoreEvento.ClassName.lastIndexOf('.')+1));
					else
					{
						app.getDTTObj().AddMsg(1, "", 191, "CreateContatoreEvento", "Can't find component "+CompNameSpace+" while handling ContatoreEvento class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ContatoreEvento.ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Synchronized so every later factory call sees the new name.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ContatoreEvento.ClassName = cn;
	}

	/**
	 * Writes into the shared metadata, so the concept applies to every instance. It locks on the
	 * property object only.
	 */
	public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_ContatoreEvento ();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name taken from the metadata. An empty name means no form is
	 * opened and null is returned.
	 */
	public WebForm Show (int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant (MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length()> 0)
				return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof ContatoreEvento;
	}

	public static String GetClassName(boolean FullName)
	{
		// The short form drops the package and its dot when Glb.ClassWithPackage reports one,
		// turning "ValleRio.ContatoreEvento" into "ContatoreEvento".
		return FullName ? ContatoreEvento.class.getName() : (Glb.ClassWithPackage(ContatoreEvento.class) ?  ContatoreEvento.class.getName().substring(ContatoreEvento.class.getPackage().getName().length()+1) : ContatoreEvento.class.getName());
	}

	public void AfterSQLQuery (IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
        // MainFrm must already be set. Only DocHelper is optional.
        if(MainFrm.DocHelper!=null)
        {
        	MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
        }
	}

	public void OnGetNamedPropertyDefinition (IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
        if(MainFrm.DocHelper!=null)
        	MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * New documents start with COUNTER 0. Failures are reported through ErrObj, not thrown.
	 */
	public void OnInit(){
		StringBuffer sbCaller = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			TransCount = 0;
			// INIT
			setCOUNTER(new IDVariant(0L));
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "OnInit", _e);
		}
	}
	
	/**
	 * Crea un nuovo contatore per la classe e l'ambito specificati.
	 * 
	 * Valore iniziale a 1.
	 * 
	 * @param idClasse
	 * @param idAmbito
	 * @return 0 se tutto e' andato bene, -1 in caso di errore.
	 */
	private int CreateNewZeroCounterForAmbito(IDVariant idClasse,IDVariant idAmbito){
		StringBuffer sbCaller = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			TransCount = 0;
			// INIT
			ContatoreEvento v_CE = null;
			// Uses a separate instance bound to the same frame. Init sets ANNO to 1, which is then
			// replaced with the current year, and COUNTER starts at 1. Any exception, including
			// one from SaveToDB, is reported and yields -1.
			v_CE = new ContatoreEvento(MainFrm, IMDB);
			v_CE.Init();
			v_CE.setIDCLASSE(new IDVariant(idClasse));
			v_CE.setIDAMBITO(new IDVariant(idAmbito));
			v_CE.setCOUNTER(new IDVariant(1L));
			v_CE.setANNO(IDL.Year(IDL.Today()));
			v_CE.SaveToDB();

			return 0;
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "CreateNewZeroCounterForAmbito", _e);
		}	
		
		return -1;
	}
	
	/**
	 * Crea un nuovo contatore per la classe e la tipologia specificate.
	 * 
	 * Valore iniziale a 1.
	 * 
	 * @param idClasse
	 * @param idTipologia
	 * @return 0 se tutto e' andato bene, -1 in caso di errore.
	 */
	private int CreateNewZeroCounterForTipologia(IDVariant idClasse,IDVariant idTipologia){
		StringBuffer sbCaller = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			TransCount = 0;
			// INIT
			ContatoreEvento v_CE = null;
			// Same steps as the ambito variant, but the row is keyed by tipologia instead of
			// ambito.
			v_CE = new ContatoreEvento(MainFrm, IMDB);
			v_CE.Init();
			v_CE.setIDCLASSE(new IDVariant(idClasse));
			v_CE.setIDTIPOLOGIA(new IDVariant(idTipologia));
			v_CE.setCOUNTER(new IDVariant(1L));
			v_CE.setANNO(IDL.Year(IDL.Today()));
			v_CE.SaveToDB();

			return 0;
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "CreateNewZeroCounterForTipologia", _e);
		}	
		
		return -1;
	}


	
	/**
     * Ritorna il contatore evento specifico per un Ambito. Se si invoca in un altro anno o non esiste il record su eva_counters per
     * l'ambito dato, verrà creato il nuovo record per l'anno in corso.
     * 
     * @param idClasse
     * @param idAmbito
     * @return
     */
    public IDVariant GetCounterForAmbito(IDVariant idClasse, IDVariant idAmbito) 
    {
        StringBuffer sbCaller = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try 
        {
            TransCount = 0;
    
            // init
            
			IDVariant v_CONTATORE = new IDVariant(0,1);
			ContatoreEvento v_CE = null;
			
			// A fresh instance receives the class, the ambito and the current year before
			// LoadFromDB. A load failure is only recorded in DTTObj as code 999 with level 2, and
			// the method goes on.
			v_CE = new ContatoreEvento(MainFrm, IMDB);
			v_CE.setIDCLASSE(new IDVariant(idClasse));
			v_CE.setIDAMBITO(new IDVariant(idAmbito));
			v_CE.setANNO(IDL.Year(IDL.Today()));			
			
			try{
				v_CE.LoadFromDB();
			}catch(Exception e){
				MainFrm.DTTObj.Add(new IDVariant("Row in EVA_COUNTERS not found").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue()); 
			}
			
			// v_CE is never null here. An instance that failed to load still holds the current
			// year, so it skips this branch. A loaded row whose ANNO is earlier than the current
			// year gets a new row for this year, and the result is 1.
			if(v_CE != null && v_CE.getANNO().compareTo(IDL.Year(IDL.Today()),true) < 0){

				this.CreateNewZeroCounterForAmbito(idClasse,idAmbito);
				v_CONTATORE = new IDVariant(1L);
				
			}
			else if(v_CE.Loaded()){
				// increase contatore e save del record El_CE
				v_CE.setCOUNTER(IDL.Add(v_CE.getCOUNTER(),new IDVariant(1L)));
				v_CE.SaveToDB();
				
				// ritornare ultimo contatore (valore di el_CE.counter incrementato di 1)
				v_CONTATORE = v_CE.getCOUNTER();
			}else{
				// se non ho trovato niente allora ritornare 1
				this.CreateNewZeroCounterForAmbito(idClasse, idAmbito);
				v_CONTATORE = new IDVariant(1L);
			}

			return v_CONTATORE;

        }
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "GetCounterForAmbito", _e);
		}			
		
		// Reached only after an exception has been reported through ErrObj.
		return new IDVariant();
    }

	/**
     * Ritorna il contatore evento specifico per una tipologia. Se si invoca in un altro anno o non esiste il record su eva_counters per
     * la tipologia data, verrà creato il nuovo record per l'anno in corso.
     * 
     * @param idClasse
     * @param idTipologia
     * @return
     */
    public IDVariant GetCounterForTipologia(IDVariant idClasse, IDVariant idTipologia) 
    {
        StringBuffer sbCaller = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try 
        {
            TransCount = 0;
    
            // init
            
			IDVariant v_CONTATORE = new IDVariant(0,1);
			ContatoreEvento v_CE = null;
			
			// Follows the same flow as GetCounterForAmbito, keyed by tipologia.
			v_CE = new ContatoreEvento(MainFrm, IMDB);
			v_CE.setIDCLASSE(new IDVariant(idClasse));
			v_CE.setIDTIPOLOGIA(new IDVariant(idTipologia));
			v_CE.setANNO(IDL.Year(IDL.Today()));			
			
			try{
				v_CE.LoadFromDB();
			}catch(Exception e){
				// Row not found... pass
				MainFrm.DTTObj.Add(new IDVariant("Row in EVA_COUNTERS not found").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue()); 
			}
			
			if(v_CE != null && v_CE.getANNO().compareTo(IDL.Year(IDL.Today()),true) < 0){

				this.CreateNewZeroCounterForTipologia(idClasse, idTipologia);
				v_CONTATORE = new IDVariant(1L);
				
			}
			else if(v_CE.Loaded()){
				
				// increase contatore e ritorno ultimo contatore
				v_CONTATORE = IDL.Add(v_CE.getCOUNTER(),new IDVariant(1L));
				v_CE.setCOUNTER(new IDVariant(v_CONTATORE));
				v_CE.SaveToDB();
			}
			else{
				// se non ho trovato niente allora ritornare 1
				this.CreateNewZeroCounterForTipologia(idClasse, idTipologia);
				v_CONTATORE = new IDVariant(1L);
			}

			return v_CONTATORE;

        }
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "GetCounterForTipologia", _e);
		}			
		
		// Reached only after an exception has been reported through ErrObj.
		return new IDVariant();
    }
    
    /**
     * Restituisce un contatore evento <code>ContatoreEvento</code> con campi idClasse e Anno già settati.
     * (se il contatore non esiste nel DB lo inizializza, altrimenti lo carica in memoria)
	 * 
	 * @param classeEvento di cui fa parte il contatore.
	 * @param IdAmbito
	 * @param IdTipologia
	 * @param Year
	 * @param MainFrm
	 * @param IMDB
     * @return <code>ContatoreEvento</code>
     */
    public static ContatoreEvento retrieve(ClasseEvento classeEvento, 
			IDVariant IdAmbito, IDVariant IdTipologia, IDVariant Year, MyWebEntryPoint MainFrm, IMDBObj IMDB ){
				
        StringBuffer sbCaller = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try 
        {
            TransCount = 0;
        	
			// The MainFrm and IMDB parameters hide the fields of the same names, so the returned
			// counter is bound to the caller's frame.
			ContatoreEvento v_EC=null;
			v_EC = new ContatoreEvento(MainFrm,IMDB);
			v_EC.setIDCLASSE(classeEvento.getIDCLASSE());
			
			// The loop body runs exactly once, because bFound is set true at its end.
			boolean bFound = false;
			do{ 
					
					// Code "A" keys the counter by ambito and "T" by tipologia. Any other code
					// sets neither, and only the class and year are used.
					if(classeEvento.getOPZIONCODICE().equals(new IDVariant("A"))){		
						if(IdAmbito.compareTo(new IDVariant(0L),true) != 0)
							v_EC.setIDAMBITO(new IDVariant(IdAmbito));
						else{
							MainFrm.DTTObj.Add(new IDVariant("ID_AMBITO should not be 0").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue()); 
						}
					}
					else if(classeEvento.getOPZIONCODICE().equals(new IDVariant("T"))){
						// Unlike the ambito check, which accepts any non-zero id, this check also
						// rejects negative tipologia ids. Rejected ids only add a DTTObj message
						// with level 1.
						if(IdTipologia.compareTo(new IDVariant(0L),true) > 0)
							v_EC.setIDTIPOLOGIA(new IDVariant(IdTipologia));
						else{
							MainFrm.DTTObj.Add(new IDVariant("ID_TIPOLOGIA should not be 0").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue()); 
						}
					}
					
					v_EC.setANNO(new IDVariant(Year));
					
					try{
						v_EC.LoadFromDB();				
					}catch(Exception e){
						// not loaded the record, showing an empty form
						v_EC.Init();
						v_EC.setANNO(new IDVariant(Year));
					}
					
					bFound = true;
					
			}while(bFound == false);
   		
			return v_EC;
						
        }
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "retrieve", _e);
		}	
		
		// Reached only after an exception has been reported through ErrObj.
		return null;
    }

	/**
	 * Changes COUNTER in memory only, so the caller must save. It returns 0 on success and -1
	 * after reporting an exception.
	 */
	public int increase() {
		
		StringBuffer sbCaller = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			TransCount = 0;
			
			// MAIN BODY
			this.setCOUNTER(IDL.Add(this.getCOUNTER(),new IDVariant(1L)));
			return 0;
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "increase", _e);
		}	
		
		return -1;
	}

	/**
	 * COUNTER never goes below zero: 3 becomes 2, while 0 stays 0 and still returns 0. Nothing is
	 * saved.
	 */
	public int decrease() {
		
		StringBuffer sbCaller = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		
		try {
			TransCount = 0;
			
			// MAIN BODY
			if(this.getCOUNTER().compareTo(new IDVariant(0L),true) > 0)
				this.setCOUNTER(IDL.Sub(this.getCOUNTER(),new IDVariant(1L)));
			
			return 0;
		}
		catch(Exception _e) {
			MainFrm.ErrObj.ProcError("ContatoreEvento", "decrease", _e);
		}	
		
		return -1;
	}

}

/*
 * Represents one row of the DOC_PERMESSI table as a document: a user id and a folder id form the
 * key, and eight one-character columns sit alongside them. Property values live in the inherited
 * aVars array, read and written by index through the DOCPERMESSI_* constants. A single static
 * metadata object is built lazily and shared by all instances, and supplies the table mapping, the
 * key and foreign-key check queries, and the links to the Utente and CARTELLA documents.
 * SetMainFrm must bind an entry point and in-memory database before helpers, collections and
 * database access work. The static CreateDOCPERMESSI factory can redirect creation to another
 * class named through SetClassName.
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

public class DOCPERMESSI extends IDDocument 
{
	
	  /**
	   * Set once by the first SetMainFrm call that finds it null; later calls never replace it.
	   */
	  private MyWebEntryPoint  MainFrm 			= null;
	  /**
	   * Can be replaced by a later SetMainFrm call, but only with a database whose DBSize is
	   * larger.
	   */
	  private IMDBObj          IMDB        	= null;
	  
	  /**
	   * Shared by every CreateDOCPERMESSI call: while null the factory builds this class directly,
	   * otherwise it asks the application or a component to build the named class.
	   */
	  private static String ClassName		= null; //classname da instanziare
																


	public IDVariant getIDUTENTE()
	{
		return GetPropDirect(DOCPERMESSI_IDUTENTE);
	}
	public void setIDUTENTE(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_IDUTENTE, NewValue, false);
	}
	public IDVariant getIDCARTELLA()
	{
		return GetPropDirect(DOCPERMESSI_IDCARTELLA);
	}
	public void setIDCARTELLA(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_IDCARTELLA, NewValue, false);
	}
	public IDVariant getL()
	{
		return GetPropDirect(DOCPERMESSI_L);
	}
	public void setL(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_L, NewValue, false);
	}
	public IDVariant getR()
	{
		return GetPropDirect(DOCPERMESSI_R);
	}
	public void setR(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_R, NewValue, false);
	}
	public IDVariant getV()
	{
		return GetPropDirect(DOCPERMESSI_V);
	}
	public void setV(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_V, NewValue, false);
	}
	public IDVariant getA()
	{
		return GetPropDirect(DOCPERMESSI_A);
	}
	public void setA(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_A, NewValue, false);
	}
	public IDVariant getD()
	{
		return GetPropDirect(DOCPERMESSI_D);
	}
	public void setD(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_D, NewValue, false);
	}
	public IDVariant getM()
	{
		return GetPropDirect(DOCPERMESSI_M);
	}
	public void setM(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_M, NewValue, false);
	}
	public IDVariant getREV()
	{
		return GetPropDirect(DOCPERMESSI_REV);
	}
	public void setREV(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_REV, NewValue, false);
	}
	public IDVariant getINS()
	{
		return GetPropDirect(DOCPERMESSI_INS);
	}
	public void setINS(IDVariant NewValue)
	{
		ChangePropDirect(DOCPERMESSI_INS, NewValue, false);
	}

  /**
   * Left empty: this document registers nothing in the in-memory database.
   */
  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public DOCPERMESSI() 
  {
	  super();
  }

  /**
   * With a null entry point nothing is bound, and the caller must call SetMainFrm before using the
   * helper or the database.
   */
  public DOCPERMESSI(MyWebEntryPoint w, IMDBObj imdb)
  {
    this();
    if (w != null)
    	SetMainFrm(w, imdb);
  }
  
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // True when a database is given and either none is held yet or the new one reports a larger
    // DBSize; for example, a held size of 5 and a new size of 8 rebind, but a new size of 3 is
    // ignored.
    boolean IMDBChanged = (imdb != null && (IMDB == null  || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged) 
    {
    	// The entry point is kept from the first bind, so a later call with a larger database
    	// swaps only the database.
    	if (MainFrm == null) 
    		MainFrm = (MyWebEntryPoint) mainfrm;
    	IMDB = (IMDBObj) imdb;
    	// Values are allocated only once, with MAX_VARS + BASE_VARS = 10 slots, so rebinding keeps
    	// the values already set.
    	if (aVars == null) // Mi faccio carico di allocare uno spazio per i valori se non già allocato
    	{
    		aVars = new IDVariant[MAX_VARS + BASE_VARS];
			  MyMDOInit.Initialize(this);
    	}
      
      DOMDObj MD = GetMD();
      int i;
      // Collections are indexed from 1 to GetNumColl(), and the metadata built below sets that
      // count to 0.
      for (i = 1; i <= MD.GetNumColl(); i++)
      {
    	  IDCollection c;
    	  c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      
    	// The base class is given the same objects only after the local fields and collections are
    	// updated.
    	super.SetMainFrm(mainfrm, imdb);
    }
  }
  
  public Object GetMainFrm()
  {
    return MainFrm;
  }
  /**
   * Returns null until an entry point is bound.
   */
  public IDDocHelper GetDocHelper()
  {
  	IDDocHelper DocHelper = null; 
  	if (MainFrm != null)
  	{
  		DocHelper = MainFrm.DocHelper;
  	}
  	return DocHelper;
  }
	public Object GetIMDB()
	{
		return (Object)IMDB;
	}

  public void RefreshUI()
  {
	  if (MainFrm != null)
		  MainFrm.set_RefreshUI(true);
  }

  
  /**
   * Null when no entry point is bound, so callers must handle a missing list.
   */
  public LinkedList GetModifiedList()
  {
  	LinkedList aList = null;
  	if (MainFrm != null)
  	{
  		aList = MainFrm.DOModifiedList;
  	}
  	return aList;
  }
  
  public HashMap GetSchemaCache()
  {
  	HashMap aHash = null;
  	if (MainFrm != null)
  	{
  		aHash = MainFrm.SchemaCache;
  	}
  	return aHash;
  }
  
  /**
   * Open chooses between DBO() and GetDB() on the entry point; if MainFrm is null or either call
   * throws, the exception is caught and the base class supplies the connection.
   */
  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
      return  (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
    }
    catch (Exception e)
    {  
      return super.GetDBObj(Open);
    }
  }

  /**
   * Built once and then shared by all instances, so changes to it, such as SetPropertyConcept,
   * affect every DOCPERMESSI.
   */
  private static DOMDObj MDODOCPERMESSI = null;
  public synchronized static DOMDObj GetDOMD_DOCPERMESSI()
  {
  	// The method is synchronized, so two threads cannot both find the field null and build two
  	// copies.
  	if (MDODOCPERMESSI != null) return MDODOCPERMESSI;
  	
  	MDODOCPERMESSI = new DOMDObj();
 		MDODOCPERMESSI.ObjTag = "DOCPERMESSI";
 		MDODOCPERMESSI.ObjGUID = "4C42A0C9-0005-4A53-A152-B7F8C42F84A4";
 		MDODOCPERMESSI.UIName = "DOC PERMESSI";
 		MDODOCPERMESSI.Services = 0x00000000;
 		MDODOCPERMESSI.BaseProps = 0x00000000;
 		MDODOCPERMESSI.BaseOtherProps = 0x00000000;
 		MDODOCPERMESSI.BaseColls  = 0x00000000;
 		MDODOCPERMESSI.DBCode = "DOC_PERMESSI";
 		MDODOCPERMESSI.DBSchema = "QduezeronetDev..";
 		MDODOCPERMESSI.SequenceCode  = "DOC_PERMESSI_$F";
 		MDODOCPERMESSI.DBType  = 256; 
	  // The PK query tests whether the pair (IDUTENTE, IDCARTELLA) already exists, and the two FK
	  // queries test that the referenced folder and user rows exist; the ~~...~~ placeholders
	  // carry property names.
	  MDODOCPERMESSI.AddQuery("533AF7A8-438B-4E4D-8F8A-FD4C4A48401B", "DOCPERMESSI_PK", "select 1 from DOC_PERMESSI where ID_UTENTE=~~IDUTENTE~~ and ID_CARTELLA=~~IDCARTELLA~~" ,"~~!IDUTENTE~~=~~IDUTENTE~~, ~~!IDCARTELLA~~=~~IDCARTELLA~~", 1);
	  MDODOCPERMESSI.AddQuery("FBCD0FFC-DE55-4178-860D-9274FF787578", "DOCPERMESSI_FK_DOC_PERMESSI01", "select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLA~~" ,"DOC CARTELLE\u00a7~~!IDCARTELLA~~=~~IDCARTELLA~~", 3);
	  MDODOCPERMESSI.AddQuery("D393659B-42A3-4D9E-A22E-B7AF066E5F83", "DOCPERMESSI_FK_DOC_PERMESSI02", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~" ,"Utente\u00a7~~!IDUTENTE~~=~~IDUTENTE~~", 3);
	  // The count must match the SetProp calls below: ten properties, indexed 1 to 10 like the
	  // DOCPERMESSI_* constants.
	  MDODOCPERMESSI.SetNumProp(10);
	  MDODOCPERMESSI.SetNumOtherProp( 0);
	
		DOMDProp MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDUTENTE";
		MDP.Name = "IDUTENTE";
		MDP.UIName = "Id Utente";
		MDP.GUID = "5B45221F-188E-4478-920A-A4A37B099190";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Utente", (1));  
		MDP.LinkedDoc = DOC ;
		DOC.SetName("FK_DOC_PERMESSI02");
		// Links Utente's IDUTENTE property to this document's IDUTENTE, so the user key is read
		// through the FK_DOC_PERMESSI02 relation.
		DOC.SetLinkedProp((0), Utente.UTENTE_IDUTENTE, DOCPERMESSI_IDUTENTE);								
		MDP.DBCode = "ID_UTENTE";
		// IDUTENTE and IDCARTELLA together make the composite key, and neither may be null.
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDCARTELLA";
		MDP.Name = "IDCARTELLA";
		MDP.UIName = "ID CARTELLA";
		MDP.GUID = "BEBA0AE2-0CC4-41CF-9674-60D98BA3AA78";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("CARTELLA", (1));  
		MDP.LinkedDoc = DOC ;
		DOC.SetName("FK_DOC_PERMESSI01");
		// Links CARTELLA's IDCARTELLA to this document's IDCARTELLA for the FK_DOC_PERMESSI01
		// relation.
		DOC.SetLinkedProp((0), CARTELLA.CARTELLA_IDCARTELLA, DOCPERMESSI_IDCARTELLA);								
		MDP.DBCode = "ID_CARTELLA";
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "L";
		MDP.Name = "L";
		MDP.UIName = "L";
		MDP.GUID = "ABCA79B5-FD9D-4472-B276-C357A3A19498";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "L";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "R";
		MDP.Name = "R";
		MDP.UIName = "R";
		MDP.GUID = "D2DB00F6-9CBC-419C-8691-4EED36E8FEF2";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "R";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "V";
		MDP.Name = "V";
		MDP.UIName = "V";
		MDP.GUID = "291B3932-4CEA-4AFB-A3A6-3BF86A074446";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "V";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "A";
		MDP.Name = "A";
		MDP.UIName = "A";
		MDP.GUID = "E12B0F9A-1E9E-4F58-911B-21C956814B07";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "A";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "D";
		MDP.Name = "D";
		MDP.UIName = "D";
		MDP.GUID = "70BF5B72-4088-426F-93D6-B9BC8164F177";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "D";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "M";
		MDP.Name = "M";
		MDP.UIName = "M";
		MDP.GUID = "46F240B3-0AED-4E20-A0BE-9CFB8CF827D8";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "M";
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "REV";
		MDP.Name = "REV";
		MDP.UIName = "REV";
		MDP.GUID = "4D667F80-9596-479C-9D76-E19DA0189C00";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "REV";
		// HasDefault pairs with InitDefaults, which sets REV and INS to "N".
		MDP.HasDefault = true;
	
		 MDP = new DOMDProp();
		MDODOCPERMESSI.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "INS";
		MDP.Name = "INS";
		MDP.UIName = "INS";
		MDP.GUID = "4483E249-AE2D-45F9-81A8-A6ECC54F31E2";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "INS";
		MDP.HasDefault = true;
	
		// No collections are declared, which keeps the loop in SetMainFrm from running.
		MDODOCPERMESSI.SetNumColl(0);
		return MDODOCPERMESSI;
  }
  
  public  DOMDObj GetMD()
  {  
  	DOMDObj md = GetDOMD_DOCPERMESSI();
    // Runs on every call against the shared metadata object, passing the current entry point,
    // which may be null.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Returns null instead of throwing when the lookup fails, after writing the exception to
   * standard error.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
      System.err.println("[DOCPERMESSI.GetMD] Exception while computing MetaData: " + e);
      return null; 
    }
  }
  
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d;
      // The local factory is tried first and the entry point second; if both give null, SetMainFrm
      // throws, and that exception is caught below and yields null.
      d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null) 
        d = MainFrm.CreateDocument(ClassName);
      // The new document shares this document's entry point and database.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch(Exception e)
    {
      System.err.println("[DOCPERMESSI.CreateDocument] Exception while creating document: " + e);
      return null; 
    }
  }
  
  public void InitDefaults()
  {
	  // Both flags start at "N" before the base defaults run.
	  setREV(new IDVariant("N"));
	  setINS(new IDVariant("N"));
	  super.InitDefaults();
  }

  public void Init() throws Exception
  {
    // Defaults are applied first, so MDOInit.Init already sees REV and INS set to "N".
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
	 // Maps each index to its setter; for example, 9 calls setREV, while 11 matches none and goes
	 // to the base class.
	 if (Idx == DOCPERMESSI_IDUTENTE)
	{
      setIDUTENTE(NewValue);
	}
	else if (Idx == DOCPERMESSI_IDCARTELLA)
	{
      setIDCARTELLA(NewValue);
	}
	else if (Idx == DOCPERMESSI_L)
	{
      setL(NewValue);
	}
	else if (Idx == DOCPERMESSI_R)
	{
      setR(NewValue);
	}
	else if (Idx == DOCPERMESSI_V)
	{
      setV(NewValue);
	}
	else if (Idx == DOCPERMESSI_A)
	{
      setA(NewValue);
	}
	else if (Idx == DOCPERMESSI_D)
	{
      setD(NewValue);
	}
	else if (Idx == DOCPERMESSI_M)
	{
      setM(NewValue);
	}
	else if (Idx == DOCPERMESSI_REV)
	{
      setREV(NewValue);
	}
	else if (Idx == DOCPERMESSI_INS)
	{
      setINS(NewValue);
	}
	  else
	  	super.SetPropByIndex(Idx, NewValue);
  }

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
  
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }

  /**
   * Supplies the SQL that fills a value list, writing the result into SQLStmt.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String [6];
    
    // A newly allocated array holds only nulls, so this branch runs and the base class builds the
    // statement.
    if (SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
  	StringBuffer SQL = new StringBuffer();
  	int i;
  	for(i=0; i < 6 ; i++)
  	{
  		if (SqlText[i] != null)
  		{
  			SQL.append(SqlText[i]);
  			if (i == (2))
  			{
  			  IDVariant AddWC = new IDVariant();
          IDVariant QueryType = new IDVariant(2L);
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), QueryType, AddWC);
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

  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
	public String GetDBExpr(int PropIdx)
	{
    // Returns an empty string for every property index.
    return ""; 
	}	  
	
	public static DOCPERMESSI CreateDOCPERMESSI()
	{
    return CreateDOCPERMESSI(null, null);
	}	  	
	
	public static DOCPERMESSI CreateDOCPERMESSI(Object mainfrm, Object imdb)
	{
		return CreateDOCPERMESSI(mainfrm, imdb, null);
	}
	
	/**
	 * Returns null when ClassName is set but neither mainfrm nor mainfrmCF is given, or when the
	 * named component cannot be found.
	 */
	public static DOCPERMESSI CreateDOCPERMESSI(Object mainfrm, Object imdb, Object mainfrmCF)
	{
	  DOCPERMESSI newobj = null;
	  String   CompNameSpace;
    WebEntryPoint      cmp;
		
		if (ClassName == null)
		  newobj = new DOCPERMESSI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
	  {
    	// mainfrmCF is used only when mainfrm is null.
    	if (mainfrm == null) mainfrm = mainfrmCF;
    	if (mainfrm != null)
    	{
	  	  IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
	  	  // Without a dot the application creates the class; with one, the text before the last
	  	  // dot selects a component, so "A.B.Doc" asks component "A.B" for "Doc".
	  	  if (ClassName.lastIndexOf('.') == -1)
	  	    newobj = (DOCPERMESSI) app.CreateDocument(ClassName);
	  	  else
	  	  {
	  	    CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
	  	    cmp = app.GetCompFromNameSpace(CompNameSpace);
	  	    if (cmp != null)
	  	      newobj = (DOCPERMESSI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
	  	    else
	  	    {
	  	      // Records the missing component and the requested class name on the application's
	  	      // message object; the factory then returns null.
	  	      app.getDTTObj().AddMsg(1, "", 191, "CreateDOCPERMESSI", "Can't find component " + CompNameSpace + " while handling DOCPERMESSI class factory");
	  	      app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
	  	    } 
	  	  }
      }
	  }
		return newobj;
	}
  
  /**
   * Synchronized so that concurrent calls do not interleave, but the value applies to all later
   * factory calls in every thread.
   */
  public synchronized static void SetClassName(String cn)
  {
  	ClassName = cn;
  }
  
	/**
	 * Changes the shared metadata, so the new concept applies to every instance; PropIdx must be 1
	 * to 10.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
    DOMDObj MD = GetDOMD_DOCPERMESSI();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks on the single property object, so writes to different properties do not block each
    // other.
    synchronized(MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
	}	  

 public WebForm Show(int OpenAs)
 {
  DOMDObj MD = GetMD();
 	IDVariant ClassName = new IDVariant(MD.FormName);
 	// OnShow may change the form name, and an empty name after it means no form is opened and null
 	// is returned.
 	OnShow(ClassName);
  if (ClassName.stringValue().length() > 0)
   	return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
  else 
  	return null;
 }
	public static boolean IsMyInstance(Object obj)
	{
	  return (obj instanceof DOCPERMESSI);
	}

  public static String GetClassName(boolean FullName)
  {
    // With FullName false and a package present, the package prefix and its dot are removed, so
    // "ValleRio.DOCPERMESSI" becomes "DOCPERMESSI".
    return (FullName ? DOCPERMESSI.class.getName() : // dovrebbero esser tutti con nome di package 
    	         (Glb.ClassWithPackage(DOCPERMESSI.class) ? DOCPERMESSI.class.getName().substring(DOCPERMESSI.class.getPackage().getName().length()+1)
    	        		                                      :DOCPERMESSI.class.getName())); 
  }


  
  /**
   * Hands the query result to the entry point's helper when one exists; MainFrm itself is read
   * without a null check.
   */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
  {
  	if (MainFrm.DocHelper != null)
  		MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }
  
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
  {
  	if (MainFrm.DocHelper != null)
  		MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }
  
  /**
   * Property indexes used by the getters, setters and SetPropByIndex, in the same order as the
   * metadata's SetProp calls.
   */
  public static int DOCPERMESSI_IDUTENTE = ( 1);
  public static int DOCPERMESSI_IDCARTELLA = ( 2);
  public static int DOCPERMESSI_L = ( 3);
  public static int DOCPERMESSI_R = ( 4);
  public static int DOCPERMESSI_V = ( 5);
  public static int DOCPERMESSI_A = ( 6);
  public static int DOCPERMESSI_D = ( 7);
  public static int DOCPERMESSI_M = ( 8);
  public static int DOCPERMESSI_REV = ( 9);
  public static int DOCPERMESSI_INS = ( 10);

 /**
  * MAX_VARS plus BASE_VARS gives the size of the aVars array allocated in SetMainFrm.
  */
 public static int MAX_VARS = ( 10);
 public static int BASE_VARS = ( 0);
 public static int BASE_COLLS = ( 0);
 
}

package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

// ********************************************************
// Description: Oggetto Java CDValue
//				E' il ValueObject
// ********************************************************
public class CDValue extends IDDocument
{
	// *** VARIABILI ***
	private MyWebEntryPoint MainFrm;		//Forms engine
	private IMDBObj IMDB;					//DB Wrapper

	/* Class variable. It will store the class name and it will be used when this class 
	 * is inherithed by a real data class to correctly instantiate a different object using 
	 * the CreateCDValue method */
	private static String ClassName=null;

	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

	private static DOMDObj MDOCDValue;
	public static void ImdbInit(IMDBObj IMDB)
	{

	}

	public CDValue()
	{
	}

	public CDValue( MyWebEntryPoint w, IMDBObj imdb )
	{
    	// Without a frame the object has no variables until SetMainFrm is called.
    	if( w != null)
        	SetMainFrm( w, imdb);
	}
	
	/** "Set the main frame where this object is running. In this case will initialize the IDVariant where it keeps the properties' values"
	 */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
    	// The wrapper counts as changed only when the new one reports a larger DBSize than the
    	// current one. A smaller or equal one is ignored once IMDB is set.
    	boolean IMDBChanged = imdb != null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize() );
    	if(MainFrm==null || IMDBChanged)
    	{
    		// The main frame is taken only on the first call. Later calls with a larger IMDB
    		// replace the wrapper but keep the original frame.
    		if( MainFrm==null ) MainFrm = (MyWebEntryPoint)mainfrm;
    		IMDB = (IMDBObj)imdb;
    		if( aVars==null ) 
    		{
    			// The variables array is allocated once, sized MAX_VARS + BASE_VARS. Both are 0 in
    			// this class, so the array is empty here.
    			aVars = new IDVariant[ MAX_VARS + BASE_VARS ];
    			MyMDOInit.Initialize(this);
    		}    		
	    
    		//Set MainFrm also in collections
    		DOMDObj MD = GetMD();
    		// Collections are indexed from 1 to GetNumColl inclusive. This metadata declares 0
    		// collections, so for CDValue itself the loop does not run.
    		for(  int i = 1; i <= MD.GetNumColl(); i++ )
    		{
    			IDCollection c = GetCollByIndex(i);
    			c.set_MainFrm(MainFrm);
    			c.set_imdb(imdb);
    		}
    		//propagate to the base class
    		super.SetMainFrm(mainfrm, imdb);
    	}
    }
	 	 
	public Object GetMainFrm(){return MainFrm;}
	
    //Returns the DocHelper of the main frame, if any
	public IDDocHelper GetDocHelper()
	{
		// Returns null when no frame has been set yet.
		if( MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}  
	public Object GetIMDB(){return IMDB;}
    
	public void RefreshUI()
	{
		if( MainFrm != null) MainFrm.set_RefreshUI(true);
	}
	public LinkedList GetModifiedList()
	{
		if( MainFrm != null) return MainFrm.DOModifiedList;
		else return null;
	}
	public HashMap GetSchemaCache()
	{
		if( MainFrm != null) return MainFrm.SchemaCache;
		else return null;
	}
	
	public IDConnection GetDBObj( boolean Open )
	{
		return super.GetDBObj(Open);
	}

	//Recupera i metadati dell'oggetto
	//Si differenzia da GetMD() perche' e' static e quindi richiamabile anche senza creare un oggetto
	
	//Global object-level MetaData container ("Metadata-Oriented Design")
	//(a single instance is maintained for all document objects)
	public static synchronized DOMDObj GetDOMD_CDValue()
	{
		// Lazily builds one metadata object shared by every CDValue. The method is synchronized so
		// concurrent first calls build it only once.
		if(MDOCDValue!=null) return MDOCDValue;   //Caching

		MDOCDValue = new DOMDObj();
		MDOCDValue.ObjTag = "CDValue";
		MDOCDValue.ObjGUID = "FDBA15BF-23B6-4B98-94B5-98A2239571C7";
		MDOCDValue.UIName =	"CD Value";
		MDOCDValue.Services = 0;
		MDOCDValue.BaseProps = 0;
		MDOCDValue.BaseOtherProps = 0;
		MDOCDValue.BaseColls = 0;
		MDOCDValue.SetNumProp(0);
		MDOCDValue.SetNumOtherProp(0);
		MDOCDValue.SetNumColl(0);

		return MDOCDValue;
	}
	//Recupera i metadati dell'oggetto (dal container dei metadati)
	public DOMDObj GetMD()
	{
		DOMDObj MD = GetDOMD_CDValue();
		IOTConnector.InitMetadata(GetMainFrm(), MD);
		return MD;
	}
	//Method identical to previous one but working with the name of another class
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[CDValue.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}

	// Crea una istanza di un documento della classe specificata e gli imposta MainFrm e IMDB

	public IDDocument CreateDocument( String ClassName )
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// The frame's factory is tried only when MyMDOInit yields nothing. If both yield
			// nothing, the call on d throws, and the catch returns null.
			if( d == null && MainFrm != null )
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[CDValue.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

	//Inizializzazione default delle Variables
	public void InitDefaults()
	{
		super.InitDefaults();
	}

	//Inizializzazione dell'oggetto
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}
	//Imposta il valore di una proprieta' in base alla posizione di definizione
	public void SetPropByIndex( int Idx, IDVariant NewValue )
	{
		super.SetPropByIndex(Idx, NewValue);
	}
 
	public Object GetOtherPropByIndex( int Idx )
	{
		return super.GetOtherPropByIndex(Idx);
	}
	public void SetOtherPropByIndex( int Idx, Object NewValue )
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	public IDCollection GetCollByIndex( int Idx )
	{
		return super.GetCollByIndex(Idx);
	}
	
	/* Template for the query parts which build the entire master select.
	 * It can be overridden to produce proper map of columns to properties and to specify query strings. */
	public void GetMasterQuery( String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment )
	{
	}

	//Recupera gli elementi di cui e' composto la clausola master SQL
	public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc )
	{
		IDVariant AddWC;
		String[] SqlText = new String[6];
		// A newly created array holds only nulls, so as written this test is always true and the
		// base-class query is used.
		if( SqlText[0] == null )
		{
			//Nessuna dichiarazione della Select Clause => utilizza valore default
			super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc );
			return;
		}

		StringBuffer SQL = new StringBuffer();
		for(int i =0; i < 6; i++)
		{
			if( SqlText[i] != null )
			{
				SQL.append( SqlText[i] );
				// Dopo la parte where aggiunge la condizione fornita da OnSQLQuery
				if( i == 2 )
				{
					AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC );
					if( AddWC.stringValue().length() > 0 )
					{
						if( SqlText[i].length() == 0 )
							SQL.append( " where " );
						else
							SQL.append( " and " );
						SQL.append( AddWC );
					}
				}
			}
		}
		SQLStmt.set( new IDVariant( SQL.toString() ) );
	}
	//Virtual method which perform all validations and automatic cross-struct changes following a property change
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);

	}
	
	public String GetDBExpr( int PropIdx )
	{
		String Name = "";
		return Name;
	}
	
	// ********* Gestione factory============================================================

	public static CDValue CreateCDValue() { return CreateCDValue( null, null ); }
	// Costruttore usato dalla class factory
	public static CDValue CreateCDValue( Object mainfrm, Object imdb )
	{
		return CreateCDValue( mainfrm, imdb, null );
	}
	public static CDValue CreateCDValue( Object mainfrm, Object imdb, Object mainfrmCF )
	{
		CDValue newobj = null;

		if(ClassName==null) //No subclass registered: create a base CDValue
		{
			newobj = new CDValue((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		}
		else //Subclass registered: create it through the application or its component
		{
			// mainfrmCF is used only when no main frame is passed. With neither, a registered
			// subclass cannot be created and null is returned.
			if( mainfrm == null )
				mainfrm = mainfrmCF;
			if( mainfrm != null )
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if(ClassName.lastIndexOf('.') == -1)
					newobj = (CDValue)app.CreateDocument(ClassName);
				else
				{
					// A name with a dot is split at the last dot. For example, "Comp.MyValue"
					// looks up component "Comp" and creates document "MyValue" in it.
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if( cmp != null )
						newobj = (CDValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// A missing component is logged with the class name, and null is returned.
						app.getDTTObj().AddMsg(1,"",191,"CreateCDValue","Can't find component " + CompNameSpace + " while handling CDValue class factory" );
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/** Sets the class name used by the class factory */
	public static synchronized void SetClassName(String cn)
	{
		ClassName=cn;
	}
	// *** Interfaccia grafica *****

	/** Given property index and new concept for the property, assign the concept to the property itself */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_CDValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is shared across all instances, so writers lock the individual
		// property.
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	
	/** "This function shows a Form corresponding to current document object"
	 * @param OpenAs Specify how the form is opened
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name. An empty name opens no form and returns null.
		OnShow(ClassName);					//<-Custom handler: it can be overriden
		if(ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance( (WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}					
		else
			return null;
	}
	/** Tells if a runtime object is an instance of this class or of a subclass
	 * @param obj The object whose class has to be checked (if null will return false)*/
	public static boolean IsMyInstance(Object obj)
	{
				// instanceof yields false for null.
				return obj instanceof CDValue;
	}
	//Will compute full class name (get it using Class.getName()) or short one (without package prefix)
	//receiving the desired option as parameter
	public static String GetClassName(boolean FullName)
	{
		// The short name drops the package and its dot. For example, "ValleRio.CDValue" becomes
		// "CDValue".
		return FullName ? CDValue.class.getName() : 
			(Glb.ClassWithPackage(CDValue.class) ? CDValue.class.getName().substring(CDValue.class.getPackage().getName().length()+1) : CDValue.class.getName());
	}

	//Chiamato subito dopo l'esecuzione di una query SQL
	public void AfterSQLQuery( IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error )
	{
		// Requires MainFrm to be set; only its DocHelper is checked for null.
		if( MainFrm.DocHelper != null )
			MainFrm.DocHelper.AfterSQLQuery(this ,SQLQuery, Type, RecordSet, Error);
	}
	//Chiamato quando viene richiesta la definizione di una proprieta' per nome
	 public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	 {
		 // Requires MainFrm to be set; only its DocHelper is checked for null.
		 if( MainFrm.DocHelper != null )
			 MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	 }

	public IDVariant getValue ()
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   IDVariant v_VALUPROPINDE = null;
	   v_VALUPROPINDE = new IDVariant(GetPropertyIndex(new IDVariant("VALUE").stringValue(), new IDVariant(-1L).booleanValue()));
	   IDVariant v_VALUE = null;
	   // The property is looked up by the name "VALUE" and always returned as a string.
	   v_VALUE = IDL.ToString(GetPropByIndex(v_VALUPROPINDE.intValue()));
	   return v_VALUE;
	  }
	  catch (Exception _e)
	  {
	   MainFrm.ErrObj.ProcError("CDValue", "getValue", _e);
	   // On failure the error is reported and an empty variant is returned instead of null.
	   return new IDVariant();
	  }
	  }
	public int setValue (IDVariant inputToBeSet)
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  TransCount = 0;
	  return 0;
	  }
	public static CDValue getInstance (IDVariant mainID,CdataFieldInfo cdataFieldInfo,MyWebEntryPoint MainFrm,IMDBObj IMDB)
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   CDValue v_CV = null;
	   v_CV = null;
	   // Sceglie la sottoclasse concreta in base al tipo del campo
	   switch(cdataFieldInfo.getTYPE().intValue())
	   {
	   case 1:
	   v_CV = CDIntegerValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 2:
	   v_CV = CDFloatValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 3:
	   v_CV = CDBooleanValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 4:
	   v_CV = CDComboValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 5:
	   v_CV = CDTextValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 6:
	   v_CV = CDMemoValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 7:
	   v_CV = CDDateValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 8:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 9:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 10:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 11:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 12:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 13:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 14:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 15:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 16:
	   v_CV = CDFloatValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 17:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   case 18:
	   v_CV = CDModuleValue.GetConcreteInstance(mainID,cdataFieldInfo,MainFrm,IMDB);
	   break;
	   default:
	   v_CV = new CDValue(MainFrm,IMDB);
	   break;
	   }
	   return v_CV;
	  }
	  catch (Exception _e)
	  {
	   // Errors are reported through the MainFrm passed as a parameter, not through a field.
	   MainFrm.ErrObj.ProcError("CDValue", "getInstance", _e);
	   return null;
	  }
	  }
	public static CDValue GetConcreteInstance (IDVariant mainID,CdataFieldInfo NuovoParametro,MyWebEntryPoint MainFrm,IMDBObj IMDB)
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  TransCount = 0;
	  return null;
	  }
	public int SetIsModello (IDVariant isModello)
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   IDVariant v_ISMODEPROIND = null;
	   v_ISMODEPROIND = new IDVariant(GetPropertyIndex(new IDVariant("ISMODELLO").stringValue(), new IDVariant(-1L).booleanValue()));
	   IDVariant v_VALUE = null;
	   // The flag is stored as "Y" or "N" in the ISMODELLO property.
	   v_VALUE =((isModello).booleanValue()) ? new IDVariant("Y") : new IDVariant("N");
	   SetPropByIndex(v_ISMODEPROIND.intValue(), v_VALUE);
	   // Returns 0 on success and -1 when an exception was reported.
	   return 0;
	  }
	  catch (Exception _e)
	  {
	   MainFrm.ErrObj.ProcError("CDValue", "SetIsModello", _e);
	   return -1;
	  }
	  }
	public IDVariant getDescription ()
	 {
	  StringBuffer metessiValoreNellaStringa = new StringBuffer();
	  int TransCount = 0, ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   IDVariant v_VALUE = null;
	   // The description is the same string that getValue returns.
	   v_VALUE = getValue();
	   return v_VALUE;
	  }
	  catch (Exception _e)
	  {
	   MainFrm.ErrObj.ProcError("CDValue", "getDescription", _e);
	   return new IDVariant();
	  }
	  }
}

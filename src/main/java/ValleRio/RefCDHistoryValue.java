package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

/**
 * RefCDHistoryValue is a document class derived from IDDocument.
 * 
 */
@SuppressWarnings({"serial","unused","rawtypes","unchecked","static-access"})
public  class RefCDHistoryValue extends IDDocument {

	/**
	 * Application specific reference to the main frm.
	 * It's initialized in SetMainFrm
	 */
	private MyWebEntryPoint MainFrm;

	/**
	 * Reference to the Ida database containing values for the fields
	 * It's initialized in SetMainFrm
	 */
	private IMDBObj IMDB;
	
	
	/**
	 * Static name associated to the class
	 * used by the Comp Factory
	 */
	private static String ClassName = null;
	
	/**
	 * Number of property slots managed by this class
	 */
	public static int MAX_VARS = 0;
	
	/**
	 * Number of property slots inherited from the base class
	 */
	public static int BASE_VARS = 0;
	
	/**
	 * Number of collections inherited from the base class
	 */
	public static int BASE_COLLS = 0;

	
	public static void ImdbInit(IMDBObj IMDB) {
	}
	
	/**
	 * Default constructor
	 */
	public RefCDHistoryValue() {

		super();
		
	}
	
	/**
	 * Constructs a new document instance.
	 * @param w pointer to the application main form (WFrmMain)
	 * @param imdb reference to the application imdb
	 */
	public RefCDHistoryValue(MyWebEntryPoint w, IMDBObj imdb) {
		//set the local application mainfrm reference to the document
		if (w != null) {
			
			SetMainFrm(w, imdb);
		}	
	}

	/**
	 * Sets the main form and idb references
	 * @param mainfrm the main form of the application or the webapplication (depending from the architecture)
	 * @param imdb reference to the ida database
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		
		// Only a non-null imdb can count as a change, and only when none is held yet or the new
		// one reports a larger DBSize, so an equal or smaller database is ignored.
		boolean IMDBChanged = (imdb != null) && ( (IMDB == null) || ( (IMDBObj)imdb).DBSize() > IMDB.DBSize() );
		
		// Runs on the first call and again only when the database grows, so repeated calls with
		// the same references do nothing.
		if ((MainFrm == null) || IMDBChanged) {
			
			// The main form is taken only once; later calls never replace it, even when they bring
			// a different one.
			if (MainFrm == null){

				//set the local application mainfrm reference
				
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			
			//Idb reference
				
			IMDB = (IMDBObj) imdb;
			
			// aVars stays null until the first initialization, so the slots are allocated and the
			// properties initialized only once per instance.
			boolean Loaded = (aVars == null);

			//
			// MetaData Initialization
			//
			if (Loaded) {
												
				// MAX_VARS and BASE_VARS are both 0 here, so this allocates an empty array.
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				
				// Property Initialization 
				MyMDOInit.Initialize(this);
				
			}

			
			//
			// MetaData At Start Initialization
			//
			
			DOMDObj MD = GetMD();
			
			// pass the reference of the applicationmainfrm or web services and the imdb to all 
			// active documents in the current document
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				//get the collection by index
				IDCollection c = GetCollByIndex(i);
				//pass mainfrm reference to the collection
				c.set_MainFrm(MainFrm);
				
				// The caller's imdb argument is handed on, which matches the IMDB field assigned
				// just above.
				c.set_imdb(imdb);
			}
			
			// The base class is updated last, after the local references and the collections have
			// been set.
			super.SetMainFrm(mainfrm,imdb);

			
		}
		
	}
	

	
	public Object GetMainFrm() {
		return MainFrm;
	}
	
	public IDDocHelper GetDocHelper() {
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		return null;
	}
	
	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		return null;
	}
	
	public HashMap GetSchemaCache() {
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		return null;
	}
	
	
	
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj( Open);
	    
	}
	
	static  private  DOMDObj MDORefCDHistoryValue;
	// Builds the metadata lazily, once per class, and every instance shares it; the synchronized
	// lock keeps concurrent first calls from building two copies.
	public static synchronized DOMDObj GetDOMD_RefCDHistoryValue() {
		if (MDORefCDHistoryValue != null) {
			return MDORefCDHistoryValue; 
		}
		MDORefCDHistoryValue = new  DOMDObj();
		MDORefCDHistoryValue.ObjTag = "RefCDHistoryValue";
		MDORefCDHistoryValue.ObjGUID = "D99D7B7A-EC64-44EF-9603-517BB0281172" ;
		MDORefCDHistoryValue.UIName = "Ref CD History Value";

		MDORefCDHistoryValue.Services = 0;
		MDORefCDHistoryValue.BaseProps = 0;
		MDORefCDHistoryValue.BaseOtherProps = 0;
		MDORefCDHistoryValue.BaseColls = 0;
		MDORefCDHistoryValue.SetNumProp(0);
			
		MDORefCDHistoryValue.SetNumOtherProp(0);
		// This class declares no properties and no collections, so the collection loop in
		// SetMainFrm never runs.
		MDORefCDHistoryValue.SetNumColl(0);
		
		return MDORefCDHistoryValue;									
			
		
	}

	
	// Each call runs InitMetadata again on the shared metadata object, using this document's main
	// form.
	public DOMDObj GetMD() {
		
		// used to retrieve the metadata of this class
		DOMDObj MD = RefCDHistoryValue.GetDOMD_RefCDHistoryValue();
		// check and modify the metadata or create a new metadata for a custom property
		IOTConnector.InitMetadata(GetMainFrm(), MD);
		
		return MD;
		
	}
	
	// Returns null when the lookup throws, after printing the exception to stderr.
	public DOMDObj GetMD(String ClassName) {
		
		DOMDObj MD;
		
		try{
			
			// return the metadata related to the name of the class
			MD = MyMDOInit.GetMetaData(ClassName);
			return MD;
			
		} catch (Exception e){
			System.err.println("[RefCDHistoryValue.GetMD] Exception while computing MetaData: "+e);
		}
			 
		return null;

		
	}

	// Falls back to the main form's factory only when MyMDOInit gives no document; if neither
	// creates one, the call on d throws and the method returns null.
	public IDDocument CreateDocument(String ClassName) {
		
		IDDocument d;
		
		try{
			
			// creates a new document based on the classname passed
			d = MyMDOInit.CreateDocument (ClassName);
			
			// if the document has not been created, let the main form create it
			if ((d== null) && (MainFrm != null)){
				d = MainFrm.CreateDocument(ClassName);
			
				
			}
				
			// pass the mainfrm reference to the created document
			d.SetMainFrm(MainFrm,IMDB);
			
			return d;
			
		} catch (Exception e){
			
			System.err.println("[RefCDHistoryValue.CreateDocument] Exception while creating document: "+e);
			
		}
			
		return null;
		
	}
	
	/**
	 * Set some default values of
	 * the document fields and collections.
	 */
	public void InitDefaults(){
		
		super.InitDefaults();
		
	}
	
public void Init(  ) throws Exception {
		
		InitDefaults();
				
		// initialize the document from its metadata
		MDOInit.Init(this );
}

	
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		
		super.SetPropByIndex(Idx, NewValue);

	}
	
	public Object GetOtherPropByIndex (int Idx) {
		
		return super.GetOtherPropByIndex(Idx);
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue) {

		super.SetOtherPropByIndex(Idx, NewValue);
	}
	
	public IDCollection GetCollByIndex(int Idx) {
		
		return super.GetCollByIndex(Idx);
	}
	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	
	
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		
		String[] SqlText = new String[6];
		
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		

		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i<6;i++) {
			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);
				
				if (i==2) {
					// add document relevant filters
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC );
				
					if (AddWC.stringValue().length() >0) {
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
				
		return;
	}
	
	
	
	public void InternalValidate(int Reason, IDVariant bError) {
		
		// delegate the internal validation to the metadata handler
		
		MDOInit.InternalValidate(this,Reason, bError);
		
	}
	
	public String GetDBExpr(int PropIdx) {
		return "";
	}
	
	
	
	
	/* 
     * Document Static Method (begin)
     */
	
	
	
	
	
	//CreateDocument
	public static RefCDHistoryValue CreateRefCDHistoryValue(  ) {
		
		return CreateRefCDHistoryValue(null,null);
			
	}

	public static RefCDHistoryValue CreateRefCDHistoryValue(Object mainfrm, Object imdb) {
		
		return CreateRefCDHistoryValue(mainfrm,imdb,null);
			
	}

	public static RefCDHistoryValue CreateRefCDHistoryValue(Object mainfrm, Object imdb, Object mainfrmCF) {
		
		RefCDHistoryValue newobj = null;
		
		// A null ClassName means no factory override, so this class is built directly.
		if (ClassName == null)
			newobj = new RefCDHistoryValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {	
		
			// mainfrmCF is used only when mainfrm is null; with both null the result is null.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			
			if (mainfrm !=null) {
				IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
			// A dotted name points at another component, e.g. "Comp.Doc" looks up namespace "Comp"
			// and creates "Doc" there.
			if (ClassName.lastIndexOf('.') == -1){
					// use the default implementation of the application
					newobj = (RefCDHistoryValue)app.CreateDocument(ClassName);
				}
				else {
					
					// interact with another component

					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					
					WebEntryPoint cmp =  app.GetCompFromNameSpace(CompNameSpace);
					if (cmp !=null) {
						newobj = (RefCDHistoryValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else{
						// A missing component is logged with the class name as a parameter, and
						// null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateRefCDHistoryValue",
								"Can't find component "+ CompNameSpace+" while handling RefCDHistoryValue class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
							
					}
														
				}
		
			}
			
			
		}
			
		return newobj;
			
	}
	
	/** Sets the class name used by the class factory
	 * @param cn
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
	
	
	/**
	 * Set the concept of a generic property
	 * 
	 * @param PropIdx the idx of the property
	 * @param Concept the concept of the property
	 */
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
	
	    
		
			DOMDObj MD = RefCDHistoryValue.GetDOMD_RefCDHistoryValue();
			
		// Locks on the single property so concurrent callers do not interleave their Concept
		// updates.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
			
		synchronized (MPR) {
			
				MPR.Concept = Concept.stringValue();

			}
	}

	
	
	public com.progamma.is.WebForm Show(int OpenAs) {
		
		DOMDObj MD = GetMD();
		
		IDVariant ClassName = new IDVariant( MD.FormName);
			
		// OnShow may replace the form name; an empty name means no form opens and null is
		// returned.
		OnShow(ClassName);
			
		if (ClassName.stringValue().length()>0) {
				
		    return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),OpenAs,this);
				            
		} else
			return null;
		
	}
	
	
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof RefCDHistoryValue;
	}
	
	/**
	 * Retrieve the class name related to the class,
	 * with or without the package name
	 * 
	 */
	
	public static String GetClassName(boolean FullName){
		
		// With Glb.ClassWithPackage true, "ValleRio.RefCDHistoryValue" becomes
		// "RefCDHistoryValue"; otherwise the full name is returned.
		return FullName ? RefCDHistoryValue.class.getName() : ( Glb.ClassWithPackage(RefCDHistoryValue.class)) ? RefCDHistoryValue.class.getName().substring(RefCDHistoryValue.class.getPackage().getName().length() + 1 ) : RefCDHistoryValue.class.getName() ;
	}
	
	/* 
     * Document Static Method (end)
     */
	
	/* DocHelper methods (begin) */
	
	/* 
	 * These methods forward the events to the DocHelper of the main form, if any
	 */
	
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){
		
		// MainFrm must be set before this event fires, since it is read without a null check.
		if (MainFrm.DocHelper!=null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type,  RecordSet, Error);
		
	}
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper!=null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
	
	/* DocHelper methods (end) */
	
	/*
	 * Document Business Method (begin)
     */
	
	  public int setValue(IDVariant value) {

		    StringBuffer    sql = new StringBuffer();
		    
		    int             TransCount = 0;
		    int             ReturnStatus = 0;

		    	TransCount = 0;
		      int errcode = 0;
		    return errcode;
	    
	  }	  
	  // Picks the concrete subclass from the DATATYPE code; 16 maps to the float class like 2, and
	  // any other code yields a plain base instance.
	  public static RefCDHistoryValue GetInstance(RefdataInfo rdi, IDVariant fkRefHistList, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    	
		    StringBuffer    sql = new StringBuffer();
		    
		    int             TransCount = 0;
		    int             ReturnStatus = 0;

		    	TransCount = 0;
		    	try {
					RefCDHistoryValue v_REFCDHVALUE = null;
					// pick the concrete value class from the data type
					switch (rdi.getDATATYPE().intValue()) {
					case 1: v_REFCDHVALUE = RefCDHistoryIntegerValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 2: v_REFCDHVALUE = RefCDHistoryFloatValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 3: v_REFCDHVALUE = RefCDHistoryBooleanValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 4: v_REFCDHVALUE = RefCDHistoryComboValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 5: v_REFCDHVALUE = RefCDHistoryTextValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 6: v_REFCDHVALUE = RefCDHistoryMemoValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 7: v_REFCDHVALUE = RefCDHistoryDateValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					case 16: v_REFCDHVALUE = RefCDHistoryFloatValue.GetConcreteInstance(rdi, fkRefHistList, MainFrm, IMDB); break;
					default: v_REFCDHVALUE = new RefCDHistoryValue(MainFrm, IMDB); break;
					}
					return v_REFCDHVALUE;
				} catch (Exception e) {
					// MainFrm must be non-null here, because errors are reported through its
					// ErrObj before null is returned.
					MainFrm.ErrObj.ProcError("RefCDHistoryValue", "GetInstance", e);
					return null;
				}
	  }	 
		  
		// The base class has no concrete instance of its own, so this always returns null.
		public static RefCDHistoryValue GetConcreteInstance(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
			
		    StringBuffer    sql = new StringBuffer();
			    
			    int             TransCount = 0;
			    int             ReturnStatus = 0;

			    	TransCount = 0;

		    	// the base class has no concrete instance of its own
			    return null;
		}    
	    	
/*
 * Document Business Method (end)
 */

	
	
	
}

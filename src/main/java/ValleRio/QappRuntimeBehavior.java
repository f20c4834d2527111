/*
 * Defines a document type with eleven indexed properties, each read and written through
 * GetPropDirect and ChangePropDirect using a slot number from the QAPPRUNTBEHA constants. Its
 * metadata is built once into a static DOMDObj that every instance shares, so GetMD,
 * SetPropertyConcept and the collection loop in SetMainFrm all work on the same object. An
 * instance becomes usable after SetMainFrm binds it to a MyWebEntryPoint and an IMDBObj, which
 * also allocates the property slots on first binding. Helpers such as GetDocHelper and RefreshUI
 * then reach through that bound frame. New instances come from CreateQappRuntimeBehavior, which
 * either constructs this class directly or asks the application or a component to create the
 * document named by SetClassName.
 */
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

public  class QappRuntimeBehavior extends IDDocument
{
	// Private variables for properties of the class
	private MyWebEntryPoint MainFrm;
	/**
	 * Kept by SetMainFrm, and replaced only when a non-null database object reports a larger
	 * DBSize than the current one.
	 */
	private IMDBObj IMDB;
	/**
	 * Set through SetClassName. While it is null, CreateQappRuntimeBehavior builds this class
	 * itself instead of going through an application or component factory.
	 */
	private static  String ClassName=null;
	/**
	 * Property slot numbers 1 through 11 must match the Index given to each DOMDProp in
	 * GetDOMD_QappRuntimeBehavior and the branches of SetPropByIndex.
	 */
	public static int QAPPRUNTBEHA_HOMELINKENAB=1;
	public static int QAPPRUNTBEHA_DISPLAFOOTER=2;
	public static int QAPPRUNTBEHA_QAPPINITIALI=3;
	public static int QAPPRUNTBEHA_ALLLOGTOUNUS=4;
	public static int QAPPRUNTBEHA_IGATFOUNUSLO=5;
	public static int QAPPRUNTBEHA_HANSELROWHIG=6;
	public static int QAPPRUNTBEHA_PERMANTOKENS=7;
	public static int QAPPRUNTBEHA_MOBILEFIRST=8;
	public static int QAPPRUNTBEHA_EXECUSPOLOCO=9;
	public static int QAPPRUNTBEHA_QAPPJUSTINSE=10;
	public static int QAPPRUNTBEHA_SUPINTWIQUFO=11;
	/**
	 * MAX_VARS plus BASE_VARS sizes the aVars array allocated in SetMainFrm, so adding a property
	 * means raising MAX_VARS as well.
	 */
	public static int MAX_VARS=11;
	public static int BASE_VARS=0;
	public static int BASE_COLLS=0;
	// Cached metadata, built once on first access
	private static DOMDObj MDOQappRuntimeBehavior;
	
	// Public methods for properties of the class
	public IDVariant getHOMELINKENAB()
	{
		// Each getter reads its slot straight from the document's value store by constant index,
		// and the matching setter writes through ChangePropDirect with the same index.
		return GetPropDirect(QAPPRUNTBEHA_HOMELINKENAB);
	};
	public void setHOMELINKENAB(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_HOMELINKENAB, NewValue, false);
	};
	public IDVariant getDISPLAFOOTER()
	{
		return GetPropDirect(QAPPRUNTBEHA_DISPLAFOOTER);
	};
	public void setDISPLAFOOTER(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_DISPLAFOOTER, NewValue, false);
	};
	public IDVariant getQAPPINITIALI()
	{
		return GetPropDirect(QAPPRUNTBEHA_QAPPINITIALI);
	};
	public void setQAPPINITIALI(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_QAPPINITIALI, NewValue, false);
	};
	public IDVariant getALLLOGTOUNUS()
	{
		return GetPropDirect(QAPPRUNTBEHA_ALLLOGTOUNUS);
	};
	public void setALLLOGTOUNUS(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_ALLLOGTOUNUS, NewValue, false);
	};
	public IDVariant getIGATFOUNUSLO()
	{
		return GetPropDirect(QAPPRUNTBEHA_IGATFOUNUSLO);
	};
	public void setIGATFOUNUSLO(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_IGATFOUNUSLO, NewValue, false);
	};
	public IDVariant getHANSELROWHIG()
	{
		return GetPropDirect(QAPPRUNTBEHA_HANSELROWHIG);
	};
	public void setHANSELROWHIG(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_HANSELROWHIG, NewValue, false);
	};
	public IDVariant getPERMANTOKENS()
	{
		return GetPropDirect(QAPPRUNTBEHA_PERMANTOKENS);
	};
	public void setPERMANTOKENS(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_PERMANTOKENS, NewValue, false);
	};
	public IDVariant getMOBILEFIRST()
	{
		return GetPropDirect(QAPPRUNTBEHA_MOBILEFIRST);
	};
	public void setMOBILEFIRST(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_MOBILEFIRST, NewValue, false);
	};
	public IDVariant getEXECUSPOLOCO()
	{
		return GetPropDirect(QAPPRUNTBEHA_EXECUSPOLOCO);
	};
	public void setEXECUSPOLOCO(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_EXECUSPOLOCO, NewValue, false);
	};
	public IDVariant getQAPPJUSTINSE()
	{
		return GetPropDirect(QAPPRUNTBEHA_QAPPJUSTINSE);
	};
	public void setQAPPJUSTINSE(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_QAPPJUSTINSE, NewValue, false);
	};
	public IDVariant getSUPINTWIQUFO()
	{
		return GetPropDirect(QAPPRUNTBEHA_SUPINTWIQUFO);
	};
	public void setSUPINTWIQUFO(IDVariant NewValue)
	{
		ChangePropDirect(QAPPRUNTBEHA_SUPINTWIQUFO, NewValue, false);
	};
	
	public static void ImdbInit(IMDBObj IMDB){
	}

	
	// Constructors
	public QappRuntimeBehavior()
    {}
	// Constructors
	public QappRuntimeBehavior(MyWebEntryPoint w, IMDBObj imdb){
		// A null frame leaves the instance unbound, and the helpers that go through MainFrm return
		// null or do nothing until SetMainFrm is called.
		if (w != null){
			SetMainFrm(w,imdb) ;
		}
	}
	
    @Override
    public void SetMainFrm(Object MainFrm, Object imdb)
    {
    	// Example: if the current IMDB has DBSize 5, a new imdb with DBSize 8 counts as a change,
    	// while one with DBSize 5 does not. The call then does nothing if a frame is already
    	// bound.
    	boolean IMDBChanged =  (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    	if (this.MainFrm==null || IMDBChanged){
    		// The frame is kept from the first call. Later calls with a larger database only swap
    		// IMDB, although the frame argument still reaches the base class below.
    		if (this.MainFrm==null){
    			this.MainFrm = (MyWebEntryPoint)MainFrm;
    		}
    		this.IMDB=(IMDBObj)imdb;
	    	// Slot allocation and MyMDOInit.Initialize happen once, on the first binding, so
	    	// rebinding to a larger database keeps the stored property values.
	    	if (this.aVars == null){
	    		this.aVars = new IDVariant[MAX_VARS + BASE_VARS]; // Add here the number of variables allocated
	            MyMDOInit.Initialize(this);  
	    	}
	    	// Pass imdb to collections as well
	    	DOMDObj MD = GetMD();
	    	// Collections are numbered from 1 up to the metadata count. Each one is given the kept
	    	// frame and the new database object so that it matches this document.
	    	for(int i=1 ; i<=MD.GetNumColl() ; i++){
	    		IDCollection c= GetCollByIndex(i);
	    		c.set_MainFrm(this.MainFrm);
	    		c.set_imdb(imdb);
	    	}
	    	super.SetMainFrm(MainFrm, imdb);
    	}
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }
    /**
     * Returns null until a frame is bound. GetModifiedList and GetSchemaCache follow the same
     * rule.
     */
    public IDDocHelper GetDocHelper(){
    	if (MainFrm!=null){
    		return MainFrm.DocHelper;
    	}
    	return null;
    }
    
	public Object GetIMDB(){
    	return IMDB;
    }
	
	/**
	 * Only sets the frame's refresh flag. Nothing happens when no frame is bound.
	 */
	public void RefreshUI(){
		if (MainFrm!=null){
			MainFrm.set_RefreshUI(true);
		}
	}
	

	@SuppressWarnings("unchecked")
	public LinkedList GetModifiedList(){
		if (MainFrm!=null){
			return MainFrm.DOModifiedList;
		}
		return null;
	}	
	@SuppressWarnings("unchecked")
	public HashMap GetSchemaCache(){
		if (MainFrm!=null){
			return MainFrm.SchemaCache;
		}
		return null;
	}	
	@Override
	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}
	/**
	 * Builds the metadata lazily on the first call and returns the same static object afterwards.
	 * The method is synchronized so that two threads cannot each build and assign their own copy.
	 */
	public static synchronized DOMDObj GetDOMD_QappRuntimeBehavior() {
		DOMDProp MDP;
		if (MDOQappRuntimeBehavior != null)
			return MDOQappRuntimeBehavior;
		MDOQappRuntimeBehavior = new DOMDObj();{
			MDOQappRuntimeBehavior.ObjTag = "QappRuntimeBehavior";
			MDOQappRuntimeBehavior.ObjGUID = "AED9A20C-3B53-45C9-B66E-A1E2BDBEFD4A";
			MDOQappRuntimeBehavior.UIName = "Qapp Runtime Behavior";
			MDOQappRuntimeBehavior.Services = 0;
			MDOQappRuntimeBehavior.BaseProps = 0;
			MDOQappRuntimeBehavior.BaseOtherProps = 0;
			MDOQappRuntimeBehavior.BaseColls = 0;
			MDOQappRuntimeBehavior.SetNumProp(11);
			MDOQappRuntimeBehavior.SetNumOtherProp(0);
			// Define the properties
			MDP = new DOMDProp();
			// The slot passed to SetProp and the MDP.Index value must both equal the matching
			// QAPPRUNTBEHA constant, or index-based access will reach the wrong property.
			MDOQappRuntimeBehavior.SetProp(1,MDP);{
				MDP.Index = 1;
				MDP.ObjTag = "HOMELINKENAB";
				MDP.Name = "HomeLinkEnabled";
				MDP.UIName = "Home Link Enabled";
				MDP.GUID = "B91D6445-2ED8-4292-9960-234EA8235C05";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
				MDP.Nullable = false;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(2,MDP);{
				MDP.Index = 2;
				MDP.ObjTag = "DISPLAFOOTER";
				MDP.Name = "DisplayFooter";
				MDP.UIName = "Display Footer";
				MDP.GUID = "AED96EA5-5286-4790-9D00-E70CCD77EEF0";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
				MDP.Nullable = false;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(3,MDP);{
				MDP.Index = 3;
				MDP.ObjTag = "QAPPINITIALI";
				MDP.Name = "QappInitialized";
				MDP.UIName = "Qapp Initialized";
				MDP.Description = "it is true when DO Qualibus is used in a Qapp Project";
				MDP.GUID = "2B3005C5-450B-4BDC-B824-BF0358A33806";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
				MDP.Nullable = false;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(4,MDP);{
				MDP.Index = 4;
				MDP.ObjTag = "ALLLOGTOUNUS";
				MDP.Name = "AllowLoginToUnlinmitedUsers";
				MDP.UIName = "Allow Login To Unlinmited Users";
				MDP.Description = "if true a user without login  can login (another boolean controls Attivo)";
				MDP.GUID = "17C8750D-3532-4619-92E2-70F69454924B";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
				MDP.Nullable = false;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(5,MDP);{
				MDP.Index = 5;
				MDP.ObjTag = "IGATFOUNUSLO";
				MDP.Name = "IgnoreAttivoForUnlimitedUsersLogin";
				MDP.UIName = "Ignore Attivo For Unlimited Users Login";
				MDP.Description = "if true attivo is not considered for login in case of unlimited users";
				MDP.GUID = "1973729E-781E-4DCC-979B-A34E8B0E4DAF";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(6,MDP);{
				MDP.Index = 6;
				MDP.ObjTag = "HANSELROWHIG";
				MDP.Name = "HandleSelectedRowHighligted";
				MDP.UIName = "Handle Selected Row Highligted";
				MDP.GUID = "D91DEC48-583D-4044-AB5F-740E30D30DC9";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(7,MDP);{
				MDP.Index = 7;
				MDP.ObjTag = "PERMANTOKENS";
				MDP.Name = "PermanentTokens";
				MDP.UIName = "Permanent Tokens";
				MDP.GUID = "68EDAC3F-1621-4723-8BFC-7C20674B9A76";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(8,MDP);{
				MDP.Index = 8;
				MDP.ObjTag = "MOBILEFIRST";
				MDP.Name = "MobileFirst";
				MDP.UIName = "Mobile First";
				MDP.GUID = "01F3BF40-1313-43AF-A6AB-1DC73D55C11C";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(9,MDP);{
				MDP.Index = 9;
				MDP.ObjTag = "EXECUSPOLOCO";
				MDP.Name = "ExecuteCustomPostLoginCode";
				MDP.UIName = "Execute Custom Post Login Code";
				MDP.GUID = "12FF6993-9CA7-41A8-8566-9AB4EC9236F1";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(10,MDP);{
				MDP.Index = 10;
				MDP.ObjTag = "QAPPJUSTINSE";
				MDP.Name = "QappJustInserted";
				MDP.UIName = "Qapp Just Inserted";
				MDP.GUID = "1A6AEE16-2CFC-49AA-8DE9-FF4440DE7E29";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
			MDP = new DOMDProp();
			MDOQappRuntimeBehavior.SetProp(11,MDP);{
				MDP.Index = 11;
				MDP.ObjTag = "SUPINTWIQUFO";
				MDP.Name= "SupportInteractionWithQualibusForms";
				MDP.UIName = "Support Interaction With Qualibus Forms";
				MDP.Description = "set this to support form closure ore opening modules";
				MDP.GUID = "65D191D1-D01F-44D9-9442-45D4C61A629B";
				MDP.DataType = 11;
				MDP.MaxLength = 9;
				MDP.vScale = 0;
			}
		}
		MDOQappRuntimeBehavior.SetNumColl(0);
		return MDOQappRuntimeBehavior;
	}
	
	/**
	 * Each call reapplies IOTConnector.InitMetadata with the current frame to the shared metadata
	 * object. The caller therefore gets the same instance that every other object of this class
	 * sees.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_QappRuntimeBehavior();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	
	/**
	 * Looks up metadata by class name through MyMDOInit. Any exception is printed to standard
	 * error and turned into a null result.
	 */
	public DOMDObj GetMD(String ClassName){
		try{
			return MyMDOInit.GetMetaData(ClassName);
		}catch(Exception e){
			System.err.println("[QappRuntimeBehavior.GetMD] Exception while computing MetaData: "+e);
			return null;
		}
	}
	
	/**
	 * Tries MyMDOInit first and falls back to the bound frame's factory only when that returns
	 * null. The new document is bound to this instance's frame and database. If neither factory
	 * yields a document, the SetMainFrm call throws, and the catch logs it and returns null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null){
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}catch(Exception e){
			System.err.println("[QappRuntimeBehavior.CreateDocument] Exception while creating document: "+e);
			return null;
		}
	}

	// Defaults property values initialization
	// To be called after Constructor/Instantiation
	@Override
	public void InitDefaults() {
		super.InitDefaults();
	}

	// This function initializes the MD and sets defaults property values
    @Override
    public void Init() throws Exception 
    {
    	InitDefaults();
    	MDOInit.Init(this);
    }


	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
    	// Example: Idx 7 matches QAPPRUNTBEHA_PERMANTOKENS and calls setPERMANTOKENS. Any index
    	// outside 1 to 11 falls through to the base class.
    	if (Idx == QAPPRUNTBEHA_HOMELINKENAB ){
			setHOMELINKENAB(NewValue);
		}else if (Idx == QAPPRUNTBEHA_DISPLAFOOTER ){
			setDISPLAFOOTER(NewValue);
		}else if (Idx == QAPPRUNTBEHA_QAPPINITIALI ){
			setQAPPINITIALI(NewValue);
		}else if (Idx == QAPPRUNTBEHA_ALLLOGTOUNUS ){
			setALLLOGTOUNUS(NewValue);
		}else if (Idx == QAPPRUNTBEHA_IGATFOUNUSLO ){
			setIGATFOUNUSLO(NewValue);
		}else if (Idx == QAPPRUNTBEHA_HANSELROWHIG ){
			setHANSELROWHIG(NewValue);
		}else if (Idx == QAPPRUNTBEHA_PERMANTOKENS ){
			setPERMANTOKENS(NewValue);
		}else if (Idx == QAPPRUNTBEHA_MOBILEFIRST ){
			setMOBILEFIRST(NewValue);
		}else if (Idx == QAPPRUNTBEHA_EXECUSPOLOCO ){
			setEXECUSPOLOCO(NewValue);
		}else if (Idx == QAPPRUNTBEHA_QAPPJUSTINSE ){
			setQAPPJUSTINSE(NewValue);
		}else if (Idx == QAPPRUNTBEHA_SUPINTWIQUFO ){
			setSUPINTWIQUFO(NewValue);
		} else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	
	 // Other properties not described in MetaData
	@Override
	public Object GetOtherPropByIndex(int Idx){
	    return super.GetOtherPropByIndex(Idx);
	}
	@Override
	public void SetOtherPropByIndex(int Idx,Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,  NewValue);
	}
	@Override
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment /*<ColAssignmentObj>*/){
	}
	@SuppressWarnings("unchecked")
	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment /*<ColAssignmentObj>*/, IDCollection Coll,IDDocument DummyDoc)
	{
		String[] SqlText=new String[6];
		// if it's not defined
		if (SqlText[0]==null){
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
		// compose the query by concatenating all parts
		StringBuffer SQL = new StringBuffer();
		for(int i = 0 ; i < 6 ; i++){
			if (SqlText[i]!=null){
				SQL.append(SqlText[i]);
				// in where clause add extended conditions
				if (i==2){
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length()>0)
					{
						if ( SqlText[i].length()==0){
							SQL.append(" where ");
						}else{
							SQL.append(" and ");
						}
						SQL.append( AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
    public void InternalValidate(int Reason, IDVariant /*BOOL*/ bError)
    {
    	MDOInit.InternalValidate(this, Reason, bError);
    }
	

	public String  GetDBExpr(int PropIdx){
		 return ""; 
	}
	/**
	 * With no arguments, and while ClassName is null, the result is an unbound instance.
	 */
	public static QappRuntimeBehavior CreateQappRuntimeBehavior(){
		return CreateQappRuntimeBehavior(null,null);
	}
	public static QappRuntimeBehavior CreateQappRuntimeBehavior(Object mainfrm,Object imdb){
		return CreateQappRuntimeBehavior(mainfrm,imdb,null);
	}
	/**
	 * The arguments are typed Object so that callers from any component can pass them. On the
	 * direct path, mainfrm must be a MyWebEntryPoint and imdb an IMDBObj, or the casts throw.
	 */
	public static QappRuntimeBehavior CreateQappRuntimeBehavior( Object mainfrm, Object imdb ,Object mainfrmCF ) {
		QappRuntimeBehavior newobj = null;
		// If class name is not defined
		if (ClassName==null){
			newobj = new QappRuntimeBehavior((MyWebEntryPoint)mainfrm, (IMDBObj)imdb) ;
		}else{
			// mainfrmCF is used only when mainfrm is null. With both null, no object is created
			// and null is returned.
			if (mainfrm==null){
				mainfrm=mainfrmCF;
			}
			// Try to create class via a component 
			if (mainfrm!=null){
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			    // Example: a ClassName of "Comp.Sub.Doc" splits at the last dot into namespace
			    // "Comp.Sub" and document name "Doc". A name with no dot goes to the application
			    // itself.
			    if (ClassName.lastIndexOf('.')==-1){
					// The cast requires the created document to be this class or a subclass,
					// otherwise a ClassCastException is thrown.
					newobj = (QappRuntimeBehavior)app.CreateDocument(ClassName);
			    }else{
			    	String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
			    	WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			    	if (cmp!=null){
			    		newobj = (QappRuntimeBehavior)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
			    	}else{
			    		// A missing component is reported through the application's message
			    		// object, with the class name added as a parameter, and newobj stays null.
			    		app.getDTTObj().AddMsg(1,"",191,"CreateQappRuntimeBehavior","Can't find component "+CompNameSpace+" while handling QappRuntimeBehavior class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
			    	}
			    }
			}
		}
	    return newobj;
	}
	/**
	 * Since ClassName is static, the new name takes effect for every caller on the next
	 * CreateQappRuntimeBehavior call.
	 */
	public static synchronized void SetClassName(String cn){
		ClassName=cn;
	}
	/**
	 * Changes the shared static metadata, so the new concept applies to every instance of this
	 * class. PropIdx is read as an int and used as the property slot.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
		DOMDObj MD = GetDOMD_QappRuntimeBehavior();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locks the single property object while its Concept is written.
		synchronized(MPR){
			MPR.Concept=Concept.stringValue();
		}
	}
	public WebForm Show(int OpenAs){
		DOMDObj MD = GetMD();
		// OnShow may replace the form name held in this variant. An empty result means no form is
		// opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
			this.OnShow(ClassName);
		if (ClassName.stringValue().length()>0){
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),(IMDBObj)this.GetIMDB(),ClassName.stringValue(),OpenAs, this); 
		}
		return null;
	}
	public static boolean IsMyInstance(Object obj){
		// Returns true for subclasses as well, and false for null.
		return (obj instanceof QappRuntimeBehavior);
	}
	public static String GetClassName(boolean FullName) { 
		// Example: with FullName true the result is "ValleRio.QappRuntimeBehavior". With FullName
		// false and Glb.ClassWithPackage true, the first 9 characters (the package name plus its
		// dot) are cut, leaving "QappRuntimeBehavior".
		return (FullName ? QappRuntimeBehavior.class.getName() :  (Glb.ClassWithPackage(QappRuntimeBehavior.class) ? QappRuntimeBehavior.class.getName().substring(QappRuntimeBehavior.class.getPackage().getName().length()+1) : QappRuntimeBehavior.class.getName()));
	}
	public void AfterSQLQuery(IDVariant /*CString&*/ SQLQuery, IDVariant /*COINQUERY_SQLQUERY_TYPE*/ Type,IDCachedRowSet RecordSet, IDVariant Error){
		// Forwards to the frame's document helper only when one is set, passing this document as
		// the source. OnGetNamedPropertyDefinition below does the same.
		if (this.MainFrm.DocHelper!=null){
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery,Type,RecordSet,Error);
		}
	}

	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
		if (this.MainFrm.DocHelper!=null){
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
		}
	}
	
	public void OnInit() {
		new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try{
			TransCount=0;
			// Only the first four properties get a value here. An exception from any of these
			// setters is passed to the frame's ProcError together with this class and method name.
			setHOMELINKENAB(new IDVariant(0L)); // Default value: false
			setDISPLAFOOTER(new IDVariant(0L)); // Default value: false
			setQAPPINITIALI(new IDVariant(0L)); // Default value: false
			setALLLOGTOUNUS(new IDVariant(0L)); // Default Value: false
		} catch(Exception e){
			MainFrm.ErrObj.ProcError("QappRuntimeBehavior","OnInit",e);
		}	
	}
	
}

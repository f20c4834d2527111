/*
 * Represents one row of the CIS_DOCUMENTI table as a document holding four values, each addressed
 * by index through the inherited property store. Its metadata is built once and cached in a static
 * field; it maps each property to a column, marks two key columns and three links to other
 * documents, and registers four existence queries. An instance becomes usable after SetMainFrm
 * binds it to a web entry point and an in-memory database object, which allocates the value array
 * and runs MyMDOInit.Initialize. Many methods read services from that bound entry point and return
 * null or fall back to the base class when none is bound. The static factories construct directly,
 * or, after SetClassName, delegate creation to the application or a component.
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

public class CISDOCUMENTI extends IDDocument
{ 
    /**
     * Set only by the first SetMainFrm call that passes a value; later calls never replace it.
     */
    private MyWebEntryPoint	MainFrm;
    /**
     * Replaced whenever SetMainFrm receives an object whose DBSize is larger than the current one.
     */
    private IMDBObj	IMDB;
    /**
     * Null means the factories construct CISDOCUMENTI directly; any other value routes creation
     * through the class factory.
     */
    private static String ClassName = null;

    
    // Properties Indexes
    public static int CISDOCUMENTI_IDCITTADINI = 1;
    public static int CISDOCUMENTI_IDDOCUMENTO = 2;
    public static int CISDOCUMENTI_NOTE = 3;
    public static int CISDOCUMENTI_IDREVISIONE = 4;
	
	/**
	 * MAX_VARS plus BASE_VARS, here 4, is the length of the value array allocated in SetMainFrm.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	
	
	/**
	 * Shared by all instances; built lazily by GetDOMD_CISDOCUMENTI.
	 */
	private static DOMDObj		MDOCISDOCUMENTI = null;
 
	/**
	 * Each getter reads the stored value at its index constant, and each setter writes it through
	 * ChangePropDirect.
	 */
	public IDVariant getIDCITTADINI()
	{
			return GetPropDirect(CISDOCUMENTI_IDCITTADINI);
	} 		
	
		
	public void setIDCITTADINI(IDVariant NewValue)
	{
			ChangePropDirect(CISDOCUMENTI_IDCITTADINI,NewValue,false);
	}
			
	
		
	 
	public IDVariant getIDDOCUMENTO()
	{
			return GetPropDirect(CISDOCUMENTI_IDDOCUMENTO);
	} 		
	
		
	public void setIDDOCUMENTO(IDVariant NewValue)
	{
			ChangePropDirect(CISDOCUMENTI_IDDOCUMENTO,NewValue,false);
	}
			
	
		
	 
	public IDVariant getNOTE()
	{
			return GetPropDirect(CISDOCUMENTI_NOTE);
	} 		
	
		
	public void setNOTE(IDVariant NewValue)
	{
			ChangePropDirect(CISDOCUMENTI_NOTE,NewValue,false);
	}
			
	
		
	 
	public IDVariant getIDREVISIONE()
	{
			return GetPropDirect(CISDOCUMENTI_IDREVISIONE);
	} 		
	
		
	public void setIDREVISIONE(IDVariant NewValue)
	{
			ChangePropDirect(CISDOCUMENTI_IDREVISIONE,NewValue,false);
	}
			
	
		
	 

	public static void ImdbInit(IMDBObj IMDB)
	{ 
	} 		
	
	public CISDOCUMENTI()
	{
    	super();
	} 		
	
	/**
	 * With a null entry point the document stays unbound and its value array stays unallocated
	 * until SetMainFrm is called.
	 */
	public CISDOCUMENTI(MyWebEntryPoint w,IMDBObj imdb)
	{
    	super();
		if( w != null) 
		      SetMainFrm(w, imdb);
	} 		
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Example: if the bound IMDB has DBSize 3 and the new one 5, this is true and IMDB is
		// swapped while MainFrm is kept; with 3 or less and MainFrm already set, the whole call
		// does nothing.
		boolean IMDBChanged = imdb != null && (IMDB == null || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if(MainFrm == null || IMDBChanged)
		{
			if( MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The array is allocated once, so MyMDOInit.Initialize runs only on the first binding.
			if(aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are numbered from 1; the metadata declares none, so this loop does not
			// run here.
			for(int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is informed last, after this class's own fields are set.
			super.SetMainFrm(mainfrm, imdb);
		}
	} 
	
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	
	public IDDocHelper GetDocHelper()
	{
		if(MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	} 		
	
	public Object GetIMDB()
	{
		return IMDB;
	} 		
	
	/**
	 * @brief Sets the underlying MainFrm client window as Dirty.
	 */
	public void RefreshUI()
	{
		if(MainFrm != null)
			MainFrm.set_RefreshUI(true);
	} 		
	
	/**
	 * @brief Returns the Documents Modified List
	 * 
	 * @return The underlying User Documents Modified List
	 */
	public LinkedList GetModifiedList()
	{
		if(MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	} 		
	
	/**
	 * @brief Returns the DataSourceScheme Cache
	 * 
	 * @return The DataSourceScheme Cache
	 */
	public HashMap GetSchemaCache()
	{
		if(MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	} 		
	
	/**
	 * Open true asks the connection for DBO(), false for GetDB(); any exception, including one
	 * raised with no bound MainFrm, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
	    catch (Exception e)  {}
		return super.GetDBObj(Open);
	} 		
	

	/**
	 * Returns the Metadata definition for CISDOCUMENTI type
	 * 
	 * @return MetaData Object reference
	 */
	public static synchronized DOMDObj GetDOMD_CISDOCUMENTI()
	{ 
		// Synchronized, so concurrent first callers wait for one complete build instead of seeing
		// a half-filled object.
		if(MDOCISDOCUMENTI != null)
			return MDOCISDOCUMENTI;

		//Init Document properties
		MDOCISDOCUMENTI = new DOMDObj();
		MDOCISDOCUMENTI.ObjTag = "CISDOCUMENTI";
		MDOCISDOCUMENTI.ObjGUID = "4576D132-3E22-4FB1-9967-BFD3AD6DD13B";
		MDOCISDOCUMENTI.UIName = "CIS DOCUMENTI";
		MDOCISDOCUMENTI.Services = 0;
		MDOCISDOCUMENTI.BaseProps = 0;
		MDOCISDOCUMENTI.BaseOtherProps= 0;
		MDOCISDOCUMENTI.BaseColls= 0;
		MDOCISDOCUMENTI.DBCode = "CIS_DOCUMENTI";
		MDOCISDOCUMENTI.DBSchema = "QduezeronetDev..";
		MDOCISDOCUMENTI.SequenceCode = "CIS_DOCUMENTI_$F";
		MDOCISDOCUMENTI.DBType = 256;
		// The first query checks for an existing row with the same two key values; the other three
		// check the referenced row in each linked table. ~~NAME~~ marks where a property name
		// appears, and the last argument is 1 for the key query and 3 for the links.
		MDOCISDOCUMENTI.AddQuery("CD7AE740-0A7D-4888-8827-B8D49A5CB008","CISDOCUMENTI_PK","select 1 from CIS_DOCUMENTI where ID_CITTADINI=~~IDCITTADINI~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~","~~!IDCITTADINI~~=~~IDCITTADINI~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
		MDOCISDOCUMENTI.AddQuery("FD64850B-9BE8-44A3-B54C-B9646041AC0D","CISDOCUMENTI_FK_CIS_DOCUMENTI_ID_CITTADINI","select 1 from CIT_ANAGRAFICA where ID_CITTADINI=~~IDCITTADINI~~","CIT ANAGRAFICA§~~!IDCITTADINI~~=~~IDCITTADINI~~", 3);
		MDOCISDOCUMENTI.AddQuery("34554FA7-55C9-41BC-97DC-6C5914A3561F","CISDOCUMENTI_FK_CIS_DOCUMENTI_ID_DOCUMENTO","select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~","Doc Documento§~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
		MDOCISDOCUMENTI.AddQuery("07AF047F-6190-48CA-A11C-C14F6199EA48","CISDOCUMENTI_FK_CIS_DOCUMENTI_DOC_REVISIONI","select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~","DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);

		// Must match the four SetProp calls below and MAX_VARS.
		MDOCISDOCUMENTI.SetNumProp(4);
		MDOCISDOCUMENTI.SetNumOtherProp(0);


		//Array initialization for Property Defs
		DOMDProp MDP;

		MDP = new DOMDProp();
		MDOCISDOCUMENTI.SetProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDCITTADINI";
		MDP.Name = "IDCITTADINI";
		MDP.UIName = "ID CITTADINI";
		MDP.GUID = "4360A14F-C69B-465A-BF11-A850696CEA64";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOMDLinkedDoc DOC;
		// Links this property to the Privati document, pairing Privati's IDCITTADINI with this
		// document's IDCITTADINI at link slot 0.
		DOC = new DOMDLinkedDoc("Privati",1);
		MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_CIS_DOCUMENTI_ID_CITTADINI");
	    DOC.SetLinkedProp(0,Privati.PRIVATI_IDCITTADINI,CISDOCUMENTI_IDCITTADINI);
		MDP.DBCode = "ID_CITTADINI";
		// Part of the two-column key together with IDDOCUMENTO, so it may not be null.
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOCISDOCUMENTI.SetProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDDOCUMENTO";
		MDP.Name = "IDDOCUMENTO";
		MDP.UIName = "ID DOCUMENTO";
		MDP.GUID = "A19F3C84-74DC-4BBF-807E-DB8A8F06E813";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("DocDocumento",1);
		MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_CIS_DOCUMENTI_ID_DOCUMENTO");
	    DOC.SetLinkedProp(0,DocDocumento.DOCDOCUMENTO_IDDOCUMENTO,CISDOCUMENTI_IDDOCUMENTO);
		MDP.DBCode = "ID_DOCUMENTO";
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOCISDOCUMENTI.SetProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "1047A13D-64FF-4401-B9F7-D24B0975997F";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";

		// IDREVISIONE is a link only: not part of the key and not marked non-nullable.
		MDP = new DOMDProp();
		MDOCISDOCUMENTI.SetProp(4,MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDREVISIONE";
		MDP.Name = "IDREVISIONE";
		MDP.UIName = "ID REVISIONE";
		MDP.GUID = "9AAF651B-ADE6-46A6-869E-B22C461D438A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("DocRevisione",1);
		MDP.LinkedDoc = DOC;
	    DOC.SetName("FK_CIS_DOCUMENTI_DOC_REVISIONI");
	    DOC.SetLinkedProp(0,DocRevisione.DOCREVISIONE_IDREVISIONE,CISDOCUMENTI_IDREVISIONE);
		MDP.DBCode = "ID_REVISIONE";
		MDP.FK = true;

		// With zero collections, the collection loop in SetMainFrm is skipped.
		MDOCISDOCUMENTI.SetNumColl(0); 					//0 Collections 

		return MDOCISDOCUMENTI;
	} 		
	
	public DOMDObj GetMD()
	{
		// Every call passes the cached metadata through IOTConnector.InitMetadata with the
		// currently bound MainFrm.
		DOMDObj md = GetDOMD_CISDOCUMENTI();
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	} 		
	
	// [optional] Allows to override DOMD for specific class of extended component
	public DOMDObj GetMD(String ClassName)
	{
		// Any exception is printed to standard error and null is returned.
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}	    
		catch (Exception e)  {
			System.err.println("[CISDOCUMENTI.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
	} 		
	
	//[optional] Allows to override MDO constructor for specific class of extended component
	public IDDocument CreateDocument(String ClassName)
	{
		try {
			// MyMDOInit is tried first, then the bound MainFrm's factory; the new document is
			// bound to the same MainFrm and IMDB, and any exception is printed and yields null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if(d == null && MainFrm != null) //Try with CodeFactory
				d = MainFrm.CreateDocument(ClassName);
				
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}	    
		catch (Exception e)  {
			System.err.println("[CISDOCUMENTI.CreateDocument] Exception while creating document: " + e);
		}
		return null;
	}
	
	public void InitDefaults()
	{
		super.InitDefaults();
	} 		
	
	public void Init() throws Exception 
	{
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	} 		
	
	public void SetPropByIndex(int Idx,IDVariant NewValue)
	{
		// Indexes 1 to 4 go through this class's setters; any other index is passed to the base
		// class.
		if(Idx == CISDOCUMENTI_IDCITTADINI)
			setIDCITTADINI(NewValue);
		else if(Idx == CISDOCUMENTI_IDDOCUMENTO)
			setIDDOCUMENTO(NewValue);
		else if(Idx == CISDOCUMENTI_NOTE)
			setNOTE(NewValue);
		else if(Idx == CISDOCUMENTI_IDREVISIONE)
			setIDREVISIONE(NewValue);
		else
			super.SetPropByIndex(Idx,NewValue);
	} 		
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	} 		
	public void SetOtherPropByIndex(int Idx,Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue);
	} 		
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) 
	{ 
	}
	public void GetValueSource(
		IDVariant SQLStmt,
		LinkedList ColAssignment,
		IDCollection Coll,
		IDDocument DummyDoc)
	{
		// A new array starts with every element null, so the check below hands the work to the
		// base class.
		String SqlText[] = new String[6];
	   	if(SqlText[0]==null)
	   	{
	   		super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
	   		return;
	   	}
	   	StringBuffer SQL=new StringBuffer();
	   	int i;
	   	for(i=0; i <6; i++)
	   	{
	   		if(SqlText[i]!=null)
	   		{
	   			SQL.append(SqlText[i]);
	   			// After piece 2, OnSQLQuery may return an extra condition; it is joined with "
	   			// where " if piece 2 was empty, otherwise with " and ".
	   			if(i==2)
	   			{
	   				IDVariant AddWC = new IDVariant();
	   				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
	   				if(AddWC.stringValue().length()>0)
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
	
	public void InternalValidate(int Reason,IDVariant bError)
	{
		// Validation is performed entirely by MDOInit for the given reason; bError carries the
		// outcome.
		MDOInit.InternalValidate(this,Reason,bError);
	} 		
	
	// Get Database calculated expression for given prop
	public String GetDBExpr(int PropIdx)
	{
		// An empty string means no property has a database-calculated expression.
		return "";
	} 		
	
	/**
	 * @brief Class factory for CISDOCUMENTI type
	 * 
	 * @return New instance of CISDOCUMENTI type
	 */
	public static CISDOCUMENTI CreateCISDOCUMENTI( )
	{
		// Both shorter overloads pass null for the missing arguments.
		return CreateCISDOCUMENTI(null,null);
	} 		
	
	public static CISDOCUMENTI CreateCISDOCUMENTI(Object mainfrm, Object imdb)
	{
		return CreateCISDOCUMENTI(mainfrm, imdb, null);		
	} 		
	
	public static CISDOCUMENTI CreateCISDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		CISDOCUMENTI newobj = null;
		
		if(ClassName == null)
		{
			newobj = new CISDOCUMENTI((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		}
		else // Class Factory
		{
			// mainfrmCF stands in when no entry point was given; with both null, the result is
			// null.
			if(mainfrm == null) mainfrm = mainfrmCF;
			if(mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication(); 
				
				// Example: "Comp.Doc" splits into component namespace "Comp" and document name
				// "Doc"; a name without a dot goes to the application's own CreateDocument.
				if(ClassName.lastIndexOf('.') == -1) // No package: Used Meta Data / Code Factory provided routines
					newobj = (CISDOCUMENTI) app.CreateDocument(ClassName); 
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.')); 
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null)
 						 newobj = (CISDOCUMENTI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// When the component is missing, a message and the class name are logged
						// and null is returned.
						app.getDTTObj().AddMsg(1,"",191,"CreateCISDOCUMENTI","Can't find component " + CompNameSpace + " while handling CISDOCUMENTI class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		
		return newobj;
	} 		
	
	public synchronized static void SetClassName(String cn)
	{
		ClassName = cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
	{
		// Changes the shared metadata, so the new concept applies to every instance; the lock is
		// on that property definition only.
		DOMDObj MD = GetDOMD_CISDOCUMENTI();
	    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	    synchronized(MPR) {
	    	MPR.Concept = Concept.stringValue();
	    }
	}
	
	/**
	 * @brief Show routine for CISDOCUMENTI type
	 * 
	 * Opens the WebForm bound to the CISDOCUMENTI type.
	 * 
	 * @return Returns a WebForm class
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		// The metadata form name is the default; OnShow may change it, and an empty result opens
		// nothing and returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName); //Event to let user change form name as desired
		if(ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(),OpenAs,this);
		
		return null;
	} 		
	
	public static boolean IsMyInstance(Object obj){
		return obj instanceof CISDOCUMENTI;
	} 		
	
	/**
	 * @brief Returns Class Name of CISDOCUMENTI type
	 * 
	 * @param FullName If true returns full Class Name (package name + class name)
	 * @return Request Class Name
	 */
	public static String GetClassName(boolean FullName)
	{
		// Example: "ValleRio.CISDOCUMENTI" becomes "CISDOCUMENTI" when Glb.ClassWithPackage
		// reports a package.
		if(FullName)
			return CISDOCUMENTI.class.getName();
		else if(Glb.ClassWithPackage(CISDOCUMENTI.class))
			return CISDOCUMENTI.class.getName().substring(CISDOCUMENTI.class.getPackage().getName().length() + 1);
		else
			return CISDOCUMENTI.class.getName();
	} 		
	
	public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// Forwards the query result to the entry point's DocHelper when one is set.
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
	} 		
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
	{
		// Lets the DocHelper adjust the definition of a property looked up by name.
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
	}

}

/*
 * Extends the distribution-list row so that a row can point at a Personale record, and fills in
 * the recipient description, company description and e-mail from it. Class metadata is built once
 * into a static DOMDObj that all instances share. It declares one private other-property,
 * PERSONALE, which is reached by index 1 through the other-property accessors. SetMainFrm binds
 * the application entry point and the in-memory database, creates the Personale and passes both
 * down to it. Call it before loadAdditionalProperties, because PERSONALE stays null until then. A
 * static factory can hand creation to a class name set through SetClassName.
 */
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

public class RigaListaDistribuzionePersonale extends RigaListaDistribuzione  {

	// Application reference
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database bound by SetMainFrm. It can be replaced later by a larger one, while
	 * MainFrm keeps its first value.
	 */
	private IMDBObj     IMDB;
	/**
	 * When non-null, the factory methods create documents of this name through the application
	 * instead of calling the constructor.
	 */
	private static String ClassName = null;

	// Metadata init section
	// Place for global and extern variables
	public static int MAX_VARS		= 0;
	/**
	 * Together with MAX_VARS this sizes aVars to 14 slots, which matches BaseProps in the
	 * metadata.
	 */
	public static int BASE_VARS	   = 14;
	public static int BASE_COLLS	   = 0;

	// End of metadata init section

	private Personale PERSONALE = null; 


	/**
	 * Lazily built metadata shared by every instance. GetDOMD_RigaListaDistribuzionePersonale
	 * fills it on first use.
	 */
	private static DOMDObj MDORigaListaDistribuzionePersonale;

	///////////////////////////////////////////////////////////////////////// 
	public static void ImdbInit(IMDBObj IMDB)
	{
	}
	///////////////////////////////////////////////////////////////////////// 

	public RigaListaDistribuzionePersonale()
	{
	}
	///////////////////////////////////////////////////////////////////////// 

	public RigaListaDistribuzionePersonale(MyWebEntryPoint w, IMDBObj  imdb)
	{
		// A null entry point leaves the object unbound, so SetMainFrm must be called before the
		// object is used.
		if (w != null)
			SetMainFrm(w, imdb);
	}
	///////////////////////////////////////////////////////////////////////// 

	public void SetMainFrm(Object mainfrm, Object  imdb)
	{
		// A rebind happens only for a first database or a strictly larger one. For example, a
		// current DBSize of 10 with a new one of 12 rebinds, while a new one of 8 is ignored once
		// MainFrm is set.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize()); 
		if (MainFrm == null || IMDBChanged)
		{
			// The entry point is fixed by the first binding; later rebinds only swap the database.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// Variables are allocated and given their user initialisation only once, so rebinding
			// keeps their values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// User defined initialzation (for variables)
				MyMDOInit.Initialize(this);
			}
			
			// Each rebind replaces PERSONALE with a fresh object, which drops any Personale set
			// earlier through SetOtherPropByIndex.
			PERSONALE = new Personale(MainFrm, IMDB);

			// This could be optimized
			DOMDObj MD = GetMD();
			// Collection indices are 1-based, running from 1 to GetNumColl inclusive.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);  
			}			
			
			PERSONALE.SetMainFrm(MainFrm, IMDB);
			// The superclass is bound last, after this class's own state and the Personale are
			// ready.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	///////////////////////////////////////////////////////////////////////// 

	public Object GetMainFrm()
	{
		return MainFrm;
	}
	///////////////////////////////////////////////////////////////////////// 

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}    
	///////////////////////////////////////////////////////////////////////// 

	public Object GetIMDB()
	{
		return IMDB;
	}

	// Optional section for RefreshUI Method implementation
	public void RefreshUI() {        
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	// Section for modified list access
	public LinkedList GetModifiedList(){
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	}

	// Section for schema cache access
	public HashMap GetSchemaCache(){
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}

	public IDConnection GetDBObj(boolean Open){
		return super.GetDBObj(Open);
	}      

	/**
	 * Synchronized so that concurrent first calls build the shared metadata only once. Every later
	 * call returns the cached object.
	 */
	public static synchronized DOMDObj GetDOMD_RigaListaDistribuzionePersonale()
	{
		if (MDORigaListaDistribuzionePersonale != null)
			return MDORigaListaDistribuzionePersonale;

		MDORigaListaDistribuzionePersonale = new DOMDObj();
		
		// Set the object metadata info
		MDORigaListaDistribuzionePersonale.ObjTag = "RigaListaDistribuzionePersonale";
		MDORigaListaDistribuzionePersonale.ObjGUID = "F0BFC8AB-58A9-4148-8F53-0B079548D82A";
		MDORigaListaDistribuzionePersonale.UIName = "Riga Lista Distribuzione Personale";
		MDORigaListaDistribuzionePersonale.Services = 0;  
		MDORigaListaDistribuzionePersonale.BaseProps = 14;
		MDORigaListaDistribuzionePersonale.BaseOtherProps = 0;
		MDORigaListaDistribuzionePersonale.BaseColls = 0;

		// If there is a BO, set its MD
		try {
			// If the base class metadata cannot be found, the exception is discarded and BaseMD
			// stays unset.
			MDORigaListaDistribuzionePersonale.BaseMD = MyMDOInit.GetMetaData("RigaListaDistribuzione");
		} catch (Exception e) {
		}

		//  Object Properties
		MDORigaListaDistribuzionePersonale.SetNumProp(0);

		// Other Properties
		MDORigaListaDistribuzionePersonale.SetNumOtherProp(1); 
		DOMDProp MDP;

		// Other property PERSONALE
		MDP = new DOMDProp();
		// Index 1 here must match case 1 in GetOtherPropByIndex and SetOtherPropByIndex.
		MDORigaListaDistribuzionePersonale.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag  = "PERSONALE";
		MDP.Name  = "Personale";
		MDP.UIName  = "Personale";
		MDP.GUID  = "ED28CE3A-C4CB-4565-90C0-56188A9D3F19";
		MDP.DataType  = 13;
		MDP.MaxLength  = 10;
		MDP.vScale  = 0;
		MDP.Private = true;

		// Object Collections
		MDORigaListaDistribuzionePersonale.SetNumColl(0);

		return MDORigaListaDistribuzionePersonale;
	}
	///////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////


	///////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////// 

	public DOMDObj GetMD()
	{
		// InitMetadata is applied to the shared metadata object on every call, not only when it is
		// built.
		DOMDObj md = GetDOMD_RigaListaDistribuzionePersonale();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	///////////////////////////////////////////////////////////////////////// 
	public DOMDObj GetMD(String ClassName)
	{
		// Looks up metadata for any class name. On failure it logs to standard error and returns
		// null instead of throwing.
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) 
		{
			System.err.println("[" 
					+ RigaListaDistribuzionePersonale.class.getSimpleName() + ".GetMD" 
					+ "] Exception while computing MetaData: " + e);
			return null;
		}
	}
	///////////////////////////////////////////////////////////////////////// 

	public IDDocument CreateDocument(String ClassName)
	{
		// The metadata registry is tried first and the entry point is the fallback. The result is
		// bound to this object's entry point and database. Any exception, including when neither
		// source gives a document, is logged and null is returned.
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[" 
					+ RigaListaDistribuzionePersonale.class.getSimpleName() + ".CreateDocument" 
					+ "] Exception while creating document: " + e);
			return null;
		}
	};
	///////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////

	public void InitDefaults()
	{
		super.InitDefaults();
	}
	///////////////////////////////////////////////////////////////////////// 
	
	public void Init() throws Exception
	{
		// Defaults are set first so that the user initialisation in MDOInit.Init can override
		// them.
		InitDefaults();
		MDOInit.Init(this);
	}
	
	///////////////////// O B J E C T   P R O P E R T Y   S E T ////////
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		switch (Idx) {
		}

		super.SetPropByIndex(Idx, NewValue);
	}

	////////////  O T H E R   P R O P E R T Y   R O U T I N E S ////////////
		public Object GetOtherPropByIndex(int Idx)
		{
			switch (Idx) {
			// Returns the linked Personale, which is null until SetMainFrm has run.
			case 1: return PERSONALE; 
			}
			return super.GetOtherPropByIndex(Idx);
		}

		public void SetOtherPropByIndex(int Idx, Object NewValue) 
		{ 
			switch (Idx) {
			// The new value is stored here and is also passed to the superclass with the same
			// index. It must be a Personale, or the cast throws.
			case 1: PERSONALE = (Personale) NewValue; break;
			}
			super.SetOtherPropByIndex(Idx, NewValue);
		}      

		public IDCollection GetCollByIndex(int Idx)
		{
			switch (Idx) {
			}
			return super.GetCollByIndex(Idx);
		}
	// START WEB RELATED SECTION ===================================================================================================
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}      

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) 
	{
		// Check if source manually defined, else call superclass
		String [] SqlText = new String [6];
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		// else requires manual source management and VC addition handling
		StringBuffer SQL = new StringBuffer();		
		for (int i = 0; i < 6; i++)
			if (SqlText[i] != null)
			{

				SQL.append(SqlText[i]);
				if (i == 2) // Standard Master Table Position Pos
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}      
	// END WEB RELATED SECTION ===================================================================================================



	// User defined validation    
	public void InternalValidate(int Reason, IDVariant bError) 
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	// Database expression

	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}

	public static RigaListaDistribuzionePersonale CreateRigaListaDistribuzionePersonale()
	{
		return CreateRigaListaDistribuzionePersonale(null,null);
	}    

	public static RigaListaDistribuzionePersonale CreateRigaListaDistribuzionePersonale(Object mainfrm, Object  imdb)
	{   
		return CreateRigaListaDistribuzionePersonale(mainfrm, imdb, null);
	}    

	public static RigaListaDistribuzionePersonale CreateRigaListaDistribuzionePersonale(Object mainfrm,Object  imdb, Object mainfrmCF)
	{    	
		RigaListaDistribuzionePersonale newobj = null;
		// With no class name set, the object is built directly and bound when mainfrm is non-null.
		if (ClassName == null)
			newobj = new RigaListaDistribuzionePersonale((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			// mainfrmCF is only a fallback entry point. If both are null, no object is created and
			// null is returned.
			if (mainfrm == null) 
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the current application. Otherwise the text
				// before the last dot names a component, so "Comp.Riga" looks up component "Comp"
				// and creates "Riga" there.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (RigaListaDistribuzionePersonale) app.CreateDocument(ClassName); // Same App
				else
				{
					String CompNameSpace;
					CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (RigaListaDistribuzionePersonale) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// A missing component is logged with message 191 and its class-name
						// parameter, and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateRigaListaDistribuzionePersonale", "Can't find component "+CompNameSpace + " while handling RigaListaDistribuzionePersonale class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);    						
					}
				}
			}
		}
		return newobj;
	}      

	public synchronized static void SetClassName(String cn) { ClassName = cn; }

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_RigaListaDistribuzionePersonale();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The metadata is shared by all instances, so each property definition is locked while its
		// concept is changed.
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change or clear the form name. An empty name opens no form and returns null.
		OnShow(ClassName);    
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof RigaListaDistribuzionePersonale;
	}

	public static String GetClassName(boolean FullName)
	{
		// A short name has the package prefix and its dot removed when Glb.ClassWithPackage says
		// the class has a package. For example, "ValleRio.RigaListaDistribuzionePersonale" becomes
		// "RigaListaDistribuzionePersonale".
		return FullName ? RigaListaDistribuzionePersonale.class.getName() : Glb.ClassWithPackage(RigaListaDistribuzionePersonale.class) ? RigaListaDistribuzionePersonale.class.getName().substring(RigaListaDistribuzionePersonale.class.getPackage().getName().length()+1) : RigaListaDistribuzionePersonale.class.getName();
	};

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	} 
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	} 
	// START DOCOPER SECTION =======================================================================================================
	public IDVariant getRecipientDescription()
	{
	    StringBuffer SQL = new StringBuffer();

	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
	      // Variable declarations
	      IDVariant v_DESCRIPTION = new IDVariant(0, 5);
	      // Without a linked Personale, the empty string variant is returned. Otherwise the
	      // pattern combines first name and surname, so names "X" and "Y" give "X Y".
	      if( PERSONALE != null)
			v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"),PERSONALE.getNOME() , PERSONALE.getCOGNOME());
	      return v_DESCRIPTION;
	    } catch (Exception _e) {
	      MainFrm.ErrObj.ProcError("RigaListaDistribuzionePersonale", "getRecipientDescription", _e);
	      return new IDVariant();
	    }
	}

	public IDVariant getRecipientCompanyDescription()
	{
	    StringBuffer SQL = new StringBuffer();

	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
	      // Variable declarations
	      IDCachedRowSet QV;
	      IDVariant v_COMPANDESCRI = new IDVariant(0, 5);
	      // Use SQL statements
	      SQL = new StringBuffer();
	      SQL.append("select ");
	      SQL.append("  A.DESCR_DITTA_1 as DESDIT1TAPA1 ");
	      SQL.append("from ");
	      SQL.append("  TAB_PARAMETRI_1 A ");
	      // The query reads the company description from the parameters table. It does not depend
	      // on the row or its Personale.
	      QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
	      // Check if empty recordset
	      if( !QV.EOF() )
	       QV.MoveNext();
	      // Check if empty recordset
	      if( !QV.EOF() )
	      {
	        // The column is read through the alias given in the select list.
	        v_COMPANDESCRI = QV.Get("DESDIT1TAPA1", 5);
	      }
	      // Destroy rowset
	      QV.Close();
	      return v_COMPANDESCRI;
	    } catch (Exception _e) {
	      MainFrm.ErrObj.ProcError("RigaListaDistribuzionePersonale", "getRecipientCompanyDescription", _e);
	      return new IDVariant();
	    }
	}

	public IDVariant getEmailAddress()
	{
	    StringBuffer SQL = new StringBuffer();

	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
	      IDVariant v_RECIEMAIADDR = null;
	      // Variable declarations
	      v_RECIEMAIADDR = new IDVariant();
	      // Returns an empty variant when no Personale is linked, otherwise the Personale's EMAIL
	      // value.
	      if( PERSONALE != null )
	            v_RECIEMAIADDR = PERSONALE.getEMAIL();
	      return v_RECIEMAIADDR;
	    } catch (Exception _e) {
	      MainFrm.ErrObj.ProcError("RigaListaDistribuzionePersonale", "getEmailAddress", _e);
	      return new IDVariant();
	    }
	}

	  public int loadAdditionalProperties()
	{
	    StringBuffer SQL = new StringBuffer();

	    int TransCount = 0;
	    int ReturnStatus = 0;
	    try {
	      TransCount = 0;
	      // Copies the employee key from this row into the Personale. An exception here, such as a
	      // null PERSONALE, reaches the outer handler and the method returns -1.
	      PERSONALE.setIDDIPENDENTE(new IDVariant(super.getIDDIPENDENTE()));
	      try
	      {
	      // The Personale is loaded by the key just set, with an argument of 0. It must be loaded
	      // before the three getters below, because they read its fields.
	      PERSONALE.LoadFromDB(new IDVariant(0L).intValue());
	      setRECIPIDESCRI(getRecipientDescription());
	      setCOMPANDESCRI(this.getRecipientCompanyDescription());
	      setEMAIL(this.getEmailAddress());
	      }catch (Exception _e) {
	    	  // Failures while loading or copying the derived fields are ignored, so the method
	    	  // still returns 0 and some fields may be left unset.
	    	  ;// Discard exception
	      }
	      return 0;
	    } catch (Exception _e) {
	      MainFrm.ErrObj.ProcError("RigaListaDistribuzionePersonale", "loadAdditionalProperties", _e);
	      return -1;
	    }
	}
	// END DOCOPER SECTION ===========================================================================================================
}

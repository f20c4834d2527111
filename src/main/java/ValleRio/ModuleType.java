/*
 * Implements a document type whose shared metadata is declared with zero properties, other
 * properties and collections, so nearly every override just hands off to IDDocument. An instance
 * does nothing useful until SetMainFrm binds it to an entry point and an IMDB: that call allocates
 * the variant array, runs MyMDOInit and passes the binding on to every collection. The metadata
 * object is built once in a synchronized static getter and shared by all instances, and GetMD runs
 * it through IOTConnector on each call. The static CreateModuleType factories build instances
 * either directly or, once SetClassName is used, through the application or a named component.
 * IDfromDescription and getValueMap find the first DescribeRow property and the first PK property
 * and use them to turn a description into an ID or to map IDs and descriptions.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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
import java.util.ListIterator;

//----------------------------------------------------------------------------
//  Business Entity class for the ModuleType document.
//  It extends IDDocument and keeps its meta data in a DOMDObj.
//----------------------------------------------------------------------------
public class ModuleType extends IDDocument
{
	/**
	 * Assigned only while still null, so the first entry point passed to SetMainFrm stays for the
	 * life of the document; the helper getters below return null until it is set.
	 */
	private MyWebEntryPoint MainFrm; //Pointer to MainFrm
	/**
	 * Replaced in SetMainFrm only by an IMDB that reports a larger DBSize than the one held.
	 */
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateModuleType asks the application or a component to create the document
	 * by this name instead of calling the constructor; a dotted name is split at its last dot.
	 */
	private static String ClassName = null;  //For scenaria when subclassing is
	                                         //needed: Please insert the full class name including namespace
	// Number of Properties, Services, OtherProperties and Collections in this class and its parents
	public static int MAX_VARS    = 0;  //DONT TOUCH
	/**
	 * Added to MAX_VARS to size aVars in SetMainFrm; with both at zero the array has length zero.
	 */
	public static int BASE_VARS   = 0;  //DONT TOUCH
	public static int BASE_COLLS  = 0;  //DONT TOUCH

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public ModuleType()
	{
		super();
	}

	/**
	 * Binding happens only for a non-null entry point; CreateModuleType() passes nulls and gets an
	 * unbound document that needs a later SetMainFrm call.
	 */
	public ModuleType(MyWebEntryPoint mainFrm, IMDBObj imdb)
	{
		if (mainFrm != null)
		{
			SetMainFrm(mainFrm, imdb);
	    }
 	}

	//Set Mainform

	/**
	 * Set MainFrm and IMDB
	 * @param mainfrm MyMainFrm
	 * @param imdb IMDBObj
	 */
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
	  	// True when an IMDB is supplied and either none is held or the new one is larger; for
	  	// example, holding DBSize 10, a new one of 12 rebinds while one of 8 is ignored.
	  	boolean IMDBChanged=false;
		if (imdb!=null) {
			if (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()) {
				IMDBChanged = true;
			}
		}
		// Work runs only on the first bind or when the IMDB grows, so repeated calls with the same
		// objects do nothing.
		if (MainFrm == null || IMDBChanged) {
			// A different mainfrm on a later call is ignored; only the IMDB can change after the
			// first bind.
			if (MainFrm==null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
	 		}
			IMDB   = (IMDBObj) imdb;

	        // Allocated and initialized only on the first bind, so a later IMDB change keeps the
	        // existing property values.
	        if (aVars == null)
	        {
	            aVars = new IDVariant[(MAX_VARS+BASE_VARS)];
				MyMDOInit.Initialize(this);
	        }
	        // We also have to set MainFrm in all collections that reside in this object
	        // (in addition to the call to BaseClass.SetMainFrm()

	        DOMDObj MD =GetMD();
	        // Collection indexes run from 1 to GetNumColl inclusive; with a count of zero the body
	        // is skipped.
	        for (int i = 1; i <= MD.GetNumColl(); i++)
	        {
	            IDCollection c = GetCollByIndex(i);
	            c.set_MainFrm(MainFrm);
	            c.set_imdb(imdb);
	        }
			// Base class is told last, after this class's own fields and collections are bound.
			super.SetMainFrm (mainfrm,imdb);
		}
	}



	public  Object GetMainFrm()
	{
	   return MainFrm;
	}

	/**
	 * Null while the document is unbound.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm!= null) {
			return MainFrm.DocHelper;
		} else {
			return null;
	 	}
	}
	public Object GetIMDB()
	{
	   return IMDB;
	}


	public void RefreshUI()
	{
	   if (MainFrm != null)
	   {
	       MainFrm.set_RefreshUI(true);
	   }
	}

	//List of Colls that are modified (Add/Delete/SetUserID), but not saved
	public LinkedList GetModifiedList()
	{
	   // The list belongs to MainFrm, so every document bound to the same entry point shares it;
	   // null when unbound.
	   if (MainFrm != null)
	   {
	       return MainFrm.DOModifiedList;
	   }
	   else
	   {
	       return null;
	   }
	}
    public HashMap GetSchemaCache() {
      // Cache is owned by MainFrm and shared the same way; null when unbound.
      if (MainFrm!= null) {
        return MainFrm.SchemaCache;
      } else {
        return null;
      }
    }

	@Override
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}

	// Meta data shared by all instances, created on first use
	private static DOMDObj MDOModuleType  = null;
    /**
     * Synchronized so that concurrent first calls build only one DOMDObj; every later call returns
     * the cached object.
     */
    public static synchronized DOMDObj GetDOMD_ModuleType()
    {
        //If Meta data have been created before, just return them
        //------------------------------------------------------------
        if (MDOModuleType != null)
        {
        	  return MDOModuleType;
        }

        MDOModuleType = new DOMDObj();
		MDOModuleType.ObjTag  ="ModuleType";
		MDOModuleType.ObjGUID="CF537547-38B8-4D6A-9D9F-2C50C358B630";
		MDOModuleType.UIName  ="Module Type";
		MDOModuleType.Services=0;
		// Base and own counts are all zero, so this level declares no services, properties, other
		// properties or collections.
		MDOModuleType.BaseProps=0;
		MDOModuleType.BaseOtherProps=0;
		MDOModuleType.BaseColls=0;
		MDOModuleType.SetNumProp(0);
		MDOModuleType.SetNumOtherProp(0);
		MDOModuleType.SetNumColl(0);

        return MDOModuleType;
    }

	/**
	 *  GetMD()
	 * 	Returns MetaData about  this Document
	 * 	for this class
	 * 	@return DOMDObject  Document meta data definition.
	 */

	public  DOMDObj GetMD()
	{
	  DOMDObj md = GetDOMD_ModuleType();
		// Passed through IOTConnector with the current entry point on every call, not only when
		// first built.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * 	Returns MetaData about a document of this class
	 * 	@return DOMDObject  Document meta data definition.
	 */
   public DOMDObj GetMD(String  ClassName)
   {
       try
       {
           // Any exception is printed to stderr and turned into a null return.
           return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e)
      {
           System.err.println("[ModuleType.GetMD] Exception while computing MetaData: " + e);
           return null;
      }
   }


	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
       // MyMDOInit is tried first and MainFrm only if that yields null; if neither yields a
       // document, the call on d throws and the catch returns null.
       IDDocument d = MyMDOInit.CreateDocument(ClassName);

       if (d == null && MainFrm != null) // Ask MainFrm
       {
    	   d = MainFrm.CreateDocument(ClassName);
       }
       // The new document shares this document's entry point and IMDB.
       d.SetMainFrm(MainFrm, IMDB);
       return d;
		}
		catch (Exception e)
		{
			System.err.println("[ModuleType.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	@Override
	public void InitDefaults()
	{
		super.InitDefaults();
	}


	@Override
	public void Init()
	  	throws Exception
	{
		// Defaults are set before MDOInit.Init runs on the document.
		InitDefaults();
		MDOInit.Init(this);
	}


	/**
	* Sets a property value by calling the base class implementation.
	*
	* @param Idx  Property Index (starting with 1)
	* @param NewValue New Value
	*/

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        super.SetPropByIndex(Idx, NewValue);
    }

	/**
	 * Override of Base Class to get also base class props
	 * @param Idx int
	 * @return Object
	 */
    @Override
    public Object GetOtherPropByIndex(int Idx)
	{
	    return super.GetOtherPropByIndex(Idx);
	}

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
	  super.SetOtherPropByIndex(Idx, NewValue);
  }

   /**
    * Collections
	* Returns the collection with the given index from the base class.
	* @param Idx int
	* @return IDCollection
	*/
    @Override
    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
	}

/* ModuleTypeBE Helper Methods */
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
       
    }

    @Override
    public void GetValueSource (IDVariant SQLStmt,
		                        LinkedList ColAssignment,
		                        IDCollection Coll,
		                        IDDocument DummyDoc)
    {
		// Six text slots joined in order; slot 0 empty means no custom select, so the base class
		// builds the statement.
		String[] SqlText = new String [6];
		//IDocumet.GetValueSource() will check here if we have a SQL select statement
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// We have SQL statement: Construct it
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<SqlText.length; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				// After slot 2, OnSQLQuery may return extra conditions; for example, an empty slot
				// 2 gets " where " plus them, and a slot 2 of "a=1" gets " and " plus them.
				if (i == 2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length() == 0)
						{
							SQL.append(" where ");
						}
						else
						{
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					}
				}
			}
		}
		// The joined text replaces the caller's SQLStmt value in place.
		SQLStmt.set(new IDVariant(SQL.toString()));
    }


	/**
	 * This is the location for all Validations.
	 * Do Internal validation and raise the appropriate error.
	 * @param Reason reason of the validation
	 * @param bError TRUE if we found error (STOP using object)
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// All validation rules are applied by MDOInit.
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns the DB Expression for a given field.
	 * Empty or null means normal field
	 * @param PropIdx int
	 * @return String
	 */
	public String GetDBExpr (int PropIdx)
	{
		// Empty string marks every property as a plain database field.
		return "";
	}


	//Object Creation methods

	//Overload 1
	public static ModuleType CreateModuleType()
	{
		// Both nulls, so the result is unbound when built by the constructor.
		return ModuleType.CreateModuleType(null, null);
	}

	//Overload 2
    public static ModuleType CreateModuleType(Object mainfrm, Object imdb)
    {
    	return CreateModuleType(mainfrm, imdb, null);
    }

	//Base implementation
	public static ModuleType CreateModuleType(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ModuleType newobj= null;
		// Without a class name the plain constructor is used, which binds only if mainfrm is
		// non-null.
		if (ClassName == null)
	 	{
			newobj = new ModuleType((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			// mainfrmCF is used only here, as a fallback entry point for the class-name path.
			if (mainfrm==null) mainfrm = mainfrmCF;
            // With neither entry point set, newobj stays null and null is returned.
            if (mainfrm!=null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).
                                                  GetApplication();
                // Without a dot the application creates the document; with a dot, as in
                // "Comp.MyType", component "Comp" is looked up and asked for "MyType".
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (ModuleType) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace =
                            ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp  =
                            app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp!=null) {
                        newobj = (ModuleType)cmp.
                                 CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    } else {
                        // A missing component is logged with the class name on the application's
                        // DTT object and null is returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreateModuleType","Can't find component " +
                                                          CompNameSpace + " while handling ModuleType class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
		}

		return newobj;
	}

	public synchronized static void SetClassName(String cn)
	{
		// Static, so the choice applies to every later CreateModuleType call in this class loader.
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		// Alter Meta Data:
		DOMDObj MD = ModuleType.GetDOMD_ModuleType();
		// Changes the shared metadata, so every instance sees the new concept; the lock is on the
		// property object.
		DOMDProp MPR =  MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

    public WebForm Show(int OpenAs)
    {
	   DOMDObj MD = GetMD();
        // Wrapped so that the OnShow event can replace the form name; an empty name means no form
        // is opened and null is returned.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName); //Event
        if (ClassName.stringValue().length()>0) {
	   return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),
	   	                    (IMDBObj)GetIMDB(),
				                     ClassName.stringValue(), OpenAs, this);
        }
        else
        {  return null;
        }
    }

    public static boolean IsMyInstance(Object obj)
    {
       return (obj instanceof ModuleType);
    }
    public static String GetClassName(boolean FullName)
    {
       // Full name on request; otherwise the package prefix is stripped when Glb.ClassWithPackage
       // reports one, so "ValleRio.ModuleType" becomes "ModuleType".
       return (FullName) ? ModuleType.class.getName() :
          (Glb.ClassWithPackage(ModuleType.class)?ModuleType.class.getName().substring(ModuleType.class.getPackage().getName().length()+1):ModuleType.class.getName()) ;
    }

    //Forward event to MainFrm's DocHelper
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet,
			                  IDVariant Error)
	{
		// Forwarded only when MainFrm has a DocHelper.
		if (MainFrm.DocHelper!= null) {
		  MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
		}
	}

	//Forward event to MainFrm's DocHelper
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
									  DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper!= null ) {
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		}
	}

	public IDVariant IDfromDescription(IDVariant description) {
        StringBuffer        SQL = new StringBuffer();
        int                 TransCount = 0;
        int                 ReturnStatus = 0;
	  try {


		    TransCount = 0;
		    DOMDObj v_STRUCTURE = null;
		    v_STRUCTURE = GetMD();
		    IDVariant v_PROPERTCOUNT = null;
		    v_PROPERTCOUNT = new IDVariant(v_STRUCTURE.GetNumProp());
		    IDVariant v_DESCPROPINDE = new IDVariant(0,1);
		    IDVariant v_PKPROPEINDEX = new IDVariant(0,1);
		    IDVariant I = new IDVariant(0,1);
		    // Property indexes are 1-based; the loop stops at the first DescribeRow property and
		    // leaves the index at 0 if none is found.
		    for(I=new IDVariant(1L); I.compareTo(v_PROPERTCOUNT,true) <=0;I=IDL.Add(I,new IDVariant(1L))) {
		      DOMDProp v_PROPERTY = null;
		      v_PROPERTY = v_STRUCTURE.GetProp(I.intValue());
		      if (v_PROPERTY.DescribeRow) {
		        v_DESCPROPINDE = new IDVariant(I);
		        break;
		      }
		    }
		    IDVariant J = new IDVariant(0,1);
		    // Same scan for the first PK property; its index also stays 0 if none is marked.
		    for(J=new IDVariant(1L); J.compareTo(v_PROPERTCOUNT,true) <=0;J=IDL.Add(J,new IDVariant(1L))) {
		      DOMDProp v_PROPERTY = null;
		      v_PROPERTY = v_STRUCTURE.GetProp(J.intValue());
		      if (v_PROPERTY.PK) {
		        v_PKPROPEINDEX = new IDVariant(J);
		        break;
		      }
		    }
		    // The description is written into the describing property and LoadFromDB then loads a
		    // row, whose PK value is returned; a failed load returns 0.
		    if (v_DESCPROPINDE.compareTo(new IDVariant(0L),true) > 0) {
		      SetPropByIndex(v_DESCPROPINDE.intValue(), description );
		try {
		                LoadFromDB(new IDVariant(0L).intValue());
		         IDVariant v_MAINID = null;
		         v_MAINID = GetPropByIndex(v_PKPROPEINDEX.intValue());
		         return v_MAINID;
		        } catch (Exception ex) {
		          return new IDVariant(0L);
		        }
		    } else {
		         // No describing property means no lookup is possible, so 0 is returned.
		         return new IDVariant(0L);
		    }
		}
		  catch (Exception ex) {
		      // Other failures are reported through MainFrm's error object and an empty variant is
		      // returned.
		      MainFrm.ErrObj.ProcError("ModuleType","IDfromDescription", ex);
		      return new IDVariant();
		  }
	}

	public IDMap getValueMap(IDVariant export) {
        StringBuffer        SQL = new StringBuffer();
        int                 TransCount = 0;
        int                 ReturnStatus = 0;
	  try {


	    TransCount = 0;
	    IDMap v_MAP = null;
	    v_MAP = new IDMap();
	    DOMDObj v_STRUCTURE = null;
	    v_STRUCTURE = GetMD();
	    IDVariant v_PROPERTCOUNT = null;
	    v_PROPERTCOUNT = new IDVariant(v_STRUCTURE.GetNumProp());
	    IDVariant v_DESCPROPINDE = new IDVariant(0,1);
	    IDVariant v_PKPROPEINDEX = new IDVariant(0,1);
	    IDVariant I = new IDVariant(0,1);
	    // Same scans as IDfromDescription, repeated here to find the describing and PK property
	    // indexes.
	    for(I=new IDVariant(1L); I.compareTo(v_PROPERTCOUNT,true) <=0;I=IDL.Add(I,new IDVariant(1L))) {
	      DOMDProp v_PROPERTY = null;
	      v_PROPERTY = v_STRUCTURE.GetProp(I.intValue());
	      if (v_PROPERTY.DescribeRow) {
	        v_DESCPROPINDE = new IDVariant(I);
	        break;
	      }
	    }
	    IDVariant J = new IDVariant(0,1);
	    for(J=new IDVariant(1L); J.compareTo(v_PROPERTCOUNT,true) <=0;J=IDL.Add(J,new IDVariant(1L))) {
	      DOMDProp v_PROPERTY = null;
	      v_PROPERTY = v_STRUCTURE.GetProp(J.intValue());
	      if (v_PROPERTY.PK) {
	        v_PKPROPEINDEX = new IDVariant(J);
	        break;
	      }
	    }
	    // No describing property leaves the map empty.
	    if (v_DESCPROPINDE.compareTo(new IDVariant(0L),true) > 0) {
	      IDCollection v_DOCUMENTS1 = null;
	      v_DOCUMENTS1 = new IDCollection();
	      // Fills a fresh collection with documents of this type; each element is cast back to
	      // ModuleType below.
	      LoadCollectionBE(v_DOCUMENTS1, new IDVariant(0L).booleanValue(),  new IDVariant(0L).intValue());
	      ListIterator L9 = v_DOCUMENTS1.GetLoopCollection().listIterator();
	      while (L9.hasNext()) {
	        ModuleType C9_DOCUMENTS = (ModuleType)L9.next();
	        IDVariant v_DESCRIPTION = null;
	        v_DESCRIPTION = C9_DOCUMENTS.GetPropByIndex(v_DESCPROPINDE.intValue());
	        IDVariant v_MAINID = null;
	        v_MAINID = C9_DOCUMENTS.GetPropByIndex(v_PKPROPEINDEX.intValue());
	        // Export maps the ID as a string to its description; otherwise the key is the
	        // description upper-cased with spaces removed, as in "Main Unit" to "MAINUNIT", and
	        // the value is the ID.
	        if (export.booleanValue()) {
	          v_MAP.set_Value(IDL.ToString(v_MAINID), v_DESCRIPTION);} else {
	          v_DESCRIPTION = IDL.Replace(IDL.Upper(v_DESCRIPTION),new IDVariant(" "),new IDVariant(""));
	          v_MAP.set_Value(v_DESCRIPTION, v_MAINID);
	          continue;
	        }
	      }
	    }
	    return v_MAP;}
	  catch (Exception ex) {
	      // Errors are reported through MainFrm's error object and null is returned instead of a
	      // map.
	      MainFrm.ErrObj.ProcError("ModuleType","getValueMap", ex);
	     return null;
	  }
	}

	public IDVariant loadFromDescription(IDVariant description) {
        StringBuffer        SQL = new StringBuffer();
        int                 TransCount = 0;
        int                 ReturnStatus = 0;
	  try {


		    TransCount = 0;
		    IDVariant v_ID = new IDVariant(0,1);
		    return v_ID;
		}
		  catch (Exception ex) {
		      MainFrm.ErrObj.ProcError("ModuleType","loadFromDescription", ex);
		      return new IDVariant();
		  }
	}


}

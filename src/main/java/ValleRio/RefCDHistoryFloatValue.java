/*
 * Holds one row of the dbo.REFCDATA_HIST_FLOAT_VALUES table as a document with four numbered
 * properties, specialising RefCDHistoryValue for values stored as decimals. The class metadata is
 * built once and shared by all instances; it defines the key, the foreign key to the history list
 * and the column mapping. An instance must be bound with SetMainFrm, either directly or through
 * the constructor, before its helpers return anything but null, because they all read from the
 * bound main form. Callers obtain instances through the static factory or GetConcreteInstance,
 * then store a value with setValue and rely on the base class to persist it.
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

public class RefCDHistoryFloatValue extends RefCDHistoryValue {

    /**
     * Bound once by SetMainFrm and never replaced afterwards; every helper that returns null reads
     * this field.
     */
    private MyWebEntryPoint  MainFrm;
    /**
     * Replaced whenever SetMainFrm receives a larger in-memory database, so it can change while
     * MainFrm stays fixed.
     */
    private IMDBObj  IMDB;
    /**
     * Optional name registered through SetClassName; when set, the factory creates documents of
     * that class instead of this one.
     */
    private static String ClassName = null;
    /**
     * Property indexes 1 to 4 match the positions given to SetProp in the metadata, and the
     * getters and setters use them to address aVars.
     */
    public static  int REFCDHISFLVA_IDREFCHISFLO = 1;
    public static  int REFCDHISFLVA_IDREFCHISLIS = 2;
    public static  int REFCDHISFLVA_IDEVAREFCDAT = 3;
    public static  int REFCDHISFLVA_VALUE = 4;
    /**
     * aVars is sized MAX_VARS + BASE_VARS, which gives 4 slots.
     */
    public static  int MAX_VARS = 4;
    public static  int BASE_VARS = 0;
    public static  int BASE_COLLS = 0;
    /**
     * Lazily built metadata that all instances share; GetDOMD_RefCDHistoryFloatValue fills it.
     */
    private static DOMDObj MDORefCDHistoryFloatValue;

    public IDVariant getIDREFCHISFLO() {
     return GetPropDirect(REFCDHISFLVA_IDREFCHISFLO);
    }
    public void setIDREFCHISFLO(IDVariant NewValue) {
      ChangePropDirect(REFCDHISFLVA_IDREFCHISFLO, NewValue, false);
    }
    public IDVariant getIDREFCHISLIS() {
     return GetPropDirect(REFCDHISFLVA_IDREFCHISLIS);
    }
    public void setIDREFCHISLIS(IDVariant NewValue) {
      ChangePropDirect(REFCDHISFLVA_IDREFCHISLIS, NewValue, false);
    }
    public IDVariant getIDEVAREFCDAT() {
     return GetPropDirect(REFCDHISFLVA_IDEVAREFCDAT);
    }
    public void setIDEVAREFCDAT(IDVariant NewValue) {
      ChangePropDirect(REFCDHISFLVA_IDEVAREFCDAT, NewValue, false);
    }
    public IDVariant getVALUE() {
     return GetPropDirect(REFCDHISFLVA_VALUE);
    }
    public void setVALUE(IDVariant NewValue) {
      ChangePropDirect(REFCDHISFLVA_VALUE, NewValue, false);
    }
    public static void ImdbInit(IMDBObj IMDB) {   

    }

   
    public RefCDHistoryFloatValue() { 
        super();
    } 

    public RefCDHistoryFloatValue(MyWebEntryPoint w, IMDBObj imdb) {
        super();
        if (w != null)
            SetMainFrm(w, imdb);
    } 

    /**
     * Does real work only on the first call, or when a larger database arrives. For example, with
     * a current IMDB of DBSize 10, an argument of size 12 rebinds, while size 8 or a null argument
     * is ignored.
     */
    public void SetMainFrm(Object mainfrm, Object imdb) {
       boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
       // MainFrm is only set while still null, so a later call with a bigger IMDB keeps the first
       // main form.
       if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // Allocates the property array and runs the metadata initialisation only once, even if
            // the method runs again for a new IMDB.
            if (aVars == null) {
               aVars = new IDVariant[MAX_VARS + BASE_VARS];
               MyMDOInit.Initialize(this);
            }                      
            DOMDObj MD = GetMD();
                         
            // Collections are indexed from 1; the metadata declares SetNumColl(0), so for this
            // class the loop body does not run.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                 IDCollection c = GetCollByIndex(i);
                 c.set_MainFrm(MainFrm);
                 c.set_imdb(imdb);                 
            }
              
            // Passes the binding on so the base class can set up its own state as well.
            super.SetMainFrm(mainfrm, imdb);
       }
    }

	public Object GetMainFrm() {
		return MainFrm;
	
	}
    
    public IDDocHelper  GetDocHelper() {
      if (MainFrm != null)
         return MainFrm.DocHelper;
      else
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
        if (MainFrm != null)       
           return MainFrm.DOModifiedList;
        else

         	return null;
    }
    
    public HashMap GetSchemaCache() {
         if (MainFrm != null)       
            return MainFrm.SchemaCache;      
          else
             return null;
    }

    /**
     * When Open is true it asks the main form's object for DBO(), otherwise for GetDB(). Any
     * exception, including an unbound MainFrm, falls back to the superclass connection.
     */
    public IDConnection GetDBObj(boolean Open) {
      try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
      } catch (Exception e) {
              return super.GetDBObj(Open);
      }
    
    }

    /**
     * Synchronised so that concurrent first calls build the shared metadata exactly once; each
     * later call returns the cached object.
     */
    public static synchronized DOMDObj GetDOMD_RefCDHistoryFloatValue()  {
        if (MDORefCDHistoryFloatValue != null)
           return MDORefCDHistoryFloatValue;
        MDORefCDHistoryFloatValue  = new DOMDObj();
        DOMDObj MDO = MDORefCDHistoryFloatValue;
        MDO.ObjTag = "RefCDHistoryFloatValue"   ; 
        MDO.ObjGUID = "639C8D25-9B7A-46C3-9371-EF6C8716850E";      
        MDO.UIName = "Ref CD History Float Value"   ; 
        MDO.Services = 0;
        MDO.BaseProps = 0;
        MDO.BaseOtherProps = 0;
        MDO.BaseColls = 0;    
        try {  
          // Links to the parent class metadata; a lookup failure is swallowed and leaves BaseMD
          // unset.
          MDO.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
        } catch (Exception e) { }
        MDO.DBCode = "dbo.REFCDATA_HIST_FLOAT_VALUES";
        MDO.DBSchema = "QduezeronetDev."; 
        MDO.SequenceCode = "REFCDATA_HIST_FLOAT_VALUES_ID_REFCDATA_HIST_FLOAT";
        MDO.DBType = 256;
        // Registers two existence checks: one on the primary key and one on the referenced history
        // list row. Placeholders between ~~ markers name properties.
        MDO.AddQuery("5DC42337-10B6-4765-BEDA-4B1E8DC7AEC1", "REFCDATAHISTFLOATVALUES_PK", "select 1 from dbo.REFCDATA_HIST_FLOAT_VALUES where ID_REFCDATA_HIST_FLOAT=~~IDREFCDATAHISTFLOAT~~", "~~!IDREFCDATAHISTFLOAT~~=~~IDREFCDATAHISTFLOAT~~", 1); 
        MDO.AddQuery("DB2D62E3-7FE5-412A-95AB-518185C5C084", "REFCDATAHISTFLOATVALUES_FK_REFCDATA_HIST_FLOAT_VALUES_REFCDATA_HIST_LIST", "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~", "REFCDATA HIST LIST\u00a7~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~", 3); 
        
        MDO.SetNumProp(4);
        MDO.SetNumOtherProp(0);   
        DOMDProp MDP;
        MDP = new DOMDProp();
        MDO.SetProp(1 , MDP);     

        // Property 1 is the primary key, filled by a counter rather than by callers.
        MDP.Index = 1;
        MDP.ObjTag = "IDREFCHISFLO"; 
        MDP.Name = "IDREFCDATAHISTFLOAT";
        MDP.UIName = "ID REFCDATA HIST FLOAT" ;
        MDP.GUID = "7AAAB776-EBE5-4384-8BE2-755423A038EC";
        MDP.Visible = true; 
        MDP.DataType = 1;  
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_REFCDATA_HIST_FLOAT"; 
        MDP.PK = true;  
        MDP.Nullable = false;
        MDP.Counter = true; 
        MDP = new DOMDProp();
        MDO.SetProp(2 , MDP);     

        MDP.Index = 2;
        MDP.ObjTag = "IDREFCHISLIS"; 
        MDP.Name = "IDREFCDATAHISTLIST";
        MDP.UIName = "ID REFCDATA HIST LIST" ;
        MDP.GUID = "8B5E96B8-40CE-48F4-85EB-0D96E0E3A36E";
        MDP.Visible = true; 
        MDP.DataType = 1;  
        MDP.MaxLength = 10;
        MDP.vScale = 0;
            // Ties property 2 to a RefCDSnapshot document; its IDREFCHISLIS property is matched to
            // this class's IDREFCHISLIS.
            DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot" , 1);     
            MDP.LinkedDoc = DOC;
            DOC.SetName("FK_REFCDATA_HIST_FLOAT_VALUES_REFCDATA_HIST_LIST");
			DOC.SetLinkedProp(0,RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS,REFCDHISFLVA_IDREFCHISLIS);
        MDP.DBCode = "ID_REFCDATA_HIST_LIST"; 
        MDP.FK = true;   
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDO.SetProp(3 , MDP);     

        MDP.Index = 3;
        MDP.ObjTag = "IDEVAREFCDAT"; 
        MDP.Name = "IDEVAREFCDATA";
        MDP.UIName = "ID EVA REF CDATA" ;
        MDP.GUID = "2452BC7C-5996-42D6-971B-D9CF57F457B0";
        MDP.Visible = true; 
        MDP.DataType = 1;  
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_EVA_REF_CDATA"; 
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDO.SetProp(4 , MDP);     

        // VALUE has MaxLength 19 and vScale 4; it is the only property without Nullable set to
        // false.
        MDP.Index = 4;
        MDP.ObjTag = "VALUE"; 
        MDP.Name = "VALUE";
        MDP.UIName = "VALUE" ;
        MDP.GUID = "847BE39C-BF0C-47BC-BCB3-D4B5ABFC2D0A";
        MDP.Visible = true; 
        MDP.DataType = 3;  
        MDP.MaxLength = 19;
        MDP.vScale = 4;
        MDP.DBCode = "VALUE"; 
        MDO.SetNumColl(0);
        
        return MDO;      
    }
    
    /**
     * Returns the shared metadata, but calls InitMetadata with the current main form each time.
     */
    public DOMDObj GetMD()  {
         DOMDObj md = GetDOMD_RefCDHistoryFloatValue();
         IOTConnector.InitMetadata(GetMainFrm(),md);
         return md;
    }    
        
    /**
     * Looks up metadata for another class by name; on failure it logs to standard error and
     * returns null.
     */
    public DOMDObj GetMD(String ClassName)  {
      try {
        return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e) {
        System.err.println("[RefCDHistoryFloatValue.GetMD] Exception while computing MetaData: " +e);
        return null;
      }
    }
       
    /**
     * Tries the registry in MyMDOInit first, then the main form. If neither knows the name, the
     * null d fails in SetMainFrm and the catch returns null.
     */
    public IDDocument CreateDocument(String ClassName) {
      try {
          IDDocument d = MyMDOInit.CreateDocument(ClassName);
          if (d == null && MainFrm != null)
                 d = MainFrm.CreateDocument(ClassName);
          d.SetMainFrm(MainFrm,IMDB);
      return d;   
      }
      catch (Exception e) {
        System.err.println("[RefCDHistoryFloatValue.CreateDocument] Exception while creating document: " +e);
        return null;
      }
    }
        
    public void InitDefaults() {
       super.InitDefaults();
    
    } 
   
    /**
     * Defaults are applied before the shared MDOInit initialisation runs on this object.
     */
    public void Init() throws Exception  {
       InitDefaults(); 
       MDOInit.Init(this); 
    } 
    
    /**
     * Indexes 1 to 4 go through this class's setters; any other index reaches the superclass, so
     * inherited properties stay settable by number.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
       if (Idx == REFCDHISFLVA_IDREFCHISFLO) {
          setIDREFCHISFLO(NewValue);
       } else if (Idx == REFCDHISFLVA_IDREFCHISLIS) {
          setIDREFCHISLIS(NewValue);
       } else if (Idx == REFCDHISFLVA_IDEVAREFCDAT) {
          setIDEVAREFCDAT(NewValue);
       } else if (Idx == REFCDHISFLVA_VALUE) {
          setVALUE(NewValue);
       } else {
          super.SetPropByIndex(Idx, NewValue);
       }
    }
      
    public Object GetOtherPropByIndex(int Idx) {
      return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
      super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
       return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)   {

       
    }
    
    
    public void GetValueSource(IDVariant  SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)  {       

       String[] SqlText = new String[6];
       if (SqlText[0] == null) {
          super.GetValueSource(SQLStmt, ColAssignment,  Coll, DummyDoc);
          return;
       }
       StringBuffer SQL = new StringBuffer();
       for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
             SQL.append(SqlText[i]);
             if (i == 2) {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(
                                   new IDVariant(SQL.toString()),
                                   new IDVariant(2L),
                                   AddWC);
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
    }
    
    /**
     * Validation is handed to MDOInit, which reports failure through bError rather than by
     * throwing.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this,Reason, bError);
    }
    
    public String GetDBExpr(int  PropIdx) {

       return "";
    }
 
	public static RefCDHistoryFloatValue CreateRefCDHistoryFloatValue() {
        return CreateRefCDHistoryFloatValue(null, null);
    }    
    /**
     * Delegates with no fallback main form.
     */
    public  static RefCDHistoryFloatValue CreateRefCDHistoryFloatValue(Object mainfrm, Object imdb) {     
        return CreateRefCDHistoryFloatValue(mainfrm, imdb, null);
    }

    /**
     * Returns null when a class name is registered but no main form is given, or when the named
     * component cannot be found.
     */
    public  static RefCDHistoryFloatValue CreateRefCDHistoryFloatValue(Object mainfrm, Object imdb, Object mainfrmCF) {
         /*
         returns an instance of class RefCDHistoryFloatValue
         - if a class name was registered with SetClassName, the document is created through the application or its component
         - if not, a plain RefCDHistoryFloatValue is returned
         */
         RefCDHistoryFloatValue newobj = null;
         if (ClassName == null) 
            newobj = new RefCDHistoryFloatValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb); 
         else {
	        // A class name without a dot is created by the application itself. For "Comp.Doc" the
	        // namespace "Comp" selects a component, which creates "Doc".
	        IWebEntryPoint app;
		    if (mainfrm == null)
		       mainfrm = mainfrmCF;
		    if (mainfrm != null) { 
	            app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
  		           newobj = (RefCDHistoryFloatValue) app
		            .CreateDocument(ClassName);
		        else { 
		 		   String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                   WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
		    	   if (cmp != null)  
		               newobj = (RefCDHistoryFloatValue) cmp.CreateDocument(ClassName.substring(ClassName
		 	               .lastIndexOf('.') + 1));
		    	   else {
		    	       // Records the missing component and the class name in the application's
		    	       // message object instead of throwing.
		    	       app.getDTTObj().AddMsg(1, "", 191, "CreateRefCDHistoryFloatValue", "Can't find component "+ CompNameSpace + " while handling RefCDHistoryFloatValue class factory");
                       app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
		    	   }
		        }
		    }
         }
         return newobj;     
    }

	/**
	 * Synchronised against concurrent registration; it affects every later factory call.
	 */
	public static synchronized void SetClassName(String cn) {
       ClassName = cn;
    }
    
    /**
     * Writes into the shared metadata, so the change applies to all instances; the lock is per
     * property object.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
       DOMDObj  MD =  GetDOMD_RefCDHistoryFloatValue();
       DOMDProp MPR = MD.GetProp(PropIdx.intValue());
       synchronized (MPR) {
         MPR.Concept =  Concept.stringValue();
       }
    }
    
    /**
     * OnShow may replace the form name held in the IDVariant; an empty name means no form is
     * opened and null is returned.
     */
    public WebForm  Show(int OpenAs) {
           DOMDObj  MD = GetMD();
           IDVariant  ClassName = new IDVariant(MD.FormName);
           OnShow(ClassName);
           if (ClassName.stringValue().length() > 0) {
              return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(), OpenAs, this);
           }
           return null;
    }
    
    public static boolean IsMyInstance(Object obj) {
                                          
      return (obj instanceof RefCDHistoryFloatValue);
    }
    
    /**
     * FullName true gives "ValleRio.RefCDHistoryFloatValue". Otherwise the package prefix is cut
     * off only when Glb.ClassWithPackage reports true, giving "RefCDHistoryFloatValue".
     */
    public static String GetClassName(boolean FullName) {          
      return FullName ?  RefCDHistoryFloatValue.class.getName() :
             Glb.ClassWithPackage(RefCDHistoryFloatValue.class) ? RefCDHistoryFloatValue.class.getName().substring(RefCDHistoryFloatValue.class.getPackage().getName().length() + 1) :
             RefCDHistoryFloatValue.class.getName();
    }

    
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
    } 
    
    
   public void OnGetNamedPropertyDefinition(IDVariant  PropertyName, DOMDProp PropertyDefinition) {
           super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
    } 
    
/**
 * Converts the incoming value to a float and stores it in VALUE with scale 4, the same as the
 * property's vScale. Returns 0 on success, or -1 after reporting the exception through the main
 * form's error object.
 */
public int setValue(IDVariant value){	                  

	StringBuffer infoMsg=new StringBuffer();
	int TransCount= 0;
	int ReturnStatus	= 0;
    try {
    	TransCount = 0;
    	IDVariant v_VALUTOBESTOR = null;
    	// Copies the argument so the conversion does not work on the caller's variant.
    	v_VALUTOBESTOR=new IDVariant(value);
    	IDVariant v_FLOATOBESTOR = null;
    	v_FLOATOBESTOR = IDL.ToFloat(v_VALUTOBESTOR);
    	{
    		setVALUE(new IDVariant(new IDVariant (v_FLOATOBESTOR),4));
    		return 0;
    	}
	} catch (Exception _e) {
    	    	MainFrm.ErrObj.ProcError("RefCDHistoryFloatValue","setValue",_e);
    	    	return -1;
    		}						          

 }


/**
 * Builds an unsaved instance keyed by the history list id and the ID taken from rci, then tries to
 * load the matching row. If loading throws, Init supplies defaults instead, so a new value can be
 * created. Returns null only when an outer exception is reported.
 */
public static RefCDHistoryValue GetConcreteInstance(RefdataInfo rci ,IDVariant fkRefCDHystoryList, MyWebEntryPoint MainFrm, IMDBObj IMDB){
	StringBuffer infoMsg=new StringBuffer();
	int TransCount= 0;
	int ReturnStatus	= 0;
    try {
    	TransCount = 0;
    	RefCDHistoryFloatValue v_REFCDFV = null;
    	
    	v_REFCDFV=new RefCDHistoryFloatValue(MainFrm,IMDB);
    	// Both identifying properties are set before LoadFromDB, because the load needs them to
    	// find the row.
    	v_REFCDFV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
    	v_REFCDFV.setIDEVAREFCDAT(rci.getID());
    	try{
    	v_REFCDFV.LoadFromDB();
    	} catch (Exception e3) {
       		// Init runs InitDefaults and MDOInit.Init on the same object, so the caller always
       		// receives an instance, whether loaded or new.
       		v_REFCDFV.Init();
       }    	
   		return v_REFCDFV;
	} catch (Exception _e) {
    	MainFrm.ErrObj.ProcError("RefCDHistoryFloatValue","GetConcreteInstance",_e);
    	return null;
	}						          

}    
      
}

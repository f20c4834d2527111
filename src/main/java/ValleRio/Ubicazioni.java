/*
 * Represents one row of the CES_TAB_UBICAZIONI table as a document whose six values sit in the
 * inherited aVars array, reached by the 1-based index constants declared below. Before the
 * document can use its database or UI helpers, SetMainFrm must bind it to a web entry point and an
 * in-memory database. Its metadata is built once into a static shared by every instance, and GetMD
 * hands it out. OnInit draws a new key from a sequence, and loadFromDescription chains Init,
 * validation and SaveToDB to insert a row from a description alone. CreateUbicazioni either
 * constructs this class directly or, after SetClassName, asks the application or a named component
 * to build the registered class.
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

/**
 * IWare Component Model Document ClassEx
 Returns the document class representing the data of Ubicazioni table (For Internal Use only)
 */
public class Ubicazioni extends ModuleType 
{
   // *** Components instance 'variables' ***
   private MyWebEntryPoint MainFrm;
   /**
    * SetMainFrm replaces this whenever it is given an in-memory database reporting a larger DBSize
    * than the one held here.
    */
   private IMDBObj IMDB;
   /**
    * While null, CreateUbicazioni constructs this class directly; once SetClassName stores a name,
    * the factory delegates creation to the application or a component.
    */
   private static String ClassName = null;

   // *** Properties constants
   public static int UBICAZIONI_IDUBICAZIONE    		        =   1;
   public static int UBICAZIONI_DESCRUBICAZI    		        =   2;
   public static int UBICAZIONI_SEQUENZA        		        =   3;
   public static int UBICAZIONI_IDTEMPLATE      		        =   4;
   public static int UBICAZIONI_TEMPLATE        		        =   5;
   public static int UBICAZIONI_IDPARETEMREM    		        =   6;

   // *** Properties and collections count
   public static int MAX_VARS  =   6;
   public static int BASE_VARS =   0;
   public static int BASE_COLLS=   0;

   // *** Docs Properties Accessors 

	public IDVariant getIDUBICAZIONE()
   {
     return GetPropDirect(UBICAZIONI_IDUBICAZIONE);
   }
 
   public void setIDUBICAZIONE(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_IDUBICAZIONE, NewValue, false);
   }

	public IDVariant getDESCRUBICAZI()
   {
     return GetPropDirect(UBICAZIONI_DESCRUBICAZI);
   }
 
   public void setDESCRUBICAZI(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_DESCRUBICAZI, NewValue, false);
   }

	public IDVariant getSEQUENZA()
   {
     return GetPropDirect(UBICAZIONI_SEQUENZA);
   }
 
   public void setSEQUENZA(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_SEQUENZA, NewValue, false);
   }

	public IDVariant getIDTEMPLATE()
   {
     return GetPropDirect(UBICAZIONI_IDTEMPLATE);
   }
 
   public void setIDTEMPLATE(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_IDTEMPLATE, NewValue, false);
   }

	public IDVariant getTEMPLATE()
   {
     return GetPropDirect(UBICAZIONI_TEMPLATE);
   }
 
   public void setTEMPLATE(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_TEMPLATE, NewValue, false);
   }

	public IDVariant getIDPARETEMREM()
   {
     return GetPropDirect(UBICAZIONI_IDPARETEMREM);
   }
 
   public void setIDPARETEMREM(IDVariant NewValue)
   {
    ChangePropDirect(UBICAZIONI_IDPARETEMREM, NewValue, false);
   }



   // *** Static Init

   public static void ImdbInit(IMDBObj IMDB)
   {
   }

   // *** Constructors

   public Ubicazioni()
   {
   }

   /**
    * A null entry point leaves the document unbound until SetMainFrm is called later, which is
    * what the no-argument CreateUbicazioni yields.
    */
   public Ubicazioni(MyWebEntryPoint w, IMDBObj imdb)
   {
      if (w != null)
         this.SetMainFrm(w, imdb);
    
   }

   // *** Primitives Overrides

   public void SetMainFrm(Object mainfrm, Object imdb)
   {
      // A rebind happens only for a non-null imdb that is the first one or a larger one: with a
      // stored DBSize of 3, a new size of 5 rebinds, while another size of 3 is ignored.
      boolean IMDBChanged=imdb!=null&&(IMDB==null||((IMDBObj)imdb).DBSize()>IMDB.DBSize());
      if (MainFrm==null||IMDBChanged) /* if IMDB!=null also IMDB changed */
      {
         // The entry point is only taken on the first binding; later rebinds triggered by a bigger
         // IMDB keep the original MainFrm.
         if (MainFrm==null)
            MainFrm=(MyWebEntryPoint)mainfrm;
         IMDB=(IMDBObj)imdb;

         // Allocating the value array and running MyMDOInit.Initialize only when aVars is null
         // keeps a rebind from wiping values already set.
         if ( aVars == null )
         {
             aVars = new IDVariant[MAX_VARS+BASE_VARS];
             MyMDOInit.Initialize(this);
         }

         // Set DataBase Connection on Sub-Docs
         DOMDObj MD = GetMD();
         // Collections are numbered from 1 to GetNumColl; the metadata built in this class
         // declares none, so with it the loop body does not run.
         for (int i=1;i<=MD.GetNumColl();i++) {
           IDCollection c = GetCollByIndex(i);
           	c.set_MainFrm(MainFrm);
           	c.set_imdb(imdb);
         }
         // The base class is notified last, after MainFrm, IMDB and the sub-collections already
         // point at the new objects.
         super.SetMainFrm(mainfrm, imdb); 
      }
   }


   public Object GetMainFrm(){
      return MainFrm;
   }

   public IDDocHelper GetDocHelper(){
     if(MainFrm != null)
       return MainFrm.DocHelper;
     return null;
   }

   public Object GetIMDB(){
      return IMDB;
   }

   // This Event gets called when Document data has changed to notify UI
   // to redraw itself.
   public void RefreshUI()
   {
     if(MainFrm != null)
       MainFrm.set_RefreshUI(true);
   }

   // Get docs modified (by scripts) to notify
   public LinkedList GetModifiedList(){
     if(MainFrm != null)
       return MainFrm.DOModifiedList;
     return null;
   }

   // Get DCPU Schema Cache
   public HashMap GetSchemaCache(){
     if(MainFrm != null)
       return MainFrm.SchemaCache;
     return null;
   }

   // Get DB Connection
   public IDConnection GetDBObj(boolean Open)
   {
    // Open selects DBO() over GetDB(); any exception, including the one raised when MainFrm is
    // still null, falls back to the base class connection.
    try{
     return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();  
    }
    catch(Exception e)
    {
      return super.GetDBObj(Open);
    }
   }

   // *** Static Members (MD and Validation)

   private static DOMDObj MDOUbicazioni;
   /**
    * The lock makes the lazy build run under one monitor, so concurrent first callers get the
    * single cached object instead of each building one.
    */
   public synchronized static DOMDObj GetDOMD_Ubicazioni()
   {
    // use memory MD variable if present
    if(MDOUbicazioni != null)
        return MDOUbicazioni;

    MDOUbicazioni = new DOMDObj();

  	MDOUbicazioni.ObjTag         = "Ubicazioni";
  	MDOUbicazioni.ObjGUID        = "22E204C7-84F6-414A-AF0B-7A0C6A7781F0";
  	MDOUbicazioni.UIName         = "Ubicazioni";
  	MDOUbicazioni.Services       = 0;
  	MDOUbicazioni.BaseProps      = 0;
  	MDOUbicazioni.BaseOtherProps = 0; 
  	MDOUbicazioni.BaseColls      = 0;
  	// A failure to load the ModuleType metadata is swallowed, leaving BaseMD at whatever value
  	// DOMDObj gives it by default.
  	try{MDOUbicazioni.BaseMD         = MyMDOInit.GetMetaData("ModuleType");}catch(Exception e){};
  	MDOUbicazioni.DBCode         = "CES_TAB_UBICAZIONI";
  	MDOUbicazioni.DBSchema       = "QduezeronetDev..";
    MDOUbicazioni.SequenceCode   = "CES_TAB_UBICAZIONI_$F";
  	MDOUbicazioni.DBType         = 256;

   // ** Queries for DataEvents ( DatabagEvents, Constraints etc ...)
   MDOUbicazioni.AddQuery("6D79DC61-6CB0-4AF2-BF90-899D361E9493","CESTABUBICAZIONI_PK","select 1 from CES_TAB_UBICAZIONI where ID_UBICAZIONE=~~IDUBICAZIONE~~","~~!IDUBICAZIONE~~=~~IDUBICAZIONE~~" , 1);
   // This query looks for CES_ANAGRAFICA rows whose ID_UBICAZIONE equals this document's key.
   MDOUbicazioni.AddQuery("3203735B-A82E-46A3-B34E-8BEC7DBE1D41","AltreAnagrafiche_FK_CES_ANAGRAFICA06","select 1 from CES_ANAGRAFICA where ID_UBICAZIONE=~~IDUBICAZIONE~~","Cespite"+((char)167)+"~~!IDUBICAZIONE~~=~~IDUBICAZIONE~~" , 4);
   // ** Properties (Name, Specs and other properties)

   	MDOUbicazioni.SetNumProp(6);
   	MDOUbicazioni.SetNumOtherProp(0);

   	DOMDProp MDP;

    // -- IDUBICAZIONE -----

   	MDP = new DOMDProp();
   	// Slot 1 matches UBICAZIONI_IDUBICAZIONE and maps to the non-nullable primary key column
   	// ID_UBICAZIONE.
   	MDOUbicazioni.SetProp(1,MDP);

   	MDP.Index              = 1;
   	MDP.ObjTag             = "IDUBICAZIONE";	
   	MDP.Name               = "IDUBICAZIONE";	
   	MDP.UIName             = "ID UBICAZIONE";	
   	MDP.GUID               = "46728420-0DDE-4637-AB98-D6E4B784D06D";	
   	MDP.Visible            = true;
   	MDP.DataType           = 1;
   	MDP.MaxLength          = 10;
   	MDP.vScale             = 0;
   	MDP.DBCode             = "ID_UBICAZIONE";
   	MDP.PK                 = true;
   	MDP.Nullable           = false;

    // -- DESCRUBICAZI -----

   	MDP = new DOMDProp();
   	MDOUbicazioni.SetProp(2,MDP);

   	MDP.Index              = 2;
   	MDP.ObjTag             = "DESCRUBICAZI";	
   	// Name is the long form while ObjTag matches the accessor names used in the Java code.
   	MDP.Name               = "DESCRUBICAZIONE";	
   	MDP.UIName             = "DESCR UBICAZIONE";	
   	MDP.GUID               = "0177E4C4-19F1-4718-B0A0-67816BC87897";	
   	MDP.Visible            = true;
   	MDP.DataType           = 5;
   	MDP.MaxLength          = 50;
   	MDP.vScale             = 0;
   	MDP.DBCode             = "DESCR_UBICAZIONE";
   	MDP.Nullable           = false;
   	// This is the only property marked DescribeRow, so it is the one flagged to describe the row.
   	MDP.DescribeRow        = true;

    // -- SEQUENZA -----

   	MDP = new DOMDProp();
   	MDOUbicazioni.SetProp(3,MDP);

   	MDP.Index              = 3;
   	MDP.ObjTag             = "SEQUENZA";	
   	MDP.Name               = "SEQUENZA";	
   	MDP.UIName             = "SEQUENZA";	
   	MDP.GUID               = "D123A3DE-0EFE-482D-B3CD-644D0D7D1E14";	
   	MDP.Visible            = true;
   	MDP.DataType           = 1;
   	MDP.MaxLength          = 10;
   	MDP.vScale             = 0;
   	MDP.DBCode             = "SEQUENZA";
   	MDP.Nullable           = false;

    // -- IDTEMPLATE -----

   	MDP = new DOMDProp();
   	MDOUbicazioni.SetProp(4,MDP);

   	MDP.Index              = 4;
   	MDP.ObjTag             = "IDTEMPLATE";	
   	MDP.Name               = "IDTEMPLATE";	
   	MDP.UIName             = "ID TEMPLATE";	
   	MDP.GUID               = "E58A58E0-44C8-4B9D-87DC-25DD274D4E86";	
   	MDP.Visible            = true;
   	MDP.DataType           = 1;
   	MDP.MaxLength          = 10;
   	MDP.vScale             = 0;
   	// Unlike the first three properties, this one and the next two never set Nullable, so they
   	// keep the DOMDProp default.
   	MDP.DBCode             = "ID_TEMPLATE";

    // -- TEMPLATE -----

   	MDP = new DOMDProp();
   	MDOUbicazioni.SetProp(5,MDP);

   	MDP.Index              = 5;
   	MDP.ObjTag             = "TEMPLATE";	
   	MDP.Name               = "TEMPLATE";	
   	MDP.UIName             = "TEMPLATE";	
   	MDP.GUID               = "F7E6F890-5EBB-4853-9715-A99294C886BD";	
   	MDP.Visible            = true;
   	MDP.DataType           = 5;
   	MDP.MaxLength          = 25;
   	MDP.vScale             = 0;
   	MDP.DBCode             = "TEMPLATE";

    // -- IDPARETEMREM -----

   	MDP = new DOMDProp();
   	MDOUbicazioni.SetProp(6,MDP);

   	MDP.Index              = 6;
   	MDP.ObjTag             = "IDPARETEMREM";	
   	MDP.Name               = "IDPARENTTEMPLATEREMOTE";	
   	MDP.UIName             = "ID PARENT TEMPLATE REMOTE";	
   	MDP.GUID               = "36650E1A-4001-40FD-8BAA-776CE3C2B6FE";	
   	MDP.Visible            = true;
   	MDP.DataType           = 1;
   	MDP.MaxLength          = 10;
   	MDP.vScale             = 0;
   	MDP.DBCode             = "ID_PARENT_TEMPLATE_REMOTE";


	// ** Collections

  	MDOUbicazioni.SetNumColl(0);

    return MDOUbicazioni;
   }


   public DOMDObj GetMD(){
       // Each call re-runs IOTConnector.InitMetadata on the shared static metadata with this
       // instance's MainFrm.
       DOMDObj md = GetDOMD_Ubicazioni();
       IOTConnector.InitMetadata(GetMainFrm(), md);
       return md;
   }

   public DOMDObj GetMD(String ClassName)
   {
      // A lookup failure is printed to standard error and reported to the caller as null.
      try{return MyMDOInit.GetMetaData(ClassName);}
      catch(Exception e){
         System.err.println("[Ubicazioni.GetMD] Exception while computing MetaData: "+e);
         return null;}
   }

   public IDDocument CreateDocument(String ClassName)
   {
      try
      {
         // A null from the static factory falls back to the entry point's dynamic subclassing; if
         // both give null, the SetMainFrm call throws and the catch returns null.
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d==null&&MainFrm!=null)
         {
            // Dynamic SubClassing
            d=MainFrm.CreateDocument(ClassName);
         }
         // The new document inherits this document's entry point and in-memory database.
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch(Exception e)
      {
         System.err.println("[Ubicazioni.CreateDocument] Exception while creating document: "+e);
         return null;
      }
   }

   // Sets the default values of the properties
   public void InitDefaults(){
      super.InitDefaults();

   }
   
   // *** Init Document with default data (me and children)
   public void Init() throws Exception
   {
      // Defaults are applied before MDOInit.Init runs its initialisation on this document.
      InitDefaults();
      MDOInit.Init(this);
   }

   // *** Interface IProps Primitives Implementation
   public void SetPropByIndex(int Idx,IDVariant NewValue){
      // Indexes outside 1..6 are passed to the base class.
      if (Idx==UBICAZIONI_IDUBICAZIONE)            setIDUBICAZIONE(NewValue);
      else if (Idx==UBICAZIONI_DESCRUBICAZI)       setDESCRUBICAZI(NewValue);
      else if (Idx==UBICAZIONI_SEQUENZA)           setSEQUENZA(NewValue);
      else if (Idx==UBICAZIONI_IDTEMPLATE)         setIDTEMPLATE(NewValue);
      else if (Idx==UBICAZIONI_TEMPLATE)           setTEMPLATE(NewValue);
      else if (Idx==UBICAZIONI_IDPARETEMREM)       setIDPARETEMREM(NewValue);
      else  super.SetPropByIndex(Idx,NewValue);

   }

   public Object GetOtherPropByIndex(int Idx){
      return super.GetOtherPropByIndex(Idx);
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue){
      super.SetOtherPropByIndex( Idx, NewValue);
   }

   public IDCollection GetCollByIndex(int Idx)
   {
      return super.GetCollByIndex( Idx );
   }

   // Event used to manage MasterTable
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,LinkedList ColAssignment)
   {
   }

   // Event used to manage value assignment from source
   public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
   {
      // The six entries are SQL sections appended in order; after section index 2 the DummyDoc's
      // OnSQLQuery may supply an extra condition.
      String[] SqlText = new String[6];
      if (SqlText[0]==null) // OnSQLQuery not called
      {
         super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc); // Call standard behavior
         return;
      }
      StringBuffer SQL = new StringBuffer(); // Start of user defined details
      for (int i=0;i<6;i++)
      {
         if (SqlText[i]!=null)
         {
           SQL.append(SqlText[i]);// Add SQL string to the one calculated
           if (i==2)
           {// Here section 3 add where condition
             // Call OnSQLQuery Event that was not called
             IDVariant AddWC = new IDVariant();
             DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
             
             if (AddWC.stringValue().length() > 0) {
             
               // An empty section 2 gets " where " before the extra condition, otherwise " and ":
               // with section 2 "" and a condition "X=1" the text gains " where X=1".
               if (SqlText[i].length()==0)
                 SQL.append(" where ");
              else
                 SQL.append(" and ");
              SQL.append(AddWC);// Add user WHERE condition
               }
           }
         }
      }
      SQLStmt.set(new IDVariant(SQL.toString())); // Update Statement variable with user defined one
   }

   public void InternalValidate(int Reason,IDVariant bError)
   {
      // A non-null description equal to the empty string marks the document as failing validation
      // and records an error on DESCRUBICAZI.
      if (!IDL.IsNull(getDESCRUBICAZI())) {
         if ((getDESCRUBICAZI().compareTo(new IDVariant(""), true) == 0) )
          { bError.set(IDVariant.TRUE);
             SetPropError(UBICAZIONI_DESCRUBICAZI,"([DESCR_UBICAZIONE]<>'')"); }
      }

      // The constraint check runs even when the description test has already set bError.
      MDOInit.InternalValidate( this, Reason, bError); // Check Constraint validation
   }

   // *** Returns the Property Expression as recognized by the DBMS ( for insert, SQL Stmts etc... )
   public String GetDBExpr(int PropIdx)
   {
      // Every property index yields an empty string here.
      return "";
   }

   // Create... functions - Standard Class Factory interface

   public static Ubicazioni CreateUbicazioni(){
      // Passing nulls means, while ClassName is null, an unbound document.
      return CreateUbicazioni(null, null);
   }
   public static Ubicazioni CreateUbicazioni(Object mainfrm, Object imdb){
    return CreateUbicazioni(mainfrm, imdb, null);
   }
   public static Ubicazioni CreateUbicazioni(Object mainfrm, Object imdb, Object mainfrmCF){
      Ubicazioni newobj=null;
      if (ClassName==null)
         newobj=new Ubicazioni( (MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      else
      {
         // ** Custom Factory for Ubicazioni
         // get right instance of app ( * mainfrmCF can be app or component * )
         if (mainfrm==null) mainfrm=mainfrmCF; /* method base */
         if (mainfrm!=null) {
           IWebEntryPoint app = (((IWebEntryPoint) mainfrm).GetApplication());
           // A name without a dot is created by the application; "Comp.MyDoc" is split at the last
           // dot into namespace "Comp" and class "MyDoc".
           if (ClassName.lastIndexOf('.')==-1)
             newobj=(Ubicazioni)app.CreateDocument(ClassName);
           else {
             // Need to search for Class in correct component
             String CompNameSpace=ClassName.substring(0, ClassName.lastIndexOf('.'));
             // If no component matches the namespace, a message carrying ClassName is added and
             // null is returned.
             WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
             if (cmp!=null)
               newobj=(Ubicazioni)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
             else
             { app.getDTTObj().AddMsg(1,"", 191, "CreateUbicazioni", "Can't find component "+CompNameSpace+" while handling Ubicazioni class factory");
               app.getDTTObj().AddParameter("", "", "ClassName", ClassName); } /* Pass Class Name Information */
           }
         }
      }
      return newobj;
   }

   /**
    * The name is static, so it changes the outcome of every later CreateUbicazioni call in the
    * process.
    */
   public synchronized static void SetClassName(String cn){
    ClassName = cn; 
   }

   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
     // The concept is written into the shared static metadata, so it affects every Ubicazioni
     // instance; the property object itself is the lock.
     DOMDObj MD=GetDOMD_Ubicazioni();
     DOMDProp MPR=MD.GetProp(PropIdx.intValue());
     synchronized(MPR) { MPR.Concept=Concept.stringValue(); }
   }

   // Shows Entity Document as FormName is specified by MetaData
   public WebForm Show(int OpenAs)
   {
      // OnShow may rewrite the form name taken from metadata; an empty result opens no form and
      // returns null.
      DOMDObj MD=GetMD();
      IDVariant ClassName=new IDVariant(MD.FormName);
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0) {
         return WebForm.NewInstance( (WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      }
      return null;
   }

   public static boolean IsMyInstance(Object obj){
     return (obj instanceof Ubicazioni);
   }

   public static String GetClassName(boolean FullName){
       // When Glb.ClassWithPackage is true the package prefix and its dot are cut off, so
       // "ValleRio.Ubicazioni" becomes "Ubicazioni".
       if (!FullName) return Glb.ClassWithPackage(Ubicazioni.class) ?
         Ubicazioni.class.getName().substring(Ubicazioni.class.getPackage().getName().length()+1) : Ubicazioni.class.getName();
       return Ubicazioni.class.getName();
   }

   // *** EVENTS ***
   
   // ** DatabagEvents handled internally

   public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error){
      super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
   }

   // ** Dynamic Parsing of PropertyName

   public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
   {
     super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
   }

   /**
    * Sets up a new row by taking the next value of the CESN_ID_TABELLE sequence as its key and
    * starting SEQUENZA at 1; any exception goes to the entry point's error handler.
    */
   public void OnInit(){
   // *** Functions and Variables Declarations
   StringBuffer SQL = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;


   /* ***************** Function implementation section ***************** */
   try {

   TransCount = 0;

   // Init the header with default data

   setIDUBICAZIONE(Sequence.GetNextSequence(new IDVariant("CESN_ID_TABELLE"), MainFrm, IMDB));

   setSEQUENZA(new IDVariant(1L));

    }    

catch (Exception e)
{
   // *** General Exception Handler

   MainFrm.ErrObj.ProcError( "Ubicazioni", "OnInit",e);
}

   // Function End

   }

   /**
    * Inserts a location from its description alone: Init applies defaults, the description is set,
    * and SaveToDB runs only when Validate succeeds.
    */
   public IDVariant loadFromDescription(IDVariant description){
   // *** Functions and Variables Declarations
   StringBuffer SQL = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;


   /* ***************** Function implementation section ***************** */
   try {

   TransCount = 0;

   // Init the header with default data

   Init();

   setDESCRUBICAZI(new IDVariant(description));

   IDVariant valid = null;

   valid = new IDVariant(Validate());

   if (valid.booleanValue()) {

      // Save data

      SaveToDB();

      // After a successful save the caller gets the key held in the document.
      return getIDUBICAZIONE();

       }

else {

      // Zero tells the caller that validation failed and nothing was saved.
      return new IDVariant(0L);

   }

    }    

catch (Exception e)
{
   // *** General Exception Handler

   MainFrm.ErrObj.ProcError( "Ubicazioni", "loadFromDescription",e);
}

   // Reached only after an exception was handled, so an empty value sets this case apart from the
   // zero returned on a validation failure.
   return new IDVariant();

   // Function End

   }
}

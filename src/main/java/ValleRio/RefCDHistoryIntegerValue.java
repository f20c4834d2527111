/*
 * Represents one row of dbo.REFCDATA_HIST_INTEGER_VALUES as a document that stores an integer
 * VALUE for a history list and a refdata id. Shared metadata describes the table, its four
 * columns, its key queries and its link to RefCDSnapshot, and is built lazily only once. Instances
 * keep their values in property slots indexed by the REFCDHISINVA_ constants. An instance is
 * usable only after SetMainFrm binds it to a web entry point and an in-memory DB, which allocates
 * the slot array. GetConcreteInstance creates, keys and loads an instance, and setValue converts
 * its input to an integer before storing it.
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

public class RefCDHistoryIntegerValue extends RefCDHistoryValue{
	

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	
	/**
	 * Optional override for the class factory; while null, CreateRefCDHistoryIntegerValue uses the
	 * plain constructor.
	 */
	private static String ClassName = null;
	public static int REFCDHISINVA_IDREFCHISINT = 1;
	public static int REFCDHISINVA_IDREFCHISLIS = 2;
	public static int REFCDHISINVA_IDEVAREFCDAT = 3;
	public static int REFCDHISINVA_VALUE = 4;

	
	/**
	 * Number of property slots this class adds, one for each REFCDHISINVA_ index from 1 to 4.
	 */
	public static int MAX_VARS = 4;

	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
    private static DOMDObj MDORefCDHistoryIntegerValue;
    	
  public IDVariant getIDREFCHISINT() {
      return GetPropDirect(REFCDHISINVA_IDREFCHISINT);
  }
  public void setIDREFCHISINT(IDVariant NewValue) {
      ChangePropDirect(REFCDHISINVA_IDREFCHISINT, NewValue, false);
  }

  public IDVariant getIDREFCHISLIS() {
      return GetPropDirect(REFCDHISINVA_IDREFCHISLIS);
  }
  public void setIDREFCHISLIS(IDVariant NewValue) {
      ChangePropDirect(REFCDHISINVA_IDREFCHISLIS, NewValue, false);
  }
  
  public IDVariant getIDEVAREFCDAT() {
      return GetPropDirect(REFCDHISINVA_IDEVAREFCDAT);
  }
  public void setIDEVAREFCDAT(IDVariant NewValue) {
      ChangePropDirect(REFCDHISINVA_IDEVAREFCDAT, NewValue, false);
  }

  public IDVariant getVALUE() {
      return GetPropDirect(REFCDHISINVA_VALUE);
  }
  public void setVALUE(IDVariant NewValue) {
      ChangePropDirect(REFCDHISINVA_VALUE, NewValue, false);
  }
   
  public static void ImdbInit(IMDBObj IMDB){


  }
  
  public RefCDHistoryIntegerValue(){
	  
  }
  
  /**
   * With a null entry point nothing is bound and aVars stays unallocated until a later SetMainFrm
   * call.
   */
  public RefCDHistoryIntegerValue(MyWebEntryPoint w, IMDBObj imdb){
	  if (w!=null){
		  this.SetMainFrm(w, imdb);
	  }
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
      // Rebinding happens only for a non-null imdb that is the first one seen or reports a larger
      // DBSize: with a held DBSize of 3, a new one of 5 rebinds, while one of 2 is ignored once
      // MainFrm is set.
      boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
      if (MainFrm == null || IMDBChanged)
      {
          int i;
          // The entry point is taken only on the first binding; later calls keep the original
          // frame even when a different one is passed.
          if (MainFrm == null)
              MainFrm = (MyWebEntryPoint)mainfrm;
          IMDB = (IMDBObj)imdb;
          // The slot array is allocated and initialised once, so later rebinds keep the property
          // values already held.
          if (aVars == null)
          {
              aVars = new IDVariant[MAX_VARS + BASE_VARS];
              MyMDOInit.Initialize(this);
          }
          DOMDObj MD = GetMD();
          // Collection indexes start at 1; each collection receives the same frame and imdb as the
          // document.
          for (i = 1; i <= MD.GetNumColl(); i++){
              IDCollection c = GetCollByIndex(i);
              c.set_MainFrm(MainFrm);
              c.set_imdb(imdb);
          }
          super.SetMainFrm(mainfrm, imdb);
      }

  }
  
  public Object GetMainFrm(){
      return MainFrm;
  }
  
  public IDDocHelper GetDocHelper()
  {
      if (MainFrm != null)
          return MainFrm.DocHelper;
      else
          return null;
  }

  public Object GetIMDB(){
      return IMDB;
  }

  public void RefreshUI()
  {
      if (MainFrm != null)
          MainFrm.set_RefreshUI(true);
  }


  public LinkedList GetModifiedList(){
  	if (MainFrm != null)
  		return MainFrm.DOModifiedList;
  	else
  		return null;
  }

  public HashMap GetSchemaCache(){
  	if (MainFrm != null)
  		return MainFrm.SchemaCache;
  	else
  		return null;
  }
  


  public IDConnection GetDBObj(boolean Open)
  {
      try {
          // Open selects DBO() over GetDB(); any exception, including a missing MainFrm, falls
          // back to the base class connection.
          return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
      }
      catch (Exception e) {
          return super.GetDBObj(Open);
      }
  }
  

  /**
   * Synchronized lazy build, so concurrent first callers all receive the same metadata object and
   * later calls return it directly.
   */
  public static synchronized DOMDObj GetDOMD_RefCDHistoryIntegerValue()
  {
      if (MDORefCDHistoryIntegerValue != null)
          return MDORefCDHistoryIntegerValue;

      MDORefCDHistoryIntegerValue = new DOMDObj();
      MDORefCDHistoryIntegerValue.ObjTag = "RefCDHistoryIntegerValue";
      MDORefCDHistoryIntegerValue.ObjGUID = "C67C5F49-7FE3-4746-8C91-3268BD65E4B1";
      MDORefCDHistoryIntegerValue.UIName = "Ref CD History Integer Value";
      MDORefCDHistoryIntegerValue.Services = 0;
      MDORefCDHistoryIntegerValue.BaseProps = 0;
      MDORefCDHistoryIntegerValue.BaseOtherProps = 0;
      MDORefCDHistoryIntegerValue.BaseColls = 0;
      try {
          // A failed base metadata lookup is swallowed and leaves BaseMD unset rather than
          // aborting the build.
          MDORefCDHistoryIntegerValue.BaseMD = MyMDOInit.GetMetaData( "RefCDHistoryValue");
      }
      catch (Exception e) {
      }

     MDORefCDHistoryIntegerValue.DBCode = "dbo.REFCDATA_HIST_INTEGER_VALUES";
      MDORefCDHistoryIntegerValue.DBSchema = "QduezeronetDev.";
      MDORefCDHistoryIntegerValue.SequenceCode = "REFCDATA_HIST_INTEGER_VALUES_ID_REFCDATA_HIST_INTEGER";
      MDORefCDHistoryIntegerValue.DBType = 256;

      // Setup sql statements
      MDORefCDHistoryIntegerValue.AddQuery("3C1CF798-F14E-47FC-8F19-CF6220E847E3", "REFCDATAHISTINTEGERVALUES_PK", "select 1 from dbo.REFCDATA_HIST_INTEGER_VALUES where ID_REFCDATA_HIST_INTEGER=~~IDREFCDATAHISTINTEGER~~", "~~!IDREFCDATAHISTINTEGER~~=~~IDREFCDATAHISTINTEGER~~", 1);
      // Two lookup queries: one checks that a primary key already exists, the other checks that
      // the referenced REFCDATA_HIST_LIST row exists; the ~~NAME~~ markers are placeholders for
      // property values.
      MDORefCDHistoryIntegerValue.AddQuery("B9483C0A-AD77-43E9-9825-8B5DE9B0E3F4", "REFCDATAHISTINTEGERVALUES_FK_REFCDATA_HIST_INTEGER_VALUES_REFCDATA_HIST_LIST", "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~", "REFCDATA HIST LIST\u00a7~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~", 3);


      // The property count must match MAX_VARS, because each SetProp call below uses one of the
      // indexes 1 to 4.
      MDORefCDHistoryIntegerValue.SetNumProp(4);

      MDORefCDHistoryIntegerValue.SetNumOtherProp(0);

      DOMDProp MDP = new DOMDProp();
      MDORefCDHistoryIntegerValue.SetProp( REFCDHISINVA_IDREFCHISINT, MDP);
      MDP.Index = REFCDHISINVA_IDREFCHISINT;
      MDP.ObjTag = "IDREFCHISINT";
      MDP.Name = "IDREFCDATAHISTINTEGER";
      MDP.UIName = "ID REFCDATA HIST INTEGER";
      MDP.GUID = "121552D3-D8EF-4B45-A8AA-EA1E614D1E89";
      MDP.Visible = true;
      MDP.DataType    = 1;
      MDP.MaxLength   = 10;
      MDP.vScale = 0;

      MDP.DBCode = "ID_REFCDATA_HIST_INTEGER";
      // The primary key is a non-nullable counter column.
      MDP.PK = true;
      MDP.Nullable = false;
      MDP.Counter = true;





      MDP = new DOMDProp();
      MDORefCDHistoryIntegerValue.SetProp( REFCDHISINVA_IDREFCHISLIS, MDP);
      MDP.Index = REFCDHISINVA_IDREFCHISLIS;
      MDP.ObjTag = "IDREFCHISLIS";
      MDP.Name = "IDREFCDATAHISTLIST";
      MDP.UIName = "ID REFCDATA HIST LIST";
      MDP.GUID = "4539D4F8-15EC-4B2F-B8A4-924748999D1E";
      MDP.Visible = true;
      MDP.DataType    = 1;
      MDP.MaxLength   = 10;
      MDP.vScale = 0;

         // Links this foreign key to RefCDSnapshot by pairing its IDREFCHISLIS property with this
         // class's IDREFCHISLIS.
         DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot", 1);
         DOC.SetName("FK_REFCDATA_HIST_INTEGER_VALUES_REFCDATA_HIST_LIST");
         DOC.SetLinkedProp(0, RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS, REFCDHISINVA_IDREFCHISLIS);
         MDP.LinkedDoc = DOC;

      MDP.DBCode = "ID_REFCDATA_HIST_LIST";
      MDP.FK = true;
      MDP.Nullable = false;


      MDP = new DOMDProp();
      MDORefCDHistoryIntegerValue.SetProp( REFCDHISINVA_IDEVAREFCDAT, MDP);
      MDP.Index = REFCDHISINVA_IDEVAREFCDAT;
      MDP.ObjTag = "IDEVAREFCDAT";
      MDP.Name = "IDEVAREFCDATA";
      MDP.UIName = "ID EVA REF CDATA";
      MDP.GUID = "8DF4CEE6-0694-46A1-9835-BDC4EA86B634";
      MDP.Visible = true;
      MDP.DataType    = 1;
      MDP.MaxLength   = 10;
      MDP.vScale = 0;

      MDP.DBCode = "ID_EVA_REF_CDATA";
      // This id is required but, unlike the list id, is not declared as a foreign key.
      MDP.Nullable = false;

      

      MDP = new DOMDProp();
      MDORefCDHistoryIntegerValue.SetProp ( REFCDHISINVA_VALUE, MDP);
      MDP.Index = REFCDHISINVA_VALUE;
      MDP.ObjTag = "VALUE";
      MDP.Name = "VALUE";
      MDP.UIName = "VALUE";
      MDP.GUID = "82D8C0C6-74F7-43C5-B39E-8A7D95820BAF";
      MDP.Visible = true;
      MDP.DataType    = 1;
      MDP.MaxLength   = 10;
      MDP.vScale = 0;

      // Nullable is not set for VALUE, so it keeps the DOMDProp default.
      MDP.DBCode = "VALUE";

      MDORefCDHistoryIntegerValue.SetNumColl(0);
      
      return MDORefCDHistoryIntegerValue;

  }
  
  public DOMDObj GetMD()
  {
      // The metadata is shared, but InitMetadata runs on every call with the current frame.
      DOMDObj md = GetDOMD_RefCDHistoryIntegerValue();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
  }


  public DOMDObj GetMD (String ClassName)
  {
      try{
    	  // Metadata lookup by class name; on failure the error is written to stderr and null is
    	  // returned.
    	  return MyMDOInit.GetMetaData(ClassName);
      }catch(Exception e){System.err.println("[RefCDHistoryIntegerValue.GetMD] Exception while computing MetaData: "+e);return null;}
  
  }

  public IDDocument CreateDocument(String ClassName)
  {   
	  try{
		  // Tries the metadata factory first and the bound entry point second; a null from both
		  // reaches the SetMainFrm call, throws, and the catch logs it and returns null.
		  IDDocument d = MyMDOInit.CreateDocument(ClassName);
		  if (d==null && MainFrm != null) 
			  d = MainFrm.CreateDocument(ClassName);
		  d.SetMainFrm(MainFrm, IMDB);
		  return d;
	  }catch(Exception e){
		  System.err.println("[RefCDHistoryIntegerValue.CreateDocument] Exception while creating document: "+e);return null;
	  }
  }

  public void InitDefaults()
  {
      super.InitDefaults();

  }


  public void Init() throws Exception
  {
      // Defaults must be applied before MDOInit.Init runs.
      InitDefaults();
      MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
      // Indexes 1 to 4 go through the typed setters; any other index is handled by the base class.
      if (Idx == REFCDHISINVA_IDREFCHISINT) setIDREFCHISINT(NewValue);
      else if (Idx == REFCDHISINVA_IDREFCHISLIS) setIDREFCHISLIS(NewValue);
      else if (Idx == REFCDHISINVA_IDEVAREFCDAT) setIDEVAREFCDAT(NewValue);
      else if (Idx == REFCDHISINVA_VALUE) setVALUE(NewValue);
      else
          super.SetPropByIndex (Idx, NewValue);
  }


  public Object GetOtherPropByIndex(int Idx)
  {
      
      return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
      super.SetOtherPropByIndex (Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
      
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
                             LinkedList ColAssignment)
  {
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
                             IDCollection Coll, IDDocument DummyDoc)
  {
      String [] SqlText = new String[6];
      if (SqlText[0] == null)
          super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      else {
           StringBuffer SQL = new StringBuffer();
            for (int i = 0; i < 6; i++) {
                if (SqlText[i] != null) {
                    SQL.append(SqlText[i]);
                    if (i == 2) {
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant( SQL.toString()),
                                            new IDVariant((long)2), AddWC);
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
            SQLStmt.set (new IDVariant(SQL.toString()));
      }
  }


  public void InternalValidate(int Reason, IDVariant bError)
  {
      // Validation is delegated to MDOInit with the caller's reason code, and errors are reported
      // through bError.
      MDOInit.InternalValidate(this, Reason, bError);

  }

  public String GetDBExpr(int PropIdx)
  {
      
	  // Returns an empty string for every index, so this class supplies no computed SQL expression
	  // for any property.
	  String SQL = "";
      return SQL;
  }

  public static RefCDHistoryIntegerValue CreateRefCDHistoryIntegerValue() {
      return CreateRefCDHistoryIntegerValue (null, null);
  }
  
  public static RefCDHistoryIntegerValue CreateRefCDHistoryIntegerValue(Object mainfrm, Object imdb) 
  {
      return CreateRefCDHistoryIntegerValue(mainfrm, imdb, null);
  }

  public static RefCDHistoryIntegerValue CreateRefCDHistoryIntegerValue(Object mainfrm, Object imdb, Object mainfrmCF)
  {
      RefCDHistoryIntegerValue  newobj = null;
      // Without an override class name, the document is built directly from the given frame and
      // imdb.
      if (ClassName==null) {
          newobj = new RefCDHistoryIntegerValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      }
      else {
          // mainfrmCF is used only when mainfrm is null; if both are null the method returns null.
          if (mainfrm == null) {
              mainfrm = mainfrmCF;
          }
          if (mainfrm != null) {
	          IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
	          // A name without a dot is created by the application; otherwise it is split at the
	          // last dot, so "Comp.Doc" looks up component "Comp" and creates "Doc" there.
	          if (ClassName.lastIndexOf ('.') == -1) {
	              newobj = (RefCDHistoryIntegerValue)app.CreateDocument(ClassName);
	          }
	          else {
	              String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf ('.'));
	              WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
	              if (cmp != null)
	                  newobj = (RefCDHistoryIntegerValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf ('.') + 1));
	              else {
	                  // When the component is missing, a message and the class name are logged and
	                  // null is returned.
	                  app.getDTTObj().AddMsg(1, "", 191, "CreateRefCDHistoryIntegerValue", "Can't find component " + CompNameSpace + " while handling RefCDHistoryIntegerValue class factory");
	                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
	              }
	          }
          }
      }
      return newobj;
  }

  public static synchronized void SetClassName(String cn) {
      ClassName = cn;
  }
  
  public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept) 
  {
      DOMDObj MD = GetDOMD_RefCDHistoryIntegerValue();
      DOMDProp MPR = MD.GetProp (PropIdx.intValue());
      // Locks the single shared property definition while its concept string is replaced.
      synchronized(MPR) {
          MPR.Concept = Concept.stringValue();
      }
  }
  
  public WebForm Show(int OpenAs) {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      // OnShow may change the form name; an empty name means no form is opened and null is
      // returned.
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0)
          return WebForm.NewInstance ((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      else
          return null;
  }
  
  public static boolean IsMyInstance(Object obj) {
      return obj instanceof RefCDHistoryIntegerValue;
  }
  
  public static String GetClassName(boolean FullName) {
      // With FullName false and Glb.ClassWithPackage true, the package prefix and its dot are
      // removed, so "ValleRio.RefCDHistoryIntegerValue" becomes "RefCDHistoryIntegerValue".
      return FullName ? RefCDHistoryIntegerValue.class.getName() : Glb.ClassWithPackage (RefCDHistoryIntegerValue.class) ? RefCDHistoryIntegerValue.class.getName().substring (RefCDHistoryIntegerValue.class.getPackage().getName().length() + 1) : RefCDHistoryIntegerValue.class.getName();
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
                            IDCachedRowSet RecordSet, IDVariant Error)
  {

      super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(
	      IDVariant PropertyName, 
	      DOMDProp PropertyDefinition)
	  {
	      super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	  }
  
  public int setValue(IDVariant value){	  
	  StringBuffer E = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0;

	  try
	  {
	    TransCount = 0;
	
	    IDVariant v_VALUTOBESTOR = null; 
	
	    // The input is converted with IDL.ToInteger, and the result is wrapped in a new IDVariant
	    // before it is stored in VALUE.
	    v_VALUTOBESTOR = IDL.ToInteger(value);
	
	    this.setVALUE(new IDVariant(v_VALUTOBESTOR));
	
	    // Returns 0 on success and -1 after any exception, which is first reported through the
	    // entry point's error object.
	    return 0;
	  }
	  catch (Exception _e)
	  {
	    MainFrm.ErrObj.ProcError("RefCDHistoryIntegerValue", "setValue", _e);
	    return -1;
	  }
  }
  
  //RefCDHistoryValue factory
  public static RefCDHistoryValue GetConcreteInstance(RefdataInfo rci, IDVariant fkRefCDHystoryList, MyWebEntryPoint MainFrm, IMDBObj IMDB ){
	  StringBuffer E = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0;

	  try
	  {
	    TransCount = 0;
	    RefCDHistoryIntegerValue v_REFCDIV = null; 
	
	    // Initialize
	    v_REFCDIV = new RefCDHistoryIntegerValue(MainFrm, IMDB);
	    // Both keys are set before loading, since they identify the row: the history list foreign
	    // key and the refdata id.
	    v_REFCDIV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
	    v_REFCDIV.setIDEVAREFCDAT(rci.getID());

	    // Load from the database, falling back to defaults
	    try{
	    	// If loading throws, the instance is initialised with defaults instead, so the caller
	    	// still receives the keyed object.
	    	v_REFCDIV.LoadFromDB();
	    }catch (Exception e){
	    		v_REFCDIV.Init();
	    }
	    return v_REFCDIV;
	  }
	  catch (Exception _e)
	  {
	    // Any other failure is reported, and null is returned instead of a partly built instance.
	    MainFrm.ErrObj.ProcError("RefCDHistoryIntegerValue", "GetConcreteInstance", _e);
	    return null;
	  }  
	  
  }
}

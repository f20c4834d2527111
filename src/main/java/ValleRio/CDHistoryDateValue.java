/*
 * Holds one stored date value of a history list, mapped to table CDATA_HIST_DATE_VALUES through
 * five indexed properties that are read and written with GetPropDirect and ChangePropDirect.
 * GetDOMD_CDHistoryDateValue builds one shared metadata object describing the columns, the key and
 * the foreign-key checks, and GetMD returns it after IOTConnector has initialized it for the main
 * frame. SetMainFrm allocates the property value array on first use and passes the main frame and
 * in-memory database on to collections and the base class. getConcreteInstance builds an instance
 * for a field and a history list, loading it or falling back to defaults, and setValue rebuilds
 * DATA from a value's day, month and year.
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

public class CDHistoryDateValue extends CDHistoryValue 
{

  /**
   * Set only once, by the first SetMainFrm call; later calls keep it and only replace IMDB.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * When left null, the class factory builds this class directly; otherwise it names the class or
   * component class that the factory creates instead.
   */
  private static String ClassName=null;

  /**
   * One-based property indexes; each matches the slot given to SetProp in the metadata and the
   * branch used in SetPropByIndex.
   */
  public static int CDHISTDATVAL_IDCDAHISDAVA=1;
  public static int CDHISTDATVAL_IDCDATHISLIS=2;
  public static int CDHISTDATVAL_IDCDATAFLD=3;
  public static int CDHISTDATVAL_DATA=4;
  public static int CDHISTDATVAL_IDDOMANDE=5;
  /**
   * Size of the property value array allocated in SetMainFrm (MAX_VARS+BASE_VARS, so 5 slots).
   */
  public static int MAX_VARS=5;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;
 
  /**
   * Shared by every instance and built lazily under the class lock in GetDOMD_CDHistoryDateValue.
   */
  private static DOMDObj MDOCDHistoryDateValue;


    public IDVariant getIDCDAHISDAVA()
    {
        return GetPropDirect(CDHISTDATVAL_IDCDAHISDAVA);
    }

    public void setIDCDAHISDAVA(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTDATVAL_IDCDAHISDAVA,NewValue,false);
    }


    public IDVariant getIDCDATHISLIS()
    {
        return GetPropDirect(CDHISTDATVAL_IDCDATHISLIS);
    }

    public void setIDCDATHISLIS(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTDATVAL_IDCDATHISLIS,NewValue,false);
    }


    public IDVariant getIDCDATAFLD()
    {
        return GetPropDirect(CDHISTDATVAL_IDCDATAFLD);
    }

    public void setIDCDATAFLD(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTDATVAL_IDCDATAFLD,NewValue,false);
    }


    public IDVariant getDATA()
    {
        return GetPropDirect(CDHISTDATVAL_DATA);
    }

    public void setDATA(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTDATVAL_DATA,NewValue,false);
    }


    public IDVariant getIDDOMANDE()
    {
        return GetPropDirect(CDHISTDATVAL_IDDOMANDE);
    }

    public void setIDDOMANDE(IDVariant NewValue)
    {
        ChangePropDirect(CDHISTDATVAL_IDDOMANDE,NewValue,false);
    }



 public static void ImdbInit(IMDBObj IMDB)
 {
 }
 

 public CDHistoryDateValue()
 {
  super();
 }

 /**
  * A null entry point skips SetMainFrm, leaving the value array unallocated until SetMainFrm is
  * called later.
  */
 public CDHistoryDateValue(MyWebEntryPoint w,IMDBObj imdb)
 {
  
  super();  
  if (w!=null)
  {
   SetMainFrm(w,imdb);
  }
 }


  
  public void SetMainFrm(Object mainfrm, Object imdb) {
    
    // A new database replaces the current one only if none is set yet or the new one reports a
    // larger DBSize; a null imdb never counts as a change.
    boolean IMDBChanged = (imdb!=null && (IMDB==null||((IMDBObj)imdb).DBSize()>IMDB.DBSize()) );

    // When a main frame is already set and the database has not changed, the call does nothing,
    // including the base class update.
    if (MainFrm==null || IMDBChanged) {
        // The argument is cast to MyWebEntryPoint, so any other type throws ClassCastException.
        if (MainFrm==null)
             MainFrm=(MyWebEntryPoint)mainfrm;
        
        IMDB = ((IMDBObj)imdb); 
        
        // The array is allocated and initialized only once, so repeated calls keep the stored
        // property values.
        if (aVars==null)
        {
            aVars=new IDVariant[ MAX_VARS+BASE_VARS ];
            MyMDOInit.Initialize(this);
        }
        
        DOMDObj MD = GetMD();

            // Collections are one-based; each one gets the same main frame and database as this
            // object.
            for (int i=1;i<=MD.GetNumColl();i++) {
                IDCollection c=GetCollByIndex(i);
                c.set_MainFrm( MainFrm );
                c.set_imdb( imdb );
            }

        
        super.SetMainFrm(mainfrm,imdb);

    }
  }
  
  
  public Object GetMainFrm() { return MainFrm; }
  public IDDocHelper GetDocHelper()  { return MainFrm!=null?MainFrm.DocHelper:null; }
  public Object GetIMDB() { return IMDB; }
  
  public void RefreshUI() { if (MainFrm!=null) MainFrm.set_RefreshUI( true ); }
  public LinkedList GetModifiedList() { return MainFrm!=null?MainFrm.DOModifiedList:null; }  
  public HashMap GetSchemaCache() { return MainFrm!=null?MainFrm.SchemaCache:null; }
  /**
   * The database object comes from the main frame's QualibusObject: DBO() when Open is true,
   * GetDB() otherwise. Any exception, including one from a null main frame, falls back to the base
   * class.
   */
  public IDConnection GetDBObj(boolean Open) 
  { 
    
    try { 
      return (Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB()); 
    } catch (Exception e) {} 
    
    return super.GetDBObj(Open); 
  }

  
 public static synchronized DOMDObj GetDOMD_CDHistoryDateValue() 
  { 
  
  
   // The first call builds the metadata and later calls return the same object; synchronized keeps
   // two threads from building it at once.
   if (MDOCDHistoryDateValue!=null) return MDOCDHistoryDateValue; 
  
   MDOCDHistoryDateValue=new DOMDObj();
   MDOCDHistoryDateValue.ObjTag="CDHistoryDateValue";
   MDOCDHistoryDateValue. ObjGUID="700950BD-6B79-4EA4-87A1-4D9E5043A69E";
   MDOCDHistoryDateValue.UIName="CD History Date Value";
   MDOCDHistoryDateValue.Services=0;
   MDOCDHistoryDateValue.BaseProps=0;
   MDOCDHistoryDateValue.BaseOtherProps=0;
   MDOCDHistoryDateValue.BaseColls=0; 
   
    try {
       // If the base metadata cannot be loaded, the exception is ignored and BaseMD stays unset.
       MDOCDHistoryDateValue. BaseMD=MyMDOInit.GetMetaData("CDHistoryValue");
   } catch (Exception ee) {}



MDOCDHistoryDateValue.DBCode="CDATA_HIST_DATE_VALUES";
MDOCDHistoryDateValue.DBSchema="QduezeronetDev..";
MDOCDHistoryDateValue.SequenceCode="CDATA_HIST_DATE_VALUES_ID_CDATA_HIST_DATE_VALUES";
MDOCDHistoryDateValue.DBType=256;
// Registers a primary-key existence query and two foreign-key existence queries against
// CDATA_FIELDS and CDATA_HIST_LIST; the ~~name~~ tokens stand for property values filled in when
// the query runs.
MDOCDHistoryDateValue.AddQuery("F10E099D-B040-4C79-9A4E-5647F16EAD46","CDATAHISTDATEVALUES_PK","select 1 from CDATA_HIST_DATE_VALUES where ID_CDATA_HIST_DATE_VALUES=~~IDCDATAHISTDATEVALUES~~","~~!IDCDATAHISTDATEVALUES~~=~~IDCDATAHISTDATEVALUES~~",1);
MDOCDHistoryDateValue.AddQuery("9A2E70AF-EEB3-44AF-BA5E-1031ADBF3E5B","CDATAHISTDATEVALUES_FK_CDATA_HIST_DATE_VALUES_ID_CDATA_FLD","select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~","Cdata Field Info\u00A7~~!IDCDATAFLD~~=~~IDCDATAFLD~~",3);
MDOCDHistoryDateValue.AddQuery("ADF6C063-2F10-4E21-8A34-4F1AB36BCB70","CDATAHISTDATEVALUES_FK_CDATA_HIST_DATE_VALUES_ID_CDATA_HIST_LIST","select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~","CD Hist List\u00A7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",3);

     DOMDProp MDP;   
       
     // Five properties, filled in by index below; each index must match its CDHISTDATVAL_
     // constant.
     MDOCDHistoryDateValue.SetNumProp( 5 );
     MDOCDHistoryDateValue.SetNumOtherProp(0);

    DOMDLinkedDoc DOC;
    
       MDP=new DOMDProp();
    MDOCDHistoryDateValue.SetProp(1,MDP);

    MDP.Index=1;
    MDP.ObjTag="IDCDAHISDAVA";
    MDP.Name="IDCDATAHISTDATEVALUES";
    MDP.UIName="ID CDATA HIST DATE VALUES";
    MDP.GUID="FA713D6A-FF48-49D0-9804-CB2B9761B98E";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_CDATA_HIST_DATE_VALUES";
    MDP.PK=true;
    MDP.Nullable=false;
    // The key is flagged as a non-null counter, matching the SequenceCode set above.
    MDP.Counter = true;
  

    MDP=new DOMDProp();
    MDOCDHistoryDateValue.SetProp(2,MDP);


    MDP.Index=2;
    MDP.ObjTag="IDCDATHISLIS";
    MDP.Name="IDCDATAHISTLIST";
    MDP.UIName="ID CDATA HIST LIST";
    MDP.GUID="FE669ED3-8515-4DE4-ACC2-28C5CF90CEB1";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    // Links this property to a CdataSnapshot document, pairing that document's
    // CDATASNAPSHO_IDCDATHISLIS property with this class's IDCDATHISLIS.
    DOC=new DOMDLinkedDoc("CdataSnapshot",1);
    MDP.LinkedDoc=DOC;
    DOC.SetName("FK_CDATA_HIST_DATE_VALUES_ID_CDATA_HIST_LIST");
    DOC.SetLinkedProp(0,CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS,CDHISTDATVAL_IDCDATHISLIS);    
    MDP.DBCode="ID_CDATA_HIST_LIST";
    MDP.FK=true;
    MDP.Nullable=false;

    MDP=new DOMDProp();
    MDOCDHistoryDateValue.SetProp(3,MDP);


    MDP.Index=3;
    MDP.ObjTag="IDCDATAFLD";
    MDP.Name="IDCDATAFLD";
    MDP.UIName="ID CDATA FLD";
    MDP.GUID="5A565973-F6F2-4306-ABCA-26C6CE9EC487";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    // Links this property to a CdataFieldInfo document through its CDATFIELINFO_IDCDATAFLD
    // property.
    DOC=new DOMDLinkedDoc("CdataFieldInfo",1);
    MDP.LinkedDoc=DOC;
    DOC.SetName("FK_CDATA_HIST_DATE_VALUES_ID_CDATA_FLD");
    DOC.SetLinkedProp(0,CdataFieldInfo.CDATFIELINFO_IDCDATAFLD,CDHISTDATVAL_IDCDATAFLD);    
    MDP.DBCode="ID_CDATA_FLD";
    MDP.FK=true;
    MDP.Nullable=false;

    MDP=new DOMDProp();
    MDOCDHistoryDateValue.SetProp(4,MDP);


    MDP.Index=4;
    MDP.ObjTag="DATA";
    MDP.Name="DATA";
    MDP.UIName="DATA";
    MDP.GUID="14102805-A8B2-4449-97F7-58222417EC2E";
    MDP.Visible=true;
    MDP.DataType=6;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="DATA";

    MDP=new DOMDProp();
    MDOCDHistoryDateValue.SetProp(5,MDP);


    MDP.Index=5;
    MDP.ObjTag="IDDOMANDE";
    MDP.Name="IDDOMANDE";
    MDP.UIName="ID DOMANDE";
    MDP.GUID="565E9071-4769-4B40-8D0A-31AAFDBC147B";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_DOMANDE";
 

    // This class declares no collections of its own.
    MDOCDHistoryDateValue.SetNumColl(0);

   
    return MDOCDHistoryDateValue;
          

  }
  
 public DOMDObj GetMD() 
  { 
  // Every call runs IOTConnector.InitMetadata on the shared metadata with the current main frame
  // before returning it.
  DOMDObj md=GetDOMD_CDHistoryDateValue();
  IOTConnector.InitMetadata( GetMainFrm(),md );
   return md;   
  }
  
 /**
  * Returns null, after printing the exception to standard error, when the metadata for the given
  * class name cannot be obtained.
  */
 public DOMDObj GetMD(String ClassName) 
 {
    DOMDObj md=null;
    try {
        md = MyMDOInit.GetMetaData(ClassName);
    } 
    catch (Exception ee) { 
        System.err.println("[CDHistoryDateValue.GetMD] Exception while computing MetaData: "+ee);
    }
    return md;  
 }
 


 public IDDocument CreateDocument(String ClassName) {
    
    IDDocument d=null;
    
    try {
        // The local initializer is tried first and the main frame only when that returns null. Any
        // exception is printed to standard error and null is returned.
        d=MyMDOInit.CreateDocument(ClassName);
        if (d==null && MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
        d.SetMainFrm( MainFrm ,IMDB);
    } 
    catch (Exception ee) { 
        System.err.println("[CDHistoryDateValue.CreateDocument] Exception while creating document: "+ee);
    }
    
    return d;        
 }
 

 
 public void InitDefaults()
 { 
  super.InitDefaults();
 }

  
  /**
   * Defaults are applied before MDOInit.Init runs, so the defaults are in place when it starts.
   */
  public void Init() throws Exception
  {
  InitDefaults();
  MDOInit.Init(this);
  }
  

 
 /**
  * Known indexes go through the typed setters; any other index is passed to the base class.
  */
 public void SetPropByIndex(int Idx,IDVariant NewValue)
 { 
   
 if (Idx==CDHISTDATVAL_IDCDAHISDAVA)  
  setIDCDAHISDAVA(NewValue); 
 else 
 if (Idx==CDHISTDATVAL_IDCDATHISLIS)  
  setIDCDATHISLIS(NewValue); 
 else 
 if (Idx==CDHISTDATVAL_IDCDATAFLD)  
  setIDCDATAFLD(NewValue); 
 else 
 if (Idx==CDHISTDATVAL_DATA)  
  setDATA(NewValue); 
 else 
 if (Idx==CDHISTDATVAL_IDDOMANDE)  
  setIDDOMANDE(NewValue); 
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
    
  
    
public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) 
 {  
 } 


public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) 
 {  
  String[] SqlText=new String[6]; 
  
  if (SqlText[0]==null) 
  { 
  
  super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc); 
    
  return; 
  
  }
    
  StringBuffer SQL=new StringBuffer(); 
 
  for (int i=0;i<6;i++)  
  { 
    
  if (SqlText[i]!=null)  
  { 
    
  SQL.append(SqlText[i]); 
  
   if (i==2) 
  { 
  IDVariant AddWC=new IDVariant(); 
    
  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
    
  if (AddWC.stringValue().length()>0) 
  { 
    
  if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");   
  SQL.append(AddWC); 
  
  }
   
  } 
  
  } 
  
  } 
  
SQLStmt.set(new IDVariant(SQL.toString())); 

 }
   

  public void  InternalValidate(int   Reason, IDVariant   bError) { MDOInit.InternalValidate(this,Reason ,  bError); }

  
  

  
 /**
  * Returns an empty string for every property index.
  */
 public String GetDBExpr(int PropIdx) { 
 
     switch (PropIdx) { 

     
     default:return "";
     
 }
 }
   

 public static CDHistoryDateValue CreateCDHistoryDateValue()
 {
  return CreateCDHistoryDateValue(null,null);
 }
 
 
 public static CDHistoryDateValue CreateCDHistoryDateValue(Object mainfrm,Object imdb)
 {
    return CreateCDHistoryDateValue(mainfrm,imdb,null);
 }
 
 
 public static CDHistoryDateValue CreateCDHistoryDateValue(Object mainfrm,Object imdb,Object mainfrmCF)
 {
  
  CDHistoryDateValue newobj=null;
  
  // Without a configured class name the object is built directly with the given main frame and
  // database.
  if (ClassName==null) 
  {
   newobj=new CDHistoryDateValue((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
  }
  else
  {
    
   // Resolving a configured class name needs a main frame; mainfrmCF is used when mainfrm is null,
   // and if both are null the method returns null.
   if (mainfrm==null) mainfrm=mainfrmCF;
   
   if (mainfrm!=null) 
   {
   
    IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
   
    // An unqualified name is created by the application. A dotted name is split at its last dot
    // into a component namespace and a class name; with "Comp.MyClass", component "Comp" creates
    // "MyClass".
    if (ClassName.lastIndexOf('.')==-1)
     newobj=(CDHistoryDateValue)app.CreateDocument(ClassName);
    else 
    {
    
    String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
   
    WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace); 
   
    if (cmp!=null)
     newobj=(CDHistoryDateValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
    else 
    {
     // When the component is not found, a message and the class name are logged, and null is
     // returned.
     app.getDTTObj().AddMsg(1,"",191,"CreateCDHistoryDateValue","Can't find component "+CompNameSpace+" while handling CDHistoryDateValue class factory");
     app.getDTTObj().AddParameter("","","ClassName",ClassName);
    }
    
    }
   }
  }

  
  return newobj;
 }

 public static synchronized void SetClassName(String cn) { ClassName=cn; }
 
 /**
  * The concept is written to the shared metadata, so it applies to every instance; the lock on the
  * property object guards that write.
  */
 public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
 {
    DOMDObj MD=GetDOMD_CDHistoryDateValue();
    DOMDProp MPR=MD.GetProp(PropIdx.intValue());
    
    synchronized(MPR) { MPR.Concept=Concept.stringValue(); }
 }
 
 
 public WebForm Show(int OpenAs) 
 {
        DOMDObj MD=GetMD();
        // OnShow can change the form name; an empty name means no form is opened and null is
        // returned.
        IDVariant ClassName=new IDVariant(MD.FormName);
        this.OnShow(ClassName);
        
        if (ClassName.stringValue().length()>0)
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        }
    
    return null;
 }

 public static boolean IsMyInstance(Object obj) { return obj instanceof CDHistoryDateValue; }

 /**
  * The short form strips the package name and its dot: "ValleRio.CDHistoryDateValue" becomes
  * "CDHistoryDateValue". It is used only when Glb.ClassWithPackage reports a package.
  */
 public static String GetClassName(boolean FullName) { return FullName?CDHistoryDateValue.class.getName():(Glb.ClassWithPackage(CDHistoryDateValue.class)?CDHistoryDateValue.class.getName().substring(CDHistoryDateValue.class.getPackage().getName().length()+1):CDHistoryDateValue.class.getName()); }
 
 public void  AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error) { super.AfterSQLQuery( SQLQuery , Type ,  RecordSet , Error  ); }
 
 public void  OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) { super.OnGetNamedPropertyDefinition( PropertyName , PropertyDefinition ); }
 
 public int setValue(IDVariant value) {
  StringBuffer JSM=new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   
   
   IDVariant v_FORMATTED = null;
  // The value is formatted as dd/mm/yyyy, and its parts are taken by position from that string.
  v_FORMATTED = IDL.Format(value, new IDVariant("dd/mm/yyyy"), MainFrm);
  
  IDVariant v_DD = null;
  v_DD = IDL.ToInteger(IDL.Left(v_FORMATTED, new IDVariant(2L)));
  
  IDVariant v_YYYY = null;
  v_YYYY = IDL.ToInteger(IDL.Right(v_FORMATTED, new IDVariant(4L)));
  
  IDVariant v_MM = null;
  // Right 7 drops the leading "dd/", leaving "mm/yyyy", and Left 2 of that is the month.
  v_MM = IDL.ToInteger(IDL.Left(IDL.Right(v_FORMATTED, new IDVariant(7L)), new IDVariant(2L)));
  
  // The date is rebuilt from the integer year, month and day. The method returns 0 on success; on
  // any exception it reports the error through the main frame and returns -1.
  setDATA(IDL.ToDate(v_YYYY, v_MM, v_DD));
  
  
   return ReturnStatus;
  }
  catch (Exception e) {
   
   MainFrm.ErrObj.ProcError("CDHistoryDateValue","setValue",e);
   
   return -1;
  }
 }
 
 public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi,IDVariant fkHist,MyWebEntryPoint MainFrm,IMDBObj IMDB) {
  StringBuffer JSM=new StringBuffer();
  int TransCount=0;
  int ReturnStatus=0;
  try {
   TransCount=0;
   
   
   CDHistoryDateValue v_CDHIV = null;
  // The new instance gets the caller's main frame and database, then the field and history-list
  // keys that identify the row to load.
  v_CDHIV = new CDHistoryDateValue(MainFrm, IMDB);
  
  v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
  
  v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
  
  try {
  // If loading throws, the instance is initialized with defaults instead and still returned with
  // the keys set above.
  v_CDHIV.LoadFromDB();
  }
  catch (Exception e) {
   
   v_CDHIV.Init();
   
  }
  
   
   
   return v_CDHIV;
  }
  catch (Exception e) {
   
   // Any other failure is reported through the main frame's error object and null is returned.
   MainFrm.ErrObj.ProcError("CDHistoryDateValue","getConcreteInstance",e);
   
   return null;
  }
 }


}

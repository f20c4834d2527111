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

public class CDHistoryBooleanValue extends CDHistoryValue
{
  private MyWebEntryPoint
    MainFrm;
  private IMDBObj
    IMDB;
  private static String
    ClassName = null;

  public static int
    CDHISTBOOVAL_IDCDAHISBOVA = 1,
    CDHISTBOOVAL_IDCDATHISLIS = 2,
    CDHISTBOOVAL_IDCDATAFLD = 3,
    CDHISTBOOVAL_DATA = 4,
    CDHISTBOOVAL_IDDOMANDE = 5,
    MAX_VARS = 5,
    BASE_VARS = 0,
    BASE_COLLS = 0;


  /**
  * GET: id_cdata_hist_boolean_values
  * @return IDVariant
  */
  public IDVariant getIDCDAHISBOVA() { return GetPropDirect(CDHISTBOOVAL_IDCDAHISBOVA); }

  /**
  * Set propery
  * @param NewValue new value
  */
  public void setIDCDAHISBOVA(IDVariant NewValue)
  {
     ChangePropDirect(CDHISTBOOVAL_IDCDAHISBOVA,NewValue,false);
  }


  /**
  * GET: id_cdata_hist_list
  * @return IDVariant
  */
  public IDVariant getIDCDATHISLIS() { return GetPropDirect(CDHISTBOOVAL_IDCDATHISLIS); }

  /**
  * Set propery
  * @param NewValue new value
  */
  public void setIDCDATHISLIS(IDVariant NewValue)
  {
     ChangePropDirect(CDHISTBOOVAL_IDCDATHISLIS,NewValue,false);
  }


  /**
  * GET: id_cdata_fld
  * @return IDVariant
  */
  public IDVariant getIDCDATAFLD() { return GetPropDirect(CDHISTBOOVAL_IDCDATAFLD); }

  /**
  * Set propery
  * @param NewValue new value
  */
  public void setIDCDATAFLD(IDVariant NewValue)
  {
     ChangePropDirect(CDHISTBOOVAL_IDCDATAFLD,NewValue,false);
  }


  /**
  * GET: DATA
  * @return IDVariant
  */
  public IDVariant getDATA() { return GetPropDirect(CDHISTBOOVAL_DATA); }

  /**
  * Set propery
  * @param NewValue new value
  */
  public void setDATA(IDVariant NewValue)
  {
     ChangePropDirect(CDHISTBOOVAL_DATA,NewValue,false);
  }


  /**
  * GET: id_domande
  * @return IDVariant
  */
  public IDVariant getIDDOMANDE() { return GetPropDirect(CDHISTBOOVAL_IDDOMANDE); }

  /**
  * Set propery
  * @param NewValue new value
  */
  public void setIDDOMANDE(IDVariant NewValue)
  {
     ChangePropDirect(CDHISTBOOVAL_IDDOMANDE,NewValue,false);
  }


  /**
  * In-memory database initialization hook; nothing to do for this class
  * @param IMDB IMDBObj
  */
  public static void ImdbInit(IMDBObj IMDB)
  {
  }


  public CDHistoryBooleanValue()
  {
  }

  public CDHistoryBooleanValue(MyWebEntryPoint w, IMDBObj imdb)
  {
    // With a null frame nothing is initialised and the value array stays unallocated until
    // SetMainFrm is called.
    if (w != null) SetMainFrm(w,imdb);
  }


  /**
  * Set Frame and IMDB to class
  * @param mainfrm WebEntryPoint object
  * @param imdb InMemoryDataBase connector
  */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // True when a non-null imdb arrives and either none is held yet or the new one reports a
    // larger DBSize(). A smaller or equal one is ignored once an IMDB is set.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

    if (MainFrm == null || IMDBChanged)
    {
      // The frame is captured only on the first call. Later calls may replace IMDB but keep the
      // original frame.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
      IMDB = (IMDBObj) imdb;
      IDCollection c;

      // The value array is allocated and initialised only once per instance, so calling again
      // after an IMDB change keeps the existing property values.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];

        MyMDOInit.Initialize(this);

      }

      DOMDObj MD = GetMD();
      // Collection indexes are 1-based. This document declares no collections, so the loop body
      // does not run here.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
          c = GetCollByIndex(i); c.set_MainFrm(MainFrm); c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }


  /**
  * Get MainFrm object
  * @return returns MainFrm object
  */
  public Object GetMainFrm()
  {
    return MainFrm;
  }


  /**
  * Returns IDDocHelper object
  * @return IDDocHelper object, if MainFrm is not null
  */
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    else return null;
  }


  /**
  * Get IMDB object
  * @return returns IMDB object
  */
  public Object GetIMDB()
  {
    return IMDB;
  }


  /**
  * Refreshes connected controls with current document data
  */
  public void RefreshUI()
  {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }


  /**
  * Get modified documents list
  * @return LinkedList
  */
  public LinkedList GetModifiedList()
  {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }


  /**
  * Get cached schema information
  * @return cached schema information
  */
  public HashMap GetSchemaCache()
  {
    if (MainFrm != null) {
      return MainFrm.SchemaCache;
    }
    else
      return null;
  }


  /**
  * Get DB connection handler
  * @param Open boolean value, if true, it returns already open connection handler
  * @return IDConnection
  */
  public IDConnection GetDBObj(boolean Open)
  {
    try {
      // Open selects DBO(), otherwise GetDB() is used. Any exception, including a null MainFrm,
      // falls back to the superclass connection.
      return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) { return super.GetDBObj(Open); }
  }


  /**
   * Synchronized lazy build, so the shared metadata is created once and then returned to every
   * instance. Changes made to it later affect all documents of this class.
   */
  public static synchronized DOMDObj GetDOMD_CDHistoryBooleanValue()
  {
    if (MDOCDHistoryBooleanValue != null) return MDOCDHistoryBooleanValue;

    MDOCDHistoryBooleanValue = new DOMDObj();
    MDOCDHistoryBooleanValue.ObjTag="CDHistoryBooleanValue";
    MDOCDHistoryBooleanValue.ObjGUID="46ED11FC-4C7D-405E-B9E4-C878F4127EA0";
    MDOCDHistoryBooleanValue.UIName="CD History Boolean Value";
    MDOCDHistoryBooleanValue.Services=0;
    MDOCDHistoryBooleanValue.BaseProps=0;
    MDOCDHistoryBooleanValue.BaseOtherProps=0;
    MDOCDHistoryBooleanValue.BaseColls=0;

    // If the base class metadata cannot be loaded, the error is swallowed and BaseMD stays unset.
    try {
      MDOCDHistoryBooleanValue.BaseMD = MyMDOInit.GetMetaData("CDHistoryValue");
    } catch (Exception e) {/* */}
    MDOCDHistoryBooleanValue.DBCode="CDATA_HIST_BOOLEAN_VALUES";
    MDOCDHistoryBooleanValue.DBSchema="QduezeronetDev..";
    MDOCDHistoryBooleanValue.SequenceCode="CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_HIST_BOOLEAN_VALUES";
    MDOCDHistoryBooleanValue.DBType=256;

    MDOCDHistoryBooleanValue.AddQuery("5C422B06-3FB6-4672-A62D-832472233194","CDATAHISTBOOLEANVALUES_PK","select 1 from CDATA_HIST_BOOLEAN_VALUES where ID_CDATA_HIST_BOOLEAN_VALUES=~~IDCDATAHISTBOOLEANVALUES~~","~~!IDCDATAHISTBOOLEANVALUES~~=~~IDCDATAHISTBOOLEANVALUES~~",1);
    MDOCDHistoryBooleanValue.AddQuery("38CCE223-FE83-456F-824E-C520BE514417","CDATAHISTBOOLEANVALUES_FK_CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_FLD","select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~","Cdata Field Info§~~!IDCDATAFLD~~=~~IDCDATAFLD~~",3);
    MDOCDHistoryBooleanValue.AddQuery("BEB6011B-FDCA-40BF-8C6D-CD602C9B4C17","CDATAHISTBOOLEANVALUES_FK_CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_HIST_LIST","select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~","CD Hist List§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",3);

    // Must agree with MAX_VARS and with the CDHISTBOOVAL_* indexes. Each SetProp slot below and
    // its MDP.Index use the same number as the matching constant.
    MDOCDHistoryBooleanValue.SetNumProp(5);
    MDOCDHistoryBooleanValue.SetNumOtherProp(0);
    DOMDProp MDP = new DOMDProp(); MDOCDHistoryBooleanValue.SetProp(1,MDP);
    MDP.Index=1;
    MDP.ObjTag="IDCDAHISBOVA";
    MDP.Name="IDCDATAHISTBOOLEANVALUES";
    MDP.UIName="ID CDATA HIST BOOLEAN VALUES";
    MDP.GUID="3E7E2053-E1C8-40A1-84B1-97B6AE136987";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_CDATA_HIST_BOOLEAN_VALUES";
    MDP.PK=true;
    MDP.Nullable=false;
    MDP.Counter=true;

    MDP = new DOMDProp(); MDOCDHistoryBooleanValue.SetProp(2,MDP);
    MDP.Index=2;
    MDP.ObjTag="IDCDATHISLIS";
    MDP.Name="IDCDATAHISTLIST";
    MDP.UIName="ID CDATA HIST LIST";
    MDP.GUID="247B44E3-9F23-4E84-A74D-0C244AB6B6B2";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataSnapshot",1); MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_HIST_LIST");
    // Ties the snapshot's list key to this document's list key, which is what the
    // FK_CDATA_HIST_LIST check on that column relies on.
    DOC.SetLinkedProp(0,CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS,CDHISTBOOVAL_IDCDATHISLIS);
    MDP.DBCode="ID_CDATA_HIST_LIST";
    MDP.FK=true;
    MDP.Nullable=false;
    MDP = new DOMDProp(); MDOCDHistoryBooleanValue.SetProp(3,MDP);
    MDP.Index=3;
    MDP.ObjTag="IDCDATAFLD";
    MDP.Name="IDCDATAFLD";
    MDP.UIName="ID CDATA FLD";
    MDP.GUID="A587B289-39FF-472D-901F-A35D8AF5CBBA";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    DOC = new DOMDLinkedDoc("CdataFieldInfo",1); MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_FLD");
    DOC.SetLinkedProp(0,CdataFieldInfo.CDATFIELINFO_IDCDATAFLD,CDHISTBOOVAL_IDCDATAFLD);
    MDP.DBCode="ID_CDATA_FLD";
    MDP.FK=true;
    MDP.Nullable=false;

    MDP = new DOMDProp(); MDOCDHistoryBooleanValue.SetProp(4,MDP);
    MDP.Index=4;
    MDP.ObjTag="DATA";
    MDP.Name="DATA";
    MDP.UIName="DATA";
    MDP.GUID="D39B423E-6A0E-4796-BD19-A7E85FE604CC";
    MDP.Visible=true;
    // Single-character column, matched by the "Y"/"N" values written by InitDefaults and setValue.
    MDP.DataType=12;
    MDP.MaxLength=1;
    MDP.vScale=0;
    MDP.DBCode="DATA";
    MDP.Nullable=false;
    MDP.HasDefault=true;

    MDP = new DOMDProp(); MDOCDHistoryBooleanValue.SetProp(5,MDP);
    MDP.Index=5;
    MDP.ObjTag="IDDOMANDE";
    MDP.Name="IDDOMANDE";
    MDP.UIName="ID DOMANDE";
    MDP.GUID="B0F1B8A3-72F9-4D68-A8D3-A1CFACCB3C40";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_DOMANDE";

    MDOCDHistoryBooleanValue.SetNumColl(0);

    return MDOCDHistoryBooleanValue;
  }


  private static DOMDObj MDOCDHistoryBooleanValue = null;

  /**
  * Get metadata of the document
  * @return returns DOMDObj object
  */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CDHistoryBooleanValue();
    // Metadata is bound to the current frame on every call, because the cached object is shared
    // while frames differ.
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }

  /**
  * Get metadata of the document
  * @return returns DOMDObj object
  */
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) { System.err.println("[CDHistoryBooleanValue.GetMD] Exception while computing MetaData: " + e); }

    return null;
  }

  /**
  * Creates a new document object from class
  * @param ClassName Full Class name of the document
  * @return IDDocument class
  */
  public IDDocument CreateDocument(String ClassName) {
    try {
      // Tries this application first, then the frame's application. If both give null, the
      // SetMainFrm call throws, the error is logged, and null is returned.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      /* if document is in different application */
      if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);

      d.SetMainFrm(MainFrm,IMDB);
      return d;
    } catch (Exception e) { System.err.println("[CDHistoryBooleanValue.CreateDocument] Exception while creating document: " + e); }

    return null;
  }


  public void InitDefaults()
  {
      // The default is set before the superclass defaults run.
      setDATA(new IDVariant("N"));

    super.InitDefaults();
  }

  public void Init()
    throws Exception
  {
    // Defaults must be applied before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }


  /**
  * Call runtime SetProp getter
  * @param Idx int, index of Prop
  * @param NewValue IDVariant, new property value
  */
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
     if (Idx==CDHISTBOOVAL_IDCDAHISBOVA) setIDCDAHISBOVA(NewValue);
     else
     if (Idx==CDHISTBOOVAL_IDCDATHISLIS) setIDCDATHISLIS(NewValue);
     else
     if (Idx==CDHISTBOOVAL_IDCDATAFLD) setIDCDATAFLD(NewValue);
     else
     if (Idx==CDHISTBOOVAL_DATA) setDATA(NewValue);
     else
     if (Idx==CDHISTBOOVAL_IDDOMANDE) setIDDOMANDE(NewValue);
     else
     super.SetPropByIndex(Idx,NewValue);
  }


  /**
  * Call runtime other property getter
  * @param Idx int, index of other property
  * @return Object value of other prop
  */
  public Object GetOtherPropByIndex(int Idx)
  {
     return super.GetOtherPropByIndex(Idx);
  }


  /**
  * Call runtime other property setter
  * @param Idx index of other property
  * @param NewValue new value of other prop
  */
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
     super.SetOtherPropByIndex(Idx,NewValue);
  }


  /**
  * Get property collection according index
  * @param Idx int, index of prop
  * @return returns colleaction value of prop
  */
  public IDCollection GetCollByIndex(int Idx)
  {
     return super.GetCollByIndex(Idx);
  }


  /**
  * This document defines no master query
  */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }


  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {

    String[] SqlText = new String[6];

    // Every SqlText entry is still null at this point, so the superclass value source is used and
    // the method returns.
    if (SqlText[0] == null)

       {
       super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
       return;
       }


    StringBuffer
      SQL;
    int
      i;

    SQL = new StringBuffer();
    for (i=0; i<6; i++)
      {
      if (SqlText[i] != null)
         {
         SQL.append(SqlText[i]);
         // The extra filter from OnSQLQuery is attached only after segment 2. It starts with "
         // where " when that segment is empty and with " and " otherwise.
         if (i==2)
            {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if (AddWC.stringValue().length() > 0)
               {
               if (SqlText[i].length()==0)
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
  * Calls internal validate method
  * @param Reason reason of validation
  * @param bError IDVariant
  */
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this,Reason,bError);
  }


  /**
  * Returns sql expr. for db
  * @param PropIdx prop index
  * @return empty string
  */
  public String GetDBExpr(int PropIdx)
  {
   return "";
  }


  /**
  * Create a new CDHistoryBooleanValue
  * @return a CDHistoryBooleanValue
  */
  public static CDHistoryBooleanValue CreateCDHistoryBooleanValue()
  {
    return CreateCDHistoryBooleanValue(null,null);
  }

  /**
  * Create a new CDHistoryBooleanValue
  * @param mainfrm IDWebEntryPoint
  * @param imdb IMDBObj
  * @return a CDHistoryBooleanValue
  */
  public static CDHistoryBooleanValue CreateCDHistoryBooleanValue(Object mainfrm, Object imdb)
  {
    return CreateCDHistoryBooleanValue(mainfrm,imdb,null);
  }

  /**
  * Create a new CDHistoryBooleanValue
  * @param mainfrm MyWebEntryPoint
  * @param imdb IMDBObj
  * @param mainfrmCF MainFrm of CallingForm
  * @return a CDHistoryBooleanValue
  */
  public static CDHistoryBooleanValue CreateCDHistoryBooleanValue(Object mainfrm, Object imdb, Object mainfrmCF)
  {
      CDHistoryBooleanValue newobj = null;

      // With no class name registered, the factory builds this class directly. Otherwise the
      // registered class is created through the application, which needs a frame, falling back to
      // mainfrmCF. With neither frame, the result is null.
      if (ClassName == null) {
          newobj = new CDHistoryBooleanValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
      } else {

          if (mainfrm == null) mainfrm = mainfrmCF;
          if (mainfrm != null) {
            IWebEntryPoint
              app = ((IWebEntryPoint)mainfrm).GetApplication();

            if (ClassName.lastIndexOf('.') == -1)
              newobj = (CDHistoryBooleanValue) app.CreateDocument(ClassName);
            else {
              // A dotted name splits at the last dot. For example, "Comp.Sub.Doc" looks up
              // component "Comp.Sub" and creates document "Doc" there.
              String
                CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
              WebEntryPoint
                cmp = app.GetCompFromNameSpace(CompNameSpace);
              if (cmp != null)
                newobj = (CDHistoryBooleanValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
              else {
                // A missing component is recorded as a message with the class name attached. The
                // factory then returns null.
                app.getDTTObj().AddMsg(1,"",191,"CreateCDHistoryBooleanValue","Can't find component " + CompNameSpace + " while handling CDHistoryBooleanValue class factory");
                app.getDTTObj().AddParameter("","","ClassName",ClassName);
              }
            }
          }
      }
      return newobj;
  }


  /**
  * Set the class name for class factory
  * @param cn class name
  */
  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }


  /**
  * Set linked property concept
  * @param PropIdx Prop Index
  * @param Concept concept name
  */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_CDHistoryBooleanValue();
    DOMDProp
      MPR = MD.GetProp(PropIdx.intValue());

    // The property definition is shared by all instances through the static metadata, so the write
    // is locked on that object.
    synchronized(MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }


  /**
  * Show GUI Form
  * @param OpenAs Type of open target
  * @return the opened form, or null if no form name is set
  */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    // OnShow may replace the form name. An empty name opens nothing and returns null.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
    {
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
    }
    else
    {
      return null;
    }
  }


  /**
  * Check if the given passed object is a instance of CDHistoryBooleanValue
  * @param obj Object
  * @return true if obj is CDHistoryBooleanValue instance, false otherwise
  */
  public static boolean IsMyInstance(Object obj)
  {
    return (obj instanceof CDHistoryBooleanValue);
  }


  /**
  * Get Class name of the class
  * @param FullName if true returns Class name with complete qualified package name
  * @return class name of the class
  */
  public static String GetClassName(boolean FullName)
  {
    // With a package present, the package name and its dot are stripped. For example,
    // "ValleRio.CDHistoryBooleanValue" becomes "CDHistoryBooleanValue".
    return FullName ? CDHistoryBooleanValue.class.getName() : Glb.ClassWithPackage(CDHistoryBooleanValue.class) ? 
            CDHistoryBooleanValue.class.getName().substring(CDHistoryBooleanValue.class.getPackage().getName().length()+1) : CDHistoryBooleanValue.class.getName();
  }


  /**
  * Event fired after an SQL query
  * @param SQLQuery SQL query string
  * @param Type query type
  * @param RecordSet result set object
  * @param Error error flag
  */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
  {
     super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
  }


  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
  {
     super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
  }



 /**
  * Builds the boolean history row for one field within one history list. Both keys are set before
  * LoadFromDB so the load can look up the existing row. If loading throws, Init supplies defaults,
  * so DATA starts as "N". Returns null only after the outer error has been reported through
  * MainFrm, so MainFrm must not be null.
  */
 public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi, IDVariant fkHist,MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer
      ErrName = new StringBuffer();
    int
      TransCount = 0,
      ReturnStatus = 0;
    try {
      TransCount = 0;

      CDHistoryBooleanValue v_CDHIV = null;
      v_CDHIV = new CDHistoryBooleanValue(MainFrm,IMDB);

      v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
      v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));

       // load the existing row, or initialize a new one if it can't be loaded
       try {
     v_CDHIV.LoadFromDB();
       } catch (Exception e3) {
     v_CDHIV.Init();
       }

      return v_CDHIV;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError( "CDHistoryBooleanValue" , "getConcreteInstance" , _e);
    }
    return null;
  }

     /**
      * Converts the incoming value to the stored Y/N flag. Only a value equal to the string form
      * of -1 becomes "Y"; anything else, including an empty value, becomes "N". Returns 0 on
      * success, or -1 after the error has been passed to MainFrm.ErrObj.
      */
     public int setValue(IDVariant value) {
    StringBuffer
      ErrName = new StringBuffer();
    int
      TransCount = 0,
      ReturnStatus = 0;
    try {
      TransCount = 0;

      // value -1: true, anything else: false

      if (value.equals(IDL.ToString(new IDVariant(-1L)),true)) {
          // "Y" stands for true.
          this.setDATA(new IDVariant("Y"));
      } else {
          this.setDATA(new IDVariant("N"));
      }

      return 0;
    }
    catch(Exception _e)
    {
      MainFrm.ErrObj.ProcError( "CDHistoryBooleanValue" , "setValue" , _e);
    }
    return -1;
  }

}

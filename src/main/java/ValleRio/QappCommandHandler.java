package ValleRio;

import NESToolbox.DevTools;
import NESToolbox.FH;
import NESToolbox.SH;

import com.progamma.GUID;
import com.progamma.IDAnnotation;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.StringTokenizer;
import com.progamma.VBFiles;
import com.progamma.XMLDoc;
import com.progamma.XMLNode;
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

public class QappCommandHandler extends IDDocument 
{
  /**
   * Set only by the first SetMainFrm call that receives an application object; later calls may
   * replace IMDB but keep this reference.
   */
  private MyWebEntryPoint MainFrm; // Link to main Application Object
  private IMDBObj IMDB; // Link to in-memory database
  /**
   * When non-null, CreateQappCommandHandler asks the application, or the component named by the
   * part before the last dot, to build the instance instead of calling the constructor.
   */
  private static String ClassName = null; // Name of new instances of QappCommandHandler: used to redirect the CreateQappCommandHandler method
  /**
   * These indexes must match the Index values given to SetProp in GetDOMD_QappCommandHandler (1
   * for WebApiAuthorized, 2 for CallerUrl), because GetPropDirect and ChangePropDirect address the
   * inherited property array by them.
   */
  public static int QAPPCOMMHAND_WEBAPIAUTHOR = 1;
  public static int QAPPCOMMHAND_CALLERURL = 2;
  /**
   * MAX_VARS plus BASE_VARS gives the size of aVars in SetMainFrm: 2 + 0 = 2 slots, one per
   * property declared with SetNumProp(2).
   */
  public static int MAX_VARS = 2;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  // Variables/Properties for QappCommandHandler
  // Note: an array containing all property values is inherited

  // Variables/References for Individual Properties
  public IDVariant getWEBAPIAUTHOR()
  {
    // Read by OnWebAPI and OnWebAPIResponse; -1 marks a caller that passed a valid token, 0 a
    // rejected one.
    return GetPropDirect(QAPPCOMMHAND_WEBAPIAUTHOR);
  }

  public void setWEBAPIAUTHOR(IDVariant NewValue)
  {
    // The value stays on the document after OnWebAPI sets it, so a later web API call without a
    // token still passes while it holds -1.
    ChangePropDirect(QAPPCOMMHAND_WEBAPIAUTHOR, NewValue, false);
  }

  public IDVariant getCALLERURL()
  {
    // Nothing else in this class reads CallerUrl; it is only exposed through these accessors and
    // SetPropByIndex.
    return GetPropDirect(QAPPCOMMHAND_CALLERURL);
  }

  public void setCALLERURL(IDVariant NewValue)
  {
    ChangePropDirect(QAPPCOMMHAND_CALLERURL, NewValue, false);
  }

  // Static Initialization for QappCommandHandler Document
  public static void ImdbInit(IMDBObj IMDB) 
  {
  }

  // Constructor for QappCommandHandler 
  public QappCommandHandler()
  {
  }

  // Other constructor for QappCommandHandler 
  public QappCommandHandler(MyWebEntryPoint w, IMDBObj imdb)
  {
    // A null application object skips SetMainFrm, so an instance built by
    // CreateQappCommandHandler() with no arguments has no MainFrm or IMDB until SetMainFrm is
    // called.
    super();
    if (w != null)
    {
      SetMainFrm(w, imdb);
    }
  }

  // Sets the application object and the in-memory database, propagating them to the owned objects
  @Override
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The in-memory database counts as changed only when one is passed and either none is held yet
    // or the new one reports a larger DBSize. For example, a held size of 10 and a passed size of
    // 12 give true; 12 and 12 give false, so the whole block is skipped once MainFrm is set.
    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged)
    {
      // Only the first application object is kept; a later call that runs because of a larger IMDB
      // leaves MainFrm unchanged.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;

      IMDB = (IMDBObj)imdb;

      // Initialize all references to other documents, required collections and arrays

      if (aVars == null)
      {
        // aVars is allocated once per instance, so MyMDOInit.Initialize also runs once, even when
        // IMDB changes later.
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // A fresh QappVersion is created every time this block runs, replacing any one set earlier
      // by insertQappVersionInDbIfNeeded or SetOtherPropByIndex.
      CurrentQappVersion = new QappVersion(MainFrm, IMDB);

      // Propagate reference updates to all collections
      DOMDObj MD = GetMD();
      // Collection indexes are 1-based here. GetDOMD_QappCommandHandler declares zero collections
      // with SetNumColl(0).
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // Propagate SetMainFrm call to objects that are not listed as Collections in this GetMD() metadata
      CurrentQappVersion.SetMainFrm(MainFrm, IMDB);

      // The base class is told last, after this class's own references and collections have been
      // updated.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  // returns the application object used to perform functions
  public Object GetMainFrm()
  {
    return MainFrm;
  }

  // Returns the object implementing the IDDocHelper interface, or null if there is no application object
  public IDDocHelper GetDocHelper()
  {
    // Callers must handle null, which is returned when SetMainFrm has not yet supplied an
    // application object.
    if (MainFrm != null)
      return MainFrm.DocHelper;
    return null;
  }

  // Returns the in-memory database
  public Object GetIMDB()
  {
    return IMDB;
  }

  // Notify the Main Frame that the current user interface State has been modified and needs to be refreshed
  public void RefreshUI()
  {
    if (MainFrm != null)
    {
      MainFrm.set_RefreshUI(true);
    }
  }

  // Returns the list of modified documents of the application
  public LinkedList GetModifiedList()
  {
    // Returns the application's shared list rather than a per-document one, so every document
    // created with the same MainFrm sees the same list.
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  // Returns the hashmap of used schemas
  public HashMap GetSchemaCache()
  {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  // Returns the Database connection object for this document
  @Override
  public IDConnection GetDBObj(boolean Open) 
  {
    return super.GetDBObj(Open);
  }

  // Returns the MetaData description for this Document. Note: MetaData is initialized only once, and the same metadata is returned to all document instances.
  private static DOMDObj MDOQappCommandHandler;
  /**
   * Built lazily under the class lock and cached in a static field, so every instance shares one
   * DOMDObj; later changes to it, such as SetPropertyConcept, affect them all.
   */
  public synchronized static DOMDObj GetDOMD_QappCommandHandler() 
  {
    // Use a static global variable to store common class MetaData
    if (MDOQappCommandHandler != null)
      return MDOQappCommandHandler;

    // DECLARE THE BASIC DOMDOBJECT
    MDOQappCommandHandler = new DOMDObj(); 
    MDOQappCommandHandler.ObjTag = "QappCommandHandler";
    MDOQappCommandHandler.ObjGUID = "17CFAE75-791D-4FD6-B23C-24BB9C04AF75";
    MDOQappCommandHandler.UIName = "Qapp Command Handler";
    MDOQappCommandHandler.Services = 1024;
    MDOQappCommandHandler.BaseProps = 0;
    MDOQappCommandHandler.BaseOtherProps = 0;
    MDOQappCommandHandler.BaseColls = 0;
    // Declares the single web API method with four parameters, matching command, mainId, token and
    // mode of the static ForwardCommand.
    MDOQappCommandHandler.WebApiMethods = "ForwardCommand(5,5,5,5)";
    

    // DECLARE PROPERTIES (single value per document)
    MDOQappCommandHandler.SetNumProp(2);
    
    // DECLARE OTHER PROPERTIES
    MDOQappCommandHandler.SetNumOtherProp(9);
    DOMDProp MDP;
    // Property  "IgnoreQappanalyticsInDotNet"
    MDP = new DOMDProp();
    // The number passed to SetOtherProp must equal MDP.Index and the case label used in
    // GetOtherPropByIndex and SetOtherPropByIndex, or the metadata and the field would refer to
    // different properties.
    MDOQappCommandHandler.SetOtherProp(1,MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IGNQAPINDONE";
    MDP.Name = "IgnoreQappanalyticsInDotNet";
    MDP.UIName="Ignore Qappanalytics In Dot Net";
    MDP.Description="set this to true while developing a QApp to bypass the interaction with the QAnalytics Database in .net";
    MDP.GUID = "7351AE24-346B-4122-81B5-58DA1F3273B3";
    MDP.DataType=11;
    MDP.MaxLength=9;
    MDP.vScale=0;
    MDP.Private=true;

    // Property  "SilentCommandResponseValue"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(2,MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SILCOMRESVAL";
    MDP.Name = "SilentCommandResponseValue";
    MDP.UIName="Silent Command Response Value";
    MDP.GUID = "33CB63E4-17AD-448F-8017-19E06A3E0528";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // Property  "SilentCommandResponseKey"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(3,MDP);
    MDP.Index = 3;
    MDP.ObjTag = "SILCOMRESKEY";
    MDP.Name = "SilentCommandResponseKey";
    MDP.UIName="Silent Command Response Key";
    MDP.GUID = "A9E79608-70D5-4D29-8D02-2057C581BC44";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // Property  "WebApiAuthorized"
    MDP = new DOMDProp();
    // WebApiAuthorized is declared with SetProp, not SetOtherProp, so its value sits in aVars slot
    // 1 and is read through GetPropDirect.
    MDOQappCommandHandler.SetProp(1,MDP);
    MDP.Index = 1;
    MDP.ObjTag = "WEBAPIAUTHOR";
    MDP.Name = "WebApiAuthorized";
    MDP.UIName="Web Api Authorized";
    MDP.GUID = "FA2AC079-081E-4DD3-A9AF-210F1540A7DD";
    MDP.DataType=11;
    MDP.MaxLength=9;
    MDP.vScale=0;

    // Property  "CallerUrl"
    MDP = new DOMDProp();
    // CallerUrl takes slot 2 of the regular properties, matching QAPPCOMMHAND_CALLERURL.
    MDOQappCommandHandler.SetProp(2,MDP);
    MDP.Index = 2;
    MDP.ObjTag = "CALLERURL";
    MDP.Name = "CallerUrl";
    MDP.UIName="Caller Url";
    MDP.Description="it stores the url that called the Qapp so it can be used to implement a cusom \"back\" navigation mechanism ";
    MDP.GUID = "A2F9A000-84C5-476D-A229-951DBDB1D6A1";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;

    // Property  "ShuoldBeExecutedResponse"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(4,MDP);
    MDP.Index = 4;
    MDP.ObjTag = "SilentCommandMessage1";
    MDP.Name = "ShuoldBeExecutedResponse";
    MDP.UIName="Shuold Be Executed Response";
    MDP.GUID = "005B1511-BE74-4C8E-B30C-C1515054F91C";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // OTHER Property  "SessionQappCommand"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(5,MDP);
    MDP.Index = 5;
    MDP.ObjTag = "QappCommand";
    MDP.Name = "SessionQappCommand";
    MDP.UIName="Session Qapp Command";
    MDP.Description="the qapp command for which the session was started";
    MDP.GUID = "5774EC40-7F35-4396-9347-6E1BBED40FA6";
    MDP.Visible=true;
    MDP.DataType=13;
    MDP.MaxLength=9;
    MDP.vScale=0;

    // File  "SettingsFileName"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(6,MDP);
    MDP.Index = 6;
    MDP.ObjTag = "NewClassproperty";
    MDP.Name = "SettingsFileName";
    MDP.UIName="Settings File Name";
    MDP.GUID = "B5DE64E0-9037-470F-A2D0-8C00EA623C56";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // Property  "SettingsPassword"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(7,MDP);
    MDP.Index = 7;
    MDP.ObjTag = "SettingsFileName1";
    MDP.Name = "SettingsPassword";
    MDP.UIName="Settings Password";
    MDP.GUID = "96EAFC4C-5D21-44B6-8A77-5E47A4FDB079";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // Property  "ForceUpdateMode"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(8,MDP);
    MDP.Index = 8;
    MDP.ObjTag = "AskForPermissionResponse1";
    MDP.Name = "ForceUpdateMode";
    MDP.UIName="Force Update Mode";
    MDP.Description="defines how force update should be done";
    MDP.GUID = "71AAADA5-38A9-4DA6-A01B-126C6B3BA6B1";
    // The domain lists the accepted ForceUpdateMode values; processDatabase compares the passed
    // mode with "FORCE", and reloadDefaultQappDataIfNeeded compares the stored mode with "NONE".
    MDP.Domain="\"Force\",\"FORCE\",\"Mild\",\"MILD\",\"None\",\"NONE\"";
    MDP.DataType=5;
    MDP.MaxLength=50;
    MDP.vScale=0;
    MDP.Private=true;

    // OTHER Property  "QappVersion"
    MDP = new DOMDProp();
    MDOQappCommandHandler.SetOtherProp(9,MDP);
    MDP.Index = 9;
    MDP.ObjTag = "QappVersion";
    MDP.Name = "QappVersion";
    MDP.UIName="Qapp Version";
    MDP.GUID = "6F6B3DE6-3237-4BEF-AB89-889F89D614D2";
    MDP.Visible=true;
    MDP.DataType=13;
    MDP.MaxLength=9;
    MDP.vScale=0;
    MDP.Private=true;

    // DECLARE COLLECTIONS
    MDOQappCommandHandler.SetNumColl(0);
    
    // Returned on every later call through the early exit at the top, so this setup code runs only
    // once for the class.
    return MDOQappCommandHandler;
  }

  // Returns the MetaData description for this Document.
  public DOMDObj GetMD()
  {
    // Retrieve the basic metadata object
    DOMDObj md = GetDOMD_QappCommandHandler();
    // The shared metadata goes through IOTConnector.InitMetadata on each call, using the
    // application object currently held.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  // Returns the MetaData description for specified Document Class.
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      // Looks up the metadata of another document class through MyMDOInit; any exception is
      // printed to standard error and null is returned.
      DOMDObj MD = MyMDOInit.GetMetaData(ClassName);
      return MD;
    }
    catch (Exception e)
    {
      System.err.println("[QappCommandHandler.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  // Creates a new document of specified Class, falling back to the application object when the class is not known here.
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      // MyMDOInit is asked first; the application object is tried only when that yields null and a
      // MainFrm is present. The created document then receives this document's MainFrm and IMDB.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null)
        d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[QappCommandHandler.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  // ensures default values for all the vars are set
  @Override
  public void InitDefaults() 
  {
    super.InitDefaults();
  }

  // Initializes default values and metadata driven initialization
  @Override
  public void Init()
  throws Exception
  {
    // Defaults are set before MDOInit.Init so the metadata-driven initialization starts from the
    // default values.
    InitDefaults();
    MDOInit.Init(this);
  }

  // Setup A Property...
  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Only the two regular property indexes go to the typed setters; every other index is left to
    // the base class.
    if (Idx == QAPPCOMMHAND_WEBAPIAUTHOR)
      setWEBAPIAUTHOR(NewValue);
    else if (Idx == QAPPCOMMHAND_CALLERURL)
      setCALLERURL(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  // array for other single-value properties
  private IDVariant IGNQAPINDONE = new IDVariant(0,1); // IgnoreQappanalyticsInDotNet, DataType.Boolean
  /**
   * SILCOMRESVAL and SILCOMRESKEY form one entry of the web API JSON reply: prepareJsonResponse
   * uses SILCOMRESKEY as the map key and SILCOMRESVAL as its value. setSilentResponse sets both.
   */
  private IDVariant SILCOMRESVAL = new IDVariant(0,5); // SilentCommandResponseValue, DataType.String
  private IDVariant SILCOMRESKEY = new IDVariant(0,5); // SilentCommandResponseKey, DataType.String
  /**
   * Holds "Proceed" or "Stop" after ExecuteCommand runs in "A" mode for a command that asks for
   * it; when not empty, prepareJsonResponse adds it under the key "response".
   */
  private IDVariant ShouldBeExecutedResponse = new IDVariant(0,5); // ShuoldBeExecutedResponse, DataType.String
  /**
   * The command the session was started for. closePopupForm, openModule and openBrowser all need
   * it set, and report an error otherwise.
   */
  public QappCommand SessionQappCommand = null; // SessionQappCommand, DataType.Handle
  /**
   * Holds a name relative to the application's RealPath; setSettingsFilename stores it only after
   * checking that the file exists, and readSettings rebuilds the same full path from it.
   */
  private IDVariant SettingsFileName = new IDVariant(0,5); // SettingsFileName, DataType.String
  private IDVariant SettingsPassword = new IDVariant(0,5); // SettingsPassword, DataType.String
  /**
   * Written by processDatabase before any other step, and read later in the same run by
   * reloadDefaultQappDataIfNeeded.
   */
  private IDVariant ForceUpdateMode = new IDVariant(0,5); // ForceUpdateMode, DataType.String
  /**
   * Its DBVERS value is the starting point for the script range in atLeastOneScriptMustBeExecuted
   * and executeInitializationScripts, and executeInitializationScriptIfNecessary updates and saves
   * it after each batch.
   */
  private QappVersion CurrentQappVersion = null; // QappVersion, DataType.Handle

  // Get a Property Value
  @Override
  public Object GetOtherPropByIndex(int Idx)
  {
    // Case numbers equal the metadata indexes of the other properties; an index not listed here
    // falls through to the base class.
    switch (Idx)
    {
      case 1: // IgnoreQappanalyticsInDotNet
        return IGNQAPINDONE;
      case 2: // SilentCommandResponseValue
        return SILCOMRESVAL;
      case 3: // SilentCommandResponseKey
        return SILCOMRESKEY;
      case 4: // ShuoldBeExecutedResponse
        return ShouldBeExecutedResponse;
      case 5: // SessionQappCommand
        return SessionQappCommand;
      case 6: // SettingsFileName
        return SettingsFileName;
      case 7: // SettingsPassword
        return SettingsPassword;
      case 8: // ForceUpdateMode
        return ForceUpdateMode;
      case 9: // QappVersion
        return CurrentQappVersion;
    }
    return super.GetOtherPropByIndex(Idx);
  }

  // Set the reference for a Property Value
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx)
    {
      case 1: // IgnoreQappanalyticsInDotNet
        // IDVariant values are stored as new IDVariant objects built from the passed one, while
        // the two handle properties (5 and 9) keep the passed object itself.
        IGNQAPINDONE = new IDVariant((IDVariant)NewValue);
        break;
      case 2: // SilentCommandResponseValue
        SILCOMRESVAL = new IDVariant((IDVariant)NewValue);
        break;
      case 3: // SilentCommandResponseKey
        SILCOMRESKEY = new IDVariant((IDVariant)NewValue);
        break;
      case 4: // ShuoldBeExecutedResponse
        ShouldBeExecutedResponse = new IDVariant((IDVariant)NewValue);
        break;
      case 5: // SessionQappCommand
        SessionQappCommand = (QappCommand)NewValue;
        break;
      case 6: // SettingsFileName
        SettingsFileName = new IDVariant((IDVariant)NewValue);
        break;
      case 7: // SettingsPassword
        SettingsPassword = new IDVariant((IDVariant)NewValue);
        break;
      case 8: // ForceUpdateMode
        ForceUpdateMode = new IDVariant((IDVariant)NewValue);
        break;
      case 9: // QappVersion
        CurrentQappVersion = (QappVersion)NewValue;
        break;
    }
    // Runs for every index, including those handled in the switch above, so the base class also
    // sees each assignment.
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  @Override
  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }

  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];

    if (SqlText[0] == null)
      super.GetValueSource(SQLStmt, ColAssignment, (Coll), DummyDoc);
    else
    {
      // Call the OnSQLQuery event, it can be used to add additional predicates to the query
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++)
      {
        if (SqlText[i] != null)
        {
          SQL.append(SqlText[i]);
          if (i == 2)
          {
            // Add the where clause only if there is a predicate and we are concatenating the where part
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
            if (AddWC.stringValue().length() > 0)
            {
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
  }

  // QappCommandHandler validation 
  public void InternalValidate(int Reason, IDVariant bError)
  {
    // Validation is left entirely to MDOInit, which receives this document, the reason code and
    // the error flag.
    MDOInit.InternalValidate(this, Reason, bError);
  }

  // Return internal database expression for a property
  public String GetDBExpr(int PropIdx)
  {
    // Every property index yields an empty expression, so no property of this document maps to a
    // database column.
    return "";
  }

  ///////////////////////////// Class Factory for QappCommandHandler objects ////////////////////////////////////
  public static QappCommandHandler CreateQappCommandHandler()
  {
    return CreateQappCommandHandler(null, null);
  }

  public static QappCommandHandler CreateQappCommandHandler(Object mainfrm, Object imdb)
  {
    return CreateQappCommandHandler(mainfrm, imdb, null);
  }

  public static QappCommandHandler CreateQappCommandHandler(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    QappCommandHandler newobj = null;
    // With no redirect class name, the document is built directly and SetMainFrm runs only if an
    // application object was passed.
    if (ClassName == null)
    {
      newobj = new QappCommandHandler((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    }
    // A redirected class name is created by the application or by the component owning it
    else
    {
      // The component's application object is used only when no application object was passed; if
      // both are null, nothing is created and null is returned.
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name with no dot is created by the application itself. Otherwise it is split at the
        // last dot: for example "Comp.MyHandler" looks up component namespace "Comp" and asks it
        // for "MyHandler".
        if (ClassName.lastIndexOf('.') == -1)
          newobj = (QappCommandHandler)app.CreateDocument(ClassName);
        else 
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null){
            newobj = (QappCommandHandler)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }else{
            // A missing component is reported to the application's debug object together with the
            // class name, and the factory returns null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateQappCommandHandler", "Can't find component " + CompNameSpace +
                " while handling QappCommandHandler class factory"); 
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public synchronized static void SetClassName(String cn)
  {
    // Synchronized with the static metadata getter; the new name applies to every later
    // CreateQappCommandHandler call in the process.
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_QappCommandHandler();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // The DOMDProp belongs to the shared static metadata, so the write is made while holding its
    // lock.
    synchronized (MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }

  ///////////////////////////// End of Class Factory for QappCommandHandler  ////////////////////////////////////

  // Show a Web Page for this document
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    // OnShow may change the form name held in this variant; an empty result means no form is
    // opened and null is returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
    {
      return WebForm.NewInstance(((WebEntryPoint)GetMainFrm()), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    return null;
  }

  // Utility function: Perform "instanceof" checking using a template document object
  public static boolean IsMyInstance(Object obj)
  {
    // run time object can be a sub-class (or an implementation) of this Class
    return (obj instanceof QappCommandHandler);
  }

  // Utility function: Get correct class name avoiding packages
  public static String GetClassName(boolean FullName)
  {
    // With FullName false and a packaged class, the package prefix and its dot are cut off, so
    // "ValleRio.QappCommandHandler" becomes "QappCommandHandler".
    return (FullName ? QappCommandHandler.class.getName() : (Glb.ClassWithPackage(QappCommandHandler.class) ? QappCommandHandler.class.getName().substring(QappCommandHandler.class.getPackage().getName().length() + 1) : QappCommandHandler.class.getName()));
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
  {
    // Forwards the event, with this document as the first argument, only when the application has
    // a DocHelper.
    if (MainFrm.DocHelper != null)
    {
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
  {
    // Same forwarding pattern as AfterSQLQuery: the helper receives this document, the property
    // name and the definition to fill.
    if (MainFrm.DocHelper != null)
    {
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
  }

  /** 
    Insert here any custom code that the Application Programmer would like to execute 
    just after the connection with the database is available. 
   */
  public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    TransCount = 0;
    // add your custom code here...
    return 0;
  }
  
  /**
   * Returns true only when no QappWeb with the configured name was found and one was inserted now;
   * on any exception the error goes to ProcError and false is returned.
   */
  private boolean storeQappWebInDatabaseIfNeeded()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant DataWasIned = new IDVariant(0,1);
      QappWeb QW = null;
      // The stored record is searched by the name of the application's in-memory QAPPWEB; null
      // means none exists yet.
      QW = QappWeb.getQappWeb(MainFrm.MainFrm.QAPPWEB.getNAME(), MainFrm, IMDB);
      
      if (QW==null)
      {
        // first run: reinitialize the QappWeb keeping only the configured values, then store it with its styles
        IDVariant ENABINQUAVAL = null;
        // These four configured values are read before Init, because Init resets the document;
        // they are written back right after it, so only they survive the reset.
        ENABINQUAVAL = MainFrm.MainFrm.QAPPWEB.getSHOWINQUAMEN();
        IDVariant ENABINQMOVAL = null;
        ENABINQMOVAL = MainFrm.MainFrm.QAPPWEB.getSHOWINQMOMEN();
        IDVariant ENAQAPDATVAL = null;
        ENAQAPDATVAL = MainFrm.MainFrm.QAPPWEB.getENABQAPPDATA();
        IDVariant QAPPNAME = null;
        QAPPNAME = MainFrm.MainFrm.QAPPWEB.getNAME();
        MainFrm.QAPPWEB.Init();
        MainFrm.MainFrm.QAPPWEB.setSHOWINQUAMEN(new IDVariant(ENABINQUAVAL));
        MainFrm.MainFrm.QAPPWEB.setSHOWINQMOMEN(new IDVariant(ENABINQMOVAL));
        MainFrm.MainFrm.QAPPWEB.setENABQAPPDATA(new IDVariant(ENAQAPDATVAL));
        MainFrm.MainFrm.QAPPWEB.setNAME(new IDVariant(QAPPNAME));
        // Blobs are prepared before the save so the inserted record carries them.
        MainFrm.QAPPWEB.prepareBlobs();
        MainFrm.QAPPWEB.SaveToDB();
        // -1 marks the first insertion; it becomes the method's return value through booleanValue.
        DataWasIned = new IDVariant(-1L);
        // QW now refers to the in-memory record that was just saved, so the QW.getID() calls
        // below, for styles and commands, use that record's ID.
        QW = MainFrm.MainFrm.QAPPWEB;
        
        ListIterator qappDataStyleIt =  MainFrm.QAPPDATASTYL.GetLoopCollection().listIterator();
        while (qappDataStyleIt.hasNext())
        {
          QappDataStyle C3_QAPPDATASTYL = (QappDataStyle)qappDataStyleIt.next();
          // Each in-memory data style is tied to the new QappWeb record before being saved; this
          // happens only on the first insertion.
          C3_QAPPDATASTYL.setQAPPWEBID(QW.getID());
          C3_QAPPDATASTYL.SaveToDB();
        }
      }
      else{
        // transferring the ID:
        MainFrm.MainFrm.QAPPWEB.setID(QW.getID());
        // When the record already exists, its ID is copied onto the in-memory QAPPWEB and its
        // styles go through resetQAppDataStyles instead of being saved here.
        MainFrm.QAPPWEB.resetQAppDataStyles(new IDVariant(0L));
      }
      
      // store the commands that are not yet in the database
      IDCollection ALLCOMMANDS146 = null;
      ALLCOMMANDS146 = MainFrm.getQappCommands();
      ListIterator commandIt =  ALLCOMMANDS146.GetLoopCollection().listIterator();
      while (commandIt.hasNext())
      {
        QappCommand C5_ALLCOMMANDS145 = (QappCommand)commandIt.next();
        QappCommand EXISTICOMMAN = null;
        // A stored command is found by GUID: a fresh QappCommand with only the GUID set is loaded,
        // and any exception from LoadFromDB counts as "not stored", which leads to an insert.
        EXISTICOMMAN = new QappCommand(MainFrm, IMDB);
        EXISTICOMMAN.setGUID(C5_ALLCOMMANDS145.getGUID());
        try{
          EXISTICOMMAN.LoadFromDB();
        }catch (Exception e){
          EXISTICOMMAN = null;
        }
        
        if (EXISTICOMMAN==null)
        {
          // New commands are linked to the QappWeb ID before saving, so the later filtered load by
          // QAPPWEBID finds them.
          C5_ALLCOMMANDS145.setQAPPWEBID(QW.getID());
          C5_ALLCOMMANDS145.SaveToDB();
        }
        //insert into cruscotto the necessary data:
        C5_ALLCOMMANDS145.insertCruscottoInDatabaseIfNeeded();
      }
      
      // delete the commands stored in the database that are no longer part of the Qapp
      IDCollection COMMANDINDB228 = null;
      COMMANDINDB228 = new IDCollection();
      QappCommand QCFILTER = null;
      // QCFILTER carries only QAPPWEBID, and LoadCollectionBE fills COMMANDINDB228 from it; these
      // are the stored commands checked for removal.
      QCFILTER = new QappCommand(MainFrm, IMDB);
      QCFILTER.setQAPPWEBID(QW.getID());
      QCFILTER.LoadCollectionBE(COMMANDINDB228);
      IDVariant COMMFOUINDAT = null;
      COMMFOUINDAT = new IDVariant(0,1);
      ListIterator dbCommandIt =  COMMANDINDB228.GetLoopCollection().listIterator();
      while (dbCommandIt.hasNext())
      {
        QappCommand C9_COMMANDINDB227 = (QappCommand)dbCommandIt.next();
        COMMFOUINDAT = new IDVariant(0L);
        // Each stored command is compared by GUID against every in-memory command, n times m
        // comparisons; the inner loop stops at the first match.
        ListIterator allCommandIt =  ALLCOMMANDS146.GetLoopCollection().listIterator();
        while (allCommandIt.hasNext())
        {
          QappCommand C10_ALLCOMMANDS145 = (QappCommand)allCommandIt.next();
          if (C10_ALLCOMMANDS145.getGUID().equals(C9_COMMANDINDB227.getGUID(),true))
          {
            COMMFOUINDAT = new IDVariant(-1L);
            break;
          }
        }
        if (COMMFOUINDAT.booleanValue()==false)
        {
          // The cruscotto foreign key and mail sender notifications are cleared first, as the
          // trace message states, so the command row can then be deleted.
          MainFrm.DTTObj.Add("removing FOreignKey to cruscotto |1 so the command can be deleted",999,2);
          Cruscotto.clearForeignKeyAndMailsenderNotifications(C9_COMMANDINDB227.getIDQAPPCOMMAN(), MainFrm, IMDB);
          // The command is flagged as deleted and the deletion is applied by the following
          // SaveToDB.
          C9_COMMANDINDB227.set_Deleted(new IDVariant(-1L).booleanValue());
          C9_COMMANDINDB227.SaveToDB();
        }
      }
      
      return DataWasIned.booleanValue();
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","storeQappWebInDatabaseIfNeeded" , ex);
      return false;
    }
  }
  
  /**
   * Returns 0 both on success and when no QappWeb with the configured name can be loaded, so a
   * missing record is not reported as an error.
   */
  private int reloadDefaultQappDataIfNeeded() 
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      QappWeb QW = null; // Reference to QappWeb
      QW = new QappWeb(MainFrm, IMDB);
      QW.setNAME(MainFrm.MainFrm.QAPPWEB.getNAME());
      try
      {
        QW.LoadFromDB(new IDVariant(1L).intValue());
      }
      catch(Exception e)
      {
        return 0;
      }
      
      // Defaults are restored when the record asks for it (FORCEUPDATE "Y") or when the mode is
      // anything other than "NONE"; for example "MILD" qualifies even with FORCEUPDATE "N". The
      // QappWeb itself is always restored with "FORCE".
      if (QW.getFORCEUPDATE().equals(new IDVariant("Y"),true)||ForceUpdateMode.compareTo(new IDVariant("NONE"),true)!=0)
      {
        QW.restoreDefaults(new IDVariant("FORCE"));
      }
      // Iterates the commands loaded with the stored QappWeb, not the application's in-memory
      // collection.
      ListIterator commandIt =  QW.QAPPSCOMMAND.GetLoopCollection().listIterator();
      while (commandIt.hasNext())
      {
        QappCommand C6_QAPPSCOMMAND = (QappCommand)commandIt.next();
        if (C6_QAPPSCOMMAND.getFORCEUPDATE().equals(new IDVariant("Y"),true)||ForceUpdateMode.compareTo(new IDVariant("NONE"),true)!=0)
        {
          // Commands receive the stored mode itself, so with FORCEUPDATE "Y" and mode "NONE" this
          // call gets "NONE".
          C6_QAPPSCOMMAND.restoreDefaults(ForceUpdateMode);
        }
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","reloadDefaultQappDataIfNeeded", ex);
      return -1;
    }
  }
  
  /**
   * Validates the Qapp data, styles and commands, stores them in the database if needed,
   * executes the initialization scripts when required and reloads the default Qapp data.
   * Returns true if the Qapp data was inserted for the first time.
   */
  public boolean processDatabase(IDVariant forceUpdateMode)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Stored first because reloadDefaultQappDataIfNeeded, at the end of this run, reads the
      // field rather than the parameter.
      ForceUpdateMode = new IDVariant(forceUpdateMode);
      IDVariant QAINFOTHFITI = new IDVariant(0,1);
      // Only a non-zero result from validateQAppData ends the run early, returning false.
      if (validateQAppData() != 0)
      {
        return false;
      }
      validateQAppStyles();
      validateCommands();
      // The returned flag, true only on the first insertion of the QappWeb, drives both the trace
      // message below and the script decision.
      QAINFOTHFITI = new IDVariant(storeQappWebInDatabaseIfNeeded());
      if (QAINFOTHFITI.booleanValue()==true)
      {
        MainFrm.DTTObj.Add("Inserting Qapp data for the first time",999,3);
      }
      // Must run before atLeastOneScriptMustBeExecuted, which reads DBVERS from the
      // CurrentQappVersion that this call may replace.
      insertQappVersionInDbIfNeeded();
      IDVariant ATLEONSCNTBE = null;
      ATLEONSCNTBE = new IDVariant(atLeastOneScriptMustBeExecuted());
                
      // Scripts run when the passed mode equals "FORCE", when the QappWeb was just inserted, or
      // when the stored version differs from the highest supported script number.
      if (forceUpdateMode.equals(new IDVariant("FORCE"),true)||QAINFOTHFITI.booleanValue()==true||ATLEONSCNTBE.booleanValue()==true)
      {
        executeInitializationScripts();
      }
      else
      {
        MainFrm.DTTObj.Add("force update not used, init.sql will not be searched and executed",999,3);
      }
      
      // Runs on both branches above, after any scripts, so restored defaults are applied on top of
      // the script results.
      reloadDefaultQappDataIfNeeded();
      return (QAINFOTHFITI.booleanValue());
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","processDatabase", ex);
      return false;
    }
  }
  
  /**
   * True whenever DBVERS differs from MAXSUPSCRNUM in either direction. For example DBVERS 3 and
   * MAXSUPSCRNUM 5 give true, and 5 and 5 give false. DBVERS 6 with 5 also gives true, but
   * executeInitializationScripts then finds an empty range.
   */
  private boolean atLeastOneScriptMustBeExecuted()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant FIRSCRTOBEEX = null;
      FIRSCRTOBEEX = CurrentQappVersion.getDBVERS();
      IDVariant LASSCRTOBEEX = null;
      LASSCRTOBEEX = MainFrm.MainFrm.QAPPWEB.getMAXSUPSCRNUM();
      IDVariant ATLEONSCNTBE = null;
      ATLEONSCNTBE = new IDVariant(FIRSCRTOBEEX.compareTo(LASSCRTOBEEX,true)!=0);
      return ATLEONSCNTBE.booleanValue();
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","atLeastOneScriptMustBeExecuted" , ex);
      return false;
    }
  }
  
  /**
   * Acts only when USECUSQUATAB is true; otherwise CurrentQappVersion stays the instance created
   * in SetMainFrm.
   */
  private int insertQappVersionInDbIfNeeded()
  {
    /** 
    When the Qapp uses the custom Qapp table, creates the QappVersion record for the current Qapp
    or loads the existing one, and keeps it as the current QappVersion.
    */
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      if (MainFrm.MainFrm.QAPPWEB.getUSECUSQUATAB().booleanValue())
      {
        QappVersion QV = null;
        if (QappVersion.dataExistsForCurrentQapp(MainFrm, IMDB)==false)
        {
          // With no stored version for the current Qapp, one is created, traced with its
          // description and saved.
          QV = QappVersion.createForCurrentQapp(MainFrm, IMDB);
          MainFrm.DTTObj.Add(QV.getQAPPDESCR().stringValue(),999,2);
          MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("create the app record"), QV.getQAPPDESCR()).stringValue(),999,3);
          QV.SaveToDB();
        }else{
          QV = new QappVersion(MainFrm,IMDB);
          DevTools.ToBeReviewed(new IDVariant("truncation is a temporary workaround but it does not ensure unicity of longer names!"),MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
          // The existing record is looked up by the first ten characters of the QappWeb name, so
          // names sharing those ten characters match the same record.
          QV.setQAPPDESCR(IDL.Left(MainFrm.MainFrm.QAPPWEB.getNAME(), new IDVariant(10L)));
          QV.LoadFromDB();
        }
            
        // The new or loaded record becomes the version that the script methods read and update.
        CurrentQappVersion = QV;
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","insertQappVersionInDbIfNeeded", ex);
      return -1;
    }
  }
  
  /**
   * With DBVERS 3 and MAXSUPSCRNUM 5, scripts 4 and 5 run in order; the loop stops and returns -1
   * at the first script that fails. When the first number exceeds the last, nothing runs and 0 is
   * returned.
   */
  public int executeInitializationScripts()
  {
    /** Public execute each initialization script from the one following the current db version up to the highest supported one
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      if (MainFrm.MainFrm.QAPPWEB==null)
      {
        // A null QAPPWEB is only reported here; execution continues to the next lines.
        MainFrm.DTTObj.Add("executeInitializationScripts must be called only if ValleRio.QappWeb is not null",999,1);
      }
      IDVariant FIRSCRTOBEEX = null;
      FIRSCRTOBEEX = IDL.Add(CurrentQappVersion.getDBVERS(), new IDVariant(1L));
      IDVariant LASSCRTOBEEX = null;
      LASSCRTOBEEX = MainFrm.MainFrm.QAPPWEB.getMAXSUPSCRNUM();
      if (FIRSCRTOBEEX.compareTo(LASSCRTOBEEX,true)<=0)
      {
        IDVariant I = new IDVariant(0,1);
        // The counter is an IDVariant advanced with IDL.Add, and the bound check uses the same
        // compareTo as the range test above.
        for(I= new IDVariant(FIRSCRTOBEEX); I.compareTo(LASSCRTOBEEX,true)<=0; I=IDL.Add(I, new IDVariant(1L)))
        {
          if (executeInitializationScriptIfNecessary(I) != 0)
          {
            return -1;
          }
        }
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","executeInitializationScripts", ex);
      return -1;
    }
  }
  
  private int executeInitializationScriptIfNecessary(IDVariant scriptNumber)
  {
    /** 
    executes the batches of a single initialization script, updating the QappVersion after each executed batch;
    stops at the first batch that fails.
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
        
      // Each script number is traced before its file is read, including numbers whose file turns
      // out to be missing.
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("executing script n. |1"), scriptNumber).stringValue(),999,3);
      
      IDArray BATCTOBEEXEC = null;
      // Null is returned for a missing file or one with no batches; the method then returns 0, so
      // the caller moves on to the next number without advancing the version for this one.
      BATCTOBEEXEC = retrieveInitializationScriptAsArrayOfBatches(scriptNumber);
      if (BATCTOBEEXEC != null){
        
        IDVariant I;
        for(I= new IDVariant(0,1); I.compareTo(new IDVariant(BATCTOBEEXEC.Size()),true)<0; I=IDL.Add(I, new IDVariant(1L)))
        {
          IDVariant CURRENTBATCH = null;
          CURRENTBATCH = BATCTOBEEXEC.get_Value(I);
          MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("executing batch: '|1'"), CURRENTBATCH).stringValue(),999,3);
          try{
            // Each batch is sent as a single statement text to the application's database object.
            MainFrm.QualibusObject.DBO().Execute(CURRENTBATCH.stringValue());
            // after each batch, set and save the QappVersion
            CurrentQappVersion.setUPGDATE(IDL.Now());
            CurrentQappVersion.setDBVERS(new IDVariant(scriptNumber));
            CurrentQappVersion.SaveToDB();
          }
          catch(Exception ex){
            // The first failing batch ends this script with -1; executeInitializationScripts then
            // stops at this script.
            MainFrm.DTTObj.Add("Batch execution failed, the initialization won't continue, please review the batch content in the initialization sql file",999,1);
            return -1;
          }  
        }
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","executeInitializationScriptIfNecessary", ex);
      return -1;
    }
  }
  
  public int enableQAppAnalyticsInDotNet()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Clears the bypass flag that OnInit sets to -1, so qAppAnalyticsIsBypassedInDotNet returns
      // false afterwards.
      IGNQAPINDONE = new IDVariant(0L);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","enableQAppAnalyticsInDotNet" , ex);
      return -1;
    }
  }
  
  public boolean qAppAnalyticsIsBypassedInDotNet()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Reports the flag as set by OnInit (-1, true) or by enableQAppAnalyticsInDotNet (0, false).
      return IGNQAPINDONE.booleanValue();
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","qAppAnalyticsIsBypassedInDotNet" , ex);
      return false;
    }
  }
  
  private int validateCommands()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      MainFrm.DTTObj.LoggedLoops = new IDVariant(100L).intValue();
              
      IDCollection ALLCOMMANDS162 = null;
      ALLCOMMANDS162 = MainFrm.getQappCommands();
      ListIterator commandIt =  ALLCOMMANDS162.GetLoopCollection().listIterator();
      while (commandIt.hasNext())
      {
        QappCommand C2_ALLCOMMANDS161 = (QappCommand)commandIt.next();
        // Each in-memory command runs its own generateReadableExceptions; an exception from any of
        // them ends the loop and is reported through ProcError with -1.
        C2_ALLCOMMANDS161.generateReadableExceptions();
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","validateCommands" , ex);
      return -1;
    }
  }
  
  private int validateQAppData()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant QAPPDATISWRO = null;
      // checkIfSetDataIsValid returning true is treated as an error here: the error text is taken
      // from the QAPPWEB tag "errorMessage".
      QAPPDATISWRO = new IDVariant(MainFrm.QAPPWEB.checkIfSetDataIsValid());
      if (QAPPDATISWRO.booleanValue()==true)
      {
        IDVariant ERRORMESSAGE = null;
        ERRORMESSAGE = MainFrm.QAPPWEB.GetTag(new IDVariant("errorMessage"));
        IDVariant EXCEPTMESSAG = null;
        EXCEPTMESSAG = IDL.FormatMessage(new IDVariant("Qapp |1 - error: |2"), MainFrm.MainFrm.QAPPWEB.getNAME(), ERRORMESSAGE);
        // The thrown message has the form "0 - Qapp <name> - error: <message>"; the catch below
        // reports it through ProcError and returns -1, so processDatabase returns false.
        throw new Exception(new IDVariant(0L).stringValue() + " - " + EXCEPTMESSAG);
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","validateQAppData" , ex);
      return -1;
    }
  }
  
  private int validateQAppStyles()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      ListIterator styleIt =  MainFrm.QAPPDATASTYL.GetLoopCollection().listIterator();
      while (styleIt.hasNext())
      {
        QappDataStyle C2_QAPPDATASTYL = (QappDataStyle)styleIt.next();
        // Same check as validateCommands, applied to each in-memory data style.
        C2_QAPPDATASTYL.generateReadableExceptions();
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","validateQAppStyles" , ex);
      return -1;
    }
  }
  
  
  /**
   * The token parameter is not used here; OnWebAPI checks it before this method runs. Dispatch
   * goes to the application's QAPPCOMMHAND, which may be a different instance, and
   * ExecuteCommand's result is not passed back.
   */
  public static int ForwardCommand(@IDAnnotation (name="command")IDVariant command,@IDAnnotation (name="mainId")IDVariant mainId,@IDAnnotation (name="token")IDVariant token,@IDAnnotation (name="mode")IDVariant mode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    /** Public 
    web api entry point: parses the main id and forwards the command to the session command handler ("P" mode is a ping and does nothing)
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // A "P" mode call returns before any id parsing or command creation.
      if (mode.equals(new IDVariant("P"),true))
      {
        return 0;
      }
      IDVariant CLEANMAINID = new IDVariant(0,5);
      IDVariant SUBID = new IDVariant(0,5);
      IDVariant DATETIMEINFO = new IDVariant(0,3);
      IDArray MULTIIDS = null;
      MULTIIDS = extractAdditionalInfoFromMainIDString(mainId,DATETIMEINFO, CLEANMAINID,SUBID, MainFrm, IMDB);
      // A clean main id of "-1" is replaced with an IDVariant built by the no-argument
      // constructor.
      CLEANMAINID = CLEANMAINID.equals(new IDVariant("-1"),true)?new IDVariant():CLEANMAINID;
      
      QappCommandRuntimeParameters RUNTIMPARAME = null;
      RUNTIMPARAME = QappCommandRuntimeParameters.create(CLEANMAINID, SUBID, DATETIMEINFO, MULTIIDS, MainFrm, IMDB);
      // The command runs on the application-wide handler, whose stored responses OnWebAPIResponse
      // later turns into JSON.
      MainFrm.QAPPCOMMHAND.ExecuteCommand(command, RUNTIMPARAME,mode);
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","ForwardCommand" , ex);
      return -1;
    }
  }
  
  public int setSilentResponse(IDVariant value,IDVariant key,IDVariant usagePassword)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Compares against a fixed constant; any other value is traced and the method returns 0
      // without changing the stored response.
      if (usagePassword.compareTo(new IDVariant("17CFAE75-791D-4FD6-B23C-24BB9C04AF75"),true)!=0)
      {
        MainFrm.DTTObj.Add("setSilentMessage should not be called directly, use QappCommand.showMessageInCaller instead from a silent command!",999,1);
        return 0;
      }
      
      // Value and key are stored together and become one key/value pair of the JSON built by
      // prepareJsonResponse.
      SILCOMRESVAL = new IDVariant(value);
      SILCOMRESKEY = new IDVariant(key);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","setSilentResponse" , ex);
      return -1;
    }
  }
  
  public IDVariant getSilentResponseValue()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Returns the field itself, not a new IDVariant built from it.
      return SILCOMRESVAL;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","getSilentResponseValue" , ex);
      return new IDVariant();
    }
  }
  
  private IDVariant prepareJsonResponse()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDMap IDM = null;
      IDM = new IDMap();
              
      // The "response" entry is added only when a should-be-executed answer was stored; the silent
      // key/value pair is always added. After a granted "A" request the map holds "response" =
      // "Proceed" plus that pair.
      if (ShouldBeExecutedResponse.compareTo(new IDVariant(""),true)!=0)
      {
        IDM.set_Value(new IDVariant("response"),ShouldBeExecutedResponse);
      }
      IDM.set_Value(SILCOMRESKEY,SILCOMRESVAL);
      
      IDVariant JSON = null;
      // The map is serialized with IDL.JSON_Stringify and returned as a string IDVariant, which
      // OnWebAPIResponse copies into the reply content.
      JSON = new IDVariant(IDL.JSON_Stringify(IDM));
      return JSON;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","prepareJsonResponse" , ex);
      return new IDVariant();
    }
  }
  
  
  public static IDArray extractAdditionalInfoFromMainIDString(IDVariant mainIDString,IDVariant dateTimeInfo,IDVariant cleanMainId,IDVariant subId, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    /** Public
    extracts the clean main id, the sub id (after "_") and the date time info (after "@"), returning the "$" separated ids as an array
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant EXTRDATETIME = new IDVariant(0,3);
      IDVariant EXTRACMAINID = new IDVariant(0,5);
      IDVariant EXTRACTSUBID = new IDVariant(0,5);
      IDVariant DATTIMPASSTR = null;
      DATTIMPASSTR=SH.rightUpToDelimiter(mainIDString, new IDVariant("@"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      // A Find result above 0 means "@" occurs in the id, so a date-time part is present.
      if (IDL.Find(mainIDString,new IDVariant("@")).compareTo(new IDVariant(0L),true)>0)
      {
        IDVariant YEARSTRING = null;
        // The date-time text is read by fixed positions: four year characters from the start, then
        // two characters each from positions 6, 9, 12 and 15 for month, day, hour and minute. A
        // text laid out like YYYY-MM-DD hh:mm fits these positions, and seconds are always 0.
        YEARSTRING = IDL.Left(DATTIMPASSTR,new IDVariant(4L));
        IDVariant YEAR = null;
        YEAR = IDL.ToInteger(YEARSTRING);
        IDVariant MONTHSTRING = null;
        MONTHSTRING = IDL.SubStr(DATTIMPASSTR,new IDVariant(6L),new IDVariant(2L));
        IDVariant MONTH = null;
        MONTH = IDL.ToInteger(MONTHSTRING);
        IDVariant DAYSTRING = null;
        DAYSTRING = IDL.SubStr(DATTIMPASSTR,new IDVariant(9L),new IDVariant(2L));
        IDVariant DAY = null;
        DAY = IDL.ToInteger(DAYSTRING);
        IDVariant HOURSTRING = null;
        HOURSTRING = IDL.SubStr(DATTIMPASSTR,new IDVariant(12L),new IDVariant(2L));
        IDVariant HOUR = null;
        HOUR = IDL.ToInteger(HOURSTRING);
        IDVariant MINUTESTRING = null;
        MINUTESTRING = IDL.SubStr(DATTIMPASSTR,new IDVariant(15L),new IDVariant(2L));
        IDVariant MINUTES = null;
        MINUTES = IDL.ToInteger(MINUTESTRING);
      
        EXTRDATETIME = IDL.DateTimeEx(YEAR, MONTH, DAY, HOUR, MINUTES, new IDVariant(0L));
        EXTRACMAINID=SH.LeftUpToDelimiter(mainIDString, new IDVariant("@"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      }
      else{
        // Without "@" the date-time output is an IDVariant built by the no-argument constructor,
        // and the whole input is kept as the main id.
        EXTRDATETIME = new IDVariant();
        EXTRACMAINID = new IDVariant(mainIDString);
      }
              
      // The "_" split is applied to the main id left after the "@" handling, so the date-time part
      // never becomes part of the sub id.
      if (IDL.Find(EXTRACMAINID,new IDVariant("_")).compareTo(new IDVariant(0L),true)>0)
      {
        EXTRACTSUBID=SH.rightUpToDelimiter(EXTRACMAINID, new IDVariant("_"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        EXTRACMAINID=SH.LeftUpToDelimiter(EXTRACMAINID, new IDVariant("_"), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
      }
      else{
        EXTRACTSUBID = new IDVariant();
      }
      IDArray MULTISELEIDS = null;
      MULTISELEIDS = new IDArray();
      
      StringTokenizer ST = null;
      ST=new StringTokenizer();
      // The main id is tokenized on "$" and every token is added to the returned array, in order.
      ST.setString(EXTRACMAINID, new IDVariant("$"));
      while (ST.hasNext())
      {
        IDVariant CURRENTTOKEN = null;
        CURRENTTOKEN = ST.next();
        MULTISELEIDS.add_Value(CURRENTTOKEN);
      }
      
      IDArray MULTIIDS = null;
      MULTIIDS = MULTISELEIDS;
      // With two or more ids, the clean main id becomes the first one: "7$8$9" yields an array of
      // three and cleanMainId "7". A single id is left as it was.
      if (new IDVariant(MULTISELEIDS.Size()).compareTo(new IDVariant(2L),true)>=0)
      {
        EXTRACMAINID = MULTISELEIDS.get_Value(new IDVariant(0L));
      }
      
      // Results go back through set on the caller's variants; the returned array is the same
      // object that holds all the tokens.
      dateTimeInfo.set(new IDVariant(EXTRDATETIME));
      cleanMainId.set(new IDVariant(EXTRACMAINID));
      subId.set(new IDVariant(EXTRACTSUBID));
      return MULTIIDS;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","extractAdditionalInfoFromMainIDString" , ex);
      return null;
    }
  }
  
  public static IDMap createParamtersMap(IDVariant command,IDVariant mainID, IDVariant subID, IDVariant dateTimeInfo,MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDMap PARAMETERMAP = null;
      PARAMETERMAP = new IDMap();
      // The four entries use the fixed keys command, mainId, subId and dateTimeInfo, each holding
      // the variant passed in.
      PARAMETERMAP.set_Value(new IDVariant("command"),command);
      PARAMETERMAP.set_Value(new IDVariant("mainId"),mainID);
      PARAMETERMAP.set_Value(new IDVariant("subId"),subID);
      PARAMETERMAP.set_Value(new IDVariant("dateTimeInfo"),dateTimeInfo);
      return PARAMETERMAP;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","createParamtersMap" , ex);
      return null;
    }
  }
  
  private int ExecuteCommand(IDVariant commandName, QappCommandRuntimeParameters runtimeParameters,IDVariant mode)
  {
    /** private 
    in "A" mode only asks the command whether it should be executed; otherwise runs it, in a new session if it is asynchronous
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      QappCommand QC = null;
      QC = CommandFactory(commandName,runtimeParameters);
      // performInit runs before getQAppCommandParameters, so the flags read below are those the
      // command holds after its initialization.
      QC.performInit();
      QappCommandParameters QCP = null;
      QCP = QC.getQAppCommandParameters();
      if (mode.equals(new IDVariant("A"),true))
      {
        // In "A" mode the command is never executed; if CALLSHOBEEXE is false, nothing is stored
        // and any earlier answer stays in place.
        if (QCP.getCALLSHOBEEXE().booleanValue())
        {
          IDVariant PERMISGRANTE = null;
          PERMISGRANTE = new IDVariant(QC.shouldBeExecuted());
          IDVariant RESPONSE = null;
          RESPONSE = PERMISGRANTE.booleanValue() ? new IDVariant("Proceed") : new IDVariant("Stop");
          // The answer is stored on the application's handler with the fixed constant that
          // setShuoldBeExecutedResponse expects, and reaches the caller through
          // prepareJsonResponse.
          MainFrm.QAPPCOMMHAND.setShuoldBeExecutedResponse(RESPONSE, new IDVariant("17CFAE75-791D-4FD6-B23C-24BB9C04AF75"));
        }
      }
      else
      {
        if (QCP.getASYNC().booleanValue())
        {
          IDVariant SESSUNIQNAME = null;
          // A new document GUID makes the session name unique per call, giving a name such as
          // "asyncCommand_<command>_<user>_<guid>".
          SESSUNIQNAME = IDL.FormatMessage(new IDVariant("asyncCommand_|1_|2_|3"), commandName, MainFrm.MainFrm.LOGGEDUSER.getUSERNAME(),new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));
          IDVariant RUNTPARASJSO = null;
          RUNTPARASJSO = runtimeParameters.ToJson();
          IDVariant COMMANSTRING = null;
          // The runtime parameters travel to the new session as JSON inside this command string,
          // together with the command name.
          COMMANSTRING = IDL.FormatMessage(new IDVariant("CMD=executeAsync&commandName=|1&jsonObject=|2"), commandName, RUNTPARASJSO);
          IDVariant BEFOEXECMESS = new IDVariant(0,5);
          
          // A non-empty message from BeforeAsyncExecute is set as the silent response under the
          // key "message", so it can reach the current caller's reply.
          QC.BeforeAsyncExecute(BEFOEXECMESS);
          if (BEFOEXECMESS.compareTo(new IDVariant(""),true)!=0)
          {
            QC.setSilentResponse(BEFOEXECMESS,new IDVariant("message"));
          }
              
          // The command then runs in a separate session started with the application object, the
          // unique name and the command string.
          WebEntryPoint.SSManager.StartSession(MainFrm,SESSUNIQNAME.stringValue(),COMMANSTRING.stringValue());
        }
        else
        {
          // Non-async commands run right here, within the current request.
          QC.performExecution();
        }
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","ExecuteCommand" , ex);
      return -1;
    }
  }
  
  public QappCommand CommandFactory(IDVariant className, QappCommandRuntimeParameters runtimeParameters)
  {
    /**  Public
    creates the command of the given class from the application library
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant LIBRARYNAME = null;
      // Commands are looked up in the library whose name computeLibraryName derives from this
      // object's runtime package.
      LIBRARYNAME = computeLibraryName();
      
      IDDocument DOC = null;
      
      DOC = (IDDocument)MainFrm.CreateObjFromLibrary(LIBRARYNAME.stringValue(), className.stringValue());
      QappCommand QC = null;
      QC=null;
      // A class from the library that is not a QappCommand leaves QC null.
      if (QappCommand.IsMyInstance(DOC))
      {
        QC = (QappCommand)DOC;
      }
      
      // Runtime parameters are attached only when given; initializeCommand passes null, so
      // commands built at startup carry none.
      if (runtimeParameters!=null)
      {
        QC.RUNTIMPARAME = runtimeParameters;
      }
      return QC;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","CommandFactory" , ex);
      return null;
    }
  }
  
  private QappDataStyle styleFactory(IDVariant className)
  {
    /** Private 
    creates the style of the given class from the application library
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant LIBRARYNAME = null;
      LIBRARYNAME = computeLibraryName();
      
      IDDocument DOC = null;
      
      // Same library lookup as CommandFactory; a class that is not a QappDataStyle gives null.
      DOC = (IDDocument)MainFrm.CreateObjFromLibrary(LIBRARYNAME.stringValue(), className.stringValue());
      QappDataStyle QDS = null;
      QDS=null;
      if (QappDataStyle.IsMyInstance(DOC))
      {
        QDS = (QappDataStyle)DOC;
      }
      return QDS;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","styleFactory" , ex);
      return null;
    }
  }
  
  private IDVariant computeLibraryName()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant LIBRAREXTENS = null;
      // The library name ends with the extension held in LIBRAREXTENS when the name is formatted
      // below.
      LIBRAREXTENS = new IDVariant("dll");
      LIBRAREXTENS = new IDVariant("jar");
      IDVariant COMPONENNAME = null;
      // Uses the runtime class, so a subclass in another package points to that package's library;
      // a handler whose class is in package ValleRio gives "ValleRio.jar".
      COMPONENNAME = new IDVariant(this.getClass().getPackage().getName());
      
      // the library is named after the package of the actual class
      IDVariant LIBRARYNAME = null;
      LIBRARYNAME = IDL.FormatMessage(new IDVariant("|1.|2"), COMPONENNAME, LIBRAREXTENS);
      return LIBRARYNAME;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","computeLibraryName" , ex);
      return new IDVariant();
    }
  }
  
  public int initializeCommand(IDVariant className)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      QappCommand QC = null;
              
      // Classes that are not commands make CommandFactory return null and are skipped. Real
      // commands go through Init, performInit and EndTrans before being handed to addCommand.
      QC = CommandFactory(className, null);
      if (QC != null){
        QC.Init();
        QC.performInit();
        QC.EndTrans();
        MainFrm.addCommand(QC);
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","initializeCommand" , ex);
      return -1;
    }
  }
  
  public int initializeStyle(IDVariant className)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      QappDataStyle QDS = null;
      QDS = styleFactory(className);
      if (QDS != null){
        // Same sequence as initializeCommand, with the style's initialize in place of performInit
        // and addStyle as the target.
        QDS.Init();
        QDS.initialize();
        QDS.EndTrans();
        MainFrm.addStyle(QDS);
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","initializeStyle" , ex);
      return -1;
    }
  }
  
  public int initializeAllCommands()
  {
    /** Public   - initializes every class found in the application library as a command
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant LIBRARYNAME = null;
      LIBRARYNAME = computeLibraryName();
      
      IDArray IDA = null;
      // Every class name in the library is tried both as a command here and as a style in
      // initializeAllStyles; each factory skips the classes that do not match.
      IDA = MainFrm.GetLibraryObjList(LIBRARYNAME.stringValue(), new IDVariant(-1L).booleanValue());
      IDVariant I;
      for(I= new IDVariant(0,1); I.compareTo(new IDVariant(IDA.Size()),true)<0; I=IDL.Add(I, new IDVariant(1L)))
      {
        IDVariant CLASSNAME = null;
        CLASSNAME = IDA.get_Value(I);
        // Goes through the application's QAPPCOMMHAND, so the commands are built by that instance
        // and its library.
        MainFrm.QAPPCOMMHAND.initializeCommand(CLASSNAME);
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","initializeAllCommands", ex);
      return -1;
    }
  }
  
  public int initializeAllStyles()
  {
    /** Public   - initializes every class found in the application library as a style
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant LIBRARYNAME = null;
      LIBRARYNAME = new IDVariant("");
      try{
        LIBRARYNAME = computeLibraryName();
      }
      catch(Exception e){
        // When computing the library name throws, this message is logged and 0 is returned without
        // initializing any style.
        MainFrm.DTTObj.Add("The class that extends QappCommandHandler must be put in a Component. Ask for support. The global variable of the type of that class should be put in the main webapp instead",999,1);
        return 0;
      }
              
      IDArray IDA = null;
      IDA = MainFrm.GetLibraryObjList(LIBRARYNAME.stringValue(), new IDVariant(-1L).booleanValue());
      IDVariant I;
      for(I= new IDVariant(0,1); I.compareTo(new IDVariant(IDA.Size()),true)<0; I=IDL.Add(I, new IDVariant(1L)))
      {
        IDVariant CLASSNAME = null;
        CLASSNAME = IDA.get_Value(I);
        MainFrm.QAPPCOMMHAND.initializeStyle(CLASSNAME);
      }
      
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","initializeAllStyles", ex);
      return -1;
    }
  }
  
  public int initializeAll()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Both collections are emptied before rebuilding, so repeated calls do not keep earlier
      // entries; commands are built before styles.
      MainFrm.QAPPCOMMANDS.Clear();
      MainFrm.QAPPDATASTYL.Clear();
      initializeAllCommands();
      initializeAllStyles();
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","initializeAll" , ex);
      return -1;
    }
  }
  
  public int setShuoldBeExecutedResponse(IDVariant response,IDVariant usagePassword)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Uses the same fixed-constant guard as setSilentResponse; ExecuteCommand passes it when
      // storing "Proceed" or "Stop".
      if (usagePassword.compareTo(new IDVariant("17CFAE75-791D-4FD6-B23C-24BB9C04AF75"),true)!=0)
      {
        MainFrm.DTTObj.Add("setShuoldBeExecutedResponse should not be called directly, you need to provide the usagePassword!",999,1);
        return 0;
      }
      
      ShouldBeExecutedResponse = new IDVariant(response);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","setShuoldBeExecutedResponse" , ex);
      return -1;
    }
  }
  
  public int closePopupForm()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Closing works only for a session command whose parameters have POPUP set; every other case
      // is logged and still returns 0.
      if (SessionQappCommand != null)
      {
        QappCommandParameters QCP = null;
        QCP = SessionQappCommand.getQAppCommandParameters();
        if (QCP.getPOPUP().booleanValue())
        {
          SessionQappCommand.closePopupForm();
        }
        else
        {
          MainFrm.DTTObj.Add("It is not possible to call closePopupForm if the command is not Popup",999,1);
        }
      }
      else
      {
        MainFrm.DTTObj.Add("SessionQappCommand not set",999,1);
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","closePopupForm" , ex);
      return -1;
    }
  }
  
  public int openModule(IDVariant kordApp,IDVariant mainId)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // The exception thrown here is caught below, so a missing session command ends in ProcError
      // and -1.
      if (SessionQappCommand == null)
      {
          throw new Exception(new IDVariant(0L).stringValue() + " - " + new IDVariant("SessionQappCommand not set"));
      }
              
      // The module code is translated to a readable name only for this trace message; a code not
      // listed yields an empty name, and openModule still receives the original code.
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("opening Module '|1' with id '|2'"),
          kordApp.equals(new IDVariant(5L))?new IDVariant("ClientiFornitori")
          :kordApp.equals(new IDVariant(7L))?new IDVariant("Personale")
          :kordApp.equals(new IDVariant(10L))?new IDVariant("Messaggi")
          :kordApp.equals(new IDVariant(9L))?new IDVariant("Rubrica")
          :kordApp.equals(new IDVariant(12L))?new IDVariant("Documenti")
          :kordApp.equals(new IDVariant(13L))?new IDVariant("Tabelle Documenti")
          :kordApp.equals(new IDVariant(14L))?new IDVariant("Eventi")
          :kordApp.equals(new IDVariant(15L))?new IDVariant("Modelli Eventi")
          :kordApp.equals(new IDVariant(16L))?new IDVariant("Tabelle Eventi")
          :kordApp.equals(new IDVariant(22L))?new IDVariant("Altre Anagrafiche")
          :kordApp.equals(new IDVariant(23L))?new IDVariant("Interventi")
          :kordApp.equals(new IDVariant(66L))?new IDVariant("Tabelle Altre Anagrafiche")
          :kordApp.equals(new IDVariant(28L))?new IDVariant("Checklist")
          :kordApp.equals(new IDVariant(38L))?new IDVariant("Progetti")
          :kordApp.equals(new IDVariant(39L))?new IDVariant("Tabelle Progetti")
          :kordApp.equals(new IDVariant(46L))?new IDVariant("Privati")
          :kordApp.equals(new IDVariant(62L))?new IDVariant("Tabelle Personale")
          :kordApp.equals(new IDVariant(63L))?new IDVariant("Tabelle ClientiFornitori")
          :kordApp.equals(new IDVariant(6L))?new IDVariant("Funzioni")
          :kordApp.equals(new IDVariant(64L))?new IDVariant("Tabelle Funzioni")
          :kordApp.equals(new IDVariant(4L))?new IDVariant("Articoli")
          :kordApp.equals(new IDVariant(65L))?new IDVariant("Tabelle Articoli")
          :kordApp.equals(new IDVariant(67L))?new IDVariant("Tabelle Privati")
          :kordApp.equals(new IDVariant(68L))?new IDVariant("Link")
          :kordApp.equals(new IDVariant(69L))?new IDVariant("Cruscotti")
          :kordApp.equals(new IDVariant(1L))?new IDVariant("Applications Manager")
          :kordApp.equals(new IDVariant(3L))?new IDVariant("Tabelle Generali")
          :kordApp.equals(new IDVariant(43L))?new IDVariant("Calendar")
          :kordApp.equals(new IDVariant(8L))?new IDVariant("Organigrammi")
          :kordApp.equals(new IDVariant(0L))?new IDVariant("Nuova Costante")
          :kordApp.equals(new IDVariant(40L))?new IDVariant("Registrazione Progetti"):new IDVariant(),
          mainId).stringValue(),999,3);
      // The code and id are passed on to the session command unchanged.
      SessionQappCommand.openModule(kordApp,mainId);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","openModule" , ex);
      return -1;
    }
  }
  
  public IDVariant getSetting(IDVariant name,IDVariant forceRefresh)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // A true forceRefresh re-reads the whole settings file before the lookup, replacing any
      // values read earlier.
      if (forceRefresh.booleanValue()==true)
      {
        MainFrm.DTTObj.Add("All settings are being read again from file",999,3);
        readSettings();
      }
              
      IDVariant TAGVALUE = null;
      // Settings are tags named with the prefix from getSettingTagPrefix, the same one
      // readSettings writes, so "Host" is read from the tag "SETTING_Host".
      TAGVALUE = GetTag(IDL.Add(getSettingTagPrefix(),name)); 
      // A missing setting is logged but still returned, as the empty tag value.
      if (TAGVALUE.equals(new IDVariant(),true))
      {
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Setting '|1' not found"), name).stringValue(),999,1);
      }
      return TAGVALUE;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","getSetting" , ex);
      return new IDVariant();
    }
  }
  
  private int readSettings()
  {
    /** private 
    reads the attributes of the root node of the settings file and stores each of them as a tag of this document
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Without a file name nothing is read and 0 is returned; OnInit calls this method, so
      // settings are read there only if a name is already held.
      if (SettingsFileName.equals(new IDVariant(""),true))
      {
        return 0;
      }
      IDVariant SETTINGINDEX = null;
      SETTINGINDEX = MainFrm.VBFile.FreeFile();
              
      IDVariant SETTFULLPATH = null;
      // The full path is RealPath, "/" and the stored relative name, the same path
      // setSettingsFilename checked for existence.
      SETTFULLPATH = IDL.Add(IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/")), SettingsFileName);
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Reading settings file from path: |1"), SETTFULLPATH).stringValue(),999,3);
      MainFrm.VBFile.OpenForInput(SETTFULLPATH, SETTINGINDEX,new IDVariant("UTF-8"));
              
      XMLDoc SETTINGS = null;
      SETTINGS = new XMLDoc();
      // The XML document is loaded by its path; the channel opened above is only closed after
      // parsing.
      SETTINGS.Load(SETTFULLPATH.stringValue(),new IDVariant(1L).intValue());
      XMLNode XMLN = null;
      XMLN = SETTINGS.GetRootNode();
      // Only the attributes of the root node are read, each one becoming a prefixed tag; for
      // example a root with Host and Port attributes gives the tags SETTING_Host and SETTING_Port.
      while (XMLN.HasNextAttribute())
      {
        IDVariant NAME = new IDVariant(0,5);
        IDVariant VALUE = new IDVariant(0,5);
        IDVariant NAMESPACE = new IDVariant(0,5);
        XMLN.GetNextAttribute(NAME, VALUE, NAMESPACE);
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Setting '|1' found, value: '|2'"), NAME,VALUE).stringValue(),999,3);
        SetTag(IDL.Add(getSettingTagPrefix(),NAME),VALUE) ;
      }
      MainFrm.VBFile.Close(SETTINGINDEX);
              
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","readSettings" , ex);
      return -1;
    }
  }
  
  private IDVariant getSettingTagPrefix()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Shared by getSetting and readSettings so reading and writing use the same tag names.
      return new IDVariant("SETTING_");
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","getSettingTagPrefix" , ex);
      return new IDVariant();
    }
  }
  
  public int setSettingsFilename(IDVariant filename)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant FULLPATH = null;
      FULLPATH = IDL.Add(IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/")),filename);
      // The relative name is stored only when the file exists under RealPath; otherwise the
      // missing path is logged and the previous name is kept.
      if (VBFiles.FileExists(FULLPATH))
      {
        SettingsFileName = new IDVariant(filename);
      }
      else
      {
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Settings File not found: '|1'"), FULLPATH).stringValue(),999,1);
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","setSettingsFilename" , ex);
      return -1;
    }
  }

  public IDVariant getSettingsFilename()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      return SettingsFileName;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","getSettingsFilename" , ex);
      return new IDVariant();
    }
  }
  
  public int setSettingsPassword(IDVariant password)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // The password is kept as given, and isPasswordCorrect compares against it.
      SettingsPassword = new IDVariant(password);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","setSettingsPassword" , ex);
      return -1;
    }
  }
  
  public boolean isPasswordCorrect(IDVariant passedPassword)
  {
    /** Public 
    returns true if the passed password matches the settings password
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      MainFrm.DTTObj.Add("Checking the received settings password",999,3);
              
      // Compared with equals using the flag true; a match returns true, and anything else is
      // logged and gives false.
      if (SettingsPassword.equals(passedPassword,true))
      {
        MainFrm.DTTObj.Add("The settings password is correct",999,3);
        return new IDVariant(-1L).booleanValue();
      }
      else
      {
        MainFrm.DTTObj.Add("The password is not correct",999,1);
      }
      
      return new IDVariant(0L).booleanValue();
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","isPasswordCorrect" , ex);
      return false;
    }
  }
    
  public int writeLoginMessage(IDVariant message)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      QappRuntimeBehavior QRB = null;
      QRB = MainFrm.getQappRuntimeBehavior();
     
      // When MOBILEFIRST equals -1 the message goes straight to the mobile login form; otherwise
      // it is broadcast as an application message, under the LOGIN_MESSAGE key of a map.
      if (QRB.getMOBILEFIRST().equals(new IDVariant(-1L),true)) 
      {
        MainFrm.GetForm(MyGlb.FRM_MOBILOGIFORM, 1).SendMessage(new IDVariant("SET_LOGIN_MESSAGE"), this, null, message);
      }
      else
      {
        IDMap IDM = null;
        IDM = new IDMap();
        IDM.set_Value(new IDVariant("LOGIN_MESSAGE"), message);
        MainFrm.SendAppMessage(new IDVariant("SET_LOGIN_MESSAGE"), IDM);
      }
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","writeLoginMessage" , ex);
      return -1;
    }
  }
  
  private IDArray retrieveInitializationScriptAsArrayOfBatches(IDVariant scriptNumber)
  {
    /** private  
    reads the initialization script with the given number from the sql subfolder and splits it into batches
    separated by "GO" lines; returns null if the file is missing or contains no batch
    **/
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDVariant CURSCRFILNAM = null;
      // The file name is built from the script number, so script 4 is read from RealPath +
      // "/sql/init4.sql".
      CURSCRFILNAM = IDL.FormatMessage(new IDVariant("init|1.sql"), scriptNumber);
              
      IDVariant INISCREXPPAT = null;
      INISCREXPPAT = IDL.FormatMessage(new IDVariant("|1|2|3"), new IDVariant(MainFrm.RealPath), new IDVariant("/sql/"), CURSCRFILNAM);
              
      IDArray SQLBATCHES = null;
      SQLBATCHES = new IDArray();
      if (VBFiles.FileExists(INISCREXPPAT)){
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("|1 file found, performing initialization..."), INISCREXPPAT).stringValue(),999,3);
                    
        FH SCRIPTFILE = null;
        SCRIPTFILE = FH.create(INISCREXPPAT, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        IDArray WHOLSCRASARR = null;
        // Each element of the returned array is treated as one line of the script in the loop
        // below.
        WHOLSCRASARR = SCRIPTFILE.contentToArray(new IDVariant(0L));
                    
        IDVariant SCRIPT = null;
        SCRIPT = new IDVariant(0,5);
        IDVariant I;
        for(I= new IDVariant(0,1); I.compareTo(new IDVariant(WHOLSCRASARR.Size()),true)<0; I=IDL.Add(I, new IDVariant(1L)))
        {
          IDVariant CURRENTLINE = null;
          // Lines are trimmed on both sides before testing, so indented "GO" lines and
          // whitespace-only lines are handled the same way as bare ones.
          CURRENTLINE = IDL.Trim(WHOLSCRASARR.get_Value(I),true,true);
          if (CURRENTLINE.equals(new IDVariant(""),true))
          {
            // empty lines are skipped
          }
          else if (CURRENTLINE.compareTo(new IDVariant("GO"),true)==0)
          {
            // A "GO" line closes the current batch and is not itself part of any batch.
            SQLBATCHES.add_Value(SCRIPT);
            SCRIPT = new IDVariant("");
          }
          else
          {
            SCRIPT= SH.Concat(SCRIPT, CURRENTLINE, new IDVariant("\n"),MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
          }
        }
        // Text after the last "GO" still forms a final batch: lines A, GO, B give two batches, "A"
        // and "B".
        if (SCRIPT.compareTo(new IDVariant(""),true)!=0) {
          SQLBATCHES.add_Value(SCRIPT);
        }

        // A file with no batches is logged and reported as null, the same result as a missing
        // file.
        if (new IDVariant(SQLBATCHES.Size()).equals(new IDVariant(0L),true))
        {
          MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("|1 does not contain any batch"), CURSCRFILNAM).stringValue(),999,1);
          SQLBATCHES=null;
        }
      }
      else
      {
        SQLBATCHES=null;
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("|1 file NOT found"), CURSCRFILNAM).stringValue(),999,1);
      }
      return SQLBATCHES;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","retrieveInitializationScriptAsArrayOfBatches" , ex);
      return null;
    }
  }
  
  public IDVariant getSettingsPassword()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Returns the stored field itself, not a new IDVariant built from it.
      return SettingsPassword;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","getSettingsPassword" , ex);
      return new IDVariant();
    }
  }
  
  public int openBrowser(IDVariant url)
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      if (SessionQappCommand == null)
      {
          throw new Exception(new IDVariant(0L).stringValue() + " - " + new IDVariant("SessionQappCommand not set"));
      }
              
      // The request is delegated first and traced afterwards, so a failing call leaves no trace
      // message.
      SessionQappCommand.openBrowser(url);
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("opening browser at url '|1'"), url).stringValue(),999,3);
      return 0;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","openBrowser" , ex);
      return -1;
    }
  }
  
  public void OnWebAPI(IDVariant Cancel)
  {
    // Answers ping requests and authenticates the caller with the passed token
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      IDMap WEBAPIPARAMS = null;
      WEBAPIPARAMS = MainFrm.WebApiObject.Parameters;
              
      IDVariant PASSEDTOKEN = new IDVariant(0,5);
      // A ping is answered with status 200 and "Pong", and the request is cancelled before any
      // token check.
      if (WEBAPIPARAMS.ContainsKey(new IDVariant("mode")))
      {
        IDVariant MODE = null;
        MODE = WEBAPIPARAMS.get_Value(new IDVariant("mode"));
        if (MODE.equals(new IDVariant("P"),true))
        {
          Cancel.set(new IDVariant(-1L));
          MainFrm.WebApiObject.WriteResponse(new IDVariant(200L).intValue(), new IDVariant("Pong").stringValue(), new IDVariant("application/json").stringValue());  
          return;
        }
      }
      if (WEBAPIPARAMS.ContainsKey(new IDVariant("token"))){
        // The session is marked as started by the web API as soon as a token is present, whatever
        // the outcome of the token check.
        MainFrm.markSessionAsStartedByWebApi();
        PASSEDTOKEN=WEBAPIPARAMS.get_Value(new IDVariant("token"));
        IDVariant ISVALIDTOKEN = new IDVariant(0,1);
        IDVariant COMCONAURCOM = null;
        COMCONAURCOM = new IDVariant(-1L);
        Utente AUTHENTIUSER = null;
        // The helper reports validity through ISVALIDTOKEN; both a returned user and a true flag
        // are needed for success.
        AUTHENTIUSER = LoginToken.authenticateUserWithToken(PASSEDTOKEN,COMCONAURCOM,ISVALIDTOKEN,MainFrm,IMDB);
        if (AUTHENTIUSER!= null && ISVALIDTOKEN.booleanValue()==true)
        {
          // On success the authenticated user becomes the application's logged-in user and the
          // authorization flag is set to -1.
          MainFrm.MainFrm.LOGGEDUSER=AUTHENTIUSER;
          setWEBAPIAUTHOR(new IDVariant(-1L));
        }
        else
        {
          // A rejected token clears the authorization flag, cancels the request and answers with
          // status 400.
          setWEBAPIAUTHOR(new IDVariant(0L));
          Cancel.set(new IDVariant(-1L));
          MainFrm.WebApiObject.WriteResponse(new IDVariant(400L).intValue(), new IDVariant("{\"message\":\"Non Authorized\"}").stringValue(), new IDVariant("application/json").stringValue());
        }
      }
      else if (getWEBAPIAUTHOR().booleanValue()==false)
      {
        // Without a token, the request passes only if an earlier call in this session was
        // authorized; otherwise it is cancelled with the same 400 reply.
        Cancel.set(new IDVariant(-1L));
        MainFrm.WebApiObject.WriteResponse(new IDVariant(400L).intValue(), new IDVariant("{\"message\":\"Non Authorized\"}").stringValue(), new IDVariant("application/json").stringValue());
      }
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","OnWebAPI" , ex);
    }
  }


  public void OnWebAPIResponse(IDVariant StatusCode, IDVariant Content, IDVariant ContentType)
  {
    // Returns the silent command response as JSON to authorized callers
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // For an unauthorized caller the status, content and content type are left untouched.
      if (getWEBAPIAUTHOR().booleanValue()==false )
      {        
        return;
      }

      StatusCode.set(new IDVariant(200L));
      ContentType.set(new IDVariant("application/json"));
      
      IDVariant JSONRESPONSE = null;
      // The JSON is built from the application's shared handler, where ExecuteCommand and the
      // commands store their responses.
      JSONRESPONSE =MainFrm.QAPPCOMMHAND.prepareJsonResponse();
              
      Content.set(new IDVariant(JSONRESPONSE)) ;
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","OnWebAPIResponse" , ex);
    }
  }

  
  public void OnInit()
  {
    int ReturnStatus=0;
    StringBuffer TransDescr = new StringBuffer();
    int TransCount = 0;
    try
    {
      TransCount = 0;
      // Settings are read first; the analytics bypass flag is then set to -1, which stays until
      // enableQAppAnalyticsInDotNet clears it.
      readSettings();
      IGNQAPINDONE = new IDVariant(-1L);
    }
    catch (Exception ex)
    {
      MainFrm.ErrObj.ProcError("QappCommandHandler","OnInit" , ex);
    }
  }
}

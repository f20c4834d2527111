/*
 * Represents one stored Qapp command and the hooks a command class overrides. GetDOMD_QappCommand
 * builds the metadata once and shares it: nine table properties and two non-table objects, the
 * definition parameters and the runtime parameters. A caller binds the document to a session with
 * SetMainFrm, then calls performInit. performInit builds default parameters, records the class
 * name and runs initialize(); performExecution then runs execute(). generateReadableExceptions and
 * restoreDefaults compare this command with the session's registered commands by GUID.
 * insertCruscottoInDatabaseIfNeeded adds a dashboard row at most once per stored command.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

// A command of the Qapp over dbo.NGT_QAPPS_COMMANDS (CRU_QUERY.ID_QAPP_COMMAND points to it), linked to the Qapp (NGT_QAPPS) by
// QAPP_WEB_ID. An application supplies each command as a subclass: initialize() sets GUID, CAPTION, DESCRIPTION, KORDAPP,
// CRUSCOTTO and the flags of getQAppCommandParameters(); execute() does the work, with the ids of RUNTIMPARAME; it may also
// override shouldBeExecuted() (asked first when CALLSHOBEEXE) and BeforeAsyncExecute() (ASYNC commands).
public class QappCommand extends IDDocument {
  /**
   * Session entry point: SetMainFrm assigns it only while it is null, so the first session bound
   * stays. The hooks and helpers below dereference it without a null check, so the document must
   * be bound before they run.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Property indexes 1 to 9. They must match the indexes given to SetProp in GetDOMD_QappCommand
   * and the branches of SetPropByIndex; MAX_VARS is their count.
   */
  public static int QAPPCOMMAND_IDQAPPCOMMAN = 1;
  public static int QAPPCOMMAND_GUID = 2;
  public static int QAPPCOMMAND_QAPPWEBID = 3;
  public static int QAPPCOMMAND_CLASSNAME = 4;
  public static int QAPPCOMMAND_CAPTION = 5;
  public static int QAPPCOMMAND_DESCRIPTION = 6;
  public static int QAPPCOMMAND_KORDAPP = 7;
  public static int QAPPCOMMAND_CRUSCOTTO = 8;
  public static int QAPPCOMMAND_FORCEUPDATE = 9;
  public static int MAX_VARS = 9;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * Definition parameters, other-property index 1. performInit creates them, or
   * getQAppCommandParameters does on first use.
   */
  private QappCommandParameters QAPPCOMMPARA = null;
  /**
   * Runtime parameters, other-property index 2. They are public and are assigned from outside or
   * through SetOtherPropByIndex(2); nothing in this class creates them.
   */
  public QappCommandRuntimeParameters RUNTIMPARAME = null;

  public IDVariant getIDQAPPCOMMAN() { return GetPropDirect(QAPPCOMMAND_IDQAPPCOMMAN); }
  public void setIDQAPPCOMMAN(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_IDQAPPCOMMAN, NewValue, false); }
  public IDVariant getGUID() { return GetPropDirect(QAPPCOMMAND_GUID); }
  public void setGUID(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_GUID, NewValue, false); }
  public IDVariant getQAPPWEBID() { return GetPropDirect(QAPPCOMMAND_QAPPWEBID); }
  public void setQAPPWEBID(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_QAPPWEBID, NewValue, false); }
  public IDVariant getCLASSNAME() { return GetPropDirect(QAPPCOMMAND_CLASSNAME); }
  public void setCLASSNAME(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_CLASSNAME, NewValue, false); }
  public IDVariant getCAPTION() { return GetPropDirect(QAPPCOMMAND_CAPTION); }
  public void setCAPTION(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_CAPTION, NewValue, false); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(QAPPCOMMAND_DESCRIPTION); }
  public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_DESCRIPTION, NewValue, false); }
  public IDVariant getKORDAPP() { return GetPropDirect(QAPPCOMMAND_KORDAPP); }
  public void setKORDAPP(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_KORDAPP, NewValue, false); }
  public IDVariant getCRUSCOTTO() { return GetPropDirect(QAPPCOMMAND_CRUSCOTTO); }
  public void setCRUSCOTTO(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_CRUSCOTTO, NewValue, false); }
  public IDVariant getFORCEUPDATE() { return GetPropDirect(QAPPCOMMAND_FORCEUPDATE); }
  public void setFORCEUPDATE(IDVariant NewValue) { ChangePropDirect(QAPPCOMMAND_FORCEUPDATE, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappCommand() {
  }

  /**
   * With a null entry point the document stays unbound until SetMainFrm is called.
   */
  public QappCommand(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinding happens only when an in-memory database is given and either none is held yet or
    // the new one reports a larger DBSize. Example: a first call with imdb A sets it; a second
    // call with A again compares equal sizes, so nothing is redone.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // Property storage is allocated and initialised only once, so a later rebind keeps the
      // values already set.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // The metadata of this class sets the collection count to 0, so this loop binds nothing
      // here.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }

  public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }

  public Object GetIMDB() { return IMDB; }

  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }

  public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

  /**
   * Open selects DBO(), otherwise GetDB() is used. Any exception, including one from an unbound
   * MainFrm, falls back to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOQappCommand;
  /**
   * Builds the metadata on the first call under the class lock and caches it in a static field.
   * Every instance then shares the same object.
   */
  public static synchronized DOMDObj GetDOMD_QappCommand() {
    if (MDOQappCommand != null)
      return MDOQappCommand;
    MDOQappCommand = new DOMDObj();
    MDOQappCommand.ObjTag = "QappCommand";
    MDOQappCommand.UIName = "Qapp Command";
    MDOQappCommand.DBCode = "NGT_QAPPS_COMMANDS";
    // Nine table properties and two other properties. Their indexes are the constants above and
    // the indexes served by Get/SetOtherPropByIndex.
    MDOQappCommand.SetNumProp(9);
    MDOQappCommand.SetNumOtherProp(2);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDQAPPCOMMAN";
    MDP.Name = "IDQAPPCOMMAND";
    MDP.UIName = "ID QAPP COMMAND";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_QAPP_COMMAND";
    // ID_QAPP_COMMAND is the key and is marked as a counter, so a new row gets its value generated
    // instead of being set by the command.
    MDP.PK = true;
    MDP.Counter = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "GUID";
    MDP.Name = "GUID";
    MDP.UIName = "GUID";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.DBCode = "GUID";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "QAPPWEBID";
    MDP.Name = "QAPPWEBID";
    MDP.UIName = "QAPP WEB ID";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "QAPP_WEB_ID";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "CLASSNAME";
    MDP.Name = "CLASSNAME";
    MDP.UIName = "CLASS NAME";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.DBCode = "CLASS_NAME";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "CAPTION";
    MDP.Name = "CAPTION";
    MDP.UIName = "CAPTION";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.DBCode = "CAPTION";
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "DESCRIPTION";
    MDP.Name = "DESCRIPTION";
    MDP.UIName = "DESCRIPTION";
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.DBCode = "DESCRIPTION";
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "KORDAPP";
    MDP.Name = "KORDAPP";
    MDP.UIName = "KORD APP";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "KORD_APP";
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(8, MDP);
    MDP.Index = 8;
    MDP.ObjTag = "CRUSCOTTO";
    MDP.Name = "CRUSCOTTO";
    MDP.UIName = "CRUSCOTTO";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "CRUSCOTTO";
    // HasDefault pairs with InitDefaults, which sets this flag and FORCEUPDATE to N. The rest of
    // this class stores and compares only Y or N.
    MDP.HasDefault = true;
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOQappCommand.SetProp(9, MDP);
    MDP.Index = 9;
    MDP.ObjTag = "FORCEUPDATE";
    MDP.Name = "FORCEUPDATE";
    MDP.UIName = "FORCE UPDATE";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "FORCE_UPDATE";
    MDP.HasDefault = true;
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    // The two other properties have no DBCode, so they are not columns of NGT_QAPPS_COMMANDS. They
    // are reached only through the other-property accessors.
    MDOQappCommand.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "QAPPCOMMPARA";
    MDP.Name = "QappCommandParameters";
    MDP.UIName = "Qapp Command Parameters";
    MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDP = new DOMDProp();
    MDOQappCommand.SetOtherProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "RUNTIMPARAME";
    MDP.Name = "RuntimeParameters";
    MDP.UIName = "Runtime Parameters";
    MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDOQappCommand.SetNumColl(0);
    return MDOQappCommand;
  }

  /**
   * Passes the shared metadata through IOTConnector.InitMetadata for this document's session on
   * each call.
   */
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappCommand();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Both flags are set to N before the base class defaults are applied.
   */
  public void InitDefaults() {
    setCRUSCOTTO(new IDVariant("N"));
    setFORCEUPDATE(new IDVariant("N"));
    super.InitDefaults();
  }

  /**
   * Routes each index 1 to 9 to its typed setter and passes any other index to the base class.
   * restoreDefaults relies on this for indexes 4 to 8.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == QAPPCOMMAND_IDQAPPCOMMAN)
      setIDQAPPCOMMAN(NewValue);
    else if (Idx == QAPPCOMMAND_GUID)
      setGUID(NewValue);
    else if (Idx == QAPPCOMMAND_QAPPWEBID)
      setQAPPWEBID(NewValue);
    else if (Idx == QAPPCOMMAND_CLASSNAME)
      setCLASSNAME(NewValue);
    else if (Idx == QAPPCOMMAND_CAPTION)
      setCAPTION(NewValue);
    else if (Idx == QAPPCOMMAND_DESCRIPTION)
      setDESCRIPTION(NewValue);
    else if (Idx == QAPPCOMMAND_KORDAPP)
      setKORDAPP(NewValue);
    else if (Idx == QAPPCOMMAND_CRUSCOTTO)
      setCRUSCOTTO(NewValue);
    else if (Idx == QAPPCOMMAND_FORCEUPDATE)
      setFORCEUPDATE(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx) {
    if (Idx == 1)
      return QAPPCOMMPARA;
    if (Idx == 2)
      return RUNTIMPARAME;
    return super.GetOtherPropByIndex(Idx);
  }

  /**
   * Assigns index 1 or 2 with a cast, so an object of the wrong type throws ClassCastException.
   * The base class is called for every index, 1 and 2 included.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    if (Idx == 1)
      QAPPCOMMPARA = (QappCommandParameters)NewValue;
    if (Idx == 2)
      RUNTIMPARAME = (QappCommandRuntimeParameters)NewValue;
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public static boolean IsMyInstance(Object obj) {
    return obj instanceof QappCommand;
  }

  /**
   * Forwards the query event to the session's document helper when one exists.
   */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // defines the command: default parameters (all flags false), then the command's own definition
  public void performInit() {
    // Order matters here. The parameters exist before initialize() so it can set their flags, and
    // CLASSNAME is set first so the default initialize() can copy it. Example: a subclass named
    // MyCmd that doesn't override initialize() gets CLASSNAME and CAPTION both "MyCmd". Exceptions
    // are reported through ErrObj and not rethrown.
    try {
      QAPPCOMMPARA = new QappCommandParameters(MainFrm, IMDB);
      QAPPCOMMPARA.Init();
      setCLASSNAME(new IDVariant(getClass().getSimpleName()));
      initialize();
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "performInit", e);
    }
  }

  // hook: a command sets GUID, CAPTION, DESCRIPTION, KORDAPP, CRUSCOTTO and its parameters here; by default its caption is its class name
  public void initialize() {
    setCAPTION(getCLASSNAME());
  }

  /**
   * Creates the parameters lazily when performInit has not run. If that creation fails, the error
   * is reported and null is returned.
   */
  public QappCommandParameters getQAppCommandParameters() {
    try {
      if (QAPPCOMMPARA == null) {
        QAPPCOMMPARA = new QappCommandParameters(MainFrm, IMDB);
        QAPPCOMMPARA.Init();
      }
      return QAPPCOMMPARA;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "getQAppCommandParameters", e);
      return null;
    }
  }

  // hook, asked before executing a command with CALLSHOBEEXE: by default it proceeds
  public boolean shouldBeExecuted() {
    return true;
  }

  // hook, called before an ASYNC command is started in its own session: a message set in outMessage is returned to the caller
  public void BeforeAsyncExecute(IDVariant outMessage) {
    outMessage.set(new IDVariant(""));
  }

  // executes the command as the command of this session
  public void performExecution() {
    try {
      // The handler's session command is set before execute(), so it already names this command
      // while the command runs. A debug line is logged first.
      MainFrm.QAPPCOMMHAND.SessionQappCommand = this;
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("executing Qapp command |1"), getCLASSNAME()).stringValue(), 999, 3);
      execute();
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "performExecution", e);
    }
  }

  // hook: the work of the command
  public void execute() {
    // The default only logs that the command class has no execute() of its own.
    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Qapp command |1 does not define execute()"), getCLASSNAME()).stringValue(), 999, 1);
  }

  // the value returned, under key, to the caller of a silent command
  public void setSilentResponse(IDVariant value, IDVariant key) {
    // The third argument is a constant written here, so every command passes the same one to the
    // handler.
    MainFrm.QAPPCOMMHAND.setSilentResponse(value, key, new IDVariant("17CFAE75-791D-4FD6-B23C-24BB9C04AF75"));
  }

  // asks Qualibus to close the popup form of this command
  public void closePopupForm() {
    try {
      // The message identifies the command by its class name under COMMAND, not by its GUID.
      IDMap IDM = new IDMap();
      IDM.set_Value(new IDVariant("COMMAND"), getCLASSNAME());
      MainFrm.SendAppMessage(new IDVariant("CLOSE_POPUP"), IDM);
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "closePopupForm", e);
    }
  }

  // asks Qualibus to open the module kordApp on the record mainId
  public void openModule(IDVariant kordApp, IDVariant mainId) {
    try {
      IDMap IDM = new IDMap();
      IDM.set_Value(new IDVariant("KORDAPP"), kordApp);
      IDM.set_Value(new IDVariant("MAINID"), mainId);
      MainFrm.SendAppMessage(new IDVariant("OPEN_MODULE"), IDM);
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "openModule", e);
    }
  }

  // opens url in a new browser window
  public void openBrowser(IDVariant url) {
    try {
      // The new-window flag is set before the redirect target.
      MainFrm.set_RedirectNewWindow(true);
      MainFrm.set_RedirectTo(url);
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "openBrowser", e);
    }
  }

  // checks the command's definition, throwing an exception that tells the application what to fix
  public void generateReadableExceptions() throws Exception {
    String v_ERROR = "";
    // Only the first missing value is reported: GUID is checked before CAPTION.
    if (IDL.IsNull(getGUID()) || getGUID().stringValue().length() == 0)
      v_ERROR = "GUID is not set";
    else if (IDL.IsNull(getCAPTION()) || getCAPTION().stringValue().length() == 0)
      v_ERROR = "CAPTION is not set";
    ListIterator it = MainFrm.getQappCommands().GetLoopCollection().listIterator();
    // The duplicate scan runs only if both values are present, and it stops at the first clash. It
    // skips this instance by identity. Example: if commands A and B both have GUID G, checking A
    // yields "GUID G is used by B too".
    while (v_ERROR.length() == 0 && it.hasNext()) {
      QappCommand QC = (QappCommand)it.next();
      if (QC != this && QC.getGUID().equals(getGUID(), true))
        v_ERROR = "GUID " + getGUID().stringValue() + " is used by " + QC.getCLASSNAME().stringValue() + " too";
    }
    if (v_ERROR.length() > 0)
      throw new Exception(IDL.FormatMessage(new IDVariant("Qapp command |1: |2 (set it in initialize())"), getCLASSNAME(), new IDVariant(v_ERROR)).stringValue());
  }

  // restores this stored command from the command the application defines with the same GUID: FORCE (or FORCEUPDATE = 'Y')
  // overwrites its definition, MILD only fills the empty values; then FORCEUPDATE is reset
  public void restoreDefaults(IDVariant mode) {
    try {
      // A forced copy happens when the caller asks for FORCE or when the stored FORCEUPDATE flag
      // is Y.
      boolean v_FORCE = mode.equals(new IDVariant("FORCE"), true) || getFORCEUPDATE().equals(new IDVariant("Y"), true);
      // The first registered command with an equal GUID is the source. If none matches, nothing is
      // changed or saved.
      ListIterator it = MainFrm.getQappCommands().GetLoopCollection().listIterator();
      while (it.hasNext()) {
        QappCommand QC = (QappCommand)it.next();
        if (QC.getGUID().equals(getGUID(), true)) {
          // Copies only indexes 4 to 8 (CLASSNAME, CAPTION, DESCRIPTION, KORDAPP, CRUSCOTTO); the
          // ID, GUID, QAPPWEBID and FORCEUPDATE are never copied. Example: stored CAPTION "Old"
          // and registered "New" gives "New" when forced but keeps "Old" otherwise, while a null
          // or empty DESCRIPTION is filled in either case.
          for (int i = QAPPCOMMAND_CLASSNAME; i <= QAPPCOMMAND_CRUSCOTTO; i++)
            if (v_FORCE || IDL.IsNull(GetPropDirect(i)) || GetPropDirect(i).stringValue().length() == 0)
              SetPropByIndex(i, new IDVariant(QC.GetPropDirect(i)));
          // The flag is cleared in the same save as the copied values, so a FORCEUPDATE request
          // takes effect once.
          setFORCEUPDATE(new IDVariant("N"));
          SaveToDB();
          return;
        }
      }
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "restoreDefaults", e);
    }
  }

  // a command with CRUSCOTTO = 'Y' gets its dashboard entry (CRU_QUERY of type 3, Qapp) once
  public void insertCruscottoInDatabaseIfNeeded() {
    StringBuffer SQL = new StringBuffer();
    try {
      if (!getCRUSCOTTO().equals(new IDVariant("Y"), true))
        return;
      IDConnection DB = MainFrm.QualibusObject.DBO();
      // An unsaved command has no ID yet, so the ID is looked up by GUID. If no stored row
      // matches, nothing is inserted.
      IDVariant v_IDCOMMAND = new IDVariant(getIDQAPPCOMMAN());
      if (IDL.IsNull(v_IDCOMMAND)) {
        SQL.append("select A.ID_QAPP_COMMAND as IDQAPPCOMMAN from NGT_QAPPS_COMMANDS A where (A.GUID = " + IDL.CSql(getGUID(), 0, DB) + ") ");
        IDCachedRowSet QV = DB.OpenRS(SQL);
        // The set is advanced once, and the ID is read only if a row is current after that.
        if (!QV.EOF())
          QV.MoveNext();
        if (!QV.EOF())
          v_IDCOMMAND = QV.Get("IDQAPPCOMMAN", 1);
        QV.Close();
        if (IDL.IsNull(v_IDCOMMAND))
          return;
      }
      SQL = new StringBuffer();
      // Any CRU_QUERY row already pointing at this command ends the method. Repeated calls
      // therefore add no second dashboard entry.
      SQL.append("select A.ID_QUERY as IDQUERY from CRU_QUERY A where (A.ID_QAPP_COMMAND = " + IDL.CSql(v_IDCOMMAND, 1, DB) + ") ");
      IDCachedRowSet QV = DB.OpenRS(SQL);
      if (!QV.EOF())
        QV.MoveNext();
      boolean v_EXISTS = !QV.EOF();
      QV.Close();
      if (v_EXISTS)
        return;
      // The entry takes this command's caption and description and the Qapp's name. After creation
      // it is linked to the command ID, then saved.
      Cruscotto C = Cruscotto.create(getCAPTION(), getDESCRIPTION(), MainFrm.MainFrm.QAPPWEB.getNAME(), new IDVariant(3L), new IDVariant(0L), MainFrm, IMDB);
      C.setIDQAPPCOMMAN(v_IDCOMMAND);
      C.SaveToDB();
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappCommand", "insertCruscottoInDatabaseIfNeeded", e);
    }
  }
}

package ValleRio;

import com.progamma.DBObject;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebApiHost;
import com.progamma.is.WebEntryPoint;

import java.io.FileReader;
import java.io.Reader;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

/**
 * The application. One instance is one session, wired from the settings the start reads:
 * realPath, tempPath, appUrl (or http.port), db.url/db.user/db.password, analytics.url/.user/.password
 * (default: the main database), qapp.name, qapp.settingsFile, qapp.updateMode, qapp.maxScriptNumber,
 * qapp.useCustomTable, db.scriptNumber,
 * ignoreDBVersionCheck.
 */
public class MyWebEntryPoint extends WebEntryPoint {
  public MyWebEntryPoint MainFrm = this;
  public final Properties Settings;
  public DBObject QualibusObject;
  public DBObject ChecklogindbObject;
  public DBObject QappAnalyticsObject;
  public NESToolbox.Component NESToolboxObject = new NESToolbox.Component();
  public DocHelper DocHelper;
  public LinkedList DOModifiedList = new LinkedList();
  public HashMap SchemaCache = new HashMap();
  public Utente LOGGEDUSER;
  public QappWeb QAPPWEB;
  public QappCommandHandler QAPPCOMMHAND;
  public PluginInterface PLUGININTERF;
  public IDCollection QAPPCOMMANDS = new IDCollection();
  public IDCollection QAPPDATASTYL = new IDCollection();
  public QappRuntimeBehavior QAPPRUNTBEHA;
  /** Set when a web API call opened the session: the host ends it after the response. */
  public boolean StartedByWebApi;

  public MyWebEntryPoint(Properties settings) {
    Settings = settings;
    RealPath = settings.getProperty("realPath", RealPath);
    TempFolder = settings.getProperty("tempPath", TempFolder);
    AppUrl = settings.getProperty("appUrl", "http://127.0.0.1:" + settings.getProperty("http.port", "8080") + "/ValleRio/");
    String url = settings.getProperty("db.url"), user = settings.getProperty("db.user", ""), pwd = settings.getProperty("db.password", "");
    QualibusObject = new DBObject("Qualibus", url, user, pwd);
    // Qualibus and Checklogindb share the db.* credentials; each analytics.* setting falls back to
    // its db.* value on its own.
    ChecklogindbObject = new DBObject("Checklogindb", url, user, pwd);
    QappAnalyticsObject = new DBObject("QappAnalytics", settings.getProperty("analytics.url", url),
        settings.getProperty("analytics.user", user), settings.getProperty("analytics.password", pwd));
    Params = new MyParams();
    CmdHandler = new MyCmdHandler(this);
    TimerHandler = new MyTimerHandler(this);
    IMDB = new MyImdbInit(this).IMDB;
    // Sized MAX_FORMS + 1 so the FRM_* constants index it directly; slots not listed stay null.
    FormClasses = new Class<?>[MyGlb.MAX_FORMS + 1];
    FormClasses[MyGlb.FRM_CHANPASSFORM] = ChangePasswordForm.class;
    FormClasses[MyGlb.FRM_ENDSESSIFORM] = EndSessionForm.class;
    FormClasses[MyGlb.FRM_MOBILOGIFORM] = MobileLoginForm.class;
    FormClasses[MyGlb.FRM_EDITSETTFORM] = EditSettingsForm.class;
    FormClasses[MyGlb.FRM_CHECCREDFORM] = CheckCredentialsForm.class;
    DocHelper = new DocHelper();
    try {
      // Row 0 of the user parameter table holds this session's address, OS user and host name.
      IMDB.SetValue(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_IPPARAMETRO, 0, new IDVariant("127.0.0.1"));
      IMDB.SetValue(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_WINUSEPARAME, 0, new IDVariant(System.getProperty("user.name")));
      IMDB.SetValue(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_COMPUTPARAME, 0, new IDVariant(InetAddress.getLocalHost().getHostName()));
      QAPPRUNTBEHA = new QappRuntimeBehavior(this, IMDB);
      QAPPRUNTBEHA.Init();
      QAPPWEB = new QappWeb(this, IMDB);
      QAPPWEB.Init();
      QAPPWEB.setNAME(new IDVariant(settings.getProperty("qapp.name", "ValleRio")));
      // A non-numeric qapp.maxScriptNumber throws here and is reported by the catch below.
      QAPPWEB.setMAXSUPSCRNUM(new IDVariant(Long.parseLong(settings.getProperty("qapp.maxScriptNumber", "0"))));
      QAPPWEB.setUSECUSQUATAB(new IDVariant(Boolean.parseBoolean(settings.getProperty("qapp.useCustomTable", "false"))));
      QAPPCOMMHAND = new QappCommandHandler(this, IMDB);
      if (settings.getProperty("qapp.settingsFile") != null)
        QAPPCOMMHAND.setSettingsFilename(new IDVariant(settings.getProperty("qapp.settingsFile")));
      QAPPCOMMHAND.Init();
      PLUGININTERF = new PluginInterface(this, IMDB);
      PLUGININTERF.Init();
    } catch (Exception ex) {
      // Any failure ends the wiring here, and the fields after the failing step stay null.
      ErrObj.ProcError("MyWebEntryPoint", "MyWebEntryPoint", ex);
    }
  }

  /** The session's start-up: QApp commands and styles from the application library, QApp data in the database, plugins. */
  public void Initialize() {
    QAPPCOMMHAND.initializeAll();
    // Without qapp.updateMode the mode is "NONE".
    QAPPCOMMHAND.processDatabase(new IDVariant(Settings.getProperty("qapp.updateMode", "NONE")));
    PLUGININTERF.InitializeAllPlugins();
  }

  /** The database version check: null when the database is the expected one (db.scriptNumber), else the reason. */
  public String CheckDatabaseVersion() {
    IDVariant err = new IDVariant("");
    // err is filled by the check when it fails; a non-numeric db.scriptNumber throws and is not
    // caught here.
    return SW9DB.isTheExpectedScriptNumber(new IDVariant(Long.parseLong(Settings.getProperty("db.scriptNumber", "0"))), err, this, IMDB) ? null : err.stringValue();
  }

  /** Creates the database of url from schema.sql when it has no tables yet. */
  public static void CreateDatabase(String url, String user, String password) throws Exception {
    try (Connection c = DriverManager.getConnection(url, user, password); Statement st = c.createStatement()) {
      // Counts tables outside INFORMATION_SCHEMA, so the script runs only on a database with no
      // tables at all.
      ResultSet rs = st.executeQuery("select count(*) from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
      rs.next();
      if (rs.getInt(1) == 0) st.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
    }
  }

  /** A session as the web host opens one for each request (and a caller in Java): wired and initialised, no user logged in. */
  public static MyWebEntryPoint OpenSession(Properties settings) {
    MyWebEntryPoint s = new MyWebEntryPoint(settings);
    s.Initialize();
    return s;
  }

  /** What the application needs before its first session: the databases (from schema.sql when empty) and its folder. */
  public static void Prepare(Properties p) throws Exception {
    String user = p.getProperty("db.user", ""), pwd = p.getProperty("db.password", "");
    CreateDatabase(p.getProperty("db.url"), user, pwd);
    // A separate analytics database is created only when analytics.url is set; otherwise the main
    // one serves.
    if (p.getProperty("analytics.url") != null)
      CreateDatabase(p.getProperty("analytics.url"), p.getProperty("analytics.user", user), p.getProperty("analytics.password", pwd));
    // An existing folder is left as it is.
    new java.io.File(p.getProperty("realPath", "."), "WEB-INF").mkdirs();
  }

  /** The start: prepares the databases, checks the database version, serves the web API on 127.0.0.1:http.port. */
  public static WebApiHost Start(Properties p) throws Exception {
    Prepare(p);
    MyWebEntryPoint s = OpenSession(p);
    // This session exists only for the version check and is ended before the result is acted on.
    String err = s.CheckDatabaseVersion();
    s.EndSession();
    if (err != null) throw new IllegalStateException(err);
    // Every request opens its own session from the same settings.
    return new WebApiHost(Integer.parseInt(p.getProperty("http.port", "8080")), () -> OpenSession(p));
  }

  /** java ValleRio.MyWebEntryPoint [settings file, default valleRio.properties] */
  public static void main(String[] args) throws Exception {
    Properties p = new Properties();
    try (Reader r = new FileReader(args.length > 0 ? args[0] : "valleRio.properties")) {
      p.load(r);
    }
    try {
      System.out.println("ValleRio web API on http://127.0.0.1:" + Start(p).Port() + "/");
    } catch (IllegalStateException e) {
      System.err.println("ValleRio not started: " + e.getMessage());
      System.exit(1);
    }
  }

  /** Opens the session for a user: the user parameter row, privileges and the login log. */
  public void Login(Utente user) {
    LOGGEDUSER = user;
    // The username goes into row 0 of the user parameter table; LOGGEDUSER is set first.
    IMDB.SetValue(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_CODUTEPARAME, 0, user.getUSERNAME());
    user.loadPrivilege(new IDVariant(false));
    LoginInfo.log(this, IMDB);
  }

  /** Ends the session and closes its database connections. */
  @Override
  public void EndSession() {
    super.EndSession();
    // Connections are closed after the base class ends the session.
    QualibusObject.DB.Close();
    ChecklogindbObject.DB.Close();
    QappAnalyticsObject.DB.Close();
  }

  @Override
  public IDDocument CreateDocument(String className) {
    IDDocument d = MyMDOInit.CreateDocument(className);
    // For "a.b.Doc" a local lookup runs first; failing that, component "a.b" is asked for "Doc". i
    // > 0 excludes a leading dot.
    int i = className.lastIndexOf('.');
    if (d == null && i > 0) {
      WebEntryPoint cmp = GetCompFromNameSpace(className.substring(0, i));
      return cmp == null ? null : cmp.CreateDocument(className.substring(i + 1));
    }
    // Only documents created locally are wired to this session here.
    if (d != null) d.SetMainFrm(this, IMDB);
    return d;
  }

  /** A new session of the application, for the same user. */
  @Override
  public WebEntryPoint NewSession() {
    MyWebEntryPoint s = new MyWebEntryPoint(Settings);
    s.Initialize();
    // The user is reloaded by id into the new session; Login is not called, so the parameter row
    // and privileges are not set.
    if (LOGGEDUSER != null) s.LOGGEDUSER = Utente.GetUtente(LOGGEDUSER.getIDUTENTE(), s, s.IMDB);
    return s;
  }

  /** Runs "CMD=executeAsync&commandName=..&jsonObject=.." (an asynchronous QApp command, see QappCommandHandler). */
  @Override
  public void OnCommand(String command) throws Exception {
    // Example: "CMD=executeAsync&commandName=X&jsonObject={...}". Skipping 13 characters after n
    // gives the name and 12 after j gives the JSON; j < n also catches a missing jsonObject.
    int n = command.indexOf("&commandName="), j = command.indexOf("&jsonObject=");
    if (!command.startsWith("CMD=executeAsync&") || n < 0 || j < n) {
      super.OnCommand(command);
      return;
    }
    QappCommandRuntimeParameters rp = QappCommandRuntimeParameters.createFromJson(new IDVariant(command.substring(j + 12)), this, IMDB);
    QappCommand qc = QAPPCOMMHAND.CommandFactory(new IDVariant(command.substring(n + 13, j)), rp);
    qc.performInit();
    qc.performExecution();
  }

  public IDCollection getQappCommands() { return QAPPCOMMANDS; }

  public void addCommand(QappCommand command) { QAPPCOMMANDS.Add(command); }

  public void addStyle(QappDataStyle style) { QAPPDATASTYL.Add(style); }

  public QappRuntimeBehavior getQappRuntimeBehavior() { return QAPPRUNTBEHA; }

  /** The QApp's installed version: its QappVersion script number, else the highest script number it supports. */
  public IDVariant getQappVersion() {
    try {
      if (QAPPWEB.getUSECUSQUATAB().booleanValue() && QappVersion.dataExistsForCurrentQapp(this, IMDB)) {
        QappVersion qv = new QappVersion(this, IMDB);
        // The description key is the first 10 characters of the QApp name.
        qv.setQAPPDESCR(IDL.Left(QAPPWEB.getNAME(), new IDVariant(10L)));
        qv.LoadFromDB();
        return qv.getDBVERS();
      }
      return QAPPWEB.getMAXSUPSCRNUM();
    } catch (Exception ex) {
      ErrObj.ProcError("MyWebEntryPoint", "getQappVersion", ex);
      // An empty value is returned after the error is reported.
      return new IDVariant();
    }
  }

  /** The database id of this QApp (its QappWeb record), 0 when not yet stored. */
  public IDVariant findQAppID() {
    QappWeb qw = QappWeb.getQappWeb(QAPPWEB.getNAME(), this, IMDB);
    // 0 means this QApp has no QappWeb record yet.
    return qw == null ? new IDVariant(0L) : qw.getID();
  }

  public boolean ignoreDBVersionCheck() { return Boolean.parseBoolean(Settings.getProperty("ignoreDBVersionCheck", "false")); }

  public void markSessionAsStartedByWebApi() { StartedByWebApi = true; }
}

/*
 * Starts the application through TestApp and checks each effect by reading the database over the
 * session's JDBC connection. The helpers q, exec and cmd turn queries into one comma-joined
 * string, so a whole row or several counts can be checked with one assertEquals. Each test opens
 * its own session, and some first write files under realPath: init scripts, a settings XML or
 * plugin jars. The UI tests read the effects back from the session's AppMessages, its redirect
 * fields and its login form.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.Test;

/** QApp bootstrap (QApp, commands, styles, version and init scripts), QApp settings and UI actions, plugins. */
class QappTest {
  /**
   * Only the first column of each row is read, and the rows are joined with commas, so an empty
   * result gives "".
   */
  static String q(MyWebEntryPoint s, String sql) throws Exception {
    // The statement and result set are closed here, but the connection belongs to the session and
    // stays open.
    try (Statement st = s.QualibusObject.DBO().Jdbc().createStatement(); ResultSet rs = st.executeQuery(sql)) {
      List<String> rows = new ArrayList<>();
      while (rs.next()) rows.add(rs.getString(1));
      return String.join(",", rows);
    }
  }

  /**
   * Writes go through the session's own DBO().Execute, not through a JDBC statement.
   */
  static void exec(MyWebEntryPoint s, String sql) throws Exception { s.QualibusObject.DBO().Execute(sql); }

  /**
   * The column text is pasted into the SQL, so a concat expression can read several columns of
   * QappTestCommand's row as one string.
   */
  static String cmd(MyWebEntryPoint s, String column) throws Exception {
    return q(s, "select " + column + " from NGT_QAPPS_COMMANDS where GUID = '" + QappTestCommand.GUID + "'");
  }

  @Test
  void startStoresTheQappWithItsCommandsAndStylesAndRunsItsScripts() throws Exception {
    Properties p = TestApp.settings();
    p.setProperty("qapp.name", "ValleRioQualita");
    // With a maximum of 2, only init1.sql and init2.sql are run.
    p.setProperty("qapp.maxScriptNumber", "2");
    p.setProperty("qapp.useCustomTable", "true");
    Path sql = Files.createDirectories(Path.of(p.getProperty("realPath"), "sql"));
    // The expected rows 1,2,3 show that init1 is split at its GO lines. They also show that the
    // second part, with a blank line, a comment line and two inserts ending in semicolons, adds
    // both rows.
    Files.writeString(sql.resolve("init1.sql"), "create table QAPP_T (A int)\n GO \n\n-- the rows\ninsert into QAPP_T values (1);\ninsert into QAPP_T\n values (2)\nGO\n");
    Files.writeString(sql.resolve("init2.sql"), "insert into QAPP_T values (3)\n");
    MyWebEntryPoint s = TestApp.open(p);
    assertTrue(s.QAPPCOMMANDS.GetLoopCollection().stream().anyMatch(c -> c instanceof QappTestCommand));
    assertTrue(s.QAPPDATASTYL.GetLoopCollection().stream().anyMatch(c -> c instanceof QappTestStyle));
    String id = q(s, "select ID from NGT_QAPPS where NAME = 'ValleRioQualita'");
    // KORD_APP 14 is the value set in QappTestCommand.initialize, and CRUSCOTTO is N because the
    // command never sets it.
    assertEquals(id + "|QappTestCommand|Open event|14|N", cmd(s, "concat(QAPP_WEB_ID, '|', CLASS_NAME, '|', CAPTION, '|', KORD_APP, '|', CRUSCOTTO)"));
    assertEquals(id + "|Late|255", q(s, "select concat(QAPP_WEB_ID, '|', DESCRIPTION, '|', FORE_COLOR) from NGT_QAPPS_STYLES where CODE = 'LATE'"));
    // QAPP_DESCR keeps the first ten characters of "ValleRioQualita", and DB_VERS is the number of
    // the last script run.
    assertEquals("ValleRioQu|2", q(s, "select concat(QAPP_DESCR, '|', DB_VERS) from NGT_QAPPS_VERSIONS"));
    assertEquals("1,2,3", q(s, "select A from QAPP_T order by A"));
    assertEquals(2, s.getQappVersion().intValue());
    // the next start stores nothing twice and runs no script again
    s = TestApp.open(p);
    // The single row here proves the second start added no QApp, command or style row and did not
    // run init1 and init2 again.
    assertEquals("1|1|1|1,2,3", q(s, "select concat((select count(*) from NGT_QAPPS), '|', (select count(*) from NGT_QAPPS_COMMANDS), '|', "
        + "(select count(*) from NGT_QAPPS_STYLES), '|', (select listagg(A, ',') within group (order by A) from QAPP_T))"));
    // a script that fails stops the scripts after it: the version stays before it
    p.setProperty("qapp.maxScriptNumber", "4");
    // QAPP_NONE does not exist, so script 3 fails; init4 is then skipped and DB_VERS stays 2.
    Files.writeString(sql.resolve("init3.sql"), "insert into QAPP_NONE values (1)\n");
    Files.writeString(sql.resolve("init4.sql"), "insert into QAPP_T values (4)\n");
    s = TestApp.open(p);
    assertEquals("1,2,3|2", q(s, "select concat((select listagg(A, ',') within group (order by A) from QAPP_T), '|', (select DB_VERS from NGT_QAPPS_VERSIONS))"));
  }

  @Test
  void processDatabaseRemovesStaleCommandsAddsDashboardsAndRestoresDefaultsByMode() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    // This command row has no matching class, and CRU_QUERY 900 is tied to it with notifications
    // on.
    exec(s, "insert into NGT_QAPPS_COMMANDS (GUID, QAPP_WEB_ID, CLASS_NAME, CAPTION) select 'OLD', ID, 'Old', 'Old' from NGT_QAPPS");
    exec(s, "insert into CRU_QUERY (ID_QUERY, TITOLO_QUERY, ID_QAPP_COMMAND, MAILSENDER_NOTIFICATION) select 900, 'old', ID_QAPP_COMMAND, 'Y' from NGT_QAPPS_COMMANDS where GUID = 'OLD'");
    exec(s, "update NGT_QAPPS set SHOW_IN_QUALIBUS_MENU = 'N', FORCE_UPDATE = 'Y'");
    // The caption is edited and the description cleared, so the test can see which mode restores
    // each of them.
    exec(s, "update NGT_QAPPS_COMMANDS set CAPTION = 'Mine', DESCRIPTION = null where GUID = '" + QappTestCommand.GUID + "'");
    // CRUSCOTTO is set only on the in-memory command, and processDatabase turns it into a
    // dashboard query.
    s.QAPPCOMMANDS.GetLoopCollection().stream().map(c -> (QappCommand) c).filter(c -> c instanceof QappTestCommand).findFirst().get().setCRUSCOTTO(new IDVariant("Y"));
    // With NONE the call returns false. It still deletes OLD, unlinks query 900, turns its
    // notification off and resets the QApp flags.
    assertFalse(s.QAPPCOMMHAND.processDatabase(new IDVariant("NONE")));
    assertEquals("", q(s, "select GUID from NGT_QAPPS_COMMANDS where GUID = 'OLD'"));
    assertEquals("N", q(s, "select MAILSENDER_NOTIFICATION from CRU_QUERY where ID_QUERY = 900 and ID_QAPP_COMMAND is null"));
    // The query title is "Open event" from the command object, not the "Mine" written to the
    // table.
    assertEquals("Open event|ValleRio|3", q(s, "select concat(TITOLO_QUERY, '|', DESCR_GRUPPO, '|', TIPO_TYPE) from CRU_QUERY where ID_QAPP_COMMAND = (" + "select ID_QAPP_COMMAND from NGT_QAPPS_COMMANDS where GUID = '" + QappTestCommand.GUID + "')"));
    assertEquals("Y|N", q(s, "select concat(SHOW_IN_QUALIBUS_MENU, '|', FORCE_UPDATE) from NGT_QAPPS"));
    // NONE leaves the edited caption and the null description alone.
    assertEquals("Mine|", cmd(s, "concat(CAPTION, '|', DESCRIPTION)"));
    s.QAPPCOMMHAND.processDatabase(new IDVariant("MILD"));
    // MILD fills only the empty description and keeps the edited caption.
    assertEquals("Mine|Opens the event of the main id", cmd(s, "concat(CAPTION, '|', DESCRIPTION)"));
    s.QAPPCOMMHAND.processDatabase(new IDVariant("FORCE"));
    // FORCE rewrites the caption and writes CRUSCOTTO from the command.
    assertEquals("Open event|Y", cmd(s, "concat(CAPTION, '|', CRUSCOTTO)"));
    // After three runs there is still one dashboard query, so none is added twice.
    assertEquals("1", q(s, "select count(*) from CRU_QUERY where TIPO_TYPE = 3"));
  }

  @Test
  void settingsFilePasswordAndAnalyticsFlag() throws Exception {
    Properties p = TestApp.settings();
    Path xml = Path.of(p.getProperty("realPath"), "qapp.xml");
    // The second attribute name has a non-ASCII letter, which checks that the UTF-8 file is
    // decoded.
    Files.writeString(xml, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings server=\"srv1\" citt\u00e0=\"Valle\"/>\n");
    p.setProperty("qapp.settingsFile", "qapp.xml");
    QappCommandHandler h = TestApp.open(p).QAPPCOMMHAND;
    IDVariant no = new IDVariant(false);
    assertEquals("srv1|Valle", h.getSetting(new IDVariant("server"), no) + "|" + h.getSetting(new IDVariant("citt\u00e0"), no));
    // An attribute that is missing comes back as a null variant.
    assertTrue(h.getSetting(new IDVariant("port"), no).isNull());
    Files.writeString(xml, "<settings server=\"srv2\"/>");
    // With false the cached value srv1 is kept, even though the file now says srv2; true rereads
    // the file.
    assertEquals("srv1", h.getSetting(new IDVariant("server"), no).stringValue());
    assertEquals("srv2", h.getSetting(new IDVariant("server"), new IDVariant(true)).stringValue());
    h.setSettingsFilename(new IDVariant("missing.xml"));
    // A file that does not exist is not accepted, so the old name stays.
    assertEquals("qapp.xml", h.getSettingsFilename().stringValue());
    h.setSettingsPassword(new IDVariant("s3cret"));
    assertTrue(h.isPasswordCorrect(new IDVariant("s3cret")));
    // The password check is case-sensitive.
    assertFalse(h.isPasswordCorrect(new IDVariant("S3CRET")));
    assertTrue(h.qAppAnalyticsIsBypassedInDotNet());
    h.enableQAppAnalyticsInDotNet();
    assertFalse(h.qAppAnalyticsIsBypassedInDotNet());
  }

  /**
   * Returns the name of the newest message and, given a key, that key's value from its IDMap. It
   * expects at least one message.
   */
  static String last(MyWebEntryPoint s, String key) {
    Object[] m = s.AppMessages.get(s.AppMessages.size() - 1);
    return m[0] + (key == null ? "" : "|" + ((IDMap) m[1]).get_Value(new IDVariant(key)));
  }

  @Test
  void uiActionsReachTheSessionCommandOrTheLoginForm() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    QappCommandHandler h = s.QAPPCOMMHAND;
    // With no command forwarded yet, both actions return -1.
    assertEquals(-1, h.openModule(new IDVariant(14L), new IDVariant(5L)));
    assertEquals(-1, h.openBrowser(new IDVariant("http://127.0.0.1/x")));
    // The command is found by class name and run with MAINID 5. Its execute calls openModule with
    // KORDAPP 14, which posts OPEN_MODULE.
    QappCommandHandler.ForwardCommand(new IDVariant("QappTestCommand"), new IDVariant("5"), new IDVariant(""), new IDVariant("E"), s, s.IMDB);
    assertEquals("OPEN_MODULE|5", last(s, "MAINID"));
    assertEquals("OPEN_MODULE|14", last(s, "KORDAPP"));
    assertEquals(0, h.openBrowser(new IDVariant("http://127.0.0.1/x")));
    assertEquals("http://127.0.0.1/x|true", s.RedirectTo + "|" + s.RedirectNewWindow);
    // POPUP is true from initialize, so a CLOSE_POPUP message is posted.
    h.closePopupForm();
    assertEquals("CLOSE_POPUP", last(s, null));
    h.SessionQappCommand.getQAppCommandParameters().setPOPUP(new IDVariant(false));
    int n = s.AppMessages.size();
    h.closePopupForm();
    // With POPUP false, no message is added.
    assertEquals(n, s.AppMessages.size());
    h.writeLoginMessage(new IDVariant("Welcome"));
    assertEquals("SET_LOGIN_MESSAGE|Welcome", last(s, "LOGIN_MESSAGE"));
    // MOBILEFIRST -1 sends the login text to the mobile login form instead of posting a message.
    s.getQappRuntimeBehavior().setMOBILEFIRST(new IDVariant(-1L));
    h.writeLoginMessage(new IDVariant("Mobile"));
    assertEquals("Mobile", ((MobileLoginForm) s.GetForm(MyGlb.FRM_MOBILOGIFORM, 0)).LoginMessage.stringValue());
  }

  /** Builds <dir>/<file>.jar with <pkg>.PluginInterface: a plugin that traces each command it handles and answers "<pkg>:<command>". */
  static void plugin(Path dir, String file, String pkg) throws Exception {
    Path src = Files.createTempDirectory("plugin"), java = src.resolve("PluginInterface.java");
    Files.writeString(java, "package " + pkg + ";\nimport com.progamma.*;\npublic class PluginInterface extends ValleRio.PluginInterface {\n"
        + "  public IDArray HandleCommand(IDVariant message, IDVariant cancel, IDArray parameters, IDVariant targetPlugin) {\n"
        + "    ((ValleRio.MyWebEntryPoint) GetMainFrm()).DTTObj.Add(\"" + pkg + " got \" + message, 0, 3);\n"
        + "    IDArray r = new IDArray();\n    r.add_Value(new IDVariant(\"" + pkg + ":\" + message));\n    return r;\n  }\n}\n");
    // The compiler classpath is the code location holding ValleRio.PluginInterface.
    String cp = Path.of(PluginInterface.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
    // The compiler returns 0 only on success and writes the class under src/<pkg>/.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", cp, "-d", src.toString(), java.toString()));
    Files.createDirectories(dir);
    try (JarOutputStream j = new JarOutputStream(Files.newOutputStream(dir.resolve(file + ".jar")))) {
      // The jar holds only the class, stored at <pkg>/PluginInterface.class.
      j.putNextEntry(new JarEntry(pkg + "/PluginInterface.class"));
      j.write(Files.readAllBytes(src.resolve(pkg + "/PluginInterface.class")));
    }
  }

  static List<String> got(MyWebEntryPoint s) {
    // Keeps the plugin traces and cuts off everything before "QPL", so each entry must contain it.
    return s.DTTObj.Entries.stream().filter(e -> e.contains(" got ")).map(e -> e.substring(e.indexOf("QPL"))).collect(Collectors.toList());
  }

  @Test
  void pluginsAreLoadedFromThePluginsFolderAndExchangeCommands() throws Exception {
    Properties p = TestApp.settings();
    Path dir = Path.of(p.getProperty("realPath"), "Plugins");
    plugin(dir, "QPLAlpha", "QPLAlpha");
    plugin(dir, "QPLBeta", "QPLBeta");
    // Only QPLAlpha and QPLBeta are expected to load; the other two jars differ in package name or
    // in prefix.
    plugin(dir, "QPLGamma", "QPLOther");
    plugin(dir, "Other", "Other");
    MyWebEntryPoint s = TestApp.open(p);
    PluginInterface core = s.PLUGININTERF;
    IDArray names = core.GetPluginsNames();
    List<String> l = new ArrayList<>();
    for (int i = 0; i < names.Size(); i++) l.add(names.get_Value(new IDVariant(i)).stringValue());
    // The loading order is not checked, so the names are sorted first.
    Collections.sort(l);
    assertEquals(List.of("QPLAlpha", "QPLBeta"), l);
    // At startup each loaded plugin received INIT.
    assertEquals(List.of("QPLAlpha got INIT", "QPLBeta got INIT"), got(s));
    PluginInterface alpha = core.GetPluginInterface(new IDVariant("QPLAlpha"));
    // A plugin's FATHERINTERF is the core interface.
    assertSame(core, alpha.FATHERINTERF);
    assertNull(core.GetPluginInterface(new IDVariant("QPLNone")));
    IDArray r = core.GetPluginInterface(new IDVariant("QPLBeta")).SendCommand(new IDVariant("getCalendar"), core, null, new IDVariant("QPLBeta"));
    assertEquals("QPLBeta:getCalendar", r.get_Value(new IDVariant(0)).stringValue());
    // The trace is cleared so that only the broadcast is counted.
    s.DTTObj.Entries.clear();
    // The target "*" reaches every plugin, the sender included.
    alpha.SendCommand(new IDVariant("hello"), alpha, null, new IDVariant("*"));
    assertEquals(List.of("QPLAlpha got hello", "QPLBeta got hello"), got(s));
  }
}

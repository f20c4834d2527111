/*
 * Starts the application once for the whole class from a temporary settings file on a free port,
 * then calls its HTTP endpoints with java.net.http. Settings p and session s are static and shared
 * by every test, so start must run first and the tests see each other's database rows. EchoCommand
 * is the command that ForwardCommand runs, and it echoes the parsed parameters back for the
 * assertions.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.progamma.IDVariant;
import com.progamma.is.WebApiHost;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start (main on a settings file), the web API host and the QApp/QSuite web APIs over HTTP. */
class StartTest {
  static Properties p;
  static MyWebEntryPoint s;

  /** A QApp command as an application hands one in: it answers what ForwardCommand parsed from mainId. */
  public static class EchoCommand extends QappCommand {
    public void initialize() {
      setGUID(new IDVariant("E0000000-0000-0000-0000-000000000001"));
      setCAPTION(new IDVariant("Echo"));
    }

    /**
     * Writes main ID, sub ID, date-time and the number of multi IDs, joined with "|", as the
     * silent response under the key "echo".
     */
    public void execute() {
      QappCommandRuntimeParameters rp = RUNTIMPARAME;
      setSilentResponse(new IDVariant(rp.getMAINID() + "|" + rp.getSUBID() + "|" + rp.getDATETIMEINFO() + "|" + rp.MULTIIDS.Size()), new IDVariant("echo"));
    }
  }

  @BeforeAll
  static void start() throws Exception {
    p = TestApp.settings();
    // Port 0 lets the system pick a free port, and the socket is closed before the application
    // binds that same port.
    try (ServerSocket free = new ServerSocket(0)) {
      p.setProperty("http.port", "" + free.getLocalPort());
    }
    Path f = Files.createTempFile("valleRio", ".properties");
    try (FileWriter w = new FileWriter(f.toFile())) {
      p.store(w, null);
    }
    MyWebEntryPoint.main(new String[] { f.toString() });
    // A session on the same settings writes the token rows that the HTTP calls then read.
    s = MyWebEntryPoint.OpenSession(p);
  }

  /**
   * A new client is used for every call, and the auth header is sent only when one is given.
   */
  static HttpResponse<String> get(String path, String auth) throws Exception {
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + p.getProperty("http.port") + path));
    if (auth != null) b.header("auth", auth);
    return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
  }

  @Test
  void startChecksTheDatabaseVersion() throws Exception {
    Properties q = TestApp.settings();
    q.setProperty("http.port", "0");
    // A script number one above the expected one must stop Start with the Italian version message.
    q.setProperty("db.scriptNumber", "" + (Long.parseLong(q.getProperty("db.scriptNumber")) + 1));
    Exception e = assertThrows(IllegalStateException.class, () -> MyWebEntryPoint.Start(q));
    assertTrue(e.getMessage().contains("non \u00e8 quella attesa"), e.getMessage());
    q.setProperty("ignoreDBVersionCheck", "true");
    // The ignore flag still does not allow a database older than the one required.
    assertThrows(IllegalStateException.class, () -> MyWebEntryPoint.Start(q));
    // With the number one below the expected one and the flag set, Start succeeds. Port 0 makes
    // the host report the port it actually got, and Stop releases it.
    q.setProperty("db.scriptNumber", "" + (Long.parseLong(p.getProperty("db.scriptNumber")) - 1));
    WebApiHost h = MyWebEntryPoint.Start(q);
    assertTrue(h.Port() > 0);
    h.Stop();
  }

  @Test
  void pingAnswersPong() throws Exception {
    // Mode P is a ping and needs no token.
    HttpResponse<String> r = get("/ValleRio/QappCommandHandler/ForwardCommand?mode=P", null);
    assertEquals(200, r.statusCode());
    assertEquals("Pong", r.body());
  }

  @Test
  void forwardCommandWithTokenRunsTheCommand() throws Exception {
    Utente u = TestApp.login(s, "qapp");
    s.QualibusObject.DBO().Execute("insert into NGT_TOKENS (TOKEN, ID_UTENTE) values ('tok1', " + u.getIDUTENTE() + ")");
    String cmd = "/QappCommandHandler/ForwardCommand?command=" + URLEncoder.encode(EchoCommand.class.getName(), StandardCharsets.UTF_8) + "&token=";
    HttpResponse<String> r = get(cmd + "tok1&mode=E&mainId=" + URLEncoder.encode("12$13_3@2024-05-06 07:08", StandardCharsets.UTF_8), null);
    assertEquals(200, r.statusCode());
    // The main ID text is parsed into main ID 12, sub ID 3, a date-time completed with seconds,
    // and two multi IDs.
    assertEquals("12|3|2024-05-06 07:08:00|2", JsonParser.parseString(r.body()).getAsJsonObject().get("echo").getAsString());
    r = get(cmd + "tok1&mode=E&mainId=-1", null);
    // A main ID of -1 leaves main ID, sub ID and date-time empty, with one multi ID.
    assertEquals("|||1", JsonParser.parseString(r.body()).getAsJsonObject().get("echo").getAsString());
    r = get(cmd + "wrong&mode=E&mainId=1", null);
    assertEquals(400, r.statusCode());
    assertEquals("{\"message\":\"Non Authorized\"}", r.body());
    // A missing token gives the same "Non Authorized" body as a wrong one.
    assertEquals(r.body(), get(cmd.substring(0, cmd.indexOf("&token")) + "&mode=E&mainId=1", null).body());
  }

  @Test
  void qsuiteInfoLockAndLoginAnalytics() throws Exception {
    // The .auth file in realPath holds the secret, and the trailing newline must not stop the
    // match.
    Files.writeString(Path.of(p.getProperty("realPath"), ".auth"), "secret\n");
    assertEquals(401, get("/QsuiteInterface/Info", "bad").statusCode());
    int before = JsonParser.parseString(get("/QsuiteInterface/Info", "secret").body()).getAsJsonObject().get("lastWeek").getAsInt();
    TestApp.login(s, "analyst");
    JsonObject info = JsonParser.parseString(get("/QsuiteInterface/Info", "secret").body()).getAsJsonObject();
    assertEquals("ValleRio", info.get("application").getAsString());
    // Logging in adds exactly one login to lastWeek, compared with the count read just before.
    assertEquals(before + 1, info.get("lastWeek").getAsInt());
    assertTrue(info.get("lastLogin").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"), info.toString());
    assertEquals("0", info.get("locked").getAsString());
    assertTrue(info.has("url") && info.has("updates") && info.has("version"));
    assertEquals(200, get("/QsuiteInterface/lockapplication", "secret").statusCode());
    // Locking switches locked from "0" to "-1", and unlocking switches it back.
    assertEquals("-1", JsonParser.parseString(get("/QsuiteInterface/Info", "secret").body()).getAsJsonObject().get("locked").getAsString());
    get("/QsuiteInterface/unlockapplication", "secret");
    assertEquals("0", JsonParser.parseString(get("/QsuiteInterface/Info", "secret").body()).getAsJsonObject().get("locked").getAsString());
  }
}

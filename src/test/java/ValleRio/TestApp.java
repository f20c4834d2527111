package ValleRio;

import com.progamma.IDVariant;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/** The tests' fixture: the shipped settings on a private in-memory database, and sessions opened as the start opens them. */
class TestApp {
  /**
   * Each settings() call gets its own in-memory database name, so tests do not see each other's
   * data.
   */
  private static final AtomicInteger N = new AtomicInteger();

  /** valleRio.properties with a new in-memory H2 database (same URL options) and temporary RealPath/TempPath folders. */
  static Properties settings() {
    try {
      Properties p = new Properties();
      try (Reader r = new FileReader("valleRio.properties")) {
        p.load(r);
      }
      // Only the part before the first ';' is replaced, keeping the shipped options.
      // DB_CLOSE_DELAY=-1 keeps the H2 memory database alive when connections close.
      p.setProperty("db.url", p.getProperty("db.url").replaceFirst("^jdbc:h2:[^;]*", "jdbc:h2:mem:test" + N.incrementAndGet() + ";DB_CLOSE_DELAY=-1"));
      Path real = Files.createTempDirectory("valleRio");
      p.setProperty("realPath", real.toString());
      p.setProperty("tempPath", real.resolve("temp").toString());
      return p;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** What the start does: the database created from schema.sql if empty, then a session wired and initialised (no user). */
  static MyWebEntryPoint open(Properties p) {
    try {
      MyWebEntryPoint.Prepare(p);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return MyWebEntryPoint.OpenSession(p);
  }

  static MyWebEntryPoint open() { return open(settings()); }

  /** Inserts an active user with this username and a linked employee, and logs the session in as that user. */
  static Utente login(MyWebEntryPoint s, String username) {
    try {
      Connection c = s.QualibusObject.DBO().Jdbc();
      long id;
      try (Statement st = c.createStatement()) {
        // Next free ID: 1 on an empty table.
        ResultSet rs = st.executeQuery("select coalesce(max(ID_UTENTE), 0) + 1 from NGT_UTENTI");
        rs.next();
        id = rs.getLong(1);
        st.execute("insert into NGT_UTENTI (ID_UTENTE, COD_UTENTE, DESCR_UTENTE, ATTIVO, CAN_LOGIN) values (" + id + ", '" + username + "', '" + username + "', 'Y', 'Y')");
        // The employee's surname and name are both the username. UsersTest relies on this when it
        // expects the linked employee's surname "bob".
        st.execute("insert into PER_ANAGRAFICA (ID_DIPENDENTE, COGNOME, NOME, ID_UTENTE) select coalesce(max(ID_DIPENDENTE), 0) + 1, '" + username + "', '" + username + "', " + id + " from PER_ANAGRAFICA");
      }
      Utente u = Utente.GetUtente(new IDVariant(id), s, s.IMDB);
      s.Login(u);
      return u;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

/*
 * Tests user privileges for the current QApp, password checks and changes made through real
 * database logins, and the lookup of users and their linked employees. Each test opens its own
 * in-memory database and logs a user in through TestApp. The helpers run SQL directly through the
 * session's DBO and read back a single value for the assertions.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import org.junit.jupiter.api.Test;

/** Privileges, password change through the database logins, user and employee lookup. */
class UsersTest {
  /**
   * Strings become text variants and any other Number becomes a long; any other type throws
   * ClassCastException.
   */
  static IDVariant v(Object o) { return o instanceof String ? new IDVariant((String) o) : new IDVariant(((Number) o).longValue()); }

  static IDVariant dt(int y, int m, int d, int h, int n) { return IDL.DateTimeEx(v(y), v(m), v(d), v(h), v(n), v(0)); }

  static void sql(MyWebEntryPoint s, String... stmts) {
    for (String x : stmts) s.QualibusObject.DBO().Execute(x);
  }

  /** First column of the first row ("" when there is no row). */
  static String one(MyWebEntryPoint s, String q) {
    // MoveNext goes to the first row before EOF is checked, so an empty result gives "".
    IDCachedRowSet r = s.QualibusObject.DBO().OpenRS(q);
    r.MoveNext();
    return r.EOF() ? "" : r.GetAt(0).stringValue();
  }

  @Test
  void privilegesOfTheCurrentQApp() {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    // With no privilege row yet, nothing is granted and a trace entry is written.
    assertFalse(u.canExecute()); // no privilege row: not loaded, traced
    assertTrue(s.DTTObj.Entries.contains("[1] 999 cannot load privilege"));
    sql(s, "insert into NGT_PRIVILEGI (ID_UTENTE, ID_APPLICAZIONE, PRIV_EXECUTE, PRIV_INSERT, PRIV_PERS1, PRIV_PERS2, PRIV_PERS3, PRIV_PERS4, PRIV_PERS5) values ("
        + u.getIDUTENTE() + ", " + s.findQAppID() + ", 'Y', 'N', 'Y', 'N', 'Y', 'Y', 'N')");
    // Starts as true so the check can see loadPrivilege set it to false when a stored row is
    // found.
    IDVariant notInserted = new IDVariant(true);
    assertEquals(0, u.loadPrivilege(notInserted));
    assertFalse(notInserted.booleanValue());
    assertEquals("YNYNYYN", "" + yn(u.canExecute()) + yn(u.canInsert()) + yn(u.hasPers1()) + yn(u.hasPers2()) + yn(u.HasPers3()) + yn(u.HasPers4()) + yn(u.HasPers5()));
    // The description lists only the personal privileges that are set (1, 3, 4), comma-separated.
    assertEquals("Pers1, Pers3, Pers4", u.PRIVILEGE.getPrivilegeDescription().stringValue());
    // Renaming the QApp to a name with no stored row makes the next load find nothing: notInserted
    // stays true and execute is denied.
    s.QAPPWEB.setNAME(v("NotStored"));
    Utente other = Utente.GetUtente(u.getIDUTENTE(), s, s.IMDB);
    assertEquals(0, other.loadPrivilege(notInserted));
    assertTrue(notInserted.booleanValue());
    assertFalse(other.canExecute());
  }

  static char yn(boolean b) { return b ? 'Y' : 'N'; }

  @Test
  void passwordCheckAndChange() {
    MyWebEntryPoint s = TestApp.open();
    Utente u0 = TestApp.login(s, "bob");
    // CREATE USER makes a real database login, so the current password is checked by logging in.
    // The parameter row requires 8 characters with complexity.
    sql(s, "CREATE USER bob PASSWORD 'Old1pass' ADMIN", "update NGT_UTENTI set TIPO_UTENTE = 0, ID_REPARTO = 1",
        "insert into TAB_PARAMETRI_1 (LUN_PWD, LUN_PWD_OBBL) values (8, 'Y')");
    Utente u = Utente.GetUtente(u0.getIDUTENTE(), s, s.IMDB);
    u.setPASSWORD(v("wrong"));
    assertFalse(u.isPasswordCorrect());
    u.setPASSWORD(v("Old1pass"));
    assertTrue(u.isPasswordCorrect());
    IDVariant err = new IDVariant("");
    u.setNEWPASSWORD(v("New1pass"));
    u.setCONFINEWPASS(v("New1pasx"));
    assertFalse(u.SetNewPasswordInDatabase(err));
    assertTrue(s.DTTObj.Entries.contains("[1] 999 New Password and Confirm New Password do not match"));
    // Each of these lacks one rule: length (6 characters), an uppercase letter, a lowercase letter
    // or a digit. Each is rejected with the Italian message.
    for (String bad : new String[] {"New1pa", "newpass1", "NEWPASS1", "Newpassw"}) {
      u.setNEWPASSWORD(v(bad));
      u.setCONFINEWPASS(v(bad));
      err = new IDVariant("");
      assertFalse(u.SetNewPasswordInDatabase(err), bad);
      assertEquals("La nuova password non soddisfa i criteri di complessit\u00e0", err.stringValue());
    }
    u.setNEWPASSWORD(v("New1pass"));
    u.setCONFINEWPASS(v("New1pass"));
    u.setPASSWORD(v("Wrong1pass"));
    // When the current password is wrong, FORCE_CHANGE_PASSWORD stays as it was.
    assertFalse(u.SetNewPasswordInDatabase(err)); // the login refuses the old password: nothing changes
    assertEquals("", one(s, "select FORCE_CHANGE_PASSWORD from NGT_UTENTI"));
    u.setPASSWORD(v("Old1pass"));
    // A successful change sets FORCE_CHANGE_PASSWORD to N, stores the change time, and makes the
    // old password fail.
    assertTrue(u.SetNewPasswordInDatabase(err));
    assertEquals("N", one(s, "select FORCE_CHANGE_PASSWORD from NGT_UTENTI"));
    assertNotEquals("", one(s, "select PASSWORD_CHANGE_DATETIME from NGT_UTENTI"));
    assertFalse(u.isPasswordCorrect());
    u.setPASSWORD(v("New1pass"));
    assertTrue(u.isPasswordCorrect());
    // Turning the rule off lets even a one-character password through.
    sql(s, "update TAB_PARAMETRI_1 set LUN_PWD_OBBL = 'N'"); // no complexity rule: any new password
    u.setNEWPASSWORD(v("x"));
    u.setCONFINEWPASS(v("x"));
    assertTrue(u.SetNewPasswordInDatabase(err));
    u.setPASSWORD(v(""));
    // An empty current password is refused before any login, with a trace entry.
    assertFalse(u.SetNewPasswordInDatabase(err));
    assertTrue(s.DTTObj.Entries.contains("[1] 999 Current Password not specified"));
  }

  @Test
  void userAndLinkedEmployee() {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    Utente g = Utente.GetUtente(u.getIDUTENTE(), s, s.IMDB);
    assertEquals("bob", g.getUSERNAME().stringValue());
    assertEquals("bob", g.getLinkedPersonale().getCOGNOME().stringValue());
    // The login helper's employee is the first one, so its ID is 1.
    assertEquals("1", Personale.GetPersonale(u.getIDUTENTE(), s, s.IMDB).getIDDIPENDENTE().stringValue());
    assertEquals("1", Personale.GetIDEmployee(u.getIDUTENTE(), s, s.IMDB).stringValue());
    // An unknown user ID gives an empty document rather than null.
    assertTrue(Utente.GetUtente(v(99), s, s.IMDB).getUSERNAME().isNull()); // missing: an empty document
    assertTrue(Personale.GetPersonale(v(99), s, s.IMDB).getIDDIPENDENTE().isNull());
    assertTrue(Personale.GetIDEmployee(v(99), s, s.IMDB).isNull());
    assertTrue(s.ErrObj.LastError.contains("Unable to load employee for IdUtente=99"));
    sql(s, "insert into PER_ANAGRAFICA (ID_DIPENDENTE, COGNOME, ID_UTENTE) values (2, 'twin', " + u.getIDUTENTE() + ")");
    // A second employee for the same user makes the lookup return null, just as having no employee
    // does.
    assertNull(g.getLinkedPersonale()); // only a single linked employee is accepted
    sql(s, "delete from PER_ANAGRAFICA");
    assertNull(g.getLinkedPersonale());
  }
}

/*
 * Tests for internal messages, the outgoing e-mail queue and dashboards, each run on a fresh
 * session from TestApp.open. Every test acts through the documents' own methods (create, add...,
 * send, SaveToDB) and then checks the rows they wrote by reading the tables back with q. Errors
 * that the documents log rather than throw are checked as text in s.DTTObj.Entries. exec and v
 * keep the SQL and the IDVariant wrapping short.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Internal messages, the outgoing e-mail queue read by the mail sender, dashboards. */
class MessagesTest {
  /** Rows of a query, each as its values joined by '|'. */
  static List<String> q(MyWebEntryPoint s, String sql) {
    // Reads the rows through the session's own DBO, so it sees what the documents wrote on that
    // connection. Each row becomes one string. For a row (5, null, 'x') the result is "5|null|x".
    IDCachedRowSet rs = s.QualibusObject.DBO().OpenRS(sql);
    List<String> l = new ArrayList<>();
    for (rs.MoveFirst(); !rs.EOF(); rs.MoveNext()) {
      StringBuilder b = new StringBuilder();
      // toObject() is tested before stringValue() so that an SQL null shows as the text "null" and
      // stays distinct from an empty string. The '|' goes before every column except the first.
      for (int i = 0; i < rs.ColumnCount(); i++) b.append(i > 0 ? "|" : "").append(rs.GetAt(i).toObject() == null ? "null" : rs.GetAt(i).stringValue());
      l.add(b.toString());
    }
    return l;
  }

  static void exec(MyWebEntryPoint s, String... sql) {
    // Statements run in the order given, each through the session's DBO.
    for (String x : sql) s.QualibusObject.DBO().Execute(x);
  }

  static IDVariant v(Object o) {
    // Strings and Booleans are wrapped as they are. Any other argument is cast to Number and
    // stored as a long, so v(2.5) would become 2.
    return o instanceof String ? new IDVariant((String) o) : o instanceof Boolean ? new IDVariant((Boolean) o) : new IDVariant(((Number) o).longValue());
  }

  @Test
  void messageStoredWithRecipientsAndLinksAndReadBack() {
    MyWebEntryPoint s = TestApp.open();
    Utente anna = TestApp.login(s, "anna"), bruno = TestApp.login(s, "bruno");
    // Account 7 is inserted directly so that Clifor.getFromDB below finds a record to link.
    exec(s, "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, ID_TIPO_CONTO, STATO_CONTO) values (7, 'Acme', 1, 'A')");
    Messaggio m = Messaggio.create(v("Hello"), v("Body"), anna, v(0), s, s.IMDB);
    assertEquals(0, m.addRecipient(bruno) + m.addRecipient(anna) + m.addLink(Clifor.getFromDB(v(7), v("normal"), s, s.IMDB)));
    assertEquals(0, m.send());
    long id = m.getIDMESSAGGIO().intValue();
    // The sender's user id is on the message row. Every flag is N and the origin and file ids are
    // 0 after a first send.
    assertEquals(List.of(id + "|Hello|Body|" + anna.getIDUTENTE() + "|N|N|0|0|N|N"),
        q(s, "select ID_MESSAGGIO, OGGETTO, TESTO, ID_UTENTE, ELIMINATO, RICHIEDI_CONFERMA, ID_ORIGINE_DOC, ID_FILE_DOC, IS_DISCUSSION, IS_CLOSED_DISCUSSION from MSG_MESSAGGI"));
    // The sender, added as a recipient, gets a recipient row like bruno, and each row starts
    // unnotified and unread with EMAIL_STATUS 0.
    assertEquals(List.of(id + "|" + anna.getIDUTENTE() + "|N|N|N|N|0", id + "|" + bruno.getIDUTENTE() + "|N|N|N|N|0"),
        q(s, "select ID_MESSAGGIO, ID_UTENTE, ELIMINATO, NOTIFICATO, LETTO, APERTO, EMAIL_STATUS from MSG_DESTINATARI order by ID_UTENTE"));
    // The link stores the linked module's kind (5 for the account) and its id 7.
    assertEquals(List.of(id + "|5|7"), q(s, "select ID_MESSAGIO, KORD_APP, ID_ITEM from MSG_LINK"));

    List<String> rec = new ArrayList<>();
    Messaggio got = load(s, id);
    for (IDDocument d : got.getRecipients().GetLoopCollection()) rec.add(((Utente) d).getDESCRUTENTE().stringValue());
    // Sorted so the check does not depend on the order in which the collection returns recipients.
    rec.sort(null);
    assertEquals(List.of("anna", "bruno"), rec);
    List<IDDocument> links = got.getLinks().GetLoopCollection(); // a second get on the same message answers each item once
    assertEquals(2, got.getRecipients().Count());
    assertEquals(1, links.size());
    assertEquals("Acme", ((Clifor) links.get(0)).getDescription().stringValue());
    // the stored message changed and a recipient added: sent again, the stored recipients and link stay once
    got.setOGGETTO(v("Hello again"));
    // Second send of a stored message: only carla is new, so recipients go from 2 to 3 and the
    // single link is not written again.
    assertEquals(0, got.addRecipient(TestApp.login(s, "carla")) + got.send());
    assertEquals(List.of("3|1"), q(s, "select (select count(*) from MSG_DESTINATARI), (select count(*) from MSG_LINK)"));
  }

  static Messaggio load(MyWebEntryPoint s, long id) {
    // Loads a message by key only: a new document, its id set, then LoadFromDB.
    Messaggio r = new Messaggio(s, s.IMDB);
    r.setIDMESSAGGIO(v(id));
    r.LoadFromDB();
    return r;
  }

  @Test
  void createAndAddRefuseWhatTheyCannotUse() {
    MyWebEntryPoint s = TestApp.open();
    Utente anna = TestApp.login(s, "anna");
    // Passing both a sender object and a user id is refused with null and a logged error.
    assertNull(Messaggio.create(v("S"), v("B"), anna, v(3), s, s.IMDB));
    assertTrue(s.DTTObj.Entries.stream().anyMatch(e -> e.contains("you cannot pass utenteSender and idUtente both")));
    // With no sender object, the given user id 3 becomes the message's sender id.
    Messaggio m = Messaggio.create(v("S"), v("B"), null, v(3), s, s.IMDB);
    assertEquals(3, m.getIDUTENTE().intValue());
    // Null recipient and null link each add nothing, as the zero counts show, and log their own
    // error.
    assertEquals(0, m.addRecipient(null) + m.addLink(null));
    assertEquals(0, m.getRecipients().Count() + m.getLinks().Count());
    assertTrue(s.DTTObj.Entries.stream().anyMatch(e -> e.contains("invalid utente passed to addRecipient")));
    assertTrue(s.DTTObj.Entries.stream().anyMatch(e -> e.contains("invalid mainModule passed to addLink")));
  }

  @Test
  void emailQueuedWithCcAndAttachmentForTheMailSender() {
    MyWebEntryPoint s = TestApp.open();
    // Only the file's id is set. The attachment row needs just that id (42), so the file is never
    // loaded.
    DocFile f = new DocFile(s, s.IMDB);
    f.setIDDOCFILE(v(42));
    Email e = Email.create(v("to@acme.it"), v("Subj"), v("Text"), f, v("me@acme.it"), s, s.IMDB);
    assertEquals(-1, e.addCCRecipient(v("cc@acme.it")) + e.addCCRecipient(v("not an address")) + e.addCCRecipient(v("cc2@acme.com")));
    assertTrue(s.DTTObj.Entries.contains("[1] 999 'not an address' is not a valid email address"));
    assertEquals(0, e.send());
    long id = e.getIDEXTRAEMAIL().intValue();
    // After send the queue row has EMAIL_STATUS 1, and the CC list is joined with ';'.
    assertEquals(List.of(id + "|to@acme.it|cc@acme.it;cc2@acme.com|Subj|Text|1|me@acme.it"),
        q(s, "select ID_EXTRA_EMAIL, RECIPIENT_TO, RECIPIENT_CC, EMAIL_SUBJECT, EMAIL_BODY, EMAIL_STATUS, FROM_ADDRESS from NTF_EXTRA_EMAILS"));
    assertEquals(List.of(id + "|42"), q(s, "select ID_EXTRA_EMAIL, ID_DOC_FILE from NTF_EXTRA_EMAIL_ATTACHMENTS"));
    // An attachment without a file is not created.
    assertNull(EmailAttachment.create(e, null, s, s.IMDB));
  }

  @Test
  void extraEmailsQueuedOnlyWithItsMainData() {
    MyWebEntryPoint s = TestApp.open();
    ExtraEmails x = new ExtraEmails(s, s.IMDB);
    assertEquals(0, x.initialize(v("to@acme.it"), v("cc@acme.it"), v("S"), v("B")));
    // An empty from address still queues the e-mail (return 0) but logs that fromAddress is not
    // set. The row therefore has FROM_ADDRESS null.
    assertEquals(0, x.send(v("")));
    assertTrue(s.DTTObj.Entries.stream().anyMatch(e -> e.startsWith("[2] 999 not setting fromAddress")));
    ExtraEmails y = new ExtraEmails(s, s.IMDB);
    y.initialize(v("to@acme.it"), v(""), v(""), v("B"));
    // The second e-mail has an empty subject and CC and send returns -1. The single row in the
    // table shows it was not queued.
    assertEquals(-1, y.send(v("me@acme.it")));
    assertEquals(List.of("to@acme.it|cc@acme.it|S|B|1|null"), q(s, "select RECIPIENT_TO, RECIPIENT_CC, EMAIL_SUBJECT, EMAIL_BODY, EMAIL_STATUS, FROM_ADDRESS from NTF_EXTRA_EMAILS"));
  }

  @Test
  void dashboardDefaultsAndDetachFromDeletedCommand() {
    MyWebEntryPoint s = TestApp.open();
    // Defaults asserted next: query id 1 from the first insert, not hidden, no mail notification,
    // recurrence 1, and Y for the true flag.
    Cruscotto c = Cruscotto.create(v("T1"), v("D"), v("G"), v(2), v(true), s, s.IMDB);
    assertEquals("1|N|N|1|Y|T1|D|G|2", c.getIDQUERY() + "|" + c.getHIDDEN() + "|" + c.getMAILSENOTIFI() + "|" + c.getRECURRENTYPE() + "|" + c.getISCOMPDASBOA()
        + "|" + c.getTITOLOQUERY() + "|" + c.getDESCRQUERY() + "|" + c.getDESCRGRUPPO() + "|" + c.getTIPOTYPE());
    // Dashboard 1 (the one above) gets command 55, and a second dashboard (query id 2) gets 56.
    // Both have notifications switched on and are saved.
    for (long cmd : new long[] {55, 56}) {
      Cruscotto d = cmd == 55 ? c : Cruscotto.create(v("T2"), v("D"), v("G"), v(2), v(false), s, s.IMDB);
      d.setIDQAPPCOMMAN(v(cmd));
      d.setMAILSENOTIFI(v("Y"));
      d.SaveToDB();
    }
    // Clearing command 55 nulls that command and resets the notification flag on query 1 only,
    // while query 2 keeps 56 and Y.
    assertEquals(0, Cruscotto.clearForeignKeyAndMailsenderNotifications(v(55), s, s.IMDB));
    assertEquals(List.of("1|null|N|Y", "2|56|Y|N"), q(s, "select ID_QUERY, ID_QAPP_COMMAND, MAILSENDER_NOTIFICATION, IS_COMP_DASH_BOARD from CRU_QUERY order by ID_QUERY"));
  }
}

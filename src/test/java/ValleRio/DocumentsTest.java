/*
 * JUnit tests for quality documents, their folders and distribution lists, each running in its own
 * test instance with a session from TestApp.open and anna logged in. Each test seeds tables with
 * raw SQL through sql, drives the folder and document classes, then checks the database through
 * rows, which flattens each result row into a "|"-joined string. Helpers folder and doc load a
 * fresh object on every call, so a test reloads after changing rows directly. Several tests build
 * on the folder tree and permissions that folders inserts.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Quality documents (creation, revisions, download, documents to read), their folders and distribution lists. */
class DocumentsTest {
  /**
   * JUnit makes a new instance for each test method by default, so every test gets its own entry
   * point from this initializer.
   */
  final MyWebEntryPoint s = TestApp.open();
  final Utente anna = TestApp.login(s, "anna"); // user 1, employee 1

  void sql(String... q) {
    // Statements run one by one in the given order and their results are discarded, so later
    // inserts may refer to rows made by earlier ones.
    for (String x : q) s.QualibusObject.DBO().Execute(x);
  }

  /** The rows of a query, each as its values joined by "|". */
  List<String> rows(String q) {
    IDCachedRowSet r = s.QualibusObject.DBO().OpenRS(q);
    List<String> l = new ArrayList<>();
    for (r.MoveNext(); !r.EOF(); r.MoveNext()) {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < r.ColumnCount(); i++) {
        // The raw value is read first only to tell a Boolean apart from other values.
        Object o = r.GetAt(i).toObject();
        // A Boolean column, such as a comparison like DATA_INSERIMENTO = current_date, appends as
        // "true" or "false". Every other column goes through stringValue. The expectations in this
        // file show a null column as an empty field, as in "1|1|0|1|.PDF||true".
        b.append(i > 0 ? "|" : "").append(o instanceof Boolean ? o : r.GetAt(i).stringValue());
      }
      l.add(b.toString());
    }
    return l;
  }

  /**
   * An Integer uses the numeric constructor; anything else, such as a Path or a String, becomes a
   * string variant through String.valueOf, so a Long would also arrive as text.
   */
  static IDVariant v(Object o) { return o instanceof Integer ? new IDVariant((Integer) o) : new IDVariant(String.valueOf(o)); }

  CARTELLA folder(int id) {
    // Only the id is set before LoadFromDB, so the folder's other fields come from the
    // DOC_CARTELLE row.
    CARTELLA c = new CARTELLA(s, s.IMDB);
    c.setIDCARTELLA(v(id));
    c.LoadFromDB();
    return c;
  }

  /**
   * Each call reloads the document, passing 0 as the second argument, so updates made by sql after
   * an earlier load show up.
   */
  DocDocumento doc(int id) { return DocDocumento.getFromDB(v(id), v(0), s, s.IMDB); }

  /** "id:description" of each folder, or the code of each document, of a collection. */
  static String ids(IDCollection c) {
    StringBuilder b = new StringBuilder();
    // Folders append "id:description"; any other element is cast to DocDocumento and appends its
    // code. A space follows each entry, trimmed at the end, and an empty collection gives "".
    for (Object o : c.GetLoopCollection())
      b.append(o instanceof CARTELLA ? ((CARTELLA) o).getIDCARTELLA() + ":" + ((CARTELLA) o).getDESCRCARTELL() : ((DocDocumento) o).getCODDOCUMENTO()).append(' ');
    return b.toString().trim();
  }

  void folders() {
    // Builds root 10 (null parent) with children 11, 12 and 13, grandchild 14 under 11, and folder
    // 20 whose parent is 0. User 1 gets L = 'Y' on 10, 11, 12 and 14, no row for 13, and L = 'N'
    // on 20. visibleFolders depends on exactly this, since Segreta and Altro stay hidden until the
    // privilege is granted.
    sql("insert into DOC_CARTELLE (ID_CARTELLA, DESCR_CARTELLA, ID_PADRE, DATA_CREAZIONE, ID_CREATORE) values (10, 'Qualita', null, now(), 1),"
        + " (11, 'Procedure', 10, now(), 1), (12, 'Moduli', 10, now(), 1), (13, 'Segreta', 10, now(), 1), (14, 'Sotto', 11, now(), 1), (20, 'Altro', 0, now(), 1)",
        "insert into DOC_PERMESSI (ID_UTENTE, ID_CARTELLA, L, R, M) values (1, 10, 'Y', 'N', 'N'), (1, 11, 'Y', 'Y', 'Y'), (1, 12, 'Y', 'N', 'N'), (1, 14, 'Y', 'N', 'N'), (1, 20, 'N', 'N', 'N')",
        "insert into DOC_TIPI_DOCUMENTO (ID_TIPO_DOCUMENTO, DESCR_TIPO_DOCUMENTO) values (3, 'Manuale')");
  }

  DOCTIPIDOCUMENTO type3() {
    // The type is only given its id and is never loaded, which is enough for addDocumentoFromFile
    // here.
    DOCTIPIDOCUMENTO t = new DOCTIPIDOCUMENTO(s, s.IMDB);
    t.setIDTIPODOCUME(v(3));
    return t;
  }

  /** A file added to a folder becomes a document with revision 0 and the file zipped in a BLOB; once approved it downloads byte for byte, logged. */
  @Test
  void createDocumentAndDownloadIt() throws Exception {
    folders();
    byte[] data = new byte[5000];
    // A varying byte pattern, rather than zeros, makes a truncated or reordered zip round trip
    // fail the byte-for-byte comparisons below.
    for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + i / 256);
    // The extension is upper case on purpose, so ESTENSIONE_FILE can be seen to keep ".PDF" while
    // the download name uses ".pdf".
    Path f = Files.createTempDirectory("doc").resolve("Manuale.PDF");
    Files.write(f, data);
    CARTELLA c = folder(10);
    // A return of 0 means success; nothing reaches DOC_DOCUMENTI until the folder's SaveToDB on
    // the next line.
    assertEquals(0, c.addDocumentoFromFile(v(f), v("Manuale qualita"), v("MQ-01"), type3()));
    c.SaveToDB();
    // Expects document 1 in folder 10, type 3, STATO 'A', MODELLO 'N', inserted by user 1 today,
    // with the code and description passed in.
    assertEquals(List.of("1|10|3|A|N|1|MQ-01|Manuale qualita|true"),
        rows("select ID_DOCUMENTO, ID_CARTELLA, ID_TIPO_DOCUMENTO, STATO, MODELLO, ID_UTENTE_INS, COD_DOCUMENTO, DESCR_DOCUMENTO, DATA_INSERIMENTO = current_date from DOC_DOCUMENTI"));
    assertEquals(List.of("1|1|0|1|.PDF||true"), rows("select ID_REVISIONE, ID_DOCUMENTO, NRO_REVISIONE, ID_DOC_FILE, ESTENSIONE_FILE, DATA_APPROVAZIONE, DATA_CREAZIONE is not null from DOC_REVISIONI"));
    // Raw JDBC is used so the BLOB bytes can be unzipped. FILE_SIZE is the unzipped length of
    // 5000, and the single zip entry is named from file id 1 plus the original extension.
    try (ResultSet r = s.QualibusObject.DBO().Jdbc().createStatement().executeQuery("select FILE_SIZE, IS_COMPRESSED, DOCUMENT from DOC_FILES where ID_DOC_FILE = 1")) {
      assertTrue(r.next());
      assertEquals("5000|Y", r.getInt(1) + "|" + r.getString(2));
      ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(r.getBytes(3)));
      assertEquals("1.PDF", z.getNextEntry().getName());
      assertArrayEquals(data, z.readAllBytes());
    }

    IDVariant err = new IDVariant();
    // Revision 0 has no approval date yet, so there is no last revision. The download returns an
    // empty path and reports why through err.
    assertNull(doc(1).GetLastRevisione());
    assertEquals("", doc(1).GetFileDownloadbleFilePath(err).stringValue());
    assertEquals("Il documento non ha revisioni approvate, impossibile scaricare.", err.stringValue());

    // Approving every revision makes revision 0 the last approved one for the reloads that follow.
    sql("update DOC_REVISIONI set DATA_APPROVAZIONE = now()");
    DocDocumento d = doc(1);
    assertEquals(".PDF|.pdf|true", d.getESTENSIOFILE() + "|" + d.getICONADISPLAY() + "|" + !d.getDATA().isNull());
    IDVariant name = new IDVariant(), icon = new IDVariant();
    d.OnGetName(name, null, null, null, null);
    d.OnGetIcon(icon, null, null, null, null);
    assertEquals("MQ-01 - Manuale qualita|file.png|Qualita", name + "|" + icon + "|" + d.GetNamedPropertyValue("PERCORSO_COMPLETO"));
    // The base name is "code - description - Rev. " followed by the revision number in two digits,
    // so revision 0 gives "Rev. 00".
    assertEquals("1|1|.pdf|MQ-01 - Manuale qualita - Rev. 00", d.GetLastRevisione().getIDREVISIONE() + "|" + d.GetDonwloadableFileIdDocFile() + "|"
        + d.GetDonwloadableFileExtension() + "|" + d.GetDownloadableFileBaseName());
    // After the download, the file sits under a generated path; the session is also redirected to
    // it, in a new window.
    IDVariant path = d.GetFileDownloadbleFilePath(err);
    assertEquals("", err.stringValue());
    assertTrue(path.stringValue().endsWith("MQ-01 - Manuale qualita - Rev. 00.pdf"));
    assertArrayEquals(data, Files.readAllBytes(Path.of(path.stringValue())));
    assertEquals(path.stringValue(), s.RedirectTo);
    assertTrue(s.RedirectNewWindow);

    // Passing false switches RedirectNewWindow off, and the call still returns 0.
    assertEquals(0, d.openInBrowser(new IDVariant(false), err));
    assertFalse(s.RedirectNewWindow);
    SW9DOCUMENTLOG.create(v(1), s, s.IMDB).SaveToDB();
    // Two identical log rows are expected here for file 1: user 1, origin 0, program ValleRio,
    // database user anna and ACCESS_OP -1.
    assertEquals(List.of("1|1|0|ValleRio|anna|-1|true", "1|1|0|ValleRio|anna|-1|true"),
        rows("select ID_FILE, ID_UTENTE, ID_ORIGINE, PGM_NAME, DB_USER, ACCESS_OP, ACCESS_DATE is not null from SW9_DOCUMENT_LOG"));

    // The copy keeps type, state, code and description from d, takes folder 12, and records 7 as
    // the inserting user.
    DocDocumento copy = new DocDocumento(s, s.IMDB).CreateDocumentfromModello(v(7), v(12), d);
    copy.SaveToDB();
    assertEquals(List.of("12|3|A|MQ-01|Manuale qualita|7"),
        rows("select ID_CARTELLA, ID_TIPO_DOCUMENTO, STATO, COD_DOCUMENTO, DESCR_DOCUMENTO, ID_UTENTE_INS from DOC_DOCUMENTI where ID_DOCUMENTO > 1"));
  }

  /** The alternative file of the last approved revision wins; a paper document or a missing file can't be downloaded (and nothing is logged). */
  @Test
  void downloadChoicesAndErrors() {
    // Document 1 has approved revisions 0 and 1 and an unapproved revision 2. Revision 1 has an
    // alternative file 103 with ".PDF". Document 2's only revision has no file. Document 3 points
    // to file 301, which has no DOC_FILES row.
    sql("insert into DOC_DOCUMENTI (ID_DOCUMENTO, ID_CARTELLA, STATO, COD_DOCUMENTO) values (1, 10, 'A', 'C1'), (2, 10, 'A', 'C2'), (3, 10, 'A', 'C3')",
        "insert into DOC_REVISIONI (ID_REVISIONE, ID_DOCUMENTO, NRO_REVISIONE, ID_DOC_FILE, ESTENSIONE_FILE, ID_FILE_ALT, ESTENSIONE_FILE_ALT, DATA_APPROVAZIONE) values"
            + " (11, 1, 0, 101, '.pdf', null, null, now()), (12, 1, 1, 102, '.docx', 103, '.PDF', now()), (13, 1, 2, 104, '.xls', null, null, null),"
            + " (21, 2, 0, null, null, null, null, now()), (31, 3, 0, 301, '.pdf', null, null, now())");
    DocDocumento d = doc(1);
    // The last approved revision is 12, not the unapproved 13, and its alternative file 103 wins
    // over 102. The extension is lowered for download while getESTENSIOFILE keeps ".PDF". With no
    // description the base name is "C1 - Rev. 01".
    assertEquals("12|103|.pdf|.PDF|C1 - Rev. 01", d.GetLastRevisione().getIDREVISIONE() + "|" + d.GetDonwloadableFileIdDocFile() + "|"
        + d.GetDonwloadableFileExtension() + "|" + d.getESTENSIOFILE() + "|" + d.GetDownloadableFileBaseName());
    IDVariant err = new IDVariant();
    // A revision without a file marks the document as paper, shown by the "cart" icon and the
    // error below.
    assertEquals("cart", doc(2).getICONADISPLAY().stringValue());
    assertEquals("", doc(2).GetFileDownloadbleFilePath(err).stringValue());
    assertEquals("Documento cartaceo, impossibile scaricare.", err.stringValue());
    // openInBrowser still returns 0 when the file content is missing; the failure shows only in
    // err, in a null RedirectTo and in an empty log.
    assertEquals(0, doc(3).openInBrowser(new IDVariant(true), err));
    assertEquals("Problema con il contenuto del file, impossibile scaricare.", err.stringValue());
    assertNull(s.RedirectTo);
    assertEquals(List.of("0"), rows("select count(*) from SW9_DOCUMENT_LOG"));
  }

  /** The approved, active, current documents distributed to the user, each with its read flag (an access logged); isValid, isVisibleTo. */
  @Test
  void documentsToBeRead() {
    Utente bruno = TestApp.login(s, "bruno"); // user 2, employee 2
    // Six documents, each with one revision, are distributed by employee 2 to employee 1 only.
    // Document 3 is obsolete, 4 is unapproved, 5 expired yesterday and 6's conservation date
    // passed three days ago. File 101 is logged for user 1 and file 102 only for user 2.
    sql("insert into DOC_TIPI_DOCUMENTO (ID_TIPO_DOCUMENTO, DESCR_TIPO_DOCUMENTO) values (3, 'Manuale')",
        "insert into DOC_DOCUMENTI (ID_DOCUMENTO, ID_CARTELLA, ID_TIPO_DOCUMENTO, STATO, COD_DOCUMENTO) values (1, 10, 3, 'A', 'letto'), (2, 10, 3, 'A', 'da leggere'),"
            + " (3, 10, 3, 'O', 'obsoleto'), (4, 10, 3, 'A', 'non approvato'), (5, 10, 3, 'A', 'scaduto'), (6, 10, 3, 'A', 'conservato')",
        "insert into DOC_REVISIONI (ID_REVISIONE, ID_DOCUMENTO, NRO_REVISIONE, ID_DOC_FILE, DATA_APPROVAZIONE, DATA_VALIDITA, DATA_CONSERVAZIONE) values"
            + " (11, 1, 0, 101, now(), null, null), (12, 2, 0, 102, now(), dateadd(day, 1, current_date), null), (13, 3, 0, 103, now(), null, null),"
            + " (14, 4, 0, 104, null, null, null), (15, 5, 0, 105, now(), dateadd(day, -1, current_date), null), (16, 6, 0, 106, now(), null, dateadd(day, -3, current_date))",
        "insert into DOC_DISTRIBUZIONE (ID_DISTRIBUZIONE, ID_REVISIONE, ID_DISTRIBUTORE) values (1, 11, 2), (2, 12, 2), (3, 13, 2), (4, 14, 2), (5, 15, 2), (6, 16, 2)",
        "insert into DOC_LISTE_DISTRIBUZIONE (ID_LISTA, ID_DISTRIBUZIONE, ID_DIPENDENTE) values (1, 1, 1), (2, 2, 1), (3, 3, 1), (4, 4, 1), (5, 5, 1), (6, 6, 1)",
        "insert into SW9_DOCUMENT_LOG (ID_FILE, ID_UTENTE) values (101, 1), (102, 2)",
        "insert into DOC_PERMESSI (ID_UTENTE, ID_CARTELLA, L) values (1, 10, 'Y'), (2, 10, 'N')");
    StringBuilder b = new StringBuilder();
    for (Object o : DocDocumento.getDocumentsToBeReadByUser(anna, s, s.IMDB).GetLoopCollection())
      b.append(((DocDocumento) o).getCODDOCUMENTO()).append('=').append(((DocDocumento) o).getREAD().booleanValue()).append(' ');
    // Only documents 1 and 2 qualify. The read flag comes from a log row for the same file and
    // user, so 102, logged for user 2 only, counts as unread by anna.
    assertEquals("letto=true da leggere=false", b.toString().trim());
    // bruno is the distributor, not a recipient, so nothing is listed for him.
    assertEquals(0, DocDocumento.getDocumentsToBeReadByUser(bruno, s, s.IMDB).Count());

    // isValid rejects the obsolete, the unapproved and the expired documents; document 6 is not
    // checked here.
    assertEquals("true true false false false", doc(1).isValid() + " " + doc(2).isValid() + " " + doc(3).isValid() + " " + doc(4).isValid() + " " + doc(5).isValid());
    assertTrue(doc(1).isVisibleTo(anna));
    // bruno has L = 'N' on folder 10, so he cannot see the document until he gets PRIV_PERS1.
    assertFalse(doc(1).isVisibleTo(bruno));
    sql("insert into NGT_PRIVILEGI (ID_UTENTE, ID_APPLICAZIONE, PRIV_PERS1) select 2, ID, 'Y' from NGT_QAPPS where NAME = 'ValleRio'");
    // The privilege is only seen after loadPrivilege reloads it into the user object.
    bruno.loadPrivilege(new IDVariant());
    assertTrue(doc(1).isVisibleTo(bruno));
  }

  /** The folders a user may read (all with privilege 1), children sorted by name, full path, name/icon/children; a folder's current documents. */
  @Test
  void visibleFolders() {
    folders();
    // With a null parent, only top-level folders are listed. Folder 20 (parent 0) is dropped
    // because anna has L = 'N' on it.
    assertEquals("10:Qualita", ids(CARTELLA.getCollectionOfVisibileCartelle(anna, null, s, s.IMDB)));
    CARTELLA root = folder(10);
    // Children come sorted by description, so Moduli precedes Procedure; Segreta has no permission
    // row and is left out.
    assertEquals("12:Moduli 11:Procedure", ids(CARTELLA.getCollectionOfVisibileCartelle(anna, root, s, s.IMDB)));
    assertEquals(0, root.CaricaCartelleFiglie());
    assertEquals("12:Moduli 11:Procedure", ids(root.DOCCARTELLE));
    // Descriptions are joined from the top parent down with a backslash.
    assertEquals("Qualita\\Procedure\\Sotto", folder(14).getFullPathDescription().stringValue());
    IDVariant name = new IDVariant(), icon = new IDVariant(), kids = new IDVariant(), none = new IDVariant();
    root.OnGetName(name, null, null, null, null);
    root.OnGetIcon(icon, null, null, null, null);
    root.OnMayHaveChildren(kids);
    // Folder 12 has no child rows, so OnMayHaveChildren gives false, while 10 has three.
    folder(12).OnMayHaveChildren(none);
    assertEquals("Qualita|folder.png|true|false", name + "|" + icon + "|" + kids.booleanValue() + "|" + none.booleanValue());

    sql("insert into NGT_PRIVILEGI (ID_UTENTE, ID_APPLICAZIONE, PRIV_PERS1) select 1, ID, 'Y' from NGT_QAPPS where NAME = 'ValleRio'");
    anna.loadPrivilege(new IDVariant());
    // With PRIV_PERS1 every folder is visible. Folder 20, whose parent is 0, now appears among the
    // top-level folders, sorted by name before Qualita.
    assertEquals("20:Altro 10:Qualita", ids(CARTELLA.getCollectionOfVisibileCartelle(anna, null, s, s.IMDB)));
    assertEquals("12:Moduli 11:Procedure 13:Segreta", ids(CARTELLA.getCollectionOfVisibileCartelle(anna, root, s, s.IMDB)));

    // Document 2 went obsolete yesterday and is excluded. Document 3 has a future obsolescence
    // date and stays. Document 4 belongs to folder 11.
    sql("insert into DOC_DOCUMENTI (ID_DOCUMENTO, ID_CARTELLA, STATO, COD_DOCUMENTO, DATA_OBSOLETO) values (1, 10, 'A', 'valido', null),"
        + " (2, 10, 'O', 'obsoleto ieri', dateadd(day, -1, now())), (3, 10, 'A', 'obsoleto tra un mese', dateadd(month, 1, now())), (4, 11, 'A', 'altrove', null)");
    root.LoadCollectionDirect(root.DOCDOCUMENTI);
    assertEquals("valido obsoleto tra un mese", ids(root.DOCDOCUMENTI));
  }

  /** Copy of a folder tree under another (permissions, auto-distributions, documents with their last revision, file and verifications; a draft
   * without revision, a paper document without file), cut, read permission up to the topmost parent. */
  @Test
  void copyCutAndParentPermissions() throws Exception {
    folders();
    TestApp.login(s, "bruno");
    // s.Login(anna) makes anna, not bruno, the session's user for the rest of the test.
    s.Login(anna);
    // bruno gets L on folder 14 only. Folder 11 gets an active auto-distribution to list 5, so
    // both can be checked on the copy.
    sql("insert into DOC_PERMESSI (ID_UTENTE, ID_CARTELLA, L) values (2, 14, 'Y')",
        "insert into DOC_AUTO_DISTRIBUTION (ID_CARTELLA, ID_LISTA_DISTRIB, ATTIVA, PROPAGATE_TO_CHILDREN, NOTES, SEND_MESSAGE) values (11, 5, 'Y', 'N', 'auto', 'Y')");
    Path f = Files.createTempDirectory("doc").resolve("p.docx");
    Files.writeString(f, "contenuto");
    CARTELLA c11 = folder(11);
    c11.addDocumentoFromFile(v(f), v("Procedura"), v("P-01"), type3());
    c11.SaveToDB();
    // Revision 1 of P-01 is approved and verified. BOZZA has only an unapproved revision, and
    // CARTA has an approved revision with no file.
    sql("update DOC_REVISIONI set DATA_APPROVAZIONE = now()",
        "insert into DOC_VERIFICHE (ID_VERIFICA, ID_REVISIONE, ID_VERIFICATORE, NOTE, ID_EXPECTED_VERIFIER) values (50, 1, 1, 'ok', 5)",
        "insert into DOC_DOCUMENTI (ID_DOCUMENTO, ID_CARTELLA, ID_TIPO_DOCUMENTO, STATO, COD_DOCUMENTO, DESCR_DOCUMENTO) values (8, 11, 3, 'A', 'BOZZA', 'b'), (9, 11, 3, 'A', 'CARTA', 'c')",
        "insert into DOC_REVISIONI (ID_REVISIONE, ID_DOCUMENTO, NRO_REVISIONE, DATA_APPROVAZIONE) values (8, 8, 0, null), (9, 9, 0, now())");

    // The copy goes under folder 12 with 2 as creator and keeps the description. Its three
    // documents, one permission and one auto-distribution are already loaded before it is saved.
    CARTELLA copy = folder(11).Copy(folder(12), v(2));
    assertEquals("12|Procedure|2|3|1|1", copy.getIDPADRE() + "|" + copy.getDESCRCARTELL() + "|" + copy.getIDCREATORE() + "|"
        + copy.DOCDOCUMENTI.Count() + "|" + copy.DOCPERMESSI1.Count() + "|" + copy.DOCAUTODISTR.Count());
    copy.SaveToDB();
    int id = copy.getIDCARTELLA().intValue();
    // New folder ids start below the seeded ones; Sotto is copied as folder 2 under the new copy.
    assertEquals(List.of(id + "|Procedure|12|2", "2|Sotto|" + id + "|2"), rows("select ID_CARTELLA, DESCR_CARTELLA, ID_PADRE, ID_CREATORE from DOC_CARTELLE where ID_CARTELLA < 10 order by 1"));
    // anna's rows are copied from 11 and 14 with their flags. bruno's row on 14 carries over to
    // folder 2 with R and M still null.
    assertEquals(List.of("1|" + id + "|Y|Y|Y", "1|2|Y|N|N", "2|2|Y|null|null"), rows("select ID_UTENTE, ID_CARTELLA, L, isnull(R, 'null'), isnull(M, 'null') from DOC_PERMESSI where ID_CARTELLA < 10 order by 1, 2"));
    assertEquals(List.of(id + "|5|Y|N|auto|Y"), rows("select ID_CARTELLA, ID_LISTA_DISTRIB, ATTIVA, PROPAGATE_TO_CHILDREN, NOTES, SEND_MESSAGE from DOC_AUTO_DISTRIBUTION where ID_CARTELLA <> 11"));
    List<String> d = rows("select A.ID_DOCUMENTO, A.COD_DOCUMENTO, A.ID_UTENTE_INS, R.ID_REVISIONE, R.ID_DOC_FILE, R.ESTENSIONE_FILE, R.ID_UTENTE_ULT_MOD from DOC_DOCUMENTI A join DOC_REVISIONI R on R.ID_DOCUMENTO = A.ID_DOCUMENTO where A.ID_CARTELLA = " + id + " order by 1");
    assertEquals(2, d.size());
    // P-01 is copied with its last revision as id 2, a new file 2 keeping ".docx", and user 2 as
    // inserting and last-modifying user.
    assertTrue(d.get(0).matches("\\d+\\|P-01\\|2\\|2\\|2\\|\\.docx\\|2"), d.get(0));
    assertTrue(d.get(1).matches("\\d+\\|CARTA\\|2\\|\\d+\\|\\|\\|2"), d.get(1));
    // BOZZA is copied without any revision, because its only revision was never approved.
    assertEquals(List.of("BOZZA"), rows("select COD_DOCUMENTO from DOC_DOCUMENTI A where ID_CARTELLA = " + id + " and not exists (select 1 from DOC_REVISIONI R where R.ID_DOCUMENTO = A.ID_DOCUMENTO)"));
    // The verification moves to the copied revision 2, keeping verifier, note and expected
    // verifier.
    assertEquals(List.of("2|2|ok|5"), rows("select ID_REVISIONE, ID_VERIFICATORE, NOTE, ID_EXPECTED_VERIFIER from DOC_VERIFICHE where ID_VERIFICA <> 50"));
    IDVariant err = new IDVariant();
    IDVariant path = doc(Integer.parseInt(d.get(0).split("\\|")[0])).GetFileDownloadbleFilePath(err);
    // The copied document downloads the same text, so the file content was duplicated together
    // with the revision.
    assertEquals("contenuto", Files.readString(Path.of(path.stringValue())));

    CARTELLA c14 = folder(14);
    // cut re-parents folder 14 under 12; the new parent is only stored after SaveToDB.
    assertEquals(0, c14.cut(folder(12)));
    c14.SaveToDB();
    assertEquals(List.of("12"), rows("select ID_PADRE from DOC_CARTELLE where ID_CARTELLA = 14"));
    // It returns the topmost ancestor, 10, and gives bruno L = 'Y', R = 'N' and INS = 'N' on each
    // ancestor, while his own row on 14 stays unchanged.
    assertEquals("10", c14.SetCartellaPermissionofParent().getIDCARTELLA().stringValue());
    assertEquals(List.of("2|10|Y|N|N", "2|12|Y|N|N", "2|14|Y|null|null"), rows("select ID_UTENTE, ID_CARTELLA, L, isnull(R, 'null'), isnull(INS, 'null') from DOC_PERMESSI where ID_UTENTE = 2 and ID_CARTELLA > 9"));
  }

  /** The rows of a distribution list, employees and contacts, each with name, company and e-mail. */
  @Test
  void distributionListRows() {
    // List 5 has an employee row, a contact row, a row with neither, and a row that belongs to
    // list 6.
    sql("update PER_ANAGRAFICA set E_MAIL = 'anna@v.it' where ID_DIPENDENTE = 1", "insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('ValleRio Spa')",
        "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE) values (7, 'Fornitore Srl')",
        "insert into GCF_CONTATTI (ID_CONTATTO, ID_CONTO, NOME, COGNOME, E_MAIL) values (8, 7, 'Carla', 'Neri', 'carla@f.it')",
        "insert into DOC_LISTE_DISTRIB_TESTATA (ID_LISTA_DISTRIB, DESCR_LISTA_DISTRIB) values (5, 'Qualita')",
        "insert into DOC_LISTE_DISTRIB_RIGHE (ID_RIGA_LISTA_DISTR, ID_LISTA_DISTRIB, ID_DIPENDENTE, ID_CONTO, ID_CONTATTO) values (1, 5, 1, null, null), (2, 5, null, 7, 8), (3, 5, null, null, null), (4, 6, 1, null, null)");
    ListaDiDistribuzione l = new ListaDiDistribuzione(s, s.IMDB);
    l.setIDLISTADISTR(v(5));
    l.LoadFromDB();
    List<String> r = new ArrayList<>();
    for (Object o : l.GetRigheLista().GetLoopCollection()) {
      RigaListaDistribuzione x = (RigaListaDistribuzione) o;
      r.add(x.getClass().getSimpleName() + "|" + x.getRECIPIDESCRI() + "|" + x.getCOMPANDESCRI() + "|" + x.getEMAIL());
    }
    // Only two rows come back, typed by what they point to. The employee row shows the user's name
    // twice, the company from TAB_PARAMETRI_1 and the employee's e-mail. The contact row shows its
    // name, its account's RAGIONE_SOCIALE and its own e-mail. The empty row and list 6's row give
    // nothing.
    assertEquals(List.of("RigaListaDistribuzionePersonale|anna anna|ValleRio Spa|anna@v.it", "RigaListaDistribuzioneContatto|Carla Neri|Fornitore Srl|carla@f.it"), r);
  }
}

/*
 * Tests what all main modules share: loading by kind and id, custom data and its history,
 * references between modules, linked documents, zipped attachments, JSON and map export and
 * import, lookup by description, cascading deletes and defaults of new records. Each test builds
 * its data with raw JDBC inserts through sql. It gets module objects through MainModule.retrieve
 * (via get) and checks the resulting tables as text with rows. modules() seeds one record per kind
 * listed in KINDS, and sections() adds a custom-data section with one field per data type.
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

/** What every module shares, through the modules' own code on a session opened as the start opens one. */
class ModulesTest {
  /**
   * JUnit Jupiter creates a new test instance per test method by default, so each test gets its
   * own session and database state.
   */
  final MyWebEntryPoint s = TestApp.open();

  void sql(String... q) {
    // Each statement has its own Statement, closed by try-with-resources. A failing statement is
    // rethrown unchecked, which stops the test before the later statements run.
    for (String x : q) try (Statement st = s.QualibusObject.DBO().Jdbc().createStatement()) {
      st.execute(x);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The rows of a query as [a,b][c,d] (blobs as their size). */
  String rows(String q) {
    StringBuilder b = new StringBuilder();
    // An empty result gives "". A null column appears as "null" through StringBuilder.append, and
    // a byte[] appears as its length, so rows (1,'x') and (2,null) give "[1,x][2,null]".
    try (Statement st = s.QualibusObject.DBO().Jdbc().createStatement(); ResultSet r = st.executeQuery(q)) {
      int n = r.getMetaData().getColumnCount();
      while (r.next()) {
        b.append('[');
        for (int i = 1; i <= n; i++) {
          Object o = r.getObject(i);
          b.append(o instanceof byte[] ? ((byte[]) o).length + "b" : o).append(i < n ? "," : "]");
        }
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return b.toString();
  }

  static IDVariant v(long n) { return new IDVariant(n); }
  static IDVariant v(String t) { return new IDVariant(t); }
  static final IDVariant NORMAL = v("normal");

  /** One record of each module kind: {kordApp, id}. */
  static final long[][] KINDS = {{4, 11}, {5, 12}, {6, 13}, {7, 14}, {12, 15}, {14, 16}, {22, 17}, {23, 18}, {38, 19}, {46, 20}};

  void modules() {
    // Besides one record per kind, article 21, document 30 and event template 21 are used as
    // targets for custom data, references and document links.
    sql("insert into ART_ANAGRAFICA (ID_ARTICOLO, COD_ARTICOLO, DESCR_ARTICOLO, ID_TIPO_ARTICOLO) values (11, 'A1', 'Vite', 3), (21, 'A2', 'Bullone', 3)",
        "insert into GCF_ANAGRAFICA (ID_CONTO, COD_CONTO, RAGIONE_SOCIALE, ID_TIPO_CONTO, PARTITA_IVA) values (12, 'C1', 'Rossi spa', 2, 'IT 01')",
        "insert into MSQ_FUNZIONI (ID_FUNZIONE, COD_FUNZIONE, DESCR_FUNZIONE, ID_PARENT_TEMPLATE_REMOTE) values (13, 'F1', 'Qualita', 77)",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, COGNOME, NOME, ID_TIPO_ANAGR, CODICE_FISCALE) values (14, 'Bianchi', 'Anna', 4, 'BNCNNA')",
        "insert into DOC_DOCUMENTI (ID_DOCUMENTO, COD_DOCUMENTO, DESCR_DOCUMENTO, ID_TIPO_DOCUMENTO) values (15, 'D1', 'Manuale', 5), (30, 'D9', 'Procedura', 5)",
        "insert into EVA_TESTATA_EVENTO (ID_EVENTO, NRO_EVENTO, DESCR_TITOLO, ID_CLASSE) values (16, 'E1', 'Guasto', 1)",
        "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE) values (17, 'X1', 'Tornio', 7)",
        "insert into MAN_TESTATA_OPERAZIONI (ID_TESTATA_OP, DESCR_TITOLO_OPERAZIONE, ID_TIPO_OPERAZIONE) values (18, 'Revisione', 8)",
        "insert into PRG_PROGETTI (ID_PROGETTO, COD_PROGETTO, DESCR_PROGETTO, ID_TIPO_PROGETTO) values (19, 'P1', 'Nuovo sito', 9)",
        "insert into CIT_ANAGRAFICA (ID_CITTADINI, COGNOME, NOME, ID_TIPO_ANAGR) values (20, 'Verdi', 'Gino', 10)",
        "insert into EVA_TEMPL_TESTATA (ID_TEMPLATE_EVENTO, DESCR_TEMPLATE) values (21, 'Modello')");
  }

  MainModule get(long kordApp, long id) { return MainModule.retrieve(v(kordApp), v(id), NORMAL, s, s.IMDB); }

  static String describe(MainModule m) {
    return m.getClass().getSimpleName() + " " + m.getMainID() + " " + m.getKordApp() + " " + m.getTypeID() + " " + m.getDescription();
  }

  /** A custom-data section of module kind 4 (common, or of article type 3) with a field of each kind (CDATA_TYPE 1..8) and an inactive one. */
  void sections(boolean common) {
    // The section is tied to module type 99 when common and to article type 3 otherwise. Only in
    // the second case does an article's own type matter.
    sql("insert into CDATA_SECTIONS (ID_CDATA_SEC, CDATA_SECTION_NAME, SEQUENZA, ATTIVO, KORD_APP, IS_COMMON) values (1, 'tech', 1, 'Y', 4, '" + (common ? "Y" : "N") + "')",
        "insert into CDATA_MODULE_TYPE (ID_CDATA_SEC, ID_TIPO) values (1, " + (common ? 99 : 3) + ")");
    String[] names = {"intero", "reale", "flag", "scelta", "testo", "nota", "data", "articolo"};
    // Field ids are 100 plus the type, so type 5 (text) is field 105 and type 8 (module link) is
    // 108.
    for (int t = 1; t <= 8; t++)
      sql("insert into CDATA_FIELDS (ID_CDATA_FLD, ID_CDATA_SEC, CDATA_NAME, CDATA_TYPE, SEQUENZA, ATTIVO, OBBLIGATORIO) values (" + (100 + t) + ", 1, '" + names[t - 1] + "', " + t + ", " + t + ", 'Y', 'N')");
    // Field 199 is inactive and should never reach a module's section list.
    sql("insert into CDATA_FIELDS (ID_CDATA_FLD, ID_CDATA_SEC, CDATA_NAME, CDATA_TYPE, SEQUENZA, ATTIVO) values (199, 1, 'spento', 5, 9, 'N')");
  }

  /** The module's custom-data field of the given type (custom data loaded). */
  static CdataFieldInfo field(MainModule m, int type) {
    // Custom data is loaded first. The first field of the given type is returned, or null when the
    // module has none.
    m.loadDatiPers();
    for (Object o : m.DATOPERSONAL.GetLoopCollection())
      if (((DatoPersonalizzato) o).CDATFIELINFO.getTYPE().intValue() == type) return ((DatoPersonalizzato) o).CDATFIELINFO;
    return null;
  }

  Articolo newArticolo(String cod) throws Exception {
    Articolo a = new Articolo(s, s.IMDB);
    // Init runs before the values are set, and those three values are enough to save an article
    // here.
    a.Init();
    a.setCODARTICOLO(v(cod));
    a.setDESCRARTICOL(v("Art " + cod));
    a.setIDTIPOARTICO(v(3));
    a.setIDCATEGMERCE(v(1));
    a.SaveToDB();
    return a;
  }


  @Test
  void retrieveLoadsEachModuleKindById() {
    modules();
    List<String> got = new ArrayList<>(), quick = new ArrayList<>();
    for (long[] k : KINDS) {
      // Each kind is loaded twice: normally for the full description, and with "quickLoad", where
      // only the main id is checked.
      got.add(describe(get(k[0], k[1])));
      quick.add(MainModule.retrieve(v(k[0]), v(k[1]), v("quickLoad"), s, s.IMDB).getMainID().stringValue());
    }
    // Funzione has no type, hence the double space. Descriptions join code and name where the
    // module has a code.
    assertEquals(List.of("Articolo 11 4 3 A1 Vite", "Clifor 12 5 2 Rossi spa", "Funzione 13 6  Qualita", "Personale 14 7 4 Bianchi Anna",
        "DocDocumento 15 12 5 Manuale", "Evento 16 14 1 E1 Guasto", "AltreAnagrafiche 17 22 7 X1 Tornio", "Intervento 18 23 8 Revisione",
        "Progetto 19 38 9 P1 Nuovo sito", "Privati 20 46 10 Verdi Gino"), got);
    assertEquals(List.of("11", "12", "13", "14", "15", "16", "17", "18", "19", "20"), quick);
    // each module's getFromDB hands on to retrieve with its own kind
    List<MainModule> byClass = List.of(Articolo.getFromDB(v(11), NORMAL, s, s.IMDB), Clifor.getFromDB(v(12), NORMAL, s, s.IMDB),
        Funzione.getFromDB(v(13), NORMAL, s, s.IMDB), Personale.getFromDB(v(14), NORMAL, s, s.IMDB), DocDocumento.getFromDB(v(15), NORMAL, s, s.IMDB),
        Evento.getFromDB(v(16), NORMAL, s, s.IMDB), AltreAnagrafiche.getFromDB(v(17), NORMAL, s, s.IMDB), Progetto.getFromDB(v(19), NORMAL, s, s.IMDB),
        Privati.getFromDB(v(20), NORMAL, s, s.IMDB));
    // Intervento (kind 23) is absent here, so only nine classes are compared, each by its describe
    // text.
    for (MainModule m : byClass) assertTrue(got.contains(describe(m)), describe(m));
  }

  @Test
  void retrieveOfAMissingRecordOrUnknownKindGivesNothing() {
    // A missing id (999) and an unknown kind (99) all give null, and the log entries checked below
    // show each case is reported.
    assertNull(get(4, 999));
    assertNull(MainModule.retrieve(v(7), v(999), v("quickLoad"), s, s.IMDB));
    assertNull(get(99, 1));
    String log = String.join("\n", s.DTTObj.Entries);
    assertTrue(log.contains("handleGetFromDB: cannot load Articoli of MainId 999"), log);
    assertTrue(log.contains("Error while loading from db Personale with Id 999"), log);
    assertTrue(log.contains("Not handled for kordapp"), log);
  }


  @Test
  void customDataOfEveryKindIsSavedWithTheModuleAndReadBack() throws Exception {
    modules();
    // The created section gets defaults: active, not common, not hidden, sequence 1. It is then
    // deleted so sections(false) can reuse id 1.
    CdataSection cs = CdataSection.create(v(4), v("tech"), v("Dati tecnici"), s, s.IMDB);
    cs.SaveToDB();
    assertEquals("[1,tech,Dati tecnici,4,Y,N,N,1]", rows("select ID_CDATA_SEC, CDATA_SECTION_NAME, CDATA_SECTION_DESCRIPTION, KORD_APP, ATTIVO, IS_COMMON, HIDDEN, SEQUENZA from CDATA_SECTIONS"));
    sql("delete from CDATA_SECTIONS");
    sections(false);
    Articolo a = (Articolo) get(4, 11);
    IDCollection secs = a.getAvailableCDSections();
    assertEquals(1, secs.Count());
    assertEquals(8, ((CdataSection) secs.GetLoopCollection().get(0)).CDATFIELINFO.Count()); // the inactive field is left out
    // One input per type 1..8: "-1" for the flag type 3 is stored as Y, the date is given as
    // dd/mm/yyyy, and "21" for type 8 is an article id.
    String[] in = {"42", "3.5", "-1", "due", "ciao", "lungo testo", "25/12/2024", "21"};
    for (int t = 1; t <= 8; t++) a.setDatoPersonalizzato(v(in[t - 1]), field(a, t));
    a.SaveToDB(); // only the custom data changed
    StringBuilder all = new StringBuilder("select ID_CDATA_FLD, ID_MODULE_REC_ID, cast(VALUE as varchar) from CDATA_INTEGER_VALUES");
    for (String t : new String[] {"FLOAT", "BOOLEAN", "COMBO", "TEXT", "MEMO", "DATE", "MODULE"})
      all.append(" union all select ID_CDATA_FLD, ID_MODULE_REC_ID, cast(VALUE as varchar) from CDATA_" + t + "_VALUES");
    // Each value lands in its own type table, keyed by field and module id. The float reads 3.5000
    // and the date becomes a timestamp.
    assertEquals("[101,11,42][102,11,3.5000][103,11,Y][104,11,due][105,11,ciao][106,11,lungo testo][107,11,2024-12-25 00:00:00][108,11,21]", rows(all.toString()));
    Articolo b = (Articolo) get(4, 11);
    List<String> out = new ArrayList<>();
    // Value and description agree except for the module link, whose description is article 21's
    // code and name, "A2 Bullone".
    for (int t = 1; t <= 8; t++) out.add(b.getDatoPersonalizzato(field(b, t)) + "/" + b.getDatoPersonalizzatoDescription(field(b, t)));
    assertEquals(List.of("42/42", "3.5/3.5", "-1/-1", "due/due", "ciao/ciao", "lungo testo/lungo testo", "25/12/2024/25/12/2024", "21/A2 Bullone"), out);
    // a changed value updates its row; the section of another type, and other modules, see none of it
    b.setDatoPersonalizzato(v("0"), field(b, 3));
    b.SaveToDB();
    assertEquals("[103,N]", rows("select ID_CDATA_FLD, VALUE from CDATA_BOOLEAN_VALUES"));
    // With the article's type changed to 4, the section bound to type 3 no longer applies. The
    // account (kind 5) never had one.
    sql("update ART_ANAGRAFICA set ID_TIPO_ARTICOLO = 4 where ID_ARTICOLO = 11");
    assertEquals(0, get(4, 11).getAvailableCDSections().Count());
    assertEquals(0, get(5, 12).getAvailableCDSections().Count());
  }

  @Test
  void eventsSeeTheSectionsTheirTemplateShows() {
    modules();
    // Two common sections for events, but the template of event 16 shows only section 5, so
    // section 6 is hidden from it.
    sql("insert into CDATA_SECTIONS (ID_CDATA_SEC, ATTIVO, KORD_APP, IS_COMMON) values (5, 'Y', 14, 'Y'), (6, 'Y', 14, 'Y')",
        "insert into CDATA_MODULE_TYPE (ID_CDATA_SEC, ID_TIPO) values (5, 0), (6, 0)",
        "update EVA_TESTATA_EVENTO set ID_TEMPLATE_EVENTO = 21",
        "insert into EVA_TEMPL_CDATA_SECTIONS (ID_TEMPLATE_EVENTO, ID_CDATA_SEC, VISIBLE) values (21, 5, 'Y'), (21, 6, 'N')");
    IDCollection secs = get(14, 16).getAvailableCDSections();
    assertEquals(1, secs.Count());
    assertEquals(5, ((CdataSection) secs.GetLoopCollection().get(0)).getIDCDATASEC().intValue());
  }


  @Test
  void savedCustomDataIsSnapshotWhenHistoryIsOn() {
    modules();
    // The logged-in user is recorded on each history snapshot.
    Utente u = TestApp.login(s, "mario");
    sections(true);
    // History is on for kind 4 and off for kind 5.
    sql("insert into CDATA_REVISIONI_OPTIONS (KORD_APP, CDATA_HIST) values (4, 'Y'), (5, 'N')");
    MainModule a = get(4, 11);
    a.setDatoPersonalizzato(v("uno"), field(a, 5));
    a.setDatoPersonalizzato(v("7"), field(a, 1));
    a.SaveToDB();
    a.SaveToDB(); // nothing changed: no new snapshot
    a.setDatoPersonalizzato(v("due"), field(a, 5));
    a.SaveToDB();
    assertEquals("[1,4,11," + u.getIDUTENTE() + "][2,4,11," + u.getIDUTENTE() + "]", rows("select ID_CDATA_HIST_LIST, KORD_APP, ID_MODULE_REC_ID, ID_UTENTE from CDATA_HIST_LIST"));
    // every non-empty value, once per snapshot
    assertEquals("[1,105,uno][2,105,due]", rows("select ID_CDATA_HIST_LIST, ID_CDATA_FLD, DATA from CDATA_HIST_TEXT_VALUES"));
    // The integer 7 did not change, yet it is copied again into snapshot 2 because every non-empty
    // value is snapshotted.
    assertEquals("[1,101,7][2,101,7]", rows("select ID_CDATA_HIST_LIST, ID_CDATA_FLD, DATA from CDATA_HIST_INTEGER_VALUES"));
    // No float value was ever set, so no float history exists.
    assertEquals("", rows("select * from CDATA_HIST_FLOAT_VALUES"));
    // history off for the kind: values saved, no snapshot
    sql("insert into CDATA_SECTIONS (ID_CDATA_SEC, ATTIVO, KORD_APP, IS_COMMON) values (2, 'Y', 5, 'Y')", "insert into CDATA_MODULE_TYPE (ID_CDATA_SEC, ID_TIPO) values (2, 0)",
        "insert into CDATA_FIELDS (ID_CDATA_FLD, ID_CDATA_SEC, CDATA_TYPE, ATTIVO) values (201, 2, 5, 'Y')");
    MainModule c = get(5, 12);
    c.setDatoPersonalizzato(v("x"), field(c, 5));
    c.SaveToDB();
    assertEquals("[201,x]", rows("select ID_CDATA_FLD, VALUE from CDATA_TEXT_VALUES where ID_CDATA_FLD = 201"));
    // Saving the account's custom data added no snapshot: the count is still the 2 made for the
    // article.
    assertEquals("[2]", rows("select count(*) from CDATA_HIST_LIST"));
  }


  @Test
  void referencesLinkModulesAndCarryTheirOwnData() throws Exception {
    modules();
    TestApp.login(s, "mario");
    // Type 7 links articles to articles, 8 articles to accounts and 9 events to articles. Type 7
    // carries a text data field 70, and reference-data history is on for kind 4.
    sql("insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, REF_NAME, MODULE_KORD_ID, KORD_APP) values (7, 'ricambio', 4, 4), (8, 'cliente', 4, 5), (9, 'evento', 14, 4)",
        "insert into EVA_REFERENCE_CDATA (ID_EVA_REF_CDATA, ID_EVA_REFERENCE_TYPES, CDATA_NAME, CDATA_TYPE) values (70, 7, 'qta', 5)",
        "insert into CDATA_REVISIONI_OPTIONS (KORD_APP, REFCDATA_HIST) values (4, 'Y')",
        "insert into ART_ANAGRAFICA (ID_ARTICOLO, COD_ARTICOLO, DESCR_ARTICOLO) values (22, 'A3', 'Dado')");
    ReferenceType spare = ReferenceType.get(v(7), s, s.IMDB), client = ReferenceType.get(v(8), s, s.IMDB);
    // Name, then source and destination kinds, both 4 for type 7.
    assertEquals("ricambio 4 4", spare.getNAME() + " " + spare.getSOURCEKORD() + " " + spare.getDESTINATKORD());
    MainModule a1 = get(4, 11), a2 = get(4, 21), a3 = get(4, 22);
    a1.AddRiferimento(a2, spare);
    a1.AddRiferimento(a3, spare);
    a1.AddRiferimento(get(5, 12), client);
    a3.AddRiferimento(a2, spare);
    // References are only written when their source module is saved.
    a1.SaveToDB();
    a3.SaveToDB();
    Evento e = (Evento) get(14, 16);
    e.RIFERIMENTI.Add(e.CreateReference(v(9), v(21)));
    e.SaveToDB();
    // ID_EVENTO holds the source module's id whatever its kind, and ID_FOR_ALL holds the target's.
    assertEquals("[7,11,21,N][7,11,22,N][8,11,12,N][7,22,21,N][9,16,21,N]", rows("select ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO from EVA_REFERENCES order by ID_EVA_REFERENCES"));
    MainModule b1 = get(4, 11);
    b1.loadRiferimenti();
    assertEquals(3, b1.RIFERIMENTI.Count());
    List<String> dest = new ArrayList<>();
    // GetRiferimenti keeps only references of the given type, two of article 11's three.
    for (Object o : b1.GetRiferimenti(spare).GetLoopCollection())
      dest.add(((Riferimento) o).GetNamedPropertyValue("REF_NAME") + ": " + ((Riferimento) o).GetNamedPropertyValue("DESCRIPTION"));
    assertEquals(List.of("ricambio: A2 Bullone", "ricambio: A3 Dado"), dest);
    List<String> sources = new ArrayList<>();
    // GetCollegamenti goes the other way, from the target to the modules referencing it. Article
    // 22 has no type, so its describe shows an empty type.
    for (Object o : a2.GetCollegamenti(spare).GetLoopCollection()) sources.add(describe((MainModule) o));
    assertEquals(List.of("Articolo 11 4 3 A1 Vite", "Articolo 22 4  A3 Dado"), sources);
    assertEquals("Evento 16 14 1 E1 Guasto", describe((MainModule) a2.GetCollegamenti(ReferenceType.get(v(9), s, s.IMDB)).GetLoopCollection().get(0)));
    // reference data: stored with the module's save, with its history
    Riferimento r = (Riferimento) b1.GetRiferimenti(spare).GetLoopCollection().get(0);
    r.loadRDatiPersonalizzati();
    RefdataInfo qta = ((RdatoPersonalizzato) r.RDATIPERSONA.GetLoopCollection().get(0)).REFDATAINFO;
    r.setRDatoPersonalizzato(qta, v("5 pezzi"));
    // The reference data is written by the owning module's save, not by the reference itself.
    b1.SaveToDB();
    assertEquals("[70,21,5 pezzi,1]", rows("select ID_EVA_REF_CDATA, ID_MODULE_REC_ID, VALUE, ID_EVA_REFERENCES from REFDATA_TEXT_VALUES"));
    // Reference 1 (article 11 to 21) gets one history snapshot holding field 70's value.
    assertEquals("[1,N][70,5 pezzi]", rows("select ID_EVA_REFERENCES, ISMODELLO from REFCDATA_HIST_LIST") + rows("select ID_EVA_REF_CDATA, VALUE from REFCDATA_HIST_TEXT_VALUES"));
    assertEquals("5 pezzi", RefdataValue.getInstance(r.getIDRIFERIMENT(), qta, v(21), s, s.IMDB).getValue().stringValue());
    // an unknown reference type loads empty and says so
    assertTrue(ReferenceType.get(v(404), s, s.IMDB).getNAME().isNull());
    assertTrue(String.join("\n", s.DTTObj.Entries).contains("Unable to load reference type object for ID: 404"));
  }


  @Test
  void aLibraryDocumentIsLinkedOnceToEachModuleKind() {
    modules();
    DocDocumento doc = DocDocumento.getFromDB(v(30), NORMAL, s, s.IMDB);
    List<MainModule> all = new ArrayList<>();
    for (long[] k : KINDS) all.add(get(k[0], k[1]));
    ModelloEvento me = new ModelloEvento(s, s.IMDB);
    me.setIDTEMPLEVENT(v(21));
    me.LoadFromDB();
    all.add(me);
    for (MainModule m : all) {
      // Modules link at revision 5, the template at 0. The template is reused as-is, since get
      // does not cover it.
      m.LinkDocument(doc, v(m == me ? 0 : 5));
      m.SaveToDB();
      MainModule again = m == me ? me : get(m.getKordApp().intValue(), m.getMainID().intValue());
      assertTrue(again.DocumentLinkAlreadyExists(doc), m.getClass().getSimpleName());
      // Linking again on a freshly loaded copy must not add a second row, as the single row per
      // module below shows.
      again.LinkDocument(doc, v(0));
      again.SaveToDB();
    }
    // Each kind has its own link table keyed by its own id column.
    assertEquals("[11,30,5][12,30,5][13,30,5][14,30,5][17,30,5][18,30,5][19,30,5][20,30,5]",
        rows("select ID_ARTICOLO, ID_DOCUMENTO, ID_REVISIONE from ART_DOCUMENTI union all select ID_CONTO, ID_DOCUMENTO, ID_REVISIONE from GCF_DOCUMENTI"
            + " union all select ID_FUNZIONE, ID_DOCUMENTO, ID_REVISIONE from FUN_DOCUMENTI union all select ID_DIPENDENTE, ID_DOCUMENTO, ID_REVISIONE from PER_DOCUMENTI"
            + " union all select ID_CESPITE, ID_DOCUMENTO, ID_REVISIONE from CES_DOCUMENTI union all select ID_TESTATA_OP, ID_DOCUMENTO, ID_REVISIONE from MAN_DOCUMENTI"
            + " union all select ID_PROGETTO, ID_DOCUMENTO, ID_REVISIONE from PRG_DOCUMENTI union all select ID_CITTADINI, ID_DOCUMENTO, ID_REVISIONE from CIS_DOCUMENTI"));
    // The document (15) and template (21) link tables have no revision column.
    assertEquals("[16,30,5][15,30][21,30]", rows("select ID_EVENTO, ID_DOCUMENTO, ID_REVISIONE from EVA_DOCUMENTI")
        + rows("select ID_DOC, ID_DOCUMENTO from DOC_COLLEGATI") + rows("select ID_TEMPLATE_EVENTO, ID_DOCUMENTO from EVA_TEMPL_DOCUMENTI"));
  }


  @Test
  void attachmentsAreStoredZippedAndGivenBackByteForByte() throws Exception {
    modules();
    Utente u = TestApp.login(s, "mario");
    Path dir = Files.createTempDirectory("att");
    byte[] data = new byte[5000];
    // A fixed seed makes the 5000 bytes the same on every run.
    new Random(1).nextBytes(data);
    Path f = Files.write(dir.resolve("offerta.pdf"), data);
    MainModule c = get(5, 12);
    c.addDocComunicazioniFromFile(v(f.toString()), v("Offerta"), u, v(3));
    c.SaveToDB();
    // FILE_SIZE keeps the original 5000 bytes while IS_COMPRESSED is Y. The attachment records
    // extension, creator and group 3.
    assertEquals("[12,Offerta,1,.pdf," + u.getIDUTENTE() + ",3][1,5000,Y]", rows("select ID_CONTO, DESCRIZIONE, ID_DOC_FILE, ESTENSIONE_FILE, ID_CREATORE, ID_DOC_COM_GROUP from DOC_ALTRI_FILE")
        + rows("select ID_DOC_FILE, FILE_SIZE, IS_COMPRESSED from DOC_FILES"));
    MainModule c2 = get(5, 12);
    c2.loadDocumentiComunicazioni();
    assertEquals(1, c2.MODULEDOCUME.Count());
    // Article 11 has no attachments: both the return code and the count are 0.
    assertEquals(0, get(4, 11).loadDocumentiComunicazioni() + get(4, 11).MODULEDOCUME.Count());
    DocFile df = new DocFile(s, s.IMDB);
    df.setIDDOCFILE(((ModuleDocument) c2.MODULEDOCUME.GetLoopCollection().get(0)).GetPropByIndex(ModuleDocument.MODULEDOCUME_IDDOCFILE));
    df.LoadFromDB();
    IDVariant err = new IDVariant(0L);
    // The downloaded file equals the original byte for byte, so it is unzipped on the way out.
    assertArrayEquals(data, Files.readAllBytes(Paths.get(df.GetPathOfDownloadableDOCFILE(v(".pdf"), v("copia"), err).stringValue())));
    DocFile copy = df.CreateDocFileFromModello(df, v(".pdf"));
    copy.SaveToDB();
    // The extension is accepted here without its dot, and err stays 0 through all three downloads.
    assertArrayEquals(data, Files.readAllBytes(Paths.get(copy.GetPathOfDownloadableDOCFILE(v("pdf"), v("copia2"), err).stringValue())));
    assertEquals(0, err.intValue());
    // the spreadsheet of a module: only xlsx, kept with the module's save, loaded back with its file
    Path csv = Files.write(dir.resolve("t.csv"), "a;b".getBytes()), xlsx = Files.write(dir.resolve("t.xlsx"), "foglio".getBytes());
    Articolo a = newArticolo("S1");
    // A csv file is refused: no spreadsheet is attached and "only xlsx is supported!" is logged.
    a.updateDocSpreadsheetFromFile(v(csv.toString()), u);
    assertNull(a.DOCSPREADSHE);
    a.updateDocSpreadsheetFromFile(v(xlsx.toString()), u);
    // A main column is changed too, and the spreadsheet is saved with the module. It uses file id
    // 3 after the pdf and its copy.
    a.setNOTE(v("con foglio"));
    a.SaveToDB();
    assertEquals("[" + a.getIDARTICOLO() + ",4," + u.getIDUTENTE() + ",3]", rows("select ID_ITEM, KORD_APP, ID_CREATORE, ID_DOC_FILE from DOC_SPREADSHEETS"));
    MainModule b = get(4, a.getIDARTICOLO().intValue());
    b.loadDocSpreadsheet();
    assertEquals("foglio", Files.readString(Paths.get(b.DOCSPREADSHE.DOCFILE.GetPathOfDownloadableDOCFILE(v("xlsx"), v("t2"), err).stringValue())));
    MainModule none = get(4, 11);
    none.loadDocSpreadsheet();
    assertNull(none.DOCSPREADSHE);
    assertTrue(String.join("\n", s.DTTObj.Entries).contains("only xlsx is supported!"));
  }


  @Test
  void modulesAndRuntimeParametersAsJson() {
    modules();
    assertEquals("{\"id_funzione\":\"13\",\"cod_funzione\":\"F1\",\"descr_funzione\":\"Qualita\",\"colore\":null,\"forma\":null,\"team\":null,\"visualizza_membri\":null,"
        + "\"note\":null,\"attiva\":null,\"prof_id\":null,\"id_template\":null,\"template\":null,\"id_parent_template_remote\":\"77\"}", get(6, 13).toJson().stringValue());
    QappCommandRuntimeParameters p = QappCommandRuntimeParameters.create(v(5), v(2), new IDVariant(new java.util.Date(1700000000000L)), new IDArray(), s, s.IMDB);
    IDVariant j = p.ToJson();
    QappCommandRuntimeParameters back = QappCommandRuntimeParameters.createFromJson(j, s, s.IMDB);
    assertEquals("5 2 " + p.getDATETIMEINFO(), back.getMAINID() + " " + back.getSUBID() + " " + back.getDATETIMEINFO());
    assertEquals(j.stringValue(), back.ToJson().stringValue());
    assertNull(QappCommandRuntimeParameters.createFromJson(v("not json"), s, s.IMDB));
  }


  @Test
  void aModuleExportedAsAMapLoadsBackWithItsValues() throws Exception {
    sections(false);
    // Only the text (type 5) and date (type 7) fields stay active, so they are the only
    // custom-data columns in the headers.
    sql("update CDATA_FIELDS set ATTIVO = 'N' where CDATA_TYPE not in (5, 7)");
    Articolo a = newArticolo("A1");
    a.setNOTE(v("nota"));
    a.setPESOGESTIONE(new IDVariant(2.5));
    a.setDatoPersonalizzato(v("rosso"), field(a, 5));
    a.setDatoPersonalizzato(v("31/01/2025"), field(a, 7));
    a.SaveToDB();
    // Twenty headers for type 3: the article columns followed by the custom-data field names.
    assertEquals("codice;tipo;categoria;stato_anagrafica;descrizione;um_gestione;um_acquisto;um_vendita;peso_gestione;peso_acquisto;peso_vendita;altezza;larghezza;lunghezza;"
        + "vendita;acquisto;note;notetxt;testo;data", a.getImportHeaders(v(3)).stringValue());
    IDMap map = a.getMap(v("dd/mm/yyyy"));
    String json = IDL.JSON_Stringify(map);
    assertTrue(json.contains("\"codice\":\"A1\",\"tipo\":\"3\"") && json.contains("\"peso_gestione\":\"2.5\"") && json.contains("\"testo\":\"rosso\",\"data\":\"31/01/2025\""), json);
    Articolo n = new Articolo(s, s.IMDB);
    n.Init();
    // The import metadata for type 3 is computed before loading from the map.
    n.ComputeImportMetadata(v(3));
    // Only the code changes, so the reloaded article's map must equal the original JSON with A1
    // replaced by A2.
    map.set_Value(v("codice"), v("A2"));
    n.loadFromMap(map, v("dd/mm/yyyy"));
    n.SaveToDB();
    Articolo n2 = (Articolo) get(4, n.getIDARTICOLO().intValue());
    n2.ComputeImportMetadata(v(3));
    assertEquals(json.replace("\"A1\"", "\"A2\""), IDL.JSON_Stringify(n2.getMap(v("dd/mm/yyyy"))));
    // a column can be left out of the import; a type without sections has no custom-data columns
    n2.removeMetadata(v("descrizione"));
    n2.removeMetadata(v("nessuna"));
    assertEquals(19, n2.IMPORTMETADA.Count());
    // Article type 4 has no sections, so no custom-data column appears.
    assertFalse(n2.getImportHeaders(v(4)).stringValue().contains("testo"));
  }

  @Test
  void idsAreFoundFromDescriptions() {
    modules();
    sql("insert into ART_TIPI_ARTICOLO (ID_TIPO_ARTICOLO, DESCR_TIPO_ARTICOLO) values (3, 'Ricambio'), (4, 'Materia prima')",
        "insert into PER_ANAGRAFICA (ID_DIPENDENTE, COGNOME, NOME) values (19, 'Dalla Valle', 'Marta')");
    // Lookup ignores case and spaces ("a 1" finds code A1), also matches the description, and
    // gives 0 when nothing matches.
    assertEquals("11 11 0", new Articolo(s, s.IMDB).IDfromDescription(v("a 1")) + " " + new Articolo(s, s.IMDB).IDfromDescription(v("vite")) + " " + new Articolo(s, s.IMDB).IDfromDescription(v("zzz")));
    // The VAT number matches without its space ("it01" for "IT 01").
    assertEquals("12 12 12", new Clifor(s, s.IMDB).IDfromDescription(v("rossi spa")) + " " + new Clifor(s, s.IMDB).IDfromDescription(v("it01")) + " " + new Clifor(s, s.IMDB).IDfromDescription(v("C1")));
    // Names match surname and first name in either order, run together, and also by lower-case
    // fiscal code.
    assertEquals("14 14 14", new Personale(s, s.IMDB).IDfromDescription(v("Anna Bianchi")) + " " + new Personale(s, s.IMDB).IDfromDescription(v("bianchianna")) + " " + new Personale(s, s.IMDB).IDfromDescription(v("bncnna")));
    assertEquals("19 19", new Personale(s, s.IMDB).IDfromDescription(v("Marta Dalla Valle")) + " " + new Personale(s, s.IMDB).IDfromDescription(v("dalla valle marta")));
    assertEquals("13 13", new Funzione(s, s.IMDB).IDfromDescription(v("qualita")) + " " + new Funzione(s, s.IMDB).IDfromDescription(v("f1")));
    assertEquals("17 17", new Programmaintervento(s, s.IMDB).IDfromDescription(v("x1")) + " " + new Programmaintervento(s, s.IMDB).IDfromDescription(v("TORNIO")));
    assertEquals("4 0 0", new TipoArticolo(s, s.IMDB).IDfromDescription(v("Materia prima")) + " " + new TipoArticolo(s, s.IMDB).IDfromDescription(v("nulla")) + " " + new TipoArticolo(s, s.IMDB).loadFromDescription(v("nulla")));
    // With true the map is id to description. With false it is upper-cased description without
    // spaces to id.
    assertEquals("{\"3\":\"Ricambio\",\"4\":\"Materia prima\"} {\"RICAMBIO\":3,\"MATERIAPRIMA\":4}",
        IDL.JSON_Stringify(new TipoArticolo(s, s.IMDB).getValueMap(new IDVariant(true))) + " " + IDL.JSON_Stringify(new TipoArticolo(s, s.IMDB).getValueMap(new IDVariant(false))));
    // a location is created from its description; an empty one is refused
    assertEquals(1, new Ubicazioni(s, s.IMDB).loadFromDescription(v("Magazzino")).intValue());
    assertEquals(0, new Ubicazioni(s, s.IMDB).loadFromDescription(v("")).intValue());
    assertEquals("[1,Magazzino,1]", rows("select ID_UBICAZIONE, DESCR_UBICAZIONE, SEQUENZA from CES_TAB_UBICAZIONI"));
  }


  @Test
  void deletingAModuleDeletesItsReferencesCustomDataAndAttachments() throws Exception {
    modules();
    Utente u = TestApp.login(s, "mario");
    sections(true);
    // Reference types from articles to kinds 4, 6, 7, 38 and 0, used by the references inserted
    // further down.
    sql("insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, MODULE_KORD_ID, KORD_APP) values (7, 4, 4), (8, 6, 4), (9, 7, 4), (10, 38, 4), (11, 0, 4)");
    MainModule a = get(4, 11);
    a.setDatoPersonalizzato(v("rosso"), field(a, 5));
    a.AddRiferimento(get(4, 21), ReferenceType.get(v(7), s, s.IMDB));
    a.addDocComunicazioniFromFile(v(Files.writeString(Files.createTempFile("n", ".txt"), "ciao").toString()), v("nota"), u, new IDVariant());
    a.SaveToDB();
    // One row of four counts: references, text values and attachments of article 11, and the
    // article itself.
    String count = "select (select count(*) from EVA_REFERENCES where ID_EVENTO = 11), (select count(*) from CDATA_TEXT_VALUES), (select count(*) from DOC_ALTRI_FILE), (select count(*) from ART_ANAGRAFICA where ID_ARTICOLO = 11)";
    assertEquals("[1,1,1,1]", rows(count));
    MainModule d = get(4, 11);
    d.set_Deleted(true);
    d.SaveToDB();
    assertEquals("[0,0,0,0]", rows(count));
    // Funzione and Personale take their memberships and references with them
    sql("insert into MSQ_PERS_FUNZIONI (ID_DIPENDENTE, ID_FUNZIONE, PROF_ID) values (14, 13, 0), (99, 13, 0), (14, 88, 0)",
        "insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (11, 8, 13, 21, 'N'), (12, 9, 14, 21, 'N')");
    MainModule f = get(6, 13);
    f.set_Deleted(true);
    f.SaveToDB();
    MainModule p = get(7, 14);
    p.set_Deleted(true);
    p.SaveToDB();
    // Every membership is gone, including those pointing at the missing 99 and 88, because each
    // row involves function 13 or employee 14.
    assertEquals("", rows("select * from MSQ_PERS_FUNZIONI") + rows("select * from MSQ_FUNZIONI") + rows("select * from PER_ANAGRAFICA where ID_DIPENDENTE = 14"));
    assertEquals("", rows("select * from EVA_REFERENCES where ID_EVENTO in (13, 14)"));
    // so do a project and a maintenance programme (getKordApp 0)
    sql("insert into EVA_REFERENCES (ID_EVA_REFERENCES, ID_EVA_REFERENCE_TYPES, ID_EVENTO, ID_FOR_ALL, IS_MODELLO) values (21, 10, 19, 21, 'N'), (22, 11, 5, 21, 'N')",
        "insert into MAN_PRG_OPERAZIONI (ID_PROG_OPERAZIONE, ID_CESPITE) values (5, 17)");
    MainModule g = get(38, 19);
    g.set_Deleted(true);
    g.SaveToDB();
    // The maintenance programme is loaded by its own id, as it has no KINDS entry.
    Programmaintervento pi = new Programmaintervento(s, s.IMDB);
    pi.setIDPROGOPERAZ(v(5));
    pi.LoadFromDB();
    pi.set_Deleted(true);
    pi.SaveToDB();
    assertEquals("", rows("select * from EVA_REFERENCES") + rows("select * from MAN_PRG_OPERAZIONI"));
  }

  @Test
  void deletingAnEventDeletesItsTasksRemindersAndLinkedDocuments() {
    modules();
    TestApp.login(s, "mario");
    // Task 2 belongs to event 99 and reminder 2 to kind 4, so both must survive the deletion of
    // event 16.
    sql("insert into EVA_ATTIVITA (ID_ATTIVITA, ID_EVENTO) values (1, 16), (2, 99)",
        "insert into DIS_PROMEMORIA (ID_PROMEMORIA, ID_ITEM, KORD_APP) values (1, 16, 14), (2, 16, 4)",
        "insert into EVA_DOCUMENTI (ID_EVENTO, ID_DOCUMENTO) values (16, 30)", "insert into EVA_CLASSI_EVENTO (ID_CLASSE) values (1)");
    MainModule e = get(14, 16);
    e.set_Deleted(true);
    e.SaveToDB();
    // Only task 2 and reminder 2 remain, and the event's document links and the event row are
    // gone.
    assertEquals("[2][2]", rows("select ID_ATTIVITA from EVA_ATTIVITA") + rows("select ID_PROMEMORIA from DIS_PROMEMORIA")
        + rows("select * from EVA_DOCUMENTI") + rows("select * from EVA_TESTATA_EVENTO"));
  }


  @Test
  void newRecordsGetDefaultsAndIdsFromTheirSequences() throws Exception {
    TestApp.login(s, "mario");
    Clifor c = new Clifor(s, s.IMDB);
    c.Init();
    Clifor c2 = new Clifor(s, s.IMDB);
    c2.Init();
    // Consecutive Init calls draw ids 1 and 2 from the same sequence. Status A, person type G, not
    // the main company, profile 0.
    assertEquals("1 2 A G N 0", c.getIDCONTO() + " " + c2.getIDCONTO() + " " + c.getSTATOCONTO() + " " + c.getTIPOPERSONA() + " " + c.getISMAINCOMPAN() + " " + c.getPROFID());
    Funzione f = new Funzione(s, s.IMDB);
    f.Init();
    Personale p = new Personale(s, s.IMDB);
    p.Init();
    assertEquals("1 TEST Y 1 Dipendente1 1", f.getIDFUNZIONE() + " " + f.getCODFUNZIONE() + " " + f.getATTIVA() + " " + p.getIDDIPENDENTE() + " " + p.getCOGNOME() + " " + p.getSTATO());
    DocDocumento d = new DocDocumento(s, s.IMDB);
    d.Init();
    AltreAnagrafiche x = new AltreAnagrafiche(s, s.IMDB);
    x.Init();
    Privati pr = new Privati(s, s.IMDB);
    pr.Init();
    Programmaintervento pi = new Programmaintervento(s, s.IMDB);
    pi.Init();
    assertEquals("1 A N 1 N 1 1 1 Y", d.getIDDOCUMENTO() + " " + d.getSTATO() + " " + d.getMODELLO() + " " + x.getID() + " " + x.getIMMATERIALE() + " "
        + pr.getIDCITTADINI() + " " + pi.getIDPROGOPERAZ() + " " + pi.getSEQUENZA() + " " + pi.getATTIVO());
    // LAST_ID shows the last value handed out by each sequence, 2 for the two accounts.
    assertEquals("[CITT_ID_CITTADINI,1][DOCN_ID_DOCUMENTO,1][GCFN_ID_CONTO,2]", rows("select SEQ_NAME, LAST_ID from SW9_SEQUENCES where SEQ_NAME in ('GCFN_ID_CONTO', 'DOCN_ID_DOCUMENTO', 'CITT_ID_CITTADINI') order by SEQ_NAME"));
    // InternalValidate refuses what it checks: a required column without a value, an empty location description
    RuntimeException e = assertThrows(RuntimeException.class, c::SaveToDB);
    // Both missing columns are reported together in one message.
    assertTrue(e.getMessage().contains("ID TIPO CONTO: value required; RAGIONE SOCIALE: value required"), e.getMessage());
    c.setIDTIPOCONTO(v(2));
    c.setRAGIONSOCIAL(v("Neri srl"));
    c.SaveToDB();
    assertEquals("[1,2,A]", rows("select ID_CONTO, ID_TIPO_CONTO, STATO_CONTO from GCF_ANAGRAFICA"));
    Ubicazioni ub = new Ubicazioni(s, s.IMDB);
    ub.Init();
    ub.setDESCRUBICAZI(v(""));
    // Validate returns false, rather than throwing, for an empty description.
    assertFalse(ub.Validate());
    ub.setDESCRUBICAZI(v("Scaffale"));
    assertTrue(ub.Validate());
  }

  @Test
  void anyCustomDataModifiedLooksAtTheCustomDataOnly() throws Exception {
    modules();
    AltreAnagrafiche a = AltreAnagrafiche.getFromDB(v(17), NORMAL, s, s.IMDB);
    a.setDESCRIPTION(v("Tornio 2"));
    // A changed main column does not count as custom data. Adding a memo value does.
    assertFalse(a.AnyCustomDataModified());
    CDMemoValue m = new CDMemoValue(s, s.IMDB);
    m.Init();
    a.CDATMEMOVALU.Add(m);
    assertTrue(a.AnyCustomDataModified());
  }
}

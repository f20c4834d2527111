/*
 * Tests the registry modules (customers, provinces and towns, employees, private citizens, assets,
 * articles, functions and projects) against a new in-memory database for each test, opened through
 * TestApp.open. Each test seeds rows with exec and then checks both the objects' getters and the
 * rows read back with q, whose expected rows are written as pipe-joined column text. The project
 * tests share the TEMPLATE statements and the duplicate helper, so both project-copy tests start
 * from the same template project 50.
 */
package ValleRio;

import static ValleRio.MessagesTest.exec;
import static ValleRio.MessagesTest.q;
import static ValleRio.MessagesTest.v;
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Customers and places, employees and private citizens, assets, articles and functions, projects. */
class RegistryTest {
  /**
   * Joins the main IDs of the collection's documents, in loop order, with commas, so an empty
   * collection gives "". The cast means every member must be a MainModule, or a ClassCastException
   * is thrown.
   */
  static String ids(IDCollection c) {
    List<String> l = new ArrayList<>();
    for (IDDocument d : c.GetLoopCollection()) l.add(((MainModule) d).getMainID().stringValue());
    return String.join(",", l);
  }

  @Test
  void customerProvinceAndTowns() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    // Towns Rovereto and Isera share CAP 38068, while Trento has a different one. The account with
    // ID 50 sits in province VR, so it must show up neither in Trento's customers nor in the row
    // check below.
    exec(s, "insert into GCF_TIPI_CONTO values (3, 'Cliente')", "insert into TAB_PROVINCE (COD_PROVINCIA, DESCR_PROVINCIA) values ('TN', 'Trento')",
        "insert into TAB_COMUNI (DESCR_COMUNE, COD_PROVINCIA, CAP) values ('Rovereto', 'TN', '38068'), ('Isera', 'TN', '38068'), ('Trento', 'TN', '38100')",
        "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, COD_PROVINCIA) values (50, 'Other', 'VR')");
    // The key is set before LoadFromDB so that the seeded account type 3 is read; Clifor.create is
    // then given that loaded type.
    TipoClifor t = new TipoClifor(s, s.IMDB);
    t.SetPropByIndex(TipoClifor.TIPOCLIFOR_IDTIPICLIFOR, v(3));
    t.LoadFromDB();
    Clifor c = Clifor.create(t, v("P"), v("Acme Spa"), s, s.IMDB);
    c.setCODPROVINCIA(v("TN"));
    c.SaveToDB();
    // Filtering on ID_CONTO < 50 leaves out the seeded row. The new customer is expected to get ID
    // 1 and the defaults G, 0, 0 and N for person type, profile, parent profile and main-company
    // flag.
    assertEquals(List.of("1|3|P|Acme Spa|G|0|0|N"), q(s, "select ID_CONTO, ID_TIPO_CONTO, STATO_CONTO, RAGIONE_SOCIALE, TIPO_PERSONA, PROF_ID, PARENT_PROF_ID, IS_MAIN_COMPANY from GCF_ANAGRAFICA where ID_CONTO < 50"));
    // A null account type makes create return null instead of a document and write a trace entry.
    assertNull(Clifor.create(null, v("A"), v("X"), s, s.IMDB));
    assertTrue(s.DTTObj.Entries.contains("[1] 999 tipoCliFor must be passed"));

    Provincia p = Provincia.getProvinciaByCode(v("TN"), s, s.IMDB);
    assertEquals("Trento", p.getDESCRPROVINC().stringValue());
    assertNull(Provincia.getProvinciaByCode(v("ZZ"), s, s.IMDB));
    // Only the saved customer belongs to TN, since the seeded account 50 is in VR.
    assertEquals("1", ids(p.getCliFor()));

    IDCollection towns = Comune.getComuniByCAP(v("38068"), s, s.IMDB);
    assertEquals(2, towns.Count());
    // The complete description lists every town with that CAP after the code. The names come out
    // in alphabetical order (Isera, Rovereto), not in insertion order.
    assertEquals("38068 (Isera, Rovereto)", ((Comune) towns.GetLoopCollection().get(0)).GetCompleteCapDescription().stringValue());
    // An unknown CAP gives an empty collection rather than null.
    assertEquals(0, Comune.getComuniByCAP(v("00000"), s, s.IMDB).Count());
  }

  /** Reported oddity: IDfromDescription stripped the spaces from the input only, so no name or code with a space matched. */
  @Test
  void cliforIdFromDescriptionIgnoresSpacesAndCase() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    // Account 4 has spaces in its name, its code and its VAT number; account 5 has none, to check
    // that only the intended row matches.
    exec(s, "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, COD_CONTO, PARTITA_IVA) values (4, 'Acme Spa', 'C 4', 'IT 01'), (5, 'Beta', 'C5', '02')");
    Clifor c = new Clifor(s, s.IMDB);
    // Each input matches account 4 through a different field (name, name without its space and in
    // upper case, code, VAT number), so spaces and case are ignored on both sides.
    for (String d : new String[] {"acme spa", "ACMESPA", "c4", "it01"}) assertEquals(4, c.IDfromDescription(v(d)).intValue(), d);
    assertEquals(5, c.IDfromDescription(v("beta")).intValue());
    // When nothing matches, the result is 0 rather than an error.
    assertEquals(0, c.IDfromDescription(v("gamma")).intValue());
  }

  @Test
  void employeeDefaultsFullNameDepartmentAndPrivateCitizen() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Personale p = new Personale(s, s.IMDB);
    // Init fills in the defaults checked next. The first employee gets ID 1, a placeholder name
    // and surname, state 1, type 1, and zero for profile, hourly cost and hourly charge.
    p.Init();
    assertEquals("1|Dipendente1|Dipendente1|1|1|0|0|0", p.getIDDIPENDENTE() + "|" + p.getNOME() + "|" + p.getCOGNOME() + "|" + p.getSTATO() + "|" + p.getIDTIPOANAGR()
        + "|" + p.getPROFID() + "|" + p.getCOSTOORARIO().intValue() + "|" + p.getADDEBIORARIO().intValue());
    p.setNOME(v("Mario"));
    p.setCOGNOME(v("Rossi"));
    // The user ID is set before the matching user and department rows exist. FULLNAME and REPARTO
    // are therefore only resolved when the employee is read back with getFromDB.
    p.setIDUTENTE(v(9));
    p.SaveToDB();
    exec(s, "insert into NGT_REPARTI values (4, 'Produzione')", "insert into NGT_UTENTI (ID_UTENTE, COD_UTENTE, ID_REPARTO) values (9, 'mr', 4)");
    Personale l = Personale.getFromDB(v(1), v("normal"), s, s.IMDB);
    // The full name puts the surname first, the department comes through user 9, and a freshly
    // loaded document reports no changes.
    assertEquals("Rossi Mario|Produzione|false", l.getFULLNAME() + "|" + l.getREPARTO() + "|" + l.IsModified(0));

    Privati c = Privati.create(v("C1"), v("Luca"), v("Bianchi"), s, s.IMDB);
    c.SaveToDB();
    // The citizen is expected to get ID 1, state 1 and profile 0 once saved.
    assertEquals(List.of("1|C1|Luca|Bianchi|1|0"), q(s, "select ID_CITTADINI, CODICE, NOME, COGNOME, STATO, PROF_ID from CIT_ANAGRAFICA"));
  }

  @Test
  void assetDuplicatedWithRolesReferencesCustomDataAndProgrammes() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    TestApp.login(s, "anna");
    // Asset 10's description has leading and trailing spaces. The asset also gets one permission
    // row, one reference, one custom text value, maintenance programme 200 and notification
    // recipient 300, so every kind of linked data has one row to copy.
    exec(s, "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_TIPO_CESPITE, PROF_ID, IMMATERIALE, BENE_USATO) values (10, 'A1', ' Drill ', 1, 0, 'N', 'N')",
        "insert into CES_PERMESSI values (3, 10, 'Y', 'N', 'Y', 'N')",
        "insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, ATTIVO, MODULE_KORD_ID) values (1, 'Y', 22)", "insert into EVA_REFERENCES values (100, 1, 10, 77, null, 'N')",
        "insert into CDATA_SECTIONS (ID_CDATA_SEC, ATTIVO, KORD_APP, IS_COMMON) values (1, 'Y', 22, 'Y')", "insert into CDATA_FIELDS (ID_CDATA_FLD, ID_CDATA_SEC, CDATA_TYPE, ATTIVO) values (5, 1, 1, 'Y')",
        "insert into CDATA_MODULE_TYPE (ID_CDATA_SEC, ID_TIPO) values (1, 1)", "insert into CDATA_TEXT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, VALUE, ISMODELLO) values (5, 10, 'abc', 'N')",
        "insert into MAN_PRG_OPERAZIONI (ID_PROG_OPERAZIONE, ID_CESPITE, DESCR_TITOLO_OPERAZIONE, NOTIFY_INADVANCE, NOTIFY_ONEXECUTION, NOTIFY_ONCLOSE, ID_TIPO_OPERAZIONE, SEQUENZA, ID_TIPO_FREQUENZA, FREQUENZA, NOTIFICA_SCADENZA, COSTO_FISSO) values (200, 10, 'Check', 'Y', 'N', 'Y', 1, 1, 1, 1, 'N', 0)",
        "insert into NTF_RECIPIENTS values (300, 22, 10, 200, 'U', '3', 'x@acme.it', 'n', 'N', 'N')");
    // Duplicate builds an unsaved copy of the loaded asset; the argument 3 shows up again as the
    // copied programme's ID_UTENTE_INS.
    AltreAnagrafiche copy = AltreAnagrafiche.getFromDB(v(10), v("normal"), s, s.IMDB).Duplicate(v(3));
    copy.SaveToDB();
    // The copied programme's ID is taken from the copy's first programme, after SaveToDB, to
    // locate its rows below.
    long id = copy.getID().intValue(), prg = ((Programmaintervento) copy.PROGRAINTERV.GetLoopCollection().get(0)).getIDPROGOPERAZ().intValue();
    assertNotEquals(10, id);
    // Code and description both get " - copy" appended, and the description is trimmed first ('
    // Drill ' becomes 'Drill - copy').
    assertEquals(List.of(id + "|A1 - copy|Drill - copy"), q(s, "select ID_CESPITE, COD_CESPITE, DESCR_CESPITE from CES_ANAGRAFICA where ID_CESPITE <> 10"));
    // The permission flags of user 3 are copied unchanged onto the new asset.
    assertEquals(List.of("3|Y|N|Y|N"), q(s, "select ID_UTENTE, V, O, I, A from CES_PERMESSI where ID_CESPITE = " + id));
    // References are copied with the same type and ID_FOR_ALL onto the new asset; the original row
    // 100 is excluded so only the copy is read.
    assertEquals(List.of("1|77|N"), q(s, "select ID_EVA_REFERENCE_TYPES, ID_FOR_ALL, IS_MODELLO from EVA_REFERENCES where ID_EVENTO = " + id + " and ID_EVA_REFERENCES <> 100"));
    // The custom text value is re-keyed to the new asset ID with its value kept.
    assertEquals(List.of("5|abc|N"), q(s, "select ID_CDATA_FLD, VALUE, ISMODELLO from CDATA_TEXT_VALUES where ID_MODULE_REC_ID = " + id));
    // The programme is copied under a new ID, not re-pointed.
    assertNotEquals(200, prg);
    assertEquals(List.of("Check|3"), q(s, "select DESCR_TITOLO_OPERAZIONE, ID_UTENTE_INS from MAN_PRG_OPERAZIONI where ID_CESPITE = " + id + " and ID_PROG_OPERAZIONE = " + prg));
    // The recipient is copied and re-pointed: MAIN_ID to the new asset and DETAIL_ID to the new
    // programme, keeping type, value and address.
    assertEquals(List.of("22|" + id + "|U|3|x@acme.it"), q(s, "select KORD_APP, MAIN_ID, RECIPIENT_TYPE, RECPIENT_VALUE, EMAIL from NTF_RECIPIENTS where DETAIL_ID = " + prg));
    // Exactly two status rows, of types C and P, are expected for the copied recipient; order by 1
    // makes the comparison independent of insertion order.
    assertEquals(List.of("C", "P"), q(s, "select NOTIFICATION_TYPE from NTF_STATUS S join NTF_RECIPIENTS R on R.ID_RECIPIENT = S.ID_RECIPIENT where R.DETAIL_ID = " + prg + " order by 1"));
  }

  @Test
  void articleFamilyAndFunctionMembers() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    // Article 1 is in family 2 and article 2 has no family.
    exec(s, "insert into ART_FAMIGLIE values (2, 'Viti', 1, 'Y')", "insert into ART_ANAGRAFICA (ID_ARTICOLO, ID_FAMIGLIE) values (1, 2), (2, null)");
    assertEquals("Viti", ((Articolo) MainModule.retrieve(v(4), v(1), v("normal"), s, s.IMDB)).GetFamigliaDescription().stringValue());
    // An article without a family gives an empty description rather than null.
    assertEquals("", ((Articolo) MainModule.retrieve(v(4), v(2), v("normal"), s, s.IMDB)).GetFamigliaDescription().stringValue());

    Funzione f = new Funzione(s, s.IMDB);
    f.Init();
    for (int i = 0; i < 2; i++) {
      Personale p = new Personale(s, s.IMDB);
      p.Init();
      p.SaveToDB();
      // Each employee must be saved before it is added, and AddPersonale returns 0 on success.
      assertEquals(0, f.AddPersonale(p));
    }
    f.SaveToDB();
    // Both employees are linked to function 1 with profile 0 once the function itself is saved.
    assertEquals(List.of("1|1|0", "2|1|0"), q(s, "select ID_DIPENDENTE, ID_FUNZIONE, PROF_ID from MSQ_PERS_FUNZIONI order by 1"));
    exec(s, "insert into FUN_DOCUMENTI values (1, 9, 'n', null)");
    // The function is reloaded through retrieve so that both child collections, members and
    // documents, are read from the database.
    Funzione g = (Funzione) MainModule.retrieve(v(6), v(1), v("normal"), s, s.IMDB);
    assertEquals(2, g.MSQPERSFUNZI.Count());
    assertEquals(1, g.FUNDOCUMENT1.Count());
    g.set_Deleted(true);
    // Deleting the function also removes its member rows, as the next two checks show.
    g.SaveToDB();
    assertEquals(List.of(), q(s, "select * from MSQ_PERS_FUNZIONI"));
    assertEquals(List.of(), q(s, "select * from MSQ_FUNZIONI"));
  }

  /**
   * Project type 1 shows interfaces and activities but not phases, and type 2 the opposite; hasTab
   * relies on these flags. Template project 50 has one requirement, one interface and two phases,
   * f2 being a child of f1 and f1 having RIESAME 'C'. It also has an interface-phase link worth
   * 2.5 hours, a review row on f1, document 11 at revision 12, one reference and one custom text
   * value.
   */
  static final String[] TEMPLATE = {
    "insert into PRG_TIPI_PROGETTO (ID_TIPO_PROGETTO, VIS_INTERFACCE, VIS_FASI, VIS_ATTIVITA) values (1, 'Y', 'N', 'Y'), (2, 'N', 'Y', 'N')",
    "insert into PRG_PROGETTI (ID_PROGETTO, ID_TIPO_PROGETTO, COD_PROGETTO, DESCR_PROGETTO, PROGETTO_TIPO, NOTE, ID_RESPONSABILE, PROF_ID) values (50, 1, 'M1', 'Modello', 'Y', 'nota', 4, 0)",
    "insert into PRG_REQUISITI values (60, 50, 1, 1, 'req')", "insert into PRG_INTERFACCE (ID_INTERF, ID_PROGETTO, DESCR_INTERF, ID_TIPO_INTERF) values (70, 50, 'if', 1)",
    "insert into PRG_FASI (ID_FASE, ID_PROGETTO, DESCR_FASE, RIESAME, ID_RESPONSABILE, ID_FASE_PADRE) values (80, 50, 'f1', 'C', 4, null), (81, 50, 'f2', 'N', 4, 80)",
    "insert into PRG_INTERF_FASI values (50, 70, 81, 1, 'n', 2.5)", "insert into PRG_RIESAMI (ID_RIGA_RIESAME, ID_PROGETTO, ID_FASE, NRO_RIGA, DESCR_DOMANDA) values (90, 50, 80, 1, 'ok?')",
    "insert into PRG_DOCUMENTI values (50, 11, 'doc', 12)",
    "insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, ATTIVO, MODULE_KORD_ID) values (1, 'Y', 38)", "insert into EVA_REFERENCES values (100, 1, 50, 77, null, 'N')",
    "insert into CDATA_SECTIONS (ID_CDATA_SEC, ATTIVO, KORD_APP, IS_COMMON) values (1, 'Y', 38, 'Y')", "insert into CDATA_FIELDS (ID_CDATA_FLD, ID_CDATA_SEC, CDATA_TYPE, ATTIVO) values (5, 1, 1, 'Y')",
    "insert into CDATA_MODULE_TYPE (ID_CDATA_SEC, ID_TIPO) values (1, 1)", "insert into CDATA_TEXT_VALUES (ID_CDATA_FLD, ID_MODULE_REC_ID, VALUE, ISMODELLO) values (5, 50, 'abc', 'N')"};

  /**
   * Duplicate needs PROGCREAINPU to be set, and its LINKDOCUREVI decides whether document
   * revisions are copied. A result of 0 returns the filled project; any other result returns null.
   */
  static Progetto duplicate(MyWebEntryPoint s, boolean linkRevisions, long template) throws Exception {
    Progetto p = new Progetto(s, s.IMDB);
    p.Init();
    p.PROGCREAINPU = new ProgettoCreationInput(s, s.IMDB);
    p.PROGCREAINPU.setLINKDOCUREVI(v(linkRevisions));
    return p.Duplicate(v(template)) == 0 ? p : null;
  }

  @Test
  void projectFromTemplate() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    exec(s, TEMPLATE);
    Progetto p = duplicate(s, true, 50);
    p.SaveToDB();
    long id = p.getIDPROGETTO().intValue();
    String w = " where ID_PROGETTO = " + id;
    // The code is wrapped in parentheses and the description becomes "(Copia di Modello)". The
    // copy is no longer a template (N), while note, responsible and project type are kept.
    assertEquals(List.of("(M1)|(Copia di Modello)|N|nota|4|1"), q(s, "select COD_PROGETTO, DESCR_PROGETTO, PROGETTO_TIPO, NOTE, ID_RESPONSABILE, ID_TIPO_PROGETTO from PRG_PROGETTI" + w));
    // The requirement is copied under a new ID; row 60 is excluded so only the copy is read.
    assertEquals(List.of("1|1|req"), q(s, "select ID_TIPO_REQUISITO, SEQUENZA, DESCR_REQUISITO from PRG_REQUISITI" + w + " and ID_REQUISITO <> 60"));
    List<String> itf = q(s, "select ID_INTERF, DESCR_INTERF from PRG_INTERFACCE" + w);
    assertEquals(1, itf.size());
    // The new interface ID is the first pipe-separated column, needed to check the interface-phase
    // link.
    String newIf = itf.get(0).split("\\|")[0];
    List<String> ph = q(s, "select ID_FASE, DESCR_FASE, RIESAME, ID_RESPONSABILE, ID_FASE_PADRE, SOSPESA, PERC_AVANZAMENTO from PRG_FASI" + w + " order by DESCR_FASE");
    String f1 = ph.get(0).split("\\|")[0], f2 = ph.get(1).split("\\|")[0];
    // Phase IDs are remapped, so f2's parent becomes the new f1. RIESAME 'C' becomes 'A', 'N'
    // stays 'N', and the responsible is cleared. Every phase starts not suspended at 0% progress.
    assertEquals(List.of(f1 + "|f1|A|null|null|N|0", f2 + "|f2|N|null|" + f1 + "|N|0"), ph);
    // The interface-phase link is rebuilt with both new IDs and keeps its 2.5 hours.
    assertEquals(List.of(newIf + "|" + f2 + "|2.5"), q(s, "select ID_INTERF, ID_FASE, ORE_PREVISTE from PRG_INTERF_FASI" + w));
    // The review row follows its phase to the new f1.
    assertEquals(List.of(f1 + "|1|ok?"), q(s, "select ID_FASE, NRO_RIGA, DESCR_DOMANDA from PRG_RIESAMI" + w));
    // The revision is kept because linkRevisions was true.
    assertEquals(List.of("11|12|doc"), q(s, "select ID_DOCUMENTO, ID_REVISIONE, NOTE from PRG_DOCUMENTI" + w));
    assertEquals(List.of("1|77|N"), q(s, "select ID_EVA_REFERENCE_TYPES, ID_FOR_ALL, IS_MODELLO from EVA_REFERENCES where ID_EVENTO = " + id));
    assertEquals(List.of("5|abc"), q(s, "select ID_CDATA_FLD, VALUE from CDATA_TEXT_VALUES where ID_MODULE_REC_ID = " + id));
  }

  @Test
  void phaseResponsibleAndRevisionsOnlyWhenAskedAndErrors() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    exec(s, TEMPLATE);
    // With this parameter row set to 'Y', phase responsibles are copied (4 and 4) instead of
    // cleared.
    exec(s, "insert into PRG_PARAMETRI values ('Y')");
    Progetto p = duplicate(s, false, 50);
    p.SaveToDB();
    String w = " where ID_PROGETTO = " + p.getIDPROGETTO();
    assertEquals(List.of("4", "4"), q(s, "select ID_RESPONSABILE from PRG_FASI" + w));
    // With linkRevisions false, the document is copied without a revision.
    assertEquals(List.of("null"), q(s, "select ID_REVISIONE from PRG_DOCUMENTI" + w));
    // A template ID with no project makes Duplicate fail, so the helper returns null and an error
    // is recorded.
    assertNull(duplicate(s, true, 999));
    assertTrue(s.ErrObj.LastError.contains("Unable to load template project."));
    // Without PROGCREAINPU, Duplicate returns -1 and records the missing-input error.
    assertEquals(-1, new Progetto(s, s.IMDB).Duplicate(v(50)));
    assertTrue(s.ErrObj.LastError.contains("Necessary Input parameters not passed"));
  }

  /** Reported oddities: getChildrenProjects joined each filter to its flag with AND; populateChildrenProjects(true) added the direct children twice. */
  @Test
  void childrenProjectsAndTabs() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    // Project 1 has children 2 (type 1), 3 (type 2) and 4 (type 1, already ended); project 5 is
    // under 2 and project 6 under 5.
    exec(s, TEMPLATE[0], "insert into PRG_PROGETTI (ID_PROGETTO, ID_PROGETTO_PADRE, ID_TIPO_PROGETTO, DATA_FINE) values "
        + "(1, null, 1, null), (2, 1, 1, null), (3, 1, 2, null), (4, 1, 1, '2020-01-01'), (5, 2, 2, null), (6, 5, 1, null)");
    Progetto p = Progetto.getFromDB(v(1), v("normal"), s, s.IMDB);
    // The first flag adds ended children (project 4). The second flag leaves out project 3, whose
    // type is 2. Each flag works on its own: both false gives 2 and 3.
    assertEquals("2,3", ids(p.getChildrenProjects(v(false), v(false))));
    assertEquals("2", ids(p.getChildrenProjects(v(false), v(true))));
    assertEquals("2,3,4", ids(p.getChildrenProjects(v(true), v(false))));
    assertEquals("2,4", ids(p.getChildrenProjects(v(true), v(true))));

    // Without recursion, only the direct children are loaded, ended ones included.
    assertEquals(0, p.populateChildrenProjects(v(false)));
    assertEquals("2,3,4", ids(p.CHILDRPROGET));
    Progetto all = Progetto.getFromDB(v(1), v("normal"), s, s.IMDB);
    assertEquals(0, all.populateChildrenProjects(v(true)));
    // With recursion, grandchildren 5 and 6 follow the direct children and each project appears
    // once.
    assertEquals("2,3,4,5,6", ids(all.CHILDRPROGET));

    // Tabs follow the flags of project type 1: Interfacce and Attività are shown.
    assertTrue(p.hasTab(v("Interfacce")) && p.hasTab(v("Attivit\u00e0")));
    assertFalse(p.hasTab(v("Fasi")) || p.hasTab(v("Costi")) || p.hasTab(v("Other")));
    // A new project with no type has no tabs.
    assertFalse(new Progetto(s, s.IMDB).hasTab(v("Interfacce")));
  }
}

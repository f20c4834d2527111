/*
 * JUnit tests for events: building one from an event template, saving it with its numbering,
 * cascades and messages, workflow steps and closing, and display helpers and counters. base seeds
 * classes, a scope, types, roles and template 5. create runs CreateEvento as mario without saving,
 * and load reads an event back. Each check reads tables through rows, which renders every row as
 * "[v1,v2,...]" with SQL nulls as "null".
 */
package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.LocalDate;
import org.junit.jupiter.api.Test;

/** Events created from a template, saved and deleted, their workflow, display and lookups. */
class EventsTest {
  /**
   * The current year, as text, to build the expected yearly numbers such as "RC-1/2025".
   */
  static final String Y = "" + LocalDate.now().getYear();
  MyWebEntryPoint s = TestApp.open();
  /**
   * Both users are logged in on the same session; mario's id is the one used by create.
   */
  Utente mario = TestApp.login(s, "mario"), carla = TestApp.login(s, "carla");

  String rows(String sql) {
    IDCachedRowSet rs = s.QualibusObject.DBO().OpenRS(sql);
    StringBuilder b = new StringBuilder();
    // Nulls are rendered as the word "null" rather than through stringValue, so empty and null
    // values can be told apart.
    for (rs.MoveFirst(); !rs.EOF(); rs.MoveNext()) {
      b.append('[');
      for (int i = 0; i < rs.ColumnCount(); i++) b.append(i > 0 ? "," : "").append(rs.GetAt(i).toObject() == null ? "null" : rs.GetAt(i).stringValue());
      b.append(']');
    }
    return b.toString();
  }

  void exec(String... sql) {
    for (String x : sql) s.QualibusObject.DBO().Execute(x);
  }

  static IDVariant v(Object o) {
    // Strings stay strings, and every other Number, Integer included, becomes a long variant; any
    // other type fails the cast.
    return o instanceof String ? new IDVariant((String) o) : new IDVariant(((Number) o).longValue());
  }

  /** Classes (colour by class / by scope; numbered per type / per scope / per class), a scope, types, reference types, CC roles, template 5. */
  void base() {
    // Class 1 numbers per type, so type 3 with code RC gives "RC-n/year". Class 2 numbers per
    // scope and class 3 per class, both without a code. Scope 7 has both roles, and template 5 has
    // an RTF description and one task from 9:00 to 12:00 with a mandatory question and one mail
    // recipient.
    exec("insert into EVA_CLASSI_EVENTO values (1, 'Non conformita', 255, 'C', 'T'), (2, 'Audit', 255, 'A', 'A'), (3, 'Varie', 255, 'N', 'C')",
        "insert into EVA_AMBITI_EVENTO values (7, 'Produzione', 1193046)",
        "insert into EVA_TIPOLOGIE_EVENTO (ID_TIPOLOGIA, ID_CLASSE, DESCR_TIPOLOGIA, COD_TIPOLOGIA, MESSAGGIO) values (3, 1, 'Reclamo', 'RC', 'Y'), (4, 2, 'Interno', null, 'N')",
        "insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, REF_NAME, ATTIVO, KORD_APP, MODULE_KORD_ID) values (20, 'Cliente', 'Y', 5, 14), (21, 'Persona', 'Y', 7, 14)",
        "insert into EVA_AMBITO_CLASSI values (7, 1)", "insert into EVA_RUOLI_EVENTO values (1, 1, 'Y'), (1, 2, 'Y')", "insert into EVA_RUOLI_AMBITO values (7, 1), (7, 2)",
        template(5, 1, 3, 1, "N", "'{\\rtf1 Hello \\b world\\b0\\par}'", "N"),
        "insert into EVA_TEMPL_ATTIVITA (ID_TEMPL_ATTIVITA, ID_TEMPLATE_EVENTO, NRO_RIGA, DESCR_ATTIVITA, ID_RESP_ATTIVITA, IS_FUNCTION, ORARIO_PREVISTO, ORARIO_FINE, NOTIFY_RESPONSIBLE,"
            + " NOTIFY_EXECUTOR, NOTIFY_PERS_REFERENCES, NOTIFY_INADVANCE, NOTIFY_ONCLOSE, NOTIFY_INS_USER, NOTIFY_ONEXECUTION, NOTIFY_DELAYS, NOTIFY_DELAYS_CONTINUE)"
            + " values (10, 5, 1, 'Analisi', 0, 'N', 0.375, 0.5, 'Y', 'Y', 'Y', 'Y', 'Y', 'N', 'N', 'N', 'N')",
        "insert into EVA_TEMPL_DOMANDE_EVENTO (ID_TEMPL_DOMANDA, ID_TEMPLATE_EVENTO, ID_TEMPL_ATTIVITA, NRO_RIGA, DESCR_DOMANDA, MANDATORY) values (1, 5, 10, 1, 'Q1', 'Y')",
        "insert into NTF_RECIPIENTS (ID_RECIPIENT, KORD_APP, MAIN_ID, DETAIL_ID, RECIPIENT_TYPE, RECPIENT_VALUE, WORKFLOW, IS_FUNCTION) values (901, 15, 5, 10, 'M', 'x@y.it', 'N', 'N')");
  }

  static String template(long id, long cls, long tip, long resp, String isFunction, String descr, String workflow) {
    // descr is pasted in raw, so callers pass an SQL literal with its quotes. Scope 7, fixed cost
    // 10 and ATTIVO 'Y' are the same for every template.
    return "insert into EVA_TEMPL_TESTATA (ID_TEMPLATE_EVENTO, DESCR_TEMPLATE, ID_CLASSE, ID_AMBITO, ID_TIPOLOGIA, ID_UTENTE_RESP, IS_FUNCTION, DESCR_EVENTO, DESCR_TITOLO, WORKFLOW_TYPE, COSTO_FISSO, ATTIVO)"
        + " values (" + id + ", 'T', " + cls + ", 7, " + tip + ", " + resp + ", '" + isFunction + "', " + descr + ", 'Titolo', '" + workflow + "', 10, 'Y')";
  }

  /** CreateEvento from the template, as user mario (employee 1), default executor employee 2. */
  Evento create(long template) {
    EventoCreationInput eci = new EventoCreationInput(s, s.IMDB);
    eci.setIDUSER(mario.getIDUTENTE());
    eci.setIDEMPLOYEE(v(1));
    eci.setDEFIDEXEOFDI(v(2));
    eci.setIDMODELEVENT(v(template));
    Evento e = new Evento(s, s.IMDB);
    try {
      // Init declares a checked exception, so it is rethrown unchecked to keep create usable in
      // tests without throws.
      e.Init();
    } catch (Exception x) {
      throw new RuntimeException(x);
    }
    // The event is only built in memory; its number and rows appear on SaveToDB.
    assertEquals(0, e.CreateEvento(eci));
    return e;
  }

  Evento load(long id) {
    return Evento.getFromDB(v(id), v("normal"), s, s.IMDB);
  }

  @Test
  void anEventFromATemplateGetsAllItsPartsAndSavingStoresThem() throws Exception {
    base();
    exec("insert into EVA_COSTI (ID_TEMPLATE_EVENTO, ID_TIPO_COSTO, ORE, PREZZO) values (5, 2, 1.5, 30)", "insert into EVA_TEMPL_DOCUMENTI (ID_TEMPLATE_EVENTO, ID_DOCUMENTO) values (5, 44)",
        "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, ID_TIPO_CONTO, STATO_CONTO) values (7, 'Acme', 1, 'A'), (8, 'Beta', 1, 'A')",
        "insert into EVA_REFERENCES values (901, 20, 5, 7, null, 'Y'), (902, 21, 5, 2, null, 'Y'), (903, 20, 5, 8, null, 'Y')");
    Path f = Files.createTempFile("modello", ".xlsx");
    Files.write(f, "PK-sheet".getBytes());
    ModelloEvento me = new ModelloEvento(s, s.IMDB);
    me.setIDTEMPLEVENT(v(5));
    me.LoadFromDB();
    // The spreadsheet is attached to template 5 and saved, so CreateEvento can copy it onto the
    // event.
    me.updateDocSpreadsheetFromFile(v(f.toString()), mario);
    me.DOCSPREADSHE.SaveToDB();

    Evento e = create(5);
    assertNull(e.getNROEVENTO().toObject());
    e.SaveToDB();
    // The RTF description is stored as plain text "Hello world". The starting employee comes from
    // eci, and the responsible comes from the template.
    assertEquals("[1,RC-1/" + Y + ",3,1,1,5,Titolo,10,Hello world]",
        rows("select ID_EVENTO, NRO_EVENTO, ID_STATO_EVENTO, ID_UTENTE_RESP, ID_DIP_AVVIO, ID_TEMPLATE_EVENTO, DESCR_TITOLO, COSTO_FISSO, DESCR_EVENTO_TXT from EVA_TESTATA_EVENTO"));
    // The template task's responsible 0 is replaced by the default executor, employee 2. Its hours
    // are derived from the day fractions: (0.5 - 0.375) × 24 = 3.
    assertEquals("[1,1,1,Analisi,2,N,3,A]", rows("select ID_ATTIVITA, ID_EVENTO, NRO_RIGA, DESCR_ATTIVITA, ID_RESP_ATTIVITA, IS_FUNCTION, ORE, STATO_CKL from EVA_ATTIVITA"));
    assertEquals("[1,1,Q1,Y]", rows("select ID_ATTIVITA, ID_EVENTO, DESCR_DOMANDA, MANDATORY from EVA_DOMANDE_EVENTO"));
    // the template's recipient, then the responsible's and the executor's employees, then the employees the template references
    assertEquals("[M,x@y.it,N][R,1,N][E,2,N][F,2,N]", rows("select RECIPIENT_TYPE, RECPIENT_VALUE, WORKFLOW from NTF_RECIPIENTS where KORD_APP = 14 and MAIN_ID = 1 and DETAIL_ID = 1 order by ID_RECIPIENT"));
    // For notification types C and P, each of the four recipients above gets a status row, with
    // the lowest STATUS being 4.
    assertEquals("[C,4,4][P,4,4]", rows("select NOTIFICATION_TYPE, count(distinct ID_RECIPIENT), min(STATUS) from NTF_STATUS group by NOTIFICATION_TYPE order by 1"));
    assertEquals("[2,1.5,30,1]", rows("select ID_TIPO_COSTO, ORE, PREZZO, ID_UTENTE_INS from EVA_COSTI where ID_EVENTO = 1"));
    assertEquals("[1,44]", rows("select ID_EVENTO, ID_DOCUMENTO from EVA_DOCUMENTI"));
    // The template's three references are copied to the event with IS_MODELLO 'N', in their
    // original order.
    assertEquals("[20,7][21,2][20,8]", rows("select ID_EVA_REFERENCE_TYPES, ID_FOR_ALL from EVA_REFERENCES where ID_EVENTO = 1 and IS_MODELLO = 'N' order by ID_EVA_REFERENCES"));
    // The 8-byte spreadsheet now exists twice: the copy for event 1 and the template's own.
    assertEquals("[14,1,8][15,5,8]", rows("select KORD_APP, ID_ITEM, FILE_SIZE from DOC_SPREADSHEETS S join DOC_FILES F on F.ID_DOC_FILE = S.ID_DOC_FILE order by 1"));
    // the responsible's message (the type asks for it) and the CC one (roles of class and scope, the responsible left out)
    assertEquals("[1,Notifica inserimento evento (Non conformita): Responsabile gestione,1][2,Notifica inserimento evento (Non conformita): per conoscenza,2]",
        rows("select M.ID_MESSAGGIO, OGGETTO, D.ID_UTENTE from MSG_MESSAGGI M join MSG_DESTINATARI D on D.ID_MESSAGGIO = M.ID_MESSAGGIO order by 1"));
    assertEquals("[1,14,1][2,14,1]", rows("select ID_MESSAGIO, KORD_APP, ID_ITEM from MSG_LINK order by 1"));
    String body = rows("select TESTO from MSG_MESSAGGI where ID_MESSAGGIO = 2");
    // References are grouped by type name, with several values joined by ", ". Person 2 is
    // rendered as "carla carla".
    assertTrue(body.endsWith("\nRif.:  \nTitolo: Titolo \nResponsabile: mario \nClasse/Ambito: Non conformita/Produzione\nTipologia: Reclamo\nDescrizione: Hello world\n"
        + "Riferimenti: \nCliente: Acme, Beta\nPersona: carla carla]"), body);
  }

  @Test
  void savingNumbersTheEventAndSetsItsStateDeletingCascadesAndGivesTheNumberBack() throws Exception {
    base();
    // Template 6 names function 9 as responsible, and both employees 1 and 2 belong to it.
    exec(template(6, 2, 4, 9, "Y", "'x'", "N"), "insert into MSQ_FUNZIONI (ID_FUNZIONE, DESCR_FUNZIONE) values (9, 'Qualita')",
        "insert into MSQ_PERS_FUNZIONI (ID_DIPENDENTE, ID_FUNZIONE, PROF_ID) values (1, 9, 0), (2, 9, 0)");
    Evento a = create(5), b = create(5), old = create(5), p = create(6);
    a.SaveToDB();
    b.SaveToDB();
    // A 2020 date makes the event use that year's counter, so it restarts at RC-1/2020.
    old.setDATAEVENTO(new IDVariant(Timestamp.valueOf("2020-06-01 00:00:00")));
    old.SaveToDB();
    p.SaveToDB();
    // per type with its code, per year; per scope; a function as responsible: its employees' highest user
    assertEquals("[1,RC-1/" + Y + ",3,1][2,RC-2/" + Y + ",3,1][3,RC-1/2020,3,1][4,1/" + Y + ",1,2]", rows("select ID_EVENTO, NRO_EVENTO, ID_STATO_EVENTO, ID_UTENTE_RESP from EVA_TESTATA_EVENTO order by 1"));
    assertEquals("[1,null,3,1,2020][1,null,3,2," + Y + "][2,7,null,1," + Y + "]", rows("select ID_CLASSE, ID_AMBITO, ID_TIPOLOGIA, COUNTER, ANNO from EVA_COUNTERS order by 1, 5"));
    // Type 4 has MESSAGGIO 'N', so no message for the responsible is prepared.
    assertNull(p.MESSAGRESPON);

    // the state follows the tasks: all carried out -> 8
    exec("update EVA_ATTIVITA set DATA_EFFETTIVA = current_date where ID_EVENTO = 1",
        "insert into DIS_PROMEMORIA (ID_PROMEMORIA, KORD_APP, ID_ITEM, DESCR_PROMEMORIA) values (50, 14, 1, 'r'), (51, 14, 2, 'r')");
    Evento l = load(1);
    l.setDESCRTITOLO(v("Titolo 2"));
    l.SaveToDB();
    assertEquals("[8]", rows("select ID_STATO_EVENTO from EVA_TESTATA_EVENTO where ID_EVENTO = 1"));

    // deleting takes tasks, checklists, recipients, reminders, document links and references; the counter goes back for the last number only
    String parts = "select (select count(*) from EVA_ATTIVITA where ID_EVENTO = 1), (select count(*) from EVA_DOMANDE_EVENTO where ID_EVENTO = 1),"
        + " (select count(*) from NTF_RECIPIENTS where KORD_APP = 14 and MAIN_ID = 1), (select count(*) from NTF_STATUS where ID_RECIPIENT in (select ID_RECIPIENT from NTF_RECIPIENTS where MAIN_ID = 1 and KORD_APP = 14)),"
        + " (select count(*) from DIS_PROMEMORIA where ID_ITEM = 1), (select count(*) from EVA_REFERENCES where ID_EVENTO = 1)";
    exec("insert into EVA_DOCUMENTI (ID_EVENTO, ID_DOCUMENTO) values (1, 44)", "insert into EVA_REFERENCES values (60, 20, 1, 7, null, 'N')");
    assertEquals("[1,1,3,6,1,1]", rows(parts));
    l = load(1);
    // Event 1 holds RC-1 while the counter stands at 2, so deleting it leaves the counter at 2.
    // Deleting event 2, which holds the last number, brings it back to 1.
    l.set_Deleted(true);
    l.SaveToDB();
    assertEquals("[0,0,0,0,0,0]", rows(parts));
    assertEquals("[0][2]", rows("select count(*) from EVA_DOCUMENTI") + rows("select COUNTER from EVA_COUNTERS where ANNO = " + Y + " and ID_CLASSE = 1"));
    l = load(2);
    l.set_Deleted(true);
    l.SaveToDB();
    assertEquals("[1][3,4]", rows("select COUNTER from EVA_COUNTERS where ANNO = " + Y + " and ID_CLASSE = 1") + rows("select min(ID_EVENTO), max(ID_EVENTO) from EVA_TESTATA_EVENTO"));
    assertEquals("[0]", rows("select count(*) from DIS_PROMEMORIA"));

    // an event not made by CreateEvento has no messages: it is saved and numbered all the same
    Evento bare = new Evento(s, s.IMDB);
    // The bare event has no template, so it gets no messages, but SaveToDB still numbers it from
    // class 3's counter for 2021.
    bare.Init();
    bare.setIDEVENTO(v(99));
    bare.setIDCLASSE(v(3));
    bare.setIDAMBITO(v(7));
    bare.setIDTIPOLOGIA(v(4));
    bare.setDATAEVENTO(new IDVariant(Timestamp.valueOf("2021-01-01 00:00:00")));
    bare.SaveToDB();
    assertEquals("[99,1/2021][3,1,2021]", rows("select ID_EVENTO, NRO_EVENTO from EVA_TESTATA_EVENTO where ID_EVENTO = 99") + rows("select ID_CLASSE, COUNTER, ANNO from EVA_COUNTERS where ID_CLASSE = 3"));
  }

  @Test
  void aWorkflowEventStartsAtItsFirstStepAndIsClosedByAFlow() {
    base();
    // Template 7 has workflow type 'C'. Flow 2 is the start flow into step 20 with a delay of 2
    // days, flow 1 is not a start, and flow 3 stops after step 20 with gravity 4.
    exec(template(7, 2, 4, 2, "N", "'w'", "C"),
        "insert into WKF_STEPS (ID_STEP, ID_TEMPLATE_EVENTO, STEP_DESCRIPTION, EXECUTOR_TYPE, IS_FUNCTION, ORARIO_INIZIO, ORARIO_FINE, NOTIFY_EXECUTOR, NOTIFY_INS_USER, NOTIFY_ONEXECUTION,"
            + " NOTIFY_RESPONSIBLE, NOTIFY_INADVANCE, NOTIFY_ONCLOSE, NOTIFY_DELAYS, NOTIFY_DELAYS_CONTINUE) values (20, 7, 'Passo 1', 'R', 'N', 0.375, 0.5, 'Y', 'Y', 'Y', 'N', 'N', 'N', 'N', 'N')",
        "insert into WKF_STEPS (ID_STEP, ID_TEMPLATE_EVENTO, STEP_DESCRIPTION, EXECUTOR_TYPE, IS_FUNCTION) values (21, 7, 'Passo 2', 'I', 'N')",
        "insert into EVA_TEMPL_DOMANDE_EVENTO (ID_TEMPL_DOMANDA, ID_TEMPLATE_EVENTO, ID_STEP, NRO_RIGA, DESCR_DOMANDA) values (3, 7, 20, 1, 'QS')",
        "insert into NTF_RECIPIENTS (ID_RECIPIENT, KORD_APP, MAIN_ID, DETAIL_ID, RECIPIENT_TYPE, RECPIENT_VALUE, WORKFLOW, IS_FUNCTION) values (902, 15, 7, 20, 'M', 'w@y.it', 'Y', 'N')",
        "insert into WKF_FLOW (ID_FLOW, ID_TEMPLATE_EVENTO, ID_STEP, ID_NEXT_STEP, DELAY_DAYS, IS_START) values (1, 7, null, 21, 0, 'N'), (2, 7, null, 20, 2, 'Y')",
        "insert into WKF_FLOW (ID_FLOW, ID_TEMPLATE_EVENTO, ID_STEP, ID_NEXT_STEP, DELAY_DAYS, IS_START, IS_STOP, ID_GRAVITA) values (3, 7, 20, null, 0, 'N', 'Y', 4)");
    Evento w = create(7);
    // The current step is known from the built event, before anything is saved.
    assertEquals("Passo 1", w.getCurrentWorkwflowStep().getSTEPDESCRIPT().stringValue());
    w.SaveToDB();
    // the start flow's step, due after its delay, executed by the responsible's employee; its checklist and recipients
    assertEquals("[1,Passo 1,20," + LocalDate.now().plusDays(2) + " 00:00:00,2,A][1]",
        rows("select ID_ATTIVITA, DESCR_ATTIVITA, ID_STEP, DATA_PREVISTA, ID_RESP_ATTIVITA, STATO_CKL from EVA_ATTIVITA") + rows("select count(*) from EVA_DOMANDE_EVENTO where DESCR_DOMANDA = 'QS'"));
    // Step 20's recipients are the template mail, the inserting user's employee and the executor's
    // employee, each with notification type E.
    assertEquals("[M,w@y.it,Y,E][I,1,Y,E][E,2,Y,E]", rows("select RECIPIENT_TYPE, RECPIENT_VALUE, WORKFLOW, NOTIFICATION_TYPE from NTF_RECIPIENTS R join NTF_STATUS S on S.ID_RECIPIENT = R.ID_RECIPIENT order by R.ID_RECIPIENT"));
    Evento l = load(1);
    assertEquals("Passo 1", l.getCurrentWorkwflowStep().getSTEPDESCRIPT().stringValue());
    assertEquals(20, l.getNextDisposizione().getIDSTEP().intValue());
    assertFalse(l.isClosed());

    // Once the step's task is done, there is neither a current step nor a next disposition until
    // the event is closed.
    exec("update EVA_ATTIVITA set DATA_EFFETTIVA = current_date");
    l = load(1);
    assertNull(l.getCurrentWorkwflowStep());
    assertNull(l.getNextDisposizione());
    WKFFLOW stop = new WKFFLOW(s, s.IMDB);
    stop.setIDFLOW(v(3));
    stop.LoadFromDB();
    // Closing through the stop flow records carla as the closing user, today as the closing date,
    // the flow's gravity 4 and state 9.
    assertEquals(0, l.close(carla, stop));
    l.SaveToDB();
    assertTrue(l.isClosed());
    assertNull(l.getCurrentWorkwflowStep());
    assertEquals("[9,2," + LocalDate.now() + " 00:00:00,4]", rows("select ID_STATO_EVENTO, ID_UTENTE_CHIUS, DATA_CHIUSURA, ID_GRAVITA from EVA_TESTATA_EVENTO"));
  }

  @Test
  void withoutWorkflowTheNextTaskIsTheFirstWithoutOutcome() {
    base();
    // A task with NRO_RIGA 0 sorts before the template's 'Analisi' row, so it becomes the next
    // disposition first.
    exec("insert into EVA_TEMPL_ATTIVITA (ID_TEMPL_ATTIVITA, ID_TEMPLATE_EVENTO, NRO_RIGA, DESCR_ATTIVITA, ID_RESP_ATTIVITA, IS_FUNCTION) values (11, 5, 0, 'Avvio', 1, 'N')");
    create(5).SaveToDB();
    Evento e = load(1);
    assertEquals("Avvio", e.getNextDisposizione().getDESCRATTIVIT().stringValue());
    exec("update EVA_ATTIVITA set ESITO = 'ok' where NRO_RIGA = 0");
    assertEquals("Analisi", load(1).getNextDisposizione().getDESCRATTIVIT().stringValue());
    assertNull(e.getCurrentWorkwflowStep());
    // Asking a non-workflow event for its step returns null and leaves this message in the
    // session's last error.
    assertTrue(s.ErrObj.LastError.contains("You cannot get the Step on a non Workflow evento"), s.ErrObj.LastError);
  }

  @Test
  void displayColoursPlainTextDescriptionTypesAndCounters() throws Exception {
    base();
    Evento e = new Evento(s, s.IMDB);
    e.setIDAMBITO(v(7));
    String colours = "";
    for (long c = 1; c <= 3; c++) {
      e.setIDCLASSE(v(c));
      // Each class is tried with both flag values under scope 7. Class 1 gives 255 and 16711680,
      // class 2 gives 1193046 and 5649426, and class 3 gives 0 for both.
      colours += e.getDxColor(new IDVariant(true)) + "/" + e.getDxColor(new IDVariant(false)) + " ";
    }
    assertEquals("255/16711680 1193046/5649426 0/0 ", colours);

    e.setDESCREVENTO(v("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs20 Caff\\'e8 \\b pronto\\b0\\par Riga 2}"));
    // The RTF escape \'e8 becomes "è" and \par becomes CRLF; font table and formatting words are
    // dropped.
    assertEquals("Caffè pronto\r\nRiga 2", e.getDescrizioneTXT().stringValue());
    e.setDESCREVENTO(v("testo"));
    // Setting non-RTF text afterwards does not change the plain text already derived from the RTF.
    assertEquals("Caffè pronto\r\nRiga 2", e.getDescrizioneTXT().stringValue());
    Evento plain = new Evento(s, s.IMDB);
    plain.setDESCREVENTO(v("solo testo"));
    assertEquals("solo testo", plain.getDescrizioneTXT().stringValue());

    // An unknown type id gives an empty description rather than failing.
    assertEquals("Reclamo Reclamo ", TipologiaEvento.GetTipologia(v(3), s, s.IMDB).getDESCRTIPOLOG() + " " + TipologiaEvento.GetTipologiaDescription(v(3), s, s.IMDB) + " "
        + TipologiaEvento.GetTipologiaDescription(v(99), s, s.IMDB));

    ClasseEvento perType = ClasseEvento.GetClasse(v(1), s, s.IMDB);
    ContatoreEvento c = ContatoreEvento.retrieve(perType, v(7), v(3), v(2024), s, s.IMDB);
    // A missing counter comes back unloaded at 0, already carrying the year and type passed in.
    assertFalse(c.Loaded());
    assertEquals("0 2024 3", c.getCOUNTER() + " " + c.getANNO() + " " + c.getIDTIPOLOGIA());
    c.increase();
    c.increase();
    c.SaveToDB();
    c = ContatoreEvento.retrieve(perType, v(7), v(3), v(2024), s, s.IMDB);
    assertEquals("true 2", c.Loaded() + " " + c.getCOUNTER());
    c.decrease();
    // Three decreases from 2 stop at 0, as the stored row shows.
    c.decrease();
    c.decrease();
    c.SaveToDB();
    assertEquals("[0]", rows("select COUNTER from EVA_COUNTERS"));

    ContatoreEvento k = new ContatoreEvento(s, s.IMDB);
    String n = "";
    // Each call returns the next value, 1, 2 and then 3, for the type and for the scope
    // independently.
    for (int i = 0; i < 3; i++) n += k.GetCounterForTipologia(v(1), v(3)) + "," + k.GetCounterForAmbito(v(2), v(7)) + " ";
    assertEquals("1,1 2,2 3,3 ", n);
  }
}

package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class EventsTest {
  static List<String> q(MyWebEntryPoint s, String sql) {
    IDCachedRowSet rs = s.QualibusObject.DBO().OpenRS(sql);
    List<String> l = new ArrayList<>();
    for (rs.MoveFirst(); !rs.EOF(); rs.MoveNext()) {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < rs.ColumnCount(); i++) b.append(i > 0 ? "|" : "").append(rs.GetAt(i).toObject() == null ? "null" : rs.GetAt(i).stringValue());
      l.add(b.toString());
    }
    return l;
  }
  static void exec(MyWebEntryPoint s, String... sql) { for (String x : sql) s.QualibusObject.DBO().Execute(x); }
  static IDVariant v(long n) { return new IDVariant(n); }
  static void dump(MyWebEntryPoint s, String... t) { for (String x : t) System.out.println("  " + x + " " + q(s, "select * from " + x)); }

  @Test
  void scratch() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "mario");
    Utente cc = TestApp.login(s, "carla");
    exec(s, "insert into EVA_CLASSI_EVENTO values (1, 'Non conformita', 255, 'A', 'T')",
        "insert into EVA_AMBITI_EVENTO values (7, 'Produzione', 65280)",
        "insert into EVA_TIPOLOGIE_EVENTO (ID_TIPOLOGIA, ID_CLASSE, DESCR_TIPOLOGIA, COD_TIPOLOGIA, MESSAGGIO) values (3, 1, 'Reclamo', 'RC', 'Y')",
        "insert into EVA_AMBITO_CLASSI values (7, 1)", "insert into EVA_RUOLI_EVENTO values (1, 2, 'Y')", "insert into EVA_RUOLI_AMBITO values (7, 2)",
        "insert into EVA_TEMPL_TESTATA (ID_TEMPLATE_EVENTO, DESCR_TEMPLATE, ID_CLASSE, ID_AMBITO, ID_TIPOLOGIA, ID_UTENTE_RESP, DESCR_EVENTO, DESCR_TITOLO, IS_FUNCTION, WORKFLOW_TYPE, COSTO_FISSO, ATTIVO) "
            + "values (5, 'T', 1, 7, 3, 1, '{\\rtf1 Hello \\b world\\b0\\par}', 'Titolo', 'N', 'N', 10, 'Y')",
        "insert into EVA_TEMPL_ATTIVITA (ID_TEMPL_ATTIVITA, ID_TEMPLATE_EVENTO, NRO_RIGA, DESCR_ATTIVITA, ID_RESP_ATTIVITA, IS_FUNCTION, ORARIO_PREVISTO, ORARIO_FINE, NOTIFY_EXECUTOR, NOTIFY_ONCLOSE, NOTIFY_RESPONSIBLE, NOTIFY_INS_USER, NOTIFY_PERS_REFERENCES, NOTIFY_INADVANCE, NOTIFY_ONEXECUTION, NOTIFY_DELAYS, NOTIFY_DELAYS_CONTINUE) "
            + "values (10, 5, 1, 'Analisi', 2, 'N', 0.375, 0.5, 'Y', 'Y', 'Y', 'N', 'Y', 'N', 'N', 'N', 'N')",
        "insert into EVA_TEMPL_DOMANDE_EVENTO (ID_TEMPL_DOMANDA, ID_TEMPLATE_EVENTO, ID_TEMPL_ATTIVITA, NRO_RIGA, DESCR_DOMANDA, MANDATORY) values (1, 5, 10, 1, 'Q', 'Y')",
        "insert into NTF_RECIPIENTS (ID_RECIPIENT, KORD_APP, MAIN_ID, DETAIL_ID, RECIPIENT_TYPE, RECPIENT_VALUE, WORKFLOW, IS_FUNCTION) values (901, 15, 5, 10, 'M', 'x@y.it', 'N', 'N')",
        "insert into EVA_COSTI (ID_TEMPLATE_EVENTO, ID_TIPO_COSTO, ORE, PREZZO) values (5, 2, 1.5, 30)",
        "insert into EVA_TEMPL_DOCUMENTI (ID_TEMPLATE_EVENTO, ID_DOCUMENTO) values (5, 44)",
        "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, ID_TIPO_CONTO, STATO_CONTO) values (7, 'Acme', 1, 'A')",
        "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE, ID_TIPO_CONTO, STATO_CONTO) values (8, 'Beta', 1, 'A')",
        "insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, REF_NAME, ATTIVO, KORD_APP, MODULE_KORD_ID) values (20, 'Cliente', 'Y', 5, 14)",
        "insert into EVA_REFERENCE_TYPES (ID_EVA_REFERENCE_TYPES, REF_NAME, ATTIVO, KORD_APP, MODULE_KORD_ID) values (21, 'Persona', 'Y', 7, 14)",
        "insert into EVA_REFERENCES values (901, 20, 5, 7, null, 'Y')", "insert into EVA_REFERENCES values (902, 21, 5, 2, null, 'Y')",
        "insert into EVA_REFERENCES values (903, 20, 5, 8, null, 'Y')");
    EventoCreationInput eci = new EventoCreationInput(s, s.IMDB);
    eci.setIDUSER(u.getIDUTENTE());
    eci.setIDEMPLOYEE(v(1));
    eci.setDEFIDEXEOFDI(v(1));
    eci.setIDMODELEVENT(v(5));
    Evento e = new Evento(s, s.IMDB);
    e.Init();
    int r = e.CreateEvento(eci);
    System.out.println("CreateEvento " + r + " disp " + e.DISPOSIZIONI.Count() + " costs " + e.EVENTICOSTI.Count() + " docs " + e.EVENTDOCCOLL.Count() + " refs " + e.RIFERIMENTI.Count());
    System.out.println("resp msg " + (e.MESSAGRESPON == null ? null : e.MESSAGRESPON.getOGGETTO() + " / " + e.MESSAGRESPON.getTESTO()));
    e.SaveToDB();
    System.out.println("NRO " + e.getNROEVENTO() + " stato " + e.getIDSTATOEVENT() + " color " + e.getDxColor(new IDVariant(true)) + " " + e.getDxColor(new IDVariant(false)));
    dump(s, "EVA_TESTATA_EVENTO", "EVA_ATTIVITA", "NTF_RECIPIENTS", "NTF_STATUS", "EVA_COUNTERS", "EVA_REFERENCES");
    e.setDESCRIZIOTXT(new IDVariant(""));
    System.out.println("txt [" + e.getDescrizioneTXT() + "]");
    // second event: counter
    Evento e2 = new Evento(s, s.IMDB);
    e2.Init();
    e2.CreateEvento(eci);
    e2.SaveToDB();
    System.out.println("NRO2 " + e2.getNROEVENTO());
    exec(s, "insert into DIS_PROMEMORIA (ID_PROMEMORIA, KORD_APP, ID_ITEM, DESCR_PROMEMORIA) values (50, 14, " + e2.getIDEVENTO() + ", 'x')");
    Evento l = new Evento(s, s.IMDB);
    l.setIDEVENTO(e2.getIDEVENTO());
    l.LoadFromDB();
    System.out.println("loaded disp " + l.DISPOSIZIONI.Count() + " prom " + l.PROMEMORIA.Count() + " docs " + l.EVENTDOCCOLL.Count() + " next " + l.getNextDisposizione().getDESCRATTIVIT() + " closed " + l.isClosed());
    l.set_Deleted(true);
    l.SaveToDB();
    dump(s, "EVA_TESTATA_EVENTO", "EVA_ATTIVITA", "EVA_DOMANDE_EVENTO", "NTF_RECIPIENTS", "NTF_STATUS", "EVA_COUNTERS", "EVA_DOCUMENTI", "DIS_PROMEMORIA", "EVA_REFERENCES", "EVA_COSTI");
    System.out.println("errors: " + s.ErrObj.LastError);
  }

  @Test
  void scratch2() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "mario");
    Utente b = TestApp.login(s, "bea");
    exec(s, "insert into EVA_CLASSI_EVENTO values (1, 'Audit', 255, 'C', 'A')",
        "insert into EVA_AMBITI_EVENTO values (7, 'Produzione', 65280)",
        "insert into EVA_TIPOLOGIE_EVENTO (ID_TIPOLOGIA, ID_CLASSE, DESCR_TIPOLOGIA, MESSAGGIO) values (3, 1, 'Interno', 'N')",
        "insert into EVA_TEMPL_TESTATA (ID_TEMPLATE_EVENTO, DESCR_TEMPLATE, ID_CLASSE, ID_AMBITO, ID_TIPOLOGIA, ID_UTENTE_RESP, DESCR_EVENTO, DESCR_TITOLO, IS_FUNCTION, WORKFLOW_TYPE, COSTO_FISSO, ATTIVO) "
            + "values (6, 'W', 1, 7, 3, 2, 'descr', 'Titolo W', 'N', 'C', 0, 'Y')",
        "insert into WKF_STEPS (ID_STEP, ID_TEMPLATE_EVENTO, STEP_DESCRIPTION, EXECUTOR_TYPE, ID_DIPENDENTE, IS_FUNCTION, ORARIO_INIZIO, ORARIO_FINE, NOTIFY_EXECUTOR, NOTIFY_ONEXECUTION, NOTIFY_RESPONSIBLE, NOTIFY_INS_USER, NOTIFY_INADVANCE, NOTIFY_ONCLOSE, NOTIFY_DELAYS, NOTIFY_DELAYS_CONTINUE) "
            + "values (20, 6, 'Passo 1', 'R', null, 'N', 0.375, 0.5, 'Y', 'Y', 'N', 'Y', 'Y', 'N', 'N', 'N')",
        "insert into WKF_STEPS (ID_STEP, ID_TEMPLATE_EVENTO, STEP_DESCRIPTION, EXECUTOR_TYPE, ID_DIPENDENTE, IS_FUNCTION) values (21, 6, 'Passo 2', 'M', 1, 'N')",
        "insert into EVA_TEMPL_DOMANDE_EVENTO (ID_TEMPL_DOMANDA, ID_TEMPLATE_EVENTO, ID_STEP, NRO_RIGA, DESCR_DOMANDA) values (3, 6, 20, 1, 'QS')",
        "insert into WKF_FLOW (ID_FLOW, ID_TEMPLATE_EVENTO, ID_STEP, ID_NEXT_STEP, DELAY_DAYS, IS_START) values (1, 6, null, 20, 2, 'Y')",
        "insert into WKF_FLOW (ID_FLOW, ID_TEMPLATE_EVENTO, ID_STEP, ID_NEXT_STEP, DELAY_DAYS, IS_START, IS_STOP, ID_GRAVITA) values (2, 6, 20, null, 0, 'N', 'Y', 4)");
    java.nio.file.Path f = java.nio.file.Files.createTempFile("m", ".xlsx");
    java.nio.file.Files.write(f, "PK-sheet".getBytes());
    ModelloEvento me = new ModelloEvento(s, s.IMDB);
    me.setIDTEMPLEVENT(v(6));
    me.LoadFromDB();
    System.out.println("upd " + me.updateDocSpreadsheetFromFile(new IDVariant(f.toString()), u));
    me.DOCSPREADSHE.SaveToDB();
    dump(s, "DOC_SPREADSHEETS");
    EventoCreationInput eci = new EventoCreationInput(s, s.IMDB);
    eci.setIDUSER(u.getIDUTENTE());
    eci.setIDEMPLOYEE(v(1));
    eci.setDEFIDEXEOFDI(v(1));
    eci.setIDMODELEVENT(v(6));
    Evento w = new Evento(s, s.IMDB);
    w.Init();
    w.CreateEvento(eci);
    System.out.println("resp " + w.MESSAGRESPON + " step " + w.getCurrentWorkwflowStep());
    w.SaveToDB();
    WKFSTEPS cs = w.getCurrentWorkwflowStep();
    System.out.println("WKF NRO " + w.getNROEVENTO() + " step " + (cs == null ? null : cs.getSTEPDESCRIPT()) + " next " + w.getNextDisposizione().getIDSTEP() + " closed " + w.isClosed() + " stato " + w.getIDSTATOEVENT());
    dump(s, "EVA_ATTIVITA", "NTF_RECIPIENTS", "NTF_STATUS", "EVA_DOMANDE_EVENTO", "EVA_COUNTERS", "DOC_SPREADSHEETS", "DOC_FILES", "MSG_MESSAGGI", "MSG_DESTINATARI");
    exec(s, "update EVA_ATTIVITA set DATA_EFFETTIVA = current_timestamp");
    Evento l = Evento.getFromDB(w.getIDEVENTO(), new IDVariant("normal"), s, s.IMDB);
    System.out.println("after exec: step " + l.getCurrentWorkwflowStep() + " next " + l.getNextDisposizione());
    WKFFLOW fl = new WKFFLOW(s, s.IMDB); fl.setIDFLOW(v(2)); fl.LoadFromDB();
    l.close(b, fl);
    l.SaveToDB();
    System.out.println("closed " + l.isClosed() + " step " + l.getCurrentWorkwflowStep());
    dump(s, "EVA_TESTATA_EVENTO");
    Evento n = new Evento(s, s.IMDB); n.setWORKFLOWTYPE(new IDVariant("N"));
    System.out.println("nonwkf step " + n.getCurrentWorkwflowStep() + " err " + s.ErrObj.LastError);
    System.out.println("errors: " + s.ErrObj.LastError);
  }
}

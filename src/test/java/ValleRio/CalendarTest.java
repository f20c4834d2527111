/*
 * Tests that a user's calendar gathers memos, reminders, event activities, project activities and
 * maintenance programmes and interventions from database rows, and that the calendar exports as
 * iCalendar text. Each test opens a fresh session through TestApp and logs users in; bob, logged
 * in first, owns the rows with user id 1. It then seeds tables with the static sql helper and
 * reads documents back through the static loaders. The calendar properties of those documents are
 * compared as a flat string built by props. One test runs two sessions at once to check memo
 * numbering while a transaction is still open.
 */
package ValleRio;

import static ValleRio.UsersTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import org.junit.jupiter.api.Test;

/** The user's calendar (.ics) and the memos, reminders, project activities and maintenance it gathers. */
class CalendarTest {
  /**
   * The order of this array fixes the order of the fields in the string props builds, so the
   * expected strings in the tests follow it.
   */
  static final String[] PROPS = {"STARTDATE", "STARTTIME", "DURATION", "DESCRIPTION", "COLOR", "ICON", "STATUS"};

  /** The calendar properties of a document, "|"-separated (dates as yyyy-MM-dd, times as HH:mm). */
  static String props(IDDocument d) {
    StringBuilder b = new StringBuilder();
    for (String p : PROPS) {
      String x = d.GetNamedPropertyValue(p).stringValue();
      // The separator goes in only once something has been appended, so there is no leading "|".
      // Date-times are cut by position: "2024-03-05 10:15:00" gives "2024-03-05" for STARTDATE and
      // "10:15" for STARTTIME.
      b.append(b.length() > 0 ? "|" : "").append(p.equals("STARTDATE") ? x.substring(0, 10) : p.equals("STARTTIME") ? x.substring(11, 16) : x);
    }
    return b.toString();
  }

  /**
   * Fails the test unless the collection holds exactly one document, then returns it.
   */
  static IDDocument only(IDCollection c) {
    assertEquals(1, c.Count());
    return c.GetLoopCollection().getFirst();
  }

  @Test
  void calendarGathersEveryKindAndExportsIcs() {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    TestApp.login(s, "ann");
    // Memo 3 falls in June, outside the May range, and memo 4 belongs to user 2. Activity 2 is
    // assigned to function 40, which user 1 holds. Activity 3 already has an actual date. Hours
    // are fractions of a day: 0.5 is 12:00 and 0.5625 is 13:30.
    sql(s, "insert into DIS_PROMEMORIA (ID_PROMEMORIA, KORD_APP, ID_UTENTE_INS, DESCR_PROMEMORIA, MESSAGE, DATA_INIZIO_PROMEMORIA, DATA_FINE_PROMEMORIA) values "
            + "(1, 43, 1, 'Memo', '', '2024-05-02 08:00', '2024-05-02 09:00'), (2, 7, 1, 'Reminder', '', '2024-05-03 10:00', '2024-05-03 10:30'), "
            + "(3, 43, 1, 'Late memo', '', '2024-06-02 08:00', '2024-06-02 09:00'), (4, 7, 2, 'Ann''s', '', '2024-05-03 10:00', '2024-05-03 10:30')",
        "insert into MEM_RESOURCES (ID_PROMEMORIA, ID_UTENTE) values (1, 1), (3, 1)",
        "insert into EVA_TESTATA_EVENTO (ID_EVENTO, NRO_EVENTO, DESCR_TITOLO) values (9, 'E9', 'Complaint')",
        "insert into MSQ_PERS_FUNZIONI (ID_DIPENDENTE, ID_FUNZIONE, PROF_ID) values (1, 40, 0)",
        "insert into EVA_ATTIVITA (ID_ATTIVITA, ID_EVENTO, DESCR_ATTIVITA, DATA_PREVISTA, ORA_PREVISTA, ORARIO_FINE, ID_RESP_ATTIVITA, IS_FUNCTION, DATA_EFFETTIVA) values "
            + "(1, 9, 'Answer', '2024-05-04', 0.5, 0.5625, 1, 'N', null), (2, 9, 'Check', '2024-05-04', null, null, 40, 'Y', null), (3, 9, 'Done', '2024-05-04', null, null, 1, 'N', '2024-05-04')",
        "insert into PRG_ATTIVITA (ID_ATTIVITA, DESCR_ATTIVITA, DATA_ATTIVITA, ID_DIPENDENTE, ORA_INIZIO, ORA_FINE, PROGRAMMATA) values (1, 'Work', '2024-05-05', 1, 0.375, 0.5, 'Y')",
        "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_STATO_CESPITE) values (3, 'C3', 'Lathe', 1)",
        "insert into MAN_TIPI_OPERAZIONI (ID_TIPO_OPERAZIONE, NOTIFICA_SCADENZA) values (4, 'Y')",
        "insert into MAN_TESTATA_OPERAZIONI (ID_TESTATA_OP, ID_CESPITE, ID_TIPO_OPERAZIONE, STATO, DATA_PREVISTA, ID_UTENTE_RESPONSABILE, DESCR_OPERAZIONE) values (8, 3, 4, 'C', '2024-05-06', 1, 'Fix')",
        "insert into MAN_PRG_OPERAZIONI (ID_PROG_OPERAZIONE, ID_CESPITE, DATA_SCADENZA, ID_ESECUTORE, SOSPESO, IS_FATHER, NOTIFICA_SCADENZA, RIPETIZIONE, RIPETIZIONE_CONTINUA, DESCR_TITOLO_OPERAZIONE, ORA_INIZIO, ORA_FINE) "
            + "values (1, 3, '2024-05-07', 1, 'N', 'N', 'Y', 'Y', 'Y', 'Oil', 0.375, 0.39583)");
    ((IDMap) s.PLUGININTERF.GetOtherPropByIndex(2)).set_Object(v("QPLcal"), new PluginInterface(s, s.IMDB) { // a plugin answering getCalendar
      // Fills the result only for "getCalendar" when parameter 0 is the very same Utente object,
      // compared by identity. In that case it adds the last memo from the start date in parameter
      // 1 up to June 30, which is the June memo 3. Otherwise the collection stays empty, but it is
      // still wrapped in the returned array.
      public IDArray HandleCommand(IDVariant message, IDVariant cancel, IDArray parameters, IDVariant targetPlugin) {
        IDCollection c = new IDCollection();
        if (message.stringValue().equals("getCalendar") && parameters.get_Object(v(0)) == u) c.Add(Memo.GetUserMemo(u, parameters.get_Value(v(1)), dt(2024, 6, 30, 0, 0), s, s.IMDB).GetLoopCollection().getLast());
        IDArray r = new IDArray();
        r.add_Object(c);
        return r;
      }
    });
    StringBuilder kinds = new StringBuilder();
    // Records the class name of each calendar document in the order GetCalendar returns them.
    for (IDDocument d : u.GetCalendar(dt(2024, 5, 1, 0, 0), dt(2024, 5, 31, 0, 0)).GetLoopCollection()) kinds.append(d.getClass().getSimpleName()).append(' ');
    // Two Disposizione entries means only activities 1 and 2 are gathered, not the completed one.
    // The trailing Memo is the one the plugin added.
    assertEquals("Memo Disposizione Disposizione Attivita Intervento Programmaintervento Promemoria Memo ", kinds.toString());
    String ics = Utente.generateIcsContent(dt(2024, 5, 1, 0, 0), dt(2024, 5, 31, 0, 0), u, s, s.IMDB).stringValue();
    // The header names the calendar after the user's login.
    assertTrue(ics.startsWith("BEGIN:VCALENDAR\nVERSION:2.0\nPRODID:-//Sample Vendor/Qualibus\nX-WR-CALNAME:bob\n"), ics);
    assertTrue(ics.endsWith("END:VEVENT\nEND:VCALENDAR\n"), ics);
    // Splitting on the marker gives one more piece than there are events, so eight events means
    // one for each gathered document, the plugin's memo included.
    assertEquals(8, ics.split("BEGIN:VEVENT").length - 1);
    assertTrue(ics.contains("\nUID:Memo@_3_\nDTSTART;TZID=Europe/Rome:20240602T080000\n"), ics);
    // The day fractions 0.5 and 0.5625 come out as 12:00 and 13:30 local time. The summary joins
    // the event number and title, then the activity description.
    assertTrue(ics.contains("\nUID:Disposizione@_1_\nDTSTART;TZID=Europe/Rome:20240504T120000\nDTEND;TZID=Europe/Rome:20240504T133000\nSUMMARY:E9 Complaint - Answer\nEND:VEVENT\n"), ics);
    assertTrue(ics.contains("\nUID:Memo@_1_\nDTSTART;TZID=Europe/Rome:20240502T080000\nDTEND;TZID=Europe/Rome:20240502T090000\nSUMMARY:Memo\n"), ics);
    // DTSTAMP is written in UTC and comes right before the UID, which for a project activity uses
    // the accented name.
    assertTrue(ics.matches("(?s).*\nDTSTAMP:\\d{8}T\\d{6}Z\nUID:Attivit\u00e0@_1_\n.*"), ics);
  }

  @Test
  void memoIdAuditResourcesAndCalendarProperties() throws Exception {
    java.util.Properties p = TestApp.settings();
    MyWebEntryPoint s = TestApp.open(p);
    Utente u = TestApp.login(s, "bob");
    Utente ann = TestApp.login(s, "ann");
    Memo m = new Memo(s, s.IMDB);
    // A return of 0 means Initialize succeeded. The end is set 30 minutes after the start, so
    // 10:15 gives 10:45, and the user passed in becomes the single resource.
    assertEquals(0, m.Initialize(u, dt(2024, 3, 5, 10, 15)));
    assertEquals("1|2024-03-05 10:45:00|1", m.getIDPROMEMORIA() + "|" + m.getDATAFINEPROM() + "|" + m.RISORSEMEMO.Count());
    m.setDESCRPROMEMO(v("Call Ann"));
    m.setMESSAGE(v("audit"));
    m.setLABELCOLOR(v(0x0000FF));
    m.SaveToDB(); // the first memo on a new database
    // The memo is stored as reserved, with KORD_APP 43. The sequence table's LAST_ID matches the
    // id just used.
    assertEquals("1|43|Y|2|2|1", one(s, "select ID_PROMEMORIA || '|' || KORD_APP || '|' || RISERVATO || '|' || ID_UTENTE_INS || '|' || ID_UTENTE_ULT_MOD || '|' || "
        + "(select LAST_ID from SW9_SEQUENCES) from DIS_PROMEMORIA where DATA_INS is not null and DATA_ULTIMA_MOD is not null")); // ann logged in last
    // The resource row links the memo to the user given to Initialize, not to the logged-in user.
    assertEquals("1|1", one(s, "select ID_PROMEMORIA || '|' || ID_UTENTE from MEM_RESOURCES"));
    Memo plain = new Memo(s, s.IMDB);
    plain.Initialize(ann, dt(2024, 3, 6, 9, 0));
    plain.setDESCRPROMEMO(v("x"));
    plain.setLABELCOLOR(new IDVariant());
    plain.SaveToDB(); // no colour: the default one
    // A null colour is stored as 536870912, and the sequence advances to 2.
    assertEquals("2|536870912|2", one(s, "select ID_PROMEMORIA || '|' || LABEL_COLOR || '|' || (select LAST_ID from SW9_SEQUENCES) from DIS_PROMEMORIA where ID_PROMEMORIA = 2"));
    // Each user's query returns only that user's memo: ann sees memo 2, and bob sees memo 1 below.
    assertEquals("x", ((Memo) only(Memo.GetUserMemo(ann, dt(2024, 3, 1, 0, 0), dt(2024, 3, 31, 0, 0), s, s.IMDB))).getDESCRPROMEMO().stringValue());
    Memo got = (Memo) only(Memo.GetUserMemo(u, dt(2024, 3, 1, 0, 0), dt(2024, 3, 31, 0, 0), s, s.IMDB));
    // The duration is 30 minutes, and the description joins the description and the message with "
    // - ". The colour 0x0000FF set above reads back as 16711680, that is 0xFF0000.
    assertEquals("2024-03-05|10:15|30|Call Ann - audit|16711680|100|F", props(got));
    assertEquals("Inserito da ann il ", got.GetNamedPropertyValue("CREATIONDETAIL").stringValue().substring(0, 19));
    assertTrue(got.GetNamedPropertyValue("CHANGEDETAIL").stringValue().startsWith("Modificato da ann il "));
    // The memo is reloaded from the database before it is marked deleted and saved.
    got.LoadFromDB();
    got.set_Deleted(true);
    got.SaveToDB();
    // Deleting memo 1 also removed its resource row, leaving only memo 2 and its resource.
    assertEquals("1|1", one(s, "select count(*) || '|' || (select count(*) from MEM_RESOURCES) from DIS_PROMEMORIA"));
    // a memo saved in a second session while the first session's save is not yet committed gets the next number
    MyWebEntryPoint s2 = TestApp.open(p);
    Utente cy = TestApp.login(s2, "cy");
    Memo first = new Memo(s, s.IMDB), second = new Memo(s2, s2.IMDB);
    first.Initialize(ann, dt(2024, 3, 7, 9, 0));
    second.Initialize(cy, dt(2024, 3, 7, 9, 0));
    // With the first session's transaction open, its save below stays uncommitted.
    s.QualibusObject.DBO().BeginTrans();
    first.SaveToDB();
    // The second save runs on another thread, so it can reach the database while the first save's
    // transaction is still uncommitted.
    java.util.concurrent.CompletableFuture<Void> saving = java.util.concurrent.CompletableFuture.runAsync(() -> second.SaveToDB());
    // The pause gives the second save time to start before the commit.
    Thread.sleep(300);
    s.QualibusObject.DBO().CommitTrans();
    // Waits for the second save and rethrows any failure it raised.
    saving.get();
    // The two saves get 3 and 4, with no duplicate, and LAST_ID ends at 4.
    assertEquals("2,3,4|4", one(s, "select listagg(ID_PROMEMORIA, ',') within group (order by ID_PROMEMORIA) || '|' || (select LAST_ID from SW9_SEQUENCES) from DIS_PROMEMORIA"));
  }

  @Test
  void remindersOfAnEmployee() {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    Promemoria p = Promemoria.CreatePromemoriaForEmployee(v(1), v(3), s, s.IMDB);
    // Reminders use KORD_APP 7, are not reserved and record user 1 as inserter.
    assertEquals("1|7|1|3|N|1", p.getIDPROMEMORIA() + "|" + p.getKORDAPP() + "|" + p.getIDITEM() + "|" + p.getIDTIPOPROMEM() + "|" + p.getRISERVATO() + "|" + p.getIDUTENTEINS());
    assertEquals(0, p.SetExecutionDateTime(dt(2024, 3, 5, 0, 0), dt(1900, 1, 1, 14, 30), v(90)));
    // 14:30 plus 90 minutes gives 16:00. As day fractions these are 14.5/24 = 0.604166… and 16/24
    // = 0.666….
    assertEquals("2024-03-05 14:30:00|2024-03-05 16:00:00|0.6041666666666666|0.6666666666666666", p.getDATAINIZPROM() + "|" + p.getDATAFINEPROM() + "|" + p.getORARIOINIZIO() + "|" + p.getORARIOFINE());
    p.setDESCRIPTION(v("Medical check"));
    p.SaveToDB();
    // This row has KORD_APP 43, so it is a memo rather than a reminder, and GetUserPromemoria does
    // not return it.
    sql(s, "insert into DIS_PROMEMORIA (ID_PROMEMORIA, KORD_APP, ID_UTENTE_INS, DATA_INIZIO_PROMEMORIA, DATA_FINE_PROMEMORIA) values (5, 43, 1, '2024-03-05', '2024-03-05')");
    // One colour row gives module 7 the value 0x0000FF, which the reminder shows as 16711680.
    s.IMDB.TblAddNew(IMDBDef1.TBL_COLORIMODULI, 0); // the module colours the session holds
    s.IMDB.SetValue(IMDBDef1.TBL_COLORIMODULI, IMDBDef1.FLD_COLORIMODULI_KORDNOMEOGGE, 0, v(7));
    s.IMDB.SetValue(IMDBDef1.TBL_COLORIMODULI, IMDBDef1.FLD_COLORIMODULI_COLONOMEOGGE, 0, v(0x0000FF));
    Promemoria got = (Promemoria) only(Promemoria.GetUserPromemoria(u, dt(2024, 3, 1, 0, 0), dt(2024, 3, 31, 0, 0), s, s.IMDB));
    assertEquals("2024-03-05|14:30|90|bob bob - Medical check|16711680|680|F", props(got));
    // Setting an executor changes the status to O and the icon to 600. Adding a closing date then
    // gives C and 650.
    got.setIDESECUTORE(v(1));
    assertEquals("O|600", got.GetNamedPropertyValue("STATUS") + "|" + got.GetNamedPropertyValue("ICON"));
    got.setDATACHIUSURA(dt(2024, 3, 6, 0, 0));
    assertEquals("C|650", got.GetNamedPropertyValue("STATUS") + "|" + got.GetNamedPropertyValue("ICON"));
    Promemoria q = new Promemoria(s, s.IMDB);
    assertEquals(0, q.Initialize(v(4)));
    // Type 4 gets the next id, 2, and a default slot of 09:00 to 09:30. The start as a fraction is
    // 9/24 = 0.375.
    assertEquals("2|4|09:00:00|09:30:00|0.375|N|1", q.getIDPROMEMORIA() + "|" + q.getIDTIPOPROMEM() + "|" + q.getDATAINIZPROM().stringValue().substring(11) + "|"
        + q.getDATAFINEPROM().stringValue().substring(11) + "|" + q.getORARIOINIZIO() + "|" + q.getRISERVATO() + "|" + q.getIDUTENTEINS());
  }

  @Test
  void projectActivitiesDefaultsAuditAndCalendar() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    sql(s, "insert into PRG_PROGETTI (ID_PROGETTO, COD_PROGETTO) values (5, 'P5')", "insert into PRG_TIPI_ATTIVITA (ID_TIPO_ATTIVITA, DESCR_TIPO_ATTIVITA) values (2, 'Design')",
        "insert into DIS_PARAMETRI (COLORE_PROGETTI, COLORE_ANAIS) values (65280, 255)");
    Attivita a = new Attivita(s, s.IMDB);
    a.Init();
    // Init defaults to a one-hour, unscheduled slot: 0.375 is 09:00 and 0.45833 is 11:00.
    assertEquals("1|-|1|0.375|0.45833|1|N|Y", a.getIDATTIVITA() + "|" + a.getDESCRATTIVIT() + "|" + a.getORE() + "|" + a.getORAINIZIO() + "|" + a.getORAFINE() + "|"
        + a.getIDUTENTEINS() + "|" + a.getPROGRAMMATA() + "|" + a.getBLOCCOORE());
    a.setIDPROGETTO(v(5));
    a.setIDTIPOATTIVI(v(2));
    a.setIDDIPENDENTE(v(1));
    a.setDATAATTIVITA(dt(2024, 3, 6, 0, 0));
    a.setDESCRATTIVIT(v("Drawings"));
    a.SaveToDB();
    // The save records user 1 as last modifier and sets both audit dates.
    assertEquals("1", one(s, "select ID_UTENTE_ULT_MOD from PRG_ATTIVITA where DATA_ULTIMA_MOD is not null and DATA_INS is not null"));
    Attivita got = (Attivita) only(Attivita.getUserAttività(u, dt(2024, 3, 1, 0, 0), dt(2024, 3, 31, 0, 0), s, s.IMDB));
    // The 09:00 to 11:00 default gives 120 minutes. The colour is COLORE_PROGETTI, and the summary
    // joins the project code, the activity type and the description. An unscheduled activity is C
    // with icon 250, and scheduling it gives O with icon 200.
    assertEquals("2024-03-06|09:00|120|P5 - Design - Drawings|65280|250|C", props(got));
    got.setPROGRAMMATA(v("Y"));
    assertEquals("O|200", got.GetNamedPropertyValue("STATUS") + "|" + got.GetNamedPropertyValue("ICON"));
    // A range with no activity returns an empty collection.
    assertEquals(0, Attivita.getUserAttività(u, dt(2024, 4, 1, 0, 0), dt(2024, 4, 30, 0, 0), s, s.IMDB).Count());
  }

  @Test
  void maintenanceProgrammesAndInterventions() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "bob");
    sql(s, "insert into CES_ANAGRAFICA (ID_CESPITE, COD_CESPITE, DESCR_CESPITE, ID_STATO_CESPITE) values (3, 'C3', 'Lathe', 1)",
        "insert into MAN_TIPI_OPERAZIONI (ID_TIPO_OPERAZIONE, NOTIFICA_SCADENZA) values (4, 'Y')", "insert into DIS_PARAMETRI (COLORE_PROGETTI, COLORE_ANAIS) values (0, 255)");
    Programmaintervento p = new Programmaintervento(s, s.IMDB);
    p.Init();
    assertEquals("1|1|YY|N|N|1", p.getIDPROGOPERAZ() + "|" + p.getSEQUENZA() + "|" + p.getRIPETIZIONE() + p.getRIPETICONTIN() + "|" + p.getSOSPESO() + "|" + p.getISFATHER() + "|" + p.getIDUTENTEINS());
    p.setDATAULTIMA(dt(2024, 1, 15, 0, 0));
    String next = "";
    for (int f = 1; f <= 5; f++) {
      p.setIDTIPOFREQUE(v(f));
      p.setFREQUENZA(v(3));
      // Each call works from DATAULTIMA, 2024-01-15, not from the previous result, so every value
      // is 15 January plus three of the chosen unit.
      p.computeNextExecutionDate();
      next += p.getDATASCADENZA().stringValue().substring(0, 10) + " ";
    }
    assertEquals("2027-01-15 2024-04-15 2024-02-05 2024-01-18 2027-01-15 ", next); // years, months, weeks, days, default years
    p.setID(v(3));
    p.setIDTIPOOPERAZ(v(4));
    p.setIDTIPOFREQUE(v(2));
    p.setDESCTITOOPER(v("Oil"));
    p.setDESCRIZIONE(v("change oil"));
    p.setIDESECUTORE(v(1));
    p.setNOTIFISCADEN(v("Y"));
    p.SaveToDB(); // on insert the next date is computed
    // FREQUENZA is still 3 from the loop, and type 2 counts months, so 15 January becomes 15
    // April.
    assertEquals("2024-04-15", one(s, "select DATA_SCADENZA from MAN_PRG_OPERAZIONI").substring(0, 10));
    p.setFREQUENZA(v(6));
    p.SaveToDB();
    // After the frequency changes to 6 and the programme is saved again, the date is unchanged,
    // while the update audit fields are set.
    assertEquals("2024-04-15|1", one(s, "select left(DATA_SCADENZA, 10) || '|' || ID_UTENTE_ULT_MOD from MAN_PRG_OPERAZIONI where DATA_ULTIMA_MOD is not null"));
    IDDocument got = only(Programmaintervento.getUserProgrammaIntervento(u, dt(2024, 4, 1, 0, 0), dt(2024, 4, 30, 0, 0), s, s.IMDB));
    // The colour 16711680 matches COLORE_ANAIS 255 with its bytes reversed.
    assertEquals("2024-04-15|09:00|30|C3 - Lathe - Oil - change oil|16711680|400|O", props(got));
    sql(s, "insert into MAN_TESTATA_OPERAZIONI (ID_TESTATA_OP, ID_CESPITE, ID_TIPO_OPERAZIONE, ID_PROG_OPERAZIONE, STATO, DATA_PREVISTA, ID_UTENTE_RESPONSABILE, DESCR_OPERAZIONE, ORA_INIZIO, ORA_FINE) "
        + "values (8, 3, 4, 1, 'A', '2024-04-10', 1, 'Done?', 0.5, 0.5625)");
    assertEquals(0, Programmaintervento.getUserProgrammaIntervento(u, dt(2024, 4, 1, 0, 0), dt(2024, 4, 30, 0, 0), s, s.IMDB).Count()); // an open intervention hides it
    Intervento i = (Intervento) only(Intervento.getUserInterventi(u, dt(2024, 4, 1, 0, 0), dt(2024, 4, 30, 0, 0), s, s.IMDB));
    // Times run from 0.5 to 0.5625 of a day, so 12:00 for 90 minutes.
    assertEquals("2024-04-10|12:00|90|C3 - Lathe - Oil - Done?|64000|400|O", props(i));
    i.setDATACHIUSURA(dt(2024, 4, 11, 0, 0));
    i.setIDPROGOPERAZ(new IDVariant());
    // A closing date together with no linked programme gives C with icon 490.
    assertEquals("C|490", i.GetNamedPropertyValue("STATUS") + "|" + i.GetNamedPropertyValue("ICON"));
    // Changing the asset's status from 1 to 9 removes the intervention from the calendar query.
    sql(s, "update CES_ANAGRAFICA set ID_STATO_CESPITE = 9");
    assertEquals(0, Intervento.getUserInterventi(u, dt(2024, 4, 1, 0, 0), dt(2024, 4, 30, 0, 0), s, s.IMDB).Count());
  }
}

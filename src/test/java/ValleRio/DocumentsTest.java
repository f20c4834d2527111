package ValleRio;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import java.nio.file.*;
import org.junit.jupiter.api.Test;

class DocumentsTest {
  static void dump(MyWebEntryPoint s, String sql) {
    IDCachedRowSet r = s.QualibusObject.DBO().OpenRS(sql);
    System.out.println("## " + sql);
    for (r.MoveNext(); !r.EOF(); r.MoveNext()) {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < r.ColumnCount(); i++) { String v = r.GetAt(i).stringValue(); b.append(r.ColumnName(i)).append('=').append(v.length() > 40 ? v.length() + "bytes" : v).append(' '); }
      System.out.println(b);
    }
  }

  @Test
  void scratch() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "anna");
    Path f = Files.createTempDirectory("j7").resolve("Manuale qualita.PDF");
    byte[] data = new byte[3000]; for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
    Files.write(f, data);
    s.QualibusObject.DBO().Execute("insert into DOC_TIPI_DOCUMENTO (ID_TIPO_DOCUMENTO, DESCR_TIPO_DOCUMENTO) values (3, 'Manuale')");
    DOCTIPIDOCUMENTO t = new DOCTIPIDOCUMENTO(s, s.IMDB); t.setIDTIPODOCUME(new IDVariant(3)); t.LoadFromDB();
    s.QualibusObject.DBO().Execute("insert into DOC_CARTELLE (ID_CARTELLA, DESCR_CARTELLA, DATA_CREAZIONE, ID_CREATORE) values (10, 'Qualita', now(), 1)");
    CARTELLA c = new CARTELLA(s, s.IMDB); c.setIDCARTELLA(new IDVariant(10)); c.LoadFromDB();
    System.out.println("add=" + c.addDocumentoFromFile(new IDVariant(f.toString()), new IDVariant("Manuale"), new IDVariant("MQ-01"), t));
    c.SaveToDB();
    System.out.println("ERR " + s.ErrObj.LastError);
    dump(s, "select * from DOC_DOCUMENTI");
    dump(s, "select * from DOC_REVISIONI");
    dump(s, "select * from DOC_FILES");
    dump(s, "select * from SW9_SEQUENCES");
    s.QualibusObject.DBO().Execute("update DOC_REVISIONI set DATA_APPROVAZIONE = now()");
    DocDocumento d = DocDocumento.getFromDB(new IDVariant(1), new IDVariant(0), s, s.IMDB);
    System.out.println("d=" + d + " est=" + d.getESTENSIOFILE() + " icon=" + d.getICONADISPLAY() + " data=" + d.getDATA());
    DocRevisione r = d.GetLastRevisione();
    System.out.println("rev=" + r.getIDREVISIONE() + " file=" + d.GetDonwloadableFileIdDocFile() + " ext=" + d.GetDonwloadableFileExtension() + " base=" + d.GetDownloadableFileBaseName());
    IDVariant err = new IDVariant();
    IDVariant p = d.GetFileDownloadbleFilePath(err);
    System.out.println("path=" + p + " err=" + err + " redirect=" + s.RedirectTo + " same=" + java.util.Arrays.equals(data, Files.readAllBytes(Path.of(p.stringValue()))));
    s.RedirectTo = null;
    System.out.println("open=" + d.openInBrowser(new IDVariant(false), err) + " err=" + err + " redirect=" + s.RedirectTo + " " + s.RedirectNewWindow);
    dump(s, "select * from SW9_DOCUMENT_LOG");
    SW9DOCUMENTLOG l = SW9DOCUMENTLOG.create(d.GetDonwloadableFileIdDocFile(), s, s.IMDB); l.SaveToDB();
    dump(s, "select * from SW9_DOCUMENT_LOG");
    IDVariant n = new IDVariant(), ic = new IDVariant();
    d.OnGetName(n, null, null, null, null); d.OnGetIcon(ic, null, null, null, null);
    System.out.println("name=" + n + " icon=" + ic + " pc=" + d.GetNamedPropertyValue("PERCORSO_COMPLETO"));
    System.out.println("ERR " + s.ErrObj.LastError);
    System.out.println("src exists " + Files.exists(f) + " temp " + s.TempPath() + " " + java.util.Arrays.toString(new java.io.File(s.TempPath()).list()));
  }

  static void sql(MyWebEntryPoint s, String... q) { for (String x : q) s.QualibusObject.DBO().Execute(x); }

  @Test
  void scratch2() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "anna");
    Utente b = TestApp.login(s, "bruno");
    sql(s, "insert into DOC_TIPI_DOCUMENTO (ID_TIPO_DOCUMENTO, DESCR_TIPO_DOCUMENTO) values (3, 'Manuale')",
      "insert into DOC_DOCUMENTI (ID_DOCUMENTO, ID_CARTELLA, ID_TIPO_DOCUMENTO, STATO, COD_DOCUMENTO, DESCR_DOCUMENTO) values (1, 10, 3, 'A', 'D1', 'letto'), (2, 10, 3, 'A', 'D2', 'da leggere'), (3, 10, 3, 'O', 'D3', 'obsoleto'), (4, 10, 3, 'A', 'D4', 'non approvato')",
      "insert into DOC_REVISIONI (ID_REVISIONE, ID_DOCUMENTO, NRO_REVISIONE, ID_DOC_FILE, DATA_APPROVAZIONE) values (11, 1, 0, 101, now()), (12, 2, 0, 102, now()), (13, 3, 0, 103, now()), (14, 4, 0, 104, null)",
      "insert into DOC_DISTRIBUZIONE (ID_DISTRIBUZIONE, ID_REVISIONE, ID_DISTRIBUTORE) values (1, 11, 1), (2, 12, 1), (3, 13, 1), (4, 14, 1)",
      "insert into DOC_LISTE_DISTRIBUZIONE (ID_LISTA, ID_DISTRIBUZIONE, ID_DIPENDENTE) values (1, 1, 1), (2, 2, 1), (3, 3, 1), (4, 4, 1)",
      "insert into SW9_DOCUMENT_LOG (ID_FILE, ID_UTENTE) values (101, 1), (102, 2)");
    com.progamma.doc.IDCollection c = DocDocumento.getDocumentsToBeReadByUser(u, s, s.IMDB);
    System.out.println("ERR " + s.ErrObj.LastError + " n=" + c);
    for (Object o : c.GetLoopCollection()) { DocDocumento d = (DocDocumento) o; System.out.println(d.getIDDOCUMENTO() + " read=" + d.getREAD() + " valid=" + d.isValid() + " vis=" + d.isVisibleTo(u)); }
    System.out.println("b: " + DocDocumento.getDocumentsToBeReadByUser(b, s, s.IMDB).Count());
  }

  static String names(com.progamma.doc.IDCollection c) { StringBuilder b = new StringBuilder(); for (Object o : c.GetLoopCollection()) { CARTELLA x = (CARTELLA) o; b.append(x.getIDCARTELLA()).append(':').append(x.getDESCRCARTELL()).append(' '); } return b.toString(); }

  @Test
  void scratch3() throws Exception {
    MyWebEntryPoint s = TestApp.open();
    Utente u = TestApp.login(s, "anna");
    Utente b = TestApp.login(s, "bruno");
    s.Login(u);
    sql(s, "insert into DOC_CARTELLE (ID_CARTELLA, DESCR_CARTELLA, ID_PADRE, DATA_CREAZIONE, ID_CREATORE) values (10, 'Qualita', null, now(), 1), (11, 'Procedure', 10, now(), 1), (12, 'Moduli', 10, now(), 1), (13, 'Segreta', 10, now(), 1), (14, 'Sotto', 11, now(), 1), (20, 'Altro', 0, now(), 1)",
      "insert into DOC_PERMESSI (ID_UTENTE, ID_CARTELLA, L, R, M) values (1, 10, 'Y', 'N', 'N'), (1, 11, 'Y', 'Y', 'Y'), (1, 12, 'Y', 'N', 'N'), (1, 14, 'Y', 'N', 'N'), (1, 20, 'N', 'N', 'N'), (2, 14, 'Y', 'N', 'N')",
      "insert into DOC_TIPI_DOCUMENTO (ID_TIPO_DOCUMENTO, DESCR_TIPO_DOCUMENTO) values (3, 'Manuale')",
      "insert into DOC_AUTO_DISTRIBUTION (ID_CARTELLA, ID_LISTA_DISTRIB, ATTIVA, PROPAGATE_TO_CHILDREN, NOTES, SEND_MESSAGE) values (11, 5, 'Y', 'N', 'auto', 'Y')");
    System.out.println("roots " + names(CARTELLA.getCollectionOfVisibileCartelle(u, null, s, s.IMDB)));
    CARTELLA root = new CARTELLA(s, s.IMDB); root.setIDCARTELLA(new IDVariant(10)); root.LoadFromDB();
    System.out.println("kids " + names(CARTELLA.getCollectionOfVisibileCartelle(u, root, s, s.IMDB)));
    root.CaricaCartelleFiglie();
    System.out.println("carica " + names(root.DOCCARTELLE));
    CARTELLA c14 = new CARTELLA(s, s.IMDB); c14.setIDCARTELLA(new IDVariant(14)); c14.LoadFromDB();
    System.out.println("path " + c14.getFullPathDescription());
    // a document in 11
    CARTELLA c11 = new CARTELLA(s, s.IMDB); c11.setIDCARTELLA(new IDVariant(11)); c11.LoadFromDB();
    Path f = Files.createTempDirectory("j7").resolve("p.docx"); Files.write(f, "contenuto".getBytes());
    DOCTIPIDOCUMENTO t = new DOCTIPIDOCUMENTO(s, s.IMDB); t.setIDTIPODOCUME(new IDVariant(3));
    c11.addDocumentoFromFile(new IDVariant(f.toString()), new IDVariant("Procedura"), new IDVariant("P-01"), t);
    c11.SaveToDB();
    sql(s, "update DOC_REVISIONI set DATA_APPROVAZIONE = now()", "insert into DOC_VERIFICHE (ID_VERIFICA, ID_REVISIONE, ID_VERIFICATORE, NOTE, ID_EXPECTED_VERIFIER) values (50, 1, 1, 'ok', 2)");
    c11 = new CARTELLA(s, s.IMDB); c11.setIDCARTELLA(new IDVariant(11)); c11.LoadFromDB();
    CARTELLA c12 = new CARTELLA(s, s.IMDB); c12.setIDCARTELLA(new IDVariant(12)); c12.LoadFromDB();
    CARTELLA cp = c11.Copy(c12, new IDVariant(2));
    System.out.println("ERR " + s.ErrObj.LastError);
    System.out.println("copy " + cp.getIDCARTELLA() + " " + cp.getIDPADRE() + " " + cp.getDESCRCARTELL() + " kids " + names(cp.DOCCARTELLE) + " docs " + cp.DOCDOCUMENTI.Count() + " perm " + cp.DOCPERMESSI1.Count() + " auto " + cp.DOCAUTODISTR.Count());
    cp.SaveToDB();
    System.out.println("ERR " + s.ErrObj.LastError);
    dump(s, "select * from DOC_CARTELLE");
    dump(s, "select * from DOC_PERMESSI");
    dump(s, "select * from DOC_AUTO_DISTRIBUTION");
    dump(s, "select ID_DOCUMENTO, ID_CARTELLA, COD_DOCUMENTO, ID_UTENTE_INS from DOC_DOCUMENTI");
    dump(s, "select ID_REVISIONE, ID_DOCUMENTO, ID_DOC_FILE, ESTENSIONE_FILE, DATA_APPROVAZIONE, ID_UTENTE_ULT_MOD from DOC_REVISIONI");
    dump(s, "select ID_DOC_FILE, FILE_SIZE, length(DOCUMENT) from DOC_FILES");
    dump(s, "select * from DOC_VERIFICHE");
    DocDocumento nd = DocDocumento.getFromDB(new IDVariant(3), new IDVariant(0), s, s.IMDB);
    IDVariant err = new IDVariant(); IDVariant pth = nd.GetFileDownloadbleFilePath(err);
    System.out.println("copied file " + pth + " " + err + " " + (pth.stringValue().isEmpty() ? "" : new String(Files.readAllBytes(Path.of(pth.stringValue())))));
    c14.cut(c12); c14.SaveToDB();
    System.out.println("SetPerm " + c14.SetCartellaPermissionofParent().getIDCARTELLA());
    dump(s, "select * from DOC_PERMESSI where ID_UTENTE = 2");
    dump(s, "select ID_CARTELLA, ID_PADRE from DOC_CARTELLE where ID_CARTELLA = 14");
    IDVariant n = new IDVariant(), ic = new IDVariant(), hc = new IDVariant();
    root.OnGetName(n, null, null, null, null); root.OnGetIcon(ic, null, null, null, null); root.OnMayHaveChildren(hc);
    System.out.println(n + " " + ic + " " + hc);
    // J32
    sql(s, "insert into GCF_ANAGRAFICA (ID_CONTO, RAGIONE_SOCIALE) values (7, 'Fornitore Srl')", "insert into GCF_CONTATTI (ID_CONTATTO, ID_CONTO, NOME, COGNOME, E_MAIL) values (8, 7, 'Carla', 'Neri', 'carla@f.it')",
      "update PER_ANAGRAFICA set E_MAIL = 'anna@v.it' where ID_DIPENDENTE = 1", "insert into TAB_PARAMETRI_1 (DESCR_DITTA_1) values ('ValleRio Spa')",
      "insert into DOC_LISTE_DISTRIB_TESTATA (ID_LISTA_DISTRIB, DESCR_LISTA_DISTRIB) values (5, 'Qualita')",
      "insert into DOC_LISTE_DISTRIB_RIGHE (ID_RIGA_LISTA_DISTR, ID_LISTA_DISTRIB, ID_DIPENDENTE, ID_CONTO, ID_CONTATTO) values (1, 5, 1, null, null), (2, 5, null, 7, 8), (3, 5, null, null, null)");
    ListaDiDistribuzione l = new ListaDiDistribuzione(s, s.IMDB); l.setIDLISTADISTR(new IDVariant(5)); l.LoadFromDB();
    for (Object o : l.GetRigheLista().GetLoopCollection()) { RigaListaDistribuzione r = (RigaListaDistribuzione) o; System.out.println(r.getClass().getSimpleName() + " " + r.getRECIPIDESCRI() + " | " + r.getCOMPANDESCRI() + " | " + r.getEMAIL()); }
    System.out.println("ERR " + s.ErrObj.LastError);
  }
}

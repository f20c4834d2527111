/*
 * Models one revision of a managed document: 26 properties mapped to DOC_REVISIONI, a child
 * collection of verifications keyed by IDREVISIONE, and a pending DocFile. OnInit gives a new
 * revision an id from a sequence and the current time as creation date. createRevision builds a
 * revision from a file on disk, and CreateRevisionFromMedello copies a template revision and its
 * file for another document. Both leave DOCFILE pending, and in phase 0 BeforeSave stores it
 * before the revision row that points at it. Metadata is built once from a table of property rows
 * and cached.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// Revision of a managed document, over DOC_REVISIONI (DocDocumento collections "RevisioniApprovate" and "Revisions").
// The file of the revision is a DocFile (DOC_FILES); its verifications are the collection DOCVERIFICHE.
public class DocRevisione extends IDDocument
{
  /**
   * Set by SetMainFrm. OnInit and the creation methods use MainFrm directly, so a main form is
   * needed before they run.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * One-based property indices that follow the row order of the table in GetDOMD_DocRevisione; the
   * copy loop in CreateRevisionFromMedello also relies on this order.
   */
  public static int DOCREVISIONE_IDREVISIONE = 1;
  public static int DOCREVISIONE_IDDOCUMENTO = 2;
  public static int DOCREVISIONE_NROREVISIONE = 3;
  public static int DOCREVISIONE_IDDOCFILE = 4;
  public static int DOCREVISIONE_ESTENSIOFILE = 5;
  public static int DOCREVISIONE_IDUBICAZIONE = 6;
  public static int DOCREVISIONE_DATACREAZION = 7;
  public static int DOCREVISIONE_DATAVERIFICA = 8;
  public static int DOCREVISIONE_DATAAPPROVAZ = 9;
  public static int DOCREVISIONE_DATACONSERVA = 10;
  public static int DOCREVISIONE_NOTE = 11;
  public static int DOCREVISIONE_IDUTENTEESTR = 12;
  public static int DOCREVISIONE_COMPUTERNAME = 13;
  public static int DOCREVISIONE_DATAESTRAZIO = 14;
  public static int DOCREVISIONE_IDUTENULTMOD = 15;
  public static int DOCREVISIONE_DATAULTIMMOD = 16;
  public static int DOCREVISIONE_IDFILEALT = 17;
  public static int DOCREVISIONE_ESTENFILEALT = 18;
  public static int DOCREVISIONE_DATINSFILALT = 19;
  public static int DOCREVISIONE_DATAVALIDITA = 20;
  public static int DOCREVISIONE_IDTEMPLATE = 21;
  public static int DOCREVISIONE_TEMPLATE = 22;
  public static int DOCREVISIONE_IDPARETEMREM = 23;
  public static int DOCREVISIONE_IDDOCTAGS = 24;
  public static int DOCREVISIONE_ESTENFILETAG = 25;
  public static int DOCREVISIONE_MULTVER = 26;
  /**
   * Index of the verifications collection, numbered separately from the properties.
   */
  public static int DOCREVISIONE_DOCVERIFICH1 = 1;
  public static int MAX_VARS = 26;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  public IDCollection DOCVERIFICH1 = new IDCollection();
  public DocFile DOCFILE = null;  // new file of the revision, stored before the revision itself
  private static DOMDObj MDODocRevisione;
  public IDVariant getIDREVISIONE() { return GetPropDirect(DOCREVISIONE_IDREVISIONE); }
  public IDVariant getNROREVISIONE() { return GetPropDirect(DOCREVISIONE_NROREVISIONE); }
  public IDVariant getIDDOCFILE() { return GetPropDirect(DOCREVISIONE_IDDOCFILE); }
  public IDVariant getESTENSIOFILE() { return GetPropDirect(DOCREVISIONE_ESTENSIOFILE); }
  public IDVariant getDATAAPPROVAZ() { return GetPropDirect(DOCREVISIONE_DATAAPPROVAZ); }
  public IDVariant getIDFILEALT() { return GetPropDirect(DOCREVISIONE_IDFILEALT); }
  public IDVariant getESTENFILEALT() { return GetPropDirect(DOCREVISIONE_ESTENFILEALT); }
  public IDVariant getDATAVALIDITA() { return GetPropDirect(DOCREVISIONE_DATAVALIDITA); }
  public IDVariant getIDDOCTAGS() { return GetPropDirect(DOCREVISIONE_IDDOCTAGS); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public DocRevisione()
  {
  }
  public DocRevisione(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Runs fully on the first call, or again only when a non-null imdb reports a larger DBSize.
    // MainFrm keeps its first value, aVars is allocated once, and the collection gets the current
    // main form and IMDB.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       if (aVars == null)  {
          aVars = new IDVariant[MAX_VARS + BASE_VARS];
          MyMDOInit.Initialize(this);
       }
       DOMDObj MD = GetMD();
       for (int i = 1; i <= MD.GetNumColl(); i++)  {
         IDCollection c = GetCollByIndex(i);
         c.set_MainFrm(MainFrm);
         c.set_imdb(imdb);
       }
       super.SetMainFrm(mainfrm, imdb);
    }
  }
  public Object GetMainFrm() {
    return MainFrm;
  }
  public Object GetIMDB() {
    return IMDB;
  }
  public IDConnection GetDBObj(boolean Open) {
     try {
        // Open true gives DBO() and false gives GetDB(); any exception falls back to the base
        // connection.
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  public static synchronized DOMDObj GetDOMD_DocRevisione()
  {
    if (MDODocRevisione != null)
      return MDODocRevisione;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "DocRevisione";
    MD.UIName = "DOC REVISIONI";
    MD.DBCode = "DOC_REVISIONI";
    MD.DBSchema = "QduezeronetDev..";
    MD.DBType = 256;
    MD.SetNumProp(26);
    // ObjTag, column, DataType, MaxLength (ids are integers)
    Object[][] P = {
      {"IDREVISIONE", "ID_REVISIONE"}, {"IDDOCUMENTO", "ID_DOCUMENTO"}, {"NROREVISIONE", "NRO_REVISIONE"},
      {"IDDOCFILE", "ID_DOC_FILE"}, {"ESTENSIOFILE", "ESTENSIONE_FILE", 5, 10}, {"IDUBICAZIONE", "ID_UBICAZIONE"},
      {"DATACREAZION", "DATA_CREAZIONE", 8, 14}, {"DATAVERIFICA", "DATA_VERIFICA", 8, 14},
      {"DATAAPPROVAZ", "DATA_APPROVAZIONE", 8, 14}, {"DATACONSERVA", "DATA_CONSERVAZIONE", 8, 14},
      {"NOTE", "NOTE", 9, 1073741823}, {"IDUTENTEESTR", "ID_UTENTE_ESTR"}, {"COMPUTERNAME", "COMPUTER_NAME", 5, 50},
      {"DATAESTRAZIO", "DATA_ESTRAZIONE", 8, 14}, {"IDUTENULTMOD", "ID_UTENTE_ULT_MOD"},
      {"DATAULTIMMOD", "DATA_ULTIMA_MOD", 8, 14}, {"IDFILEALT", "ID_FILE_ALT"}, {"ESTENFILEALT", "ESTENSIONE_FILE_ALT", 5, 10},
      {"DATINSFILALT", "DATA_INS_FILE_ALT", 8, 14}, {"DATAVALIDITA", "DATA_VALIDITA", 6, 10}, {"IDTEMPLATE", "ID_TEMPLATE"},
      {"TEMPLATE", "TEMPLATE", 5, 25}, {"IDPARETEMREM", "ID_PARENT_TEMPLATE_REMOTE"}, {"IDDOCTAGS", "ID_DOC_TAGS"},
      {"ESTENFILETAG", "ESTENSIONE_FILE_TAG", 5, 10}, {"MULTVER", "MULT_VER", 12, 1}};
    // Each row becomes property i in array order. Rows with two entries get type 1 and length 10,
    // so {"IDDOCFILE", "ID_DOC_FILE"} gets 1 and 10, while {"NOTE", "NOTE", 9, 1073741823} keeps
    // its own type and length.
    for (int i = 1; i <= P.length; i++) {
      DOMDProp MDP = new DOMDProp();
      MD.SetProp(i, MDP);
      MDP.Index = i;
      MDP.ObjTag = MDP.Name = (String)P[i - 1][0];
      MDP.DBCode = (String)P[i - 1][1];
      MDP.DataType = P[i - 1].length > 2 ? (Integer)P[i - 1][2] : 1;
      MDP.MaxLength = P[i - 1].length > 2 ? (Integer)P[i - 1][3] : 10;
      MDP.Visible = true;
    }
    // Key and link flags are added afterwards by looking the properties up through their
    // constants.
    DOMDProp MDP = MD.GetProp(DOCREVISIONE_IDREVISIONE);
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = MD.GetProp(DOCREVISIONE_IDDOCUMENTO);
    // Links IDDOCUMENTO to the IDDOCUMENTO property of DocDocumento under the name
    // FK_DOC_REVISIONI01, and marks it as required.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("DocDocumento", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_DOC_REVISIONI01");
    DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, DOCREVISIONE_IDDOCUMENTO);
    MDP.FK = true;
    MDP.Nullable = false;
    MD.SetNumOtherProp(1);
    MDP = new DOMDProp();
    MD.SetOtherProp(1, MDP);
    // Stored at other-property position 1, which GetOtherPropByIndex answers, with Index 27, one
    // past the 26 properties.
    MDP.Index = 27;
    MDP.ObjTag = "DOCVERIFICH1";
    MDP.Name = "DOCVERIFICHE";
    MDP.DataType = 13;
    MDP.MaxLength = 9;
    MD.SetNumColl(1);
    DOMDColl MDC = new DOMDColl();
    MD.SetColl(1, MDC);
    MDC.Index = 1;
    MDC.Name = "DOCVERIFICHE";
    MDC.ChildrenName = "DOCVERIFICHE";
    MDC.Visible = true;
    // Verifications are matched to the revision by IDREVISIONE.
    MDC.PKColl.add("IDREVISIONE");
    MDC.FKColl.add("IDREVISIONE");
    MDODocRevisione = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DocRevisione();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  /**
   * Metadata of another class by name. On an exception it writes the message to standard error and
   * returns null.
   */
  public DOMDObj GetMD(String ClassName) {
     try {
        return MyMDOInit.GetMetaData(ClassName);
     }catch(Exception e) {
        System.err.println("[DocRevisione.GetMD] Exception while computing MetaData: " + e);
        return null;
     }
  }
  public IDDocument CreateDocument(String ClassName){
     try {
        // MyMDOInit is tried first and the main form second; the result shares this document's
        // MainFrm and IMDB, and null comes back if creation fails.
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d == null && MainFrm != null)
           d = MainFrm.CreateDocument(ClassName);
        d.SetMainFrm(MainFrm, IMDB);
        return d;
     }catch(Exception e) {
        System.err.println("[DocRevisione.CreateDocument] Exception while creating document: " + e);
        return null;
     }
  }
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Indices 1 to 26 are written with ChangePropDirect; any other index goes to the base class.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public Object GetOtherPropByIndex(int Idx) {
    if (Idx == 1)
      return DOCVERIFICH1;
    return super.GetOtherPropByIndex(Idx);
  }
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    if (Idx == 1)
      DOCVERIFICH1 = (IDCollection)NewValue;
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  public IDCollection GetCollByIndex(int Idx) {
    if (Idx == DOCREVISIONE_DOCVERIFICH1 + BASE_COLLS)
      return DOCVERIFICH1;
    return super.GetCollByIndex(Idx);
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  public void OnInit()
  {
    try {
      // The id comes from the DOCN_ID_REVISIONE sequence and the creation date is the current
      // time; on failure the error is reported and these may stay unset.
      SetPropByIndex(DOCREVISIONE_IDREVISIONE, Sequence.GetNextSequence(new IDVariant("DOCN_ID_REVISIONE"), MainFrm, IMDB));
      SetPropByIndex(DOCREVISIONE_DATACREAZION, IDL.Now());
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("DocRevisione", "OnInit", _e);
    }
  }
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
  {
    try {
      // Runs only in phase 0 and only for a revision not being deleted. The file is saved before
      // the revision row that refers to it by IDDOCFILE, then cleared so a later save does not
      // store it again.
      if (Phase.equals(new IDVariant(0L), true) && DOCFILE != null && !Deleted()) {
        DOCFILE.SaveToDB();
        DOCFILE = null;
      }
    } catch (Exception _e) { throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e); }
  }

  // New revision number revisionNumber (0 for a new document) of the document, holding the file filePath
  public static DocRevisione createRevision(IDVariant filePath, IDVariant revisionNumber, DocDocumento document, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try {
      // Init runs before any property is set. The file document is built here but written only
      // when the revision is saved.
      DocRevisione v_DR = new DocRevisione(MainFrm, IMDB);
      v_DR.Init();
      v_DR.SetPropByIndex(DOCREVISIONE_IDDOCUMENTO, document.getIDDOCUMENTO());
      // revisionNumber is copied into a new IDVariant rather than shared.
      v_DR.SetPropByIndex(DOCREVISIONE_NROREVISIONE, new IDVariant(revisionNumber));
      // the extension is stored with its dot (".pdf"), as DocDocumento shows it
      v_DR.SetPropByIndex(DOCREVISIONE_ESTENSIOFILE, IDL.Add(new IDVariant("."), SH.rightUpToDelimiter(filePath, new IDVariant("."), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB)));
      v_DR.DOCFILE = DocFile.createFromFile(filePath, MainFrm, IMDB);
      // The revision points at the new file by id, so DocFile.createFromFile must already have
      // assigned IDDOCFILE.
      v_DR.SetPropByIndex(DOCREVISIONE_IDDOCFILE, v_DR.DOCFILE.getIDDOCFILE());
      return v_DR;
    } catch (Exception _e) {
      // Any failure is reported through ErrObj and null is returned.
      MainFrm.ErrObj.ProcError("DocRevisione", "createRevision", _e);
    }
    return null;
  }

  // Copy of the revision modello (of a template document) for the document idDocumento, with a copy of its file
  public DocRevisione CreateRevisionFromMedello(IDVariant idCreatorUser, IDVariant idDocumento, DocRevisione modello)
  {
    try {
      DocRevisione v_DR = new DocRevisione(MainFrm, IMDB);
      v_DR.Init();
      // Copies indices 3 to 26 except 7 (DATACREAZION) and 12 to 14. So i = 7 is skipped, i = 15
      // is copied and then overwritten below, and indices 1 and 2 are never copied; IDREVISIONE
      // stays as the new revision has it, and IDDOCUMENTO is set next.
      for (int i = DOCREVISIONE_NROREVISIONE; i <= MAX_VARS; i++)
        if (i != DOCREVISIONE_DATACREAZION && (i < DOCREVISIONE_IDUTENTEESTR || i > DOCREVISIONE_DATAESTRAZIO))  // not extracted by anyone
          v_DR.SetPropByIndex(i, new IDVariant(modello.GetPropByIndex(i)));
      v_DR.SetPropByIndex(DOCREVISIONE_IDDOCUMENTO, new IDVariant(idDocumento));
      v_DR.SetPropByIndex(DOCREVISIONE_IDUTENULTMOD, new IDVariant(idCreatorUser));
      v_DR.SetPropByIndex(DOCREVISIONE_DATAULTIMMOD, IDL.Now());
      // A model without a file keeps the copied empty IDDOCFILE and no DOCFILE. Otherwise the
      // model's file is loaded by id and copied with the model's extension, and the copy's id
      // replaces the copied one.
      if (!IDL.IsNull(modello.getIDDOCFILE())) {
        DocFile v_MODELFILE = new DocFile(MainFrm, IMDB);
        v_MODELFILE.setIDDOCFILE(modello.getIDDOCFILE());
        v_MODELFILE.LoadFromDB();
        v_DR.DOCFILE = v_MODELFILE.CreateDocFileFromModello(v_MODELFILE, modello.getESTENSIOFILE());
        v_DR.SetPropByIndex(DOCREVISIONE_IDDOCFILE, v_DR.DOCFILE.getIDDOCFILE());
      }
      return v_DR;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("DocRevisione", "CreateRevisionFromMedello", _e);
    }
    return null;
  }
}

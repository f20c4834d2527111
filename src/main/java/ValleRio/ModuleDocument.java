/*
 * Holds one DOC_ALTRI_FILE row that attaches a file to a record of one module kind. create builds
 * a new row: it uses KORDAPPS to choose which of nine ID_* columns gets the record id, fills
 * description, extension, creator, time and group, and creates a DocFile whose id goes into
 * IDDOCFILE. That DocFile waits in DOCFILE until BeforeSave writes it in phase 0, ahead of the
 * row, and then clears it. Metadata for the 18 properties is built once from a table and shared by
 * all instances.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// File attached to a module record, over DOC_ALTRI_FILE (MainModule/Progetto collection "ModuleDocuments").
// The record is pointed by the ID_* column of its module kind; the file itself is a DocFile (DOC_FILES).
public class ModuleDocument extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public static int MODULEDOCUME_IDALTROFILE = 1;
  public static int MODULEDOCUME_IDEVENTO = 2;
  public static int MODULEDOCUME_IDPROGETTO = 3;
  public static int MODULEDOCUME_IDARTICOLO = 4;
  public static int MODULEDOCUME_IDCONTO = 5;
  public static int MODULEDOCUME_IDDIPENDENTE = 6;
  public static int MODULEDOCUME_IDCESPITE = 7;
  public static int MODULEDOCUME_IDCITTADINI = 8;
  public static int MODULEDOCUME_IDTESTATAOP = 9;
  public static int MODULEDOCUME_IDFUNZIONE = 10;
  public static int MODULEDOCUME_DESCRIZIONE = 11;
  public static int MODULEDOCUME_IDDOCFILE = 12;
  public static int MODULEDOCUME_ESTENSIOFILE = 13;
  public static int MODULEDOCUME_IDCREATORE = 14;
  public static int MODULEDOCUME_DATACREAZION = 15;
  public static int MODULEDOCUME_IDDOCCOMGROUP = 16;
  public static int MODULEDOCUME_IDUTENTEESTR = 17;
  public static int MODULEDOCUME_IDUTENULTMOD = 18;
  public static int MAX_VARS = 18;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  // kordApp of the module kind whose id goes in IDEVENTO, IDPROGETTO, ... IDFUNZIONE (the order of the properties)
  private static final int[] KORDAPPS = {14, 38, 4, 5, 7, 22, 46, 23, 6};
  private static DOMDObj MDOModuleDocument;
  /**
   * Only create assigns this field, so rows loaded from the database keep null and BeforeSave
   * writes no file for them.
   */
  public DocFile DOCFILE = null;  // file to store before the record (set by create)
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public ModuleDocument()
  {
  }
  public ModuleDocument(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinds only when no frame is set yet or the new in-memory database reports a larger DBSize;
    // for example, size 5 replacing size 3 rebinds, while an equal size does not.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       // Storage for the 18 properties is allocated once before MyMDOInit.Initialize. There are no
       // collections, so nothing else needs the frame.
       if (aVars == null)  {
          aVars = new IDVariant[MAX_VARS + BASE_VARS];
          MyMDOInit.Initialize(this);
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
        // Open picks DBO() over GetDB(). Any exception, an unbound MainFrm included, falls back to
        // the superclass connection.
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  public static synchronized DOMDObj GetDOMD_ModuleDocument()
  {
    // The metadata is built once under the class lock and then returned as the same shared object.
    if (MDOModuleDocument != null)
      return MDOModuleDocument;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "ModuleDocument";
    MD.UIName = "Module Document";
    MD.DBCode = "DOC_ALTRI_FILE";
    MD.DBSchema = "QduezeronetDev..";
    MD.SequenceCode = "DOC_ALTRI_FILE_$F";
    MD.DBType = 256;
    MD.SetNumProp(18);
    MD.SetNumOtherProp(0);
    // ObjTag, column, DataType, MaxLength (ids are integers)
    Object[][] P = {
      {"IDALTROFILE", "ID_ALTRO_FILE"}, {"IDEVENTO", "ID_EVENTO"}, {"IDPROGETTO", "ID_PROGETTO"},
      {"IDARTICOLO", "ID_ARTICOLO"}, {"IDCONTO", "ID_CONTO"}, {"IDDIPENDENTE", "ID_DIPENDENTE"},
      {"IDCESPITE", "ID_CESPITE"}, {"IDCITTADINI", "ID_CITTADINI"}, {"IDTESTATAOP", "ID_TESTATA_OP"},
      {"IDFUNZIONE", "ID_FUNZIONE"}, {"DESCRIZIONE", "DESCRIZIONE", 5, 255}, {"IDDOCFILE", "ID_DOC_FILE"},
      {"ESTENSIOFILE", "ESTENSIONE_FILE", 5, 10}, {"IDCREATORE", "ID_CREATORE"},
      {"DATACREAZION", "DATA_CREAZIONE", 8, 14}, {"IDDOCCOMGROUP", "ID_DOC_COM_GROUP"},
      {"IDUTENTEESTR", "ID_UTENTE_ESTR"}, {"IDUTENULTMOD", "ID_UTENTE_ULT_MOD"}};
    // Row i-1 of P becomes property i, so the row order must follow the MODULEDOCUME_ constants.
    // Two-entry rows get DataType 1 and MaxLength 10; four-entry rows use their own values, for
    // example DESCRIZIONE 5 and 255, DATACREAZION 8 and 14.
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
    // The first property is the only key: not nullable and flagged Counter.
    DOMDProp MDP = MD.GetProp(MODULEDOCUME_IDALTROFILE);
    MDP.PK = true;
    MDP.Nullable = false;
    MDP.Counter = true;
    MD.SetNumColl(0);
    MDOModuleDocument = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ModuleDocument();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  public IDDocument CreateDocument(String ClassName){
     try {
        // MyMDOInit is tried first, then the frame. If both give null, the call on d throws and
        // null is returned; otherwise the document is bound to this one's frame and database.
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d == null && MainFrm != null)
           d = MainFrm.CreateDocument(ClassName);
        d.SetMainFrm(MainFrm, IMDB);
        return d;
     }catch(Exception e) {
        System.err.println("[ModuleDocument.CreateDocument] Exception while creating document: " + e);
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
    // BASE_VARS is 0, so indexes 1 to 18 go to ChangePropDirect and every other index goes to the
    // superclass.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  // Attaches the file filePath to the record mainID of the module kind kordApp
  public static ModuleDocument create(IDVariant filePath, IDVariant mainID, IDVariant kordApp, IDVariant description, Utente creatorUser,
                                      IDVariant idDocComGroup, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try {
      // The constructor binds frame and database, and Init then applies defaults before any
      // property below is set.
      ModuleDocument v_MD = new ModuleDocument(MainFrm, IMDB);
      v_MD.Init();
      // Each KORDAPPS entry equal to kordApp sets the property at IDEVENTO plus its position. For
      // example, 38 sits at position 1 and fills property 3, IDPROGETTO. A kordApp missing from
      // the table sets no module id.
      for (int i = 0; i < KORDAPPS.length; i++)
        if (kordApp.intValue() == KORDAPPS[i])
          v_MD.SetPropByIndex(MODULEDOCUME_IDEVENTO + i, new IDVariant(mainID));
      v_MD.SetPropByIndex(MODULEDOCUME_DESCRIZIONE, new IDVariant(description));
      // The extension is "." joined to what SH.rightUpToDelimiter returns for the path with
      // delimiter "." and count 1, using the NESToolbox frame and database.
      v_MD.SetPropByIndex(MODULEDOCUME_ESTENSIOFILE, IDL.Add(new IDVariant("."), SH.rightUpToDelimiter(filePath, new IDVariant("."), new IDVariant(1L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB)));
      // The DocFile is only built here, not stored. Its id is copied into IDDOCFILE at once, and
      // BeforeSave writes the file later.
      v_MD.DOCFILE = DocFile.createFromFile(filePath, MainFrm, IMDB);
      v_MD.SetPropByIndex(MODULEDOCUME_IDDOCFILE, v_MD.DOCFILE.getIDDOCFILE());
      v_MD.SetPropByIndex(MODULEDOCUME_IDCREATORE, creatorUser.getIDUTENTE());
      v_MD.SetPropByIndex(MODULEDOCUME_DATACREAZION, IDL.Now());
      v_MD.SetPropByIndex(MODULEDOCUME_IDDOCCOMGROUP, new IDVariant(idDocComGroup));
      return v_MD;
    } catch (Exception _e) {
      // Any failure goes to the frame's error object and create returns null, so callers must
      // check the result.
      MainFrm.ErrObj.ProcError("ModuleDocument", "create", _e);
    }
    return null;
  }
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
  {
    try {
      // Only phase 0 of a save, and only for a row that is not deleted, stores the pending file.
      // Clearing DOCFILE afterwards keeps a later save from storing the same file again.
      if (Phase.equals(new IDVariant(0L), true) && DOCFILE != null && !Deleted()) {
        DOCFILE.SaveToDB();
        DOCFILE = null;
      }
    } catch (Exception _e) { throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e); }
  }
}

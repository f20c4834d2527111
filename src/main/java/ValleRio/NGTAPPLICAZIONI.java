/*
 * Maps one NGT_APPLICAZIONI row with two properties: the ID_APPLICAZIONE key and
 * DESCR_APPLICAZIONE, up to 50 long. The metadata is built once and shared by all instances.
 * SetMainFrm binds the document to the web entry point and the in-memory database, which then
 * supply its connection, DocHelper, modified list and schema cache. SetPropByIndex sends the two
 * indexes to their setters.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

import java.util.HashMap;
import java.util.LinkedList;

// Applications over NGT_APPLICAZIONI (NGT_PRIVILEGI.ID_APPLICAZIONE points to it)
public class NGTAPPLICAZIONI extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public static int NGTAPPLICAZI_IDAPPLICAZIO = 1;
  public static int NGTAPPLICAZI_DESCRAPPLIC = 2;
  public static int MAX_VARS = 2;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDVariant getIDAPPLICAZIO() { return GetPropDirect(NGTAPPLICAZI_IDAPPLICAZIO); }
  public void setIDAPPLICAZIO(IDVariant NewValue) { ChangePropDirect(NGTAPPLICAZI_IDAPPLICAZIO, NewValue, false); }
  public void setDESCRAPPLIC(IDVariant NewValue) { ChangePropDirect(NGTAPPLICAZI_DESCRAPPLIC, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public NGTAPPLICAZIONI() {
  }

  public NGTAPPLICAZIONI(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinds only when no frame is set yet or the new in-memory database has a larger DBSize than
    // the current one.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The two-slot property array is allocated once, and MyMDOInit.Initialize runs only then.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // No collections are declared, so this loop does nothing.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return MainFrm; }

  public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }

  public Object GetIMDB() { return IMDB; }

  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }

  public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

  public IDConnection GetDBObj(boolean Open) {
    try {
      // Any exception while reaching the frame's connection, including one from an unbound
      // MainFrm, is swallowed, and the superclass connection is returned instead.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDONGTAPPLICAZIONI;
  public static synchronized DOMDObj GetDOMD_NGTAPPLICAZIONI() {
    if (MDONGTAPPLICAZIONI != null)
      return MDONGTAPPLICAZIONI;
    // The static field is assigned before the properties are filled, and the method lock keeps
    // other callers waiting until the object is complete. No DBSchema, SequenceCode or DBType is
    // set here, and neither property is marked Visible.
    MDONGTAPPLICAZIONI = new DOMDObj();
    MDONGTAPPLICAZIONI.ObjTag = "NGTAPPLICAZIONI";
    MDONGTAPPLICAZIONI.UIName = "NGT APPLICAZIONI";
    MDONGTAPPLICAZIONI.DBCode = "NGT_APPLICAZIONI";
    MDONGTAPPLICAZIONI.SetNumProp(2);
    MDONGTAPPLICAZIONI.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDONGTAPPLICAZIONI.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDAPPLICAZIO";
    // ObjTag is the short form, while Name and UIName carry the full name.
    MDP.Name = "IDAPPLICAZIONE";
    MDP.UIName = "ID APPLICAZIONE";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_APPLICAZIONE";
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDONGTAPPLICAZIONI.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "DESCRAPPLIC";
    MDP.Name = "DESCRAPPLICAZIONE";
    MDP.UIName = "DESCR APPLICAZIONE";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.DBCode = "DESCR_APPLICAZIONE";
    MDONGTAPPLICAZIONI.SetNumColl(0);
    return MDONGTAPPLICAZIONI;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_NGTAPPLICAZIONI();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Indexes 1 and 2 go through their setters to ChangePropDirect; any other index is left to the
    // superclass.
    if (Idx == NGTAPPLICAZI_IDAPPLICAZIO)
      setIDAPPLICAZIO(NewValue);
    else if (Idx == NGTAPPLICAZI_DESCRAPPLIC)
      setDESCRAPPLIC(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // Reads MainFrm.DocHelper directly, so a frame must already be bound.
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }
}

/*
 * Holds one row of NGT_QAPPS_VERSIONS as a document with three indexed properties: the Qapp key,
 * the database version and the upgrade date. The metadata behind them is built once per process by
 * GetDOMD_QappVersion. SetMainFrm binds an instance to a web entry point and an in-memory
 * database, and the overrides then send database access, UI refresh and document-helper callbacks
 * through that entry point. Both static helpers key the row on the first 10 characters of the
 * running Qapp's NAME, so the lookup in dataExistsForCurrentQapp uses the same key that
 * createForCurrentQapp writes.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

// Database version of a Qapp over NGT_QAPPS_VERSIONS: QAPP_DESCR is the Qapp name cut to 10 characters, DB_VERS the last init script executed
public class QappVersion extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Property indexes are 1-based and must equal the Index values assigned in GetDOMD_QappVersion,
   * because the getters, the setters and SetPropByIndex all address aVars through them.
   */
  public static int QAPPVERSION_QAPPDESCR = 1;
  public static int QAPPVERSION_DBVERS = 2;
  public static int QAPPVERSION_UPGDATE = 3;
  /**
   * MAX_VARS plus BASE_VARS sizes aVars in SetMainFrm: 3 + 0 gives three slots, one per stored
   * property.
   */
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDVariant getQAPPDESCR() { return GetPropDirect(QAPPVERSION_QAPPDESCR); }
  public void setQAPPDESCR(IDVariant NewValue) { ChangePropDirect(QAPPVERSION_QAPPDESCR, NewValue, false); }
  public IDVariant getDBVERS() { return GetPropDirect(QAPPVERSION_DBVERS); }
  public void setDBVERS(IDVariant NewValue) { ChangePropDirect(QAPPVERSION_DBVERS, NewValue, false); }
  public IDVariant getUPGDATE() { return GetPropDirect(QAPPVERSION_UPGDATE); }
  public void setUPGDATE(IDVariant NewValue) { ChangePropDirect(QAPPVERSION_UPGDATE, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappVersion() {
  }

  public QappVersion(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // A new in-memory database replaces the held one only when none is held yet or the new one
    // reports a larger DBSize. For example, with a held size of 3, a new one of size 5 rebinds the
    // document, while one of size 2 is ignored.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      // The entry point is taken only on the first bind, so later calls can refresh the in-memory
      // database but never swap the entry point.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The property array and MyMDOInit.Initialize run only once, on the first bind, so rebinding
      // keeps the values already set.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Each child collection gets the same entry point and database. This metadata declares zero
      // collections, so here the loop body never runs.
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
      // Open selects the opened connection from DBO(), otherwise GetDB() is used. Any exception,
      // including a NullPointerException when no entry point is bound, falls back to the
      // superclass connection.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOQappVersion;
  /**
   * Synchronized lazy build: the first caller fills the shared metadata, and every later caller,
   * on any instance, gets that same object back.
   */
  public static synchronized DOMDObj GetDOMD_QappVersion() {
    if (MDOQappVersion != null)
      return MDOQappVersion;
    MDOQappVersion = new DOMDObj();
    MDOQappVersion.ObjTag = "QappVersion";
    MDOQappVersion.UIName = "Qapp Version";
    MDOQappVersion.DBCode = "NGT_QAPPS_VERSIONS";
    MDOQappVersion.SetNumProp(3);
    MDOQappVersion.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOQappVersion.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "QAPPDESCR";
    MDP.Name = "QAPPDESCR";
    MDP.UIName = "QAPP DESCR";
    MDP.DataType = 5;
    // A 10-character primary key, which is why both static helpers cut the Qapp name with
    // Left(..., 10) before using it.
    MDP.MaxLength = 10;
    MDP.DBCode = "QAPP_DESCR";
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappVersion.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "DBVERS";
    MDP.Name = "DBVERS";
    MDP.UIName = "DB VERS";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "DB_VERS";
    MDP.Nullable = false;
    // HasDefault pairs with InitDefaults, which sets DBVERS to 0 on a new document.
    MDP.HasDefault = true;
    MDP = new DOMDProp();
    MDOQappVersion.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "UPGDATE";
    MDP.Name = "UPGDATE";
    MDP.UIName = "UPG DATE";
    MDP.DataType = 8;
    MDP.MaxLength = 14;
    MDP.DBCode = "UPG_DATE";
    MDOQappVersion.SetNumColl(0);
    return MDOQappVersion;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappVersion();
    // The shared metadata is passed through IOTConnector.InitMetadata with this document's entry
    // point on every call, not only when it is first built.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void InitDefaults() {
    setDBVERS(new IDVariant(0L));
    super.InitDefaults();
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == QAPPVERSION_QAPPDESCR)
      setQAPPDESCR(NewValue);
    else if (Idx == QAPPVERSION_DBVERS)
      setDBVERS(NewValue);
    else if (Idx == QAPPVERSION_UPGDATE)
      setUPGDATE(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // MainFrm is dereferenced without a check, so the document must be bound before queries run.
    // Only the helper call is guarded.
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // true when NGT_QAPPS_VERSIONS has the row of the running Qapp
  public static boolean dataExistsForCurrentQapp(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    try {
      IDConnection DB = MainFrm.QualibusObject.DBO();
      SQL.append("select A.QAPP_DESCR as QAPPDESCR from NGT_QAPPS_VERSIONS A ");
      // The key is the running Qapp's NAME cut to 10 characters and quoted by CSql for this
      // connection. For example, a name such as "InventoryManager" becomes "InventoryM".
      SQL.append("where (A.QAPP_DESCR = " + IDL.CSql(IDL.Left(MainFrm.MainFrm.QAPPWEB.getNAME(), new IDVariant(10L)), 0, DB) + ") ");
      IDCachedRowSet QV = DB.OpenRS(SQL);
      if (!QV.EOF())
        QV.MoveNext();
      boolean v_EXISTS = !QV.EOF();
      QV.Close();
      return v_EXISTS;
    } catch (Exception e) {
      // Any failure is reported to the entry point's error object and counts as "no row".
      MainFrm.ErrObj.ProcError("QappVersion", "dataExistsForCurrentQapp", e);
      return false;
    }
  }

  // a new version row (not yet saved) of the running Qapp, at script 0
  public static QappVersion createForCurrentQapp(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    try {
      QappVersion QV = new QappVersion(MainFrm, IMDB);
      // Init runs before the three values are set, so these assignments are the values the new
      // document ends up with.
      QV.Init();
      QV.setQAPPDESCR(IDL.Left(MainFrm.MainFrm.QAPPWEB.getNAME(), new IDVariant(10L)));
      QV.setDBVERS(new IDVariant(0L));
      // UPGDATE is stamped with the current time at creation. The row is not saved here; the
      // caller must store it.
      QV.setUPGDATE(IDL.Now());
      return QV;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappVersion", "createForCurrentQapp", e);
      return null;
    }
  }
}

/*
 * Keeps three command flags, CALLSHOBEEXE, ASYNC and POPUP, as document properties whose metadata
 * has no DBCode, so no table column is mapped. SetMainFrm must run first; the two-argument
 * constructor calls it when it is given a frame. SetMainFrm binds the frame and in-memory
 * database, allocates the value array and runs MyMDOInit.Initialize. GetMD then serves the shared
 * metadata built once by GetDOMD_QappCommandParameters. The typed accessors, SetPropByIndex and
 * InitDefaults all read and write through property indexes 1 to 3.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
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

// Behaviour flags of a Qapp command, set by the command in its initialize() (no table)
public class QappCommandParameters extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Property indexes are 1-based and match the Index and SetProp slot of each entry built in
   * GetDOMD_QappCommandParameters; MAX_VARS equals their count, so the value array has a slot for
   * each.
   */
  public static int QAPPCOMMPARA_CALLSHOBEEXE = 1;
  public static int QAPPCOMMPARA_ASYNC = 2;
  public static int QAPPCOMMPARA_POPUP = 3;
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDVariant getCALLSHOBEEXE() { return GetPropDirect(QAPPCOMMPARA_CALLSHOBEEXE); }
  public void setCALLSHOBEEXE(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_CALLSHOBEEXE, NewValue, false); }
  public IDVariant getASYNC() { return GetPropDirect(QAPPCOMMPARA_ASYNC); }
  public void setASYNC(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_ASYNC, NewValue, false); }
  public IDVariant getPOPUP() { return GetPropDirect(QAPPCOMMPARA_POPUP); }
  public void setPOPUP(IDVariant NewValue) { ChangePropDirect(QAPPCOMMPARA_POPUP, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappCommandParameters() {
  }

  public QappCommandParameters(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // The in-memory database counts as changed only when a new one is given and either none is
    // held yet or it reports a larger DBSize. If the held one has size 10, a new one of size 12
    // causes rebinding and one of size 8 is ignored.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      // The frame is kept from the first call that reaches this point; later calls, even with
      // another frame, only replace the database.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The array is allocated once, so rebinding to a bigger database keeps the values already
      // set.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collections are 1-based; the metadata sets SetNumColl(0), so this loop runs zero times.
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

  private static DOMDObj MDOQappCommandParameters;
  /**
   * The build is lazy and synchronized: the first caller creates the metadata and every later
   * caller gets the same shared object.
   */
  public static synchronized DOMDObj GetDOMD_QappCommandParameters() {
    if (MDOQappCommandParameters != null)
      return MDOQappCommandParameters;
    MDOQappCommandParameters = new DOMDObj();
    MDOQappCommandParameters.ObjTag = "QappCommandParameters";
    MDOQappCommandParameters.UIName = "Qapp Command Parameters";
    MDOQappCommandParameters.SetNumProp(3);
    MDOQappCommandParameters.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOQappCommandParameters.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "CALLSHOBEEXE";
    MDP.Name = "CallShouldBeExecuted";
    MDP.UIName = "Call Should Be Executed";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP = new DOMDProp();
    MDOQappCommandParameters.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "ASYNC";
    MDP.Name = "Async";
    MDP.UIName = "Async";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP = new DOMDProp();
    MDOQappCommandParameters.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "POPUP";
    MDP.Name = "Popup";
    MDP.UIName = "Popup";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDOQappCommandParameters.SetNumColl(0);
    return MDOQappCommandParameters;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappCommandParameters();
    // This runs on every call and passes the current frame, which is still null before SetMainFrm
    // has bound one.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void InitDefaults() {
    // All three flags start at 0 before the base class applies its own defaults.
    setCALLSHOBEEXE(new IDVariant(0L));
    setASYNC(new IDVariant(0L));
    setPOPUP(new IDVariant(0L));
    super.InitDefaults();
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Routes generic by-index writes to the typed setters; any index other than 1 to 3 goes to the
    // base class.
    if (Idx == QAPPCOMMPARA_CALLSHOBEEXE)
      setCALLSHOBEEXE(NewValue);
    else if (Idx == QAPPCOMMPARA_ASYNC)
      setASYNC(NewValue);
    else if (Idx == QAPPCOMMPARA_POPUP)
      setPOPUP(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * Reads MainFrm.DocHelper directly, so it expects SetMainFrm to have bound a frame; without a
   * DocHelper the call does nothing.
   */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }
}

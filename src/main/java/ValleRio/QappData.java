/*
 * Holds a Qapp's data as a document with no properties, no collections and no DBCode, so it
 * carries only its binding to a frame and in-memory database. SetMainFrm binds both and runs
 * MyMDOInit.Initialize on first use. GetMD returns the shared empty metadata from GetDOMD_QappData
 * after passing it through IOTConnector.InitMetadata. The query and property-definition hooks
 * forward to the frame's DocHelper when one is set.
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

// Data of a Qapp (registered document, no table)
public class QappData extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * With zero slots, SetMainFrm allocates an empty value array; the array is still non-null, which
   * keeps MyMDOInit.Initialize from running a second time.
   */
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappData() {
  }

  public QappData(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinding happens only when a database is given and either none is held or the new one has a
    // larger DBSize than the held one.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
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

  private static DOMDObj MDOQappData;
  /**
   * The metadata is built once under the class lock and shared by every instance.
   */
  public static synchronized DOMDObj GetDOMD_QappData() {
    if (MDOQappData != null)
      return MDOQappData;
    MDOQappData = new DOMDObj();
    MDOQappData.ObjTag = "QappData";
    MDOQappData.UIName = "Qapp Data";
    MDOQappData.SetNumProp(0);
    MDOQappData.SetNumOtherProp(0);
    MDOQappData.SetNumColl(0);
    return MDOQappData;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappData();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // Needs a bound frame; when the frame has no DocHelper the notification is dropped.
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }
}

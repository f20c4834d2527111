/*
 * Maps one row of NGT_QAPPS_STYLES to six document properties, with ID_QAPP_STYLE as the key.
 * SetMainFrm binds the frame and in-memory database and builds the value array once. GetDBObj
 * takes its connection from the frame's QualibusObject, and GetMD serves metadata from
 * GetDOMD_QappDataStyle. initialize() fills CODE and DESCRIPTION. generateReadableExceptions()
 * then checks that CODE is present and not shared with another style in MainFrm.QAPPDATASTYL, so
 * it needs a bound frame and a CODE already set.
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
import java.util.ListIterator;

// A data style of a Qapp over NGT_QAPPS_STYLES, linked to the Qapp (NGT_QAPPS) by QAPP_WEB_ID. An application supplies each style
// as a subclass that sets CODE, DESCRIPTION and its colours in initialize().
public class QappDataStyle extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Indexes 1 to 6 match the SetProp slots in GetDOMD_QappDataStyle, and MAX_VARS equals their
   * count.
   */
  public static int QAPPDATASTYL_IDQAPPSTYLE = 1;
  public static int QAPPDATASTYL_QAPPWEBID = 2;
  public static int QAPPDATASTYL_CODE = 3;
  public static int QAPPDATASTYL_DESCRIPTION = 4;
  public static int QAPPDATASTYL_FORECOLOR = 5;
  public static int QAPPDATASTYL_BACKCOLOR = 6;
  public static int MAX_VARS = 6;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public void setIDQAPPSTYLE(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_IDQAPPSTYLE, NewValue, false); }
  public IDVariant getQAPPWEBID() { return GetPropDirect(QAPPDATASTYL_QAPPWEBID); }
  public void setQAPPWEBID(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_QAPPWEBID, NewValue, false); }
  public IDVariant getCODE() { return GetPropDirect(QAPPDATASTYL_CODE); }
  public void setCODE(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_CODE, NewValue, false); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(QAPPDATASTYL_DESCRIPTION); }
  public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_DESCRIPTION, NewValue, false); }
  public void setFORECOLOR(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_FORECOLOR, NewValue, false); }
  public void setBACKCOLOR(IDVariant NewValue) { ChangePropDirect(QAPPDATASTYL_BACKCOLOR, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappDataStyle() {
  }

  public QappDataStyle(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // A new database replaces the held one only when none is held or the new one's DBSize is
    // larger; the frame itself is never replaced once set.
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

  /**
   * When Open is true the connection comes from QualibusObject.DBO(), otherwise from GetDB(). If
   * either call throws, including when no frame is bound yet, the exception is discarded and the
   * base class connection is returned instead.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOQappDataStyle;
  public static synchronized DOMDObj GetDOMD_QappDataStyle() {
    if (MDOQappDataStyle != null)
      return MDOQappDataStyle;
    MDOQappDataStyle = new DOMDObj();
    MDOQappDataStyle.ObjTag = "QappDataStyle";
    MDOQappDataStyle.UIName = "Qapp Data Style";
    // Table code for this document; each property below names its column through its own DBCode.
    MDOQappDataStyle.DBCode = "NGT_QAPPS_STYLES";
    MDOQappDataStyle.SetNumProp(6);
    MDOQappDataStyle.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDQAPPSTYLE";
    MDP.Name = "IDQAPPSTYLE";
    MDP.UIName = "ID QAPP STYLE";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_QAPP_STYLE";
    // The key column is marked as primary key and counter, and is not nullable.
    MDP.PK = true;
    MDP.Counter = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "QAPPWEBID";
    MDP.Name = "QAPPWEBID";
    MDP.UIName = "QAPP WEB ID";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "QAPP_WEB_ID";
    // Links the style to its Qapp; like the key and CODE, it is marked not nullable.
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "CODE";
    MDP.Name = "CODE";
    MDP.UIName = "CODE";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.DBCode = "CODE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "DESCRIPTION";
    MDP.Name = "DESCRIPTION";
    MDP.UIName = "DESCRIPTION";
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.DBCode = "DESCRIPTION";
    // DESCRIPTION and both colour properties set no Nullable flag, unlike the first three.
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "FORECOLOR";
    MDP.Name = "FORECOLOR";
    MDP.UIName = "FORE COLOR";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "FORE_COLOR";
    MDP = new DOMDProp();
    MDOQappDataStyle.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "BACKCOLOR";
    MDP.Name = "BACKCOLOR";
    MDP.UIName = "BACK COLOR";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "BACK_COLOR";
    MDOQappDataStyle.SetNumColl(0);
    return MDOQappDataStyle;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappDataStyle();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Routes generic by-index writes to the typed setters; any index outside 1 to 6 goes to the
    // base class.
    if (Idx == QAPPDATASTYL_IDQAPPSTYLE)
      setIDQAPPSTYLE(NewValue);
    else if (Idx == QAPPDATASTYL_QAPPWEBID)
      setQAPPWEBID(NewValue);
    else if (Idx == QAPPDATASTYL_CODE)
      setCODE(NewValue);
    else if (Idx == QAPPDATASTYL_DESCRIPTION)
      setDESCRIPTION(NewValue);
    else if (Idx == QAPPDATASTYL_FORECOLOR)
      setFORECOLOR(NewValue);
    else if (Idx == QAPPDATASTYL_BACKCOLOR)
      setBACKCOLOR(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * True for this class and for any subclass, so application-supplied styles all pass.
   */
  public static boolean IsMyInstance(Object obj) {
    return obj instanceof QappDataStyle;
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // hook: a style sets CODE, DESCRIPTION and its colours here; by default both code and description are its class name
  public void initialize() {
    try {
      // getSimpleName gives the runtime subclass name, so a subclass RedStyle gets "RedStyle" as
      // both CODE and DESCRIPTION. Two subclasses with the same simple name in different packages
      // would share a CODE and be reported by generateReadableExceptions.
      setCODE(new IDVariant(getClass().getSimpleName()));
      setDESCRIPTION(new IDVariant(getClass().getSimpleName()));
    } catch (Exception e) {
      // A failure is reported through the frame's error object and is not thrown to the caller.
      MainFrm.ErrObj.ProcError("QappDataStyle", "initialize", e);
    }
  }

  // checks the style's definition, throwing an exception that tells the application what to fix
  public void generateReadableExceptions() throws Exception {
    // An empty message means no problem has been found so far; only the first problem found is
    // reported.
    String v_ERROR = "";
    // Null and empty CODE are both rejected, and an error here skips the duplicate scan below.
    if (IDL.IsNull(getCODE()) || getCODE().stringValue().length() == 0)
      v_ERROR = "CODE is not set";
    // Walks every style in the frame's QAPPDATASTYL collection and stops at the first clash.
    ListIterator it = MainFrm.QAPPDATASTYL.GetLoopCollection().listIterator();
    while (v_ERROR.length() == 0 && it.hasNext()) {
      QappDataStyle QDS = (QappDataStyle)it.next();
      // QDS != this skips this very object, so only another instance with an equal CODE counts as
      // a clash.
      if (QDS != this && QDS.getCODE().equals(getCODE(), true))
        v_ERROR = "CODE " + getCODE().stringValue() + " is used by " + QDS.getClass().getSimpleName() + " too";
    }
    // FormatMessage fills |1 with the class name and |2 with the problem. For example, a RedStyle
    // with no CODE throws "Qapp data style RedStyle: CODE is not set (set it in initialize())".
    if (v_ERROR.length() > 0)
      throw new Exception(IDL.FormatMessage(new IDVariant("Qapp data style |1: |2 (set it in initialize())"), new IDVariant(getClass().getSimpleName()), new IDVariant(v_ERROR)).stringValue());
  }
}

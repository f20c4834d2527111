/*
 * Maps the TAB_PARAMETRI_1 row as a document with six columns: a company description, two
 * password-length settings, two numeric IDs and a default member priority. The metadata is built
 * once and cached statically, and GetMD binds it to the current main frame. Values enter either
 * through the setters or by index through SetPropByIndex, which routes slots 1 to 6 to those
 * setters. The remaining methods tie the document to the main frame: the connection, the document
 * helper, the modified list, the schema cache and the UI refresh.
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

// General parameters over TAB_PARAMETRI_1 (one row; the code reads it by SQL)
public class TabParametri extends IDDocument {
  /**
   * Set by SetMainFrm. The forwarders below use MainFrm, and GetIMDB returns IMDB.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Slot indexes 1 to 6 follow the SetProp order in GetDOMD_TabParametri; MAX_VARS + BASE_VARS
   * sizes aVars at 6.
   */
  public static int TABPARAMETRI_DESCRDITTA1 = 1;
  public static int TABPARAMETRI_LUNPWD = 2;
  public static int TABPARAMETRI_LUNPWDOBBL = 3;
  public static int TABPARAMETRI_IDFUNZIONRSQ = 4;
  public static int TABPARAMETRI_DEFPRIOMEMB = 5;
  public static int TABPARAMETRI_IDUTENTBACHE = 6;
  public static int MAX_VARS = 6;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  /**
   * Each setter writes its slot through ChangePropDirect with false as the last argument.
   */
  public void setDESCRDITTA1(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_DESCRDITTA1, NewValue, false); }
  public void setLUNPWD(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_LUNPWD, NewValue, false); }
  public void setLUNPWDOBBL(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_LUNPWDOBBL, NewValue, false); }
  public void setIDFUNZIONRSQ(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_IDFUNZIONRSQ, NewValue, false); }
  public void setDEFPRIOMEMB(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_DEFPRIOMEMB, NewValue, false); }
  public void setIDUTENTBACHE(IDVariant NewValue) { ChangePropDirect(TABPARAMETRI_IDUTENTBACHE, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public TabParametri() {
  }

  public TabParametri(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Reinitializes only when no main frame is set or the new imdb reports a larger DBSize. For
   * example, a DBSize of 2 replaced by 4 reinitializes, but 4 replaced by 2 does not. MainFrm is
   * kept from the first call.
   */
  public void SetMainFrm(Object mainfrm, Object imdb) {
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
      // The metadata declares no collections, so this loop does nothing here.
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
   * Exceptions are swallowed, and the base connection is returned instead.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOTabParametri;
  /**
   * Built on the first call and then reused. Unlike Sequence, no property is marked as primary
   * key.
   */
  public static synchronized DOMDObj GetDOMD_TabParametri() {
    if (MDOTabParametri != null)
      return MDOTabParametri;
    MDOTabParametri = new DOMDObj();
    MDOTabParametri.ObjTag = "TabParametri";
    MDOTabParametri.UIName = "Tab Parametri";
    MDOTabParametri.DBCode = "TAB_PARAMETRI_1";
    MDOTabParametri.SetNumProp(6);
    MDOTabParametri.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(1, MDP);
    MDP.Index = 1;
    // ObjTag, Name and UIName are separate here; SetPropByIndex works by slot index, not by these
    // names.
    MDP.ObjTag = "DESCRDITTA1";
    MDP.Name = "DESCRDITTA1";
    MDP.UIName = "DESCR DITTA 1";
    MDP.DataType = 5;
    MDP.MaxLength = 80;
    MDP.DBCode = "DESCR_DITTA_1";
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "LUNPWD";
    MDP.Name = "LUNPWD";
    MDP.UIName = "LUN PWD";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "LUN_PWD";
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "LUNPWDOBBL";
    MDP.Name = "LUNPWDOBBL";
    MDP.UIName = "LUN PWD OBBL";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "LUN_PWD_OBBL";
    // Lists the allowed values of this one-character column.
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "IDFUNZIONRSQ";
    // Name and ObjTag are spelled differently; slot 4 is reached through
    // TABPARAMETRI_IDFUNZIONRSQ.
    MDP.Name = "IDFUNZIONERSQ";
    MDP.UIName = "ID FUNZIONE RSQ";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_FUNZIONE_RSQ";
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "DEFPRIOMEMB";
    MDP.Name = "DEFALUTPRIORITYMEMBER";
    MDP.UIName = "DEFALUT PRIORITY MEMBER";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    // DBCode must match the column name in TAB_PARAMETRI_1 as written.
    MDP.DBCode = "DEFALUT_PRIORITY_MEMBER";
    MDP = new DOMDProp();
    MDOTabParametri.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "IDUTENTBACHE";
    MDP.Name = "IDUTENTEBACHECA";
    MDP.UIName = "ID UTENTE BACHECA";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_UTENTE_BACHECA";
    MDOTabParametri.SetNumColl(0);
    return MDOTabParametri;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_TabParametri();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Slots 1 to 6 are routed to their setters; any other index goes to the base class.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == TABPARAMETRI_DESCRDITTA1)
      setDESCRDITTA1(NewValue);
    else if (Idx == TABPARAMETRI_LUNPWD)
      setLUNPWD(NewValue);
    else if (Idx == TABPARAMETRI_LUNPWDOBBL)
      setLUNPWDOBBL(NewValue);
    else if (Idx == TABPARAMETRI_IDFUNZIONRSQ)
      setIDFUNZIONRSQ(NewValue);
    else if (Idx == TABPARAMETRI_DEFPRIOMEMB)
      setDEFPRIOMEMB(NewValue);
    else if (Idx == TABPARAMETRI_IDUTENTBACHE)
      setIDUTENTBACHE(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * Dereferences MainFrm without a check, so SetMainFrm must have run first.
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

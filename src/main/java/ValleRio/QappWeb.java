/*
 * Represents one row of NGT_QAPPS as a document with seven stored properties, a child collection
 * of commands and two values kept only in memory. All of them are described by metadata built once
 * in GetDOMD_QappWeb. After SetMainFrm binds an entry point, the static getQappWeb loads a stored
 * Qapp by name, and the instance methods align it with the Qapp the entry point defines in
 * MainFrm.QAPPWEB. restoreDefaults copies the menu and data flags, reloads the icon through
 * prepareBlobs and saves. resetQAppDataStyles rewrites the NGT_QAPPS_STYLES rows keyed on this ID.
 * checkIfSetDataIsValid reports problems through a tag, not an exception.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.VBFiles;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.is.Glb;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

// The Qapp (the web application plugged into Qualibus) over NGT_QAPPS, with its commands (NGT_QAPPS_COMMANDS.QAPP_WEB_ID).
// MAXSUPSCRNUM (highest sql/initN.sql script the Qapp ships) and USECUSQUATAB (the Qapp has its own tables, versioned
// in NGT_QAPPS_VERSIONS) are set by the application and not stored: other properties, which Init() keeps.
public class QappWeb extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * These indexes must equal the Index values in GetDOMD_QappWeb. restoreDefaults also relies on
   * their order, since it loops over the range from SHOWINQUAMEN (3) to ENABQAPPDATA (5).
   */
  public static int QAPPWEB_ID = 1;
  public static int QAPPWEB_NAME = 2;
  public static int QAPPWEB_SHOWINQUAMEN = 3;
  public static int QAPPWEB_SHOWINQMOMEN = 4;
  public static int QAPPWEB_ENABQAPPDATA = 5;
  public static int QAPPWEB_FORCEUPDATE = 6;
  public static int QAPPWEB_ICON = 7;
  public static int MAX_VARS = 7;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * This is collection 1 in the metadata, returned by GetCollByIndex(1) and other property 1.
   * SetMainFrm binds it to the same entry point and database as the Qapp.
   */
  public IDCollection QAPPSCOMMAND = new IDCollection();
  /**
   * Declared in the metadata as other property 2 without a DBCode, so it lives only in this field
   * and is read through GetOtherPropByIndex(2).
   */
  private IDVariant MAXSUPSCRNUM = new IDVariant(0L); // MaxSupportedScriptNumber, DataType.Integer (not reset by Init)
  /**
   * Other property 3, handled the same way as MAXSUPSCRNUM.
   */
  private IDVariant USECUSQUATAB = new IDVariant(0L); // UseCustomQappTable, DataType.Boolean (not reset by Init)

  public IDVariant getID() { return GetPropDirect(QAPPWEB_ID); }
  public void setID(IDVariant NewValue) { ChangePropDirect(QAPPWEB_ID, NewValue, false); }
  public IDVariant getNAME() { return GetPropDirect(QAPPWEB_NAME); }
  public void setNAME(IDVariant NewValue) { ChangePropDirect(QAPPWEB_NAME, NewValue, false); }
  public IDVariant getSHOWINQUAMEN() { return GetPropDirect(QAPPWEB_SHOWINQUAMEN); }
  public void setSHOWINQUAMEN(IDVariant NewValue) { ChangePropDirect(QAPPWEB_SHOWINQUAMEN, NewValue, false); }
  public IDVariant getSHOWINQMOMEN() { return GetPropDirect(QAPPWEB_SHOWINQMOMEN); }
  public void setSHOWINQMOMEN(IDVariant NewValue) { ChangePropDirect(QAPPWEB_SHOWINQMOMEN, NewValue, false); }
  public IDVariant getENABQAPPDATA() { return GetPropDirect(QAPPWEB_ENABQAPPDATA); }
  public void setENABQAPPDATA(IDVariant NewValue) { ChangePropDirect(QAPPWEB_ENABQAPPDATA, NewValue, false); }
  public IDVariant getFORCEUPDATE() { return GetPropDirect(QAPPWEB_FORCEUPDATE); }
  public void setFORCEUPDATE(IDVariant NewValue) { ChangePropDirect(QAPPWEB_FORCEUPDATE, NewValue, false); }
  public void setICON(IDVariant NewValue) { ChangePropDirect(QAPPWEB_ICON, NewValue, false); }
  /**
   * Returns the field itself, not a value read from aVars.
   */
  public IDVariant getMAXSUPSCRNUM() { return MAXSUPSCRNUM; }
  public void setMAXSUPSCRNUM(IDVariant NewValue) { MAXSUPSCRNUM = new IDVariant(NewValue); }
  public IDVariant getUSECUSQUATAB() { return USECUSQUATAB; }
  public void setUSECUSQUATAB(IDVariant NewValue) { USECUSQUATAB = new IDVariant(NewValue); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public QappWeb() {
  }

  public QappWeb(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // A new in-memory database is adopted only when none is held yet or its DBSize is larger than
    // the held one. For example, held 4 with new 6 rebinds, while held 4 with new 4 does not.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The property array is allocated and initialized only on the first bind, so rebinding does
      // not clear loaded values.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // This metadata declares one collection, so QAPPSCOMMAND is bound here. The loop depends on
      // GetCollByIndex returning it for index 1.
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
      // Open chooses DBO() over GetDB(). An exception, for example an unbound entry point, falls
      // back to the superclass connection.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOQappWeb;
  /**
   * Built once under the class lock and shared by every instance; later calls return the cached
   * object.
   */
  public static synchronized DOMDObj GetDOMD_QappWeb() {
    if (MDOQappWeb != null)
      return MDOQappWeb;
    MDOQappWeb = new DOMDObj();
    MDOQappWeb.ObjTag = "QappWeb";
    MDOQappWeb.UIName = "Qapp Web";
    MDOQappWeb.DBCode = "NGT_QAPPS";
    MDOQappWeb.SetNumProp(7);
    MDOQappWeb.SetNumOtherProp(3);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID";
    MDP.PK = true;
    // ID is the primary key and flagged as a counter, while NAME is what getQappWeb uses to look a
    // Qapp up.
    MDP.Counter = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "NAME";
    MDP.Name = "NAME";
    MDP.UIName = "NAME";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.DBCode = "NAME";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "SHOWINQUAMEN";
    MDP.Name = "SHOWINQUALIBUSMENU";
    MDP.UIName = "SHOW IN QUALIBUS MENU";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "SHOW_IN_QUALIBUS_MENU";
    MDP.HasDefault = true;
    // Each of the four flag properties takes its values from this same domain. InitDefaults and
    // restoreDefaults assign "Y" or "N".
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "SHOWINQMOMEN";
    MDP.Name = "SHOWINQMOBILEMENU";
    MDP.UIName = "SHOW IN QMOBILE MENU";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "SHOW_IN_QMOBILE_MENU";
    MDP.HasDefault = true;
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "ENABQAPPDATA";
    MDP.Name = "ENABLEQAPPDATA";
    MDP.UIName = "ENABLE QAPP DATA";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "ENABLE_QAPP_DATA";
    MDP.HasDefault = true;
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "FORCEUPDATE";
    MDP.Name = "FORCEUPDATE";
    MDP.UIName = "FORCE UPDATE";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.DBCode = "FORCE_UPDATE";
    MDP.HasDefault = true;
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
    MDP = new DOMDProp();
    MDOQappWeb.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "ICON";
    MDP.Name = "ICON";
    MDP.UIName = "ICON";
    MDP.DataType = 10;
    MDP.MaxLength = 9;
    MDP.DBCode = "ICON";
    MDP = new DOMDProp();
    // The other-property order 1 to 3 here must match the index checks in GetOtherPropByIndex and
    // SetOtherPropByIndex.
    MDOQappWeb.SetOtherProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "QAPPSCOMMAND";
    MDP.Name = "QAPPSCOMMANDS";
    MDP.UIName = "QAPPS COMMANDS";
    MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDP = new DOMDProp();
    MDOQappWeb.SetOtherProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "MAXSUPSCRNUM";
    MDP.Name = "MaxSupportedScriptNumber";
    MDP.UIName = "Max Supported Script Number";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP = new DOMDProp();
    MDOQappWeb.SetOtherProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "USECUSQUATAB";
    MDP.Name = "UseCustomQappTable";
    MDP.UIName = "Use Custom Qapp Table";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDOQappWeb.SetNumColl(1);
    DOMDColl MDC = new DOMDColl();
    MDOQappWeb.SetColl(1, MDC);
    MDC.Index = 1;
    MDC.Name = "QAPPSCOMMANDS";
    MDC.ChildrenName = "QappCommand";
    MDC.Visible = true;
    // The parent key ID joins to the children's QAPPWEBID, matching the NGT_QAPPS_COMMANDS link
    // named in the class comment.
    MDC.PKColl.add("ID");
    MDC.FKColl.add("QAPPWEBID");
    return MDOQappWeb;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_QappWeb();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void InitDefaults() {
    // Defaults for a new Qapp: shown in the main menu, while the mobile menu, Qapp data and forced
    // update stay off until set.
    setSHOWINQUAMEN(new IDVariant("Y"));
    setSHOWINQMOMEN(new IDVariant("N"));
    setENABQAPPDATA(new IDVariant("N"));
    setFORCEUPDATE(new IDVariant("N"));
    super.InitDefaults();
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == QAPPWEB_ID)
      setID(NewValue);
    else if (Idx == QAPPWEB_NAME)
      setNAME(NewValue);
    else if (Idx == QAPPWEB_SHOWINQUAMEN)
      setSHOWINQUAMEN(NewValue);
    else if (Idx == QAPPWEB_SHOWINQMOMEN)
      setSHOWINQMOMEN(NewValue);
    else if (Idx == QAPPWEB_ENABQAPPDATA)
      setENABQAPPDATA(NewValue);
    else if (Idx == QAPPWEB_FORCEUPDATE)
      setFORCEUPDATE(NewValue);
    else if (Idx == QAPPWEB_ICON)
      setICON(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * Indexes follow the SetOtherProp order in the metadata: 1 is the commands collection, and 2 and
   * 3 are the in-memory fields. Anything else goes to the superclass.
   */
  public Object GetOtherPropByIndex(int Idx) {
    if (Idx == 1)
      return QAPPSCOMMAND;
    if (Idx == 2)
      return MAXSUPSCRNUM;
    if (Idx == 3)
      return USECUSQUATAB;
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    if (Idx == 1)
      QAPPSCOMMAND = (IDCollection)NewValue;
    if (Idx == 2)
      setMAXSUPSCRNUM((IDVariant)NewValue);
    if (Idx == 3)
      setUSECUSQUATAB((IDVariant)NewValue);
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx) {
    // BASE_COLLS is 0, so this matches index 1, the only collection the metadata declares.
    if (Idx == 1 + BASE_COLLS)
      return QAPPSCOMMAND;
    return super.GetCollByIndex(Idx);
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // the stored Qapp with this name, or null
  public static QappWeb getQappWeb(IDVariant name, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    try {
      QappWeb QW = new QappWeb(MainFrm, IMDB);
      // Only NAME is set before loading, so LoadFromDB(0) works from the name and fills ID and the
      // other properties from the stored row.
      QW.setNAME(new IDVariant(name));
      try {
        QW.LoadFromDB(0);
      } catch (Exception e) {
        // A failed load returns null without a report. Only failures while building the document
        // reach ErrObj.
        return null;
      }
      return QW;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappWeb", "getQappWeb", e);
      return null;
    }
  }

  // loads the Qapp icon, qapp.png in the application folder, into ICON before the record is stored
  public void prepareBlobs() {
    try {
      // The icon path is the application's RealPath with "/qapp.png" appended; for example,
      // "/srv/app" gives "/srv/app/qapp.png".
      IDVariant v_ICONFILE = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("/qapp.png"));
      // If the file is absent, ICON keeps whatever value it already had.
      if (VBFiles.FileExists(v_ICONFILE))
        setICON(Glb.LoadBlob(MainFrm, v_ICONFILE));
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappWeb", "prepareBlobs", e);
    }
  }

  // stores the data styles the application defines (MainFrm.QAPPDATASTYL) for this Qapp: the stored ones are replaced,
  // or, with keepStored, only the styles whose CODE is not stored yet are added
  public void resetQAppDataStyles(IDVariant keepStored) {
    StringBuffer SQL = new StringBuffer();
    try {
      // Every statement runs on the opened connection, and the document's ID must already be set,
      // because it keys both the delete and the lookups.
      IDConnection DB = MainFrm.QualibusObject.DBO();
      // In replace mode, all stored styles of this Qapp are deleted first, so the loop then saves
      // each defined style.
      if (!keepStored.booleanValue()) {
        SQL.append("delete from NGT_QAPPS_STYLES where QAPP_WEB_ID = " + IDL.CSql(getID(), 1, DB));
        DB.Execute(SQL);
      }
      ListIterator it = MainFrm.QAPPDATASTYL.GetLoopCollection().listIterator();
      while (it.hasNext()) {
        QappDataStyle QDS = (QappDataStyle)it.next();
        // In keep mode, each style costs one query on QAPP_WEB_ID and CODE. A style with a
        // matching stored CODE is skipped, so stored styles are never overwritten.
        if (keepStored.booleanValue()) {
          SQL = new StringBuffer();
          SQL.append("select A.ID_QAPP_STYLE as IDQAPPSTYLE from NGT_QAPPS_STYLES A ");
          SQL.append("where (A.QAPP_WEB_ID = " + IDL.CSql(getID(), 1, DB) + ") and (A.CODE = " + IDL.CSql(QDS.getCODE(), 0, DB) + ") ");
          IDCachedRowSet QV = DB.OpenRS(SQL);
          if (!QV.EOF())
            QV.MoveNext();
          boolean v_STORED = !QV.EOF();
          QV.Close();
          if (v_STORED)
            continue;
        }
        // Each style is tied to this Qapp's ID before saving. An exception stops the loop, and
        // styles saved before it remain stored.
        QDS.setQAPPWEBID(getID());
        QDS.SaveToDB();
      }
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappWeb", "resetQAppDataStyles", e);
    }
  }

  // restores this stored Qapp from the one the application defines (MainFrm.QAPPWEB): FORCE (or FORCEUPDATE = 'Y')
  // overwrites the menu and data flags, MILD only fills the empty ones; then the icon is reloaded and FORCEUPDATE reset
  public void restoreDefaults(IDVariant mode) {
    try {
      // A stored FORCEUPDATE of 'Y' forces the copy even when the mode is not FORCE.
      boolean v_FORCE = mode.equals(new IDVariant("FORCE"), true) || getFORCEUPDATE().equals(new IDVariant("Y"), true);
      // Only indexes 3 to 5 are copied; FORCEUPDATE and ICON are handled separately below. For
      // example, in a non-forced run with only SHOWINQMOMEN null, only that flag is taken from
      // MainFrm.QAPPWEB.
      for (int i = QAPPWEB_SHOWINQUAMEN; i <= QAPPWEB_ENABQAPPDATA; i++)
        if (v_FORCE || IDL.IsNull(GetPropDirect(i)))
          SetPropByIndex(i, new IDVariant(MainFrm.QAPPWEB.GetPropDirect(i)));
      prepareBlobs();
      // Clearing FORCEUPDATE before saving means the next restore forces again only if asked by
      // mode or if the flag is set anew.
      setFORCEUPDATE(new IDVariant("N"));
      // The copied flags, the icon and the cleared flag are stored in one save.
      SaveToDB();
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappWeb", "restoreDefaults", e);
    }
  }

  // checks the data the application set on the Qapp: returns true, with the reason in the tag "errorMessage",
  // when they are NOT valid
  public boolean checkIfSetDataIsValid() {
    try {
      String v_ERROR = "";
      // A name of only spaces counts as missing, because it is trimmed before the length test.
      // Only the first failing check is reported.
      if (IDL.IsNull(getNAME()) || getNAME().stringValue().trim().length() == 0)
        v_ERROR = "the Qapp name is not set";
      else if (IDL.IsNull(getMAXSUPSCRNUM()) || getMAXSUPSCRNUM().intValue() < 0)
        v_ERROR = "MaxSupportedScriptNumber must be 0 or more";
      // The tag is written on every call, so a valid result leaves an empty message in place of
      // any earlier one.
      SetTag(new IDVariant("errorMessage"), new IDVariant(v_ERROR));
      return v_ERROR.length() > 0;
    } catch (Exception e) {
      MainFrm.ErrObj.ProcError("QappWeb", "checkIfSetDataIsValid", e);
      // An exception is reported and treated as invalid data.
      return true;
    }
  }
}

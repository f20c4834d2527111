/*
 * Maps a row of NGT_TOKENS onto a document with four properties and checks a token string against
 * the database. Instances are bound to the web entry point and the in-memory database through
 * SetMainFrm, which also allocates the property array. GetMD hands out metadata that is built once
 * into a shared static object and initialised again on each call. The static
 * authenticateUserWithToken stands apart from any instance: it queries NGT_TOKENS joined to
 * NGT_UTENTI and, when a row matches, loads that user and flags the token as valid.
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

// Login tokens over NGT_TOKENS: a TOKEN lets the user ID_UTENTE (NGT_UTENTI) call the web API, until EXPIRATION (null: no expiration)
public class LoginToken extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Property indexes are 1-based and match the SetProp positions in GetDOMD_LoginToken;
   * SetPropByIndex dispatches on these values.
   */
  public static int LOGINTOKEN_IDTOKEN = 1;
  public static int LOGINTOKEN_TOKEN = 2;
  public static int LOGINTOKEN_IDUTENTE = 3;
  public static int LOGINTOKEN_EXPIRATION = 4;
  /**
   * aVars is sized MAX_VARS + BASE_VARS, which gives 4 slots, one per property.
   */
  public static int MAX_VARS = 4;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public void setIDTOKEN(IDVariant NewValue) { ChangePropDirect(LOGINTOKEN_IDTOKEN, NewValue, false); }
  public void setTOKEN(IDVariant NewValue) { ChangePropDirect(LOGINTOKEN_TOKEN, NewValue, false); }
  public IDVariant getIDUTENTE() { return GetPropDirect(LOGINTOKEN_IDUTENTE); }
  public void setIDUTENTE(IDVariant NewValue) { ChangePropDirect(LOGINTOKEN_IDUTENTE, NewValue, false); }
  public void setEXPIRATION(IDVariant NewValue) { ChangePropDirect(LOGINTOKEN_EXPIRATION, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public LoginToken() {
  }

  public LoginToken(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // The binding is refreshed only when a non-null database arrives and either none is held yet
    // or the new one reports a larger DBSize. For example, a held size of 3 and a new size of 5
    // rebinds, while an equal or smaller size is ignored once MainFrm is set.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      // MainFrm is kept from the first call only, so later calls can replace IMDB but never the
      // entry point.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The property array is allocated once, before MyMDOInit.Initialize fills it for this
      // document; a later rebind keeps the values already held.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Binds each child collection to the same context. The metadata declares zero collections,
      // so for this class the loop body never runs.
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
      // Open picks DBO() over GetDB(). If MainFrm is null or either call throws, the exception is
      // dropped and the base class connection is returned instead.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
    }
    return super.GetDBObj(Open);
  }

  private static DOMDObj MDOLoginToken;
  /**
   * Builds the metadata on the first call and returns the same static object afterwards. The
   * method is synchronized, so concurrent first callers do not build it twice.
   */
  public static synchronized DOMDObj GetDOMD_LoginToken() {
    if (MDOLoginToken != null)
      return MDOLoginToken;
    MDOLoginToken = new DOMDObj();
    MDOLoginToken.ObjTag = "LoginToken";
    MDOLoginToken.UIName = "Login Token";
    MDOLoginToken.DBCode = "NGT_TOKENS";
    MDOLoginToken.SetNumProp(4);
    MDOLoginToken.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOLoginToken.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDTOKEN";
    MDP.Name = "IDTOKEN";
    MDP.UIName = "ID TOKEN";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_TOKEN";
    MDP.PK = true;
    MDP.Counter = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOLoginToken.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "TOKEN";
    MDP.Name = "TOKEN";
    MDP.UIName = "TOKEN";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.DBCode = "TOKEN";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOLoginToken.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDUTENTE";
    MDP.Name = "IDUTENTE";
    MDP.UIName = "ID UTENTE";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "ID_UTENTE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOLoginToken.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "EXPIRATION";
    MDP.Name = "EXPIRATION";
    MDP.UIName = "EXPIRATION";
    MDP.DataType = 8;
    MDP.MaxLength = 14;
    // Nullable is not set for EXPIRATION, and the token query treats a null EXPIRATION as not
    // expired.
    MDP.DBCode = "EXPIRATION";
    MDOLoginToken.SetNumColl(0);
    return MDOLoginToken;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_LoginToken();
    // InitMetadata runs on every call with the current entry point, while the object it works on
    // is the one shared static instance.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == LOGINTOKEN_IDTOKEN)
      setIDTOKEN(NewValue);
    else if (Idx == LOGINTOKEN_TOKEN)
      setTOKEN(NewValue);
    else if (Idx == LOGINTOKEN_IDUTENTE)
      setIDUTENTE(NewValue);
    else if (Idx == LOGINTOKEN_EXPIRATION)
      setEXPIRATION(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // returns the active user owning the token, setting outIsValid; with checkExpiration an expired token is not valid,
  // unless the Qapp's runtime behaviour makes tokens permanent. Returns null when the token is not valid.
  public static Utente authenticateUserWithToken(IDVariant token, IDVariant checkExpiration, IDVariant outIsValid, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    try {
      // Validity starts at 0 and is set to -1 only after a user has been loaded, so every early
      // return and a failing user load leave it unmarked.
      outIsValid.set(new IDVariant(0L));
      // A null or empty token returns null without touching the database.
      if (IDL.IsNull(token) || token.stringValue().length() == 0)
        return null;
      QappRuntimeBehavior QRB = MainFrm.getQappRuntimeBehavior();
      // Expiration is checked only when the caller asks for it and the runtime behaviour does not
      // set PERMANTOKENS. For example, checkExpiration true with PERMANTOKENS true gives false,
      // and when QappRuntimeBehavior is null, checkExpiration alone decides.
      boolean v_CHECKEXP = checkExpiration.booleanValue() && !(QRB != null && QRB.getPERMANTOKENS().booleanValue());
      IDConnection DB = MainFrm.QualibusObject.DBO();
      SQL.append("select A.ID_UTENTE as IDUTENTE from NGT_TOKENS A, NGT_UTENTI B ");
      // The token is embedded in the SQL text through IDL.CSql, and the join keeps only tokens
      // whose user has ATTIVO = 'Y'.
      SQL.append("where (A.TOKEN = " + IDL.CSql(token, 0, DB) + ") and (B.ID_UTENTE = A.ID_UTENTE) and (B.ATTIVO = 'Y') ");
      if (v_CHECKEXP)
        SQL.append("and (A.EXPIRATION is null or A.EXPIRATION > " + IDL.CSql(IDL.Now(), 4, DB) + ") ");
      IDCachedRowSet QV = DB.OpenRS(SQL);
      IDVariant v_IDUTENTE = new IDVariant();
      // IDUTENTE is read only if the cursor is still not at end after MoveNext. With no matching
      // row, v_IDUTENTE stays null and the method returns null.
      if (!QV.EOF())
        QV.MoveNext();
      if (!QV.EOF())
        v_IDUTENTE = QV.Get("IDUTENTE", 1);
      QV.Close();
      if (IDL.IsNull(v_IDUTENTE))
        return null;
      Utente v_UTENTE = Utente.GetUtente(v_IDUTENTE, MainFrm, IMDB);
      outIsValid.set(new IDVariant(-1L));
      return v_UTENTE;
    } catch (Exception e) {
      // Any exception is reported through ErrObj and becomes a null result, without outIsValid
      // being marked valid.
      MainFrm.ErrObj.ProcError("LoginToken", "authenticateUserWithToken", e);
      return null;
    }
  }
}

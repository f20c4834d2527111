/*
 * Hands out increasing IDs per named sequence, each stored as one SW9_SEQUENCES row. The document
 * part maps the two columns, SEQ_NAME as key and LAST_ID, with metadata built once and cached
 * statically. The static GetNextSequence increments the row with an UPDATE, inserts a row starting
 * at 1 when no row was updated, then reads LAST_ID back. It is synchronized on the class, so calls
 * within one JVM run one at a time.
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

// ID sequences over SW9_SEQUENCES: one row per sequence name, LAST_ID being the last number handed out
public class Sequence extends IDDocument {
  /**
   * Set by SetMainFrm; GetDBObj and the document-helper forwarders read MainFrm.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Slot 1 is the sequence name and slot 2 the last ID; MAX_VARS + BASE_VARS sizes aVars at 2.
   */
  public static int SEQUENCE_SEQNAME = 1;
  public static int SEQUENCE_LASTID = 2;
  public static int MAX_VARS = 2;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public void setSEQNAME(IDVariant NewValue) { ChangePropDirect(SEQUENCE_SEQNAME, NewValue, false); }
  public void setLASTID(IDVariant NewValue) { ChangePropDirect(SEQUENCE_LASTID, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public Sequence() {
  }

  public Sequence(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Reinitializes only when no main frame is set or the new imdb reports a larger DBSize. MainFrm
   * keeps its first value; aVars and MyMDOInit.Initialize run only once.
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

  private static DOMDObj MDOSequence;
  /**
   * Built on the first call and then reused. It declares no collections, so the loop in SetMainFrm
   * does nothing.
   */
  public static synchronized DOMDObj GetDOMD_Sequence() {
    if (MDOSequence != null)
      return MDOSequence;
    MDOSequence = new DOMDObj();
    MDOSequence.ObjTag = "Sequence";
    MDOSequence.UIName = "Sequence";
    MDOSequence.DBCode = "SW9_SEQUENCES";
    MDOSequence.SetNumProp(2);
    MDOSequence.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOSequence.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "SEQNAME";
    MDP.Name = "SEQNAME";
    MDP.UIName = "SEQ NAME";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.DBCode = "SEQ_NAME";
    // SEQ_NAME is the non-null key, so there is one row per sequence name.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOSequence.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "LASTID";
    MDP.Name = "LASTID";
    MDP.UIName = "LAST ID";
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.DBCode = "LAST_ID";
    MDP.Nullable = false;
    MDOSequence.SetNumColl(0);
    return MDOSequence;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_Sequence();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Slots 1 and 2 go through their setters; any other index goes to the base class.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == SEQUENCE_SEQNAME)
      setSEQNAME(NewValue);
    else if (Idx == SEQUENCE_LASTID)
      setLASTID(NewValue);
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

  // returns the next number of the named sequence, incrementing LAST_ID of its SW9_SEQUENCES row;
  // a sequence without a row gets one, starting from 1
  public static synchronized IDVariant GetNextSequence(IDVariant sequenceName, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    // Uses the DBO() connection of the main frame, so MainFrm must be set.
    StringBuffer SQL = new StringBuffer();
    try {
      IDConnection DB = MainFrm.QualibusObject.DBO();
      // The name is quoted once through CSql and reused in all three statements.
      String v_SEQNAME = IDL.CSql(sequenceName, 0, DB);
      SQL.append("update SW9_SEQUENCES set LAST_ID = LAST_ID + 1 where SEQ_NAME = " + v_SEQNAME);
      // A result of 0 from Execute means no row had that name, so a row with LAST_ID 1 is
      // inserted. For example, the first call for a new name inserts 1 and the next call updates
      // it to 2.
      if (DB.Execute(SQL) == 0)
        DB.Execute("insert into SW9_SEQUENCES (SEQ_NAME, LAST_ID) values (" + v_SEQNAME + ", 1)");
      SQL = new StringBuffer();
      SQL.append("select A.LAST_ID as LAST_ID from SW9_SEQUENCES A where (A.SEQ_NAME = " + v_SEQNAME + ") ");
      IDCachedRowSet QV = DB.OpenRS(SQL);
      IDVariant v_NEXTID = new IDVariant();
      // MoveNext is called once when the row set is not at its end, and LAST_ID is read only if it
      // is still not at its end afterwards; otherwise the empty IDVariant is returned.
      if (!QV.EOF())
        QV.MoveNext();
      if (!QV.EOF())
        v_NEXTID = QV.Get("LAST_ID", 1);
      QV.Close();
      return v_NEXTID;
    } catch (Exception e) {
      // Errors are reported and an empty IDVariant is returned; callers such as Riferimento pass
      // that value on as an ID.
      MainFrm.ErrObj.ProcError("Sequence", "GetNextSequence", e);
      return new IDVariant();
    }
  }
}

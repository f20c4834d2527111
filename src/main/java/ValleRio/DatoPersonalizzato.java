/*
 * Keeps one custom-data value in memory as a document with three transient properties (field id,
 * owning record id, value), while the stored value lives in the wrapped CDValue. create
 * initializes the document, fetches the CDValue for the record and mirrors its value into property
 * 3. setValue writes through the CDValue and then mirrors back what the CDValue reports. In phase
 * 0 BeforeSave hands deletion or update to the CDValue and sets Skip, so the document has no row
 * of its own; metadata is built once and cached statically.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// One custom-data value of a module record, held in memory (MainModule collection "DatoPersonalizzato").
// It wraps the field definition (CDATFIELINFO) and the CD*Value that stores the value in CDATA_*_VALUES.
public class DatoPersonalizzato extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public static int DATOPERSONAL_IDCDATAFLD = 1;
  public static int DATOPERSONAL_MAINID = 2;
  public static int DATOPERSONAL_VALUE = 3;
  /**
   * Sizes aVars and bounds SetPropByIndex: with BASE_VARS at 0, only indices 1 to 3 are handled
   * here.
   */
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDODatoPersonalizzato;
  /**
   * Both are set by create. getValue, setValue, getDescription and BeforeSave dereference CDVALUE,
   * so it must be assigned before any of them runs.
   */
  public CdataFieldInfo CDATFIELINFO = null;
  public CDValue CDVALUE = null;
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public DatoPersonalizzato()
  {
  }
  public DatoPersonalizzato(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // The body runs on the first call, or later only when a non-null imdb reports a larger DBSize
    // than the current one; MainFrm keeps its first value while IMDB is replaced.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       // aVars is allocated and initialized only once, so a later IMDB change keeps the property
       // values.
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
        // Open true gives DBO() and false gives GetDB(); any exception, such as a null MainFrm,
        // falls back to the base connection.
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  public static synchronized DOMDObj GetDOMD_DatoPersonalizzato()
  {
    if (MDODatoPersonalizzato != null)
      return MDODatoPersonalizzato;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "DatoPersonalizzato";
    MD.UIName = "Dato Personalizzato";
    MD.SetNumProp(3);
    MD.SetNumOtherProp(0);
    String[] P = {"IDCDATAFLD", "MAINID", "VALUE"};
    for (int i = 1; i <= P.length; i++) {
      DOMDProp MDP = new DOMDProp();
      MD.SetProp(i, MDP);
      MDP.Index = i;
      MDP.ObjTag = MDP.Name = P[i - 1];
      MDP.Transient = true;
      // Indices 1 and 2 (the two ids) get type 1 and length 10, and index 3 gets type 9 with
      // length 1073741823; no DBCode is set, so no column is mapped.
      MDP.DataType = i < 3 ? 1 : 9;
      MDP.MaxLength = i < 3 ? 10 : 1073741823;
    }
    MD.SetNumColl(0);
    MDODatoPersonalizzato = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DatoPersonalizzato();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  // The value of the field for the module record mainID: the stored one, or a new empty one
  public static DatoPersonalizzato create(CdataFieldInfo cdataFieldInfo, IDVariant mainID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try {
      DatoPersonalizzato v_DP = new DatoPersonalizzato(MainFrm, IMDB);
      v_DP.Init();
      v_DP.CDATFIELINFO = cdataFieldInfo;
      // The CDValue is fetched before the properties are set so its value can be mirrored into
      // VALUE. Any failure is reported through ErrObj and yields null, which callers must check.
      v_DP.CDVALUE = CDValue.getInstance(mainID, cdataFieldInfo, MainFrm, IMDB);
      v_DP.SetPropByIndex(DATOPERSONAL_IDCDATAFLD, cdataFieldInfo.getIDCDATAFLD());
      v_DP.SetPropByIndex(DATOPERSONAL_MAINID, new IDVariant(mainID));
      v_DP.SetPropByIndex(DATOPERSONAL_VALUE, v_DP.CDVALUE.getValue());
      return v_DP;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("DatoPersonalizzato", "create", _e);
    }
    return null;
  }
  public IDVariant getValue()
  {
    return CDVALUE.getValue();
  }
  // Sets the value (this document is Updated when the value changes)
  public int setValue(IDVariant inputValue)
  {
    try {
      CDVALUE.setValue(inputValue);
      // Reading back from CDVALUE rather than from inputValue keeps the mirror equal to whatever
      // the CDValue holds after the set.
      SetPropByIndex(DATOPERSONAL_VALUE, CDVALUE.getValue());
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("DatoPersonalizzato", "setValue", _e);
    }
    return -1;
  }
  public IDVariant getDescription()
  {
    return CDVALUE.getDescription();
  }
  // No table of its own: saving stores (or deletes) the wrapped CD*Value row
  public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
  {
    try {
      // Only phase 0 stores anything. A deleted value whose CDValue still reports Inserted is left
      // unsaved.
      if (Phase.equals(new IDVariant(0L), true)) {
        if (Deleted()) {
          if (!CDVALUE.Inserted()) {
            CDVALUE.set_Deleted(true);
            CDVALUE.SaveToDB();
          }
        } else if (Updated())
          CDVALUE.SaveToDB();
      }
      // Skip is set to -1 in every phase that does not throw.
      Skip.set(new IDVariant(-1L));
    } catch (Exception _e) { throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e); }
  }
}

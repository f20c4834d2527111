/*
 * Stores the integer value of one reference custom-data field as a row of REFDATA_INTEGER_VALUES,
 * and is the concrete integer case of RefdataValue. GetConcreteInstance looks the row up by
 * reference and field, and builds a new one for the destination record when none is stored.
 * setValue converts the input to an integer and records the destination. Metadata, built once,
 * inherits a base from the RefdataValue metadata and links the field column to RefdataInfo.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// Integer value of a reference custom-data field (RefdataInfo DATATYPE 1), over REFDATA_INTEGER_VALUES
public class RefdataIntegerValue extends RefdataValue {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Indexes match the metadata order. GetConcreteInstance sets 5 and 2 as the lookup keys, and
   * setValue writes 4 and 3.
   */
  public static int REFDINTEVALU_ID = 1;
  public static int REFDINTEVALU_IDDATOPRIFER = 2;
  public static int REFDINTEVALU_IDDESTINATIO = 3;
  public static int REFDINTEVALU_VALUE = 4;
  public static int REFDINTEVALU_IDRIFERIMENT = 5;
  public static int MAX_VARS = 5;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDORefdataIntegerValue;

  public void setIDDATOPRIFER(IDVariant NewValue) { ChangePropDirect(REFDINTEVALU_IDDATOPRIFER, NewValue, false); }
  public void setIDDESTINATIO(IDVariant NewValue) { ChangePropDirect(REFDINTEVALU_IDDESTINATIO, NewValue, false); }
  public void setVALUE(IDVariant NewValue) { ChangePropDirect(REFDINTEVALU_VALUE, NewValue, false); }
  public void setIDRIFERIMENT(IDVariant NewValue) { ChangePropDirect(REFDINTEVALU_IDRIFERIMENT, NewValue, false); }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public RefdataIntegerValue() {
  }

  public RefdataIntegerValue(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // The held in-memory database is replaced only when none is held or the new one has a larger
    // DBSize, and the entry point is fixed on the first bind.
    boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if ((MainFrm == null) || IMDBChanged) {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The five-slot property array is created only on the first bind.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public IDConnection GetDBObj(boolean Open) {
    try {
      // Open chooses DBO() over GetDB(). An exception falls back to the superclass connection.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  public static synchronized DOMDObj GetDOMD_RefdataIntegerValue() {
    if (MDORefdataIntegerValue != null)
      return MDORefdataIntegerValue;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "RefdataIntegerValue";
    MD.UIName = "Refdata Integer Value";
    // The base metadata comes from RefdataValue. If that lookup throws, BaseMD is left unset and
    // building goes on.
    try {
      MD.BaseMD = MyMDOInit.GetMetaData("RefdataValue");
    } catch (Exception ex) {
    }
    MD.DBCode = "REFDATA_INTEGER_VALUES";
    MD.DBSchema = "QduezeronetDev..";
    // A sequence is named for new rows, matching the ID property marked as counter and primary
    // key.
    MD.SequenceCode = "REFDATA_INTEGER_VALUES_ID_REFDATA_INTEGER";
    MD.DBType = 256;
    MD.SetNumProp(5);
    MD.SetNumOtherProp(0);
    DOMDProp MDP;

    MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1;
    MDP.ObjTag = "ID"; MDP.Name = "ID"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    MDP.DBCode = "ID_REFDATA_INTEGER"; MDP.PK = true; MDP.Nullable = false; MDP.Counter = true;

    MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2;
    MDP.ObjTag = "IDDATOPRIFER"; MDP.Name = "IDDatopersRiferimento"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    // IDDATOPRIFER is linked to RefdataInfo: that document's ID property (index 1) maps to this
    // document's property 2, under the named foreign key.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefdataInfo", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_REFDATA_INTEGER_VALUES_ID_EVA_REF_CDATA");
    DOC.SetLinkedProp(0, RefdataInfo.REFDATAINFO_ID, REFDINTEVALU_IDDATOPRIFER);
    MDP.DBCode = "ID_EVA_REF_CDATA"; MDP.FK = true; MDP.Nullable = false;

    MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3;
    MDP.ObjTag = "IDDESTINATIO"; MDP.Name = "IDDestination"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    // IDDESTINATIO is stored in ID_MODULE_REC_ID and cannot be null, so every new row needs a
    // destination before it is saved.
    MDP.DBCode = "ID_MODULE_REC_ID"; MDP.Nullable = false;

    MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4;
    MDP.ObjTag = "VALUE"; MDP.Name = "VALUE"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    MDP.DBCode = "VALUE";

    MDP = new DOMDProp(); MD.SetProp(5, MDP); MDP.Index = 5;
    MDP.ObjTag = "IDRIFERIMENT"; MDP.Name = "IDRiferimento"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    MDP.DBCode = "ID_EVA_REFERENCES"; MDP.Nullable = false;

    MD.SetNumColl(0);
    MDORefdataIntegerValue = MD;
    return MD;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_RefdataIntegerValue();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public void Init() throws Exception {
    // Defaults are applied before MDOInit.Init, the same order as in RefdataInfo.
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Indexes 1 to 5 are written straight into aVars; others go to the superclass.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  // Loads the value of the field for the reference, or a new one for the destination record if none is stored
  public static RefdataValue GetConcreteInstance(IDVariant mainID, RefdataInfo rDataInfo, IDVariant idDestination, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    try {
      RefdataIntegerValue v_RFV = new RefdataIntegerValue(MainFrm, IMDB);
      // The reference ID and field ID are set before LoadFromDB, so they select which stored row
      // is loaded.
      v_RFV.setIDRIFERIMENT(new IDVariant(mainID));
      v_RFV.setIDDATOPRIFER(rDataInfo.getID());
      try {
        // A loaded row keeps its stored destination. Only a new row gets idDestination, in the
        // catch below.
        v_RFV.LoadFromDB();
      } catch (Exception e) {
        // When no row can be loaded, the document is initialized as new and given the destination
        // record.
        v_RFV.Init();
        v_RFV.setIDDESTINATIO(new IDVariant(idDestination));
      }
      return v_RFV;
    } catch (Exception _e) {
      // An outer failure is reported to ErrObj and null is returned.
      MainFrm.ErrObj.ProcError("RefdataIntegerValue", "GetConcreteInstance", _e);
    }
    return null;
  }

  public int setValue(IDVariant value, IDVariant idDestination) {
    try {
      // The value is converted with IDL.ToInteger before storing, and the destination is
      // overwritten on every call.
      setVALUE(IDL.ToInteger(value));
      setIDDESTINATIO(new IDVariant(idDestination));
      // Returns 0 on success; a failure is reported and gives -1.
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RefdataIntegerValue", "setValue", _e);
    }
    return -1;
  }
}

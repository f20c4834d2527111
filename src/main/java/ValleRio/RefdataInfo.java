/*
 * Describes one custom-data field of a reference type as a document over EVA_REFERENCE_CDATA, with
 * four properties addressed by 1-based index. Value documents such as RefdataIntegerValue link to
 * its ID and read DATATYPE to tell how a value is held. Metadata is built once per process.
 * SetMainFrm binds the entry point that supplies database connections, and Init and validation are
 * delegated to the MDOInit helpers.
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

// Reference custom-data field definition, over EVA_REFERENCE_CDATA (REFDATA_*_VALUES.ID_EVA_REF_CDATA points to it).
// DATATYPE: 1 integer, 2 float, 3 boolean, 4 combo, 5 text, 6 memo, 7 date, 16 float.
public class RefdataInfo extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Indexes match the Index values in GetDOMD_RefdataInfo. RefdataIntegerValue uses REFDATAINFO_ID
   * to map its field link.
   */
  public static int REFDATAINFO_ID = 1;
  public static int REFDATAINFO_IDTIPORIFERI = 2;
  public static int REFDATAINFO_NAME = 3;
  public static int REFDATAINFO_DATATYPE = 4;
  public static int MAX_VARS = 4;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDORefdataInfo;
  public IDVariant getID() { return GetPropDirect(REFDATAINFO_ID); }
  public IDVariant getDATATYPE() { return GetPropDirect(REFDATAINFO_DATATYPE); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public RefdataInfo()
  {
  }
  public RefdataInfo(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // The held in-memory database is replaced only when none is held or the new one has a larger
    // DBSize, and the entry point is taken only on the first bind.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       // The property array, four slots here, is allocated and initialized only on the first bind.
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
        // Open selects DBO() over GetDB(). Any exception returns the superclass connection.
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  public static synchronized DOMDObj GetDOMD_RefdataInfo()
  {
    // Built once under the class lock; the static field is set only after every property is added.
    if (MDORefdataInfo != null)
      return MDORefdataInfo;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "RefdataInfo";
    MD.UIName = "Datipers Riferimenti";
    MD.DBCode = "EVA_REFERENCE_CDATA";
    MD.DBSchema = "QduezeronetDev..";
    MD.DBType = 256;
    MD.SetNumProp(4);
    MD.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1;
    MDP.ObjTag = MDP.Name = "ID"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    // ID_EVA_REF_CDATA is the key that the value tables' field column points to.
    MDP.DBCode = "ID_EVA_REF_CDATA"; MDP.PK = true; MDP.Nullable = false;
    MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2;
    MDP.ObjTag = "IDTIPORIFERI"; MDP.Name = "IDTipoRiferimento"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    // A foreign key to the reference type, so each field definition belongs to one type.
    MDP.DBCode = "ID_EVA_REFERENCE_TYPES"; MDP.FK = true; MDP.Nullable = false;
    MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3;
    MDP.ObjTag = MDP.Name = "NAME"; MDP.Visible = true;
    MDP.DataType = 5; MDP.MaxLength = 80; MDP.vScale = 0;
    MDP.DBCode = "CDATA_NAME";
    MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4;
    MDP.ObjTag = MDP.Name = "DATATYPE"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    MDP.DBCode = "CDATA_TYPE"; MDP.Nullable = false;
    MD.SetNumColl(0);
    MDORefdataInfo = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_RefdataInfo();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  public IDDocument CreateDocument(String ClassName){
     try {
        // MyMDOInit is tried first and the entry point's factory second; the result is bound to
        // this document's entry point and database. A null result makes the bind throw, so null is
        // returned.
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d == null && MainFrm != null)
           d = MainFrm.CreateDocument(ClassName);
        d.SetMainFrm(MainFrm, IMDB);
        return d;
     }catch(Exception e) {
        System.err.println("[RefdataInfo.CreateDocument] Exception while creating document: " + e);
        return null;
     }
  }
  public void Init() throws Exception
  {
    // Defaults are applied before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Any index from 1 to 4 is written straight into aVars without a per-property setter; other
    // indexes go to the superclass.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
}

/*
 * Maps document type rows of DOC_TIPI_DOCUMENTO onto a document with a key, a description and a
 * distribution list reference flagged as a foreign key. The three-property metadata is written out
 * inline once and cached statically. GetMD passes the cached copy through
 * IOTConnector.InitMetadata for each instance. Binding, initialisation and validation follow the
 * same MDOInit-based pattern as CdataFieldInfo.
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

// Document type lookup, over DOC_TIPI_DOCUMENTO (DOC_DOCUMENTI.ID_TIPO_DOCUMENTO points to it)
public class DOCTIPIDOCUMENTO extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public static int DOCTIPIDOCUM_IDTIPODOCUME = 1;
  public static int DOCTIPIDOCUM_DESCRTIPODOC = 2;
  public static int DOCTIPIDOCUM_IDLISTADISTRIB = 3;
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDODOCTIPIDOCUMENTO;
  public IDVariant getIDTIPODOCUME() { return GetPropDirect(DOCTIPIDOCUM_IDTIPODOCUME); }
  public void setIDTIPODOCUME(IDVariant NewValue) { ChangePropDirect(DOCTIPIDOCUM_IDTIPODOCUME, NewValue, false); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public DOCTIPIDOCUMENTO()
  {
  }
  public DOCTIPIDOCUMENTO(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // A larger non-null in-memory database rebinds, and the frame from the first call is kept.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null)
          MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       // Allocated only while null, so a rebind keeps values already set.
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
  /**
   * Open picks DBO() over GetDB(); any exception falls back to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open) {
     try {
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  /**
   * Built on the first call and cached; unlike the event documents, no SequenceCode is set.
   */
  public static synchronized DOMDObj GetDOMD_DOCTIPIDOCUMENTO()
  {
    if (MDODOCTIPIDOCUMENTO != null)
      return MDODOCTIPIDOCUMENTO;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "DOCTIPIDOCUMENTO";
    MD.UIName = "DOC TIPI DOCUMENTO";
    MD.DBCode = "DOC_TIPI_DOCUMENTO";
    MD.DBSchema = "QduezeronetDev..";
    MD.DBType = 256;
    MD.SetNumProp(3);
    MD.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1;
    MDP.ObjTag = MDP.Name = "IDTIPODOCUME"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    MDP.DBCode = "ID_TIPO_DOCUMENTO"; MDP.PK = true; MDP.Nullable = false;
    MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2;
    MDP.ObjTag = MDP.Name = "DESCRTIPODOC"; MDP.Visible = true;
    MDP.DataType = 5; MDP.MaxLength = 80; MDP.vScale = 0;
    MDP.DBCode = "DESCR_TIPO_DOCUMENTO";
    MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3;
    MDP.ObjTag = MDP.Name = "IDLISTADISTRIB"; MDP.Visible = true;
    MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
    // Flagged as a foreign key without a linked document.
    MDP.DBCode = "ID_LISTA_DISTRIB"; MDP.FK = true;
    MD.SetNumColl(0);
    MDODOCTIPIDOCUMENTO = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_DOCTIPIDOCUMENTO();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  /**
   * Factory first, main frame second; if neither yields a document, the failing call is logged and
   * null returned.
   */
  public IDDocument CreateDocument(String ClassName){
     try {
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d == null && MainFrm != null)
           d = MainFrm.CreateDocument(ClassName);
        d.SetMainFrm(MainFrm, IMDB);
        return d;
     }catch(Exception e) {
        System.err.println("[DOCTIPIDOCUMENTO.CreateDocument] Exception while creating document: " + e);
        return null;
     }
  }
  public void Init() throws Exception
  {
    // Defaults come before the framework initialisation.
    InitDefaults();
    MDOInit.Init(this);
  }
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Indexes 1 to 3 write directly, so 3 sets IDLISTADISTRIB while 4 goes to IDDocument.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    // Validation is left entirely to MDOInit.
    MDOInit.InternalValidate(this, Reason, bError);
  }
}

/*
 * Describes one custom-data field definition row of CDATA_FIELDS with fifteen properties, among
 * them its section key, caption, type code, sequence, flags and value limits. The metadata is
 * built once from a table that holds one row per property, and it is cached statically; GetMD
 * returns it to each instance. Initialisation and validation go through the MDOInit routines. The
 * key getter is what CDFloatValue.GetConcreteInstance reads to tie a value to its field.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// Custom-data field definition, over CDATA_FIELDS (child collection CDATAFIELDSINFO of CdataSection).
// CDATA_TYPE: 1 integer, 2 float, 3 boolean, 4 combo, 5 text, 6 memo, 7 date, 8 and up module links, 16 float.
public class CdataFieldInfo extends IDDocument
{
  /**
   * Fixed by the first binding; GetDBObj and CreateDocument work through it.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * These indexes follow the order of rows in the table inside GetDOMD_CdataFieldInfo; reordering
   * one without the other puts properties on the wrong columns.
   */
  public static int CDATFIELINFO_IDCDATAFLD = 1;
  public static int CDATFIELINFO_IDCDATASEC = 2;
  public static int CDATFIELINFO_CAPTION = 3;
  public static int CDATFIELINFO_TYPE = 4;
  public static int CDATFIELINFO_SEQUENCE = 5;
  public static int CDATFIELINFO_ACTIVE = 6;
  public static int CDATFIELINFO_MANDATORY = 7;
  public static int CDATFIELINFO_MINVALUE = 8;
  public static int CDATFIELINFO_MAXVALUE = 9;
  public static int CDATFIELINFO_CMBVALUE = 10;
  public static int CDATFIELINFO_MANDAONCLOSU = 11;
  public static int CDATFIELINFO_DEPIDPARTERE = 12;
  public static int CDATFIELINFO_DEPRECPREVIE = 13;
  public static int CDATFIELINFO_READONLY = 14;
  public static int CDATFIELINFO_RUBRICA = 15;
  public static int MAX_VARS = 15;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDOCdataFieldInfo;
  public IDVariant getIDCDATAFLD() { return GetPropDirect(CDATFIELINFO_IDCDATAFLD); }
  public void setIDCDATAFLD(IDVariant NewValue) { ChangePropDirect(CDATFIELINFO_IDCDATAFLD, NewValue, false); }
  public IDVariant getCAPTION() { return GetPropDirect(CDATFIELINFO_CAPTION); }
  public IDVariant getTYPE() { return GetPropDirect(CDATFIELINFO_TYPE); }
  public IDVariant getACTIVE() { return GetPropDirect(CDATFIELINFO_ACTIVE); }
  public IDVariant getMANDATORY() { return GetPropDirect(CDATFIELINFO_MANDATORY); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public CdataFieldInfo()
  {
  }
  public CdataFieldInfo(MyWebEntryPoint mainfrm, IMDBObj imdb)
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
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  /**
   * Built on the first call and cached under the class lock.
   */
  public static synchronized DOMDObj GetDOMD_CdataFieldInfo()
  {
    if (MDOCdataFieldInfo != null)
      return MDOCdataFieldInfo;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "CdataFieldInfo";
    MD.UIName = "Cdata Field Info";
    MD.DBCode = "CDATA_FIELDS";
    MD.DBSchema = "QduezeronetDev..";
    MD.DBType = 256;
    MD.SetNumProp(15);
    MD.SetNumOtherProp(0);
    // index, ObjTag, column, DataType, MaxLength, scale
    Object[][] P = {
      {"IDCDATAFLD", "ID_CDATA_FLD", 1, 10, 0},
      {"IDCDATASEC", "ID_CDATA_SEC", 1, 10, 0},
      {"CAPTION", "CDATA_NAME", 5, 80, 0},
      {"TYPE", "CDATA_TYPE", 1, 10, 0},
      {"SEQUENCE", "SEQUENZA", 1, 10, 0},
      {"ACTIVE", "ATTIVO", 12, 1, 0},
      {"MANDATORY", "OBBLIGATORIO", 12, 1, 0},
      {"MINVALUE", "MIN_VALUE", 3, 19, 4},
      {"MAXVALUE", "MAX_VALUE", 3, 19, 4},
      {"CMBVALUE", "CMB_VALUE", 9, 1073741823, 0},
      {"MANDAONCLOSU", "CHIUSURA", 12, 1, 0},
      {"DEPIDPARTERE", "ID_PARENT_TEMPLATE_REMOTE", 1, 10, 0},
      {"DEPRECPREVIE", "PREVIEW", 12, 1, 0},
      {"READONLY", "SOLO_LETTURA", 12, 1, 0},
      {"RUBRICA", "RUBRICA", 12, 1, 0}};
    // Property i takes row i - 1: for i = 4 that is TYPE on column CDATA_TYPE with data type 1,
    // length 10 and scale 0. The Integer casts work because every numeric literal in the table is
    // autoboxed to Integer.
    for (int i = 1; i <= P.length; i++) {
      DOMDProp MDP = new DOMDProp();
      MD.SetProp(i, MDP);
      MDP.Index = i;
      MDP.ObjTag = MDP.Name = (String)P[i - 1][0];
      MDP.DBCode = (String)P[i - 1][1];
      MDP.DataType = (Integer)P[i - 1][2];
      MDP.MaxLength = (Integer)P[i - 1][3];
      MDP.vScale = (Integer)P[i - 1][4];
      MDP.Visible = true;
    }
    // Key and foreign-key flags are applied after the loop because the table carries only name,
    // column, type, length and scale.
    MD.GetProp(CDATFIELINFO_IDCDATAFLD).PK = true;
    MD.GetProp(CDATFIELINFO_IDCDATAFLD).Nullable = false;
    DOMDProp MDP = MD.GetProp(CDATFIELINFO_IDCDATASEC);
    // Ties property 2 to CdataSection's key in slot 0 of the link.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataSection", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CDATA_FIELD_ID_CDATA_SEC");
    DOC.SetLinkedProp(0, CdataSection.CDATASECTION_IDCDATASEC, CDATFIELINFO_IDCDATASEC);
    MDP.FK = true;
    MDP.Nullable = false;
    MD.SetNumColl(0);
    MDOCdataFieldInfo = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CdataFieldInfo();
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
        System.err.println("[CdataFieldInfo.CreateDocument] Exception while creating document: " + e);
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
    // Indexes 1 to 15 write directly; anything else goes to IDDocument.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    // Validation for this document is left entirely to MDOInit.
    MDOInit.InternalValidate(this, Reason, bError);
  }
}

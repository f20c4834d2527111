/*
 * Holds one import/export column description purely in memory. It has five transient properties
 * and no database table, plus two plain fields carrying the custom-data field info and a lookup
 * map. The static create method builds a bound instance, runs Init, then fills the five properties
 * through SetPropByIndex and assigns the two fields. Metadata is built once from parallel name and
 * type arrays and shared by all instances.
 */
package ValleRio;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

// Import/export column descriptor, held in memory (QualibusDocument collection "ImportMetadata"):
// either a standard property (PROPERTINDEX) or a custom-data field (CDATFIELINFO)
public class ImportMetadato extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Indexes 1 to 5 follow the order of the name array in GetDOMD_ImportMetadato.
   */
  public static int IMPORTMETADA_SEQUENCE = 1;
  public static int IMPORTMETADA_CAPTION = 2;
  public static int IMPORTMETADA_PROPERTINDEX = 3;
  public static int IMPORTMETADA_MANDATORY = 4;
  public static int IMPORTMETADA_LOOKUPCLASS = 5;
  public static int MAX_VARS = 5;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  private static DOMDObj MDOImportMetadato;
  public CdataFieldInfo CDATFIELINFO = null;  // null for a standard property
  public IDMap LOOKUPMAP = null;
  public IDVariant getCAPTION() { return GetPropDirect(IMPORTMETADA_CAPTION); }
  public IDVariant getPROPERTINDEX() { return GetPropDirect(IMPORTMETADA_PROPERTINDEX); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public ImportMetadato()
  {
  }
  public ImportMetadato(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinding needs a non-null IMDB with a larger DBSize than the current one, unless no frame
    // is bound yet.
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
  public static synchronized DOMDObj GetDOMD_ImportMetadato()
  {
    if (MDOImportMetadato != null)
      return MDOImportMetadato;
    DOMDObj MD = new DOMDObj();
    MD.ObjTag = "ImportMetadato";
    MD.UIName = "Import Metadato";
    MD.SetNumProp(5);
    MD.SetNumOtherProp(0);
    // P and T are read in step: the name at position i-1 gets the type at the same position.
    String[] P = {"SEQUENCE", "CAPTION", "PROPERTINDEX", "MANDATORY", "LOOKUPCLASS"};
    int[] T = {1, 5, 1, 11, 5};
    for (int i = 1; i <= P.length; i++) {
      DOMDProp MDP = new DOMDProp();
      MD.SetProp(i, MDP);
      MDP.Index = i;
      MDP.ObjTag = MDP.Name = P[i - 1];
      MDP.Transient = true;
      MDP.DataType = T[i - 1];
      // Type 5 entries get length 255 and all others 10. So CAPTION and LOOKUPCLASS become 255,
      // and SEQUENCE, PROPERTINDEX and MANDATORY become 10.
      MDP.MaxLength = T[i - 1] == 5 ? 255 : 10;
    }
    MD.SetNumColl(0);
    MDOImportMetadato = MD;
    return MD;
  }
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_ImportMetadato();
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
    // With BASE_VARS at 0, indexes 1 to 5 are written directly; anything else goes to the
    // inherited setter.
    if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
      ChangePropDirect(Idx, NewValue, false);
    else
      super.SetPropByIndex(Idx, NewValue);
  }
  public static ImportMetadato create(IDVariant sequence, IDVariant caption, IDVariant propertyIndex, CdataFieldInfo cdataFieldInfo,
                                      IDVariant mandatory, IDVariant lookupClass, IDMap lookupMap, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    try {
      ImportMetadato v_IM = new ImportMetadato(MainFrm, IMDB);
      // Init runs before the properties are set, so the values given here are applied after
      // whatever Init assigns.
      v_IM.Init();
      v_IM.SetPropByIndex(IMPORTMETADA_SEQUENCE, new IDVariant(sequence));
      v_IM.SetPropByIndex(IMPORTMETADA_CAPTION, new IDVariant(caption));
      v_IM.SetPropByIndex(IMPORTMETADA_PROPERTINDEX, new IDVariant(propertyIndex));
      v_IM.SetPropByIndex(IMPORTMETADA_MANDATORY, new IDVariant(mandatory));
      v_IM.SetPropByIndex(IMPORTMETADA_LOOKUPCLASS, new IDVariant(lookupClass));
      // These two fields are not properties, so they are stored as plain references.
      v_IM.CDATFIELINFO = cdataFieldInfo;
      v_IM.LOOKUPMAP = lookupMap;
      return v_IM;
    } catch (Exception _e) {
      // On any exception the error is reported through the frame's ErrObj and null is returned.
      MainFrm.ErrObj.ProcError("ImportMetadato", "create", _e);
    }
    return null;
  }
}

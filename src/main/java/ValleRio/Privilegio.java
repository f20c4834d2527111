/*
 * Represents one row of the NGT_PRIVILEGI table as an in-memory document, keyed by a user id and
 * an application id and carrying a PRIVILEGI value plus fourteen flag columns. Typed getters and
 * setters, and the index dispatch in SetPropByIndex, read and write the base class value slots
 * through the PRIVILEGIO_* indices, which match the numbering of the column metadata. That
 * metadata is built once in a static, shared object that also holds the key lookup query. An
 * instance must be bound to a frame and database object through SetMainFrm before it can reach
 * helpers, connections or the description builder. The static CreatePrivilegio factory can
 * redirect creation to another class chosen with SetClassName.
 */
package ValleRio;

import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class Privilegio extends IDDocument {

// *-----* Variable Declarations *-----*

  private MyWebEntryPoint MainFrm;
  /**
   * Database object bound in SetMainFrm; it is replaced only by a non-null one whose DBSize is
   * larger than the current one.
   */
  private IMDBObj IMDB;

  /**
   * Class shared by every CreatePrivilegio call; while it is null, the factory builds this exact
   * class directly.
   */
  private static String ClassName = null;

// *-----* Property Indices *-----*

  public static int     PRIVILEGIO_IDUTENTE = 1;
  /**
   * Property indices start at 1 and must match the SetProp slot numbers in GetDOMD_Privilegio,
   * because both getters and setters address value slots by these numbers.
   */
  public static int PRIVILEGIO_IDAPPLICAZIO = 2;
  public static int      PRIVILEGIO_PRIVILEGI = 3;
  public static int       PRIVILEGIO_PRIVREAD = 4;
  public static int    PRIVILEGIO_PRIVEXECUTE = 5;
  public static int     PRIVILEGIO_PRIVINSERT = 6;
  public static int     PRIVILEGIO_PRIVUPDATE = 7;
  public static int     PRIVILEGIO_PRIVDELETE = 8;
  public static int      PRIVILEGIO_PRIVPRINT = 9;
  public static int     PRIVILEGIO_PRIVEXPORT = 10;
  public static int      PRIVILEGIO_PRIVEMAIL = 11;
  public static int      PRIVILEGIO_PRIVPERS1 = 12;
  public static int      PRIVILEGIO_PRIVPERS2 = 13;
  public static int      PRIVILEGIO_PRIVPERS3 = 14;
  public static int      PRIVILEGIO_PRIVPERS4 = 15;
  public static int      PRIVILEGIO_PRIVPERS5 = 16;
  public static int      PRIVILEGIO_PRIVDATIP = 17;

  /**
   * Size of the value array allocated in SetMainFrm, together with BASE_VARS; with BASE_VARS at 0
   * that gives 17 slots.
   */
  public static int            MAX_VARS = 17;
  public static int          BASE_VARS = 0;
  public static int         BASE_COLLS = 0;

// *-----* Public Property Get *-----*

  public IDVariant getIDUTENTE(){return GetPropDirect(PRIVILEGIO_IDUTENTE);}

  public IDVariant getIDAPPLICAZIO(){return GetPropDirect(PRIVILEGIO_IDAPPLICAZIO);}

  public IDVariant getPRIVILEGI(){return GetPropDirect(PRIVILEGIO_PRIVILEGI);}

  public IDVariant getPRIVREAD(){return GetPropDirect(PRIVILEGIO_PRIVREAD);}

  public IDVariant getPRIVEXECUTE(){return GetPropDirect(PRIVILEGIO_PRIVEXECUTE);}

  public IDVariant getPRIVINSERT(){return GetPropDirect(PRIVILEGIO_PRIVINSERT);}

  public IDVariant getPRIVUPDATE(){return GetPropDirect(PRIVILEGIO_PRIVUPDATE);}

  public IDVariant getPRIVDELETE(){return GetPropDirect(PRIVILEGIO_PRIVDELETE);}

  public IDVariant getPRIVPRINT(){return GetPropDirect(PRIVILEGIO_PRIVPRINT);}

  public IDVariant getPRIVEXPORT(){return GetPropDirect(PRIVILEGIO_PRIVEXPORT);}

  public IDVariant getPRIVEMAIL(){return GetPropDirect(PRIVILEGIO_PRIVEMAIL);}

  public IDVariant getPRIVPERS1(){return GetPropDirect(PRIVILEGIO_PRIVPERS1);}

  public IDVariant getPRIVPERS2(){return GetPropDirect(PRIVILEGIO_PRIVPERS2);}

  public IDVariant getPRIVPERS3(){return GetPropDirect(PRIVILEGIO_PRIVPERS3);}

  public IDVariant getPRIVPERS4(){return GetPropDirect(PRIVILEGIO_PRIVPERS4);}

  public IDVariant getPRIVPERS5(){return GetPropDirect(PRIVILEGIO_PRIVPERS5);}

  public IDVariant getPRIVDATIP(){return GetPropDirect(PRIVILEGIO_PRIVDATIP);}

// *-----* Public Property Let *-----*

  public void setIDUTENTE(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_IDUTENTE ,     NewVal ,false);}

  public void setIDAPPLICAZIO(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_IDAPPLICAZIO,     NewVal ,false);}

  public void setPRIVILEGI(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVILEGI,     NewVal ,false);}

  public void setPRIVREAD(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVREAD,     NewVal ,false);}

  public void setPRIVEXECUTE(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVEXECUTE,     NewVal ,false);}

  public void setPRIVINSERT(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVINSERT,     NewVal ,false);}

  public void setPRIVUPDATE(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVUPDATE,     NewVal ,false);}

  public void setPRIVDELETE(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVDELETE,     NewVal ,false);}

  public void setPRIVPRINT(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPRINT,     NewVal ,false);}

  public void setPRIVEXPORT(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVEXPORT,     NewVal ,false);}

  public void setPRIVEMAIL(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVEMAIL,     NewVal ,false);}

  public void setPRIVPERS1(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPERS1,     NewVal ,false);}

  public void setPRIVPERS2(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPERS2,     NewVal ,false);}

  public void setPRIVPERS3(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPERS3,     NewVal ,false);}

  public void setPRIVPERS4(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPERS4,     NewVal ,false);}

  public void setPRIVPERS5(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVPERS5,     NewVal ,false);}

  public void setPRIVDATIP(IDVariant  NewVal ){ChangePropDirect(PRIVILEGIO_PRIVDATIP,     NewVal ,false);}

  public static void ImdbInit(IMDBObj iMDB) {
  }

// *-----* Class Initialization *-----*

  public Privilegio() {
  }

  public Privilegio(MyWebEntryPoint f, IMDBObj iMDB) {
    // With a null frame nothing is bound, and the object stays without a frame until SetMainFrm is
    // called explicitly.
    if(f != null)
      SetMainFrm(f, iMDB);
  }

  public void SetMainFrm(Object f, Object iMDB) {
    // A new database object wins only if one is given and either none is bound yet or the new one
    // is larger; for example, a bound DBSize of 3 is replaced by one of 5, but not by one of 2.
    boolean IMDBChanged = (iMDB != null) && (IMDB == null || ((IMDBObj)iMDB).DBSize() > IMDB.DBSize());
    if(MainFrm == null || IMDBChanged) {
      // Only the first frame is kept; later calls can swap the database object but never the
      // frame.
      if(MainFrm == null)
        MainFrm = (MyWebEntryPoint) f;
      IMDB = (IMDBObj)iMDB;
      // The value array and its initialisation run once per instance, so rebinding to a larger
      // database object keeps the property values already set.
      if(aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Each collection reported by the metadata receives the same frame and database object, so
      // documents reached through them share this binding.
      for(int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(iMDB);
      }
      // The base class is told last, after the fields and collections above are already set.
      super.SetMainFrm(f, iMDB);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper() {
    // Without a bound frame there is no helper, and the caller receives null.
    if(MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if(MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if(MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }

  public HashMap GetSchemaCache() {
    if(MainFrm != null)
      return MainFrm.SchemaCache;
    else
      return null;
  }

  /**
   * Open chooses DBO() over GetDB() on the frame's QualibusObject; any exception, including the
   * one raised when no frame is bound, falls back to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      return (Open)?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
    } catch(Exception e) {
      return super.GetDBObj(Open);
    }
  }

// *-----* Meta-Data Information Dictionary *-----*

  static private DOMDObj MDOPrivilegio;

  /**
   * Builds the metadata on first call and returns the cached static object afterwards, so every
   * instance and caller shares and can change the same DOMDObj; synchronization keeps two threads
   * from building it twice.
   */
  public static synchronized DOMDObj GetDOMD_Privilegio() {
    DOMDProp MDP;
    if(MDOPrivilegio != null)
      return MDOPrivilegio;
    MDOPrivilegio = new com.progamma.doc.DOMDObj();
    MDOPrivilegio.ObjTag = "Privilegio";
    MDOPrivilegio.ObjGUID = "C212BD02-0D77-4B37-A0E2-5EE0FE35EAB7";
    MDOPrivilegio.UIName = "Privilegio";
    MDOPrivilegio.Services = 0;
    MDOPrivilegio.BaseProps = 0;
    MDOPrivilegio.BaseOtherProps = 0;
    MDOPrivilegio.BaseColls = 0;
    MDOPrivilegio.DBCode = "NGT_PRIVILEGI";
    MDOPrivilegio.DBSchema = "QduezeronetDev..";
    MDOPrivilegio.SequenceCode = "NGT_PRIVILEGI_$F";
    MDOPrivilegio.DBType = 256;
    // The key lookup selects 1 for a row that matches both key columns; the ~~IDUTENTE~~ and
    // ~~IDAPPLICAZIONE~~ placeholders are filled from the document properties named in the second
    // string.
    MDOPrivilegio.AddQuery("6374F6A4-91C9-46FB-A41D-02BC1385D8BB", "NGTPRIVILEGI_PK", "select 1 from NGT_PRIVILEGI where ID_UTENTE=~~IDUTENTE~~ and ID_APPLICAZIONE=~~IDAPPLICAZIONE~~", "~~!IDUTENTE~~=~~IDUTENTE~~, ~~!IDAPPLICAZIONE~~=~~IDAPPLICAZIONE~~", 1);
    MDOPrivilegio.SetNumProp(17);
    MDOPrivilegio.SetNumOtherProp(0);

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDUTENTE";
    MDP.Name = "IDUTENTE";
    MDP.UIName = "ID UTENTE";
    MDP.GUID = "30FBF417-324D-44B8-B7C3-BFC3BDCDD4F9";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_UTENTE";
    // The user id and the application id are the composite key, and neither column may be null.
    MDP.PK = true;
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDAPPLICAZIO";
    MDP.Name = "IDAPPLICAZIONE";
    MDP.UIName = "ID APPLICAZIONE";
    MDP.GUID = "41844E5D-6100-4D0B-AD0C-EF4F5B192B9D";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_APPLICAZIONE";
    MDP.PK = true;
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "PRIVILEGI";
    MDP.Name = "PRIVILEGI";
    MDP.UIName = "PRIVILEGI";
    MDP.GUID = "98F79D83-7FBB-4D3D-A926-6311CE04A42E";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "PRIVILEGI";

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "PRIVREAD";
    MDP.Name = "PRIVREAD";
    MDP.UIName = "PRIV READ";
    MDP.GUID = "8C4C12A0-0FA3-4B89-9506-F3E60865FA67";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_READ";
    // Each flag column from 4 to 17 is marked as having a default, which InitDefaults supplies as
    // "N".
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "PRIVEXECUTE";
    MDP.Name = "PRIVEXECUTE";
    MDP.UIName = "PRIV EXECUTE";
    MDP.GUID = "AF07E79B-2C91-4D72-8C3F-3CB68EF23B7A";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_EXECUTE";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "PRIVINSERT";
    MDP.Name = "PRIVINSERT";
    MDP.UIName = "PRIV INSERT";
    MDP.GUID = "246A929E-8A7E-4C2B-AFE7-408151C9BE7F";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_INSERT";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "PRIVUPDATE";
    MDP.Name = "PRIVUPDATE";
    MDP.UIName = "PRIV UPDATE";
    MDP.GUID = "84B29843-B44D-4116-9887-BB6193FAC1C2";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_UPDATE";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(8, MDP);
    MDP.Index = 8;
    MDP.ObjTag = "PRIVDELETE";
    MDP.Name = "PRIVDELETE";
    MDP.UIName = "PRIV DELETE";
    MDP.GUID = "AA1C2165-B5BB-4320-8B33-BE4543172D84";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_DELETE";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(9, MDP);
    MDP.Index = 9;
    MDP.ObjTag = "PRIVPRINT";
    MDP.Name = "PRIVPRINT";
    MDP.UIName = "PRIV PRINT";
    MDP.GUID = "3E67F140-9EFF-4260-8B4B-1A584C752CA4";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PRINT";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(10, MDP);
    MDP.Index = 10;
    MDP.ObjTag = "PRIVEXPORT";
    MDP.Name = "PRIVEXPORT";
    MDP.UIName = "PRIV EXPORT";
    MDP.GUID = "8EEBACAB-CDD9-4870-A05D-3FC0D2B15EF8";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_EXPORT";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(11, MDP);
    MDP.Index = 11;
    MDP.ObjTag = "PRIVEMAIL";
    MDP.Name = "PRIVEMAIL";
    MDP.UIName = "PRIV EMAIL";
    MDP.GUID = "210EE324-5659-4034-9716-60319EDE0C0E";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_EMAIL";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(12, MDP);
    MDP.Index = 12;
    MDP.ObjTag = "PRIVPERS1";
    MDP.Name = "PRIVPERS1";
    MDP.UIName = "PRIV PERS1";
    MDP.GUID = "15FC98AF-FFC0-48CC-9AB9-376A7E8DC9D8";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PERS1";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(13, MDP);
    MDP.Index = 13;
    MDP.ObjTag = "PRIVPERS2";
    MDP.Name = "PRIVPERS2";
    MDP.UIName = "PRIV PERS2";
    MDP.GUID = "E192D14B-8097-41DC-82B7-569A36A9D1DF";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PERS2";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(14, MDP);
    MDP.Index = 14;
    MDP.ObjTag = "PRIVPERS3";
    MDP.Name = "PRIVPERS3";
    MDP.UIName = "PRIV PERS3";
    MDP.GUID = "E80CF952-86CD-4113-AB90-7949A88F3764";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PERS3";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(15, MDP);
    MDP.Index = 15;
    MDP.ObjTag = "PRIVPERS4";
    MDP.Name = "PRIVPERS4";
    MDP.UIName = "PRIV PERS4";
    MDP.GUID = "1512DB97-3F96-47A1-A260-1C8B2CF9FBCE";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PERS4";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(16, MDP);
    MDP.Index = 16;
    MDP.ObjTag = "PRIVPERS5";
    MDP.Name = "PRIVPERS5";
    MDP.UIName = "PRIV PERS5";
    MDP.GUID = "F77D4787-8510-4ECC-80A0-50458C4F4596";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_PERS5";
    MDP.HasDefault = true;

    MDP = new DOMDProp();
    MDOPrivilegio.SetProp(17, MDP);
    MDP.Index = 17;
    MDP.ObjTag = "PRIVDATIP";
    MDP.Name = "PRIVDATIP";
    MDP.UIName = "PRIV DATIP";
    MDP.GUID = "553AC050-C56A-46C9-AE61-F3E97E5ABB9A";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "PRIV_DATIP";
    MDP.HasDefault = true;
    // No collections are declared, so the loop over collections in SetMainFrm has nothing to visit
    // unless the metadata reports otherwise.
    MDOPrivilegio.SetNumColl(0);
    return MDOPrivilegio;
  }

  public DOMDObj GetMD() {
    // The shared metadata is passed through IOTConnector.InitMetadata with this instance's frame
    // on every call, not only when it is first built.
    DOMDObj md = GetDOMD_Privilegio();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) {
    try {
      // On any failure the error is printed to standard error and null is returned, so callers
      // must handle a null result.
      return MyMDOInit.GetMetaData(ClassName);
    } catch(Exception e) {
      System.err.println("[Privilegio.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName) {
    try {
      // The local initializer is asked first, and the frame is tried only when it yields nothing;
      // if both yield null, the SetMainFrm call throws, the catch logs it and null is returned.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if(d == null && MainFrm != null)
        d = MainFrm.CreateDocument(ClassName);
      // The new document is bound to this document's frame and database object, so both share one
      // context.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch(Exception e) {
      System.err.println("[Privilegio.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults() {

// *-----* Default Values *-----*

    setPRIVREAD(new IDVariant("N"));
    setPRIVEXECUTE(new IDVariant("N"));
    setPRIVINSERT(new IDVariant("N"));
    setPRIVUPDATE(new IDVariant("N"));
    setPRIVDELETE(new IDVariant("N"));
    setPRIVPRINT(new IDVariant("N"));
    setPRIVEXPORT(new IDVariant("N"));
    setPRIVEMAIL(new IDVariant("N"));
    setPRIVPERS1(new IDVariant("N"));
    setPRIVPERS2(new IDVariant("N"));
    setPRIVPERS3(new IDVariant("N"));
    setPRIVPERS4(new IDVariant("N"));
    setPRIVPERS5(new IDVariant("N"));
    setPRIVDATIP(new IDVariant("N"));
    super.InitDefaults();
  }

// *-----* Init Function *-----*

  public void Init() throws Exception {
    // Defaults are applied before MDOInit.Init, so that step already sees the "N" values.
    InitDefaults();
    MDOInit.Init(this);
  }

// *-----* Property Setter - by Index *-----*

  public void SetPropByIndex(int Idx, IDVariant value) {
     // Dispatches by index to the typed setter; for example, index 5 ends in setPRIVEXECUTE. Any
     // index outside 1 to 17 is passed to the base class.
     if(Idx == PRIVILEGIO_IDUTENTE)
      setIDUTENTE(value);
    else if(Idx == PRIVILEGIO_IDAPPLICAZIO)
      setIDAPPLICAZIO(value);
    else if(Idx == PRIVILEGIO_PRIVILEGI)
      setPRIVILEGI(value);
    else if(Idx == PRIVILEGIO_PRIVREAD)
      setPRIVREAD(value);
    else if(Idx == PRIVILEGIO_PRIVEXECUTE)
      setPRIVEXECUTE(value);
    else if(Idx == PRIVILEGIO_PRIVINSERT)
      setPRIVINSERT(value);
    else if(Idx == PRIVILEGIO_PRIVUPDATE)
      setPRIVUPDATE(value);
    else if(Idx == PRIVILEGIO_PRIVDELETE)
      setPRIVDELETE(value);
    else if(Idx == PRIVILEGIO_PRIVPRINT)
      setPRIVPRINT(value);
    else if(Idx == PRIVILEGIO_PRIVEXPORT)
      setPRIVEXPORT(value);
    else if(Idx == PRIVILEGIO_PRIVEMAIL)
      setPRIVEMAIL(value);
    else if(Idx == PRIVILEGIO_PRIVPERS1)
      setPRIVPERS1(value);
    else if(Idx == PRIVILEGIO_PRIVPERS2)
      setPRIVPERS2(value);
    else if(Idx == PRIVILEGIO_PRIVPERS3)
      setPRIVPERS3(value);
    else if(Idx == PRIVILEGIO_PRIVPERS4)
      setPRIVPERS4(value);
    else if(Idx == PRIVILEGIO_PRIVPERS5)
      setPRIVPERS5(value);
    else if(Idx == PRIVILEGIO_PRIVDATIP)
      setPRIVDATIP(value);
    else
      super.SetPropByIndex(Idx, value);
  }

// *-----* Other Prop Getter - by Index *-----*

  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

// *-----* Other Prop Setter - by Index *-----*

  public void SetOtherPropByIndex(int Idx, Object value) {
    super.SetOtherPropByIndex(Idx, value);
  }

// *-----* Collection Getter By Index *-----*

  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

// *-----* Utility Functions *-----*

  public void GetMasterQuery(String[] SQL, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SQL = new String[6];
    if(SQL[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQLBuff = new StringBuffer();
    for(int i = 0; i < 6; i++) {
      if(SQL[i] == null)
        continue;
      SQLBuff.append(SQL[i]);
      if(i == 2) {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQLBuff.toString()), new IDVariant(2L), AddWC);
        if(AddWC.stringValue().length() > 0) {
          if(SQL[i].length() == 0)
            SQLBuff.append(" where ");
          else
            SQLBuff.append(" and ");
          SQLBuff.append(AddWC);
        }
      }
    }
    SQLStmt.set(new IDVariant(SQLBuff.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    return "";
  }

// *-----* Standard Class Functions *-----*

  public static Privilegio CreatePrivilegio() {
    // Same as passing a null frame and a null database object; with no redirect class set, this
    // returns an unbound Privilegio.
    return CreatePrivilegio(null, null);
  }

  public static Privilegio CreatePrivilegio(Object f, Object iMDB) {
    return CreatePrivilegio(f, iMDB, null);
  }

  public static Privilegio CreatePrivilegio(Object f, Object iMDB, Object F) {
    Privilegio newobj = null;
    // With no redirect class, the object is constructed directly, and f must be a MyWebEntryPoint
    // or null, or the cast throws.
    if(ClassName == null)
      newobj = new Privilegio((MyWebEntryPoint)f, (IMDBObj)iMDB);
    else {
      // The third argument serves only as a fallback frame when f is null; when both are null, no
      // object is made and null is returned.
      if(f == null)
        f = F;
      if(f != null) {
        IWebEntryPoint app = ((IWebEntryPoint) f).GetApplication();
        // A name without a dot is created by the application itself; the result must be a
        // Privilegio or a subclass, or the cast throws.
        if(ClassName.lastIndexOf('.') == -1)
          newobj = (Privilegio) app.CreateDocument(ClassName);
        else {
          // Everything before the last dot names the component and the rest names the class; for
          // example, "A.B.Perm" looks up component "A.B" and creates "Perm" there.
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null)
            newobj = (Privilegio) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else {
            // A missing component is recorded as a message with the class name as a parameter, and
            // the factory returns null.
            app.getDTTObj().AddMsg(1, "", 191, "CreatePrivilegio", "Can't find component " + CompNameSpace + " while handling Privilegio class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn) {
    // This changes the class used by every later CreatePrivilegio call in the process, not only
    // the caller's.
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_Privilegio();
    // The concept is written into the shared static metadata, so it affects every instance; the
    // lock on the property object serializes writers of that property.
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    // OnShow receives the form name in a mutable variant and may change it; an empty name at the
    // end means no form opens and null is returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),  OpenAs, this);
    else
      return null;
  }

  public static boolean IsMyInstance(Object o) {
    return o instanceof Privilegio;
  }

  public static String GetClassName(boolean fullname) {
    // A full name gives "ValleRio.Privilegio"; otherwise the package prefix and its dot are cut
    // off when Glb.ClassWithPackage reports a package, which gives "Privilegio".
    return (fullname)?Privilegio.class.getName():
      (Glb.ClassWithPackage(Privilegio.class)?Privilegio.class.getName().substring(Privilegio.class.getPackage().getName().length()+1):Privilegio.class.getName());
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // MainFrm must already be bound here, since it is dereferenced before DocHelper is checked;
    // without a helper the call does nothing.
    if(MainFrm.DocHelper != null)
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    // Same forwarding rule as AfterSQLQuery: a bound frame is required, and a missing helper makes
    // this a no-op.
    if(MainFrm.DocHelper != null)
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

  // Builds a comma separated list of the custom privileges (Pers1..Pers4) that are enabled
  public IDVariant getPrivilegeDescription()
  {
    StringBuffer SQLStmt = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try {
      TransCount=0;

    // Starts an empty running value; each of the first four custom flags set to "Y" adds one
    // label, in order from 1 to 4.
    IDVariant v_PRIVILDESCRI = new IDVariant(0, 5);
    // The ternary chain compares the constant "1" against each case, so only the "Pers1" branch is
    // taken; the label and the ", " separator are passed to SH.Concat, whose result becomes the
    // new running value.
    if(getPRIVPERS1().equals(new IDVariant("Y"),true))
    v_PRIVILDESCRI = SH.Concat(v_PRIVILDESCRI, (new IDVariant("1").equals(new IDVariant("N")))?(new IDVariant("None")): (new IDVariant("1").equals(new IDVariant("1")))?(new IDVariant("Pers1")): (new IDVariant("1").equals(new IDVariant("2")))?(new IDVariant("Pers2")): (new IDVariant("1").equals(new IDVariant("3")))?(new IDVariant("Pers3")): (new IDVariant("1").equals(new IDVariant("4")))?(new IDVariant("Pers4")): (new IDVariant("1").equals(new IDVariant("5")))?(new IDVariant("Pers5")): new IDVariant(), new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
    // Same pattern for the second flag: the constant "2" picks the "Pers2" label.
    if(getPRIVPERS2().equals(new IDVariant("Y"),true))
    v_PRIVILDESCRI = SH.Concat(v_PRIVILDESCRI, (new IDVariant("2").equals(new IDVariant("N")))?(new IDVariant("None")): (new IDVariant("2").equals(new IDVariant("1")))?(new IDVariant("Pers1")): (new IDVariant("2").equals(new IDVariant("2")))?(new IDVariant("Pers2")): (new IDVariant("2").equals(new IDVariant("3")))?(new IDVariant("Pers3")): (new IDVariant("2").equals(new IDVariant("4")))?(new IDVariant("Pers4")): (new IDVariant("2").equals(new IDVariant("5")))?(new IDVariant("Pers5")): new IDVariant(), new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
    // Same pattern for the third flag: the constant "3" picks the "Pers3" label.
    if(getPRIVPERS3().equals(new IDVariant("Y"),true))
    v_PRIVILDESCRI = SH.Concat(v_PRIVILDESCRI, (new IDVariant("3").equals(new IDVariant("N")))?(new IDVariant("None")): (new IDVariant("3").equals(new IDVariant("1")))?(new IDVariant("Pers1")): (new IDVariant("3").equals(new IDVariant("2")))?(new IDVariant("Pers2")): (new IDVariant("3").equals(new IDVariant("3")))?(new IDVariant("Pers3")): (new IDVariant("3").equals(new IDVariant("4")))?(new IDVariant("Pers4")): (new IDVariant("3").equals(new IDVariant("5")))?(new IDVariant("Pers5")): new IDVariant(), new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
    // Same pattern for the fourth flag: the constant "4" picks the "Pers4" label. The fifth custom
    // flag is never examined.
    if(getPRIVPERS4().equals(new IDVariant("Y"),true))
    v_PRIVILDESCRI = SH.Concat(v_PRIVILDESCRI, (new IDVariant("4").equals(new IDVariant("N")))?(new IDVariant("None")): (new IDVariant("4").equals(new IDVariant("1")))?(new IDVariant("Pers1")): (new IDVariant("4").equals(new IDVariant("2")))?(new IDVariant("Pers2")): (new IDVariant("4").equals(new IDVariant("3")))?(new IDVariant("Pers3")): (new IDVariant("4").equals(new IDVariant("4")))?(new IDVariant("Pers4")): (new IDVariant("4").equals(new IDVariant("5")))?(new IDVariant("Pers5")): new IDVariant(), new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
return v_PRIVILDESCRI;
    } catch(Exception __lc_Err) {
      // Any exception, including one caused by an unbound frame, is reported through the frame's
      // error object, and an empty variant is returned.
      MainFrm.ErrObj.ProcError("Privilegio", "getPrivilegeDescription", __lc_Err);
      return new IDVariant();
    }

  }
}

/*
 * Defines a document type for one row of a history table, with an auto-counter key, a link to a
 * history list row, a related id and a single VALUE. Its four properties are read and written by
 * index through the inherited GetPropDirect/ChangePropDirect store. They are described by a static
 * metadata object that is built once and shared by every instance. SetMainFrm binds an instance to
 * the application frame and in-memory database, and most helpers return null or defer to the base
 * class until that has happened. GetConcreteInstance builds an instance for a given list and id
 * and then loads it, or falls back to defaults; setValue normalises a value into VALUE.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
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

public class RefCDHistoryDateValue extends RefCDHistoryValue {

 /**
  * Application frame this instance is bound to; it stays null until SetMainFrm runs, and many
  * helpers return null while it is unset.
  */
 private MyWebEntryPoint MainFrm = null;
 /**
  * In-memory database object; SetMainFrm replaces it only when a larger one (by DBSize) arrives.
  */
 private IMDBObj IMDB = null;

/**
 * Property indexes are 1-based and must match the SetProp positions in
 * GetDOMD_RefCDHistoryDateValue.
 */
public static int REFCDHISDAVA_IDREFCHISDAT=1;
public static int REFCDHISDAVA_IDREFCHISLIS=2;
public static int REFCDHISDAVA_IDEVAREFCDAT=3;
public static int REFCDHISDAVA_VALUE=4;
/**
 * MAX_VARS + BASE_VARS gives the size of aVars, four slots here.
 */
public static int MAX_VARS=4;
public static int BASE_VARS=0;
public static int BASE_COLLS=0;

 public IDVariant getIDREFCHISDAT() { return GetPropDirect(REFCDHISDAVA_IDREFCHISDAT); }
 public void setIDREFCHISDAT(IDVariant NewValue) { ChangePropDirect(REFCDHISDAVA_IDREFCHISDAT, NewValue, false); }

 public IDVariant getIDREFCHISLIS() { return GetPropDirect(REFCDHISDAVA_IDREFCHISLIS); }
 public void setIDREFCHISLIS(IDVariant NewValue) { ChangePropDirect(REFCDHISDAVA_IDREFCHISLIS, NewValue, false); }

 public IDVariant getIDEVAREFCDAT() { return GetPropDirect(REFCDHISDAVA_IDEVAREFCDAT); }
 public void setIDEVAREFCDAT(IDVariant NewValue) { ChangePropDirect(REFCDHISDAVA_IDEVAREFCDAT, NewValue, false); }

 public IDVariant getVALUE() { return GetPropDirect(REFCDHISDAVA_VALUE); }
 public void setVALUE(IDVariant NewValue) { ChangePropDirect(REFCDHISDAVA_VALUE, NewValue, false); }


//-----------------------------------------------------------------------------------------------------------------//
//                                          Constructor methods                                                    //
//-----------------------------------------------------------------------------------------------------------------//

 public RefCDHistoryDateValue() {}
 /**
  * With a null frame nothing is bound and the instance stays unattached until SetMainFrm is
  * called.
  */
 public RefCDHistoryDateValue(MyWebEntryPoint w, IMDBObj imdb) { if (w != null) SetMainFrm(w, imdb);}
 public static void ImdbInit(IMDBObj IMDB){}
 public void SetMainFrm(Object mainfrm, Object imdb) {
   // True only for a non-null imdb that is either the first one or larger than the current one, so
   // a smaller or null imdb never replaces a bound one.
   boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
   if (MainFrm == null || IMDBChanged) {
     // The frame is taken only on the first binding; later calls can change IMDB but not MainFrm.
     if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
     IMDB = (IMDBObj)imdb;
     // The value array is allocated and initialised once, so rebinding keeps property values
     // already set.
     if (aVars == null) {
       aVars = new IDVariant[MAX_VARS + BASE_VARS];
       MyMDOInit.Initialize(this);
     }
       DOMDObj MD = GetMD();
       // Each collection is pointed at the same frame and imdb so child documents share this
       // binding.
       for (int i = 1; i <= MD.GetNumColl(); i++) {
       IDCollection c = GetCollByIndex(i);
       c.set_MainFrm(MainFrm);
       c.set_imdb(imdb);
     }
     super.SetMainFrm(mainfrm, imdb);
   }
 }
 public Object GetMainFrm() { return MainFrm; }
 public IDDocHelper GetDocHelper() { if (MainFrm != null) return MainFrm.DocHelper; else return null; }
 public Object GetIMDB() { return IMDB; }
 public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
 public LinkedList GetModifiedList() { if (MainFrm != null) return MainFrm.DOModifiedList; else return null; }
 public HashMap GetSchemaCache() { if (MainFrm != null) return MainFrm.SchemaCache; else return null; }
 public IDConnection GetDBObj(boolean Open) {
   try {
     // If MainFrm is null, the dereference throws, the exception is swallowed, and the base class
     // connection is returned instead.
     return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
   } catch (Exception e) {
   }
   return super.GetDBObj(Open);
 }

//-----------------------------------------------------------------------------------------------------------------//
//                               Document Object Model Definition (with Other Props)                               //
//-----------------------------------------------------------------------------------------------------------------//

private static  String ClassName = null;
/**
 * Lazily built metadata cache shared by all instances; it is filled on first call and reused
 * afterwards.
 */
private static  DOMDObj MDORefCDHistoryDateValue = null;
  //<------------------------------------Meta Data Definition------------------------------------->//

  public static synchronized DOMDObj GetDOMD_RefCDHistoryDateValue() {
    // The method is synchronized, so concurrent first callers wait and then get the same object
    // rather than building two.
    if (MDORefCDHistoryDateValue != null)
		  return MDORefCDHistoryDateValue;

    MDORefCDHistoryDateValue = new DOMDObj();
    MDORefCDHistoryDateValue.ObjTag = "RefCDHistoryDateValue";
    MDORefCDHistoryDateValue.ObjGUID = "24551200-DC12-48A7-AD2E-54237A44B835";
    MDORefCDHistoryDateValue.UIName = "Ref CD History Date Value";
    MDORefCDHistoryDateValue.Services = 0;
    MDORefCDHistoryDateValue.BaseProps = 0;
    MDORefCDHistoryDateValue.BaseOtherProps = 0;
    MDORefCDHistoryDateValue.BaseColls = 0;
    try {
     // If the parent metadata lookup throws, the error is ignored and BaseMD stays unset.
     MDORefCDHistoryDateValue.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
    } catch (Exception e) {
    }
    MDORefCDHistoryDateValue.DBCode = "dbo.REFCDATA_HIST_DATE_VALUES";
    MDORefCDHistoryDateValue.DBSchema = "QduezeronetDev.";
    MDORefCDHistoryDateValue.SequenceCode = "REFCDATA_HIST_DATE_VALUES_ID_REFCDATA_HIST_DATE";
    MDORefCDHistoryDateValue.DBType = 256;
    // Uniqueness check on the key; the ~~NAME~~ placeholders use the property Name values defined
    // below.
    MDORefCDHistoryDateValue.AddQuery("A6138374-2C7F-4F31-83C8-051025E120E4", "REFCDATAHISTDATEVALUES_PK", "select 1 from dbo.REFCDATA_HIST_DATE_VALUES where ID_REFCDATA_HIST_DATE=~~IDREFCDATAHISTDATE~~", "~~!IDREFCDATAHISTDATE~~=~~IDREFCDATAHISTDATE~~", 1);
    // Checks that the referenced list row exists before the foreign key value is accepted.
    MDORefCDHistoryDateValue.AddQuery("AF24C906-DD73-4D6A-8DFE-3380BABFC8D5", "REFCDATAHISTDATEVALUES_FK_REFCDATA_HIST_DATE_VALUES_REFCDATA_HIST_LIST", "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~", "REFCDATA HIST LIST§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~", 3);
    MDORefCDHistoryDateValue.SetNumProp(4);
    MDORefCDHistoryDateValue.SetNumOtherProp(0);

    DOMDProp MDP = new DOMDProp();
    MDORefCDHistoryDateValue.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDREFCHISDAT";
    MDP.Name = "IDREFCDATAHISTDATE";
    MDP.UIName = "ID REFCDATA HIST DATE";
    MDP.GUID = "C7E5BE59-726F-44F8-89AF-C8B3B9E7B8B6";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_REFCDATA_HIST_DATE";
    MDP.PK = true;
    MDP.Nullable = false;
    // Marked as key, counter and non-nullable, so the key value comes from the counter rather than
    // from callers.
    MDP.Counter = true;

    MDP = new DOMDProp();
    MDORefCDHistoryDateValue.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDREFCHISLIS";
    MDP.Name = "IDREFCDATAHISTLIST";
    MDP.UIName = "ID REFCDATA HIST LIST";
    MDP.GUID = "D8567C4F-C0DC-4ED5-8ACF-15B005F0EC1D";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_REFCDATA_HIST_DATE_VALUES_REFCDATA_HIST_LIST");
    // Ties RefCDSnapshot's list id property to this document's index 2, matching the FK flag
    // below.
    DOC.SetLinkedProp(0, RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS, REFCDHISDAVA_IDREFCHISLIS);
    MDP.DBCode = "ID_REFCDATA_HIST_LIST";
    MDP.FK = true;
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDORefCDHistoryDateValue.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDEVAREFCDAT";
    MDP.Name = "IDEVAREFCDATA";
    MDP.UIName = "ID EVA REF CDATA";
    MDP.GUID = "FDCE6848-147E-4D7C-9850-6CD46F1CE699";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_EVA_REF_CDATA";
    // Not nullable and not a foreign key, so any value is accepted here as long as it is present.
    MDP.Nullable = false;

    MDP = new DOMDProp();
    MDORefCDHistoryDateValue.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "VALUE";
    MDP.Name = "VALUE";
    MDP.UIName = "VALUE";
    MDP.GUID = "B0E99086-8967-49FE-A452-954D58BD6BB3";
    MDP.Visible = true;
    MDP.DataType = 8;
    MDP.MaxLength = 14;
    MDP.vScale = 0;
    MDP.DBCode = "VALUE";
    // No collections are declared, so MD.GetNumColl() is 0 and the collection loop in SetMainFrm
    // does no work for this metadata.
    MDORefCDHistoryDateValue.SetNumColl(0);

    return MDORefCDHistoryDateValue;
  }

  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_RefCDHistoryDateValue();
    // Metadata is re-initialised against the current frame on every call, while the cached object
    // itself is shared.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  public DOMDObj GetMD(String ClassName) {
   try {
   return MyMDOInit.GetMetaData(ClassName);
   } catch(Exception e) {System.err.println("[RefCDHistoryDateValue.GetMD] Exception while computing MetaData: " + e); return null;}
  }

  public IDDocument CreateDocument(String ClassName) {
   try {
     // The local factory is tried first, then the frame; if both give null, SetMainFrm throws, the
     // message is printed, and null is returned.
     IDDocument d = MyMDOInit.CreateDocument(ClassName);
     if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
     d.SetMainFrm(MainFrm, IMDB);
     return d;
   } catch(Exception e) {System.err.println("[RefCDHistoryDateValue.CreateDocument] Exception while creating document: " + e); return null;}
  }

  public void InitDefaults() {
    super.InitDefaults();
  }

  /**
   * Defaults are applied before the framework initialisation, so the framework step sees them
   * already set.
   */
  public void Init() throws Exception { InitDefaults(); MDOInit.Init(this); }

  /**
   * Indexes 1 to 4 go to the typed setters; any other index is passed to the base class.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == REFCDHISDAVA_IDREFCHISDAT) setIDREFCHISDAT(NewValue);
    else if (Idx == REFCDHISDAVA_IDREFCHISLIS) setIDREFCHISLIS(NewValue);
    else if (Idx == REFCDHISDAVA_IDEVAREFCDAT) setIDEVAREFCDAT(NewValue);
    else if (Idx == REFCDHISDAVA_VALUE) setVALUE(NewValue);
    else super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx) { return super.GetCollByIndex(Idx); }
  //************** Queries ************************************************************************************

public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {}

public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return;}
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) if (SqlText[i] != null) {
      SQL.append(SqlText[i]);
      if (i == 2) {
        IDVariant AddWC = new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
        if (AddWC.stringValue().length() > 0) {
          if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
          SQL.append(AddWC);
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }

  //<-----------------------------end(Document Object Model Definition)------------------------->//

 public String GetDBExpr(int PropIdx) {

  return "";
 }

    //**********************static Factory and Utility methods******************************************************************
  public static RefCDHistoryDateValue CreateRefCDHistoryDateValue() {return CreateRefCDHistoryDateValue(null, null);}
  /**
   * The two-argument form passes no fallback frame, so a registered ClassName with a null frame
   * yields null.
   */
  public static RefCDHistoryDateValue CreateRefCDHistoryDateValue(Object mainfrm, Object imdb) {return CreateRefCDHistoryDateValue(mainfrm, imdb, null);}
  public static RefCDHistoryDateValue CreateRefCDHistoryDateValue(Object mainfrm, Object imdb, Object mainfrmCF) {
    RefCDHistoryDateValue newobj = null;
    // With no overriding class name registered, this class is built directly; otherwise creation
    // is delegated by name.
    if (ClassName == null) {
      newobj = new RefCDHistoryDateValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself; a dotted name such as
        // Comp.Doc is split into component Comp and document Doc.
        if (ClassName.lastIndexOf('.') == -1) newobj = (RefCDHistoryDateValue)(app.CreateDocument(ClassName));
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (RefCDHistoryDateValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }else {
            // An unknown component is logged through the application's message object, and null is
            // returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateRefCDHistoryDateValue", "Can't find component " + CompNameSpace + " while handling RefCDHistoryDateValue class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  /**
   * Registers the class name used by every later factory call; passing null restores direct
   * construction.
   */
  public static synchronized void SetClassName(String cn) {ClassName = cn;}
  //<----------------------------------end of(static Factory and Utility methods)------------------------------------>//

  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_RefCDHistoryDateValue();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Changes the shared metadata, so the new concept applies to all instances; the index must be
    // 1 to 4.
    synchronized(MPR) { MPR.Concept = Concept.stringValue();}
  }

 public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may rewrite the form name held in ClassName; if it ends up empty, no form is opened
    // and null is returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else return null;
  }

  public static boolean IsMyInstance(Object obj) { return (obj instanceof RefCDHistoryDateValue);  }
  /**
   * A short name drops the package prefix, so ValleRio.RefCDHistoryDateValue becomes
   * RefCDHistoryDateValue, unless Glb.ClassWithPackage says otherwise.
   */
  public static String GetClassName(boolean FullName) {return (FullName) ? RefCDHistoryDateValue.class.getName() : (Glb.ClassWithPackage(RefCDHistoryDateValue.class) ? RefCDHistoryDateValue.class.getName().substring(RefCDHistoryDateValue.class.getPackage().getName().length() + 1) : RefCDHistoryDateValue.class.getName());}

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);}

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);}


 /**
  * Returns 0 on success and -1 after reporting through the frame's error object; the frame must be
  * bound, or reporting the error itself fails.
  */
 public int setValue (IDVariant value) {
 StringBuffer ExtInfo = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
IDVariant v_FORMAT=null;
//* use datetime since value es sql datetime
//* convert to entry format
v_FORMAT =IDL.Format(value,new IDVariant("dd/mm/yyyy"),MainFrm);
IDVariant v_DD=null;
// Day is characters 1-2 of the rendered string.
v_DD = IDL.ToInteger ( IDL.Left(v_FORMAT , new IDVariant (2L)));
IDVariant v_MM=null;
// Month: the rightmost 7 characters are mm/yyyy, and their first 2 give mm.
v_MM = IDL.ToInteger ( IDL.Left(IDL.Right(v_FORMAT, new IDVariant (7L)), new IDVariant (2L)));
IDVariant v_YYYY=null;
// Year is the rightmost 4 characters.
v_YYYY = IDL.ToInteger ( IDL.Right(v_FORMAT , new IDVariant (4L)));
IDVariant v_DATEINPUTVAL=null;
// Rebuilding from year, month and day turns the value into a plain date.
v_DATEINPUTVAL  =IDL.ToDate(v_YYYY, v_MM, v_DD);
setVALUE(new IDVariant(v_DATEINPUTVAL));
return 0;
} catch (Exception _e) {
MainFrm.ErrObj.ProcError("RefCDHistoryDateValue","setValue",_e);
return -1;

}}public static RefCDHistoryValue GetConcreteInstance( RefdataInfo rci, IDVariant fkRefCDHystoryList, MyWebEntryPoint MainFrm, IMDBObj IMDB  ) {

 StringBuffer ExtInfo = new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
RefCDHistoryDateValue v_REFCDDV=null;
// The instance is bound to the given frame and imdb at construction, which LoadFromDB and Init
// depend on.
v_REFCDDV= new RefCDHistoryDateValue(MainFrm, IMDB);

// Sets the list foreign key first, so the row is located by its list and related id.
v_REFCDDV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));

//* CD EVA related immutable value
v_REFCDDV.setIDEVAREFCDAT(rci.getID());
//* Load if exists
try{
// A load failure, such as a missing row, is caught and the instance is initialised with defaults
// instead.
v_REFCDDV.LoadFromDB();
}
catch(Exception e3){
//* default this stuff
v_REFCDDV.Init();
}
// Returned as the base type so callers can treat every history value subtype the same way.
return (RefCDHistoryValue)v_REFCDDV;
} catch (Exception _e) {
// Errors outside the load attempt, including a failing Init, are reported and give null.
MainFrm.ErrObj.ProcError("RefCDHistoryDateValue","GetConcreteInstance",_e);
return null;

}}

}

/*
 * Binds one row of the CES_DOCUMENTI table to a document object with five indexed properties,
 * keyed by the pair ID_DOCUMENTO and ID_CESPITE and linked to three other document classes. A
 * single static metadata object, built lazily and shared by every instance, describes the columns,
 * keys, links and check queries, and GetMD passes it through IOTConnector before returning it.
 * Each instance is bound through SetMainFrm to a main form and an in-memory database, and it takes
 * its connection, doc helper, modified list and schema cache from that form. The static factories
 * build instances directly or, once a class name is set, through the application or a named
 * component.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

public class CESDOCUMENTI extends IDDocument {
  /**
   * Assigned only on the first SetMainFrm call that finds it null; later calls never replace it.
   */
  private MyWebEntryPoint MainFrm; // the Main Application Form
  /**
   * Replaced whenever SetMainFrm is given a non-null database larger than the current one.
   */
  private IMDBObj IMDB; // the In Memory Data Base
  /**
   * Read by CreateCESDOCUMENTI without locking, although SetClassName writes it under the class
   * lock.
   */
  private static String ClassName = null; // The current class name: if set the CESDOCUMENTI.CreateCESDOCUMENTI
                                          // will redirect to the component
                                          // defining that class name
  // other constants that may be useful when refering to property by code
  public static int CESDOCUMENTI_IDDOCUMENTO = 1;
  public static int CESDOCUMENTI_ID = 2;
  public static int CESDOCUMENTI_NOTE = 3;
  public static int CESDOCUMENTI_TAGAPPSYNC = 4;
  public static int CESDOCUMENTI_IDREVISIONE = 5;
  /**
   * MAX_VARS plus BASE_VARS sizes the value array that SetMainFrm allocates, so adding a property
   * means raising it.
   */
  public static int MAX_VARS = 5;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  // static instance for the MetaData description object
  private static DOMDObj MDOCESDOCUMENTI = null;

  // Class properties
  public IDVariant getIDDOCUMENTO() {
    return GetPropDirect(CESDOCUMENTI_IDDOCUMENTO);
  }

  public void setIDDOCUMENTO(IDVariant NewValue) {
    ChangePropDirect(CESDOCUMENTI_IDDOCUMENTO, NewValue, false);
  }

  public IDVariant getID() {
    return GetPropDirect(CESDOCUMENTI_ID);
  }

  public void setID(IDVariant NewValue) {
    ChangePropDirect(CESDOCUMENTI_ID, NewValue, false);
  }

  public IDVariant getNOTE() {
    return GetPropDirect(CESDOCUMENTI_NOTE);
  }

  public void setNOTE(IDVariant NewValue) {
    ChangePropDirect(CESDOCUMENTI_NOTE, NewValue, false);
  }

  public IDVariant getTAGAPPSYNC() {
    return GetPropDirect(CESDOCUMENTI_TAGAPPSYNC);
  }

  public void setTAGAPPSYNC(IDVariant NewValue) {
    ChangePropDirect(CESDOCUMENTI_TAGAPPSYNC, NewValue, false);
  }

  public IDVariant getIDREVISIONE() {
    return GetPropDirect(CESDOCUMENTI_IDREVISIONE);
  }

  public void setIDREVISIONE(IDVariant NewValue) {
    ChangePropDirect(CESDOCUMENTI_IDREVISIONE, NewValue, false);
  }

  // End dynamic properties implementation
  public static void ImdbInit(IMDBObj IMDB) {
  }

  /**
   * Leaves the instance unbound until SetMainFrm is called.
   */
  public CESDOCUMENTI() {
    // Nothing to do here
  }

  /**
   * With a null form nothing is bound, and the non-null database is ignored as well.
   */
  public CESDOCUMENTI(MyWebEntryPoint w, IMDBObj imdb) {
    if (w != null) {
      SetMainFrm(w, imdb);
    }
  }

  @Override
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // True only for a non-null database that is either the first one or has a larger DBSize; for
    // example, a current size of 3 and a new size of 5 rebinds, while a new size of 2 is ignored.
    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
    if ((MainFrm == null) || IMDBChanged) {
      if (MainFrm == null) {
        MainFrm = (MyWebEntryPoint) mainfrm;
      }
      IMDB = (IMDBObj) imdb;
      // The value array and the MyMDOInit setup happen once per instance, on the first bind.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // The metadata built below declares zero collections, so this loop does nothing unless the
      // metadata returned by GetMD reports some.
      for (int i = 1; i <= MD.GetNumColl(); i = i + 1) {
        // Set aMainFrm and aIMDB of every collection
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // Runs after the local fields are set, so the base class sees the same form and database.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) {
      return MainFrm.DocHelper;
    } else {
      return null;
    }
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm != null) {
      MainFrm.set_RefreshUI(true);
    }
  }

  /**
   * Returns the main form's own list, so every document bound to the same form shares it; the
   * result is null before binding.
   */
  public LinkedList GetModifiedList() {
    if (MainFrm != null) {
      return MainFrm.DOModifiedList;
    } else {
      return null;
    }
  }

  public HashMap GetSchemaCache() {
    if (MainFrm != null) {
      return MainFrm.SchemaCache;
    } else {
      return null;
    }
  }

  /**
   * Open true asks QualibusObject for DBO(), false for GetDB(); any exception, including the one
   * raised when no form is bound, falls back to the base connection.
   */
  @Override
  public IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  // Begin Class Metadata
  public static synchronized DOMDObj GetDOMD_CESDOCUMENTI() {
    DOMDProp MDP;
    DOMDLinkedDoc DOC;
    if (MDOCESDOCUMENTI != null) {
      return MDOCESDOCUMENTI;
    }
    MDOCESDOCUMENTI = new DOMDObj();
    MDOCESDOCUMENTI.ObjTag = "CESDOCUMENTI";
    MDOCESDOCUMENTI.ObjGUID = "165D19BA-01AD-43A6-92CD-1C7CB096C52C";
    MDOCESDOCUMENTI.UIName = "CES DOCUMENTI";
    MDOCESDOCUMENTI.Services = 0;
    MDOCESDOCUMENTI.BaseProps = 0;
    MDOCESDOCUMENTI.BaseOtherProps = 0;
    MDOCESDOCUMENTI.BaseColls = 0;
    MDOCESDOCUMENTI.DBCode = "CES_DOCUMENTI";
    MDOCESDOCUMENTI.DBSchema = "QduezeronetDev..";
    MDOCESDOCUMENTI.SequenceCode = "CES_DOCUMENTI_$F";
    MDOCESDOCUMENTI.DBType = 256;
    // The key check covers both key columns, and each of the three other queries checks that the
    // referenced row exists; query text refers to properties through ~~NAME~~ tokens.
    MDOCESDOCUMENTI.AddQuery("9CBAC0B6-8E23-455E-B64B-C17E82E60EA1", "CESDOCUMENTI_PK", "select 1 from CES_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~ and ID_CESPITE=~~ID~~", "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~, ~~!ID~~=~~ID~~", 1);
    // The section sign joins the display label to the property mapping in the fourth argument.
    MDOCESDOCUMENTI.AddQuery("FFE10A2D-0609-485B-B9E0-AF20563503BB", "CESDOCUMENTI_FK_CES_DOCUMENTI01", "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~", "Cespite" + '\u00A7' + "~~!ID~~=~~ID~~", 3);
    MDOCESDOCUMENTI.AddQuery("8B2BE17B-956A-4E44-9C06-B1B63F09942D", "CESDOCUMENTI_FK_CES_DOCUMENTI02", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento" + '\u00A7' + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
    MDOCESDOCUMENTI.AddQuery("753184BE-B32E-44C3-8B06-039740AF5789", "CESDOCUMENTI_FK_CES_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI" + '\u00A7' + "~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);

    // Create the property array and assign them
    MDOCESDOCUMENTI.SetNumProp(5);
    MDOCESDOCUMENTI.SetNumOtherProp(0);

    // Property 1 maps IDDOCUMENTO to column ID_DOCUMENTO; it is part of the primary key, a foreign
    // key and not nullable.
    MDP = new DOMDProp();
    MDOCESDOCUMENTI.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDDOCUMENTO";
    MDP.Name = "IDDOCUMENTO";
    MDP.UIName = "ID DOCUMENTO";
    MDP.GUID = "EF947A5A-D67D-4F7D-B36C-9DFB58552D38";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Linked Doc support
    DOC = new DOMDLinkedDoc("DocDocumento", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CES_DOCUMENTI02");
    // Pairs the DocDocumento key property with this document's property 1 under link
    // FK_CES_DOCUMENTI02.
    DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, CESDOCUMENTI.CESDOCUMENTI_IDDOCUMENTO);
    MDP.DBCode = "ID_DOCUMENTO";
    MDP.PK = true;
    MDP.FK = true;
    MDP.Nullable = false;
    // Property 2 is named ID but maps to column ID_CESPITE, the second key column, and links to
    // AltreAnagrafiche.
    MDP = new DOMDProp();
    MDOCESDOCUMENTI.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.GUID = "CD935EAA-1FA1-4582-99C0-F9AAACF469B3";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Linked Doc support
    DOC = new DOMDLinkedDoc("AltreAnagrafiche", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CES_DOCUMENTI01");
    DOC.SetLinkedProp(0, AltreAnagrafiche.ALTREANAGRAF_ID, CESDOCUMENTI.CESDOCUMENTI_ID);
    MDP.DBCode = "ID_CESPITE";
    MDP.PK = true;
    MDP.FK = true;
    MDP.Nullable = false;
    // NOTE is the only property with no key flag, no link and no Nullable setting.
    MDP = new DOMDProp();
    MDOCESDOCUMENTI.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "NOTE";
    MDP.Name = "NOTE";
    MDP.UIName = "NOTE";
    MDP.GUID = "CD53FE16-91D2-4073-B02E-95D8ADEDFE86";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.vScale = 0;
    MDP.DBCode = "NOTE";
    // TAGAPPSYNC is not nullable and marked HasDefault; InitDefaults supplies the value.
    MDP = new DOMDProp();
    MDOCESDOCUMENTI.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "TAGAPPSYNC";
    MDP.Name = "TAGAPPSYNC";
    MDP.UIName = "TAGAPPSYNC";
    MDP.GUID = "EFEEC29E-4612-4137-90FF-CFA9D12C5059";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "TAGAPPSYNC";
    MDP.Nullable = false;
    MDP.HasDefault = true;
    // IDREVISIONE is a foreign key to DocRevisione but not part of the primary key, and its
    // Nullable flag is never set here.
    MDP = new DOMDProp();
    MDOCESDOCUMENTI.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "IDREVISIONE";
    MDP.Name = "IDREVISIONE";
    MDP.UIName = "ID REVISIONE";
    MDP.GUID = "DA552AA4-CD8F-4E84-91C8-5C34C9CD7A5C";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Linked Doc support
    DOC = new DOMDLinkedDoc("DocRevisione", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_CES_DOCUMENTI_DOC_REVISIONI");
    DOC.SetLinkedProp(0, DocRevisione.DOCREVISIONE_IDREVISIONE, CESDOCUMENTI.CESDOCUMENTI_IDREVISIONE);
    MDP.DBCode = "ID_REVISIONE";
    MDP.FK = true;
    // Create the collection array and assign them
    MDOCESDOCUMENTI.SetNumColl(0);
    return MDOCESDOCUMENTI;
  }

  // Returns the MetaData structure
  public DOMDObj GetMD() {
    // Every caller gets the same shared object, so anything changed on it is seen by all
    // instances.
    DOMDObj MD = GetDOMD_CESDOCUMENTI();
    // Init Properties with data coming from the IOT
    IOTConnector.InitMetadata(GetMainFrm(), MD);
    return MD;
  }

  // Returns the MetaData structure of a different document
  public DOMDObj GetMD(String ClassName) {
    // Resolves metadata of another class by name; any exception is printed to stderr and yields
    // null.
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[CESDOCUMENTI.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  // Creates a document of another class
  public IDDocument CreateDocument(String ClassName) {
    try {
      // Looks in MyMDOInit first and asks the main form only when that returns null; any exception
      // is printed and yields null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null) { // try searching the concept in the main component
        if (MainFrm != null) {
          d = MainFrm.CreateDocument(ClassName);
        }
      }
      // Binds the new document to the same form and database as this one.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[CESDOCUMENTI.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  @Override
  public void InitDefaults() {
    // Sets "Y", which matches the HasDefault flag on property 4, before the base defaults run.
    setTAGAPPSYNC(new IDVariant("Y"));
    super.InitDefaults();
  }

  @Override
  public void Init() throws Exception {
    // Defaults come first, so TAGAPPSYNC already holds "Y" when MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }

  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Routes an index to its typed setter, for example 3 to setNOTE; any index outside 1 to 5 goes
    // to the base class.
    if (Idx == CESDOCUMENTI_IDDOCUMENTO) {
      setIDDOCUMENTO(NewValue);
    } else if (Idx == CESDOCUMENTI_ID) {
      setID(NewValue);
    } else if (Idx == CESDOCUMENTI_NOTE) {
      setNOTE(NewValue);
    } else if (Idx == CESDOCUMENTI_TAGAPPSYNC) {
      setTAGAPPSYNC(NewValue);
    } else if (Idx == CESDOCUMENTI_IDREVISIONE) {
      setIDREVISIONE(NewValue);
    } else {
      super.SetPropByIndex(Idx, NewValue);
    }
  }

  @Override
  public Object GetOtherPropByIndex(int Idx) {
    // The metadata declares no other properties, so all access goes to the base class.
    return super.GetOtherPropByIndex(Idx);
  }

  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  @Override
  public IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }

  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    // No custom query parts are defined, so the base implementation is used
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i = i + 1) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
            } else {
              SQL.append(" and ");
            }
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  /**
   * Delegates validation to MDOInit, which reports through bError.
   */
  public void InternalValidate(int Reason, IDVariant bError) {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    return "";
  }

  // Creates a new instance of the document
  public static CESDOCUMENTI CreateCESDOCUMENTI() {
    return CreateCESDOCUMENTI(null, null);
  }

  public static CESDOCUMENTI CreateCESDOCUMENTI(Object mainfrm, Object imdb) {
    return CreateCESDOCUMENTI(mainfrm, imdb, null);
  }

  /**
   * With no ClassName set this constructs directly; otherwise the result is null when both form
   * arguments are null or the named component cannot be found.
   */
  public static CESDOCUMENTI CreateCESDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF) {
    CESDOCUMENTI newobj = null;
    if (ClassName == null) {
      newobj = new CESDOCUMENTI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    } else {
      if (mainfrm == null) {
        // mainfrmCF is used only when mainfrm is null.
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A name with no dot is created by the application; otherwise it is split at the last dot,
        // so "A.B.Doc" yields component namespace "A.B" and class "Doc".
        if (ClassName.lastIndexOf('.') == -1) {
          // The created object must be a CESDOCUMENTI, or the cast throws ClassCastException.
          newobj = (CESDOCUMENTI) app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (CESDOCUMENTI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          } else {
            // A missing component is reported through the application's DTT object, and null is
            // returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateCESDOCUMENTI", "Can't find component " + CompNameSpace + " while handling CESDOCUMENTI class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  // Updates the ClassName used to load the class
  public static synchronized void SetClassName(String cn) {
    ClassName = cn;
  }

  // Changes the concept for a property
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_CESDOCUMENTI();
    // PropIdx selects the same 1-to-5 position used in the metadata.
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks the shared property object, because every instance reads the same metadata.
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    // OnShow can replace the form name held in this variant; if the result is empty, no form opens
    // and null is returned.
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    } else {
      return null;
    }
  }

  /**
   * Returns false for null, since instanceof is false for null.
   */
  public static boolean IsMyInstance(Object obj) {
    return obj instanceof CESDOCUMENTI;
  }

  public static String GetClassName(boolean FullName) {
    // With FullName false and Glb.ClassWithPackage true, the package name and its dot are cut off:
    // "ValleRio" is 8 characters, so substring(9) gives "CESDOCUMENTI".
    return FullName ? CESDOCUMENTI.class.getName() : Glb.ClassWithPackage(CESDOCUMENTI.class) ? CESDOCUMENTI.class.getName().substring(CESDOCUMENTI.class.getPackage().getName().length() + 1) : CESDOCUMENTI.class.getName();
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // This method is useful when we need to process the result set that had been
    // calculated for thie document ( on master table ) or collection.
    // Typical examples are value calculation or see if there are m:n relationships
    // to solve
    if (MainFrm.DocHelper != null) {
      // Forwards the result set only when the main form has a doc helper.
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    // This method is useful to get a property definition on the fly. Typically
    // useful for relational tables
    if (MainFrm.DocHelper != null) {
      // The helper fills PropertyDefinition in place; with no helper it is left untouched.
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
  }
}

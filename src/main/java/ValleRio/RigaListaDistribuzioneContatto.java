/*
 * A distribution-list row document whose recipient is a Contatto: it extends
 * RigaListaDistribuzione and adds one Contatto sub-document plus derived recipient fields.
 * SetMainFrm wires the main frame and IMDB into this row, a new Contatto and each collection, then
 * into the base class; it must run before loadAdditionalProperties, which reads CONTATTO.
 * loadAdditionalProperties copies IDCONTATTO into the contact, loads it, then fills RECIPIDESCRI,
 * COMPANDESCRI and EMAIL from the getters below. Metadata is built once into a static DOMDObj
 * chained to the base class metadata, and instances come from a static factory that can redirect
 * to a configured class name.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

/**
 * RigaListaDistribuzioneContatto definition
 **/

public class
  RigaListaDistribuzioneContatto
  extends RigaListaDistribuzione
{
  // Ref to MainFrm where documents have been created...
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database object handed to CONTATTO and every collection; replaced only when
   * SetMainFrm receives one reporting a larger DBSize.
   */
  private IMDBObj IMDB;

  public
  RigaListaDistribuzioneContatto()
  {

  }

  public
  RigaListaDistribuzioneContatto(
    MyWebEntryPoint w,
    IMDBObj imdb)
  {
    // With a null frame nothing is wired, so the caller must call SetMainFrm before using
    // CONTATTO.
    if (w != null)
      this.SetMainFrm(w, imdb);
  }

  public void
  SetMainFrm(
      Object mainfrm,
      Object imdb)
  {
    // True when a non-null imdb arrives and none is stored or it is larger; e.g. stored DBSize 3
    // and new 5 rewires, while new 2 leaves everything as is.
    boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    // Repeated calls with the same frame and an equal or smaller IMDB do nothing, so the wiring
    // below runs once per frame or IMDB growth.
    if (MainFrm == null || IMDBChanged) {
      // The first frame is kept; later calls never swap MainFrm even if a different one is passed.
      if (MainFrm == null) {
        this.MainFrm = (MyWebEntryPoint)mainfrm;
      }
      this.IMDB = (IMDBObj)imdb;
      // The variant array is allocated once, with MAX_VARS + BASE_VARS = 0 + 14 slots, before
      // MyMDOInit.Initialize fills it.
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // A new Contatto replaces any earlier one on each rewiring, so values loaded into the old
      // one are lost.
      CONTATTO = new Contatto(MainFrm, IMDB);
      DOMDObj MD = this.GetMD();
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = this.GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      CONTATTO.SetMainFrm(MainFrm, IMDB);
      // Base class wiring runs last, after this class's own members are set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object
  GetMainFrm()
  {
    return this.MainFrm;
  }

  public IDDocHelper
  GetDocHelper()
  {
    if (this.MainFrm != null)
      return this.MainFrm.DocHelper;
    return null;
  }

  public Object
  GetIMDB()
  {
    return this.IMDB;
  }

  /**
   * request a RefreshUI to framework
   */
  public void
  RefreshUI()
  {
    if (this.MainFrm != null)
      this.MainFrm.set_RefreshUI(true);
  }

  public LinkedList
  GetModifiedList()
  {
    if (this.MainFrm != null)
      return this.MainFrm.DOModifiedList;
    return null;
  }

  public HashMap
  GetSchemaCache()
  {
    if (this.MainFrm != null)
      return this.MainFrm.SchemaCache;
    return null;
  }

  /**
   * Get the database object
   */
  public IDConnection
  GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }

  /**
   * When non-null, the factory builds instances through the application by this name instead of
   * the constructor.
   */
  private static String ClassName = null;

  public static synchronized void
  SetClassName(String cn)
  {
    ClassName = cn;
  }

  public static void
  ImdbInit(IMDBObj IMDB)
  {
  }

  public void
  SetPropByIndex(
      int Idx,
      IDVariant NewValue)
  {
    // With no own properties, every index goes to the base class.
    switch (Idx)
    {
      default:
        super.SetPropByIndex(Idx, NewValue);
    }
  }

  public Object
  GetOtherPropByIndex(int Idx)
  {
    switch (Idx)
    {
    // Index 1 matches the single other-property defined in the metadata for CONTATTO.
    case 1: // CONTATTO
      return CONTATTO;
    }
    return super.GetOtherPropByIndex(Idx);
  }

  public void
  SetOtherPropByIndex(
      int Idx,
      Object NewValue)
  {
    switch (Idx)
    {
    case 1: // CONTATTO
      CONTATTO = (Contatto)NewValue;
      break;
    }
    // The base class also receives every value, including index 1 after the local assignment.
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection
  GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }

  public void
  GetMasterQuery(
      String[] SqlText,
      IDVariant MasterTableAlias,
      LinkedList ColAssignment)
  {
      super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }

  public void
  GetValueSource(
      IDVariant SQLStmt,
      LinkedList ColAssignment,
      IDCollection Coll,
      IDDocument DummyDoc)
  {

    // With every fragment null the branch below is skipped and the base GetValueSource builds the
    // query; when filled, fragment 2 is the point where OnSQLQuery can add a condition.
    String[] SqlText = {  null,
                      null,
                      null,
                      null,
                      null,
                      null };

    if (SqlText[0] != null)
    {
      StringBuffer SQL = new StringBuffer();
      IDVariant AddWC;
      for (int i=0; i < 6; i++)
      {
        if (SqlText[i] != null)
        {
          SQL.append(SqlText[i]);
          if (i == 2)
          {
            AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if ((AddWC.stringValue().length() > 0))
            {
              // An empty fragment 2 means no existing filter, so the extra condition opens with "
              // where ", otherwise it is joined with " and ".
              if ((SqlText[i].length() == 0))
                SQL.append(" where ");
              else
                SQL.append(" and ");
              SQL.append(AddWC);
            }
          }
        }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));
    }
    else super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);

  }

  public void
  InternalValidate(
      int Reason,
      IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String
  GetDBExpr(int PropIdx)
  {
    return super.GetDBExpr(PropIdx);
  }

  public static RigaListaDistribuzioneContatto
  CreateRigaListaDistribuzioneContatto()
  {
    return CreateRigaListaDistribuzioneContatto(null, null);
  }

  public static RigaListaDistribuzioneContatto
  CreateRigaListaDistribuzioneContatto(
      Object mainfrm,
      Object imdb)
  {
    return CreateRigaListaDistribuzioneContatto(mainfrm, imdb, null);
  }

  public static RigaListaDistribuzioneContatto
  CreateRigaListaDistribuzioneContatto(
      Object mainfrm,
      Object imdb,
      Object mainfrmCF)
  {
    RigaListaDistribuzioneContatto newobj = null;
    // Without a configured name the row is built directly; otherwise mainfrm, or mainfrmCF as
    // fallback, supplies the application, and a null frame leaves newobj null.
    if (ClassName == null)
      newobj = new RigaListaDistribuzioneContatto((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name such as "Comp.Doc" is split at its last dot into component namespace "Comp" and
        // document "Doc"; a name without a dot is created by the application itself.
        if (ClassName.lastIndexOf('.') == -1)
          newobj = (RigaListaDistribuzioneContatto)app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (RigaListaDistribuzioneContatto)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else
          {
            // A missing component is logged with the class name and the factory returns null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateRigaListaDistribuzioneContatto", "Can't find component "+CompNameSpace+" while handling RigaListaDistribuzioneContatto class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  public static int MAX_VARS = 0;
  public static int BASE_VARS = 14;
  public static int BASE_COLLS = 0;

  public static void
  SetPropertyConcept(
      IDVariant PropIdx,
      IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_RigaListaDistribuzioneContatto();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // The property metadata is static and shared by all instances, so writes are serialized on it.
    synchronized (MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  }
  private Contatto CONTATTO = null;

  public WebForm
  Show(int OpenAs)
  {
    DOMDObj MD = this.GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    this.OnShow(ClassName);
    // OnShow may change the form name; an empty name yields no form and null is returned.
    if (ClassName.stringValue().length() > 0)
    {
      return(WebForm.NewInstance((com.progamma.is.WebEntryPoint) this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this));
    }
    else return(null);
  }

  private static DOMDObj MDORigaListaDistribuzioneContatto = null;

  public static boolean
  IsMyInstance(Object obj)
  {
    return obj instanceof RigaListaDistribuzioneContatto;
  }
  public static String
  GetClassName(boolean FullName)
  {
    return (FullName ? RigaListaDistribuzioneContatto.class.getName() : (Glb.ClassWithPackage(RigaListaDistribuzioneContatto.class) ? RigaListaDistribuzioneContatto.class.getName().substring(RigaListaDistribuzioneContatto.class.getPackage().getName().length()+1) : RigaListaDistribuzioneContatto.class.getName()));
  }

  static synchronized public DOMDObj
  GetDOMD_RigaListaDistribuzioneContatto()
  {
    // Synchronized lazy build, so concurrent callers share one metadata object.
    if (MDORigaListaDistribuzioneContatto != null)
      return MDORigaListaDistribuzioneContatto;

    MDORigaListaDistribuzioneContatto = new DOMDObj();
    MDORigaListaDistribuzioneContatto.ObjTag = "RigaListaDistribuzioneContatto";
    MDORigaListaDistribuzioneContatto.ObjGUID = "E8464C23-94C1-4A1E-9B67-819CA8EC44B5";
    MDORigaListaDistribuzioneContatto.UIName = "Riga Lista Distribuzione Contatto";
    MDORigaListaDistribuzioneContatto.Services = 0;
    MDORigaListaDistribuzioneContatto.BaseProps = 14;
    MDORigaListaDistribuzioneContatto.BaseOtherProps = 0;
    MDORigaListaDistribuzioneContatto.BaseColls = 0;
    // If the base metadata cannot be loaded the error is swallowed and BaseMD stays null.
    try {
      MDORigaListaDistribuzioneContatto.BaseMD = MyMDOInit.GetMetaData("RigaListaDistribuzione");
    } catch (Exception e) { }
    DOMDProp MDP;
    //  Properties
    MDORigaListaDistribuzioneContatto.SetNumProp(0);
    //  Other Props
    MDORigaListaDistribuzioneContatto.SetNumOtherProp(1);
    int Idx = 0;
    // CONTATTO
    MDP = new DOMDProp();
    MDORigaListaDistribuzioneContatto.SetOtherProp(++Idx, MDP);
    MDP.Index = Idx;
    MDP.ObjTag = "CONTATTO";
    MDP.Name = "Contatto";
    MDP.UIName = "Contatto";
    MDP.GUID = "17109576-C557-453F-9B8A-1DD05DD2EC97";
    MDP.DataType = 13;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.Private = true;
    //  Collections
    MDORigaListaDistribuzioneContatto.SetNumColl(0);
    return MDORigaListaDistribuzioneContatto;
  }

  /**
   * get meta-data
   * @return
   */
  public DOMDObj
  GetMD()
  {
    DOMDObj md = GetDOMD_RigaListaDistribuzioneContatto();
    // Metadata is initialised against the current frame on every call, not only at build time.
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
  }

  public DOMDObj
  GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e)
    {
      System.err.println("[RigaListaDistribuzioneContatto.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * untyped constructor
   * @param ClassName
   * @return
   */
  public IDDocument
  CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // If neither source yields a document the call on d fails, and the catch returns null.
      if (d == null && this.MainFrm != null)
        d = this.MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(this.MainFrm, this.IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[RigaListaDistribuzioneContatto.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  /**
   * Initial Defaults
   */
  public void
  InitDefaults()
  {
    super.InitDefaults();
  }

  /**
   * Complete Document Initialization
   */
  public void
  Init() throws Exception
  {
    // Defaults are applied before MDOInit.Init completes initialization.
    this.InitDefaults();
    MDOInit.Init(this);
  }

  public void
  AfterSQLQuery(
      IDVariant SQLQuery,
      IDVariant Type,
      IDCachedRowSet RecordSet,
      IDVariant Error)
  {
    super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }

  public void
  OnGetNamedPropertyDefinition(
    IDVariant PropertyName,
    DOMDProp PropertyDefinition)
  {
    super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
  }


  public IDVariant getRecipientDescription()
  {
    try
    {
    StringBuffer SQL = new StringBuffer();
    int TransCount, ReturnStatus;
    TransCount = 0;
    ReturnStatus = 0;

    // Returned unchanged when CONTATTO is null.
    IDVariant v_DESCRIPTION = new IDVariant(0, 5);
    if (this.CONTATTO != null)
      v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"), this.CONTATTO.getNOME(), this.CONTATTO.getCOGNOME());
    return v_DESCRIPTION;
    }
    catch (Exception _e)
    {
    // Errors are reported through the frame's error object and an empty variant is returned.
    MainFrm.ErrObj.ProcError("RigaListaDistribuzioneContatto", "getRecipientDescription", _e);
    }
    return (new IDVariant());
  }



  public IDVariant getRecipientCompanyDescription()
  {
    try
    {
    StringBuffer SQL = new StringBuffer();
    int TransCount, ReturnStatus;
    IDCachedRowSet QV;
    TransCount = 0;
    ReturnStatus = 0;

    IDVariant v_RAGIONSOCIAL = new IDVariant(0, 5);
    // The lookup runs only with a contact present, though it filters GCF_ANAGRAFICA by the base
    // row's IDCONTO.
    if (this.CONTATTO != null)
    {
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.RAGIONE_SOCIALE as RAGSOCGCFANA ");
      SQL.append("from ");
      SQL.append("  GCF_ANAGRAFICA A ");
      // IDL.CSql renders the account id as an SQL literal for this database connection.
      SQL.append("where (A.ID_CONTO = "+IDL.CSql(super.getIDCONTO(), 1, MainFrm.QualibusObject.DBO())+") ");
      QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
      if (!QV.EOF())
        QV.MoveNext();
      if (!QV.EOF())
        v_RAGIONSOCIAL = QV.Get("RAGSOCGCFANA", 5);
      // The row set is closed on the normal path; a failure before this skips to the catch.
      QV.Close();
    }
    return v_RAGIONSOCIAL;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("RigaListaDistribuzioneContatto", "getRecipientCompanyDescription", _e);
    }
    return (new IDVariant());
  }



  public IDVariant getEmailAddress()
  {
    try
    {
    StringBuffer SQL = new StringBuffer();
    int TransCount, ReturnStatus;
    TransCount = 0;
    ReturnStatus = 0;

    IDVariant v_CONTATTEMAIL = null;
    v_CONTATTEMAIL = new IDVariant();
    if (this.CONTATTO != null)
      v_CONTATTEMAIL = this.CONTATTO.getEMAIL();
    return v_CONTATTEMAIL;
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("RigaListaDistribuzioneContatto", "getEmailAddress", _e);
    }
    return (new IDVariant());
  }


  public int loadAdditionalProperties()
  {
    try
    {
    StringBuffer SQL = new StringBuffer();
    int TransCount, ReturnStatus;
    TransCount = 0;
    ReturnStatus = 0;

    // CONTATTO must already exist, which SetMainFrm guarantees; a null here reaches the outer
    // catch and returns -1.
    this.CONTATTO.setIDCONTATTO(new IDVariant(super.getIDCONTATTO()));
    // Failures while loading or setting the derived fields are swallowed, so the method still
    // returns 0.
    try
    {
    this.CONTATTO.LoadFromDB(new IDVariant(0L).intValue());
    // The contact is loaded first so the getters read its current NOME, COGNOME and EMAIL.
    this.setRECIPIDESCRI(this.getRecipientDescription());
    this.setCOMPANDESCRI(this.getRecipientCompanyDescription());
    this.setEMAIL(this.getEmailAddress());
    }
    catch (Exception e)
    {
    }
    return(0);
    }
    catch (Exception _e)
    {
    MainFrm.ErrObj.ProcError("RigaListaDistribuzioneContatto", "loadAdditionalProperties", _e);
    }
    return(-1);
  }


}

/*
 * Maps one row of table CDATA_HIST_LIST to a document with seven indexed properties and one
 * collection of CDHistoryValue objects. Its metadata is built once into a static object that every
 * instance shares, and SetMainFrm, GetMD and the by-index accessors all read properties and
 * collections by the same indexes. A document has to be attached to a main frame and an IMDB
 * through SetMainFrm before its database, helper and UI calls can reach anything, because they all
 * go through that frame. OnInit gives a new snapshot its key from a sequence, and SetValue then
 * adds history values tied to that key to the collection.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public class CdataSnapshot
          extends IDDocument
{
  /**
   * The main frame and IMDB are set by SetMainFrm. GetDocHelper, GetModifiedList, GetSchemaCache
   * and RefreshUI return null or do nothing while MainFrm is null.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * This is the class-factory override set through SetClassName. While it is null,
   * CreateCdataSnapshot constructs this class directly.
   */
  private static String ClassName = null;

  /**
   * These property indexes must match the indexes passed to SetProp in GetDOMD_CdataSnapshot and
   * the branches in SetPropByIndex. For example, index 6 is IDUTENTE, the property carrying the
   * link to Utente.
   */
  public static int CDATASNAPSHO_IDCDATHISLIS=1;
  public static int CDATASNAPSHO_KORDAPP=2;
  public static int CDATASNAPSHO_IDMODULRECID=3;
  public static int CDATASNAPSHO_NROREVISIONE=4;
  public static int CDATASNAPSHO_TIMESTAMP=5;
  public static int CDATASNAPSHO_IDUTENTE=6;
  public static int CDATASNAPSHO_ISMODELLO=7;



  /**
   * This index is used both for the other-property and for the collection holding the history
   * values. It is 1 in GetOtherPropByIndex, SetOtherPropByIndex and GetCollByIndex (1+BASE_COLLS).
   */
  public static int CDATASNAPSHO_CDHISTOVALUE=1;

  /**
   * The property value array aVars gets MAX_VARS+BASE_VARS slots, which is 7 here, one per
   * declared property.
   */
  public static int MAX_VARS=7;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;

  public IDVariant getIDCDATHISLIS() {return GetPropDirect(CDATASNAPSHO_IDCDATHISLIS);}
  public void setIDCDATHISLIS(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_IDCDATHISLIS, NewValue,false);}

  public IDVariant getKORDAPP() {return GetPropDirect(CDATASNAPSHO_KORDAPP);}
  public void setKORDAPP(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_KORDAPP, NewValue,false);}

  public IDVariant getIDMODULRECID() {return GetPropDirect(CDATASNAPSHO_IDMODULRECID);}
  public void setIDMODULRECID(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_IDMODULRECID, NewValue,false);}

  public IDVariant getNROREVISIONE() {return GetPropDirect(CDATASNAPSHO_NROREVISIONE);}
  public void setNROREVISIONE(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_NROREVISIONE, NewValue,false);}

  public IDVariant getTIMESTAMP() {return GetPropDirect(CDATASNAPSHO_TIMESTAMP);}
  public void setTIMESTAMP(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_TIMESTAMP, NewValue,false);}

  public IDVariant getIDUTENTE() {return GetPropDirect(CDATASNAPSHO_IDUTENTE);}
  public void setIDUTENTE(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_IDUTENTE, NewValue,false);}

  public IDVariant getISMODELLO() {return GetPropDirect(CDATASNAPSHO_ISMODELLO);}
  public void setISMODELLO(IDVariant NewValue) {ChangePropDirect(CDATASNAPSHO_ISMODELLO, NewValue,false);}




  public IDCollection CDHISTOVALUE= new IDCollection();




  private static DOMDObj MDOCdataSnapshot;

  public static void ImdbInit(IMDBObj IMDB)
  {
  }

  public CdataSnapshot()
  {
  }

  public CdataSnapshot(MyWebEntryPoint w,IMDBObj imdb)
  {
    if(w != null)
    {
      SetMainFrm(w,imdb);
    }
  }

  /**
   * Rebinding happens on the first call, or when a non-null imdb arrives whose DBSize is larger
   * than the current one. For example, with a current DBSize of 10, a new imdb of size 12 rebinds
   * the document, while one of size 8 is ignored. MainFrm is only ever set on the first bind.
   */
  @Override
  public void SetMainFrm(Object mainfrm,Object imdb)
  {
    boolean IMDBChanged = (imdb != null) && (IMDB==null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if(MainFrm == null || IMDBChanged)
    {
      if(MainFrm == null) {MainFrm = (MyWebEntryPoint)mainfrm;}

      IMDB = (IMDBObj)imdb;
      // The value array and the MyMDOInit initialization run once per instance. Later rebinds keep
      // the property values that are already stored.
      if(aVars == null)
      {
        aVars = new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
      }

      DOMDObj MD = GetMD();
      // Each collection listed in the metadata (here only CDHISTOVALUE) gets the same frame and
      // imdb, so children created through it share this document's context.
      for(int i=1;i<=MD.GetNumColl();i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      super.SetMainFrm(mainfrm,imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }
  public IDDocHelper GetDocHelper()
  {
    if(MainFrm != null)
    {
      return MainFrm.DocHelper;
    }
    return null;
  }
  public Object GetIMDB()
  {
    return IMDB;
  }

  public void RefreshUI()
  {
    if(MainFrm != null)
    {
      MainFrm.set_RefreshUI(true);
    }
  }

  public LinkedList GetModifiedList()
  {
    if(MainFrm != null)
    {
      return MainFrm.DOModifiedList;
    }
    return null;
  }

  public HashMap GetSchemaCache()
  {
    if(MainFrm != null)
    {
      return MainFrm.SchemaCache;
    }
    return null;
  }

  /**
   * With OpenTransaction true, the connection comes from DBO(); otherwise it comes from GetDB().
   * Any exception, including one raised while MainFrm is still null, falls back to the base class
   * connection.
   */
  @Override
  public IDConnection GetDBObj(boolean OpenTransaction)
  {
    try
    {
      return OpenTransaction ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    }
    catch(Exception e)
    {
      return super.GetDBObj(OpenTransaction);
    }
  }

  /**
   * The metadata is built lazily under the class lock and cached in a static field. Every instance
   * and SetPropertyConcept work on this one shared object.
   */
  public static synchronized DOMDObj GetDOMD_CdataSnapshot()
  {
    if(MDOCdataSnapshot != null){
      return MDOCdataSnapshot;
    }

    MDOCdataSnapshot = new DOMDObj();
    MDOCdataSnapshot.ObjTag = "CdataSnapshot";
    MDOCdataSnapshot.ObjGUID = "14AF6FCA-322E-4241-9542-A22636192E8D";
    MDOCdataSnapshot.UIName = "CDATASNAPSHOT";
    MDOCdataSnapshot.Services = (0);
    MDOCdataSnapshot.BaseProps = (0);
    MDOCdataSnapshot.BaseOtherProps = (0);
    MDOCdataSnapshot.BaseColls = (0);
    MDOCdataSnapshot.DBCode = "CDATA_HIST_LIST";
    MDOCdataSnapshot.DBSchema = "QduezeronetDev..";
    MDOCdataSnapshot.SequenceCode = "CDATA_HIST_LIST_$F";

    MDOCdataSnapshot.DBType = 0x100;

    // Each query selects 1 with a ~~NAME~~ placeholder, so it only tests whether a matching row
    // exists. The first tests this table's own key, the second the user table for IDUTENTE, and
    // the rest the value tables whose rows refer to this list's key.
    MDOCdataSnapshot.AddQuery("DC2E6B8A-F26D-4B3A-A295-7B99363B3EAD", "CDATAHISTLIST_PK", "select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",1);
    MDOCdataSnapshot.AddQuery("0149D1E5-143C-4811-AD7D-9E60AD72188F", "CDATAHISTLIST_FK_CDATA_HIST_LIST_NGT_UTENTI", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~", "Utente§~~!IDUTENTE~~=~~IDUTENTE~~",3);
    MDOCdataSnapshot.AddQuery("BEB6011B-FDCA-40BF-8C6D-CD602C9B4C17", "CDATAHISTBOOLEANVALUES_FK_CDATA_HIST_BOOLEAN_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_BOOLEAN_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Boolean Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("4D029D6F-0C38-465B-9987-5E9FD7182AE8", "CDATAHISTCOMBOVALUES_FK_CDATA_HIST_COMBO_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_COMBO_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Combo Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("ADF6C063-2F10-4E21-8A34-4F1AB36BCB70", "CDATAHISTDATEVALUES_FK_CDATA_HIST_DATE_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_DATE_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Date Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("3B4DAB8A-122C-4F2E-9616-D0173622CD64", "CDATAHISTFLOATVALUES_FK_CDATA_HIST_FLOAT_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_FLOAT_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Float Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("2B9D995C-2E0C-45DF-8331-6F8448FEE30B", "CDATAHISTINTEGERVALUES_FK_CDATA_HIST_INTEGER_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_INTEGER_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Integer Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("C4FC686A-5060-45BF-86A2-50493A54CCA4", "CDATAHISTMEMOVALUES_FK_CDATA_HIST_MEMO_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_MEMO_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Memo Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("15864F62-5E5E-44A0-89B4-4BA0AAF68B2A", "CDATAHISTMODULEVALUES_FK_CDATA_HIST_MODULE_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_MODULE_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Module Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);
    MDOCdataSnapshot.AddQuery("F14A9FE7-810C-4A98-9F8D-11B150E40971", "CDATAHISTTEXTVALUES_FK_CDATA_HIST_TEXT_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_TEXT_VALUES where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist Text Value§~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",4);

    // The indexes 1 to 7 used in the SetProp calls below must stay in step with the CDATASNAPSHO_
    // property constants.
    MDOCdataSnapshot.SetNumProp(7);

    MDOCdataSnapshot.SetNumOtherProp(1);
    DOMDProp MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDCDATHISLIS";
    MDP.Name = "IDCDATAHISTLIST";
    MDP.UIName = "ID CDATA HIST LIST";
    MDP.GUID = "0200A4FB-03F4-4C97-A5E8-CE27F06477A1";

    MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength=10;
      MDP.vScale=0;
    MDP.DBCode = "ID_CDATA_HIST_LIST";
    MDP.PK = true;
    MDP.Nullable = false;

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "KORDAPP";
    MDP.Name = "KORDAPP";
    MDP.UIName = "KORD APP";
    MDP.GUID = "6A50660E-D0CB-4E72-868E-B16F0E96EEB3";

    MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength=10;
      MDP.vScale=0;
    MDP.DBCode = "KORD_APP";
    MDP.Nullable = false;

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDMODULRECID";
    MDP.Name = "IDMODULERECID";
    MDP.UIName = "ID MODULE REC ID";
    MDP.GUID = "8A850839-12E4-468B-A54B-04C1B2D7EAFD";

    MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength=10;
      MDP.vScale=0;
    MDP.DBCode = "ID_MODULE_REC_ID";
    MDP.Nullable = false;

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "NROREVISIONE";
    MDP.Name = "NROREVISIONE";
    MDP.UIName = "NRO REVISIONE";
    MDP.GUID = "5FB9270C-70B6-46E2-8236-BDBB3C53A501";

    MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength=10;
      MDP.vScale=0;
    MDP.DBCode = "NRO_REVISIONE";

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(5, MDP);
    MDP.Index = 5;
    // The property is exposed as TIMESTAMP, but it is stored in column DATA_REVISIONE.
    MDP.ObjTag = "TIMESTAMP";
    MDP.Name = "Timestamp";
    MDP.UIName = "Timestamp";
    MDP.GUID = "B1FB3932-8B3C-4272-9FBC-699758737652";

    MDP.Visible = true;
      MDP.DataType = 8;
      MDP.MaxLength=14;
      MDP.vScale=0;
    MDP.DBCode = "DATA_REVISIONE";

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "IDUTENTE";
    MDP.Name = "IDUTENTE";
    MDP.UIName = "Id Utente";
    MDP.GUID = "3C8B85D8-5D5D-49AE-ABEE-4FDB4FCC3E73";

    MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength=10;
      MDP.vScale=0;

      // The user id links to the Utente document. Link pair 0 maps Utente's UTENTE_IDUTENTE onto
      // this document's CDATASNAPSHO_IDUTENTE.
      DOMDLinkedDoc DOC = new DOMDLinkedDoc("Utente",1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("FK_CDATA_HIST_LIST_NGT_UTENTI");

      DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,CDATASNAPSHO_IDUTENTE);

    MDP.DBCode = "ID_UTENTE";
    MDP.FK = true;

    MDP = new DOMDProp();

    MDOCdataSnapshot.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "ISMODELLO";
    MDP.Name = "ISMODELLO";
    MDP.UIName = "ISMODELLO";
    MDP.GUID = "7FD57CC8-3F63-4882-AD1D-887B173CC742";

    MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength=1;
      MDP.vScale=0;
    MDP.DBCode = "ISMODELLO";
    MDP.Nullable = false;
    // The metadata flags a default for this property. InitDefaults supplies it by setting "N".
    MDP.HasDefault = true;


    // The history value collection is also described as other-property 1 and is marked Transient,
    // as the collection definition below is too.
    MDP = new DOMDProp();
    MDOCdataSnapshot.SetOtherProp(1,MDP);
    MDP.Index = 1;
    MDP.ObjTag = "CDHISTOVALUE";
    MDP.Name = "CDHistoryValue";
    MDP.UIName = "CD History Value";
    MDP.GUID = "1FE23512-19A8-4391-AD86-53D9E3639423";
    MDP.Transient = true;

    MDP.Visible = true;
          MDP.DataType = 13;
          MDP.MaxLength=9;
          MDP.vScale=0;

    MDOCdataSnapshot.SetNumColl(1);
    DOMDColl MDC = new DOMDColl();
    MDOCdataSnapshot.SetColl(1,MDC);
    MDC.Index = 1;
    MDC.Name = "CDHistoryValue";
    MDC.ChildrenName = "CDHistoryValue";
    MDC.Transient = true;
    MDC.Visible = true;







    return MDOCdataSnapshot;
  }


  /**
   * Every call returns the shared cached metadata and runs IOTConnector.InitMetadata on it with
   * this document's main frame.
   */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CdataSnapshot();
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }


  /**
   * The metadata for the named class comes from MyMDOInit. Any exception is printed to standard
   * error and null is returned.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
      System.err.println("[CdataSnapshot.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * MyMDOInit is tried first; if it yields null and a main frame exists, the frame creates the
   * document. The new document is bound to this document's frame and IMDB. Any exception during
   * creation is printed to standard error and null is returned.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if(d == null && MainFrm != null)
      {
        d = (MainFrm.CreateDocument(ClassName));
      }
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    }
    catch(Exception e)
    {
      System.err.println("[CdataSnapshot.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }
  @Override
  public void InitDefaults()
  {
    // The default is set before the base class defaults run, so whatever the base class does
    // afterwards sees ISMODELLO already set.
    setISMODELLO(new IDVariant("N"));


    super.InitDefaults();
  }

  @Override
  public void Init()
    throws Exception
  {
    // Defaults are applied before MDOInit.Init runs, so that initialization starts from the
    // default values.
    InitDefaults();
    MDOInit.Init(this);
  }

  @Override
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
     // Indexes 1 to 7 go to the typed setters. Any other index is passed to the base class
     // unchanged.
     if (Idx == CDATASNAPSHO_IDCDATHISLIS) { setIDCDATHISLIS( NewValue); }
     else if (Idx == CDATASNAPSHO_KORDAPP) { setKORDAPP( NewValue); }
     else if (Idx == CDATASNAPSHO_IDMODULRECID) { setIDMODULRECID( NewValue); }
     else if (Idx == CDATASNAPSHO_NROREVISIONE) { setNROREVISIONE( NewValue); }
     else if (Idx == CDATASNAPSHO_TIMESTAMP) { setTIMESTAMP( NewValue); }
     else if (Idx == CDATASNAPSHO_IDUTENTE) { setIDUTENTE( NewValue); }
     else if (Idx == CDATASNAPSHO_ISMODELLO) { setISMODELLO( NewValue); }
     else {super.SetPropByIndex(Idx, NewValue);}
  }

  @Override
  public Object GetOtherPropByIndex(int Idx)
  {
    switch(Idx)
    {
      case 1:
        return this.CDHISTOVALUE;
      default:
      return super.GetOtherPropByIndex(Idx);

    }
  }

  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch(Idx)
    {
      case 1:
        // Replacing the collection here also changes what GetCollByIndex(1) returns. For every
        // index, including 1, the call still goes on to the base class afterwards.
        this.CDHISTOVALUE = (com.progamma.doc.IDCollection)NewValue;
        break;

    default:
      break;
    }
    super.SetOtherPropByIndex(Idx,NewValue);
  }


  @Override
  public IDCollection GetCollByIndex(int Idx)
  {
    // With BASE_COLLS at 0, only index 1 maps to CDHISTOVALUE. SetMainFrm walks the collections
    // through this method.
    if(Idx == (1+BASE_COLLS)) { return CDHISTOVALUE;}
      return super.GetCollByIndex(Idx);
   }


  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }

  @Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if(SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment,Coll, DummyDoc);
    }
    else
    {

      StringBuffer SQL = new StringBuffer();
      for(int i=0;i<6;i++)
      {
        if (SqlText[i] != null)
        {
          SQL.append(SqlText[i]);
          if(i==2)
          {
            IDVariant AddWC = new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
            if(AddWC.stringValue().length() > 0)
            {
              if(SqlText[i].length()==0)
              {
                SQL.append(" where ");
              }
              else
              {
                SQL.append(" and ");
              }
              SQL.append(AddWC);
            }
          }
        }
      }
      SQLStmt.set(new IDVariant(SQL.toString()));


    }
  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  /**
   * It returns an empty expression for every property index.
   */
  public String GetDBExpr(int PropIdx)
  {
    return "";
  }
  public static CdataSnapshot CreateCdataSnapshot()
  {
    return CreateCdataSnapshot(null, null);
  }
  public static CdataSnapshot CreateCdataSnapshot(Object mainfrm, Object imdb)
  {
    return CreateCdataSnapshot(mainfrm, imdb,null);
  }
  /**
   * The class-factory branch uses mainfrmCF when mainfrm is null. It returns null when both are
   * null, or when the named component cannot be found; in the second case a message and the class
   * name are logged to the application's DTT object first.
   */
  public static CdataSnapshot CreateCdataSnapshot(Object mainfrm, Object imdb,Object mainfrmCF)
  {
    CdataSnapshot newobj = null;
    if(ClassName==null){
      newobj = new CdataSnapshot((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    }
    else
    {
      if(mainfrm == null)
      {
	mainfrm = mainfrmCF;
      }
      if(mainfrm!=null){
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if(ClassName.lastIndexOf('.') == -1)
        {
          newobj = (CdataSnapshot)app.CreateDocument(ClassName);
        }
        else
        {
          // A dotted name is split at the last dot. For example, "a.b.Doc" looks up component
          // "a.b" and asks it for document "Doc".
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null)
          {
            newobj = (CdataSnapshot)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else
          {
            app.getDTTObj().AddMsg(1,"",191,"CreateCdataSnapshot","Can't find component "+CompNameSpace+" while handling CdataSnapshot class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }

  /**
   * The change is written into the shared static metadata, so it affects every instance of this
   * class. The property object is locked while its Concept is replaced.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_CdataSnapshot();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
    {
      MPR.Concept=Concept.stringValue();
    }
  }

  /**
   * The form name starts as the metadata FormName, and OnShow may replace it. If the name is empty
   * afterwards, no form is opened and null is returned.
   */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
    {
      return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),(IMDBObj)this.GetIMDB(),ClassName.stringValue(),OpenAs,this);
    }
    return null;
  }
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof CdataSnapshot;
  }

  public static String GetClassName(boolean FullName)
  {
    // A short name strips the package and its dot when Glb.ClassWithPackage is true. For example,
    // "ValleRio.CdataSnapshot" loses 8+1 characters and becomes "CdataSnapshot". Otherwise the
    // full name is returned.
    return  FullName ? CdataSnapshot.class.getName() : Glb.ClassWithPackage(CdataSnapshot.class) ? CdataSnapshot.class.getName().substring(CdataSnapshot.class.getPackage().getName().length() + 1) : CdataSnapshot.class.getName();
  }

  /**
   * MainFrm must already be set, because it is dereferenced before the DocHelper check. The hook
   * only forwards the call when a helper exists.
   */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
  {
    if(MainFrm.DocHelper != null)
    {
      MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }
  }

  /**
   * This has the same precondition on MainFrm as AfterSQLQuery. The property definition request is
   * handed to the DocHelper when one exists.
   */
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
  {
    if(MainFrm.DocHelper != null)
    {
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }

  }

  // Stores the value of a custom field as a history value of this snapshot
  public int SetValue(DatoPersonalizzato datoPers)
  {
    StringBuffer LOG = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try{
      TransCount = 0;
      IDVariant v_VALUE = new IDVariant(0,5);
      CdataFieldInfo v_CFI = null;
      v_CFI = new CdataFieldInfo(MainFrm,IMDB);
      CDHistoryValue v_CDHV = null;
      v_CDHV = new CDHistoryValue(MainFrm,IMDB);
      // The value comes from the custom field, and the field's CDATFIELINFO identifies which field
      // it is. Both are passed on so the history value can be found for this snapshot's key.
      v_VALUE= datoPers.getValue();

      v_CFI = datoPers.CDATFIELINFO;

      // GetInstance is keyed by the field info and IDCDATHISLIS. The snapshot's key therefore has
      // to be assigned first, which OnInit does.
      v_CDHV =CDHistoryValue.GetInstance(v_CFI,getIDCDATHISLIS(),MainFrm,IMDB);

      v_CDHV.setValue(v_VALUE);
      CDHISTOVALUE.Add(v_CDHV);

      // The method returns 0 after the value is added to the collection, or -1 once the exception
      // has been reported through ErrObj.
      return 0;
    }catch(Exception _e){
      MainFrm.ErrObj.ProcError("CdataSnapshot","SetValue",_e);
      return -1;
    }
  }

  /**
   * Any failure to get the next sequence value is reported through ErrObj and not rethrown. In
   * that case the snapshot keeps whatever key it already had.
   */
  public void OnInit()
  {
    StringBuffer LOG = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try{
      TransCount = 0;
      // New snapshots take their key from the common sequence
      this.setIDCDATHISLIS(Sequence.GetNextSequence(new IDVariant("TABN_ID_COMMON_CD_HIST_LIST"),MainFrm,IMDB));
    }catch(Exception _e){
      MainFrm.ErrObj.ProcError("CdataSnapshot","OnInit",_e);
    }
  }


}

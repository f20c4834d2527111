package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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
import java.util.ListIterator;

/**
 * Persistent folder document on DOC_CARTELLE with key IDCARTELLA. Folders form a tree through
 * IDPADRE, where a null parent marks a root; getCollectionOfVisibileCartelle also treats 0 as a
 * root.
 */
public class CARTELLA extends IDDocument
//* Persistent, extends IDDocument, class Code is CARTELLA, DBObj is DOC_CARTELLE, Primary key: IDCARTELLA,  *
{

  //* Declaration of class "Attributes" (MainFrm, IMDB) */
  private MyWebEntryPoint MainFrm;                            //* Reference to application Main Form */
  private IMDBObj IMDB;                                       //* Reference to IMDB */
  /**
   * While null, CreateCARTELLA builds instances directly. SetClassName switches every caller to
   * the class factory.
   */
  private static String ClassName=null;
  // *************************** FIELD/INDEXES DEFINITIONS *************************************
  // Definitions of indexes for fields/properties ...
  public static int CARTELLA_IDCARTELLA=1;
  public static int CARTELLA_DESCRCARTELL=2;
  public static int CARTELLA_IDPADRE=3;
  public static int CARTELLA_DATACREAZION=4;
  public static int CARTELLA_IDCREATORE=5;
  public static int CARTELLA_DATAMODIFICA=6;
  public static int CARTELLA_IDMODIFICATO=7;
  public static int CARTELLA_PROFID=8;
  public static int CARTELLA_IDTEMPLATE=9;
  public static int CARTELLA_TEMPLATE=10;
  public static int CARTELLA_IDPARETEMREM=11;

  // Definitions of indexes for siblings (and eventually other "Other Properties") ...
  public static int CARTELLA_DOCDOCUMENTI=1;
  public static int CARTELLA_DOCCARTELLE=2;
  public static int CARTELLA_DOCPERMESSI1=3;
  public static int CARTELLA_DOCAUTODISTR=4;
  /**
   * MAX_VARS equals the 11 property indexes above and sizes aVars. A new property needs a higher
   * value here and matching SetProp and SetPropByIndex entries at the same index.
   */
  public static int MAX_VARS=11;
  public static int BASE_VARS=0;
  public static int BASE_COLLS=0;

  // Collection objects. These objects are pre-instantiated.
  public IDCollection DOCDOCUMENTI=new IDCollection();
  public IDCollection DOCCARTELLE=new IDCollection();
  public IDCollection DOCPERMESSI1=new IDCollection();
  public IDCollection DOCAUTODISTR=new IDCollection();


  // Definitions of other variables/fields/properties.
  private IDVariant IDCREATORUTE=new IDVariant(0,1);     //* Transient property: while copying a CARTELLA this creator is assigned to all children created */


  // ********************************* ACCESS TO PROPS/COLLS ***************************************
  // Accessor methods for all 11 properties
  public IDVariant getIDCARTELLA() {
    return GetPropDirect(CARTELLA_IDCARTELLA);
  }
      
  public void setIDCARTELLA(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDCARTELLA,NewValue,false);
  }
      
  public IDVariant getDESCRCARTELL() {
    return GetPropDirect(CARTELLA_DESCRCARTELL);
  }
      
  public void setDESCRCARTELL(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_DESCRCARTELL,NewValue,false);
  }
      
  public IDVariant getIDPADRE() {
    return GetPropDirect(CARTELLA_IDPADRE);
  }
      
  public void setIDPADRE(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDPADRE,NewValue,false);
  }
      
  public IDVariant getDATACREAZION() {
    return GetPropDirect(CARTELLA_DATACREAZION);
  }
      
  public void setDATACREAZION(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_DATACREAZION,NewValue,false);
  }
      
  public IDVariant getIDCREATORE() {
    return GetPropDirect(CARTELLA_IDCREATORE);
  }
      
  public void setIDCREATORE(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDCREATORE,NewValue,false);
  }
      
  public IDVariant getDATAMODIFICA() {
    return GetPropDirect(CARTELLA_DATAMODIFICA);
  }
      
  public void setDATAMODIFICA(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_DATAMODIFICA,NewValue,false);
  }
      
  public IDVariant getIDMODIFICATO() {
    return GetPropDirect(CARTELLA_IDMODIFICATO);
  }
      
  public void setIDMODIFICATO(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDMODIFICATO,NewValue,false);
  }
      
  public IDVariant getPROFID() {
    return GetPropDirect(CARTELLA_PROFID);
  }
      
  public void setPROFID(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_PROFID,NewValue,false);
  }
      
  public IDVariant getIDTEMPLATE() {
    return GetPropDirect(CARTELLA_IDTEMPLATE);
  }
      
  public void setIDTEMPLATE(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDTEMPLATE,NewValue,false);
  }
      
  public IDVariant getTEMPLATE() {
    return GetPropDirect(CARTELLA_TEMPLATE);
  }
      
  public void setTEMPLATE(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_TEMPLATE,NewValue,false);
  }
      
  public IDVariant getIDPARETEMREM() {
    return GetPropDirect(CARTELLA_IDPARETEMREM);
  }
      
  public void setIDPARETEMREM(IDVariant NewValue) {
    ChangePropDirect(CARTELLA_IDPARETEMREM,NewValue,false);
  }
      
  public static void ImdbInit(IMDBObj IMDB) {
  }

  // ****************************  CONSTRUCTOR *********************************
  public CARTELLA()
  {
  }

  public CARTELLA(MyWebEntryPoint w,IMDBObj imdb)
  {
    // With a null main form nothing is initialized, and aVars stays null until SetMainFrm is
    // called.
    if (w!=null) SetMainFrm(w,imdb);
  }



  // ****************************  INITIALIZATION OF CLASS *********************************
  @Override
  public void SetMainFrm(Object mainfrm,Object imdb)
  {
    // Only a non-null imdb counts, and only when none is held yet or its DBSize is larger than the
    // current one. An equal or smaller IMDB never replaces the one held.
    boolean IMDBChanged=(imdb!=null) && ((IMDB==null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if ((MainFrm==null) || IMDBChanged) {
      // MainFrm is assigned once. A later call with another main form keeps the first and can only
      // update IMDB.
      if (MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
      IMDB=(IMDBObj)imdb;


      // The property array (MAX_VARS + BASE_VARS = 11 slots) and MyMDOInit.Initialize run only on
      // the first initialization, so a later IMDB change keeps current values.
      if  (aVars==null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }


      // Set the specified MainFrm/IMDB objects to collection objects
      DOMDObj MD=GetMD();
      // Collections are numbered 1 to GetNumColl (4). Each gets MainFrm and IMDB before the base
      // class initializes stored properties.
      for (int i=1;i<=MD.GetNumColl();i++) {
        IDCollection c=GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }

      // And call the standard MainFrm Initialization for stored properties
      super.SetMainFrm(mainfrm,imdb);
    }


  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }
  public IDDocHelper GetDocHelper() {
    if (MainFrm!=null)
      return MainFrm.DocHelper;
    else
      return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm!=null)
      MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if (MainFrm!=null) 
      return MainFrm.DOModifiedList;
    else
      return null;
  }
  
  public HashMap GetSchemaCache() {
    if (MainFrm!=null) 
      return MainFrm.SchemaCache;
    else
      return null;
  }
  

  @Override
  public IDConnection GetDBObj(boolean Open) {
    try {
      // Any exception, including MainFrm still being null, falls back to the base class
      // connection.
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }



  // ****************************  METADATA PROCEDURES *********************************
  //DESC Returns MetaData object for this class, static version
  private static DOMDObj MDOCARTELLA;
  /**
   * Metadata is built once and shared by all instances and threads. The lock makes concurrent
   * first callers wait for the complete object.
   */
  public static synchronized DOMDObj GetDOMD_CARTELLA()
  //* This function computes a meta-data object describing this document */
  {
    // Initialize the returned Document_MetaData object
    if (MDOCARTELLA!=null) {
      return MDOCARTELLA;
    }

    MDOCARTELLA=new DOMDObj();

    // Initialize general attributes
    MDOCARTELLA.ObjTag="CARTELLA";
    MDOCARTELLA.ObjGUID="45946C2B-9562-4616-A835-FF9142E6893B";
    MDOCARTELLA.UIName="CARTELLA";
    MDOCARTELLA.Services=0;
    MDOCARTELLA.BaseProps=0;
    MDOCARTELLA.BaseOtherProps=0;
    MDOCARTELLA.BaseColls=0;
    MDOCARTELLA.DBCode="DOC_CARTELLE";
    MDOCARTELLA.DBSchema="QduezeronetDev..";
    MDOCARTELLA.SequenceCode="DOC_CARTELLE_$F";
    MDOCARTELLA.DBType=256;

    // Init all Query
    MDOCARTELLA.AddQuery("35241106-4808-45EB-A7E6-EFD5321AA100","DOCCARTELLE_PK","select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLA~~","~~!IDCARTELLA~~=~~IDCARTELLA~~",1);
    MDOCARTELLA.AddQuery("64F37F54-3C43-42DF-9F3A-39356982F0EB","DOCCARTELLE_FK_DOC_CARTELLE_PRO_CUSTOMERS","select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~","PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~",3);
    MDOCARTELLA.AddQuery("34A002C1-8F60-454F-87E7-BDBC03A16F02","DOCAUTODISTRIBUTION_FK_DOC_AUTO_DISTRIBUTION_DOC_CARTELLE","select 1 from DOC_AUTO_DISTRIBUTION where ID_CARTELLA=~~IDCARTELLA~~","DOC AUTO DISTRIBUTION§~~!IDCARTELLA~~=~~IDCARTELLA~~",4);
    MDOCARTELLA.AddQuery("962D7BE2-04B6-4D17-AF57-8C66AC44B20B","DocDocumenti_FK_DOC_DOCUMENTI01","select 1 from DOC_DOCUMENTI where ID_CARTELLA=~~IDCARTELLA~~","Doc Documento§~~!IDCARTELLA~~=~~IDCARTELLA~~",4);
    MDOCARTELLA.AddQuery("FBCD0FFC-DE55-4178-860D-9274FF787578","DOCPERMESSI_FK_DOC_PERMESSI01","select 1 from DOC_PERMESSI where ID_CARTELLA=~~IDCARTELLA~~","DOC PERMESSI§~~!IDCARTELLA~~=~~IDCARTELLA~~",4);
    MDOCARTELLA.AddQuery("6A7DAA3E-3200-4087-8AED-CD88C37F6357","Progetti_FK_PRG_PROGETTI06","select 1 from PRG_PROGETTI where ID_CARTELLA_DOC=~~IDCARTELLA~~","Progetto§~~!IDCARTELLA~~=~~IDCARTELLA~~",4);

    // Initialize properties of MetaData Object
    MDOCARTELLA.SetNumProp(11);
    // There are five other properties: the four collections at 1 to 4 and IDCREATORUTE at 5. These
    // must match the cases in GetOtherPropByIndex and SetOtherPropByIndex.
    MDOCARTELLA.SetNumOtherProp(5);

        DOMDProp MDP=new DOMDProp();
        MDOCARTELLA.SetProp(1,MDP);
        MDP.Index=1;
        MDP.ObjTag="IDCARTELLA";
        MDP.Name="IDCARTELLA";
        MDP.UIName="ID CARTELLA";
        MDP.GUID="B192A111-DC2C-4827-8047-E3A0EB121DA6";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_CARTELLA";
        MDP.PK=true;
        MDP.Nullable=false;

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(2,MDP);
        MDP.Index=2;
        MDP.ObjTag="DESCRCARTELL";
        MDP.Name="DESCRCARTELLA";
        MDP.UIName="DESCR CARTELLA";
        MDP.GUID="4BAFCACD-B0CD-4298-859C-32DF2979FBB0";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=80;
        MDP.vScale=0;
        MDP.DBCode="DESCR_CARTELLA";
        MDP.Nullable=false;
        MDP.DescribeRow=true;

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(3,MDP);
        MDP.Index=3;
        MDP.ObjTag="IDPADRE";
        MDP.Name="IDPADRE";
        MDP.UIName="ID PADRE";
        MDP.GUID="40D886C2-B760-49EE-BEC6-5FE8C5EE1464";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_PADRE";

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(4,MDP);
        MDP.Index=4;
        MDP.ObjTag="DATACREAZION";
        MDP.Name="DATACREAZIONE";
        MDP.UIName="DATA CREAZIONE";
        MDP.GUID="8377F011-9982-4570-A03A-ECFE52FC6802";
        MDP.Visible=true;
        MDP.DataType=8;
        MDP.MaxLength=14;
        MDP.vScale=0;
        MDP.DBCode="DATA_CREAZIONE";
        MDP.Nullable=false;

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(5,MDP);
        MDP.Index=5;
        MDP.ObjTag="IDCREATORE";
        MDP.Name="IDCREATORE";
        MDP.UIName="ID CREATORE";
        MDP.GUID="CA4580F3-5BB5-4624-AC2B-C6727E0EEFB4";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_CREATORE";
        MDP.Nullable=false;

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(6,MDP);
        MDP.Index=6;
        MDP.ObjTag="DATAMODIFICA";
        MDP.Name="DATAMODIFICA";
        MDP.UIName="DATA MODIFICA";
        MDP.GUID="BE14ECD8-3F0B-4360-872D-46BD9DDF6817";
        MDP.Visible=true;
        MDP.DataType=8;
        MDP.MaxLength=14;
        MDP.vScale=0;
        MDP.DBCode="DATA_MODIFICA";

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(7,MDP);
        MDP.Index=7;
        MDP.ObjTag="IDMODIFICATO";
        MDP.Name="IDMODIFICATORE";
        MDP.UIName="ID MODIFICATORE";
        MDP.GUID="C1C078A1-2E27-429A-A4AF-CB316718CB87";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_MODIFICATORE";

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(8,MDP);
        MDP.Index=8;
        MDP.ObjTag="PROFID";
        MDP.Name="PROFID";
        MDP.UIName="PROF ID";
        MDP.GUID="69493265-8E16-4432-9436-92BA9A4D8655";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        DOMDLinkedDoc DOC=new DOMDLinkedDoc("ProfCustomers",1);
        MDP.LinkedDoc=DOC;
        DOC.SetName("FK_DOC_CARTELLE_PRO_CUSTOMERS");
          DOC.SetLinkedProp(0,ProfCustomers.PROFCUSTOMER_PROFID,CARTELLA_PROFID);
        MDP.DBCode="PROF_ID";
        MDP.FK=true;

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(9,MDP);
        MDP.Index=9;
        MDP.ObjTag="IDTEMPLATE";
        MDP.Name="IDTEMPLATE";
        MDP.UIName="ID TEMPLATE";
        MDP.GUID="1DD0DE7D-E834-4BEC-8E55-24B9F42F72E3";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_TEMPLATE";

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(10,MDP);
        MDP.Index=10;
        MDP.ObjTag="TEMPLATE";
        MDP.Name="TEMPLATE";
        MDP.UIName="TEMPLATE";
        MDP.GUID="5F86B499-1397-448F-85F6-ACE92A2DFE27";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=25;
        MDP.vScale=0;
        MDP.DBCode="TEMPLATE";

        MDP=new DOMDProp();
        MDOCARTELLA.SetProp(11,MDP);
        MDP.Index=11;
        MDP.ObjTag="IDPARETEMREM";
        MDP.Name="IDPARENTTEMPLATEREMOTE";
        MDP.UIName="ID PARENT TEMPLATE REMOTE";
        MDP.GUID="49132C9F-789B-44EF-A195-2988794E1DCB";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_PARENT_TEMPLATE_REMOTE";


        MDP=new DOMDProp();
        MDOCARTELLA.SetOtherProp(1,MDP);
        MDP.Index=1;
        MDP.ObjTag="DOCDOCUMENTI";
        MDP.Name="DOCDOCUMENTI";
        MDP.UIName="DOC DOCUMENTI";
        MDP.GUID="AD8CFAD9-F86E-4200-8CF1-35A6869F450F";
        MDP.Transient=true;
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        MDP=new DOMDProp();
        MDOCARTELLA.SetOtherProp(2,MDP);
        MDP.Index=2;
        MDP.ObjTag="DOCCARTELLE";
        MDP.Name="DOCCARTELLE";
        MDP.UIName="DOC CARTELLE";
        MDP.GUID="E7D3BF43-E742-4B84-BF61-A2C6C26CE7C6";
        MDP.Transient=true;
        MDP.Visible=true;
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        MDP=new DOMDProp();
        MDOCARTELLA.SetOtherProp(3,MDP);
        MDP.Index=3;
        MDP.ObjTag="DOCPERMESSI1";
        MDP.Name="DOCPERMESSI";
        MDP.UIName="DOC PERMESSI";
        MDP.GUID="67C8E5A8-2F5E-469F-A92C-EA7591C89BC1";
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        MDP=new DOMDProp();
        MDOCARTELLA.SetOtherProp(4,MDP);
        MDP.Index=4;
        MDP.ObjTag="DOCAUTODISTR";
        MDP.Name="DOCAUTODISTRIBUTION";
        MDP.UIName="DOC AUTO DISTRIBUTION";
        MDP.GUID="91AAEBF4-743D-41CE-B8A1-373B8F13EA47";
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        MDP=new DOMDProp();
        MDOCARTELLA.SetOtherProp(5,MDP);
        MDP.Index=5;
        MDP.ObjTag="IDCREATORUTE";
        MDP.Name="Idcreatorutente";
        MDP.UIName="Idcreatorutente";
        MDP.GUID="B837D54F-4BD0-42AB-998D-6E48EE383C35";
        MDP.DataType=1;
        MDP.MaxLength=9;
        MDP.vScale=0;
        MDP.Private=true;

    // Init properties of Collections
    MDOCARTELLA.SetNumColl(4);

        // The collection order 1 to 4 must match GetCollByIndex and the CARTELLA_DOC* index
        // constants.
        DOMDColl MDC=new DOMDColl();
        MDOCARTELLA.SetColl(1,MDC);
        MDC.Index=1;
        MDC.Name="DOCDOCUMENTI";
        MDC.ChildrenName="DocDocumento";
        MDC.Transient=true;
          MDC.PKColl.add("IDCARTELLA");
          MDC.FKColl.add("IDCARTELLA");

        // DOCCARTELLE declares no key columns, unlike the other three; CaricaCartelleFiglie fills
        // it with the visible subfolders.
        MDC=new DOMDColl();
        MDOCARTELLA.SetColl(2,MDC);
        MDC.Index=2;
        MDC.Name="DOCCARTELLE";
        MDC.ChildrenName="CARTELLA";
        MDC.Transient=true;
        MDC.Visible=true;

        MDC=new DOMDColl();
        MDOCARTELLA.SetColl(3,MDC);
        MDC.Index=3;
        MDC.Name="DOCPERMESSI";
        MDC.ChildrenName="DOCPERMESSI";
          MDC.PKColl.add("IDCARTELLA");
          MDC.FKColl.add("IDCARTELLA");

        MDC=new DOMDColl();
        MDOCARTELLA.SetColl(4,MDC);
        MDC.Index=4;
        MDC.Name="DOCAUTODISTRIBUTION";
        MDC.ChildrenName="DOCAUTODISTRIBUTION";
          MDC.PKColl.add("IDCARTELLA");
          MDC.FKColl.add("IDCARTELLA");

    return MDOCARTELLA;
  }

  //DESC Returns MetaData object for this class
  public DOMDObj GetMD()
  {
    // Refresh MetaData
    DOMDObj md=GetDOMD_CARTELLA();
    // InitMetadata runs on every call against the shared metadata object.
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }

  //DESC Returns MetaData object for the given class name
  public DOMDObj GetMD(String ClassName) {
    try {
      // Any failure is logged to standard error and gives null.
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[CARTELLA.GetMD] Exception while computing MetaData: "+e);
      return null;
    }
  }


  //DESC Create an instance of an IDDocument subclass, when class is specified as string
  public IDDocument CreateDocument(String ClassName) {
    try {
      // The application is asked only when MainFrm is set. Any failure, including a class that
      // cannot be resolved, is logged and gives null.
      IDDocument d=MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null) {
        // Since the class cannot be resolved internally, we ask the application to resolve it ...
        d=MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[CARTELLA.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }

  //DESC Initializes the document to default (and null) values
  @Override
  public void InitDefaults()
  {
    super.InitDefaults();          //* Init the base object first... */
  }


  //DESC Initializes the document
  @Override
  public void Init() throws Exception
  {
    InitDefaults(); //* Call "default value" initialization */
    MDOInit.Init(this); //* Call RT Initialization, common to all persistent objects */
  }


  //DESC Set the value of Prop specified through index
  @Override
  public void SetPropByIndex(int Idx,IDVariant NewValue)
  {
    // Indexes 1 to 11 go to the typed setters; any other index is left to the base class.
    if (Idx==CARTELLA_IDCARTELLA) {
      setIDCARTELLA(NewValue);
    }
     else if (Idx==CARTELLA_DESCRCARTELL) {
      setDESCRCARTELL(NewValue);
    }
     else if (Idx==CARTELLA_IDPADRE) {
      setIDPADRE(NewValue);
    }
     else if (Idx==CARTELLA_DATACREAZION) {
      setDATACREAZION(NewValue);
    }
     else if (Idx==CARTELLA_IDCREATORE) {
      setIDCREATORE(NewValue);
    }
     else if (Idx==CARTELLA_DATAMODIFICA) {
      setDATAMODIFICA(NewValue);
    }
     else if (Idx==CARTELLA_IDMODIFICATO) {
      setIDMODIFICATO(NewValue);
    }
     else if (Idx==CARTELLA_PROFID) {
      setPROFID(NewValue);
    }
     else if (Idx==CARTELLA_IDTEMPLATE) {
      setIDTEMPLATE(NewValue);
    }
     else if (Idx==CARTELLA_TEMPLATE) {
      setTEMPLATE(NewValue);
    }
     else if (Idx==CARTELLA_IDPARETEMREM) {
      setIDPARETEMREM(NewValue);
    }
    else {
      super.SetPropByIndex(Idx,NewValue);
    }
  }

  

  //DESC Returns the value of the "other Prop" specified though index
  @Override
  public Object GetOtherPropByIndex(int Idx)
  {
    switch (Idx) {
     case 1 : return DOCDOCUMENTI;
     case 2 : return DOCCARTELLE;
     case 3 : return DOCPERMESSI1;
     case 4 : return DOCAUTODISTR;
     case 5 : return IDCREATORUTE;
    }
    return super.GetOtherPropByIndex(Idx);
  }

  //DESC Assigns a new value to the  "other Prop" specified through index
  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx) {
     case 1 : DOCDOCUMENTI=(IDCollection)NewValue;break;
     case 2 : DOCCARTELLE=(IDCollection)NewValue;break;
     case 3 : DOCPERMESSI1=(IDCollection)NewValue;break;
     case 4 : DOCAUTODISTR=(IDCollection)NewValue;break;
     // IDCREATORUTE receives a copy of the value, while collections are stored by reference. Every
     // index is then also passed to the base class.
     case 5 : IDCREATORUTE=new IDVariant((IDVariant)NewValue);break;
    }
    super.SetOtherPropByIndex(Idx,NewValue);
  }
  

  //DESC Returns the value of a collection/children document
  @Override
  public IDCollection GetCollByIndex(int Idx)
  //* Returns the value of a collection or child document given its index */
  //* GetCollByIndex of the base class is called only if no property is found */
  {
    // BASE_COLLS is 0, so indexes 1 to 4 are handled here.
    if (Idx==1+BASE_COLLS) { //* property found */
      return DOCDOCUMENTI;
    }
    if (Idx==2+BASE_COLLS) { //* property found */
      return DOCCARTELLE;
    }
    if (Idx==3+BASE_COLLS) { //* property found */
      return DOCPERMESSI1;
    }
    if (Idx==4+BASE_COLLS) { //* property found */
      return DOCAUTODISTR;
    }
    return super.GetCollByIndex(Idx); //* otherwise let the base class search the property */
  }



  // ****************************  PERSISTENCE PROCEDURES *********************************
  //DESC This function returns a prebuilt master query
  public void GetMasterQuery(String[] SqlText, IDVariant  MasterTableAlias,LinkedList ColAssignment) {
  }


  //DESC Returns the SQL statement that can be used to retrieve the value of a given collection.
  @Override
  public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) 
  //* on Entry: ColAssignment is empty, on Exit it must contain the ordered list of columns to get
  {
    // There are six chunks in order: select, from, where, post-where, an unnamed part and order
    // by. Only DOCDOCUMENTI is built here; any other collection leaves chunk 0 null and goes to
    // the base class.
    String[] SqlText=new String[6];    //* SQL Chunks */
    if (Coll==DOCDOCUMENTI) {
      StringBuffer SQL=new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.ID_DOCUMENTO as IDDOCUMENTO, ");
      SQL.append("  A.ID_CARTELLA as IDCARTEDOCUM, ");
      SQL.append("  A.ID_TIPO_DOCUMENTO as IDTIPODOCUME, ");
      SQL.append("  A.STATO as STATODOCUMEN, ");
      SQL.append("  A.COD_DOCUMENTO as CODDOCUMENTO, ");
      SQL.append("  A.DESCR_DOCUMENTO as DESCRDOCUMEN, ");
      SQL.append("  A.MODELLO as MODELLDOCUME, ");
      SQL.append("  A.NOTE as NOTEDOCUMENT, ");
      SQL.append("  A.ID_UTENTE_INS as IDUTENINSDOC, ");
      SQL.append("  A.DATA_INSERIMENTO as DATAINSEDOCU, ");
      SQL.append("  A.ID_UTENTE_OBS as IDUTENOBSDOC, ");
      SQL.append("  A.DATA_OBSOLETO as DATAOBSODOCU, ");
      SQL.append("  A.ID_TEMPLATE as IDTEMPLDOCUM, ");
      SQL.append("  A.TEMPLATE as TEMPLADOCUME, ");
      SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPARTEMREDO ");
      SqlText[0]=SQL.toString();

      SQL=new StringBuffer();
      SQL.append("from ");
      SQL.append("  DOC_DOCUMENTI A ");
      SqlText[1]=SQL.toString();

      SQL=new StringBuffer();
      SQL.append("where (A.ID_CARTELLA = "+IDL.CSql(getIDCARTELLA(),1,MainFrm.QualibusObject.DBO())+") ");
      // Keeps documents with no DATA_OBSOLETO or one still in the future. GETDATE is evaluated by
      // the database server.
      SQL.append("and   (A.DATA_OBSOLETO > GETDATE() OR (A.DATA_OBSOLETO IS NULL)) ");
      SqlText[2]=SQL.toString();

      SQL=new StringBuffer();    //* PostWhere part */
      SqlText[3]=SQL.toString();      //* IF "" it is ignored */

      SQL=new StringBuffer();
      SqlText[4]=SQL.toString();

      SQL=new StringBuffer();        // Order By part
      SqlText[5]=SQL.toString();
      //Add the list of fields in the same order as they'll be assigned
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDDOCUMENTO));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDCARTELLA));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDTIPODOCUME));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_STATO));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_CODDOCUMENTO));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_DESCRDOCUMEN));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_MODELLO));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_NOTE));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDUTENTEINS));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_DATAINSERIME));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDUTENTEOBS));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_DATAOBSOLETO));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDTEMPLATE));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_TEMPLATE));
      ColAssignment.add(new Integer(DocDocumento.DOCDOCUMENTO_IDPARETEMREM));
    }


        //Check if the collection has been coded or not
        //If not then call super.GetValueSource
        if (SqlText[0]==null) {
          super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
          return;
        }


        //Concatenate the SQL chunks
        StringBuffer SQL=new StringBuffer();

        // Null chunks are skipped, and empty ones add nothing.
        for (int i=0;i<SqlText.length;i++) {
          if (SqlText[i]!=null) {
            SQL.append(SqlText[i]);
            if (i==2) {
              //Add additional condition if any is found
              IDVariant AddWC=new IDVariant();
              // After the where chunk, OnSQLQuery on DummyDoc may return an extra condition. It is
              // joined with " and " after a non-empty where chunk, or starts a " where " clause
              // when that chunk is empty.
              DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
              if (AddWC.stringValue().length()>0) {
                if (SqlText[i].length()==0)
                  SQL.append(" where ");
                else
                  SQL.append(" and ");

                SQL.append(AddWC);
              }
            }
          }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));   //Return the SQL Statement

  }


  //DESC Internal validation, do not override this method. Use OnValidate.
  public void InternalValidate(int Reason,IDVariant bError)
  {
    MDOInit.InternalValidate(this,Reason,bError);
  }


    //DESC This function returns the sql function to be used to read stored properties
  public String GetDBExpr(int PropIdx) {
    switch (PropIdx) {
       default : return "";
    } //switch 
  }


  //DESC Create a new instance of a CARTELLA
  public static CARTELLA CreateCARTELLA() {
    return CreateCARTELLA(null,null);
  }


  //DESC Create a new instance of a CARTELLA
  public static CARTELLA CreateCARTELLA(Object mainfrm, Object imdb) {
    return CreateCARTELLA(mainfrm,imdb,null);
  }
  
  //DESC Create a new instance of a CARTELLA
  public static CARTELLA CreateCARTELLA(Object mainfrm, Object imdb, Object mainfrmCF) 
  //* Here ClassName may contain the full package name, otherwise it is assumed to be in the current component */
  {
    CARTELLA newobj=null;
      
    // If ClassName is not set then we'll create the object through the new function.
    // Otherwise we'll search it into the specified component name
    if (ClassName==null) {
      // Without a registered class name the object is built directly, and mainfrmCF is ignored on
      // this path.
      newobj=new CARTELLA((MyWebEntryPoint) mainfrm,(IMDBObj) imdb);
    } else {
      // mainfrmCF is used only when mainfrm is null. With both null and ClassName set, null is
      // returned.
      if (mainfrm==null) mainfrm=mainfrmCF;
      if (mainfrm!=null) {
        IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();

        // With no dot, the application creates the class. Otherwise the part before the last dot
        // picks the component: "comp.ns.CARTELLA" gives component "comp.ns" and class "CARTELLA".
        if (ClassName.lastIndexOf('.')==-1) {
          //* ClassName does not contain package, we create the object directly */
          newobj=(CARTELLA)app.CreateDocument(ClassName);
        }
        else {
          // Look for the Component that implement this object
          String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
            newobj=(CARTELLA)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else {
            // A missing component is reported through the DTT message list, and null is returned.
            app.getDTTObj().AddMsg(1,"",0xBF,"CreateCARTELLA","Can't find component "+CompNameSpace+" while handling CARTELLA class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      } 
    }

    return newobj;
  }

  public static synchronized void SetClassName(String cn)
  {
    ClassName=cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) 
  {
      DOMDObj MD=GetDOMD_CARTELLA();
      DOMDProp MPR=MD.GetProp(PropIdx.intValue());
      // The metadata object is shared by every instance, so Concept is set under the property's
      // own lock.
      synchronized (MPR) {
        MPR.Concept = Concept.stringValue();
      }                  
  }
  
  // ****************************  Forms Handling methods *********************************

  //DESC Shows the default form of this document and return the WebForm corresponding to the form
  public WebForm Show(int OpenAs) {
    // Compute the default form name
    DOMDObj MD=GetMD();
    IDVariant ClassName=new IDVariant(MD.FormName);
    OnShow(ClassName);

    // OnShow can replace the form name. An empty name opens nothing and returns null.
    if (ClassName.stringValue().length()>0){
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),(IMDBObj) GetIMDB(),ClassName.stringValue(),OpenAs,this);
    } 
    else 
      return null;
  }


// *********************************************************************************
//   BUSINESS STATIC METHODS FOR THIS OBJECTS
// *********************************************************************************

  //DESC Check if this is an instance of a specific object
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof CARTELLA);
  }

  //DESC GetClassName for the document.
  public static String GetClassName(boolean FullName) {
    // With FullName false and ClassWithPackage true, the package "ValleRio" has 8 characters, so
    // substring(9) of "ValleRio.CARTELLA" gives "CARTELLA".
    return (FullName ? CARTELLA.class.getName() : (Glb.ClassWithPackage(CARTELLA.class) ? CARTELLA.class.getName().substring(CARTELLA.class.getPackage().getName().length()+1) : CARTELLA.class.getName()));

  }

  //DESC Event triggered after a query for a property datasource on the DB.
  public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error) 
    {
      // MainFrm must be set before this event fires; only DocHelper is checked for null.
      if (MainFrm.DocHelper!=null)
        MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }

  //DESC  This function is called when the Meta Data for a Named Property is needed
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
      if (MainFrm.DocHelper!=null)
        MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }




  //DESC This method Opens and Loads Cartelle (into Current Cartella)
  ///<returns>int</returns>
  public int CaricaCartelle()
  {
      StringBuffer SQL=new StringBuffer();
      int TransCount=0;            //* Transaction Counter */
      int ReturnStatus=0;          //* Return Status */


      TransCount=0;

      return ReturnStatus;  
  }




  //DESC Carica Cartelle figlie (into Current Cartella)
  ///<returns>int</returns>
  public int CaricaCartelleFiglie()
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        IDCollection v_COLL=null; //* Local Variable */
        //Load the visible child folders
        v_COLL = getCollectionOfVisibileCartelle(MainFrm.MainFrm.LOGGEDUSER,this,MainFrm,IMDB);
        DOCCARTELLE.AddAll(v_COLL, true);
        DOCCARTELLE.ClearSort();
        //Sort by description
        DOCCARTELLE.SortBy(new IDVariant(CARTELLA_DESCRCARTELL).intValue());
        DOCCARTELLE.EnableSort();

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CaricaCartelleFiglie",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }






  //DESC copy the folder hierarchy recursively
  ///<returns>CARTELLA</returns>
  public CARTELLA Copy(CARTELLA DestinationCartella,/*<INPUT>*/IDVariant IdCreator)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
       // The creator is also kept on this source folder; the copy gets its own value in
       // CopyChildValues.
       IDCREATORUTE=new IDVariant(IdCreator);

        CARTELLA v_MODELLCARTEL=null;
        //* Local Variable */
       v_MODELLCARTEL = this;

        CARTELLA v_CARTELLA=null;
        //* Local Variable */
       //Perform the copy of Parent
       v_CARTELLA=new CARTELLA(MainFrm,IMDB);
       v_CARTELLA.Init();
       // Each copied folder draws a fresh key from the DOCN_ID_CARTELLA sequence, so copying a
       // tree of n folders uses n sequence values.
       v_CARTELLA.setIDCARTELLA(Sequence.GetNextSequence(new IDVariant("DOCN_ID_CARTELLA"),MainFrm,IMDB));

       //IDPADRE
       if (DestinationCartella != null) {
       // A null destination makes the copy a root folder.
       v_CARTELLA.setIDPADRE(DestinationCartella.getIDCARTELLA());
       }
       else {v_CARTELLA.setIDPADRE(new IDVariant());  }
       //Perform the copy of Children
       v_CARTELLA.CopyChildValues(IdCreator,v_MODELLCARTEL);
        v_CARTELLA.CopyChildren(v_MODELLCARTEL);

        // On any failure the error is logged and null is returned, not the partly built copy.
        return v_CARTELLA;
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","Copy",e); ReturnStatus=-1; } //*end of try */
return null;
  }






  //DESC print folder
  ///<returns>int</returns>
  public int PrintCartella()
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

              ListIterator iter = DOCCARTELLE.GetLoopCollection().listIterator();
              while(iter.hasNext())
              {
                CARTELLA cartella = (CARTELLA)iter.next();
                cartella.PrintCartella();
              }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","PrintCartella",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }






  //DESC cut folder
  ///<returns>int</returns>
  public int cut(CARTELLA newfather)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
          if (newfather !=null) {
            // Only IDPADRE changes, in memory; nothing is saved here. A null newfather makes this
            // a root folder.
            setIDPADRE(newfather.getIDCARTELLA());
          }else {
            setIDPADRE(new IDVariant());
          }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","cut",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }






  //DESC Grants read permission on the parent folders to the users of this folder; returns the topmost folder changed
  ///<returns>CARTELLA</returns>
  public CARTELLA SetCartellaPermissionofParent()
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        CARTELLA v_ROOTNODE=null;
        //* Local Variable */
         v_ROOTNODE=this;
        // Without a parent there is nothing to grant, and this folder is returned.
        if(!IDL.IsNull(getIDPADRE())){
        CARTELLA v_CAR_PADRE=null;
        //* Local Variable */
           v_CAR_PADRE=new CARTELLA(MainFrm,IMDB);
           v_CAR_PADRE.setIDCARTELLA(new IDVariant(getIDPADRE()));
          // Failures while loading the parent, checking or saving permissions are dropped here,
          // and the node reached so far is returned.
          try{
           v_CAR_PADRE.LoadFromDB(0);

          // Every user with any permission here gets a list-only entry on the parent (L set to
          // "Y", all other flags "N"), unless the parent already has an entry for that user. Each
          // new entry is saved at once.
          ListIterator iter = DOCPERMESSI1.GetLoopCollection().listIterator();
          while(iter.hasNext()){
            DOCPERMESSI permesso = (DOCPERMESSI)iter.next();
            IDVariant v_MATCHFOUND=null;
            //* Local Variable */
             v_MATCHFOUND=new IDVariant(v_CAR_PADRE.UserExistsInPermessi(permesso.getIDUTENTE()));
             if(!v_MATCHFOUND.booleanValue()){
          //Add a read-only permission for the user on the parent folder
          DOCPERMESSI v_DOCPERMESSI=null;
          //* Local Variable */
             v_DOCPERMESSI=new DOCPERMESSI(MainFrm,IMDB);
             v_DOCPERMESSI.Init();
             v_DOCPERMESSI.setIDUTENTE(permesso.getIDUTENTE());
             v_DOCPERMESSI.setIDCARTELLA(v_CAR_PADRE.getIDCARTELLA());
             v_DOCPERMESSI.setL(new IDVariant("Y"));
             v_DOCPERMESSI.setR(new IDVariant("N"));
             v_DOCPERMESSI.setV(new IDVariant("N"));
             v_DOCPERMESSI.setA(new IDVariant("N"));
             v_DOCPERMESSI.setD(new IDVariant("N"));
             v_DOCPERMESSI.setM(new IDVariant("N"));
             v_DOCPERMESSI.setREV(new IDVariant("N"));
             v_DOCPERMESSI.setINS(new IDVariant("N"));
             v_DOCPERMESSI.SaveToDB();
             v_CAR_PADRE.DOCPERMESSI1.Add(v_DOCPERMESSI);
             v_ROOTNODE = v_CAR_PADRE;
             }
          }
          // This node still has a parent whether or not a permission was added, so the walk always
          // climbs to the root. The method therefore returns the topmost ancestor, or this folder
          // when it has no parent.
          if (!IDL.IsNull(v_ROOTNODE.getIDPADRE()))
          {
             v_ROOTNODE=v_CAR_PADRE.SetCartellaPermissionofParent();
          }
          }catch(Exception e){}
        }
        return v_ROOTNODE;
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","SetCartellaPermissionofParent",e); ReturnStatus=-1; } //*end of try */
        return null;
  }






  //DESC Add Documento from a File
  ///<returns>int</returns>
  public int addDocumentoFromFile(/*<INPUT-RO>*/IDVariant path,/*<INPUT-RO>*/IDVariant nameOfDocumento,/*<INPUT-RO>*/IDVariant CodDocumento,/*<INPUT-RO>*/DOCTIPIDOCUMENTO documentType)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        IDVariant v_IDCURRECARTE=null;
        //* Local Variable */
         v_IDCURRECARTE=new IDVariant(getIDCARTELLA());
        DocDocumento v_NEWDOCDOCUME=null;
        //* Local Variable */
        v_NEWDOCDOCUME=DocDocumento.create(path,nameOfDocumento,CodDocumento,documentType,v_IDCURRECARTE,MainFrm,IMDB);
        DOCDOCUMENTI.Add(v_NEWDOCDOCUME);

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","addDocumentoFromFile",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }




  // *********************************************************************
  // BUSINESS STATIC METHODS
  // *********************************************************************

  //DESC Create a list of folders visible to a specific user
  ///<returns>IDCollection</returns>
  public static IDCollection getCollectionOfVisibileCartelle(/*<INPUT>*/Utente user,/*<INPUT>*/CARTELLA cartellaPadre,/*<INPUT>*/MyWebEntryPoint MainFrm,/*<INPUT>*/IMDBObj IMDB)
  //Get all subdirectories for a given father (if father is null retrieve root folders)
  //Follow the permission rules
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        IDVariant v_ISPERS1=null;
        //* Local Variable */
         v_ISPERS1=new IDVariant(user.hasPers1());
        IDVariant v_GETFIRLEVFOL=null;
        //* Local Variable */
         v_GETFIRLEVFOL=new IDVariant(cartellaPadre== null);
        IDVariant v_IDCARTEPADRE=null;
        //* Local Variable */
         v_IDCARTEPADRE=v_GETFIRLEVFOL.booleanValue()
        ? new IDVariant(0L)
        : cartellaPadre.getIDCARTELLA();
        IDCollection v_VISIBICARTEL=new IDCollection();
        v_VISIBICARTEL.Clear();
        v_VISIBICARTEL.ClearSort();
        CARTELLA _doc = null;
        _doc = new CARTELLA(MainFrm,IMDB);
        String _sql = null;
        // The flags are compared with -1 for true and 0 for false. With no parent the first branch
        // is false and the second picks folders whose ID_PADRE is null or 0, so the placeholder id
        // 0 is never matched. With a parent, only its direct children match. With hasPers1 the
        // user sees every matching folder; otherwise only folders where the user has a
        // DOC_PERMESSI row with L = 'Y'.
        _sql= "((" + IDL.CSql(v_GETFIRLEVFOL,1,MainFrm.QualibusObject.DBO()) +
                    " = 0 AND ID_PADRE = " + IDL.CSql(v_IDCARTEPADRE,1,MainFrm.QualibusObject.DBO()) + ") OR (" +
                    IDL.CSql(v_GETFIRLEVFOL,1,MainFrm.QualibusObject.DBO()) +
                    " = -1 AND ISNULL(ID_PADRE, 0) = 0)) and (" +
                    IDL.CSql(v_ISPERS1,1,MainFrm.QualibusObject.DBO()) +
                    " = -1 OR ID_CARTELLA IN    (   select     A.ID_CARTELLA   from     DOC_PERMESSI A   where (A.L = 'Y')" +
                    "   and   (A.ID_UTENTE = " + IDL.CSql(user.getIDUTENTE(),1,MainFrm.QualibusObject.DBO()) +
                    ")   ))" ;
        //Sort by description
        v_VISIBICARTEL.SortBy(CARTELLA_DESCRCARTELL);
        // perform a DB load
        _doc.LoadCollectionBE(v_VISIBICARTEL,false,0,_sql);

        // Any failure, including a null user, is logged below and gives null, so callers must
        // handle a null collection.
        return v_VISIBICARTEL;
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","getCollectionOfVisibileCartelle",e); ReturnStatus=-1; } //*end of try */

        return null;
  }






  //DESC get full path of folder
  ///<returns>IDVariant</returns>
  public IDVariant getFullPathDescription()
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        IDVariant v_VSFCREAPATHC=null;
        //* Local Variable */
         v_VSFCREAPATHC=new IDVariant(0,5);
        SQL=new StringBuffer();
        SQL.append("select ");
        // The path is built by the database function sf_CreaPathCartella for this folder's id.
        SQL.append("  dbo.sf_CreaPathCartella("+IDL.CSql(getIDCARTELLA(),1,MainFrm.QualibusObject.DBO())+") as SFCRPACAIDCA ");
        IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
        // The cursor is moved once before reading. When no row is available the initial value is
        // returned, and on failure an empty IDVariant.
        if(!QV.EOF()) QV.MoveNext();
        if(!QV.EOF()) v_VSFCREAPATHC = (QV.Get("SFCRPACAIDCA",5));
        QV.Close();

        return v_VSFCREAPATHC;
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","getFullPathDescription",e); ReturnStatus=-1; } //*end of try */

        return new IDVariant();
  }






  //DESC Copy of Verifiche
  ///<returns>int</returns>
  private int CopyVerifica(/*<INPUT>*/DocRevisione Rev,/*<INPUT>*/DocRevisione ModelloRev)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        // Checks are loaded on demand. Each copy is bound to the new revision's id and carries
        // IDCREATORUTE as creator.
        if(!ModelloRev.DOCVERIFICH1.Loaded()){
         LoadCollectionDirect(ModelloRev.DOCVERIFICH1);
        }
        ListIterator iter_80 = ModelloRev.DOCVERIFICH1.GetLoopCollection().listIterator();
        while(iter_80.hasNext()){
            DOCVERIFICHE verifica = (DOCVERIFICHE)iter_80.next();
     DOCVERIFICHE v_CVERIFICH=null;
     v_CVERIFICH=new DOCVERIFICHE(MainFrm,IMDB);
     v_CVERIFICH=v_CVERIFICH.CreateVerificaFromModello(IDCREATORUTE,Rev.getIDREVISIONE(),verifica);
     Rev.DOCVERIFICH1.Add(v_CVERIFICH);
      }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyVerifica",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }






  //DESC Copy of Revision
  ///<returns>int</returns>
  private int CopyRevision(/*<INPUT>*/DocDocumento Doc,/*<INPUT>*/DocDocumento ModelloDoc)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        DocRevisione v_MODELLOREV=null;
        //* Local Variable */
         v_MODELLOREV=ModelloDoc.GetLastRevisione();
        DocRevisione v_DOCREV=null;
        //* Local Variable */
      v_DOCREV=new DocRevisione(MainFrm,IMDB);
      // The new revision is bound to the copied document's id with IDCREATORUTE as creator; its
      // checks are then copied from the model revision.
      v_DOCREV=v_DOCREV.CreateRevisionFromMedello(IDCREATORUTE,Doc.getIDDOCUMENTO(),v_MODELLOREV);
        CopyVerifica(v_DOCREV,v_MODELLOREV);
        Doc.REVISIAPPROV.Add(v_DOCREV);

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyRevision",e); ReturnStatus=-1; } //*end of try */
        return ReturnStatus;           //* Return status */
  }






  //DESC Copy of Documents
  ///<returns>int</returns>
  private int CopyDocuments(/*<INPUT>*/CARTELLA Modello)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        //Load the collection
       if(!Modello.DOCDOCUMENTI.Loaded()){
       IDCollection v_MODELLODOCS=new IDCollection();
       v_MODELLODOCS.Clear();
       v_MODELLODOCS.ClearSort();
       DocDocumento _doc=null;
       _doc=new DocDocumento(MainFrm,IMDB);
        String _sql=null;
        // This load filters on the folder only. Unlike the DOCDOCUMENTI query in GetValueSource,
        // it also returns documents whose DATA_OBSOLETO has passed.
        _sql="("+
        "A.ID_CARTELLA = "+IDL.CSql(Modello.getIDCARTELLA(),1,MainFrm.QualibusObject.DBO())+")";
        //perform a DB load
         _doc.LoadCollectionBE(v_MODELLODOCS,false,0,_sql);
          // The loaded list replaces the model's collection, so later reads of
          // Modello.DOCDOCUMENTI use it without another query.
          Modello.DOCDOCUMENTI = v_MODELLODOCS;
        }
        ListIterator iter_0 = Modello.DOCDOCUMENTI.GetLoopCollection().listIterator();
        while(iter_0.hasNext()){
            DocDocumento documento = (DocDocumento)iter_0.next();
   DocDocumento v_DOC=null;
   v_DOC=new DocDocumento(MainFrm,IMDB);
   v_DOC=v_DOC.CreateDocumentfromModello(IDCREATORUTE,getIDCARTELLA(),documento);
        CopyRevision(v_DOC,documento);
        DOCDOCUMENTI.Add(v_DOC);
           }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyDocuments",e); ReturnStatus=-1; } 
        return ReturnStatus;           //* Return status */
  }






  //DESC Copy of AutoDistributions
  ///<returns>int</returns>
  private int CopyDocAutoDistributions(/*<INPUT>*/CARTELLA Modello)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
         ListIterator iter = Modello.DOCAUTODISTR.GetLoopCollection().listIterator();
         while(iter.hasNext()){
         DOCAUTODISTRIBUTION autoDistr = (DOCAUTODISTRIBUTION)iter.next();
        DOCAUTODISTRIBUTION v_DOCAUTODISTR=null;
       v_DOCAUTODISTR=new DOCAUTODISTRIBUTION(MainFrm,IMDB);v_DOCAUTODISTR.Init();
       // Each distribution row is bound to this folder's id; the other fields come from the model.
       v_DOCAUTODISTR.setIDCARTELLA(new IDVariant(getIDCARTELLA()));
       v_DOCAUTODISTR.setIDLISTADISTR(autoDistr.getIDLISTADISTR());
       v_DOCAUTODISTR.setATTIVA(autoDistr.getATTIVA());
       v_DOCAUTODISTR.setPROPATOCHILD(autoDistr.getPROPATOCHILD());
       v_DOCAUTODISTR.setNOTES(autoDistr.getNOTES());
       v_DOCAUTODISTR.setSENDMESSAGE(autoDistr.getSENDMESSAGE());
        DOCAUTODISTR.Add(v_DOCAUTODISTR);
         }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyDocAutoDistributions",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }




  //DESC false if User is no present in collection of permessi
  ///<returns>boolean</returns>
  private boolean UserExistsInPermessi(/*<INPUT-RO>*/IDVariant IdUser)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        IDVariant v_MATCHFOUND=new IDVariant(0,1);
        // Permissions are loaded on first use. Any entry for the user counts as a match, whatever
        // its flags. Errors are logged and give false.
        if(!DOCPERMESSI1.Loaded()) {LoadCollectionDirect(DOCPERMESSI1,0);}
        ListIterator iter_1 = DOCPERMESSI1.GetLoopCollection().listIterator();
        while(iter_1.hasNext()){
            DOCPERMESSI permesso = (DOCPERMESSI)iter_1.next();
            if (permesso.getIDUTENTE().equals(IdUser,true)) {
              v_MATCHFOUND=new IDVariant(-1L);
              break;
            }
     }

     boolean ret;
    ret = v_MATCHFOUND.booleanValue();
    return ret;
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","UserExistsInPermessi",e); 
        ReturnStatus=-1; } //*end of try */
        return false;
  }




  //DESC Copy of Permissions at the Folder Level
  ///<returns>int</returns>
  private int CopyCartellaPermission(/*<INPUT>*/CARTELLA Modello)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
        ListIterator iter = Modello.DOCPERMESSI1.GetLoopCollection().listIterator();
        while(iter.hasNext()){
          DOCPERMESSI permesso = (DOCPERMESSI)iter.next();
          DOCPERMESSI v_DOCPERMESSI=null;
          v_DOCPERMESSI=new DOCPERMESSI(MainFrm,IMDB);
          v_DOCPERMESSI.Init();
          v_DOCPERMESSI.setIDUTENTE(permesso.getIDUTENTE());
          v_DOCPERMESSI.setIDCARTELLA(new IDVariant(getIDCARTELLA()));
          // All eight flags are copied unchanged, and each row is bound to this folder's id, not
          // the model's.
          v_DOCPERMESSI.setL(permesso.getL());
          v_DOCPERMESSI.setR(permesso.getR());
          v_DOCPERMESSI.setV(permesso.getV());
          v_DOCPERMESSI.setA(permesso.getA());
          v_DOCPERMESSI.setD(permesso.getD());
          v_DOCPERMESSI.setM(permesso.getM());
          v_DOCPERMESSI.setREV(permesso.getREV());
          v_DOCPERMESSI.setINS(permesso.getINS());
          DOCPERMESSI1.Add(v_DOCPERMESSI);
        }

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyCartellaPermission",e); ReturnStatus=-1; } //*end of try */

        return ReturnStatus;           //* Return status */
  }






  //DESC Copy of children
  ///<returns>int</returns>
  private int CopyChildren(CARTELLA Modello)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
         // Only subfolders visible to the logged-in user are loaded here, so the copied tree
         // leaves out folders that user cannot list.
         Modello.CaricaCartelleFiglie();
         ListIterator iter = Modello.DOCCARTELLE.GetLoopCollection().listIterator();
         while(iter.hasNext()){
         CARTELLA cartella = (CARTELLA)iter.next();
CARTELLA v_CHILDCARTELL=null;
                //* Local Variable */
               v_CHILDCARTELL=new CARTELLA(MainFrm,IMDB);
               v_CHILDCARTELL.Init();
               v_CHILDCARTELL.setIDCARTELLA(Sequence.GetNextSequence(new IDVariant("DOCN_ID_CARTELLA"),MainFrm,IMDB));
               //IDPADRE
               v_CHILDCARTELL.setIDPADRE(new IDVariant(getIDCARTELLA()));
               //Perform the copy of Children
               v_CHILDCARTELL.CopyChildValues(IDCREATORUTE,cartella);
               DOCCARTELLE.Add(v_CHILDCARTELL);
               // The copy is depth-first: a child is added before its own subtree is copied, and
               // the recursion is as deep as the source tree.
               v_CHILDCARTELL.CopyChildren(cartella);
         }

        return ReturnStatus;           //* Return status */
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyChildren",e); ReturnStatus=-1; }
        return ReturnStatus;
  }






  //DESC Copy of Values
  ///<returns>int</returns>
  private int CopyChildValues(/*<INPUT>*/IDVariant IdCreator,/*<INPUT>*/CARTELLA Modello)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;
      // IDCREATORUTE is set first because setIDCREATORE below and the document, revision and check
      // copies all read it.
      this.IDCREATORUTE=new IDVariant(IdCreator);
      this.setDESCRCARTELL(Modello.getDESCRCARTELL());
      this.setDATACREAZION(IDL.Now());
      this.setIDCREATORE(new IDVariant(IDCREATORUTE));
        // Every copy gets PROFID 0 rather than the model's value; IDTEMPLATE, TEMPLATE and
        // IDPARETEMREM are not taken from the model either.
        this.setPROFID(new IDVariant(0L));
        CopyCartellaPermission(Modello);
        CopyDocAutoDistributions(Modello);
        CopyDocuments(Modello);
        return ReturnStatus;           //* Return status */
        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","CopyChildValues",e); ReturnStatus=-1; }
        return ReturnStatus;
  }





  //DESC Event which fires when a document's name is queried
  public void OnGetName(/*<OUTPUT>*/IDVariant Name,/*<INPUT>*/IDVariant NameType,/*<INPUT>*/IDCollection CallerCollection,/*<INPUT>*/IDVariant CallerForm,/*<INPUT>*/IDVariant CallerFrame)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        Name.set(new IDVariant(getDESCRCARTELL()));

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","OnGetName",e); ReturnStatus=-1; } //*end of try */

  }






  //DESC Event raised when querying whether a document has child documents
  public void OnMayHaveChildren(IDVariant HasChildren)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        IDCollection v_SUBCARTELLE=null;
        v_SUBCARTELLE = getCollectionOfVisibileCartelle(MainFrm.MainFrm.LOGGEDUSER,this,MainFrm,IMDB);
        // True only when the visible-subfolder query returns at least one folder: a Count of 0
        // gives false, 3 gives true. This runs a database query on every call. If the query fails,
        // HasChildren is left unchanged.
        HasChildren.set(new IDVariant((new IDVariant(v_SUBCARTELLE.Count())).compareTo(new IDVariant(0L) ,true)>0) );

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","OnMayHaveChildren",e); ReturnStatus=-1; } //*end of try */

  }






  //DESC set default icon for the folder
  public void OnGetIcon(/*<OUTPUT>*/IDVariant Icon,/*<INPUT>*/IDVariant IconType,/*<INPUT>*/IDCollection CallerCollection,/*<INPUT>*/IDVariant CallerForm,/*<INPUT>*/IDVariant CallerFrame)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        Icon.set(new IDVariant("folder.png"));

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","OnGetIcon",e); ReturnStatus=-1; } //*end of try */

  }






  //DESC Event fires before load collection
  public void BeforeLoadCollection(/*<INPUT>*/IDDocument Parent,/*<INPUT>*/IDCollection Collection,/*<INPUT>*/IDVariant Skip)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","BeforeLoadCollection",e); ReturnStatus=-1; } //*end of try */

  }






  //DESC Event on the document after a load
  public void AfterLoad(/*<INPUT-RO>*/IDVariant AlreadyLoaded,/*<INPUT>*/IDArray LoadedCollections)
  {

        StringBuffer SQL=new StringBuffer();
        int TransCount=0;            //* Transaction Counter */
        int ReturnStatus=0;          //* Return Status */

      try {
        TransCount=0;

        } catch (Exception e) { MainFrm.ErrObj.ProcError("CARTELLA","AfterLoad",e); ReturnStatus=-1; } //*end of try */

  }




}

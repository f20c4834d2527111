/*
 * Represents one row of the FUN_DOCUMENTI table as a document with four indexed properties: a
 * two-column key of function and document ids, a note text, and a revision id linked to
 * DocRevisione. Property values live in the aVars array, which is created on the first SetMainFrm
 * call, and are read and written by index through GetPropDirect and ChangePropDirect. Table, query
 * and property metadata are built once into a shared static DOMDObj that GetMD hands out for
 * validation, SQL and form display. Instances come from CreateFUNDOCUMENTI, which builds this
 * class directly unless SetClassName has registered a replacement class.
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

public class FUNDOCUMENTI extends IDDocument {
   /**
    * Owning application frame, set only once by SetMainFrm; it supplies the document helper, the
    * modified list, the schema cache and the database objects.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database object; SetMainFrm replaces it whenever the one passed in reports a larger
    * DBSize.
    */
   private IMDBObj IMDB;
   /**
    * Replacement class used by CreateFUNDOCUMENTI; null means FUNDOCUMENTI itself is built. A name
    * containing a dot is split at the last dot into a component namespace and a class name.
    */
   private static String ClassName=null;

   /**
    * These property indexes match the indexes passed to SetProp in GetDOMD_FUNDOCUMENTI.
    */
   public static int FUNDOCUMENTI_IDFUNZIONE=1;
   public static int FUNDOCUMENTI_IDDOCUMENTO=2;
   public static int FUNDOCUMENTI_NOTE=3;
   public static int FUNDOCUMENTI_IDREVISIONE=4;
   /**
    * BASE_VARS and BASE_COLLS are zero, matching BaseProps and BaseColls in the metadata.
    */
   public static int MAX_VARS=4;
   public static int BASE_VARS=0;
   public static int BASE_COLLS=0;

  public IDVariant getIDFUNZIONE(){
     return GetPropDirect(FUNDOCUMENTI_IDFUNZIONE);
  }
  public void setIDFUNZIONE(IDVariant NewValue){
     ChangePropDirect(FUNDOCUMENTI_IDFUNZIONE,NewValue,false);
  }
  public IDVariant getIDDOCUMENTO(){
     return GetPropDirect(FUNDOCUMENTI_IDDOCUMENTO);
  }
  public void setIDDOCUMENTO(IDVariant NewValue){
     ChangePropDirect(FUNDOCUMENTI_IDDOCUMENTO,NewValue,false);
  }
  public IDVariant getNOTE(){
     return GetPropDirect(FUNDOCUMENTI_NOTE);
  }
  public void setNOTE(IDVariant NewValue){
     ChangePropDirect(FUNDOCUMENTI_NOTE,NewValue,false);
  }
  public IDVariant getIDREVISIONE(){
     return GetPropDirect(FUNDOCUMENTI_IDREVISIONE);
  }
  public void setIDREVISIONE(IDVariant NewValue){
     ChangePropDirect(FUNDOCUMENTI_IDREVISIONE,NewValue,false);
  }
   public static void ImdbInit(IMDBObj IMDB){
   }
  public FUNDOCUMENTI(){
  }
  /**
   * With a null frame the document stays unbound, and aVars is not allocated until SetMainFrm
   * runs.
   */
  public FUNDOCUMENTI(MyWebEntryPoint w,IMDBObj imdb){
    if (w!=null) SetMainFrm(w,imdb);
  }
  public void SetMainFrm(Object mainfrm,Object imdb){
    // Counts as changed only when a non-null IMDB is passed and either none is held yet or the new
    // one is larger. For example, with a held size of 3, a passed size of 5 rebinds but a passed
    // size of 2 does not.
    final boolean IMDBChanged=(imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if (MainFrm==null || IMDBChanged){
      // The frame is kept from the first call, so later calls only swap the IMDB.
      if (MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
      IMDB=(IMDBObj)imdb;
      // Storage and MyMDOInit initialisation happen only on the first binding, so a rebind keeps
      // the current property values.
      if (aVars==null){
        aVars=new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      final DOMDObj MD=GetMD();
      // Collections are 1-based. This class declares none (SetNumColl(0)), so the loop body does
      // not run here.
      for (int i=1;i<=MD.GetNumColl();i++){
        final IDCollection c=GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is bound only after this class's own state is set.
      super.SetMainFrm(mainfrm,imdb);
    }
  }
  public Object GetMainFrm(){
    return MainFrm;
  }
  public IDDocHelper GetDocHelper(){
    if (MainFrm!=null)
      return MainFrm.DocHelper;
    return null;
  }
  public Object GetIMDB(){
    return IMDB;
  }
  public void RefreshUI(){
    if (MainFrm!=null) MainFrm.set_RefreshUI(true);
  }
  public LinkedList GetModifiedList(){
    if (MainFrm!=null) return MainFrm.DOModifiedList;
    return null;
  }
  public HashMap GetSchemaCache(){
    if (MainFrm!=null) return MainFrm.SchemaCache;
    return null;
  }
  /**
   * Open selects DBO() over GetDB(). Any exception, including one from a null MainFrm, falls back
   * to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open){
  try{
    return Open?MainFrm.QualibusObject.DBO():
                MainFrm.QualibusObject.GetDB();
  }catch(Exception e){
    return super.GetDBObj(Open);
  }
  }
  private static DOMDObj MDOFUNDOCUMENTI=null;
  /**
   * Built lazily once and cached, and synchronized so that concurrent first calls cannot build two
   * copies. Every later call returns the same instance, so changes made by SetPropertyConcept are
   * seen by all documents.
   */
  public static synchronized DOMDObj GetDOMD_FUNDOCUMENTI(){
    if (MDOFUNDOCUMENTI!=null) return MDOFUNDOCUMENTI;
    MDOFUNDOCUMENTI=new DOMDObj();
    MDOFUNDOCUMENTI.ObjTag="FUNDOCUMENTI";
    MDOFUNDOCUMENTI.ObjGUID="53F4C949-B089-494D-9695-4D5F75A2481E";
    MDOFUNDOCUMENTI.UIName="FUN DOCUMENTI";
    MDOFUNDOCUMENTI.Services=0;
    MDOFUNDOCUMENTI.BaseProps=0;
    MDOFUNDOCUMENTI.BaseOtherProps=0;
    MDOFUNDOCUMENTI.BaseColls=0;
    MDOFUNDOCUMENTI.DBCode="FUN_DOCUMENTI";
    MDOFUNDOCUMENTI.DBSchema="QduezeronetDev..";
    MDOFUNDOCUMENTI.SequenceCode="FUN_DOCUMENTI_$F";
    MDOFUNDOCUMENTI.DBType=256;
    // Primary-key existence query on ID_FUNZIONE and ID_DOCUMENTO, whose ~~ markers name the
    // document properties IDFUNZIONE and IDDOCUMENTO.
    MDOFUNDOCUMENTI.AddQuery("F334782D-D90D-446E-BD47-83DBEADFC1DC","FUNDOCUMENTI_PK","select 1 from FUN_DOCUMENTI where ID_FUNZIONE=~~IDFUNZIONE~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~","~~!IDFUNZIONE~~=~~IDFUNZIONE~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~",1);
    // Foreign-key check that the referenced revision exists in DOC_REVISIONI.
    MDOFUNDOCUMENTI.AddQuery("05533C0C-CB2A-4C10-A2C4-15CC8035DD6C","FUNDOCUMENTI_FK_FUN_DOCUMENTI_DOC_REVISIONI","select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~","DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~",3);
    MDOFUNDOCUMENTI.SetNumProp(4);
    MDOFUNDOCUMENTI.SetNumOtherProp(0);
    DOMDProp MDP=new DOMDProp();
    MDOFUNDOCUMENTI.SetProp(1,MDP);
    MDP.Index=1;
    MDP.ObjTag="IDFUNZIONE";
    MDP.Name="IDFUNZIONE";
    MDP.UIName="ID FUNZIONE";
    MDP.GUID="4A2595F4-1004-4BA5-AA8F-6B5858536AB0";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_FUNZIONE";
    // IDFUNZIONE and IDDOCUMENTO together form the non-nullable primary key.
    MDP.PK=true;
    MDP.Nullable=false;
    MDP=new DOMDProp();
    MDOFUNDOCUMENTI.SetProp(2,MDP);
    MDP.Index=2;
    MDP.ObjTag="IDDOCUMENTO";
    MDP.Name="IDDOCUMENTO";
    MDP.UIName="ID DOCUMENTO";
    MDP.GUID="A8BA89C5-5641-4FA2-9B12-0861235EA002";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    MDP.DBCode="ID_DOCUMENTO";
    MDP.PK=true;
    MDP.Nullable=false;
    MDP=new DOMDProp();
    MDOFUNDOCUMENTI.SetProp(3,MDP);
    MDP.Index=3;
    MDP.ObjTag="NOTE";
    MDP.Name="NOTE";
    MDP.UIName="NOTE";
    MDP.GUID="34E59FD2-CA27-4219-8097-5408DBA6D08E";
    MDP.Visible=true;
    // NOTE sets neither PK nor Nullable, so it keeps the DOMDProp defaults for both; its maximum
    // length is 255.
    MDP.DataType=5;
    MDP.MaxLength=255;
    MDP.vScale=0;
    MDP.DBCode="NOTE";
    MDP=new DOMDProp();
    MDOFUNDOCUMENTI.SetProp(4,MDP);
    MDP.Index=4;
    MDP.ObjTag="IDREVISIONE";
    MDP.Name="IDREVISIONE";
    MDP.UIName="ID REVISIONE";
    MDP.GUID="1F24D078-3D2B-4D07-A393-FEF95B9ED5CE";
    MDP.Visible=true;
    MDP.DataType=1;
    MDP.MaxLength=10;
    MDP.vScale=0;
    // Links IDREVISIONE to the IDREVISIONE property of DocRevisione through the foreign key named
    // below.
    DOMDLinkedDoc DOC=new DOMDLinkedDoc("DocRevisione",1);
    MDP.LinkedDoc=DOC;
    DOC.SetName("FK_FUN_DOCUMENTI_DOC_REVISIONI");
    DOC.SetLinkedProp(0,DocRevisione.DOCREVISIONE_IDREVISIONE,FUNDOCUMENTI_IDREVISIONE);
    MDP.DBCode="ID_REVISIONE";
    MDP.FK=true;
    MDOFUNDOCUMENTI.SetNumColl(0);
    return MDOFUNDOCUMENTI;
  }
  public DOMDObj GetMD(){
    // The cached metadata is passed through IOTConnector.InitMetadata with the current frame on
    // every call.
    final DOMDObj md=GetDOMD_FUNDOCUMENTI();
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }
  /**
   * Prints to stderr and returns null if MyMDOInit fails for the given name.
   */
  public DOMDObj GetMD(String ClassName){
    try{
      return MyMDOInit.GetMetaData(ClassName);
    }catch(Exception e){
      System.err.println("[FUNDOCUMENTI.GetMD] Exception while computing MetaData: "+e);
    }
    return null;
  }
  public IDDocument CreateDocument(String ClassName){
    try{
      // Tries MyMDOInit first and then the frame, then binds the result to this document's frame
      // and IMDB. If neither source yields a document, SetMainFrm throws on null and the catch
      // returns null.
      IDDocument d=MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null) d=(MainFrm.CreateDocument(ClassName));
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    }catch(Exception e){
      System.err.println("[FUNDOCUMENTI.CreateDocument] Exception while creating document: "+e);
    }
    return null;
  }
  public void InitDefaults(){
    super.InitDefaults(); // it will initialize base documents property defaults
  }
  public void Init() throws Exception{
    // Defaults must be set before MDOInit.Init runs.
    InitDefaults();
    MDOInit.Init(this);
  }
  /**
   * Indexes outside 1..4 are passed on to the base class.
   */
  public void SetPropByIndex(int Idx,IDVariant NewValue){
    if (Idx==FUNDOCUMENTI_IDFUNZIONE){
      setIDFUNZIONE(NewValue);
    }else if (Idx==FUNDOCUMENTI_IDDOCUMENTO){
      setIDDOCUMENTO(NewValue);
    }else if (Idx==FUNDOCUMENTI_NOTE){
      setNOTE(NewValue);
    }else if (Idx==FUNDOCUMENTI_IDREVISIONE){
      setIDREVISIONE(NewValue);
    }else
      super.SetPropByIndex(Idx,NewValue); // let base documents set their properties
  }
  public Object GetOtherPropByIndex(int Idx){
    return super.GetOtherPropByIndex(Idx);
  }
  public void SetOtherPropByIndex(int Idx,Object NewValue){
    super.SetOtherPropByIndex(Idx,NewValue);
  }
  public IDCollection GetCollByIndex(int Idx){
    return super.GetCollByIndex(Idx);
  }
  public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment){
  }
  public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc){
    String SqlText[]=new String[6];
    // When part 0 is null, the base class builds the statement instead.
    if (SqlText[0]==null){ // no translation, try to let base document do the job
      super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
      return;
    }
    final StringBuffer SQL=new StringBuffer();
    for (int i=0;i<6;i++){
      if (SqlText[i]!=null){
        SQL.append(SqlText[i]);
        // After part 2, any extra condition from DummyDoc.OnSQLQuery is appended, prefixed with
        // where if that part is empty and with and otherwise.
        if (i==2){
          final IDVariant AddWC=new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
          if (AddWC.stringValue().length()>0){
            if (SqlText[i].length()==0)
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
  public void InternalValidate(int Reason,IDVariant bError){
    MDOInit.InternalValidate(this,Reason,bError);
  }
  public String GetDBExpr(int PropIdx){
    // Returns an empty string for every property index.
    return "";
  }
  public static FUNDOCUMENTI CreateFUNDOCUMENTI(){
    return CreateFUNDOCUMENTI(null,null);
  }
  public static FUNDOCUMENTI CreateFUNDOCUMENTI(Object mainfrm,Object imdb){
    return CreateFUNDOCUMENTI(mainfrm,imdb,null);
  }
  /**
   * mainfrmCF is used only when mainfrm is null and a replacement ClassName is set, and with no
   * frame at all the result is null. For example, ClassName "Comp.MyDoc" creates MyDoc from
   * component Comp. An unknown component instead logs message 191 with the class name and returns
   * null.
   */
  public static FUNDOCUMENTI CreateFUNDOCUMENTI(Object mainfrm,Object imdb,Object mainfrmCF){
    FUNDOCUMENTI newobj=null;
    if (ClassName==null)
      newobj=new FUNDOCUMENTI((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    else{
      if (mainfrm==null) mainfrm=mainfrmCF;
      if (mainfrm!=null){
        final IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.')==-1)
          newobj=(FUNDOCUMENTI)app.CreateDocument(ClassName);
        else{
          final String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
          final WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null){
            newobj=(FUNDOCUMENTI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }else{
            app.getDTTObj().AddMsg(1,
                                   "",
                                   191,
                                   "CreateFUNDOCUMENTI",
                                   "Can't find component " + CompNameSpace + " while handling FUNDOCUMENTI class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }
  /**
   * Synchronized setter that affects every later CreateFUNDOCUMENTI call.
   */
  public static synchronized void SetClassName(String cn){
    ClassName=cn;
  }
  /**
   * Writes to the shared cached metadata, locking the single property so that concurrent writes to
   * it do not interleave.
   */
  public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept){
    final DOMDObj MD=GetDOMD_FUNDOCUMENTI();
    final DOMDProp MPR=MD.GetProp(PropIdx.intValue());
    synchronized(MPR){
      MPR.Concept=Concept.stringValue();
    }
  }
  /**
   * OnShow may replace the form name. An empty name means no form is opened and null is returned.
   */
  public WebForm Show(int OpenAs){
    final DOMDObj MD=GetMD();
    final IDVariant ClassName=new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
    else
      return null;
  }
  public static boolean IsMyInstance(Object obj){
    return obj instanceof FUNDOCUMENTI;
  }
  /**
   * The short form drops the package prefix and its dot when Glb.ClassWithPackage returns true, so
   * ValleRio.FUNDOCUMENTI becomes FUNDOCUMENTI.
   */
  public static String GetClassName(boolean FullName){
    return FullName?FUNDOCUMENTI.class.getName():
                    (Glb.ClassWithPackage(FUNDOCUMENTI.class)?
                      FUNDOCUMENTI.class.getName().substring(FUNDOCUMENTI.class.getPackage().getName().length()+1) : FUNDOCUMENTI.class.getName());
  }
  /**
   * Forwards the query result to the frame's document helper when one exists.
   */
  public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error){
    if (MainFrm.DocHelper!=null){
      MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }
  }
  /**
   * Lets the frame's document helper, if present, fill in the named property definition.
   */
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition){
    if (MainFrm.DocHelper!=null){
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }
  }};

/*
 * Represents one memo-valued reference data row stored in table REFDATA_MEMO_VALUES. Its five
 * properties are addressed by index constants that match the slots declared in the lazily built,
 * shared metadata. Before a document can use the database, collections or UI, it must be bound to
 * a main frame and an in-memory database through SetMainFrm. Instances come from a class factory
 * that can redirect to another registered class name. GetConcreteInstance loads a stored row or
 * starts a new one for a destination, and setValue then fills in the memo text.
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

public class RefdataMemoValue extends RefdataValue
  {
  /**
   * Set by SetMainFrm on the first binding only; later calls may replace IMDB but keep this frame.
   */
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  /**
   * Class name used by the factory; while null, CreateRefdataMemoValue builds this class directly.
   */
  private static String ClassName=null;

  /**
   * These indices match the SetProp slots in GetDOMD_RefdataMemoValue, so index 4 is the memo
   * column VALUE.
   */
  public static int REFDMEMOVALU_ID = 1;
  public static int REFDMEMOVALU_IDDATOPRIFER = 2;
  public static int REFDMEMOVALU_IDDESTINATIO = 3;
  public static int REFDMEMOVALU_VALUE = 4;
  public static int REFDMEMOVALU_IDRIFERIMENT = 5;
/**
 * aVars is sized MAX_VARS+BASE_VARS, which gives 5 slots because no base variables are added.
 */
public static int MAX_VARS=5;
public static int BASE_VARS=0;
public static int BASE_COLLS=0;



  public IDVariant getID()
  {
  return GetPropDirect(REFDMEMOVALU_ID);
  }

  public void setID(IDVariant NewValue)
  {
  ChangePropDirect(REFDMEMOVALU_ID, NewValue, false);
  }

  public IDVariant getIDDATOPRIFER()
  {
  return GetPropDirect(REFDMEMOVALU_IDDATOPRIFER);
  }

  public void setIDDATOPRIFER(IDVariant NewValue)
  {
  ChangePropDirect(REFDMEMOVALU_IDDATOPRIFER, NewValue, false);
  }

  public IDVariant getIDDESTINATIO()
  {
  return GetPropDirect(REFDMEMOVALU_IDDESTINATIO);
  }

  public void setIDDESTINATIO(IDVariant NewValue)
  {
  ChangePropDirect(REFDMEMOVALU_IDDESTINATIO, NewValue, false);
  }

  public IDVariant getVALUE()
  {
  return GetPropDirect(REFDMEMOVALU_VALUE);
  }

  public void setVALUE(IDVariant NewValue)
  {
  ChangePropDirect(REFDMEMOVALU_VALUE, NewValue, false);
  }

  public IDVariant getIDRIFERIMENT()
  {
  return GetPropDirect(REFDMEMOVALU_IDRIFERIMENT);
  }

  public void setIDRIFERIMENT(IDVariant NewValue)
  {
  ChangePropDirect(REFDMEMOVALU_IDRIFERIMENT, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB)
    {
    }
public RefdataMemoValue()
  {
  }

/**
 * Binding happens only when a frame is given; the no-argument path leaves the document unbound
 * until SetMainFrm is called.
 */
public RefdataMemoValue(MyWebEntryPoint w, IMDBObj imdb)
  {
  if(w!=null)
    SetMainFrm(w,imdb);
  }
public void SetMainFrm(Object mainfrm, Object imdb)
  {

  // A new database replaces the current one only if it is non-null and either none is held yet or
  // it is larger; for example, current DBSize 10 with new 12 rebinds, but new 8 is ignored.
  boolean IMDBChanged=imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());

  if (MainFrm==null || IMDBChanged)
    {
    // The first frame is kept even when only the database changes.
    if(MainFrm==null)
      MainFrm=(MyWebEntryPoint)mainfrm;
    IMDB=(IMDBObj)imdb;

    // The property array is allocated and initialized only once, so rebinding keeps the current
    // values.
    if(aVars==null)
      {
      aVars=new IDVariant[MAX_VARS+BASE_VARS];
      MyMDOInit.Initialize(this);
      }
    DOMDObj MD=GetMD();
    // Each collection is pointed at the new frame and database; because the metadata declares zero
    // collections, the loop body is skipped for this class.
    for(int i=1; i<=MD.GetNumColl(); i++){
    IDCollection c= GetCollByIndex(i);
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
  if(MainFrm!=null)
    return MainFrm.DocHelper;
  return null;
  }
public Object GetIMDB()
  {
  return IMDB;
  }
public void RefreshUI()
  {
  if(MainFrm!=null)
    MainFrm.set_RefreshUI(true);
  }
public LinkedList GetModifiedList(){
    if(MainFrm!=null)
    	return MainFrm.DOModifiedList;
    return null;
}
public HashMap GetSchemaCache(){
    if(MainFrm!=null)
    	return MainFrm.SchemaCache;
    return null;
}
/**
 * Open chooses DBO() over GetDB() on the frame's QualibusObject.
 */
public IDConnection GetDBObj( boolean Open){
    IDConnection conn = null;
    try{
	if(Open)
	    conn = MainFrm.QualibusObject.DBO();
	else
	    conn = MainFrm.QualibusObject.GetDB();
    }catch(Exception e){
	// Any failure here, including the NullPointerException from an unbound MainFrm, falls back to
	// the base class connection.
	conn = super.GetDBObj(Open);
	}
    return conn;
}
private static DOMDObj MDORefdataMemoValue;
/**
 * Builds the class metadata once and caches it in a static field shared by every instance;
 * synchronized so that concurrent first calls do not build it twice.
 */
public static synchronized DOMDObj GetDOMD_RefdataMemoValue()
  {
  if (MDORefdataMemoValue!=null)
    return MDORefdataMemoValue;

  MDORefdataMemoValue=new DOMDObj();
  MDORefdataMemoValue.ObjTag="RefdataMemoValue";
  MDORefdataMemoValue.ObjGUID="C840BA65-6025-4450-9991-83C002EB2270";
  MDORefdataMemoValue.UIName="Refdata Memo Value";
  MDORefdataMemoValue.Services=0;

  MDORefdataMemoValue.BaseProps=0;
  MDORefdataMemoValue.BaseOtherProps=0;
  MDORefdataMemoValue.BaseColls=0;
  
  try{
	  // A failed lookup of the parent metadata is swallowed and leaves BaseMD unset.
	  MDORefdataMemoValue.BaseMD=MyMDOInit.GetMetaData("RefdataValue");}
		  catch (Exception ex) {}


  MDORefdataMemoValue.DBCode="REFDATA_MEMO_VALUES";
  MDORefdataMemoValue.DBSchema="QduezeronetDev..";
  MDORefdataMemoValue.SequenceCode="REFDATA_MEMO_VALUES_ID_REFDATA_MEMO";
  MDORefdataMemoValue.DBType=256;

  // The ~~Name~~ tokens are filled from the document's properties; the first query checks that the
  // primary key exists and the second that the referenced EVA_REFERENCE_CDATA row exists.
  MDORefdataMemoValue.
    AddQuery("A42CCF80-25BD-4998-881F-C98AD59A14D8",
        "ValoriDatipersRiferimentiMEMO_PK",
        "select 1 from REFDATA_MEMO_VALUES where ID_REFDATA_MEMO=~~ID~~",
        "~~!ID~~=~~ID~~",
        1);
  MDORefdataMemoValue.
    AddQuery("7A1D7E15-611F-4468-B5BE-C2CF12705837",
        "ValoriDatipersRiferimentiMEMO_FK_REFDATA_MEMO_VALUES_ID_EVA_REF_CDATA",
        "select 1 from EVA_REFERENCE_CDATA where ID_EVA_REF_CDATA=~~IDDatopersRiferimento~~",
        "EVA REFERENCE CDATA"+'\u00A7'+"~~!IDDatopersRiferimento~~=~~IDDatopersRiferimento~~",
        3);
  MDORefdataMemoValue.SetNumProp(5);
  MDORefdataMemoValue.SetNumOtherProp(0);
  // The same MDP variable is reused for each property after it is registered with SetProp, so
  // fields set after SetProp still reach the stored object.
  DOMDProp MDP=new DOMDProp();
  MDORefdataMemoValue.SetProp(1,MDP);
  MDP.Index=1;
  MDP.ObjTag="ID";
  MDP.Name="ID";
  MDP.UIName="ID";
  MDP.GUID="81EA3433-1892-4FC1-BCBE-140321C65799";
  MDP.Visible=true;
  MDP.DataType=1;
  MDP.MaxLength=10;
  MDP.vScale=0;
  MDP.DBCode="ID_REFDATA_MEMO";
  MDP.PK=true;
  MDP.Nullable=false;
  MDP.Counter=true;
  MDP=new DOMDProp();
  MDORefdataMemoValue.SetProp(2,MDP);
  MDP.Index=2;
  MDP.ObjTag="IDDATOPRIFER";
  MDP.Name="IDDatopersRiferimento";
  MDP.UIName="ID Datopers Riferimento";
  MDP.GUID="370CFA15-76E1-48C9-89A9-AC7D816BA3A5";
  MDP.Visible=true;
  MDP.DataType=1;
  MDP.MaxLength=10;
  MDP.vScale=0;
  // Property 2 links to RefdataInfo, mapping that document's ID onto IDDATOPRIFER.
  DOMDLinkedDoc DOC=new DOMDLinkedDoc("RefdataInfo",1);
  MDP.LinkedDoc=DOC;
  DOC.SetName("FK_REFDATA_MEMO_VALUES_ID_EVA_REF_CDATA");
  DOC.SetLinkedProp(0, RefdataInfo.REFDATAINFO_ID , REFDMEMOVALU_IDDATOPRIFER);
  MDP.DBCode="ID_EVA_REF_CDATA";
  MDP.FK=true;
  MDP.Nullable=false;
  MDP=new DOMDProp();
  MDORefdataMemoValue.SetProp(3,MDP);
  MDP.Index=3;
  MDP.ObjTag="IDDESTINATIO";
  MDP.Name="IDDestination";
  MDP.UIName="ID Destination";
  MDP.GUID="B2899E8F-8A32-4343-90D4-FF1FAD1F4BAE";
  MDP.Visible=true;
  MDP.DataType=1;
  MDP.MaxLength=10;
  MDP.vScale=0;
  MDP.DBCode="ID_MODULE_REC_ID";
  MDP.Nullable=false;
  MDP=new DOMDProp();
  MDORefdataMemoValue.SetProp(4,MDP);
  MDP.Index=4;
  MDP.ObjTag="VALUE";
  MDP.Name="VALUE";
  MDP.UIName="VALUE";
  MDP.GUID="8FF21F88-FA63-43B9-AE82-14324216409F";
  MDP.Visible=true;
  MDP.DataType=9;
  MDP.MaxLength=1073741823;
  MDP.vScale=0;
  MDP.DBCode="VALUE";
  MDP=new DOMDProp();
  MDORefdataMemoValue.SetProp(5,MDP);
  MDP.Index=5;
  MDP.ObjTag="IDRIFERIMENT";
  MDP.Name="IDRiferimento";
  MDP.UIName="ID Riferimento";
  MDP.GUID="6AC7138C-D456-459D-A47E-53328B65E85F";
  MDP.Visible=true;
  MDP.DataType=1;
  MDP.MaxLength=10;
  MDP.vScale=0;
  MDP.DBCode="ID_EVA_REFERENCES";
  MDP.Nullable=false;
  MDORefdataMemoValue.SetNumColl(0);

  return MDORefdataMemoValue;
  }
/**
 * Returns the shared metadata after letting IOTConnector initialize it for the current frame.
 */
public DOMDObj GetMD()
  {
  DOMDObj md=GetDOMD_RefdataMemoValue();
  IOTConnector.InitMetadata(GetMainFrm(),md);
  return md;
  }
public DOMDObj GetMD(String ClassName)
  {
  DOMDObj ret=null;
  try
    {
    ret=MyMDOInit.GetMetaData(ClassName);
    }
  catch (Exception e)
    {
    System.err.println("[RefdataMemoValue.GetMD] Exception while computing MetaData: "+e);
    }
  return ret;
  }
/**
 * Tries the metadata factory first and then the frame; if both give null, the SetMainFrm call
 * throws, the catch logs it and the method returns null.
 */
public IDDocument CreateDocument(String ClassName){
  IDDocument d=null;
  try
    {
    d=MyMDOInit.CreateDocument(ClassName);
    if (d==null && MainFrm!=null)
      d=MainFrm.CreateDocument(ClassName);
    // The new document shares this document's frame and database.
    d.SetMainFrm(MainFrm,IMDB);
    }
  catch (Exception e)
    {
    System.err.println("[RefdataMemoValue.CreateDocument] Exception while creating document: "+e);
    d=null;
    }
  return d;
  }

public void InitDefaults()
  {
  super.InitDefaults();
  }
public void Init() throws Exception
  {
  InitDefaults();
  MDOInit.Init(this);
  }
/**
 * Indices outside 1..5 are passed to RefdataValue.
 */
public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
  if(Idx==REFDMEMOVALU_ID)
    setID(NewValue);
  else if(Idx==REFDMEMOVALU_IDDATOPRIFER)
    setIDDATOPRIFER(NewValue);
  else if(Idx==REFDMEMOVALU_IDDESTINATIO)
    setIDDESTINATIO(NewValue);
  else if(Idx==REFDMEMOVALU_VALUE)
    setVALUE(NewValue);
  else if(Idx==REFDMEMOVALU_IDRIFERIMENT)
    setIDRIFERIMENT(NewValue);
  else
    super.SetPropByIndex(Idx,NewValue);
  }

public Object GetOtherPropByIndex(int Idx)
  {
  return super.GetOtherPropByIndex(Idx);
  }
public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
  super.SetOtherPropByIndex(Idx,NewValue);
  }
public IDCollection GetCollByIndex(int Idx)
  {
  return super.GetCollByIndex(Idx);
  }
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,LinkedList ColAssignment)
  {
  }
public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
  {
  // When the first SQL piece is null, the base class builds the value-source statement.
  String[] SqlText= new String[6];
  if (SqlText[0]==null)
    {
	super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
    return;
    }
  StringBuffer SQL=new StringBuffer();
  for(int i=0;i<6;i++)
    {
	  if (SqlText[i]!=null){
		SQL.append(SqlText[i]);
         // After the third piece, the document's OnSQLQuery hook may return an extra condition,
         // which is joined with " where " if that piece is empty and with " and " otherwise.
         if(i==2)
            {
            IDVariant AddWC=new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if(AddWC.stringValue().length()>0)
            {
	            if(SqlText[i].length()==0)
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
public void InternalValidate(int Reason,IDVariant bError)
  {
    MDOInit.InternalValidate(this,Reason,bError);
  }
public String GetDBExpr(int PropIdx)
  {
  return "";
  }

/*This methods initializes the objects managed by the factory*/
public static RefdataMemoValue CreateRefdataMemoValue()
  {
  return CreateRefdataMemoValue(null, null);
  }
public static RefdataMemoValue CreateRefdataMemoValue(Object mainfrm, Object imdb)
  {
  return CreateRefdataMemoValue(mainfrm, imdb,null);
  }
/**
 * mainfrmCF is used only when mainfrm is null; with no frame at all and a ClassName set, null is
 * returned.
 */
public static RefdataMemoValue CreateRefdataMemoValue(Object mainfrm, Object imdb,Object mainfrmCF)
  {
  RefdataMemoValue newobj=null;
  if (ClassName==null)
    newobj=new RefdataMemoValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
  else
    {
    if(mainfrm==null)
      mainfrm=mainfrmCF;
    if (mainfrm!=null)
      {
      IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
      // A name without a dot is created by the application; for "comp.Doc", component "comp"
      // creates document "Doc".
      if (ClassName.lastIndexOf('.')==-1)
        newobj=(RefdataMemoValue)app.CreateDocument(ClassName);
      else
        {
        String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
        WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
        if (cmp!=null)
          newobj=(RefdataMemoValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
        else
          {
          // A missing component is reported through the debug object and null is returned.
          app.getDTTObj().AddMsg(1, "", 191, "CreateRefdataMemoValue", "Can't find component "+CompNameSpace+" while handling RefdataMemoValue class factory");
          app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
  return newobj;
  }
/**
 * Changes which class the factory creates for every later call.
 */
public synchronized static void SetClassName(String cn)
    {
    ClassName=cn;
    }
/**
 * Writes into the shared static metadata, so the concept applies to every instance; the lock is
 * held on that single property.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
  DOMDObj MD=GetDOMD_RefdataMemoValue();
  DOMDProp MPR=MD.GetProp(PropIdx.intValue());
  synchronized(MPR)
    {
    MPR.Concept=Concept.stringValue();
    }
  }

/*This method returns the instance of a form associated with RefdataMemoValue*/

public WebForm Show(int OpenAs)
  {
  // OnShow may replace the form name taken from the metadata; an empty result yields no form.
  WebForm ret;
  DOMDObj MD=GetMD();
  IDVariant ClassName=new IDVariant(MD.FormName);
  OnShow(ClassName);
  if(ClassName.stringValue().length()>0)
    ret= WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(),OpenAs, this);
  else
    ret=null;
  return ret;
  }

/*Returns true if obj is an instance of RefdataMemoValue or an instance of its derived class*/
public static boolean IsMyInstance(Object obj)
  {
  return (obj instanceof RefdataMemoValue);
  }
/*Returns the class name of RefdataMemoValue*/
public static String GetClassName(boolean FullName)
    {
    // With FullName false and Glb.ClassWithPackage true, the package plus its dot is stripped:
    // "ValleRio.RefdataMemoValue" becomes "RefdataMemoValue".
    return FullName?RefdataMemoValue.class.getName():(Glb.ClassWithPackage(RefdataMemoValue.class)?RefdataMemoValue.class.getName().substring(RefdataMemoValue.class.getPackage().getName().length()+1):RefdataMemoValue.class.getName());
    }
public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant  Error)
  {
  super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
  }
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
  {
  super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
  }

/* Build a single instance object depending on the key value specified by the mainID parameter */
public static RefdataValue GetConcreteInstance(IDVariant mainID, RefdataInfo rDataInfo, IDVariant idDestination,
		MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
     // Returns a document bound to the given frame, or null when an error is reported through
     // MainFrm.ErrObj.
     RefdataValue ret = null;
     StringBuffer sqlError = new StringBuffer();
     int TransCount = 0;
     int ReturnStatus = 0;
     try
     {
        /***********************/
        /* procedure locals    */
        /***********************/
        RefdataMemoValue v_RMV = null;

        /***********Defaults************/
        TransCount=0;

        /********** statements ************/
        v_RMV =new RefdataMemoValue(MainFrm, IMDB);
        // The reference and data-info identifiers are set before LoadFromDB, so they are already
        // present whether the load succeeds or fails.
        v_RMV.setIDRIFERIMENT(new IDVariant(mainID));
        v_RMV.setIDDATOPRIFER(rDataInfo.getID());
        try
        {
          v_RMV.LoadFromDB();
        }
        catch (Exception e3)
        {
          // no stored row yet: start a new one for this destination
          v_RMV.Init();
          v_RMV.setIDDESTINATIO(new IDVariant(idDestination));
        }
        ret = v_RMV;
        return ret;
     }
     catch (Exception _e)
     {
        MainFrm.ErrObj.ProcError("RefdataMemoValue", "GetConcreteInstance", _e);
        return null;
     }
}

/**
 * Stores the memo text and its destination; returns 0 on success, or -1 after reporting any
 * exception through the frame's error object.
 */
public int setValue(IDVariant value, IDVariant idDestination)
{
   int ret = 0;
   StringBuffer sqlError = new StringBuffer();
   int TransCount = 0;
   int ReturnStatus = 0;
   try
   {
      /***********************/
      /* procedure locals    */
      /***********************/
      IDVariant v_INPUTVALUE = null;

      /***********Defaults************/
      TransCount=0;
      /********** statements ************/
      v_INPUTVALUE = new IDVariant(value);
      this.setVALUE(new IDVariant(v_INPUTVALUE));
      this.setIDDESTINATIO(new IDVariant(idDestination));
      return ret;
   }
   catch (Exception _e)
   {
      ret = -1;
      MainFrm.ErrObj.ProcError("RefdataMemoValue", "setValue", _e);
      return ret;
   }
}
}

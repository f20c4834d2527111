/*
 * Defines a document object with two properties, CREATEDBY and LINKDOCUREVI, read and written by
 * index through the inherited property store. The first SetMainFrm call binds the object to a main
 * frame and an IMDB object. That call also allocates the property array once and pushes the frame
 * and IMDB to any collections the metadata declares. All instances share one metadata descriptor,
 * built lazily by a synchronized getter. The static factory builds instances directly unless
 * SetClassName has set a class name. In that case the application, or a component found from the
 * name's namespace, creates the instance. Most other overrides delegate to the superclass, to
 * MDOInit or MyMDOInit, or to the frame's DocHelper.
 */
package ValleRio;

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

public class ProgettoCreationInput extends IDDocument
{
 /**
  * Assigned only while still null, so once a frame is bound later SetMainFrm calls never replace
  * it.
  */
 private MyWebEntryPoint MainFrm;
 /**
  * Replaced whenever SetMainFrm receives a non-null IMDB whose DBSize exceeds the current one.
  */
 private IMDBObj IMDB;

  /**
   * Shared by every factory call: while null, instances are built with the constructor, otherwise
   * through the application or a component.
   */
  private static String ClassName=null;

 //Imposta le propriet?
 public static int PROGCREAINPU_CREATEDBY=1, PROGCREAINPU_LINKDOCUREVI=2;
 /**
  * The property array is sized MAX_VARS+BASE_VARS, here two slots for the two properties.
  */
 public static int MAX_VARS=2,BASE_VARS=0,BASE_COLLS=0;

 // helper di ritorno della proprieta?
 public IDVariant getCREATEDBY()
 {
  return GetPropDirect(PROGCREAINPU_CREATEDBY);
 }
 public void setCREATEDBY(IDVariant NewValue)
 {
  // SetPropByIndex routes index PROGCREAINPU_CREATEDBY here, so both paths store the value the
  // same way.
  ChangePropDirect(PROGCREAINPU_CREATEDBY,NewValue,false);
 }
 public IDVariant getLINKDOCUREVI()
 {
  return GetPropDirect(PROGCREAINPU_LINKDOCUREVI);
 }
 public void setLINKDOCUREVI(IDVariant NewValue)
 {
  ChangePropDirect(PROGCREAINPU_LINKDOCUREVI,NewValue,false);
 }

 public static void ImdbInit(IMDBObj IMDB)
 {
 }


 public ProgettoCreationInput ()
 {
 }

 /**
  * With a null frame nothing is bound and the property array stays unallocated until SetMainFrm
  * runs.
  */
 public ProgettoCreationInput (MyWebEntryPoint w,IMDBObj imdb)
 {
  if (w!=null) SetMainFrm(w,imdb);
 }

 public void SetMainFrm(Object mainfrm,Object imdb)
 {
  boolean IMDBChanged=false;

  // Rebinding happens on the first call or when the new IMDB is larger. For example, after binding
  // an IMDB of DBSize 10, a second call with size 10 does nothing, while one with size 12 swaps
  // IMDB and rewires the collections.
  IMDBChanged=(imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
  if (MainFrm==null||IMDBChanged)
  {
	  if (MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
	  IMDB=(IMDBObj)imdb;
	  //inizializzo, anche lato server, la struttura MDO
	  if (aVars==null)
	  {
		// Allocated only once, so property values survive later rebinds to a larger IMDB.
		aVars=new IDVariant[MAX_VARS+BASE_VARS];
		MyMDOInit.Initialize(this);
	  }
	  // The metadata declares zero collections, so this loop currently makes no calls.
	  DOMDObj MD=GetMD();
  	  //Inizializzo, anche lato server, le collection
	  for (int i=1;i<=MD.GetNumColl();i++)
	  {
		IDCollection c=GetCollByIndex(i);
   		c.set_MainFrm(MainFrm);
   		c.set_imdb(imdb);
	  }
	  // The superclass is bound last, after the collections already hold the frame and IMDB.
	  super.SetMainFrm(mainfrm,imdb);
  }
 }
  public Object GetMainFrm()
 {
   return MainFrm;
 }

 public IDDocHelper GetDocHelper()
 {
   // GetDocHelper, GetModifiedList and GetSchemaCache return null until a frame is bound, so
   // callers must handle null.
   if (MainFrm!=null)
   	return MainFrm.DocHelper;
     return null;
 }

 public Object GetIMDB()
 {
   return IMDB;
 }

 public void RefreshUI()
 {
   if (MainFrm!=null)
   		MainFrm.set_RefreshUI(true);
 }

 public LinkedList GetModifiedList()
 {
   if (MainFrm!=null)
	   return MainFrm.DOModifiedList;
   return null;
 }


 public HashMap GetSchemaCache()
 {
   if (MainFrm!=null)
	return MainFrm.SchemaCache;
   return null;
 }



 public IDConnection GetDBObj(boolean Open)
 {
	 return super.GetDBObj(Open);
 }

 /**
  * Synchronized so that concurrent first calls build the shared descriptor only once; later calls
  * return the same object.
  */
 public static synchronized DOMDObj GetDOMD_ProgettoCreationInput ()
 {
	if (MDOProgettoCreationInput!=null)
  	 return MDOProgettoCreationInput;
  	MDOProgettoCreationInput=new DOMDObj();
	MDOProgettoCreationInput.ObjTag="ProgettoCreationInput";
	MDOProgettoCreationInput.ObjGUID="330BD76A-3D76-4360-BF1B-5D7C442C4564";
	MDOProgettoCreationInput.UIName="Progetto Creation Input";
	MDOProgettoCreationInput.Services=0;
	MDOProgettoCreationInput.BaseProps=0;
	MDOProgettoCreationInput.BaseOtherProps=0;
	MDOProgettoCreationInput.BaseColls=0;
	// Two properties whose indexes 1 and 2 match the PROGCREAINPU_ constants used by the getters
	// and setters.
	MDOProgettoCreationInput.SetNumProp(2);
	MDOProgettoCreationInput.SetNumOtherProp(0);
	DOMDProp MDP=new DOMDProp();

	MDOProgettoCreationInput.SetProp(1, MDP);
	MDP.Index=1;
	MDP.ObjTag="CREATEDBY";
	MDP.Name="Createdby";
	MDP.UIName="IDUSER";
	MDP.Description="This Created by IdUtente will be used at variaous places as current logged in user for e.g. "+
		"CD history data";
	MDP.GUID="BBC35562-8DE1-44E5-BFC3-747482C190F1";
	MDP.DataType=1;
	MDP.MaxLength=9;
	MDP.vScale=0;

	MDP=new DOMDProp();
	MDOProgettoCreationInput.SetProp(2, MDP);
	MDP.Index=2;
	MDP.ObjTag="LINKDOCUREVI";
	MDP.Name="LinkDocumentRevision";
	MDP.UIName="Link Document Revision";
	MDP.Description="Boolean parameter to define whether Rev in Doc collegati to be locked or not.";
	MDP.GUID="6B169CF8-9662-4B8A-80D5-53714EEE9F20";
	MDP.DataType=11;
	MDP.MaxLength=9;
	MDP.vScale=0;

	MDOProgettoCreationInput.SetNumColl(0);

  return MDOProgettoCreationInput;
 }
 public DOMDObj GetMD()
 {
  // Each call returns the shared descriptor but reruns IOTConnector.InitMetadata against the
  // current frame.
  DOMDObj md = GetDOMD_ProgettoCreationInput();
  IOTConnector.InitMetadata(GetMainFrm(),md);
  return md;
 }


 static private DOMDObj MDOProgettoCreationInput;

 //Metodo per il calcolo della matadati (lato web)
 public DOMDObj GetMD (String ClassName)
 {
	try
	{
	 // Any exception is written to standard error and the method returns null instead of
	 // propagating it.
	 return MyMDOInit.GetMetaData(ClassName);
	}
	catch (Exception e)
	{
		System.err.println("[ProgettoCreationInput.GetMD] Exception while computing MetaData: "+e);
	}
	return null;
 }

 //Metodo per la creazione dei documenti
 public IDDocument CreateDocument (String ClassName)
 {
   IDDocument d;

   try {
        // MyMDOInit is tried first and the frame only as a fallback. If both yield null, the
        // SetMainFrm call fails inside the try, so the method logs and returns null.
        d=MyMDOInit.CreateDocument(ClassName);
		if (d==null && MainFrm!=null)
		{
		   d=MainFrm.CreateDocument(ClassName);
		}
        // The new document shares this document's frame and IMDB.
        d.SetMainFrm(MainFrm,IMDB);
        return d;
	} 
	catch (Exception e) 
	{
		System.err.println("[ProgettoCreationInput.CreateDocument] Exception while creating document: "+e);
   	}	
   return null;
 }


 public void InitDefaults()
 {
  super.InitDefaults();

 }

 public void Init() throws Exception 
 {
   	// Defaults are applied before MDOInit.Init so that its work starts from the default values.
   	InitDefaults();
   	MDOInit.Init(this);
 }


 /**
  * Indexes other than the two declared properties fall through to the superclass.
  */
 public void SetPropByIndex(int Idx, IDVariant NewValue)
 {
    if (Idx==PROGCREAINPU_CREATEDBY)
    {
     	setCREATEDBY(NewValue);
    }
    else
    if (Idx==PROGCREAINPU_LINKDOCUREVI)
    {
     	setLINKDOCUREVI(NewValue);
    }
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

  public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
 {
   return super.GetCollByIndex(Idx);
 }


  public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias, LinkedList ColAssignment)
 {
 }


  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
 {
   String[] SqlText=new String[6];
   // SqlText was just allocated with every element null, so this branch is taken and the
   // superclass builds the statement.
   if (SqlText[0]==null)
   {
    super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
	return;
   }
   StringBuffer SQL=new StringBuffer();
   for (int i=0;i<6;i++)
     if (SqlText[i]!=null)
       {
		SQL.append(SqlText[i]);
        if (i==2)
        {
          IDVariant AddWC=new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
          if (AddWC.stringValue().length()>0)
          {
            if (SqlText[i].length()==0)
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
   SQLStmt.set(new IDVariant(SQL.toString()));
 }

 public void InternalValidate(int Reason,IDVariant bError)
 {
	MDOInit.InternalValidate(this,Reason,bError);
 }

 /**
  * Every property index yields an empty expression.
  */
 public String GetDBExpr(int PropIdx)
 {
     return "";
 }

 public static ProgettoCreationInput CreateProgettoCreationInput()
 {
  return CreateProgettoCreationInput(null,null);
 }

 public static ProgettoCreationInput CreateProgettoCreationInput(Object mainfrm,Object imdb)
 {
   return CreateProgettoCreationInput( mainfrm, imdb, null);
 }

 public static ProgettoCreationInput CreateProgettoCreationInput(Object mainfrm,Object imdb, Object mainfrmCF)
 {
  ProgettoCreationInput newobj=null;

  // Without a configured class name the arguments are cast and passed to the constructor. A null
  // frame gives an unbound instance.
  if (ClassName==null)
    newobj=new ProgettoCreationInput((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
  else
  {
	// mainfrmCF is used only when mainfrm is null. If both are null, the method returns null.
	if (mainfrm==null) mainfrm=mainfrmCF;
    if (mainfrm!=null)
    {
	  IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
      // A dotted name is split at the last dot. For example, "a.b.X" looks up component "a.b" and
      // asks it for document "X".
      if   (ClassName.lastIndexOf('.')==-1)
           newobj=(ProgettoCreationInput)app.CreateDocument(ClassName);
      else
      {
        String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
        WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
      	if (cmp!=null)
      	   newobj=(ProgettoCreationInput)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
      	else
      	{
      	  // A missing component is reported through the application's DTT object, and null is
      	  // returned.
      	  app.getDTTObj().AddMsg(1,"",191,"CreateProgettoCreationInput","Can't find component "+CompNameSpace+" while handling ProgettoCreationInput class factory");
          app.getDTTObj().AddParameter("","","ClassName",ClassName);
      	}
      }
    }
  }
  return newobj;
 }

 /**
  * Affects every later CreateProgettoCreationInput call in the JVM.
  */
 public  static synchronized void SetClassName(String cn)
 {
  ClassName=cn;
 }

 /**
  * The descriptor is shared, so the concept changes for every instance; the lock on the property
  * serializes concurrent writers.
  */
 public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
 {
	DOMDObj MD=GetDOMD_ProgettoCreationInput();
    DOMDProp MPR=MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
    {
     MPR.Concept=Concept.stringValue();
    }
 }

 public com.progamma.is.WebForm Show(int OpenAs)
 {
  DOMDObj MD=GetMD(); 
  IDVariant ClassName=new IDVariant(MD.FormName);
  // OnShow may rewrite the form name. An empty name means no form is opened and null is returned.
  OnShow(ClassName);
  if (ClassName.stringValue().length()>0)
   return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
  else return null;
 }

 public static boolean IsMyInstance(Object obj)
 {
  return (obj instanceof ProgettoCreationInput);
 }

 public static String GetClassName(boolean FullName)
 {
  // With FullName false and Glb.ClassWithPackage true, the package prefix and its dot are removed,
  // turning "ValleRio.ProgettoCreationInput" into "ProgettoCreationInput".
  return (FullName?ProgettoCreationInput.class.getName():(Glb.ClassWithPackage(ProgettoCreationInput.class)?
  ProgettoCreationInput.class.getName().substring((ProgettoCreationInput.class.getPackage().getName().length()+1)):ProgettoCreationInput.class.getName()));
 }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
 {
 	// Requires a bound frame, since MainFrm is dereferenced directly; the call is forwarded only
 	// when a DocHelper exists.
 	if (MainFrm.DocHelper!=null)
 		MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
 }


  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
 {
 	// Same precondition as AfterSQLQuery: MainFrm must be set before this hook runs.
 	if (MainFrm.DocHelper!=null)
 		MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
 }

}

/*
 * Defines a document for one distribution list header, with five scalar properties and a transient
 * collection of list rows. A lazily built static metadata object maps each property index to a
 * column of DOC_LISTE_DISTRIB_TESTATA and declares the Righe collection, and the index-based
 * accessors route reads and writes by those same indexes. SetMainFrm allocates the value array,
 * runs metadata initialization and hands the main frame and in-memory database to every
 * collection. GetRigheLista queries the rows table for the current list id and fills Righe with
 * staff or contact row documents, each loaded from the database. Static factories build instances
 * directly or, once a class name is set, through the application or a named component.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public class ListaDiDistribuzione extends IDDocument{
 private MyWebEntryPoint MainFrm;
 private IMDBObj IMDB;
 /**
  * When set through SetClassName, the factory below creates instances through the application
  * instead of calling the constructor.
  */
 private static String ClassName=null;
 
 /**
  * These indexes match the property indexes set in the metadata, so 1 is the primary key column
  * ID_LISTA_DISTRIB and 5 is ID_PARENT_TEMPLATE_REMOTE.
  */
 public static int LISTADIDISTR_IDLISTADISTR=1;
 public static int LISTADIDISTR_DESCLISTDIST=2;
 public static int LISTADIDISTR_IDTEMPLATE=3;
 public static int LISTADIDISTR_TEMPLATE=4;
 public static int LISTADIDISTR_IDPARETEMREM=5;
 
 public static int LISTADIDISTR_RIGHE=1;
 
 /**
  * The value array gets MAX_VARS+BASE_VARS slots, 5 here, one for each scalar property.
  */
 public static int MAX_VARS=5;
 public static int BASE_VARS=0;
 
 public static int BASE_COLLS=0;
 
 /**
  * Filled by GetRigheLista and replaced wholesale by SetOtherPropByIndex with index 1.
  */
 private IDCollection RIGHE=new IDCollection();

    private static DOMDObj MDOListaDiDistribuzione;

    public IDVariant getIDLISTADISTR(){ return GetPropDirect(LISTADIDISTR_IDLISTADISTR);
    }
    public void setIDLISTADISTR(IDVariant NewValue){ ChangePropDirect(LISTADIDISTR_IDLISTADISTR, NewValue,false);
    }

    public IDVariant getDESCLISTDIST(){ return GetPropDirect(LISTADIDISTR_DESCLISTDIST);
    }
    public void setDESCLISTDIST(IDVariant NewValue){ ChangePropDirect(LISTADIDISTR_DESCLISTDIST, NewValue,false);
    }

    public IDVariant getIDTEMPLATE(){ return GetPropDirect(LISTADIDISTR_IDTEMPLATE);
    }
    public void setIDTEMPLATE(IDVariant NewValue){ ChangePropDirect(LISTADIDISTR_IDTEMPLATE, NewValue,false);
    }

    public IDVariant getTEMPLATE(){ return GetPropDirect(LISTADIDISTR_TEMPLATE);
    }
    public void setTEMPLATE(IDVariant NewValue){ ChangePropDirect(LISTADIDISTR_TEMPLATE, NewValue,false);
    }

    public IDVariant getIDPARETEMREM(){ return GetPropDirect(LISTADIDISTR_IDPARETEMREM);
    }
    public void setIDPARETEMREM(IDVariant NewValue){ ChangePropDirect(LISTADIDISTR_IDPARETEMREM, NewValue,false);
    }


	public static void ImdbInit(IMDBObj IMDB){


	 }

	public ListaDiDistribuzione(){
	 super();
	 }

	/**
	 * With a null entry point SetMainFrm is skipped, so the value array stays unallocated until a
	 * later SetMainFrm call.
	 */
	public ListaDiDistribuzione(MyWebEntryPoint w, IMDBObj imdb){
	 if(w!=null){
			 SetMainFrm(w,imdb);
			 }
	 }

 public void SetMainFrm(Object mainfrm, Object imdb){
	 // True when a new database is given and none is held yet or the new one reports a larger
	 // DBSize, for example 12 against a held 10; with 8 against 10 it stays false.
	 boolean IMDBChanged=imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
	if(MainFrm==null || IMDBChanged){
		// The main frame is kept from the first call only; later calls can swap the database but
		// not the frame.
		if(MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
			 IMDB=(IMDBObj)imdb;
				// Allocation and metadata initialization run once per instance, even when
				// SetMainFrm is called again.
				if(aVars==null){
				 aVars=new IDVariant[MAX_VARS+BASE_VARS];
				 MyMDOInit.Initialize(this);
				 }
				 // Set mainfrm in all collections	
				 DOMDObj MD=GetMD();
				 // Collection indexes run from 1 to GetNumColl, which the metadata sets to 1, so
				 // only RIGHE is reached here.
				 for(int i=1;i<=MD.GetNumColl();i++){
				 IDCollection c=GetCollByIndex(i);
				 c.set_MainFrm(MainFrm);
				  c.set_imdb(imdb);
				 }
		
			super.SetMainFrm(mainfrm,imdb);
			}
  }

 public Object GetMainFrm(){ return MainFrm; }
 public IDDocHelper GetDocHelper(){ if (MainFrm != null) return MainFrm.DocHelper; else return null; }
 public Object GetIMDB(){ return IMDB; }

 public void RefreshUI(){ if (MainFrm != null) MainFrm.set_RefreshUI(true); }
 public LinkedList GetModifiedList(){ if (MainFrm != null) return MainFrm.DOModifiedList; else return null; }
 public HashMap GetSchemaCache(){ if (MainFrm != null) return MainFrm.SchemaCache; else return null; }
 public IDConnection  GetDBObj(boolean Open){
 try{ 
  // Open picks DBO(), otherwise GetDB(); any exception, including a null MainFrm, falls back to
  // the base implementation.
  return Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
 }catch(Exception e){
  return super.GetDBObj(Open);
 }
 }


	  /**
	   * Synchronized so that concurrent first calls build the shared metadata only once; later
	   * calls return the cached object.
	   */
	  public static synchronized DOMDObj GetDOMD_ListaDiDistribuzione(){

			if(MDOListaDiDistribuzione!=null){ return MDOListaDiDistribuzione; }

				MDOListaDiDistribuzione=new DOMDObj();
				MDOListaDiDistribuzione.ObjTag="ListaDiDistribuzione";
				MDOListaDiDistribuzione.ObjGUID="B1C6A546-364A-4242-AD64-DF7C94A44C15";
				MDOListaDiDistribuzione.UIName="Lista Di Distribuzione";
				MDOListaDiDistribuzione.Services=0;
				MDOListaDiDistribuzione.BaseProps=0;
				MDOListaDiDistribuzione.BaseOtherProps=0;
				MDOListaDiDistribuzione.BaseColls=0;
				MDOListaDiDistribuzione.DBCode="DOC_LISTE_DISTRIB_TESTATA";
				MDOListaDiDistribuzione.DBSchema="QduezeronetDev..";
				MDOListaDiDistribuzione.SequenceCode="DOC_LISTE_DISTRIB_TESTATA_$F";
				MDOListaDiDistribuzione.DBType=256; 
				// Each query fills the ~~IDLISTADISTRIB~~ placeholder, which matches the Name of
				// property 1, not its ObjTag; the first checks the key in this table, the other
				// three look for rows in other tables that refer to this list.
				MDOListaDiDistribuzione.AddQuery("CFC722A0-97B8-4E94-8360-434654044562","DOCLISTEDISTRIBTESTATA_PK","select 1 from DOC_LISTE_DISTRIB_TESTATA where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~","~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~",1); //1
				MDOListaDiDistribuzione.AddQuery("60DB8E24-9E1E-46A6-81EC-CF656237A580","DOCAUTODISTRIBUTION_FK_DOC_AUTO_DISTRIBUTION_DOC_LISTE_DISTRIB_TESTATA","select 1 from DOC_AUTO_DISTRIBUTION where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~","DOC AUTO DISTRIBUTION§~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~",4); //4
				MDOListaDiDistribuzione.AddQuery("0760888F-B2FF-47CB-9676-35E9A26CAC37","DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE01","select 1 from DOC_LISTE_DISTRIB_RIGHE where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~","DOC LISTE DISTRIB RIGHE§~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~",4); //4
				MDOListaDiDistribuzione.AddQuery("80681901-F0F8-4316-A4C9-19592B65B34D","DOCTIPIDOCUMENTO_FK_DOC_TIPI_DOCUMENTO01","select 1 from DOC_TIPI_DOCUMENTO where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~","DOC TIPI DOCUMENTO§~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~",4); //4

				// Five scalar properties and one other property, numbered from 1, matching the
				// index constants above.
				MDOListaDiDistribuzione.SetNumProp(5);
				MDOListaDiDistribuzione.SetNumOtherProp(1);

				DOMDProp                        MDP  = new DOMDProp();
				MDOListaDiDistribuzione.SetProp(1, MDP); 
				MDP.Index=1;
				MDP.ObjTag="IDLISTADISTR";
				MDP.Name="IDLISTADISTRIB";
				MDP.UIName="ID LISTA DISTRIB";
				MDP.GUID="AE16BFA8-8247-4D65-B359-03670863895A";
				MDP.Visible=true;
				MDP.DataType=1;
				MDP.MaxLength=10;
				MDP.vScale=0;
				MDP.DBCode="ID_LISTA_DISTRIB";
				// Only property 1 is marked as primary key.
				MDP.PK=true;
				MDP.Nullable=false;

				MDP  = new DOMDProp();
				MDOListaDiDistribuzione.SetProp(2, MDP); 
				MDP.Index=2;
				MDP.ObjTag="DESCLISTDIST";
				MDP.Name="DESCRLISTADISTRIB";
				MDP.UIName="DESCR LISTA DISTRIB";
				MDP.GUID="CD2CA60B-E83F-4766-B15D-B40CB3D1BAC7";
				MDP.Visible=true;
				MDP.DataType=5;
				MDP.MaxLength=50;
				MDP.vScale=0;
				MDP.DBCode="DESCR_LISTA_DISTRIB";
				MDP.Nullable=false;
				MDP.DescribeRow=true;

				MDP  = new DOMDProp();
				MDOListaDiDistribuzione.SetProp(3, MDP); 
				MDP.Index=3;
				MDP.ObjTag="IDTEMPLATE";
				MDP.Name="IDTEMPLATE";
				MDP.UIName="ID TEMPLATE";
				MDP.GUID="F284C56C-5386-49A0-87B9-7C9BF6882CCB";
				MDP.Visible=true;
				MDP.DataType=1;
				MDP.MaxLength=10;
				MDP.vScale=0;
				MDP.DBCode="ID_TEMPLATE";

				MDP  = new DOMDProp();
				MDOListaDiDistribuzione.SetProp(4, MDP); 
				MDP.Index=4;
				MDP.ObjTag="TEMPLATE";
				MDP.Name="TEMPLATE";
				MDP.UIName="TEMPLATE";
				MDP.GUID="191D770A-05A0-4C32-A380-67627592DDCA";
				MDP.Visible=true;
				MDP.DataType=5;
				MDP.MaxLength=25;
				MDP.vScale=0;
				MDP.DBCode="TEMPLATE";

				MDP  = new DOMDProp();
				MDOListaDiDistribuzione.SetProp(5, MDP); 
				MDP.Index=5;
				MDP.ObjTag="IDPARETEMREM";
				MDP.Name="IDPARENTTEMPLATEREMOTE";
				MDP.UIName="ID PARENT TEMPLATE REMOTE";
				MDP.GUID="35A30C6C-1509-421D-BB0E-B3B4892D2B8E";
				MDP.Visible=true;
				MDP.DataType=1;
				MDP.MaxLength=10;
				MDP.vScale=0;
				MDP.DBCode="ID_PARENT_TEMPLATE_REMOTE";

				MDP  = new DOMDProp();
				// The Righe entry is an other property, transient and private, and backs the RIGHE
				// field through the other-property accessors.
				MDOListaDiDistribuzione.SetOtherProp(1, MDP); 
				MDP.Index=1;
				MDP.ObjTag="RIGHE";
				MDP.Name="Righe";
				MDP.UIName="Righe";
				MDP.GUID="4285AD3C-69CD-4B9D-A8C4-3841C5802238";
				MDP.Transient=true;
				MDP.DataType=13; 
				MDP.MaxLength=9;
				MDP.vScale=0;
				MDP.Private=true;

				MDOListaDiDistribuzione.SetNumColl(1);

				DOMDColl MDC=new DOMDColl();

				MDOListaDiDistribuzione.SetColl(1, MDC);
				MDC.Index=1;
				MDC.Name="Righe";
				MDC.ChildrenName="RigaListaDistribuzione";
				MDC.Transient=true;
				// The same property serves as both key and foreign key, so each row links to its
				// list through IDLISTADISTR.
				MDC.PKColl.add("IDLISTADISTR");
				MDC.FKColl.add("IDLISTADISTR");
   return MDOListaDiDistribuzione;
   }

		 public DOMDObj GetMD() {
			DOMDObj md=GetDOMD_ListaDiDistribuzione();
			// Runs on every call against the shared static metadata, using this instance's main
			// frame.
			IOTConnector.InitMetadata(GetMainFrm(), md);
			 return md;
			 }
			
			 public DOMDObj GetMD(String ClassName) {
			 try{
					// Any exception is printed to standard error and null is returned.
					return MyMDOInit.GetMetaData(ClassName);
			 	} catch(Exception e){
			 System.err.println("[ListaDiDistribuzione.GetMD] Exception while computing MetaData: "+e);
			 return null;
			 } 
			 }

			 public IDDocument CreateDocument(String ClassName) {
					try{
						 IDDocument d=MyMDOInit.CreateDocument(ClassName);
						 // The metadata initializer is tried first and the main frame only when it
						 // returns null; if both fail, the call on null throws, is caught and null
						 // is returned.
						 if(d==null && MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
					 	// The new document shares this instance's main frame and database.
					 	d.SetMainFrm(MainFrm,IMDB);
					 	return d;
					}catch(Exception e){
						System.err.println("[ListaDiDistribuzione.CreateDocument] Exception while creating document: "+e);
						return null;
					} 
			 }



    public void InitDefaults(){
	    super.InitDefaults();
	    }

    public void Init()throws Exception {
	    InitDefaults();
	    MDOInit.Init(this);
	
			}

   
 public void SetPropByIndex(int Idx,IDVariant NewValue){
  // Indexes 1 to 5 go to the typed setters; any other index is passed to the base class.
  if(Idx==LISTADIDISTR_IDLISTADISTR){
     setIDLISTADISTR(NewValue);
  }else if(Idx==LISTADIDISTR_DESCLISTDIST){
     setDESCLISTDIST(NewValue);
  }else if(Idx==LISTADIDISTR_IDTEMPLATE){
     setIDTEMPLATE(NewValue);
  }else if(Idx==LISTADIDISTR_TEMPLATE){
     setTEMPLATE(NewValue);
  }else if(Idx==LISTADIDISTR_IDPARETEMREM){
     setIDPARETEMREM(NewValue);
  }else  super.SetPropByIndex(Idx,NewValue);
 }


 public Object GetOtherPropByIndex(int Idx){
   switch(Idx){ //1
	  case 1:
	   return RIGHE;
   }
   return super.GetOtherPropByIndex(Idx);
 }

public void SetOtherPropByIndex(int Idx,Object NewValue){
 switch(Idx){
   case 1:  //1 
    // The base class is still called afterwards for every index, including 1.
    RIGHE=(IDCollection)NewValue;
  break;
 }

 super.SetOtherPropByIndex(Idx,NewValue);
}

  public IDCollection GetCollByIndex(int Idx){
    // BASE_COLLS is 0, so index 1 returns RIGHE.
    if(Idx==1+BASE_COLLS) return RIGHE;
    return super.GetCollByIndex(Idx);
    }

 public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment){
	}

 public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc){

  String[] SqlText=new String[6];

  // The array is freshly allocated, so its first entry is null and the base implementation builds
  // the statement.
  if(SqlText[0]==null){ 
		super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
		return;
		}
	StringBuffer SQL=new StringBuffer();
	for(int i=0;i<6;i++){
	 if(SqlText[i]!=null){
	 SQL.append(SqlText[i]);
	 if(i==2){
		 IDVariant AddWC=new IDVariant();
		 DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
		 if(AddWC.stringValue().length()>0){
				if(SqlText[i].length()==0){
				 SQL.append(" where ");
				}else{
				 SQL.append(" and ");
				}
				SQL.append(AddWC);
		 }
	   }
	 }
	}
  SQLStmt.set(new IDVariant(SQL.toString())); 
 }
  
 public void InternalValidate(int Reason, IDVariant bError){
  // Only a value that is not null and compares equal to an empty string is flagged; a null
  // description passes this check.
  if(!IDL.IsNull(getDESCLISTDIST()) && ( getDESCLISTDIST().compareTo(new IDVariant("")
  ,true)==0)){bError.set(IDVariant.TRUE);SetPropError(LISTADIDISTR_DESCLISTDIST
  ,"([DESCR_LISTA_DISTRIB]<>'')");}
  // Generic validation runs after the property check, with the same error flag.
  MDOInit.InternalValidate(this,Reason,bError);
 }

 	public String GetDBExpr(int PropIdx){
			// No property has a computed database expression; every index yields an empty string.
			return "";
		}

	public static ListaDiDistribuzione CreateListaDiDistribuzione(){
		return CreateListaDiDistribuzione(null,null);
		}


	public static ListaDiDistribuzione CreateListaDiDistribuzione(Object mainfrm,Object imdb){
	 return CreateListaDiDistribuzione(mainfrm,imdb,null);
	 }

	 public static ListaDiDistribuzione CreateListaDiDistribuzione(Object mainfrm,Object imdb,Object mainfrmCF){
			ListaDiDistribuzione newobj=null;
			// Without a class name, the constructor is called directly with the given frame and
			// database.
			if(ClassName==null){
				newobj=new ListaDiDistribuzione((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
			}else{
				 // The extra frame is used only when mainfrm is null; if both are null, nothing is
				 // created and null is returned.
				 if(mainfrm==null) mainfrm=mainfrmCF;
				if(mainfrm!=null){
						IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
						// A dotted name such as "Comp.Lista" creates "Lista" in the component
						// "Comp"; an undotted name is created by the application itself.
						if(ClassName.lastIndexOf('.')==-1){
								newobj=(ListaDiDistribuzione) app.CreateDocument(ClassName);
						}else{
							 String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
							 WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
							 if(cmp!=null){
								newobj=(ListaDiDistribuzione) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
							 }else{
							  // A missing component is logged with the class name as a parameter
							  // and null is returned.
							  app.getDTTObj().AddMsg(1, "", 191, "CreateListaDiDistribuzione", "Can't find component "+CompNameSpace+" while handling ListaDiDistribuzione class factory"); 
								app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
						 	}
					}
				}
			}
			return newobj;
		}


    public static synchronized void SetClassName(String cn){
	    ClassName=cn;
			}

		public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){

	   DOMDObj MD=GetDOMD_ListaDiDistribuzione();
		 DOMDProp MPR = MD.GetProp(PropIdx.intValue());
			
		 // The concept is stored on the shared metadata, so it applies to every instance; PropIdx
		 // must be a valid property index from 1 to 5.
		 synchronized(MPR){
			 MPR.Concept=Concept.stringValue();
			 }
			 	 	 
		}

	  public WebForm Show(int OpenAs){
	   DOMDObj MD=GetMD();
	   // OnShow may rewrite the form name; an empty name after it means no form is opened and null
	   // is returned.
	   IDVariant ClassName=new IDVariant(MD.FormName);
	   OnShow(ClassName);

	   if(ClassName.stringValue().length()>0){
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
			}else{
			return null;
			}
	  }

	 public static boolean  IsMyInstance(Object obj){
	  return obj instanceof ListaDiDistribuzione;  
	 }

	 public static String GetClassName(boolean FullName){
		 // With FullName this yields "ValleRio.ListaDiDistribuzione"; otherwise, when
		 // Glb.ClassWithPackage is true, the package and its dot are stripped to give
		 // "ListaDiDistribuzione".
		 return FullName?ListaDiDistribuzione.class.getName():(Glb.ClassWithPackage(ListaDiDistribuzione.class)?ListaDiDistribuzione.class.getName().substring(ListaDiDistribuzione.class.getPackage().getName().length()+1):ListaDiDistribuzione.class.getName());

		 }

public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){
	// Both hooks read MainFrm directly, so they need a main frame to be set, and they only forward
	// when a doc helper exists.
	if(MainFrm.DocHelper!=null) MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
}
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
	if(MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
}

  // Reloads the rows of the list, as staff rows or contact rows
  public IDCollection GetRigheLista(){
		 StringBuffer SQL = new StringBuffer();
		 int TransCount = 0;
		 int ReturnStatus = 0;
		try{ 
		 TransCount = 0;
		 // Cleared before the query, so on an exception RIGHE may hold only the rows added before
		 // the failure.
		 RIGHE.Clear();
		 SQL = new StringBuffer();
		 SQL.append("select ");
		 SQL.append("  A.ID_RIGA_LISTA_DISTR as VID, ");
		 SQL.append("  A.ID_DIPENDENTE as IDDIPENDENTE, ");
		 SQL.append("  A.ID_CONTATTO as IDCONTATTO ");
		 SQL.append("from ");
		 SQL.append("  DOC_LISTE_DISTRIB_RIGHE A ");
		 // The list id is formatted by IDL.CSql for the open connection.
		 SQL.append("where (A.ID_LISTA_DISTRIB = " + IDL.CSql(getIDLISTADISTR(), 1, MainFrm.QualibusObject.DBO())+") ");			
		  IDCachedRowSet C2=MainFrm.QualibusObject.DBO().OpenRS(SQL);
		  // The cursor is advanced once before the loop, which then reads the row at the cursor
		  // and moves on.
		  if(!C2.EOF()) C2.MoveNext();
		  while(!C2.EOF()) {
		  	// A positive employee id makes a staff row, for example IDDIPENDENTE 7 with IDCONTATTO
		  	// 0; otherwise a positive contact id makes a contact row, and a row with neither is
		  	// skipped.
		  	if(C2.Get("IDDIPENDENTE").compareTo(new IDVariant(0L),true)>0){         
		  	 RigaListaDistribuzionePersonale v_RLDP = null;
		  	 v_RLDP = new RigaListaDistribuzionePersonale(MainFrm, IMDB);
		  	 v_RLDP.setIDRIGALISDIS(new IDVariant(C2.Get("VID")));
		  	 // The row id is set first so that LoadFromDB reads that record, and the extra
		  	 // properties are loaded afterwards.
		  	 v_RLDP.LoadFromDB(new IDVariant(0L).intValue());
		  	 v_RLDP.loadAdditionalProperties();
			    RIGHE.Add(v_RLDP);             
			  } else if(C2.Get("IDCONTATTO").compareTo(new IDVariant(0L),true)>0){     
			  	RigaListaDistribuzioneContatto v_RLDC = null;
		  	  v_RLDC = new RigaListaDistribuzioneContatto(MainFrm, IMDB);
		  	  v_RLDC.setIDRIGALISDIS(new IDVariant(C2.Get("VID")));
		  	  v_RLDC.LoadFromDB(new IDVariant(0L).intValue());
		  	  v_RLDC.loadAdditionalProperties();
			    RIGHE.Add(v_RLDC);
			  }			    
	     C2.MoveNext();
		  }
		  C2.Close(); 
		  return RIGHE;
		} catch(Exception _e){
				 // Errors are reported to the main frame's error object and the caller gets null
				 // instead of the collection.
				 MainFrm.ErrObj.ProcError("ListaDiDistribuzione", "GetRigheLista", _e);
		     return null;
			}	 	         
	  }

  }

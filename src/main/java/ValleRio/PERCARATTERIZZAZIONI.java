/*
 * Maps rows of the PER_CARATTERIZZAZIONI table to a document with three properties: a primary key
 * and two foreign keys that point into PER_ANAGRAFICA and PER_TIPI_CARATT. The typed getters and
 * setters, and SetPropByIndex, all reach the base class's property store by 1-based index. A
 * single DOMDObj, built lazily and shared by every instance, describes the table, its columns, its
 * key-check queries and its linked documents. SetMainFrm binds an instance to its web entry point
 * and in-memory database, and the static factory either constructs this class directly or, after
 * SetClassName, asks the application or a component to create the document.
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

public class PERCARATTERIZZAZIONI extends IDDocument {
  /**
   * Set on the first binding and never replaced afterwards; every helper lookup below goes through
   * it.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * May be swapped for another database object whose DBSize is larger, even after MainFrm is
   * fixed.
   */
  private IMDBObj IMDB;
  /**
   * Shared by every factory call; null means construct this class directly, otherwise it names the
   * class to create, with an optional component namespace before the last dot.
   */
  private static String ClassName=null;
  /**
   * These indices must match the SetProp slots in the metadata; MAX_VARS plus BASE_VARS gives the
   * size of the aVars array, here 3.
   */
  public static int PERCARATTERI_IDCARATTERIZ = 1;
  public static int PERCARATTERI_IDDIPENDENTE = 2;
  public static int PERCARATTERI_IDTIPOCARATT = 3;
  public static int MAX_VARS = 3;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public IDVariant getIDCARATTERIZ() {
    return GetPropDirect(PERCARATTERI_IDCARATTERIZ);
  }
  public void setIDCARATTERIZ(IDVariant NewValue) {
    ChangePropDirect(PERCARATTERI_IDCARATTERIZ,NewValue, false);
  }

  public IDVariant getIDDIPENDENTE() {
    return GetPropDirect(PERCARATTERI_IDDIPENDENTE);
  }
  public void setIDDIPENDENTE(IDVariant NewValue) {
    ChangePropDirect(PERCARATTERI_IDDIPENDENTE,NewValue, false);
  }

  public IDVariant getIDTIPOCARATT() {
    return GetPropDirect(PERCARATTERI_IDTIPOCARATT);
  }
  public void setIDTIPOCARATT(IDVariant NewValue) {
    ChangePropDirect(PERCARATTERI_IDTIPOCARATT,NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public PERCARATTERIZZAZIONI() {
    super();
  }
  /**
   * A null frame leaves the document unbound, so SetMainFrm must be called before anything that
   * needs the frame.
   */
  public PERCARATTERIZZAZIONI (MyWebEntryPoint w,IMDBObj imdb) {
    if (w!=null) {
      SetMainFrm(w,imdb);
    }
  	
  }
  public void SetMainFrm(Object mainfrm,Object imdb) {
    // True only when a non-null database arrives and none is held yet or the new one is strictly
    // larger; for example, a held size of 5 against an offered 5 gives false, so nothing is
    // rebound.
    boolean IMDBChanged=imdb!=null && (IMDB==null || ( ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if (MainFrm==null || IMDBChanged) {
      // Later calls keep the original frame and only replace IMDB.
      if (MainFrm==null) {  // The set mainfrm is the first, from the constructor
        MainFrm=(MyWebEntryPoint) mainfrm;
      }
      IMDB=(IMDBObj) imdb;
      // The value array is allocated once, and MyMDOInit.Initialize runs only on that first pass.
      if (aVars==null) {
 	  aVars=new IDVariant[MAX_VARS+BASE_VARS];
 	    MyMDOInit.Initialize(this);
      }
      
      DOMDObj MD=GetMD();
      // Collections are 1-based and receive the same frame and database; the metadata below
      // declares zero collections.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
          IDCollection c=GetCollByIndex (i);
          c.set_MainFrm(MainFrm);
          c.set_imdb(imdb);
      }
      // The base class is told only after the local fields are set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  /**
   * With no frame bound, this and the next two lookups return null, and callers must handle that.
   */
  public IDDocHelper GetDocHelper() {
    if (MainFrm!=null) {
  	  return MainFrm.DocHelper;
    }
    else {
      return null;     
    }
  }
			  
  public Object GetIMDB() {
    return IMDB;
  }


  public void RefreshUI() {
    if (MainFrm!=null) {
  	  MainFrm.set_RefreshUI(true);
    }
  }

  public LinkedList GetModifiedList() {
    if (MainFrm!=null) {
  	  return MainFrm.DOModifiedList;
    }
    else {
      return null;     
    }
  }
  
  public HashMap GetSchemaCache() {
    if (MainFrm!=null) {
  	  return MainFrm.SchemaCache;
    }
    else {
      return null;     
    }
  }
	
	
	/**
	 * Open true asks for DBO() and false for GetDB(); any exception, including one from an unbound
	 * frame, falls back to the base implementation.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try {
			
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e) {
		}
		return super.GetDBObj(Open);	
	}
	
		
  /**
   * Lives for the whole process; the synchronized getter builds it only on the first call.
   */
  private static DOMDObj MDOPERCARATTERIZZAZIONI = null;
  public static synchronized DOMDObj GetDOMD_PERCARATTERIZZAZIONI () {
  if (MDOPERCARATTERIZZAZIONI!=null) {
 	  return MDOPERCARATTERIZZAZIONI;
  }
  else {
	  MDOPERCARATTERIZZAZIONI= new DOMDObj();
	  MDOPERCARATTERIZZAZIONI.ObjTag="PERCARATTERIZZAZIONI"; 
	  MDOPERCARATTERIZZAZIONI.ObjGUID="1C229062-D441-4761-8CAE-EBB23F23F1B2"; 
	  MDOPERCARATTERIZZAZIONI.UIName="PER CARATTERIZZAZIONI"; 
	  MDOPERCARATTERIZZAZIONI.Services=0; 
	  MDOPERCARATTERIZZAZIONI.BaseProps=0; 
	  MDOPERCARATTERIZZAZIONI.BaseOtherProps=0; 
	  MDOPERCARATTERIZZAZIONI.BaseColls=0; 
	  MDOPERCARATTERIZZAZIONI.DBCode="PER_CARATTERIZZAZIONI"; 
	  MDOPERCARATTERIZZAZIONI.DBSchema="QduezeronetDev.."; 
	  MDOPERCARATTERIZZAZIONI.SequenceCode="PER_CARATTERIZZAZIONI_$F"; 
	  MDOPERCARATTERIZZAZIONI.DBType=256; 
	  // Registers existence-check queries, one for the primary key and one for each foreign key,
	  // with placeholders written as ~~Name~~ using each property's Name.
	  MDOPERCARATTERIZZAZIONI.AddQuery("A06FEB98-816A-4414-A2E6-A4CDE4D4FA32","PERCARATTERIZZAZIONI_PK","select 1 from PER_CARATTERIZZAZIONI where ID_CARATTERIZZAZIONE=~~IDCARATTERIZZAZIONE~~","~~!IDCARATTERIZZAZIONE~~=~~IDCARATTERIZZAZIONE~~",1); 
	  MDOPERCARATTERIZZAZIONI.AddQuery("C35691F4-CAC5-4631-B6D7-0BF4403135AE","PERCARATTERIZZAZIONI_FK_PER_CARATTERIZZAZIONI_ID_DIPENDENTE","select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~","Employee\u00A7~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~",3); 
	  MDOPERCARATTERIZZAZIONI.AddQuery("92042939-DA85-4CCF-B7E1-D1F98D6F6D46","PERCARATTERIZZAZIONI_FK_PER_CARATTERIZZAZIONI_ID_TIPO_CARATT","select 1 from PER_TIPI_CARATT where ID_TIPO_CARATT=~~IDTIPOCARATT~~","PER TIPI CARATT\u00A7~~!IDTIPOCARATT~~=~~IDTIPOCARATT~~",3); 
	  MDOPERCARATTERIZZAZIONI.SetNumProp(3);
	  MDOPERCARATTERIZZAZIONI.SetNumOtherProp(0);

	  DOMDProp MDP = new DOMDProp();
	  // The prop object is attached first and filled in afterwards, so the filling relies on the
	  // metadata holding this same reference.
	  MDOPERCARATTERIZZAZIONI.SetProp(1,MDP);
          MDP.Index = 1;
          MDP.ObjTag = "IDCARATTERIZ";
	  MDP.Name = "IDCARATTERIZZAZIONE"; 
	  MDP.UIName = "ID CARATTERIZZAZIONE"; 
	  MDP.GUID = "8D71E14D-68A5-422B-82D1-54A134F135FB";
	  MDP.Visible = true; 
	  MDP.DataType = 1; 
	  MDP.MaxLength = 10; 
	  MDP.vScale = 0; 
 
	  MDP.DBCode = "ID_CARATTERIZZAZIONE"; 
	  MDP.PK = true;
	  MDP.Nullable = false;
	  MDP = new DOMDProp();
	  MDOPERCARATTERIZZAZIONI.SetProp(2,MDP);
          MDP.Index = 2;
          MDP.ObjTag = "IDDIPENDENTE";
	  MDP.Name = "IDDIPENDENTE"; 
	  MDP.UIName = "ID DIPENDENTE"; 
	  MDP.GUID = "B6A55167-28D1-4D7D-A1FB-F2F56E9FA7C4";
	  MDP.Visible = true; 
	  MDP.DataType = 1; 
	  MDP.MaxLength = 10; 
	  MDP.vScale = 0; 
 
          // Links slot 0 of Personale's IDDIPENDENTE property to this document's IDDIPENDENTE.
          DOMDLinkedDoc DOC = new DOMDLinkedDoc ("Personale",1);
          MDP.LinkedDoc = DOC;
          DOC.SetName("FK_PER_CARATTERIZZAZIONI_ID_DIPENDENTE");
          DOC.SetLinkedProp(0,Personale.PERSONALE_IDDIPENDENTE,PERCARATTERI_IDDIPENDENTE);
	  MDP.DBCode = "ID_DIPENDENTE"; 
	  MDP.FK = true;
	  MDP.Nullable = false;
	  MDP = new DOMDProp();
	  MDOPERCARATTERIZZAZIONI.SetProp(3,MDP);
          MDP.Index = 3;
          MDP.ObjTag = "IDTIPOCARATT";
	  MDP.Name = "IDTIPOCARATT"; 
	  MDP.UIName = "ID TIPO CARATT"; 
	  MDP.GUID = "1EB5032B-44FC-4C1D-97A5-AF59F9061FE7";
	  MDP.Visible = true; 
	  MDP.DataType = 1; 
	  MDP.MaxLength = 10; 
	  MDP.vScale = 0; 
 
          DOC = new DOMDLinkedDoc ("PERTIPICARATT",1);
          MDP.LinkedDoc = DOC;
          DOC.SetName("FK_PER_CARATTERIZZAZIONI_ID_TIPO_CARATT");
          DOC.SetLinkedProp(0,PERTIPICARATT.PERTIPICARAT_IDTIPOCARATT,PERCARATTERI_IDTIPOCARATT);
	  MDP.DBCode = "ID_TIPO_CARATT"; 
	  MDP.FK = true;
	  MDP.Nullable = false;
	  // No collections, which matches BASE_COLLS being 0 and GetCollByIndex always delegating.
	  MDOPERCARATTERIZZAZIONI.SetNumColl(0);
          return MDOPERCARATTERIZZAZIONI;
  }
}

  /**
   * InitMetadata runs on the shared metadata object on every call, not only the first.
   */
  public DOMDObj GetMD() {
	  DOMDObj md=GetDOMD_PERCARATTERIZZAZIONI ();
      IOTConnector.InitMetadata(GetMainFrm(),md);
      return md;      
         
   }

  /**
   * The parameter hides the static ClassName field; any failure is logged and gives null.
   */
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);  
    }
    catch (Exception e) {
      System.err.println("[PERCARATTERIZZAZIONI.GetMD] Exception while computing MetaData: "+e);
      return null;
    }
  }

  /**
   * Tries the local registry first, then the frame, and binds the new document to this one's frame
   * and database.
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d=MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm!=null) {
    	d=MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm,IMDB);
      return d;
    }
    catch (Exception e) {
      System.err.println("[PERCARATTERIZZAZIONI.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }

  public void InitDefaults() {
    super.InitDefaults();
  }

  public void Init() throws Exception {
  	// Defaults are applied before MDOInit.Init runs.
  	InitDefaults();
    MDOInit.Init(this);
	}	

  /**
   * Indices other than 1 to 3 go to the base class.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    if (Idx == PERCARATTERI_IDCARATTERIZ) {
      	setIDCARATTERIZ(NewValue);
    }
    else if (Idx == PERCARATTERI_IDDIPENDENTE) {
      	setIDDIPENDENTE(NewValue);
    }
    else if (Idx == PERCARATTERI_IDTIPOCARATT) {
      	setIDTIPOCARATT(NewValue);
    }
    else {
      	super.SetPropByIndex(Idx,NewValue);
    }
  }

  /**
   * Declares no extra properties, so every index is handled by the base class.
   */
  public Object GetOtherPropByIndex(int Idx) {
    switch (Idx) {
      default:
      	return super.GetOtherPropByIndex(Idx);

    }
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {
      default:
      	super.SetOtherPropByIndex(Idx,NewValue);

    }
  }

  public IDCollection GetCollByIndex(int Idx) {
    switch (Idx-BASE_COLLS) {
      default:
      	return super.GetCollByIndex(Idx);

    }
  }

   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    	
   }


  public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment, IDCollection Coll,
	    IDDocument DummyDoc) {
    // SqlText
    // 0 SELSTMT  1 FROMSTMT  2 WHERESTMT  3 COUNTSTMT  4 ODERBYSTMT  5 GROUPBY
    String [] SqlText= new String[6];
    if (SqlText[0]==null) {
    	super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
    	return;
    }	
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (SqlText[i]!=null) {
	SQL.append(SqlText[i]);
        // The user's condition joins with " where " when the WHERE part is empty, otherwise with "
        // and "; for example, "where A=1" plus "B=2" gives "where A=1 and B=2".
        if (i==2) { // We also add the users WHERE if exists 
          IDVariant AddWC=new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
          if (AddWC.stringValue().length()>0) {
 	    if (SqlText[i].length()==0) {
              SQL.append(" where ");
	    }
	    else {
              SQL.append(" and ");
	    }
            SQL.append(AddWC);
          }
        }
      }
    }	
 
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

	
  public void InternalValidate(int Reason,IDVariant bError) {
	  MDOInit.InternalValidate(this,Reason,bError);
  }
  
  /**
   * Returns an empty expression for every property index.
   */
  public String GetDBExpr(int PropIdx) {
  		return "";
  		
  }


	
  public static PERCARATTERIZZAZIONI CreatePERCARATTERIZZAZIONI() {
  	return CreatePERCARATTERIZZAZIONI(null,null);
  }
  public static PERCARATTERIZZAZIONI CreatePERCARATTERIZZAZIONI(Object  mainfrm,Object imdb) {
  	return CreatePERCARATTERIZZAZIONI(mainfrm,imdb,null);
  }
  public static PERCARATTERIZZAZIONI CreatePERCARATTERIZZAZIONI(Object  mainfrm,Object imdb,Object mainfrmCF) {
  	PERCARATTERIZZAZIONI newobj=null;
    IWebEntryPoint app;
    WebEntryPoint cmp;
  	// With no class name registered, this class is built directly with the given frame and
  	// database.
  	if (ClassName==null) {
  		newobj = new PERCARATTERIZZAZIONI((MyWebEntryPoint)mainfrm, (IMDBObj) imdb);
  	}
  	else {
  		// mainfrmCF is used only when no frame was passed; if both are null, the result is null.
  		if (mainfrm==null) { // Trying to use default factory if any
  		  mainfrm=mainfrmCF;	
  		}
  		if (mainfrm!=null) {
  		  app=((IWebEntryPoint)mainfrm).GetApplication();
  		  // A name without a dot is resolved in the current application. Otherwise the text before
  		  // the last dot names the component: "Comp.Sub.Doc" gives namespace "Comp.Sub" and class
  		  // "Doc".
  		  if (ClassName.lastIndexOf('.')==-1) { // Not component based : must exist in the current application
  		    newobj=(PERCARATTERIZZAZIONI) app.CreateDocument(ClassName);
  		  } 
  		  else {
  		    String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
  		    cmp=app.GetCompFromNameSpace(CompNameSpace);
  		    if (cmp!=null) {
  		      newobj=(PERCARATTERIZZAZIONI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));	
  		    }
  		    else {
  		      // When the component is missing, a message and the class name are logged, and null
  		      // is returned.
  		      app.getDTTObj().AddMsg(1,"",191,"CreatePERCARATTERIZZAZIONI","Can't find component "+CompNameSpace+" while handling PERCARATTERIZZAZIONI class factory");
  		      app.getDTTObj().AddParameter("","","ClassName",ClassName);
  		    }
  		  }
  		}
  	}
  	return newobj;
  }
  public static synchronized void SetClassName(String cn) {
    ClassName=cn;
  }
    /**
     * The metadata is shared, so the concept change is seen by every instance; the lock is on the
     * single property's definition.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
	DOMDObj MD = GetDOMD_PERCARATTERIZZAZIONI ();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	
	synchronized (MPR) {
	    MPR.Concept = Concept.stringValue();
	}
    }

    public WebForm Show(int OpenAs) {
       DOMDObj MD=GetMD();
       // The form name comes from the metadata, and OnShow may replace it; an empty name means no
       // form is opened.
       IDVariant ClassName = new IDVariant(MD.FormName); 

       OnShow(ClassName); 

       if (ClassName.stringValue().length()>0)
   	     return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs, this);
       else
   	     return null; 
    }

   
    public static boolean IsMyInstance(Object obj) {
    	return obj instanceof PERCARATTERIZZAZIONI;	
    }
  	
    public static String GetClassName(boolean  FullName)
    {
    	// FullName true gives the qualified name; otherwise the package prefix and its dot are
    	// stripped when Glb.ClassWithPackage says there is one, so "ValleRio.PERCARATTERIZZAZIONI"
    	// becomes "PERCARATTERIZZAZIONI".
    	return FullName ? PERCARATTERIZZAZIONI.class.getName() : Glb.ClassWithPackage(PERCARATTERIZZAZIONI.class) ? PERCARATTERIZZAZIONI.class.getName().substring(PERCARATTERIZZAZIONI.class.getPackage().getName().length()+1 )  :  PERCARATTERIZZAZIONI.class.getName()  ;
    }
    
    /**
     * Forwards the query result to the frame's doc helper only when one is set.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet,IDVariant Error) {
	  if (MainFrm.DocHelper!=null) {
  	    MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
      }
  	}
  	
    /**
     * Lets the doc helper adjust a named property definition, when a helper exists.
     */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
	  if (MainFrm.DocHelper!=null) {
  	    MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);	
      }	
  	}
  	
  }

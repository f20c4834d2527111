/*
 * Represents one row of the dbo.REFCDATA_HIST_TEXT_VALUES table as a document with four
 * properties: a counter primary key, a non-null foreign key to a history list, a reference-data id
 * and a text VALUE. All instances share one metadata object, which GetDOMD_RefCDHistoryTextValue
 * builds once and GetMD hands out. An instance becomes usable once SetMainFrm binds it to an entry
 * point and in-memory database, which also allocates its property array. Static factories build an
 * instance directly or through the application, depending on a class name set with SetClassName.
 * GetConcreteInstance keys a new instance by history list and reference data, then loads its row
 * or falls back to defaults.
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
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.LinkedList;

public class RefCDHistoryTextValue extends RefCDHistoryValue {
  
  /**
   * Property indexes are 1-based and must match both the Index given to each DOMDProp in the
   * metadata builder and the branches of SetPropByIndex, so renumbering one means changing all
   * three.
   */
  public static int REFCDHISTEVA_IDREFCHISTEX = 1;
  public static int REFCDHISTEVA_IDREFCHISLIS = 2;
  public static int REFCDHISTEVA_IDEVAREFCDAT = 3;
  public static int REFCDHISTEVA_VALUE = 4;

  public IDVariant getIDREFCHISTEX() { return GetPropDirect(REFCDHISTEVA_IDREFCHISTEX); };

  public void setIDREFCHISTEX(IDVariant NewValue) { ChangePropDirect(REFCDHISTEVA_IDREFCHISTEX,NewValue,false); };

  public IDVariant getIDREFCHISLIS() { return GetPropDirect(REFCDHISTEVA_IDREFCHISLIS); };

  public void setIDREFCHISLIS(IDVariant NewValue) { ChangePropDirect(REFCDHISTEVA_IDREFCHISLIS,NewValue,false); };

  public IDVariant getIDEVAREFCDAT() { return GetPropDirect(REFCDHISTEVA_IDEVAREFCDAT); };

  public void setIDEVAREFCDAT(IDVariant NewValue) { ChangePropDirect(REFCDHISTEVA_IDEVAREFCDAT,NewValue,false); };

  public IDVariant getVALUE() { return GetPropDirect(REFCDHISTEVA_VALUE); };

  public void setVALUE(IDVariant NewValue) { ChangePropDirect(REFCDHISTEVA_VALUE,NewValue,false); };

  /**
   * Together with BASE_VARS this sizes the aVars array allocated in SetMainFrm, so it must equal
   * the count passed to SetNumProp (4).
   */
  public static int MAX_VARS = 4;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  public static void ImdbInit(IMDBObj IMDB){};

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  // Binds the document to its application; rebinds when a larger in-memory DB is supplied
  public void SetMainFrm(Object mainfrm,Object imdb) {
    // True only when a non-null imdb arrives and either none is bound yet or the new one reports a
    // larger DBSize: with a bound size of 10, a new size of 12 rebinds, while a size of 8 is
    // ignored once MainFrm is set.
    boolean IMDBChanged = imdb !=null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if ((MainFrm == null) || IMDBChanged ) {
      // MainFrm is kept from the first bind, so a later call with a larger database replaces IMDB
      // but not the entry point.
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The array is allocated and MyMDOInit.Initialize runs only on the first bind, so a rebind
      // keeps the property values already set.
      if (aVars == null) {
	aVars = new IDVariant[MAX_VARS + BASE_VARS];
	MyMDOInit.Initialize(this);
      };
      DOMDObj MD = GetMD();
      // Collections are numbered from 1; this class declares SetNumColl(0), so the loop body does
      // not run for its own metadata.
      for(int i=1; i <= MD.GetNumColl();  i++) {
	IDCollection c = GetCollByIndex(i);
	c.set_MainFrm(MainFrm);
	c.set_imdb(imdb);
      };
      // The base class is rebound only under the same guard, so it sees the same entry point and
      // database as this instance.
      super.SetMainFrm(mainfrm,imdb);
    };
  };

  public Object GetMainFrm() { return MainFrm; };

  public IDDocHelper GetDocHelper() { if (MainFrm != null) return MainFrm.DocHelper; else return null;};

  public Object GetIMDB() { return IMDB;};

  public void RefreshUI() {if (MainFrm != null) MainFrm.set_RefreshUI(true);};

  public java.util.LinkedList GetModifiedList() { if (MainFrm != null) return MainFrm.DOModifiedList; else return null;};

  public java.util.HashMap GetSchemaCache() { if (MainFrm != null) return MainFrm.SchemaCache; else return null; }

  /**
   * Open picks DBO() over GetDB(); any exception, including one raised because MainFrm is still
   * unbound, falls back to the base class connection.
   */
  public IDConnection GetDBObj(boolean Open) {
      try {
           return Open? MainFrm.QualibusObject.DBO(): MainFrm.QualibusObject.GetDB();
      } catch(Exception e) {
          return super.GetDBObj(Open);
      }
  };

  /**
   * Binds only when an entry point is given; an instance from the no-argument constructor has a
   * null aVars until SetMainFrm is called.
   */
  public RefCDHistoryTextValue(MyWebEntryPoint w,IMDBObj imdb)  { 
      if (w != null) {
	  SetMainFrm((Object)w,(Object)imdb);
      };
  };

  public RefCDHistoryTextValue() {};

  private static DOMDObj MDORefCDHistoryTextValue;

  /**
   * Builds the metadata on the first call and caches it in the static field; synchronized so
   * concurrent first callers cannot both build and assign it.
   */
  public static synchronized DOMDObj GetDOMD_RefCDHistoryTextValue()  {
    if (MDORefCDHistoryTextValue != null) return MDORefCDHistoryTextValue;
    MDORefCDHistoryTextValue = new DOMDObj();
    MDORefCDHistoryTextValue.ObjTag = "RefCDHistoryTextValue";
    MDORefCDHistoryTextValue.ObjGUID = "6C224795-63D2-42C3-88FA-8B43A9171D07";
    MDORefCDHistoryTextValue.UIName = "Ref CD History Text Value";
    MDORefCDHistoryTextValue.Services = 0;
    MDORefCDHistoryTextValue.BaseProps = 0;
    MDORefCDHistoryTextValue.BaseOtherProps = 0;
    MDORefCDHistoryTextValue.BaseColls = 0;
    try {
        // An exception while loading the base metadata is swallowed, leaving BaseMD unset rather
        // than failing the build.
        MDORefCDHistoryTextValue.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
    } catch( Exception e) {};
    MDORefCDHistoryTextValue.DBCode = "dbo.REFCDATA_HIST_TEXT_VALUES";
    MDORefCDHistoryTextValue.DBSchema = "QduezeronetDev.";
    MDORefCDHistoryTextValue.SequenceCode = "REFCDATA_HIST_TEXT_VALUES_ID_REFCDATA_HIST_TEXT";
    MDORefCDHistoryTextValue.DBType = 256;
            // Registers two existence checks, one on the primary key and one on the foreign key
            // into REFCDATA_HIST_LIST; their placeholders use the Name values IDREFCDATAHISTTEXT
            // and IDREFCDATAHISTLIST defined below.
            MDORefCDHistoryTextValue.AddQuery("FB353B3D-4CE1-48BD-8030-C11B04E89402","REFCDATAHISTTEXTVALUES_PK","select 1 from dbo.REFCDATA_HIST_TEXT_VALUES where ID_REFCDATA_HIST_TEXT=~~IDREFCDATAHISTTEXT~~","~~!IDREFCDATAHISTTEXT~~=~~IDREFCDATAHISTTEXT~~",1);
            MDORefCDHistoryTextValue.AddQuery("34477E9B-FF3B-4994-A9CF-E83CB7E873E6","REFCDATAHISTTEXTVALUES_FK_REFCDATA_HIST_TEXT_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST LIST§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",3);
    MDORefCDHistoryTextValue.SetNumProp(4);
    MDORefCDHistoryTextValue.SetNumOtherProp(0);
    // Property 1 is the only one marked PK and Counter, which makes it the row's identity.
    DOMDProp MDP = new DOMDProp();  
    MDORefCDHistoryTextValue.SetProp(1,MDP); 
    MDP.Index=1;
    MDP.ObjTag="IDREFCHISTEX";
    MDP.Name="IDREFCDATAHISTTEXT";
    MDP.UIName="ID REFCDATA HIST TEXT";
    MDP.GUID="3D9F1C4A-E290-4E67-9683-B40BF300AAC7";
    MDP.Visible=true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode="ID_REFCDATA_HIST_TEXT";
    MDP.PK = true;
    MDP.Nullable=false;
    MDP.Counter = true;
    MDP = new DOMDProp();  
    MDORefCDHistoryTextValue.SetProp(2,MDP); 
    MDP.Index=2;
    MDP.ObjTag="IDREFCHISLIS";
    MDP.Name="IDREFCDATAHISTLIST";
    MDP.UIName="ID REFCDATA HIST LIST";
    MDP.GUID="29DAD6B6-1A1C-4233-BFB7-6F1288E12794";
    MDP.Visible=true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // SetLinkedProp pairs RefCDSnapshot's IDREFCHISLIS index with this class's index 2, under the
    // same foreign key name as the second query above.
    DOMDLinkedDoc DOC;
    DOC = new DOMDLinkedDoc("RefCDSnapshot",1);
    MDP.LinkedDoc=DOC;          
    DOC.SetName("FK_REFCDATA_HIST_TEXT_VALUES_REFCDATA_HIST_LIST");
    DOC.SetLinkedProp(0,RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS,REFCDHISTEVA_IDREFCHISLIS);
    MDP.DBCode="ID_REFCDATA_HIST_LIST";
    MDP.FK=true;
    MDP.Nullable=false;
    MDP = new DOMDProp();  
    MDORefCDHistoryTextValue.SetProp(3,MDP); 
    MDP.Index=3;
    MDP.ObjTag="IDEVAREFCDAT";
    MDP.Name="IDEVAREFCDATA";
    MDP.UIName="ID EVA REF CDATA";
    MDP.GUID="9B4D22EA-5E5C-495B-8630-039E93E18C76";
    MDP.Visible=true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode="ID_EVA_REF_CDATA";
    MDP.Nullable=false;
    // VALUE is the only property whose Nullable is never set to false here.
    MDP = new DOMDProp();  
    MDORefCDHistoryTextValue.SetProp(4,MDP); 
    MDP.Index=4;
    MDP.ObjTag="VALUE";
    MDP.Name="VALUE";
    MDP.UIName="VALUE";
    MDP.GUID="DC07871C-9593-467B-917F-5DB5FCFF51B6";
    MDP.Visible=true;
    MDP.DataType = 9;
    MDP.MaxLength = 1073741823;
    MDP.vScale = 0;
    MDP.DBCode="VALUE";
    MDORefCDHistoryTextValue.SetNumColl(0);
    return MDORefCDHistoryTextValue;
};

    /**
     * Each call passes the shared static metadata through IOTConnector.InitMetadata with the
     * current entry point, so that step reruns on the object every instance uses.
     */
    public DOMDObj GetMD()   {
	DOMDObj md = GetDOMD_RefCDHistoryTextValue();
	IOTConnector.InitMetadata(GetMainFrm(),md);
	return md;
    };

    public DOMDObj GetMD(String ClassName)   {
	try {
	    return MyMDOInit.GetMetaData(ClassName);
	} catch (Exception e) {
	    System.err.println("[RefCDHistoryTextValue.GetMD] Exception while computing MetaData: " + e);
	    return null;
	}
    };

    /**
     * Tries MyMDOInit first and the entry point second, then binds the result to this instance's
     * MainFrm and IMDB; if both give null, SetMainFrm on null throws, and the catch logs and
     * returns null.
     */
    public IDDocument CreateDocument(String ClassName) {
    	try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm!=null) {
                d = MainFrm.CreateDocument(ClassName);
            };
            d.SetMainFrm(MainFrm,IMDB);
    		return d;
    	} catch (Exception e) {
    	    System.err.println("[RefCDHistoryTextValue.CreateDocument] Exception while creating document: " + e);
    	    return null;
    	}
    };

    public void InitDefaults() { super.InitDefaults(); };

    /**
     * Defaults are applied before MDOInit.Init, so that step runs on a document whose defaults are
     * already set.
     */
    public void Init() throws Exception { InitDefaults(); com.progamma.doc.MDOInit.Init(this); };

    /**
     * Indexes outside 1 to 4 go to the base class.
     */
    public void SetPropByIndex(int Idx,IDVariant NewValue) {
		if (Idx == REFCDHISTEVA_IDREFCHISTEX) {
			setIDREFCHISTEX(NewValue);
		} else if (Idx == REFCDHISTEVA_IDREFCHISLIS) {
			setIDREFCHISLIS(NewValue);
		} else if (Idx == REFCDHISTEVA_IDEVAREFCDAT) {
			setIDEVAREFCDAT(NewValue);
		} else if (Idx == REFCDHISTEVA_VALUE) {
			setVALUE(NewValue);
	        } else {
			super.SetPropByIndex(Idx,NewValue);
		};
	};

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	};

	public void SetOtherPropByIndex(int Idx,Object NewValue) {
		super.SetOtherPropByIndex(Idx,NewValue);
	};

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	};

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,LinkedList ColAssignment) {
	};

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		};
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i < 6; i++) {
		if (SqlText[i] != null) {
		    SQL.append(SqlText[i]);
		    // After the third fragment (index 2), OnSQLQuery on the dummy document may supply an
		    // extra condition, joined with " where " when that fragment is empty and " and "
		    // otherwise.
		    if (i==2) {
			IDVariant AddWC = new IDVariant();
			DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
			if (AddWC.stringValue().length() > 0) {
			    if (SqlText[i].length() == 0) SQL.append(" where ");
			    else SQL.append(" and ");
			    SQL.append(AddWC);
			}
		    }
		}
		}; SQLStmt.set(new IDVariant(SQL.toString()));
	};

	public void InternalValidate(int Reason,IDVariant bError) {
		com.progamma.doc.MDOInit.InternalValidate(this, Reason,bError);
	};

	public String GetDBExpr(int PropIdx) {
		return "";
	};



	public static RefCDHistoryTextValue CreateRefCDHistoryTextValue() {
		return CreateRefCDHistoryTextValue(null, null);
	};
	
	public static RefCDHistoryTextValue CreateRefCDHistoryTextValue(Object mainfrm, Object imdb) {
		return CreateRefCDHistoryTextValue(mainfrm,imdb,null);
	};
	
	/**
	 * With no class name set, builds the instance directly; otherwise it goes through the
	 * application of mainfrm, or of mainfrmCF when mainfrm is null, and returns null when both are
	 * null.
	 */
	public static RefCDHistoryTextValue CreateRefCDHistoryTextValue(Object mainfrm, Object imdb, Object mainfrmCF) {
	    RefCDHistoryTextValue newobj = null;
	    if (ClassName==null) {
		newobj = new RefCDHistoryTextValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	    } else {
		if (mainfrm==null) mainfrm = mainfrmCF;
		if (mainfrm!=null) {
		    IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
		    if (ClassName.lastIndexOf('.')==-1) {
			newobj = (RefCDHistoryTextValue) app.CreateDocument(ClassName);
		    } else {
			// A dotted name splits at its last dot: "Comp.Sub.Doc" gives the component namespace
			// "Comp.Sub" and the document "Doc".
			String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
			WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			if (cmp!=null) 
			    newobj = (RefCDHistoryTextValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				else {
					// If the component is missing, the failure is logged with the class name as a
					// parameter, and null is returned.
					app.getDTTObj().AddMsg(1,"",191,"CreateRefCDHistoryTextValue","Can't find component " + CompNameSpace + " while handling RefCDHistoryTextValue class factory");
					app.getDTTObj().AddParameter("","","ClassName",ClassName);
				};
		    };
		};
	    };
	    return newobj;
    };

	private static String ClassName = null;
	/**
	 * Once set, every later factory call creates the document by this name through the application
	 * instead of by direct construction.
	 */
	public synchronized static void SetClassName(String cn) {ClassName=cn;};



	/**
	 * Writes to the shared static metadata, so the concept applies to every instance; the lock is
	 * on the single property object being changed.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_RefCDHistoryTextValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) { MPR.Concept = Concept.stringValue(); };
	};

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// OnShow may change the form name; an empty result means no form is opened and null is
		// returned.
		IDVariant ClassName = new IDVariant(MD.FormName); OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(),OpenAs,this);
		else return null;
	};

    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof RefCDHistoryTextValue);
    };

    public static String GetClassName(boolean FullName) { 
        // FullName returns the qualified name; otherwise the package prefix is removed when
        // Glb.ClassWithPackage reports one, e.g. "ValleRio.RefCDHistoryTextValue" becomes
        // "RefCDHistoryTextValue".
        return (FullName ? RefCDHistoryTextValue.class.getName() : (Glb.ClassWithPackage(RefCDHistoryTextValue.class)) ? RefCDHistoryTextValue.class.getName().substring(RefCDHistoryTextValue.class.getPackage().getName().length() + 1) : RefCDHistoryTextValue.class.getName());
    };
    
    public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error)
    {
        super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
    };

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
    {
        super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
    };

/**
 * Wraps the value in a new IDVariant twice before storing it in VALUE; returns 0 on success and -1
 * after passing any exception to MainFrm.ErrObj.
 */
public int setValue(IDVariant value){
	StringBuffer Method = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try{
		TransCount = 0;
		IDVariant v_VALUTOBESTOR = null;
		v_VALUTOBESTOR =  new IDVariant(value);
		this.setVALUE(new IDVariant(v_VALUTOBESTOR));
		return 0;
	}  catch (Exception _e) {this.MainFrm.ErrObj.ProcError("RefCDHistoryTextValue","setValue",_e);}
	return -1;
}


	/**
	 * Builds an instance bound to the given entry point and database and keys it by the history
	 * list id and rci.getID() before loading, so the lookup uses those two values.
	 */
	public static RefCDHistoryValue GetConcreteInstance(RefdataInfo rci, IDVariant fkRefCDHystoryList, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		StringBuffer Method = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try{
			TransCount = 0;
			RefCDHistoryTextValue v_REFCDTV = null;
			v_REFCDTV = new RefCDHistoryTextValue(MainFrm,IMDB);
			v_REFCDTV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
			v_REFCDTV.setIDEVAREFCDAT(rci.getID());
			// Load the existing row; if none is found, start from defaults
			try{v_REFCDTV.LoadFromDB();}catch (Exception e3){v_REFCDTV.Init();}
			// If Init also throws, control goes to the outer catch, which reports the error and
			// returns null.
			return (RefCDHistoryValue)v_REFCDTV;
		}catch (Exception _e) {MainFrm.ErrObj.ProcError("RefCDHistoryTextValue","GetConcreteInstance",_e);}
		return null;
	}
}

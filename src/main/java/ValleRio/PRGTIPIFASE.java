/*
 * Represents one row of the PRG_TIPI_FASE table as a document whose seven values sit in the
 * indexed aVars array, described by one metadata object shared by every instance. Instances come
 * from the CreatePRGTIPIFASE factories or the constructor; SetMainFrm must run before properties
 * are used, because it allocates aVars, calls MyMDOInit.Initialize, wires collections to the frame
 * and then calls the superclass. Getters, setters and SetPropByIndex all address values through
 * the PRGTIPIFASE_ constants, which match the slots filled in GetDOMD_PRGTIPIFASE. Init applies
 * the ATTIVO default before MDOInit.Init, and InternalValidate rejects an empty description before
 * running the shared validation.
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

public class PRGTIPIFASE extends IDDocument 
{
    /**
     * Assigned only while still null, so once a frame is attached later SetMainFrm calls never
     * replace it.
     */
    private MyWebEntryPoint MainFrm;
    
    /**
     * Replaced when no database object is held yet or when a later one reports a larger DBSize.
     */
    private IMDBObj IMDB;

    /**
     * While null the factory builds this class directly; once set through SetClassName the factory
     * asks the application or a component for a document with this name instead.
     */
    private static String ClassName = null;

	// ##### Constants for IDTIPOFASE 
	public static int PRGTIPIFASE_IDTIPOFASE = 1;
	
	// ##### Constants for DESCTIPOFASE 
	public static int PRGTIPIFASE_DESCTIPOFASE = 2;
	
	// ##### Constants for SEQUENZA 
	public static int PRGTIPIFASE_SEQUENZA = 3;
	
	// ##### Constants for NOTIFICA 
	public static int PRGTIPIFASE_NOTIFICA = 4;
	
	// ##### Constants for ATTIVO 
	public static int PRGTIPIFASE_ATTIVO = 5;
	
	// ##### Constants for GRUPPO 
	public static int PRGTIPIFASE_GRUPPO = 6;
	
	// ##### Constants for IDTIPOCKLIST 
	public static int PRGTIPIFASE_IDTIPOCKLIST = 7;
	

	/**
	 * SetMainFrm sizes aVars as MAX_VARS + BASE_VARS, here 7 + 0 = 7 entries.
	 */
	public static int MAX_VARS = 7;
	public static int BASE_VARS = 0;
	/**
	 * Zero matches SetNumColl(0) in the metadata, since this document owns no collections.
	 */
	public static int BASE_COLLS = 0;
	
	/**
	 * Built once by GetDOMD_PRGTIPIFASE and then returned to every caller, so changes to it reach
	 * all instances.
	 */
	private static DOMDObj MDOPRGTIPIFASE = null;
	
   /**
    * Each getter reads its slot through GetPropDirect, and each setter writes the same slot
    * through ChangePropDirect.
    */
   public IDVariant getIDTIPOFASE() 
	{
		return GetPropDirect(PRGTIPIFASE_IDTIPOFASE);
	}

   public void setIDTIPOFASE(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_IDTIPOFASE,NewValue,false);
	}

   public IDVariant getDESCTIPOFASE() 
	{
		return GetPropDirect(PRGTIPIFASE_DESCTIPOFASE);
	}

   public void setDESCTIPOFASE(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_DESCTIPOFASE,NewValue,false);
	}

   public IDVariant getSEQUENZA() 
	{
		return GetPropDirect(PRGTIPIFASE_SEQUENZA);
	}

   public void setSEQUENZA(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_SEQUENZA,NewValue,false);
	}

   public IDVariant getNOTIFICA() 
	{
		return GetPropDirect(PRGTIPIFASE_NOTIFICA);
	}

   public void setNOTIFICA(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_NOTIFICA,NewValue,false);
	}

   public IDVariant getATTIVO() 
	{
		return GetPropDirect(PRGTIPIFASE_ATTIVO);
	}

   public void setATTIVO(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_ATTIVO,NewValue,false);
	}

   public IDVariant getGRUPPO() 
	{
		return GetPropDirect(PRGTIPIFASE_GRUPPO);
	}

   public void setGRUPPO(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_GRUPPO,NewValue,false);
	}

   public IDVariant getIDTIPOCKLIST() 
	{
		return GetPropDirect(PRGTIPIFASE_IDTIPOCKLIST);
	}

   public void setIDTIPOCKLIST(IDVariant NewValue) 
	{
		ChangePropDirect(PRGTIPIFASE_IDTIPOCKLIST,NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

    /**
     * Leaves aVars unallocated, so SetMainFrm must be called before any property is read or
     * written.
     */
    public  PRGTIPIFASE() 
    {
    }

    /**
     * With a null frame nothing is set up, and the imdb argument is then dropped.
     */
    public  PRGTIPIFASE(MyWebEntryPoint w,IMDBObj imdb) 
    {
      if (w!=null) 
	  {
        this.SetMainFrm(w,imdb);
	  }
    }    
    
    public void SetMainFrm(Object mainfrm,Object imdb) 
    {
        // True only for a non-null imdb that is either the first one or bigger; for example, held
        // DBSize 3 and new 5 gives true, while new 3 gives false.
        boolean IMDBChanged = (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));

        // When a frame is already attached and the database object did not grow, the whole call is
        // a no-op.
        if (MainFrm==null || IMDBChanged) 
        {
          if (MainFrm==null) 
          {
              MainFrm = (MyWebEntryPoint)mainfrm;
          }
          // When MainFrm was still null this line runs even for a null imdb, so IMDB can be set
          // back to null.
          IMDB=(IMDBObj)imdb;

          // Allocation and MyMDOInit.Initialize happen together and only once, so existing values
          // survive a later call.
          if (this.aVars==null) 
          {
   	          aVars = new IDVariant[MAX_VARS + BASE_VARS];
              MyMDOInit.Initialize(this);
          }

          DOMDObj MD = this.GetMD();
          // Collection indices start at 1; this metadata declares 0 collections, so the loop body
          // does not run here.
          for (int i = 1; i <= MD.GetNumColl(); i++) 
          {
           IDCollection c = this.GetCollByIndex(i);
           c.set_MainFrm(MainFrm);
           c.set_imdb(imdb);
          }
          // The superclass is called last, after this class's frame, database object and values
          // are in place.
          super.SetMainFrm(mainfrm,imdb);
        }
    }
    
    public Object GetMainFrm() 
    {
        return MainFrm;
    }

    /**
     * Returns null when no frame is attached, as GetModifiedList and GetSchemaCache also do.
     */
    public IDDocHelper GetDocHelper()
    {
    	if (MainFrm!=null)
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
        if (MainFrm!=null) 
        {
          MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList()
    {
      if (MainFrm!=null) 
      {
        // The list and cache belong to the frame, so every document attached to the same frame
        // shares them.
        return MainFrm.DOModifiedList;
      }
      return null;
    }

    public HashMap GetSchemaCache()
    {
      if (MainFrm!=null) 
      {
        return MainFrm.SchemaCache;
      }
      return null;
    }


    public IDConnection GetDBObj(boolean Open) 
    {
      try 
      {
        // Open true asks for DBO(), false for GetDB(); any exception, including a missing frame,
        // falls back to the superclass connection.
        return Open? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
      }
      catch (Exception e) 
      {
        return super.GetDBObj(Open); //Call the original code 
      }
    }

    
	/**
	 * Synchronized so that concurrent first calls build a single metadata object; every later call
	 * returns the cached one.
	 */
	public static synchronized DOMDObj GetDOMD_PRGTIPIFASE()
	{
		if (MDOPRGTIPIFASE!=null)
		{
  			return MDOPRGTIPIFASE;
		}
    
		MDOPRGTIPIFASE = new DOMDObj();
		MDOPRGTIPIFASE.ObjTag="PRGTIPIFASE";
		MDOPRGTIPIFASE.ObjGUID="8C136291-28AC-495B-AFD0-43427683805A";
		MDOPRGTIPIFASE.UIName="PRG TIPI FASE";
		MDOPRGTIPIFASE.Services=0;
		MDOPRGTIPIFASE.BaseProps=0;
		MDOPRGTIPIFASE.BaseOtherProps=0;
		MDOPRGTIPIFASE.BaseColls=0;
		MDOPRGTIPIFASE.DBCode="PRG_TIPI_FASE";
      	MDOPRGTIPIFASE.DBSchema="QduezeronetDev..";
      	MDOPRGTIPIFASE.SequenceCode="PRG_TIPI_FASE_$F";
		MDOPRGTIPIFASE.DBType=256;
	
		// Placeholders of the form ~~NAME~~ refer to property ObjTags; these queries look up this
		// table by ID_TIPO_FASE, VIS_TIPI_CKLIST by IDTIPOCKLIST and PRG_FASI by IDTIPOFASE.
		MDOPRGTIPIFASE.AddQuery("8D0A700E-D965-48C5-9A2B-8E8D0D1D6B97","PRGTIPIFASE_PK","select 1 from PRG_TIPI_FASE where ID_TIPO_FASE=~~IDTIPOFASE~~", "~~!IDTIPOFASE~~=~~IDTIPOFASE~~", 1);  // Primary Key
		MDOPRGTIPIFASE.AddQuery("845BA28D-2072-46CF-BA9F-B1F055FB4A0C","PRGTIPIFASE_FK_PRG_TFASE_TCKLIST","select 1 from VIS_TIPI_CKLIST where ID_TIPO_CKLIST=~~IDTIPOCKLIST~~", "VIS TIPI CKLIST\u00a7~~!IDTIPOCKLIST~~=~~IDTIPOCKLIST~~", 3);  // Foreign Key
		MDOPRGTIPIFASE.AddQuery("465689B5-53D9-4AAF-88E5-B492A6030E6C","PRGFASI_FK_PRG_FASI02","select 1 from PRG_FASI where ID_TIPO_FASE=~~IDTIPOFASE~~", "PRG FASI\u00a7~~!IDTIPOFASE~~=~~IDTIPOFASE~~", 4);  // Foreign Key

		// Must agree with the seven SetProp calls below and with MAX_VARS.
		MDOPRGTIPIFASE.SetNumProp(7);
		MDOPRGTIPIFASE.SetNumOtherProp(0);

		DOMDProp MDP;
						// DOMDProp for IDTIPOFASE
		MDP=new DOMDProp();
		// Slot number and MDP.Index equal PRGTIPIFASE_IDTIPOFASE; every property below repeats
		// this pairing with its own constant.
		MDOPRGTIPIFASE.SetProp(1,MDP);
		MDP.Index=1;
		MDP.ObjTag="IDTIPOFASE";
		MDP.Name="IDTIPOFASE";
		MDP.UIName="ID TIPO FASE";
		MDP.GUID="B7056DCD-545C-42F5-B75C-2EE5A60804F2";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;		  
		MDP.vScale=0;
  		MDP.DBCode="ID_TIPO_FASE";
		MDP.PK = true;
		MDP.Nullable=false;
                				
		// DOMDProp for DESCTIPOFASE
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(2,MDP);
		MDP.Index=2;
		MDP.ObjTag="DESCTIPOFASE";
		MDP.Name="DESCRTIPOFASE";
		MDP.UIName="DESCR TIPO FASE";
		MDP.GUID="725F627C-9C9D-4FC3-A731-B523C7128D0E";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=100;		  
		MDP.vScale=0;
  		MDP.DBCode="DESCR_TIPO_FASE";
		MDP.Nullable=false;
                				
		// DOMDProp for SEQUENZA
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(3,MDP);
		MDP.Index=3;
		MDP.ObjTag="SEQUENZA";
		MDP.Name="SEQUENZA";
		MDP.UIName="SEQUENZA";
		MDP.GUID="6629FBEE-0443-49E5-A0C6-17EA2132CFF7";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;		  
		MDP.vScale=0;
  		MDP.DBCode="SEQUENZA";
		MDP.Nullable=false;
                				
		// DOMDProp for NOTIFICA
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(4,MDP);
		MDP.Index=4;
		MDP.ObjTag="NOTIFICA";
		MDP.Name="NOTIFICA";
		MDP.UIName="NOTIFICA";
		MDP.GUID="6B35DF10-955B-490C-9AC5-F901E402E97B";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;		  
		MDP.vScale=0;
  		MDP.DBCode="NOTIFICA";
		MDP.Nullable=false;
                				
		// DOMDProp for ATTIVO
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(5,MDP);
		MDP.Index=5;
		MDP.ObjTag="ATTIVO";
		MDP.Name="ATTIVO";
		MDP.UIName="ATTIVO";
		MDP.GUID="6C3F76F3-D786-4A67-96BB-297310BCF541";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;		  
		MDP.vScale=0;
  		MDP.DBCode="ATTIVO";
		MDP.Nullable=false;
		// Pairs with InitDefaults, which sets ATTIVO to "Y" on new documents.
		MDP.HasDefault=true; 
                				
		// DOMDProp for GRUPPO
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(6,MDP);
		MDP.Index=6;
		MDP.ObjTag="GRUPPO";
		MDP.Name="GRUPPO";
		MDP.UIName="GRUPPO";
		MDP.GUID="6DD76F9A-03B7-431E-AD15-0F61EC473F76";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;		  
		MDP.vScale=0;
  		// GRUPPO and IDTIPOCKLIST leave Nullable at the DOMDProp default instead of setting it
  		// false.
  		MDP.DBCode="GRUPPO";
                				
		// DOMDProp for IDTIPOCKLIST
		MDP=new DOMDProp();
		MDOPRGTIPIFASE.SetProp(7,MDP);
		MDP.Index=7;
		MDP.ObjTag="IDTIPOCKLIST";
		MDP.Name="IDTIPOCKLIST";
		MDP.UIName="ID TIPO CKLIST";
		MDP.GUID="AD886E5D-E3B1-4530-8574-438D9425814F";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;		  
		MDP.vScale=0;
  		MDP.DBCode="ID_TIPO_CKLIST";
		// Flags the column checked by the VIS_TIPI_CKLIST query added above.
		MDP.FK = true;
                				
					  
            
		MDOPRGTIPIFASE.SetNumColl(0);
					
		return MDOPRGTIPIFASE;
	}

	/**
	 * Runs IOTConnector.InitMetadata with the current frame on every call, on top of the shared
	 * cached metadata.
	 */
	public  DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_PRGTIPIFASE();
		IOTConnector.InitMetadata(this.GetMainFrm(), md); 
		return md;	}

	public  DOMDObj GetMD(String ClassName)
	{	  
		try 
    	{
		    // On any exception the error is printed to stderr and null is returned.
		    return MyMDOInit.GetMetaData(ClassName);
    	} 
		catch (Exception e)
		{
			System.err.println("[PRGTIPIFASE.GetMD] Exception while computing MetaData: " + e);
			return null;
		}	}

  public IDDocument CreateDocument(String ClassName) 
  {
    try 
    {
      // Tries the local factory first and then the frame; if both give null, d.SetMainFrm throws,
      // and the catch below logs it and returns null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null && this.MainFrm!=null) 
      {
        d = this.MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(this.MainFrm,this.IMDB);
      return d;
    } 
	catch (Exception e)
	{
		System.err.println("[PRGTIPIFASE.CreateDocument] Exception while creating document: " + e);
		return null;
	}
  }

  /**
   * The default is written before super.InitDefaults runs.
   */
  public void InitDefaults()
  {
    this.setATTIVO(new IDVariant("Y"));  // DefaultValue for IDVariant ATTIVO       
   super.InitDefaults();
  }

  public void Init() throws Exception
  {
    // Defaults come first so that MDOInit.Init sees ATTIVO already set to "Y".
    InitDefaults();
    MDOInit.Init(this); 
  }



	public void SetPropByIndex(int Idx,IDVariant NewValue)
	{
		if (Idx==PRGTIPIFASE_IDTIPOFASE) 
		{
			this.setIDTIPOFASE(NewValue);
		}
		else if (Idx==PRGTIPIFASE_DESCTIPOFASE) 
		{
			this.setDESCTIPOFASE(NewValue);
		}
		else if (Idx==PRGTIPIFASE_SEQUENZA) 
		{
			this.setSEQUENZA(NewValue);
		}
		else if (Idx==PRGTIPIFASE_NOTIFICA) 
		{
			this.setNOTIFICA(NewValue);
		}
		else if (Idx==PRGTIPIFASE_ATTIVO) 
		{
			this.setATTIVO(NewValue);
		}
		else if (Idx==PRGTIPIFASE_GRUPPO) 
		{
			this.setGRUPPO(NewValue);
		}
		else if (Idx==PRGTIPIFASE_IDTIPOCKLIST) 
		{
			this.setIDTIPOCKLIST(NewValue);
        }
		else 
        {
          // Any index outside 1..7 is left to the superclass.
          super.SetPropByIndex(Idx,NewValue);
		}
    }

    public Object GetOtherPropByIndex(int Idx)
    {
        // No extra properties or collections are declared, so these three methods only forward to
        // the superclass.
        return super.GetOtherPropByIndex(Idx);// Call the original code
    }

    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);// Call the original code
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);// Call the original code
    }

  public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) 
  {
  }


   public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) 
   {
    String[] SqlText  = new String[6]; 
    // With no first fragment present, the superclass builds the statement.
    if (SqlText[0]==null) 
    {
     super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);// Call the original code
     return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) 
    {
      if (SqlText[i]!=null) 
      {
        SQL.append(SqlText[i]);
        // After the third fragment, DummyDoc.OnSQLQuery with type 2 may return extra condition
        // text, joined with " where " when that fragment is empty and " and " otherwise.
        if (i==2) 
        {
          IDVariant AddWC = new IDVariant();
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
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

public void InternalValidate(int Reason,IDVariant bError)
 { 	
	// Only a non-null description equal to "" is flagged here; a null description passes this
	// check.
	if ( (!  IDL.IsNull(getDESCTIPOFASE())) && (getDESCTIPOFASE().compareTo(new IDVariant(""),true)==0 ) )
    {	
		bError.set(IDVariant.TRUE); 	
		// The error text records the column rule being enforced, attached to the description
		// property.
		SetPropError(PRGTIPIFASE_DESCTIPOFASE, "([DESCR_TIPO_FASE]<>'')");
		
    }
	
	 // Shared validation runs whatever the outcome above, with the same bError.
	 MDOInit.InternalValidate(this,Reason,bError);
 }	 

   public String GetDBExpr(int PropIdx)
   {
    // Returns an empty expression for every property index.
    return "";
   }

  public  static PRGTIPIFASE CreatePRGTIPIFASE()
    {
        return CreatePRGTIPIFASE(null,null);
    }

    public  static PRGTIPIFASE CreatePRGTIPIFASE(Object mainfrm,Object imdb)
    {
        return CreatePRGTIPIFASE(mainfrm,imdb,null);
    }

    /**
     * Both shorter overloads end here with null for the missing arguments.
     */
    public  static PRGTIPIFASE CreatePRGTIPIFASE(Object mainfrm,Object imdb,Object mainfrmCF)
    {
        PRGTIPIFASE newobj = null;
        if (ClassName == null)
        {
            // Direct construction; with a null frame the result still needs SetMainFrm before use.
            newobj = new PRGTIPIFASE((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else
        {
            if (mainfrm == null)
            {
                // mainfrmCF is used only when mainfrm is null; if both are null, null is returned.
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1)
                {
                    newobj = (PRGTIPIFASE)app.CreateDocument(ClassName);
                }
                else
                {
                    // The part before the last dot names the component and the rest names the
                    // document; for example, "Comp.MyDoc" gives component "Comp" and document
                    // "MyDoc".
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (PRGTIPIFASE)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        // When the component is missing, the problem is recorded on the
                        // application's DTT object and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreatePRGTIPIFASE", "Can't find component " + CompNameSpace + " while handling PRGTIPIFASE class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }

        }
        return newobj;
    }

    /**
     * Affects every later factory call in the process, since ClassName is static.
     */
    public synchronized static void SetClassName(String cn)
    {
       ClassName = cn;
    }

    /**
     * Writes into the shared metadata, so the new Concept applies to all instances; the lock is
     * held on that one property.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_PRGTIPIFASE();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept =  Concept.stringValue();
		}
	}

   public WebForm Show(int OpenAs)
   {
     DOMDObj MD = this.GetMD();
     // OnShow may change the form name; an empty result means no form is opened and null is
     // returned.
     IDVariant ClassName = new IDVariant(MD.FormName);
     this.OnShow(ClassName);
     if (ClassName.stringValue().length()>0) 
     {
       return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(),(IMDBObj)this.GetIMDB(), ClassName.stringValue(),OpenAs,this);
     }
     return null;
   }

  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof PRGTIPIFASE;
  }

  public static String GetClassName(boolean FullName)
  {
    // With FullName false and Glb.ClassWithPackage true, the package prefix is cut, so
    // "ValleRio.PRGTIPIFASE" becomes "PRGTIPIFASE"; otherwise the full name is returned.
    return FullName? PRGTIPIFASE.class.getName() : Glb.ClassWithPackage(PRGTIPIFASE.class)? PRGTIPIFASE.class.getName().substring(PRGTIPIFASE.class.getPackage().getName().length()+1) : PRGTIPIFASE.class.getName();
  }

  
  public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error)
  {
    // Forwards to the frame's DocHelper only when one is set, passing this document as the source.
    if (this.MainFrm.DocHelper!=null) {
      this.MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }
  }
  
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
  {
    if (this.MainFrm.DocHelper!=null) 
    {
      this.MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }
  }  
}

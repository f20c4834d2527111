/*
 * Describes one table-backed record type with seven properties, for the PRG_TIPI_PRIORITA table,
 * and builds its shared column metadata lazily in a single static DOMDObj. An instance is bound to
 * a main frame and an in-memory database through SetMainFrm; the accessors, document creation,
 * database lookup and UI refresh all depend on that binding. Property values live in the inherited
 * aVars slots, addressed by the TIPOPRIORITA_* index constants, which match the SetProp indices in
 * the metadata. Static factories pick between direct construction and creation through the
 * application or a named component, depending on the class name set with SetClassName.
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

public class TipoPriorita	extends	ModuleType	{

/**************************  SPECIFIC CONSTANTS AND VARIABLES **************************/

	private MyWebEntryPoint	MainFrm;
        /**
         * In-memory database bound with the main frame; SetMainFrm replaces it only with a
         * non-null one whose DBSize is larger.
         */
        private IMDBObj IMDB;

	/**
	 * Shared by every instance and factory call: while null, CreateTipoPriorita constructs
	 * directly, otherwise it asks the application or a component to build this name.
	 */
	private static String ClassName=null;

	// PROPERTY INDEX CONSTANTS
	public static int TIPOPRIORITA_IDTIPOPRIORI   =1;
	public static int TIPOPRIORITA_CODDESCRPRIO   =2;
	public static int TIPOPRIORITA_DESCRPRIORIT   =3;
	public static int TIPOPRIORITA_ATTIVO   =4;
	public static int TIPOPRIORITA_REGISTRAZION   =5;
	public static int TIPOPRIORITA_COLOREPRIORI   =6;
	public static int TIPOPRIORITA_SEQUENZA   =7;

	/**
	 * Equals the highest property index and, added to BASE_VARS, sizes the aVars array allocated
	 * in SetMainFrm.
	 */
	public static int MAX_VARS=7;

	/**
	 * Both offsets are 0 and are copied into the metadata as BaseProps and BaseColls.
	 */
	public static	int BASE_VARS =0;
	public static	int BASE_COLLS=0;


/******************************** PROPERTIES FUNCTIONS ***********************************/



	// INTERNAL PROP MANIPULATION

	public IDVariant getIDTIPOPRIORI()   {  return GetPropDirect(TIPOPRIORITA_IDTIPOPRIORI);  }

	/**
	 * Each setter and getter reaches the value slot through the same index constant that the
	 * metadata uses for that column.
	 */
	public void setIDTIPOPRIORI(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_IDTIPOPRIORI,NewValue,false);  }

	public IDVariant getCODDESCRPRIO()   {  return GetPropDirect(TIPOPRIORITA_CODDESCRPRIO);  }

	public void setCODDESCRPRIO(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_CODDESCRPRIO,NewValue,false);  }

	public IDVariant getDESCRPRIORIT()   {  return GetPropDirect(TIPOPRIORITA_DESCRPRIORIT);  }

	public void setDESCRPRIORIT(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_DESCRPRIORIT,NewValue,false);  }

	public IDVariant getATTIVO()   {  return GetPropDirect(TIPOPRIORITA_ATTIVO);  }

	public void setATTIVO(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_ATTIVO,NewValue,false);  }

	public IDVariant getREGISTRAZION()   {  return GetPropDirect(TIPOPRIORITA_REGISTRAZION);  }

	public void setREGISTRAZION(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_REGISTRAZION,NewValue,false);  }

	public IDVariant getCOLOREPRIORI()   {  return GetPropDirect(TIPOPRIORITA_COLOREPRIORI);  }

	public void setCOLOREPRIORI(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_COLOREPRIORI,NewValue,false);  }

	public IDVariant getSEQUENZA()   {  return GetPropDirect(TIPOPRIORITA_SEQUENZA);  }

	public void setSEQUENZA(IDVariant NewValue)   {  ChangePropDirect(TIPOPRIORITA_SEQUENZA,NewValue,false);  }

/********************************* CONSTRUCTORS AND FACTORIES ****************************/

        public static void ImdbInit(IMDBObj IMDB) {
        }


	// CONSTRUCTORS
	public	TipoPriorita()	{				
	}

	/**
	 * A null entry point leaves the object unbound, so main-frame lookups such as GetDocHelper
	 * return null until SetMainFrm is called.
	 */
	public	TipoPriorita(MyWebEntryPoint w, IMDBObj imdb)  {
		if (w!=null)
			SetMainFrm(w, imdb);
	}


	/**
	 * May be called many times; it does work only on first binding or when a larger database
	 * arrives. Example: the first call with a DB of size 5 binds both; a later call with size 8
	 * swaps only IMDB; a call with size 3 does nothing.
	 */
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		
                // A null imdb never counts as a change, so it cannot clear the current database.
                boolean IMDBChanged = imdb!=null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
                			
		if (MainFrm==null || IMDBChanged) {
                    // The main frame is kept from the first binding; later calls may change only
                    // the database.
                    if(MainFrm == null) {
			MainFrm =(MyWebEntryPoint)mainfrm;
                        
                    }
                    IMDB = (IMDBObj)imdb;
                    
                    // Slots and MyMDOInit initialization happen once per instance, so values set
                    // earlier survive a rebinding.
                    if (aVars==null) {
			aVars=	new	IDVariant[MAX_VARS+BASE_VARS];
    		        MyMDOInit.Initialize(this );						
                    }  		
                                        
                   	// PRECACHE ALL POSSIBLE COLLECTIONS                     	
                   	DOMDObj MD = GetMD();
                   	IDCollection c = null;
                   	// Collection indices are 1-based; the metadata built here sets the collection
                   	// count to 0.
                   	for(int i = 1; i <= MD.GetNumColl(); i++) {
				c = GetCollByIndex(i);
                                c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
                        }
                    
			// The base class is told about each accepted binding, including database swaps.
			super.SetMainFrm(mainfrm, imdb);
                }
	}

	@Override
	public Object GetMainFrm() {
		return MainFrm;
	}
        
	@Override
	public IDDocHelper GetDocHelper() {
            if (MainFrm!=null) 
		return MainFrm.DocHelper;
            else
                return null;
	}
        
	@Override
	public Object GetIMDB() {
		return IMDB;
	}


	@Override
	public void RefreshUI() {
	if (MainFrm != null) {
		MainFrm.set_RefreshUI(true);
		}
	}

	@Override
	public LinkedList GetModifiedList() {   
            if (MainFrm!= null) 
		return MainFrm.DOModifiedList;
            else
                return null;
	}
        
	@Override
	public HashMap GetSchemaCache() {   
            	if (MainFrm!= null) 
			return MainFrm.SchemaCache;
		else
                	return null;
	}

	/**
	 * With Open true it asks QualibusObject for DBO(), otherwise GetDB(); if that throws,
	 * including when MainFrm is unset, the base class connection is used.
	 */
	@Override
	public IDConnection GetDBObj(boolean Open)   {
	    try  {
	    	return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB(); 
	    	} catch (Exception e)  { 
	    	}
	    return super.GetDBObj(Open);
	}



/******************************** METADATA FUNCTIONS *********************************************/

	// Metadata management
	//Returns the Metadata information
	private static DOMDObj MDOTipoPriorita = null;
	
    /**
     * Lazy, synchronized singleton: the first caller fills the object, and later callers get the
     * same instance for all TipoPriorita objects.
     */
    public static synchronized DOMDObj GetDOMD_TipoPriorita() {
        if (MDOTipoPriorita != null)
            return MDOTipoPriorita;

        MDOTipoPriorita = new DOMDObj();
        MDOTipoPriorita.ObjTag = "TipoPriorita";
        MDOTipoPriorita.ObjGUID = "7D9E9437-DE5B-444D-8E41-80AD1ACDB5CD";
        MDOTipoPriorita.UIName = "Tipo Priorita";

        MDOTipoPriorita.Services = 0;
        MDOTipoPriorita.BaseProps = TipoPriorita.BASE_VARS;
		MDOTipoPriorita.BaseOtherProps = 0;
		MDOTipoPriorita.BaseColls = TipoPriorita.BASE_COLLS;
        try  {
        	// If the base metadata lookup throws, the error is swallowed and BaseMD stays unset.
        	MDOTipoPriorita.BaseMD=MyMDOInit.GetMetaData("ModuleType");
        } catch (Exception e)  {}

        // DBCode, DBSchema and SequenceCode tie this type to its table; the schema prefix is
        // written as given.
        MDOTipoPriorita.DBCode = "PRG_TIPI_PRIORITA";
        MDOTipoPriorita.DBSchema = "QduezeronetDev..";
        MDOTipoPriorita.SequenceCode = "PRG_TIPI_PRIORITA_$F";
        MDOTipoPriorita.DBType = 256;

        // Registers a query on the table, keyed by ID_TIPO_PRIORITA, whose tokens refer to the
        // IDTIPOPRIORITA property.
        MDOTipoPriorita.AddQuery("21D52963-4366-4388-8FCE-A0B5E724DA12", "PRGTIPIPRIORITA_PK", "select 1 from PRG_TIPI_PRIORITA where ID_TIPO_PRIORITA=~~IDTIPOPRIORITA~~", "~~!IDTIPOPRIORITA~~=~~IDTIPOPRIORITA~~", 1);

        // The count must match the seven SetProp calls below, which fill indices 1 through 7.
        MDOTipoPriorita.SetNumProp(7);
		MDOTipoPriorita.SetNumOtherProp(0);

     	// Each block creates a fresh DOMDProp, registers it at its index, and then sets its
     	// fields; every property here is visible and not nullable.
     	DOMDProp MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDTIPOPRIORI";
        MDP.Name= "IDTIPOPRIORITA";
        MDP.UIName= "ID TIPO PRIORITA";
        MDP.GUID= "36828DB3-6A90-4AD8-8C44-EE2347549A6A";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
              


        MDP.DBCode="ID_TIPO_PRIORITA";
        // The ID column is the only primary key of this type.
        MDP.PK = true;
		MDP.Nullable = false;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "CODDESCRPRIO";
        MDP.Name= "CODDESCRPRIORITA";
        MDP.UIName= "COD DESCR PRIORITA";
        MDP.GUID= "F4DA0DCE-F2FF-4D39-9A18-DE66B63AE0C9";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
              


        MDP.DBCode="COD_DESCR_PRIORITA";
        
		MDP.Nullable = false;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "DESCRPRIORIT";
        MDP.Name= "DESCRPRIORITA";
        MDP.UIName= "DESCR PRIORITA";
        MDP.GUID= "C3CADF4A-647C-4307-93AE-3FE481D6C302";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 80;
        MDP.vScale = 0;
              


        MDP.DBCode="DESCR_PRIORITA";
        
		MDP.Nullable = false;
		// Only the description column is marked to describe the row.
		MDP.DescribeRow = true;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "ATTIVO";
        MDP.Name= "ATTIVO";
        MDP.UIName= "ATTIVO";
        MDP.GUID= "C9681EBD-6397-456E-AC07-C787831946F9";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
              


        MDP.DBCode="ATTIVO";
        
		MDP.Nullable = false;
		// ATTIVO is the only column flagged with a default, matching the value set in
		// InitDefaults.
		MDP.HasDefault = true;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "REGISTRAZION";
        MDP.Name= "REGISTRAZIONI";
        MDP.UIName= "REGISTRAZIONI";
        MDP.GUID= "E938C981-09B8-496C-ACE2-532086673EE3";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
              


        MDP.DBCode="REGISTRAZIONI";
        
		MDP.Nullable = false;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "COLOREPRIORI";
        MDP.Name= "COLOREPRIORITA";
        MDP.UIName= "COLORE PRIORITA";
        MDP.GUID= "0B32FBA5-3410-43B1-BE6F-BB2D38270DE6";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
              


        MDP.DBCode="COLORE_PRIORITA";
        
		MDP.Nullable = false;
 		
     	MDP= new DOMDProp();
        MDOTipoPriorita.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "SEQUENZA";
        MDP.Name= "SEQUENZA";
        MDP.UIName= "SEQUENZA";
        MDP.GUID= "196A11C9-D627-48A8-9B65-4FFE4CE292CF";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
              


        MDP.DBCode="SEQUENZA";
        
		MDP.Nullable = false;
 		
     	// METADATA END
        MDOTipoPriorita.SetNumColl(0);

        // Reached only by the first caller; the early return above serves all later calls.
        return MDOTipoPriorita;

    }

	@Override
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_TipoPriorita();
		// Runs on every call against the shared object, using the current main frame.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	@Override
	public DOMDObj GetMD(String ClassName) {
                try {
                	// Metadata for any class is looked up through MyMDOInit; a failure is printed
                	// to standard error and null is returned.
                	return MyMDOInit.GetMetaData( ClassName);
                } catch (Exception e) {
                    System.err.println("[TipoPriorita.GetMD] Exception while computing MetaData: " + e);
                    return null;
                }
	}


	@Override
	public IDDocument CreateDocument(String ClassName) {
                IDDocument d;
                try {
                    // MyMDOInit is tried first, and the main frame only if it yields null.
                    d = MyMDOInit.CreateDocument(ClassName);
                    if(d == null) {
                    	if(MainFrm != null) {
                            d =  MainFrm.CreateDocument(ClassName);
                        }
                    }
                    // The new document is bound to this object's main frame and database; any
                    // exception on the way is logged and null is returned.
                    d.SetMainFrm(MainFrm, IMDB);                    
                    return d;
                } catch (Exception e) {
                    System.err.println("[TipoPriorita.CreateDocument] Exception while creating document: " + e);
                    return null;
                }
	}


        /**
         * ATTIVO is set to "Y" before the base defaults run.
         */
        @Override
        public  void InitDefaults() {
				//TIPOPRIORITA_ATTIVO ATTIVO
		setATTIVO(new IDVariant("Y"));

				super.InitDefaults();
        }


        @Override
        public void	Init() throws  Exception  {
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
        }

	/**
	 * Indices 1 to 7 go to this type's setters; any other index is passed to the base class.
	 */
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)   {
		if (Idx == TipoPriorita.TIPOPRIORITA_IDTIPOPRIORI)  {
			this.setIDTIPOPRIORI(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_CODDESCRPRIO)  {
			this.setCODDESCRPRIO(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_DESCRPRIORIT)  {
			this.setDESCRPRIORIT(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_ATTIVO)  {
			this.setATTIVO(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_REGISTRAZION)  {
			this.setREGISTRAZION(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_COLOREPRIORI)  {
			this.setCOLOREPRIORI(NewValue);
			return;
		}

		if (Idx == TipoPriorita.TIPOPRIORITA_SEQUENZA)  {
			this.setSEQUENZA(NewValue);
			return;
		}

		super.SetPropByIndex(Idx,NewValue);
	}

	@Override
	public Object GetOtherPropByIndex(int Idx)   {
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)   {		
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	@Override
	public IDCollection GetCollByIndex(int Idx)   {
		return super.GetCollByIndex(Idx);
	}


	@Override
	public	void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias, LinkedList ColAssignment)	{
	}

	@Override
	public	void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment, IDCollection Coll,IDDocument DummyDoc)	{
String[] SqlText=new String[6];
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}

		StringBuffer SQL= new StringBuffer();
		for(int i = 0;i<6;i++) {
			//TEST WHERE PRESENCE

			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);
		        if (i==2) {
				 	IDVariant AddWC=new IDVariant();
		    	    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new  IDVariant(2L),AddWC);
				    if (AddWC.stringValue().length()>0) {
						if (SqlText[i].length()==0)
							SQL.append(" where ");
							else	SQL.append(" and ");
						SQL.append(AddWC);
				    }
			    }
			}
		}
		SQLStmt.set( new IDVariant(SQL.toString()));
	}


	/**
	 * Validation for every reason is delegated to MDOInit.
	 */
	@Override
	public void InternalValidate(int Reason,   IDVariant bError)   {
                MDOInit.InternalValidate(this,Reason,bError);
	}

	
	@Override 
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static TipoPriorita CreateTipoPriorita() {
		return CreateTipoPriorita(null, null);
	}
	
	/**
	 * Both shorter overloads end here, with null for the missing arguments.
	 */
	public static TipoPriorita CreateTipoPriorita(Object mainfrm, Object imdb) {
		return CreateTipoPriorita(mainfrm, imdb, null);
	}
	
	public static TipoPriorita CreateTipoPriorita(Object mainfrm, Object imdb, Object mainfrmCF) {
		TipoPriorita newobj = null;
		IWebEntryPoint app;
                                                  
		// With no class name set, mainfrm must be a MyWebEntryPoint and imdb an IMDBObj, or the
		// casts fail.
		if (ClassName == null) {			
			newobj = new TipoPriorita ( (MyWebEntryPoint) mainfrm, (IMDBObj)imdb);                      
		} else {
                        
                    // mainfrmCF is used only when mainfrm is null; if both are null, null is
                    // returned.
                    if (mainfrm == null)
                        mainfrm = mainfrmCF;
                    if (mainfrm != null) {
		 	app = ((IWebEntryPoint)mainfrm).GetApplication();
			// A name without a dot is created by the application itself.
			if (ClassName.lastIndexOf('.') == -1) {				
				newobj = (TipoPriorita) app.CreateDocument(ClassName);
			} else {
				// Example: "Comp.Sub.Cls" gives namespace "Comp.Sub" and class "Cls".
				String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));	
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				if (cmp != null) {			

					newobj = (TipoPriorita) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				} else {
                                    // No component is found, so the error and the class name are
                                    // recorded in the application's DTT object, and null is
                                    // returned.
                                    app.getDTTObj().AddMsg(1, "", 191, "CreateTipoPriorita", "Can't find component " + CompNameSpace + " while handling TipoPriorita class factory");
                                    app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
				}
			}
                    }
                }

		return newobj;
	}

	/**
	 * Synchronized because the name is static state read by every factory call.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn; 
	}

	/**
	 * Changes the shared metadata, so the new concept is seen by all instances; the lock is on the
	 * property object being written.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
                DOMDObj MD = GetDOMD_TipoPriorita();
                DOMDProp MPR = MD.GetProp(PropIdx.intValue());
                synchronized(MPR) {
                	MPR.Concept = Concept.stringValue(); 
                }
	}               


///////////////// SHOW //////////////////////


	
	@Override 
	public WebForm Show(int OpenAs) {
		// Starts from the metadata form name; OnShow may replace it, and an empty name yields no
		// form.
		IDVariant ClassName;
		DOMDObj MD = GetMD();
				
    		ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
    		
    		if (ClassName.stringValue().length() > 0)    		
    			return WebForm.NewInstance( (WebEntryPoint) GetMainFrm() , (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    		else
    			return null;						
	}
	
	public static boolean IsMyInstance(Object o) {
		return o instanceof TipoPriorita;
	}
	
        /**
         * Example: true gives "ValleRio.TipoPriorita"; false gives "TipoPriorita" when
         * Glb.ClassWithPackage reports true, otherwise the full name.
         */
        public static String GetClassName(boolean FullName) {
                return FullName ? TipoPriorita.class.getName() : Glb.ClassWithPackage(TipoPriorita.class) ? TipoPriorita.class.getName().substring(TipoPriorita.class.getPackage().getName().length() + 1) : TipoPriorita.class.getName();
        }

        @Override
	public void	AfterSQLQuery(IDVariant SQLQuery,   IDVariant Type,  IDCachedRowSet RecordSet,IDVariant Error) {

		super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
	}

        @Override
        public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
                super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
        }

    /**
     * Fills a new record: a fresh ID from the PRGN_ID_TABELLE sequence, then sequence and colour
     * 1, an empty code, a default description and "Y" for both flags.
     */
    public void OnInit() {
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            setIDTIPOPRIORI(Sequence.GetNextSequence(new IDVariant("PRGN_ID_TABELLE"), MainFrm, IMDB));
            
            setSEQUENZA(new IDVariant(1L));
            setCOLOREPRIORI(new IDVariant(1L));
            setCODDESCRPRIO(new IDVariant(""));
            setDESCRPRIORIT(new IDVariant("Nuova priorità"));
            setATTIVO(new IDVariant("Y"));
            setREGISTRAZION(new IDVariant("Y"));
        } catch (Exception e) {
            // Any failure, including from the sequence call, goes to the main frame's error object
            // rather than to the caller.
            MainFrm.ErrObj.ProcError("TipoPriorita", "OnInit", e);
        }
   }

}

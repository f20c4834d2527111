/*
 * Represents one row of the PRG_REQUISITI table as a document holding five values addressed by
 * property index, described by metadata shared by every instance. SetMainFrm binds an instance to
 * a main frame and an in-memory database, allocates the value array and runs initialization the
 * first time. Many accessors then forward to the main frame (doc helper, modified list, schema
 * cache, connection) or to the base document. The static CreatePRGREQUISITI factory builds the
 * object directly, or, once SetClassName has been called, asks the application or a named
 * component to create it.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.LinkedList;

public class PRGREQUISITI extends com.progamma.doc.IDDocument
{


	/**
	 * SetMainFrm assigns this only while it is still null, so a later call cannot swap the main
	 * frame.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm receives a database whose DBSize is larger than this one's.
	 */
	private IMDBObj IMDB;

	/**
	 * When null, the factory constructs this class directly; otherwise it names the class to
	 * create, with an optional component namespace before the last dot.
	 */
	private static String ClassName = null;

	/**
	 * One-based property indexes; they match the SetProp indexes in the metadata and the dispatch
	 * in SetPropByIndex.
	 */
	public static int PRGREQUISITI_IDREQUISITO = 1;
	public static int PRGREQUISITI_IDPROGETTO = 2;
	public static int PRGREQUISITI_IDTIPOREQUIS = 3;
	public static int PRGREQUISITI_SEQUENZA = 4;
	public static int PRGREQUISITI_DESCRREQUISI = 5;

	/**
	 * SetMainFrm sizes the value array as MAX_VARS + BASE_VARS, here 5 + 0 = 5 slots.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;


	/**
	 * Built once by GetDOMD_PRGREQUISITI and then shared by all instances, so changes to it affect
	 * every document of this class.
	 */
	private static DOMDObj MDOPRGREQUISITI;

	/**
	 * Each getter and setter pair reads or writes the slot named by its index constant; the
	 * setters pass false as the third argument of ChangePropDirect.
	 */
	public IDVariant getIDREQUISITO()
	{ return GetPropDirect(PRGREQUISITI_IDREQUISITO); }

	public void setIDREQUISITO(IDVariant NewValue)
	{ ChangePropDirect(PRGREQUISITI_IDREQUISITO, NewValue, false); }


	public IDVariant getIDPROGETTO()
	{ return GetPropDirect(PRGREQUISITI_IDPROGETTO); }

	public void setIDPROGETTO(IDVariant NewValue)
	{ ChangePropDirect(PRGREQUISITI_IDPROGETTO, NewValue, false); }


	public IDVariant getIDTIPOREQUIS()
	{ return GetPropDirect(PRGREQUISITI_IDTIPOREQUIS); }

	public void setIDTIPOREQUIS(IDVariant NewValue)
	{ ChangePropDirect(PRGREQUISITI_IDTIPOREQUIS, NewValue, false); }


	public IDVariant getSEQUENZA()
	{ return GetPropDirect(PRGREQUISITI_SEQUENZA); }

	public void setSEQUENZA(IDVariant NewValue)
	{ ChangePropDirect(PRGREQUISITI_SEQUENZA, NewValue, false); }


	public IDVariant getDESCRREQUISI()
	{ return GetPropDirect(PRGREQUISITI_DESCRREQUISI); }

	public void setDESCRREQUISI(IDVariant NewValue)
	{ ChangePropDirect(PRGREQUISITI_DESCRREQUISI, NewValue, false); }


	public PRGREQUISITI()
	{
	}


	/**
	 * With a null main frame nothing is bound and the value array stays unallocated until
	 * SetMainFrm is called.
	 */
	public PRGREQUISITI(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm((Object)w, (Object)imdb);
	}

  
	/**
	 * Example: a first call with a database of size 10 counts as a change because IMDB is null, so
	 * everything is set up; a later call with size 5 does nothing; a call with size 20 replaces
	 * IMDB and rebinds. A null imdb is not a change.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{

		// A larger in-memory database replaces the current one
		boolean IMDBChanged = !(imdb == null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
            { MainFrm = (MyWebEntryPoint)mainfrm; }

			IMDB = (IMDBObj)imdb;
			// The array is created and MyMDOInit.Initialize runs only on the first binding, so
			// values survive a later database replacement.
			if (this.aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
            }
			DOMDObj MD = GetMD();
			// Collections are one-based; each is pointed at the same main frame and database as
			// this document.
			for (int i=1; i <= MD.GetNumColl(); i++)
			{ IDCollection c = GetCollByIndex(i); 
				c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
			}
			// Runs after the local fields are set, so the base class sees the final main frame and
			// database.
			super.SetMainFrm(mainfrm, imdb);
		}

	}

	public Object GetMainFrm()
	{
		return (Object)MainFrm;
	}
	
	/**
	 * Returns null while the document is unbound; the same holds for GetModifiedList and
	 * GetSchemaCache below.
	 */
	public com.progamma.doc.IDDocHelper GetDocHelper()
	{
            if (MainFrm != null)
		return MainFrm.DocHelper;
            else
                return null;
    }
	
	public Object GetIMDB()
	{
		return (Object)IMDB;
	}

	public void RefreshUI()
	{
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
	}


	public java.util.LinkedList GetModifiedList()
	{
        if (MainFrm != null)
		return MainFrm.DOModifiedList;
            else
                return null;
	}



	public java.util.HashMap GetSchemaCache()
	{
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
           return null;
	}



	/**
	 * Open picks DBO() rather than GetDB(); any exception, including the NullPointerException of
	 * an unbound document, falls back to the base class connection.
	 */
	public com.progamma.IDConnection GetDBObj(boolean Open)
        {
           try
           {
            if (Open)
                return MainFrm.QualibusObject.DBO();
            else
                return MainFrm.QualibusObject.GetDB();
           }
                catch(Exception e)
          {
            return super.GetDBObj(Open);
          }
        }



	/**
	 * Synchronized, so concurrent first callers build a single metadata object and later calls
	 * return the cached one. It registers a primary-key query and two foreign-key queries, then
	 * the five properties.
	 */
	public static synchronized DOMDObj GetDOMD_PRGREQUISITI()
    {
        if (MDOPRGREQUISITI != null)
            return MDOPRGREQUISITI;
        MDOPRGREQUISITI = new DOMDObj();
        MDOPRGREQUISITI.ObjTag = "PRGREQUISITI";
        MDOPRGREQUISITI.ObjGUID = "D187350F-5A67-42B4-929E-5FB7F03F9171";
        MDOPRGREQUISITI.UIName = "PRG REQUISITI";
        MDOPRGREQUISITI.Services = 0;
        MDOPRGREQUISITI.BaseProps = 0;
        MDOPRGREQUISITI.BaseOtherProps = 0;
        MDOPRGREQUISITI.BaseColls = 0;
        MDOPRGREQUISITI.DBCode = "PRG_REQUISITI";
        MDOPRGREQUISITI.DBSchema = "QduezeronetDev..";
        MDOPRGREQUISITI.SequenceCode = "PRG_REQUISITI_$F";
        MDOPRGREQUISITI.DBType = 256;
        MDOPRGREQUISITI.AddQuery("9C898034-0A58-4E3E-96B2-111FEF445A68", "PRGREQUISITI_PK", "select 1 from PRG_REQUISITI where ID_REQUISITO=~~IDREQUISITO~~", "~~!IDREQUISITO~~=~~IDREQUISITO~~", 1);
        MDOPRGREQUISITI.AddQuery("12F2DB7D-D676-4037-BA30-BB77E1E97B68", "PRGREQUISITI_FK_PRG_REQUISITI01", "select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~", "Progetto§~~!IDPROGETTO~~=~~IDPROGETTO~~", 3);
        MDOPRGREQUISITI.AddQuery("7E23D9C4-E673-423C-8DFB-37DA00AE8011", "PRGREQUISITI_FK_PRG_REQUISITI02", "select 1 from PRG_TIPI_REQUISITI where ID_TIPO_REQUISITO=~~IDTIPOREQUISITO~~", "PRG TIPI REQUISITI§~~!IDTIPOREQUISITO~~=~~IDTIPOREQUISITO~~", 3);
        MDOPRGREQUISITI.SetNumProp(5);
        MDOPRGREQUISITI.SetNumOtherProp(0);
        // MDP is reassigned for each property; every block fills the object it has just passed to
        // SetProp, whose index equals its Index field.
        DOMDProp MDP = new DOMDProp();
        MDOPRGREQUISITI.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDREQUISITO";
        MDP.Name = "IDREQUISITO";
        MDP.UIName = "ID REQUISITO";
        MDP.GUID = "5D3802DD-90D8-441D-8983-58F236D5B561";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_REQUISITO";
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGREQUISITI.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDPROGETTO";
        MDP.Name = "IDPROGETTO";
        MDP.UIName = "ID PROGETTO";
        MDP.GUID = "70D50276-0657-4AEF-A529-16283AB31119";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Links IDPROGETTO to the IDPROGETTO property of Progetto under the name
        // FK_PRG_REQUISITI01, the same relation checked by the second query above.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Progetto", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PRG_REQUISITI01");
        DOC.SetLinkedProp(0, Progetto.PROGETTO_IDPROGETTO, PRGREQUISITI.PRGREQUISITI_IDPROGETTO);
        MDP.DBCode = "ID_PROGETTO";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGREQUISITI.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDTIPOREQUIS";
        // Name differs from ObjTag here, and the foreign-key query text uses this Name form.
        MDP.Name = "IDTIPOREQUISITO";
        MDP.UIName = "ID TIPO REQUISITO";
        MDP.GUID = "DAA3F5DD-9316-4BDB-96B3-3AFD0ED3B6B5";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc("PRGTIPIREQUISITI", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_PRG_REQUISITI02");
        DOC.SetLinkedProp(0, PRGTIPIREQUISITI.PRGTIPIREQUI_IDTIPOREQUIS, PRGREQUISITI.PRGREQUISITI_IDTIPOREQUIS);
        MDP.DBCode = "ID_TIPO_REQUISITO";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGREQUISITI.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "SEQUENZA";
        MDP.Name = "SEQUENZA";
        MDP.UIName = "SEQUENZA";
        MDP.GUID = "41969A23-BB6E-4D64-BE3C-869B61AC7621";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "SEQUENZA";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPRGREQUISITI.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "DESCRREQUISI";
        MDP.Name = "DESCRREQUISITO";
        MDP.UIName = "DESCR REQUISITO";
        MDP.GUID = "3A97696A-38D3-465F-B7C4-5473E73EC9BB";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_REQUISITO";
        MDP.Nullable = false;
        MDOPRGREQUISITI.SetNumColl(0);

        return MDOPRGREQUISITI;
    }


	/**
	 * Calls InitMetadata on the shared metadata with the current main frame every time, which may
	 * be null when the document is unbound.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_PRGREQUISITI();
		IOTConnector.InitMetadata( GetMainFrm(), md );
		return md;
	}



	public static void ImdbInit(IMDBObj IMDB)
	{
	
	}

	/**
	 * Prints the exception and returns null when the metadata cannot be produced.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e)
		{
			System.err.println("[PRGREQUISITI.GetMD] Exception while computing MetaData: "+e);
		}
		return null;
    }



	/**
	 * Tries MyMDOInit first and then the main frame, then binds the new document to this one's
	 * frame and database. If both return null, the SetMainFrm call throws, and the catch returns
	 * null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try{
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if(d==null&&MainFrm!=null)
                    {
			d = MainFrm.CreateDocument(ClassName);
		}
		d.SetMainFrm( MainFrm, IMDB );
		return d;
		}
		catch( Exception e )
    	{
			System.err.println( "[PRGREQUISITI.CreateDocument] Exception while creating document: " + e );
    	}
		return null;
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init so that its initialization runs on them.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	
	/**
	 * Indexes outside 1 to 5 go to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == PRGREQUISITI.PRGREQUISITI_IDREQUISITO)
			setIDREQUISITO(NewValue);
		else if (Idx == PRGREQUISITI.PRGREQUISITI_IDPROGETTO)
			setIDPROGETTO(NewValue);
		else if (Idx == PRGREQUISITI.PRGREQUISITI_IDTIPOREQUIS)
			setIDTIPOREQUIS(NewValue);
		else if (Idx == PRGREQUISITI.PRGREQUISITI_SEQUENZA)
			setSEQUENZA(NewValue);
		else if (Idx == PRGREQUISITI.PRGREQUISITI_DESCRREQUISI)
			setDESCRREQUISI(NewValue);
		else
			super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue); }

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{

	}

	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		// A newly created array holds only nulls, so this branch is taken and the base class
		// builds the statement.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
		java.lang.StringBuffer SQL = new java.lang.StringBuffer();
		// Joins up to six segments; after segment 2, OnSQLQuery on the dummy document may add a
		// condition, joined with where when that segment is empty and with and otherwise.
		for (int i = 0; i<6; i++)
		{
 			if (SqlText[i]!=null)
			{
				SQL.append(SqlText[i]);
				if (i==2)
				{
					com.progamma.IDVariant AddWC = new com.progamma.IDVariant();
					DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()), new com.progamma.IDVariant(2L), AddWC);
					if (AddWC.stringValue().length()>0)
					{
						if (SqlText[i].length()==0)
						{ SQL.append(" where "); }
						else
						{ SQL.append(" and "); }
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}
        
        public static PRGREQUISITI CreatePRGREQUISITI()
        {
            return CreatePRGREQUISITI(null,null);
        }

	public static PRGREQUISITI CreatePRGREQUISITI(Object mainfrm, Object imdb)
    {
		return CreatePRGREQUISITI(mainfrm, imdb, null);
    }        

	/**
	 * Example: with ClassName "Comp.PRGREQUISITI" the namespace is "Comp" and that component
	 * creates "PRGREQUISITI". Without a dot the application creates it. A missing component logs a
	 * message and returns null, as does a null mainfrm with a null mainfrmCF.
	 */
	public static PRGREQUISITI CreatePRGREQUISITI(Object mainfrm, Object imdb, Object mainfrmCF)
    {
		PRGREQUISITI newobj = null ;

		if (ClassName == null)
			newobj = new PRGREQUISITI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			if (mainfrm==null)
				mainfrm = mainfrmCF;
			
			if (mainfrm!=null) 
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				
				if (ClassName.lastIndexOf('.')==-1)
					newobj = (PRGREQUISITI)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);					
					if (cmp!=null)
						newobj = (PRGREQUISITI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
                    {
                       app.getDTTObj().AddMsg(1, "", 191, "CreatePRGREQUISITI", "Can't find component " + CompNameSpace + " while handling PRGREQUISITI class factory");
                       app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }	
				}
				
				
				
			}
			
		}	
		
		return newobj;
    }





	/**
	 * Synchronized; the name applies to every later factory call in the process.
	 */
	public static synchronized void SetClassName(String cn)
	{
        ClassName = cn;
	}





	/**
	 * Writes to the shared metadata, so the concept changes for all instances; PropIdx is expected
	 * in the one-to-five property range.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_PRGREQUISITI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
            MPR.Concept = Concept.stringValue(); 
		}
	}





	/**
	 * OnShow may change or clear the form name; an empty name means no form is opened and null is
	 * returned.
	 */
	public WebForm Show(int OpenAs)
    {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0)
			return WebForm.NewInstance( (WebEntryPoint)GetMainFrm(), (IMDBObj) GetIMDB() , ClassName.stringValue(), OpenAs, this);
		else
			return null;
    }




	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof PRGREQUISITI);
	}

	



	/**
	 * Example: true gives "ValleRio.PRGREQUISITI"; false gives "PRGREQUISITI" when
	 * Glb.ClassWithPackage reports a package, and the full name otherwise.
	 */
	public static String GetClassName(boolean FullName)
	{
		return FullName ? PRGREQUISITI.class.getName() : Glb.ClassWithPackage(PRGREQUISITI.class) ? PRGREQUISITI.class.getName().substring(PRGREQUISITI.class.getPackage().getName().length()+1) : PRGREQUISITI.class.getName();
	}


	/**
	 * Unlike GetDocHelper, these hooks read MainFrm without a null check, so the document must be
	 * bound before they run.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
}

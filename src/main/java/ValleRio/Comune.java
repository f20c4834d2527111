/*
 * Represents one row of the TAB_COMUNI table as a document with five properties, which are read
 * and written by a 1-based index into the inherited aVars array. The property metadata is built
 * once by the static GetDOMD_Comune and then shared by every instance. SetMainFrm binds the
 * application frame and the in-memory database, and it also sizes and initialises aVars, so any
 * method that dereferences MainFrm needs a frame bound first. GetCompleteCapDescription and
 * getComuniByCAP both load every row with a given CAP through LoadCollectionBE. The first of them
 * turns the sorted result into a single text value.
 */
package ValleRio;

import NESToolbox.SH;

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
import java.util.ListIterator;

public class Comune extends IDDocument
{
/**
 * Assigned only on the first bind, while IMDB can later be replaced by a larger in-memory
 * database.
 */
private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;

/**
 * While null, CreateComune uses the plain constructor; once SetClassName stores a name, the
 * application or component factory builds the document instead.
 */
private static String ClassName = null;

/**
 * These indices must match the SetProp slots and Index values in GetDOMD_Comune, and they address
 * aVars through GetPropDirect and ChangePropDirect.
 */
public static int COMUNE_IDCOMUNE = 1;
public static int COMUNE_DESCRCOMUNE = 2;
public static int COMUNE_CODPROVINCIA = 3;
public static int COMUNE_CAP = 4;
public static int COMUNE_CODSTATO = 5;

/**
 * MAX_VARS + BASE_VARS gives the size of aVars, here 5 + 0 = 5 slots.
 */
public static int MAX_VARS = 5;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;

/**
 * Metadata cache shared by all instances, filled on the first call to GetDOMD_Comune.
 */
private static DOMDObj MDOComune;

// Public Property declarations
public IDVariant getIDCOMUNE()
	{
	return GetPropDirect(COMUNE_IDCOMUNE);
	
	}
public void setIDCOMUNE(IDVariant NewValue)
	{
	ChangePropDirect(COMUNE_IDCOMUNE, NewValue, false);

	}

public IDVariant getDESCRCOMUNE()
	{
	return GetPropDirect(COMUNE_DESCRCOMUNE);
	
	}
public void setDESCRCOMUNE(IDVariant NewValue)
	{
	ChangePropDirect(COMUNE_DESCRCOMUNE, NewValue, false);

	}

public IDVariant getCODPROVINCIA()
	{
	return GetPropDirect(COMUNE_CODPROVINCIA);
	
	}
public void setCODPROVINCIA(IDVariant NewValue)
	{
	ChangePropDirect(COMUNE_CODPROVINCIA, NewValue, false);

	}

public IDVariant getCAP()
	{
	return GetPropDirect(COMUNE_CAP);
	
	}
public void setCAP(IDVariant NewValue)
	{
	ChangePropDirect(COMUNE_CAP, NewValue, false);

	}

public IDVariant getCODSTATO()
	{
	return GetPropDirect(COMUNE_CODSTATO);
	
	}
public void setCODSTATO(IDVariant NewValue)
	{
	ChangePropDirect(COMUNE_CODSTATO, NewValue, false);

	}


public static void ImdbInit(IMDBObj IMDB) {}	// Initialize IMDB contents for this document

// Constructors
public Comune() {}

/**
 * With a null frame nothing is bound and aVars stays unallocated; CreateComune() with no arguments
 * reaches this path.
 */
public Comune(MyWebEntryPoint mainfrm, IMDBObj imdb)
	{
	if (mainfrm != null)
		SetMainFrm(mainfrm, imdb);
	}

@Override
public void SetMainFrm(Object mainfrm, Object imdb)
	{
	// The database counts as changed only when a non-null one is passed and either none is stored
	// yet or the new DBSize is larger; for example, stored 10 and passed 12 rebinds, while passed
	// 8 is ignored.
	boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
	
	if (MainFrm == null || IMDBChanged)
		{
		// The first frame is kept; a later call with a larger database replaces only IMDB.
		if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
		IMDB = (IMDBObj) imdb;
		// The array is allocated only once, so rebinding keeps the property values already set.
		if (aVars == null) {
			aVars = new IDVariant[MAX_VARS + BASE_VARS];	
			MyMDOInit.Initialize(this);	
			}
		// From IDDocument, set MainFrm for collections
		DOMDObj MD = GetMD();
		// Collections are numbered from 1 to GetNumColl; SetNumColl(0) is set for this class, so
		// the loop body does not run.
		for (int i=1; i<=MD.GetNumColl(); ++i) {
			IDCollection c = GetCollByIndex(i);
			c.set_MainFrm(MainFrm);
			c.set_imdb(imdb);
			}
		
		// The base class is notified only on the first bind or on a database change.
		super.SetMainFrm(mainfrm, imdb);		// Call base class to init MainFrm
		}

	}

public Object GetMainFrm() { return MainFrm; }

public IDDocHelper GetDocHelper() 
	{
	// Qui andiamo a cercare l' oggetto DocHelper dentro il MainForm
	IDDocHelper DocHelper = null;
	if (MainFrm != null)
		DocHelper = MainFrm.DocHelper;
	return DocHelper;
	}

public Object GetIMDB() { return IMDB; }

/*
 * Refresh all displays
 */
public void RefreshUI()
	{
	if (MainFrm != null)
		MainFrm.set_RefreshUI(true);
	}

/*
 * Return modified objects list
 */
public LinkedList GetModifiedList()
	{
	if (MainFrm != null)
		return MainFrm.DOModifiedList;
	else
		return null;
	}

/*
 * Return schema cache
 */
public HashMap GetSchemaCache()
	{
	if (MainFrm != null)
		return MainFrm.SchemaCache;
	else
		return null;
	}

/**
 *  Get database object
 */
@Override
public IDConnection GetDBObj(boolean Open)
	{
	try
		{
		// Open selects DBO() over GetDB(); any exception, including one from an unbound MainFrm,
		// falls back to the base implementation.
		return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
	catch (Exception e)
		{
		return super.GetDBObj(Open);
		}
	}

public static synchronized DOMDObj GetDOMD_Comune()
	{
	DOMDProp MDP;
	
	// The method is synchronized, so concurrent first callers cannot build two metadata objects.
	if (MDOComune != null)
		return MDOComune;
	
	MDOComune = new DOMDObj();
	MDOComune.ObjTag = "Comune";					// Object Tag
	MDOComune.ObjGUID = "A8463FAA-BB11-4BF2-885D-E9AC8DD159FA";					// Object GUID
	MDOComune.UIName = "Comune";			// Object Caption
	MDOComune.Services = 0;
	MDOComune.BaseProps = 0;
	MDOComune.BaseOtherProps = 0;
	MDOComune.BaseColls = 0;
	MDOComune.DBCode = "TAB_COMUNI";
	MDOComune.DBSchema = "QduezeronetDev..";
	MDOComune.SequenceCode = "TAB_COMUNI_ID_COMUNE";
	MDOComune.DBType = 256;
	// Registers a query named TABCOMUNI_PK that selects from TAB_COMUNI by ID_COMUNE, with the
	// IDCOMUNE property marked between ~~ tokens.
	MDOComune.AddQuery("F8643D02-D051-486E-BD02-B0C1931F96E4", "TABCOMUNI_PK", "select 1 from TAB_COMUNI where ID_COMUNE=~~IDCOMUNE~~",
								"~~!IDCOMUNE~~=~~IDCOMUNE~~", 1);

	// The five properties here must agree with MAX_VARS and with the five SetProp calls below.
	MDOComune.SetNumProp(5);
	MDOComune.SetNumOtherProp(0);

	// For each property the SetProp slot, the Index and the matching COMUNE_ constant are the same
	// number; IDCOMUNE is the primary key, a counter and not nullable.
	MDP = new DOMDProp();
	MDOComune.SetProp(1, MDP);
	MDP.Index = 1;
	MDP.ObjTag = "IDCOMUNE";
	MDP.Name = "IDCOMUNE";
	MDP.UIName = "ID COMUNE";
	MDP.GUID = "EBA3FF71-0D22-414A-B666-3CBFE76FC8E9";
	MDP.Visible = true;
	MDP.DataType = 1;
	MDP.MaxLength = 10;
	MDP.vScale = 0;
	MDP.DBCode = "ID_COMUNE";
	MDP.PK = true;
	MDP.Nullable = false;
	MDP.Counter = true;
	MDP = new DOMDProp();
	MDOComune.SetProp(2, MDP);
	MDP.Index = 2;
	MDP.ObjTag = "DESCRCOMUNE";
	MDP.Name = "DESCRCOMUNE";
	MDP.UIName = "DESCR COMUNE";
	MDP.GUID = "98873AE1-37D2-4D82-98F5-FAD30C66FDAA";
	MDP.Visible = true;
	MDP.DataType = 5;
	MDP.MaxLength = 40;
	MDP.vScale = 0;
	MDP.DBCode = "DESCR_COMUNE";
	MDP.Nullable = false;
	// CODPROVINCIA (max length 2) and CAP (max length 5) are the only properties here that get no
	// Nullable assignment.
	MDP = new DOMDProp();
	MDOComune.SetProp(3, MDP);
	MDP.Index = 3;
	MDP.ObjTag = "CODPROVINCIA";
	MDP.Name = "CODPROVINCIA";
	MDP.UIName = "COD PROVINCIA";
	MDP.GUID = "85B12864-2EEE-4C0D-A9CA-9476D269580A";
	MDP.Visible = true;
	MDP.DataType = 5;
	MDP.MaxLength = 2;
	MDP.vScale = 0;
	MDP.DBCode = "COD_PROVINCIA";
	MDP = new DOMDProp();
	MDOComune.SetProp(4, MDP);
	MDP.Index = 4;
	MDP.ObjTag = "CAP";
	MDP.Name = "CAP";
	MDP.UIName = "CAP";
	MDP.GUID = "853DCEA0-C773-49F6-A86A-2726842194DC";
	MDP.Visible = true;
	MDP.DataType = 5;
	MDP.MaxLength = 5;
	MDP.vScale = 0;
	MDP.DBCode = "CAP";
	MDP = new DOMDProp();
	MDOComune.SetProp(5, MDP);
	MDP.Index = 5;
	MDP.ObjTag = "CODSTATO";
	MDP.Name = "CODSTATO";
	MDP.UIName = "COD STATO";
	MDP.GUID = "A8B542A2-6C10-4224-BD47-54654B504298";
	MDP.Visible = true;
	MDP.DataType = 5;
	MDP.MaxLength = 3;
	MDP.vScale = 0;
	MDP.DBCode = "COD_STATO";
	MDP.Nullable = false;
	MDOComune.SetNumColl(0);
	
	return MDOComune;
	}

public DOMDObj GetMD()
	{
	DOMDObj md = GetDOMD_Comune();	
	// Every call passes the shared metadata and the current frame to IOTConnector.InitMetadata.
	IOTConnector.InitMetadata(GetMainFrm(), md);				// Call OT code to add metainfo 
	return md;
	}

public DOMDObj GetMD(String ClassName)
	{
	try
		{
		// Any failure is printed to standard error, and null is returned.
		return MyMDOInit.GetMetaData(ClassName);
		}
	catch (Exception e)
		{
		System.err.println("[Comune.GetMD] Exception while computing MetaData: " + e);
		return null;
		}
	}

/**
* Create document of a class declared in current project or available as a component.
* @param ClassName class name (either in project or component).
*
*@return reference to document, or null if document is not available
*/
public IDDocument CreateDocument(String ClassName)
	{
	try
		{
		// The local metadata initialiser is tried first, then the frame's factory. If both give
		// null, the SetMainFrm call throws, the exception is caught, and null is returned.
		IDDocument d = MyMDOInit.CreateDocument(ClassName);

		if (d == null && MainFrm != null)
			d = MainFrm.CreateDocument(ClassName);
		
		// The new document is bound to this document's frame and in-memory database.
		d.SetMainFrm(MainFrm, IMDB);
		return d;
		}
	catch (Exception e)
		{
		System.err.println("[Comune.CreateDocument] Exception while creating document: " + e);
		return null;
		}
	}

/*
 **************************************************************
 * Methods inherited from IDDocument for custom coding
 **************************************************************
 */
@Override
public void InitDefaults()
	{
	super.InitDefaults();
	
	
	
	}

@Override
public void Init() throws Exception
	{
	// Defaults are applied before MDOInit.Init runs.
	InitDefaults();
	MDOInit.Init(this);
	}

@Override
public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
	// Dispatches through the typed setters; indices other than 1 to 5 go to the base class.
	if (Idx == COMUNE_IDCOMUNE)
		setIDCOMUNE(NewValue);
	else if (Idx == COMUNE_DESCRCOMUNE)
		setDESCRCOMUNE(NewValue);
	else if (Idx == COMUNE_CODPROVINCIA)
		setCODPROVINCIA(NewValue);
	else if (Idx == COMUNE_CAP)
		setCAP(NewValue);
	else if (Idx == COMUNE_CODSTATO)
		setCODSTATO(NewValue);
	else
		super.SetPropByIndex(Idx, NewValue);
	}

@Override
public Object GetOtherPropByIndex(int Idx)
	{
	return super.GetOtherPropByIndex(Idx);
	}

@Override
public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
	super.SetOtherPropByIndex(Idx, NewValue);
	}

@Override
public IDCollection GetCollByIndex(int Idx)
	{
	return super.GetCollByIndex(Idx);
	}

public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	
	}

@Override
public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
	// Up to six SQL segments are appended in order, and only the non-null ones are used.
	String[] SqlText = new String[6];
	
	StringBuffer SQL;
	if (SqlText[0] == null)
		{
		super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		return;
		}
	SQL = new StringBuffer();
	for (int i=0; i<6; ++i)
		if (SqlText[i] != null)
			{
			SQL.append(SqlText[i]);
			// After segment 2 is appended, DummyDoc.OnSQLQuery may return an extra condition. It
			// is joined with " where " if segment 2 was empty and with " and " otherwise.
			if (i == 2)
				{
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
				if (AddWC.stringValue().length() > 0)
					{
					if (SqlText[i].length() == 0)
						SQL.append(" where ");
					else
						SQL.append(" and ");
					SQL.append(AddWC);
					}
				}
			}
	SQLStmt.set(new IDVariant(SQL.toString()));
	}

public void InternalValidate(int Reason, IDVariant bError)
	{
	// A null DESCRCOMUNE skips this check; a non-null one that compares equal to "" sets bError
	// and records the rule text on that property.
	if (! IDL.IsNull(getDESCRCOMUNE()))
		{
		if ((getDESCRCOMUNE().compareTo(new IDVariant(""),true)==0))
			{
			bError.set(IDVariant.TRUE);
			SetPropError(COMUNE_DESCRCOMUNE, "([DESCR_COMUNE]<>'')");
			}
		
		}
	// The generic metadata checks run whether or not the check above failed.
	MDOInit.InternalValidate(this, Reason, bError);
	}

public String GetDBExpr(int PropIdx) {return "";}


public static Comune CreateComune()
	{
	return CreateComune(null, null);
	}

public static Comune CreateComune(Object mainfrm, Object imdb)
	{
	return CreateComune(mainfrm, imdb, null); 
	}

public static Comune CreateComune(Object mainfrm, Object imdb, Object mainfrmCF)
	{
	Comune newobj = null;

	// Without a configured ClassName, the document is built directly and may stay unbound if
	// mainfrm is null.
	if (ClassName == null)
		newobj = new Comune((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
	else
		{
		// mainfrmCF is used when mainfrm is null; if both are null, the method returns null.
		if (mainfrm == null)
	    	mainfrm = mainfrmCF;

		if (mainfrm != null)
    		{
    		IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
    		// A name without a dot is created by the application. For "Pkg.Doc", the component
    		// namespace "Pkg" creates "Doc"; if that component is not found, a message is logged
    		// and null is returned.
    		if (ClassName.lastIndexOf('.') == -1)
        		newobj = (Comune) app.CreateDocument(ClassName);
    		else
    			{
    			String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
        		
        		WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
        		if (cmp != null)
            		newobj = (Comune) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
        		else
        			{
            		app.getDTTObj().AddMsg(1, "", 191, "CreateComune",
                        "Can't find component " + CompNameSpace + " while handling Comune class factory");
               		app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
        			}
    			}
    		}
		}
	
	return newobj;
	}

/*
 * Set class name used to create this document
 */
public static synchronized void SetClassName(String cn)
	{
	ClassName = cn;
	}

public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
	DOMDObj MD = GetDOMD_Comune();
	DOMDProp MPR;

	MPR = MD.GetProp(PropIdx.intValue());
	// The property metadata is shared by all instances, so each update is made under a lock on
	// that object.
	synchronized (MPR)
		{
		MPR.Concept = Concept.stringValue();
		}
	}
/*
 * Show this document in a new form
 */
public WebForm Show(int OpenAs)
	{
	DOMDObj MD = GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName);
	// OnShow may change the form name; an empty name means no form is opened and null is returned.
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0)
		{
		return WebForm.NewInstance(
				(WebEntryPoint) GetMainFrm(), 
				(IMDBObj) GetIMDB(), 
				ClassName.stringValue(), 
				OpenAs,
				this);
		}
	else
		return null;
	}
/*
 * Verify if an object declared through Object variable is an instance of this document
 */
public static boolean IsMyInstance(Object obj)
	{
	return (obj instanceof Comune);
	}
/*
 * Get class name
 */
public static String GetClassName(boolean FullName)
	{
	// A true FullName returns "ValleRio.Comune". Otherwise the package prefix plus its dot is cut
	// off when Glb.ClassWithPackage is true, which gives "Comune".
	return FullName 
			? Comune.class.getName() 
			: (Glb.ClassWithPackage(Comune.class) 
					? Comune.class.getName().substring(Comune.class.getPackage().getName().length() + 1)
							: Comune.class.getName());
	}
/*
 * Forward user-defined events to the DocHelper
 */
public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
		IDCachedRowSet RecordSet, IDVariant Error)
	{
	// MainFrm must be bound here; the event is forwarded only when a DocHelper exists.
	if (MainFrm.DocHelper != null)
		MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
/*
 * Access properties metainfo at run-time
 */
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
	if (MainFrm.DocHelper != null)
		MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	public IDVariant GetCompleteCapDescription()
		{
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			IDCollection v_ALLCOMUNI = new IDCollection();
			// Inizializzo la collezione
			v_ALLCOMUNI.Clear();
			v_ALLCOMUNI.ClearSort();
			// Creo il documento
			Comune _doc = new Comune(MainFrm, IMDB);
			// IDL.CSql turns this document's CAP into an SQL literal for the open connection,
			// which gives a filter of the form (CAP = literal).
			String _sql = "(CAP = "+IDL.CSql(getCAP(),0, MainFrm.QualibusObject.DBO())+")";

			// A separate document performs the load, so this document's own property values are
			// not touched.
			_doc.LoadCollectionBE(v_ALLCOMUNI,false,0,_sql);
			// Sorts the loaded rows by DESCRCOMUNE, index 2, before they are concatenated.
			v_ALLCOMUNI.SortBy(new IDVariant(COMUNE_DESCRCOMUNE).intValue());
			v_ALLCOMUNI.EnableSort();
			IDVariant v_CONCATCOMUNI = new IDVariant(0, 5);
			for (ListIterator listIterator = v_ALLCOMUNI.GetLoopCollection().listIterator(); listIterator.hasNext();)
				{
				Comune comune = (Comune)listIterator.next();
				// Each description is added to the running value through SH.Concat, with ", " as
				// the third argument, in sorted order.
				v_CONCATCOMUNI = SH.Concat(v_CONCATCOMUNI, comune.getDESCRCOMUNE(), new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				}
			IDVariant v_COMPLESTRING = null;
			// The template receives getCAP() as |1 and the joined descriptions as |2.
			v_COMPLESTRING = IDL.FormatMessage(new IDVariant("|1 (|2)"), getCAP(), v_CONCATCOMUNI);
			return v_COMPLESTRING;
			}
		catch (Exception _e)
			{
			// The error goes to ErrObj, and an empty IDVariant is returned instead of throwing.
			MainFrm.ErrObj.ProcError("Comune", "GetCompleteCapDescription", _e);
			return new IDVariant();
			}
		}

	/**
	 * This static variant takes the frame and the database from the caller and returns the rows
	 * unsorted, or null after reporting an error.
	 */
	public static IDCollection getComuniByCAP(IDVariant CAP, MyWebEntryPoint MainFrm, IMDBObj IMDB)
		{
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			IDCollection v_FOUNDCOMUNI = new IDCollection();
			// Inizializzo la collezione
			v_FOUNDCOMUNI.Clear();
			v_FOUNDCOMUNI.ClearSort();
			// Creo il documento
			Comune _doc = new Comune(MainFrm, IMDB);
			String _sql = "(CAP = "+IDL.CSql(CAP,0, MainFrm.QualibusObject.DBO())+")";

			_doc.LoadCollectionBE(v_FOUNDCOMUNI,false,0,_sql);
			return v_FOUNDCOMUNI;
			}
		catch (Exception _e)
			{
			MainFrm.ErrObj.ProcError("Comune", "getComuniByCAP", _e);
			return null;
			}
	
		}
}

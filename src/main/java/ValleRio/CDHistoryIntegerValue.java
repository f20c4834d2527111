/*
 * Represents one row of the CDATA_HIST_INTEGER_VALUES table as a document whose five integer
 * properties are read and written by index. A static metadata record, built once on first use,
 * maps those indices to columns, key and foreign-key links and existence-check queries. SetMainFrm
 * binds an instance to its web entry point and in-memory database; on the first binding it
 * allocates the value array and runs MyMDOInit.Initialize. A static factory builds instances
 * directly or through an application or component named by SetClassName. getConcreteInstance and
 * setValue load or create a field's history row and store an integer in DATA.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class CDHistoryIntegerValue extends CDHistoryValue
{

	/**
	 * Set by the first SetMainFrm call that runs with no frame bound, and never replaced
	 * afterwards. Most helper methods below return null or do nothing while it is null.
	 */
	private MyWebEntryPoint MainFrm;	
	/**
	 * SetMainFrm replaces this whenever no frame is bound yet. After that it is replaced only by a
	 * non-null database whose DBSize exceeds the one held, or when none is held.
	 */
	private IMDBObj IMDB;

	/**
	 * Class-factory override set through SetClassName. While it is null,
	 * CreateCDHistoryIntegerValue constructs this class directly. Otherwise the name, optionally
	 * prefixed by a component namespace, is resolved through the application.
	 */
	private static String ClassName = null;
	
	// PROPERTY INDICES
	
	public static int CDHISTINTVAL_IDCDAHISINVA = 1;
	/**
	 * Indices run from 1 to 5 and are the same numbers used to register each DOMDProp in the
	 * metadata and to dispatch in SetPropByIndex, so any change must be made in all of those
	 * places together.
	 */
	public static int CDHISTINTVAL_IDCDATHISLIS = 2;
	public static int CDHISTINTVAL_IDCDATAFLD = 3;
	public static int CDHISTINTVAL_DATA = 4;
	public static int CDHISTINTVAL_IDDOMANDE = 5;

	// AUTOMATIC PROPERTY INDICES (include base ones)
	
	public static int MAX_VARS = CDHISTINTVAL_IDDOMANDE;
	/**
	 * With no inherited properties counted, the value array holds exactly MAX_VARS entries, and
	 * the metadata declares zero collections.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	
	// Access to properties

	public IDVariant getIDCDAHISINVA() 
	{ 
		// Each accessor pair reads through GetPropDirect and writes through ChangePropDirect with
		// the last argument false, addressing the slot by the index constant above.
		return GetPropDirect(CDHISTINTVAL_IDCDAHISINVA);
	}
	public void setIDCDAHISINVA( IDVariant NewValue ) 
	{ 
		ChangePropDirect(CDHISTINTVAL_IDCDAHISINVA, NewValue, false);
	}
	
	public IDVariant getIDCDATHISLIS() 
	{ 
		return GetPropDirect(CDHISTINTVAL_IDCDATHISLIS);
	}
	public void setIDCDATHISLIS( IDVariant NewValue ) 
	{ 
		ChangePropDirect(CDHISTINTVAL_IDCDATHISLIS, NewValue, false);
	}
	
	public IDVariant getIDCDATAFLD() 
	{ 
		return GetPropDirect(CDHISTINTVAL_IDCDATAFLD);
	}
	public void setIDCDATAFLD( IDVariant NewValue ) 
	{ 
		ChangePropDirect(CDHISTINTVAL_IDCDATAFLD, NewValue, false);
	}
	
	public IDVariant getDATA() 
	{ 
		return GetPropDirect(CDHISTINTVAL_DATA);
	}
	public void setDATA( IDVariant NewValue ) 
	{ 
		ChangePropDirect(CDHISTINTVAL_DATA, NewValue, false);
	}
	
	public IDVariant getIDDOMANDE() 
	{ 
		return GetPropDirect(CDHISTINTVAL_IDDOMANDE);
	}
	public void setIDDOMANDE( IDVariant NewValue ) 
	{ 
		ChangePropDirect(CDHISTINTVAL_IDDOMANDE, NewValue, false);
	}
		


	static public void ImdbInit(IMDBObj IMDB)	
	{
		
	}


	public CDHistoryIntegerValue()
	{
		super();
	}
	
	/**
	 * The value array is allocated inside SetMainFrm, so a null frame skips that step here and
	 * leaves the object unbound.
	 */
	public CDHistoryIntegerValue( MyWebEntryPoint w, IMDBObj imdb )
	{
		super();
		if (w!=null)
			SetMainFrm( w, imdb );
	}
	
	public void SetMainFrm( Object mainfrm, Object imdb )
	{
		// The database counts as changed when a non-null one is passed and either none is held or
		// its DBSize is larger. For example, once a frame is bound and a size-3 database is held,
		// a size-5 database is taken and a size-2 one is ignored.
		boolean IMDBChanged = (imdb!=null && (IMDB==null || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
		if (MainFrm==null || IMDBChanged) 
		{
			// Only the first frame is kept, even when a later call gets here because of a larger
			// database.
			if (MainFrm==null) 
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The value array is created and initialized once, so rebinding to a larger database
			// keeps the current property values.
			if (aVars==null) 
			{ 
				aVars = new IDVariant[ MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();	
			// Collections are numbered from 1 up to the metadata's collection count, and each one
			// is pointed at the same frame and database as this document.
			for(int i=1; i <= MD.GetNumColl(); i++) 
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm); 
				c.set_imdb(imdb); 
			}
			// The base class is bound only inside this branch, so a repeated call with the same or
			// a smaller database does not reach it.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return (Object)MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return (IDDocHelper)MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	public IDConnection GetDBObj(boolean Open )
	{
		try
		{
			// With Open true the connection comes from DBO(), otherwise from GetDB(). Any
			// exception, including one raised because no frame is bound, falls back to the base
			// class connection.
			return (Open?MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch(java.lang.Exception e )	
		{
			return super.GetDBObj(Open);
		}
	}

	
	private static  DOMDObj MDOCDHistoryIntegerValue = null;


	/**
	 * Builds the shared metadata on the first call and returns the same object on every later
	 * call. Synchronization keeps a second caller waiting until the first has finished filling it
	 * in.
	 */
	static public synchronized DOMDObj GetDOMD_CDHistoryIntegerValue()	
	{
		if (MDOCDHistoryIntegerValue!=null) 
		{
			return MDOCDHistoryIntegerValue;
		}
		MDOCDHistoryIntegerValue = new DOMDObj();
		MDOCDHistoryIntegerValue.ObjTag = "CDHistoryIntegerValue";
		MDOCDHistoryIntegerValue.ObjGUID = "CC7DE3D1-86D0-4A3A-89AE-02B35576D0A6";
		MDOCDHistoryIntegerValue.UIName = "CD History Integer Value";
		MDOCDHistoryIntegerValue.Services = 0; 
		MDOCDHistoryIntegerValue.BaseProps = BASE_VARS;
		MDOCDHistoryIntegerValue.BaseOtherProps = 0;
		MDOCDHistoryIntegerValue.BaseColls = BASE_COLLS;
		try
		{
			// If the parent class metadata cannot be fetched, the exception is ignored and
			// building continues without BaseMD being set here.
			MDOCDHistoryIntegerValue.BaseMD = MyMDOInit.GetMetaData("CDHistoryValue");
		} catch( Exception e) {}
		MDOCDHistoryIntegerValue.DBCode = "CDATA_HIST_INTEGER_VALUES";
		MDOCDHistoryIntegerValue.DBSchema = "QduezeronetDev..";
		// For example, this yields CDATA_HIST_INTEGER_VALUES_ID_CDATA_HIST_INTEGER_VALUES: the
		// table name and the key column joined by an underscore.
		MDOCDHistoryIntegerValue.SequenceCode = "CDATA_HIST_INTEGER_VALUES" + "_" + "ID_CDATA_HIST_INTEGER_VALUES";
		MDOCDHistoryIntegerValue.DBType = 256;
		// Add method return queries
		MDOCDHistoryIntegerValue.AddQuery( "353F64A5-A3A1-4022-AB36-5E90022F4F19","CDATAHISTINTEGERVALUES_PK",
			"select 1 from CDATA_HIST_INTEGER_VALUES where ID_CDATA_HIST_INTEGER_VALUES=~~IDCDATAHISTINTEGERVALUES~~",
			"~~!IDCDATAHISTINTEGERVALUES~~=~~IDCDATAHISTINTEGERVALUES~~",1);
		// The two foreign-key queries select from CDATA_FIELDS and CDATA_HIST_LIST. Their ~~...~~
		// markers use the property Name values assigned below.
		MDOCDHistoryIntegerValue.AddQuery( "E763FB34-AF34-49CB-8AE7-BA36D37E40D7","CDATAHISTINTEGERVALUES_FK_CDATA_HIST_INTEGER_VALUES_ID_CDATA_FLD",
			"select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~",
			"Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~",3);
		MDOCDHistoryIntegerValue.AddQuery( "2B9D995C-2E0C-45DF-8331-6F8448FEE30B","CDATAHISTINTEGERVALUES_FK_CDATA_HIST_INTEGER_VALUES_ID_CDATA_HIST_LIST",
			"select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~",
			"CD Hist List\u00a7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",3);
		// Set before the SetProp calls below, which place each DOMDProp at its index constant.
		MDOCDHistoryIntegerValue.SetNumProp( MAX_VARS );
		MDOCDHistoryIntegerValue.SetNumOtherProp(0);
		
		DOMDProp MDP;

		MDP = new com.progamma.doc.DOMDProp();
		MDOCDHistoryIntegerValue.SetProp( CDHISTINTVAL_IDCDAHISINVA, MDP);
		MDP.Index = CDHISTINTVAL_IDCDAHISINVA;
		MDP.ObjTag = "IDCDAHISINVA";
		MDP.Name = "IDCDATAHISTINTEGERVALUES";	
		MDP.UIName = "ID CDATA HIST INTEGER VALUES";	
		MDP.GUID = "41E3C3E1-87F0-4BB6-8305-BFA4ED83FA24";	
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;	
		MDP.vScale = 0;
		MDP.DBCode = "ID_CDATA_HIST_INTEGER_VALUES";	
		// The primary key is marked non-nullable and as a counter.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;

		MDP = new com.progamma.doc.DOMDProp();
		MDOCDHistoryIntegerValue.SetProp( CDHISTINTVAL_IDCDATHISLIS, MDP);
		MDP.Index = CDHISTINTVAL_IDCDATHISLIS;
		MDP.ObjTag = "IDCDATHISLIS";
		MDP.Name = "IDCDATAHISTLIST";	
		MDP.UIName = "ID CDATA HIST LIST";	
		MDP.GUID = "DF617F39-1D4E-411D-B843-9DDF0B147561";	
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;	
		MDP.vScale = 0;
		// The history-list key links to CdataSnapshot, pairing that class's
		// CDATASNAPSHO_IDCDATHISLIS with this class's IDCDATHISLIS as linked pair 0.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc( "CdataSnapshot",1 );
		MDP.LinkedDoc = DOC;
		DOC.SetName( "FK_CDATA_HIST_INTEGER_VALUES_ID_CDATA_HIST_LIST" );
		DOC.SetLinkedProp( 0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS, CDHISTINTVAL_IDCDATHISLIS );
		MDP.DBCode = "ID_CDATA_HIST_LIST";	
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new com.progamma.doc.DOMDProp();
		MDOCDHistoryIntegerValue.SetProp( CDHISTINTVAL_IDCDATAFLD, MDP);
		MDP.Index = CDHISTINTVAL_IDCDATAFLD;
		MDP.ObjTag = "IDCDATAFLD";
		MDP.Name = "IDCDATAFLD";	
		MDP.UIName = "ID CDATA FLD";	
		MDP.GUID = "04FBE17B-AB6D-4CC7-B942-A175CF641E9F";	
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;	
		MDP.vScale = 0;
		// The field key follows the same pattern, linked to CdataFieldInfo through
		// CDATFIELINFO_IDCDATAFLD.
		DOC = new DOMDLinkedDoc( "CdataFieldInfo",1 );
		MDP.LinkedDoc = DOC;
		DOC.SetName( "FK_CDATA_HIST_INTEGER_VALUES_ID_CDATA_FLD" );
		DOC.SetLinkedProp( 0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDHISTINTVAL_IDCDATAFLD );
		MDP.DBCode = "ID_CDATA_FLD";	
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new com.progamma.doc.DOMDProp();
		MDOCDHistoryIntegerValue.SetProp( CDHISTINTVAL_DATA, MDP);
		MDP.Index = CDHISTINTVAL_DATA;
		MDP.ObjTag = "DATA";
		MDP.Name = "DATA";	
		MDP.UIName = "DATA";	
		MDP.GUID = "42B0A4AF-074B-441C-B252-CF7B4382E0C6";	
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;	
		MDP.vScale = 0;
		// DATA holds the stored integer and, unlike the key properties, gets no Nullable, PK or FK
		// setting here.
		MDP.DBCode = "DATA";	

		MDP = new com.progamma.doc.DOMDProp();
		MDOCDHistoryIntegerValue.SetProp( CDHISTINTVAL_IDDOMANDE, MDP);
		MDP.Index = CDHISTINTVAL_IDDOMANDE;
		MDP.ObjTag = "IDDOMANDE";
		MDP.Name = "IDDOMANDE";	
		MDP.UIName = "ID DOMANDE";	
		MDP.GUID = "5D7E44EE-3BA0-42CC-A29A-F2BA29199531";	
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;	
		MDP.vScale = 0;
		MDP.DBCode = "ID_DOMANDE";	

		MDOCDHistoryIntegerValue.SetNumColl( BASE_COLLS );
		return MDOCDHistoryIntegerValue;
	}


	/**
	 * GetMD - return CDHistoryIntegerValue Meta Data
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_CDHistoryIntegerValue();
		// On every call the shared metadata is passed through IOTConnector.InitMetadata with this
		// instance's frame before it is returned.
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	
	/**
	 * GetMD - Get Meta Data from Class
	 */
	public DOMDObj GetMD( String ClassName )
	{
		try
		{
			// Any error while looking up another class's metadata is printed to standard error and
			// turned into a null result.
			return MyMDOInit.GetMetaData( ClassName );
		}
		catch( Exception e )
		{
			System.err.println( "[CDHistoryIntegerValue.GetMD] Exception while computing MetaData: " + e );
			return null;
		}
	}
	
	
	/**
	 * CreateDocument - Create a document of the given class
	 */
	public IDDocument CreateDocument( String ClassName )
	{
		try
		{
			// The local initializer is tried first, then the frame's own factory if a frame is
			// bound. Any exception, including the one raised when neither source returns a
			// document, is printed and null is returned.
			IDDocument d = MyMDOInit.CreateDocument( ClassName );
			if (d==null && MainFrm != null)
				d = MainFrm.CreateDocument( ClassName );
	
			// The new document is bound to this document's frame and database.
			d.SetMainFrm( MainFrm, IMDB );
			return d;
		}
		catch( Exception e )
		{
			System.err.println( "[CDHistoryIntegerValue.CreateDocument] Exception while creating document: " + e );
			return null;
		}
	}
	
	/**
	 * Documents call codes to InitDefaults() when they are created
	 */
	public void InitDefaults()
	{
		super.InitDefaults();
	}
	
	/**
	 * Init() - Initialize a new document (generated off central document)
	 */
	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init, so that step runs on a document whose defaults
		// are already in place.
		InitDefaults();
		MDOInit.Init( this );
	}
	
	/**
	 * LoadFromDB() - Load a document
	 */
	// Inherited
	
	
	/**
	 * Properties methods
	 */
	public void SetPropByIndex( int Idx, IDVariant NewValue  ) 
	{
		// Indices outside 1 to 5 are passed on to the base class.
		if (Idx==CDHISTINTVAL_IDCDAHISINVA) 
			setIDCDAHISINVA( NewValue );
		else if (Idx==CDHISTINTVAL_IDCDATHISLIS) 
			setIDCDATHISLIS( NewValue );
		else if (Idx==CDHISTINTVAL_IDCDATAFLD) 
			setIDCDATAFLD( NewValue );
		else if (Idx==CDHISTINTVAL_DATA) 
			setDATA( NewValue );
		else if (Idx==CDHISTINTVAL_IDDOMANDE) 
			setIDDOMANDE( NewValue );
		else
			super.SetPropByIndex( Idx, NewValue );
	}
	
	/**
	 * Other Properties methods
	 */
	public Object GetOtherPropByIndex( int Idx )
	{
		return super.GetOtherPropByIndex( Idx );
	}
	
	
	/**
	 * Other Properties setting (when loading from DB)
	 */
	public void SetOtherPropByIndex( int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex( Idx, NewValue );
	}
	
	/**
	 * Collections
	 */
	public IDCollection GetCollByIndex( int Idx )
	{
		return super.GetCollByIndex( Idx );
	}
	
	
	/**
	 * GetMasterQuery() - Master query
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) 
	{
		// None
	}

	
	/**
	 * GetValueSource() - Custom Value source
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) 
	{
		final int SQLSourceSections = 6;
		String[] SqlText = new String[SQLSourceSections];
		
		if (SqlText[0]==null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		else
		{
			StringBuffer SQL = new StringBuffer();
	
			for(int i=0; i < SQLSourceSections; i++ )
			{
				if ( !(SqlText[i]==null))
				{
					SQL.append(SqlText[i]);
					if (i==2)
					{
						// After the where, append user options
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0)
						{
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
	}
	

	
	

	/**
	 * InternalValidate() - Inernal Validation (before actual validation)
	 */
	public void InternalValidate( int Reason, IDVariant bError )
	{
		MDOInit.InternalValidate( this, Reason, bError );
	}
	

	
	
	/**
	 * GetDBExpr() - return a Database Base Expression
	 */
	public String GetDBExpr( int PropIdx )
	{
		return "";
	}
	
	
	
	

	/*
		CreateCDHistoryIntegerValue - Factory for new CDHistoryIntegerValue object
	*/	
	static public CDHistoryIntegerValue CreateCDHistoryIntegerValue()
	{
		return CreateCDHistoryIntegerValue(null, null);
	}
	static public CDHistoryIntegerValue CreateCDHistoryIntegerValue(Object mainfrm, Object imdb)
	{
		return CDHistoryIntegerValue.CreateCDHistoryIntegerValue(mainfrm, imdb, null);
	}
	static public CDHistoryIntegerValue CreateCDHistoryIntegerValue(Object mainfrm, Object imdb, Object mainfrmCF)	
	{
		CDHistoryIntegerValue newobj = null;
	
		// With no override, the arguments are cast and passed to the constructor, so a null frame
		// yields an unbound document.
		if (ClassName == null)
			newobj = new CDHistoryIntegerValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// mainfrmCF is used only as a fallback frame for resolving the name. If both frames
			// are null, the method returns null.
			if (mainfrm==null)
				mainfrm = mainfrmCF;
	
			if (mainfrm!=null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is built by the application itself. For "Comp.HistDoc", the
				// component for namespace "Comp" is asked to build "HistDoc".
				if (ClassName.lastIndexOf('.') == -1)	// No comp namespace!
					newobj = (CDHistoryIntegerValue)	
						app.CreateDocument( ClassName );
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = 
							(CDHistoryIntegerValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// When the component is missing, the message and the class name are
						// recorded through getDTTObj(), and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCDHistoryIntegerValue", "Can't find component " + CompNameSpace + " while handling CDHistoryIntegerValue class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	
	// Override the name used in the class factory
	static public synchronized void SetClassName( String cn )
	{
		// Because the field is static, this affects every later factory call.
		ClassName = cn;
	}


	static public void SetPropertyConcept( IDVariant PropIdx, IDVariant Concept )
	{
		DOMDObj MD = GetDOMD_CDHistoryIntegerValue();
		DOMDProp	MPR = MD.GetProp( PropIdx.intValue() );
		// The metadata is shared by all instances, so a concept set here is seen by every
		// CDHistoryIntegerValue. Locking the property object serializes concurrent writers of that
		// property.
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}


		
	/**
	 * Show - Show this document
	 */
	public WebForm Show( int OpenAs )
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow receives the form name in a variant and may replace it. An empty name afterwards
		// means no form is opened and null is returned.
		OnShow( ClassName );
		if (ClassName.stringValue().length() > 0 )
		{
			return (
				com.progamma.is.WebForm.NewInstance( (com.progamma.is.WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this ) );
		}
		else
		{
			return null;
		}
	}
	
	public  static boolean IsMyInstance( Object obj )
	{
		return obj instanceof CDHistoryIntegerValue;
	}
	

	public static String GetClassName( boolean FullName )
	{	
		// With FullName false, the package prefix and its dot are removed only when
		// Glb.ClassWithPackage reports a package, turning "ValleRio.CDHistoryIntegerValue" into
		// "CDHistoryIntegerValue".
		return FullName?CDHistoryIntegerValue.class.getName():
			((Glb.ClassWithPackage(CDHistoryIntegerValue.class))?
			CDHistoryIntegerValue.class.getName().substring(CDHistoryIntegerValue.class.getPackage().getName().length()+1):
			CDHistoryIntegerValue.class.getName())
			;
	}
	
	
	public void AfterSQLQuery( IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error )
	{
		super.AfterSQLQuery( SQLQuery, Type, RecordSet, Error );
	}
	
	
	public void OnGetNamedPropertyDefinition( IDVariant PropertyName, DOMDProp PropertyDefinition )
	{
		super.OnGetNamedPropertyDefinition( PropertyName, PropertyDefinition );
	}
	
	/**
	 * Builds a bound history value for the given field and history-list key, tries LoadFromDB and
	 * falls back to Init when loading throws. Any other failure is reported to the frame's error
	 * object, and null is returned.
	 */
	public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi, IDVariant fkHist, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer    OutMsg = new StringBuffer();
        int TransCount = 0,ReturnStatus=0;
        
        try {
            TransCount = 0;
			//  Locals  
			
			CDHistoryIntegerValue v_CDHIV = null;
        
			
			
             /****************************************************** 
               Body
             ******************************************************/
 
        
			v_CDHIV = new CDHistoryIntegerValue(MainFrm, IMDB);
			// Both keys are assigned before the load attempt. The history-list key is wrapped in a
			// new IDVariant rather than stored as passed.
			v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
			v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
			// Load the existing value, or initialize a new one if not found
			try{
				v_CDHIV.LoadFromDB();
			}catch (Exception e){
				v_CDHIV.Init();
			}
        
			return v_CDHIV;
			
			
        }
        catch (Exception _e){
			MainFrm.ErrObj.ProcError("CDHistoryIntegerValue","getConcreteInstance",_e);
			return null;
        }

	}
	
	public int setValue(IDVariant value) {
        StringBuffer    OutMsg=new StringBuffer();
		int TransCount = 0,ReturnStatus=0;
        
        try {
            TransCount = 0;
		
			
			
            // The incoming value is converted with IDL.ToInteger before being stored in DATA. A
            // conversion or storage exception is reported and returns -1, while 0 means the value
            // was stored.
            setDATA(IDL.ToInteger(value));
            
			return 0;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("CDHistoryIntegerValue","setValue",_e);
            return -1;
        }

    }
	
}

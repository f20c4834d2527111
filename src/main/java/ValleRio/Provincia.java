/*
 * Represents one row of table TAB_PROVINCE as a document with four indexed properties: province
 * code, description, state code and numeric id. SetMainFrm binds an instance to the entry point
 * and in-memory database and allocates property storage, so it must run before any getter or
 * setter. Those accessors then reach the base class by property index. Column, key and query
 * metadata is built once and shared by every instance. Static factories build a Provincia directly
 * or through a configured class name, and two service methods load a province by code or the
 * Clifor records that reference it.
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

public class Provincia extends IDDocument
{
	// Document Data members declaration

	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database; replaced whenever SetMainFrm receives a larger one.
	 */
	private IMDBObj IMDB;
	/**
	 * Class-factory name read by CreateProvincia; while null, the factory constructs Provincia
	 * directly.
	 */
	private static String ClassName = null;

	// Properties

	/** indice della property CODPROVINCIA */
	public static int PROVINCIA_CODPROVINCIA = 1;
	/** indice della property DESCRPROVINC */
	public static int PROVINCIA_DESCRPROVINC = 2;
	/** indice della property CODSTATO */
	public static int PROVINCIA_CODSTATO = 3;
	/** indice della property IDPROVINCIA */
	public static int PROVINCIA_IDPROVINCIA = 4;
	/**
	 * Size of the property array allocated in SetMainFrm; indices 1..4 are the PROVINCIA_*
	 * constants above.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;

	// Collections

	public static int BASE_COLLS = 0;

	/**
	 * Leaves the document unbound; SetMainFrm must be called before properties are read or
	 * written.
	 */
	public Provincia()
	{
	};

	public Provincia(MyWebEntryPoint w, IMDBObj imdb)
	{
		// A null entry point skips binding, so the imdb argument is ignored as well.
		if (w != null)
		{
			SetMainFrm(w, imdb);
		}
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinding happens only when the new database is larger: with a current DBSize of 10, a
		// new one of 12 rebinds, while one of 8 is ignored once MainFrm is set.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));

		if ((MainFrm == null) || IMDBChanged)
		{
			if (MainFrm == null)
			{
				MainFrm = (MyWebEntryPoint) mainfrm;
			}

			IMDB = (IMDBObj) imdb;

			// Storage is allocated only once, so later rebinds keep the values already held.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();

			// Pushes the current entry point and database into each collection so child documents
			// share them.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is told last, after local state and collections are already updated.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
		{
			return MainFrm.DocHelper;
		}
		else
		{
			return null;
		}
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
		{
			MainFrm.set_RefreshUI(true);
		}
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
		{
			return MainFrm.DOModifiedList;
		}
		else
		{
			return null;
		}
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
		{
			return MainFrm.SchemaCache;
		}
		else
		{
			return null;
		}
	}

	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// Open selects DBO(), otherwise GetDB() is used; any exception, including a null
			// MainFrm, falls back to the base class connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	/**
	 * restituisce il valore della property CODPROVINCIA
	 */
	public IDVariant getCODPROVINCIA()
	{
		return GetPropDirect(PROVINCIA_CODPROVINCIA);
	}

	public void setCODPROVINCIA(IDVariant NewValue)
	{
		ChangePropDirect(PROVINCIA_CODPROVINCIA, NewValue, false);
	}

	/**
	 * restituisce il valore della property DESCRPROVINC
	 */
	public IDVariant getDESCRPROVINC()
	{
		return GetPropDirect(PROVINCIA_DESCRPROVINC);
	}

	public void setDESCRPROVINC(IDVariant NewValue)
	{
		ChangePropDirect(PROVINCIA_DESCRPROVINC, NewValue, false);
	}

	/**
	 * restituisce il valore della property CODSTATO
	 */
	public IDVariant getCODSTATO()
	{
		return GetPropDirect(PROVINCIA_CODSTATO);
	}

	public void setCODSTATO(IDVariant NewValue)
	{
		ChangePropDirect(PROVINCIA_CODSTATO, NewValue, false);
	}

	/**
	 * restituisce il valore della property IDPROVINCIA
	 */
	public IDVariant getIDPROVINCIA()
	{
		return GetPropDirect(PROVINCIA_IDPROVINCIA);
	}

	public void setIDPROVINCIA(IDVariant NewValue)
	{
		ChangePropDirect(PROVINCIA_IDPROVINCIA, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	// Meta-data shared by all instances, built on first use
	private static DOMDObj MDOProvincia = null;

	/** Construct meta-data information for class Provincia */
	public static synchronized DOMDObj GetDOMD_Provincia()
	{
		// Lazily built and cached in a static field; the method is synchronized, so concurrent
		// first callers wait instead of building twice.
		if (MDOProvincia != null)
		{
			return MDOProvincia;
		}

		DOMDProp MDP;
		MDOProvincia = new DOMDObj();

		MDOProvincia.ObjTag = "Provincia";
		MDOProvincia.ObjGUID = "94D2524C-970E-44CE-B80B-27AA47ACF61C";
		MDOProvincia.UIName = "Provincia";
		MDOProvincia.Services = 0;
		MDOProvincia.BaseProps = 0;
		MDOProvincia.BaseOtherProps = 0;
		MDOProvincia.BaseColls = 0;
		MDOProvincia.DBCode = "TAB_PROVINCE";
		MDOProvincia.DBSchema = "QduezeronetDev..";
		MDOProvincia.SequenceCode = "TAB_PROVINCE_ID_PROVINCIA";
		MDOProvincia.DBType = 256;
		// AddQueries
		MDOProvincia.AddQuery("4C436F5B-6DC0-430E-8B4A-99F4EE3D6D5A", "TABPROVINCE_PK", "select 1 from TAB_PROVINCE where ID_PROVINCIA=~~IDPROVINCIA~~", "~~!IDPROVINCIA~~=~~IDPROVINCIA~~", 1);
		// Uniqueness check: another row with the same COD_PROVINCIA and COD_STATO but a different
		// ID_PROVINCIA.
		MDOProvincia.AddQuery("E5319AE1-857E-49C6-B171-5CC4DA2646E0", "TABPROVINCE_UIDXTABPROVINCE", "select 1 from TAB_PROVINCE where COD_PROVINCIA=~~CODPROVINCIA~~ and not (ID_PROVINCIA=~~IDPROVINCIA~~) and COD_STATO=~~CODSTATO~~ and not (ID_PROVINCIA=~~IDPROVINCIA~~)", "~~!CODPROVINCIA~~=~~CODPROVINCIA~~, ~~!CODSTATO~~=~~CODSTATO~~", 2);
		// Foreign-key check: the COD_STATO must exist in TAB_STATI.
		MDOProvincia.AddQuery("FE097FFF-986B-4D94-B13D-9F5B8ED57831", "TABPROVINCE_FK_COD_STATO", "select 1 from TAB_STATI where COD_STATO=~~CODSTATO~~", "TAB STATI§~~!CODSTATO~~=~~CODSTATO~~", 3);
		// Properties Meta Data Definition
		MDOProvincia.SetNumProp(4);
		MDOProvincia.SetNumOtherProp(0);
		MDP = new DOMDProp();
		// Slot numbers passed to SetProp match the PROVINCIA_* index constants used by the
		// accessors.
		MDOProvincia.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "CODPROVINCIA";
		MDP.Name = "CODPROVINCIA";
		MDP.UIName = "COD PROVINCIA";
		MDP.GUID = "D7EE569E-7BEC-4E26-AE71-0E3E2A7A63E8";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 2;
		MDP.vScale = 0;
		MDP.DBCode = "COD_PROVINCIA";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOProvincia.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DESCRPROVINC";
		// Name differs from ObjTag here; the ObjTag is the one that matches the
		// PROVINCIA_DESCRPROVINC constant.
		MDP.Name = "DESCRPROVINCIA";
		MDP.UIName = "DESCR PROVINCIA";
		MDP.GUID = "B91436B4-9314-4F2C-915C-72E993448C27";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 30;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_PROVINCIA";
		MDP = new DOMDProp();
		MDOProvincia.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "CODSTATO";
		MDP.Name = "CODSTATO";
		MDP.UIName = "COD STATO";
		MDP.GUID = "04C6AD5E-8EB3-4D03-BAA1-EC2BC04E0F73";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_STATO";
		MDP.Nullable = false;
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOProvincia.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDPROVINCIA";
		MDP.Name = "IDPROVINCIA";
		MDP.UIName = "ID PROVINCIA";
		MDP.GUID = "337B0C4C-15E4-489E-B746-A5C263132970";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PROVINCIA";
		MDP.Nullable = false;
		// Primary key backed by the SequenceCode declared above.
		MDP.PK = true;
		MDP.Counter = true;
		// Collection Meta Data Definition
		MDOProvincia.SetNumColl(0);

		return MDOProvincia;
	}

	/** Get Document Meta Data information */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Provincia();
		// Shared metadata is passed through InitMetadata on every call, together with the current
		// entry point.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/** Get MetaData information for class ClassName */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[Provincia.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/** Create document of the class represented by ClassName */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);

			// When the local initializer knows no such class, the entry point's own factory is
			// tried.
			if ((d == null) && (MainFrm != null))
			{
				d = MainFrm.CreateDocument(ClassName);
			}

			// The new document is bound to the same entry point and database as this one.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[Provincia.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/** Document initialization */
	public void Init() throws Exception
	{
		// Defaults are set before the framework initialization runs.
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Routes an index to the typed setter; unknown indices go to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == PROVINCIA_CODPROVINCIA)
		{
			setCODPROVINCIA(NewValue);
		}
		else if (Idx == PROVINCIA_DESCRPROVINC)
		{
			setDESCRPROVINC(NewValue);
		}
		else if (Idx == PROVINCIA_CODSTATO)
		{
			setCODSTATO(NewValue);
		}
		else if (Idx == PROVINCIA_IDPROVINCIA)
		{
			setIDPROVINCIA(NewValue);
		}
		else
		{
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText =
		{ null, null, null, null, null, null };
		// The first fragment is null here, so the base class supplies the statement; otherwise six
		// fragments are concatenated, and after the third OnSQLQuery may add a filter joined with
		// " where " when that fragment is empty, else " and ".
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		}
		else
		{
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; i++)
			{
				if (SqlText[i] != null)
				{
					SQL.append(SqlText[i]);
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
			}
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}

	public void InternalValidate(int Reason, IDVariant bError)
	{
		// A description that is present but equal to the empty string flags an error on that
		// property; null passes this check and is left to the framework validation below.
		if ((!IDL.IsNull(getDESCRPROVINC())) && (getDESCRPROVINC().compareTo(new IDVariant(""), true) == 0))
		{
			bError.set(IDVariant.TRUE);
			SetPropError(PROVINCIA_DESCRPROVINC, "([DESCR_PROVINCIA]<>'')");
		}
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static Provincia CreateProvincia()
	{
		return CreateProvincia(null, null);
	}

	public static Provincia CreateProvincia(Object mainfrm, Object imdb)
	{
		return CreateProvincia(mainfrm, imdb, null);
	}

	public static Provincia CreateProvincia(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Provincia newobj = null;

		// The configured name lets another class be built in place of Provincia and cast to it.
		if (ClassName == null)
		{
			newobj = new Provincia((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		}
		else
		{
			if (mainfrm == null)
			{
				mainfrm = mainfrmCF;
			}

			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

				// An undotted name is resolved by the application itself.
				if (ClassName.lastIndexOf('.') == -1)
				{
					newobj = (Provincia) app.CreateDocument(ClassName);
				}
				else
				{
					// For "A.B.Cls", the namespace is "A.B" and the component receives "Cls".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

					if (cmp != null)
					{
						newobj = (Provincia) cmp.CreateDocument(ClassName.substring((ClassName.lastIndexOf('.') + 1)));
					}
					else
					{
						// A missing component is logged and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateProvincia", "Can't find component " + CompNameSpace + " while handling Provincia class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}

	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Provincia();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is shared by all instances, so the write is done under its lock.
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		// OnShow may change the form name; an empty result opens no form and returns null.
		OnShow(ClassName);

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof Provincia;
	}

	public static String GetClassName(boolean FullName)
	{
		// With package "ValleRio" (length 8), substring(9) gives "Provincia"; FullName returns
		// "ValleRio.Provincia".
		return FullName ? Provincia.class.getName() : (Glb.ClassWithPackage(Provincia.class) ? Provincia.class.getName().substring(Provincia.class.getPackage().getName().length() + 1) : Provincia.class.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// Only forwarded when the entry point has a doc helper.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	public static Provincia getProvinciaByCode(IDVariant Code, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		// Service code Variables
		StringBuffer ErrMsg = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			Provincia P = null;
			P = new Provincia(MainFrm, IMDB);
			// Only the code is set before loading, so the lookup depends on the loaded row
			// matching COD_PROVINCIA.
			P.setCODPROVINCIA(new IDVariant(Code));
			try
			{
				P.LoadFromDB();
			}
			catch (Exception e3)
			{
				// A failed load is treated as not found and returns null rather than an error.
				P = null;
			}
			;
			return P;
		}
		catch (Exception _e)
		{
			// Other failures are reported through the entry point's error object, and null is
			// returned.
			MainFrm.ErrObj.ProcError("Provincia", "getProvinciaByCode", _e);
			return null;
		}
		finally
		{
		}
	}

	public IDCollection getCliFor()
	{
		// Service code Variables
		StringBuffer ErrMsg = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			IDCollection v_GIVENPROVINC = new IDCollection();
			v_GIVENPROVINC.Clear();
			v_GIVENPROVINC.ClearSort();
			Clifor _doc = new Clifor(MainFrm, IMDB);
			// The code is formatted for SQL by IDL.CSql against the open connection before it is
			// embedded in the filter.
			String _sql = "(GCF_ANAGRAFICA.COD_PROVINCIA = " + IDL.CSql(this.getCODPROVINCIA(), 0, MainFrm.QualibusObject.DBO()) + ")";
			// Fills the new collection with the Clifor rows that match the filter; the collection
			// is returned even when it is empty.
			_doc.LoadCollectionBE(v_GIVENPROVINC, false, 0, _sql);
			return v_GIVENPROVINC;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("Provincia", "getCliFor", _e);
			return null;
		}
		finally
		{
		}
	}

}

/*
 * Describes a document whose five properties, from a primary-key identifier to a description, are
 * stored in indexed slots and mapped to the PRO_CUSTOMERS table. Column names, types, defaults and
 * linked queries come from a metadata object that is built once and shared by all instances. An
 * instance must be attached to an entry point and an in-memory database through SetMainFrm before
 * it can reach a database connection, the document helper, the modified list or the schema cache,
 * since all of these come from that entry point. Construction goes through the CreateProfCustomers
 * factory, which can redirect to another class registered with SetClassName. Init applies the
 * column defaults before running the generic initialisation.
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

/**
 * Each accessor reads or writes one value slot, and the slot is picked by the PROFCUSTOMER_* index
 * constants declared further down.
 */
public class ProfCustomers extends ModuleType
{
	/**
	 * Set once by the first SetMainFrm call that passes an entry point, and never replaced
	 * afterwards.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm finds that the incoming in-memory database is new or larger
	 * than this one.
	 */
	private IMDBObj IMDB;

	public IDVariant getPROFID()
	{
		return GetPropDirect(PROFCUSTOMER_PROFID);
	}

	public void setPROFID(IDVariant NewValue)
	{
		ChangePropDirect(PROFCUSTOMER_PROFID, NewValue,false);
	}
	public IDVariant getATTIVO()
	{
		return GetPropDirect(PROFCUSTOMER_ATTIVO);
	}

	public void setATTIVO(IDVariant NewValue)
	{
		ChangePropDirect(PROFCUSTOMER_ATTIVO, NewValue,false);
	}
	public IDVariant getCANLOGIN()
	{
		return GetPropDirect(PROFCUSTOMER_CANLOGIN);
	}

	public void setCANLOGIN(IDVariant NewValue)
	{
		ChangePropDirect(PROFCUSTOMER_CANLOGIN, NewValue,false);
	}
	public IDVariant getSHAREACCECNT()
	{
		return GetPropDirect(PROFCUSTOMER_SHAREACCECNT);
	}

	public void setSHAREACCECNT(IDVariant NewValue)
	{
		ChangePropDirect(PROFCUSTOMER_SHAREACCECNT, NewValue,false);
	}
	public IDVariant getDESCRIPTION()
	{
		return GetPropDirect(PROFCUSTOMER_DESCRIPTION);
	}

	public void setDESCRIPTION(IDVariant NewValue)
	{
		ChangePropDirect(PROFCUSTOMER_DESCRIPTION, NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public ProfCustomers()
	{
	}

	/**
	 * With a null entry point the object stays unattached until SetMainFrm is called.
	 */
	public ProfCustomers(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w,imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// A change counts only for a non-null argument, either when none is held yet or when the
		// new one is larger; for example, sizes 3 then 5 count as a change, while 5 then 3 do not.
		boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged)
		{
			// The entry point is kept from the first call, but the in-memory database below is
			// replaced each time this block runs.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The value array is allocated and filled by the metadata initialiser only once, so
			// attaching again does not clear property values.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS ];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			int i;
			// Collections are numbered from 1, and each one is given the same entry point and
			// database as the document so that its rows resolve against them.
			for (i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				{
					c.set_MainFrm(MainFrm);
					c.set_imdb(imdb);
				}
			}
			super.SetMainFrm(mainfrm,imdb);
		}
	}

	@Override
	public Object GetMainFrm(){ return MainFrm; }

	@Override
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	@Override
	public Object GetIMDB(){ return IMDB; }
	@Override
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	@Override
	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	@Override
	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	/**
	 * Any exception, including the one thrown while the entry point is still null, falls back to
	 * the base class connection.
	 */
	@Override
	public IDConnection GetDBObj(boolean Open)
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

	private static DOMDObj MDOProfCustomers;
	/**
	 * Builds the shared metadata lazily on the first call and returns the cached object after
	 * that; synchronized so concurrent first calls cannot build it twice.
	 */
	public static synchronized DOMDObj GetDOMD_ProfCustomers()
	{
		if (MDOProfCustomers != null)
			return MDOProfCustomers;

		MDOProfCustomers = new DOMDObj();
		MDOProfCustomers.ObjTag = "ProfCustomers";
		MDOProfCustomers.ObjGUID = "9E7DAF91-680F-4DB4-AA72-A227ACE5742C";
		MDOProfCustomers.UIName = "Prof Customers";
		MDOProfCustomers.Services = 0;
		MDOProfCustomers.BaseProps = 0;
		MDOProfCustomers.BaseOtherProps = 0;
		MDOProfCustomers.BaseColls = 0;
		DOMDObj BMD;
		// If the base metadata lookup fails, the exception is swallowed and BaseMD is simply left
		// unset.
		try
		{
			BMD = MyMDOInit.GetMetaData("ModuleType");
			MDOProfCustomers.BaseMD = BMD;
		}
		catch(Exception e)
		{
		}		MDOProfCustomers.DBCode = "PRO_CUSTOMERS";
		MDOProfCustomers.DBSchema = "QduezeronetDev..";
		MDOProfCustomers.SequenceCode = "PRO_CUSTOMERS_$F";
		MDOProfCustomers.DBType = 256;
		// The ~~PROFID~~ placeholders stand for the key value. The first query checks the primary
		// key, and each later one looks for rows in another table that refer to this key.
		MDOProfCustomers.AddQuery("F1C673DE-5C96-4C8D-BF15-0853BA3236CE", "PROCUSTOMERS_PK", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "~~!PROFID~~=~~PROFID~~", 1);
		MDOProfCustomers.AddQuery("938326F7-A400-431A-A4D1-7F97DE5720D8", "Articoli_FK_ART_ANAGRAFICA_PROF_ID", "select 1 from ART_ANAGRAFICA where PROF_ID=~~PROFID~~", "ART ANAGRAFICA\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("83FF3BC0-BD25-42B6-B65B-0D3A8B1C3D66", "AltreAnagrafiche_FK_CES_ANAGRAFICA_PROF_ID", "select 1 from CES_ANAGRAFICA where PROF_ID=~~PROFID~~", "Cespite\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("D1C04733-D600-4190-93EF-4BC4D5175EE5", "Privati_FK_CIT_ANAGRAFICA_PROF_ID", "select 1 from CIT_ANAGRAFICA where PROF_ID=~~PROFID~~", "CIT ANAGRAFICA\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("64F37F54-3C43-42DF-9F3A-39356982F0EB", "DOCCARTELLE_FK_DOC_CARTELLE_PRO_CUSTOMERS", "select 1 from DOC_CARTELLE where PROF_ID=~~PROFID~~", "DOC CARTELLE\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("CAE435B5-BFE5-43DE-AFDE-E0AE02792661", "Eventi_FK_EVA_TESTATA_EVENTO_PROF_ID", "select 1 from EVA_TESTATA_EVENTO where PROF_ID=~~PROFID~~", "Evento\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("B636A48C-7677-4581-866E-2C260F293641", "ClientiFornitori_FK_GCF_ANAGRAFICA_PARENT_PROF_ID", "select 1 from GCF_ANAGRAFICA where PARENT_PROF_ID=~~PROFID~~", "GCF ANAGRAFICA\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("6BBA5EAA-CE5E-4AFA-AFB3-60E9EA344275", "ClientiFornitori_FK_GCF_ANAGRAFICA_PROF_ID", "select 1 from GCF_ANAGRAFICA where PROF_ID=~~PROFID~~", "GCF ANAGRAFICA\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("B8C941A4-AFC2-4F59-AEC1-6AF170FBF244", "Funzioni_FK_MSQ_FUNZIONI_PROF_ID", "select 1 from MSQ_FUNZIONI where PROF_ID=~~PROFID~~", "Funzione\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("48830FAD-78D8-4295-9AF0-7667A88D1226", "MSQORGANIGRAMMI_FK_MSQ_ORGANIGRAMMI_PROF_ID", "select 1 from MSQ_ORGANIGRAMMI where PROF_ID=~~PROFID~~", "MSQ ORGANIGRAMMI\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("BAC46231-B62E-48F2-8761-3DF938F9175F", "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONUI", "select 1 from MSQ_PERS_FUNZIONI where PROF_ID=~~PROFID~~", "MSQ PERS FUNZIONI\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("F71A638E-064F-44D4-8843-DE3939D1D0C5", "Personale_FK_PER_ANAGRAFICA_PROF_ID", "select 1 from PER_ANAGRAFICA where PROF_ID=~~PROFID~~", "Employee\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("250A4602-EF5E-470F-A748-9131168D947E", "Progetti_FK_PRG_PROGETTI_PROF_ID", "select 1 from PRG_PROGETTI where PROF_ID=~~PROFID~~", "Progetto\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("C2612E58-3980-415D-835D-251DE1552CDE", "PROSHAREDEXTERNAL_FK__PROF_SHARED_EXTERNAL__PROF_CUSTOMERS", "select 1 from PRO_SHARED_EXTERNAL where PROF_ID=~~PROFID~~", "PRO SHARED EXTERNAL\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("6AD30F89-FD6A-45BF-8A41-F7A459DB9CB0", "SSIINDICATORI_FK_SSI_INDICATORI_PROF_ID", "select 1 from SSI_INDICATORI where PROF_ID=~~PROFID~~", "SSI INDICATORI\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("A1F71CC7-3EDD-4669-AD19-72AC4391BA4E", "SSIOBIETTIVIINDICATORI_FK_SSI_OBIETTIVI_INDICATORI_PROF_ID", "select 1 from SSI_OBIETTIVI_INDICATORI where PROF_ID=~~PROFID~~", "SSI OBIETTIVI INDICATORI\u00a7~~!PROFID~~=~~PROFID~~", 4);
		MDOProfCustomers.AddQuery("3EA0FD3A-46BF-495C-9E94-3357EDB2340F", "VFOTESTATAVAL_FK_VFO_TESTATA_VAL_PROF_ID", "select 1 from VFO_TESTATA_VAL where PROF_ID=~~PROFID~~", "VFO TESTATA VAL\u00a7~~!PROFID~~=~~PROFID~~", 4);
		// The count must match the five SetProp calls that follow, whose indexes agree with the
		// PROFCUSTOMER_* constants.
		MDOProfCustomers.SetNumProp(5);
		MDOProfCustomers.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();
		// The property object is registered before its fields are filled in; this works because
		// the metadata holds the same reference.
		MDOProfCustomers.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "PROFID";
		MDP.Name = "PROFID";
		MDP.UIName = "PROF ID";
		MDP.GUID = "46C438E7-E835-4904-B506-3633830C7E76";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "PROF_ID";
		// The only primary-key property, and the one every query above binds through ~~PROFID~~.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOProfCustomers.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "ATTIVO";
		MDP.Name = "ATTIVO";
		MDP.UIName = "ATTIVO";
		MDP.GUID = "6CA226E4-BF72-4C85-9EB7-495F3762FA20";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVO";
		MDP.Nullable = false;
		// HasDefault here and on the next two properties matches the values that InitDefaults
		// assigns.
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOProfCustomers.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "CANLOGIN";
		MDP.Name = "CANLOGIN";
		MDP.UIName = "CAN LOGIN";
		MDP.GUID = "8E5F43D2-B0D5-4CF9-BEB7-E30044FDCEB3";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "CAN_LOGIN";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOProfCustomers.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "SHAREACCECNT";
		MDP.Name = "SHAREDACCESSCNT";
		MDP.UIName = "SHARED ACCESS CNT";
		MDP.GUID = "16A0F8DC-E836-4C52-A489-6526FD9EF7DD";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SHARED_ACCESS_CNT";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOProfCustomers.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "DESCRIPTION";
		MDP.Name = "DESCRIPTION";
		MDP.UIName = "DESCRIPTION";
		MDP.GUID = "460B7F45-9994-4DF8-9636-7A5F956E3662";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 60;
		MDP.vScale = 0;
		MDP.DBCode = "DESCRIPTION";
		// The description is the property marked as describing the row.
		MDP.DescribeRow = true;
		MDOProfCustomers.SetNumColl(0);
		return MDOProfCustomers;
	}

	@Override
	public DOMDObj GetMD()
	{
		// The shared metadata goes through the connector's initialisation for the current entry
		// point before it is returned.
		DOMDObj md = GetDOMD_ProfCustomers();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	@Override
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[ProfCustomers.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	@Override
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// Local metadata is tried first and the entry point is the fallback; if both yield
			// null, the SetMainFrm call throws and the catch returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null&&MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document shares this document's entry point and in-memory database.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch(Exception e)
		{
			System.err.println("[ProfCustomers.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * These indexes are the slot numbers that the accessors, SetPropByIndex and the metadata
	 * SetProp calls use.
	 */
	public static int	PROFCUSTOMER_PROFID = 1;
	public static int	PROFCUSTOMER_ATTIVO = 2;
	public static int	PROFCUSTOMER_CANLOGIN = 3;
	public static int	PROFCUSTOMER_SHAREACCECNT = 4;
	public static int	PROFCUSTOMER_DESCRIPTION = 5;

	/**
	 * Added to BASE_VARS to size the value array in SetMainFrm, giving one slot for each of the
	 * five properties.
	 */
	public static int   MAX_VARS  = 5;

	public static int BASE_VARS = 0;
	public static int BASE_COLLS =  0  ;

	@Override
	public void InitDefaults()
	{
		// The defaults mirror the properties flagged HasDefault: ATTIVO "Y", CANLOGIN "N" and a
		// shared access count of 0; the base defaults are applied last.
		this.setATTIVO(new IDVariant("Y")); 
		this.setCANLOGIN(new IDVariant("N")); 
		this.setSHAREACCECNT(new IDVariant((long)0)); 
		super.InitDefaults();
	}

	@Override
	public void Init() throws Exception
	{
    // Defaults are set before the generic initialisation, so that step sees the populated values.
    InitDefaults();
  

	MDOInit.Init(this);
	}

	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indexes 1 to 5 go to the typed setters, and any other index is handed to the base class.
		if (Idx == PROFCUSTOMER_PROFID) setPROFID(NewValue);
		else if (Idx == PROFCUSTOMER_ATTIVO) setATTIVO(NewValue);
		else if (Idx == PROFCUSTOMER_CANLOGIN) setCANLOGIN(NewValue);
		else if (Idx == PROFCUSTOMER_SHAREACCECNT) setSHAREACCECNT(NewValue);
		else if (Idx == PROFCUSTOMER_DESCRIPTION) setDESCRIPTION(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
	}
	@Override
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex( Idx);
	}
	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex( Idx,  NewValue);
	}

	@Override
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex( Idx);
	}


	@Override
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		// The array is freshly allocated, so its first slot is null at this check and the call
		// goes to the base class implementation.
		String[] SqlText = new String[6];
		if (SqlText[0]==null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return ;    
		};

		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i]!=null)
			{
				SQL.append(SqlText[i]);
				// After the third fragment the document may add a WHERE condition, joined with "
				// where " if that fragment is empty and with " and " otherwise.
				if (i==2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant((long)2),AddWC);
					if(AddWC.stringValue().length() > 0 )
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

	@Override
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty expression for every property index.
	 */
	@Override
	public String GetDBExpr(int PropIdx)
	{
		return ("");
		
	}

	public static ProfCustomers CreateProfCustomers()
	{
		return CreateProfCustomers(null, null);
	}
	public static ProfCustomers CreateProfCustomers(Object mainfrm, Object imdb)
	{
		return CreateProfCustomers(mainfrm, imdb, null);
	}
	public static ProfCustomers CreateProfCustomers(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		ProfCustomers newobj = null;
		// With no class name registered, the factory builds this class directly; otherwise it asks
		// the application, using mainfrmCF when mainfrm is null, and returns null when neither is
		// given.
		if(ClassName == null)
		{
			newobj = new ProfCustomers((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			if(mainfrm == null)
				mainfrm = mainfrmCF;
			if(mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A dotted name is split at its last dot; for example "a.b.Cls" finds component
				// "a.b" and creates "Cls" there. The created document must be a ProfCustomers, or
				// the cast throws.
				if(ClassName.lastIndexOf('.') == -1)
				{
					newobj = (ProfCustomers)app.CreateDocument(ClassName);
				}
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp!=null)
					{
						newobj = (ProfCustomers) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else
					{
						// When the component is not found, an error and the class name go to the
						// application's message object, and the factory returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateProfCustomers", "Can't find component " + CompNameSpace + " while handling ProfCustomers class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Shared by every caller of the factory; set through the synchronized setter.
	 */
	private static String ClassName = null;  
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		// The metadata is static and shared, so the property object is locked while its concept is
		// written.
		DOMDObj MD = GetDOMD_ProfCustomers();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	// Show form
	@Override
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();

		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name; if it ends up empty, no form is opened and null is
		// returned.
		OnShow(ClassName);

		if(ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof ProfCustomers; 
	}

	public static String GetClassName(boolean FullName)
	{
		// Without the full name, the package prefix is stripped when Glb reports one, so
		// "ValleRio.ProfCustomers" becomes "ProfCustomers".
		return FullName ? ProfCustomers.class.getName() : (Glb.ClassWithPackage(ProfCustomers.class) ? ProfCustomers.class.getName().substring(ProfCustomers.class.getPackage().getName().length() + 1) : ProfCustomers.class.getName());
	}

	@Override
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	@Override
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	
}

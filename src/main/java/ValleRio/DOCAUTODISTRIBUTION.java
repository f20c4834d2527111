/*
 * Defines a document class for rows of the DOC_AUTO_DISTRIBUTION table, holding seven properties
 * that link a CARTELLA record to a ListaDiDistribuzione record, along with three one-character
 * flags and a notes field. A lazily built, shared DOMDObj describes the table, its columns, its
 * key and its foreign-key checks, and each instance reads and writes its values through indexed
 * accessors. SetMainFrm must run before most work, because it allocates the value array,
 * initializes through MyMDOInit and binds the entry point and in-memory database that the helper
 * getters, GetDBObj and CreateDocument read. Static factories either construct instances directly
 * or, once SetClassName has been called, route creation through the application or a named
 * component.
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

/*<GENERATED>*/
public class DOCAUTODISTRIBUTION extends IDDocument
{	//DOC_AUTO_DISTRIBUTION
	/*<PROPERTIES>*/
	public static int DOCAUTODISTR_IDDOCAUTODIS = 1;
	/**
	 * Indexes run from 1 to 7 and must match the SetProp positions in the metadata and the
	 * branches in SetPropByIndex.
	 */
	public static int DOCAUTODISTR_IDCARTELLA = 2;
	public static int DOCAUTODISTR_IDLISTADISTR = 3;
	public static int DOCAUTODISTR_ATTIVA = 4;
	public static int DOCAUTODISTR_PROPATOCHILD = 5;
	public static int DOCAUTODISTR_NOTES = 6;
	public static int DOCAUTODISTR_SENDMESSAGE = 7;

	/**
	 * MAX_VARS plus BASE_VARS sizes the aVars array allocated in SetMainFrm, which gives seven
	 * slots while BASE_VARS is zero.
	 */
	public static int MAX_VARS = 7;
	/*</PROPERTIES>*/

	public static int BASE_VARS = 0;

	public static int BASE_COLLS = 0;

	/**
	 * Assigned only by the first SetMainFrm call made while it is null, and never replaced
	 * afterwards; the helper getters return null or do nothing until then.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Can be replaced by a later SetMainFrm call whose database reports a larger DBSize than the
	 * current one.
	 */
	private IMDBObj IMDB;

	public IDVariant getIDDOCAUTODIS() { return GetPropDirect(DOCAUTODISTR_IDDOCAUTODIS); }
	public void setIDDOCAUTODIS(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_IDDOCAUTODIS, NewValue, false); }
	public IDVariant getIDCARTELLA() { return GetPropDirect(DOCAUTODISTR_IDCARTELLA); }
	public void setIDCARTELLA(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_IDCARTELLA, NewValue, false); }
	public IDVariant getIDLISTADISTR() { return GetPropDirect(DOCAUTODISTR_IDLISTADISTR); }
	public void setIDLISTADISTR(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_IDLISTADISTR, NewValue, false); }
	public IDVariant getATTIVA() { return GetPropDirect(DOCAUTODISTR_ATTIVA); }
	public void setATTIVA(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_ATTIVA, NewValue, false); }
	public IDVariant getPROPATOCHILD() { return GetPropDirect(DOCAUTODISTR_PROPATOCHILD); }
	public void setPROPATOCHILD(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_PROPATOCHILD, NewValue, false); }
	public IDVariant getNOTES() { return GetPropDirect(DOCAUTODISTR_NOTES); }
	public void setNOTES(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_NOTES, NewValue, false); }
	public IDVariant getSENDMESSAGE() { return GetPropDirect(DOCAUTODISTR_SENDMESSAGE); }
	public void setSENDMESSAGE(IDVariant NewValue) { ChangePropDirect(DOCAUTODISTR_SENDMESSAGE, NewValue, false); }

	/*<FUNCTIONS>*/
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public DOCAUTODISTRIBUTION() { }

	/**
	 * A null entry point leaves the instance unbound, so SetMainFrm has to be called later before
	 * the helpers return anything.
	 */
	public DOCAUTODISTRIBUTION(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w!=null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinding happens for a new non-null database only if none is held yet or the new one is
		// larger, e.g. a current DBSize of 10 is replaced by 12 but not by 8.
		boolean IMDBChanged = (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm==null || IMDBChanged)
		{
			// Keeps the first entry point, so later calls can swap the database but not the frame.
			if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;

			// The value array and MyMDOInit initialization happen once per instance, on the first
			// call that gets past the check above.
			if (aVars==null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// Each collection reported by the metadata gets the same frame and database as its
			// owner.
			DOMDObj MD = GetMD();
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			super.SetMainFrm(mainfrm, imdb);
		}
	}
	public Object GetMainFrm() { return MainFrm; }
	public IDDocHelper GetDocHelper() { return (MainFrm != null ? MainFrm.DocHelper : null); }
	public Object GetIMDB() { return IMDB; }
	public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
	public LinkedList GetModifiedList() { return (MainFrm != null ? MainFrm.DOModifiedList : null); }
	public HashMap GetSchemaCache() { return (MainFrm != null ? MainFrm.SchemaCache : null); }
	/**
	 * Any exception, including one raised because MainFrm or QualibusObject is unset, falls back
	 * to the superclass connection lookup.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch (Exception e) { return super.GetDBObj(Open); }
	}

	private static DOMDObj MDODOCAUTODISTRIBUTION = null;

	/**
	 * Builds the shared metadata on the first call and returns the cached object afterwards; being
	 * synchronized, concurrent first callers wait instead of building it twice.
	 */
	public static synchronized DOMDObj GetDOMD_DOCAUTODISTRIBUTION()
	{
		if (MDODOCAUTODISTRIBUTION != null) return MDODOCAUTODISTRIBUTION;

		MDODOCAUTODISTRIBUTION = new DOMDObj();
		MDODOCAUTODISTRIBUTION.ObjTag = "DOCAUTODISTRIBUTION";
		MDODOCAUTODISTRIBUTION.ObjGUID = "1D78C1E5-56B8-4B7D-8FB7-AF6B67859ED1";
		MDODOCAUTODISTRIBUTION.UIName = "DOC AUTO DISTRIBUTION";
		MDODOCAUTODISTRIBUTION.Services = 0;
		MDODOCAUTODISTRIBUTION.BaseProps = 0;
		MDODOCAUTODISTRIBUTION.BaseOtherProps = 0;
		MDODOCAUTODISTRIBUTION.BaseColls = 0;
		MDODOCAUTODISTRIBUTION.DBCode = "DOC_AUTO_DISTRIBUTION";
		MDODOCAUTODISTRIBUTION.DBSchema = "QduezeronetDev..";
		MDODOCAUTODISTRIBUTION.SequenceCode = "DOC_AUTO_DISTRIBUTION_ID_DOC_AUTO_DISTRIBUTION";
		MDODOCAUTODISTRIBUTION.DBType = 0x100;

		// The ~~NAME~~ placeholders use the property Name values, not the ObjTag values; e.g.
		// IDLISTADISTRIB is the Name of property 3, whose ObjTag is IDLISTADISTR.
		MDODOCAUTODISTRIBUTION.AddQuery("1467D64E-60A6-4D1F-AC70-AE013FE17D6B", "DOCAUTODISTRIBUTION_PK", "select 1 from DOC_AUTO_DISTRIBUTION where ID_DOC_AUTO_DISTRIBUTION=~~IDDOCAUTODISTRIBUTION~~", "~~!IDDOCAUTODISTRIBUTION~~=~~IDDOCAUTODISTRIBUTION~~", 1);
		// Both foreign-key queries select from the referenced table by the linked id, so a row is
		// returned only when the referenced record exists.
		MDODOCAUTODISTRIBUTION.AddQuery("34A002C1-8F60-454F-87E7-BDBC03A16F02", "DOCAUTODISTRIBUTION_FK_DOC_AUTO_DISTRIBUTION_DOC_CARTELLE", "select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLA~~", "DOC CARTELLE\247~~!IDCARTELLA~~=~~IDCARTELLA~~", 3);
		MDODOCAUTODISTRIBUTION.AddQuery("60DB8E24-9E1E-46A6-81EC-CF656237A580", "DOCAUTODISTRIBUTION_FK_DOC_AUTO_DISTRIBUTION_DOC_LISTE_DISTRIB_TESTATA", "select 1 from DOC_LISTE_DISTRIB_TESTATA where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~", "DOC LISTE DISTRIB TESTATA\247~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~", 3);

		// This count must equal the number of SetProp calls below and MAX_VARS.
		MDODOCAUTODISTRIBUTION.SetNumProp (7);
		MDODOCAUTODISTRIBUTION.SetNumOtherProp( 0 );

		DOMDProp MDP;
		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDDOCAUTODIS";
		MDP.Name = "IDDOCAUTODISTRIBUTION";
		MDP.UIName = "ID DOC AUTO DISTRIBUTION";
		MDP.GUID = "A089B30A-29A8-48C5-B71E-F25BBECF6BED";
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0;
		MDP.DBCode = "ID_DOC_AUTO_DISTRIBUTION";
		// The only key column, marked as a counter and tied to the SequenceCode set above.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDCARTELLA";
		MDP.Name = "IDCARTELLA";
		MDP.UIName = "ID CARTELLA";
		MDP.GUID = "4F2F04DD-9FCA-47C5-82E7-8A668576F6FF";
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0;
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("CARTELLA", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_DOC_AUTO_DISTRIBUTION_DOC_CARTELLE");
		// Pairs the linked document's id property with this document's IDCARTELLA slot at link
		// position 0.
		DOC.SetLinkedProp(0, CARTELLA.CARTELLA_IDCARTELLA, DOCAUTODISTR_IDCARTELLA);
		MDP.DBCode = "ID_CARTELLA";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDLISTADISTR";
		MDP.Name = "IDLISTADISTRIB";
		MDP.UIName = "ID LISTA DISTRIB";
		MDP.GUID = "3AEB9F86-BF43-4654-9F7F-5FCE2AE731F3";
		MDP.Visible = true; 
		MDP.DataType = 1; 
		MDP.MaxLength = 10; 
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("ListaDiDistribuzione", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_DOC_AUTO_DISTRIBUTION_DOC_LISTE_DISTRIB_TESTATA");
		// Same pairing as above, mapping the linked list's id property onto slot 3 of this
		// document.
		DOC.SetLinkedProp(0, ListaDiDistribuzione.LISTADIDISTR_IDLISTADISTR, DOCAUTODISTR_IDLISTADISTR);
		MDP.DBCode = "ID_LISTA_DISTRIB";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "ATTIVA";
		MDP.Name = "ATTIVA";
		MDP.UIName = "ATTIVA";
		MDP.GUID = "C0629677-E93A-4435-BF30-3952B974323A";
		MDP.Visible = true; 
		MDP.DataType = 12; 
		MDP.MaxLength = 1; 
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVA";
		MDP.Nullable = false;
		// ATTIVA, PROPATOCHILD and SENDMESSAGE are the three properties flagged HasDefault, and
		// InitDefaults gives each of them its value.
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "PROPATOCHILD";
		MDP.Name = "PROPAGATETOCHILDREN";
		MDP.UIName = "PROPAGATE TO CHILDREN";
		MDP.GUID = "095B4E3F-1445-40BC-B6F5-7768BF07FBD3";
		MDP.Visible = true; 
		MDP.DataType = 12; 
		MDP.MaxLength = 1; 
		MDP.vScale = 0;
		MDP.DBCode = "PROPAGATE_TO_CHILDREN";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "NOTES";
		MDP.Name = "NOTES";
		MDP.UIName = "NOTES";
		MDP.GUID = "C2568D5B-96DB-45AB-804E-F71A2CD4BE2F";
		MDP.Visible = true; 
		MDP.DataType = 5; 
		MDP.MaxLength = 2048; 
		MDP.vScale = 0;
		MDP.DBCode = "NOTES";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDODOCAUTODISTRIBUTION.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "SENDMESSAGE";
		MDP.Name = "SENDMESSAGE";
		MDP.UIName = "SEND MESSAGE";
		MDP.GUID = "FF185D60-C730-4D1C-9013-4B28C9C16E0A";
		MDP.Visible = true; 
		MDP.DataType = 12; 
		MDP.MaxLength = 1; 
		MDP.vScale = 0;
		MDP.DBCode = "SEND_MESSAGE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDODOCAUTODISTRIBUTION.SetNumColl(0);

		return MDODOCAUTODISTRIBUTION;
	}

	/**
	 * Each call runs IOTConnector.InitMetadata on the shared static metadata with this instance's
	 * frame, so every instance works on the same DOMDObj.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_DOCAUTODISTRIBUTION();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Returns null and prints to stderr when MyMDOInit fails to supply metadata for the given
	 * name.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{ return MyMDOInit.GetMetaData(ClassName); }
		catch (Exception e)
		{
			System.err.println("[DOCAUTODISTRIBUTION.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and falls back to the frame's factory; if any step throws, including
	 * binding a null result, the error is printed and null is returned.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[DOCAUTODISTRIBUTION.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * Sets ATTIVA and PROPATOCHILD to "N" and SENDMESSAGE to "Y", each fitting the MaxLength of 1
	 * declared in the metadata, before the superclass applies its own defaults.
	 */
	public void InitDefaults()
	{
		/*<INITDEFAULTS>*/
setATTIVA(new IDVariant("N"));
setPROPATOCHILD(new IDVariant("N"));
setSENDMESSAGE(new IDVariant("Y"));
		/*</INITDEFAULTS>*/
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs, so that initialization sees the preset flag
	 * values.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Dispatches indexes 1 to 7 to the typed setters and hands any other index to the superclass.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == DOCAUTODISTR_IDDOCAUTODIS) setIDDOCAUTODIS(NewValue);
		else if (Idx == DOCAUTODISTR_IDCARTELLA) setIDCARTELLA(NewValue);
		else if (Idx == DOCAUTODISTR_IDLISTADISTR) setIDLISTADISTR(NewValue);
		else if (Idx == DOCAUTODISTR_ATTIVA) setATTIVA(NewValue);
		else if (Idx == DOCAUTODISTR_PROPATOCHILD) setPROPATOCHILD(NewValue);
		else if (Idx == DOCAUTODISTR_NOTES) setNOTES(NewValue);
		else if (Idx == DOCAUTODISTR_SENDMESSAGE) setSENDMESSAGE(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
	}

	/*<OTHERPROPGETTER>*/
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	/*</OTHERPROPGETTER>*/

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	/*</FUNCTIONS>*/

	/*<MASTERQUERY>*/
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{ //DOC_AUTO_DISTRIBUTION

	}
	/*</MASTERQUERY>*/

	/*<VALUESOURCE>*/
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{ //DOC_AUTO_DISTRIBUTION...

		String[] SqlText = new String[6];

		// A null first slot sends the whole call to the superclass implementation.
		if (SqlText[0] == null) { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; }

		StringBuffer SQL = new StringBuffer();
		// Joins the non-null parts in order; slot 2 is the WHERE part, and after it is appended
		// OnSQLQuery with type 2 may return an extra condition.
		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2) /*WHERE*/
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						// An empty WHERE part gets " where " before the extra condition and a
						// non-empty one gets " and ", e.g. an empty slot 2 with the condition A=1
						// gives " where A=1".
						if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	/*</VALUESOURCE>*/

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/*<DBEXPR>*/
	public String GetDBExpr(int PropIdx) { return ""; }
	/*</DBEXPR>*/

	public static DOCAUTODISTRIBUTION CreateDOCAUTODISTRIBUTION() { return CreateDOCAUTODISTRIBUTION(null, null); }
	public static DOCAUTODISTRIBUTION CreateDOCAUTODISTRIBUTION(Object mainfrm, Object imdb)
	{ return CreateDOCAUTODISTRIBUTION(mainfrm, imdb, null); }
	/**
	 * When both mainfrm and mainfrmCF are null and a class name is set, no object is created and
	 * null is returned.
	 */
	public static DOCAUTODISTRIBUTION CreateDOCAUTODISTRIBUTION(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		DOCAUTODISTRIBUTION newobj = null;
		// Without a registered class name the class is constructed directly, skipping any
		// application or component factory.
		if (ClassName == null)
			newobj = new DOCAUTODISTRIBUTION((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// An undotted name is created by the application itself; a dotted name such as
				// Comp.Doc splits into the namespace Comp and the document name Doc.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (DOCAUTODISTRIBUTION)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (DOCAUTODISTRIBUTION)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// An unknown component is recorded as a message with the class name as a
						// parameter, and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateDOCAUTODISTRIBUTION", "Can't find component " + CompNameSpace + " while handling DOCAUTODISTRIBUTION class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Shared by all callers; while null, the factories build this class directly.
	 */
	private static String ClassName = null;
	public static synchronized void SetClassName(String cn) { ClassName = cn; }

	/**
	 * Changes the Concept on the shared metadata, so every instance sees it; the lock is taken on
	 * the property object only.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_DOCAUTODISTRIBUTION();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) { MPR.Concept = Concept.stringValue(); }
	}
	
	/**
	 * OnShow may replace the form name taken from the metadata, and an empty result means no form
	 * is opened and null is returned.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) 
	{ 
		return (obj instanceof DOCAUTODISTRIBUTION); 
	}
	/**
	 * FullName returns the qualified name; otherwise, when Glb.ClassWithPackage is true, the
	 * package prefix and its dot are removed, so ValleRio.DOCAUTODISTRIBUTION becomes
	 * DOCAUTODISTRIBUTION.
	 */
	public static String GetClassName(boolean FullName)
	{ 
		return (FullName ? DOCAUTODISTRIBUTION.class.getName() : 
		Glb.ClassWithPackage(DOCAUTODISTRIBUTION.class) ? DOCAUTODISTRIBUTION.class.getName().substring(DOCAUTODISTRIBUTION.class.getPackage().getName().length() + 1) : 
		DOCAUTODISTRIBUTION.class.getName()); 
	}

	/**
	 * Forwards the query result to the frame's DocHelper when one is set, and does nothing
	 * otherwise.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		 if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{ 
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/*</GENERATED>*/

}

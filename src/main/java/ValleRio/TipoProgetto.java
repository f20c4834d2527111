/*
 * Wraps one row of the PRG_TIPI_PROGETTO table as a document with sixteen IDVariant properties,
 * each addressed by an index constant from 1 to 16. One static metadata object is built lazily by
 * GetDOMD_TipoProgetto and shared by all instances. It records each column's tag, database code,
 * key flag and nullability, and GetMD passes it to the framework on every call. SetMainFrm
 * attaches an instance to an entry point and an in-memory database, which GetDBObj,
 * CreateDocument, Show and OnInit then read. New instances come from the CreateTipoProgetto
 * factory, which either constructs this class directly or, once SetClassName has been called, asks
 * the application or a named component to create the document.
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

/**
 * Extends ModuleType, which receives every index, collection and hook that this class does not
 * handle itself.
 */
public class TipoProgetto extends ModuleType {
	
	/**
	 * Entry point set by the first SetMainFrm call and never replaced by later calls. While it is
	 * null, GetDocHelper, GetModifiedList and GetSchemaCache return null.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database last accepted by SetMainFrm. It is replaced only by one that reports a
	 * larger DBSize.
	 */
	private IMDBObj IMDB;
	/**
	 * Class name stored by SetClassName. While it is null, CreateTipoProgetto constructs this
	 * class directly instead of asking the application or a component.
	 */
	private static String ClassName = null;
	/**
	 * Property indices that match the Index given to each DOMDProp in GetDOMD_TipoProgetto and the
	 * branches of SetPropByIndex. Index 1 is the primary key column.
	 */
	public static int	TIPOPROGETTO_IDTIPOPROGET = 1;
	public static int	TIPOPROGETTO_DESCTIPOPROG = 2;
	public static int	TIPOPROGETTO_CLIENTE = 3;
	public static int	TIPOPROGETTO_ARTICOLO = 4;
	public static int	TIPOPROGETTO_ATTIVO = 5;
	public static int	TIPOPROGETTO_SEQUENZA = 6;
	public static int	TIPOPROGETTO_VISREQUISITI = 7;
	public static int	TIPOPROGETTO_VISFASI = 8;
	public static int	TIPOPROGETTO_VISEVENTI = 9;
	public static int	TIPOPROGETTO_VISCOSTI = 10;
	public static int	TIPOPROGETTO_VISDOCUMENTI = 11;
	public static int	TIPOPROGETTO_VISATTIVITA = 12;
	public static int	TIPOPROGETTO_SHOWCUSTOMDA = 13;
	public static int	TIPOPROGETTO_SHOWREFERENC = 14;
	public static int	TIPOPROGETTO_LINKREVISION = 15;
	public static int	TIPOPROGETTO_VISINTERFACC = 16;
	/**
	 * Number of properties. With BASE_VARS at 0, it sizes the aVars array to 16 slots in
	 * SetMainFrm.
	 */
	public static int	MAX_VARS = 16;
	public static int	BASE_VARS = 0;
	public static int	BASE_COLLS = 0;

	/**
	 * Metadata shared by all instances. GetDOMD_TipoProgetto creates it once and returns the
	 * cached object afterwards.
	 */
	private static DOMDObj MDOTipoProgetto;

	/**
	 * Each getter and setter pair reads or writes the slot named by its index constant, so
	 * renumbering a constant changes which value it addresses.
	 */
	public IDVariant getIDTIPOPROGET() {
	 return GetPropDirect(TIPOPROGETTO_IDTIPOPROGET);
	}
	public void setIDTIPOPROGET(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_IDTIPOPROGET, NewValue, false);
	}
	public IDVariant getDESCTIPOPROG() {
	 return GetPropDirect(TIPOPROGETTO_DESCTIPOPROG);
	}
	public void setDESCTIPOPROG(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_DESCTIPOPROG, NewValue, false);
	}
	public IDVariant getCLIENTE() {
	 return GetPropDirect(TIPOPROGETTO_CLIENTE);
	}
	public void setCLIENTE(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_CLIENTE, NewValue, false);
	}
	public IDVariant getARTICOLO() {
	 return GetPropDirect(TIPOPROGETTO_ARTICOLO);
	}
	public void setARTICOLO(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_ARTICOLO, NewValue, false);
	}
	public IDVariant getATTIVO() {
	 return GetPropDirect(TIPOPROGETTO_ATTIVO);
	}
	public void setATTIVO(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_ATTIVO, NewValue, false);
	}
	public IDVariant getSEQUENZA() {
	 return GetPropDirect(TIPOPROGETTO_SEQUENZA);
	}
	public void setSEQUENZA(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_SEQUENZA, NewValue, false);
	}
	public IDVariant getVISREQUISITI() {
	 return GetPropDirect(TIPOPROGETTO_VISREQUISITI);
	}
	public void setVISREQUISITI(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISREQUISITI, NewValue, false);
	}
	public IDVariant getVISFASI() {
	 return GetPropDirect(TIPOPROGETTO_VISFASI);
	}
	public void setVISFASI(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISFASI, NewValue, false);
	}
	public IDVariant getVISEVENTI() {
	 return GetPropDirect(TIPOPROGETTO_VISEVENTI);
	}
	public void setVISEVENTI(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISEVENTI, NewValue, false);
	}
	public IDVariant getVISCOSTI() {
	 return GetPropDirect(TIPOPROGETTO_VISCOSTI);
	}
	public void setVISCOSTI(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISCOSTI, NewValue, false);
	}
	public IDVariant getVISDOCUMENTI() {
	 return GetPropDirect(TIPOPROGETTO_VISDOCUMENTI);
	}
	public void setVISDOCUMENTI(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISDOCUMENTI, NewValue, false);
	}
	public IDVariant getVISATTIVITA() {
	 return GetPropDirect(TIPOPROGETTO_VISATTIVITA);
	}
	public void setVISATTIVITA(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISATTIVITA, NewValue, false);
	}
	public IDVariant getSHOWCUSTOMDA() {
	 return GetPropDirect(TIPOPROGETTO_SHOWCUSTOMDA);
	}
	public void setSHOWCUSTOMDA(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_SHOWCUSTOMDA, NewValue, false);
	}
	public IDVariant getSHOWREFERENC() {
	 return GetPropDirect(TIPOPROGETTO_SHOWREFERENC);
	}
	public void setSHOWREFERENC(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_SHOWREFERENC, NewValue, false);
	}
	public IDVariant getLINKREVISION() {
	 return GetPropDirect(TIPOPROGETTO_LINKREVISION);
	}
	public void setLINKREVISION(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_LINKREVISION, NewValue, false);
	}
	public IDVariant getVISINTERFACC() {
	 return GetPropDirect(TIPOPROGETTO_VISINTERFACC);
	}
	public void setVISINTERFACC(IDVariant NewValue) {
	 ChangePropDirect(TIPOPROGETTO_VISINTERFACC, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {}

	public TipoProgetto() {
	}

	/**
	 * Attaches only when an entry point is given. With null, the object stays detached until
	 * SetMainFrm is called.
	 */
	public TipoProgetto(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}


	/**
	 * Example: while MainFrm is null, the call always reinitialises. Afterwards, a database of
	 * size 20 replacing one of size 10 reinitialises again, while one of size 10 or 5 is ignored,
	 * as is a call with imdb null.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Reinitialise on first attach or when a larger in-memory DB is supplied
		boolean IMDBChanged =
			imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if ((MainFrm==null) || IMDBChanged)
		{
			// MainFrm keeps the first entry point, so accepting a larger database never switches
			// entry points.
			if (MainFrm==null)
			 MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;

			// The aVars array and the MyMDOInit.Initialize call happen only once, so a later
			// reattachment keeps the current property values.
			if (aVars==null)
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Points each collection declared by the metadata at the new entry point and database.
			// The metadata built in this class declares zero collections.
			for (int i=1; i<=MD.GetNumColl(); i++)
			{
			 IDCollection c = GetCollByIndex(i);
			 c.set_MainFrm(MainFrm);
			 c.set_imdb(imdb);
			}
			// The base class is notified last, after this object's own fields and collections are
			// set.
			super.SetMainFrm(mainfrm, imdb);
}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * This accessor and the ones below return the entry point's shared object, or null when no
	 * entry point is attached.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	/**
	 * Only raises the entry point's refresh flag. Without an entry point, the request is dropped.
	 */
	public void RefreshUI()
	{
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		return null;
	}

	/**
	 * Open selects DBO() over GetDB() on the entry point's QualibusObject. Any exception,
	 * including one caused by a null MainFrm, falls back to the base class connection.
	 */
	public IDConnection GetDBObj (boolean Open)
	{
		try
		{
			return Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}



	/**
	 * Builds the metadata once and caches it. The method is synchronized so that concurrent first
	 * calls cannot build two copies; later calls return the cached object unchanged.
	 */
	public synchronized static DOMDObj GetDOMD_TipoProgetto()
{
if (MDOTipoProgetto!=null)
 return MDOTipoProgetto;
MDOTipoProgetto = new DOMDObj();
		MDOTipoProgetto.ObjTag = "TipoProgetto";
		MDOTipoProgetto.ObjGUID = "96609621-7D4D-437B-BC1E-36A18CB578F3";
		MDOTipoProgetto.UIName = "Tipo Progetto";
		MDOTipoProgetto.Services = 0;
		MDOTipoProgetto.BaseProps = 0;
		MDOTipoProgetto.BaseOtherProps = 0;
		MDOTipoProgetto.BaseColls = 0;
	    // If the base metadata cannot be loaded, the exception is dropped and BaseMD stays unset,
	    // so the build still completes.
	    try {MDOTipoProgetto.BaseMD = MyMDOInit.GetMetaData("ModuleType");} catch (Exception e) {}
		MDOTipoProgetto.DBCode = "PRG_TIPI_PROGETTO";
		MDOTipoProgetto.DBSchema = "QduezeronetDev..";
		MDOTipoProgetto.SequenceCode = "PRG_TIPI_PROGETTO_$F";
		MDOTipoProgetto.DBType = 256;
		// Both queries take the key value through ~~IDTIPOPROGETTO~~ tokens. The second checks
		// PRG_PROGETTI for rows that reference this key through ID_TIPO_PROGETTO.
		MDOTipoProgetto.AddQuery("3AA2DAFF-B2CC-42FF-BD80-5C41F492942C","PRGTIPIPROGETTO_PK","select 1 from PRG_TIPI_PROGETTO where ID_TIPO_PROGETTO=~~IDTIPOPROGETTO~~","~~!IDTIPOPROGETTO~~=~~IDTIPOPROGETTO~~",1);
		MDOTipoProgetto.AddQuery("35D9ADD3-198C-460F-A45E-D539CDD0A959","Progetti_FK_PRG_PROGETTI02","select 1 from PRG_PROGETTI where ID_TIPO_PROGETTO=~~IDTIPOPROGETTO~~","Progetto\u00a7~~!IDTIPOPROGETTO~~=~~IDTIPOPROGETTO~~",4);
		// Sixteen properties are declared, numbered 1 to 16 through SetProp and Index, matching
		// the TIPOPROGETTO_ constants.
		MDOTipoProgetto.SetNumProp(16);
		MDOTipoProgetto.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTIPOPROGET";
		MDP.Name = "IDTIPOPROGETTO";
		MDP.UIName = "ID TIPO PROGETTO";
		MDP.GUID = "83ABCB47-0093-443B-AF12-5F403713023A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPO_PROGETTO";
		// The only primary key column. OnInit fills it from a sequence.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DESCTIPOPROG";
		MDP.Name = "DESCRTIPOPROGETTO";
		MDP.UIName = "DESCR TIPO PROGETTO";
		MDP.GUID = "50DC3286-E153-421F-9960-1127B301668C";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TIPO_PROGETTO";
		MDP.Nullable = false;
		// The description is the only column flagged to describe the row.
		MDP.DescribeRow = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "CLIENTE";
		MDP.Name = "CLIENTE";
		MDP.UIName = "CLIENTE";
		MDP.GUID = "B6E4B815-497B-4CD1-9316-F7A1F01D09B9";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "CLIENTE";
		MDP.Nullable = false;
		// HasDefault is set on exactly the six properties that InitDefaults assigns: CLIENTE,
		// ARTICOLO, ATTIVO, SHOWCUSTOMDA, SHOWREFERENC and LINKREVISION.
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "ARTICOLO";
		MDP.Name = "ARTICOLO";
		MDP.UIName = "ARTICOLO";
		MDP.GUID = "E799F694-BB9B-4D09-80DB-9681F6918DE4";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ARTICOLO";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "ATTIVO";
		MDP.Name = "ATTIVO";
		MDP.UIName = "ATTIVO";
		MDP.GUID = "7CC61D23-7D58-460B-97C7-10D4B26F0E28";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVO";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "SEQUENZA";
		MDP.Name = "SEQUENZA";
		MDP.UIName = "SEQUENZA";
		MDP.GUID = "4DF4A26D-14E4-4604-B4FB-AB5AD6864794";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SEQUENZA";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "VISREQUISITI";
		MDP.Name = "VISREQUISITI";
		MDP.UIName = "VIS REQUISITI";
		MDP.GUID = "1B2F107F-53C0-4549-B717-2F5AD33DB6F3";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_REQUISITI";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "VISFASI";
		MDP.Name = "VISFASI";
		MDP.UIName = "VIS FASI";
		MDP.GUID = "5F85A452-2B78-44E0-BD63-EE1C7F8D8A0B";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_FASI";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "VISEVENTI";
		MDP.Name = "VISEVENTI";
		MDP.UIName = "VIS EVENTI";
		MDP.GUID = "693E089E-4629-4F16-99E6-49937A565E3F";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_EVENTI";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "VISCOSTI";
		MDP.Name = "VISCOSTI";
		MDP.UIName = "VIS COSTI";
		MDP.GUID = "56AD90AF-44E9-487B-8A5D-8EC745298285";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_COSTI";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "VISDOCUMENTI";
		MDP.Name = "VISDOCUMENTI";
		MDP.UIName = "VIS DOCUMENTI";
		MDP.GUID = "9EE692FD-050C-463F-A9C2-9CC5047E90D9";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_DOCUMENTI";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "VISATTIVITA";
		MDP.Name = "VISATTIVITA";
		MDP.UIName = "VIS ATTIVITA";
		MDP.GUID = "2E4D900D-779F-4CA1-9971-FCA6DA9D422E";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_ATTIVITA";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "SHOWCUSTOMDA";
		MDP.Name = "SHOWCUSTOMDATA";
		MDP.UIName = "SHOW CUSTOMDATA";
		MDP.GUID = "3A976843-7E3A-41E7-8040-B125CB5825A1";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "SHOW_CUSTOMDATA";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(14, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "SHOWREFERENC";
		MDP.Name = "SHOWREFERENCES";
		MDP.UIName = "SHOW REFERENCES";
		MDP.GUID = "2883FB7C-3366-41BF-87B1-2410D0B0409C";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "SHOW_REFERENCES";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(15, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "LINKREVISION";
		MDP.Name = "LINKREVISION";
		MDP.UIName = "LINK REVISION";
		MDP.GUID = "71C71AA0-8076-4526-BF6D-CE6FCCDA5EA9";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "LINK_REVISION";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoProgetto.SetProp(16, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "VISINTERFACC";
		MDP.Name = "VISINTERFACCE";
		MDP.UIName = "VIS INTERFACCE";
		MDP.GUID = "7238640C-C9AA-4B6E-9D52-51D78824948C";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VIS_INTERFACCE";
		MDP.Nullable = false;
		// No collections are declared, so the GetCollByIndex override has nothing of its own to
		// return.
		MDOTipoProgetto.SetNumColl(0);
	return MDOTipoProgetto;
}

	/**
	 * Passes the shared metadata, together with the entry point, to IOTConnector.InitMetadata on
	 * every call before returning it. A change made through one instance is therefore seen by all
	 * instances.
	 */
	public DOMDObj GetMD()

	{
		DOMDObj md = GetDOMD_TipoProgetto();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
}

	/**
	 * Looks up another class's metadata by name. Failures are printed to standard error and
	 * produce null.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try {return MyMDOInit.GetMetaData(ClassName);}
		catch (Exception e) {System.err.println("[TipoProgetto.GetMD] Exception while computing MetaData: "+e); return null;}
	}

	/**
	 * Tries MyMDOInit first and the entry point second. If both yield null, the SetMainFrm call on
	 * null throws and the catch returns null; otherwise the document is attached to this object's
	 * entry point and database.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d==null) && (MainFrm!=null))
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {System.err.println("[TipoProgetto.CreateDocument] Exception while creating document: "+e); return null;}
	}

	/**
	 * Sets the six HasDefault columns before the base defaults run. OnInit later assigns different
	 * values to several of them, for example CLIENTE is Y here but N there.
	 */
	public void InitDefaults()
{
	setCLIENTE(new IDVariant("Y"));
	setARTICOLO(new IDVariant("Y"));
	setATTIVO(new IDVariant("Y"));
	setSHOWCUSTOMDA(new IDVariant("Y"));
	setSHOWREFERENC(new IDVariant("N"));
	setLINKREVISION(new IDVariant("N"));
super.InitDefaults();
}
	/**
	 * Defaults are applied before MDOInit.Init, so any value that call sets takes precedence over
	 * them.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Routes indices 1 to 16 to the matching setter. Any other index, including 0 or a negative
	 * one, goes to the base class.
	 */
	public void SetPropByIndex(int Idx,IDVariant NewValue)
	{
		if (Idx==TIPOPROGETTO_IDTIPOPROGET) setIDTIPOPROGET(NewValue);
		else if (Idx==TIPOPROGETTO_DESCTIPOPROG) setDESCTIPOPROG(NewValue);
		else if (Idx==TIPOPROGETTO_CLIENTE) setCLIENTE(NewValue);
		else if (Idx==TIPOPROGETTO_ARTICOLO) setARTICOLO(NewValue);
		else if (Idx==TIPOPROGETTO_ATTIVO) setATTIVO(NewValue);
		else if (Idx==TIPOPROGETTO_SEQUENZA) setSEQUENZA(NewValue);
		else if (Idx==TIPOPROGETTO_VISREQUISITI) setVISREQUISITI(NewValue);
		else if (Idx==TIPOPROGETTO_VISFASI) setVISFASI(NewValue);
		else if (Idx==TIPOPROGETTO_VISEVENTI) setVISEVENTI(NewValue);
		else if (Idx==TIPOPROGETTO_VISCOSTI) setVISCOSTI(NewValue);
		else if (Idx==TIPOPROGETTO_VISDOCUMENTI) setVISDOCUMENTI(NewValue);
		else if (Idx==TIPOPROGETTO_VISATTIVITA) setVISATTIVITA(NewValue);
		else if (Idx==TIPOPROGETTO_SHOWCUSTOMDA) setSHOWCUSTOMDA(NewValue);
		else if (Idx==TIPOPROGETTO_SHOWREFERENC) setSHOWREFERENC(NewValue);
		else if (Idx==TIPOPROGETTO_LINKREVISION) setLINKREVISION(NewValue);
		else if (Idx==TIPOPROGETTO_VISINTERFACC) setVISINTERFACC(NewValue);
	else
		super.SetPropByIndex(Idx,NewValue);
	}

	/**
	 * No extra properties are declared (SetNumOtherProp(0)), so both accessors only delegate.
	 */
	public Object GetOtherPropByIndex(int Idx)
	{
   return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx,Object NewValue)
	{
   super.SetOtherPropByIndex(Idx,NewValue);
	}
	public IDCollection GetCollByIndex(int Idx)
	{
   return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String SqlText[],IDVariant MasterTableAlias,LinkedList ColAssignment)

{
}
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)

{
String SqlText[] = new String[6];
if (SqlText[0]==null)
{
	super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
	return;
}
	StringBuffer SQL = new StringBuffer();
	for (int i=0;i<6;i++)
	{
		if (SqlText[i]!=null)
		{
			SQL.append(SqlText[i]);
			if (i==2)
			{
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
				if (AddWC.stringValue().length()>0)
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
	/**
	 * Flags an error only when the description is non-null and compares equal to an empty string,
	 * so a null description passes this check. bError is only ever set to true here, never
	 * cleared, so an error raised by an earlier check survives.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		if (!IDL.IsNull(getDESCTIPOPROG()) && (getDESCTIPOPROG().compareTo(new IDVariant(""),true)==0))
		{
			bError.set(IDVariant.TRUE);
			// The rule text is attached as the error of the description property.
			SetPropError(TIPOPROGETTO_DESCTIPOPROG,"([DESCR_TIPO_PROGETTO]<>'')");
		}
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * No property has a database expression of its own, so every index returns the same empty
	 * text.
	 */
	public String GetDBExpr(int PropIdx)

	{
		return "";
	}

	/**
	 * Both shorter overloads pass nulls through to the three-argument factory.
	 */
	public static TipoProgetto CreateTipoProgetto()
	{
		return CreateTipoProgetto(null, null);
	}

	public static TipoProgetto CreateTipoProgetto(Object mainfrm, Object imdb)
	{
		return CreateTipoProgetto(mainfrm, imdb, null);
	}

	/**
	 * Example: with ClassName 'Comp.Ns.MyType', the component for namespace 'Comp.Ns' is asked for
	 * 'MyType'; with 'MyType' alone, the application creates it. The result is null when no entry
	 * point is available or the component is missing. A created document of another type makes the
	 * cast throw ClassCastException.
	 */
	public static TipoProgetto CreateTipoProgetto(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		TipoProgetto newobj = null;
		if (ClassName==null)
			newobj = new TipoProgetto((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// mainfrmCF is used only when mainfrm is null, and only on the ClassName path; direct
			// construction ignores it.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.')==-1)
				newobj = (TipoProgetto)app.CreateDocument(ClassName);
			else
			{
				String CompNameSpace =
				 ClassName.substring(0,ClassName.lastIndexOf('.'));
				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				if (cmp!=null)
				 newobj = (TipoProgetto)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				else
				{
				 // Records the missing component in the application's message object, with the
				 // class name as a parameter. newobj stays null.
				 app.getDTTObj().AddMsg(1,"",191,"CreateTipoProgetto","Can't find component "+CompNameSpace+" while handling TipoProgetto class factory");
				 app.getDTTObj().AddParameter("","","ClassName",ClassName);
				}
			}
			}
		}
		return newobj;
	}

	/**
	 * Synchronized static setter. The value affects every later CreateTipoProgetto call.
	 */
	public synchronized static void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Writes into the shared metadata, so the concept applies to every instance. PropIdx is
	 * expected to be one of the property indices 1 to 16. Locking the property object serialises
	 * only concurrent writes to that same property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)

{

    DOMDObj MD = GetDOMD_TipoProgetto();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR)
    {
		    MPR.Concept = Concept.stringValue();
    }

}

	/**
	 * The form name comes from the metadata and can be replaced by OnShow through the IDVariant it
	 * receives. An empty name means no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs)
	{
   DOMDObj MD = GetMD();
   IDVariant ClassName = new IDVariant(MD.FormName);
   OnShow(ClassName);
   if (ClassName.stringValue().length()>0)
    return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
   return null;
	}

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof TipoProgetto;
    }

    /**
     * Example: FullName true gives 'ValleRio.TipoProgetto'. False gives 'TipoProgetto' when
     * Glb.ClassWithPackage returns true, and the full name otherwise.
     */
    public static String GetClassName(boolean FullName) {
        return FullName ? TipoProgetto.class.getName() :
               Glb.ClassWithPackage(TipoProgetto.class) ? TipoProgetto.class.getName().substring(TipoProgetto.class.getPackage().getName().length() + 1) :
               TipoProgetto.class.getName();
    }

   public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,IDCachedRowSet RecordSet, IDVariant Error)
{
super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
}

   public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
{
super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
}

	/**
	 * Takes a new key from the PRGN_ID_TABELLE sequence, then sets the flags and SEQUENZA to 1. If
	 * the sequence call throws, none of the later assignments run and the exception goes to the
	 * entry point's error object.
	 */
	public void OnInit()
{
	StringBuffer I;
	int TransCount, ReturnStatus;
	I = new StringBuffer();
	TransCount = 0;
	ReturnStatus = 0;
	try
	{
TransCount = 0;
	setIDTIPOPROGET(Sequence.GetNextSequence(new IDVariant("PRGN_ID_TABELLE"),MainFrm,IMDB));
	setCLIENTE(new IDVariant("N"));
	setARTICOLO(new IDVariant("N"));
	setATTIVO(new IDVariant("Y"));
	setSEQUENZA(new IDVariant(1L));
	setVISREQUISITI(new IDVariant("N"));
	setVISINTERFACC(new IDVariant("Y"));
	setVISFASI(new IDVariant("Y"));
	setVISEVENTI(new IDVariant("N"));
	setVISCOSTI(new IDVariant("Y"));
	setVISDOCUMENTI(new IDVariant("Y"));
	setVISATTIVITA(new IDVariant("Y"));
	setSHOWCUSTOMDA(new IDVariant("Y"));
	setSHOWREFERENC(new IDVariant("Y"));
	setLINKREVISION(new IDVariant("N"));
	}
	catch (Exception e)
	{
		MainFrm.ErrObj.ProcError("TipoProgetto", "OnInit", e);
	}
}
}

/*
 * Represents one row of the NTF_STATUS table as a document with six indexed properties, each held
 * in aVars and read or written through GetPropDirect and ChangePropDirect. Its table, column, key
 * and lookup-query description is built once into a static DOMDObj that every instance shares.
 * SetMainFrm binds an instance to an application frame and an IMDBObj. The helper, modified-list,
 * schema-cache, database and creation methods then reach through that frame, so binding should
 * come first. CreateNtfstatus either constructs the class directly or, once SetClassName is set,
 * asks the application or a component factory to build it.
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

public class Ntfstatus extends IDDocument 
{
	/**
	 * Assigned only on the first effective SetMainFrm call and kept afterwards, even when a later
	 * call swaps the IMDB.
	 */
	private MyWebEntryPoint MainFrm;	
	private IMDBObj IMDB;

	/**
	 * While null, CreateNtfstatus calls the constructor directly; otherwise it names the class a
	 * factory must build.
	 */
	private static String ClassName = null;

	
	/**
	 * One-based property indexes; they must match the SetProp positions in GetDOMD_Ntfstatus and
	 * the branches of SetPropByIndex.
	 */
	public static int NTFSTATUS_IDSTATUS = 1;
	public static int NTFSTATUS_IDRECIPIENT = 2;
	public static int NTFSTATUS_NOTIFICATYPE = 3;
	public static int NTFSTATUS_SUBID = 4;
	public static int NTFSTATUS_STATUS = 5;
	public static int NTFSTATUS_SENDINGTIME = 6;
	
	/**
	 * Together with BASE_VARS this sizes aVars, so it must equal the SetNumProp count of 6.
	 */
	public static int MAX_VARS = 6;
	public static int BASE_VARS = 0;
	
	public static int BASE_COLLS = 0;
	
	public IDVariant getIDSTATUS() { return GetPropDirect(NTFSTATUS_IDSTATUS); }
	public void setIDSTATUS(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_IDSTATUS, NewValue, false);	}	

	public IDVariant getIDRECIPIENT() { return GetPropDirect(NTFSTATUS_IDRECIPIENT); }
	public void setIDRECIPIENT(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_IDRECIPIENT, NewValue, false);	}	

	public IDVariant getNOTIFICATYPE() { return GetPropDirect(NTFSTATUS_NOTIFICATYPE); }
	public void setNOTIFICATYPE(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_NOTIFICATYPE, NewValue, false);	}	

	public IDVariant getSUBID() { return GetPropDirect(NTFSTATUS_SUBID); }
	public void setSUBID(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_SUBID, NewValue, false);	}	

	public IDVariant getSTATUS() { return GetPropDirect(NTFSTATUS_STATUS); }
	public void setSTATUS(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_STATUS, NewValue, false);	}	

	public IDVariant getSENDINGTIME() { return GetPropDirect(NTFSTATUS_SENDINGTIME); }
	public void setSENDINGTIME(IDVariant NewValue) {  ChangePropDirect(NTFSTATUS_SENDINGTIME, NewValue, false);	}	

	
	public static void ImdbInit(IMDBObj IMDB)
	{
	}
	
	public Ntfstatus()
	{
		super();
	}

	/**
	 * With a null frame the instance stays unbound until SetMainFrm is called.
	 */
	public Ntfstatus(MyWebEntryPoint w, IMDBObj imdb)
	{
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}
	
	/**
	 * Rebinds on the first call, or when a non-null imdb is bigger than the current one; for
	 * example, current DBSize 3 and new 5 rebinds, while new 2 is ignored once a frame is set.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged = 
			imdb != null &&
			(IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if ((MainFrm == null) || IMDBChanged) 
		{
			if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm; 
			IMDB = (IMDBObj)imdb;
			
			// Property storage is allocated and initialised only once, so rebinding to a larger
			// IMDB keeps the current values.
			if (aVars==null) 
			{				
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD = GetMD();
			// Pushes the frame and imdb into every collection; the metadata built here declares
			// zero collections.
			for (int i=1; i<=MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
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
			return MainFrm.DocHelper;
		else
			return null;
	}
	
	public Object GetIMDB()
	{
		return IMDB;
	}
	
	public void RefreshUI()
	{
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}
		
	public LinkedList GetModifiedList()
	{
		if (MainFrm!=null) return MainFrm.DOModifiedList; else return null;
	}
	
	public HashMap GetSchemaCache()
	{
		if (MainFrm!=null) return MainFrm.SchemaCache; else return null;
	}
	
	public IDConnection GetDBObj(boolean Open)
	{
		try {
			// Any exception, including the NullPointerException raised while MainFrm is unset,
			// falls back to the superclass connection.
			if (Open) 	return MainFrm.QualibusObject.DBO();
			else 		return MainFrm.QualibusObject.GetDB();		
		}
		catch (Exception e) {
			return super.GetDBObj(Open);
		}
				
	}

	static private DOMDObj MDONtfstatus = null;	
	/**
	 * Synchronized lazy build: the first caller fills the static object and every later caller
	 * gets that same instance, so edits such as SetPropertyConcept affect all documents.
	 */
	public static synchronized DOMDObj GetDOMD_Ntfstatus()
	{
		if (MDONtfstatus != null)
			return MDONtfstatus;
		
		MDONtfstatus = new DOMDObj();
		MDONtfstatus.ObjTag = "Ntfstatus";
		MDONtfstatus.ObjGUID = "1CD8C9FF-6528-45B6-A8E6-2CF5616C6182";
		MDONtfstatus.UIName = "Ntfstatus";
		MDONtfstatus.Services = 0;
		MDONtfstatus.BaseProps = 0;
		MDONtfstatus.BaseOtherProps = 0;
		MDONtfstatus.BaseColls = 0;
		MDONtfstatus.DBCode = "NTF_STATUS";
		MDONtfstatus.DBSchema = "QduezeronetDev..";
		
		MDONtfstatus.SequenceCode = "NTF_STATUS_ID_STATUS";
		MDONtfstatus.DBType = 256;
		
		// Registers four lookup queries: this table by its key, NTF_RECIPIENTS by ID_RECIPIENT,
		// and two failure tables that reference ID_STATUS.
		MDONtfstatus.AddQuery("89F557F7-CDFE-4482-963C-C0F7A7C7B469", "NTFSTATUS_PK", "select 1 from NTF_STATUS where ID_STATUS=~~IDSTATUS~~" , "~~!IDSTATUS~~=~~IDSTATUS~~", 1);
		MDONtfstatus.AddQuery("2E33204A-41BA-44AA-A04E-C65C139E94D3", "NTFSTATUS_FK_NTF_STATUS_NTF_RECIPIENTS", "select 1 from NTF_RECIPIENTS where ID_RECIPIENT=~~IDRECIPIENT~~" , "Ntfrecipient§~~!IDRECIPIENT~~=~~IDRECIPIENT~~", 3);
		MDONtfstatus.AddQuery("BF4EF5B3-87E3-432C-A739-41768F71ED7E", "NTFEMAILFAILURES_FK_NTF_EMAIL_FAILURES_NTF_STATUS", "select 1 from NTF_EMAIL_FAILURES where ID_STATUS=~~IDSTATUS~~" , "NTF EMAIL FAILURES§~~!IDSTATUS~~=~~IDSTATUS~~", 4);
		MDONtfstatus.AddQuery("D1612174-3DC4-4C4D-A288-1C291E270723", "NTFMSGFAILURES_FK_NTF_MSG_FAILURES_NTF_STATUS", "select 1 from NTF_MSG_FAILURES where ID_STATUS=~~IDSTATUS~~" , "NTF MSG FAILURES§~~!IDSTATUS~~=~~IDSTATUS~~", 4);
		MDONtfstatus.SetNumProp(6);
		MDONtfstatus.SetNumOtherProp(0);

		DOMDProp MDP = new DOMDProp();
		MDONtfstatus.SetProp(1, MDP);
		
		MDP.Index = 1;
		MDP.ObjTag = "IDSTATUS";
		MDP.Name = "IDSTATUS";
		MDP.UIName = "ID STATUS";
		MDP.GUID = "A112C9CC-4892-405F-BDD9-6950C24BC8CF";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_STATUS";
		// Primary key, non-nullable and marked as a counter, paired with the SequenceCode set
		// above.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;

		MDP = new DOMDProp();
		MDONtfstatus.SetProp(2, MDP);
		
		MDP.Index = 2;
		MDP.ObjTag = "IDRECIPIENT";
		MDP.Name = "IDRECIPIENT";
		MDP.UIName = "ID RECIPIENT";
		MDP.GUID = "4657802A-375D-44CC-BA62-0DFC5B695B63";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

				// Links this IDRECIPIENT to Ntfrecipient's IDRECIPIENT property under the
				// foreign-key name used by the second query.
				DOMDLinkedDoc DOC = new DOMDLinkedDoc("Ntfrecipient", 1);
				MDP.LinkedDoc = DOC;
				DOC.SetName("FK_NTF_STATUS_NTF_RECIPIENTS");
				DOC.SetLinkedProp(0, Ntfrecipient.NTFRECIPIENT_IDRECIPIENT, NTFSTATUS_IDRECIPIENT);
		MDP.DBCode = "ID_RECIPIENT";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDONtfstatus.SetProp(3, MDP);
		
		MDP.Index = 3;
		MDP.ObjTag = "NOTIFICATYPE";
		MDP.Name = "NOTIFICATIONTYPE";
		MDP.UIName = "NOTIFICATION TYPE";
		MDP.GUID = "3E783208-3074-428A-8607-7B3F713BF1BD";
		MDP.Visible = true;
		// Domain lists label/value pairs, such as "Late" stored as "D"; MaxLength 1 fits these
		// one-letter codes.
		MDP.Domain = "\"Closure\",\"C\",\"On Execution Day\",\"E\",\"In Advance\",\"P\",\"Late\",\"D\",\"Repeated Late\",\"R\"";
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "NOTIFICATION_TYPE";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDONtfstatus.SetProp(4, MDP);
		
		MDP.Index = 4;
		MDP.ObjTag = "SUBID";
		MDP.Name = "SUBID";
		MDP.UIName = "SUB ID";
		MDP.GUID = "8C66308C-CC9E-427E-A329-10B7F857DD0F";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SUB_ID";

		MDP = new DOMDProp();
		MDONtfstatus.SetProp(5, MDP);
		
		MDP.Index = 5;
		MDP.ObjTag = "STATUS";
		MDP.Name = "STATUS";
		MDP.UIName = "STATUS";
		MDP.GUID = "64160D99-51EF-42F2-9CA9-40C5280AB7FA";
		MDP.Visible = true;
		// Numeric codes 1 to 5, each following its display label in the same label/value layout.
		MDP.Domain = "\"On Closure notification To Be Sent\",\"1\",\"Failure (DEPRECATED DO NOT USE)\",\"2\",\"Sent\",\"3\",\"To be sent\",\"4\",\"Remoevd from qurue\",\"5\"";
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "STATUS";
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDONtfstatus.SetProp(6, MDP);
		
		MDP.Index = 6;
		MDP.ObjTag = "SENDINGTIME";
		MDP.Name = "SENDINGTIME";
		MDP.UIName = "SENDING TIME";
		MDP.GUID = "03663968-F8B4-496A-87B3-73E138D30131";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "SENDING_TIME";

		MDONtfstatus.SetNumColl(0);
		
		return MDONtfstatus;
	}
	
	public DOMDObj GetMD() 
	{
		DOMDObj md = GetDOMD_Ntfstatus();
		
		// Every call passes the shared metadata and the current frame through
		// IOTConnector.InitMetadata before returning it.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		
		return md;
		
	}
	
	public DOMDObj GetMD(String ClassName)
	{
		try {
			// Any failure is logged to standard error and yields null instead of throwing.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) {
			System.err.println("[Ntfstatus.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try {
			// The local initializer is tried first and the frame second; if both give null, the
			// SetMainFrm call throws, is caught, and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// The new document is bound to this document's frame and IMDB.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) {
			System.err.println("[Ntfstatus.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	
	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		// Defaults are set before MDOInit.Init runs on this document.
		InitDefaults();

		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indexes 1 to 6 go to the typed setters; any other index is passed to the superclass.
		if (Idx == NTFSTATUS_IDSTATUS)
			setIDSTATUS(NewValue);
		else  if (Idx == NTFSTATUS_IDRECIPIENT)
			setIDRECIPIENT(NewValue);
		else  if (Idx == NTFSTATUS_NOTIFICATYPE)
			setNOTIFICATYPE(NewValue);
		else  if (Idx == NTFSTATUS_SUBID)
			setSUBID(NewValue);
		else  if (Idx == NTFSTATUS_STATUS)
			setSTATUS(NewValue);
		else  if (Idx == NTFSTATUS_SENDINGTIME)
			setSENDINGTIME(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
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
		String[] SqlText = new String[6];
		if (SqlText[0]==null) 
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		StringBuffer SQL = new StringBuffer();
		
		for (int i=0; i<6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC); 
					if (AddWC.stringValue().length()>0)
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
	
	/**
	 * Validation for every reason code is handled by MDOInit.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static Ntfstatus CreateNtfstatus(){return CreateNtfstatus(null,null);}
	public static Ntfstatus CreateNtfstatus(Object mainfrm, Object imdb){return CreateNtfstatus(mainfrm,imdb,null);}
	public static Ntfstatus CreateNtfstatus(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Ntfstatus newobj = null;
	    // Direct construction passes mainfrm and imdb through, so null arguments give an unbound
	    // instance.
	    if (ClassName == null) 
	    {
	    	newobj = new Ntfstatus((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	    }
	    else
	    {
	    	// The frame falls back to mainfrmCF; if both are null, no object is created and null
	    	// is returned.
	    	if (mainfrm == null) mainfrm = mainfrmCF;
	    	if (mainfrm != null)
	    	{
	    		IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
	    		// A name with a dot is split at its last dot: "Comp.Sub.MyStatus" looks up
	    		// component "Comp.Sub" and asks it for "MyStatus". Whatever the factory returns
	    		// must be an Ntfstatus, or the cast throws ClassCastException.
	    		if (ClassName.lastIndexOf('.') == -1)
	                newobj = (Ntfstatus)app.CreateDocument(ClassName);
	            else
	    		{
	                String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
	            	WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
	            	if (cmp != null)
	            		newobj = (Ntfstatus)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
	            	else
	            	{
                    	// When the component is missing, the message and class name are logged and
                    	// null is returned.
                    	app.getDTTObj().AddMsg(1, "", 191, "CreateNtfstatus", "Can't find component " + CompNameSpace + " while handling Ntfstatus class factory");
                    	app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
	            	}
	    		}
	    	}
	    }
	    return newobj;
	}

	/**
	 * Affects every later CreateNtfstatus call in the process.
	 */
	public static synchronized void SetClassName(String cn) { ClassName = cn; }
	
	/**
	 * Writes into the shared metadata, so the concept changes for all instances; the lock covers
	 * only that one property object.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Ntfstatus();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();	
		}	
	}
		
	public WebForm Show(int OpenAs)
	{		
		DOMDObj MD = GetMD();
	    
		// The metadata's form name is offered to OnShow, which may change it; an empty result
		// opens no form and returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);
	    OnShow(ClassName);
	    if (ClassName.stringValue().length() > 0)
	    	 return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	    else
	    	 return null;
	}
	
	public static boolean IsMyInstance(Object obj) { return (obj instanceof Ntfstatus); }
	
	public static String GetClassName(boolean FullName)
	{
		// With FullName false and Glb.ClassWithPackage true, the package prefix is removed:
		// "ValleRio" has 8 characters, so the substring starts at 9 and gives "Ntfstatus".
		return FullName ? Ntfstatus.class.getName() : (Glb.ClassWithPackage(Ntfstatus.class) ? Ntfstatus.class.getName().substring(Ntfstatus.class.getPackage().getName().length()+1) : Ntfstatus.class.getName());
	}

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// MainFrm must be bound here; the call is forwarded only when the frame has a DocHelper.
		if (MainFrm.DocHelper != null)	MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		// Same forwarding as AfterSQLQuery, so it also requires a bound frame.
		if (MainFrm.DocHelper != null)	MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

}

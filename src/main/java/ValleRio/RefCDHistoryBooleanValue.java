/*
 * Represents one stored boolean value in a reference-data history table as a document with four
 * indexed properties: its own key, the history list it belongs to, the reference-data item and the
 * value. The property indices below match the positions in the shared metadata built by
 * GetDOMD_RefCDHistoryBooleanValue, which GetMD also prepares for the current entry point.
 * SetMainFrm wires the object to its web entry point and in-memory database before use.
 * GetConcreteInstance fills the two link fields, then loads the row or falls back to defaults, and
 * setValue stores the boolean as a single "Y" or "N" character.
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

public class RefCDHistoryBooleanValue extends RefCDHistoryValue {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	/**
	 * Property indices are 1-based and must equal the Index given to each DOMDProp in the
	 * metadata, because SetPropByIndex and GetPropDirect address values by these numbers.
	 */
	public static int REFCDHISBOVA_IDREFCHISBOO = 1;
	public static int REFCDHISBOVA_IDREFCHISLIS = 2;
	public static int REFCDHISBOVA_IDEVAREFCDAT = 3;
	public static int REFCDHISBOVA_VALUE = 4;
	/**
	 * MAX_VARS plus BASE_VARS sizes the aVars array allocated in SetMainFrm, one slot per
	 * property.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Built once by GetDOMD_RefCDHistoryBooleanValue and then shared by every instance of the
	 * class.
	 */
	private static DOMDObj g_MDO;

	public IDVariant getIDREFCHISBOO() {
		return GetPropDirect(REFCDHISBOVA_IDREFCHISBOO);
	}

	public void setIDREFCHISBOO(IDVariant NewValue) {
		ChangePropDirect(REFCDHISBOVA_IDREFCHISBOO, NewValue, false);
	}

	public IDVariant getIDREFCHISLIS() {
		return GetPropDirect(REFCDHISBOVA_IDREFCHISLIS);
	}

	public void setIDREFCHISLIS(IDVariant NewValue) {
		ChangePropDirect(REFCDHISBOVA_IDREFCHISLIS, NewValue, false);
	}

	public IDVariant getIDEVAREFCDAT() {
		return GetPropDirect(REFCDHISBOVA_IDEVAREFCDAT);
	}

	public void setIDEVAREFCDAT(IDVariant NewValue) {
		ChangePropDirect(REFCDHISBOVA_IDEVAREFCDAT, NewValue, false);
	}

	public IDVariant getVALUE() {
		return GetPropDirect(REFCDHISBOVA_VALUE);
	}

	public void setVALUE(IDVariant NewValue) {
		ChangePropDirect(REFCDHISBOVA_VALUE, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public RefCDHistoryBooleanValue() {
	}

	public RefCDHistoryBooleanValue(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {

		// Rewiring happens only for a non-null imdb, and only when none is held yet or the new one
		// reports a larger DBSize; for example, a held size of 3 is replaced by a size of 5 but
		// not by a size of 2.
		boolean IMDBChanged = (imdb != null && (IMDB == null || (
				(IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			// The entry point is kept from the first call; later calls can swap the database but
			// not the entry point.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// Property storage is allocated and initialised only once, so repeated wiring keeps
			// the current values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			int i;
			// Collections are numbered from 1; this class declares zero collections, so the loop
			// body only runs for collections a subclass might add.
			for(i=1;i<=MD.GetNumColl();i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The parent is wired last, after this class has stored its own references.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	}

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		try {
			// Open chooses an opened connection (DBO) over the plain one (GetDB); any exception,
			// including a missing entry point, falls back to the parent's connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject
					.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	public static synchronized DOMDObj GetDOMD_RefCDHistoryBooleanValue() {
		// The method is synchronized, so only the first caller builds the metadata and all later
		// callers get the same object.
		if (g_MDO != null)
			return g_MDO;
		g_MDO = new DOMDObj();
		g_MDO.ObjTag = "RefCDHistoryBooleanValue";
		g_MDO.ObjGUID = "192FE3DC-8B1F-4E5E-A9F3-8B4DE40D54F1";
		g_MDO.UIName = "Ref CD History Boolean Value";
		g_MDO.Services = 0;
		g_MDO.BaseProps = 0;
		g_MDO.BaseOtherProps = 0;
		g_MDO.BaseColls = 0;
		try {
			// Inherited metadata comes from the parent class; if the lookup throws, the error is
			// swallowed and BaseMD is left as it was.
			g_MDO.BaseMD = MyMDOInit.GetMetaData("RefCDHistoryValue");
		} catch (Exception e) {
		}
		g_MDO.DBCode = "dbo.REFCDATA_HIST_BOOLEAN_VALUES";
		g_MDO.DBSchema = "QduezeronetDev.";
		g_MDO.SequenceCode =
			"REFCDATA_HIST_BOOLEAN_VALUES_ID_REFCDATA_HIST_BOOLEAN";
		g_MDO.DBType = 256;
		// The first query selects the row by its primary key column and the second looks up the
		// referenced history list row through the foreign key; the ~~NAME~~ markers are filled
		// from property values.
		g_MDO.AddQuery(
					 "E0576C45-0B72-4341-9859-EAF67C3314C7",
					 "REFCDATAHISTBOOLEANVALUES_PK",
					 "select 1 from dbo.REFCDATA_HIST_BOOLEAN_VALUES where ID_REFCDATA_HIST_BOOLEAN=~~IDREFCDATAHISTBOOLEAN~~",
					 "~~!IDREFCDATAHISTBOOLEAN~~=~~IDREFCDATAHISTBOOLEAN~~",
					 1);

			g_MDO.AddQuery(
					 "BD540B7D-10AA-4EF6-843C-C8A331E83E03",
					 "REFCDATAHISTBOOLEANVALUES_FK_REFCDATA_HIST_BOOLEAN_VALUES_REFCDATA_HIST_LIST",
					 "select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~",
					 "REFCDATA HIST LIST\u00a7~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",
					 3);

		
		g_MDO.SetNumProp(4);
		g_MDO.SetNumOtherProp(0);
		DOMDProp MDP;
		MDP = new DOMDProp();
		g_MDO.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDREFCHISBOO";
		MDP.Name = "IDREFCDATAHISTBOOLEAN";
		MDP.UIName = "ID REFCDATA HIST BOOLEAN";
		MDP.GUID = "4B67C681-0F34-48AC-936F-E0E3C0138120";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_REFCDATA_HIST_BOOLEAN";
		MDP.PK = true;
		MDP.Nullable = false;
		// The key is flagged as a counter; SequenceCode above names the sequence for this column.
		MDP.Counter = true;
		MDP = new DOMDProp();
		g_MDO.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDREFCHISLIS";
		MDP.Name = "IDREFCDATAHISTLIST";
		MDP.UIName = "ID REFCDATA HIST LIST";
		MDP.GUID = "789E19D3-6A6B-4C0C-9CF8-F30707016EED";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links this property to RefCDSnapshot: SetLinkedProp pairs the snapshot's list id with
		// this document's list id under the named foreign key.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefCDSnapshot", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_REFCDATA_HIST_BOOLEAN_VALUES_REFCDATA_HIST_LIST");
		DOC.SetLinkedProp( 0, RefCDSnapshot.REFCDSNAPSHO_IDREFCHISLIS, REFCDHISBOVA_IDREFCHISLIS); 
		MDP.DBCode = "ID_REFCDATA_HIST_LIST";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		g_MDO.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDEVAREFCDAT";
		MDP.Name = "IDEVAREFCDATA";
		MDP.UIName = "ID EVA REF CDATA";
		MDP.GUID = "FA057F86-5354-45F4-9E6A-C1E850C6B6CC";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_EVA_REF_CDATA";
		MDP.Nullable = false;
		MDP = new DOMDProp();
		g_MDO.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "VALUE";
		MDP.Name = "VALUE";
		MDP.UIName = "VALUE";
		MDP.GUID = "F8F43FA6-4BEB-4A14-BBDB-656E346605B3";
		MDP.Visible = true;
		// A single-character field, which setValue fills with "Y" or "N".
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "VALUE";
		g_MDO.SetNumColl(0);
		
		return g_MDO;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_RefCDHistoryBooleanValue();

		// The metadata is shared, but it is initialised against the current entry point on every
		// call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[RefCDHistoryBooleanValue.GetMD] Exception while computing MetaData: "
					+ e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// When the initialiser cannot build the class, the entry point is tried; if both give
			// null, SetMainFrm throws, and the catch prints the error and returns null.
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err
					.println("[RefCDHistoryBooleanValue.CreateDocument] Exception while creating document: "
							+ e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	public void Init() throws Exception {
		// Defaults are applied before the generic MDOInit step runs.
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		
		// Indices 1 to 4 go to this class's setters; any other index is handled by the parent.
		if (Idx == REFCDHISBOVA_IDREFCHISBOO)
			setIDREFCHISBOO(NewValue);
		else if (Idx == REFCDHISBOVA_IDREFCHISLIS)
			setIDREFCHISLIS(NewValue);
		else if (Idx == REFCDHISBOVA_IDEVAREFCDAT)
			setIDEVAREFCDAT(NewValue);
		else if (Idx == REFCDHISBOVA_VALUE)
			setVALUE(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		
		return super.GetCollByIndex(Idx);

	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			LinkedList ColAssignment) {
	}
	
	public  void 
	GetValueSource (IDVariant SQLStmt, LinkedList ColAssignment, 
			IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6]; 
		// When the first SQL slot holds no text, the parent class builds the value source and this
		// method returns at once.
		if (SqlText[0] == null) {
			super.GetValueSource (SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		StringBuffer SQL = new StringBuffer();
		int i;
		for (i=0; i<6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i==2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery (new IDVariant (SQL.toString()), new IDVariant (2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length()==0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append (AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant (SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		// Every property index yields an empty expression.
		return "";
	}

	public static RefCDHistoryBooleanValue CreateRefCDHistoryBooleanValue() {
		return CreateRefCDHistoryBooleanValue(null, null);
	}

	public static RefCDHistoryBooleanValue CreateRefCDHistoryBooleanValue(
			Object mainfrm, Object imdb) {
		return CreateRefCDHistoryBooleanValue (mainfrm, imdb, null); 
	}
	
	public static RefCDHistoryBooleanValue CreateRefCDHistoryBooleanValue(
			Object mainfrm, Object imdb, Object mainfrmCF) {
		RefCDHistoryBooleanValue newobj = null;
		// With no class name registered through SetClassName, the object is built directly;
		// otherwise creation goes through the application.
		if (ClassName == null) 
			newobj = new RefCDHistoryBooleanValue((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			// The alternate entry point is used only when mainfrm is null; if both are null, the
			// method returns null.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself; a qualified name such
				// as "Lib.Foo" looks up component "Lib" and asks it to create "Foo".
				if(ClassName.lastIndexOf('.')==-1)			
					newobj = (RefCDHistoryBooleanValue)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				 	WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				 	if (cmp!=null)
						newobj = (RefCDHistoryBooleanValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
				 	else
				 	{
						// A missing component is logged with the class name as a parameter, and
						// the factory returns null.
						app.getDTTObj().AddMsg(1, "",191 , 
								"CreateRefCDHistoryBooleanValue", "Can't find component " + CompNameSpace + " while handling RefCDHistoryBooleanValue class factory");
						app.getDTTObj().AddParameter("","", "ClassName", ClassName);						
				 	}
				}
			}
				 
		}
		return newobj;
	}

	/**
	 * The class name is static, so it redirects every later call to the factory for this class.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_RefCDHistoryBooleanValue();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The metadata is shared across threads, so the property is locked while its concept is
		// written.
		synchronized (MPR) {MPR.Concept = Concept.stringValue();}
	}

	public WebForm Show(int OpenAs) {
		WebForm frmObj = null;
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; if it ends up empty, no form is created and null is
		// returned.
		OnShow(ClassName); 
		if (ClassName.stringValue().length() > 0)
			frmObj = WebForm.NewInstance((WebEntryPoint) GetMainFrm(),(IMDBObj) GetIMDB(), ClassName.stringValue(),	OpenAs, this);
		return frmObj;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof RefCDHistoryBooleanValue;
	}

	public static String GetClassName(boolean FullName)
    {
		// With FullName false and a packaged class, the package prefix and its dot are stripped,
		// giving "RefCDHistoryBooleanValue"; otherwise the full name is returned.
		return FullName ? RefCDHistoryBooleanValue.class.getName() :
			Glb.ClassWithPackage(RefCDHistoryBooleanValue.class) ? RefCDHistoryBooleanValue.class.getName().substring (RefCDHistoryBooleanValue.class.getPackage().getName().length()+1) : RefCDHistoryBooleanValue.class.getName();
    }

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
			IDCachedRowSet RecordSet, IDVariant Error) {
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
			DOMDProp PropertyDefinition) {
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}

	public static RefCDHistoryValue GetConcreteInstance(
		RefdataInfo rci, IDVariant fkRefCDHystoryList, 
		MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		
		StringBuffer v_wc = new StringBuffer();
		int TransCount, ReturnStatus;
		TransCount = ReturnStatus = 0;
		try {
			TransCount = 0;
			RefCDHistoryBooleanValue v_REFCDBV = null;
			// The history list id and the reference-data id are set on the new document before the
			// load is attempted.
			v_REFCDBV = new RefCDHistoryBooleanValue(MainFrm, IMDB);
				v_REFCDBV.setIDREFCHISLIS(new IDVariant(fkRefCDHystoryList));
				v_REFCDBV.setIDEVAREFCDAT(rci.getID());
			
				// Load the stored value; if it is not there, start from the defaults
				try {
					// Any exception from the load switches to Init; if Init also throws, the outer
					// catch reports the error and returns null.
					v_REFCDBV.LoadFromDB();
				} catch (Exception e3) {
					
					v_REFCDBV.Init();
				}
			return v_REFCDBV;
		} catch (Exception _e) {
			// Errors are passed to the entry point's error object, and the caller receives null
			// instead of an exception.
			MainFrm.ErrObj.ProcError("RefCDHistoryBooleanValue", "GetConcreteInstance", _e);
			return null;
		}
	
	}

	public int setValue(IDVariant value) {
		StringBuffer v_wc = new StringBuffer();
		int TransCount, ReturnStatus;
		TransCount = ReturnStatus = 0;
		try {
			TransCount = 0;
			// -1 stands for true and is stored as "Y", anything else as "N"
			if (value.equals(IDL.ToString(new IDVariant(-1L)), true)) {
				setVALUE(new IDVariant("Y"));
			} else {
				setVALUE(new IDVariant("N"));
			}
		// Returns 0 on success and -1 after an exception has been reported.
		return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("RefCDHistoryBooleanValue", "setValue", _e);
			return -1;
		}		

	}
}

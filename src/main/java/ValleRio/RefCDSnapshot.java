/*
 * Represents one reference-data snapshot record as a framework document: five scalar properties
 * kept in the base class's indexed slots plus one transient collection of history values. A single
 * metadata object, built lazily and shared by all instances, describes the backing table, the key,
 * the two foreign keys and the existence-check queries. SetMainFrm binds an instance to its entry
 * point and in-memory database, allocates the slot array and passes the same binding to each child
 * collection. The static factory either builds the class directly or hands creation to the
 * application or a component when a class name has been registered. OnInit draws a new key from a
 * sequence, and setValue turns a custom datum into a history value appended to the collection.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public class RefCDSnapshot extends IDDocument
{
	
	// Form/Documents references are strongly typed auxiliary parameters
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced in SetMainFrm only when the incoming database reports a larger DBSize than the
	 * current one.
	 */
	private IMDBObj IMDB;
	
	/**
	 * When null the factory constructs this class directly; SetClassName switches it to name-based
	 * creation.
	 */
	private static String ClassName=null;
	/**
	 * Property indexes 1 to 5 must match the indexes given to SetProp in the metadata and the
	 * dispatch in SetPropByIndex.
	 */
	public static int REFCDSNAPSHO_IDREFCHISLIS = 1;
	public static int REFCDSNAPSHO_IDEVAREFEREN = 2;
	public static int REFCDSNAPSHO_DATAREVISION = 3;
	public static int REFCDSNAPSHO_IDUTENTE = 4;
	public static int REFCDSNAPSHO_ISMODELLO = 5;
	/**
	 * Index of the collection among the "other" properties, matching SetOtherProp(1) and
	 * GetOtherPropByIndex.
	 */
	public static int REFCDSNAPSHO_REFCDHISTVAL = 1;
		/**
		 * The slot array is sized MAX_VARS + BASE_VARS, here 5 + 0 = 5, one slot per scalar
		 * property.
		 */
		public static int MAX_VARS = 5;
		public static int BASE_VARS = 0;
		public static int BASE_COLLS = 0;
		/**
		 * Child history values; it is reached as other property 1 and as collection 1 +
		 * BASE_COLLS, and setValue appends to it.
		 */
		public IDCollection REFCDHISTVAL= new IDCollection();
	
	/**
	 * Cached metadata shared across all instances; filled on first call to GetDOMD_RefCDSnapshot.
	 */
	private static DOMDObj MDORefCDSnapshot;


	/**
	 * Each getter reads its property's slot by index; each setter writes through ChangePropDirect
	 * with the same index.
	 */
	public IDVariant getIDREFCHISLIS()
	{
		return GetPropDirect(REFCDSNAPSHO_IDREFCHISLIS);
	}
	public void setIDREFCHISLIS(IDVariant NewValue)
	{
		ChangePropDirect(REFCDSNAPSHO_IDREFCHISLIS,NewValue,false);
	}
	
		
	
	public IDVariant getIDEVAREFEREN()
	{
		return GetPropDirect(REFCDSNAPSHO_IDEVAREFEREN);
	}
	public void setIDEVAREFEREN(IDVariant NewValue)
	{
		ChangePropDirect(REFCDSNAPSHO_IDEVAREFEREN,NewValue,false);
	}
	
		
	
	public IDVariant getDATAREVISION()
	{
		return GetPropDirect(REFCDSNAPSHO_DATAREVISION);
	}
	public void setDATAREVISION(IDVariant NewValue)
	{
		ChangePropDirect(REFCDSNAPSHO_DATAREVISION,NewValue,false);
	}
	
		
	
	public IDVariant getIDUTENTE()
	{
		return GetPropDirect(REFCDSNAPSHO_IDUTENTE);
	}
	public void setIDUTENTE(IDVariant NewValue)
	{
		ChangePropDirect(REFCDSNAPSHO_IDUTENTE,NewValue,false);
	}
	
		
	
	public IDVariant getISMODELLO()
	{
		return GetPropDirect(REFCDSNAPSHO_ISMODELLO);
	}
	public void setISMODELLO(IDVariant NewValue)
	{
		ChangePropDirect(REFCDSNAPSHO_ISMODELLO,NewValue,false);
	}
	
		
	
		
			public static void ImdbInit(IMDBObj IMDB)
			{
			}
	
		
		
		public RefCDSnapshot() 
		{
			
			
			// Regular Constructor
		}
		
		/**
		 * With a null frame the instance stays unbound and its slot array is not allocated until
		 * SetMainFrm runs.
		 */
		public RefCDSnapshot(MyWebEntryPoint w, IMDBObj imdb) 
		{
			
			if (w != null) SetMainFrm(w,imdb);
		}
		
	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// True only for a non-null database that is either the first one or larger; for example,
		// with a current DBSize of 10, a new one of 12 rebinds and one of 8 is ignored.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// The slot array is created and initialised once; later rebinds keep the existing
			// values.
			if (aVars == null) 
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are 1-based, here a single one, and each gets the same frame and
			// database as its parent.
			for (int i=1;i<= MD.GetNumColl();i++)
			{				
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm,imdb);
		}
	}
	
	
	public Object GetMainFrm()
	{
		return MainFrm;
	}
	
	
	public IDDocHelper GetDocHelper()
	{
		// Returns null while the document is not bound to a frame.
		if (MainFrm != null) return MainFrm.DocHelper;
		return null;
	}
	
	public Object GetIMDB()
	{
		return IMDB;
	}	
	

	
	public void RefreshUI()
	{
		if (MainFrm != null) MainFrm.set_RefreshUI(true);		
	}
	
	
	public LinkedList GetModifiedList()
	{
		if (MainFrm != null) return MainFrm.DOModifiedList;
		return null;
	}
	
	public HashMap GetSchemaCache()
	{
		if (MainFrm != null) return MainFrm.SchemaCache;
		return null;
	}
	
	/**
	 * Open chooses DBO() over GetDB(); any exception, including one from a null MainFrm, falls
	 * back to the base class connection.
	 */
	public  IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
		
	}
	
	/**
	 * Synchronized so concurrent first calls build the shared metadata only once; later calls
	 * return the cached object.
	 */
	public static synchronized DOMDObj GetDOMD_RefCDSnapshot()
	{
		if (MDORefCDSnapshot != null) return MDORefCDSnapshot;
	
		MDORefCDSnapshot = new DOMDObj();		
		MDORefCDSnapshot.ObjTag = "RefCDSnapshot";
		MDORefCDSnapshot.ObjGUID = "85208227-C5E6-47FE-878C-77006D3E1F0F";
		MDORefCDSnapshot.UIName = "Ref CD Snapshot";
		MDORefCDSnapshot.Services = 0;
		MDORefCDSnapshot.BaseProps = 0;
		MDORefCDSnapshot.BaseOtherProps = 0;
		MDORefCDSnapshot.BaseColls = 0;
		MDORefCDSnapshot.DBCode="dbo.REFCDATA_HIST_LIST"; 
    	MDORefCDSnapshot.DBSchema="QduezeronetDev."; 
		MDORefCDSnapshot.SequenceCode ="REFCDATA_HIST_LIST_$F";
    	MDORefCDSnapshot.DBType = 256;
    	// Each entry pairs a check query with placeholders such as ~~IDREFCDATAHISTLIST~~; the
    	// final argument groups them as 1 for the own key, 3 for the two parent references and 4
    	// for the child value tables.
    	MDORefCDSnapshot.AddQuery("883684FA-10B0-4799-A1F2-12CBE81EA004","REFCDATAHISTLIST_PK","select 1 from dbo.REFCDATA_HIST_LIST where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",1);
    	MDORefCDSnapshot.AddQuery("59E8E2CF-C50D-4D13-8F9E-3A27A77080FB","REFCDATAHISTLIST_FK_REFCDATA_HIST_LIST_EVA_REFERENCES","select 1 from EVA_REFERENCES where ID_EVA_REFERENCES=~~IDEVAREFERENCES~~","Riferimento§~~!IDEVAREFERENCES~~=~~IDEVAREFERENCES~~",3);
    	MDORefCDSnapshot.AddQuery("D3C0E3FC-BCFE-43F6-A209-C9AC862688AF","REFCDATAHISTLIST_FK_REFCDATA_HIST_LIST_NGT_UTENTI","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~","Utente§~~!IDUTENTE~~=~~IDUTENTE~~",3);
    	MDORefCDSnapshot.AddQuery("BD540B7D-10AA-4EF6-843C-C8A331E83E03","REFCDATAHISTBOOLEANVALUES_FK_REFCDATA_HIST_BOOLEAN_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_BOOLEAN_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST BOOLEAN VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("B7D6F3A0-435D-45B7-A647-1392554197A2","REFCDATAHISTCOMBOVALUES_FK_REFCDATA_HIST_COMBO_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_COMBO_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST COMBO VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("AF24C906-DD73-4D6A-8DFE-3380BABFC8D5","REFCDATAHISTDATEVALUES_FK_REFCDATA_HIST_DATE_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_DATE_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST DATE VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("DB2D62E3-7FE5-412A-95AB-518185C5C084","REFCDATAHISTFLOATVALUES_FK_REFCDATA_HIST_FLOAT_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_FLOAT_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST FLOAT VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("B9483C0A-AD77-43E9-9825-8B5DE9B0E3F4","REFCDATAHISTINTEGERVALUES_FK_REFCDATA_HIST_INTEGER_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_INTEGER_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST INTEGER VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("3903F847-F096-404A-B38F-519F87A81DE7","REFCDATAHISTMEMOVALUES_FK_REFCDATA_HIST_MEMO_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_MEMO_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST MEMO VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
    	MDORefCDSnapshot.AddQuery("34477E9B-FF3B-4994-A9CF-E83CB7E873E6","REFCDATAHISTTEXTVALUES_FK_REFCDATA_HIST_TEXT_VALUES_REFCDATA_HIST_LIST","select 1 from dbo.REFCDATA_HIST_TEXT_VALUES where ID_REFCDATA_HIST_LIST=~~IDREFCDATAHISTLIST~~","REFCDATA HIST TEXT VALUES§~~!IDREFCDATAHISTLIST~~=~~IDREFCDATAHISTLIST~~",4);
		// Five scalar properties and one other property, matching the indexes used in the blocks
		// below.
		MDORefCDSnapshot.SetNumProp(5);
		MDORefCDSnapshot.SetNumOtherProp(1);
		
	
		
			// Property 1 is the non-nullable primary key column.
			DOMDProp MDP = new DOMDProp();
			MDORefCDSnapshot.SetProp(1,MDP);
			MDP.Index = 1;
			MDP.ObjTag = "IDREFCHISLIS";
			MDP.Name = "IDREFCDATAHISTLIST";
			MDP.UIName = "ID REFCDATA HIST LIST";
			MDP.GUID = "E0333277-3316-4049-88CD-94561F3EDC24";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			MDP.DBCode = "ID_REFCDATA_HIST_LIST";
			MDP.PK = true;
			MDP.Nullable = false;
			
		
			MDP = new DOMDProp();
			MDORefCDSnapshot.SetProp(2,MDP);
			MDP.Index = 2;
			MDP.ObjTag = "IDEVAREFEREN";
			MDP.Name = "IDEVAREFERENCES";
			MDP.UIName = "ID EVA REFERENCES";
			MDP.GUID = "057D8FF5-E90B-4920-8E13-47E65C307812";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			// Links property 2 to the Riferimento document; SetLinkedProp maps that document's ID
			// property onto index 2 here.
			DOMDLinkedDoc DOC = new DOMDLinkedDoc("Riferimento",1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_REFCDATA_HIST_LIST_EVA_REFERENCES");
			
		
			DOC.SetLinkedProp(0,Riferimento.RIFERIMENTO_IDRIFERIMENT,REFCDSNAPSHO_IDEVAREFEREN);
			MDP.DBCode = "ID_EVA_REFERENCES";
			MDP.FK = true;
			MDP.Nullable = false;
			
		
			MDP = new DOMDProp();
			MDORefCDSnapshot.SetProp(3,MDP);
			MDP.Index = 3;
			MDP.ObjTag = "DATAREVISION";
			MDP.Name = "DATAREVISIONE";
			MDP.UIName = "DATA REVISIONE";
			MDP.GUID = "0C28D134-DACB-4B80-AEA4-29F29EF82024";
			MDP.Visible = true;
			MDP.DataType = 8;
			MDP.MaxLength = 14;
			MDP.vScale = 0;
			MDP.DBCode = "DATA_REVISIONE";
			MDP.Nullable = false;
			
		
			MDP = new DOMDProp();
			MDORefCDSnapshot.SetProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "IDUTENTE";
			MDP.Name = "IDUTENTE";
			MDP.UIName = "ID UTENTE";
			MDP.GUID = "544E594A-EACB-42F3-8C74-07A93CEDCE12";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			// Same linking for property 4 against the Utente document.
			DOC = new DOMDLinkedDoc("Utente",1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_REFCDATA_HIST_LIST_NGT_UTENTI");
			
		
			DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,REFCDSNAPSHO_IDUTENTE);
			MDP.DBCode = "ID_UTENTE";
			MDP.FK = true;
			MDP.Nullable = false;
			
		
			MDP = new DOMDProp();
			MDORefCDSnapshot.SetProp(5,MDP);
			MDP.Index = 5;
			MDP.ObjTag = "ISMODELLO";
			MDP.Name = "ISMODELLO";
			MDP.UIName = "ISMODELLO";
			MDP.GUID = "9088E29F-A949-4BB9-8203-8349A053CE40";
			MDP.Visible = true;
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "ISMODELLO";
			MDP.Nullable = false;
			// Marked as having a default; InitDefaults supplies "N" for it.
			MDP.HasDefault = true;
			
		
		// The other property for the collection is transient, so it has no DBCode column.
		MDP = new DOMDProp();
		MDORefCDSnapshot.SetOtherProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "REFCDHISTVAL";
		MDP.Name = "RefCDHistoryValue";
		MDP.UIName = "Ref CD History Value";
		MDP.GUID = "1DA7286E-8B9C-4282-A29B-056AC62577C1";
		MDP.Transient = true;
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
	
		// One collection, whose name matches the other property above.
		MDORefCDSnapshot.SetNumColl(1);
		DOMDColl MDC = new DOMDColl();
		MDORefCDSnapshot.SetColl(1,MDC);
		MDC.Index = 1;
		MDC.Name = "RefCDHistoryValue";
		MDC.ChildrenName = "RefCDHistoryValue";
		MDC.Transient = true;
		MDC.Visible = true;
	
			return MDORefCDSnapshot;
	}
	
	
	/**
	 * Metadata is the shared cached object, but InitMetadata is applied to it with this instance's
	 * frame on every call.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_RefCDSnapshot();
		IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}
	
	/**
	 * Looks up metadata by class name; on any exception it logs to standard error and returns
	 * null.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[RefCDSnapshot.GetMD] Exception while computing MetaData: "+e);
		}
		return null;
	}
	
	/**
	 * Tries the local initialiser first and the frame second; if neither yields a document, the
	 * SetMainFrm call on null throws and the catch returns null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
			{
				d = MainFrm.CreateDocument(ClassName);
			}
			
			// The new document is bound to this document's frame and database.
			d.SetMainFrm(MainFrm,IMDB);				
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[RefCDSnapshot.CreateDocument] Exception while creating document: "+e);
		}
		return null;
	}
		
	 

	/**
	 * Sets the default before the base defaults run.
	 */
	public void InitDefaults()
	{
			
		
		setISMODELLO(new IDVariant("N"));
		super.InitDefaults();
		
		
		 
	}
	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception 
  	{ 
  		InitDefaults(); 
		MDOInit.Init(this);  	
  	}
	
	/**
	 * Unknown indexes go to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == REFCDSNAPSHO_IDREFCHISLIS) setIDREFCHISLIS(NewValue);
		else if (Idx == REFCDSNAPSHO_IDEVAREFEREN) setIDEVAREFEREN(NewValue);
		else if (Idx == REFCDSNAPSHO_DATAREVISION) setDATAREVISION(NewValue);
		else if (Idx == REFCDSNAPSHO_IDUTENTE) setIDUTENTE(NewValue);
		else if (Idx == REFCDSNAPSHO_ISMODELLO) setISMODELLO(NewValue);
		else super.SetPropByIndex(Idx,NewValue);			
	}
	
	public Object GetOtherPropByIndex(int Idx)
	{
		
			switch(Idx)
			{
		
			case 1:
				return REFCDHISTVAL;
		
				default:
					return super.GetOtherPropByIndex(Idx);
			}
		
	}
	
	/**
	 * Index 1 replaces the collection field, cast to IDCollection; the base class is still called
	 * for every index, including 1.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		
			switch(Idx)
			{
		
			case 1:
			      REFCDHISTVAL  = (IDCollection) NewValue;
				break;
		
			}
		
		super.SetOtherPropByIndex(Idx,NewValue);
	}
	
	
	/**
	 * With BASE_COLLS at 0 the only collection is index 1; others go to the base class.
	 */
	public IDCollection GetCollByIndex(int Idx)
	{
		
			if (Idx == 1 + BASE_COLLS) return REFCDHISTVAL;
		
			return super.GetCollByIndex(Idx);
	}
	
		
	 
	
		public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias, LinkedList ColAssignment)
			{
				
				
	 		}
		
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) 
	{				
		int i;
		String[] SqlText;
		IDVariant AddWC;
		
		SqlText = new String[6];
		// SqlText is freshly allocated with all six entries null, so this branch is always taken
		// and the base class builds the statement.
		if (SqlText[0] == null) { super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc); return; }
		
		StringBuffer SQL = new StringBuffer();
		
		for (i=0;i<6;i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if (i == 2)
				{
					AddWC = new IDVariant();
					
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					if (AddWC.stringValue().length() > 0)
					{
						if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");

						SQL.append(AddWC);
					}			
				}
				
			}
		}
		
		SQLStmt.set(new IDVariant(SQL.toString()));		
	}	
		
	 
	/**
	 * Validation is delegated entirely to MDOInit.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}
	
	public static RefCDSnapshot CreateRefCDSnapshot()
	{
		return CreateRefCDSnapshot(null,null);
		
	}
	/**
	 * Both shorter overloads pass null for the missing arguments.
	 */
	public static RefCDSnapshot CreateRefCDSnapshot(Object mainfrm, Object imdb)
	{
				return CreateRefCDSnapshot(mainfrm, imdb, null); 
	}
	
	public static RefCDSnapshot CreateRefCDSnapshot(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		String CompNameSpace;
		RefCDSnapshot newobj = null;
		// Without a registered class name the arguments are cast and passed to the binding
		// constructor.
		if (ClassName == null) newobj = new RefCDSnapshot((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		else
		{
			// The fallback frame is used only when the main one is null; if both are null, null is
			// returned.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm!=null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application; otherwise it is split at the
				// last dot, so "a.b.X" asks component "a.b" for document "X".
				if (ClassName.lastIndexOf('.') == -1) newobj = (RefCDSnapshot) app.CreateDocument(ClassName);
				else
				{	
					CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp =  app.GetCompFromNameSpace(CompNameSpace); 
					
					if (cmp != null)
					{
						newobj = (RefCDSnapshot) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					}
					else
					{
						// A missing component is reported through the application's message object
						// and the factory returns null.
						app.getDTTObj().AddMsg(1,"",191,"CreateRefCDSnapshot","Can't find component "+CompNameSpace + " while handling RefCDSnapshot class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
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
	/**
	 * PropIdx is the 1-based property index; the change is made on the shared metadata, so every
	 * instance sees the new concept.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_RefCDSnapshot();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{ 	
				MPR.Concept = Concept.stringValue();
		}
	}
	
	
	/**
	 * OnShow may change the form name; an empty name means no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		
		OnShow(ClassName); 
		
		if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)(GetMainFrm()),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
		return null;
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		if (obj instanceof RefCDSnapshot) return true;
		else return false;
	}
	
	public static String GetClassName(boolean FullName)
	{
		// FullName gives the qualified name; otherwise, when Glb.ClassWithPackage is true, the
		// package prefix and dot are cut, so "ValleRio.RefCDSnapshot" becomes "RefCDSnapshot".
		return FullName ? RefCDSnapshot.class.getName() : Glb.ClassWithPackage(RefCDSnapshot.class) ? RefCDSnapshot.class.getName().substring(RefCDSnapshot.class.getPackage().getName().length() + 1) : RefCDSnapshot.class.getName();
	}
	
	
	
	/**
	 * MainFrm is dereferenced directly, so both hooks need a bound frame; the call is forwarded
	 * only when a doc helper exists.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
	}
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
	}
	
	/**
	 * Builds a history value for the datum's reference info, keyed by this snapshot's current ID,
	 * gives it the datum's value and appends it to REFCDHISTVAL; returns 0 on success and -1 after
	 * the error has been reported.
	 */
	public int setValue(RdatoPersonalizzato rDatoPers)
	{
	StringBuffer sTemp=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	

	try{

                TransCount=0;
         IDVariant v_VALUE=new IDVariant(0,5); 
	 RefdataInfo v_RDI=null; v_RDI=new RefdataInfo(this.MainFrm,this.IMDB); 
	 RefCDHistoryValue v_REFCDAHISVAL=null; v_REFCDAHISVAL=new RefCDHistoryValue(this.MainFrm,this.IMDB); 

		v_VALUE=rDatoPers.getValue();
		v_RDI=rDatoPers.REFDATAINFO;
		// The ID is read at this point, so the value is tied to whatever key the snapshot holds
		// now, normally the one OnInit assigned.
		v_REFCDAHISVAL=RefCDHistoryValue.GetInstance(v_RDI,this.getIDREFCHISLIS(),this.MainFrm,this.IMDB );
		v_REFCDAHISVAL.setValue(v_VALUE);

		this.REFCDHISTVAL.Add(v_REFCDAHISVAL);

	return 0;
	// Error Management	
	}catch(Exception _e){
		MainFrm.ErrObj.ProcError("RefCDSnapshot","setValue",_e);
		return -1;
	}
}



	//--- Abstract Methods Implementation
	public void OnInit()
	{
	StringBuffer sTemp=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	

	try{
               TransCount=0;

		 // Takes the next value of the named sequence as the primary key; on failure the error is
		 // reported and the key stays unset.
		 this.setIDREFCHISLIS(Sequence.GetNextSequence(new IDVariant( "TABN_ID_REF_CD_HIST_LIST"),this.MainFrm,this.IMDB ));


	// Error Management	
	}catch(Exception _e){
		MainFrm.ErrObj.ProcError("RefCDSnapshot","OnInit",_e);
	}
}




}

/*
 * Maps one row of CDATA_BOOLEAN_VALUES onto a CDValue document with five properties. Column, key
 * and lookup metadata is built once and shared by every instance. getValue and setValue convert
 * between the stored "Y"/"N" flag and the string forms of -1 and 0. GetConcreteInstance binds an
 * instance to a field and a record id, tries to load it from the database, and falls back to Init
 * defaults when loading throws. In this class the property array is allocated only in SetMainFrm,
 * so an instance needs an entry point bound before its properties are used.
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

public class CDBooleanValue extends CDValue 
{

	private		 MyWebEntryPoint 		 MainFrm;
	private		 IMDBObj IMDB;
	private static String ClassName = null;
	
	/**
	 * Property indices start at 1 and match the slots filled by SetProp(1..5) in the metadata and
	 * the branches of SetPropByIndex.
	 */
	public static int CDBOOLEVALUE_IDCDATABOOLE=1;
	public static int CDBOOLEVALUE_IDCDATAFLD=2;
	public static int CDBOOLEVALUE_IDMODULRECID=3;
	public static int CDBOOLEVALUE_VALUE=4;
	public static int CDBOOLEVALUE_ISMODELLO=5;
	
	public static int MAX_VARS = 5;	
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;	

	public IDVariant getIDCDATABOOLE()
	{
	 return GetPropDirect(CDBOOLEVALUE_IDCDATABOOLE);
	}
	public void setIDCDATABOOLE(IDVariant NewValue)
	{
	ChangePropDirect(CDBOOLEVALUE_IDCDATABOOLE,NewValue,false);
	}
	public IDVariant getIDCDATAFLD()
	{
	 return GetPropDirect(CDBOOLEVALUE_IDCDATAFLD);
	}
	public void setIDCDATAFLD(IDVariant NewValue)
	{
	ChangePropDirect(CDBOOLEVALUE_IDCDATAFLD,NewValue,false);
	}
	public IDVariant getIDMODULRECID()
	{
	 return GetPropDirect(CDBOOLEVALUE_IDMODULRECID);
	}
	public void setIDMODULRECID(IDVariant NewValue)
	{
	ChangePropDirect(CDBOOLEVALUE_IDMODULRECID,NewValue,false);
	}
	public IDVariant getVALUE()
	{
	 return GetPropDirect(CDBOOLEVALUE_VALUE);
	}
	public void setVALUE(IDVariant NewValue)
	{
	ChangePropDirect(CDBOOLEVALUE_VALUE,NewValue,false);
	}
	public IDVariant getISMODELLO()
	{
	 return GetPropDirect(CDBOOLEVALUE_ISMODELLO);
	}
	public void setISMODELLO(IDVariant NewValue)
	{
	ChangePropDirect(CDBOOLEVALUE_ISMODELLO,NewValue,false);
	}

	public static void	ImdbInit(IMDBObj IMDB)
	{
	
	}
	
	public CDBooleanValue() {}
	public CDBooleanValue(MyWebEntryPoint w,IMDBObj imdb)
	{
		if (w!=null)
			SetMainFrm(w,imdb);
	}
	public void				SetMainFrm(Object mainfrm,Object imdb)
	{
		// Rebinding happens only for a non-null imdb when none is held yet or the new one reports
		// a larger DBSize; for example, a held size of 3 with a new size of 5 rebinds, while a new
		// size of 3 does not.
		boolean IMDBChanged = imdb!=null && ((IMDB==null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged)
		{
			// The entry point is kept from the first binding; later rebinds for a larger imdb
			// replace IMDB but not MainFrm.
			if (MainFrm==null)
				MainFrm = (MyWebEntryPoint )mainfrm;
			IMDB = (IMDBObj) imdb;
			// Property storage and MyMDOInit initialisation run once, on the first binding, so
			// defaults are not reset by later rebinds.
			if (aVars==null)
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj	MD = GetMD();
			// Collections are numbered from 1, and each one counted by the metadata receives the
			// same entry point and imdb; the metadata built here declares zero collections.
			for(int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm,imdb);
		}
	}
	public Object			 GetMainFrm()
	{
		return MainFrm;
	}
	public IDDocHelper		 GetDocHelper()
	{
		if (MainFrm != null)
		{
			return MainFrm.DocHelper;
		}
		else
			return null;
	}
	public Object			GetIMDB()
	{
		return IMDB;
	}
	public void	RefreshUI()
	{
		if (MainFrm != null)
		{
 			MainFrm.set_RefreshUI(true);		
		}
	}
	
	public LinkedList		GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	public HashMap			GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	/**
	 * Open true takes the connection from DBO(), false from GetDB(); any exception, including one
	 * from a null MainFrm, is swallowed and the base class connection is returned instead.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			if (Open)
				return MainFrm.QualibusObject.DBO();
			else
				return MainFrm.QualibusObject.GetDB();
			
		}
		catch (Exception e)
		{			
		}
		return super.GetDBObj(Open);
	}

	private	static 	DOMDObj	MDOCDBooleanValue;				
	/**
	 * The metadata is built on the first call and cached in a static field; the method is
	 * synchronized so that concurrent first calls cannot build it twice. All instances share this
	 * object.
	 */
	public synchronized static DOMDObj GetDOMD_CDBooleanValue()
	{
		if (MDOCDBooleanValue != null)
		{
			return MDOCDBooleanValue;
		}
		else
		{
			MDOCDBooleanValue = new DOMDObj();
			
			MDOCDBooleanValue.ObjTag = "CDBooleanValue";
			MDOCDBooleanValue.ObjGUID = "DD8EFA13-E694-4258-B9BB-3FC634530A50";
			MDOCDBooleanValue.UIName = "CD Boolean Value";
			MDOCDBooleanValue.Services = 0;
			MDOCDBooleanValue.BaseProps=0;
			MDOCDBooleanValue.BaseOtherProps=0;
			MDOCDBooleanValue.BaseColls=0;
			try{
				// A failure to resolve the CDValue base metadata is ignored, and BaseMD stays
				// unset.
				MDOCDBooleanValue.BaseMD = MyMDOInit.GetMetaData("CDValue");
			}catch (Exception e) {}		
			MDOCDBooleanValue.DBCode = "CDATA_BOOLEAN_VALUES";
			MDOCDBooleanValue.DBSchema="QduezeronetDev..";
			MDOCDBooleanValue.SequenceCode = "CDATA_BOOLEAN_VALUES_ID_CDATA_BOOLEAN";
			MDOCDBooleanValue.DBType = 256;
			
			// The first query checks that the primary key row exists and the second that the
			// referenced CDATA_FIELDS row exists; the ~~...~~ tokens use the properties' Name
			// values.
			MDOCDBooleanValue.AddQuery("B53AF753-27B3-4D9D-A26A-FCA89D3BF906","CDATABOOLEANVALUES_PK","select 1 from CDATA_BOOLEAN_VALUES where ID_CDATA_BOOLEAN=~~IDCDATABOOLEAN~~", "~~!IDCDATABOOLEAN~~=~~IDCDATABOOLEAN~~",1);
			MDOCDBooleanValue.AddQuery("9E1AFE5F-81D1-41EB-B888-D0048D2BEBBF","CDATABOOLEANVALUES_FK_CDATA_BOOLEAN_VALUES_ID_CDATA_FLD","select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~",3);

			MDOCDBooleanValue.SetNumProp(5);
			MDOCDBooleanValue.SetNumOtherProp(0);

			DOMDProp	MDP;

			//Internal prop IDCDATABOOLE
			MDP = new DOMDProp();
			// Property 1 is the counter primary key and may not be null.
			MDOCDBooleanValue.SetProp(1,MDP);
			MDP.Index		=1;
			MDP.ObjTag="IDCDATABOOLE";
			MDP.Name="IDCDATABOOLEAN";
			MDP.UIName = "ID CDATA BOOLEAN";
			MDP.GUID = "B3290238-8480-4734-B312-5CF90E1D3FA1";
			MDP.Visible	  = true;		
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale=0;
			MDP.DBCode="ID_CDATA_BOOLEAN";
			MDP.PK=true;
			MDP.Nullable=false;
			MDP.Counter=true;

			//Internal prop IDCDATAFLD
			MDP = new DOMDProp();
			MDOCDBooleanValue.SetProp(2,MDP);
			MDP.Index		=2;
			MDP.ObjTag="IDCDATAFLD";
			MDP.Name="IDCDATAFLD";
			MDP.UIName = "ID CDATA FLD";
			MDP.GUID = "C9D80D7D-0335-49B6-AAF8-407353FA9C69";
			MDP.Visible	  = true;		
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale=0;
	
			// Links IDCDATAFLD to the IDCDATAFLD property of CdataFieldInfo, which is the relation
			// the foreign-key query checks.
			DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataFieldInfo",1);
			MDP.LinkedDoc = DOC;
			DOC.SetName("FK_CDATA_BOOLEAN_VALUES_ID_CDATA_FLD");
			DOC.SetLinkedProp(0,CdataFieldInfo.CDATFIELINFO_IDCDATAFLD,CDBooleanValue.CDBOOLEVALUE_IDCDATAFLD);
			
			MDP.DBCode="ID_CDATA_FLD";
			MDP.FK=true;
			MDP.Nullable=false;

			//Internal prop IDMODULRECID
			MDP = new DOMDProp();
			MDOCDBooleanValue.SetProp(3,MDP);
			MDP.Index		=3;
			MDP.ObjTag="IDMODULRECID";
			MDP.Name="IDMODULERECID";
			MDP.UIName = "ID MODULE REC ID";
			MDP.GUID = "16F40690-6AD3-48FA-B9E5-8FF0DFDCAE23";
			MDP.Visible	  = true;		
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale=0;
			MDP.DBCode="ID_MODULE_REC_ID";
			MDP.Nullable=false;

			//Internal prop VALUE
			MDP = new DOMDProp();
			MDOCDBooleanValue.SetProp(4,MDP);
			MDP.Index		=4;
			MDP.ObjTag="VALUE";
			MDP.Name="VALUE";
			MDP.UIName = "VALUE";
			MDP.GUID = "50600AC4-4554-41BD-8862-4FB4BF2E0639";
			MDP.Visible	  = true;		
			// VALUE and ISMODELLO are one-character flags with defaults; InitDefaults sets both to
			// "N".
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale=0;
			MDP.DBCode="VALUE";
			MDP.HasDefault = true;

			//Internal prop ISMODELLO
			MDP = new DOMDProp();
			MDOCDBooleanValue.SetProp(5,MDP);
			MDP.Index		=5;
			MDP.ObjTag="ISMODELLO";
			MDP.Name="ISMODELLO";
			MDP.UIName = "ISMODELLO";
			MDP.GUID = "505EFA6B-C92B-4961-8ABC-FE0DB63AD35B";
			MDP.Visible	  = true;		
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale=0;
			MDP.DBCode="ISMODELLO";
			MDP.Nullable=false;
			MDP.HasDefault = true;

			MDOCDBooleanValue.SetNumColl(0);

			
			return MDOCDBooleanValue;
		}
	}
	public DOMDObj 		GetMD()
	{
		// Every call returns the shared static metadata after passing it through
		// IOTConnector.InitMetadata with the current entry point.
		DOMDObj	md = GetDOMD_CDBooleanValue();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[CDBooleanValue.GetMD] Exception while computing MetaData: "+e);
		}
		return null;
	}
	public IDDocument	CreateDocument(String ClassName)
	{
		try
		{
			// MyMDOInit is tried first and the entry point second; if both give null, d.SetMainFrm
			// throws, and the exception is caught, logged, and turned into a null result.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[CDBooleanValue.CreateDocument] Exception while creating document: "+e);
		}
		return null;
	}

	public void				InitDefaults()
	{
		// Own defaults are set before the base defaults, and Init calls this before MDOInit.Init,
		// so both flags hold "N" when initialisation runs.
		setVALUE(new IDVariant("N"));
		setISMODELLO(new IDVariant("N"));
		super.InitDefaults();
	}
	public void 			Init() throws Exception
	{
		// fissa le proprieta' ai defaults e poi procede alla vera e propria MDOInit.Init
		InitDefaults();
		MDOInit.Init(this);
	}

	public void 			SetPropByIndex(int Idx, IDVariant NewValue) 
	{
	 // Indices 1 to 5 go through the typed setters, and any other index is passed to CDValue.
	 if(Idx == CDBOOLEVALUE_IDCDATABOOLE)
		setIDCDATABOOLE(NewValue);
	 else if(Idx == CDBOOLEVALUE_IDCDATAFLD)
		setIDCDATAFLD(NewValue);
	 else if(Idx == CDBOOLEVALUE_IDMODULRECID)
		setIDMODULRECID(NewValue);
	 else if(Idx == CDBOOLEVALUE_VALUE)
		setVALUE(NewValue);
	 else if(Idx == CDBOOLEVALUE_ISMODELLO)
		setISMODELLO(NewValue);
	 else
		super.SetPropByIndex(Idx,NewValue);	 
	}

	public Object 			GetOtherPropByIndex(int Idx)
	{
	 return super.GetOtherPropByIndex(Idx);
	}
	
	public void 			SetOtherPropByIndex(int Idx, Object NewValue)
	{
	 super.SetOtherPropByIndex(Idx,NewValue);
	}

	public IDCollection 	GetCollByIndex(int Idx) 
	{
	 return super.GetCollByIndex(Idx);
	}
	public void 			GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	public void 			GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{			
		// nessuna delle SQL specifiche e' definita: si usa lo statement generico della classe base
		String[] SqlText = new String[6];
		if (SqlText[0]==null)
		{	super.GetValueSource(SQLStmt, ColAssignment, Coll,DummyDoc);
			return;
		}
		StringBuffer	SQL=new StringBuffer();
		for(int i=0;i<6;i++)
		{
		  if (SqlText[i]!=null)
		  {
			  SQL.append(SqlText[i]);
			  // Slot 2 holds the where clause; extra conditions from the document's OnSQLQuery
			  // with type 2 are joined with " where " when that clause is empty and " and "
			  // otherwise, so an empty clause with extra condition X=1 gives "... where X=1".
			  if (i==2)		// GetValueSourceWhereClause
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
	
	public void 			InternalValidate(int Reason, IDVariant bError)
	{
		// Validation is delegated to MDOInit with this document, the reason code and the error
		// flag.
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	
	public String			GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static CDBooleanValue			CreateCDBooleanValue()
	{
		return CreateCDBooleanValue(null,null);
	}
	public static CDBooleanValue			CreateCDBooleanValue(Object mainfrm,Object imdb)
	{
		return CreateCDBooleanValue(mainfrm, imdb, null);
	}
	public static CDBooleanValue			CreateCDBooleanValue(Object mainfrm,Object imdb,Object mainfrmCF)
	{
		// With no ClassName set, the class is constructed directly; otherwise the document comes
		// from the application of mainfrm, or of mainfrmCF when mainfrm is null, and null is
		// returned if both are null.
		CDBooleanValue newobj = null;

		if (ClassName == null)
			newobj = new CDBooleanValue((MyWebEntryPoint )mainfrm,(IMDBObj) imdb);
		else
		{
			if (mainfrm==null)
				mainfrm = mainfrmCF;
			if (mainfrm!=null)
			{			
				IWebEntryPoint app = ((IWebEntryPoint )mainfrm).GetApplication();
				// A name with no dot is created by the application itself; otherwise the text
				// before the last dot is the component namespace and the rest is the class, so
				// "Comp.Sub.MyDoc" gives namespace "Comp.Sub" and class "MyDoc".
				if (ClassName.lastIndexOf('.')==-1)			
					newobj = (CDBooleanValue) app.CreateDocument(ClassName);	
				else					
				{
					//crosscomp, with ns
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);			
					if (cmp !=null)
						newobj = (CDBooleanValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// When the component is missing, a message carrying the class name is
						// logged and the factory returns null.
						app.getDTTObj().AddMsg(1,"",191,"CreateCDBooleanValue","Can't find component "+CompNameSpace+" while handling CDBooleanValue class factory");				
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}

	
	/**
	 * Setting ClassName sends every CreateCDBooleanValue call to the named class, which must be a
	 * CDBooleanValue for the casts in the factory to succeed.
	 */
	public synchronized static void SetClassName(String cn)
	{
		ClassName = cn;
	}
	
	public static void		SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
	{
		// Writes to the shared static metadata, so the concept changes for every instance; the
		// property object is locked while it is written.
		DOMDObj	MD = GetDOMD_CDBooleanValue();
		 DOMDProp	MPR = MD.GetProp(PropIdx.intValue());
		 synchronized(MPR)
		 {
			 MPR.Concept=Concept.stringValue();
		 }		
	}
		
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		// OnShow may replace the form name; an empty name opens nothing and returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);//open different form		
		if (ClassName.stringValue().length()>0)			
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),(IMDBObj) GetIMDB(),ClassName.stringValue(), OpenAs, this);	
		else
			return null;
	}
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof CDBooleanValue);
	}
	public static String GetClassName(boolean FullName)
	{
		// FullName true gives the qualified name; otherwise the package prefix is stripped when
		// Glb.ClassWithPackage reports one, so "ValleRio.CDBooleanValue" becomes "CDBooleanValue".
		return (FullName) ? CDBooleanValue.class.getName(): 
			Glb.ClassWithPackage(CDBooleanValue.class)?
			CDBooleanValue.class.getName().substring(CDBooleanValue.class.getPackage().getName().length() + 1) :
			CDBooleanValue.class.getName() ;
	}
	public void 			AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	public void		OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
	{		
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);	
	}
	
	public void OnInit(){
		StringBuffer errMess = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try{
			// Every new row starts with ISMODELLO set to "N"; errors go to the entry point's
			// ErrObj.
			setISMODELLO(new IDVariant("N"));
		}
		catch (Exception _e){MainFrm.ErrObj.ProcError("CDBooleanValue","OnInit", _e);}
		
	}

	@Override
	public IDVariant getValue(){
		StringBuffer errMess = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try{
			IDVariant v_FORMRETUVALU;
			v_FORMRETUVALU=new IDVariant(0,5);
			// A stored "Y" yields the string form of -1 and any other value yields the string form
			// of 0; if an exception is raised, an empty IDVariant is returned.
			if((getVALUE().equals(new IDVariant("Y"), true))){
				v_FORMRETUVALU=IDL.ToString(new IDVariant(-1L));
			}
			else{
				v_FORMRETUVALU=IDL.ToString(new IDVariant(0L));
			}
			return v_FORMRETUVALU;
		}
		catch (Exception _e){MainFrm.ErrObj.ProcError("CDBooleanValue","getValue", _e);}
		return new IDVariant();
	}

	public static CDValue GetConcreteInstance(IDVariant mainID, CdataFieldInfo cDataFieldInfo,MyWebEntryPoint MainFrm,IMDBObj IMDB){
		StringBuffer errMess = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try{
			CDBooleanValue v_CDBV = null;;
			// The field id and the record id together select the row to load.
			v_CDBV=new CDBooleanValue(MainFrm,IMDB);
			v_CDBV.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
			v_CDBV.setIDMODULRECID(new IDVariant(mainID));
			try{
				// If loading throws, the instance is initialised with defaults instead, so callers
				// always get an instance unless Init itself fails.
				v_CDBV.LoadFromDB();
			}
			catch (Exception e3){
				// record non presente: nuovo valore con i defaults
				v_CDBV.Init();
			}
			return v_CDBV;
		}
		catch (Exception _e){MainFrm.ErrObj.ProcError("CDBooleanValue","GetConcreteInstance", _e);}
		// Null is returned only after an error has been passed to the entry point's ErrObj.
		return null;
	}

	@Override
	public int setValue(IDVariant inputToBeSet){
		StringBuffer errMess = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try{
			// This is the inverse of getValue: input equal to the string form of -1 stores "Y",
			// and any other input, such as the string form of 0, stores "N". The method returns 0
			// on success and -1 after an exception.
			if((inputToBeSet.equals(IDL.ToString(new IDVariant(-1L)), true))){
				setVALUE(new IDVariant("Y"));
			}
			else{
				setVALUE(new IDVariant("N"));
			}
			return 0;
		}
		catch (Exception _e){MainFrm.ErrObj.ProcError("CDBooleanValue","setValue", _e);}
		return -1;
	}
	
}

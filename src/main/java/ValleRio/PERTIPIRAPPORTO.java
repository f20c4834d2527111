/*
 * Represents one row of the PER_TIPI_RAPPORTO table as a document with two indexed properties, a
 * key ID and a description, read and written through GetPropDirect and ChangePropDirect. Its
 * table, column and query metadata is built once into a static DOMDObj that all instances share.
 * SetMainFrm binds an instance to a web entry point and an in-memory database, and that entry
 * point then supplies the doc helper, modified list, schema cache and connection. The static
 * factory either constructs directly or, once SetClassName has been called, asks the application
 * or a named component to build the document.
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

@SuppressWarnings({ "unchecked", "deprecation", "static-access" })
public class PERTIPIRAPPORTO extends ModuleType
{ 
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	// When non-null, the factory builds instances through the application instead of the
	// constructor; a dotted value names a component namespace before the last dot.
	private static String ClassName = null;
	// One-based property indices; they must match the SetProp slots filled in
	// GetDOMD_PERTIPIRAPPORTO.
	public static int PERTIPIRAPPO_IDTIPORAPPOR = 1;
	public static int PERTIPIRAPPO_DESCTIPORAPP = 2;
	// Sizes aVars in SetMainFrm as MAX_VARS plus BASE_VARS, here 2 slots, one per property.
	static public  int MAX_VARS = 2;  
	static public  int BASE_VARS = 0;  
	static public  int BASE_COLLS = 0;  
	// Cached metadata, built lazily and shared by every instance.
	static private DOMDObj MDOPERTIPIRAPPORTO = null;
	
	public IDVariant getIDTIPORAPPOR() { return GetPropDirect(PERTIPIRAPPO_IDTIPORAPPOR);}
	public void setIDTIPORAPPOR(IDVariant NewValue) { ChangePropDirect(PERTIPIRAPPO_IDTIPORAPPOR, NewValue, false); } 
	public IDVariant getDESCTIPORAPP() { return GetPropDirect(PERTIPIRAPPO_DESCTIPORAPP);}
	public void setDESCTIPORAPP(IDVariant NewValue) { ChangePropDirect(PERTIPIRAPPO_DESCTIPORAPP, NewValue, false); } 
	
	public static void ImdbInit(IMDBObj IMDB){} 
	
	public PERTIPIRAPPORTO(){}
	
	public PERTIPIRAPPORTO(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}
	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// re-initialize also when a larger in-memory database is supplied
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		// Rebinds on the first call or when a larger database arrives, e.g. current DBSize 10 and
		// supplied 20; MainFrm itself is kept once set, only IMDB is replaced.
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
					
			// Values array and MDO initialization happen only once per instance, so rebinding
			// keeps property values.
			if (aVars == null)
				{
				 aVars = new IDVariant[MAX_VARS+BASE_VARS];
				 MyMDOInit.Initialize(this);
				}
			DOMDObj MD = GetMD();
			IDCollection c;	
			// Collections are numbered from 1, and each one is pointed at the same entry point and
			// database as the owner.
			for ( int i = 1; i <= MD.GetNumColl(); i++){
				c = GetCollByIndex(i);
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
	
	public IDConnection GetDBObj(boolean Open)
	{
		try {
		// Open selects DBO(), otherwise GetDB(); any exception, including an unset MainFrm, falls
		// back to the base class connection.
		return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) { return super.GetDBObj(Open); }
	}
	
	// Synchronized on the class so concurrent first callers build the metadata only once; later
	// calls return the cached object unchanged.
	public static synchronized DOMDObj GetDOMD_PERTIPIRAPPORTO(){
		if (MDOPERTIPIRAPPORTO != null)
			return MDOPERTIPIRAPPORTO;
		MDOPERTIPIRAPPORTO = new DOMDObj();
	
		MDOPERTIPIRAPPORTO.ObjTag = "PERTIPIRAPPORTO";
		MDOPERTIPIRAPPORTO.ObjGUID = "79CA51C5-89D0-4CB3-AF59-2573A707D957";
		
		MDOPERTIPIRAPPORTO.UIName = "PER TIPI RAPPORTO";
		MDOPERTIPIRAPPORTO.Services = 0;	
		MDOPERTIPIRAPPORTO.BaseProps = 0;
		MDOPERTIPIRAPPORTO.BaseOtherProps = 0;
		MDOPERTIPIRAPPORTO.BaseColls = 0;
		try {MDOPERTIPIRAPPORTO.BaseMD = MyMDOInit.GetMetaData("ModuleType");} catch (Exception e) {};

		MDOPERTIPIRAPPORTO.DBCode = "PER_TIPI_RAPPORTO";
		MDOPERTIPIRAPPORTO.DBSchema = "QduezeronetDev..";
		MDOPERTIPIRAPPORTO.SequenceCode = "PER_TIPI_RAPPORTO_$F";
		MDOPERTIPIRAPPORTO.DBType = 256;
	    // Existence check on the primary key, with ~~IDTIPORAPPORTO~~ placeholders filled from the
	    // property value.
	    MDOPERTIPIRAPPORTO.AddQuery("8F9837E3-EB2C-4E9F-9E6A-BE3CFA6E564C","PERTIPIRAPPORTO_PK","select 1 from PER_TIPI_RAPPORTO where ID_TIPO_RAPPORTO=~~IDTIPORAPPORTO~~","~~!IDTIPORAPPORTO~~=~~IDTIPORAPPORTO~~",1);
	    // Lookup of PER_ANAGRAFICA rows that reference this type through ID_TIPO_RAPPORTO.
	    MDOPERTIPIRAPPORTO.AddQuery("DF00350A-C2AF-4090-A5A7-E855DB055483","Personale_FK_PER_ANAGRAFICA01","select 1 from PER_ANAGRAFICA where ID_TIPO_RAPPORTO=~~IDTIPORAPPORTO~~","Employee\u00a7~~!IDTIPORAPPORTO~~=~~IDTIPORAPPORTO~~",4);
		
		MDOPERTIPIRAPPORTO.SetNumProp(2);
		MDOPERTIPIRAPPORTO.SetNumOtherProp(0);
		
		// Property 1 is the non-nullable primary key column ID_TIPO_RAPPORTO, up to 10 long.
		DOMDProp MDP = new DOMDProp();
		MDOPERTIPIRAPPORTO.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTIPORAPPOR";
		MDP.Name = "IDTIPORAPPORTO";
		MDP.UIName = "ID TIPO RAPPORTO";	
		MDP.GUID = "CBB2B055-86B3-440F-8756-553BFAC9C9C2";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPO_RAPPORTO";
		MDP.PK = true;
		MDP.Nullable = false;
		
		// Property 2 is the required description, up to 80 long, and is flagged as the value
		// describing the row.
		MDP = new DOMDProp();
		MDOPERTIPIRAPPORTO.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DESCTIPORAPP";
		MDP.Name = "DESCRTIPORAPPORTO";
		MDP.UIName = "DESCR TIPO RAPPORTO";	
		MDP.GUID = "19DD137B-443F-41BF-A059-3E8247E2DA9E";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TIPO_RAPPORTO";
		MDP.Nullable = false;
		MDP.DescribeRow = true;
		
		MDOPERTIPIRAPPORTO.SetNumColl(0);

		return MDOPERTIPIRAPPORTO;
	}
	
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_PERTIPIRAPPORTO();
		// Shared metadata is passed to IOTConnector together with this instance's entry point
		// before being returned.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;	
	}
	
	public DOMDObj GetMD(String ClassName) {
		try{
			DOMDObj md = MyMDOInit.GetMetaData(ClassName);
			return md;
			}
			catch(Exception e){
				System.err.println("[PERTIPIRAPPORTO.GetMD] Exception while computing MetaData: " + e);
				return null;
			}
	}
	
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		// Falls back to the entry point's factory when the MDO factory yields nothing; if both
		// yield null, the resulting exception is caught and null is returned.
		if (d == null && MainFrm != null)
			d = MainFrm.CreateDocument(ClassName);
		d.SetMainFrm(MainFrm, IMDB);
		return d;
		}
		catch(Exception e)
		{
			System.err.println("[PERTIPIRAPPORTO.CreateDocument] Exception while creating document: " + e);
			return null;
			}
	}
   
	public void InitDefaults()
	{
		super.InitDefaults();
	}
	
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);		
	}
	
	// Known indices go to the typed setters; any other index is handed to the base class.
	public void SetPropByIndex(int Idx, IDVariant NewValue) 
	{
		if (Idx == PERTIPIRAPPO_IDTIPORAPPOR) 
			setIDTIPORAPPOR(NewValue);
		else if (Idx == PERTIPIRAPPO_DESCTIPORAPP) 
			setDESCTIPORAPP(NewValue);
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
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i ++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				// After the third segment, OnSQLQuery may supply an extra condition, joined with "
				// where " when that segment is empty and with " and " otherwise.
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
	
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// A null description passes here; a non-null one equal to the empty string flags an error
		// on property 2.
		if (!IDL.IsNull(getDESCTIPORAPP()))
		if (getDESCTIPORAPP().compareTo(new IDVariant(""),true) == 0)
		{
		 	bError.set(IDVariant.TRUE);
		 	SetPropError(PERTIPIRAPPO_DESCTIPORAPP, "([DESCR_TIPO_RAPPORTO]<>'')");
		}
		
		// Generic validation runs after the description check, whether or not that check failed.
		MDOInit.InternalValidate(this, Reason, bError);
		
		
	}
	
	public String GetDBExpr(int PropIdx)
	{			
		return "";
	}
	
	public static PERTIPIRAPPORTO CreatePERTIPIRAPPORTO()
	{
		return CreatePERTIPIRAPPORTO(null, null);
	}
	
	public static PERTIPIRAPPORTO CreatePERTIPIRAPPORTO(Object mainfrm, Object imdb)
	{
		return CreatePERTIPIRAPPORTO(mainfrm, imdb, null);
	}
	
	public static PERTIPIRAPPORTO CreatePERTIPIRAPPORTO(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		PERTIPIRAPPORTO newobj = null;
		if (ClassName == null)
			newobj = new PERTIPIRAPPORTO((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// mainfrmCF serves as the entry point only when mainfrm is null; with both null no
			// object is created and null is returned.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if ( ClassName.lastIndexOf('.') == -1 )
					newobj = (PERTIPIRAPPORTO)app.CreateDocument(ClassName);
				else
				{
					// For "a.b.Cls" the namespace is "a.b" and the component is asked for "Cls".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if ( cmp != null )
						newobj = (PERTIPIRAPPORTO)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// A missing component is recorded in the application's message object
						// together with the class name, and null is returned.
						app.getDTTObj().AddMsg(1,"", 191 ,"CreatePERTIPIRAPPORTO", "Can't find component " + CompNameSpace + " while handling PERTIPIRAPPORTO class factory");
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
	
	// Metadata is static, so setting a concept affects every instance; the lock is on that single
	// property's metadata.
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_PERTIPIRAPPORTO();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
	
	@Override
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		
		// OnShow may change the form name; an empty result means no form is opened and null is
		// returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		
		OnShow(ClassName);
		
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);		
		else
			return null;
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof PERTIPIRAPPORTO;
	}
	
	public static String GetClassName(boolean FullName)
	{
		// With FullName false and a packaged class, the package prefix and its dot are stripped,
		// giving "PERTIPIRAPPORTO" from "ValleRio.PERTIPIRAPPORTO".
		return FullName ? PERTIPIRAPPORTO.class.getName() : Glb.ClassWithPackage(PERTIPIRAPPORTO.class) ? PERTIPIRAPPORTO.class.getName().substring(PERTIPIRAPPORTO.class.getPackage().getName().length()+1) : PERTIPIRAPPORTO.class.getName();
	}
	
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	} 
}

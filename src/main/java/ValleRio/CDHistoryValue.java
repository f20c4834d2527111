/*
 * Defines a history-value document with no properties or collections of its own, and picks the
 * right concrete subtype for a data field. GetInstance reads the field's TYPE code and hands
 * construction to the matching subclass factory. Any other code falls back to a plain instance.
 * CreateCDHistoryValue builds directly, or through the application's document factory once
 * SetClassName has registered a replacement class. Metadata is one lazily built, shared DOMDObj.
 * SetMainFrm has to run before collections, the modified list or the schema cache are reachable,
 * because they all come from the main frame.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class CDHistoryValue extends com.progamma.doc.IDDocument
{
	/**
	 * Assigned only on the first SetMainFrm call with a null frame; later calls never replace it.
	 */
	private MyWebEntryPoint MainFrm = null;
	private com.progamma.IMDBObj IMDB = null;

	/**
	 * Replacement class name for the class factory; null means CreateCDHistoryValue constructs
	 * this class directly.
	 */
	private static java.lang.String ClassName = null;
	/**
	 * Together with BASE_VARS this sizes aVars; both are 0 here, so the property array is empty.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public static void ImdbInit (com.progamma.IMDBObj IMDB)
	{
	} // ImdbInit

	public CDHistoryValue()
	{
	}

	public CDHistoryValue(MyWebEntryPoint w, com.progamma.IMDBObj imdb)
	{
		// With a null frame the document stays unbound until SetMainFrm is called explicitly.
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// True only when a database object is passed and it is either the first one or larger than
		// the current one; for example, a current DBSize of 10 and a new one of 12 swaps it, while
		// 12 against 12 does not.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((com.progamma.IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			// Reached even when MainFrm was null and imdb is null, so IMDB is then reset to null.
			IMDB = (com.progamma.IMDBObj)(imdb);
			// Allocation and MDO initialization happen once per instance; later rebinding keeps
			// the existing values.
			if (aVars == null)
			{
				// Allocate the collections and the properties.
				aVars = new com.progamma.IDVariant[
					MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			com.progamma.doc.DOMDObj MD =
				GetMD();
			// Collection indexes are 1-based, and each collection gets the same frame and database
			// object as the document.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				com.progamma.doc.IDCollection c =
					GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is updated last, after the local fields and collections are
			// consistent.
			super.SetMainFrm(mainfrm, imdb);
		}
	} // SetMainFrm

	public Object GetMainFrm()
	{
    	return MainFrm;
    }

    public com.progamma.doc.IDDocHelper GetDocHelper()
    {
        // Null when the document has not been bound to a frame.
        if (MainFrm != null) return MainFrm.DocHelper;
        else                 return null;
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
		// The list belongs to the frame, so documents sharing a frame also share it.
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	} // GetModifiedList

	/**
	 * Returns the schema cache of the main frame.
	 */
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	} // GetSchemaCache

    public IDConnection GetDBObj(boolean Open)
    {
		return super.GetDBObj(Open);
    }

	/*
	 * Document Definition
	 */

	private static DOMDObj MDOCDHistoryValue;

	/**
	 * Synchronized so that concurrent first calls build only one metadata object; every later call
	 * returns that same instance.
	 */
	public static synchronized DOMDObj GetDOMD_CDHistoryValue()
	{
		if (MDOCDHistoryValue != null)
			return MDOCDHistoryValue;
		MDOCDHistoryValue = new DOMDObj();
		MDOCDHistoryValue.ObjTag = "CDHistoryValue";
		MDOCDHistoryValue.ObjGUID = "90E79469-B34D-441E-A58B-3EA227D98F3F";
		MDOCDHistoryValue.UIName = "CD History Value";
		MDOCDHistoryValue.Services = 0;
		MDOCDHistoryValue.BaseProps = 0;
		MDOCDHistoryValue.BaseOtherProps = 0;
		MDOCDHistoryValue.BaseColls = 0;
		MDOCDHistoryValue.SetNumProp(0);
		MDOCDHistoryValue.SetNumOtherProp(0);
		MDOCDHistoryValue.SetNumColl(0);

		return MDOCDHistoryValue;
	}

	public  DOMDObj GetMD() {
		DOMDObj md = GetDOMD_CDHistoryValue();
		// Runs on every call, so the shared metadata is re-initialized against whichever frame
		// this document currently has.
		com.progamma.doc.IOTConnector.InitMetadata(this.GetMainFrm(),md);
		return md;
	}

	public  DOMDObj GetMD (String ClassName){
		try{
			// Looks up the metadata of the given class
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e) { 
			// On failure the error is only printed, and callers receive null.
			System.err.println("[CDHistoryValue.GetMD] Exception while computing MetaData: " + e);
		}  
		return null;

	}
	
	public  IDDocument CreateDocument (String ClassName){	 
		try {	
			// The local factory is tried first and the frame's factory only when it yields null;
			// if both fail, d.SetMainFrm throws, the catch prints the error, and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			
			if (d==null && MainFrm!=null)
				d=MainFrm.CreateDocument(ClassName);			
			// The new document is bound to this document's frame and database object.
			d.SetMainFrm(MainFrm,IMDB);
			return d;				
		}
		catch (Exception e) { 
			System.err.println("[CDHistoryValue.CreateDocument] Exception while creating document: " + e);
		}  
		return null;

	}

	public void InitDefaults() {
		super.InitDefaults();

	}
	public void Init()
		throws Exception
	{
		// Defaults must be set before MDOInit.Init, which runs against the already-defaulted
		// state.
		InitDefaults();
		MDOInit.Init (this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	} // SetPropByIndex

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	} // GetOtherPropByIndex

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	} // SetOtherPropByIndex

	public IDCollection GetCollByIndex(int CollIdx)
	{
		return super.GetCollByIndex(CollIdx);
	} // GetCollByIndex

      
	public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias,
		LinkedList ColAssignment) {
	}

	public void GetValueSource(com.progamma.IDVariant SQLStmt, java.util.LinkedList ColAssignment,
		com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
						new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new com.progamma.IDVariant(SQL.toString()));
	} // GetValueSource


	public void InternalValidate (int Reason,
		com.progamma.IDVariant bError)
	{
		// The Reason code and the bError output variant are passed through to MDOInit unchanged.
		MDOInit.InternalValidate(this, Reason,
			bError);
	}

	/**
	 * Returns the database expression for the given property index (none for this document)
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static CDHistoryValue CreateCDHistoryValue() {
		return CreateCDHistoryValue(null, null);
	}

	public static CDHistoryValue CreateCDHistoryValue(java.lang.Object mainfrm, java.lang.Object imdb) {
		return CreateCDHistoryValue(mainfrm,imdb, null);
	}

	/**
	 * mainfrmCF is used only when a ClassName is registered and mainfrm is null.
	 */
	public static CDHistoryValue CreateCDHistoryValue(java.lang.Object mainfrm, java.lang.Object imdb, Object mainfrmCF) {
		CDHistoryValue newobj = null;
		if (ClassName == null)
			newobj = new CDHistoryValue((MyWebEntryPoint)mainfrm, (com.progamma.IMDBObj)imdb);
		else {
			// Without either frame no application is reachable, so the method returns null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				com.progamma.IWebEntryPoint app =
				    ((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
				// An undotted name is created by the application itself.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (CDHistoryValue)app.CreateDocument(
					ClassName);
				else {
				    // The name is split at its last dot; for example, "Comp.Hist" asks component
				    // "Comp" for document "Hist".
				    String CompNameSpace = ClassName.substring(0,
					ClassName.lastIndexOf('.'));
				    com.progamma.is.WebEntryPoint cmp =
					app.GetCompFromNameSpace(CompNameSpace);
				    if (cmp != null)
					    newobj = (CDHistoryValue)cmp.CreateDocument(
						ClassName.substring(ClassName.lastIndexOf('.')+1));
				    else {
					// A missing component is recorded in the application's debug trace and the
					// result stays null.
					app.getDTTObj().AddMsg(1, "",
					    191, "CreateCDHistoryValue",
					    "Can't find component " +
					    CompNameSpace + " while handling " +
					    "CDHistoryValue class factory");
				    	app.getDTTObj().AddParameter("", "",
					    "ClassName", ClassName);
				    }
				}
			}
		}
		return newobj;
	}

	/**
	 * Static and synchronized, so it changes what every later CreateCDHistoryValue call builds.
	 */
	public synchronized static void SetClassName(java.lang.String cn) {
		ClassName = cn;
}
/*
 * SetPropertyConcept (virtual): Set property concept
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
	DOMDObj MD =
		GetDOMD_CDHistoryValue();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	// Locks the single property definition, which lives in the shared metadata, so the concept
	// changes for every instance.
	synchronized (MPR)
	{
		MPR.Concept = Concept.stringValue();
	}
}

	public WebForm Show(int OpenAs) {
		// Find out which form to show; use the main form if not overridden.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// First, process the On Show event: if it returns with a non-empty
		// form name, show that.
		OnShow(ClassName);
		// An empty form name after OnShow means nothing is opened and null is returned.
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(),
				ClassName.stringValue(), OpenAs, this);
		return null;
	} // Show

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof CDHistoryValue;
	}

	public static String GetClassName(boolean FullName)
	{
		// For example, "ValleRio.CDHistoryValue" loses the package length 8 plus the dot, leaving
		// "CDHistoryValue" when ClassWithPackage reports a package.
		return (FullName
			? CDHistoryValue.class.getName()
			: (Glb.ClassWithPackage(CDHistoryValue.class)
				? CDHistoryValue.class.getName().
					substring(CDHistoryValue.class.getPackage().getName().length()+1)
				: CDHistoryValue.class.getName()));
	} // GetClassName

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
		IDCachedRowSet RecordSet, IDVariant Error)
	{
		// Hands the query result to the frame's shared helper if it has one.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	} // AfterSQLQuery

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
		DOMDProp PropertyDefinition)
	{
		// Lets the frame's helper fill in the definition of a property looked up by name.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName,
				PropertyDefinition);
	} // OnGetNamedPropertyDefinition
	
	

	public int setValue(IDVariant value)
	{
		// Local frequently used data structures
		final StringBuffer LogBuffer = new StringBuffer ();
		
      int TransCount = 0;
	  int ReturnStatus = 0;
	
      TransCount = 0;
  
	   // Returns 0 at this level without reading value.
	   return 0;
	}

	/**
	 * cfi supplies the TYPE code; fkHistList, MainFrm and IMDB go unchanged to the chosen factory.
	 */
	public static CDHistoryValue GetInstance(CdataFieldInfo cfi,
		com.progamma.IDVariant fkHistList, 
		MyWebEntryPoint MainFrm,
		com.progamma.IMDBObj IMDB)
	{
		final StringBuffer LogBuffer = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{

		TransCount = 0;
		CDHistoryValue v_CDHV = null;

		// check the field TYPE to return the right type of history value

		switch(cfi.getTYPE().intValue()){

				// Code 1 is integer, 2 and 16 are float, 3 boolean, 4 combo, 5 text, 6 memo and 7
				// date; 8 to 15, 17 and 18 all map to the module value.
				case 1:
					v_CDHV = CDHistoryIntegerValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 2:
					v_CDHV = CDHistoryFloatValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 3: 
					v_CDHV = CDHistoryBooleanValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 				
				case 4: 
					v_CDHV = CDHistoryComboValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 				
				case 5: 
					v_CDHV = CDHistoryTextValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 				
				case 6: 
					v_CDHV = CDHistoryMemoValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 				
				case 7: 
					v_CDHV = CDHistoryDateValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 8: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 9: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 10: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 11: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 12: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 13: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 14: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 15: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 16: 
					v_CDHV = CDHistoryFloatValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				case 17: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break;
				case 18: 
					v_CDHV = CDHistoryModuleValue.getConcreteInstance(cfi, fkHistList, MainFrm, IMDB); 
					break; 
				// Any other code yields a base instance bound to the given frame and database
				// object.
				default: v_CDHV = new CDHistoryValue(MainFrm,IMDB);

			}

		return v_CDHV; 

		}catch (Exception e)
		{
			// Any exception is reported through the frame's error object, and the caller gets null
			// instead of a partial instance.
			MainFrm.ErrObj.ProcError("CDHistoryValue",
						 "GetInstance", e);			
			
			return null;
		}
	}

	public static CDHistoryValue getConcreteInstance(
		MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB)
	{
		final StringBuffer LogBuffer = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		TransCount = 0;
		// Returns null at this level; GetInstance obtains concrete instances only through the
		// subclasses' own four-argument getConcreteInstance methods.
		return null;
	}

}

/*
 * Represents one stored value of a custom data field attached to a module record, mapped to the
 * CDATA_MODULE_VALUES table and built on CDValue. Metadata is built once in GetDOMD_CDModuleValue.
 * It describes five properties, their columns, the primary key and a foreign key to
 * CdataFieldInfo, and the typed getters and setters reach those properties through the 1-based
 * index constants. SetMainFrm wires an instance to an entry point and an in-memory database; until
 * then, the helpers that read the entry point return null. GetConcreteInstance loads or
 * initializes the value for a field and record, and getDescription turns the stored integer into
 * readable text chosen by the field's type.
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

////////////////////////////////////////////////////////////////////////////////
//
// Title:       Cdata Module Values
//
////////////////////////////////////////////////////////////////////////////////

public class CDModuleValue extends CDValue
{
    /**
     * Entry point used for the document helper, database connection, error reporting and UI
     * refresh; SetMainFrm assigns it only while it is still null.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database handed on to collections and created documents; SetMainFrm replaces it
     * only with a larger one.
     */
    private IMDBObj       IMDB;

    /**
     * Class factory override: while null, CreateCDModuleValue constructs this class directly;
     * otherwise creation is delegated to the application or a component.
     */
    private static String ClassName = null;
    
    /**
     * Property indexes are 1-based and must match the slots filled by SetProp in
     * GetDOMD_CDModuleValue and the branches of SetPropByIndex.
     */
    public static  int CDMODULVALUE_IDCDATAMODUL = 1; 
    public static  int CDMODULVALUE_IDCDATAFLD = 2; 
    public static  int CDMODULVALUE_IDMODULRECID = 3; 
    public static  int CDMODULVALUE_VALUE = 4; 
    public static  int CDMODULVALUE_ISMODELLO = 5; 

    /**
     * Equals the five declared properties and sizes the aVars array allocated in SetMainFrm.
     */
    public static  int MAX_VARS    = 5;
    public static  int BASE_VARS   = 0;
    public static  int BASE_COLLS  = 0;

    /**
     * Lazily built metadata shared by every instance, so changes made through SetPropertyConcept
     * are seen by all of them.
     */
    private static  DOMDObj MDOCDModuleValue = null;

	public IDVariant getIDCDATAMODUL() { return GetPropDirect(CDMODULVALUE_IDCDATAMODUL); }
	public void setIDCDATAMODUL(IDVariant NewValue) { ChangePropDirect(CDMODULVALUE_IDCDATAMODUL, NewValue, false); }
	public IDVariant getIDCDATAFLD() { return GetPropDirect(CDMODULVALUE_IDCDATAFLD); }
	public void setIDCDATAFLD(IDVariant NewValue) { ChangePropDirect(CDMODULVALUE_IDCDATAFLD, NewValue, false); }
	public IDVariant getIDMODULRECID() { return GetPropDirect(CDMODULVALUE_IDMODULRECID); }
	public void setIDMODULRECID(IDVariant NewValue) { ChangePropDirect(CDMODULVALUE_IDMODULRECID, NewValue, false); }
	public IDVariant getVALUE() { return GetPropDirect(CDMODULVALUE_VALUE); }
	public void setVALUE(IDVariant NewValue) { ChangePropDirect(CDMODULVALUE_VALUE, NewValue, false); }
	public IDVariant getISMODELLO() { return GetPropDirect(CDMODULVALUE_ISMODELLO); }
	public void setISMODELLO(IDVariant NewValue) { ChangePropDirect(CDMODULVALUE_ISMODELLO, NewValue, false); }
	public static void ImdbInit(IMDBObj IMDB) {}
    
    public CDModuleValue()
    {
    }
    
    /**
     * A null entry point leaves the instance unwired, so MainFrm-dependent helpers return null
     * until SetMainFrm is called.
     */
    public CDModuleValue(MyWebEntryPoint w, IMDBObj imdb)
    { 
        if (w != null) 
        { 
            SetMainFrm(w, imdb); 
            
        } 
    }
    
    
    public void SetMainFrm(Object mainfrm, Object imdb)
    { 
        // The database counts as changed when a non-null one arrives and either none is held or
        // the new one reports a larger DBSize; for example, sizes 3 then 5 trigger rewiring, while
        // 5 then 3 do not.
        boolean IMDBChanged = imdb!=null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        
        if (MainFrm == null || IMDBChanged) 
        { 
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm; 
            IMDB = (IMDBObj) imdb;
            
            // Property storage and metadata initialization happen only on the first wiring, so
            // later calls keep already set values.
            if (aVars == null) 
            { 
                aVars = new IDVariant[MAX_VARS + BASE_VARS]; 
                MyMDOInit.Initialize(this); 
                
            } 
            
            // Each collection declared in the metadata is pointed at the same entry point and
            // database as this document.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++) { 
                IDCollection c = GetCollByIndex(i); 
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            } 
            
            // The base class is wired last, after this class's own fields and collections are set.
            super.SetMainFrm(mainfrm, imdb);
        }
        
    } 
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper()
    {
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
     * Any exception from the entry point's connection object, including a missing entry point,
     * makes this fall back to the CDValue connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            return (Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB());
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
    public static synchronized DOMDObj GetDOMD_CDModuleValue() {
        if (MDOCDModuleValue != null) return MDOCDModuleValue; 
        MDOCDModuleValue = new DOMDObj(); 
        MDOCDModuleValue.ObjTag = "CDModuleValue"; 
        MDOCDModuleValue.ObjGUID = "4FDF2C80-7764-43BE-B4AC-5DF97A648AA7"; 
        MDOCDModuleValue.UIName = "CD Module Value"; 
        MDOCDModuleValue.Services = 0; 
        MDOCDModuleValue.BaseProps = 0; 
        MDOCDModuleValue.BaseOtherProps = 0; 
        MDOCDModuleValue.BaseColls = 0; 
        
        // A failure to fetch the CDValue base metadata is swallowed, leaving BaseMD unset rather
        // than aborting the build.
        try { MDOCDModuleValue.BaseMD = MyMDOInit.GetMetaData("CDValue"); } catch (Exception e) {}
        
        MDOCDModuleValue.DBCode = "CDATA_MODULE_VALUES"; 
        MDOCDModuleValue.DBSchema = "QduezeronetDev.."; 
        MDOCDModuleValue.SequenceCode = "CDATA_MODULE_VALUES_ID_CDATA_MODULE"; 
        MDOCDModuleValue.DBType = 256; 
        
        // The ~~...~~ placeholders use the property Name (IDCDATAMODULE), not the ObjTag
        // (IDCDATAMODUL), so both spellings must stay as they are.
        MDOCDModuleValue.AddQuery("06F4C9BE-D7A7-4111-9A5A-2C511D477B0B", "CDATAMODULEVALUES_PK", "select 1 from CDATA_MODULE_VALUES where ID_CDATA_MODULE=~~IDCDATAMODULE~~", "~~!IDCDATAMODULE~~=~~IDCDATAMODULE~~", 1); 
        // Existence check against CDATA_FIELDS for the foreign key declared on property 2 below.
        MDOCDModuleValue.AddQuery("6FD594C3-0892-4131-BDAC-973067C2BEED", "CDATAMODULEVALUES_FK_CDATA_MODULE_VALUES_ID_CDATA_FLD", "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00A7~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3); 
        MDOCDModuleValue.SetNumProp(5); 
        MDOCDModuleValue.SetNumOtherProp(0); 
        DOMDProp MDP = new DOMDProp(); 
        MDOCDModuleValue.SetProp(1, MDP); 
        MDP.Index = 1; 
        MDP.ObjTag = "IDCDATAMODUL"; 
        MDP.Name = "IDCDATAMODULE"; 
        MDP.UIName = "ID CDATA MODULE"; 
        MDP.GUID = "4DADD1A6-4054-4152-9F88-49CB5E468413"; 
        MDP.Visible = true; 
        MDP.DataType = 1; 
        MDP.MaxLength = 10; 
        MDP.vScale = 0; 
        MDP.DBCode = "ID_CDATA_MODULE"; 
        // Primary key column, paired with the SequenceCode above.
        MDP.PK = true; 
        MDP.Nullable = false; 
        MDP.Counter = true; 

        MDP = new DOMDProp(); 
        MDOCDModuleValue.SetProp(2, MDP); 
        MDP.Index = 2; 
        MDP.ObjTag = "IDCDATAFLD"; 
        MDP.Name = "IDCDATAFLD"; 
        MDP.UIName = "ID CDATA FLD"; 
        MDP.GUID = "6D1B3BB5-A060-4EA6-AAE4-05BE275A7DC3"; 
        MDP.Visible = true; 
        MDP.DataType = 1; 
        MDP.MaxLength = 10; 
        MDP.vScale = 0; 
        // Links this property to the CdataFieldInfo document, matching its IDCDATAFLD to this
        // document's IDCDATAFLD.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataFieldInfo", 1); 
        MDP.LinkedDoc = DOC; 
        DOC.SetName("FK_CDATA_MODULE_VALUES_ID_CDATA_FLD"); 
        DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDMODULVALUE_IDCDATAFLD); 
        MDP.DBCode = "ID_CDATA_FLD"; 
        MDP.FK = true; 
        MDP.Nullable = false; 

        MDP = new DOMDProp(); 
        MDOCDModuleValue.SetProp(3, MDP); 
        MDP.Index = 3; 
        MDP.ObjTag = "IDMODULRECID"; 
        MDP.Name = "IDMODULERECID"; 
        MDP.UIName = "ID MODULE REC ID"; 
        MDP.GUID = "7745E717-9E10-417A-9119-FB7DB79F7630"; 
        MDP.Visible = true; 
        MDP.DataType = 1; 
        MDP.MaxLength = 10; 
        MDP.vScale = 0; 
        MDP.DBCode = "ID_MODULE_REC_ID"; 
        MDP.Nullable = false; 

        MDP = new DOMDProp(); 
        MDOCDModuleValue.SetProp(4, MDP); 
        MDP.Index = 4; 
        MDP.ObjTag = "VALUE"; 
        MDP.Name = "VALUE"; 
        MDP.UIName = "VALUE"; 
        MDP.GUID = "20012199-13E7-48F3-8FB5-1A155E9842C0"; 
        MDP.Visible = true; 
        MDP.DataType = 1; 
        MDP.MaxLength = 10; 
        MDP.vScale = 0; 
        MDP.DBCode = "VALUE"; 
        MDP.Nullable = false; 

        MDP = new DOMDProp(); 
        MDOCDModuleValue.SetProp(5, MDP); 
        MDP.Index = 5; 
        MDP.ObjTag = "ISMODELLO"; 
        MDP.Name = "ISMODELLO"; 
        MDP.UIName = "ISMODELLO"; 
        MDP.GUID = "5E96B55F-0AAA-44B8-BA42-5D269EFCB28D"; 
        MDP.Visible = true; 
        // Single-character flag with a default; InitDefaults and OnInit both set it to "N".
        MDP.DataType = 12; 
        MDP.MaxLength = 1; 
        MDP.vScale = 0; 
        MDP.DBCode = "ISMODELLO"; 
        MDP.Nullable = false; 
        MDP.HasDefault = true; 

        MDOCDModuleValue.SetNumColl(0); 
        return MDOCDModuleValue; 
    } 
    
    /**
     * Each call re-runs IOTConnector.InitMetadata on the shared metadata against the current entry
     * point.
     */
    public DOMDObj GetMD() {
        DOMDObj md = CDModuleValue.GetDOMD_CDModuleValue(); 
        IOTConnector.InitMetadata(GetMainFrm(), md); 
        return md; 
    } 
    
    public DOMDObj GetMD(String ClassName) {
        try { 
            return MyMDOInit.GetMetaData(ClassName); 
        } catch (Exception e) { 
            System.err.println("[CDModuleValue.GetMD] Exception while computing MetaData: " + e); 
            return null; 
        } 
    } 
    
    /**
     * Tries the metadata factory first and then the entry point. If neither yields a document, the
     * SetMainFrm call throws and null is returned.
     */
    public IDDocument CreateDocument(String ClassName) {
        try { 
            IDDocument d = MyMDOInit.CreateDocument(ClassName); 
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName); 
            
            d.SetMainFrm(MainFrm, IMDB); 
            return d; 
        } catch (Exception e) { 
            System.err.println("[CDModuleValue.CreateDocument] Exception while creating document: " + e); 
            return null; 
        } 
    } 
    
    /**
     * The flag default is set before CDValue's own defaults run.
     */
    public void InitDefaults()
    {
        setISMODELLO(new IDVariant("N") );
        super.InitDefaults();
    }
    
    /**
     * Defaults must be in place before MDOInit.Init runs.
     */
    public void Init()
        throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }
    
    /**
     * Routes each known index to its typed setter; any other index goes to CDValue, which handles
     * inherited properties.
     */
    public void SetPropByIndex (int Idx, IDVariant NewValue)
    {
        if (Idx == CDMODULVALUE_IDCDATAMODUL) 
        { 
            setIDCDATAMODUL(NewValue); 
            
        } 
        else 
        if (Idx == CDMODULVALUE_IDCDATAFLD) 
        { 
            setIDCDATAFLD(NewValue); 
            
        } 
        else 
        if (Idx == CDMODULVALUE_IDMODULRECID) 
        { 
            setIDMODULRECID(NewValue); 
            
        } 
        else 
        if (Idx == CDMODULVALUE_VALUE) 
        { 
            setVALUE(NewValue); 
            
        } 
        else 
        if (Idx == CDMODULVALUE_ISMODELLO) 
        { 
            setISMODELLO(NewValue); 
            
        } 
        else
        {
        super.SetPropByIndex(Idx, NewValue);
	}
    } 
    
    public Object GetOtherPropByIndex (int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    } 
    
    public void SetOtherPropByIndex (int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    } 

    public IDCollection GetCollByIndex (int Idx)
    { 
	    return super.GetCollByIndex(Idx);
    } 

    public void GetMasterQuery (String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    { 
    } 
    
    public void GetValueSource (IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    { 
        String[] SqlText = new String[6]; 
        if (SqlText[0] == null) { 
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); 
            return; 
        } 
        
        StringBuffer SQL = new StringBuffer(); 
        IDVariant AddWC; 
        // Joins the non-null SQL fragments in order. After fragment 2 the dummy document's
        // OnSQLQuery may supply an extra condition, added with " where " when that fragment is
        // empty and " and " otherwise.
        for (int i = 0; i < 6; i++) { 
            if (SqlText[i] != null) { 
                SQL.append(SqlText[i]); 
                switch (i) { 
                    case 2: 
                    AddWC = new IDVariant(); 
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC); 
                    if (AddWC.stringValue().length() > 0) { 
                        if (SqlText[i].length() == 0) SQL.append(" where "); else SQL.append(" and "); 
                        SQL.append(AddWC); 
                    } 
                    break; 
                } 
            } 
        } 
        SQLStmt.set(new IDVariant(SQL.toString())); 
    } 
    
    public void InternalValidate(int Reason, IDVariant bError) 
    {
        MDOInit.InternalValidate(this, Reason, bError); 
    } 
    
    /**
     * No property has a computed database expression here; every index yields an empty string.
     */
    public String GetDBExpr(int PropIdx) 
    { 
        String Expr; 
        Expr = ""; 
        return Expr; 
    } 
    
    public static CDModuleValue CreateCDModuleValue() { 
        return CreateCDModuleValue(null, null); 
    } 
    
    public static CDModuleValue CreateCDModuleValue(Object mainfrm, Object imdb) {
        return CreateCDModuleValue(mainfrm, imdb, null); 
    } 
    
    /**
     * mainfrmCF stands in for a null mainfrm only on the delegated path. With both null, or with a
     * missing component, null is returned.
     */
    public static CDModuleValue CreateCDModuleValue(Object mainfrm, Object imdb, Object mainfrmCF) {
        
        CDModuleValue newobj = null; 
        if (ClassName == null) { 
            newobj = new CDModuleValue((MyWebEntryPoint) mainfrm, (IMDBObj) imdb); 
        } else { 
            if (mainfrm == null) mainfrm = mainfrmCF; 
            if (mainfrm != null) { 
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication(); 
                // A class name without a dot is created by the application itself.
                if (ClassName.lastIndexOf('.') == -1) { 
                    newobj = (CDModuleValue) app.CreateDocument(ClassName); 
                } else { 
                    // For a name such as "Comp.MyValue", the component "Comp" is looked up and
                    // asked to create "MyValue".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.')); 
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace); 
                    if (cmp != null) { 
                        newobj = (CDModuleValue) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1)); 
                        
                    } else { 
                        // A missing component is logged with the class name instead of throwing.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateCDModuleValue", "Can't find component " + CompNameSpace + " while handling CDModuleValue class factory"); 
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName); 
                    } 
                } 
            } 
        } 
        return newobj; 
    }
    
    public static synchronized void SetClassName(String cn) { 
        ClassName = cn; 
    } 
    
    /**
     * Changes the Concept of a property in the shared metadata, so it affects every instance. The
     * lock is on the property object only.
     */
    public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = CDModuleValue.GetDOMD_CDModuleValue(); 
		DOMDProp MPR = MD.GetProp(PropIdx.intValue()); 
        synchronized (MPR) { 
            MPR.Concept = Concept.stringValue();
        } 
    } 
    
    
    /**
     * OnShow may replace the form name from the metadata. An empty name opens no form and returns
     * null.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD(); 
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName); 
        if (ClassName.stringValue().length() > 0) { 
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this); 
            
        } else { 
            return null; 
        } 
    }
    
    public static boolean IsMyInstance(Object obj) { 
        return (obj instanceof CDModuleValue); 
    } 
         
    /**
     * For example, the short form of "ValleRio.CDModuleValue" is "CDModuleValue" when
     * Glb.ClassWithPackage reports a package prefix.
     */
    public static String GetClassName(boolean FullName) { 
        if (FullName) { 
            return CDModuleValue.class.getName(); 
        } else { 
            if (Glb.ClassWithPackage(CDModuleValue.class)) { 
                return CDModuleValue.class.getName().substring(CDModuleValue.class.getPackage().getName().length() + 1); 
            } else { 
                return CDModuleValue.class.getName(); 
            } 
        } 
    } 

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) { 
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error); 
	} 
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition); 
	} 
    
    /**
     * Resets the flag to "N" on init; failures go to the entry point's error object.
     */
    public void OnInit()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0; 
        int ReturnStatus=0;
                
        try 
        { 
    	setISMODELLO(new IDVariant("N"));
    	
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("CDModuleValue", "OnInit",_e);
            
        }
    }

    
    /**
     * Builds a value for the given field and module record id and tries to load the matching row.
     * Errors are reported and null is returned.
     */
    public static CDValue GetConcreteInstance(IDVariant mainID,CdataFieldInfo cDataFieldInfo,MyWebEntryPoint MainFrm,IMDBObj IMDB)
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0; 
        int ReturnStatus=0;
                
        try 
        { 
            CDModuleValue v_CDDV=null;
            v_CDDV=new CDModuleValue(MainFrm, IMDB);
            v_CDDV.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
            v_CDDV.setIDMODULRECID(new IDVariant(mainID));
              try
              {
                   // If loading throws, Init fills in defaults, so callers always receive an
                   // object for a valid field and record.
                   v_CDDV.LoadFromDB();
              }
              catch(Exception e)
              {
                   // no stored value yet: start from defaults
                   v_CDDV.Init();
              }
              
              
              return v_CDDV;
    	
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("CDModuleValue", "GetConcreteInstance",_e);
            return null;
        }
    }

    
    /**
     * Stores the input converted to an integer. Returns 0 on success, or -1 after reporting the
     * error.
     */
    public int setValue(IDVariant inputToBeSet)
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0; 
        int ReturnStatus=0;
                
        try 
        { 
    	setVALUE(IDL.ToInteger(inputToBeSet));
    	
    	return 0;
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("CDModuleValue", "setValue",_e);
            return -1;
        }
    }
    
    /**
     * Starts from VALUE rendered as a string. Depending on the field's TYPE, it then looks up a
     * related module or runs a direct query for readable text.
     */
    public IDVariant getDescription()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0; 
        int ReturnStatus=0;
                
        try 
        { 
    	// VALUE holds the id of the referenced record; the lookups below use it as their key.
    	IDVariant v_MAINID=null;
    	v_MAINID= new IDVariant(getVALUE());
    	IDVariant v_DESCRIPTION=null;
    	v_DESCRIPTION= IDL.ToString(getVALUE());
	CdataFieldInfo v_CFI=null;
	v_CFI=new CdataFieldInfo(this.MainFrm,this.IMDB);
	MainModule v_MM=null;
	v_MM=null;
    	v_CFI.setIDCDATAFLD(new IDVariant(getIDCDATAFLD()));
        // Reads the field definition so its TYPE can select the lookup.
        v_CFI.LoadFromDB(new IDVariant(0L).intValue());
	    	
	if(v_CFI!=null)
	{
    	    	// the field type tells which module the stored id refers to
    	    	switch(v_CFI.getTYPE().intValue()){
	        	case 8:
	            	    // Each of these cases retrieves the module with a fixed module id, keyed
	            	    // by the stored value; the module's description is used below.
	            	    v_MM=MainModule.retrieve(new IDVariant(4L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 9:
			    v_MM=MainModule.retrieve(new IDVariant(5L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 10:
	        	{
	    	    	    SQL  = new StringBuffer();
				SQL.append("select ");                                                                    
				// For type 10 the text is the contact's surname and first name followed by the
				// company name, joined in SQL.
				SQL.append("  A.COGNOME + ' ' + A.NOME + ' - ' + B.RAGIONE_SOCIALE as COGCCNGCRSGA ");                                                                    
				SQL.append("from ");                                                                    
				SQL.append("  GCF_CONTATTI A, ");                                                                    
				SQL.append("  GCF_ANAGRAFICA B ");                                                                    
				SQL.append("where B.ID_CONTO = A.ID_CONTO ");                                                                    
				SQL.append("and   (A.ID_CONTATTO = "+ IDL.CSql(v_MAINID,1, MainFrm.QualibusObject.DBO())+") ");
				IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
	
				    // The cursor is advanced once before the read; with no row, the string form of
				    // VALUE is kept.
				    if (!QV.EOF()) QV.MoveNext();if (!QV.EOF()) v_DESCRIPTION=QV.Get("COGCCNGCRSGA",5);
				
				QV.Close();
				break;
	        	}
	        	case 11:
		    	    v_MM=MainModule.retrieve(new IDVariant(14L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 12:
		    	    v_MM=MainModule.retrieve(new IDVariant(22L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 13:
		    	    v_MM=MainModule.retrieve(new IDVariant(7L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 14:
		    	    v_MM=MainModule.retrieve(new IDVariant(38L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 15:
		    	    v_MM=MainModule.retrieve(new IDVariant(6L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
	        	case 17:
		    	    v_MM=MainModule.retrieve(new IDVariant(46L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
		        case 18:
		        {
	    	    	    SQL  = new StringBuffer();
				SQL.append("select ");                                                                    
				SQL.append("  A.ID_DOCUMENTO as IDDOCUDOCREV ");                                                                    
				SQL.append("from ");                                                                    
				SQL.append("  DOC_REVISIONI A ");                                                                    
				// For type 18 the stored id is first mapped to its document id, which then keys
				// the module lookup.
				SQL.append("where (A.ID_REVISIONE = "+ IDL.CSql(v_MAINID,1, MainFrm.QualibusObject.DBO())+") ");
				IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
	
				    if (!QV.EOF()) QV.MoveNext();if (!QV.EOF()) v_MAINID=QV.Get("IDDOCUDOCREV",1);
				
				QV.Close();
		        	v_MM=MainModule.retrieve(new IDVariant(12L),v_MAINID,new IDVariant("normalZeroLevels"),MainFrm,IMDB);
		    	    break;
		        }
       	    		// Any other type keeps the string form of VALUE.
       	    		default:
		    			    break;
    	    	}// end case
	    	
	}//endif
	// A retrieved module's description takes precedence over any text set above.
	if(v_MM!=null)
	{
	    	    v_DESCRIPTION=v_MM.getDescription();
	}
    	return v_DESCRIPTION;
    	
        }
        catch (Exception _e)
        {
            MainFrm.ErrObj.ProcError("CDModuleValue", "getDescription",_e);
            // On any failure the error is reported and an empty variant is returned.
            return new IDVariant();
        }
    }
}

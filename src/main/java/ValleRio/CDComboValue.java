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

/**
 * A document for one row of CDATA_COMBO_VALUES. It holds a combo value linked to a field
 * definition and a module record.
 */
public class CDComboValue extends CDValue {

	// Application property used to point to the web entry point
    private MyWebEntryPoint MainFrm;

    // Application property used to point to the IS runtime engine
    private IMDBObj IMDB;

    // This static var holds the class name associated to this VO class object. 
    // If set it is used by the CreateCDComboValue methods to create the document through the application.
    private static String ClassName=null;

    //*****************************************************
    // Document Properties
    //*****************************************************
     
    public static int CDCOMBOVALUE_IDCDATACOMBO = 1;
    public static int CDCOMBOVALUE_IDCDATAFLD = 2;
    public static int CDCOMBOVALUE_IDMODULRECID = 3;
    public static int CDCOMBOVALUE_VALUE = 4;
    public static int CDCOMBOVALUE_ISMODELLO = 5;

    /**
     * This must equal the number of property constants above, which is 5.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    //*****************************************************
    // Class Variables
    //*****************************************************

    /**
     * This static var holds the Meta Data Object of this VO
     */
    private static DOMDObj MDOCDComboValue;

    /**
     * Returns the value of document attribute IDCDATACOMBO
     * @return The Value of attribute
     */
    public IDVariant getIDCDATACOMBO() {
        return GetPropDirect(CDCOMBOVALUE_IDCDATACOMBO);
    }

    public void setIDCDATACOMBO(IDVariant NewValue) {
    	ChangePropDirect(CDCOMBOVALUE_IDCDATACOMBO, NewValue, false);
    }
    /**
     * Returns the value of document attribute IDCDATAFLD
     * @return The Value of attribute
     */
    public IDVariant getIDCDATAFLD() {
        return GetPropDirect(CDCOMBOVALUE_IDCDATAFLD);
    }

    public void setIDCDATAFLD(IDVariant NewValue) {
    	ChangePropDirect(CDCOMBOVALUE_IDCDATAFLD, NewValue, false);
    }
    /**
     * Returns the value of document attribute IDMODULRECID
     * @return The Value of attribute
     */
    public IDVariant getIDMODULRECID() {
        return GetPropDirect(CDCOMBOVALUE_IDMODULRECID);
    }

    public void setIDMODULRECID(IDVariant NewValue) {
    	ChangePropDirect(CDCOMBOVALUE_IDMODULRECID, NewValue, false);
    }
    /**
     * Returns the value of document attribute VALUE
     * @return The Value of attribute
     */
    public IDVariant getVALUE() {
        return GetPropDirect(CDCOMBOVALUE_VALUE);
    }

    public void setVALUE(IDVariant NewValue) {
    	ChangePropDirect(CDCOMBOVALUE_VALUE, NewValue, false);
    }
    /**
     * Returns the value of document attribute ISMODELLO
     * @return The Value of attribute
     */
    public IDVariant getISMODELLO() {
        return GetPropDirect(CDCOMBOVALUE_ISMODELLO);
    }

    public void setISMODELLO(IDVariant NewValue) {
    	ChangePropDirect(CDCOMBOVALUE_ISMODELLO, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    //*****************************************************
    // Base Class Methods
    //*****************************************************

    /**
     * Default Constructor
     */    
    public CDComboValue() {
    }
    /**
     * Initialization-by-class constructor
     * @param frm The main form object
     * @param imdb The IMDB object
     */
    public CDComboValue(MyWebEntryPoint frm, IMDBObj imdb) {
    	// With a null frm the document has no main form, no IMDB and no property slots until
    	// SetMainFrm is called.
    	if(frm != null)
    		SetMainFrm(frm,imdb);
    }

    /**
     * Sets the entry point of the application
     * @param mainfrm
     * @param imdb
     */
    @Override
	public void SetMainFrm(Object mainfrm,Object imdb){
    	// The IMDB is replaced only when the new one is non-null and either none is stored yet or
    	// its DBSize() is larger than the current one; an equal or smaller IMDB is ignored.
    	// MainFrm is kept from the first non-null call, so a later call with a different entry
    	// point does not replace it.
    	boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    	if (MainFrm==null || IMDBChanged) {
    		if (MainFrm==null)
    			MainFrm = (MyWebEntryPoint)mainfrm;
    		IMDB = (IMDBObj)imdb;
    		// The property slots are allocated and initialised only on the first call; later calls
    		// keep the existing values. There are MAX_VARS + BASE_VARS = 5 + 0 = 5 slots.
    		if (aVars == null) {
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            IDCollection c;
            for(int i=1;i<=MD.GetNumColl();i++) {
                c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is called only after the local MainFrm and IMDB fields and the
            // collections have been updated.
            super.SetMainFrm(mainfrm,imdb);
    	}
    }
    
    @Override
	public Object GetMainFrm(){
    	return MainFrm;
    }
    
    @Override
	public IDDocHelper GetDocHelper() {
    	// Without a main form there is no helper, so null is returned.
    	if (MainFrm != null)
    		return MainFrm.DocHelper;
    	else 
    		return null;
    }
    
    @Override
	public Object GetIMDB() {
    	return IMDB;
    }

    @Override
	public void RefreshUI() {
    	// This only flags a UI refresh on the main form, and does nothing without one.
    	if (MainFrm != null)
    		MainFrm.set_RefreshUI(true);
    }

    @Override
	public LinkedList GetModifiedList() {
    	// The modified-documents list is owned by the main form, and null is returned without one.
    	if (MainFrm != null)
    		return MainFrm.DOModifiedList;
    	else
    		return null;
    }

    @Override
	public HashMap GetSchemaCache() {
    	// The schema cache is owned by the main form, and null is returned without one.
    	if (MainFrm != null)
    		return MainFrm.SchemaCache;
    	else
    		return null;
    }

    // Falls back to the base connection when the application connection is not available
    @Override
	public IDConnection GetDBObj(boolean Open){
        // Any exception falls back to the base connection, including a null MainFrm or a failure
        // inside DBO() or GetDB().
        try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }

	/**
	 * The metadata is built once and then shared by every instance. The method is synchronized so
	 * that concurrent first calls build a single object.
	 */
	public static synchronized DOMDObj GetDOMD_CDComboValue() {
		if (MDOCDComboValue != null)
			return MDOCDComboValue;
        MDOCDComboValue = new DOMDObj();
        MDOCDComboValue.ObjTag = "CDComboValue";
        MDOCDComboValue.ObjGUID = "44F0C430-AFD2-46DD-9848-F2949CEA5B02";
        MDOCDComboValue.UIName = "CD Combo Value";
        MDOCDComboValue.Services = 0;
        MDOCDComboValue.BaseProps = 0;
        MDOCDComboValue.BaseOtherProps = 0;
        MDOCDComboValue.BaseColls = 0;
		// A failure to read the CDValue metadata is swallowed, and BaseMD is left unset.
		try {
        	MDOCDComboValue.BaseMD = MyMDOInit.GetMetaData("CDValue");
		} catch (Exception app) {
		}
        MDOCDComboValue.DBCode = "CDATA_COMBO_VALUES";
        MDOCDComboValue.DBSchema = "QduezeronetDev..";
        MDOCDComboValue.SequenceCode = "CDATA_COMBO_VALUES_ID_CDATA_COMBO";
        MDOCDComboValue.DBType = 256;
        // This query finds an existing row with the same ID_CDATA_COMBO. The ~~...~~ placeholders
        // name properties of this document.
        MDOCDComboValue.AddQuery("DBFF60BF-B097-4F12-A1E9-54227D0D4EF2", "CDATACOMBOVALUES_PK", "select 1 from CDATA_COMBO_VALUES where ID_CDATA_COMBO=~~IDCDATACOMBO~~", "~~!IDCDATACOMBO~~=~~IDCDATACOMBO~~", 1);
        // This query checks that the referenced field exists in CDATA_FIELDS.
        MDOCDComboValue.AddQuery("059C039F-EF2B-4B24-B751-FA1BD951A69C", "CDATACOMBOVALUES_FK_CDATA_COMBO_VALUES_ID_CDATA_FLD", "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);
        // This count, the SetProp indices 1..5, the CDCOMBOVALUE_* constants, MAX_VARS and
        // SetPropByIndex must all change together when a property is added or removed.
        MDOCDComboValue.SetNumProp(5);
        MDOCDComboValue.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();
        MDOCDComboValue.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDCDATACOMBO";
        MDP.Name = "IDCDATACOMBO";
        MDP.UIName = "ID CDATA COMBO";
        MDP.GUID = "6DE9D596-05CA-4022-A411-3FFE185C1AAD";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_CDATA_COMBO";
        MDP.PK = true;
        MDP.Nullable = false;
        // The key is a counter, and its values come from the sequence named in SequenceCode above.
        MDP.Counter = true;
        MDP = new DOMDProp();
        MDOCDComboValue.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDCDATAFLD";
        MDP.Name = "IDCDATAFLD";
        MDP.UIName = "ID CDATA FLD";
        MDP.GUID = "E9A7C733-A890-4D98-A388-AF7198E5E613";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataFieldInfo",1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_CDATA_COMBO_VALUES_ID_CDATA_FLD");
        // This links CdataFieldInfo's IDCDATAFLD to this document's IDCDATAFLD property.
        DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDCOMBOVALUE_IDCDATAFLD);
        MDP.DBCode = "ID_CDATA_FLD";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOCDComboValue.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDMODULRECID";
        MDP.Name = "IDMODULERECID";
        MDP.UIName = "ID MODULE REC ID";
        MDP.GUID = "CB502900-278C-44FC-B153-4BDBCDD957B4";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_MODULE_REC_ID";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOCDComboValue.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "VALUE";
        MDP.Name = "VALUE";
        MDP.UIName = "VALUE";
        MDP.GUID = "37D4055E-4F31-4B52-9A93-F115A9279571";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "VALUE";
        MDP = new DOMDProp();
        MDOCDComboValue.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "ISMODELLO";
        MDP.Name = "ISMODELLO";
        MDP.UIName = "ISMODELLO";
        MDP.GUID = "E6583647-8096-4E05-9A26-4D316CEBEBF7";
        MDP.Visible = true;
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "ISMODELLO";
        MDP.Nullable = false;
        // The default is applied in InitDefaults, which sets "N".
        MDP.HasDefault = true;
        // Because there are no collections, the loop over collections in SetMainFrm runs zero
        // times for this class.
        MDOCDComboValue.SetNumColl(0);
        return MDOCDComboValue;
    }
    
    /**
     * Returns the metadata object for this class
     * @return DOMDObj
     */
    @Override
	public DOMDObj GetMD(){
    	DOMDObj md = GetDOMD_CDComboValue();
    	// Every call refreshes the shared metadata against the current main form before returning
    	// it.
    	IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }

    /**
     * Gets the metadata object for the requested class
     * @param ClassName - Name of the class
     */
    @Override
	public DOMDObj GetMD(String ClassName)
    {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch(Exception app) {
            System.err.println("[CDComboValue.GetMD] Exception while computing MetaData: "+app);
            return null;
        }
    }
    
    /**
     *	Creates a new object in the same environment as this one
     */
    @Override
	public IDDocument CreateDocument(String ClassName) {
    	IDDocument d;
    	try {
    		// If MyMDOInit throws, MainFrm is not tried. If both sources give null, the call on d
    		// throws, and the exception is logged before null is returned.
    		d = MyMDOInit.CreateDocument(ClassName);
        	if (d==null && MainFrm!=null)
	        		d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
    	} catch(Exception app) {
    		System.err.println("[CDComboValue.CreateDocument] Exception while creating document: "+app);
    	}
    	return null;
   }
    
    /**
     * This method is invoked when an object of this class is created.
     * It is not invoked when the object is loaded from the database.
     */
    @Override
    public void InitDefaults()
    {
    	// This applies only to newly created documents; rows loaded from the database keep their
    	// stored value. The value is set before the base defaults run.
    	setISMODELLO(new IDVariant("N"));
        super.InitDefaults();
    }

    @Override
	public void Init() throws Exception
    {
        // Defaults are set before MDOInit.Init runs.
        InitDefaults();
        MDOInit.Init(this);
    }
    
	/**
	 * This method takes as argument a valid property index and sets the
	 * corresponding property with the new value passed in.
	 * This case runs without any event.
	 * @param Idx The property index
	 * @param NewValue The new value to set
	 */
    @Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Indices outside 1..5 are passed to the base class.
        if (Idx == CDCOMBOVALUE_IDCDATACOMBO)
            setIDCDATACOMBO(NewValue);
        else if (Idx == CDCOMBOVALUE_IDCDATAFLD)
            setIDCDATAFLD(NewValue);
        else if (Idx == CDCOMBOVALUE_IDMODULRECID)
            setIDMODULRECID(NewValue);
        else if (Idx == CDCOMBOVALUE_VALUE)
            setVALUE(NewValue);
        else if (Idx == CDCOMBOVALUE_ISMODELLO)
            setISMODELLO(NewValue);
        else
        	super.SetPropByIndex(Idx,NewValue);
    }
    /**
     * This method returns the object property associated to the
     * index passed in parameter.
     * @param Idx The destination property
     * @return Object
     */
    @Override
	public Object GetOtherPropByIndex(int Idx){
        return super.GetOtherPropByIndex(Idx);
    }
    /**
     * This method is used to Set a value to object property whose
     * index is contained in the parameter Idx.
     * @param Idx The destination property
     * @param NewValue Object The new value to set
     */
    @Override
	public void SetOtherPropByIndex(int Idx,Object NewValue){
        super.SetOtherPropByIndex(Idx,NewValue);
    }
    /**
     * Search and return a collection method using a specific ID
     * passed in input parameter
     * @return IDCollection Collection associated to ID
     */
    @Override
	public IDCollection GetCollByIndex(int Idx){
        return super.GetCollByIndex(Idx);
    }

    
    /**
     * This document has no master query.
     */
    @Override
	public void GetMasterQuery(String [] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
    }

    /**
     * Builds the value source query; without query text the base class handles it.
     */
    @Override
	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
        String [] SqlText = new String[6];
        // A new array holds only nulls, so the base class builds the statement.
        if (SqlText[0]==null) {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i=0;i<SqlText.length;i++) {
        	if (SqlText[i]!=null) {
                SQL.append(SqlText[i]);
                if (i==2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                    if (AddWC.stringValue().length()>0) {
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
	public void InternalValidate(int Reason,IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }
    
    /**
     * @see IDDocument#GetDBExpr
     */
    @Override
	public String GetDBExpr(int PropIdx) {
    	// This always returns an empty string for every property.
    	String Result = "";
    	return Result;
    }

    public static CDComboValue CreateCDComboValue(){
        return CreateCDComboValue(null,null);
    }
    public static CDComboValue CreateCDComboValue(Object mainfrm, Object imdb)
    {
        return CDComboValue.CreateCDComboValue(mainfrm, imdb, null);
    }

    /**
     * When ClassName is null, the document is always built directly and mainfrmCF is ignored.
     * Otherwise, a null mainfrm falls back to mainfrmCF. If both are null, this returns null.
     */
    public static CDComboValue CreateCDComboValue(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        CDComboValue newobj =  null;
        if (ClassName==null) {
            newobj =  new CDComboValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        } else {
            if (mainfrm==null)
                mainfrm = mainfrmCF;
            if (mainfrm!=null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A ClassName with a dot is split at its last dot. For example, "Comp.Sub.MyDoc"
                // gives the component namespace "Comp.Sub" and the document name "MyDoc".
                if (ClassName.lastIndexOf('.')==-1)
                    newobj =  (CDComboValue)app.CreateDocument(ClassName);
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp!=null)
                        newobj =  (CDComboValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        app.getDTTObj().AddMsg(1, "", 191, "CreateCDComboValue", "Can't find component " + CompNameSpace + " while handling CDComboValue class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * This method sets the ClassName variable to the class name passed in parameters; if the parameter is null the ClassName variable is set to null.
     * The variable is used in the CreateCDComboValue methods to call the CreateDocument method of the WebEntryPoint owner of the class specified. 
     * When this variable is null, the constructor method of this base class is invoked.
     */
    public static synchronized void SetClassName(String ClassName) {
        // The value is static, so it applies to every later factory call from any thread. A null
        // value restores direct construction.
        CDComboValue.ClassName = ClassName;
    }

    /**
     * This method set the concept for the specified property.
     * @param PropIdx - The property index
     * @param Concept - The concept to set
     *
     */
    public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) {
        // PropIdx must be 1..5. The change is made on the shared metadata, so it affects every
        // CDComboValue instance.
        DOMDObj MD = GetDOMD_CDComboValue();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR){
            MPR.Concept = Concept.stringValue();
        }
    }
    /**
     * @see IDDocument#Show
     */
    @Override
	public WebForm Show(int OpenAs){
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        // OnShow may change the form name. An empty name means no form is opened, and null is
        // returned.
        if(ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        return null;
    }
    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof CDComboValue);
    }
    public static String GetClassName(boolean FullName) {
        if (FullName) {
            return CDComboValue.class.getName();
        } else {
            // For example, "ValleRio.CDComboValue" becomes "CDComboValue" once the package prefix
            // and its dot are cut off.
            if (Glb.ClassWithPackage(CDComboValue.class))
                return CDComboValue.class.getName().substring((CDComboValue.class.getPackage().getName().length()+1));
            else
                return CDComboValue.class.getName();
        }
    }
    @Override
	public void AfterSQLQuery(IDVariant SQL,IDVariant FuncType,IDCachedRowSet RS,IDVariant ErrCnt){
        super.AfterSQLQuery(SQL,FuncType,RS,ErrCnt);
    }
    @Override
	public void OnGetNamedPropertyDefinition(IDVariant sPropName,DOMDProp MD){
        super.OnGetNamedPropertyDefinition(sPropName,MD);
    }
    public void OnInit(){
        StringBuffer ErrMsg = new StringBuffer();
        int TransCount;
        int ReturnStatus;
        try{
            
            TransCount = 0;
        	this.setISMODELLO(new IDVariant("N"));
        }
        catch(Exception _e){
            MainFrm.ErrObj.ProcError("CDComboValue","OnInit",_e);
        }
    }
    /**
     * The field ID and the record ID are set before loading, so LoadFromDB works from them. Any
     * load exception means the row is treated as new, and Init() applies the defaults instead.
     */
    public static CDValue GetConcreteInstance(IDVariant mainID, CdataFieldInfo cDataFieldInfo, MyWebEntryPoint MainFrm, IMDBObj IMDB){
        StringBuffer ErrMsg = new StringBuffer();
        int TransCount;
        int ReturnStatus;
        try{
            
            TransCount = 0;
        	CDComboValue v_CDCV = null;
        	v_CDCV = new CDComboValue(MainFrm,IMDB);
        	v_CDCV.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
        	v_CDCV.setIDMODULRECID(new IDVariant(mainID));
        	try{
        		v_CDCV.LoadFromDB();
        	}catch(Exception e3){
        		v_CDCV.Init();
        	}
        	return v_CDCV;
        }
        catch(Exception _e){
            // This is reached only when the constructor, the setters or Init() throw; the method
            // then returns null after reporting.
            MainFrm.ErrObj.ProcError("CDComboValue","GetConcreteInstance",_e);
        }
        return null;
    }
    @Override
    public int setValue(IDVariant inputToBeSet){
        StringBuffer ErrMsg = new StringBuffer();
        int TransCount;
        int ReturnStatus;
        try{
            
            TransCount = 0;
        	// Returns 0 on success and -1 after the error has been reported.
        	setVALUE(new IDVariant(inputToBeSet));
        	return 0;
        }
        catch(Exception _e){
            MainFrm.ErrObj.ProcError("CDComboValue","setValue",_e);
        }
        return -1;

    }

}

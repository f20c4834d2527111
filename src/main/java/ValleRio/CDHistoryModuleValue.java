/*
 * Represents one row of the CDATA_HIST_MODULE_VALUES table as a framework document with five
 * indexed properties: its own counter key, a key into CDATA_HIST_LIST, a key into CDATA_FIELDS, an
 * integer DATA value and ID_DOMANDE. Metadata is built once by GetDOMD_CDHistoryModuleValue and is
 * shared by all instances through GetMD. An instance gets its property array and collection
 * bindings only when SetMainFrm runs with a main frame, so that must happen before the accessors
 * or database helpers are used. The static factories build instances, and getConcreteInstance also
 * loads the row for a field and history list, or falls back to defaults.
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

/**
 * Extends CDHistoryValue, which is the return type of getConcreteInstance, so callers can handle
 * this module-specific value through the base type.
 */
public class CDHistoryModuleValue extends CDHistoryValue {

    /**
     * Main frame set by the first SetMainFrm call with a non-null frame and never replaced after
     * that; the helpers below return null or fall back when it is null.
     */
    private MyWebEntryPoint MainFrm;
        
    // Riferimento a oggetto IMDBObj
    private IMDBObj IMDB;    
    
    /**
     * Stores the incoming value in DATA after converting it with IDL.ToInteger. Returns 0 on
     * success; if anything throws, the error is reported through the main frame's error object and
     * -1 is returned.
     */
    @Override
    public int setValue(IDVariant value){
        int TransCount = 0;
        int ReturnStatus = 0;
        StringBuffer ErrText = new StringBuffer();
        try{
            TransCount = 0;
            setDATA (IDL.ToInteger(value));

        }catch (Exception _e){
            MainFrm.ErrObj.ProcError("CDHistoryModuleValue", "setValue", _e); 
            return -1;
        }
        return ReturnStatus;
    }
    
    // Accessors
    public IDVariant getIDCDAHISMOVA(){ return GetPropDirect(CDHISTMODVAL_IDCDAHISMOVA); }
    /**
     * Each setter writes through ChangePropDirect with the property index constant declared below,
     * so the getter/setter pairs and SetPropByIndex all address the same slots.
     */
    public void setIDCDAHISMOVA(IDVariant NewValue){ ChangePropDirect(CDHISTMODVAL_IDCDAHISMOVA, NewValue, false); }

    public IDVariant getIDCDATHISLIS(){ return GetPropDirect(CDHISTMODVAL_IDCDATHISLIS); }
    public void setIDCDATHISLIS(IDVariant NewValue){ ChangePropDirect(CDHISTMODVAL_IDCDATHISLIS, NewValue, false); }

    public IDVariant getIDCDATAFLD(){ return GetPropDirect(CDHISTMODVAL_IDCDATAFLD); }
    public void setIDCDATAFLD(IDVariant NewValue){ ChangePropDirect(CDHISTMODVAL_IDCDATAFLD, NewValue, false); }

    public IDVariant getDATA(){ return GetPropDirect(CDHISTMODVAL_DATA); }
    public void setDATA(IDVariant NewValue){ ChangePropDirect(CDHISTMODVAL_DATA, NewValue, false); }

    public IDVariant getIDDOMANDE(){ return GetPropDirect(CDHISTMODVAL_IDDOMANDE); }
    public void setIDDOMANDE(IDVariant NewValue){ ChangePropDirect(CDHISTMODVAL_IDDOMANDE, NewValue, false); }

    // Nome della classe, con package (puo' essere null)
    private static String ClassName = null; 
    
    // PROPERTY INDEXES
    public static int CDHISTMODVAL_IDCDAHISMOVA = 1;
    /**
     * The indexes are 1-based and match the order used by SetProp in the metadata builder and by
     * SetPropByIndex.
     */
    public static int CDHISTMODVAL_IDCDATHISLIS = 2;
    public static int CDHISTMODVAL_IDCDATAFLD = 3;
    public static int CDHISTMODVAL_DATA = 4;
    public static int CDHISTMODVAL_IDDOMANDE = 5;
    /**
     * The highest index doubles as the property count: it sizes aVars in SetMainFrm and is also
     * the value given to SetNumProp.
     */
    public static int MAX_VARS = CDHISTMODVAL_IDDOMANDE;
    
    /**
     * Both are zero, so this class adds no offset for inherited properties or collections when
     * sizing its arrays or filling BaseProps/BaseColls in the metadata.
     */
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;
        
    public static void ImdbInit(IMDBObj IMDB){
    }

    public CDHistoryModuleValue(){
    }
    
    /**
     * A null frame skips SetMainFrm entirely, which leaves aVars unallocated until SetMainFrm is
     * called later with a real frame.
     */
    public CDHistoryModuleValue(MyWebEntryPoint w, IMDBObj imdb) 
    {
        super();
        if (w!=null)
            SetMainFrm (w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // An IMDB counts as changed only when a non-null one is given and either none is held yet
        // or the new one reports a larger DBSize. For example, with a held size of 10, a new size
        // of 12 rebinds, while a size of 8 is ignored unless no frame is set yet.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

        if (MainFrm == null || IMDBChanged)
        {
            // The frame is kept from the first assignment; later calls can only swap the IMDB.
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;

            // first set does all the stuff
            if (aVars == null)
            {
                // The array is allocated once, on the first binding, and MyMDOInit then fills in
                // initial values; later rebinds keep the existing values.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();

            // Collections are 1-based here; each one is pointed at the same frame and IMDB so that
            // child documents share this object's context.
            for (int i=1; i<=MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);

                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class is bound last, after this class has set its own fields and
            // collections.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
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

    // Connessione al DB dell'applicazione; in caso di errore si usa quella della classe base
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // Open=true asks the application object for DBO(), otherwise for GetDB(). Any
            // exception, including a null MainFrm, makes it fall back to the base class
            // connection.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        }
        catch (Exception _e)
        {
            return super.GetDBObj(Open);
        }
    }
    // MetaData
    private static DOMDObj MDOCDHistoryModuleValue = null;

    /**
     * Builds the shared metadata lazily under the class lock. Later calls return the same object,
     * so changes made to it, such as those in SetPropertyConcept, are seen by every instance.
     */
    public static synchronized DOMDObj GetDOMD_CDHistoryModuleValue(){
        if (MDOCDHistoryModuleValue!=null) return MDOCDHistoryModuleValue;
        MDOCDHistoryModuleValue = new DOMDObj();
        MDOCDHistoryModuleValue.ObjTag = "CDHistoryModuleValue";
        MDOCDHistoryModuleValue.ObjGUID = "5D33EE59-1E34-4B56-B048-051CC73AA7D7";
        MDOCDHistoryModuleValue.UIName = "CD History Module Value";
        MDOCDHistoryModuleValue.Services = 0; 
        MDOCDHistoryModuleValue.BaseProps=BASE_VARS;
        MDOCDHistoryModuleValue.BaseOtherProps=0;
        MDOCDHistoryModuleValue.BaseColls=BASE_COLLS;
        // If the base metadata for CDHistoryValue can't be found, the exception is swallowed and
        // BaseMD keeps its default.
        try{ MDOCDHistoryModuleValue.BaseMD=MyMDOInit.GetMetaData("CDHistoryValue");}catch(Exception e){}
        MDOCDHistoryModuleValue.DBCode="CDATA_HIST_MODULE_VALUES";
        MDOCDHistoryModuleValue.DBSchema = "QduezeronetDev..";
        MDOCDHistoryModuleValue.SequenceCode = "CDATA_HIST_MODULE_VALUES_ID_CDATA_HIST_MODULE_VALUES";
        MDOCDHistoryModuleValue.DBType=256;
        
        // Registers the primary-key existence check. The ~~NAME~~ placeholders match the property
        // Name values set below, such as IDCDATAHISTMODULEVALUES.
        MDOCDHistoryModuleValue.AddQuery ("744AEE67-0BCE-4EF4-92B5-9BE5078C4E53", "CDATAHISTMODULEVALUES_PK", "select 1 from "+MDOCDHistoryModuleValue.DBCode+" where "+
        "ID_CDATA_HIST_MODULE_VALUES=~~IDCDATAHISTMODULEVALUES~~", "~~!IDCDATAHISTMODULEVALUES~~=~~IDCDATAHISTMODULEVALUES~~", 1);
        // The two foreign-key checks confirm that the referenced CDATA_FIELDS and CDATA_HIST_LIST
        // rows exist, using the same placeholder scheme; their message texts carry a readable
        // target name before the separator character.
        MDOCDHistoryModuleValue.AddQuery ("3E39BAFB-56D1-4D50-9DBA-A2BB0C15A602", "CDATAHISTMODULEVALUES_FK_CDATA_HIST_MODULE_VALUES_ID_CDATA_FLD", "select 1 from CDATA_FIELDS where "+
        "ID_CDATA_FLD=~~IDCDATAFLD~~", "Cdata Field Info\u00a7~~!IDCDATAFLD~~=~~IDCDATAFLD~~", 3);
        MDOCDHistoryModuleValue.AddQuery ("15864F62-5E5E-44A0-89B4-4BA0AAF68B2A", "CDATAHISTMODULEVALUES_FK_CDATA_HIST_MODULE_VALUES_ID_CDATA_HIST_LIST", "select 1 from CDATA_HIST_LIST where "+
        "ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~", "CD Hist List\u00a7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~", 3);

        // Passing the last index as the count declares five properties, one per constant.
        MDOCDHistoryModuleValue.SetNumProp(CDHISTMODVAL_IDDOMANDE);
        MDOCDHistoryModuleValue.SetNumOtherProp(0);
        DOMDProp MDP=new DOMDProp();
        MDOCDHistoryModuleValue.SetProp(CDHISTMODVAL_IDCDAHISMOVA,MDP);
        MDP.Index=CDHISTMODVAL_IDCDAHISMOVA;
        MDP.ObjTag="IDCDAHISMOVA";
        MDP.Name="IDCDATAHISTMODULEVALUES";
        MDP.UIName="ID CDATA HIST MODULE VALUES";
        MDP.GUID="F6B1F88D-3BA0-484E-8E26-835091A8B605";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_CDATA_HIST_MODULE_VALUES";
        MDP.PK=true;
        MDP.Nullable=false;
        // The key column is both the primary key and a counter, and SequenceCode above names the
        // sequence that goes with it.
        MDP.Counter=true;
        MDP = new DOMDProp();
        MDOCDHistoryModuleValue.SetProp(CDHISTMODVAL_IDCDATHISLIS,MDP);
        MDP.Index=CDHISTMODVAL_IDCDATHISLIS;
        MDP.ObjTag="IDCDATHISLIS";
        MDP.Name="IDCDATAHISTLIST";
        MDP.UIName="ID CDATA HIST LIST";
        MDP.GUID="FCD9AAAE-7B6E-4F3A-810F-D057D9B1A64E";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        // Links the history-list key to CdataSnapshot, pairing that document's list-key property
        // with this one in linked-property slot 0.
        DOMDLinkedDoc DOC=new DOMDLinkedDoc("CdataSnapshot",1);
        MDP.LinkedDoc=DOC;
        DOC.SetName("FK_CDATA_HIST_MODULE_VALUES_ID_CDATA_HIST_LIST");
        DOC.SetLinkedProp(0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS,CDHISTMODVAL_IDCDATHISLIS);
        MDP.DBCode="ID_CDATA_HIST_LIST";
        MDP.FK=true;
        MDP.Nullable=false;
        MDP = new DOMDProp();
        MDOCDHistoryModuleValue.SetProp(CDHISTMODVAL_IDCDATAFLD,MDP);
        MDP.Index=CDHISTMODVAL_IDCDATAFLD;
        MDP.ObjTag="IDCDATAFLD";
        MDP.Name="IDCDATAFLD";
        MDP.UIName="ID CDATA FLD";
        MDP.GUID="327B2EBF-6221-4C34-A742-2E953C1660F7";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        // Links the field key in the same way to CdataFieldInfo's field-key property.
        DOC=new DOMDLinkedDoc("CdataFieldInfo",1);
        MDP.LinkedDoc=DOC;
        DOC.SetName("FK_CDATA_HIST_MODULE_VALUES_ID_CDATA_FLD");
        DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD,CDHISTMODVAL_IDCDATAFLD);
        MDP.DBCode="ID_CDATA_FLD";
        MDP.FK=true;
        MDP.Nullable=false;
        MDP = new DOMDProp();
        MDOCDHistoryModuleValue.SetProp(CDHISTMODVAL_DATA,MDP);
        MDP.Index=CDHISTMODVAL_DATA;
        MDP.ObjTag="DATA";
        MDP.Name="DATA";
        MDP.UIName="DATA";
        MDP.GUID="70FFE098-6559-438E-A841-6077207E0B58";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="DATA";
        MDP = new DOMDProp();
        MDOCDHistoryModuleValue.SetProp(CDHISTMODVAL_IDDOMANDE,MDP);
        MDP.Index=CDHISTMODVAL_IDDOMANDE;
        MDP.ObjTag="IDDOMANDE";
        MDP.Name="IDDOMANDE";
        MDP.UIName="ID DOMANDE";
        MDP.GUID="5461F51F-2009-43B0-973D-51ADB9EB1508";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_DOMANDE";        
        
        
        // This class declares no collections of its own.
        MDOCDHistoryModuleValue.SetNumColl(0);
        return MDOCDHistoryModuleValue; }
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_CDHistoryModuleValue();
        // Every call hands the shared metadata and the current frame to IOTConnector.InitMetadata
        // before returning it.
        com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    public DOMDObj GetMD(String ClassName) {
        try{
            // Looks up metadata for any document class by name; on failure it logs to stderr and
            // returns null instead of throwing.
            return MyMDOInit.GetMetaData(ClassName); 
        }catch(Exception e){
            System.err.println("[CDHistoryModuleValue.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
    }
    public IDDocument CreateDocument(String ClassName){
        try{
            // Tries the generic initializer first and asks the main frame only if that yields
            // null. If both fail, the call on the null document throws, and the catch returns
            // null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName); 
            if (d==null && MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d; 
        }catch(Exception e){
            System.err.println("[CDHistoryModuleValue.CreateDocument] Exception while creating document: "+e);
            return null;
        }
    }
    
    public void InitDefaults()
    {
    
        super.InitDefaults();
    }
    /**
     * Defaults are applied first, and MDOInit.Init then runs on the object with those defaults in
     * place.
     */
    public void Init()throws Exception{ InitDefaults(); MDOInit.Init(this); }
    public void SetPropByIndex(int Idx,IDVariant NewValue)
    {    
     
        // Indexes 1 to 5 are sent to the typed setters; any other index is left to the base class.
        if      (Idx==CDHISTMODVAL_IDCDAHISMOVA) setIDCDAHISMOVA(NewValue);
        else if (Idx==CDHISTMODVAL_IDCDATHISLIS) setIDCDATHISLIS(NewValue);
        else if (Idx==CDHISTMODVAL_IDCDATAFLD) setIDCDATAFLD(NewValue);
        else if (Idx==CDHISTMODVAL_DATA) setDATA(NewValue);
        else if (Idx==CDHISTMODVAL_IDDOMANDE) setIDDOMANDE(NewValue);
        else super.SetPropByIndex(Idx,NewValue);
    }
    public Object GetOtherPropByIndex(int Idx){ return super.GetOtherPropByIndex(Idx); }
    public void SetOtherPropByIndex(int Idx, Object NewValue){ super.SetOtherPropByIndex(Idx, NewValue); }
    public IDCollection GetCollByIndex(int Idx){ return super.GetCollByIndex(Idx); }
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment){ 
    }
    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc){ 
        String SqlText[]=new String[6];
        // A newly created String array holds only nulls, so this branch always runs and the SQL
        // for the value source comes from the base class.
        if (SqlText[0]==null) {super.GetValueSource(SQLStmt, ColAssignment,Coll,DummyDoc); return;}
        StringBuffer SQL=new StringBuffer();
        int i=0;
        while (i < SqlText.length) {
           if (SqlText[i] != null) {
               SQL.append(SqlText[i]);
               if (i==2) {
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
           i++;
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    public void InternalValidate(int Reason,IDVariant bError){

        // Validation for every reason code is passed on to the framework's generic routine.
        MDOInit.InternalValidate(this, Reason, bError); 
    }
    /**
     * Returns an empty expression for every property index.
     */
    public String GetDBExpr(int PropIdx){ return ""; }

    /**
     * Factory method per creare istanze di oggetti del tipo del document
     */
    public static CDHistoryModuleValue CreateCDHistoryModuleValue(){
        // With no frame or IMDB, the direct path builds an unbound object, and a ClassName
        // override then has no frame to work with, so the result is null.
        return CreateCDHistoryModuleValue (null, null);
    }
    /**
     * Factory method per creare istanze di oggetti del tipo del document,
     * con parametri standard di MainFrm e IMDB
     */
    public static CDHistoryModuleValue CreateCDHistoryModuleValue(Object mainfrm, Object imdb){
    	return CreateCDHistoryModuleValue (mainfrm, imdb, null);
    }
    /**
     * Factory method per creare istanze di oggetti del tipo del document,
     * con parametri standard di MainFrm e IMDB; mainfrmCF viene usato al posto
     * di mainfrm quando quest'ultimo e' null
     */
    public static CDHistoryModuleValue CreateCDHistoryModuleValue(Object mainfrm, Object imdb, Object mainfrmCF){
    	// Stays null, and is returned as null, when an override is set but no frame is available
    	// or the component can't be found.
    	CDHistoryModuleValue newobj = null;
    	// Se non c'e' un ClassName, si utilizza il modo "classico" di creazione dell'oggetto
    	if (ClassName==null)
    		newobj = new CDHistoryModuleValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    	else{
    		// ClassName e' stato sovradefinito...
    		if (mainfrm==null) mainfrm=mainfrmCF;
    		// mainfrmCF has already replaced a null mainfrm at this point; if both are null,
    		// nothing is created.
    		if (mainfrm!=null){
    			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
    			// ClassName ora potrebbe contenere del namespace in testa al classname
    			if (ClassName.lastIndexOf('.')==-1){
    	    		// E' una classe del document
    				newobj = (CDHistoryModuleValue)app.CreateDocument(ClassName);
    			}else{    				
    				// Se e' una classe con package, allora punta ad un componente
    				String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
    				// A dotted override is split at its last dot. For example, "pkg.sub.Doc" gives
    				// the component namespace "pkg.sub" and the document name "Doc".
    				WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
    				if (cmp!=null) 
    					newobj = (CDHistoryModuleValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
    				else {
    					// A missing component is recorded as a message plus a ClassName parameter
    					// on the application's DTT object, and no exception is thrown.
    					app.getDTTObj().AddMsg(1, "",191,"CreateCDHistoryModuleValue","Can't find component "+CompNameSpace+" while handling CDHistoryModuleValue class factory");
    					app.getDTTObj().AddParameter("","","ClassName",ClassName);
    				}
    			}
    		}
	    }
    	return newobj;
    }
    /**
     * Setting a name reroutes every later call to the static factory through the application or a
     * component, not the direct constructor.
     */
    public static synchronized void SetClassName(String cn){ ClassName=cn; }
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept){
        DOMDObj MD = GetDOMD_CDHistoryModuleValue();
        // Writes into the shared metadata while locking only that property object, so the new
        // concept applies to all instances.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR){ MPR.Concept=Concept.stringValue(); }        
    }

    public WebForm Show(int OpenAs)
    {
        final DOMDObj MD = GetMD();
    
    	// OnShow may rewrite the form name held in this variant; an empty result means no form is
    	// opened and null is returned.
    	IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);

        if (ClassName.stringValue().length()>0)
            return WebForm.NewInstance(((WebEntryPoint)GetMainFrm()), ((IMDBObj)GetIMDB()), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }    
    
    /** 
     * Verifica che obj sia istanza di java rappresentato dalla classe
     */
    public static boolean IsMyInstance(Object obj){ return (obj instanceof CDHistoryModuleValue);}
    
    public static String GetClassName(boolean FullName){
    	// With FullName=true this gives "ValleRio.CDHistoryModuleValue". With false it gives the
    	// name without the package and its dot, "CDHistoryModuleValue", when Glb.ClassWithPackage
    	// reports a package, and the full name otherwise.
    	return FullName ? CDHistoryModuleValue.class.getName() : Glb.ClassWithPackage(CDHistoryModuleValue.class) ? CDHistoryModuleValue.class.getName().substring(CDHistoryModuleValue.class.getPackage().getName().length()+1) : CDHistoryModuleValue.class.getName();
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error){ 
    	super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error); 
    	}
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){ 
    	super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition); 
    	}
    
    /**
     * E' una funzione factory che restituisce l'oggetto concreto relativo al dato
     * @param cfi CdataFieldInfo che rappresenta l'oggetto CdataFieldInfo
     * @param fkHist chiave della lista storica
     * @param MainFrm
     * @param IMDB
     * @return il dato associato (CDHistoryModuleValue); null in caso di errore
     */
    public static CDHistoryValue getConcreteInstance(CdataFieldInfo cfi, IDVariant fkHist, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer ErrText = new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try{
            TransCount=0;
            CDHistoryModuleValue v_CDHIV=null;
            // The frame and IMDB go to the constructor so that the object has its property array
            // before the key setters run.
            v_CDHIV = new CDHistoryModuleValue (MainFrm,IMDB);
            v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());
            // The field key comes from the CdataFieldInfo and the history-list key from fkHist;
            // together they let LoadFromDB locate the row.
            v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
            try{
                v_CDHIV.LoadFromDB();
            }catch(Exception e){
                // If loading fails, for example because no row exists yet, the object is
                // initialized with defaults and still returned.
                v_CDHIV.Init();
            }
            return v_CDHIV;
        }catch (Exception _e){
            // Only errors outside the load attempt end up here; they are reported through the
            // frame's error object and the method returns null.
            MainFrm.ErrObj.ProcError("CDHistoryModuleValue", "getConcreteInstance", _e); 
            return null;
        }
    }
}

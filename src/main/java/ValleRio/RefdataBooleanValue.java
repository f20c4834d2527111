/*
 * Maps one row of the REFDATA_BOOLEAN_VALUES table to a document object, holding a boolean value
 * stored as "Y" or "N" for a reference-data item and destination. A single metadata object is
 * built lazily and shared by all instances; it describes five properties, their columns, two check
 * queries and a link to RefdataInfo. SetMainFrm binds an instance to the web entry point and
 * in-memory database, allocating property storage on first binding. The static factories,
 * including GetConcreteInstance, create an instance and try to load it; setValue then converts an
 * incoming flag into the stored "Y"/"N" and records the destination.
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

public class RefdataBooleanValue extends RefdataValue
{
    /**
     * Fixed by the first SetMainFrm call; later calls only swap IMDB, so the document never moves
     * to another entry point.
     */
    private MyWebEntryPoint  MainFrm;
    private IMDBObj  IMDB;
	/**
	 * Class-factory override set through SetClassName; while null, CreateRefdataBooleanValue calls
	 * the constructor directly.
	 */
	private static String ClassName = null;
	
	
    /**
     * Property indexes 1 to 5 match the SetProp slots in GetDOMD_RefdataBooleanValue and the
     * branches of SetPropByIndex, so renumbering one means changing all three.
     */
    public static int REFDBOOLVALU_ID  = 1;
    public static int REFDBOOLVALU_IDDATOPRIFER  = 2;
    public static int REFDBOOLVALU_IDDESTINATIO  = 3;
    public static int REFDBOOLVALU_VALUE  = 4;
    public static int REFDBOOLVALU_IDRIFERIMENT  = 5;
    /**
     * Sizes the aVars array allocated in SetMainFrm, together with BASE_VARS.
     */
    public static int MAX_VARS = 5;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 0;

    /**
     * Lazily built by GetDOMD_RefdataBooleanValue and shared by every instance of the class.
     */
    private static DOMDObj  MDORefdataBooleanValue;

    //Properties getter/setter methods 

    public IDVariant getID()
    {
        return GetPropDirect(REFDBOOLVALU_ID);
    }

    public void setID(IDVariant NewValue)
    {
        ChangePropDirect(REFDBOOLVALU_ID, NewValue, false);
    }

    public IDVariant getIDDATOPRIFER()
    {
        return GetPropDirect(REFDBOOLVALU_IDDATOPRIFER);
    }

    public void setIDDATOPRIFER(IDVariant NewValue)
    {
        ChangePropDirect(REFDBOOLVALU_IDDATOPRIFER, NewValue, false);
    }

    public IDVariant getIDDESTINATIO()
    {
        return GetPropDirect(REFDBOOLVALU_IDDESTINATIO);
    }

    public void setIDDESTINATIO(IDVariant NewValue)
    {
        ChangePropDirect(REFDBOOLVALU_IDDESTINATIO, NewValue, false);
    }

    public IDVariant getVALUE()
    {
        return GetPropDirect(REFDBOOLVALU_VALUE);
    }

    public void setVALUE(IDVariant NewValue)
    {
        ChangePropDirect(REFDBOOLVALU_VALUE, NewValue, false);
    }

    public IDVariant getIDRIFERIMENT()
    {
        return GetPropDirect(REFDBOOLVALU_IDRIFERIMENT);
    }

    public void setIDRIFERIMENT(IDVariant NewValue)
    {
        ChangePropDirect(REFDBOOLVALU_IDRIFERIMENT, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB)
    {
    
    }

    //CONSTRUCTORS: the default one and the one binding the document to a MainFrm
    public RefdataBooleanValue()
    {
    }

    /**
     * A null entry point leaves the document unbound; SetMainFrm can bind it later.
     */
    public RefdataBooleanValue(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    //Generated methods
	public void SetMainFrm(Object mainfrm, Object imdb)
    {
        //1- Is it the first call? 2- Does MainFrm provide reacher data?
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        // Example: with an IMDB of DBSize 3 already bound, a new imdb of DBSize 5 rebinds, while
        // one of DBSize 2 is ignored once MainFrm is set.
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // aVars is created and metadata initialization runs only on the first binding, so a
            // rebinding keeps the property values already set.
            if (aVars == null) 
            {
            	//MDO Initialization (Metadata retrieval)
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            
            DOMDObj MD = GetMD();
            
            // Pushes the new entry point and database to every child collection; the metadata
            // built in this class declares zero collections.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
            	IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            
            // Runs last so the base class sees this class's collections already rebound.
            super.SetMainFrm(mainfrm,imdb);
        }
    }
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper()
    {
        return MainFrm != null ? MainFrm.DocHelper : null;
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
        return MainFrm != null ? MainFrm.DOModifiedList : null;
    }
    
	public HashMap GetSchemaCache()
    {
        return MainFrm != null ? MainFrm.SchemaCache : null;
    }
    
    public IDConnection GetDBObj(boolean Open)
    {
    	try
    	{
    		// Open selects DBO() over GetDB(); any exception, including the NullPointerException
    		// from an unbound MainFrm, falls back to the base class connection.
    		return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB(); 
    	}
    	catch (Exception e)
    	{
    		return super.GetDBObj(Open);
    	}
    }
    
    //Static initialization: metadata
    public static synchronized DOMDObj GetDOMD_RefdataBooleanValue()
    {
        // Synchronized lazy initialization: the first caller builds the metadata and every later
        // call returns that same object.
        if (MDORefdataBooleanValue != null) 
            return MDORefdataBooleanValue;
        else
        {
            MDORefdataBooleanValue = new DOMDObj();
            MDORefdataBooleanValue.ObjTag = "RefdataBooleanValue";
            MDORefdataBooleanValue.ObjGUID = "4649B21F-D670-48EB-A930-E48A9EFE41B4";
            MDORefdataBooleanValue.UIName = "Refdata Boolean Value";
            MDORefdataBooleanValue.Services = 0;
            MDORefdataBooleanValue.BaseProps = 0;
            MDORefdataBooleanValue.BaseOtherProps = 0;
            MDORefdataBooleanValue.BaseColls = 0;
            try
			{
            	// If the base RefdataValue metadata cannot be found, the exception is swallowed
            	// and BaseMD stays unset.
            	MDORefdataBooleanValue.BaseMD = MyMDOInit.GetMetaData("RefdataValue");
			}
            catch (Exception e)
			{
			}
            MDORefdataBooleanValue.DBCode = "REFDATA_BOOLEAN_VALUES";
            MDORefdataBooleanValue.DBSchema = "QduezeronetDev..";
            MDORefdataBooleanValue.SequenceCode = "REFDATA_BOOLEAN_VALUES_ID_REFDATA_BOOLEAN";
            MDORefdataBooleanValue.DBType = 256;
            // Tokens wrapped in ~~ name document properties that are filled in at run time; this
            // query looks up the row by its primary key.
            MDORefdataBooleanValue.AddQuery("C7693B47-6341-43DC-9BB9-6865CE3CDBB6", "ValoriDatipersRiferimentiBOOLEAN_PK", "select 1 from REFDATA_BOOLEAN_VALUES where ID_REFDATA_BOOLEAN=~~ID~~", "~~!ID~~=~~ID~~", 1);
            // Checks that the referenced IDDatopersRiferimento row exists in EVA_REFERENCE_CDATA
            // before a save is accepted.
            MDORefdataBooleanValue.AddQuery("06706ED8-AFE3-41FE-BC67-D6E9217057DB", "ValoriDatipersRiferimentiBOOLEAN_FK_REFDATA_BOOLEAN_VALUES_ID_EVA_REF_CDATA", "select 1 from EVA_REFERENCE_CDATA where ID_EVA_REF_CDATA=~~IDDatopersRiferimento~~", "EVA REFERENCE CDATA\u00A7~~!IDDatopersRiferimento~~=~~IDDatopersRiferimento~~", 3);
            MDORefdataBooleanValue.SetNumProp(5);
            MDORefdataBooleanValue.SetNumOtherProp(0);
            DOMDProp MDP = new DOMDProp();
            MDORefdataBooleanValue.SetProp(1, MDP);
            MDP.Index = 1;
            MDP.ObjTag = "ID";
            MDP.Name = "ID";
            MDP.UIName = "ID";
            MDP.GUID = "B9E6C3BF-6938-425A-A488-02569BAB1820";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 10;
            MDP.vScale = 0;
            MDP.DBCode = "ID_REFDATA_BOOLEAN";
            MDP.PK = true;
            MDP.Nullable = false;
            // ID is the primary key and is flagged as a counter, using the SequenceCode set above.
            MDP.Counter = true;
            MDP = new DOMDProp();
            MDORefdataBooleanValue.SetProp(2, MDP);
            MDP.Index = 2;
            MDP.ObjTag = "IDDATOPRIFER";
            MDP.Name = "IDDatopersRiferimento";
            MDP.UIName = "ID Datopers Riferimento";
            MDP.GUID = "79A67CB0-92E3-40A5-86D5-15D6C4C6F421";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 10;
            MDP.vScale = 0;

            //Linked doc
            DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefdataInfo", 1);
            MDP.LinkedDoc = DOC;
            DOC.SetName("FK_REFDATA_BOOLEAN_VALUES_ID_EVA_REF_CDATA");
            // Ties RefdataInfo's ID property to this document's IDDATOPRIFER, matching the foreign
            // key declared below.
            DOC.SetLinkedProp(0, RefdataInfo.REFDATAINFO_ID, REFDBOOLVALU_IDDATOPRIFER);
            MDP.DBCode = "ID_EVA_REF_CDATA";
            MDP.FK = true;

            MDP.Nullable = false;
            MDP = new DOMDProp();
            MDORefdataBooleanValue.SetProp(3, MDP);
            MDP.Index = 3;
            MDP.ObjTag = "IDDESTINATIO";
            MDP.Name = "IDDestination";
            MDP.UIName = "ID Destination";
            MDP.GUID = "35A0AEE5-C3C8-418E-827C-DBF301586DA6";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 10;
            MDP.vScale = 0;
            MDP.DBCode = "ID_MODULE_REC_ID";
            MDP.Nullable = false;
            MDP = new DOMDProp();
            MDORefdataBooleanValue.SetProp(4, MDP);
            MDP.Index = 4;
            MDP.ObjTag = "VALUE";
            MDP.Name = "VALUE";
            MDP.UIName = "VALUE";
            MDP.GUID = "A330C668-FFA3-43D6-88A4-882D9FCAF18D";
            MDP.Visible = true;
            MDP.DataType = 12;
            MDP.MaxLength = 1;
            MDP.vScale = 0;
            MDP.DBCode = "VALUE";
            // The default "N" itself is set in InitDefaults.
            MDP.HasDefault = true;
            MDP = new DOMDProp();
            MDORefdataBooleanValue.SetProp(5, MDP);
            MDP.Index = 5;
            MDP.ObjTag = "IDRIFERIMENT";
            MDP.Name = "IDRiferimento";
            MDP.UIName = "ID Riferimento";
            MDP.GUID = "B02A840F-D905-4300-A000-512FA616B318";
            MDP.Visible = true;
            MDP.DataType = 1;
            MDP.MaxLength = 10;
            MDP.vScale = 0;
            MDP.DBCode = "ID_EVA_REFERENCES";
            MDP.Nullable = false;

            //Collections metadata

            MDORefdataBooleanValue.SetNumColl(0);
            return MDORefdataBooleanValue;
        }
    }

    //GetMD(): Returns metadata for any concrete Document
    public DOMDObj GetMD()
    {
    	// Each call runs IOTConnector.InitMetadata on the shared metadata with this instance's
    	// entry point.
    	DOMDObj md = GetDOMD_RefdataBooleanValue();
    	IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
    	try
    	{
        	// Looks up metadata of another class by name; failures are printed and yield null
        	// instead of propagating.
        	return MyMDOInit.GetMetaData(ClassName);
    	}
    	catch (Exception e)
    	{
    		System.err.println("[RefdataBooleanValue.GetMD] Exception while computing MetaData: " + e);
    		return null;
    	}
    }

    //CreateDocument(): return an IDDocument (abstract 'handle' for a document)
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
        	IDDocument d = MyMDOInit.CreateDocument(ClassName);
        	// Falls back to the entry point's factory when MyMDOInit has no such class; if both
        	// give null, the SetMainFrm call below throws and the method returns null.
        	if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
        	d.SetMainFrm(MainFrm, IMDB);
        	return d;
        }
        catch (Exception e)
        {
        	System.err.println("[RefdataBooleanValue.CreateDocument] Exception while creating document: " + e);
        	return null;
        }
    }

    public void InitDefaults()
    {
      //Init property with default value
      setVALUE(new IDVariant("N")); 

      //Call base class
      super.InitDefaults();
    }

    public void Init() throws Exception
    {
        // Defaults are applied before MDOInit.Init runs.
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
      // Dispatches an index to its typed setter; indexes outside 1 to 5 go to the base class.
      if ( Idx == REFDBOOLVALU_ID)
      {
        setID(NewValue); 
      }
      else if ( Idx == REFDBOOLVALU_IDDATOPRIFER)
      {
        setIDDATOPRIFER(NewValue); 
      }
      else if ( Idx == REFDBOOLVALU_IDDESTINATIO)
      {
        setIDDESTINATIO(NewValue); 
      }
      else if ( Idx == REFDBOOLVALU_VALUE)
      {
        setVALUE(NewValue); 
      }
      else if ( Idx == REFDBOOLVALU_IDRIFERIMENT)
      {
        setIDRIFERIMENT(NewValue); 
      }
      else
      {
        super.SetPropByIndex(Idx, NewValue);
      }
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

    //Non standard methods

    //Metadata gestion

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, 
    		LinkedList ColAssignment)
    {
    }

    public void GetValueSource(IDVariant SQLStmt, 
    		LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
    	final int MAXQVALUES = 6;
        String[] SqlText = new String[MAXQVALUES];
        if (SqlText[0] == null)
        {
        	super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        	return;
        }
        
        StringBuffer SQL = new StringBuffer();
        for (int i=0; i < MAXQVALUES; ++i)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2)
                {
                	//Additional where clause on the original sql
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                    	if (SqlText[i].length() == 0) SQL.append(" where ");
                    	else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError)
	{
    	MDOInit.InternalValidate(this, Reason, bError);
	}

	//Updatable query method
	public String GetDBExpr(int PropIdx)
	{
	    // No property of this class has an SQL expression, so every index yields an empty string.
	    return "";
	}

	//CreateXXX(): the static creation method (analogous to Java Objects constructors)

    public static RefdataBooleanValue CreateRefdataBooleanValue()
    {
        return CreateRefdataBooleanValue(null, null);
    }

    public static RefdataBooleanValue CreateRefdataBooleanValue(Object mainfrm, Object imdb)
    {
        return CreateRefdataBooleanValue(mainfrm, imdb, null);
    }

    public static RefdataBooleanValue CreateRefdataBooleanValue(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        RefdataBooleanValue newobj = null;

        // Without a factory override the constructor is used directly and mainfrmCF is ignored.
        if (ClassName == null)
            newobj = new RefdataBooleanValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else
        {
            // mainfrmCF only serves as the source of the application when mainfrm is null; if both
            // are null the method returns null.
            if (mainfrm == null) 
                mainfrm = mainfrmCF;

            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                //Application level class factory
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (RefdataBooleanValue)app.CreateDocument(ClassName);
                else
                {

                    // Example: "Comp.MyDoc" gives namespace "Comp", looked up as a component, and
                    // document name "MyDoc" created by that component.
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (RefdataBooleanValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // An unknown component is logged as a message with the class name as
                        // parameter, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateRefdataBooleanValue",
                                                                       "Can't find component " + CompNameSpace +
                                                                       " while handling RefdataBooleanValue class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName); 
                    }

                }
            }
        }
        return newobj;
    }

	public static synchronized void SetClassName(String cn)
	{
		// Applies to every later CreateRefdataBooleanValue call in the process, since ClassName is
		// static.
		ClassName = cn;
	}
   /**
 * Sets the property concept.
 * 
 * @param PropIdx the prop idx
 * @param Concept the concept
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) 
    {
    	// Changes the shared metadata, so the concept applies to all instances; the lock is on the
    	// single property object.
    	DOMDObj MD = GetDOMD_RefdataBooleanValue();
    	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    	synchronized (MPR)
    	{
    		MPR.Concept = Concept.stringValue();
    	}
    }


    /**
     * Default form to be opened for this Class 
     * 
     * @param OpenAs the opening mode of the form
     */
    public WebForm Show(int OpenAs)
    {
	    DOMDObj MD = GetMD();
        // The form name comes from the metadata but OnShow may replace it; an empty name opens no
        // form and returns null.
        IDVariant ClassName = new IDVariant(MD.FormName);
    	
    	OnShow(ClassName);	
    	if (ClassName.stringValue().length() > 0) 
    	    return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    	else  return null;
    }
    
    /**
     * Returns true if the object passed as a parameter is an instance of this class, false otherwise.
     */
    public static boolean IsMyInstance(Object obj)
    {
    	return obj instanceof RefdataBooleanValue;
    }

	public static String GetClassName(boolean FullName) 
	{
		// Example: with FullName true the result is "ValleRio.RefdataBooleanValue"; with false and
		// Glb.ClassWithPackage true, the package plus its dot are cut off, giving
		// "RefdataBooleanValue".
		return FullName ? RefdataBooleanValue.class.getName() : 
			(Glb.ClassWithPackage(RefdataBooleanValue.class) ? RefdataBooleanValue.class.getName().substring(RefdataBooleanValue.class.getPackage().getName().length() + 1) : 
				RefdataBooleanValue.class.getName());
	}
	
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}


    /**
     * Get a propertyDefinition for an arbitrary property
     * 
     * @param PropertyName
     * @param PropertyDefinition
     */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) 
	{
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}	

	// Static factory: loads the stored value or initializes a new one
	public static RefdataValue GetConcreteInstance(IDVariant mainID, RefdataInfo rDataInfo, IDVariant idDestination,
			MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			RefdataBooleanValue v_RCV = null;

			// Keys are set before loading so LoadFromDB can find the row for this reference and
			// data item.
			v_RCV = new RefdataBooleanValue(MainFrm, IMDB);
			v_RCV.setIDRIFERIMENT(new IDVariant(mainID));
			v_RCV.setIDDATOPRIFER(rDataInfo.getID());
			try {
				// Any load failure is treated as a missing row: the document is initialized with
				// defaults (VALUE "N") and gets the given destination.
				v_RCV.LoadFromDB();
			}
			catch (Exception e3) {
				v_RCV.Init();
				// The destination is set only on this path; a row that loads keeps its stored
				// destination.
				v_RCV.setIDDESTINATIO(new IDVariant(idDestination));
			}

			return v_RCV;

		}
		catch (Exception _e) {
			// Any other failure is reported through the entry point's error object and the caller
			// receives null.
			MainFrm.ErrObj.ProcError("RefdataBooleanValue", "GetConcreteInstance", _e);
			return null;
		}
	}

	public int setValue(IDVariant value, IDVariant idDestination) {

		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			// Only a value equal to the string form of -1 is stored as "Y"; for example 0, 1 or an
			// empty value all store "N".
			if (value.equals(IDL.ToString(new IDVariant(-1L)), true)) this.setVALUE(new IDVariant("Y"));
			else this.setVALUE(new IDVariant("N")); 			
			// The destination is overwritten on every call, whether the value changed or not.
			this.setIDDESTINATIO(new IDVariant(idDestination));			
			// Returns 0 on success and -1 after reporting an exception through ErrObj.
			return 0;

		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("RefdataBooleanValue", "setValue", _e);
			return -1;
		}
	}
}

/*
 * Maps the SW9_DB table as a document with two properties: DBVERS, the primary key column DB_VERS,
 * and UPGDATE, the column UPG_DATE. Its metadata is built once into a static DOMDObj that every
 * instance shares, and SetMainFrm links each instance to its main entry point and in-memory
 * database before property storage and collections are used. Database access, schema cache,
 * modified list and helper callbacks are all reached through that main frame. The static factory
 * either builds this class directly or asks the application or a named component for a configured
 * class. The static isTheExpectedScriptNumber compares the highest stored DB_VERS with an expected
 * script number.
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

public class SW9DB extends IDDocument {

    // member variables
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database object; SetMainFrm replaces it whenever a larger one (by DBSize) is
     * passed in.
     */
    private IMDBObj      IMDB;
    /**
     * Class factory setting shared by all callers: when null, CreateSW9DB builds SW9DB itself;
     * otherwise it names the class to create, optionally prefixed by a component namespace and a
     * dot.
     */
    private  static  String ClassName = null;

    // constants for properties and other properties
    public static int SW9DB_DBVERS = 1;
    /**
     * Property indexes are 1-based and must match the SetProp indexes used in GetDOMD_SW9DB.
     */
    public static int SW9DB_UPGDATE = 2;

    /**
     * Number of property slots; SetMainFrm sizes aVars as MAX_VARS+BASE_VARS, that is 2.
     */
    public static int MAX_VARS = 2;
    public static int BASE_VARS = 0;

    public static int BASE_COLLS = 0;


    // interface: SW9DB
    public IDVariant getDBVERS() { return GetPropDirect(SW9DB_DBVERS); }
    public void setDBVERS( IDVariant NewValue ) { ChangePropDirect(SW9DB_DBVERS, NewValue, false ); }
    public IDVariant getUPGDATE() { return GetPropDirect(SW9DB_UPGDATE); }
    public void setUPGDATE( IDVariant NewValue ) { ChangePropDirect(SW9DB_UPGDATE, NewValue, false ); }



    public static void ImdbInit(IMDBObj IMDB)
    {
    }


    // constructors
    public SW9DB() {
        super();

    }

    /**
     * Links to the main frame only when one is given; otherwise the document stays unlinked until
     * SetMainFrm is called.
     */
    public SW9DB(MyWebEntryPoint w, IMDBObj imdb) {
        super();
        if (w!=null)
            this.SetMainFrm(w,imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        boolean IMDBChanged;
        // A new IMDB counts as a change only if it is non-null and either none is held yet or it
        // is larger, e.g. held DBSize 3 and new 5 gives true, while equal sizes or a null argument
        // give false.
        IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if ( MainFrm == null || IMDBChanged) {
            // The main frame is fixed by the first call; later calls can only swap the IMDB.
            if (MainFrm == null) {
                MainFrm  = (MyWebEntryPoint)mainfrm;
            }

            IMDB = (IMDBObj)imdb;

            // Property storage is allocated and MyMDOInit.Initialize runs only once per instance,
            // on the first link.
            if (aVars==null) {
                aVars=new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are numbered from 1; the metadata built here declares none, so with it
            // this loop does nothing.
            for( int i=1; i <= MD.GetNumColl(); i++ ) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if(MainFrm!=null) {
            return MainFrm.DocHelper;
        }
        else
            return null;
    }
    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if(MainFrm!=null)
            MainFrm.set_RefreshUI(true);
    }

    public java.util.LinkedList GetModifiedList() {
        if(MainFrm!=null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }


    public java.util.HashMap GetSchemaCache() {
        if(MainFrm!=null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

    /**
     * OpenTrans chooses DBO() over GetDB(); any exception, including one from a null MainFrm,
     * falls back to the base connection.
     */
    public com.progamma.IDConnection GetDBObj(boolean OpenTrans) {
        try{
            return (OpenTrans)? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (java.lang.Exception e) {
            return super.GetDBObj(OpenTrans);
        }
    }

    // static members
    private  static  DOMDObj MDOSW9DB;

    // retrieve MDObj of SW9DB
    public static synchronized DOMDObj GetDOMD_SW9DB() {
        // Synchronized lazy build: the first caller fills the static metadata and every later call
        // returns that same object.
        if( MDOSW9DB != null ) return MDOSW9DB;

        MDOSW9DB = new DOMDObj();
        MDOSW9DB.ObjTag = "SW9DB";
        MDOSW9DB.ObjGUID = "56DFA8A0-48C1-4B23-9C7C-4266C60B2763";
        MDOSW9DB.UIName = "SW9 DB";
        MDOSW9DB.Services = 0;
        MDOSW9DB.BaseProps = 0;
        MDOSW9DB.BaseOtherProps = 0;
        MDOSW9DB.BaseColls = 0;

        MDOSW9DB.DBCode="SW9_DB";
        MDOSW9DB.DBSchema="QduezeronetDev..";
        MDOSW9DB.SequenceCode="SW9_DB_$F";
        MDOSW9DB.DBType=256;
        // Registers the primary-key lookup query on SW9_DB filtered by DB_VERS under the name
        // SW9DB_PK.
        MDOSW9DB.AddQuery("DDB26D09-2A2D-4992-BBB8-49F956CCD091","SW9DB_PK","select 1 from SW9_DB where DB_VERS=~~DBVERS~~","~~!DBVERS~~=~~DBVERS~~",1);

        // Two property slots, filled at indexes 1 and 2 below to match SW9DB_DBVERS and
        // SW9DB_UPGDATE.
        MDOSW9DB.SetNumProp(2); // Properties


        DOMDProp MDP=new DOMDProp();
        MDOSW9DB.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "DBVERS";
        MDP.Name = "DBVERS";
        MDP.UIName = "DB VERS";
        MDP.GUID = "1D514BB5-F83F-4E17-BB2F-752D7843197F";
        MDP.Visible = true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="DB_VERS";
        // DBVERS is the only primary key property and cannot be null.
        MDP.PK=true;
        MDP.Nullable=false;

        MDP=new DOMDProp();
        MDOSW9DB.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "UPGDATE";
        MDP.Name = "UPGDATE";
        MDP.UIName = "UPG DATE";
        MDP.GUID = "BC63AAAF-3328-41C5-980A-A7327DF0C163";
        MDP.Visible = true;
        MDP.DataType=8;
        MDP.MaxLength=14;
        MDP.vScale=0;
        MDP.DBCode="UPG_DATE";
        MDP.Nullable=false;

        // No collections are declared, so GetCollByIndex has nothing of its own to return.
        MDOSW9DB.SetNumColl(0); // Collections

        return MDOSW9DB;
    }

    // retrieve MetaData of SW9DB
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_SW9DB();
        // Runs on every GetMD call, applying the current main frame to the shared static metadata.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Lookup by class name is delegated; any exception is logged to standard error and
            // null is returned.
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (java.lang.Exception e) {
            System.err.println("[SW9DB.GetMD] Exception while computing MetaData: " + e);
        }
        return null;
    }

    public IDDocument CreateDocument (String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName); //try with MyMDOInit
            // Falls back to the main frame only when MyMDOInit yields nothing and a main frame is
            // set.
            if (d==null && MainFrm!=null) //try on main application entry point
                d = MainFrm.CreateDocument(ClassName);
            // If both sources return null, this call throws; the exception is caught below, logged
            // and null is returned.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (java.lang.Exception e) {
            System.err.println("[SW9DB.CreateDocument] Exception while creating document: " + e);
        }
        return null;
    }

    // InitDefaults
    public void InitDefaults() {
        super.InitDefaults();
    }

    // Init
    public void Init() throws java.lang.Exception {
        // Defaults are set before MDOInit.Init runs, so the initializer sees them.
        InitDefaults();
        MDOInit.Init(this);
    }


    // property access
    public void SetPropByIndex( int Idx, IDVariant NewValue ) {
        // Indexes 1 and 2 go to the typed setters; any other index is passed to the base class.
        if( Idx == SW9DB_DBVERS ) setDBVERS( NewValue );
        else if( Idx == SW9DB_UPGDATE ) setUPGDATE( NewValue );
        else super.SetPropByIndex( Idx, NewValue );
    }

    public Object GetOtherPropByIndex( int Idx ) {
        return super.GetOtherPropByIndex( Idx );
    }

    public void SetOtherPropByIndex( int Idx, Object NewValue ) {
        super.SetOtherPropByIndex( Idx, NewValue );
    }


    public IDCollection GetCollByIndex( int Idx ) {
        return super.GetCollByIndex( Idx );
    }


   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {
   }

    // redefinition of IDDocument::GetValueSource
    public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc ) {
        String[] SqlText = new String[6];

        if( SqlText[0] == null ) { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; }

        StringBuffer SQL = new StringBuffer();
        for( int i = 0; i < 6; i++ ) {
            if( SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if (SqlText[i].length() == 0) SQL.append(" where ");
                        else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }

        SQLStmt.set(new IDVariant(SQL.toString()));
    }


    public void InternalValidate(int Reason, IDVariant bError)  {
        // Validation for the given reason is delegated to MDOInit, which reports through bError.
        MDOInit.InternalValidate(this,Reason,bError);
    }


    /**
     * <p>Method which computes the DB Expression for a property</p>
     * @param PropIdx property index
     * @return DB Expression (always empty)
     */

    public String GetDBExpr(int PropIdx) {

        return "";

    }


    public static SW9DB CreateSW9DB() {
        // Overloads chain down with null arguments to the three-argument factory.
        return CreateSW9DB(null, null);
    }


    public static SW9DB CreateSW9DB(Object mainfrm, Object imdb) {
        return  CreateSW9DB(mainfrm, imdb, null);
    }


    public static SW9DB CreateSW9DB(Object mainfrm, Object imdb, Object mainfrmCF) {


        SW9DB newobj=null;
        // With no configured class name, SW9DB is constructed directly from the given main frame
        // and IMDB.
        if( ClassName==null )
            newobj = new SW9DB((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        else
        {
            if (mainfrm==null) //to support methods called on document without explicitely setting mainfrm
                mainfrm = mainfrmCF;
            if(mainfrm!=null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application; otherwise it is split at the
                // last dot, so "Comp.Doc" gives namespace "Comp" and class "Doc".
                if (ClassName.lastIndexOf('.')==-1)
                    newobj = (SW9DB)app.CreateDocument(ClassName);
                else {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp!=null)
                        newobj = (SW9DB)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        // When the component cannot be found an error message naming the class is
                        // recorded and null is returned.
                        app.getDTTObj().AddMsg( 1,"",191,
                                "CreateSW9DB", "Can't find component " + CompNameSpace +
                                " while handling SW9DB class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }

            }
        }
        // Also null when a class name is configured but neither mainfrm nor mainfrmCF is given.
        return newobj;
    }


    public static synchronized void SetClassName(String cn) {
        // Affects every later CreateSW9DB call in the process.
        ClassName = cn;
    }


    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {

        // Changes the shared static metadata, so the concept applies to all SW9DB instances; the
        // lock is per property object.
        DOMDObj MD = GetDOMD_SW9DB();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }


    public com.progamma.is.WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may change the form name; an empty result means no form is opened and null is
        // returned.
        OnShow(ClassName);
        if (ClassName.stringValue().length()>0) {
            return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)this.GetMainFrm(),(IMDBObj)this.GetIMDB(),ClassName.stringValue(),OpenAs,this);
        }
        return null;
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof SW9DB;
    }

    public static String GetClassName(boolean FullName) {
        if (FullName)
            return SW9DB.class.getName();
        else if (Glb.ClassWithPackage(SW9DB.class)) {
            // Strips the package and its dot, e.g. "ValleRio.SW9DB" becomes "SW9DB".
            return SW9DB.class.getName().substring(SW9DB.class.getPackage().getName().length()+1);
        }
        else
           return SW9DB.class.getName();
    }


    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // Requires a linked main frame; only its DocHelper is checked for null.
        if (MainFrm.DocHelper!=null)
            MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper!=null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
    }




 /**
  * Returns true when the highest DB_VERS in SW9_DB fits currentScriptNumber; on false,
  * errorMessage explains why.
  */
 public static boolean isTheExpectedScriptNumber(IDVariant currentScriptNumber, IDVariant errorMessage, MyWebEntryPoint MainFrm, IMDBObj IMDB)  {

    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
          TransCount = 0;
          IDVariant v_RESULT = new IDVariant(0,
          1);
          IDVariant v_MAXFOUNDNUMB = new IDVariant(0,
          1);
          IDVariant v_IMPOTOREADBV = new IDVariant(0,
          1);

          try {
                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  MAX(A.DB_VERS) as MAXDBVERSWDB ");
                SQL.append("from ");
                SQL.append("  SW9_DB A ");



                // Reads the single aggregate row holding the highest stored version.
                IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);



                if( !QV.EOF() ) QV.MoveNext();



                if( !QV.EOF() ) v_MAXFOUNDNUMB = QV.Get("MAXDBVERSWDB", 1);
                QV.Close();
          } catch (java.lang.Exception e3) {
             // Any read failure sets this flag to true, so the generic read-error message is set
             // and false is returned.
             v_IMPOTOREADBV = new IDVariant(-1L);
          }

          if( !v_IMPOTOREADBV.booleanValue() ) {



            // In this mode the database may be ahead: found 12 with expected 10 passes, found 9
            // fails.
            if(MainFrm.ignoreDBVersionCheck()){

                if(v_MAXFOUNDNUMB.compareTo(currentScriptNumber,true)>=0)
                    v_RESULT = new IDVariant(-1L);
                else{
                    v_RESULT = new IDVariant(0L);
                    // In the message, |1 is the found version, |2 the expected one and |3 the
                    // database name.
                    errorMessage.set(IDL.FormatMessage(new IDVariant("La versione del database |3 (|1) deve essere almeno maggiore di quella attesa da Qapp Core (|2) - ignoreDBVersionCheck \u00e8 ON"),
                                                                    v_MAXFOUNDNUMB,
                                                                    currentScriptNumber,
                                                                    new IDVariant(MainFrm.QualibusObject.DBName)));

                }


            }
            else{
            // Otherwise the versions must match exactly, so found 12 with expected 10 fails.
            if( currentScriptNumber.equals(v_MAXFOUNDNUMB, true) ) v_RESULT = new IDVariant(-1L);
            else{
             v_RESULT = new IDVariant(0L);
             errorMessage.set(IDL.FormatMessage(new IDVariant("La versione del database |3 (|1) non \u00e8 quella attesa da Qapp Core (|2)"),
             v_MAXFOUNDNUMB,
             currentScriptNumber,
             new IDVariant(MainFrm.QualibusObject.DBName)));
            }
        }


          } else errorMessage.set(new IDVariant("C'\u00e8 stato un errore cercando di leggere la versione del database, contattare l'amministratore"));
          // -1 maps to true and 0 to false.
          return v_RESULT.booleanValue();
     } catch (java.lang.Exception _e) {
        // Any other exception is reported through ErrObj and the method returns false.
        MainFrm.ErrObj.ProcError("SW9DB","isTheExpectedScriptNumber",_e);
     }
     return false;
  }




}

/*
 * Represents one login record as a persistent document stored in the LOGININFO table of the
 * QAppAnalytics schema, with an ID key, the application name, the user name and a timestamp.
 * Column names, key and primary-key query come from metadata built once and then shared by every
 * instance. The static log method creates a record, runs Init, fills the user name and saves it.
 * OnInit fills the timestamp and application name. lastLogin and loginsLastDays query the same
 * table for the current application, whose name getApplicationName takes from the application URL.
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

@SuppressWarnings("unchecked")
public class  LoginInfo extends IDDocument {

  /**
   * Set only on the first SetMainFrm call that runs its body; every later call keeps it, and every
   * helper reaching the application object reads it.
   */
  private MyWebEntryPoint              MainFrm;
  private IMDBObj          IMDB;

  /**
   * When non-null, CreateLoginInfo asks the application or a component to create this class name
   * instead of building a LoginInfo directly.
   */
  private static  String ClassName = null;

// Index definitions for properties and collections

  public static   int     LOGININFO_ID	= 1;
  public static   int     LOGININFO_APPLICATION	= 2;
  public static   int     LOGININFO_USERNAME	= 3;
  public static   int     LOGININFO_TIMESTAMP	= 4;


  /**
   * MAX_VARS plus BASE_VARS sets the size of the aVars array allocated in SetMainFrm.
   */
  public static   int MAX_VARS	= 4;
  public static   int BASE_VARS	= 0;
  public static   int BASE_COLLS	= 0;

  /**
   * Shared metadata cache, filled on the first GetDOMD_LoginInfo call; changes made through
   * SetPropertyConcept therefore reach every instance.
   */
  private static DOMDObj     MDOLoginInfo;

// Start of LoginInfo Class

// Access methods for persistent properties

  public IDVariant getID() {
    return GetPropDirect(LOGININFO_ID);
  }

  public void setID(IDVariant DOProp) {
    ChangePropDirect(LOGININFO_ID, DOProp, false);
  }

  public IDVariant getAPPLICATION() {
    return GetPropDirect(LOGININFO_APPLICATION);
  }

  public void setAPPLICATION(IDVariant DOProp) {
    ChangePropDirect(LOGININFO_APPLICATION, DOProp, false);
  }

  public IDVariant getUSERNAME() {
    return GetPropDirect(LOGININFO_USERNAME);
  }

  public void setUSERNAME(IDVariant DOProp) {
    ChangePropDirect(LOGININFO_USERNAME, DOProp, false);
  }

  public IDVariant getTIMESTAMP() {
    return GetPropDirect(LOGININFO_TIMESTAMP);
  }

  public void setTIMESTAMP(IDVariant DOProp) {
    ChangePropDirect(LOGININFO_TIMESTAMP, DOProp, false);
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }


//  iDE Constructor method

   public LoginInfo () {
   }


//  iDE Constructor method

    public LoginInfo(MyWebEntryPoint w,IMDBObj imdb) {
        // With a null entry point the document is left without metadata storage until SetMainFrm
        // is called later.
        if(w != null) {
            SetMainFrm(w,imdb);
        }

    }

    public void SetMainFrm(Object mainfrm,Object imdb) {
        // The store is replaced only when a non-null one is given and none is held yet or the new
        // one reports a larger DBSize; for example, a store of size 10 replaces one of size 5, but
        // not the reverse.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            if(MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = ((IMDBObj)imdb);
            // Property storage is allocated and initialised once, so a later store change keeps
            // the values already set.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);

            }
            DOMDObj MD = GetMD();
            // Hands the entry point and store to each collection; this metadata declares zero
            // collections, so the loop runs no times here.
            for(int i=1;i<=MD.GetNumColl();i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public   Object GetMainFrm() {
    return  MainFrm;
  }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }


    public   Object GetIMDB() {
        return   IMDB;
    }

    public void RefreshUI() {
    if(MainFrm != null)MainFrm.set_RefreshUI(true);
  }

    public LinkedList GetModifiedList() {
    if(MainFrm != null) return MainFrm.DOModifiedList;
    return null;
  }

    public HashMap GetSchemaCache() {
    if(MainFrm != null) return MainFrm.SchemaCache;
    return null;
  }

   /**
    * Open selects DBO() and otherwise GetDB(); any exception, including one from a missing entry
    * point, falls back to the base class connection.
    */
   public IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QappAnalyticsObject.DBO() : MainFrm.QappAnalyticsObject.GetDB();
    } catch (Exception e) {
        return super.GetDBObj(Open);
    }
  }



//  iDE Metadata Definitions

  public static synchronized DOMDObj GetDOMD_LoginInfo() {

    // Lazy, synchronized creation means concurrent first calls still build the metadata only once.
    if(MDOLoginInfo != null) return MDOLoginInfo;

    MDOLoginInfo = new DOMDObj();
    DOMDProp MDP;

    MDOLoginInfo.ObjTag	= "LoginInfo";
    MDOLoginInfo.ObjGUID	= "B199D926-1E1D-4E6C-B5BE-94201999B414";
    MDOLoginInfo.UIName	= "Login Info";
    MDOLoginInfo.Services	= 1;
    MDOLoginInfo.BaseProps	= 0;
    MDOLoginInfo.BaseOtherProps	= 0;
    MDOLoginInfo.BaseColls	= 0;
    MDOLoginInfo.DBCode	= "LOGININFO";
    MDOLoginInfo.DBSchema	= "QAppAnalytics.";
    MDOLoginInfo.SequenceCode = "LOGININFO_$F_seq";
    MDOLoginInfo.DBType	= 16384;
    // Existence check by primary key, with ~~ID~~ marking where the document ID goes in the query.
    MDOLoginInfo.AddQuery("4CAA07DF-6FA8-4A8E-92BF-A6313FE19E85","LoginInfo_PK","select 1 from LOGININFO where IDLOGININFO=~~ID~~","",1);

    MDOLoginInfo.SetNumProp(4);
    MDOLoginInfo.SetNumOtherProp(0);

    // ID is the non-nullable primary key held in column IDLOGININFO, up to 20 characters.
    MDP = new DOMDProp();
    MDOLoginInfo.SetProp(LOGININFO_ID,MDP);
    MDP.Index	= LOGININFO_ID;
    MDP.ObjTag	= "ID";
    MDP.Name	= "ID";
    MDP.UIName	= "ID";
    MDP.GUID	= "8C8DE5E6-39CE-42C2-BC83-5500032F0BD4";
    MDP.Visible	= true;
    MDP.Concept	= "DO_ID";
    MDP.DataType	= 12;
    MDP.MaxLength	= 20;
    MDP.vScale	= 0;
    MDP.DBCode	= "IDLOGININFO";
    MDP.PK	= true;
    MDP.Nullable	= false;

    MDP = new DOMDProp();
    MDOLoginInfo.SetProp(LOGININFO_APPLICATION,MDP);
    MDP.Index	= LOGININFO_APPLICATION;
    MDP.ObjTag	= "APPLICATION";
    MDP.Name	= "Application";
    MDP.UIName	= "Application";
    MDP.GUID	= "EFE94D19-467B-48B2-8C8A-CC06BC60D1AE";
    MDP.Visible	= true;
    MDP.DataType	= 5;
    MDP.MaxLength	= 50;
    MDP.vScale	= 0;
    MDP.DBCode	= "APPLLOGIINFO";
    MDP.Nullable	= false;
    // Marks Application as the property used when describing a row.
    MDP.DescribeRow	= true;

    MDP = new DOMDProp();
    MDOLoginInfo.SetProp(LOGININFO_USERNAME,MDP);
    MDP.Index	= LOGININFO_USERNAME;
    MDP.ObjTag	= "USERNAME";
    MDP.Name	= "Username";
    MDP.UIName	= "Username";
    MDP.GUID	= "1FD09602-E222-47B3-A03D-B09D20DCEF9A";
    MDP.Visible	= true;
    MDP.DataType	= 5;
    MDP.MaxLength	= 50;
    MDP.vScale	= 0;
    MDP.DBCode	= "USERLOGIINFO";
    MDP.Nullable	= false;

    MDP = new DOMDProp();
    MDOLoginInfo.SetProp(LOGININFO_TIMESTAMP,MDP);
    MDP.Index	= LOGININFO_TIMESTAMP;
    MDP.ObjTag	= "TIMESTAMP";
    MDP.Name	= "Timestamp";
    MDP.UIName	= "Timestamp";
    MDP.GUID	= "4E748D24-7AF8-41B8-9E37-076CFD86E683";
    MDP.Visible	= true;
    MDP.DataType	= 8;
    MDP.MaxLength	= 16;
    MDP.vScale	= 0;
    MDP.DBCode	= "TIMELOGIINFO";
    MDP.Nullable	= false;

    MDOLoginInfo.SetNumColl(0);
    // Index 1 names ID as the property that identifies the document.
    MDOLoginInfo.DocIDIdx   = 1;

    return MDOLoginInfo;
  }


    public   DOMDObj GetMD() {
        DOMDObj md =  GetDOMD_LoginInfo();
        // Runs on every call against the shared metadata object, not on a copy.
        IOTConnector.InitMetadata(GetMainFrm(), md);


        return md;
  }


    public   DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[LoginInfo.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
  }

    public   IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d=  MyMDOInit.CreateDocument(ClassName);
            // The factory is tried first and the entry point second; if both give null, the
            // SetMainFrm call below throws, the message is printed and null is returned.
            if (d==null && MainFrm != null)
                d =  MainFrm.CreateDocument(ClassName);

            d.SetMainFrm(MainFrm, IMDB);

            return d;
        } catch (Exception e) {
            System.err.println("[LoginInfo.CreateDocument] Exception while creating document: " + e);
            return null;
        }
  }

    public   void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are applied before MDOInit.Init runs for this document.
     */
    public   void Init() throws Exception {

    InitDefaults();
    MDOInit.Init(this);
  }

    /**
     * Routes each of the four own indices to its setter; any other index goes to the base class.
     */
    public   void SetPropByIndex(int Idx, IDVariant NewValue) {
          if (Idx == LOGININFO_ID) {
            setID(NewValue);
          }
          else
            if (Idx == LOGININFO_APPLICATION) {
              setAPPLICATION(NewValue);
            }
            else
              if (Idx == LOGININFO_USERNAME) {
                setUSERNAME(NewValue);
              }
              else
                if (Idx == LOGININFO_TIMESTAMP) {
                  setTIMESTAMP(NewValue);
                }
                else
                  super.SetPropByIndex(Idx,NewValue);
        }

    public   Object GetOtherPropByIndex(int Idx) {

    return super.GetOtherPropByIndex(Idx);
  }

    public   void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx,NewValue);
  }

    public   IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
  }


    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {

  }


    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];

        if(SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }


        StringBuffer SQL = new StringBuffer();
        // Joins the non-null parts in order; after the part at index 2 the document may supply an
        // extra condition through OnSQLQuery, joined with where when that part is empty and with
        // and otherwise.
        for(int i=0;i<6;i++) {
            if(SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if(i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if(AddWC.stringValue().length() > 0) {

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


    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

   public String GetDBExpr(int PropIdx) {
        return "";
    }


// CreateObject static methods

    public static LoginInfo CreateLoginInfo() {
        return CreateLoginInfo(null,null);
  }

    public static LoginInfo CreateLoginInfo(Object mainfrm, Object imdb) {
        return  CreateLoginInfo(mainfrm,imdb,null);
  }

    /**
     * With no class name set, a LoginInfo is built directly; otherwise the given entry point, or
     * the class factory's one if that is null, chooses the class, and with neither the result is
     * null.
     */
    public static LoginInfo CreateLoginInfo(Object mainfrm, Object imdb,Object mainfrmCF) {
        LoginInfo newobj = null;
        if (ClassName == null) {
            newobj = new  LoginInfo((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        } else {
            if(mainfrm == null) mainfrm = mainfrmCF;  /*ClassFactory's mainfrm*/
            if (mainfrm != null) {
                IWebEntryPoint app = ( (IWebEntryPoint) mainfrm).GetApplication();
                // A plain name is created by the application; a dotted name such as Comp.MyLogin
                // is split into namespace Comp and class MyLogin and created by that component.
                if (ClassName.lastIndexOf('.') ==-1) {
                    newobj = (LoginInfo)app.CreateDocument(ClassName);
                }
                else {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if(cmp != null)
                        newobj =  (LoginInfo) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        // An unknown component is reported through the application's message
                        // object together with the class name, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191,
                        "CreateLoginInfo", "Can't find component " + CompNameSpace + " while handling "+ "LoginInfo class factory");
                        app.getDTTObj().AddParameter("","","ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }


    public static   synchronized void SetClassName(String cn) {
    ClassName = cn;
  }

    /**
     * Changes the concept on the shared property definition, so the new value holds for every
     * LoginInfo; the lock guards that one definition.
     */
    public static   void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD = GetDOMD_LoginInfo();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
        MPR.Concept = Concept.stringValue();
    }
  }



    public WebForm Show(int OpenAs) {

    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow receives the metadata form name and may change it; an empty name after it means no
    // form is opened and null is returned.
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
        return  WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB() ,ClassName.stringValue() ,OpenAs, this);

    return null;
  }



// Universal helper methods

    public static boolean  IsMyInstance(Object obj) {
     return obj instanceof LoginInfo;
  }

    public static String GetClassName(boolean FullName) {
    // With FullName the result is ValleRio.LoginInfo; without it, the package prefix is removed
    // only when Glb.ClassWithPackage says the class has a package, giving LoginInfo.
    return FullName ?  LoginInfo.class.getName() :
    Glb.ClassWithPackage(LoginInfo.class) ?
    LoginInfo.class.getName().substring(LoginInfo.class.getPackage().getName().length()+1) :
    LoginInfo.class.getName();
  }


    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet,
     IDVariant Error) {
        // Forwards the query result to the application's document helper when one is set.
        if(MainFrm.DocHelper != null)MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }


    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
                                DOMDProp PropertyDefinition) {
        if(MainFrm.DocHelper != null)MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }



//  Event Handlers

  public static int log(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      LoginInfo L = null;
      L = new LoginInfo(MainFrm,IMDB);
      // Init runs before the user name is set, so the user name comes from the logged user; this
      // method itself sets neither the application nor the timestamp.
      L.Init();
      L.setUSERNAME(MainFrm.MainFrm.LOGGEDUSER.getUSERNAME());
      // Writes the record through the document's own save path and its QAppAnalytics connection.
      L.SaveToDB();
      return 0;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LoginInfo", "log", _e);
      return -1;
    }
  }


    public void OnInit( ) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      // Set default values
      setTIMESTAMP(IDL.Now());
      setAPPLICATION(getApplicationName(MainFrm, IMDB));
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LoginInfo", "OnInit", _e);
    }
  }


  /**
   * Returns the latest timestamp stored for the current application, or the initial value if no
   * row can be read; on error, an empty IDVariant.
   */
  public static IDVariant lastLogin(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      IDVariant v_VLASTLOGIN = new IDVariant(0,3) ;
      IDVariant v_APPNAME = null;
      v_APPNAME=getApplicationName(MainFrm, IMDB);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  MAX(A.TIMELOGIINFO) as MAXTIMLOGINF ");
      SQL.append("from ");
      SQL.append("  LOGININFO A ");
      // The application name goes through IDL.CSql with the open connection before being placed in
      // the filter, the same way as in loginsLastDays.
      SQL.append("where (A.APPLLOGIINFO = "+ IDL.CSql(v_APPNAME, 0, MainFrm.QappAnalyticsObject.DBO()) + ") ");
      IDCachedRowSet QV=MainFrm.QappAnalyticsObject.DBO().OpenRS(SQL);
      // The row set is advanced once before reading, and the column is read only if it is not at
      // its end afterwards.
      if(!QV.EOF()) QV.MoveNext();
      if(!QV.EOF()) v_VLASTLOGIN=QV.Get("MAXTIMLOGINF",3);
      QV.Close();
      return v_VLASTLOGIN;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LoginInfo", "lastLogin", _e);
      return new IDVariant();
    }
  }


  /**
   * Counts this application's logins newer than a start point days before today; for days 7 the
   * start is seven days back, and only rows with a timestamp strictly later than it are counted.
   */
  public static IDVariant loginsLastDays(IDVariant days,MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      IDVariant v_STARTDATE = null;
      // Multiplying days by -1 turns the count into a backward step for DateAdd with the d unit.
      v_STARTDATE=IDL.DateAdd(new IDVariant("d"),IDL.Mul(days,new IDVariant(-1L)),IDL.Today());
      IDVariant v_VCOUNT = new IDVariant(0,1) ;
      IDVariant v_APPNAME = null;
      v_APPNAME=getApplicationName(MainFrm, IMDB);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  COUNT(*) as COUNT1 ");
      SQL.append("from ");
      SQL.append("  LOGININFO A ");
      SQL.append("where ("+ IDL.CSql(v_STARTDATE, 4, MainFrm.QappAnalyticsObject.DBO()) + " < A.TIMELOGIINFO) ");
      SQL.append("and   (A.APPLLOGIINFO = "+ IDL.CSql(v_APPNAME, 0, MainFrm.QappAnalyticsObject.DBO()) + ") ");
      IDCachedRowSet QV=MainFrm.QappAnalyticsObject.DBO().OpenRS(SQL);
      if(!QV.EOF()) QV.MoveNext();
      // If no row is read, the count stays at its initial value; any error returns an empty
      // IDVariant instead.
      if(!QV.EOF()) v_VCOUNT=QV.Get("COUNT1",1);
      QV.Close();
      return v_VCOUNT;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LoginInfo", "loginsLastDays", _e);
      return new IDVariant();
    }
  }


  // Takes the last path segment of the application URL, without its trailing character
  public static IDVariant getApplicationName(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      IDVariant v_URL = null;
      v_URL=new IDVariant(MainFrm.GetAppUrl(new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue()));
      IDVariant I = null;
      // Searching backwards starts two characters before the end, so a trailing slash is skipped
      // and the slash before the last segment is found.
      I=IDL.ReverseFind(v_URL,new IDVariant("/"),IDL.Sub(IDL.Length(v_URL),new IDVariant(2L)));
      IDVariant v_APPLICATNAME = null;
      // For a URL ending in /MyApp/, the text after that slash is MyApp/, and dropping its last
      // character leaves MyApp.
      v_APPLICATNAME=IDL.SubStr(v_URL,IDL.Add(I,new IDVariant(1L)));
      v_APPLICATNAME=IDL.Left(v_APPLICATNAME,IDL.Sub(IDL.Length(v_APPLICATNAME),new IDVariant(1L)));
      return v_APPLICATNAME;
    } catch (Exception _e) {
      MainFrm.ErrObj.ProcError("LoginInfo", "getApplicationName", _e);
      return new IDVariant();
    }
  }




}



// End of LoginInfo Class

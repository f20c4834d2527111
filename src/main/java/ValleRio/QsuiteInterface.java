/*
 * Provides a web-API endpoint object that has no properties or collections of its own: its static
 * metadata, built once and shared, defers every index-based accessor to the IDDocument base.
 * OnWebAPI checks the "auth" request header against a token file before the static methods Info,
 * lockapplication and unlockapplication run. Info gathers login, lock and version details from
 * LoginInfo, LockHandler and the entry point into a JSON string. An instance must be bound through
 * SetMainFrm, directly or through the constructor or factory, before members that read MainFrm are
 * used. CreateQsuiteInterface builds instances directly unless SetClassName has registered a
 * replacement class.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

public class QsuiteInterface extends IDDocument
{
	/**
	 * Set once by SetMainFrm and never replaced afterwards; AfterSQLQuery,
	 * OnGetNamedPropertyDefinition and the web API handlers dereference it without a null check,
	 * so it must be set before they run.
	 */
	private MyWebEntryPoint  MainFrm;

  /**
   * Replaced whenever SetMainFrm receives a database object reporting a larger DBSize than the one
   * held.
   */
  private IMDBObj  IMDB;

  /**
   * Null means the factory constructs this class directly; otherwise it names the class to create
   * through the application or a component.
   */
  private static String  ClassName = null;

  public static void ImdbInit(IMDBObj IMDB) {
	  }


  /**
   * MAX_VARS plus BASE_VARS sizes aVars; with both at zero the array has length 0.
   */
  public static int  MAX_VARS = 0;

  public static int  BASE_VARS = 0;

  public static int  BASE_COLLS = 0;

  /**
   * Shared metadata cache, filled on the first GetDOMD_QsuiteInterface call and reused by every
   * instance.
   */
  private static DOMDObj MDOQsuiteInterface = null;

	public QsuiteInterface(){

	}

  /**
   * A null w leaves the document unbound, so SetMainFrm must be called later.
   */
  public QsuiteInterface(MyWebEntryPoint w, IMDBObj imdb) {
	    super();
	    if (w != null)
	      this.SetMainFrm(w, imdb);
	  }

	public void SetMainFrm(Object in_MainFrm, Object in_IMDB) {
	  // True only when a new IMDB is supplied and either none is held or the new one is larger;
	  // for example, a held size of 10 with a new size of 12 rebinds, while a new size of 8 does
	  // not.
	  boolean IMDBChanged = (in_IMDB != null && (this.IMDB == null || ((IMDBObj) in_IMDB).DBSize() > this.IMDB.DBSize()));
	  // When already bound and the IMDB did not grow, the whole block is skipped, including the
	  // base SetMainFrm call.
	  if (this.MainFrm == null || IMDBChanged) {
	    if (this.MainFrm == null)
	      this.MainFrm = (MyWebEntryPoint) in_MainFrm;
	    // On first binding this runs even when in_IMDB is null, so IMDB may stay null.
	    this.IMDB = (IMDBObj)in_IMDB;
	    // The variable array and MyMDOInit.Initialize run only on the first binding.
	    if (this.aVars == null)
	    {
	      aVars = new IDVariant[QsuiteInterface.MAX_VARS + QsuiteInterface.BASE_VARS];
	      MyMDOInit.Initialize(this);
	    }
	    DOMDObj MD = GetMD();
	    // Collections are indexed from 1; the metadata declares zero collections, so with this
	    // metadata the loop body does not run.
	    for(int i = 1; i <= MD.GetNumColl(); i++){
	      IDCollection c = GetCollByIndex(i);
	      c.set_MainFrm(this.MainFrm);
	      c.set_imdb(in_IMDB);
	    }

	    super.SetMainFrm(in_MainFrm, in_IMDB);
	  }
	}

  public Object GetMainFrm() { return this.MainFrm; }

  /**
   * Returns null while the document is unbound; GetModifiedList and GetSchemaCache follow the same
   * rule.
   */
  public IDDocHelper GetDocHelper() {
    if (this.MainFrm != null)
      return this.MainFrm.DocHelper;
    return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

		public void RefreshUI() {
			if (MainFrm != null) {
				MainFrm.set_RefreshUI(true);
			}
		}
		public java.util.LinkedList GetModifiedList() {
			if (MainFrm != null)
				return MainFrm.DOModifiedList;
			return null;
		}

		public java.util.HashMap GetSchemaCache() {
			  if (MainFrm != null)
			    return MainFrm.SchemaCache;
			  return null;
			}

	  public IDConnection GetDBObj(boolean PostInit) {
	    return super.GetDBObj(PostInit);
	  }

  /**
   * Synchronized so that concurrent first calls still build a single shared DOMDObj.
   */
  public static synchronized DOMDObj GetDOMD_QsuiteInterface()
  {
    if (MDOQsuiteInterface != null)
    {
      return MDOQsuiteInterface;
    }

    QsuiteInterface.MDOQsuiteInterface = new DOMDObj();
    MDOQsuiteInterface.ObjTag = "QsuiteInterface";
    MDOQsuiteInterface.ObjGUID = "AF69394A-EF03-4895-862B-9ACF9680D1D8";
    MDOQsuiteInterface.UIName = "Qsuite Interface";
    MDOQsuiteInterface.Services = 1024;
    MDOQsuiteInterface.BaseProps = 0;
    MDOQsuiteInterface.BaseOtherProps = 0;
    MDOQsuiteInterface.BaseColls = 0;
    // The names after the bar match the three static methods of this class that the web API
    // exposes.
    MDOQsuiteInterface.WebApiMethods = "5|Info();lockapplication();unlockapplication()";

 					// Zero properties, other properties and collections, so every index accessor
 					// below falls through to the base class.
 					MDOQsuiteInterface.SetNumProp(0);
 					MDOQsuiteInterface.SetNumOtherProp(0);
 					MDOQsuiteInterface.SetNumColl(0);
    return MDOQsuiteInterface;
  }

  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_QsuiteInterface();
    // Metadata initialization runs on every GetMD call, even when GetMainFrm returns null.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * The parameter hides the static ClassName field; any exception is printed to standard error and
   * null is returned.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
      System.err.println("[QsuiteInterface.GetMD] Exception while computing MetaData: " + e);
    }
    return null;
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      // MyMDOInit is tried first and the bound entry point second; if neither yields a document,
      // the SetMainFrm call below throws, the exception is logged and null is returned.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null) {
        if (this.MainFrm != null) {
          d = this.MainFrm.CreateDocument(ClassName);
        }
      }
      d.SetMainFrm(this.MainFrm, this.IMDB);
      return d;
    }
    catch(Exception e)
    {
      System.err.println("[QsuiteInterface.CreateDocument] Exception while creating document: " + e);
    }
    return null;
  }

  public void InitDefaults()
  {
   super.InitDefaults();

  }

  public void Init() throws java.lang.Exception
        {
         // Defaults are set before MDOInit.Init, so that initialization runs on a document that
         // already holds its default values.
         InitDefaults();
         MDOInit.Init(this);

        }


  public void SetPropByIndex(int idx, IDVariant NewValue)
  {
    super.SetPropByIndex(idx, NewValue);
  }

  /**
   * Each switch here has only a default branch, because this class declares no indexed members of
   * its own; GetDBExpr therefore always returns an empty string.
   */
  public Object GetOtherPropByIndex(int idx)
  {
    switch(idx)
    {
      default:
        return super.GetOtherPropByIndex(idx);
    }
  }

  public void SetOtherPropByIndex(int idx, Object NewValue)
  {
    switch(idx)
    {
      default:
        super.SetOtherPropByIndex(idx, NewValue);
        break;
    }
  }

  public IDCollection GetCollByIndex(int idx)
  {
    switch(idx)
    {
      default:
        return super.GetCollByIndex(idx);
    }
  }

	public void GetMasterQuery(String[] Sql, IDVariant ReturnMasterCol,
			java.util.LinkedList TableAssignments) {

	}

  public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList TableAssignments,
          IDCollection Coll, IDDocument Doc) {
    // The array is freshly allocated with all six slots null, so the first branch is always taken
    // and the base class builds the statement.
    String[] Sql = new String[6];
    if(Sql[0] == null)
    {
    	super.GetValueSource(SQLStmt, TableAssignments, Coll, Doc);
    	return;
    }
    StringBuffer SQL = new StringBuffer();
    for(int i = 0; i < 6; i++)
    {
      if(Sql[i] == null)
        continue;

      SQL.append(Sql[i]);
      if(i == 2) /*Where*/
      {
      	IDVariant AddWC = new IDVariant();
      	Doc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
      	if(AddWC.stringValue().length() > 0)
      	{
        	if(Sql[i].length() == 0)
          	SQL.append(" where ");
				else
       		SQL.append(" and ");
        	SQL.append(AddWC);
      	}
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Cmd, IDVariant Cancel)
  {
    MDOInit.InternalValidate(this, Cmd, Cancel);
  }
  public String GetDBExpr(int idx)
  {
    switch(idx)
    {
      default:
        return "";
    }
  }

  public static QsuiteInterface CreateQsuiteInterface()
  {
   return QsuiteInterface.CreateQsuiteInterface(null, null);
  }

  public static QsuiteInterface CreateQsuiteInterface(Object mainfrm, Object IMDB)
  {
    return QsuiteInterface.CreateQsuiteInterface(mainfrm, IMDB, null);
  }

 public static QsuiteInterface CreateQsuiteInterface(Object mainfrm, Object IMDB, Object mainfrmCF) {
  QsuiteInterface newobj = null;
  // With no registered class name, the passed objects are cast and the constructor binds them.
  if (ClassName == null) {
    newobj = new QsuiteInterface((MyWebEntryPoint) mainfrm,
                            (IMDBObj) IMDB);
  }
  else {
    // The fallback entry point is used only when mainfrm is null; if both are null, nothing is
    // created and null is returned.
    if (mainfrm == null)
      mainfrm = mainfrmCF;
    if (mainfrm != null) {
      // call class factory method for correct instance of this object
      IWebEntryPoint app = ( (IWebEntryPoint) mainfrm).GetApplication();

      // An unqualified name goes to the application; for a qualified name such as "a.b.X", the
      // component "a.b" is asked for document "X".
      if (ClassName.lastIndexOf('.') == -1) {
        newobj = (QsuiteInterface)app.CreateDocument(ClassName);
      }
      else{
        String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
        WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
        if (cmp != null) {
          newobj = (QsuiteInterface)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
        }
        else {
          // A missing component is reported as a message with the class name attached, and null is
          // returned.
          app.getDTTObj().AddMsg(1, "", 191,
                                 "CreateQsuiteInterface",
                                 "Can't find component " + CompNameSpace +
                                 " while handling QsuiteInterface class factory");
          app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
        }
      }
    }
  }
  return newobj;
  }

  /**
   * Affects every later factory call, since ClassName is static.
   */
  public static synchronized void SetClassName(String clsname) {
      ClassName = clsname;
    }





	public static void SetPropertyConcept(IDVariant Idx, IDVariant Concept) {
		DOMDObj MD = QsuiteInterface.GetDOMD_QsuiteInterface();
	      DOMDProp MPR = MD.GetProp(Idx.intValue());
	      // Locks the shared property object, because the metadata is shared across all instances
	      // and threads.
	      synchronized (MPR)
	      {
	        MPR.Concept = Concept.stringValue();
	      }
	}


    public WebForm Show(int ShowMode)
    {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      // OnShow may change the form name; an empty result means no form is opened and null is
      // returned.
      this.OnShow(ClassName);
      if(ClassName.stringValue().length() > 0)
        return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), ShowMode, this);
      return null;
    }

  /*Call this method to determine if an object is an instance of "QsuiteInterface".*/
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof QsuiteInterface;
  }

  public static String GetClassName(boolean getqualified)
  {
    if(getqualified)
      return QsuiteInterface.class.getName();
    else
    {
      // When the class sits in a package, the package prefix and its dot are cut:
      // "ValleRio.QsuiteInterface" has a prefix of 8 characters, so the substring starts at index
      // 9 and gives "QsuiteInterface".
      if(Glb.ClassWithPackage(QsuiteInterface.class))
        return QsuiteInterface.class.getName().substring(QsuiteInterface.class.getPackage().getName().length() +1);
      return QsuiteInterface.class.getName();
    }
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant DBOper, IDCachedRowSet RSet, IDVariant CSet) {
  	if(MainFrm.DocHelper != null){
  			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, DBOper, RSet, CSet);
  	}
  }

  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
   	if(MainFrm.DocHelper != null)
  		MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
   	}



  public static IDVariant Info(MyWebEntryPoint MainFrm, IMDBObj IMDB)
        {

         // The buffer, TransCount and ReturnStatus are not read in this method; the same holds for
         // the other handlers below.
         java.lang.StringBuffer dbgsb = new java.lang.StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
TransCount = 0;

IDMap v_RESPONSEMAP = null;
					// Keys written into the map: application, url, lastLogin, lastWeek, locked,
					// updates, version.
					v_RESPONSEMAP = new IDMap();

					IDVariant tempv_ApplicationName = LoginInfo.getApplicationName(MainFrm, IMDB);
					IDVariant tempv_ApplicationNameName = new IDVariant("application");
					v_RESPONSEMAP.set_Value(tempv_ApplicationNameName, tempv_ApplicationName);

IDVariant tempv_url = new IDVariant(MainFrm.GetAppUrl(new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue()));
					IDVariant tempv_urlName = new IDVariant("url");
					v_RESPONSEMAP.set_Value(tempv_urlName, tempv_url);

/*Get last login*/
 		IDVariant S = null;
 		S = IDL.ToString(LoginInfo.lastLogin(MainFrm, IMDB));

					IDVariant tempv_LastLoginName = new IDVariant("lastLogin");
					v_RESPONSEMAP.set_Value(tempv_LastLoginName, S);

// Counts logins over the last 7 days; the count and the lock flags are converted to strings before
// they are stored.
IDVariant tempv_NumberWeeklyLogins = IDL.ToString(LoginInfo.loginsLastDays(new IDVariant(7L), MainFrm, IMDB));
					IDVariant tempv_NumberWeeklyLoginsName = new IDVariant("lastWeek");
					v_RESPONSEMAP.set_Value(tempv_NumberWeeklyLoginsName, tempv_NumberWeeklyLogins);

IDVariant tempv_Locked = IDL.ToString(new IDVariant(LockHandler.isLocked(MainFrm,IMDB)));
					IDVariant tempv_LockedName = new IDVariant("locked");
					v_RESPONSEMAP.set_Value(tempv_LockedName, tempv_Locked);

IDVariant tempv_Updates = IDL.ToString(new IDVariant(LockHandler.updatesEnabled(MainFrm,IMDB)));
					IDVariant tempv_UpdatesName = new IDVariant("updates");
					v_RESPONSEMAP.set_Value(tempv_UpdatesName, tempv_Updates);

IDVariant tempv_version = MainFrm.getQappVersion();
					IDVariant tempv_versionName = new IDVariant("version");
					v_RESPONSEMAP.set_Value(tempv_versionName, tempv_version);

 		IDVariant v_RESPONSE = null;
 		v_RESPONSE = new IDVariant(IDL.JSON_Stringify(v_RESPONSEMAP));

IDVariant  ReturnStatusp = v_RESPONSE;
 return ReturnStatusp;

			}
			catch (Exception e) {
				// Any failure is reported through ErrObj, and an empty variant is returned instead
				// of JSON.
				MainFrm.ErrObj.ProcError("QsuiteInterface", "Info", e);
		 return new IDVariant();
			}
        }

  /**
   * Returns 0 on success, or -1 after the exception has been reported through ErrObj;
   * unlockapplication follows the same contract.
   */
  public static int lockapplication(MyWebEntryPoint MainFrm, IMDBObj IMDB)
        {

         java.lang.StringBuffer dbgsb = new java.lang.StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
TransCount = 0;

LockHandler.lockApplication(new IDVariant(-1L), new IDVariant(0L), MainFrm, IMDB);

 return 0;

			}
			catch (Exception e) {
				MainFrm.ErrObj.ProcError("QsuiteInterface", "lockapplication", e);
		 return -1;
			}
        }

  public static int unlockapplication(MyWebEntryPoint MainFrm, IMDBObj IMDB)
        {

         java.lang.StringBuffer dbgsb = new java.lang.StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
TransCount = 0;

LockHandler.unlockApplication(new IDVariant(-1L), new IDVariant(0L), MainFrm, IMDB);

 return 0;

			}
			catch (Exception e) {
				MainFrm.ErrObj.ProcError("QsuiteInterface", "unlockapplication", e);
		 return -1;
			}
        }



  /* Event Handlers*/


  public void OnWebAPI(IDVariant Cancel)
        {

         java.lang.StringBuffer dbgsb = new java.lang.StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
TransCount = 0;

IDMap v_IDM = null;
					// The request headers come from the entry point's current web API object, and
					// the token is read from the "auth" header.
					v_IDM = MainFrm.WebApiObject.Headers;

IDVariant v_AUTHTOKEN = null;
					IDVariant tempv_auth = new IDVariant("auth");
					IDVariant tempv_AUTHTOKEN = v_IDM.get_Value(tempv_auth);

				v_AUTHTOKEN = tempv_AUTHTOKEN;

IDVariant v_AUTHORIZED = null;
					IDVariant tempv_AUTHORIZED = new IDVariant(checkAuthToken(v_AUTHTOKEN));

				v_AUTHORIZED = tempv_AUTHORIZED;

// Cancel is set true exactly when the token does not match, which stops the request; a 401
// "error:unauthorized" body is then written.
Cancel.set(new IDVariant(!v_AUTHORIZED.booleanValue()));

if (!v_AUTHORIZED.booleanValue())
					{
MainFrm.WebApiObject.WriteResponse(new IDVariant(401L).intValue(), new IDVariant("error:unauthorized").stringValue());
					}

			}
			catch (Exception e) {
				// If an exception occurs before the assignment above, Cancel keeps the value it
				// had on entry.
				MainFrm.ErrObj.ProcError("QsuiteInterface", "OnWebAPI", e);
			}
        }


	         /**
	          * Compares the received token with the first line of the ".auth" file under the
	          * application's real path; any exception, such as a missing file, is logged and
	          * yields false.
	          */
	         public boolean checkAuthToken(IDVariant receivedToken)
	         {

	          java.lang.StringBuffer dbgsb = new java.lang.StringBuffer();
													 int TransCount = 0;
													 int ReturnStatus = 0;
							       
													 try
										       {
								 TransCount = 0;

								 IDVariant I = null;

								 // FreeFile supplies the handle number that the open, read and
								 // close calls share.
								 I = MainFrm.VBFile.FreeFile();

								 IDVariant v_TOKENFILE = null;
													       IDVariant tempv_RealPath = new IDVariant(MainFrm.RealPath);
													       IDVariant tempv_TOKENFILE = IDL.Add(tempv_RealPath, new IDVariant("/.auth"));

								 v_TOKENFILE = tempv_TOKENFILE;

									 IDVariant v_TOKEN = null;
													       // The initial value is replaced by the line read
													       // from the file.
													       IDVariant tempv_TOKEN = new IDVariant(0,5);

								 v_TOKEN = tempv_TOKEN;

								 MainFrm.VBFile.OpenForInput(v_TOKENFILE, I);

								 v_TOKEN = MainFrm.VBFile.ReadLine(I);

								 MainFrm.VBFile.Close(I);

								   return receivedToken.equals(v_TOKEN,true);

								 }
												 catch (Exception e) {
													MainFrm.ErrObj.ProcError("QsuiteInterface", "checkAuthToken", e);
								   return false;
													 }
												}




}  /*public class QsuiteInterface extends IDDocument*/

/*
 * Represents one row of the CDATA_HIST_MEMO_VALUES table as a document with five indexed
 * properties, stored and read through GetPropDirect and ChangePropDirect. A lazily built, shared
 * metadata object describes the columns, the primary key and the foreign-key links to
 * CdataSnapshot and CdataFieldInfo. SetMainFrm binds the application frame and in-memory DB
 * object; on the first binding it allocates the variable array and runs MyMDOInit.
 * getConcreteInstance builds an instance for a field and a history list, calls LoadFromDB and
 * falls back to Init if that throws; setValue then writes the memo into DATA.
 * CreateCDHistoryMemoValue builds this class directly, or the class named through SetClassName.
 */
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

public class CDHistoryMemoValue  extends CDHistoryValue
{
   private  MyWebEntryPoint MainFrm;
   private  com.progamma.IMDBObj IMDB;
   /**
    * Null means the factory builds this class directly; otherwise it holds the class name the
    * factory asks the application for. It is changed only through SetClassName, and it is shared
    * by every caller.
    */
   private static String ClassName = null;
   /**
    * These indexes must match the SetProp indexes in the metadata and the branches of
    * SetPropByIndex; changing one means changing all three.
    */
   public static int CDHISTMEMVAL_IDCDAHISMEVA= 1;
   public static int CDHISTMEMVAL_IDCDATHISLIS= 2;
   public static int CDHISTMEMVAL_IDCDATAFLD= 3;
   public static int CDHISTMEMVAL_DATA= 4;
   public static int CDHISTMEMVAL_IDDOMANDE= 5;

   /**
    * Each getter and setter pair reads or writes the slot of its index constant; SetPropByIndex
    * routes generic writes through these setters.
    */
   public IDVariant getIDCDAHISMEVA()
   {
      return GetPropDirect(CDHISTMEMVAL_IDCDAHISMEVA);
   }
   public void setIDCDAHISMEVA(IDVariant NewValue)
   {
      ChangePropDirect(CDHISTMEMVAL_IDCDAHISMEVA, NewValue, false);
   }


   public IDVariant getIDCDATHISLIS()
   {
      return GetPropDirect(CDHISTMEMVAL_IDCDATHISLIS);
   }
   public void setIDCDATHISLIS(IDVariant NewValue)
   {
      ChangePropDirect(CDHISTMEMVAL_IDCDATHISLIS, NewValue, false);
   }


   public IDVariant getIDCDATAFLD()
   {
      return GetPropDirect(CDHISTMEMVAL_IDCDATAFLD);
   }
   public void setIDCDATAFLD(IDVariant NewValue)
   {
      ChangePropDirect(CDHISTMEMVAL_IDCDATAFLD, NewValue, false);
   }


   public IDVariant getDATA()
   {
      return GetPropDirect(CDHISTMEMVAL_DATA);
   }
   public void setDATA(IDVariant NewValue)
   {
      ChangePropDirect(CDHISTMEMVAL_DATA, NewValue, false);
   }


   public IDVariant getIDDOMANDE()
   {
      return GetPropDirect(CDHISTMEMVAL_IDDOMANDE);
   }
   public void setIDDOMANDE(IDVariant NewValue)
   {
      ChangePropDirect(CDHISTMEMVAL_IDDOMANDE, NewValue, false);
   }


   /**
    * The aVars array allocated in SetMainFrm gets MAX_VARS+BASE_VARS slots, here 5+0 = 5, one per
    * declared property.
    */
   public static int MAX_VARS=5;
   public static int BASE_VARS=0;
   public static int BASE_COLLS=0;

   public static void ImdbInit(IMDBObj IMDB)
   {
   }

   public CDHistoryMemoValue()
   {
   }

   public CDHistoryMemoValue(MyWebEntryPoint w, IMDBObj imdb)
   {
      if (w != null)
         SetMainFrm(w, imdb);
   }


   public void SetMainFrm(Object mainfrm, Object imdb)
   {
      // The rebind is triggered only by a non-null imdb when none is bound yet or when the new one
      // reports a larger DBSize. For example, a bound size of 10 and a new size of 12 rebinds,
      // while a new size of 8 is ignored once MainFrm is set.
      boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
      if (MainFrm == null || IMDBChanged)
      {
         // The frame is assigned only once; later qualifying calls replace only IMDB.
         if (MainFrm == null)
            MainFrm = (MyWebEntryPoint)mainfrm;
         IMDB = (IMDBObj)imdb;
         if (aVars == null)
         {
            // Global variable array is retrieved only on 1st user reference
            aVars = new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize((IDDocument)this);
         }
         // As built below, the metadata declares zero collections, so this loop finds nothing to
         // bind unless the metadata reports some.
         DOMDObj MD = GetMD();
         IDCollection c;
         for ( int i = 1; i <= MD.GetNumColl(); i++)
         {
            c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }
         // The base class is bound last, after this class's own fields and collections are set.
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
      if ( MainFrm != null )
         MainFrm.set_RefreshUI (true);
   }

   public LinkedList GetModifiedList()
   {
      if ( MainFrm != null )
         return MainFrm.DOModifiedList;
      else
         return null;
   }
   public HashMap GetSchemaCache() {
      if ( MainFrm != null )
         return MainFrm.SchemaCache;
      else
         return null;
   }
   /**
    * Open selects DBO() rather than GetDB(). Any exception, including a NullPointerException when
    * MainFrm is unset, falls back to the base class.
    */
   public IDConnection GetDBObj(boolean Open) {
      try {
         if (Open)
            return MainFrm.QualibusObject.DBO();
         else
            return MainFrm.QualibusObject.GetDB();
      } catch (Exception e) {
         // Fall back to the inherited connection handling
         return super.GetDBObj(Open);
      }
   }

   private static DOMDObj MDOCDHistoryMemoValue;

   /**
    * Builds the metadata once and returns the same object to every instance afterwards.
    * Synchronization keeps concurrent first callers from building two copies.
    */
   public static synchronized DOMDObj GetDOMD_CDHistoryMemoValue()
   {
      if (MDOCDHistoryMemoValue != null)
         return MDOCDHistoryMemoValue;
      MDOCDHistoryMemoValue = new DOMDObj();
      MDOCDHistoryMemoValue.ObjTag = "CDHistoryMemoValue";
      MDOCDHistoryMemoValue.ObjGUID = "9BCC67F4-3648-40BA-ACB1-7D33060B63F7";
      MDOCDHistoryMemoValue.UIName = "CD History Memo Value";
      MDOCDHistoryMemoValue.Services = 0;
      MDOCDHistoryMemoValue.BaseProps = 0;
      MDOCDHistoryMemoValue.BaseOtherProps = 0;
      MDOCDHistoryMemoValue.BaseColls = 0;

      // A failure to load the parent's metadata is swallowed, leaving BaseMD unset.
      try {
         MDOCDHistoryMemoValue.BaseMD = MyMDOInit.GetMetaData("CDHistoryValue");
      } catch(Exception e) {
      }


      // The query texts below use ~~NAME~~ placeholders named after each property's Name, such as
      // IDCDATAHISTMEMOVALUES for property 1.
      MDOCDHistoryMemoValue.DBCode = "CDATA_HIST_MEMO_VALUES";
      MDOCDHistoryMemoValue.DBSchema = "QduezeronetDev..";
      MDOCDHistoryMemoValue.SequenceCode = "CDATA_HIST_MEMO_VALUES_ID_CDATA_HIST_MEMO_VALUES";
      MDOCDHistoryMemoValue.DBType = 256;

      //DB Methods
      MDOCDHistoryMemoValue.AddQuery("F36DDE6C-C49B-4B0B-83B2-E49AA28B5807", "CDATAHISTMEMOVALUES_PK",
         "select 1 from CDATA_HIST_MEMO_VALUES where ID_CDATA_HIST_MEMO_VALUES=~~IDCDATAHISTMEMOVALUES~~",
         "~~!IDCDATAHISTMEMOVALUES~~=~~IDCDATAHISTMEMOVALUES~~",
         1);
      // The foreign-key checks select a referenced row in CDATA_FIELDS or CDATA_HIST_LIST. Their
      // message text carries a label before the section sign.
      MDOCDHistoryMemoValue.AddQuery("875761B1-559B-4834-A32E-DC1AFCF0FD2A", "CDATAHISTMEMOVALUES_FK_CDATA_HIST_MEMO_VALUES_ID_CDATA_FLD",
         "select 1 from CDATA_FIELDS where ID_CDATA_FLD=~~IDCDATAFLD~~",
         "Cdata Field Info\u00A7~~!IDCDATAFLD~~=~~IDCDATAFLD~~",
         3);
      MDOCDHistoryMemoValue.AddQuery("C4FC686A-5060-45BF-86A2-50493A54CCA4", "CDATAHISTMEMOVALUES_FK_CDATA_HIST_MEMO_VALUES_ID_CDATA_HIST_LIST",
         "select 1 from CDATA_HIST_LIST where ID_CDATA_HIST_LIST=~~IDCDATAHISTLIST~~",
         "CD Hist List\u00A7~~!IDCDATAHISTLIST~~=~~IDCDATAHISTLIST~~",
         3);

      //Property Descriptions
      DOMDProp MDP;
      DOMDLinkedDoc DOC;
      // The count of 5 must equal the number of SetProp calls below and MAX_VARS.
      MDOCDHistoryMemoValue.SetNumProp(5);
      MDOCDHistoryMemoValue.SetNumOtherProp(0);
      //Property 1
      MDP = new DOMDProp();
      MDOCDHistoryMemoValue.SetProp(1, MDP);
      MDP.Index = 1;
      MDP.ObjTag = "IDCDAHISMEVA";
      MDP.Name = "IDCDATAHISTMEMOVALUES";
      MDP.UIName = "ID CDATA HIST MEMO VALUES";
      MDP.GUID = "BBBE436A-0CB5-43C5-A79D-CD9ADA6278E8";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "ID_CDATA_HIST_MEMO_VALUES";
      // Property 1 is the only primary key; it is a non-nullable counter column.
      MDP.PK = true;
      MDP.Nullable = false;
      MDP.Counter = true;
      //Property 2
      MDP = new DOMDProp();
      MDOCDHistoryMemoValue.SetProp(2, MDP);
      MDP.Index = 2;
      MDP.ObjTag = "IDCDATHISLIS";
      MDP.Name = "IDCDATAHISTLIST";
      MDP.UIName = "ID CDATA HIST LIST";
      MDP.GUID = "2513AAF6-3E2C-4623-8DB7-D4B57A35194E";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
         // Links this property to CdataSnapshot's IDCDATHISLIS, so the history list id joins the
         // two documents.
         DOC = new DOMDLinkedDoc("CdataSnapshot",1); MDP.LinkedDoc = DOC;
         DOC.SetName("FK_CDATA_HIST_MEMO_VALUES_ID_CDATA_HIST_LIST");
         DOC.SetLinkedProp(0, CdataSnapshot.CDATASNAPSHO_IDCDATHISLIS, CDHISTMEMVAL_IDCDATHISLIS);
      MDP.DBCode = "ID_CDATA_HIST_LIST";
      MDP.FK = true;
      MDP.Nullable = false;
      //Property 3
      MDP = new DOMDProp();
      MDOCDHistoryMemoValue.SetProp(3, MDP);
      MDP.Index = 3;
      MDP.ObjTag = "IDCDATAFLD";
      MDP.Name = "IDCDATAFLD";
      MDP.UIName = "ID CDATA FLD";
      MDP.GUID = "89FCDFF0-86B7-4904-A8C3-0A834A033962";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
         // Links this property to CdataFieldInfo's IDCDATAFLD; getConcreteInstance copies that
         // value in from a CdataFieldInfo.
         DOC = new DOMDLinkedDoc("CdataFieldInfo",1); MDP.LinkedDoc = DOC;
         DOC.SetName("FK_CDATA_HIST_MEMO_VALUES_ID_CDATA_FLD");
         DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDHISTMEMVAL_IDCDATAFLD);
      MDP.DBCode = "ID_CDATA_FLD";
      MDP.FK = true;
      MDP.Nullable = false;
      //Property 4
      MDP = new DOMDProp();
      MDOCDHistoryMemoValue.SetProp(4, MDP);
      MDP.Index = 4;
      MDP.ObjTag = "DATA";
      MDP.Name = "DATA";
      MDP.UIName = "DATA";
      MDP.GUID = "123FC54C-3771-44F5-8F31-8F66C9B6CC54";
      MDP.Visible = true;
      // DATA holds the memo text. Its MaxLength of 1073741823 equals 2^30-1, and unlike the id
      // columns it sets no Nullable flag.
      MDP.DataType = 9;
      MDP.MaxLength = 1073741823;
      MDP.vScale = 0;
      MDP.DBCode = "DATA";
      //Property 5
      MDP = new DOMDProp();
      MDOCDHistoryMemoValue.SetProp(5, MDP);
      MDP.Index = 5;
      MDP.ObjTag = "IDDOMANDE";
      MDP.Name = "IDDOMANDE";
      MDP.UIName = "ID DOMANDE";
      MDP.GUID = "9A3F6251-B2E0-4D98-908E-B9C97C35999A";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      // Unlike properties 2 and 3, IDDOMANDE carries no FK flag or linked document.
      MDP.DBCode = "ID_DOMANDE";

      // Collection Descriptions
      MDOCDHistoryMemoValue.SetNumColl(0);

      return MDOCDHistoryMemoValue;
   }


   /**
    * Returns the shared metadata after IOTConnector.InitMetadata has been applied with the current
    * frame. SetMainFrm and Show both go through here.
    */
   public DOMDObj GetMD()
   {
      DOMDObj md = GetDOMD_CDHistoryMemoValue();
      IOTConnector.InitMetadata(GetMainFrm(), md);
      return md;
   }

   /**
    * Looks up another class's metadata by name; on failure it logs to standard error and returns
    * null.
    */
   public DOMDObj GetMD(String ClassName)
   {
      try {
         return MyMDOInit.GetMetaData(ClassName);
      } catch(Exception e) {
         System.err.println("[CDHistoryMemoValue.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   /**
    * The factory in MyMDOInit is tried first, then the frame. If both yield null, the SetMainFrm
    * call throws, the exception is logged and null is returned.
    */
   public IDDocument CreateDocument(String ClassName)
   {
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null && (MainFrm != null))
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      } catch(Exception e) {
         System.err.println("[CDHistoryMemoValue.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }

   public void InitDefaults()
   {
      super.InitDefaults();
   }

   /**
    * Defaults are applied before MDOInit.Init, so the framework initialization runs on top of
    * them.
    */
   public void Init() throws Exception
   {
      InitDefaults();
      MDOInit.Init(this);
   }

   /**
    * Indexes outside 1-5 are passed to the base class.
    */
   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      if (Idx ==  CDHISTMEMVAL_IDCDAHISMEVA)
           setIDCDAHISMEVA(NewValue);
      else if (Idx ==  CDHISTMEMVAL_IDCDATHISLIS)
           setIDCDATHISLIS(NewValue);
      else if (Idx ==  CDHISTMEMVAL_IDCDATAFLD)
           setIDCDATAFLD(NewValue);
      else if (Idx ==  CDHISTMEMVAL_DATA)
           setDATA(NewValue);
      else if (Idx ==  CDHISTMEMVAL_IDDOMANDE)
           setIDDOMANDE(NewValue);
      else
           super.SetPropByIndex(Idx,NewValue);
   }

   public Object GetOtherPropByIndex(int Idx)
   {
      return super.GetOtherPropByIndex(Idx);
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      super.SetOtherPropByIndex(Idx,NewValue);
   }

   public IDCollection GetCollByIndex(int Idx)
   {
      IDCollection Coll=null;
           Coll = super.GetCollByIndex(Idx);
      return Coll;
   }

   public void GetMasterQuery(String [] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }

   /**
    * SqlText holds up to six query parts; when the first is null, the base class supplies the
    * value source.
    */
   public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
   {
      String []SqlText=new String[6];
      // Without a master query the inherited value source is used
      if(SqlText[0]==null)
      {
         super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
         return;
      }
      StringBuffer SQL=new StringBuffer();
      for(int i=0;i<6;i++)
        {
         if(SqlText[i]!=null)
           {
            SQL.append(SqlText[i]);
            //the 3rd Part of the query is the WHERE statement so
            //OnSQLQuery should be called here:
            if(i==2)
              {
               IDVariant AddWC=new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
               // An extra condition from OnSQLQuery is joined after the third part. If that part
               // is empty the condition is joined with " where ", otherwise with " and "; for
               // example, the part "where A=1" with the condition "B=2" gives "where A=1 and B=2".
               if(AddWC.stringValue().length()>0)
                 {
                  if(SqlText[i].length()==0)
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

   public void InternalValidate(int Reason,IDVariant bError)
   {
      MDOInit.InternalValidate((IDDocument)this, Reason, bError);
   }

   /**
    * Returns an empty string for every property index.
    */
   public String GetDBExpr(int PropIdx)
   {
      String Result="";
      return Result;
   }

   /** Creates a new object of this type. Returns reference to created object. */
   public static CDHistoryMemoValue CreateCDHistoryMemoValue(){return CreateCDHistoryMemoValue(null,null);}
   public static CDHistoryMemoValue CreateCDHistoryMemoValue(Object mainfrm, Object imdb){return  CreateCDHistoryMemoValue(mainfrm, imdb, null);}
   /**
    * The two shorter overloads end here with null for the missing arguments.
    */
   public static CDHistoryMemoValue CreateCDHistoryMemoValue(Object mainfrm, Object imdb, Object mainfrmCF)
   {
      CDHistoryMemoValue newobj=null;
      if(ClassName==null)
      {
        newobj=new CDHistoryMemoValue((MyWebEntryPoint) mainfrm, (IMDBObj)imdb);
      }
      else
      {
        // When mainfrm is null, the frame passed as mainfrmCF is used instead; if both are null
        // and ClassName is set, null is returned.
        if(mainfrm==null)
        {
          // In case mainfrm is not specified try set it from MDOClassFactory reference
          mainfrm=mainfrmCF;
        }
        if(mainfrm!=null)
       {
        IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself. "A.B.Cls" is split into
        // component namespace "A.B" and class "Cls". The cast throws ClassCastException if the
        // created document is not a CDHistoryMemoValue.
        if (ClassName.lastIndexOf('.')==-1)
       {
         newobj=(CDHistoryMemoValue)app.CreateDocument(ClassName);
       }
        else
       {
         String CompNameSpace=ClassName.substring(0, ClassName.lastIndexOf('.'));
         WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
         // A missing component is reported through the application's getDTTObj message list, and
         // null is returned.
         if (cmp != null )
           newobj=(CDHistoryMemoValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
         else
        {   app.getDTTObj().AddMsg(1,"",191, "CreateCDHistoryMemoValue", "Can't find component " + CompNameSpace + " while handling CDHistoryMemoValue class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
        }
         }
       }
      }
      return newobj;
    }

   /**
    * Affects every later call to CreateCDHistoryMemoValue in the process.
    */
   public static synchronized void SetClassName(String cn)
   {
      ClassName = cn;
   }

   /**
    * Changes the shared metadata, so the new Concept is seen by every instance. The lock is taken
    * on the single property object.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
      DOMDObj MD = GetDOMD_CDHistoryMemoValue();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized(MPR)
      {
         MPR.Concept = Concept.stringValue();
      }
   }

   /**
    * OnShow may replace the form name taken from the metadata; an empty name results in no form
    * and a null return.
    */
   public WebForm Show(int OpenAs )
   {
      DOMDObj MD = GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName );
      if ( ClassName.stringValue().length() > 0 )
         return  WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      else
         return null;
   }

   public static boolean IsMyInstance(Object obj)
   {
      return obj instanceof CDHistoryMemoValue;
   }

   /**
    * The short form strips the package and its dot, so "ValleRio.CDHistoryMemoValue" becomes
    * "CDHistoryMemoValue" when Glb.ClassWithPackage reports a packaged class.
    */
   public static String GetClassName(boolean FullName)
   {
      return FullName ? CDHistoryMemoValue.class.getName() :
                        Glb.ClassWithPackage(CDHistoryMemoValue.class) ? CDHistoryMemoValue.class.getName().substring(CDHistoryMemoValue.class.getPackage().getName().length()+1) :
                        CDHistoryMemoValue.class.getName();
   }

   public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error )
   {
      super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error );
   }

   public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
   {
      super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
   }
   /**
    * Builds the memo history value for one field and one history list row; any exception is
    * reported through MainFrm.ErrObj and null is returned.
    */
   public static CDHistoryValue getConcreteInstance(final CdataFieldInfo cfi, final IDVariant fkHist, MyWebEntryPoint MainFrm, com.progamma.IMDBObj IMDB) {
    StringBuffer strSQL;
    int TransCount;
    int ReturnStatus;
     
         strSQL= new StringBuffer();
         TransCount= 0;
         ReturnStatus= 0;
         try
         {
            TransCount= 0;

            /* Create new instance of CDHistoryMemoValue */
            CDHistoryMemoValue v_CDHIV = null;
            // The constructor binds MainFrm and IMDB first, so the later load and Init run with a
            // frame and a DB object.
            v_CDHIV = new CDHistoryMemoValue(MainFrm, IMDB);

            /* IDCDATAFLD = field id of cfi */
            v_CDHIV.setIDCDATAFLD(cfi.getIDCDATAFLD());

            /* IDCDATHISLIS = fkHist */
            v_CDHIV.setIDCDATHISLIS(new IDVariant(fkHist));
            /* Attach to DB when existing */
            try
             {
               // The two foreign keys are set before this call. If LoadFromDB throws, Init is
               // called instead.
               v_CDHIV.LoadFromDB();

            }
            catch (Exception e3)
            {
               v_CDHIV.Init();
            }
            return v_CDHIV;
         }
         catch (Exception _e)
         {
            MainFrm.ErrObj.ProcError("CDHistoryMemoValue", "getConcreteInstance", _e);
            return null;
         }
    
   }

   /**
    * Returns 0 after storing the value in DATA, or -1 after reporting an exception through ErrObj.
    * The value is wrapped in a new IDVariant before it is stored.
    */
   public int setValue(IDVariant value)
{
  StringBuffer strSQL;
  int TransCount;
  int ReturnStatus;

   strSQL= new StringBuffer();
   TransCount= 0;
   ReturnStatus= 0;
   try
   {
      TransCount= 0;

      /* DATA = value */
      setDATA(new IDVariant(value));

      return 0; //success
   }
   catch (Exception _e)
   {
      MainFrm.ErrObj.ProcError("CDHistoryMemoValue", "setValue", _e);
      return -1;
   }
}
}//end of CDHistoryMemoValue

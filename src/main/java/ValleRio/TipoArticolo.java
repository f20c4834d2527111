/*
 * Defines the article-type record as a document over the ART_TIPI_ARTICOLO table, with a numeric
 * key, a description and seven one-character SHOW flags. A lazily built, shared metadata object
 * lists the columns, their table mapping and two existence queries, and every instance reads it
 * through GetMD. Instances must be bound to a main frame and in-memory database through SetMainFrm
 * before most services work. That call allocates the value slots, runs the initializer and passes
 * the same context to the collections. Property access goes through index constants shared by the
 * getters, the setters, SetPropByIndex and the metadata slots. The static factories can replace
 * this class with a configured subclass, possibly one supplied by a component.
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

public class TipoArticolo extends ModuleType 
{
   /**
    * Held once set: SetMainFrm assigns it only while it is still null, so later calls never switch
    * frames.
    */
   private MyWebEntryPoint MainFrm = null;
   /**
    * Replaced whenever SetMainFrm receives a non-null database that reports a larger DBSize than
    * the one held.
    */
   private IMDBObj IMDB = null;
   /**
    * Optional override read by CreateTipoArticolo; while null the factory builds this class
    * directly.
    */
   private static String ClassName = null;
   /**
    * Property indices run from 1 to 9 and match the slots passed to MD.SetProp in
    * GetDOMD_TipoArticolo, so changing one means changing both.
    */
   public static int TIPOARTICOLO_IDTIPOARTICO = 1;
   public static int TIPOARTICOLO_DESCTIPOARTI = 2;
   public static int TIPOARTICOLO_SHOWCUSTOMDA = 3;
   public static int TIPOARTICOLO_SHOWREFERENC = 4;
   public static int TIPOARTICOLO_SHOWPROMEMOR = 5;
   public static int TIPOARTICOLO_SHOWDOCUMENT = 6;
   public static int TIPOARTICOLO_SHOWCORRELAZ = 7;
   public static int TIPOARTICOLO_SHOWDATITECN = 8;
   public static int TIPOARTICOLO_SHOWIMMAGINE = 9;
   
   /**
    * Together with BASE_VARS this sizes aVars to 9 slots, one per property index.
    */
   public static int MAX_VARS = 9;
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;
   /**
    * Shared by all instances and built on the first call to GetDOMD_TipoArticolo.
    */
   private static DOMDObj MDOTipoArticolo = null;
   public IDVariant getIDTIPOARTICO()
   {
      return GetPropDirect(TIPOARTICOLO_IDTIPOARTICO);
   }
   public void setIDTIPOARTICO(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_IDTIPOARTICO,NewValue,false);
   }
   /**
    * Deliberately empty; the type adds nothing to the in-memory database at startup.
    */
   public static void ImdbInit(IMDBObj IMDB)
   {
   }
   
   public IDVariant getDESCTIPOARTI()
   {
      return GetPropDirect(TIPOARTICOLO_DESCTIPOARTI);
   }
   public void setDESCTIPOARTI(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_DESCTIPOARTI,NewValue,false);
   }
   public IDVariant getSHOWCUSTOMDA()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWCUSTOMDA);
   }
   public void setSHOWCUSTOMDA(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWCUSTOMDA,NewValue,false);
   }
   public IDVariant getSHOWREFERENC()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWREFERENC);
   }
   public void setSHOWREFERENC(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWREFERENC,NewValue,false);
   }
   public IDVariant getSHOWPROMEMOR()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWPROMEMOR);
   }
   public void setSHOWPROMEMOR(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWPROMEMOR,NewValue,false);
   }
   public IDVariant getSHOWDOCUMENT()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWDOCUMENT);
   }
   public void setSHOWDOCUMENT(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWDOCUMENT,NewValue,false);
   }
   public IDVariant getSHOWCORRELAZ()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWCORRELAZ);
   }
   public void setSHOWCORRELAZ(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWCORRELAZ,NewValue,false);
   }
   public IDVariant getSHOWDATITECN()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWDATITECN);
   }
   public void setSHOWDATITECN(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWDATITECN,NewValue,false);
   }
   public IDVariant getSHOWIMMAGINE()
   {
      return GetPropDirect(TIPOARTICOLO_SHOWIMMAGINE);
   }
   public void setSHOWIMMAGINE(IDVariant NewValue)
   {
      ChangePropDirect(TIPOARTICOLO_SHOWIMMAGINE,NewValue,false);
   }
   
   public TipoArticolo()
   {
   }
   
   /**
    * With a null frame the object stays unbound, and the database argument is ignored until
    * SetMainFrm is called with a frame.
    */
   public TipoArticolo(MyWebEntryPoint mainfrm, IMDBObj imdb)
   {
      if (mainfrm != null)
      {
         SetMainFrm(mainfrm,imdb);
      }
   }
   
   /**
    * Runs on the first bind, or when a bigger database arrives. For example, with a held DBSize of
    * 3 and a new one of 5, the new database replaces the old and the collections are rebound. A
    * new database of the same size is ignored.
    */
   public void SetMainFrm(Object mainfrm, Object imdb)
   {
      boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
      if (MainFrm == null || IMDBChanged)
      {
         if (MainFrm == null)
            MainFrm = (MyWebEntryPoint)mainfrm;
         
         IMDB = (IMDBObj)imdb;
         // The value array and the initializer run only once per instance, so a rebind keeps the
         // property values already set.
         if (aVars == null)
         {
            aVars = new IDVariant[MAX_VARS+BASE_VARS];
            MyMDOInit.Initialize(this);
            
         }
         // Each collection gets the same frame and database as its owner. The base class is told
         // last, after the local state is ready.
         DOMDObj MD = GetMD();
         for (int i = 1; i <= MD.GetNumColl(); i++)
         {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }
         super.SetMainFrm(mainfrm,imdb);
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
   
   /**
    * Open selects DBO() rather than GetDB(). Any exception, including one caused by a missing
    * frame, falls back to the base class connection.
    */
   public IDConnection GetDBObj(boolean Open)
   {
      try
      {
         return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
      }
      catch (Exception e)
      {
         return super.GetDBObj(Open);
      }
   }
   
   /**
    * Synchronized so that only one thread builds the shared metadata; later callers get the cached
    * object without rebuilding it.
    */
   public synchronized static DOMDObj GetDOMD_TipoArticolo()
   {
      if (MDOTipoArticolo != null)
         return MDOTipoArticolo;
      MDOTipoArticolo = new DOMDObj();
      DOMDObj MD = MDOTipoArticolo;
      DOMDProp MDP;
      MD.ObjTag = "TipoArticolo";
      MD.ObjGUID = "15DE1E1F-53EF-4497-A956-9938D41A7A36";
      MD.UIName = "Tipo Articolo";
      MD.Services = 0;
      MD.BaseProps = 0;
      MD.BaseOtherProps = 0;
      MD.BaseColls = 0;
      try
      {
         // If the base metadata cannot be loaded, the exception is swallowed and BaseMD stays
         // unset.
         MD.BaseMD = MyMDOInit.GetMetaData("ModuleType");
      }
      catch (Exception e)
      {
      }
      
      MD.DBCode = "ART_TIPI_ARTICOLO";
      MD.DBSchema = "QduezeronetDev..";
      MD.SequenceCode = "ART_TIPI_ARTICOLO_$F";
      MD.DBType = 256;
      // Both queries select 1 by ID_TIPO_ARTICOLO. The first checks this table's own key. The
      // second checks rows in ART_ANAGRAFICA that refer to this type.
      MD.AddQuery("3F07427D-CF3E-4116-9A35-1547351B7BA0","ARTTIPIARTICOLO_PK","select 1 from ART_TIPI_ARTICOLO where ID_TIPO_ARTICOLO=~~IDTIPOARTICOLO~~","~~!IDTIPOARTICOLO~~=~~IDTIPOARTICOLO~~",1);
      MD.AddQuery("FE614118-C11C-4141-BE61-C8162A0024E5","Articoli_FK_ART_ANAGRAFICA01","select 1 from ART_ANAGRAFICA where ID_TIPO_ARTICOLO=~~IDTIPOARTICOLO~~","ART ANAGRAFICA§~~!IDTIPOARTICOLO~~=~~IDTIPOARTICOLO~~",4);
      // Nine property descriptors follow, each registered at the same index as its TIPOARTICOLO_
      // constant.
      MD.SetNumProp(9);
      MD.SetNumOtherProp(0);
      MDP = new DOMDProp();
      MD.SetProp(1,MDP);
      MDP.Index = 1;
      MDP.ObjTag = "IDTIPOARTICO";
      MDP.Name = "IDTIPOARTICOLO";
      MDP.UIName = "ID TIPO ARTICOLO";
      MDP.GUID = "03647B85-7D1D-4B5C-9715-22E4CD7854E6";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "ID_TIPO_ARTICOLO";
      MDP.PK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MD.SetProp(2,MDP);
      MDP.Index = 2;
      MDP.ObjTag = "DESCTIPOARTI";
      MDP.Name = "DESCRTIPOARTICOLO";
      MDP.UIName = "DESCR TIPO ARTICOLO";
      MDP.GUID = "FF2B4FC9-2883-456F-BE62-F08414B9C983";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      MDP.DBCode = "DESCR_TIPO_ARTICOLO";
      MDP.Nullable = false;
      MDP.DescribeRow = true;
      MDP = new DOMDProp();
      MD.SetProp(3,MDP);
      MDP.Index = 3;
      MDP.ObjTag = "SHOWCUSTOMDA";
      MDP.Name = "SHOWCUSTOMDATA";
      MDP.UIName = "SHOW CUSTOMDATA";
      MDP.GUID = "A4429B76-5C9F-46C2-981F-90054ED59BA3";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_CUSTOMDATA";
      MDP.Nullable = false;
      // The seven SHOW columns share this shape: one character wide, not nullable and flagged as
      // having a default. InitDefaults supplies the matching values.
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(4,MDP);
      MDP.Index = 4;
      MDP.ObjTag = "SHOWREFERENC";
      MDP.Name = "SHOWREFERENCES";
      MDP.UIName = "SHOW REFERENCES";
      MDP.GUID = "B4A05D90-319A-471E-9CB3-B1524473EB88";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_REFERENCES";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(5,MDP);
      MDP.Index = 5;
      MDP.ObjTag = "SHOWPROMEMOR";
      MDP.Name = "SHOWPROMEMORIA";
      MDP.UIName = "SHOW PROMEMORIA";
      MDP.GUID = "6BC96B35-CD82-43CD-8478-A9EED1145A45";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_PROMEMORIA";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(6,MDP);
      MDP.Index = 6;
      MDP.ObjTag = "SHOWDOCUMENT";
      MDP.Name = "SHOWDOCUMENTI";
      MDP.UIName = "SHOW DOCUMENTI";
      MDP.GUID = "86208938-6D8C-43E0-B3F2-372843B723A9";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_DOCUMENTI";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(7,MDP);
      MDP.Index = 7;
      MDP.ObjTag = "SHOWCORRELAZ";
      MDP.Name = "SHOWCORRELAZIONI";
      MDP.UIName = "SHOW CORRELAZIONI";
      MDP.GUID = "F2F8A456-4F5C-4C06-989C-C9E5FF7BD7A4";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_CORRELAZIONI";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(8,MDP);
      MDP.Index = 8;
      MDP.ObjTag = "SHOWDATITECN";
      MDP.Name = "SHOWDATITECNICI";
      MDP.UIName = "SHOW DATITECNICI";
      MDP.GUID = "76C045BF-B0EC-47DE-ADD4-D24AEA133EEA";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_DATITECNICI";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MD.SetProp(9,MDP);
      MDP.Index = 9;
      MDP.ObjTag = "SHOWIMMAGINE";
      MDP.Name = "SHOWIMMAGINE";
      MDP.UIName = "SHOW IMMAGINE";
      MDP.GUID = "A09EC3BD-FB7A-411D-A143-A680BED46B43";
      MDP.Visible = true;
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "SHOW_IMMAGINE";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      // The type declares no collections of its own.
      MD.SetNumColl(0);
      return MDOTipoArticolo;
   }
   /**
    * Each call reruns IOTConnector.InitMetadata on the shared object, using this instance's
    * current frame.
    */
   public DOMDObj GetMD()
   {
      DOMDObj md = GetDOMD_TipoArticolo();
      IOTConnector.InitMetadata(GetMainFrm(),md);
      return md;
   }
   public DOMDObj GetMD(String ClassName)
   {
      try
      {
         return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e)
      {
         System.err.println("[TipoArticolo.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }
   /**
    * The local initializer is asked first, then the main frame. If neither yields a document, the
    * call on d throws, and the catch logs the error and returns null.
    */
   public IDDocument CreateDocument(String ClassName)
   {
      try
      {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null)
            if (MainFrm != null)
               d = MainFrm.CreateDocument(ClassName);
         
         // The new document shares this object's frame and database.
         d.SetMainFrm(MainFrm,IMDB);
         return d;
         
      }
      catch (Exception e)
      {
         System.err.println("[TipoArticolo.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }
   /**
    * Six flags default to "Y" and SHOWREFERENC to "N". These are set before the base class applies
    * its own defaults.
    */
   public void InitDefaults()
   {
      setSHOWCUSTOMDA(new IDVariant("Y"));
      setSHOWREFERENC(new IDVariant("N"));
      setSHOWPROMEMOR(new IDVariant("Y"));
      setSHOWDOCUMENT(new IDVariant("Y"));
      setSHOWCORRELAZ(new IDVariant("Y"));
      setSHOWDATITECN(new IDVariant("Y"));
      setSHOWIMMAGINE(new IDVariant("Y"));
      super.InitDefaults();
   }
   /**
    * Defaults are applied before MDOInit.Init, so the initializer sees the flag values already in
    * place.
    */
   public void Init() throws Exception 
   {
      this.InitDefaults();
      MDOInit.Init(this);
   }
   
   /**
    * Dispatches on the index constants 1 through 9. Any other index, for example 10, goes to the
    * base class.
    */
   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      if (Idx == TIPOARTICOLO_IDTIPOARTICO)
      {
         setIDTIPOARTICO(NewValue);
      }
      else
         if (Idx == TIPOARTICOLO_DESCTIPOARTI)
         {
            setDESCTIPOARTI(NewValue);
         }
         else
            if (Idx == TIPOARTICOLO_SHOWCUSTOMDA)
            {
               setSHOWCUSTOMDA(NewValue);
            }
            else
               if (Idx == TIPOARTICOLO_SHOWREFERENC)
               {
                  setSHOWREFERENC(NewValue);
               }
               else
                  if (Idx == TIPOARTICOLO_SHOWPROMEMOR)
                  {
                     setSHOWPROMEMOR(NewValue);
                  }
                  else
                     if (Idx == TIPOARTICOLO_SHOWDOCUMENT)
                     {
                        setSHOWDOCUMENT(NewValue);
                     }
                     else
                        if (Idx == TIPOARTICOLO_SHOWCORRELAZ)
                        {
                           setSHOWCORRELAZ(NewValue);
                        }
                        else
                           if (Idx == TIPOARTICOLO_SHOWDATITECN)
                           {
                              setSHOWDATITECN(NewValue);
                           }
                           else
                              if (Idx == TIPOARTICOLO_SHOWIMMAGINE)
                              {
                                 setSHOWIMMAGINE(NewValue);
                              }
                              else
                              {
                                 super.SetPropByIndex(Idx,NewValue);
                              }
   }
   
   public Object GetOtherPropByIndex(int Idx)
   {
      return super.GetOtherPropByIndex(Idx);
   }

   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      super.SetOtherPropByIndex(Idx,NewValue);
   }

   /**
    * The type adds no collections, so only base class collections can be returned. Any other index
    * yields null.
    */
   public IDCollection GetCollByIndex(int Idx)
   {
      IDCollection BaseColl = super.GetCollByIndex(Idx);
      if (BaseColl != null)
         return BaseColl;
      else
      {
         return  null; 
      }
   }

   public void GetMasterQuery(String [] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }
   
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll,IDDocument DummyDoc)
   {
      String [] SqlText = new String[6];
      if (SqlText[0] == null)
      {
        super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        return;
      }
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++)
      {
         if (SqlText[i] != null)
         {
            SQL.append(SqlText[i]);
            // after the where part, let the document add its own conditions
            if (i == 2)
            {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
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
   
   /**
    * The description is flagged only when it is non-null and compares equal to the empty string. A
    * null description passes this check, and the error text records the violated condition.
    */
   public void InternalValidate(int Reason,IDVariant bError)
   {
      if (!IDL.IsNull(this.getDESCTIPOARTI()) && this.getDESCTIPOARTI().compareTo(new IDVariant(""), true)==0)
      {
         bError.set(IDVariant.TRUE);
         SetPropError(TIPOARTICOLO_DESCTIPOARTI,"([DESCR_TIPO_ARTICOLO]<>'')");
      }
      // Generic validation always runs, even after the local check has set bError.
      MDOInit.InternalValidate(this,Reason,bError);
   }
   
   /**
    * No property of this type has a computed database expression, whatever the index.
    */
   public String GetDBExpr(int PropIdx)
   {
      String Expression = "";
      return Expression;
   }
   

   //default factory
   public static TipoArticolo CreateTipoArticolo()
   {
      return CreateTipoArticolo(null,null);
   }

   //default factory with parameters
   public static TipoArticolo CreateTipoArticolo(Object mainfrm, Object imdb)
   {
      return CreateTipoArticolo(mainfrm,imdb,null);
   }

   //factory to be used by Java components, so that we don't expose MyWebEntryPoint 
   public static TipoArticolo CreateTipoArticolo(Object mainfrm, Object imdb, Object mainfrmCF)
   {
      TipoArticolo newobj = null;
      // With no override configured, the factory builds this class directly with the given frame
      // and database.
      if (ClassName == null)
      {
         newobj = new TipoArticolo((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
      }
      else
      {
         // mainfrmCF is used only when mainfrm is null. If both are null, no object is created and
         // null is returned.
         if (mainfrm == null)
            mainfrm = mainfrmCF;
         if (mainfrm != null)
         {
            // A dotless name such as "MyType" is created by the application itself. A dotted name
            // such as "Comp.MyType" is split at the last dot into namespace "Comp" and class
            // "MyType". The cast throws if the created class does not extend this one.
            IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
            // use ClassName to determine the Java class to be created
            // and cast it to TipoArticolo
            if (ClassName.lastIndexOf('.') == -1)
            {
               // no component... then create class here, instead of asking a component
               newobj = (TipoArticolo)app.CreateDocument(ClassName);
            }
            else
            {
               String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null)
               {
                  newobj = (TipoArticolo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
               }
               else
               {
                  // When the component is missing, a message and the class name are logged, and
                  // newobj stays null.
                  app.getDTTObj().AddMsg(1,"",191,"CreateTipoArticolo","Can't find component "+ CompNameSpace + " while handling TipoArticolo class factory");
                  app.getDTTObj().AddParameter("","","ClassName",ClassName);
               }
            }
         }
      }
      return newobj;
   }

   /**
    * Synchronized setter for the shared override. It affects every later factory call.
    */
   public static synchronized void SetClassName(String cn)
   {
      ClassName = cn;
   }

   /**
    * Changes the shared metadata, so the new concept applies to all instances. It locks only that
    * property's descriptor.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
      DOMDObj MD = TipoArticolo.GetDOMD_TipoArticolo();
      DOMDProp MPR= MD.GetProp(PropIdx.intValue()); 
      synchronized(MPR)
      {
        MPR.Concept = Concept.stringValue();
      }
   }
   /**
    * OnShow may replace the form name taken from the metadata. An empty result opens no form and
    * returns null.
    */
   public WebForm Show(int OpenAs)
   {
      DOMDObj MD = this.GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0)
         return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),OpenAs, this);
      else
         return null;
   }

   
   public static boolean IsMyInstance(Object obj)
   {
      return obj instanceof TipoArticolo;
   }
   
   public static String GetClassName(boolean FullName)
   {
     // For this class, FullName gives "ValleRio.TipoArticolo". Otherwise, when
     // Glb.ClassWithPackage is true, the package name length (8) plus the dot is cut off, giving
     // substring(9), which is "TipoArticolo".
     return FullName ? TipoArticolo.class.getName() : Glb.ClassWithPackage(TipoArticolo.class) ? TipoArticolo.class.getName().substring(TipoArticolo.class.getPackage().getName().length()+1) : TipoArticolo.class.getName();  
   }
   
   public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
   {
      super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
   }
   public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
   {
      super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);      
   }

}

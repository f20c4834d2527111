/*
 * Represents one row of the PRG_TIPI_INTERF table as a document with eight indexed properties. Its
 * column metadata is built once into a shared static DOMDObj. Getters and setters read and write
 * the property slots by their 1-based index constants. SetMainFrm must run before use: it binds
 * the web entry point and IMDB object, allocates the value array and initializes it, and later
 * calls only replace the IMDB when a larger one arrives. The static CreatePRGTIPIINTERF factories
 * either construct this class directly or, once SetClassName is called, ask the application or a
 * named component to build the document.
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

public class PRGTIPIINTERF extends IDDocument
{
  /**
   * Application entry point; set only by the first SetMainFrm call with no entry point bound yet,
   * and used for the doc helper, the modified list, the schema cache and DB access.
   */
  private MyWebEntryPoint MainFrm;
  private com.progamma.IMDBObj IMDB;
  private static String ClassName = null;

  /**
   * Property indexes start at 1 and match the SetProp positions in GetDOMD_PRGTIPIINTERF;
   * SetPropByIndex dispatches on them.
   */
  public static int PRGTIPIINTER_IDTIPOINTERF = 1;
  public static int PRGTIPIINTER_DESCTIPOINTE = 2;
  public static int PRGTIPIINTER_FUNZIONE = 3;
  public static int PRGTIPIINTER_DIPENDENTE = 4;
  public static int PRGTIPIINTER_CLIENTE = 5;
  public static int PRGTIPIINTER_FORNITORE = 6;
  public static int PRGTIPIINTER_SEQUENZA = 7;
  public static int PRGTIPIINTER_ATTIVO = 8;

  /**
   * Sizes the value array in SetMainFrm as MAX_VARS + BASE_VARS, so 8 slots, one per property.
   */
  public static int MAX_VARS = 8;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  /**
   * Lazily built metadata shared by all instances; edits to it, as in SetPropertyConcept, affect
   * every document of this class.
   */
  private static com.progamma.doc.DOMDObj MDOPRGTIPIINTERF;

  /**
   * Each getter and setter reads or writes the property slot at its index constant through the
   * base document.
   */
  public IDVariant getIDTIPOINTERF()
  {
    return GetPropDirect(PRGTIPIINTER_IDTIPOINTERF);
  }

  public void setIDTIPOINTERF(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_IDTIPOINTERF, NewValue,false);
  }

  public IDVariant getDESCTIPOINTE()
  {
    return GetPropDirect(PRGTIPIINTER_DESCTIPOINTE);
  }

  public void setDESCTIPOINTE(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_DESCTIPOINTE, NewValue,false);
  }

  public IDVariant getFUNZIONE()
  {
    return GetPropDirect(PRGTIPIINTER_FUNZIONE);
  }

  public void setFUNZIONE(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_FUNZIONE, NewValue,false);
  }

  public IDVariant getDIPENDENTE()
  {
    return GetPropDirect(PRGTIPIINTER_DIPENDENTE);
  }

  public void setDIPENDENTE(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_DIPENDENTE, NewValue,false);
  }

  public IDVariant getCLIENTE()
  {
    return GetPropDirect(PRGTIPIINTER_CLIENTE);
  }

  public void setCLIENTE(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_CLIENTE, NewValue,false);
  }

  public IDVariant getFORNITORE()
  {
    return GetPropDirect(PRGTIPIINTER_FORNITORE);
  }

  public void setFORNITORE(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_FORNITORE, NewValue,false);
  }

  public IDVariant getSEQUENZA()
  {
    return GetPropDirect(PRGTIPIINTER_SEQUENZA);
  }

  public void setSEQUENZA(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_SEQUENZA, NewValue,false);
  }

  public IDVariant getATTIVO()
  {
    return GetPropDirect(PRGTIPIINTER_ATTIVO);
  }

  public void setATTIVO(IDVariant NewValue)
  {
     ChangePropDirect(PRGTIPIINTER_ATTIVO, NewValue,false);
  }

  public static void ImdbInit(com.progamma.IMDBObj IMDB)
  {
  }

  public PRGTIPIINTERF()
  {
  }

  /**
   * A null entry point skips SetMainFrm, so the document stays unbound until SetMainFrm is called
   * later.
   */
  public PRGTIPIINTERF(MyWebEntryPoint w, com.progamma.IMDBObj imdb)
  {
	 if (w != null)
       SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Rebinds only for a non-null imdb, and only when none is held yet or the new one reports a
    // larger DBSize: with a held size of 10, a new size of 12 rebinds, while 8 is ignored once
    // MainFrm is set.
    boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
    if ((MainFrm == null) || IMDBChanged)
    {
      // The entry point is kept from the first call; later calls only swap the IMDB.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (com.progamma.IMDBObj)imdb;
      // The value array is allocated and initialized only once, so rebinding keeps the current
      // property values.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collection indexes run from 1 to the metadata count, passing the same entry point and IMDB
      // to each collection.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        com.progamma.doc.IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  public com.progamma.doc.IDDocHelper GetDocHelper()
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
  
  public IDConnection GetDBObj(boolean Open)
  {
    try {
      // Open true returns DBO(), false returns GetDB(). Any exception, including one from an
      // unbound MainFrm, falls back to the base class connection.
      return Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  /**
   * Synchronized so that concurrent first calls build the metadata only once; later calls return
   * the cached object.
   */
  public static synchronized DOMDObj GetDOMD_PRGTIPIINTERF()
  {
    if (MDOPRGTIPIINTERF != null)
      return MDOPRGTIPIINTERF;
    MDOPRGTIPIINTERF = new DOMDObj();
    DOMDProp MDP;
    MDOPRGTIPIINTERF.ObjTag = "PRGTIPIINTERF";
    MDOPRGTIPIINTERF.ObjGUID = "904F5055-3DFB-4DAA-B295-2DBA219EF9B1";
    MDOPRGTIPIINTERF.UIName = "PRG TIPI INTERF";
    MDOPRGTIPIINTERF.Services = 0;
    MDOPRGTIPIINTERF.BaseProps = 0;
    MDOPRGTIPIINTERF.BaseOtherProps = 0;
    MDOPRGTIPIINTERF.BaseColls = 0;
    MDOPRGTIPIINTERF.DBCode = "PRG_TIPI_INTERF";
    MDOPRGTIPIINTERF.DBSchema = "QduezeronetDev..";
    MDOPRGTIPIINTERF.SequenceCode = "PRG_TIPI_INTERF_$F";
    MDOPRGTIPIINTERF.DBType = 256;
    // Two checks keyed on the ~~IDTIPOINTERF~~ placeholder: one for the row's own primary key, and
    // one for rows in PRG_INTERFACCE that still refer to this ID. The second joins its label and
    // condition with a section sign.
    MDOPRGTIPIINTERF.AddQuery("BE537142-885B-4DF2-8EB5-D0FC246EABBF","PRGTIPIINTERF_PK","select 1 from PRG_TIPI_INTERF where ID_TIPO_INTERF=~~IDTIPOINTERF~~","~~!IDTIPOINTERF~~=~~IDTIPOINTERF~~",1);
    MDOPRGTIPIINTERF.AddQuery("2F3035EC-8626-4BEC-9280-13D2D442DBD4","PRGINTERFACCE_FK_PRG_INTERFACCE02","select 1 from PRG_INTERFACCE where ID_TIPO_INTERF=~~IDTIPOINTERF~~","PRG INTERFACCE"+"\u00a7"+"~~!IDTIPOINTERF~~=~~IDTIPOINTERF~~",4);
    MDOPRGTIPIINTERF.SetNumProp(8);
    MDOPRGTIPIINTERF.SetNumOtherProp(0);
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(1,MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDTIPOINTERF";
    MDP.Name = "IDTIPOINTERF";
    MDP.UIName = "ID TIPO INTERF";
    MDP.GUID = "A3F60A37-D2E2-4735-804F-EDF6AE2BB1E0";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_TIPO_INTERF";
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(2,MDP);
    MDP.Index = 2;
    // ObjTag stays DESCTIPOINTE while Name is DESCRTIPOINTERF, so lookups by tag and by name use
    // different strings for this column.
    MDP.ObjTag = "DESCTIPOINTE";
    MDP.Name = "DESCRTIPOINTERF";
    MDP.UIName = "DESCR TIPO INTERF";
    MDP.GUID = "8AE41E26-46D8-4431-8FF2-8B73AF86BB72";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 80;
    MDP.vScale = 0;
    MDP.DBCode = "DESCR_TIPO_INTERF";
    MDP.Nullable = false;
    MDP.DescribeRow = true;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(3,MDP);
    MDP.Index = 3;
    MDP.ObjTag = "FUNZIONE";
    MDP.Name = "FUNZIONE";
    MDP.UIName = "FUNZIONE";
    MDP.GUID = "A0375AC2-0D30-4150-B828-8A8F21C1AF30";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "FUNZIONE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(4,MDP);
    MDP.Index = 4;
    MDP.ObjTag = "DIPENDENTE";
    MDP.Name = "DIPENDENTE";
    MDP.UIName = "DIPENDENTE";
    MDP.GUID = "A029CC82-FBD4-4A7B-AFA1-B123B357ECF8";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "DIPENDENTE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(5,MDP);
    MDP.Index = 5;
    MDP.ObjTag = "CLIENTE";
    MDP.Name = "CLIENTE";
    MDP.UIName = "CLIENTE";
    MDP.GUID = "194B141C-F808-4815-97A0-13CBF627AD8F";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "CLIENTE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(6,MDP);
    MDP.Index = 6;
    MDP.ObjTag = "FORNITORE";
    MDP.Name = "FORNITORE";
    MDP.UIName = "FORNITORE";
    MDP.GUID = "5CD7395E-CD42-4411-ACA5-25441C7F1BDB";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "FORNITORE";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(7,MDP);
    MDP.Index = 7;
    MDP.ObjTag = "SEQUENZA";
    MDP.Name = "SEQUENZA";
    MDP.UIName = "SEQUENZA";
    MDP.GUID = "6035E57F-E0D3-4C44-801D-FDED784E7802";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "SEQUENZA";
    MDP.Nullable = false;
    MDP = new DOMDProp();
    MDOPRGTIPIINTERF.SetProp(8,MDP);
    MDP.Index = 8;
    MDP.ObjTag = "ATTIVO";
    MDP.Name = "ATTIVO";
    MDP.UIName = "ATTIVO";
    MDP.GUID = "08E2D57B-0838-45AC-BFB7-55554743F054";
    MDP.Visible = true;
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "ATTIVO";
    MDP.Nullable = false;
    // HasDefault pairs with InitDefaults, which sets ATTIVO to "Y".
    MDP.HasDefault = true;
    MDOPRGTIPIINTERF.SetNumColl(0);
    return MDOPRGTIPIINTERF;
  }

  public DOMDObj GetMD()
  {
    // Returns the shared static metadata after IOTConnector.InitMetadata has processed it with
    // this document's entry point; that step runs on every call.
    DOMDObj md = GetDOMD_PRGTIPIINTERF();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName)
  {
    try {
      // Any failure is printed to stderr and yields null, so callers must check the result.
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[PRGTIPIINTERF.GetMD] Exception while computing MetaData: "+e);
    }
    return null;
  }

  public IDDocument CreateDocument(String ClassName)
  {
    try {
      // Looks for a local class first and only then asks the entry point. If both yield null, the
      // call on d throws, and the catch returns null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d == null) && (MainFrm != null))
        d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);   // Auto inizializza tutte le collezioni in base a MetaData
      return d;
    } catch (Exception e) {
      System.err.println("[PRGTIPIINTERF.CreateDocument] Exception while creating document: "+e);
      return null;
    }
  }

  public void InitDefaults()
  {
    // Defaults are set before the base defaults run; Init relies on this order, calling
    // InitDefaults before MDOInit.Init.
    setATTIVO(new IDVariant("Y"));
    super.InitDefaults();
  }

  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx,IDVariant NewValue)
  {
    // Indexes 1 to 8 go to their setters; any other index is passed to the base class.
    if (Idx == PRGTIPIINTER_IDTIPOINTERF)
      setIDTIPOINTERF(NewValue);
    else if (Idx == PRGTIPIINTER_DESCTIPOINTE)
      setDESCTIPOINTE(NewValue);
    else if (Idx == PRGTIPIINTER_FUNZIONE)
      setFUNZIONE(NewValue);
    else if (Idx == PRGTIPIINTER_DIPENDENTE)
      setDIPENDENTE(NewValue);
    else if (Idx == PRGTIPIINTER_CLIENTE)
      setCLIENTE(NewValue);
    else if (Idx == PRGTIPIINTER_FORNITORE)
      setFORNITORE(NewValue);
    else if (Idx == PRGTIPIINTER_SEQUENZA)
      setSEQUENZA(NewValue);
    else if (Idx == PRGTIPIINTER_ATTIVO)
      setATTIVO(NewValue);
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
   return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias,LinkedList RDUList)
  {
  }

  public void GetValueSource(IDVariant SQLStmt,LinkedList Params,IDCollection Coll,IDDocument DummyDoc)
  {
    // The six slots are query parts in order. Part 2 is the where clause, where the document can
    // add conditions.
    String SqlText[] = new String[6];
    // The array is freshly allocated, so when slot 0 is empty the whole query comes from the base
    // class.
    if (SqlText[0] == null) // No own query text: let the base class build it
    {
       super.GetValueSource(SQLStmt,Params,Coll,DummyDoc);
       return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0;i < 6;i++)
      if (SqlText[i] != null)
      {
         SQL.append(SqlText[i]);
         // After part 2 is appended, OnSQLQuery may return extra conditions. With an empty part 2
         // and AddWC "X=1", the text gains " where X=1"; with a non-empty part 2 it gains " and
         // X=1".
         if (i == 2)
         {
           // Let the document add its own where clause
           IDVariant AddWC = new IDVariant();
           DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
           if (AddWC.stringValue().length() > 0)
           {
             if (SqlText[i].length() == 0) // Non c'era neanche il WHERE
                SQL.append(" where ");
             else
                SQL.append(" and ");
             SQL.append(AddWC);
           }
         }
      }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason,IDVariant bError)
  {
    // Only a non-null description equal to the empty string is flagged; a null value is left to
    // MDOInit.InternalValidate. bError is never reset here, so an earlier error stays set.
    if ((!IDL.IsNull(getDESCTIPOINTE())) && (getDESCTIPOINTE().compareTo(new IDVariant(""), true) == 0))
    {
      bError.set(IDVariant.TRUE);
      SetPropError(PRGTIPIINTER_DESCTIPOINTE,"([DESCR_TIPO_INTERF]<>'')");
    }
    MDOInit.InternalValidate(this,Reason,bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    // Returns an empty string for every property index.
    return "";
  }
  
  public static PRGTIPIINTERF CreatePRGTIPIINTERF()
  {
    return CreatePRGTIPIINTERF(null,null);
  }

  public static PRGTIPIINTERF CreatePRGTIPIINTERF(Object mainfrm,Object imdb)
  {
    return CreatePRGTIPIINTERF(mainfrm,imdb,null);
  }

  public static PRGTIPIINTERF CreatePRGTIPIINTERF(Object mainfrm,Object imdb,Object mainfrmCF)
  {
    PRGTIPIINTERF newobj = null;
    // With no ClassName set, the class is built directly and bound only if mainfrm is non-null.
    if (ClassName == null)
      newobj = new PRGTIPIINTERF((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    else
    {
      // If both mainfrm and mainfrmCF are null, no document is built and null is returned.
      if (mainfrm == null) // called from a ControlFactory
        mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A ClassName without a dot names a document of the application itself. The cast throws if
        // the created document is not a PRGTIPIINTERF.
        if (ClassName.lastIndexOf('.') == -1)  // local document!
           newobj = (PRGTIPIINTERF)app.CreateDocument(ClassName);
        else
        {
          // Splits at the last dot: "a.b.Doc" gives namespace "a.b" and class "Doc".
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
             newobj = (PRGTIPIINTERF)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          else {
             // An unknown component is logged with the ClassName as a parameter, and the factory
             // returns null.
             app.getDTTObj().AddMsg(1,"", 191,"CreatePRGTIPIINTERF","Can't find component "+CompNameSpace+" while handling PRGTIPIINTERF class factory");
             app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }   
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized setter for the static name the factory uses; it affects every later
   * CreatePRGTIPIINTERF call.
   */
  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }

  public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_PRGTIPIINTERF();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks the shared property metadata so that concurrent writes of Concept do not interleave.
    synchronized (MPR) {
       MPR.Concept = Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may replace the form name. An empty result opens no form and returns null.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs,this);
    else
      return null;
  }
  
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof PRGTIPIINTERF;
  }
  
  public static String GetClassName(boolean FullName)
  {
    // FullName true returns the qualified name. Otherwise, when Glb.ClassWithPackage is true, it
    // cuts the package name plus one for the dot: "ValleRio.PRGTIPIINTERF" loses 9 characters and
    // becomes "PRGTIPIINTERF".
    return FullName?PRGTIPIINTERF.class.getName():Glb.ClassWithPackage(PRGTIPIINTERF.class)?PRGTIPIINTERF.class.getName().substring(PRGTIPIINTERF.class.getPackage().getName().length()+1):PRGTIPIINTERF.class.getName();
  }
  
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet,IDVariant Error)
  {
    // Requires MainFrm to be bound; forwards only when a DocHelper is present.
    if (MainFrm.DocHelper != null)
        MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
  }
  
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
  {
    // Also dereferences MainFrm directly, so the document must be bound before this callback runs.
    if (MainFrm.DocHelper != null)
       MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
  }

} // End of DClass.

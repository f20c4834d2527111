/*
 * Defines one database-backed record of the CDATA_SECTIONS table, with eleven scalar properties
 * and one child collection of field rows read from CDATA_FIELDS. Values live in the inherited
 * aVars slots, and each get/set pair reaches them by the property's index constant. Type metadata
 * is built once into a static object that every instance shares, and GetMD() re-initialises it for
 * the caller's frame on each call. SetMainFrm must bind an entry point before database access, SQL
 * building or the DocHelper callbacks run, since those dereference MainFrm. Instances come from
 * the constructors, create(), or the CreateCdataSection factory, which a configured class name can
 * redirect.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public class CdataSection extends IDDocument
{
  /**
   * Set once by the first SetMainFrm call and never replaced afterwards; child collections, SQL
   * building and the error and helper callbacks all go through it.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced whenever SetMainFrm receives a non-null database object that is larger than the
   * current one, or when there is no current one.
   */
  private IMDBObj IMDB;  
  /**
   * Class-factory target shared by every caller; while null, CreateCdataSection uses the plain
   * constructor.
   */
  private static String ClassName= null;
  /**
   * Property indexes 1 to 11 must match the SetProp(n) and MDP.Index values in
   * GetDOMD_CdataSection and the branches of SetPropByIndex.
   */
  public static int CDATASECTION_IDCDATASEC= 1;
  public static int CDATASECTION_NAME= 2;
  public static int CDATASECTION_DESCRIPTION= 3;
  public static int CDATASECTION_SEQUENCE= 4;
  public static int CDATASECTION_ACTIVE= 5;
  public static int CDATASECTION_KORDAPP= 6;
  public static int CDATASECTION_ISCOMMON= 7;
  public static int CDATASECTION_DEPREIDTEMPL= 8;
  public static int CDATASECTION_DEPRECTEMPLA= 9;
  public static int CDATASECTION_DEPIDPARTERE= 10;
  public static int CDATASECTION_HIDDEN= 11;
  /**
   * Index of the one "other" property and collection; it matches SetOtherProp(1), SetColl(1), and
   * the case 1 branches below.
   */
  public static int CDATASECTION_CDATFIELINFO= 1;
  /**
   * Sizes the aVars array in SetMainFrm together with BASE_VARS, giving 11 + 0 = 11 slots.
   */
  public static int MAX_VARS= 11;
  public static int BASE_VARS= 0;
  public static int BASE_COLLS = 0;
  /**
   * Child rows for this section, filled from the query that GetValueSource builds when it is
   * passed this exact collection object.
   */
  public IDCollection CDATFIELINFO= new IDCollection();
  /**
   * Lazily built, static metadata shared by all instances, so any change to it, as in
   * SetPropertyConcept, is seen by every document.
   */
  private static DOMDObj MDOCdataSection;
  /**
   * Each accessor reads or writes its slot by index; the trailing false is passed unchanged to
   * ChangePropDirect.
   */
  public IDVariant getIDCDATASEC() { return GetPropDirect(CDATASECTION_IDCDATASEC); }
  public void setIDCDATASEC(IDVariant NewValue) { ChangePropDirect(CDATASECTION_IDCDATASEC, NewValue, false); }
  public IDVariant getNAME() { return GetPropDirect(CDATASECTION_NAME); }
  public void setNAME(IDVariant NewValue) { ChangePropDirect(CDATASECTION_NAME, NewValue, false); }
  public IDVariant getDESCRIPTION() { return GetPropDirect(CDATASECTION_DESCRIPTION); }
  public void setDESCRIPTION(IDVariant NewValue) { ChangePropDirect(CDATASECTION_DESCRIPTION, NewValue, false); }
  public IDVariant getSEQUENCE() { return GetPropDirect(CDATASECTION_SEQUENCE); }
  public void setSEQUENCE(IDVariant NewValue) { ChangePropDirect(CDATASECTION_SEQUENCE, NewValue, false); }
  public IDVariant getACTIVE() { return GetPropDirect(CDATASECTION_ACTIVE); }
  public void setACTIVE(IDVariant NewValue) { ChangePropDirect(CDATASECTION_ACTIVE, NewValue, false); }
  public IDVariant getKORDAPP() { return GetPropDirect(CDATASECTION_KORDAPP); }
  public void setKORDAPP(IDVariant NewValue) { ChangePropDirect(CDATASECTION_KORDAPP, NewValue, false); }
  public IDVariant getISCOMMON() { return GetPropDirect(CDATASECTION_ISCOMMON); }
  public void setISCOMMON(IDVariant NewValue) { ChangePropDirect(CDATASECTION_ISCOMMON, NewValue, false); }
  public IDVariant getDEPREIDTEMPL() { return GetPropDirect(CDATASECTION_DEPREIDTEMPL); }
  public void setDEPREIDTEMPL(IDVariant NewValue) { ChangePropDirect(CDATASECTION_DEPREIDTEMPL, NewValue, false); }
  public IDVariant getDEPRECTEMPLA() { return GetPropDirect(CDATASECTION_DEPRECTEMPLA); }
  public void setDEPRECTEMPLA(IDVariant NewValue) { ChangePropDirect(CDATASECTION_DEPRECTEMPLA, NewValue, false); }
  public IDVariant getDEPIDPARTERE() { return GetPropDirect(CDATASECTION_DEPIDPARTERE); }
  public void setDEPIDPARTERE(IDVariant NewValue) { ChangePropDirect(CDATASECTION_DEPIDPARTERE, NewValue, false); }
  public IDVariant getHIDDEN() { return GetPropDirect(CDATASECTION_HIDDEN); }
  public void setHIDDEN(IDVariant NewValue) { ChangePropDirect(CDATASECTION_HIDDEN, NewValue, false); }
  public static void ImdbInit(IMDBObj IMDB)
  {
  }
  public CdataSection()
  {
  }
  /**
   * Binds the frame and database only when a frame is given; with null the document stays unbound
   * until SetMainFrm is called.
   */
  public CdataSection(MyWebEntryPoint mainfrm, IMDBObj imdb)
  {
    if (mainfrm != null)
      SetMainFrm(mainfrm, imdb);
  }
  /**
   * Rebinding is allowed when no frame is bound yet or when the database object grew, so repeated
   * calls with the same or a smaller database do nothing once a frame exists.
   */
  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Example: a current IMDB with DBSize 10 and a new one with 12 gives true, while a new one
    // with 8 gives false and is ignored.
    boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged)  {
       if (MainFrm == null) {
          MainFrm= (MyWebEntryPoint)mainfrm;
       }
       IMDB= (IMDBObj)imdb;
       // The value array and MyMDOInit.Initialize run only on the first binding, so a later
       // rebinding keeps the property values already set.
       if (aVars == null)  {
          aVars= new IDVariant[MAX_VARS + BASE_VARS];
          MyMDOInit.Initialize(this);
       }
       // Pushes the same frame and database into every child collection so that they load and
       // create rows in the same context as the parent.
       DOMDObj MD = GetMD();
       for (int i=1; i <= MD.GetNumColl(); i++)  {  //init collections
         IDCollection c= GetCollByIndex(i);
         c.set_MainFrm(MainFrm);
         c.set_imdb(imdb);
       }
       // The base class is updated last, after the local fields and collections are consistent.
       super.SetMainFrm(mainfrm,imdb);
    }
  }
  public Object GetMainFrm() {
    return MainFrm;
  }
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) {
      return MainFrm.DocHelper;
    }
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
  public LinkedList GetModifiedList() {
    if (MainFrm != null) {
      return MainFrm.DOModifiedList;
    }
    return null;
  }
  public HashMap GetSchemaCache() {
    if (MainFrm != null) {
      return MainFrm.SchemaCache;
    }
    return null;
  }
  /**
   * True asks QualibusObject for an open connection through DBO(), and false takes GetDB(); any
   * exception, including one raised because MainFrm is null, falls back to the base
   * implementation.
   */
  public IDConnection GetDBObj(boolean Open) {
     try {
        return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
     }catch(Exception e){
        return super.GetDBObj(Open);
     }
  }
  /**
   * Static and synchronized so that concurrent first calls build the shared metadata only once;
   * later calls return the cached object.
   */
  public static synchronized DOMDObj GetDOMD_CdataSection()
  {
    if (MDOCdataSection != null)
      return MDOCdataSection;
    else  {
      MDOCdataSection = new DOMDObj();
      MDOCdataSection.ObjTag = "CdataSection";
      MDOCdataSection.ObjGUID = "47FAB4F0-13A1-4890-A719-33FAFAA9A2FB";
      MDOCdataSection.UIName = "Cdata Section";
      MDOCdataSection.Services = 0;
      MDOCdataSection.BaseProps = 0;
      MDOCdataSection.BaseOtherProps = 0;
      MDOCdataSection.BaseColls = 0;
      MDOCdataSection.DBCode = "CDATA_SECTIONS";
      MDOCdataSection.DBSchema = "QduezeronetDev..";
      MDOCdataSection.SequenceCode = "CDATA_SECTIONS_$F";
      MDOCdataSection.DBType = 256;
      // The first query checks this table's own key, and the other four probe tables that hold
      // ID_CDATA_SEC; the ~~IDCDATASEC~~ token is the ObjTag of property 1.
      MDOCdataSection.AddQuery("82625053-9856-41F3-B1E6-46A898564F27","CDATASECTIONS_PK","select 1 from CDATA_SECTIONS where ID_CDATA_SEC=~~IDCDATASEC~~","~~!IDCDATASEC~~=~~IDCDATASEC~~",1);
      // For the child-table queries the fourth argument starts with a display name followed by the
      // section sign separator, and then the key mapping.
      MDOCdataSection.AddQuery("A9F575C6-7752-42F1-BC01-0AF9CCC450EE","CDATAFIELDSINFO_FK_CDATA_FIELD_ID_CDATA_SEC","select 1 from CDATA_FIELDS where ID_CDATA_SEC=~~IDCDATASEC~~","Cdata Field Info\u00a7~~!IDCDATASEC~~=~~IDCDATASEC~~",4);
      MDOCdataSection.AddQuery("CD5AB0A5-35E3-4D70-A8DC-DD19DD9EBF54","CDATAMODULETYPE_FK_CDATA_MODULE_TYPE_ID_CDATA_SEC","select 1 from CDATA_MODULE_TYPE where ID_CDATA_SEC=~~IDCDATASEC~~","CDATA MODULE TYPE\u00a7~~!IDCDATASEC~~=~~IDCDATASEC~~",4);
      MDOCdataSection.AddQuery("9FAC7A5B-61FE-4107-8C63-0C3E61F173EE","CDATASECTIONSPERMESSI_FK_CDATA_SECTIONS_PERMESSI01","select 1 from CDATA_SECTIONS_PERMESSI where ID_CDATA_SEC=~~IDCDATASEC~~","CDATA SECTIONS PERMESSI\u00a7~~!IDCDATASEC~~=~~IDCDATASEC~~",4);
      MDOCdataSection.AddQuery("4FDAA20A-6ED8-4E9B-AB47-328B64D73F41","EVATEMPLCDATASECTIONS_FK_EVA_TEMPL_CDATA_SECTIONS_CDATA_SECTIONS","select 1 from EVA_TEMPL_CDATA_SECTIONS where ID_CDATA_SEC=~~IDCDATASEC~~","EVA TEMPL CDATA SECTIONS\u00a7~~!IDCDATASEC~~=~~IDCDATASEC~~",4);
      // Must equal MAX_VARS and the number of SetProp calls below; the only collection-typed
      // property is counted separately by SetNumOtherProp.
      MDOCdataSection.SetNumProp(11);
      MDOCdataSection.SetNumOtherProp(1);
      DOMDProp MDP = new DOMDProp();
      MDOCdataSection.SetProp(1, MDP);  //registra Metadata Property ID CDATA SEC
      MDP.Index = 1;
      MDP.ObjTag = "IDCDATASEC";
      MDP.Name = "IDCDATASEC";
      MDP.UIName = "ID CDATA SEC";
      MDP.GUID = "9368ECE3-7346-4F05-86DD-D1CC0AA4BB77";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "ID_CDATA_SEC";
      // Only this property is marked as the primary key, and OnInit fills it from a sequence
      // counter.
      MDP.PK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(2, MDP);  //registra Metadata Property Name
      MDP.Index = 2;
      MDP.ObjTag = "NAME";
      MDP.Name = "Name";
      MDP.UIName = "Name";
      MDP.GUID = "DEA89A4F-77F5-4AAD-B193-78DEA14BDB5C";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 64;
      MDP.vScale = 0;
      MDP.DBCode = "CDATA_SECTION_NAME";
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(3, MDP);  //registra Metadata Property Description
      MDP.Index = 3;
      MDP.ObjTag = "DESCRIPTION";
      MDP.Name = "Description";
      MDP.UIName = "Description";
      MDP.GUID = "AC898EBB-9666-4B89-AD85-A3E5BA51FFDE";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 200;
      MDP.vScale = 0;
      MDP.DBCode = "CDATA_SECTION_DESCRIPTION";
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(4, MDP);  //registra Metadata Property Sequence
      MDP.Index = 4;
      MDP.ObjTag = "SEQUENCE";
      MDP.Name = "Sequence";
      MDP.UIName = "Sequence";
      MDP.GUID = "C40F0981-1A86-46BD-9730-23A95A33DA31";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "SEQUENZA";
      MDP.Nullable = false;
      // Each non-nullable property marked HasDefault receives its value from InitDefaults and
      // again from OnInit.
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(5, MDP);  //registra Metadata Property Active
      MDP.Index = 5;
      MDP.ObjTag = "ACTIVE";
      MDP.Name = "Active";
      MDP.UIName = "Active";
      MDP.GUID = "0386ACE9-C4C8-468D-95C6-B4B66F6CBBE2";
      MDP.Visible = true;
      // Domain strings alternate a display label and a stored value, so "Yes" is stored as Y and
      // "No" as N, within the one-character MaxLength.
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "ATTIVO";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(6, MDP);  //registra Metadata Property KordApp
      MDP.Index = 6;
      MDP.ObjTag = "KORDAPP";
      MDP.Name = "KordApp";
      MDP.UIName = "Kord App";
      MDP.GUID = "4B3EB47B-EB5D-4917-964D-84E682233F28";
      MDP.Visible = true;
      // Labels pair with numeric codes in the same alternating form, for example "Personale" is
      // stored as 7; the property is non-nullable without a default, so callers such as create()
      // must set it.
      MDP.Domain = "\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Nuova Costante\",\"0\",\"Registrazione Progetti\",\"40\"";
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "KORD_APP";
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(7, MDP);  //registra Metadata Property ISCOMMON
      MDP.Index = 7;
      MDP.ObjTag = "ISCOMMON";
      MDP.Name = "ISCOMMON";
      MDP.UIName = "IS COMMON";
      MDP.GUID = "51B8C8C0-71D5-448C-A90E-1CEC1D9ED1AF";
      MDP.Visible = true;
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "IS_COMMON";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(8, MDP);  //registra Metadata Property DEPREIDTEMPL
      MDP.Index = 8;
      MDP.ObjTag = "DEPREIDTEMPL";
      MDP.Name = "DEPRECATEDIDTEMPLATE";
      MDP.UIName = "DEPRECATED ID TEMPLATE";
      MDP.Description = "DEPRECATED";
      MDP.GUID = "D8E9B0AF-37A7-482E-B8B9-F3220372A241";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "ID_TEMPLATE";
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(9, MDP);  //registra Metadata Property DEPRECTEMPLA
      MDP.Index = 9;
      MDP.ObjTag = "DEPRECTEMPLA";
      MDP.Name = "DEPRECATEDTEMPLATE";
      MDP.UIName = "DEPRECATED TEMPLATE";
      MDP.Description = "DEPRECATED";
      MDP.GUID = "1A90FB8E-F74D-45DB-9043-0C01FF9C3547";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 25;
      MDP.vScale = 0;
      MDP.DBCode = "TEMPLATE";
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(10, MDP);  //registra Metadata Property DEPIDPARTERE
      MDP.Index = 10;
      MDP.ObjTag = "DEPIDPARTERE";
      MDP.Name = "DEPRECATEDIDPARENTTEMPLATEREMOTE";
      MDP.UIName = "DEPRECATED ID PARENT TEMPLATE REMOTE";
      MDP.Description = "DEPRECATED";
      MDP.GUID = "81FE45A7-FDB6-499F-B270-935C6E50995A";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 10;
      MDP.vScale = 0;
      MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
      MDP = new DOMDProp();
      MDOCdataSection.SetProp(11, MDP);  //registra Metadata Property HIDDEN
      MDP.Index = 11;
      MDP.ObjTag = "HIDDEN";
      MDP.Name = "HIDDEN";
      MDP.UIName = "HIDDEN";
      MDP.GUID = "0C40391C-24C4-40B0-9103-CCE9F27B014D";
      MDP.Visible = true;
      MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
      MDP.DataType = 12;
      MDP.MaxLength = 1;
      MDP.vScale = 0;
      MDP.DBCode = "HIDDEN";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      // Registers the collection as an "other" property so that generic code can reach it by index
      // through GetOtherPropByIndex.
      MDOCdataSection.SetOtherProp(1, MDP);  //registra Metadata Property CDATFIELINFO
      MDP.Index = 1;
      MDP.ObjTag = "CDATFIELINFO";
      MDP.Name = "CDATAFIELDSINFO";
      MDP.UIName = "CDATA FIELDS INFO";
      MDP.GUID = "BB297543-DD78-45F6-B95F-FCBAA6FC1829";
      MDP.Visible = true;
      MDP.DataType = 13;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDOCdataSection.SetNumColl(1);
      DOMDColl MDC = new DOMDColl();
      MDOCdataSection.SetColl(1, MDC);  //register Collection CDATA FIELDS INFO
      MDC.Index = 1;
      MDC.Name = "CDATAFIELDSINFO";
      MDC.ChildrenName = "CdataFieldInfo";
      MDC.Visible = true;
      // Both key lists name IDCDATASEC, which ties each child row to its parent through the same
      // key column that GetValueSource filters on.
      MDC.PKColl.add("IDCDATASEC");
      MDC.FKColl.add("IDCDATASEC");
      return MDOCdataSection;
    }
  }
  /**
   * Each call runs IOTConnector.InitMetadata on the shared object with this instance's frame, so
   * the result depends on the frame bound at the time of the call.
   */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_CdataSection();
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
  }
  /**
   * Looks up metadata for another class through MyMDOInit; a failure is logged to standard error
   * and yields null.
   */
  public DOMDObj GetMD(String ClassName) {
     try {
        return MyMDOInit.GetMetaData(ClassName);
     }catch(Exception e) {
        System.err.println("[CdataSection.GetMD] Exception while computing MetaData: " + e);
        return null;
     }
  }
  /**
   * Tries MyMDOInit first and falls back to the bound frame's factory, then binds the new document
   * to this one's frame and database; any exception is logged and returns null.
   */
  public IDDocument CreateDocument(String ClassName){
     try {
        IDDocument d = MyMDOInit.CreateDocument(ClassName);
        if (d == null && MainFrm != null) {
           d = MainFrm.CreateDocument(ClassName);    
        }
        d.SetMainFrm(MainFrm, IMDB);
        return d;
     }catch(Exception e) {
        System.err.println("[CdataSection.CreateDocument] Exception while creating document: " + e);
        return null;
     }
  }

  /**
   * These values mirror the HasDefault flags in the metadata; the base defaults are applied after
   * them.
   */
  public void InitDefaults()
  {
    this.setSEQUENCE(new IDVariant(1L));  //default Sequence
    this.setACTIVE(new IDVariant("Y"));  //default Active
    this.setISCOMMON(new IDVariant("N"));  //default ISCOMMON
    this.setHIDDEN(new IDVariant("N"));  //default HIDDEN
    super.InitDefaults();
  }

  /**
   * Defaults are set first, so MDOInit.Init sees a document that already holds them.
   */
  public void Init() throws Exception
  {
    this.InitDefaults();
    MDOInit.Init(this);
  }
  /**
   * Unknown indexes go to the base class, so inherited properties stay reachable through the same
   * entry point.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx == CDATASECTION_IDCDATASEC)
      this.setIDCDATASEC(NewValue);
    else if (Idx == CDATASECTION_NAME)
      this.setNAME(NewValue);
    else if (Idx == CDATASECTION_DESCRIPTION)
      this.setDESCRIPTION(NewValue);
    else if (Idx == CDATASECTION_SEQUENCE)
      this.setSEQUENCE(NewValue);
    else if (Idx == CDATASECTION_ACTIVE)
      this.setACTIVE(NewValue);
    else if (Idx == CDATASECTION_KORDAPP)
      this.setKORDAPP(NewValue);
    else if (Idx == CDATASECTION_ISCOMMON)
      this.setISCOMMON(NewValue);
    else if (Idx == CDATASECTION_DEPREIDTEMPL)
      this.setDEPREIDTEMPL(NewValue);
    else if (Idx == CDATASECTION_DEPRECTEMPLA)
      this.setDEPRECTEMPLA(NewValue);
    else if (Idx == CDATASECTION_DEPIDPARTERE)
      this.setDEPIDPARTERE(NewValue);
    else if (Idx == CDATASECTION_HIDDEN)
      this.setHIDDEN(NewValue);
    else
      super.SetPropByIndex(Idx,NewValue);
  }
  /**
   * Only index 1 is handled locally; every other index is answered by the base class.
   */
  public Object GetOtherPropByIndex(int Idx) {
    switch (Idx) {
      case 1:
        return CDATFIELINFO;
    }
    return super.GetOtherPropByIndex(Idx);
  }
  /**
   * Unlike the getter, the base setter also runs for index 1, after the local field has been
   * replaced.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    switch (Idx) {
      case 1:
        CDATFIELINFO = (IDCollection)NewValue;
        break;
    }
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  /**
   * With BASE_COLLS at 0, index 1 is this class's collection; SetMainFrm iterates through it from
   * 1 to GetNumColl().
   */
  public IDCollection GetCollByIndex(int Idx) {
    if (Idx == 1+BASE_COLLS)
      return CDATFIELINFO;
    else
      return super.GetCollByIndex(Idx);
  }
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }
  /**
   * Builds the query in six slots (select, from, where, two empty slots, order by) and joins them,
   * letting DummyDoc add a where condition after slot 2; any other collection falls through to the
   * base class.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText= new String[6];
    if (Coll == CDATFIELINFO )  {
      StringBuffer SQL= new StringBuffer ();
      SQL.append("select ");
      SQL.append("  A.ID_CDATA_FLD as IDCDFLFIINFI, ");
      SQL.append("  A.ID_CDATA_SEC as IDCDSEFIINFI, ");
      SQL.append("  A.CDATA_NAME as CAPCDAFIEINF, ");
      SQL.append("  A.CDATA_TYPE as TYPCDAFIEINF, ");
      SQL.append("  A.SEQUENZA as SEQCDAFIEINF, ");
      SQL.append("  A.ATTIVO as ACTCDAFIEINF, ");
      SQL.append("  A.OBBLIGATORIO as MANCDAFIEINF, ");
      SQL.append("  A.MIN_VALUE as MINVALCDFIIN, ");
      SQL.append("  A.MAX_VALUE as MAXVALCDFIIN, ");
      SQL.append("  A.CMB_VALUE as CMBVALCDFIIN, ");
      SQL.append("  A.CHIUSURA as MAONCLCDFIIN, ");
      SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as DEIDPATERCFI, ");
      SQL.append("  A.PREVIEW as DEPPRECDFIIN, ");
      SQL.append("  A.SOLO_LETTURA as REACDAFIEINF, ");
      SQL.append("  A.RUBRICA as RUBCDAFIEINF ");
      SqlText[0]= SQL.toString();
      SQL= new StringBuffer ();
      SQL.append("from ");
      SQL.append("  CDATA_FIELDS A ");
      SqlText[1]= SQL.toString();
      SQL= new StringBuffer ();
      SQL.append("where (A.ATTIVO = 'Y') ");
      // The parent key is turned into SQL text by IDL.CSql using the connection from DBO(), so
      // only active fields of this section are loaded.
      SQL.append("and   (A.ID_CDATA_SEC = "+IDL.CSql(getIDCDATASEC(), 1, MainFrm.QualibusObject.DBO())+") ");
      SqlText[2]= SQL.toString();
      SQL= new StringBuffer ();
      // Slots 3 and 4 are empty strings rather than null; they are appended but add no text.
      SqlText[3]= SQL.toString();
      SQL= new StringBuffer ();
      SqlText[4]= SQL.toString();
      SQL= new StringBuffer ();
      SQL.append("order by ");
      SQL.append("  A.SEQUENZA, ");
      SQL.append("  A.CDATA_NAME ");
      SqlText[5]= SQL.toString();
      // One property index per selected column, in the same order as the select list, 15 of each,
      // so any column change must be made in both lists.
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_IDCDATAFLD));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_IDCDATASEC));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_CAPTION));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_TYPE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_SEQUENCE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_ACTIVE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_MANDATORY));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_MINVALUE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_MAXVALUE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_CMBVALUE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_MANDAONCLOSU));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_DEPIDPARTERE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_DEPRECPREVIE));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_READONLY));
      ColAssignment.add(new Integer(CdataFieldInfo.CDATFIELINFO_RUBRICA));
    }
    // Slot 0 stays null unless the collection matched above, which is how other collections reach
    // the base implementation.
    if (SqlText[0] == null) {
       super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
       return;
    }
    StringBuffer SQL= new StringBuffer ();
    for (int i= 0; i < 6; i++)  {
        if (SqlText[i] != null)  {
            SQL.append(SqlText[i]);
            // After the where slot, OnSQLQuery receives the query text built so far with type 2
            // and may return an extra condition in AddWC.
            if (i == 2) {
                IDVariant AddWC= new IDVariant ();
                DummyDoc.OnSQLQuery(new IDVariant (SQL.toString()),new IDVariant(2L), AddWC);
                if (AddWC.stringValue().length() > 0)  {
                    // An empty where slot would need the keyword itself; here slot 2 always has
                    // text, so for example AddWC "A.X=1" is joined as " and A.X=1".
                    if (SqlText[i].length() == 0)
                        SQL.append(" where ");
                    else
                        SQL.append(" and ");
                    SQL.append(AddWC);
                }
            }
        }
    }
    // Writes the result into the caller's SQLStmt instead of returning it.
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  public String GetDBExpr(int PropIdx)
  {
    return "";
  }
  public static CdataSection CreateCdataSection()
  {
    return CreateCdataSection(null,null);
  }
  public static CdataSection CreateCdataSection(Object mainfrm, Object imdb)
  {
    return CreateCdataSection(mainfrm, imdb, null);
  }
  /**
   * mainfrmCF is used only when a class name is set and mainfrm is null; with no frame at all the
   * factory path returns null.
   */
  public static CdataSection CreateCdataSection(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    CdataSection newobj= null;
    // Without a configured class name the plain constructor is used, which accepts null for both
    // arguments.
    if (ClassName == null)
      newobj= new CdataSection((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else {
      if (mainfrm == null) mainfrm = mainfrmCF; // fall back to the class factory entry point
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // An unqualified name is created by the application itself; a dotted name is resolved
        // through the component that owns its namespace.
        if (ClassName.lastIndexOf('.') == -1)
          newobj= (CdataSection)app.CreateDocument(ClassName);
        else {
          // Splits at the last dot, for example "Comp.Sub.Doc" gives the namespace "Comp.Sub" and
          // the class "Doc".
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj= (CdataSection)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          }
          else {
            // An unknown component is reported through the application's DTT object with the class
            // name attached, and the method returns null.
            app.getDTTObj().AddMsg(1,"",191,"CreateCdataSection","Can't find component " + CompNameSpace + " while handling CdataSection class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized with the static metadata builder, and it changes the factory target for every
   * later CreateCdataSection call.
   */
  public synchronized static void SetClassName(String cn)
  {
    ClassName = cn;
  }
  /**
   * Changes the shared metadata property, so the new concept applies to all instances; the lock is
   * taken on that property object only.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
      DOMDObj MD = GetDOMD_CdataSection();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized(MPR) {
          MPR.Concept = Concept.stringValue();
      }
  }
  /**
   * OnShow may rewrite the form name taken from the metadata; an empty name means no form is
   * opened and null is returned.
   */
  public com.progamma.is.WebForm Show(int OpenAs) {
    DOMDObj MD= GetMD();
    IDVariant ClassName= new IDVariant (MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    else return null;
  }
  public static boolean IsMyInstance(Object obj) {
    return (obj instanceof CdataSection);
  }
  /**
   * Example: with FullName false and Glb.ClassWithPackage true, "ValleRio.CdataSection" loses the
   * package and the dot, leaving "CdataSection".
   */
  public static String GetClassName(boolean FullName) {
    return (FullName ? CdataSection.class.getName() : (Glb.ClassWithPackage(CdataSection.class) ? CdataSection.class.getName().substring(CdataSection.class.getPackage().getName().length()+1) : CdataSection.class.getName()));
  }
  /**
   * Forwards to the frame's DocHelper only when one exists; MainFrm must already be bound, because
   * it is dereferenced directly.
   */
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
     if (this.MainFrm.DocHelper != null) {
        this.MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
     }
  }
  /**
   * Same forwarding rule as AfterSQLQuery: an absent DocHelper makes this a no-op, and an unbound
   * frame is not tolerated.
   */
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
    if (this.MainFrm.DocHelper != null) {
       this.MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
  }
  /**
   * Draws a new key from the named sequence counter and re-applies the same defaults as
   * InitDefaults; any failure is passed to the frame's error object, keeping whatever was set
   * before it.
   */
  public void OnInit()    // Evento Init del BO
  {
    StringBuffer msg = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

      try {

        this.setIDCDATASEC(Sequence.GetNextSequence(new IDVariant("TABN_ID_COMMON_CD_SEC"), this.MainFrm, this.IMDB));
        this.setACTIVE(new IDVariant( "Y"));
        this.setISCOMMON(new IDVariant("N"));
        this.setHIDDEN(new IDVariant("N"));
        this.setSEQUENCE(new IDVariant(1L));

      }  catch (Exception _e)  {
        this.MainFrm.ErrObj.ProcError("CdataSection", "OnInit", _e);
      }
    }
  
  /**
   * Builds an initialised section bound to the given frame and fills the three caller-supplied
   * values; on any exception it reports through MainFrm.ErrObj and returns null, so MainFrm must
   * be non-null.
   */
  public static CdataSection create ( IDVariant kordApp, IDVariant name,
		  IDVariant description, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	  
	    StringBuffer msg = new StringBuffer();
	    int TransCount = 0;
	    int ReturnStatus = 0;
	    
	    try {

	        TransCount = 0;
	        CdataSection v_CS = null; 
	       
        	v_CS = new CdataSection(MainFrm, IMDB);
        	// Init runs before the caller's values are set, so defaults cannot overwrite the name,
        	// description or application code.
        	v_CS.Init();
        	// Each argument is wrapped in a new IDVariant before it is stored, rather than being
        	// stored directly.
        	v_CS.setNAME(new IDVariant(name));
        	v_CS.setDESCRIPTION(new IDVariant(description));
        	v_CS.setKORDAPP(new IDVariant(kordApp));
        	
	        return v_CS;
        
	        }  catch (Exception _e)  {
	          MainFrm.ErrObj.ProcError("CdataSection", "create", _e);
        }
	    return null;
	  }
  
}

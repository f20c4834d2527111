/*
 * Binds one row of table EVA_DOCUMENTI to a document object with four values: event id, document
 * id, note and revision id. Each getter and setter reads or writes the slot whose index constant
 * matches the property index in the metadata. That metadata is built once by the static
 * GetDOMD_EventiDocCollegato and shared by every instance. SetMainFrm must run before values are
 * used, since within this class it is the only place that allocates the value array and runs
 * MyMDOInit.Initialize. The static factory builds the object directly, or, once SetClassName is
 * set, asks the application or a named component to create it.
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

public class EventiDocCollegato extends IDDocument {
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  private static String ClassName = null;
  /**
   * Property indexes start at 1 and equal the Index given to each DOMDProp in
   * GetDOMD_EventiDocCollegato, so the two lists must change together.
   */
  public static int EVENTDOCCOLL_IDEVENTO= 1;
  public static int EVENTDOCCOLL_IDDOCUMENTO= 2;
  public static int EVENTDOCCOLL_NOTE= 3;
  public static int EVENTDOCCOLL_IDREVISIONE= 4;
  /**
   * MAX_VARS plus BASE_VARS gives the length of the value array allocated in SetMainFrm.
   */
  public static int MAX_VARS= 4;
  public static int BASE_VARS= 0;
  public static int BASE_COLLS= 0;
  /**
   * Shared metadata cache, filled on the first call to GetDOMD_EventiDocCollegato and reused
   * afterwards.
   */
  private static DOMDObj MDOEventiDocCollegato= null;

  public IDVariant getIDEVENTO() {
    return GetPropDirect(EVENTDOCCOLL_IDEVENTO);
  }
  public void setIDEVENTO(IDVariant NewValue) {
    ChangePropDirect(EVENTDOCCOLL_IDEVENTO, NewValue, false);
  }

  public IDVariant getIDDOCUMENTO() {
    return GetPropDirect(EVENTDOCCOLL_IDDOCUMENTO);
  }
  public void setIDDOCUMENTO(IDVariant NewValue) {
    ChangePropDirect(EVENTDOCCOLL_IDDOCUMENTO, NewValue, false);
  }

  public IDVariant getNOTE() {
    return GetPropDirect(EVENTDOCCOLL_NOTE);
  }
  public void setNOTE(IDVariant NewValue) {
    ChangePropDirect(EVENTDOCCOLL_NOTE, NewValue, false);
  }

  public IDVariant getIDREVISIONE() {
    return GetPropDirect(EVENTDOCCOLL_IDREVISIONE);
  }
  public void setIDREVISIONE(IDVariant NewValue) {
    ChangePropDirect(EVENTDOCCOLL_IDREVISIONE, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public EventiDocCollegato() {
  }

  public EventiDocCollegato(MyWebEntryPoint w, IMDBObj imdb) {
    // With a null entry point the document stays unbound until SetMainFrm is called, and the value
    // array is not yet allocated by this class.
    if (w != null) SetMainFrm(w, imdb);
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    boolean IMDBChanged;
    // A new database object replaces the held one only when it is non-null and either none is held
    // or it is larger; with a held DBSize of 10, a size of 12 rebinds and a size of 8 is ignored.
    IMDBChanged= (imdb!=null)&&((IMDB==null)||(((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
    if ((MainFrm==null)||(IMDBChanged)) {
      // The main frame is taken only once; later calls can replace only the database object.
      if (MainFrm==null) MainFrm= (MyWebEntryPoint)mainfrm;
      IMDB= (IMDBObj)imdb;
      // The array is allocated only once, so rebinding to a larger database object keeps the
      // values already set.
      if (aVars==null) {
        aVars= new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD= GetMD();
      // The loop bound comes from the metadata, which sets zero collections, so here it does not
      // run.
      for (int i=1; i<=MD.GetNumColl(); i++) {
        IDCollection c= GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() { return(MainFrm); }
  public IDDocHelper GetDocHelper() { if (MainFrm!=null) return(MainFrm.DocHelper); else return(null); }
  public Object GetIMDB() { return(IMDB); }
  public void RefreshUI() { if (MainFrm!=null) MainFrm.set_RefreshUI(true); }
  public LinkedList GetModifiedList() { if (MainFrm!=null) return MainFrm.DOModifiedList; else return null; }
  public HashMap GetSchemaCache() { if (MainFrm!=null) return MainFrm.SchemaCache; else return null; }
  /**
   * A missing main frame or a failing call lands in the catch and falls back to the inherited
   * connection; Open chooses DBO() over GetDB().
   */
  public IDConnection GetDBObj(boolean Open) {
    try {
      if (Open) return MainFrm.QualibusObject.DBO(); else return MainFrm.QualibusObject.GetDB();
    }
    catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  /**
   * Synchronized so that concurrent first calls build a single metadata object; every later call
   * returns the cached one.
   */
  public synchronized static DOMDObj GetDOMD_EventiDocCollegato() {
    if (MDOEventiDocCollegato!=null) return MDOEventiDocCollegato;
    MDOEventiDocCollegato= new DOMDObj();
    MDOEventiDocCollegato.ObjTag= "EventiDocCollegato";
    MDOEventiDocCollegato.ObjGUID= "86510E35-7A10-424B-8B53-7A3D1C602F60";
    MDOEventiDocCollegato.UIName= "Eventi Doc Collegato";
    MDOEventiDocCollegato.Services= 0;
    MDOEventiDocCollegato.BaseProps= 0;
    MDOEventiDocCollegato.BaseOtherProps= 0;
    MDOEventiDocCollegato.BaseColls= 0;
    MDOEventiDocCollegato.DBCode= "EVA_DOCUMENTI";
    MDOEventiDocCollegato.DBSchema= "QduezeronetDev..";
    MDOEventiDocCollegato.SequenceCode= "EVA_DOCUMENTI_$F";
    MDOEventiDocCollegato.DBType= 256;
    // The first query looks for an existing row with the same event and document pair; the next
    // three look for the referenced row in each parent table, with ~~NAME~~ placeholders filled
    // from the property values.
    MDOEventiDocCollegato.AddQuery("D5E42D4F-BF1B-40E4-82D9-97AACE71AB11", "EventiDocCollegati_PK", "select 1 from EVA_DOCUMENTI where ID_EVENTO=~~IDEVENTO~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~", "~~!IDEVENTO~~=~~IDEVENTO~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
    MDOEventiDocCollegato.AddQuery("CA98AC4F-F03F-4532-B764-2301AB94C6B9", "EventiDocCollegati_FK_EVA_DOCUMENTI_ID_DOCUMENTO", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento\u00a7~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
    MDOEventiDocCollegato.AddQuery("A64A2C5E-E00C-4475-9EA0-22AC7E9D615E", "EventiDocCollegati_FK_EVA_DOCUMENTI_ID_EVENTO", "select 1 from EVA_TESTATA_EVENTO where ID_EVENTO=~~IDEVENTO~~", "Evento\u00a7~~!IDEVENTO~~=~~IDEVENTO~~", 3);
    MDOEventiDocCollegato.AddQuery("D1C52FD9-CABA-4D88-91C6-B45D58BD5976", "EventiDocCollegati_FK_EVA_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI\u00a7~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);
    MDOEventiDocCollegato.SetNumProp(4);
    MDOEventiDocCollegato.SetNumOtherProp(0);
    DOMDProp MDP;
    MDP= new DOMDProp();
    MDOEventiDocCollegato.SetProp(1, MDP);
    MDP.Index= 1;
    MDP.ObjTag= "IDEVENTO";
    MDP.Name= "IDEVENTO";
    MDP.UIName= "ID EVENTO";
    MDP.GUID= "32FA8271-64D6-4C99-84D4-BCFDAD1B1C0B";
    MDP.Visible= true;
    MDP.DataType= 1;
    MDP.MaxLength= 10;
    MDP.vScale= 0;
    DOMDLinkedDoc DOC;
    DOC= new DOMDLinkedDoc("Evento", 1);
    MDP.LinkedDoc= DOC;
    DOC.SetName("FK_EVA_DOCUMENTI_ID_EVENTO");
    // Maps the IDEVENTO property of Evento onto this document's event slot for the linked-document
    // lookup.
    DOC.SetLinkedProp(0, Evento.EVENTO_IDEVENTO, EVENTDOCCOLL_IDEVENTO);
    MDP.DBCode= "ID_EVENTO";
    // Event id and document id together form the composite key and are both non-nullable; the
    // revision id below is only a foreign key.
    MDP.PK= true;
    MDP.FK= true;
    MDP.Nullable= (false);
    MDP= new DOMDProp();
    MDOEventiDocCollegato.SetProp(2, MDP);
    MDP.Index= 2;
    MDP.ObjTag= "IDDOCUMENTO";
    MDP.Name= "IDDOCUMENTO";
    MDP.UIName= "ID DOCUMENTO";
    MDP.GUID= "21ABC216-9A24-4F09-B2E3-C43020A86995";
    MDP.Visible= true;
    MDP.DataType= 1;
    MDP.MaxLength= 10;
    MDP.vScale= 0;
    DOC= new DOMDLinkedDoc("DocDocumento", 1);
    MDP.LinkedDoc= DOC;
    DOC.SetName("FK_EVA_DOCUMENTI_ID_DOCUMENTO");
    DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, EVENTDOCCOLL_IDDOCUMENTO);
    MDP.DBCode= "ID_DOCUMENTO";
    MDP.PK= true;
    MDP.FK= true;
    MDP.Nullable= (false);
    MDP= new DOMDProp();
    MDOEventiDocCollegato.SetProp(3, MDP);
    MDP.Index= 3;
    MDP.ObjTag= "NOTE";
    MDP.Name= "NOTE";
    MDP.UIName= "NOTE";
    MDP.GUID= "ACD37E59-A7F5-4E48-A94A-3C7EF3D3129D";
    MDP.Visible= true;
    MDP.DataType= 5;
    MDP.MaxLength= 255;
    MDP.vScale= 0;
    MDP.DBCode= "NOTE";
    MDP= new DOMDProp();
    MDOEventiDocCollegato.SetProp(4, MDP);
    MDP.Index= 4;
    MDP.ObjTag= "IDREVISIONE";
    MDP.Name= "IDREVISIONE";
    MDP.UIName= "ID REVISIONE";
    MDP.GUID= "44D216D3-5292-45CE-A7FB-12E123B00AAF";
    MDP.Visible= true;
    MDP.DataType= 1;
    MDP.MaxLength= 10;
    MDP.vScale= 0;
    DOC= new DOMDLinkedDoc("DocRevisione", 1);
    MDP.LinkedDoc= DOC;
    DOC.SetName("FK_EVA_DOCUMENTI_DOC_REVISIONI");
    DOC.SetLinkedProp(0, DocRevisione.DOCREVISIONE_IDREVISIONE, EVENTDOCCOLL_IDREVISIONE);
    MDP.DBCode= "ID_REVISIONE";
    MDP.FK= true;
    MDOEventiDocCollegato.SetNumColl(0);
    return(MDOEventiDocCollegato);
  }

  public DOMDObj GetMD() {
    DOMDObj md= GetDOMD_EventiDocCollegato();
    // Runs on every call against the current main frame, even though the metadata object itself is
    // shared.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  public DOMDObj GetMD(String ClassName) {
    try {
      // On failure the error is printed and null is returned.
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch (Exception e) {
      System.err.println("[EventiDocCollegato.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d= MyMDOInit.CreateDocument(ClassName);
      // Falls back to the main frame's factory; if both give null, the call below throws, the
      // catch runs and null is returned.
      if (d==null) if (MainFrm!=null) d= MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e) {
      System.err.println("[EventiDocCollegato.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults() {
    super.InitDefaults();

  }

  public void Init() throws Exception {
    // Defaults are set before MDOInit.Init runs the shared initialisation.
    InitDefaults();
    MDOInit.Init(this);
  }

  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // Any index outside the four own properties is handled by the superclass.
    if (Idx==EVENTDOCCOLL_IDEVENTO) setIDEVENTO(NewValue);
    else if (Idx==EVENTDOCCOLL_IDDOCUMENTO) setIDDOCUMENTO(NewValue);
    else if (Idx==EVENTDOCCOLL_NOTE) setNOTE(NewValue);
    else if (Idx==EVENTDOCCOLL_IDREVISIONE) setIDREVISIONE(NewValue);
    else super.SetPropByIndex(Idx, NewValue);
  }

  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public IDCollection GetCollByIndex(int Idx) {
    return(super.GetCollByIndex(Idx));
  }

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }

  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText= new String[6];
    // No own query text: use the inherited value source
    if (SqlText[0]==null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL= new StringBuffer();
    // Concatenates the non-null segments in order; after segment 2, OnSQLQuery may return an extra
    // condition, joined with " where " when that segment is empty and " and " otherwise, e.g. ""
    // plus "X=1" gives " where X=1".
    for (int i= 0; i < 6; i++) {
      if (SqlText[i]!=null) {
        SQL.append(SqlText[i]);
        if (i==2) {
          IDVariant AddWC= new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2l), AddWC);
          if (AddWC.stringValue().length()>0) {
            if (SqlText[i].length()==0) SQL.append(" where ");
            else SQL.append(" and ");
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
    // No property has a computed database expression, so every index yields an empty string.
    return "";
  }

  public static EventiDocCollegato CreateEventiDocCollegato() {
    return(CreateEventiDocCollegato(null, null));
  }

  public static EventiDocCollegato CreateEventiDocCollegato(Object mainfrm, Object imdb) {
    return(CreateEventiDocCollegato(mainfrm, imdb, null));
  }

  public static EventiDocCollegato CreateEventiDocCollegato(Object mainfrm, Object imdb, Object mainfrmCF) {
    EventiDocCollegato newobj= null;
    // Without a class name override, the object is constructed directly and bound to the given
    // frame.
    if (ClassName==null) newobj= new EventiDocCollegato((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else {
      // The component entry point is used only when no main frame is passed.
      if (mainfrm==null) mainfrm= mainfrmCF;
      if (mainfrm!=null) {
        IWebEntryPoint app= ((IWebEntryPoint)mainfrm).GetApplication();
        // A dotted name is split at its last dot: "A.B.Doc" looks up component namespace "A.B" and
        // creates "Doc" there.
        if (ClassName.lastIndexOf('.')==-1) {
          newobj= (EventiDocCollegato)app.CreateDocument(ClassName);
        }
        else {
          String CompNameSpace= ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null) newobj= (EventiDocCollegato)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else {
            // When the component is missing, a message is recorded with the class name and null is
            // returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateEventiDocCollegato", "Can't find component "+CompNameSpace+" while handling EventiDocCollegato class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return(newobj);
  }

  public synchronized static void SetClassName(String cn) {
    ClassName= cn;
  }

  /**
   * Changes the shared metadata, so the new concept applies to every instance; the lock covers
   * only that property object.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    DOMDObj MD= GetDOMD_EventiDocCollegato();
    DOMDProp MPR= MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept= Concept.stringValue();
    }
  }

  public WebForm Show(int OpenAs) {
    DOMDObj MD= GetMD();
    // OnShow may rewrite the form name taken from the metadata; an empty result opens no form and
    // returns null.
    IDVariant ClassName= new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0) return(WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this));
    else return(null);
  }

  public static boolean IsMyInstance(Object obj) {
    return(obj instanceof EventiDocCollegato);
  }

  public static String GetClassName(boolean FullName) {
    // With FullName false and a class that has a package, the prefix is stripped:
    // "ValleRio.EventiDocCollegato" becomes "EventiDocCollegato".
    return((FullName)?(EventiDocCollegato.class.getName()):((Glb.ClassWithPackage(EventiDocCollegato.class)?(EventiDocCollegato.class.getName()).substring(EventiDocCollegato.class.getPackage().getName().length()+1):EventiDocCollegato.class.getName())));
  }

  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    // Reads DocHelper through MainFrm, so the document must already be bound to a main frame.
    if (MainFrm.DocHelper!=null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
  }

  public void OnGetNamedPropertyDefinition(com.progamma.IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition) {
    // Lets the helper adjust a property definition looked up by name, under the same binding
    // requirement.
    if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
  }

}

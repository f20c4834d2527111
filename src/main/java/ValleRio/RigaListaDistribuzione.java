/*
 * Defines a row of a distribution list as a document object whose fourteen properties map to
 * columns of DOC_LISTE_DISTRIB_RIGHE, with getters and setters that address values by the numeric
 * index constants. The static metadata built once by GetDOMD_RigaListaDistribuzione describes
 * every property, its primary-key and foreign-key checks and its links to ListaDiDistribuzione,
 * Clifor and Personale. SetMainFrm binds an instance to the web entry point and in-memory
 * database, and most runtime services (database connection, modified list, schema cache, document
 * helper) are then reached through that MainFrm. Instances come from the static Create methods,
 * which can redirect construction to another class named through SetClassName.
 */
package ValleRio;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;


public class RigaListaDistribuzione extends com.progamma.doc.IDDocument {

  /**
   * Owning web entry point; it is assigned only on the first SetMainFrm call that supplies one,
   * and most accessors return null or fall back while it is unset.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database bound to this document; it is replaced whenever SetMainFrm receives one
   * with a larger DBSize.
   */
  private com.progamma.IMDBObj IMDB;
  /**
   * Class-factory override: null makes CreateRigaListaDistribuzione construct this class directly,
   * otherwise the named class is created through the application.
   */
  private static String ClassName = null;

  /**
   * Property indices start at 1 and each follows the previous one, so IDRIGALISDIS is 1 and EMAIL
   * is 14; the same numbers are used in SetProp within the metadata builder and in SetPropByIndex.
   */
  public static int RIGALISTDIST_IDRIGALISDIS = 1;
  public static int RIGALISTDIST_IDLISTADISTR = RIGALISTDIST_IDRIGALISDIS + 1;
  public static int RIGALISTDIST_IDCONTO = RIGALISTDIST_IDLISTADISTR + 1;
  public static int RIGALISTDIST_IDDIPENDENTE = RIGALISTDIST_IDCONTO + 1;
  public static int RIGALISTDIST_TIPODISTRIBU = RIGALISTDIST_IDDIPENDENTE + 1;
  public static int RIGALISTDIST_NROCOPIE = RIGALISTDIST_TIPODISTRIBU + 1;
  public static int RIGALISTDIST_NOTE = RIGALISTDIST_NROCOPIE + 1;
  public static int RIGALISTDIST_IDTEMPLATE = RIGALISTDIST_NOTE + 1;
  public static int RIGALISTDIST_TEMPLATE = RIGALISTDIST_IDTEMPLATE + 1;
  public static int RIGALISTDIST_IDPARETEMREM = RIGALISTDIST_TEMPLATE + 1;
  public static int RIGALISTDIST_IDCONTATTO = RIGALISTDIST_IDPARETEMREM + 1;
  public static int RIGALISTDIST_RECIPIDESCRI = RIGALISTDIST_IDCONTATTO + 1;
  public static int RIGALISTDIST_COMPANDESCRI = RIGALISTDIST_RECIPIDESCRI + 1;
  public static int RIGALISTDIST_EMAIL = RIGALISTDIST_COMPANDESCRI + 1;

  /**
   * Equals the last index, 14, and sizes the value array together with BASE_VARS.
   */
  public static int MAX_VARS = RIGALISTDIST_EMAIL;
  public static int BASE_VARS = 0;

  public static int BASE_COLLS = 0;

  public IDVariant getIDRIGALISDIS() {
    return GetPropDirect(RIGALISTDIST_IDRIGALISDIS);
  }

  /**
   * Each setter writes through ChangePropDirect with false as the third argument; SetPropByIndex
   * routes indices 1 to 14 to these setters.
   */
  public void setIDRIGALISDIS(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDRIGALISDIS, NewValue, false);
  }

  public IDVariant getIDLISTADISTR() {
    return GetPropDirect(RIGALISTDIST_IDLISTADISTR);
  }

  public void setIDLISTADISTR(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDLISTADISTR, NewValue, false);
  }

  public IDVariant getIDCONTO() {
    return GetPropDirect(RIGALISTDIST_IDCONTO);
  }

  public void setIDCONTO(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDCONTO, NewValue, false);
  }

  public IDVariant getIDDIPENDENTE() {
    return GetPropDirect(RIGALISTDIST_IDDIPENDENTE);
  }

  public void setIDDIPENDENTE(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDDIPENDENTE, NewValue, false);
  }

  public IDVariant getTIPODISTRIBU() {
    return GetPropDirect(RIGALISTDIST_TIPODISTRIBU);
  }

  public void setTIPODISTRIBU(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_TIPODISTRIBU, NewValue, false);
  }

  public IDVariant getNROCOPIE() {
    return GetPropDirect(RIGALISTDIST_NROCOPIE);
  }

  public void setNROCOPIE(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_NROCOPIE, NewValue, false);
  }

  public IDVariant getNOTE() {
    return GetPropDirect(RIGALISTDIST_NOTE);
  }

  public void setNOTE(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_NOTE, NewValue, false);
  }

  public IDVariant getIDTEMPLATE() {
    return GetPropDirect(RIGALISTDIST_IDTEMPLATE);
  }

  public void setIDTEMPLATE(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDTEMPLATE, NewValue, false);
  }

  public IDVariant getTEMPLATE() {
    return GetPropDirect(RIGALISTDIST_TEMPLATE);
  }

  public void setTEMPLATE(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_TEMPLATE, NewValue, false);
  }

  public IDVariant getIDPARETEMREM() {
    return GetPropDirect(RIGALISTDIST_IDPARETEMREM);
  }

  public void setIDPARETEMREM(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDPARETEMREM, NewValue, false);
  }

  public IDVariant getIDCONTATTO() {
    return GetPropDirect(RIGALISTDIST_IDCONTATTO);
  }

  public void setIDCONTATTO(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_IDCONTATTO, NewValue, false);
  }

  public IDVariant getRECIPIDESCRI() {
    return GetPropDirect(RIGALISTDIST_RECIPIDESCRI);
  }

  public void setRECIPIDESCRI(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_RECIPIDESCRI, NewValue, false);
  }

  public IDVariant getCOMPANDESCRI() {
    return GetPropDirect(RIGALISTDIST_COMPANDESCRI);
  }

  public void setCOMPANDESCRI(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_COMPANDESCRI, NewValue, false);
  }

  public IDVariant getEMAIL() {
    return GetPropDirect(RIGALISTDIST_EMAIL);
  }

  public void setEMAIL(IDVariant NewValue) {
    ChangePropDirect(RIGALISTDIST_EMAIL, NewValue, false);
  }

  public static void ImdbInit(com.progamma.IMDBObj IMDB) {
  }

  public RigaListaDistribuzione() {
  }

  /**
   * With a null entry point the instance stays unbound and the imdb argument is ignored, exactly
   * as with the no-argument constructor.
   */
  public RigaListaDistribuzione(MyWebEntryPoint w, com.progamma.IMDBObj imdb) {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Rebinds only when no entry point is set yet or the new database is considered a change; for
   * example with a current IMDB of DBSize 3, an imdb of DBSize 5 triggers a rebind while one of
   * DBSize 3 or less does not.
   */
  public void SetMainFrm(Object mainfrm, Object imdb) {
    boolean IMDBChanged = imdb != null && (IMDB == null || ((com.progamma.IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if (MainFrm == null || IMDBChanged) {
      // Once set, MainFrm keeps its first value; later calls can only swap the database.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (com.progamma.IMDBObj)imdb;
      // The value array is allocated once, with MAX_VARS + BASE_VARS = 14 slots, and
      // MyMDOInit.Initialize runs only on that first allocation.
      if (aVars == null) {
        aVars = new com.progamma.IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // Pushes the entry point and database into every collection described by the metadata; this
      // document declares zero collections, so the loop body does not run unless metadata says
      // otherwise.
      com.progamma.doc.DOMDObj MD = GetMD();
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        com.progamma.doc.IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }

  /**
   * Returns null while the document is unbound.
   */
  public com.progamma.doc.IDDocHelper GetDocHelper() {
        if (MainFrm!=null){
          return MainFrm.DocHelper;
        }else{
            return null;
        }
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm != null)
      MainFrm.set_RefreshUI(true);
  }

  /**
   * Returns the entry point's shared modified-documents list, or null when unbound.
   */
  public LinkedList GetModifiedList() {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    return null;
  }

  public HashMap GetSchemaCache() {
    if (MainFrm != null)
      return MainFrm.SchemaCache;
    return null;
  }

  /**
   * Open selects DBO() and otherwise GetDB(); any exception, including the one raised when MainFrm
   * is still null, falls back to the inherited connection lookup.
   */
  public com.progamma.IDConnection GetDBObj(boolean Open) {
    try {
      return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }
  /**
   * Metadata shared by every instance of this class, built lazily and cached.
   */
  private static com.progamma.doc.DOMDObj MDORigaListaDistribuzione;

  /**
   * Synchronized so that concurrent first calls build the metadata only once; later calls return
   * the cached object without rebuilding.
   */
  public synchronized static com.progamma.doc.DOMDObj GetDOMD_RigaListaDistribuzione() {
    if (MDORigaListaDistribuzione != null) {
      return MDORigaListaDistribuzione;
    }
    MDORigaListaDistribuzione = new com.progamma.doc.DOMDObj();
    MDORigaListaDistribuzione.ObjTag = "RigaListaDistribuzione";
    MDORigaListaDistribuzione.ObjGUID = "9DD25AE0-2D2E-49BF-B2C1-BDCC30BD97FC";
    MDORigaListaDistribuzione.UIName = "Riga Lista Distribuzione";
    MDORigaListaDistribuzione.Services = 0;
    MDORigaListaDistribuzione.BaseProps = BASE_VARS;
    MDORigaListaDistribuzione.BaseOtherProps = 0;
    MDORigaListaDistribuzione.BaseColls = BASE_COLLS;
    MDORigaListaDistribuzione.DBCode = "DOC_LISTE_DISTRIB_RIGHE";
    MDORigaListaDistribuzione.DBSchema = "QduezeronetDev..";
    MDORigaListaDistribuzione.SequenceCode = "DOC_LISTE_DISTRIB_RIGHE_$F";
    MDORigaListaDistribuzione.DBType = 256;
    // Existence queries use the property Name between ~~ markers (IDRIGALISTADISTR, not the ObjTag
    // IDRIGALISDIS), so renaming a Name requires changing these strings too.
    MDORigaListaDistribuzione.AddQuery("DA3FAC01-13F5-4598-9F29-3DCAA528F5D6", "DOCLISTEDISTRIBRIGHE_PK", "select 1 from DOC_LISTE_DISTRIB_RIGHE where ID_RIGA_LISTA_DISTR=~~IDRIGALISTADISTR~~", "~~!IDRIGALISTADISTR~~=~~IDRIGALISTADISTR~~", 1);
    // The three foreign-key queries check that the referenced row exists in the list header,
    // account registry and employee tables, matching the LinkedDoc entries set on properties 2, 3
    // and 4.
    MDORigaListaDistribuzione.AddQuery("0760888F-B2FF-47CB-9676-35E9A26CAC37", "DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE01", "select 1 from DOC_LISTE_DISTRIB_TESTATA where ID_LISTA_DISTRIB=~~IDLISTADISTRIB~~", "DOC LISTE DISTRIB TESTATA§~~!IDLISTADISTRIB~~=~~IDLISTADISTRIB~~", 3);
    MDORigaListaDistribuzione.AddQuery("E86B9EB5-D505-47E1-8434-AE56A5833B68", "DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE02", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~", "GCF ANAGRAFICA§~~!IDCONTO~~=~~IDCONTO~~", 3);
    MDORigaListaDistribuzione.AddQuery("BA48F911-BD08-42FF-AFA7-735BA8B171DB", "DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE03", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Employee§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 3);
    // Must match the number of SetProp calls below, which cover indices 1 to 14.
    MDORigaListaDistribuzione.SetNumProp(14);
    MDORigaListaDistribuzione.SetNumOtherProp(0);
    com.progamma.doc.DOMDProp MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "IDRIGALISDIS";
    MDP.Name = "IDRIGALISTADISTR";
    MDP.UIName = "ID RIGA LISTA DISTR";
    MDP.GUID = "74BB4D18-A7D0-419C-8F0B-EE7F285DB189";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_RIGA_LISTA_DISTR";
    // Primary key and not nullable; the first AddQuery checks this column.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "IDLISTADISTR";
    MDP.Name = "IDLISTADISTRIB";
    MDP.UIName = "ID LISTA DISTRIB";
    MDP.GUID = "3EE675AB-7617-4240-BDAA-A1A22B2441D9";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Links this row to its parent list: SetLinkedProp pairs the parent's
    // LISTADIDISTR_IDLISTADISTR with this row's IDLISTADISTR.
    com.progamma.doc.DOMDLinkedDoc DOC = new com.progamma.doc.DOMDLinkedDoc("ListaDiDistribuzione", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_DOC_LISTE_DISTRIB_RIGHE01");
    DOC.SetLinkedProp(0, ListaDiDistribuzione.LISTADIDISTR_IDLISTADISTR, RIGALISTDIST_IDLISTADISTR);
    MDP.DBCode = "ID_LISTA_DISTRIB";
    MDP.FK = true;
    // Unlike IDCONTO and IDDIPENDENTE, the parent-list key is marked not nullable.
    MDP.Nullable = false;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "IDCONTO";
    MDP.Name = "IDCONTO";
    MDP.UIName = "ID CONTO";
    MDP.GUID = "E2E79033-2925-4D0A-81F2-B9B0DE898A0B";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // The account link is a foreign key with no Nullable flag, unlike the parent-list key.
    DOC = new com.progamma.doc.DOMDLinkedDoc("Clifor", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_DOC_LISTE_DISTRIB_RIGHE02");
    DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, RIGALISTDIST_IDCONTO);
    MDP.DBCode = "ID_CONTO";
    MDP.FK = true;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "IDDIPENDENTE";
    MDP.Name = "IDDIPENDENTE";
    MDP.UIName = "ID DIPENDENTE";
    MDP.GUID = "15C1013A-4963-43E9-B64E-37D1BF95CFF1";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    DOC = new com.progamma.doc.DOMDLinkedDoc("Personale", 1);
    MDP.LinkedDoc = DOC;
    DOC.SetName("FK_DOC_LISTE_DISTRIB_RIGHE03");
    DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, RIGALISTDIST_IDDIPENDENTE);
    MDP.DBCode = "ID_DIPENDENTE";
    MDP.FK = true;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "TIPODISTRIBU";
    MDP.Name = "TIPODISTRIBUZIONE";
    MDP.UIName = "TIPO DISTRIBUZIONE";
    MDP.GUID = "8F522764-B0E2-4D89-AFAB-B2812C55E371";
    MDP.Visible = true;
    // Value list of display text and stored code pairs: "E-Mail" stores "E", "Messaggio interno"
    // stores "M", "Cartacea" stores "C"; MaxLength 1 fits these single-letter codes.
    MDP.Domain = "\"E-Mail\",\"E\",\"Messaggio interno\",\"M\",\"Cartacea\",\"C\"";
    MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "TIPO_DISTRIBUZIONE";
    MDP.Nullable = false;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "NROCOPIE";
    MDP.Name = "NROCOPIE";
    MDP.UIName = "NRO COPIE";
    MDP.GUID = "3EB6F7D5-1E5A-4FB2-9EE2-0D344C8DA2B0";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "NRO_COPIE";
    // Copy count is required, so a row cannot be saved with it empty.
    MDP.Nullable = false;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "NOTE";
    MDP.Name = "NOTE";
    MDP.UIName = "NOTE";
    MDP.GUID = "A21F68D5-4AFF-4E3C-A092-32688B4405AA";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.vScale = 0;
    MDP.DBCode = "NOTE";
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(8, MDP);
    MDP.Index = 8;
    MDP.ObjTag = "IDTEMPLATE";
    MDP.Name = "IDTEMPLATE";
    MDP.UIName = "ID TEMPLATE";
    MDP.GUID = "26E3C54C-F34D-4201-B120-FBCC682DFCDD";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_TEMPLATE";
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(9, MDP);
    MDP.Index = 9;
    MDP.ObjTag = "TEMPLATE";
    MDP.Name = "TEMPLATE";
    MDP.UIName = "TEMPLATE";
    MDP.GUID = "BC56122C-6760-4B66-94E3-8355B63AFA9A";
    MDP.Visible = true;
    MDP.DataType = 5;
    MDP.MaxLength = 25;
    MDP.vScale = 0;
    MDP.DBCode = "TEMPLATE";
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(10, MDP);
    MDP.Index = 10;
    MDP.ObjTag = "IDPARETEMREM";
    MDP.Name = "IDPARENTTEMPLATEREMOTE";
    MDP.UIName = "ID PARENT TEMPLATE REMOTE";
    MDP.GUID = "DB273B04-E362-4E6B-A139-F1BA9F7170EF";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(11, MDP);
    MDP.Index = 11;
    MDP.ObjTag = "IDCONTATTO";
    MDP.Name = "IDCONTATTO";
    MDP.UIName = "ID CONTATTO";
    MDP.GUID = "29FECAC0-DB65-4D73-9539-251A21B21E1B";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_CONTATTO";
    // Properties 12 to 14 set no DBCode and no Visible flag, unlike the first eleven, which map to
    // table columns.
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(12, MDP);
    MDP.Index = 12;
    MDP.ObjTag = "RECIPIDESCRI";
    MDP.Name = "RecipientDescription";
    MDP.UIName = "Recipient Description";
    MDP.GUID = "D11B69D6-0F28-46D6-93AE-7AA94BB5D110";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.vScale = 0;
    // Only this property sets DescribeRow, making the recipient description the row's descriptive
    // value.
    MDP.DescribeRow = true;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(13, MDP);
    MDP.Index = 13;
    MDP.ObjTag = "COMPANDESCRI";
    MDP.Name = "CompanyDescription";
    MDP.UIName = "Company Description";
    MDP.GUID = "2F80C835-6693-42C6-86D5-0B987D4B8AFB";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.vScale = 0;
    MDP = new com.progamma.doc.DOMDProp();
    MDORigaListaDistribuzione.SetProp(14, MDP);
    MDP.Index = 14;
    MDP.ObjTag = "EMAIL";
    MDP.Name = "Email";
    MDP.UIName = "Email";
    MDP.GUID = "3585E313-A0BC-4F90-B558-0973F47C5159";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.vScale = 0;
    // No child collections, consistent with BASE_COLLS being 0.
    MDORigaListaDistribuzione.SetNumColl(0);
    return MDORigaListaDistribuzione;
  }

  /**
   * Each call reruns IOTConnector.InitMetadata on the shared cached metadata, passing the current
   * entry point.
   */
  public com.progamma.doc.DOMDObj GetMD() {
    com.progamma.doc.DOMDObj md = GetDOMD_RigaListaDistribuzione();
    com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }

  /**
   * Looks metadata up by class name; any exception is printed to standard error and null is
   * returned.
   */
  public com.progamma.doc.DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[RigaListaDistribuzione.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * Tries the local factory first and falls back to the entry point; the new document is bound to
   * this document's entry point and database, and if neither factory yields a document the
   * resulting exception is caught and null is returned.
   */
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null) {
        d = MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e) {
      System.err.println("[RigaListaDistribuzione.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults() {
    super.InitDefaults();
  }

  /**
   * Defaults must be applied before MDOInit.Init runs its initialization on this document.
   */
  public void Init() throws Exception {
    InitDefaults();
    com.progamma.doc.MDOInit.Init(this);
  }

  /**
   * Indices outside 1 to 14 go to the base class, so the chain must gain a branch if a property is
   * added.
   */
  public void SetPropByIndex(int Idx, com.progamma.IDVariant NewValue) {
    if (Idx == RIGALISTDIST_IDRIGALISDIS) {
      setIDRIGALISDIS(NewValue);
    } else if (Idx == RIGALISTDIST_IDLISTADISTR) {
      setIDLISTADISTR(NewValue);
    } else if (Idx == RIGALISTDIST_IDCONTO) {
      setIDCONTO(NewValue);
    } else if (Idx == RIGALISTDIST_IDDIPENDENTE) {
      setIDDIPENDENTE(NewValue);
    } else if (Idx == RIGALISTDIST_TIPODISTRIBU) {
      setTIPODISTRIBU(NewValue);
    } else if (Idx == RIGALISTDIST_NROCOPIE) {
      setNROCOPIE(NewValue);
    } else if (Idx == RIGALISTDIST_NOTE) {
      setNOTE(NewValue);
    } else if (Idx == RIGALISTDIST_IDTEMPLATE) {
      setIDTEMPLATE(NewValue);
    } else if (Idx == RIGALISTDIST_TEMPLATE) {
      setTEMPLATE(NewValue);
    } else if (Idx == RIGALISTDIST_IDPARETEMREM) {
      setIDPARETEMREM(NewValue);
    } else if (Idx == RIGALISTDIST_IDCONTATTO) {
      setIDCONTATTO(NewValue);
    } else if (Idx == RIGALISTDIST_RECIPIDESCRI) {
      setRECIPIDESCRI(NewValue);
    } else if (Idx == RIGALISTDIST_COMPANDESCRI) {
      setCOMPANDESCRI(NewValue);
    } else if (Idx == RIGALISTDIST_EMAIL) {
      setEMAIL(NewValue);
    } else {
      super.SetPropByIndex(Idx, NewValue);
    }
  }

  public Object GetOtherPropByIndex(int Idx) {
    return super.GetOtherPropByIndex(Idx);
  }

  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  }

  public com.progamma.doc.IDCollection GetCollByIndex(int Idx) {
    return super.GetCollByIndex(Idx);
  }

  public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias, LinkedList ColAssignment) {
  }

  public void GetValueSource(com.progamma.IDVariant SQLStmt, LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          com.progamma.IDVariant AddWC = new com.progamma.IDVariant();
          DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()), new com.progamma.IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
            }
            else {
              SQL.append(" and ");
            }
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new com.progamma.IDVariant(SQL.toString()));
  }

  /**
   * Validation is delegated entirely to the shared MDOInit logic with the given reason code.
   */
  public void InternalValidate(int Reason, com.progamma.IDVariant bError) {
    com.progamma.doc.MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx) {
    String Expr = "";
    return Expr;
  }

  /**
   * Both overloads pass nulls down to the three-argument factory, so without a class-name override
   * the result is an unbound instance.
   */
  public static RigaListaDistribuzione CreateRigaListaDistribuzione() {
    return CreateRigaListaDistribuzione(null, null);
  }

  public static RigaListaDistribuzione CreateRigaListaDistribuzione(Object mainfrm, Object imdb) {
    return CreateRigaListaDistribuzione(mainfrm, imdb, null);
  }

  /**
   * With an override set, mainfrmCF stands in for a null mainfrm; if both are null nothing is
   * created and null is returned.
   */
  public static RigaListaDistribuzione CreateRigaListaDistribuzione(Object mainfrm, Object imdb, Object mainfrmCF) {
    RigaListaDistribuzione newobj = null;
    if (ClassName == null) {
      newobj = new RigaListaDistribuzione((MyWebEntryPoint)mainfrm, (com.progamma.IMDBObj)imdb);
    }
    else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        com.progamma.IWebEntryPoint app = ((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself; otherwise the text before the
        // last dot is the component namespace, for example "Comp.Sub.Riga" gives namespace
        // "Comp.Sub" and class "Riga".
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (RigaListaDistribuzione)app.CreateDocument(ClassName);
        }
        else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (null != cmp) {
            newobj = (RigaListaDistribuzione)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }
          else {
            // When the component is missing, a message and the class name are recorded in the
            // application's DTT object and null is returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateRigaListaDistribuzione", "Can't find component " + CompNameSpace + " while handling RigaListaDistribuzione class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized so that a change to the override is visible to later factory calls.
   */
  public synchronized static void SetClassName(String cn) {
    ClassName = cn;
  }

  /**
   * Writes to the shared static metadata, so the concept applies to every instance; the lock is
   * taken on the single property object being changed.
   */
  public static void SetPropertyConcept(com.progamma.IDVariant PropIdx, com.progamma.IDVariant Concept) {
    com.progamma.doc.DOMDObj MD = GetDOMD_RigaListaDistribuzione();
    com.progamma.doc.DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow receives the form name from the metadata and may replace it; an empty name after that
   * means no form is opened and null is returned.
   */
  public WebForm Show(int OpenAs) {
    com.progamma.doc.DOMDObj MD = GetMD();
    com.progamma.IDVariant ClassName = new com.progamma.IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (com.progamma.IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    return null;
  }

  public static boolean IsMyInstance(Object obj) {
     return obj instanceof RigaListaDistribuzione;
  }

  /**
   * For example FullName true gives "ValleRio.RigaListaDistribuzione", while false, when
   * Glb.ClassWithPackage reports a package, strips the package and the dot to give
   * "RigaListaDistribuzione".
   */
  public static String GetClassName(boolean FullName) {
    return FullName ? RigaListaDistribuzione.class.getName() : com.progamma.is.Glb.ClassWithPackage(RigaListaDistribuzione.class) ? RigaListaDistribuzione.class.getName().substring(RigaListaDistribuzione.class.getPackage().getName().length() + 1) : RigaListaDistribuzione.class.getName();
  }

  /**
   * Requires a bound entry point, since MainFrm is dereferenced before checking for a document
   * helper; without a helper the call does nothing.
   */
  public void AfterSQLQuery(com.progamma.IDVariant SQLQuery, com.progamma.IDVariant Type, com.progamma.IDCachedRowSet RecordSet, com.progamma.IDVariant Error) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
  }

  /**
   * Same precondition as AfterSQLQuery: MainFrm must be set, and the definition is passed to the
   * document helper only when one exists.
   */
  public void OnGetNamedPropertyDefinition(com.progamma.IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition) {
    if (MainFrm.DocHelper != null) {
      MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
  }

  public com.progamma.IDVariant getRecipientDescription() {
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      return new com.progamma.IDVariant();
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RigaListaDistribuzione", "getRecipientDescription", _e);
    }
    return new com.progamma.IDVariant();
  }

  public com.progamma.IDVariant getRecipientCompanyDescription() {
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      return new com.progamma.IDVariant();
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RigaListaDistribuzione", "getRecipientCompanyDescription", _e);
    }
    return new com.progamma.IDVariant();
  }

  public com.progamma.IDVariant getEmailAddress() {
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      TransCount = 0;
      return new com.progamma.IDVariant();
    }
    catch (Exception _e) {
      MainFrm.ErrObj.ProcError("RigaListaDistribuzione", "getEmailAddress", _e);
    }
    return new com.progamma.IDVariant();
  }

  public int loadAdditionalProperties() {
    StringBuffer _sb = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    TransCount = 0;return ReturnStatus;
  }
}

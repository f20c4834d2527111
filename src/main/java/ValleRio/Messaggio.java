/*
 * Defines a persisted message entity that maps the MSG_MESSAGGI table: eleven scalar properties,
 * two persisted child collections (recipient rows and link rows) and two transient working lists
 * of Utente and MainModule objects. Callers build a message with create, queue recipients and
 * links with addRecipient and addLink, then call send. send saves the entity, and the BeforeSave
 * hook turns each queued Utente or MainModule into a child row, skipping ones already present.
 * getRecipients and getLinks go the other way and rebuild the transient lists from the stored
 * child rows. Column metadata is built once into a shared static and is reused by every instance,
 * by the master query and by the index-based accessors.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

public class Messaggio extends IDDocument
{
	/**
	 * Owning web entry point; SetMainFrm assigns it only while it is still null, and the error,
	 * message and DocHelper paths below dereference it.
	 */
	private MyWebEntryPoint 				MainFrm;
	/**
	 * In-memory database object, replaced whenever SetMainFrm receives a non-null one with a
	 * larger DBSize.
	 */
	private IMDBObj 						IMDB;
	/**
	 * When null, CreateMessaggio constructs this class directly; otherwise it names the class
	 * (optionally namespace-qualified) to instantiate instead.
	 */
	private static String					ClassName = null;

	/**
	 * Property indices, 1-based; they must match the order of SetProp calls in GetDOMD_Messaggio,
	 * the SELECT column order in GetMasterQuery and the ColAssignment list.
	 */
	public static int MESSAGGIO_IDMESSAGGIO = 1;
	public static int MESSAGGIO_OGGETTO = 2;
	public static int MESSAGGIO_TESTO = 3;
	public static int MESSAGGIO_IDUTENTE = 4;
	public static int MESSAGGIO_DATAMESSAGGI = 5;
	public static int MESSAGGIO_ELIMINATO = 6;
	public static int MESSAGGIO_RICHIECONFER = 7;
	public static int MESSAGGIO_IDORIGINEDOC = 8;
	public static int MESSAGGIO_IDFILEDOC = 9;
	public static int MESSAGGIO_ISDISCUSSION = 10;
	public static int MESSAGGIO_ISCLOSEDISCU = 11;

	/**
	 * Indices of the collection-valued properties, shared by SetOtherProp, SetColl,
	 * GetOtherPropByIndex and GetCollByIndex.
	 */
	public static int MESSAGGIO_MSGDESTINATA = 1;
	public static int MESSAGGIO_MSGLINK1 = 2;
	public static int MESSAGGIO_RECIPIENTS = 3;
	public static int MESSAGGIO_LINKMAINMODU = 4;

	/**
	 * Size of the value array allocated in SetMainFrm; BASE_VARS and BASE_COLLS are zero offsets,
	 * so scalar slot n and collection n use their plain indices.
	 */
	public static int MAX_VARS = 11;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDCollection MSGDESTINATA = new IDCollection();
	public IDCollection MSGLINK1 = new IDCollection();

	/**
	 * Transient working lists of Utente and MainModule objects, never mapped to columns;
	 * BeforeSave converts them into MSGDESTINATA and MSGLINK1 rows.
	 */
	private IDCollection RECIPIENTS = new IDCollection();
	private IDCollection LINKMAINMODU = new IDCollection();

	/**
	 * Lazily built metadata cache shared by all instances; see GetDOMD_Messaggio.
	 */
	private static DOMDObj MDOMessaggio;


	public IDVariant getIDMESSAGGIO() {
		return GetPropDirect(MESSAGGIO_IDMESSAGGIO);
	}

	public void setIDMESSAGGIO(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_IDMESSAGGIO, NewValue, false);
	}
	public IDVariant getOGGETTO() {
		return GetPropDirect(MESSAGGIO_OGGETTO);
	}

	public void setOGGETTO(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_OGGETTO, NewValue, false);
	}
	public IDVariant getTESTO() {
		return GetPropDirect(MESSAGGIO_TESTO);
	}

	public void setTESTO(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_TESTO, NewValue, false);
	}
	public IDVariant getIDUTENTE() {
		return GetPropDirect(MESSAGGIO_IDUTENTE);
	}

	public void setIDUTENTE(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_IDUTENTE, NewValue, false);
	}
	public IDVariant getDATAMESSAGGI() {
		return GetPropDirect(MESSAGGIO_DATAMESSAGGI);
	}

	public void setDATAMESSAGGI(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_DATAMESSAGGI, NewValue, false);
	}
	public IDVariant getELIMINATO() {
		return GetPropDirect(MESSAGGIO_ELIMINATO);
	}

	public void setELIMINATO(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_ELIMINATO, NewValue, false);
	}
	public IDVariant getRICHIECONFER() {
		return GetPropDirect(MESSAGGIO_RICHIECONFER);
	}

	public void setRICHIECONFER(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_RICHIECONFER, NewValue, false);
	}
	public IDVariant getIDORIGINEDOC() {
		return GetPropDirect(MESSAGGIO_IDORIGINEDOC);
	}

	public void setIDORIGINEDOC(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_IDORIGINEDOC, NewValue, false);
	}
	public IDVariant getIDFILEDOC() {
		return GetPropDirect(MESSAGGIO_IDFILEDOC);
	}

	public void setIDFILEDOC(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_IDFILEDOC, NewValue, false);
	}
	public IDVariant getISDISCUSSION() {
		return GetPropDirect(MESSAGGIO_ISDISCUSSION);
	}

	public void setISDISCUSSION(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_ISDISCUSSION, NewValue, false);
	}
	public IDVariant getISCLOSEDISCU() {
		return GetPropDirect(MESSAGGIO_ISCLOSEDISCU);
	}

	public void setISCLOSEDISCU(IDVariant NewValue) {
		ChangePropDirect(MESSAGGIO_ISCLOSEDISCU, NewValue, false);
	}


	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves the value array and main form unset; SetMainFrm must run before properties are read
	 * or written.
	 */
	public Messaggio() {
	}

    /**
     * With a null entry point nothing is initialised, and the object stays unusable until
     * SetMainFrm is called.
     */
    public Messaggio(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// True when a non-null database object is supplied and either none is held yet or the new
		// one reports a larger DBSize; a smaller or equal one is ignored once a main form is set.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		// Runs on first attachment or on a larger database object; later calls with the same or
		// smaller inputs change nothing.
		if (MainFrm == null || IMDBChanged) {

			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;

			IMDB = (IMDBObj)imdb;

			// The value array is allocated and the metadata initialiser run only once, so repeated
			// attachments keep property values already set.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

	        // Pushes the main form and database object into every collection, 1 through GetNumColl
	        // (four here), so child documents resolve the same context; GetCollByIndex must return
	        // a non-null collection for each of these indices.
	        DOMDObj MD = GetMD();
	        for (int i=1; i<=MD.GetNumColl(); i++) {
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
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}
	public Object GetIMDB() {
		return IMDB;
	}
	public void RefreshUI() {
		if (MainFrm != null) MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		if (MainFrm != null) 
			return MainFrm.DOModifiedList;
		else 
			return null;
	}
	public HashMap GetSchemaCache() {
		if (MainFrm != null) 
			return MainFrm.SchemaCache;
		else 
			return null;
	}

	/**
	 * Prefers the connection held by the main form's object; any exception on that path, including
	 * a null main form, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try{
			return (Open ?  MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch(Exception e) {
			return super.GetDBObj(Open);
		}
	}

    /**
     * Builds the metadata once under the class lock and returns the same instance afterwards, so a
     * change made to it through SetPropertyConcept or InitMetadata is seen by every Messaggio.
     */
    public static synchronized DOMDObj GetDOMD_Messaggio() {        
        if(MDOMessaggio != null) return MDOMessaggio;

        MDOMessaggio = new DOMDObj();
        MDOMessaggio.ObjTag = "Messaggio";  
        MDOMessaggio.ObjGUID = "5E2536BE-2860-4B74-9EE6-AB8D53632591";  
        MDOMessaggio.UIName = "Messaggio"; 
        MDOMessaggio.Services = 0;         
        MDOMessaggio.BaseProps = 0;   
        MDOMessaggio.BaseOtherProps = 0;    
        MDOMessaggio.BaseColls = 0;  
        MDOMessaggio.DBCode = "MSG_MESSAGGI";   
        MDOMessaggio.DBSchema = "QduezeronetDev..";   
        MDOMessaggio.SequenceCode = "MSG_MESSAGGI_$F";   
        MDOMessaggio.DBType = 256;   
        // Each query is an existence check ("select 1") on the table row or a related table keyed
        // by the message or user id, with ~~NAME~~ markers naming the property whose value fills
        // that slot.
        MDOMessaggio.AddQuery("B06250AF-E41C-4923-AD88-8997AD0C998C", "MSGMESSAGGI_PK", "select 1 from MSG_MESSAGGI where ID_MESSAGGIO=~~IDMESSAGGIO~~", "~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 1);
        MDOMessaggio.AddQuery("6356210C-141B-4C35-A618-2A4779014185", "MSGMESSAGGI_FK_MSG_MESSAGGI01", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~", "Utente§~~!IDUTENTE~~=~~IDUTENTE~~", 3);
        MDOMessaggio.AddQuery("3CD2DCC5-2EEE-4226-8555-3C0346FCD712", "MSGDESTINATARI_FK_MSG_DESTINATARI02", "select 1 from MSG_DESTINATARI where ID_MESSAGGIO=~~IDMESSAGGIO~~", "MSG DESTINATARI§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);
        MDOMessaggio.AddQuery("C4F61907-D3A8-4AAE-8EFD-856EC9C851EE", "MSGDISCNOTIFICATION_FK_MSG_DISC_NOTIFICATION_MSG_MESSAGGI", "select 1 from MSG_DISC_NOTIFICATION where ID_MESSAGGIO=~~IDMESSAGGIO~~", "MSG DISC NOTIFICATION§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);
        MDOMessaggio.AddQuery("CDC6F755-04E1-4654-A7C8-E04733FF87EC", "MSGDISCUSSION_FK_MSG_DISCUSSION_MSG_MESSAGGI", "select 1 from MSG_DISCUSSION where ID_MESSAGGIO=~~IDMESSAGGIO~~", "MSG DISCUSSION§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);
        MDOMessaggio.AddQuery("1D7F2225-A1AD-46EA-A642-778C39531666", "MSGLINK_FK_MSG_LINK_MSG_MESSAGGI", "select 1 from MSG_LINK where ID_MESSAGIO=~~IDMESSAGGIO~~", "MSG LINK§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);
        MDOMessaggio.AddQuery("F7B921DB-F6BF-4996-8978-24035B04ACF1", "MSGPOLL_FK_MSG_POLL_MSG_MESSAGGI", "select 1 from MSG_POLL where ID_MESSAGGIO=~~IDMESSAGGIO~~", "MSG POLL§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);
        MDOMessaggio.AddQuery("A51A5B31-2A4C-420D-9C0E-45E6FA054D4A", "MSGPOLLDATA_FK_MSG_POLL_DATA_MSG_MESSAGGI", "select 1 from MSG_POLL_DATA where ID_MESSAGGIO=~~IDMESSAGGIO~~", "MSG POLL DATA§~~!IDMESSAGGIO~~=~~IDMESSAGGIO~~", 4);

        // Declares 11 scalar and 4 collection properties; these counts must equal the number of
        // SetProp and SetOtherProp calls below.
        MDOMessaggio.SetNumProp(11);
        MDOMessaggio.SetNumOtherProp(4); 
        DOMDProp MDP;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(1, MDP);
        MDP.Index = 1;
		MDP.ObjTag = "IDMESSAGGIO";  
		MDP.Name = "IDMESSAGGIO";   
		MDP.UIName = "ID MESSAGGIO";   
		MDP.GUID = "C48402A3-FDBC-4077-9C22-FB8FCCA57521";   
		MDP.Visible = true;   
		MDP.DataType = 1;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
		MDP.DBCode = "ID_MESSAGGIO";   
		MDP.PK = true; 
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(2, MDP);
        MDP.Index = 2;
		MDP.ObjTag = "OGGETTO";  
		MDP.Name = "OGGETTO";   
		MDP.UIName = "OGGETTO";   
		MDP.GUID = "636966B6-2F5C-4086-8E3A-6D1FE31D8AEB";   
		MDP.Visible = true;   
		MDP.DataType = 5;   
		MDP.MaxLength = 255;
		MDP.vScale = 0;   
		MDP.DBCode = "OGGETTO";   
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(3, MDP);
        MDP.Index = 3;
		MDP.ObjTag = "TESTO";  
		MDP.Name = "TESTO";   
		MDP.UIName = "TESTO";   
		MDP.GUID = "B8FF6936-4CF3-448B-9769-E42B51C1F065";   
		MDP.Visible = true;   
		MDP.DataType = 9;   
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;   
		MDP.DBCode = "TESTO";   
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(4, MDP);
        MDP.Index = 4;
		MDP.ObjTag = "IDUTENTE";  
		MDP.Name = "IDUTENTE";   
		MDP.UIName = "Id Utente";   
		MDP.GUID = "E3145FDB-17A7-4A6A-A81D-C90047A4583A";   
		MDP.Visible = true;   
		MDP.DataType = 1;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
        // Links IDUTENTE to the Utente document, pairing Utente's IDUTENTE with this class's
        // IDUTENTE for the FK_MSG_MESSAGGI01 relation.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("Utente", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_MSG_MESSAGGI01");
        DOC.SetLinkedProp(0, ValleRio.Utente.UTENTE_IDUTENTE, MESSAGGIO_IDUTENTE);
		MDP.DBCode = "ID_UTENTE";   
		MDP.FK = true;
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(5, MDP);
        MDP.Index = 5;
		MDP.ObjTag = "DATAMESSAGGI";  
		MDP.Name = "DATAMESSAGGIO";   
		MDP.UIName = "DATA MESSAGGIO";   
		MDP.GUID = "C5759B7A-3478-43FA-B74A-344CA8EC7324";   
		MDP.Visible = true;   
		MDP.DataType = 8;   
		MDP.MaxLength = 14;
		MDP.vScale = 0;   
		MDP.DBCode = "DATA_MESSAGGIO";   
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(6, MDP);
        MDP.Index = 6;
		MDP.ObjTag = "ELIMINATO";  
		MDP.Name = "ELIMINATO";   
		MDP.UIName = "ELIMINATO";   
		MDP.GUID = "A160DEEE-DCFA-4887-9F4D-233743A7579B";   
		MDP.Visible = true;   
		MDP.DataType = 12;   
		MDP.MaxLength = 1;
		MDP.vScale = 0;   
		MDP.DBCode = "ELIMINATO";   
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(7, MDP);
        MDP.Index = 7;
		MDP.ObjTag = "RICHIECONFER";  
		MDP.Name = "RICHIEDICONFERMA";   
		MDP.UIName = "RICHIEDI CONFERMA";   
		MDP.GUID = "FA38D9AA-C5A7-473D-8F97-36BFDAD120E6";   
		MDP.Visible = true;   
		MDP.DataType = 12;   
		MDP.MaxLength = 1;
		MDP.vScale = 0;   
		MDP.DBCode = "RICHIEDI_CONFERMA";   
		MDP.Nullable = false;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(8, MDP);
        MDP.Index = 8;
		MDP.ObjTag = "IDORIGINEDOC";  
		MDP.Name = "IDORIGINEDOC";   
		MDP.UIName = "ID ORIGINE DOC";   
		MDP.GUID = "93FB8041-797A-4927-9439-0A35604EAB62";   
		MDP.Visible = true;   
		MDP.DataType = 1;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
		// Unlike most columns, ID_ORIGINE_DOC and ID_FILE_DOC do not set Nullable = false.
		MDP.DBCode = "ID_ORIGINE_DOC";   

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(9, MDP);
        MDP.Index = 9;
		MDP.ObjTag = "IDFILEDOC";  
		MDP.Name = "IDFILEDOC";   
		MDP.UIName = "ID FILE DOC";   
		MDP.GUID = "D95F8E18-E8AD-4FED-880A-4294975550D1";   
		MDP.Visible = true;   
		MDP.DataType = 1;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
		MDP.DBCode = "ID_FILE_DOC";   

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(10, MDP);
        MDP.Index = 10;
		MDP.ObjTag = "ISDISCUSSION";  
		MDP.Name = "ISDISCUSSION";   
		MDP.UIName = "IS DISCUSSION";   
		MDP.GUID = "1A7A23BB-2A8C-4B66-B66D-1BEDA607CBB1";   
		MDP.Visible = true;   
		MDP.DataType = 12;   
		MDP.MaxLength = 1;
		MDP.vScale = 0;   
		MDP.DBCode = "IS_DISCUSSION";   
		MDP.Nullable = false;
		// The two discussion flags are marked as having defaults; InitDefaults supplies "N" for
		// both.
		MDP.HasDefault = true;

        MDP = new DOMDProp();
        MDOMessaggio.SetProp(11, MDP);
        MDP.Index = 11;
		MDP.ObjTag = "ISCLOSEDISCU";  
		MDP.Name = "ISCLOSEDDISCUSSION";   
		MDP.UIName = "IS CLOSED DISCUSSION";   
		MDP.GUID = "C9B911C6-8B74-48FC-9E00-388C935B808A";   
		MDP.Visible = true;   
		MDP.DataType = 12;   
		MDP.MaxLength = 1;
		MDP.vScale = 0;   
		MDP.DBCode = "IS_CLOSED_DISCUSSION";   
		MDP.Nullable = false;
		MDP.HasDefault = true;


        MDP = new DOMDProp();
        MDOMessaggio.SetOtherProp(1, MDP);
        MDP.Index = 1;
		MDP.ObjTag = "MSGDESTINATA";  
		MDP.Name = "MSGDESTINATARI";   
		MDP.UIName = "MSG DESTINATARI";   
		MDP.GUID = "4552AE6F-1C50-4EB6-8C7D-12E47796A0DC";   
		MDP.Visible = true;   
		MDP.DataType = 13;   
		MDP.MaxLength = 9;
		MDP.vScale = 0;   

        MDP = new DOMDProp();
        MDOMessaggio.SetOtherProp(2, MDP);
        MDP.Index = 2;
		MDP.ObjTag = "MSGLINK1";  
		MDP.Name = "MSGLINK";   
		MDP.UIName = "MSG LINK";   
		MDP.GUID = "658C9FC6-688C-4C28-BD80-107E12BDF68C";   
		MDP.Visible = true;   
		MDP.DataType = 13;   
		MDP.MaxLength = 9;
		MDP.vScale = 0;   

        MDP = new DOMDProp();
        MDOMessaggio.SetOtherProp(3, MDP);
        MDP.Index = 3;
		MDP.ObjTag = "RECIPIENTS";  
		MDP.Name = "Recipients";   
		MDP.UIName = "Recipients";   
		MDP.GUID = "AC3A6341-8081-49D8-B198-1B15A70B7647";   
		// Recipients and Linked Main Modules are transient and private, so they are not bound to a
		// column.
		MDP.Transient = true;
		MDP.DataType = 13;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
		MDP.Private = true;

        MDP = new DOMDProp();
        MDOMessaggio.SetOtherProp(4, MDP);
        MDP.Index = 4;
		MDP.ObjTag = "LINKMAINMODU";  
		MDP.Name = "LinkedMainModules";   
		MDP.UIName = "Linked Main Modules";   
		MDP.GUID = "0A087AC4-7A7B-462B-8129-A7DAB1161B7E";   
		MDP.Transient = true;
		MDP.DataType = 13;   
		MDP.MaxLength = 10;
		MDP.vScale = 0;   
		MDP.Private = true;


        // Collections 1 and 2 join child rows on the message id; collections 3 and 4 are transient
        // and carry no key lists.
        MDOMessaggio.SetNumColl(4);
        DOMDColl MDC; 
        MDC = new DOMDColl();
        MDOMessaggio.SetColl(1, MDC);
        MDC.Index = 1;
        MDC.Name = "MSGDESTINATARI";
        MDC.ChildrenName = "MSGDESTINATARI";
        MDC.Visible = true;
        // PKColl holds this document's key and FKColl the child's matching property; for MSGLINK
        // the child property is IDMESSAGIO.
        MDC.PKColl.add("IDMESSAGGIO");
        MDC.FKColl.add("IDMESSAGGIO");
        
        MDC = new DOMDColl();
        MDOMessaggio.SetColl(2, MDC);
        MDC.Index = 2;
        MDC.Name = "MSGLINK";
        MDC.ChildrenName = "MSGLINK";
        MDC.Visible = true;
        MDC.PKColl.add("IDMESSAGGIO");
        MDC.FKColl.add("IDMESSAGIO");
                        
        MDC = new DOMDColl();
        MDOMessaggio.SetColl(3, MDC);
        MDC.Index = 3;
        MDC.Name = "Recipients";
        MDC.ChildrenName = "Utente";
        MDC.Transient = true;

        MDC = new DOMDColl();
        MDOMessaggio.SetColl(4, MDC);
        MDC.Index = 4;
        MDC.Name = "LinkedMainModules";
        MDC.ChildrenName = "MainModule";
        MDC.Transient = true;

        return MDOMessaggio;
    }

    /**
     * Fetches the shared metadata and binds it to this instance's main form on each call, so
     * callers see metadata initialised for the current context.
     */
    public DOMDObj GetMD() {
        DOMDObj md = GetDOMD_Messaggio(); 
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up metadata for another class by name; any failure is logged to standard error and
     * yields null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e) {
            System.err.println("[Messaggio.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }	

	/**
	 * Tries the class initialiser first, then the main form's factory, and attaches the new
	 * document to this instance's context; an exception is logged and yields null.
	 */
	public IDDocument CreateDocument(String ClassName) {
	    try {
	        IDDocument d = MyMDOInit.CreateDocument(ClassName);
	        if (d == null && MainFrm != null)
	        	d = MainFrm.CreateDocument(ClassName);	        	
	        d.SetMainFrm(MainFrm, IMDB);
	        return d;
	    }
	    catch(Exception e) {
	        System.err.println("[Messaggio.CreateDocument] Exception while creating document: " + e);
	        return null;
	    }
	}	
	/**
	 * Both discussion flags start as "N" before the base defaults are applied.
	 */
	public void InitDefaults() {
		setISDISCUSSION(new IDVariant("N"));
		setISCLOSEDISCU(new IDVariant("N"));
		super.InitDefaults();
	}

	/**
	 * Defaults must be applied before the framework's Init runs.
	 */
	public void Init() throws Exception {
		InitDefaults();
		com.progamma.doc.MDOInit.Init(this);
	}

	/**
	 * Routes an index to its typed setter; any index outside 1–11 is handed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == MESSAGGIO_IDMESSAGGIO) {
			setIDMESSAGGIO(NewValue);
		}
		else if (Idx == MESSAGGIO_OGGETTO) {
			setOGGETTO(NewValue);
		}
		else if (Idx == MESSAGGIO_TESTO) {
			setTESTO(NewValue);
		}
		else if (Idx == MESSAGGIO_IDUTENTE) {
			setIDUTENTE(NewValue);
		}
		else if (Idx == MESSAGGIO_DATAMESSAGGI) {
			setDATAMESSAGGI(NewValue);
		}
		else if (Idx == MESSAGGIO_ELIMINATO) {
			setELIMINATO(NewValue);
		}
		else if (Idx == MESSAGGIO_RICHIECONFER) {
			setRICHIECONFER(NewValue);
		}
		else if (Idx == MESSAGGIO_IDORIGINEDOC) {
			setIDORIGINEDOC(NewValue);
		}
		else if (Idx == MESSAGGIO_IDFILEDOC) {
			setIDFILEDOC(NewValue);
		}
		else if (Idx == MESSAGGIO_ISDISCUSSION) {
			setISDISCUSSION(NewValue);
		}
		else if (Idx == MESSAGGIO_ISCLOSEDISCU) {
			setISCLOSEDISCU(NewValue);
		}
		else {
			super.SetPropByIndex(Idx, NewValue);
		}
	}

	/**
	 * Returns the collection field for indices 1–4; anything else goes to the base class.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		switch(Idx) {
			case 1:
				return MSGDESTINATA;

			case 2:
				return MSGLINK1;

			case 3:
				return RECIPIENTS;

			case 4:
				return LINKMAINMODU;

			default:
				return super.GetOtherPropByIndex(Idx);
		}
	}

	/**
	 * Replaces the matching field (the value must be an IDCollection, or the cast throws) and then
	 * always passes the value to the base class as well, including for indices 1–4.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch(Idx)
		{
			case 1:
				MSGDESTINATA = (IDCollection)NewValue;
				break;

			case 2:
				MSGLINK1 = (IDCollection)NewValue;
				break;

			case 3:
				RECIPIENTS = (IDCollection)NewValue;
				break;

			case 4:
				LINKMAINMODU = (IDCollection)NewValue;
				break;

			default:
		};
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * Indices are offset by BASE_COLLS, which is zero here, so 1 returns MSGDESTINATA and 4
	 * returns LINKMAINMODU.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		if (Idx == 1 + Messaggio.BASE_COLLS)
			return MSGDESTINATA;
		else if (Idx == 2 + Messaggio.BASE_COLLS)
			return MSGLINK1;
		else if (Idx == 3 + Messaggio.BASE_COLLS)
			return RECIPIENTS;
		else if (Idx == 4 + Messaggio.BASE_COLLS)
			return LINKMAINMODU;
		else
			return super.GetCollByIndex(Idx);
	}

	/**
	 * Fills a six-slot SQL template: slot 0 is the select list, slot 1 the from clause, slots 2–5
	 * empty. ColAssignment receives property indices in the same order as the selected columns, so
	 * the first column loads IDMESSAGGIO and the eleventh loads ISCLOSEDISCU.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		StringBuffer SQL = new StringBuffer();   	
		SQL.append("select ");
		SQL.append("  A.ID_MESSAGGIO as IDMESMSGMERE, ");
		SQL.append("  A.OGGETTO as OGGMSGMESREC, ");
		SQL.append("  A.TESTO as TESMSGMESREC, ");
		SQL.append("  A.ID_UTENTE as IDUTEMSGMERE, ");
		SQL.append("  A.DATA_MESSAGGIO as DATMESMSMERE, ");
		SQL.append("  A.ELIMINATO as ELIMSGMESREC, ");
		SQL.append("  A.RICHIEDI_CONFERMA as RICCONMSMERE, ");
		SQL.append("  A.ID_ORIGINE_DOC as IDORDOMSMERE, ");
		SQL.append("  A.ID_FILE_DOC as IDFIDOMSMERE, ");
		SQL.append("  A.IS_DISCUSSION as ISDISMSGMERE, ");
		SQL.append("  A.IS_CLOSED_DISCUSSION as ISCLDIMSMERE ");
		SqlText[0] = SQL.toString();

		SQL = new StringBuffer();
		SQL.append("from ");
		SQL.append("  MSG_MESSAGGI A ");
		SqlText[1] = SQL.toString();

		SQL = new StringBuffer();
		SqlText[2] = SQL.toString();

		SQL = new StringBuffer();
		SqlText[3] = SQL.toString();

		SQL = new StringBuffer();
		SqlText[4] = SQL.toString();

		SQL = new StringBuffer();
		SqlText[5] = SQL.toString();

		// The alias "A" must match the A. prefix used in the select list and in GetDBExpr.
		MasterTableAlias.set(new IDVariant("A"));
		ColAssignment.add(new Integer(MESSAGGIO_IDMESSAGGIO));
		ColAssignment.add(new Integer(MESSAGGIO_OGGETTO));
		ColAssignment.add(new Integer(MESSAGGIO_TESTO));
		ColAssignment.add(new Integer(MESSAGGIO_IDUTENTE));
		ColAssignment.add(new Integer(MESSAGGIO_DATAMESSAGGI));
		ColAssignment.add(new Integer(MESSAGGIO_ELIMINATO));
		ColAssignment.add(new Integer(MESSAGGIO_RICHIECONFER));
		ColAssignment.add(new Integer(MESSAGGIO_IDORIGINEDOC));
		ColAssignment.add(new Integer(MESSAGGIO_IDFILEDOC));
		ColAssignment.add(new Integer(MESSAGGIO_ISDISCUSSION));
		ColAssignment.add(new Integer(MESSAGGIO_ISCLOSEDISCU));
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i < 6; i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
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


	/**
	 * Maps a property index to its aliased column, for example 5 gives "A.DATA_MESSAGGIO"; an
	 * unknown index returns an empty string.
	 */
	public String GetDBExpr(int PropIdx) {
		if (PropIdx == MESSAGGIO_IDMESSAGGIO) {
			return "A.ID_MESSAGGIO";
		}
		else if (PropIdx == MESSAGGIO_OGGETTO) {
			return "A.OGGETTO";
		}
		else if (PropIdx == MESSAGGIO_TESTO) {
			return "A.TESTO";
		}
		else if (PropIdx == MESSAGGIO_IDUTENTE) {
			return "A.ID_UTENTE";
		}
		else if (PropIdx == MESSAGGIO_DATAMESSAGGI) {
			return "A.DATA_MESSAGGIO";
		}
		else if (PropIdx == MESSAGGIO_ELIMINATO) {
			return "A.ELIMINATO";
		}
		else if (PropIdx == MESSAGGIO_RICHIECONFER) {
			return "A.RICHIEDI_CONFERMA";
		}
		else if (PropIdx == MESSAGGIO_IDORIGINEDOC) {
			return "A.ID_ORIGINE_DOC";
		}
		else if (PropIdx == MESSAGGIO_IDFILEDOC) {
			return "A.ID_FILE_DOC";
		}
		else if (PropIdx == MESSAGGIO_ISDISCUSSION) {
			return "A.IS_DISCUSSION";
		}
		else if (PropIdx == MESSAGGIO_ISCLOSEDISCU) {
			return "A.IS_CLOSED_DISCUSSION";
		}
		else {
			return "";
		}
	}

	//### factory methods
	public static Messaggio CreateMessaggio() {
		return Messaggio.CreateMessaggio(null, null);
	}		

	public static Messaggio CreateMessaggio(Object mainfrm, Object imdb) {
		return Messaggio.CreateMessaggio(mainfrm, imdb, null);
	}

	/**
	 * When ClassName is unset, the object is built directly. Otherwise mainfrmCF stands in for a
	 * null mainfrm, and if both are null the result is null. A name without a dot is created by
	 * the application; "Comp.Cls" is split at the last dot into namespace "Comp" and class "Cls".
	 * A missing component logs a message and returns null, and the created document must be a
	 * Messaggio subclass or the cast throws.
	 */
	public static Messaggio CreateMessaggio(Object mainfrm, Object imdb, Object mainfrmCF) {
		Messaggio newobj = null;

		if (ClassName == null) {
			newobj = new Messaggio((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Messaggio)app.CreateDocument(ClassName);
				}
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Messaggio)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateMessaggio", "Can't find component " + CompNameSpace + " while handling Messaggio class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Synchronized so the factory sees a consistent name; it affects every later CreateMessaggio
	 * call.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}

	//
	// Class methods
	//
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		// Writes into the shared metadata, so the concept applies to all instances; the lock on
		// the property object guards concurrent writers.
		DOMDObj MD = GetDOMD_Messaggio();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	

	/**
	 * Starts from the metadata form name and lets OnShow replace it; an empty result opens no form
	 * and returns null.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);

		return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof Messaggio);
	}

	/**
	 * With FullName false the package prefix is removed when Glb reports the class has one, for
	 * example "ValleRio.Messaggio" becomes "Messaggio".
	 */
	public static String GetClassName(boolean FullName) {
		return(FullName ? Messaggio.class.getName() : 
				        (Glb.ClassWithPackage(Messaggio.class) ? Messaggio.class.getName().substring(Messaggio.class.getPackage().getName().length() + 1) : Messaggio.class.getName() ));
	}
	
    /**
     * Both callbacks forward to DocHelper when it is present; MainFrm itself must already be set.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        if (MainFrm.DocHelper != null) 
        	MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null) 
        	MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }	
		
	public int addRecipient(Utente utente
			) {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			// A null user is reported through DTTObj and nothing is queued, but the method still
			// returns 0; only an exception yields -1.
			if (utente!=null)
				RECIPIENTS.Add(utente);
			
			else
				MainFrm.DTTObj.Add( (new IDVariant("invalid utente passed to addRecipient")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(1L)).intValue() );
			
			return 0;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "addRecipient", e);
			return -1;
		}
	}
			
	
	public int addLink(MainModule mainModule
			) {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			// Same contract as addRecipient: a null module is reported, not queued, and 0 is still
			// returned.
			if (mainModule!=null)
				LINKMAINMODU.Add(mainModule);
			
			else
				MainFrm.DTTObj.Add( (new IDVariant("invalid mainModule passed to addLink")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(1L)).intValue() );
			
			return 0;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "addLink", e);
			return -1;
		}
	}
			
	
	/**
	 * Persists the message; the queued recipients and links become child rows during the
	 * BeforeSave hook. Any exception is reported through ErrObj and returns -1.
	 */
	public int send() {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			// now save changes
			this.SaveToDB(new IDVariant(999L).intValue());
	
			return 0;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "send", e);
			return -1;
		}
	}
			
	
	/**
	 * Takes the sender either as an Utente or as a raw id, not both; a non-null utenteSender
	 * together with a non-zero idUtente is reported and returns null. With utenteSender null,
	 * idUtente is copied as given.
	 */
	public static Messaggio create(IDVariant subject, IDVariant body, Utente utenteSender, IDVariant idUtente, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			if (utenteSender!=null && idUtente.compareTo(new IDVariant(0L), true) != 0) {
				MainFrm.DTTObj.Add( (new IDVariant("you cannot pass utenteSender and idUtente both")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(1L)).intValue() );
				return null;
			}
	
			Messaggio M = null;
			// The new message gets the caller's context and runs Init before any field is set.
			M = new Messaggio(MainFrm, IMDB);
			M.Init();
			M.setIDUTENTE(utenteSender==null ? idUtente : utenteSender.getIDUTENTE());
			M.setOGGETTO(new IDVariant(subject));
			M.setTESTO(new IDVariant(body));
			
			return M;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "create", e);
			return null;
		}
	}
			
	
	public IDCollection getRecipients() {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			// Rebuilds both transient lists from the stored child rows, so recipients or links
			// queued but not yet saved are dropped from the returned list.
			populateCollections();
	
			return RECIPIENTS;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "getRecipients", e);
			return null;
		}
	}
			
	
	public IDCollection getLinks() {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			populateCollections();
	
			return LINKMAINMODU;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "getLinks", e);
			return null;
		}
	}
			
	
	/**
	 * Clears both transient lists first, so repeated calls do not pile up duplicates. It then
	 * resolves each MSGLINK row to a MainModule through its KORDAPP and IDITEM, and loads an
	 * Utente for each MSGDESTINATARI row by its IDUTENTE. Returns -1 after reporting any failure.
	 */
	private int populateCollections() {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
			LINKMAINMODU.Clear();
			RECIPIENTS.Clear();
	
			ListIterator linkIterator = null;
			linkIterator = MSGLINK1.GetLoopCollection().listIterator();
			while(linkIterator.hasNext()) {
				MSGLINK msgLink = (MSGLINK)linkIterator.next();
				MainModule mainModule = null;
				// Each link row triggers one retrieve, and each recipient row one LoadFromDB
				// below, so cost grows with the number of child rows.
				mainModule = MainModule.retrieve(msgLink.getKORDAPP(), msgLink.getIDITEM(), new IDVariant("normalAllLevels"), MainFrm, IMDB);
				LINKMAINMODU.Add(mainModule);
			}
	
			ListIterator destIterator = null;
			destIterator = MSGDESTINATA.GetLoopCollection().listIterator();
			while(destIterator.hasNext()) {
				MSGDESTINATARI msgDest = (MSGDESTINATARI)destIterator.next();
				Utente utente = null;
				utente = new Utente(MainFrm, IMDB);
				utente.setIDUTENTE(msgDest.getIDUTENTE());
				utente.LoadFromDB();
				RECIPIENTS.Add(utente);
			}
	
			return 0;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "populateCollections", e);
			return -1;
		}
	}
			
	
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
			// Runs its work only in phase 0; every other phase returns at once.
			if (!Phase.equals(new IDVariant(0L), true)) return;
			ListIterator recipientIterator = null;
			recipientIterator = RECIPIENTS.GetLoopCollection().listIterator();
			while(recipientIterator.hasNext()) {
				Utente recipient = (Utente)recipientIterator.next();
				// hasRecipient scans MSGDESTINATA, including rows added earlier in this loop. With
				// queued ids 5, 7, 5 and a stored row for 7, one row for 5 is added and both the 7
				// and the second 5 are skipped.
				if (hasRecipient(recipient.getIDUTENTE())) continue;
				MSGDESTINATARI msgDestinata = null;
				msgDestinata = MSGDESTINATARI.create(this, recipient, MainFrm, IMDB);
				MSGDESTINATA.Add(msgDestinata);
			}
	
			ListIterator linkIterator = null;
			linkIterator = LINKMAINMODU.GetLoopCollection().listIterator();
			while(linkIterator.hasNext()) {
				MainModule mainModule = (MainModule)linkIterator.next();
				MSGLINK msgLink = null;
				// The link row is built before the duplicate check because hasLink compares
				// KORDAPP and IDITEM taken from a row.
				msgLink = MSGLINK.create(this, mainModule, MainFrm, IMDB);
				if (hasLink(msgLink)) continue;
				MSGLINK1.Add(msgLink);
			}
	
			return;
		}
		catch(Exception e) {
			// Wraps any failure in an unchecked exception so the save aborts, rather than being
			// reported through ErrObj and continuing as the other methods do.
			throw new java.lang.RuntimeException("BeforeSave - " + e.getMessage(), e);
		}
	}

	/**
	 * Linear scan matching on IDUTENTE; the second argument to equals is passed as true, as in the
	 * other comparisons in this class.
	 */
	private boolean hasRecipient(IDVariant idUtente) {
		ListIterator it = MSGDESTINATA.GetLoopCollection().listIterator();
		while(it.hasNext()) {
			if (((MSGDESTINATARI)it.next()).getIDUTENTE().equals(idUtente, true)) return true;
		}
		return false;
	}

	/**
	 * Matches on both KORDAPP and IDITEM; the identity check keeps the candidate from matching
	 * itself if it is already in MSGLINK1.
	 */
	private boolean hasLink(MSGLINK msgLink) {
		ListIterator it = MSGLINK1.GetLoopCollection().listIterator();
		while(it.hasNext()) {
			MSGLINK l = (MSGLINK)it.next();
			if (l != msgLink && l.getKORDAPP().equals(msgLink.getKORDAPP(), true) && l.getIDITEM().equals(msgLink.getIDITEM(), true)) return true;
		}
		return false;
	}
			
	
	public void OnInit() {
		StringBuffer Qry = new StringBuffer();
		int ReturnStatus = 0;
		int TransCount = 0;
		
		try {
			TransCount=0;
	
			// Assigns the message id from the MSGN_ID_MESSAGGIO sequence and stamps the current
			// time. The remaining fields get "N" flags and zero ids, so NOT NULL columns are
			// filled before a save; a failure is reported through ErrObj and leaves the remaining
			// fields unset.
			setIDMESSAGGIO(Sequence.GetNextSequence(new IDVariant("MSGN_ID_MESSAGGIO"), MainFrm, IMDB));
			setDATAMESSAGGI(IDL.Now());
			setELIMINATO(new IDVariant("N"));
			setRICHIECONFER(new IDVariant("N"));
			setIDORIGINEDOC(new IDVariant(0L));
			setIDFILEDOC(new IDVariant(0L));
			setISDISCUSSION(new IDVariant("N"));
			setISCLOSEDISCU(new IDVariant("N"));
			return;
		}
		catch(Exception e) {
			MainFrm.ErrObj.ProcError("Messaggio", "OnInit", e);
		}
	}

}

/*
 * Represents one row of DOC_DOCUMENTI as a framework document object. It has nineteen indexed
 * property slots, read and written through GetPropDirect and ChangePropDirect, and three child
 * collections that hold revisions and linked documents. Its metadata is built once into a static
 * DOMDObj that every instance shares, and SetMainFrm ties each instance and its collections to a
 * web entry point and an in-memory database. Loading runs through GetMasterQuery and
 * GetValueSource, and AfterLoad then derives the extension, date and icon from the approved
 * revision that GetLastRevisione returns. The download path chains that revision, the file id,
 * extension and base-name helpers, a DocFile load and a browser redirect; WriteDocumentLog records
 * the access that getDocumentsToBeReadByUser later looks for.
 */
package ValleRio;

import NESToolbox.DevTools;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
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


//***********************************
//  DocDocumento - implementation 
//***********************************

public class DocDocumento extends MainModule implements IMainModule {

	/**
	 * Entry point kept from the first SetMainFrm call. Most methods go through it for the database
	 * object (QualibusObject), error reporting (ErrObj) and the logged user, so it must be set
	 * before they run.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database passed to SetMainFrm. It can later be replaced by one that reports a
	 * larger DBSize, and it is handed on to every child document and helper created here.
	 */
	private IMDBObj IMDB;

	/**
	 * Each accessor pair maps one property constant onto its storage slot: getters read through
	 * GetPropDirect and setters write through ChangePropDirect. The constants must stay in step
	 * with the SetProp indices in GetDOMD_DocDocumento and with the branches of SetPropByIndex.
	 */
	public IDVariant getIDDOCUMENTO() {
		return GetPropDirect(DOCDOCUMENTO_IDDOCUMENTO);
	}
	public void setIDDOCUMENTO(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDDOCUMENTO, NewValue, false);
	}

	public IDVariant getIDCARTELLA() {
		return GetPropDirect(DOCDOCUMENTO_IDCARTELLA);
	}
	public void setIDCARTELLA(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDCARTELLA, NewValue, false);
	}

	public IDVariant getIDTIPODOCUME() {
		return GetPropDirect(DOCDOCUMENTO_IDTIPODOCUME);
	}
	public void setIDTIPODOCUME(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDTIPODOCUME, NewValue, false);
	}

	public IDVariant getSTATO() {
		return GetPropDirect(DOCDOCUMENTO_STATO);
	}
	public void setSTATO(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_STATO, NewValue, false);
	}

	public IDVariant getCODDOCUMENTO() {
		return GetPropDirect(DOCDOCUMENTO_CODDOCUMENTO);
	}
	public void setCODDOCUMENTO(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_CODDOCUMENTO, NewValue, false);
	}

	public IDVariant getDESCRDOCUMEN() {
		return GetPropDirect(DOCDOCUMENTO_DESCRDOCUMEN);
	}
	public void setDESCRDOCUMEN(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_DESCRDOCUMEN, NewValue, false);
	}

	public IDVariant getMODELLO() {
		return GetPropDirect(DOCDOCUMENTO_MODELLO);
	}
	public void setMODELLO(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_MODELLO, NewValue, false);
	}

	public IDVariant getNOTE() {
		return GetPropDirect(DOCDOCUMENTO_NOTE);
	}
	public void setNOTE(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_NOTE, NewValue, false);
	}

	public IDVariant getIDUTENTEINS() {
		return GetPropDirect(DOCDOCUMENTO_IDUTENTEINS);
	}
	public void setIDUTENTEINS(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDUTENTEINS, NewValue, false);
	}

	public IDVariant getDATAINSERIME() {
		return GetPropDirect(DOCDOCUMENTO_DATAINSERIME);
	}
	public void setDATAINSERIME(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_DATAINSERIME, NewValue, false);
	}

	public IDVariant getIDUTENTEOBS() {
		return GetPropDirect(DOCDOCUMENTO_IDUTENTEOBS);
	}
	public void setIDUTENTEOBS(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDUTENTEOBS, NewValue, false);
	}

	public IDVariant getDATAOBSOLETO() {
		return GetPropDirect(DOCDOCUMENTO_DATAOBSOLETO);
	}
	public void setDATAOBSOLETO(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_DATAOBSOLETO, NewValue, false);
	}

	public IDVariant getIDTEMPLATE() {
		return GetPropDirect(DOCDOCUMENTO_IDTEMPLATE);
	}
	public void setIDTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDTEMPLATE, NewValue, false);
	}

	public IDVariant getTEMPLATE() {
		return GetPropDirect(DOCDOCUMENTO_TEMPLATE);
	}
	public void setTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_TEMPLATE, NewValue, false);
	}

	public IDVariant getIDPARETEMREM() {
		return GetPropDirect(DOCDOCUMENTO_IDPARETEMREM);
	}
	public void setIDPARETEMREM(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_IDPARETEMREM, NewValue, false);
	}

	public IDVariant getESTENSIOFILE() {
		return GetPropDirect(DOCDOCUMENTO_ESTENSIOFILE);
	}
	public void setESTENSIOFILE(IDVariant NewValue) {
		// ESTENSIOFILE, DATA and ICONADISPLAY pass true as the third ChangePropDirect argument,
		// where every other setter passes false. These three are marked Transient in the metadata
		// and are filled by AfterLoad and SetDisplayIcon, not by the master query.
		ChangePropDirect(DOCDOCUMENTO_ESTENSIOFILE, NewValue, true);
	}

	public IDVariant getDATA() {
		return GetPropDirect(DOCDOCUMENTO_DATA);
	}
	public void setDATA(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_DATA, NewValue, true);
	}

	public IDVariant getICONADISPLAY() {
		return GetPropDirect(DOCDOCUMENTO_ICONADISPLAY);
	}
	public void setICONADISPLAY(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_ICONADISPLAY, NewValue, true);
	}

	public IDVariant getREAD() {
		return GetPropDirect(DOCDOCUMENTO_READ);
	}
	public void setREAD(IDVariant NewValue) {
		ChangePropDirect(DOCDOCUMENTO_READ, NewValue, false);
	}


//** ImdbInit **
	public static void ImdbInit(IMDBObj IMDB) {
	}
	

//***********************************
// DocDocumento Constants
//***********************************

    public static int DOCDOCUMENTO_IDDOCUMENTO=1;
    /**
     * Property indices 1 to 19 are interleaved with collection indices 1 to 3. The two sets share
     * numbers but live in separate index spaces, so DOCDOCUMENTO_REVISIAPPROV and
     * DOCDOCUMENTO_IDDOCUMENTO can both be 1.
     */
    public static int DOCDOCUMENTO_IDCARTELLA=2;
    public static int DOCDOCUMENTO_IDTIPODOCUME=3;
    public static int DOCDOCUMENTO_STATO=4;
    public static int DOCDOCUMENTO_CODDOCUMENTO=5;
    public static int DOCDOCUMENTO_DESCRDOCUMEN=6;
    public static int DOCDOCUMENTO_MODELLO=7;
    public static int DOCDOCUMENTO_NOTE=8;
    public static int DOCDOCUMENTO_IDUTENTEINS=9;
    public static int DOCDOCUMENTO_DATAINSERIME=10;
    public static int DOCDOCUMENTO_IDUTENTEOBS=11;
    public static int DOCDOCUMENTO_DATAOBSOLETO=12;
    public static int DOCDOCUMENTO_IDTEMPLATE=13;
    public static int DOCDOCUMENTO_TEMPLATE=14;
    public static int DOCDOCUMENTO_IDPARETEMREM=15;
    public static int DOCDOCUMENTO_ESTENSIOFILE=16;
    public static int DOCDOCUMENTO_DATA=17;
    /**
     * Collection constants are relative, because GetCollByIndex adds BASE_COLLS. REVISIAPPROV 1
     * becomes 6, DOCCOLLEGAT1 2 becomes 7 and REVISIONS 3 becomes 8, which are the values set as
     * MDC.Index in the metadata.
     */
    public static int DOCDOCUMENTO_REVISIAPPROV = 1;
    public static int DOCDOCUMENTO_ICONADISPLAY=18;
    public static int DOCDOCUMENTO_DOCCOLLEGAT1 = 2;
    public static int DOCDOCUMENTO_READ=19;
    public static int DOCDOCUMENTO_REVISIONS = 3;

    /**
     * SetMainFrm sizes the value array as MAX_VARS + BASE_VARS, here 19 + 0 = 19 slots. Adding a
     * property means raising MAX_VARS as well as the SetNumProp count.
     */
    public static int MAX_VARS = 19;
    public static int BASE_VARS = 0;
    public static int BASE_COLLS = 5;

//***********************************
// DocDocumento Instance variables
//***********************************
	
	public IDCollection REVISIAPPROV = new IDCollection();
	/**
	 * The collections are created at construction, so GetCollByIndex and the wiring loop in
	 * SetMainFrm find objects here; SetOtherPropByIndex can swap them for other instances.
	 */
	public IDCollection DOCCOLLEGAT1 = new IDCollection();
	public IDCollection REVISIONS = new IDCollection();

//***********************************
// DocDocumento constructors
//***********************************
	
	public DocDocumento() {
        }
	/**
	 * Wires the object only when an entry point is given. The no-argument constructor leaves the
	 * value array unallocated until SetMainFrm runs.
	 */
	public DocDocumento(MyWebEntryPoint w, IMDBObj imdb) {
	    if (w != null) this.SetMainFrm(w, imdb);
	}
	public void SetMainFrm(Object mainfrm, Object imdb) {
	    // The in-memory database counts as changed when a non-null one is passed and either none
	    // is held yet or the new one reports a larger DBSize. Example: holding a DBSize of 10, a
	    // call with 12 rewires, while a call with 8 does nothing unless no entry point is set yet.
	    boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	    if ((this.MainFrm == null) || IMDBChanged) {
	    	// MainFrm is assigned only while it is null, so later calls can replace IMDB but not
	    	// MainFrm. On the first call IMDB is taken as passed, even when it is null.
	    	if (this.MainFrm == null) this.MainFrm = (MyWebEntryPoint)mainfrm;
	    	this.IMDB = (IMDBObj)imdb;
	    	// The value array is allocated and initialised once per instance, so later SetMainFrm
	    	// calls keep any property values already set.
	    	if (aVars == null) {
	    	    aVars = new IDVariant[MAX_VARS + BASE_VARS];
	    	    MyMDOInit.Initialize(this);
	    	}
	    	DOMDObj MD = GetMD();
	    	// apply to all collections
	    	IDCollection c;
                // Pushes the entry point and database into each collection index from 1 to
                // MD.GetNumColl(). GetCollByIndex resolves each index and hands any index it does
                // not own to the base class.
                for (int i=1; i<=MD.GetNumColl(); i++) {
                    c = GetCollByIndex(i);
                    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);
                }
	    	
	        // The base class receives the same objects only after this class has wired its own
	        // fields and collections.
	        super.SetMainFrm(mainfrm, imdb);
	    }
	}

//***********************************
// DocDocumento Methods
//***********************************

    public Object GetMainFrm() {
        return MainFrm;
    }
    
    /**
     * These accessors all read through MainFrm and return null, or do nothing, while no entry
     * point is set.
     */
    public IDDocHelper GetDocHelper() {
        // Return the Doc Helper if found
        if (MainFrm!=null) return MainFrm.DocHelper;
        return null;
    }
    public Object GetIMDB() {
        return IMDB;
    }
    public void RefreshUI() {
        if (MainFrm!=null) MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        if (MainFrm!=null) return MainFrm.DOModifiedList;
        return null;
    }
    
    public HashMap GetSchemaCache() {
        if (MainFrm!=null) return MainFrm.SchemaCache;
        return null;
    }

    /**
     * Open true returns the opened connection from DBO() and false returns the object from
     * GetDB(). Any exception, including one raised while MainFrm is null, falls back to the base
     * implementation.
     */
    public IDConnection GetDBObj(boolean Open) {
        try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj(Open);
        }
    }
    
    /**
     * Metadata cache shared by every instance. It is built lazily by GetDOMD_DocDocumento and,
     * once set, is not rebuilt.
     */
    private static DOMDObj MDODocDocumento;
    /**
     * Synchronized, so concurrent first callers build the metadata only once and later callers get
     * the cached object straight away. Changes made to it, as in SetPropertyConcept, affect all
     * instances.
     */
    public synchronized static DOMDObj GetDOMD_DocDocumento() {
	if (MDODocDocumento != null) return MDODocDocumento;
	MDODocDocumento = new DOMDObj();
	MDODocDocumento.ObjTag = "DocDocumento";
	MDODocDocumento.ObjGUID = "F2C4E124-4F22-4A2F-B2B0-E3987693E764";
	MDODocDocumento.UIName = "Documento";
	MDODocDocumento.Services = 0;
	MDODocDocumento.BaseProps = 0;
	// Offsets for the inherited members. Other-property indices start after 7, so the three local
	// ones are 8, 9 and 10; collection indices start after 5, matching BASE_COLLS.
	MDODocDocumento.BaseOtherProps = 7;
	MDODocDocumento.BaseColls = 5;

	// Links the inherited MainModule metadata. A failure here is ignored and BaseMD stays unset.
	try {
	    MDODocDocumento.BaseMD = MyMDOInit.GetMetaData("MainModule");
	} catch (Exception e) {}
	;
	// Table, schema prefix and sequence code that the framework uses when it builds SQL for this
	// object; DBType is passed through unchanged.
	MDODocDocumento.DBCode = "DOC_DOCUMENTI";
	MDODocDocumento.DBSchema = "QduezeronetDev..";
	MDODocDocumento.SequenceCode = "DOC_DOCUMENTI_$F";
	// The AddQuery calls that follow register existence checks as SQL, with ~~NAME~~ placeholders
	// that take property values. Their last argument groups them: 1 for the primary-key query on
	// DOC_DOCUMENTI; 3 for the tables this row points to through IDCARTELLA, IDTIPODOCUMENTO,
	// IDUTENTEINS and IDUTENTEOBS; 4 for the tables whose rows hold this ID_DOCUMENTO. In each,
	// char 167 joins a label to the column mapping.
	MDODocDocumento.DBType = 256;
  
// Adding "DocDocumenti_PK" constraint
MDODocDocumento.AddQuery("AB690DB9-A110-41D6-A857-1C5515F1C901", "DocDocumenti_PK", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
 
// Adding "DocDocumenti_FK_DOC_DOCUMENTI01" constraint
MDODocDocumento.AddQuery("962D7BE2-04B6-4D17-AF57-8C66AC44B20B", "DocDocumenti_FK_DOC_DOCUMENTI01", "select 1 from DOC_CARTELLE where ID_CARTELLA=~~IDCARTELLA~~", "DOC CARTELLE" + (char)167 + "~~!IDCARTELLA~~=~~IDCARTELLA~~", 3);
 
// Adding "DocDocumenti_FK_DOC_DOCUMENTI02" constraint
MDODocDocumento.AddQuery("ADCDEFD7-30D8-41A1-B548-1483AC8CB9C0", "DocDocumenti_FK_DOC_DOCUMENTI02", "select 1 from DOC_TIPI_DOCUMENTO where ID_TIPO_DOCUMENTO=~~IDTIPODOCUMENTO~~", "DOC TIPI DOCUMENTO" + (char)167 + "~~!IDTIPODOCUMENTO~~=~~IDTIPODOCUMENTO~~", 3);
 
// Adding "DocDocumenti_FK_DOC_DOCUMENTI03" constraint
MDODocDocumento.AddQuery("D52CB15F-F4C2-4C02-8F24-848A07B34FBC", "DocDocumenti_FK_DOC_DOCUMENTI03", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~", "Utente" + (char)167 + "~~!IDUTENTEINS~~=~~IDUTENTEINS~~", 3);
 
// Adding "DocDocumenti_FK_DOC_DOCUMENTI04" constraint
MDODocDocumento.AddQuery("58A193CF-7917-46EA-A7E6-62F4A99EE3A2", "DocDocumenti_FK_DOC_DOCUMENTI04", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEOBS~~", "Utente" + (char)167 + "~~!IDUTENTEOBS~~=~~IDUTENTEOBS~~", 3);
 
// Adding "ARTDOCUMENTI_FK_ART_DOCUMENTI02" constraint
MDODocDocumento.AddQuery("83885FAB-09F9-4C6A-96C4-E5B336A00E9A", "ARTDOCUMENTI_FK_ART_DOCUMENTI02", "select 1 from ART_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "ART DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "CESDOCUMENTI_FK_CES_DOCUMENTI02" constraint
MDODocDocumento.AddQuery("8B2BE17B-956A-4E44-9C06-B1B63F09942D", "CESDOCUMENTI_FK_CES_DOCUMENTI02", "select 1 from CES_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "CES DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "CISDOCUMENTI_FK_CIS_DOCUMENTI_ID_DOCUMENTO" constraint
MDODocDocumento.AddQuery("34554FA7-55C9-41BC-97DC-6C5914A3561F", "CISDOCUMENTI_FK_CIS_DOCUMENTI_ID_DOCUMENTO", "select 1 from CIS_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "CIS DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "DOCREVISIONI_FK_DOC_REVISIONI01" constraint
MDODocDocumento.AddQuery("3C677387-2108-4378-B613-0996AD5CC355", "DOCREVISIONI_FK_DOC_REVISIONI01", "select 1 from DOC_REVISIONI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "DOC REVISIONI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "DOCTAGS_FK_DOC_TAGS_DOC_TAGS" constraint
MDODocDocumento.AddQuery("03094E18-6B93-4E3A-8320-0363FFD7C091", "DOCTAGS_FK_DOC_TAGS_DOC_TAGS", "select 1 from DOC_TAGS where ID_DOCUMENTO=~~IDDOCUMENTO~~", "DOC TAGS" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "EventiDocCollegati_FK_EVA_DOCUMENTI_ID_DOCUMENTO" constraint
MDODocDocumento.AddQuery("CA98AC4F-F03F-4532-B764-2301AB94C6B9", "EventiDocCollegati_FK_EVA_DOCUMENTI_ID_DOCUMENTO", "select 1 from EVA_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Eventi Doc Collegato" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "ModelloEventoDocumentoCollegati_FK_EVA_TEMPL_DOCUMENTI_ID_DOCUMENTO" constraint
MDODocDocumento.AddQuery("9C38B6D3-3598-49D6-9E64-4146E4CF6617", "ModelloEventoDocumentoCollegati_FK_EVA_TEMPL_DOCUMENTI_ID_DOCUMENTO", "select 1 from EVA_TEMPL_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Modello Evento Documento Collegato" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "GCFDOCUMENTI_FK_GCF_DOCUMENTI_ID_DOCUMENTO" constraint
MDODocDocumento.AddQuery("7E75B3FE-835B-4B75-A695-2B2B8BDC1FAC", "GCFDOCUMENTI_FK_GCF_DOCUMENTI_ID_DOCUMENTO", "select 1 from GCF_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "GCF DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "MANDOCUMENTI_FK_MAN_DOCUMENTI02" constraint
MDODocDocumento.AddQuery("7571CC2E-7884-4BAC-924C-635FFC443FCF", "MANDOCUMENTI_FK_MAN_DOCUMENTI02", "select 1 from MAN_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "MAN DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "MANTIPIOPERAZIONI_FK_MAN_TIPI_OPERAZIONI_DOC_DOCUMENTI" constraint
MDODocDocumento.AddQuery("7E4E162A-4BDA-42E4-AFA7-7038D7FD14C2", "MANTIPIOPERAZIONI_FK_MAN_TIPI_OPERAZIONI_DOC_DOCUMENTI", "select 1 from MAN_TIPI_OPERAZIONI where ID_DOCUMENTO_SPREADSHEET=~~IDDOCUMENTO~~", "MAN TIPI OPERAZIONI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "MSQPROCESSIDOC_FK_MSQ_PROCESSI_DOC02" constraint
MDODocDocumento.AddQuery("A383545D-F953-4D52-A8AF-61FC586AC7F9", "MSQPROCESSIDOC_FK_MSQ_PROCESSI_DOC02", "select 1 from MSQ_PROCESSI_DOC where ID_DOCUMENTO=~~IDDOCUMENTO~~", "MSQ PROCESSI DOC" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "PERDOCUMENTI_FK_PER_DOCUMENTI_ID_DOCUMENTO" constraint
MDODocDocumento.AddQuery("7BE36B91-913F-49CF-8C44-06C005336222", "PERDOCUMENTI_FK_PER_DOCUMENTI_ID_DOCUMENTO", "select 1 from PER_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "PER DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "PRGDOCUMENTI_FK_PRG_DOCUMENTI02" constraint
MDODocDocumento.AddQuery("1091E52B-0BA0-4C09-AE60-445C83374C38", "PRGDOCUMENTI_FK_PRG_DOCUMENTI02", "select 1 from PRG_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "PRG DOCUMENTI" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
// Adding "VFOTIPOLOGIE_FK_VFO_TIPOLOGIE03" constraint
MDODocDocumento.AddQuery("FD65CF75-9990-4E2E-B4EC-D0CDE4439F87", "VFOTIPOLOGIE_FK_VFO_TIPOLOGIE03", "select 1 from VFO_TIPOLOGIE where ID_DOCUMENTO_QUEST=~~IDDOCUMENTO~~", "VFO TIPOLOGIE" + (char)167 + "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 4);
 
	DOMDProp MDP;
	// Both counts cover only the members declared here; the base metadata supplies its own.
	MDODocDocumento.SetNumProp(19); // Base not included
	MDODocDocumento.SetNumOtherProp(3); // Base not included
	
  
	// Each property block creates a DOMDProp, stores it at its slot and sets Index to the same
	// number, which must match the DOCDOCUMENTO_ constant. DataType codes are framework values
	// passed through as they stand. IDDOCUMENTO is the only PK and is not nullable.
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(1, MDP);
    MDP.Index = 1;
	MDP.ObjTag = "IDDOCUMENTO";
    MDP.Name = "IDDOCUMENTO";
	MDP.UIName = "ID DOCUMENTO";
	MDP.GUID = "B91AF4A7-FE5D-4CBA-8A05-AA0B7D62C2AF";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_DOCUMENTO";
	MDP.PK = true;
	MDP.Nullable = false;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(2, MDP);
    MDP.Index = 2;
	MDP.ObjTag = "IDCARTELLA";
    MDP.Name = "IDCARTELLA";
	MDP.UIName = "ID CARTELLA";
	MDP.GUID = "482A0A1F-EBAB-428F-9762-46DA913EEBE8";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

     DOMDLinkedDoc DOC;
	// Links IDCARTELLA to the CARTELLA document. SetLinkedProp pairs the parent key
	// CARTELLA_IDCARTELLA with this object's IDCARTELLA at position 0, and the name matches the FK
	// constraint that the matching AddQuery checks.
	DOC = new DOMDLinkedDoc("CARTELLA", 1);
	MDP.LinkedDoc = DOC;
	DOC.SetName("FK_DOC_DOCUMENTI01");
	    DOC.SetLinkedProp(0, CARTELLA.CARTELLA_IDCARTELLA, DOCDOCUMENTO_IDCARTELLA);
  
    MDP.DBCode = "ID_CARTELLA";
	MDP.FK = true;
	MDP.Nullable = false;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(3, MDP);
    MDP.Index = 3;
	MDP.ObjTag = "IDTIPODOCUME";
    MDP.Name = "IDTIPODOCUMENTO";
	MDP.UIName = "ID TIPO DOCUMENTO";
	MDP.GUID = "13E28DB2-62D5-4A89-A5D0-8D40396F5A56";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

     // Same pattern for the document type, pairing DOCTIPIDOCUM_IDTIPODOCUME with IDTIPODOCUME.
     // Name uses the long form IDTIPODOCUMENTO, which is also the placeholder written in the
     // constraint query above.
     DOC = new DOMDLinkedDoc("DOCTIPIDOCUMENTO", 1);
	MDP.LinkedDoc = DOC;
	DOC.SetName("FK_DOC_DOCUMENTI02");
	    DOC.SetLinkedProp(0, DOCTIPIDOCUMENTO.DOCTIPIDOCUM_IDTIPODOCUME, DOCDOCUMENTO_IDTIPODOCUME);
  
    MDP.DBCode = "ID_TIPO_DOCUMENTO";
	MDP.FK = true;
	MDP.Nullable = false;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(4, MDP);
    MDP.Index = 4;
	MDP.ObjTag = "STATO";
    MDP.Name = "STATO";
	MDP.UIName = "STATO";
	MDP.GUID = "688C1342-0B35-4D5F-BA05-5AD7B0595C82";
	MDP.Visible = true;
    // The domain lists label and value pairs: the active label stores "A" and the obsolete label
    // stores "O". OnInit sets "A", and isValid and both distribution queries accept only "A".
    MDP.Domain = "\"{{icon-fa-check}} Attivo\",\"A\",\"{{icon-fa-times}} obsoleto\",\"O\""; 

	MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "STATO";
	MDP.Nullable = false;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(5, MDP);
    MDP.Index = 5;
	MDP.ObjTag = "CODDOCUMENTO";
    MDP.Name = "CODDOCUMENTO";
	MDP.UIName = "Codice";
	MDP.GUID = "4A89FF8D-E3A8-449D-963B-3507A15C3899";
	MDP.Visible = true;
	MDP.DataType = 5;
    MDP.MaxLength = 80;
    MDP.vScale = 0;
    MDP.DBCode = "COD_DOCUMENTO";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(6, MDP);
    MDP.Index = 6;
	MDP.ObjTag = "DESCRDOCUMEN";
    MDP.Name = "DESCRDOCUMENTO";
	MDP.UIName = "Descrizione";
	MDP.GUID = "77A2F722-C3A2-4638-8369-F804ADAD090B";
	MDP.Visible = true;
	MDP.DataType = 5;
    MDP.MaxLength = 255;
    MDP.vScale = 0;
    MDP.DBCode = "DESCR_DOCUMENTO";
	MDP.Nullable = false;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(7, MDP);
    MDP.Index = 7;
	MDP.ObjTag = "MODELLO";
    MDP.Name = "MODELLO";
	MDP.UIName = "MODELLO";
	MDP.GUID = "B3D1A3B8-6808-41AB-974E-B1CA4AF9D7FE";
	MDP.Visible = true;
    // Yes/No domain storing "Y" or "N". HasDefault goes with InitDefaults, which sets "N".
    MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\""; 

	MDP.DataType = 12;
    MDP.MaxLength = 1;
    MDP.vScale = 0;
    MDP.DBCode = "MODELLO";
	MDP.Nullable = false;
	MDP.HasDefault = true;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(8, MDP);
    MDP.Index = 8;
	MDP.ObjTag = "NOTE";
    MDP.Name = "NOTE";
	MDP.UIName = "NOTE";
	MDP.GUID = "DF619896-E52E-4538-B20B-4BBFF84908E3";
	MDP.Visible = true;
	MDP.DataType = 9;
    MDP.MaxLength = 1073741823;
    MDP.vScale = 0;
    MDP.DBCode = "NOTE";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(9, MDP);
    MDP.Index = 9;
	MDP.ObjTag = "IDUTENTEINS";
    MDP.Name = "IDUTENTEINS";
	MDP.UIName = "Id Utente INS";
	MDP.GUID = "E17CD5BC-4A8E-43F2-925D-3194822A291D";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

     // Two links point at Utente, one for IDUTENTEINS and one for IDUTENTEOBS. Neither sets
     // Nullable false, so unlike IDCARTELLA and IDTIPODOCUME both may be empty.
     DOC = new DOMDLinkedDoc("Utente", 1);
	MDP.LinkedDoc = DOC;
	DOC.SetName("FK_DOC_DOCUMENTI03");
	    DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, DOCDOCUMENTO_IDUTENTEINS);
  
    MDP.DBCode = "ID_UTENTE_INS";
	MDP.FK = true;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(10, MDP);
    MDP.Index = 10;
	MDP.ObjTag = "DATAINSERIME";
    MDP.Name = "DATAINSERIMENTO";
	MDP.UIName = "DATA INSERIMENTO";
	MDP.GUID = "6A007023-5A03-4C05-BABB-740F8B903246";
	MDP.Visible = true;
	MDP.DataType = 8;
    MDP.MaxLength = 14;
    MDP.vScale = 0;
    MDP.DBCode = "DATA_INSERIMENTO";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(11, MDP);
    MDP.Index = 11;
	MDP.ObjTag = "IDUTENTEOBS";
    MDP.Name = "IDUTENTEOBS";
	MDP.UIName = "Id Utente OBS";
	MDP.GUID = "2A8211D0-EF76-4821-8FB2-33E6287B9D98";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

     DOC = new DOMDLinkedDoc("Utente", 1);
	MDP.LinkedDoc = DOC;
	DOC.SetName("FK_DOC_DOCUMENTI04");
	    DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, DOCDOCUMENTO_IDUTENTEOBS);
  
    MDP.DBCode = "ID_UTENTE_OBS";
	MDP.FK = true;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(12, MDP);
    MDP.Index = 12;
	MDP.ObjTag = "DATAOBSOLETO";
    MDP.Name = "DATAOBSOLETO";
	MDP.UIName = "DATA OBSOLETO";
	MDP.GUID = "DFFAC43A-E81A-454C-A30B-388391F91A8C";
	MDP.Visible = true;
	MDP.DataType = 8;
    MDP.MaxLength = 14;
    MDP.vScale = 0;
    MDP.DBCode = "DATA_OBSOLETO";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(13, MDP);
    MDP.Index = 13;
	MDP.ObjTag = "IDTEMPLATE";
    MDP.Name = "IDTEMPLATE";
	MDP.UIName = "ID TEMPLATE";
	MDP.GUID = "5E852C95-3426-45DD-B60E-63D88E36CC38";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_TEMPLATE";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(14, MDP);
    MDP.Index = 14;
	MDP.ObjTag = "TEMPLATE";
    MDP.Name = "TEMPLATE";
	MDP.UIName = "TEMPLATE";
	MDP.GUID = "19AD6E2D-3D35-459E-91EF-3B2D61A5F9F2";
	MDP.Visible = true;
	MDP.DataType = 5;
    MDP.MaxLength = 25;
    MDP.vScale = 0;
    MDP.DBCode = "TEMPLATE";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(15, MDP);
    MDP.Index = 15;
	MDP.ObjTag = "IDPARETEMREM";
    MDP.Name = "IDPARENTTEMPLATEREMOTE";
	MDP.UIName = "ID PARENT TEMPLATE REMOTE";
	MDP.GUID = "29C1CF7E-9B74-4A0B-83A8-BA879565A38A";
	MDP.Visible = true;
	MDP.DataType = 1;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(16, MDP);
    MDP.Index = 16;
	MDP.ObjTag = "ESTENSIOFILE";
    MDP.Name = "EstensioneFile";
	MDP.UIName = "Estensione File";
	MDP.GUID = "59DB7E05-A74C-48B4-9CD0-D8A5DCD097EF";
	// Transient and without a DBCode, so the master query never reads it; AfterLoad fills it from
	// the latest approved revision. The domain lists each value SetDisplayIcon can produce: "else"
	// maps to "0", "cart" is used for a missing extension and "empty" for an empty value.
	MDP.Transient = true;
	MDP.Visible = true;
    MDP.Domain = "\".pdf\",\".pdf\",\".doc\",\".doc\",\".docx\",\".docx\",\".xls\",\".xls\",\".xlsx\",\".xlsx\",\"else\",\"0\",\".rtf\",\".rtf\",\".PDF\",\".PDF\",\"cart\",\"cart\",\"empty\",\"\""; 

	MDP.DataType = 5;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(17, MDP);
    MDP.Index = 17;
	MDP.ObjTag = "DATA";
    MDP.Name = "Data";
	MDP.UIName = "Data";
	MDP.GUID = "A723A57E-44E8-451A-99BD-CA6E95B1120E";
	// Transient date. After AfterLoad it holds the approval date of the revision GetLastRevisione
	// returns; for new documents OnInit sets it to today.
	MDP.Transient = true;
	MDP.Visible = true;
	MDP.DataType = 6;
    MDP.MaxLength = 10;
    MDP.vScale = 0;

	MDP = new DOMDProp();
	// Other property 1 gets Index 8, the base offset 7 plus 1, which is the case
	// GetOtherPropByIndex maps to REVISIAPPROV. DataType 13 appears only on the three
	// collection-valued entries.
	MDODocDocumento.SetOtherProp(1, MDP);  // Array of Other Prop
    MDP.Index = 8;
	MDP.ObjTag = "REVISIAPPROV";
    MDP.Name = "RevisioniApprovate";
	MDP.UIName = "Revisioni";
	MDP.GUID = "37317F08-0513-4E60-BA51-203BC5F612A8";
	MDP.Transient = true;

	MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetProp(18, MDP);
    MDP.Index = 18;
	MDP.ObjTag = "ICONADISPLAY";
    MDP.Name = "IconaDisplay";
	MDP.UIName = "Icona Display";
	MDP.GUID = "4070AABF-1CD1-4563-A4AE-9EFD217C87B0";
	MDP.Transient = true;
	MDP.Visible = true;
    // Shares the extension domain. MaxLength 5 fits the longest values SetDisplayIcon writes,
    // ".docx" and ".xlsx", at five characters each.
    MDP.Domain = "\".pdf\",\".pdf\",\".doc\",\".doc\",\".docx\",\".docx\",\".xls\",\".xls\",\".xlsx\",\".xlsx\",\"else\",\"0\",\".rtf\",\".rtf\",\".PDF\",\".PDF\",\"cart\",\"cart\",\"empty\",\"\""; 

	MDP.DataType = 5;
    MDP.MaxLength = 5;
    MDP.vScale = 0;
  
	MDP = new DOMDProp();
	MDODocDocumento.SetOtherProp(2, MDP);  // Array of Other Prop
    MDP.Index = 9;
	MDP.ObjTag = "DOCCOLLEGAT1";
    MDP.Name = "DOCCOLLEGATI";
	MDP.UIName = "DOC COLLEGATI";
	MDP.GUID = "1E6E02C1-DA5D-480D-A7E5-DD8D0DC7B92D";
	MDP.Transient = true;

	MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
  
	MDP = new DOMDProp();
	// READ has no DBCode and is not marked Visible; its domain maps true to "-1" and false to "0".
	// In this class only getDocumentsToBeReadByUser sets it, on the documents it returns.
	MDODocDocumento.SetProp(19, MDP);
    MDP.Index = 19;
	MDP.ObjTag = "READ";
    MDP.Name = "Read";
	MDP.UIName = "Letto";
	MDP.GUID = "A87241EE-62E0-4AC6-AFB6-7E9EC13B3719";
    MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; 

	MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
  
	MDP = new DOMDProp();
	// Index 10 maps to REVISIONS. Unlike the other two collections it is not marked Transient, and
	// create adds the first revision to it.
	MDODocDocumento.SetOtherProp(3, MDP);  // Array of Other Prop
    MDP.Index = 10;
	MDP.ObjTag = "REVISIONS";
    MDP.Name = "Revisions";
	MDP.UIName = "Revisions";
	MDP.GUID = "D4BA1BFC-64DD-46E1-A9E2-B4674DDF4177";

	MDP.DataType = 13;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
  

	MDODocDocumento.SetNumColl(3); // Base not included
 
// Adding "RevisioniApprovate" sub-collection
	DOMDColl MDC;
	// RevisioniApprovate sits at Index 6, BASE_COLLS 5 plus DOCDOCUMENTO_REVISIAPPROV 1. Its PK
	// and FK lists tie each DocRevisione child to this IDDOCUMENTO, and its rows come from the
	// approved-only query in GetValueSource.
	MDC = new DOMDColl();
	MDODocDocumento.SetColl(1, MDC);
    	MDC.Index = 6;
	MDC.Name = "RevisioniApprovate";
	MDC.ChildrenName = "DocRevisione";
	MDC.Transient = true;
	MDC.PKColl.add("IDDOCUMENTO");
	MDC.FKColl.add("IDDOCUMENTO");
 
// Adding "DOCCOLLEGATI" sub-collection
	MDC = new DOMDColl();
	// DOCCOLLEGATI has no PK or FK lists. GetValueSource selects its rows by DOC_COLLEGATI.ID_DOC,
	// the column AddDocCollegati fills with this document's id.
	MDODocDocumento.SetColl(2, MDC);
    	MDC.Index = 7;
	MDC.Name = "DOCCOLLEGATI";
	MDC.ChildrenName = "DOCCOLLEGATI";
	MDC.Transient = true;
 
// Adding "Revisions" sub-collection
	MDC = new DOMDColl();
	// Revisions holds DocRevisione children keyed by IDDOCUMENTO, like RevisioniApprovate.
	// GetValueSource has no branch for it, so the base class supplies its query.
	MDODocDocumento.SetColl(3, MDC);
    	MDC.Index = 8;
	MDC.Name = "Revisions";
	MDC.ChildrenName = "DocRevisione";
	MDC.PKColl.add("IDDOCUMENTO");
	MDC.FKColl.add("IDDOCUMENTO");
 

	return MDODocDocumento;
    }

    /**
     * Returns the shared metadata, but first passes it through IOTConnector.InitMetadata with this
     * instance's entry point on every call.
     */
    public DOMDObj GetMD() {
        /* NUM_PROPS = 19 */
	DOMDObj md = GetDOMD_DocDocumento();
	IOTConnector.InitMetadata(this.GetMainFrm(), md);
	return md;
    }

    public DOMDObj GetMD(String ClassName) {
        try {
            // Looks up metadata by class name. Any failure is printed to standard error and
            // returns null, so callers must check the result.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[DocDocumento.GetMD] Exception while computing MetaData: " + e);
            return null;
        }        
    }

    public IDDocument CreateDocument(String ClassName) {
        try {
            // Tries the local factory first, then the entry point, and wires the new document to
            // this object's entry point and database. If neither factory knows the class, the call
            // on d throws and the catch returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            // If not found in LOCAL toolkit, try to get from MainFrm (which might map to other frameworks).
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[DocDocumento.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }    

    public void InitDefaults() {
    	    // Runs before the base class defaults; OnInit sets the same "N" again later.
    	    setMODELLO(new IDVariant("N"));
    	super.InitDefaults();
    }

    public void Init() throws Exception {
	// Defaults must be in place before MDOInit.Init runs the framework initialisation for this
	// object.
	InitDefaults();
	MDOInit.Init(this);
    }
    /**
     * Routes a property index to its named setter, so values set by index get the same
     * ChangePropDirect flag as direct calls. Unknown indices go to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        /* NUM_PROPS = 19 */
	if (Idx==DOCDOCUMENTO_IDDOCUMENTO) { setIDDOCUMENTO(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDCARTELLA) { setIDCARTELLA(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDTIPODOCUME) { setIDTIPODOCUME(NewValue); } else
	if (Idx==DOCDOCUMENTO_STATO) { setSTATO(NewValue); } else
	if (Idx==DOCDOCUMENTO_CODDOCUMENTO) { setCODDOCUMENTO(NewValue); } else
	if (Idx==DOCDOCUMENTO_DESCRDOCUMEN) { setDESCRDOCUMEN(NewValue); } else
	if (Idx==DOCDOCUMENTO_MODELLO) { setMODELLO(NewValue); } else
	if (Idx==DOCDOCUMENTO_NOTE) { setNOTE(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDUTENTEINS) { setIDUTENTEINS(NewValue); } else
	if (Idx==DOCDOCUMENTO_DATAINSERIME) { setDATAINSERIME(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDUTENTEOBS) { setIDUTENTEOBS(NewValue); } else
	if (Idx==DOCDOCUMENTO_DATAOBSOLETO) { setDATAOBSOLETO(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDTEMPLATE) { setIDTEMPLATE(NewValue); } else
	if (Idx==DOCDOCUMENTO_TEMPLATE) { setTEMPLATE(NewValue); } else
	if (Idx==DOCDOCUMENTO_IDPARETEMREM) { setIDPARETEMREM(NewValue); } else
	if (Idx==DOCDOCUMENTO_ESTENSIOFILE) { setESTENSIOFILE(NewValue); } else
	if (Idx==DOCDOCUMENTO_DATA) { setDATA(NewValue); } else
	if (Idx==DOCDOCUMENTO_ICONADISPLAY) { setICONADISPLAY(NewValue); } else
	if (Idx==DOCDOCUMENTO_READ) { setREAD(NewValue); } else
	super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
	// 8, 9 and 10 are the Index values given to the other properties in the metadata, not the
	// DOCDOCUMENTO_ collection constants.
	switch(Idx) {
 	    case 8: return REVISIAPPROV;
 	    case 9: return DOCCOLLEGAT1;
 	    case 10: return REVISIONS;
	    default: return super.GetOtherPropByIndex(Idx);
	}
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue) {
	switch(Idx) {
 	    case 8: REVISIAPPROV = (IDCollection)NewValue; break;
 	    case 9: DOCCOLLEGAT1 = (IDCollection)NewValue; break;
 	    case 10: REVISIONS = (IDCollection)NewValue; break;
	}
	// The base class is called for every index, including 8 to 10 after the local field has been
	// replaced. For those three, a NewValue that is not an IDCollection throws ClassCastException.
	super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
	// Example: index 7 is DOCDOCUMENTO_DOCCOLLEGAT1 2 plus BASE_COLLS 5 and returns DOCCOLLEGAT1.
	// Indices 1 to 5, and any above 8, go to the base class.
	if (Idx==DOCDOCUMENTO_REVISIAPPROV + BASE_COLLS) { return REVISIAPPROV; } else
	if (Idx==DOCDOCUMENTO_DOCCOLLEGAT1 + BASE_COLLS) { return DOCCOLLEGAT1; } else
	if (Idx==DOCDOCUMENTO_REVISIONS + BASE_COLLS) { return REVISIONS; } else
	return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        // Fills six SQL parts: the select list in SqlText[0], the from clause in [1] and empty
        // strings in [2] to [5]. GetValueSource treats [2] as the where part, where extra
        // conditions are appended, and [5] as the order by. The column aliases differ from the
        // property names, so values reach the right slots only through ColAssignment.
        StringBuffer SQL = new StringBuffer();
        SQL.append("select ");
  
        SQL.append("  A.ID_DOCUMENTO as IDDOCUMRECOR, ");
  
        SQL.append("  A.ID_CARTELLA as IDCARTERECOR, ");
  
        SQL.append("  A.ID_TIPO_DOCUMENTO as IDTIPODOCREC, ");
  
        SQL.append("  A.STATO as STATORECORD, ");
  
        SQL.append("  A.COD_DOCUMENTO as CODDOCUMRECO, ");
  
        SQL.append("  A.DESCR_DOCUMENTO as DESCDOCURECO, ");
  
        SQL.append("  A.MODELLO as MODELLRECORD, ");
  
        SQL.append("  A.NOTE as NOTERECORD, ");
  
        SQL.append("  A.ID_UTENTE_INS as IDUTENINSREC, ");
  
        SQL.append("  A.DATA_INSERIMENTO as DATAINSERECO, ");
  
        SQL.append("  A.ID_UTENTE_OBS as IDUTENOBSREC, ");
  
        SQL.append("  A.DATA_OBSOLETO as DATAOBSORECO, ");
  
        SQL.append("  A.ID_TEMPLATE as IDTEMPLRECOR, ");
  
        SQL.append("  A.TEMPLATE as TEMPLARECORD, ");
  
        SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPARTEMRERE ");
        SqlText[0] = SQL.toString();
        SQL = new StringBuffer();
        SQL.append("from ");
  
        SQL.append("  DOC_DOCUMENTI A ");
        SqlText[1] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[2] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[3] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[4] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[5] = SQL.toString();
	// Alias "A" must match the table alias in the from part and the prefixes returned by
	// GetDBExpr.
	MasterTableAlias.set(new IDVariant("A"));
  
        // ColAssignment lists property indices in the same order as the selected columns: the
        // first column feeds IDDOCUMENTO and the fifteenth feeds IDPARETEMREM. A new column needs
        // its index added at the same position; the transient properties are absent.
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDDOCUMENTO));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDCARTELLA));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDTIPODOCUME));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_STATO));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_CODDOCUMENTO));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_DESCRDOCUMEN));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_MODELLO));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_NOTE));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDUTENTEINS));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_DATAINSERIME));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDUTENTEOBS));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_DATAOBSOLETO));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDTEMPLATE));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_TEMPLATE));
  
        ColAssignment.add(new Integer(DOCDOCUMENTO_IDPARETEMREM));
    }





    // **********************************
    // * Function GetValueSource   
    // **********************************
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {	
	// The slots stay null unless Coll is one of the two collections handled here; if SqlText[0] is
	// still null afterwards, the request goes to the base class.
	String SqlText[] = new String [6];
	if (Coll == REVISIAPPROV) {
	    // Approved revisions of this document: the where part requires ID_DOCUMENTO equal to this
	    // IDDOCUMENTO and a non-null DATA_APPROVAZIONE, and the order by puts the highest
	    // NRO_REVISIONE first.
	    StringBuffer SQL = new StringBuffer();
	    SQL.append("select ");
  
	    SQL.append("  A.ID_REVISIONE as IDREVIDOCREV, ");
  
	    SQL.append("  A.ID_DOCUMENTO as IDDOCUDOCREV, ");
  
	    SQL.append("  A.NRO_REVISIONE as NROREVDOCREV, ");
  
	    SQL.append("  A.ID_DOC_FILE as IDDOCFILRERE, ");
  
	    SQL.append("  A.ESTENSIONE_FILE as ESTFILDOCREV, ");
  
	    SQL.append("  A.ID_UBICAZIONE as IDUBICDOCREV, ");
  
	    SQL.append("  A.DATA_CREAZIONE as DATCREDOCREV, ");
  
	    SQL.append("  A.DATA_VERIFICA as DATVERDOCREV, ");
  
	    SQL.append("  A.DATA_APPROVAZIONE as DATAPPDOCREV, ");
  
	    SQL.append("  A.DATA_CONSERVAZIONE as DATCONDOCREV, ");
  
	    SQL.append("  A.NOTE as NOTE1, ");
  
	    SQL.append("  A.ID_UTENTE_ESTR as IDUTEESTDORE, ");
  
	    SQL.append("  A.COMPUTER_NAME as COMNAMDOCREV, ");
  
	    SQL.append("  A.DATA_ESTRAZIONE as DATESTDOCREV, ");
  
	    SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTULMODORE, ");
  
	    SQL.append("  A.DATA_ULTIMA_MOD as DATULTMODORE, ");
  
	    SQL.append("  A.ID_FILE_ALT as IDFILALTDORE, ");
  
	    SQL.append("  A.ESTENSIONE_FILE_ALT as ESTFILALDORE, ");
  
	    SQL.append("  A.DATA_INS_FILE_ALT as DAINFIALDORE, ");
  
	    SQL.append("  A.DATA_VALIDITA as DATVALDOCREV, ");
  
	    SQL.append("  A.ID_TEMPLATE as IDTEMPDOCREV, ");
  
	    SQL.append("  A.TEMPLATE as TEMPLDOCREVI, ");
  
	    SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPATEREDORE, ");
  
	    SQL.append("  A.ID_DOC_TAGS as IDDOCTAGRERE, ");
  
	    SQL.append("  A.ESTENSIONE_FILE_TAG as ESTFILTADORE, ");
  
	    SQL.append("  A.MULT_VER as MULVERDOCREV ");
	    SqlText[0] = SQL.toString();
	    SQL = new StringBuffer();
	    SQL.append("from ");
  
	    SQL.append("  DOC_REVISIONI A ");
	    SqlText[1] = SQL.toString();
	    SQL = new StringBuffer();
	    // IDL.CSql renders the id as an SQL literal with type code 1, the code this class uses for
	    // numeric ids, using the open connection for formatting.
	    SQL.append("where (A.ID_DOCUMENTO = " + IDL.CSql(getIDDOCUMENTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
	    SQL.append("and   (NOT ((A.DATA_APPROVAZIONE IS NULL))) ");
	    SqlText[2] = SQL.toString();
	    SQL = new StringBuffer();
	    SqlText[3] = SQL.toString();
	    SQL = new StringBuffer();
	    SqlText[4] = SQL.toString();
	    SQL = new StringBuffer();
  
	    SQL.append("order by ");
  
	    SQL.append("  A.NRO_REVISIONE desc ");
	    SqlText[5] = SQL.toString();
	    // Twenty-six DocRevisione indices, in the same order as the twenty-six selected columns;
	    // the two lists must change together.
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDREVISIONE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDDOCUMENTO));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_NROREVISIONE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDDOCFILE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_ESTENSIOFILE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDUBICAZIONE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATACREAZION));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATAVERIFICA));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATAAPPROVAZ));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATACONSERVA));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_NOTE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDUTENTEESTR));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_COMPUTERNAME));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATAESTRAZIO));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDUTENULTMOD));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATAULTIMMOD));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDFILEALT));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_ESTENFILEALT));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATINSFILALT));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_DATAVALIDITA));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDTEMPLATE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_TEMPLATE));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDPARETEMREM));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_IDDOCTAGS));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_ESTENFILETAG));
  
	    ColAssignment.add(new Integer(DocRevisione.DOCREVISIONE_MULTVER));
	}
	if (Coll == DOCCOLLEGAT1) {
	    // Links owned by this document: the rows of DOC_COLLEGATI whose ID_DOC equals this id,
	    // with ID_DOCUMENTO naming the linked document. No order by is given.
	    StringBuffer SQL = new StringBuffer();
	    SQL.append("select ");
  
	    SQL.append("  A.ID_DOC as IDDOCCOLLEGA, ");
  
	    SQL.append("  A.ID_DOCUMENTO as IDDOCUDOCCOL, ");
  
	    SQL.append("  A.NOTE as NOTEDOCCOLLE ");
	    SqlText[0] = SQL.toString();
	    SQL = new StringBuffer();
	    SQL.append("from ");
  
	    SQL.append("  DOC_COLLEGATI A ");
	    SqlText[1] = SQL.toString();
	    SQL = new StringBuffer();
	    SQL.append("where (A.ID_DOC = " + IDL.CSql(getIDDOCUMENTO(), 1, MainFrm.QualibusObject.DBO()) + ") ");
	    SqlText[2] = SQL.toString();
	    SQL = new StringBuffer();
	    SqlText[3] = SQL.toString();
	    SQL = new StringBuffer();
	    SqlText[4] = SQL.toString();
	    SQL = new StringBuffer();
	    SqlText[5] = SQL.toString();
	    ColAssignment.add(new Integer(DOCCOLLEGATI.DOCCOLLEGATI_IDDOC));
  
	    ColAssignment.add(new Integer(DOCCOLLEGATI.DOCCOLLEGATI_IDDOCUMENTO));
  
	    ColAssignment.add(new Integer(DOCCOLLEGATI.DOCCOLLEGATI_NOTE));
	}
	// Neither branch matched, so the base class supplies the statement.
	if (SqlText[0] == null) {
	    super.GetValueSource(SQLStmt, ColAssignment,Coll, DummyDoc);
	    return;
	}
	StringBuffer SQL = new StringBuffer();
	// Joins the non-null parts with no separator, which is why every fragment ends in a space.
	// After the where part, DummyDoc.OnSQLQuery with type 2 may return an extra condition in
	// AddWC. That condition is prefixed with " where " when the where part is empty and with " and
	// " otherwise. Example: for DOCCOLLEGAT1 an added condition follows "where (A.ID_DOC = ...) "
	// after " and ", and the empty parts add nothing.
	for(int i = 0; i < 6; i++) {
	    if (SqlText[i] != null) {
		SQL.append(SqlText[i]);
		if (i==2) {
  		    IDVariant AddWC=new IDVariant();
		    
		    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L) , AddWC);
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
	// The finished statement is returned through SQLStmt, not as a return value.
	SQLStmt.set(new IDVariant(SQL.toString()));
    }



    // **********************************
    // * Function InternalValidate   
    // **********************************
    public void InternalValidate(int Reason, IDVariant bError) {
	    // Validation is handed entirely to the framework, which works from this object's metadata.
	    MDOInit.InternalValidate(this, Reason, bError);
    }


	//** GetDBExpr **
	public String GetDBExpr(int PropIdx) {
	
	
		// Returns the qualified column for each persisted property, using the "A" alias from
		// GetMasterQuery. Transient properties and unknown indices get "".
		if (PropIdx==DOCDOCUMENTO_IDDOCUMENTO) { return "A.ID_DOCUMENTO"; } else 
		if (PropIdx==DOCDOCUMENTO_IDCARTELLA) { return "A.ID_CARTELLA"; } else 
		if (PropIdx==DOCDOCUMENTO_IDTIPODOCUME) { return "A.ID_TIPO_DOCUMENTO"; } else 
		if (PropIdx==DOCDOCUMENTO_STATO) { return "A.STATO"; } else 
		if (PropIdx==DOCDOCUMENTO_CODDOCUMENTO) { return "A.COD_DOCUMENTO"; } else 
		if (PropIdx==DOCDOCUMENTO_DESCRDOCUMEN) { return "A.DESCR_DOCUMENTO"; } else 
		if (PropIdx==DOCDOCUMENTO_MODELLO) { return "A.MODELLO"; } else 
		if (PropIdx==DOCDOCUMENTO_NOTE) { return "A.NOTE"; } else 
		if (PropIdx==DOCDOCUMENTO_IDUTENTEINS) { return "A.ID_UTENTE_INS"; } else 
		if (PropIdx==DOCDOCUMENTO_DATAINSERIME) { return "A.DATA_INSERIMENTO"; } else 
		if (PropIdx==DOCDOCUMENTO_IDUTENTEOBS) { return "A.ID_UTENTE_OBS"; } else 
		if (PropIdx==DOCDOCUMENTO_DATAOBSOLETO) { return "A.DATA_OBSOLETO"; } else 
		if (PropIdx==DOCDOCUMENTO_IDTEMPLATE) { return "A.ID_TEMPLATE"; } else 
		if (PropIdx==DOCDOCUMENTO_TEMPLATE) { return "A.TEMPLATE"; } else 
		if (PropIdx==DOCDOCUMENTO_IDPARETEMREM) { return "A.ID_PARENT_TEMPLATE_REMOTE"; } else 
	return "";
	}


//***********************************
// Static methods and variables
//***********************************
    public static DocDocumento CreateDocDocumento() { return CreateDocDocumento(null, null); }
    /**
     * The shorter overloads pass null for the missing arguments and end in the three-argument
     * factory.
     */
    public static DocDocumento CreateDocDocumento(Object mainfrm, Object imdb) { return CreateDocDocumento(mainfrm, imdb, null); }
    public static DocDocumento CreateDocDocumento(Object mainfrm, Object imdb, Object mainfrmCF) {
        DocDocumento newobj=null;
        // With no class name registered through SetClassName, the factory just constructs this
        // class. Otherwise it delegates to the application, so a registered subclass can be built.
        if (ClassName==null)  newobj = new DocDocumento((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        else {
            // Use custom factory
            if (mainfrm==null) mainfrm = mainfrmCF;
            // With neither an entry point nor a fallback mainfrmCF, a custom class name yields
            // null.
            if (mainfrm!=null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application itself; a dotted name is
                // split at the last dot into a component namespace and a class name. Example:
                // "Comp.Sub.MyDoc" looks up component "Comp.Sub" and asks it for "MyDoc". The
                // result is cast to DocDocumento, so the registered class must extend it.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (DocDocumento)app.CreateDocument(ClassName);
                }
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (DocDocumento)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    }
                    else {
                        // A missing component is reported through the application's message
                        // object, with the class name added as a parameter, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateDocDocumento" , "Can't find component " + CompNameSpace + " while handling DocDocumento class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    /**
     * Static and shared by every caller of the factory; the setter is synchronized on the class.
     */
    public synchronized static void SetClassName(String cn) {ClassName = cn; }
    private static String ClassName=null;
    /**
     * Changes the Concept of one property in the shared metadata, so the change applies to every
     * DocDocumento. The lock is held on that single DOMDProp.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = DocDocumento.GetDOMD_DocDocumento();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }


	//** Show **
	public WebForm Show(int OpenAs) {
		// The form name comes from the metadata, and OnShow may replace it. An empty name means
		// there is no form, and null is returned.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
        } else {
            return null;
        }
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof DocDocumento;
	}

	static public String GetClassName(boolean FullName) {
		// Example: with FullName true the result is "ValleRio.DocDocumento". With FullName false
		// and Glb.ClassWithPackage true, the 8-character package name and its dot are cut off,
		// leaving "DocDocumento".
		return FullName ? DocDocumento.class.getName() : Glb.ClassWithPackage(DocDocumento.class) ? DocDocumento.class.getName().substring(DocDocumento.class.getPackage().getName().length()+1) : DocDocumento.class.getName();
	}

	/**
	 * Passes straight through to the base class.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet , IDVariant Error) { super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error); }

	// **********************************
	// * Function SetDisplayIcon
	// **********************************
	private int SetDisplayIcon() {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  IDVariant v_ESTENSIONE = null;
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Picks the icon key from the document state. If joining code and description gives "",
		  // the icon is cleared; a null extension gives "cart"; otherwise the lowercased extension
		  // is matched against six known ones and anything else gives "0". Example: ".PDF" lowers
		  // to ".pdf" and gives ".pdf", while ".txt" gives "0".
		  v_ESTENSIONE = IDL.Lower(getESTENSIOFILE());
		  //--CODICE PER CAPIRE SE IL DOC é ESISTENTE O NEW
		  if (IDL.Add(getCODDOCUMENTO(), getDESCRDOCUMEN()).equals(new IDVariant(""), true)) {
			  setICONADISPLAY(new IDVariant());
		  } else
		  if (IDL.IsNull(getESTENSIOFILE())) {
			  setICONADISPLAY(new IDVariant("cart"));
		  } else
		  	switch(1) {
		  	default:
  			  if (v_ESTENSIONE.equals(new IDVariant(".pdf"))) {
  				  setICONADISPLAY(new IDVariant(".pdf"));
  			  } else {
  			  if (v_ESTENSIONE.equals(new IDVariant(".doc"))) {
  				  setICONADISPLAY(new IDVariant(".doc"));
  			  } else {
			  if (v_ESTENSIONE.equals(new IDVariant(".docx"))) {	
				  setICONADISPLAY(new IDVariant(".docx"));
			  } else {
			  if (v_ESTENSIONE.equals(new IDVariant(".xls"))) {
				  setICONADISPLAY(new IDVariant(".xls"));
			  } else {
			  if (v_ESTENSIONE.equals(new IDVariant(".xlsx"))) {
				  setICONADISPLAY(new IDVariant(".xlsx"));
			  } else {
			  if (v_ESTENSIONE.equals(new IDVariant(".rtf"))) {
				  setICONADISPLAY(new IDVariant(".rtf"));
			  } else {
				  setICONADISPLAY(new IDVariant("0"));
			  }}}}}}
			  break;
		  }

		  // Returns 0 on success and -1 after reporting an exception through ErrObj; AfterLoad
		  // ignores the value.
		  return 0;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "SetDisplayIcon", _e);
		  return -1;
	  }
	}



	// **********************************
	// * Function OnGetName   
	// **********************************
	public void OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
		  // The display name is "code - description", for example "PRC-01 - Manuale".
		  Name.set(IDL.Add(IDL.Add(getCODDOCUMENTO(), new IDVariant(" - ")), getDESCRDOCUMEN()));
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "OnGetName", _e);
	  }
	}

	

	// **********************************
	// * Function OnGetIcon   
	// **********************************
	public void OnGetIcon(IDVariant Icon, IDVariant IconType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // ".pdf", and any value other than ".doc", gives "file.png"; an exact ".doc" leaves Icon
		  // as the caller passed it. The stored extension is compared without lowercasing.
		  switch(1) {
		  	default:
		  	 
		  	if (getESTENSIOFILE().equals(new IDVariant(".pdf"))) {
		  		 Icon.set(new IDVariant("file.png"));
		  	 } else {
		  	 if (getESTENSIOFILE().equals(new IDVariant(".doc"))) {
		  		 
		  	 } else {
		  		 Icon.set(new IDVariant("file.png"));
		  	 }}
		  	 break;
		  	}
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "OnGetIcon", _e);
	  }
	}

	

	// **********************************
	// * Event AfterLoad
	// **********************************
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
	  // Local variables
	  DocRevisione v_FOUNDREV = null;
	  IDVariant v_ISQUICLOAREQ = null;
	  DocDocumento D = null;
	  IDVariant v_ESTFILEALT = new IDVariant(0, 5);
	  IDVariant v_ESTFILE = new IDVariant(0, 5);
	  IDVariant v_DATAAPPROVAZ = new IDVariant(0, 3);
	  // RICHIAMATA QUANDO SI LEGGE IL DOCUMENTO
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // A quick load returns at once, leaving the extension, date and icon unset.
		  v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
		  if (v_ISQUICLOAREQ.booleanValue()) {
		      return;
		  }
	
		  D = this;
	      
	      // The derived values are computed only when AlreadyLoaded is false. Otherwise the
	      // current extension is kept and only the icon is refreshed.
	      if (!AlreadyLoaded.booleanValue()) {
	          
	          /* GETTING LAST FILE APPLIED TO DOC */
	          v_FOUNDREV = GetLastRevisione();
	          // With no approved revision the three locals keep their initial empty values, so the
	          // document gets an empty extension and date.
	          if (v_FOUNDREV != null) {
	        	  v_ESTFILE = v_FOUNDREV.getESTENSIOFILE();
	        	  v_ESTFILEALT = v_FOUNDREV.getESTENFILEALT();
	        	  v_DATAAPPROVAZ = v_FOUNDREV.getDATAAPPROVAZ();          }
	          // The alternative file's extension wins when it is not empty; otherwise the main
	          // file's extension is used.
	          if (v_ESTFILEALT.compareTo(new IDVariant(), true) != 0) {
                  setESTENSIOFILE(new IDVariant(v_ESTFILEALT));
              } else {
                  setESTENSIOFILE(new IDVariant(v_ESTFILE));
              }
	          setDATA(new IDVariant(v_DATAAPPROVAZ));
	      } /* END IF */
	      // Runs after the extension is set because SetDisplayIcon reads ESTENSIOFILE as well as
	      // CODDOCUMENTO and DESCRDOCUMEN.
	      SetDisplayIcon();
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "AfterLoad", _e);
	  }
	}
	


	// **********************************
	// * Event OnGetNamedPropertyDefinition
	// **********************************
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // The helper gets the first say. PERCORSO_COMPLETO is then set to DataType 5, the code
		  // used for the text properties here, which replaces whatever the helper set for that
		  // name.
		  if (MainFrm.DocHelper != null) {
			  MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		  }
		    
		  if (PropertyName.equals(new IDVariant("PERCORSO_COMPLETO"), true)) {
		          PropertyDefinition.DataType = new IDVariant(5L).intValue();
		      } 
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "OnGetNamedPropertyDefinition", _e);
	  }
	}
	

	// **********************************
	// * Event OnGetNamedPropertyValue
	// **********************************
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  IDVariant v_QUERY = null;
	  IDCachedRowSet R = null;
	  IDVariant v_PERCORCOMPLE = null;
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
		  // Computes the folder's full path with the database function dbo.sf_CreaPathCartella;
		  // FormatMessage puts IDCARTELLA in place of both |1 markers.
		  if (PropertyName.equals(new IDVariant("PERCORSO_COMPLETO"), true)) {
			  v_QUERY = IDL.FormatMessage(new IDVariant("select |1, dbo.sf_CreaPathCartella(|1) as PercorsoCompleto from DOC_CARTELLE"), getIDCARTELLA());
	    
			  MainFrm.QualibusObject.DB.MaxRows = new IDVariant(1L).intValue();
	    
			  R = MainFrm.QualibusObject.DBO().OpenRS(v_QUERY.stringValue());

			  // Exactly one row yields the path; any other count sets an empty string. For other
			  // property names PropertyValue is left untouched.
			  if ((new IDVariant(R.RecordCount())).equals(new IDVariant(1L), true)) {
				  R.MoveFirst();
				  v_PERCORCOMPLE = R.Get(new IDVariant("PercorsoCompleto").stringValue());
				  PropertyValue.set(new IDVariant(v_PERCORCOMPLE));
			  } else {
				  PropertyValue.set(new IDVariant(""));
				 }
		  }
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "OnGetNamedPropertyValue", _e);
	  }
	  return;
	}
	

	// **********************************
	// * Event OnInit
	// **********************************
	public void OnInit() {
	  // Local variables
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // Takes a fresh id from the DOCN_ID_DOCUMENTO sequence and the logged user as inserter.
		  // It then sets STATO "A", MODELLO "N", a single-space NOTE, and today's date in both
		  // DATAINSERIME and DATA.
		  setIDDOCUMENTO(Sequence.GetNextSequence(new IDVariant("DOCN_ID_DOCUMENTO"), MainFrm, IMDB));
		  setIDUTENTEINS(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
		  setSTATO(new IDVariant("A"));
		  setMODELLO(new IDVariant("N"));
		  setNOTE(new IDVariant(" "));
		  setDATAINSERIME(IDL.Today());
		  setDATA(IDL.Today());
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "OnInit", _e);
	  }
	  return;
	}

	

	// **********************************
	// * Function GetDonwloadableFileIdDocFile
	// **********************************
	public IDVariant GetDonwloadableFileIdDocFile() {
	  // Local variables
	  DocRevisione v_DOCREVISIONE = null;
	  IDVariant v_IDDOCFILE = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	      // Picks the file to download from the revision GetLastRevisione returns, in priority
	      // order: the alternative file if its id is not empty, then the tags file, then the main
	      // file. Any exception is reported and an empty variant is returned.
	      v_DOCREVISIONE = GetLastRevisione();
	      v_IDDOCFILE = new IDVariant(0, 1);
	    
	      if (v_DOCREVISIONE.getIDFILEALT().compareTo(new IDVariant(), true) != 0) { //SE è CARICO UN FILE ALTERNATIVO
	          v_IDDOCFILE = v_DOCREVISIONE.getIDFILEALT();
	      } else  if (v_DOCREVISIONE.getIDDOCTAGS().compareTo(new IDVariant(), true) != 0) {
	          // TODO - gestire ID_DOC_TAGS
	          v_IDDOCFILE = v_DOCREVISIONE.getIDDOCTAGS();
	      } else {
	          v_IDDOCFILE = v_DOCREVISIONE.getIDDOCFILE();
	      }
		  return v_IDDOCFILE;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "GetDonwloadableFileIdDocFile", _e);
		  return new IDVariant();
	  }
	}
	
	

	// **********************************
	// * Function GetDonwloadableFileExtension
	// **********************************
	public IDVariant GetDonwloadableFileExtension() {
	  // Local variables
	  DocRevisione v_DOCREVISIONE = null;
	  IDVariant v_ESTENSIOFILE = null;
	  IDVariant v_LOWEFILEEXTE = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Follows the id choice only for the alternative file: a non-empty IDFILEALT selects
		  // ESTENFILEALT, and anything else selects the main extension. With no approved revision
		  // it returns "". The value is lowercased, so ".PDF" becomes ".pdf".
		  v_DOCREVISIONE = GetLastRevisione();
		  v_ESTENSIOFILE = new IDVariant(0, 5);
		
		  if(v_DOCREVISIONE == null) {
			  return new IDVariant("");
		  }
		  
		  if (v_DOCREVISIONE.getIDFILEALT().compareTo(new IDVariant(), true) != 0) {
		      v_ESTENSIOFILE = v_DOCREVISIONE.getESTENFILEALT();
		  } else {
		    v_ESTENSIOFILE = v_DOCREVISIONE.getESTENSIOFILE();
		  }
		
		  v_LOWEFILEEXTE = IDL.Lower(v_ESTENSIOFILE);
		  return v_LOWEFILEEXTE;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "GetDonwloadableFileExtension", _e);
		  return new IDVariant();
	  }
	}
	
	

	// **********************************
	// * Function GetDownloadableFileBaseName
	// **********************************
	public IDVariant GetDownloadableFileBaseName() {
	  // Local variables
	  IDVariant v_REVISINUMBER = new IDVariant(0, 5);
	  DocRevisione v_DOCREVISIONE = null;
	  IDVariant v_FILEBASENAME = new IDVariant(0, 5);
	  IDVariant v_DESWITBADCHA = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
		
		  v_DOCREVISIONE = GetLastRevisione();
	    	
	      //compone nome del file con il suo codice
	      try {
	            // Formats the revision number with two digits, so revision 3 becomes "03"; any
	            // failure while formatting leaves "".
	            v_REVISINUMBER = IDL.Format(v_DOCREVISIONE.getNROREVISIONE(), new IDVariant("00"), MainFrm);
	        } catch (Exception formatError) {
	            v_REVISINUMBER = new IDVariant("");
	        }

	        // The code is used when it is neither empty nor null; otherwise "__" is used.
	        if (!getCODDOCUMENTO().equals(new IDVariant(""), true) && !IDL.IsNull(getCODDOCUMENTO())) {
	            v_FILEBASENAME = new IDVariant(this.getCODDOCUMENTO());
	        } else {
	            v_FILEBASENAME = new IDVariant("__");
	        }

	        if (!getDESCRDOCUMEN().equals(new IDVariant(""), true) && !IDL.IsNull(getDESCRDOCUMEN())) {
	            // When the description is neither empty nor null, it is added through
	            // Tools.Concatenate with " - " passed as the separator argument.
	            v_FILEBASENAME = Tools.Concatenate(v_FILEBASENAME, this.getDESCRDOCUMEN(), new IDVariant(" - "), MainFrm, IMDB);
	        }
	        
			// Characters unfit for file names are removed, and the result is cut to 40 characters
			// before the revision suffix is added, so the suffix is never cut. Example: code
			// "PRC01", a description and revision 3 give a base of at most 40 characters followed
			// by " - Rev. 03".
			v_DESWITBADCHA = IDL.Left(Tools.RemoveBadFileNameChars(v_FILEBASENAME, MainFrm, IMDB), new IDVariant(40L));
	        v_FILEBASENAME = IDL.Add(IDL.Add(v_DESWITBADCHA, new IDVariant(" - Rev. ")), v_REVISINUMBER);
	    return v_FILEBASENAME;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "GetDownloadableFileBaseName", _e);
		  return new IDVariant();
	  }
	}

	

	// **********************************
	// * Function GetLastRevisione
	// **********************************
	public DocRevisione GetLastRevisione() {
	  // Local variables
	  IDCollection v_APPROVEDREVS273 = new IDCollection();
	  DocRevisione v_DOCREVISIONE = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return
	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Loads at most one approved revision of this document. The filter requires a non-null
		  // DATA_APPROVAZIONE and this ID_DOCUMENTO, and MaxRows 1 keeps a single row, so which
		  // row comes back depends on the sort that SortBy requests with the negated NROREVISIONE
		  // index.
		  v_APPROVEDREVS273.MaxRows = new IDVariant(1L).intValue();
	              
		  v_APPROVEDREVS273.Clear();
		  v_APPROVEDREVS273.ClearSort();
	              
		  // This DocRevisione only serves as the loader; its own values are not used.
		  DocRevisione _doc = new DocRevisione(MainFrm, IMDB);
	      // only approved revisions of this document
	      String _sql = "(NOT ((DATA_APPROVAZIONE IS NULL))) and (ID_DOCUMENTO = " + IDL.CSql(getIDDOCUMENTO(), 1, MainFrm.QualibusObject.DBO()) + ")";
	      v_APPROVEDREVS273.SortBy(-DocRevisione.DOCREVISIONE_NROREVISIONE);
	      _doc.LoadCollectionBE(v_APPROVEDREVS273, false, 0, _sql);
	
		  v_DOCREVISIONE = null;
		  
		  // Takes the first element of the loop collection and stops. An empty collection leaves
		  // null, which isValid and ExtractDocumentToFile treat as no approved revision;
		  // exceptions are reported and also return null.
		  for (ListIterator L3 = v_APPROVEDREVS273.GetLoopCollection().listIterator();L3.hasNext();) {
	    	   DocRevisione C3_APPROVEDREVS272=(DocRevisione) L3.next();
	          {
	            v_DOCREVISIONE = C3_APPROVEDREVS272;
	            break;
	          }
	      	}
		return v_DOCREVISIONE;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "GetLastRevisione", _e);
	      return null;
	  }
	}

	

	// **********************************
	// * Function CreateDocumentfromModello
	// **********************************
	public DocDocumento CreateDocumentfromModello(IDVariant IdUtente, IDVariant IdCartella, DocDocumento ModelloDoc) {
	  // Local variables
	  DocDocumento v_DOC = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return
	
	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // Builds a copy of a model document for another folder, with a new id from the sequence,
		  // the given folder and inserting user, and the current time from IDL.Now. Type, state,
		  // code, description, note, obsolescence fields and template fields come from ModelloDoc.
		  // MODELLO is not copied and keeps the default from Init, and revisions and linked
		  // documents are not copied. Nothing in this method writes to the database.
		  v_DOC = new DocDocumento(MainFrm, IMDB);
		  v_DOC.Init();
		  
		  v_DOC.setIDDOCUMENTO(Sequence.GetNextSequence(new IDVariant("DOCN_ID_DOCUMENTO"), MainFrm, IMDB));
		  v_DOC.setIDCARTELLA(new IDVariant(IdCartella));
		  v_DOC.setIDTIPODOCUME(ModelloDoc.getIDTIPODOCUME());
		  v_DOC.setSTATO(ModelloDoc.getSTATO());
	
		  v_DOC.setCODDOCUMENTO(ModelloDoc.getCODDOCUMENTO());
		  v_DOC.setDESCRDOCUMEN(ModelloDoc.getDESCRDOCUMEN());
	
		  v_DOC.setNOTE(ModelloDoc.getNOTE());
	
		  v_DOC.setIDUTENTEINS(new IDVariant(IdUtente));
		  v_DOC.setDATAINSERIME(IDL.Now());
	
		  // TODO - following two fields- should we copy it or not?
		  DevTools.ToBeReviewed(new IDVariant("Following two fields- should we copy it or not?"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
		  // The ToBeReviewed calls run on every invocation, each before the copies it precedes.
		  v_DOC.setIDUTENTEOBS(ModelloDoc.getIDUTENTEOBS());
		  v_DOC.setDATAOBSOLETO(ModelloDoc.getDATAOBSOLETO());
	
		  // TODO - should we copy tempaltes field?
		  DevTools.ToBeReviewed(new IDVariant("Should we copy tempaltes field?"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
		  v_DOC.setIDTEMPLATE(ModelloDoc.getIDTEMPLATE());
		  v_DOC.setTEMPLATE(ModelloDoc.getTEMPLATE());
		  v_DOC.setIDPARETEMREM(ModelloDoc.getIDPARETEMREM());

		  return v_DOC;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "CreateDocumentfromModello", _e);
		  return null;
	  }
	}
	

	// **********************************
	// * Function GetDOCFILE
	// **********************************
	public DocFile GetDOCFILE() {
	  // Local variables
	  IDVariant v_KEY = null;
	  DocFile v_DOCFILES = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Loads the DocFile chosen by GetDonwloadableFileIdDocFile. A failure while setting the
		  // id or loading is caught without reporting and returns null, so null means the file
		  // could not be read.
		  v_DOCFILES = new DocFile(MainFrm, IMDB);
		  v_KEY = GetDonwloadableFileIdDocFile();
		  try {			  
	          v_DOCFILES.setIDDOCFILE(new IDVariant(v_KEY));
			  v_DOCFILES.LoadFromDB();
		  } catch(Exception _e) {
		        v_DOCFILES = null;
		    }

		  return v_DOCFILES;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "GetDOCFILE", _e);
		  return null;
	  }
	}

	

	// **********************************
	// * Function AddDocCollegati
	// **********************************
	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision) {

	  DOCCOLLEGATI v_DD = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Adds an in-memory link from this document (IDDOC) to Document (IDDOCUMENTO) and flags
		  // it as inserted; -1 is the framework's true value. Nothing here checks for an existing
		  // link; DocumentLinkAlreadyExists does that.
		  v_DD = new DOCCOLLEGATI(MainFrm, IMDB);
		  v_DD.Init();
		  
		  v_DD.setIDDOC(new IDVariant(this.getIDDOCUMENTO()));
		  v_DD.setIDDOCUMENTO(Document.getIDDOCUMENTO());
		  v_DD.set_Inserted(new IDVariant(-1L).booleanValue());
		  this.DOCCOLLEGAT1.Add(v_DD);
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "AddDocCollegati", _e);
		  return -1;
	  }
	  return 0;
	}
	


	// **********************************
	// * Function DocumentLinkAlreadyExists
	// **********************************
	public boolean DocumentLinkAlreadyExists(DocDocumento document) {
	  // Local variables
	  IDVariant v_SAMDOCLIALEX = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return
	
	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // Loads the links from the database on first use, then scans them for Document's
		  // IDDOCUMENTO.
		  if (!this.DOCCOLLEGAT1.Loaded()) {
	          LoadCollectionDirect(this.DOCCOLLEGAT1);
	      }
		  
		  v_SAMDOCLIALEX = new IDVariant(0, 1);
		  for (ListIterator L3 = this.DOCCOLLEGAT1.GetLoopCollection().listIterator();L3.hasNext();) {
			  DOCCOLLEGATI C3_DOCCOLLEGAT1=(DOCCOLLEGATI) L3.next();
	        {
	          if (C3_DOCCOLLEGAT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true)) {
	            // -1 is the framework's true value, so booleanValue returns true once a match is
	            // found.
	            v_SAMDOCLIALEX = new IDVariant(-1L);
	            break;
	          }
	        }
		  }
		  return v_SAMDOCLIALEX.booleanValue();
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "DocumentLinkAlreadyExists", _e);
		  return false;
	  }
	}

	

	// **********************************
	// * Function getDocumentsToBeReadByUser
	// **********************************
	public static IDCollection getDocumentsToBeReadByUser(Utente utente, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	  // Local variables
	  IDCachedRowSet _rs = null;
	  IDVariant v_NULLDATE = null;
	  IDCollection v_DOCUDISTOUSE = null;
	  DocDocumento _doc = null;
	  IDCachedRowSet _rs1 = null;
	  DocDocumento _doc1 = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // Builds two sets over the same joins: the documents distributed to the user, and those
		  // among them whose chosen file has no access logged by that user. A document found in
		  // the second set is marked unread.
		  v_NULLDATE = new IDVariant(0, 3);
		  v_DOCUDISTOUSE = new IDCollection();
		  v_DOCUDISTOUSE.Clear();
		  v_DOCUDISTOUSE.ClearSort();
		  
		  /* documents distributed to the user */
		  SQL = new StringBuffer();
		  SQL.append("select ");
		  SQL.append("  A.ID_DOCUMENTO as IDDOCUMENTO, ");
		  SQL.append("  A.ID_CARTELLA as IDCARTELLA, ");
		  SQL.append("  A.ID_TIPO_DOCUMENTO as IDTIPODOCUME, ");
		  SQL.append("  A.STATO as STATO, ");
		  SQL.append("  A.COD_DOCUMENTO as CODDOCUMENTO, ");
		  SQL.append("  A.DESCR_DOCUMENTO as DESCRDOCUMEN, ");
		  SQL.append("  A.MODELLO as MODELLO, ");
		  SQL.append("  A.NOTE as NOTE, ");
		  SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ");
		  SQL.append("  A.DATA_INSERIMENTO as DATAINSERIME, ");
		  SQL.append("  A.ID_UTENTE_OBS as IDUTENTEOBS, ");
		  SQL.append("  A.DATA_OBSOLETO as DATAOBSOLETO, ");
		  SQL.append("  A.ID_TEMPLATE as IDTEMPLATE, ");
		  SQL.append("  A.TEMPLATE as TEMPLATE, ");
		  SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPARETEMREM ");
		  SQL.append("from ");
		  // A document reaches the user through revision, distribution, distribution list and the
		  // employee view; the inner join on V_LAST_DISTRIBUTION keeps only lists found in that
		  // view.
		  SQL.append("(((((((DOC_DOCUMENTI A  inner join  DOC_TIPI_DOCUMENTO C on C.ID_TIPO_DOCUMENTO = A.ID_TIPO_DOCUMENTO) ");
		  SQL.append("  inner join  DOC_REVISIONI D on A.ID_DOCUMENTO = D.ID_DOCUMENTO) ");
		  SQL.append("  inner join  DOC_DISTRIBUZIONE E on D.ID_REVISIONE = E.ID_REVISIONE) ");
		  SQL.append("  inner join  DOC_LISTE_DISTRIBUZIONE G on E.ID_DISTRIBUZIONE = G.ID_DISTRIBUZIONE) ");
		  SQL.append("  left join  NGT_UTENTI F on (F.ID_UTENTE = E.ID_DISTRIBUTORE)) ");
		  SQL.append("  inner join  V_UTENTI_DIPENDENTI H on (H.ID_DIPENDENTE = G.ID_DIPENDENTE)) ");
		  SQL.append("  inner join  dbo.V_LAST_DISTRIBUTION I on (I.ID_LISTA = G.ID_LISTA)) ");
		  SQL.append("where (H.ID_UTENTE = " + IDL.CSql(utente.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
		  // Keeps revisions whose approval date is present and differs from the empty date in
		  // v_NULLDATE; the next filter keeps active documents only.
		  SQL.append("and   (ISNULL(D.DATA_APPROVAZIONE, " + IDL.CSql(v_NULLDATE, 3, MainFrm.QualibusObject.DBO()) + ") <> " + IDL.CSql(v_NULLDATE, 3, MainFrm.QualibusObject.DBO()) + ") ");
	 
		  SQL.append("and   (A.STATO = 'A') ");
		  // convert(datetime, round(convert(float, getdate()), 0, 1)) truncates the current moment
		  // to midnight, because round with a third argument of 1 drops the fraction of the day
		  // number. The conservation date must be null or exactly today, and the validity date
		  // null or today or later. Example: a validity date of yesterday excludes the row.
		  SQL.append("and   (ISNULL(D.DATA_CONSERVAZIONE, convert(datetime,round(convert(float,getdate()),0,1))) = convert(datetime,round(convert(float,getdate()),0,1))) ");
		  SQL.append("and   (ISNULL(D.DATA_VALIDITA, convert(datetime,round(convert(float,getdate()),0,1))) >= convert(datetime,round(convert(float,getdate()),0,1))) ");
	  
		  // When the set is not empty, the cursor is advanced once before LoadCollectionRS reads
		  // it; the second query is handled the same way.
		  _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
		  if (!_rs.EOF()) {
			  _rs.MoveNext();
		  }
	  
		  // A throwaway instance loads the rows into v_DOCUDISTOUSE as DocDocumento objects. Here
		  // the column aliases use the ObjTag names, unlike GetMasterQuery.
		  _doc = new DocDocumento(MainFrm, IMDB);
	      _doc.LoadCollectionRS(v_DOCUDISTOUSE, _rs, 0);
		  
		  IDCollection v_DOCUMENTSTOB = null;
		  v_DOCUMENTSTOB = new IDCollection();
		  v_DOCUMENTSTOB.Clear();
		  v_DOCUMENTSTOB.ClearSort();
		  
		  /* distributed documents with no access logged for the user */
		  SQL = new StringBuffer();
		  SQL.append("select ");
		  SQL.append("  A.ID_DOCUMENTO as IDDOCUMENTO, ");
		  SQL.append("  A.ID_CARTELLA as IDCARTELLA, ");
		  SQL.append("  A.ID_TIPO_DOCUMENTO as IDTIPODOCUME, ");
		  SQL.append("  A.STATO as STATO, ");
		  SQL.append("  A.COD_DOCUMENTO as CODDOCUMENTO, ");
		  SQL.append("  A.DESCR_DOCUMENTO as DESCRDOCUMEN, ");
		  SQL.append("  A.MODELLO as MODELLO, ");
		  SQL.append("  A.NOTE as NOTE, ");
		  SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ");
		  SQL.append("  A.DATA_INSERIMENTO as DATAINSERIME, ");
		  SQL.append("  A.ID_UTENTE_OBS as IDUTENTEOBS, ");
		  SQL.append("  A.DATA_OBSOLETO as DATAOBSOLETO, ");
		  SQL.append("  A.ID_TEMPLATE as IDTEMPLATE, ");
		  SQL.append("  A.TEMPLATE as TEMPLATE, ");
		  SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPARETEMREM ");
		  SQL.append("from ");
		  SQL.append("(((((((DOC_DOCUMENTI A  inner join  DOC_TIPI_DOCUMENTO C on C.ID_TIPO_DOCUMENTO = A.ID_TIPO_DOCUMENTO) ");
		  SQL.append("  inner join  DOC_REVISIONI D on A.ID_DOCUMENTO = D.ID_DOCUMENTO) ");
		  SQL.append("  inner join  DOC_DISTRIBUZIONE E on D.ID_REVISIONE = E.ID_REVISIONE) ");
		  SQL.append("  inner join  DOC_LISTE_DISTRIBUZIONE G on E.ID_DISTRIBUZIONE = G.ID_DISTRIBUZIONE) ");
		  SQL.append("  left join  NGT_UTENTI F on (F.ID_UTENTE = E.ID_DISTRIBUTORE)) ");
		  SQL.append("  inner join  V_UTENTI_DIPENDENTI H on (H.ID_DIPENDENTE = G.ID_DIPENDENTE)) ");
		  SQL.append("  inner join  dbo.V_LAST_DISTRIBUTION I on (I.ID_LISTA = G.ID_LISTA)) ");
		  // NOT EXISTS drops any revision that has a SW9_DOCUMENT_LOG entry by this user for the
		  // chosen file; top 1 is enough because only existence matters.
		  SQL.append("where (NOT (EXISTS(");
		  SQL.append("( ");
		  SQL.append("select top 1 ");
		  SQL.append("  B.ID_FILE ");
		  SQL.append("from ");
		  SQL.append("  SW9_DOCUMENT_LOG B ");
		  // Picks the file id in the same priority as GetDonwloadableFileIdDocFile (alternative
		  // file, then tags, then main file), which is the id WriteDocumentLog stores.
		  SQL.append("where (B.ID_FILE = ISNULL(ISNULL(D.ID_FILE_ALT, D.ID_DOC_TAGS), D.ID_DOC_FILE)) ");
		  SQL.append("and   (B.ID_UTENTE = " + IDL.CSql(utente.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
		  SQL.append(")");
		  SQL.append("))) ");
		  // The remaining filters repeat those of the first query, so the second set is a subset
		  // of the first.
		  SQL.append("and   (H.ID_UTENTE = " + IDL.CSql(utente.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
		  SQL.append("and   (ISNULL(D.DATA_APPROVAZIONE, " + IDL.CSql(v_NULLDATE, 3, MainFrm.QualibusObject.DBO()) + ") <> " + IDL.CSql(v_NULLDATE, 3, MainFrm.QualibusObject.DBO()) + ") ");
		  SQL.append("and   (A.STATO = 'A') ");
		  SQL.append("and   (ISNULL(D.DATA_CONSERVAZIONE, convert(datetime,round(convert(float,getdate()),0,1))) = convert(datetime,round(convert(float,getdate()),0,1))) ");
		  SQL.append("and   (ISNULL(D.DATA_VALIDITA, convert(datetime,round(convert(float,getdate()),0,1))) >= convert(datetime,round(convert(float,getdate()),0,1))) ");
	   
		  _rs1 = MainFrm.QualibusObject.DBO().OpenRS(SQL);
		  if (!_rs1.EOF()) {
			  _rs1.MoveNext();
		  }
	  
		  _doc1 = new DocDocumento(MainFrm, IMDB);
	      _doc1.LoadCollectionRS(v_DOCUMENTSTOB, _rs1, 0);
	    
		  
	      // A nested scan whose cost grows with the product of the two set sizes. Example:
	      // distributed ids {10, 11, 12} with {11} unlogged give READ true for 10 and 12 and false
	      // for 11.
	      for (ListIterator L2 = v_DOCUDISTOUSE.GetLoopCollection().listIterator();L2.hasNext();) {
	    	  DocDocumento C2_DOCUDISTOUSE=(DocDocumento) L2.next();
		       {
		          IDVariant v_MATCHFOUND = new IDVariant(0, 1);
		          for (ListIterator L3 = v_DOCUMENTSTOB.GetLoopCollection().listIterator();L3.hasNext();) {
		        	  DocDocumento C3_DOCUMENTSTOB=(DocDocumento) L3.next();
		        	  if (C2_DOCUDISTOUSE.getIDDOCUMENTO().equals(C3_DOCUMENTSTOB.getIDDOCUMENTO(), true)) {
		        		  v_MATCHFOUND = new IDVariant(-1L);
		        		  break;
		        	  }
		          }
		          C2_DOCUDISTOUSE.setREAD(new IDVariant(!v_MATCHFOUND.booleanValue()));
		          // Records the current state, READ included, as the object's original state.
		          C2_DOCUDISTOUSE.SetOriginal();
		        }
	      }
	      
	      // Exceptions are reported and return null, so callers must handle null as well as an
	      // empty collection.
	      return v_DOCUDISTOUSE;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "getDocumentsToBeReadByUser", _e);
		  return null;
	  }
	}
	

	// **********************************
	// * Function ExtractDocumentToFile
	// **********************************
	private IDVariant ExtractDocumentToFile(IDVariant Filepath) {
	  // Local variables
	  DocRevisione v_DOCREVISIONE = null;
	  IDVariant v_FILEEXTENSIO = null;
	  IDVariant v_FILEBASENAME = null;
	  IDVariant v_DOWNFILENAME = null;
	  IDVariant v_DOWNLOAERROR = null;
	  DocFile v_DOCFILES = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;

		  // Filepath is cleared first and filled only when the result code is 0. Code 4 means no
		  // approved revision, 1 a null extension and 2 a DocFile that failed to load; other
		  // values come from GetPathOfDownloadableDOCFILE. GetFileDownloadbleFilePath turns the
		  // codes into messages.
		  Filepath.set(new IDVariant(""));
		  v_DOWNLOAERROR = new IDVariant(0L);
		  v_FILEEXTENSIO = new IDVariant(0, 5);
		  v_FILEBASENAME = new IDVariant(0, 5);
		  v_DOCREVISIONE = null;
		
		  if (this == null) {
		    return new IDVariant(3L);
		  }
		
		  // GetLastRevisione runs again inside each helper called below, so one extraction runs
		  // the revision query several times.
		  v_DOCREVISIONE = GetLastRevisione();
		  if (v_DOCREVISIONE == null) {
		    return new IDVariant(4L);
		  }
		
		  v_FILEEXTENSIO = GetDonwloadableFileExtension();
		  v_FILEBASENAME = GetDownloadableFileBaseName();
		  // A null extension returns code 1, which the caller reports as "Documento cartaceo".
		  if (IDL.IsNull(v_FILEEXTENSIO)) {
		    return new IDVariant(1L);
		  }
		  
	      v_DOCFILES = new DocFile(MainFrm, IMDB);
	      v_DOCFILES.setIDDOCFILE(GetDonwloadableFileIdDocFile());	      
	      try {			  
	          // A load failure returns 2 without reporting through ErrObj.
	          v_DOCFILES.LoadFromDB();
		  } catch(Exception e) {
			  return new IDVariant(2L);
		    }
		  
	      v_DOWNFILENAME = new IDVariant(0, 5);
		  // GetPathOfDownloadableDOCFILE fills v_DOWNLOAERROR through its argument, and that value
		  // becomes this method's result.
		  v_DOWNFILENAME = v_DOCFILES.GetPathOfDownloadableDOCFILE(v_FILEEXTENSIO, v_FILEBASENAME, v_DOWNLOAERROR);
		        if (v_DOWNLOAERROR.equals(new IDVariant(0L), true))
		          Filepath.set(new IDVariant(v_DOWNFILENAME));

		  return v_DOWNLOAERROR;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "ExtractDocumentToFile", _e);
		  return new IDVariant();
	  }
	}
	

	// **********************************
	// * Function WriteDocumentLog
	// **********************************
	public int WriteDocumentLog() {

	  // Local variables
	  IDVariant v_IDDOCFILE = null;

	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return
	
	  // BLOCK - implementation
	  try {
		  TransCount = 0;
		  
		  // Records one access to the chosen file. The row holds the file id, the logged user,
		  // origin 0, the program name, the Windows user and computer name from row 0 of the
		  // user-parameter table in IMDB, the logged user name as DB_USER, the server's GETDATE()
		  // and ACCESS_OP '-1'. CSql type 1 formats ids and 0 formats text.
		  v_IDDOCFILE = GetDonwloadableFileIdDocFile();
		  
		  SQL = new StringBuffer();
		  SQL.append("insert into SW9_DOCUMENT_LOG ");
		  SQL.append("( ");
		  SQL.append("  ID_FILE, ");
		  SQL.append("  ID_UTENTE, ");
		  SQL.append("  ID_ORIGINE, ");
		  SQL.append("  PGM_NAME, ");
		  SQL.append("  WIN_USER, ");
		  SQL.append("  DB_USER, ");
		  SQL.append("  COMPUTER_NAME, ");
		  SQL.append("  ACCESS_DATE, ");
		  SQL.append("  ACCESS_OP ");
		  SQL.append(") ");
		  SQL.append("values ");
		  SQL.append("( ");
		  SQL.append("  " + IDL.CSql(v_IDDOCFILE, 1, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  " + IDL.CSql(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  0, ");
		  SQL.append("  " + IDL.CSql(MainFrm.MainFrm.QAPPWEB.getNAME(), 0, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  " + IDL.CSql(IMDB.Value(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_WINUSEPARAME, 0), 0, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  " + IDL.CSql(MainFrm.MainFrm.LOGGEDUSER.getUSERNAME(), 0, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  " + IDL.CSql(IMDB.Value(IMDBDef1.TBL_TBLUSERPARAM, IMDBDef1.FLD_TBLUSERPARAM_COMPUTPARAME, 0), 0, MainFrm.QualibusObject.DBO()) + ", ");
		  SQL.append("  GETDATE(), ");
		  SQL.append("  '-1' ");
		  SQL.append(") ");
		  // Runs at once on the open connection. A failure is reported and returns -1; success
		  // returns 0.
		  MainFrm.QualibusObject.DBO().Execute(SQL);
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "WriteDocumentLog", _e);
		  return -1;
	  }
	  return 0;
	}
	
	

	// **********************************
	// * Function GetFileDownloadbleFilePath
	// **********************************

	public IDVariant GetFileDownloadbleFilePath(IDVariant errorMessage) {
	   
	    IDVariant v_DOWNFILEPATH = null;
	    IDVariant v_DOWNLOAERROR = null;
	    IDVariant v_ERRORMESSAGE = null;
	    StringBuffer SQL = new StringBuffer();
	    int TransCount = 0;
	    int ReturnStatus = 0;

	    try {
	        TransCount = 0;
	        v_DOWNFILEPATH = new IDVariant(0, 5);
	        v_DOWNLOAERROR = new IDVariant(0, 1);
	        v_ERRORMESSAGE = new IDVariant(0, 5);
	        
	        // On code 0 the browser is sent to the path in a new window (-1 read as true) with no
	        // window features, and the path is returned. Any other code returns "" together with a
	        // message.
	        v_DOWNLOAERROR = ExtractDocumentToFile(v_DOWNFILEPATH);
	        if (v_DOWNLOAERROR.equals(new IDVariant(0L), true)) {
	            errorMessage.set(new IDVariant(""));
	            MainFrm.set_RedirectTo(v_DOWNFILEPATH);
	            MainFrm.set_RedirectNewWindow(new IDVariant(-1L).booleanValue());
	            MainFrm.set_RedirectFeatures(new IDVariant(""));
	        } else {
	        	v_DOWNFILEPATH = new IDVariant("");
	            // Maps codes to messages: 1 paper document, 2 a problem with the file content, 3
	            // document not initialised, 4 no approved revisions, anything else unknown error.
	            switch(v_DOWNLOAERROR.intValue()) {
	                case 1:
	                    v_ERRORMESSAGE = new IDVariant("Documento cartaceo");
	                    break;
	                case 2:
	                    v_ERRORMESSAGE = new IDVariant("Problema con il contenuto del file");
	                    break;
	                case 3:
	                    v_ERRORMESSAGE = new IDVariant("Il documento che si sta cercando di scaricare non è inizializzato correttamente");
	                    break;
	                case 4:
	                    v_ERRORMESSAGE = new IDVariant("Il documento non ha revisioni approvate");
	                    break;
	                default:
	                    v_ERRORMESSAGE = new IDVariant("Errore sconosciuto");
	                    break;
	                
	            }
	        }

	        // A non-empty message gets ", impossibile scaricare." appended; for example code 4
	        // gives "Il documento non ha revisioni approvate, impossibile scaricare.".
	        errorMessage.set((v_ERRORMESSAGE.compareTo(new IDVariant(""), true) != 0) ? IDL.Add(v_ERRORMESSAGE, new IDVariant(", impossibile scaricare.")) : new IDVariant(""));
	        return v_DOWNFILEPATH;
	    } catch (Exception _e) {
	        MainFrm.ErrObj.ProcError("DocDocumento", "GetFileDownloadbleFilePath", _e);
	        return new IDVariant();
	    }
	}


	// **********************************
	// * Function openInBrowser
	// **********************************
	public int openInBrowser(IDVariant openInNewWindow, IDVariant errorMessage) {
		StringBuffer SQL = new StringBuffer();
		IDVariant v_FILEPATH = null;
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// GetFileDownloadbleFilePath already sets a new-window redirect on success. When the
			// returned path exists on disk, the redirect is set again with the caller's
			// openInNewWindow choice and the access is logged. A failed download also returns 0,
			// with the reason in errorMessage.
			v_FILEPATH = GetFileDownloadbleFilePath(errorMessage);

			//TODO - check that file was already saved in web dir
			if (VBFiles.FileExists(v_FILEPATH)) {
				MainFrm.set_RedirectTo(v_FILEPATH);
				MainFrm.set_RedirectNewWindow(openInNewWindow.booleanValue());
				MainFrm.set_RedirectFeatures(new IDVariant(""));

				// The log row is written only when the file exists, so a failed download leaves no
				// access record and getDocumentsToBeReadByUser still reports the document as
				// unread.
				WriteDocumentLog();
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("DocDocumento", "openInBrowser", _e);
			return -1;
		}

		return 0;
	}

	

	// **********************************
	// * Function isValid
	// **********************************
	public boolean isValid() {
	  // Local Variables
	  IDVariant v_VALIDTODAY = null;
	  IDVariant v_ISACTIVE = null;
	  IDVariant v_RESULT = null;
	  StringBuffer SQL = new StringBuffer();
	  DocRevisione v_DR = null;
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  /*
		   * COND1: document is valid today
		   * COND2: document is active
		   */
		  
		  v_DR = GetLastRevisione();
		  
		  // No approved revision means the document is not valid.
		  if (v_DR == null) return new IDVariant(0L).booleanValue();
		  
		  // A null validity date is replaced by today and so passes. Example: a validity date of
		  // yesterday fails, while today or later passes.
		  v_VALIDTODAY = new IDVariant(IDL.NullValue(v_DR.getDATAVALIDITA(), IDL.Today()).compareTo(IDL.Today(), true) >= 0);
		  // Active means STATO "A", and both conditions must hold for the result to be true.
		  v_ISACTIVE = new IDVariant(getSTATO().equals(new IDVariant("A"), true));
	
		  v_RESULT = new IDVariant(v_VALIDTODAY.booleanValue() && v_ISACTIVE.booleanValue());
		  return v_RESULT.booleanValue();
		  
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "isValid", _e);
		  return false;
	  }
	}
	
	

	// **********************************
	// * Function isVisibleTo
	// **********************************
	public boolean isVisibleTo(Utente user) {
	  StringBuffer SQL = new StringBuffer();
	  /*
	   * COND1: user has specific permission to view this document
	   * COND2: the document is public and user has permission to view public documents
	   */
	  IDVariant v_CANREAD = new IDVariant(0, 5);

	  IDVariant v_VPRIPERNGTPR = new IDVariant(0, 5);
	  IDVariant v_PERS1IDOCUME = null;
	  IDVariant v_CANREADINFOL = null;
	  IDVariant v_VISIBLE = null;
	  IDCachedRowSet QV = null;

	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	      // Reads the permission flag L from DOC_PERMESSI for this document's folder and the given
	      // user.
	      SQL = new StringBuffer();
	      SQL.append("select ");
	      SQL.append("  A.L as LDOCPERMESSI ");
	      SQL.append("from ");
	      SQL.append("  DOC_PERMESSI A ");
	      SQL.append("where (A.ID_CARTELLA = " + IDL.CSql(getIDCARTELLA(), 1, MainFrm.QualibusObject.DBO()) + ") ");
	      SQL.append("and   (A.ID_UTENTE = " + IDL.CSql(user.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
	      QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
	      if(!QV.EOF()) {
	    	  QV.MoveNext();
	      }
	      // The flag is read only when a row remains after the single advance; otherwise v_CANREAD
	      // keeps its empty initial value and counts as not "Y".
	      if(!QV.EOF()) {
	    	  v_CANREAD = QV.Get("LDOCPERMESSI", 5);
	      }
	      QV.Close();

		  // The document is visible when the folder flag is "Y" or user.hasPers1() is true; either
		  // one is enough.
		  v_VPRIPERNGTPR = new IDVariant(user.hasPers1() ? "Y" : "N");
		  v_PERS1IDOCUME = new IDVariant(v_VPRIPERNGTPR.equals(new IDVariant("Y"), true));
	      v_CANREADINFOL = new IDVariant(v_CANREAD.equals(new IDVariant("Y"), true));
	      v_VISIBLE = new IDVariant(v_CANREADINFOL.booleanValue() || v_PERS1IDOCUME.booleanValue());
		  return v_VISIBLE.booleanValue();
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "isVisibleTo", _e);
		  return false;
	  }
	}
	
	

	// **********************************
	// * Function create
	// **********************************
	public static DocDocumento create(IDVariant filePath, IDVariant descriptionOfDocumento, IDVariant codDocumento, DOCTIPIDOCUMENTO documentType, IDVariant idCartella, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	  // Local variables
	  DocDocumento v_DOCUMENT = null;
	  DocRevisione v_DR = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
	
		  // Builds a new document with type, description, folder and code. Its first revision
		  // comes from filePath through DocRevisione.createRevision, with 0 as the second
		  // argument, and goes into REVISIONS. This method's own code saves nothing, and any
		  // exception is reported and returns null.
		  v_DOCUMENT = new DocDocumento(MainFrm, IMDB);
		  v_DOCUMENT.Init();
		
		  v_DOCUMENT.setIDTIPODOCUME(documentType.getIDTIPODOCUME());
		  v_DOCUMENT.setDESCRDOCUMEN(new IDVariant(descriptionOfDocumento));
		  v_DOCUMENT.setIDCARTELLA(new IDVariant(idCartella));
		
		  v_DOCUMENT.setCODDOCUMENTO(new IDVariant(codDocumento));
		
		  v_DR = DocRevisione.createRevision(filePath, new IDVariant(0L), v_DOCUMENT, MainFrm, IMDB);
		
		  v_DOCUMENT.REVISIONS.Add(v_DR);
		
		  return v_DOCUMENT;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "create", _e);
		  return null;
	  }
	}
	
	

	// **********************************
	// * Function getFromDB
	// **********************************
	public static DocDocumento getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	  // Local variables
	  DocDocumento D = null;
	  StringBuffer SQL = new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0; //-- Normal return

	  // BLOCK - implementation
	  try {
		  TransCount = 0;
		  // Loads through the generic MainModule.retrieve with kind 12, the value getKordApp
		  // returns, and casts the result to DocDocumento.
		  D = (DocDocumento)MainModule.retrieve(new IDVariant(12L), mainId, loadingMode, MainFrm, IMDB);
		  return D;
	  } catch (Exception _e) {
		  MainFrm.ErrObj.ProcError("DocDocumento", "getFromDB", _e);
		  return null;
	  }
	}


    // **********************************
    // * Function getMainID 
    // **********************************
    public IDVariant getMainID () {
        // Local Variables
        IDVariant v_RESULT = null;
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0; //-- Normal return
    
        // BLOCK - implementation
        try {
            TransCount = 0;

            // The main id is the document id, IDDOCUMENTO.
            v_RESULT = getIDDOCUMENTO();

            return v_RESULT;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("DocDocumento", "getMainID", _e);
            return new IDVariant();
        }
    }
    
    

    // **********************************
    // * Function getTypeID 
    // **********************************
    public IDVariant getTypeID () {
        // Local Variables
        IDVariant v_RESULT = null;
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0; //-- Normal return
    
        // BLOCK - implementation
        try {
            TransCount = 0;

            // The type id is IDTIPODOCUME.
            v_RESULT = getIDTIPODOCUME();
            
            return v_RESULT;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("DocDocumento", "getTypeID", _e);
            return new IDVariant();
        }
    }
    
    

    // **********************************
    // * Function getKordApp
    // **********************************
    public IDVariant getKordApp() {
        // Local Variables
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0; //-- Normal return
    
        // BLOCK - implementation
        try {
            TransCount = 0;
            // 12 is the kind value that getFromDB also passes to MainModule.retrieve for this
            // class.
            return new IDVariant(12L);
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("DocDocumento", "getKordApp", _e);
            return new IDVariant();
        }
    }

    // **********************************
    // * Function getDescription
    // **********************************
    public IDVariant getDescription() {
        // Local Variables
        IDVariant v_RESULT = null;
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0; //-- Normal return
    
        // BLOCK - implementation
        try {
            TransCount = 0;
            // Returns DESCRDOCUMEN alone, not the "code - description" name built by OnGetName.
            v_RESULT = getDESCRDOCUMEN();
            return v_RESULT;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("DocDocumento", "getDescription", _e);
            return new IDVariant();
        }
    }
}

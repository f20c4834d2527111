/*
 * Defines a memo record: each instance holds the 44 properties of one DIS_PROMEMORIA row plus a
 * RisorseMemo collection of RisorsaMemo resource rows. GetDOMD_Memo builds one metadata object on
 * first use and all instances share it; it maps property indexes to columns, domains, lookup
 * queries and linked documents, so the MEMO_ constants, SetPropByIndex, GetDBExpr and the column
 * list in GetMasterQuery must stay in step with it. A memo must be attached to an application
 * frame and in-memory database through SetMainFrm before its event handlers and database helpers
 * run, because the connection, error reporting and logged user all come from that frame. New memos
 * are filled by OnInit and Initialize. A new memo takes its key from the DIS_ID_PROMEMORIA
 * sequence row in BeforeSave, and AfterSave advances that row. Named-property hooks expose
 * computed values such as duration, description and creation details.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Extends the document base class; the overrides below give it this record's metadata, property
 * access by index, SQL text and save-time hooks.
 */
public class Memo extends IDDocument


{

    /**
     * Application frame this memo is attached to. SetMainFrm assigns it once, and from then on it
     * supplies the database connection, error reporting, the logged user and the document helper.
     * While it is null, the frame-based getters return null.
     */
    private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database handle. Unlike MainFrm, SetMainFrm replaces it whenever it receives a
	 * handle with a larger DBSize. It is passed on to the collection and to any document created
	 * from this memo.
	 */
	private com.progamma.IMDBObj IMDB;

	/**
	 * Each accessor pair reads or writes one slot of the base document's property storage, using
	 * that property's MEMO_ index constant. A property's getter, setter, constant and metadata
	 * entry must therefore use the same number; for example, getLABELCOLOR reads slot 3, which
	 * GetDOMD_Memo describes as LABEL_COLOR.
	 */
	public com.progamma.IDVariant getIDPROMEMORIA() { return GetPropDirect(Memo  .MEMO_IDPROMEMORIA);}
	public void setIDPROMEMORIA(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDPROMEMORIA,NewValue,false);}
	public com.progamma.IDVariant getDESCRPROMEMO() { return GetPropDirect(Memo  .MEMO_DESCRPROMEMO);}
	public void setDESCRPROMEMO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DESCRPROMEMO,NewValue,false);}
	public com.progamma.IDVariant getLABELCOLOR() { return GetPropDirect(Memo  .MEMO_LABELCOLOR);}
	public void setLABELCOLOR(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_LABELCOLOR,NewValue,false);}
	public com.progamma.IDVariant getDATAINIZPROM() { return GetPropDirect(Memo  .MEMO_DATAINIZPROM);}
	public void setDATAINIZPROM(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DATAINIZPROM,NewValue,false);}
	public com.progamma.IDVariant getDATAFINEPROM() { return GetPropDirect(Memo  .MEMO_DATAFINEPROM);}
	public void setDATAFINEPROM(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DATAFINEPROM,NewValue,false);}
	public com.progamma.IDVariant getMESSAGE() { return GetPropDirect(Memo  .MEMO_MESSAGE);}
	public void setMESSAGE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_MESSAGE,NewValue,false);}
	public com.progamma.IDVariant getPROFID() { return GetPropDirect(Memo  .MEMO_PROFID);}
	public void setPROFID(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_PROFID,NewValue,false);}
	public com.progamma.IDVariant getIDITEM() { return GetPropDirect(Memo  .MEMO_IDITEM);}
	public void setIDITEM(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDITEM,NewValue,false);}
	public com.progamma.IDVariant getRISERVATO() { return GetPropDirect(Memo  .MEMO_RISERVATO);}
	public void setRISERVATO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_RISERVATO,NewValue,false);}
	public com.progamma.IDVariant getLOCATION() { return GetPropDirect(Memo  .MEMO_LOCATION);}
	public void setLOCATION(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_LOCATION,NewValue,false);}
	public com.progamma.IDVariant getACTUALFINISH() { return GetPropDirect(Memo  .MEMO_ACTUALFINISH);}
	public void setACTUALFINISH(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ACTUALFINISH,NewValue,false);}
	public com.progamma.IDVariant getACTUALSTART() { return GetPropDirect(Memo  .MEMO_ACTUALSTART);}
	public void setACTUALSTART(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ACTUALSTART,NewValue,false);}
	public com.progamma.IDVariant getPARENTID() { return GetPropDirect(Memo  .MEMO_PARENTID);}
	public void setPARENTID(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_PARENTID,NewValue,false);}
	public com.progamma.IDVariant getRESOURCEID() { return GetPropDirect(Memo  .MEMO_RESOURCEID);}
	public void setRESOURCEID(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_RESOURCEID,NewValue,false);}
	public com.progamma.IDVariant getSTATE() { return GetPropDirect(Memo  .MEMO_STATE);}
	public void setSTATE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_STATE,NewValue,false);}
	public com.progamma.IDVariant getOPTIONSDISP() { return GetPropDirect(Memo  .MEMO_OPTIONSDISP);}
	public void setOPTIONSDISP(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_OPTIONSDISP,NewValue,false);}
	public com.progamma.IDVariant getEVENTTYPDISP() { return GetPropDirect(Memo  .MEMO_EVENTTYPDISP);}
	public void setEVENTTYPDISP(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_EVENTTYPDISP,NewValue,false);}
	public com.progamma.IDVariant getKORDAPP() { return GetPropDirect(Memo  .MEMO_KORDAPP);}
	public void setKORDAPP(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_KORDAPP,NewValue,false);}
	public com.progamma.IDVariant getIDUTENTEINS() { return GetPropDirect(Memo  .MEMO_IDUTENTEINS);}
	public void setIDUTENTEINS(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDUTENTEINS,NewValue,false);}
	public com.progamma.IDVariant getDATAINS() { return GetPropDirect(Memo  .MEMO_DATAINS);}
	public void setDATAINS(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DATAINS,NewValue,false);}
	public com.progamma.IDVariant getIDUTENULTMOD() { return GetPropDirect(Memo  .MEMO_IDUTENULTMOD);}
	public void setIDUTENULTMOD(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDUTENULTMOD,NewValue,false);}
	public com.progamma.IDVariant getDATAULTIMMOD() { return GetPropDirect(Memo  .MEMO_DATAULTIMMOD);}
	public void setDATAULTIMMOD(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DATAULTIMMOD,NewValue,false);}
	public com.progamma.IDVariant getOLDID() { return GetPropDirect(Memo  .MEMO_OLDID);}
	public void setOLDID(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_OLDID,NewValue,false);}
	public com.progamma.IDVariant getIDTIPOPROMEM() { return GetPropDirect(Memo  .MEMO_IDTIPOPROMEM);}
	public void setIDTIPOPROMEM(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDTIPOPROMEM,NewValue,false);}
	public com.progamma.IDVariant getIDSTATOPROME() { return GetPropDirect(Memo  .MEMO_IDSTATOPROME);}
	public void setIDSTATOPROME(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDSTATOPROME,NewValue,false);}
	public com.progamma.IDVariant getPROMEMGRUPPO() { return GetPropDirect(Memo  .MEMO_PROMEMGRUPPO);}
	public void setPROMEMGRUPPO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_PROMEMGRUPPO,NewValue,false);}
	public com.progamma.IDVariant getASFPRIDINTER() { return GetPropDirect(Memo  .MEMO_ASFPRIDINTER);}
	public void setASFPRIDINTER(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPRIDINTER,NewValue,false);}
	public com.progamma.IDVariant getASFPRIDFASE() { return GetPropDirect(Memo  .MEMO_ASFPRIDFASE);}
	public void setASFPRIDFASE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPRIDFASE,NewValue,false);}
	public com.progamma.IDVariant getASFCFIDCONTA() { return GetPropDirect(Memo  .MEMO_ASFCFIDCONTA);}
	public void setASFCFIDCONTA(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFCFIDCONTA,NewValue,false);}
	public com.progamma.IDVariant getASFPVIDAMBIT() { return GetPropDirect(Memo  .MEMO_ASFPVIDAMBIT);}
	public void setASFPVIDAMBIT(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPVIDAMBIT,NewValue,false);}
	public com.progamma.IDVariant getASFPVIDARTIC() { return GetPropDirect(Memo  .MEMO_ASFPVIDARTIC);}
	public void setASFPVIDARTIC(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPVIDARTIC,NewValue,false);}
	public com.progamma.IDVariant getASFPVLUOGEVE() { return GetPropDirect(Memo  .MEMO_ASFPVLUOGEVE);}
	public void setASFPVLUOGEVE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPVLUOGEVE,NewValue,false);}
	public com.progamma.IDVariant getASFPVDESCRIS() { return GetPropDirect(Memo  .MEMO_ASFPVDESCRIS);}
	public void setASFPVDESCRIS(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ASFPVDESCRIS,NewValue,false);}
	public com.progamma.IDVariant getORARIOINIZIO() { return GetPropDirect(Memo  .MEMO_ORARIOINIZIO);}
	public void setORARIOINIZIO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ORARIOINIZIO,NewValue,false);}
	public com.progamma.IDVariant getORARIOFINE() { return GetPropDirect(Memo  .MEMO_ORARIOFINE);}
	public void setORARIOFINE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ORARIOFINE,NewValue,false);}
	public com.progamma.IDVariant getIDESECUTORE() { return GetPropDirect(Memo  .MEMO_IDESECUTORE);}
	public void setIDESECUTORE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDESECUTORE,NewValue,false);}
	public com.progamma.IDVariant getIDUTENTCHIUS() { return GetPropDirect(Memo  .MEMO_IDUTENTCHIUS);}
	public void setIDUTENTCHIUS(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_IDUTENTCHIUS,NewValue,false);}
	public com.progamma.IDVariant getDATACHIUSURA() { return GetPropDirect(Memo  .MEMO_DATACHIUSURA);}
	public void setDATACHIUSURA(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_DATACHIUSURA,NewValue,false);}
	public com.progamma.IDVariant getNOTECHIUSURA() { return GetPropDirect(Memo  .MEMO_NOTECHIUSURA);}
	public void setNOTECHIUSURA(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_NOTECHIUSURA,NewValue,false);}
	public com.progamma.IDVariant getESITO() { return GetPropDirect(Memo  .MEMO_ESITO);}
	public void setESITO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_ESITO,NewValue,false);}
	public com.progamma.IDVariant getRECCUREINDEX() { return GetPropDirect(Memo  .MEMO_RECCUREINDEX);}
	public void setRECCUREINDEX(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_RECCUREINDEX,NewValue,false);}
	public com.progamma.IDVariant getRECCURENINFO() { return GetPropDirect(Memo  .MEMO_RECCURENINFO);}
	public void setRECCURENINFO(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_RECCURENINFO,NewValue,false);}
	public com.progamma.IDVariant getREMINDERDATE() { return GetPropDirect(Memo  .MEMO_REMINDERDATE);}
	public void setREMINDERDATE(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_REMINDERDATE,NewValue,false);}
	public com.progamma.IDVariant getREMMINBEFSTA() { return GetPropDirect(Memo  .MEMO_REMMINBEFSTA);}
	public void setREMMINBEFSTA(com.progamma.IDVariant NewValue) { ChangePropDirect(Memo  .MEMO_REMMINBEFSTA,NewValue,false);}
	public static void ImdbInit(com.progamma.IMDBObj IMDB)
	{
	}
	
    /**
     * Leaves the frame and in-memory database unset, so SetMainFrm must be called before anything
     * that reaches the database or the logged user.
     */
    public Memo() { }

    /**
     * Attaches only when a frame is given, so new Memo(null, imdb) ignores imdb and acts like the
     * no-argument constructor.
     */
    public Memo(MyWebEntryPoint mainFrm, com.progamma.IMDBObj imdb) { 
        
        if (mainFrm!=null) SetMainFrm(mainFrm, imdb); 
        
    }
    
  
    /**
     * Attaches the memo to a frame and in-memory database and may be called more than once. The
     * first call stores the frame. Later calls change only IMDB, and only when the new handle
     * reports a larger DBSize: with a stored size of 10, a call with 12 swaps the handle, while 8
     * or a null handle changes nothing.
     */
    public void SetMainFrm(Object mainfrm, Object imdb) {

            // True when a handle is supplied and either none is stored yet or the new one is
            // strictly larger; equal sizes count as unchanged.
            boolean IMDBChanged = imdb != null && (IMDB == null || ((com.progamma.IMDBObj) imdb).DBSize() > IMDB.DBSize());

            if (MainFrm == null || IMDBChanged) {

                // Keeps only the first frame; a different frame passed later is not stored here,
                // though the base class still receives it below.
                if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;

                // Assigned whenever this block runs, so if the first call passes a null handle,
                // null is stored.
                IMDB = (com.progamma.IMDBObj) imdb;

                // The value array is created once per instance with MAX_VARS + BASE_VARS slots (44
                // + 0), and MyMDOInit.Initialize runs only then, so repeated calls keep the stored
                // values.
                if (aVars == null) {
                    aVars = new IDVariant[MAX_VARS + BASE_VARS];
                    MyMDOInit.Initialize(this);
               }
               
               
               // GetMD also passes the frame to InitMetadata before the collections are walked.
               com.progamma.doc.DOMDObj MD=GetMD();
               
                // Set MainFrm to Collections
                for (int i = 1; i <= MD.GetNumColl(); i++) {
                    // Collections are numbered from 1 up to the metadata count, which is 1, so
                    // this reaches RISORSEMEMO. The collection gets the stored frame rather than
                    // the argument, together with the handle just supplied.
                    IDCollection c = GetCollByIndex(i);
                    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);
               }

               // The base class is updated last, after this class's fields and collection already
               // refer to the current frame and handle.
               super.SetMainFrm(mainfrm, imdb);
         }
    }

    public Object GetMainFrm() {

            return MainFrm;

    }    

    /**
     * Returns the frame's shared helper, or null while the memo is unattached; AfterSQLQuery and
     * OnGetNamedPropertyDefinition forward to the same helper.
     */
    public IDDocHelper GetDocHelper() {

            if (MainFrm != null) return MainFrm.DocHelper;
            return null;

    }

    public Object GetIMDB() {

            return IMDB;

    }

    /**
     * Only raises the frame's refresh flag; nothing happens when the memo is unattached.
     */
    public void RefreshUI() {

            if (MainFrm != null) MainFrm.set_RefreshUI(true);

    }

    /**
     * Returns the frame's list rather than a copy, so memos attached to the same frame share one
     * list; null when unattached.
     */
    public LinkedList GetModifiedList() {

            if (MainFrm != null) return MainFrm.DOModifiedList;
            return null;

    }

    /**
     * Same pattern for the frame's schema cache: it is shared per frame, and null is returned
     * before attachment.
     */
    public HashMap GetSchemaCache() {

            if (MainFrm != null) return MainFrm.SchemaCache;
            return null;

    }

    /**
     * Open selects the frame's DBO() connection, otherwise GetDB(). Any exception, including the
     * NullPointerException raised while MainFrm is still null, makes it fall back to the base
     * class connection.
     */
    public IDConnection GetDBObj(boolean Open) {

            try {
               return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
            }
            catch (Exception e) {
               return super.GetDBObj(Open);
            }

    }

	/**
	 * Name of a replacement class for the CreateMemo factory. While it is null, the factory
	 * constructs Memo directly; otherwise it asks the application, or a component, to build a
	 * document with this name.
	 */
	private static String ClassName = null;
     /**
      * Property indexes 1 to 44. Each must equal the Index and SetProp position in GetDOMD_Memo
      * and the branch in SetPropByIndex and GetDBExpr, because all of them look properties up by
      * this number.
      */
     public static int MEMO_IDPROMEMORIA=1;
     public static int MEMO_DESCRPROMEMO=2;
     public static int MEMO_LABELCOLOR=3;
     public static int MEMO_DATAINIZPROM=4;
     public static int MEMO_DATAFINEPROM=5;
     public static int MEMO_MESSAGE=6;
     public static int MEMO_PROFID=7;
     public static int MEMO_IDITEM=8;
     public static int MEMO_RISERVATO=9;
     public static int MEMO_LOCATION=10;
     public static int MEMO_ACTUALFINISH=11;
     public static int MEMO_ACTUALSTART=12;
     public static int MEMO_PARENTID=13;
     public static int MEMO_RESOURCEID=14;
     public static int MEMO_STATE=15;
     public static int MEMO_OPTIONSDISP=16;
     public static int MEMO_EVENTTYPDISP=17;
     public static int MEMO_KORDAPP=18;
     public static int MEMO_IDUTENTEINS=19;
     public static int MEMO_DATAINS=20;
     public static int MEMO_IDUTENULTMOD=21;
     public static int MEMO_DATAULTIMMOD=22;
     public static int MEMO_OLDID=23;
     public static int MEMO_IDTIPOPROMEM=24;
     public static int MEMO_IDSTATOPROME=25;
     public static int MEMO_PROMEMGRUPPO=26;
     public static int MEMO_ASFPRIDINTER=27;
     public static int MEMO_ASFPRIDFASE=28;
     public static int MEMO_ASFCFIDCONTA=29;
     public static int MEMO_ASFPVIDAMBIT=30;
     public static int MEMO_ASFPVIDARTIC=31;
     public static int MEMO_ASFPVLUOGEVE=32;
     public static int MEMO_ASFPVDESCRIS=33;
     public static int MEMO_ORARIOINIZIO=34;
     public static int MEMO_ORARIOFINE=35;
     public static int MEMO_IDESECUTORE=36;
     public static int MEMO_IDUTENTCHIUS=37;
     public static int MEMO_DATACHIUSURA=38;
     public static int MEMO_NOTECHIUSURA=39;
     public static int MEMO_ESITO=40;
     public static int MEMO_RECCUREINDEX=41;
     public static int MEMO_RECCURENINFO=42;
     public static int MEMO_REMINDERDATE=43;
     public static int MEMO_REMMINBEFSTA=44;
     /**
      * Belongs to a separate numbering for other properties and collections, so its value 1 does
      * not clash with MEMO_IDPROMEMORIA.
      */
     public static int MEMO_RISORSEMEMO=1;
    
    /**
     * Number of property slots, matching SetNumProp(44). SetMainFrm sizes the value array from
     * MAX_VARS + BASE_VARS, so adding a property means raising this value as well.
     */
    public static int MAX_VARS = 44;
    public static int BASE_VARS = 0;
    /**
     * Offset added to collection indexes in GetCollByIndex; with 0, RisorseMemo is collection 1.
     */
    public static int BASE_COLLS =0;
 
    /**
     * Child rows for this memo, exposed as other property 1 and collection 1. BeforeSave deletes
     * its members along with the memo, and CreateDefaultResource adds to it.
     */
    public IDCollection RISORSEMEMO=new IDCollection();
    
    
    // Collections:
    //1 - RisorseMemo
    
    private static com.progamma.doc.DOMDObj MDOMemo;
    
    /**
     * Builds the metadata on the first call and returns the same object afterwards. The method is
     * synchronized, so threads racing on the first call cannot build two copies. Everything set
     * here is shared by all Memo instances, which is why SetPropertyConcept locks the property it
     * changes.
     */
    public static synchronized com.progamma.doc.DOMDObj GetDOMD_Memo() {
    
       if (MDOMemo!=null) return MDOMemo;
    
       MDOMemo=new com.progamma.doc.DOMDObj();

       // Identity of the document and its binding to the DIS_PROMEMORIA table and the
       // DIS_PROMEMORIA_$F sequence code.
       MDOMemo.ObjTag="Memo";
       MDOMemo.ObjGUID="B9006CEE-57B1-47F5-8BFB-18B4F958BA78";
       MDOMemo.UIName="Memo";
       MDOMemo.Services=0;
       MDOMemo.BaseProps=0;
       MDOMemo.BaseOtherProps=0;
       MDOMemo.BaseColls=0;
       MDOMemo.DBCode="DIS_PROMEMORIA";
       MDOMemo.DBSchema="QduezeronetDev..";
       MDOMemo.SequenceCode="DIS_PROMEMORIA_$F";
       MDOMemo.DBType = 256;        


       // Registers queries against this and related tables. Their placeholders match the property
       // Name rather than the ObjTag: ~~IDTIPOPROMEMORIA~~ below refers to property 24, whose
       // ObjTag is IDTIPOPROMEM, so renaming a Name means editing these strings too. The key check
       // carries 1 as its last argument, the lookups into referenced tables carry 3, and the
       // child-table check carries 4.
       MDOMemo.AddQuery("C58BEC3C-3648-4D90-AD57-55BAA526FB6B",
       		"Promemoria_PK",
       		"select 1"+
       		" from DIS_PROMEMORIA"+
       		" where ID_PROMEMORIA=~~IDPROMEMORIA~~",
       		"~~!IDPROMEMORIA~~=~~IDPROMEMORIA~~",
       		1);
       
       // The suffix of each lookup name matches the name of a linked-document entry where one
       // exists, e.g. FK_DIS_PROMEMORIA06 here and on property 19. Lookups 01 and 02 back
       // properties 24 and 25, which carry the FK flag but no linked document.
       MDOMemo.AddQuery("197523B6-6D4F-4CCA-A76F-EA516E5265EF",
       		"Promemoria_FK_DIS_PROMEMORIA01",
       		"select 1"+
       		" from DIS_TIPI_PROMEMORIA"+
       		" where ID_TIPO_PROMEMORIA=~~IDTIPOPROMEMORIA~~",
       		"DIS TIPI PROMEMORIA§~~!IDTIPOPROMEMORIA~~=~~IDTIPOPROMEMORIA~~",
       		3);          
       		 
       MDOMemo.AddQuery("860A5BC5-CECC-4F26-B17D-5B6C0E327FC2",
          		"Promemoria_FK_DIS_PROMEMORIA02",
          		"select 1"+
          		" from DIS_STATI_PROMEMORIA"+
          		" where ID_STATO_PROMEMORIA=~~IDSTATOPROMEMORIA~~",
          		"DIS STATI PROMEMORIA§~~!IDSTATOPROMEMORIA~~=~~IDSTATOPROMEMORIA~~",
          		3);  
          		

       MDOMemo.AddQuery("72D0FB33-685E-497F-9F1E-C031DC075482",
             "Promemoria_FK_DIS_PROMEMORIA03",
             "select 1"+
             " from PRG_FASI"+
             " where ID_FASE=~~ASFPRIDFASE~~",
             "PRG FASI§~~!ASFPRIDFASE~~=~~ASFPRIDFASE~~",
             3);             
       
       MDOMemo.AddQuery("274B6641-9328-4715-B33B-0665D3653F9D",
    		   "Promemoria_FK_DIS_PROMEMORIA04",
    		   "select 1"+
    		   " from PRG_INTERFACCE"+
    		   " where ID_INTERF=~~ASFPRIDINTERF~~",
    		   "PRG INTERFACCE§~~!ASFPRIDINTERF~~=~~ASFPRIDINTERF~~",
    		   3);         
       
       MDOMemo.AddQuery("8AB4AC46-23D5-47FE-8E50-C62F46255B63",
    		   "Promemoria_FK_DIS_PROMEMORIA05",
    		   "select 1"+
    		   " from GCF_CONTATTI"+
    		   " where ID_CONTATTO=~~ASFCFIDCONTATTO~~",
    		   "GCF CONTATTI§~~!ASFCFIDCONTATTO~~=~~ASFCFIDCONTATTO~~",
    		   3);          
       
       // Lookups 06 to 08 all check NGT_UTENTI, one for each user column: the inserting user, the
       // last modifier and the closing user.
       MDOMemo.AddQuery("5E20B41B-5AC9-43D5-A0FA-B160381156D0",
               "Promemoria_FK_DIS_PROMEMORIA06",
               "select 1"+
               " from NGT_UTENTI"+
               " where ID_UTENTE=~~IDUTENTEINS~~",
               "Utente§~~!IDUTENTEINS~~=~~IDUTENTEINS~~",
               3);              
       
       MDOMemo.AddQuery("FF81F34C-5703-4D31-85BE-C61FA101C33D",
    		   "Promemoria_FK_DIS_PROMEMORIA07",
    		   "select 1"+
    		   " from NGT_UTENTI"+
    		   " where ID_UTENTE=~~IDUTENTEULTMOD~~",
    		   "Utente§~~!IDUTENTEULTMOD~~=~~IDUTENTEULTMOD~~",
    		   3);        
       
       MDOMemo.AddQuery("3D79A751-5574-4DD2-8CF1-188F440A3669",
    		   "Promemoria_FK_DIS_PROMEMORIA08",
    		   "select 1"+
    		   " from NGT_UTENTI"+
    		   " where ID_UTENTE=~~IDUTENTECHIUSURA~~",
    		   "Utente§~~!IDUTENTECHIUSURA~~=~~IDUTENTECHIUSURA~~",
    		   3);                
       
       // Checks MEM_RESOURCES, the table behind the RisorseMemo collection, for rows that carry
       // this memo's key.
       MDOMemo.AddQuery("6ABB945C-541A-4A82-A1DC-1565B1ADC99C",
                     "RisorseMemo_FK_MEMO_RESPONSIBLE_DIS_PROMEMORIA",
                     "select 1 from MEM_RESOURCES where ID_PROMEMORIA=~~IDPROMEMORIA~~",
                     "Risorsa Memo§~~!IDPROMEMORIA~~=~~IDPROMEMORIA~~",
                     4);         

      // Must equal the highest property index set below and MAX_VARS; the single other property is
      // the RisorseMemo collection.
      MDOMemo.SetNumProp(44) ;
      MDOMemo.SetNumOtherProp(1) ;
      com.progamma.doc.DOMDProp MDP ;
      com.progamma.doc.DOMDLinkedDoc DOC ;
 
      // Property 1 is the key. It is flagged PK and not nullable, and it is the column used by the
      // key query and the collection link.
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(1,MDP) ;
      MDP.Index=1;
      MDP.ObjTag="IDPROMEMORIA";
      MDP.Name="IDPROMEMORIA";
      MDP.UIName="ID PROMEMORIA";
      MDP.GUID="EAE3D9F3-8FCD-45C8-A793-3A7297D15CED";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ID_PROMEMORIA";
      MDP.PK=true ;
      MDP.Nullable=false ;

      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(2,MDP) ;
      MDP.Index=2;
      MDP.ObjTag="DESCRPROMEMO";
      MDP.Name="DESCRPROMEMORIA";
      MDP.UIName="DESCR PROMEMORIA";
      MDP.GUID="E040E36B-E9EB-4004-A7D9-9722E70BC927";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=9;
      MDP.MaxLength=1073741823;
      MDP.vScale=0;
      MDP.DBCode="DESCR_PROMEMORIA";

      // Domain strings list a display label and a stored value in alternating pairs. The first
      // pair maps Nessuno to 536870912, the same value OnInit assigns and OnValidate restores.
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(3,MDP) ;
      MDP.Index=3;
      MDP.ObjTag="LABELCOLOR";
      MDP.Name="LABELCOLOR";
      MDP.UIName="LABEL COLOR";
      MDP.GUID="49CD2425-5DDF-4905-AE78-DA932DD78DF4";
      MDP.Visible=true ;
      MDP.Domain="\"Nessuno\",\"536870912\",\"Importante\",\"8689404\",\"Affari\",\"14982788\",\"Personale\",\"6610596\",\"Ferie\",\"13952740\",\"Deve assistere\",\"7649020\",\"Viaggio richiesto\",\"16051844\",\"Preparazione fabbisogni\",\"8703700\"";
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="LABEL_COLOR";
                         
      // DATAINIZPROM shares its DataType and MaxLength with DATAFINEPROM, DATAINS, DATAULTIMMOD,
      // DATACHIUSURA and REMINDERDATE.
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(4,MDP) ;
      MDP.Index=4;
      MDP.ObjTag="DATAINIZPROM";
      MDP.Name="DATAINIZIOPROMEMORIA";
      MDP.UIName="DATA INIZIO PROMEMORIA";
      MDP.GUID="5CF07CB7-B98A-4538-BB8F-6E4B735AC5E6";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="DATA_INIZIO_PROMEMORIA";
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(5,MDP) ;
      MDP.Index=5;
      MDP.ObjTag="DATAFINEPROM";
      MDP.Name="DATAFINEPROMEMORIA";
      MDP.UIName="DATA FINE PROMEMORIA";
      MDP.GUID="C15AD592-BB7B-4D64-90B0-9EB05442FA5E";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="DATA_FINE_PROMEMORIA";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(6,MDP) ;
      MDP.Index=6;
      MDP.ObjTag="MESSAGE";
      MDP.Name="MESSAGE";
      MDP.UIName="MESSAGE";
      MDP.GUID="17A1AE95-50CD-44D7-A84B-52DD812AE6EE";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=5;
      MDP.MaxLength=1000;
      MDP.vScale=0;
      MDP.DBCode="MESSAGE";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(7,MDP) ;
      MDP.Index=7;
      MDP.ObjTag="PROFID";
      MDP.Name="PROFID";
      MDP.UIName="PROF ID";
      MDP.GUID="CF800D0E-83C3-4982-8BF0-FD1AAB193574";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="PROF_ID";
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(8,MDP) ;
      MDP.Index=8;
      MDP.ObjTag="IDITEM";
      MDP.Name="IDITEM";
      MDP.UIName="ID ITEM";
      MDP.GUID="FFD24E08-3D4E-4013-A1E2-8C1E3FA14A18";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(9,MDP) ;
      MDP.Index=9;
      MDP.ObjTag="RISERVATO";
      MDP.Name="RISERVATO";
      MDP.UIName="RISERVATO";
      MDP.GUID="061821FF-5E8C-40DC-85F6-A41592876147";
      MDP.Visible=true ;
      // Label/value pairs limit the column to Y or N. The column is non-nullable with a default,
      // which InitDefaults supplies as N.
      MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
      MDP.Group="Campi Memo";
      MDP.DataType=12;
      MDP.MaxLength=1;
      MDP.vScale=0;
      MDP.DBCode="RISERVATO";
      MDP.Nullable=false ;
      MDP.HasDefault=true ;
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(10,MDP) ;
      MDP.Index=10;
      MDP.ObjTag="LOCATION";
      MDP.Name="LOCATION";
      MDP.UIName="LOCATION";
      MDP.GUID="40197323-44D0-493A-8652-247FDE5BF054";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=5;
      MDP.MaxLength=255;
      MDP.vScale=0;
      MDP.DBCode="LOCATION";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(11,MDP) ;
      MDP.Index=11;
      MDP.ObjTag="ACTUALFINISH";
      MDP.Name="ACTUALFINISH";
      MDP.UIName="ACTUAL FINISH";
      MDP.GUID="CC278B30-F808-48B4-85D4-7A3A46E699A3";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ACTUAL_FINISH";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(12,MDP) ;
      MDP.Index=12;
      MDP.ObjTag="ACTUALSTART";
      MDP.Name="ACTUALSTART";
      MDP.UIName="ACTUAL START";
      MDP.GUID="2A21909F-9138-4FBF-9F33-2A9E98CA5575";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ACTUAL_START";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(13,MDP) ;
      MDP.Index=13;
      MDP.ObjTag="PARENTID";
      MDP.Name="PARENTID";
      MDP.UIName="PARENT ID";
      MDP.GUID="F200E621-D23B-470E-8A06-C5840AA5C3C0";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="PARENT_ID";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(14,MDP) ;
      MDP.Index=14;
      MDP.ObjTag="RESOURCEID";
      MDP.Name="RESOURCEID";
      MDP.UIName="RESOURCE ID";
      MDP.GUID="C6DDB6D5-6583-432B-ACEF-838A8775DCFE";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=10;
      MDP.MaxLength=9999;
      MDP.vScale=0;
      MDP.DBCode="RESOURCE_ID";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(15,MDP) ;
      MDP.Index=15;
      MDP.ObjTag="STATE";
      MDP.Name="STATE";
      MDP.UIName="STATE";
      MDP.GUID="14B4700B-9804-408B-BDD6-5580515640CA";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="STATE";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(16,MDP) ;
      MDP.Index=16;
      MDP.ObjTag="OPTIONSDISP";
      MDP.Name="OPTIONSDISP";
      MDP.UIName="OPTIONS DISP";
      MDP.GUID="AD39EA76-F940-44AA-A265-FE257447946F";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="OPTIONS_DISP";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(17,MDP) ;
      MDP.Index=17;
      MDP.ObjTag="EVENTTYPDISP";
      MDP.Name="EVENTTYPEDISP";
      MDP.UIName="EVENTTYPE DISP";
      MDP.GUID="8A3D1BF0-29E6-4302-93F5-D6F07AB1B188";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="EVENTTYPE_DISP";
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(18,MDP) ;
      MDP.Index=18;
      MDP.ObjTag="KORDAPP";
      MDP.Name="KORDAPP";
      MDP.UIName="KORD APP";
      MDP.GUID="7F268117-8C92-4840-BB14-FD16C6CDF52F";
      MDP.Visible=true ;
      // Pairs each label with a numeric code. The code 43, paired with Calendar, is the one OnInit
      // assigns and the one GetMasterQuery and GetUserMemo filter on.
      MDP.Domain="\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\",\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\",\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\",\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\",\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\",\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Nuova Costante\",\"0\",\"Registrazione Progetti\",\"40\"";
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="KORD_APP";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(19,MDP) ;
      MDP.Index=19;
      MDP.ObjTag="IDUTENTEINS";
      MDP.Name="IDUTENTEINS";
      MDP.UIName="Id Utente INS";
      MDP.GUID="0D2C67B9-99CC-4519-9F41-DF401C038372";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Links this column to the Utente document. SetLinkedProp pairs the user's ID property with
      // this memo's property 19, and the name ties the link to the lookup query with the same
      // suffix.
      DOC = new com.progamma.doc.DOMDLinkedDoc("Utente",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA06") ;
      DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE,MEMO_IDUTENTEINS) ;  
      MDP.DBCode="ID_UTENTE_INS";
      MDP.FK=true ;
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(20,MDP) ;
      MDP.Index=20;
      MDP.ObjTag="DATAINS";
      MDP.Name="DATAINS";
      MDP.UIName="DATA INS";
      MDP.GUID="9954F523-4003-49AA-9950-4DF5F01C398A";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="DATA_INS";
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(21,MDP) ;
      MDP.Index=21;
      MDP.ObjTag="IDUTENULTMOD";
      MDP.Name="IDUTENTEULTMOD";
      MDP.UIName="Id Utente ULT MOD";
      MDP.GUID="B3CC10B0-0B7A-40B4-8AC1-748168F0FA3A";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Same link to Utente for the last-modifier column, property 21, under the 07 suffix.
      DOC = new com.progamma.doc.DOMDLinkedDoc("Utente",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA07") ;
      DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE,MEMO_IDUTENULTMOD) ;  
      MDP.DBCode="ID_UTENTE_ULT_MOD";
      MDP.FK=true ;
                         
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(22,MDP) ;
      MDP.Index=22;
      MDP.ObjTag="DATAULTIMMOD";
      MDP.Name="DATAULTIMAMOD";
      MDP.UIName="DATA ULTIMA MOD";
      MDP.GUID="076FFB44-140A-481F-A624-AF15E3C6F332";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="DATA_ULTIMA_MOD";
                               
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(23,MDP) ;
      MDP.Index=23;
      MDP.ObjTag="OLDID";
      MDP.Name="OLDID";
      MDP.UIName="OLD ID";
      MDP.GUID="D2A46D69-8B4C-4B9D-97C8-4FAF7648A9E7";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="OLD_ID";
                               
      // Carries the FK flag like the linked columns but has no linked document; the 01 lookup
      // query is the only reference to its target table in this class.
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(24,MDP) ;
      MDP.Index=24;
      MDP.ObjTag="IDTIPOPROMEM";
      MDP.Name="IDTIPOPROMEMORIA";
      MDP.UIName="ID TIPO PROMEMORIA";
      MDP.GUID="B55A1920-18F0-4CA0-8A4F-B47493E776F6";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ID_TIPO_PROMEMORIA";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(25,MDP) ;
      MDP.Index=25;
      MDP.ObjTag="IDSTATOPROME";
      MDP.Name="IDSTATOPROMEMORIA";
      MDP.UIName="ID STATO PROMEMORIA";
      MDP.GUID="96816F6E-E987-443F-A09C-6387957BD26F";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ID_STATO_PROMEMORIA";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(26,MDP) ;
      MDP.Index=26;
      MDP.ObjTag="PROMEMGRUPPO";
      MDP.Name="PROMEMORIAGRUPPO";
      MDP.UIName="PROMEMORIA GRUPPO";
      MDP.GUID="5E01FE34-E76C-43F9-9D30-B4288BA1F991";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=5;
      MDP.MaxLength=50;
      MDP.vScale=0;
      MDP.DBCode="PROMEMORIA_GRUPPO";
      // PROMEMORIA_GRUPPO is the only property here that sets DescribeRow.
      MDP.DescribeRow=true ;
                              
      // ObjTag is shortened while Name keeps the full form, here ASFPRIDINTER versus
      // ASFPRIDINTERF. The lookup placeholders use the full Name, and GetMasterQuery aliases are
      // separate again.
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(27,MDP) ;
      MDP.Index=27;
      MDP.ObjTag="ASFPRIDINTER";
      MDP.Name="ASFPRIDINTERF";
      MDP.UIName="ASF PR ID INTERF";
      MDP.GUID="12DA86DB-3457-465B-837E-4CBE4F214A87";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Links to PRGINTERFACCE through its IDINTERF property, under the 04 suffix that matches the
      // PRG_INTERFACCE lookup.
      DOC = new com.progamma.doc.DOMDLinkedDoc("PRGINTERFACCE",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA04") ;
      DOC.SetLinkedProp(0, PRGINTERFACCE.PRGINTERFACC_IDINTERF,MEMO_ASFPRIDINTER) ;  
      MDP.DBCode="ASF_PR_ID_INTERF";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(28,MDP) ;
      MDP.Index=28;
      MDP.ObjTag="ASFPRIDFASE";
      MDP.Name="ASFPRIDFASE";
      MDP.UIName="ASF PR ID FASE";
      MDP.GUID="C643CBF9-931E-41D3-8246-24C8A52E58E0";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Links to PRGFASI through its IDFASE property, matching the 03 lookup on PRG_FASI.
      DOC = new com.progamma.doc.DOMDLinkedDoc("PRGFASI",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA03") ;
      DOC.SetLinkedProp(0, PRGFASI.PRGFASI_IDFASE,MEMO_ASFPRIDFASE) ;  
      MDP.DBCode="ASF_PR_ID_FASE";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(29,MDP) ;
      MDP.Index=29;
      MDP.ObjTag="ASFCFIDCONTA";
      MDP.Name="ASFCFIDCONTATTO";
      MDP.UIName="ASF CF ID CONTATTO";
      MDP.GUID="19EB1FBC-BAAD-4886-A8BE-5F1BE567D2BB";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Links to Contatto through its IDCONTATTO property, matching the 05 lookup on GCF_CONTATTI.
      DOC = new com.progamma.doc.DOMDLinkedDoc("Contatto",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA05") ;
      DOC.SetLinkedProp(0, Contatto.CONTATTO_IDCONTATTO,MEMO_ASFCFIDCONTA) ;  
      MDP.DBCode="ASF_CF_ID_CONTATTO";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(30,MDP) ;
      MDP.Index=30;
      MDP.ObjTag="ASFPVIDAMBIT";
      MDP.Name="ASFPVIDAMBITO";
      MDP.UIName="ASF PV ID AMBITO";
      MDP.GUID="E360849A-60DE-465A-A4EB-612B45123FF3";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ASF_PV_ID_AMBITO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(31,MDP) ;
      MDP.Index=31;
      MDP.ObjTag="ASFPVIDARTIC";
      MDP.Name="ASFPVIDARTICOLO";
      MDP.UIName="ASF PV ID ARTICOLO";
      MDP.GUID="08319D34-5058-4177-A1E9-2D1B9FD6FAA8";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ASF_PV_ID_ARTICOLO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(32,MDP) ;
      MDP.Index=32;
      MDP.ObjTag="ASFPVLUOGEVE";
      MDP.Name="ASFPVLUOGOEVENTO";
      MDP.UIName="ASF PV LUOGO EVENTO";
      MDP.GUID="B997C8B5-7C34-4033-A577-0FD2CAAAB3AB";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=5;
      MDP.MaxLength=50;
      MDP.vScale=0;
      MDP.DBCode="ASF_PV_LUOGO_EVENTO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(33,MDP) ;
      MDP.Index=33;
      MDP.ObjTag="ASFPVDESCRIS";
      MDP.Name="ASFPVDESCRRISULTATO";
      MDP.UIName="ASF PV DESCR RISULTATO";
      MDP.GUID="925CC06F-5CA2-4A7E-B1B3-A7AC18AC3B65";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=9;
      MDP.MaxLength=1073741823;
      MDP.vScale=0;
      MDP.DBCode="ASF_PV_DESCR_RISULTATO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(34,MDP) ;
      MDP.Index=34;
      MDP.ObjTag="ORARIOINIZIO";
      MDP.Name="ORARIOINIZIO";
      MDP.UIName="ORARIO INIZIO";
      MDP.GUID="CA5079E7-CA11-4E0A-BCD4-44C96C7AA452";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=2;
      MDP.MaxLength=15;
      MDP.vScale=0;
      MDP.DBCode="ORARIO_INIZIO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(35,MDP) ;
      MDP.Index=35;
      MDP.ObjTag="ORARIOFINE";
      MDP.Name="ORARIOFINE";
      MDP.UIName="ORARIO FINE";
      MDP.GUID="A263780D-3C77-4EA8-AE6E-6FB15432CCEA";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=2;
      MDP.MaxLength=15;
      MDP.vScale=0;
      MDP.DBCode="ORARIO_FINE";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(36,MDP) ;
      MDP.Index=36;
      MDP.ObjTag="IDESECUTORE";
      MDP.Name="IDESECUTORE";
      MDP.UIName="ID ESECUTORE";
      MDP.GUID="A125EE3E-9341-45A9-B5D7-C2E6A8C3B5B4";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="ID_ESECUTORE";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(37,MDP) ;
      MDP.Index=37;
      MDP.ObjTag="IDUTENTCHIUS";
      MDP.Name="IDUTENTECHIUSURA";
      MDP.UIName="Id Utente CHIUSURA";
      MDP.GUID="43A94F84-CF52-48B7-BDAA-36F362DF5581";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
  
      // Third Utente link, for the closing user, property 37, under the 08 suffix.
      DOC = new com.progamma.doc.DOMDLinkedDoc("Utente",1);
      MDP.LinkedDoc=DOC ;
      DOC.SetName("FK_DIS_PROMEMORIA08") ;
      DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE,MEMO_IDUTENTCHIUS) ;  
      MDP.DBCode="ID_UTENTE_CHIUSURA";
      MDP.FK=true ;
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(38,MDP) ;
      MDP.Index=38;
      MDP.ObjTag="DATACHIUSURA";
      MDP.Name="DATACHIUSURA";
      MDP.UIName="DATA CHIUSURA";
      MDP.GUID="C99FD049-7C7E-4ED4-BC5B-112237250292";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="DATA_CHIUSURA";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(39,MDP) ;
      MDP.Index=39;
      MDP.ObjTag="NOTECHIUSURA";
      MDP.Name="NOTECHIUSURA";
      MDP.UIName="NOTE CHIUSURA";
      MDP.GUID="80E957A8-B9F9-4425-AF1B-3DFF5A0F83F9";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=5;
      MDP.MaxLength=3000;
      MDP.vScale=0;
      MDP.DBCode="NOTE_CHIUSURA";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(40,MDP) ;
      MDP.Index=40;
      MDP.ObjTag="ESITO";
      MDP.Name="ESITO";
      MDP.UIName="ESITO";
      MDP.GUID="9032E007-C795-4729-BCF2-6DE0489422F2";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=12;
      MDP.MaxLength=1;
      MDP.vScale=0;
      MDP.DBCode="ESITO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(41,MDP) ;
      MDP.Index=41;
      MDP.ObjTag="RECCUREINDEX";
      MDP.Name="RECCURENCEINDEX";
      MDP.UIName="RECCURENCE INDEX";
      MDP.GUID="CE57F880-7A1E-4567-9074-7D9D41DB263A";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="RECCURENCE_INDEX";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(42,MDP) ;
      MDP.Index=42;
      MDP.ObjTag="RECCURENINFO";
      MDP.Name="RECCURENCEINFO";
      MDP.UIName="RECCURENCE INFO";
      MDP.GUID="1139F7F9-5618-4C20-95E6-0EF1F7E0072C";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=10;
      MDP.MaxLength=9999;
      MDP.vScale=0;
      MDP.DBCode="RECCURENCE_INFO";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(43,MDP) ;
      MDP.Index=43;
      MDP.ObjTag="REMINDERDATE";
      MDP.Name="REMINDERDATE";
      MDP.UIName="REMINDER DATE";
      MDP.GUID="4BCBCE72-8DD7-443E-8C47-620764396DC8";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=8;
      MDP.MaxLength=14;
      MDP.vScale=0;
      MDP.DBCode="REMINDER_DATE";
                              
      MDP = new com.progamma.doc.DOMDProp();  
      MDOMemo.SetProp(44,MDP) ;
      MDP.Index=44;
      MDP.ObjTag="REMMINBEFSTA";
      MDP.Name="REMINDERMINSBEFORESTART";
      MDP.UIName="REMINDER MINS BEFORE START";
      MDP.GUID="19FB2BEC-5E19-435E-9A1A-3F7E8E31544C";
      MDP.Visible=true ;
      MDP.Group="Campi Memo";
      MDP.DataType=1;
      MDP.MaxLength=10;
      MDP.vScale=0;
      MDP.DBCode="REMINDER_MINS_BEFORE_START";
      
      // The collection is also declared as an other property; GetOtherPropByIndex and
      // SetOtherPropByIndex serve it under index 1.
      MDP = new com.progamma.doc.DOMDProp();
      MDOMemo.SetOtherProp(1,MDP);  //Other Props starts from index 1
      MDP.Index=1;  
      MDP.ObjTag="RISORSEMEMO";
      MDP.Name="RisorseMemo";
      MDP.UIName="Risorse Memo"; 
      MDP.GUID="300A68B1-0241-41B9-BD79-5CE80FE657FB";
      MDP.Visible=true;
      MDP.DataType=13;
      MDP.MaxLength=9;
      MDP.vScale=0;
      // One collection of RisorsaMemo children, joined to the memo by IDPROMEMORIA on both sides:
      // the parent key is listed in PKColl and the child foreign key in FKColl.
      MDOMemo.SetNumColl(1);
      com.progamma.doc.DOMDColl MDC = new com.progamma.doc.DOMDColl();
      MDOMemo.SetColl(1,MDC) ;
      MDC.Index=1;
      MDC.Name="RisorseMemo";
      MDC.ChildrenName="RisorsaMemo";
      MDC.Visible=true; 
      MDC.PKColl.add("IDPROMEMORIA");
      MDC.FKColl.add("IDPROMEMORIA");
       
      return MDOMemo;
    
    }
    
    /**
     * Returns the shared metadata after letting IOTConnector.InitMetadata see the current frame.
     * This runs on every call, not only when the metadata is first built.
     */
    public com.progamma.doc.DOMDObj GetMD() {

         com.progamma.doc.DOMDObj  md=GetDOMD_Memo();

         com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);

         return md;

    }
    
    /**
     * Gets metadata for another class through MyMDOInit. Any failure is printed to standard error
     * and turned into null, so callers must check the result.
     */
    public com.progamma.doc.DOMDObj GetMD(String ClassName) {

         try {
            return MyMDOInit.GetMetaData(ClassName);
         }
         catch (Exception e) {
            System.err.println("[Memo.GetMD] Exception while computing MetaData: " + e);
            return null;
         }

    }    

    /**
     * Builds a document by class name, first through MyMDOInit and then through the frame if that
     * returned null. The result is attached to this memo's frame and in-memory database. Any
     * exception is printed to standard error and yields null.
     */
    public IDDocument CreateDocument(String ClassName) {

        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e) {
           System.err.println("[Memo.CreateDocument] Exception while creating document: " + e);
           return null;
        }
  
    }

    /**
     * Sets RISERVATO to N before the base defaults run. OnInit assigns Y separately, so a new memo
     * keeps whichever of the two is set last.
     */
    public void InitDefaults() {
  
          setRISERVATO( new IDVariant("N"));
          super.InitDefaults();
  
    }

    /**
     * Initialize relies on this running before it adds the default resource and sets the start and
     * end dates.
     */
    public void Init() throws Exception {


          // Initialize default values
          InitDefaults();
          // Initialize Master Collection
          com.progamma.doc.MDOInit.Init(this);
 
    }

    /**
     * Routes a write by index to the matching typed setter, so writes by index and writes through
     * the typed setters take the same path. An index outside 1..44 falls through to the base
     * class.
     */
    public void SetPropByIndex(int Idx,com.progamma.IDVariant NewValue)
    {
          if (Idx==MEMO_IDPROMEMORIA) {
             setIDPROMEMORIA(NewValue);
          } else if (Idx==MEMO_DESCRPROMEMO) {
             setDESCRPROMEMO(NewValue);
          } else if (Idx==MEMO_LABELCOLOR) {
             setLABELCOLOR(NewValue);
          } else if (Idx==MEMO_DATAINIZPROM) {
             setDATAINIZPROM(NewValue);
          } else if (Idx==MEMO_DATAFINEPROM) {
             setDATAFINEPROM(NewValue);
          } else if (Idx==MEMO_MESSAGE) {
             setMESSAGE(NewValue);
          } else if (Idx==MEMO_PROFID) {
             setPROFID(NewValue);
          } else if (Idx==MEMO_IDITEM) {
             setIDITEM(NewValue);
          } else if (Idx==MEMO_RISERVATO) {
             setRISERVATO(NewValue);
          } else if (Idx==MEMO_LOCATION) {
             setLOCATION(NewValue);
          } else if (Idx==MEMO_ACTUALFINISH) {
             setACTUALFINISH(NewValue);
          } else if (Idx==MEMO_ACTUALSTART) {
             setACTUALSTART(NewValue);
          } else if (Idx==MEMO_PARENTID) {
             setPARENTID(NewValue);
          } else if (Idx==MEMO_RESOURCEID) {
             setRESOURCEID(NewValue);
          } else if (Idx==MEMO_STATE) {
             setSTATE(NewValue);
          } else if (Idx==MEMO_OPTIONSDISP) {
             setOPTIONSDISP(NewValue);
          } else if (Idx==MEMO_EVENTTYPDISP) {
             setEVENTTYPDISP(NewValue);
          } else if (Idx==MEMO_KORDAPP) {
             setKORDAPP(NewValue);
          } else if (Idx==MEMO_IDUTENTEINS) {
             setIDUTENTEINS(NewValue);
          } else if (Idx==MEMO_DATAINS) {
             setDATAINS(NewValue);
          } else if (Idx==MEMO_IDUTENULTMOD) {
             setIDUTENULTMOD(NewValue);
          } else if (Idx==MEMO_DATAULTIMMOD) {
             setDATAULTIMMOD(NewValue);
          } else if (Idx==MEMO_OLDID) {
             setOLDID(NewValue);
          } else if (Idx==MEMO_IDTIPOPROMEM) {
             setIDTIPOPROMEM(NewValue);
          } else if (Idx==MEMO_IDSTATOPROME) {
             setIDSTATOPROME(NewValue);
          } else if (Idx==MEMO_PROMEMGRUPPO) {
             setPROMEMGRUPPO(NewValue);
          } else if (Idx==MEMO_ASFPRIDINTER) {
             setASFPRIDINTER(NewValue);
          } else if (Idx==MEMO_ASFPRIDFASE) {
             setASFPRIDFASE(NewValue);
          } else if (Idx==MEMO_ASFCFIDCONTA) {
             setASFCFIDCONTA(NewValue);
          } else if (Idx==MEMO_ASFPVIDAMBIT) {
             setASFPVIDAMBIT(NewValue);
          } else if (Idx==MEMO_ASFPVIDARTIC) {
             setASFPVIDARTIC(NewValue);
          } else if (Idx==MEMO_ASFPVLUOGEVE) {
             setASFPVLUOGEVE(NewValue);
          } else if (Idx==MEMO_ASFPVDESCRIS) {
             setASFPVDESCRIS(NewValue);
          } else if (Idx==MEMO_ORARIOINIZIO) {
             setORARIOINIZIO(NewValue);
          } else if (Idx==MEMO_ORARIOFINE) {
             setORARIOFINE(NewValue);
          } else if (Idx==MEMO_IDESECUTORE) {
             setIDESECUTORE(NewValue);
          } else if (Idx==MEMO_IDUTENTCHIUS) {
             setIDUTENTCHIUS(NewValue);
          } else if (Idx==MEMO_DATACHIUSURA) {
             setDATACHIUSURA(NewValue);
          } else if (Idx==MEMO_NOTECHIUSURA) {
             setNOTECHIUSURA(NewValue);
          } else if (Idx==MEMO_ESITO) {
             setESITO(NewValue);
          } else if (Idx==MEMO_RECCUREINDEX) {
             setRECCUREINDEX(NewValue);
          } else if (Idx==MEMO_RECCURENINFO) {
             setRECCURENINFO(NewValue);
          } else if (Idx==MEMO_REMINDERDATE) {
             setREMINDERDATE(NewValue);
          } else if (Idx==MEMO_REMMINBEFSTA) {
             setREMMINBEFSTA(NewValue);
          } else { super.SetPropByIndex(Idx,NewValue); }
    }
    	
    /**
     * Index 1 returns the live RISORSEMEMO object itself, not a copy; any other index goes to the
     * base class.
     */
    public Object GetOtherPropByIndex(int Idx)
    {
          switch(Idx) {
          case 1:return RISORSEMEMO;
          default:return super.GetOtherPropByIndex(Idx); 
          }
    }

    /**
     * Index 1 replaces the collection field, and the cast throws ClassCastException if the value
     * is not an IDCollection. The base class is called for every index, including 1.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
          switch(Idx) {
          case 1:
              RISORSEMEMO=(IDCollection)NewValue;
              break; 
          default: 
              break; 
          }
          super.SetOtherPropByIndex(Idx,NewValue);
    }

    /**
     * The collection index is 1 + BASE_COLLS, which is 1 at present; SetMainFrm reaches the
     * collection through this method.
     */
    public IDCollection GetCollByIndex(int Idx) {
       
          if (Idx==1+BASE_COLLS) {
             return RISORSEMEMO;
          }
          return super.GetCollByIndex(Idx);

    }

    /**
     * Fills the six SQL parts for loading memos: select list, from, where, and three parts left
     * empty. ColAssignment is filled in the same order as the select list, so entry n names the
     * property that receives column n. For example, the fourth column, ID_TIPO_PROMEMORIA, goes to
     * MEMO_IDTIPOPROMEM (24). Adding or moving a column means changing both lists together.
     */
    public  void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,java.util.LinkedList ColAssignment)
    {
          // Compile the SQL statement information
          StringBuffer SQL = new StringBuffer();

          SQL.append("select ") ;
          SQL.append("  A.ID_PROMEMORIA as IDPROMPROREC, ") ;
          SQL.append("  A.OLD_ID as OLDIDPROMREC, ") ;
          SQL.append("  A.KORD_APP as KORAPPPROREC, ") ;
          SQL.append("  A.ID_TIPO_PROMEMORIA as IDTIPPROPRRE, ") ;
          SQL.append("  A.ID_STATO_PROMEMORIA as IDSTAPROPRRE, ") ;
          SQL.append("  A.PROMEMORIA_GRUPPO as PROGRUPROREC, ") ;
          SQL.append("  A.ID_ITEM as IDITEMPROREC, ") ;
          SQL.append("  A.RISERVATO as RISEPROMRECO, ") ;
          SQL.append("  A.ID_UTENTE_INS as IDUTEINSPRRE, ") ;
          SQL.append("  A.DATA_INS as DATINSPROREC, ") ;
          SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTULMOPRRE, ") ;
          SQL.append("  A.DATA_ULTIMA_MOD as DATULTMOPRRE, ") ;
          SQL.append("  A.ASF_PR_ID_INTERF as ASPRIDINPRRE, ") ;
          SQL.append("  A.ASF_PR_ID_FASE as ASPRIDFAPRRE, ") ;
          SQL.append("  A.ASF_CF_ID_CONTATTO as ASCFIDCOPRRE, ") ;
          SQL.append("  A.ASF_PV_ID_AMBITO as ASPVIDAMPRRE, ") ;
          SQL.append("  A.ASF_PV_ID_ARTICOLO as ASPVIDARPRRE, ") ;
          SQL.append("  A.ASF_PV_LUOGO_EVENTO as ASPVLUEVPRRE, ") ;
          SQL.append("  A.ASF_PV_DESCR_RISULTATO as ASPVDERIPRRE, ") ;
          SQL.append("  A.DESCR_PROMEMORIA as DESPROPROREC, ") ;
          SQL.append("  A.DATA_INIZIO_PROMEMORIA as DATINIPRPRRE, ") ;
          SQL.append("  A.ORARIO_INIZIO as ORAINIPROREC, ") ;
          SQL.append("  A.DATA_FINE_PROMEMORIA as DATFINPRPRRE, ") ;
          SQL.append("  A.ORARIO_FINE as ORAFINPROREC, ") ;
          SQL.append("  A.ID_ESECUTORE as IDESECPROREC, ") ;
          SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTECHIPRRE, ") ;
          SQL.append("  A.DATA_CHIUSURA as DATCHIPROREC, ") ;
          SQL.append("  A.NOTE_CHIUSURA as NOTCHIPROREC, ") ;
          SQL.append("  A.ESITO as ESITPROMRECO, ") ;
          SQL.append("  A.EVENTTYPE_DISP as EVEDISPROREC, ") ;
          SQL.append("  A.OPTIONS_DISP as OPTDISPROREC, ") ;
          SQL.append("  A.LABEL_COLOR as LABCOLPROREC, ") ;
          SQL.append("  A.STATE as STATPROMRECO, ") ;
          SQL.append("  A.RESOURCE_ID as RESOIDPROREC, ") ;
          SQL.append("  A.ACTUAL_FINISH as ACTFINPROREC, ") ;
          SQL.append("  A.ACTUAL_START as ACTSTAPROREC, ") ;
          SQL.append("  A.LOCATION as LOCAPROMRECO, ") ;
          SQL.append("  A.MESSAGE as MESSPROMRECO, ") ;
          SQL.append("  A.PARENT_ID as PAREIDPROREC, ") ;
          SQL.append("  A.RECCURENCE_INDEX as RECINDPROREC, ") ;
          SQL.append("  A.RECCURENCE_INFO as RECINFPROREC, ") ;
          SQL.append("  A.REMINDER_DATE as REMDATPROREC, ") ;
          SQL.append("  A.REMINDER_MINS_BEFORE_START as REMIBESTPRRE, ") ;
          SQL.append("  A.PROF_ID as PROFIDPROREC ") ;

          SqlText[0] = SQL.toString();

          SQL = new StringBuffer();

          SQL.append("from ") ;
          SQL.append("  DIS_PROMEMORIA A ") ;

          SqlText[1] = SQL.toString();

          SQL = new StringBuffer();

          // Limits master loads to rows whose KORD_APP is 43, the code OnInit gives every new
          // memo; rows with any other code are not loaded here.
          SQL.append("where (A.KORD_APP = 43) ") ;

          SqlText[2] = SQL.toString();

          SQL = new StringBuffer();

          SqlText[3] = SQL.toString();

          SQL = new StringBuffer();

          SqlText[4] = SQL.toString();

          SQL = new StringBuffer();

          SqlText[5] = SQL.toString();

          // Alias A matches the prefix GetDBExpr puts on every column expression.
          MasterTableAlias.set(new IDVariant("A"));

          ColAssignment.add(new Integer(MEMO_IDPROMEMORIA)) ;
          ColAssignment.add(new Integer(MEMO_OLDID)) ;
          ColAssignment.add(new Integer(MEMO_KORDAPP)) ;
          ColAssignment.add(new Integer(MEMO_IDTIPOPROMEM)) ;
          ColAssignment.add(new Integer(MEMO_IDSTATOPROME)) ;
          ColAssignment.add(new Integer(MEMO_PROMEMGRUPPO)) ;
          ColAssignment.add(new Integer(MEMO_IDITEM)) ;
          ColAssignment.add(new Integer(MEMO_RISERVATO)) ;
          ColAssignment.add(new Integer(MEMO_IDUTENTEINS)) ;
          ColAssignment.add(new Integer(MEMO_DATAINS)) ;
          ColAssignment.add(new Integer(MEMO_IDUTENULTMOD)) ;
          ColAssignment.add(new Integer(MEMO_DATAULTIMMOD)) ;
          ColAssignment.add(new Integer(MEMO_ASFPRIDINTER)) ;
          ColAssignment.add(new Integer(MEMO_ASFPRIDFASE)) ;
          ColAssignment.add(new Integer(MEMO_ASFCFIDCONTA)) ;
          ColAssignment.add(new Integer(MEMO_ASFPVIDAMBIT)) ;
          ColAssignment.add(new Integer(MEMO_ASFPVIDARTIC)) ;
          ColAssignment.add(new Integer(MEMO_ASFPVLUOGEVE)) ;
          ColAssignment.add(new Integer(MEMO_ASFPVDESCRIS)) ;
          ColAssignment.add(new Integer(MEMO_DESCRPROMEMO)) ;
          ColAssignment.add(new Integer(MEMO_DATAINIZPROM)) ;
          ColAssignment.add(new Integer(MEMO_ORARIOINIZIO)) ;
          ColAssignment.add(new Integer(MEMO_DATAFINEPROM)) ;
          ColAssignment.add(new Integer(MEMO_ORARIOFINE)) ;
          ColAssignment.add(new Integer(MEMO_IDESECUTORE)) ;
          ColAssignment.add(new Integer(MEMO_IDUTENTCHIUS)) ;
          ColAssignment.add(new Integer(MEMO_DATACHIUSURA)) ;
          ColAssignment.add(new Integer(MEMO_NOTECHIUSURA)) ;
          ColAssignment.add(new Integer(MEMO_ESITO)) ;
          ColAssignment.add(new Integer(MEMO_EVENTTYPDISP)) ;
          ColAssignment.add(new Integer(MEMO_OPTIONSDISP)) ;
          ColAssignment.add(new Integer(MEMO_LABELCOLOR)) ;
          ColAssignment.add(new Integer(MEMO_STATE)) ;
          ColAssignment.add(new Integer(MEMO_RESOURCEID)) ;
          ColAssignment.add(new Integer(MEMO_ACTUALFINISH)) ;
          ColAssignment.add(new Integer(MEMO_ACTUALSTART)) ;
          ColAssignment.add(new Integer(MEMO_LOCATION)) ;
          ColAssignment.add(new Integer(MEMO_MESSAGE)) ;
          ColAssignment.add(new Integer(MEMO_PARENTID)) ;
          ColAssignment.add(new Integer(MEMO_RECCUREINDEX)) ;
          ColAssignment.add(new Integer(MEMO_RECCURENINFO)) ;
          ColAssignment.add(new Integer(MEMO_REMINDERDATE)) ;
          ColAssignment.add(new Integer(MEMO_REMMINBEFSTA)) ;
          ColAssignment.add(new Integer(MEMO_PROFID)) ;
    
    }


    public void GetValueSource(IDVariant SQLStmt,java.util.LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
          
          String[] SqlText=new String[6] ;
          if (SqlText[0]==null) { super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc) ; return; }

           // Build the SQL after reading statements.
          StringBuffer SQL = new StringBuffer();
          for(int i=0; i<6;i++) {
             if ((SqlText[i]!=null)) {
                SQL.append(SqlText[i]);
                if ((i==2)) {
                   // Add where clause if filter is specified in the collection
                   IDVariant AddWC=new IDVariant();
                   DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                   if (AddWC.stringValue().length()>0){
                     if ((SqlText[i].length()==0)) SQL.append(" where "); else SQL.append(" and "); 
                     SQL.append(AddWC);
                   }
                }
             }
          }
          SQLStmt.set(new IDVariant(SQL.toString()));

    }

    /**
     * Passes validation, with the reason code and error flag as received, to MDOInit.
     */
    public  void InternalValidate(int Reason,com.progamma.IDVariant bError) {
          
          com.progamma.doc.MDOInit.InternalValidate(this,Reason,bError);

    }
      
    /**
     * Maps a property index to its column qualified by alias A; for example, MEMO_LABELCOLOR (3)
     * gives A.LABEL_COLOR. An unknown index returns an empty string instead of throwing.
     */
    public String GetDBExpr(int PropIdx) { 
          
          if (PropIdx==Memo  .MEMO_IDPROMEMORIA) return "A.ID_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_DESCRPROMEMO) return "A.DESCR_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_LABELCOLOR) return "A.LABEL_COLOR" ;
          if (PropIdx==Memo  .MEMO_DATAINIZPROM) return "A.DATA_INIZIO_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_DATAFINEPROM) return "A.DATA_FINE_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_MESSAGE) return "A.MESSAGE" ;
          if (PropIdx==Memo  .MEMO_PROFID) return "A.PROF_ID" ;
          if (PropIdx==Memo  .MEMO_IDITEM) return "A.ID_ITEM" ;
          if (PropIdx==Memo  .MEMO_RISERVATO) return "A.RISERVATO" ;
          if (PropIdx==Memo  .MEMO_LOCATION) return "A.LOCATION" ;
          if (PropIdx==Memo  .MEMO_ACTUALFINISH) return "A.ACTUAL_FINISH" ;
          if (PropIdx==Memo  .MEMO_ACTUALSTART) return "A.ACTUAL_START" ;
          if (PropIdx==Memo  .MEMO_PARENTID) return "A.PARENT_ID" ;
          if (PropIdx==Memo  .MEMO_RESOURCEID) return "A.RESOURCE_ID" ;
          if (PropIdx==Memo  .MEMO_STATE) return "A.STATE" ;
          if (PropIdx==Memo  .MEMO_OPTIONSDISP) return "A.OPTIONS_DISP" ;
          if (PropIdx==Memo  .MEMO_EVENTTYPDISP) return "A.EVENTTYPE_DISP" ;
          if (PropIdx==Memo  .MEMO_KORDAPP) return "A.KORD_APP" ;
          if (PropIdx==Memo  .MEMO_IDUTENTEINS) return "A.ID_UTENTE_INS" ;
          if (PropIdx==Memo  .MEMO_DATAINS) return "A.DATA_INS" ;
          if (PropIdx==Memo  .MEMO_IDUTENULTMOD) return "A.ID_UTENTE_ULT_MOD" ;
          if (PropIdx==Memo  .MEMO_DATAULTIMMOD) return "A.DATA_ULTIMA_MOD" ;
          if (PropIdx==Memo  .MEMO_OLDID) return "A.OLD_ID" ;
          if (PropIdx==Memo  .MEMO_IDTIPOPROMEM) return "A.ID_TIPO_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_IDSTATOPROME) return "A.ID_STATO_PROMEMORIA" ;
          if (PropIdx==Memo  .MEMO_PROMEMGRUPPO) return "A.PROMEMORIA_GRUPPO" ;
          if (PropIdx==Memo  .MEMO_ASFPRIDINTER) return "A.ASF_PR_ID_INTERF" ;
          if (PropIdx==Memo  .MEMO_ASFPRIDFASE) return "A.ASF_PR_ID_FASE" ;
          if (PropIdx==Memo  .MEMO_ASFCFIDCONTA) return "A.ASF_CF_ID_CONTATTO" ;
          if (PropIdx==Memo  .MEMO_ASFPVIDAMBIT) return "A.ASF_PV_ID_AMBITO" ;
          if (PropIdx==Memo  .MEMO_ASFPVIDARTIC) return "A.ASF_PV_ID_ARTICOLO" ;
          if (PropIdx==Memo  .MEMO_ASFPVLUOGEVE) return "A.ASF_PV_LUOGO_EVENTO" ;
          if (PropIdx==Memo  .MEMO_ASFPVDESCRIS) return "A.ASF_PV_DESCR_RISULTATO" ;
          if (PropIdx==Memo  .MEMO_ORARIOINIZIO) return "A.ORARIO_INIZIO" ;
          if (PropIdx==Memo  .MEMO_ORARIOFINE) return "A.ORARIO_FINE" ;
          if (PropIdx==Memo  .MEMO_IDESECUTORE) return "A.ID_ESECUTORE" ;
          if (PropIdx==Memo  .MEMO_IDUTENTCHIUS) return "A.ID_UTENTE_CHIUSURA" ;
          if (PropIdx==Memo  .MEMO_DATACHIUSURA) return "A.DATA_CHIUSURA" ;
          if (PropIdx==Memo  .MEMO_NOTECHIUSURA) return "A.NOTE_CHIUSURA" ;
          if (PropIdx==Memo  .MEMO_ESITO) return "A.ESITO" ;
          if (PropIdx==Memo  .MEMO_RECCUREINDEX) return "A.RECCURENCE_INDEX" ;
          if (PropIdx==Memo  .MEMO_RECCURENINFO) return "A.RECCURENCE_INFO" ;
          if (PropIdx==Memo  .MEMO_REMINDERDATE) return "A.REMINDER_DATE" ;
          if (PropIdx==Memo  .MEMO_REMMINBEFSTA) return "A.REMINDER_MINS_BEFORE_START" ;
          
          return "";
    }

    /**
     * The overloads all lead to the three-argument form; called without arguments and with no
     * ClassName set, it returns an unattached memo.
     */
    public static Memo CreateMemo(){
       
       return CreateMemo(null,null);


    }

    public static Memo CreateMemo(Object mainfrm, Object imdb){
       
        return CreateMemo(mainfrm,imdb,null);


    }

    /**
     * Constructs Memo directly while ClassName is unset. Otherwise mainfrmCF stands in for a null
     * mainfrm, and if both are null the result is null. A ClassName without a dot is created by
     * the application itself. Whatever the application or component creates must be a Memo, or the
     * cast throws.
     */
    public static Memo CreateMemo(Object mainfrm, Object imdb, Object mainfrmCF){
            
         Memo newobj = null;
         if (ClassName == null) {
            newobj = new Memo((MyWebEntryPoint) mainfrm, (com.progamma.IMDBObj) imdb);
         } else {
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm != null) {
               com.progamma.IWebEntryPoint app = ((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
               if (ClassName.lastIndexOf('.') == -1) {
                  newobj=(Memo)app.CreateDocument(ClassName);
               } else {
                  // A dotted name is split at the last dot: Comp.Sub.MyMemo asks the component
                  // registered for Comp.Sub to create MyMemo.
                  String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                  com.progamma.is.WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
                  if (cmp!=null) {
                     newobj=(Memo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                  } else {
                     // Records the missing component and the requested class name on the
                     // application's message object; newobj stays null, so the caller receives
                     // null.
                     app.getDTTObj().AddMsg(1,"",191,"CreateMemo","Can't find component "+CompNameSpace+" while handling Memo class factory");
                     app.getDTTObj().AddParameter("","","ClassName",ClassName);
                  }
               }
            }
         }
         return newobj;

    }

    /**
     * Affects all later CreateMemo calls, because the field is static; passing null brings back
     * direct construction.
     */
    public synchronized static void SetClassName(String cn){
      
      ClassName = cn;
      
   }

    /**
     * Changes the Concept of one property in the shared metadata, so every Memo sees the change.
     * The lock covers only that property object.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
          
          com.progamma.doc.DOMDObj MD=GetDOMD_Memo();
          com.progamma.doc.DOMDProp MPR=MD.GetProp(PropIdx.intValue());
          synchronized(MPR) { MPR.Concept=Concept.stringValue(); }

    }    

    /**
     * Reads the form name from the metadata and lets OnShow replace it through the IDVariant
     * passed in. It opens a WebForm only when the resulting name is non-empty and otherwise
     * returns null; OpenAs is passed through unchanged.
     */
    public WebForm Show(int OpenAs) { 

		  com.progamma.doc.DOMDObj MD=GetMD();
		  IDVariant ClassName = new IDVariant(MD.FormName);
		  OnShow(ClassName);
		  if (ClassName.stringValue().length()>0) {
			  return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(com.progamma.IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
		  } return null;

  	} 

    /**
     * Also true for subclasses, such as a class that CreateMemo builds through ClassName.
     */
    public static boolean IsMyInstance(Object obj) { 
    	 return obj instanceof Memo; 
    }

    /**
     * FullName true gives ValleRio.Memo. False strips the package name and its dot, giving Memo,
     * but only when Glb.ClassWithPackage reports a package; otherwise the full name is returned.
     */
    public static String GetClassName (boolean FullName) {
        return FullName?Memo.class.getName():
                        (com.progamma.is.Glb.ClassWithPackage(Memo.class)?
                        Memo.class.getName().substring(Memo.class.getPackage().getName().length()+1):Memo.class.getName());
     }

    /**
     * Forwards to the frame's document helper when one is set; with no helper nothing happens.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, com.progamma.IDCachedRowSet RecordSet, IDVariant Error) {

		  if (MainFrm.DocHelper!=null) {
			  MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
		  }
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition) {

		  if (MainFrm.DocHelper!=null) {
			  MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
		  }
    }
    
    // *****************
    // **** Events  ****
    // *****************

    public void OnGetNamedPropertyValue(com.progamma.IDVariant PropertyName, com.progamma.IDVariant PropertyValue)
    {
        // Answers requests for computed named properties. The tests are separate ifs rather than
        // an else chain, so every name is checked on each call, and a name that matches none
        // leaves PropertyValue untouched. Exceptions are reported through the frame's error object
        // and not rethrown.
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;

          // STARTDATE and STARTTIME both come from DATAINIZPROM, through IDL.GetDate and
          // IDL.GetTime respectively.
          if (
             (PropertyName.equals(new IDVariant("STARTDATE"),true) )

          )
          {
               // Start
               PropertyValue.set(IDL.GetDate(getDATAINIZPROM()));
          }
          if (
             (PropertyName.equals(new IDVariant("STARTTIME"),true) )

          )
          {
               // Start
               IDVariant T = null ;
               T =IDL.GetTime(getDATAINIZPROM());
               PropertyValue.set(T);
          }
          // STATUS is a fixed F that does not depend on any memo field.
          if ((PropertyName.equals(new IDVariant("STATUS"),true)))
          {
               // Status
               PropertyValue.set(new IDVariant("F"));
          }
          // Minutes between the time-of-day parts of start and end, with the dates discarded. A
          // start of 09:15 gives 9*60+15 = 555 and an end of 10:45 gives 645, so DURATION is 90.
          if ((PropertyName.equals(new IDVariant("DURATION"),true)))
          {
               // Duration
               IDVariant v_STARTTIME=null ;
               v_STARTTIME=IDL.GetTime(getDATAINIZPROM());
               IDVariant v_ENDTIME=null ;
               v_ENDTIME=IDL.GetTime(getDATAFINEPROM());
               IDVariant v_MINFROMISTTI=null ;
               v_MINFROMISTTI=IDL.Add(IDL.Mul(IDL.Hour(v_STARTTIME),new IDVariant(60L)),IDL.Minute(v_STARTTIME));
               IDVariant v_MINFROMIENTI=null ;
               v_MINFROMIENTI=IDL.Add(IDL.Mul(IDL.Hour(v_ENDTIME),new IDVariant(60L)),IDL.Minute(v_ENDTIME));
               PropertyValue.set(IDL.Sub(v_MINFROMIENTI,v_MINFROMISTTI));
          }
          // DESCRIPTION is DESCRPROMEMO alone when MESSAGE equals the empty string; otherwise the
          // two are joined with " - ", so Riunione and Sala 2 give Riunione - Sala 2.
          if ((PropertyName.equals(new IDVariant("DESCRIPTION"),true)))
          {
               // Description
               IDVariant v_MEMODESCRIPT=new IDVariant(0,5);
               if (
                  (getMESSAGE().equals(new IDVariant(""),true))
               ) { v_MEMODESCRIPT=new IDVariant(getDESCRPROMEMO()) ; }
               else{
                  v_MEMODESCRIPT=IDL.Add(IDL.Add(getDESCRPROMEMO(),new IDVariant(" - ")),getMESSAGE());
               }
               PropertyValue.set(new IDVariant(v_MEMODESCRIPT));
          }
          // Color
          IDVariant IDCOLORE2=(new IDVariant(0,1));
          // Passes the stored LABELCOLOR code, the frame and the in-memory database to
          // Tools.DxcolorToInde and returns its result.
          if ((PropertyName.equals(new IDVariant("COLOR"),true)))
          {
               PropertyValue.set(Tools.DxcolorToInde(getLABELCOLOR(),MainFrm,IMDB));
          }
          if ((PropertyName.equals(new IDVariant("ICON"),true)))
          {
               // Icon
               PropertyValue.set(new IDVariant(100L));
          }
          // Looks up COD_UTENTE for the inserting user in NGT_UTENTI and builds Inserito da <code>
          // il <DATAINS>. As in every rowset read in this class, MoveNext is called once before
          // the first Get. If no user row matches, the code part keeps its initial value.
          if ((PropertyName.equals(new IDVariant("CREATIONDETAIL"),true)))
          {
               // CREATIONDETAIL
               IDVariant v_UTENTEINSERI=new IDVariant(0,5);
               SQL=new StringBuffer();
               SQL.append("select ") ;
               SQL.append("  A.COD_UTENTE as USERNAUTENTE ") ;
               SQL.append("from ") ;
               SQL.append("  NGT_UTENTI A ") ;
               SQL.append("where (A.ID_UTENTE = "+IDL.CSql(getIDUTENTEINS(),1,MainFrm.QualibusObject.DBO())+") ") ;
               com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
               if (!QV.EOF()) QV.MoveNext();
               if (!QV.EOF()) v_UTENTEINSERI=QV.Get("USERNAUTENTE",5);
               QV.Close();
               PropertyValue.set(IDL.Add(IDL.Add(IDL.Add(new IDVariant("Inserito da "),v_UTENTEINSERI),new IDVariant(" il ")),IDL.ToString(getDATAINS())));
          }
          // Same lookup for IDUTENULTMOD, combined with DATAULTIMMOD to give Modificato da <code>
          // il <date>.
          if ((PropertyName.equals(new IDVariant("CHANGEDETAIL"),true)))
          {
               // CHANGEDETAIL
               IDVariant v_UTENTEMODIFI=new IDVariant(0,5);
               SQL=new StringBuffer();
               SQL.append("select ") ;
               SQL.append("  A.COD_UTENTE as USERNAUTENTE ") ;
               SQL.append("from ") ;
               SQL.append("  NGT_UTENTI A ") ;
               SQL.append("where (A.ID_UTENTE = "+IDL.CSql(getIDUTENULTMOD(),1,MainFrm.QualibusObject.DBO())+") ") ;
               com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
               if (!QV.EOF()) QV.MoveNext();
               if (!QV.EOF()) v_UTENTEMODIFI=QV.Get("USERNAUTENTE",5);
               QV.Close();
               PropertyValue.set(IDL.Add(IDL.Add(IDL.Add(new IDVariant("Modificato da "),v_UTENTEMODIFI),new IDVariant(" il ")),IDL.ToString(getDATAULTIMMOD())));
          }
          // Semicolon-separated action entry. Its EDIT token is the value OnSetNamedPropertyValue
          // checks under METHOD before opening the memo form.
          if ((PropertyName.equals(new IDVariant("POPUPACTIONS"),true)))
          {
               // Options
               PropertyValue.set(new IDVariant("Modifica memo;EDIT;memo.png"));
          }
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "OnGetNamedPropertyValue",e);
        }
    } 

    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        // Wraps any exception in a RuntimeException prefixed with BeforeSave instead of only
        // reporting it, as the On handlers do, so a failure here reaches whoever started the save.
        try {

          TransCount=0;
          // On update, records the logged user and current time as the last modifier, but only
          // when a user is logged in; otherwise the previous values stay.
          if (Updated()) {
             if (MainFrm.MainFrm.LOGGEDUSER!=null) {setIDUTENULTMOD(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());setDATAULTIMMOD(IDL.Now());}
          }
          // For a deleted memo, each RisorsaMemo in RISORSEMEMO is marked deleted and saved from
          // inside this hook, one at a time, so its MEM_RESOURCES row is handled here rather than
          // by the memo's own save.
          if (Deleted()) {
             ListIterator iter = RISORSEMEMO.GetLoopCollection().listIterator();
             while (iter.hasNext())
             {
                 RisorsaMemo risorsa = (RisorsaMemo)iter.next();
                 risorsa.set_Deleted(new IDVariant(-1L).booleanValue());
                 risorsa.SaveToDB();
             } 
          }
          // The key becomes LAST_ID + 1 from the DIS_ID_PROMEMORIA sequence row, replacing the
          // preview OnInit stored: LAST_ID 57 gives key 58, and AfterSave then raises LAST_ID to
          // 58. If the row is missing, the key keeps whatever value it already had.
          if (Inserted()) {
             // locks the sequence row until this save ends: a memo saved meanwhile reads LAST_ID after AfterSave's increment
             SQL=new StringBuffer(); SQL.append("update SW9_SEQUENCES set LAST_ID = LAST_ID where SEQ_NAME = 'DIS_ID_PROMEMORIA'") ;
             MainFrm.QualibusObject.DBO().Execute(SQL);
             SQL=new StringBuffer(); SQL.append("select ") ;
             SQL.append("  A.SEQ_NAME as SEQ_NAME, ") ;
             SQL.append("  A.LAST_ID as LAST_ID ") ;
             SQL.append("from ") ;
             SQL.append("  SW9_SEQUENCES A ") ;
             SQL.append("where (A.SEQ_NAME = 'DIS_ID_PROMEMORIA') ") ;
             com.progamma.IDCachedRowSet rowSet=MainFrm.QualibusObject.DBO().OpenRS(SQL);
             if (!rowSet.EOF()) rowSet.MoveNext();
             // Visits every matching row; with one sequence row the key is set once, and with
             // several the last row wins.
             while (!rowSet.EOF()) {
                setIDPROMEMORIA(IDL.Add(rowSet.Get("LAST_ID"),new IDVariant(1L)));
                rowSet.MoveNext();
             }
             rowSet.Close();
          }
        } catch(Exception e) {
   	    throw new RuntimeException("BeforeSave - "+e.getMessage(),e) ;
        }
     }

    public void AfterSave(IDVariant Cancel)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        // After an insert, adds 1 to LAST_ID on the cached row, marks the row updated and passes
        // the rowset to UpdateRS for SW9_SEQUENCES. This +1 must stay in step with the +1 in
        // BeforeSave and OnInit. Failures are wrapped and rethrown as in BeforeSave.
        try {

          TransCount=0;
          if (Inserted()) {
          }
          if (Deleted()) {
          }
          if (Inserted()) {
             SQL=new StringBuffer(); SQL.append("select ") ;
             SQL.append("  A.SEQ_NAME as SEQ_NAME, ") ;
             SQL.append("  A.LAST_ID as LAST_ID ") ;
             SQL.append("from ") ;
             SQL.append("  SW9_SEQUENCES A ") ;
             SQL.append("where (A.SEQ_NAME = 'DIS_ID_PROMEMORIA') ") ;
             com.progamma.IDCachedRowSet rowSet=MainFrm.QualibusObject.DBO().OpenRS(SQL);
             if (!rowSet.EOF()) rowSet.MoveNext();
             while (!rowSet.EOF()) {
                rowSet.Set("LAST_ID" , IDL.Add(rowSet.Get("LAST_ID"),new IDVariant(1L)));
                rowSet.updateRow();
                rowSet.MoveNext();
             }
             MainFrm.QualibusObject.DBO().UpdateRS("SW9_SEQUENCES",rowSet);
             rowSet.Close();
          }
        } catch(Exception e) {
   	    throw new RuntimeException("AfterSave - "+e.getMessage(),e) ;
        }
     }

    public void OnInit()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
          // Fills a new memo: KORD_APP 43, IDITEM 0, RISERVATO Y, creator and last modifier set to
          // the logged user with the current time, fixed display and state codes, RECCUREINDEX -1
          // and the default label color. A logged user is required, since LOGGEDUSER is read
          // directly; errors are reported through ErrObj.
          setKORDAPP(new IDVariant(43L));
          // ID Item
          setIDITEM(new IDVariant(0L));
          // Riservato
          setRISERVATO(new IDVariant("Y"));
          setIDUTENTEINS(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
          setDATAINS(IDL.Now());
          setIDUTENULTMOD(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
          setDATAULTIMMOD(IDL.Now());
          setEVENTTYPDISP(new IDVariant(0L));
          setOPTIONSDISP(new IDVariant(2L));
          setSTATE(new IDVariant(2L));
          setRECCUREINDEX(new IDVariant(-1L));
          // Prof id
          setPROFID(new IDVariant(0L));
          setLABELCOLOR(new IDVariant(536870912L));
          // Shows the next sequence value as the key before the memo is saved, without reserving
          // it. If another memo is saved first, BeforeSave assigns a newer value: preview 58,
          // another save moves LAST_ID to 58, and this memo is saved as 59.
          SQL=new StringBuffer();
          SQL.append("select ") ;
          SQL.append("  A.LAST_ID + 1 as LASTIDSEQUE1 ") ;
          SQL.append("from ") ;
          SQL.append("  SW9_SEQUENCES A ") ;
          SQL.append("where (A.SEQ_NAME = 'DIS_ID_PROMEMORIA') ") ;
          com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
          if (!QV.EOF()) QV.MoveNext();
          if (!QV.EOF()) setIDPROMEMORIA(QV.Get("LASTIDSEQUE1",1));
          QV.Close();
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "OnInit",e);
        }
    } 

    public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
          // A memo that reaches validation with no color gets the same default that OnInit
          // assigns.
          if (IDL.IsNull(getLABELCOLOR())){setLABELCOLOR(new IDVariant(536870912L));}
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "OnValidate",e);
        }
    } 

    public void OnSetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
          // METHOD set to EDIT opens the memo form with OpenAs 1; other methods and property names
          // are ignored.
          if ((PropertyName.equals(new IDVariant("METHOD"),true))){
             if (PropertyValue.equals(new IDVariant("EDIT"),true)){
                Show((new IDVariant(1L)).intValue());
             }
          }
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "OnSetNamedPropertyValue",e);
        }
    } 

    /**
     * Hook that Show calls before reading the form name; it leaves ClassName as it is, so Show
     * keeps the form name from the metadata.
     */
    public void OnShow(IDVariant ClassName)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "OnShow",e);
        }
    } 

    /**
     * Returns the memos that list the given user as a resource in MEM_RESOURCES and have KORD_APP
     * 43, with start on or after StartDate and end on or before EndDate. A memo that begins inside
     * the window but ends after it is left out. On any error the method reports through ErrObj and
     * returns null, so callers must handle null.
     */
    public static IDCollection GetUserMemo(Utente utente,IDVariant StartDate,IDVariant EndDate,MyWebEntryPoint MainFrm,com.progamma.IMDBObj IMDB)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
          // Colecao que sera devolvida com os Memo de um utilizador.
          IDCollection v_USERMEMOS=new IDCollection();
          v_USERMEMOS.Clear();
          v_USERMEMOS.ClearSort();
          SQL=new StringBuffer();
          SQL.append("select ") ;
          SQL.append("  A.ID_PROMEMORIA as IDPROMEMORIA, ") ;
          SQL.append("  A.OLD_ID as OLDID, ") ;
          SQL.append("  A.KORD_APP as KORDAPP, ") ;
          SQL.append("  A.ID_TIPO_PROMEMORIA as IDTIPOPROMEM, ") ;
          SQL.append("  A.ID_STATO_PROMEMORIA as IDSTATOPROME, ") ;
          SQL.append("  A.PROMEMORIA_GRUPPO as PROMEMGRUPPO, ") ;
          SQL.append("  A.ID_ITEM as IDITEM, ") ;
          SQL.append("  A.RISERVATO as RISERVATO, ") ;
          SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ") ;
          SQL.append("  A.DATA_INS as DATAINS, ") ;
          SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTENULTMOD, ") ;
          SQL.append("  A.DATA_ULTIMA_MOD as DATAULTIMMOD, ") ;
          SQL.append("  A.ASF_PR_ID_INTERF as ASFPRIDINTER, ") ;
          SQL.append("  A.ASF_PR_ID_FASE as ASFPRIDFASE, ") ;
          SQL.append("  A.ASF_CF_ID_CONTATTO as ASFCFIDCONTA, ") ;
          SQL.append("  A.ASF_PV_ID_AMBITO as ASFPVIDAMBIT, ") ;
          SQL.append("  A.ASF_PV_ID_ARTICOLO as ASFPVIDARTIC, ") ;
          SQL.append("  A.ASF_PV_LUOGO_EVENTO as ASFPVLUOGEVE, ") ;
          SQL.append("  A.ASF_PV_DESCR_RISULTATO as ASFPVDESCRIS, ") ;
          SQL.append("  A.DESCR_PROMEMORIA as DESCRPROMEMO, ") ;
          SQL.append("  A.DATA_INIZIO_PROMEMORIA as DATAINIZPROM, ") ;
          SQL.append("  A.ORARIO_INIZIO as ORARIOINIZIO, ") ;
          SQL.append("  A.DATA_FINE_PROMEMORIA as DATAFINEPROM, ") ;
          SQL.append("  A.ORARIO_FINE as ORARIOFINE, ") ;
          SQL.append("  A.ID_ESECUTORE as IDESECUTORE, ") ;
          SQL.append("  A.ID_UTENTE_CHIUSURA as IDUTENTCHIUS, ") ;
          SQL.append("  A.DATA_CHIUSURA as DATACHIUSURA, ") ;
          SQL.append("  A.NOTE_CHIUSURA as NOTECHIUSURA, ") ;
          SQL.append("  A.ESITO as ESITO, ") ;
          SQL.append("  A.EVENTTYPE_DISP as EVENTTYPDISP, ") ;
          SQL.append("  A.OPTIONS_DISP as OPTIONSDISP, ") ;
          SQL.append("  A.LABEL_COLOR as LABELCOLOR, ") ;
          SQL.append("  A.STATE as STATE, ") ;
          SQL.append("  A.RESOURCE_ID as RESOURCEID, ") ;
          SQL.append("  A.ACTUAL_FINISH as ACTUALFINISH, ") ;
          SQL.append("  A.ACTUAL_START as ACTUALSTART, ") ;
          SQL.append("  A.LOCATION as LOCATION, ") ;
          SQL.append("  A.MESSAGE as MESSAGE, ") ;
          SQL.append("  A.PARENT_ID as PARENTID, ") ;
          SQL.append("  A.RECCURENCE_INDEX as RECCUREINDEX, ") ;
          SQL.append("  A.RECCURENCE_INFO as RECCURENINFO, ") ;
          SQL.append("  A.REMINDER_DATE as REMINDERDATE, ") ;
          SQL.append("  A.REMINDER_MINS_BEFORE_START as REMMINBEFSTA, ") ;
          SQL.append("  A.PROF_ID as PROFID ") ;
          SQL.append("from ") ;
          SQL.append("  DIS_PROMEMORIA A, ") ;
          SQL.append("  MEM_RESOURCES B ") ;
          SQL.append("where A.ID_PROMEMORIA = B.ID_PROMEMORIA ") ;
          SQL.append("and   (A.DATA_INIZIO_PROMEMORIA >= "+IDL.CSql(StartDate,3,MainFrm.QualibusObject.DBO())+" AND A.DATA_FINE_PROMEMORIA <= "+IDL.CSql(EndDate,3,MainFrm.QualibusObject.DBO())+") ") ;
          SQL.append("and   (B.ID_UTENTE = "+IDL.CSql(utente.getIDUTENTE(),1,MainFrm.QualibusObject.DBO())+") ") ;
          SQL.append("and   (A.KORD_APP = 43) ") ;
          com.progamma.IDCachedRowSet rs=MainFrm.QualibusObject.DBO().OpenRS(SQL);
          if (!rs.EOF()) rs.MoveNext();
          // A throwaway Memo attached to the same frame supplies the loading logic; the rows go
          // into v_USERMEMOS.
          Memo doc = new Memo(MainFrm, IMDB);
          doc.LoadCollectionRS(v_USERMEMOS,rs,0);
          return v_USERMEMOS;
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "GetUserMemo",e);
        }
        
        return null;
    } 
   /**
   * Creates a default resource for the given user and adds it to RISORSEMEMO.
   */
   private int CreateDefaultResource(Utente Utente1) {
      StringBuffer SQL=new StringBuffer();  
      int TransCount=0;
      int ReturnStatus=0;
      
      try {
         TransCount=0;
         RisorsaMemo v_RISORSA=null;
         // Cria risorsa por defeito
         v_RISORSA = new RisorsaMemo(MainFrm,IMDB);
         v_RISORSA.set_Inserted(new IDVariant(-1L).booleanValue());
         v_RISORSA.setIDUTENTE(Utente1.getIDUTENTE());
         v_RISORSA.setIDPROMEMORIA(new IDVariant(getIDPROMEMORIA()));
         RISORSEMEMO.Add(v_RISORSA);

         return 0;
      } catch (Exception e) {
         MainFrm.ErrObj.ProcError ("Memo", "CreateDefaultResource",e);
         return  -1;
      }
   }

    /**
     * Prepares a new memo for a user and a start time. It runs Init, adds the user as the default
     * resource, sets the start, and computes the end with IDL.DateAdd using interval code n and
     * amount 30 from the start. It returns 0, or -1 after reporting an error.
     */
    public int Initialize(Utente Utente,IDVariant StartDateTime)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus=0;
        try {

          TransCount=0;
          int _local_Result=0;
          Init();
          // Runs after Init, so the resource copies whatever key value the memo holds at that
          // point.
          CreateDefaultResource(Utente);
          setDATAINIZPROM(new IDVariant(StartDateTime));
          setDATAFINEPROM(IDL.DateAdd(new IDVariant("n"),new IDVariant(30L),StartDateTime));
          _local_Result=0;
          return _local_Result;
        } catch (Exception e)
        {
         MainFrm.ErrObj.ProcError ("Memo", "Initialize",e);
        }
        return -1;
    } 


    } // End Memo

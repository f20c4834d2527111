/*
 * Represents one account record of table GCF_ANAGRAFICA as an in-memory document. Its 31 column
 * values live in indexed slots, and two child collections hold linked document rows and addresses.
 * A lazily built metadata object, shared by every instance, maps each slot to a database column,
 * lists the validation queries and describes both collections. An instance must first be attached
 * to a main frame and a memory database, either through the constructor or through SetMainFrm, and
 * then Init applies the defaults. Static factories and helpers then create, load, look up and link
 * records, and they also describe the fields used for import.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

// ----------------------------------------------------------------------------
// class Clifor
// ----------------------------------------------------------------------------

public class Clifor extends MainModule implements IMainModule
{
    // Riferimenti
    private MyWebEntryPoint MainFrm;
    /**
     * Memory database the document is bound to. SetMainFrm replaces it whenever a larger one is
     * offered, so it can change after construction, unlike MainFrm.
     */
    private IMDBObj IMDB;         // Memory DB
    
    /**
     * Class-factory name shared by all instances, set through SetClassName. While it is null,
     * CreateClifor builds a plain Clifor; once it is set, CreateClifor asks the application or a
     * component to build the named class.
     */
    private static String ClassName=null;
    
    public Clifor()
    {
    }
    
    /**
     * Binding is skipped when no main frame is passed, so an instance built with a null frame has
     * no property array and no collection wiring until SetMainFrm is called later.
     */
    public Clifor(MyWebEntryPoint w,IMDBObj imdb)
    {
        if(w!=null)
        {
            SetMainFrm(w,imdb);
        }
    }

    /**
     * Runs the binding work only on the first call, or when a bigger memory database arrives.
     * Otherwise it returns without touching anything, so repeated calls with the same objects are
     * cheap and keep the existing state.
     */
    public void SetMainFrm(Object mainfrm,Object imdb)
    {
        // The memory database counts as changed only when a non-null one is passed and either none
        // is stored yet or the new one reports a larger DBSize. For example, with a stored size of
        // 10, a new size of 12 triggers a rebind while 8 or 10 is ignored.
        boolean IMDBChanged=(imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
        if(MainFrm==null || IMDBChanged)
        {
            // Imposta solo se non passato nel costruttore
            if(MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
            // The memory database is replaced on every rebind, while the main frame is kept from
            // the first call, so a second frame passed later is ignored.
            IMDB=(IMDBObj)imdb;
            
            // Alloca array proprietà
            if(aVars==null)
            {
                // Allocated only once, with MAX_VARS+BASE_VARS slots, which is 31+0=31. A later
                // rebind keeps the values already stored.
                aVars=new IDVariant[MAX_VARS+BASE_VARS];
                // Per-instance initialization runs only together with the first allocation of the
                // slot array, so it never runs twice on the same object.
                MyMDOInit.Initialize(this);
            }
            
            // Imposta Frame principale
            DOMDObj MD=GetMD();
            // Pushes the current main frame and memory database into each collection index
            // reported by the metadata. This way child documents created through those collections
            // share this document's context.
            for(int i=1;i<=MD.GetNumColl();i++)
            {
                IDCollection c=GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound last, after the local frame, memory database and collections
            // are in place.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }
    
    /**
     * This getter and the two below forward shared state owned by the main frame: the document
     * helper, the list of modified documents and the schema cache. Each returns null while no main
     * frame is attached.
     */
    public IDDocHelper GetDocHelper()
    {
        if(MainFrm!=null) return MainFrm.DocHelper;
        else return null;
    }
    
    public Object GetIMDB()
    {
        return IMDB;
    }
    
    public void RefreshUI()
    {
        if(MainFrm!=null) MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList()
    {
        if(MainFrm!=null) return MainFrm.DOModifiedList;
        else return null;
    }
    
    public HashMap GetSchemaCache()
    {
        if(MainFrm!=null) return MainFrm.SchemaCache;
        else return null;
    }
    
    /**
     * With Open true it asks the main frame's database object for the opened connection through
     * DBO; with false it returns the plain object through GetDB.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            return Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
        }
        catch(Exception e)
        {
            // Any exception, including the NullPointerException raised when no main frame is
            // attached, falls back to the base class connection.
            return super.GetDBObj(Open);
        }
    }
    
    // --- Proprietà ---
    
    public static int CLIFOR_IDCONTO=1;
    /**
     * Property indices run from 1 to 31 in the same order as the SetProp calls in GetDOMD_Clifor.
     * SetPropByIndex and the metadata both rely on these values staying aligned.
     */
    public static int CLIFOR_CODCONTO=2;
    public static int CLIFOR_IDTIPOCONTO=3;
    public static int CLIFOR_STATOCONTO=4;
    public static int CLIFOR_DATACHIUSURA=5;
    public static int CLIFOR_RAGIONSOCIAL=6;
    public static int CLIFOR_INDIRIZZO=7;
    public static int CLIFOR_CAP=8;
    public static int CLIFOR_COMUNE=9;
    public static int CLIFOR_TELEFONO=10;
    public static int CLIFOR_FAX=11;
    public static int CLIFOR_TELEX=12;
    public static int CLIFOR_CELLULARE=13;
    public static int CLIFOR_EMAIL=14;
    public static int CLIFOR_INTERNET=15;
    public static int CLIFOR_NOTE=16;
    public static int CLIFOR_TIPOPERSONA=17;
    public static int CLIFOR_PARTITAIVA=18;
    public static int CLIFOR_CODICEFISCAL=19;
    public static int CLIFOR_CODPROVINCIA=20;
    public static int CLIFOR_CODSTATO=21;
    public static int CLIFOR_CONTATPRINCI=22;
    public static int CLIFOR_FOTO=23;
    public static int CLIFOR_PROFID=24;
    public static int CLIFOR_PARENTPROFID=25;
    public static int CLIFOR_ISMAINCOMPAN=26;
    public static int CLIFOR_PROFDISPLOGO=27;
    public static int CLIFOR_PROFPRINLOGO=28;
    public static int CLIFOR_PROPRILOGEXT=29;
    public static int CLIFOR_EXTCODE=30;
    public static int CLIFOR_NOTETXT=31;
    
    /**
     * Collection-property positions are numbered separately, starting again at 1. They match
     * SetOtherProp(1) and SetOtherProp(2) in the metadata, not the property indices above.
     */
    public static int CLIFOR_GCFDOCUMENT1=1;
    public static int CLIFOR_INDIRICLIFOR=2;
    /**
     * The number of own property slots. It has to equal the 31 properties declared in the
     * metadata, because it sizes the slot array allocated in SetMainFrm.
     */
    public static int MAX_VARS=31;
    public static int BASE_VARS=0;
    /**
     * Offset added to local collection numbers. GetCollByIndex answers 1+5=6 and 2+5=7, the same
     * values given as MDC.Index and MDL.BaseColls in the metadata.
     */
    public static int BASE_COLLS=5;
    
    // Accessor IDCONTO
    public IDVariant getIDCONTO()
    {
        // Every getter in this block reads the slot addressed by its index constant directly, with
        // no per-property logic.
        return GetPropDirect(CLIFOR_IDCONTO);
    }
    
    public void setIDCONTO(IDVariant NewValue)
    {
        // Every setter writes its slot through ChangePropDirect with the same third argument,
        // false. Changing a property's behaviour therefore means changing ChangePropDirect or its
        // caller, not this accessor.
        ChangePropDirect(CLIFOR_IDCONTO,NewValue,false);
    }
    
    // Accessor CODCONTO
    public IDVariant getCODCONTO()
    {
        return GetPropDirect(CLIFOR_CODCONTO);
    }
    
    public void setCODCONTO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CODCONTO,NewValue,false);
    }
    
    // Accessor IDTIPOCONTO
    public IDVariant getIDTIPOCONTO()
    {
        return GetPropDirect(CLIFOR_IDTIPOCONTO);
    }
    
    public void setIDTIPOCONTO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_IDTIPOCONTO,NewValue,false);
    }
    
    // Accessor STATOCONTO
    public IDVariant getSTATOCONTO()
    {
        return GetPropDirect(CLIFOR_STATOCONTO);
    }
    
    public void setSTATOCONTO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_STATOCONTO,NewValue,false);
    }
    
    // Accessor DATACHIUSURA
    public IDVariant getDATACHIUSURA()
    {
        return GetPropDirect(CLIFOR_DATACHIUSURA);
    }
    
    public void setDATACHIUSURA(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_DATACHIUSURA,NewValue,false);
    }
    
    // Accessor RAGIONSOCIAL
    public IDVariant getRAGIONSOCIAL()
    {
        return GetPropDirect(CLIFOR_RAGIONSOCIAL);
    }
    
    public void setRAGIONSOCIAL(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_RAGIONSOCIAL,NewValue,false);
    }
    
    // Accessor INDIRIZZO
    public IDVariant getINDIRIZZO()
    {
        return GetPropDirect(CLIFOR_INDIRIZZO);
    }
    
    public void setINDIRIZZO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_INDIRIZZO,NewValue,false);
    }
    
    // Accessor CAP
    public IDVariant getCAP()
    {
        return GetPropDirect(CLIFOR_CAP);
    }
    
    public void setCAP(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CAP,NewValue,false);
    }
    
    // Accessor COMUNE
    public IDVariant getCOMUNE()
    {
        return GetPropDirect(CLIFOR_COMUNE);
    }
    
    public void setCOMUNE(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_COMUNE,NewValue,false);
    }
    
    // Accessor TELEFONO
    public IDVariant getTELEFONO()
    {
        return GetPropDirect(CLIFOR_TELEFONO);
    }
    
    public void setTELEFONO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_TELEFONO,NewValue,false);
    }
    
    // Accessor FAX
    public IDVariant getFAX()
    {
        return GetPropDirect(CLIFOR_FAX);
    }
    
    public void setFAX(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_FAX,NewValue,false);
    }
    
    // Accessor TELEX
    public IDVariant getTELEX()
    {
        return GetPropDirect(CLIFOR_TELEX);
    }
    
    public void setTELEX(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_TELEX,NewValue,false);
    }
    
    // Accessor CELLULARE
    public IDVariant getCELLULARE()
    {
        return GetPropDirect(CLIFOR_CELLULARE);
    }
    
    public void setCELLULARE(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CELLULARE,NewValue,false);
    }
    
    // Accessor EMAIL
    public IDVariant getEMAIL()
    {
        return GetPropDirect(CLIFOR_EMAIL);
    }
    
    public void setEMAIL(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_EMAIL,NewValue,false);
    }
    
    // Accessor INTERNET
    public IDVariant getINTERNET()
    {
        return GetPropDirect(CLIFOR_INTERNET);
    }
    
    public void setINTERNET(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_INTERNET,NewValue,false);
    }
    
    // Accessor NOTE
    public IDVariant getNOTE()
    {
        return GetPropDirect(CLIFOR_NOTE);
    }
    
    public void setNOTE(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_NOTE,NewValue,false);
    }
    
    // Accessor TIPOPERSONA
    public IDVariant getTIPOPERSONA()
    {
        return GetPropDirect(CLIFOR_TIPOPERSONA);
    }
    
    public void setTIPOPERSONA(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_TIPOPERSONA,NewValue,false);
    }
    
    // Accessor PARTITAIVA
    public IDVariant getPARTITAIVA()
    {
        return GetPropDirect(CLIFOR_PARTITAIVA);
    }
    
    public void setPARTITAIVA(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PARTITAIVA,NewValue,false);
    }
    
    // Accessor CODICEFISCAL
    public IDVariant getCODICEFISCAL()
    {
        return GetPropDirect(CLIFOR_CODICEFISCAL);
    }
    
    public void setCODICEFISCAL(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CODICEFISCAL,NewValue,false);
    }
    
    // Accessor CODPROVINCIA
    public IDVariant getCODPROVINCIA()
    {
        return GetPropDirect(CLIFOR_CODPROVINCIA);
    }
    
    public void setCODPROVINCIA(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CODPROVINCIA,NewValue,false);
    }
    
    // Accessor CODSTATO
    public IDVariant getCODSTATO()
    {
        return GetPropDirect(CLIFOR_CODSTATO);
    }
    
    public void setCODSTATO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CODSTATO,NewValue,false);
    }
    
    // Accessor CONTATPRINCI
    public IDVariant getCONTATPRINCI()
    {
        return GetPropDirect(CLIFOR_CONTATPRINCI);
    }
    
    public void setCONTATPRINCI(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_CONTATPRINCI,NewValue,false);
    }
    
    // Accessor FOTO
    public IDVariant getFOTO()
    {
        return GetPropDirect(CLIFOR_FOTO);
    }
    
    public void setFOTO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_FOTO,NewValue,false);
    }
    
    // Accessor PROFID
    public IDVariant getPROFID()
    {
        return GetPropDirect(CLIFOR_PROFID);
    }
    
    public void setPROFID(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PROFID,NewValue,false);
    }
    
    // Accessor PARENTPROFID
    public IDVariant getPARENTPROFID()
    {
        return GetPropDirect(CLIFOR_PARENTPROFID);
    }
    
    public void setPARENTPROFID(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PARENTPROFID,NewValue,false);
    }
    
    // Accessor ISMAINCOMPAN
    public IDVariant getISMAINCOMPAN()
    {
        return GetPropDirect(CLIFOR_ISMAINCOMPAN);
    }
    
    public void setISMAINCOMPAN(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_ISMAINCOMPAN,NewValue,false);
    }
    
    // Accessor PROFDISPLOGO
    public IDVariant getPROFDISPLOGO()
    {
        return GetPropDirect(CLIFOR_PROFDISPLOGO);
    }
    
    public void setPROFDISPLOGO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PROFDISPLOGO,NewValue,false);
    }
    
    // Accessor PROFPRINLOGO
    public IDVariant getPROFPRINLOGO()
    {
        return GetPropDirect(CLIFOR_PROFPRINLOGO);
    }
    
    public void setPROFPRINLOGO(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PROFPRINLOGO,NewValue,false);
    }
    
    // Accessor PROPRILOGEXT
    public IDVariant getPROPRILOGEXT()
    {
        return GetPropDirect(CLIFOR_PROPRILOGEXT);
    }
    
    public void setPROPRILOGEXT(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_PROPRILOGEXT,NewValue,false);
    }
    
    // Accessor EXTCODE
    public IDVariant getEXTCODE()
    {
        return GetPropDirect(CLIFOR_EXTCODE);
    }
    
    public void setEXTCODE(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_EXTCODE,NewValue,false);
    }
    
    // Accessor NOTETXT
    public IDVariant getNOTETXT()
    {
        return GetPropDirect(CLIFOR_NOTETXT);
    }
    
    public void setNOTETXT(IDVariant NewValue)
    {
        ChangePropDirect(CLIFOR_NOTETXT,NewValue,false);
    }
    

    public static void ImdbInit(IMDBObj IMDB)
    {
    }
    
    // --- MetaData ---
    
    // Proprietà
    
    // Val_Max,DataType,MaxLength,
    // Domain,vScale,GroupIndex,GroupCols,Concept,Role,ListViewSort,
    // InsertMode_RO,Key,Nullable,HasDefault,Visible,AllowDrag,Localize,
    // FK,PK,RepeatGroup,PropColor,DBCode,DefaultLbl,Val_Rule
    private static DOMDObj MDOClifor=null;
    
    /**
     * Builds the class metadata on the first call and returns the same cached object afterwards.
     * The method is synchronized, so concurrent first calls cannot build two copies, and every
     * instance shares the result.
     */
    public static synchronized DOMDObj GetDOMD_Clifor()
    {
        DOMDObj MDL;
        // Ritorna subito se gia' calcolato
        if(MDOClifor!=null) return MDOClifor;

        // Prima volta
        MDL=new DOMDObj();
        // The cache field is assigned before the object is filled. Callers of this method still
        // wait for the fill because of the lock, and later calls return immediately.
        MDOClifor=MDL;

        // Proprietà Generali
        MDL.ObjTag="Clifor";
        MDL.ObjGUID="CA97BAB3-E07B-49B4-9B77-0901E128B471";
        MDL.UIName="Clifor";
        MDL.Services=0;
        MDL.BaseProps=0;
        // With 7 inherited collection properties, the two own ones take indices 7+1=8 and 7+2=9,
        // as set on the SetOtherProp entries below and used by GetOtherPropByIndex.
        MDL.BaseOtherProps=7;
        MDL.BaseColls=5;
        // Links to the base class metadata. If the lookup throws, the error is ignored and BaseMD
        // is left unset instead of aborting the build.
        try {MDL.BaseMD=MyMDOInit.GetMetaData("MainModule");}catch(Exception e){};

        // Table, schema and sequence name used by the framework to load and save the record.
        MDL.DBCode="GCF_ANAGRAFICA";
        MDL.DBSchema="QduezeronetDev..";
        MDL.SequenceCode="GCF_ANAGRAFICA_$F";
        MDL.DBType=256;
        // Each AddQuery call supplies an identifier, a name, a probe query with ~~NAME~~
        // placeholders for property values, a message template and a final kind number. This first
        // one, of kind 1, probes the table's own primary key ID_CONTO.
        MDL.AddQuery("141FDE73-36DF-4791-A464-FD6F359FBAF4","ClientiFornitori_PK","select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~","~~!IDCONTO~~=~~IDCONTO~~",1);
        // These five queries, of kind 3, check that a referenced row exists in another table for
        // the values held in IDTIPOCONTO, PARENTPROFID, PROFID, CODSTATO and STATOCONTO.
        MDL.AddQuery("C4720A84-2426-4FE2-9130-D6BCECB44B16","ClientiFornitori_FK_GCF_ANAGRAFICA_ID_TIPO_CONTO","select 1 from GCF_TIPI_CONTO where ID_TIPI_CLIFOR=~~IDTIPOCONTO~~","GCF TIPI CONTO§~~!IDTIPOCONTO~~=~~IDTIPOCONTO~~",3);
        MDL.AddQuery("B636A48C-7677-4581-866E-2C260F293641","ClientiFornitori_FK_GCF_ANAGRAFICA_PARENT_PROF_ID","select 1 from PRO_CUSTOMERS where PROF_ID=~~PARENTPROFID~~","PRO CUSTOMERS§~~!PARENTPROFID~~=~~PARENTPROFID~~",3);
        MDL.AddQuery("6BBA5EAA-CE5E-4AFA-AFB3-60E9EA344275","ClientiFornitori_FK_GCF_ANAGRAFICA_PROF_ID","select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~","PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~",3);
        MDL.AddQuery("76317BBE-004A-4E5C-A836-F98433CCBB08","ClientiFornitori_FK_GCF_ANAGRAFICA03","select 1 from TAB_STATI where COD_STATO=~~CODSTATO~~","TAB STATI§~~!CODSTATO~~=~~CODSTATO~~",3);
        MDL.AddQuery("FCD0F1B0-22A9-4357-9A70-923A9F3FE222","ClientiFornitori_FK_GCF_ANAGRAFICA04","select 1 from GCF_STATI_CONTO where STATO_CONTO=~~STATOCONTO~~","GCF STATI CONTO§~~!STATOCONTO~~=~~STATOCONTO~~",3);
        // This query and the eighteen after it, all of kind 4, probe other tables for rows whose
        // column points back at this record's IDCONTO. In total the class registers 25 queries.
        MDL.AddQuery("471F6736-FAF0-4F3F-A738-F4A083DEEF91","Articoli_FK_ART_ANAGRAFICA_ID_PRODUTTORE","select 1 from ART_ANAGRAFICA where ID_PRODUTTORE=~~IDCONTO~~","ART ANAGRAFICA§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("6E5481EB-82C0-4D6E-A0C0-4A669266255A","ARTCORRISPONDENZE_FK_ART_CORRISPONDENZE_ID_CONTO","select 1 from ART_CORRISPONDENZE where ID_CONTO=~~IDCONTO~~","ART CORRISPONDENZE§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("27EA6E33-9770-4C26-A5AE-090FEC8B91D7","AltreAnagrafiche_FK_CES_ANAGRAFICA03","select 1 from CES_ANAGRAFICA where ID_CONTO_FORNITORE=~~IDCONTO~~","Cespite§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("D6F2432C-F425-4386-9438-8D2B6D69CBAE","AltreAnagrafiche_FK_CES_ANAGRAFICA04","select 1 from CES_ANAGRAFICA where ID_CONTO_PROPRIETA=~~IDCONTO~~","Cespite§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("52AE1570-1A1B-48B4-B1BF-9A9BE4051BF7","ModuleDocuments_FK_DOC_ALTRI_FILE01","select 1 from DOC_ALTRI_FILE where ID_CONTO=~~IDCONTO~~","Module Document§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("E86B9EB5-D505-47E1-8434-AE56A5833B68","DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE02","select 1 from DOC_LISTE_DISTRIB_RIGHE where ID_CONTO=~~IDCONTO~~","DOC LISTE DISTRIB RIGHE§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("9F126C28-A433-4311-BFFF-F2A1BDE67098","DOCLISTEDISTRIBUZIONE_FK_DOC_LISTE_DISTRIBUZIONE02","select 1 from DOC_LISTE_DISTRIBUZIONE where ID_CONTO=~~IDCONTO~~","DOC LISTE DISTRIBUZIONE§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("579D73BA-DB44-412E-91DC-038E95611555","Eventi_FK_EVA_TESTATA_EVENTO07","select 1 from EVA_TESTATA_EVENTO where ID_CONTO_CLIENTE=~~IDCONTO~~","Evento§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("DC01C4EA-1B2F-4940-8897-07BBB74DD2B1","Eventi_FK_EVA_TESTATA_EVENTO08","select 1 from EVA_TESTATA_EVENTO where ID_CONTO_FORNITORE=~~IDCONTO~~","Evento§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("6EAD19D6-899B-4D4A-8D8C-3A59F64A3DDC","IndirizziCliFor_FK_GCF_ANAGRAFICA_INDIRIZZI02","select 1 from GCF_ANAGRAFICA_INDIRIZZI where ID_CONTO=~~IDCONTO~~","GCF ANAGRAFICA INDIRIZZI§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("5A58C6C0-359A-460F-BF19-7393403968F0","GCFCARATTERIZZAZIONI_FK_GCF_CARATTERIZZAZIONI02","select 1 from GCF_CARATTERIZZAZIONI where ID_CONTO=~~IDCONTO~~","GCF CARATTERIZZAZIONI§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("E76563B1-B2C5-410C-898A-EF7AD3004CD3","GCFCONTATTI_FK_GCF_CONTATTI01","select 1 from GCF_CONTATTI where ID_CONTO=~~IDCONTO~~","GCF CONTATTI§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("CC3F67CB-A782-4404-87E0-2AD8F09EFD6B","GCFDOCUMENTI_FK_GCF_DOCUMENTI_ID_CONTO","select 1 from GCF_DOCUMENTI where ID_CONTO=~~IDCONTO~~","GCF DOCUMENTI§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("DE3A6041-AD64-44C2-9161-91AF54EFD0BD","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI05","select 1 from MAN_PRG_OPERAZIONI where ID_CONTO_FORNITORE=~~IDCONTO~~","Programmaintervento§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("7FD89FCB-11EC-4F32-BF2F-B21003D37EA8","Interventi_FK_MAN_TESTATA_OPERAZIONI05","select 1 from MAN_TESTATA_OPERAZIONI where ID_CONTO_FORNITORE=~~IDCONTO~~","Intervento§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("448E5517-DDD3-4CFC-913D-E1D5068B9F9C","PRGINTERFACCE_FK_PRG_INTERFACCE05","select 1 from PRG_INTERFACCE where ID_CONTO=~~IDCONTO~~","PRG INTERFACCE§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("B53B6A11-85B8-4C43-8DE7-16535E3D6331","Progetti_FK_PRG_PROGETTI04","select 1 from PRG_PROGETTI where ID_CONTO=~~IDCONTO~~","Progetto§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("F313BFEB-CC2A-4253-BCC3-5FBB4EAC7F6C","VFOCONTICATMERCE_FK_VFO_CONTI_CAT_MERCE01","select 1 from VFO_CONTI_CAT_MERCE where ID_CONTO=~~IDCONTO~~","VFO CONTI CAT MERCE§~~!IDCONTO~~=~~IDCONTO~~",4);
        MDL.AddQuery("15693B07-7C88-4BC0-9414-867AFDE20F0B","VFOTESTATAVAL_FK_VFO_TESTATA_VAL01","select 1 from VFO_TESTATA_VAL where ID_CONTO=~~IDCONTO~~","VFO TESTATA VAL§~~!IDCONTO~~=~~IDCONTO~~",4);

        // These counts must agree with the SetProp and SetOtherProp calls below: 31 scalar
        // properties and 2 collection properties.
        MDL.SetNumProp(31);
        MDL.SetNumOtherProp(2);

        DOMDProp MDP;

        MDP = new DOMDProp();
        // Every scalar entry follows this pattern. The slot passed to SetProp, the Index field and
        // the CLIFOR_ constant must carry the same number, which is 1 for IDCONTO.
        MDL.SetProp(1, MDP);
        MDP.Index=1;
        MDP.ObjTag="IDCONTO";
        MDP.Name="IDCONTO";
        MDP.UIName="ID CONTO";
        MDP.GUID="839A8AA8-1070-4C51-8F91-7B1025D6B5F6";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        MDP.DBCode="ID_CONTO";
        // IDCONTO is the only property flagged as primary key. It is the column the first query
        // checks and the key both child collections are joined on.
        MDP.PK=true;
        MDP.Nullable=false;

        MDP = new DOMDProp();
        MDL.SetProp(2, MDP);
        MDP.Index=2;
        MDP.ObjTag="CODCONTO";
        MDP.Name="CODCONTO";
        MDP.UIName="COD CONTO";
        MDP.GUID="F3E47A0A-06BA-4A3D-BBD0-C76DDDB6B6A9";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=16;
        MDP.vScale=0;
        MDP.DBCode="COD_CONTO";
        // CODCONTO is the only property marked with DescribeRow.
        MDP.DescribeRow=true;

        MDP = new DOMDProp();
        MDL.SetProp(3, MDP);
        MDP.Index=3;
        MDP.ObjTag="IDTIPOCONTO";
        MDP.Name="IDTIPOCONTO";
        MDP.UIName="ID TIPO CONTO";
        MDP.GUID="620034F2-73AD-452A-9EFB-549C10CB80DC";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        {
             // Attaches a link to the TipoClifor document under the same foreign key name used by
             // the matching validation query above.
             DOMDLinkedDoc DOC = new DOMDLinkedDoc("TipoClifor", 1);
             MDP.LinkedDoc=DOC;
             DOC.SetName("FK_GCF_ANAGRAFICA_ID_TIPO_CONTO");
             // Pairs TipoClifor's TIPOCLIFOR_IDTIPICLIFOR with this class's IDTIPOCONTO, which
             // matches the probe select 1 from GCF_TIPI_CONTO where
             // ID_TIPI_CLIFOR=~~IDTIPOCONTO~~.
             DOC.SetLinkedProp(0,TipoClifor.TIPOCLIFOR_IDTIPICLIFOR,CLIFOR_IDTIPOCONTO);
        }
        MDP.DBCode="ID_TIPO_CONTO";
        MDP.FK=true;
        MDP.Nullable=false;

        MDP = new DOMDProp();
        MDL.SetProp(4, MDP);
        MDP.Index=4;
        MDP.ObjTag="STATOCONTO";
        MDP.Name="STATOCONTO";
        MDP.UIName="STATO CONTO";
        MDP.GUID="27416919-ED57-4D64-9713-F2D4ED899E0C";
        MDP.Visible=true;
        // Domain entries alternate between a label and a stored code, giving Attivo/A, Chiuso/C
        // and Potenziale/P. These are the same codes used by the import map and by OnInit's
        // default of A.
        MDP.Domain="\"Attivo\",\"A\",\"Chiuso\",\"C\",\"Potenziale\",\"P\"";
        MDP.DataType=12;
        MDP.MaxLength=1;
        MDP.vScale=0;
        MDP.DBCode="STATO_CONTO";
        MDP.FK=true;
        MDP.Nullable=false;

        MDP = new DOMDProp();
        MDL.SetProp(5, MDP);
        MDP.Index=5;
        MDP.ObjTag="DATACHIUSURA";
        MDP.Name="DATACHIUSURA";
        MDP.UIName="DATA CHIUSURA";
        MDP.GUID="B1024143-718A-41A9-88B2-8BBC695B0EB2";
        MDP.Visible=true;
        MDP.DataType=8;
        MDP.MaxLength=14;
        MDP.vScale=0;
        MDP.DBCode="DATA_CHIUSURA";

        MDP = new DOMDProp();
        MDL.SetProp(6, MDP);
        MDP.Index=6;
        MDP.ObjTag="RAGIONSOCIAL";
        // Here the Name is longer than the ObjTag. The accessors and constants use the ObjTag
        // spelling, while the metadata Name carries the longer one.
        MDP.Name="RAGIONESOCIALE";
        MDP.UIName="RAGIONE SOCIALE";
        MDP.GUID="25723E27-C469-4FF4-96F2-7AF0E44D4E46";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=60;
        MDP.vScale=0;
        MDP.DBCode="RAGIONE_SOCIALE";
        MDP.Nullable=false;

        MDP = new DOMDProp();
        MDL.SetProp(7, MDP);
        MDP.Index=7;
        MDP.ObjTag="INDIRIZZO";
        MDP.Name="INDIRIZZO";
        MDP.UIName="INDIRIZZO";
        MDP.GUID="7E5D7D0D-8232-4A59-B1E2-F1AD3AA1671E";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=50;
        MDP.vScale=0;
        MDP.DBCode="INDIRIZZO";

        MDP = new DOMDProp();
        MDL.SetProp(8, MDP);
        MDP.Index=8;
        MDP.ObjTag="CAP";
        MDP.Name="CAP";
        MDP.UIName="CAP";
        MDP.GUID="6B1B351D-B8F3-4FE3-941C-1C8F6719E909";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=8;
        MDP.vScale=0;
        MDP.DBCode="CAP";

        MDP = new DOMDProp();
        MDL.SetProp(9, MDP);
        MDP.Index=9;
        MDP.ObjTag="COMUNE";
        MDP.Name="COMUNE";
        MDP.UIName="COMUNE";
        MDP.GUID="896202A5-DB2C-4705-AFED-FB8314C2F165";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=40;
        MDP.vScale=0;
        MDP.DBCode="COMUNE";

        MDP = new DOMDProp();
        MDL.SetProp(10, MDP);
        MDP.Index=10;
        MDP.ObjTag="TELEFONO";
        MDP.Name="TELEFONO";
        MDP.UIName="TELEFONO";
        MDP.GUID="EF511EEE-A811-4AF0-83D0-0E626AAF4CD3";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=30;
        MDP.vScale=0;
        MDP.DBCode="TELEFONO";

        MDP = new DOMDProp();
        MDL.SetProp(11, MDP);
        MDP.Index=11;
        MDP.ObjTag="FAX";
        MDP.Name="FAX";
        MDP.UIName="FAX";
        MDP.GUID="36427F0D-AE34-439B-BFA4-007639FD8565";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=30;
        MDP.vScale=0;
        MDP.DBCode="FAX";

        MDP = new DOMDProp();
        MDL.SetProp(12, MDP);
        MDP.Index=12;
        MDP.ObjTag="TELEX";
        MDP.Name="TELEX";
        MDP.UIName="TELEX";
        MDP.GUID="4BC963BB-2672-4A09-8342-9EFC2BE917B0";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=30;
        MDP.vScale=0;
        MDP.DBCode="TELEX";

        MDP = new DOMDProp();
        MDL.SetProp(13, MDP);
        MDP.Index=13;
        MDP.ObjTag="CELLULARE";
        MDP.Name="CELLULARE";
        MDP.UIName="CELLULARE";
        MDP.GUID="39BC4C6F-6A7B-492A-8CB9-08F33B3D738A";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=30;
        MDP.vScale=0;
        MDP.DBCode="CELLULARE";

        MDP = new DOMDProp();
        MDL.SetProp(14, MDP);
        MDP.Index=14;
        MDP.ObjTag="EMAIL";
        MDP.Name="EMAIL";
        MDP.UIName="E MAIL";
        MDP.GUID="87311642-B792-4CFC-925D-3B4DB8B7FC11";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=120;
        MDP.vScale=0;
        MDP.DBCode="E_MAIL";

        MDP = new DOMDProp();
        MDL.SetProp(15, MDP);
        MDP.Index=15;
        MDP.ObjTag="INTERNET";
        MDP.Name="INTERNET";
        MDP.UIName="INTERNET";
        MDP.GUID="D94FD74C-FE0B-4FCE-AB43-E3939E402D9E";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=200;
        MDP.vScale=0;
        MDP.DBCode="INTERNET";

        MDP = new DOMDProp();
        MDL.SetProp(16, MDP);
        MDP.Index=16;
        MDP.ObjTag="NOTE";
        MDP.Name="NOTE";
        MDP.UIName="NOTE";
        MDP.GUID="3CC12E5F-5989-4E87-B60D-79CB63A260B6";
        MDP.Visible=true;
        MDP.DataType=9;
        MDP.MaxLength=1073741823;
        MDP.vScale=0;
        MDP.DBCode="NOTE";

        MDP = new DOMDProp();
        MDL.SetProp(17, MDP);
        MDP.Index=17;
        MDP.ObjTag="TIPOPERSONA";
        MDP.Name="TIPOPERSONA";
        MDP.UIName="TIPO PERSONA";
        MDP.GUID="4D333DCF-CA92-4416-B10A-B0A7898E188F";
        MDP.Visible=true;
        MDP.DataType=12;
        MDP.MaxLength=1;
        MDP.vScale=0;
        MDP.DBCode="TIPO_PERSONA";

        MDP = new DOMDProp();
        MDL.SetProp(18, MDP);
        MDP.Index=18;
        MDP.ObjTag="PARTITAIVA";
        MDP.Name="PARTITAIVA";
        MDP.UIName="PARTITA IVA";
        MDP.GUID="E6BAB56A-84EF-4EA1-8FB5-4AF63085F071";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=32;
        MDP.vScale=0;
        MDP.DBCode="PARTITA_IVA";

        MDP = new DOMDProp();
        MDL.SetProp(19, MDP);
        MDP.Index=19;
        MDP.ObjTag="CODICEFISCAL";
        MDP.Name="CODICEFISCALE";
        MDP.UIName="CODICE FISCALE";
        MDP.GUID="89765D2A-8F95-448F-8F25-3A3CEAEF0567";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=32;
        MDP.vScale=0;
        MDP.DBCode="CODICE_FISCALE";

        MDP = new DOMDProp();
        MDL.SetProp(20, MDP);
        MDP.Index=20;
        MDP.ObjTag="CODPROVINCIA";
        MDP.Name="CODPROVINCIA";
        MDP.UIName="COD PROVINCIA";
        MDP.GUID="6F1E1225-3B8B-4E44-A5F8-3E919DBF6800";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=2;
        MDP.vScale=0;
        MDP.DBCode="COD_PROVINCIA";

        MDP = new DOMDProp();
        MDL.SetProp(21, MDP);
        MDP.Index=21;
        MDP.ObjTag="CODSTATO";
        MDP.Name="CODSTATO";
        MDP.UIName="COD STATO";
        MDP.GUID="A2477B83-CD57-456C-AB2F-645D05CF1CB1";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=3;
        MDP.vScale=0;
        MDP.DBCode="COD_STATO";
        MDP.FK=true;

        MDP = new DOMDProp();
        MDL.SetProp(22, MDP);
        MDP.Index=22;
        MDP.ObjTag="CONTATPRINCI";
        MDP.Name="CONTATTOPRINCIPALE";
        MDP.UIName="CONTATTO PRINCIPALE";
        MDP.GUID="F2C861E3-E500-4C5E-B076-A5A56C553E61";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=255;
        MDP.vScale=0;
        MDP.DBCode="CONTATTO_PRINCIPALE";

        MDP = new DOMDProp();
        MDL.SetProp(23, MDP);
        MDP.Index=23;
        MDP.ObjTag="FOTO";
        MDP.Name="FOTO";
        MDP.UIName="FOTO";
        MDP.GUID="178FE5F6-41F8-44C2-906C-2A12A4CCCDEE";
        MDP.Visible=true;
        MDP.DataType=10;
        MDP.MaxLength=9999;
        MDP.vScale=0;
        MDP.DBCode="FOTO";

        MDP = new DOMDProp();
        MDL.SetProp(24, MDP);
        MDP.Index=24;
        MDP.ObjTag="PROFID";
        MDP.Name="PROFID";
        MDP.UIName="PROF ID";
        MDP.GUID="89A6BF31-806D-42EE-9F41-6AAFA11BA4A5";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        {
             // Both PROFID and PARENTPROFID link to ProfCustomers through its PROFCUSTOMER_PROFID.
             // Only PROFID is declared non-nullable, which is why create and OnInit give it an
             // explicit 0.
             DOMDLinkedDoc DOC = new DOMDLinkedDoc("ProfCustomers", 1);
             MDP.LinkedDoc=DOC;
             DOC.SetName("FK_GCF_ANAGRAFICA_PROF_ID");
             DOC.SetLinkedProp(0,ProfCustomers.PROFCUSTOMER_PROFID,CLIFOR_PROFID);
        }
        MDP.DBCode="PROF_ID";
        MDP.FK=true;
        MDP.Nullable=false;

        MDP = new DOMDProp();
        MDL.SetProp(25, MDP);
        MDP.Index=25;
        MDP.ObjTag="PARENTPROFID";
        MDP.Name="PARENTPROFID";
        MDP.UIName="PARENT PROF ID";
        MDP.GUID="D595906F-CE2E-40A2-928F-677A513736DD";
        MDP.Visible=true;
        MDP.DataType=1;
        MDP.MaxLength=10;
        MDP.vScale=0;
        {
             DOMDLinkedDoc DOC = new DOMDLinkedDoc("ProfCustomers", 1);
             MDP.LinkedDoc=DOC;
             DOC.SetName("FK_GCF_ANAGRAFICA_PARENT_PROF_ID");
             DOC.SetLinkedProp(0,ProfCustomers.PROFCUSTOMER_PROFID,CLIFOR_PARENTPROFID);
        }
        MDP.DBCode="PARENT_PROF_ID";
        MDP.FK=true;

        MDP = new DOMDProp();
        MDL.SetProp(26, MDP);
        MDP.Index=26;
        MDP.ObjTag="ISMAINCOMPAN";
        MDP.Name="ISMAINCOMPANY";
        MDP.UIName="IS MAIN COMPANY";
        MDP.GUID="5A7209E7-C6D0-4922-BEF3-E88522DC6321";
        MDP.Visible=true;
        MDP.DataType=12;
        MDP.MaxLength=1;
        MDP.vScale=0;
        MDP.DBCode="IS_MAIN_COMPANY";
        // HasDefault is set here, and InitDefaults supplies the value N to match it.
        MDP.HasDefault=true;

        MDP = new DOMDProp();
        MDL.SetProp(27, MDP);
        MDP.Index=27;
        MDP.ObjTag="PROFDISPLOGO";
        MDP.Name="PROFDISPLAYLOGO";
        MDP.UIName="PROF DISPLAY LOGO";
        MDP.GUID="C462E513-6D82-4C4A-82FF-52B2AE374993";
        MDP.Visible=true;
        MDP.DataType=10;
        MDP.MaxLength=9999;
        MDP.vScale=0;
        MDP.DBCode="PROF_DISPLAY_LOGO";

        MDP = new DOMDProp();
        MDL.SetProp(28, MDP);
        MDP.Index=28;
        MDP.ObjTag="PROFPRINLOGO";
        MDP.Name="PROFPRINTLOGO";
        MDP.UIName="PROF PRINT LOGO";
        MDP.GUID="1C05597F-154D-4822-8770-77F107014AFE";
        MDP.Visible=true;
        MDP.DataType=10;
        MDP.MaxLength=9999;
        MDP.vScale=0;
        MDP.DBCode="PROF_PRINT_LOGO";

        MDP = new DOMDProp();
        MDL.SetProp(29, MDP);
        MDP.Index=29;
        MDP.ObjTag="PROPRILOGEXT";
        MDP.Name="PROFPRINTLOGOEXT";
        MDP.UIName="PROF PRINT LOGO EXT";
        MDP.GUID="07D53D65-EC0D-4794-87D3-AD4B4AC711FC";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=4;
        MDP.vScale=0;
        MDP.DBCode="PROF_PRINT_LOGO_EXT";

        MDP = new DOMDProp();
        MDL.SetProp(30, MDP);
        MDP.Index=30;
        MDP.ObjTag="EXTCODE";
        MDP.Name="EXTCODE";
        MDP.UIName="EXT CODE";
        MDP.GUID="8D11542B-C9ED-43C2-8594-41053BB48DF6";
        MDP.Visible=true;
        MDP.DataType=5;
        MDP.MaxLength=50;
        MDP.vScale=0;
        MDP.DBCode="EXT_CODE";

        MDP = new DOMDProp();
        MDL.SetProp(31, MDP);
        MDP.Index=31;
        MDP.ObjTag="NOTETXT";
        MDP.Name="NOTETXT";
        MDP.UIName="NOTE TXT";
        MDP.GUID="AE16941D-F2E9-4B3C-9940-A02062711BA5";
        MDP.Visible=true;
        MDP.DataType=9;
        MDP.MaxLength=1073741823;
        MDP.vScale=0;
        MDP.DBCode="NOTE_TXT";

        MDP = new DOMDProp();
        // The first collection property has Index 8, which is BaseOtherProps 7 plus 1.
        // GetOtherPropByIndex must return GCFDOCUMENT1 for that same number.
        MDL.SetOtherProp(1,MDP);
        MDP.Index=8;
        MDP.ObjTag="GCFDOCUMENT1";
        MDP.Name="GCFDOCUMENTI";
        MDP.UIName="GCF DOCUMENTI";
        MDP.GUID="90014D35-88E5-420B-A822-E62E75A2510C";
        MDP.Visible=true;
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        MDP = new DOMDProp();
        MDL.SetOtherProp(2,MDP);
        MDP.Index=9;
        MDP.ObjTag="INDIRICLIFOR";
        MDP.Name="IndirizziCliFor";
        MDP.UIName="Indirizzi Cli For";
        MDP.GUID="2DC248F4-CFF0-48A2-B100-347E17D0C467";
        MDP.Visible=true;
        MDP.DataType=13;
        MDP.MaxLength=9;
        MDP.vScale=0;

        // Two child collections are declared. Their Index values 6 and 7 equal BaseColls plus
        // their position, matching GetCollByIndex.
        MDL.SetNumColl(2);
        DOMDColl MDC;

        MDC = new DOMDColl();
        MDL.SetColl(1,MDC);
        MDC.Index=6;
        MDC.Name="GCFDOCUMENTI";
        MDC.ChildrenName="GCFDOCUMENTI";
        MDC.Visible=true;
        // Children are joined on IDCONTO on both sides, so each child row carries the parent's
        // IDCONTO. AddDocCollegati sets it the same way.
        MDC.PKColl.add("IDCONTO");
        MDC.FKColl.add("IDCONTO");

        MDC = new DOMDColl();
        MDL.SetColl(2,MDC);
        MDC.Index=7;
        MDC.Name="IndirizziCliFor";
        MDC.ChildrenName="IndirizzoClifor";
        MDC.Visible=true;
        MDC.PKColl.add("IDCONTO");
        MDC.FKColl.add("IDCONTO");

        // Return
        return MDOClifor;
    }

    
    /**
     * Returns the shared class metadata after letting IOTConnector initialize it for the current
     * main frame. This step runs on every call, not only the first.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md=GetDOMD_Clifor();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    // Ritorna il DOMDObj associato alla classe indicata
    public DOMDObj GetMD(String ClassName)
    {
        // Looks up another class's metadata by name. Any failure is printed to standard error and
        // returns null, so callers must check the result.
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)
        {
            System.err.println("[Clifor.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
    }
    
    /**
     * Tries MyMDOInit first and falls back to the main frame's factory. The new document is bound
     * to this document's frame and memory database. Any exception is printed and turned into a
     * null return.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d=MyMDOInit.CreateDocument(ClassName);
            if(d==null && MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch(Exception e)
        {
            System.err.println("[Clifor.CreateDocument] Exception while creating document: "+e);
            return null;
        }
    }
    
    // Reset valori di default
    public void InitDefaults()
    {
        // Sets this class's own default before the base class defaults run.
        setISMAINCOMPAN(new IDVariant("N"));
        super.InitDefaults();
    }
    
    // Metodo di inizializzazione
    public void Init() throws Exception
    {
        // Defaults are applied before MDOInit.Init runs, which is why create and similar callers
        // call Init first and only then assign their own values.
        InitDefaults();
        MDOInit.Init(this);
    }
    
    // Imposta proprietà per indice
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Routes an index to the matching typed setter, so each write still goes through
        // ChangePropDirect. Any index outside 1 to 31 is handed to the base class.
        if(Idx==CLIFOR_IDCONTO) setIDCONTO(NewValue);
        else if(Idx==CLIFOR_CODCONTO) setCODCONTO(NewValue);
        else if(Idx==CLIFOR_IDTIPOCONTO) setIDTIPOCONTO(NewValue);
        else if(Idx==CLIFOR_STATOCONTO) setSTATOCONTO(NewValue);
        else if(Idx==CLIFOR_DATACHIUSURA) setDATACHIUSURA(NewValue);
        else if(Idx==CLIFOR_RAGIONSOCIAL) setRAGIONSOCIAL(NewValue);
        else if(Idx==CLIFOR_INDIRIZZO) setINDIRIZZO(NewValue);
        else if(Idx==CLIFOR_CAP) setCAP(NewValue);
        else if(Idx==CLIFOR_COMUNE) setCOMUNE(NewValue);
        else if(Idx==CLIFOR_TELEFONO) setTELEFONO(NewValue);
        else if(Idx==CLIFOR_FAX) setFAX(NewValue);
        else if(Idx==CLIFOR_TELEX) setTELEX(NewValue);
        else if(Idx==CLIFOR_CELLULARE) setCELLULARE(NewValue);
        else if(Idx==CLIFOR_EMAIL) setEMAIL(NewValue);
        else if(Idx==CLIFOR_INTERNET) setINTERNET(NewValue);
        else if(Idx==CLIFOR_NOTE) setNOTE(NewValue);
        else if(Idx==CLIFOR_TIPOPERSONA) setTIPOPERSONA(NewValue);
        else if(Idx==CLIFOR_PARTITAIVA) setPARTITAIVA(NewValue);
        else if(Idx==CLIFOR_CODICEFISCAL) setCODICEFISCAL(NewValue);
        else if(Idx==CLIFOR_CODPROVINCIA) setCODPROVINCIA(NewValue);
        else if(Idx==CLIFOR_CODSTATO) setCODSTATO(NewValue);
        else if(Idx==CLIFOR_CONTATPRINCI) setCONTATPRINCI(NewValue);
        else if(Idx==CLIFOR_FOTO) setFOTO(NewValue);
        else if(Idx==CLIFOR_PROFID) setPROFID(NewValue);
        else if(Idx==CLIFOR_PARENTPROFID) setPARENTPROFID(NewValue);
        else if(Idx==CLIFOR_ISMAINCOMPAN) setISMAINCOMPAN(NewValue);
        else if(Idx==CLIFOR_PROFDISPLOGO) setPROFDISPLOGO(NewValue);
        else if(Idx==CLIFOR_PROFPRINLOGO) setPROFPRINLOGO(NewValue);
        else if(Idx==CLIFOR_PROPRILOGEXT) setPROPRILOGEXT(NewValue);
        else if(Idx==CLIFOR_EXTCODE) setEXTCODE(NewValue);
        else if(Idx==CLIFOR_NOTETXT) setNOTETXT(NewValue);
        else super.SetPropByIndex(Idx,NewValue);
    }
    
    /**
     * Both collections are created eagerly, so they are never null unless SetOtherPropByIndex
     * replaces them with a null value.
     */
    public IDCollection GCFDOCUMENT1=new IDCollection();
    public IDCollection INDIRICLIFOR=new IDCollection();
    
    // Ritorna le collezioni per indice di proprietà
    public Object GetOtherPropByIndex(int Idx)
    {
        // Resolves collection property indices 8 and 9, as defined in the metadata, to the two
        // fields. Every other index is answered by the base class.
        switch(Idx)
        {
            case 8:
                return GCFDOCUMENT1;
            case 9:
                return INDIRICLIFOR;
            default:
                return super.GetOtherPropByIndex(Idx);
        }
    }
    
    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
        // Stores the new collection for index 8 or 9, then passes every index, handled or not, on
        // to the base class as well.
        switch(Idx)
        {
            case 8:
                GCFDOCUMENT1=(IDCollection)NewValue;
                break;
            case 9:
                INDIRICLIFOR=(IDCollection)NewValue;
                break;
        }
        
        super.SetOtherPropByIndex(Idx,NewValue);
    }
    
    public IDCollection GetCollByIndex(int Idx)
    {
        // Uses the collection numbering offset by BASE_COLLS. Indices 6 and 7 return the local
        // collections, and anything else goes to the base class.
        if(Idx==1+BASE_COLLS) return GCFDOCUMENT1;
        if(Idx==2+BASE_COLLS) return INDIRICLIFOR;
        return super.GetCollByIndex(Idx);
    }
    
    // Inserisce querys per loader
    public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {
    }
    
    // Compone la query di caricamento; se non ci sono pezzi usa quella della classe base
    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        String[] SqlText=new String[6];
        
        if(SqlText[0]==null)
        {
            // Nessuna GetValueSource e' stata scritta allora uso quella della classe base
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        }
        else
        {
            // Assembla query prendendo i pezzi
            StringBuffer SQL=new StringBuffer("");
            for(int i=0;i<6;i++)
            {
                // Ok appendo pezzo di query
                if(SqlText[i]!=null)
                {
                    SQL.append(SqlText[i]);
                    if(i==2)
                    {
                        // E' loading delle righe allora mandare evento
                        IDVariant AddWC=new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC);
                        if(AddWC.stringValue().length()>0)
                        {
                            // AddWC è solo la parte where, serve un and oppure è la prima condizione?
                            if(SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
                            SQL.append(AddWC);
                        }
                    }
                }
            }
            SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }
    
    // Validate dell'oggetto
    public void InternalValidate(int Reason,IDVariant bError)
    {
        // Validation is fully delegated to MDOInit, which receives the reason code and the output
        // error flag unchanged.
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    public static Clifor CreateClifor()
    {
        return CreateClifor(null,null);
    }
    
    public static Clifor CreateClifor(Object mainfrm,Object imdb)
    {
        return CreateClifor(mainfrm,imdb,null);
    }
    
    /**
     * Chooses between direct construction and the class factory based on the static ClassName. It
     * returns null whenever no frame is available in factory mode or the component cannot be
     * found.
     */
    public static Clifor CreateClifor(Object mainfrm,Object imdb,Object mainfrmCF)
    {
        Clifor newobj=null;
        // Without a registered factory name, the result is a plain Clifor, bound immediately when
        // mainfrm is non-null.
        if(ClassName==null)
        {
            newobj=new Clifor((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else
        {
            // Se non arriva il mainfrm devo usare il mainfrmClassFactory
            if(mainfrm==null) mainfrm=mainfrmCF;
            // In factory mode a frame is required to reach the application. If both mainfrm and
            // mainfrmCF are null, nothing is built.
            if(mainfrm!=null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is created by the application itself. A dotted name is
                // split at its last dot, so Pkg.Sub.MyClass asks component Pkg.Sub to create
                // MyClass.
                if(ClassName.lastIndexOf('.')==-1)
                    newobj = (Clifor)app.CreateDocument(ClassName);
                else
                {
                    // Caso CompName.ClassName
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if(cmp!=null)
                        newobj = (Clifor)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else
                    {
                        // When the component is missing, a message and the class name are recorded
                        // on the application's DTTObj and the method returns null.
                        app.getDTTObj().AddMsg(1,"",191,"CreateClifor",
                                                            "Can't find component "+CompNameSpace+" while handling Clifor class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * Synchronized so the factory name is published as a single assignment. It affects every later
     * CreateClifor call in the process.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName=cn;
    }

    /**
     * Changes the Concept of one property in the shared metadata. The lock on that property's
     * object serializes concurrent writers, and the change is seen by all instances.
     */
    public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
    {
        DOMDObj MD=GetDOMD_Clifor();
        DOMDProp MPR=MD.GetProp(PropIdx.intValue());
        synchronized(MPR)
        {
            MPR.Concept=Concept.stringValue();
        }
    }

    /**
     * Takes the form name from the metadata and lets OnShow replace it. An empty name after OnShow
     * means no form is opened and the method returns null.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD=GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        
        if(ClassName.stringValue().length()>0)
            // Costruisce modulo associato (Form Module)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        else
            return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof Clifor;
    }

    /**
     * With FullName true it returns ValleRio.Clifor. Otherwise it strips the package and the
     * following dot, giving Clifor, but only when Glb.ClassWithPackage reports true; else it
     * returns the full name.
     */
    public static String GetClassName(boolean FullName)
    {
        return FullName?Clifor.class.getName():(Glb.ClassWithPackage(Clifor.class) ?Clifor.class.getName().substring(Clifor.class.getPackage().getName().length() + 1):Clifor.class.getName());
    }

    // --- From Event Module ---
    // Chiamato subito dopo esecuzione query, per permettere modifiche
    // eventuali al recordset
    public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet, IDVariant Error)
    {
        super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
    }
    
    // Utile per modificare definizione di colonna al volo oppure la "vera" dimensione
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
    {
        super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
    }
    
    // Aggiunge un collegamento al documento nella collezione GCFDOCUMENT1
    public int AddDocCollegati(DocDocumento Document,IDVariant IdRevision)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            GCFDOCUMENTI F = null;
            // Builds a GCFDOCUMENTI child bound to the same frame and memory database, initialized
            // before its fields are set so its defaults do not overwrite them.
            F = new GCFDOCUMENTI(MainFrm,IMDB);
            F.Init();
            F.setIDCONTO(new IDVariant(getIDCONTO()));
            F.setIDDOCUMENTO(Document.getIDDOCUMENTO());
            // The revision is first cleared to an empty value and is replaced only when IdRevision
            // is not 0. Passing 0 therefore links the document with no specific revision.
            F.setIDREVISIONE(new IDVariant());
            if(IdRevision.compareTo(new IDVariant(0L), true)!=0)
            {
                F.setIDREVISIONE(new IDVariant(IdRevision));
            }
            // The new row is only added to the in-memory collection. The method returns 0 on
            // success, and -1 after reporting any exception to ErrObj.
            GCFDOCUMENT1.Add(F);
            return 0;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "AddDocCollegati", ProcErrorObject);
            return -1;
        }
    }
    
    /**
     * Scans the GCFDOCUMENT1 collection for a row whose IDDOCUMENTO equals that of the given
     * document. The result comes from the flag's booleanValue, and the flag is switched to -1 on
     * the first match.
     */
    public boolean DocumentLinkAlreadyExists(DocDocumento document)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            IDVariant v_SAMDOCLIALEX = new IDVariant(0,1);
            // The collection is loaded directly before the scan, so rows already saved in the
            // database are included as well as those in memory.
            LoadCollectionDirect(GCFDOCUMENT1, new IDVariant(0L).intValue());
            ListIterator L2 = GCFDOCUMENT1.GetLoopCollection().listIterator();
            while(L2.hasNext())
            {
                GCFDOCUMENTI C2_GCFDOCUMENT1 = (GCFDOCUMENTI)L2.next();
                if(C2_GCFDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true))
                {
                    v_SAMDOCLIALEX = new IDVariant(-1L);
                    break;
                }
            }
            return v_SAMDOCLIALEX.booleanValue();
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "DocumentLinkAlreadyExists", ProcErrorObject);
            return false;
        }
    }
    
    /**
     * Static factory for a new, unsaved account. It returns null, with a message added to DTTObj,
     * when tipoCliFor is missing; it also returns null after an exception.
     */
    public static Clifor create(TipoClifor tipoCliFor,IDVariant statoCliFor,IDVariant ragioneSociale,MyWebEntryPoint MainFrm,IMDBObj IMDB)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            Clifor C = null;
            C = new Clifor(MainFrm, IMDB);
            // Init runs before the setters so that defaults and OnInit values are overwritten by
            // the caller's status and a PROFID of 0, not the other way round.
            C.Init();
            C.setSTATOCONTO(new IDVariant(statoCliFor));
            C.setPROFID(new IDVariant(0L));
            // The type is required. Without it the object is dropped, so the following block skips
            // setting the business name and the method returns null.
            if(tipoCliFor != null)
            {
                C.setIDTIPOCONTO(tipoCliFor.getIDTIPOCONTO());
            }
            else
            {
                MainFrm.DTTObj.Add(new IDVariant("tipoCliFor must be passed").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
                C = null;
            }
            if(C != null)
            {
                C.setRAGIONSOCIAL(new IDVariant(ragioneSociale));
            }
            return C;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "create", ProcErrorObject);
            return null;
        }
    }
    
    /**
     * Finds an account ID whose business name, VAT number or account code matches the given text
     * once case and spaces are ignored. For example, Alfa Beta srl becomes ALFABETASRL and matches
     * a stored alfa beta SRL.
     */
    public IDVariant IDfromDescription(IDVariant description)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            IDVariant v_CLEANDESCRIP = null;
            //create a clean version of the string
            //remove spaces from string
            v_CLEANDESCRIP = IDL.Replace(IDL.Upper(description),new IDVariant(" "),new IDVariant(""));
            // Limits the query to one row, so the first matching account wins when several match.
            // The limit stays set on the main frame's DB object after the call.
            MainFrm.QualibusObject.DB.MaxRows = new IDVariant(1L).intValue();
            //Matchcontain will be exit variable
            IDVariant v_MATCHINGID = new IDVariant(0,1);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.ID_CONTO as IDCONTGCFANA ");
            SQL.append("from ");
            SQL.append("  GCF_ANAGRAFICA A ");
            // The database-side expression mirrors the Java cleanup by applying UPPER and then
            // removing spaces, so both sides are normalized the same way before the comparison.
            SQL.append("where ((REPLACE(UPPER(A.RAGIONE_SOCIALE), ' ', '') = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ") OR (REPLACE(UPPER(A.PARTITA_IVA), ' ', '') = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ") OR REPLACE(UPPER(A.COD_CONTO), ' ', '') = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ") ");
            IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
            // With no matching row the result stays at its initial IDVariant(0,1). After an
            // exception the method returns an empty IDVariant instead.
            if(!QV.EOF())
            {
                v_MATCHINGID = QV.Get("IDCONTGCFANA", 1);
            }
            QV.Close();
            return v_MATCHINGID;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "IDfromDescription", ProcErrorObject);
            return new IDVariant();
        }
    }
    
    /**
     * Only a typeID greater than 0 is applied. It is stored as IDTIPOCONTO before the base class
     * computes the import metadata. A value of 0 or below returns 0 and does nothing.
     */
    public int computeCdataImportMetadata(IDVariant typeID)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            if(typeID.compareTo(new IDVariant(0L), true) > 0)
            {
                setIDTIPOCONTO(new IDVariant(typeID));
                super.computeCdataImportMetadata(typeID);
            }
            return 0;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "computeCdataImportMetadata", ProcErrorObject);
            return -1;
        }
    }
    
    /**
     * Registers the import field names accepted for this class, each mapped to a property index.
     * The third argument is -1 for six fields (tipo, codice, stato_anagrafica, ragione_sociale,
     * partita_iva and tipo_persona) and 0 for the rest.
     */
    public int computeStandardImportMetadata()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            // The tipo field refers to the TipoClifor class by its short class name, obtained with
            // FullName false.
            super.addImportMetadato(new IDVariant("tipo"), new IDVariant(CLIFOR_IDTIPOCONTO), new IDVariant(-1L), null, new IDVariant(TipoClifor.GetClassName(new IDVariant(0L).booleanValue())), null);
            super.addImportMetadato(new IDVariant("codice"), new IDVariant(CLIFOR_CODCONTO), new IDVariant(-1L), null, new IDVariant(""), null);
            // Maps the stored codes A, C and P to the labels Attivo, Chiuso and Potenziale, the
            // same pairs found in the STATOCONTO domain.
            super.addImportMetadato(new IDVariant("stato_anagrafica"), new IDVariant(CLIFOR_STATOCONTO), new IDVariant(-1L), null, new IDVariant(""),
                    IDMap.FromEnum(new IDVariant[]{new IDVariant("A"), new IDVariant("C"), new IDVariant("P")},
                    new IDVariant[]{new IDVariant("Attivo"), new IDVariant("Chiuso"), new IDVariant("Potenziale")}));
            super.addImportMetadato(new IDVariant("data_chiusura"), new IDVariant(CLIFOR_DATACHIUSURA), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("ragione_sociale"), new IDVariant(CLIFOR_RAGIONSOCIAL), new IDVariant(-1L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("codice_fiscale"), new IDVariant(CLIFOR_CODICEFISCAL), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("partita_iva"), new IDVariant(CLIFOR_PARTITAIVA), new IDVariant(-1L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("indirizzo"), new IDVariant(CLIFOR_INDIRIZZO), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("cap"), new IDVariant(CLIFOR_CAP), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("comune"), new IDVariant(CLIFOR_COMUNE), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("cod_provincia"), new IDVariant(CLIFOR_CODPROVINCIA), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("cod_nazione"), new IDVariant(CLIFOR_CODSTATO), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("telefono"), new IDVariant(CLIFOR_TELEFONO), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("fax"), new IDVariant(CLIFOR_FAX), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("email"), new IDVariant(CLIFOR_EMAIL), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("cellulare"), new IDVariant(CLIFOR_CELLULARE), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("sito_internet"), new IDVariant(CLIFOR_INTERNET), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("note"), new IDVariant(CLIFOR_NOTE), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("notetxt"), new IDVariant(CLIFOR_NOTETXT), new IDVariant(0L), null, new IDVariant(""), null);
            super.addImportMetadato(new IDVariant("contatto_principale"), new IDVariant(CLIFOR_CONTATPRINCI), new IDVariant(0L), null, new IDVariant(""), null);
            // The person type accepts the codes F and G. G is also the default set by OnInit.
            super.addImportMetadato(new IDVariant("tipo_persona"), new IDVariant(CLIFOR_TIPOPERSONA), new IDVariant(-1L), null, new IDVariant(""),
                    IDMap.FromEnum(new IDVariant[]{new IDVariant("F"), new IDVariant("G")},
                    new IDVariant[]{new IDVariant("Fisica"), new IDVariant("Giuridica")}));
            return 0;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "computeStandardImportMetadata", ProcErrorObject);
            return -1;
        }
    }
    
    /**
     * This method and the next three expose the generic identity of the record: its key IDCONTO,
     * its type IDTIPOCONTO, a fixed kind code and its business name.
     */
    public IDVariant getMainID()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            return getIDCONTO();
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "getMainID", ProcErrorObject);
            return new IDVariant();
        }
    }
    
    public IDVariant getTypeID()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            return getIDTIPOCONTO();
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "getTypeID", ProcErrorObject);
            return new IDVariant();
        }
    }
    
    /**
     * Always returns 5, the same code getFromDB passes to MainModule.retrieve for this class.
     */
    public IDVariant getKordApp()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            return new IDVariant(5L);
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "getKordApp", ProcErrorObject);
            return new IDVariant();
        }
    }
    
    public IDVariant getDescription()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            return getRAGIONSOCIAL();
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "getDescription", ProcErrorObject);
            return new IDVariant();
        }
    }
    
    /**
     * Gives a new record its key from sequence GCFN_ID_CONTO and then fills the defaults. Any
     * error is reported to ErrObj, and the fields not yet set are left as they were.
     */
    public void OnInit()
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            IDVariant v_NEXTID = null;
            //Id clifor
            v_NEXTID = Sequence.GetNextSequence(new IDVariant("GCFN_ID_CONTO"), MainFrm, IMDB);
            setIDCONTO(new IDVariant(v_NEXTID));
            //profile clifor
            setPROFID(new IDVariant(0L));
            setPARENTPROFID(new IDVariant(0L));
            setISMAINCOMPAN(new IDVariant("N"));
            setTIPOPERSONA(new IDVariant("G"));
            //stato
            setSTATOCONTO(new IDVariant("A"));
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "OnInit", ProcErrorObject);
        }
    }
    
    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            IDVariant v_ISQUICLOAREQ = null;
            v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
            if(!v_ISQUICLOAREQ.booleanValue())
            {
                return;
            }
            return;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "AfterLoad", ProcErrorObject);
            return;
        }
    }
    
    /**
     * Loads an account through the generic MainModule.retrieve using kind code 5, the value
     * returned by getKordApp. It returns null after reporting any exception, and the cast assumes
     * the retrieved object is a Clifor.
     */
    public static Clifor getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        StringBuffer SQL=new StringBuffer();
        int TransCount=0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            Clifor C=null;
            C = (Clifor)MainModule.retrieve(new IDVariant(5L), mainId, loadingMode, MainFrm, IMDB);
            return C;
        }
        catch (Exception ProcErrorObject)
        {
            MainFrm.ErrObj.ProcError("Clifor", "getFromDB", ProcErrorObject);
            return null;
        }
    }
}

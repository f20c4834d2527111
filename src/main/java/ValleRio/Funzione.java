/*
 * Maps one row of the MSQ_FUNZIONI table to a document object with thirteen indexed properties and
 * two child collections: person links read from MSQ_PERS_FUNZIONI and document links read from
 * FUN_DOCUMENTI. A lazily built static metadata object describes the columns, keys, the foreign
 * key to ProfCustomers and a set of existence queries. The index-based accessors (property slots 1
 * to 13, other properties 8 and 9, collections 6 and 7) must stay aligned with that metadata.
 * SetMainFrm binds an instance to a main frame and an in-memory database, and the queries and
 * error reports below go through that frame, so an instance must be bound before its collections
 * are loaded or its helper methods run. Child collections are filled by SQL assembled in
 * GetValueSource, and deleting a record also deletes its person links in BeforeSave.
 */
package ValleRio;

import com.progamma.IDArray;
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

/**
 * Extends MainModule, so anything these overrides do not handle (unknown property or collection
 * indexes, collections that GetValueSource does not match) falls through to the base class.
 */
public class Funzione extends MainModule implements IMainModule
{
    // ================================================================
    // Tavola DB            : MSQ_FUNZIONI
    // ================================================================

    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database bound by SetMainFrm; it is replaced whenever a larger one (by DBSize) is
     * passed, and it is handed to every child document and collection created here.
     */
    private IMDBObj IMDB;

    /**
     * Optional replacement class name used by CreateFunzione; null means plain Funzione instances
     * are built. It is set through SetClassName and shared by all instances.
     */
    private static String ClassName = null;

    // Properties declarations
    // ---------------------------
    // IDFUNZIONE
    public static int FUNZIONE_IDFUNZIONE = 1;
    // CODFUNZIONE
    public static int FUNZIONE_CODFUNZIONE = 2;
    // DESCRFUNZION
    public static int FUNZIONE_DESCRFUNZION = 3;
    // COLORE
    public static int FUNZIONE_COLORE = 4;
    // FORMA
    public static int FUNZIONE_FORMA = 5;
    // TEAM
    public static int FUNZIONE_TEAM = 6;
    // VISUALMEMBRI
    public static int FUNZIONE_VISUALMEMBRI = 7;
    // NOTE
    public static int FUNZIONE_NOTE = 8;
    // ATTIVA
    public static int FUNZIONE_ATTIVA = 9;
    // PROFID
    public static int FUNZIONE_PROFID = 10;
    // IDTEMPLATE
    public static int FUNZIONE_IDTEMPLATE = 11;
    // TEMPLATE
    public static int FUNZIONE_TEMPLATE = 12;
    // IDPARETEMREM
    public static int FUNZIONE_IDPARETEMREM = 13;

    // Other properties
    // ---------------------------
    // MSQPERSFUNZI
    public static int FUNZIONE_MSQPERSFUNZI = 1;
    // FUNDOCUMENT1
    public static int FUNZIONE_FUNDOCUMENT1 = 2;

    /**
     * Together with BASE_VARS it sizes aVars (13 + 0 = 13 slots), one per property declared in the
     * metadata.
     */
    public static int MAX_VARS = 13;
    public static int BASE_VARS = 0;
    /**
     * Offset added to the other-property constants to get collection indexes: MSQPERSFUNZI is 1 +
     * 5 = 6 and FUNDOCUMENT1 is 2 + 5 = 7. These match the Index values of the two DOMDColl
     * entries and MD.BaseColls.
     */
    public static int BASE_COLLS = 5;

    // Property get/set methods
    // ---------------------------
    // IDFUNZIONE

    public IDVariant getIDFUNZIONE()
    {
        // Each getter reads the value slot numbered by its FUNZIONE_ constant, and each setter
        // writes that slot through ChangePropDirect. Renumbering a constant therefore changes both
        // the slot and the metadata entry a property uses.
        return GetPropDirect(FUNZIONE_IDFUNZIONE);
    }

    public void setIDFUNZIONE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_IDFUNZIONE, NewValue, false);
    }
    // CODFUNZIONE

    public IDVariant getCODFUNZIONE()
    {
        return GetPropDirect(FUNZIONE_CODFUNZIONE);
    }

    public void setCODFUNZIONE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_CODFUNZIONE, NewValue, false);
    }
    // DESCRFUNZION

    public IDVariant getDESCRFUNZION()
    {
        return GetPropDirect(FUNZIONE_DESCRFUNZION);
    }

    public void setDESCRFUNZION(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_DESCRFUNZION, NewValue, false);
    }
    // COLORE

    public IDVariant getCOLORE()
    {
        return GetPropDirect(FUNZIONE_COLORE);
    }

    public void setCOLORE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_COLORE, NewValue, false);
    }
    // FORMA

    public IDVariant getFORMA()
    {
        return GetPropDirect(FUNZIONE_FORMA);
    }

    public void setFORMA(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_FORMA, NewValue, false);
    }
    // TEAM

    public IDVariant getTEAM()
    {
        return GetPropDirect(FUNZIONE_TEAM);
    }

    public void setTEAM(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_TEAM, NewValue, false);
    }
    // VISUALMEMBRI

    public IDVariant getVISUALMEMBRI()
    {
        return GetPropDirect(FUNZIONE_VISUALMEMBRI);
    }

    public void setVISUALMEMBRI(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_VISUALMEMBRI, NewValue, false);
    }
    // NOTE

    public IDVariant getNOTE()
    {
        return GetPropDirect(FUNZIONE_NOTE);
    }

    public void setNOTE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_NOTE, NewValue, false);
    }
    // ATTIVA

    public IDVariant getATTIVA()
    {
        return GetPropDirect(FUNZIONE_ATTIVA);
    }

    public void setATTIVA(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_ATTIVA, NewValue, false);
    }
    // PROFID

    public IDVariant getPROFID()
    {
        return GetPropDirect(FUNZIONE_PROFID);
    }

    public void setPROFID(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_PROFID, NewValue, false);
    }
    // IDTEMPLATE

    public IDVariant getIDTEMPLATE()
    {
        return GetPropDirect(FUNZIONE_IDTEMPLATE);
    }

    public void setIDTEMPLATE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_IDTEMPLATE, NewValue, false);
    }
    // TEMPLATE

    public IDVariant getTEMPLATE()
    {
        return GetPropDirect(FUNZIONE_TEMPLATE);
    }

    public void setTEMPLATE(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_TEMPLATE, NewValue, false);
    }
    // IDPARETEMREM

    public IDVariant getIDPARETEMREM()
    {
        return GetPropDirect(FUNZIONE_IDPARETEMREM);
    }

    public void setIDPARETEMREM(IDVariant NewValue)
    {
        ChangePropDirect(FUNZIONE_IDPARETEMREM, NewValue, false);
    }

    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    // Object GUID 1FB5CD8B-E3AB-4DC7-8EC0-FD1A5E4E43FE

    public Funzione()
    {
    }

    /**
     * Binds to the frame only when one is given. With a null frame the object stays unbound, aVars
     * is not allocated here, and SetMainFrm must be called before properties are used.
     */
    public Funzione(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    @Override
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new in-memory database is adopted only when none is set yet or the new one reports a
        // larger DBSize. For example, with a current DBSize of 10, a database of 12 rebinds and
        // one of 8 is ignored.
        boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged)
        {
            // The first non-null frame is kept for the life of the object; later calls can only
            // replace the in-memory database.
            if (MainFrm == null) {
                MainFrm = (MyWebEntryPoint) mainfrm;
            }
            IMDB = (IMDBObj) imdb;
            
            // Slots and metadata are set up only on the first binding, so a rebinding keeps the
            // existing property values.
            if (aVars == null)
            {
                // Inizializzo la collection
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                // Initialize metadata
                MyMDOInit.Initialize(this);
            }

            // Every collection counted by the metadata is rebound as well, so child documents
            // created or loaded later use the same frame and database.
            DOMDObj MD = GetMD();
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class is bound last, after this class's fields and collections are ready.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    @Override
    public Object GetMainFrm()
    {
        return (Object) MainFrm;
    }

    @Override
    public IDDocHelper GetDocHelper()
    {
        // Without a bound frame, this accessor and the modified-list and schema-cache accessors
        // return null and RefreshUI does nothing, so callers must handle an unbound object.
        if (MainFrm != null)
        {
            return MainFrm.DocHelper;
        }
        else
        {
            return null;
        }
    }

    @Override
    public Object GetIMDB()
    {
        return IMDB;
    }

    @Override
    public void RefreshUI()
    {
        if (MainFrm != null)
        {
            MainFrm.set_RefreshUI(true);
        }
    }

    @Override
    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
        {
            return MainFrm.DOModifiedList;
        }
        else
        {
            return null;
        }
    }

    @Override
    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
        {
            return MainFrm.SchemaCache;
        }
        else
        {
            return null;
        }
    }

    @Override
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            // Open selects DBO(), the connection the queries in this class use, rather than
            // GetDB(). Any exception, including one from a null frame, falls back to the base
            // class's connection.
            return (Open)?
              MainFrm.QualibusObject.DBO():
              MainFrm.QualibusObject.GetDB();
        }
        catch (Exception e)
        {
            return super.GetDBObj(Open);
        }
    }

    // ------------------------------
    // Construct and returns MDO data
    // ------------------------------

    private static DOMDObj MDOFunzione;

    /**
     * Builds the metadata once and returns the same static object afterwards, so it is shared by
     * every Funzione. The method is synchronized, so concurrent first calls build it only once.
     */
    public synchronized static DOMDObj GetDOMD_Funzione()
    {
        if (MDOFunzione != null)
        {
            return MDOFunzione;
        }
        MDOFunzione = new DOMDObj();
        
        DOMDObj MD = MDOFunzione; // Short writing
        DOMDProp MDP;
        DOMDColl MDC;

        MD.ObjTag = "Funzione";
        MD.ObjGUID = "1FB5CD8B-E3AB-4DC7-8EC0-FD1A5E4E43FE";
        MD.UIName = "Funzione";
        MD.Services = 0;
        MD.BaseProps = 0;
        // BaseOtherProps of 7 puts the two other properties at indexes 8 and 9, and BaseColls of 5
        // puts the two collections at 6 and 7. The index-based accessors below switch on the same
        // numbers.
        MD.BaseOtherProps = 7;
        MD.BaseColls = 5;
        {	
            try {
                // If the MainModule metadata cannot be found, the exception is swallowed and
                // BaseMD stays unset, so the build still completes.
                MD.BaseMD = MyMDOInit.GetMetaData("MainModule");	
            } catch (Exception mdException) {
            }
        }
        // Table name and sequence code used for this document's rows.
        MD.DBCode = "MSQ_FUNZIONI";
        MD.DBSchema = "QduezeronetDev..";
        MD.SequenceCode = "MSQ_FUNZIONI_$F";
        MD.DBType = 256;

        // Add queries
        MD.AddQuery("384FCAA2-AB1D-40C0-BFE4-0224D7DA2107", "Funzioni_PK", "select 1 from MSQ_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~", "~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 1);
        // Each query is a select 1 existence check built from ~~NAME~~ placeholders for this
        // document's properties. The first checks the primary key in MSQ_FUNZIONI, this one checks
        // that PROF_ID exists in PRO_CUSTOMERS, and the rest look for rows in other tables that
        // reference this ID_FUNZIONE.
        MD.AddQuery("B8C941A4-AFC2-4F59-AEC1-6AF170FBF244", "Funzioni_FK_MSQ_FUNZIONI_PROF_ID", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~", 3);
        MD.AddQuery("80313098-9781-457B-BC6C-AF031C5EE425", "CESTIPICESPITE_FK_CES_TIPI_CESPITE_MSQ_FUNZIONI", "select 1 from CES_TIPI_CESPITE where ID_FUNZIONE=~~IDFUNZIONE~~", "CES TIPI CESPITE§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("43A67C8E-1268-4C99-9F4E-637EFF83D6BA", "Eventi_FK_EVA_TESTATA_EVENTO_ID_FUNZIONE", "select 1 from EVA_TESTATA_EVENTO where ID_FUNZIONE=~~IDFUNZIONE~~", "Evento§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("D2BE60FD-9D8C-4522-AAC1-0D786205F952", "MSQATTRIBUTIFUNZIONI_FK_MSQ_ATTRIBUTI_FUNZIONI01", "select 1 from MSQ_ATTRIBUTI_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ ATTRIBUTI FUNZIONI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("1A8C3E33-C01D-4CAD-9868-F52B6FA52072", "MSQORGFUNZIONI_FK_MSQ_ORG_FUNZIONI01", "select 1 from MSQ_ORG_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ ORG FUNZIONI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("1AB42927-B278-4BBC-A1DC-146E0BFF24F3", "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONI01", "select 1 from MSQ_PERS_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ PERS FUNZIONI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("24CB93E2-D8EE-4F21-BD81-990F6B7717BA", "MSQPROCESSI_FK_MSQ_PROCESSI04", "select 1 from MSQ_PROCESSI where ID_PROCESS_OWNER=~~IDFUNZIONE~~", "MSQ PROCESSI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("B23F109D-5711-4610-96F2-671663BDDEB0", "MSQPROCESSI_FK_MSQ_PROCESSI04", "select 1 from MSQ_PROCESSI where ID_PROCESS_OWNER=~~IDFUNZIONE~~", "MSQ PROCESSI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("C24D40AD-D41E-41DE-8EE4-6516C950E109", "MSQPROCESSICLI_FK_MSQ_PROCESSI_CLI03", "select 1 from MSQ_PROCESSI_CLI where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ PROCESSI CLI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("0C2B39BD-EAF7-452B-8F6D-8A3634F295DE", "MSQPROCESSIFASI_FK_MSQ_PROCESSI_FASI03", "select 1 from MSQ_PROCESSI_FASI where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ PROCESSI FASI§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("91253990-8843-4738-88F5-0EAA395B3250", "MSQPROCESSIFOR_FK_MSQ_PROCESSI_FOR03", "select 1 from MSQ_PROCESSI_FOR where ID_FUNZIONE=~~IDFUNZIONE~~", "MSQ PROCESSI FOR§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("ACFB736C-D89A-4D14-A71A-22A544504AA5", "PERCARRIERE_FK_PER_CARRIERE03", "select 1 from PER_CARRIERE where ID_FUNZIONE=~~IDFUNZIONE~~", "PER CARRIERE§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("D3E1400D-50AA-4472-87DF-31E888057394", "PRGINTERFACCE_FK_PRG_INTERFACCE03", "select 1 from PRG_INTERFACCE where ID_FUNZIONE=~~IDFUNZIONE~~", "PRG INTERFACCE§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);
        MD.AddQuery("E625505F-C13C-4150-92C6-E3D431923270", "TABPARAMETRI1_FK_TAB_PARAMETRI_102", "select 1 from TAB_PARAMETRI_1 where ID_FUNZIONE_RSQ=~~IDFUNZIONE~~", "TAB PARAMETRI 1§~~!IDFUNZIONE~~=~~IDFUNZIONE~~", 4);

        // Add properties
        MD.SetNumProp(13);
        // Two other properties and two collections are declared; their counts must match the
        // entries set below and the cases in GetOtherPropByIndex.
        MD.SetNumOtherProp(2);

        // =========================
        // IDFUNZIONE (Property 1)
        // =========================
        MDP = new DOMDProp();
        // Each property entry is stored at the same index as its FUNZIONE_ constant and names its
        // column in DBCode. IDFUNZIONE is the only column marked as primary key.
        MD.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDFUNZIONE";
        MDP.Name = "IDFUNZIONE";
        MDP.UIName = "ID FUNZIONE";
        MDP.GUID = "9BAD56F2-94FC-4E9E-8569-7DFEA60E1DDA";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_FUNZIONE";
        MDP.PK = true;
        MDP.Nullable = false;

        // =========================
        // CODFUNZIONE (Property 2)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "CODFUNZIONE";
        MDP.Name = "CODFUNZIONE";
        MDP.UIName = "COD FUNZIONE";
        MDP.GUID = "661340FD-5CED-4035-A5D9-F12A45F045CB";
        MDP.Visible = true;
        MDP.DataType = 5;  // String
        MDP.MaxLength = 30;
        MDP.vScale = 0;
        MDP.DBCode = "COD_FUNZIONE";
        MDP.Nullable = false;
        MDP.DescribeRow = true;

        // =========================
        // DESCRFUNZION (Property 3)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(3, MDP);
        MDP.Index = 3;
        // ObjTag matches the constant's name while Name holds the longer form, as with
        // DESCRFUNZION and DESCRFUNZIONE.
        MDP.ObjTag = "DESCRFUNZION";
        MDP.Name = "DESCRFUNZIONE";
        MDP.UIName = "DESCR FUNZIONE";
        MDP.GUID = "DA47F145-4A19-468F-B41E-14DBBDCF37CD";
        MDP.Visible = true;
        MDP.DataType = 5;  // String
        MDP.MaxLength = 80;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_FUNZIONE";
        MDP.Nullable = false;

        // =========================
        // COLORE (Property 4)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "COLORE";
        MDP.Name = "COLORE";
        MDP.UIName = "COLORE";
        MDP.GUID = "430E0362-2A21-4BC9-87AF-E1C5EEA9FF33";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "COLORE";

        // =========================
        // FORMA (Property 5)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "FORMA";
        MDP.Name = "FORMA";
        MDP.UIName = "FORMA";
        MDP.GUID = "F931D825-14BF-4E0E-BF09-5B6C7A8AA68F";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "FORMA";

        // =========================
        // TEAM (Property 6)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "TEAM";
        MDP.Name = "TEAM";
        MDP.UIName = "TEAM";
        MDP.GUID = "A7B7FB76-402B-47BE-9F06-CE954C5D7F7C";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "TEAM";
        // HasDefault is set only for TEAM and VISUALMEMBRI, the two properties that InitDefaults
        // assigns (0 and "Y").
        MDP.HasDefault = true;

        // =========================
        // VISUALMEMBRI (Property 7)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(7, MDP);
        MDP.Index = 7;
        MDP.ObjTag = "VISUALMEMBRI";
        MDP.Name = "VISUALIZZAMEMBRI";
        MDP.UIName = "VISUALIZZA MEMBRI";
        MDP.GUID = "7E99CB98-1078-43DF-8DEE-B7E55A5EECC4";
        MDP.Visible = true;
        MDP.DataType = 12;  // Boolean
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "VISUALIZZA_MEMBRI";
        MDP.HasDefault = true;

        // =========================
        // NOTE (Property 8)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(8, MDP);
        MDP.Index = 8;
        MDP.ObjTag = "NOTE";
        MDP.Name = "NOTE";
        MDP.UIName = "NOTE";
        MDP.GUID = "3C334D0E-3B2E-41B9-80DC-05668C02E464";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "NOTE";

        // =========================
        // ATTIVA (Property 9)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(9, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "ATTIVA";
        MDP.Name = "ATTIVA";
        MDP.UIName = "ATTIVA";
        MDP.GUID = "D6384AEF-B75C-4D84-A46D-4A65EDACCA0A";
        MDP.Visible = true;
        MDP.DataType = 12;  // Boolean
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "ATTIVA";
        // ATTIVA is not nullable, like IDFUNZIONE, CODFUNZIONE and DESCRFUNZION; OnInit fills all
        // four of these.
        MDP.Nullable = false;

        // =========================
        // PROFID (Property 10)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(10, MDP);
        MDP.Index = 10;
        MDP.ObjTag = "PROFID";
        MDP.Name = "PROFID";
        MDP.UIName = "PROF ID";
        MDP.GUID = "5D60AFDE-7568-44E0-B5C9-042CB5B07B8D";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;

        {
            // LinkedDoc settings
            DOMDLinkedDoc DOC = new DOMDLinkedDoc("ProfCustomers", 1);
            // PROFID is tied to ProfCustomers through a linked document whose name matches the
            // foreign-key query above. SetLinkedProp pairs, as its first pair (index 0), the
            // PROFID of ProfCustomers with this document's PROFID.
            MDP.LinkedDoc = DOC;
            DOC.SetName("FK_MSQ_FUNZIONI_PROF_ID");
            DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, FUNZIONE_PROFID);
        }

        // LinkedDoc settings END
        MDP.DBCode = "PROF_ID";
        // PROFID is the only property marked as a foreign key, mapped to column PROF_ID.
        MDP.FK = true;

        // =========================
        // IDTEMPLATE (Property 11)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(11, MDP);
        MDP.Index = 11;
        MDP.ObjTag = "IDTEMPLATE";
        MDP.Name = "IDTEMPLATE";
        MDP.UIName = "ID TEMPLATE";
        MDP.GUID = "77777DB8-CD4E-4EF1-B0B3-A986F1EC8719";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TEMPLATE";

        // =========================
        // TEMPLATE (Property 12)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(12, MDP);
        MDP.Index = 12;
        MDP.ObjTag = "TEMPLATE";
        MDP.Name = "TEMPLATE";
        MDP.UIName = "TEMPLATE";
        MDP.GUID = "CED18D7E-44FA-49C2-9939-3FD18E0C7505";
        MDP.Visible = true;
        MDP.DataType = 5;  // String
        MDP.MaxLength = 25;
        MDP.vScale = 0;
        MDP.DBCode = "TEMPLATE";

        // =========================
        // IDPARETEMREM (Property 13)
        // =========================
        MDP = new DOMDProp();
        MD.SetProp(13, MDP);
        MDP.Index = 13;
        MDP.ObjTag = "IDPARETEMREM";
        MDP.Name = "IDPARENTTEMPLATEREMOTE";
        MDP.UIName = "ID PARENT TEMPLATE REMOTE";
        MDP.GUID = "8BD7F0C9-DDDC-42C2-A8C5-8A031741D957";
        MDP.Visible = true;
        MDP.DataType = 1;  // Integer
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";

        // Add other properties

        MDP = new DOMDProp();
        MD.SetOtherProp(1, MDP);
        // Index 8 here, and 9 below, are the numbers that GetOtherPropByIndex and
        // SetOtherPropByIndex switch on, not the position passed to SetOtherProp.
        MDP.Index = 8;
        MDP.ObjTag = "MSQPERSFUNZI";
        MDP.Name = "MSQPERSFUNZIONI";
        MDP.UIName = "MSQ PERS FUNZIONI";
        MDP.GUID = "CCACF033-BB79-4D72-AB2A-FD1B39FC679D";
        MDP.Visible = true;
        MDP.DataType = 13;  // Collection
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        MDP = new DOMDProp();
        MD.SetOtherProp(2, MDP);
        MDP.Index = 9;
        MDP.ObjTag = "FUNDOCUMENT1";
        MDP.Name = "FUNDOCUMENTI";
        MDP.UIName = "FUN DOCUMENTI";
        MDP.GUID = "C4949506-8F1F-405F-85A8-D0B95DF3739C";
        MDP.Visible = true;
        MDP.DataType = 13;  // Collection
        MDP.MaxLength = 9;
        MDP.vScale = 0;

        // Add collections
        MD.SetNumColl(2);

        // =========================
        // MSQPERSFUNZI (Collection 1)
        // =========================
        MDC = new DOMDColl();
        MD.SetColl(1, MDC);
        // Collection indexes 6 and 7 equal FUNZIONE_MSQPERSFUNZI + BASE_COLLS and
        // FUNZIONE_FUNDOCUMENT1 + BASE_COLLS, the values GetCollByIndex tests.
        MDC.Index = 6;
        MDC.Name = "MSQPERSFUNZIONI";
        MDC.ChildrenName = "MSQPERSFUNZIONI";
        MDC.Visible = true;
        // Person-link rows are keyed by the parent's IDFUNZIONE. FUNDOCUMENT1 declares no key
        // lists, and GetValueSource filters both collections on ID_FUNZIONE itself.
        MDC.PKColl.add("IDFUNZIONE");
        MDC.FKColl.add("IDFUNZIONE");

        // =========================
        // FUNDOCUMENT1 (Collection 2)
        // =========================
        MDC = new DOMDColl();
        MD.SetColl(2, MDC);
        MDC.Index = 7;
        MDC.Name = "FUNDOCUMENTI";
        MDC.ChildrenName = "FUNDOCUMENTI";
        MDC.Visible = true;

        return MDOFunzione;
    }

    @Override
    public DOMDObj GetMD()
    {
        // Returns the shared static metadata after IOTConnector.InitMetadata has run on it with
        // this object's frame; this happens on every call.
        DOMDObj md = Funzione.GetDOMD_Funzione();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    @Override
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            // Looks up metadata for another class by name. Any exception is printed to standard
            // error and null is returned.
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[Funzione.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    @Override
    public IDDocument CreateDocument(String ClassName)
    {
        IDDocument d;

        try
        {
            // The local factory is tried first, and the frame's factory only when the local one
            // returns null. If both give null, calling SetMainFrm on the null result throws, and
            // the catch turns that into a printed message and a null return.
            d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = ((IWebEntryPoint) MainFrm).CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
        }
        catch (Exception e)
        {
            System.err.println("[Funzione.CreateDocument] Exception while creating document: " + e);
            d = null;
        }

        return d;
    }

    @Override
    public void InitDefaults()
    {
        // Only TEAM and VISUALMEMBRI get defaults here, before the base class sets its own.
        setTEAM(new IDVariant(0L));
        setVISUALMEMBRI(new IDVariant("Y"));
        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception
    {
        // Defaults are applied before MDOInit.Init runs, so that step sees them.
        InitDefaults();
        MDOInit.Init(this);
    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        // Indexes 1 to 13 go through the typed setters, so any logic placed in a setter also runs
        // for index-based writes. Other indexes are passed to the base class.
        if (Idx == FUNZIONE_IDFUNZIONE)
        {
            setIDFUNZIONE(NewValue);
        }
        else if (Idx == FUNZIONE_CODFUNZIONE)
        {
            setCODFUNZIONE(NewValue);
        }
        else if (Idx == FUNZIONE_DESCRFUNZION)
        {
            setDESCRFUNZION(NewValue);
        }
        else if (Idx == FUNZIONE_COLORE)
        {
            setCOLORE(NewValue);
        }
        else if (Idx == FUNZIONE_FORMA)
        {
            setFORMA(NewValue);
        }
        else if (Idx == FUNZIONE_TEAM)
        {
            setTEAM(NewValue);
        }
        else if (Idx == FUNZIONE_VISUALMEMBRI)
        {
            setVISUALMEMBRI(NewValue);
        }
        else if (Idx == FUNZIONE_NOTE)
        {
            setNOTE(NewValue);
        }
        else if (Idx == FUNZIONE_ATTIVA)
        {
            setATTIVA(NewValue);
        }
        else if (Idx == FUNZIONE_PROFID)
        {
            setPROFID(NewValue);
        }
        else if (Idx == FUNZIONE_IDTEMPLATE)
        {
            setIDTEMPLATE(NewValue);
        }
        else if (Idx == FUNZIONE_TEMPLATE)
        {
            setTEMPLATE(NewValue);
        }
        else if (Idx == FUNZIONE_IDPARETEMREM)
        {
            setIDPARETEMREM(NewValue);
        }
        else
        {
            super.SetPropByIndex(Idx, NewValue);
        }
    }

    /**
     * Both collections are created with the object. GetValueSource matches them by reference and
     * the helper methods use these fields, so a collection swapped in by SetOtherPropByIndex
     * becomes the one those methods see.
     */
    public IDCollection MSQPERSFUNZI = new IDCollection();
    public IDCollection FUNDOCUMENT1 = new IDCollection();

    // Other properties are addressed by their metadata Index (8 and 9)
    @Override
    public Object GetOtherPropByIndex(int Idx)
    {
        switch (Idx)
        {
        case 8:
            return (Object) MSQPERSFUNZI;

        case 9:
            return (Object) FUNDOCUMENT1;

        default:
            return super.GetOtherPropByIndex(Idx);
        }
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        switch (Idx)
        {
        case 8:
            MSQPERSFUNZI = (IDCollection) NewValue;
            break;

        case 9:
            FUNDOCUMENT1 = (IDCollection) NewValue;
            break;
        }
        // The base class is told of every assignment, including the two handled here.
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx)
    {
        // With BASE_COLLS of 5, index 6 returns MSQPERSFUNZI and index 7 returns FUNDOCUMENT1.
        if (Idx == FUNZIONE_MSQPERSFUNZI + BASE_COLLS)
        {
            return MSQPERSFUNZI;
        }
        else if (Idx == FUNZIONE_FUNDOCUMENT1 + BASE_COLLS)
        {
            return FUNDOCUMENT1;
        }
        else
        {
            return super.GetCollByIndex(Idx);
        }
    }

    @Override
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
        // Contributes no master query and leaves SqlText and ColAssignment untouched.
        return;
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        // Six query parts: select, from, where, and three that stay empty for both collections. If
        // the first part is still null after the two checks, the collection is neither of these.
        String[] SqlText = new String[6];

        // Reference comparison: only this exact collection object gets the person-link query.
        if (Coll == MSQPERSFUNZI)
        {
            StringBuffer SQL;

            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.ID_DIPENDENTE as IDDIPMSQPEFU, ");
            SQL.append("  A.ID_FUNZIONE as IDFUNMSQPEFU, ");
            SQL.append("  A.PROF_ID as PROIDMSQPEFU, ");
            SQL.append("  A.PRIORITY_MEMBER as PRIMEMMSPEFU ");
            SqlText[0] = SQL.toString();

            SQL = new StringBuffer();
            SQL.append("from ");
            SQL.append("  MSQ_PERS_FUNZIONI A ");
            SqlText[1] = SQL.toString();

            SQL = new StringBuffer();
            // Limits rows to this record's IDFUNZIONE, rendered as a SQL literal for the
            // connection from DBO().
            SQL.append("where (A.ID_FUNZIONE = " + IDL.CSql(getIDFUNZIONE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[5] = SQL.toString();

            // Column targets are added in the same order as the select list, so the first column
            // fills IDDIPENDENTE, the second IDFUNZIONE and so on. Keep both lists in step when
            // adding columns.
            ColAssignment.add(new Integer(MSQPERSFUNZIONI.MSQPERSFUNZI_IDDIPENDENTE));
            ColAssignment.add(new Integer(MSQPERSFUNZIONI.MSQPERSFUNZI_IDFUNZIONE));
            ColAssignment.add(new Integer(MSQPERSFUNZIONI.MSQPERSFUNZI_PROFID));
            ColAssignment.add(new Integer(MSQPERSFUNZIONI.MSQPERSFUNZI_PRIORIMEMBER));
        }

        // Same layout for document links read from FUN_DOCUMENTI, with its four columns mapped in
        // select order at the end.
        if (Coll == FUNDOCUMENT1)
        {
            StringBuffer SQL;

            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  A.ID_FUNZIONE as IDFUNZFUNDOC, ");
            SQL.append("  A.ID_DOCUMENTO as IDDOCUFUNDOC, ");
            SQL.append("  A.NOTE as NOTEFUNDOCUM, ");
            SQL.append("  A.ID_REVISIONE as IDREVIFUNDOC ");
            SqlText[0] = SQL.toString();

            SQL = new StringBuffer();
            SQL.append("from ");
            SQL.append("  FUN_DOCUMENTI A ");
            SqlText[1] = SQL.toString();

            SQL = new StringBuffer();
            SQL.append("where (A.ID_FUNZIONE = " + IDL.CSql(getIDFUNZIONE(), 1, MainFrm.QualibusObject.DBO()) + ") ");
            SqlText[2] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[3] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[4] = SQL.toString();

            SQL = new StringBuffer();
            SqlText[5] = SQL.toString();

            ColAssignment.add(new Integer(FUNDOCUMENTI.FUNDOCUMENTI_IDFUNZIONE));
            ColAssignment.add(new Integer(FUNDOCUMENTI.FUNDOCUMENTI_IDDOCUMENTO));
            ColAssignment.add(new Integer(FUNDOCUMENTI.FUNDOCUMENTI_NOTE));
            ColAssignment.add(new Integer(FUNDOCUMENTI.FUNDOCUMENTI_IDREVISIONE));
        }

        // Neither collection matched, so the base class builds the statement.
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        // Join the query parts; after the where part the document can add its own condition
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                // After the where part, DummyDoc.OnSQLQuery receives the statement built so far
                // with type 2 and may return an extra condition in AddWC. The condition is joined
                // with and when a where part exists, or with where when that part is empty. For
                // example, where (A.ID_FUNZIONE = 5) plus a returned X = 1 gives where
                // (A.ID_FUNZIONE = 5) and X = 1.
                if (i == 2)
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0)
                    {
                        SQL.append((SqlText[i].length() == 0) ? " where " : " and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }

        // The result goes back through SQLStmt; the empty parts 3 to 5 add nothing to it.
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    @Override
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    @Override
    public String GetDBExpr(int PropIdx)
    {
        return "";
    }

    public static Funzione CreateFunzione()
    {
        return Funzione.CreateFunzione(null, null);
    }

    public static Funzione CreateFunzione(Object mainfrm, Object imdb)
    {
        return Funzione.CreateFunzione(mainfrm, imdb, null);
    }

    // Special version passing an alternative MainFrm
    public static Funzione CreateFunzione(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        // With no replacement class name, a Funzione is built directly with the given frame, which
        // may be null. Otherwise a frame is needed to reach the application: mainfrmCF is used
        // when mainfrm is null, and with neither the method returns null.
        Funzione newobj = null;
        if (ClassName == null)
        {
            newobj = new Funzione((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        }
        else
        {
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself. With dots, the part
                // before the last dot names a component and the rest names the class in it, so
                // Comp.Sub.Funz looks for component Comp.Sub and class Funz. A missing component
                // is logged through the application's message object and null is returned.
                if (ClassName.lastIndexOf('.') == -1)
                {
                    // Search the class in application
                    newobj = (Funzione) app.CreateDocument(ClassName);
                }
                else
                {
                    // Search the class in called components
                    String CompNameSpace;
                    WebEntryPoint cmp;

                    CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                        // The created document is cast to Funzione, so a registered class must be
                        // a Funzione or a subclass of it.
                        newobj = (Funzione) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        app.getDTTObj().AddMsg(1, "", 191, "CreateFunzione", "Can't find component " + CompNameSpace + " while handling Funzione class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }

        return newobj;
    }

    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = Funzione.GetDOMD_Funzione();
        // The concept is written on the shared static metadata, so it applies to every Funzione;
        // the lock covers only this one property entry.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    @Override
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        // The form name from the metadata is wrapped so that OnShow can change it. If the name is
        // empty after OnShow, no form is opened and null is returned.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        else
        {
            return null;
        }
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof Funzione;
    }

    public static String GetClassName(boolean FullName)
    {
        // FullName gives the qualified name. Otherwise, when Glb.ClassWithPackage reports a
        // package, the package prefix and its dot are cut off: ValleRio.Funzione minus 8 + 1
        // characters gives Funzione.
        return FullName? Funzione.class.getName() :
               Glb.ClassWithPackage(Funzione.class)? Funzione.class.getName().substring(Funzione.class.getPackage().getName().length() + 1) :
               Funzione.class.getName();
    }

    @Override
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
    {
        
        // Non cancellare questa chiamata
        super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
    }

    @Override
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        
        // Non cancellare questa chiamata
        super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
    }

    public int AddPersonale(Personale personale)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;

        MSQPERSFUNZIONI v_MSQ = null;
        
        // Builds one MSQPERSFUNZIONI link for the given employee and appends it to MSQPERSFUNZI;
        // nothing is saved here. Returns 0 on success, or -1 after reporting the error to ErrObj.
        v_MSQ = new MSQPERSFUNZIONI(MainFrm, IMDB);
        v_MSQ.Init();
        
        // Collega il dipendente a questa funzione
        v_MSQ.setIDDIPENDENTE(personale.getIDDIPENDENTE());
        // The link stores a copy of this record's ID, and its PROFID is fixed to 0.
        v_MSQ.setIDFUNZIONE(new IDVariant(getIDFUNZIONE()));
        v_MSQ.setPROFID(new IDVariant(0L)); 
        
        // collegamento aggiunto al mio master
        MSQPERSFUNZI.Add(v_MSQ);
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "AddPersonale", _e);
            return -1;
}
return 0;
    }

    @Override
    public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;

FUNDOCUMENTI v_FD = null;
        
// Same pattern as AddPersonale for FUN_DOCUMENTI links: the link is appended to FUNDOCUMENT1, and
// the method returns 0, or -1 after reporting the error.
v_FD = new FUNDOCUMENTI(MainFrm, IMDB);

v_FD.Init();

v_FD.setIDFUNZIONE(new IDVariant(getIDFUNZIONE()));

v_FD.setIDDOCUMENTO(Document.getIDDOCUMENTO());

// La revisione viene impostata solo se diversa da zero
v_FD.setIDREVISIONE(new IDVariant());
        // IDREVISIONE starts empty and takes IdRevision only when it differs from 0. A revision of
        // 0 leaves it empty, while a revision of 3 stores 3.
        if (IdRevision.compareTo(new IDVariant(0L), true) != 0)
        {
           v_FD.setIDREVISIONE(new IDVariant(IdRevision));
        }

FUNDOCUMENT1.Add(v_FD);
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "AddDocCollegati", _e);
            return -1;
}
return 0;
    }

    @Override
    public boolean DocumentLinkAlreadyExists(DocDocumento document)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
IDVariant v_SAMDOCLIALEX = new IDVariant(0, 1);

// Loads the document links in mode 0 and scans them for one with the same IDDOCUMENTO, stopping at
// the first match. On a match the flag is set to -1, and its booleanValue is returned. On an
// exception the error is reported and false is returned.
LoadCollectionDirect(FUNDOCUMENT1, new IDVariant(0L).intValue());        ListIterator L2 = FUNDOCUMENT1.GetLoopCollection().listIterator(); while (L2.hasNext()) {FUNDOCUMENTI C2_FUNDOCUMENT1 = (FUNDOCUMENTI) L2.next();
if (C2_FUNDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true))
{
v_SAMDOCLIALEX = new IDVariant(-1L);

break;
}
} // for each on fun_documenti

return v_SAMDOCLIALEX.booleanValue();
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "DocumentLinkAlreadyExists", _e);
            return false;
}
    }

    @Override
    public IDVariant IDfromDescription(IDVariant description)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
IDVariant v_CLEANDESCRIP = null;
// Uppercases the input and removes its spaces, while the SQL applies UPPER and REPLACE to both
// columns. So " ab c" matches a code or a description stored as "A BC".
v_CLEANDESCRIP = IDL.Replace(IDL.Upper(description), new IDVariant(" "), new IDVariant(""));
// Limits the query to one row; the setting is made on the frame's shared DB object.
MainFrm.QualibusObject.DB.MaxRows = new IDVariant(1L).intValue();
IDVariant v_MATCHINGID = new IDVariant(0, 1);            // controllo sia la descrizione che il codice
SQL = new StringBuffer();
        SQL.append("select ") ;
        SQL.append("  A.ID_FUNZIONE as IDFUNZIONE ") ;
        SQL.append("from ") ;
        SQL.append("  MSQ_FUNZIONI A ") ;
        SQL.append("where ((UPPER(REPLACE(A.DESCR_FUNZIONE, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ") OR (UPPER(REPLACE(A.COD_FUNZIONE, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) + ")) ") ;
IDCachedRowSet QV = null;
QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
if (!QV.EOF()) QV.MoveNext();
// Without a matching row, v_MATCHINGID keeps its initial value. On an exception the error is
// reported and an empty IDVariant is returned.
if (!QV.EOF()) v_MATCHINGID = QV.Get("IDFUNZIONE", 1);
QV.Close();
return v_MATCHINGID;
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "IDfromDescription", _e);
}			
return new IDVariant();
    }

    @Override
    public IDVariant getMainID()
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
// The record's own IDFUNZIONE serves as its main ID.
return getIDFUNZIONE();
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "getMainID", _e);
}
        return new IDVariant();
    }

    @Override
    public IDVariant getTypeID()
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
return new IDVariant();
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "getTypeID", _e);
}
        return new IDVariant();
    }

    @Override
    public IDVariant getKordApp()
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
// The fixed value 6 is also the kind that getFromDB passes to MainModule.retrieve.
return new IDVariant(6L);
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "getKordApp", _e);
}
        return new IDVariant();
    }

    @Override
    public IDVariant getDescription()
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
// The description exposed to the base class is DESCRFUNZION.
return getDESCRFUNZION();
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "getDescription", _e);
}
        return new IDVariant();
    }

    public static Funzione getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
Funzione F = null;
        // Loads through the base class with kind 6, the value getKordApp returns, and casts the
        // result. On an exception the error is reported through the given frame and null is
        // returned.
        F = (Funzione)MainModule.retrieve(new IDVariant(6L), mainId, loadingMode, MainFrm, IMDB);
			return F;
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "getFromDB", _e);
}
        return null;
    }

    public void OnInit()
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
// Takes a new ID from the MSQN_ID_FUNZIONE sequence and sets fixed values for the non-nullable
// columns and the rest. TEAM becomes 1 here, whereas InitDefaults sets 0, so whichever runs later
// decides the value. Errors are reported, not rethrown.
setIDFUNZIONE(Sequence.GetNextSequence(new IDVariant("MSQN_ID_FUNZIONE"), MainFrm, IMDB));
setCODFUNZIONE(new IDVariant("TEST"));
setDESCRFUNZION(new IDVariant("FUNZIONE TEST"));
setATTIVA(new IDVariant("Y"));
setPROFID(new IDVariant(0L));
setCOLORE(new IDVariant(16777215L));
setFORMA(new IDVariant(0L));
setTEAM(new IDVariant(1L));
setVISUALMEMBRI(new IDVariant("Y"));
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "OnInit", _e);
}
    }

    @Override
    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
// The base checks run first. When the record is being deleted, each person link is loaded, marked
// deleted and saved immediately, before this record's own save continues. Only MSQPERSFUNZI is
// handled here.
super.BeforeSave(Skip, Cancel, Phase);
if (Deleted())
{
LoadCollectionDirect(MSQPERSFUNZI);                        ListIterator L3 = MSQPERSFUNZI.GetLoopCollection().listIterator(); while (L3.hasNext()) {MSQPERSFUNZIONI C3_MSQPERSFUNZI = (MSQPERSFUNZIONI) L3.next();
C3_MSQPERSFUNZI.set_Deleted(new IDVariant(-1L).booleanValue());
                        C3_MSQPERSFUNZI.SaveToDB();
} // for each on MSQPersFunzioni
} // if deleted
} // (of try)
catch (Exception _e)
{
// Errors reach the caller wrapped in a RuntimeException whose message starts with "BeforeSave - ",
// unlike the other helpers here, which report the error and return.
throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e); // rethrows this error up to CallerFunction
}
    }

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
    {
StringBuffer SQL = new StringBuffer();
int TransCount = 0;
int ReturnStatus = 0;

try
{
TransCount = 0;
IDVariant v_ISQUICLOAREQ = null;
v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
if (!v_ISQUICLOAREQ.booleanValue())
{
return;
}
} // (of try)
catch (Exception _e)
{
MainFrm.ErrObj.ProcError("Funzione", "AfterLoad", _e);
}
    }

}

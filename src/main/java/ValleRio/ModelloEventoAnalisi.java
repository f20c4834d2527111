/*
 * Represents one row of the EVA_TEMPL_RIGHE table as a document whose six numbered properties are
 * read and written through the base document's property store. Static metadata lists each
 * property's column code, key and foreign-key flags and existence-check queries. It is built once
 * and shared by every instance. A document is attached to an application entry point and an
 * in-memory database through SetMainFrm, which also allocates the property array. The connection,
 * doc helper, modified list and schema cache are then taken from that entry point. A static
 * factory either constructs this class directly or, after SetClassName registers a name, asks the
 * application or a component to create it.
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

public class ModelloEventoAnalisi extends IDDocument{
    /**
     * Entry point this document is bound to; SetMainFrm assigns it only once, and most host
     * lookups below read from it.
     */
    private MyWebEntryPoint MainFrm = null;
    /**
     * In-memory database handle; SetMainFrm can replace it later with a larger one.
     */
    private IMDBObj IMDB = null;
    /**
     * Name registered through SetClassName; while null, the factory builds this class itself
     * instead of asking the application.
     */
    private static String ClassName = null;
    /**
     * Property indices are 1-based and match the numbers passed to SetProp in the metadata builder
     * and the branches of SetPropByIndex.
     */
    public static int MODEEVENANAL_IDTEMPLRIGA = 1;
    public static int MODEEVENANAL_IDTEMPLEVENT = 2;
    public static int MODEEVENANAL_NRORIGA = 3;
    public static int MODEEVENANAL_IDTIPORIGA = 4;
    public static int MODEEVENANAL_DESCRRIGA = 5;
    public static int MODEEVENANAL_IDPARETEMREM = 6;
    /**
     * Equals the six properties declared in the metadata; SetMainFrm sizes the property array as
     * MAX_VARS + BASE_VARS.
     */
    public   static int MAX_VARS=6;
    public   static int BASE_VARS=0;
    public   static int BASE_COLLS=0;
    /**
     * Lazily built metadata shared by all instances; SetPropertyConcept changes it in place, so a
     * change is seen by every document.
     */
    private static DOMDObj MDOModelloEventoAnalisi=null;
    
  
     /**
     * DBCode = ID_TEMPL_RIGA
     */
    public IDVariant getIDTEMPLRIGA() {
        return GetPropDirect(MODEEVENANAL_IDTEMPLRIGA);
    }
    /**
     * DBCode = ID_TEMPL_RIGA
     */
    public void setIDTEMPLRIGA(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_IDTEMPLRIGA, NewValue, false);
    }
    /**
     * DBCode = ID_TEMPLATE_EVENTO
     */
    public IDVariant getIDTEMPLEVENT() {
        return GetPropDirect(MODEEVENANAL_IDTEMPLEVENT);
    }
    /**
     * DBCode = ID_TEMPLATE_EVENTO
     */
    public void setIDTEMPLEVENT(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_IDTEMPLEVENT, NewValue, false);
    }
    /**
     * DBCode = NRO_RIGA
     */
    public IDVariant getNRORIGA() {
        return GetPropDirect(MODEEVENANAL_NRORIGA);
    }
    /**
     * DBCode = NRO_RIGA
     */
    public void setNRORIGA(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_NRORIGA, NewValue, false);
    }
    /**
     * DBCode = ID_TIPO_RIGA
     */
    public IDVariant getIDTIPORIGA() {
        return GetPropDirect(MODEEVENANAL_IDTIPORIGA);
    }
    /**
     * DBCode = ID_TIPO_RIGA
     */
    public void setIDTIPORIGA(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_IDTIPORIGA, NewValue, false);
    }
    /**
     * DBCode = DESCR_RIGA
     */
    public IDVariant getDESCRRIGA() {
        return GetPropDirect(MODEEVENANAL_DESCRRIGA);
    }
    /**
     * DBCode = DESCR_RIGA
     */
    public void setDESCRRIGA(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_DESCRRIGA, NewValue, false);
    }
     /**
     * DBCode = ID_PARENT_TEMPLATE_REMOTE
     */
    public IDVariant getIDPARETEMREM() {
        return GetPropDirect(MODEEVENANAL_IDPARETEMREM);
    }
     /**
     * DBCode = ID_PARENT_TEMPLATE_REMOTE
     */
    public void setIDPARETEMREM(IDVariant NewValue) {
        ChangePropDirect(MODEEVENANAL_IDPARETEMREM, NewValue, false);
    }
 

    
    
    /**
     * No per-class setup is done for the in-memory database.
     */
    public static void ImdbInit(IMDBObj IMDB) {
    }
    public ModelloEventoAnalisi() {
    }
    /**
     * Without an entry point the document stays unbound, and the property array is not allocated
     * until SetMainFrm is called.
     */
    public ModelloEventoAnalisi(MyWebEntryPoint w, IMDBObj imdb) {
        if ((w != null)) {
            SetMainFrm(w, imdb);
        }
    }
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // The database is replaced only when a non-null one is passed and either none is held yet
        // or the new one reports a larger DBSize. Example: bound with size 5, a later call with
        // size 3 does nothing, while size 8 swaps IMDB and keeps the existing MainFrm.
        boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        if ((MainFrm == null || IMDBChanged)) {
            if ((MainFrm == null)) {
                MainFrm = (MyWebEntryPoint)mainfrm;
            }
            IMDB = (IMDBObj)imdb;
            // The property array and MyMDOInit setup happen only on the first effective call, so
            // rebinding keeps the current property values.
            if ((aVars == null)) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Each collection gets the same frame and database so child documents resolve services
            // the same way; collections are numbered from 1.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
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
        } else {
            return null;
        }
    }
    public HashMap GetSchemaCache() {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        } else {
            return null;
        }
    }
    public IDConnection GetDBObj(boolean Open) {
        try {
            // Any exception here, such as a null MainFrm, falls through to the base class
            // connection.
            return Open == true ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) { 
        }
        return super.GetDBObj(Open);
    }
    /**
     * Synchronized so that concurrent first calls build only one metadata object; later calls
     * return the cached one.
     */
    public static  synchronized DOMDObj GetDOMD_ModelloEventoAnalisi() {
        if (MDOModelloEventoAnalisi != null) {
            return MDOModelloEventoAnalisi;
        }
        MDOModelloEventoAnalisi = new DOMDObj();
        MDOModelloEventoAnalisi.ObjTag = "ModelloEventoAnalisi";
        MDOModelloEventoAnalisi.ObjGUID = "875125C3-D4C2-4802-AF12-760C2C60FBDC";
        MDOModelloEventoAnalisi.UIName = "Modello Evento Analisi";
        MDOModelloEventoAnalisi.Services = 0;
        MDOModelloEventoAnalisi.BaseProps = 0;
        MDOModelloEventoAnalisi.BaseOtherProps = 0;
        MDOModelloEventoAnalisi.BaseColls = 0;
        MDOModelloEventoAnalisi.DBCode = "EVA_TEMPL_RIGHE";
        MDOModelloEventoAnalisi.DBSchema = "QduezeronetDev..";
        MDOModelloEventoAnalisi.SequenceCode = "EVA_TEMPL_RIGHE_$F";
        MDOModelloEventoAnalisi.DBType = 256;
        // Query placeholders use the property Name rather than ObjTag; property 2 is referenced as
        // IDTEMPLATEEVENTO, not IDTEMPLEVENT.
        MDOModelloEventoAnalisi.AddQuery("2DE10E9D-79A6-4AD3-BB21-F9AF76107E87", "ModelloEventoAnalisi_PK", "select 1 from EVA_TEMPL_RIGHE where ID_TEMPL_RIGA=~~IDTEMPLRIGA~~", "~~!IDTEMPLRIGA~~=~~IDTEMPLRIGA~~", 1);
        // The two foreign-key queries check that the referenced row exists in the parent table for
        // the template and row-type columns.
        MDOModelloEventoAnalisi.AddQuery("334B024F-E33D-4E5C-9865-80BED1F82DF8", "ModelloEventoAnalisi_FK_EVA_TEMPL_RIGHE01", "select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Modello Evento§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 3);
        MDOModelloEventoAnalisi.AddQuery("A261B49B-9AD7-45F0-BB8A-53009CBDE73A", "ModelloEventoAnalisi_FK_EVA_TEMPL_RIGHE02", "select 1 from EVA_TIPI_RIGA_EVENTO where ID_TIPO_RIGA=~~IDTIPORIGA~~", "EVA TIPI RIGA EVENTO§~~!IDTIPORIGA~~=~~IDTIPORIGA~~", 3);
        // The property count must be set before SetProp fills slots 1 to 6.
        MDOModelloEventoAnalisi.SetNumProp(6);
        MDOModelloEventoAnalisi.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();
        MDOModelloEventoAnalisi.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "IDTEMPLRIGA";
        MDP.Name = "IDTEMPLRIGA";
        MDP.UIName = "ID TEMPL RIGA";
        MDP.GUID = "A150EBB6-551C-4FD5-B47E-1339AA7DD3F7";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TEMPL_RIGA";
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOModelloEventoAnalisi.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDTEMPLEVENT";
        MDP.Name = "IDTEMPLATEEVENTO";
        MDP.UIName = "ID TEMPLATE EVENTO";
        MDP.GUID = "3EAF2592-4DCF-45D1-8714-2D166A6DD548";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        // Links property 2 to the ModelloEvento document, pairing ModelloEvento's IDTEMPLEVENT
        // index with this class's index.
        DOMDLinkedDoc DOC = new DOMDLinkedDoc("ModelloEvento", 1);
        MDP.LinkedDoc = DOC;
        DOC.SetName("FK_EVA_TEMPL_RIGHE01");
        DOC.SetLinkedProp(0, ModelloEvento.MODELLEVENTO_IDTEMPLEVENT, MODEEVENANAL_IDTEMPLEVENT);
        MDP.DBCode = "ID_TEMPLATE_EVENTO";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOModelloEventoAnalisi.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "NRORIGA";
        MDP.Name = "NRORIGA";
        MDP.UIName = "NRO RIGA";
        MDP.GUID = "9C4C24E8-1AF3-435E-A777-1AA8E0D5816D";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "NRO_RIGA";
        MDP.Nullable = false;
        MDP = new DOMDProp();
        // Property 4 is flagged FK but gets no linked document here, only the foreign-key query
        // above.
        MDOModelloEventoAnalisi.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "IDTIPORIGA";
        MDP.Name = "IDTIPORIGA";
        MDP.UIName = "ID TIPO RIGA";
        MDP.GUID = "AE4EFA6D-862F-4C41-B282-B674DC85D428";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TIPO_RIGA";
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        // Properties 5 and 6 do not set Nullable, so they keep the DOMDProp default.
        MDOModelloEventoAnalisi.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "DESCRRIGA";
        MDP.Name = "DESCRRIGA";
        MDP.UIName = "DESCR RIGA";
        MDP.GUID = "FF9324FF-2755-4DD0-9458-46DC05A5E48B";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_RIGA";
         MDP = new DOMDProp();
        MDOModelloEventoAnalisi.SetProp(6, MDP);
        MDP.Index = 6;
        MDP.ObjTag = "IDPARETEMREM";
        MDP.Name = "IDPARENTTEMPLATEREMOTE";
        MDP.UIName = "ID PARENT TEMPLATE REMOTE";
        MDP.GUID = "57E6B648-C125-4F8A-A20E-33DC8CA1A435";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
        // No collections are declared, so the loop in SetMainFrm finds none with this metadata as
        // built here.
        MDOModelloEventoAnalisi.SetNumColl(0);
       return MDOModelloEventoAnalisi;
    }
    public DOMDObj GetMD() {
        // The shared metadata goes through IOTConnector.InitMetadata with the current frame on
        // every call, not only when first built.
        DOMDObj md = GetDOMD_ModelloEventoAnalisi();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    public DOMDObj GetMD(String ClassName) {
        try {
            // Returns null after printing the error if MyMDOInit cannot supply metadata for the
            // name.
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[ModelloEventoAnalisi.GetMD] Exception while computing MetaData: " + e);
        }
        return null;
    }
    public IDDocument CreateDocument(String ClassName) {
        try {
            // Tries MyMDOInit first and falls back to the entry point. If both give null, the
            // SetMainFrm call throws, and the catch below returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null && MainFrm != null)) {
                d = MainFrm.CreateDocument(ClassName);
            }
            // The new document inherits this document's frame and database.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[ModelloEventoAnalisi.CreateDocument] Exception while creating document: " + e);
        }
        return null;
    }
    public void InitDefaults() {
        super.InitDefaults();
    }
    public void Init() throws Exception {
        // Defaults are applied before MDOInit.Init so that initialization logic sees them.
        InitDefaults();
        MDOInit.Init(this);
    }
    /**
     * Indices 1 to 6 go to the typed setters; any other index is handled by the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == MODEEVENANAL_IDTEMPLRIGA ) {
            setIDTEMPLRIGA(NewValue);
        } else {
            if (Idx == MODEEVENANAL_IDTEMPLEVENT ) {
                setIDTEMPLEVENT(NewValue);
            } else {
                if (Idx == MODEEVENANAL_NRORIGA ) {
                    setNRORIGA(NewValue);
                } else {
                    if (Idx == MODEEVENANAL_IDTIPORIGA ) {
                        setIDTIPORIGA(NewValue);
                    } else {
                        if (Idx == MODEEVENANAL_DESCRRIGA ) {
                            setDESCRRIGA(NewValue);
                        } else {
                          if (Idx ==  MODEEVENANAL_IDPARETEMREM) {
                              setIDPARETEMREM(NewValue);
                          } else {
                            super.SetPropByIndex(Idx, NewValue);
                          }
                          
                        }
                    } 
                }
            }
        }

    }
    /**
     * No other properties or collections are declared in the metadata, so these simply defer to
     * the base class.
     */
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        // A fresh array has only null slots; while slot 0 is null, the base class supplies the
        // value-source query.
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            // NOT overridden

            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        // Full override
        for (int i = 0; i < 6; i++) {
            // Non-null parts are concatenated in order. After part 2, OnSQLQuery with type 2 may
            // return extra conditions. Example: part 2 empty and AddWC "X=1" gives "... where
            // X=1", while a non-empty part 2 gets " and X=1".
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if (SqlText[i].length() == 0) {
                            SQL.append(" where ");
                        } else {
                            SQL.append(" and ");
                        }
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    public void InternalValidate(int Reason, IDVariant bError) {
        // Validation is delegated to MDOInit with the reason code and the error flag passed
        // through.
        MDOInit.InternalValidate(this, Reason, bError);
    }
    public String GetDBExpr(int PropIdx) {
        // Returns an empty expression for every property index.
        return "";
    }
    public static ModelloEventoAnalisi CreateModelloEventoAnalisi() {
        return CreateModelloEventoAnalisi(null, null);
    }
    /**
     * Both overloads pass nulls down to the three-argument factory.
     */
    public static ModelloEventoAnalisi CreateModelloEventoAnalisi(Object mainfrm, Object imdb) {
        return CreateModelloEventoAnalisi(mainfrm, imdb, null);
    }
    public static ModelloEventoAnalisi CreateModelloEventoAnalisi(Object mainfrm, Object imdb, Object mainfrmCF) {
        ModelloEventoAnalisi newobj = null;
        if (ClassName == null) {
            newobj = new ModelloEventoAnalisi((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        } else {
            // The component-frame argument is used only when no main frame is given; with neither,
            // the factory returns null.
            if (mainfrm == null) {
                //Component Frame
                mainfrm = mainfrmCF;
            }

            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // An undotted name is created by the application. Example: "Comp.Doc" looks up
                // component "Comp" and asks it for "Doc". The result must be this class or a
                // subclass, or the cast throws.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (ModelloEventoAnalisi)app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (ModelloEventoAnalisi)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));    
                    } else {
                        // A missing component is logged with the class name as a parameter, and
                        // null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateModelloEventoAnalisi", "Can't find component " + CompNameSpace + " while handling ModelloEventoAnalisi class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_ModelloEventoAnalisi();
        // Changes the concept on the shared metadata property, so every instance sees it; the lock
        // is per property object.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow can replace the form name; an empty result opens no form and returns null.
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }
    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof ModelloEventoAnalisi);
    }

    public static String GetClassName(boolean FullName) {
        // With FullName true this returns "ValleRio.ModelloEventoAnalisi". Otherwise, when
        // Glb.ClassWithPackage is true, the package name and dot are stripped: the package is 8
        // characters, so substring(9) gives "ModelloEventoAnalisi".
        return FullName == true ? ModelloEventoAnalisi.class.getName() : Glb.ClassWithPackage(ModelloEventoAnalisi.class) == true ? ModelloEventoAnalisi.class.getName().substring(ModelloEventoAnalisi.class.getPackage().getName().length() + 1) : ModelloEventoAnalisi.class.getName();
    }

    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        // MainFrm must already be set; only the DocHelper may be null, in which case nothing
        // happens.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
        }
    }

    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        // Same forwarding rule: a bound frame is required and the helper is optional.
        if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
        }
    }
}

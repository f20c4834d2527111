/*
 * Defines a document type whose extra state is one transient collection, IMPORTMETADA, of
 * ImportMetadato entries, each pairing a caption with either a property index or a CdataFieldInfo
 * custom-field description. ComputeImportMetadata clears and refills that collection, and
 * getImportHeaders refills it and joins the captions into one header string. getMap and
 * loadFromMap walk the same entries to read the object's values into a caption-keyed map or write
 * a map's values back, but only when the object is a MainModule. Metadata is built lazily into a
 * static field shared by all instances, and SetMainFrm binds the web entry point and in-memory
 * database to the document and to its collection.
 */
package ValleRio;

import NESToolbox.DH;
import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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
import java.util.ListIterator;

public class QualibusDocument extends IDDocument {
    /**
     * Set once by the first SetMainFrm call that finds it null; later calls never replace it.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced by SetMainFrm whenever a non-null database with a larger DBSize arrives.
     */
    private IMDBObj IMDB;

    /**
     * Class-factory override: when null, CreateQualibusDocument builds this class directly,
     * otherwise it asks the application for a document of this name.
     */
    private static String ClassName = null;
    /**
     * Index of the IMPORTMETADA collection, matching collection 1 in the metadata and case 1 of
     * GetOtherPropByIndex.
     */
    public static int QUALIBDOCUME_IMPORTMETADA = 1;
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 0;
    /**
     * Offset added to the local collection index in GetCollByIndex; with 0 the local collection is
     * index 1.
     */
    public static int BASE_COLLS = 0;
    // Collections
    public IDCollection IMPORTMETADA = new IDCollection();

    /**
     * Shared metadata cache filled on the first GetDOMD_QualibusDocument call.
     */
    private static DOMDObj MDOQualibusDocument;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public QualibusDocument() {
    }

    public QualibusDocument(MyWebEntryPoint w, IMDBObj imdb) {

        if (w != null) {

            this.SetMainFrm(w, imdb);

        }
    }

    /**
     * Rebinds only when no frame is set yet or the new database is larger. Example: with a
     * database of DBSize 5 bound, a call passing DBSize 7 rebinds, while one passing DBSize 5 or
     * null does nothing once a frame exists.
     */
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // True only for a non-null database that is the first one or has a larger DBSize than the
        // current one.
        boolean IMDBChanged = (imdb != null &&
                (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));

        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;

            // Variables are allocated and initialized once per instance; with MAX_VARS and
            // BASE_VARS both 0 the array is empty.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();
            // Collections are numbered from 1 up to the metadata count, so each collection, here
            // only IMPORTMETADA, receives the same frame and database as the document.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // The base class is informed last, after local fields and collections already point at
            // the new frame and database.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;

        return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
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

    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Synchronized so concurrent first callers build and publish one metadata object; later calls
     * return the cached instance unchanged.
     */
    public static synchronized DOMDObj GetDOMD_QualibusDocument() {
        if (MDOQualibusDocument != null)
            return MDOQualibusDocument;

        MDOQualibusDocument = new DOMDObj();

        MDOQualibusDocument.ObjTag = "QualibusDocument";
        MDOQualibusDocument.ObjGUID = "033B1CB4-A446-4F22-A384-6A9831A240EA";
        MDOQualibusDocument.UIName = "Qualibus Document";
        MDOQualibusDocument.Services = 0;


        MDOQualibusDocument.BaseProps = 0;
        MDOQualibusDocument.BaseOtherProps = 0;
        MDOQualibusDocument.BaseColls = 0;

        // Properties
        MDOQualibusDocument.SetNumProp(0);

        // OtherProperties
        MDOQualibusDocument.SetNumOtherProp(1);
        // The collection is also exposed as other-property 1, the index GetOtherPropByIndex and
        // SetOtherPropByIndex answer to.
        DOMDProp MDP;

        MDP = new DOMDProp();
        MDOQualibusDocument.SetOtherProp(1, MDP);
        MDP.Index = 1;

        MDP.ObjTag = "IMPORTMETADA";
        MDP.Name = "ImportMetadata";
        MDP.UIName = "Import Metadata";
        MDP.GUID = "84B198A9-8B91-4570-8F2A-B222BFC2963A";
        // Transient, like the collection below, so the metadata is held in memory only.
        MDP.Transient = true;


        MDP.DataType = 13;
        MDP.MaxLength = 10;
        MDP.vScale = 0;


        // Collections
        MDOQualibusDocument.SetNumColl(1);
        DOMDColl MDC;

        MDC = new DOMDColl();
        MDOQualibusDocument.SetColl(1, MDC);
        MDC.Index = 1;
        MDC.Name = "ImportMetadata";
        MDC.ChildrenName = "ImportMetadato";
        MDC.Transient = true;


        return MDOQualibusDocument;
    }

    /**
     * Returns the shared metadata after passing it and the current frame to
     * IOTConnector.InitMetadata on every call.
     */
    public DOMDObj GetMD() {
        DOMDObj MD = GetDOMD_QualibusDocument();
        IOTConnector.InitMetadata(GetMainFrm(), MD);
        return MD;
    }

    /**
     * Looks metadata up by class name through MyMDOInit; any exception is printed to standard
     * error and turned into a null result.
     */
    public DOMDObj GetMD(String ClassName) {
        DOMDObj MD = null;
        try {
            MD = MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[QualibusDocument.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
        return MD;
    }

    /**
     * Tries the MyMDOInit factory first and falls back to the frame's factory when that yields
     * null; the new document is bound to this document's frame and database, and any exception is
     * printed and yields null.
     */
    public IDDocument CreateDocument(String ClassName) {
        IDDocument d;
        try {
            d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
        } catch (Exception e) {
            System.err.println("[QualibusDocument.CreateDocument] Exception while creating document: " + e);
            return null;
        }
        return d;
    }

    public void InitDefaults() {
        super.InitDefaults();
    }

    /**
     * Defaults are set before MDOInit.Init runs on this document.
     */
    public void Init() throws Exception {
        InitDefaults();

        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    /**
     * Index 1 returns the collection itself; other indexes go to the base class.
     */
    public Object GetOtherPropByIndex(int Idx) {
        switch (Idx) {
            case 1:
                return (Object) IMPORTMETADA;
        }

        return super.GetOtherPropByIndex(Idx);
    }

    /**
     * Index 1 replaces the collection with the given object cast to IDCollection; every index,
     * including 1, is then also passed to the base class.
     */
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
            case 1:
                IMPORTMETADA = (IDCollection) NewValue;
                break;
        }

        super.SetOtherPropByIndex(Idx, NewValue);
    }

    /**
     * The local collection is matched at 1 + BASE_COLLS; lower or higher indexes are resolved by
     * the base class.
     */
    public IDCollection GetCollByIndex(int Idx) {
        if (Idx == 1 + BASE_COLLS) {
            return IMPORTMETADA;
        } else {
            return super.GetCollByIndex(Idx);
        }
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    /**
     * Six query parts are joined in order; after part 2 the dummy document's OnSQLQuery may return
     * extra conditions, joined with " where " when part 2 is empty and with " and " otherwise.
     */
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];

        // No part is filled in here, so the base class builds the value source.
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        } else {
            StringBuffer SQL = new StringBuffer();

            for (int i = 0; i < 6; i++) {
                if (SqlText[i] != null) {
                    SQL.append(SqlText[i]);
                    if (i == 2) {
                        IDVariant AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(
                                new IDVariant(SQL.toString()),
                                new IDVariant(2L),
                                AddWC);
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
    }

    /**
     * Validation is delegated to MDOInit with the reason code and the error holder.
     */
    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * No property maps to a database expression; every index yields an empty string.
     */
    public String GetDBExpr(int PropIdx) {
        String strExpr = "";
        return strExpr;
    }

    public static QualibusDocument CreateQualibusDocument() {
        return CreateQualibusDocument(null, null);
    }

    public static QualibusDocument CreateQualibusDocument(Object mainfrm, Object imdb) {
        return CreateQualibusDocument(mainfrm, imdb, null);
    }

    /**
     * mainfrmCF stands in for a null mainfrm only on the class-name path. A dotted name is split
     * at its last dot: for "a.b.Doc" the component namespace is "a.b" and the document name "Doc".
     * When neither frame is given, the result is null.
     */
    public static QualibusDocument CreateQualibusDocument(Object mainfrm, Object imdb,
                                                          Object mainfrmCF) {
        QualibusDocument newobj = null;

        if (ClassName == null) {
            newobj = new QualibusDocument(
                    (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;

            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

                // An undotted name is created by the application itself.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (QualibusDocument) app.CreateDocument(ClassName);
                else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (QualibusDocument) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else {
                        // A missing component is logged as a message with the class name as a
                        // parameter, and the method returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateQualibusDocument",
                                "Can't find component " + CompNameSpace +
                                        " while handling QualibusDocument class factory");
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

    /**
     * Writes the concept string into the shared property definition under a lock on that
     * definition, so the change is seen by every instance.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_QualibusDocument();
        DOMDProp MPR;
        MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow may rewrite the form name taken from metadata; an empty result opens no form and
     * returns null.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);

        OnShow(ClassName);

        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
                    (IMDBObj) GetIMDB(),
                    ClassName.stringValue(),
                    OpenAs,
                    this);
        } else {
            return null;
        }
    }

    public static boolean IsMyInstance(Object obj) {
        return obj instanceof QualibusDocument;
    }

    /**
     * With FullName the package-qualified name is returned; otherwise, when Glb.ClassWithPackage
     * holds, the package and its dot are cut off: "ValleRio" has length 8, so substring(9) leaves
     * "QualibusDocument".
     */
    public static String GetClassName(boolean FullName) {
        return FullName ? QualibusDocument.class.getName() :
                (Glb.ClassWithPackage(QualibusDocument.class) ?
                        QualibusDocument.class.getName().substring(QualibusDocument.class.getPackage().getName().length() + 1) :
                        QualibusDocument.class.getName());
    }

    /**
     * The query result is forwarded to the frame's DocHelper only when one is set.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }

    /**
     * Lets the frame's DocHelper fill the definition of a property looked up by name, when a
     * helper is set.
     */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
                                             DOMDProp PropertyDefinition) {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }

    /**
     * Appends one metadata entry and returns 0, or -1 after reporting an exception to the frame's
     * error object.
     */
    public int addImportMetadato(IDVariant caption, IDVariant propertyIndex, IDVariant mandatory, CdataFieldInfo cdataFieldInfo, IDVariant lookupClass, IDMap lookupMap) {

        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            IDVariant v_NEXTSEQUENCE = null;
            // The sequence is the count before adding, so entries are numbered from 0: with three
            // entries present the new one gets 3.
            v_NEXTSEQUENCE = new IDVariant(IMPORTMETADA.Count());
            ImportMetadato v_DM = null;
            v_DM = ImportMetadato.create(v_NEXTSEQUENCE,
                    caption,
                    propertyIndex,
                    cdataFieldInfo,
                    mandatory,
                    lookupClass,
                    lookupMap,
                    MainFrm,
                    IMDB);
            IMPORTMETADA.Add(v_DM);


            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "addImportMetadato", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }

    /**
     * Contributes no entries and always returns 0; it runs first in ComputeImportMetadata, before
     * the custom-field entries are added.
     */
    public int computeStandardImportMetadata() {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        TransCount = 0;
        return ReturnStatus;
    }

    /**
     * Adds one entry for every active custom field of every available section, in section then
     * field order; objects that are not a MainModule add nothing and return 0.
     */
    public int computeCdataImportMetadata(IDVariant typeID) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            MainModule v_MM = null;
            v_MM = this.getAsMainModule();
            if (v_MM == null) {
                return ReturnStatus;
            }


            IDCollection v_AVAILASECTIO = null;

            v_AVAILASECTIO = v_MM.getAvailableCDSections();


            ListIterator L4 = v_AVAILASECTIO.GetLoopCollection().listIterator();
            while (L4.hasNext()) {
                CdataSection C4_AVAILASECTIO1 = (CdataSection) L4.next();
                ListIterator L5 = C4_AVAILASECTIO1.CDATFIELINFO.GetLoopCollection().listIterator();
                while (L5.hasNext()) {
                    CdataFieldInfo C5_CDATFIELINFO = (CdataFieldInfo) L5.next();

                    // Only fields whose ACTIVE value equals "Y" produce an entry.
                    if (C5_CDATFIELINFO.getACTIVE().equals(new IDVariant("Y"), true)) {


                        IDVariant v_CAPTION = null;
                        // The caption becomes the map key: lowercased with spaces turned to
                        // underscores, so "Due Date" becomes "due_date".
                        v_CAPTION = IDL.Lower(C5_CDATFIELINFO.getCAPTION());
                        v_CAPTION = IDL.Replace(v_CAPTION, new IDVariant(" "), new IDVariant("_"));


                        // Lookup class depends on the custom field type
                        IDVariant v_LOOKUPCLASS = new IDVariant(0, 5);
                        // Field types 8, 9 and 11 to 15 take the short class name of the matching
                        // lookup document; any other type keeps the initial value.
                        switch (C5_CDATFIELINFO.getTYPE().intValue()) {
                            case 8:
                                // The 0 variant converts to false, so GetClassName returns the
                                // short name.
                                v_LOOKUPCLASS = new IDVariant(Articolo.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 9:
                                v_LOOKUPCLASS = new IDVariant(Clifor.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 11:
                                v_LOOKUPCLASS = new IDVariant(Evento.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 12:
                                v_LOOKUPCLASS = new IDVariant(AltreAnagrafiche.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 13:
                                v_LOOKUPCLASS = new IDVariant(Personale.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 14:
                                v_LOOKUPCLASS = new IDVariant(Progetto.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            case 15:
                                v_LOOKUPCLASS = new IDVariant(Funzione.GetClassName(new IDVariant(0L).booleanValue()));
                                break;
                            default:
                                break;
                        }
                        // Custom-field entries carry property index 0 and a boolean mandatory flag
                        // that is true when MANDATORY equals "Y"; the lookup map is null.
                        addImportMetadato(v_CAPTION,
                                new IDVariant(0L),
                                new IDVariant(C5_CDATFIELINFO.getMANDATORY().equals(new IDVariant("Y"), true)),
                                C5_CDATFIELINFO,
                                v_LOOKUPCLASS,
                                null);
                    }
                }
            }
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "computeCdataImportMetadata", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }

    /**
     * Rebuilds the metadata first, so the headers always reflect the current custom fields, then
     * concatenates each caption in collection order, passing ";" to SH.Concat. On an exception it
     * reports it and returns an empty variant.
     */
    public IDVariant getImportHeaders(IDVariant typeID) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            ComputeImportMetadata(typeID);

            IDVariant v_HEADERS = new IDVariant(0, 5);
            ListIterator L2 = IMPORTMETADA.GetLoopCollection().listIterator();
            while (L2.hasNext()) {
                ImportMetadato C2_IMPORTMETADA = (ImportMetadato) L2.next();
                v_HEADERS = SH.Concat(v_HEADERS,
                        C2_IMPORTMETADA.getCAPTION(),
                        new IDVariant(";"),
                        MainFrm.NESToolboxObject.MainFrm,
                        MainFrm.NESToolboxObject.IMDB);
            }
            return v_HEADERS;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "getImportHeaders", _e);
        }
        return new IDVariant();
    }

    /**
     * Clearing first means repeated calls never duplicate entries; standard entries are added
     * before custom ones, so they keep lower sequences.
     */
    public int ComputeImportMetadata(IDVariant typeID) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            IMPORTMETADA.Clear();
            this.computeStandardImportMetadata();
            this.computeCdataImportMetadata(typeID);
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "ComputeImportMetadata", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }

    /**
     * Builds a map from each entry's caption to its value as a string, using the entries already
     * in IMPORTMETADA without rebuilding them. Returns null when the object is not a MainModule or
     * an exception is reported.
     */
    public IDMap getMap(IDVariant dateFormat) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            IDMap v_EXPORTMAP = null;
            v_EXPORTMAP = new IDMap();


            DOMDObj v_STRUCTURE = null;
            v_STRUCTURE = this.GetMD();


            MainModule v_MM = null;
            v_MM = this.getAsMainModule();
            if (v_MM == null) {
                return null;
            }


            // Custom-field data is loaded once before the loop so each getDatoPersonalizzato call
            // can read it.
            v_MM.loadDatiPers();


            ListIterator L4 = IMPORTMETADA.GetLoopCollection().listIterator();
            while (L4.hasNext()) {
                ImportMetadato C4_IMPORTMETADA = (ImportMetadato) L4.next();
                IDVariant v_PROPERTVALUE = new IDVariant(0, 5);


                IDVariant v_PROPERTINDEX = null;
                v_PROPERTINDEX = C4_IMPORTMETADA.getPROPERTINDEX();


                // Entries without custom-field info read a property of this document by its stored
                // index.
                if (C4_IMPORTMETADA.CDATFIELINFO == null) {

                    DOMDProp v_PROPDEFINITI = null;
                    v_PROPDEFINITI = v_STRUCTURE.GetProp(v_PROPERTINDEX.intValue());
                    // Properties of data type 8 are formatted with the caller's dateFormat; every
                    // other type is converted with IDL.ToString.
                    if (new IDVariant(v_PROPDEFINITI.DataType).equals(new IDVariant(8L), true)) {
                        IDVariant D = null;
                        D = this.GetPropByIndex(v_PROPERTINDEX.intValue());
                        v_PROPERTVALUE = IDL.Format(D, dateFormat, MainFrm);
                    } else {
                        v_PROPERTVALUE = IDL.ToString(this.GetPropByIndex(v_PROPERTINDEX.intValue()));
                    }
                } else {

                    CdataFieldInfo v_CFI = null;
                    v_CFI = C4_IMPORTMETADA.CDATFIELINFO;
                    v_PROPERTVALUE = v_MM.getDatoPersonalizzato(v_CFI);
                }


                // Entries sharing a caption write the same key, so the later entry's value is
                // kept.
                v_EXPORTMAP.set_Value(C4_IMPORTMETADA.getCAPTION(), v_PROPERTVALUE);
            }
            return v_EXPORTMAP;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "getMap", _e);
        }
        return null;
    }

    public IDVariant IDfromDescription(IDVariant description) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            return new IDVariant(0L);
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "IDfromDescription", _e);
        }
        return new IDVariant();
    }

    /**
     * Writes values from a caption-keyed map into this object, which must be a MainModule;
     * otherwise it returns 0 and changes nothing. It returns -1 after reporting an exception.
     */
    public int loadFromMap(IDMap map, IDVariant dateFormat) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            MainModule v_MM = null;
            v_MM = this.getAsMainModule();
            if (v_MM == null) {
                return ReturnStatus;
            }


            DOMDObj v_IDDS = null;
            v_IDDS = this.GetMD();


            // The entry count is written to the frame's DTTObj trace, as are each index, property
            // name and value below.
            MainFrm.DTTObj.Add(
                    new IDVariant(IMPORTMETADA.Count()).stringValue(),
                    new IDVariant(999L).intValue(),
                    new IDVariant(2L).intValue());


            ListIterator L4 = IMPORTMETADA.GetLoopCollection().listIterator();
            while (L4.hasNext()) {
                ImportMetadato C4_IMPORTMETADA = (ImportMetadato) L4.next();


                IDVariant v_PROPERTVALUE = null;
                v_PROPERTVALUE = map.get_Value(C4_IMPORTMETADA.getCAPTION());


                if (C4_IMPORTMETADA.CDATFIELINFO == null) {

                    IDVariant v_PROPERTINDEX = null;
                    v_PROPERTINDEX = C4_IMPORTMETADA.getPROPERTINDEX();


                    MainFrm.DTTObj.Add(
                            v_PROPERTINDEX.stringValue(),
                            new IDVariant(999L).intValue(),
                            new IDVariant(2L).intValue());


                    // A missing value is treated as an empty string, and empty values leave the
                    // property untouched.
                    if (IDL.NullValue(v_PROPERTVALUE, new IDVariant("")).compareTo(new IDVariant(""), true) != 0) {
                        DOMDProp v_PROPERTY = null;
                        v_PROPERTY = v_IDDS.GetProp(v_PROPERTINDEX.intValue());


                        MainFrm.DTTObj.Add(
                                new IDVariant(v_PROPERTY.UIName).stringValue(),
                                new IDVariant(999L).intValue(),
                                new IDVariant(2L).intValue());

                        MainFrm.DTTObj.Add(
                                v_PROPERTVALUE.stringValue(),
                                new IDVariant(999L).intValue(),
                                new IDVariant(2L).intValue());

                        // Type 8 values are parsed with dateFormat and converted to a date-time
                        // before being stored; other types are stored as the map gives them.
                        if (new IDVariant(v_PROPERTY.DataType).equals(new IDVariant(8L), true)) {
                            IDVariant D = null;
                            D = DH.stringToDate(v_PROPERTVALUE, dateFormat, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                            IDVariant v_D1 = null;
                            v_D1 = IDL.ToDateTime(D);
                            v_MM.SetPropByIndex(v_PROPERTINDEX.intValue(), v_D1);
                        } else {
                            v_MM.SetPropByIndex(v_PROPERTINDEX.intValue(), v_PROPERTVALUE);
                        }
                    }
                } else {
                    // Custom-field data is loaded before each write, and a custom value is set
                    // even when it is empty or missing.
                    v_MM.loadDatiPers();
                    CdataFieldInfo v_CFI = null;
                    v_CFI = C4_IMPORTMETADA.CDATFIELINFO;
                    // Type 7 custom values are parsed with the caller's dateFormat and written
                    // back as a string through format 0, so stored dates use one format whatever
                    // the input format was.
                    if (v_CFI.getTYPE().equals(new IDVariant(7L), true)) {
                        IDVariant D = null;
                        D = DH.stringToDate(v_PROPERTVALUE, dateFormat, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                        v_PROPERTVALUE = DH.dateToString(D, new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                    }
                    v_MM.setDatoPersonalizzato(v_PROPERTVALUE, v_CFI);
                }
            }
            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "loadFromMap", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }

    /**
     * Returns this object cast to MainModule, or null when it is not one; getMap, loadFromMap and
     * computeCdataImportMetadata use that null to skip their work.
     */
    public MainModule getAsMainModule() {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            IDVariant v_INMAINMODULE = null;
            v_INMAINMODULE = new IDVariant(MainModule.IsMyInstance(this));

            if (!v_INMAINMODULE.booleanValue()) {
                return null;
            }


            MainModule v_MM = null;
            v_MM = (MainModule) this;
            return v_MM;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "getAsMainModule", _e);
        }
        return null;
    }

    /**
     * Removes only the first entry whose caption matches and stops there; it returns 0 whether or
     * not a match was found, and -1 after a reported exception.
     */
    public int removeMetadata(IDVariant caption) {
        StringBuffer DeferredCode = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;
            for (IMPORTMETADA.MoveFirst(); !IMPORTMETADA.IsEof(); IMPORTMETADA.MoveNext()) {

                ImportMetadato v_IM = null;
                v_IM = (ImportMetadato) IMPORTMETADA.GetAt();
                if (v_IM.getCAPTION().equals(caption, true)) {
                    // Returning right after RemoveAt keeps the loop from advancing the cursor over
                    // the removed position.
                    IMPORTMETADA.RemoveAt();
                    return ReturnStatus;
                }
            }


            return ReturnStatus;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("QualibusDocument", "removeMetadata", _e);
            ReturnStatus = -1;
        }
        return ReturnStatus;
    }
}

/*
 * Describes one row of the GCF_DOCUMENTI table as a document object with four properties: a
 * composite key made of IDCONTO and IDDOCUMENTO, a free-text NOTE and a revision reference. The
 * typed getters and setters and SetPropByIndex all reach values through the property index
 * constants, whose values match the slots in the shared metadata that GetDOMD_GCFDOCUMENTI builds
 * once. An instance must be bound with SetMainFrm, directly or through the constructor or factory,
 * before it can reach its entry point's helper, modified list, schema cache or database
 * connection. The static factory either constructs the object directly or, once a replacement
 * class name is set, hands creation to the application or to a named component.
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

public class GCFDOCUMENTI extends IDDocument
{

    public com.progamma.IDVariant getIDCONTO()
    {
        return GetPropDirect( GCFDOCUMENTI_IDCONTO );
    }
    public void setIDCONTO(com.progamma.IDVariant NewValue)
    {
        ChangePropDirect( GCFDOCUMENTI_IDCONTO,NewValue, false);
    }
    /**
     * Index 1 must equal the index passed to SetProp for this property in GetDOMD_GCFDOCUMENTI and
     * must stay within MAX_VARS; the same holds for the other three index constants.
     */
    public static int GCFDOCUMENTI_IDCONTO = 1;
    public com.progamma.IDVariant getIDDOCUMENTO()
    {
        return GetPropDirect( GCFDOCUMENTI_IDDOCUMENTO );
    }
    public void setIDDOCUMENTO(com.progamma.IDVariant NewValue)
    {
        ChangePropDirect( GCFDOCUMENTI_IDDOCUMENTO,NewValue, false);
    }
    public static int GCFDOCUMENTI_IDDOCUMENTO = 2;
    public com.progamma.IDVariant getNOTE()
    {
        return GetPropDirect( GCFDOCUMENTI_NOTE );
    }
    public void setNOTE(com.progamma.IDVariant NewValue)
    {
        ChangePropDirect( GCFDOCUMENTI_NOTE,NewValue, false);
    }
    public static int GCFDOCUMENTI_NOTE = 3;
    public com.progamma.IDVariant getIDREVISIONE()
    {
        return GetPropDirect( GCFDOCUMENTI_IDREVISIONE );
    }
    public void setIDREVISIONE(com.progamma.IDVariant NewValue)
    {
        ChangePropDirect( GCFDOCUMENTI_IDREVISIONE,NewValue, false);
    }
    public static int GCFDOCUMENTI_IDREVISIONE = 4;

    /**
     * MAX_VARS plus BASE_VARS sizes the property array allocated in SetMainFrm: 4 + 0 = 4, one
     * slot per property constant.
     */
    public static int MAX_VARS = 4;
    public static int BASE_VARS = 0;

    public static int BASE_COLLS = 0;

    public static void ImdbInit(IMDBObj imdb) {
    }

    public GCFDOCUMENTI()
    {
    }
    /**
     * When w is null nothing is bound, and SetMainFrm must be called later; the factory takes this
     * path when it runs with no entry point.
     */
    public GCFDOCUMENTI(MyWebEntryPoint w,IMDBObj imdb)
    {
        if ( w != null )
        {
            SetMainFrm( w, imdb );
        }
    }
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // Rebinding happens only for a non-null imdb that either replaces none or reports a larger
        // DBSize than the current one; for example, a current size of 3 is replaced by 5 but not
        // by 3 or 2.
        boolean IMDBChanged = imdb != null && (IMDB == null || ( (IMDBObj) imdb).DBSize() > IMDB.DBSize() );
        // The entry point is assigned only while it is still unset, so later calls can only swap
        // the in-memory database.
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null )
                MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The property array and the MyMDOInit initialization run once per instance, on the
            // first binding; a rebind does not reallocate the array.
            if ( aVars == null )
            {
                aVars = new IDVariant[ MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are indexed from 1 up to the metadata count, and each receives the same
            // entry point and database before the base class is notified.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    public Object GetMainFrm()
    {
        return MainFrm;
    }
    /**
     * GetDocHelper, GetModifiedList and GetSchemaCache return objects held by the entry point, so
     * every document bound to the same entry point shares them; each returns null while the
     * document is unbound.
     */
    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        } else {
            return null;
        }
    }
    public Object GetIMDB()
    {
        return IMDB;
    }
    public void RefreshUI()
    {
        if ( MainFrm != null )
            MainFrm.set_RefreshUI( true );
    }
    public LinkedList GetModifiedList()
    {
        if ( MainFrm != null )
            return MainFrm.DOModifiedList;
        else
            return null;
    }
    public HashMap GetSchemaCache()
    {
        if ( MainFrm != null )
            return MainFrm.SchemaCache;
        else
            return null;
    }
    public IDConnection GetDBObj( boolean Open )
    {
        try {
            // Open selects DBO over GetDB on the entry point's database holder; any exception,
            // including one raised because the instance is unbound, falls back to the base
            // implementation.
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception e) {
            return super.GetDBObj( Open );
        }
    }
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    /**
     * Cached metadata shared by all instances; it is built lazily under the class lock and never
     * rebuilt.
     */
    private static DOMDObj MDOGCFDOCUMENTI;
    /**
     * Replacement class name read by CreateGCFDOCUMENTI; null means this class is constructed
     * directly.
     */
    private static String ClassName = null;
    public static synchronized DOMDObj GetDOMD_GCFDOCUMENTI()
    {
        // Every call after the first returns the cached object, so later edits such as
        // SetPropertyConcept apply to all instances.
        if ( MDOGCFDOCUMENTI != null ) return MDOGCFDOCUMENTI;
        MDOGCFDOCUMENTI = new DOMDObj();
        MDOGCFDOCUMENTI.ObjTag = "GCFDOCUMENTI";
        MDOGCFDOCUMENTI.ObjGUID = "C43C7F87-C015-4CFE-B2BE-0C7939C0C101";
        MDOGCFDOCUMENTI.UIName = "GCF DOCUMENTI";
        MDOGCFDOCUMENTI.Services = 0;
        MDOGCFDOCUMENTI.BaseProps = 0;
        MDOGCFDOCUMENTI.BaseOtherProps = 0;
        MDOGCFDOCUMENTI.BaseColls = 0;
        MDOGCFDOCUMENTI.DBCode = "GCF_DOCUMENTI";
        MDOGCFDOCUMENTI.DBSchema = "QduezeronetDev..";
        MDOGCFDOCUMENTI.SequenceCode = "GCF_DOCUMENTI_$F";
        MDOGCFDOCUMENTI.DBType = 256;
        // The first query checks the composite key, and the other three check that the referenced
        // account, document and revision rows exist; each ~~NAME~~ placeholder names a property of
        // this document.
        MDOGCFDOCUMENTI.AddQuery("D98FF6E0-F5E5-4F02-9AE2-F6E274CF0CF1", "GCFDOCUMENTI_PK", "select 1 from GCF_DOCUMENTI where ID_CONTO=~~IDCONTO~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~", "~~!IDCONTO~~=~~IDCONTO~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 1);
        MDOGCFDOCUMENTI.AddQuery("CC3F67CB-A782-4404-87E0-2AD8F09EFD6B", "GCFDOCUMENTI_FK_GCF_DOCUMENTI_ID_CONTO", "select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTO~~", "GCF ANAGRAFICA\u00a7~~!IDCONTO~~=~~IDCONTO~~", 3);
        MDOGCFDOCUMENTI.AddQuery("7E75B3FE-835B-4B75-A695-2B2B8BDC1FAC", "GCFDOCUMENTI_FK_GCF_DOCUMENTI_ID_DOCUMENTO", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento\u00a7~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
        MDOGCFDOCUMENTI.AddQuery("4184368D-E3F6-4DEC-A837-2191AA649F49", "GCFDOCUMENTI_FK_GCF_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI\u00a7~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);
        MDOGCFDOCUMENTI.SetNumProp( 4 );
        MDOGCFDOCUMENTI.SetNumOtherProp( 0 );
        // One DOMDProp is created per property and registered with SetProp before its fields are
        // filled, so the registered object is the one being configured; DOC is reused for each
        // linked document.
        DOMDProp MDP = new DOMDProp();
        DOMDLinkedDoc DOC;
        MDOGCFDOCUMENTI.SetProp( 1, MDP );
        MDP.Index = 1;
        MDP.ObjTag = "IDCONTO";
        MDP.Name = "IDCONTO";
        MDP.UIName = "ID CONTO";
        MDP.GUID = "DA2A54EB-5D8A-4A59-A296-AD77C1AEBD07";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc( "Clifor", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_GCF_DOCUMENTI_ID_CONTO" );
        // Link position 0 pairs the linked class's account property with this document's IDCONTO.
        DOC.SetLinkedProp( 0, Clifor.CLIFOR_IDCONTO, GCFDOCUMENTI_IDCONTO );
        MDP.DBCode = "ID_CONTO";
        // IDCONTO and IDDOCUMENTO are both key and foreign key and are not nullable, together
        // forming the composite key that the first query checks.
        MDP.PK = true;
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOGCFDOCUMENTI.SetProp( 2, MDP );
        MDP.Index = 2;
        MDP.ObjTag = "IDDOCUMENTO";
        MDP.Name = "IDDOCUMENTO";
        MDP.UIName = "ID DOCUMENTO";
        MDP.GUID = "69C7EC55-B022-4AA2-8DDE-75617554829D";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc( "DocDocumento", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_GCF_DOCUMENTI_ID_DOCUMENTO" );
        DOC.SetLinkedProp( 0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, GCFDOCUMENTI_IDDOCUMENTO );
        MDP.DBCode = "ID_DOCUMENTO";
        MDP.PK = true;
        MDP.FK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOGCFDOCUMENTI.SetProp( 3, MDP );
        MDP.Index = 3;
        MDP.ObjTag = "NOTE";
        MDP.Name = "NOTE";
        MDP.UIName = "NOTE";
        MDP.GUID = "F51D38ED-D0E3-45E5-AC77-792ABDADF5B1";
        MDP.Visible = true;
        // NOTE has no linked document and no key flags; its length limit is 255.
        MDP.DataType = 5;
        MDP.MaxLength = 255;
        MDP.vScale = 0;
        MDP.DBCode = "NOTE";
        MDP = new DOMDProp();
        MDOGCFDOCUMENTI.SetProp( 4, MDP );
        MDP.Index = 4;
        MDP.ObjTag = "IDREVISIONE";
        MDP.Name = "IDREVISIONE";
        MDP.UIName = "ID REVISIONE";
        MDP.GUID = "CE28EB79-DD52-41AB-AD3A-8402FE8B3307";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        DOC = new DOMDLinkedDoc( "DocRevisione", 1 );
        MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_GCF_DOCUMENTI_DOC_REVISIONI" );
        DOC.SetLinkedProp( 0, DocRevisione.DOCREVISIONE_IDREVISIONE, GCFDOCUMENTI_IDREVISIONE );
        MDP.DBCode = "ID_REVISIONE";
        // IDREVISIONE is a foreign key only, not part of the key, and leaves Nullable unset.
        MDP.FK = true;
        // The metadata declares no collections.
        MDOGCFDOCUMENTI.SetNumColl( 0 );
        return MDOGCFDOCUMENTI;
    }
    public DOMDObj GetMD()
    {
        // Each call passes the current entry point, which may be null, to
        // IOTConnector.InitMetadata before returning the shared object.
        DOMDObj md = GCFDOCUMENTI.GetDOMD_GCFDOCUMENTI();
        IOTConnector.InitMetadata( GetMainFrm(), md );
        return md;
    }
    /**
     * Looks up another class's metadata by name; any exception is logged to standard error and
     * null is returned.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[GCFDOCUMENTI.GetMD] Exception while computing MetaData: " + e) ;
            return null;
        }
    }
    /**
     * Tries MyMDOInit first and falls back to the entry point's own factory, then binds the new
     * document to this document's entry point and database; any exception is logged and null is
     * returned.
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
            System.err.println("[GCFDOCUMENTI.CreateDocument] Exception while creating document: " + e) ;
            return null;
        }
    }
    public void InitDefaults()
    {
        super.InitDefaults();
    }
    /**
     * Defaults are applied before MDOInit.Init, so initialization runs on a document that already
     * holds its default values.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }
    /**
     * Dispatches an index from the constants above to its typed setter; any other index goes to
     * the base class.
     */
    public void SetPropByIndex( int Idx, IDVariant NewValue )
    {
        if ( Idx == GCFDOCUMENTI_IDCONTO )
        {
            setIDCONTO(NewValue);
        }
        else if ( Idx == GCFDOCUMENTI_IDDOCUMENTO )
        {
            setIDDOCUMENTO(NewValue);
        }
        else if ( Idx == GCFDOCUMENTI_NOTE )
        {
            setNOTE(NewValue);
        }
        else if ( Idx == GCFDOCUMENTI_IDREVISIONE )
        {
            setIDREVISIONE(NewValue);
        }
        else
            super.SetPropByIndex( Idx, NewValue );
    }
    /**
     * No other properties or collections are declared, so these accessors only delegate to the
     * base class.
     */
    public Object GetOtherPropByIndex( int Idx )
    {
        return super.GetOtherPropByIndex( Idx );
    }
    public void SetOtherPropByIndex( int Idx, Object NewValue )
    {
        super.SetOtherPropByIndex( Idx, NewValue );
    }
    public IDCollection GetCollByIndex( int Idx )
    {
        return super.GetCollByIndex( Idx );
    }
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) 
        {
            super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) 
        {
            if (SqlText[i] != null) 
            {
                SQL.append(SqlText[i]);
                if (i == 2) 
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),(new IDVariant(2L) ),AddWC);
                    if (AddWC.stringValue().length() > 0) 
                    {
                        if ( SqlText[i].length() == 0) {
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
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }
    /**
     * Returns an empty string for every index, so no property has a computed database expression
     * here.
     */
    public String GetDBExpr( int PropIdx )
    {
        return "";
    }
    public static GCFDOCUMENTI CreateGCFDOCUMENTI()
    {
        return CreateGCFDOCUMENTI( null, null );
    }
    public static GCFDOCUMENTI CreateGCFDOCUMENTI(Object mainfrm, Object imdb)
    {
        return CreateGCFDOCUMENTI(mainfrm, imdb, null);
    }
    /**
     * With no replacement class name, this constructs the object directly and binds it only if
     * mainfrm is non-null; otherwise mainfrmCF stands in for a null mainfrm, and with neither
     * present the result is null.
     */
    public static GCFDOCUMENTI CreateGCFDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        GCFDOCUMENTI newobj = null;
        if( ClassName == null )
        {
            newobj = new GCFDOCUMENTI( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb );
        }
        else
        {
            if ( mainfrm == null )
            {
                mainfrm = mainfrmCF;
            }
            if ( mainfrm != null )
            {
                IWebEntryPoint app = ( (IWebEntryPoint) mainfrm ).GetApplication();
                if ( ClassName.lastIndexOf( '.' ) == -1 )
                {
                    // Without component, assume as current
                    newobj = (GCFDOCUMENTI) app.CreateDocument( ClassName );
                }
                else
                {
                    // The text before the last dot is the component namespace and the rest is the
                    // class name, so Comp.Sub.Doc yields namespace Comp.Sub and class Doc; the
                    // created object must be a GCFDOCUMENTI or the cast throws.
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf( '.' ) );
                    WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace );
                    if ( cmp != null )
                    {
                        newobj = (GCFDOCUMENTI) cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf( '.' ) + 1) );
                    }
                    else
                    {
                        // A missing component is reported to the application's message object,
                        // with the class name added as a parameter, and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateGCFDOCUMENTI", "Can't find component " + CompNameSpace + " while handling GCFDOCUMENTI class factory");
                        app.getDTTObj().AddParameter( "", "", "ClassName", ClassName );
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
        DOMDObj MD = GCFDOCUMENTI.GetDOMD_GCFDOCUMENTI();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue() );
        // Locks the property definition because every instance reads the same shared DOMDProp.
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow can replace or clear the form name taken from the metadata; an empty name opens no
     * form and returns null.
     */
    public WebForm Show( int OpenAs )
    {
        DOMDObj MD = GCFDOCUMENTI.this.GetMD();
        IDVariant ClassName = new IDVariant( MD.FormName );
        GCFDOCUMENTI.this.OnShow( ClassName );
        if ( ClassName.stringValue().length() > 0 )
        {
            return WebForm.NewInstance((WebEntryPoint) GCFDOCUMENTI.this.GetMainFrm(), (IMDBObj) GCFDOCUMENTI.this.GetIMDB(),
                                       ClassName.stringValue(), OpenAs, GCFDOCUMENTI.this);
        }
        return null;
    }
    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof GCFDOCUMENTI);
    }
    public static String GetClassName(boolean FullName)
    {
        // Without FullName, the package prefix and its dot are cut when Glb.ClassWithPackage
        // reports one, so ValleRio.GCFDOCUMENTI becomes GCFDOCUMENTI.
        return FullName ? GCFDOCUMENTI.class.getName() :
          (Glb.ClassWithPackage( GCFDOCUMENTI.class ) ? GCFDOCUMENTI.class.getName().substring(
            GCFDOCUMENTI.class.getPackage().getName().length() + 1) :
            GCFDOCUMENTI.class.getName());
    }
    /**
     * This hook and the next one forward to the entry point's document helper only when one is
     * set.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
        if ( this.MainFrm.DocHelper != null)
            this.MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
        if ( this.MainFrm.DocHelper != null)
            this.MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
}

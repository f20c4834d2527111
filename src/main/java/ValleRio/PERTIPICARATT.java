/*
 * Represents one row of the PER_TIPI_CARATT table as a document with three properties: a
 * primary-key id, a required description and a group. Its metadata is built once into a static
 * DOMDObj by GetDOMD_PERTIPICARATT and shared by every instance, and GetMD passes it through
 * IOTConnector.InitMetadata for the current main frame. On its first call, SetMainFrm allocates
 * the property value array and runs MyMDOInit.Initialize. Doc helper, modified list, schema cache
 * and database connection are all reached through the stored MyWebEntryPoint. A static factory
 * lets a configured ClassName swap in another document class, resolved through the application or
 * a component namespace.
 */
package ValleRio;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

import java.util.LinkedList;

public class PERTIPICARATT
  extends IDDocument
{
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * While null, the factory constructs this class directly; SetClassName sets it for every
     * instance at once.
     */
    private static String ClassName=null;

    /**
     * Property indexes start at 1 and match the SetProp slots in the metadata; MAX_VARS plus
     * BASE_VARS gives the size of aVars.
     */
    public  static int PERTIPICARAT_IDTIPOCARATT = 1;
    public  static int PERTIPICARAT_DESCRCARATT = 2;
    public  static int PERTIPICARAT_GRUPPO = 3;
    public  static int MAX_VARS = 3;
    public  static int BASE_VARS = 0;
    public  static int BASE_COLLS = 0;
    /**
     * Filled lazily by GetDOMD_PERTIPICARATT and then shared by all instances; SetPropertyConcept
     * edits it in place.
     */
    private static DOMDObj MDOPERTIPICARATT;
    public IDVariant getIDTIPOCARATT() { return GetPropDirect(PERTIPICARAT_IDTIPOCARATT);}
    public void setIDTIPOCARATT(IDVariant NewValue) { ChangePropDirect(PERTIPICARAT_IDTIPOCARATT, NewValue, false); }

    public IDVariant getDESCRCARATT() { return GetPropDirect(PERTIPICARAT_DESCRCARATT);}
    public void setDESCRCARATT(IDVariant NewValue) { ChangePropDirect(PERTIPICARAT_DESCRCARATT, NewValue, false); }
    public IDVariant getGRUPPO() { return GetPropDirect(PERTIPICARAT_GRUPPO);}
    public void setGRUPPO(IDVariant NewValue) { ChangePropDirect( PERTIPICARAT_GRUPPO, NewValue, false); }
    public PERTIPICARATT() { super();}

    /**
     * A null frame leaves the document unbound, so SetMainFrm must be called later.
     */
    public PERTIPICARATT(MyWebEntryPoint w, IMDBObj imdb) {
        super();
        if (w!=null) SetMainFrm(w,imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb) {
        // The binding counts as changed only for a non-null imdb when none is held yet or the new
        // one reports a larger DBSize; for example, held size 5 and new size 8 rebinds, but new
        // size 5 does not.
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize() ) ) );
        // Once bound, a repeat call with an equal or smaller imdb does nothing, and the base
        // SetMainFrm is skipped too.
        if ((MainFrm == null) || (IMDBChanged)) {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            this.IMDB = (IMDBObj) imdb;
            // The value array is created once, with 3 slots (MAX_VARS 3 plus BASE_VARS 0), before
            // the initializer fills it.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = this.GetMD();
            // The metadata built here declares zero collections, so for it this loop has no
            // iterations.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = this.GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound last, after every collection already has the frame and
            // database.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public static void ImdbInit(IMDBObj IMDB) {
    }

    public Object GetMainFrm() {
    return (Object)MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null) return (this.MainFrm.DocHelper);
        return null;
    }

    public Object GetIMDB() {
        return (Object)IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null) MainFrm.set_RefreshUI(true);
    }

    public java.util.LinkedList GetModifiedList() {
        if (MainFrm != null) return MainFrm.DOModifiedList;
        return null;
    }

    public java.util.HashMap GetSchemaCache() {
        if (MainFrm != null) return MainFrm.SchemaCache;
        return null;
    }

    /**
     * Open true takes QualibusObject.DBO() and false takes GetDB(); any exception, including one
     * from a null MainFrm, falls back to the base implementation.
     */
    public com.progamma.IDConnection GetDBObj(boolean Open) {
        com.progamma.IDConnection db;
        try {
            if (Open) {
                db = MainFrm.QualibusObject.DBO();
            } else {
                db = MainFrm.QualibusObject.GetDB();
            }
            return db;
        } catch (Exception ex) {
            return super.GetDBObj(Open);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one object; every later call returns
     * the cached one unchanged.
     */
    public static synchronized DOMDObj GetDOMD_PERTIPICARATT() {
        DOMDProp MDP;
        if (MDOPERTIPICARATT!=null) return MDOPERTIPICARATT;
        MDOPERTIPICARATT = new DOMDObj();
        MDOPERTIPICARATT.ObjTag = "PERTIPICARATT";
        MDOPERTIPICARATT.ObjGUID = "72A2D045-9935-4E02-AB64-84E17E24DF3D";
        MDOPERTIPICARATT.UIName = "PER TIPI CARATT";
        MDOPERTIPICARATT.Services = 0;
        MDOPERTIPICARATT.BaseProps = 0;
        MDOPERTIPICARATT.BaseOtherProps = 0;
        MDOPERTIPICARATT.BaseColls = 0;
        MDOPERTIPICARATT.DBCode = "PER_TIPI_CARATT";
        MDOPERTIPICARATT.DBSchema = "QduezeronetDev..";
        MDOPERTIPICARATT.SequenceCode = "PER_TIPI_CARATT_$F";
        MDOPERTIPICARATT.DBType = 256;
		// Two existence queries keyed on the id: one checks this table's own row, the other checks
		// PER_CARATTERIZZAZIONI rows that refer to the same ID_TIPO_CARATT.
		MDOPERTIPICARATT.AddQuery("AAF21488-9EC5-4745-86FF-2C993D425FEB", "PERTIPICARATT_PK",
			"select 1 from PER_TIPI_CARATT where ID_TIPO_CARATT=~~IDTIPOCARATT~~", "~~!IDTIPOCARATT~~=~~IDTIPOCARATT~~", 1);
MDOPERTIPICARATT.AddQuery("92042939-DA85-4CCF-B7E1-D1F98D6F6D46", "PERCARATTERIZZAZIONI_FK_PER_CARATTERIZZAZIONI_ID_TIPO_CARATT",
			"select 1 from PER_CARATTERIZZAZIONI where ID_TIPO_CARATT=~~IDTIPOCARATT~~", "PER CARATTERIZZAZIONI§~~!IDTIPOCARATT~~=~~IDTIPOCARATT~~", 4);
               // Three properties and no other properties are declared; each SetProp slot below
               // equals its PERTIPICARAT_ constant.
               MDOPERTIPICARATT.SetNumProp(3);
        MDOPERTIPICARATT.SetNumOtherProp(0);
        MDP = new DOMDProp();
        MDOPERTIPICARATT.SetProp(1,MDP);
        MDP.Index=1;
        MDP.ObjTag = "IDTIPOCARATT";
        MDP.Name = "IDTIPOCARATT";
        MDP.UIName = "ID TIPO CARATT";
        MDP.GUID = "B39D8EBE-7F45-4F97-AF54-CBED80C41510";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale=0;
        MDP.DBCode = "ID_TIPO_CARATT";
        // The id is the only property marked as primary key.
        MDP.PK = true;
        MDP.Nullable = false;
        MDP = new DOMDProp();
        MDOPERTIPICARATT.SetProp(2,MDP);
        MDP.Index=2;
        MDP.ObjTag = "DESCRCARATT";
        MDP.Name = "DESCRCARATT";
        MDP.UIName = "DESCR CARATT";
        MDP.GUID = "3AA4EAF1-49F0-4BC7-8159-C58E097CEC63";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale=0;
        MDP.DBCode = "DESCR_CARATT";
        MDP.Nullable = false;
        // Only the description is marked DescribeRow.
        MDP.DescribeRow = true;
        MDP = new DOMDProp();
        MDOPERTIPICARATT.SetProp(3,MDP);
        MDP.Index=3;
        MDP.ObjTag = "GRUPPO";
        MDP.Name = "GRUPPO";
        MDP.UIName = "GRUPPO";
        MDP.GUID = "A6B03866-7AA4-41A4-B39A-04726E026D58";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale=0;
        // Unlike the other two properties, GRUPPO leaves Nullable at its default.
        MDP.DBCode = "GRUPPO";
        MDOPERTIPICARATT.SetNumColl (0);
        return MDOPERTIPICARATT;
     }


    /**
     * Each call runs InitMetadata again on the shared cached object.
     */
    public DOMDObj GetMD() { 
        DOMDObj md = GetDOMD_PERTIPICARATT();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md; 
    }
    /**
     * Failures are logged to standard error and give null, not an exception.
     */
    public DOMDObj GetMD(java.lang.String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception ex) {
            System.err.println("[PERTIPICARATT.GetMD] Exception while computing MetaData: " + ex);
            return null;
        }
    }

    /**
     * The initializer is tried first and the main frame second; if both give null, the SetMainFrm
     * call throws, and the catch logs it and returns null.
     */
    public IDDocument CreateDocument(java.lang.String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception ex) {
            System.err.println("[PERTIPICARATT.CreateDocument] Exception while creating document: " + ex);
            return null;
        }
    }


    public void InitDefaults() {
       super.InitDefaults();
    }



    /**
     * Defaults are set before MDOInit.Init runs.
     */
    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Indexes 1 to 3 go through the typed setters; any other index is passed to the base class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue ) {
        if (Idx == PERTIPICARAT_IDTIPOCARATT) {
            setIDTIPOCARATT(NewValue);
        } else if (Idx == PERTIPICARAT_DESCRCARATT) {
            setDESCRCARATT(NewValue);
        } else if (Idx == PERTIPICARAT_GRUPPO) {
            setGRUPPO(NewValue);
        } else
          super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue ) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(java.lang.String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    }

    public void GetValueSource(com.progamma.IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        IDVariant AddWC;
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        } else {
            java.lang.StringBuffer SQL = new java.lang.StringBuffer();
            for (int i=0; i<6; i++) {
                if (SqlText[i] != null) {
                    SQL.append(SqlText[i]);
                    // Extra filter text from OnSQLQuery is attached only after fragment 2, joined
                    // with where when that fragment is empty and with and otherwise.
                    if (i==2) {
                        AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC);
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

    public void InternalValidate(int Reason, IDVariant bError ) {
        // An empty-string description raises an error with the constraint text; a null description
        // passes this check and is left to MDOInit.InternalValidate.
        if ((!IDL.IsNull(this.getDESCRCARATT())) && (this.getDESCRCARATT().compareTo(new com.progamma.IDVariant(""), true) == 0) ) {
             bError.set(IDVariant.TRUE);
             this.SetPropError(PERTIPICARAT_DESCRCARATT, "([DESCR_CARATT]<>'')");
         }
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * No property has a database expression; every index gives an empty string.
     */
    public String GetDBExpr(int PropIdx ) {
        return "";
    }

    public static PERTIPICARATT CreatePERTIPICARATT() {
        return CreatePERTIPICARATT(null, null);
    }

    public static PERTIPICARATT CreatePERTIPICARATT(Object mainfrm, Object imdb) {
        return CreatePERTIPICARATT(mainfrm, imdb,null);
    }

    /**
     * With ClassName unset, a new instance is built and bound to mainfrm; otherwise creation is
     * delegated, and the result is null when no frame is available.
     */
    public static PERTIPICARATT CreatePERTIPICARATT(Object mainfrm, Object imdb, Object mainfrmCF) {
        PERTIPICARATT newobj = null;
        if (ClassName==null)
            newobj = new PERTIPICARATT( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else {
            // mainfrmCF is used only when mainfrm is null.
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm!=null) {
              IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
              // A name with no dot goes straight to the application; a name such as "Comp.Doc" is
              // split at its last dot into namespace "Comp" and class "Doc".
              if (ClassName.lastIndexOf('.')==-1)
                  newobj = (PERTIPICARATT) app.CreateDocument(ClassName);
              else {
                  String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                  WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                  if (cmp!=null)
                      newobj = (PERTIPICARATT) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                  else {
                      // A missing component is recorded as a message with the class name as
                      // parameter, and the factory returns null.
                      app.getDTTObj().AddMsg(1,"",191,"CreatePERTIPICARATT","Can't find component " + CompNameSpace + " while handling PERTIPICARATT class factory");
                      app.getDTTObj().AddParameter("","","ClassName",ClassName);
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
     * The property object is locked so that concurrent Concept updates on the shared metadata do
     * not overlap.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_PERTIPICARATT();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
    }

 /**
  * OnShow may change the form name; an empty name opens no form and gives null.
  */
 public WebForm Show(int OpenAs) {
     DOMDObj MD = this.GetMD();
     IDVariant ClassName = new IDVariant(MD.FormName);
     this.OnShow(ClassName);
     if (ClassName.stringValue().length() > 0) return (WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this));
     return (null);
 }

    public static boolean IsMyInstance(Object obj) {
           return (obj instanceof PERTIPICARATT);
    }

    public static java.lang.String GetClassName(boolean FullName) {
        if (FullName) return (PERTIPICARATT.class.getName());
        // When ClassWithPackage is true, the package prefix and its dot are removed, so
        // "ValleRio.PERTIPICARATT" becomes "PERTIPICARATT".
        return ((Glb.ClassWithPackage(PERTIPICARATT.class) ? (PERTIPICARATT.class.getName().substring(PERTIPICARATT.class.getPackage().getName().length() + 1)) : PERTIPICARATT.class.getName()));
      }

            /**
             * Both hooks forward to DocHelper when one is set; they read MainFrm without a null
             * check, so the document must be bound first.
             */
            public void AfterSQLQuery(com.progamma.IDVariant SQLQuery, com.progamma.IDVariant Type, com.progamma.IDCachedRowSet RecordSet, com.progamma.IDVariant Error)  {
                                if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
                            }
            public void OnGetNamedPropertyDefinition(com.progamma.IDVariant PropertyName, com.progamma.doc.DOMDProp PropertyDefinition)  {
                                if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
                            }
}

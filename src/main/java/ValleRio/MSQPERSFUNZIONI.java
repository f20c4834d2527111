/*
 * Represents one row of the MSQ_PERS_FUNZIONI table as a document: an employee, a function and a
 * customer profile that together form the primary key, plus a one-character priority-member flag
 * that defaults to "N". Metadata is built once by GetDOMD_MSQPERSFUNZIONI and shared by every
 * instance; GetMD returns it after passing it through IOTConnector.InitMetadata. Property values
 * live in slots numbered by the MSQPERSFUNZI_ constants and are read and written through typed
 * accessors or SetPropByIndex. SetMainFrm must bind the entry point and in-memory database before
 * the slots, collections, helpers or database access are used. The factory methods either
 * construct directly or delegate to an application or component once SetClassName has set a name.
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

public class MSQPERSFUNZIONI extends IDDocument{
   private MyWebEntryPoint MainFrm=null;
   private IMDBObj IMDB=null;
	/**
	 * When non-null, the factory builds instances through the application; a dotted value is
	 * treated as component namespace plus class name.
	 */
	private static String ClassName = null;

   /**
    * Each accessor pair reads or writes the slot whose index is the matching MSQPERSFUNZI_
    * constant.
    */
   public IDVariant getIDDIPENDENTE() { return this.GetPropDirect(MSQPERSFUNZI_IDDIPENDENTE); }
   public void setIDDIPENDENTE(IDVariant NewValue) { this.ChangePropDirect(MSQPERSFUNZI_IDDIPENDENTE, NewValue, false); }
   public IDVariant getIDFUNZIONE() { return this.GetPropDirect(MSQPERSFUNZI_IDFUNZIONE); }
   public void setIDFUNZIONE(IDVariant NewValue) { this.ChangePropDirect(MSQPERSFUNZI_IDFUNZIONE, NewValue, false); }
   public IDVariant getPROFID() { return this.GetPropDirect(MSQPERSFUNZI_PROFID); }
   public void setPROFID(IDVariant NewValue) { this.ChangePropDirect(MSQPERSFUNZI_PROFID, NewValue, false); }
   public IDVariant getPRIORIMEMBER() { return this.GetPropDirect(MSQPERSFUNZI_PRIORIMEMBER); }
   public void setPRIORIMEMBER(IDVariant NewValue) { this.ChangePropDirect(MSQPERSFUNZI_PRIORIMEMBER, NewValue,false); }
public static void ImdbInit(IMDBObj IMDB) {

}


   /**
    * Indexes 1 to 4 serve both as value slots and as metadata property numbers; MAX_VARS follows
    * the last one, so a new property needs the next number and MAX_VARS must still point at the
    * highest.
    */
   public static int MSQPERSFUNZI_IDDIPENDENTE=1;
   public static int MSQPERSFUNZI_IDFUNZIONE=2;
   public static int MSQPERSFUNZI_PROFID=3;
   public static int MSQPERSFUNZI_PRIORIMEMBER=4;


   public MSQPERSFUNZIONI(){};
public MSQPERSFUNZIONI(MyWebEntryPoint w, IMDBObj imdb){
   if (w!=null) SetMainFrm(w, imdb);
}

                     
/**
 * Acts only on the first binding or when a larger in-memory database arrives; otherwise the call
 * is ignored and the base class is not notified.
 */
public void SetMainFrm(Object mainfrm, Object imdb)
{
  // Sizes are compared with DBSize: current 3 and new 5 rebinds, while new 2 is ignored.
  boolean IMDBChanged = (imdb != null &&
     (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
  if (MainFrm == null || IMDBChanged) {
    int i;
    // The frame is kept from the first call; later rebinds replace only the database.
    if (MainFrm == null)
      MainFrm = (MyWebEntryPoint)mainfrm;

    IMDB = (IMDBObj)imdb;
    // Slots are allocated lazily, MAX_VARS+BASE_VARS = 4+0 = 4, and MyMDOInit.Initialize runs
    // once, the first time slots are needed.
    if (aVars==null) {
        aVars = new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
    }

    DOMDObj MD = this.GetMD();
    // Collections are numbered from 1; with SetNumColl(0) in the metadata this loop runs zero
    // times.
    for (i=1; i<=MD.GetNumColl(); i++) {
       IDCollection c=this.GetCollByIndex(i);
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
  // These helpers return null until a frame has been bound.
  return MainFrm != null ? MainFrm.DocHelper : null;
}
public Object GetIMDB() {
  return IMDB;
}
public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
public LinkedList GetModifiedList() { return (MainFrm != null ? MainFrm.DOModifiedList : null); }
public HashMap GetSchemaCache() { return (MainFrm != null ? MainFrm.SchemaCache : null); }
/**
 * Open selects DBO() over GetDB(); any exception, including one raised because no frame is bound,
 * falls back to the base class connection.
 */
public IDConnection GetDBObj(boolean Open) {
   try { return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB()); }
   catch(Exception e) { }
   return super.GetDBObj(Open);
}
public static int MAX_VARS=MSQPERSFUNZI_PRIORIMEMBER;
public static int BASE_VARS=0;
public static int BASE_COLLS=0;

   private static DOMDObj MDOMSQPERSFUNZIONI=null;
/**
 * Synchronized so that concurrent first calls build the metadata only once; later calls return the
 * cached object, so edits made through SetPropertyConcept are seen by all instances.
 */
synchronized public static DOMDObj GetDOMD_MSQPERSFUNZIONI() {
     if (MDOMSQPERSFUNZIONI != null) return MDOMSQPERSFUNZIONI;
      MDOMSQPERSFUNZIONI = new DOMDObj();
      MDOMSQPERSFUNZIONI.ObjTag = "MSQPERSFUNZIONI";
      MDOMSQPERSFUNZIONI.ObjGUID = "59DD2912-6CCD-4A6E-A534-26F42C1BD41F";
      MDOMSQPERSFUNZIONI.UIName = "MSQ PERS FUNZIONI";
      MDOMSQPERSFUNZIONI.Services = 0;
      MDOMSQPERSFUNZIONI.BaseProps = BASE_VARS;
      MDOMSQPERSFUNZIONI.BaseOtherProps = 0;
      MDOMSQPERSFUNZIONI.BaseColls = BASE_COLLS;
      MDOMSQPERSFUNZIONI.DBCode = "MSQ_PERS_FUNZIONI";
      MDOMSQPERSFUNZIONI.DBSchema = "QduezeronetDev..";
      MDOMSQPERSFUNZIONI.SequenceCode = "MSQ_PERS_FUNZIONI_$F";
      MDOMSQPERSFUNZIONI.DBType = 256;
      // Primary-key query: a row exists when all three key columns match; each ~~NAME~~
      // placeholder takes the value of the property with that tag.
      MDOMSQPERSFUNZIONI.AddQuery("E421D9F2-F35C-4B39-9FCF-043CD0FC8006",
         "MSQPERSFUNZIONI_PK",
         "select 1 from MSQ_PERS_FUNZIONI where ID_DIPENDENTE=~~IDDIPENDENTE~~ and ID_FUNZIONE=~~IDFUNZIONE~~ and PROF_ID=~~PROFID~~",
         "~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~, ~~!IDFUNZIONE~~=~~IDFUNZIONE~~, ~~!PROFID~~=~~PROFID~~",
         1);
      // The next three queries check the foreign keys against MSQ_FUNZIONI, PER_ANAGRAFICA and
      // PRO_CUSTOMERS, each by the single linked column.
      MDOMSQPERSFUNZIONI.AddQuery("1AB42927-B278-4BBC-A1DC-146E0BFF24F3",
         "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONI01",
         "select 1 from MSQ_FUNZIONI where ID_FUNZIONE=~~IDFUNZIONE~~",
         "Funzione§~~!IDFUNZIONE~~=~~IDFUNZIONE~~",
         3);
      MDOMSQPERSFUNZIONI.AddQuery("8DD59576-65C0-4F30-A994-048E9A1A25EB",
         "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONI02",
         "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~",
         "Employee§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~",
         3);
      MDOMSQPERSFUNZIONI.AddQuery("BAC46231-B62E-48F2-8761-3DF938F9175F",
         "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONUI",
         "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~",
         "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~",
         3);
      // The property count is taken from the highest index, 4.
      MDOMSQPERSFUNZIONI.SetNumProp(MSQPERSFUNZI_PRIORIMEMBER);
      MDOMSQPERSFUNZIONI.SetNumOtherProp(0);
      DOMDProp MDP;
   //----- Prop #: 1 ----- 
   MDP = new DOMDProp();
   MDOMSQPERSFUNZIONI.SetProp(MSQPERSFUNZI_IDDIPENDENTE, MDP);
   MDP.Index = MSQPERSFUNZI_IDDIPENDENTE;
   MDP.ObjTag = "IDDIPENDENTE";
   MDP.Name   = "IDDIPENDENTE";
   MDP.UIName = "ID DIPENDENTE";
   MDP.GUID = "F5B6E2B8-7E3B-4EEB-9BA6-60F8C75643FC";
   MDP.Visible = true;
   MDP.DataType = 1;
   MDP.MaxLength = 10;
   MDP.vScale = 0;
   DOMDLinkedDoc DOC;
   // Links this property to Personale, mapping Personale's IDDIPENDENTE onto it; the link name
   // matches the foreign-key query's name.
   DOC = new DOMDLinkedDoc("Personale", 1);
   MDP.LinkedDoc = DOC;
   DOC.SetName("FK_MSQ_PERS_FUNZIONI02");
   DOC.SetLinkedProp(0, Personale.PERSONALE_IDDIPENDENTE, MSQPERSFUNZI_IDDIPENDENTE);
   MDP.DBCode = "ID_DIPENDENTE";
   // All three key properties are primary key, foreign key and non-nullable, which matches the
   // three columns of the primary-key query.
   MDP.PK=true;
   MDP.FK=true;
   MDP.Nullable=false;
   //----- Prop #: 2 ----- 
   MDP = new DOMDProp();
   MDOMSQPERSFUNZIONI.SetProp(MSQPERSFUNZI_IDFUNZIONE, MDP);
   MDP.Index = MSQPERSFUNZI_IDFUNZIONE;
   MDP.ObjTag = "IDFUNZIONE";
   MDP.Name   = "IDFUNZIONE";
   MDP.UIName = "ID FUNZIONE";
   MDP.GUID = "8B87FD44-C5EB-42AD-9E4C-65045A1140B7";
   MDP.Visible = true;
   MDP.DataType = 1;
   MDP.MaxLength = 10;
   MDP.vScale = 0;
   DOC = new DOMDLinkedDoc("Funzione", 1);
   MDP.LinkedDoc = DOC;
   DOC.SetName("FK_MSQ_PERS_FUNZIONI01");
   DOC.SetLinkedProp(0, Funzione.FUNZIONE_IDFUNZIONE, MSQPERSFUNZI_IDFUNZIONE);
   MDP.DBCode = "ID_FUNZIONE";
   MDP.PK=true;
   MDP.FK=true;
   MDP.Nullable=false;
   //----- Prop #: 3 ----- 
   MDP = new DOMDProp();
   MDOMSQPERSFUNZIONI.SetProp(MSQPERSFUNZI_PROFID, MDP);
   MDP.Index = MSQPERSFUNZI_PROFID;
   MDP.ObjTag = "PROFID";
   MDP.Name   = "PROFID";
   MDP.UIName = "PROF ID";
   MDP.GUID = "910C4AAF-52F6-4694-98F4-6EF808181538";
   MDP.Visible = true;
   MDP.DataType = 1;
   MDP.MaxLength = 10;
   MDP.vScale = 0;
   DOC = new DOMDLinkedDoc("ProfCustomers", 1);
   MDP.LinkedDoc = DOC;
   DOC.SetName("FK_MSQ_PERS_FUNZIONUI");
   DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, MSQPERSFUNZI_PROFID);
   MDP.DBCode = "PROF_ID";
   MDP.PK=true;
   MDP.FK=true;
   MDP.Nullable=false;
   //----- Prop #: 4 ----- 
   MDP = new DOMDProp();
   MDOMSQPERSFUNZIONI.SetProp(MSQPERSFUNZI_PRIORIMEMBER, MDP);
   MDP.Index = MSQPERSFUNZI_PRIORIMEMBER;
   MDP.ObjTag = "PRIORIMEMBER";
   MDP.Name   = "PRIORITYMEMBER";
   MDP.UIName = "PRIORITY MEMBER";
   MDP.GUID = "AA85EA34-EEF6-4B0C-A09E-A1C66609BD22";
   MDP.Visible = true;
   MDP.DataType = 12;
   MDP.MaxLength = 1;
   MDP.vScale = 0;
   MDP.DBCode = "PRIORITY_MEMBER";
   MDP.Nullable=false;
   // The default value is the "N" assigned in InitDefaults.
   MDP.HasDefault=true;
      MDOMSQPERSFUNZIONI.SetNumColl(0);
   return MDOMSQPERSFUNZIONI;
}


public DOMDObj GetMD() {
  DOMDObj md = GetDOMD_MSQPERSFUNZIONI();
  // The shared metadata is passed through InitMetadata with the current frame on every call.
  IOTConnector.InitMetadata(this.GetMainFrm(), md);
  return md;
}

public DOMDObj GetMD(String ClassName) {
  // Logs and returns null when the lookup throws.
  try { return MyMDOInit.GetMetaData(ClassName); }
  catch (Exception e) { System.err.println("[MSQPERSFUNZIONI.GetMD] Exception while computing MetaData: "+e); return null; }
}
public IDDocument CreateDocument(String ClassName) {
  try {
    // Tries the generated initializer first and then the frame; the result is bound to this
    // document's frame and database, and any exception is logged and yields null.
    IDDocument d = MyMDOInit.CreateDocument(ClassName);
    if (d == null && MainFrm != null)
       d = MainFrm.CreateDocument(ClassName);
    d.SetMainFrm(MainFrm, IMDB);
    return d;
  }
  catch (Exception e) { System.err.println("[MSQPERSFUNZIONI.CreateDocument] Exception while creating document: "+e); return null; }
}

public void InitDefaults() {
   // The class's own default is set before the base class defaults run.
   this.setPRIORIMEMBER(new IDVariant("N"));
   super.InitDefaults();
}

public void Init() throws Exception {
     // Defaults are applied before MDOInit.Init.
     this.InitDefaults();
     MDOInit.Init(this);
}

/**
 * Indexes 1 to 4 go to their typed setters; any other index is passed to the base class.
 */
public void SetPropByIndex(int Idx, IDVariant NewValue) {
   if (Idx==MSQPERSFUNZI_IDDIPENDENTE) {this.setIDDIPENDENTE(NewValue); return;};
   if (Idx==MSQPERSFUNZI_IDFUNZIONE) {this.setIDFUNZIONE(NewValue); return;};
   if (Idx==MSQPERSFUNZI_PROFID) {this.setPROFID(NewValue); return;};
   if (Idx==MSQPERSFUNZI_PRIORIMEMBER) {this.setPRIORIMEMBER(NewValue); return;};
   super.SetPropByIndex(Idx, NewValue);
}

public Object GetOtherPropByIndex(int Idx) {
   return super.GetOtherPropByIndex(Idx);
}

public void SetOtherPropByIndex(int Idx, Object NewValue) {
   super.SetOtherPropByIndex(Idx, NewValue);
}

public IDCollection GetCollByIndex(int Idx) {
   return super.GetCollByIndex(Idx);
}



/**
 * Adds nothing to the master query.
 */
public void GetMasterQuery(String[] SqlText,
			   IDVariant MasterTableAlias,
			   LinkedList ColAssignment) { } 
/**
 * Joins up to six SQL fragments in order; after fragment 2 it asks DummyDoc.OnSQLQuery (type 2)
 * for an extra condition, adding " where " when fragment 2 is empty and " and " otherwise. When
 * fragment 0 is null, the base class builds the statement instead.
 */
public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      String[] SqlText=new String[6];
        if (SqlText[0]==null) { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; };
        StringBuffer SQL=new StringBuffer();
        for (int i=0; i<6; i++) {
            if (SqlText[i]!=null) {
                SQL.append(SqlText[i]);
                if (i==2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        if (SqlText[i].length() == 0) SQL.append(" where ");
                        else SQL.append(" and ");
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
 * Returns an empty expression for every property index.
 */
public String GetDBExpr(int PropIdx){
  return "";
}

   public static MSQPERSFUNZIONI CreateMSQPERSFUNZIONI() {
     return CreateMSQPERSFUNZIONI(null, null);
   }
   public static MSQPERSFUNZIONI CreateMSQPERSFUNZIONI(Object mainfrm, Object imdb) {
     return CreateMSQPERSFUNZIONI(mainfrm, imdb, null);
   }
   /**
    * With no class name set, constructs directly. Otherwise it uses mainfrm, or mainfrmCF when
    * mainfrm is null; if both are null the result is null.
    */
   public static MSQPERSFUNZIONI CreateMSQPERSFUNZIONI(Object mainfrm, Object imdb, Object mainfrmCF) {
	 MSQPERSFUNZIONI newobj = null;
	 if (ClassName == null) newobj = new MSQPERSFUNZIONI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	 else {
		 if (mainfrm == null) mainfrm = mainfrmCF;
		 if (mainfrm != null) {
			 IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			 // An undotted name is created by the application itself.
			 if (ClassName.lastIndexOf('.') == -1) newobj = (MSQPERSFUNZIONI)app.CreateDocument(ClassName);
			 else {
				 // For "Comp.MyDoc" the namespace is "Comp" and the created class is "MyDoc".
				 String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				 WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
				 if (cmp != null)
					 newobj = (MSQPERSFUNZIONI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				 else {
					 // When no component exists for the namespace, a message carrying the class
					 // name is logged and null is returned.
					 app.getDTTObj().AddMsg(1, "", 191,
						 "CreateMSQPERSFUNZIONI", "Can't find component "+CompNameSpace+" while handling MSQPERSFUNZIONI class factory");
					 app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
				 }
			 }
		 }
	 }
	 return newobj;
   }
   synchronized public static void SetClassName(String name) {
	  ClassName = name;
   }
   /**
    * Changes the Concept of the shared metadata property, so every instance sees it; the lock is
    * on that property object.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
     DOMDObj MD=GetDOMD_MSQPERSFUNZIONI();
     DOMDProp MPR=MD.GetProp(PropIdx.intValue());
     synchronized (MPR) { MPR.Concept = Concept.stringValue(); }
   }
public WebForm Show(int OpenAs) {
  DOMDObj MD = this.GetMD();
  IDVariant ClassName = new IDVariant(MD.FormName);
  // OnShow may replace the form name; an empty name means no form is opened and null is returned.
  this.OnShow(ClassName);
  if (ClassName.stringValue().length() > 0) 
    return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
  return null;
}
public static boolean IsMyInstance(Object obj) {
	return (obj instanceof MSQPERSFUNZIONI);
}
public static String GetClassName(boolean FullName) {
	// The short form strips the package and its dot when Glb.ClassWithPackage is true:
	// "ValleRio.MSQPERSFUNZIONI" loses 8+1 characters and becomes "MSQPERSFUNZIONI".
	return FullName ? MSQPERSFUNZIONI.class.getName() : (Glb.ClassWithPackage(MSQPERSFUNZIONI.class) ? MSQPERSFUNZIONI.class.getName().substring(MSQPERSFUNZIONI.class.getPackage().getName().length()+1) : MSQPERSFUNZIONI.class.getName());
}
public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
        IDCachedRowSet RecordSet, IDVariant Error) {
    // Forwarded to the document helper only when the frame has one.
    if (MainFrm.DocHelper != null)
        MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
}
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    // Forwarded to the document helper only when the frame has one.
    if (MainFrm.DocHelper != null)
        MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
}
}

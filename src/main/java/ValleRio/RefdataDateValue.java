/*
 * Represents one stored date value for a reference record as a document bound to a single database
 * row, with five properties addressed by the 1-based indexes declared below. Metadata built once
 * and shared by all instances maps those indexes to columns, keys and a link to RefdataInfo, and
 * the base document machinery reads it through GetMD. SetMainFrm must run, through the
 * two-argument constructor or a caller, before property storage exists and before the frame-backed
 * helpers return anything but null. GetConcreteInstance loads or initializes the row for a
 * reference and info pair, while getValue and setValue convert VALUE to and from dd/mm/yyyy text.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class RefdataDateValue extends RefdataValue {
  /**
   * Set only on the first SetMainFrm call and never replaced, so it stays null until then and
   * every frame-backed helper returns null.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced on each SetMainFrm call that passes the guard, so it may change after MainFrm is
   * fixed.
   */
  private IMDBObj IMDB;
  /**
   * When set through SetClassName, CreateRefdataDateValue builds the document by this name through
   * the application instead of calling the constructor.
   */
  private static String ClassName = null;
  /**
   * Indexes 1 to 5 must equal the Index values given to the matching properties in
   * GetDOMD_RefdataDateValue, because the getters, setters and SetPropByIndex address storage by
   * these numbers.
   */
  public static int REFDDATEVALU_ID			= 1;
  public static int REFDDATEVALU_IDDATOPRIFER			= 2;
  public static int REFDDATEVALU_IDDESTINATIO			= 3;
  public static int REFDDATEVALU_VALUE			= 4;
  public static int REFDDATEVALU_IDRIFERIMENT			= 5;
  public static int MAX_VARS			= 5;
  public static int BASE_VARS			= 0;
  public static int BASE_COLLS			= 0;
  /**
   * Built lazily and shared by every instance and thread.
   */
  private static DOMDObj MDORefdataDateValue;
  //{{ Property related methods
  
  
 
  public IDVariant getID() {
    return GetPropDirect(REFDDATEVALU_ID);
  }
  
  
  public void setID(IDVariant NewValue) {
    ChangePropDirect(REFDDATEVALU_ID, NewValue, false);
  }
  
  public IDVariant getIDDATOPRIFER() {
    return GetPropDirect(REFDDATEVALU_IDDATOPRIFER);
  }
  
  
  public void setIDDATOPRIFER(IDVariant NewValue) {
    ChangePropDirect(REFDDATEVALU_IDDATOPRIFER, NewValue, false);
  }
  
  public IDVariant getIDDESTINATIO() {
    return GetPropDirect(REFDDATEVALU_IDDESTINATIO);
  }
  
  
  public void setIDDESTINATIO(IDVariant NewValue) {
    ChangePropDirect(REFDDATEVALU_IDDESTINATIO, NewValue, false);
  }
  
  public IDVariant getVALUE() {
    return GetPropDirect(REFDDATEVALU_VALUE);
  }
  
  
  public void setVALUE(IDVariant NewValue) {
    ChangePropDirect(REFDDATEVALU_VALUE, NewValue, false);
  }
  
  public IDVariant getIDRIFERIMENT() {
    return GetPropDirect(REFDDATEVALU_IDRIFERIMENT);
  }
  
  
  public void setIDRIFERIMENT(IDVariant NewValue) {
    ChangePropDirect(REFDDATEVALU_IDRIFERIMENT, NewValue, false);
  }
  
  // IMDBObjs should implement this
  // to initialize their virtual datatable
  
	public static void ImdbInit( IMDBObj IMDB ){
	}
	
  public RefdataDateValue() {
  }
  
  public RefdataDateValue(MyWebEntryPoint w, IMDBObj imdb ) {
    if (w != null)
      SetMainFrm(w, imdb);
  }
  
  //{{ VBInternalDocbase
  //The following block implements some "friend" properties/methods between "sibling" documents
  //and therefore must be kept synchronized with the real implementation in IDDocument
  
  public void SetMainFrm( Object mainfrm, Object imdb ) {
  	// True when a non-null imdb arrives and either none is stored yet or the new one reports a
  	// larger DBSize, so a smaller or null imdb never replaces an existing one once the frame is
  	// set.
  	boolean IMDBChanged = (imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
  	
  	if ( (MainFrm == null) || IMDBChanged ) {
	    if ( MainFrm == null )
	      MainFrm = (MyWebEntryPoint)mainfrm;
	    IMDB = (IMDBObj)imdb;
	    // Property storage is allocated and initialized only once, sized MAX_VARS plus BASE_VARS,
	    // which is 5 slots.
	    if (aVars == null) {
      	aVars = new IDVariant[MAX_VARS+BASE_VARS];
      	MyMDOInit.Initialize(this);
	    }
	    DOMDObj MD = GetMD();
	    // Collections are numbered from 1; this metadata declares 0, so the loop body does not run
	    // for this class's own metadata.
	    for ( int i = 1; i <= MD.GetNumColl(); i++ ) {
	      IDCollection c = GetCollByIndex( i );
	      c.set_MainFrm(MainFrm);
	      c.set_imdb(imdb);
	    }
	    // The base class receives the same arguments so its state follows this override.
	    super.SetMainFrm(mainfrm, imdb);
  	}
  }
  
  public Object GetMainFrm() {
  	return MainFrm;
	}
  
  public IDDocHelper GetDocHelper() {
    if (MainFrm != null) {
      return MainFrm.DocHelper;
    } else {
      return null;
    }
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
  
  // Gets the current DB Object for this document
  // Ensure that MainFrm is set
  public IDConnection GetDBObj(boolean Open) {
    try {
    	// Open chooses between DBO() and GetDB(); any exception, including one from a frame that
    	// is not set yet, falls back to the base implementation.
    	return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
    	return super.GetDBObj(Open);
		}
  }
    
  /**
   * Synchronized so concurrent first callers build the metadata only once; later calls return the
   * cached object.
   */
  public static synchronized DOMDObj GetDOMD_RefdataDateValue(){
    if (MDORefdataDateValue != null)
      return MDORefdataDateValue;
    MDORefdataDateValue = new DOMDObj();
    MDORefdataDateValue.ObjTag			= "RefdataDateValue";
    MDORefdataDateValue.ObjGUID			= "1A45512D-94BF-44A7-8DC6-FE362E67CF41";
    MDORefdataDateValue.UIName			= "Refdata Date Value";
    MDORefdataDateValue.Services			= 0;
    MDORefdataDateValue.BaseProps			= 0;
    MDORefdataDateValue.BaseOtherProps			= 0;
    MDORefdataDateValue.BaseColls			= 0;
      try {
        // If the base class metadata cannot be found the exception is swallowed and BaseMD is left
        // unset.
        MDORefdataDateValue.BaseMD			= MyMDOInit.GetMetaData("RefdataValue");
        }catch(Exception ex){}
    MDORefdataDateValue.DBCode			= "REFDATA_DATE_VALUES";
    MDORefdataDateValue.DBSchema			= "QduezeronetDev..";
    MDORefdataDateValue.SequenceCode			= "REFDATA_DATE_VALUES_ID_REFDATA_DATE";
    MDORefdataDateValue.DBType			= 256;
      // Each query text uses ~~Name~~ placeholders for property values; the first checks the
      // primary key row and the second checks that the linked reference row exists.
      MDORefdataDateValue.AddQuery("024D1B97-9E4A-4CCB-A6E8-C61EFFFE93B7", "ValoriDatipersRiferimentiDATE_PK", "select 1 from REFDATA_DATE_VALUES where ID_REFDATA_DATE=~~ID~~", "~~!ID~~=~~ID~~", 1);
      MDORefdataDateValue.AddQuery("81593D02-858C-44ED-8BF6-ED4A870CBFD1", "ValoriDatipersRiferimentiDATE_FK_REFDATA_DATE_VALUES_ID_EVA_REF_CDATA", "select 1 from EVA_REFERENCE_CDATA where ID_EVA_REF_CDATA=~~IDDatopersRiferimento~~", "EVA REFERENCE CDATA§~~!IDDatopersRiferimento~~=~~IDDatopersRiferimento~~", 3);
    // Five properties are declared, each added below with an Index equal to its constant.
    MDORefdataDateValue.SetNumProp(5);
    MDORefdataDateValue.SetNumOtherProp(0);    	

    DOMDProp MDP;
      MDP = new DOMDProp();
      MDORefdataDateValue.SetProp(1, MDP);
        MDP.Index = 1;
        MDP.ObjTag = "ID";
        MDP.Name = "ID";
        MDP.UIName = "ID";
        MDP.GUID = "8154F6F0-612A-49B1-BDF6-09EB10FDEFD7";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode =  "ID_REFDATA_DATE";
        // The key is a non-null counter column.
        MDP.PK = true;

        MDP.Nullable = false;
        MDP.Counter = true;

      MDP = new DOMDProp();
      MDORefdataDateValue.SetProp(2, MDP);
        MDP.Index = 2;
        MDP.ObjTag = "IDDATOPRIFER";
        MDP.Name = "IDDatopersRiferimento";
        MDP.UIName = "ID Datopers Riferimento";
        MDP.GUID = "792D5025-A677-4B5D-80BF-C3B759462FA1";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
      // Links this property to RefdataInfo, pairing RefdataInfo's ID with IDDATOPRIFER through the
      // named foreign key.
      DOMDLinkedDoc DOC = new DOMDLinkedDoc("RefdataInfo" , 1 );
      MDP.LinkedDoc = DOC;
        DOC.SetName( "FK_REFDATA_DATE_VALUES_ID_EVA_REF_CDATA" );
        DOC.SetLinkedProp( 0 , RefdataInfo.REFDATAINFO_ID, REFDDATEVALU_IDDATOPRIFER );
        MDP.DBCode = "ID_EVA_REF_CDATA";
        MDP.FK = true;
        
        MDP.Nullable = false;
      

      MDP = new DOMDProp();
      MDORefdataDateValue.SetProp(3, MDP);
        MDP.Index = 3;
        MDP.ObjTag = "IDDESTINATIO";
        MDP.Name = "IDDestination";
        MDP.UIName = "ID Destination";
        MDP.GUID = "2D381732-6F0D-4EA5-8784-076AB21E3D10";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode =  "ID_MODULE_REC_ID";
        

        MDP.Nullable = false;
      

      MDP = new DOMDProp();
      MDORefdataDateValue.SetProp(4, MDP);
        MDP.Index = 4;
        MDP.ObjTag = "VALUE";
        MDP.Name = "VALUE";
        MDP.UIName = "VALUE";
        MDP.GUID = "B29B4ADD-85C7-4CDD-92B6-76D0F919E11C";
        MDP.Visible = true;
        // VALUE is the only property here not marked non-nullable.
        MDP.DataType = 6;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode =  "VALUE";
        

        

      MDP = new DOMDProp();
      MDORefdataDateValue.SetProp(5, MDP);
        MDP.Index = 5;
        MDP.ObjTag = "IDRIFERIMENT";
        MDP.Name = "IDRiferimento";
        MDP.UIName = "ID Riferimento";
        MDP.GUID = "DBBE8DD4-3AC0-4F5A-8290-5A21E76180E2";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode =  "ID_EVA_REFERENCES";
        

        MDP.Nullable = false;
      
    
							
    MDORefdataDateValue.SetNumColl(0);
    
    return MDORefdataDateValue;
  }
  
  // Use this method to get the MD and to let the
  // external objects catch the event
  public DOMDObj GetMD(){
    DOMDObj md = GetDOMD_RefdataDateValue();
    // The connector is handed the shared metadata on every call, not just when it is first built.
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  
  public DOMDObj GetMD(String ClassName) {
    try {
      return MyMDOInit.GetMetaData( ClassName ) ;
    } catch (Exception Ex) {
      System.err.println("[RefdataDateValue.GetMD] Exception while computing MetaData: " + Ex);
      return null;
    }
  }
  public IDDocument CreateDocument(String ClassName) {
    try {
      IDDocument d = MyMDOInit.CreateDocument( ClassName );
      // The metadata initializer is tried first and the frame only if it returns null; if neither
      // yields a document, the SetMainFrm call throws and the catch returns null.
      if (d==null && MainFrm!=null) {
        d = MainFrm.CreateDocument(ClassName);
      }
      // The new document shares this document's frame and imdb.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception Ex) {
      System.err.println("[RefdataDateValue.CreateDocument] Exception while creating document: " + Ex);
      return null;
    }
  }
  

  
  
  public void InitDefaults(){
    super.InitDefaults();
  }
  
  
  public void Init() throws Exception {
    // Defaults are applied before the generic initializer runs.
    InitDefaults();
    MDOInit.Init(this);
  }
  
  
  /**
   * Indexes 1 to 5 go to this class's typed setters, and any other index is passed to the base
   * class.
   */
  public  void SetPropByIndex(int Idx, IDVariant NewValue ) {
    if (Idx == REFDDATEVALU_ID) {
      setID(NewValue);
    } else
    if (Idx == REFDDATEVALU_IDDATOPRIFER) {
      setIDDATOPRIFER(NewValue);
    } else
    if (Idx == REFDDATEVALU_IDDESTINATIO) {
      setIDDESTINATIO(NewValue);
    } else
    if (Idx == REFDDATEVALU_VALUE) {
      setVALUE(NewValue);
    } else
    if (Idx == REFDDATEVALU_IDRIFERIMENT) {
      setIDRIFERIMENT(NewValue);
    } else 
    {
      super.SetPropByIndex( Idx,NewValue );
    }
  }
  
  public Object GetOtherPropByIndex(int Idx){
    return super.GetOtherPropByIndex(Idx);
  }
  public void SetOtherPropByIndex(int Idx, Object NewValue ) {
    super.SetOtherPropByIndex( Idx, NewValue);
  }
  
  public com.progamma.doc.IDCollection GetCollByIndex(int Idx){
    return super.GetCollByIndex(Idx);
  }
  
  //Events
  
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
    return;
  }
  
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < 6; i++) {
      if (SqlText[i] != null) {
        SQL.append(SqlText[i]);
        if (i == 2) {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0) {
            if (SqlText[i].length() == 0) {
              SQL.append(" where ");
            } else
              SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  public void InternalValidate(int Reason, IDVariant bError) {
    // Validation is delegated with this document, the reason code and the error flag unchanged.
    MDOInit.InternalValidate(this, Reason, bError);
  }
  
  public String GetDBExpr(int PropIdx) {
    return "";
  }
  
  /**
   * Builds a document without a frame, so SetMainFrm has not run on it when ClassName is unset.
   */
  public static RefdataDateValue CreateRefdataDateValue() {
    return CreateRefdataDateValue(null,null);
  }
  
  public static RefdataDateValue CreateRefdataDateValue(Object mainfrm, Object imdb) {
    return CreateRefdataDateValue(mainfrm,imdb,null);
  }
  
  /**
   * With ClassName set, mainfrmCF replaces a null mainfrm; if both are null the method returns
   * null without creating anything.
   */
  public static RefdataDateValue CreateRefdataDateValue(Object mainfrm, Object imdb, Object mainfrmCF) {
    RefdataDateValue newobj = null;
    if (ClassName == null){
      newobj = new RefdataDateValue((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      if (mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself.
        if (ClassName.lastIndexOf('.') == -1)
          newobj = (RefdataDateValue)app.CreateDocument(ClassName);
        else {
          // The namespace is everything before the last dot, so a name like A.B.C looks up
          // component A.B and asks it to create C.
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (RefdataDateValue)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          } else {/*Can't find a component for the given namespace*/
            // When no component matches, a message and the class name are recorded and null is
            // returned.
            app.getDTTObj().AddMsg(1,"",191, "CreateRefdataDateValue","Can't find component "+CompNameSpace+" while handling RefdataDateValue class factory");
            app.getDTTObj().AddParameter("","","ClassName", ClassName);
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
   * Changes the shared metadata, so the new concept is seen by every instance; locking on the
   * property keeps concurrent writers apart.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept ) {
    DOMDObj MD = GetDOMD_RefdataDateValue();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  public WebForm Show(int OpenAs) {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may replace the form name held in ClassName; an empty name means no form is opened.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    else {
      return null;
    }
  }
  public static boolean IsMyInstance(Object obj){
    return obj instanceof RefdataDateValue;
  }
  public static String GetClassName(boolean FullName) {
		// Without FullName the package prefix and its dot are cut off when there is one, so
		// ValleRio.RefdataDateValue becomes RefdataDateValue by skipping 8 package characters plus
		// 1.
		return (FullName ? RefdataDateValue.class.getName() :
		  (Glb.ClassWithPackage(RefdataDateValue.class) ? RefdataDateValue.class.getName().substring(RefdataDateValue.class.getPackage().getName().length() + 1) : RefdataDateValue.class.getName()));
	}
  public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
    super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
  }
  
  public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
    super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
  }
  
public static RefdataValue GetConcreteInstance (IDVariant mainID, RefdataInfo rDataInfo, IDVariant idDestination, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
 StringBuffer Qry=new StringBuffer();
 int TransCount=0;
 int ReturnStatus=0;
 try {
TransCount=0; 
RefdataDateValue v_RFV=null;
v_RFV = new RefdataDateValue(MainFrm, IMDB);
// The reference id and the info id are set before LoadFromDB runs.
v_RFV.setIDRIFERIMENT(new IDVariant(mainID));
v_RFV.setIDDATOPRIFER(rDataInfo.getID());
	try {
		// A load that throws is treated as a missing row: the document is initialized with
		// defaults and given the destination; a loaded row keeps its stored destination.
		v_RFV.LoadFromDB();
	}
	catch (Exception e){
		v_RFV.Init();
		v_RFV.setIDDESTINATIO(new IDVariant(idDestination));
	}
	return v_RFV;
 }
 catch (Exception _e) {
 		// Any other failure is reported to the frame's error object and null is returned.
 		MainFrm.ErrObj.ProcError("RefdataDateValue", "GetConcreteInstance", _e);
 }
return null;
}
public IDVariant getValue () {
 StringBuffer Qry=new StringBuffer();
 int TransCount=0;
 int ReturnStatus=0;
 try {
TransCount=0; 
IDVariant v_FORMATTEDATE=null;
// VALUE is returned as dd/mm/yyyy text, formatted with the frame's settings.
v_FORMATTEDATE = IDL.Format(getVALUE(), new IDVariant("dd/mm/yyyy"), MainFrm);
return v_FORMATTEDATE;
 }
 catch (Exception _e) {
 		// On failure the error is reported and an empty value is returned.
 		MainFrm.ErrObj.ProcError("RefdataDateValue", "getValue", _e);
 }
return new IDVariant();
}
public int setValue (IDVariant value, IDVariant idDestination) {
 StringBuffer Qry=new StringBuffer();
 int TransCount=0;
 int ReturnStatus=0;
 try {
TransCount=0; 
IDVariant v_FORMAT=null;
// The input is first normalized to dd/mm/yyyy text so the day, month and year sit at fixed
// positions.
v_FORMAT = IDL.Format(value, new IDVariant("dd/mm/yyyy"), MainFrm);
IDVariant v_DD=null;
// In a ten-character dd/mm/yyyy string the first two characters are the day.
v_DD = IDL.ToInteger (IDL.Left(v_FORMAT, new IDVariant(2L)));
IDVariant v_MM=null;
// Right 7 drops the leading three characters, the day and its slash, so its first two characters
// are the month.
v_MM = IDL.ToInteger (IDL.Left(IDL.Right(v_FORMAT, new IDVariant(7L)), new IDVariant(2L)));
IDVariant v_YYYY=null;
// The last four characters are the year.
v_YYYY = IDL.ToInteger (IDL.Right(v_FORMAT, new IDVariant(4L)));
IDVariant v_DATEINPUTVAL=null;
// The date is rebuilt from the three integers in year, month, day order.
v_DATEINPUTVAL = IDL.ToDate (v_YYYY, v_MM, v_DD);
setVALUE(new IDVariant(v_DATEINPUTVAL));
// The destination is stored with the value, so both change in the same call.
setIDDESTINATIO(new IDVariant(idDestination));
// 0 means success and -1, after the error is reported, means the conversion or assignment threw.
return 0;
 }
 catch (Exception _e) {
 		MainFrm.ErrObj.ProcError("RefdataDateValue", "setValue", _e);
 }
return -1;
}
}

/*
 * Represents one row of the GCF_CARATTERIZZAZIONI table as a document with three key properties
 * (characterization id, account id, characterization type id), read and written by fixed index
 * through the base class's GetPropDirect and ChangePropDirect. Table and column metadata is built
 * once into a static DOMDObj and shared by all instances: the primary key, two foreign keys with
 * existence queries, and links to the Clifor and GCFTIPICARATT documents. An instance must be
 * bound to a MyWebEntryPoint and IMDBObj through SetMainFrm before any frame-dependent call,
 * because the entry point supplies the doc helper, database connection, modified list and schema
 * cache. Static factories either construct the class directly or delegate to a configured
 * replacement class name.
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

public class GCFCARATTERIZZAZIONI extends IDDocument
{

public IDVariant getIDCARATTERIZ()
{
return GetPropDirect(GCFCARATTERI_IDCARATTERIZ);
}

public void setIDCARATTERIZ(IDVariant NewValue)
{
ChangePropDirect(GCFCARATTERI_IDCARATTERIZ, NewValue, false);
}

public IDVariant getIDCONTO()
{
return GetPropDirect(GCFCARATTERI_IDCONTO);
}

public void setIDCONTO(IDVariant NewValue)
{
ChangePropDirect(GCFCARATTERI_IDCONTO, NewValue, false);
}

public IDVariant getIDTIPOCARATT()
{
return GetPropDirect(GCFCARATTERI_IDTIPOCARATT);
}

public void setIDTIPOCARATT(IDVariant NewValue)
{
ChangePropDirect(GCFCARATTERI_IDTIPOCARATT, NewValue, false);
}

public static void ImdbInit(IMDBObj IMDB)
{
}

public GCFCARATTERIZZAZIONI()
{
}

/**
 * A null entry point leaves the document unbound, so SetMainFrm must be called later; the
 * no-argument factory relies on this by passing nulls.
 */
public GCFCARATTERIZZAZIONI(MyWebEntryPoint w, IMDBObj imdb)
{
if (w!=null) SetMainFrm(w, imdb);
}

public void SetMainFrm(Object mainfrm, Object imdb)
{
// A non-null imdb counts as a change when nothing is bound yet or when it is larger. For example,
// with a bound IMDB of DBSize 5, a new one of size 8 replaces it, while one of size 3 is ignored.
boolean IMDBChanged = imdb!=null && ((MainFrm==null || IMDB==null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
if (MainFrm==null || IMDBChanged)
{
// MainFrm is set only on the first binding; later calls can replace only IMDB.
if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
this.IMDB = (IMDBObj) imdb;
// The value array is allocated once, with MAX_VARS+BASE_VARS = 3 slots, before
// MyMDOInit.Initialize fills the document.
if (aVars==null)
{
aVars = new IDVariant[MAX_VARS+BASE_VARS];
MyMDOInit.Initialize(this);
}
DOMDObj MD = GetMD();
// Pushes the frame and imdb into every collection, but the metadata declares zero collections, so
// this loop never iterates for this class.
for (int i=1; i<=MD.GetNumColl(); i++)
{
IDCollection c;
c = GetCollByIndex(i);
c.set_MainFrm(MainFrm);
c.set_imdb(imdb);
};
// The base class is updated only after the local MainFrm and IMDB fields are set.
super.SetMainFrm(mainfrm, imdb);
}
}

public Object GetMainFrm()
{
return MainFrm;
}

public IDDocHelper GetDocHelper()
{
if (MainFrm != null) return (MainFrm.DocHelper);
else return null;
}

public Object GetIMDB()
{
return IMDB;
}

 public void RefreshUI()
{
if (MainFrm != null)
MainFrm.set_RefreshUI(true);
}

 public LinkedList GetModifiedList()
{
if (MainFrm != null)
return (MainFrm.DOModifiedList);
else return null;
}

 public HashMap GetSchemaCache()
{
if (MainFrm != null)
return (MainFrm.SchemaCache);
else return null;
}

/**
 * Any exception from the entry point's connection calls, including one thrown when MainFrm is
 * null, falls through to the base class connection.
 */
public IDConnection GetDBObj(boolean Open)
{
try
{
if (Open) return MainFrm.QualibusObject.DBO();
else return MainFrm.QualibusObject.GetDB();
}
catch (Exception e) {}
return super.GetDBObj(Open);
}

/**
 * The metadata is built lazily, and synchronization ensures concurrent first calls build it only
 * once. Every instance shares the result, so changes such as SetPropertyConcept affect all
 * documents.
 */
public static synchronized DOMDObj GetDOMD_GCFCARATTERIZZAZIONI()
{
if (MDOGCFCARATTERIZZAZIONI!=null) return MDOGCFCARATTERIZZAZIONI;
MDOGCFCARATTERIZZAZIONI = new DOMDObj();
MDOGCFCARATTERIZZAZIONI.ObjTag             = "GCFCARATTERIZZAZIONI";
MDOGCFCARATTERIZZAZIONI.ObjGUID            = "DFAA7C61-ED5C-4337-BDBF-3AA599106CF5";
MDOGCFCARATTERIZZAZIONI.UIName = "GCF CARATTERIZZAZIONI";

MDOGCFCARATTERIZZAZIONI.Services= 0;
MDOGCFCARATTERIZZAZIONI.BaseProps= 0;
MDOGCFCARATTERIZZAZIONI.BaseOtherProps = 0;
MDOGCFCARATTERIZZAZIONI.BaseColls = 0;
MDOGCFCARATTERIZZAZIONI.DBCode = "GCF_CARATTERIZZAZIONI";
MDOGCFCARATTERIZZAZIONI.DBSchema = "QduezeronetDev..";
MDOGCFCARATTERIZZAZIONI.SequenceCode = "GCF_CARATTERIZZAZIONI_$F";
MDOGCFCARATTERIZZAZIONI.DBType = 256;
// The three queries check that the primary key exists and that the referenced rows exist in
// GCF_TIPI_CARATT and GCF_ANAGRAFICA. Their ~~...~~ tokens use the property Names set below, for
// example IDCARATTERIZZAZIONE for property 1.
MDOGCFCARATTERIZZAZIONI.AddQuery("9DB15496-5539-44BF-B96B-B685DBDD9651", "GCFCARATTERIZZAZIONI_PK", "select 1 from GCF_CARATTERIZZAZIONI where ID_CARATTERIZZAZIONE="+"~~IDCARATTERIZZAZIONE~~", "~~!IDCARATTERIZZAZIONE~~="+"~~IDCARATTERIZZAZIONE~~", 1);
MDOGCFCARATTERIZZAZIONI.AddQuery("3969938A-5D3D-4529-8C65-8991AE516639", "GCFCARATTERIZZAZIONI_FK_GCF_CARATTERIZZAZIONI01", "select 1 from GCF_TIPI_CARATT where ID_TIPO_CARATT="+"~~IDTIPOCARATT~~", "GCF TIPI CARATT§"+"~~!IDTIPOCARATT~~="+"~~IDTIPOCARATT~~", 3);
MDOGCFCARATTERIZZAZIONI.AddQuery("5A58C6C0-359A-460F-BF19-7393403968F0", "GCFCARATTERIZZAZIONI_FK_GCF_CARATTERIZZAZIONI02", "select 1 from GCF_ANAGRAFICA where ID_CONTO="+"~~IDCONTO~~", "GCF ANAGRAFICA§"+"~~!IDCONTO~~="+"~~IDCONTO~~", 3);
MDOGCFCARATTERIZZAZIONI.SetNumProp(3);
MDOGCFCARATTERIZZAZIONI.SetNumOtherProp(0);
DOMDProp MDP = null; DOMDLinkedDoc DOC = null;

MDP = new DOMDProp();
MDOGCFCARATTERIZZAZIONI.SetProp(1, MDP);
MDP.Index = 1;
MDP.ObjTag = "IDCARATTERIZ";
MDP.Name = "IDCARATTERIZZAZIONE";
MDP.UIName = "ID CARATTERIZZAZIONE";
MDP.GUID    = "931CA9E3-58EB-4127-A3AC-06C909B039E1";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
MDP.DBCode = "ID_CARATTERIZZAZIONE";
MDP.PK = true;
MDP.Nullable = false;

MDP = new DOMDProp();
MDOGCFCARATTERIZZAZIONI.SetProp(2, MDP);
MDP.Index = 2;
MDP.ObjTag = "IDCONTO";
MDP.Name = "IDCONTO";
MDP.UIName = "ID CONTO";
MDP.GUID    = "1D10CE2B-1B47-40A3-8D4A-A8B917698A4B";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
// IDCONTO is linked to the Clifor document, mapping Clifor.CLIFOR_IDCONTO onto this document's
// IDCONTO index under the foreign key name used by the query above.
DOC = new DOMDLinkedDoc("Clifor", 1);
MDP.LinkedDoc = DOC;
DOC.SetName("FK_GCF_CARATTERIZZAZIONI02");
DOC.SetLinkedProp(0, Clifor.CLIFOR_IDCONTO, GCFCARATTERI_IDCONTO);
MDP.DBCode = "ID_CONTO";
MDP.FK = true;
MDP.Nullable = false;

MDP = new DOMDProp();
MDOGCFCARATTERIZZAZIONI.SetProp(3, MDP);
MDP.Index = 3;
MDP.ObjTag = "IDTIPOCARATT";
MDP.Name = "IDTIPOCARATT";
MDP.UIName = "ID TIPO CARATT";
MDP.GUID    = "7B78EE2A-6824-495A-9DEC-FA13F2FBF4A8";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
// IDTIPOCARATT is linked in the same way to GCFTIPICARATT through its GCFTIPICARAT_IDTIPOCARATT
// property.
DOC = new DOMDLinkedDoc("GCFTIPICARATT", 1);
MDP.LinkedDoc = DOC;
DOC.SetName("FK_GCF_CARATTERIZZAZIONI01");
DOC.SetLinkedProp(0, GCFTIPICARATT.GCFTIPICARAT_IDTIPOCARATT, GCFCARATTERI_IDTIPOCARATT);
MDP.DBCode = "ID_TIPO_CARATT";
MDP.FK = true;
MDP.Nullable = false;

MDOGCFCARATTERIZZAZIONI.SetNumColl(0);
return MDOGCFCARATTERIZZAZIONI;
}


public DOMDObj GetMD()
{
DOMDObj md = GetDOMD_GCFCARATTERIZZAZIONI();
// Each call passes the shared metadata through IOTConnector.InitMetadata with the current frame,
// which may still be null.
IOTConnector.InitMetadata(GetMainFrm(), md);
return md;
}

public DOMDObj GetMD(String ClassName)
{
try
{
return MyMDOInit.GetMetaData(ClassName);
}
catch (Exception e)
{
System.err.println("[GCFCARATTERIZZAZIONI.GetMD] Exception while computing MetaData: "+e);
return null;
}
}

public IDDocument CreateDocument(String ClassName)
{
try
{
IDDocument d = MyMDOInit.CreateDocument(ClassName);
// When MyMDOInit cannot create the class, the bound entry point's own factory is tried; the new
// document inherits this document's frame and IMDB.
if (d==null && MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
d.SetMainFrm(MainFrm, IMDB);
return d;
}
catch (Exception e)
{
System.err.println("[GCFCARATTERIZZAZIONI.CreateDocument] Exception while creating document: "+e);
return null;
}
}

 
public void InitDefaults()
{
super.InitDefaults();

}

public void Init() throws Exception
{
InitDefaults();
MDOInit.Init(this);


}

public void SetPropByIndex(int Idx, IDVariant NewValue)
{
// Known indices go to the typed setters, and any other index is handed to the base class.
if (Idx==GCFCARATTERI_IDCARATTERIZ) setIDCARATTERIZ(NewValue);
else if (Idx==GCFCARATTERI_IDCONTO) setIDCONTO(NewValue);
else if (Idx==GCFCARATTERI_IDTIPOCARATT) setIDTIPOCARATT(NewValue);
else
{
super.SetPropByIndex(Idx, NewValue);
}
}

public Object GetOtherPropByIndex(int Idx)
{
return super.GetOtherPropByIndex(Idx);
}

public void SetOtherPropByIndex(int Idx, Object NewValue)
{
super.SetOtherPropByIndex(Idx, NewValue);
}


public IDCollection GetCollByIndex(int Idx)
{
IDCollection c = super.GetCollByIndex(Idx);
return c;

}

public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
{
}

public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
{
// no query parts are defined here, so the base implementation is used
String[] SqlText = new String[6];
if (SqlText[0]==null)
{
super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
return;
}
StringBuffer SQL = new StringBuffer();
for (int i=0; i<6; i++)
if (SqlText[i]!=null)
{
SQL.append(SqlText[i]);
if (i==2)
{
IDVariant AddWC = new IDVariant();
DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
if (AddWC.stringValue().length()>0)
{
if (SqlText[i].length()==0) SQL.append(" where ");
else SQL.append(" and ");
SQL.append(AddWC);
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
 * No property has a computed database expression, so every index yields an empty string.
 */
public String GetDBExpr(int PropIdx)
{
switch (PropIdx)
{
default:
return "";
}
}

public static GCFCARATTERIZZAZIONI CreateGCFCARATTERIZZAZIONI()
{
return CreateGCFCARATTERIZZAZIONI(null, null);
}

public static GCFCARATTERIZZAZIONI CreateGCFCARATTERIZZAZIONI(Object mainfrm, Object imdb)
{
return CreateGCFCARATTERIZZAZIONI(mainfrm, imdb, null);
}

public static GCFCARATTERIZZAZIONI CreateGCFCARATTERIZZAZIONI(Object mainfrm, Object imdb, Object mainfrmCF)
{
GCFCARATTERIZZAZIONI newobj = null;
// Without a replacement class name, the class is constructed directly; otherwise the application
// or a component creates it by name.
if (ClassName==null)
{
newobj = new GCFCARATTERIZZAZIONI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
}
else
{
// The fallback frame is used only when mainfrm is null, and a null result is returned if neither
// frame is given.
if (mainfrm==null) mainfrm = mainfrmCF;
if (mainfrm!=null)
{
IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
// A plain name such as "Doc" is created by the application. A dotted name such as "Comp.Doc" is
// split at its last dot into namespace "Comp" and class "Doc".
if (ClassName.lastIndexOf('.') == -1) newobj = (GCFCARATTERIZZAZIONI) app.CreateDocument(ClassName);
else
{
String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
if (cmp!=null) newobj = (GCFCARATTERIZZAZIONI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
else
{
// When the component is missing, the problem is logged to the application's DTT object with the
// class name as a parameter, and null is returned.
app.getDTTObj().AddMsg(1, "", 191, "CreateGCFCARATTERIZZAZIONI",
"Can't find component " + CompNameSpace + " while handling GCFCARATTERIZZAZIONI class factory");
app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
}
}
}
}
return newobj;
}

/**
 * The name set here applies to all later factory calls in the process.
 */
public static synchronized void SetClassName(String cn)
{
ClassName = cn;
}

public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
DOMDObj MD = GetDOMD_GCFCARATTERIZZAZIONI();
DOMDProp MPR = MD.GetProp(PropIdx.intValue());
// Locks only the single property definition, because the metadata object is shared across threads.
synchronized (MPR)
{
MPR.Concept = Concept.stringValue();
};
}

public WebForm Show(int OpenAs)
{
DOMDObj MD = GetMD();
IDVariant ClassName = new IDVariant(MD.FormName);
// OnShow may replace the form name, and an empty result means no form is opened and null is
// returned.
OnShow(ClassName);
if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
return null;
}

public static boolean IsMyInstance(Object obj)
{
return obj instanceof GCFCARATTERIZZAZIONI;
}

public static String GetClassName(boolean FullName)
{
// With FullName set this gives "ValleRio.GCFCARATTERIZZAZIONI"; otherwise, when
// Glb.ClassWithPackage is true, the package prefix and its dot are stripped, giving
// "GCFCARATTERIZZAZIONI".
return FullName ? GCFCARATTERIZZAZIONI.class.getName() : Glb.ClassWithPackage(GCFCARATTERIZZAZIONI.class) ? GCFCARATTERIZZAZIONI.class.getName().substring(GCFCARATTERIZZAZIONI.class.getPackage().getName().length()+1) : GCFCARATTERIZZAZIONI.class.getName();
}

public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
{
// Requires MainFrm to be bound, since it is dereferenced without a null check; the call is
// forwarded only when a doc helper exists.
if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
}

public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
{
if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
}

private static String ClassName = null;

/**
 * These indices must match the SetProp positions in the metadata, and MAX_VARS equals the number
 * of properties.
 */
public static int GCFCARATTERI_IDCARATTERIZ = 1;
public static int GCFCARATTERI_IDCONTO = 2;
public static int GCFCARATTERI_IDTIPOCARATT = 3;

public static int MAX_VARS = 3;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;

private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
private static DOMDObj MDOGCFCARATTERIZZAZIONI = null;
}

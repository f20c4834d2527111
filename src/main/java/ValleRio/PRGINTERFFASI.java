/*
 * Maps one row of the PRG_INTERF_FASI table to a document with seven indexed properties, keyed by
 * project, interface and phase ids, and each of those keys also links to a parent document.
 * Property values live in the inherited aVars array and are read and written by index through
 * GetPropDirect and ChangePropDirect, and SetPropByIndex routes generic index-based writes to the
 * same typed setters. Metadata is built lazily into one static DOMDObj shared by all instances,
 * and GetMD binds it to the current main frame. SetMainFrm allocates the value array and wires
 * collections to the frame and the in-memory database, so it must run before they are used.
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

public class PRGINTERFFASI extends IDDocument {
private MyWebEntryPoint MainFrm;
private IMDBObj IMDB;
/**
 * When non-null, CreatePRGINTERFFASI builds instances through the application or component factory
 * instead of the constructor; it is set through SetClassName.
 */
private static String ClassName =null;
/**
 * Property indexes are 1-based and match the slot numbers passed to MD.SetProp in the metadata;
 * MAX_VARS plus BASE_VARS sizes the value array.
 */
public static int PRGINTERFASI_IDPROGETTO = 1;
public static int PRGINTERFASI_IDINTERF = 2;
public static int PRGINTERFASI_IDFASE = 3;
public static int PRGINTERFASI_SEQUENZA = 4;
public static int PRGINTERFASI_NOTE = 5;
public static int PRGINTERFASI_OREPREVISTE = 6;
public static int PRGINTERFASI_MODELIDINTER = 7;
public static int MAX_VARS = 7;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;
/**
 * Cached metadata, filled on the first call to GetDOMD_PRGINTERFFASI and returned by every later
 * call.
 */
private static DOMDObj MDOPRGINTERFFASI;
public IDVariant getIDPROGETTO()
{
return GetPropDirect(PRGINTERFASI_IDPROGETTO);
}
public void setIDPROGETTO(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_IDPROGETTO, NewValue,false);
}
public IDVariant getIDINTERF()
{
return GetPropDirect(PRGINTERFASI_IDINTERF);
}
public void setIDINTERF(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_IDINTERF, NewValue,false);
}
public IDVariant getIDFASE()
{
return GetPropDirect(PRGINTERFASI_IDFASE);
}
public void setIDFASE(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_IDFASE, NewValue,false);
}
public IDVariant getSEQUENZA()
{
return GetPropDirect(PRGINTERFASI_SEQUENZA);
}
public void setSEQUENZA(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_SEQUENZA, NewValue,false);
}
public IDVariant getNOTE()
{
return GetPropDirect(PRGINTERFASI_NOTE);
}
public void setNOTE(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_NOTE, NewValue,false);
}
public IDVariant getOREPREVISTE()
{
return GetPropDirect(PRGINTERFASI_OREPREVISTE);
}
public void setOREPREVISTE(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_OREPREVISTE, NewValue,false);
}
public IDVariant getMODELIDINTER()
{
return GetPropDirect(PRGINTERFASI_MODELIDINTER);
}
public void setMODELIDINTER(IDVariant NewValue)
{
ChangePropDirect(PRGINTERFASI_MODELIDINTER, NewValue,false);
}
public static void ImdbInit(IMDBObj IMDB)
{
}
public PRGINTERFFASI() {
}
/**
 * With a null frame the object stays unbound and aVars stays unallocated until SetMainFrm is
 * called.
 */
public PRGINTERFFASI(MyWebEntryPoint w, IMDBObj imdb) {
if (w != null)
SetMainFrm(w, imdb);
}
public void SetMainFrm(Object mainfrm, Object imdb) {
boolean IMDBChanged;
// Rebinding happens when no frame is held yet, or when the given imdb is non-null and either none
// is held or it reports a larger DBSize; for example, a held size of 3 and a new size of 5
// rebinds, while a new size of 2 is ignored.
IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
if ((MainFrm == null) || IMDBChanged) {
// The first frame is kept; later calls only replace IMDB.
if (MainFrm == null)
MainFrm = (MyWebEntryPoint)mainfrm;
IMDB = (IMDBObj)imdb;
// The value array is allocated and initialized once, so a later rebind keeps the existing property
// values.
if (aVars == null) {
aVars = new IDVariant[MAX_VARS + BASE_VARS];
MyMDOInit.Initialize(this);
}
DOMDObj MD;
IDCollection c;
MD = GetMD();
// Collections are numbered from 1, and each one receives the same frame and the imdb argument
// passed in.
for (int i = 1; i <= MD.GetNumColl(); i++) {
c = GetCollByIndex(i);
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
if (MainFrm != null)
return MainFrm.DocHelper;
else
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
if (MainFrm != null)
return MainFrm.DOModifiedList;
else
return null;
}
public HashMap GetSchemaCache()
{
if (MainFrm != null)
return MainFrm.SchemaCache;
else
return null;
}
public IDConnection GetDBObj(boolean Open) {
try {
// Open selects DBO() over GetDB(); any exception, including one from an unset frame, falls back to
// the superclass connection.
return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
} catch (Exception e) {}
return super.GetDBObj(Open);
}
/**
 * Synchronized so that concurrent first calls build the metadata only once.
 */
static public synchronized DOMDObj GetDOMD_PRGINTERFFASI() {
DOMDObj MD;
DOMDProp MDP;
DOMDLinkedDoc DOC;
if (MDOPRGINTERFFASI != null)
return MDOPRGINTERFFASI;
MDOPRGINTERFFASI = new DOMDObj();
MD = MDOPRGINTERFFASI;
MD.ObjTag = "PRGINTERFFASI";
MD.ObjGUID = "FA0CB164-DED2-4AB3-A1E0-49C08B6577D7";
MD.UIName = "PRG INTERF FASI";
MD.Services = 0;
MD.BaseProps = 0;
MD.BaseOtherProps = 0;
MD.BaseColls = 0;
MD.DBCode = "PRG_INTERF_FASI";
MD.DBSchema = "QduezeronetDev..";
MD.SequenceCode = "PRG_INTERF_FASI_$F";
MD.DBType = 256;
// One existence check on the three primary-key columns, then one parent-row check per foreign key;
// ~~NAME~~ markers take the document's property values, and the last argument is 1 for the key
// check and 3 for the parent checks.
MD.AddQuery("AACED657-31C2-44FA-ACE7-4D15FBE7A3AB","PRGINTERFFASI_PK","select 1 from PRG_INTERF_FASI where ID_PROGETTO=~~IDPROGETTO~~ and ID_INTERF=~~IDINTERF~~ and ID_FASE=~~IDFASE~~","~~!IDPROGETTO~~=~~IDPROGETTO~~, ~~!IDINTERF~~=~~IDINTERF~~, ~~!IDFASE~~=~~IDFASE~~",1);
MD.AddQuery("6358BDDF-FEB9-4A7F-9EA8-E56CB60EBA3D","PRGINTERFFASI_FK_PRG_INTERF_FASI01","select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~","Progetto§~~!IDPROGETTO~~=~~IDPROGETTO~~",3);
MD.AddQuery("D9269A9A-6BB4-4718-8A06-4711CD4ED8C9","PRGINTERFFASI_FK_PRG_INTERF_FASI02","select 1 from PRG_FASI where ID_FASE=~~IDFASE~~","PRG FASI§~~!IDFASE~~=~~IDFASE~~",3);
MD.AddQuery("D76103B0-1B6E-4612-ACF3-C3D3BF3A0838","PRGINTERFFASI_FK_PRG_INTERF_FASI03","select 1 from PRG_INTERFACCE where ID_INTERF=~~IDINTERF~~","PRG INTERFACCE§~~!IDINTERF~~=~~IDINTERF~~",3);
MD.SetNumProp(7);
MD.SetNumOtherProp(0);
MDP = new DOMDProp();
MD.SetProp(1, MDP);
MDP.Index = 1;
MDP.ObjTag = "IDPROGETTO";
MDP.Name = "IDPROGETTO";
MDP.UIName = "ID PROGETTO";
MDP.GUID = "B0FE49D9-316F-4EC7-92FF-70C13E70BE1C";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
// Links IDPROGETTO to the id property of Progetto as link position 0; the two following properties
// link to PRGINTERFACCE and PRGFASI in the same way.
DOC = new DOMDLinkedDoc("Progetto", 1);
MDP.LinkedDoc = DOC;
DOC.SetName("FK_PRG_INTERF_FASI01");
DOC.SetLinkedProp(0, Progetto.PROGETTO_IDPROGETTO, PRGINTERFASI_IDPROGETTO);
MDP.DBCode = "ID_PROGETTO";
MDP.PK = true;
MDP.FK = true;
MDP.Nullable = false;
MDP = new DOMDProp();
MD.SetProp(2, MDP);
MDP.Index = 2;
MDP.ObjTag = "IDINTERF";
MDP.Name = "IDINTERF";
MDP.UIName = "ID INTERF";
MDP.GUID = "49DB3D19-AA28-48EE-BDCC-517429821FF1";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
DOC = new DOMDLinkedDoc("PRGINTERFACCE", 1);
MDP.LinkedDoc = DOC;
DOC.SetName("FK_PRG_INTERF_FASI03");
DOC.SetLinkedProp(0, PRGINTERFACCE.PRGINTERFACC_IDINTERF, PRGINTERFASI_IDINTERF);
MDP.DBCode = "ID_INTERF";
MDP.PK = true;
MDP.FK = true;
MDP.Nullable = false;
MDP = new DOMDProp();
MD.SetProp(3, MDP);
MDP.Index = 3;
MDP.ObjTag = "IDFASE";
MDP.Name = "IDFASE";
MDP.UIName = "ID FASE";
MDP.GUID = "E8F69BCD-1A00-4140-948A-E1FC2110AA6A";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
DOC = new DOMDLinkedDoc("PRGFASI", 1);
MDP.LinkedDoc = DOC;
DOC.SetName("FK_PRG_INTERF_FASI02");
DOC.SetLinkedProp(0, PRGFASI.PRGFASI_IDFASE, PRGINTERFASI_IDFASE);
MDP.DBCode = "ID_FASE";
MDP.PK = true;
MDP.FK = true;
MDP.Nullable = false;
MDP = new DOMDProp();
MD.SetProp(4, MDP);
MDP.Index = 4;
MDP.ObjTag = "SEQUENZA";
MDP.Name = "SEQUENZA";
MDP.UIName = "SEQUENZA";
MDP.GUID = "A171E1D4-96D0-4023-B4A8-F10CB3E96EE8";
MDP.Visible = true;
MDP.DataType = 1;
MDP.MaxLength = 10;
MDP.vScale = 0;
MDP.DBCode = "SEQUENZA";
MDP.Nullable = false;
MDP = new DOMDProp();
MD.SetProp(5, MDP);
MDP.Index = 5;
MDP.ObjTag = "NOTE";
MDP.Name = "NOTE";
MDP.UIName = "NOTE";
MDP.GUID = "757F29EB-95F7-4B37-BA08-2022FB8C2D37";
MDP.Visible = true;
MDP.DataType = 5;
MDP.MaxLength = 1000;
MDP.vScale = 0;
MDP.DBCode = "NOTE";
MDP = new DOMDProp();
MD.SetProp(6, MDP);
MDP.Index = 6;
MDP.ObjTag = "OREPREVISTE";
MDP.Name = "OREPREVISTE";
MDP.UIName = "ORE PREVISTE";
MDP.GUID = "280EC4C5-9DA0-45EF-8677-0CA5F0613AC1";
MDP.Visible = true;
MDP.DataType = 3;
MDP.MaxLength = 8;
MDP.vScale = 2;
MDP.DBCode = "ORE_PREVISTE";
MDP.Nullable = false;
// HasDefault matches InitDefaults, which sets this property to 0.
MDP.HasDefault = true;
MDP = new DOMDProp();
MD.SetProp(7, MDP);
// Unlike the other six properties, this one gets no DBCode and no Visible flag here.
MDP.Index = 7;
MDP.ObjTag = "MODELIDINTER";
MDP.Name = "ModelloIDINTERF";
MDP.UIName = "Modello ID INTERF";
MDP.Description = "it keeps ID INTERF of Modello, it wll be utilised to update PRG INTERF FASI table";
MDP.GUID = "9746DADA-2626-466B-AEAD-42B93D1AED4F";
MDP.DataType = 1;
MDP.MaxLength = 9;
MDP.vScale = 0;
MD.SetNumColl(0);
MDOPRGINTERFFASI = MD;
return MD;
}
/**
 * Each call re-runs InitMetadata on the shared metadata object with this document's current frame.
 */
public DOMDObj GetMD() {
DOMDObj md = GetDOMD_PRGINTERFFASI();
IOTConnector.InitMetadata(GetMainFrm(), md);
return md;
}
/**
 * Looks up metadata for another class; on exception it logs the error and returns null.
 */
public DOMDObj GetMD(String ClassName) {
try {
return MyMDOInit.GetMetaData(ClassName);
}
catch (Exception e)
{
System.err.println("[PRGINTERFFASI.GetMD] Exception while computing MetaData: " + (e));
}
return null;
}
/**
 * Tries MyMDOInit first and then the frame, then binds the result to this document's frame and
 * IMDB; any exception is logged and null is returned.
 */
public IDDocument CreateDocument(String ClassName) {
try {
IDDocument d = MyMDOInit.CreateDocument(ClassName);
if (d == null && MainFrm != null)
d = MainFrm.CreateDocument(ClassName);
d.SetMainFrm(MainFrm, IMDB);
return d; } catch (Exception e) { System.err.println("[PRGINTERFFASI.CreateDocument] Exception while creating document: " + (e)); }
return null;
}
public void InitDefaults() {
// inizializzazione default
setOREPREVISTE(new IDVariant(0L));
super.InitDefaults();
}
public void Init() throws Exception {
// Defaults are set first so that MDOInit.Init works on initialized values.
InitDefaults();
MDOInit.Init(this);
}
public void SetPropByIndex(int Idx, IDVariant NewValue) {
// An index outside 1 to 7 falls through to the superclass.
if (Idx == PRGINTERFASI_IDPROGETTO) // IDPROGETTO
setIDPROGETTO(NewValue);
else if (Idx == PRGINTERFASI_IDINTERF) // IDINTERF
setIDINTERF(NewValue);
else if (Idx == PRGINTERFASI_IDFASE) // IDFASE
setIDFASE(NewValue);
else if (Idx == PRGINTERFASI_SEQUENZA) // SEQUENZA
setSEQUENZA(NewValue);
else if (Idx == PRGINTERFASI_NOTE) // NOTE
setNOTE(NewValue);
else if (Idx == PRGINTERFASI_OREPREVISTE) // OREPREVISTE
setOREPREVISTE(NewValue);
else if (Idx == PRGINTERFASI_MODELIDINTER) // MODELIDINTER
setMODELIDINTER(NewValue);
else
super.SetPropByIndex(Idx, NewValue);
}
public Object GetOtherPropByIndex(int Idx) {
return super.GetOtherPropByIndex(Idx);
}
public void SetOtherPropByIndex(int Idx, Object NewValue) {
super.SetOtherPropByIndex(Idx, NewValue);
}
public IDCollection GetCollByIndex(int Idx) {
IDCollection c;
c = super.GetCollByIndex(Idx);
return c;
}
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
} public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
IDVariant AddWC;
String[] SqlText = new String[6];
// The query is assembled here only when slot 0 holds text; otherwise the superclass builds it.
if (SqlText[0] == null) {
super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
return;
}
StringBuffer SQL = new StringBuffer();
for (int i = 0; i < 6; i++) {
if (SqlText[i] != null) {
SQL.append(SqlText[i]);
// Slot 2 holds the WHERE text; OnSQLQuery with type 2 can return an extra condition in AddWC,
// which is appended after any existing condition, e.g. an empty slot 2 with AddWC "X=1" gives "
// where X=1", while a slot 2 of " where A=2" gives " where A=2 and X=1".
if (i == 2) {
// WHERE, control for AddWC
AddWC = new IDVariant();
DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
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
// The assembled text is returned to the caller through SQLStmt.
SQLStmt.set(new IDVariant(SQL.toString()));
}
// MDO flow control
public void InternalValidate(int Reason, IDVariant bError) {
MDOInit.InternalValidate(this, Reason, bError);
}
public String GetDBExpr(int PropIdx) {
return "";
} public static PRGINTERFFASI CreatePRGINTERFFASI() {
return CreatePRGINTERFFASI(null, null);
}
public static PRGINTERFFASI CreatePRGINTERFFASI(Object mainfrm, Object imdb) {
return CreatePRGINTERFFASI(mainfrm, imdb, null);
}
/**
 * Without ClassName the constructor is used directly; otherwise mainfrmCF stands in for a null
 * mainfrm, and with no frame at all the result is null.
 */
public static PRGINTERFFASI CreatePRGINTERFFASI(Object mainfrm, Object imdb, Object mainfrmCF) {
PRGINTERFFASI newobj;
newobj = null;
if (ClassName == null) {
newobj = new PRGINTERFFASI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
}
else {
// Creazione tramite factory
if (mainfrm == null)
mainfrm = mainfrmCF;
if (mainfrm != null) {
IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
// A dotted name splits at its last dot, e.g. "A.B.C" asks component "A.B" for document "C"; a name
// without a dot goes to the application.
if (ClassName.lastIndexOf('.') == -1)
newobj = (PRGINTERFFASI)app.CreateDocument(ClassName);
else {
String CompNameSpace;
WebEntryPoint cmp;
CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
cmp = app.GetCompFromNameSpace(CompNameSpace);
if (cmp != null)
newobj = (PRGINTERFFASI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
else {
// A missing component is reported through the application's message object, and null is returned.
app.getDTTObj().AddMsg(1, "", 191, "CreatePRGINTERFFASI", "Can't find component " + CompNameSpace + " while handling PRGINTERFFASI class factory");
app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
}
}
}
}
return newobj;
}
static synchronized public void SetClassName(String cn) {
ClassName = cn;
}
/**
 * Changes the Concept of one property in the shared metadata, so it affects every instance; the
 * index is 1-based as in SetProp.
 */
static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
DOMDObj MD = GetDOMD_PRGINTERFFASI();
DOMDProp MPR = MD.GetProp(PropIdx.intValue());
// Locking on the property object serializes concurrent writes to the same property's Concept.
synchronized (MPR) {
MPR.Concept = Concept.stringValue();
}
}
public WebForm Show(int OpenAs) {
DOMDObj MD = GetMD();
IDVariant ClassName = new IDVariant(MD.FormName);
// OnShow may replace the form name, and an empty result means no form is opened and null is
// returned.
OnShow(ClassName);
if (ClassName.stringValue().length() > 0)
return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
else
return null;
}
static public boolean IsMyInstance(Object obj) {
return (obj instanceof PRGINTERFFASI);
}
static public String GetClassName(boolean FullName) {
// FullName gives the qualified name; otherwise, when Glb.ClassWithPackage is true, the package and
// its dot are stripped, e.g. "ValleRio.PRGINTERFFASI" becomes "PRGINTERFFASI".
return (FullName ? PRGINTERFFASI.class.getName() : Glb.ClassWithPackage(PRGINTERFFASI.class) ? PRGINTERFFASI.class.getName().substring(PRGINTERFFASI.class.getPackage().getName().length() + 1) : PRGINTERFFASI.class.getName());
}
public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
// MainFrm is dereferenced without a check, so this hook expects a bound document; the call is
// forwarded only when a DocHelper exists.
if (MainFrm.DocHelper != null)
MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
}
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
if (MainFrm.DocHelper != null)
MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
}
 }

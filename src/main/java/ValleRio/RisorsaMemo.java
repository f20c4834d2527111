/*
 * Defines a document object for one row of the MEM_RESOURCES table, with a counter primary key and
 * two required foreign keys linking it to a Promemoria and a Utente document. Property values live
 * in the inherited aVars array and are read and written by 1-based index through the typed getters
 * and setters and SetPropByIndex. SetMainFrm must run before most instance methods, because it
 * wires the instance to its entry point and IMDB, allocates the value slots and runs MyMDOInit
 * initialization. All instances share one metadata object, built lazily by GetDOMD_RisorsaMemo.
 * The CreateRisorsaMemo factories build the document directly, or through the application or a
 * component when a class name has been registered with SetClassName.
 */
package ValleRio;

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
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class RisorsaMemo extends com.progamma.doc.IDDocument
{
/**
 * Assigned only once, by the first SetMainFrm call; later calls may replace IMDB but keep this
 * entry point.
 */
private MyWebEntryPoint MainFrm;
private com.progamma.IMDBObj IMDB;
/**
 * When non-null, CreateRisorsaMemo resolves instances through the application by this name instead
 * of constructing them directly; shared by all callers.
 */
private static String ClassName=null;
/**
 * Property indexes are 1-based and must match the SetProp slots in the metadata and the dispatch
 * in SetPropByIndex; MAX_VARS must equal the property count.
 */
public static int RISORSAMEMO_IDMEMORESP=1;
public static int RISORSAMEMO_IDPROMEMORIA=2;
public static int RISORSAMEMO_IDUTENTE=3;
public static int MAX_VARS=3;
public static int BASE_VARS=0;
public static int BASE_COLLS=0;
public IDVariant getIDMEMORESP() {
return GetPropDirect(RISORSAMEMO_IDMEMORESP);
}
public void setIDMEMORESP(IDVariant NewValue) {
ChangePropDirect(RISORSAMEMO_IDMEMORESP,NewValue,false); }

public IDVariant getIDPROMEMORIA() {
return GetPropDirect(RISORSAMEMO_IDPROMEMORIA);
}
public void setIDPROMEMORIA(IDVariant NewValue) {
ChangePropDirect(RISORSAMEMO_IDPROMEMORIA,NewValue,false); }

public IDVariant getIDUTENTE() {
return GetPropDirect(RISORSAMEMO_IDUTENTE);
}
public void setIDUTENTE(IDVariant NewValue) {
ChangePropDirect(RISORSAMEMO_IDUTENTE,NewValue,false); }

public static void ImdbInit(com.progamma.IMDBObj IMDB)
{
}

public RisorsaMemo()
{
}

public RisorsaMemo(MyWebEntryPoint w,com.progamma.IMDBObj imdb)
{
if (w!=null)
	SetMainFrm(w,imdb);
}

public void SetMainFrm(Object mainfrm,Object imdb)
{
// A new IMDB wins only if none is held or the new one reports a larger DBSize: held size 5 with
// new size 7 replaces it, while new size 5 is ignored.
boolean IMDBChanged=(imdb!=null && (IMDB==null || ((com.progamma.IMDBObj)imdb).DBSize()>IMDB.DBSize()));
// Once MainFrm is set and the IMDB is not replaced, further calls do nothing, so repeated wiring
// is cheap.
if (MainFrm==null || IMDBChanged)
	{
	if (MainFrm==null)
		MainFrm=(MyWebEntryPoint)mainfrm;
	IMDB=(com.progamma.IMDBObj)imdb;
	// Create property values
	if (aVars==null)
		{
		// Allocated once with MAX_VARS+BASE_VARS = 3 slots; the initializer runs only on this
		// first allocation.
		aVars=new IDVariant[MAX_VARS+BASE_VARS];
		MyMDOInit.Initialize(this);
		}
	DOMDObj MD=GetMD();
	// Collections:
	for (int i=1;i<=MD.GetNumColl();i++)
		{
		IDCollection c=GetCollByIndex(i);
		c.set_MainFrm(MainFrm);
		c.set_imdb(imdb);
		}
	// The superclass is called last, after the local fields and value slots exist.
	super.SetMainFrm(mainfrm,imdb);
	}
}

public Object GetMainFrm()
{
return MainFrm;
}

public IDDocHelper GetDocHelper()
{
if (MainFrm!=null) 
	return MainFrm.DocHelper;
return null;
}

public Object GetIMDB()
{
return IMDB;
}

public void RefreshUI()
{
if (MainFrm!=null)
	MainFrm.set_RefreshUI(true);
}

public LinkedList GetModifiedList()
{
if (MainFrm!=null)
	return MainFrm.DOModifiedList;
else
	return null;
}

public HashMap GetSchemaCache()
{
if (MainFrm!=null)
	return MainFrm.SchemaCache;
else
	return null;
}

public IDConnection GetDBObj(boolean Open)
{
try
	{
	// Open picks DBO() rather than GetDB(); any exception, including a null MainFrm, falls back to
	// the superclass connection.
	return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
	}
catch(Exception e)
	{
	return super.GetDBObj(Open);
	}
}

private static DOMDObj MDORisorsaMemo=null;
/*
* Static metadata definition
* 
*/
public static synchronized DOMDObj GetDOMD_RisorsaMemo()
{
// The metadata is built on first use and then reused; synchronization keeps concurrent first calls
// from building two copies.
if (MDORisorsaMemo!=null) return MDORisorsaMemo;
MDORisorsaMemo=new DOMDObj();
MDORisorsaMemo.ObjTag="RisorsaMemo";
MDORisorsaMemo.ObjGUID="460E7CA4-DFDE-4CB8-851D-440B33B6432C";
MDORisorsaMemo.UIName="Risorsa Memo";
MDORisorsaMemo.Services=0;
MDORisorsaMemo.BaseProps=0;
MDORisorsaMemo.BaseOtherProps=0;
MDORisorsaMemo.BaseColls=0;
MDORisorsaMemo.DBCode="MEM_RESOURCES";
MDORisorsaMemo.DBSchema="QduezeronetDev..";
MDORisorsaMemo.SequenceCode="MEM_RESOURCES_ID_MEMO_RESP";
MDORisorsaMemo.DBType=256;
// SQL templates use ~~NAME~~ placeholders named after the properties, so each template depends on
// the ObjTag values defined below.
MDORisorsaMemo.AddQuery("909D42C0-C619-405B-8BD6-CEA8F35AF1A0","RisorseMemo_PK","select 1 from MEM_RESOURCES where ID_MEMO_RESP=~~IDMEMORESP~~","~~!IDMEMORESP~~=~~IDMEMORESP~~",1);
MDORisorsaMemo.AddQuery("6ABB945C-541A-4A82-A1DC-1565B1ADC99C","RisorseMemo_FK_MEMO_RESPONSIBLE_DIS_PROMEMORIA","select 1 from DIS_PROMEMORIA where ID_PROMEMORIA=~~IDPROMEMORIA~~","Promemoria\u00a7~~!IDPROMEMORIA~~=~~IDPROMEMORIA~~",3);
MDORisorsaMemo.AddQuery("B3C07A50-BA62-4487-999A-CF136794E57B","RisorseMemo_FK_MEMO_RESPONSIBLE_NGT_UTENTI","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~","Utente\u00a7~~!IDUTENTE~~=~~IDUTENTE~~",3);
// The property count is set before the SetProp calls fill slots 1 to 3.
MDORisorsaMemo.SetNumProp(3);
MDORisorsaMemo.SetNumOtherProp(0);
DOMDProp MDP=new DOMDProp();
MDORisorsaMemo.SetProp(1,MDP);
MDP.Index=1;
MDP.ObjTag="IDMEMORESP";
MDP.Name="IDMEMORESP";
MDP.UIName="ID MEMO RESP";
MDP.GUID="C52E557C-467B-4546-97A9-51E1F81A0ED6";
MDP.Visible=true;
MDP.DataType=1;
MDP.MaxLength=10;
MDP.vScale=0;
MDP.DBCode="ID_MEMO_RESP";
MDP.PK=true;
MDP.Nullable=false;
MDP.Counter=true;

MDP=new DOMDProp();
MDORisorsaMemo.SetProp(2,MDP);
MDP.Index=2;
MDP.ObjTag="IDPROMEMORIA";
MDP.Name="IDPROMEMORIA";
MDP.UIName="ID PROMEMORIA";
MDP.GUID="79CE0EFB-FDE0-44AC-A4B4-8FF5C3A53282";
MDP.Visible=true;
MDP.DataType=1;
MDP.MaxLength=10;
MDP.vScale=0;
// Links IDPROMEMORIA to the Promemoria document by mapping that document's key index onto this
// document's property index.
DOMDLinkedDoc DOC=new DOMDLinkedDoc("Promemoria",1);
MDP.LinkedDoc=DOC;
DOC.SetName("FK_MEMO_RESPONSIBLE_DIS_PROMEMORIA");
DOC.SetLinkedProp(0,Promemoria.PROMEMORIA_IDPROMEMORIA,RISORSAMEMO_IDPROMEMORIA);
MDP.DBCode="ID_PROMEMORIA";
MDP.FK=true;
MDP.Nullable=false;

MDP=new DOMDProp();
MDORisorsaMemo.SetProp(3,MDP);
MDP.Index=3;
MDP.ObjTag="IDUTENTE";
MDP.Name="IDUTENTE";
MDP.UIName="Id Utente";
MDP.GUID="5953A437-0DBB-472A-A111-098AA83FA4CC";
MDP.Visible=true;
MDP.DataType=1;
MDP.MaxLength=10;
MDP.vScale=0;
DOC=new DOMDLinkedDoc("Utente",1);
MDP.LinkedDoc=DOC;
DOC.SetName("FK_MEMO_RESPONSIBLE_NGT_UTENTI");
DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,RISORSAMEMO_IDUTENTE);
MDP.DBCode="ID_UTENTE";
MDP.FK=true;
MDP.Nullable=false;

MDORisorsaMemo.SetNumColl(0);
return MDORisorsaMemo;
}

public DOMDObj GetMD()
{
DOMDObj md=GetDOMD_RisorsaMemo();
// Metadata initialization runs on every call with the current entry point, but the returned object
// is the shared static one.
IOTConnector.InitMetadata(GetMainFrm(),md);
return md;
}

public DOMDObj GetMD(String ClassName)
{
try{
	// Lookup failures are logged to standard error and reported as null.
	return MyMDOInit.GetMetaData(ClassName);
	}
catch(Exception e)
	{
	System.err.println("[RisorsaMemo.GetMD] Exception while computing MetaData: "+e);
	return null;
	}
}

public IDDocument CreateDocument(String ClassName)
{
try
	{
	IDDocument d=MyMDOInit.CreateDocument(ClassName);
	// The entry point's factory is tried only when the local initializer yields nothing; if both
	// yield null, the exception raised by the next line is caught and null is returned.
	if (d==null && MainFrm!=null)
		d=MainFrm.CreateDocument(ClassName);
	d.SetMainFrm(MainFrm,IMDB);
	return d;
	}
catch(Exception e)
	{
	System.err.println("[RisorsaMemo.CreateDocument] Exception while creating document: "+e);
	return null;
	}
}

public void InitDefaults()
{
super.InitDefaults();
}

public void Init() throws Exception
{
// Defaults are applied before MDOInit.Init so that initialization sees them.
InitDefaults();
MDOInit.Init(this);
}

public void SetPropByIndex(int Idx,IDVariant NewValue)
{
// Indexes not handled here are passed to the superclass.
if (Idx==RISORSAMEMO_IDMEMORESP)
	{
	setIDMEMORESP(NewValue);
	return;
	}
if (Idx==RISORSAMEMO_IDPROMEMORIA)
	{
	setIDPROMEMORIA(NewValue);
	return;
	}
if (Idx==RISORSAMEMO_IDUTENTE)
	{
	setIDUTENTE(NewValue);
	return;
	}
super.SetPropByIndex(Idx,NewValue);
}

public Object GetOtherPropByIndex(int Idx)
{
return super.GetOtherPropByIndex(Idx);
}

public void SetOtherPropByIndex(int Idx,Object NewValue)
{
super.SetOtherPropByIndex(Idx,NewValue);
}

public IDCollection GetCollByIndex(int Idx)	
{
return super.GetCollByIndex(Idx);
}
public void GetMasterQuery(String SqlText[],IDVariant MasterTableAlias,LinkedList ColAssignment)
{
}

public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
{
String SqlText[]=new String[6];
if (SqlText[0]==null) {super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);return;}
StringBuffer SQL=new StringBuffer();
for (int i=0;i<6;i++)
	if (SqlText[i]!=null)
		{
		SQL.append(SqlText[i]);
		if (i==2)
			{
			IDVariant AddWC=new IDVariant();
			DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
			if (AddWC.stringValue().length()>0)
				{
				if (SqlText[i].length()==0)
					SQL.append(" where ");
				else
					SQL.append(" and ");
				SQL.append(AddWC);
				}
			}
		}
SQLStmt.set(new IDVariant(SQL.toString()));
}

public void InternalValidate(int Reason,IDVariant bError)
{
MDOInit.InternalValidate(this,Reason,bError);
}

public String GetDBExpr(int PropIdx)
{
// Every property index gets an empty expression.
return "";
}


public static RisorsaMemo CreateRisorsaMemo()
{
return CreateRisorsaMemo(null,null);
}

public static RisorsaMemo CreateRisorsaMemo(Object mainfrm,Object imdb)
{
return CreateRisorsaMemo(mainfrm,imdb,null);
}

public static RisorsaMemo CreateRisorsaMemo(Object mainfrm,Object imdb,Object mainfrmCF)
{
RisorsaMemo newobj=null;
// With no registered class name, the document is built directly and wired through the constructor.
if (ClassName==null)
		newobj=new RisorsaMemo((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
else
	{
	// mainfrmCF is used only when mainfrm is null; if both are null the result is null.
	if (mainfrm==null)
		mainfrm=mainfrmCF;
    if (mainfrm!=null)
        {
    	IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
    	// A name such as "Comp.Sub.RisorsaMemo" splits at the last dot into namespace "Comp.Sub"
    	// and class "RisorsaMemo"; a name without a dot goes straight to the application.
    	if (ClassName.lastIndexOf('.')==-1)
    		newobj=(RisorsaMemo)app.CreateDocument(ClassName);
		else
		    {
			String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
			WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
			if (  cmp!=null )
			    newobj=(RisorsaMemo)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
			else
				{
				// A missing component is recorded as a message with the class name as a parameter,
				// and null is returned.
				app.getDTTObj().AddMsg(1,"",191,"CreateRisorsaMemo","Can't find component "+CompNameSpace+" while handling RisorsaMemo class factory"); 
				app.getDTTObj().AddParameter("","","ClassName",ClassName);
				}
			}
        }
	}    	
return newobj;
}

public synchronized static void SetClassName(String cn)
{
ClassName=cn;
}

public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
{
DOMDObj MD=GetDOMD_RisorsaMemo();
// PropIdx is 1-based; the change alters the shared metadata, so it affects every instance.
DOMDProp MPR=MD.GetProp(PropIdx.intValue());
synchronized(MPR) {
	MPR.Concept=Concept.stringValue();
	}
}

public WebForm Show(int OpenAs)
{
DOMDObj MD=GetMD();
IDVariant ClassName=new IDVariant(MD.FormName);
// OnShow may replace the form name; an empty result opens no form and returns null.
OnShow(ClassName);
if (ClassName.stringValue().length()>0)
	return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
else
    return null;
}

public static boolean IsMyInstance(Object obj)
{
return (obj instanceof RisorsaMemo);
}

public static String GetClassName(boolean FullName)
{
// The short form removes the package name and its dot, so "ValleRio.RisorsaMemo" becomes
// "RisorsaMemo" when ClassWithPackage is true.
return (FullName ? RisorsaMemo.class.getName()
                 : (com.progamma.is.Glb.ClassWithPackage(RisorsaMemo.class) ? RisorsaMemo.class.getName().substring(RisorsaMemo.class.getPackage().getName().length()+1) : RisorsaMemo.class.getName()));
}

public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,com.progamma.IDCachedRowSet RecordSet,IDVariant Error)
{
// Only DocHelper is checked for null; MainFrm must already be set by SetMainFrm.
if ( MainFrm.DocHelper !=null)
	MainFrm.DocHelper.AfterSQLQuery(this,SQLQuery,Type,RecordSet,Error);
}

public void OnGetNamedPropertyDefinition(IDVariant PropertyName,DOMDProp PropertyDefinition)
{
if ( MainFrm.DocHelper !=null)
	MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName,PropertyDefinition);
}

}

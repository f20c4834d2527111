/*
 * Represents one row of the PRG_DOCUMENTI table as a document with four properties, keyed by
 * project and document ids plus an optional revision id and a note. Its metadata is built once
 * into a shared static object that every instance reads through GetMD. An instance is bound to an
 * entry point and an in-memory database by SetMainFrm, and most accessors then delegate to that
 * entry point, returning null while unbound. Static factories build either this class or a
 * substitute class named through SetClassName.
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

public class PRGDOCUMENTI extends IDDocument
{
	/**
	 * Entry point that supplies the doc helper, modified list, schema cache and database objects;
	 * it is set once and never replaced afterwards.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Shared by all instances: when non-null, the factory creates documents of this class name
	 * instead of constructing PRGDOCUMENTI directly.
	 */
	private static String ClassName = null;

	/**
	 * One-based property indexes, matching the slots passed to SetProp and the cases handled in
	 * SetPropByIndex.
	 */
	public static int PRGDOCUMENTI_IDPROGETTO=1;
	public static int PRGDOCUMENTI_IDDOCUMENTO=2;
	public static int PRGDOCUMENTI_NOTE=3;
	public static int PRGDOCUMENTI_IDREVISIONE=4;

	/**
	 * Sizes the property value array allocated in SetMainFrm: MAX_VARS + BASE_VARS gives 4 slots.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public IDVariant getIDPROGETTO(){return GetPropDirect(PRGDOCUMENTI_IDPROGETTO);}
	public void setIDPROGETTO(IDVariant NewValue){ChangePropDirect(PRGDOCUMENTI_IDPROGETTO,NewValue,false);}
	public IDVariant getIDDOCUMENTO(){return GetPropDirect(PRGDOCUMENTI_IDDOCUMENTO);}
	public void setIDDOCUMENTO(IDVariant NewValue){ChangePropDirect(PRGDOCUMENTI_IDDOCUMENTO,NewValue,false);}
	public IDVariant getNOTE(){return GetPropDirect(PRGDOCUMENTI_NOTE);}
	public void setNOTE(IDVariant NewValue){ChangePropDirect(PRGDOCUMENTI_NOTE,NewValue,false);}
	public IDVariant getIDREVISIONE(){return GetPropDirect(PRGDOCUMENTI_IDREVISIONE);}
	public void setIDREVISIONE(IDVariant NewValue){ChangePropDirect(PRGDOCUMENTI_IDREVISIONE,NewValue,false);}

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public PRGDOCUMENTI()
	{
	}

	public PRGDOCUMENTI(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null) SetMainFrm(w, imdb);
	}

 	public void SetMainFrm(Object mainfrm, Object imdb)
 	{
 		// A new database replaces the current one only when it is larger; for example, a current
 		// DBSize of 10 is replaced by one of 12 but kept against one of 10 or 8.
 		boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());
		if (MainFrm==null || IMDBChanged)
		{
			// MainFrm is assigned only on the first binding, so a later call with a larger
			// database changes IMDB but keeps the original entry point.
			if (MainFrm==null) MainFrm=(MyWebEntryPoint)mainfrm;
			IMDB=(IMDBObj) imdb;
			// The value array and its initialization happen once per instance, so rebinding to a
			// larger database keeps the property values already set.
			if (aVars==null) 
			{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD = GetMD();
				
			// Collections are indexed from 1 to GetNumColl, and each is pointed at the same entry
			// point and database as this document.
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

 	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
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

	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// If MainFrm or its QualibusObject is null, the resulting exception is caught and the
			// base class supplies the connection instead.
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	// cache metadefinition
	private static DOMDObj MDOPRGDOCUMENTI = null;

	/**
	 * Synchronized so that concurrent first calls build the metadata only once; every later call
	 * returns the cached object.
	 */
	public static synchronized DOMDObj GetDOMD_PRGDOCUMENTI()
	{
		if (MDOPRGDOCUMENTI != null) return MDOPRGDOCUMENTI;

		MDOPRGDOCUMENTI = new DOMDObj();
		MDOPRGDOCUMENTI.ObjTag = "PRGDOCUMENTI";
		MDOPRGDOCUMENTI.ObjGUID = "AC5BD302-94F5-43C2-BC8F-705201EE8919";
		MDOPRGDOCUMENTI.UIName = "PRG DOCUMENTI";
		MDOPRGDOCUMENTI.Services = 0;
		MDOPRGDOCUMENTI.BaseProps = 0;
		MDOPRGDOCUMENTI.BaseOtherProps = 0;
		MDOPRGDOCUMENTI.BaseColls = 0;
		MDOPRGDOCUMENTI.DBCode = "PRG_DOCUMENTI";
		MDOPRGDOCUMENTI.DBSchema = "QduezeronetDev..";
		MDOPRGDOCUMENTI.SequenceCode = "PRG_DOCUMENTI_$F";
		MDOPRGDOCUMENTI.DBType = 256;

		// queries: primary key check (1) and foreign key checks (3)
		MDOPRGDOCUMENTI.AddQuery("BFC10FDF-B565-421A-A0D3-8A229E361A95","PRGDOCUMENTI_PK","select 1 from PRG_DOCUMENTI where ID_PROGETTO=~~IDPROGETTO~~ and ID_DOCUMENTO=~~IDDOCUMENTO~~","~~!IDPROGETTO~~=~~IDPROGETTO~~, ~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~",1);
		MDOPRGDOCUMENTI.AddQuery("00BA21DD-FB80-4479-ABDB-277B79624084","PRGDOCUMENTI_FK_PRG_DOCUMENTI01","select 1 from PRG_PROGETTI where ID_PROGETTO=~~IDPROGETTO~~","Progetto\u00A7~~!IDPROGETTO~~=~~IDPROGETTO~~",3);
		MDOPRGDOCUMENTI.AddQuery("1091E52B-0BA0-4C09-AE60-445C83374C38","PRGDOCUMENTI_FK_PRG_DOCUMENTI02","select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~","Doc Documento\u00A7~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~",3);
		MDOPRGDOCUMENTI.AddQuery("EE08084C-C991-4FD1-AB34-33A256E982EA","PRGDOCUMENTI_FK_PRG_DOCUMENTI_DOC_REVISIONI","select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~","DOC REVISIONI\u00A7~~!IDREVISIONE~~=~~IDREVISIONE~~",3);

		// properties
		MDOPRGDOCUMENTI.SetNumProp(4);

		// other properties
		MDOPRGDOCUMENTI.SetNumOtherProp(0);

		//MDOIDPROGETTO
		DOMDProp MDP = new DOMDProp();
		MDOPRGDOCUMENTI.SetProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDPROGETTO";
		MDP.Name = "IDPROGETTO";
		MDP.UIName = "ID PROGETTO";
		MDP.GUID = "1A1D0AD9-B676-4618-9D49-F4094173BBA9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links IDPROGETTO to the Progetto document; SetLinkedProp pairs Progetto's IDPROGETTO
		// index with this document's IDPROGETTO index at link position 0.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("Progetto",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_DOCUMENTI01");
		DOC.SetLinkedProp(0,Progetto.PROGETTO_IDPROGETTO,PRGDOCUMENTI_IDPROGETTO);
		MDP.DBCode = "ID_PROGETTO";
		// IDPROGETTO and IDDOCUMENTO together form the non-nullable primary key checked by the
		// PRGDOCUMENTI_PK query.
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		//MDOIDDOCUMENTO
		MDP = new DOMDProp();
		MDOPRGDOCUMENTI.SetProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDDOCUMENTO";
		MDP.Name = "IDDOCUMENTO";
		MDP.UIName = "ID DOCUMENTO";
		MDP.GUID = "EE683929-5AD2-4C6B-84C1-051878D8DAC9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("DocDocumento",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_DOCUMENTI02");
		DOC.SetLinkedProp(0,DocDocumento.DOCDOCUMENTO_IDDOCUMENTO,PRGDOCUMENTI_IDDOCUMENTO);
		MDP.DBCode = "ID_DOCUMENTO";
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		//MDONOTE
		MDP = new DOMDProp();
		MDOPRGDOCUMENTI.SetProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "952FB168-A7BB-4B46-A405-2D2A35B64746";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		// NOTE has no linked document and sets neither PK nor FK.
		MDP.DBCode = "NOTE";

		//MDOIDREVISIONE
		MDP = new DOMDProp();
		MDOPRGDOCUMENTI.SetProp(4,MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDREVISIONE";
		MDP.Name = "IDREVISIONE";
		MDP.UIName = "ID REVISIONE";
		MDP.GUID = "F4A443E2-0A4F-4455-B374-A95FBE9975A6";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("DocRevisione",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PRG_DOCUMENTI_DOC_REVISIONI");
		DOC.SetLinkedProp(0,DocRevisione.DOCREVISIONE_IDREVISIONE,PRGDOCUMENTI_IDREVISIONE);
		MDP.DBCode = "ID_REVISIONE";
		// IDREVISIONE is a foreign key but not part of the primary key, and unlike the key columns
		// it leaves Nullable unset.
		MDP.FK = true;

		// collections
		MDOPRGDOCUMENTI.SetNumColl(0);

		return MDOPRGDOCUMENTI;
	}

	public DOMDObj GetMD()
	{
		// Every call passes the shared cached metadata to IOTConnector.InitMetadata together with
		// this instance's entry point, so changes made there affect all instances.
		DOMDObj md = GetDOMD_PRGDOCUMENTI();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Any exception is written to standard error and turned into a null result.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[PRGDOCUMENTI.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// The local initializer is tried first and the entry point second; if both give null,
			// the call on d throws, the exception is caught and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[PRGDOCUMENTI.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init runs on this document.
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indexes other than the four declared properties fall through to the base class.
		if (Idx==PRGDOCUMENTI_IDPROGETTO) setIDPROGETTO(NewValue);
		else if (Idx==PRGDOCUMENTI_IDDOCUMENTO) setIDDOCUMENTO(NewValue);
		else if (Idx==PRGDOCUMENTI_NOTE) setNOTE(NewValue);
		else if (Idx==PRGDOCUMENTI_IDREVISIONE) setIDREVISIONE(NewValue);
		else  super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		
		if (SqlText[0]==null) {super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc); return;};
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++)
		{
			if (SqlText[i]!=null)
			{
				SQL.append(SqlText[i]);
				if (i==2)
				{
        			IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length()>0)
					{
						//There is additional info we need to put betweeen 2 and 3 chunks
						if (SqlText[i].length()==0) SQL.append(" where ");
						else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this,Reason,bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static PRGDOCUMENTI CreatePRGDOCUMENTI()
	{
		return CreatePRGDOCUMENTI(null,null);
	}

	public static PRGDOCUMENTI CreatePRGDOCUMENTI(Object mainfrm, Object imdb)
	{
		return CreatePRGDOCUMENTI(mainfrm,imdb,null);
	}

	public static PRGDOCUMENTI CreatePRGDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		PRGDOCUMENTI newobj = null;
		// Without a registered class name the document is built directly, and it is bound only
		// when mainfrm is non-null.
		if (ClassName == null)
		{
			newobj=new PRGDOCUMENTI((MyWebEntryPoint) mainfrm,(IMDBObj)imdb);
		}
		else
		{
			// With a class name, mainfrmCF is used when mainfrm is null; if both are null the
			// factory returns null.
			if (mainfrm==null) mainfrm=mainfrmCF;
			if (mainfrm!=null)
			{
				IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.')==-1) newobj=(PRGDOCUMENTI)app.CreateDocument(ClassName);
				else
				{
					// A dotted name such as "Comp.MyDoc" is split at its last dot into the
					// component namespace "Comp" and the class "MyDoc".
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null) newobj=(PRGDOCUMENTI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// When the component is missing, an error message and the class name are
						// logged and the factory returns null.
						app.getDTTObj().AddMsg(1,"",191,"CreatePRGDOCUMENTI",
											 "Can't find component "+ CompNameSpace + " while handling PRGDOCUMENTI class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}

		return newobj;
	}

	/**
	 * Applies to every later factory call from any instance, since ClassName is static.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName=cn;
	}

	/**
	 * Writes the concept into the shared metadata, so every instance sees the change; the lock on
	 * the property guards that write.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_PRGDOCUMENTI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());

		synchronized (MPR)
		{
			MPR.Concept=Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		
		// OnShow may replace the form name; an empty result means no form is opened and null is
		// returned.
		IDVariant ClassName=new IDVariant(MD.FormName);
		OnShow(ClassName);
		
		if (ClassName.stringValue().length()>0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof PRGDOCUMENTI;
	}

	public static String GetClassName(boolean FullName)
	{
		// FullName gives "ValleRio.PRGDOCUMENTI"; otherwise, when Glb.ClassWithPackage is true,
		// the package prefix plus its dot is removed, leaving "PRGDOCUMENTI".
		return FullName ? PRGDOCUMENTI.class.getName() :
			   Glb.ClassWithPackage(PRGDOCUMENTI.class) ? PRGDOCUMENTI.class.getName().substring((PRGDOCUMENTI.class.getPackage().getName().length())+1) :
			   PRGDOCUMENTI.class.getName();
	}
	
	/**
	 * Forwards query results to the entry point's doc helper when one is set, passing this
	 * document as the source.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	
	/**
	 * Lets the doc helper fill in or change the definition of a named property, again passing this
	 * document along.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);	
	}
}

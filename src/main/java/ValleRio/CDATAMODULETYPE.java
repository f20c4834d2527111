/*
 * Defines a data document for a four-column table whose integer properties sit in a variant array,
 * read and written by 1-based index. Column, key, foreign-key and lookup-query metadata is built
 * once into a shared static object. SetMainFrm links an instance to a web entry point and an
 * in-memory database, and allocates the property storage on the first call. Instances come from
 * the static factory methods, which either construct this class directly or, once SetClassName has
 * named a replacement, ask the application or a component to build that class.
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

import java.util.HashMap;
import java.util.LinkedList;

public class CDATAMODULETYPE extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	private static String ClassName=null;
	/**
	 * These 1-based indices match the slots given to SetProp in the metadata and the branches of
	 * SetPropByIndex, so all three must change together.
	 */
	public static int CDATMODUTYPE_IDCDATATYPE = 1,
		CDATMODUTYPE_IDCDATASEC = 2,
		CDATMODUTYPE_IDTIPO = 3,
		CDATMODUTYPE_IDPARETEMREM = 4;
	/* Own properties */
	public static int MAX_VARS = 4;
	/**
	 * MAX_VARS plus BASE_VARS gives the length of aVars, four slots here, one per own property.
	 */
	public static int BASE_VARS = 0;
	/* Own collections */
	public static int BASE_COLLS = 0;
	/* Own properties */

	public IDVariant getIDCDATATYPE() { return GetPropDirect(CDATMODUTYPE_IDCDATATYPE); }
	/**
	 * Each setter writes through ChangePropDirect at the same index its getter reads with
	 * GetPropDirect.
	 */
	public void setIDCDATATYPE(IDVariant NewValue) { ChangePropDirect(CDATMODUTYPE_IDCDATATYPE, NewValue, false); }
	public IDVariant getIDCDATASEC() { return GetPropDirect(CDATMODUTYPE_IDCDATASEC); }
	public void setIDCDATASEC(IDVariant NewValue) { ChangePropDirect(CDATMODUTYPE_IDCDATASEC, NewValue, false); }
	public IDVariant getIDTIPO() { return GetPropDirect(CDATMODUTYPE_IDTIPO); }
	public void setIDTIPO(IDVariant NewValue) { ChangePropDirect(CDATMODUTYPE_IDTIPO, NewValue, false); }
	public IDVariant getIDPARETEMREM() { return GetPropDirect(CDATMODUTYPE_IDPARETEMREM); }
	public void setIDPARETEMREM(IDVariant NewValue) { ChangePropDirect(CDATMODUTYPE_IDPARETEMREM, NewValue, false); }

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public CDATAMODULETYPE() {
	}

	public CDATAMODULETYPE(MyWebEntryPoint w, IMDBObj IMDB) {
		if (w!=null) SetMainFrm(w, IMDB);
	}

	public void SetMainFrm(Object mainfrm, Object IMDB) {
		// True only when a non-null IMDB is passed and either none is stored or the new one
		// reports a larger DBSize. For example, a stored size of 3 and a new size of 5 gives true,
		// while a new size of 2 gives false, so a call after MainFrm is set changes nothing.
		boolean IMDBChanged = ((IMDB != null) && ((this.IMDB == null) || (((IMDBObj)IMDB).DBSize() > this.IMDB.DBSize())));

		if ((MainFrm == null) || IMDBChanged) {
			// MainFrm is assigned only on the first attach, so a later call that passes a
			// different frame keeps the first one.
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;

			this.IMDB = (IMDBObj) IMDB;

			// Storage is allocated and initialized only once, so re-attaching with a larger IMDB
			// keeps the current property values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			// Passes the frame and IMDB to each collection the metadata reports; this class
			// declares none, so the loop runs zero times unless the count changes.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(IMDB);
			}

			// The base class is told last, after the local fields are already set.
			super.SetMainFrm(mainfrm, IMDB);
		}
	}

	public Object GetMainFrm() { return MainFrm; }
	public IDDocHelper GetDocHelper() { if (MainFrm != null) return MainFrm.DocHelper; else return null; }
	public Object GetIMDB() { return IMDB; }
	public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
	public LinkedList GetModifiedList() { if (MainFrm!=null) return MainFrm.DOModifiedList; else return null; }
	public HashMap GetSchemaCache() { if (MainFrm!=null) return MainFrm.SchemaCache; else return null; }
	/**
	 * Open chooses between DBO() and GetDB(). Any exception, including the one thrown when MainFrm
	 * is null, falls back to the base implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return (Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB());
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	private static DOMDObj MDOCDATAMODULETYPE;
	/**
	 * Builds the metadata on the first call and caches it, under the class lock. Every instance
	 * shares the returned object, so later edits such as SetPropertyConcept reach all of them.
	 */
	public static synchronized DOMDObj GetDOMD_CDATAMODULETYPE() {
		if (MDOCDATAMODULETYPE != null)
			return MDOCDATAMODULETYPE;

		MDOCDATAMODULETYPE = new DOMDObj();
		MDOCDATAMODULETYPE.ObjTag="CDATAMODULETYPE";
		MDOCDATAMODULETYPE.ObjGUID="D46ED0DD-4EB7-4822-85B8-F199C62B46D9";
		MDOCDATAMODULETYPE.UIName="CDATA MODULE TYPE";
		MDOCDATAMODULETYPE.Services=0;
		MDOCDATAMODULETYPE.BaseProps=0;
		MDOCDATAMODULETYPE.BaseOtherProps=0;
		MDOCDATAMODULETYPE.BaseColls=0;
		MDOCDATAMODULETYPE.DBCode="CDATA_MODULE_TYPE";
		MDOCDATAMODULETYPE.DBSchema="QduezeronetDev..";
		MDOCDATAMODULETYPE.SequenceCode="CDATA_MODULE_TYPE_ID_CDATA_TYPE";
		MDOCDATAMODULETYPE.DBType=256;
		// Each query's ~~NAME~~ placeholders name property tags. The first checks that a
		// primary-key row exists, and the second checks that the referenced section row exists.
		MDOCDATAMODULETYPE.AddQuery("40634DB8-B2AB-4E1B-BD48-851B1C367FE7","CDATAMODULETYPE_PK","select 1 from CDATA_MODULE_TYPE where ID_CDATA_TYPE=~~IDCDATATYPE~~","~~!IDCDATATYPE~~=~~IDCDATATYPE~~",1);
		MDOCDATAMODULETYPE.AddQuery("CD5AB0A5-35E3-4D70-A8DC-DD19DD9EBF54","CDATAMODULETYPE_FK_CDATA_MODULE_TYPE_ID_CDATA_SEC","select 1 from CDATA_SECTIONS where ID_CDATA_SEC=~~IDCDATASEC~~","Cdata Section§~~!IDCDATASEC~~=~~IDCDATASEC~~",3);

		// The property count is set before SetProp fills slots 1 to 4.
		MDOCDATAMODULETYPE.SetNumProp(4);
		MDOCDATAMODULETYPE.SetNumOtherProp(0);
		DOMDProp MDP;
		DOMDLinkedDoc DOC;
		MDP = new DOMDProp();
		MDOCDATAMODULETYPE.SetProp(1,MDP);
		MDP.Index=1;
		MDP.ObjTag="IDCDATATYPE";
		MDP.Name="IDCDATATYPE";
		MDP.UIName="ID CDATA TYPE";
		MDP.GUID="0897665B-482E-40F5-A1E4-DAC55FD1C710";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_CDATA_TYPE";
		// Property 1 is a non-null counter primary key, which goes with the SequenceCode assigned
		// above.
		MDP.PK=true;
		MDP.Nullable=false;
		MDP.Counter=true;

		MDP = new DOMDProp();
		MDOCDATAMODULETYPE.SetProp(2,MDP);
		MDP.Index=2;
		MDP.ObjTag="IDCDATASEC";
		MDP.Name="IDCDATASEC";
		MDP.UIName="ID CDATA SEC";
		MDP.GUID="2CC8AFB3-5C1C-4F9C-A43F-B64EE711E7E4";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		DOC = new DOMDLinkedDoc("CdataSection",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_MODULE_TYPE_ID_CDATA_SEC");
		// Pairs CdataSection's IDCDATASEC property with this document's index 2 at link position
		// 0.
		DOC.SetLinkedProp(0,CdataSection.CDATASECTION_IDCDATASEC,CDATMODUTYPE_IDCDATASEC);
		MDP.DBCode="ID_CDATA_SEC";
		MDP.FK=true;
		MDP.Nullable=false;

		MDP = new DOMDProp();
		MDOCDATAMODULETYPE.SetProp(3,MDP);
		MDP.Index=3;
		MDP.ObjTag="IDTIPO";
		MDP.Name="IDTIPO";
		MDP.UIName="ID TIPO";
		MDP.GUID="0E7DB073-7DC2-4A08-8BE6-498950C43CCB";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TIPO";
		MDP.Nullable=false;

		MDP = new DOMDProp();
		MDOCDATAMODULETYPE.SetProp(4,MDP);
		MDP.Index=4;
		MDP.ObjTag="IDPARETEMREM";
		MDP.Name="IDPARENTTEMPLATEREMOTE";
		MDP.UIName="ID PARENT TEMPLATE REMOTE";
		MDP.GUID="B3358566-D9B5-4FF5-B464-A1D5F767969F";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// Unlike the other three properties, this one leaves Nullable at its default.
		MDP.DBCode="ID_PARENT_TEMPLATE_REMOTE";

		MDOCDATAMODULETYPE.SetNumColl(0);
		return MDOCDATAMODULETYPE;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_CDATAMODULETYPE();
		// Each call passes the current frame to IOTConnector.InitMetadata on the shared metadata
		// object.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Looks the metadata up by class name through MyMDOInit, and on any exception logs to standard
	 * error and returns null.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[CDATAMODULETYPE.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// MyMDOInit is tried first and the frame second. The result is attached to this
			// document's frame and IMDB.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[CDATAMODULETYPE.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
		
	}

	/**
	 * An index outside 1 to 4 is passed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == CDATMODUTYPE_IDCDATATYPE) {
			setIDCDATATYPE(NewValue);
		}
		else if (Idx == CDATMODUTYPE_IDCDATASEC) {
			setIDCDATASEC(NewValue);
		}
		else if (Idx == CDATMODUTYPE_IDTIPO) {
			setIDTIPO(NewValue);
		}
		else if (Idx == CDATMODUTYPE_IDPARETEMREM) {
			setIDPARETEMREM(NewValue);
		}
		else super.SetPropByIndex(Idx, NewValue);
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

	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[6];
		if (SqlText[0]==null) { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return; }

		StringBuffer SQL = new StringBuffer();
		for (int i=0;i<6;i++) {
			if (SqlText[i]==null)
				continue;

			SQL.append(SqlText[i]);

			if (i == 2) {
				IDVariant AddWC = new IDVariant();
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

		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	/**
	 * Validation is handed to MDOInit, which reports failure through bError.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);

	}

	/**
	 * Returns an empty string for every property index.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static CDATAMODULETYPE CreateCDATAMODULETYPE() { return CreateCDATAMODULETYPE(null, null); }
	public static CDATAMODULETYPE CreateCDATAMODULETYPE(Object mainfrm, Object IMDB) { return CreateCDATAMODULETYPE(mainfrm, IMDB, null); }
	/**
	 * With no ClassName set, the document is built directly. Otherwise a dotted name is split at
	 * its last dot, so "Pkg.Sub.Doc" asks component "Pkg.Sub" for "Doc", and an undotted name goes
	 * to the application. The result is null when no frame is available, or when the component is
	 * not found, which logs a message.
	 */
	public static CDATAMODULETYPE CreateCDATAMODULETYPE(Object mainfrm, Object SDB, Object mainfrmCF) {

		CDATAMODULETYPE newobj = null;

		if (ClassName==null) newobj = new CDATAMODULETYPE((MyWebEntryPoint)mainfrm, (IMDBObj)SDB);
		else {
			// mainfrmCF is used only when mainfrm is null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				com.progamma.IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.')==-1) newobj = (CDATAMODULETYPE)app.CreateDocument(ClassName);
				else {
					 String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
						WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
						if (cmp != null) newobj = (CDATAMODULETYPE)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
							app.getDTTObj().AddMsg(1, "", 191, "CreateCDATAMODULETYPE", "Can't find component "+CompNameSpace+" while handling CDATAMODULETYPE class factory");
							app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
						}
				}
			}
		}
		return newobj;
	}

	/**
	 * Synchronized so that every later factory call in any thread sees the new name.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}


	/**
	 * PropIdx is 1-based. The change goes to the shared metadata while holding a lock on that
	 * property's object.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_CDATAMODULETYPE();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept=Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name. If the name ends up empty, no form opens and null is
	 * returned.
	 */
	public com.progamma.is.WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		OnShow(ClassName);
		if (ClassName.stringValue().length()>0)
			return com.progamma.is.WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);

		return null;
	}

	public static boolean IsMyInstance(Object obj) { return (obj instanceof CDATAMODULETYPE); }

	/**
	 * When FullName is false and Glb.ClassWithPackage is true, the package prefix is cut, so
	 * "ValleRio.CDATAMODULETYPE" becomes "CDATAMODULETYPE".
	 */
	public static String GetClassName(boolean FullName) {
		return (FullName ? CDATAMODULETYPE.class.getName() : (Glb.ClassWithPackage(CDATAMODULETYPE.class)? CDATAMODULETYPE.class.getName().substring(CDATAMODULETYPE.class.getPackage().getName().length() + 1) : CDATAMODULETYPE.class.getName()));
	}

	/**
	 * Forwards to DocHelper only when one is set.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) { if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error); }
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) { if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition); }
}

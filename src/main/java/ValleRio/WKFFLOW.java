/*
 * Represents one row of the WKF_FLOW table as a document with thirteen IDVariant properties, each
 * addressed by a 1-based index and read or written through the base class's GetPropDirect and
 * ChangePropDirect. GetDOMD_WKFFLOW builds the metadata once, under a lock, into a static DOMDObj
 * that every instance shares. That metadata holds the columns, the key, the linked documents and
 * the lookup queries, and GetMD hands it out after IOTConnector.InitMetadata. An instance must be
 * bound to a MyWebEntryPoint and an IMDBObj, through the constructor or SetMainFrm, before it can
 * reach the database, the doc helper or forms. The first binding allocates the property array and
 * runs MyMDOInit.Initialize, and the CreateWKFFLOW factory can substitute a class registered with
 * SetClassName.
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

public class WKFFLOW extends IDDocument {
	//*** Private internal variables
	private MyWebEntryPoint MainFrm;
	/**
	 * The in-memory database last bound; SetMainFrm replaces it only when the incoming one is
	 * non-null and either none is held or it reports a larger DBSize.
	 */
	private IMDBObj IMDB;

	/**
	 * When non-null, CreateWKFFLOW builds instances through the application's or a component's
	 * CreateDocument instead of the constructor, so a registered class can stand in for this one.
	 */
	private static String ClassName = null;
	//*** Object property indexes
	public static int WKFFLOW_IDFLOW = 1;
	/**
	 * The indexes run from 1 to 13 and must agree with the SetProp slots in GetDOMD_WKFFLOW, the
	 * branches of SetPropByIndex and the linked-property pairs; they are not final, so a
	 * reassignment would break that agreement.
	 */
	public static int WKFFLOW_IDTEMPLEVENT = 2;
	public static int WKFFLOW_IDEVENTO = 3;
	public static int WKFFLOW_IDSTEP = 4;
	public static int WKFFLOW_IDRESULT = 5;
	public static int WKFFLOW_IDNEXTSTEP = 6;
	public static int WKFFLOW_DELAYDAYS = 7;
	public static int WKFFLOW_IDGRAVITA = 8;
	public static int WKFFLOW_SEQUENCE = 9;
	public static int WKFFLOW_ISSTART = 10;
	public static int WKFFLOW_ISSTOP = 11;
	public static int WKFFLOW_ISDATEEDITAB = 12;
	public static int WKFFLOW_DATECALCTYPE = 13;
	//*** Fine dichiarazioni property

	public static int MAX_VARS = 13;
	/**
	 * Added to MAX_VARS when SetMainFrm sizes aVars; with 13 and 0 the array gets 13 entries.
	 */
	public static int BASE_VARS = 0;  // extra locals from base doc
	public static int BASE_COLLS = 0;  // extra arrays from base doc

	// Shared metadata, built once by GetDOMD_WKFFLOW
	private static DOMDObj MDOWKFFLOW;

	//******************************************************************************************
	//* Properties for IDFLOW
	//******************************************************************************************
	public IDVariant getIDFLOW() {
		// Every getter and setter below goes to the base storage by the matching index constant,
		// and every setter passes false as the third ChangePropDirect argument.
		return GetPropDirect(WKFFLOW_IDFLOW);
	}

	public void setIDFLOW(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDFLOW, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDTEMPLATEEVENTO
	//*****************************************************************************************
	public IDVariant getIDTEMPLEVENT() {
		return GetPropDirect(WKFFLOW_IDTEMPLEVENT);
	}

	public void setIDTEMPLEVENT(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDTEMPLEVENT, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDEVENTO
	//*****************************************************************************************
	public IDVariant getIDEVENTO() {
		return GetPropDirect(WKFFLOW_IDEVENTO);
	}

	public void setIDEVENTO(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDEVENTO, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDSTEP
	//*****************************************************************************************
	public IDVariant getIDSTEP() {
		return GetPropDirect(WKFFLOW_IDSTEP);
	}

	public void setIDSTEP(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDSTEP, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDRESULT
	//*****************************************************************************************
	public IDVariant getIDRESULT() {
		return GetPropDirect(WKFFLOW_IDRESULT);
	}

	public void setIDRESULT(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDRESULT, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDNEXTSTEP
	//*****************************************************************************************
	public IDVariant getIDNEXTSTEP() {
		return GetPropDirect(WKFFLOW_IDNEXTSTEP);
	}

	public void setIDNEXTSTEP(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDNEXTSTEP, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for DELAYDAYS
	//*****************************************************************************************
	public IDVariant getDELAYDAYS() {
		return GetPropDirect(WKFFLOW_DELAYDAYS);
	}

	public void setDELAYDAYS(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_DELAYDAYS, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for IDGRAVITA
	//*****************************************************************************************
	public IDVariant getIDGRAVITA() {
		return GetPropDirect(WKFFLOW_IDGRAVITA);
	}

	public void setIDGRAVITA(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_IDGRAVITA, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for SEQUENCE
	//*****************************************************************************************
	public IDVariant getSEQUENCE() {
		return GetPropDirect(WKFFLOW_SEQUENCE);
	}

	public void setSEQUENCE(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_SEQUENCE, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for ISSTART
	//*****************************************************************************************
	public IDVariant getISSTART() {
		return GetPropDirect(WKFFLOW_ISSTART);
	}

	public void setISSTART(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_ISSTART, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for ISSTOP
	//*****************************************************************************************
	public IDVariant getISSTOP() {
		return GetPropDirect(WKFFLOW_ISSTOP);
	}

	public void setISSTOP(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_ISSTOP, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for ISDATEEDITAB
	//*****************************************************************************************
	public IDVariant getISDATEEDITAB() {
		return GetPropDirect(WKFFLOW_ISDATEEDITAB);
	}

	public void setISDATEEDITAB(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_ISDATEEDITAB, NewValue, false);
	}

	//*****************************************************************************************
	//* Properties for DATECALCTYPE
	//*****************************************************************************************
	public IDVariant getDATECALCTYPE() {
		return GetPropDirect(WKFFLOW_DATECALCTYPE);
	}

	public void setDATECALCTYPE(IDVariant NewValue) {
		ChangePropDirect(WKFFLOW_DATECALCTYPE, NewValue, false);
	}


	//*************************************************************************************
	//* Public Methods
	//*************************************************************************************

	public static void ImdbInit(IMDBObj IMDB) {

	}

	/**
	 * Allocates nothing; the property array and the MyMDOInit setup happen only when SetMainFrm
	 * first runs.
	 */
	public WKFFLOW() {
	}

	public WKFFLOW(MyWebEntryPoint w, IMDBObj imdb) {
		// A null entry point skips binding entirely, so the imdb argument is then ignored as well.
		if (w != null) {
			//*** Inizializzazione proprieta' di base
			SetMainFrm(w, imdb);
		}
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Counts as changed when a non-null imdb arrives and either none is held or the new one is
		// larger: held size 5 and new size 8 rebinds, while new size 5 or 3 does not.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The entry point is captured on the first binding only; later rebinds triggered by a
			// larger IMDB update IMDB and the collections but keep the original MainFrm field.
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			// Reached with a null imdb only on the first binding, when MainFrm is still null, and
			// IMDB then becomes null.
			IMDB = (IMDBObj)imdb;
			// A null aVars marks the first binding, so MyMDOInit.Initialize runs once per
			// instance, before the collections are rebound below.
			if (aVars == null) { //*** primo giro, dim max proprieta' per estensioni
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// Fix delle classi e dell'IMDB
			DOMDObj MD = GetMD();
			for (int i=1;i<=MD.GetNumColl();i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// Base binding comes last, after the local fields and collections are set; a repeat
			// call with no IMDB change skips this whole block.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns null while unbound; AfterSQLQuery and OnGetNamedPropertyDefinition instead read
	 * MainFrm.DocHelper directly.
	 */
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
		// Only raises the entry point's refresh flag; nothing happens while unbound.
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	/**
	 * Like GetDocHelper, this and GetSchemaCache expose objects held by the entry point, so every
	 * document bound to the same MainFrm gets the same list or map; they return null while
	 * unbound.
	 */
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
	
	@Override
	public IDConnection GetDBObj(boolean Open) {
		try {
			// When Open is true, DBO() is used, and otherwise GetDB(). Any exception, including a
			// NullPointerException while MainFrm or QualibusObject is null, falls back to the base
			// class connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception E) {
			//*** ricade sulla connessione della classe base
			return super.GetDBObj(Open);
		}
	}
	
	/**
	 * Synchronized, so concurrent first callers build a single shared DOMDObj. The static field is
	 * set before its properties are filled, but no other thread can see it half-built, because the
	 * early-return read also runs under this lock.
	 */
	public static synchronized DOMDObj GetDOMD_WKFFLOW() {
		if (MDOWKFFLOW != null) {
			return MDOWKFFLOW;
		}
		DOMDObj MDO;

		MDOWKFFLOW = new DOMDObj();
		MDO = MDOWKFFLOW;
		MDO.ObjTag = "WKFFLOW";
		MDO.ObjGUID = "D89C1432-DEC3-444B-AF9C-F73438DE4749";
		MDO.UIName = "WKF FLOW";
		MDO.Services = 0;
		MDO.BaseProps = 0;
		MDO.BaseOtherProps = 0;
		MDO.BaseColls = 0;
		MDO.DBCode = "WKF_FLOW";
		MDO.DBSchema = "QduezeronetDev..";
		MDO.SequenceCode = "WKF_FLOW_$F";
		MDO.DBType = 256;
		// Each query puts a property value in a ~~NAME~~ placeholder and selects 1 from the target
		// table. The first checks the primary key and the other three check foreign keys; their
		// last argument is 1 for the key query and 3 for the others.
		MDO.AddQuery("76BB92C6-F3D9-4ECF-AB9D-4A3A5A727ADA", "WKFFLOW_PK", "select 1 from WKF_FLOW where ID_FLOW=~~IDFLOW~~", "~~!IDFLOW~~=~~IDFLOW~~", 1);
		MDO.AddQuery("9043196D-56B0-43FE-B555-C610D7EDD309", "WKFFLOW_FK_WKF_FLOW_EVA_GRAVITA_EVENTO", "select 1 from EVA_GRAVITA_EVENTO where ID_GRAVITA=~~IDGRAVITA~~", "EVA GRAVITA EVENTO§~~!IDGRAVITA~~=~~IDGRAVITA~~", 3);
		// This placeholder uses the property Name IDTEMPLATEEVENTO, not the ObjTag IDTEMPLEVENT
		// that the getters and index constants use.
		MDO.AddQuery("C2BAB31A-A971-48D7-8950-CCB102A75EE2", "WKFFLOW_FK_WKF_FLOW_EVA_TEMPL_TESTATA", "select 1 from EVA_TEMPL_TESTATA where ID_TEMPLATE_EVENTO=~~IDTEMPLATEEVENTO~~", "Modello Evento§~~!IDTEMPLATEEVENTO~~=~~IDTEMPLATEEVENTO~~", 3);
		MDO.AddQuery("74657A39-A1DB-469C-86AB-9382B445C3B6", "WKFFLOW_FK_WKF_FLOW_EVA_TESTATA_EVENTO", "select 1 from EVA_TESTATA_EVENTO where ID_EVENTO=~~IDEVENTO~~", "Evento§~~!IDEVENTO~~=~~IDEVENTO~~", 3);
		// Must equal the thirteen SetProp calls below and MAX_VARS.
		MDO.SetNumProp(13);
		MDO.SetNumOtherProp(0);
		DOMDProp MDP;

		MDP = new DOMDProp();
		// Each property is stored at its index slot and also records that Index; IDFLOW is the
		// only PK property and cannot be null.
		MDO.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDFLOW";
		MDP.Name = "IDFLOW";
		MDP.UIName = "ID FLOW";
		MDP.GUID = "EAAEEEF6-024E-40D6-B944-74BB0C849409";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_FLOW";
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDO.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDTEMPLEVENT";
		MDP.Name = "IDTEMPLATEEVENTO";
		MDP.UIName = "ID TEMPLATE EVENTO";
		MDP.GUID = "759DF447-6C73-4108-99B1-85D043C57975";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOMDLinkedDoc DOC;

		// Links to ModelloEvento; SetLinkedProp at position 0 pairs ModelloEvento's IDTEMPLEVENT
		// index with this document's IDTEMPLEVENT index.
		DOC = new DOMDLinkedDoc("ModelloEvento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_WKF_FLOW_EVA_TEMPL_TESTATA");
		DOC.SetLinkedProp(0, ModelloEvento.MODELLEVENTO_IDTEMPLEVENT, WKFFLOW_IDTEMPLEVENT);
		MDP.DBCode = "ID_TEMPLATE_EVENTO";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDO.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDEVENTO";
		MDP.Name = "IDEVENTO";
		MDP.UIName = "ID EVENTO";
		MDP.GUID = "6480DA97-6F1F-4F70-95CC-86C033EFF1C5";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;

		// Same pattern for Evento: position 0 pairs Evento's IDEVENTO index with this document's
		// index 3.
		DOC = new DOMDLinkedDoc("Evento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_WKF_FLOW_EVA_TESTATA_EVENTO");
		DOC.SetLinkedProp(0, Evento.EVENTO_IDEVENTO, WKFFLOW_IDEVENTO);
		MDP.DBCode = "ID_EVENTO";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDO.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDSTEP";
		MDP.Name = "IDSTEP";
		MDP.UIName = "ID STEP";
		MDP.GUID = "58C1A31F-C9BB-4D2A-B599-5FA89FFE3A08";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_STEP";

		MDP = new DOMDProp();
		MDO.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "IDRESULT";
		MDP.Name = "IDRESULT";
		MDP.UIName = "ID RESULT";
		MDP.GUID = "14FCFF5D-C5F4-4C95-807E-F8A1F1222154";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_RESULT";

		MDP = new DOMDProp();
		MDO.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "IDNEXTSTEP";
		MDP.Name = "IDNEXTSTEP";
		MDP.UIName = "ID NEXT STEP";
		MDP.GUID = "31BB931B-CEBF-45ED-BBB7-C2A1F8BA6A31";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_NEXT_STEP";

		MDP = new DOMDProp();
		MDO.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "DELAYDAYS";
		MDP.Name = "DELAYDAYS";
		MDP.UIName = "DELAY DAYS";
		MDP.GUID = "ABECA29A-1868-43B3-8301-1DA1431AA892";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DELAY_DAYS";

		MDP = new DOMDProp();
		MDO.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "IDGRAVITA";
		MDP.Name = "IDGRAVITA";
		MDP.UIName = "ID GRAVITA";
		MDP.GUID = "A4720030-1756-4942-87DA-0C38036B5565";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_GRAVITA";
		// IDGRAVITA is flagged FK and has its own lookup query, but unlike properties 2 and 3 it
		// gets no DOMDLinkedDoc.
		MDP.FK = true;

		MDP = new DOMDProp();
		MDO.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "SEQUENCE";
		MDP.Name = "SEQUENCE";
		MDP.UIName = "SEQUENCE";
		MDP.GUID = "DAEDC416-1568-4B19-8F81-7CD857321C30";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SEQUENCE";
		// Properties 9 to 13 are non-nullable with HasDefault set, and InitDefaults gives each of
		// them a starting value.
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDO.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "ISSTART";
		MDP.Name = "ISSTART";
		MDP.UIName = "IS START";
		MDP.GUID = "16F18E51-8CFF-4D34-89C4-E8AB08427DD5";
		MDP.Visible = true;
		// The three flag properties use DataType 12 with length 1, matching the one-character "N"
		// and "Y" values InitDefaults writes.
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_START";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDO.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "ISSTOP";
		MDP.Name = "ISSTOP";
		MDP.UIName = "IS STOP";
		MDP.GUID = "704C620A-32EB-4838-B02B-4F70F0649993";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_STOP";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDO.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "ISDATEEDITAB";
		MDP.Name = "ISDATEEDITABLE";
		MDP.UIName = "IS DATE EDITABLE";
		MDP.GUID = "071FD62C-98E4-4DBC-AAF5-CAEE032D1A19";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_DATE_EDITABLE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDO.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "DATECALCTYPE";
		MDP.Name = "DATECALCULATIONTYPE";
		MDP.UIName = "DATE CALCULATION TYPE";
		MDP.GUID = "843B2256-48EF-42C7-92B4-E4C3DDA38AC6";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DATE_CALCULATION_TYPE";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		// No child collections, which is why GetCollByIndex has nothing of its own to return.
		MDO.SetNumColl(0);
		return MDOWKFFLOW;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_WKFFLOW();
		// InitMetadata runs on every call, against the shared static object, with whatever entry
		// point is bound, possibly null.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}


	public DOMDObj GetMD(String ClassName) {
		try {
			// Looks up another class's metadata by name; failures are printed to stderr and
			// returned as null instead of thrown.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[WKFFLOW.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			// MyMDOInit is tried first and the entry point only when that returns null; the result
			// is then bound to this document's MainFrm and IMDB. Any exception is printed, and
			// null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[WKFFLOW.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	//***************************************************************************************************
	//* Gestione default doc
	//***************************************************************************************************
	@Override
	public void InitDefaults() {
		//*** Fare attenzione:impostare solo eventuali default NON NULL
		setSEQUENCE(new IDVariant(1L));
		// The values match the HasDefault properties: SEQUENCE 1, ISSTART and ISSTOP "N",
		// ISDATEEDITAB "Y" and DATECALCTYPE 0. The base class defaults are applied after these.
		setISSTART(new IDVariant("N"));
		setISSTOP(new IDVariant("N"));
		setISDATEEDITAB(new IDVariant("Y"));
		setDATECALCTYPE(new IDVariant((long)0));
		super.InitDefaults();
	}

	@Override
	public void Init() throws Exception {
		// Defaults are set before MDOInit.Init, so that step already sees the populated values.
		InitDefaults();
		MDOInit.Init(this);
	}

	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Sends each index to its typed setter, so for example Idx 7 calls setDELAYDAYS; any index
		// outside 1 to 13 goes to the base class.
		if (Idx == WKFFLOW_IDFLOW)
			setIDFLOW(NewValue);
		else if (Idx == WKFFLOW_IDTEMPLEVENT)
			setIDTEMPLEVENT(NewValue);
		else if (Idx == WKFFLOW_IDEVENTO)
			setIDEVENTO(NewValue);
		else if (Idx == WKFFLOW_IDSTEP)
			setIDSTEP(NewValue);
		else if (Idx == WKFFLOW_IDRESULT)
			setIDRESULT(NewValue);
		else if (Idx == WKFFLOW_IDNEXTSTEP)
			setIDNEXTSTEP(NewValue);
		else if (Idx == WKFFLOW_DELAYDAYS)
			setDELAYDAYS(NewValue);
		else if (Idx == WKFFLOW_IDGRAVITA)
			setIDGRAVITA(NewValue);
		else if (Idx == WKFFLOW_SEQUENCE)
			setSEQUENCE(NewValue);
		else if (Idx == WKFFLOW_ISSTART)
			setISSTART(NewValue);
		else if (Idx == WKFFLOW_ISSTOP)
			setISSTOP(NewValue);
		else if (Idx == WKFFLOW_ISDATEEDITAB)
			setISDATEEDITAB(NewValue);
		else if (Idx == WKFFLOW_DATECALCTYPE)
			setDATECALCTYPE(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	@Override
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	@Override
	public IDCollection GetCollByIndex(int Idx) {
		IDCollection Cl;
		//*** controlla collection figlie
		Cl = super.GetCollByIndex(Idx);
		if (Cl != null)
			return Cl;
		return null;
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6]; // Mastertable & Subobj colls texts

		// Senza testo personalizzato si usa la query della classe base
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
						} else {
							SQL.append(" and ");
						}
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
		return;
	}

	//***************************************************************************************************
	//* Gestione validate doc
	//***************************************************************************************************
	public void InternalValidate(int Reason, IDVariant bError) {
		// Hands this document, the reason code and the bError variant to MDOInit as they are.
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}

	//*** Creatore e impostazione eventuale nome di classe per derivazione
	public static WKFFLOW CreateWKFFLOW() {
		// Passes a null entry point and imdb. With no registered ClassName this yields an unbound
		// document; with one registered it returns null, because no entry point is available.
		return CreateWKFFLOW(null,null);
	}
	
	public static WKFFLOW CreateWKFFLOW(Object mainfrm, Object imdb) {
		return CreateWKFFLOW(mainfrm, imdb, null);
	}

	public static WKFFLOW CreateWKFFLOW(Object mainfrm, Object imdb, Object mainfrmCF) {
		WKFFLOW newobj = null;
		// With no registered name, a plain WKFFLOW is constructed and bound only if mainfrm is
		// non-null.
		if (ClassName == null) {
			newobj = new WKFFLOW((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			// mainfrmCF matters only on the registered-name path, and only as a fallback when
			// mainfrm is null.
			if (mainfrm == null) {
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself. Otherwise
				// "Comp.Sub.MyFlow" splits at the last dot into the namespace "Comp.Sub" and the
				// class "MyFlow", which that component creates.
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (WKFFLOW)app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (WKFFLOW)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// When no component matches, a message and the ClassName parameter are
						// recorded on the application's DTT object, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateWKFFLOW", "Can't find component " + CompNameSpace + " while handling WKFFLOW class factory");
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

	public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept) {
		// Writes into the shared metadata, so the concept applies to every WKFFLOW instance.
		// PropIdx is 1-based, so 13 targets DATECALCTYPE, and locking on the DOMDProp serializes
		// concurrent writes to that one property.
		DOMDObj MD = GetDOMD_WKFFLOW();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// OnShow can replace the form name through this IDVariant; an empty name opens no form and
		// returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof WKFFLOW;
	}

	public static String GetClassName(boolean FullName) {
		// The full form is the qualified name. Otherwise, when Glb.ClassWithPackage reports true,
		// the package and its dot are cut, turning "ValleRio.WKFFLOW" into "WKFFLOW".
		return FullName ? (WKFFLOW.class.getName()) : (Glb.ClassWithPackage(WKFFLOW.class) ? WKFFLOW.class.getName().substring(WKFFLOW.class.getPackage().getName().length()+1) : WKFFLOW.class.getName());
	}

	//**************************************************************************************************
	//* Glue sulle chiamate del componente
	//**************************************************************************************************

	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Both hooks forward to the entry point's DocHelper with this document as the first
		// argument, and do nothing when no helper is set.
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
		}
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) {
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		}
	}
}

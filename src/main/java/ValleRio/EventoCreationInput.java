/*
 * Holds four numeric input properties (IDUSER, IDEMPLOYEE, DEFIDEXEOFDI, IDMODELEVENT) as a
 * framework document whose values live in a variant array addressed by the index constants below.
 * A static factory either builds the class directly or, once SetClassName is set, asks the
 * application or a named component to build it. SetMainFrm binds the frame and in-memory database,
 * allocates the value array, runs MyMDOInit.Initialize and then pushes the binding to collections
 * and the base class. Metadata is built once into a shared static object that every instance and
 * SetPropertyConcept use.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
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

import java.util.HashMap;
import java.util.LinkedList;

public class EventoCreationInput extends IDDocument {

	/**
	 * Set only once, by the first SetMainFrm call that finds it null; the DocHelper, modified-list
	 * and schema-cache getters return null until then.
	 */
	private MyWebEntryPoint MainFrm;

	private IMDBObj IMDB;

	/**
	 * While null, the factory constructs this class itself; a value set through SetClassName sends
	 * creation through the application instead.
	 */
	private static String ClassName = null;


	/**
	 * One-based property indexes, the same numbers used in the metadata and in SetPropByIndex;
	 * MAX_VARS is the property count used to size the value array.
	 */
	public static int EVENCREAINPU_IDUSER = 1, EVENCREAINPU_IDEMPLOYEE = 2,
			EVENCREAINPU_DEFIDEXEOFDI = 3, EVENCREAINPU_IDMODELEVENT = 4, MAX_VARS = 4;

	public static int BASE_VARS = 0, BASE_COLLS = 0;

	/**
	 * Shared by every instance; filled on the first GetDOMD_EventoCreationInput call and returned
	 * as is afterwards.
	 */
	private static DOMDObj MDOEventoCreationInput = null;





	/**
	 * Each getter and setter pair reads or writes one slot of the document's value array by its
	 * index constant, with no checks of its own.
	 */
	public IDVariant getIDUSER() {
		return GetPropDirect(EVENCREAINPU_IDUSER);
	}

	public void setIDUSER(IDVariant NewValue) {
		ChangePropDirect(EVENCREAINPU_IDUSER, NewValue, false);
	}



	public IDVariant getIDEMPLOYEE() {
		return GetPropDirect(EVENCREAINPU_IDEMPLOYEE);
	}

	public void setIDEMPLOYEE(IDVariant NewValue) {
		ChangePropDirect(EVENCREAINPU_IDEMPLOYEE, NewValue, false);
	}



	public IDVariant getDEFIDEXEOFDI() {
		return GetPropDirect(EVENCREAINPU_DEFIDEXEOFDI);
	}

	public void setDEFIDEXEOFDI(IDVariant NewValue) {
		ChangePropDirect(EVENCREAINPU_DEFIDEXEOFDI, NewValue, false);
	}



	public IDVariant getIDMODELEVENT() {
		return GetPropDirect(EVENCREAINPU_IDMODELEVENT);
	}

	public void setIDMODELEVENT(IDVariant NewValue) {
		ChangePropDirect(EVENCREAINPU_IDMODELEVENT, NewValue, false);
	}


	public static void ImdbInit(IMDBObj IMDB) {
	}

	public EventoCreationInput() {
	}

	/**
	 * A null frame leaves the document unbound; SetMainFrm must be called later before
	 * frame-dependent methods are used.
	 */
	public EventoCreationInput(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) {
			SetMainFrm(w, imdb);
		}
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens only when a database is passed and none is held yet or the new one
		// reports a larger DBSize; with a held size of 10, a new one of 12 rebinds and one of 8 is
		// ignored.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// Later calls keep the first frame and only replace the database.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;

			// The value array is created and initialised once, before the loop and base call that
			// rely on it.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, so the loop runs up to and including GetNumColl.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// Called last, after this class has stored its own frame and database.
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

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	/**
	 * Synchronized so that concurrent first calls build the shared metadata only once.
	 */
	public synchronized static DOMDObj GetDOMD_EventoCreationInput() {
		DOMDProp MDP;
		if (MDOEventoCreationInput != null)
			return MDOEventoCreationInput;
		MDOEventoCreationInput = new DOMDObj();
		MDOEventoCreationInput.ObjTag = "EventoCreationInput";
		MDOEventoCreationInput.ObjGUID = "431C9E8D-20F0-412B-9AF4-848A4500CA31";
		MDOEventoCreationInput.UIName = "Evento Creation Input";
		MDOEventoCreationInput.Services = 0;
		MDOEventoCreationInput.BaseProps = 0;
		MDOEventoCreationInput.BaseOtherProps = 0;
		MDOEventoCreationInput.BaseColls = 0;
		// Four property entries follow, at the same indexes as the EVENCREAINPU constants.
		MDOEventoCreationInput.SetNumProp(4);
		MDOEventoCreationInput.SetNumOtherProp(0);
		MDP = new DOMDProp();
		MDOEventoCreationInput.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDUSER";
		MDP.Name = "IDUSER";
		MDP.UIName = "IDUSER";
		MDP.Description = "This IdUtente will be used as Resp Evento and UTENTEINS,Disposizione inserted by";
		MDP.GUID = "E39C4DE7-F12D-4243-B572-849C9C554E45";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDOEventoCreationInput.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDEMPLOYEE";
		MDP.Name = "IDEMPLOYEE";
		MDP.UIName = "IDEMPLOYEE";
		MDP.Description = "This IdDipendente will be used as  Dip Avvio";
		MDP.GUID = "FD00C203-25AC-4700-8F59-D54497B79BFE";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDOEventoCreationInput.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "DEFIDEXEOFDI";
		MDP.Name = "DefaultIDExecutorOfDisposizione";
		MDP.UIName = "Default ID Executor Of Disposizione";
		MDP.Description = "Id dipendente as disposizone executor in case in modello esxecutor is NULL";
		MDP.GUID = "0A2247A7-FC17-47CA-B509-194C3849594E";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MDOEventoCreationInput.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDMODELEVENT";
		MDP.Name = "IDModelloEvento";
		MDP.UIName = "ID Modello Evento";
		MDP.Description = "Modello evento (ID_TEMPL_EVENTO)";
		MDP.GUID = "BFBBF419-97BB-4ED7-BC46-A7220ECAE29D";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDOEventoCreationInput.SetNumColl(0);
		return MDOEventoCreationInput;
	}

	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_EventoCreationInput();
		// The shared metadata is passed through IOTConnector.InitMetadata with the current frame
		// on every call.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[EventoCreationInput.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and falls back to the frame's factory; any exception is printed to
	 * standard error and yields null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null) {
				if (MainFrm != null)
					d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[EventoCreationInput.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs on this document.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes 1 to 4 go through the typed setters; any other index is handled by the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == EVENCREAINPU_IDUSER)
			setIDUSER(NewValue);
		else if (Idx == EVENCREAINPU_IDEMPLOYEE)
			setIDEMPLOYEE(NewValue);
		else if (Idx == EVENCREAINPU_DEFIDEXEOFDI)
			setDEFIDEXEOFDI(NewValue);
		else if (Idx == EVENCREAINPU_IDMODELEVENT)
			setIDMODELEVENT(NewValue);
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
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	/**
	 * SQL pieces are joined in order; after piece 2 the OnSQLQuery handler may return extra filter
	 * text, which is added with " where " when piece 2 is empty and " and " otherwise.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];

		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; i++)
				if (SqlText[i] != null) {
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

	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}


	public static EventoCreationInput CreateEventoCreationInput() {
		return CreateEventoCreationInput(null, null);
	}

	public static EventoCreationInput CreateEventoCreationInput(Object mainfrm, Object imdb) {
		return CreateEventoCreationInput(mainfrm, imdb, null);
	}

	/**
	 * With a dotted ClassName the text before the last dot names the component and the rest the
	 * class, so "A.B.Doc" asks component "A.B" for "Doc". If no frame is available, or the
	 * component is not found, the result is null; the missing component is also logged.
	 */
	public static EventoCreationInput CreateEventoCreationInput(Object mainfrm, Object imdb, Object mainfrmCF) {
		EventoCreationInput newobj = null;
		if (ClassName == null)
			newobj = new EventoCreationInput((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else {
			// mainfrmCF is only a fallback, used when no main frame is given.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app;
				String CompNameSpace;
				WebEntryPoint cmp;
				app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (EventoCreationInput) app.CreateDocument(ClassName);
				else {
					CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (EventoCreationInput) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateEventoCreationInput", "Can't find component " + CompNameSpace + " while handling EventoCreationInput class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Affects every later factory call in the process, hence the lock.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * PropIdx is one-based; the change goes into the shared metadata and is seen by all instances.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_EventoCreationInput();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name; an empty name means no form is opened and null is
	 * returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance(((WebEntryPoint) GetMainFrm()), ((IMDBObj) GetIMDB()), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof EventoCreationInput;
	}

	public static String GetClassName(boolean FullName) {
		// The short name drops the package prefix and its dot when Glb.ClassWithPackage says the
		// class has a package, giving "EventoCreationInput" from "ValleRio.EventoCreationInput".
		return FullName ? EventoCreationInput.class.getName() : (Glb.ClassWithPackage(EventoCreationInput.class) ? EventoCreationInput.class.getName().substring(EventoCreationInput.class.getPackage().getName().length() + 1) : EventoCreationInput.class.getName());
	}

	/**
	 * Forwards to the frame's DocHelper only when one is set.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	/**
	 * Lets the frame's DocHelper adjust the definition of a property looked up by name, when a
	 * helper is set.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

}

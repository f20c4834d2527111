/*
 * Defines a data document for rows of the CES_PERMESSI table, with six properties: a composite key
 * of user id and asset id, plus four one-character fields. Shared, lazily built metadata maps each
 * property index to its column, its linked document and the queries that check the key and both
 * foreign keys. Getters and setters read and write a per-instance value array through
 * GetPropDirect and ChangePropDirect. SetMainFrm must run before the document is used, since it
 * allocates that array and supplies the frame and in-memory database that the database, helper and
 * UI lookups go through.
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

public class CESPERMESSI extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	
	/**
	 * Property indexes are 1-based and must match the indexes passed to SetProp in
	 * GetDOMD_CESPERMESSI and the dispatch in SetPropByIndex.
	 */
	public static int CESPERMESSI_IDUTENTE = 1;
	public static int CESPERMESSI_ID = 2;
	public static int CESPERMESSI_V = 3;
	public static int CESPERMESSI_O = 4;
	public static int CESPERMESSI_I = 5;
	public static int CESPERMESSI_A = 6;
	/**
	 * MAX_VARS plus BASE_VARS sizes the value array, so a sixth property at index 6 needs a length
	 * of at least 6 here.
	 */
	public static int MAX_VARS = 6;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
		
	private static DOMDObj MDOCESPERMESSI;
    public IDVariant getIDUTENTE() {
    	return GetPropDirect(CESPERMESSI_IDUTENTE);
    }
    public void setIDUTENTE(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_IDUTENTE, NewValue, false);
    }
	public IDVariant getID() {
    	return GetPropDirect(CESPERMESSI_ID);
    }
    public void setID(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_ID, NewValue, false);
    }
	public IDVariant getV() {
    	return GetPropDirect(CESPERMESSI_V);
    }
    public void setV(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_V, NewValue, false);
    }
	public IDVariant getO() {
    	return GetPropDirect(CESPERMESSI_O);
    }
    public void setO(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_O, NewValue, false);
    }
	public IDVariant getI() {
    	return GetPropDirect(CESPERMESSI_I);
    }
    public void setI(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_I, NewValue, false);
    }
	public IDVariant getA() {
    	return GetPropDirect(CESPERMESSI_A);
    }
    public void setA(IDVariant NewValue) {
    	ChangePropDirect(CESPERMESSI_A, NewValue, false);
    }
	

	public static void ImdbInit(IMDBObj IMDB) {
	}
	
	
	
	/**
	 * With no frame, the value array stays unallocated until SetMainFrm is called.
	 */
	public CESPERMESSI() {}
	public CESPERMESSI(MyWebEntryPoint mainFrm, IMDBObj imdb) {
		if (mainFrm!=null)
			SetMainFrm(mainFrm, imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A new in-memory database replaces the current one only when none is held yet or the new
		// one reports a larger DBSize; for example, a current size of 3 is replaced by a size of
		// 5, while another size of 3 is ignored.
		boolean IMDBChanged =( (imdb != null) && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged) {
			// The frame is kept from the first call; later calls can only swap the in-memory
			// database.
			if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// Allocation and metadata initialisation run once per instance, even if SetMainFrm
			// runs again.
			if (aVars==null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collection indexes are 1-based, and each collection receives the same frame and
			// database so that child documents resolve through them.
			for (int i=1;i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	public Object GetMainFrm() {return MainFrm;}
	public IDDocHelper GetDocHelper() {
		if (MainFrm!=null)
			return MainFrm.DocHelper;
		else return null;
	}
	public Object GetIMDB() {return IMDB;}
	public void RefreshUI() {
		if (MainFrm!=null)
			MainFrm.set_RefreshUI(true);
	}
	public LinkedList GetModifiedList() {
		if (MainFrm!=null)
			return MainFrm.DOModifiedList;
		else return null;
	}
	
	public HashMap GetSchemaCache() {
		if (MainFrm!=null)
			return MainFrm.SchemaCache;
		else return null;
	}
	
	/**
	 * Open chooses between the connector's DBO() and GetDB(); any exception, including one raised
	 * when no frame is set, falls back to the base implementation.
	 */
	@Override
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open?MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception E) { return super.GetDBObj(Open);}
	}
	
	/**
	 * Builds the metadata once and caches it in a static field; the method is synchronized so
	 * concurrent first calls cannot build it twice, and every instance shares the result.
	 */
	public static synchronized DOMDObj GetDOMD_CESPERMESSI() {
		if (MDOCESPERMESSI!=null) return MDOCESPERMESSI;
			MDOCESPERMESSI = new DOMDObj();
			MDOCESPERMESSI.ObjTag = "CESPERMESSI";
			MDOCESPERMESSI.ObjGUID = "3966DC62-9E73-4854-9D5D-E83D9383B8CB";
			MDOCESPERMESSI.UIName = "CES PERMESSI";
			MDOCESPERMESSI.Services = 0;
			MDOCESPERMESSI.BaseProps = 0;
			MDOCESPERMESSI.BaseOtherProps = 0;
			MDOCESPERMESSI.BaseColls = 0;
			MDOCESPERMESSI.DBCode = "CES_PERMESSI";
			MDOCESPERMESSI.DBSchema = "QduezeronetDev..";
			MDOCESPERMESSI.SequenceCode = "CES_PERMESSI_$F";
			MDOCESPERMESSI.DBType = 256;
			// The ~~NAME~~ placeholders refer to property tags; the first query checks the
			// composite key and the next two check that the linked asset and user rows exist.
			MDOCESPERMESSI.AddQuery("B3C8B1BF-5AA8-4D5A-92CF-B3D821F322A2", "CESPERMESSI_PK", "select 1 from CES_PERMESSI where ID_UTENTE=~~IDUTENTE~~ and ID_CESPITE=~~ID~~", "~~!IDUTENTE~~=~~IDUTENTE~~, ~~!ID~~=~~ID~~", 1);
			MDOCESPERMESSI.AddQuery("3231A0D0-B4D5-4A5E-A775-12CADC4BDE54", "CESPERMESSI_FK_CES_PERMESSI01", "select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~", "Cespite§~~!ID~~=~~ID~~", 3);
			MDOCESPERMESSI.AddQuery("EAE8D983-1770-45C9-AAF5-2F6623923A94", "CESPERMESSI_FK_CES_PERMESSI02", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~", "Utente§~~!IDUTENTE~~=~~IDUTENTE~~", 3);
			
			MDOCESPERMESSI.SetNumProp(6);
			MDOCESPERMESSI.SetNumOtherProp(0);
			DOMDProp MDP;
			DOMDLinkedDoc DOC;
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(1,MDP);
			MDP.Index = 1;
			MDP.ObjTag = "IDUTENTE";
			MDP.Name = "IDUTENTE";
			MDP.UIName = "Id Utente";
			MDP.GUID = "6C630920-EA9E-4B70-9190-B4B08A05F344";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("Utente", 1);MDP.LinkedDoc = DOC;
			DOC.SetName("FK_CES_PERMESSI02");
			// Ties this document's IDUTENTE property to the user document's key property, so both
			// key properties also act as foreign keys.
			DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, CESPERMESSI_IDUTENTE);
			MDP.DBCode = "ID_UTENTE";
			MDP.PK = true;
			MDP.FK = true;
			MDP.Nullable = false;
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(2,MDP);
			MDP.Index = 2;
			MDP.ObjTag = "ID";
			MDP.Name = "ID";
			MDP.UIName = "ID";
			MDP.GUID = "B71F341C-26ED-42DB-A70B-3288F8BF4436";
			MDP.Visible = true;
			MDP.DataType = 1;
			MDP.MaxLength = 10;
			MDP.vScale = 0;
			DOC = new DOMDLinkedDoc("AltreAnagrafiche", 1);MDP.LinkedDoc = DOC;
			DOC.SetName("FK_CES_PERMESSI01");
			DOC.SetLinkedProp(0, AltreAnagrafiche.ALTREANAGRAF_ID, CESPERMESSI_ID);
			MDP.DBCode = "ID_CESPITE";
			MDP.PK = true;
			MDP.FK = true;
			MDP.Nullable = false;
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(3,MDP);
			MDP.Index = 3;
			MDP.ObjTag = "V";
			MDP.Name = "V";
			MDP.UIName = "V";
			MDP.GUID = "56D96FC1-F131-430F-955A-9083B487457C";
			MDP.Visible = true;
			// The last four properties share one shape: DataType 12, length 1, nullable by
			// default, and no linked document.
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "V";
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "O";
			MDP.Name = "O";
			MDP.UIName = "O";
			MDP.GUID = "60054FF0-E585-40A6-8399-90CFAF2E027C";
			MDP.Visible = true;
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "O";
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(5,MDP);
			MDP.Index = 5;
			MDP.ObjTag = "I";
			MDP.Name = "I";
			MDP.UIName = "I";
			MDP.GUID = "BE3DCEDF-815E-47E0-8CCC-4915D5A4D3CD";
			MDP.Visible = true;
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "I";
			
			MDP = new DOMDProp(); 
			MDOCESPERMESSI.SetProp(6,MDP);
			MDP.Index = 6;
			MDP.ObjTag = "A";
			MDP.Name = "A";
			MDP.UIName = "A";
			MDP.GUID = "185892F9-485E-4A4F-B8E6-FF52B58F0A8A";
			MDP.Visible = true;
			MDP.DataType = 12;
			MDP.MaxLength = 1;
			MDP.vScale = 0;
			MDP.DBCode = "A";
	
			MDOCESPERMESSI.SetNumColl(0);
		return MDOCESPERMESSI;
	}
	
	public DOMDObj GetMD() {
		// The shared metadata is passed through IOTConnector.InitMetadata with this document's
		// frame on every call, not only when it is first built.
		DOMDObj md = GetDOMD_CESPERMESSI();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	/**
	 * A failed lookup is printed to standard error and returns null instead of throwing.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception E) {
			System.err.println("[CESPERMESSI.GetMD] Exception while computing MetaData: " + E);	
		}
		return null;
	}
	public IDDocument CreateDocument(String ClassName) {
		try {
			// The local initializer is tried first and the frame second; if neither gives a
			// document, the null dereference below is caught, logged, and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d==null) && (MainFrm!=null))
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception E) {
			System.err.println("[CESPERMESSI.CreateDocument] Exception while creating document: " + E);	
		}
		return null;
	}
	@Override
	public void InitDefaults() {
		super.InitDefaults();
	}
	@Override
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init, so that initialisation starts from default
		// values.
		InitDefaults();
		MDOInit.Init(this);
	}
		
		
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Unknown indexes go to the base class, which handles any properties beyond these six.
		if (Idx==CESPERMESSI_IDUTENTE) setIDUTENTE(NewValue);
		else if (Idx==CESPERMESSI_ID) setID(NewValue);
		else if (Idx==CESPERMESSI_V) setV(NewValue);
		else if (Idx==CESPERMESSI_O) setO(NewValue);
		else if (Idx==CESPERMESSI_I) setI(NewValue);
		else if (Idx==CESPERMESSI_A) setA(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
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
		return super.GetCollByIndex(Idx);
	}
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}
	
	
	
	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i=0; i<6; i++) {
			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);
				if (i==2) { //WHERE CONDITIONS MUST BE APPENDED
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length()>0) {
						if (SqlText[i].length()==0) SQL.append(" where ");
						else SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	
	public void InternalValidate(int Reason, IDVariant bError) {
		// Validation for the given Reason is delegated entirely to MDOInit, which reports failure
		// through bError.
		MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx) {
		return "";
	}
	
	public static CESPERMESSI CreateCESPERMESSI() {return CreateCESPERMESSI(null, null); }
	public static CESPERMESSI CreateCESPERMESSI(Object mainfrm, Object imdb) {return CreateCESPERMESSI(mainfrm, imdb, null);}
	/**
	 * With no class name registered, a plain instance is built; otherwise the registered name is
	 * resolved through the application, using mainfrmCF when mainfrm is null, and null is returned
	 * if both are null.
	 */
	public static CESPERMESSI CreateCESPERMESSI(Object mainfrm, Object imdb, Object mainfrmCF) {
		CESPERMESSI newobj = null;
		if (ClassName==null)
			newobj = new CESPERMESSI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') ==  -1){
					newobj = (CESPERMESSI)app.CreateDocument(ClassName);
				} else {
					// Splits the name at its last dot; for example, "Comp.Sub" looks up the
					// component for namespace "Comp" and asks it to create "Sub".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);	
					if (cmp != null)
						newobj= (CESPERMESSI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						// When the component is missing, the failure is recorded as a message with
						// the class name as a parameter, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCESPERMESSI", "Can't find component "+CompNameSpace+" while handling CESPERMESSI class factory");	
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}
	public synchronized static void SetClassName(String cn) {ClassName = cn;}
	/**
	 * Writes to the shared static metadata, so the new concept applies to every instance; the lock
	 * on the property object covers only that one assignment.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_CESPERMESSI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// OnShow receives the form name in a variant it can change; an empty result means no form
		// opens and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else return null;
	} 
	
	public static boolean IsMyInstance(Object obj) {return (obj instanceof CESPERMESSI);}
	/**
	 * Without FullName, the package prefix is removed only when Glb.ClassWithPackage reports true;
	 * for example, "ValleRio.CESPERMESSI" becomes "CESPERMESSI".
	 */
	public static String GetClassName(boolean FullName) {return FullName?CESPERMESSI.class.getName():Glb.ClassWithPackage(CESPERMESSI.class)?CESPERMESSI.class.getName().substring(CESPERMESSI.class.getPackage().getName().length()+1):CESPERMESSI.class.getName();}
	
	/**
	 * MainFrm is dereferenced without a check, so SetMainFrm must already have set a frame; a null
	 * DocHelper makes this method do nothing.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}
	/**
	 * The helper receives this document so it can adjust the property definition in place.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}
	
}

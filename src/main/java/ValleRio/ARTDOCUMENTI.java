/*
 * Represents one row of the ART_DOCUMENTI table, which links an article to a document and,
 * optionally, to a revision. Its four values live in the inherited aVars slots and are read and
 * written by property index. SetMainFrm must run before the slots are used, because it allocates
 * them and binds the entry point and the in-memory database. Metadata is built once in a static
 * DOMDObj shared by every instance. It holds one primary-key query and three foreign-key queries.
 * The static factory builds instances either directly or through the application or a component,
 * depending on ClassName.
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

public class ARTDOCUMENTI extends IDDocument {
	
	/**
	 * Assigned only on the first SetMainFrm call that finds it null; later calls never replace it.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Null means the factory calls the constructor directly. Otherwise the name is resolved by the
	 * application, and a part before the last dot is read as a component namespace.
	 */
	private static String ClassName = null;

	// Enumeratori delle proprieta'
	public static int ARTDOCUMENTI_IDDOCUMENTO = 1;
	public static int ARTDOCUMENTI_IDARTICOLO = 2;
	public static int ARTDOCUMENTI_NOTE = 3;
	public static int ARTDOCUMENTI_IDREVISIONE = 4;
	/**
	 * aVars is allocated with MAX_VARS + BASE_VARS entries, which is 4 with these values.
	 */
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	
	/*>>> Methods >>>*/
	/*>> Properties >>*/
	
	public IDVariant getIDDOCUMENTO() {
			// Each getter and setter works on the slot of its index constant. SetPropByIndex sends
			// index writes to these same setters.
			return GetPropDirect(ARTDOCUMENTI_IDDOCUMENTO);
	}
	
	public void setIDDOCUMENTO(IDVariant NewValue) {
			ChangePropDirect(ARTDOCUMENTI_IDDOCUMENTO, NewValue, false);
	}
	
	public IDVariant getIDARTICOLO() {
			return GetPropDirect(ARTDOCUMENTI_IDARTICOLO);
	}
	
	public void setIDARTICOLO(IDVariant NewValue) {
			ChangePropDirect(ARTDOCUMENTI_IDARTICOLO, NewValue, false);
	}
	
	public IDVariant getNOTE() {
			return GetPropDirect(ARTDOCUMENTI_NOTE);
	}
	
	public void setNOTE(IDVariant NewValue) {
			ChangePropDirect(ARTDOCUMENTI_NOTE, NewValue, false);
	}
	
	public IDVariant getIDREVISIONE() {
			return GetPropDirect(ARTDOCUMENTI_IDREVISIONE);
	}
	
	public void setIDREVISIONE(IDVariant NewValue) {
			ChangePropDirect(ARTDOCUMENTI_IDREVISIONE, NewValue, false);
	}
	
	
	public static void ImdbInit(IMDBObj IMDB) {
	}
	
	public ARTDOCUMENTI() {
	}
	
	/**
	 * With a null w nothing is bound and aVars stays unallocated until SetMainFrm is called.
	 */
	public ARTDOCUMENTI(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}
	
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// True when a non-null imdb arrives and either none is stored yet or the new one reports a
		// larger DBSize. Example: stored size 10, new size 12 gives true; new size 8 gives false,
		// so the call is ignored once MainFrm is set.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			
			IMDB = (IMDBObj) imdb;
				
			// The slots and MyMDOInit.Initialize run only once per instance, and before the
			// collections are touched.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD = GetMD();
			
			// Collections are numbered from 1. With metadata that declares zero collections, the
			// loop body does not run.
			for(int i = 1 ; i <= MD.GetNumColl() ; i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			// The base class is updated only after the local fields and collections are bound.
			super.SetMainFrm(mainfrm, imdb);
			
		}
	}
	
	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Like GetModifiedList, GetSchemaCache and RefreshUI, this yields null or does nothing while
	 * no main frame is bound.
	 */
	public IDDocHelper GetDocHelper() {
		if ( MainFrm != null )
			return MainFrm.DocHelper;
		return null;
	}
	
	public Object GetIMDB() {
		return IMDB;
	}
	
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	
	@SuppressWarnings("unchecked")
	public LinkedList GetModifiedList() {
		if ( MainFrm != null )
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	
	@SuppressWarnings("unchecked")
	public HashMap GetSchemaCache() {
		if ( MainFrm != null )
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	/**
	 * Open selects DBO() over GetDB(). Any exception, including a NullPointerException from an
	 * unbound MainFrm, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch(Exception e) {
			return super.GetDBObj(Open);
		}
	}
	
	private static DOMDObj MDOARTDOCUMENTI = null; 
	/**
	 * Synchronized, so other threads wait until the shared object is complete. The static field is
	 * set before the properties are filled.
	 */
	public static synchronized DOMDObj GetDOMD_ARTDOCUMENTI() {
		if (MDOARTDOCUMENTI != null)
			return MDOARTDOCUMENTI;

		DOMDObj MDO = new DOMDObj();
		MDOARTDOCUMENTI = MDO;

		MDO.ObjTag = "ARTDOCUMENTI";
		MDO.ObjGUID = "A6F0F5EC-C8E6-46DD-822F-07AF8C1A947D";
		MDO.UIName = "ART DOCUMENTI";
		MDO.Services = 0;
		MDO.BaseProps = 0;
		MDO.BaseOtherProps = 0;
		MDO.BaseColls = 0;
		MDO.DBCode = "ART_DOCUMENTI";
		MDO.DBSchema = "QduezeronetDev..";
		MDO.SequenceCode = "ART_DOCUMENTI_$F";
		MDO.DBType = 256;
		// Text between ~~ marks refers to property values. The last argument is 1 for the
		// composite-key check and 3 for the existence checks against ART_ANAGRAFICA, DOC_DOCUMENTI
		// and DOC_REVISIONI.
		MDO.AddQuery("03371B57-77BD-4FDE-9FA3-E3BC29F5BD6A", "ARTDOCUMENTI_PK", "select 1 from ART_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~ and ID_ARTICOLO=~~IDARTICOLO~~", "~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~, ~~!IDARTICOLO~~=~~IDARTICOLO~~", 1);
		MDO.AddQuery("4CBB1390-8F01-4BB5-A425-688840C587EC", "ARTDOCUMENTI_FK_ART_DOCUMENTI01", "select 1 from ART_ANAGRAFICA where ID_ARTICOLO=~~IDARTICOLO~~", "ART ANAGRAFICA§~~!IDARTICOLO~~=~~IDARTICOLO~~", 3);
		MDO.AddQuery("83885FAB-09F9-4C6A-96C4-E5B336A00E9A", "ARTDOCUMENTI_FK_ART_DOCUMENTI02", "select 1 from DOC_DOCUMENTI where ID_DOCUMENTO=~~IDDOCUMENTO~~", "Doc Documento§~~!IDDOCUMENTO~~=~~IDDOCUMENTO~~", 3);
		MDO.AddQuery("2F74F0E1-1315-4091-9F66-E611CDE214BD", "ARTDOCUMENTI_FK_ART_DOCUMENTI_DOC_REVISIONI", "select 1 from DOC_REVISIONI where ID_REVISIONE=~~IDREVISIONE~~", "DOC REVISIONI§~~!IDREVISIONE~~=~~IDREVISIONE~~", 3);

		// The property count is set before SetProp fills indexes 1 to 4.
		MDO.SetNumProp(4);
		MDO.SetNumOtherProp(0);

		DOMDProp MDP;
		DOMDLinkedDoc DOC;

		MDP = new DOMDProp();
		MDO.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDDOCUMENTO";
		MDP.Name = "IDDOCUMENTO";
		MDP.UIName = "ID DOCUMENTO";
		MDP.GUID = "7F537C76-AEAC-46E6-A8E9-825301AC3B64";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Ties IDDOCUMENTO to the key property of DocDocumento. IDARTICOLO and IDREVISIONE follow
		// the same pattern with Articolo and DocRevisione.
		DOC = new DOMDLinkedDoc("DocDocumento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_DOCUMENTI02");
		DOC.SetLinkedProp(0, DocDocumento.DOCDOCUMENTO_IDDOCUMENTO, ARTDOCUMENTI_IDDOCUMENTO);
		MDP.DBCode = "ID_DOCUMENTO";
		// IDDOCUMENTO and IDARTICOLO together form the non-nullable primary key.
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDO.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDARTICOLO";
		MDP.Name = "IDARTICOLO";
		MDP.UIName = "ID ARTICOLO";
		MDP.GUID = "4E586E4D-1A8C-412B-8A0E-4555C9353488";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Articolo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_DOCUMENTI01");
		DOC.SetLinkedProp(0, Articolo.ARTICOLO_IDARTICOLO, ARTDOCUMENTI_IDARTICOLO);
		MDP.DBCode = "ID_ARTICOLO";
		MDP.PK = true;
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDO.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "80D84C4A-D5BE-41A3-9631-A89884ED4E07";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";

		MDP = new DOMDProp();
		MDO.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "IDREVISIONE";
		MDP.Name = "IDREVISIONE";
		MDP.UIName = "ID REVISIONE";
		MDP.GUID = "C5551E88-B97C-4F18-B0B8-863DCDE2A2EC";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("DocRevisione", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_ART_DOCUMENTI_DOC_REVISIONI");
		DOC.SetLinkedProp(0, DocRevisione.DOCREVISIONE_IDREVISIONE, ARTDOCUMENTI_IDREVISIONE);
		MDP.DBCode = "ID_REVISIONE";
		// IDREVISIONE is a foreign key outside the primary key, and its Nullable flag is left at
		// its default.
		MDP.FK = true;

		MDO.SetNumColl(0);

		return MDO;
	}
		
	public DOMDObj GetMD() {
		// Every call returns the same shared object, after passing it through
		// IOTConnector.InitMetadata with the current main frame.
		DOMDObj md = GetDOMD_ARTDOCUMENTI();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch(Exception e) {
			System.err.println("[ARTDOCUMENTI.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	
	/**
	 * MyMDOInit is asked first, then the main frame. If both give null, d.SetMainFrm throws, and
	 * the catch logs the error and returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			
			if ((d == null) && (MainFrm != null)) {
				d = MainFrm.CreateDocument(ClassName);
			}
			
			d.SetMainFrm(MainFrm, IMDB);
				
			return d;
		} catch(Exception e) {
			System.err.println("[ARTDOCUMENTI.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
	
	public void InitDefaults() {
		super.InitDefaults();
	}
	
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init runs on this document.
		InitDefaults();
				
		MDOInit.Init(this);
	}	
	
	/**
	 * Indexes outside 1 to 4 go to the base class.
	 */
	public void SetPropByIndex( int Idx, IDVariant NewValue ) {
		if (Idx == ARTDOCUMENTI_IDDOCUMENTO)
			setIDDOCUMENTO(NewValue);
		else if (Idx == ARTDOCUMENTI_IDARTICOLO)
			setIDARTICOLO(NewValue);
		else if (Idx == ARTDOCUMENTI_NOTE)
			setNOTE(NewValue);
		else if (Idx == ARTDOCUMENTI_IDREVISIONE)
			setIDREVISIONE(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}
	
	public Object GetOtherPropByIndex( int Idx ) {
		return super.GetOtherPropByIndex(Idx);
	}
	
	public void SetOtherPropByIndex( int Idx, Object NewValue ) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}
		
	public IDCollection GetCollByIndex( int Idx ) {
		return super.GetCollByIndex(Idx);
	}
	
	public void GetMasterQuery( String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment ) {
	}
	
	public void GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc ) {
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for ( int i =0; i< 6; i++ ) {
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
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx) {
		return "";
	}
	
	public static ARTDOCUMENTI CreateARTDOCUMENTI() {
		return CreateARTDOCUMENTI(null, null);
	}
	
	public static ARTDOCUMENTI CreateARTDOCUMENTI(Object mainfrm, Object imdb) {
		return CreateARTDOCUMENTI(mainfrm, imdb, null);
	}
	
	/**
	 * Example: with ClassName "Comp.Doc", the namespace "Comp" is looked up and "Doc" is created
	 * there. A missing component adds a message and the method returns null. If mainfrm and
	 * mainfrmCF are both null, the method also returns null.
	 */
	public static ARTDOCUMENTI CreateARTDOCUMENTI(Object mainfrm, Object imdb, Object mainfrmCF) {
		ARTDOCUMENTI newobj = null;
		if (ClassName == null)
			newobj = new ARTDOCUMENTI((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication(); 
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (ARTDOCUMENTI) app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if ( cmp != null )
						newobj = (ARTDOCUMENTI)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateARTDOCUMENTI", "Can't find component " + CompNameSpace + " while handling ARTDOCUMENTI class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		
		return newobj;
	}
	
	/**
	 * Changes how every later factory call builds instances.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
	
	/**
	 * Writes into the shared static metadata, so the change is seen by all instances. The lock is
	 * on the single property definition.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_ARTDOCUMENTI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized( MPR ) {
			MPR.Concept = Concept.stringValue();
		}
	}
	
	/**
	 * Starts from the metadata FormName, which OnShow may replace. An empty result opens no form
	 * and returns null.
	 */
	public WebForm Show(int OpenAs) {
		
		DOMDObj MD = GetMD();
		
		// Faccio la ricerca dinamica del form
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		
		if (ClassName.stringValue().length() > 0)	
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof ARTDOCUMENTI;
	}
	
	public static String GetClassName(boolean FullName) {
		// With FullName true the result is "ValleRio.ARTDOCUMENTI". With false and
		// ClassWithPackage true, the substring starts after the 8-character package name and its
		// dot, giving "ARTDOCUMENTI".
		return FullName ? ARTDOCUMENTI.class.getName() : Glb.ClassWithPackage(ARTDOCUMENTI.class) ? ARTDOCUMENTI.class.getName().substring(ARTDOCUMENTI.class.getPackage().getName().length() + 1) : ARTDOCUMENTI.class.getName();
	}
	
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		// Requires a bound MainFrm; only DocHelper is checked for null here and in
		// OnGetNamedPropertyDefinition.
		if ( MainFrm.DocHelper != null )
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);	
	}
	
	public void OnGetNamedPropertyDefinition( IDVariant PropertyName, DOMDProp PropertyDefinition ) {
		if ( MainFrm.DocHelper != null )
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);	
	}
	
}

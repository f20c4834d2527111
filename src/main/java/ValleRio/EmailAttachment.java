/*
 * Maps rows of the NTF_EXTRA_EMAIL_ATTACHMENTS table to a document in which each row links one
 * extra email to one stored document file through three integer properties. The metadata is built
 * once, lazily, and shared by every instance. Each instance must be bound to a web entry point and
 * an in-memory database through SetMainFrm before its property storage is usable. The create
 * factory checks both inputs, builds and initializes an instance, then copies the email and file
 * ids into it. CreateEmailAttachment instead goes through a class name set with SetClassName, so
 * that another document class or a component's document can be built in its place.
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

public class EmailAttachment extends IDDocument {

    private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	/**
	 * Property indices start at 1 and match the SetProp order in GetDOMD_EmailAttachment. MAX_VARS
	 * plus BASE_VARS sizes the value array allocated in SetMainFrm.
	 */
	public static int EMAILATTACHM_IDEXTREMAATT = 1;
	public static int EMAILATTACHM_IDEXTRAEMAIL = 2;
	public static int EMAILATTACHM_IDDOCFILE = 3;
	public static int MAX_VARS = 3;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Each accessor pair reads and writes one slot by its property index, so the constants above
	 * must stay aligned with the metadata.
	 */
	public IDVariant getIDEXTREMAATT() {
		return this.GetPropDirect(this.EMAILATTACHM_IDEXTREMAATT);
	}

	public void setIDEXTREMAATT(IDVariant NewValue) {
		this.ChangePropDirect(this.EMAILATTACHM_IDEXTREMAATT, NewValue, false);
	}

	public IDVariant getIDEXTRAEMAIL() {
		return this.GetPropDirect(this.EMAILATTACHM_IDEXTRAEMAIL);
	}

	public void setIDEXTRAEMAIL(IDVariant NewValue) {
		this.ChangePropDirect(this.EMAILATTACHM_IDEXTRAEMAIL, NewValue, false);
	}

	public IDVariant getIDDOCFILE() {
		return this.GetPropDirect(this.EMAILATTACHM_IDDOCFILE);
	}

	public void setIDDOCFILE(IDVariant NewValue) {
		this.ChangePropDirect(this.EMAILATTACHM_IDDOCFILE, NewValue, false);
	}

	public static void ImdbInit(final IMDBObj IMDB) {
		return;
	}

	public    EmailAttachment() {

	}

	public    EmailAttachment(final MyWebEntryPoint w, final IMDBObj imdb) {
		if (w!=null) SetMainFrm(w,imdb);
	}

	public void SetMainFrm(final Object mainfrm, final Object imdb) {
		// True only when a non-null imdb arrives and either none is stored yet or the new one
		// reports a larger DBSize. For example, a stored size of 5 and a new size of 8 rebinds,
		// while a new size of 3 is ignored.
		boolean IMDBChanged = (imdb!=null) && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
		if (MainFrm==null || IMDBChanged) {
			// The main frame is kept from the first binding. Later rebinds replace only IMDB.
			if (MainFrm==null) MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;

			// The value array and its initialization happen once, on the first binding. Until then
			// the property accessors have no storage.
			if (aVars==null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			// Collections are indexed from 1 up to GetNumColl. Because the metadata sets the count
			// to 0, this loop does not run for this document.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is called last, after this class's own fields are set.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
		return (MainFrm!=null) ? MainFrm.DocHelper : null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	public void RefreshUI() {
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		return (MainFrm!=null) ? MainFrm.DOModifiedList : null;
	}

	public HashMap GetSchemaCache() {
		return (MainFrm!=null) ? MainFrm.SchemaCache : null;
	}

	
	/**
	 * Open selects DBO() rather than GetDB(). Any exception, including one caused by an unbound
	 * main frame, falls back to the base class connection.
	 */
	public IDConnection GetDBObj(final boolean Open) {
		try {
			return (Open) ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch(Exception   e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build the metadata only once. Every later call
	 * returns the same cached object.
	 */
	public    static synchronized DOMDObj GetDOMD_EmailAttachment() {
		if (MDOEmailAttachment != null) return MDOEmailAttachment;
		MDOEmailAttachment = new DOMDObj();
		DOMDObj MD = MDOEmailAttachment;
		MD.ObjTag = "EmailAttachment";
		MD.ObjGUID = "EEFD9AF3-5983-4622-A661-EE12AD65945A";
		MD.UIName = "Email Attachment";

		// Obj Services
		MD.Services = 0;  
		MD.BaseProps = 0;  
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
		MD.DBCode = "NTF_EXTRA_EMAIL_ATTACHMENTS";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "NTF_EXTRA_EMAIL_ATTACHMENTS_ID_EXTRA_EMAIL_ATTACHMENT";
		MD.DBType = 0x100;  

		// Registers a primary key existence check and two foreign key existence checks. The last
		// argument is 1 for the key and 3 for the links.
		MD.AddQuery("A4336BAD-CC56-4ECA-8A2F-6ECCD69EC8AD","NTFEXTRAEMAILATTACHMENTS_PK","select 1 from NTF_EXTRA_EMAIL_ATTACHMENTS where ID_EXTRA_EMAIL_ATTACHMENT=~~IDEXTRAEMAILATTACHMENT~~", "~~!IDEXTRAEMAILATTACHMENT~~=~~IDEXTRAEMAILATTACHMENT~~",1);
		MD.AddQuery("BEC84339-211D-4B0D-AA88-A0DA531860D0","NTFEXTRAEMAILATTACHMENTS_FK_NTF_EXTRA_EMAIL_ATTACHMENTS_DOC_FILES","select 1 from DOC_FILES where ID_DOC_FILE=~~IDDOCFILE~~", "Doc File\u00a7~~!IDDOCFILE~~=~~IDDOCFILE~~",3);
		MD.AddQuery("4562A86F-CAE0-452B-AA3C-67BEC59FEDFB","NTFEXTRAEMAILATTACHMENTS_FK_NTF_EXTRA_EMAIL_ATTACHMENTS_NTF_EXTRA_EMAILS","select 1 from NTF_EXTRA_EMAILS where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~", "NTF EXTRA EMAILS\u00a7~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~",3);

		// The count must equal the number of SetProp calls below.
		MD.SetNumProp(3);
		MD.SetNumOtherProp(0);

		DOMDProp MDP;

		MDP = new DOMDProp();
		MD.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDEXTREMAATT";
		MDP.Name = "IDEXTRAEMAILATTACHMENT";
		MDP.UIName = "ID EXTRA EMAIL ATTACHMENT";
		MDP.GUID = "B7C2EF50-FB61-45A9-8BF9-99F03A242475";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_EXTRA_EMAIL_ATTACHMENT";
		// The first property is the non-nullable primary key and is marked as a counter.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP.Counter = true;


		MDP = new DOMDProp();
		MD.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDEXTRAEMAIL";
		MDP.Name = "IDEXTRAEMAIL";
		MDP.UIName = "ID EXTRA EMAIL";
		MDP.GUID = "BC4C0F33-0C21-4E73-A515-0662B18E0772";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links this property to the ExtraEmails document, pairing that document's id property
		// with index 2 here.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("ExtraEmails", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_NTF_EXTRA_EMAIL_ATTACHMENTS_NTF_EXTRA_EMAILS");
		DOC.SetLinkedProp(0, ExtraEmails.EXTRAEMAILS_IDEXTRAEMAIL, EMAILATTACHM_IDEXTRAEMAIL);
		MDP.DBCode = "ID_EXTRA_EMAIL";
		MDP.FK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDDOCFILE";
		MDP.Name = "IDDOCFILE";
		MDP.UIName = "ID DOC FILE";
		MDP.GUID = "8BEA1E80-5552-4167-B89E-791F47E95A22";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// The same link pattern, here pairing DocFile's id property with index 3.
		DOC = new DOMDLinkedDoc("DocFile", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_NTF_EXTRA_EMAIL_ATTACHMENTS_DOC_FILES");
		DOC.SetLinkedProp(0, DocFile.DOCFILE_IDDOCFILE, EMAILATTACHM_IDDOCFILE);
		MDP.DBCode = "ID_DOC_FILE";
		MDP.FK = true;
		MDP.Nullable = false;

		MD.SetNumColl(0);
		return MD;
	}

	private    static DOMDObj MDOEmailAttachment;

	/**
	 * Each call re-runs IOTConnector.InitMetadata on the shared metadata using the current main
	 * frame.
	 */
	public    DOMDObj GetMD() {
		DOMDObj md = GetDOMD_EmailAttachment();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * The parameter shadows the static ClassName field. The lookup goes to MyMDOInit, and any
	 * failure is printed and yields null.
	 */
	public    DOMDObj GetMD(final String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception   e) {
			System.err.println("[EmailAttachment.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public    IDDocument CreateDocument(final String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// MyMDOInit is tried first and the main frame is the fallback. The result is bound to
			// this document's main frame and IMDB.
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch(Exception   e) {
			System.err.println("[EmailAttachment.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception
	
	{
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Dispatches a property index to its setter. Indices outside 1 to 3 go to the base class.
	 */
	public void SetPropByIndex(final int Idx, final IDVariant NewValue)
	{
		if (Idx==EMAILATTACHM_IDEXTREMAATT)
			setIDEXTREMAATT(NewValue);
		else if (Idx==EMAILATTACHM_IDEXTRAEMAIL)
			setIDEXTRAEMAIL(NewValue);
		else if (Idx==EMAILATTACHM_IDDOCFILE)
			setIDDOCFILE(NewValue);
		else super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(final int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(final int Idx, final Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	public IDCollection GetCollByIndex(final int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(final String[] SqlText, final IDVariant MasterTableAlias, final LinkedList ColAssignment)
	{
	}

	public void GetValueSource(final IDVariant SQLStmt, final LinkedList ColAssignment, final IDCollection Coll, final IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if (SqlText[0]==null)  {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL= new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i]!=null) {
				SQL.append(SqlText[i]);

				if (i==2) {   
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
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

	public void InternalValidate(final int Reason, final IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty string for every property index.
	 */
	public String GetDBExpr(final int PropIdx)
	{
		return "";
	}

	public    static EmailAttachment CreateEmailAttachment()
	{
		return CreateEmailAttachment(null, null);
	}

	public    static EmailAttachment CreateEmailAttachment(final Object mainfrm, final Object imdb)
	{
		return CreateEmailAttachment(mainfrm, imdb, null);
	}

	public    static EmailAttachment CreateEmailAttachment(final Object mainfrm, final Object imdb, final Object mainfrmCF)
	{
		EmailAttachment newobj = null;

		// When no class name has been set, the plain constructor is used. Otherwise mainfrm is
		// tried, then mainfrmCF, and if both are null the result is null.
		if (ClassName == null)
			newobj = new EmailAttachment((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			Object mfm = mainfrm;
			if (mfm == null) mfm = mainfrmCF;
			if (mfm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mfm).GetApplication();
				// A name without a dot is created by the application. A name such as
				// "Comp.Sub.Doc" splits at the last dot into namespace "Comp.Sub" and class "Doc".
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (EmailAttachment)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (EmailAttachment)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// When the component is not found, a message and the class name parameter
						// are logged, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateEmailAttachment", "Can't find component " + CompNameSpace + " while handling EmailAttachment class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}

	public    static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * The concept is written under a lock on the shared property metadata, so it affects every
	 * instance.
	 */
	public    static void SetPropertyConcept(final IDVariant PropIdx, final IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_EmailAttachment();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) { MPR.Concept = Concept.stringValue(); }
	}



	/**
	 * The metadata's FormName passes through OnShow, which may replace it. An empty name opens no
	 * form and returns null.
	 */
	public WebForm Show(final int OpenAs )
	{
		DOMDObj MD = GetMD();

		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public    static boolean IsMyInstance(final Object obj)
	{
		return obj instanceof EmailAttachment;
	}

	public    static String GetClassName(final boolean FullName)
	{
		// FullName gives the qualified name. Otherwise the package prefix is stripped when
		// Glb.ClassWithPackage is true, so "ValleRio.EmailAttachment" becomes "EmailAttachment".
		return (FullName)? EmailAttachment.class.getName() : ((Glb.ClassWithPackage(EmailAttachment.class))? EmailAttachment.class.getName().substring(EmailAttachment.class.getPackage().getName().length() + 1) : EmailAttachment.class.getName());
	}

	/**
	 * Forwards the hook to the main frame's DocHelper when one is present.
	 */
	public    void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		if (MainFrm.DocHelper!=null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	/**
	 * Same forwarding as AfterSQLQuery, for named property definitions.
	 */
	public    void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	/**
	 * Builds an unsaved attachment row that links the given email to the given document file.
	 */
	public    static EmailAttachment create(final Email email, final DocFile docFileBlob, final MyWebEntryPoint MainFrm, final IMDBObj IMDB)
	{
		StringBuffer query = new StringBuffer();
		
		int TransCount=0;
		int ReturnStatus=0;


		try {
			TransCount=0;
			
			// A null input adds a message with code 999 and returns null before any instance is
			// built.
			if(email == null){
				MainFrm.DTTObj.Add(new IDVariant("email cannot be null").stringValue(), new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				return null;
			}
			
			if(docFileBlob == null){
				MainFrm.DTTObj.Add(new IDVariant("docFileBlob cannot be null").stringValue(), new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				return null;
			}
			
			EmailAttachment ea = null;
			ea = new EmailAttachment (MainFrm, IMDB);
			// The ids are set after Init, so the returned instance holds the values copied here
			// rather than whatever Init produced for those slots.
			ea.Init();
			
			ea.setIDEXTRAEMAIL(email.getIDEXTRAEMAIL());
			ea.setIDDOCFILE(docFileBlob.getIDDOCFILE());
			
			return ea;
		}
		catch(Exception   e) {
			MainFrm.ErrObj.ProcError("EmailAttachment", "create", e);
			return null;

		}
	}
}

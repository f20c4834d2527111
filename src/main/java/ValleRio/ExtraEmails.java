/*
 * Maps one row of the NTF_EXTRA_EMAILS table to a document object with eight properties, and uses
 * that row as a queue of outgoing e-mails. A caller builds an instance through CreateExtraEmails,
 * binds it to the web entry point and in-memory database with SetMainFrm, fills recipients,
 * subject and body with initialize, then calls send. send checks the required fields, sets the
 * status to the "To Be Sent" code and saves the row. Every instance shares one lazily built
 * metadata object, which declares the columns, key, sequence and existence queries that the parent
 * document class uses.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

public class ExtraEmails extends IDDocument
{
    /**
     * Property indexes, counted from 1, that must match the Index given to each DOMDProp in
     * GetDOMD_ExtraEmails and the branches in SetPropByIndex.
     */
    public static int              EXTRAEMAILS_IDEXTRAEMAIL    = 1;
    public static int              EXTRAEMAILS_RECIPIENTTO     = 2;
    public static int              EXTRAEMAILS_RECIPIENTCC     = 3;
    public static int              EXTRAEMAILS_EMAILSUBJECT    = 4;
    public static int              EXTRAEMAILS_EMAILBODY       = 5;
    public static int              EXTRAEMAILS_SENDINGTIME     = 6;
    public static int              EXTRAEMAILS_EMAILSTATUS     = 7;
    public static int              EXTRAEMAILS_FROMADDRESS     = 8;


	/**
	 * Size of the aVars value array allocated in SetMainFrm, and equal to the SetNumProp(8) count
	 * in the metadata.
	 */
	public static int MAX_VARS=8;
    public static int BASE_VARS=0;                              //Base Vars of Parent Class
    public static int BASE_COLLS=0;                             //Base Colls of Parent Class
        

    public IDVariant getIDEXTRAEMAIL(){return GetPropDirect(EXTRAEMAILS_IDEXTRAEMAIL);}
    public void setIDEXTRAEMAIL(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_IDEXTRAEMAIL, NewValue, false);}

    public IDVariant getRECIPIENTTO(){return GetPropDirect(EXTRAEMAILS_RECIPIENTTO);}
    public void setRECIPIENTTO(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_RECIPIENTTO, NewValue, false);}

    public IDVariant getRECIPIENTCC(){return GetPropDirect(EXTRAEMAILS_RECIPIENTCC);}
    public void setRECIPIENTCC(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_RECIPIENTCC, NewValue, false);}

    public IDVariant getEMAILSUBJECT(){return GetPropDirect(EXTRAEMAILS_EMAILSUBJECT);}
    public void setEMAILSUBJECT(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_EMAILSUBJECT, NewValue, false);}

    public IDVariant getEMAILBODY(){return GetPropDirect(EXTRAEMAILS_EMAILBODY);}
    public void setEMAILBODY(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_EMAILBODY, NewValue, false);}

    public IDVariant getSENDINGTIME(){return GetPropDirect(EXTRAEMAILS_SENDINGTIME);}
    public void setSENDINGTIME(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_SENDINGTIME, NewValue, false);}

    public IDVariant getEMAILSTATUS(){return GetPropDirect(EXTRAEMAILS_EMAILSTATUS);}
    public void setEMAILSTATUS(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_EMAILSTATUS, NewValue, false);}

    public IDVariant getFROMADDRESS(){return GetPropDirect(EXTRAEMAILS_FROMADDRESS);}
    public void setFROMADDRESS(IDVariant NewValue){ChangePropDirect(EXTRAEMAILS_FROMADDRESS, NewValue, false);}

    /**
     * Bound on the first SetMainFrm call that gets a non-null entry point, and kept for the life
     * of the instance; most helpers below read from it.
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * When set through SetClassName, CreateExtraEmails stops constructing this class directly and
     * asks the application's document factory for that class name.
     */
    private static String ClassName = null;
    /**
     * Shared metadata cache filled on the first GetDOMD_ExtraEmails call and reused by every
     * instance afterwards.
     */
    private static DOMDObj MDOExtraEmails = null;

    public static void ImdbInit(IMDBObj IMDB)
    {
    }
    
    public ExtraEmails() { super(); }

    /**
     * A null entry point leaves the document unbound, and SetMainFrm must then be called before
     * the document is used.
     */
    public ExtraEmails(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null) SetMainFrm(w , imdb);
    }

    /**
     * Rebinds only when nothing is bound yet or the new in-memory database reports a larger
     * DBSize. For example, a current DBSize of 3 and a new one of 5 rebind, but an equal size is
     * ignored. The entry point itself is never replaced once set.
     */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
        if ((MainFrm == null) || IMDBChanged)
        {
            if (MainFrm == null) MainFrm =(MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;
            // The value array and the MyMDOInit initialisation happen once, on the first binding,
            // so later rebinds keep the property values already loaded.
            if (aVars == null)
            { 
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD=GetMD();
            // Pushes the binding down to every child collection the metadata declares before the
            // parent class is told.
            for (int i=1;i<=MD.GetNumColl();i++) {
                com.progamma.doc.IDCollection c =GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm() { return MainFrm; }
    
    public IDDocHelper GetDocHelper() { if (MainFrm!=null) return MainFrm.DocHelper; else return null; }

    public Object GetIMDB() { return IMDB; }

    public void RefreshUI() { if (MainFrm!=null) MainFrm.set_RefreshUI(true); }

    public java.util.LinkedList GetModifiedList() { if (MainFrm!=null) return MainFrm.DOModifiedList; else return null; }

    public java.util.HashMap GetSchemaCache() { if (MainFrm!=null) return MainFrm.SchemaCache; else return null; }

    /**
     * Open=true returns the opened connection from DBO(), false the one from GetDB(); any
     * exception, including one from an unbound MainFrm, falls back to the parent class's
     * connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            return Open?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB();
        }
        catch(Exception e)
        {
            return super.GetDBObj(Open);
        }
    }
    

    
    /**
     * Builds the metadata only once under the class lock, then returns the cached object.
     * ~~IDEXTRAEMAIL~~ tokens in the queries stand for the key value. The first query checks that
     * the row itself exists, and the other three look for rows in tables that reference
     * ID_EXTRA_EMAIL.
     */
    public static synchronized DOMDObj GetDOMD_ExtraEmails()
    {
        if (MDOExtraEmails != null) return MDOExtraEmails;
        MDOExtraEmails = new DOMDObj();
        MDOExtraEmails.ObjTag = "ExtraEmails";
        MDOExtraEmails.ObjGUID = "5F3A49D8-9224-4B84-A728-E892E537D3AE";
        MDOExtraEmails.UIName = "Extra Emails";
        MDOExtraEmails.Services = 0;
        MDOExtraEmails.BaseProps=0;
        MDOExtraEmails.BaseOtherProps=0;
        MDOExtraEmails.BaseColls=0;
        MDOExtraEmails.DBCode = "NTF_EXTRA_EMAILS";
        MDOExtraEmails.DBSchema = "QduezeronetDev..";
        MDOExtraEmails.SequenceCode = "NTF_EXTRA_EMAILS_ID_EXTRA_EMAIL";
        MDOExtraEmails.DBType = 256;
        MDOExtraEmails.AddQuery("D85CD75F-C33F-4705-B38A-342F71166274", "NTFEXTRAEMAILS_PK", "select 1 from NTF_EXTRA_EMAILS where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~", "~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 1);
        MDOExtraEmails.AddQuery("EB4A0ED0-767A-4612-9293-DD0D53A1580F", "NTFEMAILFAILURES_FK_NTF_EMAIL_FAILURES_NTF_EXTRA_EMAILS", "select 1 from NTF_EMAIL_FAILURES where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~", "NTF EMAIL FAILURES§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);
        MDOExtraEmails.AddQuery("4562A86F-CAE0-452B-AA3C-67BEC59FEDFB", "NTFEXTRAEMAILATTACHMENTS_FK_NTF_EXTRA_EMAIL_ATTACHMENTS_NTF_EXTRA_EMAILS", "select 1 from NTF_EXTRA_EMAIL_ATTACHMENTS where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~", "NTF EXTRA EMAIL ATTACHMENTS§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);
        MDOExtraEmails.AddQuery("7B388289-3678-4042-8827-0E94E0BFE726", "NTFMSGFAILURES_FK_NTF_MSG_FAILURES_NTF_EXTRA_EMAILS", "select 1 from NTF_MSG_FAILURES where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~", "NTF MSG FAILURES§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);
        // The property count here must stay equal to MAX_VARS and to the highest index passed to
        // SetProp below.
        MDOExtraEmails.SetNumProp(8);
        MDOExtraEmails.SetNumOtherProp(0);
        DOMDProp MDP;
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(1, MDP);
        MDP.Index=1;
        MDP.ObjTag = "IDEXTRAEMAIL";
        MDP.Name = "IDEXTRAEMAIL";
        MDP.UIName = "ID EXTRA EMAIL";
        MDP.GUID = "FEE0340A-BDEE-4D69-ACBB-E190A17E113C";
        MDP.Visible = true;        
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_EXTRA_EMAIL";
        // The key column is non-nullable and marked as a counter, with values drawn from the
        // sequence named in SequenceCode above.
        MDP.PK=true;
        MDP.Nullable=false;
        MDP.Counter=true;
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(2, MDP);
        MDP.Index=2;
        MDP.ObjTag = "RECIPIENTTO";
        MDP.Name = "RECIPIENTTO";
        MDP.UIName = "RECIPIENT TO";
        MDP.GUID = "14316912-8AB1-4657-99A5-88A0F7CDAFCC";
        MDP.Visible = true;        
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "RECIPIENT_TO";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(3, MDP);
        MDP.Index=3;
        MDP.ObjTag = "RECIPIENTCC";
        MDP.Name = "RECIPIENTCC";
        MDP.UIName = "RECIPIENT CC";
        MDP.GUID = "BF16A184-089A-4F27-9C0E-10C98A7D8549";
        MDP.Visible = true;        
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "RECIPIENT_CC";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(4, MDP);
        MDP.Index=4;
        MDP.ObjTag = "EMAILSUBJECT";
        MDP.Name = "EMAILSUBJECT";
        MDP.UIName = "EMAIL SUBJECT";
        MDP.GUID = "12D1F277-EB20-47CD-A32F-27A78B544522";
        MDP.Visible = true;        
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_SUBJECT";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(5, MDP);
        MDP.Index=5;
        MDP.ObjTag = "EMAILBODY";
        MDP.Name = "EMAILBODY";
        MDP.UIName = "EMAIL BODY";
        MDP.GUID = "67098CBA-10EB-4F50-B7FC-6E67D8E92A9A";
        MDP.Visible = true;        
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_BODY";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(6, MDP);
        MDP.Index=6;
        MDP.ObjTag = "SENDINGTIME";
        MDP.Name = "SENDINGTIME";
        MDP.UIName = "SENDING TIME";
        MDP.GUID = "C3C6B2D5-79F4-4EC2-91DE-FE407FA5C2C5";
        MDP.Visible = true;        
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "SENDING_TIME";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(7, MDP);
        MDP.Index=7;
        MDP.ObjTag = "EMAILSTATUS";
        MDP.Name = "EMAILSTATUS";
        MDP.UIName = "EMAIL STATUS";
        MDP.GUID = "B36BBC1E-7E9E-4A7B-B0E1-991310869ED2";
        MDP.Visible = true;
        // The domain pairs each label with its stored value. send writes 1, the value paired with
        // "To Be Sent".
        MDP.Domain = "\"To Be Sent\",\"1\",\"Sent\",\"3\",\"Remoevd from queue\",\"5\"";
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_STATUS";
        MDP = new DOMDProp();
        MDOExtraEmails.SetProp(8, MDP);
        MDP.Index=8;
        MDP.ObjTag = "FROMADDRESS";
        MDP.Name = "FROMADDRESS";
        MDP.UIName = "FROM ADDRESS";
        MDP.GUID = "2A53DB23-9DF0-437F-A61B-17DA1B5F5FD7";
        MDP.Visible = true;        
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "FROM_ADDRESS";
        // No child collections are declared, so SetMainFrm's per-collection loop finds nothing in
        // this metadata.
        MDOExtraEmails.SetNumColl(0);
        return MDOExtraEmails;
    }

    /**
     * Returns the shared metadata after InitMetadata has run on it for the current entry point,
     * which happens on every call.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_ExtraEmails();
        com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    
        /**
         * Looks up metadata for another class by name, logging any failure and returning null
         * instead of throwing.
         */
        public DOMDObj GetMD(String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch(Exception e)
        {
            System.err.println("[ExtraEmails.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * Tries the MyMDOInit factory first and the entry point's factory second, then binds the
     * result to this document's entry point and database. When neither yields a document, the call
     * on d throws, and the catch logs it and returns null.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch(Exception e)
        {
            System.err.println("[ExtraEmails.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }
    
    /**
     * Defaults are applied before MDOInit.Init, so anything MDOInit.Init sets overrides them.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    /**
     * Routes a numeric index to its typed setter. For example, Idx 7 reaches setEMAILSTATUS, and
     * any index outside 1 to 8 goes to the parent class.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        if (Idx == EXTRAEMAILS_IDEXTRAEMAIL) setIDEXTRAEMAIL(NewValue);
        else if (Idx == EXTRAEMAILS_RECIPIENTTO) setRECIPIENTTO(NewValue);
        else if (Idx == EXTRAEMAILS_RECIPIENTCC) setRECIPIENTCC(NewValue);
        else if (Idx == EXTRAEMAILS_EMAILSUBJECT) setEMAILSUBJECT(NewValue);
        else if (Idx == EXTRAEMAILS_EMAILBODY) setEMAILBODY(NewValue);
        else if (Idx == EXTRAEMAILS_SENDINGTIME) setSENDINGTIME(NewValue);
        else if (Idx == EXTRAEMAILS_EMAILSTATUS) setEMAILSTATUS(NewValue);
        else if (Idx == EXTRAEMAILS_FROMADDRESS) setFROMADDRESS(NewValue);
        
        else super.SetPropByIndex(Idx, NewValue);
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
        return  super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[]SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
	{
	}

    public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[]SqlText = new String[6];
        if ((SqlText)[0] == null)
        { 
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();            
            
        for (int i=0; i<6;i++)
        {
            if ((SqlText)[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i==2)
                {
                    IDVariant AddWC=new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                    if (AddWC.stringValue().length()>0)
                    {
                        if ((SqlText)[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }      
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

	public void InternalValidate(int Reason, IDVariant bError)
	{
	    MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return ""; 
	}
	
    public static ExtraEmails CreateExtraEmails() {return CreateExtraEmails(null,null);}
    public static ExtraEmails CreateExtraEmails(Object mainfrm, Object imdb) {return CreateExtraEmails(mainfrm,imdb,null);}
    /**
     * With no ClassName set, constructs this class directly. Otherwise the application creates the
     * document, with mainfrmCF used when mainfrm is null, and the result is null if both are null.
     * A dotted name such as "pkg.Sub" is split at its last dot: "pkg" selects the component and
     * "Sub" is the class it creates.
     */
    public static ExtraEmails CreateExtraEmails(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        ExtraEmails newobj=null;
        if (ClassName == null)
        {
            newobj = new ExtraEmails((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);        
        }
        else
        {
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1)
                {
                    newobj=(ExtraEmails)app.CreateDocument(ClassName);
                }
                else
                {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                        newobj=(ExtraEmails)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    }
                    else
                    {
                        // An unknown component namespace is recorded in the application's message
                        // log together with the class name, and null is returned.
                        app.getDTTObj().AddMsg(1,"",191,"CreateExtraEmails", "Can't find component " + CompNameSpace + " while handling ExtraEmails class factory");
                        app.getDTTObj().AddParameter("", "","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * Synchronized so that concurrent class factories see a consistent override name.
     */
    public static synchronized void SetClassName(String cn) {ClassName = cn;} 

    /**
     * Writes into the shared metadata, so the new concept applies to every instance, and it locks
     * that property object while writing.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD= GetDOMD_ExtraEmails();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue()); 
        synchronized(MPR)
        {
            MPR.Concept=Concept.stringValue();
        }
    }

    /**
     * OnShow may replace the form name taken from the metadata, and an empty name means no form is
     * opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD=GetMD();
        IDVariant ClassName=new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof ExtraEmails);
    }

    /**
     * FullName=true gives "ValleRio.ExtraEmails". Otherwise the package prefix and its dot are cut
     * off when ClassWithPackage reports one, giving "ExtraEmails".
     */
    public static String GetClassName(boolean FullName)
    {
        return FullName?ExtraEmails.class.getName():(com.progamma.is.Glb.ClassWithPackage(ExtraEmails.class)?ExtraEmails.class.getName().substring(ExtraEmails.class.getPackage().getName().length()+1):ExtraEmails.class.getName());
    }
    
    /**
     * Forwards the query result to the entry point's document helper when one is installed.
     */
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, com.progamma.IDCachedRowSet RecordSet, IDVariant Error)
    {
        if (MainFrm.DocHelper!=null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
    }
    
    /**
     * Forwards the property lookup to the same document helper, again only when one is installed.
     */
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper!=null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
    }
    
        
 
		
    /**
     * Sets recipients, subject and body of the e-mail.
     */
    public int initialize(IDVariant to, IDVariant cc, IDVariant subject, IDVariant body)  {
        // Init runs first and resets the document to its defaults before the four arguments are
        // copied in. FROMADDRESS and EMAILSTATUS are left at those defaults. It returns 0 on
        // success and -1 after any exception is reported through ErrObj.
        StringBuffer    sqlQu = new StringBuffer();
        int             nTransCount = 0;
        int             nReturn_Status = 0;
        try  {
            nTransCount = 0;
            Init();
            setRECIPIENTTO(new IDVariant(to));
            setRECIPIENTCC(new IDVariant(cc));
            setEMAILSUBJECT(new IDVariant(subject));
            setEMAILBODY(new IDVariant(body));
            return 0;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("ExtraEmails","initialize", _e);
            return -1;
        }
    }
    /**
     * Queues the e-mail for sending by saving it with status "To Be Sent".
     */
    public int send(IDVariant fromAddress)  {
        StringBuffer    sqlQu = new StringBuffer();
        int             nTransCount = 0;
        int             nReturn_Status = 0;
        try  {
            nTransCount = 0;
            // A non-empty sender address is stored. An empty one leaves FROMADDRESS unchanged and
            // adds a note to DTTObj that MailSender will then use its own configured sender.
            if(fromAddress.compareTo(new IDVariant(""), true) != 0){
            setFROMADDRESS(new IDVariant(fromAddress));
            }
            else{
                MainFrm.DTTObj.Add((new IDVariant("not setting fromAddress will cause MailSender use the fromAddress defined in MailSender settings")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
            }
            // The message starts with "0 - ", and the throw jumps to the catch below, so the
            // status is not set, nothing is saved and the method returns -1.
            if(allMainFieldsHaveValues() == false){
                throw new Exception((new IDVariant(0L)).stringValue() + " - " + (new IDVariant("It is impossible to send a message without Main Data being set.")));
            }
            // The status is set before SaveToDB so that the saved row carries the queued value 1
            // from the EMAILSTATUS domain.
            setEMAILSTATUS(new IDVariant(1L));
            SaveToDB();
            return 0;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("ExtraEmails","send", _e);
            return -1;
        }
    }
    /**
     * Tells whether recipient, subject and body are all set.
     */
    private boolean allMainFieldsHaveValues()  {
        // RECIPIENTTO, EMAILSUBJECT and EMAILBODY must each differ from an empty string, and
        // RECIPIENTCC is not checked. For example, a set recipient and subject with an empty body
        // give false. An exception is reported and also counts as false.
        StringBuffer    sqlQu = new StringBuffer();
        int             nTransCount = 0;
        int             nReturn_Status = 0;
        try  {
            nTransCount = 0;
            boolean bReturn = true;
            if(getRECIPIENTTO().compareTo(new IDVariant(""), true) != 0 && getEMAILSUBJECT().compareTo(new IDVariant(""), true) != 0 && getEMAILBODY().compareTo(new IDVariant(""), true) != 0){
                bReturn = true;
            }
            else{
                bReturn = false;
            }
            return bReturn;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("ExtraEmails","allMainFieldsHaveValues", _e);
            return false;
        }
    }
}

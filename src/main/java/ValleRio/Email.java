/*
 * Represents one row of the NTF_EXTRA_EMAILS table as a framework document, holding the
 * recipients, subject, body, sending time, status and sender of an outgoing email. The static
 * create builds and fills an instance and can attach an EmailAttachment. addCCRecipient validates
 * addresses and collects them in a private array. send folds that array into RECIPIENTCC and saves
 * the row. AfterSave then copies the saved ID onto the attachment and saves it too. Shared static
 * metadata and the EMAIL_ index constants tie the getters, SetPropByIndex and the property
 * definitions together, while SetMainFrm binds each instance to the entry point and IMDB that
 * supply connections, helpers and error reporting.
 */
package ValleRio;

import NESToolbox.EmailTools;
import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class Email extends IDDocument
{
	/**
	 * Entry point this document is bound to; it is set only once, by the first SetMainFrm call
	 * that finds it null, and it supplies the DocHelper, the connection, ErrObj and DTTObj used
	 * below.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database object; SetMainFrm replaces it only with a non-null one whose DBSize() is
	 * larger.
	 */
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateEmail goes through the application's class factory with this name
	 * instead of constructing Email directly.
	 */
	private static String ClassName = null;	// alternative class name for factory
	/**
	 * Property indices 1..8; each must equal the slot used in MD.SetProp in GetDOMD_Email and the
	 * branch in SetPropByIndex, or values land in the wrong column.
	 */
	public static int EMAIL_IDEXTRAEMAIL = 1;
	public static int EMAIL_RECIPIENTTO = 2;
	public static int EMAIL_RECIPIENTCC = 3;
	public static int EMAIL_EMAILSUBJECT = 4;
	public static int EMAIL_EMAILBODY = 5;
	public static int EMAIL_SENDINGTIME = 6;
	public static int EMAIL_EMAILSTATUS = 7;
	public static int EMAIL_FROMADDRESS = 8;
	/**
	 * Number of value slots; SetMainFrm allocates aVars with MAX_VARS + BASE_VARS = 8 entries, one
	 * per EMAIL_ index.
	 */
	public static int MAX_VARS = 8;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Attachment created by create, or set through SetOtherPropByIndex(1, ...); AfterSave saves it
	 * after the email row.
	 */
	public EmailAttachment EMAILATTACHM = null;
	/**
	 * CC addresses gathered by addCCRecipient; send joins them into RECIPIENTCC through
	 * prepareCCRecipients. Metadata marks it Private.
	 */
	private IDArray CCRECIPIENTS = new IDArray();
	/**
	 * Lazily built metadata shared by every Email instance, so a change made through
	 * SetPropertyConcept is seen by all of them.
	 */
	private static DOMDObj MDOEmail;

	/**
	 * Every getter and setter pair reads or writes the aVars slot named by its EMAIL_ constant
	 * through the base class's direct access methods.
	 */
	public IDVariant getIDEXTRAEMAIL()
	{
		return GetPropDirect(EMAIL_IDEXTRAEMAIL);
	}

	public void setIDEXTRAEMAIL(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_IDEXTRAEMAIL, NewValue, false);
	}

	public IDVariant getRECIPIENTTO()
	{
		return GetPropDirect(EMAIL_RECIPIENTTO);
	}

	public void setRECIPIENTTO(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_RECIPIENTTO, NewValue, false);
	}

	public IDVariant getRECIPIENTCC()
	{
		return GetPropDirect(EMAIL_RECIPIENTCC);
	}

	public void setRECIPIENTCC(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_RECIPIENTCC, NewValue, false);
	}

	public IDVariant getEMAILSUBJECT()
	{
		return GetPropDirect(EMAIL_EMAILSUBJECT);
	}

	public void setEMAILSUBJECT(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_EMAILSUBJECT, NewValue, false);
	}

	public IDVariant getEMAILBODY()
	{
		return GetPropDirect(EMAIL_EMAILBODY);
	}

	public void setEMAILBODY(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_EMAILBODY, NewValue, false);
	}

	public IDVariant getSENDINGTIME()
	{
		return GetPropDirect(EMAIL_SENDINGTIME);
	}

	public void setSENDINGTIME(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_SENDINGTIME, NewValue, false);
	}

	public IDVariant getEMAILSTATUS()
	{
		return GetPropDirect(EMAIL_EMAILSTATUS);
	}

	public void setEMAILSTATUS(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_EMAILSTATUS, NewValue, false);
	}

	public IDVariant getFROMADDRESS()
	{
		return GetPropDirect(EMAIL_FROMADDRESS);
	}

	public void setFROMADDRESS(IDVariant NewValue)
	{
		ChangePropDirect(EMAIL_FROMADDRESS, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB)
	{
		// no metadata statically set
	}
	
	public Email()	
	{		
	}
	
	/**
	 * With a null entry point the object stays unbound: aVars is not allocated until SetMainFrm
	 * runs.
	 */
	public Email(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
		{
			SetMainFrm(w, imdb);
		}
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Example: a first call with (w, db1) stores both. A later call with db2 replaces IMDB
		// only if db2.DBSize() > db1.DBSize(), and MainFrm stays w. A null imdb never counts as a
		// change.
		boolean IMDBChanged = (imdb != null)
			&& ((IMDB == null) || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());

		if ((MainFrm == null) || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;

			// aVars is allocated only once, so rebinding to a larger IMDB keeps the current
			// property values.
			if (aVars == null) // only init variables first call
			{
				// alloc attrib. variants

				aVars = new IDVariant[MAX_VARS + BASE_VARS];

				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();

			// pass main form and IMDB on to the collections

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
		return null;
	}

	public HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}

	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			// A null MainFrm or QualibusObject throws inside the try, which is swallowed, and the
			// base class connection is returned instead.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{ }

		return super.GetDBObj(Open);
	}

	// local metadata access

	public synchronized static DOMDObj GetDOMD_Email()
	{
  		// The cached object is shared and returned as is. Because the method is synchronized, a
  		// second thread waits until the first has finished filling it.
  		if (MDOEmail != null)
			return MDOEmail;

		DOMDObj MD;
		DOMDProp MDP;

		MD = new DOMDObj();
		MDOEmail = MD;
		MD.ObjTag = "Email";
		MD.ObjGUID = "D586C033-9E30-4F71-A5A9-6CAAFF9B6894";
		MD.UIName = "Email";
		MD.Services = 0;
		// bounds for property, collection numbers for basis classes
		MD.BaseProps = 0;
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
		// DBCode, DBSchema and SequenceCode name the table, its schema prefix and the sequence
		// tied to the ID_EXTRA_EMAIL counter key.
		MD.DBCode = "NTF_EXTRA_EMAILS";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "NTF_EXTRA_EMAILS_ID_EXTRA_EMAIL";
		MD.DBType = 256;

		// queries checking the primary key and the referencing tables

		MD.AddQuery("D85CD75F-C33F-4705-B38A-342F71166274", "NTFEXTRAEMAILS_PK",
			"select 1 from NTF_EXTRA_EMAILS where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~",
			"~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 1);
		MD.AddQuery("EB4A0ED0-767A-4612-9293-DD0D53A1580F", "NTFEMAILFAILURES_FK_NTF_EMAIL_FAILURES_NTF_EXTRA_EMAILS",
			"select 1 from NTF_EMAIL_FAILURES where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~",
			"NTF EMAIL FAILURES§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);
		MD.AddQuery("4562A86F-CAE0-452B-AA3C-67BEC59FEDFB", "NTFEXTRAEMAILATTACHMENTS_FK_NTF_EXTRA_EMAIL_ATTACHMENTS_NTF_EXTRA_EMAILS",
			"select 1 from NTF_EXTRA_EMAIL_ATTACHMENTS where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~",
			"NTF EXTRA EMAIL ATTACHMENTS§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);
		MD.AddQuery("7B388289-3678-4042-8827-0E94E0BFE726", "NTFMSGFAILURES_FK_NTF_MSG_FAILURES_NTF_EXTRA_EMAILS",
			"select 1 from NTF_MSG_FAILURES where ID_EXTRA_EMAIL=~~IDEXTRAEMAIL~~",
			"NTF MSG FAILURES§~~!IDEXTRAEMAIL~~=~~IDEXTRAEMAIL~~", 4);

		// Eight column properties plus two "other" properties follow; the other properties use
		// slots 1 and 2, matching GetOtherPropByIndex and SetOtherPropByIndex.
		MD.SetNumProp(BASE_VARS + MAX_VARS);
		MD.SetNumOtherProp(BASE_VARS + 2);
        MDP = new DOMDProp();
        MD.SetProp(1, MDP); // EMAIL_IDEXTRAEMAIL
        MDP.Index = BASE_VARS + EMAIL_IDEXTRAEMAIL;
        MDP.ObjTag = "IDEXTRAEMAIL";
        MDP.Name = "IDEXTRAEMAIL";
        MDP.UIName = "ID EXTRA EMAIL";
        MDP.GUID = "B6093726-57A4-48E0-9F34-31E2CBC8E3CF";
        MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_EXTRA_EMAIL";
        MDP.PK = true;
        MDP.Nullable = false;
        // IDEXTRAEMAIL is the non-null primary key and is flagged as a counter, so its value is
        // assigned on save, which is why AfterSave copies it to the attachment again.
        MDP.Counter = true;
        MDP = new DOMDProp();
        MD.SetProp(2, MDP); // EMAIL_RECIPIENTTO
        MDP.Index = BASE_VARS + EMAIL_RECIPIENTTO;
        MDP.ObjTag = "RECIPIENTTO";
        MDP.Name = "RECIPIENTTO";
        MDP.UIName = "RECIPIENT TO";
        MDP.GUID = "75166108-C431-4CB3-A773-42AD576EAB12";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "RECIPIENT_TO";
        MDP = new DOMDProp();
        MD.SetProp(3, MDP); // EMAIL_RECIPIENTCC
        MDP.Index = BASE_VARS + EMAIL_RECIPIENTCC;
        MDP.ObjTag = "RECIPIENTCC";
        MDP.Name = "RECIPIENTCC";
        MDP.UIName = "RECIPIENT CC";
        MDP.GUID = "91AC9810-D932-4EA0-AB91-F528F3D033B1";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "RECIPIENT_CC";
        MDP = new DOMDProp();
        MD.SetProp(4, MDP); // EMAIL_EMAILSUBJECT
        MDP.Index = BASE_VARS + EMAIL_EMAILSUBJECT;
        MDP.ObjTag = "EMAILSUBJECT";
        MDP.Name = "EMAILSUBJECT";
        MDP.UIName = "EMAIL SUBJECT";
        MDP.GUID = "50B8A686-B830-4EC9-ACC7-B2020F40F4FF";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_SUBJECT";
        MDP = new DOMDProp();
        MD.SetProp(5, MDP); // EMAIL_EMAILBODY
        MDP.Index = BASE_VARS + EMAIL_EMAILBODY;
        MDP.ObjTag = "EMAILBODY";
        MDP.Name = "EMAILBODY";
        MDP.UIName = "EMAIL BODY";
        MDP.GUID = "EB2170C6-EF21-4DCB-A410-DCE33C9529FB";
        MDP.Visible = true;
        MDP.DataType = 9;
        MDP.MaxLength = 1073741823;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_BODY";
        MDP = new DOMDProp();
        MD.SetProp(6, MDP); // EMAIL_SENDINGTIME
        MDP.Index = BASE_VARS + EMAIL_SENDINGTIME;
        MDP.ObjTag = "SENDINGTIME";
        MDP.Name = "SENDINGTIME";
        MDP.UIName = "SENDING TIME";
        MDP.GUID = "C910F056-A89C-4FF0-ABB1-061802FABDC5";
        MDP.Visible = true;
        MDP.DataType = 8;
        MDP.MaxLength = 14;
        MDP.vScale = 0;
        MDP.DBCode = "SENDING_TIME";
        MDP = new DOMDProp();
        MD.SetProp(7, MDP); // EMAIL_EMAILSTATUS
        MDP.Index = BASE_VARS + EMAIL_EMAILSTATUS;
        MDP.ObjTag = "EMAILSTATUS";
        MDP.Name = "EMAILSTATUS";
        MDP.UIName = "EMAIL STATUS";
        MDP.GUID = "B4F5D686-BD00-4133-BBD6-DA85D512F748";
        MDP.Visible = true;
        // Domain pairs each label with its stored value, so OnInit's value 1 is the one labelled
        // "To Be Sent".
        MDP.Domain = "\"To Be Sent\",\"1\",\"Sent\",\"3\",\"Remoevd from queue\",\"5\"";
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "EMAIL_STATUS";
        MDP = new DOMDProp();
        MD.SetProp(8, MDP); // EMAIL_FROMADDRESS
        MDP.Index = BASE_VARS + EMAIL_FROMADDRESS;
        MDP.ObjTag = "FROMADDRESS";
        MDP.Name = "FROMADDRESS";
        MDP.UIName = "FROM ADDRESS";
        MDP.GUID = "4ACCEC66-5E85-4E4D-AB33-24BA457B9E24";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 256;
        MDP.vScale = 0;
        MDP.DBCode = "FROM_ADDRESS";
        MDP = new DOMDProp();
        MD.SetOtherProp(BASE_VARS + 1, MDP); // EMAILATTACHM
        MDP.Index = BASE_VARS + 1;
        MDP.ObjTag = "EMAILATTACHM";
        MDP.Name = "EmailAttachment";
        MDP.UIName = "Email Attachment";
        MDP.GUID = "24B32D07-5340-483F-AE35-AE08E8B16EBD";
        MDP.Visible = true;
        MDP.DataType = 13;
        MDP.MaxLength = 9;
        MDP.vScale = 0;
        MDP = new DOMDProp();
        // CCRECIPIENTS, unlike EMAILATTACHM, is not set Visible and is flagged Private.
        MD.SetOtherProp(BASE_VARS + 2, MDP); // CCRECIPIENTS
        MDP.Index = BASE_VARS + 2;
        MDP.ObjTag = "CCRECIPIENTS";
        MDP.Name = "CcRecipients";
        MDP.UIName = "Cc Recipients";
        MDP.GUID = "4C38B6D0-C496-4C05-9C21-2BA5178782B8";
        MDP.DataType = 13;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.Private = true;

		MD.SetNumColl(BASE_COLLS + 0);
		return MD;
	}

	public DOMDObj GetMD()
	{
		// The shared metadata is passed to IOTConnector.InitMetadata with this instance's main
		// frame on every call.
		DOMDObj md = GetDOMD_Email();

		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Any failure is printed to stderr and turned into a null result.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[Email.GetMD] Exception while computing MetaData: " + e);
		}

		return null;
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);

			// The entry point's factory is tried only when the local initializer returns null. If
			// both give nothing, d.SetMainFrm throws, and the catch prints the error and returns
			// null.
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);

			// The new document is bound to this document's main frame and IMDB.
			d.SetMainFrm(MainFrm, IMDB);

			return d;
		}
		catch (Exception E)
		{
			System.err.println("[Email.CreateDocument] Exception while creating document: " + E);
		}
		return null;
	}


	public void InitDefaults()
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		// Base defaults are applied before MDOInit.Init runs.
		InitDefaults();

		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indices 1..8 go to the typed setters; any other index is handled by the base class.
		if (Idx == EMAIL_IDEXTRAEMAIL)
		{
				setIDEXTRAEMAIL(NewValue);
		}
		else if (Idx == EMAIL_RECIPIENTTO)
		{
				setRECIPIENTTO(NewValue);
		}
		else if (Idx == EMAIL_RECIPIENTCC)
		{
				setRECIPIENTCC(NewValue);
		}
		else if (Idx == EMAIL_EMAILSUBJECT)
		{
				setEMAILSUBJECT(NewValue);
		}
		else if (Idx == EMAIL_EMAILBODY)
		{
				setEMAILBODY(NewValue);
		}
		else if (Idx == EMAIL_SENDINGTIME)
		{
				setSENDINGTIME(NewValue);
		}
		else if (Idx == EMAIL_EMAILSTATUS)
		{
				setEMAILSTATUS(NewValue);
		}
		else if (Idx == EMAIL_FROMADDRESS)
		{
				setFROMADDRESS(NewValue);
		}
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		switch (Idx)
		{
			// Slot 1 is the attachment and slot 2 the CC array, matching SetOtherProp in the
			// metadata.
			case 1: return EMAILATTACHM; // Other property: Email Attachment
			case 2: return CCRECIPIENTS; // Other property: Cc Recipients
			default: return super.GetOtherPropByIndex(Idx);
		}
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch(Idx)
		{
			case 1: // Other property: Email Attachment
				// A value of the wrong type throws ClassCastException here. For every index,
				// including 1 and 2, the value is also passed on to the base class.
				EMAILATTACHM = (EmailAttachment)NewValue;
			break;
			case 2: //	Other property: Cc Recipients
				CCRECIPIENTS = (IDArray)NewValue;
		}

		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		// set sql bits here (or parent dummy method implementation)
	}

	// query replacement method and master query support

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];

		// SqlText is a new array, so SqlText[0] is null here and the base class builds the value
		// source.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();

		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null)
			{
				SQL.append(SqlText[i]);

				// Slot 2 holds the WHERE part: OnSQLQuery may return an extra condition, which is
				// joined with " where " when that part is empty, otherwise with " and ".
				if(i == 2)
				{
					IDVariant AddWC = new IDVariant();

					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);

					if (AddWC.stringValue().length() > 0)
					{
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


	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static Email CreateEmail()
	{
		// Both short overloads pass nulls down to the three-argument version.
		return CreateEmail(null, null);
	}

	public static Email CreateEmail(Object mainfrm, Object imdb)
	{
		return CreateEmail(mainfrm, imdb, null);
	}

	public static Email CreateEmail(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Email newobj = null;

		// Without a class name the object is built directly and bound only if mainfrm is non-null.
		if (ClassName == null)
		{
			newobj = new Email((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else
		{
			// call class factory

			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

				// Example: ClassName "Comp.MyEmail" splits into namespace "Comp" and document
				// "MyEmail", created by that component. A name with no dot is created by the
				// application itself.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (Email) app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);

					if (cmp != null)
						newobj = (Email) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// When the component is missing, a message naming it is added to the
						// application's DTT object and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191,
							"CreateEmail", "Can't find component " + CompNameSpace + " while handling Email class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}

	/**
	 * Affects all later CreateEmail calls in this class loader, because ClassName is static.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Email();
		// Changes the shared metadata, so every Email instance sees the new Concept. The lock is
		// on the single property object only.
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		// the form class name may be changed dynamically by OnShow

		IDVariant ClassName;
		DOMDObj MD = GetMD();
		ClassName = new IDVariant(MD.FormName);

		// OnShow may replace the form name. An empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);

		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
			return obj instanceof Email;
	}

	public static String GetClassName(boolean FullName)
	{
		// Parsed as FullName ? full : (ClassWithPackage ? short : full). Example: with FullName
		// false and ClassWithPackage true, "ValleRio.Email" becomes "Email".
		return FullName ? Email.class.getName() : Glb.ClassWithPackage(Email.class) ?
			Email.class.getName().substring(Email.class.getPackage().getName().length() + 1) : Email.class.getName();
	}

	/******************************************************************
	^Executed when a query is done within this object
	params
		SQLQuery (I/O) as VARIANT
		Type (I/O) as VARIANT
		RecordSet (I/O) as IDCREC
		Error (I/O) as VARIANT
	^
	*/
	public void AfterSQLQuery( IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
	{
		// MainFrm must be set before this is called, since it is dereferenced without a check. The
		// helper, when present, receives every argument unchanged.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}


	public void OnGetNamedPropertyDefinition( IDVariant PropertyName, DOMDProp PropertyDefinition)
	{
		// Same precondition as AfterSQLQuery: MainFrm must be non-null.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this,PropertyName, PropertyDefinition);
	}


	/******************************************************************
	^create
	params
		toRecipient (I) as STRING
		subject (I) as STRING
		plainTxtBody (I) as STRING
		docFileAttachment (I) as DOCFILE
		fromAddress (I) as STRING
	returns as EMAIL
	^
	*/
	public static Email create(IDVariant toRecipient, IDVariant subject, IDVariant plainTxtBody, 
		DocFile docFileAttachment, IDVariant fromAddress, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			Email E= null;
			// The new email is bound to the given main frame and initialized before any field is
			// set, so the values below are set after Init.
			E= new Email(MainFrm, IMDB);
			E.Init();
			{
			
				E.setRECIPIENTTO(new IDVariant(toRecipient));
			}
			{
			
				E.setEMAILSUBJECT(new IDVariant(subject));
			}
			{
			
				E.setEMAILBODY(new IDVariant(plainTxtBody));
			}
			// FROMADDRESS is set only when the given address differs from the empty string. A null
			// fromAddress throws here, and the catch reports it through ErrObj and returns null.
			if (fromAddress.compareTo(new IDVariant(""), true) != 0)
			{
			
				E.setFROMADDRESS(new IDVariant(fromAddress));
			}
			if (docFileAttachment != null)
			{
				EmailAttachment v_EA= null;
				v_EA = new EmailAttachment(MainFrm, IMDB);
				// EmailAttachment.create receives the email itself together with the file.
				v_EA= EmailAttachment.create(E, docFileAttachment, 
				MainFrm, IMDB);
				{
				
					// The email has not been saved yet, so this copies whatever ID it has now.
					// AfterSave copies the ID again once the row is stored.
					v_EA.setIDEXTRAEMAIL(E.getIDEXTRAEMAIL());
				}
				E.EMAILATTACHM = v_EA;
			}
			return E;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Email","create", _e);
		    return null;	
		}
	}

	/******************************************************************
	^addCCRecipient
	params
		emailAddress (I) as STRING
	returns as NUMBER
	^
	*/
	public int addCCRecipient( IDVariant emailAddress)
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			IDVariant v_VALIDEMAIL= null;
			//we need to review the email format
			v_VALIDEMAIL = new IDVariant(EmailTools.
			CheckEmailIsValid(emailAddress, MainFrm.NESToolboxObject.MainFrm, 
			MainFrm.NESToolboxObject.IMDB));
			if (!v_VALIDEMAIL.booleanValue())
			{
				// An invalid address adds a formatted message with codes 999 and 1 to DTTObj, and
				// nothing is stored.
				MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("'|1' is not a valid email address"), 
				emailAddress).stringValue(),
				new IDVariant(999L).intValue(),
				new IDVariant(1L).intValue());
				return -1;
			}
			// This method does no duplicate check, so adding the same address twice stores it
			// twice. It returns 0 on success and -1 on an invalid address or an exception.
			CCRECIPIENTS.add_Value(emailAddress);
			return 0;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Email","addCCRecipient", _e);
		    return -1;	
		}
	}

	/******************************************************************
	^prepare the CC recipients to send the email
	returns as NUMBER
	^
	*/
	private int prepareCCRecipients()
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			//first rule: Concatenate all values of CC to set the sender format.
			for (IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(CCRECIPIENTS.Size()), true)< 0; 
			I = IDL.Add(I, new IDVariant(1L)))
			{
				setRECIPIENTCC(SH.Concat(getRECIPIENTCC(), CCRECIPIENTS.get_Value(I),
				new IDVariant(";"), MainFrm.NESToolboxObject.MainFrm, 
				MainFrm.NESToolboxObject.IMDB));
			}
			return 0;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Email","prepareCCRecipients", _e);
		    return -1;	
		}
	}

	/******************************************************************
	^prepare and send the email
	returns as NUMBER
	^
	*/
	public int send()
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			// The result of prepareCCRecipients is not checked: it reports its own errors and
			// returns -1, and the save still goes ahead.
			prepareCCRecipients();
			// Saving triggers AfterSave, which writes the attachment, so send returns 0 once both
			// have completed without an exception.
			SaveToDB();
			return 0;
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Email","send", _e);
		    return -1;	
		}
	}


	public void AfterSave(IDVariant Cancel)
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			// Only when an attachment exists is the now-saved email ID copied onto it before it is
			// written.
			if (EMAILATTACHM != null)
			{
				{
				
					EMAILATTACHM.setIDEXTRAEMAIL(new IDVariant(getIDEXTRAEMAIL()));
				}
				EMAILATTACHM.SaveToDB(new IDVariant(0L).intValue());
			}

		}
		catch (Exception _e) {
			// Unlike the other methods, a failure here is rethrown as a RuntimeException instead
			// of being reported through ErrObj, so it reaches whoever called SaveToDB.
			throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
		}
	}


	public void OnInit()
	{
		StringBuffer SQL= new StringBuffer();
		int TransCount = 0;
		int ReturnStatus;
		try
		{
			TransCount=0;
			{
			
				// A new email starts with status 1; any exception is reported through ErrObj and
				// is not rethrown.
				setEMAILSTATUS(new IDVariant(1L));
			}
		}
		catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Email","OnInit", _e);
		}
	}

}

/*
 * Represents one row of the PRG_TIPI_REQUISITI table as a document with four properties: an
 * integer key, a description, a sequence number and an active flag. The table's metadata is built
 * once into a static DOMDObj that every instance shares. That metadata records each column's name,
 * type, length, key and nullability, plus two existence queries. SetMainFrm attaches an instance
 * to a main frame and an in-memory database, allocates its value slots, runs initialization and
 * passes both objects to any collections. A static factory can swap in another class when a class
 * name has been registered.
 */
package ValleRio;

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

public class PRGTIPIREQUISITI extends IDDocument
{
	/**
	 * Source of the doc helper, modified list, schema cache and database access; it stays null
	 * until SetMainFrm, and until then those accessors return null.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When non-null, the factory has the application or a component create the document instead of
	 * calling the constructor here.
	 */
	private static String ClassName = null;
	
	/**
	 * Each getter and setter uses the slot chosen by its PRGTIPIREQUI_ constant, which must equal
	 * the Index given to the matching DOMDProp in the metadata.
	 */
	public IDVariant getIDTIPOREQUIS() {
		return GetPropDirect(PRGTIPIREQUI_IDTIPOREQUIS);
	}

	public void setIDTIPOREQUIS(IDVariant NewValue) {
		ChangePropDirect(PRGTIPIREQUI_IDTIPOREQUIS, NewValue, false);
	}

	public IDVariant getDESCTIPOREQU() {
		return GetPropDirect(PRGTIPIREQUI_DESCTIPOREQU);
	}

	public void setDESCTIPOREQU(IDVariant NewValue) {
		ChangePropDirect(PRGTIPIREQUI_DESCTIPOREQU, NewValue, false);
	}

	public IDVariant getSEQUENZA() {
		return GetPropDirect(PRGTIPIREQUI_SEQUENZA);
	}

	public void setSEQUENZA(IDVariant NewValue) {
		ChangePropDirect(PRGTIPIREQUI_SEQUENZA, NewValue, false);
	}

	public IDVariant getATTIVO() {
		return GetPropDirect(PRGTIPIREQUI_ATTIVO);
	}

	public void setATTIVO(IDVariant NewValue) {
		ChangePropDirect(PRGTIPIREQUI_ATTIVO, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public PRGTIPIREQUISITI()
	{
	}

    public PRGTIPIREQUISITI (MyWebEntryPoint w, IMDBObj imdb)
	{
        if (w != null) {
            SetMainFrm((Object) w, (Object) imdb);
        }
	}

	/**
	 * The frame is stored only the first time. The IMDB is replaced only when the new one is
	 * non-null and either none is held or its DBSize is larger. For example, a held size of 10 and
	 * a passed size of 8 skip the whole block.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged;

		IMDBChanged = (imdb != null) &&
			(this.IMDB == null || ((IMDBObj) imdb).DBSize() > this.IMDB.DBSize());
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				this.MainFrm = (MyWebEntryPoint) mainfrm;
			this.IMDB = (IMDBObj) imdb;

			// The null check allocates the MAX_VARS + BASE_VARS = 4 slots and initializes them
			// once, even when a larger IMDB arrives later.
			if (this.aVars == null) {
				this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Collections are numbered from 1; with SetNumColl(0) this loop body never runs.
			for (int i = 1; i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(this.MainFrm);
				c.set_imdb(imdb);
			}
            super.SetMainFrm(mainfrm, imdb);
        }
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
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
		if (MainFrm != null) {
			MainFrm.set_RefreshUI(true);
		}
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

	/**
	 * True returns DBO() and false returns GetDB(). Any exception, including one from a null
	 * frame, falls back to the base implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
        try {
            return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
        } catch (Exception E) {
            return super.GetDBObj(Open);
        }
	}

	private static DOMDObj MDOPRGTIPIREQUISITI;

	/**
	 * Synchronized so that concurrent first calls build only one metadata object. The cached
	 * object is shared by all instances, so a change made through SetPropertyConcept is seen by
	 * every document.
	 */
	public static synchronized DOMDObj GetDOMD_PRGTIPIREQUISITI()
	{
		if (MDOPRGTIPIREQUISITI != null) {
			return MDOPRGTIPIREQUISITI;
		}
		
		MDOPRGTIPIREQUISITI = new DOMDObj();
		DOMDObj MD = MDOPRGTIPIREQUISITI;
		MD.ObjTag = "PRGTIPIREQUISITI";
		MD.ObjGUID = "958D1B9C-DB79-492C-B829-19F56BE0B44F";
		MD.UIName = "PRG TIPI REQUISITI";
		MD.Services = 0;
		MD.BaseProps = 0;
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
		MD.DBCode = "PRG_TIPI_REQUISITI";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "PRG_TIPI_REQUISITI_$F";
		MD.DBType = 256;
		// The placeholder ~~IDTIPOREQUISITO~~ takes the property value. The first query checks for
		// a row with the same key in this table, and the second checks for rows in PRG_REQUISITI
		// that refer to the key.
		MD.AddQuery("57E639D6-481D-4795-B9EF-58D3FF17E68A", "PRGTIPIREQUISITI_PK", "select 1 from PRG_TIPI_REQUISITI where ID_TIPO_REQUISITO=~~IDTIPOREQUISITO~~", "~~!IDTIPOREQUISITO~~=~~IDTIPOREQUISITO~~", 1);
		MD.AddQuery("7E23D9C4-E673-423C-8DFB-37DA00AE8011", "PRGREQUISITI_FK_PRG_REQUISITI02", "select 1 from PRG_REQUISITI where ID_TIPO_REQUISITO=~~IDTIPOREQUISITO~~", "PRG REQUISITI§~~!IDTIPOREQUISITO~~=~~IDTIPOREQUISITO~~", 4);
		// Four direct properties and no other properties; the SetProp indices 1 to 4 must match
		// the static index constants.
		MD.SetNumProp(4);
		MD.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();

		MD.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTIPOREQUIS";
		MDP.Name = "IDTIPOREQUISITO";
		MDP.UIName = "ID TIPO REQUISITO";
		MDP.GUID = "7987C219-6653-4EB0-ABE3-D2BC2D06F7E7";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPO_REQUISITO";

		// Only property 1 is the primary key, and all four properties are declared non-nullable.
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "DESCTIPOREQU";
		MDP.Name = "DESCRTIPOREQUISITO";
		MDP.UIName = "DESCR TIPO REQUISITO";
		MDP.GUID = "6ABDF42F-CE70-45DA-825E-0E95968E9BAD";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TIPO_REQUISITO";

		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "SEQUENZA";
		MDP.Name = "SEQUENZA";
		MDP.UIName = "SEQUENZA";
		MDP.GUID = "D09DD879-575C-4117-999B-1CB2EDB5F382";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SEQUENZA";

		MDP.Nullable = false;

		MDP = new DOMDProp();
		MD.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "ATTIVO";
		MDP.Name = "ATTIVO";
		MDP.UIName = "ATTIVO";
		MDP.GUID = "3E902745-4629-494C-A87C-8B4FB3EBD265";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVO";

		MDP.Nullable = false;

		// Matches InitDefaults, which sets ATTIVO to "Y".
		MDP.HasDefault = true;

		MD.SetNumColl(0);
		return MD;
	}

	/**
	 * Initializes the shared metadata against the current frame each time, which may be null
	 * before SetMainFrm is called.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_PRGTIPIREQUISITI();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[PRGTIPIREQUISITI.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * MyMDOInit is tried first and then the frame. The new document is attached to the same frame
     * and IMDB, and any exception is logged and yields null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[PRGTIPIREQUISITI.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

	/**
	 * The default is set before the base defaults run.
	 */
	public void InitDefaults()
	{
		setATTIVO(new IDVariant("Y"));
		super.InitDefaults();
	}

	/**
	 * Defaults come first so that MDOInit.Init sees ATTIVO already set to "Y".
	 */
	public void Init() throws Exception
	{
		InitDefaults();

        MDOInit.Init(this);
	}

	/**
	 * Indices 1 to 4 go to the typed setters; any other index goes to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{

		if (Idx == PRGTIPIREQUI_IDTIPOREQUIS) {
			setIDTIPOREQUIS(NewValue);
		} else if (Idx == PRGTIPIREQUI_DESCTIPOREQU) {
			setDESCTIPOREQU(NewValue);
		} else if (Idx == PRGTIPIREQUI_SEQUENZA) {
			setSEQUENZA(NewValue);
		} else if (Idx == PRGTIPIREQUI_ATTIVO) {
			setATTIVO(NewValue);
		} else
			super.SetPropByIndex(Idx, NewValue);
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
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if ((SqlText[0] == null)) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
        }
		StringBuffer SQL = new StringBuffer();
		// The non-null parts are joined in order. After part 2 the dummy document's OnSQLQuery may
		// return an extra condition, joined with " where " when part 2 is empty and " and "
		// otherwise. For example, "where A=1" plus "B=2" becomes "where A=1 and B=2".
		for (int i=0;i<6;i++) {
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

	/**
	 * A null description passes this check; only an exact empty string sets bError and the
	 * property error text. MDOInit.InternalValidate runs afterwards in every case and may add more
	 * errors.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		// The description must not be an empty string
		if (!IDL.IsNull(getDESCTIPOREQU()))
			if (getDESCTIPOREQU().compareTo(new IDVariant(""), true) == 0)	{
				bError.set(IDVariant.TRUE);
				SetPropError(PRGTIPIREQUI_DESCTIPOREQU, "([DESCR_TIPO_REQUISITO]<>'')");
			}

		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx) 
	{	
		return "";	
	}

	public static int PRGTIPIREQUI_IDTIPOREQUIS = 1;
	public static int PRGTIPIREQUI_DESCTIPOREQU = 2;
	public static int PRGTIPIREQUI_SEQUENZA = 3;
	public static int PRGTIPIREQUI_ATTIVO = 4;
	public static int MAX_VARS = 4;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	public static PRGTIPIREQUISITI CreatePRGTIPIREQUISITI() {
		return CreatePRGTIPIREQUISITI((Object) null, null);
	}

	public static PRGTIPIREQUISITI CreatePRGTIPIREQUISITI(Object mainfrm, Object imdb) {
		return CreatePRGTIPIREQUISITI(mainfrm, imdb, null);
	}

	/**
	 * With no ClassName the constructor is called directly. Otherwise mainfrm, or mainfrmCF when
	 * mainfrm is null, must be non-null, or the result is null. A name without a dot is created by
	 * the application. For a dotted name the text before the last dot picks the component and the
	 * rest names the document, so "Comp.Doc" gives component "Comp" and document "Doc". When the
	 * component is missing, a message is logged and null is returned.
	 */
	public static PRGTIPIREQUISITI CreatePRGTIPIREQUISITI(Object mainfrm, Object imdb, Object mainfrmCF) {
		PRGTIPIREQUISITI newobj = null;
		if (ClassName == null) {
			newobj = new PRGTIPIREQUISITI((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (PRGTIPIREQUISITI) app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (PRGTIPIREQUISITI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						app.getDTTObj().AddMsg(1, "", 191, "CreatePRGTIPIREQUISITI", "Can't find component " + CompNameSpace + " while handling PRGTIPIREQUISITI class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;}
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
	/**
	 * Changes the metadata shared by all instances, locking on the single property object while
	 * the Concept is written.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_PRGTIPIREQUISITI();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow may replace the form name taken from the metadata; an empty result opens no form and
	 * returns null.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0){
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		else {
			return null;
		}
	}
	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof PRGTIPIREQUISITI);
	}
	/**
	 * With FullName true the qualified name is returned. Otherwise, when Glb.ClassWithPackage is
	 * true, the package and its dot are removed, so "ValleRio.PRGTIPIREQUISITI" becomes
	 * "PRGTIPIREQUISITI".
	 */
	public static String GetClassName(boolean FullName) {
		return (FullName)?PRGTIPIREQUISITI.class.getName():Glb.ClassWithPackage(PRGTIPIREQUISITI.class)?PRGTIPIREQUISITI.class.getName().substring(PRGTIPIREQUISITI.class.getPackage().getName().length()+1):PRGTIPIREQUISITI.class.getName();
	}

	/**
	 * The call is forwarded only when the frame has a doc helper.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,IDCachedRowSet RecordSet, IDVariant Error)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet,Error);
    }

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
    {
        if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName,PropertyDefinition);
    }

}

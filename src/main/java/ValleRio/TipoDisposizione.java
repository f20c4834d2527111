/*
 * Maps one row of table EVA_TIPI_ATTIVITA onto eleven indexed IDVariant properties, whose getters
 * and setters read and write slots by the TIPODISPOSIZ_ constants. Shared metadata (columns, keys,
 * link to ClasseEvento, check queries) is built once in a static DOMDObj and reused by every
 * instance through GetMD. SetMainFrm binds a document to its web entry point and IMDB, and it
 * allocates the property slots on first binding, so an unbound document has no storage yet. The
 * static factory either constructs the class directly or, after SetClassName, asks the application
 * or a named component to build it.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class TipoDisposizione extends IDDocument
	{
	/**
	 * Set once, on the first SetMainFrm call that finds it null; later calls never replace it.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Replaced whenever SetMainFrm sees a larger database, measured by DBSize.
	 */
	private IMDBObj IMDB;
	// SubType handling
	private static String ClassName=null;
	// Constants for properties and colls
	public static int TIPODISPOSIZ_IDTIPOATTIVI=1;
	public static int TIPODISPOSIZ_IDORIGINE=2;
	public static int TIPODISPOSIZ_IDCLASSE=3;
	public static int TIPODISPOSIZ_DESCTIPOATTI=4;
	public static int TIPODISPOSIZ_ATTIVO=5;
	public static int TIPODISPOSIZ_SEQUENZA=6;
	public static int TIPODISPOSIZ_DESCRDEFAULT=7;
	public static int TIPODISPOSIZ_IDTEMPLATE=8;
	public static int TIPODISPOSIZ_TEMPLATE=9;
	public static int TIPODISPOSIZ_IDPARETEMREM=10;
	public static int TIPODISPOSIZ_CHKLCOMPMAND=11;
	/**
	 * Equals the highest property index, 11, and sizes the slot array together with BASE_VARS,
	 * which is 0.
	 */
	public static int MAX_VARS=11;
	public static int BASE_VARS=0;
	public static int BASE_COLLS=0;
    // Meta Data
	private static DOMDObj MDOTipoDisposizione;

	// Properties
	public IDVariant getIDTIPOATTIVI()
		{
		// Every getter reads its slot through GetPropDirect, keyed by the matching TIPODISPOSIZ_
		// constant.
		return this.GetPropDirect(TIPODISPOSIZ_IDTIPOATTIVI);
		}
	
	public void setIDTIPOATTIVI(IDVariant NewValue)
		{
		// Every setter passes the same false flag to ChangePropDirect.
		this.ChangePropDirect(TIPODISPOSIZ_IDTIPOATTIVI, NewValue, false);
		}
	
	public IDVariant getIDORIGINE()
		{
		return this.GetPropDirect(TIPODISPOSIZ_IDORIGINE);
		}
	
	public void setIDORIGINE(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_IDORIGINE, NewValue, false);
		}
	
	public IDVariant getIDCLASSE()
		{
		return this.GetPropDirect(TIPODISPOSIZ_IDCLASSE);
		}
	
	public void setIDCLASSE(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_IDCLASSE, NewValue, false);
		}
	
	public IDVariant getDESCTIPOATTI()
		{
		return this.GetPropDirect(TIPODISPOSIZ_DESCTIPOATTI);
		}
	
	public void setDESCTIPOATTI(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_DESCTIPOATTI, NewValue, false);
		}
	
	public IDVariant getATTIVO()
		{
		return this.GetPropDirect(TIPODISPOSIZ_ATTIVO);
		}
	
	public void setATTIVO(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_ATTIVO, NewValue, false);
		}
	
	public IDVariant getSEQUENZA()
		{
		return this.GetPropDirect(TIPODISPOSIZ_SEQUENZA);
		}
	
	public void setSEQUENZA(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_SEQUENZA, NewValue, false);
		}
	
	public IDVariant getDESCRDEFAULT()
		{
		return this.GetPropDirect(TIPODISPOSIZ_DESCRDEFAULT);
		}
	
	public void setDESCRDEFAULT(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_DESCRDEFAULT, NewValue, false);
		}
	
	public IDVariant getIDTEMPLATE()
		{
		return this.GetPropDirect(TIPODISPOSIZ_IDTEMPLATE);
		}
	
	public void setIDTEMPLATE(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_IDTEMPLATE, NewValue, false);
		}
	
	public IDVariant getTEMPLATE()
		{
		return this.GetPropDirect(TIPODISPOSIZ_TEMPLATE);
		}
	
	public void setTEMPLATE(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_TEMPLATE, NewValue, false);
		}
	
	public IDVariant getIDPARETEMREM()
		{
		return this.GetPropDirect(TIPODISPOSIZ_IDPARETEMREM);
		}
	
	public void setIDPARETEMREM(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_IDPARETEMREM, NewValue, false);
		}
	
	public IDVariant getCHKLCOMPMAND()
		{
		return this.GetPropDirect(TIPODISPOSIZ_CHKLCOMPMAND);
		}
	
	public void setCHKLCOMPMAND(IDVariant NewValue)
		{
		this.ChangePropDirect(TIPODISPOSIZ_CHKLCOMPMAND, NewValue, false);
		}
	
	// IMDB initializer
	public static void ImdbInit(IMDBObj IMDB)
		{
		}

	// Constructors
	public TipoDisposizione()
		{
		}

	public TipoDisposizione(MyWebEntryPoint w, IMDBObj imdb)
		{
		// With a null frame the document stays unbound and aVars stays unallocated until
		// SetMainFrm is called with a frame.
		if (w != null)
			this.SetMainFrm((Object)w, imdb);
		}
	
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
		{
		// True only for a non-null imdb that either arrives first or reports a larger DBSize; for
		// example, current size 3 and new size 5 rebinds, while new size 3 is ignored once MainFrm
		// is set.
		boolean IMDBChanged=(imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged)
			{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			// When MainFrm was null this assigns imdb even if it is null, because the branch was
			// entered for the frame alone.
			IMDB = (IMDBObj)imdb;
			// Slots and metadata are set up only on the first binding, so rebinding keeps the
			// current property values.
			if (aVars == null)
				{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
				}
			DOMDObj MD = this.GetMD();
			// The metadata declares zero collections, so this loop does no work for this class.
			for (int i = 1; i <= MD.GetNumColl(); i++)
				{
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				}
			super.SetMainFrm(mainfrm, imdb);
			}
		}
		
	public Object GetMainFrm()
		{
		return (Object)MainFrm;
		}
		
	public IDDocHelper GetDocHelper()
		{
		if (MainFrm != null) return (IDDocHelper)MainFrm.DocHelper;
		else return null;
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
	
	@SuppressWarnings("unchecked")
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
		
	@Override
	public IDConnection GetDBObj(boolean Open)
		{
		try
			{
			// A null MainFrm or QualibusObject raises an exception here, and the catch falls back
			// to the base connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
			}
		catch (Exception e)
			{
			return super.GetDBObj(Open);
			}
		}
	
	public static synchronized DOMDObj GetDOMD_TipoDisposizione()
		{
		// Built on the first call and cached in the static field, so every later call and every
		// instance share this one object.
		if (MDOTipoDisposizione != null)
			return MDOTipoDisposizione;
		MDOTipoDisposizione = new DOMDObj();
		MDOTipoDisposizione.ObjTag = "TipoDisposizione";
		MDOTipoDisposizione.ObjGUID = "81FAC906-A89F-4785-AC3D-8A8C7BE2F548";
		MDOTipoDisposizione.UIName = "Tipo Disposizione";
		MDOTipoDisposizione.Services = 0;
		MDOTipoDisposizione.BaseProps = 0;
		MDOTipoDisposizione.BaseOtherProps = 0;
		MDOTipoDisposizione.BaseColls = 0;
		MDOTipoDisposizione.DBCode = "EVA_TIPI_ATTIVITA";
		MDOTipoDisposizione.DBSchema = "QduezeronetDev..";
		MDOTipoDisposizione.SequenceCode = "EVA_TIPI_ATTIVITA_$F";
		MDOTipoDisposizione.DBType = 0x100;
		// Placeholders between ~~ use the property Name, such as IDTIPOATTIVITA for property 1,
		// not its ObjTag IDTIPOATTIVI.
		MDOTipoDisposizione.AddQuery("5408FF7F-CBBF-41F7-BDC6-B984141721C3", "TipiDisposizioni_PK", "select 1 from EVA_TIPI_ATTIVITA where ID_TIPO_ATTIVITA=~~IDTIPOATTIVITA~~", "~~!IDTIPOATTIVITA~~=~~IDTIPOATTIVITA~~", 1);
		// The two foreign-key checks probe the parent tables for the current IDCLASSE and
		// IDORIGINE values.
		MDOTipoDisposizione.AddQuery("AF91E74C-4EB6-4871-BA87-282E31EC1F6A", "TipiDisposizioni_FK_EVA_TIPI_ATTIVITA01", "select 1 from EVA_CLASSI_EVENTO where ID_CLASSE=~~IDCLASSE~~", "Evaclassievento\u00A7~~!IDCLASSE~~=~~IDCLASSE~~", 3);
		MDOTipoDisposizione.AddQuery("D8A47A01-701D-48D0-95A5-3085F97BCF6D", "TipiDisposizioni_FK_EVA_TIPI_ATTIVITA02", "select 1 from EVA_ORIGINI_ATTIVITA where ID_ORIGINE=~~IDORIGINE~~", "EVA ORIGINI ATTIVITA\u00A7~~!IDORIGINE~~=~~IDORIGINE~~", 3);
		// The two queries of this kind probe child tables that refer to this row's IDTIPOATTIVITA.
		MDOTipoDisposizione.AddQuery("00191628-A35B-4B1D-857E-53EBC7543E77", "Disposizioni_FKEVAATTIVITA01", "select 1 from EVA_ATTIVITA where ID_TIPO_ATTIVITA=~~IDTIPOATTIVITA~~", "Disposizione\u00A7~~!IDTIPOATTIVITA~~=~~IDTIPOATTIVITA~~", 4);
		MDOTipoDisposizione.AddQuery("4F9E3B92-A76F-46FF-BE73-6A9DB4E7BAAB", "ModelloEventoDisposizioni_FK_EVA_TEMPL_ATTIVITA02", "select 1 from EVA_TEMPL_ATTIVITA where ID_TIPO_ATTIVITA=~~IDTIPOATTIVITA~~", "Modello Evento Disposizione\u00A7~~!IDTIPOATTIVITA~~=~~IDTIPOATTIVITA~~", 4);
		// Must match MAX_VARS, because the SetProp calls below fill positions 1 to 11.
		MDOTipoDisposizione.SetNumProp(11);
		MDOTipoDisposizione.SetNumOtherProp(0);
		DOMDProp MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDTIPOATTIVI";
		MDP.Name = "IDTIPOATTIVITA";
		MDP.UIName = "ID TIPO ATTIVITA";
		MDP.GUID = "7080FC32-7C40-4EFD-AFFC-051CB74C6A5B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TIPO_ATTIVITA";
		// The only primary-key column; both IDORIGINE and IDCLASSE are marked FK.
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDORIGINE";
		MDP.Name = "IDORIGINE";
		MDP.UIName = "ID ORIGINE";
		MDP.GUID = "754A6A99-1A12-4266-B107-15F22135DCD1";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_ORIGINE";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "IDCLASSE";
		MDP.Name = "IDCLASSE";
		MDP.UIName = "ID CLASSE";
		MDP.GUID = "0D6708AB-A611-4E08-BCF0-D2E0591E416C";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links property 3 to the ClasseEvento document by pairing ClasseEvento's IDCLASSE with
		// this document's IDCLASSE.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("ClasseEvento", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_EVA_TIPI_ATTIVITA01");
		DOC.SetLinkedProp(0, ClasseEvento.CLASSEEVENTO_IDCLASSE, TIPODISPOSIZ_IDCLASSE);
		MDP.DBCode = "ID_CLASSE";
		MDP.FK = true;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "DESCTIPOATTI";
		MDP.Name = "DESCRTIPOATTIVITA";
		MDP.UIName = "DESCR TIPO ATTIVITA";
		MDP.GUID = "552E7F12-2469-45B7-B1AC-4F7FBC5FFBC8";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 80;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_TIPO_ATTIVITA";
		// The description column is the one flagged to describe the row.
		MDP.DescribeRow = true;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "ATTIVO";
		MDP.Name = "ATTIVO";
		MDP.UIName = "ATTIVO";
		MDP.GUID = "EF5BAB85-170D-49EA-868D-D5C3F12040C0";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "ATTIVO";
		MDP.Nullable = false;
		// The three properties with HasDefault (ATTIVO, SEQUENZA, CHKLCOMPMAND) get their values
		// in InitDefaults.
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "SEQUENZA";
		MDP.Name = "SEQUENZA";
		MDP.UIName = "SEQUENZA";
		MDP.GUID = "2CE1D8EE-1C61-4091-965F-A8CD59E5256B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "SEQUENZA";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "DESCRDEFAULT";
		MDP.Name = "DESCRDEFAULT";
		MDP.UIName = "DESCR DEFAULT";
		MDP.GUID = "9EC54B69-3877-4E7C-981D-35A2B612BFCF";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_DEFAULT";
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "IDTEMPLATE";
		MDP.Name = "IDTEMPLATE";
		MDP.UIName = "ID TEMPLATE";
		MDP.GUID = "35C4BBDA-DAFA-4964-ACED-1D66DFFCD5DA";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE";
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "TEMPLATE";
		MDP.UIName = "TEMPLATE";
		MDP.GUID = "E394C0F1-2E2E-4691-9D15-5515469778F2";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 25;
		MDP.vScale = 0;
		MDP.DBCode = "TEMPLATE";
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "IDPARETEMREM";
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "12FCB1F2-9A88-4A6B-9591-550403D65DEF";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";
		MDP = new DOMDProp();
		MDOTipoDisposizione.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "CHKLCOMPMAND";
		MDP.Name = "CHKLISTCOMPMANDATORY";
		MDP.UIName = "CHKLIST COMP MANDATORY";
		MDP.GUID = "AF2C565B-5E80-449F-AACD-F1E69DA8EB42";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "CHKLIST_COMP_MANDATORY";
		MDP.HasDefault = true;
		// No collections are declared, which is why GetCollByIndex and the collection loop in
		// SetMainFrm have nothing to visit.
		MDOTipoDisposizione.SetNumColl(0);
		return MDOTipoDisposizione;
		
		}

	public DOMDObj GetMD()
		{
		DOMDObj md = GetDOMD_TipoDisposizione();
		// Runs on every call with the current frame, while the returned object stays the shared
		// static one.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
		}
		
	public DOMDObj GetMD(String ClassName)
		{
		try
			{
			// Any failure is printed to standard error and turned into a null return, so callers
			// must check for null.
			return MyMDOInit.GetMetaData(ClassName);
			}
		catch (Exception e)
			{
			System.err.println("[TipoDisposizione.GetMD] Exception while computing MetaData: " + e);
			return null;
			}
		}
		
	public IDDocument CreateDocument(String ClassName)
		{
		try
			{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// Falls back to the frame's own factory only when the local initializer yields
			// nothing.
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// If both factories yield null, this call throws, and the catch returns null.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
			}
		catch (Exception e)
			{
			System.err.println("[TipoDisposizione.CreateDocument] Exception while creating document: " + e);
			return null;
			}
		}
	
	/* Generated default values */
	@Override
	public void InitDefaults()
		{
		// Values match the HasDefault columns: ATTIVO becomes "Y", SEQUENZA becomes 1, and
		// CHKLCOMPMAND becomes "N"; the base defaults follow.
		this.setATTIVO(new IDVariant("Y"));
		this.setSEQUENZA(new IDVariant(1L));
		this.setCHKLCOMPMAND(new IDVariant("N"));
		super.InitDefaults();
		}
	
	@Override
	public void Init() throws Exception
		{
		// Defaults are set before MDOInit.Init, so that initialization sees a populated document.
		InitDefaults();
		MDOInit.Init((IDDocument)this);
		}
		
	/* Generated set function */
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
		{
		// Indexes 1 to 11 go to the typed setters, and any other index goes to the base class.
		if (Idx == TIPODISPOSIZ_IDTIPOATTIVI)
			{
			this.setIDTIPOATTIVI(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_IDORIGINE)
			{
			this.setIDORIGINE(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_IDCLASSE)
			{
			this.setIDCLASSE(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_DESCTIPOATTI)
			{
			this.setDESCTIPOATTI(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_ATTIVO)
			{
			this.setATTIVO(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_SEQUENZA)
			{
			this.setSEQUENZA(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_DESCRDEFAULT)
			{
			this.setDESCRDEFAULT(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_IDTEMPLATE)
			{
			this.setIDTEMPLATE(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_TEMPLATE)
			{
			this.setTEMPLATE(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_IDPARETEMREM)
			{
			this.setIDPARETEMREM(NewValue);
			}
		else if (Idx == TIPODISPOSIZ_CHKLCOMPMAND)
			{
			this.setCHKLCOMPMAND(NewValue);
			}
		else
			super.SetPropByIndex(Idx, NewValue);
		
		}
		
	@Override
	public Object GetOtherPropByIndex(int Idx)
		{
		return super.GetOtherPropByIndex(Idx);
		}
		
	/* Generated set other property function */
	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)
		{
		super.SetOtherPropByIndex(Idx, NewValue);
		}
		
	@Override
	public IDCollection GetCollByIndex(int Idx)
		{
		return super.GetCollByIndex(Idx);
		}
	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, @SuppressWarnings("rawtypes") LinkedList ColAssignment)
		{
		}
	
	@Override
	public void GetValueSource(IDVariant SQLStmt, @SuppressWarnings("rawtypes") LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
		{
		String[] SqlText = new String[6];
		// A fresh array holds only nulls, so this test passes and the request goes to the base
		// implementation.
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
				if (i == 2)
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
		
	/* Generated validation */
	public void InternalValidate(int Reason, IDVariant bError)
		{
		// A null description passes this check; only a non-null value equal to the empty string is
		// rejected.
		if (!IDL.IsNull(this.getDESCTIPOATTI()))
			{
			if (this.getDESCTIPOATTI().compareTo(new IDVariant(""), true) == 0)
				{
				bError.set(IDVariant.TRUE);
				// The error text records the rule as a column expression on DESCR_TIPO_ATTIVITA.
				SetPropError(TIPODISPOSIZ_DESCTIPOATTI, "([DESCR_TIPO_ATTIVITA]<>'')");
				}
			}
		// Runs after the local check whatever its outcome, so bError can gather errors from both.
		MDOInit.InternalValidate(this, Reason, bError);
		}

	public String GetDBExpr(int PropIdx)
		{
		// Gives an empty expression for every property index.
		return "";
		}
	
	/* Class Factory */
	public static TipoDisposizione CreateTipoDisposizione()
		{
		// Both shorter overloads pass nulls down to the three-argument form.
		return CreateTipoDisposizione(null, null);
		}
	public static TipoDisposizione CreateTipoDisposizione(Object mainfrm, Object imdb)
		{
		return CreateTipoDisposizione(mainfrm, imdb, null);
		}
	public static TipoDisposizione CreateTipoDisposizione(Object mainfrm, Object imdb, Object mainfrmCF)
		{
		TipoDisposizione newobj = null;
		// Without a registered class name the object is built directly from the given frame and
		// IMDB.
		if (ClassName == null)
			newobj = new TipoDisposizione((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
			{
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null)
				{
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (TipoDisposizione)app.CreateDocument(ClassName);
				else
					{
					// For a name such as "Comp.Sub.TipoX", the namespace is "Comp.Sub" and the
					// component then creates "TipoX".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (TipoDisposizione)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
						{
						// A missing component is reported through the application's message
						// object, along with the class name, and the method returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateTipoDisposizione", "Can't find component " + CompNameSpace + " while handling TipoDisposizione class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
						}
					}
				}
			}
		return newobj;
		}
	/**
	 * Affects every later factory call in the process, because ClassName is static.
	 */
	public static synchronized void SetClassName(String cn)
		{
		ClassName = cn;
		}
		
	/* Generated property concept set */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
		{
		DOMDObj MD = GetDOMD_TipoDisposizione();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// Locks only this property's metadata; the change shows in all instances because the
		// metadata is shared.
		synchronized (MPR)
			{
			MPR.Concept = Concept.stringValue();
			}
		}
	
	/* Generated Form Show method */
	public WebForm Show(int OpenAs)
		{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty result means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
		}
	
	/* Generated IsMyInstance method */
	public static boolean IsMyInstance(Object obj)
		{
		return obj instanceof TipoDisposizione;
		}
	 
	/* Generated GetClassName method */
	public static String GetClassName(boolean FullName)
		{
		// FullName gives "ValleRio.TipoDisposizione"; otherwise, when Glb.ClassWithPackage holds,
		// the package name plus its dot (9 characters) is cut off, leaving "TipoDisposizione".
		return (FullName ? TipoDisposizione.class.getName() 
				: 
			(Glb.ClassWithPackage(TipoDisposizione.class) ? 
					TipoDisposizione.class.getName().substring(TipoDisposizione.class.getPackage().getName().length() + 1)
					: TipoDisposizione.class.getName()));
		}
	 
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
		{
		// Forwards the query result to the frame's document helper only when one is set.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
		}
	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
		{
		// Lets the document helper fill the definition of a property looked up by name, when a
		// helper is set.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
		}
	}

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

public class CategoriaArticolo extends ModuleType {

	private static DOMDObj MDOCategoriaArticolo;

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;

	public static int CATEGOARTICO_IDCATEGMERCE	 =	1;
	public static int CATEGOARTICO_DESCCATEMERC	 =	2;
	public static int CATEGOARTICO_CRITICA	 	 =	3;
	public static int CATEGOARTICO_IDTIPOLOGFOR	 =	4;
	public static int CATEGOARTICO_IDTIPOLOGCLI	 =	5;

	public static int MAX_VARS	=	5;
	public static int BASE_VARS	=	0;
	public static int BASE_COLLS	=	0;


	/**
	@brief Gets *IDCATEGMERCE* property

	*/

	public IDVariant getIDCATEGMERCE() {
		return GetPropDirect(CATEGOARTICO_IDCATEGMERCE);
	}

	/**
	@brief Sets *IDCATEGMERCE* property

	*/

	public void setIDCATEGMERCE(IDVariant NewValue) {
		ChangePropDirect(CATEGOARTICO_IDCATEGMERCE,NewValue,false);
	}

	/**
	@brief Gets *DESCCATEMERC* property

	*/

	public IDVariant getDESCCATEMERC() {
		return GetPropDirect(CATEGOARTICO_DESCCATEMERC);
	}

	/**
	@brief Sets *DESCCATEMERC* property

	*/

	public void setDESCCATEMERC(IDVariant NewValue) {
		ChangePropDirect(CATEGOARTICO_DESCCATEMERC,NewValue,false);
	}

	/**
	@brief Gets *CRITICA* property

	*/

	public IDVariant getCRITICA() {
		return GetPropDirect(CATEGOARTICO_CRITICA);
	}

	/**
	@brief Sets *CRITICA* property

	*/

	public void setCRITICA(IDVariant NewValue) {
		ChangePropDirect(CATEGOARTICO_CRITICA,NewValue,false);
	}

	/**
	@brief Gets *IDTIPOLOGFOR* property

	*/

	public IDVariant getIDTIPOLOGFOR() {
		return GetPropDirect(CATEGOARTICO_IDTIPOLOGFOR);
	}

	/**
	@brief Sets *IDTIPOLOGFOR* property

	*/

	public void setIDTIPOLOGFOR(IDVariant NewValue) {
		ChangePropDirect(CATEGOARTICO_IDTIPOLOGFOR,NewValue,false);
	}

	/**
	@brief Gets *IDTIPOLOGCLI* property

	*/

	public IDVariant getIDTIPOLOGCLI() {
		return GetPropDirect(CATEGOARTICO_IDTIPOLOGCLI);
	}

	/**
	@brief Sets *IDTIPOLOGCLI* property

	*/

	public void setIDTIPOLOGCLI(IDVariant NewValue) {
		ChangePropDirect(CATEGOARTICO_IDTIPOLOGCLI,NewValue,false);
	}

	public static  void ImdbInit(IMDBObj IMDB) {

	}


	/**
	@brief CategoriaArticolo constructor

	*/

	public CategoriaArticolo() {
		super();
	}

	/**
	@brief CategoriaArticolo constructor

	@param w Pointer to the form containing this document

	@param imdb Pointer to objects Cache

	*/

	public CategoriaArticolo(MyWebEntryPoint w, IMDBObj imdb) {
		super();
		// With a null form, SetMainFrm is not called here, so no property storage is allocated by
		// this constructor.
		if (w!=null) {
			SetMainFrm(w, imdb);
		}		
	}

	/**
	@brief Used to set initial instance context

	@details Sets the Main Form (only the first time) and the IMDB of the instance, when the IMDB is new or larger,		and passes them on to the collections.

	@param mainfrm Pointer to the form associated to module

	@param imdb Pointer to imdb objects cache

	*/

	public  void SetMainFrm(Object mainfrm, Object imdb) {
		// The IMDB is replaced only by a non-null one that is larger than the current one, or when
		// none is set yet. A null or smaller IMDB never overwrites the current one.
		boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
		// The main form is stored only the first time. Later calls can update the IMDB but keep
		// the original form.
		if (MainFrm==null || IMDBChanged) {
			if (MainFrm==null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// Property storage is allocated once, with MAX_VARS + BASE_VARS = 5 slots, and is
			// initialized right after it is allocated. Repeated calls with a larger IMDB keep the
			// existing values.
			if (aVars==null) {

				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();

			// Collections are numbered from 1. The metadata built here declares zero collections,
			// so this loop body does not run for this class.
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c = this.GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is updated after this class's own fields, and only when something
			// changed.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	/**
	@brief Gets instance Main Form

	@details Gets instance Main Form Pointer

	@return  Pointer to Main Form of the instance

	*/

	public  Object GetMainFrm() {
		return (Object) MainFrm;
	}


	/**
	@brief Gets instance doc helper

	@details Gets the document helper associated with the instance

	@return  Pointer to the Document Helper of the instance

	*/

	public  IDDocHelper GetDocHelper() {
		if (MainFrm!=null) {
			return MainFrm.DocHelper;
		} else {
			return null;
		}
	}

	/**
	@brief Gets instance IMDB

	@details Gets instance IMDB Pointer

	@return  Pointer to the IMDB of the instance

	*/

	public  Object GetIMDB() {
		return (Object) IMDB;
	}

	public  void RefreshUI() {
		if (MainFrm!=null) {
			MainFrm.set_RefreshUI(true);
		}
	}

	/**
	@brief Gets Modified Objects list

	@details The returned object is the linked list of modified objects kept by the Main Form

	@return  Pointer to the Modified objects list, or NULL without a Main Form

	*/

	public  java.util.LinkedList GetModifiedList() {

		if (MainFrm!=null) {
			return MainFrm.DOModifiedList;
		} else {
			return null;
		}
	}

	/**
	@brief Gets current working Schema cache

	@details Returns the SchemaCache object kept by the Main Form.

	@return  Pointer to the current Schema Cache or NULL without a Main Form

	*/

	public  java.util.HashMap  GetSchemaCache() {
		if (MainFrm!=null) {
			return MainFrm.SchemaCache;
		} else {
			return null;
		}
	}


	public  IDConnection GetDBObj(boolean Open) {

		// Any failure falls back to the base class connection, including a null main form.
		try {

			if (Open) {
				return MainFrm.QualibusObject.DBO();
			} else {
				return MainFrm.QualibusObject.GetDB();
			}
		} catch (Exception e) {
		}
		return super.GetDBObj(Open);
	}


	/**
	 * The metadata is built once, on first call, and shared by every instance. Synchronization
	 * keeps other threads from seeing it half filled.
	 */
	public synchronized static DOMDObj GetDOMD_CategoriaArticolo() {

		if (MDOCategoriaArticolo!=null) {
			return MDOCategoriaArticolo;
		}

		MDOCategoriaArticolo = new DOMDObj();
		DOMDObj MD = MDOCategoriaArticolo;

		MD.ObjTag	=	"CategoriaArticolo";
		MD.ObjGUID	=	"CE122DC3-36EF-4C2F-88E0-FD8BDFDDAF71";
		MD.UIName	=	"Categoria Articolo";
		MD.Services	=	0;
		MD.BaseProps = 0;
		MD.BaseOtherProps = 0;
		MD.BaseColls = 0;
		// If the ModuleType metadata cannot be read, BaseMD is left unset and construction
		// continues.
		try {
			MD.BaseMD = MyMDOInit.GetMetaData("ModuleType");	// base metadata of ModuleType
		} catch (Exception ex){

		}

		MD.DBCode	=	"ART_CATEGORIE_MERCE";
		MD.DBSchema	=	"QduezeronetDev..";
		MD.SequenceCode	=	"ART_CATEGORIE_MERCE_$F";
		MD.DBType	=	256;

		// Placeholders use the property Name (IDCATEGORIAMERCE), not the ObjTag, so renaming a
		// Name means updating these queries. The first query checks the primary key. The next two
		// check the VFO_TIPOLOGIE rows the two foreign keys point to. The last three look for rows
		// in other tables that refer to this category.
		MD.AddQuery("8426D617-0C56-4759-9050-A3C3C02630B2","ARTCATEGORIEMERCE_PK","select 1 from ART_CATEGORIE_MERCE where ID_CATEGORIA_MERCE=~~IDCATEGORIAMERCE~~","~~!IDCATEGORIAMERCE~~=~~IDCATEGORIAMERCE~~",1);

		MD.AddQuery("3EF05A50-0448-44F0-8A0E-EFBE04449721","ARTCATEGORIEMERCE_FK_ART_CATEGORIE_MERCE01","select 1 from VFO_TIPOLOGIE where ID_TIPOLOGIA=~~IDTIPOLOGIAFOR~~","VFO TIPOLOGIE§~~!IDTIPOLOGIAFOR~~=~~IDTIPOLOGIAFOR~~",3);

		MD.AddQuery("13360417-B252-490A-B0DF-3E5A12EF1501","ARTCATEGORIEMERCE_FK_ART_CATEGORIE_MERCE02","select 1 from VFO_TIPOLOGIE where ID_TIPOLOGIA=~~IDTIPOLOGIACLI~~","VFO TIPOLOGIE§~~!IDTIPOLOGIACLI~~=~~IDTIPOLOGIACLI~~",3);

		MD.AddQuery("CA1D7CF1-366A-4947-A4BD-9F8B94B33A90","Articoli_FK_ART_ANAGRAFICA02","select 1 from ART_ANAGRAFICA where ID_CATEGORIA_MERCE=~~IDCATEGORIAMERCE~~","ART ANAGRAFICA§~~!IDCATEGORIAMERCE~~=~~IDCATEGORIAMERCE~~",4);

		MD.AddQuery("F3C024CB-2889-418C-A281-0DA87110264A","VFOCONTICATMERCE_FK_VFO_CONTI_CAT_MERCE02","select 1 from VFO_CONTI_CAT_MERCE where ID_CATEGORIA_MERCE=~~IDCATEGORIAMERCE~~","VFO CONTI CAT MERCE§~~!IDCATEGORIAMERCE~~=~~IDCATEGORIAMERCE~~",4);

		MD.AddQuery("5F04374D-1A8F-4F54-BD7B-46CCD1CC2661","VFOTESTATAVAL_FK_VFO_TESTATA_VAL02","select 1 from VFO_TESTATA_VAL where ID_CATEGORIA_MERCE=~~IDCATEGORIAMERCE~~","VFO TESTATA VAL§~~!IDCATEGORIAMERCE~~=~~IDCATEGORIAMERCE~~",4);

		// Must match MAX_VARS, the CATEGOARTICO_ constants and the slots filled below (1 to 5).
		MD.SetNumProp(5);
		MD.SetNumOtherProp(0);



		com.progamma.doc.DOMDProp MDP = null;

		MDP = new DOMDProp();

		// The slot passed to SetProp, MDP.Index and CATEGOARTICO_IDCATEGMERCE must all be the same
		// number.
		MD.SetProp(1,MDP);

		MDP.Index	=	1;
		MDP.ObjTag	=	"IDCATEGMERCE";
		MDP.Name	=	"IDCATEGORIAMERCE";
		MDP.UIName	=	"ID CATEGORIA MERCE";
		MDP.GUID	=	"FDD78A55-310C-4CFF-A330-DA765E020283";
		MDP.Visible	=	true;
		MDP.DataType	=	1;
		MDP.MaxLength	=	10;
		MDP.vScale	=	0;
		MDP.DBCode	=	"ID_CATEGORIA_MERCE";
		MDP.PK	=	true;
		MDP.Nullable	=	false;

		MDP = new DOMDProp();

		MD.SetProp(2,MDP);

		MDP.Index	=	2;
		MDP.ObjTag	=	"DESCCATEMERC";
		MDP.Name	=	"DESCRCATEGORIAMERCE";
		MDP.UIName	=	"DESCR CATEGORIA MERCE";
		MDP.GUID	=	"F95A2E6D-ACB1-4E71-915F-E52CCEE784C9";
		MDP.Visible	=	true;
		MDP.DataType	=	5;
		MDP.MaxLength	=	50;
		MDP.vScale	=	0;
		MDP.DBCode	=	"DESCR_CATEGORIA_MERCE";
		MDP.Nullable	=	false;
		MDP.DescribeRow	=	true;

		MDP = new DOMDProp();

		MD.SetProp(3,MDP);

		MDP.Index	=	3;
		MDP.ObjTag	=	"CRITICA";
		MDP.Name	=	"CRITICA";
		MDP.UIName	=	"CRITICA";
		MDP.GUID	=	"B75E5D8B-4948-491F-BD18-3F6BAFCF2046";
		MDP.Visible	=	true;
		MDP.DataType	=	12;
		MDP.MaxLength	=	1;
		MDP.vScale	=	0;
		MDP.DBCode	=	"CRITICA";
		MDP.Nullable	=	false;

		MDP = new DOMDProp();

		MD.SetProp(4,MDP);

		MDP.Index	=	4;
		MDP.ObjTag	=	"IDTIPOLOGFOR";
		MDP.Name	=	"IDTIPOLOGIAFOR";
		MDP.UIName	=	"ID TIPOLOGIA FOR";
		MDP.GUID	=	"FE87AD7B-284A-4461-AA5B-8B93F8B944BB";
		MDP.Visible	=	true;
		MDP.DataType	=	1;
		MDP.MaxLength	=	10;
		MDP.vScale	=	0;
		MDP.DBCode	=	"ID_TIPOLOGIA_FOR";
		MDP.FK	=	true;

		MDP = new DOMDProp();

		MD.SetProp(5,MDP);

		MDP.Index	=	5;
		MDP.ObjTag	=	"IDTIPOLOGCLI";
		MDP.Name	=	"IDTIPOLOGIACLI";
		MDP.UIName	=	"ID TIPOLOGIA CLI";
		MDP.GUID	=	"9B1D62AF-680D-4DC2-BD8D-257AE0587810";
		MDP.Visible	=	true;
		MDP.DataType	=	1;
		MDP.MaxLength	=	10;
		MDP.vScale	=	0;
		MDP.DBCode	=	"ID_TIPOLOGIA_CLI";
		MDP.FK	=	true;


		MD.SetNumColl(0);

		return MDOCategoriaArticolo;
	}

	/**
	@brief Gets Metadata associated with the class

	@return  Metadata object

	*/

	public DOMDObj GetMD() {
		// Metadata is shared, but it is initialized against this instance's main form on every
		// call.
		DOMDObj md = GetDOMD_CategoriaArticolo();
		com.progamma.doc.IOTConnector.InitMetadata(this.GetMainFrm(), md);
		return md;
	}

	/**
	@brief Get Metadata by name

	@details Used to return Metadata of objects

	@param ClassName Name of the class to return Metadata of

	@return  Metadata object

	*/

	public DOMDObj GetMD(String ClassName) {

		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[CategoriaArticolo.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/** 
	@brief Create independent instance of document

	@details This method is used to create a new instance of a document by name

	@param ClassName Name of the document to be instantiated	

	@return  Newly-created instance of document or NULL if document with given name cannot be created

	*/

	public IDDocument CreateDocument(String ClassName) {

		// If neither factory returns a document, the call on d fails inside this try. The error is
		// logged and null is returned.
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;

		} catch (Exception e) {

			System.err.println("[CategoriaArticolo.CreateDocument] Exception while creating document: " + e);				
			return null;
		}
	}


	public  void InitDefaults() {
		super.InitDefaults();
	}


	public  void Init()  throws Exception {
		InitDefaults();

		com.progamma.doc.MDOInit.Init(this);
	}


	/**
	@brief Set immediate property value by index

	@param Idx Property index (1-based).

	@param NewValue New property value.

	*/

	public  void SetPropByIndex(int Idx, IDVariant NewValue) {
		// Indexes outside 1 to 5 go to the base class.
		if (Idx==CATEGOARTICO_IDCATEGMERCE) {
			setIDCATEGMERCE(NewValue);
		} else if (Idx==CATEGOARTICO_DESCCATEMERC) {
			setDESCCATEMERC(NewValue);
		} else if (Idx==CATEGOARTICO_CRITICA) {
			setCRITICA(NewValue);
		} else if (Idx==CATEGOARTICO_IDTIPOLOGFOR) {
			setIDTIPOLOGFOR(NewValue);
		} else if (Idx==CATEGOARTICO_IDTIPOLOGCLI) {
			setIDTIPOLOGCLI(NewValue);
		} else {
			super.SetPropByIndex(Idx,NewValue);
		}

	}


	/**
	@brief Gets non-persistent non-document property by index

	@details This class has no such properties of its own and delegates to the base class.

	*/

	public  Object GetOtherPropByIndex(int Idx) {

		return super.GetOtherPropByIndex(Idx);
	}


	/**
	@brief Sets non-persistent non-document property by index

	@details This class has no such properties of its own and delegates to the base class.

	*/

	public  void SetOtherPropByIndex(int Idx, Object NewValue) {
		super.SetOtherPropByIndex(Idx, NewValue);
	}


	public  com.progamma.doc.IDCollection GetCollByIndex(int Idx) {

		return super.GetCollByIndex(Idx);
	}

	/**
	@brief Query Master-Detail query

	@details Used in collection - collection master-detail cross-querying; this class adds no query.

	@param SqlText SELECT, FROM, WHERE, ORDER BY query strings

	@param MasterTableAlias Alias to be used for the master table in the returning query

	@param ColAssignment Names of properties of the destination collection with corresponding source properties from the master collection

	*/

	public  void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,								java.util.LinkedList ColAssignment ) {				

	}

	/**
	@brief Query implementation for objects

	@details This method is invoked to return the SQL query which is generally used to fill a collection.

	@param SQLStmt SQL Query string

	@param ColAssignment Value-assignment array.

	@param Coll Collection being filled.

	@param DummyDoc New document which will contain all information retrieved from the resulting query.

	*/

	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList 										ColAssignment, IDCollection Coll, 										IDDocument DummyDoc) {

		// Query parts are joined in slot order. After slot 2, the document's OnSQLQuery may add a
		// condition, joined with " where " when slot 2 is empty and " and " otherwise.
		String[] SqlText = new String[6];

		// When slot 0 is empty, the base class builds the query.
		if (SqlText[0]==null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {			
			StringBuffer SQL = new StringBuffer();

			for (int i = 0; i<6; i++) {
				if (SqlText[i]!=null) {
					SQL.append(SqlText[i]);

					if (i==2) {
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2l), AddWC);
						if (AddWC.stringValue().length()>0) {
							if (SqlText[i].length()==0) {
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

		}

	}

	public  void InternalValidate(int Reason, IDVariant bError) {

		// A null description passes this check. Only a non-null empty string is flagged, and the
		// base validation still runs afterwards.
		if (!IDL.IsNull(getDESCCATEMERC()) && ((getDESCCATEMERC().compareTo(new IDVariant(""),true)==0))) {
			bError.set(IDVariant.TRUE);
			SetPropError(CATEGOARTICO_DESCCATEMERC,"([DESCR_CATEGORIA_MERCE]<>'')");
		}
		com.progamma.doc.MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	@brief Gets DBCode or expression used for a property

	@details This class has no property expressions and always returns an empty string.

	@param PropIdx Index of property I want DBExpr for

	@return  String with DBExpr text

	*/

	public  String GetDBExpr(int PropIdx) {
		return "";
	}

	/**
	@brief Create a new instance of a CategoriaArticolo object using the class factory.

	@return  New instance

	*/

	public static CategoriaArticolo CreateCategoriaArticolo() {
		return CreateCategoriaArticolo(null, null);
	}

	/**
	@brief Create a new instance of a CategoriaArticolo object using the class factory. 

	@param mainfrm Main Form of the new instance

	@param imdb IMDB of the new instance

	@return  New created document.

	*/

	public static CategoriaArticolo CreateCategoriaArticolo(Object mainfrm, Object imdb) {
		return CreateCategoriaArticolo(mainfrm,imdb,null);	
	}



	/**
	@brief Class factory; mainfrmCF is used when mainfrm is null and a class name has been set

	*/

	public static CategoriaArticolo CreateCategoriaArticolo(Object mainfrm, Object imdb, Object mainfrmCF) {
		CategoriaArticolo newobj = null;

		// Without a class name set, the instance is built directly. Otherwise a main form is
		// required, either mainfrm or mainfrmCF, or null is returned.
		if (ClassName==null) {
			newobj = new CategoriaArticolo((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {
			if (mainfrm==null){
				mainfrm = mainfrmCF;
			}
			if (mainfrm!=null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();

				// A name such as "a.b.Doc" is split at the last dot into namespace "a.b" and
				// document "Doc".
				if (ClassName.lastIndexOf('.')==-1) 	{
					// The created document is cast to CategoriaArticolo, so the configured class
					// must be one.
					newobj = (CategoriaArticolo) app.CreateDocument(ClassName);
				} else 	{
					String CompNameSpace =  ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);									
					if (cmp!=null) {
						newobj = (CategoriaArticolo) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						// If no component matches the namespace, the message is recorded and null
						// is returned.
						app.getDTTObj().AddMsg(1, 
								"", 
								191, 
								"CreateCategoriaArticolo", 
								"Can't find component "+CompNameSpace+" while handling CategoriaArticolo class factory");
						app.getDTTObj().AddParameter("", 
								"",
								"ClassName", ClassName);										
					}
				}
			}
		}

		return newobj;
	}
	/**
	@brief Sets the class name used by the CreateCategoriaArticolo class factory

	@details A name containing a namespace is created through the component matching that namespace.

	@param cn Real implementation class name

	*/

	public synchronized static void SetClassName(String cn) {
		// Affects every later call of the class factory, in all threads.
		ClassName = cn;
	}


	/**
	 * PropIdx is 1-based, as in the CATEGOARTICO_ constants. The property definition is shared by
	 * all instances, so the write is locked on it.
	 */
	public  static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_CategoriaArticolo();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name. An empty name opens no form and returns null.
		OnShow(ClassName);
		if ((ClassName.stringValue().length()>0)) {
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);

		}
		return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof CategoriaArticolo;
	}

	public static String GetClassName(boolean FullName) {
		// For example, with FullName false and a package present, "ValleRio.CategoriaArticolo"
		// becomes "CategoriaArticolo".
		return FullName ? CategoriaArticolo.class.getName() : 
			Glb.ClassWithPackage(CategoriaArticolo.class) ? CategoriaArticolo.class.getName().substring(CategoriaArticolo.class.getPackage().getName().length()+1) : CategoriaArticolo.class.getName();
	}
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}



}

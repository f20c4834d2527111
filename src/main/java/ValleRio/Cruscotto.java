/*
 * Defines the CRU_QUERY record as a framework document with 32 indexed properties. Each property
 * has a typed getter and setter that read or write its slot by number. A single lazily built,
 * shared metadata object describes the table, its columns, its defaults and its existence checks
 * on related tables. SetMainFrm ties each instance to the application frame and in-memory database
 * before the instance is used. Several static helpers work on top of that binding: CreateCruscotto
 * picks the concrete class, create fills a new record, and
 * clearForeignKeyAndMailsenderNotifications detaches rows from a command with one UPDATE.
 */
package ValleRio;

import NESToolbox.DevTools;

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

public class Cruscotto extends IDDocument {

	/**
	 * Application frame this document is bound to; it supplies the doc helper, the modified list,
	 * the schema cache, the DB connection and the error and message objects. It stays null until
	 * SetMainFrm receives a non-null frame.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database bound by SetMainFrm; it is replaced whenever a larger one (by DBSize) is
	 * supplied.
	 */
	private IMDBObj IMDB;
	/**
	 * Class factory name read by CreateCruscotto; while null the factory constructs this class
	 * directly, otherwise it resolves this name, which may carry a component prefix before the
	 * last dot.
	 */
	private static String ClassName = null;

	/**
	 * Property indexes run 1 to 32. The same number is the document's value slot, the metadata
	 * SetProp position and the SetPropByIndex case, so these must stay aligned across all three.
	 */
	public static int CRUSCOTTO_IDQUERY = 1;
	public static int CRUSCOTTO_TITOLOQUERY = 2;
	public static int CRUSCOTTO_DESCRQUERY = 3;
	public static int CRUSCOTTO_DESCRGRUPPO = 4;
	public static int CRUSCOTTO_CODICEQUERY = 5;
	public static int CRUSCOTTO_TIPOTYPE = 6;
	public static int CRUSCOTTO_ISCOMPDASBOA = 7;
	public static int CRUSCOTTO_ISSHOWCHART = 8;
	public static int CRUSCOTTO_GRIDVIEW = 9;
	public static int CRUSCOTTO_PIVOTVIEW = 10;
	public static int CRUSCOTTO_CHARTVIEW = 11;
	public static int CRUSCOTTO_RBREPORT = 12;
	public static int CRUSCOTTO_PIVOTPROPERT = 13;
	public static int CRUSCOTTO_VIEWTYPE = 14;
	public static int CRUSCOTTO_IDTEMPLATE = 15;
	public static int CRUSCOTTO_TEMPLATE = 16;
	public static int CRUSCOTTO_IDPARETEMREM = 17;
	public static int CRUSCOTTO_HIDDEN = 18;
	public static int CRUSCOTTO_MAILSENOTIFI = 19;
	public static int CRUSCOTTO_RECURRENTYPE = 20;
	public static int CRUSCOTTO_DAYOFWEEK = 21;
	public static int CRUSCOTTO_DAYOFMONTH = 22;
	public static int CRUSCOTTO_DAYOFYEAR = 23;
	public static int CRUSCOTTO_SENDSTARDATE = 24;
	public static int CRUSCOTTO_SENDIENDDATE = 25;
	public static int CRUSCOTTO_SENDINGTIME = 26;
	public static int CRUSCOTTO_EMAILSUBJECT = 27;
	public static int CRUSCOTTO_EMAILBODY = 28;
	public static int CRUSCOTTO_SENDINDATETI = 29;
	public static int CRUSCOTTO_MONTHOFYEAR = 30;
	public static int CRUSCOTTO_IDQAPPCOMMAN = 31;
	public static int CRUSCOTTO_EMAIATTANAME = 32;

	/**
	 * Equals the highest property index; SetMainFrm sizes the value array from it and the metadata
	 * declares MAX_VARS plus BASE_VARS properties.
	 */
	public static int MAX_VARS = 32;

	/**
	 * Offsets for inherited properties and collections; both are zero, so this class adds to no
	 * base slots and declares no collections.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Every accessor pair below follows one pattern: the getter returns the value stored at its
	 * index through GetPropDirect, and the setter hands the new value to ChangePropDirect at that
	 * index with the flag false.
	 */
	public IDVariant getIDQUERY() {
		return GetPropDirect(CRUSCOTTO_IDQUERY);
	}

	public void setIDQUERY(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_IDQUERY, NewValue, false);
	}

	public IDVariant getTITOLOQUERY() {
		return GetPropDirect(CRUSCOTTO_TITOLOQUERY);
	}

	public void setTITOLOQUERY(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_TITOLOQUERY, NewValue, false);
	}

	public IDVariant getDESCRQUERY() {
		return GetPropDirect(CRUSCOTTO_DESCRQUERY);
	}

	public void setDESCRQUERY(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_DESCRQUERY, NewValue, false);
	}

	public IDVariant getDESCRGRUPPO() {
		return GetPropDirect(CRUSCOTTO_DESCRGRUPPO);
	}

	public void setDESCRGRUPPO(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_DESCRGRUPPO, NewValue, false);
	}

	public IDVariant getCODICEQUERY() {
		return GetPropDirect(CRUSCOTTO_CODICEQUERY);
	}

	public void setCODICEQUERY(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_CODICEQUERY, NewValue, false);
	}

	public IDVariant getTIPOTYPE() {
		return GetPropDirect(CRUSCOTTO_TIPOTYPE);
	}

	public void setTIPOTYPE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_TIPOTYPE, NewValue, false);
	}

	public IDVariant getISCOMPDASBOA() {
		return GetPropDirect(CRUSCOTTO_ISCOMPDASBOA);
	}

	public void setISCOMPDASBOA(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_ISCOMPDASBOA, NewValue, false);
	}

	public IDVariant getISSHOWCHART() {
		return GetPropDirect(CRUSCOTTO_ISSHOWCHART);
	}

	public void setISSHOWCHART(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_ISSHOWCHART, NewValue, false);
	}

	public IDVariant getGRIDVIEW() {
		return GetPropDirect(CRUSCOTTO_GRIDVIEW);
	}

	public void setGRIDVIEW(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_GRIDVIEW, NewValue, false);
	}

	public IDVariant getPIVOTVIEW() {
		return GetPropDirect(CRUSCOTTO_PIVOTVIEW);
	}

	public void setPIVOTVIEW(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_PIVOTVIEW, NewValue, false);
	}

	public IDVariant getCHARTVIEW() {
		return GetPropDirect(CRUSCOTTO_CHARTVIEW);
	}

	public void setCHARTVIEW(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_CHARTVIEW, NewValue, false);
	}

	public IDVariant getRBREPORT() {
		return GetPropDirect(CRUSCOTTO_RBREPORT);
	}

	public void setRBREPORT(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_RBREPORT, NewValue, false);
	}

	public IDVariant getPIVOTPROPERT() {
		return GetPropDirect(CRUSCOTTO_PIVOTPROPERT);
	}

	public void setPIVOTPROPERT(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_PIVOTPROPERT, NewValue, false);
	}

	public IDVariant getVIEWTYPE() {
		return GetPropDirect(CRUSCOTTO_VIEWTYPE);
	}

	public void setVIEWTYPE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_VIEWTYPE, NewValue, false);
	}

	public IDVariant getIDTEMPLATE() {
		return GetPropDirect(CRUSCOTTO_IDTEMPLATE);
	}

	public void setIDTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_IDTEMPLATE, NewValue, false);
	}

	public IDVariant getTEMPLATE() {
		return GetPropDirect(CRUSCOTTO_TEMPLATE);
	}

	public void setTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_TEMPLATE, NewValue, false);
	}

	public IDVariant getIDPARETEMREM() {
		return GetPropDirect(CRUSCOTTO_IDPARETEMREM);
	}

	public void setIDPARETEMREM(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_IDPARETEMREM, NewValue, false);
	}

	public IDVariant getHIDDEN() {
		return GetPropDirect(CRUSCOTTO_HIDDEN);
	}

	public void setHIDDEN(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_HIDDEN, NewValue, false);
	}

	public IDVariant getMAILSENOTIFI() {
		return GetPropDirect(CRUSCOTTO_MAILSENOTIFI);
	}

	public void setMAILSENOTIFI(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_MAILSENOTIFI, NewValue, false);
	}

	public IDVariant getRECURRENTYPE() {
		return GetPropDirect(CRUSCOTTO_RECURRENTYPE);
	}

	public void setRECURRENTYPE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_RECURRENTYPE, NewValue, false);
	}

	public IDVariant getDAYOFWEEK() {
		return GetPropDirect(CRUSCOTTO_DAYOFWEEK);
	}

	public void setDAYOFWEEK(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_DAYOFWEEK, NewValue, false);
	}

	public IDVariant getDAYOFMONTH() {
		return GetPropDirect(CRUSCOTTO_DAYOFMONTH);
	}

	public void setDAYOFMONTH(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_DAYOFMONTH, NewValue, false);
	}

	public IDVariant getDAYOFYEAR() {
		return GetPropDirect(CRUSCOTTO_DAYOFYEAR);
	}

	public void setDAYOFYEAR(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_DAYOFYEAR, NewValue, false);
	}

	public IDVariant getSENDSTARDATE() {
		return GetPropDirect(CRUSCOTTO_SENDSTARDATE);
	}

	public void setSENDSTARDATE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_SENDSTARDATE, NewValue, false);
	}

	public IDVariant getSENDIENDDATE() {
		return GetPropDirect(CRUSCOTTO_SENDIENDDATE);
	}

	public void setSENDIENDDATE(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_SENDIENDDATE, NewValue, false);
	}

	public IDVariant getSENDINGTIME() {
		return GetPropDirect(CRUSCOTTO_SENDINGTIME);
	}

	public void setSENDINGTIME(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_SENDINGTIME, NewValue, false);
	}

	public IDVariant getEMAILSUBJECT() {
		return GetPropDirect(CRUSCOTTO_EMAILSUBJECT);
	}

	public void setEMAILSUBJECT(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_EMAILSUBJECT, NewValue, false);
	}

	public IDVariant getEMAILBODY() {
		return GetPropDirect(CRUSCOTTO_EMAILBODY);
	}

	public void setEMAILBODY(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_EMAILBODY, NewValue, false);
	}

	public IDVariant getSENDINDATETI() {
		return GetPropDirect(CRUSCOTTO_SENDINDATETI);
	}

	public void setSENDINDATETI(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_SENDINDATETI, NewValue, false);
	}

	public IDVariant getMONTHOFYEAR() {
		return GetPropDirect(CRUSCOTTO_MONTHOFYEAR);
	}

	public void setMONTHOFYEAR(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_MONTHOFYEAR, NewValue, false);
	}

	public IDVariant getIDQAPPCOMMAN() {
		return GetPropDirect(CRUSCOTTO_IDQAPPCOMMAN);
	}

	public void setIDQAPPCOMMAN(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_IDQAPPCOMMAN, NewValue, false);
	}

	public IDVariant getEMAIATTANAME() {
		return GetPropDirect(CRUSCOTTO_EMAIATTANAME);
	}

	public void setEMAIATTANAME(IDVariant NewValue) {
		ChangePropDirect(CRUSCOTTO_EMAIATTANAME, NewValue, false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Cruscotto() {

	}

	/**
	 * A null frame leaves the document unbound; SetMainFrm must then be called before anything
	 * that reads MainFrm.
	 */
	public Cruscotto(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			this.SetMainFrm(w, imdb);
	}

	/**
	 * Binds or rebinds the document. The binding changes only on the first call, or when a
	 * non-null imdb is larger than the current one. Example: if the current IMDB has DBSize 10, an
	 * imdb of size 12 is taken and one of size 8 is ignored. The main frame itself is only ever
	 * set once, so a later call can swap the database but never the frame.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		boolean IMDBChanged = imdb != null
				&& (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());

		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;

			IMDB = (IMDBObj) imdb;

			// The value array and MyMDOInit initialisation happen only once per instance, so a
			// rebind keeps the property values already stored.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS
						+ BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();

			// Collections are numbered from 1. Each one gets the same frame and imdb, so child
			// documents share this document's context.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// The base class is bound last, after the local fields and the collections are already
			// in place.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns null when no frame is bound; the same holds for GetModifiedList and GetSchemaCache
	 * below.
	 */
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
	};

	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	;

	/**
	 * Open selects DBO() over GetDB() on the frame's connection object. If either call throws,
	 * including when no frame is bound, the base class connection is used instead.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO()
					: MainFrm.QualibusObject.GetDB()
			;
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Metadata shared by every instance, built once by GetDOMD_Cruscotto.
	 */
	private static DOMDObj MDOCruscotto;

	/**
	 * Builds the metadata on first call and returns the cached object after that. The method is
	 * synchronized and the static field is only read inside it, so no caller can see a half-filled
	 * object even though the field is assigned before the properties are set.
	 */
	public synchronized static DOMDObj GetDOMD_Cruscotto() {

		if (MDOCruscotto != null)
			return MDOCruscotto;

		MDOCruscotto = new DOMDObj();
		MDOCruscotto.ObjTag = "Cruscotto";
		MDOCruscotto.ObjGUID = "310ABBD8-24C8-4B18-A162-81A1EB556E1C";
		MDOCruscotto.UIName = "Cruscotto";

		MDOCruscotto.Services = 0;

		MDOCruscotto.BaseProps = BASE_VARS;
		MDOCruscotto.BaseOtherProps = BASE_VARS;

		MDOCruscotto.BaseColls = BASE_COLLS;

		// Maps the document to table CRU_QUERY in the given schema and names its sequence.
		MDOCruscotto.DBCode = "CRU_QUERY";
		MDOCruscotto.DBSchema = "QduezeronetDev..";

		MDOCruscotto.SequenceCode = "CRU_QUERY_$F";

		MDOCruscotto.DBType = 256;

		// Existence checks keyed by ~~IDQUERY~~ or ~~IDQAPPCOMMAND~~ placeholders. The last
		// argument is 1 for the primary-key lookup on CRU_QUERY and 3 for the lookup on the
		// referenced command table. It is 4 for the three child tables CRU_PERMESSI,
		// CRU_RECIPIENTS and CRU_HISTORY, whose rows point back at ID_QUERY.
		MDOCruscotto.AddQuery("3DEF549A-A5BB-4E0E-9A6E-9906BB239D73",
				"CRUQUERY_PK",
				"select 1 from CRU_QUERY where ID_QUERY=~~IDQUERY~~",
				"~~!IDQUERY~~=~~IDQUERY~~", 1);

		MDOCruscotto
				.AddQuery(
						"0A2E8B55-B169-4E9E-A45E-3661B4365453",
						"CRUQUERY_FK_CRU_QUERY_NGT_QAPPS_COMMANDS",
						"select 1 from dbo.NGT_QAPPS_COMMANDS where ID_QAPP_COMMAND=~~IDQAPPCOMMAND~~",
						"NGT QAPPS COMMANDS§~~!IDQAPPCOMMAND~~=~~IDQAPPCOMMAND~~",
						3);

		MDOCruscotto
				.AddQuery(
						"89C258C5-A68B-4142-A262-D0732D491C08",
						"CRUPERMESSI_FK_CRU_PERMESSI_01",
						"select 1 from CRU_PERMESSI where ID_QUERY=~~IDQUERY~~",
						"CRU PERMESSI§~~!IDQUERY~~=~~IDQUERY~~",
						4);

		MDOCruscotto
				.AddQuery(
						"A3525A02-67A4-45DE-8EE9-5B986952F9D3",
						"CRURECIPIENTS_FK_CRU_RECIPIENTS_CRU_QUERY",
						"select 1 from dbo.CRU_RECIPIENTS where ID_QUERY=~~IDQUERY~~",
						"CRU RECIPIENTS§~~!IDQUERY~~=~~IDQUERY~~",
						4);

		MDOCruscotto
				.AddQuery(
						"6A76C3CB-5DE1-46B9-90B7-050DA43622AE",
						"CRUHISTORY_FK_CRU_HISTORY_CRU_QUERY",
						"select 1 from dbo.CRU_HISTORY where ID_QUERY=~~IDQUERY~~",
						"CRU HISTORY§~~!IDQUERY~~=~~IDQUERY~~",
						4);

		// The property count must be declared before any SetProp call fills a slot.
		MDOCruscotto.SetNumProp(BASE_VARS + MAX_VARS);
		MDOCruscotto.SetNumOtherProp(BASE_VARS);

		// Each property block registers its DOMDProp first and fills it afterwards. This works
		// because SetProp keeps the same object reference, so the later field writes land in the
		// registered metadata.
		DOMDProp MDP = new DOMDProp();

		MDOCruscotto.SetProp(CRUSCOTTO_IDQUERY, MDP);
		MDP.Index = CRUSCOTTO_IDQUERY;
		// ObjTag is never longer than 12 characters and matches the accessor suffix, while Name
		// carries the full column-style name where that is longer (for example ISCOMPDASBOA
		// against ISCOMPDASHBOARD).
		MDP.ObjTag = "IDQUERY";
		MDP.Name = "IDQUERY";
		MDP.UIName = "ID QUERY";
		MDP.GUID = "B7EA1ACB-5689-4EFF-A220-A4D9BC9A828C";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_QUERY";
		// ID_QUERY is the only primary-key column and cannot be null; OnInit fills it from a
		// sequence.
		MDP.PK = true;
		MDP.Nullable = false;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_TITOLOQUERY, MDP);

		MDP.Index = CRUSCOTTO_TITOLOQUERY;
		MDP.ObjTag = "TITOLOQUERY";
		MDP.Name = "TITOLOQUERY";
		MDP.UIName = "TITOLO QUERY";
		MDP.GUID = "D35C3600-B6E0-4163-B01A-168EE63B782A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		MDP.DBCode = "TITOLO_QUERY";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_DESCRQUERY, MDP);

		MDP.Index = CRUSCOTTO_DESCRQUERY;
		MDP.ObjTag = "DESCRQUERY";
		MDP.Name = "DESCRQUERY";
		MDP.UIName = "DESCR QUERY";
		MDP.GUID = "EABD7142-031E-4919-BC03-59CAE05D1A19";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1000;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_QUERY";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_DESCRGRUPPO, MDP);

		MDP.Index = CRUSCOTTO_DESCRGRUPPO;
		MDP.ObjTag = "DESCRGRUPPO";
		MDP.Name = "DESCRGRUPPO";
		MDP.UIName = "DESCR GRUPPO";
		MDP.GUID = "BDA5FBCC-B188-40C4-B9D4-95C02990AD10";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 255;
		MDP.vScale = 0;
		MDP.DBCode = "DESCR_GRUPPO";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_CODICEQUERY, MDP);

		MDP.Index = CRUSCOTTO_CODICEQUERY;
		MDP.ObjTag = "CODICEQUERY";
		MDP.Name = "CODICEQUERY";
		MDP.UIName = "CODICE QUERY";
		MDP.GUID = "B51D9147-FE10-47BE-9D15-07DEFCAF18AC";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "CODICE_QUERY";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_TIPOTYPE, MDP);

		MDP.Index = CRUSCOTTO_TIPOTYPE;
		MDP.ObjTag = "TIPOTYPE";
		MDP.Name = "TIPOTYPE";
		MDP.UIName = "TIPO TYPE";
		MDP.GUID = "075D185C-F00D-4E41-A0F7-AEACDF4C00CB";
		MDP.Visible = true;
		// Domain lists label and value pairs, so value 1 reads as Standard, 2 as Avanzato and 3 as
		// Qapp. InitDefaults sets 1.
		MDP.Domain = "\"Standard\",\"1\",\"Avanzato\",\"2\",\"Qapp\",\"3\"";
		MDP.DataType = 1;
		MDP.MaxLength = 5;
		MDP.vScale = 0;
		MDP.DBCode = "TIPO_TYPE";
		// Properties marked HasDefault are exactly those that InitDefaults assigns; adding a flag
		// here needs a matching default there.
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_ISCOMPDASBOA, MDP);

		MDP.Index = CRUSCOTTO_ISCOMPDASBOA;
		MDP.ObjTag = "ISCOMPDASBOA";
		MDP.Name = "ISCOMPDASHBOARD";
		MDP.UIName = "IS COMP DASH BOARD";
		MDP.GUID = "F5A87A18-BBED-4404-B6A0-CF4FB80439B8";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_COMP_DASH_BOARD";
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_ISSHOWCHART, MDP);

		MDP.Index = CRUSCOTTO_ISSHOWCHART;
		MDP.ObjTag = "ISSHOWCHART";
		MDP.Name = "ISSHOWCHART";
		MDP.UIName = "IS SHOW CHART";
		MDP.GUID = "11850A5F-40E7-45CA-8D57-583DA50E2946";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "IS_SHOW_CHART";
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_GRIDVIEW, MDP);

		MDP.Index = CRUSCOTTO_GRIDVIEW;
		MDP.ObjTag = "GRIDVIEW";
		MDP.Name = "GRIDVIEW";
		MDP.UIName = "GRID VIEW";
		MDP.GUID = "F9AE9977-0653-4261-9C36-F91EEDBC941A";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "GRID_VIEW";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_PIVOTVIEW, MDP);

		MDP.Index = CRUSCOTTO_PIVOTVIEW;
		MDP.ObjTag = "PIVOTVIEW";
		MDP.Name = "PIVOTVIEW";
		MDP.UIName = "PIVOT VIEW";
		MDP.GUID = "63153E9C-4408-4DC5-8C3E-6DBC61A674EE";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "PIVOT_VIEW";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_CHARTVIEW, MDP);

		MDP.Index = CRUSCOTTO_CHARTVIEW;
		MDP.ObjTag = "CHARTVIEW";
		MDP.Name = "CHARTVIEW";
		MDP.UIName = "CHART VIEW";
		MDP.GUID = "18D29845-87DF-4F9E-A4DD-B01BC3F5AA6A";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "CHART_VIEW";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_RBREPORT, MDP);

		MDP.Index = CRUSCOTTO_RBREPORT;
		MDP.ObjTag = "RBREPORT";
		MDP.Name = "RBREPORT";
		MDP.UIName = "RB REPORT";
		MDP.GUID = "16BA75AF-C335-4B8C-9D9A-6B241D7A628F";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "RB_REPORT";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_PIVOTPROPERT, MDP);

		MDP.Index = CRUSCOTTO_PIVOTPROPERT;
		MDP.ObjTag = "PIVOTPROPERT";
		MDP.Name = "PIVOTPROPERTY";
		MDP.UIName = "PIVOT PROPERTY";
		MDP.GUID = "3469A6C7-9561-45F5-9053-6525C93529A7";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "PIVOT_PROPERTY";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_VIEWTYPE, MDP);

		MDP.Index = CRUSCOTTO_VIEWTYPE;
		MDP.ObjTag = "VIEWTYPE";
		MDP.Name = "VIEWTYPE";
		MDP.UIName = "VIEW TYPE";
		MDP.GUID = "A5D5AAB5-8E12-4FE7-9F7B-91B022FBC923";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "VIEW_TYPE";
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_IDTEMPLATE, MDP);

		MDP.Index = CRUSCOTTO_IDTEMPLATE;
		MDP.ObjTag = "IDTEMPLATE";
		MDP.Name = "IDTEMPLATE";
		MDP.UIName = "ID TEMPLATE";
		MDP.GUID = "96EB7881-8FE0-471E-9911-6D87E3AD4FDA";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TEMPLATE";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_TEMPLATE, MDP);

		MDP.Index = CRUSCOTTO_TEMPLATE;
		MDP.ObjTag = "TEMPLATE";
		MDP.Name = "TEMPLATE";
		MDP.UIName = "TEMPLATE";
		MDP.GUID = "ABF9DB12-CA09-4114-951F-34E9B6A075F3";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 25;
		MDP.vScale = 0;
		MDP.DBCode = "TEMPLATE";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_IDPARETEMREM, MDP);

		MDP.Index = CRUSCOTTO_IDPARETEMREM;
		MDP.ObjTag = "IDPARETEMREM";
		MDP.Name = "IDPARENTTEMPLATEREMOTE";
		MDP.UIName = "ID PARENT TEMPLATE REMOTE";
		MDP.GUID = "E488A613-1A64-43E1-8DA4-D14692BAD658";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_HIDDEN, MDP);

		MDP.Index = CRUSCOTTO_HIDDEN;
		MDP.ObjTag = "HIDDEN";
		MDP.Name = "HIDDEN";
		MDP.UIName = "HIDDEN";
		MDP.GUID = "C3820FB6-5300-4CB0-B0C5-06A9301DCCDB";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "HIDDEN";
		// HIDDEN, MAILSENOTIFI and RECURRENTYPE are the non-nullable columns besides the key.
		// OnInit and InitDefaults both set all three.
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_MAILSENOTIFI, MDP);

		MDP.Index = CRUSCOTTO_MAILSENOTIFI;
		MDP.ObjTag = "MAILSENOTIFI";
		MDP.Name = "MAILSENDERNOTIFICATION";
		MDP.UIName = "MAILSENDER NOTIFICATION";
		MDP.GUID = "C26968D3-8792-42F6-8288-95C0BE7BCCDE";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "MAILSENDER_NOTIFICATION";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_RECURRENTYPE, MDP);

		MDP.Index = CRUSCOTTO_RECURRENTYPE;
		MDP.ObjTag = "RECURRENTYPE";
		MDP.Name = "RECURRENCETYPE";
		MDP.UIName = "RECURRENCE TYPE";
		MDP.GUID = "198B4299-B71D-495A-AA51-62D8D6EAC591";
		MDP.Visible = true;
		// Pairs are Giorno 1, Settimana 2, Mese 3 and Anno 4; the default of 1 therefore selects
		// Giorno.
		MDP.Domain = "\"Giorno\",\"1\",\"Settimana\",\"2\",\"Mese\",\"3\",\"Anno\",\"4\"";
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "RECURRENCE_TYPE";
		MDP.Nullable = false;
		MDP.HasDefault = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_DAYOFWEEK, MDP);

		MDP.Index = CRUSCOTTO_DAYOFWEEK;
		MDP.ObjTag = "DAYOFWEEK";
		MDP.Name = "DAYOFWEEK";
		MDP.UIName = "DAY OF WEEK";
		MDP.GUID = "37E95966-BECF-4471-B36B-AAD6279D3C66";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DAY_OF_WEEK";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_DAYOFMONTH, MDP);

		MDP.Index = CRUSCOTTO_DAYOFMONTH;
		MDP.ObjTag = "DAYOFMONTH";
		MDP.Name = "DAYOFMONTH";
		MDP.UIName = "DAY OF MONTH";
		MDP.GUID = "89A87586-E668-4E9F-B980-284750283A70";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DAY_OF_MONTH";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_DAYOFYEAR, MDP);

		MDP.Index = CRUSCOTTO_DAYOFYEAR;
		MDP.ObjTag = "DAYOFYEAR";
		MDP.Name = "DAYOFYEAR";
		MDP.UIName = "DAY OF YEAR";
		MDP.GUID = "78D1099B-AEC1-43DD-868D-1D54424EC9D7";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "DAY_OF_YEAR";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_SENDSTARDATE, MDP);

		MDP.Index = CRUSCOTTO_SENDSTARDATE;
		MDP.ObjTag = "SENDSTARDATE";
		MDP.Name = "SENDINGSTARTDATE";
		MDP.UIName = "SENDING START DATE";
		MDP.GUID = "21A3B76B-A559-4965-AFEB-5BF63F0FB0B8";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "SENDING_START_DATE";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_SENDIENDDATE, MDP);

		MDP.Index = CRUSCOTTO_SENDIENDDATE;
		MDP.ObjTag = "SENDIENDDATE";
		MDP.Name = "SENDINGENDDATE";
		MDP.UIName = "SENDING END DATE";
		MDP.GUID = "4CCEED2D-7DC7-4887-8C51-B6F96A0405D1";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "SENDING_END_DATE";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_SENDINGTIME, MDP);

		MDP.Index = CRUSCOTTO_SENDINGTIME;
		MDP.ObjTag = "SENDINGTIME";
		MDP.Name = "SENDINGTIME";
		MDP.UIName = "SENDING TIME";
		MDP.GUID = "3DD47AF5-DFDB-48FB-AC4E-8E70123D042D";
		MDP.Visible = true;
		MDP.DataType = 7;
		MDP.MaxLength = 16;
		MDP.vScale = 0;
		MDP.DBCode = "SENDING_TIME";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_EMAILSUBJECT, MDP);

		MDP.Index = CRUSCOTTO_EMAILSUBJECT;
		MDP.ObjTag = "EMAILSUBJECT";
		MDP.Name = "EMAILSUBJECT";
		MDP.UIName = "EMAIL SUBJECT";
		MDP.GUID = "D0DB0750-366A-4849-921C-9D35ECA67824";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "EMAIL_SUBJECT";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_EMAILBODY, MDP);

		MDP.Index = CRUSCOTTO_EMAILBODY;
		MDP.ObjTag = "EMAILBODY";
		MDP.Name = "EMAILBODY";
		MDP.UIName = "EMAIL BODY";
		MDP.GUID = "2493ADD6-1C63-45A3-B27A-5E80CB47F1AA";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "EMAIL_BODY";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_SENDINDATETI, MDP);

		MDP.Index = CRUSCOTTO_SENDINDATETI;
		MDP.ObjTag = "SENDINDATETI";
		MDP.Name = "SENDINGDATETIME";
		MDP.UIName = "SENDING DATETIME";
		MDP.GUID = "30A5EE0A-06BB-41D3-81A6-468EC7255B35";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "SENDING_DATETIME";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_MONTHOFYEAR, MDP);

		MDP.Index = CRUSCOTTO_MONTHOFYEAR;
		MDP.ObjTag = "MONTHOFYEAR";
		MDP.Name = "MONTHOFYEAR";
		MDP.UIName = "MONTH OF YEAR";
		MDP.GUID = "FE0CC7B3-A7F1-4B08-87F0-B9A1744469BA";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "MONTH_OF_YEAR";

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_IDQAPPCOMMAN, MDP);

		MDP.Index = CRUSCOTTO_IDQAPPCOMMAN;
		MDP.ObjTag = "IDQAPPCOMMAN";
		MDP.Name = "IDQAPPCOMMAND";
		MDP.UIName = "ID QAPP COMMAND";
		MDP.GUID = "347D524F-86EE-40E1-B4E7-01B6C84212B9";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		// Links this property to the QappCommand document. Slot 0 pairs QappCommand's key property
		// with this foreign-key column, under the constraint name used by the FK existence query
		// above.
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("QappCommand",
				1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CRU_QUERY_NGT_QAPPS_COMMANDS");
		DOC.SetLinkedProp(0, QappCommand.QAPPCOMMAND_IDQAPPCOMMAN,
				CRUSCOTTO_IDQAPPCOMMAN);
		MDP.DBCode = "ID_QAPP_COMMAND";
		MDP.FK = true;

		MDP = new DOMDProp();
		MDOCruscotto.SetProp(CRUSCOTTO_EMAIATTANAME, MDP);

		MDP.Index = CRUSCOTTO_EMAIATTANAME;
		MDP.ObjTag = "EMAIATTANAME";
		MDP.Name = "EMAILATTACHMENTNAME";
		MDP.UIName = "EMAIL ATTACHMENT NAME";
		MDP.GUID = "428FAAE2-4CB1-425F-AF58-4C7DA7202505";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 256;
		MDP.vScale = 0;
		MDP.DBCode = "EMAIL_ATTACHMENT_NAME";

		// No collections are declared, so the collection loop in SetMainFrm finds none in this
		// metadata.
		MDOCruscotto.SetNumColl(BASE_COLLS);

		return MDOCruscotto;
	}

	/**
	 * Returns the shared metadata after letting IOTConnector adjust it for the current frame; this
	 * runs on every call, not only the first.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Cruscotto();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Any failure is printed to standard error and reported to the caller as null.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err
					.println("[Cruscotto.GetMD] Exception while computing MetaData: "
							+ e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first and falls back to the frame's factory when that gives null. The new
	 * document is then bound to this document's frame and database. Any exception thrown here is
	 * printed and turned into a null result.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err
					.println("[Cruscotto.CreateDocument] Exception while creating document: "
							+ e);
			return null;
		}
	}

	/**
	 * Sets one value for each property flagged HasDefault: TIPOTYPE 1, VIEWTYPE 1 and RECURRENTYPE
	 * 1; ISSHOWCHART Y; ISCOMPDASBOA, HIDDEN and MAILSENOTIFI N. The base defaults are applied
	 * afterwards.
	 */
	public void InitDefaults() {

		setTIPOTYPE(new IDVariant(1L));
		setISCOMPDASBOA(new IDVariant("N"));
		setISSHOWCHART(new IDVariant("Y"));
		setVIEWTYPE(new IDVariant(1L));
		setHIDDEN(new IDVariant("N"));
		setMAILSENOTIFI(new IDVariant("N"));
		setRECURRENTYPE(new IDVariant(1L));

		super.InitDefaults();
	}

	/**
	 * Defaults are in place before MDOInit.Init runs, so whatever that call does sees them already
	 * set.
	 */
	public void Init() throws Exception {
		InitDefaults();

		MDOInit.Init(this);
	}

	/**
	 * Routes an index to its typed setter, for example Idx 6 to setTIPOTYPE. Any index outside 1
	 * to 32 goes to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == CRUSCOTTO_IDQUERY)
			this.setIDQUERY(NewValue);

		else if (Idx == CRUSCOTTO_TITOLOQUERY)
			this.setTITOLOQUERY(NewValue);

		else if (Idx == CRUSCOTTO_DESCRQUERY)
			this.setDESCRQUERY(NewValue);

		else if (Idx == CRUSCOTTO_DESCRGRUPPO)
			this.setDESCRGRUPPO(NewValue);

		else if (Idx == CRUSCOTTO_CODICEQUERY)
			this.setCODICEQUERY(NewValue);

		else if (Idx == CRUSCOTTO_TIPOTYPE)
			this.setTIPOTYPE(NewValue);

		else if (Idx == CRUSCOTTO_ISCOMPDASBOA)
			this.setISCOMPDASBOA(NewValue);

		else if (Idx == CRUSCOTTO_ISSHOWCHART)
			this.setISSHOWCHART(NewValue);

		else if (Idx == CRUSCOTTO_GRIDVIEW)
			this.setGRIDVIEW(NewValue);

		else if (Idx == CRUSCOTTO_PIVOTVIEW)
			this.setPIVOTVIEW(NewValue);

		else if (Idx == CRUSCOTTO_CHARTVIEW)
			this.setCHARTVIEW(NewValue);

		else if (Idx == CRUSCOTTO_RBREPORT)
			this.setRBREPORT(NewValue);

		else if (Idx == CRUSCOTTO_PIVOTPROPERT)
			this.setPIVOTPROPERT(NewValue);

		else if (Idx == CRUSCOTTO_VIEWTYPE)
			this.setVIEWTYPE(NewValue);

		else if (Idx == CRUSCOTTO_IDTEMPLATE)
			this.setIDTEMPLATE(NewValue);

		else if (Idx == CRUSCOTTO_TEMPLATE)
			this.setTEMPLATE(NewValue);

		else if (Idx == CRUSCOTTO_IDPARETEMREM)
			this.setIDPARETEMREM(NewValue);

		else if (Idx == CRUSCOTTO_HIDDEN)
			this.setHIDDEN(NewValue);

		else if (Idx == CRUSCOTTO_MAILSENOTIFI)
			this.setMAILSENOTIFI(NewValue);

		else if (Idx == CRUSCOTTO_RECURRENTYPE)
			this.setRECURRENTYPE(NewValue);

		else if (Idx == CRUSCOTTO_DAYOFWEEK)
			this.setDAYOFWEEK(NewValue);

		else if (Idx == CRUSCOTTO_DAYOFMONTH)
			this.setDAYOFMONTH(NewValue);

		else if (Idx == CRUSCOTTO_DAYOFYEAR)
			this.setDAYOFYEAR(NewValue);

		else if (Idx == CRUSCOTTO_SENDSTARDATE)
			this.setSENDSTARDATE(NewValue);

		else if (Idx == CRUSCOTTO_SENDIENDDATE)
			this.setSENDIENDDATE(NewValue);

		else if (Idx == CRUSCOTTO_SENDINGTIME)
			this.setSENDINGTIME(NewValue);

		else if (Idx == CRUSCOTTO_EMAILSUBJECT)
			this.setEMAILSUBJECT(NewValue);

		else if (Idx == CRUSCOTTO_EMAILBODY)
			this.setEMAILBODY(NewValue);

		else if (Idx == CRUSCOTTO_SENDINDATETI)
			this.setSENDINDATETI(NewValue);

		else if (Idx == CRUSCOTTO_MONTHOFYEAR)
			this.setMONTHOFYEAR(NewValue);

		else if (Idx == CRUSCOTTO_IDQAPPCOMMAN)
			this.setIDQAPPCOMMAN(NewValue);

		else if (Idx == CRUSCOTTO_EMAIATTANAME)
			this.setEMAIATTANAME(NewValue);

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

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
			LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment,
			IDCollection Coll, IDDocument DummyDoc) {

		String[] SqlText = new String[6];

		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		// Compose the query components
		StringBuffer SQL = new StringBuffer();

		for (int i = 0; i < 6; i++)
		{
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);

				// Additional where clause supplied by the document
				if (i == 2) // WHERE clause opening
				{
					IDVariant AddWC = new IDVariant();

					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),
							new IDVariant(2L),
							AddWC);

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

	/**
	 * No property has a computed database expression; every index yields an empty string.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static Cruscotto CreateCruscotto() {
		return CreateCruscotto(null, null);
	}

	/**
	 * Keeps the three-argument factory as the single place where the class is chosen; these
	 * overloads only pass nulls.
	 */
	public static Cruscotto CreateCruscotto(Object mainfrm, Object imdb) {
		return CreateCruscotto(mainfrm, imdb, null);
	}

	/**
	 * Without a registered ClassName it constructs this class directly. Otherwise it needs a
	 * frame, taking mainfrmCF when mainfrm is null, and returns null if both are null. A
	 * registered class that is not a Cruscotto fails at the cast.
	 */
	public static Cruscotto CreateCruscotto(Object mainfrm, Object imdb,
			Object mainfrmCF) {
		Cruscotto newobj = null;

		if (ClassName == null)
			newobj = new Cruscotto((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;

			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm)
						.GetApplication();

				// An undotted name is created by the application. For a name such as Comp.MyDash,
				// the text before the last dot (Comp) picks the component and MyDash is created by
				// that component.
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Cruscotto) app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName
							.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp = app
							.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Cruscotto) cmp
								.CreateDocument(ClassName.substring(ClassName
										.lastIndexOf('.') + 1));
					else {
						// An unknown component produces a logged message with the class name as a
						// parameter, and null is returned.
						app
								.getDTTObj()
								.AddMsg(
										1,
										"",
										191,
										"CreateCruscotto",
										("Can't find component "
												+ CompNameSpace + " while handling Cruscotto class factory"));
						app.getDTTObj().AddParameter("", "", "ClassName",
								ClassName);
					}
				}
			}
		}

		return newobj;
	}

	/**
	 * Registering a name makes every later CreateCruscotto call go through the factory path.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Writes into the shared static metadata, so the change affects every instance. Locking the
	 * single property keeps concurrent writes to that property's Concept apart.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Cruscotto();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());

		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	/**
	 * OnShow receives the form name wrapped in an IDVariant and may replace it. An empty name
	 * after the event means no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(),
					(IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else
			return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof Cruscotto;
	}

	/**
	 * With FullName false and a packaged class, the package prefix and its dot are removed:
	 * "ValleRio".length() + 1 = 9 characters, leaving "Cruscotto".
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? (Cruscotto.class.getName())
				: ((Glb.ClassWithPackage(Cruscotto.class)) ? Cruscotto.class
						.getName().substring(
								Cruscotto.class.getPackage().getName()
										.length() + 1) : Cruscotto.class
						.getName());
	}

	/**
	 * Forwards the event to the frame's shared DocHelper when one exists, so one helper can handle
	 * it for all documents; otherwise nothing happens.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type,
			IDCachedRowSet RecordSet, IDVariant Error) {

		// Default behaviour: share document event.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet,
					Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,
			DOMDProp PropertyDefinition) {

		// Default behaviour: share document event.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName,
					PropertyDefinition);
	}

	/**
	 * Takes a fresh ID_QUERY from the QRYN_ID_QUERY sequence and resets the three non-nullable
	 * flags to their defaults. If anything throws, the error goes to the frame's error object and
	 * the key may be left unset.
	 */
	public void OnInit() {

		StringBuffer SQL = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;

			this.setIDQUERY(Sequence.GetNextSequence(new IDVariant("QRYN_ID_QUERY"), MainFrm, IMDB));
			this.setHIDDEN(new IDVariant("N"));
			this.setMAILSENOTIFI(new IDVariant("N"));
			this.setRECURRENTYPE(new IDVariant(1L));
			
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError(
					"Cruscotto", "OnInit", _e);
		}
	}

	/**
	 * Builds an unsaved record: it binds and initialises a new instance, copies in the title,
	 * description, group and type, logs the company-dashboard choice, and returns the instance.
	 * Any exception is passed to ProcError and the result is null.
	 */
	public static Cruscotto create(IDVariant title, IDVariant description,
			IDVariant groupDescription, IDVariant cruscottoType,
			IDVariant isCompanyDashboard,
			MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;

			Cruscotto C = null;
			C = new Cruscotto(MainFrm, IMDB);
			C.Init();
			C.setTITOLOQUERY(new IDVariant(title));
			C.setDESCRQUERY(new IDVariant(description));
			C.setDESCRGRUPPO(new IDVariant(groupDescription));
			C.setTIPOTYPE(new IDVariant(cruscottoType));

			// Logs the formatted message; for isCompanyDashboard true, |1 is replaced so the text
			// reads "setting company dashboard to Y".
			MainFrm.DTTObj
					.Add(
							IDL
									.FormatMessage(
											new IDVariant("setting company dashboard to |1"),
											isCompanyDashboard.booleanValue() ? new IDVariant(
													"Y")
													: new IDVariant("N"))
									.stringValue(),
							new IDVariant(6666L).intValue(),
							new IDVariant(2L)
									.intValue());
			// Stores the boolean as the Y or N text used by the ISCOMPDASBOA column.
			C
					.setISCOMPDASBOA(isCompanyDashboard.booleanValue() ? new IDVariant(
							"Y")
							: new IDVariant("N"));
			return C;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError(
					"Cruscotto", "create", _e);
		}
		return null;
	}

	/**
	 * Detaches every CRU_QUERY row that points at the given command by clearing ID_QAPP_COMMAND,
	 * and resets MAILSENDER_NOTIFICATION to 'N' on the same rows. It returns 0 once Execute
	 * completes without throwing, however many rows changed, and -1 after reporting any exception.
	 */
	public static int clearForeignKeyAndMailsenderNotifications(
			IDVariant idQappCommand,
			MyWebEntryPoint MainFrm, IMDBObj IMDB) {

		StringBuffer SQL = new StringBuffer();

		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			DevTools
					.RefactoringOpportunity(
							new IDVariant(
									"this query cries for refactoring but it works well"),
							MainFrm.NESToolboxObject.MainFrm,
							MainFrm.NESToolboxObject.IMDB);
			SQL = new StringBuffer();
			SQL.append("update CRU_QUERY set ");
			SQL.append("  ID_QAPP_COMMAND = NULL, ");
			SQL.append("  MAILSENDER_NOTIFICATION = 'N' ");
			// The command id goes into the WHERE clause as text produced by IDL.CSql with type 1
			// against the same connection that executes the statement.
			SQL.append("where (ID_QAPP_COMMAND = "
					+ IDL.CSql(idQappCommand, 1,
							MainFrm.QualibusObject.DBO()) + ") ");

			ReturnStatus = MainFrm.QualibusObject.DBO().Execute(SQL);
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError(
					"Cruscotto",
					"clearForeignKeyAndMailsenderNotifications", _e);
			return -1;
		}
	}

}

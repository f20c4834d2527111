/*
 * Maps one EVA_REFERENCES row, which links a source record (a module record, or an event template
 * when ISMODELLO is "Y") to a destination record under a reference type. Metadata is built once
 * and cached statically, then bound to the current main frame by GetMD. The transient RDATIPERSONA
 * collection holds one RdatoPersonalizzato per custom field of the reference type; it is filled on
 * demand by loadRDatiPersonalizzati and changed through setRDatoPersonalizzato. That method raises
 * RDATIMODIF, and computeReferenceCDSnapshots later turns the flag into one history row. The save
 * hooks tie the custom values to the reference: values are written after a save and deleted before
 * a deletion.
 */
package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

// Reference from a module record (ID_EVENTO, or an event template when IS_MODELLO = 'Y') to another (ID_FOR_ALL): EVA_REFERENCES
public class Riferimento extends IDDocument {
	/**
	 * Set by SetMainFrm and passed to every related document this class builds (sequence,
	 * reference type, modules, custom values, snapshots).
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Property slots 1 to 6 match the metadata slots set in GetDOMD_Riferimento.
	 * RIFERIMENTO_RDATIPERSONA indexes the separate other-property list, so its value 1 does not
	 * clash with IDRIFERIMENT.
	 */
	public static int RIFERIMENTO_IDRIFERIMENT = 1;
	public static int RIFERIMENTO_IDTIPORIFERI = 2;
	public static int RIFERIMENTO_IDSOURCE = 3;
	public static int RIFERIMENTO_IDDESTINATIO = 4;
	public static int RIFERIMENTO_IDCONTATTO = 5;
	public static int RIFERIMENTO_ISMODELLO = 6;
	public static int RIFERIMENTO_RDATIPERSONA = 1;

	/**
	 * MAX_VARS + BASE_VARS sizes the aVars array (6 slots), and MAX_VARS is also the metadata
	 * property count.
	 */
	public static int MAX_VARS = 6;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	/**
	 * Transient in the metadata, so it is never a column of the table; its items are persisted one
	 * by one in AfterSave.
	 */
	public IDCollection RDATIPERSONA = new IDCollection();

	private boolean RDATIMODIF = false;	// a custom value was set since the last history snapshot

	public IDVariant getIDRIFERIMENT() { return GetPropDirect(RIFERIMENTO_IDRIFERIMENT); }
	public void setIDRIFERIMENT(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDRIFERIMENT, NewValue, false); }
	public IDVariant getIDTIPORIFERI() { return GetPropDirect(RIFERIMENTO_IDTIPORIFERI); }
	public void setIDTIPORIFERI(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDTIPORIFERI, NewValue, false); }
	public IDVariant getIDSOURCE() { return GetPropDirect(RIFERIMENTO_IDSOURCE); }
	public void setIDSOURCE(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDSOURCE, NewValue, false); }
	public IDVariant getIDDESTINATIO() { return GetPropDirect(RIFERIMENTO_IDDESTINATIO); }
	public void setIDDESTINATIO(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_IDDESTINATIO, NewValue, false); }
	public IDVariant getISMODELLO() { return GetPropDirect(RIFERIMENTO_ISMODELLO); }
	public void setISMODELLO(IDVariant NewValue) { ChangePropDirect(RIFERIMENTO_ISMODELLO, NewValue, false); }
	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Riferimento() {
	}

	/**
	 * With a null w nothing is set up, and aVars stays null until SetMainFrm is called.
	 */
	public Riferimento(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}

	/**
	 * Reinitializes only when no main frame is set yet, or when the new imdb is larger. For
	 * example, a current DBSize of 3 and a new one of 5 reinitializes; a new one of 3 does
	 * nothing. Once set, MainFrm is never replaced; only IMDB changes. aVars is allocated, and
	 * MyMDOInit.Initialize runs, only on the first pass.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// Walks the collections declared in the metadata (one here), so that RDATIPERSONA
			// shares this document's frame and IMDB before the base class is initialized.
			DOMDObj MD = GetMD();
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() { return MainFrm; }
	public Object GetIMDB() { return IMDB; }
	public IDDocHelper GetDocHelper() { return MainFrm != null ? MainFrm.DocHelper : null; }
	public void RefreshUI() { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
	public LinkedList GetModifiedList() { return MainFrm != null ? MainFrm.DOModifiedList : null; }
	public HashMap GetSchemaCache() { return MainFrm != null ? MainFrm.SchemaCache : null; }

	/**
	 * Open true asks for DBO(), false for GetDB(). Any exception, including a null MainFrm, falls
	 * back to the base implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

	/**
	 * Registers a visible property at slot Idx, using the same tag for ObjTag, Name and UIName. It
	 * returns the property so the caller can add PK or FK flags.
	 */
	private static DOMDProp P(DOMDObj MD, int Idx, String Tag, int Type, int Len, String DB) {
		DOMDProp MDP = new DOMDProp();
		MD.SetProp(Idx, MDP);
		MDP.Index = Idx;
		MDP.ObjTag = MDP.Name = MDP.UIName = Tag;
		MDP.Visible = true;
		MDP.DataType = Type;
		MDP.MaxLength = Len;
		MDP.DBCode = DB;
		return MDP;
	}

	private static DOMDObj MDORiferimento = null;

	/**
	 * The cached MD is assigned to the static field only after it is fully built. Later calls
	 * return that same instance.
	 */
	public static synchronized DOMDObj GetDOMD_Riferimento() {
		if (MDORiferimento != null) return MDORiferimento;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = MD.UIName = "Riferimento";
		MD.DBCode = "EVA_REFERENCES";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "EVA_REFERENCES_$F";
		MD.DBType = 256;
		MD.SetNumProp(MAX_VARS);
		MD.SetNumOtherProp(1);
		DOMDProp MDP;
		// Slot 1 is the non-null primary key; CreateRiferimentoDEPRECATED fills it from a
		// sequence.
		MDP = P(MD, 1, "IDRIFERIMENT", 1, 10, "ID_EVA_REFERENCES");
		MDP.PK = true;
		MDP.Nullable = false;
		P(MD, 2, "IDTIPORIFERI", 1, 10, "ID_EVA_REFERENCE_TYPES").FK = true;
		P(MD, 3, "IDSOURCE", 1, 10, "ID_EVENTO");
		P(MD, 4, "IDDESTINATIO", 1, 10, "ID_FOR_ALL");
		P(MD, 5, "IDCONTATTO", 1, 10, "ID_CONTATTO").FK = true;
		P(MD, 6, "ISMODELLO", 12, 1, "IS_MODELLO");
		DOMDColl MDC;
		// RDATIPERSONA is declared both as other property 1 and as collection 1, both transient;
		// GetOtherPropByIndex and GetCollByIndex return the same field for it.
		MDP = new DOMDProp();
		MD.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "RDATIPERSONA";
		MDP.Name = "RDatiPersonalizzati";
		MDP.DataType = 13;
		MDP.Transient = true;
		MD.SetNumColl(1);
		MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 1;
		MDC.Name = "RDatiPersonalizzati";
		MDC.ChildrenName = "RdatoPersonalizzato";
		MDC.Visible = true;
		MDC.Transient = true;
		MDORiferimento = MD;
		return MD;
	}

	/**
	 * The metadata object is shared by all instances; each call re-runs InitMetadata with this
	 * instance's main frame.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Riferimento();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Riferimento.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Tries MyMDOInit first, then the main frame. The result gets this document's frame and IMDB.
	 * If both lookups give null, the SetMainFrm call throws, and the catch prints the error and
	 * returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[Riferimento.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	/**
	 * ISMODELLO is set to "N" before the base defaults run, so a new reference counts as
	 * non-template unless changed.
	 */
	public void InitDefaults() {
		setISMODELLO(new IDVariant("N"));
		super.InitDefaults();
	}

	public Object GetOtherPropByIndex(int Idx) {
		if (Idx == RIFERIMENTO_RDATIPERSONA) return RDATIPERSONA;
		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 * Stores the collection in the field and also passes it to the base class.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		if (Idx == RIFERIMENTO_RDATIPERSONA) RDATIPERSONA = (IDCollection) NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * 1 + BASE_COLLS is 1, the only collection declared in the metadata.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		if (Idx == 1 + BASE_COLLS) return RDATIPERSONA;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Dereferences MainFrm without a check, so SetMainFrm must have run.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
	}

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
	}

	// a new reference of the given type from source to destination (the source may be an event template)
	public static Riferimento CreateRiferimentoDEPRECATED(MainModule source, MainModule destination, ReferenceType refType, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try {
			Riferimento v_R = new Riferimento(MainFrm, IMDB);
			v_R.Init();
			// The primary key comes from the EVAN_ID_EVA_REFERENCES sequence. The reference is
			// returned unsaved; on any error the error is reported and null is returned.
			v_R.setIDRIFERIMENT(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVA_REFERENCES"), MainFrm, IMDB));
			v_R.setIDTIPORIFERI(refType.getIDTIPORIFERI());
			v_R.setIDSOURCE(source.getMainID());
			v_R.setIDDESTINATIO(destination.getMainID());
			// This flag is what getSource later reads to choose between loading an event template
			// and retrieving a module record.
			v_R.setISMODELLO(ModelloEvento.IsMyInstance(source) ? new IDVariant("Y") : new IDVariant("N"));
			return v_R;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "CreateRiferimentoDEPRECATED", _e);
			return null;
		}
	}

	/**
	 * Looked up on every call from IDTIPORIFERI; nothing is cached on the instance.
	 */
	public ReferenceType getReferenceType() {
		return ReferenceType.get(getIDTIPORIFERI(), MainFrm, IMDB);
	}

	// the referenced record, of the module of the reference type's destination (KORD_APP)
	public MainModule GetDestination() {
		try {
			// Combines the destination module code of the reference type with IDDESTINATIO.
			// Errors, including a failed type lookup, are reported and give null.
			return MainModule.retrieve(getReferenceType().getDESTINATKORD(), getIDDESTINATIO(), new IDVariant("normalZeroLevels"), MainFrm, IMDB);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "GetDestination", _e);
			return null;
		}
	}

	// the referencing record: an event template, or a record of the reference type's source module (MODULE_KORD_ID)
	public MainModule getSource() {
		try {
			// Only "Y" takes the template path; any other value, including "N", goes through the
			// source module of the reference type.
			if (getISMODELLO().equals(new IDVariant("Y"), true)) {
				ModelloEvento v_ME = new ModelloEvento(MainFrm, IMDB);
				v_ME.setIDTEMPLEVENT(new IDVariant(getIDSOURCE()));
				v_ME.LoadFromDB(0);
				return v_ME;
			}
			return MainModule.retrieve(getReferenceType().getSOURCEKORD(), getIDSOURCE(), new IDVariant("normalZeroLevels"), MainFrm, IMDB);
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "getSource", _e);
			return null;
		}
	}

	// one RdatoPersonalizzato per custom field (EVA_REFERENCE_CDATA) of the reference type, with the stored value if any
	public void loadRDatiPersonalizzati() {
		try {
			// Returns at once if the collection already has items, so repeated calls do not add
			// duplicates; BeforeSave relies on this when it loads before deleting.
			if (RDATIPERSONA.Count() > 0) return;
			IDCollection v_FIELDS = new IDCollection();
			RefdataInfo _doc = new RefdataInfo(MainFrm, IMDB);
			// Loads the RefdataInfo rows of this reference type, with the type ID quoted through
			// CSql for the open connection.
			_doc.LoadCollectionBE(v_FIELDS, false, 0, "(ID_EVA_REFERENCE_TYPES = " + IDL.CSql(getIDTIPORIFERI(), 1, MainFrm.QualibusObject.DBO()) + ")");
			ListIterator L = v_FIELDS.GetLoopCollection().listIterator();
			while (L.hasNext()) {
				// Each item is built for this reference and its destination. SetOriginal is called
				// on it once it has been added to the collection.
				RdatoPersonalizzato v_RDP = RdatoPersonalizzato.create((RefdataInfo) L.next(), getIDRIFERIMENT(), getIDDESTINATIO(), MainFrm, IMDB);
				RDATIPERSONA.Add(v_RDP);
				v_RDP.SetOriginal();
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "loadRDatiPersonalizzati", _e);
		}
	}

	/**
	 * Matches the first item whose RefdataInfo ID equals the given one, then stops. With no match,
	 * or an unloaded empty collection, nothing changes and RDATIMODIF stays as it was.
	 */
	public void setRDatoPersonalizzato(RefdataInfo refdataInfo, IDVariant value) {
		try {
			ListIterator L = RDATIPERSONA.GetLoopCollection().listIterator();
			while (L.hasNext()) {
				RdatoPersonalizzato v_RDP = (RdatoPersonalizzato) L.next();
				if (v_RDP.REFDATAINFO.getID().equals(refdataInfo.getID(), true)) {
					v_RDP.setValue(value, getIDDESTINATIO());
					RDATIMODIF = true;
					break;
				}
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "setRDatoPersonalizzato", _e);
		}
	}

	// custom data history (REFCDATA_HIST_LIST): a snapshot of the non-empty values, when some value changed
	public void computeReferenceCDSnapshots() {
		try {
			// The flag is cleared before the snapshot is built. If the save then fails, the next
			// call still writes nothing until another value is set.
			if (!RDATIMODIF) return;
			RDATIMODIF = false;
			RefCDSnapshot v_SNAP = new RefCDSnapshot(MainFrm, IMDB);
			v_SNAP.Init();
			v_SNAP.setIDEVAREFEREN(getIDRIFERIMENT());
			v_SNAP.setDATAREVISION(IDL.Now());
			v_SNAP.setISMODELLO(new IDVariant(getISMODELLO()));
			// The user ID is filled only when a logged user exists; otherwise the snapshot has no
			// user.
			if (MainFrm.MainFrm.LOGGEDUSER != null) v_SNAP.setIDUTENTE(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			ListIterator L = RDATIPERSONA.GetLoopCollection().listIterator();
			while (L.hasNext()) {
				RdatoPersonalizzato v_RDP = (RdatoPersonalizzato) L.next();
				// A null value is read as an empty string. Only non-empty values enter the
				// snapshot: null or "" is skipped, "5" is stored.
				if (IDL.NullValue(v_RDP.getValue(), new IDVariant("")).compareTo(new IDVariant(""), true) != 0) v_SNAP.setValue(v_RDP);
			}
			v_SNAP.SaveToDB();
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "computeReferenceCDSnapshots", _e);
		}
	}

	// REF_NAME: name of the reference type; DESCRIPTION: description of the referenced record
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		try {
			// The two names are tested independently; any other name leaves PropertyValue
			// untouched.
			if (PropertyName.equals(new IDVariant("REF_NAME"), true)) PropertyValue.set(getReferenceType().getNAME());
			if (PropertyName.equals(new IDVariant("DESCRIPTION"), true)) {
				MainModule v_DEST = GetDestination();
				// When the destination cannot be loaded, DESCRIPTION becomes an empty string.
				PropertyValue.set(v_DEST != null ? v_DEST.getDescription() : new IDVariant(""));
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Riferimento", "OnGetNamedPropertyValue", _e);
		}
	}

	// the custom values are rows of REFDATA_<type>_VALUES: stored after the reference
	public void AfterSave(IDVariant Cancel) {
		try {
			// Only values already loaded into RDATIPERSONA are saved; if the collection was never
			// loaded, nothing is written. Failures are rethrown rather than reported, so the save
			// fails.
			if (Deleted()) return;
			ListIterator L = RDATIPERSONA.GetLoopCollection().listIterator();
			while (L.hasNext()) ((RdatoPersonalizzato) L.next()).saveValue();
		} catch (Exception _e) {
			throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
		}
	}

	// a deleted reference takes its custom values with it
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
		try {
			// Only in phase 0 of a deletion. The values are loaded first, if they are not already,
			// so that each stored value can be deleted.
			if (Deleted() && Phase.equals(new IDVariant(0L), true)) {
				loadRDatiPersonalizzati();
				ListIterator L = RDATIPERSONA.GetLoopCollection().listIterator();
				while (L.hasNext()) ((RdatoPersonalizzato) L.next()).deleteValue();
			}
		} catch (Exception _e) {
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
		}
	}
}

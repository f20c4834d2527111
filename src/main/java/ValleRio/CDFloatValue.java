/*
 * Holds one float custom-data value for a module record in CDATA_FLOAT_VALUES, extending CDValue
 * and taking CDValue's metadata as the base of its own. GetConcreteInstance looks the value up by
 * the field definition key, a foreign key to CdataFieldInfo, and the module record id. If no row
 * loads, it falls back to Init, which applies defaults. setValue is the way a raw input gets
 * stored: it converts the input to a float before writing VALUE.
 */
package ValleRio;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

/**
 * Java class definition file
 * Document title: CDFloatValue (custom-data float value of a module record, CDATA TYPE 2 and 16)
 */
public class CDFloatValue extends CDValue
{
	/**
	 * Bound by SetMainFrm; setValue and GetDBObj reach the error object and the connection through
	 * it.
	 */
	private MyWebEntryPoint MainFrm = null;
	private IMDBObj IMDB = null;

	// Property indexes
	public static int CDFLOATVALUE_IDCDATAFLOAT = 1;  // pos. 1
	public static int CDFLOATVALUE_IDCDATAFLD = 2;  // pos. 2: foreign key from CdataFieldInfo
	public static int CDFLOATVALUE_IDMODULRECID = 3;  // pos. 3
	public static int CDFLOATVALUE_VALUE = 4;  // pos. 4
	public static int CDFLOATVALUE_ISMODELLO = 5;  // pos. 5
	/**
	 * Own properties occupy indexes 1 to 5; SetPropByIndex sends anything outside that range to
	 * CDValue.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	private static DOMDObj MDOCDFloatValue = null;

	public IDVariant getIDCDATAFLD() { return GetPropDirect(CDFLOATVALUE_IDCDATAFLD); }
	public void setIDCDATAFLD(IDVariant NewValue) { ChangePropDirect(CDFLOATVALUE_IDCDATAFLD, NewValue, false); }
	public void setIDMODULRECID(IDVariant NewValue) { ChangePropDirect(CDFLOATVALUE_IDMODULRECID, NewValue, false); }
	public IDVariant getVALUE() { return GetPropDirect(CDFLOATVALUE_VALUE); }
	public void setVALUE(IDVariant NewValue) { ChangePropDirect(CDFLOATVALUE_VALUE, NewValue, false); }
	public void setISMODELLO(IDVariant NewValue) { ChangePropDirect(CDFLOATVALUE_ISMODELLO, NewValue, false); }

	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public CDFloatValue()
	{
	}

	public CDFloatValue(MyWebEntryPoint mainFrm, IMDBObj imdb)
	{
		if (mainFrm != null)
			SetMainFrm(mainFrm, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Same binding rule as the other documents: a larger non-null in-memory database rebinds,
		// and the frame from the first call is kept.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if ((MainFrm == null) || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	public synchronized static DOMDObj GetDOMD_CDFloatValue()
	{
		if (MDOCDFloatValue != null)
			return MDOCDFloatValue;
		DOMDObj MD = new DOMDObj();
		MD.ObjTag = "CDFloatValue";
		MD.UIName = "CD Float Value";
		// A failure to read the CDValue metadata is swallowed, which leaves BaseMD unset while the
		// rest of the build goes on.
		try
		{
			MD.BaseMD = MyMDOInit.GetMetaData("CDValue");
		}
		catch (Exception e)
		{
		}
		MD.DBCode = "CDATA_FLOAT_VALUES";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "CDATA_FLOAT_VALUES_ID_CDATA_FLOAT";
		MD.DBType = 256;
		MD.SetNumProp(5);
		MD.SetNumOtherProp(0);
		DOMDProp MDP;

		MDP = new DOMDProp(); MD.SetProp(1, MDP); MDP.Index = 1;
		MDP.ObjTag = "IDCDATAFLOAT"; MDP.Name = "IDCDATAFLOAT"; MDP.Visible = true;
		MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
		MDP.DBCode = "ID_CDATA_FLOAT"; MDP.PK = true; MDP.Nullable = false; MDP.Counter = true;

		MDP = new DOMDProp(); MD.SetProp(2, MDP); MDP.Index = 2;
		MDP.ObjTag = "IDCDATAFLD"; MDP.Name = "IDCDATAFLD"; MDP.Visible = true;
		MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("CdataFieldInfo", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_CDATA_FLOAT_VALUES_ID_CDATA_FLD");
		// Pairs CdataFieldInfo's IDCDATAFLD (its property 1) with this document's IDCDATAFLD
		// (property 2) in slot 0 of the link.
		DOC.SetLinkedProp(0, CdataFieldInfo.CDATFIELINFO_IDCDATAFLD, CDFLOATVALUE_IDCDATAFLD);
		MDP.DBCode = "ID_CDATA_FLD"; MDP.FK = true; MDP.Nullable = false;

		MDP = new DOMDProp(); MD.SetProp(3, MDP); MDP.Index = 3;
		MDP.ObjTag = "IDMODULRECID"; MDP.Name = "IDMODULERECID"; MDP.Visible = true;
		MDP.DataType = 1; MDP.MaxLength = 10; MDP.vScale = 0;
		MDP.DBCode = "ID_MODULE_REC_ID"; MDP.Nullable = false;

		MDP = new DOMDProp(); MD.SetProp(4, MDP); MDP.Index = 4;
		MDP.ObjTag = "VALUE"; MDP.Name = "VALUE"; MDP.Visible = true;
		MDP.DataType = 3; MDP.MaxLength = 19; MDP.vScale = 4;
		MDP.DBCode = "VALUE";

		MDP = new DOMDProp(); MD.SetProp(5, MDP); MDP.Index = 5;
		MDP.ObjTag = "ISMODELLO"; MDP.Name = "ISMODELLO"; MDP.Visible = true;
		MDP.DataType = 12; MDP.MaxLength = 1; MDP.vScale = 0;
		MDP.DBCode = "ISMODELLO"; MDP.Nullable = false; MDP.HasDefault = true;

		MD.SetNumColl(0);
		MDOCDFloatValue = MD;
		return MD;
	}

	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_CDFloatValue();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public void InitDefaults()
	{
		// Sets this class's own default before CDValue applies its defaults.
		setISMODELLO(new IDVariant("N"));
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		// Defaults come first and the framework initialisation second; GetConcreteInstance relies
		// on this when no stored row loads.
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// With BASE_VARS 0 and MAX_VARS 5, index 4 writes VALUE directly, while 0 or 6 go to
		// CDValue.
		if (Idx > BASE_VARS && Idx <= BASE_VARS + MAX_VARS)
			ChangePropDirect(Idx, NewValue, false);
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	// Loads the value of the field for the module record, or a new initialized one if none is stored
	public static CDValue GetConcreteInstance(IDVariant mainID, CdataFieldInfo cDataFieldInfo, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		try
		{
			CDFloatValue v_CDV = new CDFloatValue(MainFrm, IMDB);
			// set before Init, so the values are available to all routines called from Init()
			v_CDV.setIDCDATAFLD(cDataFieldInfo.getIDCDATAFLD());
			v_CDV.setIDMODULRECID(new IDVariant(mainID));
			try
			{
				// Any exception from the load leads to Init instead, so the caller still gets an
				// instance for this field and record.
				v_CDV.LoadFromDB();
			}
			catch (Exception e)
			{
				v_CDV.Init();
			}
			return v_CDV;
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("CDFloatValue", "GetConcreteInstance", e);
		}
		return null;
	}

	public int setValue(IDVariant inputToBeSet)
	{
		try
		{
			// IDL.ToFloat converts the input, and the 4 passed with it matches the vScale given to
			// VALUE in the metadata. A conversion error is reported and gives -1; success gives 0.
			setVALUE(new IDVariant(IDL.ToFloat(inputToBeSet), 4));
			return 0;
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("CDFloatValue", "setValue", e);
		}
		return -1;
	}
}

/*
 * Holds one row of the EVA_REFERENCE_TYPES table as a document with 17 typed properties, plus the
 * shared metadata that maps each property to its column, type, domain and default. A caller builds
 * an instance through the CreateReferenceType factory, the constructor or the static get loader,
 * then binds it to a main frame and in-memory database with SetMainFrm. SetMainFrm allocates the
 * value array and runs the generated initializer. Property access goes through the index
 * constants, so the constants, the SetProp indexes in GetDOMD_ReferenceType and the SetPropByIndex
 * dispatch must stay aligned. Most services, such as the database connection, the doc helper, the
 * modified list and the schema cache, are read from the bound main frame and fall back to null or
 * to the superclass when no frame is bound.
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

/**
 * Each value lives in a slot of the inherited aVars array, and its layout comes from one static
 * DOMDObj built lazily and shared by every instance.
 */
public class ReferenceType extends IDDocument {

/**
 * Set only by the first SetMainFrm call that finds it null; later calls keep the first frame.
 */
private MyWebEntryPoint mainfrm;
/**
 * Replaced whenever SetMainFrm gets a non-null database that is larger than the current one.
 */
private IMDBObj imdb;
/**
 * When null the factory builds this class directly; otherwise it names the class or component
 * document that the factory creates in its place.
 */
private static String Classname = null;
/**
 * Property indexes are 1-based and equal the SetProp index and MDP.Index of the matching metadata
 * entry, for example SEQUENZA is 4 in both places.
 */
public static int REFERENCTYPE_IDTIPORIFERI = 1;
public static int REFERENCTYPE_NAME = 2;
public static int REFERENCTYPE_REFDESCRIPTI = 3;
public static int REFERENCTYPE_SEQUENZA = 4;
public static int REFERENCTYPE_ATTIVO = 5;
public static int REFERENCTYPE_DESTINATKORD = 6;
public static int REFERENCTYPE_ISCOMMON = 7;
public static int REFERENCTYPE_ISCOMMOCLASS = 8;
public static int REFERENCTYPE_IDTEMPLATE = 9;
public static int REFERENCTYPE_TEMPLATE = 10;
public static int REFERENCTYPE_IDPARETEMREM = 11;
public static int REFERENCTYPE_SOURCEKORD = 12;
public static int REFERENCTYPE_ISLOCKED = 13;
public static int REFERENCTYPE_LOCKEDDESTIN = 14;
public static int REFERENCTYPE_LINKSTABNAME = 15;
public static int REFERENCTYPE_DESCRWIDTH = 16;
public static int REFERENCTYPE_DETAILWIDTH = 17;
/**
 * Equals the count passed to SetNumProp; aVars is sized MAX_VARS + BASE_VARS, which is 17 + 0 = 17
 * slots.
 */
public static int MAX_VARS = 17;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;
/**
 * Built once by GetDOMD_ReferenceType and then returned to every caller, so changes made through
 * SetPropertyConcept are seen by all instances.
 */
private static DOMDObj MDOReferenceType = null;

/**
 * Each getter and setter pair reads or writes the slot at its index constant through the inherited
 * direct accessors.
 */
public IDVariant getIDTIPORIFERI(){return super.GetPropDirect(REFERENCTYPE_IDTIPORIFERI);}
public void setIDTIPORIFERI(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_IDTIPORIFERI, NewValue, false);}

public IDVariant getNAME(){return super.GetPropDirect(REFERENCTYPE_NAME);}
public void setNAME(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_NAME, NewValue, false);}

public IDVariant getREFDESCRIPTI(){return super.GetPropDirect(REFERENCTYPE_REFDESCRIPTI);}
public void setREFDESCRIPTI(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_REFDESCRIPTI, NewValue, false);}

public IDVariant getSEQUENZA(){return super.GetPropDirect(REFERENCTYPE_SEQUENZA);}
public void setSEQUENZA(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_SEQUENZA, NewValue, false);}

public IDVariant getATTIVO(){return super.GetPropDirect(REFERENCTYPE_ATTIVO);}
public void setATTIVO(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_ATTIVO, NewValue, false);}

public IDVariant getDESTINATKORD(){return super.GetPropDirect(REFERENCTYPE_DESTINATKORD);}
public void setDESTINATKORD(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_DESTINATKORD, NewValue, false);}

public IDVariant getISCOMMON(){return super.GetPropDirect(REFERENCTYPE_ISCOMMON);}
public void setISCOMMON(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_ISCOMMON, NewValue, false);}

public IDVariant getISCOMMOCLASS(){return super.GetPropDirect(REFERENCTYPE_ISCOMMOCLASS);}
public void setISCOMMOCLASS(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_ISCOMMOCLASS, NewValue, false);}

public IDVariant getIDTEMPLATE(){return super.GetPropDirect(REFERENCTYPE_IDTEMPLATE);}
public void setIDTEMPLATE(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_IDTEMPLATE, NewValue, false);}

public IDVariant getTEMPLATE(){return super.GetPropDirect(REFERENCTYPE_TEMPLATE);}
public void setTEMPLATE(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_TEMPLATE, NewValue, false);}

public IDVariant getIDPARETEMREM(){return super.GetPropDirect(REFERENCTYPE_IDPARETEMREM);}
public void setIDPARETEMREM(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_IDPARETEMREM, NewValue, false);}

public IDVariant getSOURCEKORD(){return super.GetPropDirect(REFERENCTYPE_SOURCEKORD);}
public void setSOURCEKORD(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_SOURCEKORD, NewValue, false);}

public IDVariant getISLOCKED(){return super.GetPropDirect(REFERENCTYPE_ISLOCKED);}
public void setISLOCKED(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_ISLOCKED, NewValue, false);}

public IDVariant getLOCKEDDESTIN(){return super.GetPropDirect(REFERENCTYPE_LOCKEDDESTIN);}
public void setLOCKEDDESTIN(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_LOCKEDDESTIN, NewValue, false);}

public IDVariant getLINKSTABNAME(){return super.GetPropDirect(REFERENCTYPE_LINKSTABNAME);}
public void setLINKSTABNAME(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_LINKSTABNAME, NewValue, false);}

public IDVariant getDESCRWIDTH(){return super.GetPropDirect(REFERENCTYPE_DESCRWIDTH);}
public void setDESCRWIDTH(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_DESCRWIDTH, NewValue, false);}

public IDVariant getDETAILWIDTH(){return super.GetPropDirect(REFERENCTYPE_DETAILWIDTH);}
public void setDETAILWIDTH(IDVariant NewValue){super.ChangePropDirect(REFERENCTYPE_DETAILWIDTH, NewValue, false);}


public static void ImdbInit(IMDBObj IMDB)
{

}

/**
 * Leaves the frame, database and value array unset until SetMainFrm is called.
 */
public ReferenceType()
{
    super();

}

/**
 * With a null frame the binding is skipped, so the imdb argument is ignored and the document stays
 * unbound.
 */
public ReferenceType(MyWebEntryPoint w, IMDBObj imdb)
{
    super();
    if (w != null)
        this.SetMainFrm(w, imdb);

}

/**
 * Can be called more than once: the first call binds everything, and later calls rebind only when
 * a larger database arrives.
 */
public void SetMainFrm(Object mainfrm, Object imdb)
{
	// True only when a database is given and either none is held yet or the new one reports a
	// larger DBSize; for example, holding size 10, a new size 12 rebinds, while a new size 8 is
	// ignored.
	boolean IMDBChanged = (imdb != null && (this.imdb == null || ((IMDBObj)imdb).DBSize() > this.imdb.DBSize()));

	// With a frame already set and no larger database, the whole call is skipped, including the
	// superclass binding.
	if (this.mainfrm == null || IMDBChanged)
    {
		// The first non-null frame is kept; a different frame passed later goes only to the
		// superclass call below.
		if (this.mainfrm == null)
		{
	        this.mainfrm = (MyWebEntryPoint) mainfrm;
		}
	        
        this.imdb = (IMDBObj)imdb;
        
        // The array is allocated and initialized once, so rebinding keeps the current property
        // values.
        if (this.aVars == null)
        {
	        aVars = new IDVariant[MAX_VARS + BASE_VARS];
	        MyMDOInit.Initialize(this);
        }

        // The metadata declares zero collections, so this loop body does not run for this class.
        DOMDObj MD = GetMD();
        for (int i=1; i<=MD.GetNumColl(); i++)
        {
            IDCollection c = GetCollByIndex(i);
            c.set_MainFrm(this.mainfrm);
            c.set_imdb(imdb);
        }

        // Passes the argument frame, not the stored field, so after the first call the superclass
        // may see a frame that differs from this.mainfrm.
        super.SetMainFrm(mainfrm, imdb);
    }

}

public Object GetMainFrm()
{
	return mainfrm;
}

/**
 * GetDocHelper, GetModifiedList and GetSchemaCache each read a member of the bound frame and
 * return null when the document is unbound.
 */
public IDDocHelper GetDocHelper()
{
	if (mainfrm != null) 
		return mainfrm.DocHelper;
	return null;
}


public Object GetIMDB()
{
	return imdb;
}

public void RefreshUI()
{
	if (mainfrm != null)
		mainfrm.set_RefreshUI(true);
}

public LinkedList GetModifiedList()
{
	if (mainfrm != null)
		return mainfrm.DOModifiedList;
	return null;
}

public HashMap GetSchemaCache()
{
	if (mainfrm != null)
		return mainfrm.SchemaCache;
	return null;
}

/**
 * Open chooses between the frame's QualibusObject DBO() and GetDB() calls.
 */
public IDConnection GetDBObj(boolean Open)
{
	try {
		return Open ? mainfrm.QualibusObject.DBO() : mainfrm.QualibusObject.GetDB();
    } catch (Exception e) {
        // Any exception, including the one thrown when no frame is bound, falls back to the
        // superclass connection.
        return super.GetDBObj(Open);
    }
}

/**
 * Synchronized so that concurrent first callers cannot build two metadata objects; after the first
 * build the cached one is returned unchanged.
 */
public static synchronized DOMDObj GetDOMD_ReferenceType()
{
	if (MDOReferenceType != null)
		return MDOReferenceType;
    
        MDOReferenceType = new DOMDObj();

        MDOReferenceType.ObjTag = "ReferenceType";
        MDOReferenceType.ObjGUID = "E72C827D-EABF-4EF0-A7B1-2A4B90256808";
        MDOReferenceType.UIName = "Reference Type";

        MDOReferenceType.Services = 0;
        MDOReferenceType.BaseProps = 0;
        MDOReferenceType.BaseOtherProps = 0;
        MDOReferenceType.BaseColls = 0;

        // The table, schema and sequence codes name the database objects that the rows are read
        // from and written to.
        MDOReferenceType.DBCode = "EVA_REFERENCE_TYPES";
        MDOReferenceType.DBSchema = "QduezeronetDev..";
        MDOReferenceType.SequenceCode = "EVA_REFERENCE_TYPES_$F";
        MDOReferenceType.DBType = 256;


	// Add Virtual Foreign Keys pointing to me
        MDOReferenceType.AddQuery("7363F47F-81A1-42DE-ACB4-AD8ED6C78F58", "TipiRiferimento_PK", "select 1 from EVA_REFERENCE_TYPES where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 1);
        // The ~~IDTipoRiferimento~~ token matches the Name of property 1, not its ObjTag, and each
        // query selects rows of another table whose ID_EVA_REFERENCE_TYPES column equals this
        // row's key.
        MDOReferenceType.AddQuery("0322AC6F-9AFD-48AA-82FF-3DF1EAC1A332", "EVAREFCLASSTYPE_FK_EVA_REF_CLASS_TYPE_EVA_REFERENCE_TYPES", "select 1 from EVA_REF_CLASS_TYPE where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "EVA REF CLASS TYPE§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("BADD4DCE-0F5E-4F8D-BD72-F30C43A93FB5", "EVAREFMODULETYPE_FK_EVA_REF_MODULE_TYPE_EVA_REFERENCE_TYPES", "select 1 from EVA_REF_MODULE_TYPE where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "EVA REF MODULE TYPE§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("D7643C07-D9E2-4BDF-81C3-E2888E258DF6", "DatipersRiferimenti_FKEVAREFERENCECDATAIDEVAREFERENCETYPES", "select 1 from EVA_REFERENCE_CDATA where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "EVA REFERENCE CDATA§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("91351AC1-85DB-4CD4-A4DD-A74E76A54561", "Riferimenti_FK_EVA_REFERENCES_EVA_REFERENCE_TYPES", "select 1 from EVA_REFERENCES where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "Riferimento§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("652BF274-55B0-42E6-B408-9C765DB1E045", "EVARESULTSTYPE_FK_EVA_RESULTS_TYPE_EVA_REFERENCE_TYPES", "select 1 from EVA_RESULTS_TYPE where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "EVA RESULTS TYPE§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("FE86EA9B-2A06-47DE-9249-72493A0E506B", "ModelloEventoRiferimenti_FK_EVA_TEMPL_REFERENCE_EVA_REFERENCE_TYPES", "select 1 from EVA_TEMPL_REFERENCE where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "Modello Evento Riferimento§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);
        MDOReferenceType.AddQuery("65236F7D-9315-4F33-A5BA-E48109ECF331", "MANTIPIOPERAZIONI_FK_MAN_TIPI_OPERAZIONI_EVA_REFERENCE_TYPES", "select 1 from MAN_TIPI_OPERAZIONI where ID_EVA_REFERENCE_TYPES=~~IDTipoRiferimento~~", "MAN TIPI OPERAZIONI§~~!IDTipoRiferimento~~=~~IDTipoRiferimento~~", 4);

	// Fields Definition
	MDOReferenceType.SetNumProp(17);
	// The count set here must match the highest SetProp index below and the MAX_VARS constant.
	MDOReferenceType.SetNumOtherProp(0);

	// One DOMDProp object is reused as a cursor: it is registered with SetProp first and then
	// filled in, and a new object is created before each next property.
	DOMDProp MDP = new DOMDProp();

	MDOReferenceType.SetProp(1, MDP);
	MDP.Index = 1;
	MDP.ObjTag = "IDTIPORIFERI";
	MDP.Name = "IDTipoRiferimento";
        MDP.UIName = "ID Tipo Riferimento";
        MDP.GUID = "2BF05300-0831-4996-8BFF-1C501AE9262D";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_EVA_REFERENCE_TYPES";


	// The only primary key column; get sets this value before LoadFromDB.
	MDP.PK = true;
	MDP.Nullable = false;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(2, MDP);
	MDP.Index = 2;
	MDP.ObjTag = "NAME";
	MDP.Name = "Name";
        MDP.UIName = "Name";
        MDP.Description = "Descrizione per Tab Riferimenti";
        MDP.GUID = "8D81F16C-180B-4A0C-A922-E49B7EDF2FD9";
	MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "REF_NAME";


	MDP.Nullable = false;
	// Marks NAME as the property that describes the row.
	MDP.DescribeRow = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(3, MDP);
	MDP.Index = 3;
	MDP.ObjTag = "REFDESCRIPTI";
	MDP.Name = "REFDESCRIPTION";
        MDP.UIName = "REF DESCRIPTION";
        MDP.Description = "Breve descrizione dello scopo del Riferimento";
        MDP.GUID = "6B07291D-85C8-409D-8238-E58B38BBD687";
	MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 200;
        MDP.vScale = 0;
        MDP.DBCode = "REF_DESCRIPTION";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(4, MDP);
	MDP.Index = 4;
	MDP.ObjTag = "SEQUENZA";
	MDP.Name = "SEQUENZA";
        MDP.UIName = "SEQUENZA";
        MDP.GUID = "57365233-229B-4EF4-ACA2-CBA1278B4907";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "SEQUENZA";


	MDP.Nullable = false;
	// Every property flagged HasDefault gets its value in InitDefaults, here SEQUENZA starts at 1.
	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(5, MDP);
	MDP.Index = 5;
	MDP.ObjTag = "ATTIVO";
	MDP.Name = "ATTIVO";
        MDP.UIName = "ATTIVO";
        MDP.GUID = "DF4816D7-5C39-492C-BFBB-B2A0C2EDAD68";
	MDP.Visible = true;
	// The domain lists label and stored-value pairs, so "Yes" is stored as "Y" and "No" as "N",
	// which fits MaxLength 1.
	MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "ATTIVO";


	MDP.Nullable = false;
	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(6, MDP);
	MDP.Index = 6;
	MDP.ObjTag = "DESTINATKORD";
	MDP.Name = "DestinationKord";
        MDP.UIName = "Destination Kord";
        MDP.GUID = "1D74B274-9442-4BEB-8AD3-C9B7007A232E";
	MDP.Visible = true;
	// Same pair layout as the Yes/No domains but with numeric codes, for example "Personale" is
	// stored as 7 and "Nuova Costante" as 0, matching DataType 1 and MaxLength 10.
	MDP.Domain = "\"ClientiFornitori\",\"5\",\"Personale\",\"7\",\"Messaggi\",\"10\",\"Rubrica\",\"9\","
	+ "\"Documenti\",\"12\",\"Tabelle Documenti\",\"13\",\"Eventi\",\"14\",\"Modelli Eventi\",\"15\",\"Tabelle Eventi\",\"16\","
	+ "\"Altre Anagrafiche\",\"22\",\"Interventi\",\"23\",\"Tabelle Altre Anagrafiche\",\"66\",\"Checklist\",\"28\",\"Progetti\",\"38\",\"Tabelle Progetti\",\"39\","
	+ "\"Privati\",\"46\",\"Tabelle Personale\",\"62\",\"Tabelle ClientiFornitori\",\"63\",\"Funzioni\",\"6\",\"Tabelle Funzioni\",\"64\","
	+ "\"Articoli\",\"4\",\"Tabelle Articoli\",\"65\",\"Tabelle Privati\",\"67\",\"Link\",\"68\",\"Cruscotti\",\"69\","
	+ "\"Applications Manager\",\"1\",\"Tabelle Generali\",\"3\",\"Calendar\",\"43\",\"Organigrammi\",\"8\",\"Nuova Costante\",\"0\",\"Registrazione Progetti\",\"40\"";
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "KORD_APP";


	MDP.Nullable = false;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(7, MDP);
	MDP.Index = 7;
	MDP.ObjTag = "ISCOMMON";
	MDP.Name = "ISCOMMON";
        MDP.UIName = "IS COMMON";
        MDP.GUID = "CAF2161E-FCBB-42B3-B663-416AEBC279BB";
	MDP.Visible = true;
	MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "IS_COMMON";


	MDP.Nullable = false;
	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(8, MDP);
	MDP.Index = 8;
	MDP.ObjTag = "ISCOMMOCLASS";
	MDP.Name = "ISCOMMONCLASS";
        MDP.UIName = "IS COMMON CLASS";
        MDP.GUID = "DA61D458-7AD3-4712-82F3-9E091FBCA1BB";
	MDP.Visible = true;
	MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "IS_COMMON_CLASS";


	// Unlike ISCOMMON, this flag has a default but is not marked non-nullable.
	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(9, MDP);
	MDP.Index = 9;
	MDP.ObjTag = "IDTEMPLATE";
	MDP.Name = "IDTEMPLATE";
        MDP.UIName = "ID TEMPLATE";
        MDP.GUID = "0E135410-CAB8-46C9-860E-A46AC5562250";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_TEMPLATE";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(10, MDP);
	MDP.Index = 10;
	MDP.ObjTag = "TEMPLATE";
	MDP.Name = "TEMPLATE";
        MDP.UIName = "TEMPLATE";
        MDP.GUID = "94B3387C-0FF3-4E7C-AF5C-9AF2E00DFFB4";
	MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 25;
        MDP.vScale = 0;
        MDP.DBCode = "TEMPLATE";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(11, MDP);
	MDP.Index = 11;
	MDP.ObjTag = "IDPARETEMREM";
	MDP.Name = "IDPARENTTEMPLATEREMOTE";
        MDP.UIName = "ID PARENT TEMPLATE REMOTE";
        MDP.GUID = "D1E24BA1-748D-4034-8829-B7C7127B84E6";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "ID_PARENT_TEMPLATE_REMOTE";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(12, MDP);
	MDP.Index = 12;
	MDP.ObjTag = "SOURCEKORD";
	MDP.Name = "SourceKord";
        MDP.UIName = "Source Kord";
        MDP.GUID = "B197812A-50EC-4152-90EB-AE9E88257883";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "MODULE_KORD_ID";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(13, MDP);
	MDP.Index = 13;
	MDP.ObjTag = "ISLOCKED";
	MDP.Name = "ISLOCKED";
        MDP.UIName = "ISLOCKED";
        MDP.GUID = "024E7916-A3BD-409A-B200-9FADF9ACE4DF";
	MDP.Visible = true;
	MDP.Domain = "\"Yes\",\"Y\",\"No\",\"N\"";
        MDP.DataType = 12;
        MDP.MaxLength = 1;
        MDP.vScale = 0;
        MDP.DBCode = "ISLOCKED";


	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(14, MDP);
	MDP.Index = 14;
	MDP.ObjTag = "LOCKEDDESTIN";
	MDP.Name = "LOCKEDDESTINATION";
        MDP.UIName = "LOCKED DESTINATION";
        MDP.GUID = "754CD867-BD2A-4DB5-A20C-21477FC3703F";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "LOCKED_DESTINATION";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(15, MDP);
	MDP.Index = 15;
	MDP.ObjTag = "LINKSTABNAME";
	MDP.Name = "LinksTabName";
        MDP.UIName = "Links Tab Name";
        MDP.Description = "Descrizione per tab Collegamenti";
        MDP.GUID = "EC5E043E-7410-41BB-935F-86423DF75E66";
	MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 50;
        MDP.vScale = 0;
        MDP.DBCode = "REF_LINKS_DESCRIPTION";


	MDP = new DOMDProp();

	MDOReferenceType.SetProp(16, MDP);
	MDP.Index = 16;
	MDP.ObjTag = "DESCRWIDTH";
	MDP.Name = "DESCRWIDTH";
        MDP.UIName = "DESCR WIDTH";
        MDP.GUID = "9CBFB519-FC87-4C9C-9BFA-144AD7229AB9";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "DESCR_WIDTH";


	MDP.Nullable = false;
	MDP.HasDefault = true;

	MDP = new DOMDProp();

	MDOReferenceType.SetProp(17, MDP);
	MDP.Index = 17;
	MDP.ObjTag = "DETAILWIDTH";
	MDP.Name = "DETAILWIDTH";
        MDP.UIName = "DETAIL WIDTH";
        MDP.GUID = "982A7C29-A26B-4ED6-B892-50B1B75E39E0";
	MDP.Visible = true;
        MDP.DataType = 1;
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "DETAIL_WIDTH";


	MDP.Nullable = false;
	MDP.HasDefault = true;

	// No child collections, which is why SetMainFrm's collection loop and GetCollByIndex do no
	// class-specific work.
	MDOReferenceType.SetNumColl(0);


	return MDOReferenceType;
}


/**
 * Returns the shared metadata after IOTConnector.InitMetadata has been run on it with the current
 * frame, which may be null.
 */
public DOMDObj GetMD()
{
    DOMDObj md = GetDOMD_ReferenceType();
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
}



/**
 * Looks up another class's metadata by name; any failure is logged to standard error and gives
 * null.
 */
public DOMDObj GetMD(String ClassName)
{
	try
	{
		return MyMDOInit.GetMetaData(ClassName);
	}
	catch (Exception e)
	{
		System.err.println("[ReferenceType.GetMD] Exception while computing MetaData: " + e);
		return null;
	}
}



/**
 * Tries the generated factory first and then the frame; if neither yields a document, the
 * SetMainFrm call throws and the catch returns null.
 */
public IDDocument CreateDocument(String ClassName)
{
	try
	{
		IDDocument d = MyMDOInit.CreateDocument(ClassName);
		if (d == null && mainfrm != null)
			d = mainfrm.CreateDocument(ClassName);
		// The new document is bound to this document's frame and database.
		d.SetMainFrm(mainfrm, imdb); 
		return d;
	}
	catch (Exception e)
	{
		System.err.println("[ReferenceType.CreateDocument] Exception while creating document: " + e);
		return null;
	}
}



/**
 * Sets exactly the seven properties flagged HasDefault in the metadata, before the superclass
 * defaults run.
 */
public  void InitDefaults()
{
    setSEQUENZA(new IDVariant(1L));
    setATTIVO(new IDVariant("N"));
    setISCOMMON(new IDVariant("N"));
    setISCOMMOCLASS(new IDVariant("N"));
    setISLOCKED(new IDVariant("N"));

    setDESCRWIDTH(new IDVariant(0L));
    setDETAILWIDTH(new IDVariant(0L));
    super.InitDefaults();
}




/**
 * Defaults are applied before MDOInit.Init runs, so the initializer starts from the default
 * values.
 */
public void Init() throws java.lang.Exception
{
	InitDefaults();
	MDOInit.Init(this);
}



/**
 * Maps an index to its typed setter, for example 4 goes to setSEQUENZA; any index outside 1 to 17
 * goes to the superclass.
 */
public void SetPropByIndex(int Idx, IDVariant NewValue)
{
   if (Idx == REFERENCTYPE_IDTIPORIFERI)
   {
	   setIDTIPORIFERI(NewValue);
   }
   else if (Idx == REFERENCTYPE_NAME)
   {
	   setNAME(NewValue);
   }
   else if (Idx == REFERENCTYPE_REFDESCRIPTI)
   {
	   setREFDESCRIPTI(NewValue);
   }
   else if (Idx == REFERENCTYPE_SEQUENZA)
   {
	   setSEQUENZA(NewValue);
   }
   else if (Idx == REFERENCTYPE_ATTIVO)
   {
	   setATTIVO(NewValue);
   }
   else if (Idx == REFERENCTYPE_DESTINATKORD)
   {
	   setDESTINATKORD(NewValue);
   }
   else if (Idx == REFERENCTYPE_ISCOMMON)
   {
	   setISCOMMON(NewValue);
   }
   else if (Idx == REFERENCTYPE_ISCOMMOCLASS)
   {
	   setISCOMMOCLASS(NewValue);
   }
   else if (Idx == REFERENCTYPE_IDTEMPLATE)
   {
	   setIDTEMPLATE(NewValue);
   }
   else if (Idx == REFERENCTYPE_TEMPLATE)
   {
	   setTEMPLATE(NewValue);
   }
   else if (Idx == REFERENCTYPE_IDPARETEMREM)
   {
	   setIDPARETEMREM(NewValue);
   }
   else if (Idx == REFERENCTYPE_SOURCEKORD)
   {
	   setSOURCEKORD(NewValue);
   }
   else if (Idx == REFERENCTYPE_ISLOCKED)
   {
	   setISLOCKED(NewValue);
   }
   else if (Idx == REFERENCTYPE_LOCKEDDESTIN)
   {
	   setLOCKEDDESTIN(NewValue);
   }
   else if (Idx == REFERENCTYPE_LINKSTABNAME)
   {
	   setLINKSTABNAME(NewValue);
   }
   else if (Idx == REFERENCTYPE_DESCRWIDTH)
   {
	   setDESCRWIDTH(NewValue);
   }
   else if (Idx == REFERENCTYPE_DETAILWIDTH)
   {
	   setDETAILWIDTH(NewValue);
   }
   else
   {
      super.SetPropByIndex(Idx, NewValue);
   }

}



/**
 * The metadata declares no other properties and no collections, so these index accessors only
 * forward to the superclass.
 */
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



/**
 * Adds nothing to the master query.
 */
public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
{
}



/**
 * The SQL is assembled from up to six fragments in order, and after fragment 2 the document's
 * OnSQLQuery hook may add an extra filter.
 */
public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
{
	String[] SqlText = new String[6];

	// A new array starts with all entries null, so this test holds here and the superclass builds
	// the statement.
	if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
	}

	StringBuffer SQL = new StringBuffer();
	for (int i=0; i<6; i++)
	{
		if (SqlText[i] != null)
		{
			SQL.append(SqlText[i]);
			// OnSQLQuery receives the SQL so far with type 2 and may fill AddWC with a condition.
			if (i == 2)
			{
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
				if (AddWC.stringValue().length() > 0)
				{
					// An empty fragment 2 means no filter has been written yet, so the condition
					// opens with " where "; for example "" plus "ATTIVO='Y'" gives " where
					// ATTIVO='Y'", while a non-empty fragment gets " and ".
					if (SqlText[i].length() == 0)
						SQL.append(" where ");
					else
						SQL.append(" and ");
					SQL.append(AddWC);
				}
			}
		}
	}
	// The result is written back through the SQLStmt holder argument, not returned.
	SQLStmt.set(new IDVariant(SQL.toString()));
}



/**
 * Validation rules are applied by the generated MDOInit code for the given reason, which sets
 * bError.
 */
public void InternalValidate(int Reason, IDVariant bError)
{
	MDOInit.InternalValidate(this, Reason, bError);
}



/**
 * Returns an empty expression for every property index.
 */
public String GetDBExpr(int PropIdx)
{
	return "";
}




/**
 * Both shorter overloads pass nulls down to the three-argument factory.
 */
public static ReferenceType CreateReferenceType()
{
      return CreateReferenceType(null, null);
}


public static ReferenceType CreateReferenceType(Object mainfrm, Object imdb)
{
      return CreateReferenceType(mainfrm, imdb, null);
}


/**
 * mainfrmCF is used only when mainfrm is null and a class name has been set.
 */
public static ReferenceType CreateReferenceType(Object mainfrm, Object imdb, Object mainfrmCF)
{
  ReferenceType newobj = null;
  // With no class name set, a plain ReferenceType is built, and it is bound only when mainfrm is
  // non-null.
  if (Classname == null)
  {
	// Create a base class
	newobj = new ReferenceType((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
  }
  else
  {	
	// With a class name set but neither frame given, nothing is created and null is returned.
	if (mainfrm == null) 
		mainfrm = mainfrmCF;

	if (mainfrm != null) 
	{
		IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
		// A name without a dot is created by the application itself; a dotted name is split at its
		// last dot into a component namespace and a document name.
		if (Classname.lastIndexOf('.') == -1)
			newobj = (ReferenceType) app.CreateDocument(Classname);
		else
		{
			// For a name such as "Comp.Doc", the namespace is "Comp" and "Doc" is passed to that
			// component; the cast throws ClassCastException if the created object is not a
			// ReferenceType.
			String CompNameSpace = Classname.substring(0, Classname.lastIndexOf('.'));
			WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			if (cmp != null) 
				newobj = (ReferenceType) cmp.CreateDocument(Classname.substring(Classname.lastIndexOf('.')+1));
			else 
			{
				// A missing component is reported to the application's message object together
				// with the class name, and the factory then returns null.
				app.getDTTObj().AddMsg(1, "", 191, "CreateReferenceType", "Can't find component " + CompNameSpace + " while handling ReferenceType class factory"); 
				app.getDTTObj().AddParameter("","","ClassName", Classname);
			}
		}
	}
  }

  return newobj;
}


/**
 * Changes the class made by every later CreateReferenceType call in the process, because the field
 * is static.
 */
public synchronized static void SetClassName(String Name)
{
  Classname = Name;
}


/**
 * Writes into the shared metadata, so the concept applies to every instance; it locks only the one
 * property object being changed.
 */
public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
{
	DOMDObj MD = GetDOMD_ReferenceType();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
  synchronized(MPR)
  {
    MPR.Concept = Concept.stringValue();
  }
}


/**
 * The form class comes from the metadata's FormName and can be replaced by OnShow before it is
 * used.
 */
public WebForm Show(int OpenAs)
{
	DOMDObj MD = GetMD();
	IDVariant ClassName = new IDVariant(MD.FormName);

	// An empty name after OnShow means no form is opened and null is returned.
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0)
		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
	return null;
}


public static boolean IsMyInstance(Object obj)
{
	return obj instanceof ReferenceType;
}


/**
 * With FullName true the result is "ValleRio.ReferenceType".
 */
public static String GetClassName(boolean FullName)
{
  // When Glb.ClassWithPackage is true, the package name, 8 characters, plus the dot are cut off,
  // so substring(9) gives "ReferenceType"; otherwise the full name is kept.
  return FullName ? ReferenceType.class.getName() :
     Glb.ClassWithPackage(ReferenceType.class) ?
       ReferenceType.class.getName().substring(ReferenceType.class.getPackage().getName().length()+1) :
       ReferenceType.class.getName();
}


/**
 * Both hooks forward to the frame's DocHelper when one is present and expect a bound frame.
 */
public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error)
{
	if (mainfrm.DocHelper != null)
		mainfrm.DocHelper.AfterSQLQuery(this, SQLQuery, Type, RecordSet, Error);
}


public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition)
{
	if (mainfrm.DocHelper != null)
		mainfrm.DocHelper.OnGetNamedPropertyDefinition(this, PropertyName, PropertyDefinition);
}


/**
 * Builds a document bound to the given frame and database, sets its key and loads the row.
 */
public static ReferenceType get(IDVariant idReferenceType, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
        StringBuffer v_SelectStr = new StringBuffer("");
        int TransCount = 0;
        int ReturnStatus = 0;

        try
        {
           TransCount = 0;
           ReferenceType v_RT = null;


           v_RT = new ReferenceType( MainFrm , IMDB);
           // The key is wrapped in a new IDVariant before it is stored in the document.
           v_RT.setIDTIPORIFERI(new IDVariant(idReferenceType));

           try
           {
              // A failed load does not abort: the error is logged and the document is still
              // returned with its key set.
              v_RT.LoadFromDB( (new IDVariant(0L)).intValue());
           }
           catch(Exception e)
           {
              // The |1 placeholder in the message is filled with the requested ID before it is
              // added to the frame's DTTObj.
              MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Unable to load reference type object for ID: |1"), idReferenceType).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
  
           }

           return v_RT; 
        }
        catch(Exception ex)
        {
           // Any other failure is reported through the frame's ErrObj, and the caller receives
           // null.
           MainFrm.ErrObj.ProcError("ReferenceType", "get", ex);
           return null;
        }
        
}



}

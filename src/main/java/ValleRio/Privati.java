/*
 * Represents one person row of the CIT_ANAGRAFICA table as a document with 24 scalar properties
 * and one child collection, CISDOCUMENT1, of CISDOCUMENTI rows keyed by IDCITTADINI. Property
 * values are read and written by numeric index through GetPropDirect and ChangePropDirect. The
 * index constants, the getters and setters, SetPropByIndex and the metadata built in
 * GetDOMD_Privati all share that numbering. The metadata is built once, lazily, and shared by
 * every instance. An instance is usable after SetMainFrm binds it to a web entry point and
 * in-memory database, which allocates the value array and passes both to the child collections.
 * Static factories (CreatePrivati, create, getFromDB) return new or loaded instances, and the
 * remaining methods link documents to the person and expose its ID, type, description and the
 * fixed code 46.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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
import java.util.ListIterator;

/**
 * Own properties start after BASE_VARS inherited ones and own collections after BASE_COLLS
 * inherited ones, so indices that fall outside this class's ranges are forwarded to MainModule
 * throughout.
 */
public class Privati extends MainModule implements IMainModule{


	/**
	 * @uml.property  name="MainFrm"
	 * @uml.associationEnd  
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * @uml.property  name="IMDB"
	 * @uml.associationEnd  
	 */
	private IMDBObj IMDB;
	
	//Defines the subclass name of the derived class. Unset (null) by default
	private static String ClassName=null;
	
	//ConstDef:PRIVATI_IDCITTADINI
	public static int PRIVATI_IDCITTADINI=1;
	//ConstDef:PRIVATI_CODICE
	public static int PRIVATI_CODICE=2;
	//ConstDef:PRIVATI_COGNOME
	public static int PRIVATI_COGNOME=3;
	//ConstDef:PRIVATI_NOME
	public static int PRIVATI_NOME=4;
	//ConstDef:PRIVATI_INDIRIZZO
	public static int PRIVATI_INDIRIZZO=5;
	//ConstDef:PRIVATI_CAP
	public static int PRIVATI_CAP=6;
	//ConstDef:PRIVATI_COMUNE
	public static int PRIVATI_COMUNE=7;
	//ConstDef:PRIVATI_CODPROVINCIA
	public static int PRIVATI_CODPROVINCIA=8;
	//ConstDef:PRIVATI_TELEFONO
	public static int PRIVATI_TELEFONO=9;
	//ConstDef:PRIVATI_CELLULARE
	public static int PRIVATI_CELLULARE=10;
	//ConstDef:PRIVATI_EMAIL
	public static int PRIVATI_EMAIL=11;
	//ConstDef:PRIVATI_DATANASCITA
	public static int PRIVATI_DATANASCITA=12;
	//ConstDef:PRIVATI_LUOGONASCITA
	public static int PRIVATI_LUOGONASCITA=13;
	//ConstDef:PRIVATI_NOTE
	public static int PRIVATI_NOTE=14;
	//ConstDef:PRIVATI_IDTIPOANAGR
	public static int PRIVATI_IDTIPOANAGR=15;
	//ConstDef:PRIVATI_STATO
	public static int PRIVATI_STATO=16;
	//ConstDef:PRIVATI_SESSO
	public static int PRIVATI_SESSO=17;
	//ConstDef:PRIVATI_STATOCIVILE
	public static int PRIVATI_STATOCIVILE=18;
	//ConstDef:PRIVATI_CODICEFISCAL
	public static int PRIVATI_CODICEFISCAL=19;
	//ConstDef:PRIVATI_CODSTATO
	public static int PRIVATI_CODSTATO=20;
	//ConstDef:PRIVATI_PROFID
	public static int PRIVATI_PROFID=21;
	//ConstDef:PRIVATI_FOTO
	public static int PRIVATI_FOTO=22;
	//ConstDef:PRIVATI_IDTITODISTUD
	public static int PRIVATI_IDTITODISTUD=23;
	//ConstDef:PRIVATI_NOTETXT
	public static int PRIVATI_NOTETXT=24;

	//ConstDef:PRIVATI_CISDOCUMENT1
	public static int PRIVATI_CISDOCUMENT1=1;


	/**
	 * SetMainFrm allocates aVars with MAX_VARS+BASE_VARS = 24 slots, one per property constant.
	 */
	public static int MAX_VARS=24;
	public static int BASE_VARS=0;
	/**
	 * Own collections are numbered from BASE_COLLS+1, so CISDOCUMENT1 is collection 6 in
	 * GetCollByIndex and in the DOMDColl Index set in the metadata.
	 */
	public static int BASE_COLLS=5;



	/**
	 * Each getter reads its slot through GetPropDirect, and each setter writes through
	 * ChangePropDirect with false as the third argument; SetPropByIndex routes index-based writes
	 * to these setters.
	 */
	public IDVariant getIDCITTADINI(){ return GetPropDirect(PRIVATI_IDCITTADINI); }
	public void setIDCITTADINI(IDVariant NewValue){ChangePropDirect(PRIVATI_IDCITTADINI,NewValue,false);}
	public IDVariant getCODICE(){ return GetPropDirect(PRIVATI_CODICE); }
	public void setCODICE(IDVariant NewValue){ChangePropDirect(PRIVATI_CODICE,NewValue,false);}
	public IDVariant getCOGNOME(){ return GetPropDirect(PRIVATI_COGNOME); }
	public void setCOGNOME(IDVariant NewValue){ChangePropDirect(PRIVATI_COGNOME,NewValue,false);}
	public IDVariant getNOME(){ return GetPropDirect(PRIVATI_NOME); }
	public void setNOME(IDVariant NewValue){ChangePropDirect(PRIVATI_NOME,NewValue,false);}
	public IDVariant getINDIRIZZO(){ return GetPropDirect(PRIVATI_INDIRIZZO); }
	public void setINDIRIZZO(IDVariant NewValue){ChangePropDirect(PRIVATI_INDIRIZZO,NewValue,false);}
	public IDVariant getCAP(){ return GetPropDirect(PRIVATI_CAP); }
	public void setCAP(IDVariant NewValue){ChangePropDirect(PRIVATI_CAP,NewValue,false);}
	public IDVariant getCOMUNE(){ return GetPropDirect(PRIVATI_COMUNE); }
	public void setCOMUNE(IDVariant NewValue){ChangePropDirect(PRIVATI_COMUNE,NewValue,false);}
	public IDVariant getCODPROVINCIA(){ return GetPropDirect(PRIVATI_CODPROVINCIA); }
	public void setCODPROVINCIA(IDVariant NewValue){ChangePropDirect(PRIVATI_CODPROVINCIA,NewValue,false);}
	public IDVariant getTELEFONO(){ return GetPropDirect(PRIVATI_TELEFONO); }
	public void setTELEFONO(IDVariant NewValue){ChangePropDirect(PRIVATI_TELEFONO,NewValue,false);}
	public IDVariant getCELLULARE(){ return GetPropDirect(PRIVATI_CELLULARE); }
	public void setCELLULARE(IDVariant NewValue){ChangePropDirect(PRIVATI_CELLULARE,NewValue,false);}
	public IDVariant getEMAIL(){ return GetPropDirect(PRIVATI_EMAIL); }
	public void setEMAIL(IDVariant NewValue){ChangePropDirect(PRIVATI_EMAIL,NewValue,false);}
	public IDVariant getDATANASCITA(){ return GetPropDirect(PRIVATI_DATANASCITA); }
	public void setDATANASCITA(IDVariant NewValue){ChangePropDirect(PRIVATI_DATANASCITA,NewValue,false);}
	public IDVariant getLUOGONASCITA(){ return GetPropDirect(PRIVATI_LUOGONASCITA); }
	public void setLUOGONASCITA(IDVariant NewValue){ChangePropDirect(PRIVATI_LUOGONASCITA,NewValue,false);}
	public IDVariant getNOTE(){ return GetPropDirect(PRIVATI_NOTE); }
	public void setNOTE(IDVariant NewValue){ChangePropDirect(PRIVATI_NOTE,NewValue,false);}
	public IDVariant getIDTIPOANAGR(){ return GetPropDirect(PRIVATI_IDTIPOANAGR); }
	public void setIDTIPOANAGR(IDVariant NewValue){ChangePropDirect(PRIVATI_IDTIPOANAGR,NewValue,false);}
	public IDVariant getSTATO(){ return GetPropDirect(PRIVATI_STATO); }
	public void setSTATO(IDVariant NewValue){ChangePropDirect(PRIVATI_STATO,NewValue,false);}
	public IDVariant getSESSO(){ return GetPropDirect(PRIVATI_SESSO); }
	public void setSESSO(IDVariant NewValue){ChangePropDirect(PRIVATI_SESSO,NewValue,false);}
	public IDVariant getSTATOCIVILE(){ return GetPropDirect(PRIVATI_STATOCIVILE); }
	public void setSTATOCIVILE(IDVariant NewValue){ChangePropDirect(PRIVATI_STATOCIVILE,NewValue,false);}
	public IDVariant getCODICEFISCAL(){ return GetPropDirect(PRIVATI_CODICEFISCAL); }
	public void setCODICEFISCAL(IDVariant NewValue){ChangePropDirect(PRIVATI_CODICEFISCAL,NewValue,false);}
	public IDVariant getCODSTATO(){ return GetPropDirect(PRIVATI_CODSTATO); }
	public void setCODSTATO(IDVariant NewValue){ChangePropDirect(PRIVATI_CODSTATO,NewValue,false);}
	public IDVariant getPROFID(){ return GetPropDirect(PRIVATI_PROFID); }
	public void setPROFID(IDVariant NewValue){ChangePropDirect(PRIVATI_PROFID,NewValue,false);}
	public IDVariant getFOTO(){ return GetPropDirect(PRIVATI_FOTO); }
	public void setFOTO(IDVariant NewValue){ChangePropDirect(PRIVATI_FOTO,NewValue,false);}
	public IDVariant getIDTITODISTUD(){ return GetPropDirect(PRIVATI_IDTITODISTUD); }
	public void setIDTITODISTUD(IDVariant NewValue){ChangePropDirect(PRIVATI_IDTITODISTUD,NewValue,false);}
	public IDVariant getNOTETXT(){ return GetPropDirect(PRIVATI_NOTETXT); }
	public void setNOTETXT(IDVariant NewValue){ChangePropDirect(PRIVATI_NOTETXT,NewValue,false);}



	/**
	 * Child rows linked to this person; GetOtherPropByIndex(8) and GetCollByIndex(6) return this
	 * field, and SetOtherPropByIndex(8) can replace it with another collection.
	 */
	public IDCollection CISDOCUMENT1= new IDCollection();


	//Here you can write user Code for ImdbInit
	public static void ImdbInit( IMDBObj IMDB ) {
	}

	//Here you can write user Code for Constructor
	public Privati( )
	{
	}

	//Here you can write user Code for Constructor
	public Privati( MyWebEntryPoint w, IMDBObj imdb ) {
		// With a null entry point SetMainFrm is skipped, so the value array and MyMDOInit
		// initialisation wait for a later SetMainFrm call.
		if(w!=null) SetMainFrm( w, imdb );
	}//Constructor



	//Here you can write user Code for SetMainFrm
	public void SetMainFrm(Object mainfrm,Object imdb) {
		// For example, with a held database of size 3, an incoming one of size 5 gives true and
		// one of size 3 gives false; if MainFrm is also already set, the whole call then does
		// nothing.
		boolean IMDBChanged = ( imdb != null && ( IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize() ) );
		if ( MainFrm == null || IMDBChanged  ) {
			// A later call with a different entry point does not replace the first one; only the
			// database and the collections' database are updated.
			if ( MainFrm == null ) MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB=(IMDBObj) imdb;
			// Allocated only once, so rebinding to a larger database keeps the property values
			// already set.
			if ( aVars == null ) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize( this );
			}

			//Set mainfrm to all sub-document
			DOMDObj MD=this.GetMD();
			// Walks collection indices 1 through GetNumColl() and gives each the retained MainFrm
			// and the new imdb; GetCollByIndex returns CISDOCUMENT1 for 6 and defers other indices
			// to super.
			for ( int i=1; i<=MD.GetNumColl();i++ ) {
				IDCollection c=this.GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is called only after the value array and collections are prepared,
			// and receives the mainfrm argument as passed.
			super.SetMainFrm(mainfrm,imdb) ;
		}// if
	}// SetMainFrm


	public Object GetMainFrm() {
		return  MainFrm ;
	}



	public IDDocHelper GetDocHelper() {
		// Null while the document is not bound to an entry point.
		if (MainFrm != null ) return MainFrm.DocHelper ;
		else return null ;

	};



	public Object GetIMDB() {
		return IMDB ;

	}

	public void RefreshUI() {
		// Only raises the entry point's refresh flag; does nothing when unbound.
		if (MainFrm != null )MainFrm.set_RefreshUI(true);

	}

	public LinkedList GetModifiedList()  {
		// Returns the entry point's shared modified-document list, so changes tracked there span
		// all documents bound to the same MainFrm.
		if (MainFrm != null )return MainFrm.DOModifiedList;
		else return null;
	}


	public HashMap GetSchemaCache() {
		// Schema cache is owned by the entry point and shared by its documents; null when unbound.
		if (MainFrm != null )return MainFrm.SchemaCache;
		else return null;

	}


	public IDConnection GetDBObj ( boolean Open ) {
		//Con questo espediente, nel caso di documenti dotati MainFrm di tipo MyWebEntryPoint, cioe' documenti che mi
		//aspetto accessibili da un front-end web, uso una propria risorsa jdbc.
		try   {
			// Open true returns DBO(), false returns GetDB(). Any exception, including a
			// NullPointerException when MainFrm or QualibusObject is null, falls back to the
			// inherited connection.
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		}
		catch( Exception e ) {
			return super.GetDBObj( Open );
		}
	}


	/**
	 * Shared metadata cache, filled on the first GetDOMD_Privati call and reused by every instance
	 * afterwards.
	 */
	private static DOMDObj MDOPrivati;

	/**
	 * Synchronized so concurrent first calls build the metadata only once; later calls return the
	 * cached object immediately.
	 */
	public static synchronized DOMDObj GetDOMD_Privati(){
		if ( MDOPrivati != null )  return MDOPrivati;

		MDOPrivati = new DOMDObj();
		DOMDObj MD=MDOPrivati;
		MD.ObjTag="Privati";
		MD.ObjGUID="B641C0AE-8BFF-4F6D-A986-37AE1FBE0C0D";
		MD.UIName="Privati";
		MD.Services=0;

		MD.BaseProps=0;
		// Own other properties are numbered from BaseOtherProps+1 = 8, matching the Index of
		// CISDOCUMENT1 and case 8 in the other-property accessors.
		MD.BaseOtherProps=7;
		MD.BaseColls=5;
		// A failure to load the MainModule metadata is swallowed, leaving BaseMD unset.
		try { MD.BaseMD = MyMDOInit.GetMetaData("MainModule");} catch(Exception e) {} ;

		// Table name, schema prefix and sequence code used when this document maps to the
		// database.
		MD.DBCode="CIT_ANAGRAFICA";
		MD.DBSchema="QduezeronetDev..";
		MD.SequenceCode="CIT_ANAGRAFICA_$F";
		MD.DBType=256;
		// Each query takes ~~NAME~~ placeholders filled from property values. The last argument is
		// 1 for the primary-key check on this table, 3 for lookups into the tables this row
		// references, and 4 for tables whose rows reference ID_CITTADINI.
		MD.AddQuery("758B37F0-4F0B-44F0-B3B6-EB8F0A06553F","Privati_PK","select 1 from CIT_ANAGRAFICA where ID_CITTADINI=~~IDCITTADINI~~","~~!IDCITTADINI~~=~~IDCITTADINI~~",1);
		MD.AddQuery("D1C04733-D600-4190-93EF-4BC4D5175EE5","Privati_FK_CIT_ANAGRAFICA_PROF_ID","select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~","PRO CUSTOMERS\u00a7~~!PROFID~~=~~PROFID~~",3);
		MD.AddQuery("87685769-4206-4768-8744-9DC386410C8E","Privati_FK_CIT_ANAGRAFICA_TAB_STATI","select 1 from TAB_STATI where COD_STATO=~~CODSTATO~~","TAB STATI\u00a7~~!CODSTATO~~=~~CODSTATO~~",3);
		MD.AddQuery("A12A47C0-948B-470E-85FA-48558112B919","Privati_FK_CIT_ANAGRAFICA_TAB_TITOLI_DI_STUDIO","select 1 from TAB_TITOLI_DI_STUDIO where ID_TITOLO_DI_STUDIO=~~IDTITOLODISTUDIO~~","TAB TITOLI DI STUDIO\u00a7~~!IDTITOLODISTUDIO~~=~~IDTITOLODISTUDIO~~",3);
		MD.AddQuery("B0963304-8EBB-4364-8422-F263A3D2DA29","Privati_FK_CIT_TIPI_ANAGR_ID_TIPO_ANAGR","select 1 from CIT_TIPI_ANAGR where ID_TIPO_ANAGR=~~IDTIPOANAGR~~","CIT TIPI ANAGR\u00a7~~!IDTIPOANAGR~~=~~IDTIPOANAGR~~",3);
		MD.AddQuery("FD64850B-9BE8-44A3-B54C-B9646041AC0D","CISDOCUMENTI_FK_CIS_DOCUMENTI_ID_CITTADINI","select 1 from CIS_DOCUMENTI where ID_CITTADINI=~~IDCITTADINI~~","CIS DOCUMENTI\u00a7~~!IDCITTADINI~~=~~IDCITTADINI~~",4);
		MD.AddQuery("CD060503-EC83-43BD-9E0C-32163A359493","ModuleDocuments_FK_CIT_ANAGRAFICA_ID_CITTADINI","select 1 from DOC_ALTRI_FILE where ID_CITTADINI=~~IDCITTADINI~~","Module Document\u00a7~~!IDCITTADINI~~=~~IDCITTADINI~~",4);
		MD.AddQuery("C71BF7F3-83CA-42BE-9638-4ABEC816B679","Eventi_CIT_ANAGRAFICA_ID_CITTADINI","select 1 from EVA_TESTATA_EVENTO where ID_CITTADINI=~~IDCITTADINI~~","Evento\u00a7~~!IDCITTADINI~~=~~IDCITTADINI~~",4);

		// Declares 24 scalar properties and one other property; the indices passed to SetProp
		// below must cover 1 through 24 to match the constants.
		MD.SetNumProp(24);
		MD.SetNumOtherProp(1);

		DOMDProp MDP = new DOMDProp();
		MD.SetProp(1,MDP);
		MDP.Index=1;
		MDP.ObjTag="IDCITTADINI";
		MDP.Name="IDCITTADINI";
		MDP.UIName="ID CITTADINI";
		MDP.GUID="AB3E0077-9611-4440-AFF1-7EADDC5DDD0B";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_CITTADINI";
		// IDCITTADINI is the only primary-key column and cannot be null; OnInit fills it from a
		// sequence.
		MDP.PK=true;
		MDP.Nullable=false;

		MDP = new DOMDProp();
		MD.SetProp(2,MDP);
		MDP.Index=2;
		MDP.ObjTag="CODICE";
		MDP.Name="CODICE";
		MDP.UIName="CODICE";
		MDP.GUID="4618ADED-37B2-4A6F-AF57-4463B15F8735";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="CODICE";
		// CODICE is flagged as the property that describes a row.
		MDP.DescribeRow=true;

		MDP = new DOMDProp();
		MD.SetProp(3,MDP);
		MDP.Index=3;
		MDP.ObjTag="COGNOME";
		MDP.Name="COGNOME";
		MDP.UIName="COGNOME";
		MDP.GUID="395AF4BE-9D55-4F40-85A6-DE09160427C4";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;
		MDP.vScale=0;
		MDP.DBCode="COGNOME";

		MDP = new DOMDProp();
		MD.SetProp(4,MDP);
		MDP.Index=4;
		MDP.ObjTag="NOME";
		MDP.Name="NOME";
		MDP.UIName="NOME";
		MDP.GUID="8D4285D0-6A9C-4FC7-A809-20FB77073237";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;
		MDP.vScale=0;
		MDP.DBCode="NOME";

		MDP = new DOMDProp();
		MD.SetProp(5,MDP);
		MDP.Index=5;
		MDP.ObjTag="INDIRIZZO";
		MDP.Name="INDIRIZZO";
		MDP.UIName="INDIRIZZO";
		MDP.GUID="FA2C87D1-68B4-45B5-9D11-41368451059F";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;
		MDP.vScale=0;
		MDP.DBCode="INDIRIZZO";

		MDP = new DOMDProp();
		MD.SetProp(6,MDP);
		MDP.Index=6;
		MDP.ObjTag="CAP";
		MDP.Name="CAP";
		MDP.UIName="CAP";
		MDP.GUID="9A65D6D6-E261-47B5-99EF-27B905CFE68C";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=8;
		MDP.vScale=0;
		MDP.DBCode="CAP";

		MDP = new DOMDProp();
		MD.SetProp(7,MDP);
		MDP.Index=7;
		MDP.ObjTag="COMUNE";
		MDP.Name="COMUNE";
		MDP.UIName="COMUNE";
		MDP.GUID="EB2CBB2D-4F7C-42EE-A645-B304EE312DFB";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;
		MDP.vScale=0;
		MDP.DBCode="COMUNE";

		MDP = new DOMDProp();
		MD.SetProp(8,MDP);
		MDP.Index=8;
		MDP.ObjTag="CODPROVINCIA";
		MDP.Name="CODPROVINCIA";
		MDP.UIName="COD PROVINCIA";
		MDP.GUID="9C6F16F4-1A80-426F-B076-DD522923C69D";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=2;
		MDP.vScale=0;
		MDP.DBCode="COD_PROVINCIA";

		MDP = new DOMDProp();
		MD.SetProp(9,MDP);
		MDP.Index=9;
		MDP.ObjTag="TELEFONO";
		MDP.Name="TELEFONO";
		MDP.UIName="TELEFONO";
		MDP.GUID="F1E22F90-6E55-4210-97B0-198F27F3C680";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=30;
		MDP.vScale=0;
		MDP.DBCode="TELEFONO";

		MDP = new DOMDProp();
		MD.SetProp(10,MDP);
		MDP.Index=10;
		MDP.ObjTag="CELLULARE";
		MDP.Name="CELLULARE";
		MDP.UIName="CELLULARE";
		MDP.GUID="C92BBAB6-5D46-47F2-AF44-E28FDD22F1F2";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=30;
		MDP.vScale=0;
		MDP.DBCode="CELLULARE";

		MDP = new DOMDProp();
		MD.SetProp(11,MDP);
		MDP.Index=11;
		MDP.ObjTag="EMAIL";
		MDP.Name="EMAIL";
		MDP.UIName="E MAIL";
		MDP.GUID="DEE4F3DA-2843-4AF4-BE74-E3BEEE20B4F6";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=120;
		MDP.vScale=0;
		MDP.DBCode="E_MAIL";

		MDP = new DOMDProp();
		MD.SetProp(12,MDP);
		MDP.Index=12;
		MDP.ObjTag="DATANASCITA";
		MDP.Name="DATANASCITA";
		MDP.UIName="DATA NASCITA";
		MDP.GUID="20E4D324-BDED-4B27-A26C-8665B8D3EDE1";
		MDP.Visible=true;
		MDP.DataType=8;
		MDP.MaxLength=14;
		MDP.vScale=0;
		MDP.DBCode="DATA_NASCITA";

		MDP = new DOMDProp();
		MD.SetProp(13,MDP);
		MDP.Index=13;
		MDP.ObjTag="LUOGONASCITA";
		MDP.Name="LUOGONASCITA";
		MDP.UIName="LUOGO NASCITA";
		MDP.GUID="BAEC21D0-9814-4C44-A21E-EA670594D0DD";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=50;
		MDP.vScale=0;
		MDP.DBCode="LUOGO_NASCITA";

		MDP = new DOMDProp();
		MD.SetProp(14,MDP);
		MDP.Index=14;
		MDP.ObjTag="NOTE";
		MDP.Name="NOTE";
		MDP.UIName="NOTE";
		MDP.GUID="23C2FDEF-534C-4530-B43B-CFF3FE01A5FF";
		MDP.Visible=true;
		MDP.DataType=9;
		MDP.MaxLength=1073741823;
		MDP.vScale=0;
		MDP.DBCode="NOTE";

		MDP = new DOMDProp();
		MD.SetProp(15,MDP);
		MDP.Index=15;
		MDP.ObjTag="IDTIPOANAGR";
		MDP.Name="IDTIPOANAGR";
		MDP.UIName="ID TIPO ANAGR";
		MDP.GUID="44689F59-5F51-482E-923B-DE78C78E60EA";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TIPO_ANAGR";
		// Foreign keys are flagged here and on CODSTATO, PROFID and IDTITODISTUD, matching the
		// lookup queries added above.
		MDP.FK=true;

		MDP = new DOMDProp();
		MD.SetProp(16,MDP);
		MDP.Index=16;
		MDP.ObjTag="STATO";
		MDP.Name="STATO";
		MDP.UIName="STATO";
		MDP.GUID="F9B2ED31-FD36-4512-B3A7-CB657309D6AA";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="STATO";

		MDP = new DOMDProp();
		MD.SetProp(17,MDP);
		MDP.Index=17;
		MDP.ObjTag="SESSO";
		MDP.Name="SESSO";
		MDP.UIName="SESSO";
		MDP.GUID="70E62B5F-18D4-4E39-B609-4F0F97B72959";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="SESSO";

		MDP = new DOMDProp();
		MD.SetProp(18,MDP);
		MDP.Index=18;
		MDP.ObjTag="STATOCIVILE";
		MDP.Name="STATOCIVILE";
		MDP.UIName="STATO CIVILE";
		MDP.GUID="59BE9FCC-D82D-4002-A44D-A3111C5D73C8";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="STATO_CIVILE";

		MDP = new DOMDProp();
		MD.SetProp(19,MDP);
		MDP.Index=19;
		MDP.ObjTag="CODICEFISCAL";
		// Name differs from ObjTag here (CODICEFISCALE vs CODICEFISCAL); the constant, getter and
		// setter use the ObjTag spelling.
		MDP.Name="CODICEFISCALE";
		MDP.UIName="CODICE FISCALE";
		MDP.GUID="8ACAD475-3969-48EC-978D-84D69A971469";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=16;
		MDP.vScale=0;
		MDP.DBCode="CODICE_FISCALE";

		MDP = new DOMDProp();
		MD.SetProp(20,MDP);
		MDP.Index=20;
		MDP.ObjTag="CODSTATO";
		MDP.Name="CODSTATO";
		MDP.UIName="COD STATO";
		MDP.GUID="04531706-42D3-419F-8481-5DB83BD60186";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=3;
		MDP.vScale=0;
		MDP.DBCode="COD_STATO";
		MDP.FK=true;

		MDP = new DOMDProp();
		MD.SetProp(21,MDP);
		MDP.Index=21;
		MDP.ObjTag="PROFID";
		MDP.Name="PROFID";
		MDP.UIName="PROF ID";
		MDP.GUID="53B448F6-B379-48F0-8C35-91079C72346A";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;

		// PROFID links to a ProfCustomers document: slot 0 pairs its PROFCUSTOMER_PROFID with this
		// document's PRIVATI_PROFID, and the DBCode assignment follows on the same line.
		DOMDLinkedDoc DOC =new DOMDLinkedDoc("ProfCustomers",1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_CIT_ANAGRAFICA_PROF_ID");
		DOC.SetLinkedProp(0,ProfCustomers.PROFCUSTOMER_PROFID,Privati.PRIVATI_PROFID);	MDP.DBCode="PROF_ID";
		MDP.FK=true;
		// PROFID is non-nullable, and OnInit starts it at 0.
		MDP.Nullable=false;

		MDP = new DOMDProp();
		MD.SetProp(22,MDP);
		MDP.Index=22;
		MDP.ObjTag="FOTO";
		MDP.Name="FOTO";
		MDP.UIName="FOTO";
		MDP.GUID="0592098D-5A65-4535-A99C-4610B88A526B";
		MDP.Visible=true;
		MDP.DataType=10;
		MDP.MaxLength=9999;
		MDP.vScale=0;
		MDP.DBCode="FOTO";

		MDP = new DOMDProp();
		MD.SetProp(23,MDP);
		MDP.Index=23;
		MDP.ObjTag="IDTITODISTUD";
		// Another Name that differs from ObjTag; the query on TAB_TITOLI_DI_STUDIO uses this Name
		// in its placeholder.
		MDP.Name="IDTITOLODISTUDIO";
		MDP.UIName="ID TITOLO DI STUDIO";
		MDP.GUID="2A04AB0D-F637-4BCA-B406-45688E277971";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TITOLO_DI_STUDIO";
		MDP.FK=true;

		MDP = new DOMDProp();
		MD.SetProp(24,MDP);
		MDP.Index=24;
		MDP.ObjTag="NOTETXT";
		MDP.Name="NOTETXT";
		MDP.UIName="NOTE TXT";
		MDP.GUID="DAD4842E-DAF8-4DAB-B0F7-361C511A87A3";
		MDP.Visible=true;
		MDP.DataType=9;
		MDP.MaxLength=1073741823;
		MDP.vScale=0;
		MDP.DBCode="NOTE_TXT";

		//Collection property CISDOCUMENT1
		MDP = new DOMDProp();
		// The single other property describes the CISDOCUMENT1 collection; its Index 8 is the
		// value the other-property accessors switch on.
		MD.SetOtherProp(1,MDP);
		MDP.Index=8;
		MDP.ObjTag="CISDOCUMENT1";
		MDP.Name="CISDOCUMENTI";
		MDP.UIName="CIS DOCUMENTI";
		MDP.GUID="9FB0A408-1F2C-427A-8B3C-2DD0546AD369";
		MDP.Visible=true;
		MDP.DataType=13;
		MDP.MaxLength=9;
		MDP.vScale=0;

		MD.SetNumColl(1);

		// Index 6 equals BASE_COLLS+1; both key lists hold IDCITTADINI, so child rows match on the
		// person's ID.
		DOMDColl MDC = new DOMDColl();
		MD.SetColl(1,MDC);
		MDC.Index=6;
		MDC.Name="CISDOCUMENTI";
		MDC.ChildrenName="CISDOCUMENTI";
		MDC.Visible=true;
		MDC.PKColl.add("IDCITTADINI");
		MDC.FKColl.add("IDCITTADINI");

		return MDOPrivati;
	}

	public DOMDObj GetMD() {
		// Every call returns the same shared metadata object and runs IOTConnector.InitMetadata on
		// it with the current entry point, which may be null.
		DOMDObj md = GetDOMD_Privati();
		IOTConnector.InitMetadata(this.GetMainFrm(), md);
		return md;
	}


	public  DOMDObj GetMD(String ClassName) {
		try {
			// Looks metadata up by class name; on failure it prints to standard error and returns
			// null instead of throwing.
			return MyMDOInit.GetMetaData(ClassName);
		} 
		catch(Exception e) {
			System.err.println("[Privati.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName) {
		IDDocument d;
		try {
			// Tries the module factory first and then the entry point. If both give null, the
			// following SetMainFrm throws, the handler reports it and the method returns null.
			d=MyMDOInit.CreateDocument(ClassName);
			//Need a first try, then try with context mainframe. 
			if ( d==null && MainFrm!=null ) d=MainFrm.CreateDocument(ClassName);
			// The new document shares this document's entry point and database.
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch(Exception e) {
			System.err.println("[Privati.CreateDocument] Exception while creating document: " + e);
			return null;
		}

	}



	public void InitDefaults() {
		// Inherited defaults are applied first so code added below can override them.
		super.InitDefaults();/*-FW_TAG-*/ 

		//You can write initialization code here

	}//initDefaults



	public void Init() throws Exception { 
		// Defaults come before MDOInit.Init, so the framework initialisation sees them already
		// applied.
		InitDefaults();/*-FW_TAG-*/ 
		MDOInit.Init(this);

		//You can write initialization code here

	}//Init


	public void SetPropByIndex(int Idx,IDVariant NewValue)  {
		// Compares Idx against each constant in turn and calls the matching setter; for example,
		// 21 goes to setPROFID. Any index outside 1 to 24 is passed to the base class.
		if ( Idx==PRIVATI_IDCITTADINI ) { setIDCITTADINI(NewValue); return ;} 
		else
			if ( Idx==PRIVATI_CODICE ) { setCODICE(NewValue); return ;} 
			else
				if ( Idx==PRIVATI_COGNOME ) { setCOGNOME(NewValue); return ;} 
				else
					if ( Idx==PRIVATI_NOME ) { setNOME(NewValue); return ;} 
					else
						if ( Idx==PRIVATI_INDIRIZZO ) { setINDIRIZZO(NewValue); return ;} 
						else
							if ( Idx==PRIVATI_CAP ) { setCAP(NewValue); return ;} 
							else
								if ( Idx==PRIVATI_COMUNE ) { setCOMUNE(NewValue); return ;} 
								else
									if ( Idx==PRIVATI_CODPROVINCIA ) { setCODPROVINCIA(NewValue); return ;} 
									else
										if ( Idx==PRIVATI_TELEFONO ) { setTELEFONO(NewValue); return ;} 
										else
											if ( Idx==PRIVATI_CELLULARE ) { setCELLULARE(NewValue); return ;} 
											else
												if ( Idx==PRIVATI_EMAIL ) { setEMAIL(NewValue); return ;} 
												else
													if ( Idx==PRIVATI_DATANASCITA ) { setDATANASCITA(NewValue); return ;} 
													else
														if ( Idx==PRIVATI_LUOGONASCITA ) { setLUOGONASCITA(NewValue); return ;} 
														else
															if ( Idx==PRIVATI_NOTE ) { setNOTE(NewValue); return ;} 
															else
																if ( Idx==PRIVATI_IDTIPOANAGR ) { setIDTIPOANAGR(NewValue); return ;} 
																else
																	if ( Idx==PRIVATI_STATO ) { setSTATO(NewValue); return ;} 
																	else
																		if ( Idx==PRIVATI_SESSO ) { setSESSO(NewValue); return ;} 
																		else
																			if ( Idx==PRIVATI_STATOCIVILE ) { setSTATOCIVILE(NewValue); return ;} 
																			else
																				if ( Idx==PRIVATI_CODICEFISCAL ) { setCODICEFISCAL(NewValue); return ;} 
																				else
																					if ( Idx==PRIVATI_CODSTATO ) { setCODSTATO(NewValue); return ;} 
																					else
																						if ( Idx==PRIVATI_PROFID ) { setPROFID(NewValue); return ;} 
																						else
																							if ( Idx==PRIVATI_FOTO ) { setFOTO(NewValue); return ;} 
																							else
																								if ( Idx==PRIVATI_IDTITODISTUD ) { setIDTITODISTUD(NewValue); return ;} 
																								else
																									if ( Idx==PRIVATI_NOTETXT ) { setNOTETXT(NewValue); return ;} 
																									else
																										super.SetPropByIndex(Idx,NewValue);
	}




	public Object GetOtherPropByIndex(int Idx) {
		// Only index 8 (CISDOCUMENT1) is handled here; every other index goes to the base class.
		switch ( Idx ) {
		case 8:
			return CISDOCUMENT1 ;
		default:
			return super.GetOtherPropByIndex(Idx);
		}//switch
	}



	public void SetOtherPropByIndex(int Idx,Object NewValue)  {
		switch ( Idx ) {
		case 8:
			// Replaces the collection object; the cast throws if NewValue is not an IDCollection.
			CISDOCUMENT1=(IDCollection)  NewValue;
			break;
		default:
			break;
		}//switch
		// Runs for every index, including 8, so the base class also sees the value after the local
		// field is updated.
		super.SetOtherPropByIndex(Idx,NewValue);
	}


	public IDCollection GetCollByIndex(int Idx) {
		// Only 6 (BASE_COLLS+1) maps to CISDOCUMENT1.
		if ( Idx==(1+BASE_COLLS) ) return CISDOCUMENT1;
		else
			return super.GetCollByIndex(Idx);
	}


	/**
	 * Leaves SqlText untouched, so callers see no master-query parts from this document.
	 */
	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment) {
	}


	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
		// Six query parts come from the master query; a null first part defers to the inherited
		// implementation.
		String[] SqlText=new String[6];

		if (SqlText[0]==null) {
			//No efficient master query part has been provided (multiple tables or any kind of generic
			//query. In this case you shouldn't have nothing to do

			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
		}
		else {
			StringBuffer SQL = new StringBuffer();
			// Appends the non-null parts in order 0 to 5. After part 2, the where clause,
			// OnSQLQuery with type 2 may return extra conditions. These are joined with " where "
			// when part 2 is empty and " and " otherwise; for example, an empty part 2 plus "X=1"
			// yields " where X=1".
			for (int i=0;i<6;i++) {
				if (SqlText[i]!=null) {
					SQL.append(SqlText[i]);
					//Part 2 is the where clause: let the document add its own conditions
					if (i==2) {
						IDVariant AddWC=new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
						if (AddWC.stringValue().length()>0) {
							if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
							SQL.append(AddWC);
						}
					}
				}
			}

			SQLStmt.set(new IDVariant(SQL.toString()));
		}

	}





	//-start:INTERNALVALIDATE-
	public void InternalValidate(int Reason, IDVariant bError ){
		// Validation is handled entirely by MDOInit, with this document, the reason code and the
		// error flag passed through.
		MDOInit.InternalValidate( this, Reason, bError );
	}
	//-end:INTERNALVALIDATE-

	public String GetDBExpr(int PropIdx) {
		// Returns an empty expression for every property index.
		return "";
	}




	public static Privati CreatePrivati( ){
		// Builds an unbound instance unless ClassName is set, in which case no entry point is
		// available and the factory returns null.
		return CreatePrivati(null,null,null);	 
	}

	public static Privati CreatePrivati(Object mainfrm,Object imdb){
		return CreatePrivati(mainfrm,imdb,null);	 
	}

	public static Privati CreatePrivati(Object  mainfrm,Object imdb,Object mainfrmCF ) {
		WebEntryPoint cmp;
		Privati newobj=null;
		// The default path constructs directly; mainfrmCF is used only on the ClassName path.
		if (ClassName==null)  { //default Object
			newobj=new Privati((MyWebEntryPoint) mainfrm,(IMDBObj) imdb);  

		}else { //extend Object class
			// Falls back to mainfrmCF when mainfrm is null; if both are null the method returns
			// null.
			if ( mainfrm == null ) mainfrm = mainfrmCF;
			if ( mainfrm != null ) {
				IWebEntryPoint app=((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application; for example, "Comp.Doc"
				// splits into namespace "Comp" and document "Doc" for the component lookup.
				if ( ClassName.lastIndexOf( '.' ) == -1 )
					newobj=(Privati) app.CreateDocument( ClassName );
				else{
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf( '.' ) );
					cmp=app.GetCompFromNameSpace(CompNameSpace );
					if ( cmp != null )
						newobj=(Privati) cmp.CreateDocument( ClassName.substring( ClassName.lastIndexOf( '.' ) + 1 ) );
					else{
						// When the component is missing, a message naming it and the ClassName is
						// logged and null is returned.
						app.getDTTObj().AddMsg(1,"",191,"CreatePrivati","Can't find component " +CompNameSpace+" while handling Privati class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}

			}
		}
		return newobj;
	}


	//Call to register a component documents derived from an instance of Privati
	public static synchronized void SetClassName (String cn){ ClassName=cn;};


	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) { 	
		// Writes to the shared metadata, so the concept change affects every Privati instance. The
		// lock is on the single property object.
		DOMDObj MD=GetDOMD_Privati();	
		DOMDProp MPR=MD.GetProp(PropIdx.intValue()); 
		synchronized(MPR){
			MPR.Concept= Concept.stringValue();
		}

	}



	public WebForm Show(int OpenAs) { 

		DOMDObj MD = this.GetMD(); 			// the Native Document MD 
		// The form name starts from the metadata and is wrapped so OnShow can replace or clear it.
		IDVariant ClassName = new IDVariant(MD.FormName); 	// we need an object for using the OnShow Event 

		this.OnShow( ClassName ); 				// class name can be changed in OnShow 

		// An empty name after OnShow means no form is opened and null is returned.
		if ( ClassName. stringValue().length() > 0) 
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this); 
		else 
			return null; 
	} 


	public static boolean IsMyInstance(Object obj) {
		return obj instanceof Privati;
	}

	//Returns the fully qualified class name, or the name without package when FullName is false
	//and the class belongs to a package
	public static String GetClassName( boolean FullName ) {
		// For example, for ValleRio.Privati, true gives "ValleRio.Privati" and false gives
		// "Privati".
		return FullName ? ( Privati.class ).getName( )
				: Glb.ClassWithPackage( Privati.class )
				? (( Privati.class).getName( )).substring(( Privati.class).getPackage( ).getName( ).length() +1)
						: ( Privati.class ).getName( );
	}

	/**
	 * @param SQLQuery com.progamma.IDVariant
	 * @param Type com.progamma.IDVariant
	 * @param RecordSet com.progamma.IDCachedRowSet
	 */
	public void AfterSQLQuery( IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error ) {
		/*-FW_TAG-*/

		//You can write your code here
		super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);

	}//AfterSQLQuery

	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
		//You can write your code here
		super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
	}



	// Registrazione del documento e collegamento dello stesso al privato
	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision)
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			CISDOCUMENTI v_CD=null;
			// The link row shares this document's entry point and database and is initialised
			// before its fields are set.
			v_CD=new CISDOCUMENTI(MainFrm,IMDB);
			v_CD.Init();
			// Copies the person's ID, which is the key the collection uses to match child rows.
			v_CD.setIDCITTADINI(new IDVariant(this.getIDCITTADINI()));
			v_CD.setIDDOCUMENTO(Document.getIDDOCUMENTO());
			// The revision is first cleared and then set only when IdRevision is non-zero; for
			// example, 0 leaves it empty and 7 stores 7.
			v_CD.setIDREVISIONE(new IDVariant());
			if (IdRevision.compareTo((new IDVariant((long) (0))), true) !=0 ) v_CD.setIDREVISIONE(new IDVariant(IdRevision));
			// Only adds to the in-memory collection; nothing here writes to the database.
			this.CISDOCUMENT1.Add(v_CD);

			// Returns 0 on success and -1 after reporting any exception to the entry point's error
			// object.
			return 0;
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","AddDocCollegati",_e);
			return -1;
		}
	}



	// restituisce vero se esiste gia una relazione tra il privato e il documento
	public boolean DocumentLinkAlreadyExists(DocDocumento document)
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			IDVariant v_SAMDOCLIALEX=new IDVariant(0,1);
			// Loads the collection first so the scan also covers rows already stored for this
			// person.
			LoadCollectionDirect(CISDOCUMENT1, (new IDVariant((long)(0))).intValue());
			ListIterator L2 = CISDOCUMENT1.GetLoopCollection().listIterator();
			// Stops at the first child whose IDDOCUMENTO equals the given document's, setting the
			// flag to -1.
			while(L2.hasNext())
			{
				CISDOCUMENTI C2_CISDOCUMENT1 = (CISDOCUMENTI) L2.next();
				if( C2_CISDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(),true))
				{
					v_SAMDOCLIALEX=new IDVariant(-1L);
					break;
				}
			}
			return v_SAMDOCLIALEX.booleanValue();
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","DocumentLinkAlreadyExists",_e);
			return false;
		}
	}



	/**
	 * Returns a new bound document with code, name and surname set, without saving it; on error it
	 * reports through MainFrm and returns null.
	 */
	public static Privati create(IDVariant code, IDVariant name, IDVariant surname, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			Privati P=null;
			P=new Privati(MainFrm,IMDB);
			// Init runs before the fields are set, so defaults applied there do not overwrite the
			// passed values.
			P.Init();
			P.setCODICE(new IDVariant(code));
			P.setNOME(new IDVariant(name));
			P.setCOGNOME(new IDVariant(surname));
			return P;
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","create",_e);
			return null;
		}
	}



	public IDVariant getMainID()
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			// The main ID is the primary key IDCITTADINI.
			return getIDCITTADINI();
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","getMainID",_e);
			return new IDVariant();
		}
	}



	public IDVariant getTypeID()
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			// The type ID is the foreign key IDTIPOANAGR.
			return getIDTIPOANAGR();
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","getTypeID",_e);
			return new IDVariant();
		}
	}



	public IDVariant getKordApp()
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			// Fixed code 46; getFromDB passes the same value to MainModule.retrieve.
			return new IDVariant((long) 46);
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","getKordApp",_e);
			return new IDVariant();
		}
	}



	public IDVariant getDescription()
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			// Joins surname, a space and name; for example, "Surname" and "Name" give "Surname
			// Name".
			return IDL.Add(IDL.Add(getCOGNOME(),new IDVariant(" ")),getNOME());
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","getDescription",_e);
			return new IDVariant();
		}
	}



	public void AfterLoad( IDVariant AlreadyLoaded, IDArray LoadedCollections ) {
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			IDVariant v_ISQUICLOAREQ=null;
			v_ISQUICLOAREQ=new IDVariant(super.quickLoadRequested());			if (!v_ISQUICLOAREQ.booleanValue()) {
				return ;
			}
			return;
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","AfterLoad",_e);
			return;
		}
	}

	//-start:ONINIT-
	public void OnInit() {
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			// A new ID is drawn from the CITT_ID_CITTADINI sequence through the entry point and
			// database, so the document must already be bound.
			setIDCITTADINI(Sequence.GetNextSequence(new IDVariant("CITT_ID_CITTADINI"),MainFrm,IMDB));
			setPROFID(new IDVariant(0L));
			// New records start with STATO "1" and PROFID 0.
			this.setSTATO(new IDVariant("1"));
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","OnInit",_e);
		}
	}
	//-end:ONINIT-

	public static Privati getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) 
	{
		StringBuffer Q2 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus=0;
		try 
		{
			TransCount = 0;
			Privati P=null;
			// Loads through the base-class lookup with code 46 and the given ID and loading mode.
			// A result that is not a Privati fails the cast, which is reported, and null is
			// returned.
			P=(Privati)MainModule.retrieve( new IDVariant(46L), mainId, loadingMode, MainFrm, IMDB );
			return P;
		}
		catch ( Exception _e) 
		{
			MainFrm.ErrObj.ProcError("Privati","getFromDB",_e);
			return null;
		}
	}



}

/*
 * Defines a maintenance-programme document stored in table MAN_PRG_OPERAZIONI. It has 62 indexed
 * column properties, read and written through GetPropDirect and ChangePropDirect by their index
 * constants, and one child collection of notification recipients loaded from NTF_RECIPIENTS. The
 * metadata describing columns, keys, linked documents and integrity queries is built once into a
 * static object that every instance shares. SetMainFrm must attach an entry point and in-memory
 * database before any database work, because queries, sequences, error reporting and the logged-in
 * user are all reached through MainFrm. OnInit fills keys and flags for new rows, BeforeSave
 * stamps audit fields and derives DATASCADENZA, and the remaining methods supply calendar-style
 * named properties, a per-user due list and import metadata.
 */
package ValleRio;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.MDOInit;

public class Programmaintervento extends MainModule {

	/**
	 * Property indexes 1 to 62 serve as keys for GetPropDirect and ChangePropDirect, as the slot
	 * passed to SetProp in the metadata, and as the Idx that SetPropByIndex dispatches on. Each
	 * one must equal the Index set on its DOMDProp. For example, PROGRAMMAINT_THRESHOLD is 62 and
	 * its metadata block sets MDP.Index=62.
	 */
	public static int PROGRAMMAINT_IDPROGOPERAZ=1;
	public static int PROGRAMMAINT_ID=2;
	public static int PROGRAMMAINT_IDTIPOOPERAZ=3;
	public static int PROGRAMMAINT_SEQUENZA=4;
	public static int PROGRAMMAINT_IDUTENTRESPO=5;
	public static int PROGRAMMAINT_DATASCADENZA=6;
	public static int PROGRAMMAINT_DATAULTIMA=7;
	public static int PROGRAMMAINT_IDTIPOFREQUE=8;
	public static int PROGRAMMAINT_FREQUENZA=9;
	public static int PROGRAMMAINT_NOTIFISCADEN=10;
	public static int PROGRAMMAINT_COSTOFISSO=11;
	public static int PROGRAMMAINT_DESCRIZIONE=12;
	public static int PROGRAMMAINT_IDCONTOFORNI=13;
	public static int PROGRAMMAINT_IDESECUTORE=14;
	public static int PROGRAMMAINT_GIORINTEPREV=15;
	public static int PROGRAMMAINT_RIPETIZIONE=16;
	public static int PROGRAMMAINT_RIPETICONTIN=17;
	public static int PROGRAMMAINT_RIPETIFINOA=18;
	public static int PROGRAMMAINT_SOSPESO=19;
	public static int PROGRAMMAINT_ORELAVORPREV=20;
	public static int PROGRAMMAINT_DESCTITOOPER=21;
	public static int PROGRAMMAINT_IDTEMPLATE=22;
	public static int PROGRAMMAINT_TEMPLATE=23;
	public static int PROGRAMMAINT_IDPARETEMREM=24;
	public static int PROGRAMMAINT_ATTIVO=25;
	public static int PROGRAMMAINT_IDPARENTEMPL=26;
	public static int PROGRAMMAINT_NOTIFYRESPON=27;
	public static int PROGRAMMAINT_NOTIFYEXECUT=28;
	public static int PROGRAMMAINT_NOTIFYOTHERS=29;
	public static int PROGRAMMAINT_NOTIFYINADVA=30;
	public static int PROGRAMMAINT_NOTIADVADAYS=31;
	public static int PROGRAMMAINT_NOTIFYONEXEC=32;
	public static int PROGRAMMAINT_NOTIFYONCLOS=33;
	public static int PROGRAMMAINT_IDUTENTEINS=34;
	public static int PROGRAMMAINT_DATAINS=35;
	public static int PROGRAMMAINT_IDUTENULTMOD=36;
	public static int PROGRAMMAINT_DATAULTIMMOD=37;
	public static int PROGRAMMAINT_STATOCKL=38;
	public static int PROGRAMMAINT_TAGAPPSYNC=39;
	public static int PROGRAMMAINT_ISFATHER=40;
	public static int PROGRAMMAINT_IDFATHER=41;
	public static int PROGRAMMAINT_NOTIFYDELAYS=42;
	public static int PROGRAMMAINT_NOTIDELADAYS=43;
	public static int PROGRAMMAINT_NOTIFINSUSER=44;
	public static int PROGRAMMAINT_ORAINIZIO=45;
	public static int PROGRAMMAINT_ORAFINE=46;
	public static int PROGRAMMAINT_ISFUNCTION=47;
	public static int PROGRAMMAINT_ISADVANCE=48;
	public static int PROGRAMMAINT_IDUM=49;
	public static int PROGRAMMAINT_VALORE=50;
	public static int PROGRAMMAINT_LASTVALUE=51;
	public static int PROGRAMMAINT_CALCULMETHOD=52;
	public static int PROGRAMMAINT_IDTIPOADVFRE=53;
	public static int PROGRAMMAINT_ADVFREQUENZA=54;
	public static int PROGRAMMAINT_LASTDATE=55;
	public static int PROGRAMMAINT_MODEUM=56;
	public static int PROGRAMMAINT_NOTIDELACONT=57;
	public static int PROGRAMMAINT_NOTDELCONDAY=58;
	public static int PROGRAMMAINT_SHOACTMATCHK=59;
	public static int PROGRAMMAINT_ACCALLMATCHK=60;
	public static int PROGRAMMAINT_STATOMATCKL=61;
	public static int PROGRAMMAINT_THRESHOLD=62;

	/**
	 * Indexes the collection among the "other" properties, which are numbered apart from the
	 * columns. SetOtherProp stores its metadata at slot 1, but the entry carries Index 8, which is
	 * BaseOtherProps 7 plus this 1. GetOtherPropByIndex and SetOtherPropByIndex switch on that 8.
	 */
	public static int PROGRAMMAINT_NTFRECIPIENT=1;


	/**
	 * Equals the count passed to SetNumProp(62), and SetMainFrm sizes aVars as MAX_VARS+BASE_VARS.
	 * Adding a property therefore means raising this value, the metadata count and the new index
	 * constant together.
	 */
	public static int MAX_VARS=62;

	public static int BASE_VARS=0;
	/**
	 * Counts the collections that precede this class's own. GetCollByIndex answers 1+BASE_COLLS,
	 * i.e. 6, with NTFRECIPIENT, matching the collection metadata Index 6 and the BaseColls value
	 * of 5 set in the metadata.
	 */
	public static int BASE_COLLS=5;


	/**
	 * Holds recipient rows for this programme and starts empty. GetValueSource builds its select
	 * statement when it is handed this exact object. SetOtherPropByIndex(8, ...) replaces it.
	 */
	public com.progamma.doc.IDCollection NTFRECIPIENT=new com.progamma.doc.IDCollection();

	/**
	 * All accessors below follow one pattern: the getter reads the slot for its index constant,
	 * and the setter writes it through ChangePropDirect with false as the last argument. None of
	 * them adds its own checks.
	 */
	public IDVariant getIDPROGOPERAZ() {return GetPropDirect(PROGRAMMAINT_IDPROGOPERAZ); };
	public void setIDPROGOPERAZ(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDPROGOPERAZ,NewValue,false);};
	public IDVariant getID() {return GetPropDirect(PROGRAMMAINT_ID); };
	public void setID(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ID,NewValue,false);};
	public IDVariant getIDTIPOOPERAZ() {return GetPropDirect(PROGRAMMAINT_IDTIPOOPERAZ); };
	public void setIDTIPOOPERAZ(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDTIPOOPERAZ,NewValue,false);};
	public IDVariant getSEQUENZA() {return GetPropDirect(PROGRAMMAINT_SEQUENZA); };
	public void setSEQUENZA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_SEQUENZA,NewValue,false);};
	public IDVariant getIDUTENTRESPO() {return GetPropDirect(PROGRAMMAINT_IDUTENTRESPO); };
	public void setIDUTENTRESPO(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDUTENTRESPO,NewValue,false);};
	public IDVariant getDATASCADENZA() {return GetPropDirect(PROGRAMMAINT_DATASCADENZA); };
	public void setDATASCADENZA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DATASCADENZA,NewValue,false);};
	public IDVariant getDATAULTIMA() {return GetPropDirect(PROGRAMMAINT_DATAULTIMA); };
	public void setDATAULTIMA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DATAULTIMA,NewValue,false);};
	public IDVariant getIDTIPOFREQUE() {return GetPropDirect(PROGRAMMAINT_IDTIPOFREQUE); };
	public void setIDTIPOFREQUE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDTIPOFREQUE,NewValue,false);};
	public IDVariant getFREQUENZA() {return GetPropDirect(PROGRAMMAINT_FREQUENZA); };
	public void setFREQUENZA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_FREQUENZA,NewValue,false);};
	public IDVariant getNOTIFISCADEN() {return GetPropDirect(PROGRAMMAINT_NOTIFISCADEN); };
	public void setNOTIFISCADEN(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFISCADEN,NewValue,false);};
	public IDVariant getCOSTOFISSO() {return GetPropDirect(PROGRAMMAINT_COSTOFISSO); };
	public void setCOSTOFISSO(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_COSTOFISSO,NewValue,false);};
	public IDVariant getDESCRIZIONE() {return GetPropDirect(PROGRAMMAINT_DESCRIZIONE); };
	public void setDESCRIZIONE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DESCRIZIONE,NewValue,false);};
	public IDVariant getIDCONTOFORNI() {return GetPropDirect(PROGRAMMAINT_IDCONTOFORNI); };
	public void setIDCONTOFORNI(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDCONTOFORNI,NewValue,false);};
	public IDVariant getIDESECUTORE() {return GetPropDirect(PROGRAMMAINT_IDESECUTORE); };
	public void setIDESECUTORE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDESECUTORE,NewValue,false);};
	public IDVariant getGIORINTEPREV() {return GetPropDirect(PROGRAMMAINT_GIORINTEPREV); };
	public void setGIORINTEPREV(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_GIORINTEPREV,NewValue,false);};
	public IDVariant getRIPETIZIONE() {return GetPropDirect(PROGRAMMAINT_RIPETIZIONE); };
	public void setRIPETIZIONE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_RIPETIZIONE,NewValue,false);};
	public IDVariant getRIPETICONTIN() {return GetPropDirect(PROGRAMMAINT_RIPETICONTIN); };
	public void setRIPETICONTIN(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_RIPETICONTIN,NewValue,false);};
	public IDVariant getRIPETIFINOA() {return GetPropDirect(PROGRAMMAINT_RIPETIFINOA); };
	public void setRIPETIFINOA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_RIPETIFINOA,NewValue,false);};
	public IDVariant getSOSPESO() {return GetPropDirect(PROGRAMMAINT_SOSPESO); };
	public void setSOSPESO(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_SOSPESO,NewValue,false);};
	public IDVariant getORELAVORPREV() {return GetPropDirect(PROGRAMMAINT_ORELAVORPREV); };
	public void setORELAVORPREV(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ORELAVORPREV,NewValue,false);};
	public IDVariant getDESCTITOOPER() {return GetPropDirect(PROGRAMMAINT_DESCTITOOPER); };
	public void setDESCTITOOPER(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DESCTITOOPER,NewValue,false);};
	public IDVariant getIDTEMPLATE() {return GetPropDirect(PROGRAMMAINT_IDTEMPLATE); };
	public void setIDTEMPLATE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDTEMPLATE,NewValue,false);};
	public IDVariant getTEMPLATE() {return GetPropDirect(PROGRAMMAINT_TEMPLATE); };
	public void setTEMPLATE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_TEMPLATE,NewValue,false);};
	public IDVariant getIDPARETEMREM() {return GetPropDirect(PROGRAMMAINT_IDPARETEMREM); };
	public void setIDPARETEMREM(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDPARETEMREM,NewValue,false);};
	public IDVariant getATTIVO() {return GetPropDirect(PROGRAMMAINT_ATTIVO); };
	public void setATTIVO(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ATTIVO,NewValue,false);};
	public IDVariant getIDPARENTEMPL() {return GetPropDirect(PROGRAMMAINT_IDPARENTEMPL); };
	public void setIDPARENTEMPL(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDPARENTEMPL,NewValue,false);};
	public IDVariant getNOTIFYRESPON() {return GetPropDirect(PROGRAMMAINT_NOTIFYRESPON); };
	public void setNOTIFYRESPON(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYRESPON,NewValue,false);};
	public IDVariant getNOTIFYEXECUT() {return GetPropDirect(PROGRAMMAINT_NOTIFYEXECUT); };
	public void setNOTIFYEXECUT(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYEXECUT,NewValue,false);};
	public IDVariant getNOTIFYOTHERS() {return GetPropDirect(PROGRAMMAINT_NOTIFYOTHERS); };
	public void setNOTIFYOTHERS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYOTHERS,NewValue,false);};
	public IDVariant getNOTIFYINADVA() {return GetPropDirect(PROGRAMMAINT_NOTIFYINADVA); };
	public void setNOTIFYINADVA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYINADVA,NewValue,false);};
	public IDVariant getNOTIADVADAYS() {return GetPropDirect(PROGRAMMAINT_NOTIADVADAYS); };
	public void setNOTIADVADAYS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIADVADAYS,NewValue,false);};
	public IDVariant getNOTIFYONEXEC() {return GetPropDirect(PROGRAMMAINT_NOTIFYONEXEC); };
	public void setNOTIFYONEXEC(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYONEXEC,NewValue,false);};
	public IDVariant getNOTIFYONCLOS() {return GetPropDirect(PROGRAMMAINT_NOTIFYONCLOS); };
	public void setNOTIFYONCLOS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYONCLOS,NewValue,false);};
	public IDVariant getIDUTENTEINS() {return GetPropDirect(PROGRAMMAINT_IDUTENTEINS); };
	public void setIDUTENTEINS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDUTENTEINS,NewValue,false);};
	public IDVariant getDATAINS() {return GetPropDirect(PROGRAMMAINT_DATAINS); };
	public void setDATAINS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DATAINS,NewValue,false);};
	public IDVariant getIDUTENULTMOD() {return GetPropDirect(PROGRAMMAINT_IDUTENULTMOD); };
	public void setIDUTENULTMOD(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDUTENULTMOD,NewValue,false);};
	public IDVariant getDATAULTIMMOD() {return GetPropDirect(PROGRAMMAINT_DATAULTIMMOD); };
	public void setDATAULTIMMOD(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_DATAULTIMMOD,NewValue,false);};
	public IDVariant getSTATOCKL() {return GetPropDirect(PROGRAMMAINT_STATOCKL); };
	public void setSTATOCKL(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_STATOCKL,NewValue,false);};
	public IDVariant getTAGAPPSYNC() {return GetPropDirect(PROGRAMMAINT_TAGAPPSYNC); };
	public void setTAGAPPSYNC(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_TAGAPPSYNC,NewValue,false);};
	public IDVariant getISFATHER() {return GetPropDirect(PROGRAMMAINT_ISFATHER); };
	public void setISFATHER(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ISFATHER,NewValue,false);};
	public IDVariant getIDFATHER() {return GetPropDirect(PROGRAMMAINT_IDFATHER); };
	public void setIDFATHER(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDFATHER,NewValue,false);};
	public IDVariant getNOTIFYDELAYS() {return GetPropDirect(PROGRAMMAINT_NOTIFYDELAYS); };
	public void setNOTIFYDELAYS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFYDELAYS,NewValue,false);};
	public IDVariant getNOTIDELADAYS() {return GetPropDirect(PROGRAMMAINT_NOTIDELADAYS); };
	public void setNOTIDELADAYS(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIDELADAYS,NewValue,false);};
	public IDVariant getNOTIFINSUSER() {return GetPropDirect(PROGRAMMAINT_NOTIFINSUSER); };
	public void setNOTIFINSUSER(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIFINSUSER,NewValue,false);};
	public IDVariant getORAINIZIO() {return GetPropDirect(PROGRAMMAINT_ORAINIZIO); };
	public void setORAINIZIO(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ORAINIZIO,NewValue,false);};
	public IDVariant getORAFINE() {return GetPropDirect(PROGRAMMAINT_ORAFINE); };
	public void setORAFINE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ORAFINE,NewValue,false);};
	public IDVariant getISFUNCTION() {return GetPropDirect(PROGRAMMAINT_ISFUNCTION); };
	public void setISFUNCTION(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ISFUNCTION,NewValue,false);};
	public IDVariant getISADVANCE() {return GetPropDirect(PROGRAMMAINT_ISADVANCE); };
	public void setISADVANCE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ISADVANCE,NewValue,false);};
	public IDVariant getIDUM() {return GetPropDirect(PROGRAMMAINT_IDUM); };
	public void setIDUM(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDUM,NewValue,false);};
	public IDVariant getVALORE() {return GetPropDirect(PROGRAMMAINT_VALORE); };
	public void setVALORE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_VALORE,NewValue,false);};
	public IDVariant getLASTVALUE() {return GetPropDirect(PROGRAMMAINT_LASTVALUE); };
	public void setLASTVALUE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_LASTVALUE,NewValue,false);};
	public IDVariant getCALCULMETHOD() {return GetPropDirect(PROGRAMMAINT_CALCULMETHOD); };
	public void setCALCULMETHOD(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_CALCULMETHOD,NewValue,false);};
	public IDVariant getIDTIPOADVFRE() {return GetPropDirect(PROGRAMMAINT_IDTIPOADVFRE); };
	public void setIDTIPOADVFRE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_IDTIPOADVFRE,NewValue,false);};
	public IDVariant getADVFREQUENZA() {return GetPropDirect(PROGRAMMAINT_ADVFREQUENZA); };
	public void setADVFREQUENZA(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ADVFREQUENZA,NewValue,false);};
	public IDVariant getLASTDATE() {return GetPropDirect(PROGRAMMAINT_LASTDATE); };
	public void setLASTDATE(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_LASTDATE,NewValue,false);};
	public IDVariant getMODEUM() {return GetPropDirect(PROGRAMMAINT_MODEUM); };
	public void setMODEUM(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_MODEUM,NewValue,false);};
	public IDVariant getNOTIDELACONT() {return GetPropDirect(PROGRAMMAINT_NOTIDELACONT); };
	public void setNOTIDELACONT(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTIDELACONT,NewValue,false);};
	public IDVariant getNOTDELCONDAY() {return GetPropDirect(PROGRAMMAINT_NOTDELCONDAY); };
	public void setNOTDELCONDAY(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_NOTDELCONDAY,NewValue,false);};
	public IDVariant getSHOACTMATCHK() {return GetPropDirect(PROGRAMMAINT_SHOACTMATCHK); };
	public void setSHOACTMATCHK(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_SHOACTMATCHK,NewValue,false);};
	public IDVariant getACCALLMATCHK() {return GetPropDirect(PROGRAMMAINT_ACCALLMATCHK); };
	public void setACCALLMATCHK(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_ACCALLMATCHK,NewValue,false);};
	public IDVariant getSTATOMATCKL() {return GetPropDirect(PROGRAMMAINT_STATOMATCKL); };
	public void setSTATOMATCKL(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_STATOMATCKL,NewValue,false);};
	public IDVariant getTHRESHOLD() {return GetPropDirect(PROGRAMMAINT_THRESHOLD); };
	public void setTHRESHOLD(IDVariant NewValue) {ChangePropDirect(PROGRAMMAINT_THRESHOLD,NewValue,false);};

	/**
	 * Registers nothing in the in-memory database for this class.
	 */
	public static void ImdbInit(com.progamma.IMDBObj IMDB) {

	}

	/**
	 * Leaves MainFrm and IMDB null. This class allocates aVars only inside SetMainFrm, so that
	 * call must come before properties are read or written.
	 */
	public Programmaintervento()    {
	}

	public Programmaintervento(MyWebEntryPoint w,com.progamma.IMDBObj imdb) {
		// A null entry point skips attaching, which leaves the document as bare as the no-argument
		// constructor does.
		if (w != null) { SetMainFrm(w,imdb); };
	}

	public void SetMainFrm(Object mainfrm,Object imdb) {
		// An IMDB counts as changed only when one is supplied and either none is held yet or the
		// new one reports a larger DBSize. Example: with a held size of 10, an offered 12 rebinds,
		// while an offered 8 or 10 is ignored.
		boolean IMDBChanged=(imdb!=null && (IMDB==null || ((com.progamma.IMDBObj)imdb).DBSize()>IMDB.DBSize()));
		// The block runs on the first attach, or later only for a larger IMDB. A call that brings
		// just a different entry point does nothing, and MainFrm keeps its first value even when a
		// larger IMDB rebinds.
		if (MainFrm==null || IMDBChanged) {
			if (MainFrm==null) { MainFrm=(MyWebEntryPoint)mainfrm; }
			IMDB=(com.progamma.IMDBObj)imdb;
			// Property storage is allocated and MyMDOInit initialises it only once per instance,
			// so a later rebind keeps the values already held.
			if (aVars==null) {
				aVars=new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			};
			// Every collection counted by the metadata is given the same entry point and IMDB
			// before the superclass is told about the attach.
			com.progamma.doc.DOMDObj MD=GetMD();
			for (int i=1;i<=MD.GetNumColl();i++) {
				com.progamma.doc.IDCollection c=GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm,imdb);
		}
	}

	public Object GetMainFrm() {
		return(MainFrm);
	}

	/**
	 * Returns null until an entry point is attached.
	 */
	public com.progamma.doc.IDDocHelper GetDocHelper() {
		if (MainFrm!=null) return(MainFrm.DocHelper);
		return(null);
	}

	public Object GetIMDB() {
		return(IMDB);
	}

	/**
	 * Does nothing without an entry point; otherwise it flags the entry point to refresh the user
	 * interface.
	 */
	public void RefreshUI() {
		if (MainFrm!=null) MainFrm.set_RefreshUI(true);
	}

	/**
	 * Hands out the entry point's shared list rather than a per-document one, or null when none is
	 * attached.
	 */
	public java.util.LinkedList GetModifiedList() {
		if (MainFrm!=null) {
			return(MainFrm.DOModifiedList);
		}
		return(null);
	}

	/**
	 * Returns the entry point's shared schema cache, or null before attach.
	 */
	public java.util.HashMap GetSchemaCache() {
		if (MainFrm!=null) {
			return(MainFrm.SchemaCache);
		}
		return(null);
	}

	/**
	 * Open true asks DBO() and false asks GetDB(). Any exception, including the
	 * NullPointerException raised while MainFrm is still null, is swallowed, and the superclass
	 * connection is returned instead.
	 */
	public com.progamma.IDConnection GetDBObj(boolean Open) {
		 try {
		   	return((Open)?MainFrm.QualibusObject.DBO():MainFrm.QualibusObject.GetDB());
		 }
		 catch (Exception e) {};
		 return(super.GetDBObj(Open));
	}

	/**
	 * Builds the shared metadata lazily. Because the method is synchronized, concurrent first
	 * calls create it only once. Every later call returns the cached object, so changes such as
	 * SetPropertyConcept reach all instances.
	 */
	public static synchronized com.progamma.doc.DOMDObj GetDOMD_Programmaintervento() {
		if (MDOProgrammaintervento!=null) { return MDOProgrammaintervento; };
		MDOProgrammaintervento=new com.progamma.doc.DOMDObj();
		MDOProgrammaintervento.ObjTag="Programmaintervento";
		MDOProgrammaintervento.ObjGUID="B5DA3D2A-0290-4C7C-9899-EF25EACD47BA";
		MDOProgrammaintervento.UIName="Programmaintervento";
		MDOProgrammaintervento.Services=0;
		MDOProgrammaintervento.BaseProps=0;
		// Sets the base counts for inherited parts: other properties continue after 7 and
		// collections after 5. That is why the recipients collection appears at other-property
		// index 8 and collection index 6.
		MDOProgrammaintervento.BaseOtherProps=7;
		MDOProgrammaintervento.BaseColls=5;
		// Links to the parent class's metadata. If fetching it throws, the failure is ignored and
		// BaseMD is simply not assigned.
		try { MDOProgrammaintervento.BaseMD=MyMDOInit.GetMetaData("MainModule"); } catch (Exception _e) {};
		MDOProgrammaintervento.DBCode="MAN_PRG_OPERAZIONI";
		MDOProgrammaintervento.DBSchema="QduezeronetDev..";
		MDOProgrammaintervento.SequenceCode="MAN_PRG_OPERAZIONI_$F";
		MDOProgrammaintervento.DBType=256;
		// Registers integrity queries whose ~~...~~ tokens use the property Name values, not the
		// ObjTag values; for example, ~~IDUTENTEULTMOD~~ refers to the property tagged
		// IDUTENULTMOD, so renaming a Name affects these strings. The first query checks the
		// primary key. The next group checks that each referenced row exists in its target table,
		// and the last group looks for rows in other tables that point at this programme.
		MDOProgrammaintervento.AddQuery("0631AFFF-13CC-4FFA-8247-C043261F66AC","ProgrammiIntervento_PK","select 1 from MAN_PRG_OPERAZIONI where ID_PROG_OPERAZIONE=~~IDPROGOPERAZIONE~~","~~!IDPROGOPERAZIONE~~=~~IDPROGOPERAZIONE~~",1);
		MDOProgrammaintervento.AddQuery("7E78733D-7531-4320-8646-367F2A5897DD","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_ID_FATHER","select 1 from MAN_PRG_OPERAZIONI where ID_PROG_OPERAZIONE=~~IDFATHER~~","Programmaintervento§~~!IDFATHER~~=~~IDFATHER~~",3);
		MDOProgrammaintervento.AddQuery("A1A7C84D-83B9-4D74-BD93-62CD8189A473","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_MAN_UM","select 1 from MAN_UM where ID_UM=~~IDUM~~","MAN UM§~~!IDUM~~=~~IDUM~~",3);
		MDOProgrammaintervento.AddQuery("5B93F6E3-A98B-4B6C-A76E-CD87FD0141B0","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_INS","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEINS~~","Utente§~~!IDUTENTEINS~~=~~IDUTENTEINS~~",3);
		MDOProgrammaintervento.AddQuery("83062B6A-DA50-45AF-A5E9-7462F33A02ED","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_ULT_MOD","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTEULTMOD~~","Utente§~~!IDUTENTEULTMOD~~=~~IDUTENTEULTMOD~~",3);
		MDOProgrammaintervento.AddQuery("9DCE458C-17B6-4F34-A5A9-E95660C951DC","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI01","select 1 from CES_ANAGRAFICA where ID_CESPITE=~~ID~~","Cespite§~~!ID~~=~~ID~~",3);
		MDOProgrammaintervento.AddQuery("00DECEB4-7820-4B21-AAE1-CA4A307CC883","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI02","select 1 from MAN_TIPI_OPERAZIONI where ID_TIPO_OPERAZIONE=~~IDTIPOOPERAZIONE~~","MAN TIPI OPERAZIONI§~~!IDTIPOOPERAZIONE~~=~~IDTIPOOPERAZIONE~~",3);
		MDOProgrammaintervento.AddQuery("B85F6E3B-AE03-4A6D-A59E-6B3F79531393","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI03","select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTERESPONSABILE~~","Utente§~~!IDUTENTERESPONSABILE~~=~~IDUTENTERESPONSABILE~~",3);
		MDOProgrammaintervento.AddQuery("DE3A6041-AD64-44C2-9161-91AF54EFD0BD","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI05","select 1 from GCF_ANAGRAFICA where ID_CONTO=~~IDCONTOFORNITORE~~","GCF ANAGRAFICA§~~!IDCONTOFORNITORE~~=~~IDCONTOFORNITORE~~",3);
		MDOProgrammaintervento.AddQuery("4A158A87-CCD6-4EA3-934B-399C4C98584A","MANPRGMATERIALICHKLIST_FK_MAN_PRG_MATERIALI_CHKLIST_MAN_PRG_OPERAZIONI","select 1 from MAN_PRG_MATERIALI_CHKLIST where ID_PROG_OPERAZIONE=~~IDPROGOPERAZIONE~~","MAN PRG MATERIALI CHKLIST§~~!IDPROGOPERAZIONE~~=~~IDPROGOPERAZIONE~~",4);
		MDOProgrammaintervento.AddQuery("7E78733D-7531-4320-8646-367F2A5897DD","ProgrammiIntervento_FK_MAN_PRG_OPERAZIONI_ID_FATHER","select 1 from MAN_PRG_OPERAZIONI where ID_FATHER=~~IDPROGOPERAZIONE~~","Programmaintervento§~~!IDPROGOPERAZIONE~~=~~IDPROGOPERAZIONE~~",4);
		MDOProgrammaintervento.AddQuery("61636D75-8FD4-4D9A-ADA6-55EFA17505F8","Interventi_FK_MAN_TESTATA_OPERAZIONI03","select 1 from MAN_TESTATA_OPERAZIONI where ID_PROG_OPERAZIONE=~~IDPROGOPERAZIONE~~","Intervento§~~!IDPROGOPERAZIONE~~=~~IDPROGOPERAZIONE~~",4);
		// This count of 62 matches MAX_VARS and the highest index constant, and exactly one other
		// property is declared after it.
		MDOProgrammaintervento.SetNumProp(62);
		MDOProgrammaintervento.SetNumOtherProp(1);
		com.progamma.doc.DOMDProp MDP;
		com.progamma.doc.DOMDLinkedDoc DOC;
		// Each block creates a DOMDProp, stores it at its index constant and then fills it in.
		// Index must repeat that constant, Name is the text used in query tokens, and DBCode names
		// the column in MAN_PRG_OPERAZIONI.
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDPROGOPERAZ,MDP);
		MDP.Index=1;
		MDP.ObjTag="IDPROGOPERAZ";
		MDP.Name="IDPROGOPERAZIONE";
		MDP.UIName="ID PROG OPERAZIONE";
		MDP.GUID="1748AB90-992A-45BA-B40C-311B65E68C3B";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_PROG_OPERAZIONE";
		// This is the only property flagged as key. It is non-nullable and is not given a value by
		// InitDefaults; OnInit fills it from a sequence.
		MDP.PK=true;
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ID,MDP);
		MDP.Index=2;
		MDP.ObjTag="ID";
		MDP.Name="ID";
		MDP.UIName="ID";
		MDP.GUID="D5DD3031-11BE-40C1-BC2C-B0C38149F6D0";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// ID is a foreign key to AltreAnagrafiche. SetLinkedProp pairs that document's
		// ALTREANAGRAF_ID with this document's ID, and the column is ID_CESPITE, which is why the
		// queries below read A.ID_CESPITE as ID.
		DOC=new com.progamma.doc.DOMDLinkedDoc(("AltreAnagrafiche"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI01");
		DOC.SetLinkedProp(0,AltreAnagrafiche.ALTREANAGRAF_ID,PROGRAMMAINT_ID);
		MDP.DBCode="ID_CESPITE";
		MDP.FK=true;
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDTIPOOPERAZ,MDP);
		MDP.Index=3;
		MDP.ObjTag="IDTIPOOPERAZ";
		MDP.Name="IDTIPOOPERAZIONE";
		MDP.UIName="ID TIPO OPERAZIONE";
		MDP.GUID="9E8ADE1E-8EF2-4090-A5E9-2BE94395162C";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// Links IDTIPOOPERAZ to MANTIPIOPERAZIONI by that document's MANTIPIOPERA_IDTIPOOPERAZ.
		// Like ID, it is non-nullable and gets no default here, so the caller has to supply it.
		DOC=new com.progamma.doc.DOMDLinkedDoc(("MANTIPIOPERAZIONI"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI02");
		DOC.SetLinkedProp(0,MANTIPIOPERAZIONI.MANTIPIOPERA_IDTIPOOPERAZ,PROGRAMMAINT_IDTIPOOPERAZ);
		MDP.DBCode="ID_TIPO_OPERAZIONE";
		MDP.FK=true;
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_SEQUENZA,MDP);
		MDP.Index=4;
		MDP.ObjTag="SEQUENZA";
		MDP.Name="SEQUENZA";
		MDP.UIName="SEQUENZA";
		MDP.GUID="F044A373-220B-4C6E-B406-69251AE120DF";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="SEQUENZA";
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDUTENTRESPO,MDP);
		MDP.Index=5;
		MDP.ObjTag="IDUTENTRESPO";
		MDP.Name="IDUTENTERESPONSABILE";
		MDP.UIName="ID UTENTE RESPONSABILE";
		MDP.GUID="3C9C0140-BFF8-43D8-8E83-C82EBB27EAD2";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// Links the responsible user to the Utente document. The column is ID_RESPONSABILE, not a
		// name derived from the property.
		DOC=new com.progamma.doc.DOMDLinkedDoc(("Utente"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI03");
		DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,PROGRAMMAINT_IDUTENTRESPO);
		MDP.DBCode="ID_RESPONSABILE";
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DATASCADENZA,MDP);
		MDP.Index=6;
		MDP.ObjTag="DATASCADENZA";
		MDP.Name="DATASCADENZA";
		MDP.UIName="DATA SCADENZA";
		MDP.GUID="76E3ACF2-7C6E-4A6D-9981-ECCB1EE497E8";
		MDP.Visible=true;
		MDP.DataType=6;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="DATA_SCADENZA";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DATAULTIMA,MDP);
		MDP.Index=7;
		MDP.ObjTag="DATAULTIMA";
		MDP.Name="DATAULTIMA";
		MDP.UIName="DATA ULTIMA";
		MDP.GUID="F023EDD6-97BD-46EE-947A-E7EE5B1F5F9D";
		MDP.Visible=true;
		MDP.DataType=8;
		MDP.MaxLength=14;
		MDP.vScale=0;
		MDP.DBCode="DATA_ULTIMA";
		MDP=new com.progamma.doc.DOMDProp();
		// Frequency type and count are non-nullable and have no default. computeNextExecutionDate
		// reads both, with type values 1 to 4 choosing the date unit.
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDTIPOFREQUE,MDP);
		MDP.Index=8;
		MDP.ObjTag="IDTIPOFREQUE";
		MDP.Name="IDTIPOFREQUENZA";
		MDP.UIName="ID TIPO FREQUENZA";
		MDP.GUID="B65EFE0D-6AE3-48F4-B8A3-C2557CCCDF24";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TIPO_FREQUENZA";
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_FREQUENZA,MDP);
		MDP.Index=9;
		MDP.ObjTag="FREQUENZA";
		MDP.Name="FREQUENZA";
		MDP.UIName="FREQUENZA";
		MDP.GUID="15BDFADB-D7D9-4EC1-AD5D-2C7F91368A19";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="FREQUENZA";
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFISCADEN,MDP);
		MDP.Index=10;
		MDP.ObjTag="NOTIFISCADEN";
		MDP.Name="NOTIFICASCADENZA";
		MDP.UIName="NOTIFICA SCADENZA";
		MDP.GUID="2F7437C5-F87E-40FB-8828-3CB874715E17";
		MDP.Visible=true;
		// Yes/No flags are stored as a single character. The Domain pairs labels with the values Y
		// and N, and the defaults below write exactly those letters.
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFICA_SCADENZA";
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_COSTOFISSO,MDP);
		MDP.Index=11;
		MDP.ObjTag="COSTOFISSO";
		MDP.Name="COSTOFISSO";
		MDP.UIName="COSTO FISSO";
		MDP.GUID="79FDEB95-22AC-49B2-A0BB-40D6F5B0C4D9";
		MDP.Visible=true;
		MDP.DataType=3;
		MDP.MaxLength=19;
		MDP.vScale=4;
		MDP.DBCode="COSTO_FISSO";
		MDP.Nullable=false;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DESCRIZIONE,MDP);
		MDP.Index=12;
		MDP.ObjTag="DESCRIZIONE";
		MDP.Name="Descrizione";
		MDP.UIName="Descrizione";
		MDP.GUID="7970E344-7919-40DB-BB25-5CD8491191D5";
		MDP.Visible=true;
		MDP.DataType=9;
		MDP.MaxLength=1073741823;
		MDP.vScale=0;
		// DESCRIZIONE is stored in column NOTE, so getUserProgrammaIntervento selects A.NOTE as
		// DESCRIZIONE.
		MDP.DBCode="NOTE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDCONTOFORNI,MDP);
		MDP.Index=13;
		MDP.ObjTag="IDCONTOFORNI";
		MDP.Name="IDCONTOFORNITORE";
		MDP.UIName="ID CONTO FORNITORE";
		MDP.GUID="02023872-3BAA-4079-91D7-A5982B12294C";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		DOC=new com.progamma.doc.DOMDLinkedDoc(("Clifor"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI05");
		DOC.SetLinkedProp(0,Clifor.CLIFOR_IDCONTO,PROGRAMMAINT_IDCONTOFORNI);
		MDP.DBCode="ID_CONTO_FORNITORE";
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDESECUTORE,MDP);
		MDP.Index=14;
		MDP.ObjTag="IDESECUTORE";
		MDP.Name="IDESECUTORE";
		MDP.UIName="ID ESECUTORE";
		MDP.GUID="834666C8-F4AA-4302-B38A-8C4919C66E0E";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_ESECUTORE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_GIORINTEPREV,MDP);
		MDP.Index=15;
		MDP.ObjTag="GIORINTEPREV";
		MDP.Name="GIORNIINTERVENTOPREVISTI";
		MDP.UIName="GIORNI INTERVENTO PREVISTI";
		MDP.GUID="A7C6E99F-04CE-4164-A638-2A230B087919";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="GIORNI_INTERVENTO_PREVISTI";
		MDP.Nullable=false;
		// HasDefault marks properties whose starting value comes from InitDefaults. Each of the 31
		// properties flagged this way has a matching setter call there.
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_RIPETIZIONE,MDP);
		MDP.Index=16;
		MDP.ObjTag="RIPETIZIONE";
		MDP.Name="RIPETIZIONE";
		MDP.UIName="RIPETIZIONE";
		MDP.GUID="FE2F10DE-1B15-4DFB-824E-C639F783320C";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="RIPETIZIONE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_RIPETICONTIN,MDP);
		MDP.Index=17;
		MDP.ObjTag="RIPETICONTIN";
		MDP.Name="RIPETIZIONECONTINUA";
		MDP.UIName="RIPETIZIONE CONTINUA";
		MDP.GUID="97ED13BE-59DB-47B6-B149-E356D42B08FE";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="RIPETIZIONE_CONTINUA";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_RIPETIFINOA,MDP);
		MDP.Index=18;
		MDP.ObjTag="RIPETIFINOA";
		MDP.Name="RIPETIFINOA";
		MDP.UIName="RIPETI FINO A";
		MDP.GUID="6324D64D-F324-486B-A1B0-2D1CD8B0E1F4";
		MDP.Visible=true;
		MDP.DataType=8;
		MDP.MaxLength=14;
		MDP.vScale=0;
		MDP.DBCode="RIPETI_FINO_A";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_SOSPESO,MDP);
		MDP.Index=19;
		MDP.ObjTag="SOSPESO";
		MDP.Name="SOSPESO";
		MDP.UIName="SOSPESO";
		MDP.GUID="80ACADD6-42D5-4688-91D5-A30FCB80E1FD";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="SOSPESO";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ORELAVORPREV,MDP);
		MDP.Index=20;
		MDP.ObjTag="ORELAVORPREV";
		MDP.Name="ORELAVOROPREVISTE";
		MDP.UIName="ORE LAVORO PREVISTE";
		MDP.GUID="0A0432CE-A3B8-4482-8343-42178D6BB15F";
		MDP.Visible=true;
		MDP.DataType=3;
		MDP.MaxLength=8;
		MDP.vScale=2;
		MDP.DBCode="ORE_LAVORO_PREVISTE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DESCTITOOPER,MDP);
		MDP.Index=21;
		MDP.ObjTag="DESCTITOOPER";
		MDP.Name="DESCRTITOLOOPERAZIONE";
		MDP.UIName="DESCR TITOLO OPERAZIONE";
		MDP.GUID="771B1BF1-1A54-4EBA-A4B8-5E91B186F651";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=100;
		MDP.vScale=0;
		MDP.DBCode="DESCR_TITOLO_OPERAZIONE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDTEMPLATE,MDP);
		MDP.Index=22;
		MDP.ObjTag="IDTEMPLATE";
		MDP.Name="IDTEMPLATE";
		MDP.UIName="ID TEMPLATE";
		MDP.GUID="71352F1A-AA81-4B07-933C-6A9EFD8A757A";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TEMPLATE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_TEMPLATE,MDP);
		MDP.Index=23;
		MDP.ObjTag="TEMPLATE";
		MDP.Name="TEMPLATE";
		MDP.UIName="TEMPLATE";
		MDP.GUID="279EB178-6B4B-4B1F-AAB9-E3F13277D749";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=25;
		MDP.vScale=0;
		MDP.DBCode="TEMPLATE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDPARETEMREM,MDP);
		MDP.Index=24;
		MDP.ObjTag="IDPARETEMREM";
		MDP.Name="IDPARENTTEMPLATEREMOTE";
		MDP.UIName="ID PARENT TEMPLATE REMOTE";
		MDP.GUID="C1DDC0C3-828E-4D0B-A57D-3E9E4B16D4CD";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_PARENT_TEMPLATE_REMOTE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ATTIVO,MDP);
		MDP.Index=25;
		MDP.ObjTag="ATTIVO";
		MDP.Name="ATTIVO";
		MDP.UIName="ATTIVO";
		MDP.GUID="4F6F63FF-39EE-4B9E-A4F3-882561A2345D";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="ATTIVO";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDPARENTEMPL,MDP);
		MDP.Index=26;
		MDP.ObjTag="IDPARENTEMPL";
		MDP.Name="IDPARENTTEMPLATE";
		MDP.UIName="ID PARENT TEMPLATE";
		MDP.GUID="7A809926-C57E-4964-BCFD-EEEF136A6CA3";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_PARENT_TEMPLATE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYRESPON,MDP);
		MDP.Index=27;
		MDP.ObjTag="NOTIFYRESPON";
		MDP.Name="NOTIFYRESPONSIBLE";
		MDP.UIName="NOTIFY RESPONSIBLE";
		MDP.GUID="7CBC8C9E-B053-4C1B-9425-B2A0B56A195F";
		MDP.Visible=true;
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_RESPONSIBLE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYEXECUT,MDP);
		MDP.Index=28;
		MDP.ObjTag="NOTIFYEXECUT";
		MDP.Name="NOTIFYEXECUTOR";
		MDP.UIName="NOTIFY EXECUTOR";
		MDP.GUID="66FAABA1-5CFA-4148-8641-1A7244EDFA77";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_EXECUTOR";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYOTHERS,MDP);
		MDP.Index=29;
		MDP.ObjTag="NOTIFYOTHERS";
		MDP.Name="NOTIFYOTHERS";
		MDP.UIName="NOTIFY OTHERS";
		MDP.GUID="4762C5F7-E9CD-4414-B15F-58FC015F1AB3";
		MDP.Visible=true;
		MDP.DataType=5;
		MDP.MaxLength=200;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_OTHERS";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYINADVA,MDP);
		MDP.Index=30;
		MDP.ObjTag="NOTIFYINADVA";
		MDP.Name="NOTIFYINADVANCE";
		MDP.UIName="NOTIFY INADVANCE";
		MDP.GUID="4D809DD4-A4C1-46F3-8C6A-4776B4026FFE";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_INADVANCE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIADVADAYS,MDP);
		MDP.Index=31;
		MDP.ObjTag="NOTIADVADAYS";
		MDP.Name="NOTIFYADVANCEDAYS";
		MDP.UIName="NOTIFY ADVANCE DAYS";
		MDP.GUID="F315EA1B-881A-4222-81E6-CE58B4AE9A18";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_ADVANCE_DAYS";
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYONEXEC,MDP);
		MDP.Index=32;
		MDP.ObjTag="NOTIFYONEXEC";
		MDP.Name="NOTIFYONEXECUTION";
		MDP.UIName="NOTIFY ONEXECUTION";
		MDP.GUID="7C99E2A8-1964-4AD8-9120-A4B7164259FD";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_ONEXECUTION";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYONCLOS,MDP);
		MDP.Index=33;
		MDP.ObjTag="NOTIFYONCLOS";
		MDP.Name="NOTIFYONCLOSE";
		MDP.UIName="NOTIFY ONCLOSE";
		MDP.GUID="F40A8402-498B-4E31-B1D5-606E97CB0AA7";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_ONCLOSE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDUTENTEINS,MDP);
		MDP.Index=34;
		MDP.ObjTag="IDUTENTEINS";
		MDP.Name="IDUTENTEINS";
		MDP.UIName="Id Utente INS";
		MDP.GUID="3DAC2D4B-85EE-464D-B7B9-DAB8A369B286";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		DOC=new com.progamma.doc.DOMDLinkedDoc(("Utente"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_INS");
		DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,PROGRAMMAINT_IDUTENTEINS);
		MDP.DBCode="ID_UTENTE_INS";
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DATAINS,MDP);
		MDP.Index=35;
		MDP.ObjTag="DATAINS";
		MDP.Name="DATAINS";
		MDP.UIName="DATA INS";
		MDP.GUID="5302AD96-53C1-4CFC-8DBB-26E0849303F6";
		MDP.Visible=true;
		MDP.DataType=8;
		MDP.MaxLength=14;
		MDP.vScale=0;
		MDP.DBCode="DATA_INS";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDUTENULTMOD,MDP);
		MDP.Index=36;
		MDP.ObjTag="IDUTENULTMOD";
		MDP.Name="IDUTENTEULTMOD";
		MDP.UIName="Id Utente ULT MOD";
		MDP.GUID="44326BF2-025E-4761-8EBC-250F59CB8D88";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		DOC=new com.progamma.doc.DOMDLinkedDoc(("Utente"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI_NGT_UTENTI_ID_UTENTE_ULT_MOD");
		DOC.SetLinkedProp(0,Utente.UTENTE_IDUTENTE,PROGRAMMAINT_IDUTENULTMOD);
		MDP.DBCode="ID_UTENTE_ULT_MOD";
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_DATAULTIMMOD,MDP);
		MDP.Index=37;
		MDP.ObjTag="DATAULTIMMOD";
		MDP.Name="DATAULTIMAMOD";
		MDP.UIName="DATA ULTIMA MOD";
		MDP.GUID="51D0CEF9-E51B-4ECA-B3A5-D6A79DBDE5E1";
		MDP.Visible=true;
		MDP.DataType=8;
		MDP.MaxLength=14;
		MDP.vScale=0;
		MDP.DBCode="DATA_ULTIMA_MOD";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_STATOCKL,MDP);
		MDP.Index=38;
		MDP.ObjTag="STATOCKL";
		MDP.Name="STATOCKL";
		MDP.UIName="STATO CKL";
		MDP.GUID="7A804D8A-4483-4F8B-A1F0-F8866ED7CE1F";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="STATO_CKL";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_TAGAPPSYNC,MDP);
		MDP.Index=39;
		MDP.ObjTag="TAGAPPSYNC";
		MDP.Name="TAGAPPSYNC";
		MDP.UIName="TAGAPPSYNC";
		MDP.GUID="5CC0D711-20B1-433D-9A52-A87DE00D7348";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="TAGAPPSYNC";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ISFATHER,MDP);
		MDP.Index=40;
		MDP.ObjTag="ISFATHER";
		MDP.Name="ISFATHER";
		MDP.UIName="IS FATHER";
		MDP.GUID="3FBD811F-8744-4E25-88D0-D14FFA796CD8";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="IS_FATHER";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDFATHER,MDP);
		MDP.Index=41;
		MDP.ObjTag="IDFATHER";
		MDP.Name="IDFATHER";
		MDP.UIName="ID FATHER";
		MDP.GUID="9AAAE24E-BF38-403F-876B-F37106D22266";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// IDFATHER links back to this class's own key, IDPROGOPERAZ, so one programme row can
		// reference another. The registered queries check that the parent exists and look up
		// children by ID_FATHER.
		DOC=new com.progamma.doc.DOMDLinkedDoc(("Programmaintervento"),1);
		MDP.LinkedDoc=DOC;
		DOC.SetName("FK_MAN_PRG_OPERAZIONI_ID_FATHER");
		DOC.SetLinkedProp(0,PROGRAMMAINT_IDPROGOPERAZ,PROGRAMMAINT_IDFATHER);
		MDP.DBCode="ID_FATHER";
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFYDELAYS,MDP);
		MDP.Index=42;
		MDP.ObjTag="NOTIFYDELAYS";
		MDP.Name="NOTIFYDELAYS";
		MDP.UIName="NOTIFY DELAYS";
		MDP.GUID="A071F253-5787-4082-89CD-6DA5F5FC4AC3";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_DELAYS";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIDELADAYS,MDP);
		MDP.Index=43;
		MDP.ObjTag="NOTIDELADAYS";
		MDP.Name="NOTIFYDELAYSDAYS";
		MDP.UIName="NOTIFY DELAYS DAYS";
		MDP.GUID="B5883E7C-6040-40C7-BA07-A200622A3572";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_DELAYS_DAYS";
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIFINSUSER,MDP);
		MDP.Index=44;
		MDP.ObjTag="NOTIFINSUSER";
		MDP.Name="NOTIFYINSUSER";
		MDP.UIName="NOTIFY INS USER";
		MDP.GUID="1FE52D81-825F-4738-B061-E4235F269C00";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_INS_USER";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ORAINIZIO,MDP);
		MDP.Index=45;
		MDP.ObjTag="ORAINIZIO";
		MDP.Name="ORAINIZIO";
		MDP.UIName="ORA INIZIO";
		MDP.GUID="B5D70255-7FE1-4278-83A6-BBBB2272735C";
		MDP.Visible=true;
		MDP.DataType=2;
		MDP.MaxLength=15;
		MDP.vScale=0;
		MDP.DBCode="ORA_INIZIO";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ORAFINE,MDP);
		MDP.Index=46;
		MDP.ObjTag="ORAFINE";
		MDP.Name="ORAFINE";
		MDP.UIName="ORA FINE";
		MDP.GUID="B5608BF6-8DC9-4573-8A10-15F57312F977";
		MDP.Visible=true;
		MDP.DataType=2;
		MDP.MaxLength=15;
		MDP.vScale=0;
		MDP.DBCode="ORA_FINE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ISFUNCTION,MDP);
		MDP.Index=47;
		MDP.ObjTag="ISFUNCTION";
		MDP.Name="ISFUNCTION";
		MDP.UIName="IS FUNCTION";
		MDP.GUID="33CBE8F3-159E-4B18-ACEE-F2D9199A1D74";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="IS_FUNCTION";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ISADVANCE,MDP);
		MDP.Index=48;
		MDP.ObjTag="ISADVANCE";
		MDP.Name="ISADVANCE";
		MDP.UIName="IS ADVANCE";
		MDP.GUID="FCB2AA72-278E-42CA-A598-7794197E3290";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="IS_ADVANCE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDUM,MDP);
		MDP.Index=49;
		MDP.ObjTag="IDUM";
		MDP.Name="IDUM";
		MDP.UIName="ID UM";
		MDP.GUID="48E6A234-F90D-4169-953F-548328BCA29E";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_UM";
		// Flagged as a foreign key without a linked document here; the reference check for it is
		// the MAN_UM query registered above.
		MDP.FK=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_VALORE,MDP);
		MDP.Index=50;
		MDP.ObjTag="VALORE";
		MDP.Name="VALORE";
		MDP.UIName="VALORE";
		MDP.GUID="6A29E3C1-6B73-4548-93E6-B46187AA0984";
		MDP.Visible=true;
		MDP.DataType=3;
		MDP.MaxLength=19;
		MDP.vScale=4;
		MDP.DBCode="VALORE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_LASTVALUE,MDP);
		MDP.Index=51;
		MDP.ObjTag="LASTVALUE";
		MDP.Name="LASTVALUE";
		MDP.UIName="LAST VALUE";
		MDP.GUID="F89EC1CA-29DF-4FC5-A6AD-B8D2A485A213";
		MDP.Visible=true;
		MDP.DataType=3;
		MDP.MaxLength=19;
		MDP.vScale=4;
		MDP.DBCode="LAST_VALUE";
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_CALCULMETHOD,MDP);
		MDP.Index=52;
		MDP.ObjTag="CALCULMETHOD";
		MDP.Name="CALCULATIONMETHOD";
		MDP.UIName="CALCULATION METHOD";
		MDP.GUID="74F51DEE-36FC-42F7-868B-E71C1A0526F8";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="CALCULATION_METHOD";
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_IDTIPOADVFRE,MDP);
		MDP.Index=53;
		MDP.ObjTag="IDTIPOADVFRE";
		MDP.Name="IDTIPOADVFREQUENZA";
		MDP.UIName="ID TIPO ADV FREQUENZA";
		MDP.GUID="0F65DC74-079B-4AF7-B67A-8C42342DE8FC";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ID_TIPO_ADV_FREQUENZA";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ADVFREQUENZA,MDP);
		MDP.Index=54;
		MDP.ObjTag="ADVFREQUENZA";
		MDP.Name="ADVFREQUENZA";
		MDP.UIName="ADV FREQUENZA";
		MDP.GUID="8F1AE4F4-4547-4E0E-A1C7-5812F1619AE9";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="ADV_FREQUENZA";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_LASTDATE,MDP);
		MDP.Index=55;
		MDP.ObjTag="LASTDATE";
		MDP.Name="LASTDATE";
		MDP.UIName="LAST DATE";
		MDP.GUID="751DF2BA-4DBC-47C3-A959-04C947BB54D8";
		MDP.Visible=true;
		MDP.DataType=6;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="LAST_DATE";
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_MODEUM,MDP);
		MDP.Index=56;
		MDP.ObjTag="MODEUM";
		MDP.Name="MODEUM";
		MDP.UIName="MODEUM";
		MDP.GUID="26DCE75A-8707-420D-83B4-70C0BDB5BC1D";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		// MODEUM maps to column MODE, which getUserProgrammaIntervento selects as MODEUM.
		MDP.DBCode="MODE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTIDELACONT,MDP);
		MDP.Index=57;
		MDP.ObjTag="NOTIDELACONT";
		MDP.Name="NOTIFYDELAYSCONTINUE";
		MDP.UIName="NOTIFY DELAYS CONTINUE";
		MDP.GUID="00C354BF-4B27-44F3-A626-042EC4B716D6";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=12;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_DELAYS_CONTINUE";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_NOTDELCONDAY,MDP);
		MDP.Index=58;
		MDP.ObjTag="NOTDELCONDAY";
		MDP.Name="NOTIFYDELAYSCONTINUEDAYS";
		MDP.UIName="NOTIFY DELAYS CONTINUE DAYS";
		MDP.GUID="B11FC82B-4FCB-4C27-BBBB-E5DB5B8973CF";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="NOTIFY_DELAYS_CONTINUE_DAYS";
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_SHOACTMATCHK,MDP);
		MDP.Index=59;
		MDP.ObjTag="SHOACTMATCHK";
		MDP.Name="SHOWACTIVEMATCHKLIST";
		MDP.UIName="SHOW ACTIVE MAT CHKLIST";
		MDP.GUID="865365B2-C3C0-4B2E-86D7-AE8274A969A3";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=5;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="SHOW_ACTIVE_MAT_CHKLIST";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_ACCALLMATCHK,MDP);
		MDP.Index=60;
		MDP.ObjTag="ACCALLMATCHK";
		MDP.Name="ACCEPTALLMATCHKLIST";
		MDP.UIName="ACCEPT ALL MAT CHKLIST";
		MDP.GUID="6E66E46B-8EEF-4A8E-963A-DA0259DF6B49";
		MDP.Visible=true;
		MDP.Domain="\"Yes\",\"Y\",\"No\",\"N\"";
		MDP.DataType=5;
		MDP.MaxLength=1;
		MDP.vScale=0;
		MDP.DBCode="ACCEPT_ALL_MAT_CHKLIST";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_STATOMATCKL,MDP);
		MDP.Index=61;
		MDP.ObjTag="STATOMATCKL";
		MDP.Name="STATOMATCKL";
		MDP.UIName="STATO MAT CKL";
		MDP.GUID="2EE351B5-88EC-4479-8FB2-99C123835A6A";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="STATO_MAT_CKL";
		MDP.Nullable=false;
		MDP.HasDefault=true;
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetProp(PROGRAMMAINT_THRESHOLD,MDP);
		MDP.Index=62;
		MDP.ObjTag="THRESHOLD";
		MDP.Name="THRESHOLD";
		MDP.UIName="THRESHOLD";
		MDP.GUID="14CED59B-5B0E-4346-827F-612FC93D9730";
		MDP.Visible=true;
		MDP.DataType=1;
		MDP.MaxLength=10;
		MDP.vScale=0;
		MDP.DBCode="THRESHOLD";
		// Registers the recipients collection as an other property rather than a column, so it has
		// no DBCode and is stored at slot PROGRAMMAINT_NTFRECIPIENT.
		MDP=new com.progamma.doc.DOMDProp();
		MDOProgrammaintervento.SetOtherProp(PROGRAMMAINT_NTFRECIPIENT,MDP);
		MDP.Index=8;
		MDP.ObjTag="NTFRECIPIENT";
		MDP.Name="NTFRECIPIENTS";
		MDP.UIName="NTF RECIPIENTS";
		MDP.GUID="F06A45B1-440A-40AB-9BD5-14FD77AF4F98";
		MDP.Visible=true;
		MDP.DataType=13;
		MDP.MaxLength=9;
		MDP.vScale=0;
		// Declares a single collection. Its metadata Index of 6 is the value GetCollByIndex
		// answers for NTFRECIPIENT, and ChildrenName matches the Ntfrecipient class whose index
		// constants GetValueSource assigns.
		MDOProgrammaintervento.SetNumColl(1);
		com.progamma.doc.DOMDColl MDC=new com.progamma.doc.DOMDColl();
		MDOProgrammaintervento.SetColl(1,MDC);
		MDC.Index=6;
		MDC.Name="NTFRECIPIENTS";
		MDC.ChildrenName="Ntfrecipient";
		MDC.Visible=true;
		return MDOProgrammaintervento;
	}

	public com.progamma.doc.DOMDObj GetMD() {
		com.progamma.doc.DOMDObj md=GetDOMD_Programmaintervento();
		// On every call, passes the shared metadata through IOTConnector.InitMetadata together
		// with this document's entry point before returning it.
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);
		return md;
	}

	public com.progamma.doc.DOMDObj GetMD(String ClassName) {
		try {
			// Returns metadata for another class by name. A failure is printed to standard error
			// and yields null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[Programmaintervento.GetMD] Exception while computing MetaData: "+e);
		}
		return null;
	}

	public com.progamma.doc.IDDocument CreateDocument(String ClassName) {
		// try to obtain a document from the component of the model with the given classname
		try {
			com.progamma.doc.IDDocument d=MyMDOInit.CreateDocument(ClassName);
			// Falls back to the entry point's factory only when this component cannot create the
			// class.
			if (d==null && MainFrm!=null) {
				d=MainFrm.CreateDocument(ClassName);
			}
			// If neither source produced a document, this call throws on the null reference and
			// the catch returns null. Otherwise the new document shares this document's entry
			// point and IMDB.
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[Programmaintervento.CreateDocument] Exception while creating document: "+e);
		}
		return null;
	}

	/**
	 * Writes this class's starting values first and then lets the superclass apply its defaults.
	 * Init runs all of this before MDOInit.Init.
	 */
	public void InitDefaults()   {
		setGIORINTEPREV(new IDVariant((long)0));
		setRIPETIZIONE(new IDVariant("Y"));
		setRIPETICONTIN(new IDVariant("Y"));
		setSOSPESO(new IDVariant("N"));
		setORELAVORPREV(new IDVariant((long)0));
		setDESCTITOOPER(new IDVariant("Titolo Operazione"));
		setATTIVO(new IDVariant("Y"));
		setNOTIFYRESPON(new IDVariant("N"));
		setNOTIFYEXECUT(new IDVariant("N"));
		setNOTIFYINADVA(new IDVariant("N"));
		setNOTIADVADAYS(new IDVariant((long)0));
		setNOTIFYONEXEC(new IDVariant("N"));
		setNOTIFYONCLOS(new IDVariant("N"));
		setSTATOCKL(new IDVariant((long)1));
		setTAGAPPSYNC(new IDVariant("Y"));
		setISFATHER(new IDVariant("N"));
		setNOTIFYDELAYS(new IDVariant("N"));
		setNOTIDELADAYS(new IDVariant((long)0));
		setNOTIFINSUSER(new IDVariant("N"));
		// Start and end times are held as fractional numbers. OnGetNamedPropertyValue converts
		// them, and their difference, to minutes through Tools.FloatTimeToMinutes.
		setORAINIZIO(new IDVariant(0.375));
		setORAFINE(new IDVariant(0.395833333333333));
		setISFUNCTION(new IDVariant("N"));
		setISADVANCE(new IDVariant("N"));
		setLASTVALUE(new IDVariant((long)0));
		setCALCULMETHOD(new IDVariant((long)0));
		setMODEUM(new IDVariant((long)1));
		setNOTIDELACONT(new IDVariant("N"));
		setNOTDELCONDAY(new IDVariant((long)0));
		setSHOACTMATCHK(new IDVariant("Y"));
		setACCALLMATCHK(new IDVariant("Y"));
		setSTATOMATCKL(new IDVariant((long)0));
		super.InitDefaults();
	}

	public void Init() throws Exception {
		// Defaults must be in place before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx,IDVariant NewValue) {
		// Lets generic code write a property by number. Each branch calls the named setter, so the
		// write takes the same ChangePropDirect path, and any index outside 1 to 62 is passed to
		// the superclass.
		if (Idx == PROGRAMMAINT_IDPROGOPERAZ) {
			setIDPROGOPERAZ(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ID) {
			setID(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDTIPOOPERAZ) {
			setIDTIPOOPERAZ(NewValue);
		}
		else if (Idx == PROGRAMMAINT_SEQUENZA) {
			setSEQUENZA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDUTENTRESPO) {
			setIDUTENTRESPO(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DATASCADENZA) {
			setDATASCADENZA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DATAULTIMA) {
			setDATAULTIMA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDTIPOFREQUE) {
			setIDTIPOFREQUE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_FREQUENZA) {
			setFREQUENZA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFISCADEN) {
			setNOTIFISCADEN(NewValue);
		}
		else if (Idx == PROGRAMMAINT_COSTOFISSO) {
			setCOSTOFISSO(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DESCRIZIONE) {
			setDESCRIZIONE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDCONTOFORNI) {
			setIDCONTOFORNI(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDESECUTORE) {
			setIDESECUTORE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_GIORINTEPREV) {
			setGIORINTEPREV(NewValue);
		}
		else if (Idx == PROGRAMMAINT_RIPETIZIONE) {
			setRIPETIZIONE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_RIPETICONTIN) {
			setRIPETICONTIN(NewValue);
		}
		else if (Idx == PROGRAMMAINT_RIPETIFINOA) {
			setRIPETIFINOA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_SOSPESO) {
			setSOSPESO(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ORELAVORPREV) {
			setORELAVORPREV(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DESCTITOOPER) {
			setDESCTITOOPER(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDTEMPLATE) {
			setIDTEMPLATE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_TEMPLATE) {
			setTEMPLATE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDPARETEMREM) {
			setIDPARETEMREM(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ATTIVO) {
			setATTIVO(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDPARENTEMPL) {
			setIDPARENTEMPL(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYRESPON) {
			setNOTIFYRESPON(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYEXECUT) {
			setNOTIFYEXECUT(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYOTHERS) {
			setNOTIFYOTHERS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYINADVA) {
			setNOTIFYINADVA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIADVADAYS) {
			setNOTIADVADAYS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYONEXEC) {
			setNOTIFYONEXEC(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYONCLOS) {
			setNOTIFYONCLOS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDUTENTEINS) {
			setIDUTENTEINS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DATAINS) {
			setDATAINS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDUTENULTMOD) {
			setIDUTENULTMOD(NewValue);
		}
		else if (Idx == PROGRAMMAINT_DATAULTIMMOD) {
			setDATAULTIMMOD(NewValue);
		}
		else if (Idx == PROGRAMMAINT_STATOCKL) {
			setSTATOCKL(NewValue);
		}
		else if (Idx == PROGRAMMAINT_TAGAPPSYNC) {
			setTAGAPPSYNC(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ISFATHER) {
			setISFATHER(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDFATHER) {
			setIDFATHER(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFYDELAYS) {
			setNOTIFYDELAYS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIDELADAYS) {
			setNOTIDELADAYS(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIFINSUSER) {
			setNOTIFINSUSER(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ORAINIZIO) {
			setORAINIZIO(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ORAFINE) {
			setORAFINE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ISFUNCTION) {
			setISFUNCTION(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ISADVANCE) {
			setISADVANCE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDUM) {
			setIDUM(NewValue);
		}
		else if (Idx == PROGRAMMAINT_VALORE) {
			setVALORE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_LASTVALUE) {
			setLASTVALUE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_CALCULMETHOD) {
			setCALCULMETHOD(NewValue);
		}
		else if (Idx == PROGRAMMAINT_IDTIPOADVFRE) {
			setIDTIPOADVFRE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ADVFREQUENZA) {
			setADVFREQUENZA(NewValue);
		}
		else if (Idx == PROGRAMMAINT_LASTDATE) {
			setLASTDATE(NewValue);
		}
		else if (Idx == PROGRAMMAINT_MODEUM) {
			setMODEUM(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTIDELACONT) {
			setNOTIDELACONT(NewValue);
		}
		else if (Idx == PROGRAMMAINT_NOTDELCONDAY) {
			setNOTDELCONDAY(NewValue);
		}
		else if (Idx == PROGRAMMAINT_SHOACTMATCHK) {
			setSHOACTMATCHK(NewValue);
		}
		else if (Idx == PROGRAMMAINT_ACCALLMATCHK) {
			setACCALLMATCHK(NewValue);
		}
		else if (Idx == PROGRAMMAINT_STATOMATCKL) {
			setSTATOMATCKL(NewValue);
		}
		else if (Idx == PROGRAMMAINT_THRESHOLD) {
			setTHRESHOLD(NewValue);
		}
		else super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx) {
			// Index 8 is BaseOtherProps 7 plus PROGRAMMAINT_NTFRECIPIENT 1, the Index on the
			// collection's metadata entry. Every other index is left to the superclass.
			case 8:
				return(NTFRECIPIENT);
		}
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx,Object NewValue) {
		switch (Idx) {
			case 8:
				// Replaces the collection object itself, and a value that is not an IDCollection
				// throws ClassCastException. After the switch the superclass is still called for
				// every index, including 8.
				NTFRECIPIENT=(com.progamma.doc.IDCollection)NewValue;
				break;
		}
		super.SetOtherPropByIndex(Idx,NewValue);
	}

	public com.progamma.doc.IDCollection GetCollByIndex(int Idx) {
		// 1+BASE_COLLS evaluates to 6, the Index given to NTFRECIPIENT in the collection metadata.
		if (Idx==1+BASE_COLLS) return NTFRECIPIENT;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Supplies no master query parts.
	 */
	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,java.util.LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt,java.util.LinkedList ColAssignment,com.progamma.doc.IDCollection Coll,com.progamma.doc.IDDocument DummyDoc) {
		// Uses six statement parts: 0 is the select list, 1 the from clause, 2 the where clause,
		// and 3 to 5 are left empty by this class. If part 0 is still null afterwards, this class
		// did not handle Coll.
		String[] SqlText=new String[6];
		if(Coll==NTFRECIPIENT)
		{
			StringBuffer SQL=new StringBuffer();
			SQL.append("select ");
			// The select aliases are paired by position with the ColAssignment entries added
			// below, so reordering, adding or removing a column means changing both lists in step.
			SQL.append("  A.ID_RECIPIENT as IDRECIPNTFRE,").append(" ");
			SQL.append("  A.KORD_APP as KORDAPPNTFRE,").append(" ");
			SQL.append("  A.MAIN_ID as MAINIDNTFREC,").append(" ");
			SQL.append("  A.DETAIL_ID as DETAIIDNTFRE,").append(" ");
			SQL.append("  A.RECIPIENT_TYPE as RECITYPENTFR,").append(" ");
			SQL.append("  A.RECPIENT_VALUE as RECPVALUNTFR,").append(" ");
			SQL.append("  A.EMAIL as EMAILNTFRECI,").append(" ");
			SQL.append("  A.NOTES as NOTESNTFRECI,").append(" ");
			SQL.append("  A.WORKFLOW as WORKFLNTFREC,").append(" ");
			SQL.append("  A.IS_FUNCTION as ISFUNCTNTFRE").append(" ");

			SqlText[0]=SQL.toString();
			SQL=new StringBuffer();
			SQL.append("from ");
			SQL.append("  NTF_RECIPIENTS A").append(" ");

			SqlText[1]=SQL.toString();
			SQL=new StringBuffer();
			// Recipients belong to this programme when KORD_APP equals the constant 22, DETAIL_ID
			// equals IDPROGOPERAZ and MAIN_ID equals ID. Both values are formatted as SQL literals
			// by IDL.CSql for the open connection.
			SQL.append("where (A.KORD_APP = 22)").append(" ");
			SQL.append("and   (A.DETAIL_ID = "+IDL.CSql(getIDPROGOPERAZ(),1,MainFrm.QualibusObject.DBO())+")").append(" ");
			SQL.append("and   (A.MAIN_ID = "+IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+")").append(" ");

			SqlText[2]=SQL.toString();
			SQL=new StringBuffer();
			SqlText[3]=SQL.toString();
			SQL=new StringBuffer();
			SqlText[4]=SQL.toString();
			SQL=new StringBuffer();
			SqlText[5]=SQL.toString();

			// Assigns the target property indexes of the Ntfrecipient rows, one for each selected
			// column and in the same order.
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_IDRECIPIENT));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_KORDAPP));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_MAINID));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_DETAILID));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_RECIPIENTYPE));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_RECPIENVALUE));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_EMAIL));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_NOTES));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_WORKFLOW));
			ColAssignment.add(new Integer(Ntfrecipient.NTFRECIPIENT_ISFUNCTION));
		}
		// Any collection other than NTFRECIPIENT is handed entirely to the superclass.
		if (SqlText[0]== null) {
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
		StringBuffer SQL=new StringBuffer();
		for (int i=0;i<6;i++) {
			if (SqlText[i]!= null) {
				SQL.append(SqlText[i]);
				// After part 2 is appended, the dummy document receives the statement built so far
				// and may return an extra condition. That condition is joined with " where " if
				// part 2 was empty, otherwise with " and ". Example: a returned "A.EMAIL is not
				// null" gives "... and (A.MAIN_ID = x)  and A.EMAIL is not null".
				if (i==2) {
					IDVariant AddWC=new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					if (AddWC.stringValue().length()>0) {
						if (SqlText[i].length()==0) {
							SQL.append(" where ");
						}
						else {
							SQL.append(" and ");
						};
						SQL.append(AddWC);
					}
				}
			}
		}
		// The finished text is handed back through SQLStmt rather than returned.
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason,IDVariant bError) {
		// Validation is left entirely to MDOInit.
		MDOInit.InternalValidate(this,Reason,bError);
	}

	public String GetDBExpr(int PropIdx) {
		// Returns an empty expression for every property index.
		return("");
	}

//###BEGIN USERSECTION FREE    
	private MyWebEntryPoint MainFrm;
	/**
	 * Set by SetMainFrm. Its DBSize decides whether a rebind happens, and it is passed on to
	 * created documents and to Tools helpers.
	 */
	private com.progamma.IMDBObj IMDB;
	/**
	 * Null by default. Once SetClassName sets it, the factory creates documents by this name
	 * through the application or a component instead of with new.
	 */
	private static String ClassName=null;
	/**
	 * The lazily built metadata shared by every instance; see GetDOMD_Programmaintervento.
	 */
	private static com.progamma.doc.DOMDObj MDOProgrammaintervento;

	public static Programmaintervento CreateProgrammaintervento() {
		// Creates a document with no entry point or IMDB through the three-argument factory.
		return(CreateProgrammaintervento((Object)null,(Object)null));
	}

	public static Programmaintervento CreateProgrammaintervento(Object mainfrm,Object imdb) {
		// Passes no fallback entry point to the full factory.
		return(CreateProgrammaintervento(mainfrm,imdb,null));
	}

	public static Programmaintervento CreateProgrammaintervento(Object mainfrm,Object imdb,Object mainfrmCF) {
		Programmaintervento newobj=null;
		// Without a registered class name, the factory constructs this class directly, attaching
		// only when mainfrm is not null.
		if (ClassName==null) {
			newobj=new Programmaintervento((MyWebEntryPoint)mainfrm,(com.progamma.IMDBObj)imdb);
		}
		else {
			// mainfrmCF is used only when mainfrm is null. If both are null, nothing is created
			// and null is returned.
			if (mainfrm==null) mainfrm=mainfrmCF;
			if (mainfrm!=null) {
				com.progamma.IWebEntryPoint app=((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself. With a dot, the text
				// before the last dot selects a component and the rest names the document, e.g.
				// "Lib.Doc" gives component "Lib" and document "Doc".
				if (ClassName.lastIndexOf('.')==-1) {
					newobj=(Programmaintervento)app.CreateDocument(ClassName);
				}
				else {
					String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
					com.progamma.is.WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
					if (cmp!=null) {
						newobj=(Programmaintervento)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					}
					else {
						// When the component is missing, a message and the class name are recorded
						// on the application's DTT object and null is returned.
						app.getDTTObj().AddMsg(1,"",191,"CreateProgrammaintervento","Can't find component "+CompNameSpace+" while handling "+"Programmaintervento"+" class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return(newobj);
	}

	/**
	 * Synchronized so that later factory calls read a completely written name. The name applies to
	 * every later call, not per instance.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName=cn;
	}

	/**
	 * Writes Concept on the shared metadata entry for PropIdx, locking on that entry, so every
	 * instance of the class sees the new value.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) {
		com.progamma.doc.DOMDObj MD=GetDOMD_Programmaintervento();
		com.progamma.doc.DOMDProp MPR=MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept=Concept.stringValue();
		}
	}

	// Handling of ISForm

	public com.progamma.is.WebForm Show(int OpenAs) {
		// Takes the form name from the metadata and lets OnShow replace it. An empty result opens
		// nothing and returns null; otherwise a WebForm is created for this document with OpenAs.
		com.progamma.doc.DOMDObj MD=GetMD();
		IDVariant ClassName=new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0) {
			return com.progamma.is.WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(),(com.progamma.IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
		}
		return(null);
	}

	public static boolean IsMyInstance(Object obj) {
		// True for this class and for any subclass instance.
		return(obj instanceof Programmaintervento);
	}
	
	public static String GetClassName(boolean FullName) {
		// With FullName true, or when the class is not in a package, this returns the fully
		// qualified name. Otherwise it strips the package and its dot:
		// "ValleRio.Programmaintervento" loses 8+1 characters and becomes "Programmaintervento".
		return(FullName?Programmaintervento.class.getName():com.progamma.is.Glb.ClassWithPackage(Programmaintervento.class)?Programmaintervento.class.getName().substring(Programmaintervento.class.getPackage().getName().length()+1):Programmaintervento.class.getName());
	}



	
	public void AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,com.progamma.IDCachedRowSet RecordSet,IDVariant Error) {
		// Adds nothing to the superclass behaviour.
		super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
	}

	
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName,com.progamma.doc.DOMDProp PropertyDefinition) {
		// Adds nothing to the superclass behaviour.
		super.OnGetNamedPropertyDefinition(PropertyName,PropertyDefinition);
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue) {
		// Answers named properties used by a calendar-style view: STARTDATE, STARTTIME, STATUS,
		// DURATION, DESCRIPTION, COLOR and ICON. The checks are independent ifs, so only the
		// matching branch writes PropertyValue, and any other name leaves it unchanged.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			if (PropertyName.equals((new IDVariant("STARTDATE")),true)) {
				// The start date is IDL.GetDate applied to the due date DATASCADENZA.
				PropertyValue.set((IDL.GetDate(getDATASCADENZA())));
			}
			if (PropertyName.equals((new IDVariant("STARTTIME")),true)) {
				IDVariant v_MINUTESFROMM=new IDVariant(0,1);
				// ORAINIZIO is converted to minutes and then built into a time by IDL.ToTime, with
				// the minutes as the middle argument and zeros for the others.
				v_MINUTESFROMM=Tools.FloatTimeToMinutes(getORAINIZIO(),MainFrm,IMDB);
				PropertyValue.set((IDL.ToTime(new IDVariant(0L),v_MINUTESFROMM,new IDVariant(0L))));
			}
			if (PropertyName.equals((new IDVariant("STATUS")),true)) {
				// Every programme reports the same status letter, "O".
				PropertyValue.set((new IDVariant("O")));
			}
			if (PropertyName.equals((new IDVariant("DURATION")),true)) {
				// When both times are present, the duration is ORAFINE minus ORAINIZIO converted
				// to minutes. If either is null, the duration is a fixed 30.
				if (!IDL.IsNull(getORAINIZIO()) && !IDL.IsNull(getORAFINE())) {
					PropertyValue.set((Tools.FloatTimeToMinutes(IDL.Sub(getORAFINE(),getORAINIZIO()),MainFrm,IMDB)));
				}
				else {
					PropertyValue.set((new IDVariant(30L)));
				}
			}
			if (PropertyName.equals((new IDVariant("DESCRIPTION")),true)) {
				IDVariant v_VCODCESPITE=new IDVariant(0,5);
				IDVariant v_VDESCRCESPIT=new IDVariant(0,5);
				IDVariant v_SFULLDESCRIP=new IDVariant(0,5);
				SQL=new StringBuffer();
				SQL.append("select ").append("  A.COD_CESPITE as CODECESPITE, ");
				SQL.append("  A.DESCR_CESPITE as DESCRICESPIT ").append("from ");
				// Reads the code and description of the asset whose ID_CESPITE equals this
				// programme's ID.
				SQL.append("  CES_ANAGRAFICA A ").append("where (A.ID_CESPITE = "+IDL.CSql(getID(),1,MainFrm.QualibusObject.DBO())+") ");
				com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
				// Rowsets are advanced once and read only if a row is then available. If there is
				// no row, the two variants keep their initial values.
				if (!QV.EOF()) { QV.MoveNext(); };
				if (!QV.EOF()) {
					v_VCODCESPITE=QV.Get("CODECESPITE",5);
					v_VDESCRCESPIT=QV.Get("DESCRICESPIT",5);
				}
				QV.Close();
				// Joins asset code, asset description, operation title and DESCRIZIONE in that
				// order with " - " as the separator, each step through Tools.Concatenate.
				v_SFULLDESCRIP=(Tools.Concatenate(v_VCODCESPITE,v_VDESCRCESPIT,new IDVariant(" - "),MainFrm,IMDB));
				v_SFULLDESCRIP=(Tools.Concatenate(v_SFULLDESCRIP,getDESCTITOOPER(),new IDVariant(" - "),MainFrm,IMDB));
				v_SFULLDESCRIP=(Tools.Concatenate(v_SFULLDESCRIP,getDESCRIZIONE(),new IDVariant(" - "),MainFrm,IMDB));
				PropertyValue.set((new IDVariant((v_SFULLDESCRIP))));
			}
			if (PropertyName.equals((new IDVariant("COLOR")),true)) {
				IDVariant v_VANAISCOLOR=new IDVariant(0,1);
				SQL=new StringBuffer();
				SQL.append("select ").append("  A.COLORE_ANAIS as COLANADISPAR ");
				// Reads the first row of DIS_PARAMETRI with no filter and converts its
				// COLORE_ANAIS through Tools.DxcolorToInde. With no row, the initial variant is
				// converted instead.
				SQL.append("from ").append("  DIS_PARAMETRI A ");
				com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
				if (!QV.EOF()) { QV.MoveNext(); };
				if (!QV.EOF()) {
					v_VANAISCOLOR=QV.Get("COLANADISPAR",1);
				}
				QV.Close();
				PropertyValue.set((Tools.DxcolorToInde(v_VANAISCOLOR,MainFrm,IMDB)));
			}
			if (PropertyName.equals((new IDVariant("ICON")),true)) {
				// The icon is the fixed number 400 for every programme.
				PropertyValue.set((new IDVariant(400L)));
			}
			return;
		} catch (Exception _e) {
			 // A failure is reported through ErrObj. Any branch that had already written
			 // PropertyValue keeps its value.
			 MainFrm.ErrObj.ProcError("Programmaintervento","OnGetNamedPropertyValue",_e);
		} 
	}	

	public static IDCollection getUserProgrammaIntervento(Utente Utente,IDVariant StartDate,IDVariant EndDate,MyWebEntryPoint MainFrm,com.progamma.IMDBObj IMDB) {
		// Returns the programmes due between StartDate and EndDate that are executed by the
		// employee linked to the given user. Rows are loaded into a fresh collection, and null is
		// returned on any error.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			IDCollection v_USERPROGRAMM=new IDCollection();
			v_USERPROGRAMM.Clear();
			v_USERPROGRAMM.ClearSort();
			SQL=new StringBuffer();
			SQL.append("select ").append("  A.ID_PROG_OPERAZIONE as IDPROGOPERAZ, ");
			SQL.append("  A.ID_CESPITE as ID, ").append("  A.ID_TIPO_OPERAZIONE as IDTIPOOPERAZ, ");
			SQL.append("  A.SEQUENZA as SEQUENZA, ").append("  A.ID_RESPONSABILE as IDUTENTRESPO, ");
			SQL.append("  A.DATA_SCADENZA as DATASCADENZA, ").append("  A.DATA_ULTIMA as DATAULTIMA, ");
			SQL.append("  A.ID_TIPO_FREQUENZA as IDTIPOFREQUE, ").append("  A.FREQUENZA as FREQUENZA, ");
			SQL.append("  A.NOTIFICA_SCADENZA as NOTIFISCADEN, ").append("  A.COSTO_FISSO as COSTOFISSO, ");
			SQL.append("  A.NOTE as DESCRIZIONE, ").append("  A.ID_CONTO_FORNITORE as IDCONTOFORNI, ");
			SQL.append("  A.ID_ESECUTORE as IDESECUTORE, ").append("  A.GIORNI_INTERVENTO_PREVISTI as GIORINTEPREV, ");
			SQL.append("  A.RIPETIZIONE as RIPETIZIONE, ").append("  A.RIPETIZIONE_CONTINUA as RIPETICONTIN, ");
			SQL.append("  A.RIPETI_FINO_A as RIPETIFINOA, ").append("  A.SOSPESO as SOSPESO, ");
			SQL.append("  A.ORE_LAVORO_PREVISTE as ORELAVORPREV, ").append("  A.DESCR_TITOLO_OPERAZIONE as DESCTITOOPER, ");
			SQL.append("  A.ID_TEMPLATE as IDTEMPLATE, ").append("  A.TEMPLATE as TEMPLATE, ");
			SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as IDPARETEMREM, ").append("  A.ATTIVO as ATTIVO, ");
			SQL.append("  A.ID_PARENT_TEMPLATE as IDPARENTEMPL, ").append("  A.NOTIFY_RESPONSIBLE as NOTIFYRESPON, ");
			SQL.append("  A.NOTIFY_EXECUTOR as NOTIFYEXECUT, ").append("  A.NOTIFY_OTHERS as NOTIFYOTHERS, ");
			SQL.append("  A.NOTIFY_INADVANCE as NOTIFYINADVA, ").append("  A.NOTIFY_ADVANCE_DAYS as NOTIADVADAYS, ");
			SQL.append("  A.NOTIFY_ONEXECUTION as NOTIFYONEXEC, ").append("  A.NOTIFY_ONCLOSE as NOTIFYONCLOS, ");
			SQL.append("  A.ID_UTENTE_INS as IDUTENTEINS, ").append("  A.DATA_INS as DATAINS, ");
			SQL.append("  A.ID_UTENTE_ULT_MOD as IDUTENULTMOD, ").append("  A.DATA_ULTIMA_MOD as DATAULTIMMOD, ");
			SQL.append("  A.STATO_CKL as STATOCKL, ").append("  A.TAGAPPSYNC as TAGAPPSYNC, ");
			SQL.append("  A.IS_FATHER as ISFATHER, ").append("  A.ID_FATHER as IDFATHER, ");
			SQL.append("  A.NOTIFY_DELAYS as NOTIFYDELAYS, ").append("  A.NOTIFY_DELAYS_DAYS as NOTIDELADAYS, ");
			SQL.append("  A.NOTIFY_INS_USER as NOTIFINSUSER, ").append("  A.ORA_INIZIO as ORAINIZIO, ");
			SQL.append("  A.ORA_FINE as ORAFINE, ").append("  A.IS_FUNCTION as ISFUNCTION, ");
			SQL.append("  A.IS_ADVANCE as ISADVANCE, ").append("  A.ID_UM as IDUM, ");
			SQL.append("  A.VALORE as VALORE, ").append("  A.LAST_VALUE as LASTVALUE, ");
			SQL.append("  A.CALCULATION_METHOD as CALCULMETHOD, ").append("  A.ID_TIPO_ADV_FREQUENZA as IDTIPOADVFRE, ");
			SQL.append("  A.ADV_FREQUENZA as ADVFREQUENZA, ").append("  A.LAST_DATE as LASTDATE, ");
			SQL.append("  A.MODE as MODEUM, ").append("  A.NOTIFY_DELAYS_CONTINUE as NOTIDELACONT, ");
			SQL.append("  A.NOTIFY_DELAYS_CONTINUE_DAYS as NOTDELCONDAY, ").append("  A.SHOW_ACTIVE_MAT_CHKLIST as SHOACTMATCHK, ");
			SQL.append("  A.ACCEPT_ALL_MAT_CHKLIST as ACCALLMATCHK, ").append("  A.STATO_MAT_CKL as STATOMATCKL, ");
			SQL.append("  A.THRESHOLD as THRESHOLD ").append("from ");
			// Joins assets as C and employees as D. An asset without a matching employee for the
			// user leaves the programme out.
			SQL.append("  MAN_PRG_OPERAZIONI A, ").append("  CES_ANAGRAFICA C, ");
			SQL.append("  PER_ANAGRAFICA D ").append("where C.ID_CESPITE = A.ID_CESPITE").append(" ");
			// The due-date range is inclusive at both ends, and the dates are formatted by
			// IDL.CSql.
			SQL.append("and   (A.DATA_SCADENZA >= "+IDL.CSql(StartDate,3,MainFrm.QualibusObject.DBO())+" AND A.DATA_SCADENZA <= "+IDL.CSql(EndDate,3,MainFrm.QualibusObject.DBO())+") ");
			SQL.append("and   (D.ID_DIPENDENTE = A.ID_ESECUTORE) ");
			// The employee is chosen by the user's IDUTENTE. A null Utente throws inside the try
			// and leads to the null return.
			SQL.append("and   (D.ID_UTENTE = "+IDL.CSql(Utente.getIDUTENTE(),1,MainFrm.QualibusObject.DBO())+") ");
			// Leaves out programmes that have any MAN_TESTATA_OPERAZIONI row whose STATO is not
			// 'C'.
			SQL.append("and   (NOT (EXISTS(");
			SQL.append("( ").append("select ");
			SQL.append("  B.ID_TESTATA_OP ").append("from ");
			SQL.append("  MAN_TESTATA_OPERAZIONI B ").append("where (B.ID_PROG_OPERAZIONE = A.ID_PROG_OPERAZIONE AND B.STATO <> 'C') ");
			// Further filters drop assets with ID_STATO_CESPITE 9, suspended rows, rows with
			// IS_FATHER 'Y', and rows whose NOTIFICA_SCADENZA is not 'Y'.
			SQL.append(")))) ").append("and   (C.ID_STATO_CESPITE <> 9) ");
			SQL.append("and   (A.SOSPESO = 'N') ").append("and   (A.IS_FATHER = 'N') ");
			// A finite repetition (Y, N) is dropped once DATA_SCADENZA passes RIPETI_FINO_A. If
			// RIPETI_FINO_A is null, the comparison is unknown in SQL, so such a row is dropped as
			// well. A continuous repetition (Y, Y) is dropped when it has no due date.
			SQL.append("and   (A.NOTIFICA_SCADENZA = 'Y') ").append("and   ((NOT ((A.RIPETIZIONE = 'Y' AND A.RIPETIZIONE_CONTINUA = 'N' AND A.DATA_SCADENZA > A.RIPETI_FINO_A)))) ");
			SQL.append("and   ((NOT (A.RIPETIZIONE = 'Y' AND A.RIPETIZIONE_CONTINUA = 'Y' AND (A.DATA_SCADENZA IS NULL)))) ");

			com.progamma.IDCachedRowSet _rs=MainFrm.QualibusObject.DBO().OpenRS(SQL);
			if (!_rs.EOF()) { _rs.MoveNext(); };
			 // This document exists only to run LoadCollectionRS, which fills the new collection
			 // from the rowset after the initial MoveNext.
			 Programmaintervento _doc=new Programmaintervento(MainFrm,IMDB);
			_doc.LoadCollectionRS(v_USERPROGRAMM,_rs,0);
			return v_USERPROGRAMM;
		} catch (Exception _e) {
			 // After reporting the error, the method returns null instead of an empty collection,
			 // so callers must check for null.
			 MainFrm.ErrObj.ProcError("Programmaintervento","getUserProgrammaIntervento",_e);
		return null;
		} 
	}	

	public IDVariant IDfromDescription(IDVariant description) {
		// Finds the ID_CESPITE of an asset whose code or description matches the given text once
		// case and spaces are ignored.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			IDVariant v_CLEANDESCRIP=null;
			// Normalises the input by converting it to upper case and then removing every space,
			// the same treatment the SQL applies to both asset columns.
			v_CLEANDESCRIP=(IDL.Replace(IDL.Upper(description),new IDVariant(" "),new IDVariant("")));
			// Sets MaxRows to 1 on the shared DB object before the query runs, so only one
			// matching asset is read.
			MainFrm.QualibusObject.DB.MaxRows=(new IDVariant(1L)).intValue();
			IDVariant v_MATCHINGID=new IDVariant(0,1);
			SQL=new StringBuffer();
			SQL.append("select ").append("  A.ID_CESPITE as IDCESPITE ");
			// Example: the input "pump 01" becomes "PUMP01" and matches an asset whose code or
			// description is "Pump 01". When several assets match, the first row returned is used.
			SQL.append("from ").append("  CES_ANAGRAFICA A ").append("where ((REPLACE(UPPER(A.COD_CESPITE), ' ', '') = "+IDL.CSql(v_CLEANDESCRIP,0,MainFrm.QualibusObject.DBO())+") OR (REPLACE(UPPER(A.DESCR_CESPITE), ' ', '') = "+IDL.CSql(v_CLEANDESCRIP,0,MainFrm.QualibusObject.DBO())+")) ");

			com.progamma.IDCachedRowSet QV=MainFrm.QualibusObject.DBO().OpenRS(SQL);
			if (!QV.EOF()) { QV.MoveNext(); };
			if (!QV.EOF()) {
				v_MATCHINGID=QV.Get("IDCESPITE",1);
			}
			QV.Close();
			// When nothing matches, the variant built as new IDVariant(0,1) is returned unchanged,
			// while an error returns an empty IDVariant.
			return(v_MATCHINGID);
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","IDfromDescription",_e);
		return new IDVariant();
		} 
	}	

	public int computeCdataImportMetadata(IDVariant typeID) {
		// Returns 0 for any typeID without registering any import metadata.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		TransCount = 0;
		return 0;
	}	

	public int computeStandardImportMetadata() {
		// Registers import columns by name with the superclass. Each maps an import field to a
		// property index and, for linked fields, the class name used to resolve the value. It
		// returns 0 on success and -1 after reporting an error.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			super.addImportMetadato(new IDVariant("titolo"),new IDVariant(Programmaintervento.PROGRAMMAINT_DESCTITOOPER),new IDVariant(-1L),null,(new IDVariant("")),null);
			super.addImportMetadato(new IDVariant("descrizione"),new IDVariant(Programmaintervento.PROGRAMMAINT_DESCRIZIONE),new IDVariant(-1L),null,(new IDVariant("")),null);
			// tipo_frequenza accepts the labels Anni, Mesi, Settimane and Giorni and maps them to
			// 1, 2, 3 and 4. These are the same codes computeNextExecutionDate turns into year,
			// month, week and day steps.
			super.addImportMetadato(new IDVariant("tipo_frequenza"),new IDVariant(Programmaintervento.PROGRAMMAINT_IDTIPOFREQUE),new IDVariant(-1L),null,new IDVariant(),com.progamma.IDMap.FromEnum(new IDVariant[]{new IDVariant(1L),new IDVariant(2L),new IDVariant(3L),new IDVariant(4L)},new IDVariant[]{new IDVariant("Anni"),new IDVariant("Mesi"),new IDVariant("Settimane"),new IDVariant("Giorni")}));
			super.addImportMetadato(new IDVariant("frequenza"),new IDVariant(Programmaintervento.PROGRAMMAINT_FREQUENZA),new IDVariant(-1L),null,(new IDVariant("")),null);
			// Linked classes are named by GetClassName called with a flag built from 0.
			super.addImportMetadato(new IDVariant("cespite"),new IDVariant(Programmaintervento.PROGRAMMAINT_ID),new IDVariant(-1L),null,(new IDVariant(AltreAnagrafiche.GetClassName(new IDVariant(0L).booleanValue()))),null);
			super.addImportMetadato(new IDVariant("tipo"),new IDVariant(Programmaintervento.PROGRAMMAINT_IDTIPOOPERAZ),new IDVariant(-1L),null,(new IDVariant(MANTIPIOPERAZIONI.GetClassName(new IDVariant(0L).booleanValue()))),null);
			super.addImportMetadato(new IDVariant("ultima_esecuzione"),new IDVariant(Programmaintervento.PROGRAMMAINT_DATAULTIMA),new IDVariant(0L),null,(new IDVariant("")),null);
			super.addImportMetadato(new IDVariant("responsabile"),new IDVariant(Programmaintervento.PROGRAMMAINT_IDUTENTRESPO),new IDVariant(-1L),null,(new IDVariant(Utente.GetClassName(new IDVariant(0L).booleanValue()))),null);
			// esecutore is resolved against Funzione, not Utente.
			super.addImportMetadato(new IDVariant("esecutore"),new IDVariant(Programmaintervento.PROGRAMMAINT_IDESECUTORE),new IDVariant(-1L),null,(new IDVariant(Funzione.GetClassName(new IDVariant(0L).booleanValue()))),null);
			return(0);
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","computeStandardImportMetadata",_e);
		return -1;
		} 
	}	

	public void BeforeSave(IDVariant Skip,IDVariant Cancel,IDVariant Phase) {
		// Calls the superclass first, then acts only in phase 0. There it stamps the last-modifier
		// and date on updated, non-deleted rows, and derives DATASCADENZA for inserted rows.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			super.BeforeSave(Skip, Cancel, Phase);
			if (Phase.equals(new IDVariant(0L),true)) {
				if (Updated() == true && Deleted() == false) {
					// The logged-in user is reached through the entry point's own MainFrm, so the
					// current session user is recorded.
					setIDUTENULTMOD(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
					setDATAULTIMMOD(IDL.Today());
				}
				if (Inserted() == true) {
					// Only new rows get a computed due date. Updated rows keep whatever
					// DATASCADENZA they already carry.
					computeNextExecutionDate();
				}
			}
			return;
		} catch (Exception _e_BeforeSave) {
			// Any failure is rethrown unchecked with the original exception as its cause, which
			// stops the save.
			throw new RuntimeException("BeforeSave - " + _e_BeforeSave.getMessage(), _e_BeforeSave);
		}
	}

	public int computeNextExecutionDate() {
		// Sets DATASCADENZA to DATAULTIMA plus FREQUENZA units of the chosen type, or to today
		// when DATAULTIMA is null. It returns 0, or -1 after reporting an error.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			IDVariant S=null;
			// The unit starts as years, so a type outside 1 to 4 falls through the empty default
			// and still adds years.
			S=(new IDVariant("yyyy"));
			// Selects the DateAdd interval code: 1 is "yyyy" (year), 2 is "m" (month), 3 is "ww"
			// (week) and 4 is "d" (day).
			switch (getIDTIPOFREQUE().intValue()) {
				case 1:
					S=(new IDVariant("yyyy"));
				break;
				case 2:
					S=(new IDVariant("m"));
				break;
				case 3:
					S=(new IDVariant("ww"));
				break;
				case 4:
					S=(new IDVariant("d"));
				break;
				default:
			}
			if (!IDL.IsNull(getDATAULTIMA())) {
				// Example: type 3 with FREQUENZA 2 gives a due date two weeks after DATAULTIMA,
				// and type 2 with FREQUENZA 6 gives one six months later.
				setDATASCADENZA((IDL.DateAdd(S,getFREQUENZA(),getDATAULTIMA())));
			}
			else {
				setDATASCADENZA((IDL.Today()));
			}
			return 0;
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","computeNextExecutionDate",_e);
		return -1;
		} 
	}	

	public void OnInit() {
		// Fills a new row by drawing its key from a sequence and setting audit, flag and time
		// fields. ID, IDTIPOOPERAZ, IDTIPOFREQUE and FREQUENZA are left for the caller to supply.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			// Each call consumes the next value of sequence MANN_ID_PRG_OPERAZ, so the key is
			// fixed before the row is saved.
			setIDPROGOPERAZ((Sequence.GetNextSequence(new IDVariant("MANN_ID_PRG_OPERAZ"),MainFrm,IMDB)));
			setSEQUENZA(new IDVariant(1L));
			setATTIVO(new IDVariant("Y"));
			setISADVANCE(new IDVariant("N"));
			setNOTIFISCADEN(new IDVariant("N"));
			setCOSTOFISSO((new IDVariant(0.0,4)));
			setGIORINTEPREV(new IDVariant(0L));
			setRIPETIZIONE(new IDVariant("Y"));
			setRIPETICONTIN(new IDVariant("Y"));
			setSOSPESO(new IDVariant("N"));
			setORELAVORPREV((new IDVariant(0.0,4)));
			setNOTIFYRESPON(new IDVariant("N"));
			setNOTIFYEXECUT(new IDVariant("N"));
			setNOTIFYINADVA(new IDVariant("N"));
			setNOTIADVADAYS(new IDVariant(0L));
			setNOTIFYONEXEC(new IDVariant("N"));
			setNOTIFYONCLOS(new IDVariant("N"));
			// Records the inserting user and today's date through the entry point.
			setIDUTENTEINS(MainFrm.MainFrm.LOGGEDUSER.getIDUTENTE());
			setDATAINS(IDL.Today());
			setSTATOCKL(new IDVariant(1L));
			setTAGAPPSYNC(new IDVariant("Y"));
			setISFATHER(new IDVariant("N"));
			setNOTIFYDELAYS(new IDVariant("N"));
			setNOTIDELADAYS(new IDVariant(0L));
			setNOTIFINSUSER(new IDVariant("N"));
			setORAINIZIO((new IDVariant(0.375)));
			setORAFINE((new IDVariant(0.39583)));
			setISFUNCTION(new IDVariant("Y"));
			setMODEUM(new IDVariant(1L));
			setNOTIDELACONT(new IDVariant("N"));
			setNOTDELCONDAY(new IDVariant(0L));
			setSHOACTMATCHK(new IDVariant("Y"));
			setACCALLMATCHK(new IDVariant("Y"));
			setSTATOMATCKL(new IDVariant(0L));
		} catch (Exception _e) {
			 // An error is reported through ErrObj. Fields set before the failure keep their new
			 // values.
			 MainFrm.ErrObj.ProcError("Programmaintervento","OnInit",_e);
		} 
	}

	public IDVariant getMainID() {
		// The main identifier is the key IDPROGOPERAZ, not the asset ID.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			return(getIDPROGOPERAZ());
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","getMainID",_e);
		return new IDVariant();
		} 
	}	

	public IDVariant getTypeID() {
		// The type identifier is the operation type IDTIPOOPERAZ.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			return(getIDTIPOOPERAZ());
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","getTypeID",_e);
		return new IDVariant();
		} 
	}	

	public IDVariant getKordApp() {
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			// Always returns 0 for this class.
			return(new IDVariant(0L));
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","getKordApp",_e);
		return new IDVariant();
		} 
	}	

	public IDVariant getDescription() {
		// The description is the operation title DESCTITOOPER, not the DESCRIZIONE text.
		StringBuffer SQL=new StringBuffer();
		int TransCount=0;
		int ReturnStatus=0;
		try {
			TransCount = 0;
			return(getDESCTITOOPER());
		} catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Programmaintervento","getDescription",_e);
		return new IDVariant();
		} 
	}	

//####END USERSECTION FREE    

}

/*
 * Maps one row of the PER_ANAGRAFICA employee table to an in-memory document whose 42 numbered
 * properties are read and written through typed accessors and dispatched by index. A class-wide
 * metadata object, built once, describes each property's column, type, key role and linked lookup
 * document. It also holds two child collections keyed by IDDIPENDENTE and the integrity queries
 * run against related tables. Loading uses GetMasterQuery, which pairs select columns with
 * property indexes, after which AfterLoad derives FULLNAME; saving a deleted employee first
 * deletes its function rows. SetMainFrm must run before the document is used, because it allocates
 * the value slots and wires the collections to the frame and database object.
 */
package ValleRio;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

public  class Personale extends MainModule implements IMainModule {
	
	/**
	 * Frame this document works under. SetMainFrm assigns it only while it is still null, so once
	 * set it is never replaced. It supplies the database object, error reporter, modified list and
	 * schema cache used throughout the class.
	 */
	private MyWebEntryPoint  MainFrm;
	/**
	 * Database object handed in through SetMainFrm. It is swapped only for one that reports a
	 * larger DBSize, and the same object is passed on to the child collections and to documents
	 * made by CreateDocument.
	 */
	private IMDBObj  IMDB;
    /**
     * Class-factory override read by CreatePersonale and set by SetClassName. While it is null the
     * factory builds a plain Personale; otherwise the name is resolved through the application.
     */
    private static String     ClassName = null;
	/**
	 * Property indexes 1 to 42 agree with the slot numbers used in MD.SetProp, SetPropByIndex,
	 * GetDBExpr and ColAssignment, so any change here must be made in all of them.
	 * PERSONALE_MSQPERSFUNZI and PERSONALE_PERDOCUMENT1 number the two collections on their own
	 * scale, so their values 1 and 2 coincide with property indexes. MAX_VARS sizes the value
	 * array. BASE_COLLS offsets the collection indexes, giving 6 and 7 for the two collections
	 * declared here.
	 */
	public static     int
			PERSONALE_IDDIPENDENTE  = 1,
			PERSONALE_IDTIPOANAGR  = 2,
			PERSONALE_NROMATRICOLA  = 3,
			PERSONALE_STATO  = 4,
			PERSONALE_COGNOME  = 5,
			PERSONALE_NOME  = 6,
			PERSONALE_INDIRIZZO  = 7,
			PERSONALE_CAP  = 8,
			PERSONALE_COMUNE  = 9,
			PERSONALE_CODPROVINCIA  = 10,
			PERSONALE_TELEFONO  = 11,
			PERSONALE_CELLULARE  = 12,
			PERSONALE_EMAIL  = 13,
			PERSONALE_IDUTENTE  = 14,
			PERSONALE_DATANASCITA  = 15,
			PERSONALE_LUOGONASCITA  = 16,
			PERSONALE_SESSO  = 17,
			PERSONALE_STATOCIVILE  = 18,
			PERSONALE_SERVIZMILITA  = 19,
			PERSONALE_CODICEFISCAL  = 20,
			PERSONALE_TITOLOSTUDIO  = 21,
			PERSONALE_IDTIPORAPPOR  = 22,
			PERSONALE_PARTTIME  = 23,
			PERSONALE_DATAASSUNZIO  = 24,
			PERSONALE_DATACESSAZIO  = 25,
			PERSONALE_DATASCADPROV  = 26,
			PERSONALE_NOTE  = 27,
			PERSONALE_FOTO  = 28,
			PERSONALE_COSTOORARIO  = 29,
			PERSONALE_ADDEBIORARIO  = 30,
			PERSONALE_EXTCODE  = 31,
			PERSONALE_CODSTATO  = 32,
			PERSONALE_CODSTATONASC  = 33,
			PERSONALE_CODPROVINASC  = 34,
			PERSONALE_PROFID  = 35,
			PERSONALE_EMAILSECONDA  = 36,
			PERSONALE_IDTITODISTUD  = 37,
			PERSONALE_TELEFONOAZ  = 38,
			PERSONALE_CELLULAREAZ  = 39,
			PERSONALE_NOTETXT  = 40,
			PERSONALE_FULLNAME  = 41,
			PERSONALE_MSQPERSFUNZI  = 1,
			PERSONALE_PERDOCUMENT1  = 2,
			PERSONALE_REPARTO  = 42,
		    MAX_VARS = 42,
            BASE_VARS = 0,
            BASE_COLLS = 5;
    //Collections
		    
	public             IDCollection MSQPERSFUNZI = new IDCollection();
	/**
	 * The two child collections of the employee. GetCollByIndex returns them for indexes 6 and 7,
	 * and GetOtherPropByIndex returns them for 8 and 9. SetOtherPropByIndex can replace either
	 * object, so reach them through these fields rather than through a saved reference.
	 */
	public             IDCollection PERDOCUMENT1 = new IDCollection();
	/**
	 * Class-wide metadata cache, filled by GetDOMD_Personale on its first call and shared by every
	 * instance. SetPropertyConcept writes into it, so such changes reach all Personale documents
	 * at once.
	 */
	private static DOMDObj MDOPersonale;
	
	/**
	 * Each accessor pair below reads or writes one value slot by its PERSONALE_ index through
	 * GetPropDirect and ChangePropDirect. They hold no logic of their own, and SetPropByIndex
	 * routes index-based writes through the setters.
	 */
	public IDVariant getIDDIPENDENTE() {
		return GetPropDirect(PERSONALE_IDDIPENDENTE);
	}
	public void setIDDIPENDENTE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_IDDIPENDENTE, NewValue, false);
	}
	public IDVariant getIDTIPOANAGR() {
		return GetPropDirect(PERSONALE_IDTIPOANAGR);
	}
	public void setIDTIPOANAGR(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_IDTIPOANAGR, NewValue, false);
	}
	public IDVariant getNROMATRICOLA() {
		return GetPropDirect(PERSONALE_NROMATRICOLA);
	}
	public void setNROMATRICOLA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_NROMATRICOLA, NewValue, false);
	}
	public IDVariant getSTATO() {
		return GetPropDirect(PERSONALE_STATO);
	}
	public void setSTATO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_STATO, NewValue, false);
	}
	public IDVariant getCOGNOME() {
		return GetPropDirect(PERSONALE_COGNOME);
	}
	public void setCOGNOME(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_COGNOME, NewValue, false);
	}
	public IDVariant getNOME() {
		return GetPropDirect(PERSONALE_NOME);
	}
	public void setNOME(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_NOME, NewValue, false);
	}
	public IDVariant getINDIRIZZO() {
		return GetPropDirect(PERSONALE_INDIRIZZO);
	}
	public void setINDIRIZZO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_INDIRIZZO, NewValue, false);
	}
	public IDVariant getCAP() {
		return GetPropDirect(PERSONALE_CAP);
	}
	public void setCAP(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CAP, NewValue, false);
	}
	public IDVariant getCOMUNE() {
		return GetPropDirect(PERSONALE_COMUNE);
	}
	public void setCOMUNE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_COMUNE, NewValue, false);
	}
	public IDVariant getCODPROVINCIA() {
		return GetPropDirect(PERSONALE_CODPROVINCIA);
	}
	public void setCODPROVINCIA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CODPROVINCIA, NewValue, false);
	}
	public IDVariant getTELEFONO() {
		return GetPropDirect(PERSONALE_TELEFONO);
	}
	public void setTELEFONO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_TELEFONO, NewValue, false);
	}
	public IDVariant getCELLULARE() {
		return GetPropDirect(PERSONALE_CELLULARE);
	}
	public void setCELLULARE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CELLULARE, NewValue, false);
	}
	public IDVariant getEMAIL() {
		return GetPropDirect(PERSONALE_EMAIL);
	}
	public void setEMAIL(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_EMAIL, NewValue, false);
	}
	public IDVariant getIDUTENTE() {
		return GetPropDirect(PERSONALE_IDUTENTE);
	}
	public void setIDUTENTE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_IDUTENTE, NewValue, false);
	}
	public IDVariant getDATANASCITA() {
		return GetPropDirect(PERSONALE_DATANASCITA);
	}
	public void setDATANASCITA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_DATANASCITA, NewValue, false);
	}
	public IDVariant getLUOGONASCITA() {
		return GetPropDirect(PERSONALE_LUOGONASCITA);
	}
	public void setLUOGONASCITA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_LUOGONASCITA, NewValue, false);
	}
	public IDVariant getSESSO() {
		return GetPropDirect(PERSONALE_SESSO);
	}
	public void setSESSO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_SESSO, NewValue, false);
	}
	public IDVariant getSTATOCIVILE() {
		return GetPropDirect(PERSONALE_STATOCIVILE);
	}
	public void setSTATOCIVILE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_STATOCIVILE, NewValue, false);
	}
	public IDVariant getSERVIZMILITA() {
		return GetPropDirect(PERSONALE_SERVIZMILITA);
	}
	public void setSERVIZMILITA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_SERVIZMILITA, NewValue, false);
	}
	public IDVariant getCODICEFISCAL() {
		return GetPropDirect(PERSONALE_CODICEFISCAL);
	}
	public void setCODICEFISCAL(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CODICEFISCAL, NewValue, false);
	}
	public IDVariant getTITOLOSTUDIO() {
		return GetPropDirect(PERSONALE_TITOLOSTUDIO);
	}
	public void setTITOLOSTUDIO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_TITOLOSTUDIO, NewValue, false);
	}
	public IDVariant getIDTIPORAPPOR() {
		return GetPropDirect(PERSONALE_IDTIPORAPPOR);
	}
	public void setIDTIPORAPPOR(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_IDTIPORAPPOR, NewValue, false);
	}
	public IDVariant getPARTTIME() {
		return GetPropDirect(PERSONALE_PARTTIME);
	}
	public void setPARTTIME(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_PARTTIME, NewValue, false);
	}
	public IDVariant getDATAASSUNZIO() {
		return GetPropDirect(PERSONALE_DATAASSUNZIO);
	}
	public void setDATAASSUNZIO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_DATAASSUNZIO, NewValue, false);
	}
	public IDVariant getDATACESSAZIO() {
		return GetPropDirect(PERSONALE_DATACESSAZIO);
	}
	public void setDATACESSAZIO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_DATACESSAZIO, NewValue, false);
	}
	public IDVariant getDATASCADPROV() {
		return GetPropDirect(PERSONALE_DATASCADPROV);
	}
	public void setDATASCADPROV(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_DATASCADPROV, NewValue, false);
	}
	public IDVariant getNOTE() {
		return GetPropDirect(PERSONALE_NOTE);
	}
	public void setNOTE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_NOTE, NewValue, false);
	}
	public IDVariant getFOTO() {
		return GetPropDirect(PERSONALE_FOTO);
	}
	public void setFOTO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_FOTO, NewValue, false);
	}
	public IDVariant getCOSTOORARIO() {
		return GetPropDirect(PERSONALE_COSTOORARIO);
	}
	public void setCOSTOORARIO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_COSTOORARIO, NewValue, false);
	}
	public IDVariant getADDEBIORARIO() {
		return GetPropDirect(PERSONALE_ADDEBIORARIO);
	}
	public void setADDEBIORARIO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_ADDEBIORARIO, NewValue, false);
	}
	public IDVariant getEXTCODE() {
		return GetPropDirect(PERSONALE_EXTCODE);
	}
	public void setEXTCODE(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_EXTCODE, NewValue, false);
	}
	public IDVariant getCODSTATO() {
		return GetPropDirect(PERSONALE_CODSTATO);
	}
	public void setCODSTATO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CODSTATO, NewValue, false);
	}
	public IDVariant getCODSTATONASC() {
		return GetPropDirect(PERSONALE_CODSTATONASC);
	}
	public void setCODSTATONASC(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CODSTATONASC, NewValue, false);
	}
	public IDVariant getCODPROVINASC() {
		return GetPropDirect(PERSONALE_CODPROVINASC);
	}
	public void setCODPROVINASC(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CODPROVINASC, NewValue, false);
	}
	public IDVariant getPROFID() {
		return GetPropDirect(PERSONALE_PROFID);
	}
	public void setPROFID(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_PROFID, NewValue, false);
	}
	public IDVariant getEMAILSECONDA() {
		return GetPropDirect(PERSONALE_EMAILSECONDA);
	}
	public void setEMAILSECONDA(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_EMAILSECONDA, NewValue, false);
	}
	public IDVariant getIDTITODISTUD() {
		return GetPropDirect(PERSONALE_IDTITODISTUD);
	}
	public void setIDTITODISTUD(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_IDTITODISTUD, NewValue, false);
	}
	public IDVariant getTELEFONOAZ() {
		return GetPropDirect(PERSONALE_TELEFONOAZ);
	}
	public void setTELEFONOAZ(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_TELEFONOAZ, NewValue, false);
	}
	public IDVariant getCELLULAREAZ() {
		return GetPropDirect(PERSONALE_CELLULAREAZ);
	}
	public void setCELLULAREAZ(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_CELLULAREAZ, NewValue, false);
	}
	public IDVariant getNOTETXT() {
		return GetPropDirect(PERSONALE_NOTETXT);
	}
	public void setNOTETXT(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_NOTETXT, NewValue, false);
	}
	public IDVariant getFULLNAME() {
		return GetPropDirect(PERSONALE_FULLNAME);
	}
	public void setFULLNAME(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_FULLNAME, NewValue, false);
	}
	public IDVariant getREPARTO() {
		return GetPropDirect(PERSONALE_REPARTO);
	}
	public void setREPARTO(IDVariant NewValue)	{
		ChangePropDirect(PERSONALE_REPARTO, NewValue, false);
	}
	
		public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves MainFrm, IMDB and the value array unset. SetMainFrm must follow before the document
	 * holds values, because this class allocates aVars only there.
	 */
	public Personale() {}

	/**
	 * Wires the frame at once when one is given. With a null frame the object stays unwired, just
	 * as with the no-argument constructor.
	 */
	public Personale(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) SetMainFrm(w, imdb);
	}
	/**
	 * Runs its body when no frame is set yet or the database object changed. A change means a
	 * non-null imdb and either no current one or a larger DBSize. For example, with a current
	 * DBSize of 10, an imdb of size 12 replaces it, while one of size 8 is ignored once a frame is
	 * set. The value array and MyMDOInit.Initialize run only on the first wiring. Each collection
	 * the metadata counts is then handed the frame and database object before MainModule is told.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if (MainFrm == null || IMDBChanged) {
			// The frame is kept from the first call. A later call that only brings a bigger
			// database object updates IMDB but leaves MainFrm unchanged.
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint) mainfrm;
			}
			IMDB = (IMDBObj) imdb;
			// Allocating and initialising aVars only when it is null keeps the values already set
			// on this document when SetMainFrm runs again for a new database object.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			for (int i=1; i<=MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	public Object GetMainFrm() {return MainFrm;}
	/**
	 * These accessors expose state held by the frame, such as the doc helper, refresh flag,
	 * modified list and schema cache. Each returns null, or does nothing, when no frame is wired
	 * yet, instead of failing.
	 */
	public IDDocHelper GetDocHelper() { if (MainFrm!=null) return MainFrm.DocHelper; else return null; }
	public Object GetIMDB() {return IMDB;}
	public void RefreshUI() {if (MainFrm != null) MainFrm.set_RefreshUI(true);}
	public LinkedList GetModifiedList() {if (MainFrm != null) return MainFrm.DOModifiedList; else  return null;}
	public HashMap GetSchemaCache() {if (MainFrm != null) return MainFrm.SchemaCache; else  return null;}
	/**
	 * Takes the frame's open connection when Open is true, or its database object otherwise. Any
	 * exception, including the one raised while MainFrm is still null, falls back to the
	 * MainModule implementation.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.QualibusObject.DBO() : MainFrm.QualibusObject.GetDB();
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}
	/**
	 * Builds the metadata once under the class lock and returns the cached object on every later
	 * call. The static field is assigned before the object is filled. Because the null check also
	 * runs inside this synchronized method, no caller of this method receives it half built.
	 */
	public static synchronized DOMDObj GetDOMD_Personale() {
		if ( MDOPersonale != null) return  MDOPersonale;
		 MDOPersonale = new DOMDObj();
		DOMDObj MD =  MDOPersonale;
		MD.ObjTag = "Personale";
		MD.ObjGUID = "9F4C6683-5418-4E31-AC31-D0EA1D0E77F6";
		MD.UIName = "Personale";
		MD.Services = 0;
		MD.BaseProps = 0;
		// Other properties declared here start after 7 inherited ones and collections after 5
		// inherited ones. That is why the two other properties take indexes 8 and 9 and the two
		// collections take 6 and 7.
		MD.BaseOtherProps = 7;
		MD.BaseColls = 5;
		// If fetching the MainModule metadata fails, the exception is swallowed and BaseMD stays
		// unset, with no message printed.
		try {MD.BaseMD = MyMDOInit.GetMetaData("MainModule");}
		catch (Exception e) {}
		MD.DBCode = "PER_ANAGRAFICA";
		MD.DBSchema = "QduezeronetDev..";
		MD.SequenceCode = "PER_ANAGRAFICA_$F";
		MD.DBType = 256;
		// Each AddQuery registers a named SQL check whose text carries ~~NAME~~ tokens for
		// property values. The tokens spell a property's Name rather than its ObjTag, for example
		// IDTIPORAPPORTO for slot 22, whose ObjTag is IDTIPORAPPOR, so renaming a Name means
		// editing these strings too. This first query tests the primary key in PER_ANAGRAFICA
		// itself.
		MD.AddQuery("DD9B696C-91EB-422E-8AE5-BCCF8E396D7E", "Personale_PK", "select 1 from PER_ANAGRAFICA where ID_DIPENDENTE=~~IDDIPENDENTE~~", "~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 1 );
		// The queries tagged 3 select from the tables this row points to: customers, study titles,
		// contract types, personnel types and users. Each is keyed on the matching foreign key
		// value of this row.
		MD.AddQuery("F71A638E-064F-44D4-8843-DE3939D1D0C5", "Personale_FK_PER_ANAGRAFICA_PROF_ID", "select 1 from PRO_CUSTOMERS where PROF_ID=~~PROFID~~", "PRO CUSTOMERS§~~!PROFID~~=~~PROFID~~", 3 );
		MD.AddQuery("5B18D6C2-71BC-4097-A12E-D000BEC14E0D", "Personale_FK_PER_ANAGRAFICA_TAB_TITOLI_DI_STUDIO", "select 1 from TAB_TITOLI_DI_STUDIO where ID_TITOLO_DI_STUDIO=~~IDTITOLODISTUDIO~~", "TAB TITOLI DI STUDIO§~~!IDTITOLODISTUDIO~~=~~IDTITOLODISTUDIO~~", 3 );
		MD.AddQuery("DF00350A-C2AF-4090-A5A7-E855DB055483", "Personale_FK_PER_ANAGRAFICA01", "select 1 from PER_TIPI_RAPPORTO where ID_TIPO_RAPPORTO=~~IDTIPORAPPORTO~~", "PER TIPI RAPPORTO§~~!IDTIPORAPPORTO~~=~~IDTIPORAPPORTO~~", 3 );
		MD.AddQuery("D3E449BC-56B2-41D8-B1A2-FFE046A72C8D", "Personale_FK_PER_ANAGRAFICA02", "select 1 from PER_TIPI_ANAGR where ID_TIPO_ANAGR=~~IDTIPOANAGR~~", "PER TIPI ANAGR§~~!IDTIPOANAGR~~=~~IDTIPOANAGR~~", 3 );
		MD.AddQuery("C36333F5-8C57-48C6-A28A-6E1E40F43A8B", "Personale_FK_PER_ANAGRAFICA03", "select 1 from NGT_UTENTI where ID_UTENTE=~~IDUTENTE~~", "Utente§~~!IDUTENTE~~=~~IDUTENTE~~", 3 );
		// The queries tagged 4 run the other way, selecting rows in other tables whose employee,
		// responsible, requester or executor column holds this row's IDDIPENDENTE. The fourth
		// argument starts with a label before the § separator that names the referring table or
		// document.
		MD.AddQuery("2D683F60-99A6-4B51-954A-3AAE864DCC55", "AltreAnagrafiche_FK_CES_ANAGRAFICA07", "select 1 from CES_ANAGRAFICA where ID_RESPONSABILE=~~IDDIPENDENTE~~", "Cespite§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("1C96DC8A-5835-4327-813D-42D48239FF31", "CESUTILIZZATORI_FK_CES_UTILIZZATORI02", "select 1 from CES_UTILIZZATORI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "CES UTILIZZATORI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("9CFDF6D1-C302-443C-9085-3979964A583F", "ModuleDocuments_FK_DOC_ALTRI_FILE03", "select 1 from DOC_ALTRI_FILE where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Module Document§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("BA48F911-BD08-42FF-AFA7-735BA8B171DB", "DOCLISTEDISTRIBRIGHE_FK_DOC_LISTE_DISTRIB_RIGHE03", "select 1 from DOC_LISTE_DISTRIB_RIGHE where ID_DIPENDENTE=~~IDDIPENDENTE~~", "DOC LISTE DISTRIB RIGHE§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("160904A9-F308-47FE-AA93-BD67BC96AFE8", "DOCLISTEDISTRIBUZIONE_FK_DOC_LISTE_DISTRIBUZIONE03", "select 1 from DOC_LISTE_DISTRIBUZIONE where ID_DIPENDENTE=~~IDDIPENDENTE~~", "DOC LISTE DISTRIBUZIONE§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("C07C5CD4-4916-4C39-8386-539C7DA68AB5", "EventiCosti_FK_EVA_COSTI_PER_ANAGRAFICA", "select 1 from EVA_COSTI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Eventi Costo§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("8B29F9BB-395B-4DE7-A8EC-A0B7BA7BBAF8", "Eventi_FK_EVA_TESTATA_EVENTO03", "select 1 from EVA_TESTATA_EVENTO where ID_DIP_AVVIO=~~IDDIPENDENTE~~", "Evento§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("AD68B90A-2AB2-48AF-8CD7-B90AFB111483", "Eventi_FK_EVA_TESTATA_EVENTO10", "select 1 from EVA_TESTATA_EVENTO where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Evento§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("8503FE14-4FB0-47D6-82F9-3CCDF267E30C", "MANCOSTI_FK_MAN_COSTI_PER_ANAGRAFICA", "select 1 from MAN_COSTI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "MAN COSTI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("49FB37F9-D434-41C2-A00F-522769AC29E6", "Interventi_FK_MAN_TESTATA_OPERAZIONI04", "select 1 from MAN_TESTATA_OPERAZIONI where ID_RESPONSABILE=~~IDDIPENDENTE~~", "Intervento§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("538B904E-C36B-477D-B378-809FDED03A51", "Interventi_FK_PER_ANAG_DIP_RICHIEDENTE", "select 1 from MAN_TESTATA_OPERAZIONI where ID_DIP_RICHIEDENTE=~~IDDIPENDENTE~~", "Intervento§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("8DD59576-65C0-4F30-A994-048E9A1A25EB", "MSQPERSFUNZIONI_FK_MSQ_PERS_FUNZIONI02", "select 1 from MSQ_PERS_FUNZIONI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "MSQ PERS FUNZIONI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("C35691F4-CAC5-4631-B6D7-0BF4403135AE", "PERCARATTERIZZAZIONI_FK_PER_CARATTERIZZAZIONI_ID_DIPENDENTE", "select 1 from PER_CARATTERIZZAZIONI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PER CARATTERIZZAZIONI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("DD08AD11-9FD2-48C8-B183-4B2B8E55A560", "PERCARRIERE_FK_PER_CARRIERE01", "select 1 from PER_CARRIERE where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PER CARRIERE§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("F06B4899-9DFF-480D-AE42-20053C947039", "PERDOCUMENTI_FK_PER_DOCUMENTI_ID_DIPENDENTE", "select 1 from PER_DOCUMENTI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PER DOCUMENTI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("E21E03C8-0D8F-480B-BE1F-90A6199A2D0E", "Attività_FK_PRG_ATTIVITA03", "select 1 from PRG_ATTIVITA where ID_DIPENDENTE=~~IDDIPENDENTE~~", "Attività§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("50BFF83B-3E78-4A09-A838-6632719EFDCB", "PRGCOSTI_FK_PRG_COSTI06", "select 1 from PRG_COSTI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PRG COSTI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("3D90309C-7FA0-4410-9A9E-07A013B12E3B", "PRGFASI_FK_PRG_FASI04", "select 1 from PRG_FASI where ID_RESPONSABILE=~~IDDIPENDENTE~~", "PRG FASI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("A6B6A87D-6C6F-428E-AACD-5B7FE2DF6A77", "PRGINTERFACCE_FK_PRG_INTERFACCE04", "select 1 from PRG_INTERFACCE where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PRG INTERFACCE§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("B0798FD3-8E9A-4486-BF12-1789F292C0FC", "PRGRICAVI_FK_PRG_RICAVI06", "select 1 from PRG_RICAVI where ID_DIPENDENTE=~~IDDIPENDENTE~~", "PRG RICAVI§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("20349402-C268-4CC3-9527-BC191E8C1BE7", "TABPARAMETRI1_FK_TAB_PARAMETRI_1_PER_ANAGRAFICA", "select 1 from TAB_PARAMETRI_1 where DEFALUT_PRIORITY_MEMBER=~~IDDIPENDENTE~~", "TAB PARAMETRI 1§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		MD.AddQuery("3F9B26A1-6C78-4E31-837B-1300C1BAF2AC", "EVATEMPLSTEPATTIVITA_FK_EVA_TEMPL_STEP_ATTIVITA_PER_ANAGRAFICA", "select 1 from dbo.EVA_TEMPL_STEP_ATTIVITA where ID_EXECUTOR_DIPENDENTE=~~IDDIPENDENTE~~", "EVA TEMPL STEP ATTIVITA§~~!IDDIPENDENTE~~=~~IDDIPENDENTE~~", 4 );
		// The metadata declares 42 properties and 2 other properties. Each following block creates
		// one DOMDProp, stores it under its slot number, repeats that number in Index, and fills
		// in the name, label, type, size and column mapping.
		MD.SetNumProp(42);
		MD.SetNumOtherProp(2);
		DOMDProp MDP = new DOMDProp();
		MD.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag = "IDDIPENDENTE";
		MDP.Name = "IDDIPENDENTE";
		MDP.UIName = "ID DIPENDENTE";
		MDP.GUID = "CFCA305C-97F8-44AB-91D0-16273D31B3AB";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_DIPENDENTE";
		MDP.PK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MD.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag = "IDTIPOANAGR";
		MDP.Name = "IDTIPOANAGR";
		MDP.UIName = "ID TIPO ANAGR";
		MDP.GUID = "0792F7E6-79CF-449C-9CA3-7DC43C85631E";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOMDLinkedDoc DOC = new DOMDLinkedDoc("TipoPersonale", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PER_ANAGRAFICA02");
		// Pairs TipoPersonale's TIPOPERSONAL_IDTIPOANAGR with this document's IDTIPOANAGR as the
		// single link column of the lookup. The same pattern links slots 14, 22 and 35 to Utente,
		// PERTIPIRAPPORTO and ProfCustomers.
		DOC.SetLinkedProp(0, TipoPersonale.TIPOPERSONAL_IDTIPOANAGR, PERSONALE_IDTIPOANAGR);
		MDP.DBCode = "ID_TIPO_ANAGR";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MD.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag = "NROMATRICOLA";
		MDP.Name = "NROMATRICOLA";
		MDP.UIName = "NRO MATRICOLA";
		MDP.GUID = "6CF6C425-4483-4F1D-BE39-9E422D81D644";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "NRO_MATRICOLA";
		// Among these properties, only the matricola number sets DescribeRow.
		MDP.DescribeRow = true;
		MDP = new DOMDProp();
		MD.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag = "STATO";
		MDP.Name = "STATO";
		MDP.UIName = "STATO";
		MDP.GUID = "364E4C52-6368-4144-B064-0D512A9A5040";
		MDP.Visible = true;
		// The domain string lists label and value pairs in turn, here three states stored as "1",
		// "2" and "3". OnInit stores "1" for new rows, and the import metadata maps the same three
		// codes.
		MDP.Domain = "\"Attivo\",\"1\",\"Licenziato / chiuso\",\"2\",\"Potenziale\",\"3\"";
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "STATO";
		MDP = new DOMDProp();
		MD.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag = "COGNOME";
		MDP.Name = "COGNOME";
		MDP.UIName = "COGNOME";
		MDP.GUID = "0CEBB6F9-D018-4979-A707-BBA31CE5E6A0";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "COGNOME";
		MDP = new DOMDProp();
		MD.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag = "NOME";
		MDP.Name = "NOME";
		MDP.UIName = "NOME";
		MDP.GUID = "A4F6524C-7C3E-4EEB-86AD-F2F60DE49BA6";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "NOME";
		MDP = new DOMDProp();
		MD.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag = "INDIRIZZO";
		MDP.Name = "INDIRIZZO";
		MDP.UIName = "INDIRIZZO";
		MDP.GUID = "68BB0F18-178A-4F66-983B-23B4B8E57EF2";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "INDIRIZZO";
		MDP = new DOMDProp();
		MD.SetProp(8, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "CAP";
		MDP.Name = "CAP";
		MDP.UIName = "CAP";
		MDP.GUID = "7B1EBF58-1361-4976-A0B7-CC8096C06857";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 8;
		MDP.vScale = 0;
		MDP.DBCode = "CAP";
		MDP = new DOMDProp();
		MD.SetProp(9, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "COMUNE";
		MDP.Name = "COMUNE";
		MDP.UIName = "COMUNE";
		MDP.GUID = "24282C47-AFC5-462A-8554-5BAD962B1543";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "COMUNE";
		MDP = new DOMDProp();
		MD.SetProp(10, MDP);
		MDP.Index = 10;
		MDP.ObjTag = "CODPROVINCIA";
		MDP.Name = "CODPROVINCIA";
		MDP.UIName = "COD PROVINCIA";
		MDP.GUID = "EC33EABE-E4FB-4AEB-9666-226096486866";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 2;
		MDP.vScale = 0;
		MDP.DBCode = "COD_PROVINCIA";
		MDP = new DOMDProp();
		MD.SetProp(11, MDP);
		MDP.Index = 11;
		MDP.ObjTag = "TELEFONO";
		MDP.Name = "TELEFONO";
		MDP.UIName = "TELEFONO";
		MDP.GUID = "B023F638-3BEE-42B0-9D4D-326F29A4C276";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 30;
		MDP.vScale = 0;
		MDP.DBCode = "TELEFONO";
		MDP = new DOMDProp();
		MD.SetProp(12, MDP);
		MDP.Index = 12;
		MDP.ObjTag = "CELLULARE";
		MDP.Name = "CELLULARE";
		MDP.UIName = "CELLULARE";
		MDP.GUID = "76A9EF81-E748-42C1-9A15-B96BA41FB520";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 30;
		MDP.vScale = 0;
		MDP.DBCode = "CELLULARE";
		MDP = new DOMDProp();
		MD.SetProp(13, MDP);
		MDP.Index = 13;
		MDP.ObjTag = "EMAIL";
		MDP.Name = "EMAIL";
		MDP.UIName = "E MAIL";
		MDP.GUID = "BD5AB9E1-E5A3-438E-8727-91AAF63DF2B2";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 120;
		MDP.vScale = 0;
		MDP.DBCode = "E_MAIL";
		MDP = new DOMDProp();
		MD.SetProp(14, MDP);
		MDP.Index = 14;
		MDP.ObjTag = "IDUTENTE";
		MDP.Name = "IDUTENTE";
		MDP.UIName = "Id Utente";
		MDP.GUID = "719C6AF3-4C55-42F9-A9B2-235F945A471A";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("Utente", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PER_ANAGRAFICA03");
		DOC.SetLinkedProp(0, Utente.UTENTE_IDUTENTE, PERSONALE_IDUTENTE);
		MDP.DBCode = "ID_UTENTE";
		MDP.FK = true;
		MDP = new DOMDProp();
		MD.SetProp(15, MDP);
		MDP.Index = 15;
		MDP.ObjTag = "DATANASCITA";
		MDP.Name = "DATANASCITA";
		MDP.UIName = "DATA NASCITA";
		MDP.GUID = "125F184C-063E-4643-898B-E6BCB261667A";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_NASCITA";
		MDP = new DOMDProp();
		MD.SetProp(16, MDP);
		MDP.Index = 16;
		MDP.ObjTag = "LUOGONASCITA";
		MDP.Name = "LUOGONASCITA";
		MDP.UIName = "LUOGO NASCITA";
		MDP.GUID = "4A7358E7-8AFD-4312-94A0-47070D8443DB";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "LUOGO_NASCITA";
		MDP = new DOMDProp();
		MD.SetProp(17, MDP);
		MDP.Index = 17;
		MDP.ObjTag = "SESSO";
		MDP.Name = "SESSO";
		MDP.UIName = "SESSO";
		MDP.GUID = "F2501031-F6A0-46CA-94D9-98DE27AB868B";
		MDP.Visible = true;
		// Same label and value layout as STATO, storing either "F" or "M".
		MDP.Domain = "\"Donna\",\"F\",\"Maschio\",\"M\"";
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "SESSO";
		MDP = new DOMDProp();
		MD.SetProp(18, MDP);
		MDP.Index = 18;
		MDP.ObjTag = "STATOCIVILE";
		MDP.Name = "STATOCIVILE";
		MDP.UIName = "STATO CIVILE";
		MDP.GUID = "7A4D5032-DF6E-47D1-A8BB-A90E58FB7369";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "STATO_CIVILE";
		MDP = new DOMDProp();
		MD.SetProp(19, MDP);
		MDP.Index = 19;
		MDP.ObjTag = "SERVIZMILITA";
		MDP.Name = "SERVIZIOMILITARE";
		MDP.UIName = "SERVIZIO MILITARE";
		MDP.GUID = "6F5EF137-63CB-4958-A954-35039E94F309";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "SERVIZIO_MILITARE";
		MDP = new DOMDProp();
		MD.SetProp(20, MDP);
		MDP.Index = 20;
		MDP.ObjTag = "CODICEFISCAL";
		MDP.Name = "CODICEFISCALE";
		MDP.UIName = "CODICE FISCALE";
		MDP.GUID = "AD7D13D2-F6DE-402D-8CE2-4B09F193ECB8";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 32;
		MDP.vScale = 0;
		MDP.DBCode = "CODICE_FISCALE";
		MDP = new DOMDProp();
		MD.SetProp(21, MDP);
		MDP.Index = 21;
		MDP.ObjTag = "TITOLOSTUDIO";
		MDP.Name = "TITOLOSTUDIO";
		MDP.UIName = "TITOLO STUDIO";
		MDP.GUID = "798C3746-D4DD-4280-93B5-3363D4853899";
		MDP.Visible = true;
		// TITOLOSTUDIO has no DBCode. It is also absent from GetMasterQuery, ColAssignment and
		// GetDBExpr, so this class never loads it from or maps it to a column.
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetProp(22, MDP);
		MDP.Index = 22;
		MDP.ObjTag = "IDTIPORAPPOR";
		MDP.Name = "IDTIPORAPPORTO";
		MDP.UIName = "ID TIPO RAPPORTO";
		MDP.GUID = "EBE0EA09-5D62-4EE5-86E3-AE39BEA7278B";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("PERTIPIRAPPORTO", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PER_ANAGRAFICA01");
		DOC.SetLinkedProp(0, PERTIPIRAPPORTO.PERTIPIRAPPO_IDTIPORAPPOR, PERSONALE_IDTIPORAPPOR);
		MDP.DBCode = "ID_TIPO_RAPPORTO";
		MDP.FK = true;
		MDP = new DOMDProp();
		MD.SetProp(23, MDP);
		MDP.Index = 23;
		MDP.ObjTag = "PARTTIME";
		MDP.Name = "PARTTIME";
		MDP.UIName = "PART TIME";
		MDP.GUID = "4596B743-39EA-439F-BBE2-F53237F2D36E";
		MDP.Visible = true;
		MDP.DataType = 12;
		MDP.MaxLength = 1;
		MDP.vScale = 0;
		MDP.DBCode = "PART_TIME";
		MDP = new DOMDProp();
		MD.SetProp(24, MDP);
		MDP.Index = 24;
		MDP.ObjTag = "DATAASSUNZIO";
		MDP.Name = "DATAASSUNZIONE";
		MDP.UIName = "DATA ASSUNZIONE";
		MDP.GUID = "48D09547-BE36-41B8-A1A5-22A4E0506A74";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_ASSUNZIONE";
		MDP = new DOMDProp();
		MD.SetProp(25, MDP);
		MDP.Index = 25;
		MDP.ObjTag = "DATACESSAZIO";
		MDP.Name = "DATACESSAZIONE";
		MDP.UIName = "DATA CESSAZIONE";
		MDP.GUID = "566FD757-F313-41C3-A105-77D425CBA924";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_CESSAZIONE";
		MDP = new DOMDProp();
		MD.SetProp(26, MDP);
		MDP.Index = 26;
		MDP.ObjTag = "DATASCADPROV";
		MDP.Name = "DATASCADENZAPROVA";
		MDP.UIName = "DATA SCADENZA PROVA";
		MDP.GUID = "D026E7EC-7ABB-4DFA-86A2-6D5F817A37C0";
		MDP.Visible = true;
		MDP.DataType = 8;
		MDP.MaxLength = 14;
		MDP.vScale = 0;
		MDP.DBCode = "DATA_SCADENZA_PROVA";
		MDP = new DOMDProp();
		MD.SetProp(27, MDP);
		MDP.Index = 27;
		MDP.ObjTag = "NOTE";
		MDP.Name = "NOTE";
		MDP.UIName = "NOTE";
		MDP.GUID = "F23934C1-8651-490B-AF7B-129F48D95C22";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE";
		MDP = new DOMDProp();
		MD.SetProp(28, MDP);
		MDP.Index = 28;
		MDP.ObjTag = "FOTO";
		MDP.Name = "FOTO";
		MDP.UIName = "FOTO";
		MDP.GUID = "9CEF064A-1666-48A5-A40F-5ADF9C9F143A";
		MDP.Visible = true;
		MDP.DataType = 10;
		MDP.MaxLength = 9999;
		MDP.vScale = 0;
		MDP.DBCode = "FOTO";
		MDP = new DOMDProp();
		MD.SetProp(29, MDP);
		MDP.Index = 29;
		MDP.ObjTag = "COSTOORARIO";
		MDP.Name = "COSTOORARIO";
		MDP.UIName = "COSTO ORARIO";
		MDP.GUID = "C04A1ABE-A485-4BFE-A14F-D4119FF3494A";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "COSTO_ORARIO";
		// COSTOORARIO and ADDEBIORARIO are declared non-nullable with a default. InitDefaults and
		// OnInit both supply that default by setting the two fields to zero.
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MD.SetProp(30, MDP);
		MDP.Index = 30;
		MDP.ObjTag = "ADDEBIORARIO";
		MDP.Name = "ADDEBITOORARIO";
		MDP.UIName = "ADDEBITO ORARIO";
		MDP.GUID = "3B5DB20E-DD40-42FD-A076-7E6381619ABA";
		MDP.Visible = true;
		MDP.DataType = 3;
		MDP.MaxLength = 19;
		MDP.vScale = 4;
		MDP.DBCode = "ADDEBITO_ORARIO";
		MDP.Nullable = false;
		MDP.HasDefault = true;
		MDP = new DOMDProp();
		MD.SetProp(31, MDP);
		MDP.Index = 31;
		MDP.ObjTag = "EXTCODE";
		MDP.Name = "EXTCODE";
		MDP.UIName = "EXT CODE";
		MDP.GUID = "E178710A-F476-4BA1-A676-F9BC88A5AAE5";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.DBCode = "EXT_CODE";
		MDP = new DOMDProp();
		MD.SetProp(32, MDP);
		MDP.Index = 32;
		MDP.ObjTag = "CODSTATO";
		MDP.Name = "CODSTATO";
		MDP.UIName = "COD STATO";
		MDP.GUID = "5B4EA123-86E9-426F-9D97-8FCA793A980A";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_STATO";
		MDP = new DOMDProp();
		MD.SetProp(33, MDP);
		MDP.Index = 33;
		MDP.ObjTag = "CODSTATONASC";
		MDP.Name = "CODSTATONASCITA";
		MDP.UIName = "COD STATO NASCITA";
		MDP.GUID = "2A7D1DE1-0126-46FC-88A5-7F88D147FF67";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 3;
		MDP.vScale = 0;
		MDP.DBCode = "COD_STATO_NASCITA";
		MDP = new DOMDProp();
		MD.SetProp(34, MDP);
		MDP.Index = 34;
		MDP.ObjTag = "CODPROVINASC";
		MDP.Name = "CODPROVINCIANASCITA";
		MDP.UIName = "COD PROVINCIA NASCITA";
		MDP.GUID = "2202D401-66B8-4FDD-BCE8-1C5FE1A4A1B6";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 2;
		MDP.vScale = 0;
		MDP.DBCode = "COD_PROVINCIA_NASCITA";
		MDP = new DOMDProp();
		MD.SetProp(35, MDP);
		MDP.Index = 35;
		MDP.ObjTag = "PROFID";
		MDP.Name = "PROFID";
		MDP.UIName = "PROF ID";
		MDP.GUID = "34AC12D8-4F34-4918-834C-E8FE12AA0264";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		DOC = new DOMDLinkedDoc("ProfCustomers", 1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("FK_PER_ANAGRAFICA_PROF_ID");
		DOC.SetLinkedProp(0, ProfCustomers.PROFCUSTOMER_PROFID, PERSONALE_PROFID);
		MDP.DBCode = "PROF_ID";
		MDP.FK = true;
		MDP.Nullable = false;
		MDP = new DOMDProp();
		MD.SetProp(36, MDP);
		MDP.Index = 36;
		MDP.ObjTag = "EMAILSECONDA";
		MDP.Name = "EMAILSECONDARIA";
		MDP.UIName = "EMAIL SECONDARIA";
		MDP.GUID = "36C23F84-DF8B-48CF-A778-4F648476A325";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 120;
		MDP.vScale = 0;
		MDP.DBCode = "EMAIL_SECONDARIA";
		MDP = new DOMDProp();
		MD.SetProp(37, MDP);
		MDP.Index = 37;
		MDP.ObjTag = "IDTITODISTUD";
		MDP.Name = "IDTITOLODISTUDIO";
		MDP.UIName = "ID TITOLO DI STUDIO";
		MDP.GUID = "249E85C5-AB97-4F0A-AFF6-00D97C295EB4";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.DBCode = "ID_TITOLO_DI_STUDIO";
		// IDTITODISTUD is flagged as a foreign key but, unlike slots 2, 14, 22 and 35, has no
		// LinkedDoc. Its existence check is the TAB_TITOLI_DI_STUDIO query registered above.
		MDP.FK = true;
		MDP = new DOMDProp();
		MD.SetProp(38, MDP);
		MDP.Index = 38;
		MDP.ObjTag = "TELEFONOAZ";
		MDP.Name = "TELEFONOAZ";
		MDP.UIName = "TELEFONO AZ";
		MDP.GUID = "DDEFCF5A-E776-4301-80E5-96EB1407126D";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 30;
		MDP.vScale = 0;
		MDP.DBCode = "TELEFONO_AZ";
		MDP = new DOMDProp();
		MD.SetProp(39, MDP);
		MDP.Index = 39;
		MDP.ObjTag = "CELLULAREAZ";
		MDP.Name = "CELLULAREAZ";
		MDP.UIName = "CELLULARE AZ";
		MDP.GUID = "12866C5D-9095-4B85-8B97-F5CE71CAA95E";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 30;
		MDP.vScale = 0;
		MDP.DBCode = "CELLULARE_AZ";
		MDP = new DOMDProp();
		MD.SetProp(40, MDP);
		MDP.Index = 40;
		MDP.ObjTag = "NOTETXT";
		MDP.Name = "NOTETXT";
		MDP.UIName = "NOTE TXT";
		MDP.GUID = "92848578-178F-4029-8A53-735E91F239F2";
		MDP.Visible = true;
		MDP.DataType = 9;
		MDP.MaxLength = 1073741823;
		MDP.vScale = 0;
		MDP.DBCode = "NOTE_TXT";
		// FULLNAME has no DBCode and no Visible flag. Its value comes only from computeFullName,
		// so it is never read from a column.
		MDP = new DOMDProp();
		MD.SetProp(41, MDP);
		MDP.Index = 41;
		MDP.ObjTag = "FULLNAME";
		MDP.Name = "FullName";
		MDP.UIName = "Full Name";
		MDP.Description = "Full Name (Cognome+ \" \" + Nome)";
		MDP.GUID = "DDEAEA01-4C8A-44CB-B59D-C9B4A9D1B686";
		MDP.DataType = 5;
		MDP.MaxLength = 100;
		MDP.vScale = 0;
		// The two other properties describe the collections. Their Index values 8 and 9 are
		// BaseOtherProps 7 plus 1 and 2, the numbers that GetOtherPropByIndex and
		// SetOtherPropByIndex switch on.
		MDP = new DOMDProp();
		MD.SetOtherProp(1, MDP);
		MDP.Index = 8;
		MDP.ObjTag = "MSQPERSFUNZI";
		MDP.Name = "MSQPERSFUNZIONI";
		MDP.UIName = "MSQ PERS FUNZIONI";
		MDP.GUID = "8019CE60-1549-4322-983D-68206FC52A68";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP = new DOMDProp();
		MD.SetOtherProp(2, MDP);
		MDP.Index = 9;
		MDP.ObjTag = "PERDOCUMENT1";
		MDP.Name = "PERDOCUMENTI";
		MDP.UIName = "PER DOCUMENTI";
		MDP.GUID = "876F4653-D3BA-44B1-91D8-F355A71667E7";
		MDP.Visible = true;
		MDP.DataType = 13;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		// REPARTO is declared after the other properties but keeps slot 42. It has no DBCode
		// because its value comes from the V_UTENTI_DIPENDENTI subquery in GetMasterQuery and
		// GetDBExpr.
		MDP = new DOMDProp();
		MD.SetProp(42, MDP);
		MDP.Index = 42;
		MDP.ObjTag = "REPARTO";
		MDP.Name = "Reparto";
		MDP.UIName = "Reparto";
		MDP.GUID = "1AEFDEC2-932F-4F10-904F-A240B8803A50";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		// Both collections use IDDIPENDENTE as their key on both the parent and child side. Their
		// Index values 6 and 7 are BaseColls 5 plus 1 and 2, the same numbers GetCollByIndex
		// answers to.
		MD.SetNumColl(2);
		DOMDColl MDC = new DOMDColl();
		MD.SetColl(1, MDC);
		MDC.Index = 6;	
		MDC.Name = "MSQPERSFUNZIONI";
		MDC.ChildrenName = "MSQPERSFUNZIONI";
		MDC.Visible = true;
		MDC.PKColl.add("IDDIPENDENTE");
		MDC.FKColl.add("IDDIPENDENTE");
		MDC = new DOMDColl();
		MD.SetColl(2, MDC);
		MDC.Index = 7;	
		MDC.Name = "PERDOCUMENTI";
		MDC.ChildrenName = "PERDOCUMENTI";
		MDC.Visible = true;
		MDC.PKColl.add("IDDIPENDENTE");
		MDC.FKColl.add("IDDIPENDENTE");
		return MDOPersonale;
	}
	/**
	 * Returns the shared metadata after IOTConnector.InitMetadata has seen it with the current
	 * frame. That call happens on every GetMD, not only on the first.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Personale();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Looks up the metadata of another class by name. Failures are printed to standard error and
	 * return null, so callers must check the result.
	 */
	public DOMDObj GetMD(String ClassName) {
		try { return MyMDOInit.GetMetaData(ClassName); }
		catch (Exception e) { System.err.println("[Personale.GetMD] Exception while computing MetaData: "+e); return null; }
	}
	/**
	 * Tries MyMDOInit first and falls back to the frame's own factory only when a frame exists.
	 * The new document gets this document's frame and database object. If neither source yields a
	 * document, the SetMainFrm call throws, and the catch prints a message and returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null)) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e) { System.err.println("[Personale.CreateDocument] Exception while creating document: "+e); return null; }
	}
	/**
	 * Zeroes the two cost fields before the MainModule defaults run, so a value set there for
	 * either field replaces the zero.
	 */
	public void InitDefaults() {
          setCOSTOORARIO(new IDVariant(0L));
          setADDEBIORARIO(new IDVariant(0L));
          super.InitDefaults();
	}
	/**
	 * Defaults are applied before MDOInit.Init, so anything that step sets on top of them takes
	 * precedence.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}
	/**
	 * Dispatches by index to the matching setter, TITOLOSTUDIO (21) included. Any index not
	 * listed, such as a collection or other-property number, goes to MainModule.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if (Idx == PERSONALE_IDDIPENDENTE) setIDDIPENDENTE(NewValue);
		else if (Idx == PERSONALE_IDTIPOANAGR) setIDTIPOANAGR(NewValue);
		else if (Idx == PERSONALE_NROMATRICOLA) setNROMATRICOLA(NewValue);
		else if (Idx == PERSONALE_STATO) setSTATO(NewValue);
		else if (Idx == PERSONALE_COGNOME) setCOGNOME(NewValue);
		else if (Idx == PERSONALE_NOME) setNOME(NewValue);
		else if (Idx == PERSONALE_INDIRIZZO) setINDIRIZZO(NewValue);
		else if (Idx == PERSONALE_CAP) setCAP(NewValue);
		else if (Idx == PERSONALE_COMUNE) setCOMUNE(NewValue);
		else if (Idx == PERSONALE_CODPROVINCIA) setCODPROVINCIA(NewValue);
		else if (Idx == PERSONALE_TELEFONO) setTELEFONO(NewValue);
		else if (Idx == PERSONALE_CELLULARE) setCELLULARE(NewValue);
		else if (Idx == PERSONALE_EMAIL) setEMAIL(NewValue);
		else if (Idx == PERSONALE_IDUTENTE) setIDUTENTE(NewValue);
		else if (Idx == PERSONALE_DATANASCITA) setDATANASCITA(NewValue);
		else if (Idx == PERSONALE_LUOGONASCITA) setLUOGONASCITA(NewValue);
		else if (Idx == PERSONALE_SESSO) setSESSO(NewValue);
		else if (Idx == PERSONALE_STATOCIVILE) setSTATOCIVILE(NewValue);
		else if (Idx == PERSONALE_SERVIZMILITA) setSERVIZMILITA(NewValue);
		else if (Idx == PERSONALE_CODICEFISCAL) setCODICEFISCAL(NewValue);
		else if (Idx == PERSONALE_TITOLOSTUDIO) setTITOLOSTUDIO(NewValue);
		else if (Idx == PERSONALE_IDTIPORAPPOR) setIDTIPORAPPOR(NewValue);
		else if (Idx == PERSONALE_PARTTIME) setPARTTIME(NewValue);
		else if (Idx == PERSONALE_DATAASSUNZIO) setDATAASSUNZIO(NewValue);
		else if (Idx == PERSONALE_DATACESSAZIO) setDATACESSAZIO(NewValue);
		else if (Idx == PERSONALE_DATASCADPROV) setDATASCADPROV(NewValue);
		else if (Idx == PERSONALE_NOTE) setNOTE(NewValue);
		else if (Idx == PERSONALE_FOTO) setFOTO(NewValue);
		else if (Idx == PERSONALE_COSTOORARIO) setCOSTOORARIO(NewValue);
		else if (Idx == PERSONALE_ADDEBIORARIO) setADDEBIORARIO(NewValue);
		else if (Idx == PERSONALE_EXTCODE) setEXTCODE(NewValue);
		else if (Idx == PERSONALE_CODSTATO) setCODSTATO(NewValue);
		else if (Idx == PERSONALE_CODSTATONASC) setCODSTATONASC(NewValue);
		else if (Idx == PERSONALE_CODPROVINASC) setCODPROVINASC(NewValue);
		else if (Idx == PERSONALE_PROFID) setPROFID(NewValue);
		else if (Idx == PERSONALE_EMAILSECONDA) setEMAILSECONDA(NewValue);
		else if (Idx == PERSONALE_IDTITODISTUD) setIDTITODISTUD(NewValue);
		else if (Idx == PERSONALE_TELEFONOAZ) setTELEFONOAZ(NewValue);
		else if (Idx == PERSONALE_CELLULAREAZ) setCELLULAREAZ(NewValue);
		else if (Idx == PERSONALE_NOTETXT) setNOTETXT(NewValue);
		else if (Idx == PERSONALE_FULLNAME) setFULLNAME(NewValue);
		else if (Idx == PERSONALE_REPARTO) setREPARTO(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
	}
	/**
	 * Indexes 8 and 9 return the collection fields themselves; every other index is answered by
	 * MainModule.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx) {
    		case 8: return MSQPERSFUNZI;
    		case 9: return PERDOCUMENT1;
		}
		return super.GetOtherPropByIndex(Idx);
	}
	/**
	 * Casts NewValue to IDCollection for 8 and 9, so any other type raises ClassCastException
	 * there. After the switch, every index, those two included, is also forwarded to MainModule.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch (Idx) {
    		case 8: MSQPERSFUNZI = (IDCollection) NewValue; break;
    		case 9: PERDOCUMENT1 = (IDCollection) NewValue; break;
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}
	/**
	 * The collections answer at 1 + BASE_COLLS and 2 + BASE_COLLS, that is 6 and 7; any other
	 * index is left to MainModule.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		if ( Idx == (1 + BASE_COLLS) ) return MSQPERSFUNZI;
		if ( Idx == (2 + BASE_COLLS) ) return PERDOCUMENT1;
		return super.GetCollByIndex(Idx);
	}
	/**
	 * Splits the load query into six parts. SqlText[0] holds the select list, [1] the from clause
	 * over PER_ANAGRAFICA aliased A, and [2] to [5] the empty where, group by, having and order by
	 * parts. The select list and ColAssignment run in the same order with 40 entries each,
	 * skipping TITOLOSTUDIO and FULLNAME. A new column therefore needs its index inserted at the
	 * matching place.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		StringBuffer SQL=new StringBuffer();
		// Retrieving query:
		SQL.append("select ");
		SQL.append("  A.ID_DIPENDENTE as IDDIPEEMPREC, ");
		SQL.append("  A.ID_TIPO_ANAGR as IDTIPANAEMRE, ");
		SQL.append("  A.NRO_MATRICOLA as NROMATEMPREC, ");
		SQL.append("  A.STATO as STATEMPLRECO, ");
		SQL.append("  A.COGNOME as COGNEMPLRECO, ");
		SQL.append("  A.NOME as NOMEEMPLRECO, ");
		SQL.append("  A.INDIRIZZO as INDIEMPLRECO, ");
		SQL.append("  A.CAP as CAPEMPLORECO, ");
		SQL.append("  A.COMUNE as COMUEMPLRECO, ");
		SQL.append("  A.COD_PROVINCIA as CODPROEMPREC, ");
		SQL.append("  A.TELEFONO as TELEEMPLRECO, ");
		SQL.append("  A.CELLULARE as CELLEMPLRECO, ");
		SQL.append("  A.E_MAIL as EMAILEMPLREC, ");
		SQL.append("  A.ID_UTENTE as IDUTENEMPREC, ");
		SQL.append("  A.DATA_NASCITA as DATNASEMPREC, ");
		SQL.append("  A.LUOGO_NASCITA as LUONASEMPREC, ");
		SQL.append("  A.SESSO as SESSEMPLRECO, ");
		SQL.append("  A.STATO_CIVILE as STACIVEMPREC, ");
		SQL.append("  A.SERVIZIO_MILITARE as SERMILEMPREC, ");
		SQL.append("  A.CODICE_FISCALE as CODFISEMPREC, ");
		SQL.append("  A.ID_TIPO_RAPPORTO as IDTIPRAPEMRE, ");
		SQL.append("  A.PART_TIME as PARTIMEMPREC, ");
		SQL.append("  A.DATA_ASSUNZIONE as DATASSEMPREC, ");
		SQL.append("  A.DATA_CESSAZIONE as DATCESEMPREC, ");
		SQL.append("  A.DATA_SCADENZA_PROVA as DATSCAPREMRE, ");
		SQL.append("  A.NOTE as NOTEEMPLRECO, ");
		SQL.append("  A.FOTO as FOTOEMPLRECO, ");
		SQL.append("  A.COSTO_ORARIO as COSORAEMPREC, ");
		SQL.append("  A.ADDEBITO_ORARIO as ADDORAEMPREC, ");
		SQL.append("  A.EXT_CODE as EXTCODEMPREC, ");
		SQL.append("  A.COD_STATO as CODSTAEMPREC, ");
		SQL.append("  A.COD_STATO_NASCITA as CODSTANAEMRE, ");
		SQL.append("  A.COD_PROVINCIA_NASCITA as CODPRONAEMRE, ");
		SQL.append("  A.PROF_ID as PROFIDEMPREC, ");
		SQL.append("  A.EMAIL_SECONDARIA as EMASECEMPREC, ");
		SQL.append("  A.ID_TITOLO_DI_STUDIO as IDTIDISTEMRE, ");
		SQL.append("  A.TELEFONO_AZ as TELEAZEMPREC, ");
		SQL.append("  A.CELLULARE_AZ as CELLAZEMPREC, ");
		SQL.append("  A.NOTE_TXT as NOTTXTEMPREC, ");
		// The department comes from a correlated subquery in the TOP 1 form. It takes at most one
		// DESCR_REPARTO from V_UTENTI_DIPENDENTI for the same ID_DIPENDENTE, yields null when the
		// view has no such row, and feeds REPARTO.
		SQL.append("  ( ");
		SQL.append("select top 1 ");
		SQL.append("  B.DESCR_REPARTO ");
		SQL.append("from ");
		SQL.append("  V_UTENTI_DIPENDENTI B ");
		SQL.append("where (B.ID_DIPENDENTE = A.ID_DIPENDENTE) ");
		SQL.append(") as NEWEXPRESSIO ");
		SqlText[0] = SQL.toString();
		SQL = new StringBuffer();
		// Table part query:
		SQL.append("from ");
		SQL.append("  PER_ANAGRAFICA A ");
		SqlText[1] = SQL.toString();
		SQL = new StringBuffer();
		// Additional WHERE part:
		SqlText[2] = SQL.toString();
		SQL = new StringBuffer();
		// GROUP BY part:
		SqlText[3] = SQL.toString();
		SQL = new StringBuffer();
		// HAVING part:
		SqlText[4] = SQL.toString();
		SQL = new StringBuffer();
		// ORDER BY part:
		SqlText[5] = SQL.toString();
		// The alias A agrees with the alias in the from part and with every expression returned by
		// GetDBExpr.
		MasterTableAlias.set(new IDVariant("A"));
		ColAssignment.add(new Integer(PERSONALE_IDDIPENDENTE));
		ColAssignment.add(new Integer(PERSONALE_IDTIPOANAGR));
		ColAssignment.add(new Integer(PERSONALE_NROMATRICOLA));
		ColAssignment.add(new Integer(PERSONALE_STATO));
		ColAssignment.add(new Integer(PERSONALE_COGNOME));
		ColAssignment.add(new Integer(PERSONALE_NOME));
		ColAssignment.add(new Integer(PERSONALE_INDIRIZZO));
		ColAssignment.add(new Integer(PERSONALE_CAP));
		ColAssignment.add(new Integer(PERSONALE_COMUNE));
		ColAssignment.add(new Integer(PERSONALE_CODPROVINCIA));
		ColAssignment.add(new Integer(PERSONALE_TELEFONO));
		ColAssignment.add(new Integer(PERSONALE_CELLULARE));
		ColAssignment.add(new Integer(PERSONALE_EMAIL));
		ColAssignment.add(new Integer(PERSONALE_IDUTENTE));
		ColAssignment.add(new Integer(PERSONALE_DATANASCITA));
		ColAssignment.add(new Integer(PERSONALE_LUOGONASCITA));
		ColAssignment.add(new Integer(PERSONALE_SESSO));
		ColAssignment.add(new Integer(PERSONALE_STATOCIVILE));
		ColAssignment.add(new Integer(PERSONALE_SERVIZMILITA));
		ColAssignment.add(new Integer(PERSONALE_CODICEFISCAL));
		ColAssignment.add(new Integer(PERSONALE_IDTIPORAPPOR));
		ColAssignment.add(new Integer(PERSONALE_PARTTIME));
		ColAssignment.add(new Integer(PERSONALE_DATAASSUNZIO));
		ColAssignment.add(new Integer(PERSONALE_DATACESSAZIO));
		ColAssignment.add(new Integer(PERSONALE_DATASCADPROV));
		ColAssignment.add(new Integer(PERSONALE_NOTE));
		ColAssignment.add(new Integer(PERSONALE_FOTO));
		ColAssignment.add(new Integer(PERSONALE_COSTOORARIO));
		ColAssignment.add(new Integer(PERSONALE_ADDEBIORARIO));
		ColAssignment.add(new Integer(PERSONALE_EXTCODE));
		ColAssignment.add(new Integer(PERSONALE_CODSTATO));
		ColAssignment.add(new Integer(PERSONALE_CODSTATONASC));
		ColAssignment.add(new Integer(PERSONALE_CODPROVINASC));
		ColAssignment.add(new Integer(PERSONALE_PROFID));
		ColAssignment.add(new Integer(PERSONALE_EMAILSECONDA));
		ColAssignment.add(new Integer(PERSONALE_IDTITODISTUD));
		ColAssignment.add(new Integer(PERSONALE_TELEFONOAZ));
		ColAssignment.add(new Integer(PERSONALE_CELLULAREAZ));
		ColAssignment.add(new Integer(PERSONALE_NOTETXT));
		// REPARTO is listed last so it lines up with the subquery column at the end of the select
		// list.
		ColAssignment.add(new Integer(PERSONALE_REPARTO));
	}
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
	   
          String[] SqlText = new String[6]; 
          if (SqlText[0] == null)
                  super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
          else{
                  StringBuffer SQL = new StringBuffer();
                  for (int i = 0; i < 6; i++) {
                          if (SqlText[i] != null) {
                                  SQL.append(SqlText[i]);  
                                  // after the WHERE part, let the document add its own condition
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
	 }
	/**
	 * Validation is passed to MDOInit unchanged, with the reason code and the error flag variant.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}
	/**
	 * Returns the column expression for a property against alias A. REPARTO gets the same
	 * department subquery as GetMasterQuery, wrapped in parentheses. Any index without a mapping,
	 * TITOLOSTUDIO and FULLNAME included, gets an empty string.
	 */
	public String GetDBExpr(int PropIdx) {
		if (PropIdx == PERSONALE_IDDIPENDENTE) return "A.ID_DIPENDENTE";
		if (PropIdx == PERSONALE_IDTIPOANAGR) return "A.ID_TIPO_ANAGR";
		if (PropIdx == PERSONALE_NROMATRICOLA) return "A.NRO_MATRICOLA";
		if (PropIdx == PERSONALE_STATO) return "A.STATO";
		if (PropIdx == PERSONALE_COGNOME) return "A.COGNOME";
		if (PropIdx == PERSONALE_NOME) return "A.NOME";
		if (PropIdx == PERSONALE_INDIRIZZO) return "A.INDIRIZZO";
		if (PropIdx == PERSONALE_CAP) return "A.CAP";
		if (PropIdx == PERSONALE_COMUNE) return "A.COMUNE";
		if (PropIdx == PERSONALE_CODPROVINCIA) return "A.COD_PROVINCIA";
		if (PropIdx == PERSONALE_TELEFONO) return "A.TELEFONO";
		if (PropIdx == PERSONALE_CELLULARE) return "A.CELLULARE";
		if (PropIdx == PERSONALE_EMAIL) return "A.E_MAIL";
		if (PropIdx == PERSONALE_IDUTENTE) return "A.ID_UTENTE";
		if (PropIdx == PERSONALE_DATANASCITA) return "A.DATA_NASCITA";
		if (PropIdx == PERSONALE_LUOGONASCITA) return "A.LUOGO_NASCITA";
		if (PropIdx == PERSONALE_SESSO) return "A.SESSO";
		if (PropIdx == PERSONALE_STATOCIVILE) return "A.STATO_CIVILE";
		if (PropIdx == PERSONALE_SERVIZMILITA) return "A.SERVIZIO_MILITARE";
		if (PropIdx == PERSONALE_CODICEFISCAL) return "A.CODICE_FISCALE";
		if (PropIdx == PERSONALE_IDTIPORAPPOR) return "A.ID_TIPO_RAPPORTO";
		if (PropIdx == PERSONALE_PARTTIME) return "A.PART_TIME";
		if (PropIdx == PERSONALE_DATAASSUNZIO) return "A.DATA_ASSUNZIONE";
		if (PropIdx == PERSONALE_DATACESSAZIO) return "A.DATA_CESSAZIONE";
		if (PropIdx == PERSONALE_DATASCADPROV) return "A.DATA_SCADENZA_PROVA";
		if (PropIdx == PERSONALE_NOTE) return "A.NOTE";
		if (PropIdx == PERSONALE_FOTO) return "A.FOTO";
		if (PropIdx == PERSONALE_COSTOORARIO) return "A.COSTO_ORARIO";
		if (PropIdx == PERSONALE_ADDEBIORARIO) return "A.ADDEBITO_ORARIO";
		if (PropIdx == PERSONALE_EXTCODE) return "A.EXT_CODE";
		if (PropIdx == PERSONALE_CODSTATO) return "A.COD_STATO";
		if (PropIdx == PERSONALE_CODSTATONASC) return "A.COD_STATO_NASCITA";
		if (PropIdx == PERSONALE_CODPROVINASC) return "A.COD_PROVINCIA_NASCITA";
		if (PropIdx == PERSONALE_PROFID) return "A.PROF_ID";
		if (PropIdx == PERSONALE_EMAILSECONDA) return "A.EMAIL_SECONDARIA";
		if (PropIdx == PERSONALE_IDTITODISTUD) return "A.ID_TITOLO_DI_STUDIO";
		if (PropIdx == PERSONALE_TELEFONOAZ) return "A.TELEFONO_AZ";
		if (PropIdx == PERSONALE_CELLULAREAZ) return "A.CELLULARE_AZ";
		if (PropIdx == PERSONALE_NOTETXT) return "A.NOTE_TXT";
		if (PropIdx == PERSONALE_REPARTO)
		{
			   StringBuffer SQL = new StringBuffer();
			   SQL.append("( ");
			   SQL.append("select top 1 ");
			   SQL.append("  B.DESCR_REPARTO ");
			   SQL.append("from ");
			   SQL.append("  V_UTENTI_DIPENDENTI B ");
			   SQL.append("where (B.ID_DIPENDENTE = A.ID_DIPENDENTE) ");
			   SQL.append(")");
		return SQL.toString();
		}
		return "";
	}
	/**
	 * The shorter overloads pass null for the frame, the database object and the fallback frame
	 * they do not take.
	 */
	public static Personale CreatePersonale() { return CreatePersonale(null, null); }
	public static Personale CreatePersonale(Object mainfrm, Object imdb) { return CreatePersonale(mainfrm, imdb, null); }
	/**
	 * With no ClassName set, builds a Personale directly. Otherwise the fallback frame stands in
	 * when mainfrm is null, and with neither frame the result is null. A name without a dot is
	 * created by the application itself. A dotted name such as Comp.Emp is split into component
	 * namespace Comp and class Emp. The cast fails if the created document is not a Personale.
	 */
	public static Personale CreatePersonale(Object mainfrm, Object imdb, Object mainfrmCF) {
		Personale newobj = null;
		if (ClassName == null) {
			newobj = new Personale((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		}
		else { // component's service class is overridden:
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					// component's service classes:
					newobj = (Personale)(app.CreateDocument(ClassName));
				else {
					// normal documents:
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
							newobj = (Personale) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					else {
						// When no component matches the namespace, a message naming it and a
						// parameter holding the full class name are recorded on the application,
						// and newobj stays null.
						app.getDTTObj().AddMsg(1, "", 0xBF, "CreatePersonale", "Can't find component "+CompNameSpace+" while handling Personale class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
	  		}
		}
		return newobj;
	}
	/**
	 * Imposta il nome della classe usata dalla class factory.
	 * @param cn ClassName to set
	 */
    public static synchronized void SetClassName(String cn) { ClassName = cn; }
    /**
     * Relaziona un concetto con la proprietà del documento specificata.<br/>
     * I concetti servono per identificare generici ruoli di campi, per esempio EMail, URL, telefono etc.
     * @param PropIdx indice della proprietà
     * @param Concept nome del concetto da associare
     */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		// Writes the concept onto the shared metadata property, so it applies to every Personale
		// document. PropIdx is a slot number such as 13 for EMAIL. Locking that one DOMDProp
		// serialises writers that lock the same object.
		DOMDObj MD = GetDOMD_Personale();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) { MPR.Concept = Concept.stringValue(); }
	}
	/**
	 * The form name comes from the metadata, but OnShow may rewrite it. If the name is empty
	 * afterwards, no form is opened and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
		  return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}
	/**
	 * Indica se obj è una istanza di {@link Personale}.
	 * @param obj oggetto da valutare
	 * @return vero se obj è una istanza di {@link Personale}, falso altrimenti
	 */
    public static boolean IsMyInstance(Object obj) { return obj instanceof Personale; }
    /**
     * Restituisce il nome della classe.
     * @param FullName indica se il nome deve comprendere il namespace
     * @return nome qualificato o base della classe
     */
	public static String GetClassName(boolean FullName) {
		// With FullName true the result is the qualified name, ValleRio.Personale. Otherwise the
		// package prefix and its dot are cut off, giving Personale, but only when
		// Glb.ClassWithPackage reports a package; if it does not, the qualified name is returned.
		return FullName ? Personale.class.getName() : Glb.ClassWithPackage(Personale.class) ? Personale.class.getName().substring(Personale.class.getPackage().getName().length() + 1) : Personale.class.getName();
	}
	/**
	 * This hook and the next only forward to MainModule.
	 */
	public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {
	  super.AfterSQLQuery(SQLQuery, Type, RecordSet, Error);
	}
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
	  super.OnGetNamedPropertyDefinition(PropertyName,  PropertyDefinition);
	}
	 
	 /**
	  * Sets only IDUTENTE on a new document and then loads it, ignoring any load failure. The
	  * caller gets the document whether or not a row was found and must check its fields. Null
	  * comes back only when building or filling the document throws, after the error is reported
	  * to the frame.
	  */
	 public static Personale GetPersonale(IDVariant IdUtente, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
			
		   StringBuffer SQL = new StringBuffer();
			
		    int  TransCount           = 0;
           int  ReturnStatus         = 0;
		   try {
		   Personale PERSONALE_= null;
		   PERSONALE_ = new Personale(MainFrm, IMDB);
		   PERSONALE_.setIDUTENTE(new IDVariant(IdUtente));
		   // a missing employee is not an error: the document is returned anyway
		   try {
		 	   PERSONALE_.LoadFromDB(0);
		   } catch (Exception  ignore__) {
		   }
		   return PERSONALE_;
		   } catch (Exception _e) {
		      	MainFrm.ErrObj.ProcError("Personale", "GetPersonale", _e );
			}
		   return null;
		}
	 /**
	  * Loads the employee for a user id and returns its IDDIPENDENTE. A load failure becomes an
	  * exception whose message is the string form of zero, a dash, and the text formatted by
	  * IDL.FormatMessage with IdUtente. The outer handler reports it to the frame and the method
	  * returns an empty IDVariant, so a missing employee and any other failure end the same way.
	  */
	 public static IDVariant GetIDEmployee(IDVariant IdUtente, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		      StringBuffer SQL = new StringBuffer();
			
			   int  TransCount           = 0;
	           int  ReturnStatus         = 0;
			   try {
				   IDVariant v_IDEMPLOYEE = new IDVariant(0, 1);
				   Personale v_PERSONALE= null;
				   v_PERSONALE = new Personale(MainFrm, IMDB);
				   //set the user id
				   v_PERSONALE.setIDUTENTE(new IDVariant(IdUtente));
				   //try to load it
				   try {
					   v_PERSONALE.LoadFromDB();
						   //get the ID
						   v_IDEMPLOYEE = v_PERSONALE.getIDDIPENDENTE();
						   return v_IDEMPLOYEE;
				   } catch (Exception  e) {
					   //means the employee with IdUtente not found
					   throw new  Exception (new IDVariant(0L).stringValue() + " - " + IDL.FormatMessage(new IDVariant("Unable to load employee for IdUtente=|1"),IdUtente));
				   }
			   } catch (Exception _e) {
				  	MainFrm.ErrObj.ProcError("Personale", "GetIDEmployee", _e);
				}
			   return new IDVariant();
	} 
	@Override
	public int AddDocCollegati(DocDocumento Document, IDVariant IdRevision) {
		  StringBuffer SQL = new StringBuffer();
		    int  TransCount           = 0;
	        int  ReturnStatus         = 0;
			try {
				PERDOCUMENTI v_PD = null;
				v_PD = new PERDOCUMENTI(MainFrm, IMDB);
				v_PD.Init();
				v_PD.setIDDIPENDENTE(new IDVariant(getIDDIPENDENTE()));
				v_PD.setIDDOCUMENTO(Document.getIDDOCUMENTO());
				v_PD.setIDREVISIONE(new IDVariant());
				if (IdRevision.compareTo(new IDVariant(0L) , true) != 0)
				 {
					v_PD.setIDREVISIONE(new IDVariant(IdRevision));
				 }
				PERDOCUMENT1.Add(v_PD);
				return 0;
			} catch (Exception _e) {
				MainFrm.ErrObj.ProcError("Personale", "AddDocCollegati", _e);
			}
			return -1;
	}
	@Override
	public boolean DocumentLinkAlreadyExists(DocDocumento document) {
		StringBuffer SQL = new StringBuffer();
	    int  TransCount           = 0;
        int  ReturnStatus         = 0;
		try {
			IDVariant v_SAMDOCLIALEX = new IDVariant(0, 1);
			LoadCollectionDirect(PERDOCUMENT1, 0);
			ListIterator L2i = PERDOCUMENT1.GetLoopCollection().listIterator();
			while (L2i.hasNext()) {
				PERDOCUMENTI C2_PERDOCUMENT1= (PERDOCUMENTI) L2i.next();
				if (C2_PERDOCUMENT1.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(), true)) {
					v_SAMDOCLIALEX = new IDVariant(-1L);
					break;
				}
			}
			return v_SAMDOCLIALEX.booleanValue();
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Personale", "DocumentLinkAlreadyExists", _e);
		}
		return false;
	}

	 /**
	  * Loads every employee whose ID_UTENTE equals the user's id into a fresh collection, quoting
	  * the id with IDL.CSql for the frame's connection. Exactly one match is returned. Zero
	  * matches, two or more, or an error after it is reported all give null.
	  */
	 public static Personale getPersonaleLinkedToUtente(Utente utente, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer SQL = new StringBuffer();
	    int  TransCount           = 0;
        int  ReturnStatus         = 0;
		try {
			Personale v_FOUNDPERSONA= null;
			IDCollection v_LINKEDPERSON = new IDCollection();
			v_LINKEDPERSON.Clear();
			v_LINKEDPERSON.ClearSort();
			Personale _doc = new Personale(MainFrm, IMDB);
			// The condition is written against alias A, the alias that GetMasterQuery declares for
			// PER_ANAGRAFICA.
			String _sql = "(A.ID_UTENTE = " + IDL.CSql(utente.getIDUTENTE(), 1, MainFrm.QualibusObject.DBO()) + ")";
			_doc.LoadCollectionBE(v_LINKEDPERSON,false,0, _sql);
			// only a single matching employee is accepted
			if(new IDVariant(v_LINKEDPERSON.Count()).equals(new IDVariant(1L), true))
		    { 
			 	v_LINKEDPERSON.MoveFirst ();
			 	v_FOUNDPERSONA = (Personale)(v_LINKEDPERSON.GetAt());
		    }
			else
		    {
				v_FOUNDPERSONA = null;
		    }
				return v_FOUNDPERSONA;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Personale", "getPersonaleLinkedToUtente", _e);
		}
		return null;
	}
	@Override
	public IDVariant IDfromDescription(IDVariant description) {
		       StringBuffer SQL = new StringBuffer();
				int  TransCount           = 0;
		        int  ReturnStatus         = 0;
				try {
						IDVariant v_CLEANDESCRIP = null;
						v_CLEANDESCRIP = IDL.Upper(description);
						//remove spaces from the description
						v_CLEANDESCRIP = IDL.Replace(v_CLEANDESCRIP, new IDVariant(" "), new IDVariant(""));
		
							MainFrm.QualibusObject.DB.MaxRows = 1; 
							IDVariant v_MATCHINGID = new IDVariant(0, 1);
							//look for the employee by name + surname, surname + name or tax code
							SQL = new StringBuffer();
							SQL.append("select ");
							SQL.append("  A.ID_DIPENDENTE as IDDIPENEMPLO ");
							SQL.append("from ");
							SQL.append("  PER_ANAGRAFICA A ");
							// The same quoted value is inserted three times through IDL.CSql. The
							// comparisons are written in a dialect where + joins strings and
							// REPLACE strips the spaces on the column side.
							SQL.append("where ((UPPER(REPLACE(A.NOME + A.COGNOME, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO())
									+ ") OR (UPPER(REPLACE(A.COGNOME + A.NOME, ' ', '')) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) +
									") OR UPPER(A.CODICE_FISCALE) = " + IDL.CSql(v_CLEANDESCRIP, 0, MainFrm.QualibusObject.DBO()) +
									") ");
				  
							IDCachedRowSet QV =  MainFrm.QualibusObject.DBO().OpenRS(SQL);
							if (! QV.EOF())  QV.MoveNext();
							if (! QV.EOF()) {
									v_MATCHINGID = QV.Get("IDDIPENEMPLO",1);
							}
							QV.Close();
		 
						return v_MATCHINGID;
				} catch (Exception _e) {
					MainFrm.ErrObj.ProcError("Personale", "IDfromDescription", _e);
				}
				return new IDVariant();
	}

	 /**
	  * Registers the columns offered to the standard import. Each entry has a name, a property
	  * index and a -1 or 0 flag, and lookup entries add the short class name of the referenced
	  * document. The names flagged -1 are tipologia, stato_anagrafica, nome, cognome,
	  * codice_fiscale and data_nascita. Returns 0, or -1 after a reported error.
	  */
	 public int computeStandardImportMetadata() {
				    StringBuffer SQL = new StringBuffer();
				    int  TransCount           = 0;
			        int  ReturnStatus         = 0;
					try {

						// new IDVariant(0L).booleanValue() is false, so GetClassName returns the
						// short name without the package, as it also does for PERTIPIRAPPORTO and
						// ProfCustomers below.
						super.addImportMetadato(new IDVariant("tipologia"),
												// colonna
												new IDVariant(PERSONALE_IDTIPOANAGR),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(TipoPersonale.GetClassName(new IDVariant(0L).booleanValue())),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("matricola"),
												// colonna
												new IDVariant(PERSONALE_NROMATRICOLA),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						// The definition maps the stored codes 1, 2 and 3 to labels, the same
						// codes that the STATO domain declares in the metadata.
						super.addImportMetadato(new IDVariant("stato_anagrafica"),
												// colonna
												new IDVariant(PERSONALE_STATO),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												IDMap.FromEnum(
												new IDVariant[] {new IDVariant("1"), new IDVariant("2"), new IDVariant("3") },
												new IDVariant[] {new IDVariant("Attivo"), new IDVariant("Licenziato/Chiuso"), new IDVariant("Poenziale") } )
										);
						super.addImportMetadato(
								new IDVariant("tipo_rapporto"),
								// colonna
								new IDVariant(PERSONALE_IDTIPORAPPOR),
								// importable
								new IDVariant(0L),
								// referenced cname
								null,
								// referenced dtobj
								new IDVariant(PERTIPIRAPPORTO.GetClassName(new IDVariant(0L).booleanValue())),
								// definition
								null
						// same as: (Empty) as IDMap 
						);
						super.addImportMetadato(new IDVariant("nome"),
												// colonna
												new IDVariant(PERSONALE_NOME),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cognome"),
												// colonna
												new IDVariant(PERSONALE_COGNOME),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("sesso"),
												// colonna
												new IDVariant(PERSONALE_SESSO),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("codice_fiscale"),
												// colonna
												new IDVariant(PERSONALE_CODICEFISCAL),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("data_nascita"),
												// colonna
												new IDVariant(PERSONALE_DATANASCITA),
												// importable
												new IDVariant(-1L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("comune_nascita"),
												// colonna
												new IDVariant(PERSONALE_LUOGONASCITA),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cod_provincia_nascita"),
												// colonna
												new IDVariant(PERSONALE_CODPROVINASC),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cod_nazione_nascita"),
												// colonna
												new IDVariant(PERSONALE_CODSTATONASC),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("indirizzo"),
												// colonna
												new IDVariant(PERSONALE_INDIRIZZO),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cap"),
												// colonna
												new IDVariant(PERSONALE_CAP),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("comune"),
												// colonna
												new IDVariant(PERSONALE_COMUNE),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cod_provincia"),
												// colonna
												new IDVariant(PERSONALE_CODPROVINCIA),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cod_nazione"),
												// colonna
												new IDVariant(PERSONALE_CODSTATO),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("telefono"),
												// colonna
												new IDVariant(PERSONALE_TELEFONO),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						// The import name email feeds EMAILSECONDA, while email_aziendale, further
						// down, feeds EMAIL.
						super.addImportMetadato(new IDVariant("email"),
												// colonna
												new IDVariant(PERSONALE_EMAILSECONDA),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cellulare"),
												// colonna
												new IDVariant(PERSONALE_CELLULARE),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("data_assunzione"),
												// colonna
												new IDVariant(PERSONALE_DATAASSUNZIO),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("telefono_aziendale"),
												// colonna
												new IDVariant(PERSONALE_TELEFONOAZ),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("email_aziendale"),
												// colonna
												new IDVariant(PERSONALE_EMAIL),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("cellulare_aziendale"),
												// colonna
												new IDVariant(PERSONALE_CELLULAREAZ),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("note"),
												// colonna
												new IDVariant(PERSONALE_NOTETXT),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(""),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						super.addImportMetadato(new IDVariant("prof_id"),
												// colonna
												new IDVariant(PERSONALE_PROFID),
												// importable
												new IDVariant(0L),
												// referenced cname
												null,
												// referenced dtobj
												new IDVariant(ProfCustomers.GetClassName(new IDVariant(0L).booleanValue())),
												// definition
												null
										// same as: (Empty) as IDMap 
										);
						return 0;
					} catch (Exception _e) {
						MainFrm.ErrObj.ProcError("Personale", "computeStandardImportMetadata", _e);
					}
					return -1;
	} 

	/**
	 * Joins COGNOME, a space and NOME into FULLNAME; for example, "Cd" and "Ab" give "Cd Ab".
	 * Returns 0 on success and -1 after a reported error.
	 */
	private int computeFullName() {
		
		  StringBuffer SQL = new StringBuffer();
		    int  TransCount           = 0;
	        int  ReturnStatus         = 0;
			try {
				  setFULLNAME(IDL.Add(IDL.Add(this.getCOGNOME(),new IDVariant(" ")),this.getNOME()));
				  return 0; 
			} catch (Exception _e) {
				MainFrm.ErrObj.ProcError("Personale", "computeFullName", _e);
			}
			return -1;
	}

	/**
	 * Does no work on a quick load or when the document was already loaded, so FULLNAME is filled
	 * only on a full first load. The name is computed before SetOriginal so the derived value
	 * becomes part of the baseline instead of showing as an edit.
	 */
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
			StringBuffer SQL = new StringBuffer();
	        int  TransCount           = 0;
	        int ReturnStatus          = 0;
        try {
        	
        	IDVariant v_ISQUICLOAREQ = null;
        	v_ISQUICLOAREQ = new IDVariant(super.quickLoadRequested());
        	if (v_ISQUICLOAREQ.booleanValue()) return;
        	if (AlreadyLoaded.booleanValue()) return;
        	
        	/*
        	 * compute full name
        	 * */
        	computeFullName();
        	 /*
				 * Set Original version, so we can identify changes
				 */
        	SetOriginal();
        	
        } catch (Exception _e) {
                MainFrm.ErrObj.ProcError("Personale", "AfterLoad", _e);
        }
	}

	/**
	 * Fills a new row: IDDIPENDENTE from the PERN_ID_DIPENDENTE sequence, type 1, STATO "1",
	 * PROFID 0, and both costs zero with scale 4. NOME and COGNOME are placeholders built from the
	 * new id, so id 57 gives "Dipendente57" for both; the sequence call must therefore come first.
	 * Errors are reported rather than thrown, and any fields after the failing step stay unset.
	 */
	public void OnInit() {
        StringBuffer SQL = new StringBuffer();
      	int  TransCount           = 0;
      	int ReturnStatus          = 0;
        
        try {
            
	          setIDDIPENDENTE(Sequence.GetNextSequence(new IDVariant("PERN_ID_DIPENDENTE"), MainFrm, IMDB));
	  
	          setIDTIPOANAGR(new IDVariant(1L));
	          setSTATO(new IDVariant("1"));
	          setNOME(IDL.Add(new IDVariant("Dipendente"), IDL.ToString(getIDDIPENDENTE())));
	          setCOGNOME(IDL.Add(new IDVariant("Dipendente"), IDL.ToString(getIDDIPENDENTE())));
	          setPROFID(new IDVariant(0L));
	  
	          setCOSTOORARIO(new IDVariant(0.0, 4));
	          setADDEBIORARIO(new IDVariant(0.0, 4));
	  
	        
        } catch (Exception _e) {
				MainFrm.ErrObj.ProcError("Personale", "OnInit", _e);
		}
     }

	/**
	 * Runs the MainModule step first. Then, for a deleted employee, it loads MSQPERSFUNZI and
	 * marks and saves each function row immediately, so those rows are written before this row.
	 * Unlike the other hooks here, failures are rethrown as a RuntimeException prefixed with
	 * "BeforeSave - " and reach the caller instead of being reported here.
	 */
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer SQL = new StringBuffer();
      	int  TransCount           = 0;
      	int ReturnStatus          = 0;
        
        try {
            super.BeforeSave(Skip, Cancel, Phase);
            
	          //Before save delete all the personalizzazioni for the contact 
	      
	          if (Deleted())
	          {
	            LoadCollectionDirect(MSQPERSFUNZI);
		        
		     	ListIterator L3 = MSQPERSFUNZI.GetLoopCollection().listIterator();
		     	while (L3.hasNext()) {
		     		MSQPERSFUNZIONI C3_MSQPERSFUNZI = (MSQPERSFUNZIONI) L3.next();
		     		C3_MSQPERSFUNZI.set_Deleted(new IDVariant(-1L).booleanValue()); 
		     		C3_MSQPERSFUNZI.SaveToDB();
		     	} 
		  
	            }
	
	
	  
        } catch (Exception _e) {
			throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);  
		}
     }

	/**
	 * Marks each loaded function row as deleted but does not save them; the saving of those rows
	 * happens in BeforeSave. Errors are reported to the frame.
	 */
	public void OnDeleting() {
         StringBuffer SQL = new StringBuffer();
       	int  TransCount           = 0;
       	int ReturnStatus          = 0;
         
         try {
             
             //Mark all the personalizzazioni of the contact as deleted
				      if (Deleted())
		      {
		     	LoadCollectionDirect(MSQPERSFUNZI);
		     	ListIterator L3 = MSQPERSFUNZI.GetLoopCollection().listIterator();
		     	while (L3.hasNext()) {
		     		MSQPERSFUNZIONI C3_MSQPERSFUNZI = (MSQPERSFUNZIONI) L3.next();
		     		C3_MSQPERSFUNZI.set_Deleted(new IDVariant(-1L).booleanValue());
		     	} 
		      }
		     
	         
         } catch (Exception _e) {
			 MainFrm.ErrObj.ProcError("Personale", "OnDeleting", _e);     
		}
     }

	/**
	 * Returns IDDIPENDENTE as the main id; the next getters return IDTIPOANAGR as the type id and
	 * the fixed value 7, the same number getFromDB passes to MainModule.retrieve.
	 */
	public IDVariant getMainID() {
				    StringBuffer SQL = new StringBuffer();
				    int  TransCount           = 0;
			        int  ReturnStatus         = 0;
					try {
						  return this.getIDDIPENDENTE();
		 	
					} catch (Exception _e) {
						MainFrm.ErrObj.ProcError("Personale", "getMainID", _e);
					}
					return new IDVariant();
	}

	public IDVariant getTypeID() {
				    StringBuffer SQL = new StringBuffer();
				    int  TransCount           = 0;
			        int  ReturnStatus         = 0;
					try {
						  //return the type of person specified in this record
						  return this.getIDTIPOANAGR();
		 	
					} catch (Exception _e) {
						MainFrm.ErrObj.ProcError("Personale", "getTypeID", _e);
					}
					return new IDVariant();
	}

	public IDVariant getKordApp() {
				    StringBuffer SQL = new StringBuffer();
				    int  TransCount           = 0;
			        int  ReturnStatus         = 0;
					try {
						  return new IDVariant(7L); //Personale
		 	
					} catch (Exception _e) {
						MainFrm.ErrObj.ProcError("Personale", "getKordApp", _e);
					}
					return new IDVariant();
	}

	/**
	 * FULLNAME is filled only by computeFullName from AfterLoad, so a new document or one loaded
	 * quickly returns whatever FULLNAME already held.
	 */
	public IDVariant getDescription() {
				    StringBuffer SQL = new StringBuffer();
				    int  TransCount           = 0;
			        int  ReturnStatus         = 0;
					try {
						  return this.getFULLNAME();
		 	
					} catch (Exception _e) {
						MainFrm.ErrObj.ProcError("Personale", "getDescription", _e);
					}
					return new IDVariant();
	        
	}
	 /**
	  * Loads through MainModule.retrieve with 7, matching getKordApp, and casts the result. A
	  * result that is not a Personale, or any other failure, is reported and returns null.
	  */
	 public static Personale getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
	 	   StringBuffer SQL = new StringBuffer();
		   int  TransCount           = 0;
           int  ReturnStatus         = 0;
		   try {
			   Personale P= null;
			   P = (Personale)(MainModule.retrieve(new IDVariant(7L), mainId, loadingMode, MainFrm, IMDB));
			   return P;
		   } catch (Exception _e) {
			    MainFrm.ErrObj.ProcError("Personale", "getFromDB", _e);
				 }
		   return null;
	}
	
}

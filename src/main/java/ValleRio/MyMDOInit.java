/*
 * Maps a document name given as a string to a new document object, or to that document's metadata
 * object, with one fixed chain of exact string comparisons per method. CreateDocument builds a
 * fresh IDDocument for the matching name and returns null when nothing matches. GetMetaData
 * returns the DOMDObj from the matching class's static GetDOMD_ method and throws an Exception
 * naming the unknown key when nothing matches. The two chains list the same keys in the same
 * order, so a name accepted by one is accepted by the other. No state is shared between calls;
 * each call only reads its argument.
 */
package ValleRio;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

/**
 * Holds only static lookup methods and declares no instance fields, so implementing Serializable
 * adds no serialized state of its own beyond whatever the MDOInit base class carries. Every class
 * named in the chains below must be reachable from this package, and each one created in
 * CreateDocument must be assignable to IDDocument or the file will not compile.
 */
public class MyMDOInit extends MDOInit implements Serializable{

    /**
     * Convenience form for callers that have no second argument to pass; it returns exactly what
     * the two-argument version returns for the same name, including null for an unrecognized name.
     */
    public static IDDocument CreateDocument(String DOName)
    {
        // Delegates with null as the second argument, so both overloads share one chain of name
        // checks and cannot drift apart.
        return CreateDocument(DOName,null);
    }
    /**
     * Walks the names top to bottom and returns a newly constructed object for the first exact,
     * case-sensitive match. A new instance is created on every call, so two calls with the same
     * name give two distinct objects. A null DOName throws NullPointerException at the first
     * equals call, because the comparison is made on the argument rather than on the literal.
     */
    public static IDDocument CreateDocument(String DOName, Object mainfrmCF)
	{
		// Each check uses String.equals, so there is no trimming, case folding or prefix matching:
		// "VersionInfo " with a trailing space or "versioninfo" in lower case falls through every
		// branch and reaches the null return at the end.
		if (DOName.equals("VersionInfo"))
			 return new VersionInfo();
		if (DOName.equals("QappRuntimeBehavior"))
			 return new QappRuntimeBehavior();
		if (DOName.equals("ImportMetadato"))
			 return new ImportMetadato();
		if (DOName.equals("PRGRIESAMI"))
			 return new PRGRIESAMI();
		if (DOName.equals("PRGFASI"))
			 return new PRGFASI();
		if (DOName.equals("PRGINTERFACCE"))
			 return new PRGINTERFACCE();
		if (DOName.equals("PRGINTERFFASI"))
			 return new PRGINTERFFASI();
		if (DOName.equals("PRGTIPIINTERF"))
			 return new PRGTIPIINTERF();
		if (DOName.equals("PRGTIPIFASE"))
			 return new PRGTIPIFASE();
		if (DOName.equals("TipoProgetto"))
			 return new TipoProgetto();
		if (DOName.equals("PRGTIPIREQUISITI"))
			 return new PRGTIPIREQUISITI();
		if (DOName.equals("PRGREQUISITI"))
			 return new PRGREQUISITI();
		if (DOName.equals("Progetto"))
			 return new Progetto();
		// This key is written with a Unicode escape, while the class it creates is named Attivita
		// without the escaped character. For this entry the lookup key and the class name
		// therefore differ, and callers must pass the key exactly as it is written here rather
		// than the class name.
		if (DOName.equals("Attivit\u00e0"))
			 return new Attivita();
		if (DOName.equals("ProgettoCreationInput"))
			 return new ProgettoCreationInput();
		if (DOName.equals("TipoPriorita"))
			 return new TipoPriorita();
		if (DOName.equals("RisorsaMemo"))
			 return new RisorsaMemo();
		if (DOName.equals("Promemoria"))
			 return new Promemoria();
		// Worked example: CreateDocument("Memo") makes 18 failed comparisons, VersionInfo through
		// Promemoria, then matches on the 19th and returns a new Memo. The earlier key
		// "RisorsaMemo" does not catch it, because equals compares whole strings and never looks
		// for a substring.
		if (DOName.equals("Memo"))
			 return new Memo();
		if (DOName.equals("Evento"))
			 return new Evento();
		if (DOName.equals("Disposizione"))
			 return new Disposizione();
		if (DOName.equals("TipoDisposizione"))
			 return new TipoDisposizione();
		// These three keys are all upper case, and since the comparison is case-sensitive, a
		// caller has to send them in exactly this form; a mixed-case spelling of the same word
		// returns null.
		if (DOName.equals("WKFSTEPS"))
			 return new WKFSTEPS();
		if (DOName.equals("WKFFLOW"))
			 return new WKFFLOW();
		if (DOName.equals("WKFRESULTS"))
			 return new WKFRESULTS();
		if (DOName.equals("ModelloEvento"))
			 return new ModelloEvento();
		if (DOName.equals("EventoCreationInput"))
			 return new EventoCreationInput();
		if (DOName.equals("ClasseEvento"))
			 return new ClasseEvento();
		if (DOName.equals("AmbitoEvento"))
			 return new AmbitoEvento();
		if (DOName.equals("TipologiaEvento"))
			 return new TipologiaEvento();
		if (DOName.equals("ContatoreEvento"))
			 return new ContatoreEvento();
		// Several keys here begin with "ModelloEvento". Because matching is exact, the order of
		// these branches does not decide which class is chosen; each of them is reached only by
		// its own full string.
		if (DOName.equals("ModelloEventoDisposizione"))
			 return new ModelloEventoDisposizione();
		if (DOName.equals("ModelloEventoRiferimento"))
			 return new ModelloEventoRiferimento();
		if (DOName.equals("ModelloEventoAnalisi"))
			 return new ModelloEventoAnalisi();
		if (DOName.equals("ModelloEventoChecklistRow"))
			 return new ModelloEventoChecklistRow();
		if (DOName.equals("EventoChecklistRow"))
			 return new EventoChecklistRow();
		if (DOName.equals("EventiCosto"))
			 return new EventiCosto();
		if (DOName.equals("Personale"))
			 return new Personale();
		if (DOName.equals("TipoPersonale"))
			 return new TipoPersonale();
		if (DOName.equals("Funzione"))
			 return new Funzione();
		if (DOName.equals("MSQPERSFUNZIONI"))
			 return new MSQPERSFUNZIONI();
		if (DOName.equals("PERTIPIRAPPORTO"))
			 return new PERTIPIRAPPORTO();
		if (DOName.equals("PERCARATTERIZZAZIONI"))
			 return new PERCARATTERIZZAZIONI();
		if (DOName.equals("PERTIPICARATT"))
			 return new PERTIPICARATT();
		if (DOName.equals("CARTELLA"))
			 return new CARTELLA();
		if (DOName.equals("DocDocumento"))
			 return new DocDocumento();
		if (DOName.equals("DocRevisione"))
			 return new DocRevisione();
		if (DOName.equals("DocFile"))
			 return new DocFile();
		if (DOName.equals("DOCVERIFICHE"))
			 return new DOCVERIFICHE();
		if (DOName.equals("DOCPARAMETRI"))
			 return new DOCPARAMETRI();
		if (DOName.equals("DOCPERMESSI"))
			 return new DOCPERMESSI();
		if (DOName.equals("DOCAUTODISTRIBUTION"))
			 return new DOCAUTODISTRIBUTION();
		if (DOName.equals("DOCTIPIDOCUMENTO"))
			 return new DOCTIPIDOCUMENTO();
		// Every branch returns at once, so at most one constructor runs per call, and a
		// constructor that throws makes the whole call fail with that exception rather than moving
		// on to the next name.
		if (DOName.equals("ModuleDocument"))
			 return new ModuleDocument();
		if (DOName.equals("SW9DOCUMENTLOG"))
			 return new SW9DOCUMENTLOG();
		if (DOName.equals("Permesso"))
			 return new Permesso();
		if (DOName.equals("ListaDiDistribuzione"))
			 return new ListaDiDistribuzione();
		// The three "RigaListaDistribuzione" keys share a prefix, but exact matching keeps them
		// apart. For example, "RigaListaDistribuzionePersonale" fails this check and matches two
		// lines further down.
		if (DOName.equals("RigaListaDistribuzione"))
			 return new RigaListaDistribuzione();
		if (DOName.equals("RigaListaDistribuzionePersonale"))
			 return new RigaListaDistribuzionePersonale();
		if (DOName.equals("RigaListaDistribuzioneContatto"))
			 return new RigaListaDistribuzioneContatto();
		if (DOName.equals("Riferimento"))
			 return new Riferimento();
		if (DOName.equals("ReferenceType"))
			 return new ReferenceType();
		if (DOName.equals("RefdataInfo"))
			 return new RefdataInfo();
		// Each Refdata value variant has its own literal key, and nothing derives the class from a
		// pattern in the name. A new variant therefore needs its own branch here and in
		// GetMetaData.
		if (DOName.equals("RefdataValue"))
			 return new RefdataValue();
		if (DOName.equals("RefdataBooleanValue"))
			 return new RefdataBooleanValue();
		if (DOName.equals("RefdataComboValue"))
			 return new RefdataComboValue();
		if (DOName.equals("RefdataDateValue"))
			 return new RefdataDateValue();
		if (DOName.equals("RefdataFloatValue"))
			 return new RefdataFloatValue();
		if (DOName.equals("RefdataIntegerValue"))
			 return new RefdataIntegerValue();
		if (DOName.equals("RefdataMemoValue"))
			 return new RefdataMemoValue();
		if (DOName.equals("RefdataTextValue"))
			 return new RefdataTextValue();
		if (DOName.equals("RdatoPersonalizzato"))
			 return new RdatoPersonalizzato();
		if (DOName.equals("CdataSnapshot"))
			 return new CdataSnapshot();
		// The CDHistory keys follow the same one-key-per-class rule, and "CDHistoryValue" does not
		// act as a catch-all for the typed variants listed after it.
		if (DOName.equals("CDHistoryValue"))
			 return new CDHistoryValue();
		if (DOName.equals("CDHistoryBooleanValue"))
			 return new CDHistoryBooleanValue();
		if (DOName.equals("CDHistoryIntegerValue"))
			 return new CDHistoryIntegerValue();
		if (DOName.equals("CDHistoryFloatValue"))
			 return new CDHistoryFloatValue();
		if (DOName.equals("CDHistoryComboValue"))
			 return new CDHistoryComboValue();
		if (DOName.equals("CDHistoryDateValue"))
			 return new CDHistoryDateValue();
		if (DOName.equals("CDHistoryMemoValue"))
			 return new CDHistoryMemoValue();
		if (DOName.equals("CDHistoryTextValue"))
			 return new CDHistoryTextValue();
		if (DOName.equals("CDHistoryModuleValue"))
			 return new CDHistoryModuleValue();
		if (DOName.equals("RefCDSnapshot"))
			 return new RefCDSnapshot();
		// The RefCDHistory keys differ from the CDHistory keys above only by their prefix. Since
		// equals compares the whole string, "RefCDHistoryDateValue" and "CDHistoryDateValue" can
		// never select each other's class.
		if (DOName.equals("RefCDHistoryValue"))
			 return new RefCDHistoryValue();
		if (DOName.equals("RefCDHistoryBooleanValue"))
			 return new RefCDHistoryBooleanValue();
		if (DOName.equals("RefCDHistoryComboValue"))
			 return new RefCDHistoryComboValue();
		if (DOName.equals("RefCDHistoryDateValue"))
			 return new RefCDHistoryDateValue();
		if (DOName.equals("RefCDHistoryFloatValue"))
			 return new RefCDHistoryFloatValue();
		if (DOName.equals("RefCDHistoryIntegerValue"))
			 return new RefCDHistoryIntegerValue();
		if (DOName.equals("RefCDHistoryMemoValue"))
			 return new RefCDHistoryMemoValue();
		if (DOName.equals("RefCDHistoryTextValue"))
			 return new RefCDHistoryTextValue();
		// Because the search is linear, a name near the end of the chain costs about as many
		// string comparisons as there are entries before it. "QualibusDocument" is checked only
		// after 91 earlier keys have failed.
		if (DOName.equals("QualibusDocument"))
			 return new QualibusDocument();
		if (DOName.equals("MainModule"))
			 return new MainModule();
		if (DOName.equals("DatoPersonalizzato"))
			 return new DatoPersonalizzato();
		if (DOName.equals("CdataFieldInfo"))
			 return new CdataFieldInfo();
		if (DOName.equals("CdataSection"))
			 return new CdataSection();
		// "CDValue" and the typed CD keys after it each build their own class; reordering these
		// lines changes only how many comparisons run, never which object comes back.
		if (DOName.equals("CDValue"))
			 return new CDValue();
		if (DOName.equals("CDBooleanValue"))
			 return new CDBooleanValue();
		if (DOName.equals("CDComboValue"))
			 return new CDComboValue();
		if (DOName.equals("CDFloatValue"))
			 return new CDFloatValue();
		if (DOName.equals("CDIntegerValue"))
			 return new CDIntegerValue();
		if (DOName.equals("CDMemoValue"))
			 return new CDMemoValue();
		if (DOName.equals("CDTextValue"))
			 return new CDTextValue();
		if (DOName.equals("CDDateValue"))
			 return new CDDateValue();
		if (DOName.equals("CDModuleValue"))
			 return new CDModuleValue();
		if (DOName.equals("CDATAMODULETYPE"))
			 return new CDATAMODULETYPE();
		if (DOName.equals("DocSpreadsheet"))
			 return new DocSpreadsheet();
		if (DOName.equals("Privati"))
			 return new Privati();
		if (DOName.equals("EventiDocCollegato"))
			 return new EventiDocCollegato();
		// The keys ending in DOCUMENTI are separate upper-case literals, and each creates its own
		// class; a name with the same suffix but a different prefix still falls through to null.
		if (DOName.equals("PRGDOCUMENTI"))
			 return new PRGDOCUMENTI();
		if (DOName.equals("MANDOCUMENTI"))
			 return new MANDOCUMENTI();
		if (DOName.equals("PERDOCUMENTI"))
			 return new PERDOCUMENTI();
		if (DOName.equals("GCFDOCUMENTI"))
			 return new GCFDOCUMENTI();
		if (DOName.equals("ARTDOCUMENTI"))
			 return new ARTDOCUMENTI();
		if (DOName.equals("CESDOCUMENTI"))
			 return new CESDOCUMENTI();
		if (DOName.equals("CISDOCUMENTI"))
			 return new CISDOCUMENTI();
		if (DOName.equals("FUNDOCUMENTI"))
			 return new FUNDOCUMENTI();
		if (DOName.equals("DOCCOLLEGATI"))
			 return new DOCCOLLEGATI();
		if (DOName.equals("ModelloEventoDocumentoCollegato"))
			 return new ModelloEventoDocumentoCollegato();
		if (DOName.equals("AltreAnagrafiche"))
			 return new AltreAnagrafiche();
		if (DOName.equals("Programmaintervento"))
			 return new Programmaintervento();
		if (DOName.equals("CESPERMESSI"))
			 return new CESPERMESSI();
		if (DOName.equals("Intervento"))
			 return new Intervento();
		if (DOName.equals("Ubicazioni"))
			 return new Ubicazioni();
		if (DOName.equals("TipoCespite"))
			 return new TipoCespite();
		if (DOName.equals("UsoStrumento"))
			 return new UsoStrumento();
		if (DOName.equals("MANTIPIOPERAZIONI"))
			 return new MANTIPIOPERAZIONI();
		if (DOName.equals("Utente"))
			 return new Utente();
		if (DOName.equals("Privilegio"))
			 return new Privilegio();
		if (DOName.equals("LoginToken"))
			 return new LoginToken();
		if (DOName.equals("LoginInfo"))
			 return new LoginInfo();
		if (DOName.equals("MSGLINK"))
			 return new MSGLINK();
		if (DOName.equals("MSGDESTINATARI"))
			 return new MSGDESTINATARI();
		if (DOName.equals("Messaggio"))
			 return new Messaggio();
		if (DOName.equals("Ntfstatus"))
			 return new Ntfstatus();
		if (DOName.equals("Ntfrecipient"))
			 return new Ntfrecipient();
		if (DOName.equals("ExtraEmails"))
			 return new ExtraEmails();
		if (DOName.equals("Cruscotto"))
			 return new Cruscotto();
		if (DOName.equals("SW9DB"))
			 return new SW9DB();
		if (DOName.equals("NGTAPPLICAZIONI"))
			 return new NGTAPPLICAZIONI();
		if (DOName.equals("LockHandler"))
			 return new LockHandler();
		if (DOName.equals("QsuiteInterface"))
			 return new QsuiteInterface();
		if (DOName.equals("PluginInterface"))
			 return new PluginInterface();
		// The key-to-class mapping is one to one here as elsewhere: the string and the constructed
		// class share the same spelling, except for the escaped entry noted earlier.
		if (DOName.equals("Sequence"))
			 return new Sequence();
		if (DOName.equals("QappCommandHandler"))
			 return new QappCommandHandler();
		if (DOName.equals("QappWeb"))
			 return new QappWeb();
		if (DOName.equals("QappVersion"))
			 return new QappVersion();
		if (DOName.equals("QappDataStyle"))
			 return new QappDataStyle();
		if (DOName.equals("QappData"))
			 return new QappData();
		// "QappCommand", "QappCommandParameters", "QappCommandRuntimeParameters" and the earlier
		// "QappCommandHandler" overlap as prefixes, but exact matching sends each one only to its
		// own class.
		if (DOName.equals("QappCommand"))
			 return new QappCommand();
		if (DOName.equals("QappCommandParameters"))
			 return new QappCommandParameters();
		if (DOName.equals("QappCommandRuntimeParameters"))
			 return new QappCommandRuntimeParameters();
		if (DOName.equals("ARTFAMIGLIE"))
			 return new ARTFAMIGLIE();
		if (DOName.equals("Articolo"))
			 return new Articolo();
		if (DOName.equals("TipoArticolo"))
			 return new TipoArticolo();
		if (DOName.equals("CategoriaArticolo"))
			 return new CategoriaArticolo();
		if (DOName.equals("Clifor"))
			 return new Clifor();
		if (DOName.equals("GCFCARATTERIZZAZIONI"))
			 return new GCFCARATTERIZZAZIONI();
		if (DOName.equals("GCFTIPICARATT"))
			 return new GCFTIPICARATT();
		if (DOName.equals("TipoClifor"))
			 return new TipoClifor();
		if (DOName.equals("IndirizzoClifor"))
			 return new IndirizzoClifor();
		if (DOName.equals("Contatto"))
			 return new Contatto();
		if (DOName.equals("TipoIndirizzo"))
			 return new TipoIndirizzo();
		if (DOName.equals("EmailAttachment"))
			 return new EmailAttachment();
		// "Email" comes after "EmailAttachment" in the chain. That order is harmless because
		// neither key can match the other's string.
		if (DOName.equals("Email"))
			 return new Email();
		if (DOName.equals("Comune"))
			 return new Comune();
		if (DOName.equals("Provincia"))
			 return new Provincia();
		if (DOName.equals("ModuleType"))
			 return new ModuleType();
		if (DOName.equals("ProfCustomers"))
			 return new ProfCustomers();
		// This is the last recognized name. A new document type needs a branch in this method and
		// a matching branch in GetMetaData, or one of the two lookups will reject it while the
		// other accepts it.
		if (DOName.equals("TabParametri"))
			 return new TabParametri();
		// Reached only when none of the keys matched. Callers get null instead of an exception, so
		// any result used directly needs a null check; GetMetaData reports the same condition by
		// throwing.
		return null;
	}


	/**
	 * Looks up a name with the same exact, case-sensitive chain used by CreateDocument, but calls
	 * the matching class's static GetDOMD_ method instead of constructing an object. A null DOName
	 * throws NullPointerException at the first comparison. There is no try block, so any exception
	 * raised inside a GetDOMD_ method reaches the caller unchanged, and the declared checked
	 * Exception must be caught or rethrown.
	 */
	public static DOMDObj GetMetaData(String DOName) throws Exception
	{
		// Each branch returns the value of the static call directly. Whether that value is shared
		// or rebuilt between calls depends on the called method, not on this lookup.
		if (DOName.equals("VersionInfo"))
			 return VersionInfo.GetDOMD_VersionInfo();
		if (DOName.equals("QappRuntimeBehavior"))
			 return QappRuntimeBehavior.GetDOMD_QappRuntimeBehavior();
		if (DOName.equals("ImportMetadato"))
			 return ImportMetadato.GetDOMD_ImportMetadato();
		if (DOName.equals("PRGRIESAMI"))
			 return PRGRIESAMI.GetDOMD_PRGRIESAMI();
		if (DOName.equals("PRGFASI"))
			 return PRGFASI.GetDOMD_PRGFASI();
		if (DOName.equals("PRGINTERFACCE"))
			 return PRGINTERFACCE.GetDOMD_PRGINTERFACCE();
		if (DOName.equals("PRGINTERFFASI"))
			 return PRGINTERFFASI.GetDOMD_PRGINTERFFASI();
		if (DOName.equals("PRGTIPIINTERF"))
			 return PRGTIPIINTERF.GetDOMD_PRGTIPIINTERF();
		if (DOName.equals("PRGTIPIFASE"))
			 return PRGTIPIFASE.GetDOMD_PRGTIPIFASE();
		if (DOName.equals("TipoProgetto"))
			 return TipoProgetto.GetDOMD_TipoProgetto();
		if (DOName.equals("PRGTIPIREQUISITI"))
			 return PRGTIPIREQUISITI.GetDOMD_PRGTIPIREQUISITI();
		if (DOName.equals("PRGREQUISITI"))
			 return PRGREQUISITI.GetDOMD_PRGREQUISITI();
		if (DOName.equals("Progetto"))
			 return Progetto.GetDOMD_Progetto();
		// The key keeps its Unicode escape, and the called static method carries an accented
		// character in its own identifier. Java accepts this, but the source must be compiled with
		// an encoding that reads that character correctly.
		if (DOName.equals("Attivit\u00e0"))
			 return Attivita.GetDOMD_Attività();
		if (DOName.equals("ProgettoCreationInput"))
			 return ProgettoCreationInput.GetDOMD_ProgettoCreationInput();
		if (DOName.equals("TipoPriorita"))
			 return TipoPriorita.GetDOMD_TipoPriorita();
		if (DOName.equals("RisorsaMemo"))
			 return RisorsaMemo.GetDOMD_RisorsaMemo();
		if (DOName.equals("Promemoria"))
			 return Promemoria.GetDOMD_Promemoria();
		// Worked example: GetMetaData("Memo") fails the first 18 comparisons and returns
		// Memo.GetDOMD_Memo() on the 19th, matching the position the same key holds in
		// CreateDocument.
		if (DOName.equals("Memo"))
			 return Memo.GetDOMD_Memo();
		if (DOName.equals("Evento"))
			 return Evento.GetDOMD_Evento();
		if (DOName.equals("Disposizione"))
			 return Disposizione.GetDOMD_Disposizione();
		if (DOName.equals("TipoDisposizione"))
			 return TipoDisposizione.GetDOMD_TipoDisposizione();
		if (DOName.equals("WKFSTEPS"))
			 return WKFSTEPS.GetDOMD_WKFSTEPS();
		if (DOName.equals("WKFFLOW"))
			 return WKFFLOW.GetDOMD_WKFFLOW();
		if (DOName.equals("WKFRESULTS"))
			 return WKFRESULTS.GetDOMD_WKFRESULTS();
		if (DOName.equals("ModelloEvento"))
			 return ModelloEvento.GetDOMD_ModelloEvento();
		if (DOName.equals("EventoCreationInput"))
			 return EventoCreationInput.GetDOMD_EventoCreationInput();
		if (DOName.equals("ClasseEvento"))
			 return ClasseEvento.GetDOMD_ClasseEvento();
		if (DOName.equals("AmbitoEvento"))
			 return AmbitoEvento.GetDOMD_AmbitoEvento();
		if (DOName.equals("TipologiaEvento"))
			 return TipologiaEvento.GetDOMD_TipologiaEvento();
		if (DOName.equals("ContatoreEvento"))
			 return ContatoreEvento.GetDOMD_ContatoreEvento();
		if (DOName.equals("ModelloEventoDisposizione"))
			 return ModelloEventoDisposizione.GetDOMD_ModelloEventoDisposizione();
		if (DOName.equals("ModelloEventoRiferimento"))
			 return ModelloEventoRiferimento.GetDOMD_ModelloEventoRiferimento();
		if (DOName.equals("ModelloEventoAnalisi"))
			 return ModelloEventoAnalisi.GetDOMD_ModelloEventoAnalisi();
		if (DOName.equals("ModelloEventoChecklistRow"))
			 return ModelloEventoChecklistRow.GetDOMD_ModelloEventoChecklistRow();
		if (DOName.equals("EventoChecklistRow"))
			 return EventoChecklistRow.GetDOMD_EventoChecklistRow();
		if (DOName.equals("EventiCosto"))
			 return EventiCosto.GetDOMD_EventiCosto();
		if (DOName.equals("Personale"))
			 return Personale.GetDOMD_Personale();
		if (DOName.equals("TipoPersonale"))
			 return TipoPersonale.GetDOMD_TipoPersonale();
		if (DOName.equals("Funzione"))
			 return Funzione.GetDOMD_Funzione();
		if (DOName.equals("MSQPERSFUNZIONI"))
			 return MSQPERSFUNZIONI.GetDOMD_MSQPERSFUNZIONI();
		if (DOName.equals("PERTIPIRAPPORTO"))
			 return PERTIPIRAPPORTO.GetDOMD_PERTIPIRAPPORTO();
		if (DOName.equals("PERCARATTERIZZAZIONI"))
			 return PERCARATTERIZZAZIONI.GetDOMD_PERCARATTERIZZAZIONI();
		if (DOName.equals("PERTIPICARATT"))
			 return PERTIPICARATT.GetDOMD_PERTIPICARATT();
		if (DOName.equals("CARTELLA"))
			 return CARTELLA.GetDOMD_CARTELLA();
		if (DOName.equals("DocDocumento"))
			 return DocDocumento.GetDOMD_DocDocumento();
		if (DOName.equals("DocRevisione"))
			 return DocRevisione.GetDOMD_DocRevisione();
		if (DOName.equals("DocFile"))
			 return DocFile.GetDOMD_DocFile();
		if (DOName.equals("DOCVERIFICHE"))
			 return DOCVERIFICHE.GetDOMD_DOCVERIFICHE();
		if (DOName.equals("DOCPARAMETRI"))
			 return DOCPARAMETRI.GetDOMD_DOCPARAMETRI();
		if (DOName.equals("DOCPERMESSI"))
			 return DOCPERMESSI.GetDOMD_DOCPERMESSI();
		if (DOName.equals("DOCAUTODISTRIBUTION"))
			 return DOCAUTODISTRIBUTION.GetDOMD_DOCAUTODISTRIBUTION();
		if (DOName.equals("DOCTIPIDOCUMENTO"))
			 return DOCTIPIDOCUMENTO.GetDOMD_DOCTIPIDOCUMENTO();
		if (DOName.equals("ModuleDocument"))
			 return ModuleDocument.GetDOMD_ModuleDocument();
		if (DOName.equals("SW9DOCUMENTLOG"))
			 return SW9DOCUMENTLOG.GetDOMD_SW9DOCUMENTLOG();
		// Every branch calls the static method whose suffix repeats the class name, so a renamed
		// class needs its key, its constructor call and this method reference updated together.
		if (DOName.equals("Permesso"))
			 return Permesso.GetDOMD_Permesso();
		if (DOName.equals("ListaDiDistribuzione"))
			 return ListaDiDistribuzione.GetDOMD_ListaDiDistribuzione();
		if (DOName.equals("RigaListaDistribuzione"))
			 return RigaListaDistribuzione.GetDOMD_RigaListaDistribuzione();
		if (DOName.equals("RigaListaDistribuzionePersonale"))
			 return RigaListaDistribuzionePersonale.GetDOMD_RigaListaDistribuzionePersonale();
		if (DOName.equals("RigaListaDistribuzioneContatto"))
			 return RigaListaDistribuzioneContatto.GetDOMD_RigaListaDistribuzioneContatto();
		if (DOName.equals("Riferimento"))
			 return Riferimento.GetDOMD_Riferimento();
		if (DOName.equals("ReferenceType"))
			 return ReferenceType.GetDOMD_ReferenceType();
		if (DOName.equals("RefdataInfo"))
			 return RefdataInfo.GetDOMD_RefdataInfo();
		if (DOName.equals("RefdataValue"))
			 return RefdataValue.GetDOMD_RefdataValue();
		if (DOName.equals("RefdataBooleanValue"))
			 return RefdataBooleanValue.GetDOMD_RefdataBooleanValue();
		if (DOName.equals("RefdataComboValue"))
			 return RefdataComboValue.GetDOMD_RefdataComboValue();
		if (DOName.equals("RefdataDateValue"))
			 return RefdataDateValue.GetDOMD_RefdataDateValue();
		if (DOName.equals("RefdataFloatValue"))
			 return RefdataFloatValue.GetDOMD_RefdataFloatValue();
		if (DOName.equals("RefdataIntegerValue"))
			 return RefdataIntegerValue.GetDOMD_RefdataIntegerValue();
		if (DOName.equals("RefdataMemoValue"))
			 return RefdataMemoValue.GetDOMD_RefdataMemoValue();
		if (DOName.equals("RefdataTextValue"))
			 return RefdataTextValue.GetDOMD_RefdataTextValue();
		if (DOName.equals("RdatoPersonalizzato"))
			 return RdatoPersonalizzato.GetDOMD_RdatoPersonalizzato();
		if (DOName.equals("CdataSnapshot"))
			 return CdataSnapshot.GetDOMD_CdataSnapshot();
		if (DOName.equals("CDHistoryValue"))
			 return CDHistoryValue.GetDOMD_CDHistoryValue();
		if (DOName.equals("CDHistoryBooleanValue"))
			 return CDHistoryBooleanValue.GetDOMD_CDHistoryBooleanValue();
		if (DOName.equals("CDHistoryIntegerValue"))
			 return CDHistoryIntegerValue.GetDOMD_CDHistoryIntegerValue();
		if (DOName.equals("CDHistoryFloatValue"))
			 return CDHistoryFloatValue.GetDOMD_CDHistoryFloatValue();
		if (DOName.equals("CDHistoryComboValue"))
			 return CDHistoryComboValue.GetDOMD_CDHistoryComboValue();
		if (DOName.equals("CDHistoryDateValue"))
			 return CDHistoryDateValue.GetDOMD_CDHistoryDateValue();
		if (DOName.equals("CDHistoryMemoValue"))
			 return CDHistoryMemoValue.GetDOMD_CDHistoryMemoValue();
		if (DOName.equals("CDHistoryTextValue"))
			 return CDHistoryTextValue.GetDOMD_CDHistoryTextValue();
		if (DOName.equals("CDHistoryModuleValue"))
			 return CDHistoryModuleValue.GetDOMD_CDHistoryModuleValue();
		if (DOName.equals("RefCDSnapshot"))
			 return RefCDSnapshot.GetDOMD_RefCDSnapshot();
		if (DOName.equals("RefCDHistoryValue"))
			 return RefCDHistoryValue.GetDOMD_RefCDHistoryValue();
		if (DOName.equals("RefCDHistoryBooleanValue"))
			 return RefCDHistoryBooleanValue.GetDOMD_RefCDHistoryBooleanValue();
		if (DOName.equals("RefCDHistoryComboValue"))
			 return RefCDHistoryComboValue.GetDOMD_RefCDHistoryComboValue();
		if (DOName.equals("RefCDHistoryDateValue"))
			 return RefCDHistoryDateValue.GetDOMD_RefCDHistoryDateValue();
		if (DOName.equals("RefCDHistoryFloatValue"))
			 return RefCDHistoryFloatValue.GetDOMD_RefCDHistoryFloatValue();
		if (DOName.equals("RefCDHistoryIntegerValue"))
			 return RefCDHistoryIntegerValue.GetDOMD_RefCDHistoryIntegerValue();
		if (DOName.equals("RefCDHistoryMemoValue"))
			 return RefCDHistoryMemoValue.GetDOMD_RefCDHistoryMemoValue();
		if (DOName.equals("RefCDHistoryTextValue"))
			 return RefCDHistoryTextValue.GetDOMD_RefCDHistoryTextValue();
		// As in CreateDocument, keys near the end of the chain pay for every earlier failed
		// comparison before their own match.
		if (DOName.equals("QualibusDocument"))
			 return QualibusDocument.GetDOMD_QualibusDocument();
		if (DOName.equals("MainModule"))
			 return MainModule.GetDOMD_MainModule();
		if (DOName.equals("DatoPersonalizzato"))
			 return DatoPersonalizzato.GetDOMD_DatoPersonalizzato();
		if (DOName.equals("CdataFieldInfo"))
			 return CdataFieldInfo.GetDOMD_CdataFieldInfo();
		if (DOName.equals("CdataSection"))
			 return CdataSection.GetDOMD_CdataSection();
		if (DOName.equals("CDValue"))
			 return CDValue.GetDOMD_CDValue();
		if (DOName.equals("CDBooleanValue"))
			 return CDBooleanValue.GetDOMD_CDBooleanValue();
		if (DOName.equals("CDComboValue"))
			 return CDComboValue.GetDOMD_CDComboValue();
		if (DOName.equals("CDFloatValue"))
			 return CDFloatValue.GetDOMD_CDFloatValue();
		if (DOName.equals("CDIntegerValue"))
			 return CDIntegerValue.GetDOMD_CDIntegerValue();
		if (DOName.equals("CDMemoValue"))
			 return CDMemoValue.GetDOMD_CDMemoValue();
		if (DOName.equals("CDTextValue"))
			 return CDTextValue.GetDOMD_CDTextValue();
		if (DOName.equals("CDDateValue"))
			 return CDDateValue.GetDOMD_CDDateValue();
		if (DOName.equals("CDModuleValue"))
			 return CDModuleValue.GetDOMD_CDModuleValue();
		if (DOName.equals("CDATAMODULETYPE"))
			 return CDATAMODULETYPE.GetDOMD_CDATAMODULETYPE();
		if (DOName.equals("DocSpreadsheet"))
			 return DocSpreadsheet.GetDOMD_DocSpreadsheet();
		if (DOName.equals("Privati"))
			 return Privati.GetDOMD_Privati();
		if (DOName.equals("EventiDocCollegato"))
			 return EventiDocCollegato.GetDOMD_EventiDocCollegato();
		if (DOName.equals("PRGDOCUMENTI"))
			 return PRGDOCUMENTI.GetDOMD_PRGDOCUMENTI();
		if (DOName.equals("MANDOCUMENTI"))
			 return MANDOCUMENTI.GetDOMD_MANDOCUMENTI();
		if (DOName.equals("PERDOCUMENTI"))
			 return PERDOCUMENTI.GetDOMD_PERDOCUMENTI();
		if (DOName.equals("GCFDOCUMENTI"))
			 return GCFDOCUMENTI.GetDOMD_GCFDOCUMENTI();
		if (DOName.equals("ARTDOCUMENTI"))
			 return ARTDOCUMENTI.GetDOMD_ARTDOCUMENTI();
		if (DOName.equals("CESDOCUMENTI"))
			 return CESDOCUMENTI.GetDOMD_CESDOCUMENTI();
		if (DOName.equals("CISDOCUMENTI"))
			 return CISDOCUMENTI.GetDOMD_CISDOCUMENTI();
		if (DOName.equals("FUNDOCUMENTI"))
			 return FUNDOCUMENTI.GetDOMD_FUNDOCUMENTI();
		if (DOName.equals("DOCCOLLEGATI"))
			 return DOCCOLLEGATI.GetDOMD_DOCCOLLEGATI();
		if (DOName.equals("ModelloEventoDocumentoCollegato"))
			 return ModelloEventoDocumentoCollegato.GetDOMD_ModelloEventoDocumentoCollegato();
		if (DOName.equals("AltreAnagrafiche"))
			 return AltreAnagrafiche.GetDOMD_AltreAnagrafiche();
		if (DOName.equals("Programmaintervento"))
			 return Programmaintervento.GetDOMD_Programmaintervento();
		if (DOName.equals("CESPERMESSI"))
			 return CESPERMESSI.GetDOMD_CESPERMESSI();
		if (DOName.equals("Intervento"))
			 return Intervento.GetDOMD_Intervento();
		if (DOName.equals("Ubicazioni"))
			 return Ubicazioni.GetDOMD_Ubicazioni();
		if (DOName.equals("TipoCespite"))
			 return TipoCespite.GetDOMD_TipoCespite();
		if (DOName.equals("UsoStrumento"))
			 return UsoStrumento.GetDOMD_UsoStrumento();
		if (DOName.equals("MANTIPIOPERAZIONI"))
			 return MANTIPIOPERAZIONI.GetDOMD_MANTIPIOPERAZIONI();
		if (DOName.equals("Utente"))
			 return Utente.GetDOMD_Utente();
		if (DOName.equals("Privilegio"))
			 return Privilegio.GetDOMD_Privilegio();
		if (DOName.equals("LoginToken"))
			 return LoginToken.GetDOMD_LoginToken();
		if (DOName.equals("LoginInfo"))
			 return LoginInfo.GetDOMD_LoginInfo();
		if (DOName.equals("MSGLINK"))
			 return MSGLINK.GetDOMD_MSGLINK();
		if (DOName.equals("MSGDESTINATARI"))
			 return MSGDESTINATARI.GetDOMD_MSGDESTINATARI();
		if (DOName.equals("Messaggio"))
			 return Messaggio.GetDOMD_Messaggio();
		if (DOName.equals("Ntfstatus"))
			 return Ntfstatus.GetDOMD_Ntfstatus();
		if (DOName.equals("Ntfrecipient"))
			 return Ntfrecipient.GetDOMD_Ntfrecipient();
		if (DOName.equals("ExtraEmails"))
			 return ExtraEmails.GetDOMD_ExtraEmails();
		if (DOName.equals("Cruscotto"))
			 return Cruscotto.GetDOMD_Cruscotto();
		if (DOName.equals("SW9DB"))
			 return SW9DB.GetDOMD_SW9DB();
		if (DOName.equals("NGTAPPLICAZIONI"))
			 return NGTAPPLICAZIONI.GetDOMD_NGTAPPLICAZIONI();
		if (DOName.equals("LockHandler"))
			 return LockHandler.GetDOMD_LockHandler();
		if (DOName.equals("QsuiteInterface"))
			 return QsuiteInterface.GetDOMD_QsuiteInterface();
		if (DOName.equals("PluginInterface"))
			 return PluginInterface.GetDOMD_PluginInterface();
		if (DOName.equals("Sequence"))
			 return Sequence.GetDOMD_Sequence();
		if (DOName.equals("QappCommandHandler"))
			 return QappCommandHandler.GetDOMD_QappCommandHandler();
		if (DOName.equals("QappWeb"))
			 return QappWeb.GetDOMD_QappWeb();
		if (DOName.equals("QappVersion"))
			 return QappVersion.GetDOMD_QappVersion();
		if (DOName.equals("QappDataStyle"))
			 return QappDataStyle.GetDOMD_QappDataStyle();
		if (DOName.equals("QappData"))
			 return QappData.GetDOMD_QappData();
		// "QappCommand" and the two longer QappCommand keys below it are kept apart by exact
		// matching, just as in the creation chain.
		if (DOName.equals("QappCommand"))
			 return QappCommand.GetDOMD_QappCommand();
		if (DOName.equals("QappCommandParameters"))
			 return QappCommandParameters.GetDOMD_QappCommandParameters();
		if (DOName.equals("QappCommandRuntimeParameters"))
			 return QappCommandRuntimeParameters.GetDOMD_QappCommandRuntimeParameters();
		if (DOName.equals("ARTFAMIGLIE"))
			 return ARTFAMIGLIE.GetDOMD_ARTFAMIGLIE();
		if (DOName.equals("Articolo"))
			 return Articolo.GetDOMD_Articolo();
		if (DOName.equals("TipoArticolo"))
			 return TipoArticolo.GetDOMD_TipoArticolo();
		if (DOName.equals("CategoriaArticolo"))
			 return CategoriaArticolo.GetDOMD_CategoriaArticolo();
		if (DOName.equals("Clifor"))
			 return Clifor.GetDOMD_Clifor();
		if (DOName.equals("GCFCARATTERIZZAZIONI"))
			 return GCFCARATTERIZZAZIONI.GetDOMD_GCFCARATTERIZZAZIONI();
		if (DOName.equals("GCFTIPICARATT"))
			 return GCFTIPICARATT.GetDOMD_GCFTIPICARATT();
		if (DOName.equals("TipoClifor"))
			 return TipoClifor.GetDOMD_TipoClifor();
		if (DOName.equals("IndirizzoClifor"))
			 return IndirizzoClifor.GetDOMD_IndirizzoClifor();
		if (DOName.equals("Contatto"))
			 return Contatto.GetDOMD_Contatto();
		if (DOName.equals("TipoIndirizzo"))
			 return TipoIndirizzo.GetDOMD_TipoIndirizzo();
		if (DOName.equals("EmailAttachment"))
			 return EmailAttachment.GetDOMD_EmailAttachment();
		if (DOName.equals("Email"))
			 return Email.GetDOMD_Email();
		if (DOName.equals("Comune"))
			 return Comune.GetDOMD_Comune();
		if (DOName.equals("Provincia"))
			 return Provincia.GetDOMD_Provincia();
		if (DOName.equals("ModuleType"))
			 return ModuleType.GetDOMD_ModuleType();
		if (DOName.equals("ProfCustomers"))
			 return ProfCustomers.GetDOMD_ProfCustomers();
		// Last recognized name. An unknown name falls past this line to the exception below
		// instead of returning null.
		if (DOName.equals("TabParametri"))
			 return TabParametri.GetDOMD_TabParametri();
        // Unlike CreateDocument, an unknown name is an error here. For example,
        // GetMetaData("memo") matches nothing because of case and throws an Exception whose
        // message embeds the name in brackets, giving "ERR -100006: [memo] Classe Sconosciuta", so
        // the bad key shows in logs.
        throw new Exception("ERR -100006: ["+DOName+"] Classe Sconosciuta");
	}


}

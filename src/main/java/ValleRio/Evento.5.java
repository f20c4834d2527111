package ValleRio;

import NESToolbox.DevTools;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import java.util.ListIterator;

public class Evento extends MainModule implements IMainModule {
    //PRIVATE REFERENCES
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    public static int EVENTO_DESCRIZIOTXT = 39;
    public IDCollection EVENTICOSTI = new IDCollection();
    public IDCollection DISPOSIZIONI = new IDCollection();
    public IDCollection PROMEMORIA = new IDCollection();
    public IDCollection EVENTDOCCOLL = new IDCollection();
    public EventoCreationInput EVENCREAINPU = null;
    public ModelloEvento MODELLEVENTO = null;
    public Messaggio MESSAGRESPON = null;
    public Messaggio MESSAGGICC = null;

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            IDVariant quickLoad = null;
            quickLoad = new IDVariant(super.quickLoadRequested());

            if (quickLoad.booleanValue())
                return;

            if (!(DISPOSIZIONI.Loaded()))
            {
                this.LoadCollectionDirect(DISPOSIZIONI, new IDVariant(0L).intValue());
            }


            if (!(EVENTICOSTI.Loaded()))
            {
                this.LoadCollectionDirect(EVENTICOSTI);
            }


            if (!(PROMEMORIA.Loaded()))
            {
                this.LoadCollectionDirect(PROMEMORIA);
            }


            if (!(EVENTDOCCOLL.Loaded()))
            {
                this.LoadCollectionDirect(EVENTDOCCOLL);
            }
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "AfterLoad", e);
        }
    }

    public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) {
        // keeps DESCREVENTO in line with a changed DESCRIZIOTXT
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            if (PropertyIndex.equals(new IDVariant(EVENTO_DESCRIZIOTXT), true))
            {
                if (GetPropOrigValue(new IDVariant(EVENTO_DESCRIZIOTXT).intValue()).compareTo(getDESCRIZIOTXT(), true) != 0)
                {
                    setDESCREVENTO(new IDVariant(getDESCRIZIOTXT()));
                }
            }
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "OnChangingProperty", e);
        }
    }

    @Override
    public void AfterSave(
            IDVariant Cancel
    ) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

            TransCount = 0;

            super.AfterSave(Cancel);



            if (Inserted())
            {
                if (MESSAGRESPON != null)
                {
                    MESSAGRESPON.SaveToDB();
                }


                MESSAGGICC.SaveToDB();
            }
            else if (Deleted()) {
                this.ensureCounterIsUpdated();
            }

        } catch (final Exception e) {
            throw new RuntimeException("AfterSave - " + e.getMessage(), e);
        }
    }

    @Override
    public void BeforeSave(
            IDVariant Skip,
            IDVariant Cancel,
            IDVariant Phase
    ) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            super.BeforeSave(Skip, Cancel, Phase);

            if (Phase.equals(new IDVariant(0L), true))
            {
                computeStato();
            }


            if (Phase.equals(new IDVariant(1L), true) && Inserted()
            )
            {
                computeNROEvento();
            }


            // on delete, also delete the related disposizioni, promemoria and linked documents
            if (Deleted() && Phase.equals(new IDVariant(3L), true))
            {
                ListIterator disposizioneIterator = DISPOSIZIONI.GetLoopCollection().listIterator();
                while (disposizioneIterator.hasNext()) {
                    Disposizione disposizione = (Disposizione) disposizioneIterator.next();

                    disposizione.set_Deleted(new IDVariant(-1L).booleanValue());

                    disposizione.SaveToDB();

                }


                ListIterator promemoriaIterator = PROMEMORIA.GetLoopCollection().listIterator();
                while (promemoriaIterator.hasNext()) {
                    Promemoria promemoria = (Promemoria) promemoriaIterator.next();

                    promemoria.set_Deleted(new IDVariant(-1L).booleanValue());

                    promemoria.SaveToDB();

                }


                ListIterator eventDocIterator = EVENTDOCCOLL.GetLoopCollection().listIterator();
                while (eventDocIterator.hasNext()) {
                    EventiDocCollegato eventDoc = (EventiDocCollegato) eventDocIterator.next();

                    eventDoc.set_Deleted(new IDVariant(-1L).booleanValue());

                    eventDoc.SaveToDB();

                }
            }
        } catch (final Exception e) {
            throw new RuntimeException("BeforeSave - " + e.getMessage(), e);
        }
    }

    public int CreateEvento(EventoCreationInput ECI) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if (ECI != null) {
                EVENCREAINPU = ECI;

                this.setModelloEvento();

                InitializeDefaultValuesforNewEvento();

                CreateEventoDataFromModello();

                this.CreateMessages();
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateEvento", e);
            return -1;
        }
    }

    public Riferimento CreateReference(IDVariant IdRefType, IDVariant IdDestination) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            Riferimento reference = null;

            reference = new Riferimento(MainFrm, IMDB);

            reference.Init();

            reference.setIDRIFERIMENT(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVA_REFERENCES"), MainFrm, IMDB));

            reference.setIDTIPORIFERI(new IDVariant(IdRefType));

            reference.setIDSOURCE(new IDVariant(getIDEVENTO()));

            reference.setIDDESTINATIO(new IDVariant(IdDestination));

            reference.setISMODELLO(new IDVariant("N"));

            return reference;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateReference", e);
            return null;
        }
    }

    private int InitializeDefaultValuesforNewEvento() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            setIDEVENTO(Sequence.GetNextSequence(new IDVariant("EVAN_ID_EVENTO"), MainFrm, IMDB));

            setIDTEMPLEVENT(MODELLEVENTO.getIDTEMPLEVENT());

            setIDCLASSE(MODELLEVENTO.getIDCLASSE());


            DevTools.ToBeReviewed(new IDVariant("temporary workaround to allow to pass IDTIPOLOGIA and IDAMBITO when creating the object before" + " calling createEvento, to be removed when the whole evento creation will be done in a better way"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);


            if (IDL.IsNull(getIDTIPOLOGIA()))
            {
                setIDTIPOLOGIA(MODELLEVENTO.getIDTIPOLOGIA());
            }


            if (IDL.IsNull(getIDAMBITO()))
            {
                setIDAMBITO(MODELLEVENTO.getIDAMBITO());
            }


            ClasseEvento classe = null;

            classe = ClasseEvento.GetClasse(getIDCLASSE(), MainFrm, IMDB);

            setDESCRCLASSE(classe.getDESCRCLASSE());

            AmbitoEvento ambito = null;

            ambito = AmbitoEvento.GetAmbito(getIDAMBITO(), MainFrm, IMDB);

            setDESCRAMBITO(ambito.getDESCRAMBITO());

            TipologiaEvento tipologia = null;

            tipologia = TipologiaEvento.GetTipologia(getIDTIPOLOGIA(), MainFrm, IMDB);

            setDESCRTIPOLOG(tipologia.getDESCRTIPOLOG());

            if (IDL.IsNull(MODELLEVENTO.getIDUTENTERESP())
                    || MODELLEVENTO.getIDUTENTERESP().equals(new IDVariant(0L), true)
            )
            {
                setIDUTENTERESP(EVENCREAINPU.getIDUSER());
            }
            else {
                setIDUTENTERESP(MODELLEVENTO.getIDUTENTERESP());
            }


            if (MODELLEVENTO.getISFUNCTION().equals(new IDVariant("Y"), true))
            {

                // the responsible is a function: take the highest user id among its employees
                IDVariant utenteId = new IDVariant(0, 1);

                SQL = new StringBuffer();

                SQL.append("select ");
                SQL.append("  MAX(C.ID_UTENTE) as MAXIDUTENEMP ");
                SQL.append("from ");
                SQL.append("  MSQ_FUNZIONI A, ");
                SQL.append("  MSQ_PERS_FUNZIONI B, ");
                SQL.append("  PER_ANAGRAFICA C ");
                SQL.append("where A.ID_FUNZIONE = B.ID_FUNZIONE ");
                SQL.append("and   C.ID_DIPENDENTE = B.ID_DIPENDENTE ");
                SQL.append("and   (A.ID_FUNZIONE = " + IDL.CSql(getIDUTENTERESP(), 1, MainFrm.QualibusObject.DBO()) + ") ");

                IDCachedRowSet rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);


                if (!(rs.EOF()))
                {
                    rs.MoveNext();
                }


                if (!(rs.EOF()))
                {
                    utenteId = rs.Get("MAXIDUTENEMP", 1);
                }


                rs.Close();

                setIDUTENTERESP(new IDVariant(utenteId));
            }


            Utente utenteResp = null;

            utenteResp = Utente.GetUtente(getIDUTENTERESP(), MainFrm, IMDB);

            setUTENDESCRESP(utenteResp.getDESCRUTENTE());

            setIDDIPAVVIO(EVENCREAINPU.getIDEMPLOYEE());

            setDESCREVENTO(MODELLEVENTO.getDESCREVENTO());

            setDESCREVENTXT(getDescrizioneTXT());

            setDESCRTITOLO(MODELLEVENTO.getDESCRTITOLO());

            setCOSTOFISSO(MODELLEVENTO.getCOSTOFISSO());

            setINSTRUCTIONS(MODELLEVENTO.getINSTRUCTIONS());

            setWORKFLOWTYPE(MODELLEVENTO.getWORKFLOWTYPE());

            setDATAEVENTO(IDL.Today());

            setIDUTENTEINS(EVENCREAINPU.getIDUSER());

            Personale personale = null;

            personale = Personale.GetPersonale(getIDUTENTEINS(), MainFrm, IMDB);

            IDVariant idDipendente = null;

            idDipendente = personale.getIDDIPENDENTE();

            setIDDIPAVVIO(new IDVariant(idDipendente));

            setDATACREAZION(IDL.Now());

            setPROFID(new IDVariant(0L));

            if (UpdateOnPreviewSelected())
            {
                setPREVIONCALEN(new IDVariant("Y"));
            }
            else {
                setPREVIONCALEN(new IDVariant("N"));
            }


            setIDSTATOEVENT(new IDVariant(1L));


            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "InitializeDefaultValuesforNewEvento", e);
            return -1;
        }
    }

    private int CreateEventoDataFromModello() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;

            CreateRiferimentiFromModello();

            if (getWORKFLOWTYPE().equals(new IDVariant("C"), true))
            {
                CreateWKFDisposizione();
            }
            else {
                CreateDisposizioni();
            }


            //disposizioni have been created, so the flag to tell if they are loaded can be forced
            this.DISPOSIZIONI.set_Loaded(new IDVariant(-1L).booleanValue());


            CreateCosts();

            LinkDocument();

            CreateCustomData();

            this.createDocSperadsheetFromModello();

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateEventoDataFromModello", e);
            return -1;
        }
    }

    private int CreateRiferimentiFromModello() {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if (MODELLEVENTO != null)
            {
                if (new IDVariant(MODELLEVENTO.RIFERIMENTI.Count()).equals(new IDVariant(0L), true))
                {
                    MODELLEVENTO.loadRiferimenti();
                }


                if (new IDVariant(MODELLEVENTO.RIFERIMENTI.Count()).compareTo(new IDVariant(0L), true) != 0)
                {
                    IDCollection modelloRiferimenti = null;

                    modelloRiferimenti = MODELLEVENTO.RIFERIMENTI;

                    ListIterator riferimentoIterator = modelloRiferimenti.GetLoopCollection().listIterator();
                    while (riferimentoIterator.hasNext()) {
                        Riferimento riferimento = (Riferimento) riferimentoIterator.next();

                        MainModule destination = null;

                        destination = riferimento.GetDestination();

                        if (destination == null)
                        {
                            continue;
                        }


                        ReferenceType refType = null;

                        refType = riferimento.getReferenceType();

                        Riferimento newRiferimento = null;

                        newRiferimento = new Riferimento(MainFrm, IMDB);

                        newRiferimento = Riferimento.CreateRiferimentoDEPRECATED(this, destination, refType, MainFrm, IMDB);

                        //'in this way it guarantees that the custom data have been loaded

                        riferimento.loadRDatiPersonalizzati();

                        newRiferimento.loadRDatiPersonalizzati();

                        if (new IDVariant(riferimento.RDATIPERSONA.Count()).compareTo(new IDVariant(0L), true) != 0)
                        {
                            ListIterator rdatoIterator = riferimento.RDATIPERSONA.GetLoopCollection().listIterator();
                            while (rdatoIterator.hasNext()) {
                                RdatoPersonalizzato rdato = (RdatoPersonalizzato) rdatoIterator.next();

                                IDVariant value = null;

                                value = rdato.getValue();

                                if (IDL.NullValue(value, new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
                                {
                                    RefdataInfo refdataInfo = null;

                                    refdataInfo = rdato.REFDATAINFO;

                                    newRiferimento.setRDatoPersonalizzato(refdataInfo, value);
                                }
                            }
                        }


                        if (newRiferimento != null)
                        {
                            RIFERIMENTI.Add(newRiferimento);
                        }
                    }
                }
            }

            return 0;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateRiferimentiFromModello", e);
            return -1;
        }
    }

    private int CreateDisposizioni() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            ListIterator modelloIterator = MODELLEVENTO.MODEEVENDISP.GetLoopCollection().listIterator();
            while (modelloIterator.hasNext()) {
                ModelloEventoDisposizione modelloDisposizione = (ModelloEventoDisposizione) modelloIterator.next();

                Disposizione disp = null;

                disp = new Disposizione(MainFrm, IMDB);

                disp = CreateDisposizioneFromModello(modelloDisposizione);

                DISPOSIZIONI.Add(disp);

            }

            return 0;
        }

        catch (Exception e)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateDisposizioni", e);

            return -1;
        }
    }

    private Disposizione CreateDisposizioneFromModello(ModelloEventoDisposizione ModelloDisposizione) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        Disposizione disp = null;
        try
        {
            TransCount = 0;
            disp = new Disposizione(MainFrm, IMDB);
            disp.Init();
            disp.setIDATTIVITA(Sequence.GetNextSequence(new IDVariant("EVAN_ID_ATTIVITA"), MainFrm, IMDB));
            disp.setIDEVENTO(new IDVariant(getIDEVENTO()));
            disp.setIDTIPOATTIVI(ModelloDisposizione.getIDTIPOATTIVI());
            disp.setNRORIGA(ModelloDisposizione.getNRORIGA());
            disp.setDESCRATTIVIT(ModelloDisposizione.getDESCRATTIVIT());
            disp.setDATAPREVISTA(new IDVariant(getDATAEVENTO()));

            if (IDL.IsNull(ModelloDisposizione.getIDRESPATTIVI())
                    || ModelloDisposizione.getIDRESPATTIVI().equals(new IDVariant(0L), true)
            )
            {
                disp.setIDRESPATTIVI(EVENCREAINPU.getDEFIDEXEOFDI());

                disp.setISFUNCTION(new IDVariant("N"));
            }
            else
            {
                disp.setIDRESPATTIVI(ModelloDisposizione.getIDRESPATTIVI());
                disp.setISFUNCTION(ModelloDisposizione.getISFUNCTION());
            }

            disp.setORARIODA(new IDVariant(0, 2));
            disp.setORARIOA(new IDVariant(0, 2));
            disp.setIDUTENTEINS(EVENCREAINPU.getIDUSER());
            disp.setDATAINS(IDL.Now());
            disp.setIDUTENULTMOD(EVENCREAINPU.getIDUSER());
            disp.setDATAULTIMMOD(IDL.Now());
            disp.setORAPREVISTA(ModelloDisposizione.getORARIOPREVIS());
            disp.setORARIOFINE(ModelloDisposizione.getORARIOFINE());
            disp.setORE(new IDVariant(IDL.Mul(IDL.Sub(ModelloDisposizione.getORARIOFINE(), ModelloDisposizione.getORARIOPREVIS()), new IDVariant(24L)), 4));

            disp.setNOTIFICA(ModelloDisposizione.getNOTIFICA());

            disp.setNOTIFYRESPON(ModelloDisposizione.getNOTIFYRESPON());
            disp.setNOTIFYEXECUT(ModelloDisposizione.getNOTIFYEXECUT());
            disp.setNOTIFYOTHERS(ModelloDisposizione.getNOTIFYOTHERS());
            disp.setNOTIFYINADVA(ModelloDisposizione.getNOTIFYINADVA());
            disp.setNOTIADVADAYS(ModelloDisposizione.getNOTIADVADAYS());
            disp.setNOTIFYONEXEC(ModelloDisposizione.getNOTIFYONEXEC());
            disp.setNOTIFYONCLOS(ModelloDisposizione.getNOTIFYONCLOS());
            disp.setNOTIFYDELAYS(ModelloDisposizione.getNOTIFYDELAYS());
            disp.setNOTIDELADAYS(ModelloDisposizione.getNOTIDELADAYS());
            disp.setDELAYDAYS(ModelloDisposizione.getDELAYDAYS());
            disp.setNOTIFINSUSER(ModelloDisposizione.getNOTIFINSUSER());
            disp.setNOTIDELACONT(ModelloDisposizione.getNOTIDELACONT());
            disp.setNOTDELCONDAY(ModelloDisposizione.getNOTDELCONDAY());
            disp.setNOTIFPERREFE(ModelloDisposizione.getNOTIFPERREFE());

            CreateChecklistFromModello(disp, ModelloDisposizione);

            if (new IDVariant(disp.EVENTODOMAND.Count()).compareTo(new IDVariant(0L), true) > 0)
            {
                disp.setSTATOCKL(new IDVariant("A"));
            }
            else {
                disp.setSTATOCKL(new IDVariant("N"));
            }


            // create the NTF records from the model
            CreateNTFFromModelloDisposizioni(disp, ModelloDisposizione);

            return disp;
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateDisposizioneFromModello", e);
            return null;
        }
    }
}

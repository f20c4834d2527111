package ValleRio;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import java.util.ListIterator;

public class Evento  extends MainModule implements IMainModule {
    /**
     * Class Variabiles
     */
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    
    public IDCollection EVENTICOSTI = new IDCollection();
    public IDCollection DISPOSIZIONI = new IDCollection();
    public IDCollection EVENTDOCCOLL = new IDCollection();
    public EventoCreationInput EVENCREAINPU = null;
    public ModelloEvento MODELLEVENTO = null;

private int CreateChecklistFromModello(Disposizione Disp, ModelloEventoDisposizione ModelloDisposizioni) {
    StringBuffer v_LOGSTRING = new StringBuffer();
    int TransCount =0;
    int ReturnStatus=0;

    try {
        TransCount=0;
        ModelloEventoChecklistRow v_MECR=null;
        EventoChecklistRow v_ED=null;
        ListIterator v_Iter=ModelloDisposizioni.MODEEVENDOMA.GetLoopCollection().listIterator();
        while (v_Iter.hasNext()) {
            v_MECR=(ModelloEventoChecklistRow) v_Iter.next();
            v_ED=new EventoChecklistRow(MainFrm, IMDB);
            v_ED.Init();
            v_ED.setIDDOMANDA(Sequence.GetNextSequence(new IDVariant("EVAN_ID_DOMANDA_EVENTO"),MainFrm,IMDB));
            v_ED.setIDATTIVITA(Disp.getIDATTIVITA());
            v_ED.setNRORIGA(v_MECR.getNRORIGA());
            v_ED.setRIFERIMENTI(v_MECR.getRIFERIMENTI());
            v_ED.setDESCRDOMANDA(v_MECR.getDESCRDOMANDA());
            v_ED.setNOTE(v_MECR.getNOTE());
            v_ED.setIDEVENTO(new IDVariant(getIDEVENTO()));
            v_ED.setMANDATORY(v_MECR.getMANDATORY());
            Disp.EVENTODOMAND.Add(v_ED);
        }

return 0;
    }
    catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Evento", "CreateChecklistFromModello",_e);
        return -1;
    }
}

private int CreateNTFFromModelloDisposizioni(Disposizione Disp, ModelloEventoDisposizione ModelloDisposizoini) {
		
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;

            Ntfrecipient v_NTFRECIPIENT=null;
            Ntfrecipient v_NTF=null;
            //array ntf recipient
			ListIterator v_Iter=ModelloDisposizoini.NTFRECIPIENT.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
                v_NTFRECIPIENT=(Ntfrecipient) v_Iter.next();
					v_NTF = CreateSingleNTFfromModelloNTF(Disp, v_NTFRECIPIENT);
                    Disp.NTFRECIPIENT.Add(v_NTF);
			}

			if(Disp.getNOTIFYRESPON().equals(new IDVariant("Y"),true)){
				Personale v_P = null;
				v_P= Personale.GetPersonale(getIDUTENTERESP(), MainFrm, IMDB);
				v_NTF=CreateSingleNTF(Disp,new IDVariant("R"), v_P.getIDDIPENDENTE(),new IDVariant("N"));
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			
			if(Disp.getNOTIFINSUSER().equals(new IDVariant("Y"),true)){

				Personale v_P = null;
				v_P= Personale.GetPersonale(getIDUTENTEINS(),MainFrm, IMDB);
				v_NTF=CreateSingleNTF(Disp,new IDVariant("I"), v_P.getIDDIPENDENTE(),new IDVariant("N"));
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			
			if(Disp.getNOTIFYEXECUT().equals(new IDVariant("Y"),true)){
				v_NTF=CreateSingleNTF(Disp,new IDVariant("E"), Disp.getIDRESPATTIVI(),Disp.getISFUNCTION());
                Disp.NTFRECIPIENT.Add(v_NTF);
			}
			


			if(Disp.getNOTIFPERREFE().equals(new IDVariant("Y"),true)){
				IDCollection v_COLLRIFPERSO = null;
				v_COLLRIFPERSO= new IDCollection();
				v_COLLRIFPERSO=findRiferimentiPersonaleFromModelloEvento();
				Riferimento v_RIF = null;
                
				Personale v_PERS = null;
				IDVariant v_IDPERSONARIF = null;
				v_Iter=v_COLLRIFPERSO.GetLoopCollection().listIterator();
				while (v_Iter.hasNext()) {
					v_RIF=(Riferimento) v_Iter.next();
					v_PERS= (Personale) v_RIF.GetDestination();
					v_IDPERSONARIF=v_PERS.getIDDIPENDENTE();
					v_NTF=CreateSingleNTF(Disp,new IDVariant("F"),v_IDPERSONARIF, new IDVariant("N"));
                    Disp.NTFRECIPIENT.Add(v_NTF);
				}
				
			}

			

			return 0;

        }
        
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFFromModelloDisposizioni", _e);
            return -1;
        }
    }

    private Ntfrecipient CreateSingleNTFfromModelloNTF(Disposizione Disp, Ntfrecipient ModelloNTFRecpient){

            
        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            Ntfrecipient v_NTF = null;
            v_NTF = new Ntfrecipient(MainFrm, IMDB);
            v_NTF.Init();
            v_NTF.setIDRECIPIENT(Sequence.GetNextSequence(new IDVariant("NTFN_ID_RECIPIENT"),MainFrm, IMDB ));
            v_NTF.setKORDAPP(new IDVariant(14L));

            v_NTF.setMAINID(new IDVariant(getIDEVENTO()));
            v_NTF.setDETAILID(Disp.getIDATTIVITA());
            v_NTF.setRECIPIENTYPE(ModelloNTFRecpient.getRECIPIENTYPE());
            v_NTF.setRECPIENVALUE(ModelloNTFRecpient.getRECPIENVALUE());
            v_NTF.setEMAIL(ModelloNTFRecpient.getEMAIL());
            v_NTF.setNOTES(ModelloNTFRecpient.getNOTES());
            v_NTF.setWORKFLOW(ModelloNTFRecpient.getWORKFLOW());
            v_NTF.setISFUNCTION(ModelloNTFRecpient.getISFUNCTION());
            CreateNTFStatus(Disp,v_NTF);
            return v_NTF;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTFfromModelloNTF", _e);
            return null;
        }
    }

    private Ntfrecipient CreateSingleNTF(Disposizione Disp,IDVariant RecpType,IDVariant RecpValue,IDVariant IsFunction){
		
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            Ntfrecipient v_NTFRECIPIENT = null;
            v_NTFRECIPIENT= new Ntfrecipient(MainFrm, IMDB);
            v_NTFRECIPIENT.Init();
            v_NTFRECIPIENT.setIDRECIPIENT(Sequence.GetNextSequence(new IDVariant("NTFN_ID_RECIPIENT"),MainFrm, IMDB ));
            v_NTFRECIPIENT.setKORDAPP(new IDVariant(14L));
            v_NTFRECIPIENT.setMAINID(new IDVariant(getIDEVENTO()));
            v_NTFRECIPIENT.setDETAILID(Disp.getIDATTIVITA());
            v_NTFRECIPIENT.setRECIPIENTYPE(new IDVariant(RecpType));
            v_NTFRECIPIENT.setRECPIENVALUE(IDL.ToString(RecpValue));
			v_NTFRECIPIENT.setWORKFLOW(getWORKFLOWTYPE().equals(new IDVariant("C"),true) ? 
									   new IDVariant("Y") : new IDVariant("N"));
			v_NTFRECIPIENT.setISFUNCTION(new IDVariant(IsFunction));
			CreateNTFStatus(Disp,v_NTFRECIPIENT);
			return v_NTFRECIPIENT;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTF", _e);
            return null;
        }
    }

    private int CreateNTFStatus(Disposizione disposizione, Ntfrecipient NTFRecipient){
        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			Ntfstatus v_NTFSTATUS = null;
			v_NTFSTATUS = null;
			if(disposizione.getNOTIFYINADVA().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("P"));
                NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}
			if(disposizione.getNOTIFYONEXEC().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("E"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}

			if(disposizione.getNOTIFYONCLOS().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("C"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}

			if(disposizione.getNOTIFYDELAYS().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("D"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
            }
            
            if (disposizione.getNOTIDELACONT().equals(new IDVariant("Y"),true)){
				v_NTFSTATUS=CreateSingleNTFStatus(NTFRecipient.getIDRECIPIENT(),new IDVariant("R"));
				NTFRecipient.NTFSTATUS.Add(v_NTFSTATUS);
			}
            return 0;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFStatus", _e);
            return -1;
        }
    }

    private Ntfstatus CreateSingleNTFStatus(IDVariant IdRecipient, IDVariant NotifcationType){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			Ntfstatus N = null;
			N = new Ntfstatus(MainFrm, IMDB);
            N.Init();
            N.setIDRECIPIENT(new IDVariant(IdRecipient));
            N.setNOTIFICATYPE(new IDVariant(NotifcationType));
            N.setSTATUS(new IDVariant(4L));
			return N;
			
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateSingleNTFStatus", _e);
            return null;
        }
    }


	private int CreateCosts(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			EventiCosto v_EC = null;
			EventiCosto v_MODELCOST = null;
			ListIterator v_Iter=MODELLEVENTO.EVENTICOSTI.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				v_MODELCOST=(EventiCosto) v_Iter.next();
				v_EC = new EventiCosto(MainFrm, IMDB);
                v_EC.Init();
                v_EC.setIDEVENTO(new IDVariant(getIDEVENTO()));
                v_EC.setIDTIPOCOSTO(v_MODELCOST.getIDTIPOCOSTO());
                v_EC.setORE(v_MODELCOST.getORE());
                v_EC.setPREZZO(v_MODELCOST.getPREZZO());
                v_EC.setNOTE(v_MODELCOST.getNOTE());
                v_EC.setIDUTENTEINS(EVENCREAINPU.getIDUSER());
                v_EC.setIDUTENULTMOD(EVENCREAINPU.getIDUSER());
				v_EC.setDATAINS(IDL.Now());
                v_EC.setDATAULTIMMOD(IDL.Now());
                EVENTICOSTI.Add(v_EC);			
			}
			return 0;

        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateCosts", _e);
            return -1;
        }
	}

	private int LinkDocument(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            EventiDocCollegato v_EDC = null;//recuperare il modelloevendocument collegato
            ModelloEventoDocumentoCollegato MDD = null;
			ListIterator v_Iter=MODELLEVENTO.MODEVEDOCCOL.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				MDD=(ModelloEventoDocumentoCollegato ) v_Iter.next();
                v_EDC = new EventiDocCollegato(MainFrm, IMDB);
                v_EDC.Init();
                v_EDC.setIDEVENTO(new IDVariant(getIDEVENTO()));
                v_EDC.setIDDOCUMENTO(MDD.getIDDOCUMENTO());
                EVENTDOCCOLL.Add(v_EDC);

			}
			return 0;
        } catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "LinkDocument", _e);
            return -1;
        }
	}

	private int CreateCustomData(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
            //Carica dati personalizzati modello evento
			if(MODELLEVENTO!=null){
				MODELLEVENTO.loadDatiPers();
				loadDatiPers();


				if(new IDVariant(MODELLEVENTO.DATOPERSONAL.Count()).compareTo(new IDVariant(0L),true)!=0 ){
					DatoPersonalizzato v_DATOPERS = null;
					CdataFieldInfo v_CFI=null;
					IDVariant v_VALUE=null;
					IDCollection v_DATPERMODEVE5 = null;
					v_DATPERMODEVE5=MODELLEVENTO.DATOPERSONAL;
					ListIterator v_Iter=v_DATPERMODEVE5.GetLoopCollection().listIterator();
					while (v_Iter.hasNext()) {
						v_DATOPERS=(DatoPersonalizzato) v_Iter.next();
						v_VALUE=v_DATOPERS.getValue();
						if(IDL.NullValue(v_VALUE,new IDVariant("")).compareTo(new IDVariant(""),true)!=0){
							v_CFI=v_DATOPERS.CDATFIELINFO;
							setDatoPersonalizzato(v_VALUE,v_CFI);
						}
					}
				}


			}
			return 0;
        }
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "CreateCustomData", _e);
            return -1;
        }
	}

	private int setModelloEvento(){
		StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			ModelloEvento v_ME =null;
			v_ME =  new ModelloEvento(MainFrm, IMDB);

            v_ME.setIDTEMPLEVENT(EVENCREAINPU.getIDMODELEVENT());
			
			try{

				v_ME.LoadFromDB(0);
				v_ME.loadAllCollections();
			}catch(Exception e3){
				throw new Exception(new IDVariant(0L).stringValue()+ " - "+
				IDL.FormatMessage(new IDVariant("Unable to load modello evento |1"), EVENCREAINPU.getIDMODELEVENT()));
			}
			
			MODELLEVENTO=v_ME;
			return 0;
        }
        catch (Exception _e) {
            
            MainFrm.ErrObj.ProcError("Evento", "setModelloEvento",_e);
            return -1;
        }
    }

    public boolean UpdateOnPreviewSelected() {

        StringBuffer v_LOGSTRING = new StringBuffer();
        int TransCount =0;
        int ReturnStatus=0;
        try {
            TransCount=0;
			ModelloEventoRiferimento MODEVERIFERIM = null;
			IDVariant v_RESULT= new IDVariant(0, 1);

			ListIterator v_Iter=MODELLEVENTO.MODEEVENRIFE.GetLoopCollection().listIterator();
			while (v_Iter.hasNext()) {
				MODEVERIFERIM=(ModelloEventoRiferimento) v_Iter.next();
				if(MODEVERIFERIM.getPREVIONCALEN().equals(new IDVariant("Y"),true)){
					v_RESULT=new IDVariant(-1L);
						break;
				}
            }
            return v_RESULT.booleanValue();
        }
        
        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("Evento", "UpdateOnPreviewSelected", _e);
            return false;
        }
    }



private int CreateWKFDisposizione(){
    StringBuffer v_LOGSTRING = new StringBuffer();
    int TransCount =0;
    int ReturnStatus=0;
    try {
        TransCount=0;
        //MODELLODISPOSIZIONI DI PARTENZA
        WKFFLOW v_WKD = null;
        WKFSTEPS v_WKSTEP = null;
        ListIterator v_Iter=MODELLEVENTO.WKFFLOW1.GetLoopCollection().listIterator();
        while (v_Iter.hasNext()) {
            v_WKD=(WKFFLOW) v_Iter.next();
            if(v_WKD.getISSTART().equals(new IDVariant("Y"), true)){
                // only the first starting flow is used
                ListIterator v_Iter2=MODELLEVENTO.WKFSTEPS1.GetLoopCollection().listIterator();
                while (v_Iter2.hasNext()) {
                    v_WKSTEP=(WKFSTEPS) v_Iter2.next();
                    if(v_WKSTEP.getIDSTEP().equals(v_WKD.getIDNEXTSTEP(), true)){
                        Disposizione v_DISP = null;
                        v_DISP = new Disposizione(MainFrm, IMDB);
                        v_DISP = CreateWKFDisposizioneFromStep(v_WKSTEP, v_WKD);
                        DISPOSIZIONI.Add(v_DISP);
                        break;
                    }
                }
                break;
            }            
        }
        return 0;
    }
    catch (Exception _e) {
        MainFrm.ErrObj.ProcError("Evento", "CreateWKFDisposizione",_e);
        return -1;
    }
}



}

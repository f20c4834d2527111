package ValleRio;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import java.util.LinkedList;

public class Evento extends MainModule implements IMainModule 
{  
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  
  public DOMDObj GetMD()
  {
    DOMDObj m;
    m = GetDOMD_Evento(); 
    IOTConnector.InitMetadata(GetMainFrm(), m);
    return m;
  } 

  public DOMDObj GetMD(String ClassName)
  {
    DOMDObj m;
    try 
    {
      m = MyMDOInit.GetMetaData(ClassName);  
    }
    catch (Exception e) 
    { 
      System.err.println("[Evento.GetMD] Exception while computing MetaData: "+e);
      m = null;
    }
    return m;
  } 
  
  
  public IDDocument CreateDocument(String ClassName)
  {
    IDDocument dummy;
    try 
    {
      dummy = MyMDOInit.CreateDocument(ClassName);
     
      if (dummy== null && MainFrm != null)
        dummy = MainFrm.CreateDocument(ClassName);
      
      dummy.SetMainFrm(MainFrm, IMDB);
    }
    catch (Exception e) 
    { 
      System.err.println("[Evento.CreateDocument] Exception while creating document: "+e);
      dummy = null;
    }
    return dummy;
  }
  
  
  
  
  public static int EVENTO_IDEVENTO = 1;
  public static int EVENTO_NROEVENTO = 2;
  public static int EVENTO_IDCLASSE = 3;
  public static int EVENTO_IDAMBITO = 4;
  public static int EVENTO_IDTIPOLOGIA = 5;
  public static int EVENTO_IDSTATOEVENT = 6;
  public static int EVENTO_IDDIPAVVIO = 7;
  public static int EVENTO_IDUTENTEINS = 8;
  public static int EVENTO_IDUTENTERESP = 9;
  public static int EVENTO_IDUTENTCHIUS = 10;
  public static int EVENTO_DATACHIUSURA = 11;
  public static int EVENTO_DATAEVENTO = 12;
  public static int EVENTO_DESCREVENTO = 13;
  public static int EVENTO_COSTOFISSO = 14;
  public static int EVENTO_COSTOTOTALE = 15;
  public static int EVENTO_IDTEMPLEVENT = 16;
  public static int EVENTO_IDGRAVITA = 17;
  public static int EVENTO_DATACREAZION = 18;
  public static int EVENTO_PROFID = 19;
  public static int EVENTO_DESCRTITOLO = 20;
  public static int EVENTO_INSTRUCTIONS = 21;
  public static int EVENTO_PREVIONCALEN = 22;
  public static int EVENTO_WORKFLOWTYPE = 23;
  public static int EVENTO_DEPRECRIFERI = 24;
  public static int EVENTO_DEPRIDCONCL1 = 25;
  public static int EVENTO_DEPRIDCONFO1 = 26;
  public static int EVENTO_DEPRECATEDID = 27;
  public static int EVENTO_DEPREIDDIPEN = 28;
  public static int EVENTO_DEPREIDARTIC = 29;
  public static int EVENTO_DEPREQTAARTI = 30;
  public static int EVENTO_DEPREIDPROGE = 31;
  public static int EVENTO_DEPREIDCITTA = 32;
  public static int EVENTO_DEPRECALOTTO = 33;
  public static int EVENTO_DEPREIDFUNZI = 34;
  public static int EVENTO_DEPRIDCONCLI = 35;
  public static int EVENTO_DEPRIDCONFOR = 36;
  public static int EVENTO_DEPRCROSCOMP = 37;
  public static int EVENTO_DESCREVENTXT = 38;
  public static int EVENTO_DESCRIZIOTXT = 39;
  public static int EVENTO_DESCRCLASSE = 40;
  public static int EVENTO_UTENDESCRESP = 41;
  public static int EVENTO_DESCRAMBITO = 42;
  public static int EVENTO_DESCRTIPOLOG = 43;
  public static int BASE_COLLS = 5;
  
  public void InitDefaults()
  {
    setCOSTOFISSO(new IDVariant(0L));
    setCOSTOTOTALE(new IDVariant(0L));
    setPREVIONCALEN(new IDVariant("N"));
    setWORKFLOWTYPE(new IDVariant("N"));
    setDEPRCROSCOMP(new IDVariant("N"));
    super.InitDefaults();
  }
  
  public void Init() throws Exception 
  { 
    InitDefaults(); 
    MDOInit.Init(this); 
  }
  
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx == EVENTO_IDEVENTO)
      setIDEVENTO(NewValue);
    else
      if (Idx == EVENTO_NROEVENTO)
        setNROEVENTO(NewValue);
      else
        if (Idx == EVENTO_IDCLASSE)
          setIDCLASSE(NewValue);
        else
          if (Idx == EVENTO_IDAMBITO)
            setIDAMBITO(NewValue);
          else
            if (Idx == EVENTO_IDTIPOLOGIA)
              setIDTIPOLOGIA(NewValue);
            else
              if (Idx == EVENTO_IDSTATOEVENT)
                setIDSTATOEVENT(NewValue);
              else
                if (Idx == EVENTO_IDDIPAVVIO)
                  setIDDIPAVVIO(NewValue);
                else
                  if (Idx == EVENTO_IDUTENTEINS)
                    setIDUTENTEINS(NewValue);
                  else
                    if (Idx == EVENTO_IDUTENTERESP)
                      setIDUTENTERESP(NewValue);
                    else
                      if (Idx == EVENTO_IDUTENTCHIUS)
                        setIDUTENTCHIUS(NewValue);
                      else
                        if (Idx == EVENTO_DATACHIUSURA)
                          setDATACHIUSURA(NewValue);
                        else
                          if (Idx == EVENTO_DATAEVENTO)
                            setDATAEVENTO(NewValue);
                          else
                            if (Idx == EVENTO_DESCREVENTO)
                              setDESCREVENTO(NewValue);
                            else
                              if (Idx == EVENTO_COSTOFISSO)
                                setCOSTOFISSO(NewValue);
                              else
                                if (Idx == EVENTO_COSTOTOTALE)
                                  setCOSTOTOTALE(NewValue);
                                else
                                  if (Idx == EVENTO_IDTEMPLEVENT)
                                    setIDTEMPLEVENT(NewValue);
                                  else
                                    if (Idx == EVENTO_IDGRAVITA)
                                      setIDGRAVITA(NewValue);
                                    else
                                      if (Idx == EVENTO_DATACREAZION)
                                        setDATACREAZION(NewValue);
                                      else
                                        if (Idx == EVENTO_PROFID)
                                          setPROFID(NewValue);
                                        else
                                          if (Idx == EVENTO_DESCRTITOLO)
                                            setDESCRTITOLO(NewValue);
                                          else
                                            if (Idx == EVENTO_INSTRUCTIONS)
                                              setINSTRUCTIONS(NewValue);
                                            else
                                              if (Idx == EVENTO_PREVIONCALEN)
                                                setPREVIONCALEN(NewValue);
                                              else
                                                if (Idx == EVENTO_WORKFLOWTYPE)
                                                  setWORKFLOWTYPE(NewValue);
                                                else
                                                  if (Idx == EVENTO_DEPRECRIFERI)
                                                    setDEPRECRIFERI(NewValue);
                                                  else
                                                    if (Idx == EVENTO_DEPRIDCONCL1)
                                                      setDEPRIDCONCL1(NewValue);
                                                    else
                                                      if (Idx == EVENTO_DEPRIDCONFO1)
                                                        setDEPRIDCONFO1(NewValue);
                                                      else
                                                        if (Idx == EVENTO_DEPRECATEDID)
                                                          setDEPRECATEDID(NewValue);
                                                        else
                                                          if (Idx == EVENTO_DEPREIDDIPEN)
                                                            setDEPREIDDIPEN(NewValue);
                                                          else
                                                            if (Idx == EVENTO_DEPREIDARTIC)
                                                              setDEPREIDARTIC(NewValue);
                                                            else
                                                              if (Idx == EVENTO_DEPREQTAARTI)
                                                                setDEPREQTAARTI(NewValue);
                                                              else
                                                                if (Idx == EVENTO_DEPREIDPROGE)
                                                                  setDEPREIDPROGE(NewValue);
                                                                else
                                                                  if (Idx == EVENTO_DEPREIDCITTA)
                                                                    setDEPREIDCITTA(NewValue);
                                                                  else
                                                                    if (Idx == EVENTO_DEPRECALOTTO)
                                                                      setDEPRECALOTTO(NewValue);
                                                                    else
                                                                      if (Idx == EVENTO_DEPREIDFUNZI)
                                                                        setDEPREIDFUNZI(NewValue);
                                                                      else
                                                                        if (Idx == EVENTO_DEPRIDCONCLI)
                                                                          setDEPRIDCONCLI(NewValue);
                                                                        else
                                                                          if (Idx == EVENTO_DEPRIDCONFOR)
                                                                            setDEPRIDCONFOR(NewValue);
                                                                          else
                                                                            if (Idx == EVENTO_DEPRCROSCOMP)
                                                                              setDEPRCROSCOMP(NewValue);
                                                                            else
                                                                              if (Idx == EVENTO_DESCREVENTXT)
                                                                                setDESCREVENTXT(NewValue);
                                                                              else
                                                                                if (Idx == EVENTO_DESCRIZIOTXT)
                                                                                  setDESCRIZIOTXT(NewValue);
                                                                                else
                                                                                  if (Idx == EVENTO_DESCRCLASSE)
                                                                                    setDESCRCLASSE(NewValue);
                                                                                  else
                                                                                    if (Idx == EVENTO_UTENDESCRESP)
                                                                                      setUTENDESCRESP(NewValue);
                                                                                    else
                                                                                      if (Idx == EVENTO_DESCRAMBITO)
                                                                                        setDESCRAMBITO(NewValue);
                                                                                      else
                                                                                        if (Idx == EVENTO_DESCRTIPOLOG)
                                                                                          setDESCRTIPOLOG(NewValue);
                                                                                        else
                                                                                          super.SetPropByIndex(Idx, NewValue);
  }
     public IDCollection EVENTICOSTI = new IDCollection();
  public IDCollection DISPOSIZIONI = new IDCollection();
  public IDCollection CUSTOMDATA = new IDCollection();
  public IDCollection PROMEMORIA = new IDCollection();
  public IDCollection EVENTDOCCOLL = new IDCollection();
  public EventoCreationInput EVENCREAINPU = null;
  public ModelloEvento MODELLEVENTO = null;
  public Messaggio MESSAGRESPON = null;
  public Messaggio MESSAGGICC = null;
  private ClasseEvento CLASSEEVENTO = null;
  
     				public Object GetOtherPropByIndex(int Idx)
			{
				switch (Idx)
				{
									case 8: return EVENTICOSTI;
										case 9: return DISPOSIZIONI;
										case 10: return CUSTOMDATA;
										case 11: return PROMEMORIA;
										case 12: return EVENTDOCCOLL;
										case 13: return EVENCREAINPU;
										case 14: return MODELLEVENTO;
										case 15: return MESSAGRESPON;
										case 16: return MESSAGGICC;
										case 17: return CLASSEEVENTO;
										default:
						return super.GetOtherPropByIndex(Idx);
				}
			}
    								public void SetOtherPropByIndex(int Idx, Object NewValue)
			{
				switch (Idx)
				{
									case 8: EVENTICOSTI = (IDCollection)NewValue;
					break;
										case 9: DISPOSIZIONI = (IDCollection)NewValue;
					break;
										case 10: CUSTOMDATA = (IDCollection)NewValue;
					break;
										case 11: PROMEMORIA = (IDCollection)NewValue;
					break;
										case 12: EVENTDOCCOLL = (IDCollection)NewValue;
					break;
										case 13: EVENCREAINPU = (EventoCreationInput)NewValue;
					break;
										case 14: MODELLEVENTO = (ModelloEvento)NewValue;
					break;
										case 15: MESSAGRESPON = (Messaggio)NewValue;
					break;
										case 16: MESSAGGICC = (Messaggio)NewValue;
					break;
										case 17: CLASSEEVENTO = (ClasseEvento)NewValue;
					break;
										default:
				break;
				}
				super.SetOtherPropByIndex(Idx, NewValue);
			}
    

	public IDCollection GetCollByIndex(int Idx)
	{
	 		if ( Idx == (1+BASE_COLLS) ) return EVENTICOSTI;
		else if ( Idx == (2+BASE_COLLS) ) return DISPOSIZIONI;
		else if ( Idx == (3+BASE_COLLS) ) return PROMEMORIA;
		else if ( Idx == (4+BASE_COLLS) ) return EVENTDOCCOLL;
		else return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];

		int i;
		
		if ( Coll == PROMEMORIA )
		{
			StringBuffer SQL = new StringBuffer();
			SQL.append ("select " );
			SQL.append ("  A.ID_PROMEMORIA as IDPROMEMORIA, " );
			SQL.append ("  A.OLD_ID as OLDIDPROMEMO, " );
			SQL.append ("  A.KORD_APP as KORDAPPPROME, " );
			SQL.append ("  A.ID_TIPO_PROMEMORIA as IDTIPOPROMEM, " );
			SQL.append ("  A.ID_STATO_PROMEMORIA as IDSTATOPROME, " );
			SQL.append ("  A.PROMEMORIA_GRUPPO as PROMEMGRUPPO, " );
			SQL.append ("  A.ID_ITEM as IDITEMPROMEM, " );
			SQL.append ("  A.RISERVATO as RISERVPROMEM, " );
			SQL.append ("  A.ID_UTENTE_INS as IDUTENINSPRO, " );
			SQL.append ("  A.DATA_INS as DATAINSPROME, " );
			SQL.append ("  A.ID_UTENTE_ULT_MOD as IDUTEULTMOPR, " );
			SQL.append ("  A.DATA_ULTIMA_MOD as DATULTMODPRO, " );
			SQL.append ("  A.ASF_PR_ID_INTERF as ASFPRIDINTPR, " );
			SQL.append ("  A.ASF_PR_ID_FASE as ASFPRIDFASPR, " );
			SQL.append ("  A.ASF_CF_ID_CONTATTO as ASFCFIDCONPR, " );
			SQL.append ("  A.ASF_PV_ID_AMBITO as ASFPVIDAMBPR, " );
			SQL.append ("  A.ASF_PV_ID_ARTICOLO as ASFPVIDARTPR, " );
			SQL.append ("  A.ASF_PV_LUOGO_EVENTO as ASFPVLUOEVPR, " );
			SQL.append ("  A.ASF_PV_DESCR_RISULTATO as ASFPVDESRIPR, " );
			SQL.append ("  A.DESCR_PROMEMORIA as DESCRPROMEMO, " );
			SQL.append ("  A.DATA_INIZIO_PROMEMORIA as DATAINIZPROM, " );
			SQL.append ("  A.ORARIO_INIZIO as ORARINIZPROM, " );
			SQL.append ("  A.DATA_FINE_PROMEMORIA as DATAFINEPROM, " );
			SQL.append ("  A.ORARIO_FINE as ORARFINEPROM, " );
			SQL.append ("  A.ID_ESECUTORE as IDESECUPROME, " );
			SQL.append ("  A.ID_UTENTE_CHIUSURA as IDUTENCHIPRO, " );
			SQL.append ("  A.DATA_CHIUSURA as DATACHIUPROM, " );
			SQL.append ("  A.NOTE_CHIUSURA as NOTECHIUPROM, " );
			SQL.append ("  A.ESITO as ESITOPROMEMO, " );
			SQL.append ("  A.EVENTTYPE_DISP as EVENDISPPROM, " );
			SQL.append ("  A.OPTIONS_DISP as OPTIDISPPROM, " );
			SQL.append ("  A.LABEL_COLOR as LABECOLOPROM, " );
			SQL.append ("  A.STATE as STATEPROMEMO, " );
			SQL.append ("  A.RESOURCE_ID as RESOUIDPROME, " );
			SQL.append ("  A.ACTUAL_FINISH as ACTUFINIPROM, " );
			SQL.append ("  A.ACTUAL_START as ACTUSTARPROM, " );
			SQL.append ("  A.LOCATION as LOCATIPROMEM, " );
			SQL.append ("  A.MESSAGE as MESSAGPROMEM, " );
			SQL.append ("  A.PARENT_ID as PARENIDPROME, " );
			SQL.append ("  A.RECCURENCE_INDEX as RECCINDEPROM, " );
			SQL.append ("  A.RECCURENCE_INFO as RECCINFOPROM, " );
			SQL.append ("  A.REMINDER_DATE as REMIDATEPROM, " );
			SQL.append ("  A.REMINDER_MINS_BEFORE_START as REMMINBESTPR, " );
			SQL.append ("  A.PROF_ID as PROFIDPROMEM " );
			SqlText[0] = SQL.toString();
			
			SQL = new StringBuffer();
			SQL.append ("from ");
			SQL.append ("  DIS_PROMEMORIA A ");
			SqlText[1] = SQL.toString();
			
			SQL = new StringBuffer();
			SQL.append ("where (A.ID_ITEM = "+IDL.CSql(getIDEVENTO(), 1, MainFrm.QualibusObject.DBO())+") ");
			SQL.append ("and   (A.KORD_APP = 14) ");
			SqlText[2] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			
			SQL = new StringBuffer();
			SqlText[5] = SQL.toString();


			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDPROMEMORIA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_OLDID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_KORDAPP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDTIPOPROMEM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDSTATOPROME) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PROMEMGRUPPO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDITEM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RISERVATO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENTEINS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAINS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENULTMOD) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAULTIMMOD) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPRIDINTER) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPRIDFASE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFCFIDCONTA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVIDAMBIT) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVIDARTIC) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVLUOGEVE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ASFPVDESCRIS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DESCRIPTION) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAINIZPROM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ORARIOINIZIO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATAFINEPROM) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ORARIOFINE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDESECUTORE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_IDUTENTCHIUS) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_DATACHIUSURA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_NOTECHIUSURA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ESITO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_EVENTTYPDISP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_OPTIONSDISP) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_LABELCOLOR) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_STATE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RESOURCEID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ACTUALFINISH) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_ACTUALSTART) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_LOCATION) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_MESSAGE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PARENTID) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RECCUREINDEX) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_RECCURENINFO) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_REMINDERDATE) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_REMMINBEFSTA) );
			ColAssignment.add( new Integer(Promemoria.PROMEMORIA_PROFID) );

		}

		
		if ( SqlText[0] == null )
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else
		{
			StringBuffer SQL = new StringBuffer();

			for (i = 0; i < 6; i++)
			{
				if ( SqlText[i] != null )
				{
					SQL.append(SqlText[i]);
					// after the where part, the document may add its own conditions
					if ( i == 2 )
					{
						IDVariant AddWC = new IDVariant();

						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if(AddWC.stringValue().length() > 0)
						{
							if ( SqlText[i].length() == 0 )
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
}

package ValleRio;

import NESToolbox.DevTools;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import java.util.ListIterator;

/**
 *
 * Representa un evento
 *
 */
public class Evento extends MainModule implements IMainModule {
    
    private MyWebEntryPoint MainFrm; 
    private IMDBObj IMDB;
    
    /**
     * 
     * oggetto contentente input inseriti dall'utente nella creazione dell'evento 
     */
    public EventoCreationInput EVENCREAINPU = null;
    
    /**
     * il modello dell'evento
     */
    public ModelloEvento MODELLEVENTO = null;
    
   /**
    * il messaggio inviato al responsabile
    */
   public Messaggio MESSAGRESPON = null;
   
   /**
    * il messaggio inviato alle persone in cc
    */
   public Messaggio MESSAGGICC = null;
    
     //public methods
    //------------------------------------------------------------------------//
    
   /**
    *
    * restitiusce la disposizione preconfigurata nel passo passato nel flow passato
    *
    * @param ModelloStep il passo nel workflow
    * @param Flow il flusso di Worflow di cui fa parte il passo
    * @return la Disposizione precompilata
    */
   public Disposizione CreateWKFDisposizioneFromStep(WKFSTEPS ModelloStep,WKFFLOW Flow)
        {
           
        StringBuffer SQL = new StringBuffer();;
        
        //local variables
        //------------------------------------------//
        int TransCount =0;
        int ReturnStatus =0;

        try
          {
           TransCount=0;
            
            //build the disposizione
            Disposizione v_DISP = null;
            v_DISP = new Disposizione( MainFrm ,  IMDB );
            v_DISP.Init();

            //set values
            //-------------------------------//
            v_DISP.setIDATTIVITA(Sequence.GetNextSequence( new IDVariant("EVAN_ID_ATTIVITA"), MainFrm,  IMDB )    );
            v_DISP.setIDEVENTO(new IDVariant( this.getIDEVENTO() ));
            v_DISP.setIDTIPOATTIVI(ModelloStep.getIDTIPOATTIVI());
            v_DISP.setNRORIGA(new IDVariant(1L));
            v_DISP.setDESCRATTIVIT( ModelloStep.getSTEPDESCRIPT()   );
            v_DISP.setIDSTEP(ModelloStep.getIDSTEP());
            v_DISP.setDATAPREVISTA(IDL.DateAdd(new IDVariant("d"),Flow.getDELAYDAYS(),this.getDATAEVENTO())            );
            
            //determine responsible
            //--------------------------------//

            if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("M"))  )
               {
               if(IDL.IsNull(ModelloStep.getIDDIPENDENTE()))
                    v_DISP.setIDRESPATTIVI(this.EVENCREAINPU.getDEFIDEXEOFDI());
                else
                    v_DISP.setIDRESPATTIVI(ModelloStep.getIDDIPENDENTE());
               }
              else 
                 if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("I"))  )
                   {
                    v_DISP.setIDRESPATTIVI(this.EVENCREAINPU.getIDEMPLOYEE()); 
                   }
                   else
                     if( ModelloStep.getEXECUTORTYPE().equals( new IDVariant("R"))  )
                      {
                       //determine the employee of the initiator
                       //=======================================
                       IDVariant v_IDDIPLINTORE = new IDVariant(0,1);
                       //-------------------------------------//
                        SQL= new StringBuffer();
                        SQL.append( "select ");
                        SQL.append( "  A.ID_DIPENDENTE as IDDIPENEMPLO ");
                        SQL.append( "from ");
                        SQL.append( "  PER_ANAGRAFICA A ");
                        SQL.append( "where (A.ID_UTENTE = "+ IDL.CSql( this.getIDUTENTERESP(),1, MainFrm.QualibusObject.DBO())+") ");                   
                        IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                        if( ! QV.EOF())
                         QV.MoveNext();
                        if(! QV.EOF())
                         {
                          v_IDDIPLINTORE = QV.Get( "IDDIPENEMPLO" ,1);  
                         }
                        QV.Close();
                        
                      v_DISP.setIDRESPATTIVI( new IDVariant(v_IDDIPLINTORE));
                       //========================================
                      }
             
            //=========================================
                    
            v_DISP.setISFUNCTION(ModelloStep.getISFUNCTION());
            v_DISP.setORARIODA(new IDVariant(0,2));
            v_DISP.setORARIOA(new IDVariant( 0,2 ));
            v_DISP.setIDUTENTEINS( this.EVENCREAINPU.getIDUSER()  );
            v_DISP.setDATAINS(IDL.Now());
            v_DISP.setIDUTENULTMOD( this.EVENCREAINPU.getIDUSER()  );
            v_DISP.setDATAULTIMMOD(IDL.Now());
            v_DISP.setORAPREVISTA( ModelloStep.getORARIOINIZIO()   );
            v_DISP.setORARIOFINE(ModelloStep.getORARIOFINE()   );
            v_DISP.setORE(new IDVariant(  IDL.Mul(IDL.Sub(ModelloStep.getORARIOFINE(), ModelloStep.getORARIOINIZIO()),  new IDVariant(24L) ) ,4)  );
            v_DISP.setNOTIFICA(ModelloStep.getNOTIFICA());
            v_DISP.setNOTIFYRESPON(ModelloStep.getNOTIFYRESPON());
            v_DISP.setNOTIFYEXECUT(ModelloStep.getNOTIFYEXECUT());
            v_DISP.setNOTIFYOTHERS(ModelloStep.getNOTIFYOTHERS());
            v_DISP.setNOTIFINSUSER(ModelloStep.getNOTIFINSUSER());
            v_DISP.setNOTIFPERREFE(ModelloStep.getNOTIFPERREFE());
            v_DISP.setNOTIFYONEXEC(ModelloStep.getNOTIFYONEXEC());
            v_DISP.setNOTIFYONCLOS(ModelloStep.getNOTIFYONCLOS());
            v_DISP.setNOTIFYINADVA(ModelloStep.getNOTIFYINADVA());
            v_DISP.setNOTIADVADAYS(ModelloStep.getNOTIADVADAYS());
            v_DISP.setNOTIFYDELAYS(ModelloStep.getNOTIFYDELAYS());
            v_DISP.setNOTIDELADAYS(ModelloStep.getNOTIDELADAYS());
            v_DISP.setNOTIDELACONT(ModelloStep.getNOTIDELACONT());
            v_DISP.setNOTDELCONDAY(ModelloStep.getNOTDELCONDAY());

            //checklist
            //------------------------------//
            CreateChecklistFromModelloStep(v_DISP,ModelloStep);

            //set checklist status
            //-------------------------//
            if(new IDVariant( v_DISP.EVENTODOMAND.Count())  .compareTo( new IDVariant(0L),true)>0)
                v_DISP.setSTATOCKL(new IDVariant("A"));
            else
                v_DISP.setSTATOCKL(new IDVariant("N"));

            //record nft
            //--------------------------//
            CreateNTFfromModelloStep( v_DISP,ModelloStep);
            
           //==========================================
           return v_DISP;
          } catch (Exception ex)
              {
                MainFrm.ErrObj.ProcError("Evento","CreateWKFDisposizioneFromStep",ex);
                return null;
                
              }
        }

    // ---------------------------------------------------------------------------------------------------------------------- //
    private int CreateChecklistFromModelloStep(Disposizione Disp,WKFSTEPS  ModelloStep)
     {
       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;

        try
          {
          TransCount = 0;
          //create checkilists record
          //-------------------------------//
           ListIterator L2= ModelloStep.STEPDOMANDE.GetLoopCollection().listIterator();
           while(L2.hasNext())
             { 
              ModelloEventoChecklistRow  C2_STEPDOMANDE =(ModelloEventoChecklistRow) L2.next();

              //create dispochecklist row
              //===================================//
              EventoChecklistRow v_ED = null;
              v_ED = new EventoChecklistRow( MainFrm ,  IMDB );
              v_ED.Init();
              v_ED.setIDDOMANDA(Sequence.GetNextSequence( new IDVariant("EVAN_ID_DOMANDA_EVENTO"),MainFrm,IMDB));
              v_ED.setIDEVENTO(new IDVariant( this.getIDEVENTO() ));
              v_ED.setIDATTIVITA(Disp.getIDATTIVITA());
              v_ED.setNRORIGA(C2_STEPDOMANDE.getNRORIGA());
              v_ED.setRIFERIMENTI(C2_STEPDOMANDE.getRIFERIMENTI());
              v_ED.setDESCRDOMANDA(C2_STEPDOMANDE.getDESCRDOMANDA());
              v_ED.setNOTE(C2_STEPDOMANDE.getNOTE());
              v_ED.setMANDATORY(C2_STEPDOMANDE.getMANDATORY());

              //add to collection
              //------------------------//
              Disp.EVENTODOMAND.Add(v_ED);
              
             }
              //================================
              return 0;
          } catch (Exception ex)
              {
                MainFrm.ErrObj.ProcError("Evento", "CreateChecklistFromModelloStep", ex);
                return -1;
              }
     }

    //----------------------------------------------------------------------//
      private int CreateNTFfromModelloStep(Disposizione Disp,WKFSTEPS  ModelloStep)
     {
         //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;

            //instantiate variables
            //--------------------------------//
            Ntfrecipient v_NTF = null;
            v_NTF = null;

            //copy the notification recipients of the step model
            //--------------------------------------//
            ListIterator L2 = ModelloStep.NTFRECIPIENT.GetLoopCollection().listIterator();
            while (L2.hasNext()) {
                Ntfrecipient C2_NTFRECIPIENT = (Ntfrecipient) L2.next();
                v_NTF = CreateSingleNTFfromModelloNTF(Disp, C2_NTFRECIPIENT);
                Disp.NTFRECIPIENT.Add(v_NTF);
            }
                   
            
            //create records for nft: invii alladattivita
            //--------------------------------------------//
            if(Disp.getNOTIFYRESPON().equals( new IDVariant("Y") ,true))
             {
              Personale P= null;
              P = Personale.GetPersonale(getIDUTENTERESP(),  MainFrm  ,  IMDB );
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "R"   ) , P .getIDDIPENDENTE() , new IDVariant(  "N" ));
              Disp.NTFRECIPIENT.Add(v_NTF);
             }
             if(Disp.getNOTIFINSUSER().equals( new IDVariant("Y") ,true))
             {
              Personale P= null;
              P = Personale.GetPersonale(getIDUTENTEINS(),  MainFrm  ,  IMDB );
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "I"   ) , P .getIDDIPENDENTE() , new IDVariant(  "N" ));
              Disp.NTFRECIPIENT.Add(v_NTF);
             }
             if(Disp.getNOTIFYEXECUT().equals( new IDVariant("Y") ,true))
             {
              v_NTF = CreateSingleNTF(  Disp   , new IDVariant(  "E"   ) , Disp.getIDRESPATTIVI() , Disp.getISFUNCTION());
              Disp.NTFRECIPIENT.Add(v_NTF);
             }

            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateNTFfromModelloStep", ex);
            return -1;
        }
     }

    //----------------------------------------------------------------------//

    private IDCollection findRiferimentiPersonaleFromModelloEvento()
      {
       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            //load modello evento
            //-----------------------//
            ModelloEvento v_ME = null;
            v_ME = new ModelloEvento(  MainFrm ,IMDB);
            v_ME.setIDTEMPLEVENT(new IDVariant( this.getIDTEMPLEVENT() ));      
            
            //load model of the event
           try
               {
                v_ME.LoadFromDB();
               } catch (Exception e3)
                 {
                              MainFrm.DTTObj.Add( new IDVariant ("Cannot load Modello evento for the current evento").stringValue(),  new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
        }
            
          //load the 'personale' type of ref
          //----------------------------------------//
          IDCollection v_COLRIFPERMOD= null;
            v_COLRIFPERMOD = new IDCollection();
          //--------------------------------------------------- -
            IDCollection v_COLLRIFPERSO1 = new IDCollection();
            v_COLLRIFPERSO1.Clear();
            v_COLLRIFPERSO1.ClearSort();
            ReferenceType refTypeDoc = new ReferenceType(MainFrm,  IMDB);
            
            String whereSql = "(ATTIVO = 'Y') and (KORD_APP = 7)" ;
            refTypeDoc.LoadCollectionBE(v_COLLRIFPERSO1, false, 0,whereSql);
            
          //find the 'personale' ref in the model 
          //--------------------------------------------------- -
          if(new IDVariant( v_ME.RIFERIMENTI.Count())  .equals( new IDVariant(0L),true))
              v_ME.loadRiferimenti();
          ListIterator L5 = v_ME.RIFERIMENTI.GetLoopCollection().listIterator();
          while (L5.hasNext())
             {
                 Riferimento C5_RIFERIMENTI= (Riferimento) L5.next();
                    IDVariant v_IDRETYPCURRI = null;
                 v_IDRETYPCURRI = C5_RIFERIMENTI.getIDTIPORIFERI();

                 ListIterator L6= v_COLLRIFPERSO1.GetLoopCollection().listIterator();
                 while (L6.hasNext()) {
                     ReferenceType C6_COLLRIFPERSO = (ReferenceType) L6.next();
                    IDVariant v_IDCURREFTYPE = null;
                    v_IDCURREFTYPE = C6_COLLRIFPERSO.getIDTIPORIFERI();
                    //we found it
                    if( v_IDRETYPCURRI.equals(v_IDCURREFTYPE,true))
                      {
                       v_COLRIFPERMOD.Add(C5_RIFERIMENTI);
                      }
                 }
             }
         return v_COLRIFPERMOD; 
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "findRiferimentiPersonaleFromModelloEvento", ex);
            return null;
        }
      }
    //------------------------------------------------------------------------// 
    private int createDocSperadsheetFromModello()
      {
                  //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //get the user who is running the process
            //-------------------------------------------//
            Utente U = null;
            U = new Utente(  MainFrm ,IMDB);
            U.setIDUTENTE(this.EVENCREAINPU.getIDUSER());
            U.LoadFromDB();
            
            //load the physical xlsx fiel
            //--------------------------------------------//
            this.MODELLEVENTO.loadDocSpreadsheet();
            
            //load the spreadsheet
            //------------------------------//
            DocSpreadsheet v_DS = null;
            v_DS = this.MODELLEVENTO.DOCSPREADSHE;
            if( v_DS != null)
                {
                 DocFile v_DF = null;
                 v_DF = v_DS.DOCFILE;
                 
                 //download in the template spreadsheet
                 //----------------------------------------------//
                    IDVariant v_DOWNLOAERROR = new IDVariant(0,1);
                 IDVariant v_XSLXFILE = null;
                 v_XSLXFILE = v_DF.GetPathOfDownloadableDOCFILE(new IDVariant("xlsx"),
                         new IDVariant("modelloSpreadsheet"), v_DOWNLOAERROR);
                 
                 //update the spreadsheet from the downloaded file
                 //----------------------------------------------//
                  super.updateDocSpreadsheetFromFile(v_XSLXFILE,  U); 
                }
            
            
            
            
            
            
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "createDocSperadsheetFromModello", ex);
            return -1;
        }
     }
    
    //-----------------------------------------------------------------------//
    private int CreateMessages()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the message for the responsible
            //---------------------------------------//
            CreateMessageForResponsible();
            
            //create the message for CC list
            //---------------------------------------//
            CreateMessageForCC();
            
                               
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessages", ex);
            return -1;
        }
     }
    
    private int CreateMessageForResponsible()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
           
           IDVariant v_VMESSAGGIO = new IDVariant(0,5);
          SQL= new StringBuffer();
            SQL.append( "select " );
            SQL.append( "  A.MESSAGGIO as MESEVATIPEVE ");
            SQL.append( "from " );
            SQL.append( "  EVA_TIPOLOGIE_EVENTO A " );
            SQL.append( "where (A.ID_TIPOLOGIA = " + IDL.CSql(this.getIDTIPOLOGIA(),1,MainFrm.QualibusObject.DBO() )+") ");
            
           IDCachedRowSet QV = MainFrm.QualibusObject.DBO().OpenRS(SQL );
           
           if(!QV.EOF())  QV.MoveNext();
           if(!QV.EOF())   v_VMESSAGGIO = QV.Get("MESEVATIPEVE",5);
           QV.Close();
            
            if(v_VMESSAGGIO.equals( new IDVariant("Y"),true))
              {  
                    //createthe message
                    //------------------//
                    MESSAGRESPON = new Messaggio(  MainFrm ,IMDB);
                    MESSAGRESPON.Init();
                    
                    //subject
                    //-----------------------//
                    this.MESSAGRESPON.setOGGETTO( this.PopulateMsgSubject(new IDVariant("Responsible") ));
                    
                    //body
                    //-----------------------//
                    this.MESSAGRESPON.setTESTO( this.PopulateMsgBody());

                    //map data
                    //--------------------//
                    this.MESSAGRESPON.setIDUTENTE(this.EVENCREAINPU.getIDUSER());

                    //add the recipient
                    //-------------------------//
                    this.AddMsgDestinationforResponsible(this.MESSAGRESPON.getIDMESSAGGIO());

                   //add the link
                   //-------------------------//
                   //we should do it using the 'addmessageLink' of messaggio
                   DevTools.RefactoringOpportunity(new IDVariant("we should use messaggio.addLink instead of using MSGLINK class  directly") , MainFrm.NESToolboxObject.MainFrm,  MainFrm.NESToolboxObject.IMDB );
                   MSGLINK v_MSGLINK = null;
                   v_MSGLINK = this.CreateMessageLink(this.MESSAGRESPON.getIDMESSAGGIO());
                   MESSAGRESPON.MSGLINK1.Add(v_MSGLINK);
               }
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageForResponsible", ex);
            return -1;
        }
     }
    //----------------------------------------------------------------------//
    private int CreateMessageForCC()
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            //createthe message
            //------------------//
            this.MESSAGGICC = new Messaggio(  MainFrm ,IMDB);
            this.MESSAGGICC.Init();
            
            //subject
            //-----------------------//
            this.MESSAGGICC.setOGGETTO( this.PopulateMsgSubject(new IDVariant("CC") ));

            //body
            //-----------------------//
            this.MESSAGGICC.setTESTO( this.PopulateMsgBody());

            //map data
            //--------------------//
            this.MESSAGGICC.setIDUTENTE(this.EVENCREAINPU.getIDUSER());
            this.MESSAGGICC.setDATAMESSAGGI(IDL.Now());
            
            //add the recipient
            //-------------------------//
            this.AddMsgDestinationForCCRecipients(this.MESSAGGICC.getIDMESSAGGIO());
           
           //add the link
           //-------------------------//
           //we should do it using the 'addmessageLink' of messaggio
           DevTools.RefactoringOpportunity( new IDVariant(  "we should use messaggio.addLink instead of using MSGLINK class  directly")   , MainFrm.NESToolboxObject.MainFrm,  MainFrm.NESToolboxObject.IMDB );
           MSGLINK v_MSGLINK = null;
           v_MSGLINK = this.CreateMessageLink(this.MESSAGGICC.getIDMESSAGGIO());
           this.MESSAGGICC.MSGLINK1.Add(v_MSGLINK);
         
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageForCC", ex);
            return -1;
        }
     }
    
    //----------------------------------------------------------------------//
    private int AddMsgDestinationForCCRecipients(IDVariant IdMsg)
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            
                                 
                  SQL= new StringBuffer();
                    SQL.append( "select ");
                    SQL.append( "  A.ID_UTENTE as MSGIDUTENTE ");
                    SQL.append( "from ");
                    SQL.append( "  NGT_UTENTI A, ");
                    SQL.append( "  EVA_RUOLI_EVENTO B, ");
                    SQL.append( "  EVA_RUOLI_AMBITO C, ");
                    SQL.append( "  EVA_AMBITO_CLASSI D ");
                    SQL.append( "where (A.ID_UTENTE = B.ID_UTENTE) ");
                    SQL.append( "and   (A.ID_UTENTE = C.ID_UTENTE) ");
                    //responsabile escluso perchè già destinatario diretto
                    //per cui se fosse in questa lista riceverebbe 2 volte
                    //auesto messaggio
                    SQL.append( "and   (A.ID_UTENTE <> " + IDL.CSql(this.getIDUTENTERESP(),1, MainFrm.QualibusObject.DBO())+") ");                    
                    SQL.append( "and   (B.ID_CLASSE = D.ID_CLASSE) ");
                    SQL.append( "and   (C.ID_AMBITO = D.ID_AMBITO) ");
                    SQL.append( "and   (A.ATTIVO = 'Y') ");
                    SQL.append( "and   (B.MESSAGGIO = 'Y') ");
                    SQL.append( "and   (B.ID_CLASSE = "  + IDL.CSql(this.getIDCLASSE(),1, MainFrm.QualibusObject.DBO())  +") ");
                    SQL.append( "and   (C.ID_AMBITO = "  + IDL.CSql(this.getIDAMBITO(),1, MainFrm.QualibusObject.DBO())  +") ");
                    IDCachedRowSet C2 = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                    if(! C2.EOF())
                      C2.MoveNext();
                    while(! C2.EOF())
                      {
                         //create the recipient
                         //---------------------------//
                        MSGDESTINATARI v_MSGDESTINATA = null;
                        v_MSGDESTINATA = new MSGDESTINATARI(  MainFrm ,IMDB);
                        v_MSGDESTINATA.Init();
                        
                        //map data
                        //---------------------------//
                        v_MSGDESTINATA.setIDMESSAGGIO(new IDVariant(IdMsg));
                        v_MSGDESTINATA.setIDUTENTE(new IDVariant(C2.Get("MSGIDUTENTE")));

                        //add it top collection
                        //---------------------------//
                        this.MESSAGGICC.MSGDESTINATA.Add(v_MSGDESTINATA);
                        C2.MoveNext();
                      }
                    C2.Close();
                      
                
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "AddMsgDestinationForCCRecipients", ex);
            return -1;
        }
     }
    
    //----------------------------------------------------------------------//
    private MSGLINK CreateMessageLink(IDVariant IdMSg)
     {
      //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the link
            //-------------------//
            MSGLINK v_MSGLINK = null;
            v_MSGLINK = new MSGLINK(  MainFrm ,IMDB);
            v_MSGLINK.Init();
            
            //set data
            //-----------------//
            v_MSGLINK.setIDMESSAGIO( new IDVariant(IdMSg));
            v_MSGLINK.setKORDAPP(new IDVariant( 14L) );
            v_MSGLINK.setIDITEM(new IDVariant( this.getIDEVENTO()));
            
            return v_MSGLINK;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "CreateMessageLink", ex);
            return null;
        }
     }
    
    //-----------------------------------------------------------------------//
    private int AddMsgDestinationforResponsible(IDVariant IdMsg)
     {       //local variables
        //------------------------------------------//
        StringBuffer SQL = new StringBuffer();;
        int TransCount =0;
        int ReturnStatus =0;
        try
        {
            TransCount = 0;
            
            //create the recipient
            //---------------------------//
           MSGDESTINATARI v_MSGDESTINATA = null;
           v_MSGDESTINATA = new MSGDESTINATARI(  MainFrm ,IMDB);
           v_MSGDESTINATA.Init();
            
           //map data
           //-------------//
           v_MSGDESTINATA.setIDMESSAGGIO(new IDVariant(IdMsg));
           v_MSGDESTINATA.setIDUTENTE(new IDVariant(this.getIDUTENTERESP()));
           
           //add
           //-------------//
           this.MESSAGRESPON.MSGDESTINATA.Add(v_MSGDESTINATA);
           
          
            
            return 0;
        } catch (Exception ex)
        {
            MainFrm.ErrObj.ProcError("Evento", "AddMsgDestinationforResponsible", ex);
            return -1;
        }
     }
    
}

package ValleRio;
import NESToolbox.Misc;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.ListIterator;

public class Evento extends MainModule implements IMainModule{
 
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	private static String ClassName=null;
	public void InternalValidate(int Reason,IDVariant bError){
	    MDOInit.InternalValidate(this, Reason, bError);
	}
	public String GetDBExpr(int PropIdx){
		return "";
	}  

	//creo il nuovo oggetto gestendo prima l'eventuale class factory e poi creando l'istanza
	public static Evento CreateEvento(){
		return CreateEvento(null, null);
	}
	
	public static Evento CreateEvento(Object mainfrm, Object imdb){
		return CreateEvento(mainfrm, imdb, null);
	}
	
	public static Evento CreateEvento(Object mainfrm, Object imdb, Object mainfrmCF){
		Evento newobj=null;
		if(ClassName==null){
			newobj=new Evento((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	   }else{
			//if MainFrm passed is null then use MainFormCF
			if(mainfrm==null){
				mainfrm = mainfrmCF;
			}
			
		  	if(mainfrm!=null){
		  		IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
			 		if(ClassName.lastIndexOf('.')==-1){
		  			newobj=(Evento)app.CreateDocument(ClassName);
			 		}else{
	  				String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.')); 
			 			WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
			 			if(cmp!=null){
			 				newobj=(Evento)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
			 			}else{
			 				app.getDTTObj().AddMsg(1,"",191,"CreateEvento","Can't find component "+CompNameSpace+" while handling Evento class factory");
							app.getDTTObj().AddParameter("","","ClassName",ClassName);
			 			}
			 		}
			  	}
		 }
	   return newobj;
	}
	
	public static synchronized void SetClassName(String cn){
		ClassName=cn;
	}
	
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
	    DOMDObj MD=GetDOMD_Evento();
	    DOMDProp MPR=MD.GetProp(PropIdx.intValue());
	    synchronized(MPR){
	        MPR.Concept=Concept.stringValue();    
	    }
	}
	public IDCollection DISPOSIZIONI=new IDCollection();
	public IDCollection EVENTDOCCOLL=new IDCollection();
	private ClasseEvento CLASSEEVENTO=null;
	
	public static int  EVENTO_IDSTATOEVENT = 6;
	public static int  EVENTO_DATAEVENTO = 12;
	public static int  EVENTO_DESCRTITOLO = 20;
	public static int  EVENTO_DESCREVENTXT = 38;
	public static int  EVENTO_DESCRIZIOTXT = 39;
	

public WebForm Show(int OpenAs) {
		DOMDObj MD=this.GetMD();
		IDVariant ClassName=new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length()>0){
			return WebForm.NewInstance((WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}else{
			return null;
		}
	}
	
	public static boolean IsMyInstance(Object obj){
			return obj instanceof Evento;
	}
	
	public static  String GetClassName( boolean FullName ) {	        
		String cn=Evento.class.getName();
		if(FullName){
			 return cn;
		}else if(Glb.ClassWithPackage(Evento.class)){
			cn=cn.substring(Evento.class.getPackage().getName().length()+1);
		}
		return cn;
	}
	
public void  AfterSQLQuery(IDVariant SQLQuery,IDVariant Type,IDCachedRowSet RecordSet,IDVariant Error){
	super.AfterSQLQuery(SQLQuery,Type,RecordSet,Error);
}
	
public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition){
	super.OnGetNamedPropertyDefinition(PropertyName, PropertyDefinition);
}

public IDVariant getDescrizioneTXT(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		//se presente, allora uso il campo nativo
		if(this.getDESCRIZIOTXT().compareTo(new IDVariant(""),true)!=0){
			return this.getDESCRIZIOTXT();
		}
		
		
		IDVariant v_DESCRIZIONET=new IDVariant((int)0,(int)5); 
		SQL=new StringBuffer();

		SQL.append("select ");
		SQL.append("  dbo.sf_Rtf2Text("+IDL.CSql(this.getDESCREVENTO(),(int)0,this.MainFrm.QualibusObject.DBO())+") as QUSFRT2TEDEE ");

		IDCachedRowSet QV=this.MainFrm.QualibusObject.DBO().OpenRS(SQL);
		
		if(!QV.EOF()){
			QV.MoveNext();
		}
		if(!QV.EOF()){
			v_DESCRIZIONET=QV.Get("QUSFRT2TEDEE",(int)5); 
		}
		QV.Close();
		
		this.SetPropOrigValue(new IDVariant(Evento.EVENTO_DESCRIZIOTXT).intValue(),v_DESCRIZIONET);
		this.setDESCRIZIOTXT(new IDVariant(v_DESCRIZIONET));
		this.set_Updated(new IDVariant((long)0).booleanValue());
		
		return this.getDESCRIZIOTXT();
   }catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getDescrizioneTXT",_e);
  	 return new IDVariant();
   }

}

public int AddDocCollegati(DocDocumento Document,IDVariant IdRevision){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		EventiDocCollegato v_EDC=null;

		v_EDC=new EventiDocCollegato(this.MainFrm,this.IMDB);
		v_EDC.Init();
		v_EDC.setIDEVENTO(new IDVariant(this.getIDEVENTO()));
		v_EDC.setIDDOCUMENTO(Document.getIDDOCUMENTO());
		v_EDC.setIDREVISIONE(new IDVariant());
		if(IdRevision.compareTo(new IDVariant((long)0),true)!=0){
			v_EDC.setIDREVISIONE(new IDVariant(IdRevision));
		}
		this.EVENTDOCCOLL.Add(v_EDC);
		return 0;
	}catch(Exception _e){
		this.MainFrm.ErrObj.ProcError("Evento","AddDocCollegati",_e);
		return -1;
	}
	
}

public boolean DocumentLinkAlreadyExists(DocDocumento document){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_SAMDOCLIALEX=new IDVariant((int)0,(int)1); 
		this.LoadCollectionDirect(this.EVENTDOCCOLL, new IDVariant((long)0).intValue());
		ListIterator L2=this.EVENTDOCCOLL.GetLoopCollection().listIterator();
		while(L2.hasNext()){ 
			EventiDocCollegato C2_EVENTDOCCOLL=(EventiDocCollegato)L2.next();
			if(C2_EVENTDOCCOLL.getIDDOCUMENTO().equals(document.getIDDOCUMENTO(),true)){
				v_SAMDOCLIALEX=new IDVariant((long)-1);
				break; 
			}
		}
		return v_SAMDOCLIALEX.booleanValue();

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","DocumentLinkAlreadyExists",_e);
  	 return false;
	}

}

public WKFSTEPS getCurrentWorkwflowStep(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.getWORKFLOWTYPE().compareTo(new IDVariant("C"),true)!=0){
			if(new IDVariant((long)-1).booleanValue()){
				throw new Exception(new IDVariant((long)0).stringValue()+" - "+new IDVariant("You cannot get the Step on a non Workflow evento").toString().toString());
			}else{
				return null;
			}
		}else{
			// workflow current step
			if(this.isClosed()){
				return null;
			}
		}

		Disposizione v_NONCLOSEDISP=null; 
		v_NONCLOSEDISP=this.getNonClosedWorkflowDisposizione();

		WKFSTEPS v_WS=null;
		
		v_WS=new WKFSTEPS(this.MainFrm,this.IMDB);
		
		if(v_NONCLOSEDISP!=null){
			IDVariant v_IDSTEP=null;
			v_IDSTEP=((Disposizione)v_NONCLOSEDISP).getIDSTEP();
			v_WS.setIDSTEP(new IDVariant(v_IDSTEP));
			try{
				v_WS.LoadFromDB();
			}catch(Exception e){
				v_WS=null;
			}
		}else{
			v_WS=null;
		}
		return v_WS;

	}catch(Exception _e){
		this.MainFrm.ErrObj.ProcError("Evento","getCurrentWorkwflowStep",_e);
		return null;
	}
}

public boolean isClosed(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		boolean isClosed=this.getIDSTATOEVENT().equals(new IDVariant((long)9),true);
		return isClosed;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","isClosed",_e);
  	 return false;
   }
}

public int close(Utente utenteChiusura, WKFFLOW closureFlow){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		this.setIDUTENTCHIUS(utenteChiusura.getIDUTENTE());
		IDVariant v_TODAWITNOTIM=null;
		v_TODAWITNOTIM=IDL.Today();
		this.setDATACHIUSURA(new IDVariant(v_TODAWITNOTIM));
		this.setIDGRAVITA(closureFlow.getIDGRAVITA());
		this.setIDSTATOEVENT(new IDVariant((long)9));
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","close",_e);
  	 return -1;
	}
	
}

public Disposizione getNextDisposizione(){
/// vedo quali sono le disposizioni dell'evento, 
/// - se evento con workflow cerco la prima disposizione di workflow non chiusa (senza data effettiva) 
///	- se evento senza workflow cerco la prima disposizione senza esito
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		
		Disposizione v_NEXTDISPOSIZ=null; 
		
		if (!this.DISPOSIZIONI.Loaded()){
			this.LoadCollectionDirect(this.DISPOSIZIONI);
		}
		
		if(!this.getWORKFLOWTYPE().equals(new IDVariant("C"),true)){
			
			this.DISPOSIZIONI.SortBy(new IDVariant(Disposizione.DISPOSIZIONE_NRORIGA).intValue());
			this.DISPOSIZIONI.EnableSort();
			
			ListIterator L5=this.DISPOSIZIONI.GetLoopCollection().listIterator();
			while(L5.hasNext()){ 
				Disposizione C5_DISPOSIZIONI=(Disposizione)L5.next();
				
				if(C5_DISPOSIZIONI.getESITO().equals(new IDVariant(),true)){
					v_NEXTDISPOSIZ=C5_DISPOSIZIONI;
					break; 
				}
			}
		}else{
			v_NEXTDISPOSIZ=this.getNonClosedWorkflowDisposizione();
		}
		
		
		return v_NEXTDISPOSIZ; 

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getNextDisposizione",_e);
  	 return null;
	}
}

public IDVariant getDxColor(IDVariant returnDxColor){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_COMPUTECOLOR=new IDVariant((int)0,(int)1); 
		ClasseEvento v_CE=null; 
		v_CE=(ClasseEvento)this.GetLinkedDocument(new IDVariant((long)0).booleanValue(),new IDVariant(ClasseEvento.GetClassName(new IDVariant((long)0).booleanValue())).stringValue());

		
		switch(1){
		default:
			if(v_CE.getOPZIONCOLORE().equals(new IDVariant("C"))){
				v_COMPUTECOLOR=v_CE.getCOLORE();
			}else if(v_CE.getOPZIONCOLORE().equals(new IDVariant("A"))){
				AmbitoEvento v_AE=null; 
				v_AE=(AmbitoEvento)this.GetLinkedDocument(new IDVariant((long)0).booleanValue(),new IDVariant(AmbitoEvento.GetClassName(new IDVariant((long)0).booleanValue())).stringValue());
				v_COMPUTECOLOR=v_AE.getCOLORE();
			}

			if(!returnDxColor.booleanValue()){
				v_COMPUTECOLOR=Misc.dxColorToInde(v_COMPUTECOLOR,this.MainFrm.NESToolboxObject.MainFrm,this.MainFrm.NESToolboxObject.IMDB);
			}
			break;
		}
		return v_COMPUTECOLOR; 

	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getDxColor",_e);
  	 return new IDVariant();
	}
}

public ContatoreEvento getContatore(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		ContatoreEvento v_CONFORCUREVE=null; 

		v_CONFORCUREVE=ContatoreEvento.retrieve(v_CE, this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR,this.MainFrm,this.IMDB);
		
		return v_CONFORCUREVE;
   }catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getContatore",_e);
  	 return null;
	}
}

public ClasseEvento getClasseEvento(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.CLASSEEVENTO==null){
			// solo al primo giro
			this.CLASSEEVENTO=new ClasseEvento(this.MainFrm,this.IMDB);
			this.CLASSEEVENTO.setIDCLASSE(new IDVariant(this.getIDCLASSE()));
			this.CLASSEEVENTO.LoadFromDB(new IDVariant((long)0).intValue());
		}
		
		return this.CLASSEEVENTO;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getClasseEvento",_e);
  	 return null;
	}
}
	
public int computeStandardImportMetadata(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		super.addImportMetadato(new IDVariant("titolo"),new IDVariant((Evento.EVENTO_DESCRTITOLO)),new IDVariant((long)-1),null,new IDVariant(""),null);
		super.addImportMetadato(new IDVariant("data"),new IDVariant(Evento.EVENTO_DATAEVENTO),new IDVariant((long)-1),null,new IDVariant(""),null);
		super.addImportMetadato(new IDVariant("stato"),new IDVariant(Evento.EVENTO_IDSTATOEVENT),new IDVariant((long)-1),null,new IDVariant(),
		IDMap.FromEnum( 
	                         new IDVariant[] {new IDVariant((long)1),new IDVariant((long)2),new IDVariant((long)3),new IDVariant((long)8),new IDVariant((long)9) }
	                        ,new IDVariant[] {new IDVariant("Immesso")  ,new IDVariant("In analisi"),new IDVariant("In attuazione"),new IDVariant("Attuato"),new IDVariant("Chiuso") }
                          ));
		super.addImportMetadato(new IDVariant("descrizione"),new IDVariant(Evento.EVENTO_DESCREVENTXT),new IDVariant((long)-1),null,new IDVariant(""),null);
		
		return 0;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeStandardImportMetadata",_e);
  	 return -1;
	}
}

public int computeCdataImportMetadata(IDVariant typeID){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		
		if(typeID.compareTo(new IDVariant((long)0),true)>(int)0){
			this.setIDCLASSE(new IDVariant(typeID));
			super.computeCdataImportMetadata(typeID);
		}
		
		return 0;
		
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeCdataImportMetadata",_e);
  	 return -1;
	}
}

private IDVariant GetCustomDataType(IDVariant IDCDFld){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		IDVariant v_CDTYPE=new IDVariant((int)0,(int)1); 
		CdataFieldInfo v_CFI=null; 
		
		v_CFI=new CdataFieldInfo(this.MainFrm,this.IMDB);
		v_CFI.setIDCDATAFLD(new IDVariant(IDCDFld));
		try{
			v_CFI.LoadFromDB(new IDVariant((long)0).intValue());
			v_CDTYPE=v_CFI.getTYPE();
		}catch(Exception e){
			;
		}
		return v_CDTYPE;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","GetCustomDataType",_e);
  	 return new IDVariant();
	}
	
}

private Disposizione getNonClosedWorkflowDisposizione(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.getWORKFLOWTYPE().compareTo(new IDVariant("C"),true)!=0){
			this.MainFrm.DTTObj.Add(new IDVariant("this method is meant for a Workflow Evento").stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)1).intValue());
			return null;
		}
		
		if(! this.DISPOSIZIONI.Loaded()){
			this.LoadCollectionDirect(this.DISPOSIZIONI);
		}
		
		Disposizione v_NONCLOSEDISP=null; 
		
		ListIterator L5=this.DISPOSIZIONI.GetLoopCollection().listIterator();
		while(L5.hasNext()){ 
			Disposizione C5_DISPOSIZIONI=(Disposizione)L5.next();
			if(IDL.IsNull(C5_DISPOSIZIONI.getDATAEFFETTIV())){
				v_NONCLOSEDISP=C5_DISPOSIZIONI;
				break; 
			}
		}
		return v_NONCLOSEDISP;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","getNonClosedWorkflowDisposizione",_e);
  	 return null;
	}

}

private int computeNROEvento(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		
		this.setNROEVENTO(v_CE.CreateNRO(new IDVariant("updateCounter"),this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR));
		
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeNROEvento",_e);
  	 return -1;
	}	
}


private int computeStato(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		if(this.isClosed()){
			return 0;
		}

		IDVariant v_NODISPOSIZIO=null; 
		v_NODISPOSIZIO=new IDVariant(new IDVariant(this.DISPOSIZIONI.Count()).equals(new IDVariant((long)0),true));
		
		IDVariant v_ATLEONDINOCL=new IDVariant((int)0,(int)1); 
		ListIterator L4=this.DISPOSIZIONI.GetLoopCollection().listIterator();
		while(L4.hasNext()){ 
			Disposizione C4_DISPOSIZIONI=(Disposizione)L4.next();
			
			if(!C4_DISPOSIZIONI.isClosed()){
				v_ATLEONDINOCL=new IDVariant((long)-1);
				break;
			}
		}

		
		if(v_NODISPOSIZIO.booleanValue()){
			this.setIDSTATOEVENT(new IDVariant((long)1));
		}else if(v_ATLEONDINOCL.booleanValue()){
			this.setIDSTATOEVENT(new IDVariant((long)3));
		}else {
			this.setIDSTATOEVENT(new IDVariant((long)8));
		}
		   
		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","computeStato",_e);
  	 return -1;
	}	
}

private int ensureCounterIsUpdated(){
	StringBuffer SQL=new StringBuffer();
	int TransCount=0;
	int ReturnStatus=0;
	try{
		TransCount=0;
		//se il numero calcolato dal contatore e' uguale a quello dell'evento, decremento il contatore
		ClasseEvento v_CE=null; 
		v_CE=this.getClasseEvento();
		
		IDVariant v_EVENTOYEAR=null; 
		v_EVENTOYEAR=IDL.Year(this.getDATAEVENTO());
		
		IDVariant v_THEORNROEVEN=null; 
		v_THEORNROEVEN=v_CE.CreateNRO(new IDVariant("computeOnly"),this.getIDAMBITO(), this.getIDTIPOLOGIA(),v_EVENTOYEAR);
		
		if(v_THEORNROEVEN.equals(this.getNROEVENTO(),true)){
			this.MainFrm.DTTObj.Add(new IDVariant("the counter is now decreased since we are deleting the last generated evento").stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)3).intValue());

			ContatoreEvento v_EC=null; 
			v_EC=this.getContatore();
			
			v_EC.decrease();
			v_EC.SaveToDB();
		}
		
   		return 0;
	}catch(Exception _e){
  	this.MainFrm.ErrObj.ProcError("Evento","ensureCounterIsUpdated",_e);
  	 return -1;
	}
    
}
	

}

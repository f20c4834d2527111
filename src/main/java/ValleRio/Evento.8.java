package ValleRio;
import NESToolbox.SH;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import java.util.ListIterator;

public class Evento extends MainModule implements IMainModule {
        private MyWebEntryPoint MainFrm;
        private IMDBObj IMDB;

        private IDVariant GetReferenceText() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_REFTEXT = new IDVariant(0, 5);
                IDVariant v_CRLF = null;
                v_CRLF = new IDVariant("\n");
                Riferimento v_REFOBJ = null;
                v_REFOBJ = new Riferimento(MainFrm, IMDB);
                IDVariant v_INDEIDTIPREF = null;
                v_INDEIDTIPREF = new IDVariant(Riferimento.RIFERIMENTO_IDRIFERIMENT);
                RIFERIMENTI.SortBy(v_INDEIDTIPREF.intValue());
                RIFERIMENTI.EnableSort();
                // Raggruppa le descrizioni per tipo di riferimento
                IDVariant v_OLDIDREFTYPE = new IDVariant(0, 1);
                ListIterator iter = RIFERIMENTI.GetLoopCollection().listIterator();
                while (iter.hasNext()) {
                    Riferimento riferimento = (Riferimento) iter.next();
                    if (v_REFTEXT.equals(new IDVariant(""), true)) {
                        v_REFTEXT = IDL.Add(IDL.Add(riferimento.GetNamedPropertyValue(new IDVariant("REF_NAME").stringValue()), new IDVariant(": ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    else if (v_OLDIDREFTYPE.compareTo(riferimento.getIDTIPORIFERI(), true) != 0) {
                        v_REFTEXT = IDL.Add(IDL.Add(IDL.Add(IDL.Add(v_REFTEXT, v_CRLF), riferimento.GetNamedPropertyValue(new IDVariant("REF_NAME").stringValue())), new IDVariant(": ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    else {
                        v_REFTEXT = IDL.Add(IDL.Add(v_REFTEXT, new IDVariant(", ")), riferimento.GetNamedPropertyValue(new IDVariant("DESCRIPTION").stringValue()));
                    }
                    v_OLDIDREFTYPE = riferimento.getIDTIPORIFERI();
                }
                RIFERIMENTI.ClearSort();

                if (!(new IDVariant(super.RIFERIMENTI.Count()).compareTo(new IDVariant(0L), true) > 0)) {
                    return v_REFTEXT;
                }
                v_REFTEXT = IDL.Add(IDL.Add(new IDVariant("Riferimenti: "), v_CRLF), v_REFTEXT);
                return v_REFTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "GetReferenceText", ex);
                return new IDVariant();
            }
        }

        private IDVariant PopulateMsgBody() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_BODYTEXT = new IDVariant(0, 5);
                IDVariant v_CRLF = null;
                v_CRLF = new IDVariant("\n");

                v_BODYTEXT = IDL.FormatMessage(new IDVariant("Il |1 è stato inserito il seguente evento:|2"), IDL.Today(), v_CRLF);
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Eventi |1 del |2 |3"), getIDEVENTO(), getDATAEVENTO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Rif.: |1 |2"), getNROEVENTO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Titolo: |1 |2"), getDESCRTITOLO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Responsabile: |1 |2"), getUTENDESCRESP(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Classe/Ambito: |1/|2|3"), getDESCRCLASSE(), getDESCRAMBITO(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Tipologia: |1|2"), getDESCRTIPOLOG(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, IDL.FormatMessage(new IDVariant("Descrizione: |1|2"), getDESCREVENTXT(), v_CRLF));
                v_BODYTEXT = IDL.Add(v_BODYTEXT, GetReferenceText());
                return v_BODYTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "PopulateMsgBody", ex);
                return new IDVariant();
            }
        }

        private IDVariant PopulateMsgSubject(IDVariant QBMsgType) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                // QBMsgType:
                // 'CC'           --> inserimento, per conoscenza
                // 'Responsible'  --> inserimento, al responsabile gestione
                // 'Deletion'     --> eliminazione

                IDVariant v_SUBJECTTEXT = null;
                v_SUBJECTTEXT = new IDVariant(getDESCRCLASSE());
                if (!IDL.IsNull(getNROEVENTO()) && getNROEVENTO().compareTo(new IDVariant(""), true) != 0) {
                    v_SUBJECTTEXT = IDL.Add(IDL.Add(getDESCRCLASSE(), new IDVariant(" - ")), getNROEVENTO());
                }

                IDVariant v_MSG = new IDVariant(0, 5);
                if (QBMsgType.equals(new IDVariant("CC"), true)) {
                    v_MSG = new IDVariant("Notifica inserimento evento (|1): per conoscenza");
                }
                else
                    if (QBMsgType.equals(new IDVariant("Deletion"), true)) {
                    v_MSG = new IDVariant("Notifica eliminazione evento (|1)");
                }
                else
                    if (QBMsgType.equals(new IDVariant("Responsible"), true)) {
                    v_MSG = new IDVariant("Notifica inserimento evento (|1): Responsabile gestione");
                }
                v_SUBJECTTEXT = IDL.FormatMessage(v_MSG, v_SUBJECTTEXT);
                return v_SUBJECTTEXT;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "PopulateMsgSubject", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getMainID() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return getIDEVENTO();
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getMainID", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getTypeID() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return getIDCLASSE();
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getTypeID", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getKordApp() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                return new IDVariant(14L);
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getKordApp", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDVariant getDescription() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;

                IDVariant v_DESCRIPTION = null;
                v_DESCRIPTION = SH.Concat(getNROEVENTO(), getDESCRTITOLO(), new IDVariant(" "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                return v_DESCRIPTION;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getDescription", ex);
                return new IDVariant();
            }
        }

        @Override
        public IDCollection getAvailableCDSections() {
            StringBuffer SQL = new StringBuffer();
            int TransCount = 0;
            int ReturnStatus = 0;

            try {
                TransCount = 0;
                IDVariant v_IDTIPOANAGRA = null;
                v_IDTIPOANAGRA = getTypeID();
                IDVariant v_KORDAPP = null;
                v_KORDAPP = getKordApp();
                MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("ID TIPO ANAGRAFICA: |1"), v_IDTIPOANAGRA).stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
                IDCollection v_AVAICDSERESU1 = null;
                v_AVAICDSERESU1 = new IDCollection();
                IDCollection v_AVACDSCASEVE = new IDCollection();
                v_AVACDSCASEVE.Clear();
                v_AVACDSCASEVE.ClearSort();
                SQL = new StringBuffer();
                SQL.append("select distinct ");
                SQL.append("  A.ID_CDATA_SEC as IDCDATASEC, ");
                SQL.append("  A.CDATA_SECTION_NAME as NAME, ");
                SQL.append("  A.CDATA_SECTION_DESCRIPTION as DESCRIPTION, ");
                SQL.append("  A.SEQUENZA as SEQUENCE, ");
                SQL.append("  A.ATTIVO as ACTIVE, ");
                SQL.append("  A.KORD_APP as KORDAPP, ");
                SQL.append("  A.IS_COMMON as ISCOMMON, ");
                SQL.append("  A.ID_TEMPLATE as DEPREIDTEMPL, ");
                SQL.append("  A.TEMPLATE as DEPRECTEMPLA, ");
                SQL.append("  A.ID_PARENT_TEMPLATE_REMOTE as DEPIDPARTERE, ");
                SQL.append("  A.HIDDEN as HIDDEN ");
                SQL.append("from ");
                SQL.append("  CDATA_SECTIONS A, ");
                SQL.append("  CDATA_MODULE_TYPE B ");
                SQL.append("where A.ID_CDATA_SEC = B.ID_CDATA_SEC ");
                SQL.append("and   (A.ATTIVO = 'Y') ");
                SQL.append("and   (A.KORD_APP = " + IDL.CSql(v_KORDAPP, 1, MainFrm.QualibusObject.DBO()) + ") ");
                SQL.append("and   ((A.IS_COMMON = 'Y') OR ((B.ID_TIPO = " + IDL.CSql(v_IDTIPOANAGRA, 1, MainFrm.QualibusObject.DBO()) + ") AND (A.IS_COMMON = 'N'))) ");
                SQL.append("and   (A.ID_CDATA_SEC IN ");
                SQL.append("( ");
                SQL.append("select top 1 ");
                SQL.append("  A.ID_CDATA_SEC ");
                SQL.append("from ");
                SQL.append("  EVA_TEMPL_CDATA_SECTIONS C ");
                SQL.append("where (" + IDL.CSql(getIDTEMPLEVENT(), 1, MainFrm.QualibusObject.DBO()) + " = C.ID_TEMPLATE_EVENTO) ");
                SQL.append("and   (C.VISIBLE = 'Y') ");
                SQL.append("and   (A.ID_CDATA_SEC = C.ID_CDATA_SEC) ");
                SQL.append(")) ");
                SQL.append("order by ");
                SQL.append("  A.SEQUENZA, ");
                SQL.append("  A.CDATA_SECTION_DESCRIPTION ");
                IDCachedRowSet _rs = MainFrm.QualibusObject.DBO().OpenRS(SQL);
                if (!_rs.EOF()) _rs.MoveNext();
                CdataSection _doc = new CdataSection(MainFrm, IMDB);
                _doc.LoadCollectionRS(v_AVACDSCASEVE, _rs, 0);
                v_AVAICDSERESU1 = v_AVACDSCASEVE;
                // Carica le informazioni sui campi di ogni sezione
                ListIterator iter = v_AVAICDSERESU1.GetLoopCollection().listIterator();
                while (iter.hasNext()) {
                    CdataSection cdataSection = (CdataSection) iter.next();
                    cdataSection.LoadCollectionDirect(cdataSection.CDATFIELINFO);
                }

                return v_AVAICDSERESU1;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getAvailableCDSections", ex);
                return null;
            }
        }

        public static Evento getFromDB(IDVariant mainId, IDVariant loadingMode, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

            try {
                TransCount = 0;
                Evento E = null;
                E = (Evento) MainModule.retrieve(new IDVariant(14L),mainId,loadingMode,MainFrm,IMDB);
                return E;
            }
            catch (Exception ex) {
                MainFrm.ErrObj.ProcError("Evento", "getFromDB", ex);
                return null;
            }
        }
    };

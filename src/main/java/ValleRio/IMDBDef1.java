package ValleRio;

// In-memory database definitions: table and field numbers used with MainFrm's IMDBObj.
// TBL_, QRY_, PQRY_ and TMP_RECORDSET are not final: MyImdbInit.ShiftStaticConst adds the IMDB offset to them.
public class IMDBDef1 {
    // TBL_TBLUSERPARAM: parameters of the connected user (one row)
    public static int TBL_TBLUSERPARAM = 1;
    public static int FLD_TBLUSERPARAM_CODUTEPARAME = 0;
    public static int FLD_TBLUSERPARAM_IPPARAMETRO = 1;
    public static int FLD_TBLUSERPARAM_WINUSEPARAME = 2;
    public static int FLD_TBLUSERPARAM_COMPUTPARAME = 3;
    // TBL_COLORIMODULI: colour of each module (KORD_APP)
    public static int TBL_COLORIMODULI = 2;
    public static int FLD_COLORIMODULI_KORDNOMEOGGE = 0;
    public static int FLD_COLORIMODULI_COLONOMEOGGE = 1;
    // QRY_QAPCORSEINVA: module colours matching a reminder (Promemoria)
    public static int QRY_QAPCORSEINVA = 3;
    public static int QSL_QAPCORSEINVA_COLONOMEOGGE = 0;
    // temporary recordset table
    public static int TMP_RECORDSET = 4;
}

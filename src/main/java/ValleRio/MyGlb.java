/*
 * Keeps numeric identifiers for forms, timers and visual styles, and renumbers the form
 * identifiers at run time by a shared offset. ShiftFrmConst sets the offset once from FilledTo and
 * calls ShiftStaticConst, which uses reflection to add the offset to every public static field
 * whose name starts with FRM_. writeObject stores only the offset. readObject first subtracts the
 * offset in force, then reads the saved offset and applies it, so the constants match the saved
 * state.
 */
package ValleRio;

import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

public class MyGlb extends Glb {
    /**
     * A value of -1 marks that no shift has been applied yet; since this field is not public,
     * getFields does not return it, so the shift never changes it.
     */
    static int FRM_OFFSET=-1;
    public static int FRM_CHANPASSFORM=1;
    public static int FRM_ENDSESSIFORM=2;
    public static int FRM_MOBILOGIFORM=3;
    public static int FRM_EDITSETTFORM=4;
    public static int FRM_CHECCREDFORM=5;
    /**
     * Its name does not start with FRM_, so it stays 5 when the form identifiers are shifted.
     */
    public static int MAX_FORMS=5;
    public static int MAX_COMMAND_SETS=0;
    public static int MAX_COMMANDS=0;
    public static int MAX_INDICATORS=0;
    public static int TIM_FOCUSTIMER=1;
    public static int TIM_SHOCHAPASTIM=2;
    public static int TIM_CLOSAPPLTIME=3;
    public static int MAX_TIMERS=3;
    public static int VIS_DEFAPANESTYL=1;
    public static int VIS_PRIMAKEYFIEL=2;
    public static int VIS_FOREIKEYFIEL=3;
    public static int VIS_BLOCKEFIELDS=4;
    public static int VIS_LOOKUPFIELDS=5;
    public static int VIS_NONNULLAFIEL=6;
    public static int VIS_LABELFIELD=7;
    public static int VIS_HYPERLIFIELD=8;
    public static int VIS_IMAGEFIELD=9;
    public static int VIS_COMMANBUTTO1=10;
    public static int VIS_CHECKSTYLE=11;
    public static int VIS_PASSWORSTYLE=12;
    public static int VIS_RADIOSTYLE=13;
    public static int VIS_NORMALFIELDS=14;
    public static int VIS_HTMLEDITSTYL=15;
    public static int VIS_CLICPANEICON=16;
    public static int VIS_HTMLDISPSTYL=17;
    public static int VIS_DEFAREPOSTYL=18;
    public static int VIS_COMMANBUTTON=19;
    public static int VIS_RIQUADGRIGIO=20;
    public static int VIS_HYPERLINK=21;
    public static int VIS_SINLEFDOTTOP=22;
    public static int VIS_ICONAREPORT=23;
    public static int VIS_BORDOASINIST=24;
    public static int VIS_BORDSOPRPUNT=25;
    public static int VIS_SINGLELEFT=26;
    public static int VIS_DEFAMOBISTYL=27;
    public static int VIS_PRIKEYFIEMOB=28;
    public static int VIS_FORKEYFIEMOB=29;
    public static int VIS_BLOCKFIELMOB=30;
    public static int VIS_LOOKUFIELMOB=31;
    public static int VIS_NONNULFIEMOB=32;
    public static int VIS_LABELFIELMOB=33;
    public static int VIS_HYPERFIELMOB=34;
    public static int VIS_IMAGEFIELMOB=35;
    public static int VIS_COMMABUTTMOB=36;
    public static int VIS_CHECKSTYLMOB=37;
    public static int VIS_PASSWSTYLMOB=38;
    public static int VIS_RADIOSTYLMOB=39;
    public static int VIS_NORMAFIELMOB=40;
    public static int VIS_HTMEDISTYMOB=41;
    public static int VIS_SIMPLICITY=42;
    public static int VIS_CASUAL=43;
    public static int VIS_SEATTLE=44;
    public static int VIS_ZEN=45;
    public static int VIS_BOOTSTRAP=46;
    public static int VIS_IONIC=47;
    public static int VIS_BOOTSTRAPZEN=48;
    public static int MAX_VISATTR=48;
    /**
     * Returns true only on the first call, and later calls leave the constants as they are.
     * Example: with FilledTo at 10, FRM_CHANPASSFORM goes from 1 to 11.
     */
    public static boolean ShiftFrmConst(WebEntryPoint w) {
        if (FRM_OFFSET==-1) {
            FRM_OFFSET=FilledTo;
            ShiftStaticConst(w);
            return true;
        } else {
            return false;
        }
    }
    /**
     * With an offset of zero there is nothing to add, so reflection is skipped. The class is
     * looked up by name, prefixed with the main form's package when ClassWithPackage returns true.
     * Any exception is printed to standard error and not rethrown.
     */
    public static void ShiftStaticConst(WebEntryPoint MainFrm) { if (FRM_OFFSET != 0) try { String tn = ClassWithPackage(MainFrm.getClass()) ? MainFrm.getClass().getPackage().getName() + "." : "";
Field[] props = Class.forName(tn+"MyGlb").getFields();
               for (int j = 0 ; j < props.length ; j++) { Field p = props[j]; if (p.getName().startsWith("FRM_")) p.setInt(null, p.getInt(null) + FRM_OFFSET);
               } } catch (Exception e) { e.printStackTrace(System.err); } }
    /**
     * Example: with offset 10 in force and 4 saved, the offset becomes -10 and FRM_CHANPASSFORM
     * drops from 11 to 1, then 4 is read and it rises to 5.
     */
    public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception { if (FRM_OFFSET != 0) { FRM_OFFSET = -FRM_OFFSET; ShiftStaticConst(MainFrm); } FRM_OFFSET = in.readInt(); ShiftStaticConst(MainFrm); }
/**
 * Only the offset is written, because readObject rebuilds the FRM_ values from it.
 */
public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception { out.writeInt(FRM_OFFSET); }

    
}

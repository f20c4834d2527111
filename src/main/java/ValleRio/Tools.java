package ValleRio;

import NESToolbox.Misc;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;

// Helper functions shared by the documents (no table)
public class Tools {

    public static void ImdbInit(IMDBObj IMDB) {
    }

    // joins a and b with the separator; an empty or null part is left out together with its separator
    public static IDVariant Concatenate(IDVariant a, IDVariant b, IDVariant separator, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            String s1 = IDL.IsNull(a) ? "" : a.stringValue();
            String s2 = IDL.IsNull(b) ? "" : b.stringValue();
            if (s1.length() == 0)
                return new IDVariant(s2);
            if (s2.length() == 0)
                return new IDVariant(s1);
            return new IDVariant(s1 + (IDL.IsNull(separator) ? "" : separator.stringValue()) + s2);
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Tools", "Concatenate", e);
            return new IDVariant();
        }
    }

    // converts a colour stored by the Qualibus desktop (DevExpress) into an InDe colour
    public static IDVariant DxcolorToInde(IDVariant dxColor, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            return Misc.dxColorToInde(dxColor, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Tools", "DxcolorToInde", e);
            return new IDVariant();
        }
    }

    // a float time is a fraction of a day (as SQL Server's convert(float, datetime)): returns it in minutes, rounded
    public static IDVariant FloatTimeToMinutes(IDVariant floatTime, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            if (IDL.IsNull(floatTime))
                return new IDVariant();
            return new IDVariant(Math.round(floatTime.doubleValue() * 1440.0));
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Tools", "FloatTimeToMinutes", e);
            return new IDVariant();
        }
    }

    // returns the time of day of a date-time as a fraction of a day (0 <= result < 1)
    public static IDVariant TimeToFloat(IDVariant time, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            if (IDL.IsNull(time))
                return new IDVariant();
            double seconds = IDL.Hour(time).intValue() * 3600 + IDL.Minute(time).intValue() * 60 + IDL.Second(time).intValue();
            return new IDVariant(seconds / 86400.0);
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Tools", "TimeToFloat", e);
            return new IDVariant();
        }
    }

    // removes the characters that a file name can't contain (\ / : * ? " < > | and control characters)
    public static IDVariant RemoveBadFileNameChars(IDVariant fileName, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        try {
            if (IDL.IsNull(fileName))
                return new IDVariant("");
            return new IDVariant(fileName.stringValue().replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", ""));
        } catch (Exception e) {
            MainFrm.ErrObj.ProcError("Tools", "RemoveBadFileNameChars", e);
            return new IDVariant();
        }
    }
}

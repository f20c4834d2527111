// Plain stand-in for the InDe web form ChangePasswordForm (the browser UI is not rebuilt): only what the code uses of it.
package ValleRio;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

// Password change form, at MyGlb.FRM_CHANPASSFORM: the FormName of Utente and the form of timer FOCUSTIMER.
public class ChangePasswordForm extends WebForm {
    // the form keeps no tables in the in-memory database
    public static void ImdbInit(IMDBObj IMDB) {
    }
}

// Plain stand-in for the InDe web form EndSessionForm (the browser UI is not rebuilt): only what the code uses of it.
package ValleRio;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

// End-of-session form, at MyGlb.FRM_ENDSESSIFORM.
public class EndSessionForm extends WebForm {
    // the form keeps no tables in the in-memory database
    public static void ImdbInit(IMDBObj IMDB) {
    }
}

// Plain stand-in for the InDe web form EditSettingsForm (the browser UI is not rebuilt): only what the code uses of it.
package ValleRio;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

// QApp settings form, at MyGlb.FRM_EDITSETTFORM.
public class EditSettingsForm extends WebForm {
    // the form keeps no tables in the in-memory database
    public static void ImdbInit(IMDBObj IMDB) {
    }
}

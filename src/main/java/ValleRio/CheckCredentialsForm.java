// Plain stand-in for the InDe web form CheckCredentialsForm (the browser UI is not rebuilt): only what the code uses of it.
package ValleRio;

import com.progamma.IMDBObj;
import com.progamma.is.WebForm;

// Credentials check form, at MyGlb.FRM_CHECCREDFORM.
public class CheckCredentialsForm extends WebForm {
    // the form keeps no tables in the in-memory database
    public static void ImdbInit(IMDBObj IMDB) {
    }
}

// Plain stand-in for the InDe web form MobileLoginForm (the browser UI is not rebuilt): only what the code uses of it.
package ValleRio;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebForm;

// Mobile login form, at MyGlb.FRM_MOBILOGIFORM. QappCommandHandler.writeLoginMessage sends it "SET_LOGIN_MESSAGE"
// with the message to show at login: the form keeps it in LoginMessage, where the host reads it.
public class MobileLoginForm extends WebForm {
    public IDVariant LoginMessage = new IDVariant("");

    // the form keeps no tables in the in-memory database
    public static void ImdbInit(IMDBObj IMDB) {
    }

    public void OnSendMessage(IDVariant message, IDDocument sender, Object param, IDVariant value) {
        if (message.stringValue().equals("SET_LOGIN_MESSAGE")) LoginMessage = new IDVariant(value);
        else super.OnSendMessage(message, sender, param, value);
    }
}

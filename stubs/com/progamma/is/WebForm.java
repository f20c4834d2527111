// Stand-in for the InDe runtime class com.progamma.is.WebForm (written from its callers in ValleRio).
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

/**
 * A form of the application, as far as the code uses it (the browser UI is not rebuilt): it is opened
 * in a session, possibly on a document, and receives messages. Subclasses have a public no-arg
 * constructor and override OnSendMessage to handle the messages they know.
 */
public class WebForm {
  public WebEntryPoint MainFrm;
  public IMDBObj IMDB;
  /** The document the form was opened on, or null. */
  public IDDocument Document;
  public int OpenAs;

  /** Opens the form of the given class (name with or without package) in the session. */
  public static WebForm NewInstance(WebEntryPoint w, IMDBObj imdb, String className, int openAs, IDDocument doc) {
    try {
      String cn = className.indexOf('.') < 0 && Glb.ClassWithPackage(w.getClass()) ? w.getClass().getPackage().getName() + "." + className : className;
      WebForm f = (WebForm) Class.forName(cn, true, w.getClass().getClassLoader()).getDeclaredConstructor().newInstance();
      f.MainFrm = w;
      f.IMDB = imdb;
      f.OpenAs = openAs;
      f.Document = doc;
      w.OpenForms.add(f);
      return f;
    } catch (Exception ex) {
      w.ErrObj.ProcError("WebForm", "NewInstance", ex);
      return null;
    }
  }

  /** Sends a message to the form, which handles it in OnSendMessage. */
  public void SendMessage(IDVariant message, IDDocument sender, Object param, IDVariant value) {
    OnSendMessage(message, sender, param, value);
  }

  /** Handles a message; the base form knows none and traces it. */
  public void OnSendMessage(IDVariant message, IDDocument sender, Object param, IDVariant value) {
    MainFrm.DTTObj.Add(getClass().getSimpleName() + ": message " + message + " not handled", 999, 3);
  }
}

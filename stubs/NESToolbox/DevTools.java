// Stand-in for the NES Toolbox developer markers (NESToolbox.DevTools), written from their callers in ValleRio.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Developer notes left in the code: each distinct note is logged once to System.err. */
public class DevTools {
  private static final Set<String> seen = ConcurrentHashMap.newKeySet();

  static void log(String kind, IDVariant note) {
    if (seen.add(kind + note.stringValue())) System.err.println("[" + kind + "] " + note.stringValue());
  }

  public static void ToBeReviewed(IDVariant note, Object mf, IMDBObj imdb) { log("ToBeReviewed", note); }

  public static void RefactoringOpportunity(IDVariant note, Object mf, IMDBObj imdb) { log("RefactoringOpportunity", note); }
}

// Stand-in for the NES Toolbox e-mail helpers (NESToolbox.EmailTools), written from their callers in ValleRio.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class EmailTools {
  /** Whether the address has the form local@domain.tld (no spaces, one @, a dotted domain). */
  public static boolean CheckEmailIsValid(IDVariant address, Object mf, IMDBObj imdb) {
    return address.stringValue().matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
  }
}

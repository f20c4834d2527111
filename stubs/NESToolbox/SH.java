// Stand-in for the NES Toolbox string helpers (NESToolbox.SH), written from their callers in ValleRio.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class SH {
  /** a and b joined by the separator; an empty or null side gives the other one alone. */
  public static IDVariant Concat(IDVariant a, IDVariant b, IDVariant separator, Object mf, IMDBObj imdb) {
    String x = a == null ? "" : a.stringValue(), y = b == null ? "" : b.stringValue();
    return new IDVariant(x.isEmpty() ? y : y.isEmpty() ? x : x + separator.stringValue() + y);
  }

  /** The text right of the occurrence-th delimiter counted from the right ("" when there is none). */
  public static IDVariant rightUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant occurrence, Object mf, IMDBObj imdb) {
    String s = text.stringValue(), d = delimiter.stringValue();
    int p = s.length() + 1;
    for (int i = 0; i < occurrence.intValue(); i++) if ((p = p == 0 ? -1 : s.lastIndexOf(d, p - 1)) < 0) return new IDVariant("");
    return new IDVariant(s.substring(p + d.length()));
  }

  /** The text left of the occurrence-th delimiter counted from the left (all of it when there is none). */
  public static IDVariant LeftUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant occurrence, Object mf, IMDBObj imdb) {
    String s = text.stringValue(), d = delimiter.stringValue();
    int p = -d.length();
    for (int i = 0; i < occurrence.intValue(); i++) if ((p = s.indexOf(d, p + d.length())) < 0) return new IDVariant(s);
    return new IDVariant(s.substring(0, p));
  }

  /** Whether the whole text matches the regular expression. */
  public static boolean RegExMatches(IDVariant text, IDVariant regex, Object mf, IMDBObj imdb) {
    return text.stringValue().matches(regex.stringValue());
  }
}

// Stand-in for the NES Toolbox file handle (NESToolbox.FH), written from its callers in ValleRio.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A handle on a file path. */
public class FH {
  private final File file;

  private FH(File file) { this.file = file; }

  public static FH create(IDVariant path, Object mf, IMDBObj imdb) { return new FH(new File(path.stringValue())); }

  /** The file's lines (UTF-8; mode 0 = one element per line). */
  public IDArray contentToArray(IDVariant mode) throws Exception {
    IDArray a = new IDArray();
    for (String l : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) a.add_Value(new IDVariant(l));
    return a;
  }

  /** The file-system path separator. */
  public static IDVariant getSeparator(Object mf, IMDBObj imdb) { return new IDVariant(File.separator); }
}

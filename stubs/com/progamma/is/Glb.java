// Stand-in for the InDe runtime class com.progamma.is.Glb (written from its callers in ValleRio).
package com.progamma.is;

import com.progamma.IDVariant;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Global helpers and constants of the runtime (MyGlb extends it).
 * A BLOB travels in an IDVariant as a string holding one char (0-255) per byte (ISO-8859-1).
 */
public class Glb {
  /** How far the form table is filled by the components appended so far. */
  public static int FilledTo = 0;
  /** Panel "like" search modes. */
  public static int PAN_LIKESTARTS = 1;
  public static int PAN_LIKECONTAINS = 2;

  public static boolean ClassWithPackage(Class<?> c) {
    return c.getPackage() != null && c.getPackage().getName().length() > 0;
  }

  /** A colour as red + green*256 + blue*65536; alpha is an opacity in percent, its transparency goes in the top byte. */
  public static int RGB(int r, int g, int b, int alpha) {
    int t = alpha >= 100 ? 0 : (100 - Math.max(alpha, 0)) * 255 / 100;
    return (t << 24) | ((b & 255) << 16) | ((g & 255) << 8) | (r & 255);
  }

  /** Writes the BLOB to folder/fileName and returns the file's path, or "" when the BLOB is empty. */
  public static IDVariant SaveBlob(WebEntryPoint w, IDVariant blob, IDVariant folder, IDVariant fileName) throws Exception {
    if (blob == null || blob.isNull() || blob.stringValue().length() == 0) return new IDVariant("");
    File f = new File(folder.stringValue(), fileName.stringValue());
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), blob.stringValue().getBytes(StandardCharsets.ISO_8859_1));
    return new IDVariant(f.getPath());
  }

  /** Reads a file into a BLOB. */
  public static IDVariant LoadBlob(WebEntryPoint w, IDVariant path) throws Exception {
    return new IDVariant(new String(Files.readAllBytes(new File(path.stringValue()).toPath()), StandardCharsets.ISO_8859_1));
  }
}

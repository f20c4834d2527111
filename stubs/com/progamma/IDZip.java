// Stand-in for the InDe runtime class com.progamma.IDZip (written from its callers in ValleRio).
package com.progamma;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Zip files over java.util.zip. */
public class IDZip {
  /** Zips the file source into the archive dest (one entry named as the file); returns dest. */
  public static String Zip(Object mainFrm, String source, String dest) throws Exception {
    try (OutputStream os = Files.newOutputStream(Path.of(dest)); ZipOutputStream z = new ZipOutputStream(os)) {
      z.putNextEntry(new ZipEntry(new File(source).getName()));
      Files.copy(Path.of(source), z);
      z.closeEntry();
    }
    return dest;
  }

  /** Extracts the archive into the folder destDir; returns destDir. */
  public static String Unzip(String zip, String destDir) throws Exception {
    String first = null;
    Path dir = Path.of(destDir).toAbsolutePath().normalize();
    try (InputStream is = Files.newInputStream(Path.of(zip)); ZipInputStream z = new ZipInputStream(is)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path p = dir.resolve(e.getName()).normalize();
        if (!p.startsWith(dir)) throw new java.io.IOException("Zip entry outside the folder: " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        Files.copy(z, p, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        if (first == null) first = p.toString();
      }
    }
    if (first == null) throw new java.io.IOException("Empty zip: " + zip);
    return destDir;
  }
}

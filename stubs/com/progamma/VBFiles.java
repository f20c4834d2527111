// Stand-in for the InDe runtime class com.progamma.VBFiles (VB-style file functions), written from its callers in ValleRio.
package com.progamma;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;

/** File numbers open for input or output, and the listing of Dir. Paths may use \ or / as separator. */
public class VBFiles {
  private final HashMap<Integer, Closeable> files = new HashMap<>();
  private final ArrayDeque<String> dir = new ArrayDeque<>();

  static File file(IDVariant path) { return new File(path.stringValue().replace('\\', '/')); }

  /** The lowest file number not in use. */
  public synchronized IDVariant FreeFile() {
    int n = 1;
    while (files.containsKey(n)) n++;
    return new IDVariant(n);
  }

  public void OpenForInput(IDVariant path, IDVariant fileNo) throws Exception { OpenForInput(path, fileNo, new IDVariant("UTF-8")); }

  public synchronized void OpenForInput(IDVariant path, IDVariant fileNo, IDVariant encoding) throws Exception {
    put(fileNo, Files.newBufferedReader(file(path).toPath(), Charset.forName(encoding.stringValue())));
  }

  /** Opens (creating) the file for writing, appending or truncating. */
  public synchronized void OpenForOutput(IDVariant path, IDVariant fileNo, boolean append) throws Exception {
    put(fileNo, new FileOutputStream(file(path), append));
  }

  /** Binds the number to the open file, closing the file it was bound to. */
  private void put(IDVariant fileNo, Closeable c) throws Exception {
    Closeable old = files.put(fileNo.intValue(), c);
    if (old != null) old.close();
  }

  /** The next line, or a null value at the end of the file. */
  public IDVariant ReadLine(IDVariant fileNo) throws Exception {
    String l = ((BufferedReader) files.get(fileNo.intValue())).readLine();
    return l == null ? new IDVariant() : new IDVariant(l);
  }

  public synchronized void Close(IDVariant fileNo) throws Exception {
    Closeable c = files.remove(fileNo.intValue());
    if (c != null) c.close();
  }

  /** Starts a listing: the first file name (no folder) matching the pattern (* and ? in the name), "" when none. */
  public IDVariant Dir(IDVariant pattern) {
    File p = file(pattern);
    String glob = p.getName().replace(".", "\\.").replace("*", ".*").replace("?", ".");
    String[] names = p.getAbsoluteFile().getParentFile().list((d, n) -> new File(d, n).isFile() && n.matches(glob));
    dir.clear();
    if (names != null) { Arrays.sort(names); dir.addAll(Arrays.asList(names)); }
    return Dir();
  }

  /** The next file name of the listing, "" at its end. */
  public IDVariant Dir() { return new IDVariant(dir.isEmpty() ? "" : dir.poll()); }

  public static boolean FileExists(IDVariant path) { return file(path).isFile(); }

  public static void Rename(IDVariant from, IDVariant to) throws Exception {
    Files.move(file(from).toPath(), file(to).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
  }

  public static void Kill(IDVariant path) throws Exception { Files.delete(file(path).toPath()); }

  public static IDVariant FileLen(IDVariant path) throws Exception { return new IDVariant(Files.size(file(path).toPath())); }
}

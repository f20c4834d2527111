// Stand-in for the InDe runtime class com.progamma.is.WebEntryPoint (written from its callers in ValleRio).
package com.progamma.is;

import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.VBFiles;
import com.progamma.doc.IDDocument;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The base of an application: one instance is one session. It holds the session's runtime objects
 * (parameters, command and timer handlers, in-memory DB, error handler, debug trace, files, web API
 * request/response), what the code asks of the UI (refresh, redirect, forms, app messages, kept for
 * the host), temporary files, and loads component classes from libraries.
 */
public abstract class WebEntryPoint implements IWebEntryPoint {
  /** Starts sessions that run a command on their own (asynchronous commands). */
  public static final SessionManager SSManager = new SessionManager();

  public String RealPath = ".";
  /** The application's URL, ending with "/". */
  public String AppUrl = "http://127.0.0.1/";
  public String TempFolder = System.getProperty("java.io.tmpdir");
  public int MenuType;
  public Params Params;
  public CmdHandler CmdHandler;
  public TimerHandler TimerHandler;
  public IMDBObj IMDB;
  public final ErrObject ErrObj = new ErrObject();
  public final DTTObject DTTObj = new DTTObject();
  public final VBFiles VBFile = new VBFiles();
  public final WebApi WebApiObject = new WebApi();
  public boolean RefreshUI, RedirectNewWindow;
  public String RedirectTo, RedirectFeatures;
  public final List<WebForm> OpenForms = new ArrayList<>();
  /** Messages for the client application: {IDVariant message, IDMap parameters}. */
  public final List<Object[]> AppMessages = new ArrayList<>();
  public final List<String> TempFiles = new ArrayList<>();
  /** Component entry points by namespace. */
  public final Map<String, WebEntryPoint> Components = new HashMap<>();
  /** The form class of each form index (MyGlb.FRM_...). */
  protected Class<?>[] FormClasses = new Class<?>[0];

  public abstract IDDocument CreateDocument(String className);

  /** A new session of the same application. */
  public abstract WebEntryPoint NewSession();

  /** Runs a command passed to the session as "CMD=name&key=value..."; the base application knows none. */
  public void OnCommand(String command) throws Exception {
    DTTObj.Add("command not handled: " + command, 999, 1);
  }

  /** Ends the session: closes its forms and deletes its temporary files. */
  public void EndSession() {
    OpenForms.clear();
    for (String f : TempFiles) new File(f).delete();
    TempFiles.clear();
  }

  public IWebEntryPoint GetApplication() { return this; }

  public WebEntryPoint GetCompFromNameSpace(String nameSpace) {
    if (Glb.ClassWithPackage(getClass()) && getClass().getPackage().getName().equals(nameSpace)) return this;
    return Components.get(nameSpace);
  }

  public DTTObject getDTTObj() { return DTTObj; }

  /** Tables of the in-memory DB taken by the components appended before this application's. */
  public int IMDBOffset() { return IMDBObj.FilledTo; }

  public String TempPath() {
    new File(TempFolder).mkdirs();
    return TempFolder;
  }

  /** Registers a temporary file, deleted when the session ends. */
  public void AddTempFile(String path) { TempFiles.add(path); }

  /** The application URL: with scheme and host when absolute (else its path only), with https when secure. */
  public String GetAppUrl(boolean absolute, boolean secure) {
    String u = secure ? AppUrl.replaceFirst("^http:", "https:") : AppUrl;
    if (!absolute) {
      int i = u.indexOf("//"), j = i < 0 ? 0 : u.indexOf('/', i + 2);
      u = j < 0 ? "/" : u.substring(j);
    }
    return u;
  }

  public void set_RefreshUI(boolean v) { RefreshUI = v; }
  public void set_RedirectTo(IDVariant url) { RedirectTo = url.stringValue(); }
  public void set_RedirectNewWindow(boolean v) { RedirectNewWindow = v; }
  public void set_RedirectFeatures(IDVariant v) { RedirectFeatures = v.stringValue(); }

  /** The open form of the given index; when none is open, opens it unless mode is 0. */
  public WebForm GetForm(int index, int mode) {
    Class<?> c = index >= 0 && index < FormClasses.length ? FormClasses[index] : null;
    if (c == null) return null;
    for (WebForm f : OpenForms) if (f.getClass() == c) return f;
    return mode == 0 ? null : WebForm.NewInstance(this, IMDB, c.getName(), mode, null);
  }

  /** Queues a message for the client application. */
  public void SendAppMessage(IDVariant message, IDMap parameters) {
    AppMessages.add(new Object[] { new IDVariant(message), parameters });
  }

  // ---- libraries: a jar file, or a package ("Pkg" or "Pkg.jar") on the application's class path ----

  private static final class Library {
    ClassLoader loader;
    final List<String> classes = new ArrayList<>();
  }

  private static final Map<String, Library> Libraries = new ConcurrentHashMap<>();

  private Library library(String name) throws Exception {
    Library lib = Libraries.get(name);
    if (lib != null) return lib;
    lib = new Library();
    File jar = new File(name.replace('\\', '/'));
    if (jar.isFile()) {
      lib.loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
      addClasses(lib, jar, "");
    } else {
      lib.loader = getClass().getClassLoader();
      String dir = (name.endsWith(".jar") ? name.substring(0, name.length() - 4) : name).replace('.', '/');
      for (URL u : Collections.list(lib.loader.getResources(dir))) {
        if (u.getProtocol().equals("file")) {
          for (String f : new File(u.toURI()).list()) addClass(lib, dir + "/" + f);
        } else if (u.getProtocol().equals("jar")) {
          String p = u.getPath();
          addClasses(lib, new File(new URL(p.substring(0, p.indexOf("!/"))).toURI()), dir + "/");
        }
      }
    }
    Libraries.put(name, lib);
    return lib;
  }

  private static void addClasses(Library lib, File jar, String prefix) throws Exception {
    try (JarFile jf = new JarFile(jar)) {
      for (JarEntry e : Collections.list(jf.entries()))
        if (e.getName().startsWith(prefix) && (prefix.isEmpty() || e.getName().indexOf('/', prefix.length()) < 0)) addClass(lib, e.getName());
    }
  }

  private static void addClass(Library lib, String entry) {
    if (entry.endsWith(".class") && !entry.contains("$"))
      lib.classes.add(URLDecoder.decode(entry.substring(0, entry.length() - 6), StandardCharsets.UTF_8).replace('/', '.'));
  }

  /**
   * Creates an object of a class of the library (a simple name is looked up among the library's classes);
   * a document is bound to this session.
   */
  public Object CreateObjFromLibrary(String library, String className) throws Exception {
    Library lib = library(library);
    String name = className;
    if (className.indexOf('.') < 0)
      for (String n : lib.classes) if (n.endsWith("." + className)) { name = n; break; }
    Object o = Class.forName(name, true, lib.loader).getDeclaredConstructor().newInstance();
    if (o instanceof IDDocument) ((IDDocument) o).SetMainFrm(this, IMDB);
    return o;
  }

  /**
   * The full names of the library's concrete public document classes; with derivedOnly, only those
   * that extend another class of the same library (the application's own specialisations).
   */
  public IDArray GetLibraryObjList(String library, boolean derivedOnly) throws Exception {
    Library lib = library(library);
    IDArray a = new IDArray();
    for (String n : lib.classes) {
      Class<?> c = Class.forName(n, false, lib.loader);
      if (IDDocument.class.isAssignableFrom(c) && Modifier.isPublic(c.getModifiers()) && !Modifier.isAbstract(c.getModifiers())
          && (!derivedOnly || lib.classes.contains(c.getSuperclass().getName())))
        a.add_Value(new IDVariant(n));
    }
    return a;
  }

  /** Runs commands in sessions of their own, on their own threads. */
  public static class SessionManager {
    /** The running sessions' threads by session name. */
    public final Map<String, Thread> Sessions = new ConcurrentHashMap<>();

    /** Opens a new session of w's application named name, runs the command in it and ends it. */
    public Thread StartSession(WebEntryPoint w, String name, String command) {
      Thread t = new Thread(() -> {
        WebEntryPoint s = null;
        try {
          s = w.NewSession();
          s.OnCommand(command);
        } catch (Exception ex) {
          (s != null ? s : w).ErrObj.ProcError("SessionManager", "StartSession", ex);
        } finally {
          if (s != null) s.EndSession();
          Sessions.remove(name);
        }
      }, name);
      Sessions.put(name, t);
      t.start();
      return t;
    }
  }
}

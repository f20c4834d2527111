// Stand-in for the InDe runtime's web API host (the server that hands /<Document>/<Method> requests to the application).
package com.progamma.is;

import com.progamma.IDAnnotation;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/**
 * Serves the web API on 127.0.0.1: a request /[app/]Document/Method?params opens a session, fills
 * WebApiObject.Parameters (query and form body) and Headers (lower-case names), fires the document's
 * OnWebAPI(Cancel); when not cancelled calls the document's static web API method (one listed in its
 * WebApiMethods), parameters by their IDAnnotation names, then the session and its IMDB; fires
 * OnWebAPIResponse(StatusCode, Content, ContentType) and writes what WriteResponse or the method produced.
 * The session ends after the response.
 */
public class WebApiHost {
  private final HttpServer server;
  private final Supplier<? extends WebEntryPoint> sessions;

  public WebApiHost(int port, Supplier<? extends WebEntryPoint> sessions) throws IOException {
    this.sessions = sessions;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int Port() { return server.getAddress().getPort(); }

  public void Stop() { server.stop(0); }

  private void handle(HttpExchange ex) throws IOException {
    WebEntryPoint s = null;
    int status;
    String body, type = "text/plain; charset=utf-8";
    try {
      String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
      s = sessions.get();
      WebApi api = s.WebApiObject;
      addParams(api.Parameters, ex.getRequestURI().getRawQuery());
      String ct = ex.getRequestHeaders().getFirst("Content-Type");
      if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
        addParams(api.Parameters, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      ex.getRequestHeaders().forEach((k, v) -> api.Headers.set_Value(new IDVariant(k.toLowerCase()), new IDVariant(v.get(0))));
      IDDocument doc = path.length < 2 ? null : s.CreateDocument(path[path.length - 2]);
      Method m = doc == null ? null : webApiMethod(doc, path[path.length - 1]);
      if (m == null) {
        status = 404;
        body = "no web API " + ex.getRequestURI().getPath();
      } else {
        IDVariant cancel = new IDVariant(false);
        doc.OnWebAPI(cancel);
        Object result = cancel.booleanValue() ? null : m.invoke(null, args(m, s));
        boolean written = api.Status != 0;
        IDVariant st = new IDVariant(written ? api.Status : 200);
        IDVariant content = new IDVariant(written ? api.Body : result == null ? "" : result.toString());
        IDVariant ctype = new IDVariant(written ? api.ContentType : type);
        doc.OnWebAPIResponse(st, content, ctype);
        status = st.intValue();
        body = content.stringValue();
        type = ctype.stringValue();
      }
    } catch (Exception e) {
      Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
      status = 500;
      body = String.valueOf(t);
    }
    try {
      byte[] b = body.getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
      try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    } finally {
      if (s != null) s.EndSession();
    }
  }

  private static void addParams(IDMap map, String query) {
    if (query == null || query.isEmpty()) return;
    for (String kv : query.split("&")) {
      int i = kv.indexOf('=');
      String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
      map.set_Value(new IDVariant(URLDecoder.decode(k, StandardCharsets.UTF_8)), new IDVariant(URLDecoder.decode(v, StandardCharsets.UTF_8)));
    }
  }

  /** The public static method named name (any case) that the document's metadata lists among its web API methods. */
  private static Method webApiMethod(IDDocument doc, String name) {
    String list = ";" + doc.GetMD().WebApiMethods.toLowerCase().replace('|', ';');
    if (!list.contains(";" + name.toLowerCase() + "(")) return null;
    for (Method m : doc.getClass().getMethods())
      if (Modifier.isStatic(m.getModifiers()) && m.getName().equalsIgnoreCase(name)) return m;
    return null;
  }

  private static Object[] args(Method m, WebEntryPoint s) {
    Parameter[] ps = m.getParameters();
    Object[] a = new Object[ps.length];
    for (int i = 0; i < ps.length; i++) {
      IDAnnotation n = ps[i].getAnnotation(IDAnnotation.class);
      if (n != null) a[i] = s.WebApiObject.Parameters.get_Value(new IDVariant(n.name()));
      else if (ps[i].getType().isInstance(s)) a[i] = s;
      else if (ps[i].getType() == IMDBObj.class) a[i] = s.IMDB;
    }
    return a;
  }
}

// Stand-in for the InDe runtime interface com.progamma.IWebEntryPoint (written from its callers in ValleRio).
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.DTTObject;
import com.progamma.is.WebEntryPoint;

/** What the documents' class factories ask of the application that owns a session. */
public interface IWebEntryPoint {
  /** The application (main entry point) of the session. */
  IWebEntryPoint GetApplication();
  /** A new document of the given class (name without package), bound to the session. */
  IDDocument CreateDocument(String className);
  /** The component entry point serving a namespace (package), or null. */
  WebEntryPoint GetCompFromNameSpace(String nameSpace);
  /** The session's debug trace. */
  DTTObject getDTTObj();
}

// Stand-in for the InDe runtime class com.progamma.doc.IOTConnector (written from its callers in ValleRio).
package com.progamma.doc;

/** Prepares document metadata for use at run time (every GetMD() passes here). */
public class IOTConnector {
    /** Builds, once, the property name lookup of the metadata and of its base classes. */
    public static void InitMetadata(Object mainFrm, DOMDObj md) {
        for (DOMDObj m = md; m != null; m = m.BaseMD) if (!m.indexed()) m.index();
    }
}

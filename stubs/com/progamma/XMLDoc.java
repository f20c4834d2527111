// Stand-in for the InDe runtime class com.progamma.XMLDoc (written from its callers in ValleRio).
package com.progamma;

import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

/** An XML document over the JDK DOM. */
public class XMLDoc {
  private Document doc;

  /** Loads the document: kind 1 reads the file at source, otherwise source is the XML text. */
  public void Load(String source, int kind) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    doc = kind == 1 ? f.newDocumentBuilder().parse(new java.io.File(source))
        : f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(source)));
  }

  public XMLNode GetRootNode() { return new XMLNode(doc.getDocumentElement()); }
}

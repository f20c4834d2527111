// Stand-in for the InDe runtime class com.progamma.XMLNode (written from its callers in ValleRio).
package com.progamma;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** An XML element; its attributes are walked with HasNextAttribute / GetNextAttribute. */
public class XMLNode {
  private final Element el;
  private int attr;

  XMLNode(Element el) { this.el = el; }

  public boolean HasNextAttribute() { return attr < el.getAttributes().getLength(); }

  /** Puts the next attribute's local name, value and namespace URI into the output parameters. */
  public void GetNextAttribute(IDVariant name, IDVariant value, IDVariant namespace) {
    Node a = el.getAttributes().item(attr++);
    name.set(new IDVariant(a.getLocalName() != null ? a.getLocalName() : a.getNodeName()));
    value.set(new IDVariant(a.getNodeValue()));
    namespace.set(new IDVariant(a.getNamespaceURI() == null ? "" : a.getNamespaceURI()));
  }
}

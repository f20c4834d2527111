// Stand-in for the InDe runtime class com.progamma.doc.DOMDColl (written from its callers in ValleRio).
package com.progamma.doc;

import java.util.ArrayList;

/** Metadata of a child collection: its index, child document class and the link between parent (PKColl) and child (FKColl) properties. */
public class DOMDColl {
    public int Index;
    public String Name = "", ChildrenName = "";
    public boolean Visible, Transient;
    public ArrayList<String> PKColl = new ArrayList<>(), FKColl = new ArrayList<>();
}

// Stand-in for the InDe runtime class com.progamma.doc.DOMDProp (written from its callers in ValleRio).
package com.progamma.doc;

/** Metadata of one document property (or "other" property): index, names, type and DB mapping. */
public class DOMDProp {
    public int Index, DataType, MaxLength, vScale;
    public String ObjTag = "", Name = "", UIName = "", GUID = "", DBCode = "", Concept = "", Description = "", Domain = "", Group = "";
    public boolean Visible, PK, FK, Nullable = true, HasDefault, DescribeRow, Counter, Private, Transient;
    public DOMDLinkedDoc LinkedDoc;

    /** True when the property is a column of the document's table. */
    boolean isColumn() { return DBCode != null && DBCode.length() > 0 && DataType != 13; }

    boolean named(String n) { return n.equalsIgnoreCase(ObjTag) || n.equalsIgnoreCase(Name) || n.equalsIgnoreCase(DBCode); }
}

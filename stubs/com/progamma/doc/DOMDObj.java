// Stand-in for the InDe runtime class com.progamma.doc.DOMDObj (written from its callers in ValleRio).
package com.progamma.doc;

import java.util.ArrayList;
import java.util.HashMap;

/** Metadata of a document class: table, own properties/other properties/collections (global 1-based indexes) and the base class metadata. */
public class DOMDObj {
    public String ObjTag = "", ObjGUID = "", UIName = "", DBCode = "", DBSchema = "", SequenceCode = "", FormName = "", WebApiMethods = "";
    public int Services, BaseProps, BaseOtherProps, BaseColls, DBType, DocIDIdx;
    public DOMDObj BaseMD;
    /** Validation queries: {guid, name, sql, message, type} (type 1 = key, 3 = referenced row, 4 = referencing rows). */
    public final ArrayList<Object[]> Queries = new ArrayList<>();
    private DOMDProp[] props = new DOMDProp[0], others = new DOMDProp[0];
    private DOMDColl[] colls = new DOMDColl[0];
    private HashMap<String, DOMDProp> byName;
    private ArrayList<DOMDProp> all;

    public void AddQuery(String guid, String name, String sql, String msg, int type) { Queries.add(new Object[] {guid, name, sql, msg, type}); }

    public void SetNumProp(int n) { props = new DOMDProp[n]; }
    public void SetNumOtherProp(int n) { others = new DOMDProp[n]; }
    public void SetNumColl(int n) { colls = new DOMDColl[n]; }
    public void SetProp(int i, DOMDProp p) { props = put(props, i, p); byName = null; }
    public void SetOtherProp(int i, DOMDProp p) { others = put(others, i, p); }
    public void SetColl(int i, DOMDColl c) { colls = put(colls, i, c); }

    private static <T> T[] put(T[] a, int i, T v) {
        if (i > a.length) a = java.util.Arrays.copyOf(a, i);
        a[i - 1] = v;
        return a;
    }

    /** Number of properties, inherited ones included. */
    public int GetNumProp() { return Math.max(BaseProps + props.length, BaseMD == null ? 0 : BaseMD.GetNumProp()); }

    /** Number of collections, inherited ones included (collection indexes run from 1 to this number). */
    public int GetNumColl() { return Math.max(BaseColls + colls.length, BaseMD == null ? 0 : BaseMD.GetNumColl()); }

    /** The property with the given global index, looked up here first and then in the base class metadata. */
    public DOMDProp GetProp(int idx) {
        for (DOMDProp p : props) if (p != null && p.Index == idx) return p;
        return BaseMD == null ? null : BaseMD.GetProp(idx);
    }

    /** All properties (own and inherited), by index. */
    ArrayList<DOMDProp> allProps() {
        if (byName == null) index();
        return all;
    }

    /** All collections (own and inherited). */
    ArrayList<DOMDColl> allColls() {
        ArrayList<DOMDColl> l = new ArrayList<>();
        for (DOMDObj m = this; m != null; m = m.BaseMD) for (DOMDColl c : m.colls) if (c != null) l.add(c);
        return l;
    }

    /** Table of the document (own or inherited). */
    String table() { return DBCode != null && DBCode.length() > 0 ? DBCode : BaseMD == null ? "" : BaseMD.table(); }

    /** Property whose ObjTag, Name or column is the given name (case-insensitive). */
    DOMDProp find(String n) {
        if (byName == null) index();
        return byName.get(n.toUpperCase());
    }

    boolean indexed() { return byName != null; }

    /** Builds the name lookup used by find(). */
    synchronized void index() {
        HashMap<String, DOMDProp> m = new HashMap<>();
        ArrayList<DOMDProp> l = new ArrayList<>();
        for (int i = 1; i <= GetNumProp(); i++) { DOMDProp p = GetProp(i); if (p != null) l.add(p); }
        all = l;
        for (DOMDProp p : l) for (String s : new String[] {p.DBCode, p.Name, p.ObjTag}) if (s != null && s.length() > 0) m.put(s.toUpperCase(), p);
        byName = m;
    }
}

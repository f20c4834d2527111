// Stand-in for the InDe runtime class com.progamma.doc.IDCollection (written from its callers in ValleRio).
package com.progamma.doc;

import com.progamma.IDVariant;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A list of documents, usually the child collection of a parent document (owner).
 * SortBy(propIndex) adds a sort key (negative index = descending): loads order by it, EnableSort() sorts now.
 * MaxRows limits the rows of the next load (0 = no limit).
 * A (not transient) collection of a document read from the database loads itself on first use (use()).
 */
public class IDCollection {
    public int MaxRows;
    final LinkedList<IDDocument> items = new LinkedList<>();
    final ArrayList<Integer> sort = new ArrayList<>();
    IDDocument owner;
    Object mainFrm, imdb;
    boolean loaded;
    private int cur;

    public void set_MainFrm(Object m) { mainFrm = m; }
    public void set_imdb(Object i) { imdb = i; }

    public boolean Loaded() { return loaded; }
    public void set_Loaded(boolean b) { loaded = b; }

    public void Add(IDDocument d) { Add(d, null, false, false); }

    /** Adds d (before the document Before, when given); a Reference stays in the collection that owns it. */
    public void Add(IDDocument d, IDDocument Before, boolean Reference, boolean Notify) {
        use();
        if (d == null) throw new NullPointerException("IDCollection.Add: no document");
        int i = Before == null ? -1 : items.indexOf(Before);
        if (i < 0) items.add(d);
        else items.add(i, d);
        if (!Reference) d.parentColl = this;
    }

    /** Adds the documents of another collection, after emptying this one when clear is true. */
    public void AddAll(IDCollection c, boolean clear) {
        if (clear) Clear();
        for (IDDocument d : new ArrayList<>(c.items)) Add(d);
    }

    public int Count() { use(); return items.size(); }

    public void Clear() { items.clear(); cur = 0; }

    /** A copy of the documents, to loop on (the collection may change meanwhile). */
    public LinkedList<IDDocument> GetLoopCollection() { use(); return new LinkedList<>(items); }

    /** First use of a collection not loaded yet, whose owner was read from the database: the owner loads it (one level). */
    void use() {
        if (loaded || owner == null || !owner.fromDB) return;
        DOMDColl m = owner.collMD(this);
        if (m == null || m.Transient) return;
        loaded = true;
        owner.LoadCollectionDirect(this, 0);
    }

    public void ClearSort() { sort.clear(); }
    public void SortBy(int propIndex) { sort.add(propIndex); }

    /** Sorts the documents now by the sort keys (nulls first). */
    public void EnableSort() {
        items.sort((a, b) -> {
            for (int k : sort) {
                Object x = a.GetPropByIndex(Math.abs(k)).toObject(), y = b.GetPropByIndex(Math.abs(k)).toObject();
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
                if (c != 0) return k < 0 ? -c : c;
            }
            return 0;
        });
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        if (x instanceof String && y instanceof String) return ((String) x).compareToIgnoreCase((String) y);
        return x.getClass() == y.getClass() && x instanceof Comparable ? ((Comparable<Object>) x).compareTo(y) : x.toString().compareTo(y.toString());
    }

    /** True when a document was added, changed or marked deleted and not saved yet. */
    public boolean IsModified() {
        for (IDDocument d : items) if (d.IsModified(-1)) return true;
        return false;
    }

    public void SaveToDB() { SaveToDB(999); }

    /** Saves every document (with Levels of their own collections); link values come from the owner when there is one. */
    public void SaveToDB(int Levels) {
        if (owner != null) owner.saveColl(this, Levels);
        else for (IDDocument d : GetLoopCollection()) d.SaveToDB(Levels);
    }

    // cursor
    public void MoveFirst() { use(); cur = 0; }
    public void MoveNext() { cur++; }
    public boolean IsEof() { return cur >= items.size(); }
    public IDDocument GetAt() { return IsEof() ? null : items.get(cur); }

    /** Removes the current document (the cursor then points at the next one). */
    public void RemoveAt() { if (!IsEof()) items.remove(cur).parentColl = null; }
}

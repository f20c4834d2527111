// Stand-in for the InDe runtime class com.progamma.doc.IDDocument (written from its callers in ValleRio).
package com.progamma.doc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Base of every business document. Properties live in aVars by 1-based index (aVars[i-1]) with their original
 * values and modified flags; the metadata (GetMD) maps them to the table columns.
 * LoadFromDB loads by primary key when all key properties have a value, otherwise by example (every property
 * with a value is a filter); LoadCollectionBE loads by example. Loading/saving errors are thrown as
 * RuntimeException; a failed validation makes SaveToDB throw a RuntimeException listing the errors set by
 * SetPropError (InternalValidate, OnValidate).
 */
public class IDDocument {
    protected IDVariant[] aVars;
    IDVariant[] orig;
    boolean[] mod;
    boolean inserted, updated, deleted, loaded;
    /** Read from the database: its collections not loaded yet load themselves on first use (IDCollection.use). */
    boolean fromDB;
    IDCollection parentColl;
    private Object mainFrm, imdb;
    private final Map<Integer, String> errors = new LinkedHashMap<>();
    private final HashMap<String, IDVariant> tags = new HashMap<>();
    private final LinkedList<Object> modifiedList = new LinkedList<>();
    private static final HashMap<Object, Object> schemaCache = new HashMap<>();
    private static final DOMDObj NO_MD = new DOMDObj();

    /** Thrown by LoadFromDB when no row matches. */
    static class NotFound extends RuntimeException {
        NotFound(String m) { super(m); }
    }

    // ------------------------------------------------------------------ plumbing (overridden by the generated documents)

    public void SetMainFrm(Object mainfrm, Object imdb) {
        mainFrm = mainfrm;
        this.imdb = imdb;
        if (aVars == null) aVars = new IDVariant[GetMD().GetNumProp()];
        if (orig == null) initVars();
        for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c != null) c.owner = this;
        }
    }

    public Object GetMainFrm() { return mainFrm; }
    public Object GetIMDB() { return imdb; }
    public IDDocHelper GetDocHelper() { return null; }
    public void RefreshUI() {}
    public LinkedList GetModifiedList() { return modifiedList; }
    public HashMap GetSchemaCache() { return schemaCache; }

    public IDConnection GetDBObj(boolean Open) {
        throw new IllegalStateException(getClass().getSimpleName() + ": no database connection");
    }

    public DOMDObj GetMD() { return NO_MD; }

    public DOMDObj GetMD(String ClassName) {
        IDDocument d = CreateDocument(ClassName);
        return d == null ? null : d.GetMD();
    }

    /** A new document of the given class of this document's package. */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = (IDDocument) Class.forName(getClass().getPackage().getName() + "." + ClassName).getDeclaredConstructor().newInstance();
            d.SetMainFrm(GetMainFrm(), GetIMDB());
            return d;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unknown document class " + ClassName, e);
        }
    }

    public void InitDefaults() {}

    public void Init() throws Exception {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue) { ChangePropDirect(Idx, NewValue, false); }
    public IDVariant GetPropByIndex(int Idx) { return GetPropDirect(Idx); }
    public Object GetOtherPropByIndex(int Idx) { return null; }
    public void SetOtherPropByIndex(int Idx, Object NewValue) {}
    public IDCollection GetCollByIndex(int Idx) { return null; }
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {}
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {}
    public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }
    public String GetDBExpr(int PropIdx) { return ""; }

    /** Shows the document in its form: the host has no UI, so only OnShow is fired. */
    public Object Show(int OpenAs) {
        OnShow(new IDVariant(GetMD().FormName));
        return null;
    }

    // ------------------------------------------------------------------ events (the documents override them)

    public void OnInit() {}
    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {}
    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {}
    public void AfterSave(IDVariant Cancel) {}
    public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) {}
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {}
    public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {}
    public void OnSQLQuery(IDVariant SQLQuery, IDVariant Type, IDVariant AddWhere) {}
    public void AfterSQLQuery(IDVariant SQLQuery, IDVariant Type, IDCachedRowSet RecordSet, IDVariant Error) {}
    public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) {}
    public void OnDeleting() {}
    public void BeforeLoadCollection(IDDocument Parent, IDCollection Collection, IDVariant Skip) {}
    public void OnShow(IDVariant ClassName) {}
    public void OnWebAPI(IDVariant Cancel) {}
    public void OnWebAPIResponse(IDVariant StatusCode, IDVariant Content, IDVariant ContentType) {}

    // ------------------------------------------------------------------ properties and state

    void initVars() {
        for (int i = 0; i < aVars.length; i++) if (aVars[i] == null) aVars[i] = new IDVariant();
        SetOriginal();
    }

    private void ensure(int idx) {
        if (aVars == null) SetMainFrm(GetMainFrm(), GetIMDB());
        if (idx > aVars.length) {
            int n = aVars.length;
            aVars = java.util.Arrays.copyOf(aVars, idx);
            orig = java.util.Arrays.copyOf(orig, idx);
            mod = java.util.Arrays.copyOf(mod, idx);
            for (int i = n; i < idx; i++) orig[i] = aVars[i] = new IDVariant();
        }
    }

    public IDVariant GetPropDirect(int Idx) {
        ensure(Idx);
        return aVars[Idx - 1];
    }

    /** Sets a property (a copy of the value); unless NoModify, a change marks it modified and fires OnChangingProperty (Cancel restores it). */
    public void ChangePropDirect(int Idx, IDVariant NewValue, boolean NoModify) {
        ensure(Idx);
        IDVariant old = aVars[Idx - 1], v = NewValue == null ? new IDVariant() : new IDVariant(NewValue);
        aVars[Idx - 1] = v;
        if (NoModify || java.util.Objects.equals(old.toObject(), v.toObject())) return;
        mod[Idx - 1] = true;
        updated = true;
        IDVariant cancel = new IDVariant(false);
        OnChangingProperty(new IDVariant((long) Idx), cancel);
        if (cancel.booleanValue()) aVars[Idx - 1] = old;
    }

    public IDVariant GetPropOrigValue(int Idx) {
        ensure(Idx);
        return orig[Idx - 1];
    }

    public void SetPropOrigValue(int Idx, IDVariant v) {
        ensure(Idx);
        orig[Idx - 1] = new IDVariant(v);
    }

    /** Takes the current values as the original ones: nothing is modified any more. */
    public void SetOriginal() {
        if (aVars == null) SetMainFrm(GetMainFrm(), GetIMDB());
        orig = new IDVariant[aVars.length];
        mod = new boolean[aVars.length];
        for (int i = 0; i < aVars.length; i++) orig[i] = new IDVariant(aVars[i]);
        updated = false;
    }

    /** Ends the document's edit transaction: the current values become the original ones (a new document stays new). */
    public void EndTrans() { SetOriginal(); }

    public boolean Inserted() { return inserted; }
    public boolean Updated() { return updated; }
    public boolean Deleted() { return deleted; }
    public boolean Loaded() { return loaded; }
    public void set_Inserted(boolean b) { inserted = b; }

    public void set_Updated(boolean b) {
        updated = b;
        if (!b && mod != null) java.util.Arrays.fill(mod, false);
    }

    public void set_Deleted(boolean b) {
        deleted = b;
        if (b) OnDeleting();
    }

    /** True when the document (and, unless Levels is 0, one of its collections) has changes not saved yet. */
    public boolean IsModified(int Levels) {
        if (inserted || updated || deleted) return true;
        if (Levels != 0) for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c != null && c.IsModified()) return true;
        }
        return false;
    }

    /** Index of the property with that ObjTag, name or column (0 when there is none). */
    public int GetPropertyIndex(String Name, boolean IgnoreCase) {
        DOMDProp p = GetMD().find(Name);
        return p == null ? 0 : p.Index;
    }

    /** Value of a named property: OnGetNamedPropertyValue first, then the property with that name. */
    public IDVariant GetNamedPropertyValue(String Name) {
        IDVariant v = new IDVariant();
        OnGetNamedPropertyValue(new IDVariant(Name), v);
        if (v.toObject() == null) {
            int i = GetPropertyIndex(Name, true);
            if (i > 0) return GetPropByIndex(i);
        }
        return v;
    }

    public void SetTag(IDVariant Name, IDVariant Value) { tags.put(Name.stringValue(), new IDVariant(Value)); }

    public IDVariant GetTag(IDVariant Name) {
        IDVariant v = tags.get(Name.stringValue());
        return v == null ? new IDVariant() : v;
    }

    /** Empties the document: no values, not loaded, its collections emptied. */
    public void Clear() {
        ensure(0);
        for (int i = 0; i < aVars.length; i++) aVars[i] = new IDVariant();
        inserted = updated = deleted = loaded = fromDB = false;
        SetOriginal();
        for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c != null) { c.Clear(); c.loaded = false; }
        }
    }

    /** A new document (to insert) with the same values and, for Levels > 0, copies of the collections' documents. */
    public IDDocument Duplicate(int Levels) {
        IDDocument d;
        try {
            d = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        d.SetMainFrm(GetMainFrm(), GetIMDB());
        ensure(0);
        d.ensure(aVars.length);
        for (int i = 0; i < aVars.length; i++) d.aVars[i] = new IDVariant(aVars[i]);
        d.SetOriginal();
        d.inserted = true;
        if (Levels > 0) for (DOMDColl m : GetMD().allColls()) {
            IDCollection from = GetCollByIndex(m.Index), to = d.GetCollByIndex(m.Index);
            if (from != null && to != null) for (IDDocument x : from.GetLoopCollection()) to.Add(x.Duplicate(Levels - 1));
        }
        return d;
    }

    /** The document owning the collection this document belongs to. */
    public IDDocument Parent() { return parentColl == null ? null : parentColl.owner; }

    /** Identity of the document: class and key values. */
    public IDVariant GetDNA() {
        StringBuilder s = new StringBuilder(GetMD().ObjTag);
        for (DOMDProp p : keys()) s.append(",\"").append(GetPropByIndex(p.Index).stringValue()).append('"');
        return new IDVariant(s.toString());
    }

    // ------------------------------------------------------------------ validation

    public void SetPropError(int Idx, String Message) {
        DOMDProp p = GetMD().GetProp(Idx);
        errors.put(Idx, p == null ? Message : p.UIName + ": " + Message);
    }

    /** Runs OnValidate and (unless it sets Skip) InternalValidate; true when no error was set. */
    public boolean Validate() {
        errors.clear();
        IDVariant err = new IDVariant(false), skip = new IDVariant(false);
        OnValidate(new IDVariant(0L), err, skip);
        if (err.booleanValue() && errors.isEmpty()) errors.put(0, "refused by OnValidate");
        if (!skip.booleanValue()) InternalValidate(0, new IDVariant(false));
        return errors.isEmpty();
    }

    // ------------------------------------------------------------------ SQL building

    /**
     * Expression of a property in the document's query, "" when it is not read from the database: alias A of the
     * master query, or the table's own name when the document has none (callers qualify columns so, e.g. Provincia.getCliFor).
     */
    String expr(DOMDProp p) {
        String e = GetDBExpr(p.Index);
        if (e != null && e.length() > 0 || !p.isColumn()) return e != null && e.length() > 0 ? e : "";
        String[] t = new String[6];
        GetMasterQuery(t, new IDVariant(), new LinkedList());
        return (t[0] != null ? "A." : GetMD().table() + ".") + p.DBCode;
    }

    /** The document's query {select, from, where, group by, having, order by}; cols gets the property of each column. */
    String[] query(List<Integer> cols) {
        String[] t = new String[6];
        LinkedList ca = new LinkedList();
        GetMasterQuery(t, new IDVariant(), ca);
        if (t[0] != null) {
            for (Object o : ca) cols.add((Integer) o);
            return t;
        }
        StringBuilder s = new StringBuilder();
        for (DOMDProp p : GetMD().allProps()) {
            String e = expr(p);
            if (e.isEmpty()) continue;
            s.append(s.length() == 0 ? "select " : ", ").append(e);
            cols.add(p.Index);
        }
        return new String[] {s.toString(), "from " + GetMD().table(), "", "", "", ""};
    }

    static String compose(String[] t, String cond, String order) {
        String w = t[2] == null ? "" : t[2].trim();
        if (w.regionMatches(true, 0, "where", 0, 5)) w = w.substring(5).trim();
        if (cond != null && cond.length() > 0) w = w.isEmpty() ? cond : "(" + w + ") and (" + cond + ")";
        StringBuilder s = new StringBuilder(t[0]).append(' ').append(t[1]);
        if (!w.isEmpty()) s.append(" where ").append(w);
        for (int i = 3; i < 5; i++) if (t[i] != null) s.append(' ').append(t[i]);
        String o = order != null ? order : t[5];
        return o == null ? s.toString() : s.append(' ').append(o).toString();
    }

    /** Value of a property as a JDBC parameter (blobs as bytes). */
    Object param(DOMDProp p, IDVariant v) {
        Object o = v.toObject();
        return p.DataType == 10 && o instanceof String ? ((String) o).getBytes(StandardCharsets.ISO_8859_1) : o;
    }

    /** Filter on the properties that have a value (only on the key when keyOnly and the whole key is set). */
    String example(List<Object> prm, boolean keyOnly) {
        List<DOMDProp> use = new ArrayList<>();
        if (keyOnly) for (DOMDProp p : GetMD().allProps()) if (p.PK && p.isColumn()) use.add(p);
        for (DOMDProp p : use) if (GetPropByIndex(p.Index).toObject() == null) { use.clear(); break; }
        if (use.isEmpty()) for (DOMDProp p : GetMD().allProps()) if (!expr(p).isEmpty() && GetPropByIndex(p.Index).toObject() != null) use.add(p);
        StringBuilder w = new StringBuilder();
        for (DOMDProp p : use) {
            w.append(w.length() > 0 ? " and " : "").append(expr(p)).append(" = ?");
            prm.add(param(p, GetPropByIndex(p.Index)));
        }
        return w.toString();
    }

    /** ORDER BY of the collection's sort keys, null when it has none. */
    String orderBy(IDCollection c) {
        StringBuilder s = new StringBuilder();
        for (int k : c.sort) {
            DOMDProp p = GetMD().GetProp(Math.abs(k));
            String e = p == null ? "" : expr(p);
            if (!e.isEmpty()) s.append(s.length() == 0 ? "order by " : ", ").append(e).append(k < 0 ? " desc" : "");
        }
        return s.length() == 0 ? null : s.toString();
    }

    /** Property of each column of the row set, by column name (0 = none). */
    List<Integer> colsByName(IDCachedRowSet rs) {
        List<Integer> cols = new ArrayList<>();
        for (int i = 0; i < rs.ColumnCount(); i++) {
            DOMDProp p = GetMD().find(rs.ColumnName(i));
            cols.add(p == null ? 0 : p.Index);
        }
        return cols;
    }

    private IDCachedRowSet open(String sql, List<Object> prm, int maxRows, long type) {
        IDConnection db = GetDBObj(true);
        db.MaxRows = maxRows;
        IDCachedRowSet rs = db.OpenRS(sql, prm.toArray());
        AfterSQLQuery(new IDVariant(sql), new IDVariant(type), rs, new IDVariant(0L));
        return rs;
    }

    /** Takes the current row as the document's stored values. */
    void fill(IDCachedRowSet rs, List<Integer> cols) {
        ensure(0);
        for (int i = 0; i < cols.size() && i < rs.ColumnCount(); i++) {
            int idx = cols.get(i);
            if (idx <= 0) continue;
            ensure(idx);
            aVars[idx - 1] = rs.GetAt(i);
        }
        inserted = false;
        deleted = false;
        loaded = fromDB = true;
        SetOriginal();
    }

    // ------------------------------------------------------------------ loading

    public void LoadFromDB() { LoadFromDB(999); }

    /** Loads the document (by key, or by example) and Levels levels of its collections; throws when no row matches. */
    public void LoadFromDB(int Levels) {
        boolean already = loaded;
        List<Integer> cols = new ArrayList<>();
        List<Object> prm = new ArrayList<>();
        String[] q = query(cols);
        String cond = example(prm, true);
        if (cond.isEmpty()) throw new IllegalStateException(GetMD().ObjTag + ": LoadFromDB needs a key or example value");
        IDCachedRowSet rs = open(compose(q, cond, null), prm, 1, 1);
        if (rs.RecordCount() == 0) {
            loaded = false;
            throw new NotFound(GetMD().ObjTag + ": record not found");
        }
        rs.MoveFirst();
        fill(rs, cols);
        AfterLoad(new IDVariant(already), loadColls(Levels - 1));
    }

    /** Loads the collections that are read from the database (Levels more levels below them). */
    private IDArray loadColls(int Levels) {
        IDArray lc = new IDArray();
        if (Levels < 0) return lc;
        for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c == null || m.Transient) continue;
            LoadCollectionDirect(c, Levels);
            lc.add_Value(new IDVariant((long) m.Index));
        }
        return lc;
    }

    /** Adds to c a document of the class of proto for each row from the current one on. */
    private void fillColl(IDCollection c, IDDocument proto, IDCachedRowSet rs, List<Integer> cols, int Levels) {
        c.loaded = true;
        if (rs.Position() == 0) rs.MoveNext();
        for (; !rs.EOF(); rs.MoveNext()) {
            IDDocument d;
            try {
                d = proto.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            d.SetMainFrm(proto.GetMainFrm(), proto.GetIMDB());
            d.fill(rs, cols);
            c.Add(d);
            d.AfterLoad(new IDVariant(false), d.loadColls(Levels - 1));
        }
    }

    public void LoadCollectionBE(IDCollection Coll) { LoadCollectionBE(Coll, false, 0, null); }

    public void LoadCollectionBE(IDCollection Coll, boolean Append, int Levels) { LoadCollectionBE(Coll, Append, Levels, null); }

    /** Loads into Coll the documents of this class matching this document used as example, and the extra where clause. */
    public void LoadCollectionBE(IDCollection Coll, boolean Append, int Levels, String Where) {
        List<Integer> cols = new ArrayList<>();
        List<Object> prm = new ArrayList<>();
        String[] q = query(cols);
        String cond = example(prm, false);
        if (Where != null && Where.trim().length() > 0) cond = cond.isEmpty() ? Where : cond + " and (" + Where + ")";
        IDCachedRowSet rs = open(compose(q, cond, orderBy(Coll)), prm, Coll.MaxRows, 2);
        if (!Append) Coll.Clear();
        fillColl(Coll, this, rs, cols, Levels);
    }

    /** Loads into Coll a document of this class for each row of the row set from its current row (columns matched by name). */
    public void LoadCollectionRS(IDCollection Coll, IDCachedRowSet RS, int Levels) {
        Coll.Clear();
        fillColl(Coll, this, RS, colsByName(RS), Levels);
    }

    public void LoadCollectionDirect(IDCollection Coll) { LoadCollectionDirect(Coll, 0); }

    /**
     * Loads one of this document's collections: with the query GetValueSource gives, else with the children's
     * query restricted to the link columns (DOMDColl.FKColl = values of this document's PKColl).
     */
    public void LoadCollectionDirect(IDCollection Coll, int Levels) {
        DOMDColl m = collMD(Coll);
        if (m == null && Coll.owner != null && Coll.owner != this) {
            Coll.owner.LoadCollectionDirect(Coll, Levels);
            return;
        }
        if (m == null) throw new IllegalArgumentException(GetMD().ObjTag + ": not a collection of this document");
        IDDocument dummy = CreateDocument(m.ChildrenName);
        if (dummy == null) throw new IllegalStateException(m.Name + ": unknown document class " + m.ChildrenName);
        IDVariant skip = new IDVariant(false);
        dummy.BeforeLoadCollection(this, Coll, skip);
        if (skip.booleanValue()) return;
        IDVariant sql = new IDVariant("");
        LinkedList ca = new LinkedList();
        GetValueSource(sql, ca, Coll, dummy);
        List<Integer> cols = new ArrayList<>();
        List<Object> prm = new ArrayList<>();
        String q = sql.toObject() == null ? "" : sql.stringValue().trim();
        if (q.length() > 0) {
            for (Object o : ca) cols.add((Integer) o);
        } else {
            StringBuilder w = new StringBuilder();
            for (int i = 0; i < m.PKColl.size() && i < m.FKColl.size(); i++) {
                DOMDProp cp = dummy.GetMD().find(m.FKColl.get(i));
                int pi = GetPropertyIndex(m.PKColl.get(i), true);
                if (cp == null || pi == 0) throw new IllegalStateException(m.Name + ": unknown link " + m.PKColl.get(i) + "/" + m.FKColl.get(i));
                w.append(w.length() > 0 ? " and " : "").append(dummy.expr(cp)).append(" = ?");
                prm.add(GetPropByIndex(pi));
            }
            if (w.length() == 0) {
                Coll.loaded = true;
                return;
            }
            q = compose(dummy.query(cols), w.toString(), dummy.orderBy(Coll));
        }
        IDCachedRowSet rs = dummy.open(q, prm, Coll.MaxRows, 2);
        if (cols.isEmpty()) cols = dummy.colsByName(rs);
        Coll.Clear();
        Coll.owner = this;
        fillColl(Coll, dummy, rs, cols, Levels);
    }

    /** Metadata of one of this document's collections. */
    DOMDColl collMD(IDCollection c) {
        for (DOMDColl m : GetMD().allColls()) if (GetCollByIndex(m.Index) == c) return m;
        return null;
    }

    /** The lookup document linked to this one through the properties of its DOMDLinkedDoc, loaded; null when missing. */
    public IDDocument GetLinkedDocument(boolean Cached, String ClassName) {
        String n = ClassName.substring(ClassName.lastIndexOf('.') + 1);
        for (DOMDProp p : GetMD().allProps()) {
            DOMDLinkedDoc l = p.LinkedDoc;
            if (l == null || !l.DocName.equalsIgnoreCase(n)) continue;
            IDDocument d = CreateDocument(l.DocName);
            if (d == null) return null;
            for (int i = 0; i < l.myProps.length; i++) {
                IDVariant v = GetPropByIndex(l.myProps[i]);
                if (v.toObject() == null) return null;
                d.ChangePropDirect(l.linkedProps[i], v, false);
            }
            try {
                d.LoadFromDB(0);
            } catch (NotFound e) {
                return null;
            }
            return d;
        }
        return null;
    }

    // ------------------------------------------------------------------ saving

    public void SaveToDB() { SaveToDB(999); }

    /** Saves the document and Levels levels of its collections in one transaction (see save). */
    public void SaveToDB(int Levels) {
        IDConnection db = GetDBObj(true);
        db.BeginTrans();
        try {
            save(Levels);
            db.CommitTrans();
        } catch (RuntimeException e) {
            db.RollbackTrans();
            throw e;
        }
    }

    /**
     * A changed document (or one whose collections have changes) fires BeforeSave with Phase 0, then Phase 1 (new),
     * 2 (changed) or 3 (deleted), is validated (when itself new or changed), written (INSERT / UPDATE of the changed columns / DELETE by key), and fires AfterSave.
     * Collections (transient ones too: they are only not loaded with the document) are saved before a DELETE and
     * after an INSERT/UPDATE, each of their changed documents; new children get the link values.
     */
    void save(int Levels) {
        boolean own = inserted || updated || deleted;
        if (!own && !(Levels > 0 && IsModified(1))) return;
        IDVariant skip = new IDVariant(false), cancel = new IDVariant(false);
        BeforeSave(skip, cancel, new IDVariant(0L));
        if (cancel.booleanValue()) return;
        if (GetMD().table().isEmpty()) skip.set(new IDVariant(true)); // no table (in-memory document): nothing to write
        boolean del = deleted, ins = inserted && !deleted;
        if (!(del && inserted)) {
            BeforeSave(skip, cancel, new IDVariant(del ? 3L : ins ? 1L : 2L));
            if (cancel.booleanValue()) return;
            if (del) {
                if (Levels > 0) saveColls(Levels - 1);
                if (!skip.booleanValue()) write("delete from " + GetMD().table(), new ArrayList<>());
            } else {
                if (own && !Validate()) throw new RuntimeException(GetMD().ObjTag + ": " + String.join("; ", errors.values()));
                if (!skip.booleanValue()) {
                    if (ins) insert();
                    else update();
                }
                if (Levels > 0) saveColls(Levels - 1);
            }
            AfterSave(cancel);
        }
        if (del && parentColl != null) parentColl.items.remove(this);
        inserted = false;
        loaded = !del;
        SetOriginal();
    }

    private void insert() {
        StringBuilder c = new StringBuilder(), v = new StringBuilder();
        List<Object> p = new ArrayList<>();
        DOMDProp counter = null;
        for (DOMDProp x : GetMD().allProps()) {
            if (!x.isColumn() || x.Transient) continue;
            IDVariant val = GetPropByIndex(x.Index);
            if (val.toObject() == null) {
                if (x.Counter) counter = x;
                continue;
            }
            c.append(c.length() > 0 ? ", " : "").append(x.DBCode);
            v.append(v.length() > 0 ? ", " : "").append('?');
            p.add(param(x, val));
        }
        IDConnection db = GetDBObj(true);
        db.Execute("insert into " + GetMD().table() + " (" + c + ") values (" + v + ")", counter != null, p.toArray());
        if (counter != null && db.LastKey != null) aVars[counter.Index - 1] = IDCachedRowSet.toVariant(db.LastKey);
    }

    private void update() {
        StringBuilder s = new StringBuilder();
        List<Object> p = new ArrayList<>();
        for (DOMDProp x : GetMD().allProps()) {
            if (!x.isColumn() || x.Transient || x.Index > mod.length || !mod[x.Index - 1]) continue;
            s.append(s.length() > 0 ? ", " : "").append(x.DBCode).append(" = ?");
            p.add(param(x, GetPropByIndex(x.Index)));
        }
        if (s.length() > 0) write("update " + GetMD().table() + " set " + s, p);
    }

    /** Key properties: the primary key, or every column when there is none. */
    private List<DOMDProp> keys() {
        List<DOMDProp> k = new ArrayList<>(), all = new ArrayList<>();
        for (DOMDProp p : GetMD().allProps()) if (p.isColumn() && !p.Transient) (p.PK ? k : all).add(p);
        return k.isEmpty() ? all : k;
    }

    /** Runs sql + a where clause on the original key values. */
    private void write(String sql, List<Object> p) {
        StringBuilder w = new StringBuilder();
        for (DOMDProp k : keys()) {
            IDVariant o = GetPropOrigValue(k.Index);
            w.append(w.length() > 0 ? " and " : "").append(k.DBCode).append(o.toObject() == null ? " is null" : " = ?");
            if (o.toObject() != null) p.add(param(k, o));
        }
        GetDBObj(true).Execute(sql + " where " + w, false, p.toArray());
    }

    private void saveColls(int Levels) {
        for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c != null) saveItems(c, m, Levels);
        }
    }

    private void saveItems(IDCollection c, DOMDColl m, int Levels) {
        for (IDDocument d : new ArrayList<>(c.items)) {
            if (m != null && d.inserted) for (int i = 0; i < m.PKColl.size() && i < m.FKColl.size(); i++) {
                int pi = GetPropertyIndex(m.PKColl.get(i), true), ci = d.GetPropertyIndex(m.FKColl.get(i), true);
                if (pi > 0 && ci > 0) d.ChangePropDirect(ci, GetPropByIndex(pi), false);
            }
            d.save(Levels);
        }
    }

    /** Saves a collection of this document (IDCollection.SaveToDB). */
    void saveColl(IDCollection c, int Levels) {
        IDConnection db = GetDBObj(true);
        db.BeginTrans();
        try {
            saveItems(c, collMD(c), Levels);
            db.CommitTrans();
        } catch (RuntimeException e) {
            db.RollbackTrans();
            throw e;
        }
    }

    // ------------------------------------------------------------------ JSON (SaveToXML / LoadFromXML with format 1)

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    /** The document as JSON: properties by ObjTag and, for Levels > 0, collections by name. */
    public String SaveToXML(boolean OnlyChanged, String Tag, int Levels, int Format, boolean Hidden) { return toJson(Levels).toString(); }

    JsonObject toJson(int Levels) {
        JsonObject o = new JsonObject();
        for (DOMDProp p : GetMD().allProps()) {
            Object v = GetPropByIndex(p.Index).toObject();
            o.add(p.ObjTag, v == null ? JsonNull.INSTANCE : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v instanceof java.util.Date ? new JsonPrimitive(new SimpleDateFormat(DATE).format(v)) : new JsonPrimitive(v.toString()));
        }
        if (Levels > 0) for (DOMDColl m : GetMD().allColls()) {
            IDCollection c = GetCollByIndex(m.Index);
            if (c == null) continue;
            JsonArray a = new JsonArray();
            for (IDDocument d : c.items) a.add(d.toJson(Levels - 1));
            o.add(m.Name, a);
        }
        return o;
    }

    /** Sets the properties (and collections) from JSON written by SaveToXML. */
    public void LoadFromXML(String Text, boolean OnlyChanged, int Format, boolean Hidden) { fromJson(JsonParser.parseString(Text).getAsJsonObject()); }

    void fromJson(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement j = e.getValue();
            if (j.isJsonArray()) {
                for (DOMDColl m : GetMD().allColls()) {
                    IDCollection c = m.Name.equalsIgnoreCase(e.getKey()) ? GetCollByIndex(m.Index) : null;
                    if (c == null) continue;
                    c.Clear();
                    c.loaded = true;
                    for (JsonElement x : j.getAsJsonArray()) {
                        IDDocument d = CreateDocument(m.ChildrenName);
                        d.fromJson(x.getAsJsonObject());
                        c.Add(d);
                    }
                }
                continue;
            }
            DOMDProp p = GetMD().find(e.getKey());
            if (p == null || !j.isJsonPrimitive() && !j.isJsonNull()) continue;
            SetPropByIndex(p.Index, jsonValue(p, j));
        }
    }

    private static IDVariant jsonValue(DOMDProp p, JsonElement j) {
        if (j.isJsonNull()) return new IDVariant();
        JsonPrimitive v = j.getAsJsonPrimitive();
        if (v.isBoolean()) return new IDVariant(v.getAsBoolean());
        if (v.isNumber()) {
            double d = v.getAsDouble();
            return d == Math.rint(d) && !v.getAsString().contains(".") ? new IDVariant(v.getAsLong()) : new IDVariant(d);
        }
        if (p.DataType >= 6 && p.DataType <= 8) try {
            return new IDVariant(new SimpleDateFormat(DATE).parse(v.getAsString()));
        } catch (java.text.ParseException e) { /* not a date written by SaveToXML: kept as text */ }
        return new IDVariant(v.getAsString());
    }
}

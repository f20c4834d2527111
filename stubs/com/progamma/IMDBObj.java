// Stand-in for the InDe runtime class com.progamma.IMDBObj (written from its callers in ValleRio).
package com.progamma;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-memory database: tables addressed by int index (1..DBSize()), fields by int index,
 * rows in insertion order, one row pointer per (table, cursor number). A query table's cell
 * may be linked to a cell of another table's row (TblLinkRow / TblLinkField): reading it reads the source.
 */
public class IMDBObj {
  /** Tables already taken by appended components (AppendTables), shared by every IMDB. */
  public static int FilledTo = 0;

  private static final class Link {
    final Object[] row; final int fld;
    Link(Object[] row, int fld) { this.row = row; this.fld = fld; }
  }

  private static final class Tbl {
    String code;
    int numFld;
    String[] fldCode = new String[1];
    int[] fldType = new int[1];
    final ArrayList<Object[]> rows = new ArrayList<>();
    final HashMap<Integer, Integer> pos = new HashMap<>();
    boolean modified;
  }

  private Tbl[] tables = new Tbl[1];
  private int version;

  public void set_DBSize(int n) {
    Tbl[] t = new Tbl[n + 1];
    System.arraycopy(tables, 0, t, 0, Math.min(tables.length, t.length));
    tables = t;
  }

  public int DBSize() { return tables.length - 1; }

  private Tbl tbl(int t) {
    if (t >= tables.length) set_DBSize(t);
    if (tables[t] == null) tables[t] = new Tbl();
    return tables[t];
  }

  // fields may be numbered from 0 or from 1: rows keep numFld + 1 cells
  public void set_TblNumField(int t, int n) {
    Tbl tb = tbl(t);
    tb.numFld = n;
    tb.fldCode = java.util.Arrays.copyOf(tb.fldCode, n + 1);
    tb.fldType = java.util.Arrays.copyOf(tb.fldType, n + 1);
    for (int i = 0; i < tb.rows.size(); i++) tb.rows.set(i, java.util.Arrays.copyOf(tb.rows.get(i), n + 1));
  }

  public void set_TblCode(int t, String code) { tbl(t).code = code; }

  public void set_FldCode(int t, int f, String code) { tbl(t).fldCode[f] = code; }

  /** Field type (1 integer, 2 float, 3 date-time, 4 decimal, 5 string); length and decimals are not enforced. */
  public void SetFldParams(int t, int f, int type, int len, int dec) { tbl(t).fldType[f] = type; }

  public void set_Version(int v) { version = v; }

  /** Clears the modified flag of a table, or of every table when t is -1. */
  public void ResetAllModified(int t) {
    for (int i = 0; i < tables.length; i++)
      if (tables[i] != null && (t == -1 || t == i)) tables[i].modified = false;
  }

  private Object[] cur(Tbl tb, int cursor) {
    int p = tb.pos.getOrDefault(cursor, 0);
    return p < tb.rows.size() ? tb.rows.get(p) : null;
  }

  /** Appends an empty row and moves the cursor on it. */
  public void TblAddNew(int t, int cursor) {
    Tbl tb = tbl(t);
    tb.rows.add(new Object[tb.numFld + 1]);
    tb.pos.put(cursor, tb.rows.size() - 1);
    tb.modified = true;
  }

  public void TblTruncate(int t) {
    Tbl tb = tbl(t);
    tb.rows.clear();
    tb.pos.clear();
    tb.modified = true;
  }

  public void TblMoveFirst(int t, int cursor) { tbl(t).pos.put(cursor, 0); }

  public void TblMoveNext(int t, int cursor) { Tbl tb = tbl(t); tb.pos.put(cursor, tb.pos.getOrDefault(cursor, 0) + 1); }

  public boolean Eof(int t, int cursor) { Tbl tb = tbl(t); return tb.pos.getOrDefault(cursor, 0) >= tb.rows.size(); }

  /** Value of a field in the cursor's row (null variant past the end); linked cells read their source. */
  public IDVariant Value(int t, int f, int cursor) {
    Object[] row = cur(tbl(t), cursor);
    Object v = row == null ? null : row[f];
    while (v instanceof Link) v = ((Link) v).row[((Link) v).fld];
    return v == null ? new IDVariant() : new IDVariant((IDVariant) v);
  }

  /** Value converted to the given type (1 integer, 2 float, 3 date-time, 5 string). */
  public IDVariant Value(int t, int f, int cursor, int type) { return new IDVariant(Value(t, f, cursor), type); }

  /** Sets a field of the cursor's row, converted to the field's type. */
  public void SetValue(int t, int f, int cursor, IDVariant v) {
    Tbl tb = tbl(t);
    Object[] row = cur(tb, cursor);
    if (row == null) throw new IllegalStateException("IMDB table " + tb.code + ": no current row");
    row[f] = tb.fldType[f] == 0 ? new IDVariant(v) : new IDVariant(v, tb.fldType[f]);
    tb.modified = true;
  }

  /** Links every field of the query row to the source row's field with the same code. */
  public void TblLinkRow(int q, int qCursor, int src, int srcCursor) {
    Tbl qt = tbl(q), st = tbl(src);
    Object[] qr = cur(qt, qCursor), sr = cur(st, srcCursor);
    if (qr == null || sr == null) return;
    for (int i = 0; i < qt.fldCode.length; i++)
      for (int j = 0; j < st.fldCode.length; j++)
        if (qt.fldCode[i] != null && qt.fldCode[i].equals(st.fldCode[j])) qr[i] = new Link(sr, j);
  }

  /** Links one field of the query row to a field of the source row. */
  public void TblLinkField(int q, int qCursor, int qFld, int src, int srcFld, int srcCursor) {
    Object[] qr = cur(tbl(q), qCursor), sr = cur(tbl(src), srcCursor);
    if (qr != null && sr != null) qr[qFld] = new Link(sr, srcFld);
  }

  /**
   * Appends the tables of another IMDB after this one's (and after the tables already appended),
   * skipping the first offset tables of the source, which are the ones reserved for earlier components.
   */
  public void AppendTables(IMDBObj src, int offset) {
    int base = Math.max(DBSize(), FilledTo);
    set_DBSize(base + src.DBSize() - offset);
    for (int k = offset + 1; k <= src.DBSize(); k++) tables[base + k - offset] = src.tables[k];
    FilledTo = DBSize();
  }
}

// Stand-in for the InDe runtime class com.progamma.IDCachedRowSet (written from its callers in ValleRio).
package com.progamma;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A disconnected copy of a query result. The cursor starts before the first row (position 0):
 * callers do {@code if (!rs.EOF()) rs.MoveNext();} and then read until EOF().
 * Blob values are kept as ISO-8859-1 strings (one char per byte).
 */
public class IDCachedRowSet {
    String[] cols = new String[0];
    final HashMap<String, Integer> colIdx = new HashMap<>();
    ArrayList<IDVariant[]> rows = new ArrayList<>();
    /** Original values of the rows changed with Set()/updateRow(), by row. */
    final HashMap<IDVariant[], IDVariant[]> orig = new HashMap<>();
    int pos;

    public IDCachedRowSet() {}

    /** Copies up to max rows (0 = all) of the result set. */
    IDCachedRowSet(ResultSet rs, int max) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        cols = new String[md.getColumnCount()];
        for (int i = 0; i < cols.length; i++) { cols[i] = md.getColumnLabel(i + 1); colIdx.putIfAbsent(cols[i].toUpperCase(), i); }
        while ((max <= 0 || rows.size() < max) && rs.next()) {
            IDVariant[] r = new IDVariant[cols.length];
            for (int i = 0; i < r.length; i++) r[i] = toVariant(rs.getObject(i + 1));
            rows.add(r);
        }
    }

    /** Converts a JDBC value to a variant. */
    public static IDVariant toVariant(Object o) {
        try { return variant(o); } catch (SQLException e) { throw new RuntimeException(e.getMessage(), e); }
    }

    private static IDVariant variant(Object o) throws SQLException {
        if (o == null) return new IDVariant();
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) return new IDVariant(((Number) o).longValue());
        if (o instanceof BigDecimal) return ((BigDecimal) o).scale() <= 0 ? new IDVariant(((BigDecimal) o).longValue()) : new IDVariant(((BigDecimal) o).doubleValue());
        if (o instanceof Number) return new IDVariant(((Number) o).doubleValue());
        if (o instanceof Boolean) return new IDVariant(((Boolean) o).booleanValue());
        if (o instanceof java.util.Date) return new IDVariant((java.util.Date) o);
        if (o instanceof java.time.LocalDateTime) return new IDVariant(java.sql.Timestamp.valueOf((java.time.LocalDateTime) o));
        if (o instanceof java.time.LocalDate) return new IDVariant(java.sql.Date.valueOf((java.time.LocalDate) o));
        if (o instanceof java.time.OffsetDateTime) return new IDVariant(java.util.Date.from(((java.time.OffsetDateTime) o).toInstant()));
        if (o instanceof byte[]) return new IDVariant(new String((byte[]) o, StandardCharsets.ISO_8859_1));
        if (o instanceof java.sql.Blob) { java.sql.Blob b = (java.sql.Blob) o; return variant(b.getBytes(1, (int) b.length())); }
        if (o instanceof java.sql.Clob) { java.sql.Clob c = (java.sql.Clob) o; return new IDVariant(c.getSubString(1, (int) c.length())); }
        return new IDVariant(o.toString());
    }

    public boolean EOF() { return rows.isEmpty() || pos > rows.size(); }
    public void MoveNext() { pos++; }
    /** Current row number (0 = before the first row). */
    public int Position() { return pos; }
    public void MoveFirst() { pos = 1; }
    public int RecordCount() { return rows.size(); }
    public void Close() { rows = new ArrayList<>(); orig.clear(); pos = 0; }

    public int ColumnCount() { return cols.length; }
    public String ColumnName(int i) { return cols[i]; }
    /** Index of a column by name (case-insensitive), -1 when absent. */
    public int ColumnIndex(String name) { Integer i = colIdx.get(name.toUpperCase()); return i == null ? -1 : i; }

    /** The current row (position 0 counts as the first row). */
    IDVariant[] row() {
        if (rows.isEmpty() || pos > rows.size()) throw new IllegalStateException("No current row");
        return rows.get(Math.max(pos, 1) - 1);
    }

    /** Value of column i (0-based) of the current row. */
    public IDVariant GetAt(int i) { return row()[i]; }

    public IDVariant Get(String col) {
        int i = ColumnIndex(col);
        if (i < 0) throw new IllegalArgumentException("Column not found: " + col);
        return new IDVariant(row()[i]);
    }

    /** Value converted to the given type: 1 integer, 2/4 float, 5/9 string, 3/6/7/8 date, 11/12 as stored. */
    public IDVariant Get(String col, int type) {
        IDVariant v = Get(col);
        if (v.toObject() == null) return v;
        switch (type) {
            case 1: return new IDVariant((long) v.doubleValue());
            case 2: case 4: return new IDVariant(v.doubleValue());
            case 5: case 9: return new IDVariant(v.stringValue());
            case 3: case 6: case 7: case 8: return new IDVariant(v.dateValue());
            default: return v;
        }
    }

    public void Set(String col, IDVariant v) {
        int i = ColumnIndex(col);
        if (i < 0) throw new IllegalArgumentException("Column not found: " + col);
        IDVariant[] r = row();
        orig.putIfAbsent(r, r.clone());
        r[i] = v == null ? new IDVariant() : new IDVariant(v);
    }

    /** Marks the current row as changed (written back by IDConnection.UpdateRS). */
    public void updateRow() { IDVariant[] r = row(); orig.putIfAbsent(r, r.clone()); }

    public void CopyFrom(IDCachedRowSet o) {
        cols = o.cols.clone();
        colIdx.clear();
        colIdx.putAll(o.colIdx);
        rows = new ArrayList<>();
        for (IDVariant[] r : o.rows) rows.add(r.clone());
        orig.clear();
        pos = o.pos;
    }
}

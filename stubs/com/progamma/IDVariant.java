// Stand-in for the InDe runtime class com.progamma.IDVariant (written from its callers in ValleRio).
package com.progamma;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * A typed value: null, integer (Long), float (Double), string, boolean or date-time (Timestamp).
 * Mutable only through set(..), which callers use for output parameters.
 * Type codes of the (value, type) constructors, as the generated code uses them:
 * 1 integer, 2 float, 3 date-time, 4 decimal (held as float), 5 string.
 * Dates convert to numbers as days (with fraction) since 1900-01-01 00:00, the "zero date".
 */
public class IDVariant implements Comparable<IDVariant>, java.io.Serializable {
  public static final IDVariant TRUE = new IDVariant(true);
  /** The application's "convert null to value" setting: nulls count as 0 / "" in arithmetic. */
  public static boolean ConvertNullToValue = true;
  /** The application's default date and time masks, used by IDL.Format when no mask is given. */
  public static String DefaultDateMask = "dd/mm/yyyy", DefaultTimeMask = "hh:nn";
  static final LocalDateTime ZERO = LocalDateTime.of(1900, 1, 1, 0, 0);
  static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  public static void InitDefaultMasks(String dateMask, String timeMask) {
    DefaultDateMask = dateMask;
    DefaultTimeMask = timeMask;
  }

  private Object v; // null, Long, Double, String, Boolean or Timestamp

  public IDVariant() {}
  public IDVariant(String s) { v = s; }
  public IDVariant(long l) { v = l; }
  public IDVariant(int i) { v = (long) i; }
  public IDVariant(double d) { v = d; }
  public IDVariant(boolean b) { v = b; }
  public IDVariant(Date d) { v = d == null ? null : new Timestamp(d.getTime()); }
  public IDVariant(IDVariant o) { if (o != null) v = o.v; }
  /** The initial (empty) value of a type: 0, 0.0, the zero date or "" (first argument is always 0). */
  public IDVariant(int zero, int type) { this(new IDVariant((long) zero), type); if (type == 5) v = ""; }
  public IDVariant(double d, int type) { this(new IDVariant(d), type); }
  public IDVariant(String s, int type) { this(new IDVariant(s), type); }
  /** The value converted to the type (1 integer, 2/4 float, 3 date-time, 5 string). */
  public IDVariant(IDVariant o, int type) {
    if (o == null || o.isNull()) return;
    switch (type) {
      case 1: v = o.longValue(); break;
      case 2: case 4: v = o.doubleValue(); break;
      case 3: v = o.dateValue(); break;
      case 5: v = o.stringValue(); break;
      default: v = o.v;
    }
  }

  public static IDVariant fromLocal(LocalDateTime t) { return new IDVariant(Timestamp.valueOf(t)); }

  public boolean isNull() { return v == null; }
  public boolean IsNull() { return v == null; }
  boolean isString() { return v instanceof String; }
  boolean isDate() { return v instanceof Timestamp; }
  boolean isInteger() { return v instanceof Long; }

  /** Copies the other value into this one (output parameters). */
  public void set(IDVariant o) { v = o == null ? null : o.v; }

  /** The value for JDBC: Long, Double, String, Boolean, Timestamp or null. */
  public Object toObject() { return v; }

  public String stringValue() {
    if (v == null) return "";
    if (v instanceof Double) return num2str((Double) v);
    if (v instanceof Boolean) return (Boolean) v ? "-1" : "0";
    if (v instanceof Timestamp) return local().format(FMT);
    return v.toString();
  }

  static String num2str(double d) {
    if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
    return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
  }

  public String toString() { return stringValue(); }

  public double doubleValue() {
    if (v == null) return 0;
    if (v instanceof Long) return (Long) v;
    if (v instanceof Double) return (Double) v;
    if (v instanceof Boolean) return (Boolean) v ? -1 : 0;
    if (v instanceof Timestamp) return ChronoUnit.MILLIS.between(ZERO, local()) / 86400000.0;
    Double d = parseNum((String) v);
    return d == null ? 0 : d;
  }

  static final java.util.regex.Pattern NUM = java.util.regex.Pattern.compile("[-+]?(\\d+[.,]?\\d*|[.,]\\d+)([eE][-+]?\\d+)?");

  /** Parses numeric text (decimal point or comma); null when the text is no number. */
  static Double parseNum(String s) {
    s = s.trim();
    return NUM.matcher(s).matches() ? Double.valueOf(s.replace(',', '.')) : null;
  }

  public long longValue() {
    if (v instanceof Long) return (Long) v;
    if (v instanceof String) { try { return Long.parseLong(((String) v).trim()); } catch (NumberFormatException e) {} }
    return (long) doubleValue();
  }

  public int intValue() { return (int) longValue(); }

  public boolean booleanValue() {
    if (v == null) return false;
    if (v instanceof Boolean) return (Boolean) v;
    if (v instanceof String) {
      String s = ((String) v).trim();
      if (s.equalsIgnoreCase("true")) return true;
      Double d = parseNum(s);
      return d != null && d != 0;
    }
    return doubleValue() != 0;
  }

  /** The value as a date-time (Timestamp), or null when it has none. */
  public Date dateValue() {
    if (v == null) return null;
    if (v instanceof Timestamp) return (Timestamp) v;
    if (v instanceof String) { LocalDateTime t = parseDate((String) v); return t == null ? null : Timestamp.valueOf(t); }
    return Timestamp.valueOf(ZERO.plus(Math.round(doubleValue() * 86400000.0), ChronoUnit.MILLIS));
  }

  /** The date-time as LocalDateTime (null when none). */
  public LocalDateTime local() {
    Date d = dateValue();
    return d == null ? null : ((Timestamp) d).toLocalDateTime();
  }

  static final DateTimeFormatter[] DATE_FORMATS = java.util.stream.Stream.of("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss",
      "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "yyyy-MM-dd", "yyyy/MM/dd",
      "dd/MM/yyyy", "HH:mm:ss", "HH:mm").map(DateTimeFormatter::ofPattern).toArray(DateTimeFormatter[]::new);

  /** Parses the date strings the application writes and reads; null when the text is no date. */
  static LocalDateTime parseDate(String s) {
    s = s.trim();
    if (s.length() > 19 && s.charAt(19) == '.') s = s.substring(0, 19); // JDBC fraction
    for (DateTimeFormatter f : DATE_FORMATS) {
      try {
        java.time.temporal.TemporalAccessor t = f.parse(s);
        java.time.LocalDate d = t.isSupported(java.time.temporal.ChronoField.EPOCH_DAY) ? java.time.LocalDate.from(t) : ZERO.toLocalDate();
        java.time.LocalTime tm = t.isSupported(java.time.temporal.ChronoField.HOUR_OF_DAY) ? java.time.LocalTime.from(t) : java.time.LocalTime.MIDNIGHT;
        return LocalDateTime.of(d, tm);
      } catch (RuntimeException e) {}
    }
    return null;
  }

  public boolean equals(Object o) {
    if (o instanceof IDVariant) return compareTo((IDVariant) o, true) == 0;
    return false;
  }

  /** Equality; caseSensitive=false compares strings ignoring case. */
  public boolean equals(IDVariant o, boolean caseSensitive) { return compareTo(o, caseSensitive) == 0; }

  public int compareTo(IDVariant o) { return compareTo(o, true); }

  /**
   * Orders two values: null first (equal only to null; with ConvertNullToValue, against a string it counts
   * as ""); strings as strings (ignoring case when caseSensitive is false); a date against a date or a date
   * text as dates; otherwise as numbers when both are numeric (numeric text included), else as strings.
   */
  public int compareTo(IDVariant o, boolean caseSensitive) {
    Object w = o == null ? null : o.v;
    if (ConvertNullToValue && (v == null && w instanceof String || w == null && v instanceof String))
      return new IDVariant(v == null ? "" : (String) v).compareTo(new IDVariant(w == null ? "" : (String) w), caseSensitive);
    if (v == null || w == null) return v == null ? (w == null ? 0 : -1) : 1;
    if (v instanceof String && w instanceof String)
      return caseSensitive ? ((String) v).compareTo((String) w) : ((String) v).compareToIgnoreCase((String) w);
    if (v instanceof Timestamp || w instanceof Timestamp) {
      Date a = dateValue(), b = o.dateValue();
      if (a != null && b != null) return Long.compare(a.getTime(), b.getTime());
    }
    if (numeric() && o.numeric()) return Double.compare(doubleValue(), o.doubleValue());
    return caseSensitive ? stringValue().compareTo(o.stringValue()) : stringValue().compareToIgnoreCase(o.stringValue());
  }

  boolean numeric() { return !(v instanceof String) || parseNum((String) v) != null; }

  public int hashCode() {
    if (v == null) return 0;
    if (v instanceof String) {
      String s = (String) v;
      if (parseNum(s) == null) {
        LocalDateTime t = parseDate(s);
        return t == null ? s.hashCode() : Double.hashCode(fromLocal(t).doubleValue() + 0.0);
      }
    }
    return Double.hashCode(doubleValue() + 0.0);
  }
}

// Stand-in for the InDe runtime class com.progamma.IDL (the InDe function library), written from its callers in ValleRio.
package com.progamma;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;

/** InDe functions. Strings are 1-based; a null argument gives a null result unless said otherwise. */
public class IDL {

  /** The value as an SQL literal: type 0 string, 1 number, 3 date, 4 date-time; null gives NULL. */
  public static String CSql(IDVariant v, int type, Object conn) {
    if (v == null || v.isNull()) return "NULL";
    switch (type) {
      case 1: return v.isInteger() ? String.valueOf(v.longValue()) : IDVariant.num2str(v.doubleValue());
      case 3: case 4: return "'" + v.local().format(IDVariant.FMT) + "'";
      default: return "'" + v.stringValue().replace("'", "''") + "'";
    }
  }

  static boolean nul(IDVariant v) { return v == null || v.isNull(); }

  /** Null operand: with ConvertNullToValue the other operand, else null. */
  static IDVariant nullOp(IDVariant a, IDVariant b) {
    if (!IDVariant.ConvertNullToValue) return new IDVariant();
    return new IDVariant(nul(a) ? b : a);
  }

  /** Strings concatenate; date + number adds days; numbers add. */
  public static IDVariant Add(IDVariant a, IDVariant b) {
    if (nul(a) || nul(b)) return nullOp(a, b);
    if (a.isString() || b.isString()) return new IDVariant(a.stringValue() + b.stringValue());
    if (a.isDate() || b.isDate()) {
      IDVariant d = a.isDate() ? a : b, n = a.isDate() ? b : a;
      return plusDays(d, n.doubleValue());
    }
    if (a.isInteger() && b.isInteger()) return new IDVariant(a.longValue() + b.longValue());
    return new IDVariant(a.doubleValue() + b.doubleValue());
  }

  static IDVariant plusDays(IDVariant d, double days) {
    return IDVariant.fromLocal(d.local().plus(Math.round(days * 86400000.0), ChronoUnit.MILLIS));
  }

  /** date - date gives days (with fraction); date - number subtracts days; numbers subtract. */
  public static IDVariant Sub(IDVariant a, IDVariant b) {
    if (nul(a) || nul(b)) return nul(b) ? nullOp(a, b) : IDVariant.ConvertNullToValue ? Mul(b, new IDVariant(-1L)) : new IDVariant();
    if (a.isDate() && b.isDate()) return new IDVariant(ChronoUnit.MILLIS.between(b.local(), a.local()) / 86400000.0);
    if (a.isDate()) return plusDays(a, -b.doubleValue());
    if (a.isInteger() && b.isInteger()) return new IDVariant(a.longValue() - b.longValue());
    return new IDVariant(a.doubleValue() - b.doubleValue());
  }

  public static IDVariant Mul(IDVariant a, IDVariant b) {
    if (nul(a) || nul(b)) return IDVariant.ConvertNullToValue ? new IDVariant(0L) : new IDVariant();
    if (a.isInteger() && b.isInteger()) return new IDVariant(a.longValue() * b.longValue());
    return new IDVariant(a.doubleValue() * b.doubleValue());
  }

  /** Replaces |1, |2, ... in the message with the arguments. */
  public static IDVariant FormatMessage(IDVariant msg, IDVariant... args) {
    String s = msg.stringValue();
    for (int i = args.length; i >= 1; i--) s = s.replace("|" + i, args[i - 1] == null ? "" : args[i - 1].stringValue());
    return new IDVariant(s);
  }

  public static boolean IsNull(IDVariant v) { return nul(v); }

  public static IDVariant NullValue(IDVariant v, IDVariant def) { return new IDVariant(nul(v) ? def : v); }

  public static IDVariant ToString(IDVariant v) { return nul(v) ? new IDVariant() : new IDVariant(v.stringValue()); }

  public static IDVariant Now() { return IDVariant.fromLocal(LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)); }

  public static IDVariant Today() { return IDVariant.fromLocal(LocalDateTime.now().truncatedTo(ChronoUnit.DAYS)); }

  public static IDVariant ToInteger(IDVariant v) { return nul(v) ? new IDVariant() : new IDVariant(v.longValue()); }

  public static IDVariant ToFloat(IDVariant v) { return nul(v) ? new IDVariant() : new IDVariant(v.doubleValue()); }

  public static IDVariant ToDateTime(IDVariant v) { return nul(v) ? new IDVariant() : new IDVariant(v.dateValue()); }

  /** Integer part: floor of a number, date part of a date. */
  public static IDVariant Int(IDVariant v) {
    if (nul(v)) return new IDVariant();
    return v.isDate() ? GetDate(v) : new IDVariant((long) Math.floor(v.doubleValue()));
  }

  public static IDVariant Replace(IDVariant s, IDVariant find, IDVariant repl) {
    if (nul(s)) return new IDVariant();
    String f = find.stringValue();
    return new IDVariant(f.isEmpty() ? s.stringValue() : s.stringValue().replace(f, repl.stringValue()));
  }

  public static IDVariant Upper(IDVariant s) { return nul(s) ? new IDVariant() : new IDVariant(s.stringValue().toUpperCase()); }

  public static IDVariant Lower(IDVariant s) { return nul(s) ? new IDVariant() : new IDVariant(s.stringValue().toLowerCase()); }

  public static IDVariant Length(IDVariant s) { return new IDVariant((long) (nul(s) ? 0 : s.stringValue().length())); }

  public static IDVariant Trim(IDVariant s, boolean left, boolean right) {
    if (nul(s)) return new IDVariant();
    String t = s.stringValue();
    if (left) t = t.replaceAll("^\\s+", "");
    if (right) t = t.replaceAll("\\s+$", "");
    return new IDVariant(t);
  }

  public static IDVariant Left(IDVariant s, IDVariant n) {
    if (nul(s)) return new IDVariant();
    String t = s.stringValue();
    return new IDVariant(t.substring(0, Math.max(0, Math.min(t.length(), n.intValue()))));
  }

  public static IDVariant Right(IDVariant s, IDVariant n) {
    if (nul(s)) return new IDVariant();
    String t = s.stringValue();
    return new IDVariant(t.substring(t.length() - Math.max(0, Math.min(t.length(), n.intValue()))));
  }

  /** The text from the 1-based start to the end. */
  public static IDVariant SubStr(IDVariant s, IDVariant start) { return SubStr(s, start, new IDVariant((long) Integer.MAX_VALUE)); }

  /** len characters from the 1-based start. */
  public static IDVariant SubStr(IDVariant s, IDVariant start, IDVariant len) {
    if (nul(s)) return new IDVariant();
    String t = s.stringValue();
    int b = Math.min(t.length(), Math.max(0, start.intValue() - 1));
    return new IDVariant(t.substring(b, (int) Math.min(t.length(), (long) b + Math.max(0, len.intValue()))));
  }

  /** 1-based position of the first occurrence, 0 when absent. */
  public static IDVariant Find(IDVariant s, IDVariant what) {
    return new IDVariant((long) (nul(s) ? 0 : s.stringValue().indexOf(what.stringValue()) + 1));
  }

  /** 1-based position of the last occurrence that starts at or before the 1-based start, 0 when absent. */
  public static IDVariant ReverseFind(IDVariant s, IDVariant what, IDVariant start) {
    return new IDVariant((long) (nul(s) ? 0 : s.stringValue().lastIndexOf(what.stringValue(), start.intValue() - 1) + 1));
  }

  static IDVariant part(IDVariant d, java.time.temporal.ChronoField f) {
    return nul(d) || d.local() == null ? new IDVariant() : new IDVariant((long) d.local().get(f));
  }

  public static IDVariant Year(IDVariant d) { return part(d, java.time.temporal.ChronoField.YEAR); }
  public static IDVariant Month(IDVariant d) { return part(d, java.time.temporal.ChronoField.MONTH_OF_YEAR); }
  public static IDVariant Day(IDVariant d) { return part(d, java.time.temporal.ChronoField.DAY_OF_MONTH); }
  public static IDVariant Hour(IDVariant d) { return part(d, java.time.temporal.ChronoField.HOUR_OF_DAY); }
  public static IDVariant Minute(IDVariant d) { return part(d, java.time.temporal.ChronoField.MINUTE_OF_HOUR); }
  public static IDVariant Second(IDVariant d) { return part(d, java.time.temporal.ChronoField.SECOND_OF_MINUTE); }

  /** The date part (midnight). */
  public static IDVariant GetDate(IDVariant d) {
    return nul(d) ? new IDVariant() : IDVariant.fromLocal(d.local().truncatedTo(ChronoUnit.DAYS));
  }

  /** The time part, on the zero date 1900-01-01. */
  public static IDVariant GetTime(IDVariant d) {
    return nul(d) ? new IDVariant() : IDVariant.fromLocal(IDVariant.ZERO.with(d.local().toLocalTime()));
  }

  public static IDVariant ToDate(IDVariant y, IDVariant m, IDVariant d) {
    return DateTimeEx(y, m, d, new IDVariant(0L), new IDVariant(0L), new IDVariant(0L));
  }

  /** A time on the zero date; minutes and seconds beyond 59 carry over. */
  public static IDVariant ToTime(IDVariant h, IDVariant n, IDVariant s) {
    return IDVariant.fromLocal(IDVariant.ZERO.plusHours(h.longValue()).plusMinutes(n.longValue()).plusSeconds(s.longValue()));
  }

  public static IDVariant DateTimeEx(IDVariant y, IDVariant mo, IDVariant d, IDVariant h, IDVariant mi, IDVariant s) {
    return IDVariant.fromLocal(LocalDateTime.of(y.intValue(), mo.intValue(), d.intValue(), 0, 0)
        .plusHours(h.longValue()).plusMinutes(mi.longValue()).plusSeconds(s.longValue()));
  }

  /** Adds n intervals: "yyyy" years, "m" months, "ww" weeks, "d" days, "n" minutes. */
  public static IDVariant DateAdd(IDVariant interval, IDVariant n, IDVariant d) {
    if (nul(d) || nul(n)) return new IDVariant();
    LocalDateTime t = d.local();
    switch (interval.stringValue().toLowerCase()) {
      case "yyyy": return IDVariant.fromLocal(t.plusYears(n.longValue()));
      case "m": return IDVariant.fromLocal(t.plusMonths(n.longValue()));
      case "ww": return IDVariant.fromLocal(t.plusWeeks(n.longValue()));
      case "d": return plusDays(d, n.doubleValue());
      case "n": return IDVariant.fromLocal(t.plus(Math.round(n.doubleValue() * 60000), ChronoUnit.MILLIS));
      default: throw new IllegalArgumentException("DateAdd interval " + interval);
    }
  }

  /**
   * Formats with an InDe mask. Date masks use yyyy/yy, mm (month), dd, hh, nn (minutes), ss; other letters
   * are literal. Number masks use 0 # . , (as DecimalFormat). A null value gives "". With no mask a date
   * uses the default date mask, followed by the default time mask when it has a time.
   */
  public static IDVariant Format(IDVariant v, IDVariant mask, Object mainFrm) {
    if (nul(v)) return new IDVariant("");
    String m = nul(mask) ? "" : mask.stringValue();
    if (m.isEmpty() && v.local() != null)
      m = IDVariant.DefaultDateMask + (v.local().toLocalTime().toSecondOfDay() == 0 ? "" : " " + IDVariant.DefaultTimeMask);
    if (m.matches("[0#.,]+")) return new IDVariant(new DecimalFormat(m, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(v.doubleValue()));
    LocalDateTime t = v.local();
    return new IDVariant(t == null ? v.stringValue() : t.format(DatePattern(m)));
  }

  /** The java.time formatter of an InDe date mask (see Format). */
  public static DateTimeFormatter DatePattern(String mask) {
    StringBuilder p = new StringBuilder();
    for (char c : mask.toCharArray()) {
      int i = "ymdhns".indexOf(Character.toLowerCase(c));
      if (i >= 0) p.append("yMdHms".charAt(i));
      else if (Character.isLetter(c) || c == '\'') p.append("'").append(c == '\'' ? "''" : c).append("'");
      else p.append(c);
    }
    return DateTimeFormatter.ofPattern(p.toString());
  }

  /** JSON text of a map (nested IDMap/IDArray allowed). */
  public static String JSON_Stringify(IDMap map) { return json(map).toString(); }

  static JsonElement json(Object o) {
    if (o instanceof IDMap) {
      JsonObject j = new JsonObject();
      for (Map.Entry<String, Object> e : ((IDMap) o).map.entrySet()) j.add(e.getKey(), json(e.getValue()));
      return j;
    }
    if (o instanceof IDArray) {
      JsonArray a = new JsonArray();
      for (Object x : ((IDArray) o).list) a.add(json(x));
      return a;
    }
    if (o instanceof IDVariant) {
      Object v = ((IDVariant) o).toObject();
      if (v == null) return JsonNull.INSTANCE;
      if (v instanceof Double) return new JsonPrimitive(new java.math.BigDecimal(IDVariant.num2str((Double) v)));
      if (v instanceof Number) return new JsonPrimitive((Number) v);
      if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
      return new JsonPrimitive(((IDVariant) o).stringValue());
    }
    return o == null ? JsonNull.INSTANCE : new JsonPrimitive(o.toString());
  }
}

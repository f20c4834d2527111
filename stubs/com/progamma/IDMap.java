// Stand-in for the InDe runtime class com.progamma.IDMap (written from its callers in ValleRio).
package com.progamma;

import java.util.LinkedHashMap;

/** A map keyed by the string value of IDVariant keys, in insertion order; holds values or objects. */
public class IDMap implements java.io.Serializable {
  final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

  /** The map of enumeration values to their captions. */
  public static IDMap FromEnum(IDVariant[] values, IDVariant[] captions) {
    IDMap m = new IDMap();
    for (int i = 0; i < values.length; i++) m.set_Value(values[i], captions[i]);
    return m;
  }

  public void set_Value(IDVariant key, IDVariant value) { map.put(key.stringValue(), new IDVariant(value)); }

  /** A copy of the value of the key (a null value when absent). */
  public IDVariant get_Value(IDVariant key) {
    Object o = map.get(key.stringValue());
    return o instanceof IDVariant ? new IDVariant((IDVariant) o) : new IDVariant();
  }

  public void set_Object(IDVariant key, Object value) { map.put(key.stringValue(), value); }

  public Object get_Object(IDVariant key) { return map.get(key.stringValue()); }

  public boolean ContainsKey(IDVariant key) { return map.containsKey(key.stringValue()); }

  public IDArray GetKeys() {
    IDArray a = new IDArray();
    for (String k : map.keySet()) a.add_Value(new IDVariant(k));
    return a;
  }
}

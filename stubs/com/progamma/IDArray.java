// Stand-in for the InDe runtime class com.progamma.IDArray (written from its callers in ValleRio).
package com.progamma;

import java.util.ArrayList;

/** A 0-based list of values and objects. */
public class IDArray implements java.io.Serializable {
  final ArrayList<Object> list = new ArrayList<>();

  public void add_Value(IDVariant v) { list.add(new IDVariant(v)); }

  /** A copy of the value at the 0-based index. */
  public IDVariant get_Value(IDVariant index) { return new IDVariant((IDVariant) list.get(index.intValue())); }

  public void add_Object(Object o) { list.add(o); }

  public Object get_Object(IDVariant index) { return list.get(index.intValue()); }

  public int Size() { return list.size(); }
}

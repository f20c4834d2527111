// Stand-in for the InDe runtime class com.progamma.StringTokenizer (written from its callers in ValleRio).
package com.progamma;

/** Splits a text at every occurrence of a delimiter (empty tokens kept). */
public class StringTokenizer {
  private String[] tokens = new String[0];
  private int pos;

  public void setString(IDVariant text, IDVariant delimiter) {
    tokens = text.isNull() ? new String[0] : text.stringValue().split(java.util.regex.Pattern.quote(delimiter.stringValue()), -1);
    pos = 0;
  }

  public boolean hasNext() { return pos < tokens.length; }

  public IDVariant next() { return new IDVariant(tokens[pos++]); }
}

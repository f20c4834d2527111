// Stand-in for the InDe runtime class com.progamma.is.DTTObject (written from its callers in ValleRio).
package com.progamma.is;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's debug trace: messages with a code and a level (1 error, 2 warning, 3 information).
 * Errors also go to standard error.
 */
public class DTTObject implements java.io.Serializable {
  /** How many iterations of a loop the code wants traced. */
  public int LoggedLoops;
  public final List<String> Entries = new ArrayList<>();

  public void Add(String message, int code, int level) {
    Entries.add("[" + level + "] " + code + " " + message);
    if (level == 1) System.err.println("DTT " + code + " " + message);
  }

  public void AddMsg(int level, String image, int code, String source, String message) {
    Add(source + ": " + message, code, level);
  }

  /** Adds a named parameter to the last message. */
  public void AddParameter(String image, String type, String name, Object value) {
    int last = Entries.size() - 1;
    if (last >= 0) Entries.set(last, Entries.get(last) + " " + name + "=" + value);
  }
}

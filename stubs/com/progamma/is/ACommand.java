// Stand-in for the InDe runtime class com.progamma.is.ACommand (written from its callers in ValleRio).
package com.progamma.is;

/** A command (set) of the application menu: its index and the form it belongs to. */
public class ACommand implements java.io.Serializable {
  public int Index;
  public int IdxForm;
  public boolean Enabled = true, Visible = true;
}

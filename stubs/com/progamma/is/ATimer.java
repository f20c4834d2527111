// Stand-in for the InDe runtime class com.progamma.is.ATimer (written from its callers in ValleRio).
package com.progamma.is;

/** A timer of the application: it fires every MilliSec for NumTicks ticks (0 = forever) while enabled. */
public class ATimer implements java.io.Serializable {
  public String iGuid;
  public String Code;
  public int Index;
  public int IdxForm;
  public int NumTicks;
  public long MilliSec;
  public boolean InitialEnabled;
  public boolean bEnabled;

  public void set_bEnabled(boolean v) { bEnabled = v; }
}

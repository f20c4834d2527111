// Stand-in for the InDe runtime class com.progamma.is.CmdHandler (written from its callers in ValleRio).
package com.progamma.is;

/** The application's command sets and commands, sized from the session's Params. */
public abstract class CmdHandler implements java.io.Serializable {
  /** How far command sets [0] and commands [1] are filled by the handlers appended so far. */
  public static int[] FilledTo = new int[2];
  public WebEntryPoint MainFrm;
  public ACommand[] CmdSets;
  public ACommand[] CmdLin;

  public CmdHandler(WebEntryPoint mainFrm) {
    MainFrm = mainFrm;
    CmdSets = new ACommand[mainFrm.Params.MAX_COMMAND_SETS > 0 ? mainFrm.Params.MAX_COMMAND_SETS + 1 : 0];
    CmdLin = new ACommand[mainFrm.Params.MAX_COMMANDS > 0 ? mainFrm.Params.MAX_COMMANDS + 1 : 0];
  }

  /** Gives every command back its initial state (enabled and visible), before the user's roles apply. */
  public void ResetRoles(WebEntryPoint mainFrm) {
    for (ACommand[] a : new ACommand[][] { CmdSets, CmdLin })
      for (ACommand c : a)
        if (c != null) { c.Enabled = true; c.Visible = true; }
  }

  /** Adds this handler's commands to another handler's. */
  public abstract void AppendTo(CmdHandler dst);
}

// Stand-in for the InDe runtime class com.progamma.is.TimerHandler (written from its callers in ValleRio).
package com.progamma.is;

/** The application's timers, indexed from 1, sized from the session's Params. */
public abstract class TimerHandler implements java.io.Serializable {
  /** How far the timer table is filled by the handlers appended so far. */
  public static int FilledTo = 0;
  public WebEntryPoint MainFrm;
  public ATimer[] Timers;

  public TimerHandler(WebEntryPoint mainFrm) {
    MainFrm = mainFrm;
    Timers = new ATimer[mainFrm.Params.MAX_TIMERS > 0 ? mainFrm.Params.MAX_TIMERS + 1 : 0];
  }

  /** Adds this handler's timers to another handler's. */
  public abstract void AppendTo(TimerHandler dst);
}

// Stand-in for the InDe runtime class com.progamma.is.ImdbInit (written from its callers in ValleRio).
package com.progamma.is;

import com.progamma.IMDBObj;

/** Builds a session's in-memory database; subclasses define its tables. */
public class ImdbInit implements java.io.Serializable {
  public WebEntryPoint MainFrm;
  public IMDBObj IMDB = new IMDBObj();

  public ImdbInit(WebEntryPoint p) { MainFrm = p; }
}

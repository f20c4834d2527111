// Stand-in for the InDe runtime class com.progamma.svc.ImdbInit (written from its callers in ValleRio).
package com.progamma.svc;

import com.progamma.IMDBObj;

/** In-memory database initialiser of a web-service session: holds the IMDB other initialisers append to. */
public class ImdbInit {
  public IMDBObj IMDB = new IMDBObj();
}

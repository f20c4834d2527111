// Stand-in for the InDe runtime class com.progamma.ws.ImdbInit (written from its callers in ValleRio).
package com.progamma.ws;

import com.progamma.IMDBObj;

/** In-memory database initialiser of a web-socket session: holds the IMDB other initialisers append to. */
public class ImdbInit {
  public IMDBObj IMDB = new IMDBObj();
}

// Stand-in for the InDe runtime class com.progamma.is.WebApi (written from its callers in ValleRio).
package com.progamma.is;

import com.progamma.IDMap;

/** A web API request (parameters and headers, filled by the host) and the response the code writes. */
public class WebApi implements java.io.Serializable {
  public IDMap Parameters = new IDMap();
  public IDMap Headers = new IDMap();
  /** Status of the written response, 0 while nothing is written. */
  public int Status;
  public String Body;
  public String ContentType;

  public void WriteResponse(int status, String body, String contentType) {
    Status = status;
    Body = body;
    ContentType = contentType;
  }

  public void WriteResponse(int status, String body) { WriteResponse(status, body, "text/plain; charset=utf-8"); }
}

// Stand-in for the InDe runtime class com.progamma.is.ErrObject (written from its callers in ValleRio).
package com.progamma.is;

/** The session's error handler: logs the errors the code catches, and keeps the last one readable. */
public class ErrObject implements java.io.Serializable {
  public String LastError;
  public Exception LastException;

  public void ProcError(String className, String methodName, Exception ex) {
    LastError = className + "." + methodName + ": " + ex;
    LastException = ex;
    System.err.println("ERROR " + LastError);
  }
}

// Stand-in for the InDe runtime class com.progamma.GUID (written from its callers in ValleRio).
package com.progamma;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GUID {
  /** The GUID text (upper case, 8-4-4-4-12) of a document ID: its 32 hex digits, else a name-based UUID of it. */
  public static String DocID2GUID(String docId) {
    String h = docId.replaceAll("[^0-9A-Fa-f]", "");
    if (h.length() != 32) h = UUID.nameUUIDFromBytes(docId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    h = h.toUpperCase();
    return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20);
  }
}

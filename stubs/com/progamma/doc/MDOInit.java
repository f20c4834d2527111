// Stand-in for the InDe runtime class com.progamma.doc.MDOInit (written from its callers in ValleRio).
package com.progamma.doc;

import com.progamma.IDVariant;

/** Shared document initialisation and validation (the application's MyMDOInit adds the class registry). */
public class MDOInit {
    /** Fills the freshly allocated property array with null values. */
    public static void Initialize(IDDocument d) { d.initVars(); }

    /** Marks the document as new (with a new document id in its DocIDIdx property), fires OnInit and takes the values as the original ones. */
    public static void Init(IDDocument d) {
        d.inserted = true;
        d.deleted = false;
        d.loaded = false;
        int id = d.GetMD().DocIDIdx;
        if (id > 0) d.SetPropByIndex(id, new IDVariant(GetNewDocID().stringValue().substring(0, 20)));
        d.OnInit();
        d.SetOriginal();
    }

    /** Standard checks: required DB columns must have a value. Errors go to SetPropError (bError is not written). */
    public static void InternalValidate(IDDocument d, int Reason, IDVariant bError) {
        for (DOMDProp p : d.GetMD().allProps())
            if (p.isColumn() && !p.Nullable && !p.Counter && !p.HasDefault && !p.Transient && d.GetPropByIndex(p.Index).toObject() == null)
                d.SetPropError(p.Index, "value required");
    }

    /** A new unique document id: 32 upper-case hex digits. */
    public static IDVariant GetNewDocID() {
        return new IDVariant(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
    }
}

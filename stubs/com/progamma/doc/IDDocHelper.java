// Stand-in for the InDe runtime class com.progamma.doc.IDDocHelper (written from its callers in ValleRio).
package com.progamma.doc;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;

/** Application-wide document events: documents forward some of their events here (MainFrm.DocHelper); the base class adds nothing. */
public class IDDocHelper {
    public void AfterSQLQuery(IDDocument doc, IDVariant sqlQuery, IDVariant type, IDCachedRowSet recordSet, IDVariant error) {}

    public void OnGetNamedPropertyDefinition(IDDocument doc, IDVariant propertyName, DOMDProp propertyDefinition) {}
}

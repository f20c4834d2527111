// Stand-in for the InDe runtime class com.progamma.doc.DOMDLinkedDoc (written from its callers in ValleRio).
package com.progamma.doc;

/** A lookup document linked through foreign-key properties: linked doc property i = this doc property i. */
public class DOMDLinkedDoc {
    public String DocName, Name = "";
    int[] linkedProps, myProps;

    public DOMDLinkedDoc(String docName, int numProps) {
        DocName = docName;
        linkedProps = new int[numProps];
        myProps = new int[numProps];
    }

    public void SetName(String name) { Name = name; }

    public void SetLinkedProp(int i, int linkedDocProp, int myProp) {
        linkedProps[i] = linkedDocProp;
        myProps[i] = myProp;
    }
}

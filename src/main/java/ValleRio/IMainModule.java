package ValleRio;

import com.progamma.IDVariant;

// The main modules of Qualibus (documents with a main ID, a module code and linked documents); all implementors extend MainModule
public interface IMainModule {
    IDVariant getMainID();
    IDVariant getTypeID();
    IDVariant getKordApp();
    IDVariant getDescription();
    int AddDocCollegati(DocDocumento Document, IDVariant IdRevision);
    boolean DocumentLinkAlreadyExists(DocDocumento document);
}

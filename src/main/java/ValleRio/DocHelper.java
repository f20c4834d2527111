package ValleRio;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

// Application-wide document events (MainFrm.DocHelper): every document forwards AfterSQLQuery and OnGetNamedPropertyDefinition here
public class DocHelper extends IDDocHelper {

    public static void ImdbInit(IMDBObj IMDB) {
    }

    // traces a document query that failed (error set, other than 0) as an error of the debug trace
    public void AfterSQLQuery(IDDocument doc, IDVariant sqlQuery, IDVariant type, IDCachedRowSet recordSet, IDVariant error) {
        MyWebEntryPoint MainFrm = (MyWebEntryPoint)doc.GetMainFrm();
        if (MainFrm == null || IDL.IsNull(error) || error.stringValue().length() == 0 || error.stringValue().equals("0"))
            return;
        MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("|1: query failed (|2): |3"), new IDVariant(doc.getClass().getSimpleName()), error, sqlQuery).stringValue(), 999, 1);
    }

    // a named property that is also a property of the document gets that property's definition
    public void OnGetNamedPropertyDefinition(IDDocument doc, IDVariant propertyName, DOMDProp propertyDefinition) {
        int v_INDEX = doc.GetPropertyIndex(propertyName.stringValue(), true);
        DOMDProp v_PROP = v_INDEX > 0 ? doc.GetMD().GetProp(v_INDEX) : null;
        if (v_PROP == null)
            return;
        propertyDefinition.Name = v_PROP.Name;
        propertyDefinition.UIName = v_PROP.UIName;
        propertyDefinition.DataType = v_PROP.DataType;
        propertyDefinition.MaxLength = v_PROP.MaxLength;
        propertyDefinition.vScale = v_PROP.vScale;
    }
}

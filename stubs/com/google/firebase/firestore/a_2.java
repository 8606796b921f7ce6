// Stand-in for the Firestore document reference under the shrunk name the report listener
// (ReportResultListener) receives when a document has been added. Firestore is not served here.
package com.google.firebase.firestore;

public final class a_2 {

    /** The document's path, e.g. "reports/0c9f...". */
    public final String a;

    a_2(String path) {
        this.a = path;
    }
}

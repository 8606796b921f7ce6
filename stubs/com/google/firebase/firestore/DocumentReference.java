// Stand-in for the Firestore document reference that the report listener (ReportResultListener)
// receives when a document has been added. Firestore is not served here.
package com.google.firebase.firestore;

public final class DocumentReference {
}

// Stand-in for the Firestore component (one instance per database) with the members
// ReportDialogFragment reads: instances by database id, and the context, app, database id and
// executor it hands to FirebaseFirestore.newInstance. Firestore is not served here: documents are
// kept on this machine.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FirestoreMultiDbComponent {

    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    /** The database the instances open. */
    public final String databaseId = "(default)";
    /** Runs the writes: the calling thread, as each write is one short line in a file. */
    public final Executor executor = Runnable::run;

    public FirestoreMultiDbComponent(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }
}

// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore) with the members
// ReportDialogFragment and ReportClickListener call: newInstance(...) makes an instance,
// collection(path) is a collection to add documents to. Nothing goes over the network; documents
// are stored on this machine.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;

public final class FirebaseFirestore {

    final Context context;
    final FirebaseApp app;
    final String databaseId;
    final Executor executor;

    private FirebaseFirestore(Context context, FirebaseApp app, String databaseId, Executor executor) {
        this.context = context;
        this.app = app;
        this.databaseId = databaseId;
        this.executor = executor;
    }

    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, String databaseId, Executor executor) {
        return new FirebaseFirestore(context, app, databaseId, executor);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}

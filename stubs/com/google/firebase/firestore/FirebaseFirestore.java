// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore) under the shrunk
// names ReportDialogFragment and ReportClickListener call: b(...) makes an instance, a() is the
// collection reports go to. Nothing goes over the network; documents are stored on this machine.
package com.google.firebase.firestore;

import android.content.Context;

import java.util.concurrent.Executor;

import v0.e_2;

public final class FirebaseFirestore {

    final Context context;
    final e_2 app;
    final String databaseId;
    final Executor executor;
    private final String collectionPath;

    private FirebaseFirestore(Context context, e_2 app, String databaseId, Executor executor, String collectionPath) {
        this.context = context;
        this.app = app;
        this.databaseId = databaseId;
        this.executor = executor;
        this.collectionPath = collectionPath;
    }

    public static FirebaseFirestore b(Context context, e_2 app, String databaseId, Executor executor, String collectionPath) {
        return new FirebaseFirestore(context, app, databaseId, executor, collectionPath);
    }

    public CollectionReference a() {
        return new CollectionReference(this, collectionPath);
    }
}

// Stand-in for the Firestore component (one instance per database) under the shrunk names
// ReportDialogFragment reads: a the instances by database id, and b, c, d, e, f, which it hands to
// FirebaseFirestore.b. Firestore is not served here: documents are kept on this machine.
package o1;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import v0.e_2;

public final class f_2 {

    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final e_2 b;
    public final Context c;
    /** The database the instances open. */
    public final String d = "(default)";
    /** Runs the writes: the calling thread, as each write is one short line in a file. */
    public final Executor e = Runnable::run;
    /** The collection FirebaseFirestore.a() points at: the reported words. */
    public final String f = "reports";

    public f_2(e_2 app, Context context) {
        this.b = app;
        this.c = context;
    }
}

// Stand-in for the Firebase app object (FirebaseApp) with the members ReportDialogFragment calls:
// getInstance() the default app, checkNotDeleted() the check that it is still in use,
// componentRuntime its component container. Firebase is not served here; the one component is the
// local Firestore stand-in (FirestoreMultiDbComponent).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    public final Context context;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.context = context;
        this.componentRuntime = new ComponentRuntime();
        componentRuntime.add(FirestoreMultiDbComponent.class, new FirestoreMultiDbComponent(this, context));
    }

    /**
     * The default app of the running application; a new application (as under a test host) gets a
     * new one.
     */
    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no application is running.");
        }
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    /** Fails once another application has taken this app's place as the default. */
    public void checkNotDeleted() {
        synchronized (FirebaseApp.class) {
            if (defaultApp != this) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    // No provider starts this stand-in, so it finds the running application itself.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

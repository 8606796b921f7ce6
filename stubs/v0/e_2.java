// Stand-in for the Firebase app object (FirebaseApp) under the shrunk names ReportDialogFragment
// calls: b() the default app, a() the check that it is still in use, d its component container.
// Firebase is not served here; the one component is the local Firestore stand-in (o1.f_2).
package v0;

import android.content.Context;

public final class e_2 {

    private static e_2 defaultApp;

    public final Context c;
    public final Components d;

    private e_2(Context context) {
        this.c = context;
        this.d = new Components();
        d.add(o1.f_2.class, new o1.f_2(this, context));
    }

    /**
     * The default app of the running application; a new application (as under a test host) gets a
     * new one.
     */
    public static synchronized e_2 b() {
        Context application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no application is running.");
        }
        if (defaultApp == null || defaultApp.c != application) {
            defaultApp = new e_2(application);
        }
        return defaultApp;
    }

    /** Fails once another application has taken this app's place as the default. */
    public void a() {
        synchronized (e_2.class) {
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

/*
 * Receives the outcome of the Firestore report write: success closes the report dialog and opens a
 * thank-you dialog, while failure only closes it.
 */
package app.dialogs;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;

public final class ReportResultListener implements OnSuccessListener<DocumentReference>, OnFailureListener {

    private final ReportDialogFragment dialog;

    public ReportResultListener(ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(DocumentReference r) {
        final ReportDialogFragment dialog = this.dialog;
        try {
            // Dismissed first, then the thank-you dialog is shown through the host's fragment
            // manager; any exception in these steps is recorded instead of thrown.
            dialog.dismiss();
            // Show thanks
            ThankYouDialog thankYouFragment;
            thankYouFragment = new ThankYouDialog();
            thankYouFragment.show(dialog.activity.getSupportFragmentManager(), "DialogThankYou");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onFailure(Exception e) {

        // No message is shown to the player and the exception is not recorded.
        dialog.dismiss();
    }
}

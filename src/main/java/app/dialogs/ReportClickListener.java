/*
 * Handles the report dialog's two buttons: kind 0 closes it, any other kind submits a report for
 * the dialog's word to Firestore.
 */
package app.dialogs;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public final class ReportClickListener implements View.OnClickListener {

    private final int kind;
    private final ReportDialogFragment dialog;

    public ReportClickListener(ReportDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        final ReportDialogFragment dialog = this.dialog;

        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                try {
                    // Send report

                    dialog.binding.reportButton.setEnabled(false);
                    Map<String, Object> value = new HashMap<>();
                    value.put("wordId", dialog.word.wordId);

                    // Adds a new document to the reports collection; a ReportResultListener
                    // handles both success and failure, closing the dialog either way.
                    dialog.firestore
                            .collection("reports")
                            .add(value)
                            .addOnSuccessListener(new ReportResultListener(dialog))
                            .addOnFailureListener(new ReportResultListener(dialog));

                } catch (Exception e) {
                    // Anything thrown while building or sending the report is recorded rather than
                    // crashing the click.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }
}

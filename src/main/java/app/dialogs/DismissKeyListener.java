/*
 * Key handler for the shop dialog that closes it on back only while purchases are enabled and the
 * dialog is resumed.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {

	public final ShopDialogFragment dialog;

	public DismissKeyListener(ShopDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
		ShopDialogFragment finalDialog = this.dialog;
		if (code == KeyEvent.KEYCODE_BACK) {
			if (finalDialog.purchasesEnabled && finalDialog.isResumed()) {
				finalDialog.dismiss();
			}
		}
		// Returning true for every key consumes them all, including back when closing is not
		// allowed.
		return true;
	}

	
}

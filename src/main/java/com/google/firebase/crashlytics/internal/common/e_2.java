package com.google.firebase.crashlytics.internal.common;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import app.dialogs.LevelCompleteDialog;

/**
 * Kind 2 adds one tile of the solved word to the level-complete dialog's answer row.
 */
public final class e_2 implements Runnable {

	private final LevelCompleteDialog dialog;
	private final View tile;
	private final int kind;
	private final FlexboxLayout.LayoutParams layoutParams;

	public e_2(LevelCompleteDialog dialog, View tile, int kind, FlexboxLayout.LayoutParams layoutParams) {
		this.dialog = dialog;
		this.tile = tile;
		this.kind = kind;
		this.layoutParams = layoutParams;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 2:
			default:
				dialog.binding.tagsLayout.addView(tile, layoutParams);
				break;
		}
	}
}

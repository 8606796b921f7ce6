/*
 * Supplies the tap and long-press callbacks for RecyclerTouchListener's GestureDetector.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final RecyclerTouchListener owner;
	public final RecyclerView recyclerView;

	public TapGestureListener(RecyclerTouchListener owner, RecyclerView view) {
		this.owner = owner;
		this.recyclerView = view;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// Returning true makes the detector report the tap-up, which RecyclerTouchListener treats
		// as a click.
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		// A long press notifies the listener only when it lands on a child, and it passes no
		// position.
		View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
		if (child != null) {
			if (owner.listener != null) {
				owner.listener.onItemLongClick();
			}
		}
	}
}

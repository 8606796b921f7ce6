/*
 * Turns touches on a RecyclerView into item clicks. Each intercepted event that lands over a child
 * goes to a GestureDetector driven by TapGestureListener. When that detector reports a single
 * tap-up, the listener gets the child's adapter position and view, and the event is consumed. Long
 * presses are reported by TapGestureListener, which reads this class's listener field.
 */
package app.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnovel.fourpictures.Home;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
	public final OnItemClickListener listener;
	public final GestureDetector gestureDetector;

	/**
	 * onItemLongClick takes no arguments, so long-press handlers are not told which row was
	 * pressed.
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, View view);
		void onItemLongClick();
	}

	public RecyclerTouchListener(Home context, RecyclerView recyclerView, OnItemClickListener listener) {
		this.listener = listener;
		this.gestureDetector = new GestureDetector(context, new TapGestureListener(this, recyclerView));
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		// The conditions are checked left to right, so events away from any child never reach the
		// detector. The detector returns true here only for the up event of a single tap, which is
		// when onSingleTapUp returns true. Other events pass through to the RecyclerView.
		if (child != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
			int position = rv.getChildAdapterPosition(child);
			this.listener.onItemClick(position, child);
			return true;
		}
		return false;
	}

	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) {}
	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}

package com.valnovel.fourpictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.DatabaseHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: launches the app as its users do (SplashScreen, then Home) and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

	protected ActivityController<Home> controller;
	protected Home home;
	protected App app;

	/** SplashScreen → Home; with claimGift the first start's gift is claimed. */
	protected Home launch(boolean claimGift) {
		Robolectric.buildActivity(SplashScreen.class).setup();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		controller = Robolectric.buildActivity(Home.class, next).setup();
		home = controller.get();
		app = (App) home.getApplication();
		settle();
		if (claimGift) {
			tap(fragment(app.dialogs.GiftDialog.class).requireView().findViewById(R.id.btn_Claim));
		}
		return home;
	}

	/** Launches with the gift claimed and the tutorials done, then taps Start. */
	protected void startGameAfterTutorials() {
		launch(true);
		waitFor(() -> fragment(app.dialogs.GiftDialog.class) == null);
		app.firstEducation = app.secondEducation = app.thirtyEducation = true;
		tap(home.findViewById(R.id.btn_StartGame));
	}

	/** Runs the main looper (animations included) and lets background threads post back. */
	protected static void settle() {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			settle();
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	protected static void tap(View view) {
		assertTrue("view is not shown", view.isShown());
		view.performClick();
		settle();
	}

	/** Presses and releases the back key on an activity or a dialog (the window on top). */
	protected static void pressBack(android.view.Window.Callback window) {
		window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		settle();
	}

	/** Touches the row at position of a list (scrolled into view) as a finger does; settle() lets it act. Returns the row. */
	protected static View tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
		list.scrollToPosition(position);
		settle();
		View row = list.getLayoutManager().findViewByPosition(position);
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long now = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		return row;
	}

	/** The shown fragment or dialog of this type, or null. */
	protected <T extends Fragment> T fragment(Class<T> type) {
		for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment) && fragment.isAdded()) {
				return type.cast(fragment);
			}
		}
		return null;
	}

	/** The code of the one tbCountry row marked selected. */
	protected String selectedCountry() {
		try (android.database.Cursor cursor = DatabaseHelper.getInstance(app).openWritableDatabase()
				.rawQuery("SELECT code FROM tbCountry WHERE selected = 1", null)) {
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			return cursor.getString(0);
		}
	}
}

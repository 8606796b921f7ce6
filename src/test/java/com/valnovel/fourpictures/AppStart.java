/*
 * Launches SplashScreen, replays the activity it starts into Home and idles the looper. It then
 * walks Home's view tree, and the tree of each dialog fragment that has a live dialog, printing
 * visible texts and named clickable views. Each tree is also saved as a PNG. The fixed screen
 * qualifiers and native graphics mode let draw produce real pixels at a set size.
 */
package com.valnovel.fourpictures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README), not a test: launches SplashScreen under Robolectric, follows it to
 * Home, prints what the screen shows and saves a screenshot under target/screenshots.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(SplashScreen.class).setup();
		// Robolectric records the activity started by SplashScreen instead of opening it, so that
		// intent is passed on to Home with whatever it carries.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Home home = Robolectric.buildActivity(Home.class, next).setup().get();
		// Idling runs the work Home posted, such as showing its dialogs, before the tree is read.
		shadowOf(Looper.getMainLooper()).idle();

		StringBuilder out = new StringBuilder("Home\n");
		describe(home.getWindow().getDecorView(), out, "  ");
		for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
			// Fragments whose dialog is null have nothing on screen to describe.
			if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
				Dialog dialog = ((DialogFragment) fragment).getDialog();
				out.append("Dialog on top: ").append(fragment.getClass().getSimpleName()).append('\n');
				describe(dialog.getWindow().getDecorView(), out, "  ");
				screenshot(dialog.getWindow().getDecorView(), "dialog.png");
			}
		}
		System.out.println(out);
		screenshot(home.getWindow().getDecorView(), "home.png");
	}

	/** Visible texts and clickable views, with their ids. */
	private static void describe(View view, StringBuilder out, String indent) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = view.getId() == View.NO_ID ? "" : entryName(view);
		// Views with text print that text, while other views print only when clickable and named.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(indent).append(id).append(" \"").append(((TextView) view).getText()).append("\"\n");
		} else if (view.isClickable() && !id.isEmpty()) {
			out.append(indent).append(id).append(" [button]\n");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// The indent is passed on unchanged, so the listing stays flat.
				describe(group.getChildAt(i), out, indent);
			}
		}
	}

	private static String entryName(View view) {
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	private static void screenshot(View root, String name) throws Exception {
		// A view that was never laid out has no size, and Bitmap.createBitmap rejects a width or
		// height of zero.
		if (root.getWidth() == 0 || root.getHeight() == 0) {
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The screenshot.dir system property overrides the default folder.
		File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
		dir.mkdirs();
		try (FileOutputStream stream = new FileOutputStream(new File(dir, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screenshot: " + new File(dir, name).getAbsolutePath());
	}
}

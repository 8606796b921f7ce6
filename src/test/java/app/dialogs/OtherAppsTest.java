/*
 * Tests the other-apps dialog against an OtherAppsServer started fresh for each test. The list's
 * address reaches the app through the other_apps_url system property. The tests check: rows for
 * the current language with their icons, a market link opened on a tap, the web store address when
 * only that resolves, only the no-wifi image when there is no network, and no list for a body that
 * is not a list or a path that is missing.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.OtherAppsServer;

/** The other-apps dialog against the stand-in of the developer's server. */
public class OtherAppsTest extends LaunchedApp {

	private OtherAppsServer server;

	@Before
	public void startServer() throws Exception {
		server = OtherAppsServer.start(0);
		// The app reads the list address from this property, so each test's server is the one
		// used.
		System.setProperty("other_apps_url", server.base + "/myapplications.json");
	}

	@After
	public void stopServer() {
		// Cleared after every test so no later test reads an address whose server has stopped.
		System.clearProperty("other_apps_url");
		server.stop();
	}

	@Test
	public void showsTheAppsOfTheLanguageAndOpensTheTappedOnesMarketPage() {
		launch(true);
		RecyclerView list = open().binding.recyclerView;
		// Rows appear only after the list has been downloaded, so this waits for both English
		// apps.
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("Word Quiz", text(list, 0, R.id.txt_appName));
		assertEquals("Find the missing number.", text(list, 1, R.id.txt_appDescription));
		// Each row's icon loads separately, so each one is waited for.
		for (int i = 0; i < 2; i++) {
			ImageView image = list.getChildAt(i).findViewById(R.id.img_appImage);
			waitFor(() -> image.getDrawable() != null);
		}
		// Registered before the tap so the market address has an activity that can open it.
		handles("market://details?id=example.wordquiz");
		tap(list.getChildAt(0));
		assertEquals("market://details?id=example.wordquiz", startedUri());
	}

	@Test
	@Config(qualifiers = "de")
	public void onlyTheAppsOfTheCurrentLanguageAreListed() {
		launch(true);
		RecyclerView list = open().binding.recyclerView;
		// The adapter is set first; settle() then lets every row bind before the count is read.
		waitFor(() -> list.getAdapter() != null);
		settle();
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("Wortraetsel", text(list, 0, R.id.txt_appName));
	}

	@Test
	public void withoutANetworkOnlyTheCloseImageShows() {
		launch(true);
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Leaves no active network before the dialog opens, so it never tries to download.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		OtherAppsDialog dialog = open();
		assertEquals(View.VISIBLE, dialog.binding.noWifiImage.getVisibility());
		assertEquals(View.GONE, dialog.binding.loadingBar.getVisibility());
		assertNull(dialog.binding.recyclerView.getAdapter());
	}

	@Test
	public void aMalformedOrUnreachableListShowsNoList() {
		launch(true);
		// An image served as the list and a path the server lacks: either way the dialog stays
		// open with no adapter. It is closed each time so the next pass opens a new one.
		for (String path : new String[] {"/images/word-quiz.png", "/missing.json"}) {
			System.setProperty("other_apps_url", server.base + path);
			OtherAppsDialog dialog = open();
			settle();
			assertTrue(dialog.getDialog().isShowing());
			assertNull(dialog.binding.recyclerView.getAdapter());
			tap(dialog.binding.closeButton);
		}
	}

	@Test
	public void withoutAMarketTheWebStorePageOpens() {
		launch(true);
		RecyclerView list = open().binding.recyclerView;
		waitFor(() -> list.getChildCount() == 2);
		// Only the web store address is registered, so the market address finds no activity and
		// the dialog falls back to the http one.
		handles("http://play.google.com/store/apps/details?id=example.numberquiz");
		tap(list.getChildAt(1));
		assertEquals("http://play.google.com/store/apps/details?id=example.numberquiz", startedUri());
	}

	private OtherAppsDialog open() {
		tap(home.findViewById(R.id.btn_otherApps));
		OtherAppsDialog dialog = fragment(OtherAppsDialog.class);
		assertNotNull(dialog);
		return dialog;
	}

	private static String text(RecyclerView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	/** Only a store app that opens this address can be started. */
	private void handles(String uri) {
		// checkActivities(true) makes starting an activity fail unless some activity resolves the
		// intent, so only the address registered below can open.
		shadowOf(home.getApplication()).checkActivities(true);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "store";
		info.activityInfo.name = "store.View";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
	}

	private String startedUri() {
		// The data address of the next activity the app started.
		return shadowOf(home).getNextStartedActivity().getDataString();
	}
}

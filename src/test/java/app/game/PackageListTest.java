/*
 * Opens the package list from settings or from pause. It checks each row's name, solved count,
 * progress, state icon and picture request, the sound and animation on a locked row, the rebinding
 * of a reused row, and where back leads. fromSettings() records every media player created so that
 * lastSound() can name the sound played last. It also runs the given SQL after launch and waits
 * for the two package rows.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.PauseDialog;
import app.dialogs.SettingsDialog;
import app.ui.DatabaseHelper;
import images.ImageRequest;

/** The package list from settings or pause: counts, locked and open rows, the way back. */
public class PackageListTest extends LaunchedApp {

	/**
	 * Shadows of every media player created, in creation order.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

	private RecyclerView fromSettings(String... sql) {
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		launch(true);
		for (String update : sql) {
			DatabaseHelper.getInstance(app).openWritableDatabase().execSQL(update);
		}
		tap(home.findViewById(R.id.btn_SettingsPause));
		tap(fragment(SettingsDialog.class).binding.bottomButton);
		RecyclerView list = fragment(PackageListFragment.class).binding.recyclerView;
		waitFor(() -> list.getChildCount() == 2);
		return list;
	}

	@Test
	public void lockedRowShakesAndOpenRowOpensTheGame() {
		RecyclerView list = fromSettings("UPDATE tbWord SET completed = 1 WHERE pack = 1 AND no <= 3");
		View open = list.getChildAt(0), locked = list.getChildAt(1);
		// Three solved words make 3/50; the open row's first picture is requested for word 4, and
		// an icon of 0 means no state drawable.
		assertRow(open, "Package 1", "3/50", 3, 0);
		assertTrue(((ImageRequest) open.findViewById(R.id.img_1).getTag()).uri.toString().contains("/en/4/1"));
		assertRow(locked, "Package 2", "0/50", 0, R.drawable.package_locked);
		assertNull(locked.findViewById(R.id.img_1).getTag());

		tapRow(list, 1);
		assertNotNull(locked.getAnimation());
		assertEquals(R.raw.yanlis, lastSound());
		settle();
		assertNotNull(fragment(PackageListFragment.class));
		tapRow(list, 0);
		assertEquals(R.raw.button_click, lastSound());
		settle();
		assertNotNull(fragment(GameFragment.class));
	}

	@Test
	public void completedPackageAndTheOpenedNextOne() {
		RecyclerView list = fromSettings("UPDATE tbWord SET completed = 1 WHERE pack = 1",
				"UPDATE tbPackage SET completed = 1 - locked, locked = 0 WHERE id <= 2");
		assertRow(list.getChildAt(0), "Package 1", "50/50", 50, R.drawable.package_completed);
		assertFalse(list.getChildAt(0).isEnabled());
		assertRow(list.getChildAt(1), "Package 2", "0/50", 0, 0);
		// Package 2 starts at word 51, the word after package 1's fifty.
		assertTrue(((ImageRequest) list.getChildAt(1).findViewById(R.id.img_1).getTag()).uri.toString().contains("/en/51/1"));
	}

	@Test
	public void aRowThatShowedALockedPackageShowsNoIconForAnOpenOne() {
		RecyclerView list = fromSettings();
		RecyclerView.Adapter adapter = list.getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
		// Binding the locked row first and then the open one checks that the lock icon is cleared
		// when a view holder is reused.
		adapter.bindViewHolder(holder, 1);
		adapter.bindViewHolder(holder, 0);
		assertRow(holder.itemView, "Package 1", "0/50", 0, 0);
	}

	@Test
	public void backReturnsToWhereTheListWasOpened() {
		fromSettings();
		assertTrue(home.findViewById(R.id.txt_Title).isShown());
		pressBack(home);
		assertNotNull(fragment(HomeFragment.class));
		// The title belongs to the list screen and is gone on the home screen.
		assertFalse(home.findViewById(R.id.txt_Title).isShown());
		app.firstEducation = true;
		tap(home.findViewById(R.id.btn_StartGame));
		tap(home.findViewById(R.id.btn_SettingsPause));
		tap(fragment(PauseDialog.class).binding.packagesButton);
		assertNotNull(fragment(PackageListFragment.class));
		// From a list opened by pause, the same button goes back to the game, where it then opens
		// pause.
		tap(home.findViewById(R.id.btn_SettingsPause));
		assertNotNull(fragment(GameFragment.class));
		tap(home.findViewById(R.id.btn_SettingsPause));
		assertNotNull(fragment(PauseDialog.class));
	}

	private int lastSound() {
		return sounds.get(sounds.size() - 1).getSourceResId();
	}

	private static void assertRow(View row, String name, String count, int progress, int icon) {
		assertEquals(name, ((TextView) row.findViewById(R.id.txt_PackName)).getText().toString());
		assertEquals(count, ((TextView) row.findViewById(R.id.txt_KalanSoru)).getText().toString());
		assertEquals(progress, ((ProgressBar) row.findViewById(R.id.prg_Seviye)).getProgress());
		ImageView state = row.findViewById(R.id.img_CurrentWord);
		// A missing drawable counts as 0, so an expected icon of 0 means the view must be empty.
		assertEquals(icon, state.getDrawable() == null ? 0 : shadowOf(state.getDrawable()).getCreatedFromResId());
	}
}

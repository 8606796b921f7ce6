/*
 * Tests the language dialog opened from the settings dialog's middle button. It covers the list
 * read from tbCountry and the tick moving to a tapped row. On OK with a new language, Home is
 * recreated in that locale, the language is stored, the matching tbCountry row becomes selected,
 * and the pictures and level words change. Closing the dialog, or pressing OK with no change,
 * keeps the same Home and the stored language. Rows are located by country code through the
 * dialog's languages list, not by fixed positions.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.game.GameFragment;
import app.game.PackageListFragment;
import app.ui.DatabaseHelper;
import app.ui2.LanguageItem;
import images.ImageRequest;

/** The language dialog lists tbCountry, moves the tick on a tap and applies it on OK. */
public class LanguageTest extends LaunchedApp {

	/**
	 * Waits until at least one row is laid out, since rows can arrive after the dialog shows.
	 */
	private LanguageDialog open() {
		tap(home.findViewById(R.id.btn_SettingsPause));
		tap(fragment(SettingsDialog.class).binding.middleButton);
		LanguageDialog dialog = fragment(LanguageDialog.class);
		waitFor(() -> dialog.binding.recyclerView.getChildCount() > 0);
		return dialog;
	}

	@Test
	public void okSwitchesHomeToTheTappedLanguage() {
		launch(true);
		LanguageDialog dialog = open();
		RecyclerView list = dialog.binding.recyclerView;
		// The list must hold 16 rows.
		assertEquals(16, list.getAdapter().getItemCount());
		assertTicked(list, position(dialog, "EN"), View.VISIBLE);
		// The first row's flag must already have an image loaded.
		View flag = list.getChildAt(0).findViewById(R.id.img_countryFlag);
		assertNotNull(((ImageView) flag).getDrawable());
		// tapRow only sends the touches; settle() lets the click move the tick.
		tapRow(list, position(dialog, "TR"));
		settle();
		assertTicked(list, position(dialog, "TR"), View.VISIBLE);
		assertTicked(list, position(dialog, "EN"), View.GONE);

		// The old Home is kept to prove that OK recreated the activity: controller.get() must now
		// return another instance.
		Home old = home;
		tap(dialog.binding.okButton);
		home = controller.get();
		assertNotEquals(old, home);
		assertEquals("tr", app.language);
		assertEquals("tr", app.loadPref("", "Language"));
		assertEquals("TR", selectedCountry());
		assertEquals("tr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
		settle();
		ImageView picture = home.findViewById(R.id.img_FirstImage);
		// The picture's tag is its ImageRequest, whose address must now contain the "/tr/"
		// segment.
		assertTrue(((ImageRequest) picture.getTag()).uri.toString().contains("/tr/"));
		tap(home.findViewById(R.id.btn_StartGame));
		// The first level under Turkish is ELMA.
		assertEquals("ELMA", fragment(GameFragment.class).level.word);
	}

	@Test
	@Config(qualifiers = "tr")
	public void aTurkishDeviceSwitchesToItalianAndListsItsPackages() {
		launch(true);
		// Points package 4 at country 9; after switching to IT, the package list must show exactly
		// one row.
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbPackage SET country = 9 WHERE id = 4");
		LanguageDialog dialog = open();
		tapRow(dialog.binding.recyclerView, position(dialog, "IT"));
		settle();
		tap(dialog.binding.okButton);
		home = controller.get();
		assertEquals("it", app.language);
		assertEquals("IT", selectedCountry());
		tap(home.findViewById(R.id.btn_SettingsPause));
		tap(fragment(SettingsDialog.class).binding.bottomButton);
		RecyclerView list = fragment(PackageListFragment.class).binding.recyclerView;
		waitFor(() -> list.getChildCount() == 1);
	}

	@Test
	public void closeAndUnchangedOkChangeNothing() {
		launch(true);
		LanguageDialog dialog = open();
		// DE is ticked but Close discards it, so the reopened dialog still ticks EN.
		tapRow(dialog.binding.recyclerView, position(dialog, "DE"));
		tap(dialog.binding.closeButton);
		dialog = open();
		assertTicked(dialog.binding.recyclerView, position(dialog, "EN"), View.VISIBLE);
		tap(dialog.binding.okButton);
		// OK with the tick unchanged must not recreate Home.
		assertSame(home, controller.get());
		assertEquals("en", app.language);
		assertEquals("EN", selectedCountry());
	}

	/**
	 * Index of the item with this code in the dialog's languages list, or -1 when none has it.
	 */
	private static int position(LanguageDialog dialog, String code) {
		for (int i = 0; i < dialog.languages.size(); i++) {
			if (((LanguageItem) dialog.languages.get(i)).code.equals(code)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Scrolls first so the row is bound and findViewByPosition finds it; the tick is ticked when
	 * VISIBLE and not ticked when GONE.
	 */
	private static void assertTicked(RecyclerView list, int position, int visibility) {
		list.scrollToPosition(position);
		settle();
		assertEquals(visibility, list.getLayoutManager().findViewByPosition(position).findViewById(R.id.img_Selected).getVisibility());
	}
}

/*
 * Robolectric tests that start the app through the shared LaunchedApp base with launch(false),
 * then check the home fragment, app.language and the selected country. The @Config locale
 * qualifier sets the device language: "ja" must come out as the English fallback, while "tr" is
 * kept as it is.
 */
package com.valnovel.fourpictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.game.HomeFragment;

/** SplashScreen opens Home with the next word's pictures, the buttons and the gold. */
public class StartTest extends LaunchedApp {

	@Test
	public void firstStartShowsHomeWithTheFirstWordsPictures() {
		launch(false);
		assertNotNull(fragment(HomeFragment.class));
		assertEquals("en", app.language);
		assertEquals("EN", selectedCountry());
		int[] pictures = {R.id.img_FirstImage, R.id.img_SecondImage, R.id.img_ThirtyImage, R.id.img_FourtyImage};
		// Each of the four picture views is waited on until it holds a drawable, rather than
		// asserted on at once.
		for (int id : pictures) {
			ImageView picture = home.findViewById(id);
			waitFor(() -> picture.getDrawable() != null);
		}
		assertTrue(home.findViewById(R.id.btn_StartGame).isShown());
		assertTrue(home.findViewById(R.id.btn_otherApps).isShown());
		// A first start shows a gold count of 0.
		assertEquals("0", ((TextView) home.findViewById(R.id.txt_Gold)).getText().toString());
	}

	@Test
	@Config(qualifiers = "ja")
	public void anUnlistedDeviceLanguageBecomesEnglish() {
		launch(false);
		assertEquals("en", app.language);
		assertEquals("EN", selectedCountry());
	}

	@Test
	@Config(qualifiers = "tr")
	public void aListedDeviceLanguageIsSelected() {
		launch(false);
		assertEquals("tr", app.language);
		assertEquals("TR", selectedCountry());
	}
}

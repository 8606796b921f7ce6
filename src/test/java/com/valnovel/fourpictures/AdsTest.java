/*
 * Checks when Home shows ads. startAt marks the first solved words completed, sets the tutorial
 * and rate flags and starts the game. solveShowsInterstitial then spells the board's word, taps
 * Next and reports whether Home's interstitialAd is a different object than before, which counts
 * as shown and reloaded. The banner tests relaunch Home under changed App flags and locale and
 * check bannerAd and its layout.
 */
package com.valnovel.fourpictures;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.dialogs.LevelCompleteDialog;
import app.game.GameFragment;
import app.ui.DatabaseHelper;
import app.widget.LetterButton;

/** The banner under Home.loadBannerAd's rule; an interstitial on every tenth level from 20. */
public class AdsTest extends LaunchedApp {

	private GameFragment game;

	private void startAt(int solved) {
		launch(true);
		app.firstEducation = app.secondEducation = app.thirtyEducation = app.rate = true;
		DatabaseHelper.getInstance(app).openWritableDatabase().execSQL("UPDATE tbWord SET completed = 1 WHERE id <= ?", new Object[]{solved});
		tap(home.findViewById(R.id.btn_StartGame));
		game = fragment(GameFragment.class);
	}

	/** Solves the board's word and taps Next; true when the interstitial held before was shown (and replaced). */
	private boolean solveShowsInterstitial() {
		// Keeps the current ad so that a replacement can be detected by identity.
		InterstitialAd held = home.interstitialAd;
		assertNotNull(held);
		// Gaps have no tiles, so spaces are removed before spelling.
		for (char c : game.level.word.replace(" ", "").toCharArray())
			for (LetterButton b : game.letterTiles)
				if (b.isShown() && b.getText().toString().equals(String.valueOf(c))) {
					tap(b);
					break;
				}
		tap(fragment(LevelCompleteDialog.class).requireView().findViewById(R.id.btn_Next));
		assertNotNull(home.interstitialAd);
		return home.interstitialAd != held;
	}

	@Test
	public void theTwentiethLevelShowsTheInterstitialAndANewOneLoads() {
		// 19 solved words put the board at level 20.
		startAt(19);
		assertTrue(solveShowsInterstitial());
	}

	@Test
	public void levelsTenAndElevenShowNone() {
		startAt(9);
		// 9 solved words put the board at level 10; the second call solves the level 11 board
		// reached through Next.
		assertFalse(solveShowsInterstitial());
		assertFalse(solveShowsInterstitial());
	}

	@Test
	public void theBannerNeedsTheThirdTutorialOutsideTurkish() {
		launch(true);
		// Without the third tutorial there is no banner outside Turkish.
		assertNull(home.bannerAd);
		app.thirtyEducation = true;
		// The relaunch skips the gift, which was already claimed.
		launch(false);
		assertTrue(home.bannerAd instanceof AdView);
		assertTrue(home.bannerAd.isShown());
		// With ads off there is no banner, and its container is gone.
		app.ads = false;
		launch(false);
		assertNull(home.bannerAd);
		assertEquals(View.GONE, home.findViewById(R.id.layout_Banner).getVisibility());
	}

	@Test
	@Config(qualifiers = "tr")
	public void inTurkishTheSecondTutorialIsEnough() {
		launch(true);
		assertNull(home.bannerAd);
		app.secondEducation = true;
		launch(false);
		assertNotNull(home.bannerAd);
	}
}

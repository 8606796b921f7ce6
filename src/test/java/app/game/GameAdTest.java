package app.game;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;


/** The game's watch-ads button shows a rewarded ad; the coins then credit 30 gold. */
public class GameAdTest extends LaunchedApp {

	@Test
	public void watchedAdCreditsThirtyGoldAfterTheCoinFlight() {
		startGameAfterTutorials();
		GameFragment game = fragment(GameFragment.class);
		waitFor(() -> game.binding.watchAdsButton.isShown());
		int gold = app.getGold();
		tap(game.binding.watchAdsButton);
		waitFor(() -> app.getGold() == gold + 30);
		assertEquals(gold + 30, app.loadPref(0, "Gold"));
		assertEquals(String.valueOf(gold + 30), ((TextView) home.findViewById(R.id.txt_Gold)).getText().toString());
		// one reward, one flight: no more gold later
		settle();
		assertEquals(gold + 30, app.getGold());
	}
}

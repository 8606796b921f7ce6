package app.dialogs;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.Test;

/** The first start's gift credits 100 gold once and shows the buy-gold button. */
public class GiftTest extends LaunchedApp {

	@Test
	public void claimCreditsHundredGoldOnceAndShowsBuyGold() {
		launch(true);
		waitFor(() -> fragment(GiftDialog.class) == null);
		assertEquals(100, app.getGold());
		assertEquals("100", ((TextView) home.findViewById(R.id.txt_Gold)).getText().toString());
		assertTrue(home.findViewById(R.id.rlty_BuyGold).isShown());
		assertFalse(app.gift);
		assertFalse((Boolean) app.loadPref(true, "Gift"));
		// a second start shows no gift
		controller.pause().stop().destroy();
		launch(false);
		assertNull(fragment(GiftDialog.class));
		assertEquals(100, app.getGold());
	}
}

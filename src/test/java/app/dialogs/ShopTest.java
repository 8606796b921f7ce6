/*
 * Tests the shop dialog reached from the gold counter on the home screen, after openShop() checks
 * that the four purchase buttons show. One test watches the rewarded ad and follows the gold into
 * memory, preferences and the counter text. The other feeds in a purchase whose signature cannot
 * be checked and expects no gold. The test purchase list is reset after each test.
 */
package app.dialogs;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.valnovel.fourpictures.LaunchedApp;
import com.valnovel.fourpictures.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The shop, opened from the buy-gold button. */
public class ShopTest extends LaunchedApp {

	private ShopDialogFragment openShop() {
		launch(true);
		tap(home.findViewById(R.id.rlty_BuyGold));
		ShopDialogFragment shop = fragment(ShopDialogFragment.class);
		for (android.view.View item : new android.view.View[]{shop.binding.firstButton, shop.binding.secondButton, shop.binding.thirdButton, shop.binding.fourthButton})
			assertTrue(item.isShown());
		return shop;
	}

	/**
	 * The purchase list is set through a static call, so it is cleared here to keep it from
	 * reaching the next test.
	 */
	@After
	public void noPurchases() {
		BillingClientImpl.setTestPurchases(Collections.emptyList());
	}

	@Test
	public void watchingTheAdCreditsThirtyGold() {
		ShopDialogFragment shop = openShop();
		waitFor(() -> shop.binding.fifthButton.isShown());
		String[] reward = {null};
		// The reward dialog closes on its own, so its text is captured when it resumes rather than
		// read afterward.
		home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				if (f instanceof RewardDialog) reward[0] = ((RewardDialog) f).binding.rewardText.getText().toString();
			}
		}, false);
		tap(shop.binding.fifthButton);
		assertEquals("+30", reward[0]);
		waitFor(() -> fragment(RewardDialog.class) == null);
		// Starting from 100 gold, the ad adds 30.
		assertEquals(130, app.getGold());
		assertEquals(130, (int) (Integer) app.loadPref(0, "Gold"));
		assertEquals("130", ((TextView) home.findViewById(R.id.txt_Gold)).getText().toString());
		assertTrue(shop.purchasesEnabled);
		tap(shop.binding.iconImage);
		assertNull(fragment(ShopDialogFragment.class));
	}

	@Test
	public void anUnpaidPurchaseOrAnUnsignedOneGrantsNothing() throws Exception {
		BillingClientImpl.setTestPurchases(Collections.singletonList(new Purchase(
				"{\"productId\":\"525_gold\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "c2lnbmF0dXJl")));
		ShopDialogFragment shop = openShop();
		settle();
		assertEquals(1, shop.purchases.size());
		tap(shop.binding.firstButton);
		tap(shop.binding.fourthButton);
		// Both purchase taps are expected to log a result ending in code 1, and the security check
		// to log a missing key; gold stays at 100 and ads stay on.
		assertEquals(2, ShadowLog.getLogsForTag("BillingClient").stream().filter(l -> l.msg.endsWith("code: 1")).count());
		assertTrue(ShadowLog.getLogsForTag("IABUtil/Security").stream().anyMatch(l -> l.msg.contains("missing key")));
		assertEquals(100, app.getGold());
		assertTrue(app.ads);
		assertNull(fragment(RewardDialog.class));
		pressBack(shop.getDialog());
		assertNull(fragment(ShopDialogFragment.class));
	}
}

/*
 * Clears Home's used interstitial once it is dismissed and starts loading a new one, so a later
 * milestone can show one again.
 */
package app.game;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.valnovel.fourpictures.Home;

public final class HomeAdDismissCallback extends FullScreenContentCallback
{
    public final Home home;

    public HomeAdDismissCallback(Home home)
    {
        this.home = home;
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        home.interstitialAd = null;
        home.loadInterstitialAd();
    }
}

/*
 * Plays a coin fly animation three times after a rewarded ad, then credits the gold. On each end,
 * game.animationCount and game.pendingPoints go up and the gold label shows stored gold plus the
 * pending amount. While fewer than three runs have ended, the same AnimatorSet is posted again
 * through AnimatorStartRunnable. After the third run the counters reset, Home adds 30 gold, and
 * the watch-ads button is either shown for a cached ad or a new rewarded ad starts loading.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.dialogs.AnimatorStartRunnable;

public final class CoinAnimationListener extends AnimatorListenerAdapter
{
    public final GameFragment game;
    public final AnimatorSet animatorSet;

    public CoinAnimationListener(GameFragment game, AnimatorSet animatorSet)
    {
        this.game = game;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        game.animationCount++;
        game.home.binding.flyingCoin.setVisibility(View.GONE);
        game.pendingPoints += 10;
        Home home = game.home;
        // The label runs ahead of the stored value. With 100 gold it reads 110, 120 and then 130,
        // and only then does addGold(30) make the amount real.
        home.navigationBinding.txtGold.setText(String.valueOf(home.app.getGold() + game.pendingPoints));

        // animationCount is 1 and then 2 after the first two runs, so the set replays. The third
        // end brings it to 3.
        if(game.animationCount < 3)
        {
            game.home.handler.post(new AnimatorStartRunnable(animatorSet, 4));
        }
        else
        {
            game.ready = true;
            game.animationCount = GameFragment.ZERO;
            // Both counters go back to zero so the next reward starts a fresh three-run cycle.
            game.pendingPoints = GameFragment.ZERO;
            game.home.addGold(30);

            if (game.home.rewardedInGame != null)
            {
                game.setAdViewsVisibility(View.VISIBLE,View.GONE);
            }
            else
            {
                game.loadRewardedAd();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        // The coin is shown at each start and hidden at each end, so it is visible only while it
        // flies.
        game.home.binding.flyingCoin.setVisibility(View.VISIBLE);
        game.home.playSound(R.raw.altin_al);
    }
}

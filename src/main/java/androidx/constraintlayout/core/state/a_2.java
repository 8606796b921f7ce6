package androidx.constraintlayout.core.state;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.dialogs.LevelCompleteDialog;
import app.game.GameFragment;

/**
 * Takes the reward of a watched rewarded ad. Kind 22 (owner a LevelCompleteDialog) turns on the
 * level's ad bonus; kind 23 (owner a GameFragment) marks a reward pending, which the coin flight
 * pays out when the ad is dismissed.
 */
public final class a_2 implements OnUserEarnedRewardListener {

	private final Object owner;
	private final int kind;

	public a_2(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onUserEarnedReward(RewardItem rewardItem) {
		switch (kind) {
			case 22:
				((LevelCompleteDialog) owner).bonusEnabled = true;
				break;
			case 23:
			default:
				((GameFragment) owner).rewardPending = true;
				break;
		}
	}
}

/*
 * Taps each of the four picture cards twice and checks its percent width and height in the
 * constraint layout, and which cards stay visible.
 */
package app.game;

import static org.junit.Assert.*;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;

/** A tapped picture grows and hides the other three; a second tap restores all four. */
public class EnlargePictureTest extends GameRun {

	@Test
	public void eachPictureGrowsAloneAndShrinksBack() {
		start(0, true);
		MaterialCardView[] cards = {game.binding.cardOne, game.binding.cardFour, game.binding.cardTwo, game.binding.cardThree};
		for (MaterialCardView card : cards) {
			tap(card);
			// The enlarged size, 0.89 by 0.45 of the parent, is twice the normal 0.445 by 0.225; a
			// zero delta requires exact values.
			assertSize(card, 0.89f, 0.45f);
			for (MaterialCardView other : cards)
				assertEquals(other == card, other.isShown());
			tap(card);
			assertSize(card, 0.445f, 0.225f);
			for (MaterialCardView other : cards)
				assertTrue(other.isShown());
		}
	}

	private static void assertSize(MaterialCardView card, float width, float height) {
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) card.getLayoutParams();
		assertEquals(width, params.matchConstraintPercentWidth, 0f);
		assertEquals(height, params.matchConstraintPercentHeight, 0f);
	}
}

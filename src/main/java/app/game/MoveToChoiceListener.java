package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.LetterButton;

/**
 * Ends a slot-to-pool move: the slot empties as the copy flies, then the pool tile shows again and
 * the tiles are enabled again.
 */
public final class MoveToChoiceListener extends AnimatorListenerAdapter
{
    public final GameFragment game;
    public final LetterButton choiceTile;
    public final LetterButton answerTile;

    public MoveToChoiceListener(GameFragment game, LetterButton choiceTile, LetterButton answerTile)
    {
        this.game = game;
        this.choiceTile = choiceTile;
        this.answerTile = answerTile;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        answerTile.setText("");
        answerTile.setTag(null);
        game.binding.shuttle.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        game.binding.shuttle.setVisibility(View.INVISIBLE);
        choiceTile.setVisibility(View.VISIBLE);
        game.setTilesEnabled(true);
    }
}

package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.LetterButton;

/**
 * Ends a pool-to-slot move: the pool tile hides as the copy flies, then the slot shows the letter,
 * remembers the pool tile as its tag, the tiles are enabled again and the answer is checked.
 */
public final class MoveToAnswerListener extends AnimatorListenerAdapter
{
    public final GameFragment game;
    public final LetterButton answerTile;
    public final LetterButton choiceTile;

    public MoveToAnswerListener(GameFragment game, LetterButton answerTile, LetterButton choiceTile)
    {
        this.game = game;
        this.answerTile = answerTile;
        this.choiceTile = choiceTile;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        choiceTile.setVisibility(View.INVISIBLE);
        game.binding.shuttle.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        game.binding.shuttle.setVisibility(View.INVISIBLE);
        answerTile.setText(choiceTile.getText());
        answerTile.setTag(choiceTile);
        game.setTilesEnabled(true);
        game.checkAnswer();
    }
}

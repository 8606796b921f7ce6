package app.game;

import android.text.TextUtils;
import android.view.View;

import com.valnovel.fourpictures.R;

import app.dialogs.ReportDialogFragment;
import app.widget.LetterButton;

/**
 * Action 0 reports the word, 1 to 4 enlarge or restore the cards one to four, 5 shows
 * the rewarded ad, 6 sends an answer slot's letter back to the pool, 7 moves a pool letter to the
 * first empty slot, 8 reveals a hint and 9 removes the decoy letters.
 */
public final class GameClickListener implements View.OnClickListener
{
    public final GameFragment game;
    public final int action;

    public GameClickListener(GameFragment game, int action)
    {
        this.game = game;
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        GameFragment game = this.game;

        switch (action)
        {
            case 0:
                game.home.playSound(R.raw.button_click);
                new ReportDialogFragment(game.level).show(game.home.getSupportFragmentManager(), "DialogReport");
                break;
            case 1:
                game.toggleCardSize(game.binding.cardOne, true);
                break;
            case 2:
                game.toggleCardSize(game.binding.cardTwo, true);
                break;
            case 3:
                game.toggleCardSize(game.binding.cardThree, true);
                break;
            case 4:
                game.toggleCardSize(game.binding.cardFour, true);
                break;
            case 5:
                game.home.playSound(R.raw.button_click);
                // An ad not loaded yet is shown as soon as its load ends.
                game.adPending = true;
                game.showRewardedAd();
                break;
            case 6:
                LetterButton slot = (LetterButton) view;
                // The tag is the pool tile the letter came from.
                if (!TextUtils.isEmpty(slot.getText()))
                {
                    game.animateLetterMove(slot, (LetterButton) slot.getTag(), 2);
                }
                break;
            case 7:
                for (LetterButton answerTile : game.answerTiles)
                {
                    if (TextUtils.isEmpty(answerTile.getText()))
                    {
                        game.animateLetterMove((LetterButton) view, answerTile, 1);
                        break;
                    }
                }
                break;
            case 8:
                game.revealHint();
                break;
            default:
                game.deleteLetter();
                break;
        }
    }
}

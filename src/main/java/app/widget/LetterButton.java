package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valnovel.fourpictures.R;

/**
 * One letter tile. An answer slot keeps its right letter in character and shows a letter only once
 * one is placed; a pool tile shows its letter and keeps its CharFlag as tag.
 */
public class LetterButton extends AppCompatTextView
{
    public char character;

    public LetterButton(Context context)
    {
        super(context);
        setGravity(Gravity.CENTER);
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextColor(0xFF000000);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.game_level_comple_word_box));
    }

    public final char getCharacter()
    {
        return character;
    }

    public final void setCharacter(char character)
    {
        this.character = character;
    }
}

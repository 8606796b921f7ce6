/*
 * Holds the game fragment and the two popups of the second education, and fills a step's view with
 * its monster image, its position next to the focus area and its title. Listeners call
 * bindEducationStep through the companion with the panel as receiver, so game and both popups must
 * be set before any step is bound.
 */
package app.education

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnovel.fourpictures.R
import app.game.GameFragment
import popup.EducationPopup

class SecondEducationPanel {
    lateinit var game: GameFragment
    lateinit var education1: EducationPopup
    lateinit var education2: EducationPopup

    /**
     * Opens the education popup only when EducationPopup allows it for home; any failure is sent
     * to Crashlytics rather than thrown.
     */
    fun showEducation() {
        try {
            if (EducationPopup.canShow(game.home)) {
                EducationPopup.show(game.home)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        fun SecondEducationPanel.bindEducationStep(view: View, education: EducationPopup) {
            val txtTitle = view.findViewById<View>(R.id.txt_Title) as AppCompatTextView
            val imgCute = view.findViewById<View>(R.id.img_Cute) as AppCompatImageView

            imgCute.setImageResource(R.drawable.second_education_cute_monster)

            val imgLayout: RelativeLayout = view.findViewById(R.id.content)
            val focusCalculator = education.focusCalculator!!

            val childTopOf = focusCalculator.topOf(0.0, 0)
            val size = focusCalculator.heightOf(0.0, 0)
            // Both values are truncated to Int before adding. If their sum exceeds screenHeight,
            // the content is placed above the focus instead; for example 1700 + 300 = 2000 against
            // 1920.
            val sum = childTopOf.toInt() + size.toInt()

            val margin = focusCalculator.screenHeight
            val layoutParams = imgLayout.layoutParams as RelativeLayout.LayoutParams
            // In mode 2 the gap is half of size, so 200 gives 100; otherwise the calculator's
            // padding is used.
            val padding = if (focusCalculator.mode == 2) focusCalculator.size / 2 else focusCalculator.padding
            if (margin < sum) {
                imgLayout.post(
                    EducationMarginUpdater(
                        layoutParams,
                        focusCalculator, padding,
                        imgLayout, 1
                    )
                )
            } else {
                layoutParams.topMargin = focusCalculator.top + padding
                layoutParams.bottomMargin = 0
                imgLayout.layoutParams = layoutParams
            }

            when (education) {
                education1 -> {
                    txtTitle.text = game.getString(R.string.game_fragment_fancy4)
                }
                education2 -> {
                    txtTitle.text = game.getString(R.string.game_fragment_fancy5)
                }
            }
        }
    }
}

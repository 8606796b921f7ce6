/*
 * Holds the game fragment and the two popups of the third education, and fills a step's view with
 * its monster image, its position next to the focus area, its title and one action button.
 * Listeners call bindEducationStep through the companion with the panel as receiver, after game
 * and both popups are set.
 */
package app.education

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ResultCardBinding
import com.valnovel.fourpictures.R
import app.dialogs.ActionClickListener
import app.game.GameFragment
import popup.EducationManager
import popup.EducationPopup

class ThirdEducationPanel {
    var binding: ResultCardBinding? = null
    var config: EducationManager? = null
    lateinit var game: GameFragment
    lateinit var education1: EducationPopup
    lateinit var education2: EducationPopup

    companion object {
        fun ThirdEducationPanel.bindEducationStep(view: View, education: EducationPopup) {
            val txtTitle = view.findViewById<View>(R.id.txt_Title) as AppCompatTextView
            val imgCute = view.findViewById<View>(R.id.img_Cute) as AppCompatImageView

            imgCute.setImageResource(R.drawable.thirty_education_cute_monster)

            val imgLayout: RelativeLayout = view.findViewById(R.id.content)
            val focusCalculator = education.focusCalculator!!

            val childTopOf = focusCalculator.topOf(0.0, 0)
            val height = focusCalculator.heightOf(0.0, 0)
            // If the Int-truncated topOf plus heightOf passes screenHeight, the content cannot fit
            // below the focus. An updater is then posted to place it above once its height can be
            // read.
            val sum = childTopOf.toInt() + height.toInt()

            val margin = focusCalculator.screenHeight
            val layoutParams = imgLayout.layoutParams as RelativeLayout.LayoutParams
            // Mode 2 uses half of size as the gap (size 120 gives 60); other modes use padding.
            val padding = if (focusCalculator.mode == 2) focusCalculator.size / 2 else focusCalculator.padding
            if (margin < sum) {
                imgLayout.post(
                    EducationMarginUpdater(
                        layoutParams,
                        focusCalculator, padding,
                        imgLayout, 2
                    )
                )
            } else {
                layoutParams.topMargin = focusCalculator.top + padding
                layoutParams.bottomMargin = 0
                imgLayout.layoutParams = layoutParams
            }

            // Step one shows a next button whose listener gets the popup itself with code 6. Step
            // two shows a skip button that gets the panel with code 7.
            when (education) {
                education1 -> {
                    (view.findViewById<View>(R.id.btn_next) as AppCompatImageView).apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ActionClickListener(education, 6))
                    }
                    txtTitle.text = game.getString(R.string.game_fragment_special_fancy1)
                }
                education2 -> {
                    (view.findViewById<View>(R.id.btn_skip) as AppCompatImageView).apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ActionClickListener(this@bindEducationStep, 7))
                    }
                    txtTitle.text = game.getString(R.string.game_fragment_special_fancy2)
                }
            }
        }
    }
}

/*
 * Holds the game fragment and the three popups of the start education, and lays out a step's view
 * by placing the content below or above the focus area and setting the title for that popup.
 * Listeners call bindEducationStep through the companion with the panel as receiver, so game and
 * the popups must be set first.
 */
package app.education

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ResultCardBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnovel.fourpictures.R
import app.dialogs.ActionClickListener
import app.game.GameFragment
import popup.EducationManager
import popup.EducationPopup

class StartEducationPanel {
    var binding: ResultCardBinding? = null
    var config: EducationManager? = null
    lateinit var game: GameFragment
    lateinit var education1: EducationPopup
    lateinit var education2: EducationPopup
    lateinit var education3: EducationPopup

    /**
     * Shows the education popup only when EducationPopup.canShow allows it for home; exceptions go
     * to Crashlytics, so callers do not receive them.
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
        fun StartEducationPanel.bindEducationStep(view: View, education: EducationPopup) {
            val txtTitle = view.findViewById<View>(R.id.txt_Title) as AppCompatTextView

            val imgLayout: RelativeLayout = view.findViewById(R.id.content)
            val focusCalculator = education.focusCalculator!!

            val childTopOf = focusCalculator.topOf(0.0, 0)
            val childHeight = focusCalculator.heightOf(0.0, 0)
            // Both parts are truncated to Int before adding, so fractions are dropped; for
            // example, topOf 1500.7 and heightOf 450.4 give 1950.
            val sum = childHeight.toInt() + childTopOf.toInt()

            val margin = focusCalculator.screenHeight
            val layoutParams = imgLayout.layoutParams as RelativeLayout.LayoutParams
            // This is the gap between the focus top and the content: half of size in mode 2 (size
            // 160 gives 80), otherwise padding.
            val width = if (focusCalculator.mode == 2) focusCalculator.size / 2 else focusCalculator.padding

            // When the content does not fit below the focus area, it is moved above it once laid out.
            if (margin < sum) {
                imgLayout.post(
                    EducationMarginUpdater(
                        layoutParams,
                        focusCalculator, width,
                        imgLayout, 0
                    )
                )
            } else {
                // When the content fits, the margin is set at once; for example, top 600 with gap
                // 40 gives 640. bottomMargin is cleared.
                layoutParams.topMargin = focusCalculator.top + width
                layoutParams.bottomMargin = 0
                imgLayout.layoutParams = layoutParams
            }

            // Popups are matched by equality against the panel's fields. A popup that matches none
            // leaves the title unchanged, and only the third step shows the skip button.
            when (education) {
                education1 -> {
                    txtTitle.text = game.getString(R.string.game_fragment_fancy1)
                }
                education2 -> {
                    txtTitle.text = game.getString(R.string.game_fragment_fancy2)
                }
                education3 -> {
                    (view.findViewById<View>(R.id.btn_skip) as AppCompatImageView).apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ActionClickListener(this@bindEducationStep, 5))
                    }
                    txtTitle.text = game.getString(R.string.game_fragment_fancy3)
                }
            }
        }
    }
}

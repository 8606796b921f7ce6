/*
 * Moves a RelativeLayout so that its bottom edge sits a given offset above the focus top reported
 * by a FocusCalculator. It is a Runnable so callers can post it, and the layout's height is then
 * read only when it runs.
 */
package app.education

import android.widget.RelativeLayout
import popup.FocusCalculator

class EducationMarginUpdater(
    private val params: RelativeLayout.LayoutParams,
    private val calculator: FocusCalculator,
    private val offset: Int,
    private val layout: RelativeLayout,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                params.topMargin = calculator.top - offset - layout.height
                layout.layoutParams = params
            }
            1 -> {
                params.topMargin = calculator.top - offset - layout.height
                layout.layoutParams = params
            }
            else -> {
                params.topMargin = calculator.top - offset - layout.height
                layout.layoutParams = params
            }
        }
    }
}

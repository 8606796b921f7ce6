/*
 * Binds the second step of the third education, with its skip button, to the clicked view.
 */
package app.education

import android.view.View
import listeners.ViewClickListener

class ThirdEducationSecondListener(private val panel: ThirdEducationPanel) : ViewClickListener {
    override fun onClick(view: View) {
        with(ThirdEducationPanel) { panel.bindEducationStep(view, panel.education2) }
    }
}

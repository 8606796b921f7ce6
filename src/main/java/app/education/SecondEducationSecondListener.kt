/*
 * Binds the second step of the second education to the clicked view through the panel.
 */
package app.education

import android.view.View
import listeners.ViewClickListener

class SecondEducationSecondListener(private val panel: SecondEducationPanel) : ViewClickListener {
    override fun onClick(view: View) {
        with(SecondEducationPanel) { panel.bindEducationStep(view, panel.education2) }
    }
}

/*
 * Binds the third step of the start education, which also shows the skip button, to the clicked
 * view.
 */
package app.education

import android.view.View
import listeners.ViewClickListener

class StartEducationThirdListener(private val panel: StartEducationPanel) : ViewClickListener {
    override fun onClick(view: View) {
        with(StartEducationPanel) { panel.bindEducationStep(view, panel.education3) }
    }
}

/*
 * Binds the first step of the start education on click. On completion it sets the first-education
 * flag and saves it under the FirstEducation preference key.
 */
package app.education

import android.view.View
import listeners.CompleteListener
import listeners.ViewClickListener

class StartEducationFirstListener(private val panel: StartEducationPanel) : ViewClickListener, CompleteListener {
    override fun onClick(view: View) {
        with(StartEducationPanel) { panel.bindEducationStep(view, panel.education1) }
    }

    override fun onComplete() {
        panel.game.home.apply {
            app.firstEducation = true
            app.savePref(app.firstEducation, "FirstEducation")
        }
    }
}

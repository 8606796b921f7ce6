/*
 * Binds the first step of the second education to its view on click. On completion it records that
 * this education is done, saves the flag, then asks home to load the banner ad.
 */
package app.education

import android.view.View
import listeners.CompleteListener
import listeners.ViewClickListener

class SecondEducationFirstListener(private val panel: SecondEducationPanel) : ViewClickListener, CompleteListener {
    override fun onClick(view: View) {
        with(SecondEducationPanel) { panel.bindEducationStep(view, panel.education1) }
    }

    override fun onComplete() {
        panel.game.home.apply {
            app.secondEducation = true
            app.savePref(app.secondEducation, "SecondEducation")
            panel.game.home.loadBannerAd()
        }
    }
}

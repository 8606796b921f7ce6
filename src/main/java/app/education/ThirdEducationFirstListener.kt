/*
 * Binds the first step of the third education on click. On completion it sets and saves the
 * ThirtyEducation preference flag, then asks home to load the banner ad.
 */
package app.education

import android.view.View
import listeners.CompleteListener
import listeners.ViewClickListener

class ThirdEducationFirstListener(private val panel: ThirdEducationPanel) : ViewClickListener, CompleteListener {
    override fun onClick(view: View) {
        with(ThirdEducationPanel) { panel.bindEducationStep(view, panel.education1) }
    }

    override fun onComplete() {
        panel.game.home.apply {
            app.thirtyEducation = true
            app.savePref(app.thirtyEducation, "ThirtyEducation")
            panel.game.home.loadBannerAd()
        }
    }
}

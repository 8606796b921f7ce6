/*
 * Runs the game's single host activity, which swaps HomeFragment, GameFragment and
 * PackageListFragment in main_layout and opens the dialogs and education panels over them.
 * onCreate checks every required view and builds the bindings. It then sets the lateinit app,
 * database and handler fields, which later methods read, shows the home fragment and sets up the
 * reward bar. It also starts the banner and three rewarded ad loads. Each dialog is kept in a
 * field and recreated only when no live instance is showing. The lifecycle methods pause and
 * resume the banner and music and clear the bindings on destroy.
 */
package com.valnovel.fourpictures

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialogs.DailyRewardDialog
import app.dialogs.GiftDialog
import app.dialogs.OtherAppsDialog
import app.dialogs.PauseDialog
import app.dialogs.QuitDialog
import app.dialogs.RateDialog
import app.dialogs.SettingsDialog
import app.dialogs.ShopDialogFragment
import app.education.SecondEducationPanel
import app.education.StartEducationPanel
import app.education.ThirdEducationPanel
import app.game.GameFragment
import app.game.HomeButtonClickListener
import app.game.HomeFragment
import app.game.PackageListFragment
import app.game.PlayerReleaseListener
import app.game.PrimaryRewardedAdCallback
import app.game.SecondaryRewardedAdCallback
import app.game.TertiaryRewardedAdCallback
import app.ui.BaseActivity
import app.ui.DatabaseHelper
import app.ui.FragmentSwitcher
import app.ui.binding.HomeBinding
import app.ui.binding.RewardBarBinding
import app.ui2.WordEntry
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnovel.fourpictures.Services.BackgroundMusic
import effects.ButtonEffect
import images.ImageLoader
import images.ImageRequest
import popup.EducationPopup
import time.NetworkTime
import app.util.AlarmScheduler
import java.util.Date
import java.util.Locale

open class Home : BaseActivity() {

    /**
     * Set in onCreate once every required view is found and cleared in onDestroy, so the binding!!
     * uses elsewhere assume the activity has not been destroyed.
     */
    @JvmField var binding: HomeBinding? = null
    /**
     * The same RewardBarBinding that is passed into HomeBinding; addGold and onAttachedToWindow
     * reach the reward bar through it.
     */
    @JvmField var navigationBinding: RewardBarBinding? = null
    lateinit var app: App
    lateinit var database: DatabaseHelper

    /**
     * Stays null until loadInterstitialAd's callback stores a loaded ad and goes back to null on a
     * failed load; while it is non-null, loadInterstitialAd starts no new load.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Not assigned within this class; onCreate passes this activity to each rewarded load
     * callback.
     */
    @JvmField var rewardedInGame: RewardedAd? = null
    @JvmField var rewardedInLevelUp: RewardedAd? = null
    @JvmField var rewardedInShop: RewardedAd? = null

    /**
     * Dialog references kept so that each show method can tell whether an earlier instance is
     * still on screen before creating another.
     */
    @JvmField var shopDialog: ShopDialogFragment? = null
    @JvmField var settingsDialog: SettingsDialog? = null
    @JvmField var pauseDialog: PauseDialog? = null
    @JvmField var dailyRewardDialog: DailyRewardDialog? = null
    @JvmField var rateDialog: RateDialog? = null
    @JvmField var quitDialog: QuitDialog? = null
    @JvmField var otherAppsDialog: OtherAppsDialog? = null
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the looper of the
     * thread that runs onCreate, the main thread.
     */
    lateinit var handler: Handler

    /**
     * onBackPressed offers the back press to these panels in this order and skips any that is
     * null.
     */
    @JvmField var startEducationPanel: StartEducationPanel? = null
    @JvmField var secondEducationPanel: SecondEducationPanel? = null
    @JvmField var thirdEducationPanel: ThirdEducationPanel? = null

    /**
     * Created only by loadBannerAd when its conditions hold; the lifecycle methods call it through
     * ?., so they do nothing when it was never created.
     */
    @JvmField var bannerAd: AdView? = null

    /**
     * Shared listeners that differ only by their Int argument; onCreate also creates one with 0
     * for the buy-gold control.
     */
    @JvmField val settingsButtonListener = HomeButtonClickListener(this, 1)
    @JvmField val pauseButtonListener = HomeButtonClickListener(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null rather than savedInstanceState, so the superclass has no saved state to
        // restore after recreation and the home fragment is shown fresh below.
        super.onCreate(null)

        val root = layoutInflater.inflate(R.layout.activity_home, null, false)
        val rootLayout = root as ConstraintLayout
        // id of the view reported when a required view is missing
        var missingId = R.id.img_Background
        // Each step sets missingId before its lookup, so when any lookup returns null, control
        // leaves the nested ifs and the throw names that view; for example, a missing
        // layout_Banner leaves missingId at R.id.layout_Banner.
        val imgBackground = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.img_Background)
        if (imgBackground != null) {
            missingId = R.id.img_Banner
            val imgBanner = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.img_Banner)
            if (imgBanner != null) {
                missingId = R.id.layout_Banner
                val layoutBanner = ViewBindings.findChildViewById<FrameLayout>(root, R.id.layout_Banner)
                if (layoutBanner != null) {
                    missingId = R.id.main_layout
                    // main_layout is only checked for presence and is not stored; fragments are
                    // later placed in it by its id.
                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.main_layout) != null) {
                        missingId = R.id.navigation
                        val navigationView = ViewBindings.findChildViewById<View>(root, R.id.navigation)
                        if (navigationView != null) {
                            val navigation = RewardBarBinding.bind(navigationView)
                            // If shuttle2 is not found, missingId becomes R.id.shuttle2 once
                            // control leaves this if, and the throw below reports it.
                            val shuttle = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.shuttle2)
                            if (shuttle != null) {
                                // rootLayout fills both of the first two HomeBinding parameters.
                                binding = HomeBinding(rootLayout, rootLayout, imgBackground, imgBanner, layoutBanner, navigation, shuttle)
                                this.navigationBinding = navigation
                                setContentView(rootLayout)

                                // These lateinit fields must be set before the setup below, which
                                // reads app; reading one before assignment throws
                                // UninitializedPropertyAccessException.
                                app = application as App
                                database = DatabaseHelper.getInstance(this)
                                handler = Handler()

                                showMainMenu()

                                // The level and report controls are hidden on the home screen; the
                                // buy-gold control is hidden exactly when app.gift is true, the
                                // same case in which the gift dialog below opens.
                                navigation.rltyLevel.visibility = View.INVISIBLE
                                navigation.btnReport.visibility = View.INVISIBLE
                                navigation.rltyBuyGold.visibility = if (app.gift) View.INVISIBLE else View.VISIBLE
                                navigation.txtGold.text = app.getGold().toString()
                                navigation.btnSettingsPause.setOnClickListener(settingsButtonListener)
                                ButtonEffect(navigation.btnSettingsPause)
                                navigation.rltyBuyGold.setOnClickListener(HomeButtonClickListener(this, 0))
                                ButtonEffect(navigation.rltyBuyGold)
                                ButtonEffect(navigation.btnReport)

                                // show gift dialog
                                if (app.gift) {
                                    // Not cancelable, so a back press or an outside touch does not
                                    // dismiss it.
                                    val giftDialog = GiftDialog()
                                    giftDialog.isCancelable = false
                                    giftDialog.show(supportFragmentManager, "DialogGift")
                                }

                                // banner ad load
                                loadBannerAd()
                                // loadBannerAd already does nothing when ads are off; GONE also
                                // removes the container's space from the layout.
                                if (!app.ads) {
                                    binding!!.layoutBanner.visibility = View.GONE
                                }

                                // rewarded ad loads
                                val shopAdRequest = AdRequest.Builder().build()
                                // Three separate rewarded loads start here, each with its own
                                // request and ad unit string, and each callback is handed this
                                // activity.
                                RewardedAd.load(this, getString(R.string.rewardedInShop), shopAdRequest,
                                    PrimaryRewardedAdCallback(this)
                                )

                                val levelUpAdRequest = AdRequest.Builder().build()
                                RewardedAd.load(this, getString(R.string.rewardedInLevelUp), levelUpAdRequest,
                                    SecondaryRewardedAdCallback(this)
                                )

                                val gameAdRequest = AdRequest.Builder().build()
                                RewardedAd.load(this, getString(R.string.rewardedInGame), gameAdRequest,
                                    TertiaryRewardedAdCallback(this)
                                )

                                // Called last in setup; its own checks decide whether the dialog
                                // appears.
                                showDailyRewardDialog()
                                return
                            }
                            missingId = R.id.shuttle2
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the full resource name
        // of missingId.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun showDailyRewardDialog() {
        // Opens only when app.firstRewardClaim is true, isRewardWindowOpen is false, and no
        // earlier instance is live. The earlier instance counts as gone if the field is null, its
        // dialog is not created or not showing, or it is being removed.
        if (app.firstRewardClaim && !isRewardWindowOpen() && (dailyRewardDialog == null || dailyRewardDialog!!.dialog == null || !dailyRewardDialog!!.dialog!!.isShowing || dailyRewardDialog!!.isRemoving)) {
            dailyRewardDialog = DailyRewardDialog()
            val dialog = dailyRewardDialog!!
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "DialogDailyReward")
        }
    }

    fun showMainMenu() {
        // Returns early when HomeFragment already occupies main_layout, so repeated calls do not
        // recreate it.
        if (supportFragmentManager.findFragmentById(R.id.main_layout) is HomeFragment) {
            return
        }

        FragmentSwitcher.replaceFragment(this, HomeFragment())
    }

    fun showGame() {
        // Same guard as showMainMenu, here for GameFragment.
        if (supportFragmentManager.findFragmentById(R.id.main_layout) is GameFragment) {
            return
        }

        FragmentSwitcher.replaceFragment(this, GameFragment())
    }

    fun loadAndAnimateImage(cardView: MaterialCardView, imageView: ShapeableImageView, currentWord: WordEntry, image: String, animate: Boolean) {
        // Loads the source computed by AlarmScheduler.imageSource from the word, image name and
        // app.language into imageView with fading turned off. When animate is true, the card also
        // grows from zero scale to full size over 200 ms.
        val imageLoader = ImageLoader.getInstance()
        val request: ImageRequest = imageLoader.load(AlarmScheduler.imageSource(this, currentWord, image, app.language))
        request.fadeIn = false
        request.into(imageView)

        if (animate) {
            cardView.scaleX = 0.0f
            cardView.scaleY = 0.0f
            cardView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start()
        }
    }

    fun showPauseDialog() {
        // Creates a new PauseDialog unless the previous one is still showing and not being
        // removed, so a second pause dialog never opens over the first.
        if (pauseDialog == null || pauseDialog!!.dialog == null || !pauseDialog!!.dialog!!.isShowing || pauseDialog!!.isRemoving) {

            pauseDialog = PauseDialog()
            val dialog = pauseDialog!!
            dialog.show(supportFragmentManager, "DialogPause")
        }
    }

    fun showShopDialog() {
        // Same live-instance check as showPauseDialog, applied to the shop dialog.
        if (shopDialog == null || shopDialog!!.dialog == null || !shopDialog!!.dialog!!.isShowing || shopDialog!!.isRemoving) {

            shopDialog = ShopDialogFragment()
            val dialog = shopDialog!!
            dialog.show(supportFragmentManager, "DialogShop")
        }
    }

    fun loadBannerAd() {
        // Needs app.ads plus either language "tr" with secondEducation set, or thirtyEducation
        // set; for example, language "TR" lowercases to "tr" and passes when secondEducation is
        // true.
        if (app.ads && ((app.language.lowercase(Locale.getDefault()) == "tr" && app.secondEducation) || app.thirtyEducation)) {
            bannerAd = AdView(this)
            bannerAd!!.adUnitId = getString(R.string.bannerAds)
            // Keeps focus from moving into the ad's child views.
            bannerAd!!.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            binding!!.layoutBanner.addView(bannerAd)

            val displayMetrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Converts the screen width from pixels to density-independent units for the adaptive
            // size; for example, 1080 px at density 2.75 gives 392.7, truncated to 392.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

            // The size is set before loadAd, because an AdView needs its size before it can load.
            bannerAd!!.setAdSize(adSize)

            val adRequest = AdRequest.Builder().build()
            bannerAd!!.loadAd(adRequest)
        }
    }

    fun addGold(goldAmount: Int) {
        // Adds to the in-memory total, persists it under "Gold" and refreshes the label; a
        // negative goldAmount subtracts.
        app.gold = app.getGold() + goldAmount
        app.savePref(app.gold, "Gold")
        navigationBinding!!.txtGold.text = app.getGold().toString()
    }

    fun startBackgroundMusic() {
        // Starts the BackgroundMusic service when app.music is on and stops it otherwise. Any
        // exception, such as startService being refused while the app is in the background, is
        // reported to Crashlytics instead of thrown.
        try {
            if (app.music) {
                startService(Intent(this@Home, BackgroundMusic::class.java))
            } else {
                stopBackgroundMusic()
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun stopBackgroundMusic() {
        try {
            stopService(Intent(this@Home, BackgroundMusic::class.java))
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun isRewardWindowOpen(): Boolean {
        // Returns true while the stored dailyRewardsDate, compared in epoch milliseconds, is at or
        // after now. Now comes from NetworkTime when it reports itself available, otherwise from
        // the device clock. The device clock is also the fallback when the network lookup throws.
        val dailyRewardDate = app.dailyRewardsDate
        var currentTime: Date
        currentTime = try {
            if (NetworkTime.isAvailable())
                NetworkTime.getDate()
            else Date()
        } catch (e:Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Date()
        }

        return dailyRewardDate >= currentTime.time
    }

    fun playSound(effect: Int) {
        try {
            if (app.sound) {
                // Each call creates a fresh MediaPlayer for the raw resource, and the player is
                // handed to PlayerReleaseListener as its completion listener.
                val mp = MediaPlayer.create(this@Home, effect)
                mp.setOnCompletionListener(PlayerReleaseListener(mp))
                mp.start()
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun loadInterstitialAd() {
        // Skips the load when ads are off or an ad is already held; because a failed load clears
        // the field, a later call can try again.
        if (app.ads && interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(this, getString(R.string.fullScreenAds), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val navigationRoot: View = navigationBinding!!.rootView
        val background: View = binding!!.imgBackground
        val banner: View = binding!!.imgBanner
        try {
            // Display cutout insets exist only from API 28. The first bounding rect's height is
            // added to the top padding of the reward bar root, the background and the banner. Any
            // exception, such as an empty rect list, is recorded instead of thrown.
            if (Build.VERSION.SDK_INT >= 28) {
                val decorView = window.decorView
                val insets = decorView.rootWindowInsets
                if (insets != null) {
                    val cutout = insets.displayCutout
                    if (cutout != null) {
                        val cutoutHeight = cutout.boundingRects[0].height()
                        // Adds to the current top padding, so each run adds cutoutHeight again.
                        val commonPadding: (View, Int) -> Unit = { view, height ->
                            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
                        }
                        commonPadding(navigationRoot, cutoutHeight)
                        commonPadding(background, cutoutHeight)
                        commonPadding(banner, cutoutHeight)
                    }
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    override fun onBackPressed() {

        try {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.main_layout)
            // While a game is shown, each education panel in turn may consume the back press, and
            // the first that does ends processing. Otherwise the pause dialog opens, but only if
            // the game fragment reports ready.
            if (currentFragment is GameFragment) {
                if (startEducationPanel != null) {
                    if (EducationPopup.handleBackPress(startEducationPanel!!.game.home)) {
                        return
                    }
                }

                if (secondEducationPanel != null) {
                    if (EducationPopup.handleBackPress(secondEducationPanel!!.game.home)) {
                        return
                    }
                }

                if (thirdEducationPanel != null) {
                    if (EducationPopup.handleBackPress(thirdEducationPanel!!.game.home)) {
                        return
                    }
                }

                if (currentFragment.ready) {
                    showPauseDialog()
                }
            } else {

                // From the package list, back returns to the game or the home screen depending on
                // fromGame, and plays the click sound.
                if (currentFragment is PackageListFragment) {
                    if (currentFragment.fromGame) {
                        showGame()
                    } else {
                        showMainMenu()
                    }
                    playSound(R.raw.button_click)
                    return
                }

                // On any other screen, back opens the quit dialog unless one is already live;
                // super.onBackPressed is never called, so the activity does not finish here.
                if (quitDialog == null || quitDialog!!.dialog == null || !quitDialog!!.dialog!!.isShowing || quitDialog!!.isRemoving) {
                    quitDialog = QuitDialog()
                    val dialog = quitDialog!!
                    dialog.show(supportFragmentManager, "DialogQuit")
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    override fun onPause() {

        // The banner and music are paused before super.onPause; onResume mirrors this, starting
        // music before super.onResume and resuming the banner after it.
        bannerAd?.pause()
        stopBackgroundMusic()
        super.onPause()
    }

    override fun onResume() {
        startBackgroundMusic()
        super.onResume()

        bannerAd?.resume()
    }

    override fun onDestroy() {

        // The banner is destroyed before super.onDestroy and the bindings are cleared last; after
        // that, binding!! and navigationBinding!! throw.
        bannerAd?.destroy()
        super.onDestroy()

        stopBackgroundMusic()

        binding = null
        navigationBinding = null
    }
}

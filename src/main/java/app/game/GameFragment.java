/*
 * Runs one puzzle screen with four picture cards, a row of answer slots, a pool of letter tiles
 * and a rewarded-ad button. onCreateView binds the views into ResultCardBinding. onViewCreated
 * then wires the click listeners in loadGfx and sizes the tiles in loadAndBindVisuals, which calls
 * loadLevelProgress and resetLevel. Letter moves go through animateLetterMove, which disables
 * input while a shuttle view flies, and checkAnswer compares the filled slots with level.word.
 * completeLevel stores progress in the database and, by level number, brings up the reward,
 * interstitial and rating dialogs. Fields such as home, the tile lists, the ad flags and the coin
 * counters are public and shared with the listener classes.
 */
package app.game;

import android.animation.AnimatorSet;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.App;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import net.sqlcipher.database.SQLiteOpenHelper;

import app.dialogs.LevelCompleteDialog;
import app.dialogs.RateDialog;
import app.ui.DatabaseHelper;
import app.ui.ViewAnimations;
import app.ui.binding.ResultCardBinding;
import app.ui2.WordEntry;
import app.widget.LetterButton;
import effects.ButtonEffect;

public class GameFragment extends Fragment
{
    public static final int ZERO = 0;
    /**
     * Set only in onCreateView. Every other method reaches views through it, so they rely on the
     * view having been created.
     */
    public ResultCardBinding binding;
    /**
     * checkAnswer reads word from it, and completeLevel reads wordId and packId.
     */
    public WordEntry level;
    public Home home;
    /**
     * The pixel sizes in these fields stay 0 until loadAndBindVisuals computes them from the
     * screen width.
     */
    public int padding = ZERO;
    public int gap = ZERO;
    public int poolTileWidth = ZERO;
    public int poolTileHeight = ZERO;
    public int answerSlotWidth = ZERO;
    public int answerSlotHeight = ZERO;

    public AppCompatImageView hintButton;
    public AppCompatImageView deleteButton;
    /**
     * The answer slots, in order. checkAnswer joins their texts, and revealHint looks for an empty
     * one.
     */
    public ArrayList<LetterButton> answerTiles;
    /**
     * The pool tiles that revealHint searches for a visible tile carrying the wanted letter.
     */
    public ArrayList<LetterButton> choiceTiles;
    /**
     * setTilesEnabled enables or disables these together with answerTiles.
     */
    public ArrayList<LetterButton> letterTiles;
    /**
     * deleteLetter shrinks and hides every tile in this list at once.
     */
    public ArrayList<LetterButton> decoyTiles;

    /**
     * When true, a rewarded ad that finishes loading is shown at once instead of only revealing
     * the button. It is cleared when the ad is dismissed.
     */
    public boolean adPending = false;
    /**
     * The reward callback sets this during the ad. On dismissal it decides whether the coin
     * animation runs, and then it is cleared.
     */
    public boolean rewardPending = false;
    /**
     * CoinAnimationListener sets this back to true after its third run.
     */
    public boolean ready = true;
    /**
     * CoinAnimationListener drives both counters and resets them after the third coin run.
     */
    public int animationCount = ZERO;
    public int pendingPoints = ZERO;
    /**
     * The number of completed words for the current language, taken from loadLevelProgress. The
     * level shown to the player is this value plus one.
     */
    public int levelNumber = ZERO;
    public int poolTileCount = ZERO;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_game,container,false);

        // id of the view that is checked last, reported when it is missing
        int missingId = R.id.btn_WatchAds;
        AppCompatImageView watchAdsImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_WatchAds);

        // Lookups run in a fixed order and the first null stops the chain. For example, if
        // card_FirstImage is absent, missingId still holds its id when control falls through to
        // the throw.
        if (watchAdsImage != null)
        {
            missingId = R.id.card_FirstImage;
            MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_FirstImage);

            if (cardOne != null)
            {
                missingId = R.id.card_FourtyImage;
                MaterialCardView cardFour = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_FourtyImage);

                if (cardFour != null)
                {
                    // The inflated root must be a ConstraintLayout. It is passed twice to the
                    // binding, once as the root and once as a content layout.
                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    missingId = R.id.card_SecondImage;
                    MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_SecondImage);

                    if (cardTwo != null)
                    {
                        missingId = R.id.card_ThirtyImage;
                        MaterialCardView cardThree = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_ThirtyImage);

                        if (cardThree != null)
                        {
                            missingId = R.id.fbl_Button;
                            FlexboxLayout choiceLayout = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.fbl_Button);

                            if (choiceLayout != null)
                            {
                                missingId = R.id.fbl_wordBox;
                                FlexboxLayout answerLayout = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.fbl_wordBox);

                                if (answerLayout != null)
                                {
                                    missingId = R.id.guideline_hor;

                                    // The four guidelines are only checked for presence and are
                                    // not kept in the binding.
                                    if (ViewBindings.findChildViewById(inflate, R.id.guideline_hor) != null)
                                    {
                                        missingId = R.id.guideline_hor1;

                                        if (ViewBindings.findChildViewById(inflate, R.id.guideline_hor1) != null)
                                        {
                                            missingId = R.id.guideline_hor2;

                                            if (ViewBindings.findChildViewById(inflate, R.id.guideline_hor2) != null)
                                            {
                                                missingId = R.id.guideline_hor3;

                                                if (ViewBindings.findChildViewById(inflate, R.id.guideline_hor3) != null)
                                                {
                                                    missingId = R.id.img_FirstImage;
                                                    ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_FirstImage);

                                                    if (imageOne != null)
                                                    {
                                                        missingId = R.id.img_FourtyImage;
                                                        ShapeableImageView imageFour = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_FourtyImage);

                                                        if (imageFour != null)
                                                        {
                                                            missingId = R.id.img_SecondImage;
                                                            ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_SecondImage);

                                                            if (imageTwo != null)
                                                            {
                                                                missingId = R.id.img_Special;
                                                                AppCompatImageView imageSpecial = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_Special);

                                                                if (imageSpecial != null)
                                                                {
                                                                    missingId = R.id.img_ThirtyImage;
                                                                    ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_ThirtyImage);

                                                                    if (imageThree != null)
                                                                    {
                                                                        missingId = R.id.lyt_Ads;
                                                                        RelativeLayout adsLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.lyt_Ads);

                                                                        if (adsLayout != null)
                                                                        {
                                                                            missingId = R.id.prgs_AdsLoading;
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.prgs_AdsLoading);

                                                                            if (progressBar != null)
                                                                            {
                                                                                missingId = R.id.shuttle;
                                                                                AppCompatTextView shuttle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.shuttle);

                                                                                if (shuttle != null)
                                                                                {
                                                                                    missingId = R.id.view_Images;
                                                                                    View imagesView = ViewBindings.findChildViewById(inflate, R.id.view_Images);

                                                                                    if (imagesView != null)
                                                                                    {
                                                                                        binding = new ResultCardBinding(rootLayout, watchAdsImage, cardOne, cardFour, rootLayout, cardTwo,
                                                                                                cardThree, choiceLayout, answerLayout, imageOne, imageFour,
                                                                                                imageTwo,imageSpecial,imageThree, adsLayout, progressBar, shuttle, imagesView);
                                                                                        return rootLayout;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a lookup failed. getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // loadGfx must run first because it assigns home, which loadAndBindVisuals and every later
        // method dereference.
        loadGfx();
        loadAndBindVisuals();
    }

    private void loadGfx()
    {
        // The host activity is cast to Home, so this fragment works only inside Home.
        home = (Home) getActivity();
        home.navigationBinding.rltyLevel.setVisibility(View.VISIBLE);
        home.navigationBinding.btnReport.setVisibility(View.VISIBLE);
        home.navigationBinding.btnSettingsPause.setImageResource(R.drawable.home_navigation_pause_icon);
        home.navigationBinding.btnSettingsPause.setOnClickListener(home.pauseButtonListener);
        // Action code 0 goes to the report button in the navigation bar.
        home.navigationBinding.btnReport.setOnClickListener(new GameClickListener(this,ZERO));

        // Each listener gets an action code: 0 for the action button, 1 to 4 for the cards, and 5
        // for the watch-ads button.
        binding.cardOne.setOnClickListener(new GameClickListener(this,1));
        binding.cardTwo.setOnClickListener(new GameClickListener(this,2));
        binding.cardThree.setOnClickListener(new GameClickListener(this,3));
        binding.cardFour.setOnClickListener(new GameClickListener(this,4));
        binding.watchAdsButton.setOnClickListener(new GameClickListener(this,5));

        new ButtonEffect(binding.watchAdsButton);
    }

    private void loadAndBindVisuals()
    {
        // Progress loads before sizing, so levelNumber and the level label are already set.
        loadLevelProgress();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // All tile sizes below are derived from this window width in pixels.
        home.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // gap floors the fractional dimension, while getDimensionPixelSize rounds it instead.
        gap = (int)Math.floor(home.getResources().getDimension(R.dimen._2sdp));
        padding = home.getResources().getDimensionPixelSize(R.dimen._3sdp);
        int singleMargin = home.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int doubleMargin = home.getResources().getDimensionPixelSize(R.dimen._20sdp);
        // Pool tiles are square, seven to a row after the wide side margins. Answer slots are
        // square, ten to a row. Integer division rounds down. Example: width 1080, doubleMargin 60,
        // singleMargin 12 gives pool tile (1080-120)/7-12 = 125 and answer slot (1080-24)/10-12 = 93.
        poolTileWidth = (displayMetrics.widthPixels - doubleMargin - doubleMargin) / 7 - singleMargin;
        poolTileHeight = poolTileWidth;
        answerSlotWidth = (displayMetrics.widthPixels - singleMargin - singleMargin) / 10 - singleMargin;
        answerSlotHeight = answerSlotWidth;
        // shuttle is sized as one pool tile because it is the tile that flies during letter moves.
        binding.shuttle.setLayoutParams(new ConstraintLayout.LayoutParams(poolTileWidth,poolTileHeight));
        resetLevel();

        // A rewarded ad already cached on Home is reused. The button shows at once and the loader
        // hides.
        if (home.rewardedInGame != null)
        {
            setAdViewsVisibility(View.VISIBLE,View.GONE);
        }
        else
        {
            loadRewardedAd();
        }

        // An interstitial is requested early so one may be ready when completeLevel reaches a
        // milestone.
        home.loadInterstitialAd();
    }

    public final void completeLevel()
    {
        // Requests another interstitial before the completion checks below, which show
        // home.interstitialAd only if it is already loaded.
        home.loadInterstitialAd();
        DatabaseHelper wordDatabase = home.database;
        String wordQuery = "UPDATE tbWord SET completed = 1 WHERE id = " + level.wordId;

        // A failed update is only reported to Crashlytics. The method carries on, and
        // loadLevelProgress then counts whatever is stored.
        try
        {
            wordDatabase.openWritableDatabase().execSQL(wordQuery);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Recounting here makes levelNumber include the word just finished. Finishing the 50th
        // word, for example, makes it 50.
        loadLevelProgress();

        // Every 50th completed word also marks its pack done through level.packId. A levelNumber
        // of 100 does this, while 99 does not.
        if (levelNumber % 50 == ZERO)
        {
            DatabaseHelper packageDatabase = home.database;
            String packageQuery = "UPDATE tbPackage SET completed = 1 WHERE id = " + level.packId;

            try
            {
                packageDatabase.openWritableDatabase().execSQL(packageQuery);
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // resetLevel runs after the progress update, clearing the tiles and starting GameStepTask
        // with code 2.
        resetLevel();

        // From the second completed word on, this runs on every completion. It sets
        // firstRewardClaim in two stores and asks Home for the daily reward dialog.
        if (levelNumber > 1)
        {
            App app = home.app;
            // The assignment sets app.firstRewardClaim to true and passes that same true to
            // savePref.
            app.savePref(app.firstRewardClaim = true,"FirstRewardClaim");
            app.langPrefs.edit().putBoolean("firstRewardClaim", true).apply();
            home.showDailyRewardDialog();
        }

        // An interstitial shows at 20, 30, 40 and so on, only while ads are enabled and one is
        // loaded. The callback then clears it and loads the next one.
        if ((levelNumber > 10) && (levelNumber % 10 == ZERO) && home.app.ads && home.interstitialAd != null)
        {
            home.interstitialAd.setFullScreenContentCallback(new HomeAdDismissCallback(home));
            home.interstitialAd.show(home);
        }

        // The rate dialog is offered only at these fixed counts and only while app.rate is false.
        if (!home.app.rate && (levelNumber == 10 || levelNumber == 110 || levelNumber == 260 || levelNumber == 460 || levelNumber == 710 || levelNumber == 960))
        {
            // A new dialog is created only when none is showing or the old one is being removed,
            // so repeated completions do not stack two.
            if (home.rateDialog == null || home.rateDialog.getDialog() == null || !home.rateDialog.getDialog().isShowing() || home.rateDialog.isRemoving())
            {
                home.rateDialog = new RateDialog();
                home.rateDialog.show(home.getSupportFragmentManager(), "DialogRate");
            }
        }
    }

    /**
     * The button is made INVISIBLE rather than GONE so the layout keeps its space while the loader
     * spins.
     */
    public final void loadRewardedAd()
    {
        setAdViewsVisibility(View.INVISIBLE, View.VISIBLE);
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. Loading is asynchronous, and exactly one of
        // the two callbacks below updates the views.
        RewardedAd.load(home,home.getString(R.string.rewardedInGame),request,new RewardedAdLoadCallback()
        {
            @Override
            public void onAdLoaded(@NonNull RewardedAd loadedAd)
            {
                // Caching the ad on Home lets loadAndBindVisuals and CoinAnimationListener reuse
                // it without a new load.
                home.rewardedInGame = loadedAd;

                // adPending means a show was asked for while the ad was still loading, so both
                // views hide and the ad plays right away.
                if (adPending)
                {
                    setAdViewsVisibility(View.GONE,View.GONE);
                    showRewardedAd();
                }
                else
                {
                    setAdViewsVisibility(View.VISIBLE,View.GONE);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                // On failure the button is shown again so a later tap can retry the load.
                home.rewardedInGame = null;
                setAdViewsVisibility(View.VISIBLE,View.GONE);
            }
        });
    }

    public final void showRewardedAd()
    {
        // With no cached ad, the code falls back to starting a load.
        if (home.rewardedInGame != null)
        {
            home.rewardedInGame.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                @Override
                public void onAdDismissedFullScreenContent()
                {
                    // A rewarded ad object can be shown only once, so the used one is dropped and
                    // the next load starts straight away.
                    home.rewardedInGame = null;
                    adPending = false;
                    loadRewardedAd();

                    // rewardPending is true only if the reward callback fired, so an ad closed
                    // before its reward gives no coins.
                    if (rewardPending)
                    {
                        // The coin flies from the watch-ads button to the gold icon in 300 ms.
                        // CoinAnimationListener then replays the flight up to three runs in total.
                        AnimatorSet animatorSet = ViewAnimations.createTransition(home.binding.rootLayout, home.binding.flyingCoin, binding.watchAdsButton, home.navigationBinding.imgGoldIcon, 300L);
                        animatorSet.addListener(new CoinAnimationListener(GameFragment.this,animatorSet));
                        animatorSet.start();
                    }

                    rewardPending = false;
                }
            });

            // The reward callback only raises the flag. The coin animation waits for dismissal so
            // it plays on the visible game screen.
            home.rewardedInGame.show(home, rewardItem -> rewardPending = true);
        }
        else
        {
            loadRewardedAd();
        }
    }

    /**
     * Hidden views become GONE and disabled, and shown ones become VISIBLE and enabled, so hidden
     * cards take no space and get no clicks.
     */
    public static void setViewsHidden(boolean hide, @NonNull View... views)
    {
        for (View view : views)
        {
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
            view.setEnabled(!hide);
        }
    }

    /**
     * Both arguments are View visibility constants.
     */
    public final void setAdViewsVisibility(int buttonVisibility, int loaderVisibility)
    {
        binding.progressBar.setVisibility(loaderVisibility);
        binding.watchAdsButton.setVisibility(buttonVisibility);
    }

    public final void applyTilePadding(AppCompatTextView tile)
    {
        // The top and side padding uses _3sdp, and the bottom uses the larger _5sdp.
        int pad = home.getResources().getDimensionPixelSize(R.dimen._3sdp);
        tile.setPadding(pad,pad,pad,home.getResources().getDimensionPixelSize(R.dimen._5sdp));
    }

    /**
     * Views are removed before the lists are replaced. After this, every tile list is empty and
     * poolTileCount is 0.
     */
    public final void resetLevel()
    {
        binding.answerLayout.removeAllViews();
        binding.choiceLayout.removeAllViews();
        answerTiles = null;
        letterTiles = null;
        decoyTiles = null;
        choiceTiles = null;
        answerTiles = new ArrayList<>();
        letterTiles = new ArrayList<>();
        decoyTiles = new ArrayList<>();
        choiceTiles = new ArrayList<>();
        poolTileCount = ZERO;

        // GameStepTask with code 2 runs on a new thread. A failure to start it is reported to
        // Crashlytics instead of crashing the screen.
        try
        {
            new Thread(new GameStepTask(this,2)).start();
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void loadLevelProgress()
    {
        Cursor levelCursor = null;
        int completedCount;
        // The ads row follows app.secondEducation each time progress reloads.
        binding.adsLayout.setVisibility(home.app.secondEducation ? View.VISIBLE : View.GONE);
        SQLiteOpenHelper database = home.database;
        String language = home.app.language;

        try
        {
            // Counts completed words in packs whose country code matches the language. The code is
            // uppercased with Locale.ROOT so the match does not depend on the device locale.
            levelCursor = database.getReadableDatabase(DatabaseHelper.password)
                    .rawQuery("SELECT COUNT(*) AS CompletedWordCount FROM tbCountry INNER JOIN tbPackage ON tbCountry.no = tbPackage.country INNER JOIN tbWord ON tbPackage.id = tbWord.pack WHERE (tbWord.completed = 1) AND (tbCountry.code = ?)",
                            new String[]{language.toUpperCase(java.util.Locale.ROOT)});
            // COUNT(*) always returns one row, so a single move reaches the value.
            levelCursor.moveToNext();
            completedCount = levelCursor.getInt(ZERO);
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Any error counts as zero completed words, which shows level 1.
            completedCount = 0;
        }
        finally
        {
            if (levelCursor != null)
            {
                levelCursor.close();
            }
        }

        levelNumber = completedCount;
        // The shown level is one above the count, so 9 completed words show level 10.
        String levelDisplay = String.valueOf(levelNumber + 1);
        home.navigationBinding.txtLevel.setText(new StringBuilder().append(home.getString(R.string.game_fragment_level)).append(" ").append(levelDisplay));

        // Every tenth shown level (10, 20 and so on) lifts the special image by _80sdp over one
        // second. GameStepTask codes 0 and 1 run at the start and at the end, and this is skipped
        // when the language is tr.
        if ((levelNumber + 1) % 10 == ZERO)
        {
            if (!home.app.language.toLowerCase().equals("tr"))
            {
                binding.specialImage.animate().translationY(-(home.getResources().getDimension(R.dimen._80sdp))).alpha(1).scaleY(1).scaleX(1).setDuration(1000).withStartAction(new GameStepTask(GameFragment.this,0)).withEndAction(new GameStepTask(GameFragment.this,1)).start();
            }
        }
    }

    /**
     * Direction 1 sends a letter from the pool to an answer slot, as revealHint uses it. Direction
     * 2 pairs with MoveToChoiceListener, and each listener receives both tiles for handling the
     * end of the move.
     */
    public final void animateLetterMove(@NonNull LetterButton sourceTile, @NonNull LetterButton targetTile, @NonNull int direction)
    {
        // Input is disabled first so no other tap can start a move during the 200 ms flight.
        setTilesEnabled(false);
        // shuttle takes the letter and the tile look, so the moving copy matches the real tile.
        binding.shuttle.setText(sourceTile.getText());
        ViewCompat.setBackground(binding.shuttle, ResourcesCompat.getDrawable(home.getResources(),R.drawable.game_buton,null));
        applyTilePadding(binding.shuttle);

        if (direction == 0)
        {
            throw null;
        }

        if (direction == 1)
        {
            // The shuttle travels from sourceTile to targetTile inside contentLayout in 200 ms.
            AnimatorSet transition = ViewAnimations.createTransition(binding.contentLayout,binding.shuttle, sourceTile,targetTile,200L);
            transition.addListener(new MoveToAnswerListener(this,targetTile,sourceTile));
            transition.start();
        }

        if (direction == 0)
        {
            throw null;
        }

        if (direction == 2)
        {
            AnimatorSet transition = ViewAnimations.createTransition(binding.contentLayout,binding.shuttle, sourceTile,targetTile,200L);
            transition.addListener(new MoveToChoiceListener(this,targetTile,sourceTile));
            transition.start();
        }
    }


    /**
     * Covers answerTiles and letterTiles plus the hint and delete buttons. choiceTiles and
     * decoyTiles are not changed here.
     */
    public final void setTilesEnabled(boolean enabled)
    {

        Iterator<LetterButton> iterator = answerTiles.iterator();

        while (iterator.hasNext())
        {
            LetterButton letterButton = iterator.next();
            letterButton.setEnabled(enabled);
        }

        Iterator<LetterButton> iterator2 = letterTiles.iterator();

        while (iterator2.hasNext())
        {
            LetterButton button = iterator2.next();
            button.setEnabled(enabled);
        }

        deleteButton.setEnabled(enabled);
        hintButton.setEnabled(enabled);
    }


    /**
     * Returns quietly while any slot is empty, so it can be called after every move and only
     * judges a full answer.
     */
    public final void checkAnswer()
    {
        StringBuilder answerBuilder = new StringBuilder();
        Iterator<LetterButton> iterator = answerTiles.iterator();

        while (iterator.hasNext())
        {
            LetterButton tile = iterator.next();

            if (tile.getText().toString().isEmpty())
            {
                return;
            }
                answerBuilder.append(tile.getText().toString());

        }

        // Spaces are stripped because the joined slot texts have no separators. For example, the
        // word ICE CREAM matches slots reading ICECREAM.
        if (level.word.replace(" ", "").equals(answerBuilder.toString()))
        {
            setTilesEnabled(false);

            // Shown level numbers divisible by 10 get a different success sound.
            if ((levelNumber + 1) % 10 == ZERO)
            {
                home.playSound(R.raw.her10level);
            }
            else
            {
                home.playSound(R.raw.dogru);
            }

            LevelCompleteDialog dialog = new LevelCompleteDialog(this);
            dialog.setCancelable(false);
            dialog.show(home.getSupportFragmentManager(), "DialogLevelComplete");
            // Any card left enlarged at 0.89 width is shrunk back without sound, so the screen
            // returns to four cards.
            MaterialCardView cards[] = new MaterialCardView[]{binding.cardOne,binding.cardTwo,binding.cardThree,binding.cardFour};

            int index = 0;
            while (index < 4)
            {
                MaterialCardView cardView = cards[index];
                // The exact float comparison holds because toggleCardSize only ever assigns these
                // same literals.
                if (((ConstraintLayout.LayoutParams) cardView.getLayoutParams()).matchConstraintPercentWidth == 0.89f)
                {
                    toggleCardSize(cardView, false);
                }
                index++;
            }
        }
        else
        {
            home.playSound(R.raw.yanlis);
            binding.answerLayout.startAnimation(AnimationUtils.loadAnimation(home, R.anim.wrong_answer));
        }
    }

    public final void toggleCardSize(@NonNull MaterialCardView cardView, boolean playSound)
    {
        if (playSound)
        {
            home.playSound(R.raw.button_click);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        // A card is either 0.445 wide or 0.89, which is twice that. enlarge is chosen when the
        // card is small.
        boolean enlarge = ((ConstraintLayout.LayoutParams) cardView.getLayoutParams()).matchConstraintPercentWidth == 0.445f;
        layoutParams.matchConstraintPercentWidth = enlarge ? 0.89f : 0.445f;
        // Height toggles on its own between .225 and .45, so width and height double together only
        // while they start in step.
        layoutParams.matchConstraintPercentHeight = layoutParams.matchConstraintPercentHeight == .225f ? .45f : .225f;

        // When one card enlarges, the other three are hidden, and they are restored when it
        // shrinks.
        if (cardView.equals(binding.cardOne))
        {
            setViewsHidden(enlarge,new View[]{binding.cardTwo, binding.cardThree, binding.cardFour});
        }
        else if (cardView.equals(binding.cardTwo))
        {
            setViewsHidden(enlarge,new View[]{binding.cardOne, binding.cardThree, binding.cardFour});
        }
        else if (cardView.equals(binding.cardThree))
        {
            setViewsHidden(enlarge,new View[]{binding.cardTwo, binding.cardOne, binding.cardFour});
        }
        else if (cardView.equals(binding.cardFour))
        {
            setViewsHidden(enlarge,new View[]{binding.cardTwo, binding.cardThree, binding.cardOne});
        }

        // Setting the params last makes the view request a layout with the changed percentages.
        cardView.setLayoutParams(layoutParams);
    }

    public final void revealHint()
    {
        // Slots are shuffled so the hinted position is random. The first empty slot that still has
        // a visible pool tile with its letter gets the hint.
        ArrayList<LetterButton> answersCopy = new ArrayList<>(answerTiles);
        Collections.shuffle(answersCopy);

        try
        {
            Iterator<LetterButton> iterator = answersCopy.iterator();

            if (iterator.hasNext())
            {
                while (true)
                {
                    LetterButton answerTile = iterator.next();
                    if (TextUtils.isEmpty(answerTile.getText().toString()))
                    {
                        Iterator<LetterButton> choicesIterator = choiceTiles.iterator();

                        while (true)
                        {
                            if (choicesIterator.hasNext())
                            {
                                LetterButton choiceTile = choicesIterator.next();

                                // The slot's getCharacter value is compared with the pool tile
                                // text. Only VISIBLE pool tiles qualify, so hidden ones are
                                // skipped.
                                if (String.valueOf(answerTile.getCharacter()).equals(choiceTile.getText().toString()) && choiceTile.getVisibility() == View.VISIBLE)
                                {
                                    // The hinted slot is made unclickable so it cannot be tapped
                                    // afterwards.
                                    answerTile.setClickable(false);
                                    animateLetterMove(choiceTile, answerTile, 1);
                                    // This return still runs the finally block, so checkAnswer
                                    // runs here too, before the move animation ends.
                                    return;
                                }
                            }
                            else
                            {
                                break;
                            }
                        }
                    }

                    if (!iterator.hasNext())
                        break;
                }
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        finally
        {
            // finally runs on every exit path, so checkAnswer follows a hint, a search that found
            // nothing, or an exception.
            answersCopy.clear();
            checkAnswer();
        }
    }

    public final void deleteLetter()
    {
        try
        {
            home.playSound(R.raw.soru_harf_sil);
            deleteButton.setVisibility(View.INVISIBLE);

            for (LetterButton letterButton : decoyTiles)
            {
                // Each tile in decoyTiles shrinks to zero over 100 ms, then runs its own end
                // action.
                letterButton.animate().scaleY(0).scaleX(0).setDuration(100).withEndAction(() -> {
                    // INVISIBLE keeps each tile's space so the pool does not shift, and disabling
                    // it stops taps after it vanishes.
                    letterButton.setVisibility(View.INVISIBLE);
                    letterButton.setEnabled(false);
                }).start();
            }
        }
        catch (Exception e)
        {
            // Failures are only reported, so the screen stays usable.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}

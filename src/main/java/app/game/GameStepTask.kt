/*
 * Drives the game screen in stages through a Runnable whose run switches on step and works
 * directly on the shared GameFragment, its binding and its home activity. Step 2 does the
 * building: it sets game.level, fills the answer row and a pool of letter tiles, records them in
 * game's answerTiles, letterTiles, decoyTiles and choiceTiles, and stores the hint and delete
 * buttons. Its view additions go through runOnUiThread, and step 6 is posted after them, so it
 * finds the built views at zero scale and grows them in. Steps 1 and 6 also set up tutorial popups
 * through an EducationManager queue.
 */
package app.game

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.dialogs.GameCompletedDialogFragment
import app.education.SecondEducationFirstListener
import app.education.SecondEducationPanel
import app.education.SecondEducationSecondListener
import app.education.StartEducationFirstListener
import app.education.StartEducationPanel
import app.education.StartEducationSecondListener
import app.education.StartEducationThirdListener
import app.education.ThirdEducationFirstListener
import app.education.ThirdEducationPanel
import app.education.ThirdEducationSecondListener
import effects.ButtonEffect
import app.ui2.CharFlag
import popup.EducationManager
import popup.EducationPopup
import app.tutorial.TutorialItem
import app.tutorial.TutorialItemOptions
import app.widget.LetterButton
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnovel.fourpictures.R
import java.util.ArrayList
import listeners.ViewClickListener

/**
 * Runs one stage of the game screen, selected by step. Step 1 ends by scheduling step 3, and step
 * 2 schedules step 4 and, once the board is built, step 6, or step 5 when no word is left. Any
 * other step falls through to the completion branch.
 */
class GameStepTask(val game: GameFragment, val step: Int) : Runnable {
    override fun run() {
        when (step) {
            // Step 0 only clears ready, and step 3 sets it again.
            0 -> game.ready = false
            1 -> {
                // The third education runs only while the app's thirtyEducation flag is false. The
                // panel is stored on home and given game and binding before its popups are built
                // from them.
                if (!game.home.app.thirtyEducation) {
                    val panel = ThirdEducationPanel()
                    game.home.thirdEducationPanel = panel
                    panel.game = game
                    panel.binding = game.binding
                    val firstHome = panel.game.home
                    val firstItem = TutorialItem()
                    val firstOptions = TutorialItemOptions()
                    // Both popups target imagesView with the same settings, and only their
                    // listeners differ.
                    panel.education1 = EducationPopup(
                        firstHome,
                        panel.binding!!.imagesView,
                        -1,
                        -1,
                        -1,
                        1.0,
                        R.layout.layout_education,
                        ThirdEducationFirstListener(panel),
                        firstItem,
                        firstOptions,
                        false,
                        false,
                        2,
                        10,
                        true,
                        20,
                        1
                    )
                    val secondHome = panel.game.home
                    val secondItem = TutorialItem()
                    val secondOptions = TutorialItemOptions()
                    panel.education2 = EducationPopup(
                        secondHome,
                        panel.binding!!.imagesView,
                        -1,
                        -1,
                        -1,
                        1.0,
                        R.layout.layout_education,
                        ThirdEducationSecondListener(panel),
                        secondItem,
                        secondOptions,
                        false,
                        false,
                        2,
                        10,
                        true,
                        20,
                        1
                    )
                    // The popups are queued first then second, and the panel keeps the manager as
                    // config before start is called.
                    val manager = EducationManager()
                    manager.queue.add(panel.education1)
                    manager.queue.add(panel.education2)
                    panel.config = manager
                    manager.listener = ThirdEducationFirstListener(panel)
                    manager.start()
                }
                // The special image fades to zero alpha over 1000 ms, and withEndAction runs step
                // 3 once the fade ends.
                game.binding.specialImage.animate()
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction(GameStepTask(game, 3))
                    .start()
            }
            2 -> {
                // The next word is looked up for the app's language. A null result means no word
                // is left and leads to step 5 at the end.
                val nextWord = game.home.database.getNextWord(game.home.app.language)
                game.level = nextWord
                if (nextWord != null) {
                    // Every 50th level unlocks the package of the next word.
                    if (game.levelNumber % 50 == 0) {
                        val databaseHelper = game.home.database
                        val packId: Int = nextWord.packId
                        try {
                            databaseHelper.openWritableDatabase().execSQL(
                                "UPDATE tbPackage SET locked = 0 WHERE id = $packId"
                            )
                        } catch (e: Exception) {
                            // A failing update is recorded to Crashlytics and swallowed, so the
                            // board is still built.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    // Step 4 is posted before the board is built and loads the four pictures from
                    // game.level, which was set just above.
                    game.home.runOnUiThread(GameStepTask(game, 4))
                    game.home.playSound(R.raw.karakter_yukle)
                    // Each character of the trimmed word gives one answer slot of answerSlotWidth
                    // by answerSlotHeight, with gap margins on the left and right only.
                    val word = nextWord.word.trim()
                    for (element in word.toCharArray()) {
                        when (element) {
                            ' ' -> {
                                // A space becomes an empty View that acts as a spacer and is kept
                                // out of answerTiles.
                                val view = View(game.home)
                                val buildLetterLayoutParams =
                                    FlexboxLayout.LayoutParams(game.answerSlotWidth, game.answerSlotHeight)
                                buildLetterLayoutParams.setMargins(
                                    game.gap,
                                    0,
                                    game.gap,
                                    0
                                )
                                game.home.runOnUiThread {
                                    game.binding.answerLayout.addView(
                                        view,
                                        buildLetterLayoutParams
                                    )
                                }
                            }
                            '↵' -> {
                                // The ↵ character shows the enter icon instead of a letter and
                                // also stays out of answerTiles.
                                val imageView = AppCompatImageView(game.home).apply {
                                    setImageResource(R.drawable.game_enter_icon)
                                }
                                val buildLetterLayoutParams =
                                    FlexboxLayout.LayoutParams(game.answerSlotWidth, game.answerSlotHeight)
                                buildLetterLayoutParams.setMargins(
                                    game.gap,
                                    0,
                                    game.gap,
                                    0
                                )
                                game.home.runOnUiThread {
                                    game.binding.answerLayout.addView(
                                        imageView,
                                        buildLetterLayoutParams
                                    )
                                }
                            }
                            else -> {
                                val letterButton = LetterButton(game.home).apply {
                                    // Starts collapsed to zero scale. Step 6 grows it in.
                                    setScaleX(0f)
                                    setScaleY(0f)
                                    setCharacter(element)
                                    // Answer tiles click with code 6 and pool tiles with code 7;
                                    // the hint and delete buttons use 8 and 9.
                                    setOnClickListener(GameClickListener(game, 6))
                                    ButtonEffect(this)
                                }
                                // Only letter slots go into answerTiles, the list that step 6
                                // grows in. Spacers and ↵ icons keep their default scale.
                                game.answerTiles.add(letterButton)
                                val buildLetterLayoutParams =
                                    FlexboxLayout.LayoutParams(game.answerSlotWidth, game.answerSlotHeight)
                                buildLetterLayoutParams.setMargins(
                                    game.gap,
                                    0,
                                    game.gap,
                                    0
                                )
                                game.home.runOnUiThread {
                                    game.binding.answerLayout.addView(
                                        letterButton,
                                        buildLetterLayoutParams
                                    )
                                }
                            }
                        }
                    }
                    // characters supplies the decoy letters, read by index.
                    val characters = nextWord.characters
                    // inFirstEducation is true while the app's firstEducation flag is still false.
                    val inFirstEducation: Boolean = !game.home.app.firstEducation
                    // Only spaces are removed for the pool, so a ↵ in the word also becomes a pool
                    // tile.
                    val letters = word.replace(" ", "")
                    val poolLetters = ArrayList<CharFlag>()
                    for (element in letters.toCharArray()) {
                        // Each letter of the word is flagged true, which marks it as part of the
                        // answer.
                        poolLetters.add(CharFlag(true, element))
                    }
                    // Fill up to 12 tiles with decoy characters.
                    for (index in letters.length until 12) {
                        poolLetters.add(CharFlag(false, characters[index]))
                    }
                    // Shuffled only once the first education is done. Otherwise the word's letters come
                    // first, in order, followed by the decoys.
                    if (!inFirstEducation) {
                        poolLetters.shuffle()
                    }
                    for (tile in poolLetters) {
                        // poolTileCount is a field on game, not local, so the row checks below
                        // count from its value before this task. That value is 0 only if the
                        // counter was reset.
                        game.poolTileCount++
                        val letterButton2 = LetterButton(game.home)
                        letterButton2.setScaleX(0f)
                        letterButton2.setScaleY(0f)
                        // Each tile carries its CharFlag as its tag and shows that character as
                        // its text.
                        letterButton2.setTag(tile)
                        letterButton2.setText(tile.character.toString())
                        letterButton2.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                game.home,
                                R.drawable.game_buton
                            )
                        )
                        game.applyTilePadding(letterButton2)
                        letterButton2.setOnClickListener(GameClickListener(game, 7))
                        ButtonEffect(letterButton2)
                        // Every pool tile goes into letterTiles, and the row code below takes the
                        // six newest entries from it.
                        game.letterTiles.add(letterButton2)
                        // Decoys (not inWord) go to decoyTiles and the word's own letters go to
                        // choiceTiles.
                        if (!tile.inWord) {
                            game.decoyTiles.add(letterButton2)
                        } else {
                            game.choiceTiles.add(letterButton2)
                        }
                        // Every six tiles form one row, followed by a hint button.
                        if (game.poolTileCount % 6 == 0) {
                            // All six tiles in a row and the button after them share these params:
                            // poolTileWidth by poolTileHeight, with gap margins at the sides and
                            // padding at the top and bottom.
                            val tileLayoutParams = FlexboxLayout.LayoutParams(game.poolTileWidth, game.poolTileHeight)
                            tileLayoutParams.setMargins(
                                game.gap,
                                game.padding,
                                game.gap,
                                game.padding
                            )
                            // Each row is its own FlexboxLayout that wraps its items from the top
                            // and centres them horizontally.
                            val flexboxLayout = FlexboxLayout(game.home, null).apply {
                                this.setAlignContent(AlignContent.FLEX_START)
                                this.setAlignItems(AlignItems.FLEX_START)
                                this.setFlexWrap(FlexWrap.WRAP)
                                this.setJustifyContent(JustifyContent.CENTER)
                            }
                            // The range size - 6 until size takes the six newest tiles, so with 12
                            // tiles the rows hold indices 0 to 5 and 6 to 11.
                            for (index in (game.letterTiles.size - 6) until game.letterTiles.size) {
                                flexboxLayout.addView(game.letterTiles[index], tileLayoutParams)
                            }
                            // The row that brings poolTileCount to 6 gets the hint button and the
                            // row that brings it to 12 gets the delete button. Any later row gets
                            // neither.
                            if (game.poolTileCount == 6) {
                                val hintButton = AppCompatImageView(game.home)
                                game.hintButton = hintButton
                                hintButton.setScaleX(0f)
                                hintButton.setScaleY(0f)
                                // Both buttons are visible once secondEducation is set or from
                                // level 1 on; at level 0 before that they are GONE.
                                hintButton.setVisibility(
                                    if (game.home.app.secondEducation || game.levelNumber >= 1) View.VISIBLE else View.GONE
                                )
                                ViewCompat.setBackground(
                                    hintButton,
                                    ResourcesCompat.getDrawable(
                                        game.home.getResources(),
                                        R.drawable.game_hint_buton,
                                        null
                                    )
                                )
                                hintButton.setImageResource(R.drawable.game_hint_expose_a_letter)
                                hintButton.setOnClickListener(GameClickListener(game, 8))
                                ButtonEffect(hintButton)
                                flexboxLayout.addView(hintButton, tileLayoutParams)
                            } else if (game.poolTileCount == 12) {
                                val deleteButton = AppCompatImageView(game.home)
                                game.deleteButton = deleteButton
                                deleteButton.setScaleX(0f)
                                deleteButton.setScaleY(0f)
                                deleteButton.setVisibility(
                                    if (game.home.app.secondEducation || game.levelNumber >= 1) View.VISIBLE else View.GONE
                                )
                                ViewCompat.setBackground(
                                    deleteButton,
                                    ResourcesCompat.getDrawable(
                                        game.home.getResources(),
                                        R.drawable.game_hint_buton,
                                        null
                                    )
                                )
                                deleteButton.setImageResource(R.drawable.game_hint_remove_letters)
                                deleteButton.setOnClickListener(GameClickListener(game, 9))
                                ButtonEffect(deleteButton)
                                flexboxLayout.addView(deleteButton, tileLayoutParams)
                            }
                            // Only the finished row is posted, so each row enters choiceLayout
                            // with its tiles already inside.
                            game.home.runOnUiThread {
                                game.binding.choiceLayout.addView(flexboxLayout)
                            }
                        }
                    }
                    // Posted after every addView above, so it runs on the built board.
                    game.home.runOnUiThread(GameStepTask(game, 6))
                } else {
                    game.home.runOnUiThread(GameStepTask(game, 5))
                }
            }
            3 -> {
                // Step 3 marks the game ready and leaves the faded special image moved down by
                // _50sdp at zero scale.
                game.ready = true
                game.binding.specialImage.translationY =
                    game.home.getResources().getDimension(R.dimen._50sdp)
                game.binding.specialImage.scaleY = 0f
                game.binding.specialImage.scaleX = 0f
            }
            6 -> {
                // Grows the tiles and the hint and delete buttons in.
                for (view in game.answerTiles + game.letterTiles + listOf(game.hintButton, game.deleteButton)) {
                    // Each view animates from the zero scale set in step 2 up to 1 over 200 ms.
                    view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                }
                val home = game.home
                // The start education runs only at level 0 while firstEducation is unset. The same
                // flag keeps the pool unshuffled in step 2, so the word's letters lead the pool.
                if (game.levelNumber == 0 && !home.app.firstEducation) {
                    // The start education: the pictures, the answer row, then the letter pool.
                    val panel = StartEducationPanel()
                    home.startEducationPanel = panel
                    panel.game = game
                    panel.binding = game.binding
                    panel.education1 = educationPopup(game.binding.imagesView, StartEducationFirstListener(panel))
                    panel.education2 = educationPopup(game.binding.answerLayout, StartEducationSecondListener(panel))
                    panel.education3 = educationPopup(game.binding.choiceLayout, StartEducationThirdListener(panel))
                    // The three popups are queued in the order pictures, answer row, letter pool,
                    // and the panel keeps the manager as config before start.
                    val manager = EducationManager()
                    manager.queue.add(panel.education1)
                    manager.queue.add(panel.education2)
                    manager.queue.add(panel.education3)
                    panel.config = manager
                    manager.listener = StartEducationFirstListener(panel)
                    manager.start()
                } else if (game.levelNumber >= 1 && !home.app.secondEducation) {
                    // The second education: the hint button, then the delete button.
                    val panel = SecondEducationPanel()
                    home.secondEducationPanel = panel
                    panel.game = game
                    panel.education1 = educationPopup(game.hintButton, SecondEducationFirstListener(panel))
                    panel.education2 = educationPopup(game.deleteButton, SecondEducationSecondListener(panel))
                    val manager = EducationManager()
                    manager.queue.add(panel.education1)
                    manager.queue.add(panel.education2)
                    manager.listener = SecondEducationFirstListener(panel)
                    manager.start()
                }
            }
            4 -> {
                // Each card and its image view are passed game.level and a suffix from 1 to 4,
                // with true for all four.
                game.home.loadAndAnimateImage(
                    game.binding.cardOne,
                    game.binding.imageOne,
                    game.level,
                    "1",
                    true
                )
                game.home.loadAndAnimateImage(
                    game.binding.cardTwo,
                    game.binding.imageTwo,
                    game.level,
                    "2",
                    true
                )
                game.home.loadAndAnimateImage(
                    game.binding.cardThree,
                    game.binding.imageThree,
                    game.level,
                    "3",
                    true
                )
                game.home.loadAndAnimateImage(
                    game.binding.cardFour,
                    game.binding.imageFour,
                    game.level,
                    "4",
                    true
                )
                // The watch-ads button restarts from zero scale each time so it grows in over 200 ms.
                game.binding.watchAdsButton.scaleX = 0f
                game.binding.watchAdsButton.scaleY = 0f
                game.binding.watchAdsButton.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            else -> {
                // The completion branch clears the four pictures with resource 0 and writes the
                // level number into the navigation bar.
                game.binding.imageOne.setImageResource(0)
                game.binding.imageTwo.setImageResource(0)
                game.binding.imageThree.setImageResource(0)
                game.binding.imageFour.setImageResource(0)
                game.home.binding!!.navigation.txtLevel.text =
                    game.home.getString(R.string.game_fragment_level) + " " + game.levelNumber
                // The game-completed dialog is made non-cancelable, so back presses and outside
                // taps do not dismiss it.
                GameCompletedDialogFragment().apply {
                    isCancelable = false
                }.show(game.home.getSupportFragmentManager(), "DialogGameComplete")
            }
        }
    }

    /**
     * A popup on target in the settings step 1 gives the third education's popups.
     */
    private fun educationPopup(target: View, listener: ViewClickListener) = EducationPopup(
        game.home, target, -1, -1, -1, 1.0, R.layout.layout_education, listener,
        TutorialItem(), TutorialItemOptions(), false, false, 2, 10, true, 20, 1
    )
}

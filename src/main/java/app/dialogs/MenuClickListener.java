/*
 * Handles clicks for the settings dialog's buttons; each instance carries a kind that picks the
 * action. Actions either dismiss the dialog and open another dialog or fragment, toggle and
 * persist the music or sound preference through the Home activity's app object, or build a
 * prefilled feedback email. All work goes through the SettingsDialog's home activity reference.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.R;

import app.game.PackageListFragment;
import app.ui.FragmentSwitcher;

public final class MenuClickListener implements View.OnClickListener {

    private final int kind;
    private final SettingsDialog menu;

    public MenuClickListener(SettingsDialog dialog, int kind) {
        this.kind = kind;
        this.menu = dialog;
    }

    @Override
    public final void onClick(View view) {

        SettingsDialog menu = this.menu;
        FragmentActivity activity;
        Intent intent2;
        String subject;
        String address;
        String mailto;

        switch (kind) {
            case 0: // Dil
                // The fragment manager is checked before dismissing, so the settings dialog only
                // closes when the next dialog can be shown.
                if (menu.home.getSupportFragmentManager() != null) {

                    menu.dismiss();
                    LanguageDialog languageFragment;
                    languageFragment = new LanguageDialog();
                    languageFragment.show(menu.home.getSupportFragmentManager(), "DialogLanguage");
                }
                break;
            case 1: // Kapat
                menu.dismiss();
                break;
            case 2: // Sarki
                // The assignment flips the flag and passes its new value to savePref under the key
                // Music in one step; startBackgroundMusic is called only after the flag has
                // changed.
                menu.home.app.savePref(menu.home.app.music = !menu.home.app.music, "Music");
                menu.home.startBackgroundMusic();
                menu.home.playSound(R.raw.button_click);
                menu.updateMusicButton();
                break;
            case 3: // Ses
                // Same toggle-and-save step for the sound flag, stored under Sound; the click
                // sound is played only after the flag has changed.
                menu.home.app.savePref(menu.home.app.sound = !menu.home.app.sound, "Sound");
                menu.home.playSound(R.raw.button_click);
                menu.updateSoundButton();
                break;
            case 4: // Paketler
                menu.dismiss();
                activity = menu.home;
                // Skips the replacement when the package list is already the fragment in
                // main_layout, so tapping this again does not rebuild the same screen.
                if (!(activity.getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof PackageListFragment))
                    FragmentSwitcher.replaceFragment(activity, new PackageListFragment(false));
                break;
            case 5: // Geri Bildirim Gönder
                subject = menu.home.getString(R.string.app_name) + " - Feedback (1.6.3)";
                address = "feedback@support.example";
                // The footer carries the app name, version, Android release and API level, and
                // device maker and model, separated by br tags.
                String body = "<br><br><br><br>-------<br>APP: " + menu.home.getString(R.string.app_name) + "<br>APPVER: 1.6.3<br>OS: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")<br>DEV: " + Build.MANUFACTURER + " " + Build.MODEL;
                intent2 = new Intent(Intent.ACTION_SENDTO);
                // The subject and body are URI-encoded. The body first goes through Html.fromHtml,
                // which turns the <br> tags into line breaks in the resulting text.
                mailto = "mailto:" + address + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(Html.fromHtml(body).toString());
                intent2.setData(Uri.parse(mailto));
                try {
                    menu.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    // With no app able to handle the mailto intent, the exception is recorded to
                    // Crashlytics and the click does nothing else.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            default: // Katkıda Bulunanlar
                if (menu.home.getSupportFragmentManager() != null) {
                    menu.dismiss();
                    CreditsDialogFragment creditsFragment;
                    creditsFragment = new CreditsDialogFragment();
                    creditsFragment.show(menu.home.getSupportFragmentManager(), "DialogCredits");
                }
                break;
        }
    }
}

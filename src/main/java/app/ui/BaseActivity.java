package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * The app's activity base: the activity's resources use the language saved under "Lang" in
 * "LangPrefs", or the device language when none is saved.
 */
public class BaseActivity extends AppCompatActivity {

	@Override
	protected void attachBaseContext(Context base) {
		SharedPreferences langPrefs = base.getSharedPreferences("LangPrefs", MODE_PRIVATE);
		String language = langPrefs.getString("Lang", Locale.getDefault().getLanguage());
		super.attachBaseContext(LocaleWrapper.wrap(base, language));
	}
}

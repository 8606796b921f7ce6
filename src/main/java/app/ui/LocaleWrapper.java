package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Gives contexts the app's chosen language. The choice is kept under "Lang" in "LangPrefs", where
 * App and BaseActivity read it before wrapping their base context.
 */
public final class LocaleWrapper {

	private LocaleWrapper() {
	}

	/**
	 * A context like base whose resources use language, e.g. "de".
	 */
	public static Context wrap(Context base, String language) {
		Configuration configuration = new Configuration(base.getResources().getConfiguration());
		configuration.setLocale(new Locale(language));
		return base.createConfigurationContext(configuration);
	}

	/**
	 * Saves language as the app's choice and switches the application's resources to it; an
	 * activity shows it once recreated.
	 */
	@SuppressWarnings("deprecation")
	public static void setLocale(Context context, String language) {
		SharedPreferences langPrefs = context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);
		langPrefs.edit().putString("Lang", language).apply();
		Resources resources = context.getApplicationContext().getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(new Locale(language));
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}
}

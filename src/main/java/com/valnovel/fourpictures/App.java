/*
 * Holds the game's settings and progress in public fields, loads them at start from encoded
 * preferences, and writes each one back through savePref. onCreate works in a fixed order: load
 * the native library, start a database restore in the background, set up ads and SQLCipher, build
 * SecurePrefs from a native key, and load the fields. It then resets the daily reward streak after
 * a long absence, records this launch, and decrypts the database password before the database is
 * copied. On the first run it also picks a language. A plain "LangPrefs" file keeps the language
 * and the next reward time, so code can read them without the key.
 */
package com.valnovel.fourpictures;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AlarmScheduler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.sqlcipher.database.SQLiteDatabase;

import time.NetworkTime;

import app.ui.AppExecutors;
import app.ui.DatabaseHelper;
import app.ui.LocaleWrapper;

import x.NativeLoader;

import z2.SecurePrefs;

public class App extends Application {
	/**
	 * Each field below that onCreate passes through loadPref keeps its declared default only when
	 * nothing is stored under its key or the read fails.
	 */
	public Boolean rate = false;
	public Boolean ads = true;
	
	public Boolean sound = true;
	public Boolean music = true;
	
	public Integer gold = 0;

	public Boolean firstTime = true;

	public String language = "en";

	public Boolean gift = true;

	public Boolean firstRewardClaim = false;

	/**
	 * Epoch milliseconds of the previous launch; 0 means no launch has been recorded yet.
	 */
	public Long lastOpenDate = 0L;

	/**
	 * Epoch milliseconds at which the next daily reward is due, set by updateDailyRewardDate.
	 */
	public Long dailyRewardsDate = 0L;

	public Integer dailyRewardsCount = 0;

	public Boolean firstEducation = false;
	public Boolean secondEducation = false;
	public Boolean thirtyEducation = false;

	/**
	 * Unencoded preferences file "LangPrefs", holding "Lang" and "rewardDateForNotification"; it
	 * is null until onCreate assigns it.
	 */
	public SharedPreferences langPrefs;

	public SecurePrefs securePrefs;
	/**
	 * Empty until onCreate fills it from the Base64-decoded fileExtension() result.
	 */
	public String secretKey = "";

	/**
	 * Prefers network time and falls back to the device clock. Any exception is reported and also
	 * falls back to the device clock, so a value is always returned.
	 */
	public static Long now() {
		try {
			Date date = NetworkTime.isAvailable() ? NetworkTime.getDate() : new Date();
			return date.getTime();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			return (new Date()).getTime();
		}
	}

	public final int getGold() {
		return this.gold;
	}

	@Override
	public final void attachBaseContext(Context base) {
		String lang = Locale.getDefault().getLanguage();
		SharedPreferences langPrefs = base.getSharedPreferences("LangPrefs", MODE_PRIVATE);
		lang = langPrefs.getString("Lang", lang);
		super.attachBaseContext(LocaleWrapper.wrap(base, lang));
	}

	/**
	 * The runtime type of the default picks the getter. On an exception or an unsupported type the
	 * default itself comes back, so callers can cast the result to their field's type.
	 */
	public final Object loadPref(Object o, String key) {
		try {
			if (o instanceof Boolean)
				return securePrefs.getBoolean(key, (Boolean) o);
			if (o instanceof Integer)
				return securePrefs.getInt(key, (Integer) o);
			if (o instanceof Long)
				return securePrefs.getLong(key, (Long) o);
			if (o instanceof String)
				return securePrefs.getString(key, (String) o);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return o;
	}

	public final void initLanguage(DatabaseHelper dh) {
		String language = Locale.getDefault().getLanguage();

		// Any device language outside these 16 codes falls back to "en".
		if (!language.equals("cs") && !language.equals("da") && !language.equals("de") && !language.equals("en")
				&& !language.equals("es") && !language.equals("fi") && !language.equals("fr") && !language.equals("hu")
				&& !language.equals("it") && !language.equals("nl") && !language.equals("no") && !language.equals("pl")
				&& !language.equals("pt") && !language.equals("ru") && !language.equals("sv") && !language.equals("tr"))
			language = "en";

		this.language = language;
		savePref(this.language, "Language");

		// Also kept unencoded because attachBaseContext reads it on the next start, before
		// securePrefs exists.
		langPrefs.edit().putString("Lang", language).apply();
		// Selects the country row whose code is the upper-cased language; for example "de" matches
		// 'DE'.
		String query = "UPDATE tbCountry SET selected = 1 WHERE code = '" + language.toUpperCase() + "'";
		try {
			dh.openWritableDatabase().execSQL(query);
		} catch (Exception exc) {
			// A database failure is only reported, so firstTime is still cleared below and this
			// method does not run again.
			FirebaseCrashlytics.getInstance().recordException(exc);
		}
		firstTime = false;
		savePref(firstTime, "FirstTime");
	}

	public final void updateDailyRewardDate(boolean now) {
		// With now true the reward is due at this moment; with false it is due one calendar day
		// later, such as 10:00 today becoming 10:00 tomorrow.
		Date date = new Date(now());
		Calendar calender = Calendar.getInstance();
		calender.setTime(date);

		if (!now)
			calender.add(Calendar.DAY_OF_YEAR, 1);

		dailyRewardsDate = calender.getTime().getTime();
		savePref(dailyRewardsDate, "DailyRewardsDate");
		// The same time is stored unencoded so BootCompleteReceiver can compute its alarm delay
		// without the key.
		langPrefs.edit().putLong("rewardDateForNotification", calender.getTime().getTime()).apply();
	}

	/**
	 * Writes values in the format loadPref reads back. A value of any other type writes nothing,
	 * though apply still runs.
	 */
	public final void savePref(Object o, String key) {
		SecurePrefs prefs = this.securePrefs;
		SharedPreferences.Editor editor = prefs.preferences.edit();
		// Values are stored as encoded strings under encoded keys
		if (o instanceof Boolean)
			editor.putString(SecurePrefs.encodeKey(key), SecurePrefs.encodeValue(prefs, Boolean.toString((Boolean) o)));
		else if (o instanceof Integer)
			editor.putString(SecurePrefs.encodeKey(key), SecurePrefs.encodeValue(prefs, Integer.toString((Integer) o)));
		else if (o instanceof Long)
			editor.putString(SecurePrefs.encodeKey(key), SecurePrefs.encodeValue(prefs, Long.toString((Long) o)));
		else if (o instanceof String)
			editor.putString(SecurePrefs.encodeKey(key), SecurePrefs.encodeValue(prefs, (String) o));
		// apply updates the in-memory preferences at once and writes to disk later.
		editor.apply();
	}

	/**
	 * Both natives live in the "main" library, so they must not be called before onCreate loads
	 * it.
	 */
	public native String fileExtension();
	public native String fileMain();

	@Override
	public final void onCreate() {
		super.onCreate();

		try {
			// If the loader throws, System.loadLibrary is tried instead; a failure there is not
			// caught and ends onCreate.
			NativeLoader loader = new NativeLoader();
			loader.logging = true;
			NativeLoader.log("Beginning load of %s...", "main");
			loader.load(this, "main", null);
		} catch (Exception e) {
			System.loadLibrary("main");
		}

		AppExecutors appExecutors = new AppExecutors(this);
		// restoreDB runs on its own thread. shutdown lets that task finish but accepts no more,
		// and onCreate goes on without waiting for it.
		try {
			(appExecutors.executor = Executors.newSingleThreadExecutor()).execute(() -> appExecutors.restoreDB());
		} finally {
			appExecutors.executor.shutdown();
		}

		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

		MobileAds.initialize(this);

		// SQLCipher's native libraries must be loaded before DatabaseHelper opens the database
		// below.
		SQLiteDatabase.loadLibs(this);

		byte[] data = Base64.decode(fileExtension(), Base64.DEFAULT);
		secretKey = new String(data);

		// Must be built before the first loadPref or savePref, because both dereference
		// securePrefs.
		securePrefs = new SecurePrefs(this, secretKey);
		langPrefs = getSharedPreferences("LangPrefs", MODE_PRIVATE);

		rate = (Boolean) loadPref(rate, "Rate");
		sound = (Boolean) loadPref(sound, "Sound");
		ads = (Boolean) loadPref(ads, "Ads");
		gold = (Integer) loadPref(gold, "Gold");
		firstTime = (Boolean) loadPref(firstTime, "FirstTime");
		music = (Boolean) loadPref(music, "Music");
		language = (String) loadPref(language, "Language");
		gift = (Boolean) loadPref(gift, "Gift");
		lastOpenDate = (Long) loadPref(lastOpenDate, "LastOpenDate");
		firstRewardClaim = (Boolean) loadPref(firstRewardClaim, "FirstRewardClaim");
		firstEducation = (Boolean) loadPref(firstEducation, "FirstEducation");
		secondEducation = (Boolean) loadPref(secondEducation, "SecondEducation");
		thirtyEducation = (Boolean) loadPref(thirtyEducation, "ThirtyEducation");

		// With no previous launch, the reward becomes due now. Otherwise more than 47 whole hours
		// away resets the streak: 48 hours gives 48 > 47 and resets, but 47 h 59 min gives 47 and
		// keeps it.
		if (lastOpenDate == 0)
			updateDailyRewardDate(true);
		else {
			long diffInMillis = now() - lastOpenDate;

			if (TimeUnit.MILLISECONDS.toHours(diffInMillis) > 47) {
				updateDailyRewardDate(true);
				dailyRewardsCount = 0;
				savePref(dailyRewardsCount, "DailyRewardsCount");
			}
		}

		// Read back after the possible reset so the fields hold what is stored, including values
		// savePref just wrote.
		dailyRewardsDate = (Long) loadPref(dailyRewardsDate, "DailyRewardsDate");
		dailyRewardsCount = (Integer) loadPref(dailyRewardsCount, "DailyRewardsCount");
		// Written only after the gap check above, so that check compares against the previous
		// launch.
		savePref(now(), "LastOpenDate");

		DatabaseHelper dh = DatabaseHelper.getInstance(this);
		// Hands the same key to AlarmScheduler as a static field.
		AlarmScheduler.secretKey = secretKey;

		// Decrypts the value from the native library with the key from the native library
		String userName = fileMain();
		String password = "";
		try {
			// An empty result from fileMain leaves the password as "".
			if (!userName.isEmpty()) {
				// The key bytes come from the platform default charset, and AES accepts only 16,
				// 24 or 32 bytes here; any other length makes init throw.
				byte[] key = AlarmScheduler.secretKey.getBytes();
				SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				password = new String(cipher.doFinal(Base64.decode( userName, Base64.DEFAULT)), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			password = e.toString();
		}

		// The static password must be set before copyDatabaseIfMissing and initLanguage use the
		// database.
		DatabaseHelper.password = password;

		try {
			// initLanguage runs only after the database copy succeeds, since it updates tbCountry.
			// An IOException skips it, and firstTime stays true for the next launch.
			dh.copyDatabaseIfMissing();
			if (firstTime)
				initLanguage(dh);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}

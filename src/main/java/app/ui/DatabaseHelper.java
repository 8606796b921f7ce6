package app.ui;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.ui2.WordEntry;

/**
 * The word database: tbCountry, tbPackage and tbWord, shipped as assets/databases/words.db (made
 * from words.sql beside it) and copied into the app's database path on the first start.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "words.db";
	public static final int DATABASE_VERSION = 1;
	// Set by App.onCreate from the native library; may be empty.
	public static String password = "";
	private static DatabaseHelper instance;

	public final Context context;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * One helper per application; a new application object (as under a test host) gets a new one.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.context != app)
			instance = new DatabaseHelper(app);
		return instance;
	}

	/**
	 * Copies the asset database into place unless a database file is already there, so saved
	 * progress is kept. Synchronized: App starts it on a background thread and calls it again on the
	 * main thread, and neither may see the other's half-written file.
	 */
	public final synchronized void copyDatabaseIfMissing() throws IOException {
		File file = context.getDatabasePath(DATABASE_NAME);
		if (file.exists())
			return;
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open("databases/" + DATABASE_NAME);
			 OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
		}
	}

	public final SQLiteDatabase openWritableDatabase() {
		return getWritableDatabase(password);
	}

	/**
	 * The first word not completed among the packages of language (e.g. "en"), ordered by package
	 * number and word number; null when none is left or the query fails.
	 */
	public final WordEntry getNextWord(String language) {
		Cursor cursor = null;
		try {
			cursor = getReadableDatabase(password).rawQuery("SELECT tbWord.id, tbPackage.no, tbPackage.id, tbWord.no, tbWord.word, tbWord.characters FROM tbWord INNER JOIN tbPackage ON tbPackage.id = tbWord.pack INNER JOIN tbCountry ON tbCountry.no = tbPackage.country WHERE tbWord.completed = 0 AND tbCountry.code = ? ORDER BY tbPackage.no, tbWord.no LIMIT 1",
					new String[]{language.toUpperCase(Locale.ROOT)});
			if (!cursor.moveToFirst())
				return null;
			WordEntry word = new WordEntry();
			word.wordId = cursor.getInt(0);
			word.packageNo = cursor.getInt(1);
			word.packId = cursor.getInt(2);
			word.wordNo = cursor.getInt(3);
			word.word = cursor.getString(4);
			word.characters = cursor.getString(5);
			return word;
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Marks the tbCountry row numbered id selected and every other row not selected.
	 */
	public final void updateLanguage(int id) {
		openWritableDatabase().execSQL("UPDATE tbCountry SET selected = CASE WHEN no = ? THEN 1 ELSE 0 END", new Object[]{id});
	}

	// The tables come from the asset copied in by copyDatabaseIfMissing, which carries
	// user_version 1, so there is nothing to create or upgrade.
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

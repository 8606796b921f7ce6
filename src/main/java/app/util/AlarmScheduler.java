package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.ui2.WordEntry;

import com.android.billingclient.api.BillingResult;

import com.valnovel.fourpictures.NotificationHelper.NotificationReceiver;

import java.util.List;

/**
 * Static helpers shared across the app: the daily reward alarm, word picture addresses, list and
 * number helpers, the billing log entries and the key App hands on for decryption.
 */
public final class AlarmScheduler {

	/**
	 * Set by App before it decrypts the database password with it.
	 */
	public static String secretKey;

	/**
	 * Index of the last element, -1 for an empty list.
	 */
	public static int lastIndex(List<?> list) {
		return list.size() - 1;
	}

	/**
	 * Orders doubles with NaN below every number and equal to NaN, so compareDoubles(2.5, 2) is 1.
	 */
	public static int compareDoubles(double left, double right) {
		if (left < right) {
			return -1;
		} else if (left > right) {
			return 1;
		} else if (left == right) {
			return 0;
		}
		// At least one side is NaN.
		if (Double.isNaN(left)) {
			return Double.isNaN(right) ? 0 : -1;
		}
		return 1;
	}

	/**
	 * Throws NullPointerException with the message when reference is null, otherwise returns it.
	 */
	public static <T> T checkNotNull(T reference, String message) {
		if (reference == null) {
			throw new NullPointerException(message);
		}
		return reference;
	}

	/**
	 * Address of picture number ("1" to "5") of a word in the assets, e.g.
	 * file:///android_asset/pictures/en/12/3.png.
	 */
	public static String imageSource(Context context, WordEntry word, String number, String language) {
		return "file:///android_asset/pictures/" + language + "/" + word.wordId + "/" + number + ".png";
	}

	/**
	 * The billing logger's entry for a call that failed: why it failed (errorType), which call it
	 * was (operation) and the result handed back, e.g. "failure 2, operation 7, response -1: ".
	 */
	public static String createLogEntry(int errorType, int operation, BillingResult result) {
		return "failure " + errorType + ", operation " + operation + ", response " + result.a + ": " + result.b;
	}

	/**
	 * Sets the alarm that makes NotificationReceiver post the daily reward reminder after
	 * delayMillis. Each call replaces the alarm set before.
	 */
	public static void schedule(Context context, long delayMillis) {
		Intent intent = new Intent(context, NotificationReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
	}
}

package time;

import java.util.Date;

/**
 * Network time as an NTP client would keep it. Nothing in the app starts a synchronisation, so no
 * network time is ever known: isAvailable answers false and callers use the device clock.
 */
public final class NetworkTime {

	private NetworkTime() {
	}

	public static boolean isAvailable() {
		return false;
	}

	/**
	 * Only valid while isAvailable answers true, which it never does here.
	 */
	public static Date getDate() {
		throw new IllegalStateException("Network time is not available: no synchronisation has run");
	}
}

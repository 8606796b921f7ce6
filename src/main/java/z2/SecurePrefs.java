package z2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences kept with encoded names and values. A name is stored as the Base64 of its SHA-256
 * hash; a value is encrypted with AES under a key made from the SHA-256 of the given secret (an
 * empty secret still gives a key) and stored as Base64 of IV and cipher text. Values are written
 * through preferences with encodeKey and encodeValue and read back through the getters.
 */
public final class SecurePrefs {

	private static final String FILE_NAME = "SecurePrefs";
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	public final SharedPreferences preferences;
	private final SecretKeySpec key;

	public SecurePrefs(Context context, String secret) {
		this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		this.key = new SecretKeySpec(sha256(secret.getBytes(StandardCharsets.UTF_8)), "AES");
	}

	public static String encodeKey(String name) {
		return Base64.encodeToString(sha256(name.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	public static String encodeValue(SecurePrefs prefs, String value) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, prefs.key, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			byte[] stored = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
			return Base64.encodeToString(stored, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Could not encrypt a preference value", e);
		}
	}

	public boolean getBoolean(String name, boolean defaultValue) {
		String value = read(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	public int getInt(String name, int defaultValue) {
		String value = read(name);
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public long getLong(String name, long defaultValue) {
		String value = read(name);
		return value == null ? defaultValue : Long.parseLong(value);
	}

	public String getString(String name, String defaultValue) {
		String value = read(name);
		return value == null ? defaultValue : value;
	}

	/**
	 * The decoded value stored under name, or null when there is none.
	 */
	private String read(String name) {
		String stored = preferences.getString(encodeKey(name), null);
		if (stored == null) {
			return null;
		}
		try {
			byte[] data = Base64.decode(stored, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, IV_LENGTH));
			byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Could not decrypt the preference " + name, e);
		}
	}

	private static byte[] sha256(byte[] data) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
